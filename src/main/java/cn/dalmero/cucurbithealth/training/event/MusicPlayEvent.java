/*
 * Event that pairs the previous track name with the current one. The constructor's lastName
 * argument is stored as lastPlayName, and both names stay mutable through setters.
 */
package cn.dalmero.cucurbithealth.training.event;

public class MusicPlayEvent {
    private String lastPlayName;
    private String nowName;

    public MusicPlayEvent(String lastName, String nowName) {
        this.lastPlayName = lastName;
        this.nowName = nowName;
    }

    public String getLastPlayName() {
        return lastPlayName;
    }

    public String getNowName() {
        return nowName;
    }

    public void setLastPlayName(String lastPlayName) {
        this.lastPlayName = lastPlayName;
    }

    public void setNowName(String nowName) {
        this.nowName = nowName;
    }
}
