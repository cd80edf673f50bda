package app.action;

import android.view.View;

import com.melvalia.today.fun.ui.activity.jokes.JokesVideoDetailsActivity;

/**
 * A task posted with its target and a kind that picks what it does. Kind 3, for the video joke
 * screen after a successful save, hides the save message again.
 */
public final class AdLoadTask implements Runnable {
    public final Object target;
    public final int kind;

    public AdLoadTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 3:
                ((JokesVideoDetailsActivity) target).binding.secondContainerLayout.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }
}
