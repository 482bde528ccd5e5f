/*
 * Wraps an Image's bitmap in a private Canvas and gives drawing calls in game coordinates, each
 * multiplied by the factor cs copied from GlobalClass when the object is built. Anchored Image
 * draws turn the anchor bitmask into a top-left corner with _set_JavaType, which leaves it in
 * m_x_offset and m_y_offset, and flip draws then move that corner with _set_GnexType before
 * drawing through the shared m_matrix. Colour, style, text size and alignment live on the shared
 * paint and persist between calls, while the blend steps put an xfermode or colour filter on it
 * and clear both after drawing. The grey filter built by drawImageAph or drawImageAph255 stays in
 * colorFilter and m_AnimPaint_h, where drawRegion1 and blend selector 2 reuse it.
 */
package com.lanbevio.guardGame;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.util.Log;

import com.lanbevio.guard.GlobalClass;
import com.lanbevio.guard.Image;

/**
 * Although it extends Canvas, the drawing methods below render through m_canvas, the Canvas bound
 * to the back-buffer bitmap in the constructor; the deprecation suppression covers the
 * Region.Op.REPLACE clips and the flagged save.
 */
@SuppressWarnings("deprecation")
public	class MGraphics extends Canvas
{
	/**
	 * Anchor bits are combined with |: HCENTER 1, VCENTER 2, LEFT 4, RIGHT 8, TOP 16, BOTTOM 32;
	 * the package constants below are such sums, e.g. BHC 33 = BOTTOM|HCENTER, TL 20 = TOP|LEFT,
	 * VCR 10 = VCENTER|RIGHT.
	 */
	public static final int BASELINE = 64;
	static final int BHC = 33;
	static final int BL = 36;
	public static final int BOTTOM = 32;
	static final int BR = 40;
	public static final int DOTTED = 1;
	public static final int HCENTER = 1;
	public static final int LEFT = 4;
	public static final int RIGHT = 8;
	public static final int SOLID = 0;
	static final int THC = 17;
	static final int TL = 20;
	public static final int TOP = 16;
	static final int TR = 24;
	public static final int VCENTER = 2;
	static final int VCHC = 3;
	static final int VCL = 6;
	static final int VCR = 10;
	
	Image m_BackBuffer;
	Rect BackBufferSrc;
	Rect BackBufferDst;
	Paint m_BackBufferpaint;
	private Canvas m_canvas;
	Canvas m_LocalCanvas;
	/**
	 * Scratch output of _set_JavaType and _set_GnexType, read by the caller straight after; every
	 * anchored draw overwrites it.
	 */
	int m_x_offset, m_y_offset;
	PorterDuffXfermode m_xfermode;
	ColorMatrixColorFilter colorFilter;
	
	//for hue-saturation
	public Paint m_AnimPaint_h;
	/**
	 * Filter, matrix and paint reused by the fade-to-colour drawImage, which rebuilds the filter
	 * on each call.
	 */
	ColorMatrixColorFilter animColorFilter;
	ColorMatrix animColorMatrix = new ColorMatrix();
	Paint m_AnimPaint_c = new Paint();
	
	ColorMatrix colorMatrix;
	
	/**
	 * Copied once when the object is created, so a later change to GlobalClass.cs does not reach
	 * this instance; every coordinate and size below is multiplied by it to get pixels.
	 */
	int cs = GlobalClass.cs;
	
	public void DebugdrawString(String src,int x,int y,int flags)
	{
	
		
	}
	
	public static Bitmap createImage(Image img,int x,int y, int width,int height,int trans)
	{
		Bitmap rt=Bitmap.createBitmap(img.m_img,x,y,width,height);
		return rt;
	}
	
	public static Bitmap createRGBImage(int[] rgb,int width,int height,boolean processAlpha)
	{
		Bitmap rt=Bitmap.createBitmap(rgb,width, height, Bitmap.Config.ARGB_8888);
		return rt;
	}
	
	
	/**
	 * Treats img as a strip of ten equal digit cells, 0 to 9 left to right, and draws each digit
	 * of number from its cell; returns the drawn width, or 0 without drawing when align is not 1,
	 * 2 or 3.
	 */
	public int DrawImgNumber(int x,int y,Image img,int number,int align,int interval)
	{
		char[] numberc = new	char[12];
		// ItoA leaves the decimal digits in numberc; 12 chars hold ten digits, a sign and the
		// terminator it writes.
		int len= ItoA(number,numberc,10).length();
		int wid = img.getWidth();
		int hei = img.getHeight();
		int width = wid/10;
		int xs = x;
		
		// Total width is len cells plus len-1 gaps, e.g. 305 with a 200-pixel strip (cell 20) and
		// interval 2 gives 22*3-2 = 64, so centring starts at x-32 and digits sit at xs, xs+22,
		// xs+44.
		int buflen = (width+interval)*len-interval;
		switch(align)
		{
			case   1:		// draw align normal (Left)
					break;
			case   2:		// draw align from Centre (Horizontal)
					xs = xs - (buflen>>1);
					break;
			case   3:		// draw align from Right
				    xs = xs - (buflen-1) ;
					break;
			default:
					return 0;
		}
		for(int isi=0;isi<len;isi++)
		{
			int x1= xs+(width+interval)*isi;
		try{
		// The source x is the digit's value times the cell width; anchor 0 means drawSimpleRegion
		// applies no blend.
		drawSimpleRegion(x1,y,width,hei,img,(numberc[isi]-'0')*width,0,0,0); 
		}catch(Exception  e)
		{
			System.out.println("DrawImgNumber Error!");
		}
		}
		return buflen;	
	}
	
	
	public  int GetFontWidth()
	{
		return	26;
	}
	
