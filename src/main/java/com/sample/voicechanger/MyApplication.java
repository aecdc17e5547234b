/*
 * At process start, before any activity, initializes Firebase Analytics and the Mobile Ads SDK
 * with an InitializationListener callback, then constructs an AppOpenAdManager for this
 * application without keeping a reference to it.
 */
package com.sample.voicechanger;

import android.app.Application;

import com.google.android.gms.ads.MobileAds;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.effects.click.AppOpenAdManager;
import app.effects.click.InitializationListener;

public class MyApplication extends Application {
    @Override
    public final void onCreate() {
        super.onCreate();
        FirebaseAnalytics.getInstance(this);
        InitializationListener initializationListener = new InitializationListener();
        MobileAds.initialize(this, initializationListener);
        new AppOpenAdManager(this);
    }
}
