package ads.rewarded.skip;

import androidx.annotation.NonNull;

/**
 * Text content for the optional skip alert shown during rewarded video playback.
 */
public final class SkipAlertTexts {

    /**
     * The four fields are public and final, so the texts cannot change once the controller holds
     * this object.
     */
    @NonNull
    public final String title;

    @NonNull
    public final String message;

    @NonNull
    public final String resumeText;

    @NonNull
    public final String closeText;

    /**
     * @param title      Alert title.
     * @param message    Alert body message.
     * @param resumeText Text of the button that dismisses the alert and resumes playback.
     * @param closeText  Text of the button that closes the ad.
     */
    public SkipAlertTexts(@NonNull String title,
                          @NonNull String message,
                          @NonNull String resumeText,
                          @NonNull String closeText) {
        // Arguments are stored as given, without checks. They are read only when the skip alert is
        // first built, so later alerts reuse the same texts.
        this.title = title;
        this.message = message;
        this.resumeText = resumeText;
        this.closeText = closeText;
    }
}
