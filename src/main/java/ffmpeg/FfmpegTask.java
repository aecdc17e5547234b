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
        String message;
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
            message = this.name + " saved in " + folder;
        } else {
            message = "Not save Song";
        }
        final String text = message;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(FfmpegTask.this.context, text, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
