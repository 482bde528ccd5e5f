package com.lanbevio.guardGame;
import com.lanbevio.guard.Image;

class maingame {
	Image g_imgL1, g_imgL2;
	int g_nCurScript;
	short[][] StageTable;
	NameDB[] MobName;

	short g_worldMap[][];
	short g_worldMapLine[][];
	Game g_game;
	Count g_count;
	AniCount g_ani;
	GuiKey g_gi;
	DemageAni g_demage[];
	TempSave g_temp;
	PassiveEffect g_pass;
	SkillPassive g_passSkill;
	HeroForEvent g_dummy;


	Mob[] g_mob;

	Quest[] g_quest;

	Script[] g_script;

	MySprite[] g_sprMob;
	MainCanvas pMC;




	void handleWorldMap(int key) {
		switch (key) {
		case -7:
			this.releaseStateInGame(pMC.g_gameState);
			pMC.g_gameState = 25;
			break;
		case -4:
		case '6':
			// Each g_worldMapLine cell is a bitmask of open exits from the current cell: bit 0
			// lets the cursor move to x+1, bit 4 to x-1, bit 8 to y+1, and any bit from 12 up to
			// y-1. The grid is 23 columns by 14 rows.
			if ((g_gi.world_x + 1 < 23) && ((g_worldMapLine[g_gi.world_y][g_gi.world_x] & 0x1) != 0)) {
				if (_G._CHEAT_) {
				}
				// The index is advanced before the lookup, so getWorldMapXY receives the
				// destination cell, not the one just left.
				getWorldMapXY(g_worldMap[g_gi.world_y][++g_gi.world_x]);
			}
			break;
		case -3:
		case '4':
			if ((g_gi.world_x - 1 >= 0) && ((g_worldMapLine[g_gi.world_y][g_gi.world_x] & 0x10) >> 4 != 0)) {
				if (_G._CHEAT_) {
				}
				getWorldMapXY(g_worldMap[g_gi.world_y][--g_gi.world_x]);
			}
			break;
		case -2:
		case '8':
			if ((g_gi.world_y + 1 < 14) && ((g_worldMapLine[g_gi.world_y][g_gi.world_x] & 0x100) >> 8 != 0)) {
				if (_G._CHEAT_) {
				}
				getWorldMapXY(g_worldMap[++g_gi.world_y][g_gi.world_x]);

			}
			break;
		case -1:
		case '2':
			// The shift keeps every bit from 12 upward, so any of them allows the move, unlike the
			// single-bit masks of the other directions.
			if ((g_gi.world_y - 1 >= 0) && (g_worldMapLine[g_gi.world_y][g_gi.world_x] >> 12 != 0)) {
				if (_G._CHEAT_) {
				}
				getWorldMapXY(g_worldMap[--g_gi.world_y][g_gi.world_x]);
			}
			break;
		default:
			break;
		}

	}

	
	boolean hitHeroCheck( int mobIndex,int range,int offset)
	{
        boolean b = false;
        boolean bc = false;
        // reCount must have run out and the hero must not be in action 10, or the mob cannot hurt
        // the hero.
        if(( g_temp.reCount <= 0) && ( pMC.g_hero.action != 10))
        {
            if(pMC.g_hero.action > 1 && pMC.g_hero.action != 6 )
            {
                // The hit point is pushed offset units along the mob's facing angle; with offset 0
                // it is the mob's own position.
                if(szutil.szDistance( g_mob[mobIndex ].x + szutil.szRadiusX( g_mob[mobIndex ].angle ,offset),  g_mob[mobIndex ].y + szutil.szRadiusY( g_mob[mobIndex ].angle ,offset),  pMC.g_hero.x,  pMC.g_hero.y) < range)
                {
                    bc = true;
                    applyHeroDemage( mobIndex);
                }
                if(bc != false)
                {
                    if( pMC.g_option.vib != 0)
                        _Sound.szVibrate(100);
                     g_ani.shake = 2;
                     g_ani.shakeValue = 4;
                     g_ani.shakepos = 0;
                    _Sound.szPlaySound("hit",false,1);

                }
                b = bc;
            }
        }
        return b;
    }

