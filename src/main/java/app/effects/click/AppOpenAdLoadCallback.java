package app.effects.click;

import com.google.android.gms.internal.ads.vb;

public final class AppOpenAdLoadCallback extends k3.a_2 {
    public final AppOpenAdManager manager;

    public AppOpenAdLoadCallback(AppOpenAdManager manager) {
        this.manager = manager;
    }

    /**
     * A failed load leaves loadedAd null, so the next foreground start calls loadAd again.
     */
    @Override // k3.a_2
    public final void F(i3.j_2 error) {
    }

    @Override // k3.a_2
    public final void G(Object obj) {
        vb ad = (vb) obj;
        this.manager.loadedAd = ad;
    }
}
