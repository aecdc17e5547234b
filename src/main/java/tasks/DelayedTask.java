package tasks;

import com.sample.voicechanger.Fragment.TracksListFrag;
import com.sample.voicechanger.TracksListActivity;

import app.controls.PausedOnCompletionListener;

/**
 * Posted by PausedOnCompletionListener 500 ms after a track completes: stops the playback of the
 * listener's target. kind 1: a TracksListFrag, otherwise (4) a TracksListActivity.
 */
public final class DelayedTask implements Runnable {
    public final int kind;
    /** The PausedOnCompletionListener that posted this task. */
    public final Object target;

    public DelayedTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        PausedOnCompletionListener listener = (PausedOnCompletionListener) this.target;
        switch (this.kind) {
            case 1:
                ((TracksListFrag) listener.target).stopPlayback();
                return;
            default:
                ((TracksListActivity) listener.target).stopPlayback();
                return;
        }
    }
}
