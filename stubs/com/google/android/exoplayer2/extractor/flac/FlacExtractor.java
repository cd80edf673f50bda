// Stand-in for ExoPlayer 2 (com.google.android.exoplayer:exoplayer, not served): FlacExtractor.
package com.google.android.exoplayer2.extractor.flac;

import com.google.android.exoplayer2.extractor.Extractor;

public final class FlacExtractor implements Extractor {
}
