package com.lanbevio.guardGame;

class maingame {
	Game                g_game;
	Count               g_count;
	AniCount            g_ani;
	TempSave            g_temp;
	PassiveEffect       g_pass;
	SkillPassive		g_passSkill;
	HeroForEvent        g_dummy;
	Link                g_link[];
	Mob                 g_mob[];
	Npc                 g_npc[];
	SpeechBubble        g_bubble[];
	Evnt                g_event[];
	NameDB              MobName[];

    MainCanvas          pMC;
    int                 g_nCurEvent;
    boolean             g_bCheat;
    long				g_loadStartTime;

	// the tree slots next to 'level' (level - 1, level + 1) hold the linked sub-skills
	void                applySkill_LutoForce( int skill, int type, int level ) {
		switch ( skill ) {
			case 7: {
				int percent = 0;
				if ( pMC.g_hero.skillTree[type][level].master > 0 ) {
					// Gives 0 when this slot has no points. Otherwise master 3 with addSkill 0
					// gives 3 * 5 + 5 = 20, so a str of 50 adds 10.
					percent = ( pMC.g_hero.skillTree[type][level].master + g_pass.addSkill ) * 5 + 5;
				}
				g_passSkill.statStr = g_temp.str * percent / 100;
				g_passSkill.statDex = g_temp.dex * percent / 100;
				g_passSkill.statVit = g_temp.vit * percent / 100;
				g_passSkill.statInt = g_temp.intel * percent / 100;
				g_passSkill.statStr += pMC.g_hero.skillTree[type][level - 1].master * 5;
				// Next slot master 2 gives (20 + 30) * 15 = 750.
				g_passSkill.forceTime[0] = (short) ( ( pMC.g_hero.skillTree[type][level + 1].master * 10 + 30 ) * 15 );
				applyHeroAbility();
				if ( pMC.g_hero.combo == skill ) {
					szutil.g_maingame.doSetCoolTime( g_passSkill.currentSlot, 40 );
				}
				break;
			}
			case 8: {
				int point = pMC.g_hero.skillTree[type][level].master + g_pass.addSkill;
				g_passSkill.bleeding = (short) ( point * 10 );
				g_passSkill.weakness = (short) ( point * 10 );
				g_passSkill.infection = (short) ( pMC.g_hero.skillTree[type][level - 1].master * 10 );
				g_passSkill.freezing = (short) ( pMC.g_hero.skillTree[type][level - 1].master * 10 );
				g_passSkill.forceTime[1] = 450;
				if ( pMC.g_hero.skillTree[type][level + 1].master > 0 ) {
					g_passSkill.forceTime[1] += ( pMC.g_hero.skillTree[type][level + 1].master * 5 + 5 ) * 15;
				}
				applyHeroAbility();
				if ( pMC.g_hero.combo == skill ) {
					szutil.g_maingame.doSetCoolTime( g_passSkill.currentSlot, 40 );
				}
				break;
			}
			case 9: {
				int point = pMC.g_hero.skillTree[type][level].master + g_pass.addSkill;
				g_passSkill.reflect = point * 10;
				g_passSkill.refBleeding = pMC.g_hero.skillTree[type][level - 1].master * 5;
				g_passSkill.forceTime[2] = 450;
				if ( pMC.g_hero.skillTree[type][level + 1].master > 0 ) {
					g_passSkill.forceTime[2] += pMC.g_hero.skillTree[type][level + 1].master * 5 + 5;
				}
				if ( pMC.g_hero.combo == skill ) {
					szutil.g_maingame.doSetCoolTime( g_passSkill.currentSlot, 60 );
				}
				break;
			}
			case 10: {
				int point = pMC.g_hero.skillTree[type][level].master + g_pass.addSkill;
				g_passSkill.exprPercent = point * 2 + 8;
				// goldPercent is only written when the previous slot has points. Otherwise it
				// keeps its earlier value.
				if ( pMC.g_hero.skillTree[type][level - 1].master > 0 ) {
					g_passSkill.goldPercent = pMC.g_hero.skillTree[type][level - 1].master * 3 + 7;
				}
				g_passSkill.forceTime[3] = 450;
				if ( pMC.g_hero.skillTree[type][level + 1].master > 0 ) {
					g_passSkill.forceTime[3] += pMC.g_hero.skillTree[type][level + 1].master * 5 + 5;
				}
				if ( pMC.g_hero.combo == skill ) {
					szutil.g_maingame.doSetCoolTime( g_passSkill.currentSlot, 60 );
				}
				break;
			}
			case 11: {
				int point = pMC.g_hero.skillTree[type][level].master + g_pass.addSkill;
				int regen;
				if ( pMC.g_hero.skillTree[type][level + 1].master > 0 ) {
					regen = pMC.g_hero.skillTree[type][level + 1].master + 2;
				} else {
					regen = 1;
				}
				g_passSkill.addHp = regen;
				// addMp is only written when the previous slot has points. Otherwise it keeps
				// whatever it held before.
				if ( pMC.g_hero.skillTree[type][level - 1].master > 0 ) {
					g_passSkill.addMp = regen;
				}
				// Point 4 with previous slot master 2 gives (20 + 10 + 10) * 15 = 600.
				g_passSkill.forceTime[4] = (short) ( ( point * 5 + 10
						+ pMC.g_hero.skillTree[type][level - 1].master * 5 ) * 15 );
				if ( pMC.g_hero.combo == skill ) {
					szutil.g_maingame.doSetCoolTime( g_passSkill.currentSlot, 60 );
				}
				break;
			}
			default:
				break;
		}
	}

