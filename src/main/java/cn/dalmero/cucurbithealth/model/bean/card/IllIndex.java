/*
 * Serializable pair of an id and a name, used as the element type of the ill-index list in
 * InterveneSchemeDetailResult; both strings stay null until set.
 */
package cn.dalmero.cucurbithealth.model.bean.card;

import java.io.Serializable;

public class IllIndex implements Serializable {

    private String illIndexId;
    private String illIndexName;

    public String getIllIndexId() {
        return illIndexId;
    }

    public void setIllIndexId(String illIndexId) {
        this.illIndexId = illIndexId;
    }

    public String getIllIndexName() {
        return illIndexName;
    }

    public void setIllIndexName(String illIndexName) {
        this.illIndexName = illIndexName;
    }
}
