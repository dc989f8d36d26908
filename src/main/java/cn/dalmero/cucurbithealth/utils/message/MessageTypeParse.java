/*
 * Turns push-notification extras into a PushMessageBean holding a title, content text, display
 * date and an Intent that opens the screen for that message. Two entry points take the extras
 * either as a key/value map or as a JSON string with escaped nested objects; each rebuilds plain
 * JSON, maps it with GsonUtils onto MessageOneTypeListBean and passes the result to the bean
 * overload. That overload switches on message type, and for some types on subtype, to pick the
 * target activity and its extras. It logs and returns null when the bean is null or a type or
 * subtype is not handled; all methods are static and the class keeps no mutable state.
 */
package cn.dalmero.cucurbithealth.utils.message;

import android.content.Context;
import android.content.Intent;

import cn.dalmero.cucurbithealth.model.bean.card.ArchivesCruxList;
import cn.dalmero.cucurbithealth.model.bean.card.FitnessResult;
import cn.dalmero.cucurbithealth.model.bean.card.InterveneStageSchemeList;
import cn.dalmero.cucurbithealth.model.bean.card.stageSummary.StageSummaryResult;
import cn.dalmero.cucurbithealth.model.bean.message.CruxMessageBean;
import cn.dalmero.cucurbithealth.model.bean.message.FitnessMessageBean;
import cn.dalmero.cucurbithealth.model.bean.message.InterveneMessageBean;
import cn.dalmero.cucurbithealth.model.bean.message.MessageOneTypeListBean;
import cn.dalmero.cucurbithealth.model.bean.message.PlanMessageBean;
import cn.dalmero.cucurbithealth.model.bean.message.PushMessageBean;
import cn.dalmero.cucurbithealth.model.bean.message.SummaryMessageBean;
import cn.dalmero.cucurbithealth.ui.activity.card.CruxIndexInfoActivity;
import cn.dalmero.cucurbithealth.ui.activity.card.CustomFitnessAcmewayActivity;
import cn.dalmero.cucurbithealth.ui.activity.card.CustomFitnessAdultActivity;
import cn.dalmero.cucurbithealth.ui.activity.card.CustomFitnessCompositionActivity;
import cn.dalmero.cucurbithealth.ui.activity.card.CustomFitnessPostureActivity;
import cn.dalmero.cucurbithealth.ui.activity.card.InterveneSchemeDetailActivity;
import cn.dalmero.cucurbithealth.ui.activity.card.RiskFactorListActivity;
import cn.dalmero.cucurbithealth.ui.activity.card.StageInterveneSchemeDetailActivity;
import cn.dalmero.cucurbithealth.ui.activity.card.StageSummaryDetailActivity;
import cn.dalmero.cucurbithealth.ui.activity.diet.DietHistoryActivity;
import cn.dalmero.cucurbithealth.ui.activity.run.RunRecordDetailActivity;
import cn.dalmero.cucurbithealth.ui.activity.sport.PlanDetailActivity;
import cn.dalmero.cucurbithealth.ui.activity.sport.PlanScheduleDetailActivity;
import cn.dalmero.cucurbithealth.ui.activity.sport.SchemeRecordActivity;
import cn.dalmero.cucurbithealth.utils.DateUtils;
import cn.dalmero.cucurbithealth.utils.GsonUtils;
import cn.dalmero.cucurbithealth.utils.LogUtil;

import com.dalmero.library.utils.common.StringUtils;

import java.util.Map;

public class MessageTypeParse {

    /**
     * Values for notificationIdKey and contentKey are wrapped in quotes without escaping, so they
     * must not contain a double quote. All other values, messageTypeKey and sendTimeKey included,
     * are inserted bare and must already be valid JSON numbers, objects or literals.
     */
    private final static String notificationIdKey = "_ALIYUN_NOTIFICATION_ID_";
    private final static String messageTypeKey = "messageType";
    private final static String contentKey = "content";
    private final static String sendTimeKey = "sendTime";

