/*
 * Task contract: a command string, an integer priority and a due time in milliseconds, which
 * BaseTaskScheduler compares with now().
 */
package com.dalsaren.root.core.api.sync;

public interface TaskDescriptor {

    /**
     * Priorities are consecutive ints from MINIMUM 0 through CRUCIAL 4.
     */
    int PRIORITY_MINIMUM = 0;

    int PRIORITY_LOW = PRIORITY_MINIMUM + 1;

    int PRIORITY_MEDIUM = PRIORITY_LOW + 1;

    int PRIORITY_HIGH = PRIORITY_MEDIUM + 1;

    int PRIORITY_CRUCIAL = PRIORITY_HIGH + 1;

    String getCommand();

    void setPriority(int priority);

    int getPriority();

    void setScheduledTime(long timeInMillis);

    long getScheduledTime();
}
