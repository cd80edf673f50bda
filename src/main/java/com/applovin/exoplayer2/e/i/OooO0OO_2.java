/*
 * Returns the extractor array from c and, by the int tag given at construction, rebuilds a
 * Player.OooO00o_2 command set or a TrackSelectionOverride from a Bundle. Tag 1 selects the
 * command set. Tags 0 and 2 fall to the default branch.
 */
package com.applovin.exoplayer2.e.i;

import android.os.Bundle;
import android.util.SparseBooleanArray;

import com.applovin.exoplayer2.e.h_2;
import com.google.android.exoplayer2.OooOO0O_2;
import com.google.android.exoplayer2.Player;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Objects;

import source.TrackGroup;

import selection.TrackSelectionOverride;

import util.FlagSet;

public final class OooO0OO_2 implements com.applovin.exoplayer2.e.l , OooOO0O_2.OooO00o_2 {

  public final static OooO0OO_2 OooO0O0 = new OooO0OO_2(0);


  @Override
  public final h_2[] createExtractors() {
    return c.OooO00o();
  }

  public final static OooO0OO_2 OooO = new OooO0OO_2(1);

  public final static OooO0OO_2 OooOO0 = new OooO0OO_2(2);

  public final int OooO00o;

  @Override
  public final OooOO0O_2 fromBundle_2(Bundle bundle) {

    switch (OooO00o) {
      case 1:
        ArrayList<Integer> commands = bundle.getIntegerArrayList(Player.OooO00o_2.OooOO0O);
        // With no stored list, the shared constant Player.OooO00o_2.OooOO0 is returned rather than
        // a new object.
        if (commands == null) {
          return Player.OooO00o_2.OooOO0;
        }
        SparseBooleanArray array = new SparseBooleanArray();
        for (int i = 0; i < commands.size(); i++) {
          // Each command int becomes a key set to true, so a duplicate simply sets the same key
          // again.
          array.append(commands.get(i), true);
        }
        return new Player.OooO00o_2(new FlagSet(array));

      default:
        // Both the track group bundle and the track array are required, and requireNonNull throws
        // NullPointerException if either key is missing.
        Bundle trackGroupBundle =
            Objects.requireNonNull(bundle.getBundle(TrackSelectionOverride.FIELD_TRACK_GROUP));
        TrackGroup trackGroup = (TrackGroup) TrackGroup.CREATOR.fromBundle_2(trackGroupBundle);
        int[] tracks = Objects.requireNonNull(bundle.getIntArray(TrackSelectionOverride.FIELD_TRACKS));
        // An empty track array becomes an immutable empty list; otherwise the tracks become a list
        // view backed by the array.
        return new TrackSelectionOverride(trackGroup,
            tracks.length == 0 ? Collections.emptyList()
                : com.google.common.primitives.Ints.asList(tracks));
    }
  }

  public OooO0OO_2(int type) {
    this.OooO00o = type;
  }
}
