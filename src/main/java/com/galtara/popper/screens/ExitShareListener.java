package com.galtara.popper.screens;

import com.galtara.popper.SocialShare;
import com.galtara.services.Analytics;

final class ExitShareListener extends com.badlogic.gdx.scenes.scene2d.utils.e {
    final ExitScreen exitScreen;

    ExitShareListener(ExitScreen exitScreen) {
        this.exitScreen = exitScreen;
    }

    @Override
    public final void b() {
        SocialShare.share();
        Analytics.trackEvent("Share", "Exit screen", "0", 0L);
    }
}
