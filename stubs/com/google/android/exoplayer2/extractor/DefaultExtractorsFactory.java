// Stand-in for ExoPlayer 2 (com.google.android.exoplayer:exoplayer, not served): DefaultExtractorsFactory (MediaPlayer
// parses the containers itself, so it makes none).
package com.google.android.exoplayer2.extractor;

public final class DefaultExtractorsFactory implements ExtractorsFactory {

    @Override
    public Extractor[] createExtractors() {
        return new Extractor[0];
    }
}
