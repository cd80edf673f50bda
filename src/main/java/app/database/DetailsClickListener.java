/*
 * One click listener serving two screens, chosen by the kind given at construction. Kind 0
 * prepares the video in a video-details activity and then hides its container; any other kind
 * passes the target and the clicked view to i9.a.
 */
package app.database;

import android.view.View;

import com.melvalia.today.fun.ui.activity.jokes.JokesImageDetailsActivity;
import com.melvalia.today.fun.ui.activity.jokes.JokesVideoDetailsActivity;
import com.inmobi.media.i9;

import app.binding.PlayerBinding;
import kotlin.jvm.internal.Intrinsics;

public final class DetailsClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                JokesVideoDetailsActivity jokesVideoDetailsActivity = (JokesVideoDetailsActivity) this.target;
                int i = JokesImageDetailsActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(jokesVideoDetailsActivity, "this$0");
                jokesVideoDetailsActivity.prepareVideoFile();
                PlayerBinding playerBinding = jokesVideoDetailsActivity.binding;
                // A null binding raises Kotlin's uninitialized-property exception, so the throw
                // below is never reached.
                if (playerBinding != null) {
                    playerBinding.containerLayout.setVisibility(4);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            default:
                i9.a((i9) this.target, view);
                break;
        }
    }

    /**
     * The target must match the kind, a JokesVideoDetailsActivity for 0 and an i9 otherwise, or
     * the cast in onClick fails.
     */
    public DetailsClickListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }
}