	public  int	 GetLcdWid()
	{
		return	480;
	}
	
	public 	int	 GetLcdHei()
	{
		return	800;
	}
	
	/**
	 * Writes the digits of number in base n into s least significant first, appends '-' for
	 * negatives, then reverses in place, e.g. -42 becomes "24-" and then "-42".
	 */
	String ItoA(int number,char[] s, int n)
	{
		int i=0;
		boolean neg=false;
		
		if(number<0){number*=-1;neg=true;}
		if(number!=0)
		{
			while(number>0)
			{
				int idx2 = number%n;
				i++;
				// Values above 9 add 0x37 so that 10 lands on 'A' in ASCII.
				s[i-1] = (char) (idx2+(idx2>9?0x37:'0'));
				
				number/=n;
			}
			if(neg)
			{
				i++;
				char nbuf='-';
				s[i-1]=	nbuf;
			}
		}
		else
		{
			i++;
			char nbuf='0';
			s[0]=	nbuf;
		}
		// The terminator is written at index i, so s must be longer than the digit count plus
		// sign.
		s[i]='\0';
		// Swaps i/2 pairs from both ends; the middle char of an odd length stays put.
		for(int i1 = 0;i1 < (i>>1);i1++)  
		{
				char tmps = s[i1];
				s[i1] = s[i-i1-1];
				s[i-i1-1] = tmps;       
		}
		return new String(s).substring(0,i);  
	}
	
	/**
	 * For mirrored draws drawFlipImage maps the bitmap to the left of and above its origin, so the
	 * origin moves to the far edge: trans 1 adds the height, 2 the width, 3 both; other values
	 * leave the corner unchanged.
	 */
	void	_set_GnexType(Image img,int x,int y,int trans)
	{
		m_x_offset = x;
		m_y_offset = y;
		switch(trans)
		{
		case	0:
					break;
		case	1:
					m_y_offset += img.getTrueHeight();
					break;
		case	3:
					m_x_offset += img.getTrueWidth();
					m_y_offset += img.getTrueHeight();
					break;
		case	2:
					m_x_offset += img.getTrueWidth();
					break;
		}
		
	}
	
	// shifts m_x_offset / m_y_offset by the anchor; LEFT|TOP needs no shift
	public void	_set_JavaType(Image img,int x,int y,int anchor)
	{
		m_x_offset = x;
		m_y_offset = y;
		
		// HCENTER is tested before RIGHT and VCENTER before BOTTOM, so if both are set the centre
		// wins; halving truncates, e.g. a 41-wide image shifts 20.
		if((anchor & MGraphics.HCENTER)>0)
		{
			m_x_offset -= img.getTrueWidth()/2;
		}
		else if((anchor & MGraphics.RIGHT)>0)
		{
			m_x_offset -= img.getTrueWidth();
		}
		
		if((anchor & MGraphics.VCENTER)>0)
		{
			m_y_offset -= img.getTrueHeight()/2;
		}
		else if((anchor & MGraphics.BOTTOM)>0)
		{
			m_y_offset -= img.getTrueHeight();
		}
		
	}
	
	public void drawFlip(Image img, int x,int y,int trans, int anchor)
	{
		if (img == null) return;
		
		x *= cs;
		y *= cs;
		
		_set_JavaType(img, x,y,anchor);
		// The anchor shift must come first because _set_GnexType adds to the corner it leaves in
		// m_x_offset and m_y_offset.
		_set_GnexType(img, m_x_offset, m_y_offset, trans);
		
		drawFlipImage(img.m_img,m_x_offset,m_y_offset,trans);
	}
	
	Matrix m_matrix	= new Matrix();
	/**
	 * setScale replaces whatever m_matrix held, and postTranslate then moves the mirrored bitmap,
	 * which spans -width..0 after a horizontal flip, so that its edge sits at x; a 40-wide image
	 * at x 140 covers 100..140.
	 */
	public void drawFlipImage(Bitmap bmp,int x,int y,int trans)// draw flipped
	{

		switch(trans)
		{
		case	1:	// vertical flip
				m_matrix.setScale(1, -1);
				m_matrix.postTranslate(x, y);
				m_canvas.drawBitmap(bmp, m_matrix, null);
				break;
		case	2:	// horizontal flip
				m_matrix.setScale(-1, 1);
				m_matrix.postTranslate(x, y);
				m_canvas.drawBitmap(bmp, m_matrix, null);
				break;
		case	3:	// both
				m_matrix.setScale(-1, -1);
				m_matrix.postTranslate(x, y);
				m_canvas.drawBitmap(bmp, m_matrix, null);
				break;
		// trans 0 and any unlisted value draw unflipped at x, y.
		default:
				m_canvas.drawBitmap(bmp, x, y, null);
				break;
		}
	}
	
