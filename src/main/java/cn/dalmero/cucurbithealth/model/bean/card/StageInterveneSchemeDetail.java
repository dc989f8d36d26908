/*
 * Groups one sport scheme and one diet scheme, each a nested Serializable bean with its own
 * isEmpty check. A sport scheme holds a list of SchemeContentBean sections, and each section has a
 * name, content lines and one remark. A diet scheme holds flat content and remark lists instead.
 * The outer class does not implement Serializable, though its nested beans do.
 */
package cn.dalmero.cucurbithealth.model.bean.card;

import java.io.Serializable;
import java.util.List;

public class StageInterveneSchemeDetail {

    /**
     * Either scheme may be null, so callers should test for null before calling its isEmpty.
     */
    private SportInterveneSchemeBean sportInterveneScheme;
    private DietInterveneSchemeBean dietInterveneScheme;

    public SportInterveneSchemeBean getSportInterveneScheme() {
        return sportInterveneScheme;
    }

    public void setSportInterveneScheme(SportInterveneSchemeBean sportInterveneScheme) {
        this.sportInterveneScheme = sportInterveneScheme;
    }

    public DietInterveneSchemeBean getDietInterveneScheme() {
        return dietInterveneScheme;
    }

    public void setDietInterveneScheme(DietInterveneSchemeBean dietInterveneScheme) {
        this.dietInterveneScheme = dietInterveneScheme;
    }

    public static class SportInterveneSchemeBean implements Serializable {

        private String name;
        private String intent;//目的
        private List<SchemeContentBean> schemeContent;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getIntent() {
            return intent;
        }

        public void setIntent(String intent) {
            this.intent = intent;
        }

        public List<SchemeContentBean> getSchemeContent() {
            return schemeContent;
        }

        public void setSchemeContent(List<SchemeContentBean> schemeContent) {
            this.schemeContent = schemeContent;
        }

        /**
         * Reports empty when schemeContent is null or has no elements. Name and intent are
         * ignored, so a scheme that has only a name still reports true.
         */
        public boolean isEmpty() {
            return schemeContent == null || schemeContent.isEmpty();
        }

        /**
         * One section of a sport scheme: a name, a list of content lines and a single remark
         * string.
         */
        public static class SchemeContentBean implements Serializable {

            private String name;
            private List<String> content;
            private String remark;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public List<String> getContent() {
                return content;
            }

            public void setContent(List<String> content) {
                this.content = content;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }
        }
    }

    public static class DietInterveneSchemeBean implements Serializable {

        private String name;
        private String title;
        private List<String> content;
        /**
         * A list of lines, where SchemeContentBean holds a single remark string.
         */
        private List<String> remark;//注意事项

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public List<String> getContent() {
            return content;
        }

        public void setContent(List<String> content) {
            this.content = content;
        }

        public List<String> getRemark() {
            return remark;
        }

        public void setRemark(List<String> remark) {
            this.remark = remark;
        }

        /**
         * True only when content and remark are both null or empty. For example, empty content
         * with one remark line gives false. Name and title are not checked.
         */
        public boolean isEmpty() {
            return (content == null || content.isEmpty()) && (remark == null || remark.isEmpty());
        }
    }
}
