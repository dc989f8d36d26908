/*
 * Unchecked exception whose message records the corrected time difference and its version; neither
 * value is kept as a field.
 */
package cn.dalmero.cucurbithealth.http.exception;

/**
 * 时间戳过期：时间差已修正，请求需要重新发送
 */
public class TimestampException extends RuntimeException {

    public TimestampException(long timeDifference, int timeDifferenceVersion) {
        super("timestamp expired: " + timeDifference + " (version " + timeDifferenceVersion + ")");
    }
}
