/*
 * Index-change event that adds a resume flag, which stays false unless setResume is called after
 * construction.
 */
package cn.dalmero.cucurbithealth.model.event.viewpage;

public class MainVPIndexChangeEvent extends ViewPageIndexChange {

    private boolean isResume;

    public MainVPIndexChangeEvent(int i) {
        super(i);
    }

    public boolean isResume() {
        return isResume;
    }

    public void setResume(boolean resume) {
        isResume = resume;
    }
}
