// Stand-in for ExoPlayer 2 (com.google.android.exoplayer:exoplayer, not served): Extractor (container parsing is left
// to MediaPlayer, so it declares nothing).
package com.google.android.exoplayer2.extractor;

public interface Extractor {
}
