/*
 * Holds one test record: an id and test date, blood pressure, body measures and a run of lab
 * values. Most lab values are followed by Up and Lower companion fields. Each field is set and
 * read on its own; nothing here computes bmi from height and weight or a percentage from a value,
 * so callers keep related fields consistent. toString lists every field in declaration order for
 * logging. Boxed fields stay null until set, while id is a primitive int that starts at 0.
 */
package cn.dalmero.cucurbithealth.model.bean.card;

public class CruxIndexInfo {
    /**
     * Primitive, so an unset id reads as 0 and cannot be told apart from a real id of 0.
     */
    private int id;
    /**
     * Boxed Long, so null marks a record with no date; copying it into a primitive long needs a
     * null check first.
     */
    private Long testDate;
    private Integer diastolicPressure; //舒张压
    /**
     * The two pressure percentages are Integer, while the blood sugar and hemoglobin percentages
     * are Float. A value such as 12.5 can be kept for sugar but must be rounded before it fits
     * here.
     */
    private Integer diastolicPressureUp; //舒张压超出中度上限百分比 舒张压
    private Integer diastolicPressureLower; //舒张压超出中度下限百分比  舒张压
    private Integer systolicPressure; //收缩压
    private Integer systolicPressureUp; //收缩压超出中度上限百分比 收缩压
    private Integer systolicPressureLower; //收缩压超出中度下限百分比 收缩压
    /**
     * height, weight, waistline and bmi carry no Up or Lower companions.
     */
    private Float height; //身高
    private Float weight; //体重
    private Float waistline; //腰围
    /**
     * Stored as given; changing height or weight leaves this value as it was.
     */
    private Float bmi; //bmi
    private Float bloodSugar; //空腹血糖 血糖
    private Float bloodSugarUp; //空腹血糖超出中度上限百分比 血糖
    private Float bloodSugarLower; //空腹血糖超出中度下限百分比 血糖
    private Float bloodSugar2h; //2h血糖 血糖
    private Float bloodSugar2hUp; //2h血糖超出中度上限百分比 血糖
    private Float bloodSugar2hLower; //2h血糖超出中度下限百分比 血糖
    private Float hemoglobin; //糖化血红蛋白  血糖
    private Float hemoglobinUp; //糖化血红蛋白超出中度上限百分比  血糖
    private Float hemoglobinLower; //糖化血红蛋白超出中度下限百分比  血糖
    /**
     * alt, got, ggt, triglyceride, cholesterol and CLdl follow the same value, Up, Lower shape as
     * the commented groups above, all as Float. No code enforces that Up and Lower are not both
     * set for one value.
     */
    private Float alt;
    private Float altUp;
    private Float altLower;
    private Float got;
    private Float gotUp;
    private Float gotLower;
    private Float ggt;
    private Float ggtUp;
    private Float ggtLower;
    /**
     * Integer with no Up or Lower companions, unlike the Float lab values around it.
     */
    private Integer fattyLiver;
    private Float triglyceride;
    private Float triglycerideUp;
    private Float triglycerideLower;
    private Float cholesterol;
    private Float cholesterolUp;
    private Float cholesterolLower;
    /**
     * Starts with two capitals, so under java.beans introspection the property derived from
     * getCLdl stays CLdl with both capitals kept, rather than being decapitalized.
     */
    private Float CLdl;
    private Float CLdlUp;
    private Float CLdlLower;
    /**
     * The only String field, and free text; toString wraps it in single quotes.
     */
    private String remark;

    public int getId() {
        return id;
    }

    /**
     * No uniqueness or sign check is made; any int is stored as given.
     */
    public void setId(int id) {
        this.id = id;
    }

    public Long getTestDate() {
        return testDate;
    }

    /**
     * Accepts null, which clears the date; no range or ordering check is made.
     */
    public void setTestDate(Long testDate) {
        this.testDate = testDate;
    }

    public Integer getDiastolicPressure() {
        return diastolicPressure;
    }

    public void setDiastolicPressure(Integer diastolicPressure) {
        this.diastolicPressure = diastolicPressure;
    }

    public Integer getDiastolicPressureUp() {
        return diastolicPressureUp;
    }

    public void setDiastolicPressureUp(Integer diastolicPressureUp) {
        this.diastolicPressureUp = diastolicPressureUp;
    }

