/*
 * Lists the body measurements the app handles and links each one to lists in a UserBodyData, a
 * display name, a tag string and a unit. Each constant overrides all five abstract methods, so a
 * new measurement needs a constant with all five bodies. hasData checks that the holder and the
 * list exist and are not empty. getValueBeans returns a list as it is. getTag returns a literal
 * fixed in each constant's body, separate from the tag string passed to the constructor.
 */
package cn.dalmero.cucurbithealth.model.bean.monitor;

import java.util.List;

public enum BodyDataType {
    /**
     * For example, hasData returns false for a null holder, false when weightList is null or has 0
     * entries, and true once the list holds one CompositionInfo. The unit for this constant is
     * kilograms.
     */
    WEIGHT("WEIGHT", 0) {
        @Override
        public List<CompositionInfo> getValueBeans(UserBodyData userBodyData) {
            return userBodyData.getWeightList();
        }

        @Override
        public boolean hasData(UserBodyData userBodyData) {
            return userBodyData != null && userBodyData.getWeightList() != null && userBodyData.getWeightList().size() > 0;
        }

        @Override
        public String getChineseName() {
            return "体重";
        }

        @Override
        public String getTag() {
            return "tag";
        }

        @Override
        public String getUnitName() {
            return "kg";
        }
    },BMI("BMI", 1) {
        @Override
        public List<CompositionInfo> getValueBeans(UserBodyData userBodyData) {
            return userBodyData.getBmiList();
        }

        @Override
        public boolean hasData(UserBodyData userBodyData) {
            return userBodyData != null && userBodyData.getBmiList() != null && userBodyData.getBmiList().size() > 0;
        }

        @Override
        public String getChineseName() {
            return "BMI";
        }

        @Override
        public String getTag() {
            return "bmi";
        }

        @Override
        public String getUnitName() {
            return "";
        }
    },WAISTLINE("WAISTLINE", 2) {
        @Override
        public List<CompositionInfo> getValueBeans(UserBodyData userBodyData) {
            return userBodyData.getWaistlineList();
        }

        @Override
        public boolean hasData(UserBodyData userBodyData) {
            return userBodyData != null && userBodyData.getWaistlineList() != null && userBodyData.getWaistlineList().size() > 0;
        }

        @Override
        public String getChineseName() {
            return "腰围";
        }

        @Override
        public String getTag() {
            return "waistline";
        }

        @Override
        public String getUnitName() {
            return "cm";
        }
    },DIASTOLIC("SYSTOLIC", 3) {
        @Override
        public List<CompositionInfo> getValueBeans(UserBodyData userBodyData) {
            return userBodyData.getDiastolicList();
        }
        @Override
        public boolean hasData(UserBodyData userBodyData) {
            return userBodyData != null && userBodyData.getSystolicList() != null && userBodyData.getSystolicList().size() > 0;
        }
        @Override
        public String getChineseName() {
            return "收缩压(高压)";
        }
        @Override
        public String getTag() {
            return "diastolic";
        }
        @Override
        public String getUnitName() {
            return "mmHg";
        }
    },SYSTOLIC("DIASTOLIC", 4) {
        @Override
        public List<CompositionInfo> getValueBeans(UserBodyData userBodyData) {
            return userBodyData.getSystolicList();
        }

        @Override
        public boolean hasData(UserBodyData userBodyData) {
            return userBodyData != null && userBodyData.getDiastolicList() != null && userBodyData.getDiastolicList().size() > 0;
        }

        @Override
        public String getChineseName() {
            return "舒张压(低压)";
        }

        @Override
        public String getTag() {
            return "systolic";
        }

        @Override
        public String getUnitName() {
            return "mmHg";
        }
    },BLOODSUGAR("BLOODSUGAR", 5) {
        @Override
        public List<CompositionInfo> getValueBeans(UserBodyData userBodyData) {
            return userBodyData.getBloodSugarList();
        }

        @Override
        public boolean hasData(UserBodyData userBodyData) {
            return userBodyData != null && userBodyData.getBloodSugarList() != null && userBodyData.getBloodSugarList().size() > 0;
        }

        @Override
        public String getChineseName() {
            return "餐前血糖";
        }

        @Override
        public String getTag() {
            return "bloodSugar";
        }

        @Override
        public String getUnitName() {
            return "mmol/L";
        }
    },BLOODSUGAR2("BLOODSUGAR2", 6) {
        @Override
        public List<CompositionInfo> getValueBeans(UserBodyData userBodyData) {
            return userBodyData.getBloodSugar2();
        }

        @Override
        public boolean hasData(UserBodyData userBodyData) {
            return userBodyData != null && userBodyData.getBloodSugar2() != null && userBodyData.getBloodSugar2().size() > 0;
        }

        @Override
        public String getChineseName() {
            return "餐后2H血糖";
        }

        @Override
        public String getTag() {
            return "bloodSugar2";
        }

        @Override
        public String getUnitName() {
            return "mmol/L";
        }
    },
    BLOODSUGARLAST("BLOODSUGARLAST", 7) {
        @Override
        public List<CompositionInfo> getValueBeans(UserBodyData userBodyData) {
            return userBodyData.getBloodSugarLast();
        }

        @Override
        public boolean hasData(UserBodyData userBodyData) {
            return userBodyData != null && userBodyData.getBloodSugarLast() != null && userBodyData.getBloodSugarLast().size() > 0;
        }

        @Override
        public String getChineseName() {
            return "血糖";
        }

        @Override
        public String getTag() {
            return "bloodSugarLast";
        }

        @Override
        public String getUnitName() {
            return "mmol/L";
        }
    },HRREST("HRREST", 8) {
        @Override
        public List<CompositionInfo> getValueBeans(UserBodyData userBodyData) {
            return userBodyData.getHrHeartList();
        }

        @Override
        public boolean hasData(UserBodyData userBodyData) {
            return userBodyData != null && userBodyData.getHrHeartList() != null && userBodyData.getHrHeartList().size() > 0;
        }

        @Override
        public String getChineseName() {
            return "安静心率";
        }

        @Override
        public String getTag() {
            return "hrrest";
        }

        @Override
        public String getUnitName() {
            return "次/分";
        }
    };

    /**
     * Stores the name and index each constant passes. As declared here, the indexes run from 0 for
     * WEIGHT to 8 for HRREST, which equals ordinal() for each constant until setIndex changes it.
     */
    BodyDataType(String tag, int index) {
        this.tag = tag;
        this.index = index;
    }
    private String tag;
    private int index;

    /**
     * getValueBeans does not check its argument for null, so it throws NullPointerException when
     * given a null holder. Call hasData first when the holder may be null. When it does return,
     * the result may still be null or empty.
     */
    abstract public List<CompositionInfo> getValueBeans(UserBodyData userBodyData);
    abstract public boolean hasData(UserBodyData userBodyData);
    abstract public String getChineseName();
    abstract public String getTag();
    abstract public String getUnitName();

    /**
     * Each enum constant is a single shared instance, so setTag and setIndex change the value that
     * every user of that constant sees for the rest of the run.
     */
    public void setTag(String tag) {
        this.tag = tag;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}
