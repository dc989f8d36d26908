/*
 * Binds each joined user of an activity to a row showing the user name and an avatar loaded from
 * the user's picture path.
 */
package cn.dalmero.cucurbithealth.ui.adapter.challenge;

import android.view.View;
import android.widget.ImageView;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.model.bean.activity.ActivityDetail;
import cn.dalmero.cucurbithealth.ui.adapter.baserv.BaseHolder;
import cn.dalmero.cucurbithealth.ui.adapter.baserv.MyBaseRAdapter;
import cn.dalmero.cucurbithealth.utils.view.PicUtils;

import java.util.List;

public class MenberRvAdapter extends MyBaseRAdapter<ActivityDetail.JoinUser> {

    public MenberRvAdapter(List<ActivityDetail.JoinUser> dataList, int rs) {
        super(dataList, rs);
    }

    @Override
    protected void convert(BaseHolder holder, ActivityDetail.JoinUser data, int pos) {
        holder.setText(R.id.challenge_im_tv_name, data.getUserName());
        View headIv = holder.getItemView(R.id.challenge_im_iv_head);
        // The cast requires challenge_im_iv_head to be an ImageView in the row layout; otherwise
        // binding throws ClassCastException.
        PicUtils.showPersonPicCircle2(data.getPicPath(), (ImageView) headIv);
    }
}
