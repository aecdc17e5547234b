/*
 * Same bottom-sheet player as the tracks list screen, but as an activity reading the Voice Changer
 * folder under the app's external files directory. onTrackSelected passes the file to playFile,
 * which replaces mediaPlayer, creates handler and posts progressRunnable. stopPlayback and the
 * static pausePlayback and startPlayback reuse those three fields and flip isPlaying. onStop stops
 * playback when the activity leaves the screen, and onDestroy releases the player and clears the
 * handler.
 */
package com.sample.voicechanger;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ggl.voicechanger.soundeffects.reversesound.R;
import com.google.android.gms.ads.AdView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;

import java.io.File;
import java.io.IOException;

import tasks.ProgressUpdater;

import app.controls.PausedOnCompletionListener;
import app.controls.SeekBarListener;
import app.controls.TaggedValue;

import listeners.BackClickListener;
import listeners.PlayClickListener;

import app.ui.list.RecordingAdapter;
import tracks.TrackSelectListener;

public class TracksListActivity extends AppCompatActivity implements TrackSelectListener {
    public BottomSheetBehavior bottomSheet;
    public RecyclerView tracksListView;
    public TextView playerHeaderName, playerTitle;
    public SeekBar seekBar;
    public ImageButton playButton;
    public ImageView backButton;
    public AdView adView;

    public MediaPlayer mediaPlayer = null;
    public RecordingAdapter trackAdapter;
    /**
     * Read once in onCreate; listFiles returns null when the folder is absent, and this activity
     * does not create it.
     */
    public File[] trackFiles;
    /**
     * True between a successful start and a stop or pause.
     */
    public boolean isPlaying = false;
    /**
     * The last selected file; playFile sets it back to null when the file cannot be played.
     */
    public File currentFile = null;

    public Handler handler;
    public ProgressUpdater progressRunnable;

    @Override
    public final void onTrackSelected(File file) {
        // When a track is already playing, it is stopped before the new file plays; currentFile
        // and file are the same object at that point.
        this.currentFile = file;
        if (this.isPlaying) {
            stopPlayback();
            playFile(this.currentFile);
            return;
        }
        playFile(file);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tracks_list);

        adView = findViewById(R.id.ad_image_view);

        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        // A different folder from the AudioRecord recordings, with a space in its name.
        String path =getExternalFilesDir("/").getAbsolutePath()+ "/Voice Changer/";

        File file = new File(path);
        trackFiles = file.listFiles();

        bottomSheet = BottomSheetBehavior.from(findViewById(R.id.player_sheet));
        playButton = findViewById(R.id.play_track_btn);
        playerHeaderName = findViewById(R.id.player_header_name);
        playerTitle = findViewById(R.id.player_title);

        backButton = findViewById(R.id.ivback);
        seekBar = findViewById(R.id.media_seekbar);
        playerHeaderName.setSelected(true);

        backButton.setOnClickListener(new BackClickListener(this));

        TaggedValue sheetCallback = new TaggedValue(3,TracksListActivity.this);
        bottomSheet.addBottomSheetCallback(sheetCallback);

        trackAdapter = new RecordingAdapter(trackFiles, this);
        tracksListView = findViewById(R.id.tracks_list_view);
        tracksListView.setAdapter(trackAdapter);
        tracksListView.setLayoutManager(new LinearLayoutManager(this));
        tracksListView.setHasFixedSize(true);

        playButton.setOnClickListener(new PlayClickListener(this));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The player ends with the screen, and so do the updates and the stop posted for it.
        if (mediaPlayer != null) {
            // Passing null removes every pending callback and message on this handler, not only
            // progressRunnable.
            handler.removeCallbacksAndMessages(null);
            mediaPlayer.release();
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Playback stops whenever the activity is no longer visible, and the sheet collapses with
        // it.
        if (isPlaying) {
            stopPlayback();
        }
    }

    /**
     * Expands the sheet before opening the file, so the sheet is open even when the file fails to
     * play. prepare blocks the calling thread until the file is ready.
     */
    public final void playFile(File file) {
        // The previous player is released before a fresh one replaces it.
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        mediaPlayer = new MediaPlayer();
        bottomSheet.setState(BottomSheetBehavior.STATE_EXPANDED);
        try {
            mediaPlayer.setDataSource(file.getAbsolutePath());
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
        playerHeaderName.setText(file.getName());
        playButton.setImageDrawable(getResources().getDrawable(R.drawable.stop_circle_svgrepo_com));
        playerTitle.setText(getResources().getString(R.string.playing));
        isPlaying = true;
        mediaPlayer.setOnCompletionListener(new PausedOnCompletionListener(1,this));

        // The maximum is the duration in milliseconds, for example 65000 for a 65-second clip,
        // which matches the unit of player positions.
        seekBar.setMax(mediaPlayer.getDuration());
        // The no-argument Handler binds to the looper of the calling thread, here the main thread.
        handler = new Handler();
        progressRunnable = new ProgressUpdater(5,TracksListActivity.this);
        handler.postDelayed(progressRunnable, 0);

        seekBar.setOnSeekBarChangeListener(new SeekBarListener(4,TracksListActivity.this));
    }

    /**
     * After stop, the player has to be prepared again before it can start, and only playFile does
     * that, by making a new player. This method needs mediaPlayer and handler from a successful
     * playFile.
     */
    public final void stopPlayback() {
        mediaPlayer.stop();
        handler.removeCallbacks(progressRunnable);
        playButton.setImageDrawable(getResources().getDrawable(R.drawable.play_circle_svgrepo_com));

        playerTitle.setText(getResources().getString(R.string.now_playing));
        bottomSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
        isPlaying = false;
    }

    /**
     * Pauses without releasing, so startPlayback can resume from the same position;
     * progressRunnable is removed first so its pending callback does not run while paused.
     */
    public static void pausePlayback(TracksListActivity tracksListActivity) {
        tracksListActivity.isPlaying = false;
        tracksListActivity.handler.removeCallbacks(tracksListActivity.progressRunnable);
        tracksListActivity.mediaPlayer.pause();

        tracksListActivity.playerTitle.setText(tracksListActivity.getResources().getString(R.string.paused));
        tracksListActivity.playButton.setImageDrawable(tracksListActivity.getResources().getDrawable(R.drawable.play_circle_svgrepo_com));
    }

    /**
     * Resumes the existing player and posts a fresh ProgressUpdater with no delay on the handler
     * that playFile made.
     */
    public static void startPlayback(TracksListActivity tracksListActivity) {
        tracksListActivity.isPlaying = true;
        tracksListActivity.mediaPlayer.start();

        tracksListActivity.playButton.setImageDrawable(tracksListActivity.getResources().getDrawable(R.drawable.stop_circle_svgrepo_com));
        tracksListActivity.progressRunnable = new ProgressUpdater(5,tracksListActivity);
        tracksListActivity.handler.postDelayed(tracksListActivity.progressRunnable, 0);

        tracksListActivity.playerTitle.setText(tracksListActivity.getResources().getString(R.string.playing));
    }

}
