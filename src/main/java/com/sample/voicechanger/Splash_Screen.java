package com.sample.voicechanger;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.ProgressBar;

import com.ggl.voicechanger.soundeffects.reversesound.R;

import compat.ContextCompatHolder;
import compat.ContextHelper;

import appbase.BaseActivity;

import builders.AdCallback;

import executors.ExecutorHolder;

import ads.AdLoadRequest;

import callbacks.ConsentCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import tasks.ProgressUpdater;

import listeners.ConsentFormListener;
import listeners.InterstitialLoadCallback;

import runnables.ConsentRequestTask;

import consent.ConsentInfo;
import consent.ConsentManager;
import consent.ConsentUtils;

import interstitial.InterstitialLoader;

import requests.RequestParameters;

/**
 * Splash screen that shows a progress bar, loads an interstitial ad and starts a consent request.
 * It leaves through goToMainScreen, which also finishes it.
 */
public class Splash_Screen extends BaseActivity {
    public ProgressBar progressBar;
    public static int launchCount;
    public InterstitialLoader interstitialAd;
    public boolean navigated=false;

    public final Handler handler = new Handler();
    /**
     * This one final instance is what onStop, onDestroy and goToMainScreen remove from handler,
     * and removeCallbacks matches by instance, so it must not be replaced.
     */
    public final ProgressUpdater navigateRunnable =new ProgressUpdater(3,Splash_Screen.this);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);

        // setStatusBarColor only takes effect when FLAG_TRANSLUCENT_STATUS is cleared and
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is set, so these two calls must come first.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // Reads the helper's lock, which loads the helper class.
        Object lock = ContextHelper.lock;
        getWindow().setStatusBarColor(ContextCompatHolder.getColor(this,R.color.bg));


        progressBar = findViewById(R.id.progressBar);
        progressBar.setVisibility(View.VISIBLE);


        InterstitialLoadCallback adLoadCallback = new InterstitialLoadCallback(Splash_Screen.this);
        AdLoadRequest adRequest = new AdLoadRequest(new AdCallback(13));
        // Started in onCreate, so the ad loads once per activity instance rather than on every
        // onStart.
        InterstitialLoader.load(this, getString(R.string.interstitial_ad), adRequest,
                adLoadCallback);


    }


    @Override
    public final void onDestroy() {
        super.onDestroy();
        handler.removeCallbacks(navigateRunnable);
    }

    @Override
    public final void onStart() {
        super.onStart();
        List<String> testDeviceIds = new ArrayList<>();
        Context appContext = getApplicationContext();
        testDeviceIds.add("8C2F6D3A5973E5BF597FBF3E159C0250");

        if (!ConsentUtils.isEmulator()) {
            testDeviceIds.contains(ConsentUtils.hashedDeviceId(appContext));
        }
        RequestParameters params = new RequestParameters();


        params.tagged = false;
        params.settings = null;
        params.extras = null;

        final ConsentManager consentManager =
                ConsentManager.getInstance(Splash_Screen.this);

        ConsentInfo consentInformation =
                (ConsentInfo) consentManager.informationSupplier.get();
        ConsentFormListener consentForm =
                new ConsentFormListener(Splash_Screen.this, Splash_Screen.this, consentInformation);

        ConsentCallback onConsentSuccess = new ConsentCallback();

        // The flag is set under the consent lock and before the task is queued, so the request
        // task never runs before the flag is set.
        synchronized (consentInformation.lock) {
            consentInformation.updateRequested = true;
        }
        ExecutorHolder executorHolder = consentInformation.executorHolder;
        ((Executor) executorHolder.executor).execute(
                new ConsentRequestTask(executorHolder, Splash_Screen.this, params, consentForm, onConsentSuccess, 3));
    }

    @Override
    public final void onStop() {
        super.onStop();
        handler.removeCallbacks(navigateRunnable);
    }

    public final void  goToMainScreen(){
        // Drops any pending callback so it cannot fire after navigation. finish() keeps Back from
        // returning to the splash.
        handler.removeCallbacks(navigateRunnable);
        Intent intent = new Intent(Splash_Screen.this, MainScreen.class);
        startActivity(intent);
        finish();
    }

}
