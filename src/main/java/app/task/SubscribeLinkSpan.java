/*
 * Clickable text span. On a tap it reads the subscribe_link_url string resource through the held
 * activity and passes it to that activity's openUrl. The span keeps a reference to the activity
 * for as long as the span exists.
 */
package app.task;

import com.melvalia.today.fun.R;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.melvalia.today.fun.ui.activity.subscribe.SubscribeVideoActivity;

public final class SubscribeLinkSpan extends ClickableSpan {

    public final SubscribeVideoActivity activity;

    public SubscribeLinkSpan(SubscribeVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(@NonNull View widget) {
        String text = activity.getString(R.string.subscribe_link_url);
        int defaultIndex = SubscribeVideoActivity.defaultIndex;
        activity.openUrl(text);
    }
}
