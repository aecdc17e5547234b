/*
 * Handles clicks on the reverse-player screen, with kind choosing among back, play/pause, skip
 * forward, skip back, loop toggle, the naming dialog and opening the saved list. All branches work
 * on the fragment's MediaPlayer and view binding. The skip branches clamp the new position to the
 * track, and the loop branch swaps the repeat icon to show the new state. The last branch stops
 * playback before leaving for the saved list.
 */
package app.effects.click;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.ggl.voicechanger.soundeffects.reversesound.R;
import com.google.android.material.textfield.TextInputEditText;
import com.sample.voicechanger.FragmentPlayRev;
import com.sample.voicechanger.SaveListRevActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import checks.NullChecks;
import databinding.PlayRevBinding;
import app.controls.DialogDismissListener;
import app.controls.SaveNameClickListener;

public final class PlayerClickListener implements View.OnClickListener {
    /**
     * Set once; values above 5 all take the saved-list branch.
     */
    public final int kind;
    public final FragmentPlayRev fragment;

    public PlayerClickListener(FragmentPlayRev fragmentPlayRev, int kind) {
        this.kind = kind;
        this.fragment = fragmentPlayRev;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                final FragmentPlayRev fragment = this.fragment;
                NullChecks.checkNotNullParameter("this$0", fragment);
                // getActivity is null when the fragment is not attached; then the click does
                // nothing.
                FragmentActivity activity = fragment.getActivity();
                if (activity != null) {
                    // Uses the activity's back handling, which may pop this fragment or close the
                    // activity.
                    activity.onBackPressed();
                    return;
                }
                return;
            }
            case 1: {
                final FragmentPlayRev fragment = this.fragment;
                NullChecks.checkNotNullParameter("this$0", fragment);
                // The fragment itself decides between starting and pausing.
                fragment.togglePlayback();
                return;
            }
            case 2: {
                final FragmentPlayRev fragment = this.fragment;
                NullChecks.checkNotNullParameter("this$0", fragment);
                MediaPlayer mediaPlayer = fragment.mediaPlayer;
                // With no player yet, both skip branches do nothing.
                if (mediaPlayer != null) {
                    // Example: at 10000 ms with skipForwardMs 5000 and a 12000 ms track, the
                    // target 15000 is past the end, so the else branch seeks to 12000.
                    int targetPosition = mediaPlayer.getCurrentPosition() + fragment.skipForwardMs;
                    MediaPlayer player = fragment.mediaPlayer;
                    NullChecks.checkNotNull(player);
                    if (targetPosition <= player.getDuration()) {
                        MediaPlayer seekPlayer = fragment.mediaPlayer;
                        NullChecks.checkNotNull(seekPlayer);
                        seekPlayer.seekTo(targetPosition);
                        return;
                    } else {
                        MediaPlayer seekPlayer = fragment.mediaPlayer;
                        NullChecks.checkNotNull(seekPlayer);
                        MediaPlayer durationPlayer = fragment.mediaPlayer;
                        NullChecks.checkNotNull(durationPlayer);
                        // Clamps to the end of the track instead of seeking past it.
                        seekPlayer.seekTo(durationPlayer.getDuration());
                        return;
                    }
                }
                return;
            }
            case 3: {
                final FragmentPlayRev fragment = this.fragment;
                NullChecks.checkNotNullParameter("this$0", fragment);
                MediaPlayer mediaPlayer = fragment.mediaPlayer;
                if (mediaPlayer != null) {
                    // Example: at 3000 ms with skipBackwardMs 5000 the target is -2000, so the
                    // else branch seeks to 0.
                    int targetPosition = mediaPlayer.getCurrentPosition() - fragment.skipBackwardMs;
                    if (targetPosition >= 0) {
                        MediaPlayer seekPlayer = fragment.mediaPlayer;
                        NullChecks.checkNotNull(seekPlayer);
                        seekPlayer.seekTo(targetPosition);
                        return;
                    } else {
                        MediaPlayer seekPlayer = fragment.mediaPlayer;
                        NullChecks.checkNotNull(seekPlayer);
                        seekPlayer.seekTo(0);
                        return;
                    }
                }
                return;
            }
            case 4: {
                final FragmentPlayRev fragment = this.fragment;
                NullChecks.checkNotNullParameter("this$0", fragment);
                MediaPlayer mediaPlayer = fragment.mediaPlayer;
                // Unlike the skip branches, this one needs a player to exist and fails on null.
                NullChecks.checkNotNull(mediaPlayer);
                // Loop state is read from the player itself, so the icon follows the player even
                // if looping was set elsewhere.
                if (!mediaPlayer.isLooping()) {
                    MediaPlayer player = fragment.mediaPlayer;
                    NullChecks.checkNotNull(player);
                    player.setLooping(true);
                    PlayRevBinding binding = fragment.binding;
                    NullChecks.checkNotNull(binding);
                    AppCompatImageButton repeatButton = binding.ibRepeat;
                    Context context = fragment.requireContext();
                    // The white icon marks looping on; ic_repeat below marks it off.
                    repeatButton.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_repeat_white));
                    return;
                }
                MediaPlayer player = fragment.mediaPlayer;
                NullChecks.checkNotNull(player);
                player.setLooping(false);
                PlayRevBinding binding = fragment.binding;
                NullChecks.checkNotNull(binding);
                AppCompatImageButton repeatButton = binding.ibRepeat;
                Context context = fragment.requireContext();
                repeatButton.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_repeat));
                return;
            }
            case 5: {
                final FragmentPlayRev fragment = this.fragment;
                NullChecks.checkNotNullParameter("this$0", fragment);
                final AlertDialog.Builder builder = new AlertDialog.Builder(fragment.requireContext());
                // Inflated with a null parent, so the layout root's own layout params are not
                // applied; the dialog sizes the view.
                View dialogView = LayoutInflater.from(fragment.requireContext()).inflate(R.layout.title_recording_layout, null);
                builder.setView(dialogView);
                // The dialog is created before the listeners so both button listeners can hold it.
                final AlertDialog dialog = builder.create();
                TextView cancelButton = (TextView) dialogView.findViewById(R.id.cancel);
                TextView saveButton = (TextView) dialogView.findViewById(R.id.save);
                final TextInputEditText textInputEditText = (TextInputEditText) dialogView.findViewById(R.id.voicetitle);
                cancelButton.setOnClickListener(new DialogDismissListener(dialog, 1));
                // The save listener gets the text field, the dialog and the fragment, so it can
                // read the typed title and act on the fragment.
                saveButton.setOnClickListener(new SaveNameClickListener(textInputEditText, dialog, fragment, 1));
                dialog.show();
                return;
            }
            default: {
                FragmentPlayRev fragment = this.fragment;
                NullChecks.checkNotNullParameter("this$0", fragment);
                // The activity start is requested first; playback is stopped right after, before
                // the new screen appears.
                fragment.startActivity(new Intent(fragment.requireContext(), SaveListRevActivity.class));
                MediaPlayer mediaPlayer = fragment.mediaPlayer;
                NullChecks.checkNotNull(mediaPlayer);
                // Pause, then stop; after stop, a MediaPlayer must be prepared again before it can
                // play.
                mediaPlayer.pause();
                MediaPlayer player = fragment.mediaPlayer;
                NullChecks.checkNotNull(player);
                player.stop();
                PlayRevBinding binding = fragment.binding;
                NullChecks.checkNotNull(binding);
                CircleImageView playButton = binding.ibPlay;
                Context context = fragment.requireContext();
                // Resets the play button icon so the screen shows a stopped state when the user
                // returns.
                playButton.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_play_btn));
                return;
            }
        }
    }
}
