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
    public final Object fragment;

    public ProgressRunnable(int kind, Object fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 18:
                ((fragment_play_music) this.fragment).updateProgress();
                return;
            case 20:
                ((VoiceRecorderActivity) this.fragment).updateProgress();
                return;
            default:
                ((FragmentPlayRev) this.fragment).updateProgress();
                return;
        }
    }
}
