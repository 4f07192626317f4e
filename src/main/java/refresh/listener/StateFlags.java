package refresh.listener;

/**
 * 状态标记
 * State flags
 */
public interface StateFlags {
    /**
     * 是否处于下拉状态
     * Is pull-down state
     *
     * @return 是否
     */
    boolean isPulling();
    /**
     * 下拉头部已经完成的状态
     * Status of completion of pull-down headers
     *
     * @return 是否
     */
    boolean isComplete();

    /**
     * 是否禁用
     *
     * @return 是否
     */
    boolean isDisabled();
}
