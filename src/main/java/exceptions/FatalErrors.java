package exceptions;

/**
 * Tells the errors a stream must not swallow from the ones it may report.
 */
public final class FatalErrors
{
    private FatalErrors() {
    }

    /**
     * Rethrows the throwable when it is a virtual machine error, a thread death or a linkage error;
     * returns normally for any other throwable.
     */
    public static void throwIfFatal(Throwable t) {
        if (t instanceof VirtualMachineError) {
            throw (VirtualMachineError) t;
        }
        if (t instanceof ThreadDeath) {
            throw (ThreadDeath) t;
        }
        if (t instanceof LinkageError) {
            throw (LinkageError) t;
        }
    }
}
