package cn.dalmero.cucurbithealth.training.model.schedule;

import java.io.Serializable;

/**
 * 日程数据的基类
 */
public class BaseScheduleData implements Serializable {
}
