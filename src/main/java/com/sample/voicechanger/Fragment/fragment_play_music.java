/*
 * Plays one song passed in through navigation arguments, showing its title, author, duration,
 * embedded cover art and an ad banner. onCreateView inflates the layout and builds the binding
 * only after every required child view is found. onViewCreated then reads the song, creates the
 * MediaPlayer, fills the views, wires the control listeners and calls togglePlayback.
 * togglePlayback alternates between re-preparing the player from song.path at pausePosition and
 * pausing while saving that position. With applyTempo set, the play branch also starts an ffmpeg
 * command on a background thread. updateProgress refreshes the time label and seek bar and posts
 * progressRunnable on the main-thread handler, which onDestroy removes after releasing the player.
 */
package com.sample.voicechanger.Fragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import ffmpeg.FfmpegRunnable;

import kotlin.jvm.internal.Reflection;

import tasks.ProgressRunnable;

import com.ggl.voicechanger.soundeffects.reversesound.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.sample.voicechanger.model.Songg;

import androidx.core.content.ContextCompat;

import de.hdodenhof.circleimageview.CircleImageView;

import androidx.fragment.app.Fragment;

import java.io.File;
import java.util.concurrent.TimeUnit;

import androidx.navigation.NavArgsLazy;

import app.controls.FragmentArgsSupplier;
import app.controls.PlayMusicClickListener;
import app.controls.FragmentPlayMusicArgs;
import app.controls.SpeedSeekBarListener;

import databinding.FragmentPlayMusicBinding;

import androidx.viewbinding.ViewBindings;

/**
 * Implements OnCompletionListener so onViewCreated can register the fragment itself on the player.
 */
public final class fragment_play_music extends Fragment implements MediaPlayer.OnCompletionListener {

    /**
     * Assigned only when every required view is found in onCreateView, and used by every later
     * method to reach the views.
     */
    public FragmentPlayMusicBinding binding;

    public AdView adView;

    /**
     * Read from the arguments in onViewCreated; its path is the player's data source, the metadata
     * source and the ffmpeg input.
     */
    public Songg song;
    /**
     * Created in onViewCreated and released and set to null in onDestroy; updateProgress checks
     * for null before reading it.
     */
    public MediaPlayer mediaPlayer;

    /**
     * Offset in milliseconds saved on pause and sought to on the next play; onCompletion sets it
     * back to 0.
     */
    public int pausePosition;

    /**
     * Resolves FragmentPlayMusicArgs lazily, on the first getValue call in onViewCreated.
     */
    public final NavArgsLazy args = new NavArgsLazy(Reflection.getOrCreateKotlinClass(FragmentPlayMusicArgs.class),
            new FragmentArgsSupplier(0, this));

    public final int skipBackMs = 5000;
    public final int skipForwardMs = 5000;

    /**
     * Because this is true, togglePlayback calls applyTempoWithFfmpeg instead of
     * mediaPlayer.start.
     */
    public final boolean applyTempo = true; // Control applying 'atempo'

