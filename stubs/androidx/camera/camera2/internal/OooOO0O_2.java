// Stand-in for a mangled internal class (androidx.camera.camera2.internal.OooOO0O_2) that NActivity
// posts one second after it hands a server dialog's notification tap to DialogMessageActivity. Its
// body can't be had: it holds the activity and the case number and does nothing.
package androidx.camera.camera2.internal;

public final class OooOO0O_2 implements Runnable {
    public final Object target;
    public final int type;

    public OooOO0O_2(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    @Override
    public void run() {
    }
}