	/**
	 * Takes pixel coordinates; unlike the Image overloads it does not multiply by cs.
	 */
	public void drawImage(Bitmap bitmap, int x, int y)
	{
		if (bitmap == null) return;
		
		m_canvas.drawBitmap(bitmap, x, y, null);
	}

	/**
	 * Pixel coordinates too; the anchor shift uses the bitmap's own size with the same
	 * centre-first precedence as _set_JavaType.
	 */
	public void drawImage(Bitmap bitmap, int x, int y, int anchor){
		if(bitmap == null)return;
		
		if((anchor & MGraphics.HCENTER)>0)
		{
			x -= bitmap.getWidth()/2;
		}
		
		else if((anchor & MGraphics.RIGHT)>0)
		{
			x -= bitmap.getWidth();
		}
		if((anchor & MGraphics.VCENTER)>0)
		{
			y -= bitmap.getHeight()/2;
		}
		else if((anchor & MGraphics.BOTTOM)>0)
		{
			y -= bitmap.getHeight();
		}
		m_canvas.drawBitmap(bitmap, x, y, null);
		
	};
	


	public void drawImage(Image img, int x, int y)
	{
		if (img == null)
		{
			return;
		}
		
		
		
		x *= cs;
		y *= cs;
		
		drawImage(img.m_img, x, y);
	}

	/**
	 * Scales before the null check, which is harmless since nothing is drawn when img is null; the
	 * null bitmap check happens in the Bitmap overload.
	 */
	public void	drawImage(Image img, int x, int y, int anchor)
	{
				x *= cs;
				y *= cs;
				if(img != null)
				{
					_set_JavaType(img, x,y,anchor);
					drawImage(img.m_img,m_x_offset,m_y_offset);
				}
	}
	
	/**
	 * sblend 1 puts m_xfermode and 2 puts colorFilter on the shared paint, and any other value
	 * draws with the paint as is; both are cleared afterwards so later paint users draw normally.
	 */
	public void	drawImage(Image img, int x, int y, int anchor,int sblend)// sblend: 1 = xfermode, 2 = colour filter
	{
				x *= cs;
				y *= cs;
				if(img != null)
				{
					_set_JavaType(img, x,y,anchor);
					if (sblend == 1)
					paint.setXfermode(m_xfermode);
					else if (sblend == 2)
					paint.setColorFilter(colorFilter);
					if (img.m_img != null) {
					m_canvas.drawBitmap(img.m_img,m_x_offset,m_y_offset,paint);
					}
					paint.setXfermode(null);
					paint.setColorFilter(null);

				}
	}
	
