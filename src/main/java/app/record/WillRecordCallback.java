package app.record;

/**
 * Marks the page a will recorder reports its finished answer to.
 */
public interface WillRecordCallback {
}