    boolean hitHeroCheckRect( int mobIndex,int left,int top,int right,int bottom)
    {
        boolean b = false;
        boolean bc = false;
        if( pMC.g_hero.action != 10)
        {
            int x =  pMC.g_hero.x;
            int y =  pMC.g_hero.y;
            if ((left <= x) && (right >= x) && (top <= y) && (bottom >= y))
            {
                bc= true;
                applyHeroDemage( mobIndex);
            }
            if(bc != false)
            {
                if( pMC.g_option.vib != 0)
                    _Sound.szVibrate(100);
                 g_ani.shake = 2;
                 g_ani.shakeValue = 4;
                 g_ani.shakepos = 0;

            }
            b = bc;
        }
        return b;
    }

    boolean hitHeroCheckRectNoShock( int mobIndex,int left,int top,int right,int bottom)
    {
        boolean b = false;
        boolean bc = false;
        if( pMC.g_hero.action != 10)
        {
            int x =  pMC.g_hero.x;
            int y =  pMC.g_hero.y;
            if ((left <= x) && (right >= x) && (top <= y) && (bottom >= y))
            {
                bc=true;
                applyHeroDemage( mobIndex);
            }
            if(bc != false)
            {
                if( pMC.g_option.vib != 0)
                    _Sound.szVibrate(100);
                 g_ani.shake = 2;
                 g_ani.shakeValue = 4;
                 g_ani.shakepos = 0;

            }
            b = bc;
        }
        return b;
    }

