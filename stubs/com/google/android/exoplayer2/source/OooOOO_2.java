// Stand-in for ExoPlayer (com.google.android.exoplayer2, not served): the media source event listener
// (MediaSourceEventListener); OooOoo0 is the load-started call, OooO00o_2 the dispatcher's window index
// (OooO00o) and media period id (OooO0O0).
package com.google.android.exoplayer2.source;

import app.media.LoadData;
import app.media.LoadEvent;

public interface OooOOO_2 {

    void OooOoo0(int windowIndex, Object mediaPeriodId, LoadEvent loadEvent, LoadData loadData);

    final class OooO00o_2 {
        public int OooO00o;
        public Object OooO0O0;
    }
}
