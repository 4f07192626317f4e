package callbacks;

/**
 * Fed by the host's face detection during the nod step.
 */
public interface TipsCallback {
    void onDetectResult(int nodCount);

    void onDetectFailed(int code, String msg, String outNodString);
}