	void                changeTarget( int mob_num ) {
		int i;
		short[] angle = new short[10];
		short[] attrID = g_game.AttrID;
		angle[1] = 10;
		angle[2] = -10;
		angle[3] = 20;
		angle[4] = -20;
		angle[5] = 30;
		angle[6] = -30;
		angle[7] = 40;
		angle[8] = -40;
		angle[9] = 50;

		// In state 25 the mob gives up and walks home if it is over 200 from its spawn point, the
		// hero is over 150 away, or it has been blocked for more than 100.
		if ((pMC.g_gameState == 25) && ((szutil.szDistance(g_mob[mob_num].x, g_mob[mob_num].y, g_mob[mob_num].x0, g_mob[mob_num].y0) > 200)
				|| (szutil.szDistance(g_mob[mob_num].x, g_mob[mob_num].y, pMC.g_hero.x, pMC.g_hero.y) > 150)
				|| (g_mob[mob_num].block_time > 100))) {
			g_mob[mob_num].tx = g_mob[mob_num].x0;
			g_mob[mob_num].ty = g_mob[mob_num].y0;

			g_mob[mob_num].block_time = 0;
			g_mob[mob_num].term = 20;
			g_mob[mob_num].state = 5;
			g_mob[mob_num].angle = szutil.szFindAngle( g_mob[mob_num].x, g_mob[mob_num].y, g_mob[mob_num].tx, g_mob[mob_num].ty );
			g_mob[mob_num].dir = szutil.szFindDir180( g_mob[mob_num].angle );
			return;
		}

		/* compute target point */
		int target_x = pMC.g_hero.x;
		int target_y = pMC.g_hero.y;

		int tempt_x = 0;
		int tempt_y = 0;

		int tempt_dist = szutil.szRandRange(25,45);
		int tempt_ang = szutil.szFindAngle( g_mob[mob_num].x, g_mob[mob_num].y, pMC.g_hero.x, pMC.g_hero.y );

		// Index 0 tries the straight line. Then the angle alternates ±10 up to ±40, and the last
		// try is +50. The first candidate tile without bit 0x80 wins.
		for ( i=0; i<10; i++ ) {

			int tempt_sum_ang = ( tempt_ang + angle[i] + 360 ) % 360;

			tempt_x = target_x - szutil.szRadiusX( tempt_sum_ang, tempt_dist );
			// For these sndKind values the point is a random height above the hero rather than the
			// angle's y component.
			if ( MobName[g_mob[mob_num].id].sndKind == 1 ) tempt_y = target_y - szutil.szRandRange(30,35);
			else if ( MobName[g_mob[mob_num].id].sndKind == 4 ) tempt_y = target_y - szutil.szRandRange(35,40);
			else if ( MobName[g_mob[mob_num].id].sndKind == 10 ) tempt_y = target_y - szutil.szRandRange(0,20);
			else tempt_y = target_y - szutil.szRadiusY( tempt_sum_ang, tempt_dist );

			// Tiles are 16 pixels square.
			int xx_check = (int)(tempt_x / 16);
			int yy_check = (int)(tempt_y / 16);


			int index = ( g_game.mapW * yy_check ) + xx_check;
			if ( index < 0 || index >= ( g_game.mapW * g_game.mapH ) )
				continue;
			if ( ( attrID[index] & 0x80 ) != 0 ) {
				continue;
			}

			break;
		}

		// Every candidate was off the map or blocked, so head straight for the hero.
		if ( i == 10 ) {
			g_mob[mob_num].tx = pMC.g_hero.x;
			g_mob[mob_num].ty = pMC.g_hero.y;
			return;
		}

		g_mob[mob_num].tx = tempt_x;
		g_mob[mob_num].ty = tempt_y;
	}

