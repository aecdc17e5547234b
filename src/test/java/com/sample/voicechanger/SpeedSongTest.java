/*
 * Drives the speed-change screens of the Song activity under Robolectric. Each test seeds songs
 * through Host, opens the song list, taps a row, and then checks the play fragment's labels, the
 * MediaPlayer's state and the files written to the cache and external files folders. The nested
 * shadow takes over MediaPlayer's playback-params calls, so the speed the fragment sets can be
 * read back. setUp makes every opened source report a 12 s track. The helpers build on each other:
 * open builds the activity, play taps the first row, and playTone also waits for the processed
 * cache file; speed, skip and save then act on the fragment they return.
 */
package com.sample.voicechanger;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.os.Bundle;
import android.os.Parcel;
import android.view.*;
import android.widget.*;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ggl.voicechanger.soundeffects.reversesound.R;
import com.sample.voicechanger.Fragment.*;
import com.sample.voicechanger.model.Songg;

import app.controls.*;

import java.io.File;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.*;
import org.robolectric.shadows.*;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = SpeedSongTest.SpeedPlayer.class)
public class SpeedSongTest {
    /** The host's player keeps the playback params it is given, as a phone's does. */
    @Implements(MediaPlayer.class)
    public static class SpeedPlayer extends ShadowMediaPlayer {
        /**
         * Starts at 1.0, so speed() can read a value even before the fragment has set any speed.
         */
        PlaybackParams params = new PlaybackParams().setSpeed(1f);

        @Implementation
        protected void setPlaybackParams(PlaybackParams params) {
            // Keeps the object as given, so getPlaybackParams returns exactly what the fragment
            // last passed in.
            this.params = params;
        }

        @Implementation
        protected void _reset() {
            super._reset();
            // Resetting the player restores 1.0, so a reused player does not carry the last tempo
            // into the next track.
            params = new PlaybackParams().setSpeed(1f);
        }

        @Implementation
        protected PlaybackParams getPlaybackParams() {
            return params;
        }
    }

