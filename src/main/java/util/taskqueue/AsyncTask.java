/*
 * Unit of work for TaskQueue: run does the work, type decides how the queue treats the task, and
 * delay spaces out the next task.
 */
package util.taskqueue;

public abstract class AsyncTask {

    /**
     * 任务类型.
     */
    public int type;

    /**
     * 执行后到下一个任务的延迟.
     */
    public long delay;

    {
        type = 0;
        delay = 0;
    }

    public AsyncTask() {

    }

    public AsyncTask(int type) {
        this.type = type;
    }

    public abstract void run();

}
