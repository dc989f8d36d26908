/*
 * Shows a user's tree profile: avatar, nickname and level from a TreeInfo passed in the launching
 * intent, above a view pager whose custom tab headers show energy, seed count and friend count.
 * onCreate reads the intent extras first, then builds the pager and tabs, then fills the header,
 * because both later steps read treeInfo and index. If no TreeInfo is passed, the header keeps its
 * layout content and each tab header shows 0.
 */
package cn.dalmero.cucurbithealth.ui.activity.tree;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.model.bean.tree.TreeInfo;
import cn.dalmero.cucurbithealth.model.bean.tree.TreeUtil;
import cn.dalmero.cucurbithealth.ui.activity.BaseTitleCompatActivity;
import cn.dalmero.cucurbithealth.ui.adapter.tree.TreeUserTabAdapter;
import cn.dalmero.cucurbithealth.ui.view.CustomNoSwipeViewPager;
import cn.dalmero.cucurbithealth.ui.view.smarttablayout.SmartTabLayout;
import cn.dalmero.cucurbithealth.utils.view.PicUtils;

import com.makeramen.roundedimageview.RoundedImageView;

public class TreeUserActivity extends BaseTitleCompatActivity {


    @BindView(R.id.picHead)
    RoundedImageView picHead;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.level)
    TextView level;
    @BindView(R.id.levelName)
    TextView levelName;
    @BindView(R.id.levelSub)
    TextView levelSub;
    @BindView(R.id.tabLayout)
    SmartTabLayout tabLayout;
    @BindView(R.id.viewPager)
    CustomNoSwipeViewPager viewPager;

    /**
     * Read from the intent and may be null; the tab headers and setData both check for that.
     */
    private TreeInfo treeInfo;
    /**
     * Page to open first; it defaults to 0 when the INDEX extra is absent.
     */
    private int index;
    private TreeUserTabAdapter adapter;

    public static final String INDEX = "index";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
        initView();
        setData();
    }

    private void initData() {
        // The TreeInfo is read under the key "CHALLENGR_TYPE", not under INDEX, so a caller must
        // put it under exactly that key.
        treeInfo = (TreeInfo) getIntent().getSerializableExtra("CHALLENGR_TYPE");
        index = getIntent().getIntExtra(INDEX, 0);
    }

    private void initView() {
        setBackView();
        // The null check makes the pager and tab setup run only once for each activity instance.
        if (adapter == null) {
            adapter = new TreeUserTabAdapter(getSupportFragmentManager(), getContext());
            viewPager.setOffscreenPageLimit(3);
            viewPager.setPagingEnabled(false);
            viewPager.setAdapter(adapter);
            // Selects the page given by the INDEX extra; for example, 2 opens the third page.
            viewPager.setCurrentItem(index);
            final LayoutInflater inflater = LayoutInflater.from(getContext());
            tabLayout.setCustomTabView(new SmartTabLayout.TabProvider() {
                @Override
                public View createTabView(ViewGroup container, int position, PagerAdapter adapter) {
                    View view = inflater.inflate(R.layout.tree_user_custom_tab_layout, container, false);
                    TextView textView = view.findViewById(R.id.custom_text);
                    TextView value = view.findViewById(R.id.value);
                    TextView unit = view.findViewById(R.id.unit);

                    // Only positions 0 to 2 are filled; any other position keeps the layout's
                    // default texts.
                    switch (position) {
                        case 0:
                            textView.setText("总能量");
                            if (treeInfo == null) {
                                value.setText("0");
                            } else {
                                value.setText(treeInfo.getEnergy() + "");
                            }
                            unit.setText("");
                            break;
                        case 1:
                            textView.setText("种子");
                            if (treeInfo == null) {
                                value.setText("0");
                            } else {
                                value.setText(treeInfo.getCurrentSeedNum() + "");
                            }
                            unit.setText("颗");
                            break;
                        case 2:
                            textView.setText("健康朋友圈");
                            if (treeInfo == null) {
                                value.setText("0");
                            } else {
                                value.setText(treeInfo.getEffectNum() + "");
                            }
                            unit.setText("人");
                            break;
                    }
                    return view;
                }
            });
            // Attaching the pager makes the tab layout create its tab views through the provider
            // above.
            tabLayout.setViewPager(viewPager);
        }
    }

    private void setData(){
        if(treeInfo != null){
            PicUtils.showPersonPic(treeInfo.getPicPath(),picHead);
            name.setText(treeInfo.getNickName());
            // Both level views show the same text; for example, level 3 becomes "Lv3". levelName
            // maps the same number through TreeUtil.
            level.setText("Lv" + treeInfo.getLevel());
            levelSub.setText("Lv" + treeInfo.getLevel());
            levelName.setText(TreeUtil.getLevelName(treeInfo.getLevel()));
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.tree_user_layout;
    }

    /**
     * Returns the TreeInfo read in onCreate, or null if the intent carried none.
     */
    public TreeInfo getTreeInfo(){
        return treeInfo;
    }

}
