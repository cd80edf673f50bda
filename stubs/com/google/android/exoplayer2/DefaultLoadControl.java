// Stand-in for ExoPlayer 2 (com.google.android.exoplayer:exoplayer, not served): DefaultLoadControl (buffering policy;
// MediaPlayer buffers by itself, so it holds nothing).
package com.google.android.exoplayer2;

public class DefaultLoadControl {
}
