package app.common;

import java.util.concurrent.Callable;

import logging.WillLogger;
import threads.ThreadPools;

/**
 * Runs a task on the pool and hands its result to the next step; a failed task hands on null.
 */
public class ChainedTask<T> implements Runnable {
    public final Callable<T> task;
    public final ThreadPools.TaskCallback<T> next;

    public ChainedTask(Callable<T> task, ThreadPools.TaskCallback<T> next) {
        this.task = task;
        this.next = next;
    }

    @Override
    public void run() {
        T result = null;
        try {
            result = task.call();
        } catch (Exception e) {
            e.printStackTrace();
            WillLogger.e(ThreadPools.TAG, "task failed:" + e);
        }
        next.onResult(result);
    }
}
