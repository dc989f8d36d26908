/*
 * Binds each micro-action plan to a habit row showing its name, its picture, and a flag that
 * appears only for status 2.
 */
package cn.dalmero.cucurbithealth.ui.adapter.challenge;

import android.view.View;
import android.widget.ImageView;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.model.bean.action.MicroActPlanList;
import cn.dalmero.cucurbithealth.ui.adapter.baserv.BaseHolder;
import cn.dalmero.cucurbithealth.ui.adapter.baserv.MyBaseRAdapter;
import cn.dalmero.cucurbithealth.utils.view.PicUtils;

import com.dalmero.library.utils.common.StringUtils;

import java.util.List;

public class SponsorHabitRvAdapter extends MyBaseRAdapter<MicroActPlanList> {

    /**
     * Starts at -1, meaning no space count has been set.
     */
    private int mSpaceNum = -1;

    public SponsorHabitRvAdapter(List<MicroActPlanList> dataList, int rs) {
        super(dataList, rs);
    }

    @Override
    protected void convert(BaseHolder holder, MicroActPlanList data, int pos) {
        String subMicroActionName = data.getSubMicroActionName();
        // Prefers the sub-action name and falls back to the action name when the sub-action name
        // is null or empty.
        String useName = StringUtils.isEmpty(subMicroActionName) ? data.getMicroActionName() : subMicroActionName;
        holder.setText(R.id.name1, useName);
        View picIcon1 = holder.getItemView(R.id.picIcon1);
        // The picture uses the same fallback: the icon URL if set, else the image URL.
        String picUrl = StringUtils.isEmpty(data.getIconUrl()) ? data.getImageUrl() : data.getIconUrl();
        PicUtils.showPic(picUrl, (ImageView) picIcon1);
        // 0 and 8 are View.VISIBLE and View.GONE, so the flag appears only for status 2 and is
        // hidden again when a recycled row binds another status.
        if(data.getStatus() == 2){
            holder.setVisibility(R.id.habitFlag1, 0);
        } else {
            holder.setVisibility(R.id.habitFlag1, 8);
        }
    }

    @SuppressWarnings("unused")
    private void setBg(ImageView imageView, int position) {
        if (imageView == null) {
            return;
        }
        int itemCount = getItemCount();
        int pic = 5;
        if (itemCount == 1 || mSpaceNum == -1) {
            pic = 5;
            imageView.setImageLevel(pic);
            return;
        }
        if (position == 0) {
            pic = 1;
        } else if (position == itemCount - 1) {
            if (position % mSpaceNum == 1) {
                pic = 6;
            } else {
                if (position == mSpaceNum) {
                    pic = 7;
                } else {
                    pic = 4;
                }
            }
        } else if (position == mSpaceNum){
            if (itemCount / mSpaceNum == 1) {
                pic = 7;
            } else {
                pic = 2;
            }
        } else {
            if (itemCount / mSpaceNum == position / mSpaceNum && position % mSpaceNum == 1) {
                if (itemCount % mSpaceNum == 1) {
                    pic = 5;
                } else {
                    pic = 3;
                }
            }else {
                pic = 0;
            }
        }
        imageView.setImageLevel(pic);
    }

    public void setSaceCount(int spaceNum) {
        // A zero count is ignored, keeping the earlier value; negative values are stored as given.
        if (spaceNum == 0) {
            return;
        }
        mSpaceNum = spaceNum;
    }
}
