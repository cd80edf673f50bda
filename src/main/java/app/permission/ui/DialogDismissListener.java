package app.permission.ui;

import android.content.DialogInterface;

import app.permission.o00000O_2;

public final class DialogDismissListener implements DialogInterface.OnDismissListener {
    public final o00000O_2 owner;

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        // Clears a field on the owner whenever the dialog is dismissed, whichever way it was
        // closed.
        o00000O_2 builder = owner;
        builder.OooO0Oo = null;
    }

    public DialogDismissListener(o00000O_2 owner) {
        this.owner = owner;
    }
}
