/*
 * Adapts a phone-style drawing API (anchor flags, source regions, flips, rotations) onto an
 * Android Canvas, and also acts as the game's view, file store and asset loader. Each frame,
 * paint() picks a target canvas, runs start() once, then has MainGame update and render; rendering
 * calls back into the draw methods here, which multiply logical coordinates by cs before they
 * reach m_canvas. On devices 800 or more pixels wide, or exactly 480 wide, drawing goes into a
 * 400x240 back buffer that is then stretched onto the screen. Readings from the orientation sensor
 * switch the screen between two states 180 degrees apart, and touch input is mirrored to match.
 * The constructor must run first, because it sets the static m_activity that every static loader
 * uses.
 */
package com.lanbevio.guard;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.util.Log;
import android.view.MotionEvent;

import com.lanbevio.guardGame.MainCanvas;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.List;

public class Graphics extends MagicView
{
	public boolean m_GamePause = false;
	public static final int BOTTOM = 32;
	static final int TL = 20;
	public static final int HCENTER = 1;
	public static final int BASELINE = 64;
	public static final int LEFT = 4;
	static final int VCHC = 3;
	static final int BL = 36;
	int lastActionId;
	public static final int SOLID = 0;
	static final int VCL = 6;
	public static final int VCENTER = 2;
	static final int THC = 17;
	static final int TR = 24;
	static final int BR = 40;
	public static final int RIGHT = 8;
	public static final int TOP = 16;
	public static final int DOTTED = 1;
	static final int BHC = 33;
	static final int VCR = 10;
	public static MainActivity m_activity;
	/**
	 * Sensor_a and Sensor_b hold the two orientation states. Only one is true at a time: Sensor_a
	 * means the picture is turned 180 degrees and touches are mirrored, Sensor_b means upright.
	 * paint() moves between them using z.
	 */
	boolean Sensor_a;
	boolean Sensor_b = true;
	Matrix m_matrix;
	Rect rect_src;
	Rect rect_dst;
	Matrix localM;
	/**
	 * Logical-to-device scale factors, set on every paint(). They stay 1 unless the device is 320
	 * or 480 pixels wide.
	 */
	public static float ratex;
	public static float ratey;
	/**
	 * Logical screen size for the current device: 400x240, or 320x240 on a 320-wide device. m_cx
	 * and m_cy hold its centre.
	 */
	public static int m_lcdwid;
	public static int m_lcdhei;
	public static int m_cx;
	public static int m_cy;
	RectF Rect;
	boolean m_ActiveCancel;
	boolean m_ActiveOK;
	Bitmap m_OkImg;
	Bitmap m_CancelImg;
	boolean _Initalize;
	Paint m_AnimPaint;
	public Paint m_AnimPaint_h;
	Paint m_OverLayPaint;
	/**
	 * SCREEN blend mode, applied to m_paintColor for overlay draws and for "effect 1" draws.
	 */
	PorterDuffXfermode m_xfermode;
	/**
	 * Colour matrix with saturation 0. Through cf it turns a draw grey, used for "effect 2" and by
	 * drawRegion1.
	 */
	ColorMatrix cm;
	ColorMatrixColorFilter cf;
	Paint m_AnimPaint_c;
	ColorMatrix cm1;
	ColorMatrixColorFilter cf1;
	/**
	 * 400x240 off-screen target. It exists only on devices 800 or more wide or exactly 480 wide;
	 * other widths draw straight to the view canvas and leave these fields null.
	 */
	Bitmap m_BackBuffer;
	Canvas m_LocalCanvas;
	Paint m_BackBufferpaint;
	Rect BackBufferSrc;
	Rect BackBufferDst;
	public int pointer;
	public static int oldx;
	public static int oldy;
	public Canvas m_canvas;
	public MainGame m_MainGame;
	float x;
	float y;
	float z;
	/**
	 * One shared decode option for every bitmap loaded here. The constructor sets it to RGB_565,
	 * so decoded images carry no alpha channel.
	 */
	public static BitmapFactory.Options m_sBmpOption = new BitmapFactory.Options();
	/**
	 * Top-left corner written by _set_JavaType and _set_GnexType and read right after by the draw
	 * that called them. These are shared fields, so each draw must compute and use them before any
	 * other draw runs.
	 */
	int m_x_offset;
	int m_y_offset;
	/**
	 * Copied from GlobalClass when the object is built. Draw methods multiply coordinates by it,
	 * and stringWidth and touch handling divide by it.
	 */
	int cs = GlobalClass.cs;

	SensorManager sensorManager;
	
	/**
	 * Unlike clipRect below, this replaces the current clip with the scaled rectangle instead of
	 * intersecting with it, so it can widen the drawable area again. It logs and does nothing
	 * before paint() has assigned m_canvas.
	 */
	public void setClip(final int x, final int y, final int width, final int height) {
		final int xx_b = x*cs;
		final int yy_b = y*cs;
		final int width_b = width*cs;
		final int height_b = height*cs;
		if(m_canvas == null){
			Log.d("Graphics", "m_canvas null");
			return;
		}
		this.m_canvas.clipRect(xx_b, yy_b, xx_b+width_b, yy_b+height_b, Region.Op.REPLACE);
	}

	/**
	 * Settings reads go to MainActivity, which supplies lval when the key has no stored value.
	 */
	public boolean LoadBooleanValue(final String lmark,final boolean lval) {
		return m_activity.LoadBooleanValue(lmark, lval);
	}

	public int LoadIntValue(final String lmark,final int lval) {
		return m_activity.LoadIntValue(lmark, lval);
	}

