/*
 * Gathers everything shown in one stage summary. That covers the period and manager, rates, and
 * risk and core-index lists; fitness, body composition, weight, blood pressure and blood sugar
 * records; execution and service status, demands, the summary text, next-stage adjustments and a
 * set of chart series. It is a Serializable container whose accessors store and return references
 * without processing them. Nothing here ties the fields together, so whoever builds the result
 * must fill each one.
 */
package cn.dalmero.cucurbithealth.model.bean.card.stageSummary;

import cn.dalmero.cucurbithealth.model.bean.card.SummaryDetailChartData;

import java.io.Serializable;
import java.util.List;

/**
 * Because it is Serializable, Java serialization of an instance also writes every list and nested
 * object. Those must be serializable at run time, or a NotSerializableException is thrown.
 */
public class StageSummaryDetailResult implements Serializable {
    /**
     * 服务总结ID
     */
    private String summaryId;

    /**
     * 开始时间
     */
    private long startTime;

    /**
     * 结束时间
     */
    private long endTime;

    /**
     * 服务天数
     */
    private int days;

    /**
     * 服务经理
     */
    private String manager;

    /**
     * 依从率
     */
    private int complianceRate;

    /**
     * 方案执行率
     */
    private int executeRate;

    /**
     * 风险因素
     */
    private List<SummaryRisk> riskFactorList;

    /**
     * 核心指标信息
     */
    private List<CruxIndex> cruxIndexList;

    /**
     * 体适能计数据
     */
    private List<KinectFitness> kinectFitnessList;
    /**
     * 机器
     */
    private List<MachineFitness> machineFitnessList;

    /**
     * 身体成分检测数据
     */
    private List<InBody> inBodyList;

    /**
     * 体重检测
     */
    private List<Weight> weightMonitorList;

    /**
     * 血压监测
     */
    private List<PressureList> pressureMonitorList;

    /**
     * 血糖监测数据
     */
    private List<SugarList> bloodSugarList;

    /**
     * 执行状况
     */
    private ExecuteStatus executeStatus;

    /**
     * 需求记录 添加到需求中，用于保存数据
     */
    private List<Demand> demandList;
    /**
     * 服务状况
     */
    private ServiceStatus serviceStatus;

    /**
     * 总结
     */
    private String summary;

    /**
     * 下阶段调整
     */
    private List<NextStage> nextStageAdjustList;
    /**
     * 运动计划执行率
     */
    private List<SummaryDetailChartData> chartDataList81;
    /**
     * 用药计划执行率
     */
    private List<SummaryDetailChartData> chartDataList82;
    /**
     * 饮食执行率
     */
    private List<SummaryDetailChartData> chartDataList83;
    /**
     * 总执行率
     */
    private List<SummaryDetailChartData> chartDataList84;
    /**
     * 体成分
     */
    private List<SummaryDetailChartData> chartDataList91;
    /**
     * 体重趋势
     */
    private List<SummaryDetailChartData> chartDataList92;
    /**
     * 体脂率趋势
     */
    private List<SummaryDetailChartData> chartDataList93;
    /**
     * 肌肉重量趋势
     */
    private List<SummaryDetailChartData> chartDataList94;
    /**
     * 脂肪量趋势
     */
    private List<SummaryDetailChartData> chartDataList95;
    /**
     * 总体水
     */
    private List<SummaryDetailChartData> chartDataList96;
    /**
     * 心血管趋势
     */
    private List<SummaryDetailChartData> chartDataList97;
    /**
     * 柔韧性趋势
     */
    private List<SummaryDetailChartData> chartDataList101;
    /**
     * 反应能力
     */
    private List<SummaryDetailChartData> chartDataList102;

    public List<Demand> getDemandList() {
        return demandList;
    }

    /**
     * The list setters keep the caller's list by reference, and the getters return that same list.
     * A later change to the list made through either side shows up in this object.
     */
    public void setDemandList(List<Demand> demandList) {
        this.demandList = demandList;
    }

    /**
     * summary is a single free-text string that is replaced as a whole; nothing here appends to
     * it.
     */
    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getSummaryId() {
        return summaryId;
    }

    public void setSummaryId(String summaryId) {
        this.summaryId = summaryId;
    }

    /**
     * startTime and endTime are primitive longs that read 0 when unset. days is stored separately
     * and is not computed from them, so changing the period leaves days as it was.
     */
    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public int getDays() {
        return days;
    }

    /**
     * Any int is accepted here, including zero or a negative value, with no check against the
     * start and end times.
     */
    public void setDays(int days) {
        this.days = days;
    }

    public String getManager() {
        return manager;
    }

    public void setManager(String manager) {
        this.manager = manager;
    }

    /**
     * complianceRate and executeRate are ints held apart from ExecuteStatus and the chart series,
     * and nothing here recomputes them from those.
     */
    public int getComplianceRate() {
        return complianceRate;
    }

    public void setComplianceRate(int complianceRate) {
        this.complianceRate = complianceRate;
    }

    public int getExecuteRate() {
        return executeRate;
    }

    public void setExecuteRate(int executeRate) {
        this.executeRate = executeRate;
    }

    /**
     * riskFactorList holds SummaryRisk items, not the Risk class from this package, despite the
     * similar name.
     */
    public List<SummaryRisk> getRiskFactorList() {
        return riskFactorList;
    }

    public void setRiskFactorList(List<SummaryRisk> riskFactorList) {
        this.riskFactorList = riskFactorList;
    }

    public List<CruxIndex> getCruxIndexList() {
        return cruxIndexList;
    }

    public void setCruxIndexList(List<CruxIndex> cruxIndexList) {
        this.cruxIndexList = cruxIndexList;
    }

