package datatransport.transaction;

import androidx.annotation.WorkerThread;

/** Provides transactional operations. */
@WorkerThread
public interface TransactionRunner {
  /**
   * Runs a transaction.
   *
   * @param transaction a block of work to be executed within a transaction.
   */
  <T> T runInTransaction(Transaction<T> transaction);

  /** A block of work to be executed within a transaction. */
  interface Transaction<T> {
    /** @return the result of method execution. */
    T execute();
  }
}
