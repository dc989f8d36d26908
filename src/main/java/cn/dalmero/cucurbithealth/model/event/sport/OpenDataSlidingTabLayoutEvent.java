package cn.dalmero.cucurbithealth.model.event.sport;

//打开数据的SlidingTabLayout
public class OpenDataSlidingTabLayoutEvent {

}
