/*
 * The screen starts with an empty adapter, then subscribes to NewsCache.loadNewsList. The list
 * that arrives goes to showNews, and so does an empty list if loading fails. showNews replaces the
 * adapter's data in place and shows the empty view when there are no articles. The subscription is
 * kept so that onDestroy can dispose it.
 */
package com.melvalia.today.fun.ui.activity.news;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melvalia.today.fun.R;
import com.melvalia.today.fun.statistics.events.beans.NewsAdapterBeans;

import java.util.ArrayList;
import java.util.List;

import app.news2.NewsAdapter;
import disposables.Subscription;
import news.NewsCache;

/**
 * The news screen the drawer's news item opens: the feed's articles (from the 12-hour cache or the
 * feed itself) in a list; tapping one opens it on NewsPageActivity.
 */
public class NewsActivity extends AppCompatActivity {
    public NewsAdapter adapter;
    public RecyclerView recyclerView;
    public View emptyView;
    private Subscription subscription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news);
        emptyView = findViewById(R.id.newsEmptyTv);
        recyclerView = findViewById(R.id.newsRecyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new NewsAdapter(this, new ArrayList<>(), 0);
        recyclerView.setAdapter(adapter);
        // On an error the screen shows the empty view instead of failing.
        subscription = NewsCache.loadNewsList().subscribe(this::showNews, error -> showNews(new ArrayList<>()));
    }

    public void showNews(List<NewsAdapterBeans> list) {
        // A result that arrives after the screen is destroyed is dropped, so it never touches a
        // dead screen's views.
        if (isDestroyed()) {
            return;
        }
        // Clearing and refilling the adapter's own list replaces the rows; notifyDataSetChanged
        // then redraws them all.
        adapter.getData().clear();
        adapter.getData().addAll(list);
        adapter.notifyDataSetChanged();
        emptyView.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onDestroy() {
        // Null only if onCreate stopped before the subscribe call.
        if (subscription != null) {
            subscription.dispose();
        }
        super.onDestroy();
    }
}
