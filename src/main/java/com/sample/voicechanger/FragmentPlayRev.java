/*
 * Plays one song that arrives through navigation arguments, on a screen with a banner ad, the
 * track's embedded cover art and a set of player buttons. onCreateView builds the view binding,
 * onViewCreated fills the labels, attaches listeners and starts playback through togglePlayback,
 * and onDestroyView stops and releases the player. The fragment owns one MediaPlayer, which is
 * reset and prepared again from the song path each time playback starts, so resumePosition carries
 * the pause point across those resets. updateProgress refreshes the time label and seek bar, then
 * reposts progressRunnable on the main-thread handler. While reverseFirst is true, starting
 * playback hands off to reverseSong, which runs ffmpeg on its own thread to write a reversed copy
 * into the cache directory.
 */
package com.sample.voicechanger;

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
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavArgsLazy;

import ffmpeg.FfmpegRunnable;

import kotlin.jvm.internal.Reflection;

import tasks.ProgressRunnable;

import com.ggl.voicechanger.soundeffects.reversesound.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.sample.voicechanger.model.Songg;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import app.effects.click.FragmentPlayRevArgs;
import app.effects.click.PlayerClickListener;

import checks.NullChecks;

import app.controls.FragmentArgsSupplier;
import app.controls.SeekBarListener;

import databinding.PlayRevBinding;

import androidx.viewbinding.ViewBindings;

public final class FragmentPlayRev extends Fragment implements MediaPlayer.OnCompletionListener {

    /**
     * Assigned in onViewCreated from the ad_image_view child, not from the binding, which has no
     * field for that view.
     */
    public AdView adView;
    /**
     * Set by onCreateView; every later method reaches the views through it and fails fast via
     * checkNotNull if it is still null.
     */
    public PlayRevBinding binding;
    public final int skipBackwardMs;
    public final boolean reverseFirst;
    public final ProgressRunnable progressRunnable;
    /**
     * Bound to the main looper, so progressRunnable runs on the UI thread. Because posts go
     * through this one handler, onDestroyView can cancel them all with a single removeCallbacks.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Read from the navigation arguments in onViewCreated. Until then, each access through the
     * explicit null checks throws an uninitialized-property exception.
     */
    public Songg song;
    /**
     * Resolves FragmentPlayRevArgs lazily from the fragment's arguments on the first getValue
     * call, which happens in onViewCreated.
     */
    public final NavArgsLazy args;
    /**
     * Created in onViewCreated and set to null after release in onDestroyView. Between those two
     * points, every method assumes it is non-null.
     */
    public MediaPlayer mediaPlayer;
    public final int skipForwardMs;
    /**
     * Playback offset in milliseconds. togglePlayback seeks to it after each prepare, pausing
     * stores the current position here, and onCompletion clears it to zero.
     */
    public int resumePosition;

