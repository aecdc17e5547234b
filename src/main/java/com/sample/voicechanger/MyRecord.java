package com.sample.voicechanger;

import android.os.Bundle;

import com.ggl.voicechanger.soundeffects.reversesound.R;

import h.l_2;

/**
 * Shows the record layout and does no other setup.
 */
public class MyRecord extends l_2 {
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_my_record);
    }
}
