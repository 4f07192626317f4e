/*
 * Runs AsyncTask objects of numbered types through a TaskQueue bound to the main looper. The order
 * they ran in is read from a log. The test idles the looper to release posted work, and moves its
 * clock so a heading task's hold expires.
 */
package lib;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import util.taskqueue.AsyncTask;
import util.taskqueue.TaskQueue;

@RunWith(RobolectricTestRunner.class)
public class TaskQueueTest {

    /**
     * A fresh list for each test, since JUnit makes a new instance per test method.
     */
    final List<String> log = new ArrayList<>();

    /**
     * Each task only records its name, so the log shows which tasks ran and in what order.
     */
    AsyncTask task(String name, int type) {
        return new AsyncTask(type) {
            @Override
            public void run() {
                log.add(name);
            }
        };
    }

    @Test
    public void runsInOrderWithTheTypeRules() {
        TaskQueue queue = new TaskQueue(new Handler(Looper.getMainLooper()));
        queue.post(task("a", 1));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("a"), log);

        // While type 1 heads the queue (it stays there for 320 ms), a type 2 task is dropped and
        // others wait their turn.
        queue.post(task("b", 2));
        queue.post(task("c", 0));
        queue.post(task("d", 3));
        shadowOf(Looper.getMainLooper()).idle();
        // Idling alone runs nothing new, because the hold is timed.
        assertEquals(List.of("a"), log);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(320));
        assertEquals(List.of("a", "c", "d"), log);

        // On the main thread with an empty queue a type 3 task runs at once.
        queue.post(task("e", 3));
        // There is no idle before this check, so e ran inside post itself.
        assertEquals(List.of("a", "c", "d", "e"), log);
    }
}