    /**
     * The same instance is posted in updateProgress and removed in onDestroy, so removeCallbacks
     * can match it.
     */
    public final ProgressRunnable progressRunnable = new ProgressRunnable(18, this);
    /**
     * Bound to the main looper, so posted work runs on the UI thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment machinery adds the returned view to the
        // container.
        View view = inflater.inflate(R.layout.fragment_play_music, container, false);

        // Holds the id of the latest lookup, so after a break it names the first view that was not
        // found.
        int id;
        // Any null lookup breaks out of this block to the throw below; only when all lookups
        // succeed does the block return.
        missingId:
        {
            // The ad view, shuffle button, toolbar and toolbar title are checked but not passed to
            // the binding; onViewCreated finds the ad view again by id.
            id = R.id.ad_image_view;
            if ((AdView) ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = R.id.ibBackwardSong;
            AppCompatImageButton ibBackwardSong = (AppCompatImageButton) ViewBindings.findChildViewById(view, id);
            if (ibBackwardSong == null) {
                break missingId;
            }
            id = R.id.ibCover;
            AppCompatImageButton ibCover = (AppCompatImageButton) ViewBindings.findChildViewById(view, id);
            if (ibCover == null) {
                break missingId;
            }
            id = R.id.ibFavorite;
            AppCompatImageButton ibFavorite = (AppCompatImageButton) ViewBindings.findChildViewById(view, id);
            if (ibFavorite == null) {
                break missingId;
            }
            id = R.id.ibForwardSong;
            AppCompatImageButton ibForwardSong = (AppCompatImageButton) ViewBindings.findChildViewById(view, id);
            if (ibForwardSong == null) {
                break missingId;
            }
            id = R.id.ibPlay;
            CircleImageView ibPlay = (CircleImageView) ViewBindings.findChildViewById(view, id);
            if (ibPlay == null) {
                break missingId;
            }
            id = R.id.ibRepeat;
            AppCompatImageButton ibRepeat = (AppCompatImageButton) ViewBindings.findChildViewById(view, id);
            if (ibRepeat == null) {
                break missingId;
            }
            id = R.id.ibShuffle;
            if ((AppCompatImageButton) ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = R.id.ivback;
            ImageView ivback = (ImageView) ViewBindings.findChildViewById(view, id);
            if (ivback == null) {
                break missingId;
            }
            id = R.id.list;
            AppCompatImageButton list = (AppCompatImageButton) ViewBindings.findChildViewById(view, id);
            if (list == null) {
                break missingId;
            }
            id = R.id.seekBar;
            SeekBar seekBar = (SeekBar) ViewBindings.findChildViewById(view, id);
            if (seekBar == null) {
                break missingId;
            }
            id = R.id.speedBar;
            SeekBar speedBar = (SeekBar) ViewBindings.findChildViewById(view, id);
            if (speedBar == null) {
                break missingId;
            }
            id = R.id.speedseekbar;
            TextView speedseekbar = (TextView) ViewBindings.findChildViewById(view, id);
            if (speedseekbar == null) {
                break missingId;
            }
            id = R.id.toolbar;
            if ((ConstraintLayout) ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = R.id.tvAuthor;
            TextView tvAuthor = (TextView) ViewBindings.findChildViewById(view, id);
            if (tvAuthor == null) {
                break missingId;
            }
            id = R.id.tvCurrentTime;
            TextView tvCurrentTime = (TextView) ViewBindings.findChildViewById(view, id);
            if (tvCurrentTime == null) {
                break missingId;
            }
            id = R.id.tvDuration;
            TextView tvDuration = (TextView) ViewBindings.findChildViewById(view, id);
            if (tvDuration == null) {
                break missingId;
            }
            id = R.id.tvTitle;
            TextView tvTitle = (TextView) ViewBindings.findChildViewById(view, id);
            if (tvTitle == null) {
                break missingId;
            }
            id = R.id.tvToolbarTitle;
            if ((TextView) ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }

            // The cast requires the layout's root element to be a ConstraintLayout.
            ConstraintLayout root = (ConstraintLayout) view;
            binding = new FragmentPlayMusicBinding(root, ibBackwardSong, ibCover, ibFavorite, ibForwardSong,
                    ibPlay, ibRepeat, ivback, list, seekBar, speedBar, speedseekbar, tvAuthor, tvCurrentTime,
                    tvDuration, tvTitle);
            return root;
        }
        // For example, if ibCover is missing, id is still R.id.ibCover and the message ends with
        // that view's resource name.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Stops only a playing player before release; the handler callback is removed afterwards,
        // so no further posted progress refresh runs.
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
        }
        mediaPlayer.release();
        mediaPlayer = null;
        handler.removeCallbacks(progressRunnable);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        try {
            adView = (AdView) view.findViewById(R.id.ad_image_view);
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);

            // Get song from the fragment arguments
            song = ((FragmentPlayMusicArgs) args.getValue()).getSong();

            // Initialize MediaPlayer
            mediaPlayer = new MediaPlayer();

            binding.tvAuthor.setText(song.author);
            binding.tvTitle.setText(song.title);
            binding.tvDuration.setText(song.duration);

            // Integer division sets the start at one third of the bar, for example max 300 gives
            // progress 100.
            binding.speedBar.setProgress(binding.speedBar.getMax() / 3);

            // The new player is not playing, so this takes the play branch and starts from
            // pausePosition 0.
            togglePlayback();

            requireActivity().getSharedPreferences("factor", Context.MODE_PRIVATE).getFloat("factor", 2.0F);

            // Each control gets its own listener built with the fragment and a distinct code from
            // 0 to 6.
            binding.ibPlay.setOnClickListener(new PlayMusicClickListener(this, 0));
            binding.ibForwardSong.setOnClickListener(new PlayMusicClickListener(this, 1));
            binding.ibBackwardSong.setOnClickListener(new PlayMusicClickListener(this, 2));
            binding.ibRepeat.setOnClickListener(new PlayMusicClickListener(this, 3));
            binding.ibFavorite.setOnClickListener(new PlayMusicClickListener(this, 4));
            binding.ivback.setOnClickListener(new PlayMusicClickListener(this, 5));
            binding.list.setOnClickListener(new PlayMusicClickListener(this, 6));

            // Load album art
            if (song.path.length() > 0) {
                MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                try {
                    // An unreadable path throws a RuntimeException caught below, and the finally
                    // block releases the retriever in every case.
                    retriever.setDataSource(song.path);

                    byte[] art = retriever.getEmbeddedPicture();

                    // A file without embedded art returns null, and the cover keeps the image set
                    // in the layout.
                    if (art != null) {
                        Bitmap bitmap = BitmapFactory.decodeByteArray(art, 0, art.length);
                        binding.ibCover.setImageBitmap(bitmap);
                    }
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    Log.e("FragmentPlayMusic", "Invalid URI: " + song.path);
                } finally {
                    retriever.release();
                }
            } else {
                Toast.makeText(requireContext(), "Invalid URI", Toast.LENGTH_SHORT).show();
            }

            binding.speedBar.setOnSeekBarChangeListener(new SpeedSeekBarListener(this, 0));

            // Registers onCompletion, which resets pausePosition and the play icon.
            if (mediaPlayer != null) {
                mediaPlayer.setOnCompletionListener(this);
            }

            // Selected, the title scrolls sideways when it is too long to fit.
            binding.tvTitle.setSelected(true);
        } catch (Throwable thrown) {
            // Passes any Throwable on unchanged, checked ones included, without wrapping it.
            throw rethrow(thrown);
        }
    }

    /**
     * Runs ffmpeg on a new thread so the conversion stays off the main thread; -y overwrites the
     * output, -i names song.path as input, and -af applies the atempo filter.
     */
    public final void applyTempoWithFfmpeg() {
        // The name is fixed, so every call writes the same cache file, which -y allows to be
        // overwritten.
        String outputPath = requireContext().getCacheDir() + "/.mp3";
        File ffmpegFile = new File(outputPath);

        String[] cmd = new String[]{"-y", "-i", song.path, "-af", "atempo=1", outputPath};
        new Thread(new FfmpegRunnable(cmd, this, ffmpegFile, 5)).start();
    }

