package listeners;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;

/**
 * Back button of a screen. kind 0: TracksListActivity, which closes. 4 RecoFrag,
 * 5 fragment_music_list, 6 FragmentMusicListRev: the first screen of their activity's graph, so
 * back leaves that activity.
 */
public final class BackClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public BackClickListener(Activity activity) {
        this(0, activity);
    }

    public BackClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        switch (this.kind) {
            case 0:
                ((Activity) this.target).finish();
                return;
            default:
                ((Fragment) this.target).requireActivity().onBackPressed();
                return;
        }
    }
}