	boolean             changeTarget_dummy() {
		int i;
		int target_x, target_y;
		short[] angle = new short[10];
		short[] attrID = g_game.AttrID;
		angle[1] = 10;
		angle[2] = -10;
		angle[3] = 20;
		angle[4] = -20;
		angle[5] = 30;
		angle[6] = -30;
		angle[7] = 40;
		angle[8] = -40;
		angle[9] = 50;

		int n = -1;
		int dist = 0, min_dist = 0;

		// find the nearest mob
		{
			boolean done_get = false;
			for (i=0;i<g_count.mob;i++) {
				// Mobs in state 0 or 1 are not candidates. With equal distances the first mob
				// found is kept.
				if (g_mob[i].state <= 1) continue;
				if ( !done_get ) {
					done_get = true;
					n = i;
					min_dist = szutil.szDistance( g_dummy.x, g_dummy.y, g_mob[i].x, g_mob[i].y );
				}
				else {
					dist = szutil.szDistance( g_dummy.x, g_dummy.y, g_mob[i].x, g_mob[i].y );
					if ( dist < min_dist ) {
						n = i;
						min_dist = dist;
					}
				}
			}
		}

		// z holds the chosen mob index, or -1 when no mob qualifies.
		g_dummy.z = n;
		if ( n == -1 ) return false;

		// no target when farther than targeting range (0~140)
		if ( szutil.szDistance( g_dummy.x, g_dummy.y, g_mob[n].x, g_mob[n].y ) > 140 )  {
			return false;
		}

		/* compute target point */
		target_x = g_mob[n].x;
		target_y = g_mob[n].y;
		int tempt_x = 0;
		int tempt_y = 0;
		int tempt_dist = szutil.szRandRange(25,45);
		int x_check = 0;
		int y_check = 0;
		int tempt_ang = 0;

		// try angles around the mob and take the first free tile
		tempt_ang = szutil.szFindAngle( g_dummy.x, g_dummy.y, g_mob[n].x, g_mob[n].y );
		for ( i=0; i<10; i++ ) {
			int tempt_sum_ang = ( tempt_ang + angle[i] + 360 ) % 360;
			tempt_x = target_x - szutil.szRadiusX( tempt_sum_ang, tempt_dist );
			tempt_y = target_y - szutil.szRadiusY( tempt_sum_ang, tempt_dist );
			x_check = (int)( tempt_x / 16 );
			y_check = (int)( tempt_y / 16 );
			int index = ( g_game.mapW * y_check ) + x_check;
			if ( index < 0 || index >= ( g_game.mapW * g_game.mapH ) )	continue;
			if ( ( attrID[index] & 0x80 ) != 0 ) continue;
				
			break;
		}
				
		if ( i == 10 ) {
			g_dummy.x0 = g_mob[n].x;
			g_dummy.y0 = g_mob[n].y;
		} else {
				g_dummy.x0 = tempt_x;
				g_dummy.y0 = tempt_y;
		} 
		
		return true;
	}

