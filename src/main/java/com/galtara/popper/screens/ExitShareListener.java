/*
 * Starts a social share from the exit screen and tracks it as a "Share" event from "Exit screen",
 * passing "0" and 0L as the last two arguments.
 */
package com.galtara.popper.screens;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.galtara.popper.SocialShare;
import com.galtara.services.Analytics;

final class ExitShareListener extends ClickListener {
    final ExitScreen exitScreen;

    ExitShareListener(ExitScreen exitScreen) {
        this.exitScreen = exitScreen;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        SocialShare.share();
        Analytics.trackEvent("Share", "Exit screen", "0", 0L);
    }
}
