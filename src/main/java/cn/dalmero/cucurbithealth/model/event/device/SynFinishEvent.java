/*
 * Holds an int progress; the no-argument constructor leaves it 0, which setProgress can later
 * replace.
 */
package cn.dalmero.cucurbithealth.model.event.device;

public class SynFinishEvent {
  // 同步进度事件
    private int progress;
    public SynFinishEvent(int progress) {
        this.progress = progress;
    }

    public SynFinishEvent(){
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }
}
