/*
 * Click handler that installs a BottomSheetCollapseListener on the track list fragment's back
 * button. The back button gets its collapse-or-finish behavior only after this view has been
 * clicked once.
 */
package app.controls;

import android.view.View;

import com.sample.voicechanger.Fragment.TracksListFrag;

public final class SheetToggleListener implements View.OnClickListener {
    public final TracksListFrag fragment;

    public SheetToggleListener(TracksListFrag fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.backButton.setOnClickListener(new BottomSheetCollapseListener(this));
    }
}
