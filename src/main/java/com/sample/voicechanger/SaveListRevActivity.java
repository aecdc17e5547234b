/*
 * Lists the audio files in the app's "Reverse Song" folder in a RecyclerView and plays a tapped
 * one in a bottom-sheet player with a play button, a seek bar and a banner ad. onCreate binds
 * every view, fills the list and wires the listeners; onFileClick hands the tapped file to
 * playFile, which builds a new MediaPlayer, expands the sheet and posts a SeekBarRunnable on a
 * fresh Handler. pausePlayback and resumePlayback toggle that same player, stopPlayback stops it
 * and collapses the sheet, onStop stops playback and onDestroy releases the player. Pause, resume
 * and stop read seekBarHandler and seekBarRunnable, so a successful playFile must come first.
 */
package com.sample.voicechanger;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ggl.voicechanger.soundeffects.reversesound.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

import app.effects.click.SaveListCompletionListener;
import app.effects.click.SaveListRevClickListener;
import app.effects.click.SeekBarRunnable;

import app.controls.SeekBarListener;
import app.controls.TaggedValue;

import checks.NullChecks;

import app.ui.list.OnFileClickListener;
import app.ui.list.RecordingAdapter;

/**
 * The activity is also the OnFileClickListener handed to its list adapter, so the adapter can call
 * onFileClick here. Most fields stay null until onCreate or playFile assigns them.
 */
