/*
 * Bundles several unrelated callbacks in one stateless class: it returns the extractor array from
 * a_2, rebuilds objects from a Bundle through two fromBundle variants, and parses an RSS feed into
 * an observer. The five static instances are interchangeable, since the class has no instance
 * fields and the constructor does nothing.
 */
package com.applovin.exoplayer2.e.i;

import app.ads.state.NetworkConfig;

import android.os.Bundle;

import com.applovin.exoplayer2.e.h_2;
import com.applovin.exoplayer2.g_2;
import com.melvalia.today.fun.statistics.utils.action.Action1;
import com.google.android.exoplayer2.OooOO0O_2;
import com.google.android.exoplayer2.PlaybackException;

import java.util.Map;

import rss.RssParser;

import billing.Reporter.ReportThread;

import reactive.AdSwitch;

import observables.SourceObservable;

import app.rss.RssChannel;

public final class OooO00o_2 implements com.applovin.exoplayer2.e.l , g_2.a_2, Action1, OooOO0O_2.OooO00o_2, SourceObservable.Source {

  public final static OooO00o_2 OooO00o_6 = new OooO00o_2();

  @Override
  public final h_2[] createExtractors() {
    // Delegates to a_2.OooO00o, which builds a new array holding one new a_2 on every call.
    return a_2.OooO00o();
  }

  public final static OooO00o_2 OooO0O0 = new OooO00o_2();

  @Override
  public final g_2 fromBundle(Bundle bundle) {
    return com.applovin.exoplayer2.p.OooO00o(bundle);
  }

  public final static OooO00o_2 OooO = new OooO00o_2();

  public OooO00o_2() {}


  public final static OooO00o_2 OooOO0 = new OooO00o_2();

  public final static OooO00o_2 OooOO0O = new OooO00o_2();


  @Override
  public final void call(Object o) {

    Map localWrapper = (Map) o;
    int vol = ReportThread.index;

  }

  @Override
  public final OooOO0O_2 fromBundle_2(Bundle bundle) {

    return new PlaybackException(bundle);
  }




  /**
   * Parses the feed at NetworkConfig.defaultHost and sends it to the observer, which must be a
   * SourceObservable.Emitter. onNext is skipped once the emitter is disposed, and parse failures
   * are logged and passed to onError.
   */
  public final void OooO00o(AdSwitch observer) {
    try {
      // Parsing runs on the calling thread, so this method blocks until the parse call returns.
      RssChannel rss_feed = new RssParser().parse(NetworkConfig.defaultHost);
      SourceObservable.Emitter emitter = (SourceObservable.Emitter) observer;
      if (!emitter.isDisposed()) emitter.observer.onNext(rss_feed);
    } catch (Exception e) {
      e.printStackTrace();
      ((SourceObservable.Emitter) observer).onError(e);
    }

    ((SourceObservable.Emitter) observer).onComplete();
  }
}
