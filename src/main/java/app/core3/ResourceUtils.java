package app.core3;

import com.melvalia.today.fun.App;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * Reads the app's own resources.
 */
public final class ResourceUtils {
    private ResourceUtils() {
    }

    /**
     * The whole raw resource as UTF-8 text, or an empty string when it can't be read.
     */
    public static String readRawResource(int resId) {
        try (InputStream in = App.getAppContext().getResources().openRawResource(resId)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            return out.toString(StandardCharsets.UTF_8.name());
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
