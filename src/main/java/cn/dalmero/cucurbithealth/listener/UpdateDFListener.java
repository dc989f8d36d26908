/*
 * Callback run when a download finishes, given the path of the downloaded file.
 */
package cn.dalmero.cucurbithealth.listener;

public interface UpdateDFListener {
    void downFinish(String filePath);
}
