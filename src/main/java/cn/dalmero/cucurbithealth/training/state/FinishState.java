/*
 * Terminal state that keeps every inherited no-op, so lifecycle calls and clicks after finishing
 * change nothing.
 */
package cn.dalmero.cucurbithealth.training.state;

import cn.dalmero.cucurbithealth.training.helper.StateHelper;

/**
 * 训练结束：不再响应任何操作
 */
public class FinishState extends AccompanyState {

    public FinishState(StateHelper stateHelper) {
        super(stateHelper);
    }
}
