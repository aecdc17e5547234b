/*
 * Activity that only shows the activity_my_record layout, adding no behavior beyond the framework
 * defaults.
 */
package com.sample.voicechanger;

import android.os.Bundle;

import com.ggl.voicechanger.soundeffects.reversesound.R;

import androidx.appcompat.app.AppCompatActivity;

public class MyRecord extends AppCompatActivity {
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_my_record);
    }
}
