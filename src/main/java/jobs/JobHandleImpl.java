package jobs;

/**
 * A job handle over the value it was created with (DaoHolder.createJob passes none).
 */
public final class JobHandleImpl implements JobHandle {
    public final Object value;

    public JobHandleImpl(Object value) {
        this.value = value;
    }
}
