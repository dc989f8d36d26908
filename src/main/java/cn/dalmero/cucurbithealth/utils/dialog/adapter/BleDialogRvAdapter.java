/*
 * Binds BLE connection-state rows: each row shows the entity's content text and an icon whose
 * drawable level is the entity's result, and a result of 0 makes the icon spin. One shared
 * rotation animation and one remembered view keep at most one icon spinning at a time.
 */
package cn.dalmero.cucurbithealth.utils.dialog.adapter;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.ui.adapter.baserv.BaseHolder;
import cn.dalmero.cucurbithealth.ui.adapter.baserv.MyBaseRAdapter;
import cn.dalmero.cucurbithealth.utils.dialog.entity.BleConnectStateEntity;

import java.util.List;

public class BleDialogRvAdapter extends MyBaseRAdapter<BleConnectStateEntity>{

    private View mAnimationView;
    private RotateAnimation mAnimation;
    public BleDialogRvAdapter(List<BleConnectStateEntity> listData, int layoutId) {
        super(listData, layoutId);

        initAnimation();
    }

    private void initAnimation(){
        // The animation makes full turns around the view's centre, one per second at constant
        // speed, and repeats until it is cleared.
        mAnimation = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        mAnimation.setDuration(1000);//设置动画持续时间
        mAnimation.setRepeatMode(Animation.RESTART);
        mAnimation.setRepeatCount(Animation.INFINITE);
        LinearInterpolator lir = new LinearInterpolator();
        mAnimation.setInterpolator(lir);

    }


    @Override
    protected void convert(BaseHolder holder, BleConnectStateEntity bleConnectStateEntity, int position) {
        holder.setText(R.id.iTrackerConnectTvContent, bleConnectStateEntity.getContent());
        View view = holder.getItemView(R.id.iTrackerConnectIvState);
        ImageView imageView = null;
        if (view instanceof ImageView){
            imageView = (ImageView) view;
        }
        if (imageView != null){
            imageView.setImageLevel(bleConnectStateEntity.getResult());
            if (bleConnectStateEntity.getResult() == 0){
                addViewAnimation(imageView);
            }else {
                // Recycled rows reuse views, so an icon that was spinning for an earlier item must
                // be stopped when it is rebound to an item with a nonzero result.
                if (mAnimationView == imageView){
                    mAnimationView.clearAnimation();
                }
            }
        }
    }

    /**
     * 加载动画
     */
    private void addViewAnimation(View view){
        // The previous spinner is stopped first; e.g. binding two rows with result 0 leaves only
        // the later-bound icon turning.
        if (mAnimationView != null){
            mAnimationView.clearAnimation();
        }
        mAnimationView = view;
        mAnimationView.startAnimation(mAnimation);
    }
}
