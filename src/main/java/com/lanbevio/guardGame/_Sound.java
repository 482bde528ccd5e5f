/*
 * Plays the game's sound effects and background music through Android MediaPlayer, with one player
 * per row of filenames, looked up by index or by bare file name. _Sound_init tries to prepare each
 * player up front, and szPlaySound creates any that are still missing on first use. Starting a
 * music row (44 to 57) pauses the previously remembered track and records the new one in
 * Nowsound_save, while effects play over whatever is running. The name-based overload adds a
 * priority check kept in g_sndOrder.
 */
package com.lanbevio.guardGame;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import com.lanbevio.guard.Graphics;

public class _Sound{
	public static MainCanvas pMC;

	 /**
	  * The first entry of each row is the asset path opened by AssetManager.openFd. A row's
	  * position is the index used by mPlayer, Nowsound and the play methods, so inserting a row
	  * shifts every later index, including the hard-coded 44 to 57 music range.
	  */
	 public static String filenames[][] = {
	{ "res/snd/attack_1.ogg", ".wav", "" },           //0
	{ "res/snd/attack_2.ogg", ".wav", "" },           //1
    { "res/snd/attack_3.ogg", ".wav", "" },           //2
    { "res/snd/attack_4.ogg", ".wav", "" },           //3
    { "res/snd/attack_5.ogg", ".wav", "" },           //4
    { "res/snd/attack_6.ogg", ".wav", "" },           //5
    { "res/snd/attack_7.ogg", ".wav", "" },           //6
    { "res/snd/attack_8.ogg", ".wav", "" },           //7
    { "res/snd/attack_9.ogg", ".wav", "" },           //8
    { "res/snd/attack_10.ogg", ".wav", "" },         //9
    { "res/snd/attack_11.ogg", ".wav", "" },         //10
    { "res/snd/attack_12.ogg", ".wav", "" },         //11
    { "res/snd/attack_13.ogg", ".wav", "" },         //12
    { "res/snd/attack_14.ogg", ".wav", "" },         //13

	{ "res/snd/boss_attack_1.ogg", ".wav", "" },		// 14
	{ "res/snd/boss_attack_2.ogg", ".wav", "" },		// 15
	{ "res/snd/boss_attack_3.ogg", ".wav", "" },		// 16
	{ "res/snd/boss_attack_4.ogg", ".wav", "" },		// 17
	{ "res/snd/boss_attack_5.ogg", ".wav", "" },		// 18
	{ "res/snd/boss_attack_6.ogg", ".wav", "" },		// 19

	{ "res/snd/m_skill_1.ogg", ".wav", "" }, 		  //20
	{ "res/snd/m_skill_2.ogg", ".wav", "" }, 		  //21
	{ "res/snd/m_skill_3.ogg", ".wav", "" }, 		  //22
	{ "res/snd/m_skill_4.ogg", ".wav", "" }, 		  //23
	{ "res/snd/m_skill_5.ogg", ".wav", "" }, 		  //24
	{ "res/snd/m_skill_6.ogg", ".wav", "" }, 		  //25
	
	{ "res/snd/f_skill_1.ogg", ".wav", "" },         //26
    { "res/snd/f_skill_2.ogg", ".wav", "" },         // 27
    { "res/snd/f_skill_3.ogg", ".wav", "" },         // 28
    { "res/snd/f_skill_4.ogg", ".wav", "" },         // 29
    { "res/snd/f_skill_5.ogg", ".wav", "" },         // 30
    { "res/snd/f_skill_6.ogg", ".wav", "" },         // 31
    { "res/snd/f_skill_7.ogg", ".wav", "" },         // 32
    { "res/snd/f_skill_8.ogg", ".wav", "" },         // 33
    { "res/snd/f_skill_9.ogg", ".wav", "" },         // 34
    { "res/snd/f_skill_10.ogg", ".wav", "" },        // 35
    { "res/snd/f_skill_11.ogg", ".wav", "" },        // 36
    { "res/snd/f_skill_12.ogg", ".wav", "" },        // 37
    { "res/snd/f_skill_13.ogg", ".wav", "" },        // 38

	{ "res/snd/casting_1.ogg", ".wav", "" },         // 39
	{ "res/snd/casting_2.ogg", ".wav", "" },         // 40
	{ "res/snd/hit.ogg", ".wav", "" },               // 41
	{ "res/snd/quest.ogg", ".wav", "" },             // 42
	{ "res/snd/cursor.ogg", ".wav", "" },            //43

	 // 44-57: background music, remembered in Nowsound_save
	 { "res/snd/title.ogg", ".mid", "0"},           //44
    { "res/snd/prologue.ogg", ".mid", "0"},         //45
    { "res/snd/field_1.ogg", ".mid", "0"},          //46
    { "res/snd/field_2.ogg", ".mid", "0"},			 //47

	{ "res/snd/field_3.ogg", ".mid", "0"},       //48
    { "res/snd/field_4.ogg", ".mid", "0"},     	 //49
    { "res/snd/field_5.ogg", ".wav", ""},    	 //50
    { "res/snd/field_boss.ogg", ".mid", "0"},        //51

	{ "res/snd/town_1.ogg", ".mid", "0" },			 //52
    { "res/snd/town_2.ogg", ".mid", "0" },			 //53
    { "res/snd/ending.ogg", ".mid", "0" },			 //54

	{ "res/snd/event_1.ogg", ".mid", "0" }, 		 //55
    { "res/snd/event_2.ogg", ".wav", "" }, 			 //56
    { "res/snd/event_3.ogg", ".mid", "0" }, 		 //57

	{ "res/snd/questdown.ogg", ".wav", "" }, 		 //58
	{ "res/snd/levelup.ogg", ".wav", "" }, 			 //59

	};
	/**
	 * Parallel to filenames: slot i holds the prepared player for row i, or null if it was never
	 * created or its creation failed.
	 */
	public static MediaPlayer mPlayer[] = new MediaPlayer[filenames.length];
	/**
	 * Index last passed to the index overload of szPlaySound while volume was positive; it stays
	 * -1 until then.
	 */
	public static int Nowsound = -1;
	/**
	 * Volume step, turned into a MediaPlayer gain of volume / 5, so 5 is full gain and 0 or below
	 * disables playing.
	 */
	public static int volume = 0;
	public static boolean g_bLoop = false;
	public static long IgnoreTime = 0;
	public static long g_sndtime = 0;
	/**
	 * Set true after a successful start, and cleared by a pause, by a failed start, or when the
	 * name overload finds that a non-looping sound has ended.
	 */
	public static boolean g_bPlaySound = false;
	/**
	 * Priority of the last sound started by name; lower numbers win.
	 */
	public static int g_sndOrder = 0;

