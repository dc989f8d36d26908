/*
 * Turns a challenge type code into display strings: a type label, a unit, a target description
 * and, in two factories, a progress value. The two String-based factories read the number before
 * the first comma and return null when it is missing or unparseable, while the int-based factory
 * always builds an object. The static getResource, getResourceSmall and getColor helpers take the
 * resulting type label and pick a drawable or colour for it, so the labels produced here and the
 * case labels there must match exactly.
 */
package cn.dalmero.cucurbithealth.model.bean.challenge;

import android.graphics.Color;

import cn.dalmero.cucurbithealth.R;

import com.dalmero.library.utils.common.StringUtils;

import java.text.DecimalFormat;

public class ChallengeType {
    private String type;
    private String pcs;
    private String targetDesc;
    private String value;
    private String completStr;


    /**
     * Shared formatter printing at least one integer digit and exactly two decimals, so 1234/1000f
     * becomes "1.23" and 5000/1000f becomes "5.00".
     */
    private  static DecimalFormat df = new DecimalFormat("#0.00");
    /**
     * Labels-only factory: value and completStr stay null. For example, "4,1" with sportType "1"
     * yields the running label, the distance target text and the kilometre unit.
     */
    public static ChallengeType getInstance(String challengeTypeStr, String sportType){
        int type = getChallengeFirtsType(challengeTypeStr);
        if(type == -1){
            return null;
        }
        String typeStr;
        String pcs;
        String targetDesc;
        switch (type) {
            case 1: //签到
                typeStr = "签到";
                targetDesc = "1";
                pcs = "1";
                break;
            case 2:  //步数
                typeStr = "步数";
                targetDesc = "每天目标";
                pcs = "步";
                break;
            case 3: //运动
                typeStr = "运动";
                targetDesc = "每天目标";
                pcs = "分钟";
                break;
            case 4:  //跑步/健走
                // sportType is compared as text, so any value other than "1" or "2", including
                // null, gets the combined run/walk label.
                if("1".equals(sportType)){
                    typeStr = "跑步";
                }else if("2".equals(sportType)){
                    typeStr = "健走";
                }else{
                    typeStr = "跑步/健走";
                }
                targetDesc = "目标里程";
                pcs = "公里";
                break;
            case 5: //骑行
                typeStr = "骑行";
                targetDesc = "目标里程";
                pcs = "公里";
                break;
            case 6: //饮食上传
                typeStr = "饮食";
                targetDesc = "每天目标";
                pcs = "餐";
                break;
            // An unknown code such as 9 puts "9" into all three fields. getResource and getColor
            // send that label to their default branch.
            default:
                typeStr = type+"";
                targetDesc = type+"";
                pcs = type+"";
        }
        ChallengeType challengeType = new ChallengeType();
        challengeType.setPcs(pcs);
        challengeType.setTargetDesc(targetDesc);
        challengeType.setType(typeStr);
        return challengeType;
    }

    /**
     * Full factory that also builds the target sentence and the progress value. For type 2 with
     * days 7 and targetVale 8000, the target reads "7天每天8000步" and the value is vauleP as text.
     */
    public static ChallengeType getInstance(String challengeTypeStr, String sportType, int days, int targetVale, int vauleP){
        int type = getChallengeFirtsType(challengeTypeStr);
        if(type == -1){
            return null;
        }
        String typeStr;
        String pcs;
        String targetDesc;
        String value;
        // Starts as "" rather than null, so the check-in, distance and unknown cases end with an
        // empty completion label.
        String complete = "";
        switch (type) {
            case 1: //签到
                typeStr = "签到";
                // Check-in ignores days and targetVale; only vauleP reaches the result.
                targetDesc = "1";
                pcs = "1";
                value = vauleP + "";
                break;
            case 2:  //步数
                typeStr = "步数";
                pcs = "步";
                targetDesc = days+"天每天"+targetVale+pcs;
                value = vauleP+"";
                complete = "今日步数";
                break;
            case 3: //运动
                typeStr = "运动";
                pcs = "分钟";
                targetDesc = days+"天每天"+targetVale+pcs;
                // Adding 0 leaves the number unchanged, so this matches the plain vauleP text used
                // by the step case.
                value = (vauleP+0)+"";
                complete = "今日运动";
                break;
            case 4:  //跑步/健走
                if("1".equals(sportType)){
                    typeStr = "跑步";
                }else if("2".equals(sportType)){
                    typeStr = "健走";
                }else{
                    typeStr = "跑步/健走";
                }
                pcs = "公里";
                // Both target and progress are divided by 1000 in float and printed with two
                // decimals. A targetVale of 5000 gives "目标5.00公里", and a vauleP of 1234 gives
                // "1.23".
                targetDesc = "目标"+ df.format((targetVale*1.0f/1000f))+pcs;
                value = df.format((vauleP*1.0f/1000f));
                break;
            case 5: //骑行
                typeStr = "骑行";
                pcs = "公里";
                targetDesc = "目标"+ df.format((targetVale*1.0f/1000f))+pcs;
                value = df.format((vauleP*1.0f/1000f));
                break;
            case 6: //饮食上传
                typeStr = "饮食";
                pcs = "餐";
                targetDesc = days+"天每天上传"+targetVale+pcs;
                value = vauleP+"";
                complete = "今日已上传";
                break;
            default:
                value = vauleP+"";
                typeStr = type+"";
                targetDesc = type+"";
                pcs = type+"";
        }
        ChallengeType challengeType = new ChallengeType();
        challengeType.setPcs(pcs);
        challengeType.setTargetDesc(targetDesc);
        challengeType.setType(typeStr);
        challengeType.setCompletStr(complete);
        challengeType.setValue(value);
        return challengeType;
    }

