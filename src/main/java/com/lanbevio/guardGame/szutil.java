/*
 * Static helpers shared by the game: integer geometry built on SIN/TAN tables, a seeded
 * pseudo-random generator, little-endian byte packing, RGB565 colour handling, translucent fills,
 * and image drawing with per-pixel alpha, tint and blend effects. Sprite data moves in one
 * direction: szInitSprite reads the image-to-file ranges, szLoadSprite parses a sprite's
 * animation, frame and layer tables, and szLoadSpriteImg fills the shared, reference-counted
 * gSpriteRes cache. The szDrawSprite* methods find an animation by action and direction, then hand
 * each layer of the current frame to szDrawSpriteIMG. szDrawSpriteIMG decodes the layer's packed
 * effect word and either blits the image directly or routes it through drawBaseImage. All state is
 * global: g_grp, g_Font, g_theApp, g_mapscreenImg as the blend backdrop, and the blend tables,
 * which szutil_init must build before any blend effect is drawn.
 */
package com.lanbevio.guardGame;

import com.lanbevio.guard.Font;
import com.lanbevio.guard.GlobalClass;
import com.lanbevio.guard.Graphics;
import com.lanbevio.guard.Image;

import java.io.InputStream;

/**
 * Every member is static. Animation timing either lives in each Ani's term and cursor fields or is
 * passed in and returned as a packed int.
 */
public class szutil {
	
	/**
	 * Size of the area covered by szDrawTransWhiteScreen and szDrawTransBlackScreen.
	 */
	public static int g_dw,g_dh;
	// lastime packs the term in the high 16 bits and the frame in the low 16 bits
	public static int GET_FRAME(int nx) { return nx & 0x0FFFF;}
	/**
	 * Uses an arithmetic shift, so a packed value with bit 31 set gives a negative term;
	 * 0x00030002 gives term 3 and frame 2.
	 */
	public static int GET_TERM(int nx) { return nx>>16;}
	/****************数学函数******************/
	public static int szMin(int a, int b) { return a > b ? b: a; }
	public static int szMax(int a, int b) { return a > b ? a: b; }
	
	/**
	 * True with a probability of ratio percent. A ratio of 0 or less is never true, and 100 or
	 * more is always true.
	 */
	public static boolean szRatio(int ratio) {
		return (szRandMax(100) <ratio) ? true : false ; // [0, 99]
	}
	
	/**
	 * Seed of szRandMax. It starts at 0 unless assigned, so the sequence repeats from run to run
	 * unless it is seeded.
	 */
	public static long g_rand;
	public static int szRandMax(int max)//取0-max的整数，不包括max
	{
		// Returns without advancing the seed, so calls with max of 0 or 1 do not change later
		// results.
		if (max <= 1) 
			return 0;
		
		// Linear congruential step on a long. Bits 16 to 30 give 0..32767, which is then reduced
		// modulo max; max 100 gives 0..99. Values of max above 32768 can never reach the upper
		// part of their range.
		g_rand = g_rand * 214013L + 2531011L;
		return (int)((g_rand>>16) & 0x7fff) % max;
	}
	
	public static int szRandRange(int min, int max) {
		// Inclusive on both ends: min 3 and max 5 call szRandMax(3), giving 3, 4 or 5. When min is
		// not below max, min is returned.
		return (min < max) ? min + szRandMax(max - min + 1) : min;//取min-max的整数，包括max
	}
	
	/**
	 * Gives the opposite heading for angles from -180 up, for example 90 gives 270 and 350 gives
	 * 170. Java's % keeps the sign, so anything lower comes out negative.
	 */
	public static int szReverseA(int angle) { return (angle+180)%360;}
	
	public static int szDistance(int x0, int y0, int x1, int y1) {
		// Cheap distance approximation with no square root, roughly the larger delta plus 3/8 of
		// the smaller.
		int nx = szAbs(x0-x1), ny = szAbs(y0-y1);
		int h = szMin(nx, ny);
		// Worked example for deltas 3 and 4: h = 3, so 7 - 1 - 0 + 0 = 6, where the true distance
		// is 5. Integer division drops the fractions of each term.
		return nx + ny - h/2 - h/4 + h/8;
	}
	
	public static boolean szPtInRect(int x, int y,int x1, int y1, int x2, int y2) 
	{
		// Half-open rectangle: the point (x2, y2) itself is outside.
		return ((x >= x1) && (x < x2) && (y >= y1) && (y < y2));
	}
	
	public static boolean szPtInTouch(int x, int y,int x1, int y1, int w, int h) 
	{
		// Same half-open test, with the rectangle given by its corner and size.
		return ((x >= x1) && (x < x1+w) && (y >= y1) && (y < y1+h));
	}
	
	
	/**
	 * Returns degrees in 0..359 measured counter-clockwise with screen y pointing down: 0 means
	 * the target is to the right, 90 above, 180 left and 270 below. Identical points give 270.
	 */
	public static int szFindAngle(int x0,int y0, int x1, int y1)
	{
		int nx, ny;
		short angle;
		nx = x1 - x0;
		ny = y1 - y0;
		if (nx > 0)
		{
			if (ny < 0)
			{
				// The ratio is scaled by 1000 to match TAN. For example, nx 10 and ny -10 give
				// 1000, szAtans returns 45, and the angle is 45.
				angle = (short) szAtans(-1*ny*1000/nx);
			}
			else
			if (ny > 0)
			{
				// Target below and to the right, so the angle is reflected into 271..360. A zero
				// arctangent returns exactly 360 here rather than 0.
				angle =(short) ( 360 - szAtans(ny*1000/nx));
			}
			else
			{
				angle = 0;
			}
		}
		else
		if (nx == 0)
		{
			if(ny >= 0)
			{
				angle = 270;
			}
			else
			{
				angle = 90;
			}
		}
		else
		{
			if (ny < 0)
			{
				// Both deltas are negative, so ny*1000/nx is positive, and subtracting from 180
				// places the angle in the upper-left quadrant.
				angle =(short) ( 180 - szAtans(ny*1000/nx));
			}
			else
			if (ny > 0)
			{
				// Target below and to the left: the negated ratio is positive and is added to 180.
				angle =(short) ( 180 + szAtans(-1*ny*1000/nx));
			}
			else
			{
				angle = 180;
			}
		}
		return angle;
	}
	
	
	/**
	 * Horizontal component of a vector of length radius at angle, rounded to the nearest integer,
	 * using SIN[90-a] as a cosine. Angle 60 with radius 100 reads SIN[30] = 500, giving (50000 +
	 * 500) / 1000 = 50.
	 */
	public static int szRadiusX(int angle,int radius)
	{
		int nx = 0;

		// Folds angles from -360 upward into 0..359. Lower angles would index SIN with a negative
		// value.
		angle = (angle+360) % 360;
		if (angle <= 90)
		{
			nx = (SIN[90-angle]*radius+500) / 1000;
		}
		else
		if (angle <= 180)
		{
			// Unary minus applies to the rounded numerator before the division, and Java's
			// division truncates toward zero. Negative results therefore round symmetrically with
			// positive ones.
			nx = -(SIN[90-(180-angle)]*radius+500) / 1000;
		}
		else
		if (angle <= 270)
		{
			nx = -(SIN[90-(angle-180)]*radius+500) / 1000;
		}
		else
		{
			nx = (SIN[90-(360-angle)]*radius+500) / 1000;
		}

		return nx;
	}

	/**
	 * Vertical component of the same vector, negative for angles in 0..180 because screen y grows
	 * downward. Angle 90 with radius 10 gives -(10000 + 500) / 1000 = -10.
	 */
	public static int szRadiusY(int angle,int radius)
	{
		int ny = 0;


		angle = (angle+360)%360;
		if (angle <= 90)
		{
			ny = -(SIN[angle]*radius+500) / 1000;
		}
		else
		if (angle <= 180)
		{
			ny = -(SIN[180-angle]*radius+500) / 1000;
		}
		else
		if (angle <= 270)
		{
			ny = (SIN[angle-180]*radius+500) / 1000;
		}
		else
		{
			ny = (SIN[360-angle]*radius+500) / 1000;
		}

		return ny;
	}
	
	/**
	 * Splits the circle into eight 45-degree sectors centred on multiples of 45. The +23 offset
	 * puts 338..21 into sector 0; 22 gives (22 + 383) % 360 = 45 and so sector 1.
	 */
	public static int szFindDir(int a0)
	{
		int d;
		
		d = (a0+360+23)%360;
		return d/45;
	}
	

	
	/**
	 * Buckets into codes 0, 1, 3 and 4: 0..5 and anything above 270 (or negative) give 0, 6..90
	 * give 1, 91..175 give 3, and 176..270 give 4.
	 */
	public static int szFindDir135(int a0)
	{
		int d;
		if (a0 <= 5)
			d = 0;
		else
		if (a0 <= 90)
			d = 1;
		else
		if (a0 <= 175)
			d = 3;
		else
		if (a0 <= 270)
			d = 4;
		else
			d = 0;
		return d;
	}
	
	public static int szFindDir90(int a0)
	{
		int d;
		// The +45 centres four quadrants on 0, 90, 180 and 270. Angle 100 gives 505 / 90 = 5, 5 %
		// 4 = 1, and 1 * 2 = 2.
		d = (a0+360+45)/90;
		// Doubling returns 0, 2, 4 or 6, the even codes of szFindDir's eight-way scale. The
		// boundaries fall at 45, 135, 225 and 315.
		return d%4*2;
	}
	
	/**
	 * Two-way split: [90, 270) gives 4, and every other value, including out-of-range ones, gives
	 * 0.
	 */
	public static int szFindDir180(int a0)
	{
		int d;
		if ((a0 >= 0) && (a0 < 90))
		{
			d = 0;
		}
		else
		if ((a0 >= 270) && (a0 < 360))
		{
			d = 0;
		}
		else
		if ((a0 >= 90) && (a0 < 270))
		{
			d = 4;
		}
		else
		{
			d = 0;
		}
		return d;
	}
	
	/**
	 * For id 700 this uses the same buckets as szFindDir135. Otherwise 90..269 give 4 and all
	 * other angles give 0.
	 */
	public static int szFindDir4590(int a0, int id)
	{
		int d;
		if (id == 700)
		{
			if (a0 <= 5)
				d = 0;
			else
			if (a0 <= 90)
				d = 1;
			else
			if (a0 <= 175)
				d = 3;
			else
			if (a0 <= 270)
				d = 4;
			else
				d = 0;
		}
		else
		{
			if ((a0 >= 270) || (a0 < 90))
			{
				d = 0;
			}
			else
				d = 4;
		}
		return d;
	}
	
	/**
	 * Backdrop that the MGraphics drawBaseImage reads under the destination rectangle for blend
	 * effects 1..10.
	 */
	public static Image g_mapscreenImg;
	public static Image g_screenShotImg;
	public static Image g_mainscreenImg;
	/**
	 * The sprite draw calls test for 0 before moving a frame cursor. Any other value freezes the
	 * cursor while the delay counter keeps cycling.
	 */
	public static int gFrameStop;							//如果等于1,就是停住当前帧
	
	/**
	 * Blend tables filled by szutil_init. The first index is the source channel, the second the
	 * backdrop channel. The 32x32 tables take 5-bit channel values (channel >> 3) and their result
	 * is multiplied by 8; the 64x64 ones take 6-bit values (>> 2) and are multiplied by 4.
	 */
	public static short[][] gScreenTab= new short[32][32];//出现型  
	public static short[][] gOverlayTab= new short[32][32];//叠加型  
	
	public static short[][] gColorDodgeTab= new short[32][32];
	public static short[][] gColorBurnTab = new short[32][32];  
	
	public static short[][] gVividLightTab= new short[32][32];  
	
	public static short[][] gMultiplyTab = new short[32][32];//正片叠底(5) 
	
	/**
	 * The 64-wide multiply and overlay tables are used only for green, which keeps 6 bits in
	 * RGB565.
	 */
	public static short[][] gMultiplyTab2=new short[64][64];
	
	public static short[][] gOverlayTab2 = new short[64][64];    //叠加型4  
	
	
	/**
	 * Rewrites the low nibble of a layer effect word so the layer is drawn mirrored for the other
	 * facing. Bits 0-1 are the degree and bits 2-3 the rin value that szDrawSpriteIMG decodes, and
	 * every bit above 3 is kept. When bits 2-3 are 0 or 2, the degree toggles its low bit (0 and 1
	 * swap, 2 and 3 swap).
	 */
	public static int ChangeFlipEffect(int effect) {
		int rate = effect & 0x03;
		int flip = (effect & 0x0c) >> 2;
		int ef = 0;
		// With rin 3 or 1, the degree is remapped and odd degrees also move rin to the other of 1
		// and 3. For example, effect 0x5 (degree 1, rin 1) takes the rate == 1 branch and becomes
		// 0xC (degree 0, rin 3).
		if(flip == 3) {
			if(rate == 0) {
				ef = 2;
			}else if (rate==2) {
				ef = 0;
			}else if(rate == 1) {
				ef = 0;
				flip = 1;
			}else {
				ef = 2;
				flip = 1;
			}
			
		} else if(flip == 1) {
			
			if(rate == 0) {
				ef = 2;
			}else if (rate==2) {
				ef = 0;
			}else if(rate == 1) {
				ef = 0;
				flip = 3;
			}else {
				ef = 2;
				flip = 3;
			}
		} else {
			ef = rate == 0 ? 1 : (rate == 1 ? 0 : (rate == 2 ?  3 : 2));
		}
		return ((effect & ~0xf) | (ef) | (flip<<2));
	}
	
