/*
 * Plays one effect sound through a pool of three MediaPlayer instances that all load the same
 * asset, so one sound can play overlapping up to three times. PlayEFM records an index. Update
 * with a positive level loads that index into every player when nothing is loaded (state 0). Once
 * all three report prepared (state 2), each request starts the first idle player and is cleared.
 * Loading happens again only after Stop or StopAll puts the state back to 0.
 */
package com.lanbevio.guard;

import android.app.Activity;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

public class XMedia3
{ 				

	Activity m_activity;

	//----音 bgm efm se vib----
	private MediaPlayer[] m_Mplayers;
	/**
	 * Size of the player pool, fixed at 3, and also the number of prepared callbacks that must
	 * arrive before playback can start.
	 */
	int m_SimulateNum;
	/**
	 * 0 means nothing is loaded, 1 means loading has been issued, 2 means every player in the pool
	 * has prepared.
	 */
	int _PrepareState;
	int _EFMIndex;
    public final String szSndName[] = {
    		"title_bgm.mid",
    		"battle_start.mid",
    		"battle_end.mid",
    		"mystery_bgm.mid",
    		"crisis_bgm.mid",
    		"nomalev_bgm.mid",
    		"speedev_bgm.mid",
    		"sadev_bgm.mid",
    		"heart_event.wav",
    		"battle1_bgm.mid",
    		"battle2_bgm.mid",
    		"battle3_bgm.mid",
    		"create_stage.wav",
    		"move_stage.wav",
    		"join_stage.wav",
    		"secret_stage.wav",
    		"get_item.wav",
    		"get_luxury.wav",
    		"slash.wav",
    		"slash_2.wav",
    		"shot.wav",
    		"doubleshot.wav",
    		"nansa.wav",
    		"laser.wav",
    		"shotgun.wav",
    		"punch.wav",
    		"shout.wav",
    		"big_shout.wav",
    		"1sum.wav",
    		"another_gun.wav",
    		"buff_skill.wav",
    		"under_attack.wav",
    		"dash.wav",
    		"guard.wav",
    		"damage_little.wav",
    		"damage_middle.wav",
    		"damged_strong.wav",
    		"tank_gun.wav",
    		"magician.wav",
    		"dragon_fire.wav",
    		"bomb_big.wav",
    		"bomb_small.wav",
    		"teleport.wav",
    		"move_menu.wav",
    		"select_menu.wav",
    		"levelup_menu.wav",
    		"logo.wav",
    		"bi.wav",
    }; // オーディオ定義文字列(システム定義部分以外)

	/**
	 * The array slots stay null until _LoadBGM fills them.
	 */
	public XMedia3(Activity parent )
	{
		m_activity = parent;
		m_SimulateNum = 3;
		m_Mplayers = new MediaPlayer[m_SimulateNum];
		_PrepareState = 0;
		PrepareCount=0;
		_EFMIndex=-1;
	}
	
	/**
	 * The state is not reset here, so once it is 2 the next Update starts a player with whatever
	 * sound is already loaded.
	 */
	public void PlayEFM(int index) //プレーするEFMを設定します
	{
		_EFMIndex = index;
	}

	/**
	 * Unlike StopAll it keeps _EFMIndex, so _LoadBGM can call it and still have its request
	 * pending. A failing stop is caught on its own so that release still runs.
	 */
	public void Stop() //音をすべて止めます
	{

		int i;
		for( i=0; i<m_SimulateNum; i++ )
		{
			try {
				if( m_Mplayers[i] != null )
				{
			        try { m_Mplayers[i].stop(); } catch (Exception e) { }
			        m_Mplayers[i].release();
				}
			        m_Mplayers[i] = null;
			    } catch (Exception e) {
			    }
		}
		PrepareCount = 0; // 再準備の強制はロードします
		_PrepareState = 0;
	}
			
	
	public void StopAll() //音をすべて止めます
	{

		int i;
		for( i=0; i<m_SimulateNum; i++ )
		{
			try {
				if( m_Mplayers[i] != null )
				{
			        m_Mplayers[i].stop();
			        m_Mplayers[i].release();
				}
			        m_Mplayers[i] = null;
			    } catch (Exception e) {
			    }
		}
		PrepareCount = 0; // 再準備の強制はロードします
		_PrepareState = 0;
		_EFMIndex = -1;
	}
	
