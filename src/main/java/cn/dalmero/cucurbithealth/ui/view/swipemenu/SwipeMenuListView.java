/*
 * Builds a swipe menu into every row of the list. setAdapter wraps the given adapter in
 * MenuAdapter, whose getView puts each item view into a MenuRow: the item fills the row width and
 * the buttons from SwipeMenuCreator follow it past the right edge, the part SwipeListView measures
 * and slides into view. Buttons are made once per row, so a row is reused only for the same view
 * type, and a click reports the row's current position to OnMenuItemClickListener.
 */
package cn.dalmero.cucurbithealth.ui.view.swipemenu;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.TextView;
import android.widget.WrapperListAdapter;

import java.util.List;

import cn.dalmero.cucurbithealth.ui.view.swipe.SwipeListView;

/**
 * 侧滑菜单列表：每行右侧放着 SwipeMenuCreator 为该行 view type 建的按钮，向左滑出，
 * 点击按钮回调 OnMenuItemClickListener（返回 false 时菜单收回）。
 */
public class SwipeMenuListView extends SwipeListView {

    /**
     * Returning true keeps the menu open; false, or having no listener, closes it.
     */
    public interface OnMenuItemClickListener {
        boolean onMenuItemClick(int position, SwipeMenu menu, int index);
    }

    private SwipeMenuCreator mMenuCreator;
    private OnMenuItemClickListener mOnMenuItemClickListener;

    public SwipeMenuListView(Context context) {
        super(context);
    }

    public SwipeMenuListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMenuCreator(SwipeMenuCreator menuCreator) {
        this.mMenuCreator = menuCreator;
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        this.mOnMenuItemClickListener = listener;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // A null adapter is passed through unwrapped; otherwise getAdapter() returns the wrapper,
        // and getWrappedAdapter gives back the original.
        super.setAdapter(adapter == null ? null : new MenuAdapter(adapter));
    }

    /**
     * A row: the adapter's view at full width, then the menu buttons past the right edge.
     */
    private class MenuRow extends LinearLayout {
        /**
         * Fixed at construction because the buttons were built for this type; getView reuses a row
         * only when the types match.
         */
        final int viewType;
        final SwipeMenu menu;
        View content;
        /**
         * Refreshed on every bind, so a click reports the position the row shows now.
         */
        int position;

        MenuRow(Context context, View content, int viewType) {
            super(context);
            setOrientation(HORIZONTAL);
            this.viewType = viewType;
            this.content = content;
            // MATCH_PARENT gives the content the whole width, which pushes the buttons outside the
            // visible row.
            addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            menu = new SwipeMenu(context, viewType);
            // The creator is consulted only here, so setMenuCreator after rows exist affects only
            // rows made later.
            if (mMenuCreator != null) {
                mMenuCreator.create(menu);
            }
            List<SwipeMenuItem> items = menu.getMenuItems();
            for (int i = 0; i < items.size(); i++) {
                // Each button takes the item's width in pixels and the row's full height.
                addView(createItemView(items.get(i), i),
                        new LayoutParams(items.get(i).getWidth(), LayoutParams.MATCH_PARENT));
            }
        }

        private View createItemView(SwipeMenuItem item, final int index) {
            TextView view = new TextView(getContext());
            view.setGravity(Gravity.CENTER);
            view.setText(item.getTitle());
            view.setTextColor(item.getTitleColor());
            // A size of 0 or less leaves the TextView's default text size.
            if (item.getTitleSize() > 0) {
                view.setTextSize(TypedValue.COMPLEX_UNIT_SP, item.getTitleSize());
            }
            if (item.getBackground() != null) {
                view.setBackground(item.getBackground());
            }
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With no listener keepOpen is false, so the row closes.
                    boolean keepOpen = mOnMenuItemClickListener != null
                            && mOnMenuItemClickListener.onMenuItemClick(position, menu, index);
                    if (!keepOpen) {
                        close(MenuRow.this);
                    }
                }
            });
            return view;
        }

        void setContent(View newContent) {
            if (newContent != content) {
                // Child 0 is always the content; it is swapped only when the wrapped adapter built
                // a new view instead of reusing the old one.
                removeViewAt(0);
                addView(newContent, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
                content = newContent;
            }
        }
    }

    private class MenuAdapter implements WrapperListAdapter {
        private final ListAdapter adapter;

        MenuAdapter(ListAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            int viewType = adapter.getItemViewType(position);
            // Any other convertView, including a row of another type, is not reused and a new row
            // is built.
            MenuRow row = convertView instanceof MenuRow && ((MenuRow) convertView).viewType == viewType
                    ? (MenuRow) convertView : null;
            // The inner content is handed to the wrapped adapter as its convertView, so that
            // adapter's own recycling still works.
            View content = adapter.getView(position, row == null ? null : row.content, parent);
            if (row == null) {
                row = new MenuRow(parent.getContext(), content, viewType);
            } else {
                row.setContent(content);
            }
            row.position = position;
            return row;
        }

        @Override
        public ListAdapter getWrappedAdapter() {
            return adapter;
        }

        @Override
        public boolean areAllItemsEnabled() {
            return adapter.areAllItemsEnabled();
        }

        @Override
        public boolean isEnabled(int position) {
            return adapter.isEnabled(position);
        }

        @Override
        public void registerDataSetObserver(DataSetObserver observer) {
            // Observers go to the wrapped adapter, so its notifyDataSetChanged reaches the list
            // directly.
            adapter.registerDataSetObserver(observer);
        }

        @Override
        public void unregisterDataSetObserver(DataSetObserver observer) {
            adapter.unregisterDataSetObserver(observer);
        }

        @Override
        public int getCount() {
            return adapter.getCount();
        }

        @Override
        public Object getItem(int position) {
            return adapter.getItem(position);
        }

        @Override
        public long getItemId(int position) {
            return adapter.getItemId(position);
        }

        @Override
        public boolean hasStableIds() {
            return adapter.hasStableIds();
        }

        @Override
        public int getItemViewType(int position) {
            // Passing the view types through lets the list recycle rows per type, in step with the
            // type check in getView.
            return adapter.getItemViewType(position);
        }

        @Override
        public int getViewTypeCount() {
            return adapter.getViewTypeCount();
        }

        @Override
        public boolean isEmpty() {
            return adapter.isEmpty();
        }
    }
}
