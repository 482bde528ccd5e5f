/*
 * Plays looping background music and one-shot effect sounds from the app's "sound/" assets, using
 * one MediaPlayer for each. PlayBGM and PlayEFM only record an index into szSndName. The work
 * happens on later Update calls with a positive level, which load the file, set the volume and
 * start the player. Background music that is running loops; if its player has been released while
 * a track is still remembered, it is reloaded. Effects pass through _PrepareState: 0 means a load
 * is needed, 1 means the player is preparing and 2 means it is ready, which the prepared listener
 * sets. A ready effect is started by the next Update, and StopAll releases both players.
 */
package com.lanbevio.guard;

import android.app.Activity;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.util.Log;

public class XMedia2
{ 				

	/**
	 * Activity whose asset manager supplies the sound files.
	 */
	Activity m_activity;

	//----音 bgm efm se vib----
	private MediaPlayer m_BGMplayer;
	private MediaPlayer m_EFMplayer;
	
	/**
	 * Last requested background index, kept after the request is consumed so _UpdateBGM can reload
	 * it once the player is gone; -1 means no music.
	 */
	int _preBGMIndex;
	/**
	 * Pending background request, -1 when none; _UpdateBGM clears it after it tries to load.
	 */
	int _BGMIndex;
	int _preEGMIndex;
	/**
	 * Pending effect request, -1 when none; cleared only once the effect has been started.
	 */
	int _EFMIndex;
	
	
	int _preShootIndex ;
	int _ShootIndex ;
	int _DieIndex ;
	/**
	 * Effect player state: 0 needs loading, 1 is preparing, 2 is prepared and ready to start.
	 */
	int _PrepareState;
	/**
	 * Index the current effect player was built for, -1 when none; _GetEFM compares against it to
	 * decide whether the player can be reused.
	 */
	int _EFMPlayerIndex = -1;
	
	
    // リソースの配列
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
	 * Every index starts at -1, meaning nothing is requested; no player exists until Update loads
	 * one.
	 */
	public XMedia2(Activity parent )
	{
		m_activity = parent;
		m_BGMplayer = null;
		m_EFMplayer = null;
		_preBGMIndex = -1;
		_BGMIndex = -1;
		_preEGMIndex = -1;
		_EFMIndex = -1;
		
		_preShootIndex = -1;	
		_ShootIndex  = -1;
		_DieIndex = -1;
		_PrepareState = 0;
	}
	

	 /**
	  * Returns null when MediaPlayer.create throws, so any caller must check the result.
	  */
	 private MediaPlayer _createPlayer( int resid )
	 {
	        MediaPlayer player = null;
	 
	        try{
	        	player = MediaPlayer.create(m_activity, resid);
	        }
	        catch(Exception e){
	            e.printStackTrace();
	        }
			return player; 			        
	    }
	
	
	/**
	 * Requesting the track that is already current changes nothing, so calling PlayBGM(9) twice
	 * does not restart track 9. Index -1 also clears the remembered track, so the music is stopped
	 * and not reloaded later.
	 */
	public void PlayBGM(int index) //プレーするBGMを設定します
	{
		if( _preBGMIndex != index )
		{
			_BGMIndex = index;
			_preBGMIndex = index;
		}

		if( index == -1 )
			_StopBGM();
	}
		
		
	/**
	 * Always resets the state to 0, so the next Update runs _GetEFM even when an earlier effect is
	 * still prepared.
	 */
	public void PlayEFM(int index) //プレーするEFMを設定します
	{
		{
			_EFMIndex = index;
			_preEGMIndex = index;
			_PrepareState=0;
		}
	}

	/**
	 * _preBGMIndex is kept, so a later Update with a positive level reloads and restarts the last
	 * background track.
	 */
	public void StopAll() //音をすべて止めます
	{
		_StopBGM();
		_StopEFM();
	}
	
	
	/**
	 * When kidoubtu is 0 or below nothing starts, and pending requests stay in place until a
	 * positive level arrives.
	 */
	public void Update(int kidoubtu) //面倒なのでまとめてアップデートにしましたｗ
	{
		_UpdateBGM(kidoubtu);
		_UpdateEFM(kidoubtu);
	}	
	