	/**
	 * Same region copy as drawSimpleRegion, but it logs the scaled rectangles and draws with a
	 * null paint, so the blend or grey settings made on m_paintColor do not reach this draw. They
	 * are cleared again afterwards.
	 */
	public void drawSimpleRegion2(final int xx, final int yy, final int ww, final int hh,
										   final Image img, final int srcx, final int srcy, final int ang, final int effect) {
		if (img != null && img.m_img != null) {
			if(effect == 1){
				m_paintColor.setXfermode(m_xfermode);
			}else{
				if(effect == 2){
					m_paintColor.setColorFilter(cf);
				}
			}
			final int xx_b = xx*cs;
			final int yy_b = yy*cs;
			final int width_b = ww*cs;
			final int height_b = hh*cs;
			final int srcx_b = srcx*cs;
			final int srcy_b = srcy*cs;
			Log.d("drawSimpleRegion2","DstX "+xx_b+"DstY "+yy_b);
			Log.d("drawSimpleRegion2","w "+width_b+"h "+height_b);
			Log.d("drawSimpleRegion2","Srcx "+srcx_b+"Srcy "+srcy_b);
			rect_src.left = srcx_b;
			rect_src.top = srcy_b;
			rect_src.right = srcx_b + width_b;
			rect_src.bottom = srcy_b + height_b;
			rect_dst.left = xx_b;
			rect_dst.top = yy_b;
			rect_dst.right = xx_b + width_b;
			rect_dst.bottom = yy_b + height_b;
			m_canvas.drawBitmap(img.m_img, rect_src, rect_dst, null); 
			m_paintColor.setXfermode(null);
			m_paintColor.setColorFilter(null);
		}
	}
	/**
	 * Copies a ww x hh block from (srcx, srcy) in the image to (xx, yy) at the same size, all
	 * scaled by cs. Effect 1 blends with SCREEN, effect 2 draws grey, and any other value draws
	 * plain. Both effects are removed from m_paintColor afterwards so later draws are not
	 * affected. ang is ignored.
	 */
	public void drawSimpleRegion(final int xx, final int yy, final int ww, final int hh,
			final Image img, final int srcx, final int srcy, final int ang, final int effect) {
		if (img != null && img.m_img != null) {
			if(effect == 1){
				m_paintColor.setXfermode(m_xfermode);
			}else{
				if(effect == 2){
					m_paintColor.setColorFilter(cf);
				}
			}
			final int xx_b = xx*cs;
			final int yy_b = yy*cs;
			final int width_b = ww*cs;
			final int height_b = hh*cs;
			final int srcx_b = srcx*cs;
			final int srcy_b = srcy*cs;
			rect_src.left = srcx_b;
			rect_src.top = srcy_b;
			rect_src.right = srcx_b + width_b;
			rect_src.bottom = srcy_b + height_b;
			rect_dst.left = xx_b;
			rect_dst.top = yy_b;
			rect_dst.right = xx_b + width_b;
			rect_dst.bottom = yy_b + height_b;
			m_canvas.drawBitmap(img.m_img, rect_src, rect_dst, m_paintColor); 
			m_paintColor.setXfermode(null);
			m_paintColor.setColorFilter(null);
		}
	}
	/**
	 * Sums the glyph widths in device pixels, then divides by cs to get logical units. Because w
	 * is an int, each += truncates: widths 3.6 and 3.6 give 3, then (int)6.6 = 6. An empty string
	 * returns 0.
	 */
	public int stringWidth(final String lstring) {
		final float[] widths=new float[lstring.length()];
		m_paintColor.getTextWidths(lstring,widths);
		int w=0;
		for( int q=0; q<widths.length; q++ ) {
			w+=widths[q];
		}
		return w/cs;
	}
	/**
	 * Centres the image on the scaled point using its true size, then draws it with the SCREEN
	 * blend mode. The blend is cleared again afterwards.
	 */
	public void drawOverLay(int x, int y, Image lm_offset) {
		if (lm_offset != null && lm_offset.m_img != null) {
			final int xx_b = x*cs;
			final int yy_b = y*cs;
			final int x1=(int)(xx_b - lm_offset.getTrueWidth()/2);
			final int y1=(int)(yy_b - lm_offset.getTrueHeight()/2);
			m_paintColor.setXfermode(m_xfermode);
			m_canvas.drawBitmap(lm_offset.m_img, x1, y1, m_paintColor);
			m_paintColor.setXfermode(null);
		}
	}
	/**
	 * Anchored version: _set_JavaType moves the scaled point by the image size according to the
	 * anchor flags, then the image is drawn with the SCREEN blend.
	 */
	public void drawOverLay(final Image lm_offset, int lx2, int ly2, int anchor) {
		if(lm_offset == null || lm_offset.m_img == null)
			return;
		final int xx_b = lx2*cs;
		final int yy_b = ly2*cs;
		_set_JavaType(lm_offset, xx_b, yy_b, anchor);
		m_paintColor.setXfermode(m_xfermode);
		m_canvas.drawBitmap(lm_offset.m_img, m_x_offset, m_y_offset, m_paintColor);
		m_paintColor.setXfermode(null);
	}
	/**
	 * Intersects with the existing clip, since no Region.Op is given. A later setClip or
	 * drawRegionOverLay is needed to widen it again.
	 */
	public void clipRect(int n, int n2, int n3, int n4) {
		m_canvas.clipRect(n*cs, n2*cs, (n+n3)*cs, (n2+n4)*cs);
	}
	/**
	 * Save files are named lm plus GlobalClass.GetSaveName(), in the app's private storage.
	 * Returns false only when that file does not exist.
	 */
	public final boolean delete(final String lm) {
		final File newFile = m_activity.getFileStreamPath(lm+GlobalClass.GetSaveName());
		if (!newFile.exists()) {
			return false;
		}
		m_activity.deleteFile(lm+GlobalClass.GetSaveName());
		return true;
	}
	/**
	 * The colour set here controls the paint's alpha for this bitmap draw. It stays on
	 * m_paintColor for later draws until setColor changes it.
	 */
	public void drawAlphaImage(final Image lm, final int lx, final int ly, final int color) {
		final int xx_b = lx*cs;
		final int yy_b = ly*cs;
		if (lm != null && lm.m_img != null) {
			m_paintColor.setColor(color);
			m_canvas.drawBitmap(lm.m_img, xx_b, yy_b, m_paintColor);
		}
	}
	public int GetFontWidth() {
		return 20;
	}
	public void drawArc(RectF oval, float startAngle, float sweepAngle, boolean useCenter) {
		m_canvas.drawArc(oval, startAngle, sweepAngle, useCenter, m_paintColor);
	}
	public void setFont(final Font lf) {
	}
	/**
	 * Decodes a whole asset with the shared RGB_565 option. Returns null if the asset cannot be
	 * read or decoded.
	 */
	public static Bitmap loadImage(final String lName) {
		final byte[] bb=loadBinary(lName);
		if (bb==null)
		{
			return null;	
		}
		Bitmap lb=null;
		try {
			lb=BitmapFactory.decodeByteArray(bb,0,bb.length,m_sBmpOption);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return lb;
	}
	/**
	 * Loads an asset and returns it at twice its width and height by pixel repetition. Output row
	 * 2r starts at 4*w*r, because the output width is 2w, and row 2r+1 starts 2w later. A 2x1
	 * source [A,B] becomes the rows [A,A,B,B] and [A,A,B,B].
	 */
	public static Image loadImageRGB(final String lName) {
		final byte[] bb=loadBinary(lName);
		if (bb==null)
		{
			return null;
		}
		Bitmap lb=null;
		try {
			lb=BitmapFactory.decodeByteArray(bb,0,bb.length,m_sBmpOption);
		} catch (Exception e) {
			e.printStackTrace();
		}
		final int[] src=new int[lb.getWidth()*lb.getHeight()];
		final int[] dst=new int[lb.getWidth()*2*lb.getHeight()*2];
		lb.getPixels(src, 0, lb.getWidth(), 0, 0, lb.getWidth(), lb.getHeight());
		// every source pixel is written into a 2 x 2 block of the enlarged buffer
		for (int row=0; row<lb.getHeight(); row++) {
			for (int col=0; col<lb.getWidth(); col++) {
				dst[row*4*lb.getWidth() + col*2] = src[lb.getWidth()*row + col];
				dst[row*4*lb.getWidth() + col*2 + 1] = src[lb.getWidth()*row + col];
				dst[row*4*lb.getWidth() + 2*lb.getWidth() + col*2] = src[lb.getWidth()*row + col];
				dst[row*4*lb.getWidth() + 2*lb.getWidth() + col*2 + 1] = src[lb.getWidth()*row + col];
			}
		}
		return Image.createRGBImage(dst, lb.getWidth()*2, lb.getHeight()*2);
	}
	/**
	 * Reads an asset into a buffer sized by available(), with one read call. On any exception it
	 * prints the trace, logs the name and returns null.
	 */
	public static final byte[] loadBinary(final String string) {
		try {
			final AssetManager am = m_activity.getAssets();
			final InputStream stream=am.open(string);
			if (stream == null)
				return null;
			final byte[] buffer = new byte[stream.available()];
			stream.read(buffer);
			stream.close();
			return buffer;
		} catch (Exception e) {
			e.printStackTrace();
		}
		Log.d("loadBinary", "strFileName = "+string);
		return null;
	}
	/**
	 * Scales both end points by cs and draws with the current colour, style and stroke of
	 * m_paintColor.
	 */
	public void drawLine(int xx, int yy, int x2, int y2) {
		final int xx_b = xx*cs;
		final int yy_b = yy*cs;
		final int x2_b = x2*cs;
		final int y2_b = y2*cs;
		this.m_canvas.drawLine(xx_b,yy_b,x2_b,y2_b,m_paintColor);
	}
	/**
	 * Reads the whole private save file name plus GetSaveName(). Returns null, after logging, when
	 * the file is missing or reading fails. The stream is closed in finally on both paths.
	 */
	public static final byte[] readFile(final String name) {
		logout("read file ."+name);
		try {
			final FileInputStream fis = m_activity.openFileInput(name+GlobalClass.GetSaveName());
			try {
				final byte[] data = new byte[fis.available()];
				fis.read(data);
				return data;
			} finally {
				fis.close();
			}
		} catch (FileNotFoundException e) {
			logout("read file failed1."+name);
		} catch (Exception e) {
			logout("read file failed2."+name);
		}
		return null;
	}
	/**
	 * Consumes every trackball event without acting on it. Returning true stops the event from
	 * being passed on.
	 */
	@Override
	public boolean onTrackballEvent(MotionEvent event) {
		final float x = event.getX();
		final float y = event.getY();
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			break;
		case MotionEvent.ACTION_MOVE:
			break;
		case MotionEvent.ACTION_UP:
			break;
		}
		return true;
	}
	    /**
	     * The context must be a MainActivity, because it is cast and stored in the static
	     * m_activity. The constructor builds the shared drawing objects and the back buffer when
	     * the width calls for one, creates MainCanvas with this view, registers the orientation
	     * listener on the first orientation sensor at the fastest rate, and starts a thread on
	     * this view, which is a Runnable.
	     */
	    public Graphics(Context context) {
	        super(context);
            m_activity=(MainActivity)context;
			m_matrix = new Matrix();
			// Affects every later decode through m_sBmpOption, including the static loaders.
			m_sBmpOption.inPreferredConfig = Bitmap.Config.RGB_565;	
			rect_src = new Rect();
			rect_dst = new Rect();
			localM = new Matrix();
			Rect = new RectF();
			_Initalize = false;
			m_AnimPaint = new Paint();
			m_AnimPaint.setDither(true);
			m_AnimPaint.setAntiAlias(true);
			m_AnimPaint.setFilterBitmap(true);
			m_AnimPaint_h = new Paint();
				
			m_OverLayPaint = new Paint();
			m_xfermode = new PorterDuffXfermode(PorterDuff.Mode.SCREEN);
			cm = new ColorMatrix();
		    cm.setSaturation(0);
		    cf = new ColorMatrixColorFilter(cm);
		    m_AnimPaint_c = new Paint();
		    cm1=new ColorMatrix();
	        cf1=new ColorMatrixColorFilter(cm1);
			if(MainActivity.deviceWidth>=800)
			{
				m_BackBuffer=Bitmap.createBitmap(400, 240, Bitmap.Config.ARGB_8888);
				m_LocalCanvas=new Canvas(m_BackBuffer);
				m_BackBufferpaint=new Paint();
				m_BackBufferpaint.setFilterBitmap(true);
				BackBufferSrc=new Rect();
				BackBufferDst = new Rect();
			}	
			else if(MainActivity.deviceWidth==480)
			{
				m_BackBuffer=Bitmap.createBitmap(400, 240, Bitmap.Config.ARGB_8888);
				m_LocalCanvas=new Canvas(m_BackBuffer);
				m_BackBufferpaint=new Paint();
				m_BackBufferpaint.setFilterBitmap(true);
				BackBufferSrc=new Rect();
				BackBufferDst = new Rect();
			}
			// The game object is built only after every paint, matrix and buffer above exists,
			// because it is handed this view.
			m_MainGame=new MainCanvas(this);

			
		Thread t = new Thread(this);
		sensorManager=(SensorManager)context.getSystemService(Context.SENSOR_SERVICE);
		sensors=sensorManager.getSensorList(Sensor.TYPE_ORIENTATION);
		sensorManager.registerListener(lsn, sensors.get(0),SensorManager.SENSOR_DELAY_FASTEST);
		t.start();
		
	    }
		
