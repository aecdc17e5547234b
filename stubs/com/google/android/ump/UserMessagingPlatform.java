// Stand-in for the User Messaging Platform (com.google.android.ump.UserMessagingPlatform):
// consent is not required, so an update succeeds at once and no form is shown.
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;

public final class UserMessagingPlatform {
    private static final ConsentInformation CONSENT_INFORMATION = (activity, params, onSuccess, onFailure) ->
            onSuccess.onConsentInfoUpdateSuccess();

    public static ConsentInformation getConsentInformation(Context context) {
        return CONSENT_INFORMATION;
    }

    public static void loadAndShowConsentFormIfRequired(Activity activity,
            ConsentForm.OnConsentFormDismissedListener onConsentFormDismissedListener) {
        onConsentFormDismissedListener.onConsentFormDismissed(null);
    }
}
