package com.lanbevio.guardGame;

import static com.lanbevio.guardGame.szutil.*;

/**
 * Draws the stage's monsters and npcs each tick. Positions are world coordinates minus the camera
 * origin g_sx1/g_sy1. Most cases store the returned frame back so the animation advances.
 */
class gblade_boos {

	/**
	 * Used here only to read the hero's combo step and the tick counter g_cnt2.
	 */
	MainCanvas pMC;

	// ------------------------------------------------
	// Draw lost soul
	// ------------------------------------------------
	void drawLostSoul(int i) {
		// A state2 of 34 takes priority over state. While it is set, frame2 holds an npc index. In
		// state 1 the same field is the hit-effect frame, so the two uses must never overlap.
		int x = g_maingame.g_mob[i].x - g_maingame.g_sx1;
		int y = g_maingame.g_mob[i].y - g_maingame.g_sy1;

		if (g_maingame.g_mob[i].state2 == 34) {
			int idx = g_maingame.g_mob[i].frame2;
			szDrawSpriteAlpha(g_maingame.g_sprMob[g_maingame.g_mob[i].id], x, y, 27, g_maingame.g_mob[i].dir, g_maingame.g_mob[i].frame, 1, g_grp.screen);
			g_maingame.g_npc[idx].frame = szDrawSpriteAlpha(g_maingame.g_sprNpc[g_maingame.g_npc[idx].id], g_maingame.g_npc[idx].x - g_maingame.g_sx1, g_maingame.g_npc[idx].y - g_maingame.g_sy1, 0, 4, g_maingame.g_npc[idx].frame, 3, g_grp.screen);

			// gauge bar above the mob
			szFillRect(x - 20, y - 60, 40, 5, 0, g_grp.screen);
			// The orange part shrinks as term grows. With term 10, 30 of the 40 pixels are orange
			// over the black backing.
			szFillRect(x - 20, y - 60, 40 - g_maingame.g_mob[i].term, 5, RGB565(225, 80, 0), g_grp.screen);
		} else {
			// The ground effect is drawn before the body so it sits underneath. States 0 and 1 get
			// none.
			if (g_maingame.g_mob[i].state > 1) szDrawSpriteFrame(g_maingame.g_sprEffect, x, y + 1, 0, 0, 0, g_grp.screen);

			switch (g_maingame.g_mob[i].state) {
			case 1:
				// hit effect depends on the hero's current combo step
				if (g_maingame.g_mob[i].term >= 2 && g_maingame.g_mob[i].term <= 4) {
					// Combo steps 1 and 4 share animation 11. Any other combo value draws no
					// effect and leaves frame2 as it was.
					if (pMC.g_hero.combo == 1 || pMC.g_hero.combo == 4) g_maingame.g_mob[i].frame2 = szDrawSpriteInc(g_maingame.g_sprHitEffect, x, y - 20, 11, 4, g_maingame.g_mob[i].frame2, g_grp.screen);
					else if (pMC.g_hero.combo == 2) g_maingame.g_mob[i].frame2 = szDrawSpriteInc(g_maingame.g_sprHitEffect, x, y - 20, 12, 4, g_maingame.g_mob[i].frame2, g_grp.screen);
					else if (pMC.g_hero.combo == 3) g_maingame.g_mob[i].frame2 = szDrawSpriteInc(g_maingame.g_sprHitEffect, x, y - 20, 13, 4, g_maingame.g_mob[i].frame2, g_grp.screen);
				}

				g_maingame.g_mob[i].frame = szDrawSpriteInc(g_maingame.g_sprMob[g_maingame.g_mob[i].id], x, y, 27, g_maingame.g_mob[i].dir, g_maingame.g_mob[i].frame, g_grp.screen);
				break;
			case 2:		// stand 
			case 3:
			case 17:
			case 18:
				g_maingame.g_mob[i].frame = szDrawSpriteInc(g_maingame.g_sprMob[g_maingame.g_mob[i].id], x, y, 0, g_maingame.g_mob[i].dir, g_maingame.g_mob[i].frame, g_grp.screen);
				break;
			case 4:
			case 5:
			case 7:
			case 8:
			case 21:
			case 22:
				g_maingame.g_mob[i].frame = szDrawSpriteInc(g_maingame.g_sprMob[g_maingame.g_mob[i].id], x, y, 1, g_maingame.g_mob[i].dir, g_maingame.g_mob[i].frame, g_grp.screen);
				break;
			case 9:
				g_maingame.g_mob[i].frame = szDrawSpriteInc(g_maingame.g_sprMob[g_maingame.g_mob[i].id], x, y, 2, g_maingame.g_mob[i].dir, g_maingame.g_mob[i].frame, g_grp.screen);
				break;
			case 15: 	// Hit 
			case 16:
				g_maingame.g_mob[i].frame = szDrawSpriteInc(g_maingame.g_sprMob[g_maingame.g_mob[i].id], x, y, 26, g_maingame.g_mob[i].dir, g_maingame.g_mob[i].frame, g_grp.screen);
				break;
			case 19:	// regen
				// The body only starts fading in from regen frame 4, so the regen sprite plays
				// alone at first.
				if (GET_FRAME(g_maingame.g_mob[i].frame) >= 4) szDrawSpriteEffect(g_maingame.g_sprMob[g_maingame.g_mob[i].id], x, y, 0, 4, true, 18, g_grp.screen);
				g_maingame.g_mob[i].frame = szDrawSpriteInc(g_maingame.g_sprRegen, x, y, 0, 4, g_maingame.g_mob[i].frame, g_grp.screen);
				break;
			case 29:
				// The return value is dropped, so the frame stays fixed while the body is lifted
				// by z.
				szDrawSpriteInc(g_maingame.g_sprMob[g_maingame.g_mob[i].id], x, y - g_maingame.g_mob[i].z, 0, g_maingame.g_mob[i].dir, g_maingame.g_mob[i].frame, g_grp.screen);
				break;
			case 30:
				// This is always drawn at frame 0. Only the regen sprite below advances frame.
				szDrawSpriteIncEffect(g_maingame.g_sprMob[g_maingame.g_mob[i].id], x, y, 0, 4, 0, 18, g_grp.screen);
				g_maingame.g_mob[i].frame = szDrawSpriteInc(g_maingame.g_sprRegen, x, y, 0, 4, g_maingame.g_mob[i].frame, g_grp.screen);
				break;
			case 32:
			{
				// frame2 holds the index of the linked npc
				int idx = g_maingame.g_mob[i].frame2;
				// The mob and its linked npc are drawn in the same pass, so idx must be a valid
				// g_npc slot while state is 32.
				szDrawSpriteAlpha(g_maingame.g_sprMob[g_maingame.g_mob[i].id], x, y, 27, g_maingame.g_mob[i].dir, g_maingame.g_mob[i].frame, 1, g_grp.screen);
				g_maingame.g_npc[idx].frame = szDrawSpriteAlpha(g_maingame.g_sprNpc[g_maingame.g_npc[idx].id], g_maingame.g_npc[idx].x - g_maingame.g_sx1, g_maingame.g_npc[idx].y - g_maingame.g_sy1, 0, 4, g_maingame.g_npc[idx].frame, 3, g_grp.screen);
			}
			break;
			}
		}
	}