	static int Nowsound_save = -1;

	public static void _Sound_init() {
		for (int i = 0; i < filenames.length; i++) {
			try {
				// Assets are read from inside the package, so the player is given the descriptor
				// plus the entry's start offset and length, and the descriptor can be closed once
				// setDataSource holds it.
				AssetFileDescriptor ad = Graphics.m_activity.getAssets()
						.openFd(filenames[i][0]);
				mPlayer[i] = new MediaPlayer();
				mPlayer[i].setDataSource(ad.getFileDescriptor(),
						ad.getStartOffset(), ad.getLength());
				ad.close();
				mPlayer[i].prepare();
				System.out.println("sound  filenames[i][0] === "
						+ filenames[i][0]);

			} catch (Exception e) {
				// A failing row leaves its slot null and the loop moves on; szPlaySound tries to
				// create that player again later.
				System.out.println("Create  sound  filenames[i][0] === "
						+ filenames[i][0]);
				e.printStackTrace();
			}
		}
	}

	// matches the bare name, without the "res/snd/" prefix and the ".ogg" suffix
	public static int getSndIndex(String pathfilename) {
		for (int i = 0; i < filenames.length; i++) {
			// The substring drops the 8-character "res/snd/" prefix and the 4-character ".ogg"
			// suffix, so "res/snd/hit.ogg" becomes "hit", and the name "hit" returns 41. The
			// comparison is case-sensitive.
			if (pathfilename.compareTo(filenames[i][0].substring(8,
					filenames[i][0].length() - 4)) == 0) {
				return i;
			}
		}
		// An unknown name gives -1, and the name overload then plays nothing.
		return -1;
	}