	void                checkBubbleNpc() {
		short i, j;

		for ( i=0; i<g_count.npc; i++ ) {
			if ( g_npc[i].state > 0 && g_npc[i].state2 != 31 ) {

				int dist = szutil.szDistance( pMC.g_hero.x, pMC.g_hero.y - 20, g_npc[i].x, g_npc[i].y - 20 );
				if ( dist < 40 ) {
					if ( !g_npc[i].bBubble ) {
						for ( j=0; j<5; j++ ) {
							if ( !g_bubble[j].bExist ) break;
						}
						// All five bubble slots are taken. Returning here skips the remaining NPCs
						// this pass, including their releases.
						if ( j == 5 ) return;
						
						g_bubble[j].x1 = g_npc[i].x;
						g_bubble[j].y1 = g_npc[i].y;
						g_bubble[j].bExist = true;
						g_bubble[j].id = i;

						g_npc[i].bubbleid = j;
						g_npc[i].bBubble = true;

					} else {
						// bubble exist -> nothing!!
					}
				} else {
					if ( g_npc[i].bBubble ) {
						// release
						g_bubble[g_npc[i].bubbleid].bExist = false;
					}
					g_npc[i].bBubble = false;
				}
			} else {
				if ( g_npc[i].bBubble ) {
					g_bubble[g_npc[i].bubbleid].bExist = false;
					g_npc[i].bBubble = false;
				}
			}
		}
	}

	int                 checkBypass( int x, int y, int dir ) {
		int xx, yy, result = 4;
		short[] attrID = g_game.AttrID;

		// Looks 8 pixels ahead in the direction of travel. 0 is +x, 4 is -x, 2 is -y and 6 is +y.
		if (dir == 0) xx = (x + 8) / 16;
		else if (dir == 4) xx = (x - 8) / 16;
		else xx = x / 16;
		if (dir == 2) yy = (y - 8) / 16;
		else if (dir == 6) yy = (y + 8) / 16;
		else yy = y / 16;

		// check the game map
		if (((xx <= 0) || (xx >= g_game.mapW - 1)) || ((yy <= 0) || (yy >= g_game.mapH - 1))) {
			result = -1;
		}
		else if ((dir == 0) || (dir == 4)) {
			// Prefers sidestepping the way the hero last moved. The result is -1 when both sides
			// are blocked.
			if (g_game.prevDir == 2) {
				if ((attrID[g_game.mapW * (yy-1) + xx] & 0x80) == 0) result = 2;
				else if ((attrID[g_game.mapW * (yy+1) + xx] & 0x80) == 0) result = 6;
				else result = -1;
			} else {
				if ((attrID[g_game.mapW * (yy+1) + xx] & 0x80) == 0) result = 6;
				else if ((attrID[g_game.mapW * (yy-1) + xx] & 0x80) == 0) result = 2;
				else result = -1;
			}
		}
		else {
			if (g_game.prevDir == 4) {
				if ((attrID[g_game.mapW * yy + xx - 1] & 0x80) == 0) result = 4;
				else if ((attrID[g_game.mapW * yy + xx + 1] & 0x80) == 0) result = 0;
				else result = -1;
			} else {
				if ((attrID[g_game.mapW * yy + xx + 1] & 0x80) == 0) result = 0;
				else if ((attrID[g_game.mapW * yy + xx - 1] & 0x80) == 0) result = 4;
				else result = -1;
			}
		}

		return result;
	}

	int                 checkBypass_mob( int x, int y, int angle) {
		int xx, yy, result = 4, dir = 0;
		short[] attrID = g_game.AttrID;

		// change angle as 0,2,4 and 6
		if( angle >= 315 || angle < 45)			dir = 0;
		else if( angle >= 45 && angle < 135)		dir = 2;
		else if( angle >= 135 && angle < 225)		dir = 4;
		else if( angle >= 225 && angle < 315)		dir = 6;

		if (dir == 0) xx = (x) / 16;
		else if (dir == 4) xx = (x) / 16;
		else xx = x / 16;
		if (dir == 2) yy = (y) / 16;
		else if (dir == 6) yy = (y) / 16;
		else yy = y / 16;

		
		// check the game map
		if (((xx <= 0) || (xx >= g_game.mapW - 1)) || ((yy <= 0) || (yy >= g_game.mapH - 1))) {
			result = -1;
		}
		else if ((dir == 0) || (dir == 4)) {
			if ((attrID[g_game.mapW * (yy-1) + xx] & 0x80) == 0) result = 2;
				else if ((attrID[g_game.mapW * (yy+1) + xx] & 0x80) == 0) result = 6;
				else result = -1;
		}
		else {
				if ((attrID[g_game.mapW * yy + xx-1] & 0x80) == 0) result = 4;
				else if ((attrID[g_game.mapW * yy + xx+1] & 0x80) == 0) result = 0;
				else result = -1;
		}

		return result;
	}

