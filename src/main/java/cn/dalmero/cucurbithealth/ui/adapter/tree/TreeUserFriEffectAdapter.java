/*
 * Feeds a list of TreeEffect entries into a list widget, one row per entry with avatar, name,
 * stage name and a follow button. Each row uses one of two layouts, chosen by getIsAttention: 0
 * uses the plain item layout, and any other value uses the layout with a delete button. Taps are
 * not handled here; they are passed on by row position to a PayAttentionListener (follow) or a
 * DeleteListener (delete), both optional and set after construction. The list passed in is kept by
 * reference, so setMore appends into the caller's own list.
 */
package cn.dalmero.cucurbithealth.ui.adapter.tree;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.model.bean.tree.TreeEffect;
import cn.dalmero.cucurbithealth.model.bean.tree.TreeUtil;
import cn.dalmero.cucurbithealth.utils.view.PicUtils;

import com.dalmero.library.utils.common.ViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class TreeUserFriEffectAdapter extends BaseAdapter {

    /**
     * View type for entries whose isAttention is 0; getItemViewType returns it and getView checks
     * for it.
     */
    public static final int TYP_NORMAL = 0;
    /**
     * View type for every other isAttention value, drawn with the delete layout.
     */
    public static final int TYPE_INVALID = 1;

    private Context context;

    private LayoutInflater inflater;

    /**
     * Held by reference, not copied; it may be null, which getCount reports as zero rows.
     */
    private List<TreeEffect> treeEffects;

    private PayAttentionListener listener;

    private DeleteListener deleteListener;

    /**
     * With two types the list recycles a row only into the same layout, which getView relies on
     * because it inflates only when no recycled view is offered.
     */
    @Override
    public int getViewTypeCount() {
        return 2;
    }

    /**
     * Any nonzero isAttention, not only 1, maps to TYPE_INVALID.
     */
    @Override
    public int getItemViewType(int position) {
        if (treeEffects.get(position).getIsAttention() == 0) {
            return TYP_NORMAL;
        } else {
            return TYPE_INVALID;
        }
    }

    public TreeUserFriEffectAdapter(Context context, List<TreeEffect> treeEffects) {
        this.context = context;
        this.treeEffects = treeEffects;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return treeEffects == null ? 0 : treeEffects.size();
    }

    @Override
    public Object getItem(int i) {
        return treeEffects == null ? null : treeEffects.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    /**
     * Picks the layout by view type and fills the shared fields. It then styles the follow button
     * by isAttention: 0 gets the follow label in the highlighted style, and any other value gets
     * the followed label on a transparent background. The divider choice at the end depends on the
     * list size at bind time, so rows rebound after setMore can switch dividers.
     */
    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        if (getItemViewType(position) == TYP_NORMAL) {
            if (view == null) {
                view = inflater.inflate(R.layout.tree_user_fragment_fri_effect_item_layout, null);
            }
        } else {
            if (view == null) {
                view = inflater.inflate(R.layout.tree_user_fragment_fri_effect_item_delete_layout, null);
            }
        }
        // Captured as final so the click listeners below read the entry bound at this time.
        final TreeEffect treeEffect = treeEffects.get(position);
        RoundedImageView pic = ViewHolder.get(view, R.id.picHead);
        TextView name = ViewHolder.get(view, R.id.name);
        TextView state = ViewHolder.get(view, R.id.stateName);
        TextView btnAttention = ViewHolder.get(view, R.id.btnAttention);
        PicUtils.showPersonPic(treeEffect.getPicPath(), pic);
        name.setText(treeEffect.getName());
        state.setText(TreeUtil.getStageName(treeEffect.getStage()));
        if (treeEffect.getIsAttention() == 0) {
            btnAttention.setText("关注");
            btnAttention.setBackgroundResource(R.drawable.tree_user_fri_effect_btn_bg);
            btnAttention.setTextColor(Color.parseColor("#5ac7f4"));
        } else {
            btnAttention.setText("已关注");
            btnAttention.setBackgroundResource(R.drawable.transparent);
            btnAttention.setTextColor(Color.parseColor("#9b9bbe"));
            // Only the delete layout has btnDelete, so the lookup stays inside this branch.
            TextView delete = ViewHolder.get(view, R.id.btnDelete);
            // Each bind sets a new listener, replacing the one left on a recycled row, so the
            // reported position is the one currently shown.
            delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (deleteListener != null) {
                        deleteListener.onDelete(position);
                    }
                }
            });
        }
        View line1 = ViewHolder.get(view, R.id.line1);
        View line2 = ViewHolder.get(view, R.id.line2);
        btnAttention.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The isAttention check makes a tap on an already-followed button do nothing; a
                // tap with no listener set is also ignored.
                if (listener != null && treeEffect.getIsAttention() == 0) {
                    listener.onPay(position);
                }
            }
        });
        // Only the last row shows line2 instead of line1; with 5 entries that is position 4.
        if (position == treeEffects.size() - 1) {
            line1.setVisibility(View.GONE);
            line2.setVisibility(View.VISIBLE);
        } else {
            line1.setVisibility(View.VISIBLE);
            line2.setVisibility(View.GONE);
        }
        return view;
    }

    public List<TreeEffect> getTreeEffects() {
        return treeEffects;
    }

    /**
     * Replaces the list reference; null is accepted and shows no rows.
     */
    public void setTreeEffects(List<TreeEffect> treeEffects) {
        this.treeEffects = treeEffects;
        notifyDataSetChanged();
    }

    /**
     * Appends into the current list, which is the caller's list if it came from the constructor.
     * When the current list is null the new entries are dropped, yet observers are still notified.
     */
    public void setMore(List<TreeEffect> treeEffects) {
        if (this.treeEffects != null) {
            this.treeEffects.addAll(treeEffects);
        }
        notifyDataSetChanged();
    }

    /**
     * Receives the row position when the button of an unfollowed entry is tapped.
     */
    public interface PayAttentionListener {
        void onPay(int position);
    }

    public void setListener(PayAttentionListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the row position when the delete button of a followed entry is tapped.
     */
    public interface DeleteListener {
        void onDelete(int position);
    }

    public void setDeleteListener(DeleteListener deleteListener) {
        this.deleteListener = deleteListener;
    }
}
