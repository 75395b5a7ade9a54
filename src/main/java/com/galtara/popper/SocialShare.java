/*
 * Builds the store link from AdsConfig's package name. On Android it goes through
 * GameActivity.share, which needs Gdx.app to be that activity; elsewhere the link lands on the
 * clipboard.
 */
package com.galtara.popper;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.bubbles.main.GameActivity;
import com.galtara.services.AdsConfig;

/** Shares the store link: Android's share sheet, or the clipboard where there is none. */
public final class SocialShare {
    public static void share() {
        String link = "http://play.google.com/store/apps/details?id=" + AdsConfig.getPackageName();
        if (Gdx.app.getType() == Application.ApplicationType.Android) {
            ((GameActivity) Gdx.app).share(link);
        } else {
            Gdx.app.getClipboard().setContents(link);
        }
    }
}
