// Stand-in for CameraX (androidx.camera:camera-core/-lifecycle/-view, not served): CameraSelector.
// With no device there is no lens to pick, and nothing reads a selector back.
package androidx.camera.core;

public final class CameraSelector {

    public static final CameraSelector DEFAULT_FRONT_CAMERA = new CameraSelector();
    public static final CameraSelector DEFAULT_BACK_CAMERA = new CameraSelector();

    private CameraSelector() {
    }
}