	public static void szPlaySound(int nIndex, boolean bLoop) {
		try {

			// This check comes before Nowsound is set, so a muted call leaves all state unchanged.
			if (volume <= 0)
				return;
			Nowsound = nIndex;
			System.out.println("Nowsound==========================" + Nowsound);
			if (mPlayer[Nowsound] == null) {
				AssetFileDescriptor ad = Graphics.m_activity.getAssets()
						.openFd(filenames[Nowsound][0]);
				mPlayer[Nowsound] = new MediaPlayer();
				mPlayer[Nowsound].setDataSource(ad.getFileDescriptor(),
						ad.getStartOffset(), ad.getLength());
				ad.close();
				mPlayer[Nowsound].prepare();
			}
			// szStopSound runs before Nowsound_save is updated, so it pauses the previous music
			// track, and only when the new row is music. Because tracks are paused rather than
			// stopped, starting a music row again resumes it where it was paused.
			szStopSound();
				if(Nowsound>=44&&Nowsound<=57){
					Nowsound_save =Nowsound;
				}
			
			// Example: a volume of 3 gives 3 / 5.0 = 0.6 on both channels.
			mPlayer[Nowsound].setVolume(volume / 5.0F, volume / 5.0F);
			g_bLoop = bLoop;
			mPlayer[Nowsound].setLooping(g_bLoop);
			mPlayer[Nowsound].start();
			g_bPlaySound = true;

			g_bLoop = bLoop;
		} catch (Exception e) {
			System.out.println("playSound error!   Nowsound ==================== "
					+ Nowsound);
			e.printStackTrace();
			g_bPlaySound = false;
		}

	}

	public static void szPlaySound(String strName, boolean bLoop, int order) {
		int nIndex = 0;
		nIndex = getSndIndex(strName);
		// the same music is already playing and no restart was asked for
		if (Nowsound>=44&&Nowsound <=57 && Nowsound == nIndex && g_bPlaySound && !bLoop)
			return;
		// A non-looping sound that has ended no longer counts as playing, so it cannot block the
		// priority check below.
		if (g_bPlaySound && !g_bLoop
				&& !mPlayer[Nowsound].isPlaying()) {
			g_bPlaySound = false;
		}
		// While a sound counts as playing, a request with a higher order is dropped and order 3
		// never interrupts. For example, with g_sndOrder 1 playing, an order-2 request is dropped,
		// while order 1 or 0 replaces it.
		if (g_bPlaySound && order > g_sndOrder || (g_bPlaySound&&order==3))
			return;
		if (nIndex >= 0) {
			szPlaySound(nIndex, bLoop);
			// This runs for any known name, even when the index overload returns early because
			// volume is zero.
			g_sndOrder = order;
		}
	}

	public static void szSetVolume(int i) {
		// The value is only stored, so a new gain applies at the next szPlaySound start and not to
		// a player already running.
		volume = i;
	}

	public static void szStopSound() {
		try {
			if(Nowsound_save==-1)
				return;
		// Pauses only when the current Nowsound is a music row, so playing an effect leaves the
		// music running.
		if (Nowsound>=44&&Nowsound<=57){
			if (mPlayer[Nowsound_save ]!= null&&mPlayer[Nowsound_save ].isPlaying()) {

				mPlayer[Nowsound_save ].pause();
				g_bPlaySound = false;
			}
		}else 
			System.out.println("returnreturnreturnreturnreturnreturnreturnreturnreturnreturnreturnreturnreturn");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void szStopSoundAll() {
		if(Nowsound_save==-1)
			return;
		else{
		// Pauses every player that is playing, effects included.
		for (int i = 0; i < filenames.length; i++) {
			if (mPlayer[i] != null) {
				if (mPlayer[i].isPlaying()) {

					mPlayer[i].pause();
					g_bPlaySound = false;
				}
			}
		}
		}
	}

	public static void szVibrate(int count) {
		// Passes the fixed value 300 to SetVibrator on szutil.g_theApp.
		szutil.g_theApp.SetVibrator(300);
	}

}