	// ------------------------------------------------
	// Draw losy
	// ------------------------------------------------
	void drawLosy(int i) {
		int x = g_maingame.g_npc[i].x - g_maingame.g_sx1;
		int y = g_maingame.g_npc[i].y - g_maingame.g_sy1;

		if (g_maingame.g_npc[i].state > 1) szDrawSpriteFrame(g_maingame.g_sprEffect, x, y + 1, 0, 0, 0, g_grp.screen);

		switch (g_maingame.g_npc[i].state) {
		case 2:		// stand 
		case 3:
			g_maingame.g_npc[i].frame = szDrawSpriteInc(g_maingame.g_sprNpc[g_maingame.g_npc[i].id], x, y, 0, g_maingame.g_npc[i].dir, g_maingame.g_npc[i].frame, g_grp.screen);
			break;
		case 7:
			// szDrawSprite returns nothing stored here, so frame does not advance in states 7 and
			// 4.
			szDrawSprite(g_maingame.g_sprNpc[g_maingame.g_npc[i].id], x, y, 1, g_maingame.g_npc[i].dir, true, g_grp.screen);
			break;
		case 4:
			szDrawSprite(g_maingame.g_sprNpc[g_maingame.g_npc[i].id], x, y, 1, g_maingame.g_npc[i].dir, true, g_grp.screen);
			break;
		case 19:	// regen
			if (g_maingame.g_npc[i].state == 19) {
				if (GET_FRAME(g_maingame.g_npc[i].frame) >= 4) szDrawSpriteEffect(g_maingame.g_sprNpc[g_maingame.g_npc[i].id], x, y, 0, 4, true, 18, g_grp.screen);
				g_maingame.g_npc[i].frame = szDrawSpriteInc(g_maingame.g_sprRegen, x, y, 0, 4, g_maingame.g_npc[i].frame, g_grp.screen);
			}
			break;
		case 30:
			// Before regen frame 3 the npc shows its plain stand pose. From frame 3 on it is drawn
			// with effect 18.
			if (GET_FRAME(g_maingame.g_npc[i].frame) >= 3) szDrawSpriteEffect(g_maingame.g_sprNpc[g_maingame.g_npc[i].id], x, y, 0, 4, true, 18, g_grp.screen);
			else szDrawSprite(g_maingame.g_sprNpc[g_maingame.g_npc[i].id], x, y, 0, 4, true, g_grp.screen);					// stand
			g_maingame.g_npc[i].frame = szDrawSpriteInc(g_maingame.g_sprRegen, x, y, 0, 4, g_maingame.g_npc[i].frame, g_grp.screen);
			break;
		}
	}

