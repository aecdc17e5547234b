package com.sample.voicechanger;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Looper;

import java.io.File;
import java.io.IOException;
import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.util.DataSource;

/** The host's parts that a phone gives the app: media info, granted permissions, audio, music. */
public final class Host {
    /** Every data source opens as a 3 s track. */
    public static void mediaInfo() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0));
    }

    /** A file that is not audio: a phone's player fails to prepare it. */
    public static File unplayable(File file) {
        ShadowMediaPlayer.addException(DataSource.toDataSource(file.getPath()), new IOException("Prepare failed."));
        return file;
    }

    /** As a user tapping Allow. */
    public static void grant(String... permissions) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
    }

    /** A real audio file of the given length, as the microphone or a song would give. */
    public static File tone(File file, int seconds) throws Exception {
        file.getParentFile().mkdirs();
        Process process = new ProcessBuilder("ffmpeg", "-nostdin", "-y", "-f", "lavfi", "-i",
                "sine=frequency=440:duration=" + seconds, file.getPath()).redirectErrorStream(true)
                .redirectOutput(new File("/dev/null")).start();
        if (process.waitFor() != 0) {
            throw new IllegalStateException("ffmpeg could not write " + file);
        }
        return file;
    }

    /** As a user tapping Allow in the activity's latest permission dialog. */
    public static void allow(Activity activity) {
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        grant(asked.requestedPermissions);
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{0});
        idle(100);
    }

    public static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Runs the main looper until the file exists (FFmpeg works on the app's own threads). */
    public static void waitFor(File file) throws InterruptedException {
        for (int i = 0; i < 300 && !(file.exists() && file.length() > 0); i++) {
            Thread.sleep(100);
        }
        Thread.sleep(300);
        idle(100);
    }

    /** Registers the device's music library with the given rows of path, artist, name, duration. */
    public static void music(String[]... rows) {
        Music.rows = rows;
        Robolectric.setupContentProvider(Music.class, "media");
    }

    /** A microphone another app holds: a phone's recorder fails to start. */
    @Implements(MediaRecorder.class)
    public static class BusyMicrophone extends ShadowMediaRecorder {
        @Implementation
        protected void start() {
            throw new RuntimeException("start failed.");
        }
    }

    public static final class Music extends ContentProvider {
        static String[][] rows;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // As on a phone, the library is read only with the audio permission.
            if (getContext().checkCallingOrSelfPermission("android.permission.READ_MEDIA_AUDIO") != 0) {
                throw new SecurityException("Permission Denial: READ_MEDIA_AUDIO");
            }
            MatrixCursor cursor = new MatrixCursor(new String[]{"_data", "artist", "_display_name", "duration", "is_music"});
            for (String[] row : rows) {
                cursor.addRow(new Object[]{row[0], row[1], row[2], row[3], 1});
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
