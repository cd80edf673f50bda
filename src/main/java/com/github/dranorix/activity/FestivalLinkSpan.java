package com.github.dranorix.activity;

import android.text.style.ClickableSpan;
import android.view.View;

import com.melvalia.today.fun.R;

/**
 * The linked words of the festival page's agreement text: open the festival's terms.
 */
public final class FestivalLinkSpan extends ClickableSpan {
    public final FestivalActivity activity;

    public FestivalLinkSpan(FestivalActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View widget) {
        activity.openUrl(activity.getString(R.string.festival_terms_url));
    }
}
