/*
 * Wraps an Android Bitmap and builds it from asset files, raw bytes, pixel arrays or another
 * image, handing most creation to Graphics. File loads pick their folder from
 * MainActivity.deviceWidth: 320 reads res/320/, while 480 and every other width read res/480/. The
 * logical sizes divide the bitmap size by the factor cs read through m_grp, so SetGraphic must be
 * called before getWidth or getHeight is used on a loaded image.
 */
package com.lanbevio.guard;

import android.graphics.Bitmap;
import android.graphics.Matrix;

public class Image 
{
	public Bitmap m_img = null;
	static Graphics m_grp;
	
	static void SetGraphic(Graphics grp)
	{
		m_grp = grp;
	}
	
	public static Image createImage(int width, int height)
	{
		Image rt =  new Image();
		rt.m_img = Graphics.createImage(width, height);
		return rt;
	}
	
	public static  Image createImage(String filename)
	{
		Image image = new Image();
		
		// For example an 800-pixel-wide screen falls through to the last branch and loads from
		// res/480/.
		if(MainActivity.deviceWidth == 480){
			
			image.m_img =Graphics.loadImage("res/480/"+filename);
			
		}else if(MainActivity.deviceWidth == 320){
			
			image.m_img =Graphics.loadImage("res/320/"+filename);
			
		}else{
			
			image.m_img =Graphics.loadImage("res/480/"+filename);
			
		}
		return image;
	}
	
	//RGB 格式读取图片
	public static  Image createImageRGB(String filename)
	{
		Image rt;
	
		if(MainActivity.deviceWidth == 480){
			
			rt =Graphics.loadImageRGB("res/480/"+filename);
			
		}else if(MainActivity.deviceWidth == 320){
			
			rt =Graphics.loadImageRGB("res/320/"+filename);
			
		}else{
			
			rt =Graphics.loadImageRGB("res/480/"+filename);
			
		}
		
		return rt;
	}
	
	// 缩放和平移图片
	public static Image createImage(Image source, int transX, int transY, Matrix Matrix) {

		Image image = new Image();
		if (MainActivity.deviceWidth == 480 
				|| MainActivity.deviceWidth == 320) {

			image.m_img = Graphics.createImage(source.m_img, transX, transY,
					Matrix);

		} else {
			image.m_img = Graphics.createImage(source.m_img, transX, transY,
					Matrix);
		}
		return image;
	}
	
	public static Image createImage(byte[] data, int imageOffset, int imageLength)
	{
		Image rt =  new Image();
		rt.m_img = Graphics.createImage(data,imageOffset,imageLength);
		return rt;
	}	
	static Matrix mMatrix = new Matrix();
	
	/**
	 * processAlpha is not used; the pixels always become an ARGB_8888 bitmap of width by height,
	 * so rgb needs at least width*height entries.
	 */
	public static Image createRGBImage(int[] rgb, int width, int height, boolean processAlpha)
	{
		Image rt =  new Image();
		rt.m_img = Bitmap.createBitmap(rgb, width, height, Bitmap.Config.ARGB_8888);
		return rt;
	}
	
	public static Image createRGBImage(int[] rgb, int width, int height)
	{
		Image rt =  new Image();
		rt.m_img = Bitmap.createBitmap(rgb, width, height, Bitmap.Config.ARGB_8888);
		return rt;
	}
	
	/**
	 * Copies the requested rectangle into rgb starting at offset, with scansize entries per row,
	 * and returns that same array.
	 */
	public static int[] getRGB(Image _image, int[] rgb, int offset,int scansize, int x, int y, int width, int height)
	{
		
		if(_image.m_img == null)
		{
			System.out.println("_image.m_img_image.m_img_image.m_img_image.m_img_image.m_img_image.m_img_image.m_img_image.m_img");
		}
		
		_image.m_img.getPixels(rgb,offset, scansize, x,  y, width, height) ;
		return rgb;
	}
	
	/**
	 * Recycles the bitmap once and nulls it, so later calls do nothing and the size getters then
	 * return 0.
	 */
	public void Release()
	{
		if (m_img != null && m_img.isRecycled() == false)
		{
			m_img.recycle();
			m_img = null;
		}

	}
	
	public int getHeight()
	{
		int rt = 0;
		
		if (m_img != null)
		{	
			rt =  m_img.getHeight()/m_grp.cs;
		}

		return rt;
	}

	public int getWidth()
	{
		int rt = 0;
		
		if (m_img != null){	
			rt = m_img.getWidth()/m_grp.cs;
		}
		
		return rt;
	}
	//真实高度
	public  int getTrueHeight()
	{
		// Returns the raw pixel height without dividing by cs, or 0 once the bitmap is released.
		int rt = 0;
		
		if (m_img != null)
		{	
			rt =  m_img.getHeight();
		}
		
		return rt;
	}

	public int getTrueWidth()
	{
		int rt = 0;
		
		if (m_img != null){	
			rt = m_img.getWidth();
		}
		
		return rt;
	}
}
