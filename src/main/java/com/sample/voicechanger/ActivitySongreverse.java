package com.sample.voicechanger;

import android.os.Bundle;

import base.BaseActivity;

import com.ggl.voicechanger.soundeffects.reversesound.R;

public final class ActivitySongreverse extends BaseActivity {
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Only sets the content layout and adds no behavior of its own.
        setContentView(R.layout.activity_songreverse);
    }
}
