/*
 * Hosts the reverse-song screen by inflating its layout after the base activity has run its own
 * creation steps.
 */
package com.sample.voicechanger;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.ggl.voicechanger.soundeffects.reversesound.R;

public final class ActivitySongreverse extends AppCompatActivity {
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_songreverse);
    }
}
