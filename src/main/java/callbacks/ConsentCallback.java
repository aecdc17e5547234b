package callbacks;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

/**
 * The splash's consent failure listener: a failed update leaves the splash going on as before.
 */
public final class ConsentCallback implements ConsentInformation.OnConsentInfoUpdateFailureListener {
    @Override
    public final void onConsentInfoUpdateFailure(FormError formError) {
    }
}
