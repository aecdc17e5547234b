/*
 * Lists the files in the AudioRecord folder under the app's external files directory and plays the
 * chosen one in a bottom-sheet player. onTrackSelected passes the file to playFile, which replaces
 * the MediaPlayer, creates a new Handler and posts a ProgressUpdater on it. stopPlayback and the
 * static pausePlayback and startPlayback then act on that same mediaPlayer, handler and
 * progressRunnable. isPlaying tells selection, onResume and the helpers whether to stop first. The
 * helpers use handler and mediaPlayer without null checks, so a successful playFile must come
 * first.
 */
package com.sample.voicechanger.Fragment;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

import androidx.fragment.app.Fragment;

import com.google.android.gms.ads.AdRequest;

import java.io.File;
import java.io.IOException;

import tasks.ProgressUpdater;

import app.controls.PausedOnCompletionListener;
import app.controls.PlaybackToggleListener;
import app.controls.SeekBarListener;
import app.controls.SheetToggleListener;
import app.controls.TaggedValue;

import app.ui.list.RecordingAdapter;
import tracks.TrackSelectListener;

public class TracksListFrag extends Fragment implements TrackSelectListener {
    public RecyclerView tracksListView;
    public BottomSheetBehavior bottomSheet;
    public TextView playerHeaderName, playerTitle;
    public SeekBar seekBar;
    public ImageButton playButton;
    public ImageView backButton;
    public AdView adView;

    public MediaPlayer mediaPlayer;
    public RecordingAdapter trackAdapter;
    /**
     * A snapshot taken once in onViewCreated; files recorded later appear only when the view is
     * created again. listFiles returns null if the path is not a readable directory.
     */
    public File[] trackFiles;
    public boolean isPlaying = false;
    /**
     * The last selected file; playFile sets it back to null when the file cannot be played.
     */
    public File currentFile = null;

    /**
     * A new one is made by each successful playFile and stays null until then.
     */
    public Handler handler;
    public ProgressUpdater progressRunnable;

    public TracksListFrag() {
        this.mediaPlayer = null;
    }

    /**
     * Pauses without releasing, so startPlayback can resume from the same position;
     * progressRunnable is removed first so its pending callback does not run while paused.
     */
    public static void pausePlayback(TracksListFrag fragment) {
        fragment.isPlaying = false;
        fragment.handler.removeCallbacks(fragment.progressRunnable);
        fragment.mediaPlayer.pause();
        fragment.playerTitle.setText(fragment.requireActivity().getResources().getString(R.string.paused));
        fragment.playButton.setImageDrawable(fragment.requireActivity().getResources().getDrawable(R.drawable.play_circle_svgrepo_com));
    }

    /**
     * Resumes the existing player and posts a fresh ProgressUpdater with no delay on the handler
     * that playFile made.
     */
    public static void startPlayback(TracksListFrag fragment) {
        fragment.isPlaying = true;
        fragment.mediaPlayer.start();

        fragment.playButton.setImageDrawable(fragment.requireActivity().getResources().getDrawable(R.drawable.stop_circle_svgrepo_com));
        fragment.progressRunnable = new ProgressUpdater(2,fragment);
        fragment.handler.postDelayed(fragment.progressRunnable, 0);

        fragment.playerTitle.setText(fragment.requireActivity().getResources().getString(R.string.playing));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_tracks_list, container, false);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // If playback is still flagged when the fragment resumes, it is stopped and the sheet
        // collapses.
        if (this.isPlaying) {
            stopPlayback();
        }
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
    public final void onViewCreated(View view, Bundle savedInstanceState){
        // The same folder that RecoFrag writes into; it is created if absent so that listFiles has
        // a directory to read.
        String path = requireActivity().getExternalFilesDir("/").getAbsolutePath() + "/AudioRecord/";
        File file = new File(path);
        if (!file.exists()) {
            file.mkdir();
        }

        adView = view.findViewById(R.id.ad_image_view);

        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        // The adapter receives this array exactly as listFiles returned it.
        this.trackFiles = file.listFiles();
        this.bottomSheet = BottomSheetBehavior.from(view.findViewById(R.id.player_sheet));

        this.playButton = view.findViewById(R.id.play_track_btn);
        this.playerHeaderName = view.findViewById(R.id.player_header_name);
        this.playerTitle = view.findViewById(R.id.player_title);

        this.backButton = view.findViewById(R.id.ivback);

        this.seekBar = view.findViewById(R.id.media_seekbar);
        this.playerHeaderName.setSelected(true);

        this.backButton.setOnClickListener(new SheetToggleListener(this));

        TaggedValue sheetCallback = new TaggedValue(0,TracksListFrag.this);
        bottomSheet.addBottomSheetCallback(sheetCallback);

        trackAdapter = new RecordingAdapter(trackFiles,  this);
        this.tracksListView = view.findViewById(R.id.tracks_list_view);
        this.tracksListView.setAdapter(trackAdapter);
        this.tracksListView.setLayoutManager(new LinearLayoutManager(getContext()));
        this.tracksListView.setHasFixedSize(true);

        this.playButton.setOnClickListener(new PlaybackToggleListener(this));
    }

    @Override
    public final void onTrackSelected(File file) {
        this.currentFile = file;
        if (isPlaying) {
            stopPlayback();
            playFile(currentFile);
        } else {
            playFile(file);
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
            Toast.makeText(requireContext(), "Error playing " + file.getName(), Toast.LENGTH_SHORT).show();
            return;
        }
        playerHeaderName.setText(file.getName());
        playButton.setImageDrawable(requireActivity().getResources().getDrawable(R.drawable.stop_circle_svgrepo_com));

        playerTitle.setText(requireActivity().getResources().getString(R.string.playing));
        isPlaying = true;
        mediaPlayer.setOnCompletionListener(new PausedOnCompletionListener(0,this));

        // The seek bar's maximum is the duration in milliseconds, for example 65000 for a
        // 65-second clip, so progress and seek positions use the same unit.
        seekBar.setMax(mediaPlayer.getDuration());
        // The no-argument Handler binds to the looper of the calling thread, here the main thread.
        handler = new Handler();
        progressRunnable = new ProgressUpdater(2,TracksListFrag.this);
        handler.postDelayed(progressRunnable, 0);

        seekBar.setOnSeekBarChangeListener(new SeekBarListener(0,TracksListFrag.this));
    }

    /**
     * After stop, the player has to be prepared again before it can start, and only playFile does
     * that, by making a new player. This method needs mediaPlayer and handler from a successful
     * playFile.
     */
    public final void stopPlayback() {
        mediaPlayer.stop();
        handler.removeCallbacks(progressRunnable);
        playButton.setImageDrawable(requireContext().getResources().getDrawable(R.drawable.play_circle_svgrepo_com));

        playerTitle.setText(requireActivity().getResources().getString(R.string.now_playing));
        bottomSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
        isPlaying = false;
    }
}
