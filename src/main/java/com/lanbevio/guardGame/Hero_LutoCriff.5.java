package com.lanbevio.guardGame;

public class Hero_LutoCriff {

	MainCanvas pMC;
	int[] skillRand_x;
	int[] skillRand_y;
		
	void drawLutoCriff(){
		int nPos_x, nPos_y, n, m, k;
		
		nPos_x = pMC.g_hero.x - szutil.g_maingame.g_sx1;
		nPos_y = pMC.g_hero.y - szutil.g_maingame.g_sy1;

		// k is the hero's current animation frame and is read by cases 3 to 30 below. It is reused
		// as the loop counter at the icon loop, so it must not be read as a frame after the
		// switch.
		k = (szutil.GET_FRAME(pMC.g_hero.frame));

		int hero_kind = 27;
		n=0;
		m=0;
		
		// Pixel offsets, relative to the hero's drawn position, for the five force-icon slots.
		// Their count must match the icon loop's bound of 5.
		int icon_x[] = new int[5];
		int icon_y[] = new int[5];

		icon_x[0] = 0;
		icon_y[0] = -54;
		icon_x[1] = -30;
		icon_y[1] = -28;
		icon_x[2] = 30;
		icon_y[2] = -28;
		icon_x[3] = -26;
		icon_y[3] = 0;
		icon_x[4] = 26;
		icon_y[4] = 0;
		
		int effect_kind = 0;
		if(szutil.g_maingame.g_ani.eatScrTerm > 0){
			if(szutil.g_maingame.g_ani.eatScrKind == 0){
				effect_kind = 11;
			}
			else if(szutil.g_maingame.g_ani.eatScrKind == 1){
				effect_kind = 16;
			}
			else{
				// For any other eatScrKind the effect alternates: eatScrTerm above 1 gives 11, and
				// exactly 1 gives 16.
				if(szutil.g_maingame.g_ani.eatScrTerm > 1) effect_kind = 11;
				else effect_kind = 16;
			}
		}
		// While a level-up is playing, it overrides the eat-screen effect, but only for actions
		// above 1.
		if(szutil.g_maingame.g_ani.levelupMax > 0){
			if(pMC.g_hero.action > 1)
				effect_kind = 18;
		}
		
		switch(pMC.g_hero.action){
		case 1:
			pMC.g_hero.frame = szutil.szDrawSpriteIncEffect(szutil.g_maingame.g_sprLutoCriff, nPos_x, nPos_y, hero_kind, pMC.g_hero.dir, pMC.g_hero.frame, effect_kind, szutil.g_grp.screen);
			break;
		case 3:
			if(szutil.g_maingame.g_ani.bBeachEffet)
				szutil.szDrawSprite(szutil.g_maingame.g_sprWaveEffect, nPos_x, nPos_y, 0, 4, true, szutil.g_grp.screen);
			szutil.szDrawSpriteEffect(szutil.g_maingame.g_sprLutoCriff, nPos_x, nPos_y, 0, pMC.g_hero.dir, true, effect_kind, szutil.g_grp.screen);
			break;
		case 4:
		case 7:
			if(szutil.g_maingame.g_ani.bBeachEffet)
				szutil.szDrawSprite(szutil.g_maingame.g_sprWaveEffect, nPos_x, nPos_y, 1, pMC.g_hero.dir, true, szutil.g_grp.screen);
			szutil.szDrawSpriteEffect(szutil.g_maingame.g_sprLutoCriff, nPos_x, nPos_y, 1, pMC.g_hero.dir, true, effect_kind, szutil.g_grp.screen);
			break;
		case 6: // afterimages trailing back toward the dash start point
			if(pMC.g_hero.dir==0) {
				// Each 18 units of distance from the dash start adds one afterimage, spaced 14 px
				// apart, with the last one at the hero. For example, 54 units gives n=3 and images
				// at 28, 14 and 0 px behind. A negative distance makes n negative, so the loop
				// runs zero times.
				n = (pMC.g_hero.x-szutil.g_maingame.g_ani.dashStartX)/18;
				for(int i=0; i<n; i++) {
					szutil.szDrawSpriteAlpha(szutil.g_maingame.g_sprLutoCriff, nPos_x-(n-1-i)*14, nPos_y, 1, pMC.g_hero.dir, true, 6, szutil.g_grp.screen);
				}
			} else if(pMC.g_hero.dir==4) {
				n = (szutil.g_maingame.g_ani.dashStartX-pMC.g_hero.x)/18;
				for(int i=0; i<n; i++) {
					szutil.szDrawSpriteAlpha(szutil.g_maingame.g_sprLutoCriff, nPos_x+(n-1-i)*14, nPos_y, 1, pMC.g_hero.dir, true, 6, szutil.g_grp.screen);
				}
			} else if(pMC.g_hero.dir==2) {
				n = (szutil.g_maingame.g_ani.dashStartY-pMC.g_hero.y)/18;
				for(int i=0; i<n; i++) {
					szutil.szDrawSpriteAlpha(szutil.g_maingame.g_sprLutoCriff, nPos_x, nPos_y+(n-1-i)*14, 1, pMC.g_hero.dir, true, 6, szutil.g_grp.screen);
				}
			} else if(pMC.g_hero.dir==6) {
				n = (pMC.g_hero.y-szutil.g_maingame.g_ani.dashStartY)/18;
				for(int i=0; i<n; i++) {
					szutil.szDrawSpriteAlpha(szutil.g_maingame.g_sprLutoCriff, nPos_x, nPos_y-(n-1-i)*14, 1, pMC.g_hero.dir, true, 6, szutil.g_grp.screen);
				}
			}
			// n stays 0 for dashes shorter than 18 units and for directions other than 0, 2, 4 and
			// 6. Only then is the plain sprite drawn.
			if(n==0) {
				szutil.szDrawSprite(szutil.g_maingame.g_sprLutoCriff, nPos_x, nPos_y, 1, pMC.g_hero.dir, true, szutil.g_grp.screen);
			}
			break;
		case 9:
			if(szutil.g_maingame.g_ani.bBeachEffet)
				szutil.szDrawSprite(szutil.g_maingame.g_sprWaveEffect, nPos_x, nPos_y, 0, 4, true, szutil.g_grp.screen);
			// The animation row is combo+1, so combo 0 uses row 1.
			pMC.g_hero.frame = szutil.szDrawSpriteIncEffect(szutil.g_maingame.g_sprLutoCriff, nPos_x, nPos_y, pMC.g_hero.combo+1, pMC.g_hero.dir, pMC.g_hero.frame, effect_kind, szutil.g_grp.screen);
			break;
		case 10:
			System.out.println("pMC.g_hero.combo========================"+pMC.g_hero.combo);
			
			if(pMC.g_hero.combo==1){
				// This break leaves the whole case 10, not just this branch. The equipment, icon
				// and debuff overlays below still draw.
				if(szutil.g_maingame.g_ani.skillWarming==1) break;
				
				pMC.g_hero.frame = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprLutoCriff, nPos_x, nPos_y, 11, pMC.g_hero.dir, pMC.g_hero.frame, szutil.g_grp.screen);
				
				// Five bursts are drawn at frame m without advancing it. Only the sixth call
				// advances frame2, so all six stay in step. skillRand_x and skillRand_y need at
				// least 6 entries.
				if(pMC.g_hero.next > 0){
					m = szutil.GET_FRAME(pMC.g_hero.frame2);
					szutil.szDrawSpriteFrame(szutil.g_maingame.g_sprSkill1, nPos_x-74+skillRand_x[0], nPos_y-10+skillRand_y[0], 0, 4, m, szutil.g_grp.screen);
					szutil.szDrawSpriteFrame(szutil.g_maingame.g_sprSkill1, nPos_x-34+skillRand_x[1], nPos_y-70+skillRand_y[1], 0, 4, m, szutil.g_grp.screen);
					szutil.szDrawSpriteFrame(szutil.g_maingame.g_sprSkill1, nPos_x+34+skillRand_x[2], nPos_y-70+skillRand_y[2], 0, 4, m, szutil.g_grp.screen);
					szutil.szDrawSpriteFrame(szutil.g_maingame.g_sprSkill1, nPos_x+74+skillRand_x[3], nPos_y-10+skillRand_y[3], 0, 4, m, szutil.g_grp.screen);
					szutil.szDrawSpriteFrame(szutil.g_maingame.g_sprSkill1, nPos_x+34+skillRand_x[4], nPos_y+50+skillRand_y[4], 0, 4, m, szutil.g_grp.screen);
					pMC.g_hero.frame2 = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprSkill1, nPos_x-34+skillRand_x[5], nPos_y+50+skillRand_y[5], 0, 4, pMC.g_hero.frame2, szutil.g_grp.screen);
				}
			}
			else if(pMC.g_hero.combo==2){
				// nothing is drawn for this skill
			}
			else if(pMC.g_hero.combo==3){
				if(szutil.g_maingame.g_ani.skillWarming==1) break;
				
				// From hero frame 23 on, the pose is held at frame 2.
				if(k>=23){
					szutil.szDrawSpriteFrame(szutil.g_maingame.g_sprLutoCriff, nPos_x, nPos_y, 15, pMC.g_hero.dir, 2, szutil.g_grp.screen);
				}
				else
					szutil.szDrawSprite(szutil.g_maingame.g_sprLutoCriff, nPos_x, nPos_y, 15, pMC.g_hero.dir, true, szutil.g_grp.screen);
				
				if(pMC.g_hero.dir==2){
					pMC.g_hero.frame = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprSkill5, nPos_x+6, nPos_y-10, 0, pMC.g_hero.dir, pMC.g_hero.frame, szutil.g_grp.screen);	
				}
				else if(pMC.g_hero.dir==6){
					pMC.g_hero.frame = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprSkill5, nPos_x+6, nPos_y-15, 0, pMC.g_hero.dir, pMC.g_hero.frame, szutil.g_grp.screen);
				}
				else if(pMC.g_hero.dir==4){
					pMC.g_hero.frame = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprSkill5, nPos_x-20, nPos_y-30, 0, pMC.g_hero.dir, pMC.g_hero.frame, szutil.g_grp.screen);
				}
				else if(pMC.g_hero.dir==0){
					pMC.g_hero.frame = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprSkill5, nPos_x+20, nPos_y-30, 0, pMC.g_hero.dir, pMC.g_hero.frame, szutil.g_grp.screen);
				}	
			}
			else if(pMC.g_hero.combo==4){
				if(szutil.g_maingame.g_ani.skillWarming==1) break;
				
				pMC.g_hero.frame = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprSkill4, nPos_x, nPos_y, 0, 4, pMC.g_hero.frame, szutil.g_grp.screen);	
				szutil.szDrawSpriteFrame(szutil.g_maingame.g_sprLutoCriff, nPos_x, nPos_y, 14, pMC.g_hero.dir, 2, szutil.g_grp.screen);
			}
			else if(pMC.g_hero.combo==5){
				if(szutil.g_maingame.g_ani.skillWarming==1) break;
	
				szutil.szDrawSpriteFrame(szutil.g_maingame.g_sprLutoCriff, nPos_x, nPos_y, 12, 4, k, szutil.g_grp.screen);
				
				pMC.g_hero.frame = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprSkill2, nPos_x, nPos_y, 12, 4, pMC.g_hero.frame, szutil.g_grp.screen);	
			}
			else if(pMC.g_hero.combo==6){
			    if(szutil.g_maingame.g_ani.skillWarming==1) break;
			    
			    // next selects the phase. At 0 the hero animates; at 1 frame advances on the skill
			    // sprite; above 1 frame2 advances instead.
			    if(pMC.g_hero.next==0){
					pMC.g_hero.frame = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprLutoCriff, nPos_x, nPos_y, 16, pMC.g_hero.dir, pMC.g_hero.frame, szutil.g_grp.screen);
				}
				else if(pMC.g_hero.next==1){
					szutil.szDrawSpriteFrame(szutil.g_maingame.g_sprLutoCriff, nPos_x, nPos_y, 16, pMC.g_hero.dir, 3, szutil.g_grp.screen);
				    pMC.g_hero.frame = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprSkill6, nPos_x, nPos_y, 1, 4, pMC.g_hero.frame, szutil.g_grp.screen);
				}
				else{
					szutil.szDrawSpriteFrame(szutil.g_maingame.g_sprLutoCriff, nPos_x, nPos_y, 16, pMC.g_hero.dir, 3, szutil.g_grp.screen);
				    pMC.g_hero.frame2 = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprSkill6, nPos_x, nPos_y, 1, 4, pMC.g_hero.frame2, szutil.g_grp.screen);
				}				
			}
			else if(pMC.g_hero.combo>=7&&pMC.g_hero.combo<=12){
				pMC.g_hero.frame = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprSkill7, nPos_x, nPos_y, 0, 4, pMC.g_hero.frame, szutil.g_grp.screen);
				// The hero row plays its first 4 frames once, then holds frame 3.
				if(szutil.GET_FRAME(pMC.g_hero.frame2)<4)
					pMC.g_hero.frame2 = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprLutoCriff, nPos_x, nPos_y, 13, 4, pMC.g_hero.frame2, szutil.g_grp.screen);	
				else
					szutil.szDrawSpriteFrame(szutil.g_maingame.g_sprLutoCriff, nPos_x, nPos_y, 13, 4, 3, szutil.g_grp.screen);
			}
			break;
		case 15:
			// This gets frame 0 each call and its return value is discarded. The hit effect below
			// drives g_hero.frame.
			szutil.szDrawSpriteIncEffect(szutil.g_maingame.g_sprLutoCriff, nPos_x, nPos_y, 0, pMC.g_hero.dir, 0, effect_kind, szutil.g_grp.screen);
			pMC.g_hero.frame = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprHitEffect, nPos_x, nPos_y-20, 4, 4, pMC.g_hero.frame, szutil.g_grp.screen);
			break;
        case 19:
	            if(k>=4)szutil.szDrawSpriteEffect(szutil.g_maingame.g_sprLutoCriff, nPos_x, nPos_y, 0, 4, true, 18, szutil.g_grp.screen);
	            pMC.g_hero.frame = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprRegen, nPos_x, nPos_y, 0, 4, pMC.g_hero.frame, szutil.g_grp.screen);
	            break;
		case 28:
				szutil.szDrawSpriteIncEffect(szutil.g_maingame.g_sprLutoCriff, nPos_x, nPos_y, 0, pMC.g_hero.dir, 0, 16, szutil.g_grp.screen);
				break;
		case 30:
				if(k>=3)szutil.szDrawSpriteEffect(szutil.g_maingame.g_sprLutoCriff, nPos_x, nPos_y, 0, pMC.g_hero.dir, true, 18, szutil.g_grp.screen);
				else szutil.szDrawSprite(szutil.g_maingame.g_sprLutoCriff, nPos_x, nPos_y, 0, pMC.g_hero.dir, true, szutil.g_grp.screen);
				pMC.g_hero.frame = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprRegen, nPos_x, nPos_y, 0, 4, pMC.g_hero.frame, szutil.g_grp.screen);
				break;
		}

        // The sprite is loaded on first use, when ani_count is still 0. equipment[0] must exist.
        if(pMC.g_hero.equipment[0].equiped != 0 && pMC.g_hero.equipment[0].id==40 && pMC.g_option.helmet==1){
		    if(szutil.g_maingame.g_sprDDong.ani_count==0) szutil.szLoadSprite(113, szutil.g_maingame.g_sprDDong);
		    szutil.szDrawSprite(szutil.g_maingame.g_sprDDong, nPos_x, nPos_y, 0, 4, true, szutil.g_grp.screen);
	    }
		
		// forceIcon, fIconState and fIconFrame need at least 5 entries. State 0 animates with its
		// own frame counter; states 1 and 2 draw static rows offset by 10 and 15.
		if(pMC.g_gameState != 28 && pMC.g_hero.kind==0 && pMC.g_hero.action>1){
			for(k=0; k<5; k++){
				if(szutil.g_maingame.g_passSkill.forceIcon[k]>0){
					if(szutil.g_maingame.g_passSkill.fIconState[k]==0){
						szutil.g_maingame.g_passSkill.fIconFrame[k] = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprSkill8, nPos_x+icon_x[k], nPos_y+icon_y[k], szutil.g_maingame.g_passSkill.forceIcon[k]+1, 4, szutil.g_maingame.g_passSkill.fIconFrame[k], szutil.g_grp.screen);
					}
					else if(szutil.g_maingame.g_passSkill.fIconState[k]==1){
						szutil.szDrawSprite(szutil.g_maingame.g_sprSkill8, nPos_x+icon_x[k], nPos_y+icon_y[k], szutil.g_maingame.g_passSkill.forceIcon[k]+10, 4, true, szutil.g_grp.screen);
					}
					else if(szutil.g_maingame.g_passSkill.fIconState[k]==2){
						szutil.szDrawSprite(szutil.g_maingame.g_sprSkill8, nPos_x+icon_x[k], nPos_y+icon_y[k], szutil.g_maingame.g_passSkill.forceIcon[k]+15, 4, false, szutil.g_grp.screen);
					}
				}
			}
		}
		if(pMC.g_hero.resistTime > 0){
			// Loaded on first use, like the equipment sprite above.
			if(szutil.g_maingame.g_sprDebuf.ani_count==0) szutil.szLoadSprite(941, szutil.g_maingame.g_sprDebuf);
			szutil.szDrawSprite(szutil.g_maingame.g_sprDebuf, nPos_x, nPos_y-65, 0, pMC.g_hero.resistKind, true, szutil.g_grp.screen);
		}
		if(szutil.g_maingame.g_ani.heroMaxFrame>0){
			szutil.g_maingame.g_ani.heroFrame = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprHitEffect, nPos_x, nPos_y-20, 4, 4, szutil.g_maingame.g_ani.heroFrame, szutil.g_grp.screen);
		}
	}

}