		public void AppInit() {
		}
		
	    public void SetVibrator( long milliseconds )
	    {
	    	m_activity.SetVibrator(milliseconds);
	    }
		
	    /**
	     * Runs once, from the first unpaused paint(). It registers this view with Image and
	     * GlobalClass before option data is loaded, so that anything they draw or load later can
	     * reach it.
	     */
	    public void start() {
	    	Image.SetGraphic(this);
	    	GlobalClass.SetGraphic(this);
	    	GlobalClass.LoadOptionData();
	    	AppInit();
	    }

	    /**
	     * Update comes before Render, so each frame draws the state after the step just taken. The
	     * Canvas argument is not used, because drawing goes through m_canvas.
	     */
	    public void _Paint(Canvas a) {
	    	m_MainGame.Update();
			m_MainGame.Render();			
	    }
		@Override
		public void Release() {
			Log.d("Graphics", "Release ");
		}
    	/**
    	 * Stores the latest three orientation values. paint() reads only z, to decide whether to
    	 * flip the screen.
    	 */
    	SensorEventListener lsn=new SensorEventListener()
    	{
    		@Override
    		public void onAccuracyChanged(Sensor sensor, int accuracy)
    		{	  
    		}
    		
    		@Override
    		public void onSensorChanged(SensorEvent event)
    		{ 
    			x=event.values[SensorManager.DATA_X];
    			y=event.values[SensorManager.DATA_Y];
    			z=event.values[SensorManager.DATA_Z];  		
    		}
    	};
    	/**
    	 * Orientation sensors found at construction. The listener is always registered on the
    	 * first one, so the list must not be empty.
    	 */
    	List<Sensor> sensors;
	/**
	 * Picks an asset folder by screen width: res/480/ for 480, res/320/ for 320, and res/480/ for
	 * any other width. Returns null, after logging, if opening fails.
	 */
	public static InputStream getResourceAsStream(String strFileName) {
		InputStream is = null;
		try{
            String temp;
            if(MainActivity.deviceWidth == 480){
            	temp = "res/480/"+strFileName;
            }else{
            	if(MainActivity.deviceWidth == 320){
            		temp = "res/320/"+strFileName;
            	}else{
            		temp = "res/480/"+strFileName;
            	}
            }
            is = m_activity.getAssets().open(temp);
            if(is == null){
            	Log.d("getResourceAsStream", "strFileName = "+strFileName);
            }
		}catch(Exception e){
			Log.d("getResourceAsStream", "strFileName = "+strFileName);
		}
 
		return is;
	}

