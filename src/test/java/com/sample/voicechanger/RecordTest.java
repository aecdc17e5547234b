/*
 * Robolectric tests drive the recording activity MyRecord and the track-list activity
 * TracksListActivity through clicks, then check their public fields, views, dialogs, toasts and
 * media shadows. Each test builds its activity with Robolectric and reads the current navigation
 * screen through screen. Row taps go through tap, and seek-bar drags go through seek. The
 * recording tests grant PERMISSIONS before building, except the denial test. The player tests
 * check that a replaced or destroyed MediaPlayer reaches its shadow's END state.
 */
package com.sample.voicechanger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ggl.voicechanger.soundeffects.reversesound.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.sample.voicechanger.Fragment.RecoFrag;
import com.sample.voicechanger.Fragment.TracksListFrag;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RecordTest {
    /**
     * These three permissions are granted together before a recording test. When they are
     * withheld, deniedMicrophoneDoesNotRecord expects the record tap to request all three again,
     * hence the length of 3.
     */
    private static final String[] PERMISSIONS = {"android.permission.RECORD_AUDIO",
            "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

    /**
     * Returns the fragment the nav host in R.id.nav_host_record currently shows. The Navigation
     * library makes the displayed destination the primary navigation fragment of the host's child
     * manager. The helper idles before the lookup, and callers cast the result to RecoFrag or
     * TracksListFrag depending on the step.
     */
    private static Object screen(MyRecord activity) {
        Host.idle(100);
        return activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_record)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /**
     * Resolves a named folder under the activity's app-specific external files root. This is where
     * the tests expect recordings ("AudioRecord") and changed voices ("Voice Changer").
     */
    private static File folder(Activity activity, String name) {
        return new File(activity.getExternalFilesDir("/"), name);
    }

    /**
     * Asks the Robolectric shadow of the shown drawable which resource it was created from. The
     * assertion fails unless the view's drawable was inflated from exactly that resource.
     */
    private static void assertIcon(int drawable, ImageView view) {
        Drawable shown = view.getDrawable();
        assertEquals(drawable, shadowOf(shown).getCreatedFromResId());
    }

    /**
     * The row must already be laid out, because findViewHolderForAdapterPosition returns null
     * otherwise and the click would throw. The short idle afterwards lets player and sheet changes
     * settle before they are asserted.
     */
    private static void tap(RecyclerView list, int position) {
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        Host.idle(100);
    }

    /** Job 3: record, stop (a dialog names the file), the list button opens the recordings. */
    @Test
    public void recordsIntoAudioRecordAndListsIt() throws Exception {
        // Permissions are granted before the activity is built, so RecoFrag's check passes when
        // record is tapped.
        Host.grant(PERMISSIONS);
        MyRecord activity = Robolectric.buildActivity(MyRecord.class).setup().get();
        RecoFrag reco = (RecoFrag) screen(activity);
        Chronometer timer = activity.findViewById(R.id.record_timer);

        // The window manager's part: the shown window is visible (Robolectric leaves it GONE).
        activity.getWindow().getDecorView().dispatchWindowVisibilityChanged(View.VISIBLE);
        // The first tap starts recording. The asserts then check the recorder's output path, the
        // header text, the disabled list button and the stop icon.
        activity.findViewById(R.id.record_btn).performClick();
        assertTrue(reco.isRecording);
        String path = shadowOf(reco.mediaRecorder).getOutputPath();
        File recording = new File(path);
        // Both sides are made canonical, so two spellings of the same directory still compare
        // equal.
        assertEquals(folder(activity, "AudioRecord").getCanonicalFile(), recording.getCanonicalFile().getParentFile());
        assertEquals(activity.getString(R.string.recording_txt) + reco.outputFileName,
                ((TextView) activity.findViewById(R.id.header_name_text)).getText().toString());
        assertFalse(activity.findViewById(R.id.list_btn).isEnabled());
        assertIcon(R.drawable.stoprecord, activity.findViewById(R.id.record_btn));
        // The file at the recorder's output path is filled, so the list shown later has a real
        // file. After 2100 ms the chronometer must read 00:02.
        Host.tone(recording, 2);
        Host.idle(2100);
        assertEquals("00:02", timer.getText().toString());

        // The second tap stops recording. The flag clears, the recorder is set to null, the timer
        // resets, the list button is re-enabled, and a dialog names the file.
        activity.findViewById(R.id.record_btn).performClick();
        Host.idle(100);
        assertFalse(reco.isRecording);
        assertNull(reco.mediaRecorder);
        assertEquals("00:00", timer.getText().toString());
        assertTrue(activity.findViewById(R.id.list_btn).isEnabled());
        assertIcon(R.drawable.record_sound, activity.findViewById(R.id.record_btn));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        String message = ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
        assertTrue(message, message.contains(recording.getName()));

        // The list button navigates to TracksListFrag, which must find exactly the one recording
        // just made.
        activity.findViewById(R.id.list_btn).performClick();
        TracksListFrag list = (TracksListFrag) screen(activity);
        assertEquals(1, list.tracksListView.getAdapter().getItemCount());
        assertEquals(recording.getName(), list.trackFiles[0].getName());
    }

    /** RecoFrag's denied branch: record asks for the missing permissions and does not start. */
    @Test
    public void deniedMicrophoneDoesNotRecord() {
        // Nothing is granted here, so the permissions stay denied.
        MyRecord activity = Robolectric.buildActivity(MyRecord.class).setup().get();
        RecoFrag reco = (RecoFrag) screen(activity);
        // Request code 200 is the request made during setup. Request code 1 afterwards shows that
        // the record tap made a request of its own.
        assertEquals(200, shadowOf(activity).getLastRequestedPermission().requestCode);

        activity.findViewById(R.id.record_btn).performClick();
        assertFalse(reco.isRecording);
        assertNull(reco.mediaRecorder);
        assertEquals(1, shadowOf(activity).getLastRequestedPermission().requestCode);
        assertEquals(3, shadowOf(activity).getLastRequestedPermission().requestedPermissions.length);
        // When recording never starts, the AudioRecord folder is not created.
        assertFalse(folder(activity, "AudioRecord").exists());
    }

    /**
     * With the Host.BusyMicrophone shadow installed, the record tap must end in the toast below
     * and leave no recorder behind.
     */
    @Test
    @Config(shadows = Host.BusyMicrophone.class)
    public void recordingThatCannotStartIsToldAndNothingRecords() {
        Host.grant(PERMISSIONS);
        MyRecord activity = Robolectric.buildActivity(MyRecord.class).setup().get();
        RecoFrag reco = (RecoFrag) screen(activity);
        activity.findViewById(R.id.record_btn).performClick();
        assertEquals("Could not start recording", ShadowToast.getTextOfLatestToast());
        assertFalse(reco.isRecording);
        assertNull(reco.mediaRecorder);
    }

    /** Job 4: tap a recording, pause/resume, seek, completion stops, back collapses then leaves. */
    @Test
    public void recordingsListPlaysInTheSheet() throws Exception {
        Host.mediaInfo();
        Host.grant(PERMISSIONS);
        ActivityController<MyRecord> controller = Robolectric.buildActivity(MyRecord.class).setup();
        MyRecord activity = controller.get();
        // The recording exists before the list button is tapped, so TracksListFrag shows it at
        // position 0.
        Host.tone(new File(folder(activity, "AudioRecord"), "a.mp3"), 1);
        // The returned screen is discarded. The call only idles the activity's start-up before the
        // list button is clicked.
        screen(activity);
        activity.findViewById(R.id.list_btn).performClick();
        TracksListFrag list = (TracksListFrag) screen(activity);
        TextView title = activity.findViewById(R.id.player_title);
        ImageView play = activity.findViewById(R.id.play_track_btn);

        // Tapping a row starts playback and expands the bottom sheet. The sheet shows the file
        // name, the Playing title and the stop icon.
        tap(list.tracksListView, 0);
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, list.bottomSheet.getState());
        assertEquals("a.mp3", ((TextView) activity.findViewById(R.id.player_header_name)).getText().toString());
        assertEquals("Playing", title.getText().toString());
        assertIcon(R.drawable.stop_circle_svgrepo_com, play);
        assertTrue(list.mediaPlayer.isPlaying());

        // The play button toggles pause and resume on the same player instance.
        play.performClick();
        assertFalse(list.mediaPlayer.isPlaying());
        assertEquals("Paused", title.getText().toString());
        assertIcon(R.drawable.play_circle_svgrepo_com, play);
        play.performClick();
        assertTrue(list.mediaPlayer.isPlaying());
        assertEquals("Playing", title.getText().toString());

        // Playback continues from 1500 ms. 600 ms later the bar's progress must have moved to at
        // least 2000, so the bar follows playback.
        seek(list.seekBar, 1500);
        assertTrue(list.mediaPlayer.getCurrentPosition() >= 1500);
        assertTrue(list.mediaPlayer.isPlaying());
        Host.idle(600);
        assertTrue(list.seekBar.getProgress() >= 2000);

        // Running on lets the track reach its end. Completion clears isPlaying, restores the Now
        // playing title and collapses the sheet.
        Host.idle(2000);
        assertFalse(list.isPlaying);
        assertEquals("Now playing", title.getText().toString());
        assertEquals(BottomSheetBehavior.STATE_COLLAPSED, list.bottomSheet.getState());

        // A file the player cannot open is told, and play then has nothing to resume.
        MediaPlayer first = list.mediaPlayer;
        // The previous player must be released to END, and the error toast names the file that
        // failed.
        list.onTrackSelected(Host.unplayable(new File(folder(activity, "AudioRecord"), "bad.mp3")));
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());
        assertEquals("Error playing bad.mp3", ShadowToast.getTextOfLatestToast());
        // With no usable player, play leaves isPlaying false.
        play.performClick();
        assertFalse(list.isPlaying);

        // Playing a track again expands the sheet for the back-button checks below.
        tap(list.tracksListView, 0);
        View back = activity.findViewById(R.id.ivback);
        // Back collapses the expanded sheet (SheetToggleListener arms the handler on its first tap).
        for (int i = 0; i < 2 && list.bottomSheet.getState() == BottomSheetBehavior.STATE_EXPANDED; i++) {
            back.performClick();
        }
        // After at most two back taps and 500 ms, the sheet is collapsed and the activity is still
        // running. Only a back tap on the collapsed sheet finishes it.
        Host.idle(500);
        assertEquals(BottomSheetBehavior.STATE_COLLAPSED, list.bottomSheet.getState());
        assertFalse(activity.isFinishing());
        back.performClick();
        assertTrue(activity.isFinishing());
        // Destroying the activity must release the last player to END.
        controller.pause().stop().destroy();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(list.mediaPlayer).getState());
    }

    /**
     * Replays a drag through the bar's registered listener in the order a real drag produces:
     * start tracking, change progress, stop tracking. Whichever callback applies the seek
     * therefore sees the same sequence. The closing idle runs any work the callbacks posted.
     */
    private static void seek(SeekBar bar, int progress) {
        SeekBar.OnSeekBarChangeListener listener = shadowOf(bar).getOnSeekBarChangeListener();
        listener.onStartTrackingTouch(bar);
        bar.setProgress(progress);
        listener.onStopTrackingTouch(bar);
        Host.idle(1);
    }

    /** Job 6: the Voice Changer folder's list with the same player; another tap switches track. */
    @Test
    public void voiceChangerListPlaysItsFolder() throws Exception {
        // The files must exist before TracksListActivity is built. A plain Activity only supplies
        // the external files root.
        Host.mediaInfo();
        File dir = folder(Robolectric.setupActivity(Activity.class), "Voice Changer");
        Host.tone(new File(dir, "one.mp3"), 1);
        Host.tone(new File(dir, "two.mp3"), 1);
        ActivityController<TracksListActivity> controller = Robolectric.buildActivity(TracksListActivity.class).setup();
        TracksListActivity activity = controller.get();
        assertEquals(2, activity.tracksListView.getAdapter().getItemCount());

        // The first row's name is kept, so the header can later be shown to have switched tracks.
        tap(activity.tracksListView, 0);
        String first = activity.currentFile.getName();
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, activity.bottomSheet.getState());
        assertEquals("Playing", activity.playerTitle.getText().toString());
        activity.playButton.performClick();
        assertEquals("Paused", activity.playerTitle.getText().toString());
        assertFalse(activity.mediaPlayer.isPlaying());
        activity.playButton.performClick();
        seek(activity.seekBar, 1000);
        assertTrue(activity.mediaPlayer.getCurrentPosition() >= 1000);
        Host.idle(600);
        assertTrue(activity.seekBar.getProgress() >= 1500);

        // Tapping the second row replaces the player. The old one ends in END, the header shows a
        // different name, and the new player plays.
        MediaPlayer firstPlayer = activity.mediaPlayer;
        tap(activity.tracksListView, 1);
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(firstPlayer).getState());
        assertFalse(first.equals(activity.playerHeaderName.getText().toString()));
        assertTrue(activity.mediaPlayer.isPlaying());
        // 3.7 s lets the second track complete. Completion collapses the sheet and resets the
        // title.
        Host.idle(3700);
        assertFalse(activity.isPlaying);
        assertEquals("Now playing", activity.playerTitle.getText().toString());
        assertEquals(BottomSheetBehavior.STATE_COLLAPSED, activity.bottomSheet.getState());

        // A track is playing when the activity is paused and stopped, and stopping must clear
        // isPlaying.
        tap(activity.tracksListView, 0);
        controller.pause().stop();
        assertFalse(activity.isPlaying);
        activity.findViewById(R.id.ivback).performClick();
        assertTrue(activity.isFinishing());
        MediaPlayer last = activity.mediaPlayer;
        // The player is taken before destroy, because destroy must release that last instance to
        // END.
        controller.destroy();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(last).getState());
    }

    /** No Voice Changer folder yet: an empty list, and play with nothing chosen does nothing. */
    @Test
    public void missingFolderShowsEmptyListAndIdlePlayButton() {
        // No files were made, so the Voice Changer folder is absent. The play button, with nothing
        // chosen, neither plays nor creates a player.
        TracksListActivity activity = Robolectric.buildActivity(TracksListActivity.class).setup().get();
        assertEquals(0, activity.tracksListView.getAdapter().getItemCount());
        activity.playButton.performClick();
        assertFalse(activity.isPlaying);
        assertNull(activity.mediaPlayer);
    }
}