	/**
	 * Left edge used when a layer is drawn mirrored. Bits 4-7 minus 5 give a size change in
	 * tenths, and quarter-turned layers (rin 1 or 3) use the image height because their sides
	 * swap. A 20-pixel-wide image with nibble 5 returns x - 20; with nibble 15 it returns x - 40.
	 */
	public static int GetFlipX(Image img,int x, int effect) {
		int flip = (effect & 0x0c) >> 2;
		int scale = ((effect & 0xf0) >> 4) - 5;
		
		return flip==1 || flip==3 ? x - (szGetImgHeight(img) + szGetImgHeight(img) * scale / 10)
		: (x - (szGetImgWidth(img) + szGetImgWidth(img) * scale / 10));
	}
	
	public static byte szBoolToByte(boolean b) {
		
		return b ==false? (byte) 0 : (byte) 1;
	}
	
	/**
	 * Writes 1 for true and 0 for false at data[offset].
	 */
	public static void szBoolToByte(byte[] data, int offset, boolean b) {
		
		if (b) {
			data[offset] = 1;
		} else {
			data[offset] = 0;
		}
	}
	
	public static boolean szByteToBool(byte b) {
		return b !=0;
	}
	
	public static boolean szByteToBool(byte[] data, int offset) {
		// Any non-zero byte reads as true.
		return data[offset] != 0;
	}
	
	/**
	 * Little-endian: bytes {1, 0, 0, 0} read as 1, and {0, 0, 0, 0x80} as Integer.MIN_VALUE.
	 * Masking each byte with 0xFF stops sign extension from smearing ones into the higher bytes.
	 */
	public static int szByteToInt(byte[] data, int s) {
		return ((data[s + 3]&0xFF)<<24)|
				((data[s + 2]&0xFF)<<16)|
				((data[s + 1]&0xFF)<<8)|
				(data[s ] &0xFF) ;
	}
	
	/**
	 * Little-endian inverse of szByteToInt, writing data[offset] through data[offset+3]. The byte
	 * casts keep only the low 8 bits of each shifted value.
	 */
	public static void szIntToBytes(byte[] data, int offset, int value) {
		data[offset+3] = (byte)((value&0xFF000000)>>24);
		data[offset+2] = (byte)((value&0xFF0000)>>16);
		data[offset+1] = (byte)((value&0xFF00)>>8);
		data[offset  ] = (byte)(value&0xFF);
	}
	
	/**
	 * Big-endian, unlike szIntToBytes: 0x01020304 is written as 01 02 03 04.
	 */
	public static void szIntToBytes2(byte[] data, int offset, int value) {
		data[offset]   = (byte) ((value & 0xFF000000) >> 24);
		data[offset + 1] = (byte) ((value & 0xFF0000) >> 16);
		data[offset + 2] = (byte) ((value & 0xFF00) >> 8);
		data[offset + 3] = (byte) (value & 0xFF);
	}
	
	/**
	 * Eight little-endian bytes. Each byte is widened to long before shifting, so shifts of 32 and
	 * more keep their bits.
	 */
	public static long szByteToLong(byte[] data, int s) {
		long l = 0;
		l |= ((long) (data[s + 7] & 0xFF) << 56);
		l |= ((long) (data[s + 6] & 0xFF) << 0x30);
		l |= ((long) (data[s + 5] & 0xFF) << 0x28);
		l |= ((long) (data[s + 4] & 0xFF) << 0x20);
		l |= ((long) (data[s + 3] & 0xFF) << 0x18);
		l |= ((long) (data[s + 2] & 0xFF) << 0x10);
		l |= ((long) (data[s + 1] & 0xFF) << 0x8);
		l |= (data[s] & 0xFF);
		return l ;
	}
	
	/**
	 * Little-endian inverse of szByteToLong.
	 */
	public static void szLongToBytes(byte[] data, int offset,long value) {
		data[offset + 7] = (byte) ((value >> 56) & 0xFF);
		data[offset + 6] = (byte) ((value >> 48) & 0xFF);
		data[offset + 5] = (byte) ((value >> 40) & 0xFF);
		data[offset + 4] = (byte) ((value >> 32) & 0xFF);
		data[offset + 3] = (byte) ((value & 0xFF000000) >> 24);
		data[offset + 2] = (byte) ((value & 0xFF0000) >> 16);
		data[offset + 1] = (byte) ((value & 0xFF00) >> 8);
		data[offset] = (byte) (value & 0xFF);
	}
	
	/**
	 * Unsigned 16-bit little-endian read: {0xFF, 0xFF} gives 65535.
	 */
	public static int szByteToUShort(byte[] data, int s) {
		return ((data[s + 1] & 0xFF) << 8) | (data[s] & 0xFF);
	}
	
	
	/**
	 * Signed variant: the same bytes {0xFF, 0xFF} give -1.
	 */
	public static short szByteToShort(byte[] data, int s) {
		return (short) (((data[s + 1]&0xFF)<<8) | (data[s]&0xFF));
	}

	public static void szShortToBytes(byte[] data, int offset, short value) {
		data[offset + 1] = (byte) ((value & 0xFF00) >> 8);
		data[offset] = (byte) (value & 0xFF);
	}
	
	/**
	 * Reads a byte as unsigned: -1 gives 255, and non-negative bytes are unchanged.
	 */
	public static short GetUbyte(byte value) {
		
		return value < 0 ? (short) (value + 256): value ;
	}
	
	public static int g_engPos;
	public static int g_fontHeight;
	public static int g_fontWidth;
	public static Font g_Font;
	
	public static Graphics g_theApp;
	/**
	 * Holder of the main screen Graphics; every colour set through szSetColor or
	 * szSetFontColorIndex goes to g_grp.mainscreen.
	 */
	public static SzGraphic_T g_grp;	//图像输入输出
	/**
	 * Source that szCopyFrameBuffer copies onto the main screen.
	 */
	public static Image g_tmpScreenImg;
	
	public static int gResCount, gSpriteImgCount;
	/**
	 * Row n holds the first and last image number, both inclusive, kept in resource file "sprite"
	 * + n + ".res". Filled by szInitSprite, so gResCount can be at most 64.
	 */
	public static int [][]gResRange = new int[64][2];
	/**
	 * Shared image cache indexed by image number. Each entry holds the decoded image, an optional
	 * per-pixel alpha mask (blurid) and a reference count kept by szLoadSpriteImg and
	 * szReleaseSprite.
	 */
	public static SpriteRes[] gSpriteRes = new SpriteRes[1600]; 
	
	public static Hero_LutoCriff g_HeeoLutc;
	public static maingame g_maingame;
	public static gblade_boos g_gbBoos;
	
	/**
	 * RGB565 colours picked by szSetFontColorIndex and by "$n" codes in szDrawString. Only indices
	 * 0..7 exist.
	 */
	public static int[] FONT_INDEX = {
			0x0000,
			0xF800,             //红色
			0x07E0,             //绿色
			0x001F,            //蓝色
			0xFEC7,             //肉色
			0xFBE0,             //黄色
			0x07FF,             //青色
			0xFFFF, 
			};
	
	/**
	 * Last colour set, in RGB565 form.
	 */
	public static int fontcolor;
	
	/**
	 * Takes 8-bit components: they are packed to RGB565 for fontcolor, while the screen receives
	 * them at full precision.
	 */
	public static void szSetColor(int r,int g,int b)
	{
		fontcolor = szutil.RGB565(r, g, b);
		g_grp.mainscreen.setColor(r, g, b);
	}

	
	public static int RGB565(int r,int g,int b){
		// Keeps the top 5, 6 and 5 bits of each component: (255, 128, 0) gives 0xF800 | 0x0400 | 0
		// = 0xFC00.
		return (r >> 3 << 11 | g >> 2 << 5 | b >> 3);
   	}
	public static void SetColor(int color, Graphics g) {
		// Expands RGB565 back to 8-bit components. The dropped low bits come back as zero, so
		// 0xFC00 gives (248, 128, 0).
		g.setColor((color >> 11 & 0X1F) << 3, (color >> 5 & 0X3F) << 2, (color & 0X1F) << 3);
	}


	/**
	 * Sets fontcolor and the main-screen colour.
	 */
	public static void szSetFontColor(int r,int g,int b)
	{
		fontcolor = szutil.RGB565(r, g, b);
		szSetColor(r, g, b);
	}
	
	/**
	 * Indices outside 0..7 throw ArrayIndexOutOfBoundsException. The colour goes to
	 * g_grp.mainscreen, whichever Graphics the caller draws with.
	 */
	public static void szSetFontColorIndex(int n) {
		fontcolor = FONT_INDEX[n];
		SetColor(fontcolor, g_grp.mainscreen);
	}
	
	
	public static void szDrawImage(Image img,int x,int y, Graphics g)
	{
		// Every draw in this file uses anchor 20, with x and y as the image's top-left corner.
		g.drawImage(img, x, y, 20);
	}
	
	public static void szDrawImage(Image img,int x,int y, MGraphics g)
	{
		g.drawImage(img, x, y, 20);
	}
	
	
	public static void szDrawNumber(int a,int x ,int y,int anchor,Graphics g)
	{
		szDrawString("" + a, x, y, anchor, g);
	}
	
	public static void szDrawLine(Graphics g,int x ,int y,int w ,int h)
	{
		// w and h are extents, so the end point is inclusive: (x, y, 10, 1) draws a 10-pixel
		// horizontal line.
		g.drawLine(x, y, x + w - 1, y + h - 1);
	}
	
	
	public static void szDrawRect(int x,int y,int w ,int h,int r ,int g,int b,Graphics mg)
	{
		// The colour is applied to g_grp.mainscreen through szSetFontColor before the outline is
		// drawn on mg.
		szSetFontColor(r, g, b);
		mg.drawRect(x, y, w, h);
	}
	
	public static void szDrawTransWhiteScreen(int level, Graphics g)
	{
		// level is a step of 8 alpha units: 0 fills opaquely and 32 is fully transparent (see
		// szFillRectAlpha).
		szDrawTransWhite(0, 0, g_dw, g_dh, level, g);
	}

	public static void szDrawTransWhite(int x, int y, int w, int h, int level, Graphics g )
	{
		szFillRectAlpha(x, y, w, h, 0xffff, level, g);
	}

	public static void szDrawTransBlackScreen(int level, Graphics g)
	{
		szDrawTransBlack(0, 0, g_dw, g_dh, level, g);
	}

	public static void szDrawTransBlack(int x, int y, int w, int h, int level, Graphics g)
	{
		szFillRectAlpha(x, y, w, h, 0, level, g);
	}
	
	/**
	 * color is RGB565 and is expanded by SetColor before the opaque fill.
	 */
	public static void szFillRect(int x,int y, int w,int h,int color , Graphics g)
	{
		
		SetColor(color, g);
		g.fillRect(x, y, w, h);

	}
	
	public static void szFillRectAlpha(int x, int y, int w, int h, int color, int level, Graphics g) {
		// Expands RGB565 into 8-bit channels, so 0xFFFF becomes 0xF8FCF8.
		int nclr = (color >> 11 & 0X1F) << 19 | (color >> 5 & 0X3F) << 10 | (color & 0X1F) << 3;
		// Level 0 takes the opaque path and no pixel buffer is built.
		if (level == 0)
			szFillRect(x, y, w, h, color, g);
		else
			try {
				// The buffer is sized for a scale factor of 2, while the image built from it is
				// w*cs by h*cs pixels.
				int[] rgbdata = new int[w * 2 * h * 2];
				// Level 4 gives alpha 224, and level 16 gives 128. A negative level would exceed
				// 255 and is clamped.
				int a = 256 - level * 8;
				if (a > 255)
					a = 255;
				for (int i = 0; i < rgbdata.length; i++) {
					rgbdata[i] = (a&0xFF) << 24 | nclr ;
				}
				// Failures creating or drawing the image are printed and the fill is skipped.
				szDrawImage(Image.createRGBImage(rgbdata, w * GlobalClass.cs, h * GlobalClass.cs), x, y, g);
			} catch(Exception e) {
				e.printStackTrace();
			}
			
	}
	
	public static void szFillRectWhite(int x, int y, int w, int h, int alpha, Graphics g)
	{
		// SetColor masks each field, so 0xffffff still gives full white.
		szFillRect(x, y, w, h, 0xffffff, g);
	}
	
	public static int szGetImgWidth(Image img) {
		return img.getWidth();
	}
	
	public static int szGetImgHeight(Image img) {
		return img.getHeight();
	}
	
	public static int szGetStringWidth(String s)
	{
		return g_Font.stringWidth(s);
	}

	public static int szGetStringHeight(){
		return g_Font.getHeight();
	}
	
