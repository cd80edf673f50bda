package jobs;

/**
 * Handle of a job that DaoHolder.createJob hands out.
 */
public interface JobHandle {
}
