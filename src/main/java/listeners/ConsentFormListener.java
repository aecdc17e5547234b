package listeners;

import android.app.Activity;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;
import com.sample.voicechanger.Splash_Screen;

/**
 * The splash's consent success listener: once the consent info is updated, the consent form is
 * loaded and shown if the user still has to answer it.
 */
public final class ConsentFormListener implements ConsentInformation.OnConsentInfoUpdateSuccessListener,
        ConsentForm.OnConsentFormDismissedListener {
    public final Activity activity;
    public final Splash_Screen splash;
    public final ConsentInformation consentInformation;

    public ConsentFormListener(Activity activity, Splash_Screen splash, ConsentInformation consentInformation) {
        this.activity = activity;
        this.splash = splash;
        this.consentInformation = consentInformation;
    }

    @Override
    public final void onConsentInfoUpdateSuccess() {
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(this.activity, this);
    }

    /**
     * Consent is gathered; the splash goes on by its interstitial, so nothing is left to do here.
     */
    @Override
    public final void onConsentFormDismissed(FormError formError) {
    }
}
