package api;

/**
 * Told by the recorder when the will video has been written.
 */
public interface RecordCallback {
    void onRecordComplete(String videoPath);
}
