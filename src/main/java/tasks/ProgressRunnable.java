package tasks;

import com.sample.voicechanger.Fragment.fragment_play_music;
import com.sample.voicechanger.FragmentPlayRev;
import com.sample.voicechanger.VoiceRecorderActivity;

/**
 * The play screens' progress tick: kind 18 updates fragment_play_music, 20
 * VoiceRecorderActivity, any other kind FragmentPlayRev. Each updateProgress posts this runnable
 * again.
 */
public final class ProgressRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public ProgressRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 18:
                ((fragment_play_music) this.target).updateProgress();
                return;
            case 20:
                ((VoiceRecorderActivity) this.target).updateProgress();
                return;
            default:
                ((FragmentPlayRev) this.target).updateProgress();
                return;
        }
    }
}
