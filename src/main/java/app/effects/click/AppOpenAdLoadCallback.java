/*
 * Receives the result of an app-open ad load and hands a loaded ad to its manager, which shows it
 * on the next foreground start.
 */
package app.effects.click;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

public final class AppOpenAdLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {
    public final AppOpenAdManager manager;

    public AppOpenAdLoadCallback(AppOpenAdManager manager) {
        this.manager = manager;
    }

    /**
     * A failed load leaves the manager's loadedAd null, so the next foreground start calls loadAd
     * again.
     */
    @Override // com.google.android.gms.ads.AdLoadCallback
    public final void onAdFailedToLoad(LoadAdError error) {
    }

    @Override // com.google.android.gms.ads.AdLoadCallback
    public final void onAdLoaded(AppOpenAd ad) {
        // Once the ad is stored here, loadAd skips further requests until the ad is shown or
        // dropped.
        this.manager.loadedAd = ad;
    }
}
