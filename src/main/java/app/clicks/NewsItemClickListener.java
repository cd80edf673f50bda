package app.clicks;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melvalia.today.fun.statistics.events.beans.NewsAdapterBeans;
import com.melvalia.today.fun.ui.activity.news.NewsPageActivity;

import app.news2.NewsAdapter;
import app.strings2.LegacyStringDecoder;

/**
 * A tap on an article row of the news list opens the article on NewsPageActivity, under the extra
 * the news notification uses too.
 */
public final class NewsItemClickListener implements View.OnClickListener {
    public final NewsAdapter adapter;
    public final NewsAdapterBeans item;
    public final BaseViewHolder helper;

    public NewsItemClickListener(NewsAdapter adapter, NewsAdapterBeans item, BaseViewHolder helper) {
        this.adapter = adapter;
        this.item = item;
        this.helper = helper;
    }

    @Override
    public void onClick(View view) {
        Context context = adapter.context;
        Intent intent = new Intent(context, NewsPageActivity.class);
        intent.putExtra(LegacyStringDecoder.decode(-30645369776145L), item);
        context.startActivity(intent);
    }
}
