package app.controls;

import android.media.MediaPlayer;

import com.ggl.voicechanger.soundeffects.reversesound.R;
import com.sample.voicechanger.Fragment.TracksListFrag;
import com.sample.voicechanger.TracksListActivity;

import tasks.DelayedTask;

/**
 * On playback completion, shows the "paused" text in the player title and schedules a
 * follow-up task 500 ms later.
 */
public final class PausedOnCompletionListener implements MediaPlayer.OnCompletionListener {
    /** 0 for a {@link TracksListFrag}, otherwise a {@link TracksListActivity}. */
    public final int kind;

    /** The owning {@code TracksListFrag} or {@code TracksListActivity}. */
    public final Object target;

    public PausedOnCompletionListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        // Any kind other than 0 is cast to TracksListActivity, so a kind that does not match the
        // target fails with ClassCastException.
        switch (kind) {
            case 0:
                TracksListFrag frag = (TracksListFrag) target;
                frag.playerTitle.setText(frag.getActivity().getResources().getString(R.string.paused));
                // The stop goes on the screen's own handler, so leaving the screen removes it. This
                // branch passes case 1 to the delayed task and the activity branch passes case 4.
                frag.handler.postDelayed(new DelayedTask(1, this), 500L);
                break;
            default:
                TracksListActivity activity = (TracksListActivity) target;
                activity.playerTitle.setText(activity.getResources().getString(R.string.paused));
                activity.handler.postDelayed(new DelayedTask(4, this), 500L);
                break;
        }
    }
}
