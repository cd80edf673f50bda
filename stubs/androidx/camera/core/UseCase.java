// Stand-in for CameraX (androidx.camera:camera-core/-lifecycle/-view, not served): UseCase, what a camera is bound for.
package androidx.camera.core;

public abstract class UseCase {
}
