package app.permission;

import android.Manifest;

import java.util.ArrayList;
import java.util.List;

import functions.Callback;
import kotlin.Unit;

/**
 * The result step for the background location request, posted by the fragment's launcher callback
 * ({@link ad.quota.ResultForwarder}) with whether the permission was granted. Like
 * {@link PermissionResultLambda}, it does nothing unless the owner is still attached.
 */
public final class PermissionResult implements Callback {
    public final Constants owner;
    public final boolean granted;

    public PermissionResult(Constants owner, boolean granted) {
        this.owner = owner;
        this.granted = granted;
    }

    @Override
    public Object invoke() {
        if (owner.isAttached()) {
            String permission = Manifest.permission.ACCESS_BACKGROUND_LOCATION;
            if (granted) {
                owner.pb.grantedPermissions.add(permission);
                owner.pb.deniedPermissions.remove(permission);
                owner.pb.permanentDeniedPermissions.remove(permission);
                owner.task.finish();
            } else {
                boolean shouldFinishTask = true;
                if (owner.shouldShowRequestPermissionRationale(permission)) {
                    owner.pb.deniedPermissions.add(permission);
                } else {
                    owner.pb.permanentDeniedPermissions.add(permission);
                    owner.pb.deniedPermissions.remove(permission);
                    if (owner.pb.permanentDeniedCallback != null) {
                        List<String> permissions = new ArrayList<>();
                        permissions.add(permission);
                        owner.pb.permanentDeniedCallback.onPermanentlyDenied(owner.task.deniedScope(), permissions);
                        shouldFinishTask = false;
                    }
                }
                // As in PermissionResultLambda, the task still finishes when no dialog was shown.
                if (shouldFinishTask || !owner.pb.dialogShown) {
                    owner.task.finish();
                }
                owner.pb.dialogShown = false;
            }
        }
        return Unit.INSTANCE;
    }
}