	// ------------------------------------------------
	// Draw metti
	// ------------------------------------------------
	void drawMetti(int i) {
		int x = g_maingame.g_mob[i].x - g_maingame.g_sx1;
		int y = g_maingame.g_mob[i].y - g_maingame.g_sy1;

		if (g_maingame.g_mob[i].state > 1) szDrawSpriteFrame(g_maingame.g_sprEffect, x, y + 1, 0, 0, 0, g_grp.screen);

		switch (g_maingame.g_mob[i].state) {
		case 1:
			// hit effect depends on the hero's current combo step
			if (g_maingame.g_mob[i].term >= 2 && g_maingame.g_mob[i].term <= 4) {
				if (pMC.g_hero.combo == 1 || pMC.g_hero.combo == 4) g_maingame.g_mob[i].frame2 = szDrawSpriteInc(g_maingame.g_sprHitEffect, x, y - 20, 11, 4, g_maingame.g_mob[i].frame2, g_grp.screen);
				else if (pMC.g_hero.combo == 2) g_maingame.g_mob[i].frame2 = szDrawSpriteInc(g_maingame.g_sprHitEffect, x, y - 20, 12, 4, g_maingame.g_mob[i].frame2, g_grp.screen);
				else if (pMC.g_hero.combo == 3) g_maingame.g_mob[i].frame2 = szDrawSpriteInc(g_maingame.g_sprHitEffect, x, y - 20, 13, 4, g_maingame.g_mob[i].frame2, g_grp.screen);
			}

			// blink: draw only on odd ticks, otherwise just advance the frame
			if (pMC.g_cnt2 % 2 != 0) g_maingame.g_mob[i].frame = szDrawSpriteInc(g_maingame.g_sprMob[g_maingame.g_mob[i].id], x, y, 26, g_maingame.g_mob[i].dir, g_maingame.g_mob[i].frame, g_grp.screen);
			else g_maingame.g_mob[i].frame = szSpriteInc(g_maingame.g_sprMob[g_maingame.g_mob[i].id], x, y, 26, g_maingame.g_mob[i].dir, g_maingame.g_mob[i].frame, g_grp.screen);
			break;
		case 2:		// stand 
		case 3:
		case 17:
		case 18:
			g_maingame.g_mob[i].frame = szDrawSpriteInc(g_maingame.g_sprMob[g_maingame.g_mob[i].id], x, y, 0, g_maingame.g_mob[i].dir, g_maingame.g_mob[i].frame, g_grp.screen);
			break;
		case 4:
		case 5:
		case 7:
		case 8:
		case 21:
		case 22:
			g_maingame.g_mob[i].frame = szDrawSpriteInc(g_maingame.g_sprMob[g_maingame.g_mob[i].id], x, y, 1, g_maingame.g_mob[i].dir, g_maingame.g_mob[i].frame, g_grp.screen);
			break;
		case 9:
			g_maingame.g_mob[i].frame = szDrawSpriteInc(g_maingame.g_sprMob[g_maingame.g_mob[i].id], x, y, 2, g_maingame.g_mob[i].dir, g_maingame.g_mob[i].frame, g_grp.screen);
			break;
		case 15: 	// Hit 
		case 16:
			g_maingame.g_mob[i].frame = szDrawSpriteInc(g_maingame.g_sprMob[g_maingame.g_mob[i].id], x, y, 26, g_maingame.g_mob[i].dir, g_maingame.g_mob[i].frame, g_grp.screen);
			break;
		case 19:	// regen
			if (GET_FRAME(g_maingame.g_mob[i].frame) >= 4) szDrawSpriteEffect(g_maingame.g_sprMob[g_maingame.g_mob[i].id], x, y, 0, 4, true, 18, g_grp.screen);
			g_maingame.g_mob[i].frame = szDrawSpriteInc(g_maingame.g_sprRegen, x, y, 0, 4, g_maingame.g_mob[i].frame, g_grp.screen);
			break;
		case 29:
			szDrawSpriteInc(g_maingame.g_sprMob[g_maingame.g_mob[i].id], x, y - g_maingame.g_mob[i].z, 0, g_maingame.g_mob[i].dir, g_maingame.g_mob[i].frame, g_grp.screen);
			break;
		case 30:
			szDrawSpriteIncEffect(g_maingame.g_sprMob[g_maingame.g_mob[i].id], x, y, 0, 4, 0, 18, g_grp.screen);
			g_maingame.g_mob[i].frame = szDrawSpriteInc(g_maingame.g_sprRegen, x, y, 0, 4, g_maingame.g_mob[i].frame, g_grp.screen);
			break;
		}
	}

