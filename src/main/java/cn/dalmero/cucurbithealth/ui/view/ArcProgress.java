/*
 * Draws a progress bar as an open ring whose gap sits at the bottom. It shows either a gradient
 * arc over a track or a ring of tick lines coloured up to the current progress. The constructor
 * turns styled attributes into sizes, colours and paints, and onMeasure sizes the view from the
 * radius unless exact sizes are given. onSizeChanged builds the rectangles that onDraw reads, so
 * drawing relies on it having run first. An optional OnCenterDraw callback paints the middle into
 * a reused bitmap that is freed on detach.
 */
package cn.dalmero.cucurbithealth.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.widget.ProgressBar;

import cn.dalmero.cucurbithealth.R;

/**
 * 环状进度条
 * 
 *
 */
public class ArcProgress extends ProgressBar {
	// 进度的颜色
	private final int DEFAULT_mUnmProgressColor = 0xffeaeaea;
	private final int DEFAULT_mProgressColor = 0xff37f09a;
	private final int DEFAULT_mProgressEndColor = 0xff0bb98d;
	private final int DEFAULT_LINEHEIGHT = dp2px(15);
	private final int DEFAULT_mTickWidth = dp2px(2);
	private final int DEFAULT_mRadius = dp2px(72);
	// 起始角度,圆心在下方
	private final int DEFAULT_OFFSETDEGREE = 60;
	// 默认线条密度
	private final int DEFAULT_DENSITY = 4;
	// 最大和最小密度
	private final int MIN_DENSITY = 2;
	private final int MAX_DENSITY = 8;
	// 最外层arc 样式，0:圆弧，1:刻度
	public static final int STYLE_ARC = 0;
	public static final int STYLE_TICK = 1;

	// 样式，默认刻度
	private int mStylePogress = STYLE_TICK;
	// 刻度line
	private int mBoardWidth;
	// 进度line
	private int mBoardWidthBg;
	// 刻度的密度
	private int mTickDensity;
	// 外圆与进度底板圆的半径差
	private int betweenWidth = dp2px(5);
	// 两边空出来的角度大小
	private int mDegree = DEFAULT_OFFSETDEGREE;
	// 底板颜色
	private int mArcbgColor;
	// 大圆半径
	private float mRadius;
	// 大圆背景半径
	private float mRadiusBg;
	// 刻度宽度
	private int mTickWidth;
	// 未到达
	private int mUnmProgressColor;
	// 开始颜色
	private int mProgressColor;
	// 结束颜色
	private int mProgressEndColor;
	// 是否显示底板
	private boolean mBgShow;
	//绘制
	private RectF mArcRectf;
	private RectF rectFBg;

	private Paint mArcPaint;
	private Paint mArcPaintBg;
	// 刻度画笔
	private Paint mLinePaint;
	private Bitmap mCenterBitmap;
	private Canvas mCenterCanvas;
	private OnCenterDraw mOnCenter;
	private SweepGradient sweepGradient;

	/**
	 * Receives the offscreen centre canvas, the arc rectangle, the ring centre, the board width
	 * and the raw progress value.
	 */
	public interface OnCenterDraw {
		void draw(Canvas canvas, RectF rect, float centerX, float centerY, float boardWidth, int progress);
	}

	public void setOnCenterDraw(OnCenterDraw l) {
		this.mOnCenter = l;
	}

	public ArcProgress(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.ArcProgress);
		// 刻度宽度
		mBoardWidth = ta.getDimensionPixelOffset(R.styleable.ArcProgress_arc_progress_board, DEFAULT_LINEHEIGHT);

		mBoardWidthBg = ta.getDimensionPixelOffset(R.styleable.ArcProgress_arc_progress_boardBg, dp2px(10));
		// 刻度颜色
		mUnmProgressColor = ta.getColor(R.styleable.ArcProgress_arc_progress_unmColor, DEFAULT_mUnmProgressColor);

		// 颜色渐变
		mProgressColor = ta.getColor(R.styleable.ArcProgress_arc_progress_startColor, DEFAULT_mProgressColor);
		mProgressEndColor = ta.getColor(R.styleable.ArcProgress_arc_progress_endColor, DEFAULT_mProgressEndColor);

