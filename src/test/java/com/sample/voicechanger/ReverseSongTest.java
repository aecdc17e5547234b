/*
 * Robolectric tests cover the song-reversing flow. ActivitySongreverse lists songs, and
 * FragmentPlayRev reverses the chosen song, plays the result and saves it under Reverse Song.
 * SaveListRevActivity lists the saved files, and the navigation arguments carry a Songg between
 * the two screens. Songs are tone files registered with Host.music as rows of path, author, title
 * and duration in milliseconds. The reversed file is produced outside the main looper, so the
 * tests poll with awaitPlaying and Host.waitFor as well as idling.
 */
package com.sample.voicechanger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Parcel;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.effects.click.ActionMusicListToPlayArgs;
import app.effects.click.FragmentPlayRevArgs;

import com.ggl.voicechanger.soundeffects.reversesound.R;
import com.sample.voicechanger.model.Songg;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class ReverseSongTest {
    /**
     * The application context roots every path these tests create or expect.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    /**
     * Writes a one-second tone under files/music. The 20 s length the first test relies on comes
     * from its media info provider, not from this file.
     */
    private File song(String name) throws Exception {
        return Host.tone(new File(app.getFilesDir(), "music/" + name), 1);
    }

    /**
     * Returns the destination the reverse nav host currently shows, after idling so a preceding
     * click's navigation has run.
     */
    private androidx.fragment.app.Fragment current(ActivitySongreverse activity) {
        Host.idle(200);
        return activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_reverse)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** The player's position once its pending seek has completed. */
    private static int at(MediaPlayer player) {
        Host.idle(0);
        return player.getCurrentPosition();
    }

    /**
     * Reads a TextView in the row at a child index. Child order equals list order here because the
     * test lists hold at most two rows.
     */
    private static String text(RecyclerView list, int row, int id) {
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    @Test
    public void reverseSongJob() throws Exception {
        // The host's songs last 20 s, so skips can land inside the song and past both ends.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(20000, 0));
        // The audio permission is granted before the activity is built, so the first load reads
        // the songs.
        Host.grant("android.permission.READ_MEDIA_AUDIO");
        Host.music(new String[]{song("a.mp3").getPath(), "Ann", "Alpha", "125000"},
                new String[]{song("b.mp3").getPath(), "Bob", "Alpha", "3000"},
                new String[]{song("c.mp3").getPath(), "Cy", "Beta", "3000"});
        ActivitySongreverse activity = Robolectric.buildActivity(ActivitySongreverse.class).setup().get();
        RecyclerView list = ((FragmentMusicListRev) current(activity)).binding.songRecycler;
        // Only two rows appear. The second Alpha row is dropped as a repeated title, and the
        // first, Ann's, is kept. 125000 ms is 125 s, or 2 min 5 s, and shows as 02:05.
        assertEquals(2, list.getChildCount());
        assertEquals("Alpha", text(list, 0, R.id.title_text));
        assertEquals("Ann", text(list, 0, R.id.subtitle_text));
        assertEquals("02:05", text(list, 0, R.id.detail_text));
        assertEquals("Beta", text(list, 1, R.id.title_text));

        list.getChildAt(0).performClick();
        FragmentPlayRev play = (FragmentPlayRev) current(activity);
        assertEquals("Alpha", play.binding.tvTitle.getText().toString());
        assertEquals("Ann", play.binding.tvAuthor.getText().toString());
        // The reversed result is expected in the cache directory under the bare name .mp3. The
        // player's data source must be this file, not the original song.
        File reversed = new File(app.getCacheDir(), ".mp3");
        Host.waitFor(reversed);
        MediaPlayer player = play.mediaPlayer;
        awaitPlaying(player);
        assertTrue(reversed.length() > 0);
        assertEquals(DataSource.toDataSource(reversed.getPath()), shadowOf(player).getDataSource());

        // Pausing first keeps playback from moving the positions read after each seek.
        play.binding.ibPlay.performClick();
        assertFalse(player.isPlaying());
        // Seek by dragging the bar, then skip past the end and before the start.
        SeekBar bar = play.binding.seekBar;
        // A user drag to 17000 seeks and sets the label to 00:17. Forward adds 5 s but is capped
        // at the 20000 duration: 17000 + 5000 = 22000 gives 20000. Backward then gives 20000 −
        // 5000 = 15000.
        shadowOf(bar).getOnSeekBarChangeListener().onProgressChanged(bar, 17000, true);
        assertEquals("00:17", play.binding.tvCurrentTime.getText().toString());
        assertEquals(17000, at(player));
        play.binding.ibForwardSong.performClick();
        assertEquals(20000, at(player));
        play.binding.ibBackwardSong.performClick();
        assertEquals(15000, at(player));
        // From 3000, backward clamps at 0 because 3000 − 5000 is negative. Forward then gives 0 +
        // 5000 = 5000.
        shadowOf(bar).getOnSeekBarChangeListener().onProgressChanged(bar, 3000, true);
        Host.idle(0);
        play.binding.ibBackwardSong.performClick();
        assertEquals(0, at(player));
        play.binding.ibForwardSong.performClick();
        assertEquals(5000, at(player));

        // Repeat toggles looping, and the icon shows which state is on.
        play.binding.ibRepeat.performClick();
        assertTrue(player.isLooping());
        assertEquals(R.drawable.ic_repeat_white, shadowOf(play.binding.ibRepeat.getDrawable()).getCreatedFromResId());
        play.binding.ibRepeat.performClick();
        assertFalse(player.isLooping());
        assertEquals(R.drawable.ic_repeat, shadowOf(play.binding.ibRepeat.getDrawable()).getCreatedFromResId());

        // Save: an empty name is refused and the dialog stays; a typed name is saved.
        play.binding.ibFavorite.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView name = dialog.findViewById(R.id.voicetitle);
        // A name of only spaces counts as empty.
        name.setText("  ");
        dialog.findViewById(R.id.save).performClick();
        assertEquals("Not save Song", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        name.setText("mine");
        dialog.findViewById(R.id.save).performClick();
        assertFalse(dialog.isShowing());
        // A typed name is saved as that name plus .mp3 in Reverse Song under the external files
        // root.
        File saved = new File(app.getExternalFilesDir("/"), "Reverse Song/mine.mp3");
        Host.waitFor(saved);
        assertTrue(saved.length() > 0);
        assertEquals("mine saved in Reverse Song", ShadowToast.getTextOfLatestToast());

        // Opening the saved list must also pause playback.
        play.binding.list.performClick();
        assertEquals(SaveListRevActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertFalse(player.isPlaying());

        // Paused, then played to its end, the song starts over on the next play.
        play.binding.ibPlay.performClick();
        awaitPlaying(player);
        // Play for 1 s, pause, then resume. The 20 s idle then runs the song to its end, and the
        // next play must restart within 150 ms of position 0.
        Host.idle(1000);
        play.binding.ibPlay.performClick();
        play.binding.ibPlay.performClick();
        awaitPlaying(player);
        Host.idle(20000);
        assertFalse(player.isPlaying());
        play.binding.ibPlay.performClick();
        awaitPlaying(player);
        assertEquals(0, player.getCurrentPosition(), 150);

        // Leaving the screen ends its progress updates.
        play.binding.ivback.performClick();
        // The listener is read after leaving and again 200 ms later, and both reads must return
        // the same object.
        Host.idle(200);
        SeekBar.OnSeekBarChangeListener listener = shadowOf(bar).getOnSeekBarChangeListener();
        Host.idle(200);
        assertSame(listener, shadowOf(bar).getOnSeekBarChangeListener());
    }

    /** FFmpeg's result reaches the player once its process has ended. */
    private static void awaitPlaying(MediaPlayer player) throws InterruptedException {
        // Polls up to 50 times, each round 100 ms of real sleep plus a short idle, about 5 s in
        // all. The final assert fails if the player never starts.
        for (int i = 0; i < 50 && !player.isPlaying(); i++) {
            Thread.sleep(100);
            Host.idle(10);
        }
        assertTrue(player.isPlaying());
    }

    @Test
    public void reversedSongsListJob() throws Exception {
        Host.mediaInfo();
        // The saved file is written before SaveListRevActivity is built, so its list shows it.
        Host.tone(new File(app.getExternalFilesDir("/"), "Reverse Song/one.mp3"), 1);
        ActivityController<SaveListRevActivity> controller = Robolectric.buildActivity(SaveListRevActivity.class).setup();
        SaveListRevActivity activity = controller.get();
        Host.idle(100);
        RecyclerView list = activity.tracksRecyclerView;
        assertEquals(1, list.getChildCount());
        assertEquals("one.mp3", text(list, 0, R.id.tvRecordName));

        // Tapping the row plays it and fills the player name and header title.
        list.getChildAt(0).performClick();
        assertTrue(activity.mediaPlayer.isPlaying());
        assertEquals("one.mp3", activity.playerName.getText().toString());
        assertEquals("Playing", activity.headerTitle.getText().toString());
        activity.playPauseBtn.performClick();
        assertFalse(activity.mediaPlayer.isPlaying());
        assertEquals("Paused", activity.headerTitle.getText().toString());
        activity.playPauseBtn.performClick();
        assertTrue(activity.mediaPlayer.isPlaying());

        // The 3 s track completes: "Paused" at once, then stopped after 500 ms.
        Host.idle(3100);
        assertEquals("Paused", activity.headerTitle.getText().toString());
        Host.idle(500);
        assertEquals("Now playing", activity.headerTitle.getText().toString());
        // After the 500 ms delay, both the activity's flag and the player report not playing.
        assertFalse(activity.isPlaying);
        assertFalse(activity.mediaPlayer.isPlaying());

        // A file the player cannot open is told, and play then has nothing to resume.
        MediaPlayer first = activity.mediaPlayer;
        // onFileClick is called directly. The previous player must end in END, and the toast names
        // the failing file.
        activity.onFileClick(Host.unplayable(new File(app.getExternalFilesDir("/"), "Reverse Song/bad.mp3")));
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());
        assertEquals("Error playing bad.mp3", ShadowToast.getTextOfLatestToast());
        activity.playPauseBtn.performClick();
        assertFalse(activity.isPlaying);
        // A good row is chosen again, so destroy has a live player that must reach END.
        list.getChildAt(0).performClick();
        MediaPlayer last = activity.mediaPlayer;
        controller.pause().stop().destroy();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(last).getState());
    }

    @Test
    public void musicListSkipsRowsItCannotPlayAndRepeatedNames() throws Exception {
        Host.mediaInfo();
        Host.grant("android.permission.READ_MEDIA_AUDIO");
        String good = song("good.mp3").getPath();
        // This path is never written, so the retriever failure registered below applies to it.
        String missing = new File(app.getFilesDir(), "music/gone.mp3").getPath();
        // The host's retriever cannot open a file that is not there.
        ShadowMediaMetadataRetriever.addException(DataSource.toDataSource(missing), new IllegalArgumentException());
        // Only B's Dup and E's Short may remain. B's row is kept even though earlier Dup rows
        // exist, because those failed, so repeats are judged only among playable rows. C's later
        // Dup is then dropped. 3725000 ms is 3725 s, which shows as 62:05, so minutes are not
        // folded into hours.
        Host.music(new String[]{good, "A", "Bad length", "3:00"},
                new String[]{"", "A", "Dup", "1000"},
                new String[]{missing, "A", "Dup", "1000"},
                new String[]{good, "B", "Dup", "3725000"},
                new String[]{good, "C", "Dup", "5000"},
                new String[]{missing, "D", "Gone", "1000"},
                new String[]{good, "E", "Short", "5000"});
        ActivitySongreverse activity = Robolectric.buildActivity(ActivitySongreverse.class).setup().get();
        RecyclerView list = ((FragmentMusicListRev) current(activity)).binding.songRecycler;
        assertEquals(2, list.getChildCount());
        assertEquals("Dup", text(list, 0, R.id.title_text));
        assertEquals("B", text(list, 0, R.id.subtitle_text));
        assertEquals("62:05", text(list, 0, R.id.detail_text));
        assertEquals("Short", text(list, 1, R.id.title_text));
        assertEquals("00:05", text(list, 1, R.id.detail_text));
    }

    @Test
    public void songsAreReadAgainOnceTheAudioPermissionIsGranted() throws Exception {
        // Nothing is granted yet, so the first load must yield an empty list.
        Host.music(new String[]{song("a.mp3").getPath(), "Ann", "Alpha", "3000"});
        ActivitySongreverse activity = Robolectric.buildActivity(ActivitySongreverse.class).setup().get();
        RecyclerView list = ((FragmentMusicListRev) current(activity)).binding.songRecycler;
        assertEquals(0, list.getChildCount());
        // After Host.allow, the same list view must hold the song, without rebuilding the
        // activity.
        Host.allow(activity);
        assertEquals(1, list.getChildCount());
    }

    @Test
    public void songSurvivesTheNavArgsRoundTrip() {
        // The constructor takes title, author, path and duration, as the asserts below read them
        // back.
        Songg songg = new Songg("Alpha", "Ann", "/music/a.mp3", "02:05");
        Bundle bundle = new ActionMusicListToPlayArgs(songg).toBundle();
        // The saved state parcels the fragment's arguments.
        Parcel parcel = Parcel.obtain();
        // Writing and reading through a Parcel makes the Songg go through real serialization, not
        // just sit in the bundle as a reference.
        bundle.writeToParcel(parcel, 0);
        // The position is reset to 0 so readBundle starts at the written data.
        parcel.setDataPosition(0);
        Songg back = FragmentPlayRevArgs.fromBundle(parcel.readBundle()).getSongg();
        parcel.recycle();
        assertEquals("Alpha", back.title);
        assertEquals("Ann", back.author);
        assertEquals("/music/a.mp3", back.path);
        assertEquals("02:05", back.duration);
        try {
            // An empty bundle must throw IllegalArgumentException, and reaching the next line
            // fails the test.
            FragmentPlayRevArgs.fromBundle(new Bundle());
            throw new AssertionError("a bundle without a song was taken");
        } catch (IllegalArgumentException expected) {
            // A song is required.
        }
    }
}
