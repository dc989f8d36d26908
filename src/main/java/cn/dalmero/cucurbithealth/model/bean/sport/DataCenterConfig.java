/*
 * Immutable description of one data-center page: which data set it shows (all data or running) and
 * which time span it groups by, plus its layout and tracking strings. Every field is set once in
 * the constructor and is read afterward only through getters and the is-predicates, which compare
 * the stored ints against the constants.
 */
package cn.dalmero.cucurbithealth.model.bean.sport;

import java.io.Serializable;

public class DataCenterConfig implements Serializable {

	public static final int DATA_CENTER_ALL = 0;
	public static final int DATA_CENTER_RUN = 1;

	//数据中心的时间分类
	public static final int TYPE_DAY = 0;//数据中心的时间分类，日
	public static final int TYPE_WEEK = 1;//数据中心的时间分类，周
	public static final int TYPE_MONTH = 2;//数据中心的时间分类，月
	public static final int TYPE_ALL = 3;//数据中心的时间分类，全部

	private int dataCenterType;//数据中心的分类，0：全部  1：跑步
	private int position;//数据中心的时间分类，0：日  1：周  2：月  3：全部
	private String name;
	private int columnWidthDp;//单个条形图占去的宽度
	private String daysParam;//时间天数转换为String
	private String titleDatePrefix;//页面数据根据时间分类定制的时间前缀，例如“本周”，“本月”，“2015”
	private String umengActionName;//页面统计的事件名
	private String pageTrackTitle;//页面统计的标题

	/**
	 * Arguments are stored without checks, so a dataCenterType outside 0–1 or a position outside
	 * 0–3 makes every matching predicate return false. For example, (1, 2, ...) makes
	 * isDataCenterRunType and isTypeMonth true and the other predicates false.
	 */
	public DataCenterConfig(int dataCenterType, int position, String name, int columnWidthDp, String daysParam, String titleDatePrefix,
	                        String umengActionName, String pageTrackTitle) {
		this.dataCenterType = dataCenterType;
		this.position = position;
		this.name = name;
		this.columnWidthDp = columnWidthDp;
		this.daysParam = daysParam;
		this.titleDatePrefix = titleDatePrefix;
		this.umengActionName = umengActionName;
		this.pageTrackTitle = pageTrackTitle;
	}

	public boolean isDataCenterAllType(){
		return dataCenterType == DATA_CENTER_ALL;
	}

	public boolean isDataCenterRunType(){
		return dataCenterType == DATA_CENTER_RUN;
	}

	public boolean isTypeDay(){
		return position == TYPE_DAY;
	}

	public boolean isTypeWeek(){
		return position == TYPE_WEEK;
	}

	public boolean isTypeMonth(){
		return position == TYPE_MONTH;
	}

	public boolean isTypeAll(){
		return position == TYPE_ALL;
	}

	public int getColumnWidthDp() {
		return columnWidthDp;
	}

	public int getDataCenterType() {
		return dataCenterType;
	}

	public String getDaysParam() {
		return daysParam;
	}

	public String getName() {
		return name;
	}

	public String getPageTrackTitle() {
		return pageTrackTitle;
	}

	public int getPosition() {
		return position;
	}

	public String getTitleDatePrefix() {
		return titleDatePrefix;
	}

	public String getUmengActionName() {
		return umengActionName;
	}
}
