/*
 * Clickable text span that opens the festival terms URL, read from a string resource, through the
 * owning FestivalActivity's openUrl.
 */
package com.github.dranorix.activity;

import com.melvalia.today.fun.R;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

public final class FestivalLinkSpan extends ClickableSpan {
    public final FestivalActivity activity;

    @Override
    public final void onClick(@NonNull View widget) {
        activity.openUrl(activity.getString(R.string.festival_terms_url));
    }

    public FestivalLinkSpan(FestivalActivity activity) {
        super();
        this.activity = activity;
    }
}
