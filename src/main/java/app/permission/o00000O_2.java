package app.permission;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * The builder state of one permission request: what was asked, how each answer came out, and the
 * callback for permissions the user denied for good. Its fragment is {@link Constants}.
 */
public final class o00000O_2 {
    private static final String FRAGMENT_TAG = "Constants";

    public final FragmentActivity activity;

    /**
     * The permissions this request asks for.
     */
    public final Set<String> requestedPermissions;

    public final Set<String> grantedPermissions = new LinkedHashSet<>();

    /**
     * Denied, but the system still shows a rationale for them.
     */
    public final Set<String> deniedPermissions = new LinkedHashSet<>();

    /**
     * Denied with no rationale left: only system settings can grant them.
     */
    public final Set<String> permanentDeniedPermissions = new LinkedHashSet<>();

    /**
     * Permanent denials held back to be reported with the next result.
     */
    public final Set<String> tempPermanentDeniedPermissions = new LinkedHashSet<>();

    /**
     * The permissions sent to system settings; they are asked again when the user comes back.
     */
    public final Set<String> OooOOO0 = new LinkedHashSet<>();

    /**
     * Called when permissions are permanently denied; null when the request has none.
     */
    public PermanentDeniedCallback permanentDeniedCallback;

    /**
     * Set while a dialog for this request is shown, so its result step leaves the task to the
     * dialog.
     */
    public boolean dialogShown;

    public o00000O_2(FragmentActivity activity, Set<String> requestedPermissions) {
        this.activity = activity;
        this.requestedPermissions = requestedPermissions;
    }

    /**
     * The request fragment in the activity, added first if the activity has none.
     */
    public Constants OooO0OO() {
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        Fragment existing = fragmentManager.findFragmentByTag(FRAGMENT_TAG);
        if (existing != null) {
            return (Constants) existing;
        }
        Constants fragment = new Constants();
        fragmentManager.beginTransaction().add(fragment, FRAGMENT_TAG).commitNowAllowingStateLoss();
        return fragment;
    }
}
