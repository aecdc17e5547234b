/*
 * Click handler that pauses the fragment's playback when isPlaying is set. Otherwise it starts
 * playback, but only if a current file is selected.
 */
package app.controls;

import android.view.View;

import com.sample.voicechanger.Fragment.TracksListFrag;

/**
 * Play/pause toggle for the track list's player.
 */
public final class PlaybackToggleListener implements View.OnClickListener {
    public final TracksListFrag fragment;

    public PlaybackToggleListener(TracksListFrag fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        TracksListFrag frag = fragment;
        if (frag.isPlaying) {
            TracksListFrag.pausePlayback(frag);
        } else if (frag.currentFile != null) {
            TracksListFrag.startPlayback(frag);
        }
    }
}
