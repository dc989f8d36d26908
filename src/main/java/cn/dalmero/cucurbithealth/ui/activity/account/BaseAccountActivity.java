/*
 * Shared base for account screens: a subclass supplies its layout through getLayoutId, which is
 * handed up as the content view id. It also inherits a back arrow and a back key that both close
 * the screen, and a subItem view shown only on KitKat (API 19) and later.
 */
package cn.dalmero.cucurbithealth.ui.activity.account;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.ui.activity.BaseCompatActivity;

public abstract class BaseAccountActivity extends BaseCompatActivity {

    @BindView(R.id.btnLeftImg)
    ImageView btnBack;

    @BindView(R.id.subItem)
    public View subItem;

    public abstract int getLayoutId();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.e("NowActivityIs", this.getClass().getSimpleName());
        // subItem is read right after super.onCreate, so the views must already be inflated and
        // bound by then, or this fails on a null field.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            subItem.setVisibility(View.VISIBLE);
        } else {
            subItem.setVisibility(View.GONE);
        }
    }

    /**
     * The null check lets a subclass call this even if btnBack was never bound.
     */
    public void setBackViewGone(){
        if(btnBack != null){
            btnBack.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.btnLeftImg)
    public void back(View view){
        finish();
    }

    @Override
    public int getContentViewId() {
        return getLayoutId();
    }

    @Override
    public void onBackPressed() {
        finish();
    }
}
