/*
 * Shows an app-open ad whenever the whole process comes to the foreground, and keeps one ad loaded
 * for that moment. It tracks the foreground activity through activity callbacks and listens to the
 * process lifecycle for ON_START. loadAd fills loadedAd through AppOpenAdLoadCallback, and
 * AppOpenAdShowCallback clears it and reloads once the ad closes. isShowingAd is shared with that
 * show callback, so a start while an ad is on screen does not show a second one.
 */
package app.effects.click;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.ggl.voicechanger.soundeffects.reversesound.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.sample.voicechanger.MyApplication;
import com.sample.voicechanger.Splash_Screen;

public final class AppOpenAdManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {
    /**
     * Most recently started or resumed activity; set to null when any activity is destroyed, even
     * one that is not current.
     */
    public Activity currentActivity;
    public final MyApplication application;
    /**
     * Replaced by a new instance on every load request.
     */
    public AppOpenAdLoadCallback loadCallback;
    public AppOpenAd loadedAd = null;
    /**
     * Static, so every manager instance and the show callback read and write the same flag.
     */
    public static boolean isShowingAd = false;

    public AppOpenAdManager(MyApplication myApplication) {
        this.application = myApplication;
        // Registers for activity events and process events at construction, so the manager is live
        // as soon as it is built.
        myApplication.registerActivityLifecycleCallbacks(this);
        // ProcessLifecycleOwner sends ON_START when the app as a whole enters the foreground, not
        // for each activity start.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    /**
     * Does nothing while an ad is held. Needs a non-null currentActivity, because the ad unit id
     * is read from it, and onActivityDestroyed clears that field. AppOpenAd.load must be
     * called on the main thread.
     */
    public final void loadAd() {
        // A held ad is reused rather than replaced, so at most one ad is requested at a time
        // through this path.
        if (this.loadedAd != null) {
            return;
        }
        this.loadCallback = new AppOpenAdLoadCallback(this);
        AdRequest adRequest = new AdRequest.Builder().build();
        String adUnitId = this.currentActivity.getString(R.string.app_open_id);
        AppOpenAdLoadCallback callback = this.loadCallback;
        MyApplication context = this.application;
        // Loads with the application context, so the request is not tied to the activity whose ad
        // unit id was read.
        AppOpenAd.load(context, adUnitId, adRequest, callback);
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

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        // While the splash screen is current nothing is shown or loaded here; its ad goes through
        // the show callback's other kind.
        boolean isSplashScreen = this.currentActivity instanceof Splash_Screen;
        if (!isSplashScreen) {
            if (!isShowingAd && this.loadedAd != null) {
                Log.d("AppOpenAdManager", "Will show ad.");
                // Kind 0 routes the callback's events back to this manager.
                AppOpenAdShowCallback fullScreenContentCallback = new AppOpenAdShowCallback(0, this);
                AppOpenAd ad = this.loadedAd;
                ad.setFullScreenContentCallback(fullScreenContentCallback);
                ad.show(this.currentActivity);
            } else {
                Log.d("AppOpenAdManager", "Can not show ad.");
                // Covers both an ad already on screen and no ad held; when an ad is held, loadAd
                // returns at once.
                loadAd();
            }
        }
        Log.d("AppOpenAdManager", "onStart");
    }
}