	public void setVolume(int kidoubtu)
	{
		_SetBGMVolume(kidoubtu);
		_SetEFMVolume(kidoubtu);
	}	
	
	//卑怯だけど 設定しないからわかんね
	void set_SoundMode(boolean b)
	{
	}	
	
	/**
	 * New requests take the first branch. The else branch restores remembered music after its
	 * player was released, for example by StopAll.
	 */
	void _UpdateBGM(int kidoubtu)
	{
		if( _BGMIndex  != -1)
		{
			if( kidoubtu > 0 )
			{
				if(_LoadBGM(_BGMIndex))
				{
					_SetBGMVolume(kidoubtu);
			        try {
			            	m_BGMplayer.setLooping(true);
			            m_BGMplayer.start();
			        }
			        catch (Exception e) {
			        }
				}
				// Cleared whether or not loading succeeded, so a request is consumed on its first
				// attempt.
				_BGMIndex = -1;
			}
		}
		else
		{
			if(m_BGMplayer==null && _preBGMIndex  != -1)
			{
				if( kidoubtu > 0 )
				{
					if(_LoadBGM(_preBGMIndex))
					{
						_SetBGMVolume(kidoubtu);
				        try {
				            	m_BGMplayer.setLooping(true);
				            m_BGMplayer.start();
				        }
				        catch (Exception e) {
				        }
					}
				}
			}
		}
	}
	/**
	 * An effect needs at least two Updates: one to load or re-prepare the player, and a later one,
	 * after state 2 is reached, to start it. While the state is 1 the request just waits.
	 */
	void _UpdateEFM(int kidoubtu)
	{
		if( _EFMIndex  != -1 )
		{
			if( kidoubtu>0 )
			{
				if( _PrepareState == 0 )
				{
					_GetEFM(_EFMIndex);
				}
				else
				if( _PrepareState == 2 )
				{
					_SetEFMVolume(kidoubtu);
				    try 
				    {
				    		m_EFMplayer.setLooping(false);
				    		m_EFMplayer.start();
				           }
				    catch (Exception e) {
				    }				    	
					_EFMIndex = -1;					
				}
				
			}
		}
	}
	
	/**
	 * The field is nulled after release so no later call touches a released player; exceptions
	 * from stop or release are ignored.
	 */
	void _StopBGM()
	{
		try 
		{
		    if( m_BGMplayer != null )
		    {
		        m_BGMplayer.stop();
		        m_BGMplayer.release();
		    }
		    
	        m_BGMplayer = null;
		}
		catch (Exception e) {
		}
	}
	void _StopEFM()
	{
		try 
		{
			
		    if( m_EFMplayer != null )
		    {
		    	m_EFMplayer.stop();
		    	m_EFMplayer.release();
	
		    	// The state is reset only when a player existed, so a pending load is not
		    	// disturbed.
		    	_PrepareState = 0;
		    	_EFMPlayerIndex = -1;
		    }
		    m_EFMplayer = null;
		}
		catch (Exception e) {
		}

	}
	/**
	 * The level is divided by 6, so kidoubtu 3 gives a volume of 0.5 on both channels.
	 */
	void _SetBGMVolume(int kidoubtu)
	{
			if( m_BGMplayer != null )
			{
				float tKino = (float)kidoubtu/6; // /6.0f
				m_BGMplayer.setVolume(tKino,tKino);
			}
	}
	/**
	 * The level is divided by 2, so kidoubtu 1 gives 0.5 and kidoubtu 2 gives 1.0.
	 */
	void _SetEFMVolume(int kidoubtu)
	{
		if( m_EFMplayer != null )
		{
			float tKino = (float) kidoubtu/2;// /2.f
			m_EFMplayer.setVolume(tKino,tKino);
		}
	}
	
