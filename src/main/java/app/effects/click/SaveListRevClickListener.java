/*
 * Click handler for the reverse saved-list screen: kind 0 closes the screen, and any other kind
 * toggles playback of the selected file.
 */
package app.effects.click;

import android.view.View;

import com.sample.voicechanger.SaveListRevActivity;

import checks.NullChecks;

public final class SaveListRevClickListener implements View.OnClickListener {
    public final int kind;
    public final SaveListRevActivity activity;

    public SaveListRevClickListener(SaveListRevActivity saveListRevActivity, int kind) {
        this.kind = kind;
        this.activity = saveListRevActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SaveListRevActivity saveListRevActivity = this.activity;
        switch (this.kind) {
            case 0: {
                NullChecks.checkNotNullParameter("this$0", saveListRevActivity);
                // Only this activity is closed; the screen that started it comes back.
                saveListRevActivity.finish();
                return;
            }
            default: {
                NullChecks.checkNotNullParameter("this$0", saveListRevActivity);
                // isPlaying picks the direction, so it must match the real player state for the
                // toggle to work.
                if (saveListRevActivity.isPlaying) {
                    saveListRevActivity.pausePlayback();
                    return;
                } else {
                    // Resumes only once a file is selected; with currentFile null the click is
                    // ignored.
                    if (saveListRevActivity.currentFile != null) {
                        saveListRevActivity.resumePlayback();
                        return;
                    }
                    return;
                }
            }
        }
    }
}