	/**
	 * Blends each pixel towards color by alpha: for an opaque pixel out = a*channel +
	 * (1-a)*colour*255, so alpha 255 keeps the image and alpha 0 paints it solid color; e.g. alpha
	 * 128 towards 0xFF0000 turns a red of 0 into about 127.
	 */
	public void	drawImage(Image img, int x, int y, int anchor,int alpha,int color)// fade towards a colour
	{
				x *= cs;
				y *= cs;
				if(img != null)
				{
					_set_JavaType(img, x,y,anchor);
					float a = alpha/255.f;
					float r = (((color >> 16) & 0xFF))/255.f;
					float g = (((color >> 8) & 0xFF))/255.f;
					float b  = (color & 0xFF)/255.f;
					r *= (1.f-a); 
					g *= (1.f-a); 
					b *= (1.f-a); 
					// The fourth column multiplies the source alpha, so transparent pixels get no
					// tint and the last row keeps alpha unchanged.
					float array[] = new  float[]{
							   a,   0,   0,   r,   0,
							   0,   a,   0,   g,   0,
							   0,   0,   a,   b,   0,
							   0,   0,   0,   1,   0,
						};
					animColorMatrix.set(array);
					animColorFilter = new ColorMatrixColorFilter(animColorMatrix);
					m_AnimPaint_c.setColorFilter(animColorFilter);
					if (img.m_img != null) {
					m_canvas.drawBitmap(img.m_img,m_x_offset,m_y_offset,m_AnimPaint_c);
					}
					paint.setXfermode(null);
					paint.setColorFilter(null);
				}
	}

/**
 * Desaturates by alpha on a 0..10 scale: 0 keeps full colour, 5 gives saturation 0.5, 10 gives
 * grey.
 */
public void	drawImageAph(Image img, int x, int y, int anchor,int alpha)
{
			x *= cs;
			y *= cs;
			if(img != null)
			{
			_set_JavaType(img, x,y,anchor);
			
			// The paint and filter are kept in fields, where drawRegion1 and blend selector 2 pick
			// up the last saturation set here.
			m_AnimPaint_h = new Paint();
			
			colorMatrix = new ColorMatrix();
			colorMatrix.setSaturation(1-alpha/10.f);
			colorFilter = new ColorMatrixColorFilter(colorMatrix);
			m_AnimPaint_h.setColorFilter(colorFilter);
			m_canvas.drawBitmap(img.m_img,m_x_offset,m_y_offset,m_AnimPaint_h);
			}
}

/**
 * Same as drawImageAph on a 0..255 scale, e.g. alpha 51 gives saturation 0.8.
 */
public void	drawImageAph255(Image img, int x, int y, int anchor,int alpha)
{
			x *= cs;
			y *= cs;
			if(img != null)
			{
			_set_JavaType(img, x,y,anchor);
			
			m_AnimPaint_h = new Paint();
			
			colorMatrix = new ColorMatrix();
			colorMatrix.setSaturation(1-alpha/255.f);
			colorFilter = new ColorMatrixColorFilter(colorMatrix);
			m_AnimPaint_h.setColorFilter(colorFilter);
			m_canvas.drawBitmap(img.m_img,m_x_offset,m_y_offset,m_AnimPaint_h);
			}
}
	

/**
 * Uses the shared paint's current colour and stroke settings.
 */
public void drawLine(int x1,int y1,int x2,int y2)
{
			x1 *= cs;
			y1 *= cs;
			x2 *= cs;
			y2 *= cs;

			m_canvas.drawLine(x1, y1, x2, y2, paint);
	
}


/**
 * Centres the image on x, y: the scaled point minus half its true width and height.
 */
public void drawOverLay(int x,int y,Image img)
{

	if(img != null)
	{
		if(img.m_img != null)
		{
			x *= cs;
			y *= cs;
			int w = img.getTrueWidth()/2;
			int h = img.getTrueHeight()/2;
			x-=w;
			y-=h;
			paint.setXfermode(m_xfermode);
			m_canvas.drawBitmap(img.m_img,x, y,paint);
			paint.setXfermode(null);
		}
	}
}


public void drawOverLay(Image img, int x, int y, int anchor)
{
	if(img != null)
	{
		if(img.m_img != null)
		{
			x *= cs;
			y *= cs;

			_set_JavaType(img, x,y,anchor);
			paint.setXfermode(m_xfermode);
			m_canvas.drawBitmap(img.m_img,m_x_offset,m_y_offset,paint);
			paint.setXfermode(null);
		}
	}
}


/**
 * Strokes the outline and then puts back the caller's style, so a paint left in FILL by fillRect
 * stays in FILL.
 */
public void	drawRect(int x,int y,int width,int height)
{
	x*=cs;
	y*=cs;
	width*=cs;
	height*=cs;

	Paint.Style tmp = paint.getStyle();
	paint.setStyle(Paint.Style.STROKE);
	m_canvas.drawRect(x, y, x+width, y+height, paint);
	paint.setStyle(tmp);
}


/**
 * Copies a width2 by height2 source region into a width by height box and applies transform about
 * that box with alpha 0..255 as opacity; all eight sizes and positions are multiplied by cs first.
 */
public  void	drawRegion(Bitmap source,
					                int x_src, int y_src, 
					                int width, int height, 
					                int transform, 
					                int x_dest, int y_dest,
					                int width2,int height2, 
					                int anchor,
					                int alpha	)	// fade in/out
{
	
			x_src*=cs;
			y_src*=cs;
			width*=cs;
			height*=cs;
			x_dest*=cs;
			y_dest*=cs;
			width2*=cs;
			height2*=cs;
	
			m_matrix.reset();//reset to identity
			
			int	iw = width,ih = height;
			// The anchor shift uses the whole source bitmap's size, not the region's, e.g. HCENTER
			// on a 300-wide sheet moves x_dest left by 150 whatever the region width.
			if((anchor & MGraphics.HCENTER)>0)
			{
				x_dest -= source.getWidth()/2;
			}
			else if((anchor & MGraphics.RIGHT)>0)
			{
				x_dest -= source.getWidth();
			}
			
			if((anchor & MGraphics.VCENTER)>0)
			{
				y_dest -= source.getHeight()/2;
			}
			else if((anchor & MGraphics.BOTTOM)>0)
			{
				y_dest -= source.getHeight();
			}
			
			rect_src.left	= x_src;
			rect_src.right	= x_src+width2;
			rect_src.top	= y_src;
			rect_src.bottom	= y_src+height2;
			rect_dst.left	= x_dest;
			rect_dst.right	= x_dest+iw;
			rect_dst.top	= y_dest;
			rect_dst.bottom	= y_dest+ih;
			
			// A fresh Paint whose alpha fades the region: 0 is invisible, 255 opaque.
			Paint p = new Paint();
			p.setAlpha(alpha);
			
		// 1 mirrors vertically and 2 horizontally about the box centre, 3 turns it 180 degrees, 5
		// and 6 rotate 90 and 270 degrees clockwise about the centre, and 4 and 7 mirror before
		// those rotations; a value outside 0..7 draws nothing.
		switch(transform)
		{
		case	0:		
				m_canvas.drawBitmap(source,rect_src,rect_dst,p);
				break;
		case	1:		
				// save and restore keep the concatenated matrix from reaching later draws on
				// m_canvas.
				m_canvas.save();
				// Mirrors about the horizontal line through the box centre, e.g. a box spanning y
				// 100..140 flips about 120 and stays in place.
				m_matrix.setScale(1, -1, x_dest,y_dest+ih/2);//drawBitmap from top-left
				m_canvas.concat(m_matrix);
				m_canvas.drawBitmap(source,rect_src,rect_dst,p);
				m_canvas.restore();
				break;
		case	2:
				m_canvas.save();
				m_matrix.setScale(-1, 1, x_dest+iw/2,y_dest);
				m_canvas.concat(m_matrix);
				m_canvas.drawBitmap(source,rect_src,rect_dst,p);
				m_canvas.restore();
				break;
		case	3:
				m_canvas.save();
				m_matrix.setScale(-1, -1, x_dest+iw/2,y_dest+ih/2);
				m_canvas.concat(m_matrix);
				m_canvas.drawBitmap(source,rect_src,rect_dst,p);
				m_canvas.restore();
				break;
		case	4:
				m_canvas.save();
				m_matrix.setScale(1, -1, x_dest,y_dest+ih/2);
				m_matrix.postRotate(90, x_dest+(iw/2),y_dest+(ih/2));
				m_canvas.concat(m_matrix);
				m_canvas.drawBitmap(source,rect_src,rect_dst,p);
				m_canvas.restore();
				break;
		case	5:
				m_canvas.save();
				m_matrix.setRotate(90, x_dest+(iw/2),y_dest+(ih/2));
				m_canvas.concat(m_matrix);
				m_canvas.drawBitmap(source,rect_src,rect_dst,p);
				m_canvas.restore();
				break;
		case	6:
				m_canvas.save();
				m_matrix.setRotate(270, x_dest+(iw/2),y_dest+(ih/2));
				m_canvas.concat(m_matrix);
				m_canvas.drawBitmap(source,rect_src,rect_dst,p);
				m_canvas.restore();
				break;
		case	7:
				m_canvas.save();
				m_matrix.setScale(1, -1, x_dest,y_dest+ih/2);
				m_matrix.postRotate(270, x_dest+(iw/2),y_dest+(ih/2));
				m_canvas.concat(m_matrix);
				m_canvas.drawBitmap(source,rect_src,rect_dst,p);
				m_canvas.restore();
				break;
		}
}
	
	
	
/**
 * Inside this overload paint is the parameter, not the shared field, so the caller picks the
 * blend; null draws with no paint effects.
 */
public void	drawRegion(Bitmap source,
		                int x_src, int y_src, 
		                int width, int height, 
		                int transform, 
		                int x_dest, int y_dest,
		                int width2,int height2, 
		                int anchor,
		                Paint paint	)
{	
		x_src*=cs;
		y_src*=cs;
		width*=cs;
		height*=cs;
		x_dest*=cs;
		y_dest*=cs;
		width2*=cs;
		height2*=cs;

		m_matrix.reset();//reset to identity
		
		int	iw = width,ih = height;
		if((anchor & MGraphics.HCENTER)>0)
		{
			x_dest -= source.getWidth()/2;
		}
		else if((anchor & MGraphics.RIGHT)>0)
		{
			x_dest -= source.getWidth();
		}
		
		if((anchor & MGraphics.VCENTER)>0)
		{
			y_dest -= source.getHeight()/2;
		}
		else if((anchor & MGraphics.BOTTOM)>0)
		{
			y_dest -= source.getHeight();
		}
		
		rect_src.left	= x_src;
		rect_src.right	= x_src+width2;
		rect_src.top	= y_src;
		rect_src.bottom	= y_src+height2;
		rect_dst.left	= x_dest;
		rect_dst.right	= x_dest+iw;
		rect_dst.top	= y_dest;
		rect_dst.bottom	= y_dest+ih;
		
		
	switch(transform)
	{
	case	0:		
			m_canvas.drawBitmap(source,rect_src,rect_dst,paint);
			break;
	case	1:		
			m_canvas.save();
			m_matrix.setScale(1, -1, x_dest,y_dest+ih/2);//drawBitmap from top-left
			m_canvas.concat(m_matrix);
			m_canvas.drawBitmap(source,rect_src,rect_dst,paint);
			m_canvas.restore();
			break;
	case	2:
			m_canvas.save();
			m_matrix.setScale(-1, 1, x_dest+iw/2,y_dest);
			m_canvas.concat(m_matrix);
			m_canvas.drawBitmap(source,rect_src,rect_dst,paint);
			m_canvas.restore();
			break;
	case	3:
			m_canvas.save();
			m_matrix.setScale(-1, -1, x_dest+iw/2,y_dest+ih/2);
			m_canvas.concat(m_matrix);
			m_canvas.drawBitmap(source,rect_src,rect_dst,paint);
			m_canvas.restore();
			break;
	case	4:
			m_canvas.save();
			m_matrix.setScale(1, -1, x_dest,y_dest+ih/2);
			m_matrix.postRotate(90, x_dest+(iw/2),y_dest+(ih/2));
			m_canvas.concat(m_matrix);
			m_canvas.drawBitmap(source,rect_src,rect_dst,paint);
			m_canvas.restore();
			break;
	case	5:
			m_canvas.save();
			m_matrix.setRotate(90, x_dest+(iw/2),y_dest+(ih/2));
			m_canvas.concat(m_matrix);
			m_canvas.drawBitmap(source,rect_src,rect_dst,paint);
			m_canvas.restore();
			break;
	case	6:
			m_canvas.save();
			m_matrix.setRotate(270, x_dest+(iw/2),y_dest+(ih/2));
			m_canvas.concat(m_matrix);
			m_canvas.drawBitmap(source,rect_src,rect_dst,paint);
			m_canvas.restore();
			break;
	case	7:
			m_canvas.save();
			m_matrix.setScale(1, -1, x_dest,y_dest+ih/2);
			m_matrix.postRotate(270, x_dest+(iw/2),y_dest+(ih/2));
			m_canvas.concat(m_matrix);
			m_canvas.drawBitmap(source,rect_src,rect_dst,paint);
			m_canvas.restore();
			break;
	}
}


public void	drawRegion(Image img, int x_src, int y_src, int width, int height, int transform, int x_dest, int y_dest, int anchor )
{
			if(img != null)
			{
			// Source and destination sizes are the same width and height, so the region is copied
			// without stretching.
			drawRegion(img.m_img, x_src, y_src, width, height, transform, x_dest, y_dest, width, height, anchor,null);
			}
}
public void	drawRegion(Image img, int x_src, int y_src, int width, int height, int transform, int x_dest, int y_dest, int anchor ,int alpha)// fade in/out
{
			if(img != null)
			{
				drawRegion(img.m_img, x_src, y_src, width, height, transform, x_dest, y_dest, width, height, anchor,alpha);
			}
}


/**
 * Needs m_AnimPaint_h, which is created only by drawImageAph or drawImageAph255, so one of them
 * must have run first; the region gets their last saturation filter.
 */
public void	drawRegion1(Image img, int x_src, int y_src, int width, int height, int transform, int x_dest, int y_dest, int anchor)
{
			if(img != null)
			{	
				m_AnimPaint_h.setColorFilter(colorFilter);
				drawRegion(img.m_img, x_src, y_src, width, height, transform, x_dest, y_dest, width, height, anchor,m_AnimPaint_h);
			}
}


public void	drawRegionOverLay(int x_dst, int y_dst, int width,int height,Image img,int x_src,int y_src,int trans,int anchor)
{          
			if (img != null) {
				drawRegionOverLay(img.m_img, x_dst,y_dst, width,height,x_src,y_src,trans,anchor);
			}
}


/**
 * Here anchor is a blend selector (1 xfermode, 2 colour filter), and trans picks the mirror; the
 * clip limits drawing to the w by h destination box.
 */
public void	drawRegionOverLay(Bitmap bm, int x_dst, int y_dst, int width,int height,int x_src,int y_src,int trans,int anchor)
{
	if (bm != null)
	{
	int x = x_dst;
	int y = y_dst;
	int w = width;
	int h = height;
	int src_x = x_src;
	int src_y = y_src;
	
	x *= cs;
	y *= cs;
	w *= cs;
	h *= cs;
	src_x *= cs;
	src_y *= cs;
	
	if(anchor==1)
	{
		paint.setXfermode(m_xfermode);
	}
	else if (anchor == 2)
	{
		paint.setColorFilter(colorFilter);
	}
	m_canvas.save();
	// REPLACE overrides any clip set by setClip instead of narrowing it; the restore below brings
	// the earlier clip back.
	m_canvas.clipRect(x, y, x+w, y+h, Region.Op.REPLACE);
	
		switch(trans)
		{
		default:		
				// The whole bitmap is placed so that source point src_x, src_y lands on x, y, e.g.
				// src_x 40 at x 100 puts the bitmap at 60 and the clip 100..120 shows source
				// columns 40..60.
				m_canvas.drawBitmap(bm,x-src_x,y-src_y,paint);
				break;
		// Unlike drawFlipImage, trans 1 mirrors horizontally here and 2 vertically; the translate
		// x+src_x+w sends source column src_x to the right edge x+w and src_x+w to x.
		case 1:
				
				m_matrix.setScale(-1, 1);
			    m_matrix.postTranslate(x+src_x+w, y-src_y);
				m_canvas.drawBitmap(bm,m_matrix,paint);
				break;
		case 2:
				m_matrix.setScale(1, -1);
			    m_matrix.postTranslate(x-src_x, y+src_y+h);
				m_canvas.drawBitmap(bm,m_matrix,paint);
				break;
		case 3:
				m_matrix.setScale(-1, -1);
			    m_matrix.postTranslate(x+src_x+w, y+src_y+h);
				m_canvas.drawBitmap(bm,m_matrix,paint);
				break;
		}
	
		paint.setXfermode(null);
		paint.setColorFilter(null);
	
	// The clip saved before the region is restored.
	m_canvas.restore();
	}

}


/**
 * Same as drawRegion(Image, ...) with the shared paint carrying m_xfermode, cleared afterwards.
 */
public void drawRegionOverLay(Image img, int x_src, int y_src, int width, int height, int transform, int x_dest, int y_dest,	int anchor)
{
	if (img != null)
	{
		paint.setXfermode(m_xfermode);
		drawRegion(img.m_img, x_src, y_src, width, height, transform, x_dest, y_dest, width, height, anchor,paint);
		paint.setXfermode(null);
	}
}

public void drawRoundRect(int x,int y,int width,int height,int arcWidth, int arcHeight )
{
	    x*=cs;
		y*=cs;
		width*=cs;
		height*=cs;
		arcWidth*=cs;
		arcHeight*=cs;
	
		// Rect here is the RectF field, not the android.graphics.Rect class, because Java picks
		// the variable when a simple name could be either.
		Rect.top = y;
		Rect.left = x;
		Rect.bottom = y+height;
		Rect.right = x+width;
		
		Paint.Style tmp = paint.getStyle();
		paint.setStyle(Paint.Style.STROKE);
		m_canvas.drawRoundRect(Rect, arcWidth, arcHeight, paint);
		paint.setStyle(tmp);
	
}


/**
 * A 1:1 region copy: trans is not used and anchor is a blend selector as in drawRegionOverLay,
 * reset after drawing.
 */
public void	drawSimpleRegion(int x_dst,int y_dst,int width,int height,Image image,int x_src,int y_src,int trans,int anchor )
{
	        if(image == null || image.m_img == null)
	        {
	        	return;
	        }
    
	        
	     if(anchor==1)
	        {
	        	paint.setXfermode(m_xfermode);
	        }
	    else if (anchor == 2)
	    	{
	    	paint.setColorFilter(colorFilter);
	    	}
	    
		x_dst*=cs;
		y_dst*=cs;
		width*=cs;
		height*=cs;
		x_src*=cs;
		y_src*=cs;
	  	
		rect_src.left = x_src;
		rect_src.top = y_src;
		rect_src.right = x_src+width;
		rect_src.bottom = y_src+height;
		rect_dst.left = x_dst;
		rect_dst.top = y_dst;
		rect_dst.right = x_dst+width;
		rect_dst.bottom = y_dst+height;
		m_canvas.drawBitmap(image.m_img, rect_src, rect_dst, paint);
		 
			paint.setXfermode(null);
		    paint.setColorFilter(null);
}

public void drawSimpleRegion2(int x_dst,int y_dst,int width,int height,Image image,int x_src,int y_src,int trans,int anchor )
{
			if(image == null || image.m_img == null)
			{
				return;
			}
            
			if(anchor==1)
			{
				paint.setXfermode(m_xfermode);
			}
			else if (anchor == 2)
			{
				paint.setColorFilter(colorFilter);
			}

			x_dst*=cs;
			y_dst*=cs;
			width*=cs;
			height*=cs;
			x_src*=cs;
			y_src*=cs;
    		Log.d("drawSimpleRegion2","DstX "+x_dst+"DstY " + y_dst);
    		Log.d("drawSimpleRegion2","w "+width+"h " + height);
    		Log.d("drawSimpleRegion2","Srcx " +x_src+"Srcy " + y_src);
			rect_src.left = x_src;
			rect_src.top = y_src;
			rect_src.right = x_src+width;
			rect_src.bottom = y_src+height;
			rect_dst.left = x_dst;
			rect_dst.top = y_dst;
			rect_dst.right = x_dst+width;
			rect_dst.bottom = y_dst+height;
			m_canvas.drawBitmap(image.m_img, rect_src, rect_dst, paint);
			paint.setXfermode(null);
			paint.setColorFilter(null);

}

/**
 * drawText places y on the text baseline, so 12 logical units are added before scaling to move
 * text below the given y; only TOP|RIGHT also moves down by the text size, and any anchor outside
 * these six keeps the paint's previous alignment.
 */
public void	drawString(String str,int x,int y,int anchor)
{
	    x*=cs;
		y+=12;//for height shift
		y*=cs;
	
		switch(anchor){
		case 	TOP|	LEFT:
				paint.setTextAlign(Paint.Align.LEFT);
				break;
		case	BOTTOM|	LEFT:
				paint.setTextAlign(Paint.Align.LEFT);
				break;
		case	TOP|	HCENTER:
				paint.setTextAlign(Paint.Align.CENTER);
				break;
		case	BOTTOM|	HCENTER:
				paint.setTextAlign(Paint.Align.CENTER);
				break;
		case	TOP|	RIGHT:
				y+=paint.getTextSize();
				paint.setTextAlign(Paint.Align.RIGHT);
				break;
		case	BOTTOM|	RIGHT:
				paint.setTextAlign(Paint.Align.RIGHT);
				break;
		}

		m_canvas.drawText(str, x, y, paint);
		
}


public void	fillArc(int x,int y,int width,int height,int startAngle,int arcAngle)
{
	
}


public void	fillRect(int x,int y,int width,int height)
{
		x*=cs;
		y*=cs;
		width*=cs;
		height*=cs;		
		
		// Leaves the shared paint in FILL, which later fillRoundRect and fillTriangle calls rely
		// on.
		paint.setStyle(Paint.Style.FILL);
		
		
		m_canvas.drawRect(x, y, x+width, y+height, paint);
	
}

public void	fillRect(int x,int y,int width,int height,int level)
{
	x*=cs;
	y*=cs;
	width*=cs;
	height*=cs;		

	// A fresh Paint is black by default, so level 0..255 draws a translucent black box independent
	// of the shared colour.
	Paint rectpaint = new Paint();
	rectpaint.setStyle(Paint.Style.FILL);
	rectpaint.setAlpha(level);
	m_canvas.drawRect(x, y, x+width, y+height, rectpaint);
}	
	
	
/**
 * Does not set a style, so it fills only when the shared paint is in FILL.
 */
public void	fillRoundRect(int x,int y,int width,int height,int arcWidth, int arcHeight )
{
	 	x*=cs;
		y*=cs;
		width*=cs;
		height*=cs;
	
		Rect.top = y;
		Rect.left = x;
		Rect.bottom = y+height;
		Rect.right = x+width;
		arcWidth*=cs;
		arcHeight*=cs;
		m_canvas.drawRoundRect(Rect, arcWidth, arcHeight, paint);
	
}


public void	fillTriangle(int x1, int y1, int x2, int y2, int x3, int y3)
{
		x1*=cs;
		y1*=cs;
		x2*=cs;
		y2*=cs;
		x3*=cs;
		y3*=cs;

		paint.setStyle(Paint.Style.FILL);
		// The repeated first point adds a zero-length segment; filling closes the path back to x1,
		// y1.
		Path p = new Path();
		p.moveTo(x1,y1);
		p.lineTo(x1,y1);
		p.lineTo(x2,y2);
		p.lineTo(x3,y3);
		
		m_canvas.drawPath(p, paint);
	
}

public int	getColor()
{
	return paint.getColor();
}




/**
 * REPLACE sets the clip to this box outright, so it can widen an earlier clip as well as narrow
 * it.
 */
public void setClip(int x,int y,int width,int height)
{
		x*=cs;
		y*=cs;
		width*=cs;
		height*=cs;
	
		if(m_canvas == null)
		{
			Log.d("Graphics","m_canvas null");
		}
		
		else
			m_canvas.clipRect(x,y, x+width, y+height, Region.Op.REPLACE);

	
}


public void	setColor(int RGB)
{
		int a = (RGB>>>24)&0xff;
		int r = (RGB>>>16)&0xff;
		int g = (RGB>>>8)&0xff;
		int b = RGB&0xff;
		
		// A zero alpha byte counts as opaque, so 0xFF8000 draws solid orange while 0x80FF0000
		// draws half-transparent red.
		if(a == 0){
			this.setColorAlpha(0xff, r,g,b);
		}
		else{
			this.setColorAlpha(a, r,g,b);
		}
	
}


public void setColor(int red,int green,int blue)
{
	paint.setARGB(0xff, red,green, blue);
	
}

protected final void setColorAlpha(int alpha, int r, int g, int b)
{
	paint.setARGB(alpha, r,g, b);
	
}


/**
 * Sums per-character pixel widths from the shared paint and divides by cs to return game units.
 */
public int	stringWidth(String str)
{
	 float[] width =new float[str.length()];
	 int totalwidth = 0,totalwidthi=0;
	 paint.getTextWidths(str, width);
	 for(int i=0;i<width.length;i++)
	 {
		 // The int += float truncates on each step, e.g. three 10.6-pixel characters give 10, 20,
		 // 30 rather than 31.8.
		 totalwidth += width[i];
	 }

	 totalwidthi=totalwidth;
	return totalwidthi/cs;
	
}


/**
 * The translation stays on m_canvas for all later draws until a restore.
 */
public void translate(int x,int y)
{
		x*=cs;
		y*=cs;
	
		m_canvas.translate(x, y);
	
}	
	

/**
 * Scratch rectangles shared by the region draws and refilled before each use.
 */
Rect rect_src = new Rect();
Rect rect_dst = new Rect();

Matrix localM = new Matrix();
/**
 * Shared paint whose colour, style, text size and alignment carry over from one call to the next.
 */
public Paint paint;
RectF Rect = new RectF();




/**
 * All drawing lands in the Image's bitmap; the clip is set to the full bitmap and saved before the
 * paint is made with a text size of 26 pixels, the value GetFontWidth returns.
 */
public MGraphics(Image img)
{
	m_BackBuffer = img;
	m_canvas = new Canvas(m_BackBuffer.m_img);
	m_canvas.clipRect(0, 0, m_BackBuffer.m_img.getWidth(),m_BackBuffer.m_img.getHeight());
	m_canvas.save(	Canvas.CLIP_SAVE_FLAG );
	paint =new Paint();
	paint.setTextSize(26);
}
}
