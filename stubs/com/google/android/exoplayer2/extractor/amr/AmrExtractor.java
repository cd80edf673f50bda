// Stand-in for ExoPlayer 2 (com.google.android.exoplayer:exoplayer, not served): AmrExtractor.
package com.google.android.exoplayer2.extractor.amr;

import com.google.android.exoplayer2.extractor.Extractor;

public final class AmrExtractor implements Extractor {
}