	/**
	 * Opens assets under res/ whatever the screen size. Returns null, after logging, on failure.
	 */
	public static InputStream getResourceAsStream_smd(String  strFileName) {
		InputStream is = null;
		try{
            is = m_activity.getAssets().open("res/"+strFileName);
            if(is == null){
            	Log.d("getResourceAsStream", "strFileName = "+strFileName);
            }
		}catch(Exception e){
			Log.d("getResourceAsStream", "strFileName = "+strFileName);
		}
 
		return is;
	}
	public int getColor() {
		return m_paintColor.getColor();
	}
	/**
	 * img is a strip of ten digit glyphs of equal width. Mode 1 draws left-aligned at x, mode 2
	 * centres the number on x, mode 3 puts its right edge at x, and any other mode draws nothing
	 * and returns 0. For value 123, a strip 100 wide and space 2: glyph width is 10, total width
	 * is 3*10+2*2 = 34, and mode 2 moves x left by 17. The digit '2' is taken from source x 20.
	 */
	public int DrawImgNumber(int x, int y, Image img, int value, int mode, int space){
		final char buff[] = new char[10];
		String strTmp = ItoA(value, buff, 10);
		
		int nLen = strTmp.length();
		
		int nImgWidth = img.getWidth();
		int nImgHeight = img.getHeight();
		nImgWidth = (nImgWidth/10);
		int width = nImgWidth*nLen + space*(nLen-1);
		
		switch (mode) {
		case Graphics.HCENTER:
			break;
		case 2:
			x -= width >> 1;
			break;			
		case 3:
			x -= width - 1;
			break;			
		default:
			return 0;
		}
		
		for(int i=0;i<nLen;i++){
			
			int nCurX = x + (nImgWidth+space)*i;
		
			try{
				this.drawSimpleRegion(nCurX, y, nImgWidth, nImgHeight, img, (strTmp.charAt(i)-'0')*nImgWidth, 0, 0, 0);
			}catch(Exception e){
				System.out.println("DrawImgNumber Error!");
			}
		}
		
		return width;
	}
	
	
	/**
	 * Writes the digits least significant first, adds '-' for a negative value, writes a
	 * terminator, then reverses the first len characters. For 123 the buffer holds "321", and
	 * swapping positions 0 and 2 gives "123". buf must hold the digits, the sign and the
	 * terminator. Remainders above 9 become letters from 'A'.
	 */
	String ItoA(int value, char[] buf, int radix){
		int i = 0;
		int len = 0;
		int orn = 0;
		int sign = 0;
		
		if (value < 0) {
			value = -value;
			sign = 1;
		} else {
			sign = 0;
		}
		
		if (value == 0) {
			buf[0] = '0';
			len = 1;
		} else {
			len = 0;
			while (value > 0) {
				orn = (value % radix);
				buf[len++] = (char) ((orn > 9) ? 'A' + orn - 10 : '0' + orn);
				value /= radix;
			}
		
			if (sign != 0) {
				buf[len++] = '-';
			}
		}
		
		buf[len] = '\0';
		
		for (i = 0; i < (len >> 1); i++) {
			char temp = buf[i];
			
			buf[i] = buf[len - i - 1];
			buf[len - i - 1] = temp;
		}
		
		String strTemp = new String(buf);
		
		return strTemp.substring(0, len);
	}
	/**
	 * Turns an anchor point into a top-left corner. HCENTER takes priority over RIGHT, and VCENTER
	 * over BOTTOM; LEFT and TOP need no shift. For a 40x20 image, anchor HCENTER|VCENTER (3) at
	 * (100, 50) gives (80, 40).
	 */
	public void _set_JavaType(final Image img,final int gnexx,final int gnexy,final int javatype)
	{
		m_x_offset = gnexx;
		m_y_offset = gnexy;
		if( (javatype&Graphics.HCENTER) > 0)
		{
			m_x_offset -= (img.getTrueWidth()/2);
		}
		else if( (javatype&Graphics.RIGHT) > 0)
		{
			m_x_offset -= img.getTrueWidth();
		}
		
		if( (javatype&Graphics.VCENTER) > 0)
		{
			m_y_offset -= (img.getTrueHeight()/2);
		}
		else if( (javatype&Graphics.BOTTOM) > 0)
		{
			m_y_offset -= img.getTrueHeight();
		}
	}	
	