    boolean hitMobCheck( int range,int offsetX,int offsetY)
    {
        boolean b;
        int i;
        int j;
        int k;
        int m = 0;
        int shake = 0;
        int eventCounted = 0;
        b=false;
        j=0;
        k = 0;
        int hitX = pMC.g_hero.x + offsetX;
        int hitY = pMC.g_hero.y + offsetY;
        
        for(k = 0; k < g_count.mob; k++)
        {
            // Mobs with state2 31 or 34, or curse2 200, can never be hit by the hero.
            if((g_mob[k].state2 != 31) && (g_mob[k].state2 != 34) &&  (g_mob[k].curse2 != 200))
            {
                b = false;
                m = 0;
                // m set to 1 marks a mob that cannot be hit in its present state.
                if((g_mob[k].state < 2) || (g_mob[k].state == 32) || (g_mob[k].state == 30) ||  (g_mob[k].state == 19))
                    m = 1;
                // Because && binds tighter than ||, the state 24 and frame2 1 test narrows only
                // ids 66 and 69; the other listed ids are untargetable in every state.
                if((g_mob[k].id == 72) || (g_mob[k].id == 73) || (g_mob[k].id == 77) ||  (g_mob[k].id == 78) || (g_mob[k].id == 82) || (g_mob[k].id == 79) || (g_mob[k].id == 80) || (g_mob[k].id == 83) ||  ((g_mob[k].id == 66) || (g_mob[k].id == 69)) && (g_mob[k].state == 24) && (g_mob[k].frame2 == 1))
                    m = 1;
                if(m == 0)
                {
                    if(szutil.szDistance( hitX,  hitY,  g_mob[k].x,  g_mob[k].y) < range)
                        b = true;
                    else if(((g_mob[k].id == 65) || (g_mob[k].id == 67) || (g_mob[k].id == 66) ||  (g_mob[k].id == 69) || (g_mob[k].id == 68) || (g_mob[k].id == 70) || (g_mob[k].id == 71)) &&  (g_mob[k].id == 67) && ((szutil.szDistance(  hitX,  hitY,  g_mob[k].x - 32,  g_mob[k].y) < range) || (szutil.szDistance(  hitX,  hitY,  g_mob[k].x + 32,  g_mob[k].y) < range)))
                        b = true;

                    if(b != false)
                    {
                        j = applyMobDemage( k);
                        // A zero result from applyMobDemage ends the whole sweep at once, so mobs
                        // later in the array are not checked and the vibration and shake after the
                        // loop are skipped.
                        if(j == 0)
                            return false;
                       
                        if(( pMC.g_hero.kind == 1) && ( szutil.g_HeeoLutc.g_Skeleton[0].state != 9) && ( szutil.g_HeeoLutc.g_Skeleton[0].state > 1))
                        {
                            // Only skeletons whose z is negative take mob k as their target; the
                            // loop covers skill level plus one skeletons.
                            for(i = 0; i < (pMC.g_hero.skillTree[1][8].master + 1); i++)
                            {
                                if( szutil.g_HeeoLutc.g_Skeleton[i].z < 0)
                                {
                                     szutil.g_HeeoLutc.g_Skeleton[i].road = -1;
                                     szutil.g_HeeoLutc.g_Skeleton[i].state = 8;
                                     szutil.g_HeeoLutc.g_Skeleton[i].z = k;
                                }
                            }
                            
                        }
                       
                        if(( pMC.g_hero.kind == 0) && ( g_passSkill.copyZenTime > 0) && ( g_dummy.action != 9) && ( g_dummy.action > 1))
                        {
                             g_dummy.road = -1;
                             g_dummy.action = 8;
                             g_dummy.z = k;
                        }
                        
                        if(( g_pass.coolReset > 0) && (szutil.szRatio(g_pass.coolReset)))
                        {
                            for(i = 0; i < 8; i++)
                                 g_passSkill.coolTime[i] = 0;
                            
                        }
                       
                        if(( g_pass.absMp > 0) && (szutil.szRatio(1)))
                        {
                             // Regain is a percentage of the maximum, clamped to it; with maxmp
                             // 200 and absMp 5 the hero gains 10.
                             pMC.g_hero.mp += ( pMC.g_hero.maxmp * g_pass.absMp) / 100;
                             pMC.g_hero.mp = szutil.szMin( pMC.g_hero.mp,  pMC.g_hero.maxmp);
                        }
                      
                        if(( g_pass.absHp > 0) && (szutil.szRatio(1)))
                        {
                             pMC.g_hero.hp += ( pMC.g_hero.maxhp * g_pass.absHp) / 100;
                             pMC.g_hero.hp = szutil.szMin( pMC.g_hero.hp,  pMC.g_hero.maxhp);
                        }
                       
                        System.out.println( "g_pass.crgHp========================" + g_pass.crgHp);
                        // Unlike absHp and absMp, crgHp and crgMp apply on every mob hit, with no
                        // chance roll.
                        if( g_pass.crgHp > 0)
                        {
                             pMC.g_hero.hp += ( pMC.g_hero.maxhp * g_pass.crgHp) / 100;
                             pMC.g_hero.hp = szutil.szMin( pMC.g_hero.hp,  pMC.g_hero.maxhp);
                        }
                        
                        if( g_pass.crgMp > 0)
                        {
                             pMC.g_hero.mp += ( pMC.g_hero.maxmp * g_pass.crgMp) / 100;
                             pMC.g_hero.mp = szutil.szMin( pMC.g_hero.mp,  pMC.g_hero.maxmp);
                        }
                       
                        // eventCounted limits eventTerm1 to one increment per call, even when one
                        // swing hits several mobs.
                        if((( pMC.g_gameState == 28)) && ( eventCounted == 0) && ( pMC.g_hero.action == 9))
                        {
                             g_ani.eventTerm1++;
                            eventCounted = 1;
                        }
                        
                        if((( pMC.g_gameState == 28)) && ( g_script[ g_nCurScript ].param1 == 8) && ( g_ani.eventTerm1 == 2))
                        {
                             g_ani.eventTerm1 = 1;
                             g_ani.eventFrame1 = 7;
                        }
                     
                         playMobSound( k );
                     
                        if(( g_mob[k].id == 65 || (g_mob[k].id == 67) || (g_mob[k].id == 74) || (g_mob[k].id == 76) || (g_mob[k].id == 75) || (g_mob[k].id == 66) || (g_mob[k].id == 69) || (g_mob[k].id == 68) || (g_mob[k].id == 70) || (g_mob[k].id == 81) || (g_mob[k].id == 71)))
                            {}
                        else
                        {
                            shake = 1;
                            // A hit with the hero in action 10 sends the mob to state 16, or 18 if
                            // it is fainted; any other action uses 15 or 17. With hero kind 1, a
                            // mob already in state 17 keeps its state.
                            if( pMC.g_hero.kind != 1 || g_mob[k].state != 17 )
                            {
                                if( pMC.g_hero.action == 10)
                                {
                                    if( g_mob[k].faint > 0)
                                        g_mob[k].state = 18;
                                    else 
                                    if(szutil.szRatio(g_mob[k].hit))
                                    {
                                        g_mob[k].state = 16;
                                        g_mob[k].angle = szutil.szFindAngle( g_mob[k].x,  g_mob[k].y,  pMC.g_hero.x,  pMC.g_hero.y);
                                        g_mob[k].dir = szutil.szFindDir180(g_mob[k].angle);
                                    }
                                      
                                    // These combo steps skip the screen shake for this hit.
                                    if(( pMC.g_hero.combo == 2) || ( pMC.g_hero.combo == 4) || ( pMC.g_hero.combo == 5) || ( pMC.g_hero.combo == 6))
                                        shake = 0;
                                }
                                else 
                                if( g_mob[k].faint > 0)
                                    g_mob[k].state = 17;
                                else 
                                if(szutil.szRatio(g_mob[k].hit))
                                {
                                    g_mob[k].state = 15;
                                    g_mob[k].angle =szutil.szFindAngle( g_mob[k].x,  g_mob[k].y,  pMC.g_hero.x,  pMC.g_hero.y);
                                    g_mob[k].dir = szutil.szFindDir180(g_mob[k].angle);
                                }
                            }
                            // The reaction animation restarts from frame 0 whether or not the
                            // state changed above.
                            g_mob[k].frame = 0;
                            g_mob[k].frame2 = 0;
                            g_mob[k].frame3 = 0;
                            g_mob[k].term = 6;
                            g_mob[k].maxframe = szutil.szInitAni( g_sprMob[ g_mob[k].id ], 26, 4);
                        }
                        // MobName is indexed by mob id, so ids past its end skip the sound-kind
                        // check and always get a hit effect.
                        if ( g_mob[k].id < MobName.length)
                        {
                            if(( MobName[ g_mob[k].id ].sndKind != 9) && ( MobName[ g_mob[k].id ].sndKind != 13))
                                createHitEffect( k , j);
                            
                            else 
                                if( g_mob[k].hp > 0)
                                     createHitEffect( k , j);
                        }
                        else 
                             createHitEffect( k , j);
                    }
                }
            }
        }
        // j holds the value from the last mob damaged, so vibration after the loop depends on that
        // mob only.
        if(j != 0)
        {
            if( pMC.g_option.vib != 0)
                _Sound.szVibrate(100);
            if(shake != 0)
            {
                 g_ani.shake = 2;
                 g_ani.shakepos = 0;
            }
        }
        return j > 0;
    }

