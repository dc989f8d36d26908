package com.tencent.mm.sdk.modelbase;

/** Stand-in for the old WeChat SDK (not served): WeChat's answer to a request. */
public abstract class BaseResp {

    /** Values of {@link #errCode}. */
    public interface ErrCode {
        /**
         * WeChat's SDK also defines ERR_COMM (-1), ERR_SENT_FAILED (-3) and ERR_UNSUPPORT (-5);
         * this stub has only these three.
         */
        int ERR_OK = 0;
        int ERR_USER_CANCEL = -2;
        int ERR_AUTH_DENIED = -4;
    }

    public int errCode;
    public String errStr;
    public String transaction;
}
