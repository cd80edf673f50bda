/*
 * Handles a click on a permission rationale dialog. It first dismisses the dialog, then either
 * hands the permissions to the chain task or records them on the owner and opens the app's page in
 * system settings.
 */
package app.permission.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.permissionx.guolindev.dialog.RationaleDialog;

import java.util.List;

import app.permission.AdLoader2;
import app.permission.Constants;
import app.permission.o00000O_2;

public final class RationaleClickListener implements View.OnClickListener {
    public final RationaleDialog dialog;
    public final boolean proceed;
    public final AdLoader2 chainTask;
    public final List permissions;
    public final o00000O_2 owner;

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
        if (proceed) {
            chainTask.onResponseErrors(permissions);
        } else {
            // Clearing before addAll replaces the owner's list instead of appending to it, so the
            // list holds exactly these permissions when settings opens.
            owner.OooOOO0.clear();
            owner.OooOOO0.addAll(permissions);
            Constants fragment = owner.OooO0OO();
            // Open the app's details page in system settings
            Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
            // The data URI uses the package scheme with the app's package name, for example
            // package:com.example.app, which selects this app's details page.
            intent.setData(Uri.fromParts("package", fragment.requireActivity().getPackageName(), null));
            fragment.OooOOo.launch(intent);
        }
    }

    public RationaleClickListener(RationaleDialog dialog, boolean proceed, AdLoader2 chainTask, List permissions, o00000O_2 owner) {
        this.dialog = dialog;
        this.proceed = proceed;
        this.chainTask = chainTask;
        this.permissions = permissions;
        this.owner = owner;
    }
}
