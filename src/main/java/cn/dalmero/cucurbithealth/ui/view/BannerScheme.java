/*
 * Hosts a full-size ViewPager and draws the page dots over it after the children. The setters only
 * store values, and start() attaches a new adapter that reads the items and loader as each page is
 * created, so call the setters first. Auto-advance is a single Runnable that reposts itself.
 * start, touch, detach and attach always remove it before posting, so at most one is queued.
 */
package cn.dalmero.cucurbithealth.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 轮播图：每个数据一页，由 ImageLoader 把数据显示到页面的 ImageView 上；start() 后每 3 秒翻到下一页
 * （最后一页之后回到第一页），手指按住时暂停；底部圆点指示当前页；点击页面回调 OnBannerListener。
 * Without a fixed height the banner is 2/5 of its width tall.
 */
public class BannerScheme extends FrameLayout {

    /**
     * Shows one item (e.g. the picture of a scheme) in the page's ImageView.
     */
    public interface ImageLoader {
        void displayImage(Context context, Object path, ImageView imageView);
    }

    /**
     * Milliseconds between page turns. It is also the wait after a finger lifts before turning
     * resumes.
     */
    private static final long DELAY = 3000;

    private final ViewPager viewPager;
    private final List<Object> images = new ArrayList<>();
    private ImageLoader imageLoader;
    private OnBannerListener listener;
    /**
     * Becomes true in start() and is never reset in this class.
     */
    private boolean playing;
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            // Example with 3 items: from page 2, (2 + 1) % 3 = 0, which wraps to the first page.
            // With 0 or 1 item the Runnable neither turns nor reposts, so playback stops.
            if (playing && images.size() > 1) {
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % images.size(), true);
                postDelayed(this, DELAY);
            }
        }
    };

    public BannerScheme(Context context) {
        this(context, null);
    }

    public BannerScheme(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        viewPager = new ViewPager(context);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Redraw so the dots follow the newly selected page.
                invalidate();
            }
        });
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public BannerScheme setImages(List<?> imageUrls) {
        images.clear();
        if (imageUrls != null) {
            images.addAll(imageUrls);
        }
        return this;
    }

    public BannerScheme setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    public BannerScheme setOnBannerListener(OnBannerListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Shows the items from the first one and starts turning the pages.
     */
    public BannerScheme start() {
        viewPager.setAdapter(new BannerAdapter());
        playing = true;
        // Removing any pending turn first means repeated start() calls never queue two runnables.
        removeCallbacks(next);
        postDelayed(next, DELAY);
        invalidate();
        return this;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (playing) {
            int action = ev.getActionMasked();
            // Pressing stops the timer. Lifting or cancelling starts a full new wait rather than
            // resuming the old one.
            if (action == MotionEvent.ACTION_DOWN) {
                removeCallbacks(next);
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                removeCallbacks(next);
                postDelayed(next, DELAY);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDetachedFromWindow() {
        // A queued runnable could still fire after detach, so it is cancelled here and reposted on
        // attach if playing.
        removeCallbacks(next);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (playing) {
            removeCallbacks(next);
            postDelayed(next, DELAY);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Example: a non-exact height with width 1080 gives an exact height of 432 (1080 * 2 / 5,
        // integer division). A width size of 0 gives 0.
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(width * 2 / 5, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        int count = images.size();
        if (count < 2) {
            return;
        }
        float density = getResources().getDisplayMetrics().density;
        float radius = 3 * density, gap = 10 * density;
        // Example: density 2, 3 items and width 720 give a gap of 20 and a first x of 360 - 20 =
        // 340. The dots sit at 340, 360 and 380, 20 px above the bottom.
        float x = getWidth() / 2f - (count - 1) * gap / 2f, y = getHeight() - 10 * density;
        for (int i = 0; i < count; i++) {
            // The current page's dot is solid white, and the others use a translucent white.
            dotPaint.setColor(i == viewPager.getCurrentItem() ? Color.WHITE : Color.parseColor("#80ffffff"));
            canvas.drawCircle(x + i * gap, y, radius, dotPaint);
        }
    }

    private class BannerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page's key is its ImageView, because instantiateItem returns the view itself.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            ImageView imageView = new ImageView(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Without a loader the page stays an empty ImageView. The loader is read when each
            // page is created.
            if (imageLoader != null) {
                imageLoader.displayImage(container.getContext(), images.get(position), imageView);
            }
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // position is captured per page, so the callback receives the item index.
                    // listener is read at click time, so setting it after start() still takes
                    // effect.
                    if (listener != null) {
                        listener.OnBannerClick(position);
                    }
                }
            });
            container.addView(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
