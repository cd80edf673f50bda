package callback;

import android.os.Bundle;

// Receives a bundle handed on by its sender
public interface BundleCallback {
    void onBundle(Bundle bundle);
}