	/**
	 * Clips the source rectangle to the image. With src_x -5 and w 20, drawing starts at column 0
	 * and w becomes 15. The destination point is not moved. Fully clipped regions return without
	 * drawing, so drawRegion only receives in-image rectangles.
	 */
	public static void DrawRegion(Image img, int src_x, int src_y, int w, int h, int transform, int x_dest, int y_dest, int anchor,
			Graphics g) {
		if (src_x < 0) {
			w += src_x;
			src_x = 0;
		}
		if (src_y < 0) {
			h += src_y;
			src_y = 0;
		}
		if (src_x + w > img.getWidth())
			w -= (src_x + w) - img.getWidth();
		if (src_y + h > img.getHeight()) 
			h -= (src_y + h) - img.getHeight();
		if (w <= 0 || h <= 0)
			return ;
		g.drawRegion(img, src_x, src_y, w, h, transform, x_dest, y_dest, anchor);
	}
	
	/**
	 * Same clipping for the MGraphics target.
	 */
	public static void DrawRegion(Image img, int src_x, int src_y, int w, int h, int transform, int x_dest, int y_dest, int anchor,
			MGraphics g) {
		if (src_x < 0) {
			w += src_x;
			src_x = 0;
		}
		if (src_y < 0) {
			h += src_y;
			src_y = 0;
		}
		if (src_x + w > img.getWidth())
			w -= (src_x + w) - img.getWidth();
		if (src_y + h > img.getHeight()) 
			h -= (src_y + h) - img.getHeight();
		if (w <= 0 || h <= 0)
			return ;
		g.drawRegion(img, src_x, src_y, w, h, transform, x_dest, y_dest, anchor);
	}
	
	
	public static void DrawImageEx(int x, int y, int w, int h, Image img, int sx, int sy, int degree, int rin, Graphics g) {
		// getTrans folds degree and rin into the single transform code that drawRegion takes.
		DrawRegion(img, sx, sy, w, h, getTrans(degree, rin), x, y, 20, g);
	}
	
	public static void DrawImageEx(int x, int y, int w, int h, Image img, int sx, int sy, int degree, int rin, MGraphics g) {
		DrawRegion(img, sx, sy, w, h, getTrans(degree, rin), x, y, 20, g);
	}
	
	/**
	 * Maps degree 0..3 and rin 0..3 to a transform code 0..7. An unknown degree gives 0, as does
	 * an unknown rin for a known degree.
	 */
	public static int getTrans(int degree, int rin) {
		int trans = 0;
		// rin 1 and 3 swap before the lookup: degree 0 with rin 1 is looked up as rin 3 and
		// returns 6.
		if(rin == 1) 
			rin = 3;
		else if(rin == 3)
			rin = 1;
		
		if(degree == 0) 
			trans = (rin == 0 ? 0 : (rin == 1? 5 
					: (rin == 2? 3 : (rin == 3? 6 : 0))));
		else if(degree == 1) 
			trans = (rin == 0 ? 2 : (rin == 1? 7 
					: (rin == 2? 1 : (rin == 3? 4 : 0))));
		else if(degree == 2)
			trans = (rin == 0 ? 1 : (rin == 1? 4 
					: (rin == 2? 2 : (rin == 3? 7 : 0))));
		else if(degree == 3)
			trans = (rin == 0 ? 3 : (rin == 1? 6 
					: (rin == 2? 0 : (rin == 3? 5 : 0))));
		return trans;
	}
	