	/**
	 * An alpha of 0 is treated as fully opaque, so a plain 0xRRGGBB value draws solid. 0x00FF0000
	 * gives opaque red, while 0x80FF0000 keeps alpha 128.
	 */
	public void setColor(final int lColor) {
		final int a=lColor >>> 24 & 0xff;
		final int r=lColor >>> 16 & 0xff;
		final int g=lColor >>> 8 & 0xff;
		final int b=lColor & 0xff;
		if(a==0)
		{
			setColorAlpha(255, r, g, b);
		}
		else
		{
			setColorAlpha(a, r, g, b);
		}
	}
	public void setColor(final int lRed, final int lGreen, final int lBlue) {
		m_paintColor.setARGB(255, lRed,  lGreen, lBlue);
	}
	public void setColor(final int alpha, final int lRed,final  int lGreen, final int lBlue) {
		m_paintColor.setARGB(alpha, lRed,  lGreen, lBlue);
	}
	protected final void setColorAlpha(final int alpha,final  int lRed, final int lGreen, final int lBlue) {
		m_paintColor.setARGB(alpha, lRed,  lGreen, lBlue);
	}
	/**
	 * Leaves m_paintColor in STROKE style, so later shape and text draws on it keep outlining
	 * until a fill call sets FILL.
	 */
	public void drawRect(final int bx,final int by,final int tw,final int th) {
		final int xx_b = bx*cs;
		final int yy_b = by*cs;
		final int width_b = tw*cs;
		final int height_b = th*cs;
		m_paintColor.setStyle(Paint.Style.STROKE);
		m_canvas.drawRect(xx_b, yy_b, xx_b+width_b, yy_b+height_b, m_paintColor);
	}
	/**
	 * Scales the position, then draws through the Bitmap overload, which ignores a null bitmap.
	 */
	public void drawImage(final Image lm, final int lx, final int ly) {
		final int xx_b = lx*cs;
		final int yy_b = ly*cs;
		if (lm != null) {
			drawImage(lm.m_img, xx_b, yy_b);
		}
	}
	/**
	 * The anchor is applied after scaling, using the image's true size, so the shift is in device
	 * pixels.
	 */
	public void drawImage(final Image lm, final int lx, final int ly, final int lFlags) {
		final int xx_b = lx*cs;
		final int yy_b = ly*cs;
		if (lm != null) {
			_set_JavaType(lm, xx_b, yy_b, lFlags);
			drawImage(lm.m_img, m_x_offset, m_y_offset);
		}
	}
	public void drawImage(final Bitmap lm,final  int lx,final  int ly) {
		if( lm !=null )
			m_canvas.drawBitmap(lm, lx, ly,null);
	}
	/**
	 * Position and anchor shift are both in device pixels, with no scaling by cs. The anchor rules
	 * match _set_JavaType, but use the bitmap's own size.
	 */
	public void drawImage(final Bitmap lm, int lx, int ly, final int lFlags) {
		if( lm !=null ) {
			if( (lFlags&Graphics.HCENTER) > 0)
			{
				lx -= (lm.getWidth()/2);
			}
			else if( (lFlags&Graphics.RIGHT) > 0)
			{
				lx -= lm.getWidth();
			}

			if( (lFlags&Graphics.VCENTER) > 0)
			{
				ly -= (lm.getHeight()/2);
			}
			else if( (lFlags&Graphics.BOTTOM) > 0)
			{
				ly -= lm.getHeight();
			}
			m_canvas.drawBitmap(lm, lx, ly,null);
		}
	}
	/**
	 * Switches the shared paint to FILL, and it stays that way for later draws.
	 */
	public void fillRect(final int x,final  int y,final  int w,final  int h) {
		final int xx_b = x*cs;
		final int yy_b = y*cs;
		final int width_b = w*cs;
		final int height_b = h*cs;
		m_paintColor.setStyle(Paint.Style.FILL);
		m_canvas.drawRect(xx_b, yy_b, xx_b+width_b, yy_b+height_b, m_paintColor);
	}
	/**
	 * Passes srcw and srch as both the source and destination size, so the region is drawn at its
	 * own scaled size.
	 */
	public void drawRegion(final Image lm,final  int srcx,final  int srcy,
			final int srcw,final int srch,final  int rot,
			final int dstx,final int dsty,int flags) {
		if (lm != null) {
			drawRegion(lm.m_img, srcx, srcy, srcw,srch, rot, dstx, dsty,srcw,srch,flags, null);
		}
	}
	/**
	 * The source rectangle starts at (xs, ys) and is wd x hd; the destination is ws x hs at the
	 * anchored point. The anchor shift uses the whole bitmap's size. tran 0 draws as is, 1 mirrors
	 * top to bottom, 2 mirrors left to right, 3 does both, 5 and 6 turn 90 and 270 degrees about
	 * the destination centre, and 4 and 7 mirror top to bottom before those turns. Any other tran
	 * draws nothing.
	 */
	public void drawRegion(
			final Bitmap bmp,
			final int xs,
			final int ys,
			final int ws,
			final int hs,
			final int tran,
			final int xd,
			final int yd,
			final int wd,
			final int hd,
			final int flags,
			final Paint paint) {
		final int xs_b = xs*cs;
		final int ys_b = ys*cs;
		final int ws_b = ws*cs;
		final int hs_b = hs*cs;
		final int xd_b = xd*cs;
		final int yd_b = yd*cs;
		final int wd_b = wd*cs;
		final int hd_b = hd*cs;
		// Cleared first because cases 0 to 3 and 5 to 6 start with set calls, and leftover
		// postRotate steps must not build up between calls.
		m_matrix.reset();
		final int left=xd_b;
		final int top=yd_b;

		int x=left;
		int y=top;
		if( (flags&Graphics.HCENTER) > 0)
		{
			x -= (bmp.getWidth()/2);
		}
		else if( (flags&Graphics.RIGHT) > 0)
		{
			x -= bmp.getWidth();
		}

		if( (flags& Graphics.VCENTER) > 0)
		{
			y -= (bmp.getHeight()/2);
		}
		else if( (flags&Graphics.BOTTOM) > 0)
		{
			y -= bmp.getHeight();
		}
		rect_src.left = xs_b;
		rect_src.right = xs_b+wd_b;
		rect_src.top = ys_b;
		rect_src.bottom = ys_b+hd_b;	
		rect_dst.left = x;
		rect_dst.right = x+ws_b;
		rect_dst.top = y;
		rect_dst.bottom = y+hs_b;
		switch(tran){

			case 0:
				m_canvas.drawBitmap(bmp, rect_src, rect_dst, paint);
				break;
			case 1:
				// save() and restore() keep the concatenated mirror or turn on this one draw, so
				// the canvas transform does not leak into later calls.
				m_canvas.save();
				m_matrix.setScale(1f, -1f, x, y+hs_b/2);
				m_canvas.concat(m_matrix);
				m_canvas.drawBitmap(bmp, rect_src, rect_dst, paint);
				m_canvas.restore();
				break;
			case 2:
				m_canvas.save();
				m_matrix.setScale(-1f, 1f, x+ws_b/2, y);
				m_canvas.concat(m_matrix);
				m_canvas.drawBitmap(bmp, rect_src, rect_dst, paint);
				m_canvas.restore();
				break;
			case 3:
				m_canvas.save();
				m_matrix.setScale(-1f, -1f, x+ws_b/2, y+hs_b/2);
				m_canvas.concat(m_matrix);
				m_canvas.drawBitmap(bmp, rect_src, rect_dst, paint);
				m_canvas.restore();
				break;
			case 4:
				m_canvas.save();
				m_matrix.setScale(1f, -1f, x, y+hs_b/2);
				m_matrix.postRotate(90f, x+ws_b/2, y+hs_b/2);
				m_canvas.concat(m_matrix);
				m_canvas.drawBitmap(bmp, rect_src, rect_dst, paint);
				m_canvas.restore();
				break;
			case 5:
				m_canvas.save();
				m_matrix.setRotate(90f, x+ws_b/2, y+hs_b/2);
				m_canvas.concat(m_matrix);
				m_canvas.drawBitmap(bmp, rect_src, rect_dst, paint);
				m_canvas.restore();
				break;
			case 6:
				m_canvas.save();
				m_matrix.setRotate(270f, x+ws_b/2, y+hs_b/2);
				m_canvas.concat(m_matrix);
				m_canvas.drawBitmap(bmp, rect_src, rect_dst, paint);
				m_canvas.restore();
				break;
			case 7:
				m_canvas.save();
				m_matrix.setScale(1f, -1f, x, y+hs_b/2);
				m_matrix.postRotate(270f, x+ws_b/2, y+hs_b/2);
				m_canvas.concat(m_matrix);
				m_canvas.drawBitmap(bmp, rect_src, rect_dst, paint);	
				m_canvas.restore();			
				break;
		}
	}
	/**
	 * The paint style is saved and restored, so unlike drawRect this outline does not leave the
	 * paint in STROKE. The corner radii are scaled by cs like the rectangle.
	 */
	public void drawRoundRect(int left, int top, int ww, int hh, int arcWidth, int arcHeight) {
		final int x = left*cs;
		final int y = top*cs;
		final int w = ww*cs;
		final int h = hh*cs;
		final int cw = arcWidth*cs;
		final int ch = arcHeight*cs;
		Rect.top = y;
		Rect.left = x;
		Rect.bottom = (y+h);
		Rect.right = (x+w);
		Paint.Style st = m_paintColor.getStyle();
		m_paintColor.setStyle(Paint.Style.STROKE);
		m_canvas.drawRoundRect(Rect, cw, ch, m_paintColor);
		m_paintColor.setStyle(st);
	}
	/**
	 * Leaves the shared paint in FILL style afterwards.
	 */
	public void fillRoundRect(int left, int top, int ww, int hh, int arcWidth, int arcHeight)
	{
		final int x = left*cs;
		final int y = top*cs;
		final int w = ww*cs;
		final int h = hh*cs;
		Rect.top = y;
		Rect.left = x;
		Rect.bottom = (y+h);
		Rect.right = (x+w);
		m_paintColor.setStyle(Paint.Style.FILL);
		m_canvas.drawRoundRect(Rect, arcWidth*cs, arcHeight*cs, m_paintColor);
	}
	public void fillArc(int x, int y, int width, int height, int startAngle, int arcAngle) {
	}
	/**
	 * Anchored draw with an optional effect: 1 blends with SCREEN, 2 draws grey. Both are cleared
	 * even when the image has no bitmap.
	 */
	public void drawImage(Image image, int x, int y, int anchor, int effect) {
		final int xx_b = x*cs;
		final int yy_b = y*cs;
		if (image != null) {
			_set_JavaType(image,xx_b,yy_b,anchor);
			if (effect == 1) {
				m_paintColor.setXfermode(m_xfermode);
			} else if(effect == 2){
				m_paintColor.setColorFilter(cf);
			}
			if (image.m_img != null) {
				m_canvas.drawBitmap(image.m_img, m_x_offset, m_y_offset, m_paintColor);
			}
			m_paintColor.setXfermode(null);
			m_paintColor.setColorFilter(null);
		}
	}
	/**
	 * Builds a new colour filter on each call and draws with m_AnimPaint_c, so m_paintColor is not
	 * involved in this draw. mArgb 255 gives a = 1 and an identity matrix, so the image draws
	 * unchanged.
	 */
	public void drawImage(Image image, int x, int y, int anchor, int mArgb ,int changelValue) {
		final int xx_b = x*cs;
		final int yy_b = y*cs;
		if(image != null){
			_set_JavaType(image,xx_b,yy_b,anchor);
			final float a=mArgb/255.0f;
			// scale the colour channels by a and blend towards changelValue's RGB
			cm1.set(new float[] {
					a,0,0,(1-a)*((changelValue >>> 16 & 0xff)/255.0f),0,
					0,a,0,(1-a)*((changelValue >>> 8 & 0xff)/255.0f),0,
					0,0,a,(1-a)*((changelValue & 0xff)/255.0f),0,
					0,0,0,1,0});
			cf1 = new ColorMatrixColorFilter(cm1);
			m_AnimPaint_c.setColorFilter(cf1);
			if(image.m_img != null)
				m_canvas.drawBitmap(image.m_img, m_x_offset, m_y_offset, m_AnimPaint_c);

			m_paintColor.setXfermode(null);
			m_paintColor.setColorFilter(null);
		}
	}
	/**
	 * Moves the canvas origin by scaled amounts, and every later draw on m_canvas is shifted by
	 * it.
	 */
	public void translate(final int lx, final int ly) {
		final int xx_b = lx*cs;
		final int yy_b = ly*cs;
		m_canvas.translate(xx_b, yy_b);
	}
	/**
	 * Grey version of drawRegion. m_AnimPaint_h keeps the grey filter after the call, and it is
	 * public, so other callers can reuse it.
	 */
	public void drawRegion1(final Image lm,final  int srcx,final  int srcy, final int srcw,
			final int srch,final  int rot,final  int dstx,final  int dsty,int flags) {
		if (lm != null) {
			m_AnimPaint_h.setColorFilter(cf);
			drawRegion(lm.m_img, srcx, srcy, srcw,srch, rot, dstx, dsty,srcw,srch,flags, m_AnimPaint_h);
		}
	}
	/**
	 * The point is not scaled by cs, unlike most draws here.
	 */
	public void drawPoint(float stopX, float stopY) {
		m_canvas.drawPoint(stopX, stopY, m_paintColor);
	}
	/**
	 * The anchor sets the box, then _set_GnexType moves the origin so the mirrored bitmap lands in
	 * that same box.
	 */
	public void drawFlip( Image lm,  int lx,  int ly, int dir, int anchor) {
		if (lm != null) {
			_set_JavaType(lm,lx*cs,ly*cs,anchor);
			_set_GnexType(lm,m_x_offset,m_y_offset,dir);
			drawFlipImage(lm.m_img, m_x_offset, m_y_offset,dir);
		}
	}
	/**
	 * A negative scale mirrors around the origin, so the image would extend left or up from it.
	 * Adding the width for dir 2, the height for dir 1 or both for dir 3 moves the origin to the
	 * far edge, so the mirror fills the original box.
	 */
	void _set_GnexType(final Image lm,final int x,final int y,final int dir)
	{
		m_x_offset = x;
		m_y_offset = y;
		switch(dir)
		{
			case 1:
				m_y_offset += lm.getTrueHeight();
				break;
			case 2:
				m_x_offset += lm.getTrueWidth();
				break;
			case 3:
				m_x_offset += lm.getTrueWidth();
				m_y_offset += lm.getTrueHeight();
				break;
			default:
				break;
		}			
	}
	/**
	 * dir 1 mirrors top to bottom, 2 left to right, 3 both; other values draw normally. m_matrix
	 * is fully reset by setScale, so nothing is left from earlier calls.
	 */
	public void drawFlipImage(Bitmap bmp, int xd, int yd, int dir) {
		switch(dir)
		{
			case 1:
			{
			    m_matrix.setScale(1f, -1f);
			    m_matrix.postTranslate(xd, yd);
			    m_canvas.drawBitmap(bmp, m_matrix, null);
			}
			break;
			case 3:
			{
			    m_matrix.setScale(-1f, -1f);
			    m_matrix.postTranslate(xd, yd);
			    m_canvas.drawBitmap(bmp, m_matrix, null);
			}
			break;
			case 2:
			{
			    m_matrix.setScale(-1f, 1f);
			    m_matrix.postTranslate(xd, yd);
			    m_canvas.drawBitmap(bmp, m_matrix, null);
			}
			break;
			default:
				m_canvas.drawBitmap(bmp, xd, yd,null);
			break;
		}
	}
	/**
	 * The baseline sits 12 logical units below j. RIGHT|TOP also moves it down by the text size.
	 * Any alignment set here stays on m_paintColor, and anchors with no case, such as
	 * LEFT|BASELINE, keep whatever alignment was set before.
	 */
	public void drawString(String string, int i, int j, int angle) {
		final int xx_b = i*cs;
		int yy_b = (j+12)*cs;
		switch (angle) {
		case LEFT|TOP:
			m_paintColor.setTextAlign(Paint.Align.LEFT);
			break;
		case LEFT|BOTTOM:
			m_paintColor.setTextAlign(Paint.Align.LEFT);
			break;		
		case HCENTER|TOP:
			m_paintColor.setTextAlign(Paint.Align.CENTER);
			break;		
		case RIGHT|TOP:
			yy_b = (int) (yy_b + m_paintColor.getTextSize());
			m_paintColor.setTextAlign(Paint.Align.RIGHT);
			break;
		case HCENTER|BOTTOM:
			m_paintColor.setTextAlign(Paint.Align.CENTER);
			break;
		case RIGHT|BOTTOM:
			m_paintColor.setTextAlign(Paint.Align.RIGHT);
			break;
		default:
			break;
		}
		m_canvas.drawText(string, xx_b, yy_b, m_paintColor);
	}
	public void SaveValue(String name, boolean m_NewRecord) {
		m_activity.SaveValue(name,m_NewRecord);
	}
	public void SaveValue(String name, int Value) {
		m_activity.SaveValue(name,Value);
	}
	public void DebugdrawString(String strtemp, int i, int j, int anchor) {}
	