	/**
	 * Example: after PlayEFM(20), the first Update loads slot 20 into all three players. A later
	 * Update, once PrepareCount reaches 3, starts player 0. Another request while player 0 plays
	 * starts player 1. If all three are playing, none starts and the request is still cleared.
	 */
	public void Update(int kidoubtu) //面倒なのでまとめてアップデートにしましたｗ
	{
		
		 if(_EFMIndex != -1)
		{
			if( kidoubtu > 0 )
			{
				if( _PrepareState ==0 )
					_LoadBGM(_EFMIndex);
				else
				if( _PrepareState ==2 )
				{
					setVolume(kidoubtu);
					try {
						int i;
						for( i=0; i<m_SimulateNum; i++ )
						{
							if( !m_Mplayers[i].isPlaying() )
							{
								m_Mplayers[i].setLooping(false);
								m_Mplayers[i].start();

								break;
							}
						}
					} catch (Exception e) {
						e.printStackTrace();
					}

					_EFMIndex=-1;
				}
			}
		}
		
	}	
	
	/**
	 * Counts prepared callbacks since the last reset; Stop, StopAll and _LoadBGM set it back to 0
	 * before a new load.
	 */
	int PrepareCount = 0;
	MediaPlayer.OnPreparedListener preListener = new 	MediaPlayer.OnPreparedListener() 
	{ 
		 public void onPrepared(MediaPlayer mp) {
			PrepareCount++;
			 if( PrepareCount == m_SimulateNum )
			 	_PrepareState = 2;
			 } };	

	/**
	 * Loads effect index 0 to 47 into every pool slot from one asset descriptor, returning false
	 * on a bad index or any exception.
	 */
	boolean _LoadBGM(int index)
	{
		if( (index>=0) && ( index < 48 ) )
		{
			Stop();
			AssetFileDescriptor assetFileDescripter = null;
			try {
				// 1つのリソースを3つのプレイヤーに 読み込んでいく 読み込みおわる前に 次を読んでしまわない！
		    	assetFileDescripter = m_activity.getAssets().openFd("sound/" + szSndName[index]);
        		PrepareCount = 0;

		        int i;
		        for( i=0; i<m_SimulateNum; i++ )
		        {
			            m_Mplayers[i] = new MediaPlayer();
			            // All players share one descriptor, which is closed after the loop or on failure.
			            m_Mplayers[i].setDataSource(assetFileDescripter.getFileDescriptor(), assetFileDescripter.getStartOffset(), assetFileDescripter.getLength());
			            
			            m_Mplayers[i].setOnPreparedListener(preListener);
			            m_Mplayers[i].prepare();
		        }
			    	// Set after the loop; the listener moves the state to 2 only when the count
			    	// equals m_SimulateNum.
			    	_PrepareState = 1;

		            assetFileDescripter.close();

            } catch(Exception e){
	            e.printStackTrace();
	            if( assetFileDescripter != null )
	            	try { assetFileDescripter.close(); } catch (Exception e2) { }
	        	return false;
            }
		}
		else
        	return false;

		return true;
	}

	
	
	/**
	 * Halves the level, so kidoubtu 2 gives 1.0. Null slots are skipped, so this can be called
	 * before anything is loaded.
	 */
	public void setVolume(int kidoubtu)
	{
			int i;
			for( i=0; i<m_SimulateNum; i++ )
			{
				if( m_Mplayers[i] != null )
				{
					float tKino = (float)kidoubtu/2;
					m_Mplayers[i].setVolume(tKino, tKino);
				}
			}
	}	
	
	
	
}