    /**
     * Parses only the text before the first comma, so "3,5" gives 3. Returns -1 when
     * StringUtils.isEmpty reports the input empty or when parseInt fails, for example on "abc" or
     * " 3". An input of "-1" is indistinguishable from a failure, and callers then return null.
     */
    private static int getChallengeFirtsType(String challengeTypeStr){
        if(StringUtils.isEmpty(challengeTypeStr)){
            return -1;
        }
        String[] typestrs = challengeTypeStr.split(",");
        try {
            return Integer.parseInt(typestrs[0]);
        }catch (NumberFormatException e){
            e.printStackTrace();
        }
        return -1;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getPcs() {
        return pcs;
    }

    public void setPcs(String pcs) {
        this.pcs = pcs;
    }

    public String getTargetDesc() {
        return targetDesc;
    }

    public void setTargetDesc(String targetDesc) {
        this.targetDesc = targetDesc;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getCompletStr() {
        return completStr;
    }

    public void setCompletStr(String completStr) {
        this.completStr = completStr;
    }

    /**
     * Numeric factory with no null return and no days or target. completStr stays null, and diet
     * uses the longer "饮食上传" label, which the resource and colour helpers also accept.
     */
    public static ChallengeType getInstance(int i, int sportType, int vauleP){
        String typeStr;
        String pcs;
        String targetDesc;
        String value;

        // The raw number is the default value; only the distance cases replace it with the
        // kilometre-style two-decimal text.
        value = vauleP + "";
        switch (i) {
            case 1: //签到
                typeStr = "签到";
                targetDesc = "1";
                pcs = "1";
                break;
            case 2:  //步数
                typeStr = "步数";
                targetDesc = "每天目标";
                pcs = "步";
                break;
            case 3: //运动
                typeStr = "运动";
                targetDesc = "每天目标";
                pcs = "分钟";
                value = (vauleP+0)+"";
                break;
            case 4:  //跑步/健走
                if(sportType == 1){
                    typeStr = "跑步";
                }else if(sportType == 2){
                    typeStr = "健走";
                }else{
                    typeStr = "跑步/健走";
                }
                targetDesc = "目标里程";
                pcs = "公里";
                value = df.format((vauleP*1.0f/1000f));
                break;
            case 5: //骑行
                typeStr = "骑行";
                targetDesc = "目标里程";
                pcs = "公里";
                value = df.format((vauleP*1.0f/1000f));
                break;
            case 6: //饮食上传
                typeStr = "饮食上传";
                targetDesc = "每天目标";
                pcs = "餐";
                break;
            default:
                typeStr = i+"";
                targetDesc = i+"";
                pcs = i+"";
        }
        ChallengeType challengeType = new ChallengeType();
        challengeType.setType(typeStr);
        challengeType.setPcs(pcs);
        challengeType.setTargetDesc(targetDesc);
        challengeType.setValue(value);
        return challengeType;
    }

    /**
     * The default label is placed before the step cases, so it shares their body: any unmatched
     * label gets the step picture. The initial run id is overwritten on every path. Switching on a
     * null String throws NullPointerException, so type must be non-null.
     */
    public static int getResource(String type){
        int id = R.drawable.event_detail_pic_run;
        switch (type) {
            default:
            case "步数":
            case "签到":
            case "运动":
                id = R.drawable.event_detail_pic_step;
                break;
            case "跑步":
            case "跑步/健走":
                id = R.drawable.event_detail_pic_run;
                break;
            case "健走":
                id = R.drawable.event_detail_pic_walk;
                break;
            case "骑行":
                id = R.drawable.event_detail_pic_ride;
                break;
            case "饮食":
            case "饮食上传":
                id = R.drawable.event_detail_pic_diet;
                break;
        }
        return id;
    }
    /**
     * Same label-to-image mapping as getResource, but it picks the smaller list drawables.
     * Unmatched labels again fall to the step image.
     */
    public static int getResourceSmall(String type){
        int id = R.drawable.event_list_run;
        switch (type) {
            default:
            case "步数":
            case "签到":
            case "运动":
                id = R.drawable.event_list_step;
                break;
            case "跑步":
            case "跑步/健走":
                id = R.drawable.event_list_run;
                break;
            case "健走":
                id = R.drawable.event_list_walk;
                break;
            case "骑行":
                id = R.drawable.event_list_ride;
                break;
            case "饮食":
            case "饮食上传":
                id = R.drawable.event_list_diet;
                break;
        }
        return id;
    }

    /**
     * Running, the combined run/walk label and riding share one colour. The default shares the
     * step and check-in colour, so unknown labels such as "9" still get a valid colour.
     */
    public static int getColor(String type){
        int id;
        switch (type) {
            case "跑步":
            case "跑步/健走":
            case "骑行":
                id = Color.parseColor("#4791FF");
                break;
            default:
            case "步数":
            case "签到":
            case "运动":
                id = Color.parseColor("#FFC847");
                break;
            case "健走":
                id = Color.parseColor("#77C8B0");
                break;
            case "饮食":
            case "饮食上传":
                id = Color.parseColor("#FEC4B7");
                break;
        }
        return id;
    }
}
