/*
 * Turns the numeric plant stage and cultivation level codes into Chinese display names through two
 * static switch lookups. Codes outside the listed ranges, such as 0 or 6 for a stage, fall through
 * to an empty string rather than null or an exception.
 */
package cn.dalmero.cucurbithealth.model.bean.tree;

/**
 * 种瓜主界面静态数据
 */
public class TreeUtil {

    /**
     * 1=发芽期,2=幼苗期,3=生长期,4=开花期,5=结果期
     */
    public static String getStageName(int stage) {
        switch (stage) {
            case 1:
                return "发芽期";
            case 2:
                return "幼苗期";
            case 3:
                return "生长期";
            case 4:
                return "开花期";
            case 5:
                return "结果期";
        }
        // Reached for any stage outside 1 to 5, so callers can display the result without a null
        // check.
        return "";
    }

    /**
     * 1=认识自己,2=不忘初心,3=超越自我,4=学以致用,5=知行合一,6=阴阳通达,7=天人合一
     */
    public static String getLevelName(int level) {
        switch (level) {
            case 1:
                return "认识自己";
            case 2:
                return "不忘初心";
            case 3:
                return "超越自我";
            case 4:
                return "学以致用";
            case 5:
                return "知行合一";
            case 6:
                return "阴阳通达";
            case 7:
                return "天人合一";
        }
        // Reached for any level outside 1 to 7, including 0 and negative numbers.
        return "";
    }
}