	/**
	 * Valid indices are 0 to 47, one for each szSndName entry. It returns false on a bad index or
	 * an exception, but _UpdateEFM does not check the result.
	 */
	boolean _GetEFM(int index)
	{
		if( (index>=0) && ( index < 48 ) )
		{
			try {
                Log.d("XMedia2", "_LoadEFM:" + szSndName[index] );
			
                // An existing player is reused only when it was created for the same index;
                // otherwise it is released and a new one is created. A player that is still
                // playing is stopped and prepared again so it restarts from the beginning. An idle
                // one goes straight to state 2.
                if( m_EFMplayer != null && _EFMPlayerIndex != index )
                	_StopEFM();
                if( m_EFMplayer != null ) // 再利用
                {
                	if(m_EFMplayer.isPlaying())
                	{
                		m_EFMplayer.stop();
				    	_PrepareState = 1;
                		// The state is set to 1 before prepare, so the listener's move to 2 is
                		// what releases the effect to Update.
                		m_EFMplayer.prepare();

                	}
                	else
				    	_PrepareState = 2;
                }
                else
                {
		        	AssetFileDescriptor assetFileDescripter = m_activity.getAssets().openFd("sound/" + szSndName[index]);
				    if( assetFileDescripter == null ) 
		        	{
		        		Log.d("XMedia2", "_LoadEFM Failed:" + szSndName[index] );
		        	}
		            m_EFMplayer = new MediaPlayer();

		            m_EFMplayer.setDataSource(assetFileDescripter.getFileDescriptor(), assetFileDescripter.getStartOffset(), assetFileDescripter.getLength());
		            m_EFMplayer.setOnPreparedListener(preListener);
				    	_PrepareState = 1;
		            m_EFMplayer.prepare();
		            // Recorded so the next request for the same index reuses this player.
		            _EFMPlayerIndex = index;
		            assetFileDescripter.close();   
                }
            } catch(Exception e){
	            e.printStackTrace();
	        	return false;
            }
		}
		else
        	return false;

		return true;
	}

	/**
	 * The only place that moves effects to state 2; it is registered only on players created by
	 * _GetEFM.
	 */
	MediaPlayer.OnPreparedListener preListener = new 	MediaPlayer.OnPreparedListener() 
	{ 
		 public void onPrepared(MediaPlayer mp) {
				Log.d("", "OnPreparedListener ");

			 	_PrepareState = 2;
			 } };	

	/**
	 * Stops the old player first so only one background player exists. prepare runs synchronously,
	 * so _UpdateBGM can start the track right after this returns true.
	 */
	boolean _LoadBGM(int index)
	{
		if( (index>=0) && ( index < 48 ) )
		{
			try {
            	_StopBGM();
                Log.d("XMedia2", "_LoadBGM:" + szSndName[index] );
			
		        	AssetFileDescriptor assetFileDescripter = m_activity.getAssets().openFd("sound/" + szSndName[index]);
				    if( assetFileDescripter == null ) 
		        	{
		        		Log.d("XMedia2", "_LoadBGM Failed:" + szSndName[index] );
		        	}
		            m_BGMplayer = new MediaPlayer();
		            m_BGMplayer.setDataSource(assetFileDescripter.getFileDescriptor(), assetFileDescripter.getStartOffset(), assetFileDescripter.getLength());
		            m_BGMplayer.prepare();
		            assetFileDescripter.close();
                

            } catch(Exception e){
	            e.printStackTrace();
	        	return false;
            }
		}
		else
        	return false;

		return true;
	}
	
	
	/**
	 * Unlike _GetEFM, it registers no prepared listener and never changes _PrepareState or
	 * _EFMPlayerIndex.
	 */
	boolean _LoadEFM(int index)
	{
		if( (index>=0) && ( index < 48 ) )
		{
			try {
            	_StopEFM();
                Log.d("XMedia2", "_LoadEFM:" + szSndName[index] );
			
		        	AssetFileDescriptor assetFileDescripter = m_activity.getAssets().openFd("sound/" + szSndName[index]);
				    if( assetFileDescripter == null ) 
		        	{
		        		Log.d("XMedia2", "_LoadEFM Failed:" + szSndName[index] );
		        	}
		            m_EFMplayer = new MediaPlayer();
		            m_EFMplayer.setDataSource(assetFileDescripter.getFileDescriptor(), assetFileDescripter.getStartOffset(), assetFileDescripter.getLength());
		            m_EFMplayer.prepare();
		            assetFileDescripter.close();
                

            } catch(Exception e){
	            e.printStackTrace();
	        	return false;
            }
		}
		else
        	return false;

		return true;
	}

	
	void playVib(int cnt)
	{

		
	}
	void stopVib()
	{

		
	}
	
	
}
