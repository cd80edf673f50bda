/*
 * Returns the extractor array from w and rebuilds a rating object from a Bundle by dispatching on
 * its stored rating type. Both static instances behave the same, as the class holds no state.
 */
package com.applovin.exoplayer2.e.i;

import android.os.Bundle;

import com.applovin.exoplayer2.e.h_2;
import com.google.android.exoplayer2.OooOO0O_2;
import com.google.android.exoplayer2.o0000O00_2;
import com.google.android.exoplayer2.o00O00_2;
import com.google.android.exoplayer2.o00O00o0_2;
import com.google.android.exoplayer2.o00O0_2;
import com.google.android.exoplayer2.o00_2;

public final class OooO_2 implements com.applovin.exoplayer2.e.l , OooOO0O_2.OooO00o_2 {

  public final static OooO_2 OooO00o = new OooO_2();

  @Override
  public final h_2[] createExtractors() {
    return w.OooO00o();
  }

  public final static OooO_2 OooO0O0 = new OooO_2();

  @Override
  public final OooOO0O_2 fromBundle_2(Bundle bundle) {
    // A missing type key reads as -1, which reaches the default branch and throws
    // IllegalArgumentException.
    int ratingType = bundle.getInt(o00O00_2.OooO, -1);
    switch (ratingType) {
      // Types 0 to 3 each pass the whole bundle to that rating class's own creator instance.
      case 0:
        return o0000O00_2.OooO0O0.fromBundle_2(bundle);
      case 1:
        return o00_2.OooO0O0.fromBundle_2(bundle);
      case 2:
        return o00O00o0_2.OooO0O0.fromBundle_2(bundle);
      case 3:
        return o00O0_2.OooO0O0.fromBundle_2(bundle);
      default:
        throw new IllegalArgumentException(
            android.support.v4.media.OooO_2.OooO00o("Unknown RatingType: ", ratingType));
    }
  }

}
