package com.sample.voicechanger;

import android.app.Application;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.fg;
import com.google.android.gms.internal.ads.gf;
import com.google.android.gms.internal.ads.qs;
import com.google.android.gms.internal.ads.vs;
import com.google.android.gms.internal.ads.yl;
import com.google.firebase.analytics.FirebaseAnalytics;

import i3.p_2;

import java.util.ArrayList;

import app.effects.click.AppOpenAdManager;
import app.effects.click.InitializationListener;

import p3.b1_2;
import p3.g2_2;
import p3.h2_2;
import p3.i2_2;
import p3.q_2;
import p3.u2_2;

/**
 * Starts analytics and ads when the process starts, then creates the app-open ad manager.
 */
public class MyApplication extends Application {
    @Override
    public final void onCreate() {
        super.onCreate();
        // Called only for its side effect; the instance is discarded.
        FirebaseAnalytics.getInstance(this);
        InitializationListener initializationListener = new InitializationListener();
        i2_2 mobileAdsInitializer = i2_2.d();
        // Register the listener; the ads setup itself only runs on the first request
        initialization:
        {
            // Only the first caller reaches the setup below. A later caller either queues its
            // listener or leaves early.
            synchronized (mobileAdsInitializer.a) {
                if (mobileAdsInitializer.b) {
                    ((ArrayList) mobileAdsInitializer.e).add(initializationListener);
                    break initialization;
                }
                if (mobileAdsInitializer.c) {
                    mobileAdsInitializer.c();
                    break initialization;
                }
                mobileAdsInitializer.b = true;
                ((ArrayList) mobileAdsInitializer.e).add(initializationListener);
            }
            // Setup runs under a second lock, taken after the first one is released.
            synchronized (mobileAdsInitializer.d) {
                try {
                    mobileAdsInitializer.b(this);
                    ((b1_2) mobileAdsInitializer.f).A1(new h2_2(mobileAdsInitializer));
                    ((b1_2) mobileAdsInitializer.f).D0(new yl());
                    p_2 requestConfiguration = (p_2) mobileAdsInitializer.h;
                    // The configuration is pushed only when either value differs from -1.
                    if (requestConfiguration.a != -1 || requestConfiguration.b != -1) {
                        try {
                            ((b1_2) mobileAdsInitializer.f).x2(new u2_2(requestConfiguration));
                        } catch (RemoteException e) {
                            vs.e("Unable to set request configuration parcel.", e);
                        }
                    }
                } catch (RemoteException e) {
                    vs.h("MobileAdsSettingManager initialization failed", e);
                }
                gf.a(this);
                // Either flag, together with the w9 setting, moves setup to a background executor.
                // Otherwise it runs here on the calling thread.
                if (((Boolean) fg.a.j()).booleanValue() && ((Boolean) q_2.d.c.a(gf.w9)).booleanValue()) {
                    vs.b("Initializing on bg thread");
                    qs.a.execute(new g2_2(mobileAdsInitializer, this, 0));
                } else if (((Boolean) fg.b.j()).booleanValue() && ((Boolean) q_2.d.c.a(gf.w9)).booleanValue()) {
                    qs.b.execute(new g2_2(mobileAdsInitializer, this, 1));
                } else {
                    vs.b("Initializing on calling thread");
                    mobileAdsInitializer.f(this);
                }
            }
        }
        // Created after ads setup starts; no reference to it is kept here.
        new AppOpenAdManager(this);
    }
}
