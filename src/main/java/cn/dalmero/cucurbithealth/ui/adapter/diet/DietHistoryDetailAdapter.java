/*
 * Backs a list of one day's diet records and builds one row per record from a DietHistoryDetail,
 * showing meal type, eating time and duration, an optional comment and a picture grid. The
 * DietHistory passed in decides whether rows can be changed: when it carries evaluation info, the
 * per-row "more" button is hidden. Tapping "more" opens a popup with delete and edit. Delete goes
 * through a confirmation dialog and then calls the owning DietHistoryActivity's loadDietDelete.
 * Edit starts DietAddActivity with the record under the "data" extra.
 */
package cn.dalmero.cucurbithealth.ui.adapter.diet;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.dalmero.cucurbithealth.CuApplication;
import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.model.bean.diet.DietHistory;
import cn.dalmero.cucurbithealth.model.bean.diet.DietHistoryDetail;
import cn.dalmero.cucurbithealth.ui.activity.diet.DietAddActivity;
import cn.dalmero.cucurbithealth.ui.activity.diet.DietHistoryActivity;
import cn.dalmero.cucurbithealth.ui.adapter.HomeDietItemDetailPicAdapter;
import cn.dalmero.cucurbithealth.utils.DateUtils;

import com.dalmero.library.dialog.CBDialogBuilder;
import com.dalmero.library.utils.common.DisplayUtil;
import com.dalmero.library.utils.common.StringUtils;
import com.dalmero.library.utils.common.ViewHolder;
import com.dalmero.library.view.ExpandGridView;

import java.util.List;

/**
 * Rows are positions in dietHistoryDetails; the activity field is used both as a Context and as
 * the target of delete requests.
 */
public class DietHistoryDetailAdapter extends BaseAdapter {

    private DietHistoryActivity activity;
    private List<DietHistoryDetail> dietHistoryDetails;
    private LayoutInflater inflater;

    private DietHistory dietHistory;

    /**
     * Any argument may be null. A null list gives zero rows, and a null dietHistory leaves every
     * row's more button visible.
     */
    public DietHistoryDetailAdapter(DietHistoryActivity activity, List<DietHistoryDetail> dietHistoryDetails, DietHistory dietHistory) {
        this.activity = activity;
        this.dietHistoryDetails = dietHistoryDetails;
        this.dietHistory = dietHistory;
        inflater = LayoutInflater.from(activity);
    }

