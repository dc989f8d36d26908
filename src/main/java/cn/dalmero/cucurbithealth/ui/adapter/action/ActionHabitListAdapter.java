/*
 * Renders the user's micro-actions as rows grouped by typeName. Each row shows the type name, name
 * and icon, plus either an add button or an in-progress button depending on isAdd. Grouping
 * assumes items with the same typeName are next to each other: a spacer opens each group and a
 * divider line appears only between rows of the same group. Button clicks are passed to the
 * MicroActListListener given through setListListener.
 */
package cn.dalmero.cucurbithealth.ui.adapter.action;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.listener.MicroActListListener;
import cn.dalmero.cucurbithealth.model.bean.action.MicroActList;
import cn.dalmero.cucurbithealth.utils.view.PicUtils;

import com.dalmero.library.utils.common.ViewHolder;

import java.util.List;

/**
 * 我的微态度列表项
 */
public class ActionHabitListAdapter extends BaseAdapter{

    private List<MicroActList> actLists;
    private LayoutInflater inflater;
    private Context context;
    /**
     * Optional receiver for add, sign-in and history events; while it is null, clicks do nothing.
     */
    private MicroActListListener listListener;

    public ActionHabitListAdapter(Context context, List<MicroActList> actLists) {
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
            convertView = inflater.inflate(R.layout.action_habit_list_item_layout, null);
        }
        // Final so the click listeners below capture this row's item. The listeners are set again
        // on every bind, so a recycled row's clicks go to the item it now shows.
        final MicroActList microActPlanList = actLists.get(position);

        LinearLayout layoutSpace = ViewHolder.get(convertView, R.id.spaceItem);
        TextView typeNameTxt = ViewHolder.get(convertView, R.id.typeName);
        ImageView picIcon = ViewHolder.get(convertView, R.id.picIcon);
        TextView nameTxt = ViewHolder.get(convertView, R.id.name);
        TextView btnAddTxt = ViewHolder.get(convertView, R.id.btnAdd);
        TextView btnIngTxt = ViewHolder.get(convertView, R.id.btnIng);
        View line = ViewHolder.get(convertView, R.id.line);

        typeNameTxt.setText(microActPlanList.getTypeName());
        nameTxt.setText(microActPlanList.getName());
        PicUtils.showPic(microActPlanList.getIconUrl(), picIcon);

        // isAdd 0 shows only the add button; any other value shows only the in-progress button.
        if (microActPlanList.getIsAdd() == 0) {
            btnAddTxt.setVisibility(View.VISIBLE);
            btnIngTxt.setVisibility(View.GONE);
        } else {
            btnAddTxt.setVisibility(View.GONE);
            btnIngTxt.setVisibility(View.VISIBLE);
        }

        // The spacer marks the start of a group. It shows on the first row, on a row whose
        // typeName is null, and on a row whose typeName differs from the previous row's. For types
        // A, A, B the spacer shows on rows 0 and 2.
        if (position == 0) {
            layoutSpace.setVisibility(View.VISIBLE);
        } else {
            if (microActPlanList.getTypeName() != null) {
                if (actLists.get(position - 1).getTypeName() != null && microActPlanList.getTypeName().equals
                        (actLists.get(position - 1).getTypeName())) {
                    layoutSpace.setVisibility(View.GONE);
                } else {
                    layoutSpace.setVisibility(View.VISIBLE);
                }
            } else {
                layoutSpace.setVisibility(View.VISIBLE);
            }
        }
        // The divider shows only when the next row has the same non-null typeName, so the last row
        // of each group and of the list has none. For types A, A, B only row 0 gets a line.
        if (position == this.actLists.size() - 1) {
            line.setVisibility(View.GONE);
        } else {
            if (microActPlanList.getTypeName() != null) {
                if (actLists.get(position + 1).getTypeName() != null && microActPlanList.getTypeName().equals
                        (actLists.get(position + 1).getTypeName())) {
                    line.setVisibility(View.VISIBLE);
                } else {
                    line.setVisibility(View.GONE);
                }
            } else {
                line.setVisibility(View.GONE);
            }
        }

        btnAddTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isAdd is read at click time from the same item object, so changes made to the
                // item after binding are seen.
                if (listListener != null && microActPlanList.getIsAdd() == 0) {
                    listListener.onAddEvent(microActPlanList);
                }
            }
        });

        btnIngTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For an added item, todayStatus 0 leads to sign-in and any other value to
                // history.
                if (listListener != null) {
                    if (microActPlanList.getTodayStatus() == 0) {
                        listListener.onSignInEvent(microActPlanList);
                    } else {
                        listListener.onHistoryEvent(microActPlanList);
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
     * Swaps in the new list reference and triggers a redraw.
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