    /**
     * The fitness, body composition, weight, pressure and sugar lists hold one object per record,
     * in whatever order the caller stored them.
     */
    public List<KinectFitness> getKinectFitnessList() {
        return kinectFitnessList;
    }

    public void setKinectFitnessList(List<KinectFitness> kinectFitnessList) {
        this.kinectFitnessList = kinectFitnessList;
    }

    public List<MachineFitness> getMachineFitnessList() {
        return machineFitnessList;
    }

    public void setMachineFitnessList(List<MachineFitness> machineFitnessList) {
        this.machineFitnessList = machineFitnessList;
    }

    public List<InBody> getInBodyList() {
        return inBodyList;
    }

    public void setInBodyList(List<InBody> inBodyList) {
        this.inBodyList = inBodyList;
    }

    public List<Weight> getWeightMonitorList() {
        return weightMonitorList;
    }

    public void setWeightMonitorList(List<Weight> weightMonitorList) {
        this.weightMonitorList = weightMonitorList;
    }

    /**
     * Each PressureList element here is one reading, so this list is the series of readings over
     * the stage.
     */
    public List<PressureList> getPressureMonitorList() {
        return pressureMonitorList;
    }

    public void setPressureMonitorList(List<PressureList> pressureMonitorList) {
        this.pressureMonitorList = pressureMonitorList;
    }

    public List<SugarList> getBloodSugarList() {
        return bloodSugarList;
    }

    public void setBloodSugarList(List<SugarList> bloodSugarList) {
        this.bloodSugarList = bloodSugarList;
    }

    /**
     * executeStatus and serviceStatus are single nested objects that stay null until set, so
     * callers check them before reading their counters.
     */
    public ExecuteStatus getExecuteStatus() {
        return executeStatus;
    }

    public void setExecuteStatus(ExecuteStatus executeStatus) {
        this.executeStatus = executeStatus;
    }

    public ServiceStatus getServiceStatus() {
        return serviceStatus;
    }

    public void setServiceStatus(ServiceStatus serviceStatus) {
        this.serviceStatus = serviceStatus;
    }

    public List<NextStage> getNextStageAdjustList() {
        return nextStageAdjustList;
    }

    public void setNextStageAdjustList(List<NextStage> nextStageAdjustList) {
        this.nextStageAdjustList = nextStageAdjustList;
    }

    /**
     * The chart series are told apart only by the number in their field name. Each is a separate
     * list of SummaryDetailChartData, and every one starts as null.
     */
    public List<SummaryDetailChartData> getChartDataList81() {
        return chartDataList81;
    }

    public void setChartDataList81(List<SummaryDetailChartData> chartDataList81) {
        this.chartDataList81 = chartDataList81;
    }

    public List<SummaryDetailChartData> getChartDataList82() {
        return chartDataList82;
    }

    public void setChartDataList82(List<SummaryDetailChartData> chartDataList82) {
        this.chartDataList82 = chartDataList82;
    }

    public List<SummaryDetailChartData> getChartDataList83() {
        return chartDataList83;
    }

    public void setChartDataList83(List<SummaryDetailChartData> chartDataList83) {
        this.chartDataList83 = chartDataList83;
    }

    public List<SummaryDetailChartData> getChartDataList84() {
        return chartDataList84;
    }

    public void setChartDataList84(List<SummaryDetailChartData> chartDataList84) {
        this.chartDataList84 = chartDataList84;
    }

    public List<SummaryDetailChartData> getChartDataList91() {
        return chartDataList91;
    }

    public void setChartDataList91(List<SummaryDetailChartData> chartDataList91) {
        this.chartDataList91 = chartDataList91;
    }

    public List<SummaryDetailChartData> getChartDataList92() {
        return chartDataList92;
    }

    public void setChartDataList92(List<SummaryDetailChartData> chartDataList92) {
        this.chartDataList92 = chartDataList92;
    }

    public List<SummaryDetailChartData> getChartDataList93() {
        return chartDataList93;
    }

    public void setChartDataList93(List<SummaryDetailChartData> chartDataList93) {
        this.chartDataList93 = chartDataList93;
    }

    public List<SummaryDetailChartData> getChartDataList94() {
        return chartDataList94;
    }

    public void setChartDataList94(List<SummaryDetailChartData> chartDataList94) {
        this.chartDataList94 = chartDataList94;
    }

    public List<SummaryDetailChartData> getChartDataList95() {
        return chartDataList95;
    }

    public void setChartDataList95(List<SummaryDetailChartData> chartDataList95) {
        this.chartDataList95 = chartDataList95;
    }

    public List<SummaryDetailChartData> getChartDataList96() {
        return chartDataList96;
    }

    public void setChartDataList96(List<SummaryDetailChartData> chartDataList96) {
        this.chartDataList96 = chartDataList96;
    }

    public List<SummaryDetailChartData> getChartDataList97() {
        return chartDataList97;
    }

    /**
     * Unlike every other setter here, this one returns the instance so calls can be chained; the
     * field is still simply replaced by the given list.
     */
    public StageSummaryDetailResult setChartDataList97(List<SummaryDetailChartData> chartDataList97) {
        this.chartDataList97 = chartDataList97;
        return this;
    }

    public List<SummaryDetailChartData> getChartDataList101() {
        return chartDataList101;
    }

    /**
     * The 101 and 102 series follow the same pattern as the others: plain reference assignment,
     * with no merging into an existing list.
     */
    public void setChartDataList101(List<SummaryDetailChartData> chartDataList101) {
        this.chartDataList101 = chartDataList101;
    }

    public List<SummaryDetailChartData> getChartDataList102() {
        return chartDataList102;
    }

    public void setChartDataList102(List<SummaryDetailChartData> chartDataList102) {
        this.chartDataList102 = chartDataList102;
    }
}
