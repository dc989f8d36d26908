/*
 * Initializes the FastBle BleManager with the application once per process. The flag is set only
 * after init returns, so an init that throws is retried on the next call.
 */
package cn.dalmero.cucurbithealth.utils.device;

import cn.dalmero.cucurbithealth.CuApplication;

import com.clj.fastble.BleManager;

/**
 * FastBle 只初始化一次
 */
public class FastBleInit {

    private static boolean inited = false;

    public static synchronized void init() {
        if (inited) {
            return;
        }
        BleManager.getInstance().init(CuApplication.getApplication());
        inited = true;
    }
}
