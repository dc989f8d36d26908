/*
 * Renders recommended micro-actions as rows with a name, an image, a background that cycles with
 * position, and an add label whose visibility follows isAdd. Clicks on the start area route the
 * item to add, sign-in or history on the MicroActListListener given through setListListener. Rows
 * are recycled, so every view and listener is set again on each bind.
 */
package cn.dalmero.cucurbithealth.ui.adapter.action;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.listener.MicroActListListener;
import cn.dalmero.cucurbithealth.model.bean.action.MicroActList;
import cn.dalmero.cucurbithealth.utils.view.PicUtils;

import com.dalmero.library.utils.common.ViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

/**
 * 微态度列表推荐项
 */
public class ActionHabitListRecommendAdapter extends BaseAdapter{

    private List<MicroActList> actLists;
    private LayoutInflater inflater;
    private Context context;
    /**
     * Optional event receiver; while it is null, both click handlers do nothing.
     */
    private MicroActListListener listListener;

    public ActionHabitListRecommendAdapter(Context context, List<MicroActList> actLists) {
        this.context = context;
        this.actLists = actLists;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return actLists == null ? 0 : actLists.size();
    }

    @Override
    public Object getItem(int position) {
        return actLists == null ? null : actLists.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if(convertView == null) {
            convertView = inflater.inflate(R.layout.action_habit_list_recommend_item_layout, null);
        }
        // Final so the click handlers capture the item for this particular bind.
        final MicroActList microActPlanList = actLists.get(position);

        ImageView picIcon = ViewHolder.get(convertView, R.id.picIcon);
        RoundedImageView picBg = ViewHolder.get(convertView, R.id.picBg);
        TextView nameTxt = ViewHolder.get(convertView, R.id.name);
        TextView btnAddTxt = ViewHolder.get(convertView, R.id.btnAdd);
        FrameLayout btnIngTxt = ViewHolder.get(convertView, R.id.btnStart);

        nameTxt.setText(microActPlanList.getName());
        // Loads imageUrl, not iconUrl, into the icon view.
        PicUtils.showPic(microActPlanList.getImageUrl(), picIcon);

        // The add label shows only when isAdd is exactly 1.
        if (microActPlanList.getIsAdd() == 1) {
            btnAddTxt.setVisibility(View.VISIBLE);
        } else {
            btnAddTxt.setVisibility(View.GONE);
        }
        // Backgrounds rotate every three rows. Position 0 gives (0+1)%3 = 1, yellow; position 1
        // gives 2, blue; position 2 gives 0, the default drawable; position 3 starts over with
        // yellow.
        switch ((position + 1) % 3) {
            case 1:
                picBg.setImageResource(R.drawable.habit_recommend_bg_yellow);
                break;
            case 2:
                picBg.setImageResource(R.drawable.habit_recommend_bg_blue);
                break;
            default:
                picBg.setImageResource(R.drawable.habit_recommend_bg_pick);
                break;
        }

        // An add event is sent only while the item's isAdd is 0.
        btnAddTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listListener != null && microActPlanList.getIsAdd() == 0) {
                    listListener.onAddEvent(microActPlanList);
                }
            }
        });

        // The start area handles the whole flow. A not-yet-added item (isAdd 0) goes to add; an
        // added item with todayStatus 0 goes to sign-in; anything else goes to history.
        btnIngTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listListener != null) {
                    if (microActPlanList.getIsAdd() == 0) {
                        listListener.onAddEvent(microActPlanList);
                    } else {
                        if (microActPlanList.getTodayStatus() == 0) {
                            listListener.onSignInEvent(microActPlanList);
                        } else {
                            listListener.onHistoryEvent(microActPlanList);
                        }
                    }
                }
            }
        });
        return convertView;
    }

    public List<MicroActList> getActLists() {
        return actLists;
    }

    /**
     * Replaces the list reference and notifies, so the row count and colour cycle are worked out
     * again from position 0.
     */
    public void setActLists(List<MicroActList> actLists) {
        this.actLists = actLists;
        notifyDataSetChanged();
    }

    public MicroActListListener getListListener() {
        return listListener;
    }

    public void setListListener(MicroActListListener listListener) {
        this.listListener = listListener;
    }
}
