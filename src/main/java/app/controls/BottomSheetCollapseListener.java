/*
 * Click handler that collapses the track list's bottom sheet when it is expanded and otherwise
 * finishes the hosting activity. It reaches the fragment through the SheetToggleListener that
 * created it.
 */
package app.controls;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.sample.voicechanger.Fragment.TracksListFrag;

public final class BottomSheetCollapseListener implements View.OnClickListener {
    public final SheetToggleListener owner;

    public BottomSheetCollapseListener(SheetToggleListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        TracksListFrag fragment = this.owner.fragment;
        BottomSheetBehavior bottomSheet = fragment.bottomSheet;
        // Collapse an expanded sheet; otherwise leave the screen.
        if (bottomSheet.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            bottomSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
        } else {
            // Any state other than expanded, such as collapsed, dragging or hidden, ends the
            // activity.
            fragment.requireActivity().finish();
        }
    }
}
