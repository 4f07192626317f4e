/*
 * Lets a subclass handle every StateListener callback through one setState method, with each
 * callback passing its own fixed code.
 */
package refresh.listener;

/**
 * 把每个回调映射为一个状态值
 * Maps every callback to a state value
 */
public abstract class StateListenerAdapter implements StateListener {

    /**
     * Codes passed: 1 idle, 2 pull start, 3 load start, 4 load end, 5 release, 6 drag, 7 refresh
     * complete, 8 error, 9 load complete.
     */
    public abstract void setState(int state);

    @Override
    public void onPullStart() {
        setState(2);
    }

    @Override
    public void onRefreshComplete() {
        setState(7);
    }

    @Override
    public void onLoadStart() {
        setState(3);
    }

    @Override
    public void onLoadEnd() {
        setState(4);
    }

    @Override
    public void onDrag() {
        setState(6);
    }

    @Override
    public void onRelease() {
        setState(5);
    }

    @Override
    public void onLoadComplete() {
        setState(9);
    }

    @Override
    public void onIdle() {
        setState(1);
    }

    @Override
    public void onError() {
        setState(8);
    }
}
