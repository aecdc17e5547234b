/*
 * Click handler that dismisses the dialog it was built with; the kind value does not change what
 * happens.
 */
package app.controls;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import checks.NullChecks;

/**
 * Cancel buttons that only dismiss an open dialog.
 */
public final class DialogDismissListener implements View.OnClickListener {
    /**
     * Only selects a switch branch in onClick, and every value leads to the same dismissal.
     * PlayMusicClickListener passes 0.
     */
    public final int kind;
    public final AlertDialog dialog;

    public DialogDismissListener(AlertDialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Both kinds dismiss the same way.
        switch (this.kind) {
            case 0:
                NullChecks.checkNotNullParameter("$dialog", this.dialog);
                this.dialog.dismiss();
                return;
            default:
                NullChecks.checkNotNullParameter("$dialog", this.dialog);
                this.dialog.dismiss();
                return;
        }
    }
}
