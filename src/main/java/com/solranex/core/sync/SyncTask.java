package com.solranex.core.sync;

/**
 * Interface for a task that can be scheduled
 */

public interface SyncTask extends Comparable<SyncTask> {

    void execute();

    void destroy();

    String getTag();

    void cancel();

    boolean isComplete();

    Priority getPriority();

    /**
     * Priority definition to define the order of the tasks on the queue.
     */

    enum Priority {
        /**
         * Declaration order sets ordinal: HIGH is 0, NORMAL 1, LOW 2.
         */
        HIGH,
        NORMAL,
        LOW
    }

}
