/*
 * Draws a horizontally scrollable heart-rate chart for one cycling session held in a
 * CycleTrainDetail. setCyValue turns the plan and the heart-rate samples into x-axis tick items
 * and curve items. onLayout fixes the plot origin and height, and onDraw paints labels, plan
 * blocks, the curve and the axes. Each item stores its x as an offset from the shared xInit, so a
 * drag or a fling only moves xInit between minXInit and maxXInit and then repaints. Touches also
 * select a sample within 10dp of the finger, and its bpm and planned target are shown in an
 * optional CycleMarkView drawn straight onto the canvas.
 */
package cn.dalmero.cucurbithealth.ui.view;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.model.bean.sport.CyclePoint;
import cn.dalmero.cucurbithealth.model.bean.sport.CycleScheme;
import cn.dalmero.cucurbithealth.model.bean.sport.CycleTrainDetail;
import cn.dalmero.cucurbithealth.model.bean.sport.CycleTrainHeartRate;
import cn.dalmero.cucurbithealth.ui.view.device.CycleMarkView;
import cn.dalmero.cucurbithealth.utils.LogUtil;

import com.dalmero.library.utils.common.DisplayUtil;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ColorsChartViewCycleLan extends View {
	
	/**
	 * X Y 坐标轴的线颜色
	 */
	private int xylinecolor = 0xFFE2E2E2;
	
	/**
	 * X Y 坐标轴的线宽度default is 1dp
	 */
	private int xylinewidth = dpToPx(1);
	
	/**
	 * X Y 坐标轴的文字颜色
	 */
	private int xytextcolor = 0xFF7E7E7E;
	
	/**
	 * X Y 坐标轴的文字大小
	 */
	private int xytextsize = spToPx(12);
	
	/**
	 * 折线的颜色
	 */
	private int linecolor = 0xFFFF5454;
	
	/**
	 * 折线点间间距,default is 50dp,可以在布局文件中设置
	 */
	private float interval = dpToPx(50);
	
	/**
	 * 首个间距,default is 50dp,可以在布局文件中设置
	 */
	private int firstinterval = dpToPx(50);
	
	/**
	 * 背景颜色
	 */
	private int bgcolor = 0xFFFFFFFF;
	
	private int[] linecolors = {0xFFFF8438,0xFF03CF3D,0xFF7CCEF7,0xFFEA2000};

	private Bitmap bitmapCurves;

	/**
	 * 心率表现描述列表
	 */
	private String[] hrDescriptionList = new String[] { "安全心率", "", ""};
	
	/**
	 * 是否支持滑动，default = false 
	 */
	private boolean isScroll = false ;

	/**
	 * x轴横坐标
	 */
	private List<String> xValue = new ArrayList<String>();
	
	/**
	 * y 轴竖坐标
	 */
	private List<Integer> yValue = new ArrayList<Integer>();
	
	/**
	 * x，y轴对应的值
	 */
	private Map<String, Integer> value = new HashMap<String, Integer>();

	private List<Item> paceItemList = new ArrayList<>();
	/**
	 * One Item per heart-rate sample, rebuilt by setCyValue: itemX is the sample's offset from
	 * xInit, at one interval per perTime milliseconds, and itemYvalue is the bpm. drawBrokenLine,
	 * drawPace and clickPaceAction all index into it.
	 */
	List<Item> hrItemList = new ArrayList<Item>();
	// 组件宽度
	private int width;
	// 组件高度
	private int height;
	// x轴原点的坐标
	private int xOri;
	// y轴原点的坐标
	private int yOri;
	/**
	 * Right edge of the right-hand clearing rectangle in drawBrokenLineAndPoint; drawXY derives it
	 * from the tick count and keeps it at least width.
	 */
	private float xLength;
	// 间距
	private int px10, px20,px24 ;

	// 画笔 文字画笔
	private Paint recPaint, paceTextPaint, newpaceTextPaint, specialpaint;

	/**
	 * Dashed gray paint, used by drawLineText for lines that are not selected.
	 */
	private Paint horizontalPaint;

	// 选中下标
	private int selectIndex = 1,paceselectIndex = 0;

	/**
	 * Top heart rate of the scale: 200 until setCyValue takes the last point's hr. It is the top
	 * label when there are no points and the divisor for each sample's itemY.
	 */
	private int theMaxhr = 200;
	/**
	 * Fraction of yOri used as maxHight, leaving 5% headroom above the top of the scale.
	 */
	private float marTopVIew = 0.95f;
	// 心率坐标轴格大小
	private float baseLineHight = dpToPx(40);
	// 心率坐标轴最大高度
	private float maxHight = dpToPx(250);
	private float maxpace;
	/**
	 * Extra gap trimmed from the right end of the x axis in drawXAxis.
	 */
	private float intervalCurves = dpToPx(5);

	/**
	 * Set from outside by setMarkView. It is never attached as a child, so drawPace measures, lays
	 * out and draws it by hand.
	 */
	private CycleMarkView markView;
	/**
	 * xInit is the scroll offset added to every item x. maxXInit equals xOri, the unscrolled
	 * start, and minXInit is the offset at which the last tick sits near the right edge; drags and
	 * flings keep xInit between the two.
	 */
	private float xInit, maxXInit, minXInit;
	/**
	 * Width of the icon_run_sign_speed drawable, read in onLayout; it serves as a margin in
	 * minXInit and in drawPaceTextBox.
	 */
	private int bitmapwidth;
	/**
	 * X of the previous touch event; each ACTION_MOVE pans by the distance from it and then
	 * replaces it.
	 */
	private float startX;
	/**
	 * Created only when isScroll is true; recycled and set back to null on ACTION_UP and
	 * ACTION_CANCEL.
	 */
	private VelocityTracker velocityTracker;
	//画笔
	private Paint linePaint, xyPaint, xyTextPaint,markLinePaint;
	/**
	 * Bounds of "00:00", whose height reserves the label row below the x axis.
	 */
	private Rect xValueRect;
	
	/**
	 * Turned on by the first ACTION_DOWN and not cleared in this class; until then drawPace is
	 * skipped.
	 */
	private boolean markFlag = false;
	/**
	 * 是否正处于自动滚动，默认为false，手离开屏幕后开始自动滚动标志位为true
	 */
	private boolean isScrolling = false;

	/**
	 * Milliseconds covered by one interval along x, set by setCyValue to one, two or three
	 * minutes; times are divided by it to become x offsets.
	 */
	private long perTime = 0L;
	/**
	 * Session being drawn; it stays null until setCyValue, and onDraw draws nothing while it is
	 * null.
	 */
	private CycleTrainDetail cycleTrainDetail;
	public ColorsChartViewCycleLan(Context context) {

		this(context, null);
	}

	public ColorsChartViewCycleLan(Context context, AttributeSet attrs) {

		this(context, attrs, 0);
	}

	public ColorsChartViewCycleLan(Context context, AttributeSet attrs,
			int defStyleAttr) {

		super(context, attrs, defStyleAttr);
		 setLayerType(View.LAYER_TYPE_SOFTWARE, null);  
		// init must run before initPaint, because the paints copy the line width, text size and
		// colours that layout attributes may have changed.
		init(context, attrs, defStyleAttr);
		
		initPaint();
	}

	private void init(Context context, AttributeSet attrs, int defStyleAttr) {
		// Attributes that are not set keep the field defaults. applyDimension with COMPLEX_UNIT_PX
		// returns its input unchanged, so each default is the current pixel value.
		TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.chartView, defStyleAttr, 0);
		int n = ta.getIndexCount();

		for (int i = 0; i < n; i++) {
			int attr = ta.getIndex(i);
			
			switch (attr) {
			
			case R.styleable.chartView_bgcolor:
				bgcolor = ta.getColor(attr, bgcolor);

				break;
			case R.styleable.chartView_linecolor:
				linecolor = ta.getColor(attr, linecolor);
				break;
			case R.styleable.chartView_interval:
				// 缺省单位为px
				interval = ta.getDimension(attr, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, interval, this.getResources().getDisplayMetrics()));
				break;
			case R.styleable.chartView_firstinterval:
				// 缺省单位为px
				firstinterval = (int) ta.getDimension(attr, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, firstinterval, this.getResources().getDisplayMetrics()));
				break;
			case R.styleable.chartView_isScroll:
				isScroll = ta.getBoolean(attr, isScroll);
				break;
			case R.styleable.chartView_xylinecolor:
				xylinecolor = ta.getColor(attr, xylinecolor);
				break;
			case R.styleable.chartView_xylinewidth:
				xylinewidth = (int) ta.getDimension(attr, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, xylinewidth, this.getResources().getDisplayMetrics()));
				break;
			case R.styleable.chartView_xytextcolor:
				xytextcolor = ta.getColor(attr, xytextcolor);
				break;
			case R.styleable.chartView_xytextsize:
				xytextsize = (int) ta.getDimension(attr, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, xytextsize, this.getResources().getDisplayMetrics()));
				break;
			}
		}
		// The TypedArray has to be recycled once it has been read.
		ta.recycle();
	}

	private void initPaint() {

		xyPaint = new Paint();
		xyPaint.setAntiAlias(true);
		xyPaint.setStrokeWidth(xylinewidth);
		xyPaint.setStrokeCap(Paint.Cap.ROUND);
		xyPaint.setColor(xylinecolor);

		xyTextPaint = new Paint();
		xyTextPaint.setAntiAlias(true);
		xyTextPaint.setTextSize(xytextsize);
		xyTextPaint.setStrokeCap(Paint.Cap.ROUND);
		xyTextPaint.setColor(xytextcolor);
		xyTextPaint.setStyle(Paint.Style.FILL);

		linePaint = new Paint();
		// A corner radius of 50 rounds the joints of the heart-rate path drawn with this paint.
		CornerPathEffect effect = new CornerPathEffect(50);
		linePaint.setAntiAlias(true);
		linePaint.setStrokeWidth(dpToPx(2));
		linePaint.setStrokeCap(Paint.Cap.ROUND);
		linePaint.setColor(linecolor);
		linePaint.setStyle(Paint.Style.FILL);
		linePaint.setPathEffect(effect);



		paceTextPaint = new Paint();
		paceTextPaint.setAntiAlias(true);
		paceTextPaint.setTextSize(dpToPx(12));
		paceTextPaint.setStrokeCap(Paint.Cap.ROUND);
		paceTextPaint.setColor(0xFF40C227);
		paceTextPaint.setStyle(Paint.Style.FILL);


		newpaceTextPaint = new Paint();
		newpaceTextPaint.setAntiAlias(true);
		newpaceTextPaint.setTextSize(dpToPx(10));
		newpaceTextPaint.setStrokeCap(Paint.Cap.ROUND);
		newpaceTextPaint.setColor(0xFFFFFFFF);
		newpaceTextPaint.setStyle(Paint.Style.FILL);

		specialpaint = new Paint();
		specialpaint.setStyle(Paint.Style.FILL);
		specialpaint.setAntiAlias(true);
		specialpaint.setColor(0xFFC2E57F);

		horizontalPaint = new Paint();
		// Dashes of 20px drawn and 10px skipped, with a phase of 1.
		DashPathEffect effect3 = new DashPathEffect(new float[] { 20, 10, 20, 10 }, 1);
		// 绘制模式：填充加描边
		horizontalPaint.setStyle(Paint.Style.FILL_AND_STROKE);
		horizontalPaint.setPathEffect(effect3);
		horizontalPaint.setAntiAlias(true);
		horizontalPaint.setStrokeWidth(dpToPx(1));
		horizontalPaint.setColor(0xFFBBBBBB);

		bitmapCurves = BitmapFactory.decodeResource(getResources(),
								R.drawable.icon_run_cut);
		recPaint = new Paint();
		recPaint.setStyle(Paint.Style.FILL);
		recPaint.setAntiAlias(true);

		markLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		// A stroke width of 0 draws a one-pixel hairline for the mark line.
		markLinePaint.setStrokeWidth(dpToPx(0));
		markLinePaint.setStyle(Paint.Style.FILL);
		markLinePaint.setColor(Color.parseColor("#858590"));


	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {

		// Metrics are recomputed only on a changed layout. setCyValue also refreshes minXInit
		// when totalitemList and interval change.
		if (changed) {

			android.util.Log.e("onLayout", "changed");
			width = getWidth();
			height = getHeight();

			// px10 holds 5dp, px24 12dp and px20 10dp; the names do not match their values.
			px10 = dpToPx(5);

			int paddingLeft = dpToPx(2);
			int paddingBottom = dpToPx(3);

			Rect xModel = getTextBounds("222", xyTextPaint);

			int textXModelWidth = xModel.width();
			// The bounds of "222" size a three-digit label. That width plus px10 is taken off
			// width, leaving room at the right for the heart-rate labels drawn from width - px10.
			width = width - textXModelWidth - px10;

			px24 = dpToPx(12);
			px20 = dpToPx(10);

			// y轴原点位置
			xOri = px10 + textXModelWidth + px24 +  xylinewidth;

			// yOri sits above a label row made of a 10dp gap, the "00:00" text height, 3dp padding
			// and the axis width, and maxHight is 95% of it. For example, a 600px view with a 3px
			// axis, 30px gap, 26px text and 9px padding gives yOri 532 and maxHight 505.4. xOri,
			// set just above, is px10 + a three-digit label width + px24 + the axis width.
			xValueRect = getTextBounds("00:00", xyTextPaint);
			float heigtt = xValueRect.height();
			yOri = (int) (height - px20 - heigtt - paddingBottom - xylinewidth);
			maxHight = yOri  * marTopVIew;
			// Any layout change resets scrolling to the unscrolled start.
			xInit = xOri;

			// The drawable is decoded only to read its width.
			Bitmap xiaolabasi = BitmapFactory.decodeResource(getResources(),
					R.drawable.icon_run_sign_speed);
			bitmapwidth = xiaolabasi.getWidth();

			if (totalitemList != null && totalitemList.size() != 0) {
				// Example: width 900, bitmapwidth 40, px24 36, interval 168 and 9 ticks give 900 -
				// 40 - 1344 - 36 - 40 = -560. Such a negative value lets xInit move left until the
				// last tick nears the right edge.
				minXInit = width - bitmapwidth - (interval * (totalitemList.size() - 1)) - px24 - bitmapwidth;
			}
			maxXInit = xInit;

		}
		super.onLayout(changed, left, top, right, bottom);

	}

	@Override
	protected void onDraw(Canvas canvas) {
		android.util.Log.e("onDraw", "canvas");

		if (cycleTrainDetail != null) {
			// The axes are drawn after the layered plot so they stay on top of it.
			canvas.drawColor(bgcolor);
			drawXY(canvas);
			drawBrokenLineAndPoint(canvas);
			drawYCurves(canvas);
			drawXAxis(canvas);
		}
	}

	/**
	 * draw X AXIS property
	 */
	private void drawXAxis(Canvas canvas) {

		// Runs from the y axis to px10 plus intervalCurves short of width.
		canvas.drawLine(xOri - xylinewidth / 2, yOri, width - px10 - intervalCurves , yOri, xyPaint);
		
	}

	/**
	 * draw Y AXIS property
	 * @param canvas
	 */
	private void drawYCurves(Canvas canvas) {
		
		// 画布绘画y轴 （绘画x轴向上）
				canvas.drawLine(xOri - xylinewidth / 2, yOri, xOri - xylinewidth / 2, 0, xyPaint);
		
	}

	/**
	 * draw brokenLine & point 
	 * @param canvas
	 */
	private void drawBrokenLineAndPoint(Canvas canvas) {

		// Without x ticks the whole plot area, including the curve and the mark, is skipped.
		if(totalitemList.size() <= 0){
			return;
		}

		specialpaint.setColor(0xFFFF5454);
		// Four stacked rectangles, bounded through getcurrentY at thrLower, thrUpper and safeHr,
		// fill the plot from yOri to the top in one colour. They lie beneath the layer and show
		// only where the layer is left transparent.
		canvas.drawRect(xOri, yOri - getcurrentY(cycleTrainDetail.getThrLower()), width - px24,
				yOri , specialpaint);
		specialpaint.setColor(0xFFFF5454);
		canvas.drawRect(xOri, yOri - getcurrentY(cycleTrainDetail.getThrUpper()), width - px24,
				yOri - getcurrentY(cycleTrainDetail.getThrLower()), specialpaint);
		specialpaint.setColor(0xFFFF5454);
		canvas.drawRect(xOri, yOri - getcurrentY(cycleTrainDetail.getSafeHr()), width - px24,
				yOri - getcurrentY(cycleTrainDetail.getThrUpper()), specialpaint);

		specialpaint.setColor(0xFFFF5454);
		canvas.drawRect(xOri, 0, width - px24,
				yOri - getcurrentY(cycleTrainDetail.getSafeHr()), specialpaint);

		// 新建一个基于当前view的分层
		int saveCount = canvas.saveLayer(0, 0, width, height, null,
				Canvas.MATRIX_SAVE_FLAG | Canvas.CLIP_SAVE_FLAG | Canvas.HAS_ALPHA_LAYER_SAVE_FLAG | Canvas.FULL_COLOR_LAYER_SAVE_FLAG | Canvas.CLIP_TO_LAYER_SAVE_FLAG);
		// This opaque white rectangle makes the layer's plot area fully opaque, which the SRC_OUT
		// curve depends on.
		specialpaint.setColor(0xffffffff);
		canvas.drawRect(xOri, 0, width - px24,
				yOri + xylinewidth / 2, specialpaint);

		// Plan blocks go in before the curve, so the curve is cut out of them as well.
		drawHorizontalToalLine(canvas);

		drawBrokenLine(canvas);


		if (markFlag) {
			drawPace(canvas);
		}

		//把重合的画笔地方擦出一个矩形框
		linePaint.setStyle(Paint.Style.FILL);
		linePaint.setColor(bgcolor);
		// CLEAR empties the layer left of xOri and right of width - px24, so scrolled blocks,
		// curve and mark do not spill into the gutters. The labels drawn before the layer stay
		// visible there.
		linePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
		// 清矩形图
		RectF rectPPP = new RectF(0, 0, xOri , height);
		RectF rectPPP2 = new RectF(width - px24, 0, xLength, height);
		canvas.drawRect(rectPPP2, linePaint);
		canvas.drawRect(rectPPP, linePaint);
		// 把画笔格式置空
		linePaint.setXfermode(null);
		// 出图去
		canvas.restoreToCount(saveCount);

	}

	/**
	 * DRAW PACE
	 * @param canvas
	 */
	private void drawPace(Canvas canvas) {
		// Needs samples and a plan, the same conditions that clickPaceAction checks before it
		// picks paceselectIndex.
		if (hrItemList == null || hrItemList.size() <= 0 || cycleTrainDetail.getSchemeList()== null
				|| cycleTrainDetail.getSchemeList().size() <= 0) {
			return;
		}

		// 选中点的心率mark
		if(markView != null){
			// paceselectIndex starts at 0, so the first sample is marked until a touch picks
			// another.
			Item item = hrItemList.get(paceselectIndex);
			float markKerX = xInit + item.getItemX();
			canvas.drawLine(xInit + item.getItemX(), yOri, xInit + item.getItemX() , yOri - maxHight + dpToPx(16), markLinePaint);
			int aimHr = 0;
			// Seconds from session start to the sample; both times are in milliseconds, as the x
			// formula in setCyValue also assumes.
			int power = (int) ((item.getRecordTime() - cycleTrainDetail.getStartTime()) / 1000);
			int duration = 0;
			// Walks the plan with duration as the running start. The first scheme whose closed
			// range [duration, duration + its length] holds the second gives the target, so a
			// boundary second belongs to the earlier scheme. With schemes of 300 s and 600 s, 300
			// picks the first and 301 the second; past the end aimHr stays 0.
			for(CycleScheme cycleScheme : cycleTrainDetail.getSchemeList()){

				if(power >= duration && power <= cycleScheme.getDuration() + duration){
					aimHr = cycleScheme.getHrTarget();
					break;
				}
				duration += cycleScheme.getDuration();
			}
			markView.setData(item.getItemYvalue(), aimHr);
			// The first measure supplies markWith for getWith, whose result is added to markKerX;
			// the view is then measured and laid out again before it is drawn.
			markView.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
					MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
			markView.layout(0, 0, markView.getMeasuredWidth(), markView.getMeasuredHeight());
			float fullWith = width - xInit;
			float markWith = markView.getMeasuredWidth();
			float markXview = markView.getWith(markKerX, fullWith, markWith) + markKerX;
			markView.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
					MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
			markView.layout(0, 0, markView.getMeasuredWidth(), markView.getMeasuredHeight());

			float markY =  (yOri - maxHight + dpToPx(16)) ;

			LogUtil.e("markView-->", "maxkerX-->" + markKerX + ",fullWith-->" + fullWith + ",markWith-->" +
					markWith + ",getMarkWith->" + markView.getMeasuredWidth());
			float markYview = markY + markView.getHeight(markView.getMeasuredHeight());
			// Translating to the mark position and back leaves the canvas matrix as it was for the
			// drawing that follows.
			canvas.translate(markXview, markYview);
			markView.draw(canvas);
			canvas.translate(-markXview, -markYview);
		}

	}

	/**
	 * 配速弹出框绘制
	 * @param canvas
	 * @param curx
	 * @param cury
	 * @param pace
	 */
	private void drawPaceTextBox(Canvas canvas, float curx, float cury,String pace) {
		// The box goes to the right of curx when it fits before width - px24, otherwise it is
		// mirrored to the left. Its width comes from the 10dp caption, and its height spans the
		// 14dp value above cury and the caption below it.
		int px7 = dpToPx(7);

		newpaceTextPaint.setTextSize(dpToPx(10));
		newpaceTextPaint.setColor(0xFFFFFFFF);
		Rect heightSpeec = getTextBounds("配速(分钟/公里)", newpaceTextPaint);
		newpaceTextPaint.setTextSize(dpToPx(14));
		Rect heightText = getTextBounds(pace, newpaceTextPaint);
		// Box fill colour; it is set back to white before the text is drawn.
		newpaceTextPaint.setColor(0xFF76D6FE);

		if(curx + bitmapwidth + (2 * px7) + heightSpeec.width() <= width - px24){
			canvas.drawRect(curx + bitmapwidth + px7 - px7 , cury - heightText.height() - px7, curx + bitmapwidth + px7 + heightSpeec.width() + px7,
					cury + heightSpeec.height() + px7, newpaceTextPaint);
			newpaceTextPaint.setColor(0xFFFFFFFF);
			// getTextBaseTop reads newpaceTextPaint's metrics at 14dp here, putting the bottom of
			// the value on cury. The size drops to 10dp before the caption's baseline is taken.
			canvas.drawText(pace, curx + bitmapwidth + px7, getTextBaseTop(newpaceTextPaint ,cury), newpaceTextPaint);
			newpaceTextPaint.setTextSize(dpToPx(10));
			canvas.drawText("配速(分钟/公里)", curx + bitmapwidth + px7, getTextBaseBottom(newpaceTextPaint ,cury), newpaceTextPaint);

		}else{
			canvas.drawRect(curx - bitmapwidth - px7 - heightSpeec.width() - px7, cury - heightText.height() - px7, curx - bitmapwidth,
					cury + heightSpeec.height() + px7, newpaceTextPaint);
			newpaceTextPaint.setColor(0xFFFFFFFF);
			canvas.drawText(pace, curx - bitmapwidth - px7 - heightSpeec.width(), getTextBaseTop(newpaceTextPaint,cury), newpaceTextPaint);
			newpaceTextPaint.setTextSize(dpToPx(10));
			canvas.drawText("配速(分钟/公里)", curx - bitmapwidth - px7 - heightSpeec.width(), getTextBaseBottom(newpaceTextPaint,cury), newpaceTextPaint);

		}
	}

	/**
	 * 绘制心率折线
	 * @param canvas
	 */
	private void drawBrokenLine(Canvas canvas) {
		// An empty list draws nothing. A single item only moves the pen, so nothing is
		// drawn.
		if (hrItemList == null || hrItemList.size() <= 0) {
			return;
		}
		// SRC_OUT keeps the stroke only where the layer is transparent. Over the opaque white plot
		// it turns the stroke's pixels transparent, so after restoreToCount the red fill beneath
		// the layer shows along the curve.
		linePaint.setStyle(Paint.Style.STROKE);
		linePaint.setColor(0xFF76D6FE);
		linePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT));
		Path path = new Path();
			// Samples left of xOri are still joined here; the CLEAR pass removes them later.
			path.moveTo(xInit + hrItemList.get(0).getItemX(),yOri - getcurrentY(hrItemList.get(0).getItemYvalue()));
			if(hrItemList.size() > 1){
				for(int j = 1; j < hrItemList.size(); j++) {
						float curXj = xInit + hrItemList.get(j).getItemX();
						float curYj = yOri - getcurrentY(hrItemList.get(j).getItemYvalue());
						// Samples beyond width - px24 are skipped rather than clipped, so the path
						// ends at the last visible sample.
						if (curXj <= width - px24) {
							path.lineTo(curXj, curYj);
						}
				}

				canvas.drawPath(path, linePaint);
			}

		// Reset so that later fills with linePaint are not affected.
		linePaint.setXfermode(null);



	}

	/**
	 * Draw XY property
	 * @param canvas
	 */
	private void drawXY(Canvas canvas) {
		int px4 = dpToPx(4);

		xyPaint.setStyle(Paint.Style.STROKE);

		List<CyclePoint> pointList = cycleTrainDetail.getPointList();
		// With point data, each point labels its own height (strength on the left, bpm on the
		// right), plus a 0 row. Without it, fixed rows at 0, 100, 125, 150, 175 and theMaxhr are
		// used, plus safeHr when it is not 0.
		if (pointList != null && cycleTrainDetail.getPointList().size() > 0 ) {
			for (CyclePoint cyclePoint : cycleTrainDetail.getPointList()) {
				drawhrText(canvas, cyclePoint.getHr(), cyclePoint.getStrength());
			}
			drawhrText(canvas, 0, 0);
		}else {
				drawhrText(canvas, theMaxhr, 0);
				drawhrText(canvas, 175, 0);
				drawhrText(canvas, 150, 0);
				drawhrText(canvas, 125, 0);
				drawhrText(canvas, 100, 0);
				drawhrText(canvas, 0, 0);
			if(cycleTrainDetail.getSafeHr() != 0) {
				drawhrText(canvas, cycleTrainDetail.getSafeHr(), 0);
			}
		}


		xyPaint.setStyle(Paint.Style.STROKE);
		if (totalitemList != null) {
			// Example: xOri 80, interval 168, 9 ticks, px10 15, px24 36 and a 40px "00" give 80 +
			// 168 + 1344 - 15 - 36 - 40 = 1501.
			xLength = xOri + interval + (interval * (totalitemList.size() - 1)) - px10 - px24 - getTextBounds("00", xyTextPaint).width();
		}
		if (xLength < width) {
			xLength = width;
		}
		Rect rect = getTextBounds( "00",xyTextPaint);

		// 绘制x轴单位文字
		canvas.drawText("min", width - px10, yOri + xylinewidth + px20 + rect.height(), xyTextPaint);

		if(totalitemList != null) {
			for (int i = 0; i < totalitemList.size(); i++) {
				float cur = xInit + totalitemList.get(i).getItemX();
				// Only ticks inside the plot, between xOri and width - px24, get a 4dp tick and a
				// label. recordTime is in seconds, so dividing by 60 prints whole minutes (180
				// gives 3), centred by half the width of "00".
				if (cur >= xOri && cur <= width - px24) {
					// 绘制x坐标刻度
					xyTextPaint.setColor(xytextcolor);
					canvas.drawLine(cur, yOri, cur, yOri - px4, xyPaint);
					// 绘制x的具体值（分钟）
					canvas.drawText(String.valueOf((totalitemList.get(i).getRecordTime()) / 60), cur - rect.width() / 2, yOri + xylinewidth + px20 + rect.height(), xyTextPaint);

				}
			}
		}


	}

	private void drawhrText(Canvas canvas, int hr, int strength) {
		Rect rect = getTextBounds(String.valueOf(hr), xyTextPaint);
		// With point data the left label is the point's strength and the bpm goes in the right
		// gutter; otherwise only the bpm is drawn on the left. Each label is centred vertically on
		// getcurrentY(hr).
		if (cycleTrainDetail.getPointList() != null && cycleTrainDetail.getPointList().size() > 0) {
			// 绘制y的强度值
			canvas.drawText( String.valueOf(strength), xOri - xylinewidth - rect.width() - px10, yOri - getcurrentY(hr)  + rect.height() / 2 , xyTextPaint);

			// 右侧心率值
			canvas.drawText( String.valueOf(hr), width - px10, yOri - getcurrentY(hr) + rect.height() / 2, xyTextPaint);
		}else{
			if(hr <= 100){
				// 绘制y的心率值
				canvas.drawText( String.valueOf(hr), xOri - xylinewidth - rect.width() - px10, yOri - getcurrentY(hr)  + rect.height() / 2 , xyTextPaint);

			}else{
				// 绘制y的心率值
				canvas.drawText( String.valueOf(hr), xOri - xylinewidth - rect.width() - px10, yOri - getcurrentY(hr)  + rect.height() / 2 , xyTextPaint);

			}
		}

	}

	/**
	 * Maps a heart rate to pixels above yOri piecewise: 0..firstHr fills the lowest baseLineHight,
	 * and the range up to the top point fills the rest up to maxHight. With isChangeMaxHr and at
	 * least two points, the band between the last two points gets its own baseLineHight at the
	 * top. Values beyond the end points extend the same lines.
	 */
	private float getcurrentY(int hr) {

		if(cycleTrainDetail.getPointList() != null && cycleTrainDetail.getPointList().size() > 0) {

			int firstHr = cycleTrainDetail.getPointList().get(0).getHr();
			int endHr = cycleTrainDetail.getPointList().get(cycleTrainDetail.getPointList().size() - 1).getHr();
			if (cycleTrainDetail.isChangeMaxHr() && cycleTrainDetail.getPointList().size() > 1) {
				int endTwoHr = cycleTrainDetail.getPointList().get(cycleTrainDetail.getPointList().size() - 2).getHr();
				if (hr > endTwoHr) {
					// 后点绘图
					return maxHight - baseLineHight + (baseLineHight  * (hr - endTwoHr) / (endHr - endTwoHr));
				}else {
					if (hr <= firstHr) {
						return baseLineHight * hr / firstHr;

					}else {
						// 中间点绘图
						return baseLineHight + (maxHight - 2 * baseLineHight) * (hr - firstHr) / (endTwoHr - firstHr);
					}

				}
			}else {

				if (hr <= firstHr) {
					return baseLineHight * hr / firstHr;

				} else {
					// 中间点绘图
					return baseLineHight + (maxHight - baseLineHight) * (hr - firstHr) / (endHr - firstHr);

				}
			}
		}else {
			// Without points, 100 bpm sits at baseLineHight and 200 at maxHight. With
			// baseLineHight 120 and maxHight 505, 80 maps to 96 and 150 to 120 + 385 * 50 / 100 =
			// 312.5.
			if (hr <= 100) {
				return  baseLineHight * hr / (float)100;

			} else {
				// 中间点绘图
				return baseLineHight + (maxHight - baseLineHight) * (hr - 100) / (float)100;

			}
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {

		//如果正处于自动滚动状态，则事件不会传递进来
		if(isScrolling){
			return super.onTouchEvent(event);
		}
		// Keeps parent views from taking the gesture; released again on up or cancel.
		this.getParent().requestDisallowInterceptTouchEvent(true);
		// 跟踪滑动速度
		obtainVelocityTracker(event);
		float disante;
		switch (event.getAction()) {

		case MotionEvent.ACTION_DOWN:

			startX = event.getX();
			// Enables drawPace from the first touch on.
			markFlag = true;
			break;
		case MotionEvent.ACTION_MOVE:
			if (totalitemList != null) {
				// Panning happens only when the ticks span more than the visible plot width, and
				// the delta is clamped so that xInit stays in [minXInit, maxXInit].
				if (interval * totalitemList.size() > width - xOri - px10 - px24 - getTextBounds("00", xyTextPaint).width()) {
					disante = event.getX() - startX;
					Log.e("dis", "" + disante);
					startX = event.getX();

					if (xInit + disante < minXInit) {
						xInit = minXInit;
					}
					else if (xInit + disante > maxXInit) {
						xInit = maxXInit;
					}
					else {
						xInit += disante;
					}
					invalidate();
				}
				// Selection follows the finger on every move, even when the chart cannot pan.
				clickPaceAction(event);
			}
			break;
		case MotionEvent.ACTION_UP:
			// Order matters: the fling reads the tracker's velocity before the tracker is
			// recycled.
			clickPaceAction(event);
			scrollAfterActionUp();
			this.getParent().requestDisallowInterceptTouchEvent(false);
			recycleVelocityTracker();
			break;
		case MotionEvent.ACTION_CANCEL:
			this.getParent().requestDisallowInterceptTouchEvent(false);
			recycleVelocityTracker();
			break;
		default:
			break;
		}

		// Returning true keeps the rest of the gesture coming to this view.
		return  true;

	}

	private void scrollAfterActionUp() {

		if (isScroll != true ){

			return;
		}

		//根据当前速度确定滚动距离，并且保证在宽度范围内
		float velocity = getVelocity();
		// The full scroll range is used at 10000 px/s or faster; slower releases scale it down
		// linearly.
		float maxDistance = maxXInit - minXInit;
		float scrollDistance = maxDistance;
		if(Math.abs(velocity) < 10000){
			//如果当前速度比较小，则按速度比例缩小滚动距离
			scrollDistance =  (maxXInit - minXInit)*Math.abs(velocity) / 10000;
		}

		ValueAnimator valueAnimator = ValueAnimator.ofFloat(0f, scrollDistance);
		// The duration is proportional to the share of the range covered: 250 of 1000 px gives 250
		// ms.
		valueAnimator.setDuration((long)(scrollDistance / (maxXInit - minXInit) * 1000));
		valueAnimator.setInterpolator(new DecelerateInterpolator());

		// Holds the previous animated value so that each update applies only the increment. It is
		// an array because the anonymous listener can capture only effectively final locals.
		final float[] lastValue = {0f};
		valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				float value = (float) animation.getAnimatedValue() - lastValue[0];
				lastValue[0] += value;
				// Negative velocity, a leftward swipe, lowers xInit to no less than minXInit;
				// positive velocity raises it to no more than maxXInit; zero leaves it unchanged.
				if(velocity < 0 && xInit > minXInit){
					if(xInit - value <= minXInit){
						xInit = minXInit;
					}else{
						xInit = xInit - value;
					}
				}else if(velocity > 0 && xInit < maxXInit){
					if(xInit + value >= maxXInit){
						xInit = maxXInit;
					}else {
						xInit = xInit + value;
					}
				}
				invalidate();
			}
		});

		valueAnimator.addListener(new Animator.AnimatorListener() {


			@Override
			public void onAnimationStart(Animator animation) {

				// While this is true, onTouchEvent hands events to the default handling.
				isScrolling = true;

			}

			@Override
			public void onAnimationEnd(Animator animation) {

				isScrolling = false;

			}

			@Override
			public void onAnimationCancel(Animator animation) {

				isScrolling = false;

			}

			@Override
			public void onAnimationRepeat(Animator animation) {

			}
		});

		valueAnimator.start();
		

	}

	private float getVelocity() {

		// Returns 0 when no tracker exists, which is the case whenever isScroll is false.
		if (velocityTracker != null) {


			//速度单位为像素/秒
			velocityTracker.computeCurrentVelocity(1000);
			return velocityTracker.getXVelocity();
		}
		return 0;
	}


	/**
	 * 点击动作
	 * @param event
	 */
	private void clickPaceAction(MotionEvent event) {

		// The hit window is 10dp on each side of a sample, wider than the 5dp px10 field this
		// local shadows. Only the x distance counts, and the first sample in list order inside the
		// window wins.
		int px10 = dpToPx(10);
		float clickX = event.getX();
		float clickY = event.getY();
		// A missing plan blocks selection, just as it blocks drawPace.
		if (hrItemList == null || hrItemList.size() == 0 || cycleTrainDetail == null || cycleTrainDetail.getSchemeList() == null
				|| cycleTrainDetail.getSchemeList().size() == 0) {
			return;
		}
		for (int i = 0; i < hrItemList.size(); i++) {
			Item item = hrItemList.get(i);
			float curx = xInit + item.getItemX();

			if (clickX >= (curx - px10) && clickX <= (curx + px10)) {
				paceselectIndex = i;
				// Repaints so that drawPace shows the newly chosen sample.
				invalidate();
				break;
			}
		}

	}
	

	private void obtainVelocityTracker(MotionEvent event) {

		// No tracking without isScroll, so getVelocity then yields 0.
		if(isScroll != true) {
			return;
		}
		if (velocityTracker == null) {
			// 如果速度跟踪对象是空的，则获取事件速度跟踪对象
			velocityTracker = VelocityTracker.obtain();
		}
			// 将event事件加入，速度的检测是通过检测他的移动距离
		velocityTracker.addMovement(event);
	}

	private void recycleVelocityTracker() {
		if (velocityTracker != null) {
			velocityTracker.recycle();
			velocityTracker = null;
		}
	}

	public void setValue(Map<String, Integer> value) {

		this.value = value;
		// 被动刷新view
		invalidate();
	}

	public void setValue(Map<String, Integer> value, List<String> xValue, List<Integer> yValue) {
		this.value = value;
		this.xValue = xValue;
		this.yValue = yValue;

		invalidate();
	}

	/**
	 * X-axis ticks built by setCyValue: itemX is the offset from xInit and recordTime the tick
	 * time in seconds. Its size drives minXInit, xLength and the pan check.
	 */
	ArrayList<Item> totalitemList = new ArrayList<Item>();

	/**
	 * Needed before anything is drawn; the detail's hr list must not be null, since its size is
	 * read unchecked.
	 */
	public void setCyValue(CycleTrainDetail cycleTrainDetail) {
		this.cycleTrainDetail = cycleTrainDetail;

		maxpace = 20;
		if (cycleTrainDetail.getPointList() != null && cycleTrainDetail.getPointList().size() > 0) {
			// The last point's hr becomes the top of the scale.
			theMaxhr = cycleTrainDetail.getPointList().get(cycleTrainDetail.getPointList().size() - 1).getHr();
		}

		int schemeDuration = 0;

		if(cycleTrainDetail.getSchemeList()!= null && cycleTrainDetail.getSchemeList().size() > 0) {
			for (CycleScheme scheme : cycleTrainDetail.getSchemeList()){
				schemeDuration += scheme.getDuration();
			}
		} else {
			schemeDuration = cycleTrainDetail.getDuration();
		}

		// The planned total is written back into the detail.
		cycleTrainDetail.setSchemeDuration(schemeDuration);

		// Rounds up to whole minutes: 601 s gives 11.
		int minute = schemeDuration % 60 == 0 ? schemeDuration / 60 : (schemeDuration / 60) + 1;   //实际锻炼分钟数

		long startTime = cycleTrainDetail.getStartTime();

		perTime = 0L;
		int pageNum = 0;
		int deviation = 0;
		// Buckets: up to 10 minutes one tick per minute, up to 20 one per two, up to 30 one per
		// three, and longer sessions one per three with 10 ticks per screen. deviation is minutes
		// per tick minus one; for 25 minutes pageNum is 8 and perTime is 180000 ms.
		if(minute <= 10) {
			pageNum = minute;
			perTime = 60 * 1000L;
			deviation = 0;
		}else if(minute <= 20) {
			pageNum = minute / 2;
			perTime = 60 * 2 * 1000L;
			deviation = 1;

		}else if(minute <= 30) {
			pageNum = minute / 3;
			perTime = 60 * 3 * 1000L;
			deviation = 2;

		}else {
			pageNum = 10;
			perTime = 60 * 3 * 1000L;
			deviation = 2;
		}

		//屏幕宽高中的较小值
		int screenHeightPx = DisplayUtil.getDisplayheightPixels(getContext()) > DisplayUtil.getDisplayWidthPixels(getContext()) ?
				DisplayUtil.getDisplayWidthPixels(getContext()) : DisplayUtil.getDisplayheightPixels(getContext());
		// Page width is (shorter screen side - 80dp) / pageNum, rounded to 2 places. For example,
		// (1080 - 240) / 5 = 168.00. A zero duration makes pageNum 0, and interval is kept.
		if (pageNum > 0) {
			float ly = new BigDecimal(screenHeightPx - dpToPx(80)).divide(new BigDecimal(pageNum), 2, BigDecimal.ROUND_HALF_UP).floatValue();
			// interval only grows, here and across later calls, so it never falls below the layout
			// value or an earlier session's spacing.
			if(ly > interval){
				interval = ly;
			}
		}

		ArrayList<Item> itemLists = new ArrayList<Item>();

		// A tick at every (1 + deviation)-th minute up to minute; the four branches do the same.
		// For 25 minutes, i = 0, 3, ..., 24 gives 9 ticks with recordTime 0 to 1440 s and itemX 0
		// to 8 intervals, so the last tick can fall short of the end.
		for (int i = 0; i <= minute; i++) {
			Item item = new Item();
			if(minute <= 10) {
				if (i % (1 + deviation) == 0) {
					item.setRecordTime(i * 60);
					item.setItemX(interval * i / (1 + deviation));
					itemLists.add(item);
				}
			}else if(minute <= 20) {
				if (i % (1 + deviation) == 0) {
					item.setRecordTime(i * 60);
					item.setItemX(interval * i / (1 + deviation));
					itemLists.add(item);
				}
			}else if(minute <= 30) {
				if (i % (1 + deviation) == 0) {
					item.setRecordTime(i * 60);
					item.setItemX(interval * i / (1 + deviation));
					itemLists.add(item);
				}
			}else {
				if (i % (1 + deviation) == 0) {
					item.setRecordTime(i * 60);
					item.setItemX(interval * i / (1 + deviation));
					itemLists.add(item);
				}
			}
		}

		totalitemList = itemLists;
		if (totalitemList.size() != 0) {
			// Before the first layout, width and bitmapwidth are still 0.
			minXInit = width - bitmapwidth - (interval * (totalitemList.size() - 1)) - px24 - bitmapwidth;
		}

		List<CycleTrainHeartRate> hrList = cycleTrainDetail.getHrList();
		List<Item> items = new ArrayList<Item>();
		// Example: interval 168 and perTime 180000 put a sample taken 90 s after the start at x
		// 84.
		for (int i = 0; i < hrList.size(); i++) {
			CycleTrainHeartRate cycleTrainHeartRate = hrList.get(i);
			Item item = new Item();
			float x = interval * (cycleTrainHeartRate.getDataTime() - startTime) / perTime;
			// itemY is stored on a linear theMaxhr scale, but the curve and labels are placed from
			// itemYvalue through getcurrentY.
			float y = yOri - maxHight * cycleTrainHeartRate.getHr() / theMaxhr;
			item.setItemX(x);
			item.setItemY(y);
			item.setRecordTime(cycleTrainHeartRate.getDataTime());
			item.setItemYvalue(cycleTrainHeartRate.getHr());
			items.add(item);
		}
		hrItemList = items;

		invalidate();

	}

	public Map<String, Integer> getValue() {
		return value;
	}

	/**
	 * Gives the tight bounds of the glyphs, not the advance width.
	 */
	private Rect getTextBounds(String text, Paint paint) {
		Rect bounds = new Rect();
		paint.getTextBounds(text, 0, text.length(), bounds);
		return bounds;
	}

	/**
	 * dp转px
	 * dpValue dp值
	 */
	private int dpToPx(int dpValue) {
		final float scale = getContext().getResources().getDisplayMetrics().density;
		// Rounds half away from zero: at density 2.625, 12dp is 31.5 and becomes 32.
		return (int) (dpValue * scale + (dpValue >= 0 ? 0.5f : -0.5f));
	}

	/**
	 * sp转px
	 * spValue sp值
	 */
	private int spToPx(int spValue) {
		final float fontScale = getContext().getResources().getDisplayMetrics().scaledDensity;
		// Uses scaledDensity, so the result follows the user's font size setting.
		return (int) (spValue * fontScale + (spValue >= 0 ? 0.5f : -0.5f));
	}

	
	/**
	 * Draws a horizontal heart-rate line at value: solid with xyPaint when select is set,
	 * otherwise dashed with its description right-aligned at width - px24. The value is labelled
	 * left of the axis in both cases.
	 */
	private void drawLineText(Canvas canvas, int value, String describtion, boolean select) {
		Rect rect = getTextBounds(String.valueOf(value), xyTextPaint);
		if (select) {
			canvas.drawLine(xOri, yOri + xylinewidth / 2 - getcurrentY(value), width - px24, yOri + xylinewidth / 2 - getcurrentY(value), xyPaint);
		} else {
			Rect rectHri = getTextBounds(describtion, xyTextPaint);
			canvas.drawLine(xOri, yOri + xylinewidth / 2 - getcurrentY(value), width - px24, yOri + xylinewidth / 2 - getcurrentY(value), horizontalPaint);
			// 绘制描述文字
			canvas.drawText(describtion, width - px24 - rectHri.width(), yOri + xylinewidth / 2 - getcurrentY(value) + rectHri.height() / 2, xyTextPaint);
		}

		// 绘制y的心率值
		canvas.drawText(String.valueOf(value), xOri - xylinewidth - rect.width() - px10, yOri - getcurrentY(value) + rect.height() / 2, xyTextPaint);
		
	}

	/**
	 * 按训练方案绘制各阶段矩形
	 * @param canvas
	 */
	private void drawHorizontalToalLine(Canvas canvas) {

		if (cycleTrainDetail.getSchemeList() != null && cycleTrainDetail.getSchemeList().size() > 0) {
			int add = 0;
			for (CycleScheme scheme: cycleTrainDetail.getSchemeList()) {

				// Blocks are coloured by hrTarget in bands of 10 up to 80: at most 40, 41-50,
				// 51-60, 61-70, 71-80, and above.
				if (scheme.getHrTarget() <= 40) {
						recPaint.setColor(ContextCompat.getColor(getContext(), R.color.cycle1_color));
				} else if (scheme.getHrTarget() > 40 && scheme.getHrTarget() <= 50) {
						recPaint.setColor(ContextCompat.getColor(getContext(), R.color.cycle2_color));
				} else if (scheme.getHrTarget() > 50 && scheme.getHrTarget() <= 60) {
						recPaint.setColor(ContextCompat.getColor(getContext(), R.color.cycle3_color));
				} else if (scheme.getHrTarget() > 60 && scheme.getHrTarget() <= 70) {
						recPaint.setColor(ContextCompat.getColor(getContext(), R.color.cycle4_color));
				} else if (scheme.getHrTarget() > 70 && scheme.getHrTarget() <= 80) {
						recPaint.setColor(ContextCompat.getColor(getContext(), R.color.cycle5_color));
				} else {
						recPaint.setColor(ContextCompat.getColor(getContext(), R.color.cycle6_color));
				}

				// add is the running start in seconds, and times convert through perTime with
				// truncation to int. With interval 168 and perTime 60000, a first scheme of 300 s
				// spans 0 to 840 px, and the next one starts at 840.
				int left = (int)((add * 1000 * interval) / perTime);

				int right = (int)(((add * 1000 + scheme.getDuration() * 1000) * interval) / perTime);
					// Each block rises from the axis to getcurrentY of the scheme's hr.
					canvas.drawRect(xInit + left, yOri + xylinewidth / 2 - getcurrentY(scheme.getHr()), xInit + right, yOri + xylinewidth / 2, recPaint);

					add += scheme.getDuration();
			}

		}

	}


    /**
     * 秒转（分：秒）
     * @param second 秒数
     * @return 分、秒两位字符串
     */
    public static String[] speedOneKilo(int second) {
        // For example, 125 gives "02" and "05"; minute counts of 100 or more keep all their
        // digits.
        int m = (second / 60);
        String mString = m < 10 ? String.valueOf("0" + m) : String.valueOf("" + m);
        int s = second % 60;
        String sString =  s < 10 ? String.valueOf("0" + s) : String.valueOf("" + s) ;
        return new String[]{mString, sString};
    }

    /**
     *
     * @param timestamp 时间戳
     * @param dateFormatPattern 时间格式，如 yyyy-MM-dd HH:mm:ss SSS
     * @return 格式化后的时间，出错时为null
     */
    public static String getStringByFormat(long timestamp, String dateFormatPattern) {
        SimpleDateFormat sdf = null;
        String time = null;
        try {
            // Uses the default locale and time zone; an invalid pattern throws here and the method
            // returns null. format receives the long boxed as a Number of epoch milliseconds.
            sdf = new SimpleDateFormat(dateFormatPattern);
            time = sdf.format(timestamp);
        } catch (Exception e) {
            time = null;
            e.printStackTrace();
        }
        return time;
    }
	
	/**
	 * recordTime is in seconds for axis ticks but epoch milliseconds for heart-rate samples; both
	 * lists are drawn at xInit + itemX.
	 */
	class Item {
		private long recordTime;
		private float itemX;
		private float itemY;
		private int itemYvalue;


		public long getRecordTime() {
			return recordTime;
		}

		public void setRecordTime(long recordTime) {
			this.recordTime = recordTime;
		}

		public float getItemX() {
			return itemX;
		}

		public void setItemX(float itemX) {
			this.itemX = itemX;
		}

		public float getItemY() {
			return itemY;
		}

		public void setItemY(float itemY) {
			this.itemY = itemY;
		}

		public int getItemYvalue() {
			return itemYvalue;
		}

		public void setItemYvalue(int itemYvalue) {
			this.itemYvalue = itemYvalue;
		}
	}

	public void setMarkView(CycleMarkView markView) {
		this.markView = markView;
	}

	/**
	 * 以bottomY为文字顶部时的基线坐标
	 */
	private float getTextBaseBottom(Paint paint, float bottomY){
		// fontMetrics.top is negative, so the baseline lands below bottomY by the ascent. The
		// metrics come from newpaceTextPaint at its current size.
		Paint.FontMetrics fontMetrics = newpaceTextPaint.getFontMetrics();
		return bottomY - fontMetrics.top;
	}

	/**
	 * 以topY为文字底部时的基线坐标
	 */
	private float getTextBaseTop(Paint paint, float topY){
		Paint.FontMetrics fontMetrics = newpaceTextPaint.getFontMetrics();
		// Subtracting the positive bottom extent puts the lowest glyph edge on topY.
		return topY - fontMetrics.bottom;
	}
}
