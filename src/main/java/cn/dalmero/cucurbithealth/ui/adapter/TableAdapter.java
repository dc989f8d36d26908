/*
 * Renders TableInfo rows as a table whose column layout is chosen once for the whole adapter by
 * the constructor's type, not per row. Types 1 to 3 share one layout that shows two, three or four
 * columns. Type 4 uses a second two-column layout and type 5 a third three-column layout. A
 * separator view appears only under the last row. With the title flag set, the first row gets its
 * own background colour as a header. The constructor without a type keeps the default type 1.
 */
package cn.dalmero.cucurbithealth.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.model.bean.card.TableInfo;

import com.dalmero.library.utils.common.ViewHolder;

import java.util.List;

public class TableAdapter extends BaseAdapter {

    private Context context;
    private List<TableInfo> tableInfos;
    private LayoutInflater inflater;
    /**
     * Internal view-type codes 0 to 4. getItemViewType maps the public type 1 to 5 onto them by
     * subtracting one.
     */
    private int TYPE1 = 0, TYPE2 = 1, TYPE3 = 2, TYPE4 = 3, TYPE5 = 4;
    /**
     * Public table type from 1 to 5; it stays 1 when the two-argument constructor is used.
     */
    private int type = 1;
    /**
     * When true, row 0 is drawn with the header background #f5f5f5 instead of #ffffff.
     */
    private boolean titleFalg;


    public TableAdapter(Context context, List<TableInfo> tableInfos, int type) {
        this.context = context;
        this.tableInfos = tableInfos;
        this.type = type;
        inflater = LayoutInflater.from(context);
    }

    public TableAdapter(Context context, List<TableInfo> tableInfos, int type, boolean titleFalg){
        this.context = context;
        this.tableInfos = tableInfos;
        this.type = type;
        this.titleFalg = titleFalg;
        inflater = LayoutInflater.from(context);
    }

    public TableAdapter(Context context, List<TableInfo> tableInfos) {
        this.context = context;
        this.tableInfos = tableInfos;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getViewTypeCount() {
        // Declares five view types, codes 0 to 4, so the list keeps a separate recycling pool for
        // each layout.
        return TYPE5 + 1;

    }

    @Override
    public int getCount() {
        return tableInfos == null ? 0 : tableInfos.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every position reports the same code, so all rows share one layout. The type must be 1
        // to 5 to fall within the five types declared by getViewTypeCount. For example, type 3
        // gives 2, which is TYPE3, the four-column variant.
        return type - 1;
    }

    @Override
    public Object getItem(int i) {
        return tableInfos == null ? null : tableInfos.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // Types 1, 2 and 3 all use table_type1_layout and differ only in which columns are
        // visible.
        if (getItemViewType(i) == TYPE1 || getItemViewType(i) == TYPE2 || getItemViewType(i) == TYPE3) {
            if (view == null) {
                view = inflater.inflate(R.layout.table_type1_layout, null);
            }
            TextView tab1 = ViewHolder.get(view, R.id.tab1);
            TextView tab2 = ViewHolder.get(view, R.id.tab2);
            TextView tab3 = ViewHolder.get(view, R.id.tab3);
            TextView tab4 = ViewHolder.get(view, R.id.tab4);
            View line1 = ViewHolder.get(view, R.id.line1);
            View line2 = ViewHolder.get(view, R.id.line2);
            View line3 = ViewHolder.get(view, R.id.line3);
            LinearLayout tabLayout = ViewHolder.get(view, R.id.tabLayout);
            TableInfo tableInfo = tableInfos.get(i);
            // Both branches set the background, because a recycled view that was the header would
            // otherwise keep the header colour on a later row.
            if(titleFalg && i == 0){
                tabLayout.setBackgroundColor(Color.parseColor("#f5f5f5"));
            }else{
                tabLayout.setBackgroundColor(Color.parseColor("#ffffff"));
            }
            tab1.setText(tableInfo.getTab1());
            tab2.setText(tableInfo.getTab2());
            // Type 1 shows only tab1 and tab2. The line1 view is shown or hidden together with
            // tab3, and line3 together with tab4.
            if (getItemViewType(i) == TYPE1) {
                tab3.setVisibility(View.GONE);
                line1.setVisibility(View.GONE);
                tab4.setVisibility(View.GONE);
                line3.setVisibility(View.GONE);
            } else if (getItemViewType(i) == TYPE2) {
                tab3.setVisibility(View.VISIBLE);
                line1.setVisibility(View.VISIBLE);
                tab4.setVisibility(View.GONE);
                line3.setVisibility(View.GONE);
                tab3.setText(tableInfo.getTab3());
            } else {
                tab3.setVisibility(View.VISIBLE);
                line1.setVisibility(View.VISIBLE);
                tab4.setVisibility(View.VISIBLE);
                line3.setVisibility(View.VISIBLE);
                tab3.setText(tableInfo.getTab3());
                tab4.setText(tableInfo.getTab4());
            }
            // line2 is visible only on the final row. It is reset on every bind so a recycled
            // last-row view does not carry it to another row. For example, with 5 rows only i == 4
            // shows it.
            if (i == tableInfos.size() - 1) {
                line2.setVisibility(View.VISIBLE);
            } else {
                line2.setVisibility(View.GONE);
            }
        } else if (getItemViewType(i) == TYPE4) {
            if (view == null) {
                view = inflater.inflate(R.layout.table_type2_layout, null);
            }
            TextView tab1 = ViewHolder.get(view, R.id.tab1);
            TextView tab2 = ViewHolder.get(view, R.id.tab2);
            View line2 = ViewHolder.get(view, R.id.line2);
            TableInfo tableInfo = tableInfos.get(i);
            tab1.setText(tableInfo.getTab1());
            tab2.setText(tableInfo.getTab2());
            if (i == tableInfos.size() - 1) {
                line2.setVisibility(View.VISIBLE);
            } else {
                line2.setVisibility(View.GONE);
            }
        } else if (getItemViewType(i) == TYPE5) {
            if (view == null) {
                view = inflater.inflate(R.layout.table_type3_layout, null);
            }
            TextView tab1 = ViewHolder.get(view, R.id.tab1);
            TextView tab2 = ViewHolder.get(view, R.id.tab2);
            TextView tab3 = ViewHolder.get(view, R.id.tab3);
            View line2 = ViewHolder.get(view, R.id.line2);
            TableInfo tableInfo = tableInfos.get(i);
            tab1.setText(tableInfo.getTab1());
            tab2.setText(tableInfo.getTab2());
            tab3.setText(tableInfo.getTab3());
            if (i == tableInfos.size() - 1) {
                line2.setVisibility(View.VISIBLE);
            } else {
                line2.setVisibility(View.GONE);
            }
        }
        return view;
    }
}
