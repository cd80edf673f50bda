package com.melvalia.today.fun.ui.activity.news.beans;

import android.view.View;

import com.melvalia.today.fun.statistics.events.beans.NewsAdapterBeans;

/**
 * A row of the news list that shows a native ad view instead of an article.
 */
public class NewsAdapterBeansWithAd extends NewsAdapterBeans {
    private final transient View adView;

    public NewsAdapterBeansWithAd(View adView) {
        this.adView = adView;
    }

    public View getAdView() {
        return adView;
    }
}