    boolean hitMobCheckAnother( int range,int demage,int baseX,int baseY,int offsetX,int offsetY)
    {
        boolean b;
        int i;
        int k;
        int n;
        int i1;
        int i2;
        n = baseX + offsetX;
        i1 = baseY + offsetY;
        i2 = 0;
        k = 0;
        b=false;
        i=0;
        
        for(k = 0; k < g_count.mob; k++)
            if((g_mob[k].state2 != 31) && (g_mob[k].state2 != 34))
            {
                b = false;
                i2 = 0;
                if((g_mob[k].state < 2) || (g_mob[k].state == 32) || (g_mob[k].state == 30) ||  (g_mob[k].state == 19))
                    i2 = 1;
                if((g_mob[k].id == 72) || (g_mob[k].id == 73) || (g_mob[k].id == 77) ||  (g_mob[k].id == 78) || (g_mob[k].id == 82) || (g_mob[k].id == 79) || (g_mob[k].id == 80) || (g_mob[k].id == 83) ||  ((g_mob[k].id == 66) || (g_mob[k].id == 69)) && (g_mob[k].state == 24) && (g_mob[k].frame2 == 1))
                    i2 = 1;
                if(i2 == 0)
                {
                    if(szutil.szDistance( n,  i1,  g_mob[k].x,  g_mob[k].y) < range)
                        b = true;
                    else if(((g_mob[k].id == 65) || (g_mob[k].id == 67) || (g_mob[k].id == 66) ||  (g_mob[k].id == 69) || (g_mob[k].id == 68) || (g_mob[k].id == 70) ||  (g_mob[k].id == 71)) && ((szutil.szDistance(n,i1,g_mob[k].x - 32,  g_mob[k].y) < range) || (szutil.szDistance( n,  i1,  g_mob[k].x + 32,  g_mob[k].y) < range)))
                        b = true;
                    if(b != false)
                    {
                        
                        // Takes the first damage slot whose term is 0; the 64 matches the slots
                        // reset in initStage.
                        for(i = 0; ((i < 64)) && (g_demage[i].term != 0); i++) ;
                         g_demage[i].attr = 0;
                         g_demage[i].term = 10;
                         g_demage[i].demage = demage;
                         g_demage[i].x0 = g_mob[k].x;
                         g_demage[i].y0 = g_mob[k].y;
                         // Health is reduced straight from the slot's damage and clamped so it
                         // never goes below zero.
                         g_mob[k].hp -= g_demage[i].demage;
                         g_mob[k].hp = szutil.szMax( g_mob[k].hp, 0);

                         createHitEffect( k , 1);

                    }
                }
            }
       
        return false;
    }

    void initMob()
    {
    }

