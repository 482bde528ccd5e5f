/*
 * Plays two logo images in turn over a white background, each fading in, holding and fading out,
 * then starts MainActivity and finishes the logo activity. A background thread posts a redraw
 * about every mMoveDelay milliseconds; each onDraw call advances count by one, and the frame
 * ranges in time decide which logo is drawn and at what alpha. The alpha field carries over
 * between frames, so each fade step builds on the previous frame's value.
 */
package com.lanbevio.guard;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

/**
 * 开机时候的logo循环动画 View Class
 */
public class LogoView extends View implements Runnable 
{
	/**
	 * Logo画面Activity
	 */
	LogoActivity m_Activity;
	
	/**
	     * 画笔变量
	     */
	Paint m_paint;
		
	/**
	 * 循环动画用Bitmap引用
	 */
	Bitmap[] logo = null;
	
	/**
	 * 动画经过计数
	 */
	int count;
	
	/**
	 * Animation延迟更新间隔
	 */
	protected long mMoveDelay = 50;
	

	/**
	 * 上次更新时刻
	 */
	long m_LastUpdateTime;

	/**
	 * 动画播放制御变量
	 */
	boolean isRun = true;

	/**
	 * 线程退出标志
	 */
	volatile boolean m_IsQuit;

	/**
	 * 循环动画处理时间轴控制变量
	 */
	int time[][] = {{8, 50, 42}, {58, 100, 92}, {108, 150, 142}};
	
	/**
	 * 透明度
	 */
	int alpha = 0;

	/**
	 * Constructor
	 *
	 * @param context
	 */
	public LogoView(Context context) 
	{
		
		super(context);
		
		this.m_Activity = (LogoActivity) context;
		
		// 创建画笔对象
		m_paint = new Paint();
		
		logo = new Bitmap[] { BitmapFactory.decodeResource(getResources(), R.drawable.logo0),
				BitmapFactory.decodeResource(getResources(), R.drawable.logo1) };

		// 定义动画持续计数器
		this.count = 0;
		
		// Logo动画为运行中
		isRun = true;
		
		// 创建一个线程运行此View
		new Thread(this).start();
		
	}

	public void exit() {
		m_IsQuit = true;
	}
	
	public void goToMain()
	{
		// The isRun check makes this run only once, because onDraw keeps calling it on every frame
		// past the end until the thread stops.
		if(!isRun)
			return;
		
		// Recycle
		logo[0].recycle();
		logo[1].recycle();
		
		// 生成Activity，用于引导到主画面
		Intent intent = new Intent(m_Activity, MainActivity.class);
		// 开始Activity
		m_Activity.startActivity(intent);
		
		// 关闭当前Activity
		m_Activity.finish();
		
		isRun = false;
		
		// 停止刷新线程
		m_IsQuit = true;
	    
	}
	
	/**
	 * 绘制Logo动画
	 *
	 * @param c
	 */
	@Override
	protected void onDraw(Canvas c)
	{
		
		// 设置持续计数器
		count++;
		
		// 绘制底色
		m_paint.setColor(Color.BLACK);
		c.drawRect(0, 0, (int) this.getWidth(), (int) this.getHeight(), m_paint);
	
		// Traced from alpha 0: frames 1 to 7 fade logo0 in to 224, frames 8 to 42 draw it opaque,
		// and frames 43 to 50 step alpha down to 0, since frame 42 is taken by the hold branch.
		if(count <= time[0][1])
		{
			// 填充底色为白色
			m_paint.setColor(Color.WHITE);
			
			// 绘制矩形区域
			c.drawRect(0, 0, (int) this.getWidth(), (int) this.getHeight(), m_paint);
			
			if(count < time[0][0])
			{			
				alpha += 32;
				if(alpha > 255)
					alpha = 255;
				m_paint.setAlpha(alpha);
				c.drawBitmap(logo[0], 0, 0, m_paint);
			}
			
			else if(count >= time[0][0] && count <= time[0][2])
			{
				m_paint.setAlpha(255);
				c.drawBitmap(logo[0], 0, 0, m_paint);
			}
			
			else if(count >= time[0][2] && count <= time[0][1])
			{
				alpha -= 32;
				if(alpha < 0)
					alpha = 0;
				m_paint.setAlpha(alpha);
				c.drawBitmap(logo[0], 0, 0, m_paint);
			}		
		}
		
		else if(count >= time[0][1] && count <= time[1][1])
		{

			// 填充底色为白色
			m_paint.setColor(Color.WHITE);
			
			// 绘制矩形区域
			c.drawRect(0, 0, (int) this.getWidth(), (int) this.getHeight(), m_paint);		
			// Frame 50 was handled above, so this phase covers frames 51 to 100: fade in over 51
			// to 57, hold from 58 to 92, fade out from 93 to 100; frame 101 then calls goToMain.
			if(count < time[1][0])
			{
				alpha += 32;
				if(alpha > 255)
					alpha = 255;
				m_paint.setAlpha(alpha);
				c.drawBitmap(logo[1], 0, 0, m_paint);
			}
			
			else if(count >= time[1][0] && count <= time[1][2])
			{
				m_paint.setAlpha(255);
				c.drawBitmap(logo[1], 0, 0, m_paint);
			}
			
			else if(count >= time[1][2] && count <= time[1][1])
			{
				alpha -= 32;
				if(alpha < 0)
					alpha = 0;
				m_paint.setAlpha(alpha);
				c.drawBitmap(logo[1], 0, 0, m_paint);
			}		
		}
		
		else if(count > time[1][1])
			goToMain();
	
	}
	
	
	/**
	 * 刷新线程
	 */
	@Override
	public void run() 
	{
		
		// 获取当前时刻
		m_LastUpdateTime = System.currentTimeMillis();
		
		// 循环直到退出
		while (!m_IsQuit)
		{
			
			try
			{
				// 未到更新间隔时等待
				long nTime = System.currentTimeMillis();
				
				// Sleeps only for whatever part of the interval is not yet used; postInvalidate is
				// needed because this runs off the UI thread, and any exception, an interrupt
				// included, is swallowed so the loop goes on until m_IsQuit is set.
				if (nTime - m_LastUpdateTime < mMoveDelay)
					Thread.sleep(mMoveDelay - (nTime - m_LastUpdateTime));
				
				// 请求重绘
				this.postInvalidate();
				
				// 更新时刻
				m_LastUpdateTime = System.currentTimeMillis();
			}
			
			catch (Exception e) {}
			
		}
		
	}

}
