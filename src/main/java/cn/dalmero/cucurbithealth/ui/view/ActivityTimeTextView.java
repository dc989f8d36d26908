/*
 * Shows a countdown as text, stepped once a second through a Handler on the main looper. setTimes
 * stores the remaining milliseconds and posts a message whose what is flag. The handler shows the
 * time through DateUtils, subtracts 1000 and reposts itself until the value reaches zero. It then
 * shows "0秒", clears run and calls the timeout listener.
 */
package cn.dalmero.cucurbithealth.ui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import cn.dalmero.cucurbithealth.utils.DateUtils;

/**
 * 赛事倒计时
 * 
 *
 */
public class ActivityTimeTextView extends AppCompatTextView {
	private long during;
	private int flag = 0;
	//赛事可能会过多，避免消息错乱，设置是否执行标记
	private boolean run = true;
	@SuppressLint("NewApi")
	private Handler handler = new Handler(Looper.getMainLooper()) {
		@Override
		public void handleMessage(Message message) {
			// A message whose what is not the current flag, or that arrives after stop or timeout,
			// is dropped without reposting, which ends that chain.
			if(message.what == flag && run) {
				if (during > 0) {
					setText(DateUtils.getStringTimeByAcitivity(during));
					// Example: setTimes(3000) shows 3000, 2000 and 1000 a second apart, then takes
					// the zero branch about three seconds in.
					during = during - 1000;
					handler.sendEmptyMessageDelayed(flag, 1000);
				} else {
					if (handler.hasMessages(flag)) {
						handler.removeMessages(flag);
					}
					run = false;
					// 0秒时显示
					setText("0秒");
					if(timeOutListenser != null) {
						timeOutListenser.onTimeOut();
					}
				}
			}
		};
	};

	public ActivityTimeTextView(Context context) {
		super(context);
	}

	public ActivityTimeTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public ActivityTimeTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		// Only the queued ticks go; during and run are kept, so the countdown stays halted until
		// setTimes runs again.
		handler.removeMessages(flag);
	}
	@SuppressLint("NewApi")
	public void setTimes(long during) {
		this.during = during;
		this.run = true;
		if (this.during > 0) {
			handler.removeMessages(flag);
			handler.sendEmptyMessage(flag);
		} else {
			if (handler.hasMessages(flag)) {
				handler.removeMessages(flag);
			}
			// 0秒时显示
			setText("0秒");
		}
	}

	/**
	 * flag is replaced before queueing, so removeMessages clears only the new flag; messages still
	 * pending under the old flag are ignored by the handler check.
	 */
	public void setTimes(int flag, long during) {
		this.during = during;
		this.flag = flag;
		this.run = true;
		if (this.during > 0) {
			handler.removeMessages(flag);
			handler.sendEmptyMessage(flag);
		} else {
			if (handler.hasMessages(flag)) {
				handler.removeMessages(flag);
			}
			// 0秒时显示
			setText("0秒");
		}
	}
	
	public void stop() {
		this.run = false;
	}

	private TimeOutListenser timeOutListenser;

	public TimeOutListenser getTimeOutListenser() {
		return timeOutListenser;
	}

	public void setTimeOutListenser(TimeOutListenser timeOutListenser) {
		this.timeOutListenser = timeOutListenser;
	}

	public interface TimeOutListenser{
		void onTimeOut();
	}
}
