package com.sample.voicechanger;

import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageButton;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.ggl.voicechanger.soundeffects.reversesound.R;
import com.google.android.gms.ads.AdRequest;

import app.controls.SeekBarListener;
import app.effects.click.ButtonClickListener;

import databinding.ActivityBinding;
import ffmpeg.FfmpegRunnable;
import tasks.ProgressRunnable;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * The voice changer: records into the "Voice Changer" folder, plays the recording through one of
 * 13 FFmpeg effects and saves the last effect's output under a label. ButtonClickListener serves
 * every button and reads and writes the fields below.
 */
public final class VoiceRecorderActivity extends AppCompatActivity {
    public final String logTag = "VoiceRecorderActivity";
    public ActivityBinding binding;
    public MediaRecorder recorder;
    public MediaPlayer player;
    public boolean isRecording;
    /** True: every play button runs its effect on the recording before playing. */
    public final boolean playsEffects = true;
    /** The recording's full path. */
    public String recordingPath;
    /** The recording's file name. */
    public String recordingName;
    /** Where every effect writes its output. */
    public String outputPath;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Runnable progressRunnable = new ProgressRunnable(20, this);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.root);

        AdRequest adRequest = new AdRequest.Builder().build();
        binding.adView.loadAd(adRequest);

        binding.recordButton.setOnClickListener(new ButtonClickListener(this, 0));
        binding.monsterButton.setOnClickListener(new ButtonClickListener(this, 9));
        binding.bigRobotButton.setOnClickListener(new ButtonClickListener(this, 1));
        binding.caveButton.setOnClickListener(new ButtonClickListener(this, 2));
        binding.rateTempoButton.setOnClickListener(new ButtonClickListener(this, 3));
        binding.drunkButton.setOnClickListener(new ButtonClickListener(this, 4));
        binding.echoButton.setOnClickListener(new ButtonClickListener(this, 10));
        binding.pitchUpButton.setOnClickListener(new ButtonClickListener(this, 11));
        binding.deepButton.setOnClickListener(new ButtonClickListener(this, 12));
        binding.tempoOnlyButton.setOnClickListener(new ButtonClickListener(this, 13));
        binding.slowTempoButton.setOnClickListener(new ButtonClickListener(this, 14));
        binding.reverseButton.setOnClickListener(new ButtonClickListener(this, 15));
        binding.tempoCopyButton.setOnClickListener(new ButtonClickListener(this, 16));
        binding.fastTempoButton.setOnClickListener(new ButtonClickListener(this, 17));
        binding.saveNormalButton.setOnClickListener(new ButtonClickListener(this, 5));
        binding.saveChipmunkButton.setOnClickListener(new ButtonClickListener(this, 6));
        binding.saveCaveButton.setOnClickListener(new ButtonClickListener(this, 7));
        binding.saveRobotButton.setOnClickListener(new ButtonClickListener(this, 8));
        binding.seekBar.setOnSeekBarChangeListener(new SeekBarListener(5, this));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        handler.removeCallbacks(progressRunnable);
        if (recorder != null) {
            recorder.release();
            recorder = null;
        }
        if (player != null) {
            player.release();
            player = null;
        }
    }

    // The pitch effects resample to 44100 Hz first, so asetrate scales the pitch by the same
    // factor whatever rate the recording has; atempo then undoes the change of speed.
    public final void applyMonsterEffect(String input, String output) {
        runEffect(input, output, "aresample=44100,asetrate=26460,aresample=44100,atempo=1.6667");
    }

    // Robotisation: each FFT bin keeps its magnitude and loses its phase; a short echo adds metal.
    public final void applyBigRobotEffect(String input, String output) {
        runEffect(input, output, "afftfilt=real='hypot(re,im)*sin(0)':imag='hypot(re,im)*cos(0)':win_size=512:overlap=0.75,aecho=0.8:0.8:20:0.5");
    }

    public final void applyCaveEffect(String input, String output) {
        runEffect(input, output, "aecho=0.8:0.9:1000:0.3");
    }

    public final void applyRateTempoMix(String input, String output) {
        runEffect(input, output, "aresample=44100,asetrate=55125,aresample=44100,atempo=0.9");
    }

    // libmp3lame aborts on vibrato's raw floating-point output, so it is converted to 16 bits.
    public final void applyDrunkEffect(String input, String output) {
        runEffect(input, output, "vibrato=f=4:d=0.6,tremolo=f=2:d=0.5,aformat=sample_fmts=s16");
    }

    public final void applyEchoEffect(String input, String output) {
        runEffect(input, output, "aecho=0.8:0.88:60:0.4");
    }

    public final void applyPitchUpEffect(String input, String output) {
        runEffect(input, output, "aresample=44100,asetrate=66150,aresample=44100,atempo=0.6667");
    }

    public final void applyDeepEffect(String input, String output) {
        runEffect(input, output, "aresample=44100,asetrate=35280,aresample=44100,atempo=1.25");
    }

    public final void applyTempoOnly(String input, String output) {
        runEffect(input, output, "atempo=1.3");
    }

    public final void applySlowTempo(String input, String output) {
        runEffect(input, output, "atempo=0.6");
    }

    public final void reverseAudio(String input, String output) {
        runEffect(input, output, "areverse");
    }

    public final void applyTempoCopy(String input, String output) {
        runEffect(input, output, "atempo=0.8");
    }

    public final void applyFastTempo(String input, String output) {
        runEffect(input, output, "atempo=1.8");
    }

    // FFmpeg runs on a worker thread; its output is played on the main thread.
    private void runEffect(String input, String output, String filter) {
        String[] command = {"-y", "-i", input, "-af", filter, "-c:a", "libmp3lame", "-q:a", "2", output};
        new Thread(new FfmpegRunnable(command, this, new File(output), 7)).start();
    }

    // The seek bar follows the player every 100 ms while it plays.
    public final void updateProgress() {
        handler.removeCallbacks(progressRunnable);
        if (player != null) {
            binding.seekBar.setMax(player.getDuration());
            binding.seekBar.setProgress(player.getCurrentPosition());
            if (player.isPlaying()) {
                handler.postDelayed(progressRunnable, 100L);
            }
        }
    }

    public final void resetPlayIcons() {
        ImageButton[] buttons = {binding.monsterButton, binding.bigRobotButton, binding.caveButton, binding.rateTempoButton, binding.drunkButton, binding.echoButton, binding.pitchUpButton, binding.deepButton, binding.tempoOnlyButton, binding.slowTempoButton, binding.reverseButton, binding.tempoCopyButton, binding.fastTempoButton};
        for (ImageButton button : buttons) {
            button.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.black_play_circle_svgrepo_com));
        }
    }

    public final void showRecordHint() {
        Toast.makeText(this, "Record your voice first", Toast.LENGTH_SHORT).show();
    }

    // The copy goes into the "Voice Changer" folder that TracksListActivity lists.
    public final void copyToMusicFolder(String path, String label) {
        File folder = new File(getExternalFilesDir("/").getAbsolutePath() + "/Voice Changer/");
        try {
            Files.copy(new File(path).toPath(), new File(folder, label + "_" + recordingName).toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
