/*
 * A repeating alarm job: first trigger time, interval and the action it runs.
 */
package com.renvetor.miss.keeper.core.alarm;

public interface AlarmTask {

    long getTriggerTime();

    long getInterval();

    void execute();

}
