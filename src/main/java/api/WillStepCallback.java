package api;

import callbacks.TipsCallback;

/**
 * Told when a will step starts. For the nod step the host feeds its detection into the listener.
 */
public interface WillStepCallback {
    void onStepStart(int step, TipsCallback listener);
}
