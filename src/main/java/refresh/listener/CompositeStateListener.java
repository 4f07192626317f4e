/*
 * Forwards each StateListener callback to every registered listener in the order they were added,
 * so several listeners can share one event source.
 */
package refresh.listener;

import java.util.ArrayList;
import java.util.List;

public class CompositeStateListener implements StateListener {
    /**
     * Duplicates are kept, so a listener added twice receives each callback twice.
     */
    public List<StateListener> listeners = new ArrayList<>();

    public void addListener(StateListener listener) {
        // Null listeners are dropped, so the loops below never meet null.
        if (listener != null) {
            listeners.add(listener);
        }
    }

    @Override
    public void onPullStart() {
        // Listeners run one after another on the caller's thread; an exception from one stops the
        // listeners after it.
        for (StateListener l : listeners) {
            l.onPullStart();
        }
    }

    @Override
    public void onRefreshComplete() {
        for (StateListener l : listeners) {
            l.onRefreshComplete();
        }
    }

    @Override
    public void onLoadStart() {
        for (StateListener l : listeners) {
            l.onLoadStart();
        }
    }

    @Override
    public void onLoadEnd() {
        for (StateListener l : listeners) {
            l.onLoadEnd();
        }
    }

    @Override
    public void onDrag() {
        for (StateListener l : listeners) {
            l.onDrag();
        }
    }

    @Override
    public void onRelease() {
        for (StateListener l : listeners) {
            l.onRelease();
        }
    }

    @Override
    public void onLoadComplete() {
        for (StateListener l : listeners) {
            l.onLoadComplete();
        }
    }

    @Override
    public void onIdle() {
        for (StateListener l : listeners) {
            l.onIdle();
        }
    }

    @Override
    public void onError() {
        for (StateListener l : listeners) {
            l.onError();
        }
    }
}
