/*
 * Shows the startup logo animation in a full-screen, untitled landscape window. It records the
 * display size in its own static fields, with width always the longer side, then hands the screen
 * to a LogoView, which later starts MainActivity itself. The back key stops the view's refresh
 * thread before finishing, so no further redraws reach the point where the game is launched.
 */
package com.lanbevio.guard;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;

/**
 * 开机时候的logo循环动画 Class
 */
public class LogoActivity extends Activity 
{
	
	public static int deviceWidth ;
	public static int deviceHeight;
	private LogoView mLogoView; 
	  
	
	@Override    
	    public void onCreate(Bundle savedInstanceState) {    	
	        super.onCreate(savedInstanceState);
	        
	        // 使窗口为全屏幕
	        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
	        
	        // 使标题栏失效
	        this.requestWindowFeature(Window.FEATURE_NO_TITLE);

	        // 使屏幕为横向
	        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
	        
	        DisplayMetrics dm = new DisplayMetrics();    
	        getWindowManager().getDefaultDisplay().getMetrics(dm);    
	        deviceWidth = dm.widthPixels;             
	        deviceHeight = dm.heightPixels;  
	        System.out.println("deviceWidth=======" + deviceWidth + "deviceHeight ====" + deviceHeight);
	        // Swaps the two values when the display reports portrait, so 480x800 becomes 800x480.
	        if(deviceWidth < deviceHeight) {
	        	int temp = deviceWidth;
	        	deviceWidth = deviceHeight;
	        	deviceHeight = temp;
	        }

	        // The window flags and feature are requested above because requestWindowFeature must
	        // be called before setContentView.
	        mLogoView = new LogoView(this);
	        setContentView(mLogoView);
	        
	    }

	    @Override
	    public boolean onKeyDown(int keyCode, KeyEvent event) {
	    
	            boolean bResult = false;
	    
	            // 判断不同的按键代码
	            switch (keyCode) {
	                // 返回键
	                case KeyEvent.KEYCODE_BACK:
	                	mLogoView.exit();
	                    this.finish();                        // 退出当前Activity
	                    bResult = true;    // 返回true
	                    break;
	    
	                default:
	                    bResult = super.onKeyDown(keyCode, event);
	                    break;
	            }
	    
	            return bResult;
	        }

}
