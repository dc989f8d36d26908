/*
 * Event carrying one mutable type string. The class supplies string constants for that field, but
 * nothing here checks that a given type is one of them.
 */
package cn.dalmero.cucurbithealth.model.event.sport;

public class CloseAcvitityEvent {

    public static final String TEST = "test";

    public static final String TRAIN = "train";

    public static final String LOGIN = "login";

    public static final String CVD = "cvd";

    public static final String ASSESSMENT = "assessment";

    public static final String PLAY = "play";

    /**
     * Any string, including null, is accepted; setType can replace it after construction, so
     * receivers see whatever value was last set.
     */
    private String type;

    public CloseAcvitityEvent(String type){
        this.type = type;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
