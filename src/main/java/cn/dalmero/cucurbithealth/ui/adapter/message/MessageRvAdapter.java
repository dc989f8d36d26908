package cn.dalmero.cucurbithealth.ui.adapter.message;

import android.view.View;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.model.bean.message.MessageNewestList;
import cn.dalmero.cucurbithealth.ui.adapter.baserv.BaseHolder;
import cn.dalmero.cucurbithealth.ui.adapter.baserv.MyBaseRAdapter;
import cn.dalmero.cucurbithealth.utils.DateUtils;

import java.util.List;

/**
 * Overview list with one row per message type, showing a fixed icon and title for that type.
 */
public class MessageRvAdapter extends MyBaseRAdapter<MessageNewestList.MessageAllTypeListBean> {

    private String format = "MM-DD";
    public MessageRvAdapter(List<MessageNewestList.MessageAllTypeListBean> dataList, int itemLayoutId) {
        super(dataList, itemLayoutId);
    }

    @Override
    protected void convert(BaseHolder holder, MessageNewestList.MessageAllTypeListBean bean, int position) {
        MessageShow showBean = getMessageShow(bean.getMessageType());
        // Types outside 1..9 return before anything in the row is bound.
        if(showBean == null) return;
        holder.setIamgeResource(R.id.iMessageListIv, showBean.imageId);
        holder.setText(R.id.iMessageListTvTitle, showBean.title);
        // A send time of 0 clears the date and returns early, so content and the unread badge are
        // not bound for this row.
        if (bean.getSendTime() == 0) {
            holder.setText(R.id.iMessageListTvDate,"");
            return;
        }

        String time = DateUtils.getMessageDate(bean.getSendTime());
        // A null formatted date is shown as empty text.
        if (time == null) {
            time = "";
        }
        holder.setText(R.id.iMessageListTvDate,time);
        holder.setText(R.id.iMessageListTvContent, bean.getContent());
        // The labelled block lets a layout without the count view skip only the badge logic.
        ad:{
            int unread = bean.getUnreadNum();
            View unreadV = holder.getItemView(R.id.iMessageListTvMessageCount);
            if(unreadV == null)
                break ad;
            if(unread < 1){
                unreadV.setVisibility(View.GONE);
            }else{
                unreadV.setVisibility(View.VISIBLE);
                // Counts above 99 are capped: 150 shows "99+".
                String unreadText = unread > 99 ? "99+" : String.valueOf(unread);
                holder.setText(R.id.iMessageListTvMessageCount, unreadText);
            }
        }
    }

    private MessageShow getMessageShow(int messageType){
        switch (messageType){
            case 1:
                return new MessageShow (R.drawable.mine_message_feedback_dietr, "饮食点评");
            case 2:
                return new MessageShow (R.drawable.mine_message_feedback_dietf, "饮食反馈");
            case 3:
                return new MessageShow (R.drawable.mine_message_feedback_motor, "运动反馈");
            case 4:
                return new MessageShow (R.drawable.mine_message_inform_motor, "运动计划");
            case 5:
                return new MessageShow (R.drawable.mine_message_inform_plan, "干预方案");
            case 6:
                return new MessageShow (R.drawable.mine_message_inform_level, "阶段小结");
            case 7:
                return new MessageShow (R.drawable.mine_message_inform_fitness, "体适能报告");
            case 8:
                return new MessageShow (R.drawable.mine_message_inform_report, "体检报告");
            case 9:
                return new MessageShow (R.drawable.mine_message_inform_hazards, "危险因素");
            default:
                break;
        }
        return null;
    }

    private static class MessageShow{

        public MessageShow(int imageId, String title) {
            this.imageId = imageId;
            this.title = title;
        }

        int imageId;
        String title;
    }
}