    Application app;
    File music;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        music = new File(app.getFilesDir(), "Music");
        // Granted before each test so the list can read songs; the permission test denies it again
        // on its own.
        Host.grant("android.permission.READ_MEDIA_AUDIO");
        // Every data source opens as a 12 s track, so 5 s skips fit in it.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(12000, 0));
    }

    /**
     * Looks up the nav host inside the activity and returns its primary navigation fragment, which
     * is the destination now shown. Callers cast the result, so landing on the wrong destination
     * fails with a ClassCastException.
     */
    static Fragment current(Song song) {
        Host.idle(200);
        return song.getSupportFragmentManager().findFragmentById(R.id.nav_host_speed)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /**
     * Checks both sides of a speed change: the label text and the speed the player really
     * received, within 0.001.
     */
    static void speed(fragment_play_music fragment, String label, float speed) {
        assertEquals("Speed: " + label, text(fragment.binding.speedseekbar));
        assertEquals(speed, fragment.mediaPlayer.getPlaybackParams().getSpeed(), 0.001f);
    }

    /**
     * Each row is path, artist, title and length in ms; setup() takes the activity through create,
     * start and resume.
     */
    static Song open(String[]... rows) {
        Host.music(rows);
        return Robolectric.buildActivity(Song.class).setup().get();
    }

    fragment_play_music play(String[]... rows) throws Exception {
        Song song = open(rows);
        RecyclerView list = ((fragment_music_list) current(song)).binding.songRecycler;
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        return (fragment_play_music) current(song);
    }

    /**
     * The tone lasts 3 s but its row claims 125000 ms. The wait is for the cache file named
     * ".mp3", which the fragment renders and then hands to its player.
     */
    fragment_play_music playTone() throws Exception {
        fragment_play_music fragment = play(new String[]{Host.tone(new File(music, "a.mp3"), 3).getPath(), "Ann", "Alpha", "125000"});
        Host.waitFor(new File(app.getCacheDir(), ".mp3"));
        return fragment;
    }

    /**
     * Each key-down moves the bar by one step; the speed label and the playback follow each step.
     */
    static void drag(SeekBar bar, int keyCode, int times) {
        for (int i = 0; i < times; i++) {
            bar.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        }
    }

    /**
     * Idles after the seek and again after the click, so the position read next reflects the skip.
     */
    static void skip(MediaPlayer player, int from, View button) {
        player.seekTo(from);
        Host.idle(10);
        button.performClick();
        Host.idle(10);
    }

    /**
     * Returns the dialog so callers can check whether a rejected name left it open.
     */
    static AlertDialog save(fragment_play_music fragment, String name) {
        fragment.binding.ibFavorite.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.voicetitle)).setText(name);
        dialog.findViewById(R.id.save).performClick();
        return dialog;
    }

    /**
     * Needs ffprobe on the PATH. It prints only the format duration as a bare number; trim drops
     * the trailing newline before parsing.
     */
    static double seconds(File file) throws Exception {
        return Double.parseDouble(new String(new ProcessBuilder("ffprobe", "-v", "error", "-show_entries",
                "format=duration", "-of", "csv=p=0", file.getPath()).start().getInputStream().readAllBytes()).trim());
    }

    /** Idles until a toast shows, for work that leaves no file. */
    static String toast() throws Exception {
        // Polls up to 100 times, sleeping 100 ms each time, so about 10 s at most; if no toast
        // ever shows, it returns null.
        for (int i = 0; i < 100 && ShadowToast.getTextOfLatestToast() == null; i++) {
            Thread.sleep(100);
            Host.idle(50);
        }
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void changesSongSpeed() throws Exception {
        File a = Host.tone(new File(music, "a.mp3"), 3);
        File b = Host.tone(new File(music, "b.mp3"), 3);
        // Skipped: a repeated name, a length that is no number, a file the device cannot open.
        ShadowMediaMetadataRetriever.addException(DataSource.toDataSource(b.getPath()), new IllegalArgumentException());
        Song song = open(new String[]{a.getPath(), "Ann", "Alpha", "125000"},
                new String[]{a.getPath(), "Bob", "Alpha", "3000"}, new String[]{a.getPath(), "Bob", "Beta", "abc"},
                new String[]{b.getPath(), "Bob", "Broken", "3000"}, new String[]{a.getPath(), "Cy", "Gamma", "3000"});
        RecyclerView list = ((fragment_music_list) current(song)).binding.songRecycler;
        assertEquals(2, list.getAdapter().getItemCount());
        // Two of the five rows survive, and the second one shown is Gamma, so the kept rows stay
        // in their order.
        assertEquals("Gamma", text(list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.title_text)));
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        fragment_play_music fragment = (fragment_play_music) current(song);
        assertEquals("Alpha", text(fragment.binding.tvTitle));
        // The claimed 125000 ms is 125 s, which is 2 min 5 s and shows as "02:05".
        assertEquals("02:05", text(fragment.binding.tvDuration));

        File out = new File(app.getCacheDir(), ".mp3");
        Host.waitFor(out);
        MediaPlayer player = fragment.mediaPlayer;
        assertTrue(player.isPlaying());
        // The player plays the rendered cache file, not the song's own path.
        assertEquals(DataSource.toDataSource(out.getAbsolutePath()), shadowOf(player).getDataSource());

        // One step right from the starting 1.00x gives 1.25x.
        drag(fragment.binding.speedBar, KeyEvent.KEYCODE_DPAD_RIGHT, 1);
        speed(fragment, "1.25x", 1.25f);

        Host.idle(1000);
        fragment.binding.ibPlay.performClick();
        assertFalse(player.isPlaying());
        int paused = fragment.pausePosition;
        // Resume renders the file again, so it is deleted first; waitFor then sees the new copy
        // rather than the old one.
        out.delete();
        fragment.binding.ibPlay.performClick();
        Host.waitFor(out);
        assertTrue(player.isPlaying());
        speed(fragment, "1.25x", 1.25f);
        int at = player.getCurrentPosition();
        // Resuming picks up at or after the position stored at pause, not from the start.
        assertTrue(at >= paused);

        fragment.binding.ibForwardSong.performClick();
        Host.idle(10);
        // Forward adds 5000 ms and backward removes it again; 100 ms of slack covers playback
        // between the calls.
        assertEquals(at + 5000, player.getCurrentPosition(), 100);
        fragment.binding.ibBackwardSong.performClick();
        Host.idle(10);
        assertEquals(at, player.getCurrentPosition(), 100);

        fragment.binding.ibRepeat.performClick();
        assertTrue(player.isLooping());

        SeekBar seek = fragment.binding.seekBar;
        // Calls the listener directly with fromUser true, as a drag would; 7000 ms shows as
        // "00:07".
        shadowOf(seek).getOnSeekBarChangeListener().onProgressChanged(seek, 7000, true);
        Host.idle(10);
        assertEquals(7000, player.getCurrentPosition(), 100);
        assertEquals("00:07", text(fragment.binding.tvCurrentTime));

        // Leaving for the saved list pauses playback before SaveListSpeedActivity starts.
        fragment.binding.list.performClick();
        assertFalse(player.isPlaying());
        assertEquals(SaveListSpeedActivity.class.getName(),
                shadowOf(song).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void afterTheEndPlayStartsOverAndLeavingEndsTheUpdates() throws Exception {
        fragment_play_music fragment = playTone();
        MediaPlayer player = fragment.mediaPlayer;
        File out = new File(app.getCacheDir(), ".mp3");
        Host.idle(1000);
        fragment.binding.ibPlay.performClick();
        out.delete();
        fragment.binding.ibPlay.performClick();
        Host.waitFor(out);
        // Idling 12 s runs past the end of the 12 s track that setUp declares, so playback stops
        // on its own.
        Host.idle(12000);
        assertFalse(player.isPlaying());
        out.delete();
        // Play after the end renders again and starts over at 0, within 150 ms.
        fragment.binding.ibPlay.performClick();
        Host.waitFor(out);
        assertTrue(player.isPlaying());
        assertEquals(0, player.getCurrentPosition(), 150);

        SeekBar bar = fragment.binding.seekBar;
        fragment.binding.ivback.performClick();
        Host.idle(200);
        // The listener is captured after leaving. It must be the same object 200 ms later, so
        // nothing sets the bar again once the screen is gone.
        SeekBar.OnSeekBarChangeListener listener = shadowOf(bar).getOnSeekBarChangeListener();
        Host.idle(200);
        assertSame(listener, shadowOf(bar).getOnSeekBarChangeListener());
    }

    @Test
    public void savesCopyAtChosenTempo() throws Exception {
        fragment_play_music fragment = playTone();
        drag(fragment.binding.speedBar, KeyEvent.KEYCODE_DPAD_RIGHT, 1);

        // A name of only spaces is rejected: a toast shows and the dialog stays open.
        AlertDialog dialog = save(fragment, "   ");
        assertEquals("Not save Song", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());

        // The name is saved trimmed, as "Fast one.mp3" in the Speed Song folder.
        dialog = save(fragment, "  Fast one ");
        assertFalse(dialog.isShowing());
        File saved = new File(app.getExternalFilesDir("/"), "Speed Song/Fast one.mp3");
        Host.waitFor(saved);
        // A 3 s tone at 1.25x lasts 3 / 1.25 = 2.4 s, give or take 0.15.
        assertEquals(3 / 1.25, seconds(saved), 0.15);
        assertEquals("Fast one saved in Speed Song", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void speedSongsList() throws Exception {
        // Seeds one 3 s file where the saved list looks, so the list shows exactly one row.
        Host.tone(new File(app.getExternalFilesDir("/"), "Speed Song/Fast one.mp3"), 3);
        ActivityController<SaveListSpeedActivity> controller = Robolectric.buildActivity(SaveListSpeedActivity.class).setup();
        SaveListSpeedActivity activity = controller.get();
        RecyclerView list = activity.findViewById(R.id.tracks_list_view);
        assertEquals(1, list.getAdapter().getItemCount());
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Host.idle(100);
        MediaPlayer player = activity.mediaPlayer;
        assertTrue(player.isPlaying());
        assertEquals("Fast one.mp3", text(activity.playerName));
        assertEquals("Playing", text(activity.headerTitle));

        activity.playPauseBtn.performClick();
        assertFalse(player.isPlaying());
        assertEquals("Paused", text(activity.headerTitle));
        activity.playPauseBtn.performClick();
        assertTrue(player.isPlaying());

        // 13 s passes the 12 s every source reports, so playback completes and the header changes
        // to "Now playing".
        Host.idle(13000);
        assertFalse(player.isPlaying());
        assertEquals("Now playing", text(activity.headerTitle));
        assertEquals(4, activity.behavior.getState());

        // A file the player cannot open is told, and play then has nothing to resume.
        activity.onFileClick(Host.unplayable(new File(app.getExternalFilesDir("/"), "Speed Song/bad.mp3")));
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
        assertEquals("Error playing bad.mp3", ShadowToast.getTextOfLatestToast());
        activity.playPauseBtn.performClick();
        // After the failed open, play has no player to resume, so the flag stays false.
        assertFalse(activity.isPlaying);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        MediaPlayer last = activity.mediaPlayer;
        // A new tap makes a new player; tearing the activity down must release that last one too.
        controller.pause().stop().destroy();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(last).getState());
    }

    @Test
    public void sliderAndSkipsKeepToTheirRanges() throws Exception {
        fragment_play_music fragment = playTone();
        SeekBar bar = fragment.binding.speedBar;
        // The bar starts at progress 2, which is 1.00x, and each step is 0.25x. Two of the five
        // left steps reach 0.50x and the rest stop there; of the nine right steps, six reach
        // 2.00x.
        drag(bar, KeyEvent.KEYCODE_DPAD_LEFT, 5);
        speed(fragment, "0.50x", 0.5f);
        drag(bar, KeyEvent.KEYCODE_DPAD_RIGHT, 9);
        speed(fragment, "2.00x", 2f);
        // Set by the program, not the user: the label follows, the playback keeps its speed.
        bar.setProgress(2);
        // Progress 2 gives 0.50 + 2 × 0.25 = 1.00x on the label, while the player keeps 2.0
        // because the change did not come from the user.
        speed(fragment, "1.00x", 2f);

        // The skips stop at the start and at the end.
        MediaPlayer player = fragment.mediaPlayer;
        // From 3000 ms, back 5000 ms would be -2000 ms, so the skip stops at 0.
        skip(player, 3000, fragment.binding.ibBackwardSong);
        assertEquals(0, player.getCurrentPosition(), 100);
        // From 9000 ms, forward 5000 ms would be 14000 ms, so the skip stops at the 12000 ms end,
        // exactly.
        skip(player, 9000, fragment.binding.ibForwardSong);
        assertEquals(12000, player.getCurrentPosition());
    }

    @Test
    public void songsAreReadAgainOnceGrantedAndRowsLackingAValueSkipped() throws Exception {
        // Overrides setUp's grant, so the first read finds no songs.
        shadowOf(app).denyPermissions("android.permission.READ_MEDIA_AUDIO");
        String path = Host.tone(new File(music, "a.mp3"), 1).getPath();
        // The first row has no artist and is dropped; only Beta can appear.
        Song song = open(new String[]{path, null, "Alpha", "1000"}, new String[]{path, "Bo", "Beta", "1000"});
        RecyclerView list = ((fragment_music_list) current(song)).binding.songRecycler;
        assertEquals(0, list.getChildCount());
        // After the grant the list is read again without rebuilding the activity.
        Host.allow(song);
        assertEquals(1, list.getChildCount());
        assertEquals("Beta", text(list.getChildAt(0).findViewById(R.id.title_text)));
    }

    @Test
    public void songSurvivesNavArgsRoundTrip() {
        // Written by the list side's args class and read by the play side's, so both must use the
        // same key and type for the song.
        Bundle bundle = new MusicListToPlayArgs(new Songg("Alpha", "Ann", "/m/a.mp3", "02:05")).toBundle();
        // The back stack keeps a destination's arguments in the saved state, as a parcel.
        Parcel parcel = Parcel.obtain();
        parcel.writeBundle(bundle);
        // Rewinds the parcel so reading starts from the bundle just written.
        parcel.setDataPosition(0);
        // The class loader lets the bundle rebuild the Songg it carries.
        Songg back = FragmentPlayMusicArgs.fromBundle(parcel.readBundle(getClass().getClassLoader())).getSong();
        assertEquals("Alpha|Ann|/m/a.mp3|02:05", back.title + "|" + back.author + "|" + back.path + "|" + back.duration);
        // The song argument is required, so an empty bundle throws.
        assertThrows(IllegalArgumentException.class, () -> FragmentPlayMusicArgs.fromBundle(new Bundle()));
    }

    @Test
    public void badSongIsToldToTheUser() throws Exception {
        File bad = new File(app.getFilesDir(), "bad.mp3");
        // Text bytes are not audio, so rendering fails and nothing reaches the player.
        java.nio.file.Files.write(bad.toPath(), "not audio".getBytes());
        fragment_play_music fragment = play(new String[]{bad.getPath(), "Ann", "Bad", "3000"});
        assertEquals("FFmpeg could not process the song", toast());
        assertFalse(fragment.mediaPlayer.isPlaying());
        // Clears the first toast; toast() waits only while no toast is recorded, so without this
        // it would return the old message.
        ShadowToast.reset();
        save(fragment, "copy");
        assertEquals("Not save Song", toast());
        assertFalse(new File(app.getExternalFilesDir("/"), "Speed Song/copy.mp3").exists());
    }
}