    /**
     * Builds a JSON object text from the extras map by hand, one member per entry in the map's
     * iteration order, and delegates to the bean overload.
     */
    public static PushMessageBean parse(Map<String, String> extraMap, Context context){
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append('{');
        // Keys are wrapped in quotes without escaping; values that are nested objects, such as
        // per-type message details, pass through as raw JSON.
        for (Map.Entry entry1 : extraMap.entrySet()){
            // Only the notification id and content get quotes; the message type, send time and
            // default branches all insert the value bare.
            if (notificationIdKey.equals(entry1.getKey())){
                stringBuilder.append("\"" + entry1.getKey() +"\":\"" + entry1.getValue() + "\"");
            } else if(messageTypeKey.equals(entry1.getKey())){
                stringBuilder.append("\"" + entry1.getKey() +"\":" + entry1.getValue());
            } else if(contentKey.equals(entry1.getKey())){
                stringBuilder.append("\"" + entry1.getKey() +"\":\"" + entry1.getValue() + "\"");
            } else if(sendTimeKey.equals(entry1.getKey())){
                stringBuilder.append("\"" + entry1.getKey() +"\":" + entry1.getValue());
            } else {
                stringBuilder.append("\"" + entry1.getKey() +"\":" + entry1.getValue());
            }
            // A comma follows every entry, including the last one, which is removed after the
            // loop.
            stringBuilder.append(',');
        }
        // Deletes the final character on the assumption it is that trailing comma, so the map is
        // expected to hold at least one entry.
        stringBuilder.delete(stringBuilder.length() - 1, stringBuilder.length());
        stringBuilder.append('}');
        // A null result from the mapping is handled by the bean overload, which logs and returns
        // null.
        MessageOneTypeListBean messageOneTypeListBean = GsonUtils.GsonToBean(stringBuilder.toString(), MessageOneTypeListBean.class);
        return parse(messageOneTypeListBean, context);
    }

    /**
     * Accepts the extras as one JSON string in which nested objects were sent as escaped string
     * values, and turns them into real objects before mapping.
     */
    public static PushMessageBean parse(String extraMap,Context context){
        // Removing every backslash unescapes the inner quotes, e.g. "dietMessage":"{\"dietId\":5}"
        // becomes "dietMessage":"{"dietId":5}".
        String data1 = extraMap.replace("\\", "");
        System.out.println("data1:\n" + data1);

        // Drops the quote that opened a nested object's string: the example becomes
        // "dietMessage":{"dietId":5}".
        String data2 = data1.replace("\"{\"", "{\"");
        System.out.println("data2:\n" + data2);

        // Drops the quote that closed it, giving "dietMessage":{"dietId":5}; this replacement
        // applies to every closing brace followed by a quote anywhere in the text.
        String data3 = data2.replace("}\"", "}");
        System.out.println("data3:\n" + data3);

        MessageOneTypeListBean messageOneTypeListBean = GsonUtils.GsonToBean(data3, MessageOneTypeListBean.class);
        return parse(messageOneTypeListBean, context);
    }

