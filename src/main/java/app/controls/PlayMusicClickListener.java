/*
 * Dispatches clicks for the play-music screen's buttons; the action value picks the button. The
 * actions are: toggle playback, two relative seeks, repeat on/off, a title dialog that saves a
 * speed-changed copy, back navigation, and stopping playback to open the saved-speed list. Every
 * branch works on the fragment's shared mediaPlayer or binding. Cases 1 and 2 do nothing when
 * mediaPlayer is null. Case 3 and the default branch pass it to NullChecks.checkNotNull first.
 */
package app.controls;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.ggl.voicechanger.soundeffects.reversesound.R;
import com.google.android.material.textfield.TextInputEditText;
import com.sample.voicechanger.Fragment.fragment_play_music;
import com.sample.voicechanger.SaveListSpeedActivity;

import databinding.FragmentPlayMusicBinding;

import de.hdodenhof.circleimageview.CircleImageView;

import checks.NullChecks;

/**
 * Button handlers of {@code fragment_play_music}; {@link #action} selects the button.
 */
public final class PlayMusicClickListener implements View.OnClickListener {
    /**
     * 0 toggles playback; 1 adds skipBackMs to the position; 2 subtracts skipForwardMs; 3 toggles
     * repeat; 4 opens the save dialog; 5 goes back. Any other value stops playback and opens
     * SaveListSpeedActivity.
     */
    public final int action;
    public final fragment_play_music fragment;