	void                checkEatDropItem() {
	}

	boolean             checkEmptyInven( int num ) {
		int i, j;
		int count = 0;
		for ( i=0; i<pMC.g_hero.bagCount; i++ ) {
			for ( j=0; j<24; j++ ) {
				if ( pMC.g_hero.inven[i].cnt[j] == 0 ) {
					// Counts empty slots across all bags of 24. A num of 0 or less still needs at
					// least one empty slot to return true.
					if ( ++count >= num ) {
						return true;
					}
				}
			}
		}

		return false;
	}

	boolean             checkEvent() {
		int i;
		for ( i=0; i<g_count.nEvent; i++ ) {
			if ( pMC.g_hero.bEventEx[i] || g_event[i].trigger == 3 ) continue;
			if ( g_event[i].prevEvt > 0 ) {
				boolean bErr = false;
				// A value above 100 names quest prevEvt - 100, which must have a nonzero
				// questExcute. Lower values are 1-based event indexes that must already be done.
				if ( g_event[i].prevEvt > 100 ) {
					int index = szutil.g_maingame.getQuestIndex( g_event[i].prevEvt - 100 );
					bErr = pMC.g_hero.questExcute[index] != 0 ? true : false;
				}
				else {
					bErr =  pMC.g_hero.bEventEx[g_event[i].prevEvt - 1];
				}
				if ( !bErr ) continue;
			}
			if ( g_event[i].mapno != g_game.mapNo ) continue;
			// param3 is both a kind filter and, for trigger 1, the right edge of the area. So a
			// right edge of 1 or 2 also hides the event from one hero kind.
			if ( g_event[i].param3 > 0 ) {
				if ( pMC.g_hero.kind == 0 ) {
					if ( g_event[i].param3 == 2 ) continue;
				} else if ( pMC.g_hero.kind == 1 ) {
					if ( g_event[i].param3 == 1 ) continue;
				}
			}

			if ( g_event[i].trigger == 0 ) {
				g_nCurEvent = i;
				return true;
			} else if ( g_event[i].trigger == 1 ) {
				// The area is inclusive: x in param1..param3 and y in param2..param4.
				if (( g_game.mapNo == g_event[i].mapno ) && (( pMC.g_hero.x >= g_event[i].param1 ) && ( pMC.g_hero.x <= g_event[i].param3 )) &&
					( pMC.g_hero.y >= g_event[i].param2 ) && ( pMC.g_hero.y <= g_event[i].param4 )) {
					g_nCurEvent = i;
					return true;
				}
			} else if ( g_event[i].trigger == 2 ) {
				continue;
			}
		}

		return false;
	}

	boolean             checkEventLoading() {
		// there is event when first loading the map
		int i;
		for ( i=0; i<g_count.nEvent; i++ ) {
			if ( pMC.g_hero.bEventEx[i] ) continue;
			if ( g_event[i].prevEvt > 0 ) {
				boolean bErr = false;
				if ( g_event[i].prevEvt > 100 ) {
					int index = szutil.g_maingame.getQuestIndex( g_event[i].prevEvt - 100 );
					bErr = pMC.g_hero.questExcute[index] != 0 ? true : false;
				}
				else {
					bErr =  pMC.g_hero.bEventEx[g_event[i].prevEvt - 1];
				}
				if ( !bErr ) continue;
			}
			if ( g_event[i].mapno != g_game.mapNo ) continue;
			if ( g_event[i].param3 > 0 ) {
				if ( pMC.g_hero.kind == 0 ) {
					if ( g_event[i].param3 == 2 ) continue;
				} else if ( pMC.g_hero.kind == 1 ) {
					if ( g_event[i].param3 == 1 ) continue;
				}
			}

			if ( g_event[i].trigger == 0 ) {
				g_nCurEvent = i;
				return true;
			}
		}

		return false;
	}

