/*
 * Exercises VoiceRecorderActivity end to end under Robolectric. A shared record() helper taps
 * record, writes a 3 s tone where the shadow recorder claims to write, lets the timer run, and
 * taps again to stop. Each effect button then renders a new output file, which awaitPlaying waits
 * on until the player runs. Other tests cover seeking and saving, what happens before any
 * recording, a microphone that fails to start, and the release of the recorder and player when the
 * activity is destroyed. The controller is kept in a field so a test can drive the activity
 * through pause, stop and destroy.
 */
package com.sample.voicechanger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.view.View;
import android.widget.ImageButton;
import android.widget.SeekBar;

import databinding.ActivityBinding;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class VoiceChangerTest {
    private ActivityController<VoiceRecorderActivity> controller;
    private VoiceRecorderActivity activity;

    @Before
    public void start() {
        Host.mediaInfo();
        controller = Robolectric.buildActivity(VoiceRecorderActivity.class).setup();
        activity = controller.get();
        // The window manager's part: the shown window is visible, so the timer ticks.
        activity.getWindow().getDecorView().dispatchWindowVisibilityChanged(View.VISIBLE);
    }

    /** Record button: starts the recorder and timer; the microphone's bytes land at its path. */
    private void record() throws Exception {
        ActivityBinding b = activity.binding;
        b.recordButton.performClick();
        MediaRecorder recorder = activity.recorder;
        assertEquals(ShadowMediaRecorder.STATE_RECORDING, shadowOf(recorder).getState());
        // The tone stands in for what the microphone would record, so effects and copies have real
        // audio to work on.
        Host.tone(new File(shadowOf(recorder).getOutputPath()), 3);
        // 2.5 s of looper time shows whole seconds, so the timer reads "00:02".
        Host.idle(2500);
        assertEquals("00:02", b.timer.getText().toString());
        // The second tap stops the recording, drops the recorder and resets the timer to "00:00".
        b.recordButton.performClick();
        assertFalse(activity.isRecording);
        assertNull(activity.recorder);
        assertEquals("00:00", b.timer.getText().toString());
    }

    /** Runs the main looper until the effect's output has been handed to the player. */
    private void awaitPlaying(File output) throws Exception {
        Host.waitFor(output);
        // Waits up to 100 rounds of 100 ms, after the file appears, for the player to start; the
        // assertion message names the file.
        for (int i = 0; i < 100 && !activity.player.isPlaying(); i++) {
            Thread.sleep(100);
            Host.idle(10);
        }
        assertTrue(output.getName(), activity.player.isPlaying());
    }

    @Test
    public void recordsPlaysEveryEffectSeeksAndSaves() throws Exception {
        record();
        File output = new File(activity.outputPath);
        ActivityBinding b = activity.binding;
        ImageButton[] effects = {b.monsterButton, b.bigRobotButton, b.caveButton, b.rateTempoButton,
                b.drunkButton, b.echoButton, b.pitchUpButton, b.deepButton, b.tempoOnlyButton,
                b.slowTempoButton, b.reverseButton, b.tempoCopyButton, b.fastTempoButton};
        // The effects run in turn on the same output path; each must render and then start
        // playing.
        for (ImageButton effect : effects) {
            if (activity.player != null && activity.player.isPlaying()) {
                effect.performClick(); // a tap while anything plays pauses it
                assertFalse(activity.player.isPlaying());
            }
            // Deleting first lets waitFor detect this effect's file rather than the previous one.
            output.delete();
            effect.performClick();
            awaitPlaying(output);
        }

        // Seek: the user's drag moves the player; then the bar follows the player.
        SeekBar bar = b.seekBar;
        // 3000 is the 3 s tone in ms.
        assertEquals(3000, bar.getMax());
        SeekBar.OnSeekBarChangeListener drag = shadowOf(bar).getOnSeekBarChangeListener();
        // Replays a user drag in order: start tracking, move, report the change as fromUser, stop
        // tracking.
        drag.onStartTrackingTouch(bar);
        bar.setProgress(1500);
        drag.onProgressChanged(bar, 1500, true);
        drag.onStopTrackingTouch(bar);
        Host.idle(0);
        assertEquals(1500, activity.player.getCurrentPosition());
        // After 500 ms more of playback from 1500, the bar has followed the player to 2000.
        Host.idle(500);
        assertEquals(2000, bar.getProgress());

        // Save: each label's copy of the last output lands where the saved list looks.
        b.saveNormalButton.performClick();
        b.saveChipmunkButton.performClick();
        b.saveCaveButton.performClick();
        b.saveRobotButton.performClick();
        assertEquals("Save", ShadowToast.getTextOfLatestToast());
        // A new list activity scans the folder, so its files show what the saves really wrote.
        TracksListActivity list = Robolectric.buildActivity(TracksListActivity.class).setup().get();
        List<String> names = new ArrayList<>();
        for (File file : list.trackFiles) {
            names.add(file.getName());
        }
        for (String label : new String[]{"Normal", "Chipmunk", "Cave", "Robot"}) {
            File copy = new File(output.getParent(), label + "_" + activity.recordingName);
            // Normal keeps the recording as it is; the others keep the last effect's output.
            File kept = label.equals("Normal") ? new File(activity.recordingPath) : output;
            // Equal lengths show that each copy holds the bytes of its source file.
            assertEquals(label, kept.length(), copy.length());
            assertTrue(label, names.contains(copy.getName()));
        }
    }

    @Test
    public void beforeAnyRecordingEffectsAndSavesOnlyHint() {
        activity.binding.echoButton.performClick();
        assertEquals("Record your voice first", ShadowToast.getTextOfLatestToast());
        assertNull(activity.player);
        // Resets the toast so the next check reads the save button's own message.
        ShadowToast.reset();
        activity.binding.saveCaveButton.performClick();
        assertEquals("Record your voice first", ShadowToast.getTextOfLatestToast());
        File folder = new File(activity.getExternalFilesDir("/"), "Voice Changer");
        // Passes when the folder is missing or empty; nothing was saved.
        assertFalse(folder.exists() && folder.list().length > 0);
    }

    @Test
    public void savingNormalBeforeAnyEffectKeepsTheRecording() throws Exception {
        record();
        // With no effect run yet, Normal still copies the raw recording.
        activity.binding.saveNormalButton.performClick();
        File recording = new File(activity.recordingPath);
        assertEquals(recording.length(), new File(recording.getParent(), "Normal_" + activity.recordingName).length());
    }

    @Test
    @Config(shadows = Host.BusyMicrophone.class)
    public void recordingThatCannotStartIsToldAndNothingRecords() {
        // With Host.BusyMicrophone in place, tapping record shows the error and leaves no recorder
        // behind.
        activity.binding.recordButton.performClick();
        assertEquals("Could not start recording", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isRecording);
        assertNull(activity.recorder);
    }

    @Test
    public void leavingReleasesRecorderAndPlayer() throws Exception {
        record();
        activity.binding.caveButton.performClick();
        awaitPlaying(new File(activity.outputPath));
        MediaPlayer player = activity.player;
        // A new recording starts while the player still exists, so destroy must release both.
        activity.binding.recordButton.performClick();
        MediaRecorder recorder = activity.recorder;
        controller.pause().stop().destroy();
        assertEquals(ShadowMediaRecorder.STATE_RELEASED, shadowOf(recorder).getState());
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
    }
}
