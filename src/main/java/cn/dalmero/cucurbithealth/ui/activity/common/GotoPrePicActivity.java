/*
 * Full-screen pager that previews the PhotoBean list received under "list", opening at the
 * "position" extra and showing a one-based current/total counter. A delete button is shown when
 * the FLAG extra is true or absent, and it removes the current entry from that list. Pressing
 * back, or deleting the last entry, returns the edited list under "list" with RESULT_OK. On each
 * resume, entries whose file is missing and whose getUrlOr() is 1 are dropped from the same list.
 */
package cn.dalmero.cucurbithealth.ui.activity.common;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.model.bean.user.PhotoBean;
import cn.dalmero.cucurbithealth.ui.activity.BaseFragmentActivity;
import cn.dalmero.cucurbithealth.ui.adapter.user.UserPicPrePagerAdapter;

import java.io.File;
import java.util.ArrayList;

/**
 * @category 放大图片
 */
public class GotoPrePicActivity extends BaseFragmentActivity implements View.OnClickListener {
    private TextView tv_picCount, tv_delelPic;
    public static final String FLAG = "flag";
    private ViewPager picPreViewPager;
    private boolean showFlag = true;
    private UserPicPrePagerAdapter userPicPrePagerAdapter;
    /**
     * The adapter pages over this same list instance, so removals here change what the pager
     * shows, and this list is what gets returned.
     */
    public ArrayList<PhotoBean> finishPhotoBeans = new ArrayList<>();
    private int position;
    public static final int CAMERA_WITH_DATA = 3023;
    public static final int GOTOPREPICDATA = 3024;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_previewdel_layout);
        // initView must run first, because initData sets the visibility of the delete button that
        // initView finds.
        initView();
        initData();
    }

    /**
     * 初始化数据
     */
    private void initData() {
        showFlag = getIntent().getBooleanExtra(FLAG, true);
        if (showFlag) {
            tv_delelPic.setVisibility(View.VISIBLE);
        } else {
            tv_delelPic.setVisibility(View.GONE);
        }
    }

    /**
     * 界面初始化
     */
    private void initView() {
        tv_picCount = (TextView) findViewById(R.id.tv_picCount);
        tv_delelPic = (TextView) findViewById(R.id.tv_delelPic);
        tv_delelPic.setOnClickListener(this);

        picPreViewPager = (ViewPager) findViewById(R.id.picPreViewPager);
        // 获取传递过来的集合
        finishPhotoBeans = (ArrayList<PhotoBean>) getIntent().getSerializableExtra("list");
        // Opens on the first page when no position is passed.
        position = getIntent().getIntExtra("position", 0);
        // 设置适配器
        userPicPrePagerAdapter = new UserPicPrePagerAdapter(
                getSupportFragmentManager(), finishPhotoBeans);
        picPreViewPager.setAdapter(userPicPrePagerAdapter);
        // 设置viewpager当前页面
        picPreViewPager.setCurrentItem(position);
        // Keeps up to four pages on each side of the current one alive instead of recreating them
        // while swiping.
        picPreViewPager.setOffscreenPageLimit(4);
        // The counter is one-based, so position 0 in a list of 6 shows 1/6.
        tv_picCount.setText((position + 1) + "/" + finishPhotoBeans.size());

        picPreViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int index) {
                // Updated on every page selection so the counter follows swipes.
                tv_picCount.setText((index + 1) + "/" + finishPhotoBeans.size());
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {


            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_delelPic) {
            // 从list中删除照片,然后刷新adapter， 同时刷新页码
            int currentPicPos = picPreViewPager.getCurrentItem();
            finishPhotoBeans.remove(currentPicPos);
            userPicPrePagerAdapter.notifyDataSetChanged();// 刷新adpter
            // The current item is read again after the refresh rather than reusing currentPicPos,
            // since the pager may have moved to another page.
            tv_picCount.setText((picPreViewPager.getCurrentItem() + 1) + "/"
                    + finishPhotoBeans.size());
            // Deleting the last photo closes the screen and returns the now-empty list.
            if (finishPhotoBeans.size() == 0) {
                Intent intent = new Intent();
                intent.putExtra("list", finishPhotoBeans);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        }
    }

    /**
     * 返回键返回
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back returns the list with RESULT_OK rather than canceling, so the caller keeps any
        // deletions.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent = new Intent();
            intent.putExtra("list", finishPhotoBeans);
            setResult(Activity.RESULT_OK, intent);
            finish();
            // Returning true consumes the key, so the default back handling does not also run.
            return true;

        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Size before pruning, compared below to decide whether the adapter must be given the
        // changed list.
        int length = finishPhotoBeans.size();

        for (int i = 0; i < finishPhotoBeans.size(); i++) {
            String path = finishPhotoBeans.get(i).getPath();
            File file = new File(path);
            if (!file.exists()) {
                // Only entries with getUrlOr() equal to 1 are pruned; other entries whose path is
                // missing stay in the list.
                if (finishPhotoBeans.get(i).getUrlOr() == 1) {
                    finishPhotoBeans.remove(finishPhotoBeans.get(i));
                    // 删除后下一项移到当前位置，需重新检查
                    i--;
                }
            }
            if (length != finishPhotoBeans.size()) {
                // Called once the size differs from its starting value, passing the pruned list to
                // the adapter.
                userPicPrePagerAdapter.notifylistchanged(finishPhotoBeans);// 刷新adpter
            }
            tv_picCount.setText((picPreViewPager.getCurrentItem() + 1) + "/"
                    + finishPhotoBeans.size());
            // If pruning empties the list, the screen returns the empty list and closes, as a
            // delete does.
            if (finishPhotoBeans.size() == 0) {
                Intent intent = new Intent();
                intent.putExtra("list", finishPhotoBeans);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        }

    }
}
