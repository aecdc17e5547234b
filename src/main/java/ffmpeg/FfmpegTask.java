package ffmpeg;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.arthenica.mobileffmpeg.Config;
import com.arthenica.mobileffmpeg.FFmpeg;

import java.io.File;

import kotlin.io.FilesKt;

/**
 * Runs a save command off the main thread and moves its output file into the folder its saved
 * list shows: kind 1 "Speed Song" (SaveListSpeedActivity), 2 "Reverse Song"
 * (SaveListRevActivity), both in the app's external files directory. The user is told the
 * outcome in a toast.
 */
public final class FfmpegTask implements Runnable {
    public final int kind;
    public final String[] cmd;
    public final Context context;
    public final File file;
    public final String name;
    /** Set on the worker thread before this task is posted; told on the main thread. */
    public String message;

    public FfmpegTask(String[] cmd, Object fragment, File file, String name, int kind) {
        this.kind = kind;
        this.cmd = cmd;
        // Taken now, on the main thread, so the result can still be told after the screen is left.
        this.context = ((Fragment) fragment).requireContext().getApplicationContext();
        this.file = file;
        this.name = name;
    }

    @Override
    public final void run() {
        // As FfmpegRunnable: the first run works on the worker thread, the posted second run
        // tells the user.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(this.context, this.message, Toast.LENGTH_SHORT).show();
            return;
        }
        if (FFmpeg.execute(this.cmd) == Config.RETURN_CODE_SUCCESS) {
            String folder;
            switch (this.kind) {
                case 1:
                    folder = "Speed Song";
                    break;
                default:
                    folder = "Reverse Song";
                    break;
            }
            File externalFilesDir = this.context.getExternalFilesDir("/");
            File dir = new File((externalFilesDir != null ? externalFilesDir.getAbsolutePath() : null) + "/" + folder + "/");
            dir.mkdirs();
            File target = new File(dir, this.file.getName());
            // A rename is one step, so the saved list never sees a half-written file; across
            // file systems the file is copied instead.
            if (!this.file.renameTo(target)) {
                FilesKt.copyTo(this.file, target, true, 8192);
                this.file.delete();
            }
            this.message = this.name + " saved in " + folder;
        } else {
            this.message = "Not save Song";
        }
        new Handler(Looper.getMainLooper()).post(this);
    }
}