		// 刻度宽度
		mTickWidth = ta.getDimensionPixelOffset(R.styleable.ArcProgress_arc_progress_tickWidth, DEFAULT_mTickWidth);
		// 线的角度间隔
		mTickDensity = ta.getInt(R.styleable.ArcProgress_arc_progress_tickDensity, DEFAULT_DENSITY);
		// 大圆半径
		mRadius = ta.getDimensionPixelOffset(R.styleable.ArcProgress_arc_progress_radius, DEFAULT_mRadius);
		// 进度底板大圆半径
		mRadiusBg = ta.getDimensionPixelOffset(R.styleable.ArcProgress_arc_progress_radiusBg, dp2px(72));
		// 底板颜色
		mArcbgColor = ta.getColor(R.styleable.ArcProgress_arc_background, DEFAULT_mUnmProgressColor);

		// 刻度密度校验,大于1,至少显示一根线
		mTickDensity = Math.max(Math.min(mTickDensity, MAX_DENSITY), MIN_DENSITY);
		// 底板是否显示
		mBgShow = ta.getBoolean(R.styleable.ArcProgress_arc_progress_bgShow, false);
		// 起始角度
		mDegree = ta.getInt(R.styleable.ArcProgress_arc_progress_degree, DEFAULT_OFFSETDEGREE);

		// 样式
		mStylePogress = ta.getInt(R.styleable.ArcProgress_arc_progress_style, STYLE_TICK);
		// 边框，线帽
		boolean mStartCap = ta.getBoolean(R.styleable.ArcProgress_arc_progress_cap, false);
		// In arc style a gradient shader replaces this paint's colour; the colour only shows in
		// tick style, for the optional full track.
		mArcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		mArcPaint.setColor(mArcbgColor);
		if (mStartCap)
			mArcPaint.setStrokeCap(Paint.Cap.ROUND);// 设置圆角
		mArcPaint.setStrokeWidth(mBoardWidth);// 设置画笔的宽度
		mArcPaint.setStyle(Paint.Style.STROKE);// 设置空心,FILL

