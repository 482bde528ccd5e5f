package com.lanbevio.guardGame;

/**
 * Holds only the drawing side of the boss fight. It reads mob states and timers but changes
 * nothing except the frame counters returned by the draw calls.
 */
class gblade_boos {

    /**
	 * Draws the Ebolan boss and the mobs attached to it, picking the sprite call from the
	 * boss's state, regeneration timer and animation frame.
	 */
	void drawBossEbolan() {
		// The boss always lives in slot 0. Every branch draws at its map position minus the
		// g_sx1/g_sy1 scroll offset.
		int state = szutil.g_maingame.g_mob[0].state;

		// The frame is read before any draw call below advances it, so the state 9 and state 24
		// tests see the frame from before this tick's update.
		int frame = szutil.GET_FRAME(szutil.g_maingame.g_mob[0].frame);
		
		if (state == 4) {
			// Shared pattern in every state: regenTerm above 95 draws with effect 11, 1 to 95 with
			// effect 12, and 0 or below plainly. Changing the 95 threshold means changing every
			// copy.
			if (szutil.g_maingame.g_mob[0].regenTerm > 0) {
				if (szutil.g_maingame.g_mob[0].regenTerm > 95) 
					szutil.g_maingame.g_mob[0].frame = szutil.szDrawSpriteIncEffect(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[0].id], szutil.g_maingame.g_mob[0].x - szutil.g_maingame.g_sx1, szutil.g_maingame.g_mob[0].y - szutil.g_maingame.g_sy1, 1, szutil.g_maingame.g_mob[0].dir, szutil.g_maingame.g_mob[0].frame, 11, szutil.g_grp.screen);
				else
					szutil.g_maingame.g_mob[0].frame = szutil.szDrawSpriteIncEffect(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[0].id], szutil.g_maingame.g_mob[0].x - szutil.g_maingame.g_sx1, szutil.g_maingame.g_mob[0].y - szutil.g_maingame.g_sy1, 1, szutil.g_maingame.g_mob[0].dir, szutil.g_maingame.g_mob[0].frame, 12, szutil.g_grp.screen);
			}
			else szutil.g_maingame.g_mob[0].frame = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[0].id], szutil.g_maingame.g_mob[0].x - szutil.g_maingame.g_sx1, szutil.g_maingame.g_mob[0].y - szutil.g_maingame.g_sy1, 1, szutil.g_maingame.g_mob[0].dir, szutil.g_maingame.g_mob[0].frame, szutil.g_grp.screen);
		}
		else if (state == 9) {
			// extra sprite drawn beside the boss, on the side it faces
			if (frame > 4) {
				// Facing direction 4 puts the extra sprite 86 pixels to the left of the boss. Any
				// other direction puts it 86 to the right, and it always sits 10 pixels lower. It
				// runs on frame2, so it animates apart from the boss's own frame.
				if (szutil.g_maingame.g_mob[0].dir == 4) szutil.g_maingame.g_mob[0].frame2 = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[0].id], szutil.g_maingame.g_mob[0].x - 86 - szutil.g_maingame.g_sx1, szutil.g_maingame.g_mob[0].y + 10 - szutil.g_maingame.g_sy1, 4, 4, szutil.g_maingame.g_mob[0].frame2, szutil.g_grp.screen);
				else szutil.g_maingame.g_mob[0].frame2 = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[0].id], szutil.g_maingame.g_mob[0].x + 86 - szutil.g_maingame.g_sx1, szutil.g_maingame.g_mob[0].y + 10 - szutil.g_maingame.g_sy1, 4, 4, szutil.g_maingame.g_mob[0].frame2, szutil.g_grp.screen);
			}
			
			if (szutil.g_maingame.g_mob[0].regenTerm > 0) {
				if (szutil.g_maingame.g_mob[0].regenTerm > 95) 
					szutil.g_maingame.g_mob[0].frame = szutil.szDrawSpriteIncEffect(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[0].id], szutil.g_maingame.g_mob[0].x - szutil.g_maingame.g_sx1, szutil.g_maingame.g_mob[0].y - szutil.g_maingame.g_sy1, 3, szutil.g_maingame.g_mob[0].dir, szutil.g_maingame.g_mob[0].frame, 11, szutil.g_grp.screen);
				else
					szutil.g_maingame.g_mob[0].frame = szutil.szDrawSpriteIncEffect(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[0].id], szutil.g_maingame.g_mob[0].x - szutil.g_maingame.g_sx1, szutil.g_maingame.g_mob[0].y - szutil.g_maingame.g_sy1, 3, szutil.g_maingame.g_mob[0].dir, szutil.g_maingame.g_mob[0].frame, 12, szutil.g_grp.screen);
			}
			else szutil.g_maingame.g_mob[0].frame = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[0].id], szutil.g_maingame.g_mob[0].x - szutil.g_maingame.g_sx1, szutil.g_maingame.g_mob[0].y - szutil.g_maingame.g_sy1, 3, szutil.g_maingame.g_mob[0].dir, szutil.g_maingame.g_mob[0].frame, szutil.g_grp.screen);
		}
		else if (state == 23) {
			// Same regen rule as above, here with motion 2.
			if (szutil.g_maingame.g_mob[0].regenTerm > 0) {
				if (szutil.g_maingame.g_mob[0].regenTerm > 95) 
					szutil.g_maingame.g_mob[0].frame = szutil.szDrawSpriteIncEffect(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[0].id], szutil.g_maingame.g_mob[0].x - szutil.g_maingame.g_sx1, szutil.g_maingame.g_mob[0].y - szutil.g_maingame.g_sy1, 2, szutil.g_maingame.g_mob[0].dir, szutil.g_maingame.g_mob[0].frame, 11, szutil.g_grp.screen);
				else
					szutil.g_maingame.g_mob[0].frame = szutil.szDrawSpriteIncEffect(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[0].id], szutil.g_maingame.g_mob[0].x - szutil.g_maingame.g_sx1, szutil.g_maingame.g_mob[0].y - szutil.g_maingame.g_sy1, 2, szutil.g_maingame.g_mob[0].dir, szutil.g_maingame.g_mob[0].frame, 12, szutil.g_grp.screen);
			}
			else szutil.g_maingame.g_mob[0].frame = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[0].id], szutil.g_maingame.g_mob[0].x - szutil.g_maingame.g_sx1, szutil.g_maingame.g_mob[0].y - szutil.g_maingame.g_sy1, 2, szutil.g_maingame.g_mob[0].dir, szutil.g_maingame.g_mob[0].frame, szutil.g_grp.screen);
		}
		else if (state == 24) {
			
			// hold frame 5 for a while before the animation goes on
			if (frame == 5 && szutil.g_maingame.g_mob[0].frame3 < 30) {
				
				// None of the draw calls in this branch write back g_mob[0].frame. The animation
				// therefore stays on frame 5 until frame3 reaches 30.
				if (szutil.g_maingame.g_mob[0].regenTerm > 0) {
					if (szutil.g_maingame.g_mob[0].regenTerm > 95) 
						szutil.szDrawSpriteEffect(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[0].id], szutil.g_maingame.g_mob[0].x - szutil.g_maingame.g_sx1, szutil.g_maingame.g_mob[0].y - szutil.g_maingame.g_sy1, 3, szutil.g_maingame.g_mob[0].dir, true, 11, szutil.g_grp.screen);
					else
						szutil.szDrawSpriteEffect(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[0].id], szutil.g_maingame.g_mob[0].x - szutil.g_maingame.g_sx1, szutil.g_maingame.g_mob[0].y - szutil.g_maingame.g_sy1, 3, szutil.g_maingame.g_mob[0].dir, true, 12, szutil.g_grp.screen);
				}
				else
					szutil.szDrawSpriteFrame(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[0].id], szutil.g_maingame.g_mob[0].x - szutil.g_maingame.g_sx1, szutil.g_maingame.g_mob[0].y - szutil.g_maingame.g_sy1, 3, szutil.g_maingame.g_mob[0].dir, 5, szutil.g_grp.screen);
			}
			else {
				if (szutil.g_maingame.g_mob[0].regenTerm > 0) {
					if (szutil.g_maingame.g_mob[0].regenTerm > 95) 
						szutil.g_maingame.g_mob[0].frame = szutil.szDrawSpriteIncEffect(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[0].id], szutil.g_maingame.g_mob[0].x - szutil.g_maingame.g_sx1, szutil.g_maingame.g_mob[0].y - szutil.g_maingame.g_sy1, 3, szutil.g_maingame.g_mob[0].dir, szutil.g_maingame.g_mob[0].frame, 11, szutil.g_grp.screen);
					else
						szutil.g_maingame.g_mob[0].frame = szutil.szDrawSpriteIncEffect(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[0].id], szutil.g_maingame.g_mob[0].x - szutil.g_maingame.g_sx1, szutil.g_maingame.g_mob[0].y - szutil.g_maingame.g_sy1, 3, szutil.g_maingame.g_mob[0].dir, szutil.g_maingame.g_mob[0].frame, 12, szutil.g_grp.screen);
				}
				else 
					szutil.g_maingame.g_mob[0].frame = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[0].id], szutil.g_maingame.g_mob[0].x - szutil.g_maingame.g_sx1, szutil.g_maingame.g_mob[0].y - szutil.g_maingame.g_sy1, 3, szutil.g_maingame.g_mob[0].dir, szutil.g_maingame.g_mob[0].frame, szutil.g_grp.screen);
			}
			
			// Slots 1 to 12 are drawn with the boss's sprite sheet, motion 4 and direction 4, but
			// only while their state is above 2.
			for (int i = 1; i < 13; i++) {
				if (szutil.g_maingame.g_mob[i].state > 2) {
					szutil.g_maingame.g_mob[i].frame = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[0].id], szutil.g_maingame.g_mob[i].x - szutil.g_maingame.g_sx1, szutil.g_maingame.g_mob[i].y - szutil.g_maingame.g_sy1, 4, 4, szutil.g_maingame.g_mob[i].frame, szutil.g_grp.screen);
				}
			}
		}
		else if (state == 25) {
			if (szutil.g_maingame.g_mob[0].regenTerm > 0) {
				if (szutil.g_maingame.g_mob[0].regenTerm > 95) 
					szutil.g_maingame.g_mob[0].frame = szutil.szDrawSpriteIncEffect(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[0].id], szutil.g_maingame.g_mob[0].x - szutil.g_maingame.g_sx1, szutil.g_maingame.g_mob[0].y - szutil.g_maingame.g_sy1, 3, szutil.g_maingame.g_mob[0].dir, szutil.g_maingame.g_mob[0].frame, 11, szutil.g_grp.screen);
				else
					szutil.g_maingame.g_mob[0].frame = szutil.szDrawSpriteIncEffect(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[0].id], szutil.g_maingame.g_mob[0].x - szutil.g_maingame.g_sx1, szutil.g_maingame.g_mob[0].y - szutil.g_maingame.g_sy1, 3, szutil.g_maingame.g_mob[0].dir, szutil.g_maingame.g_mob[0].frame, 12, szutil.g_grp.screen);
			}
			else szutil.g_maingame.g_mob[0].frame = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[0].id], szutil.g_maingame.g_mob[0].x - szutil.g_maingame.g_sx1, szutil.g_maingame.g_mob[0].y - szutil.g_maingame.g_sy1, 3, szutil.g_maingame.g_mob[0].dir, szutil.g_maingame.g_mob[0].frame, szutil.g_grp.screen);
		}
		else if (state == 26) {
			// && binds tighter than ||, so this reads (frame2 is neither 1 nor 2) or frame3 >= 3.
			// In that case the boss is drawn still in motion 0 and its frame is not advanced.
			// Otherwise it plays motion 3.
			if (szutil.g_maingame.g_mob[1].frame2 != 1 && szutil.g_maingame.g_mob[1].frame2 != 2 || szutil.g_maingame.g_mob[1].frame3 >= 3) {
				if (szutil.g_maingame.g_mob[0].regenTerm > 0) {
					if (szutil.g_maingame.g_mob[0].regenTerm > 95) 
						szutil.szDrawSpriteEffect(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[0].id], szutil.g_maingame.g_mob[0].x - szutil.g_maingame.g_sx1, szutil.g_maingame.g_mob[0].y - szutil.g_maingame.g_sy1, 0, szutil.g_maingame.g_mob[0].dir, true, 11, szutil.g_grp.screen);
					else
						szutil.szDrawSpriteEffect(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[0].id], szutil.g_maingame.g_mob[0].x - szutil.g_maingame.g_sx1, szutil.g_maingame.g_mob[0].y - szutil.g_maingame.g_sy1, 0, szutil.g_maingame.g_mob[0].dir, true, 12, szutil.g_grp.screen);
				}
				else szutil.szDrawSprite(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[0].id], szutil.g_maingame.g_mob[0].x - szutil.g_maingame.g_sx1, szutil.g_maingame.g_mob[0].y - szutil.g_maingame.g_sy1, 0, szutil.g_maingame.g_mob[0].dir, true, szutil.g_grp.screen);
			}
			else if (szutil.g_maingame.g_mob[0].regenTerm > 0) {
				if (szutil.g_maingame.g_mob[0].regenTerm > 95) 
					szutil.g_maingame.g_mob[0].frame = szutil.szDrawSpriteIncEffect(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[0].id], szutil.g_maingame.g_mob[0].x - szutil.g_maingame.g_sx1, szutil.g_maingame.g_mob[0].y - szutil.g_maingame.g_sy1, 3, szutil.g_maingame.g_mob[0].dir, szutil.g_maingame.g_mob[0].frame, 11, szutil.g_grp.screen);
				else
					szutil.g_maingame.g_mob[0].frame = szutil.szDrawSpriteIncEffect(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[0].id], szutil.g_maingame.g_mob[0].x - szutil.g_maingame.g_sx1, szutil.g_maingame.g_mob[0].y - szutil.g_maingame.g_sy1, 3, szutil.g_maingame.g_mob[0].dir, szutil.g_maingame.g_mob[0].frame, 12, szutil.g_grp.screen);
			}
			else szutil.g_maingame.g_mob[0].frame = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[0].id], szutil.g_maingame.g_mob[0].x - szutil.g_maingame.g_sx1, szutil.g_maingame.g_mob[0].y - szutil.g_maingame.g_sy1, 3, szutil.g_maingame.g_mob[0].dir, szutil.g_maingame.g_mob[0].frame, szutil.g_grp.screen);
			
			// Mobs 1 and 2 both take their motion from mob 1's frame2 plus 11. For example, frame2
			// = 1 gives motion 12. Each keeps its own frame counter.
			szutil.g_maingame.g_mob[1].frame = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[0].id], szutil.g_maingame.g_mob[1].x - szutil.g_maingame.g_sx1, szutil.g_maingame.g_mob[1].y - szutil.g_maingame.g_sy1, szutil.g_maingame.g_mob[1].frame2+11, 4, szutil.g_maingame.g_mob[1].frame, szutil.g_grp.screen);
			szutil.g_maingame.g_mob[2].frame = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[0].id], szutil.g_maingame.g_mob[2].x - szutil.g_maingame.g_sx1, szutil.g_maingame.g_mob[2].y - szutil.g_maingame.g_sy1, szutil.g_maingame.g_mob[1].frame2+11, 4, szutil.g_maingame.g_mob[2].frame, szutil.g_grp.screen);
			if (szutil.g_maingame.g_mob[1].frame3 > 0) {
				// mobs are drawn from slot 27 downwards, five more per step up to 25
				int count = szutil.g_maingame.g_mob[1].frame3 < 4 ? szutil.g_maingame.g_mob[1].frame3 * 5 : 25;
				for (int i = 0; i < count; i++) {
					// When frame3 is 26 or more, the loop still runs but draws nothing.
					if (szutil.g_maingame.g_mob[1].frame3 < 26)
						szutil.g_maingame.g_mob[27-i].frame = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[0].id], szutil.g_maingame.g_mob[27-i].x - szutil.g_maingame.g_sx1, szutil.g_maingame.g_mob[27-i].y - szutil.g_maingame.g_sy1, szutil.g_maingame.g_mob[27-i].ta, 4, szutil.g_maingame.g_mob[27-i].frame, szutil.g_grp.screen);
				}
			}
		}
		else {
			// Every state not matched above shows motion 0 as a still image, and the boss's frame
			// is not advanced.
			if (szutil.g_maingame.g_mob[0].regenTerm > 0) {
				if (szutil.g_maingame.g_mob[0].regenTerm > 95) 
					szutil.szDrawSpriteEffect(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[0].id], szutil.g_maingame.g_mob[0].x - szutil.g_maingame.g_sx1, szutil.g_maingame.g_mob[0].y - szutil.g_maingame.g_sy1, 0, szutil.g_maingame.g_mob[0].dir, true, 11, szutil.g_grp.screen);
				else
					szutil.szDrawSpriteEffect(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[0].id], szutil.g_maingame.g_mob[0].x - szutil.g_maingame.g_sx1, szutil.g_maingame.g_mob[0].y - szutil.g_maingame.g_sy1, 0, szutil.g_maingame.g_mob[0].dir, true, 12, szutil.g_grp.screen);
			}
			else szutil.szDrawSprite(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[0].id], szutil.g_maingame.g_mob[0].x - szutil.g_maingame.g_sx1, szutil.g_maingame.g_mob[0].y - szutil.g_maingame.g_sy1, 0,szutil.g_maingame.g_mob[0].dir,true, szutil.g_grp.screen);
		}
	}
}
