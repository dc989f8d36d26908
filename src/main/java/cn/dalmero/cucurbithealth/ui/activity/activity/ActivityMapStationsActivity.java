/*
 * Shows each stage of an activity map as a swipeable card. onCreate reads the stage list out of
 * the serialized ActivityDetail in the intent, then binds the ViewPager to MyViewPagerAdapter,
 * which inflates one card per stage and fills it from the matching ActivityMapData.
 * ZoomOutPageTransformer shrinks and shifts neighbouring cards so they peek in beside the current
 * one, and upToDown keeps each card's arrow bobbing. The adapter reads activityMapDatas and
 * activityDetail, so initData must run before setData attaches it; the pager then opens at the
 * stage index passed in.
 */
package cn.dalmero.cucurbithealth.ui.activity.activity;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.model.bean.activity.ActivityDetail;
import cn.dalmero.cucurbithealth.model.bean.activity.ActivityMapData;
import cn.dalmero.cucurbithealth.ui.activity.BaseCompatActivity;
import cn.dalmero.cucurbithealth.utils.DataUtils;
import cn.dalmero.cucurbithealth.utils.DateUtils;
import cn.dalmero.cucurbithealth.utils.view.PicUtils;

import com.dalmero.library.utils.common.DisplayUtil;
import com.dalmero.library.utils.common.ViewHolder;

import java.util.List;

public class ActivityMapStationsActivity extends BaseCompatActivity {

    /**
     * Intent extra keys: POSITION carries the stage index to open at, MAP_DATA the serializable
     * ActivityDetail that holds the stage list.
     */
    public static final String POSITION = "position";
    public static final String MAP_DATA = "map_data";

