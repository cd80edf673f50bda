package app.permission.ui;

import android.content.DialogInterface;

import com.permissionx.guolindev.request.PermissionBuilder;

public final class DialogDismissListener implements DialogInterface.OnDismissListener {
    public final PermissionBuilder owner;

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        // Clears the builder's current dialog whenever the dialog is dismissed, whichever way it
        // was closed.
        PermissionBuilder builder = owner;
        builder.currentDialog = null;
    }

    public DialogDismissListener(PermissionBuilder owner) {
        this.owner = owner;
    }
}
