/*
 * Event that pairs the name of the previously played track with the name now playing. Both fields
 * are plain strings that can be replaced through setters, and neither is checked for null.
 */
package cn.dalmero.cucurbithealth.training.event;

public class CurrentMusicPlayEvent {
    private String lastPlayName;
    private String nowName;

    public CurrentMusicPlayEvent(String lastPlayName, String nowName) {
        this.lastPlayName = lastPlayName;
        this.nowName = nowName;
    }

    public String getLastPlayName() {
        return lastPlayName;
    }

    public void setLastPlayName(String lastPlayName) {
        this.lastPlayName = lastPlayName;
    }

    public String getNowName() {
        return nowName;
    }

    public void setNowName(String nowName) {
        this.nowName = nowName;
    }
}
