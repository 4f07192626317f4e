/*
 * Keeps one shared set of fields and writes each event together with them as a single log line:
 * info level for report and trackEvent, error level for reportError. A field stays in every later
 * line until it is overwritten.
 */
package common;

import android.content.Context;

import java.util.Properties;

import logging.WillLogger;

/**
 * Reports the will flow's events with the fields set so far. The collecting server is not part of
 * this build, so each event goes to the log.
 */
public class EventReporter {
    private static final EventReporter INSTANCE = new EventReporter();

    private final Properties fields = new Properties();

    public static EventReporter getInstance() {
        return INSTANCE;
    }

    public void setField(String key, String value) {
        // A null value is stored as "" because Properties rejects null values.
        fields.setProperty(key, value == null ? "" : value);
    }

    public void report(Context context, String event, String msg, Properties ext) {
        WillLogger.i("EventReporter", format(event, msg, ext));
    }

    public void reportError(Context context, String event, String msg, Properties ext) {
        WillLogger.e("EventReporter", format(event, msg, ext));
    }

    public void trackEvent(Context context, String event, String msg, Properties ext) {
        report(context, event, msg, ext);
    }

    private String format(String event, String msg, Properties ext) {
        // Example: event "start", msg null, fields holding uid=7 and no ext give "start;;{uid=7}";
        // the braces come from Properties' toString, which does not keep insertion order.
        return event + ";" + (msg == null ? "" : msg) + ";" + fields + (ext == null ? "" : ";" + ext);
    }
}