    /**
     * Both skip steps are fixed at 5000 ms and reverseFirst is fixed at true, so with this
     * constructor togglePlayback always takes the reverseSong branch instead of calling start
     * directly.
     */
    public FragmentPlayRev() {
        this.skipForwardMs = 5000;
        this.skipBackwardMs = 5000;
        this.args = new NavArgsLazy(Reflection.getOrCreateKotlinClass(FragmentPlayRevArgs.class), new FragmentArgsSupplier(1, this));
        this.reverseFirst = true;
        this.progressRunnable = new ProgressRunnable(19, this);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflater must be non-null. A null one throws here, before any inflation.
        NullChecks.checkNotNullParameter("inflater", inflater);
        View view = inflater.inflate(R.layout.fragment_play_rev, container, false);
        int id = R.id.ad_image_view;
        // Each required child is looked up in turn, and id is updated just before each lookup.
        // When a lookup returns null, control falls out of the nesting to the final throw, whose
        // message names that view. For example, if ibFavorite is absent, id is R.id.ibFavorite and
        // the exception reports its resource name. ad_image_view, ibShuffle, toolbar and
        // tvToolbarTitle are checked for presence only; they are not passed to the binding.
        if (((AdView) ViewBindings.findChildViewById(view, R.id.ad_image_view)) != null) {
            id = R.id.ibBackwardSong;
            AppCompatImageButton previousButton = (AppCompatImageButton) ViewBindings.findChildViewById(view, R.id.ibBackwardSong);
            if (previousButton != null) {
                id = R.id.ibCover;
                AppCompatImageButton coverButton = (AppCompatImageButton) ViewBindings.findChildViewById(view, R.id.ibCover);
                if (coverButton != null) {
                    id = R.id.ibFavorite;
                    AppCompatImageButton likeButton = (AppCompatImageButton) ViewBindings.findChildViewById(view, R.id.ibFavorite);
                    if (likeButton != null) {
                        id = R.id.ibForwardSong;
                        AppCompatImageButton forwardButton = (AppCompatImageButton) ViewBindings.findChildViewById(view, R.id.ibForwardSong);
                        if (forwardButton != null) {
                            id = R.id.ibPlay;
                            CircleImageView playButton = (CircleImageView) ViewBindings.findChildViewById(view, R.id.ibPlay);
                            if (playButton != null) {
                                id = R.id.ibRepeat;
                                AppCompatImageButton repeatButton = (AppCompatImageButton) ViewBindings.findChildViewById(view, R.id.ibRepeat);
                                if (repeatButton != null) {
                                    id = R.id.ibShuffle;
                                    if (((AppCompatImageButton) ViewBindings.findChildViewById(view, R.id.ibShuffle)) != null) {
                                        id = R.id.ivback;
                                        ImageView backButton = (ImageView) ViewBindings.findChildViewById(view, R.id.ivback);
                                        if (backButton != null) {
                                            id = R.id.list;
                                            AppCompatImageButton listButton = (AppCompatImageButton) ViewBindings.findChildViewById(view, R.id.list);
                                            if (listButton != null) {
                                                id = R.id.seekBar;
                                                SeekBar seekBar = (SeekBar) ViewBindings.findChildViewById(view, R.id.seekBar);
                                                if (seekBar != null) {
                                                    id = R.id.toolbar;
                                                    if (((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.toolbar)) != null) {
                                                        id = R.id.tvAuthor;
                                                        TextView authorTextView = (TextView) ViewBindings.findChildViewById(view, R.id.tvAuthor);
                                                        if (authorTextView != null) {
                                                            id = R.id.tvCurrentTime;
                                                            TextView currentTimeTextView = (TextView) ViewBindings.findChildViewById(view, R.id.tvCurrentTime);
                                                            if (currentTimeTextView != null) {
                                                                id = R.id.tvDuration;
                                                                TextView durationTextView = (TextView) ViewBindings.findChildViewById(view, R.id.tvDuration);
                                                                if (durationTextView != null) {
                                                                    id = R.id.tvTitle;
                                                                    TextView titleTextView = (TextView) ViewBindings.findChildViewById(view, R.id.tvTitle);
                                                                    if (titleTextView != null) {
                                                                        id = R.id.tvToolbarTitle;
                                                                        if (((TextView) ViewBindings.findChildViewById(view, R.id.tvToolbarTitle)) != null) {
                                                                            // The layout root must be a RelativeLayout; any
                                                                            // other root type throws ClassCastException here.
                                                                            RelativeLayout root = (RelativeLayout) view;
                                                                            this.binding = new PlayRevBinding(root, previousButton, coverButton, likeButton, forwardButton, playButton, repeatButton, backButton, listButton, seekBar, authorTextView, currentTimeTextView, durationTextView, titleTextView);
                                                                            NullChecks.checkNotNullExpressionValue("getRoot(...)", root);
                                                                            return root;
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup above returned null; id still holds the resource id of
        // that view.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public final void onDestroyView() {
        // The player is used below without a null guard, so this depends on onViewCreated having
        // created it. The stop happens only while playing, and release then frees the native
        // player either way.
        super.onDestroyView();
        MediaPlayer mediaPlayer = this.mediaPlayer;
        NullChecks.checkNotNull(mediaPlayer);
        if (mediaPlayer.isPlaying()) {
            MediaPlayer playingPlayer = this.mediaPlayer;
            NullChecks.checkNotNull(playingPlayer);
            playingPlayer.stop();
        }
        MediaPlayer mediaPlayer2 = this.mediaPlayer;
        NullChecks.checkNotNull(mediaPlayer2);
        mediaPlayer2.release();
        // Clearing the field makes updateProgress skip its time and seek-bar updates if it runs
        // again. Removing progressRunnable from the handler then drops any post still pending.
        this.mediaPlayer = null;
        this.handler.removeCallbacks(this.progressRunnable);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // Any Throwable raised here, checked or not, is rethrown unchanged through sneakyThrow, so
        // failures such as a bad data source reach the caller instead of being caught.
        try {
            NullChecks.checkNotNullParameter("view", view);
            View findViewById = view.findViewById(R.id.ad_image_view);
            NullChecks.checkNotNullExpressionValue("findViewById(...)", findViewById);
            this.adView = (AdView) findViewById;
            // The ad request is built and loaded before the song is read, so the banner loads even
            // if the song arguments then fail.
            AdRequest adRequest = new AdRequest.Builder().build();
            AdView adView = this.adView;
            if (adView == null) {
                NullChecks.throwUninitializedPropertyAccessException("adView");
                throw null;
            }
            adView.loadAd(adRequest);

            // A null Songg in the navigation arguments throws here, before any player or view is
            // touched.
            Songg songg = ((FragmentPlayRevArgs) this.args.getValue()).getSongg();
            NullChecks.checkNotNull(songg);
            this.song = songg;

            // A fresh player starts out not playing, so the togglePlayback call below takes its
            // start branch and prepares the song at once.
            this.mediaPlayer = new MediaPlayer();

            PlayRevBinding binding = this.binding;
            NullChecks.checkNotNull(binding);
            Songg song = this.song;
            if (song == null) {
                NullChecks.throwUninitializedPropertyAccessException("song");
                throw null;
            }
            binding.tvAuthor.setText(song.author);

            Songg song2 = this.song;
            if (song2 == null) {
                NullChecks.throwUninitializedPropertyAccessException("song");
                throw null;
            }
            binding.tvTitle.setText(song2.title);

            Songg song3 = this.song;
            if (song3 == null) {
                NullChecks.throwUninitializedPropertyAccessException("song");
                throw null;
            }
            binding.tvDuration.setText(song3.duration);

            // Called after the labels are set but before the listeners and completion callback
            // exist, so any error in this first start surfaces only as togglePlayback's toast.
            this.togglePlayback();

            PlayRevBinding binding2 = this.binding;
            NullChecks.checkNotNull(binding2);
            // Each button receives a PlayerClickListener built with this fragment and a distinct
            // int code: 1 for ibPlay, 2 for forward, 3 for backward, 4 for repeat, 5 for favorite,
            // 6 for list, and 0 for ivback further down.
            PlayerClickListener playClickListener = new PlayerClickListener(this, 1);
            binding2.ibPlay.setOnClickListener(playClickListener);

            PlayRevBinding binding3 = this.binding;
            NullChecks.checkNotNull(binding3);
            PlayerClickListener forwardClickListener = new PlayerClickListener(this, 2);
            binding3.ibForwardSong.setOnClickListener(forwardClickListener);

            PlayRevBinding binding4 = this.binding;
            NullChecks.checkNotNull(binding4);
            PlayerClickListener backwardClickListener = new PlayerClickListener(this, 3);
            binding4.ibBackwardSong.setOnClickListener(backwardClickListener);

            PlayRevBinding binding5 = this.binding;
            NullChecks.checkNotNull(binding5);
            PlayerClickListener repeatClickListener = new PlayerClickListener(this, 4);
            binding5.ibRepeat.setOnClickListener(repeatClickListener);

            PlayRevBinding binding6 = this.binding;
            NullChecks.checkNotNull(binding6);
            PlayerClickListener saveClickListener = new PlayerClickListener(this, 5);
            binding6.ibFavorite.setOnClickListener(saveClickListener);

            PlayRevBinding binding7 = this.binding;
            NullChecks.checkNotNull(binding7);
            PlayerClickListener listClickListener = new PlayerClickListener(this, 6);
            binding7.list.setOnClickListener(listClickListener);

            Songg song4 = this.song;
            if (song4 == null) {
                NullChecks.throwUninitializedPropertyAccessException("song");
                throw null;
            }
            // Cover art is read only for a non-empty path. An empty path leaves ibCover with
            // whatever the layout sets.
            if (song4.path.length() > 0) {
                MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
                try {
                    Songg song5 = this.song;
                    if (song5 == null) {
                        NullChecks.throwUninitializedPropertyAccessException("song");
                        throw null;
                    }
                    // setDataSource throws IllegalArgumentException for a path it cannot open.
                    // That, like any other RuntimeException here, is logged in the catch and does
                    // not abort the view setup.
                    mediaMetadataRetriever.setDataSource(song5.path);
                    byte[] embeddedPicture = mediaMetadataRetriever.getEmbeddedPicture();
                    if (embeddedPicture != null) {
                        // decodeByteArray returns null for bytes it cannot decode, and
                        // setImageBitmap then receives that null.
                        Bitmap decodeByteArray = BitmapFactory.decodeByteArray(embeddedPicture, 0, embeddedPicture.length);
                        PlayRevBinding binding8 = this.binding;
                        NullChecks.checkNotNull(binding8);
                        binding8.ibCover.setImageBitmap(decodeByteArray);
                    }
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    Songg song6 = this.song;
                    if (song6 == null) {
                        NullChecks.throwUninitializedPropertyAccessException("song");
                        throw null;
                    }
                    Log.e("FragmentPlayRev", "Invalid URI: " + song6.path);
                } finally {
                    // The retriever holds native resources, so it is released on every path,
                    // including after a caught exception.
                    mediaMetadataRetriever.release();
                }
            }

            MediaPlayer mediaPlayer = this.mediaPlayer;
            if (mediaPlayer != null) {
                // Registered after togglePlayback has already prepared the player, so completion
                // of that first playback still reaches onCompletion.
                mediaPlayer.setOnCompletionListener(this);
            }

            PlayRevBinding binding9 = this.binding;
            NullChecks.checkNotNull(binding9);
            PlayerClickListener backClickListener = new PlayerClickListener(this, 0);
            binding9.ivback.setOnClickListener(backClickListener);

            PlayRevBinding binding10 = this.binding;
            NullChecks.checkNotNull(binding10);
            // A TextView must be selected for marquee ellipsizing to scroll, if the layout enables
            // it for tvTitle.
            binding10.tvTitle.setSelected(true);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Reverses the song's audio with ffmpeg into a file in the cache directory.
    public final void reverseSong() {
        // The output name is just ".mp3" in the cache directory, so every reversal writes to the
        // same file. The -y flag below lets ffmpeg overwrite that file without prompting.
        String outputPath = this.requireContext().getCacheDir() + "/" + ".mp3";
        File file = new File(outputPath);
        Songg song = this.song;
        if (song == null) {
            NullChecks.throwUninitializedPropertyAccessException("song");
            throw null;
        }
        // The ffmpeg arguments read song.path, apply the areverse audio filter and encode MP3 with
        // libmp3lame at VBR quality 2. The runnable gets this fragment, the output File and the
        // int 6, and runs off the main thread so encoding does not block the UI.
        new Thread(new FfmpegRunnable(new String[]{"-y", "-i", song.path, "-af", "areverse", "-c:a", "libmp3lame", "-q:a", "2", outputPath}, this, file, 6)).start();
    }

    /**
     * Chooses its branch from isPlaying. A stopped, paused or completed player takes the start
     * branch; a playing one is paused.
     */
    public final void togglePlayback() {
        try {
            MediaPlayer mediaPlayer = this.mediaPlayer;
            NullChecks.checkNotNull(mediaPlayer);
            if (!mediaPlayer.isPlaying()) {
                MediaPlayer mediaPlayer2 = this.mediaPlayer;
                NullChecks.checkNotNull(mediaPlayer2);
                // reset returns the player to the idle state, so each start must set the source
                // and prepare again. This is why the pause point must be kept in resumePosition.
                mediaPlayer2.reset();
                MediaPlayer mediaPlayer3 = this.mediaPlayer;
                NullChecks.checkNotNull(mediaPlayer3);
                Songg song = this.song;
                if (song == null) {
                    NullChecks.throwUninitializedPropertyAccessException("song");
                    throw null;
                }
                mediaPlayer3.setDataSource(song.path);
                MediaPlayer mediaPlayer4 = this.mediaPlayer;
                NullChecks.checkNotNull(mediaPlayer4);
                // prepare is synchronous and runs on the calling thread, which is the UI thread
                // for both the first call and the click listeners.
                mediaPlayer4.prepare();
                MediaPlayer mediaPlayer5 = this.mediaPlayer;
                NullChecks.checkNotNull(mediaPlayer5);
                // Restores the saved offset. For example, a pause at 12,345 ms stores 12345, and
                // the next start seeks there after preparing; after onCompletion the value is 0,
                // so playback starts from the beginning.
                mediaPlayer5.seekTo(this.resumePosition);
                if (this.reverseFirst) {
                    this.reverseSong();
                } else {
                    MediaPlayer mediaPlayer6 = this.mediaPlayer;
                    NullChecks.checkNotNull(mediaPlayer6);
                    mediaPlayer6.start();
                }
                PlayRevBinding binding = this.binding;
                NullChecks.checkNotNull(binding);
                // The stop icon and the progress loop start in both branches of reverseFirst, once
                // the source is prepared.
                binding.ibPlay.setImageDrawable(ContextCompat.getDrawable(this.requireContext(), R.drawable.ic_music_stopp));
                this.updateProgress();
            } else {
                MediaPlayer mediaPlayer7 = this.mediaPlayer;
                NullChecks.checkNotNull(mediaPlayer7);
                mediaPlayer7.pause();
                MediaPlayer mediaPlayer8 = this.mediaPlayer;
                NullChecks.checkNotNull(mediaPlayer8);
                // The position is read after pause, so it matches the point where sound stopped.
                this.resumePosition = mediaPlayer8.getCurrentPosition();
                PlayRevBinding binding2 = this.binding;
                NullChecks.checkNotNull(binding2);
                binding2.ibPlay.setImageDrawable(ContextCompat.getDrawable(this.requireContext(), R.drawable.ic_play_btn));
            }
        } catch (Exception e) {
            // Any Exception from reset, setDataSource, prepare, seekTo or the reverse hand-off is
            // shown as a short toast, with the exception's string appended to the text, instead of
            // propagating.
            Toast.makeText(this.requireContext(), "Error playing the song" + e, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Both player reads are skipped once mediaPlayer is null, but the binding is still required
     * below.
     */
    public final void updateProgress() {
        if (this.mediaPlayer != null) {
            PlayRevBinding binding = this.binding;
            NullChecks.checkNotNull(binding);
            MediaPlayer mediaPlayer2 = this.mediaPlayer;
            NullChecks.checkNotNull(mediaPlayer2);
            long currentPosition = mediaPlayer2.getCurrentPosition();
            TimeUnit timeUnit = TimeUnit.MILLISECONDS;
            // Formats as mm:ss with minutes not capped. For example, 125,000 ms gives 2 minutes
            // and 125 - 120 = 5 seconds, so "02:05"; 3,725,000 ms gives "62:05".
            String format = String.format("%02d:%02d", Arrays.copyOf(new Object[]{timeUnit.toMinutes(currentPosition), timeUnit.toSeconds(currentPosition) - TimeUnit.MINUTES.toSeconds(timeUnit.toMinutes(currentPosition))}, 2));
            NullChecks.checkNotNullExpressionValue("format(format, *args)", format);
            binding.tvCurrentTime.setText(format);
        }
        if (this.mediaPlayer != null) {
            PlayRevBinding binding = this.binding;
            NullChecks.checkNotNull(binding);
            MediaPlayer mediaPlayer2 = this.mediaPlayer;
            NullChecks.checkNotNull(mediaPlayer2);
            int currentPosition = mediaPlayer2.getCurrentPosition();
            // Progress and max are both in milliseconds, so the bar's scale matches the player's
            // position and duration.
            binding.seekBar.setProgress(currentPosition);
            PlayRevBinding binding2 = this.binding;
            NullChecks.checkNotNull(binding2);
            MediaPlayer mediaPlayer3 = this.mediaPlayer;
            NullChecks.checkNotNull(mediaPlayer3);
            int duration = mediaPlayer3.getDuration();
            binding2.seekBar.setMax(duration);
        }
        PlayRevBinding binding3 = this.binding;
        NullChecks.checkNotNull(binding3);
        // A new SeekBarListener replaces the previous one on every call, so only the latest
        // instance receives seek events.
        SeekBarListener seekBarListener = new SeekBarListener(1, this);
        binding3.seekBar.setOnSeekBarChangeListener(seekBarListener);
        // Each call schedules progressRunnable again on the main looper after 50 ms, through the
        // fragment's handler, so that onDestroyView can remove it.
        this.handler.postDelayed(this.progressRunnable, 50);
    }

    @Override
    public final void onCompletion(MediaPlayer mp) {
        // The binding must still exist when the player finishes. The icon goes back to play
        // because isPlaying is now false, so the next toggle prepares and starts again.
        PlayRevBinding binding = this.binding;
        NullChecks.checkNotNull(binding);
        // The next play starts the song again from the beginning.
        this.resumePosition = 0;
        binding.ibPlay.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_play_btn));
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown as-is. The
        // declared RuntimeException return only lets callers write "throw sneakyThrow(...)"; the
        // method never returns normally.
        throw (T) thrown;
    }
}
