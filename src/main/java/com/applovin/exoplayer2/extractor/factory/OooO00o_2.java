package com.applovin.exoplayer2.extractor.factory;

import app.ads.state.NetworkConfig;

import app.rss.RssChannel;

import observables.SourceObservable;

import reactive.AdSwitch;

import rss.RssParser;

/**
 * The news feed source of NewsCache.loadNewsList: parses the feed at NetworkConfig.defaultHost and
 * emits the channel (the feed loader role of com.applovin.exoplayer2.e.i.OooO00o_2).
 */
public final class OooO00o_2 implements SourceObservable.Source<RssChannel> {
  public final static OooO00o_2 OooO = new OooO00o_2();

  /**
   * Parses the feed at NetworkConfig.defaultHost and sends it to the observer, which must be a
   * SourceObservable.Emitter. onNext is skipped once the emitter is disposed, and parse failures
   * are logged and passed to onError.
   */
  @Override
  public final void OooO00o(AdSwitch<RssChannel> observer) {
    try {
      RssChannel rss_feed = new RssParser().parse(NetworkConfig.defaultHost);
      SourceObservable.Emitter<RssChannel> emitter = (SourceObservable.Emitter<RssChannel>) observer;
      if (!emitter.isDisposed()) emitter.observer.onNext(rss_feed);
    } catch (Exception e) {
      e.printStackTrace();
      ((SourceObservable.Emitter<RssChannel>) observer).onError(e);
    }

    ((SourceObservable.Emitter<RssChannel>) observer).onComplete();
  }
}
