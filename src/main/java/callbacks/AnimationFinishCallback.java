package callbacks;

/**
 * Called by the host when a tip animation it was asked to show has finished.
 */
public interface AnimationFinishCallback {
    void onFinish();
}
