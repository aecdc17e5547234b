/*
 * Row click handler that navigates to a play screen. It packs the clicked song into a Bundle of
 * navigation arguments and uses the NavController that owns the clicked view.
 */
package app.ui.list;

import android.view.View;

import androidx.navigation.Navigation;

import com.ggl.voicechanger.soundeffects.reversesound.R;
import com.sample.voicechanger.model.Songg;

import app.controls.MusicListToPlayArgs;
import app.effects.click.ActionMusicListToPlayArgs;

public final class SongClickListener implements View.OnClickListener {

    // 0 opens the play screen, any other value the reversed play screen
    public final int kind;
    public final Songg song;

    public SongClickListener(Songg song, int kind) {

        super();
        this.kind = kind;
        this.song = song;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        Songg song = this.song;
        switch (kind) {
            case 0: {
                // A kind of 0 follows the music-list-to-play action, and any other kind follows
                // the reversed-list action with its own argument class.
                MusicListToPlayArgs args = new MusicListToPlayArgs(song);
                // The clicked view must sit inside a navigation host, or findNavController throws
                // IllegalStateException.
                Navigation.findNavController(view).navigate(R.id.action_musicListFragment_to_playMusicFragment, args.toBundle());
                return;
            }
            default: {
                ActionMusicListToPlayArgs args = new ActionMusicListToPlayArgs(song);
                Navigation.findNavController(view).navigate(R.id.action_musicListFragmentRev_to_playMusicFragmentRev, args.toBundle());
                return;
            }
        }
    }
}