    /**
     * Maps the parsed message to a title and an Intent; the content and send time are copied at
     * the end for every type that reaches it.
     */
    public static PushMessageBean parse(MessageOneTypeListBean messageOneTypeListBean, Context context){
        PushMessageBean pushMessageBean = new PushMessageBean();
        Intent intent = new Intent();
        // NEW_TASK lets the intent be started from a Context that is not an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        String title = "";

        if (messageOneTypeListBean != null) {
            switch (messageOneTypeListBean.getMessageType()) {
                case 1:// 饮食点评
                    title = "饮食点评";
                    // Types 1 and 2 both open DietHistoryActivity; dietIndex is set even when diet
                    // details are absent, so the screen can still tell the two apart.
                    if (messageOneTypeListBean.getDietMessage() != null) {
                        intent.putExtra("selectDate", messageOneTypeListBean.getDietMessage().getDietDate());
                        intent.putExtra("dietId", messageOneTypeListBean.getDietMessage().getDietId());
                        intent.putExtra("messageType", 1);
                    }
                    intent.putExtra("dietIndex", 1);
                    intent.setClass(context, DietHistoryActivity.class);
                    break;
                case 2:// 饮食反馈
                    title = "饮食反馈";
                    if (messageOneTypeListBean.getDietMessage() != null) {
                        intent.putExtra("selectDate", messageOneTypeListBean.getDietMessage().getDietDate());
                        intent.putExtra("dietId", messageOneTypeListBean.getDietMessage().getDietId());
                        intent.putExtra("messageType", 2);

                    }
                    intent.putExtra("dietIndex", 2);
                    intent.setClass(context, DietHistoryActivity.class);
                    break;
                case 3:
                    title = "运动反馈";
                    // Subtype 3 opens the run record; any other subtype opens the scheme record,
                    // and both receive runFeedback as true.
                    if (messageOneTypeListBean.getMessageSubType() == 3) {// 自由跑反馈
                        intent.setClass(context, RunRecordDetailActivity.class);
                        if(messageOneTypeListBean.getTrainMessage()!=null){
                            intent.putExtra("train_id", messageOneTypeListBean.getTrainMessage().getTrainId());
                        }

                    } else { // 计划反馈
                        intent.setClass(context, SchemeRecordActivity.class);
                        if(messageOneTypeListBean.getTrainMessage()!=null){// 从通知/消息跳转
                            intent.putExtra("train_id", messageOneTypeListBean.getTrainMessage().getTrainId());
                        }
                    }
                    intent.putExtra("runFeedback", true);
                    break;
                case 4:
                    title = "运动计划";
                    if (messageOneTypeListBean.getPlanMessage() != null) {
                        PlanMessageBean planMessageBean = messageOneTypeListBean.getPlanMessage();
                        // An empty schedule id opens the plan by its plan id; otherwise the
                        // schedule is opened by its own id.
                        if(StringUtils.isEmpty(planMessageBean.getScheduleId())){
                            intent.setClass(context, PlanDetailActivity.class);
                            intent.putExtra("id", messageOneTypeListBean.getPlanMessage().getPlanId());
                        } else {
                            intent.setClass(context, PlanScheduleDetailActivity.class);
                            intent.putExtra("scheduleId", planMessageBean.getScheduleId());
                        }
                    }
                    break;
                case 5:
                    title = "干预方案";
                    // Only subtypes 1 and 2 are handled; any other value is logged and yields no
                    // bean at all.
                    if (messageOneTypeListBean.getMessageSubType() == 1) {// 常规干预方案
                        intent.setClass(context, InterveneSchemeDetailActivity.class);
                        if (messageOneTypeListBean.getInterveneMessage() != null) {
                            intent.putExtra("InterveneSchemeId", messageOneTypeListBean.getInterveneMessage().getInterveneSchemeId());
                        }
                    } else if (messageOneTypeListBean.getMessageSubType() == 2) {// 阶段方案
                        intent.setClass(context, StageInterveneSchemeDetailActivity.class);
                        if (messageOneTypeListBean.getInterveneMessage() != null) {
                            InterveneMessageBean interveneMessageBean = messageOneTypeListBean.getInterveneMessage();
                            // Stage details are packed into an InterveneStageSchemeList and passed
                            // whole, so that class must be Serializable or Parcelable for putExtra
                            // to accept it.
                            InterveneStageSchemeList interveneStageSchemeList = new InterveneStageSchemeList();
                            interveneStageSchemeList.setId(interveneMessageBean.getStageInterveneSchemeId());
                            interveneStageSchemeList.setName(interveneMessageBean.getInterveneName());
                            interveneStageSchemeList.setStartTime(interveneMessageBean.getInterveneStartTime());
                            interveneStageSchemeList.setEndTime(interveneMessageBean.getInterveneEndTime());
                            intent.putExtra("stageId", interveneStageSchemeList);
                        }
                    } else {
                        invalidSubMessageType(messageOneTypeListBean.getMessageSubType());
                        return null;
                    }
                    break;
                case 6:
                    title = "阶段小结";
                    intent.setClass(context, StageSummaryDetailActivity.class);
                    if (messageOneTypeListBean.getSummaryMessage() != null) {
                        SummaryMessageBean summaryMessageBean = messageOneTypeListBean.getSummaryMessage();
                        StageSummaryResult stageSummaryResult = new StageSummaryResult();
                        stageSummaryResult.setSummaryId(summaryMessageBean.getSummaryId());
                        stageSummaryResult.setStartTime(summaryMessageBean.getSummaryStartTime());
                        stageSummaryResult.setEndTime(summaryMessageBean.getSummaryEndTime());
                        stageSummaryResult.setSummaryName(summaryMessageBean.getSummaryName());
                        // Adds one to the offset DateUtils.getOffectDay returns for the end and
                        // start times; an offset of 6 is stored as 7 days.
                        stageSummaryResult.setDays(DateUtils.getOffectDay(summaryMessageBean.getSummaryEndTime(), summaryMessageBean.getSummaryStartTime()) + 1);
                        // Type 8 reuses this same extra key for its own object.
                        intent.putExtra("CHALLENGR_TYPE", stageSummaryResult);
                    }
                    break;
                case 7:
                    title = "体适能报告";
                    // Unlike the other types, a missing detail object here is fatal, because the
                    // target activity depends on the fitness type it carries.
                    if(messageOneTypeListBean.getFitnessMessage()==null){
                        nullObject("messageOneTypeListBean.getFitnessMessage()");
                        return null;
                    }
                    FitnessMessageBean fitnessMessageBean = messageOneTypeListBean.getFitnessMessage();
                    FitnessResult fitnessResult = new FitnessResult();
                    fitnessResult.setId(fitnessMessageBean.getFitnessId());
                    intent.putExtra("fitnessResult", fitnessResult);
                    // A nonzero subtype wins; with subtype 0 the fitness type decides, e.g.
                    // fitness type 5 opens the posture screen.
                    int type = messageOneTypeListBean.getMessageSubType() != 0 ? messageOneTypeListBean.getMessageSubType() :
                            fitnessMessageBean.getFitnessType();
                    // Types 1 and 3 share one activity, as do 2 and 4; 5 and 6 each have their
                    // own.
                    switch (type) {
                        case 1:
                        case 3:
                            intent.setClass(context, CustomFitnessAcmewayActivity.class);
                            break;
                        case 2:
                        case 4:
                            intent.setClass(context, CustomFitnessAdultActivity.class);
                            break;
                        case 5:// 姿态评估
                            intent.setClass(context, CustomFitnessPostureActivity.class);
                            break;
                        case 6:// 人体成分
                            intent.setClass(context, CustomFitnessCompositionActivity.class);
                            break;
                        default:
                            invalidSubMessageType(messageOneTypeListBean.getMessageSubType());
                            return null;
                    }
                    break;
                case 8:
                    title = "体检报告";
                    intent.setClass(context, CruxIndexInfoActivity.class);
                    if (messageOneTypeListBean.getCruxMessage() != null) {
                        CruxMessageBean cruxMessageBean = messageOneTypeListBean.getCruxMessage();
                        ArchivesCruxList cruxbean = new ArchivesCruxList();
                        cruxbean.setCruxId(cruxMessageBean.getCruxId());
                        cruxbean.setAgencyName(cruxMessageBean.getCruxName());
                        intent.putExtra("CHALLENGR_TYPE", cruxbean);
                    }
                    break;
                case 9:
                    title = "危险因素";
                    intent.setClass(context, RiskFactorListActivity.class);
                    if (messageOneTypeListBean.getRiskMessage() != null) {
                        intent.putExtra("date", messageOneTypeListBean.getRiskMessage().getRiskDate());
                    }
                    break;
                default:
                    // Any message type outside 1 to 9 is logged and produces no bean.
                    invalidMessageType(messageOneTypeListBean.getMessageType());
                    return null;
            }
        } else {
            // Only a null bean reaches this branch; null detail objects are handled inside each
            // case.
            nullObject("messageOneTypeListBean or other object like messageOneTypeListBean.getCruxMessage()");
            return null;
        }

        // Shared tail for every handled type; the date is formatted from the send time by
        // DateUtils.getMessageDate.
        pushMessageBean.setIntent(intent);
        pushMessageBean.setContent(messageOneTypeListBean.getContent());
        pushMessageBean.setTitle(title);
        pushMessageBean.setDate(DateUtils.getMessageDate(messageOneTypeListBean.getSendTime()));
        return pushMessageBean;
    }

    /**
     * Package-private, unlike the other helpers; all of them log under the same tag through
     * LogUtil.e.
     */
    static void nullObject(String name){
        LogUtil.e("PushMessageReceiver MessageTypeParse","null object " + name);
    }

    private static void invalidSubMessageType(int value){
        invalidValue("SubMessageType", value);
    }

    private static void invalidMessageType(int value){
        invalidValue("MessageType", value);
    }

    /**
     * Writes the field name and the rejected value, e.g. "Invalid MessageType:12".
     */
    private static void invalidValue(String name, int value){
        LogUtil.e("PushMessageReceiver MessageTypeParse","Invalid " + name + ":" + value);
    }
}
