/*
 * Builds the settings for each period tab of the data-center screen by reading several constant
 * tables at the same type index, 0 to 3. The category, 0 or 1, picks only the page-track title
 * row. Both factory methods share every table except the period label: getSpecialConfig uses
 * SPECILA_TYPE_NAMES, shifted one period coarser.
 */
package cn.dalmero.cucurbithealth.listener;

import cn.dalmero.cucurbithealth.model.bean.sport.DataCenterConfig;
import cn.dalmero.cucurbithealth.model.bean.sport.DataSpecialConfig;

public class DataCenterConfigFactory {
    /**
     * Every table here is indexed by type and must keep the length of TYPE_NAMES, because
     * getTypeCount reports that length as the number of valid types.
     */
    private static final int[] TYPE_COLUMN_WIDTHS = new int[]{40, 72, 72, 1};
    private static final String[] TYPE_DAYS_PARAMS = new String[]{"daily", "weekly", "monthly", "all"};
    private static final String[] TYPE_NAMES = new String[]{"日", "周", "月", "总"};
    private static final String[] SPECILA_TYPE_NAMES = new String[]{"周", "月", "年", "总"};
    private static final String[] TYPE_TITLE_DATE_PREFIX = new String[]{"今天", "本周", "本月", ""};

    private static final String[] TYPE_UMENG_ACTION_NAME = new String[]{
            "dataday_sns_click", "dataweek_sns_week", "datamonth_sns_click", "dataall_sns_click"
    };

    private static final String[][] TYPE_PAGE_TRACK_TITLE = new String[][]{
            new String[]{"数据中心-日", "数据中心-周", "数据中心-月", "数据中心-总"},
            new String[]{"数据中心-日-跑步", "数据中心-周-跑步", "数据中心-月-跑步", "数据中心-总-跑步"}
    };

    /**
     * For example, getConfig(1, 2) gives the label 月, width 72, parameter "monthly" and the
     * running title for month. A type outside 0 to 3 or a category outside 0 to 1 throws
     * ArrayIndexOutOfBoundsException.
     */
    public static DataCenterConfig getConfig(int category, int type) {
        return new DataCenterConfig(category, type, TYPE_NAMES[type],
                TYPE_COLUMN_WIDTHS[type], TYPE_DAYS_PARAMS[type], TYPE_TITLE_DATE_PREFIX[type],
                TYPE_UMENG_ACTION_NAME[type], TYPE_PAGE_TRACK_TITLE[category][type]);
    }

    public static DataSpecialConfig getSpecialConfig(int category, int type) {
        return new DataSpecialConfig(category, type, SPECILA_TYPE_NAMES[type],
                TYPE_COLUMN_WIDTHS[type], TYPE_DAYS_PARAMS[type], TYPE_TITLE_DATE_PREFIX[type],
                TYPE_UMENG_ACTION_NAME[type], TYPE_PAGE_TRACK_TITLE[category][type]);
    }

    public static int getTypeCount() {
        return TYPE_NAMES.length;
    }

    public static String getTypeTitle(int type) {
        return TYPE_NAMES[type];
    }
}
