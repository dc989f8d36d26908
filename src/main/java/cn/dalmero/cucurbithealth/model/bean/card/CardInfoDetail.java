/*
 * Models a card's detail as a three-level tree. The card holds a list of DemandListBean entries,
 * each with a demand, a remark and a list of IndexListBean items that pair an index name with its
 * requirement text. Reading the full tree means walking demandList and then each entry's
 * indexList, and either list may be null when never set. None of the three classes is
 * Serializable.
 */
package cn.dalmero.cucurbithealth.model.bean.card;

import java.util.List;

public class CardInfoDetail {

    private String name;
    private int status;
    private long startTime;
    private long effectTime;
    private String customName;
    /**
     * manager, managerRole and phone are plain strings with no format check.
     */
    private String manager;
    private String managerRole;
    private String phone;
    private String picture;
    private List<DemandListBean> demandList;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEffectTime() {
        return effectTime;
    }

    public void setEffectTime(long effectTime) {
        this.effectTime = effectTime;
    }

    public String getCustomName() {
        return customName;
    }

    public void setCustomName(String customName) {
        this.customName = customName;
    }

    public String getManager() {
        return manager;
    }

    public void setManager(String manager) {
        this.manager = manager;
    }

    public String getManagerRole() {
        return managerRole;
    }

    public void setManagerRole(String managerRole) {
        this.managerRole = managerRole;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    /**
     * Returns the held list itself, so callers that add or remove entries change this bean, and a
     * null result means no list was set.
     */
    public List<DemandListBean> getDemandList() {
        return demandList;
    }

    public void setDemandList(List<DemandListBean> demandList) {
        this.demandList = demandList;
    }

    /**
     * Declared static, so instances need no enclosing CardInfoDetail and can be built directly
     * with new CardInfoDetail.DemandListBean().
     */
    public static class DemandListBean {

        private String demand;
        private String remark;
        private List<IndexListBean> indexList;

        public String getDemand() {
            return demand;
        }

        public void setDemand(String demand) {
            this.demand = demand;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public List<IndexListBean> getIndexList() {
            return indexList;
        }

        public void setIndexList(List<IndexListBean> indexList) {
            this.indexList = indexList;
        }

        /**
         * Also static, two levels down, and each item holds only two strings, both null until set.
         */
        public static class IndexListBean {

            private String indexName;
            private String indexDemand;

            public String getIndexName() {
                return indexName;
            }

            public void setIndexName(String indexName) {
                this.indexName = indexName;
            }

            public String getIndexDemand() {
                return indexDemand;
            }

            public void setIndexDemand(String indexDemand) {
                this.indexDemand = indexDemand;
            }
        }
    }
}
