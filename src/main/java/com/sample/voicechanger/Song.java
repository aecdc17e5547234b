/*
 * An activity that only shows the activity_song layout when created, with no state of its own and
 * no listeners.
 */
package com.sample.voicechanger;

import android.os.Bundle;

import com.ggl.voicechanger.soundeffects.reversesound.R;

import androidx.appcompat.app.AppCompatActivity;

public final class Song extends AppCompatActivity {
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_song);
    }
}
