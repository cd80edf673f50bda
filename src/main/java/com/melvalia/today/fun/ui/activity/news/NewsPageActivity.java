package com.melvalia.today.fun.ui.activity.news;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.melvalia.today.fun.R;
import com.melvalia.today.fun.statistics.events.beans.NewsAdapterBeans;

import app.strings2.LegacyStringDecoder;

/**
 * One news article: its title and its page, opened from the news list or the news notification,
 * which hand the article over under the same extra.
 */
public class NewsPageActivity extends AppCompatActivity {
    public NewsAdapterBeans news;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_page);
        news = (NewsAdapterBeans) getIntent().getSerializableExtra(LegacyStringDecoder.decode(-30645369776145L));
        if (news == null) {
            finish();
            return;
        }
        ((TextView) findViewById(R.id.newsPageTitleTv)).setText(news.getTitle());
        WebView webView = findViewById(R.id.newsPageWebView);
        webView.setWebViewClient(new WebViewClient());
        if (news.getUrl() != null) {
            webView.loadUrl(news.getUrl());
        }
    }
}
