/*
 * Models one message in a single-type list: parsed text and image, id, type and subtype, sender,
 * status, send time, and optional detail beans for diet, training, plan, intervention, summary,
 * fitness, crux and risk content. setContent splits raw content into text and image through
 * MessageContentParse. The class also defines the code groups for intervention, fitness and
 * feedback subtypes, and FitnessMessageBean.getName switches on the fitness group.
 */
package cn.dalmero.cucurbithealth.model.bean.message;

import cn.dalmero.cucurbithealth.utils.message.MessageContentParse;

import java.io.Serializable;

public class MessageOneTypeListBean implements Serializable {
    /**
     * The three code groups reuse the same small numbers, so a value only has meaning next to the
     * group it is compared with. For example, 2 is INTERVENE_STAGE, FITNESS_SOMATOSENSORY and
     * FEEDBACK_CUSTOM alike.
     */
    public static final int INTERVENE_OVERALL = 1;
    public static final int INTERVENE_STAGE = 2;
    /**
     * The FITNESS_* values are case labels in FitnessMessageBean.getName, so they must stay
     * distinct. Changing one also changes which report title that code returns.
     */
    public static final int FITNESS_MACHINE = 1;
    public static final int FITNESS_SOMATOSENSORY = 2;
    public static final int FITNESS_HEALTH = 3;
    public static final int FITNESS_BALANCE = 4;
    public static final int FITNESS_ASANAS = 5;
    public static final int FITNESS_INBODY = 6;
    public static final int FEEDBACK_PLAN = 1;
    public static final int FEEDBACK_CUSTOM = 2;
    public static final int FEEDBACK_AEROBIC = 3;
    private String content;
    private String image;
    private String messageId;
    private int messageSubType;
    private PlanMessageBean planMessage;
    private long sendTime;
    private int status;
    private String sender;
    private int messageType;

    /**
     * Each detail bean is an independent reference that stays null until set. Nothing here ties
     * which one is filled to messageType or messageSubType.
     */
    private DietMessageBean dietMessage;
    private TrainMessageBean trainMessage;
    private InterveneMessageBean interveneMessage;
    private SummaryMessageBean summaryMessage;
    private FitnessMessageBean fitnessMessage;
    private CruxMessageBean cruxMessage;
    private RiskMessageBean riskMessage;

    public String getContent() {
        return content;
    }

    /**
     * Unlike the nested bean in MessageNewestList, this keeps the parsed text as it is, even when
     * empty or when an image exists, so no placeholder is substituted. The parsed image always
     * replaces any image set earlier, so setImage must follow this call to override it.
     */
    public void setContent(String content) {
        MessageContentParse messageContentParse = MessageContentParse.parse(content);
        this.content = messageContentParse.getContent();
        setImage(messageContentParse.getImage());
    }

    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public int getMessageSubType() {
        return messageSubType;
    }

    public void setMessageSubType(int messageSubType) {
        this.messageSubType = messageSubType;
    }

    public PlanMessageBean getPlanMessage() {
        return planMessage;
    }

    public void setPlanMessage(PlanMessageBean planMessage) {
        this.planMessage = planMessage;
    }

    public long getSendTime() {
        return sendTime;
    }

    public void setSendTime(long sendTime) {
        this.sendTime = sendTime;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getSender() {
        return sender;
    }

    public void setSender(String sender) {
        this.sender = sender;
    }

    public DietMessageBean getDietMessage() {
        return dietMessage;
    }

    public void setDietMessage(DietMessageBean dietMessage) {
        this.dietMessage = dietMessage;
    }

    public TrainMessageBean getTrainMessage() {
        return trainMessage;
    }

    public void setTrainMessage(TrainMessageBean trainMessage) {
        this.trainMessage = trainMessage;
    }

    public InterveneMessageBean getInterveneMessage() {
        return interveneMessage;
    }

    public void setInterveneMessage(InterveneMessageBean interveneMessage) {
        this.interveneMessage = interveneMessage;
    }

    public SummaryMessageBean getSummaryMessage() {
        return summaryMessage;
    }

    public void setSummaryMessage(SummaryMessageBean summaryMessage) {
        this.summaryMessage = summaryMessage;
    }

    public FitnessMessageBean getFitnessMessage() {
        return fitnessMessage;
    }

    public void setFitnessMessage(FitnessMessageBean fitnessMessage) {
        this.fitnessMessage = fitnessMessage;
    }

    public CruxMessageBean getCruxMessage() {
        return cruxMessage;
    }

    public void setCruxMessage(CruxMessageBean cruxMessage) {
        this.cruxMessage = cruxMessage;
    }

    public RiskMessageBean getRiskMessage() {
        return riskMessage;
    }

    public void setRiskMessage(RiskMessageBean riskMessage) {
        this.riskMessage = riskMessage;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public int getMessageType() {
        return messageType;
    }

    public void setMessageType(int messageType) {
        this.messageType = messageType;
    }
}