    public Integer getDiastolicPressureLower() {
        return diastolicPressureLower;
    }

    public void setDiastolicPressureLower(Integer diastolicPressureLower) {
        this.diastolicPressureLower = diastolicPressureLower;
    }

    public Integer getSystolicPressure() {
        return systolicPressure;
    }

    public void setSystolicPressure(Integer systolicPressure) {
        this.systolicPressure = systolicPressure;
    }

    public Integer getSystolicPressureUp() {
        return systolicPressureUp;
    }

    public void setSystolicPressureUp(Integer systolicPressureUp) {
        this.systolicPressureUp = systolicPressureUp;
    }

    public Integer getSystolicPressureLower() {
        return systolicPressureLower;
    }

    public void setSystolicPressureLower(Integer systolicPressureLower) {
        this.systolicPressureLower = systolicPressureLower;
    }

    public Float getHeight() {
        return height;
    }

    public void setHeight(Float height) {
        this.height = height;
    }

    public Float getWeight() {
        return weight;
    }

    public void setWeight(Float weight) {
        this.weight = weight;
    }

    public Float getWaistline() {
        return waistline;
    }

    public void setWaistline(Float waistline) {
        this.waistline = waistline;
    }

    public Float getBmi() {
        return bmi;
    }

    public void setBmi(Float bmi) {
        this.bmi = bmi;
    }

    public Float getBloodSugar() {
        return bloodSugar;
    }

    public void setBloodSugar(Float bloodSugar) {
        this.bloodSugar = bloodSugar;
    }

    public Float getBloodSugarUp() {
        return bloodSugarUp;
    }

    public void setBloodSugarUp(Float bloodSugarUp) {
        this.bloodSugarUp = bloodSugarUp;
    }

    public Float getBloodSugarLower() {
        return bloodSugarLower;
    }

    public void setBloodSugarLower(Float bloodSugarLower) {
        this.bloodSugarLower = bloodSugarLower;
    }

    public Float getBloodSugar2h() {
        return bloodSugar2h;
    }

    public void setBloodSugar2h(Float bloodSugar2h) {
        this.bloodSugar2h = bloodSugar2h;
    }

    public Float getBloodSugar2hUp() {
        return bloodSugar2hUp;
    }

    public void setBloodSugar2hUp(Float bloodSugar2hUp) {
        this.bloodSugar2hUp = bloodSugar2hUp;
    }

    public Float getBloodSugar2hLower() {
        return bloodSugar2hLower;
    }

    public void setBloodSugar2hLower(Float bloodSugar2hLower) {
        this.bloodSugar2hLower = bloodSugar2hLower;
    }

    public Float getHemoglobin() {
        return hemoglobin;
    }

    public void setHemoglobin(Float hemoglobin) {
        this.hemoglobin = hemoglobin;
    }

    public Float getHemoglobinUp() {
        return hemoglobinUp;
    }

    public void setHemoglobinUp(Float hemoglobinUp) {
        this.hemoglobinUp = hemoglobinUp;
    }

    public Float getHemoglobinLower() {
        return hemoglobinLower;
    }

    public void setHemoglobinLower(Float hemoglobinLower) {
        this.hemoglobinLower = hemoglobinLower;
    }

    public Float getAlt() {
        return alt;
    }

    public void setAlt(Float alt) {
        this.alt = alt;
    }

    public Float getAltUp() {
        return altUp;
    }

    public void setAltUp(Float altUp) {
        this.altUp = altUp;
    }

    public Float getAltLower() {
        return altLower;
    }

    public void setAltLower(Float altLower) {
        this.altLower = altLower;
    }

    public Float getGot() {
        return got;
    }

    public void setGot(Float got) {
        this.got = got;
    }

    public Float getGotUp() {
        return gotUp;
    }

    public void setGotUp(Float gotUp) {
        this.gotUp = gotUp;
    }

    public Float getGotLower() {
        return gotLower;
    }

    public void setGotLower(Float gotLower) {
        this.gotLower = gotLower;
    }

    public Float getGgt() {
        return ggt;
    }

    public void setGgt(Float ggt) {
        this.ggt = ggt;
    }

    public Float getGgtUp() {
        return ggtUp;
    }

    public void setGgtUp(Float ggtUp) {
        this.ggtUp = ggtUp;
    }