	/**
	 * Draws a sub-rectangle of img with optional transform, 2x enlargement, transparency,
	 * per-pixel alpha mask and, in this overload, only the tint effects above 10. Whenever
	 * anything beyond a plain transform is requested, pixels are copied out, rewritten, wrapped in
	 * a new image and drawn with the same degree and rin.
	 */
	public static void drawBaseImage(int x, int y, Image img, int src_x, int src_y, int w, int h, int degree, int rin,
			int ctlX, int rate, int effect, byte[] colors, Graphics g) {
		int colorID = 0;
		if(img != null) {
			/*剪切*/
			if(src_x < 0 ) {
				w += src_x;
				src_x = 0;
			}
			if(src_y < 0) {
				h += src_y;
				src_y = 0;
			}
			if(src_x + w > img.getWidth()) {
				w = img.getWidth() - src_x;
			}
			if(src_y + h > img.getHeight()) {
				h = img.getHeight() - src_y;
			}
			if(w <= 0 || h <= 0) 
				return;

			/*透明度处理*/
			rate = szAbs(rate) * 8;
			if(rate >= 248)
				rate = 255;
			
			/*影效前准备*/
			int realWidth = img.getTrueWidth();
			// Fast path: nothing to recolour, so the region is drawn as it is.
			if(effect == 0 && colors == null && rate == 255 && ctlX == 0) {
				DrawImageEx(x, y, w, h, img, src_x, src_y, degree, rin, g);
				return;
			} else if(img.getTrueWidth() == 1 && img.getHeight() == 1) {
				return;
			}
			// From here on, coordinates and sizes are in pixel units scaled by GlobalClass.cs.
			src_x *= GlobalClass.cs;
			src_y *= GlobalClass.cs;
			w *= GlobalClass.cs;
			h *= GlobalClass.cs;
			// Fully opaque blend effects 1..10 with no mask are drawn unblended. Effects 4 and 5
			// draw nothing here.
			if(rate == 255 && effect >= 1 && effect <= 10 && colors == null && ctlX == 0) {
				if(effect == 4 || effect == 5) {
					return;
				}
				DrawImageEx(x, y, w, h, img, src_x, src_y, degree, rin, g);
				return;
			}
			
			if(ctlX == 0) {
				int[] rgbSrc = new int[w * h];
				rgbSrc = Image.getRGB(img, rgbSrc, 0, w, src_x, src_y, w, h);
				if(colors != null)
					colorID = src_y * realWidth + src_x;
				for(int j = 0; j< h; j++) {
					int colorIdx = colorID;
					for(int i = 0; i<w; i++) {
						int curColor = rgbSrc[j*w+i];
						// Pure 0 and the three magenta keys are transparent: their alpha byte is
						// cleared and they skip effects.
						if( curColor == 0 || (curColor & 0xFFFFFF) == 0xFF00FF 
								|| (curColor & 0xFFFFFF) == 0xFC00FC 
								|| (curColor & 0xFFFFFF) == 0xF800F8) {
							rgbSrc[j*w+i] = curColor & 0xffffff;
							continue;
						}
						int a;
						if(colors != null) {
							// Mask alpha is reduced by the missing opacity. A mask value of 200
							// with rate 128 becomes 200 - 127 = 73, floored at 0, while rate 0
							// leaves the mask unchanged.
							a = colors[colorIdx++] & 0xFF;
							if(rate > 0) a -= (255 - rate);
							if(a < 0) a = 0;
						} else {
							a = rate;
							// Only effect codes above 10 reach the switch in this overload.
							if(effect > 10) {
								int r = (curColor >> 16) & 0xff;
								int gr = (curColor >> 8) & 0xff;
								int b = (curColor) & 0xff;
								int rr = 0&0xff;
								int rg = 0&0xff;
								int rb = 0&0xff;
								switch (effect) {
								case 1:
									if((curColor&0xFFFFFF) == 0) {
										rgbSrc[j*w+i] = curColor & 0xFFFFFF;
										continue;
									}
									b = gScreenTab[b>>3][b>>3] * 8 & 0xff;
									gr = gScreenTab[gr>>3][gr>>3] * 8 & 0xff;
									r = gScreenTab[r>>3][r>>3] * 8 & 0xff;
									break;
								case 2:
									if((curColor&0xFFFFFF) == 0) {
										rgbSrc[j*w+i] = curColor & 0xFFFFFF;
										continue;
									}
									break;
								case 4:
									if((curColor&0xFFFFFF) == 0xFCFCFC) {
										rgbSrc[j*w+i] = curColor & 0xFFFFFF;
										continue;
									}
									b = gOverlayTab[b>>3][b>>3] * 8;
									gr = gOverlayTab2[gr>>2][gr>>2] * 4;
									r = gOverlayTab[r>>3][r>>3] * 8;
									break;
								case 5:
									if((curColor&0xFFFFFF) == 0xFFFFFF) {
										rgbSrc[j*w+i] = curColor & 0xFFFFFF;
										continue;
									}
									b = gMultiplyTab[b>>3][b>>3] * 8;
									gr = gMultiplyTab2[gr>>2][gr>>2] * 4;
									r = gMultiplyTab[r>>3][r>>3] * 8;
									break;
								case 7:
									b = gOverlayTab[b>>3][b>>3] * 8;
									gr = gOverlayTab[gr>>3][gr>>3] * 8;
									r = gOverlayTab[r>>3][r>>3] * 8;
									break;
								case 8:
									if((curColor&0xFFFFFF) == 0) {
										rgbSrc[j*w+i] = curColor & 0xFFFFFF;
										continue;
									}
									b = gColorDodgeTab[b>>3][b>>3] * 8;
									gr = gColorDodgeTab[gr>>3][gr>>3] * 8;
									r = gColorDodgeTab[r>>3][r>>3] * 8;
									break;
								case 9:
									b = gColorBurnTab[b>>3][b>>3] * 8;
									gr = gColorBurnTab[gr>>3][gr>>3] * 8;
									r = gColorBurnTab[r>>3][r>>3] * 8;
									break;
								case 10:
									if((curColor&0xFFFFFF) == 0x808080) {
										rgbSrc[j*w+i] = curColor & 0xFFFFFF;
										continue;
									}
									b = gVividLightTab[b>>3][b>>3] * 8;
									gr = gVividLightTab[gr>>3][gr>>3] * 8;
									r = gVividLightTab[r>>3][r>>3] * 8;
									break;
								case 11:
									r += 128;
									r = r<255?r:255;
									break;
								case 12:
									r += 128;
									r = r<255?r:255;
									gr += 16;
									gr = gr<255?gr:255;
									b += 16;
									b = b<255?b:255;
									break;
								case 13:
									r>>=1;
									gr>>=1;
									b>>=1;
									break;
								case 14:
									gr+=128;
									gr = gr<255?gr:255;
									break;
								case 15:
									// Grey made from a quarter of the channel sum, so it is darker
									// than the average: (120, 120, 120) becomes 90 in every
									// channel.
									gr = (b + gr + r)>>2;
									r = b = gr;
									break;
								case 16:
									b+=128;
									b = b<255?b:255;
									break;
								case 17:
									if(!(r == 0 &&gr == 0 && b == 0)) {
										r += 128;
										r = r < 255 ? r : 255;
										gr += 16;
										gr = gr < 255 ? gr : 255;
										b += 16;
										b = b < 255 ? b : 255;
									}
									break;
								case 18:
									r = 255;
									gr = 255;
									b = 255;
									break;
								default:
									break;
								}
								curColor = r << 16| gr << 8 | b;
							}
						}
						// Packs the computed alpha over the recoloured RGB.
						rgbSrc[j*w+i] = (a&0xff) << 24 | curColor & 0xffffff ;
					}
					
					if(colors != null)
						colorID += realWidth;
				}
				try {
					Image image = Image.createRGBImage(rgbSrc, w, h);
					DrawImageEx(x, y, w, h, image, 0, 0, degree, rin, g);
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else {
				// Non-zero ctlX always doubles the region, whatever its value. This path uses the
				// mask and rate but applies no effect code.
				int w0 = 2 * w;
				int h0 = 2 * h;
				try {
					int[] data = new int[w0 * h0];
					int[] rgbSrc = new int[w * h];
					Image.getRGB(img, rgbSrc, 0, w, src_x, src_y, w, h);
					for(int hy = 0; hy < h0; hy++) {
						for(int hx = 0; hx < w0; hx++) {
							// With h0 = 2h and w0 = 2w, this reduces to (hy / 2) * w + hx / 2, a
							// nearest-neighbour lookup: hy 3 and hx 5 read row 1, column 2.
							int  j = hy * h * 1000 / h0 / 1000*w + (hx * w * 1000 / w0 / 1000);
							if(rgbSrc[j] != 0) {
								if(colors != null) {
									int a = colors[j] & 0xFF;
									if(rate > 0) a -= (255 - rate);
									if(a < 0) a = 0;
									data[hy * w0 + hx] = a << 24 | rgbSrc[j] & 0xffffff;
								} else {
								    data[hy * w0 + hx] = rgbSrc[j];
								}
							} else
								data[hy * w0 + hx] = 0;
						}
					}
					img = Image.createRGBImage(data, w0, h0);
					// The doubled image is shifted left and up by a quarter of the source size,
					// w/4 and h/4.
					DrawImageEx(x - (w0 - w) / 2 / 2, y - (h0 - h) / 2 / 2, w0, h0, img,
							 0, 0, degree, rin, g);
				} catch(Exception e) {
					e.printStackTrace();
				}
				return;
			}
		}
	}
	
	/**
	 * MGraphics variant of drawBaseImage. It also supports blend effects 1..10, mixing each sprite
	 * pixel with the g_mapscreenImg pixel that lands under it, plus effects 2 (per-channel
	 * maximum) and 3 (minimum). Alpha 0 returns at once.
	 */
	public static void drawBaseImage(int x, int y, Image img, int src_x, int src_y, int w, int h, int degree, int rin,
			int ctlX, int rate, int effect, byte[] colors, MGraphics g) {
		int colorID = 0;
		int mapColor = 0;
		if(img != null) {
			/*剪切*/
			if(src_x < 0 ) {
				w += src_x;
				src_x = 0;
			}
			if(src_y < 0) {
				h += src_y;
				src_y = 0;
			}
			if(src_x + w > img.getWidth()) {
				w = img.getWidth() - src_x;
			}
			if(src_y + h > img.getHeight()) {
				h = img.getHeight() - src_y;
			}
			if(w <= 0 || h <= 0) 
				return;

			/*透明度处理*/
			rate = szAbs(rate) * 8;
			if(rate >= 248)
				rate = 255;
			
			if(rate == 0) {
				return;
			}
			
			/*影效前准备*/
			int realWidth = img.getWidth();
			
			if(effect == 0 && colors == null && rate == 255 && ctlX == 0) {
				DrawImageEx(x, y, w, h, img, src_x, src_y, degree, rin, g);
				return;
			}
			if(ctlX == 0) {
				int[] rgbMapSrc = null;
				if(effect >= 1 && effect <= 10) {
					if(g_mapscreenImg == null) {
						// Logs when no backdrop is set. The backdrop buffer then stays all zero
						// and blends treat it as black.
						System.out.println("sdfcdfadfdfgadfdf");
					}
					if(g_mapscreenImg != null) {
						int clipW = w;
						int clipH = h;
						// A destination wholly right of or below the backdrop draws nothing.
						if(x >= g_mapscreenImg.getWidth() || y > g_mapscreenImg.getHeight()) {
							return;
						}
						/***********x left **************/
						if(x < 0) {
							// Clips the destination to the backdrop's left edge, advancing src_x
							// so that the visible part of the sprite stays in place.
							clipW += x;
							src_x -= x;
							w = clipW;
							x = 0;
						}
						if(y < 0) {
							clipH += y;
							src_y -= y;
							h = clipH;
							y = 0;
						}
						// Quarter-turned drawings (rin 1 or 3) cover clipH across and clipW down,
						// so the limits are checked against the swapped sides.
						if(rin == 0 || rin == 2) {
							if(x + clipW > g_mapscreenImg.getWidth()) {
								clipW = g_mapscreenImg.getWidth() - x;
								w = clipW;
							}
							if(y + clipH > g_mapscreenImg.getHeight()) {
								clipH = g_mapscreenImg.getHeight() - y;
								h = clipH;
							}
						} else {

							if(x + clipH > g_mapscreenImg.getWidth()) {
								clipH = g_mapscreenImg.getWidth() - x;
								h = clipH;
							}
								
							if(y + clipW > g_mapscreenImg.getHeight()) {
								clipW = g_mapscreenImg.getHeight() - y;
								w = clipW;
							}
						}
						if(clipW <= 0 || clipH <= 0)
							return;
					}

					// Only this blend path converts src_x and src_y to pixel units before the
					// sprite pixels are read below.
					int mw = w * GlobalClass.cs;
					int mh = h * GlobalClass.cs;
					src_x *= GlobalClass.cs;
					src_y *= GlobalClass.cs;
					rgbMapSrc = new int[mw * mh];
					if(g_mapscreenImg != null) {
						if(rin == 1 || rin == 3) {
							//经过顺时针旋转所得的图像宽高反转
							rgbMapSrc = Image.getRGB(g_mapscreenImg, rgbMapSrc, 0, mh, x * GlobalClass.cs, y * GlobalClass.cs, mh, mw);
						} else {
							rgbMapSrc = Image.getRGB(g_mapscreenImg, rgbMapSrc, 0, mw, x * GlobalClass.cs, y * GlobalClass.cs, mw, mh);
						}
					}
				}
				/*****************精灵点阵************************/
				int sw = w * GlobalClass.cs;
				int sh = h * GlobalClass.cs;
				int[] spriteRGB = Image.getRGB(img, new int[sw * sh], 0, sw, src_x, src_y, sw, sh);
				if(colors != null)
					colorID = src_y * realWidth + src_x;
				for(int j = 0; j< sh; j++) {
					int colorIdx = colorID;
					for(int i = 0; i<sw; i++) {
						int curColor = spriteRGB[j*sw+i];
						if(effect >= 1 && effect <= 10 ) {
							// Chooses which backdrop pixel sits under sprite pixel (i, j) once
							// drawRegion applies the transform. Codes 0 to 3 read an sw-wide
							// buffer, flipping i, j or both. Codes 4 to 7 read the transposed,
							// sh-wide buffer fetched for quarter turns.
							switch(getTrans(degree, rin)) {
							case 0:
								mapColor = rgbMapSrc[j*sw+i]; break;
							case 2:
								mapColor = rgbMapSrc[(j)*sw + (sw -i - 1)]; break;
							case 1: 
								mapColor = rgbMapSrc[(sh - j - 1)*sw + i]; break;
							case 4: 
								mapColor = rgbMapSrc[i*sh + j]; break;
							case 7: 
								mapColor = rgbMapSrc[(sw - i - 1)*sh + (sh - j - 1)]; break;
							case 3: 
								mapColor = rgbMapSrc[(sh - j - 1)*sw + (sw - i - 1)]; break;
							case 6:
								mapColor = rgbMapSrc[i*sh + (sh - j - 1)]; break;
							case 5:
								mapColor = rgbMapSrc[(sw - i - 1)* sh + j]; break;
							default: break;
							}	
							
						}
						if( curColor == 0 || (curColor & 0xFFFFFF) == 0xFF00FF 
								|| (curColor & 0xFFFFFF) == 0xFC00FC 
								|| (curColor & 0xFFFFFF) == 0xF800F8) {
							spriteRGB[j*sw+i] = curColor & 0xffffff;
							continue;
						}
						int a;
						if(colors != null) {
							a = colors[colorIdx++] & 0xFF;
							if(rate > 0) a -= (255 - rate);
							if(a < 0) a = 0;
						}else {
							a = rate;
							if(effect > 0) {
								int r = (curColor >> 16) & 0xff;
								int gr = (curColor >> 8) & 0xff;
								int b = (curColor) & 0xff;
								int rr = (mapColor >> 16) & 0xff;
								int rg = (mapColor >> 8) & 0xff;
								int rb = (mapColor ) & 0xff;
								switch (effect) {
								case 1:
									if((curColor&0xFFFFFF) == 0) {
										spriteRGB[j*sw+i] = curColor & 0xFFFFFF;
										continue;
									}
									// Each channel is looked up by source and backdrop value. For
									// example, multiply (effect 5) with red 255 over 128 reads
									// gMultiplyTab[31][16] = 16, and 16 * 8 = 128.
									rb = gScreenTab[b>>3][rb>>3] * 8;
									rg = gScreenTab[gr>>3][rg>>3] * 8;
									rr = gScreenTab[r>>3][rr>>3] * 8;
									b = rb & 0xff;
									gr = rg & 0xff;
									r = rr & 0xff;
									break;
								case 2:
									if((curColor&0xFFFFFF) == 0) {
										spriteRGB[j*sw+i] = curColor & 0xFFFFFF;
										continue;
									}
									b = b > rb ? b : rb;
									gr = gr > rg ? gr : rg;
									r = r > rr ? r: rr;
									break;
								case 3:
									b = b < rb ? b : rb;
									gr = gr < rg ? gr : rg;
									r = r < rr ? r: rr;
									break;
								case 4:
									if((curColor&0xFFFFFF) == 0xFCFCFC) {
										spriteRGB[j*sw+i] = curColor & 0xFFFFFF;
										continue;
									}
									rb = gOverlayTab[b>>3][rb>>3] * 8;
									rg = gOverlayTab2[gr>>2][rg>>2] * 4;
									rr = gOverlayTab[r>>3][rr>>3] * 8;
									
									// Overlay can reach 256 after the * 8 or * 4 scaling, so it is
									// clamped to keep the channel within 8 bits.
									rr = rr > 255 ? 255 : rr;
									rg = rg > 255 ? 255 : rg;
									rb = rb > 255 ? 255 : rb;
									r = rr & 0xff;
									gr = rg & 0xff;
									b = rb & 0xff;
									break;
									
								case 5:
									if((curColor&0xFFFFFF) == 0xFFFFFF) {
										spriteRGB[j*sw+i] = curColor & 0xFFFFFF;
										continue;
									}
									rb = gMultiplyTab[b>>3][rb>>3] * 8;
									rg = gMultiplyTab2[gr>>2][rg>>2] * 4;
									rr = gMultiplyTab[r>>3][rr>>3] * 8;
									
									rb = rb > 255 ? 255 : rb;
									rg = rg > 255 ? 255 : rg;
									rr = rr > 255 ? 255 : rr;
									r = rr & 0xff;
									gr = rg & 0xff;
									b = rb & 0xff;
									break;
								case 7:
									rb = gOverlayTab[b>>3][rb>>3]* 8;
									rg = gOverlayTab[gr>>3][rg>>3] * 8;
									rr = gOverlayTab[r>>3][rr>>3] * 8;
									r = rr & 0xff;
									gr = rg & 0xff;
									b = rb & 0xff;
									break;
								case 8:
									if((curColor&0xFFFFFF) == 0) {
										spriteRGB[j*sw+i] = curColor & 0xFFFFFF;
										continue;
									}
									rb = gColorDodgeTab[b>>3][rb>>3] * 8;
									rg = gColorDodgeTab[gr>>3][rg>>3] * 8;
									rr = gColorDodgeTab[r>>3][rr>>3] * 8;
									r = rr & 0xff;
									gr = rg & 0xff;
									b = rb & 0xff;
									break;
								case 9:
									rb = gColorBurnTab[b>>3][rb>>3] * 8;
									rg = gColorBurnTab[gr>>3][rg>>3] * 8;
									rr = gColorBurnTab[r>>3][rr>>3] * 8;
									r = rr & 0xff;
									gr = rg & 0xff;
									b = rb & 0xff;
									break;
								case 10:
									if((curColor&0xFFFFFF) == 0x808080) {
										spriteRGB[j*sw+i] = curColor & 0xFFFFFF;
										continue;
									}
									rb = gVividLightTab[b>>3][rb>>3] * 8;
									rg = gVividLightTab[gr>>3][rg>>3] * 8;
									rr = gVividLightTab[r>>3][rr>>3] * 8;
									r = rr & 0xff;
									gr = rg & 0xff;
									b = rb & 0xff;
									break;
								case 11:
									r += 128;
									r = r<255?r:255;
									break;
								case 12:
									r += 128;
									r = r<255?r:255;
									gr += 16;
									gr = gr<255?gr:255;
									b += 16;
									b = b<255?b:255;
									break;
								case 13:
									r>>=1;
									gr>>=1;
									b>>=1;
									break;
								case 14:
									gr+=128;
									gr = gr<255?gr:255;
									break;
								case 15:
									gr = (b + gr + r)>>2;
									r = b = gr;
									break;
								case 16:
									b+=128;
									b = b<255?b:255;
									break;
								case 17:
									if(!(r == 0 &&gr == 0 && b == 0)) {
										r += 128;
										r = r < 255 ? r : 255;
										gr += 16;
										gr = gr < 255 ? gr : 255;
										b += 16;
										b = b < 255 ? b : 255;
									}
									break;
								case 18:
									r = 255;
									gr = 255;
									b = 255;
									break;
								default:
									break;
								}
								curColor = r << 16| gr << 8 | b;
							}
						}
						// Applies the alpha, as in the Graphics overload.
						spriteRGB[j*sw+i] = (a&0xff) << 24 | curColor & 0xffffff ;
					}
					
					if(colors != null)
						colorID += realWidth;
				}
				try {
					Image image = Image.createRGBImage(spriteRGB, sw, sh);
					DrawImageEx(x, y, sw, sh, image, 0, 0, degree, rin, g);
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else {
				// Same 2x enlargement as the Graphics overload, but w and h are not scaled by
				// GlobalClass.cs on this path.
				int w0 = 2 * w;
				int h0 = 2 * h;
				try {
					int[] data = new int[w0 * h0];
					int[] rgbSrc = new int[w * h];
					Image.getRGB(img, rgbSrc, 0, w, src_x, src_y, w, h);
					for(int hy = 0; hy < h0; hy++) {
						for(int hx = 0; hx < w0; hx++) {
							int  j = hy * h * 1000 / h0 / 1000*w + (hx * w * 1000 / w0 / 1000);
							if(rgbSrc[j] != 0) {
								if(colors != null) {
									int a = colors[j] & 0xFF;
									if(rate > 0) a -= (255 - rate);
									if(a < 0) a = 0;
									data[hy * w0 + hx] = a << 24 | rgbSrc[j] & 0xffffff;
								} else {
								    data[hy * w0 + hx] = rgbSrc[j];
								}
							} else
								data[hy * w0 + hx] = 0;
						}
					}
					img = Image.createRGBImage(data, w0, h0);
					DrawImageEx(x - (w0 - w) / 2 / 2, y - (h0 - h) / 2 / 2, w0, h0, img,
							 0, 0, degree, rin, g);
				} catch(Exception e) {
					e.printStackTrace();
				}
				return;
			}
		}
	}
	
	
	/**
	 * Returns null if decoding throws; the exception is printed.
	 */
	public static Image szCreateImage(byte[] imageData,int imageOffset ,int imageLength) {
		Image img = null;
		try {
			img = Image.createImage(imageData, imageOffset, imageLength);
		}catch(Exception e) {
			e.printStackTrace();
		}
		return img;
	}
	
	public static Image szCreateImage(String name) {
		Image img = null;
		try {
			img = Image.createImage(name);
		}catch(Exception e) {
			e.printStackTrace();
		}
		return img;
	}
	
	/**
	 * alpha is the same 0..31 step as rate; 0 is replaced by 32 in szBitBltEx, which means opaque.
	 */
	public static void szBitBltAlpha(int x, int y, Image img, int src_x, int src_y, int w, int h,int alpha, Graphics g) {
		szBitBltEx(x, y, img, src_x, src_y, w, h, 0, 0, 0, alpha, 0, g);
	}
	
	public static void szBitBltEffect(int x, int y, Image img, int src_x, int src_y, int w, int h, int effect, Graphics g) {
		// Rate 32 gives full opacity, with effect applied.
		szBitBltEx(x, y, img, src_x, src_y, w, h, 0, 0, 0, 32, effect, g);
	}
	
	public static void szBitBltEffect(int x, int y, Image img, int src_x, int src_y, int w, int h, int effect, MGraphics g) {
		szBitBltEx(x, y, img, src_x, src_y, w, h, 0, 0, 0, 32, effect, g);
	}
	
	public static void szBitBlt(int x, int y, Image img, int src_x, int src_y, int w, int h, Graphics g) {
		szBitBltEx(x, y, img, src_x, src_y, w, h, 0, 0, 0, 32, 0, g);
	}
	
	
	public static void szBitBlt(int x, int y, Image img, int src_x, int src_y, int w, int h, MGraphics g) {
		szBitBltEx(x, y, img, src_x, src_y, w, h, 0, 0, 0, 32, 0, g);
	}
	
	public static void szBitBltEx(int x, int y, Image img, int src_x, int src_y, int w, int h
			, int degree, int rin, int ctlX, int rate, int effect, Graphics g) {
		// A rate of 0 would make drawBaseImage fully transparent, so 0 is read as opaque. Both
		// branches pass the same effect value to drawBaseImage.
		if(rate == 0) rate = 32;
		if(effect == 0 && degree == 0 && rin == 0 && ctlX == 0) {
			drawBaseImage(x, y, img, src_x, src_y, w, h, degree, rin, ctlX, rate, 0, null, g);
		}else
			drawBaseImage(x, y, img, src_x, src_y, w, h, degree, rin, ctlX, rate, effect, null, g);
	}
	
	public static void szBitBltEx(int x, int y, Image img, int src_x, int src_y, int w, int h
			, int degree, int rin, int ctlX, int rate, int effect, MGraphics g) {
		if(rate == 0) {
			rate = 32;
		}
		if(effect == 0 && degree == 0 && rin == 0 && ctlX == 0) {
			drawBaseImage(x, y, img, src_x, src_y, w, h, degree, rin, ctlX, rate, 0, null, g);
		}else
			drawBaseImage(x, y, img, src_x, src_y, w, h, degree, rin, ctlX, rate, effect, null, g);
	}
	
	public static void szCopyFrameBuffer() {
		// Zoom values up to 100 copy the buffer unchanged. Larger ones are passed as ctlX, which
		// takes drawBaseImage's 2x enlargement path.
		if(g_grp.zoom <= 100) {
			szBitBlt(0, 0, g_tmpScreenImg, 0, 0, g_grp.dw, g_grp.dh, g_grp.mainscreen);
		} else {
			szBitBltEx(0, 0, g_tmpScreenImg, 0, 0, g_grp.dw, g_grp.dh, 0, 0, g_grp.zoom, 32, 0, g_grp.mainscreen);
		}
	}
	
	/***************************************************************************************/
	/**************************************精灵***********************************************/
	/***************************************************************************************/
	public static byte[] szGetResource(String Name) {
		// Reads the whole resource, sizing the buffer from available(). An exception before the
		// buffer is allocated returns null; a later one returns the buffer as far as it was
		// filled.
		byte[] data = null;
		InputStream is = null;
		try {
			is = Graphics.getResourceAsStream(Name);
			data = new byte[is.available()];
			is.read(data,0,data.length);
		}catch(Exception e) {
			System.out.println("GetResource  ========= " + Name);
			e.printStackTrace();
		}finally {
			try {
				if(is != null) is.close();
			} catch(Exception e) {
			}
		}
		return data;
	}
	
	/**
	 * Same as szGetResource, reading through Graphics.getResourceAsStream_smd instead.
	 */
	public static byte[] szGetResource_smd(String Name) {
		byte[] data = null;
		InputStream is = null;
		try {
			is = Graphics.getResourceAsStream_smd(Name);
			data = new byte[is.available()];
			is.read(data,0,data.length);
		}catch(Exception e) {
			System.out.println("GetResource  ========= " + Name);
			e.printStackTrace();
		}finally {
			try {
				if(is != null) is.close();
			} catch(Exception e) {
			}
		}
		return data;
	}
	
	
	/**
	 * Linear search for the inclusive range holding imgno. With ranges {0..99} and {100..199},
	 * image 150 gives 1; no match returns gResCount.
	 */
	public static int GetFileNo(int imgno)	//由IMG的编号得到资源文件结构的下标
	{
		int n = 0;
		for(;n<gResCount;n++) {
			if(gResRange[n][0] <= imgno && gResRange[n][1] >= imgno) {
				break;
			}
		}
		return n;
	}

	
	/**
	 * Draws one frame using timing passed in and returned as a packed term/frame value. Sprites
	 * with sprid 101..799 draw facing 0 and 1 mirrored from the stored directions 4 and 3. This
	 * overload advances regardless of gFrameStop.
	 */
	public static int szDrawSpriteAlpha(MySprite spr, int x, int y, int action, int idx, int lastime, int alpha, Graphics g)
	{
		int m = 0;
		int j, k;
		Ani aniid[] = spr.aniid;
		int fno;
		int term = GET_TERM(lastime);
		int frame = GET_FRAME(lastime);
		if (spr.sprid > 100 && spr.sprid < 800)
		{
			if (idx == 0) {
				m = 1;
				idx = 4;//left
			}
			else if (idx == 1) {
				m = 1;
				idx = 3;//right
			}
		}
		// The low 4 bits of alpha go into bits 8-11 of each layer's effect, which szDrawSpriteIMG
		// reads as rate = 31 - 3n: alpha 5 gives rate 16, about half opacity. The bits are ORed
		// with any existing transparency bits.
		int alphaEffect = (alpha & 0xF) << 8;
		for(k=0;k<spr.ani_count;k++) {
			if(aniid[k].action == action && aniid[k].dir == idx) {
				// A frame equal to count, left by the previous call's advance, wraps to 0 here.
				if(frame >= aniid[k].count) {
					frame = 0;
				}
				fno = aniid[k].framepos + frame;
				if ( spr.frameid[fno].count > 0)
				{
					if (m==1)
					{
						for(j=spr.frameid[fno].layerpos;j<spr.frameid[fno].layerpos+spr.frameid[fno].count;j++) {
							szDrawSpriteIMG(gSpriteRes[spr.layerid[j].imgno].img, gSpriteRes[spr.layerid[j].imgno].blurid,
									GetFlipX(gSpriteRes[spr.layerid[j].imgno].img, spr.layerid[j].x, spr.layerid[j].effect | alphaEffect) + x,
									y - spr.layerid[j].y,
									ChangeFlipEffect(spr.layerid[j].effect | alphaEffect), g);
						}
					}
					else {
						for(j=spr.frameid[fno].layerpos;j<spr.frameid[fno].layerpos+spr.frameid[fno].count;j++) {
							szDrawSpriteIMG(gSpriteRes[spr.layerid[j].imgno].img, gSpriteRes[spr.layerid[j].imgno].blurid,
									x - spr.layerid[j].x, y - spr.layerid[j].y, spr.layerid[j].effect | alphaEffect, g);
						}
					}
				}
				term += 1;
				// Worked case with count 3, frame 2, delay 2, term 1: term reaches 2, so term
				// resets and frame becomes 3. The call returns 3, which the next call wraps to 0.
				if (term >= spr.frameid[fno].delay)
				{
					term = 0;
					frame++;
					if(frame > aniid[k].count) {
						frame = 0;
					}
				}
				break;
			}
		}
		// No matching animation returns the incoming term and frame unchanged.
		return (int)((term<<16)|frame);
	}
	
	/**
	 * As in szDrawSprite, timing lives in aniid[k].term and cursor, shared by every caller drawing
	 * this sprite and action, and each call advances it once. Without loop the last frame is held.
	 */
	public static int szDrawSpriteAlpha(MySprite spr, int x, int y, int action, int idx, boolean loop, int alpha, Graphics g)
	{
		// The same direction mapping as the int overload, 0 to 4 and 1 to 3, so the lookup here
		// finds the Ani that the inner call draws.
		int dir = spr.sprid > 100 && spr.sprid < 800 && (idx == 0 || idx == 1) ? 4 - idx : idx;
		for(int k=0;k<spr.ani_count;k++) {
			Ani a = spr.aniid[k];
			if(a.action == action && a.dir == dir) {
				int lastime = szDrawSpriteAlpha(spr, x, y, action, idx, (a.term<<16)|a.cursor, alpha, g);
				a.term = (byte)GET_TERM(lastime);
				a.cursor = (byte)GET_FRAME(lastime);
				// The inner call can return a frame equal to count, so it is wrapped or held here
				// before being stored.
				if(a.cursor >= a.count)
					a.cursor = (byte)(loop ? 0 : a.count - 1);
				return lastime;
			}
		}
		// No animation matches the action and direction.
		return 0;
	}
	
	/**
	 * Draws the current frame of the matching animation and advances its shared term/cursor state.
	 * Sprites with sprid 100..799 mirror directions 0 and 1.
	 */
	public static void szDrawSprite(MySprite spr, int x, int y, int action, int idx, boolean loop, Graphics g) {
		int m=0;
		int j,k;
		int fno;
		Ani aniid[] = spr.aniid;
		if ((spr.sprid >= 100 && spr.sprid < 800))
		{
			if(idx == 0) {
				m = 1;
				idx = 4;//left
			}else if(idx == 1) {
				m = 1;
				idx = 3;//right
			}
		}
		for(k=0;k<spr.ani_count;k++) {
			if(aniid[k].action == action && aniid[k].dir == idx) {
				fno = aniid[k].framepos + aniid[k].cursor;
				if(m==1) {
					for(j=spr.frameid[fno].layerpos;j<spr.frameid[fno].layerpos+spr.frameid[fno].count;j++) {
						szDrawSpriteIMG(gSpriteRes[spr.layerid[j].imgno].img, gSpriteRes[spr.layerid[j].imgno].blurid,
								GetFlipX(gSpriteRes[spr.layerid[j].imgno].img, spr.layerid[j].x, spr.layerid[j].effect) + x,
								y - spr.layerid[j].y,
								ChangeFlipEffect(spr.layerid[j].effect), g);
					}
				} else {
					for(j=spr.frameid[fno].layerpos;j<spr.frameid[fno].layerpos+spr.frameid[fno].count;j++) {
						szDrawSpriteIMG(gSpriteRes[spr.layerid[j].imgno].img, gSpriteRes[spr.layerid[j].imgno].blurid,
								x - spr.layerid[j].x, y - spr.layerid[j].y, spr.layerid[j].effect, g);
					}
				}
				// A frame shows for delay calls; a delay of 0 or 1 advances the frame on every
				// call. The cursor stays in 0..count-1: it wraps when loop is set and otherwise
				// holds on the last frame.
				if(++aniid[k].term >= spr.frameid[fno].delay) {
					aniid[k].term = 0;
					if(gFrameStop == 0) aniid[k].cursor++;
					if(aniid[k].cursor >= aniid[k].count)
						aniid[k].cursor = (byte)(loop ? 0 : aniid[k].count - 1);
				}
				break;
			}
		}
	}
	
	public static void szDrawSpriteEffect(MySprite spr, int x, int y, int action, int idx, boolean loop, int effect, Graphics g) {
		int m=0;
		int j,k;
		int fno;
		Ani aniid[] = spr.aniid;
		// The caller's effect code goes into bits 12 and up, where szDrawSpriteIMG reads it with
		// effect >> 12.
		int layer_efect = effect<<12;
		if ((spr.sprid >= 100 && spr.sprid < 800))
		{
			if(idx == 0) {
				m = 1;
				idx = 4;//left
			}else if(idx == 1) {
				m = 1;
				idx = 3;//right
			}
		}
		for(k=0;k<spr.ani_count;k++) {
			if(aniid[k].action == action && aniid[k].dir == idx) {
				fno = aniid[k].framepos + aniid[k].cursor;
				if(m==1) {
					for(j=spr.frameid[fno].layerpos;j<spr.frameid[fno].layerpos+spr.frameid[fno].count;j++) {
						// A layer that already carries its own effect code makes layer_efect 0, so
						// that code is not ORed with the caller's.
						if(spr.layerid[j].effect >>12 > 0)
							layer_efect = 0;
						szDrawSpriteIMG(gSpriteRes[spr.layerid[j].imgno].img, gSpriteRes[spr.layerid[j].imgno].blurid,
								GetFlipX(gSpriteRes[spr.layerid[j].imgno].img, spr.layerid[j].x, spr.layerid[j].effect | layer_efect) + x,
								y - spr.layerid[j].y,
								ChangeFlipEffect(spr.layerid[j].effect | layer_efect), g);
					}
				} else {
					for(j=spr.frameid[fno].layerpos;j<spr.frameid[fno].layerpos+spr.frameid[fno].count;j++) {
						if(spr.layerid[j].effect >>12 > 0)
							layer_efect = 0;
						szDrawSpriteIMG(gSpriteRes[spr.layerid[j].imgno].img, gSpriteRes[spr.layerid[j].imgno].blurid,
								x - spr.layerid[j].x, y - spr.layerid[j].y, spr.layerid[j].effect | layer_efect, g);
					}
				}
				if(++aniid[k].term >= spr.frameid[fno].delay) {
					aniid[k].term = 0;
					if(gFrameStop == 0) aniid[k].cursor++;
					if(aniid[k].cursor >= aniid[k].count)
						aniid[k].cursor = (byte)(loop ? 0 : aniid[k].count - 1);
				}
				break;
			}
		}
	}
	
	/**
	 * Timing is packed like szDrawSpriteAlpha, and directions are not remapped. flip 1 mirrors
	 * every layer. scale 2 doubles the layer offsets and ORs 0xA0 into the scale nibble; a nibble
	 * of 5 becomes 15, so GetFlipX subtracts twice the width and drawBaseImage takes its 2x path.
	 */
	public static int szDrawSpriteFlip(MySprite spr, int x, int y, int action, int idx, int lastime, int flip, int scale, Graphics g) {
		int j,k;
		int fno;
		int term = GET_TERM(lastime);
		int frame = GET_FRAME(lastime);
		Ani aniid[] = spr.aniid;
		for(k=0;k<spr.ani_count;k++) {
			if(aniid[k].action == action && aniid[k].dir == idx) {
				// Out-of-range frames, including a frame equal to count left by the previous
				// advance, restart at 0.
				if(frame >= aniid[k].count || frame < 0) {
					frame = 0;
				}
				fno = aniid[k].framepos + frame;
				if (spr.frameid[fno].count > 0) {
					if(flip == 1) {
						for(j=spr.frameid[fno].layerpos;j<spr.frameid[fno].layerpos+spr.frameid[fno].count;j++) {
							int layerEffect = ChangeFlipEffect(spr.layerid[j].effect);
							if(scale == 2)
								layerEffect |= 0xA0;
							int x1 = x + GetFlipX(gSpriteRes[spr.layerid[j].imgno].img, spr.layerid[j].x * scale, layerEffect);
							szDrawSpriteIMG(gSpriteRes[spr.layerid[j].imgno].img, gSpriteRes[spr.layerid[j].imgno].blurid,
									x1, y - spr.layerid[j].y * scale, layerEffect, g);
						}
					} else {
						for(j=spr.frameid[fno].layerpos;j<spr.frameid[fno].layerpos+spr.frameid[fno].count;j++) {
							int layerEffect = scale == 2 ? spr.layerid[j].effect | 0xA0 : spr.layerid[j].effect;
							szDrawSpriteIMG(gSpriteRes[spr.layerid[j].imgno].img, gSpriteRes[spr.layerid[j].imgno].blurid,
									x - spr.layerid[j].x * scale, y - spr.layerid[j].y * scale, layerEffect, g);
						}
					}
				}
				term += 1;
				if(term >= spr.frameid[fno].delay) {
					term = 0;
					// With gFrameStop set, the term still resets but the frame does not move.
					if(gFrameStop == 0) frame++;
					if(frame > aniid[k].count)
						frame = 0;
				}
				break;
			}
		}
		return (int)((term<<16)|frame);
	}
	
	/**
	 * Like szDrawSpriteAlpha without alpha. It draws through the szDrawSpriteIMG overload that
	 * takes the sprite, so the g_sprSkill10 exception applies.
	 */
	public static int szDrawSpriteInc(MySprite spr, int x, int y, int action, int idx, int lastime, Graphics g) {
		int m=0;
		int j,k;
		int fno ;
		int term = GET_TERM(lastime);
		int index = GET_FRAME(lastime);
		if ((spr.sprid >= 100 && spr.sprid < 800))
		{
			if(idx == 0) {
				m = 1;
				idx = 4;//left
			}else if(idx == 1) {
				m = 1;
				idx = 3;//right
			}
		}
		Ani aniid[] = spr.aniid;
		for(k=0;k<spr.ani_count;k++) {
			if(aniid[k].action == action && aniid[k].dir == idx) {
				if(index >= aniid[k].count || index < 0) {
					index = 0;
				}
				fno = aniid[k].framepos + index;
				if(m==1) {
					for(j=spr.frameid[fno].layerpos;j<spr.frameid[fno].layerpos+spr.frameid[fno].count;j++) {
						int x1 = GetFlipX(gSpriteRes[spr.layerid[j].imgno].img, spr.layerid[j].x, spr.layerid[j].effect);
						// Mirrored layer: GetFlipX gives the offset from the sprite origin, and
						// ChangeFlipEffect flips the transform bits.
						szDrawSpriteIMG(spr, gSpriteRes[spr.layerid[j].imgno].img, gSpriteRes[spr.layerid[j].imgno].blurid,
								x + x1, y - spr.layerid[j].y, 
								ChangeFlipEffect(spr.layerid[j].effect), g);
					}
				} else {
					for(j=spr.frameid[fno].layerpos;j<spr.frameid[fno].layerpos+spr.frameid[fno].count;j++) {
						szDrawSpriteIMG(spr, gSpriteRes[spr.layerid[j].imgno].img, gSpriteRes[spr.layerid[j].imgno].blurid,
								x - spr.layerid[j].x, y - spr.layerid[j].y, spr.layerid[j].effect, g);
					}
				}
				
				term += 1;
				if(term >= spr.frameid[fno].delay) {
					term = 0;
					if(gFrameStop == 0) index++;
					if(index > aniid[k].count)
						index = 0;
				}
				break;
			}
		}
		return (int)((term<<16)|index);
	}
	
	/**
	 * Packed-timing draw that ORs the caller's effect code into each layer, with the same override
	 * rule as szDrawSpriteEffect.
	 */
	public static int szDrawSpriteIncEffect(MySprite spr, int x, int y, int action, int idx, int lastime, int effect, Graphics g) {
		int m=0;
		int j,k;
		int fno ;
		int layer_efect = effect<<12;
		int terms = GET_TERM(lastime);
		int frame = GET_FRAME(lastime);
		
		if ((spr.sprid > 100 && spr.sprid < 800))
		{
			if(idx == 0) {
				m = 1;//
				idx = 4;//left
			}else if(idx == 1) {
				m = 1;//
				idx = 3;//right
			}
		}
		Ani aniid[] = spr.aniid;
		for(k=0;k<spr.ani_count;k++) {
			if(aniid[k].action == action && aniid[k].dir == idx) {
				if(frame >= aniid[k].count || frame < 0) {
					frame = 0;
				}
				fno = aniid[k].framepos + frame;
				if (spr.frameid[fno].count > 0) {
					if(m==1) {
						for(j=spr.frameid[fno].layerpos;j<spr.frameid[fno].layerpos+spr.frameid[fno].count;j++) {
							if(spr.layerid[j].effect >>12 > 0)
								layer_efect = 0;
							int x1 = GetFlipX(gSpriteRes[spr.layerid[j].imgno].img, spr.layerid[j].x, spr.layerid[j].effect | layer_efect);
							szDrawSpriteIMG(gSpriteRes[spr.layerid[j].imgno].img, gSpriteRes[spr.layerid[j].imgno].blurid,
									x1 + x, y - spr.layerid[j].y, 
									ChangeFlipEffect(spr.layerid[j].effect | layer_efect), g);
						}
					} else {
						for(j=spr.frameid[fno].layerpos;j<spr.frameid[fno].layerpos+spr.frameid[fno].count;j++) {
							if(spr.layerid[j].effect >>12 > 0)
								layer_efect = 0;
							szDrawSpriteIMG(gSpriteRes[spr.layerid[j].imgno].img, gSpriteRes[spr.layerid[j].imgno].blurid,
									x - spr.layerid[j].x, y - spr.layerid[j].y, spr.layerid[j].effect | layer_efect, g);
						}
					}
				}
				terms += 1;
				if(terms >= spr.frameid[fno].delay) {
					terms = 0;
					if(gFrameStop == 0) frame++;
					if(frame > aniid[k].count)
						frame = 0;
				}
				break;
			}
		}
		return (int)((terms<<16)|frame);
	}
	
	/**
	 * Plays the animation once and holds the last frame. With count 4, frames 0..3 are drawn, then
	 * the returned frame becomes 4 and stays there while frame 3 keeps being drawn, so callers can
	 * compare the returned frame with count to detect the end.
	 */
	public static int szDrawSpriteLast(MySprite spr, int x, int y, int action, int idx, int lastant, Graphics g) {
		int m=0;
		int j,k;
		int fno ;
		// Takes the high 16 bits with a sign-preserving shift, the same as GET_TERM.
		int terms =0xFFFF0000 & lastant;
		terms >>=16;
		int frame = 0x0000FFFF &lastant;
		if ((spr.sprid >= 100 && spr.sprid < 800))
		{
			if(idx == 0) {
				m = 1;//
				idx = 4;//left
			}else if(idx == 1) {
				m = 1;//
				idx = 3;//right
			}
		}
		Ani aniid[] = spr.aniid;
		for(k=0;k<spr.ani_count;k++) {
			if(aniid[k].action == action && aniid[k].dir == idx) {
				if(frame >= aniid[k].count) {
					frame = aniid[k].count - 1;
				}
				fno = aniid[k].framepos + frame;
				if(m==1) {
					for(j=spr.frameid[fno].layerpos;j<spr.frameid[fno].layerpos+spr.frameid[fno].count;j++) {
						szDrawSpriteIMG(gSpriteRes[spr.layerid[j].imgno].img, gSpriteRes[spr.layerid[j].imgno].blurid,
								GetFlipX(gSpriteRes[spr.layerid[j].imgno].img, spr.layerid[j].x, spr.layerid[j].effect) + x, 
								y - spr.layerid[j].y, 
								ChangeFlipEffect(spr.layerid[j].effect), g);
					}
				} else {
					for(j=spr.frameid[fno].layerpos;j<spr.frameid[fno].layerpos+spr.frameid[fno].count;j++) {
						szDrawSpriteIMG(gSpriteRes[spr.layerid[j].imgno].img, gSpriteRes[spr.layerid[j].imgno].blurid,
								x - spr.layerid[j].x, y - spr.layerid[j].y, spr.layerid[j].effect, g);
					}
				}
					
				terms += 1;
				if(terms >= spr.frameid[fno].delay) {
					terms = 0;
					if(gFrameStop == 0) frame++;
					if(frame >= aniid[k].count)
						frame = aniid[k].count;
				}
				break;
			}
		}
		return (int)((terms<<16)|frame);
	}
	
	/**
	 * Draws each layer with effect code 13 (0xD000 >> 12), which halves every channel. Any effect
	 * bits the layer already has are ORed in. It ignores gFrameStop and wraps at count, not count
	 * + 1.
	 */
	public static int szDrawSpriteShadow(MySprite spr, int x, int y, int action, int idx, int lastant
			, Graphics g) {
		int m=0;
		int j,k;
		int fno ;
		int terms =0xFFFF0000 & lastant;
		terms >>=16;
		int frame = 0x0000FFFF &lastant;
		if ((spr.sprid > 100 && spr.sprid < 800))
		{
			if(idx == 0) {
				m = 1;//
				idx = 4;//left
			}else if(idx == 1) {
				m = 1;//
				idx = 3;//right
			}
		}
		Ani aniid[] = spr.aniid;
		for(k=0;k<spr.ani_count;k++) {
			if(aniid[k].action == action && aniid[k].dir == idx) {
				if(frame >= aniid[k].count) {
					frame = 0;
				}
				fno = aniid[k].framepos + frame;
				if (spr.frameid[fno].count > 0)
				{
					if(m==1) {
						for(j=spr.frameid[fno].layerpos;j<spr.frameid[fno].layerpos+spr.frameid[fno].count;j++) {
							szDrawSpriteIMG(gSpriteRes[spr.layerid[j].imgno].img, gSpriteRes[spr.layerid[j].imgno].blurid,
									GetFlipX(gSpriteRes[spr.layerid[j].imgno].img, spr.layerid[j].x, spr.layerid[j].effect) + x
									, y - spr.layerid[j].y, 
									ChangeFlipEffect(spr.layerid[j].effect|0xD000), g);
						}
					} else {
						for(j=spr.frameid[fno].layerpos;j<spr.frameid[fno].layerpos+spr.frameid[fno].count;j++) {
							szDrawSpriteIMG(gSpriteRes[spr.layerid[j].imgno].img, gSpriteRes[spr.layerid[j].imgno].blurid,
									x - spr.layerid[j].x, y - spr.layerid[j].y, spr.layerid[j].effect|0xD000, g);
						}
					}
				}
				terms += 1;
				if(terms >= spr.frameid[fno].delay) {
					terms = 0;
					frame++;
					if(frame >= aniid[k].count)
						frame = 0;
				}
				break;
			}
		}
		return (int)((terms<<16)|frame);
	}
	/**
	 * Advances packed timing by the same rules as szDrawSpriteInc without drawing anything. It
	 * returns the value the drawing call would have returned.
	 */
	public static int szSpriteInc(MySprite spr, int x, int y, int action, int idx, int lastime, Graphics g) {
		int k;
		int fno = 0;
		int terms=0;
		int frame=0;
		if ((spr.sprid >= 100 && spr.sprid < 800))
		{
			if(idx == 0) {
				idx = 4;//left
			}else if(idx == 1) {
				idx = 3;//right
			}
		}
		terms = lastime>>16;
		frame = 0x0000FFFF & lastime;
		Ani aniid[] = spr.aniid;
		for(k=0;k<spr.ani_count;k++) {
			if(aniid[k].action == action && aniid[k].dir == idx) {
				if(frame >= aniid[k].count || frame < 0) {
					frame = 0;
				}
				fno = aniid[k].framepos + frame;
				terms += 1;
				if(terms >= spr.frameid[fno].delay) {
					terms = 0;
					if(gFrameStop == 0) frame++;
					if(frame > aniid[k].count)
						frame = 0;
				}
				break;
			}
		}
		return (int)((terms<<16)|frame);
	}
	
	/**
	 * Draws a caller-chosen frame and keeps no timing. Sprites with sprid above 100 mirror
	 * directions 0 and 1, with no upper bound on sprid here. Out-of-range frame indices draw frame
	 * 0.
	 */
	public static void szDrawSpriteFrame(MySprite spr, int x, int y, int action, int idx, int frameIndex, Graphics g) {
		int m=0;
		int j,k;
		int fno;
		if ((spr.sprid > 100))
		{
			if(idx == 0) {
				m = 1;//
				idx = 4;//left
			}else if(idx == 1) {
				m = 1;//
				idx = 3;//right
			}
		}
		Ani aniid[] = spr.aniid;
		for(k=0;k<spr.ani_count;k++) {
			if(aniid[k].action == action && aniid[k].dir == idx) {
				if(frameIndex >= aniid[k].count || frameIndex < 0) {
					frameIndex = 0;
				}
				fno = aniid[k].framepos + frameIndex;
				
				if(m==1) {
					for(j=spr.frameid[fno].layerpos;j<spr.frameid[fno].layerpos+spr.frameid[fno].count;j++) {
						szDrawSpriteIMG(gSpriteRes[spr.layerid[j].imgno].img, gSpriteRes[spr.layerid[j].imgno].blurid,
								GetFlipX(gSpriteRes[spr.layerid[j].imgno].img, spr.layerid[j].x, spr.layerid[j].effect) + x, 
								y - spr.layerid[j].y, 
								ChangeFlipEffect(spr.layerid[j].effect), g);
					}
				} else {
					for(j=spr.frameid[fno].layerpos;j<spr.frameid[fno].layerpos+spr.frameid[fno].count;j++) {
						szDrawSpriteIMG(gSpriteRes[spr.layerid[j].imgno].img, gSpriteRes[spr.layerid[j].imgno].blurid,
								x - spr.layerid[j].x, y - spr.layerid[j].y, spr.layerid[j].effect, g);
					}
				}
				break;
			}
		}
	}
	
	/**
	 * Cycles through the frames of a sub-range: eidx is a count, so sidx 2 and eidx 3 play frames
	 * 2, 3 and 4. A range that does not fit in the animation draws nothing.
	 */
	public static void szDrawSpriteSet(MySprite spr, int x, int y, int action, int idx, boolean loop
			, int sidx, int eidx, Graphics g) {
		int m=0;
		int j,k;
		Ani aniid[] = spr.aniid;
		int fno;
		
		if ((spr.sprid >= 100 && spr.sprid < 800))
		{
			if(idx == 0) {
				m = 1;//
				idx = 4;//left
			}else if(idx == 1) {
				m = 1;//
				idx = 3;//right
			}
		}
		for(k=0;k<spr.ani_count;k++) {
			if(aniid[k].action == action && aniid[k].dir == idx) {
				fno = aniid[k].framepos + aniid[k].cursor + sidx;
				if(sidx < 0 || sidx + eidx > aniid[k].count)
					break;
				
				if(m==1) {
					for(j=spr.frameid[fno].layerpos;j<spr.frameid[fno].layerpos+spr.frameid[fno].count;j++) {
						int tempX = GetFlipX(gSpriteRes[spr.layerid[j].imgno].img, spr.layerid[j].x, spr.layerid[j].effect);
						szDrawSpriteIMG(gSpriteRes[spr.layerid[j].imgno].img, gSpriteRes[spr.layerid[j].imgno].blurid,
						   tempX + x, 
						   y - spr.layerid[j].y, 
						   ChangeFlipEffect(spr.layerid[j].effect), g);
					}
				} else {
					for(j=spr.frameid[fno].layerpos;j<spr.frameid[fno].layerpos+spr.frameid[fno].count;j++) {
						szDrawSpriteIMG(gSpriteRes[spr.layerid[j].imgno].img, gSpriteRes[spr.layerid[j].imgno].blurid,
						   x - spr.layerid[j].x, y - spr.layerid[j].y, spr.layerid[j].effect, g);
					}
				}
				
				if(++aniid[k].term >= spr.frameid[fno].delay) {
					aniid[k].term = 0;
					if(gFrameStop == 0) aniid[k].cursor++;
					// The condition reduces to cursor >= eidx, so the cursor stays in 0..eidx-1:
					// it wraps when loop is set and otherwise holds at eidx - 1.
					if(aniid[k].cursor + sidx >= sidx + eidx)
						aniid[k].cursor = (byte)(loop ? 0 : eidx - 1);
				}
				break;
			}
		}
	}
	
	/**
	 * Parses "img_240/<sprid>.spd" into pSprite, only when it has no animations yet, so repeat
	 * calls do nothing. The little-endian layout is: an int ani count, then 7-byte records
	 * (action, dir, count bytes, int frame position); an int frame count, then 6-byte records
	 * (delay, layer count bytes, int layer position); an int layer count, then four shorts each
	 * (image number, x, y, effect); a short image count, then that many short image numbers. Byte
	 * fields are signed.
	 */
	public static int szLoadSprite(int sprid, MySprite pSprite) {
		
		byte []data=null;
		System.out.println("pSprite.ani_count===========" + pSprite.ani_count);
		System.out.println("sprno=============" + sprid);
		int t_pos=0;
		
		if(pSprite.ani_count <= 0) {
			System.out.println("spd==================" + sprid);
			pSprite.sprid = sprid;
			/*******************************************************************************************/
			data = szGetResource("img_240/" + sprid + ".spd");
			t_pos = 0;
			int t_size = data.length;
			pSprite.ani_count = szByteToInt(data, t_pos);t_pos+=4;
			/*******************************************************************************************/
			pSprite.aniid = new Ani[pSprite.ani_count];
			for(int i=0; i<pSprite.ani_count; i++)
				pSprite.aniid[i] = new Ani();
			Ani [] pAni = pSprite.aniid;
			for(int i=0; i<pSprite.ani_count; i++) {
				pAni[i].action = data[t_pos++];
				pAni[i].dir = data[t_pos++];
				pAni[i].count = data[t_pos++];
				pAni[i].framepos = szByteToInt(data, t_pos);t_pos+=4;
				pAni[i].term = 0;
				pAni[i].cursor = 0;
			}
			/*******************************************************************************************/
			pSprite.frame_count = szByteToInt(data, t_pos);t_pos+=4;
			pSprite.frameid = new Frame[pSprite.frame_count];
			for(int i=0; i<pSprite.frame_count; i++)
				pSprite.frameid[i] = new Frame();
			Frame [] pFrame =  pSprite.frameid;
			for(int j=0; j<pSprite.frame_count; j++) {
				pFrame[j].delay = data[t_pos++];
				pFrame[j].count = data[t_pos++];
				pFrame[j].layerpos = szByteToInt(data, t_pos);t_pos+=4;
			}
			/*******************************************************************************************/
			pSprite.layer_count = szByteToInt(data, t_pos);t_pos+=4;
			pSprite.layerid = new Layer [pSprite.layer_count];
			for(int i=0; i<pSprite.layer_count; i++)
				pSprite.layerid[i] = new Layer();
			Layer [] pLayer = pSprite.layerid;
			for(int i=0; i<pSprite.layer_count; i++) {
				pLayer[i].imgno = szByteToShort(data, t_pos);t_pos+=2;
				pLayer[i].x = szByteToShort(data, t_pos);t_pos+=2;
				pLayer[i].y = szByteToShort(data, t_pos);t_pos+=2;
				pLayer[i].effect = szByteToShort(data, t_pos);t_pos+=2;
			}
			/*******************************************************************************************/
			pSprite.img_count = szByteToShort(data, t_pos);t_pos+=2;
			// Clears the first 256 image slots, so img_count must not exceed 256.
			Memset(pSprite.imgid, 0, 256);
			for(int i=0; i<pSprite.img_count; i++) {
				pSprite.imgid[i] = szByteToShort(data, t_pos);t_pos+=2;
			}
			
			// The images are loaded last, once imgid is filled.
			szLoadSpriteImg(pSprite);
		}
		
		// Always returns 0.
		return 0;
	}
	
	
	/**
	 * Adds one reference per imgid entry. Images already cached only gain a reference; others are
	 * decoded from their "sprite<n>.res" file. The file loaded last is kept in data, and reloaded
	 * only when the next image needs another file.
	 */
	public static void szLoadSpriteImg(MySprite spr) {
		byte []data=null;
		int t_pos=0;
		int imgno=0;
		int t=0;
		short count,w,h;
		int row = -1;
		for(int i=0; i<spr.img_count; i++) {
			imgno = spr.imgid[i];
			if(gSpriteRes[imgno].refer > 0) {
				gSpriteRes[imgno].refer++;
			} else {
				t = GetFileNo(imgno);
				if(t != row) {
					row = t;
					String spriteString = "sprite"+ row + ".res";
					data = szGetResource("img_240/" + spriteString);
				}
				t_pos=0;
				
				// Index layout: a short count, then 10-byte entries (short image number, int data
				// offset, short image length, short mask length). An image's mask bytes follow its
				// image bytes directly.
				count=szByteToShort(data, t_pos);t_pos+=2;
				for(int j=0; j<count; j++) {
					w = szByteToShort(data, t_pos);t_pos+=2;
					t = szByteToInt(data, t_pos);t_pos+=4;
					h = szByteToShort(data, t_pos);t_pos+=2;
					int bklen = szByteToShort(data, t_pos);t_pos+=2;
					if(w == imgno) {
						
						byte[] bytes = new byte[h];
						System.arraycopy(data, t, bytes, 0, h);
						gSpriteRes[imgno].img = szCreateImage(bytes, 0, h);
						// The mask becomes the per-pixel alpha array that drawBaseImage reads as
						// colors.
						if(bklen > 0) {
							gSpriteRes[imgno].blurid = new byte[bklen];
							{
								System.arraycopy(data, t+h, gSpriteRes[imgno].blurid, 0,bklen);
							}
						}else {
							gSpriteRes[imgno].blurid = null;
						}
						// An image number with no entry in its file is left unloaded, with refer
						// still 0.
						gSpriteRes[imgno].refer++;	
						
						break;
					}
				}
			}
		}   
	}
	
	/**
	 * Looks up one image in a resource whose index uses 8-byte entries (short id, int offset,
	 * unsigned short length) and no mask. It returns null when the id is absent.
	 */
	public static Image szLoadResIMG(String resName, int imgno) {
		
		byte[] data = szGetResource("" + resName);
		int t_pos = 0;
		short imgCount = szByteToShort(data, t_pos);t_pos+=2;
		int psize;
		int pimg;
		Image image= null;
		for(int j=0; j<imgCount; j++) {
			int id = szByteToShort(data, t_pos);t_pos+=2;
			psize = szByteToInt(data, t_pos);t_pos+=4;
			pimg = szByteToUShort(data, t_pos);t_pos += 2;
			if(id == imgno) {
				byte[] bytes = new byte[pimg];
				{
					System.arraycopy(data, psize, bytes, 0, pimg);
					image = szCreateImage(bytes, 0, pimg);
				}
				break;
			}
		}
 		return image;
	}
	
	
	/**
	 * Decodes every entry in file order into imArray[j], whatever its id. imArray must have at
	 * least as many slots as the file has entries.
	 */
	public static void szLoadRes(String resName, Image[] imArray) {
		byte[] data = szGetResource("" + resName);
		int t_pos = 0;
		byte[] bytes;
		short imgCount = szByteToShort(data, t_pos);t_pos+=2;
		int psize;
		int pimg;
		for(int j=0; j<imgCount; j++) {
			int id = szByteToShort(data, t_pos);t_pos+=2;
			psize = szByteToInt(data, t_pos);t_pos+=4;
			pimg = szByteToUShort(data, t_pos);t_pos += 2;
			{
				bytes = new byte[pimg];
				{
					System.arraycopy(data, psize, bytes, 0, pimg);
					imArray[j] = szCreateImage(bytes, 0, pimg);
				}
			}
		}
 
	}
	
	/**
	 * Drops the sprite's tables and one reference per imgid entry, matching szLoadSpriteImg. When
	 * an image's count reaches 0, its image and mask are released. A sprite with no animations
	 * returns at once.
	 */
	public static void szReleaseSprite(MySprite spr) {
		if(spr.ani_count == 0) {
			return;
		}
		int imgno=0;
		if(spr.layerid != null) {
			for(int i=spr.layerid.length - 1; i>=0; i--) { 
				spr.layerid[i] = null;
			}
		}
		if(spr.frameid != null) {
			for(int i=spr.frameid.length - 1; i>=0; i--) { 
				spr.frameid[i] = null;
			}
		}
		if(spr.aniid != null) {
			for(int i=spr.aniid.length - 1; i>=0; i--) { 
				spr.aniid[i] = null;
			}
		}
		spr.layerid = null;
		spr.frameid = null;
		spr.aniid = null;
		for(int i=0; i<spr.img_count; i++) {
			imgno = spr.imgid[i];
			if(gSpriteRes[imgno].refer > 0) {
				gSpriteRes[imgno].refer--;
				if(gSpriteRes[imgno].refer == 0) {
					gSpriteRes[imgno].img = null;
				}
				if(gSpriteRes[imgno].refer == 0) {
					if(gSpriteRes[imgno].blurid != null) {
						gSpriteRes[imgno].blurid = null;
					}
					
					gSpriteRes[imgno].img = null;
					gSpriteRes[imgno].blurid = null;
				}
			}
		}
		// Resets the sprite so that a later szLoadSprite call reads it again.
		spr.Sprite_init(0);
	}
	
	
	public static void szInitSprite() {
	    // Resets all 1600 cache entries, the full length of gSpriteRes.
	    for(int i=0; i<1600; i++) {
	    	gSpriteRes[i].SpriteRes_init(0);
	    }
	    
	    byte[] data = szGetResource("img_240/sprite.lst");
	    int t_pos = 0;
	    // "sprite.lst" holds an int image total, an int file count, and then one pair of ints per
	    // file giving its first and last image number.
	    gSpriteImgCount = szByteToInt(data, t_pos);t_pos+=4;
	    gResCount = szByteToInt(data, t_pos);t_pos+=4;
	    for(int i=0; i<gResCount; i++) {
		   gResRange[i][0] = szByteToInt(data, t_pos);t_pos+=4;
		   gResRange[i][1] = szByteToInt(data, t_pos);t_pos+=4;
	    }
	}
	
	/**
	 * Restarts the matching animation and returns its frame count, or 0 when none matches. dir is
	 * used as it is, without the sprite direction remap.
	 */
	public static int szInitAni(MySprite spr, int ani_no, int dir) {
		int iTerm = 0;
		Ani aniid[] = spr.aniid;
		for(int i=0; i<spr.ani_count; i++) {
			if(aniid[i].action == ani_no && aniid[i].dir == dir) {
				aniid[i].term = 0;
				aniid[i].cursor = 0;
				iTerm = aniid[i].count;
				break;
			}
		}
		return iTerm;
	}
	
	/**
	 * Decodes a layer effect word: bits 0-1 degree, bits 2-3 rin, bits 4-7 a scale nibble where 5
	 * means none, bits 8-11 a transparency step n giving rate = 31 - 3n, and the bits above that
	 * an effect code. For example, 0x1453 has degree 3, rin 0, no scale, rate 19 and effect 1, so
	 * it is drawn through drawBaseImage.
	 */
	public static void szDrawSpriteIMG(Image img, byte[] blurid, int x, int y, int effect, Graphics g) {
		if(img== null) {
			System.out.println("szDrawSpriteIMG: img is null");
			return;
		}
		int degree = effect&3;
		int ctlX;
		int rate;
		int rin = (effect&0xC)>>2;
		ctlX = (((effect&0xF0)>>4)-5);
		rate = 31 - 3*((effect&0xF00)>>8);
		int w0 = img.getWidth();
		int h0 = img.getHeight();
		effect >>=12;
		if(effect == 0 && degree == 0 && rin == 0 && blurid== null && ctlX == 0) {
			// Without transform, mask or effect, rates 1..30 take the translucent blit. Rate 31,
			// and the values of 0 and below that steps 11..15 produce, take the opaque blit.
			if(rate < 31 && rate > 0 ) {
				/*****************透明度********************/
				szBitBltEx(x, y, img, 0, 0,
						img.getWidth(), img.getHeight(),
							0, 0, 0, rate, 0, g);
				return;
			}
			szBitBlt(x, y, img, 0, 0, w0, h0, g);
		} else {
			drawBaseImage(x, y, img, 0, 0, w0, h0, degree, rin, ctlX, rate, effect, blurid, g);
		}
		
	}
	
	/**
	 * Same decoding as the overload without the sprite. For g_maingame.g_sprSkill10, the scale and
	 * transparency bits are ignored and the layer is drawn full size and opaque.
	 */
	public static void szDrawSpriteIMG(MySprite spr, Image img, byte[] blurid, int x, int y, int effect, Graphics g) {
		if(img== null) {
			System.out.println("szDrawSpriteIMG: img is null");
			return;
		}
		int degree = effect&3;
		int ctlX;
		int rate;
		int rin = (effect&0xC)>>2;
		ctlX = (((effect&0xF0)>>4)-5);
		rate = 31 - 3*((effect&0xF00)>>8);
		int w0 = img.getWidth();
		int h0 = img.getHeight();
		if (spr == g_maingame.g_sprSkill10) {
			ctlX = 0;
			rate = 255;
		}
		effect >>=12;
		if(effect == 0 && degree == 0 && rin == 0 && blurid== null && ctlX == 0) {
			if(rate < 31 && rate > 0 ) {
				/*****************透明度********************/
				szBitBltEx(x, y, img, 0, 0,
						img.getWidth(), img.getHeight(),
							0, 0, 0, rate, 0, g);
				return;
			}
			
			szBitBlt(x, y, img, 0, 0, w0, h0, g);
		} else {
			drawBaseImage(x, y, img, 0, 0, w0, h0, degree, rin, ctlX, rate, effect, blurid, g);
		}
	}
	
	public static int szAbs(int n) {
		return n < 0 ? n*-1 : n;
	}
	
	public static long CurrentTime() {
		return System.currentTimeMillis();
	}
	
	/**
	 * Fills the first num entries; a num larger than the array throws
	 * ArrayIndexOutOfBoundsException. The other Memset overloads follow the same rule.
	 */
	public static void Memset(int a[],int value, int num) {
		for(int i=0; i<num; i++) {
			a[i] = value;
		}
	}
	
	public static void Memset(short a[],int value, int num) {
		for(int i=0; i<num; i++) {
			a[i] = (short)value;
		}
	}
	
	public static void Memset(byte a[],int value, int num) {
		for(int i=0; i<num; i++) {
			a[i] = (byte)value;
		}
	}
	
	public static void Memset(String a[],String value, int num) {
		for(int i=0; i<num; i++) {
			a[i] = value;
		}
	}
	
	/**
	 * Any non-zero value fills with true.
	 */
	public static void Memset(boolean a[],int value, int num) {
		
		for(int i=0; i<num; i++) {
			if(value != 0) {
				a[i] = true;
			}else {
				a[i] = false;
			}
		}
	}
	
	/**
	 * Inverse tangent by linear search in TAN: it returns i when TAN[i] <= v < TAN[i+1]. For
	 * example, 1000 gives 45 and 577 gives 30. Values of 57289 and above, and negative values,
	 * return 90.
	 */
	public static int szAtans(int v) {
		for(int i=0; i<89; i++) {
			if(v >= TAN[i] && v < TAN[i+1]) {
				return i;
			}
		}
		return 90;
	}
	
	// sine of 0..90 degrees, scaled by 1000
	public static int[] SIN = {
			0, 17, 35, 52, 70, 87, 105, 122, 139, 156,
			174, 191, 208, 225, 242, 259, 276, 292, 309, 326,
			342, 358, 375, 391, 407, 423, 438, 454, 469, 485,
			500, 515, 530, 545, 559, 574, 588, 602, 616, 629,
			643, 656, 669, 682, 695, 707, 719, 731, 743, 755,
			766, 777, 788, 799, 809, 819, 829, 839, 848, 857,
			866, 875, 883, 891, 899, 906, 914, 921, 927, 934,
			940, 946, 951, 956, 961, 966, 970, 974, 978, 982,
			985, 988, 990, 993, 995, 996, 998, 999, 999, 1000,
			1000};
	// tangent of 0..89 degrees, scaled by 1000
	public static int[] TAN = {
			0, 17, 35, 52, 70, 87, 105, 123, 141, 158,
			176, 194, 213, 231, 249, 268, 287, 306, 325, 344,
			364, 384, 404, 424, 445, 466, 488, 510, 532, 554,
			577, 601, 625, 649, 675, 700, 727, 754, 781, 810,
			839, 869, 900, 933, 966, 1000, 1036, 1072, 1111, 1150,
			1192, 1235, 1280, 1327, 1376, 1428, 1483, 1540, 1600, 1664,
			1732, 1804, 1881, 1963, 2050, 2145, 2246, 2356, 2475, 2605,
			2747, 2904, 3078, 3271, 3487, 3732, 4011, 4331, 4705, 5145,
			5671, 6314, 7115, 8144, 9514, 11430, 14301, 19081, 28636, 57289};

	/**
	 * Anchor 1 draws from x, 2 centres on x, and any other value right-aligns at x. Width comes
	 * from g_theApp over the full text, "$n" codes included. Text is drawn 2 pixels above y.
	 */
	public static void szDrawString(String s,int x,int y,int anchor
			,Graphics g) {	
		if(s == null || s.length() == 0) {
			return;
		}
		
		if(anchor != 1) {
			int w = g_theApp.stringWidth(s);
			if(anchor == 2) {
				x -= (w>>1);
			} else {
				x -= w;
			} 
		}
		int offX = 0;
		int flash = 0;
		int idx = s.indexOf("$", 0);
		if (idx >= 0) {
			// "$n" switches the font color to FONT_INDEX[n]
			while(idx >= 0)  {
				if (idx > 0)
				{
					// Draws the run before this code, then advances by its width measured with
					// g_Font.
					String sss = s.substring(flash, idx);
					g.drawString(sss, x + offX, y - 2, 20);
					offX += szGetStringWidth(sss);
				}
				// Reads exactly one digit. A non-digit throws NumberFormatException, and a
				// trailing "$" throws StringIndexOutOfBoundsException. For example, "Hit $1999$7
				// dmg" draws "Hit " in the current colour, "999" in FONT_INDEX[1] and " dmg" in
				// FONT_INDEX[7]. The last colour stays set after the call.
				int fc = Integer.parseInt("" + (s.charAt(idx + 1)));
				szSetFontColorIndex(fc);
				flash = idx + 2;
				idx = s.indexOf("$", flash);
			}
			if (flash < s.length())
				g.drawString(s.substring(flash, s.length()), x + offX, y - 2, 20);
		}
		else  {
			
			g.drawString(s.substring(0), x, y - 2, 20);
		}			
	}
	
	public static void szDrawStringAlpha(String s, int x, int y, int anchor, int alpha, Graphics g) {
		if (s == null || s.length() == 0)
			return;
		// Same 0..31 step as the fills: alpha 4 gives 224, and 0 or less is clamped to 255.
		alpha = 256 - alpha*8;
		if(alpha >= 255) 
			alpha = 255;
		// Sets white with the computed alpha on g. A "$n" code in s then changes the colour of
		// g_grp.mainscreen instead.
		g.setColor(alpha, 255, 255, 255);
		szDrawString(s, x, y, anchor, g);
		
	}
	
	/**
	 * Builds the blend tables in the 5-bit domain (6-bit for the 64-wide tables). Until it runs
	 * every entry is 0, and table-based effects draw black.
	 */
	public static void szutil_init() {
		for(int i = 0; i < 32; i++) {
			for(int j = 0; j < 32; j++) {
				// Screen: gScreenTab[16][16] = 31 - 15 * 15 / 31 = 24, which the drawers scale to
				// 192.
				gScreenTab[i][j] = (short) (31 - (31 - i) * (31 - j) / 31);
				// Overlay branches on the second (backdrop) index: below 16 it doubles the
				// multiply, so gOverlayTab[20][10] = 400 / 31 = 12; from 16 up it doubles the
				// screen.
				gOverlayTab[i][j] = j < 16 ? (short) (i * 2 * j / 31) : (short) (31 - (31 - i) * 2 * (31 - j) / 31);
				// Colour dodge divides the backdrop by the inverted source and caps at 31. Source
				// 31 is special-cased to avoid dividing by zero.
				gColorDodgeTab[i][j] = i == 31 ? (short) i : (short) szMin(31, (j << 5) / (31 - i));
				// Colour burn is the mirror of dodge, floored at 0. Source 0 is special-cased for
				// the same reason.
				gColorBurnTab[i][j] = i == 0 ? (short) i : (short) szMax(0, 31 - ((31 - j) << 5) / i);
				if(i < 16) {
					// Vivid light applies burn with twice the source below 16 and dodge with twice
					// (source - 16) above it.
					gVividLightTab[i][j] = i == 0 ? (short) i : (short) szMax(0, 31 - ((31 - j) << 5) / (i * 2));
				} else {
					gVividLightTab[i][j] = i == 31 ? (short) 31 : (short) szMin(31, (j << 5) / (31 - (i - 16) * 2));
				}
				// Multiply rescales the product back into 0..31.
				gMultiplyTab[i][j] = (short) (i * j / 31);
			}
		}
		for(int i = 0; i < 64; i++) {
			for(int j = 0; j < 64; j++) {
				gOverlayTab2[i][j] = j < 32 ? (short) (i * 2 * j / 63) : (short) (63 - (63 - i) * 2 * (63 - j) / 63);
				gMultiplyTab2[i][j] = (short) (i * j / 63);
			}
		}
	}
	
}
