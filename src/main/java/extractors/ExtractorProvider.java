package extractors;

import com.google.android.exoplayer2.extractor.Extractor;

/** Makes the extractors a media source tries on a stream, new ones on every call. */
public interface ExtractorProvider {
    Extractor[] createExtractors();
}
