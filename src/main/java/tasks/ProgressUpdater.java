package tasks;

import com.sample.voicechanger.Fragment.TracksListFrag;
import com.sample.voicechanger.Splash_Screen;
import com.sample.voicechanger.TracksListActivity;

/**
 * kind 2 (TracksListFrag) and 5 (TracksListActivity) move the seek bar to the player's position
 * and post themselves again every 500 ms while playing. kind 3 takes the splash on to the main
 * screen.
 */
public final class ProgressUpdater implements Runnable {
    public final int kind;
    public final Object target;

    public ProgressUpdater(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 2: {
                TracksListFrag fragment = (TracksListFrag) this.target;
                fragment.seekBar.setProgress(fragment.mediaPlayer.getCurrentPosition());
                if (fragment.isPlaying) {
                    fragment.handler.postDelayed(this, 500L);
                }
                return;
            }
            case 3: {
                ((Splash_Screen) this.target).goToMainScreen();
                return;
            }
            default: {
                TracksListActivity activity = (TracksListActivity) this.target;
                activity.seekBar.setProgress(activity.mediaPlayer.getCurrentPosition());
                if (activity.isPlaying) {
                    activity.handler.postDelayed(this, 500L);
                }
                return;
            }
        }
    }
}
