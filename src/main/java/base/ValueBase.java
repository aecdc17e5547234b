package base;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * Base of the app's bottom-sheet callbacks (TaggedValue), so they register through
 * addBottomSheetCallback.
 */
public abstract class ValueBase extends BottomSheetBehavior.BottomSheetCallback {
    @Override
    public void onStateChanged(View bottomSheet, int newState) {
    }

    @Override
    public void onSlide(View bottomSheet, float slideOffset) {
    }
}
