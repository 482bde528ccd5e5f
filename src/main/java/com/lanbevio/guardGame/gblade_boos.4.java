package com.lanbevio.guardGame;

// Drawing routines for blue-wing mobs, boom robots and the boss beholder.
class gblade_boos 
{

	/**
	 * Must be assigned before drawBlueWingMob runs, since that method reads the hero's combo and
	 * the tick counter through it. The other two methods never read it.
	 */
	MainCanvas pMC;

	/**
	 * The mob is drawn at its world position minus the camera offset (g_sx1, g_sy1); x 150 with
	 * g_sx1 100 lands at screen x 50. Each case stores the returned counter so the animation
	 * resumes on the next call. States with no case draw at most the underlay.
	 */
	void drawBlueWingMob(int mobIndex)
	{
		int drawX = szutil.g_maingame.g_mob[mobIndex].x - szutil.g_maingame.g_sx1;
		int drawY = szutil.g_maingame.g_mob[mobIndex].y - szutil.g_maingame.g_sy1;
		// Drawn before the body so the mob sprite covers it, one pixel lower than the mob. States
		// 1 and below skip it.
		if (szutil.g_maingame.g_mob[mobIndex].state > 1)
			szutil.szDrawSpriteFrame(szutil.g_maingame.g_sprEffect, drawX, drawY + 1, 0, 0, 0, szutil.g_grp.screen);
		switch (szutil.g_maingame.g_mob[mobIndex].state)
		{
			case 1:
				// The hit spark shows only while term is 2, 3 or 4. Combo 1 or 4 picks animation
				// 11, 2 picks 12, 3 picks 13, and any other combo draws no spark. It sits 20
				// pixels above the mob and runs on frame2, separate from the body's frame.
				if ((szutil.g_maingame.g_mob[mobIndex].term >= 2) && (szutil.g_maingame.g_mob[mobIndex].term <= 4))
				{
					if ((pMC.g_hero.combo == 1) || (pMC.g_hero.combo == 4))
						szutil.g_maingame.g_mob[mobIndex].frame2 = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprHitEffect, drawX, drawY - 20, 11, 4, szutil.g_maingame.g_mob[mobIndex].frame2, szutil.g_grp.screen);
					else if (pMC.g_hero.combo == 2)
						szutil.g_maingame.g_mob[mobIndex].frame2 = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprHitEffect, drawX, drawY - 20, 12, 4, szutil.g_maingame.g_mob[mobIndex].frame2, szutil.g_grp.screen);
					else if (pMC.g_hero.combo == 3)
						szutil.g_maingame.g_mob[mobIndex].frame2 = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprHitEffect, drawX, drawY - 20, 13, 4, szutil.g_maingame.g_mob[mobIndex].frame2, szutil.g_grp.screen);
				}
				// blink: draw on odd ticks, only advance the frame on even ticks
				if (pMC.g_cnt2 % 2L != 0)
					szutil.g_maingame.g_mob[mobIndex].frame = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[mobIndex].id], drawX, drawY, 26, szutil.g_maingame.g_mob[mobIndex].dir, szutil.g_maingame.g_mob[mobIndex].frame, szutil.g_grp.screen);
				else
					szutil.g_maingame.g_mob[mobIndex].frame = szutil.szSpriteInc(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[mobIndex].id], drawX, drawY, 26, szutil.g_maingame.g_mob[mobIndex].dir, szutil.g_maingame.g_mob[mobIndex].frame, szutil.g_grp.screen);
				break;
			case 2:
			case 3:
				szutil.g_maingame.g_mob[mobIndex].frame = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[mobIndex].id], drawX, drawY, 0, szutil.g_maingame.g_mob[mobIndex].dir, szutil.g_maingame.g_mob[mobIndex].frame, szutil.g_grp.screen);
				break;
			// States 4, 5 and 8 draw exactly as states 2 and 3.
			case 4:
			case 5:
			case 8:
				szutil.g_maingame.g_mob[mobIndex].frame = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[mobIndex].id], drawX, drawY, 0, szutil.g_maingame.g_mob[mobIndex].dir, szutil.g_maingame.g_mob[mobIndex].frame, szutil.g_grp.screen);
				break;
			case 9:
				szutil.g_maingame.g_mob[mobIndex].frame = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[mobIndex].id], drawX, drawY, 2, szutil.g_maingame.g_mob[mobIndex].dir, szutil.g_maingame.g_mob[mobIndex].frame, szutil.g_grp.screen);
				break;
			case 15:
				szutil.g_maingame.g_mob[mobIndex].frame = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[mobIndex].id], drawX, drawY, 26, szutil.g_maingame.g_mob[mobIndex].dir, szutil.g_maingame.g_mob[mobIndex].frame, szutil.g_grp.screen);
				// Same spark rule as state 1, but drawn after the body, so here the spark covers
				// it instead of sitting behind.
				if ((szutil.g_maingame.g_mob[mobIndex].term >= 2) && (szutil.g_maingame.g_mob[mobIndex].term <= 4))
				{
					if ((pMC.g_hero.combo == 1) || (pMC.g_hero.combo == 4))
						szutil.g_maingame.g_mob[mobIndex].frame2 = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprHitEffect, drawX, drawY - 20, 11, 4, szutil.g_maingame.g_mob[mobIndex].frame2, szutil.g_grp.screen);
					else if (pMC.g_hero.combo == 2)
						szutil.g_maingame.g_mob[mobIndex].frame2 = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprHitEffect, drawX, drawY - 20, 12, 4, szutil.g_maingame.g_mob[mobIndex].frame2, szutil.g_grp.screen);
					else if (pMC.g_hero.combo == 3)
						szutil.g_maingame.g_mob[mobIndex].frame2 = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprHitEffect, drawX, drawY - 20, 13, 4, szutil.g_maingame.g_mob[mobIndex].frame2, szutil.g_grp.screen);
				}
				// A second effect on its own counter, frame3, shown for any positive term, so
				// during term 2 to 4 it overlaps the spark.
				if (szutil.g_maingame.g_mob[mobIndex].term > 0)
					szutil.g_maingame.g_mob[mobIndex].frame3 = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprHitEffect, drawX, drawY - 20, 14, 4, szutil.g_maingame.g_mob[mobIndex].frame3, szutil.g_grp.screen);
		}
	}

	/**
	 * Only states 2 and 4 are drawn; every other state leaves the robot invisible. The sheet comes
	 * from g_mob[0].id, not this mob's id, and the animation runs on frame3 rather than frame.
	 */
	void drawBoomRobot(int mobIndex)
	{
		if ((szutil.g_maingame.g_mob[mobIndex].state == 4) || (szutil.g_maingame.g_mob[mobIndex].state == 2))
			szutil.g_maingame.g_mob[mobIndex].frame3 = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[0].id], szutil.g_maingame.g_mob[mobIndex].x - szutil.g_maingame.g_sx1, szutil.g_maingame.g_mob[mobIndex].y - szutil.g_maingame.g_sy1, 18, szutil.g_maingame.g_mob[mobIndex].dir, szutil.g_maingame.g_mob[mobIndex].frame3, szutil.g_grp.screen);
	}

	/**
	 * Every branch takes its sheet from g_mob[0].id, not this mob's id. regenTerm picks the tint:
	 * above 95 uses effect 11, 1 to 95 uses effect 12, and zero or below draws untinted. For
	 * example, regenTerm 96 gives 11 and 95 gives 12.
	 */
	void drawBossBeholder(int mobIndex)
	{
		switch (szutil.g_maingame.g_mob[mobIndex].state)
		{
			case 9:
				// A still pose with no counter update: animation 2 when frame2 is 0.
				if (szutil.g_maingame.g_mob[mobIndex].frame2 == 0)
				{
					if (szutil.g_maingame.g_mob[mobIndex].regenTerm > 0)
						if (szutil.g_maingame.g_mob[mobIndex].regenTerm > 95)
							szutil.szDrawSpriteEffect(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[0].id], szutil.g_maingame.g_mob[mobIndex].x - szutil.g_maingame.g_sx1, szutil.g_maingame.g_mob[mobIndex].y - szutil.g_maingame.g_sy1, 2, szutil.g_maingame.g_mob[mobIndex].dir, true, 11, szutil.g_grp.screen);
						else
							szutil.szDrawSpriteEffect(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[0].id], szutil.g_maingame.g_mob[mobIndex].x - szutil.g_maingame.g_sx1, szutil.g_maingame.g_mob[mobIndex].y - szutil.g_maingame.g_sy1, 2, szutil.g_maingame.g_mob[mobIndex].dir, true, 12, szutil.g_grp.screen);
					else
						szutil.szDrawSprite(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[0].id], szutil.g_maingame.g_mob[mobIndex].x - szutil.g_maingame.g_sx1, szutil.g_maingame.g_mob[mobIndex].y - szutil.g_maingame.g_sy1, 2, szutil.g_maingame.g_mob[mobIndex].dir, true, szutil.g_grp.screen);
				}
				// other frames use the default pose
				else if (szutil.g_maingame.g_mob[mobIndex].regenTerm > 0)
					if (szutil.g_maingame.g_mob[mobIndex].regenTerm > 95)
						szutil.szDrawSpriteEffect(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[0].id], szutil.g_maingame.g_mob[mobIndex].x - szutil.g_maingame.g_sx1, szutil.g_maingame.g_mob[mobIndex].y - szutil.g_maingame.g_sy1, 0, szutil.g_maingame.g_mob[mobIndex].dir, true, 11, szutil.g_grp.screen);
					else
						szutil.szDrawSpriteEffect(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[0].id], szutil.g_maingame.g_mob[mobIndex].x - szutil.g_maingame.g_sx1, szutil.g_maingame.g_mob[mobIndex].y - szutil.g_maingame.g_sy1, 0, szutil.g_maingame.g_mob[mobIndex].dir, true, 12, szutil.g_grp.screen);
				else
					szutil.szDrawSprite(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[0].id], szutil.g_maingame.g_mob[mobIndex].x - szutil.g_maingame.g_sx1, szutil.g_maingame.g_mob[mobIndex].y - szutil.g_maingame.g_sy1, 0, szutil.g_maingame.g_mob[mobIndex].dir, true, szutil.g_grp.screen);
				break;
			case 23:
				// frame2 values 0 and 1 draw identically, with ta as the animation and frame
				// advancing. Any other frame2 value draws nothing in this state.
				if (szutil.g_maingame.g_mob[mobIndex].frame2 == 0)
				{
					if (szutil.g_maingame.g_mob[mobIndex].regenTerm > 0)
						if (szutil.g_maingame.g_mob[mobIndex].regenTerm > 95)
							szutil.g_maingame.g_mob[mobIndex].frame = szutil.szDrawSpriteIncEffect(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[0].id], szutil.g_maingame.g_mob[mobIndex].x - szutil.g_maingame.g_sx1, szutil.g_maingame.g_mob[mobIndex].y - szutil.g_maingame.g_sy1, szutil.g_maingame.g_mob[mobIndex].ta, szutil.g_maingame.g_mob[mobIndex].dir, szutil.g_maingame.g_mob[mobIndex].frame, 11, szutil.g_grp.screen);
						else
							szutil.g_maingame.g_mob[mobIndex].frame = szutil.szDrawSpriteIncEffect(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[0].id], szutil.g_maingame.g_mob[mobIndex].x - szutil.g_maingame.g_sx1, szutil.g_maingame.g_mob[mobIndex].y - szutil.g_maingame.g_sy1, szutil.g_maingame.g_mob[mobIndex].ta, szutil.g_maingame.g_mob[mobIndex].dir, szutil.g_maingame.g_mob[mobIndex].frame, 12, szutil.g_grp.screen);
					else
						szutil.g_maingame.g_mob[mobIndex].frame = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[0].id], szutil.g_maingame.g_mob[mobIndex].x - szutil.g_maingame.g_sx1, szutil.g_maingame.g_mob[mobIndex].y - szutil.g_maingame.g_sy1, szutil.g_maingame.g_mob[mobIndex].ta, szutil.g_maingame.g_mob[mobIndex].dir, szutil.g_maingame.g_mob[mobIndex].frame, szutil.g_grp.screen);
				}
				else if (szutil.g_maingame.g_mob[mobIndex].frame2 == 1)
					if (szutil.g_maingame.g_mob[mobIndex].regenTerm > 0)
						if (szutil.g_maingame.g_mob[mobIndex].regenTerm > 95)
							szutil.g_maingame.g_mob[mobIndex].frame = szutil.szDrawSpriteIncEffect(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[0].id], szutil.g_maingame.g_mob[mobIndex].x - szutil.g_maingame.g_sx1, szutil.g_maingame.g_mob[mobIndex].y - szutil.g_maingame.g_sy1, szutil.g_maingame.g_mob[mobIndex].ta, szutil.g_maingame.g_mob[mobIndex].dir, szutil.g_maingame.g_mob[mobIndex].frame, 11, szutil.g_grp.screen);
						else
							szutil.g_maingame.g_mob[mobIndex].frame = szutil.szDrawSpriteIncEffect(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[0].id], szutil.g_maingame.g_mob[mobIndex].x - szutil.g_maingame.g_sx1, szutil.g_maingame.g_mob[mobIndex].y - szutil.g_maingame.g_sy1, szutil.g_maingame.g_mob[mobIndex].ta, szutil.g_maingame.g_mob[mobIndex].dir, szutil.g_maingame.g_mob[mobIndex].frame, 12, szutil.g_grp.screen);
					else
						szutil.g_maingame.g_mob[mobIndex].frame = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[0].id], szutil.g_maingame.g_mob[mobIndex].x - szutil.g_maingame.g_sx1, szutil.g_maingame.g_mob[mobIndex].y - szutil.g_maingame.g_sy1, szutil.g_maingame.g_mob[mobIndex].ta, szutil.g_maingame.g_mob[mobIndex].dir, szutil.g_maingame.g_mob[mobIndex].frame, szutil.g_grp.screen);
				break;
			case 24:
				if (szutil.g_maingame.g_mob[mobIndex].regenTerm > 0)
					if (szutil.g_maingame.g_mob[mobIndex].regenTerm > 95)
						szutil.szDrawSpriteEffect(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[0].id], szutil.g_maingame.g_mob[mobIndex].x - szutil.g_maingame.g_sx1, szutil.g_maingame.g_mob[mobIndex].y - szutil.g_maingame.g_sy1, 2, szutil.g_maingame.g_mob[mobIndex].dir, true, 11, szutil.g_grp.screen);
					else
						szutil.szDrawSpriteEffect(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[0].id], szutil.g_maingame.g_mob[mobIndex].x - szutil.g_maingame.g_sx1, szutil.g_maingame.g_mob[mobIndex].y - szutil.g_maingame.g_sy1, 2, szutil.g_maingame.g_mob[mobIndex].dir, true, 12, szutil.g_grp.screen);
				else
					szutil.szDrawSprite(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[0].id], szutil.g_maingame.g_mob[mobIndex].x - szutil.g_maingame.g_sx1, szutil.g_maingame.g_mob[mobIndex].y - szutil.g_maingame.g_sy1, 2, szutil.g_maingame.g_mob[mobIndex].dir, true, szutil.g_grp.screen);
				break;
			case 25:
				// Frame 0 is passed on every call and the result is dropped, so this state holds a
				// single still frame.
				if (szutil.g_maingame.g_mob[mobIndex].regenTerm > 0)
					if (szutil.g_maingame.g_mob[mobIndex].regenTerm > 95)
						szutil.szDrawSpriteIncEffect(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[0].id], szutil.g_maingame.g_mob[mobIndex].x - szutil.g_maingame.g_sx1, szutil.g_maingame.g_mob[mobIndex].y - szutil.g_maingame.g_sy1, 0, szutil.g_maingame.g_mob[mobIndex].dir, 0, 11, szutil.g_grp.screen);
					else
						szutil.szDrawSpriteIncEffect(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[0].id], szutil.g_maingame.g_mob[mobIndex].x - szutil.g_maingame.g_sx1, szutil.g_maingame.g_mob[mobIndex].y - szutil.g_maingame.g_sy1, 0, szutil.g_maingame.g_mob[mobIndex].dir, 0, 12, szutil.g_grp.screen);
				else
					szutil.szDrawSpriteFrame(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[0].id], szutil.g_maingame.g_mob[mobIndex].x - szutil.g_maingame.g_sx1, szutil.g_maingame.g_mob[mobIndex].y - szutil.g_maingame.g_sy1, 0, szutil.g_maingame.g_mob[mobIndex].dir, 0, szutil.g_grp.screen);
				break;
			case 26:
				// Always uses effect 12, whatever regenTerm is. Frame 0 is passed on every call,
				// so the value stored in frame is not read back by this state.
				szutil.g_maingame.g_mob[mobIndex].frame = szutil.szDrawSpriteIncEffect(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[0].id], szutil.g_maingame.g_mob[mobIndex].x - szutil.g_maingame.g_sx1, szutil.g_maingame.g_mob[mobIndex].y - szutil.g_maingame.g_sy1, 0, szutil.g_maingame.g_mob[mobIndex].dir, 0, 12, szutil.g_grp.screen);
				break;
			default:
				if (szutil.g_maingame.g_mob[mobIndex].regenTerm > 0)
					if (szutil.g_maingame.g_mob[mobIndex].regenTerm > 95)
						szutil.szDrawSpriteEffect(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[0].id], szutil.g_maingame.g_mob[mobIndex].x - szutil.g_maingame.g_sx1, szutil.g_maingame.g_mob[mobIndex].y - szutil.g_maingame.g_sy1, 0, szutil.g_maingame.g_mob[mobIndex].dir, true, 11, szutil.g_grp.screen);
					else
						szutil.szDrawSpriteEffect(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[0].id], szutil.g_maingame.g_mob[mobIndex].x - szutil.g_maingame.g_sx1, szutil.g_maingame.g_mob[mobIndex].y - szutil.g_maingame.g_sy1, 0, szutil.g_maingame.g_mob[mobIndex].dir, true, 12, szutil.g_grp.screen);
				else
					szutil.szDrawSprite(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[0].id], szutil.g_maingame.g_mob[mobIndex].x - szutil.g_maingame.g_sx1, szutil.g_maingame.g_mob[mobIndex].y - szutil.g_maingame.g_sy1, 0, szutil.g_maingame.g_mob[mobIndex].dir, true, szutil.g_grp.screen);
				break;
		}
	}
}
