package com.applovin.exoplayer2.extractor.factory;

import android.text.TextUtils;

import com.melvalia.today.fun.statistics.events.beans.NewsAdapterBeans;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.rss.RssChannel;

import app.rss.RssItem;

import app.rss.UriKey;

import app.helper.PreferenceStore;

import functions.Mapper;

/**
 * The news mapper of NewsCache.loadNewsList (the mapper role of
 * com.applovin.exoplayer2.e.i.OooO0O0_2): turns the parsed channel into cached news beans.
 */
public final class OooO0O0_2 implements Mapper<Object, Object> {

  public final static OooO0O0_2 OooO = new OooO0O0_2();

  /**
   * Turns every channel item into a bean, caches the list as JSON, and sets the next refresh time.
   * The output keeps the feed's item order, and every bean gets the channel title as its source.
   */
  @Override
  public final Object apply(Object model) {
    final RssChannel rss = (RssChannel) model;

    //获得所有的文章
    final List<NewsAdapterBeans> mModel = new ArrayList<>();
    String source = rss.title;
    final List<RssItem> items = Collections.unmodifiableList(rss.items);
    for (RssItem item : items) {
      // item.link must be non-null, because toString is called on it directly.
      String url = item.link.toString(), title = item.title;
      String description = item.description, content =
          item.contentEncoded,
          author = item.author;

      final NewsAdapterBeans newsAdapterBeans = new NewsAdapterBeans();
      newsAdapterBeans.setSource(source);
      // The publish time is the time of conversion, not a date taken from the item.
      newsAdapterBeans.setPublishedAt(System.currentTimeMillis());

      // The first enclosure with a non-empty URI becomes the image. If there is none, the image
      // stays unset.
      for (UriKey enclosure :
          Collections.unmodifiableList(item.enclosures)) {
        if (enclosure.uri != null && !TextUtils.isEmpty(enclosure.uri.toString())) {
          newsAdapterBeans.setUrlToImage(enclosure.uri.toString());
          break;
        }
      }

      newsAdapterBeans.setUrl(url);
      newsAdapterBeans.setTitle(title);
      newsAdapterBeans.setDescription(description);
      newsAdapterBeans.setContent(content);
      newsAdapterBeans.setAuthor(author);


      mModel.add(newsAdapterBeans);
    }

    //写入缓存
    final Gson gson = new Gson();
    // The cache is overwritten on every call, even with an empty list. The next update is twelve
    // hours from now, so a run at T ms stores T + 43,200,000.
    PreferenceStore.getInstance()
        .putString("key_news_result", gson.toJson(mModel));
    //下次更新的时间戳
    PreferenceStore.getInstance().putLong("key_time_update_news",
        System.currentTimeMillis() + TimeUnit.HOURS.toMillis(12));
    return mModel;
  }
}
