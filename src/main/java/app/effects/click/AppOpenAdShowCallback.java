package app.effects.click;

import com.sample.voicechanger.Splash_Screen;

import n6.b0_2;

/**
 * kind 0 expects an AppOpenAdManager as target, and any other kind expects a Splash_Screen. A
 * mismatched target fails the cast.
 */
public final class AppOpenAdShowCallback extends b0_2 {
    public final int kind;
    public final Object target;

    public AppOpenAdShowCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override // n6.b0_2
    public final void N() {
        // The ad and the showing flag are cleared before loadAd, because loadAd returns at once
        // while an ad is still held.
        switch (this.kind) {
            case 0:
                AppOpenAdManager appOpenAdManager = (AppOpenAdManager) this.target;
                appOpenAdManager.loadedAd = null;
                AppOpenAdManager.isShowingAd = false;
                appOpenAdManager.loadAd();
                return;
            default:
                Splash_Screen splashScreen = (Splash_Screen) this.target;
                splashScreen.interstitialAd = null;
                splashScreen.goToMainScreen();
                return;
        }
    }

    @Override // n6.b0_2
    public final void O() {
        switch (this.kind) {
            case 0:
                return;
            default:
                Splash_Screen splashScreen = (Splash_Screen) this.target;
                splashScreen.interstitialAd = null;
                // On the splash path, both callbacks lead to the main screen, so it opens whether
                // or not the ad could be shown.
                splashScreen.goToMainScreen();
                return;
        }
    }

    @Override // n6.b0_2
    public final void P() {
        switch (this.kind) {
            case 0:
                AppOpenAdManager.isShowingAd = true;
                return;
            default:
                return;
        }
    }
}
