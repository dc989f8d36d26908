/*
 * Displays one photo for GotoPrePicActivity and returns that activity's selection when the photo
 * is tapped. newInstance puts the PhotoBean in the arguments under "data", and onCreateView reads
 * it back before inflating the view. The view is inflated, bound and filled only once. initData
 * then loads the image through PicUtils from a local thumbnail, a local path or the path as given.
 * Tapping the image sets the activity's finishPhotoBeans as its RESULT_OK data and finishes it.
 */
package cn.dalmero.cucurbithealth.ui.fragment.user;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.model.bean.user.PhotoBean;
import cn.dalmero.cucurbithealth.ui.activity.common.GotoPrePicActivity;
import cn.dalmero.cucurbithealth.utils.view.PicUtils;

import com.dalmero.library.utils.common.StringUtils;

import java.io.File;

public class UserPrePicFragment extends Fragment {

    private View rootView;
    @BindView(R.id.touchImageView)
    ImageView touchImageView;
    private PhotoBean photoBean;
    private LayoutInflater inflater;

    /**
     * The photo travels as a Serializable argument so it is stored with the fragment's arguments;
     * initData dereferences photoBean, so the fragment must be created here.
     */
    public static UserPrePicFragment newInstance(PhotoBean photoBean) {
        final UserPrePicFragment f = new UserPrePicFragment();
        final Bundle args = new Bundle();
        args.putSerializable("data", photoBean);
        f.setArguments(args);
        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.inflater = inflater;
        // 获取参数
        Bundle args = getArguments();
        if (args != null) {
            photoBean = (PhotoBean) args.getSerializable("data");
        }
        // Inflating, binding and loading happen only the first time; later calls reuse rootView
        // after detaching it from its old parent.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.common_enlarge_imageview,null);
            ButterKnife.bind(this, rootView);
            initView();
            initData();
        }
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        return rootView;
    }

    private void initView() {
        
    }

    private void initData() {
        // An empty path leaves the image transparent and loads nothing.
        if (!StringUtils.isEmpty(photoBean.getPath())){
            Log.e("getPath",photoBean.getPath());
            if (photoBean.getUrlOr() == 1){
                if (!StringUtils.isEmpty(photoBean.getThubPath()) && new File(photoBean.getThubPath()).exists()) {
                    // The transparent drawable is set first, then PicUtils loads the picture into
                    // the same view.
                    touchImageView.setImageResource(R.drawable.transparent);
                    PicUtils.showPic("file://" + photoBean.getThubPath(), touchImageView);
                    Log.e("getThubPath()",photoBean.getThubPath());
                }else {
                    touchImageView.setImageResource(R.drawable.transparent);
                    PicUtils.showPic("file://" + photoBean.getPath(), touchImageView);
                    Log.e("getPath()",photoBean.getPath());
                }
            }else {
                PicUtils.showPic(photoBean.getPath(),touchImageView);
            }

        }else {
            touchImageView.setImageResource(R.drawable.transparent);
        }
    }

    @OnClick(R.id.touchImageView)
    public void finishpager(View view) {
        // The host must be a GotoPrePicActivity; its finishPhotoBeans list is returned under
        // "list" with RESULT_OK before the activity closes.
        GotoPrePicActivity gotoPrePicActivity = (GotoPrePicActivity) getActivity();
        Intent result = new Intent();
        result.putExtra("list", gotoPrePicActivity.finishPhotoBeans);
        gotoPrePicActivity.setResult(GotoPrePicActivity.RESULT_OK, result);
        gotoPrePicActivity.finish();
    }

}
