package com.sample.voicechanger;

import android.os.Bundle;

import com.ggl.voicechanger.soundeffects.reversesound.R;

import base.BaseActivity;

/**
 * Activity that only shows the activity_song layout.
 */
public final class Song extends BaseActivity {
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_song);
    }
}
