/*
 * Shows a list of followed users and their trees: avatar, name, tree stage name from
 * TreeUtil.getStageName, energy, the number of people affected, and a delete button. Tapping
 * delete only reports the row position to the registered listener. Removing the entry and
 * refreshing is left to that listener's owner, for example through setTreeEffects. setMore appends
 * a further page to the held list and refreshes.
 */
package cn.dalmero.cucurbithealth.ui.adapter.tree;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.model.bean.tree.TreeAttention;
import cn.dalmero.cucurbithealth.model.bean.tree.TreeUtil;
import cn.dalmero.cucurbithealth.ui.adapter.run.RunRecordAdapter;
import cn.dalmero.cucurbithealth.utils.view.PicUtils;

import com.dalmero.library.utils.common.ViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class TreeUserFriAttentionAdapter extends BaseAdapter{

    private Context context;
    private LayoutInflater inflater;
    /**
     * Held by reference; setMore appends into this same list object.
     */
    private List<TreeAttention> treeEffects;
    /**
     * Null until setDeleteListener is called; until then, delete taps do nothing.
     */
    private RunRecordAdapter.DeleteListener deleteListener;

    public TreeUserFriAttentionAdapter(Context context, List<TreeAttention> treeEffects) {
        this.context = context;
        this.treeEffects = treeEffects;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so getView is never asked for a row in that case.
        return treeEffects == null ? 0 : treeEffects.size();
    }

    @Override
    public Object getItem(int position) {
        return treeEffects == null ? null : treeEffects.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if(convertView == null){
            convertView = inflater.inflate(R.layout.tree_user_fragment_fri_attention_item_layout, null);
        }
        RoundedImageView headView = ViewHolder.get(convertView, R.id.picHead);
        TextView nameView = ViewHolder.get(convertView, R.id.name);
        TextView stateNameView = ViewHolder.get(convertView, R.id.stateName);
        TextView descView = ViewHolder.get(convertView, R.id.desc);
        TextView valueView = ViewHolder.get(convertView, R.id.value);
        TextView deleteView = ViewHolder.get(convertView, R.id.btnDelete);
        // Reads the list without a null check; this relies on getCount returning 0 when the list
        // is null.
        TreeAttention treeAttention = treeEffects.get(position);
        PicUtils.showPersonPic(treeAttention.getPicPath(), headView);
        nameView.setText(treeAttention.getName());
        // The numeric stage is turned into display text by TreeUtil.getStageName.
        stateNameView.setText(TreeUtil.getStageName(treeAttention.getStage()));
        // The energy value is shown followed by a fixed suffix.
        valueView.setText(treeAttention.getEnergy() + "能量");
        descView.setText("影响" + treeAttention.getEffectNum() + "人");
        // A new listener is attached on every bind and reports the position this view was last
        // bound to. If the list changes without a refresh, that index can point at a different
        // entry.
        deleteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (deleteListener != null) {
                    deleteListener.onDelete(position);
                }
            }
        });
        View line1View = ViewHolder.get(convertView, R.id.line1);
        View line2View = ViewHolder.get(convertView, R.id.line2);
        // The last row hides line1 and shows line2, and every other row does the reverse; both are
        // set because recycled views keep their old visibility.
        if (position == treeEffects.size() - 1) {
            line1View.setVisibility(View.GONE);
            line2View.setVisibility(View.VISIBLE);
        } else {
            line1View.setVisibility(View.VISIBLE);
            line2View.setVisibility(View.GONE);
        }

        return convertView;
    }

    public List<TreeAttention> getTreeEffects() {
        return treeEffects;
    }

    public void setTreeEffects(List<TreeAttention> treeEffects) {
        this.treeEffects = treeEffects;
        // The refresh makes the list view re-read the count after the whole list is replaced.
        this.notifyDataSetChanged();
    }

    public void setMore(List<TreeAttention> treeEffects){
        // When the current list is null, the new page is dropped and only the refresh runs.
        if (this.treeEffects != null) {
            this.treeEffects.addAll(treeEffects);
        }
        this.notifyDataSetChanged();
    }

    /**
     * Accepts RunRecordAdapter's DeleteListener type, which is the type the click handler calls.
     */
    public void setDeleteListener(RunRecordAdapter.DeleteListener deleteListener) {
        this.deleteListener = deleteListener;
    }


    /**
     * A one-method callback that takes a row position; the field and setter above use
     * RunRecordAdapter.DeleteListener instead of this type.
     */
    public interface DeleteListener{
        public void onDelete(int position);
    }

}
