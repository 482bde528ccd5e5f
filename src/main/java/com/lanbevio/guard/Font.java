/*
 * Supplies fixed text metrics: lines are 16 pixels high and every character is 16 wide, so
 * stringWidth("abc") is 48. getFont ignores its arguments and returns a new Font each call, while
 * getDefaultFont creates one shared instance on first use and reuses it.
 */
package com.lanbevio.guard;

public class Font {
	public static final int FACE_SYSTEM = 1;
	public static final int STYLE_PLAIN = 2;

	public static final int SIZE_SMALL = 3;
	public static final int SIZE_MEDIUM = 4;
	
	static Font m_defaultFont = null;
	
	
	static public Font getDefaultFont()
	{
		if (m_defaultFont == null)
			m_defaultFont = new Font();
		
		return m_defaultFont;
	}
	
	static public Font getFont(int face_System, int style_Plain, int size_small)
	{
		return new Font();
	}
	
	public int getHeight()
	{
		return 16;
	}

	public int stringWidth(String str)
	{
		return str.length() * 16;
	}
	
	public int charWidth(char c)
	{
		return 16;
	}
}
