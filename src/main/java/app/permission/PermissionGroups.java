package app.permission;

import com.permissionx.guolindev.dialog.PermissionMapKt;

import java.util.Set;

/**
 * The permissions PermissionX asks for one by one through their own settings screens (background
 * location, overlay, write settings, ...) rather than with the normal runtime request.
 */
public final class PermissionGroups {
    public static final Set<String> special = PermissionMapKt.getAllSpecialPermissions();

    private PermissionGroups() {
    }
}
