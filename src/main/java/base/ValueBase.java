package base;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * Base of the app's bottom-sheet callbacks (TaggedValue), so they register through
 * addBottomSheetCallback.
 */
public abstract class ValueBase extends BottomSheetBehavior.BottomSheetCallback {
}
