package cn.dalmero.cucurbithealth.model.http.request.diet;

import cn.dalmero.cucurbithealth.model.http.request.UserRequest;

/**
 * 描述：饮食数据删除
 */
public class DietDeleteRequest extends UserRequest {
    /**
     * 饮食ID
     */
    private String dietId;
    /**
     * 饮食详情 ID
     */
    private int detailId;

    /**
     * @return DietId 饮食ID
     */
    public String getDietId() {
        return dietId;
    }

    /**
     * @param dietId 饮食ID
     */
    public void setDietId(String dietId) {
        this.dietId = dietId;
    }

    /**
     * @return DetailId 饮食详情 ID
     */
    public int getDetailId() {
        // A primitive int, so an unset detail ID reads as 0. It cannot be null, unlike dietId.
        return detailId;
    }

    /**
     * @param detailId 饮食详情 ID
     */
    public void setDetailId(int detailId) {
        this.detailId = detailId;
    }
}
