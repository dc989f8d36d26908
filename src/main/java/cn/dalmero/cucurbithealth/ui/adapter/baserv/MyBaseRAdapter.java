/*
 * Subclasses supply only convert. The adapter inflates layoutId into a BaseHolder for every item,
 * and each bind hands the holder, the item and its position to convert. The data list is stored,
 * not copied. setDataList swaps it without notifying, so the caller must call a notify method
 * afterwards for the list to redraw.
 */
package cn.dalmero.cucurbithealth.ui.adapter.baserv;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * 通用 RecyclerView 适配器：每项用同一个布局，子类在 convert 里填数据；
 * 设置了点击监听时，点击整项回调 click。
 */
public abstract class MyBaseRAdapter<T> extends RecyclerView.Adapter<BaseHolder> {

    protected List<T> dataList;
    protected int layoutId;
    protected OnItemClickListener<T> listener;

    public interface OnItemClickListener<T> {
        void click(View view, int position, T data);
    }

    public MyBaseRAdapter(List<T> dataList, int layoutId) {
        this.dataList = dataList;
        this.layoutId = layoutId;
    }

    public void setDataList(List<T> dataList) {
        this.dataList = dataList;
    }

    public void setOnItemClickListener(OnItemClickListener<T> listener) {
        this.listener = listener;
    }

    @Override
    public BaseHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent is passed so the root's layout params apply, but the view is not attached;
        // RecyclerView attaches it itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        return new BaseHolder(view);
    }

    @Override
    public void onBindViewHolder(BaseHolder holder, final int position) {
        final T item = dataList.get(position);
        convert(holder, item, position);
        // The click handler is added at bind time. A listener set after rows are bound reaches
        // those rows only when they are bound again.
        if (listener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // Position and item are captured at bind time. If items move without a
                        // rebind, the click reports the values from the last bind, and a listener
                        // cleared to null stops callbacks through the inner check.
                        listener.click(v, position, item);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list means no items.
        return dataList == null ? 0 : dataList.size();
    }

    protected abstract void convert(BaseHolder holder, T item, int position);
}