	/**
	 * Anchored region draw with the SCREEN blend, which is removed once the draw is done.
	 */
	public void drawRegionOverLay(Image lm, int srcx, int srcy, int srcw,
			int srch, int rot, int dstx, int dsty, int flags)
	{
		if (lm != null) {
			m_paintColor.setXfermode(m_xfermode);
			drawRegion(lm.m_img, srcx, srcy, srcw,srch, rot, dstx, dsty,srcw,srch,flags, m_paintColor);
			m_paintColor.setXfermode(null);	
		}
	}
	public void drawRegionOverLay(final int dx,final int dy,final int width,final int height,
			final Image lwm, final int sx,final int sy,final int trans,int effect) {
			
		if (lwm != null)
		{
			final Bitmap bb = lwm.m_img; 
			drawRegionOverLay(bb, dx, dy,width,height, sx,sy,trans,effect);
		}
	}
	/**
	 * Clips to the destination box and draws the whole bitmap offset so that (sx, sy) lands on
	 * (dx, dy); only the clipped part shows. trans 1 mirrors left to right, 2 top to bottom, 3
	 * both, and the translation moves the mirrored image back over the box. Afterwards the clip is
	 * reset to 0..1024 x 0..600.
	 */
	public void drawRegionOverLay(final Bitmap bb,final int dx,final int dy,final int width,final int height, final int sx,final int sy,final int trans,int effect) {
		if (bb != null) {
			final int dx_b = dx*cs;
			final int dy_b = dy*cs;
			final int width_b = width*cs;
			final int height_b = height*cs;
			final int sx_b = sx*cs;
			final int sy_b = sy*cs;
			if(effect == 1){
				m_paintColor.setXfermode(m_xfermode);
			}else{
				if(effect == 2){
					m_paintColor.setColorFilter(cf);
				}
			}
			// REPLACE allows this box to reach outside any earlier clip. The fixed clip at the end
			// replaces it in turn.
			m_canvas.clipRect(dx_b, dy_b, dx_b+width_b, dy_b+height_b, Region.Op.REPLACE);
			
			int xx=dx_b;
			int yy=dy_b;
			switch (trans) {
			
			case 1:
				
			    m_matrix.setScale(-1f, 1f);
			    m_matrix.postTranslate(xx+sx_b+width_b, yy-sy_b);
				m_canvas.drawBitmap(bb, m_matrix, m_paintColor);
			break;
			case 2:
			    m_matrix.setScale(1f, -1f);
			    m_matrix.postTranslate(xx-sx_b, yy+sy_b+height_b);
				m_canvas.drawBitmap(bb, m_matrix, m_paintColor);
				break;
			case 3:
			    m_matrix.setScale(-1f, -1f);
			    m_matrix.postTranslate(xx+sx_b+width_b, yy+sy_b+height_b);
				m_canvas.drawBitmap(bb, m_matrix, m_paintColor);
				break;
			default:
				m_canvas.drawBitmap(bb, xx -sx_b, yy-sy_b, m_paintColor);
				break;
			}
			m_paintColor.setXfermode(null);	
			m_paintColor.setColorFilter(null);
			m_canvas.clipRect(0f, 0f, 1024f, 600f, Region.Op.REPLACE);
		}
	}
	/**
	 * These are fixed values that do not depend on the device or the logical size above.
	 */
	public int GetLcdHei() {
		return 800;
	}
	public int GetLcdWid() {
		return 480;
	}

