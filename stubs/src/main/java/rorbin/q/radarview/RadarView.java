/*
 * Draws the whole chart in onDraw. It first measures room for the vertex texts, then draws the web
 * layers from the outside in, the axes, each RadarData scaled against the max value (or against
 * the largest value when the max is zero or less), and last the vertex texts. The setters store
 * their value and redraw. addData may run a 600 ms progress from 0 to 1, and that progress is
 * shared by all series. A horizontal drag turns the chart only when rotation is enabled.
 */
package rorbin.q.radarview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for RadarView (rorbin.q.radarview, not served by any registry): a radar (spider)
 * chart. A web of layers, polygons or circles per web_mode, with an axis to each vertex; beside
 * each vertex its first text (when given) over its name; each RadarData as a filled polygon
 * whose points lie at value / max value along the axes, with its texts at the points. Its
 * attributes come through R.styleable.RadarView of this package, whose ids the app pins.
 */
public class RadarView extends View {

    private static final int WEB_MODE_CIRCLE = 1;

    private float mMaxValue;
    private final boolean mAnimeEnable;
    private final int mLayer;
    private final int mLineColor;
    private final boolean mLineEnable;
    private final float mLineWidth;
    private final boolean mRotationEnable;
    private final int mFirstTextColor;
    private final float mFirstTextSize;
    private final int mTextColor;
    private final float mTextSize;
    private final float mTextOffset;
    private final int mWebMode;

    /** Fill colours of the layers, from the centre out; layers without one are not filled. */
    private List<Integer> mLayerColors = new ArrayList<>();
    private List<String> mVertexText = Collections.emptyList();
    private List<String> mFirstVertexText = Collections.emptyList();
    private final List<RadarData> mData = new ArrayList<>();

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float mRotation;
    private float mProgress = 1f;
    private float mLastX;

    public RadarView(Context context) {
        this(context, null);
    }

