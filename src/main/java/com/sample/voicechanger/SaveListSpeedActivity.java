/*
 * Lists the files in the "Speed Song" folder and plays a tapped one in a bottom-sheet player.
 * onCreate fills allFiles and hands it, with this activity, to RecordingAdapter, whose row taps
 * come back through onFileClick. playFile builds a fresh MediaPlayer and starts a
 * SpeedSeekBarRunnable that keeps the seek bar in step. pausePlayback, resumePlayback and
 * stopPlayback each switch the player, the button icon, the header text and the seek-bar loop
 * together. isPlaying records whether a file is currently playing.
 */
package com.sample.voicechanger;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageButton;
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

import app.controls.SeekBarListener;
import app.controls.TaggedValue;
import app.effects.click.SaveListCompletionListener;
import app.effects.click.SaveListSpeedClickListener;
import app.effects.click.SpeedSeekBarRunnable;
import app.ui.list.OnFileClickListener;
import app.ui.list.RecordingAdapter;

import checks.NullChecks;

/**
 * SaveListRevActivity's twin for the songs saved at another speed: lists "Speed Song" in the
 * app's external files directory and plays one at a time in a bottom-sheet player.
 */
public final class SaveListSpeedActivity extends AppCompatActivity implements OnFileClickListener {
    /**
     * The list the adapter shows; it is built once in onCreate and not changed afterwards in this
     * class.
     */
    public ArrayList allFiles;
    /**
     * Set to true only after a successful start or resume; set back to false by pausePlayback and
     * stopPlayback.
     */
    public boolean isPlaying;
    public BottomSheetBehavior behavior;
    /**
     * Set on each tap and cleared when the tapped file fails to play.
     */
    public File currentFile;
    public ImageButton playPauseBtn;
    public TextView playerName;
    public TextView headerTitle;
    public MediaPlayer mediaPlayer;
    /**
     * Created by playFile. pausePlayback, resumePlayback and stopPlayback use it directly, so each
     * needs a successful playFile first.
     */
    public Handler seekBarHandler;
    public SpeedSeekBarRunnable seekBarRunnable;
    public SeekBar playerSeekBar;

    @Override
    public final void onFileClick(File file) {
        NullChecks.checkNotNullParameter("file", file);
        // Stopping first removes the running seek-bar runnable while the field still points to it;
        // playFile then replaces both the handler and the runnable.
        if (isPlaying) {
            stopPlayback();
        }
        currentFile = file;
        playFile(file);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_save_list_rev);
        AdRequest adRequest = new AdRequest.Builder().build();
        ((AdView) findViewById(R.id.ad_image_view)).loadAd(adRequest);

        File externalFilesDir = getExternalFilesDir("/");
        File[] filesArray = new File((externalFilesDir != null ? externalFilesDir.getAbsolutePath() : null) + "/Speed Song/").listFiles();
        // listFiles returns null when the folder is missing or unreadable. The list then starts
        // empty rather than null, and the adapter shows no rows.
        allFiles = new ArrayList(Arrays.asList(filesArray != null ? filesArray : new File[0]));
        behavior = BottomSheetBehavior.from((ConstraintLayout) findViewById(R.id.player_sheet));
        playPauseBtn = (ImageButton) findViewById(R.id.play_track_btn);
        playerName = (TextView) findViewById(R.id.player_header_name);
        headerTitle = (TextView) findViewById(R.id.player_title);
        playerSeekBar = (SeekBar) findViewById(R.id.media_seekbar);
        playerName.setSelected(true);
        findViewById(R.id.ivback).setOnClickListener(new SaveListSpeedClickListener(this, 0));
        behavior.addBottomSheetCallback(new TaggedValue(2, this));
        RecyclerView tracksRecyclerView = (RecyclerView) findViewById(R.id.tracks_list_view);
        tracksRecyclerView.setAdapter(new RecordingAdapter(allFiles, this));
        tracksRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The list size does not change after onCreate, so the RecyclerView can skip re-measuring
        // itself when items change.
        tracksRecyclerView.setHasFixedSize(true);
        playPauseBtn.setOnClickListener(new SaveListSpeedClickListener(this, 1));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The player ends with the screen. A stop still posted for it then finds no player.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Only a playing file is stopped here; a paused player is left as it is.
        if (isPlaying) {
            stopPlayback();
        }
    }

    public final void pausePlayback() {
        isPlaying = false;
        // Each run reposts the stored runnable, so removing that same object ends the 500 ms loop.
        seekBarHandler.removeCallbacks(seekBarRunnable);
        if (mediaPlayer != null) {
            mediaPlayer.pause();
        }
        headerTitle.setText(getString(R.string.paused));
        playPauseBtn.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.play_circle_svgrepo_com));
    }

    public final void playFile(File file) {
        // The previous player is released before a fresh one replaces it.
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        mediaPlayer = new MediaPlayer();
        // Expand the player sheet
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        // The sheet is already expanded at this point, so it stays open even when the file then
        // fails to play.
        try {
            mediaPlayer.setDataSource(file.getAbsolutePath());
            // prepare() loads the file synchronously on the calling thread before start() begins
            // playback.
            mediaPlayer.prepare();
            mediaPlayer.start();
        } catch (IOException e) {
            e.printStackTrace();
            // Nothing plays: the user is told, and no file is left to resume or seek.
            mediaPlayer.release();
            mediaPlayer = null;
            currentFile = null;
            Toast.makeText(this, "Error playing " + file.getName(), Toast.LENGTH_SHORT).show();
            return;
        }
        playerName.setText(file.getName());
        playPauseBtn.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.stop_circle_svgrepo_com));
        headerTitle.setText(getString(R.string.playing));
        // The flag turns on only after start() succeeded; the failure path above returns before
        // reaching this line.
        isPlaying = true;
        mediaPlayer.setOnCompletionListener(new SaveListCompletionListener(this, 1));
        // The bar's max is the duration in milliseconds, the same unit the runnable writes as
        // progress.
        playerSeekBar.setMax(mediaPlayer.getDuration());
        this.seekBarHandler = new Handler();
        this.seekBarRunnable = new SpeedSeekBarRunnable(this, 0);
        // A delay of 0 runs the first update on the next pass of the message loop; the runnable
        // itself then repeats every 500 ms.
        this.seekBarHandler.postDelayed(seekBarRunnable, 0L);
        playerSeekBar.setOnSeekBarChangeListener(new SeekBarListener(3, this));
    }

    public final void resumePlayback() {
        isPlaying = true;
        if (mediaPlayer != null) {
            mediaPlayer.start();
        }
        playPauseBtn.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.stop_circle_svgrepo_com));
        // A new runnable replaces the one pausePlayback removed. The handler is the one from the
        // last playFile call.
        this.seekBarRunnable = new SpeedSeekBarRunnable(this, 0);
        seekBarHandler.postDelayed(seekBarRunnable, 0L);
        headerTitle.setText(getString(R.string.playing));
    }

    public final void stopPlayback() {
        if (mediaPlayer != null) {
            // stop() keeps the player object; the next playFile call releases it and creates a new
            // one.
            mediaPlayer.stop();
        }
        seekBarHandler.removeCallbacks(seekBarRunnable);
        playPauseBtn.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.play_circle_svgrepo_com));
        headerTitle.setText(getString(R.string.now_playing));
        // Collapse the player sheet
        behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        // The flag is cleared last, after the seek-bar loop is removed and the sheet collapsed.
        isPlaying = false;
    }
}