    public PlayMusicClickListener(fragment_play_music fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            case 0:
                NullChecks.checkNotNullParameter("this$0", this.fragment);
                this.fragment.togglePlayback();
                return;
            case 1:
                NullChecks.checkNotNullParameter("this$0", this.fragment);
                MediaPlayer mediaPlayer = this.fragment.mediaPlayer;
                if (mediaPlayer != null) {
                    // Example: a position of 10000 ms plus a skipBackMs of 5000 gives 15000, which
                    // is used directly unless it exceeds the duration.
                    int currentPosition = mediaPlayer.getCurrentPosition() + this.fragment.skipBackMs;
                    MediaPlayer mediaPlayer2 = this.fragment.mediaPlayer;
                    NullChecks.checkNotNull(mediaPlayer2);
                    if (currentPosition <= mediaPlayer2.getDuration()) {
                        MediaPlayer mediaPlayer3 = this.fragment.mediaPlayer;
                        NullChecks.checkNotNull(mediaPlayer3);
                        mediaPlayer3.seekTo(currentPosition);
                        return;
                    }
                    // Past the end, the seek is clamped to the track's duration so it never
                    // targets beyond it.
                    MediaPlayer mediaPlayer4 = this.fragment.mediaPlayer;
                    NullChecks.checkNotNull(mediaPlayer4);
                    MediaPlayer mediaPlayer5 = this.fragment.mediaPlayer;
                    NullChecks.checkNotNull(mediaPlayer5);
                    mediaPlayer4.seekTo(mediaPlayer5.getDuration());
                    return;
                }
                return;
            case 2:
                NullChecks.checkNotNullParameter("this$0", this.fragment);
                MediaPlayer mediaPlayer6 = this.fragment.mediaPlayer;
                if (mediaPlayer6 != null) {
                    // Example: a position of 3000 ms minus a skipForwardMs of 5000 gives -2000, so
                    // the branch below seeks to 0 instead.
                    int currentPosition2 = mediaPlayer6.getCurrentPosition() - this.fragment.skipForwardMs;
                    if (currentPosition2 >= 0) {
                        MediaPlayer mediaPlayer7 = this.fragment.mediaPlayer;
                        NullChecks.checkNotNull(mediaPlayer7);
                        mediaPlayer7.seekTo(currentPosition2);
                        return;
                    }
                    MediaPlayer mediaPlayer8 = this.fragment.mediaPlayer;
                    NullChecks.checkNotNull(mediaPlayer8);
                    mediaPlayer8.seekTo(0);
                    return;
                }
                return;
            case 3:
                fragment_play_music fragmentPlayMusic = this.fragment;
                NullChecks.checkNotNullParameter("this$0", fragmentPlayMusic);
                MediaPlayer mediaPlayer9 = fragmentPlayMusic.mediaPlayer;
                NullChecks.checkNotNull(mediaPlayer9);
                // Flips looping and swaps the icon to match the new state: ic_repeat_white while
                // looping, ic_repeat otherwise.
                if (!mediaPlayer9.isLooping()) {
                    MediaPlayer mediaPlayer10 = fragmentPlayMusic.mediaPlayer;
                    NullChecks.checkNotNull(mediaPlayer10);
                    mediaPlayer10.setLooping(true);
                    FragmentPlayMusicBinding fragmentPlayMusicBinding = fragmentPlayMusic.binding;
                    NullChecks.checkNotNull(fragmentPlayMusicBinding);
                    AppCompatImageButton appCompatImageButton = fragmentPlayMusicBinding.ibRepeat;
                    Context context = fragmentPlayMusic.requireContext();
                    appCompatImageButton.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_repeat_white));
                    return;
                }
                MediaPlayer mediaPlayer11 = fragmentPlayMusic.mediaPlayer;
                NullChecks.checkNotNull(mediaPlayer11);
                mediaPlayer11.setLooping(false);
                FragmentPlayMusicBinding fragmentPlayMusicBinding2 = fragmentPlayMusic.binding;
                NullChecks.checkNotNull(fragmentPlayMusicBinding2);
                AppCompatImageButton appCompatImageButton2 = fragmentPlayMusicBinding2.ibRepeat;
                Context context2 = fragmentPlayMusic.requireContext();
                appCompatImageButton2.setImageDrawable(ContextCompat.getDrawable(context2, R.drawable.ic_repeat));
                return;
            case 4:
                Fragment host = this.fragment;
                NullChecks.checkNotNullParameter("this$0", host);
                // Builds the title dialog from title_recording_layout; the view is inflated with
                // no parent and then set as the dialog's content.
                AlertDialog.Builder builder = new AlertDialog.Builder(host.requireContext());
                View dialogView = LayoutInflater.from(host.requireContext()).inflate(R.layout.title_recording_layout, null);
                builder.setView(dialogView);
                AlertDialog dialog = builder.create();
                TextView cancelButton = (TextView) dialogView.findViewById(R.id.cancel);
                TextView saveButton = (TextView) dialogView.findViewById(R.id.save);
                TextInputEditText titleInput = (TextInputEditText) dialogView.findViewById(R.id.voicetitle);
                // Cancel only dismisses. Save uses SaveNameClickListener kind 0, which casts the
                // host back to fragment_play_music and runs the speed-change FFmpeg job.
                cancelButton.setOnClickListener(new DialogDismissListener(dialog, 0));
                saveButton.setOnClickListener(new SaveNameClickListener(titleInput, dialog, host, 0));
                dialog.show();
                return;
            case 5:
                Fragment host2 = this.fragment;
                NullChecks.checkNotNullParameter("this$0", host2);
                // getActivity() can return null once the fragment is detached.
                FragmentActivity activity = host2.getActivity();
                // Does nothing when getActivity() returns null.
                if (activity != null) {
                    activity.onBackPressed();
                    return;
                }
                return;
            default:
                fragment_play_music fragmentPlayMusic2 = this.fragment;
                NullChecks.checkNotNullParameter("this$0", fragmentPlayMusic2);
                MediaPlayer mediaPlayer12 = fragmentPlayMusic2.mediaPlayer;
                NullChecks.checkNotNull(mediaPlayer12);
                // The player is paused and stopped before leaving so playback does not continue
                // behind SaveListSpeedActivity. After stop(), a MediaPlayer has to be prepared
                // again before it can restart.
                mediaPlayer12.pause();
                MediaPlayer mediaPlayer13 = fragmentPlayMusic2.mediaPlayer;
                NullChecks.checkNotNull(mediaPlayer13);
                mediaPlayer13.stop();
                fragmentPlayMusic2.startActivity(new Intent(fragmentPlayMusic2.requireContext(), SaveListSpeedActivity.class));
                FragmentPlayMusicBinding fragmentPlayMusicBinding3 = fragmentPlayMusic2.binding;
                NullChecks.checkNotNull(fragmentPlayMusicBinding3);
                CircleImageView circleImageView = fragmentPlayMusicBinding3.ibPlay;
                Context context3 = fragmentPlayMusic2.requireContext();
                // Resets the play button to the play icon so the screen shows the stopped state
                // when the user comes back.
                circleImageView.setImageDrawable(ContextCompat.getDrawable(context3, R.drawable.ic_play_btn));
                return;
        }
    }
}
