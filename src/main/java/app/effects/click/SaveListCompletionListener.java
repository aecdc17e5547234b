/*
 * Handles the end of playback in the two saved-list screens: kind 0 means the reverse list and any
 * other kind the speed list. In both, it shows the paused title at once. Half a second later it
 * posts that screen's runnable of kind 1. For the reverse list that runnable is SeekBarRunnable,
 * which calls stopPlayback.
 */
package app.effects.click;

import android.media.MediaPlayer;
import android.os.Handler;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.ggl.voicechanger.soundeffects.reversesound.R;
import com.sample.voicechanger.SaveListRevActivity;
import com.sample.voicechanger.SaveListSpeedActivity;

import checks.NullChecks;

public final class SaveListCompletionListener implements MediaPlayer.OnCompletionListener {
    public final int kind;
    /**
     * Typed as the common base; the cast in onCompletion needs the activity class that matches
     * kind, or it throws ClassCastException.
     */
    public final AppCompatActivity activity;

    public SaveListCompletionListener(AppCompatActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override // android.media.MediaPlayer.OnCompletionListener
    public final void onCompletion(MediaPlayer mediaPlayer) {
        AppCompatActivity host = this.activity;
        switch (this.kind) {
            case 0: {
                SaveListRevActivity saveListRevActivity = (SaveListRevActivity) host;
                NullChecks.checkNotNullParameter("this$0", saveListRevActivity);
                TextView textView = saveListRevActivity.headerTitle;
                if (textView != null) {
                    textView.setText(saveListRevActivity.getString(R.string.paused));
                    // The new Handler is bound to the looper of the thread running this callback;
                    // the stop runs 500 ms after the title changes.
                    new Handler().postDelayed(new SeekBarRunnable(saveListRevActivity, 1), 500L);
                    return;
                } else {
                    // headerTitle must be set during the activity's setup; otherwise a finished
                    // track throws here.
                    NullChecks.throwUninitializedPropertyAccessException("headerTitle");
                    throw null;
                }
            }
            default: {
                SaveListSpeedActivity saveListSpeedActivity = (SaveListSpeedActivity) host;
                NullChecks.checkNotNullParameter("this$0", saveListSpeedActivity);
                TextView textView = saveListSpeedActivity.headerTitle;
                if (textView != null) {
                    textView.setText(saveListSpeedActivity.getString(R.string.paused));
                    // Same delay, using the speed screen's runnable of kind 1.
                    new Handler().postDelayed(new SpeedSeekBarRunnable(saveListSpeedActivity, 1), 500L);
                    return;
                } else {
                    NullChecks.throwUninitializedPropertyAccessException("headerTitle");
                    throw null;
                }
            }
        }
    }
}
