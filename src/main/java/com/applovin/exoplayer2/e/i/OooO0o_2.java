/*
 * Returns the extractor array from e, prints the stack trace of an exception handed to call, and
 * rebuilds one of three types from a Bundle chosen by the constructor's int tag. Tag 2 yields a
 * Player.OooO0o_2 position and tag 3 an audio OooO00o_2 attribute set. Tags 0, 1 and 4 yield a
 * TrackSelectionParameters built from the bundle. Each static instance fixes one tag, so callers
 * pick the behavior by picking the instance.
 */
package com.applovin.exoplayer2.e.i;

import android.os.Bundle;

import com.applovin.exoplayer2.e.h_2;
import com.melvalia.today.fun.statistics.utils.action.Action1;
import com.google.android.exoplayer2.OooOO0O_2;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.o0000O0O_2;
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters;

public final class OooO0o_2 implements com.applovin.exoplayer2.e.l , Action1, OooOO0O_2.OooO00o_2 {

  public final static OooO0o_2 OooO0O0 = new OooO0o_2(0);

  public final int OooO00o;

  @Override
  public final h_2[] createExtractors() {
    return e.OooO00o();
  }

  public final static OooO0o_2 OooO = new OooO0o_2(1);

  public final static OooO0o_2 OooOO0 = new OooO0o_2(2);

  public final static OooO0o_2 OooOO0O = new OooO0o_2(3);

  public final static OooO0o_2 OooOO0o = new OooO0o_2(4);


  @Override
  public final OooOO0O_2 fromBundle_2(Bundle bundle) {

    switch (OooO00o) {
      case 2:
        int windowIndex = bundle.getInt(Player.OooO0o_2.OooOOo, 0);
        Bundle itemBundle = bundle.getBundle(Player.OooO0o_2.OooOOoo);
        // The media item is optional: without its nested bundle it stays null, otherwise
        // o0000O0O_2's own creator rebuilds it.
        o0000O0O_2 mediaItem = itemBundle == null ? null : (o0000O0O_2) o0000O0O_2.OooOO0_3.fromBundle_2(itemBundle);
        int periodIndex = bundle.getInt(Player.OooO0o_2.OooOo00, 0);
        long positionMs = bundle.getLong(Player.OooO0o_2.OooOo0, 0L);
        long contentPositionMs = bundle.getLong(Player.OooO0o_2.OooOo0O, 0L);
        // The two ad indices default to -1 when absent, while the window index, period index and
        // both positions default to 0.
        int adGroupIndex = bundle.getInt(Player.OooO0o_2.OooOo0o, -1);
        int adIndexInAdGroup = bundle.getInt(Player.OooO0o_2.OooOo, -1);
        // The first and fourth constructor arguments are always null here, because nothing in the
        // bundle supplies them.
        return new Player.OooO0o_2(null, windowIndex,
            mediaItem, null, periodIndex,
            positionMs, contentPositionMs, adGroupIndex,
            adIndexInAdGroup);
      case 3:
        // Each key is checked with containsKey so that an absent key keeps its default. Content
        // type, flags and spatialization default to 0, and usage and capture policy default to 1.
        int contentType = 0;
        if (bundle.containsKey(com.google.android.exoplayer2.audio.OooO00o_2.OooOOOo)) {
          contentType = bundle.getInt(com.google.android.exoplayer2.audio.OooO00o_2.OooOOOo);
        }
        int flags = 0;
        if (bundle.containsKey(com.google.android.exoplayer2.audio.OooO00o_2.OooOOo0)) {
          flags = bundle.getInt(com.google.android.exoplayer2.audio.OooO00o_2.OooOOo0);
        }
        int usage = 1;
        if (bundle.containsKey(com.google.android.exoplayer2.audio.OooO00o_2.OooOOo)) {
          usage = bundle.getInt(com.google.android.exoplayer2.audio.OooO00o_2.OooOOo);
        }
        int allowedCapturePolicy = 1;
        if (bundle.containsKey(com.google.android.exoplayer2.audio.OooO00o_2.OooOOoo)) {
          allowedCapturePolicy = bundle.getInt(com.google.android.exoplayer2.audio.OooO00o_2.OooOOoo);
        }
        int spatializationBehavior = 0;
        if (bundle.containsKey(com.google.android.exoplayer2.audio.OooO00o_2.OooOo00)) {
          spatializationBehavior = bundle.getInt(com.google.android.exoplayer2.audio.OooO00o_2.OooOo00);
        }
        return new com.google.android.exoplayer2.audio.OooO00o_2(contentType, flags, usage,
            allowedCapturePolicy, spatializationBehavior);
      default:
        TrackSelectionParameters defaultParameters = TrackSelectionParameters.Oooo0;
        // All field parsing for this branch is left to the Builder constructor that takes the
        // bundle.
        return new TrackSelectionParameters(
            new TrackSelectionParameters.Builder(bundle));
    }
  }

  public OooO0o_2(int type) {
    this.OooO00o = type;
  }

  /**
   * The argument must be an Exception; any other object causes a ClassCastException before
   * anything is printed.
   */
  @Override
  public final void call(Object error) {

    ((Exception) error).printStackTrace();
  }
}
