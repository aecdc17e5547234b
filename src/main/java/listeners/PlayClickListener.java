/*
 * Toggles the voice changer list's playback on a tap: it pauses while playing, and otherwise
 * starts only once a file is chosen, so a tap with nothing selected does nothing.
 */
package listeners;

import android.view.View;

import com.sample.voicechanger.TracksListActivity;

/**
 * Play/pause toggle for the voice changer list's player.
 */
public final class PlayClickListener implements View.OnClickListener {
    public final TracksListActivity activity;

    public PlayClickListener(TracksListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        TracksListActivity listActivity = activity;
        // The activity's isPlaying flag, not the player's own state, picks the branch.
        if (listActivity.isPlaying) {
            TracksListActivity.pausePlayback(listActivity);
        } else if (listActivity.currentFile != null) {
            TracksListActivity.startPlayback(listActivity);
        }
    }
}