    public RadarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RadarView);
        mMaxValue = a.getFloat(R.styleable.RadarView_max_value, 0);
        mAnimeEnable = a.getBoolean(R.styleable.RadarView_radar_anime_enable, false);
        mLayer = Math.max(1, a.getInt(R.styleable.RadarView_radar_layer, 5));
        mLineColor = a.getColor(R.styleable.RadarView_radar_line_color, Color.LTGRAY);
        mLineEnable = a.getBoolean(R.styleable.RadarView_radar_line_enable, true);
        mLineWidth = a.getDimension(R.styleable.RadarView_radar_line_width, dp(1));
        mRotationEnable = a.getBoolean(R.styleable.RadarView_rotation_enable, false);
        mFirstTextColor = a.getColor(R.styleable.RadarView_vertex_first_text_color, Color.DKGRAY);
        mFirstTextSize = a.getDimension(R.styleable.RadarView_vertex_first_text_size, sp(12));
        mTextColor = a.getColor(R.styleable.RadarView_vertex_text_color, Color.GRAY);
        mTextSize = a.getDimension(R.styleable.RadarView_vertex_text_size, sp(12));
        mTextOffset = a.getDimension(R.styleable.RadarView_vertex_text_offset, dp(8));
        mWebMode = a.getInt(R.styleable.RadarView_web_mode, 2);
        a.recycle();
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private float sp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, getResources().getDisplayMetrics());
    }

    public void setLayerColor(ArrayList<Integer> colors) {
        mLayerColors = colors;
        invalidate();
    }

    public void setMaxValue(float maxValue) {
        mMaxValue = maxValue;
        invalidate();
    }

    public void setVertexText(List<String> texts) {
        mVertexText = texts;
        invalidate();
    }

    public void setmFirstVertexText(List<String> texts) {
        mFirstVertexText = texts;
        invalidate();
    }

    public void addData(RadarData data) {
        mData.add(data);
        if (mAnimeEnable) {
            ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
            animator.setDuration(600);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    mProgress = (Float) animation.getAnimatedValue();
                    invalidate();
                }
            });
            animator.start();
        } else {
            invalidate();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mRotationEnable) {
            return super.onTouchEvent(event);
        }
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE && getWidth() > 0) {
            mRotation += (event.getX() - mLastX) / getWidth() * 180f;
            invalidate();
        }
        mLastX = event.getX();
        return true;
    }

    private int vertexCount() {
        int n = mVertexText.size();
        for (RadarData data : mData) {
            n = Math.max(n, data.getValues().size());
        }
        return n;
    }

    private double angle(int index, int count) {
        return Math.toRadians(-90 + mRotation + 360.0 * index / count);
    }

    private Path web(float cx, float cy, float radius, int count) {
        Path path = new Path();
        if (mWebMode == WEB_MODE_CIRCLE) {
            path.addCircle(cx, cy, radius, Path.Direction.CW);
            return path;
        }
        for (int i = 0; i < count; i++) {
            float x = cx + (float) (radius * Math.cos(angle(i, count)));
            float y = cy + (float) (radius * Math.sin(angle(i, count)));
            if (i == 0) {
                path.moveTo(x, y);
            } else {
                path.lineTo(x, y);
            }
        }
        path.close();
        return path;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = vertexCount();
        if (count == 0) {
            return;
        }
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        float cx = getPaddingLeft() + width / 2;
        float cy = getPaddingTop() + height / 2;

        // Room for the vertex texts around the web.
        float textWidth = 0;
        for (int i = 0; i < count; i++) {
            mPaint.setTextSize(mTextSize);
            textWidth = Math.max(textWidth, mPaint.measureText(text(mVertexText, i)));
            mPaint.setTextSize(mFirstTextSize);
            textWidth = Math.max(textWidth, mPaint.measureText(text(mFirstVertexText, i)));
        }
        float textHeight = mTextSize + mFirstTextSize;
        float radius = Math.min(width / 2 - textWidth, height / 2 - textHeight) - mTextOffset;
        if (radius <= 0) {
            radius = Math.min(width, height) / 4;
        }

        for (int layer = mLayer; layer >= 1; layer--) {
            Path path = web(cx, cy, radius * layer / mLayer, count);
            if (mLayerColors != null && layer - 1 < mLayerColors.size()) {
                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setColor(mLayerColors.get(layer - 1));
                canvas.drawPath(path, mPaint);
            }
            if (mLineEnable) {
                mPaint.setStyle(Paint.Style.STROKE);
                mPaint.setStrokeWidth(mLineWidth);
                mPaint.setColor(mLineColor);
                canvas.drawPath(path, mPaint);
            }
        }
        if (mLineEnable) {
            for (int i = 0; i < count; i++) {
                canvas.drawLine(cx, cy, cx + (float) (radius * Math.cos(angle(i, count))),
                        cy + (float) (radius * Math.sin(angle(i, count))), mPaint);
            }
        }

        float max = mMaxValue;
        if (max <= 0) {
            for (RadarData data : mData) {
                for (Float value : data.getValues()) {
                    max = Math.max(max, value);
                }
            }
        }
        for (RadarData data : mData) {
            List<Float> values = data.getValues();
            Path path = new Path();
            float[][] points = new float[count][2];
            for (int i = 0; i < count; i++) {
                float value = i < values.size() && max > 0 ? values.get(i) / max : 0;
                points[i][0] = cx + (float) (radius * value * mProgress * Math.cos(angle(i, count)));
                points[i][1] = cy + (float) (radius * value * mProgress * Math.sin(angle(i, count)));
                if (i == 0) {
                    path.moveTo(points[i][0], points[i][1]);
                } else {
                    path.lineTo(points[i][0], points[i][1]);
                }
            }
            path.close();
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(data.getColor());
            canvas.drawPath(path, mPaint);
            mPaint.setTextAlign(Paint.Align.CENTER);
            mPaint.setTextSize(mFirstTextSize * 0.85f);
            mPaint.setColor(data.getValueTextColor());
            for (int i = 0; i < count; i++) {
                String text = data.getValueTexts() != null ? text(data.getValueTexts(), i)
                        : i < values.size() ? String.valueOf(values.get(i)) : "";
                canvas.drawText(text, points[i][0], points[i][1], mPaint);
            }
        }

        mPaint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < count; i++) {
            double angle = angle(i, count);
            float x = cx + (float) ((radius + mTextOffset) * Math.cos(angle));
            float y = cy + (float) ((radius + mTextOffset) * Math.sin(angle));
            double cos = Math.cos(angle);
            double sin = Math.sin(angle);
            mPaint.setTextAlign(cos > 0.1 ? Paint.Align.LEFT : cos < -0.1 ? Paint.Align.RIGHT : Paint.Align.CENTER);
            String first = text(mFirstVertexText, i);
            float block = (first.isEmpty() ? 0 : mFirstTextSize) + mTextSize;
            // Texts above the centre end at the vertex, those below start there.
            float top = sin < -0.1 ? y - block : sin > 0.1 ? y : y - block / 2;
            if (!first.isEmpty()) {
                mPaint.setTextSize(mFirstTextSize);
                mPaint.setColor(mFirstTextColor);
                top += mFirstTextSize;
                canvas.drawText(first, x, top, mPaint);
            }
            mPaint.setTextSize(mTextSize);
            mPaint.setColor(mTextColor);
            canvas.drawText(text(mVertexText, i), x, top + mTextSize, mPaint);
        }
    }

    private static String text(List<String> texts, int index) {
        return texts != null && index < texts.size() && texts.get(index) != null ? texts.get(index) : "";
    }
}
