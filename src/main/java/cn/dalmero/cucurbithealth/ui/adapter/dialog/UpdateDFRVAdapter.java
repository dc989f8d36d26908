/*
 * Binds each string of the list to the text view i_update_info_tv_content of the given item
 * layout, one row per string.
 */
package cn.dalmero.cucurbithealth.ui.adapter.dialog;

import android.support.annotation.LayoutRes;

import cn.dalmero.cucurbithealth.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 升级弹窗的更新内容，一条说明一行
 */
public class UpdateDFRVAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * The layout passed in must contain i_update_info_tv_content.
     */
    public UpdateDFRVAdapter(List<String> remarks, @LayoutRes int layoutResId) {
        super(layoutResId, remarks);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.i_update_info_tv_content, item);
    }
}
