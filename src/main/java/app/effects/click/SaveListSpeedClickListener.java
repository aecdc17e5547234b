/*
 * Click handler for the speed saved-list screen: kind 0 closes it, and any other kind pauses or
 * resumes the selected recording.
 */
package app.effects.click;

import android.view.View;

import com.sample.voicechanger.SaveListSpeedActivity;

import checks.NullChecks;

public final class SaveListSpeedClickListener implements View.OnClickListener {
    public final int kind;
    public final SaveListSpeedActivity activity;

    public SaveListSpeedClickListener(SaveListSpeedActivity saveListSpeedActivity, int kind) {
        this.kind = kind;
        this.activity = saveListSpeedActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SaveListSpeedActivity saveListSpeedActivity = this.activity;
        switch (this.kind) {
            case 0: {
                NullChecks.checkNotNullParameter("this$0", saveListSpeedActivity);
                // Ends just this screen, so the one beneath it returns.
                saveListSpeedActivity.finish();
                return;
            }
            default: {
                NullChecks.checkNotNullParameter("this$0", saveListSpeedActivity);
                // The activity's isPlaying flag, not the player, decides between pause and resume.
                if (saveListSpeedActivity.isPlaying) {
                    saveListSpeedActivity.pausePlayback();
                    return;
                } else {
                    // With no chosen file there is nothing to resume, so the click does nothing.
                    if (saveListSpeedActivity.currentFile != null) {
                        saveListSpeedActivity.resumePlayback();
                        return;
                    }
                    return;
                }
            }
        }
    }
}