    void initQuestState()
    {
        int i;
        for(i = 0; i < g_count.quest; i++)
        {
            // Quests with a prerequisite get state 1 or 8 and quests without one get 2 or 0, split
            // by the hero's level.
            if( g_quest[i].prevQuest > 0)
            {
                if( pMC.g_hero.level >= g_quest[i].level)
                     g_quest[i].state = 1;
                else
                     g_quest[i].state = 8;
            }
            else if( pMC.g_hero.level >= g_quest[i].level)
                 g_quest[i].state = 2;
            else
                 g_quest[i].state = 0;
             g_quest[i].state2 = 6;
             g_quest[i].execute = 0;
            // Quest 55 is always forced to state 5 and marked as executing, whatever the level.
            if( g_quest[i].num == 55)
            {
                 g_quest[i].state = 5;
                 g_quest[i].state2 = 5;
                 g_quest[i].execute = 1;
            }
        
             // The hero's quest arrays must hold at least g_count.quest entries; states are
             // narrowed to bytes.
             pMC.g_hero.questState1[i] = (byte)g_quest[i].state;
             pMC.g_hero.questState2[i] = (byte)g_quest[i].state2;
             pMC.g_hero.questExcute[i] = (byte)g_quest[i].execute;
        }
    }

	void initStage() {
		int i;
		// 레벨이 없으면..
		if ( pMC.g_saveslot[g_game.selectedSlot].level == 0) {
			g_game.stage = 0;
			for (i = 0; i < 10; i++) {
				if (StageTable[i][0] == g_game.stage)
					break;
			}
			// Each hero kind starts on its own map at a fixed tile position.
			if (( pMC.g_hero.kind == 0))
			{
				g_game.mapNo = 1002;
				 pMC.g_hero.tx = 338;
				 pMC.g_hero.ty = 227;
			} else
			{
				g_game.mapNo = 1036;
				 pMC.g_hero.tx = 200;
				 pMC.g_hero.ty = 300;

			}

			// init MoveD
			 pMC.g_hero.curMapNo = g_game.mapNo;
			 pMC.g_hero.prevMapNo = -1;

			 pMC.g_hero.move_d = 11;
			 g_ani.shakeDist =  pMC.g_hero.move_d;
			 pMC.g_hero.x =  pMC.g_hero.tx;
			 pMC.g_hero.y =  pMC.g_hero.ty;
			 pMC.g_hero.dir = 0;
			 pMC.g_hero.angle = 90;

		} else
			g_game.mapNo =  pMC.g_hero.curMapNo;

		// 하드모드이면..
		if ( pMC.g_hero.hardMode == 3) {
			for (i = 0; i < g_count.quest; i++) {
				 g_quest[i].itemCount = 2;
				 g_quest[i].itemid[0] = 188;
				 g_quest[i].itemid[1] = 192;
				 g_quest[i].itemid[2] = 0;
				 g_quest[i].itemid[3] = 0;
				 g_quest[i].itemCnt[0] = 1;
				 g_quest[i].itemCnt[1] = 1;
				 g_quest[i].itemCnt[2] = 0;
				 g_quest[i].itemCnt[3] = 0;
			}
		}

		// 초기화들..
		 g_game.L1ID = null;
		 g_game.L2ID = null;
		 // Tile ids of -1 and the null layer ids force both map layers to load again.
		 g_game.L1Tile = -1;
		 g_game.L2Tile = -1;
		 g_game.bLoad = false;
		 g_game.gametime = 0;

		 // Set again here so a loaded save also copies move_d into shakeDist.
		 g_ani.shakeDist =  pMC.g_hero.move_d;

		 pMC.g_hero.action = 3;
		 g_gi.tog_skill = 2;

		// 카메라 위치..
		 g_game.focus_x =  g_game.focus_tx =  pMC.g_hero.x;
		 g_game.focus_y =  g_game.focus_ty =  pMC.g_hero.y;

		g_imgL1 = g_imgL2 = null;

		 g_count.demage = 0;
		 g_temp.prevMapW = g_temp.prevMapH = 0;
		 g_count.iconBuf = 0;

		 g_temp.weaponGrade = 0;

		 g_passSkill.SkillPassive_init(0);

             int i2;
            // All 64 damage slots are cleared, matching the 64-slot search in hitMobCheckAnother.
            for(i2 = 0; i2 < 64; i2++)
                 g_demage[i2].DemageAni_init(0);
            
            initMob();

	}


	boolean isExistFile(String path) {
		return FILE.FileExist(path);
	}

}