	int                 checkExistItem( int id ) {
		int i, j;
		for ( i=0; i<pMC.g_hero.bagCount; i++ ) {
			for ( j=0; j<24; j++ ) {
				if ( (pMC.g_hero.inven[i].cnt[j] > 0) && (pMC.g_hero.inven[i].id[j] == id) ) {
					// Bag in the high 16 bits, slot in the low. Bag 1 slot 5 gives 65541.
					return ( ( i << 16 ) | j );
				}
			}
		}

		// This is the same value as a match in bag 0 slot 0.
		return 0;
	}

	void                checkLevelUp() {
		// Raises at most one level per call. At level 99 experience is capped at maxexpr.
		if ( (pMC.g_hero.expr >= pMC.g_hero.maxexpr) && (pMC.g_hero.level < 99) ) {
			doLevelUp();
		}
		if ( pMC.g_hero.level == 99 ) {
			pMC.g_hero.expr = szutil.szMin( pMC.g_hero.maxexpr, pMC.g_hero.expr );
		}
	}

	boolean             checkLink() {
		int i, k;
		int yy = 0;
		int banWorld[] = { 1932, 2933, 1931, 3080, 1937, 4934, 4935 };
		boolean bCheck = false;

		if (pMC.g_gameState == 28) return false;
		// When facing up, the probe point moves 10 pixels higher.
		if ( pMC.g_hero.dir == 2 ) yy = -10;

		for ( i=0; i<g_count.link; i++ ) {

			if (szutil.szPtInRect(pMC.g_hero.x, pMC.g_hero.y + yy, g_link[i].x1, g_link[i].y1, g_link[i].x2, g_link[i].y2)) {
				for (k = 0; k < 7; k++) {
					// Each banWorld entry k pairs with bOpenBossMap[k] and bClearBoss[k]. While
					// standing in an uncleared boss map, no link works.
					if ( (g_game.mapNo == banWorld[k]) && !g_game.bClearBoss[k] ) {
						return false;
					}
					if (g_link[i].map == banWorld[k]) {
						if ( !g_game.bOpenBossMap[k] ) return false;
						if ( !g_game.bClearBoss[k] ) bCheck = true;
					}
				}

				pMC.g_hero.tx = g_link[i].x;
				pMC.g_hero.ty = g_link[i].y;
				// Link directions 0 to 3 become hero directions 0, 2, 4 and 6.
				pMC.g_hero.dir = g_link[i].dir*2;

				if ( bCheck ) {
					// Entering an uncleared boss map steps the hero 20 pixels back against the new
					// direction before the message appears.
					if ( pMC.g_hero.dir == 0 )     pMC.g_hero.x = pMC.g_hero.x - 20;
					else if ( pMC.g_hero.dir == 2 )     pMC.g_hero.y = pMC.g_hero.y + 20;
					else if ( pMC.g_hero.dir == 4 )    pMC.g_hero.x = pMC.g_hero.x + 20;
					else																					pMC.g_hero.y = pMC.g_hero.y - 20;
				}
				pMC.g_hero.action = 3;
				pMC.g_hero.frame = 0;
				g_ani.load = 16;
				g_temp.loadMap = g_link[i].map;
				doSaveMobInfo( 0 );

				pMC.g_gameState = 31;
				if ( bCheck ) {
					pMC.g_message.temp1 = pMC.g_hero.tx;
					pMC.g_message.temp2 = pMC.g_hero.ty;
					goMsg(25, true, true);
				}

				// check the current and loaded map for sound
				g_ani.curLoading = 0;
				// Music stops only when the destination has a different theme.
				if (  getMapThema(g_game.mapNo) != getMapThema(g_temp.loadMap) ) _Sound.szStopSound();

				g_bCheat = false;

				loadTipDialog();
				g_loadStartTime = szutil.CurrentTime();
				return true;
			}
		}
		return false;
	}

}
