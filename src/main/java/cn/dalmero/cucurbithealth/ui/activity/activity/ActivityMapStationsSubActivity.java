/*
 * Shows one chosen stage of an activity map as a single card. initData takes the entry at the
 * intent's position from the serialized ActivityDetail's stage list and puts it into
 * activityMapDatasShow, and MyViewPagerAdapter builds its one page from that list. The full list
 * is still kept, because the card's "N/M" count uses its size, and the hint text depends on the
 * map type held in activityDetail. The pager uses the same zoom transformer and bobbing arrow as
 * ActivityMapStationsActivity, and initData must run before setData so the adapter has its data.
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

import java.util.ArrayList;
import java.util.List;

public class ActivityMapStationsSubActivity extends BaseCompatActivity {

    public static final String POSITION = "position";
    public static final String MAP_DATA = "map_data";

    @BindView(R.id.subItem)
    View subItem;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.titleText)
    TextView titleText;

    /**
     * Index into the full stage list of the one stage to show; 0 when the intent carries no
     * POSITION extra.
     */
    private int position = 0;
    private ActivityDetail activityDetail;
    /**
     * Full stage list from the detail's map info; it is read only for its size and for choosing
     * the shown entry.
     */
    private List<ActivityMapData> activityMapDatas;
    /**
     * One-element list that the adapter actually pages over.
     */
    private List<ActivityMapData> activityMapDatasShow;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // subItem is used right after super.onCreate, so its binding must already exist; it is
        // visible only on API 19 and above.
        if(Build.VERSION.SDK_INT >= 19){
            subItem.setVisibility(View.VISIBLE);
        }else{
            subItem.setVisibility(View.GONE);
        }
        // initData has to come first, because the adapter built in setData reads
        // activityMapDatasShow, activityMapDatas and activityDetail.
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
        activityMapDatasShow = new ArrayList<>();
        // Requires a non-null activityMapDatas and a position from 0 to size-1; position 2 in a
        // five-stage list makes the third stage the only entry.
        activityMapDatasShow.add(activityMapDatas.get(position));
    }

    private void initView(){
        // The title is left empty on this screen.
        titleText.setText("");
    }

    private void setData(){
        viewPager.setOffscreenPageLimit(3);
        viewPager.setPageTransformer(true, new ZoomOutPageTransformer());
        viewPager.setPageMargin(DisplayUtil.dip2px(getContext(), 4));//页之间的间距
        MyViewPagerAdapter adapter = new MyViewPagerAdapter();
        viewPager.setAdapter(adapter);
        // The adapter has one page, so this sets the limit to 1 and replaces the 3 set above.
        viewPager.setOffscreenPageLimit(adapter.getCount());
    }

    /**
     * Scales pages by their distance from the centre. The lone page here rests at position 0 and
     * is shown at full size; the scaling applies while it is being dragged.
     */
    public class ZoomOutPageTransformer implements ViewPager.PageTransformer {

        private final float MIN_SCALE = 0.9f;
        private final float MIN_ALPHA = 0.5f;
        /**
         * Size for pages more than one page away; it equals MIN_SCALE, so the size is the same on
         * both sides of the ±1 boundary.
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

                // Shrinks with the offset, down to a floor: position 0.08 gives max(0.9, 0.92) =
                // 0.92, and offsets of 0.1 or more stay at 0.9.
                float scaleFactor = Math.max(MIN_SCALE, 1 - Math.abs(position)); //1 ~ 0.9
                //左右缩小时的留白
                float vertMargin = pageHeight * (1 - scaleFactor) / 2;
                // Half of the space freed on each axis; an 800x1200 page at 0.9 yields horzMargin
                // 40 and vertMargin 60.
                float horzMargin = pageWidth * (1 - scaleFactor) / 2;
                //左右的移动距离
                if (position < 0) {
                    // Moves the page toward the centre by horzMargin less half of vertMargin; with
                    // 40/60 a page at -0.5 shifts +10 and one at 0.5 shifts -40 + 30 = -10.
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
     * Loops the arrow up and down: a one-second lift of 7 dp ends by starting a one-second return,
     * whose end starts the lift again. setFillAfter keeps the arrow at each end offset between the
     * two halves.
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
                // Each listener starts the other animation, so the bobbing never ends by itself.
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
     * Builds the single card from activityMapDatasShow, inflating a fresh view each time;
     * destroyItem only removes it.
     */
    class MyViewPagerAdapter extends PagerAdapter{
        @Override
        public int getCount() {
            // 1 once initData has run, so instantiateItem is only called with position 0.
            return null == activityMapDatasShow ? 0 : activityMapDatasShow.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // The card view serves as its own page key.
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
            // The remark text scrolls independently inside the card.
            remark.setMovementMethod(ScrollingMovementMethod.getInstance());
            final TextView lockTime = (TextView)ViewHolder.get(view, R.id.lockTime);
            final ImageView stateView = (ImageView)ViewHolder.get(view, R.id.state);
            final FrameLayout moreFlag = (FrameLayout)ViewHolder.get(view, R.id.moreFlag);
            final ScrollView scrollView = (ScrollView)ViewHolder.get(view, R.id.scrollView);
            final ImageView arrow = (ImageView)ViewHolder.get(view, R.id.arrow);
            //箭头从上往下动画
            upToDown(arrow);
            // Checks after every layout pass, with no removal, whether remark outgrows scrollView;
            // moreFlag is visible only while it does.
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

            // position is 0 here, so this is the stage chosen in initData.
            final ActivityMapData activityMapData = activityMapDatasShow.get(position);
            titleTop.setText("第"+activityMapData.getStationNum()+"关");
            // A positive breakTime becomes a yyyy-MM-dd date plus "解锁" (unlock); otherwise
            // lockTime keeps its inflated text.
            if(activityMapData.getBreakTime() > 0){
                lockTime.setText(DateUtils.getStringByFormat(activityMapData.getBreakTime(), "yyyy-MM-dd")+"解锁");
            }
            // A lock of 0 reveals hideLayout and hides showLayout; every other value does the
            // opposite.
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
            // The total comes from the full list, not from getCount (which is 1): stage 3 of 10
            // shows "第3/10关".
            stationNum.setText("第"+activityMapData.getStationNum()+"/"+ activityMapDatas.size()+"关");
            // Because the adapter position is always 0, the first-stage hint is keyed on
            // stationNum 1 instead of on the position.
            if(activityMapData.getStationNum() == 1){
                desc.setText("迈出你的第一步就可以解锁咯~");
            }else {
                // activityDetail and its map info are non-null here, since initData read the list
                // from them. Type 4 or 5 shows arriveValue in kilometres through DataUtils.getKm2;
                // any other type shows raw steps.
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

            // The card joins the container before it is returned, matching the identity check in
            // isViewFromObject.
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View)object);
        }
    }

    /**
     * Tapping the title bar's back button finishes the screen.
     */
    @OnClick(R.id.btnLeftImg)
    public void back(final View view){
        finish();
    }

    @Override
    public int getContentViewId() {
        // Shares its layout with ActivityMapStationsActivity.
        return R.layout.activity_map_stations_layout;
    }
}