    public Float getGgtLower() {
        return ggtLower;
    }

    public void setGgtLower(Float ggtLower) {
        this.ggtLower = ggtLower;
    }

    public Integer getFattyLiver() {
        return fattyLiver;
    }

    public void setFattyLiver(Integer fattyLiver) {
        this.fattyLiver = fattyLiver;
    }

    public Float getTriglyceride() {
        return triglyceride;
    }

    public void setTriglyceride(Float triglyceride) {
        this.triglyceride = triglyceride;
    }

    public Float getTriglycerideUp() {
        return triglycerideUp;
    }

    public void setTriglycerideUp(Float triglycerideUp) {
        this.triglycerideUp = triglycerideUp;
    }

    public Float getTriglycerideLower() {
        return triglycerideLower;
    }

    public void setTriglycerideLower(Float triglycerideLower) {
        this.triglycerideLower = triglycerideLower;
    }

    public Float getCholesterol() {
        return cholesterol;
    }

    public void setCholesterol(Float cholesterol) {
        this.cholesterol = cholesterol;
    }

    public Float getCholesterolUp() {
        return cholesterolUp;
    }

    public void setCholesterolUp(Float cholesterolUp) {
        this.cholesterolUp = cholesterolUp;
    }

    public Float getCholesterolLower() {
        return cholesterolLower;
    }

    public void setCholesterolLower(Float cholesterolLower) {
        this.cholesterolLower = cholesterolLower;
    }

    public Float getCLdl() {
        return CLdl;
    }

    public void setCLdl(Float CLdl) {
        this.CLdl = CLdl;
    }

    public Float getCLdlUp() {
        return CLdlUp;
    }

    public void setCLdlUp(Float CLdlUp) {
        this.CLdlUp = CLdlUp;
    }

    public Float getCLdlLower() {
        return CLdlLower;
    }

    public void setCLdlLower(Float CLdlLower) {
        this.CLdlLower = CLdlLower;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * Builds the text by string concatenation, so null boxed fields appear as the word null; a
     * fresh object starts as "CruxIndexItem{id=0, testDate=null, diastolicPressure=null, ...". The
     * label reads CruxIndexItem rather than the class name, so log searches should use that label.
     * remark is the only value quoted, so a null remark prints as 'null'.
     */
    @Override
    public String toString() {
        return "CruxIndexItem{" +
                "id=" + id +
                ", testDate=" + testDate +
                ", diastolicPressure=" + diastolicPressure +
                ", diastolicPressureUp=" + diastolicPressureUp +
                ", diastolicPressureLower=" + diastolicPressureLower +
                ", systolicPressure=" + systolicPressure +
                ", systolicPressureUp=" + systolicPressureUp +
                ", systolicPressureLower=" + systolicPressureLower +
                ", height=" + height +
                ", weight=" + weight +
                ", waistline=" + waistline +
                ", bmi=" + bmi +
                ", bloodSugar=" + bloodSugar +
                ", bloodSugarUp=" + bloodSugarUp +
                ", bloodSugarLower=" + bloodSugarLower +
                ", bloodSugar2h=" + bloodSugar2h +
                ", bloodSugar2hUp=" + bloodSugar2hUp +
                ", bloodSugar2hLower=" + bloodSugar2hLower +
                ", hemoglobin=" + hemoglobin +
                ", hemoglobinUp=" + hemoglobinUp +
                ", hemoglobinLower=" + hemoglobinLower +
                ", alt=" + alt +
                ", altUp=" + altUp +
                ", altLower=" + altLower +
                ", got=" + got +
                ", gotUp=" + gotUp +
                ", gotLower=" + gotLower +
                ", ggt=" + ggt +
                ", ggtUp=" + ggtUp +
                ", ggtLower=" + ggtLower +
                ", fattyLiver=" + fattyLiver +
                ", triglyceride=" + triglyceride +
                ", triglycerideUp=" + triglycerideUp +
                ", triglycerideLower=" + triglycerideLower +
                ", cholesterol=" + cholesterol +
                ", cholesterolUp=" + cholesterolUp +
                ", cholesterolLower=" + cholesterolLower +
                ", CLdl=" + CLdl +
                ", CLdlUp=" + CLdlUp +
                ", CLdlLower=" + CLdlLower +
                ", remark='" + remark + '\'' +
                '}';
    }
}
