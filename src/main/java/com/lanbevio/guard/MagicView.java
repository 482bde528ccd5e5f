/*
 * Base view for the game screen: onDraw calls the paint hook, which does nothing here, then counts
 * frames into m_FPS and resets the shared static paint to opaque white. The run loop, once run on
 * a thread, requests a redraw after each sleep until onDestroy sets m_IsQuit, then calls Release.
 */
package com.lanbevio.guard;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.Log;
import android.view.View;

public class MagicView extends View implements Runnable {

	/** Previous x coordinate */
	private float mPreviousX;

	/** Previous y coordinate */
	private float mPreviousY;

	long m_LastUpdateTime;
	private long m_LastTime;
	private int m_FPS;
	private int m_Counter;
	// The game speed option, 0 to 5, as Graphics.paint sets it every frame; 3 is its default.
	protected long mMoveDelay = 3;

	public static Paint m_paintColor;

	/**
	 * 线程退出标志
	 */
	boolean m_IsQuit;

	public void Release() {
	}

	public void onDestroy() {
		m_IsQuit = true;
	}

	/**
	 * 绘制
	 *
	 * @param c
	 */
	@Override
	protected void onDraw(Canvas c) {
		paint(c);

		// 计算帧
		long nTime = System.currentTimeMillis();
		// m_LastTime starts at 0, so the first frame sets m_FPS to 0 and opens the first
		// one-second window.
		if (nTime - m_LastTime > 1000) {
			m_FPS = m_Counter;
			m_Counter = 0;
			m_LastTime = nTime;
		} else {
			m_Counter++;
		}

		m_paintColor.setARGB(255, 255, 255, 255);

		// 调用基类
		super.onDraw(c);
	}

	protected void paint(Canvas c) {
	}

	public MagicView(Context context) {
		super(context);
		setFocusable(true);
		// The paint is static, so each new MagicView replaces the one that every instance draws
		// with.
		m_paintColor = new Paint();

		if (MainActivity.deviceWidth == 480
				|| MainActivity.deviceWidth == 320) {
			m_paintColor.setTextSize(13f);
		} else {
			m_paintColor.setTextSize(13f);
		}
		
		 Typeface typeface =
		 Typeface.createFromAsset(context.getAssets(),
		 "fonts/DroidSans.ttf");
		 m_paintColor.setTypeface(typeface);

		m_FPS = 0;
		m_LastTime = 0;
		m_Counter = 0;

		mPreviousX = 0;
		mPreviousY = 0;
	}

	public static void logout(String s) {
		Log.d("slib", s);
	}

	/**
	 * 刷新线程
	 */
	@Override
	public void run() {
		// 获取当前时刻
		m_LastUpdateTime = System.currentTimeMillis();

		while (!m_IsQuit) {
			try {
				// The delay shrinks as speed rises: 3 gives 60 ms, 0 gives 120 ms and 5 gives 20
				// ms.
				Thread.sleep(120 - 20 * mMoveDelay);

				// 请求重绘
				this.postInvalidate();

				// 更新时刻
				m_LastUpdateTime = System.currentTimeMillis();
			} catch (Exception e) {
			}
		}

		// 释放资源
		Release();
	}

}
