package app.record;

/**
 * Listener of the video recording's state; the will page uses it as a marker only.
 */
public interface VideoStateCallback {
}
