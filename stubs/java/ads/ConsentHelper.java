package ads;

import android.app.Activity;

/**
 * Plain stand-in for the ad consent flow: consent finishes at once and ads may be requested.
 */
public class ConsentHelper {
    private static ConsentHelper instance;
    private boolean consentFinished;

    public interface ConsentCallback {
        void onConsentFinished();

        void onCanRequestAds();
    }

    public static ConsentHelper getInstance(Activity activity) {
        if (instance == null) {
            instance = new ConsentHelper();
        }
        return instance;
    }

    public void gatherConsent(Activity activity, String testDeviceHashedId, ConsentCallback callback) {
        consentFinished = true;
        callback.onCanRequestAds();
        callback.onConsentFinished();
    }

    public boolean isConsentFinished() {
        return consentFinished;
    }

    public boolean canRequestAds() {
        return consentFinished;
    }
}