    @BindView(R.id.subItem)
    View subItem;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.titleText)
    TextView titleText;

    /**
     * Index of the stage shown first; stays 0 when the intent carries no POSITION extra.
     */
    private int position = 0;
    private ActivityDetail activityDetail;
    /**
     * Stage list taken from the detail's map info; it stays null when either the detail or its map
     * info is missing, and then the adapter reports zero pages.
     */
    private List<ActivityMapData> activityMapDatas;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // subItem is used straight after super.onCreate, so its binding must already exist by
        // then; it is shown only on API 19 and above.
        if(Build.VERSION.SDK_INT >= 19){
            subItem.setVisibility(View.VISIBLE);
        }else{
            subItem.setVisibility(View.GONE);
        }
        // Order matters: initData fills the fields that the adapter created in setData reads, and
        // initView only sets the title.
        initData();
        initView();
        setData();
    }

    private void initData(){
        position = getIntent().getIntExtra(POSITION, 0);
        activityDetail = (ActivityDetail) getIntent().getSerializableExtra(MAP_DATA);
        if(null != activityDetail && null != activityDetail.getMapInfo()){
            activityMapDatas = activityDetail.getMapInfo().getMapDataList();
        }
    }

    private void initView(){
        // Fixed screen title "关卡" (stages).
        titleText.setText("关卡");

    }

    private void setData(){
        viewPager.setOffscreenPageLimit(3);
        // Passing true makes the pager draw pages in reverse order while the transformer below
        // scales them.
        viewPager.setPageTransformer(true, new ZoomOutPageTransformer());
        viewPager.setPageMargin(DisplayUtil.dip2px(getContext(), 4));//页之间的间距
        MyViewPagerAdapter adapter = new MyViewPagerAdapter();
        viewPager.setAdapter(adapter);
        // Replaces the limit of 3 set above with the page count, so every stage card stays built
        // once created; with 10 stages, up to 10 cards are kept on each side.
        viewPager.setOffscreenPageLimit(adapter.getCount());
        // Opens at the requested stage; ViewPager clamps an index outside the page range to the
        // nearest valid page.
        viewPager.setCurrentItem(position);
    }

    /**
     * Scales each page by its distance from the centre: the page at position 0 is full size, pages
     * shrink toward MIN_SCALE as they move away, and pages beyond one page away are held at
     * defaultScale.
     */
    public class ZoomOutPageTransformer implements ViewPager.PageTransformer {

        public final float MIN_SCALE = 0.9f;
        public final float MIN_ALPHA = 0.5f;
        /**
         * Scale for pages more than one page away; it equals MIN_SCALE, so a page leaving the
         * [-1,1] range keeps the size it had at the edge and does not jump.
         */
        private float defaultScale = 0.9f;

        public void transformPage(View view, float position) {

            int pageWidth = view.getWidth();
            int pageHeight = view.getHeight();
            if (position < -1) { // [-Infinity,-1)
                // This page is way off-screen to the left.
                view.setScaleX(defaultScale);
                view.setScaleY(defaultScale);

            } else if (position <= 1) { // [-1,1]

                // Shrinks linearly at first and then stops at the floor: position -0.05 gives
                // max(0.9, 0.95) = 0.95, and any offset of 0.1 or more gives 0.9.
                float scaleFactor = Math.max(MIN_SCALE, 1 - Math.abs(position)); //1 ~ 0.9
                //左右缩小时的留白
                float vertMargin = pageHeight * (1 - scaleFactor) / 2;
                // Half of the width and height freed by shrinking; a 1000x1600 page at 0.9 gives
                // horzMargin 50 and vertMargin 80.
                float horzMargin = pageWidth * (1 - scaleFactor) / 2;
                //左右的移动距离
                if (position < 0) {
                    // Pulls a shrunken page back toward the centre by horzMargin minus half of
                    // vertMargin; with the 50/80 figures a left page moves +10 and a right page
                    // (position 0.5) moves -50 + 40 = -10.
                    view.setTranslationX(horzMargin - vertMargin / 2);
                } else {
                    view.setTranslationX(-horzMargin + vertMargin / 2);
                }

                view.setScaleX(scaleFactor);
                view.setScaleY(scaleFactor);

            } else { // (1,+Infinity]
                // This page is way off-screen to the right.
                view.setScaleX(defaultScale);
                view.setScaleY(defaultScale);

            }
        }
    }

    /**
     * Makes the arrow bob without end: the first animation lifts it 7 dp over one second, and its
     * end starts the second, which brings it back down over one second. The second's end starts
     * the first again. setFillAfter holds the view at each end offset while the other half takes
     * over.
     */
    private void upToDown(final ImageView imageView ){
        final TranslateAnimation translateAnimation = new TranslateAnimation(0,0,0,-DisplayUtil.dip2px(getContext(), 7));
        translateAnimation.setDuration(1000);
        translateAnimation.setFillAfter(true);

        final TranslateAnimation translateAnimation2 = new TranslateAnimation(0,0,-DisplayUtil.dip2px(getContext(), 7),0);
        translateAnimation2.setDuration(1000);
        translateAnimation2.setFillAfter(true);

        translateAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The two listeners restart each other, so the loop lasts as long as the view
                // keeps animating.
                imageView.startAnimation(translateAnimation2);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        translateAnimation2.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                imageView.startAnimation(translateAnimation);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        imageView.startAnimation(translateAnimation);
    }

    /**
     * Serves one freshly inflated card for each entry of activityMapDatas; instantiateItem never
     * reuses a view, and destroyItem simply removes the card.
     */
    class MyViewPagerAdapter extends PagerAdapter{
        @Override
        public int getCount() {
            // Zero pages when the stage list never arrived, so instantiateItem is then never
            // called.
            return null == activityMapDatas ? 0 : activityMapDatas.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // The key that instantiateItem returns is the card view itself, so an identity check
            // is enough.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            final View view = View.inflate(getContext(), R.layout.activity_map_stations_view_layout, null);
            final FrameLayout showLayout = (FrameLayout)ViewHolder.get(view, R.id.showLayout);
            final FrameLayout hideLayout = (FrameLayout)ViewHolder.get(view, R.id.hideLayout);
            final TextView stationNameSub = (TextView)ViewHolder.get(view, R.id.stationNameSub);
            final TextView desc = (TextView)ViewHolder.get(view, R.id.desc);
            final TextView stationNum = (TextView)ViewHolder.get(view, R.id.stationNum);
            final TextView titleTop = (TextView)ViewHolder.get(view, R.id.titleTop);
            ImageView pic = (ImageView)ViewHolder.get(view, R.id.pic);
            TextView stationName = (TextView)ViewHolder.get(view, R.id.stationName);
            TextView title = (TextView)ViewHolder.get(view, R.id.title);
            final TextView remark = (TextView)ViewHolder.get(view, R.id.remark);
            // Lets the remark text scroll on its own inside the card.
            remark.setMovementMethod(ScrollingMovementMethod.getInstance());
            final TextView lockTime = (TextView)ViewHolder.get(view, R.id.lockTime);
            final ImageView stateView = (ImageView)ViewHolder.get(view, R.id.state);
            final FrameLayout moreFlag = (FrameLayout)ViewHolder.get(view, R.id.moreFlag);
            final ScrollView scrollView = (ScrollView)ViewHolder.get(view, R.id.scrollView);
            final ImageView arrow = (ImageView)ViewHolder.get(view, R.id.arrow);
            //箭头从上往下动画
            upToDown(arrow);
            // Runs after each layout pass of the card and is never removed. moreFlag is shown only
            // while remark is taller than scrollView, which means part of the remark is out of
            // view.
            scrollView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    if(remark.getHeight() > scrollView.getHeight()){
                        moreFlag.setVisibility(View.VISIBLE);
                    }else {
                        moreFlag.setVisibility(View.GONE);
                    }
                }
            });

            // The adapter position indexes the full stage list directly.
            final ActivityMapData activityMapData = activityMapDatas.get(position);
            // For example, stationNum 3 gives "第3关" (stage 3).
            titleTop.setText("第"+activityMapData.getStationNum()+"关");
            // A positive breakTime is shown as a yyyy-MM-dd date followed by "解锁" (unlock); a zero
            // or negative value leaves lockTime as it was inflated.
            if(activityMapData.getBreakTime() > 0){
                lockTime.setText(DateUtils.getStringByFormat(activityMapData.getBreakTime(), "yyyy-MM-dd")+"解锁");
            }
            // A lock value of 0 shows hideLayout and hides showLayout; any other value does the
            // reverse.
            if(activityMapData.getLock() == 0){
                hideLayout.setVisibility(View.VISIBLE);
                showLayout.setVisibility(View.GONE);
            }else {
                hideLayout.setVisibility(View.GONE);
                showLayout.setVisibility(View.VISIBLE);
            }
            PicUtils.showPic(activityMapData.getPhoto(), pic);
            stationName.setText(activityMapData.getName());
            title.setText(activityMapData.getTitle());
            stationNameSub.setText(activityMapData.getName());
            remark.setText(activityMapData.getRemark());
            // The total is getCount, the size of the full list; stage 3 of 10 reads "第3/10关".
            stationNum.setText("第"+activityMapData.getStationNum()+"/"+getCount()+"关");
            // The first page always gets the first-step hint whatever its arriveValue; the other
            // pages state the target taken from arriveValue.
            if(position == 0){
                desc.setText("迈出你的第一步就可以解锁咯~");
            }else {
                // getMapInfo cannot be null here, because pages exist only when initData read the
                // list from it. Types 4 and 5 show arriveValue as kilometres through
                // DataUtils.getKm2; any other type shows it as a plain step count.
                switch (activityDetail.getMapInfo().getType()){
                    case 4 :
                        desc.setText("公里数达到" + DataUtils.getKm2(activityMapData.getArriveValue()) + "公里就可以解锁咯~");
                        break;
                    case 5 :
                        desc.setText("公里数达到" + DataUtils.getKm2(activityMapData.getArriveValue()) + "公里就可以解锁咯~");
                        break;
                    default :
                        desc.setText("步数达到" + activityMapData.getArriveValue() + "步就可以解锁咯~");
                        break;
                }
            }

            // The card must be in the container before it is returned as the page key, since
            // isViewFromObject matches by identity.
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // object is the card view returned by instantiateItem for this position.
            container.removeView((View)object);
        }
    }

    /**
     * The back button in the title bar closes this screen.
     */
    @OnClick(R.id.btnLeftImg)
    public void back(final View view){
        finish();
    }

    @Override
    public int getContentViewId() {
        // Layout id for this screen; ActivityMapStationsSubActivity returns the same one.
        return R.layout.activity_map_stations_layout;
    }
}
