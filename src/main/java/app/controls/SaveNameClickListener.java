/*
 * Handles the Save button in the title dialogs. It trims the typed name; if the name is non-empty,
 * it dismisses the dialog and starts a new thread running an FfmpegTask that writes an MP3 of that
 * name into the app cache directory. Kind 0 builds an atempo command from fragment_play_music's
 * speed bar; any other kind builds an areverse command for FragmentPlayRev. An empty name only
 * shows a toast.
 */
package app.controls;

import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;
import androidx.fragment.app.Fragment;

import com.google.android.material.textfield.TextInputEditText;
import com.sample.voicechanger.Fragment.fragment_play_music;
import com.sample.voicechanger.FragmentPlayRev;
import com.sample.voicechanger.model.Songg;

import databinding.FragmentPlayMusicBinding;

import ffmpeg.FfmpegTask;

import java.io.File;

import kotlin.text.StringsKt;

import checks.NullChecks;

/**
 * Save buttons inside the title dialogs. Validate the entered name, dismiss the dialog and run
 * the FFmpeg task that writes the changed song to the cache directory.
 */
public final class SaveNameClickListener implements View.OnClickListener {
    /** 0 for {@code fragment_play_music} (speed change), otherwise {@code FragmentPlayRev} (reverse). */
    public final int kind;
    /**
     * Read at click time, so it holds whatever the user has typed.
     */
    public final TextInputEditText input;
    public final AlertDialog dialog;
    public final Fragment fragment;

    public SaveNameClickListener(TextInputEditText input, AlertDialog dialog, Fragment fragment, int kind) {
        this.kind = kind;
        this.input = input;
        this.dialog = dialog;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                TextInputEditText titleInput = this.input;
                AppCompatDialog titleDialog = this.dialog;
                // The cast follows kind; passing the other fragment type with this kind throws
                // ClassCastException.
                fragment_play_music fragmentPlayMusic = (fragment_play_music) this.fragment;
                NullChecks.checkNotNullParameter("$dialog", titleDialog);
                NullChecks.checkNotNullParameter("this$0", fragmentPlayMusic);
                // Input made only of whitespace trims to empty and counts as no name.
                String name = StringsKt.trim(String.valueOf(titleInput.getText())).toString();
                if (name.length() > 0) {
                    titleDialog.dismiss();
                    // The trimmed name goes straight into the path: "demo" becomes demo.mp3 in the
                    // cache directory. Because of -y, FFmpeg overwrites an existing file with that
                    // name.
                    String outputPath = fragmentPlayMusic.requireContext().getCacheDir() + "/" + name + ".mp3";
                    File file = new File(outputPath);
                    FragmentPlayMusicBinding fragmentPlayMusicBinding = fragmentPlayMusic.binding;
                    NullChecks.checkNotNull(fragmentPlayMusicBinding);
                    // Uses the speed slider's mapping: progress 2 gives 2 / 4 + 0.5 = 1.0, and
                    // progress 6 gives 2.0.
                    double progress = (((double) fragmentPlayMusicBinding.speedBar.getProgress()) / 4.0d) + 0.5d;
                    // Ten arguments: overwrite, input song path, audio filter, MP3 encoding
                    // through libmp3lame at VBR quality 2, and the output path.
                    String[] command = new String[10];
                    command[0] = "-y";
                    command[1] = "-i";
                    Songg songg = fragmentPlayMusic.song;
                    if (songg != null) {
                        command[2] = songg.path;
                        command[3] = "-filter:a";
                        command[4] = "atempo=" + progress;
                        command[5] = "-c:a";
                        command[6] = "libmp3lame";
                        command[7] = "-q:a";
                        command[8] = "2";
                        command[9] = outputPath;
                        // The job runs on a new thread, off the main thread. This branch passes 1
                        // as FfmpegTask's last argument, and the reverse branch passes 2.
                        new Thread(new FfmpegTask(command, fragmentPlayMusic, file, name, 1)).start();
                        return;
                    }
                    // An unset song ends in an exception, and no command is run.
                    NullChecks.throwUninitializedPropertyAccessException("song");
                    throw null;
                }
                // The dialog stays open so the user can enter a name and try again.
                Toast.makeText(fragmentPlayMusic.requireContext(), "Not save Song", Toast.LENGTH_SHORT).show();
                return;
            default:
                TextInputEditText titleInput2 = this.input;
                AppCompatDialog titleDialog2 = this.dialog;
                FragmentPlayRev fragmentPlayRev = (FragmentPlayRev) this.fragment;
                NullChecks.checkNotNullParameter("$dialog", titleDialog2);
                NullChecks.checkNotNullParameter("this$0", fragmentPlayRev);
                String name2 = StringsKt.trim(String.valueOf(titleInput2.getText())).toString();
                if (name2.length() > 0) {
                    titleDialog2.dismiss();
                    String outputPath2 = fragmentPlayRev.requireContext().getCacheDir() + "/" + name2 + ".mp3";
                    File file2 = new File(outputPath2);
                    String[] command2 = new String[10];
                    command2[0] = "-y";
                    command2[1] = "-i";
                    Songg songg2 = fragmentPlayRev.song;
                    if (songg2 != null) {
                        command2[2] = songg2.path;
                        // Applies the reverse filter instead of atempo; the rest of the command
                        // matches the speed branch.
                        command2[3] = "-af";
                        command2[4] = "areverse";
                        command2[5] = "-c:a";
                        command2[6] = "libmp3lame";
                        command2[7] = "-q:a";
                        command2[8] = "2";
                        command2[9] = outputPath2;
                        new Thread(new FfmpegTask(command2, fragmentPlayRev, file2, name2, 2)).start();
                        return;
                    }
                    NullChecks.throwUninitializedPropertyAccessException("song");
                    throw null;
                }
                // As in the speed branch, the dialog is left open.
                Toast.makeText(fragmentPlayRev.requireContext(), "Not save Song", Toast.LENGTH_SHORT).show();
                return;
        }
    }
}
