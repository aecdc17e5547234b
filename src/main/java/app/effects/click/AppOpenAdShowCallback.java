/*
 * Reacts to full-screen ad events for two hosts chosen by kind. Kind 0 treats target as the
 * AppOpenAdManager, and any other kind treats it as the Splash_Screen. For the manager it keeps
 * the shared isShowingAd flag and reloads after each ad. For the splash screen it drops the
 * interstitial and moves on to the main screen, whether the ad closed or failed.
 */
package app.effects.click;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.sample.voicechanger.Splash_Screen;

public final class AppOpenAdShowCallback extends FullScreenContentCallback {
    public final int kind;
    /**
     * Must match kind; a mismatched pair fails with ClassCastException when an event arrives.
     */
    public final Object target;

    public AppOpenAdShowCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public final void onAdDismissedFullScreenContent() {
        switch (this.kind) {
            case 0:
                AppOpenAdManager appOpenAdManager = (AppOpenAdManager) this.target;
                // Clearing loadedAd first is needed, since loadAd returns at once while an ad is
                // held.
                appOpenAdManager.loadedAd = null;
                AppOpenAdManager.isShowingAd = false;
                appOpenAdManager.loadAd();
                return;
            default:
                // The user closing the ad and a show failure lead to the same step: the splash
                // screen goes on to the main screen.
                Splash_Screen splashScreen = (Splash_Screen) this.target;
                splashScreen.interstitialAd = null;
                splashScreen.goToMainScreen();
                return;
        }
    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        switch (this.kind) {
            case 0:
                // The ad that could not be shown is dropped, so loadAd fetches a fresh one.
                AppOpenAdManager appOpenAdManager = (AppOpenAdManager) this.target;
                appOpenAdManager.loadedAd = null;
                appOpenAdManager.loadAd();
                return;
            default:
                Splash_Screen splashScreen = (Splash_Screen) this.target;
                splashScreen.interstitialAd = null;
                splashScreen.goToMainScreen();
                return;
        }
    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public final void onAdShowedFullScreenContent() {
        switch (this.kind) {
            case 0:
                // Set once the ad is really on screen, so AppOpenAdManager.onStart skips showing
                // while it is displayed.
                AppOpenAdManager.isShowingAd = true;
                return;
            default:
                // The splash screen needs no step when its ad appears.
                return;
        }
    }
}
