/*
 * Callback interface delivering a list of blood sugar readings, or a failure notice.
 */
package cn.dalmero.cucurbithealth.bloodsugardevice.inter;

import cn.dalmero.cucurbithealth.bloodsugardevice.bean.BloodSugarBean;

import java.util.List;

public interface ReadHisListener {
    void readHis(List<BloodSugarBean> datas);
    void readFailure();
}