		mArcPaintBg = new Paint(Paint.ANTI_ALIAS_FLAG);
		mArcPaintBg.setColor(mUnmProgressColor);// 画笔颜色
		if (mStartCap)
			mArcPaintBg.setStrokeCap(Paint.Cap.ROUND);// 设置圆角
		mArcPaintBg.setStrokeWidth(mBoardWidthBg);// 设置画笔的宽度
		mArcPaintBg.setStyle(Paint.Style.STROKE);// 设置空心,FILL
		mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		mLinePaint.setStrokeWidth(mTickWidth);// 线条宽
	}

	public ArcProgress(Context context) {
		this(context, null);
	}

	public ArcProgress(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	@Override
	protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int widthMode = MeasureSpec.getMode(widthMeasureSpec);
		int heightMode = MeasureSpec.getMode(heightMeasureSpec);
		// Without an exact size the view asks for a full circle in width but only half of it in
		// height; radius 72dp and board 15dp give 174dp by 87dp.
		widthMeasureSpec = widthMode == MeasureSpec.EXACTLY ? widthMeasureSpec
				: MeasureSpec.makeMeasureSpec((int) (mRadius * 2 + mBoardWidth * 2), MeasureSpec.EXACTLY);
		heightMeasureSpec = heightMode == MeasureSpec.EXACTLY ? heightMeasureSpec
				: MeasureSpec.makeMeasureSpec((int) (mRadius + mBoardWidth), MeasureSpec.EXACTLY);
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	@Override
	protected synchronized void onDraw(Canvas canvas) {
		canvas.save();
		float fProgress = (float) getProgress() * 1.0f / getMax();
		// The right edge is 2R minus B, so this lands near R; with R 216px and B 45px it gives
		// 193.5 + 22 = 215.5, since B / 2 is integer division.
		float x = mArcRectf.right / 2.0f + mBoardWidth / 2;
		float y = mArcRectf.right / 2.0f + mBoardWidth / 2;

		if (null != mOnCenter) {
			// 绘制中心
			if (null == mCenterCanvas) {
				// The bitmap is created once, 2R square, and cleared each frame so the callback
				// starts from transparency.
				mCenterBitmap = Bitmap.createBitmap((int) mRadius *2, (int) mRadius *2, Bitmap.Config.ARGB_8888);
				mCenterCanvas = new Canvas(mCenterBitmap);
			}
			mCenterCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
			mOnCenter.draw(mCenterCanvas, mArcRectf, x, y, mBoardWidth, getProgress());
			canvas.drawBitmap(mCenterBitmap, 0, 0, null);
		}

		// 刻度线绘制起始点
		int startDegree = mDegree / 2;
		// 刻度数量
		int tickNumber = (360 - mDegree) / mTickDensity;
		// 当前进度tick
		int currentTick = (int) (tickNumber * fProgress);

		// The sweep is the open span scaled by progress; mDegree 60 and progress 0.5 give 150 of
		// 300 degrees, starting 120 degrees clockwise from three o'clock.
		if (mStylePogress == STYLE_ARC) {
			// 当前显示的角度
			float cursorDegree = (360 - mDegree) * fProgress;
			// 弧形
			mArcPaintBg.setColor(mUnmProgressColor);
			canvas.drawArc(rectFBg, 90 + startDegree + 1, 360 - mDegree - 1, false, mArcPaintBg); // 绘制圆弧
			// The gradient is built once, centred at (R + B, R + B). With no positions given, its
			// colours spread evenly from three o'clock: transparent at 0°, the start colour at
			// 180° and the end colour at 360°.
			if (null == sweepGradient) {
				int[] sugColor = {0, mProgressColor, mProgressEndColor};
				sweepGradient = new SweepGradient(mRadius + mBoardWidth, mRadius + mBoardWidth, sugColor, null);
			}
			mArcPaint.setShader(sweepGradient);
			canvas.drawArc(mArcRectf, 90 + startDegree, cursorDegree, false, mArcPaint); // 绘制圆弧
		} else {
			// 底板
			if (mBgShow)
				canvas.drawArc(mArcRectf, 90 + startDegree, 360 - mDegree, false, mArcPaint); // 绘制圆弧

			// 起始角度，旋转至圆心下方
			canvas.rotate(180 + startDegree, x, y);
			// The canvas turns by mTickDensity per tick; mDegree 60 and density 4 give 300 / 4 =
			// 75 ticks, and progress 0.4 colours the first 30.
			for (int i = 0; i < tickNumber; i++) {
				if (i < currentTick) {
					mLinePaint.setColor(mProgressColor);
				} else {
					mLinePaint.setColor(mUnmProgressColor);
				}
				// Each tick runs vertically from 1.5 to 0.5 board widths below the top edge, then
				// is rotated about the centre into its place.
				canvas.drawLine(x, mBoardWidth + mBoardWidth / 2, x, mBoardWidth - mBoardWidth / 2, mLinePaint);
				canvas.rotate(mTickDensity, x, y);
			}
		}

		canvas.restore();
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		// Only mRadius and mBoardWidth size the rectangle, so the drawing keeps its size whatever
		// w and h the view gets.
		mArcRectf = new RectF(mBoardWidth, mBoardWidth, mRadius * 2 - mBoardWidth,
				mRadius * 2 - mBoardWidth);

		// The track ring is inset further by the gap between the two radii; both default to 72dp,
		// which gives no extra inset.
		betweenWidth = (int) (mRadius - mRadiusBg);

		rectFBg = new RectF(mBoardWidth + betweenWidth, mBoardWidth + betweenWidth,
				mRadius * 2 - mBoardWidth - betweenWidth, mRadius * 2 - mBoardWidth - betweenWidth);

		Log.e("DEMO","right == " + mArcRectf.right + "   mRadius == " + mRadius *2 );
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
	}

	protected int dp2px(int dp) {
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());

	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		// The bitmap and its canvas are dropped together, so a re-attached view rebuilds both on
		// the next draw.
		if (null != mCenterBitmap) {
			mCenterBitmap.recycle();
			mCenterBitmap = null;
			mCenterCanvas = null;
		}
	}
}
