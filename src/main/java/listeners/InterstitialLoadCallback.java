package listeners;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.sample.voicechanger.Splash_Screen;

import app.effects.click.AppOpenAdShowCallback;

/**
 * The splash's interstitial: with no ad the splash goes on through its navigateRunnable; a loaded
 * ad is shown, and AppOpenAdShowCallback (kind 1) goes on when it is dismissed.
 */
public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    public final Splash_Screen splash;

    public InterstitialLoadCallback(Splash_Screen splash) {
        this.splash = splash;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        this.splash.interstitialAd = null;
        this.splash.handler.post(this.splash.navigateRunnable);
    }

    @Override
    public final void onAdLoaded(InterstitialAd ad) {
        this.splash.interstitialAd = ad;
        ad.setFullScreenContentCallback(new AppOpenAdShowCallback(1, this.splash));
        ad.show(this.splash);
    }
}
