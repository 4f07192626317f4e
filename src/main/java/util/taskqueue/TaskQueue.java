/*
 * Runs AsyncTasks one at a time on a Handler's thread, spacing them by each task's delay. post
 * drops or routes a task, enqueue starts the chain when the queue is empty, runNext runs the head,
 * and scheduleDelayed removes the head after its delay and then runs the next task.
 */
package util.taskqueue;

import android.os.Handler;
import android.os.Looper;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

public class TaskQueue {

    public final Handler handler;
    /**
     * The head stays in the queue while it runs and during its delay, and only scheduleDelayed
     * removes it.
     */
    public final Queue<AsyncTask> queue = new ConcurrentLinkedQueue<>();

    public TaskQueue(Handler handler) {
        this.handler = handler;
    }

    public void post(final AsyncTask task) {
        if (shouldSkip(task)) {
            return;
        }
        // A type 3 task posted on the main thread while nothing is pending runs at once, bypassing
        // the queue and its delay; any other task is added later on the handler's thread.
        if (task.type == 3 && queue.isEmpty() && Thread.currentThread() == Looper.getMainLooper().getThread()) {
            task.run();
        } else {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    enqueue(task);
                }
            });
        }
    }

    /**
     * 放入队列.
     *
     * @param task 正在处理的任务
     */
    public final void enqueue(AsyncTask task) {
        queue.add(task);
        // A size of 1 means the queue was empty before, so no chain is running; otherwise the
        // pending scheduleDelayed will reach this task.
        if (queue.size() == 1) {
            runNext();
        }
    }

    /**
     * 延迟后移出当前任务并执行下一个任务.
     *
     * @param task 已经执行过的任务
     */
    public final void scheduleDelayed(AsyncTask task) {
        if (task.type == 1) {
            // Type 1 tasks always hold the queue for 320 ms, overwriting any delay they carried.
            task.delay = 320;
        }
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                queue.poll();
                runNext();
            }
        }, task.delay);
    }

    /**
     * 处理下一条任务.
     */
    public final void runNext() {
        if (queue.isEmpty()) {
            return;
        }
        AsyncTask task = queue.peek();
        task.run();
        scheduleDelayed(task);
    }

    /**
     * 判断是否需要丢弃该任务.
     *
     * @param task 来自外面的任务
     * @return 任务类型为 2 且队首任务类型为 1 时返回 true
     */
    public final boolean shouldSkip(AsyncTask task) {
        AsyncTask head = queue.peek();
        // Type 2 tasks are dropped while a type 1 task is at the head, for example during its 320
        // ms hold.
        return task.type == 2 && head != null && head.type == 1;
    }

}
