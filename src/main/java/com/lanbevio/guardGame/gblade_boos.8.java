package com.lanbevio.guardGame;

/**
 * Draw logic for the boss, which is always slot 0 of g_mob; no other mob slot is read here.
 */
class gblade_boos {

	// Draws the siege golem boss, picking a sprite draw call from its state, frame and regen timer.
	void drawBossSiegeGolem()
	{
		// f and t are read once, before any branch writes frame back, so the hold checks below
		// test the frame as it stood at the start of this draw.
		int f = szutil.GET_FRAME(szutil.g_maingame.g_mob[0].frame);
		int t = szutil.GET_TERM (szutil.g_maingame.g_mob[0].frame);
		
		// States 2 and 26 draw the same still pose as the final else. While regenTerm is above
		// zero, the Effect variant is used with the extra argument 12.
		if(szutil.g_maingame.g_mob[0].state == 2 || szutil.g_maingame.g_mob[0].state == 26)
		{
			if(szutil.g_maingame.g_mob[0].regenTerm > 0) szutil.szDrawSpriteEffect(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[0].id], szutil.g_maingame.g_mob[0].x-szutil.g_maingame.g_sx1, szutil.g_maingame.g_mob[0].y-szutil.g_maingame.g_sy1, 0, 4, true, 12, szutil.g_grp.screen);
			else                                     szutil.szDrawSprite(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[0].id], szutil.g_maingame.g_mob[0].x-szutil.g_maingame.g_sx1, szutil.g_maingame.g_mob[0].y-szutil.g_maingame.g_sy1, 0, 4, true, szutil.g_grp.screen);
		}
		else if(szutil.g_maingame.g_mob[0].state == 1)
		{
			// State 1 always takes the Effect call, whatever regenTerm holds.
			szutil.szDrawSpriteEffect(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[0].id], szutil.g_maingame.g_mob[0].x-szutil.g_maingame.g_sx1, szutil.g_maingame.g_mob[0].y-szutil.g_maingame.g_sy1, 0, 4, true, 12, szutil.g_grp.screen);			
		}
		else if(szutil.g_maingame.g_mob[0].state == 9)
		{
			// The Inc calls return the advanced counter, so frame must be stored back or the
			// animation would not move on.
			if(szutil.g_maingame.g_mob[0].regenTerm > 0) szutil.g_maingame.g_mob[0].frame = szutil.szDrawSpriteIncEffect(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[0].id], szutil.g_maingame.g_mob[0].x-szutil.g_maingame.g_sx1, szutil.g_maingame.g_mob[0].y-szutil.g_maingame.g_sy1, 2, 4, szutil.g_maingame.g_mob[0].frame, 12, szutil.g_grp.screen);
			else                                     szutil.g_maingame.g_mob[0].frame = szutil.szDrawSpriteInc(        szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[0].id], szutil.g_maingame.g_mob[0].x-szutil.g_maingame.g_sx1, szutil.g_maingame.g_mob[0].y-szutil.g_maingame.g_sy1, 2, 4, szutil.g_maingame.g_mob[0].frame, szutil.g_grp.screen);			
		}
		else if(szutil.g_maingame.g_mob[0].state == 23)
		{
			// At f == 4, t == 3 nothing in this method writes frame, so the next draw sees the
			// same values and keeps showing this pose.
			if(f == 4 && t == 3)
			{
				// The Effect call's return value is dropped, so the hold still applies while
				// regenTerm is above zero.
				if(szutil.g_maingame.g_mob[0].regenTerm > 0) szutil.szDrawSpriteIncEffect(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[0].id], szutil.g_maingame.g_mob[0].x-szutil.g_maingame.g_sx1, szutil.g_maingame.g_mob[0].y-szutil.g_maingame.g_sy1, 3, 4, 4, 12, szutil.g_grp.screen);
				else                                     szutil.szDrawSpriteFrame(    szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[0].id], szutil.g_maingame.g_mob[0].x-szutil.g_maingame.g_sx1, szutil.g_maingame.g_mob[0].y-szutil.g_maingame.g_sy1, 3, 4, 4, szutil.g_grp.screen);
				
				// This second animation runs on its own counter td and is drawn at x0/y0 rather
				// than at the boss position.
				szutil.g_maingame.g_mob[0].td = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[0].id], szutil.g_maingame.g_mob[0].x0 - szutil.g_maingame.g_sx1, szutil.g_maingame.g_mob[0].y0 - szutil.g_maingame.g_sy1, 11, 4, szutil.g_maingame.g_mob[0].td, szutil.g_grp.screen);
			}
			else
			{
				if(szutil.g_maingame.g_mob[0].regenTerm > 0) szutil.g_maingame.g_mob[0].frame = szutil.szDrawSpriteIncEffect(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[0].id], szutil.g_maingame.g_mob[0].x-szutil.g_maingame.g_sx1, szutil.g_maingame.g_mob[0].y-szutil.g_maingame.g_sy1, 3, 4, szutil.g_maingame.g_mob[0].frame, 12, szutil.g_grp.screen);
				else                                     szutil.g_maingame.g_mob[0].frame = szutil.szDrawSpriteInc(        szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[0].id], szutil.g_maingame.g_mob[0].x-szutil.g_maingame.g_sx1, szutil.g_maingame.g_mob[0].y-szutil.g_maingame.g_sy1, 3, 4, szutil.g_maingame.g_mob[0].frame, szutil.g_grp.screen);
			
				// Outside the hold, the td animation uses argument 12 instead of 11 and runs only
				// when frame2 is 1.
				if(szutil.g_maingame.g_mob[0].frame2 == 1) szutil.g_maingame.g_mob[0].td = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[0].id], szutil.g_maingame.g_mob[0].x0 - szutil.g_maingame.g_sx1, szutil.g_maingame.g_mob[0].y0 - szutil.g_maingame.g_sy1, 12, 4, szutil.g_maingame.g_mob[0].td, szutil.g_grp.screen);
			}
		}
		else if(szutil.g_maingame.g_mob[0].state == 24)
		{
	 		// At f == 14, t == 0 state 24 holds the same way: frame is not stored back.
	 		if(f == 14 && t == 0)
			{
				if(szutil.g_maingame.g_mob[0].regenTerm > 0) szutil.szDrawSpriteIncEffect(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[0].id], szutil.g_maingame.g_mob[0].x-szutil.g_maingame.g_sx1, szutil.g_maingame.g_mob[0].y-szutil.g_maingame.g_sy1, 4, 4, 14, 12, szutil.g_grp.screen);
				else                                     szutil.szDrawSpriteFrame(    szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[0].id], szutil.g_maingame.g_mob[0].x-szutil.g_maingame.g_sx1, szutil.g_maingame.g_mob[0].y-szutil.g_maingame.g_sy1, 4, 4, 14, szutil.g_grp.screen);
						
			}
			else
			{
				if(szutil.g_maingame.g_mob[0].regenTerm > 0) szutil.g_maingame.g_mob[0].frame = szutil.szDrawSpriteIncEffect(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[0].id], szutil.g_maingame.g_mob[0].x-szutil.g_maingame.g_sx1, szutil.g_maingame.g_mob[0].y-szutil.g_maingame.g_sy1, 4, 4, szutil.g_maingame.g_mob[0].frame, 12, szutil.g_grp.screen);
				else                                     szutil.g_maingame.g_mob[0].frame = szutil.szDrawSpriteInc(	       szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[0].id], szutil.g_maingame.g_mob[0].x-szutil.g_maingame.g_sx1, szutil.g_maingame.g_mob[0].y-szutil.g_maingame.g_sy1, 4, 4, szutil.g_maingame.g_mob[0].frame, szutil.g_grp.screen);
		                                             
			}
		}
		else if(szutil.g_maingame.g_mob[0].state == 25)
		{
			// frame3 picks between the two animations of state 25: argument 5 when it is 0,
			// argument 6 otherwise.
			if(szutil.g_maingame.g_mob[0].frame3 == 0)
			{
				if(szutil.g_maingame.g_mob[0].regenTerm > 0) szutil.g_maingame.g_mob[0].frame = szutil.szDrawSpriteIncEffect(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[0].id], szutil.g_maingame.g_mob[0].x-szutil.g_maingame.g_sx1, szutil.g_maingame.g_mob[0].y-szutil.g_maingame.g_sy1, 5, 4, szutil.g_maingame.g_mob[0].frame, 12, szutil.g_grp.screen);
				else                                     szutil.g_maingame.g_mob[0].frame = szutil.szDrawSpriteInc(        szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[0].id], szutil.g_maingame.g_mob[0].x-szutil.g_maingame.g_sx1, szutil.g_maingame.g_mob[0].y-szutil.g_maingame.g_sy1, 5, 4, szutil.g_maingame.g_mob[0].frame, szutil.g_grp.screen);
			}
			else
			{
				// At f == 9, t == 0 frame is passed but not stored back, so the pose holds and the
				// laser is drawn every frame while it lasts.
				if(f == 9 && t == 0)
				{
					if(szutil.g_maingame.g_mob[0].regenTerm > 0) szutil.szDrawSpriteIncEffect(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[0].id], szutil.g_maingame.g_mob[0].x-szutil.g_maingame.g_sx1, szutil.g_maingame.g_mob[0].y-szutil.g_maingame.g_sy1, 6, 4, szutil.g_maingame.g_mob[0].frame, 12, szutil.g_grp.screen);
					else                                     szutil.szDrawSpriteFrame(    szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[0].id], szutil.g_maingame.g_mob[0].x-szutil.g_maingame.g_sx1, szutil.g_maingame.g_mob[0].y-szutil.g_maingame.g_sy1, 6, 4, szutil.g_maingame.g_mob[0].frame, szutil.g_grp.screen);
				
					// The laser starts 144 above the boss's screen position. x0/y0 are passed
					// without the g_sx1/g_sy1 offset that is subtracted from them above.
					drawLaser(szutil.g_maingame.g_mob[0].x-szutil.g_maingame.g_sx1, szutil.g_maingame.g_mob[0].y-144-szutil.g_maingame.g_sy1, szutil.g_maingame.g_mob[0].x0, szutil.g_maingame.g_mob[0].y0);
		            
				}
				else
				{
					if(szutil.g_maingame.g_mob[0].regenTerm > 0) szutil.g_maingame.g_mob[0].frame = szutil.szDrawSpriteIncEffect(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[0].id], szutil.g_maingame.g_mob[0].x-szutil.g_maingame.g_sx1, szutil.g_maingame.g_mob[0].y-szutil.g_maingame.g_sy1, 6, 4, szutil.g_maingame.g_mob[0].frame, 12, szutil.g_grp.screen);
					else                                     szutil.g_maingame.g_mob[0].frame = szutil.szDrawSpriteInc(        szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[0].id], szutil.g_maingame.g_mob[0].x-szutil.g_maingame.g_sx1, szutil.g_maingame.g_mob[0].y-szutil.g_maingame.g_sy1, 6, 4, szutil.g_maingame.g_mob[0].frame, szutil.g_grp.screen);
				
				}
			}
		}
		else
		{
			if(szutil.g_maingame.g_mob[0].regenTerm > 0) szutil.szDrawSpriteEffect(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[0].id], szutil.g_maingame.g_mob[0].x-szutil.g_maingame.g_sx1, szutil.g_maingame.g_mob[0].y-szutil.g_maingame.g_sy1, 0, 4, true, 12, szutil.g_grp.screen);
			else                                     szutil.szDrawSprite(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[0].id], szutil.g_maingame.g_mob[0].x-szutil.g_maingame.g_sx1, szutil.g_maingame.g_mob[0].y-szutil.g_maingame.g_sy1, 0, 4, true, szutil.g_grp.screen);

		}
	}

}
