package com.lanbevio.guardGame;

class gblade_boos {

	/**
	 * Starts null and is read only in state 1 of drawCirera and drawClaping while term is 2 to 4,
	 * so it must be assigned before such a mob is drawn.
	 */
	MainCanvas pMC = null;
	/**
	 * Draws boss m for its current state. Each draw call's result is written back into frame,
	 * which carries the animation from one tick to the next. Positions are world coordinates minus
	 * the camera offset g_sx1, g_sy1.
	 */
	void drawBossSillion(int m) {
		short state = szutil.g_maingame.g_mob[m].state;
		switch (state) {
		case 9:
			// A positive regenTerm switches to the effect variant (extra argument 12) of the same
			// action.
			if (szutil.g_maingame.g_mob[m].regenTerm > 0)
				szutil.g_maingame.g_mob[m].frame = szutil.szDrawSpriteIncEffect(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[m].id], szutil.g_maingame.g_mob[m].x - szutil.g_maingame.g_sx1, szutil.g_maingame.g_mob[m].y - szutil.g_maingame.g_sy1, 2, szutil.g_maingame.g_mob[m].dir, szutil.g_maingame.g_mob[m].frame, 12, szutil.g_grp.screen);
			else 
				szutil.g_maingame.g_mob[m].frame = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[m].id], szutil.g_maingame.g_mob[m].x - szutil.g_maingame.g_sx1, szutil.g_maingame.g_mob[m].y - szutil.g_maingame.g_sy1, 2, szutil.g_maingame.g_mob[m].dir, szutil.g_maingame.g_mob[m].frame, szutil.g_grp.screen);

			break;
		case 23:
			// While frame2 is 0 this draws like state 9. Otherwise regenTerm picks action 26 over
			// action 0 instead of adding an effect.
			if (szutil.g_maingame.g_mob[m].frame2 == 0) {
				if (szutil.g_maingame.g_mob[m].regenTerm > 0) szutil.g_maingame.g_mob[m].frame = szutil.szDrawSpriteIncEffect(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[m].id], szutil.g_maingame.g_mob[m].x - szutil.g_maingame.g_sx1, szutil.g_maingame.g_mob[m].y - szutil.g_maingame.g_sy1, 2, szutil.g_maingame.g_mob[m].dir, szutil.g_maingame.g_mob[m].frame, 12, szutil.g_grp.screen);
				else szutil.g_maingame.g_mob[m].frame = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[m].id], szutil.g_maingame.g_mob[m].x - szutil.g_maingame.g_sx1, szutil.g_maingame.g_mob[m].y - szutil.g_maingame.g_sy1, 2, szutil.g_maingame.g_mob[m].dir, szutil.g_maingame.g_mob[m].frame, szutil.g_grp.screen);
			} else {
				if (szutil.g_maingame.g_mob[m].regenTerm > 0) szutil.g_maingame.g_mob[m].frame = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[m].id], szutil.g_maingame.g_mob[m].x - szutil.g_maingame.g_sx1, szutil.g_maingame.g_mob[m].y - szutil.g_maingame.g_sy1, 26, szutil.g_maingame.g_mob[m].dir, szutil.g_maingame.g_mob[m].frame, szutil.g_grp.screen);
				else szutil.g_maingame.g_mob[m].frame = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[m].id], szutil.g_maingame.g_mob[m].x - szutil.g_maingame.g_sx1, szutil.g_maingame.g_mob[m].y - szutil.g_maingame.g_sy1, 0, szutil.g_maingame.g_mob[m].dir, szutil.g_maingame.g_mob[m].frame, szutil.g_grp.screen);
			}
			// Each 6 ticks of frame3 adds one row of eggs, capped at 3. For example, frame3 = 13
			// gives 13 / 6 = 2, so the loop runs to slot 26.
			int eggCount = szutil.szMin(szutil.g_maingame.g_mob[m].frame3 / 6, 3);
			// Walks mob slots 1 up to 8 + eggCount * 9, so slot 0 is never touched and 8, 17, 26
			// or 35 slots are covered. g_mob must hold at least 35 entries once frame3 reaches 18.
			// These are fixed slot indices, not offsets from m, and every one is drawn with m's
			// sprite set.
			for (int i = 1; i < 9 + eggCount * 9; i++) {
				// off-screen eggs only advance their frame, visible ones are drawn
				if (szutil.g_maingame.g_mob[i].x - szutil.g_maingame.g_sx1 < 0 || szutil.g_maingame.g_mob[i].x - szutil.g_maingame.g_sx1 > szutil.g_dw || szutil.g_maingame.g_mob[i].y - szutil.g_maingame.g_sy1 < 0 || szutil.g_maingame.g_mob[i].y - szutil.g_maingame.g_sy1 > szutil.g_dh) {
					szutil.g_maingame.g_mob[i].frame = szutil.szSpriteInc(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[m].id], szutil.g_maingame.g_mob[i].x - szutil.g_maingame.g_sx1, szutil.g_maingame.g_mob[i].y - szutil.g_maingame.g_sy1, 18, 4, szutil.g_maingame.g_mob[i].frame, szutil.g_grp.screen);
				} else {
					szutil.g_maingame.g_mob[i].frame = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[m].id], szutil.g_maingame.g_mob[i].x - szutil.g_maingame.g_sx1, szutil.g_maingame.g_mob[i].y - szutil.g_maingame.g_sy1, 18, 4, szutil.g_maingame.g_mob[i].frame, szutil.g_grp.screen);
				}
			}
			break;
		case 24: // 충격파
			if (szutil.g_maingame.g_mob[m].frame2 == 0) {
				if (szutil.g_maingame.g_mob[m].regenTerm > 0) szutil.g_maingame.g_mob[m].frame = szutil.szDrawSpriteIncEffect(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[m].id], szutil.g_maingame.g_mob[m].x - szutil.g_maingame.g_sx1, szutil.g_maingame.g_mob[m].y - szutil.g_maingame.g_sy1, 2, szutil.g_maingame.g_mob[m].dir, szutil.g_maingame.g_mob[m].frame, 12, szutil.g_grp.screen);
				else szutil.g_maingame.g_mob[m].frame = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[m].id], szutil.g_maingame.g_mob[m].x - szutil.g_maingame.g_sx1, szutil.g_maingame.g_mob[m].y - szutil.g_maingame.g_sy1, 2, szutil.g_maingame.g_mob[m].dir, szutil.g_maingame.g_mob[m].frame, szutil.g_grp.screen);
			} else {
				if (szutil.g_maingame.g_mob[m].regenTerm > 0) szutil.g_maingame.g_mob[m].frame = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[m].id], szutil.g_maingame.g_mob[m].x - szutil.g_maingame.g_sx1, szutil.g_maingame.g_mob[m].y - szutil.g_maingame.g_sy1, 26, szutil.g_maingame.g_mob[m].dir, szutil.g_maingame.g_mob[m].frame, szutil.g_grp.screen);
				else szutil.g_maingame.g_mob[m].frame = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[m].id], szutil.g_maingame.g_mob[m].x - szutil.g_maingame.g_sx1, szutil.g_maingame.g_mob[m].y - szutil.g_maingame.g_sy1, 0, szutil.g_maingame.g_mob[m].dir, szutil.g_maingame.g_mob[m].frame, szutil.g_grp.screen);
			}

			// Comes after the body draw, so anything it puts on the screen covers the body.
			drawSillionShock();

			break;
		case 25: // 레이저
		case 26: // 알
			if (szutil.g_maingame.g_mob[m].frame2 == 0) {
				if (szutil.g_maingame.g_mob[m].regenTerm > 0) szutil.g_maingame.g_mob[m].frame = szutil.szDrawSpriteIncEffect(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[m].id], szutil.g_maingame.g_mob[m].x - szutil.g_maingame.g_sx1, szutil.g_maingame.g_mob[m].y - szutil.g_maingame.g_sy1, 2, szutil.g_maingame.g_mob[m].dir, szutil.g_maingame.g_mob[m].frame, 12, szutil.g_grp.screen);
				else szutil.g_maingame.g_mob[m].frame = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[m].id], szutil.g_maingame.g_mob[m].x - szutil.g_maingame.g_sx1, szutil.g_maingame.g_mob[m].y - szutil.g_maingame.g_sy1, 2, szutil.g_maingame.g_mob[m].dir, szutil.g_maingame.g_mob[m].frame, szutil.g_grp.screen);
			} else {
				if (szutil.g_maingame.g_mob[m].regenTerm > 0) szutil.g_maingame.g_mob[m].frame = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[m].id], szutil.g_maingame.g_mob[m].x - szutil.g_maingame.g_sx1, szutil.g_maingame.g_mob[m].y - szutil.g_maingame.g_sy1, 26, szutil.g_maingame.g_mob[m].dir, szutil.g_maingame.g_mob[m].frame, szutil.g_grp.screen);
				else szutil.g_maingame.g_mob[m].frame = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[m].id], szutil.g_maingame.g_mob[m].x - szutil.g_maingame.g_sx1, szutil.g_maingame.g_mob[m].y - szutil.g_maingame.g_sy1, 0, szutil.g_maingame.g_mob[m].dir, szutil.g_maingame.g_mob[m].frame, szutil.g_grp.screen);
			}
			// States 25 and 26 share the body drawing above and differ only in this overlay.
			if (state == 25) {
				drawSillionLaser();
			} else {
				drawSillionEgg();
			}
			break;
		case 1:
			// State 1 always uses action 26, whatever regenTerm and frame2 hold.
			szutil.g_maingame.g_mob[m].frame = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[m].id], szutil.g_maingame.g_mob[m].x - szutil.g_maingame.g_sx1, szutil.g_maingame.g_mob[m].y - szutil.g_maingame.g_sy1, 26, szutil.g_maingame.g_mob[m].dir, szutil.g_maingame.g_mob[m].frame, szutil.g_grp.screen);
			break;
		default:
			// A state of 0 or below draws nothing.
			if (state > 0) {
				if (szutil.g_maingame.g_mob[m].regenTerm > 0) szutil.g_maingame.g_mob[m].frame = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[m].id], szutil.g_maingame.g_mob[m].x - szutil.g_maingame.g_sx1, szutil.g_maingame.g_mob[m].y - szutil.g_maingame.g_sy1, 26, szutil.g_maingame.g_mob[m].dir, szutil.g_maingame.g_mob[m].frame, szutil.g_grp.screen);
				else szutil.g_maingame.g_mob[m].frame = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[m].id], szutil.g_maingame.g_mob[m].x - szutil.g_maingame.g_sx1, szutil.g_maingame.g_mob[m].y - szutil.g_maingame.g_sy1, 0, szutil.g_maingame.g_mob[m].dir, szutil.g_maingame.g_mob[m].frame, szutil.g_grp.screen);
			}
			break;
		}

	}
	/////////////////////////////////////////////////////////
	// Name:		drawCirera
	// Parameters:	m - 유닛 인덱스
	// Returns:		None
	////////////////////////////////////////////////////////
	void drawCirera(int m) {
		int ax = szutil.g_maingame.g_mob[m].x - szutil.g_maingame.g_sx1;
		int ay = szutil.g_maingame.g_mob[m].y - szutil.g_maingame.g_sy1;
		// The ground effect is drawn before the body so the body covers it. States 0 and 1 get
		// none.
		if(szutil.g_maingame.g_mob[m].state > 1) szutil.szDrawSpriteFrame(szutil.g_maingame.g_sprEffect, ax, ay+1, 0, 0, 0, szutil.g_grp.screen);
		switch (szutil.g_maingame.g_mob[m].state) {
		case 1:
			// The hit spark keeps its own counter in frame2 so the body's frame is not disturbed.
			// Combo values other than 1 to 4 draw no spark.
			if( szutil.g_maingame.g_mob[m].term >= 2 && szutil.g_maingame.g_mob[m].term <= 4 ) {
				if( pMC.g_hero.combo == 1 || pMC.g_hero.combo == 4 ) {
					szutil.g_maingame.g_mob[m].frame2 = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprHitEffect, ax, ay-20, 11, 4, szutil.g_maingame.g_mob[m].frame2, szutil.g_grp.screen);												
				} else if( pMC.g_hero.combo == 2 ) {
					szutil.g_maingame.g_mob[m].frame2 = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprHitEffect, ax, ay-20, 12, 4, szutil.g_maingame.g_mob[m].frame2, szutil.g_grp.screen);												
				} else if( pMC.g_hero.combo == 3 ) {
					szutil.g_maingame.g_mob[m].frame2 = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprHitEffect, ax, ay-20, 13, 4, szutil.g_maingame.g_mob[m].frame2, szutil.g_grp.screen);												
				}
			}
			// The body is drawn after the spark, so it overlaps the spark.
			szutil.g_maingame.g_mob[m].frame = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[m].id], ax, ay, 27, szutil.g_maingame.g_mob[m].dir, szutil.g_maingame.g_mob[m].frame, szutil.g_grp.screen);
			break;
		case 2:
		case 3:
		case 17:
		case 18:
    		// States 2, 3, 17 and 18 share action 0. The groups below share actions 1, 2 and 26 in
    		// the same way.
    		szutil.g_maingame.g_mob[m].frame = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[m].id], ax, ay, 0, szutil.g_maingame.g_mob[m].dir, szutil.g_maingame.g_mob[m].frame, szutil.g_grp.screen);
    		break;
    	case 4:
    	case 5:
    	case 7:
    	case 8:
    	case 21:
    	case 22:
    		szutil.g_maingame.g_mob[m].frame = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[m].id], ax, ay, 1, szutil.g_maingame.g_mob[m].dir, szutil.g_maingame.g_mob[m].frame, szutil.g_grp.screen);
    		break;
    	case 9:
    		szutil.g_maingame.g_mob[m].frame = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[m].id], ax, ay, 2, szutil.g_maingame.g_mob[m].dir, szutil.g_maingame.g_mob[m].frame, szutil.g_grp.screen);    		
    		break;
		case 15:
		case 16:
			szutil.g_maingame.g_mob[m].frame = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[m].id], ax, ay, 26, szutil.g_maingame.g_mob[m].dir, szutil.g_maingame.g_mob[m].frame, szutil.g_grp.screen);
			break;
    	case 19:
    		// In this state frame holds the regen animation's counter, so the body layer appears
    		// only once GET_FRAME of it reaches 4. It is drawn before the regen sprite, so it sits
    		// under it.
    		if( szutil.GET_FRAME(szutil.g_maingame.g_mob[m].frame) >= 4 ) {
    			szutil.szDrawSpriteEffect(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[m].id], ax, ay, 0, 4, true, 18, szutil.g_grp.screen);
    		}
    		// The regen sprite always uses direction 4, not the mob's dir.
    		szutil.g_maingame.g_mob[m].frame = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprRegen, ax, ay, 0, 4, szutil.g_maingame.g_mob[m].frame, szutil.g_grp.screen);
    		break;
		case 29:
		{
			// The result is not stored back into frame here, unlike the other states, so this call
			// leaves frame unchanged. The sprite is raised by z.
			szutil.szDrawSpriteInc(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[m].id], ax, ay - szutil.g_maingame.g_mob[m].z, 0, szutil.g_maingame.g_mob[m].dir, szutil.g_maingame.g_mob[m].frame, szutil.g_grp.screen);
			break;
		}
		case 30:
		{
			// Frame is passed as 0 and the result is dropped, so this layer always shows frame 0
			// of action 0 with effect 18. The regen sprite drawn next is the one that carries
			// frame.
			szutil.szDrawSpriteIncEffect(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[m].id], ax, ay, 0, 4, 0, 18, szutil.g_grp.screen);
			szutil.g_maingame.g_mob[m].frame = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprRegen, ax, ay, 0, 4, szutil.g_maingame.g_mob[m].frame, szutil.g_grp.screen);
			break;
		}
		default:
			break;
		}
	}

	/////////////////////////////////////////////////////////
	// Name:		drawClaping
	// Parameters:	m - 유닛 인덱스
	// Returns:		None
	////////////////////////////////////////////////////////
	void drawClaping(int m) {
		int ax = szutil.g_maingame.g_mob[m].x - szutil.g_maingame.g_sx1;
		int ay = szutil.g_maingame.g_mob[m].y - szutil.g_maingame.g_sy1;
		if(szutil.g_maingame.g_mob[m].state > 1) szutil.szDrawSpriteFrame(szutil.g_maingame.g_sprEffect, ax, ay+1, 0, 0, 0, szutil.g_grp.screen);
		switch (szutil.g_maingame.g_mob[m].state) {
		case 1:
			if( szutil.g_maingame.g_mob[m].term >= 2 && szutil.g_maingame.g_mob[m].term <= 4 ) {
				if( pMC.g_hero.combo == 1 || pMC.g_hero.combo == 4 ) {
					szutil.g_maingame.g_mob[m].frame2 = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprHitEffect, ax, ay-20, 11, 4, szutil.g_maingame.g_mob[m].frame2, szutil.g_grp.screen);												
				} else if( pMC.g_hero.combo == 2 ) {
					szutil.g_maingame.g_mob[m].frame2 = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprHitEffect, ax, ay-20, 12, 4, szutil.g_maingame.g_mob[m].frame2, szutil.g_grp.screen);												
				} else if( pMC.g_hero.combo == 3 ) {
					szutil.g_maingame.g_mob[m].frame2 = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprHitEffect, ax, ay-20, 13, 4, szutil.g_maingame.g_mob[m].frame2, szutil.g_grp.screen);												
				}
			}
			szutil.g_maingame.g_mob[m].frame = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[m].id], ax, ay, 27, szutil.g_maingame.g_mob[m].dir, szutil.g_maingame.g_mob[m].frame, szutil.g_grp.screen);
			break;
		case 2:
		case 3:
		case 17:
		case 18:
    		szutil.g_maingame.g_mob[m].frame = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[m].id], ax, ay, 0, szutil.g_maingame.g_mob[m].dir, szutil.g_maingame.g_mob[m].frame, szutil.g_grp.screen);
    		break;
    	case 4:
    	case 5:
    	case 7:
    	case 8:
    	case 21:
    	case 22:
    		szutil.g_maingame.g_mob[m].frame = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[m].id], ax, ay, 1, szutil.g_maingame.g_mob[m].dir, szutil.g_maingame.g_mob[m].frame, szutil.g_grp.screen);
    		break;
    	case 9:
    		szutil.g_maingame.g_mob[m].frame = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[m].id], ax, ay, 2, szutil.g_maingame.g_mob[m].dir, szutil.g_maingame.g_mob[m].frame, szutil.g_grp.screen);    		
    		break;
		case 15:
		case 16:
			szutil.g_maingame.g_mob[m].frame = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[m].id], ax, ay, 26, szutil.g_maingame.g_mob[m].dir, szutil.g_maingame.g_mob[m].frame, szutil.g_grp.screen);
			break;
    	case 19:
    		if( szutil.GET_FRAME(szutil.g_maingame.g_mob[m].frame) >= 4 ) {
    			szutil.szDrawSpriteEffect(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[m].id], ax, ay, 0, 4, true, 18, szutil.g_grp.screen);
    		}
    		szutil.g_maingame.g_mob[m].frame = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprRegen, ax, ay, 0, 4, szutil.g_maingame.g_mob[m].frame, szutil.g_grp.screen);
    		break;
		case 29:
		{
			szutil.szDrawSpriteInc(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[m].id], ax, ay - szutil.g_maingame.g_mob[m].z, 0, szutil.g_maingame.g_mob[m].dir, szutil.g_maingame.g_mob[m].frame, szutil.g_grp.screen);
			break;
		}
		case 30:
		{
			szutil.szDrawSpriteIncEffect(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[m].id], ax, ay, 0, 4, 0, 18, szutil.g_grp.screen);
			szutil.g_maingame.g_mob[m].frame = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprRegen, ax, ay, 0, 4, szutil.g_maingame.g_mob[m].frame, szutil.g_grp.screen);
			break;
		}
		default:
			break;
		}
	}

	

}