public final class SaveListRevActivity extends AppCompatActivity implements OnFileClickListener {
    public AdView adView;
    /**
     * Raw list of File objects from the recordings folder, and the same list object that is passed
     * to RecordingAdapter.
     */
    public ArrayList allFiles;
    /**
     * Set to true only when playFile succeeds or resumePlayback runs, and back to false by
     * pausePlayback or stopPlayback; onStop and onFileClick check it to decide whether to stop
     * first.
     */
    public boolean isPlaying;
    public BottomSheetBehavior behavior;
    /**
     * The file most recently tapped; a failed playFile sets it back to null.
     */
    public File currentFile;
    public ImageButton playPauseBtn;
    public TextView playerName;
    public TextView headerTitle;
    public ImageView ivback;
    /**
     * Null until the first playFile, and null again after a failed playFile or after onDestroy;
     * each playFile replaces it with a new instance.
     */
    public MediaPlayer mediaPlayer;
    /**
     * A new one is created by each successful playFile; resumePlayback posts to it, while pause
     * and stop remove the runnable from it.
     */
    public Handler seekBarHandler;
    public SeekBarRunnable seekBarRunnable;
    public SeekBar playerSeekBar;
    public RecordingAdapter tracksAdapter;
    public RecyclerView tracksRecyclerView;
    /**
     * Both branches play the tapped file. When something is already playing, it is stopped first,
     * which also collapses the sheet, and then currentFile, which was just set to the tapped file,
     * plays on a new player. Tapping the file that is already playing therefore restarts it from
     * the beginning.
     */
    @Override
    public final void onFileClick(File file) {
        NullChecks.checkNotNullParameter("file", file);
        currentFile = file;
        if (isPlaying) {
            stopPlayback();
            File playingFile = currentFile;
            NullChecks.checkNotNull(playingFile);
            playFile(playingFile);
        } else {
            playFile(file);
        }
    }
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_save_list_rev);
        View adById = findViewById(R.id.ad_image_view);
        NullChecks.checkNotNullExpressionValue("findViewById(...)", adById);
        adView = (AdView) adById;
        AdRequest request = new AdRequest.Builder().build();
        // Each field is read into a local and checked, and a null field is reported through
        // NullChecks by its name.
        AdView adView = this.adView;
        if (adView == null) {
            NullChecks.throwUninitializedPropertyAccessException("adView");
            throw null;
        }
        adView.loadAd(request);

        File externalFilesDir = getExternalFilesDir("/");
        // The recordings are read from a "Reverse Song" folder under the app's external files
        // directory.
        String pathString = (externalFilesDir != null ? externalFilesDir.getAbsolutePath() : null) + "/Reverse Song/";
        File dir = new File(pathString);
        File[] filesArray = dir.listFiles();
        allFiles = new ArrayList();
        if (filesArray != null) {
            for (File file : filesArray) {
                ArrayList knownFiles = allFiles;
                if (knownFiles == null) {
                    NullChecks.throwUninitializedPropertyAccessException("allFiles");
                    throw null;
                }
                if (!knownFiles.contains(file)) {
                    ArrayList filesToAdd = allFiles;
                    if (filesToAdd == null) {
                        NullChecks.throwUninitializedPropertyAccessException("allFiles");
                        throw null;
                    }
                    NullChecks.checkNotNull(file);
                    filesToAdd.add(file);
                }
            }
        }
        // The list given to the adapter follows the order that listFiles returns. When the folder
        // is missing or cannot be read, listFiles returns null and the list is empty; for example,
        // a folder holding three files gives a three-item list.
        allFiles = new ArrayList(Arrays.asList(filesArray != null ? filesArray : new File[0]));
        View sheetById = findViewById(R.id.player_sheet);
        NullChecks.checkNotNullExpressionValue("findViewById(...)", sheetById);
        // BottomSheetBehavior.from throws unless the sheet view is a child of a CoordinatorLayout
        // that has a BottomSheetBehavior attached.
        BottomSheetBehavior sheetBehavior = BottomSheetBehavior.from((ConstraintLayout) sheetById);
        NullChecks.checkNotNullExpressionValue("from(...)", sheetBehavior);
        this.behavior = sheetBehavior;
        View playButtonById = findViewById(R.id.play_track_btn);
        NullChecks.checkNotNullExpressionValue("findViewById(...)", playButtonById);
        playPauseBtn = (ImageButton) playButtonById;
        View headerNameById = findViewById(R.id.player_header_name);
        NullChecks.checkNotNullExpressionValue("findViewById(...)", headerNameById);
        playerName = (TextView) headerNameById;
        View titleById = findViewById(R.id.player_title);
        NullChecks.checkNotNullExpressionValue("findViewById(...)", titleById);
        headerTitle = (TextView) titleById;
        View backById = findViewById(R.id.ivback);
        NullChecks.checkNotNullExpressionValue("findViewById(...)", backById);
        ivback = (ImageView) backById;
        View seekBarById = findViewById(R.id.media_seekbar);
        NullChecks.checkNotNullExpressionValue("findViewById(...)", seekBarById);
        playerSeekBar = (SeekBar) seekBarById;
        TextView playerName = this.playerName;
        if (playerName == null) {
            NullChecks.throwUninitializedPropertyAccessException("playerName");
            throw null;
        }
        // setSelected(true) on a TextView is what allows a marquee ellipsize to scroll, if the
        // layout declares one.
        playerName.setSelected(true);
        View backView = ivback;
        if (backView == null) {
            NullChecks.throwUninitializedPropertyAccessException("ivback");
            throw null;
        }
        backView.setOnClickListener(new SaveListRevClickListener(this, 0));
        BottomSheetBehavior behavior = this.behavior;
        if (behavior == null) {
            NullChecks.throwUninitializedPropertyAccessException("behavior");
            throw null;
        }
        TaggedValue newCallback = new TaggedValue(1, this);
        behavior.addBottomSheetCallback(newCallback);
        ArrayList files = allFiles;
        if (files == null) {
            NullChecks.throwUninitializedPropertyAccessException("allFiles");
            throw null;
        }
        // Passing the activity here gives the adapter its OnFileClickListener.
        tracksAdapter = new RecordingAdapter(files, this);
        View listById = findViewById(R.id.tracks_list_view);
        NullChecks.checkNotNullExpressionValue("findViewById(...)", listById);
        RecyclerView recordingFileRecycler = (RecyclerView) listById;
        tracksRecyclerView = recordingFileRecycler;
        RecordingAdapter adapter = tracksAdapter;
        if (adapter != null) {
            recordingFileRecycler.setAdapter(adapter);
        } else {
            NullChecks.throwUninitializedPropertyAccessException("tracksAdapter");
            throw null;
        }
        RecyclerView recyclerForLayout = tracksRecyclerView;
        if (recyclerForLayout == null) {
            NullChecks.throwUninitializedPropertyAccessException("tracksRecyclerView");
            throw null;
        }
        recyclerForLayout.setLayoutManager(new LinearLayoutManager(this));
        RecyclerView recyclerForSize = tracksRecyclerView;
        if (recyclerForSize != null) {
            // setHasFixedSize(true) tells RecyclerView that changes to the adapter's content do
            // not resize the list view itself, so it can skip a full relayout.
            recyclerForSize.setHasFixedSize(true);
        } else {
            NullChecks.throwUninitializedPropertyAccessException("tracksRecyclerView");
            throw null;
        }
        View playView = playPauseBtn;
        if (playView == null) {
            NullChecks.throwUninitializedPropertyAccessException("playPauseBtn");
            throw null;
        }
        playView.setOnClickListener(new SaveListRevClickListener(this, 1));
    }
    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The player ends with the screen. A stop still posted for it then finds no player.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            // Clearing the field stops later code from reaching the released instance through its
            // null checks.
            mediaPlayer = null;
        }
    }

    /**
     * Leaving the screen stops the sound. The isPlaying guard matters because stopPlayback needs
     * the handler and runnable that only a successful playFile creates.
     */
    @Override
    public final void onStop() {
        super.onStop();
        if (isPlaying) {
            stopPlayback();
        }
    }
    /**
     * MediaPlayer.pause keeps the playback position, so resumePlayback continues sheetBehavior there. Call
     * this only after playFile, since it needs seekBarHandler and seekBarRunnable.
     */
    public final void pausePlayback() {
        isPlaying = false;
        Handler playerHandler = seekBarHandler;
        if (playerHandler == null) {
            NullChecks.throwUninitializedPropertyAccessException("seekBarHandler");
            throw null;
        }
        SeekBarRunnable playerRunnable = seekBarRunnable;
        if (playerRunnable == null) {
            NullChecks.throwUninitializedPropertyAccessException("seekBarRunnable");
            throw null;
        }
        // Removing the runnable first stops the seek bar sheetBehavior advancing while paused.
        playerHandler.removeCallbacks(playerRunnable);
        MediaPlayer mediaPlayer = this.mediaPlayer;
        if (mediaPlayer != null) {
            mediaPlayer.pause();
        }
        TextView textView = headerTitle;
        if (textView == null) {
            NullChecks.throwUninitializedPropertyAccessException("headerTitle");
            throw null;
        }
        // The header changes to the paused text and the button shows the play icon; resumePlayback
        // switches both back.
        textView.setText(getString(R.string.paused));
        ImageView imageView = playPauseBtn;
        if (imageView == null) {
            NullChecks.throwUninitializedPropertyAccessException("playPauseBtn");
            throw null;
        }
        imageView.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.play_circle_svgrepo_com));
    }
    /**
     * Releases any old player, expands the sheet, then prepares and starts a new MediaPlayer for
     * file. The sheet is expanded before the try, so it opens even when the file cannot be played.
     * Only on success does it set the name, icon, header, isPlaying, the seek bar range and the
     * progress updates.
     */
    public final void playFile(File file) {
        // The previous player is released before a fresh one replaces it.
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        mediaPlayer = new MediaPlayer();
        BottomSheetBehavior behavior = this.behavior;
        if (behavior == null) {
            NullChecks.throwUninitializedPropertyAccessException("behavior");
            throw null;
        }
        // Expand the player sheet
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        try {
            MediaPlayer mediaPlayer = this.mediaPlayer;
            if (mediaPlayer != null) {
                mediaPlayer.setDataSource(file.getAbsolutePath());
            }
            MediaPlayer mediaPlayer2 = this.mediaPlayer;
            if (mediaPlayer2 != null) {
                // prepare() blocks the calling thread until the player is ready, so start can be
                // called straight after it.
                mediaPlayer2.prepare();
            }
            MediaPlayer mediaPlayer3 = this.mediaPlayer;
            if (mediaPlayer3 != null) {
                mediaPlayer3.start();
            }
        } catch (IOException e) {
            e.printStackTrace();
            // Nothing plays: the user is told, and no file is left to resume or seek.
            this.mediaPlayer.release();
            this.mediaPlayer = null;
            currentFile = null;
            Toast.makeText(this, "Error playing " + file.getName(), Toast.LENGTH_SHORT).show();
            return;
        }
        TextView textView = playerName;
        if (textView == null) {
            NullChecks.throwUninitializedPropertyAccessException("playerName");
            throw null;
        }
        // The header shows only the file name, without its folder path.
        textView.setText(file.getName());
        ImageView imageView = playPauseBtn;
        if (imageView == null) {
            NullChecks.throwUninitializedPropertyAccessException("playPauseBtn");
            throw null;
        }
        imageView.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.stop_circle_svgrepo_com));
        TextView textView2 = headerTitle;
        if (textView2 == null) {
            NullChecks.throwUninitializedPropertyAccessException("headerTitle");
            throw null;
        }
        textView2.setText(getString(R.string.playing));
        // Only this success path sets isPlaying, so a file that cannot be played leaves it
        // unchanged.
        isPlaying = true;
        MediaPlayer mediaPlayer4 = this.mediaPlayer;
        if (mediaPlayer4 != null) {
            mediaPlayer4.setOnCompletionListener(new SaveListCompletionListener(this, 0));
        }
        ProgressBar progressBar = playerSeekBar;
        if (progressBar == null) {
            NullChecks.throwUninitializedPropertyAccessException("playerSeekBar");
            throw null;
        }
        MediaPlayer mediaPlayer5 = this.mediaPlayer;
        // The seek bar range is the duration in milliseconds; for example, a 2.5-second file gives
        // getDuration 2500, so the bar runs from 0 to 2500.
        progressBar.setMax(mediaPlayer5 != null ? mediaPlayer5.getDuration() : 0);
        // new Handler() with no looper binds to the calling thread's looper, which here is the
        // main thread, so the runnable can update views. The handler from any earlier playFile is
        // no longer referenced after this.
        this.seekBarHandler = new Handler();
        SeekBarRunnable playerRunnable = new SeekBarRunnable(this, 0);
        this.seekBarRunnable = playerRunnable;
        // A zero delay queues the first run for the next pass of the message loop rather than
        // running it inline.
        this.seekBarHandler.postDelayed(playerRunnable, 0L);
        SeekBar seekBar = playerSeekBar;
        if (seekBar != null) {
            seekBar.setOnSeekBarChangeListener(new SeekBarListener(2, this));
        } else {
            NullChecks.throwUninitializedPropertyAccessException("playerSeekBar");
            throw null;
        }
    }
    /**
     * This reuses the handler sheetBehavior playFile, so playFile must have run first. The new runnable
     * replaces the field so that later removeCallbacks calls target the one that is posted.
     */
    public final void resumePlayback() {
        // Calling start on a paused player continues from the position where it was paused.
        isPlaying = true;
        MediaPlayer mediaPlayer = this.mediaPlayer;
        if (mediaPlayer != null) {
            mediaPlayer.start();
        }
        ImageView imageView = playPauseBtn;
        if (imageView == null) {
            NullChecks.throwUninitializedPropertyAccessException("playPauseBtn");
            throw null;
        }
        imageView.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.stop_circle_svgrepo_com));
        SeekBarRunnable playerRunnable = new SeekBarRunnable(this, 0);
        this.seekBarRunnable = playerRunnable;
        Handler playerHandler = seekBarHandler;
        if (playerHandler == null) {
            NullChecks.throwUninitializedPropertyAccessException("seekBarHandler");
            throw null;
        }
        playerHandler.postDelayed(playerRunnable, 0L);
        TextView textView = headerTitle;
        if (textView != null) {
            textView.setText(getString(R.string.playing));
        } else {
            NullChecks.throwUninitializedPropertyAccessException("headerTitle");
            throw null;
        }
    }
    /**
     * Stops the player, removes the progress runnable and resets the sheet to the play icon, the
     * now_playing header and the collapsed state. A stopped MediaPlayer must be prepared again
     * before it can start, so playing again goes through playFile, which builds a new player.
     */
    public final void stopPlayback() {
        MediaPlayer mediaPlayer = this.mediaPlayer;
        if (mediaPlayer != null) {
            mediaPlayer.stop();
        }
        Handler playerHandler = seekBarHandler;
        if (playerHandler == null) {
            NullChecks.throwUninitializedPropertyAccessException("seekBarHandler");
            throw null;
        }
        SeekBarRunnable playerRunnable = seekBarRunnable;
        if (playerRunnable == null) {
            NullChecks.throwUninitializedPropertyAccessException("seekBarRunnable");
            throw null;
        }
        // Removing the runnable ends the seek bar updates once the player has stopped.
        playerHandler.removeCallbacks(playerRunnable);
        ImageView imageView = playPauseBtn;
        if (imageView == null) {
            NullChecks.throwUninitializedPropertyAccessException("playPauseBtn");
            throw null;
        }
        imageView.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.play_circle_svgrepo_com));
        TextView textView = headerTitle;
        if (textView == null) {
            NullChecks.throwUninitializedPropertyAccessException("headerTitle");
            throw null;
        }
        textView.setText(getString(R.string.now_playing));
        BottomSheetBehavior behavior = this.behavior;
        if (behavior == null) {
            NullChecks.throwUninitializedPropertyAccessException("behavior");
            throw null;
        }
        // Collapse the player sheet
        behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        // isPlaying is cleared last, after every view and the sheet have been reset.
        isPlaying = false;
    }
}
