package app.util;

import java.util.Timer;

/**
 * A timer on its own daemon thread.
 */
public class TaskTimer extends Timer {
    public TaskTimer() {
        super("wbcfWillTimer", true);
    }
}
