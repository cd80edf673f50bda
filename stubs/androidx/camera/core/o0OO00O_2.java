// Stand-in for a mangled internal class (androidx.camera.core.o0OO00O_2) that NActivity posts one
// second after it hands a push notification tap to DialogMessageActivity. Its body can't be had: it
// holds the activity and the case number and does nothing.
package androidx.camera.core;

public final class o0OO00O_2 implements Runnable {
    public final Object target;
    public final int type;

    public o0OO00O_2(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    @Override
    public void run() {
    }
}
