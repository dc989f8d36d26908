/*
 * Builds a calendar of days for the diet history screen, running from just before the registration
 * day through the rest of the current week, and marks the days that have diet records.
 * getMotionPlanDates makes a flat day list, padded before registration and after today.
 * getWeekDate cuts that list into seven-day weeks with a year-month label and records where today
 * falls. refreshData then files the given DietHistory entries into the activity's maps and flags
 * the matching days. refreshData walks the week list that getWeekDate stores, so getWeekDate must
 * run first.
 */
package cn.dalmero.cucurbithealth.model.bean.diet;

import cn.dalmero.cucurbithealth.CuApplication;
import cn.dalmero.cucurbithealth.model.bean.train.MotionPlanDate;
import cn.dalmero.cucurbithealth.model.bean.train.MotionPlanWeekDate;
import cn.dalmero.cucurbithealth.ui.activity.diet.DietHistoryActivity;
import cn.dalmero.cucurbithealth.utils.DateUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class DietWeekBean {

    /**
     * Index of the week to show first. Both the today and the first-flag branches of getWeekDate
     * set it.
     */
    private int currentIndex = 0;
    /**
     * Index of the week that holds today; todayIndexSub is today's position, 0 to 6, inside that
     * week.
     */
    private int todayIndex = 0;
    private int todayIndexSub = 0;
    /**
     * Position inside its week of the entry flagged first, which is the same entry as today.
     */
    private int lastestIndexSub;
    private List<MotionPlanDate> motionPlanDates;
    /**
     * Week list built by getWeekDate and walked by refreshData.
     */
    List<MotionPlanWeekDate> motionPlanWeekDates;

    public List<MotionPlanDate> getMotionPlanDates() {
        // Formatting to yyyy-MM-dd and parsing back cuts both times to their day, so the day gap
        // between them counts whole days.
        long currentTime = DateUtils.parseDateMill(DateUtils.getStringByFormat(System.currentTimeMillis(), "yyyy-MM-dd"), "yyyy-MM-dd");
        long registerTime = DateUtils.parseDateMill(DateUtils.getStringByFormat(CuApplication.getUserInfoDataProvider().getRegisterTime(), "yyyy-MM-dd"), "yyyy-MM-dd");
        int registerWeek = DateUtils.getWeekDay(registerTime);
        int currentWeek = DateUtils.getWeekDay(currentTime);
        motionPlanDates = new ArrayList<>();
        //将注册时间前面不足一周的填补完整
        for (int i = registerWeek; i > 0; i--) {
            MotionPlanDate date = new MotionPlanDate();
            // Offsets run from -registerWeek up to -1, so padding is added oldest first;
            // registerWeek 3 adds the days 3, 2 and 1 before registration. These padding entries
            // get only a day and date, with no status or position.
            int offerset = -i;
            date.setDay(DateUtils.getCountDay(registerTime, offerset));
            date.setDate(DateUtils.getCountDate(registerTime, offerset));
            motionPlanDates.add(date);
        }
        //注册时间到今天之间的时间
        int indexCount = DateUtils.getOffectDay2(registerTime, currentTime);
        for (int i = 0; i <= indexCount; i++) {
            MotionPlanDate date = new MotionPlanDate();
            int offerset = i;
            date.setDay(DateUtils.getCountDay(registerTime, offerset));
            date.setDate(DateUtils.getCountDate(registerTime, offerset));
            date.setOrPosition(i);
            date.setStatus(1);  //状态默认为1
            date.setToday(false);
            date.setSelected(false);
            motionPlanDates.add(date);
        }
        //将列表中最后一个作为第一次选中的标志位
        if (motionPlanDates.size() != 0) {
            // The last entry so far is today's. Flagging it first lets getWeekDate pick the
            // starting week from it.
            MotionPlanDate lastDate = motionPlanDates.get(motionPlanDates.size() - 1);
            lastDate.setToday(true);
            lastDate.setSelected(true);
            lastDate.setFirst(true);
        }
        //将今天之后到本周末的日期填补完整
        for (int i = 1; i <= 6 - currentWeek; i++) {
            MotionPlanDate date = new MotionPlanDate();
            int offerset = i;
            date.setDay(DateUtils.getCountDay(currentTime, offerset));
            date.setDate(DateUtils.getCountDate(currentTime, offerset));
            motionPlanDates.add(date);
        }
        return motionPlanDates;
    }

    //按周生成日期列表
    public List<MotionPlanWeekDate> getWeekDate() {
        motionPlanWeekDates = new ArrayList<>();
        int index = 0;
        List<MotionPlanDate> motionPlanDates = null;
        int weekCount = 0;
        // Each call rebuilds the flat list through getMotionPlanDates, so the flags and indexes
        // below reflect the current day.
        for (MotionPlanDate date : getMotionPlanDates()) {
            // A week is emitted only when its seventh entry (iKey 6) is reached; any entries after
            // the last full group of seven are not added to a week.
            int iKey = index % 7;
            //每周的第一天进行初始化
            if (iKey == 0) {
                motionPlanDates = new ArrayList<>();
            }
            // getMotionPlanDates sets the first and today flags on the same entry, so both
            // branches fire on it and currentIndex lands on the same week. With 14 entries and
            // today at index 10, currentIndex and todayIndex are 1 and todayIndexSub is 3.
            if (date.isFirst()) {
                date.setSelected(true);
                setLastestIndexSub(iKey);
                setCurrentIndex(weekCount);
            }
            motionPlanDates.add(date);
            if (date.isToday()) {
                setCurrentIndex(weekCount);
                setTodayIndex(weekCount);
                setTodayIndexSub(iKey);
            }
            //每周的最后一天，生成月份
            if (iKey == 6) {
                MotionPlanWeekDate weekDate = new MotionPlanWeekDate();
                weekDate.setMotionPlanDates(motionPlanDates);
                // The month label is taken from the week's last day, so a week spanning two months
                // is labelled with the later one.
                weekDate.setDateStr(DateUtils.getStringByFormat(date.getDate(), "yyyy年MM月"));
                motionPlanWeekDates.add(weekDate);
                weekCount++;
            }
            index++;
        }
        return motionPlanWeekDates;
    }

    public void refreshData(final List<DietHistory> dietHistoryList, final DietHistoryActivity activity){
        // Null or empty input returns before anything is touched, so the activity keeps its
        // current data.
        if (dietHistoryList == null || dietHistoryList.size() <= 0){
            return;
        }
        activity.setCurrentData(null);
        for (DietHistory dietHistory : dietHistoryList) {
            String dateStr2 = DateUtils.getStringByFormat(dietHistory.getDietTime(), "yyyy-MM-dd");
            // The activity's map is not cleared here, so days filed by earlier calls still count,
            // and an entry sharing a day key replaces the one already there.
            activity.getDietMaps().put(dateStr2, dietHistory);
        }
        String currentDateStr = DateUtils.getStringByFormat(activity.getCurrentDate(), "yyyy-MM-dd");
        Iterator<MotionPlanWeekDate> iterator = motionPlanWeekDates.iterator();
        //刷新日历
        while (iterator.hasNext()) {
            MotionPlanWeekDate planWeekDate = iterator.next();
            List<MotionPlanDate> motionPlanDates = planWeekDate.getMotionPlanDates();
            for (MotionPlanDate planDate : motionPlanDates) {
                String dateStr = DateUtils.getStringByFormat(planDate.getDate(), "yyyy-MM-dd");
                // Padding days are checked too. Days with a record set both the train flag and a
                // month flag; days without one clear only the train flag and leave monthFlags as
                // they were.
                if (activity.getDietMaps().get(dateStr) != null){
                    planDate.setTrain(true);
                    activity.getMonthFlags().put(dateStr, true);
                } else {
                    planDate.setTrain(false);
                }
                // Current data is reset to null above, so it stays null unless the activity's
                // current date has a record.
                if (currentDateStr.equals(dateStr)){
                    activity.setCurrentData(activity.getDietMaps().get(dateStr));
                }
            }
        }
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    public void setCurrentIndex(int currentIndex) {
        this.currentIndex = currentIndex;
    }

    public int getTodayIndex() {
        return todayIndex;
    }

    public void setTodayIndex(int todayIndex) {
        this.todayIndex = todayIndex;
    }

    public int getTodayIndexSub() {
        return todayIndexSub;
    }

    public void setTodayIndexSub(int todayIndexSub) {
        this.todayIndexSub = todayIndexSub;
    }

    public int getLastestIndexSub() {
        return lastestIndexSub;
    }

    public void setLastestIndexSub(int lastestIndexSub) {
        this.lastestIndexSub = lastestIndexSub;
    }

    public void setMotionPlanDates(List<MotionPlanDate> motionPlanDates) {
        this.motionPlanDates = motionPlanDates;
    }

    public List<MotionPlanWeekDate> getMotionPlanWeekDates() {
        return motionPlanWeekDates;
    }

    public void setMotionPlanWeekDates(List<MotionPlanWeekDate> motionPlanWeekDates) {
        this.motionPlanWeekDates = motionPlanWeekDates;
    }
}
