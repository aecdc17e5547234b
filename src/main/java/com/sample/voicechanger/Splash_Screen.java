/*
 * Shows a progress bar while an interstitial ad loads and the consent status is requested, then
 * moves on to MainScreen. onCreate starts the ad load with an InterstitialLoadCallback, and
 * onStart asks the consent service for an update through a ConsentFormListener and a
 * ConsentCallback. goToMainScreen starts MainScreen and finishes this activity. navigateRunnable
 * is removed from the handler there and in onStop and onDestroy, so nothing posted with it runs
 * after the screen is gone.
 */
package com.sample.voicechanger;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.ProgressBar;

import com.ggl.voicechanger.soundeffects.reversesound.R;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;

import callbacks.ConsentCallback;

import java.util.ArrayList;
import java.util.List;

import tasks.ProgressUpdater;

import listeners.ConsentFormListener;
import listeners.InterstitialLoadCallback;

public class Splash_Screen extends AppCompatActivity {
    public ProgressBar progressBar;
    public InterstitialAd interstitialAd;

    /**
     * Both are made with the activity, so every removal call targets the same runnable instance on
     * the same handler.
     */
    public final Handler handler = new Handler();
    public final ProgressUpdater navigateRunnable =new ProgressUpdater(3,Splash_Screen.this);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);

        // Clearing translucency and enabling system bar backgrounds is what lets setStatusBarColor
        // take effect.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().setStatusBarColor(ContextCompat.getColor(this,R.color.bg));

        progressBar = findViewById(R.id.progressBar);
        progressBar.setVisibility(View.VISIBLE);

        InterstitialLoadCallback adLoadCallback = new InterstitialLoadCallback(Splash_Screen.this);
        AdRequest adRequest = new AdRequest.Builder().build();
        // The ad unit id comes from a string resource; the load result goes to adLoadCallback.
        InterstitialAd.load(this, getString(R.string.interstitial_ad), adRequest,
                adLoadCallback);

    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        handler.removeCallbacks(navigateRunnable);
    }

    @Override
    public final void onStart() {
        // Runs on each start, so the consent update is requested again every time the activity
        // comes back to the foreground.
        super.onStart();
        List<String> testDeviceIds = new ArrayList<>();
        Context appContext = getApplicationContext();
        testDeviceIds.add("8C8AF6A2247828123EE80872E59F9CE1");

        // Marks the user as not under the age of consent for this request.
        ConsentRequestParameters params = new ConsentRequestParameters.Builder()
                .setTagForUnderAgeOfConsent(false).build();

        ConsentInformation consentInformation =
                UserMessagingPlatform.getConsentInformation(Splash_Screen.this);
        ConsentFormListener consentForm =
                new ConsentFormListener(Splash_Screen.this, Splash_Screen.this, consentInformation);

        ConsentCallback onConsentSuccess = new ConsentCallback();

        // By the order of parameters in this call, consentForm receives success and the object in
        // onConsentSuccess receives failure.
        consentInformation.requestConsentInfoUpdate(Splash_Screen.this, params, consentForm, onConsentSuccess);
    }

    @Override
    public final void onStop() {
        super.onStop();
        handler.removeCallbacks(navigateRunnable);
    }

    public final void  goToMainScreen(){
        // The pending runnable is removed first so nothing posted earlier runs after navigation;
        // finish keeps Back from returning to the splash.
        handler.removeCallbacks(navigateRunnable);
        Intent intent = new Intent(Splash_Screen.this, MainScreen.class);
        startActivity(intent);
        finish();
    }

}
