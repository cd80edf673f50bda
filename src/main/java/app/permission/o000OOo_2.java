package app.permission;

import java.util.ArrayList;

import functions.Callback;
import kotlin.Unit;

/**
 * The step run when the user comes back from system settings ({@link app.permission.ui.ActivityResultHandler}):
 * the permissions that were sent there are asked again. Nothing happens unless the owner is still
 * attached.
 */
public final class o000OOo_2 implements Callback {
    public final Constants owner;

    public o000OOo_2(Constants owner) {
        this.owner = owner;
    }

    @Override
    public Object invoke() {
        if (owner.isAttached()) {
            owner.task.onResponseErrors(new ArrayList<>(owner.pb.OooOOO0));
        }
        return Unit.INSTANCE;
    }
}
