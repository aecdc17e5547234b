package app.effects.click;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.g0_2;
import androidx.lifecycle.l0_2;
import androidx.lifecycle.v_2;

import com.ggl.voicechanger.soundeffects.reversesound.R;
import com.google.android.gms.internal.ads.cf;
import com.google.android.gms.internal.ads.ec;
import com.google.android.gms.internal.ads.fg;
import com.google.android.gms.internal.ads.gf;
import com.google.android.gms.internal.ads.qs;
import com.google.android.gms.internal.ads.vb;
import com.sample.voicechanger.MyApplication;
import com.sample.voicechanger.Splash_Screen;

import n6.b0_2;

/**
 * Keeps the latest started or resumed activity and shows a preloaded app-open ad when onStart
 * fires. This is skipped while the splash screen is current.
 */
public final class AppOpenAdManager implements v_2, Application.ActivityLifecycleCallbacks {
    public Activity currentActivity;
    public final MyApplication application;
    public AppOpenAdLoadCallback loadCallback;
    public vb loadedAd = null;
    public static boolean isShowingAd = false;

    public AppOpenAdManager(MyApplication myApplication) {
        this.application = myApplication;
        myApplication.registerActivityLifecycleCallbacks(this);
        l0_2.B.y.a(this);
    }

    /**
     * Does nothing while an ad is held. Needs a non-null currentActivity, because the ad unit id
     * is read from it, and onActivityDestroyed clears that field. The check below requires the
     * main thread.
     */
    public final void loadAd() {
        if (this.loadedAd != null) {
            return;
        }
        this.loadCallback = new AppOpenAdLoadCallback(this);
        i3.f_2 adRequest = new i3.f_2(new h7.c_2(13));
        String adUnitId = this.currentActivity.getString(R.string.app_open_id);
        AppOpenAdLoadCallback callback = this.loadCallback;
        MyApplication context = this.application;
        b0_2.l(context, "Context cannot be null.");
        b0_2.l(adUnitId, "adUnitId cannot be null.");
        b0_2.g("#008 Must be called on the main UI thread.");
        gf.a(context);
        // When both flags are on, the load runs on the ads executor instead
        if ((Boolean) fg.d.j()) {
            cf flag = gf.x9;
            if ((Boolean) p3.q_2.d.c.a(flag)) {
                qs.b.execute(new k.g_2(context, adUnitId, adRequest, callback, 3, 0));
                return;
            }
        }
        // Otherwise the load starts directly on the calling thread.
        new ec(context, adUnitId, adRequest.a, 3, callback).a();
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityDestroyed(Activity activity) {
        this.currentActivity = null;
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityPaused(Activity activity) {
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityResumed(Activity activity) {
        // Both started and resumed update the reference, so it follows whichever activity came to
        // the foreground last.
        this.currentActivity = activity;
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityStarted(Activity activity) {
        this.currentActivity = activity;
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityStopped(Activity activity) {
    }

    @g0_2(androidx.lifecycle.n_2.ON_START)
    public void onStart() {
        // When the splash screen is current, nothing is shown or loaded here.
        boolean isSplashScreen = this.currentActivity instanceof Splash_Screen;
        if (!isSplashScreen) {
            // An ad is shown only when none is on screen and one is loaded. In every other case
            // loadAd is called, and it returns at once if an ad is still held.
            if (!isShowingAd && this.loadedAd != null) {
                Log.d("AppOpenAdManager", "Will show ad.");
                AppOpenAdShowCallback fullScreenContentCallback = new AppOpenAdShowCallback(0, this);
                vb ad = this.loadedAd;
                // The show callback is attached before showing, so dismissal clears the ad and
                // starts the next load.
                ad.b.t = fullScreenContentCallback;
                ad.b(this.currentActivity);
            } else {
                Log.d("AppOpenAdManager", "Can not show ad.");
                loadAd();
            }
        }
        Log.d("AppOpenAdManager", "onStart");
    }
}
