/*
 * Holds game-wide static settings and screen constants, and persists the option values through the
 * Graphics instance stored by SetGraphic. SaveOptionData and LoadOptionData both dereference that
 * instance, so SetGraphic must run first or they throw NullPointerException. The option fields are
 * read and written directly or through the paired Get and Set methods, which store values without
 * any range check.
 */
package com.lanbevio.guard;

public class GlobalClass {
	
	
	static Graphics m_g;

	// 控制声音大小
	static int m_Volume = 1;
	// 控制指针速度
	static int m_PointerSpeed = 0;
	static boolean m_Vibration;
	public static final int SHOOTSOUNDTYPE_FAST = 0;
	public static final int SHOOTSOUNDTYPE_SLOW = 1;
	public static int m_ShootSoundType = SHOOTSOUNDTYPE_FAST;

	public static final boolean DEBUG = false;

	static final boolean DEFAULT_VIBRATION = true;
	static final int DEFAULT_VOLUME = 1;
	static final int DEFAULT_POINTER_SPEED = 0;
	static final int DEFAULT_SEL_SKIN_IDX = 0;
	static final int DEFAULT_POINTER_ACCEL = 1;

	static boolean MOTO = false;
	public static final int SCREENWIDTH = 400;
	public static final int SCREENHEIGHT =240;
	public static boolean screen_320 = false;
	public	static int cs;

	public static final int m_TouchAdjust = 10;

	public static int m_nCurrentSkinIdx = 0;
	static final String KEY_POINTER_SPEED = "pointer_speed";
	static final String KEY_POINTER_ACCEL = "pointer_accel";
	static final String KEY_VOLUME = "volume";
	static final String KEY_VIBRATION = "vibration";
	static final String KEY_SEL_SKIN = "skin";

	static public void SetPointerSpeed(int nPointerSpeed) {
		m_PointerSpeed = nPointerSpeed;
	}

	static public int GetPointerSpeed() {
		return m_PointerSpeed;
	}

	static public void SetVibration(boolean bVibration) {
		m_Vibration = bVibration;
	}

	static public boolean GetVibration() {
		return m_Vibration;
	}

	static public void SetVolume(int nVolume) {
		m_Volume = nVolume;
	}

	static public int GetVolume() {
		return m_Volume;
	}

	static public void SetGraphic(Graphics g) {
		m_g = g;
	}

	static public boolean SHUTDOWN = false;

	static public void ShutDown() {
		if (SHUTDOWN == true) {
			try {
				int crash = 1 / 0;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Writes volume, vibration, pointer speed and skin index under the KEY_ names; LoadOptionData
	 * reads back the same four keys, so a key added here must be added there too.
	 */
	public static void SaveOptionData() {

		m_g.SaveValue(KEY_VOLUME, m_Volume);
		m_g.SaveValue(KEY_VIBRATION, m_Vibration);
		m_g.SaveValue(KEY_POINTER_SPEED, m_PointerSpeed);
		m_g.SaveValue(KEY_SEL_SKIN, m_nCurrentSkinIdx);
	}

	/**
	 * Each read passes the matching DEFAULT_ constant as the fallback value for that key.
	 */
	public static void LoadOptionData() {
		m_Volume = m_g.LoadIntValue(KEY_VOLUME, DEFAULT_VOLUME);

		m_Vibration = m_g.LoadBooleanValue(KEY_VIBRATION, DEFAULT_VIBRATION);
		m_PointerSpeed = m_g.LoadIntValue(KEY_POINTER_SPEED,
				DEFAULT_POINTER_SPEED);

		m_nCurrentSkinIdx = m_g.LoadIntValue(KEY_SEL_SKIN, DEFAULT_SEL_SKIN_IDX);

	}
	//游戏存档槽id
	static public int SaveId = 0 ;
	/**
	 * Builds the save-slot suffix from SaveId, so slot 0 gives "_0" and slot 2 gives "_2".
	 */
	static public String GetSaveName() {
		return "_" + SaveId;
	}
}