    /**
     * Toggles playback state between play and pause.
     */
    public final void togglePlayback() {
        try {
            if (!mediaPlayer.isPlaying()) {
                // reset returns the player to its idle state; setDataSource throws
                // IllegalStateException if called again without it.
                mediaPlayer.reset();
                mediaPlayer.setDataSource(song.path);
                // prepare is synchronous and blocks the main thread until the file is ready.
                mediaPlayer.prepare();
                mediaPlayer.seekTo(pausePosition);
                if (applyTempo) {
                    applyTempoWithFfmpeg();
                } else {
                    mediaPlayer.start();
                }

                Context context = requireContext();
                // The play button now shows the stop image for as long as playback is considered
                // active.
                binding.ibPlay.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_music_stopp));

                // Start progress updates
                updateProgress();
            } else {
                mediaPlayer.pause();
                // The position is read after pausing, so the next play resumes from where it
                // stopped.
                pausePosition = mediaPlayer.getCurrentPosition();
                Context context = requireContext();
                binding.ibPlay.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_play_btn));
            }
        } catch (Exception e) {
            // Any failure in either branch only shows a toast containing the exception's text.
            Toast.makeText(requireContext(), "Error playing the song" + e, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Updates SeekBar and time text while playing.
     */
    public final void updateProgress() {
        if (mediaPlayer != null) {
            long currentDuration = mediaPlayer.getCurrentPosition();
            TimeUnit unit = TimeUnit.MILLISECONDS;

            // For example, 125000 ms gives 2 minutes and 125 − 120 = 5 seconds, shown as "02:05".
            binding.tvCurrentTime.setText(String.format(
                    "%02d:%02d",
                    unit.toMinutes(currentDuration),
                    unit.toSeconds(currentDuration) - TimeUnit.MINUTES.toSeconds(unit.toMinutes(currentDuration))));
        }

        if (mediaPlayer != null) {
            // Progress and max are both in milliseconds, so the bar fills in proportion to the
            // elapsed time.
            binding.seekBar.setProgress(mediaPlayer.getCurrentPosition());
            binding.seekBar.setMax(mediaPlayer.getDuration());
        }

        // Set on every call, replacing the previous listener with a new one that has code 1.
        binding.seekBar.setOnSeekBarChangeListener(new SpeedSeekBarListener(this, 1));

        // Schedules progressRunnable on the main thread after 50 ms, so views are touched only
        // there. onDestroy removes it from the same handler.
        handler.postDelayed(progressRunnable, 50L);
    }

    /**
     * Called when the media file is finished playing.
     */
    @Override
    public final void onCompletion(MediaPlayer mp) {
        // The next play starts the song again from the beginning.
        pausePosition = 0;
        // Puts back the play icon, so the next tap on ibPlay restarts the song through
        // togglePlayback.
        Context context = requireContext();
        binding.ibPlay.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_play_btn));
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the compiler accepts throwing any Throwable; the
        // RuntimeException return type lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