    @Override
    public int getCount() {
        return dietHistoryDetails == null ? 0 : dietHistoryDetails.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public Object getItem(final int position) {
        // Returns null for every position while the list is null; otherwise an out-of-range
        // position throws from List.get.
        return dietHistoryDetails == null ? null : dietHistoryDetails.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if(convertView == null) {
            // A recycled row is reused as is, so every branch below must set both states of each
            // view or it would show leftovers from an earlier record.
            convertView = inflater.inflate(R.layout.diet_item_detail_layout, null);
        }

        ImageView typePic = ViewHolder.get(convertView, R.id.typePic);
        TextView typeName = ViewHolder.get(convertView, R.id.typeName);
        TextView dietTimeDuration = ViewHolder.get(convertView, R.id.dietTimeDuration);
        LinearLayout commentItem = ViewHolder.get(convertView, R.id.commentItem);
        TextView comment = ViewHolder.get(convertView, R.id.comment);
        LinearLayout picItem = ViewHolder.get(convertView, R.id.picItem);
        ExpandGridView gridView = ViewHolder.get(convertView, R.id.gridView);
        View line = ViewHolder.get(convertView, R.id.line);
        final ImageView btnMore = ViewHolder.get(convertView, R.id.btnMore);

        final DietHistoryDetail dietHistoryDetail = dietHistoryDetails.get(position);

        // 设定是否可操作
        if(dietHistory != null && dietHistory.getEvaluateInfo() != null) {
            // Hidden once the day has evaluation info, which removes the only route to the edit
            // and delete popup for every row.
            btnMore.setVisibility(View.GONE);
        } else {
            btnMore.setVisibility(View.VISIBLE);
        }

        // 设定时间
        String duration = "";
        // Duration codes 1 to 4 each pick a label, and any other code falls into the same label as
        // 4. For example, code 2 with an eatTime of 08:15 renders "08:15 用餐时长10-20分钟".
        switch (dietHistoryDetail.getEatDuration()) {
            case 1:
                duration = "10分钟以内";
                break;
            case 2:
                duration = "10-20分钟";
                break;
            case 3:
                duration = "20-30分钟";
                break;
            case 4:
                duration = "超过30分钟";
                break;
            default:
                duration = "超过30分钟";
                break;
        }
        dietTimeDuration.setText(DateUtils.getStringByFormat(dietHistoryDetail.getEatTime(), "HH:mm") + " 用餐时长" + duration);

        // 设定类型
        if(dietHistoryDetail.getType() != null) {
            // Type codes 1 to 4 select breakfast, lunch, dinner and snack. Unknown codes fall into
            // the snack icon and text, and so does a null type (handled by the else branch, since
            // switching on a null Integer would throw).
            switch (dietHistoryDetail.getType()) {
                case 1:
                    typePic.setImageResource(R.drawable.diet_log_breakfast);
                    typeName.setText(R.string.breakfast_text);
                    break;
                case 2:
                    typePic.setImageResource(R.drawable.diet_log_lunch);
                    typeName.setText(R.string.lunch_text);
                    break;
                case 3:
                    typePic.setImageResource(R.drawable.diet_log_dinner);
                    typeName.setText(R.string.supper_text);
                    break;
                case 4:
                    typePic.setImageResource(R.drawable.diet_log_extra);
                    typeName.setText(R.string.snack_text);
                    break;
                default:
                    typePic.setImageResource(R.drawable.diet_log_extra);
                    typeName.setText(R.string.snack_text);
                    break;
            }
        } else {
            typePic.setImageResource(R.drawable.diet_log_extra);
            typeName.setText(R.string.snack_text);
        }


        // 设定备注
        if(!StringUtils.isEmpty(dietHistoryDetail.getComment())) {
            // An empty or null comment hides the whole comment row rather than showing a blank
            // label.
            commentItem.setVisibility(View.VISIBLE);
            comment.setText(dietHistoryDetail.getComment());
        } else {
            commentItem.setVisibility(View.GONE);
        }

        // 设置图片
        if(dietHistoryDetail.getPictures() != null && dietHistoryDetail.getPictures().size() > 0) {
            // A fresh picture adapter is built on every bind, so a recycled row's grid never keeps
            // the previous record's pictures.
            picItem.setVisibility(View.VISIBLE);
            HomeDietItemDetailPicAdapter detailPicAdapter = new HomeDietItemDetailPicAdapter(activity, dietHistoryDetail.getPictures());
            gridView.setAdapter(detailPicAdapter);
        } else {
            picItem.setVisibility(View.GONE);
        }

        // The divider is hidden only under the last row. In a list of 3, positions 0 and 1 show it
        // and position 2 does not.
        if(position == dietHistoryDetails.size() - 1) {
            line.setVisibility(View.GONE);
        } else {
            line.setVisibility(View.VISIBLE);
        }

        // The listener is replaced on every bind, so a recycled button always acts on the record
        // captured for the current position.
        btnMore.setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View v) {
                  showPop(btnMore, dietHistoryDetail);
              }
          }
        );

        return convertView;
    }

    /**
     * Builds a new popup each time it is called and anchors it below the tapped button.
     */
    private void showPop(View view, final DietHistoryDetail dietHistoryDetail) {
        View popView = LayoutInflater.from(activity).inflate(R.layout.diet_history_more_layout, null, false);
        TextView btnDelete = (TextView) popView.findViewById(R.id.btnDelete);
        View line = popView.findViewById(R.id.line);
        TextView btnEdit = (TextView) popView.findViewById(R.id.btnEdit);

        // Passing true makes the popup focusable, so it takes touches and the back key while
        // shown.
        final PopupWindow window = new PopupWindow(popView,
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
        // A non-null (transparent) background is set so that outside touches can dismiss the popup
        // on older platform versions.
        window.setBackgroundDrawable(new ColorDrawable(0));
        window.setOutsideTouchable(true);
        window.setTouchable(true);
        // The negative offsets shift the popup 7dp left and 12dp up from the anchor's bottom-left
        // corner, converted to pixels for the current screen density.
        window.showAsDropDown(view, -DisplayUtil.dip2px(activity, 7), -DisplayUtil.dip2px(activity, 12));

        btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is opened before the popup is dismissed; the dialog does not depend
                // on the popup staying open.
                showGiveUpDialog(dietHistoryDetail);
                window.dismiss();
            }
        });

        btnEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, DietAddActivity.class);
                // The record itself travels in the intent, so DietHistoryDetail must be a type
                // Intent.putExtra accepts. The edit screen receives that copy, not this list
                // entry.
                intent.putExtra("data", dietHistoryDetail);
                activity.startActivity(intent);
                window.dismiss();
            }
        });
    }

    /**
     * Not cancelable by touching outside, so the dialog ends only through one of its two buttons.
     */
    private void showGiveUpDialog(final DietHistoryDetail dietHistoryDetail) {
        CBDialogBuilder builder = new CBDialogBuilder(activity);
        builder.setDialogAnimation(CBDialogBuilder.DIALOG_ANIM_SLID_TOP);
        builder.setTouchOutSideCancelable(false);

        LayoutInflater layoutInflater = LayoutInflater.from(CuApplication.getContext());
        View dialogLayout = layoutInflater.inflate(R.layout.dialog_content_confirm_layout, null);
        TextView contentText = (TextView) dialogLayout.findViewById(R.id.content);
        // A null type is treated as 4 (snack), matching how getView shows it. Codes outside 1 to 4
        // use the text of the default branch.
        switch (dietHistoryDetail.getType() == null ? 4 : dietHistoryDetail.getType()) {
            case 1:
                contentText.setText("确定删除[早餐]记录吗？");
                break;
            case 2:
                contentText.setText("确定删除[午餐]记录吗？");
                break;
            case 3:
                contentText.setText("确定删除[晚餐]记录吗？");
                break;
            case 4:
                contentText.setText("确定删除[加餐]记录吗？");
                break;
            default:
                contentText.setText("确定删除[早餐]记录吗？");
                break;
        }
        final TextView btnCancel = (TextView) dialogLayout.findViewById(R.id.btnCancel);
		final TextView btnConfirm = (TextView) dialogLayout.findViewById(R.id.btnConfirm);
        // The labels are set here in code. The view with id btnCancel carries "确认" and is the one
        // whose click deletes, while btnConfirm carries "取消" and only closes the dialog.
        btnCancel.setText("确认");
        btnConfirm.setText("取消");
        builder.setView(dialogLayout);
        final Dialog dialog = builder.create();
        dialog.show();

        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // The dialog is dismissed before the delete request, and the row list itself is not
        // changed here. The activity decides what happens after loadDietDelete.
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                activity.loadDietDelete(dietHistoryDetail);
            }
        });
    }

    public List<DietHistoryDetail> getDietHistoryDetails() {
        return dietHistoryDetails;
    }

    /**
     * Replaces the backing list reference and redraws every row; the list is not copied.
     */
    public void setDietHistoryDetails(List<DietHistoryDetail> dietHistoryDetails) {
        this.dietHistoryDetails = dietHistoryDetails;
        notifyDataSetChanged();
    }
}
