package app.controls;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.sample.voicechanger.Fragment.fragment_play_music;
import com.sample.voicechanger.FragmentPlayRev;

import checks.NullChecks;

/**
 * Cancel buttons that only dismiss an open dialog.
 */
public final class DialogDismissListener implements View.OnClickListener {
    /**
     * 0 for fragment_play_music, otherwise FragmentPlayRev.
     */
    public final int kind;
    public final AlertDialog dialog;

    public DialogDismissListener(AlertDialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Both kinds dismiss the same way. The kind only selects which host's static field is read
        // first.
        switch (this.kind) {
            case 0:
                int state = fragment_play_music.defaultState;
                NullChecks.checkNotNullParameter("$dialog", this.dialog);
                this.dialog.dismiss();
                return;
            default:
                int state2 = FragmentPlayRev.DEFAULT_STATE;
                NullChecks.checkNotNullParameter("$dialog", this.dialog);
                this.dialog.dismiss();
                return;
        }
    }
}
