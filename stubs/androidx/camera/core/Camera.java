// Stand-in for CameraX (androidx.camera:camera-core/-lifecycle/-view, not served): Camera, a camera bound to a lifecycle.
package androidx.camera.core;

public interface Camera {
}