    /**
     * RGB_565 bitmaps have no alpha, so anything drawn into them is opaque.
     */
    public static Bitmap createImage(final int width, final int height)
    {
       return Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
    }
 
    public static Bitmap createImage(Bitmap img,final int width,final  int height, Matrix m) {
        return Bitmap.createBitmap(img, 0, 0, width, height,m,true);
     }
	@Override
	public void onDestroy() {
		super.onDestroy();
	}
	
	/**
	 * Setting m_GamePause makes paint() return at once. Sensor updates stop until Resume registers
	 * the listener again, at SENSOR_DELAY_GAME instead of the constructor's fastest rate.
	 */
	public void Pause() {
		m_MainGame.OnPause();
		m_GamePause = true;
		sensorManager.unregisterListener(lsn);
	}
	public void Resume() {
		m_MainGame.OnResume();
		m_GamePause = false;
		sensorManager.registerListener(lsn, sensors.get(0), SensorManager.SENSOR_DELAY_GAME);
	}
	/**
	 * Draws one frame: picks the target canvas, applies the 180 degree flip when it is on, sets
	 * the logical size and ratios, runs the game, stretches the back buffer to the screen when one
	 * is used, then updates sound.
	 */
	@Override
	protected void paint(Canvas canvas) {
		if(m_GamePause == true){
			return;
		}
		if (!_Initalize) 
		{
			start();
			Log.d("GSCanvas", "start");
			_Initalize=true;
		}
		// The back buffer is rebuilt here if it is missing, so drawing never needs a null check on
		// wide devices.
		if(MainActivity.deviceWidth>=800)
		{
			if(m_BackBuffer==null)
			{
				m_BackBuffer=Bitmap.createBitmap(400, 240, Bitmap.Config.ARGB_8888);           		
				m_LocalCanvas=new Canvas(m_BackBuffer);
			}
			m_canvas=m_LocalCanvas;

		}
		else if(MainActivity.deviceWidth==480)
		{
			if(m_BackBuffer==null)
			{
				m_BackBuffer=Bitmap.createBitmap(400, 240, Bitmap.Config.ARGB_8888);           		
				m_LocalCanvas=new Canvas(m_BackBuffer);
			}
			m_canvas=m_LocalCanvas;

		}
		else
		{ 
			m_canvas=canvas;
		}
		// In the flipped state the real canvas is turned 180 degrees about the screen centre
		// before the back buffer is drawn to it. On a 320-wide device m_canvas is that same
		// canvas. The state changes back once z is in [0, 90].
		if(Sensor_a)
		{
			if(MainActivity.deviceWidth>800)canvas.rotate(-180, MainActivity.deviceWidth/2, MainActivity.deviceHeight/2);
			else
			{
				if(MainActivity.deviceWidth==320)m_canvas.rotate(-180, MainActivity.deviceWidth/2, MainActivity.deviceHeight/2);
				else if(MainActivity.deviceWidth==480)canvas.rotate(-180, MainActivity.deviceWidth/2, MainActivity.deviceHeight/2);
				else
					canvas.rotate(-180, MainActivity.deviceWidth/2, MainActivity.deviceHeight/2);
			}
			if(z <= 90 && z >= 0)
			{
				Sensor_b = true;
				Sensor_a = false;
			}
		}
		else if(Sensor_b)
		{
			// Turning by 0 changes nothing. The upright state switches to flipped once z is in
			// (-90, 0).
			if(MainActivity.deviceWidth>=480)canvas.rotate(0, 0, 0);
			else
				m_canvas.rotate(0, 0, 0);
			if(z > -90 && z < 0)
			{
				Sensor_a = true;
				Sensor_b = false;
			}
		}
		this.getWidth();
		if(MainActivity.deviceWidth==480)
		{
			m_lcdwid=400;
	    	m_lcdhei=240;
		}
		else if(MainActivity.deviceWidth==320)
		{
			m_lcdwid=320;
	    	m_lcdhei=240;
		}
		else
		{
			m_lcdwid=400;
	    	m_lcdhei=240;
		}
		m_cx=m_lcdwid/2;
		m_cy=m_lcdhei/2;
		ratex=1;
		ratey=1;
		// For a 480x320 device, ratex = 480/400 = 1.2 and ratey = 320/240 ≈ 1.33. Any other width
		// keeps 1.
		if(MainActivity.deviceWidth==320||MainActivity.deviceWidth==480)
		{
			ratex=MainActivity.deviceWidth/(1f*m_lcdwid);
			ratey=MainActivity.deviceHeight/(1f*m_lcdhei);
		}
		// The delay used between frames follows the game's current speed.
		mMoveDelay = m_MainGame.GetGameSpeed();
		_Paint(m_canvas);
		if(m_canvas == null){
			Log.d("paint", "m_canvas null");
		}
		// Copies the 400x240 logical area to the whole screen, smoothed by the filtering paint.
		// The buffer is then cleared to transparent, so the next frame starts empty.
		if(MainActivity.deviceWidth>=800){
			BackBufferSrc.left=0;
			BackBufferSrc.top=0;
			BackBufferSrc.right=m_lcdwid;
			BackBufferSrc.bottom=m_lcdhei;
			BackBufferDst.left=0;
			BackBufferDst.top=0;
			BackBufferDst.right=MainActivity.deviceWidth;
			BackBufferDst.bottom=MainActivity.deviceHeight;
			canvas.drawBitmap(m_BackBuffer, BackBufferSrc, BackBufferDst, m_BackBufferpaint);
			m_BackBuffer.eraseColor(0);
		}
		else if(MainActivity.deviceWidth==480)
		{
			BackBufferSrc.left = 0;
			BackBufferSrc.top = 0;
			BackBufferSrc.right = m_lcdwid;
			BackBufferSrc.bottom = m_lcdhei;
			BackBufferDst.left = 0;
			BackBufferDst.top = 0;
			BackBufferDst.right = MainActivity.deviceWidth;
			BackBufferDst.bottom = MainActivity.deviceHeight;
			canvas.drawBitmap(m_BackBuffer, BackBufferSrc, BackBufferDst, m_BackBufferpaint);
			m_BackBuffer.eraseColor(0);
		}
		// Resets the shared paint colour so that each frame starts with white.
		m_paintColor.setColor(Color.WHITE);
		m_MainGame.UpdateSound(GlobalClass.m_Volume);	
	}

