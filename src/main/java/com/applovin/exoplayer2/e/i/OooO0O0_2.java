/*
 * Maps a parsed RSS channel into a list of news beans, caches it, and also rebuilds one of two
 * types from a Bundle based on an int tag set in the constructor. apply copies each feed item into
 * a NewsAdapterBeans and stores the JSON of the whole list in PreferenceStore with a next-update
 * time twelve hours ahead. It then returns the list. The four static instances carry tags 0 to 3.
 * Only tag 2 rebuilds an o0O0ooO_2 from two floats, and every other tag rebuilds a FrameSize.
 */
package com.applovin.exoplayer2.e.i;

import android.os.Bundle;
import android.text.TextUtils;

import com.applovin.exoplayer2.e.h_2;
import com.melvalia.today.fun.statistics.events.beans.NewsAdapterBeans;
import com.google.android.exoplayer2.OooOO0O_2;
import com.google.android.exoplayer2.o0O0ooO_2;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.rss.RssChannel;

import app.rss.RssItem;

import app.rss.UriKey;

import app.helper.PreferenceStore;

import video.FrameSize;

import functions.Mapper;

public final class OooO0O0_2 implements com.applovin.exoplayer2.e.l , Mapper, OooOO0O_2.OooO00o_2 {

  public final static OooO0O0_2 OooO0O0 = new OooO0O0_2(0);

  /**
   * Selects the fromBundle_2 branch; it is fixed at construction.
   */
  public final int OooO00o;

  @Override
  public final h_2[] createExtractors() {
    return ac.OooO00o();
  }

  public final static OooO0O0_2 OooO = new OooO0O0_2(1);

  @Override
  public final Object apply(Object model) {
    final RssChannel rss = (RssChannel) model;

    //获得所有的文章
    final List<NewsAdapterBeans> mModel = new ArrayList<>();
    String source = rss.title;
    // The channel's item list must be non-null, because wrapping a null list throws
    // NullPointerException.
    final List<RssItem> items = Collections.unmodifiableList(rss.items);
    for (RssItem item : items) {
      // item.link must be non-null, since toString is called on it unconditionally.
      String url = item.link.toString(), title = item.title;
      String description = item.description, content =
          item.contentEncoded,
          author = item.author;

      final NewsAdapterBeans newsAdapterBeans = new NewsAdapterBeans();
      newsAdapterBeans.setSource(source);
      // The publish time is the moment of mapping, not a value from the feed, so all beans from
      // one call get nearly the same timestamp.
      newsAdapterBeans.setPublishedAt(System.currentTimeMillis());

      for (UriKey enclosure :
          Collections.unmodifiableList(item.enclosures)) {
        // The first enclosure with a non-empty URI becomes the image and later ones are ignored.
        // With no such enclosure, the image URL stays unset.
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
    // The whole list is written as one JSON string under key_news_result, replacing any earlier
    // value.
    PreferenceStore.getInstance()
        .putString("key_news_result", gson.toJson(mModel));
    //下次更新的时间戳
    PreferenceStore.getInstance().putLong("key_time_update_news",
        System.currentTimeMillis() + TimeUnit.HOURS.toMillis(12));
    return mModel;
  }

  public final static OooO0O0_2 OooOO0 = new OooO0O0_2(2);

  public final static OooO0O0_2 OooOO0O = new OooO0O0_2(3);

  @Override
  public final OooOO0O_2 fromBundle_2(Bundle bundle) {
    switch (OooO00o) {
      case 2:
        // Either value defaults to 1.0f when its key is absent.
        float f0 = bundle.getFloat(o0O0ooO_2.OooOOO0, 1.0f);
        float f1 = bundle.getFloat(o0O0ooO_2.OooOOO, 1.0f);
        return new o0O0ooO_2(f0, f1);
      default:

        // Width, height and rotation default to 0, and pixel ratio to 1.0f, when absent.
        int i0 = bundle.getInt(FrameSize.KEY_WIDTH, 0);
        int i1 = bundle.getInt(FrameSize.KEY_HEIGHT, 0);
        int i2 = bundle.getInt(FrameSize.KEY_ROTATION, 0);
        float f2 = bundle.getFloat(FrameSize.KEY_PIXEL_RATIO, 1.0f);
        return new FrameSize(i0, i1, i2, f2);
    }
  }

  public OooO0O0_2(int type) {
    this.OooO00o = type;
  }
}
