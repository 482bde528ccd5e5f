/*
 * Hosts the game: it opens the GameSave preferences, records the display size as landscape, sets
 * the screen scale flags, installs a Graphics view and loads nine billing values from guard_key0
 * to guard_key8. Key presses and pause, resume and destroy events are forwarded to that view. The
 * Load and Save helpers read and write those preferences, returning the given default or doing
 * nothing while settings is still null.
 */
package com.lanbevio.guard;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Service;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Vibrator;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;

public class MainActivity extends Activity 
{
	
	public static boolean activity;
	public static boolean isKeyDown = false;
	public static int billing[] = new int[9];
	private static final float TARGET_HEAP_UTILIZATION = 0.75f;
	public static  int Sataus_count = 0;
	//存档槽Index
	public static int selectedSlot = 0;
	public static SharedPreferences settings;
	ActivityManager activityManager;
	public ActivityManager.MemoryInfo outInfo;
	public static int deviceWidth ;
	public static int deviceHeight;
	private Graphics m_View;
	    /**
	     * 震动器变量
	     */
		private Vibrator m_Vibrator;
		/**
		 * m_Vibrator is only assigned near the end of onCreate, so calling this earlier throws
		 * NullPointerException.
		 */
		public void SetVibrator(long time) {
			
			m_Vibrator.vibrate(time);
			
		} 
		
		public boolean LoadBooleanValue(String key, boolean defValue) {

			boolean retval = defValue;

			if (settings != null)
				retval = settings.getBoolean(key, defValue);

			return retval;
		}

		public int LoadIntValue(String key, int defValue) {

			int retval = defValue;

			if (settings != null)
				retval = settings.getInt(key, defValue);

			return retval;
		}

		/**
		 * Each save commits at once, writing the preferences file synchronously before returning.
		 */
		public void SaveValue(String key, int value) {

			if (settings != null) {
				
				SharedPreferences.Editor editor = settings.edit();

				if (editor != null)
					editor.putInt(key, value).commit();

			}
		}

		public void SaveValue(String key, boolean value) 
		{

			if (settings != null) {

				SharedPreferences.Editor editor = settings.edit();
				if (editor != null)
					editor.putBoolean(key, value).commit();

			}
		}
	    		
		


		/**
		 * Fills outInfo in place; both it and activityManager are created in onCreate, so call
		 * this only afterwards.
		 */
		public void getMemoryInfo() {
			activityManager.getMemoryInfo(outInfo);

		}
		
    /** Called when the activity is first created. */
    public void onCreate(Bundle savedInstanceState)
    {
    	
        super.onCreate(savedInstanceState);
        
        // 使窗口为全屏幕
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        
        // 使标题栏失效
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        
        // 使屏幕为横向
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        
        activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
    	outInfo = new ActivityManager.MemoryInfo();
    	settings = getSharedPreferences("GameSave", Context.MODE_PRIVATE);
        DisplayMetrics dm = new DisplayMetrics();    
        getWindowManager().getDefaultDisplay().getMetrics(dm);    
        deviceWidth = dm.widthPixels;             
        deviceHeight = dm.heightPixels;  
        System.out.println("deviceWidth=======" + deviceWidth + "deviceHeight ====" + deviceHeight);
        // Portrait readings are swapped, e.g. 480x800 becomes 800x480, because assets are chosen
        // by the longer side.
        if(deviceHeight > deviceWidth) {
        	int temp = deviceWidth;
        	deviceWidth = deviceHeight;
        	deviceHeight = temp;
        }
        // cs is 1 for every width, and only a 320-wide screen also sets screen_320. These run
        // before the view is created, and Image picks its asset folder from deviceWidth, so both
        // must be set before any image loads.
        GlobalClass.screen_320 = false;
	        if(deviceWidth == 480){
			GlobalClass.cs = 1;
		}else if(deviceWidth == 320){
			GlobalClass.cs = 1;
			GlobalClass.screen_320 = true;
		}else{
			GlobalClass.cs = 1;
		}
        m_View = new Graphics(this);
        m_View.setKeepScreenOn(true);
        this.setContentView(m_View);
        m_Vibrator = (Vibrator)getApplication().getSystemService(Service.VIBRATOR_SERVICE);
        // A missing key reads as 0; settings was assigned above, so no null check is needed here.
        for (int i = 0; i < billing.length; i++){
        	  billing[i]= settings.getInt("guard_key"+i, 0);
        	  System.out.println("billing["+i+"]" +"=======================" + billing[i]);
        	}
     
    }
    
    public boolean onKeyDown(int keyCode, KeyEvent msg) 
    {
    	Log.d("MainActivity","KeyEvent.KEYCODE_BACK " + KeyEvent.KEYCODE_BACK);
		boolean bResult = true;

		// Back is passed to the view instead of closing the activity, and Home and Menu are
		// consumed, so the method returns true for all three.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			m_View.OnBack();
		 } else if (keyCode == KeyEvent.KEYCODE_HOME || keyCode == KeyEvent.KEYCODE_MENU) {
			// Home和Menu键时不做任何操作
			 bResult = true;
		} else {
			bResult = super.onKeyDown(keyCode, msg);
		}
    
    	return bResult;
    }
    
	protected void onPause() 
	{
		super.onPause();

		if( m_View != null)
			m_View.Pause();

		Log.d("Activity", "onPause");
	}
	
	protected void onResume() 
	{
		super.onResume();
		
		if( m_View != null)
		{
			m_View.Resume();
		}
		
		Log.d("Activity", "onResume");
	}

	protected void onStop() 
	{
		super.onStop();
	
		Log.d("Activity", "onStop");
	}
	
	protected void onDestroy() 
	{
		
			// The view is told to stop before super.onDestroy tears down the activity.
			if( m_View != null)
				m_View.onDestroy();
			
		
		super.onDestroy();
		Log.d("Activity", "onDestroy");
	}
}
