/*
 * Serializable body with only a team custom id; it does not extend UserRequest, so it carries no
 * user id.
 */
package cn.dalmero.cucurbithealth.model.http.request.card;

import java.io.Serializable;

public class CardTypeInfoRequest implements Serializable {

    private int teamCustomId;

    public int getTeamCustomId() {
        return teamCustomId;
    }

    public void setTeamCustomId(int teamCustomId) {
        this.teamCustomId = teamCustomId;
    }
}
