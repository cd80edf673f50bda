package extractors;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.extractor.Extractor;

import java.lang.reflect.Constructor;

/** Where the extractor set finds the constructors of extractors that come with optional extensions. */
public final class ExtractorConfig {
    private ExtractorConfig() {
    }

    public static final class ExtractorFactoryHolder {
        private ExtractorFactoryHolder() {
        }

        /** Gives the FLAC extension's extractor constructor, or null when the extension can't be used. */
        public interface ExtractorFactory {
            @Nullable
            Constructor<? extends Extractor> createFlacExtractorConstructor() throws Exception;
        }
    }
}
