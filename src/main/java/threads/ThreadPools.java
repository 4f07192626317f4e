/*
 * Holds one shared single-thread executor, created when the class loads, and a callback type for
 * handing back a task's result.
 */
package threads;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.util.NamedThreadFactory;

/**
 * The will plug-in's work thread. One thread, so tasks run in the order they are submitted.
 */
public final class ThreadPools {
    public static final String TAG = "ThreadPools";
    public static final ExecutorService executor = Executors.newSingleThreadExecutor(new NamedThreadFactory("wbcfWill"));

    private ThreadPools() {
    }

    /**
     * Takes the result of a task run on the pool.
     */
    public interface TaskCallback<T> {
        void onResult(T result);
    }
}