	/**
	 * Bits 8 to 15 of the action give the pointer index. Index 1 or more reads that pointer,
	 * otherwise the primary one. In the flipped state x and y are mirrored: on an 800-wide screen
	 * a touch at x 100 becomes 700. Points are then mapped to logical units, so 700 on an 800-wide
	 * device becomes 700/2 = 350.
	 */
	public boolean _onTouchEvent(MotionEvent event) {
		int tempx=0,tempy=0;
		
		int pid = 0;
		if(event.getPointerCount() > 0)
			pid = event.getAction() & 0xFF00;
		pid = pid >>> 8;
		if(pid >= 1){
			if(Sensor_a)
			{
				tempx=MainActivity.deviceWidth-(int)event.getX(pid);
				tempy=MainActivity.deviceHeight-(int)event.getY(pid);	
			}
			else if(Sensor_b)
			{
				tempx=(int)event.getX(pid);
				tempy=(int)event.getY(pid);
			}
			
		}
		else{
			if(Sensor_a)
			{
				tempx=MainActivity.deviceWidth-(int)event.getX();
				tempy=MainActivity.deviceHeight-(int)event.getY();	
			}
			else if(Sensor_b)
			{
				tempx=(int)event.getX();
				tempy=(int)event.getY();
			}
		}
		if(MainActivity.deviceWidth>=800){
			tempx=(int) (tempx/(MainActivity.deviceWidth*1.0f/400));
			tempy=(int) (tempy/(MainActivity.deviceHeight*1.0f/240));
		}
		else if(MainActivity.deviceWidth==480){
			tempx=(int) (tempx/(MainActivity.deviceWidth*1.0f/400));
			tempy=(int) (tempy/(MainActivity.deviceHeight*1.0f/240));
		}
		else{
			tempx/=cs;
			tempy/=cs;
		}
		// Matches the full action value, including the pointer index bits, so only the listed down
		// and up codes for pointers 1 to 3 reach the game. Other actions are dropped.
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			pointerPressed(tempx,tempy);
			break;
		case MotionEvent.ACTION_MOVE:
			pointerMove(tempx,tempy);
			break;
		case MotionEvent.ACTION_UP:
			pointerReleased(tempx,tempy);
			break;
			
		case MotionEvent.ACTION_POINTER_2_DOWN:
			pointerPressed(tempx,tempy);
			break;
		case MotionEvent.ACTION_POINTER_2_UP:
			pointerReleased(tempx,tempy);
			break;
			
		case MotionEvent.ACTION_POINTER_1_DOWN:
			pointerPressed(tempx,tempy);
			break;
		case MotionEvent.ACTION_POINTER_1_UP:
			pointerReleased(tempx,tempy);
			break;	

		case MotionEvent.ACTION_POINTER_3_DOWN:
			pointerPressed(tempx,tempy);
			break;
		case MotionEvent.ACTION_POINTER_3_UP:
			pointerReleased(tempx,tempy);
			break;
		}
		return true;
	}
	/**
	 * Always returns true, so this view keeps receiving the later events of a gesture.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		_onTouchEvent(event);
		return true;
	}

	protected void pointerReleased(int x, int y) {
		m_MainGame.pointerReleased(x, y);
	}
	protected void pointerPressed(int x, int y) {
		m_MainGame.pointerPressed(x, y);
	}
	protected void pointerMove(int x, int y) {
		m_MainGame.pointerMove(x, y);
	}
	public void OnBack() {
		m_MainGame.OnBack();
	}
	public void ShowMemInfo() {
		m_activity.getMemoryInfo();
		Log.d("Graphics", "availMem"+(m_activity.outInfo.availMem>>20)+"M");
		Log.d("Graphics", "Is LowMem"+m_activity.outInfo.lowMemory);
	}
	/**
	 * Decodes with the shared RGB_565 option. Returns null for null data or when decoding fails,
	 * and logs the length in the second case.
	 */
	public static Bitmap createImage(byte[] ldata, int offset, int length) {
		if(ldata == null){
			return null;
		}
			Bitmap lb=null;
			try {
			  lb=BitmapFactory.decodeByteArray(ldata,offset,length,m_sBmpOption);
			} catch (Exception e) {
				Log.d("Graphics", "createImage size"+length);
		    }
			return lb;
	}
	/**
	 * MODE_PRIVATE replaces any earlier contents of the save file. Returns false after logging if
	 * opening or writing fails. The stream is closed in finally.
	 */
	public final boolean write(final String savefname,final byte[] lval) {
		logout("write file ."+savefname+"length "+lval.length);
		try {
			final FileOutputStream fos = m_activity.openFileOutput(savefname+GlobalClass.GetSaveName(),MainActivity.MODE_PRIVATE);
			try {
				fos.write(lval);
			} finally {
				fos.close();
			}
		} catch (FileNotFoundException e1) {
			logout("write file failed1."+savefname);
			return false;
		}
		catch (Exception e1) {
			logout("write file failed2."+savefname);
			return false;
		}
		return true;
	}
	/**
	 * Writes only the first len bytes, although the log shows the full array length.
	 */
	public final boolean write(final String savefname,final byte[] lval, int len) {
		logout("write file ."+savefname+"length "+lval.length);
		try {
			final FileOutputStream fos = m_activity.openFileOutput(savefname+GlobalClass.GetSaveName(),MainActivity.MODE_PRIVATE);
			fos.write(lval, 0, len);
	        fos.close();
		} catch (FileNotFoundException e1) {
			logout("write file failed1."+savefname);
			return false;
		}
		catch (Exception e1) {
			logout("write file failed2."+savefname);
			return false;
		}
		return true;
	}
	public static void Log(final String tag,final String str){
		android.util.Log.d(tag, str);
    }
	/**
	 * Finishes the activity, then ends the process, so code after this call should not be relied
	 * on.
	 */
	public static void Quit()
	{
		m_activity.finish();
		android.os.Process.killProcess(android.os.Process.myPid());	
		System.exit(0);
	}
}