	// ------------------------------------------------
	// Draw mini beholder
	// ------------------------------------------------
	void drawMiniBeholder(int no) {
		// The sprite set comes from g_mob[0].id, not this slot's own id. This slot's frame is
		// still the one advanced. While regenTerm is positive, effect 12 is applied.
		if (g_maingame.g_mob[no].regenTerm > 0)  g_maingame.g_mob[no].frame = szDrawSpriteIncEffect(g_maingame.g_sprMob[g_maingame.g_mob[0].id], g_maingame.g_mob[no].x - g_maingame.g_sx1, g_maingame.g_mob[no].y - g_maingame.g_sy1, 11, 4, g_maingame.g_mob[no].frame, 12, g_grp.screen);
		else g_maingame.g_mob[no].frame = szDrawSpriteInc(g_maingame.g_sprMob[g_maingame.g_mob[0].id], g_maingame.g_mob[no].x - g_maingame.g_sx1, g_maingame.g_mob[no].y - g_maingame.g_sy1, 11, 4, g_maingame.g_mob[no].frame, g_grp.screen);
	}

	// ------------------------------------------------
	// Draw mini laser
	// ------------------------------------------------
	void drawMiniLaser(int no) {
		g_maingame.g_mob[no].frame = szDrawSpriteInc(g_maingame.g_sprMob[g_maingame.g_mob[0].id], g_maingame.g_mob[no].x - g_maingame.g_sx1, g_maingame.g_mob[no].y - g_maingame.g_sy1, 13, 4, g_maingame.g_mob[no].frame, g_grp.screen);

		// red beam, three pixels wide
		szSetColor(255, 0, 0);
		// The three lines are offset only in x. A steep beam gets three pixels of width, while a
		// near-horizontal one mostly overlaps itself.
		szDrawLine(g_grp.screen, g_maingame.g_mob[no].x - 1 - g_maingame.g_sx1, g_maingame.g_mob[no].y - g_maingame.g_sy1, g_maingame.g_mob[no].tx - 1 - g_maingame.g_sx1, g_maingame.g_mob[no].ty - g_maingame.g_sy1);
		szDrawLine(g_grp.screen, g_maingame.g_mob[no].x - g_maingame.g_sx1, g_maingame.g_mob[no].y - g_maingame.g_sy1, g_maingame.g_mob[no].tx - g_maingame.g_sx1, g_maingame.g_mob[no].ty - g_maingame.g_sy1);
		szDrawLine(g_grp.screen, g_maingame.g_mob[no].x + 1 - g_maingame.g_sx1, g_maingame.g_mob[no].y - g_maingame.g_sy1, g_maingame.g_mob[no].tx + 1 - g_maingame.g_sx1, g_maingame.g_mob[no].ty - g_maingame.g_sy1);
	}

}
