package com.lanbevio.guardGame;

public class Hero_LutoCriff {
	int[][] hitStart;
	Mob[] g_Skeleton;
	PinkSkill[] g_PinkSkill;
	MainCanvas pMC;

	//------------------------------------------------------------------------
	void moveSkeleton(int mobIdx, int spd) {
		int nx, ny;
		int dx = szutil.szRadiusX(g_Skeleton[mobIdx].angle, spd);
		int dy = szutil.szRadiusY(g_Skeleton[mobIdx].angle, spd);
		nx = g_Skeleton[mobIdx].x + dx;
		ny = g_Skeleton[mobIdx].y + dy;
		if (szutil.g_maingame.checkMove(nx, ny, 2, 1) == false) {
			// step back along the heading until a free spot is found
			int i = spd;
			while (--i > 0) {
				nx = g_Skeleton[mobIdx].x + szutil.szRadiusX(g_Skeleton[mobIdx].angle, i);
				ny = g_Skeleton[mobIdx].y + szutil.szRadiusY(g_Skeleton[mobIdx].angle, i);
				if (szutil.g_maingame.checkMove(nx, ny, 2, 1) == true) {
					break;
				}
			}
			// i reaches 0 only when every shorter step was blocked; with spd 1 the loop never
			// runs.
			if (i == 0) {
				nx = g_Skeleton[mobIdx].x;
				ny = g_Skeleton[mobIdx].y;
			}
			// The full spd step is added again from the spot found above, or from the current
			// position when no shorter step was free.
			nx += szutil.szRadiusX(g_Skeleton[mobIdx].angle, spd);
			ny += szutil.szRadiusY(g_Skeleton[mobIdx].angle, spd);
			int di = szutil.g_maingame.checkBypass_mob(nx, ny, szutil.g_maingame.g_mob[mobIdx].angle);
			// block_time grows on every blocked move, and once more when the sidestep is blocked
			// too.
			g_Skeleton[mobIdx].block_time++;
			if (di >= 0) {
				// Bypass directions 0, 2, 4 and 6 shift by spd along +x, -y, -x and +y; any other
				// value leaves the point unchanged.
				if (di == 0) {nx += spd;}
				else if (di == 2) {ny -= spd;}
				else if (di == 4) {nx -= spd;}
				else if (di == 6) {ny += spd;}
				// If the sidestep is blocked too, the skeleton stays put this tick.
				if (szutil.g_maingame.checkMove(nx, ny, 2, 1) == false) {
					nx = g_Skeleton[mobIdx].x;
					ny = g_Skeleton[mobIdx].y;
					g_Skeleton[mobIdx].block_time++;
				}
			}
		}
		g_Skeleton[mobIdx].x = nx;
		g_Skeleton[mobIdx].y = ny;
	}
	
	//------------------------------------------------------------------------
	void playDummy() {
		int term, distance;

		int action = szutil.g_maingame.g_dummy.action;
		int frame = szutil.GET_FRAME(szutil.g_maingame.g_dummy.frame);
		term = szutil.GET_TERM(szutil.g_maingame.g_dummy.frame);

		// && binds tighter than ||. A distance over 200 recalls only outside actions 19 and 9, but
		// a block_time over 50 recalls in any action.
		if (szutil.szDistance(szutil.g_maingame.g_dummy.x, szutil.g_maingame.g_dummy.y, pMC.g_hero.x, pMC.g_hero.y) > 200 && szutil.g_maingame.g_dummy.action != 19 && szutil.g_maingame.g_dummy.action != 9 || szutil.g_maingame.g_dummy.block_time > 50) {
			// Leaving road mode must free the dummy's road slot, or it stays marked full.
			if (szutil.g_maingame.g_dummy.action == 7) {szutil.g_maingame.g_road.bFull[szutil.g_maingame.g_dummy.road] = false;}
			szutil.g_maingame.g_dummy.action = 19;
			// Recall puts the dummy just below the hero, clears its target with z = -1 and replays
			// animation 0 as action 19.
			szutil.g_maingame.g_dummy.x = szutil.g_maingame.g_dummy.x0 = pMC.g_hero.x;
			szutil.g_maingame.g_dummy.y = szutil.g_maingame.g_dummy.y0 = pMC.g_hero.y + 20;
			szutil.g_maingame.g_dummy.z = -1;
			szutil.g_maingame.g_dummy.block_time = 0;
			szutil.g_maingame.g_dummy.frame = 0;
			szutil.g_maingame.g_dummy.frame2 = 0;
			szutil.g_maingame.g_dummy.maxframe = szutil.szInitAni(szutil.g_maingame.g_sprLutoCriff, 0, 4);
		}
		else {
			switch(action) {
				case 19:
					// Action 19 holds until the appear animation ends, then switches to action 2.
					if (szutil.g_maingame.g_dummy.frame == szutil.g_maingame.g_dummy.maxframe) {
						szutil.g_maingame.g_dummy.action = 2;
						szutil.g_maingame.g_dummy.frame = 0;
					}
				break;
				
				case 2:
				case 3: // 정비
					if (szutil.g_maingame.changeTarget_dummy() == true) {
						szutil.g_maingame.g_dummy.angle = szutil.szFindAngle(szutil.g_maingame.g_dummy.x, szutil.g_maingame.g_dummy.y, szutil.g_maingame.g_dummy.x0, szutil.g_maingame.g_dummy.y0);
						szutil.g_maingame.g_dummy.dir = szutil.szFindDir90(szutil.g_maingame.g_dummy.angle);
						szutil.g_maingame.g_dummy.action = 8;
						szutil.g_maingame.g_dummy.frame = 0;
					}
					else {
						// The new regroup point lies on the dummy's side of the hero, 15 to 35
						// out; the radius is drawn separately for x and y.
						int angle = szutil.szFindAngle(szutil.g_maingame.g_dummy.x0, szutil.g_maingame.g_dummy.y0, szutil.g_maingame.g_dummy.x, szutil.g_maingame.g_dummy.y);
						szutil.g_maingame.g_dummy.x0 = pMC.g_hero.x + szutil.szRadiusX(angle, szutil.szRandRange(15, 35));
						szutil.g_maingame.g_dummy.y0 = pMC.g_hero.y + szutil.szRadiusY(angle, szutil.szRandRange(15, 35));
						// Points near a map edge are pushed 40 back inside.
						if (szutil.g_maingame.g_dummy.x0 < 10) {szutil.g_maingame.g_dummy.x0 += 40;}
						if (szutil.g_maingame.g_dummy.x0 > szutil.g_maingame.g_game.mapWidth - 10) {szutil.g_maingame.g_dummy.x0 -= 40;}
						if (szutil.g_maingame.g_dummy.y0 < 20) {szutil.g_maingame.g_dummy.y0 += 40;}
						if (szutil.g_maingame.g_dummy.y0 > szutil.g_maingame.g_game.mapHeight - 10) {szutil.g_maingame.g_dummy.y0 -= 40;}
						
						// The dummy moves only when over 50 away, and action 4 stops within 40;
						// the gap keeps it from toggling between moving and standing.
						if (szutil.szDistance(szutil.g_maingame.g_dummy.x, szutil.g_maingame.g_dummy.y, szutil.g_maingame.g_dummy.x0, szutil.g_maingame.g_dummy.y0) > 50) {
							szutil.g_maingame.g_dummy.angle = szutil.szFindAngle(szutil.g_maingame.g_dummy.x, szutil.g_maingame.g_dummy.y, szutil.g_maingame.g_dummy.x0, szutil.g_maingame.g_dummy.y0);
							szutil.g_maingame.g_dummy.dir = szutil.szFindDir90(szutil.g_maingame.g_dummy.angle);
							szutil.g_maingame.g_dummy.action = 4;
							szutil.g_maingame.g_dummy.frame = 0;
						}
					}
				break;
				
				case 4: // 정비 이동
					distance = szutil.szDistance(szutil.g_maingame.g_dummy.x, szutil.g_maingame.g_dummy.y, szutil.g_maingame.g_dummy.x0, szutil.g_maingame.g_dummy.y0);
					if (distance > 40) {
						szutil.g_maingame.moveDummy(pMC.g_hero.move_d);
					}
					else {
						szutil.g_maingame.g_dummy.action = 3;
						szutil.g_maingame.g_dummy.frame = 0;
					}
				break;
				
				case 7: // 길 고정 일때
					szutil.g_maingame.doRoadMove(0, 0, pMC.g_hero.move_d);
				break;
				
				case 8: // 돌진중
					distance = szutil.szDistance(szutil.g_maingame.g_dummy.x, szutil.g_maingame.g_dummy.y, szutil.g_maingame.g_dummy.x0, szutil.g_maingame.g_dummy.y0);
					if (szutil.g_maingame.g_mob[szutil.g_maingame.g_dummy.z].state <= 1) {
						szutil.g_maingame.g_dummy.action = 3;
						// Returning here also skips the copyZenTime countdown below for this tick.
						return;
					}
					if (szutil.g_maingame.g_dummy.attack_time > 0) {szutil.g_maingame.g_dummy.attack_time--;}
					// It keeps closing until within 20 of x0, y0; frame2 1 marks the running pose.
					if (distance > 20) {
						szutil.g_maingame.moveDummy(pMC.g_hero.move_d);
						szutil.g_maingame.g_dummy.frame2 = 1;
					}
					else {
						// Once arrived, it regroups if the target is over 70 away.
						if (szutil.szDistance(szutil.g_maingame.g_dummy.x, szutil.g_maingame.g_dummy.y, szutil.g_maingame.g_mob[szutil.g_maingame.g_dummy.z].x, szutil.g_maingame.g_mob[szutil.g_maingame.g_dummy.z].y) > 70) {
							szutil.g_maingame.g_dummy.action = 3;
						}
						else {
							szutil.g_maingame.g_dummy.frame2 = 0;
							if(szutil.g_maingame.g_dummy.attack_time == 0) {
								szutil.g_maingame.g_dummy.action = 9;
								// combo selects both the attack animation and, in action 9, the
								// frame that lands the hit.
								szutil.g_maingame.g_dummy.combo = szutil.szRandMax(4) + 2;
								szutil.g_maingame.g_dummy.frame = 0;
								szutil.g_maingame.g_dummy.maxframe = szutil.szInitAni(szutil.g_maingame.g_sprLutoCriff, szutil.g_maingame.g_dummy.combo, 4);
								szutil.g_maingame.g_dummy.block_time = 0;
								szutil.g_maingame.g_dummy.angle = szutil.szFindAngle(szutil.g_maingame.g_dummy.x, szutil.g_maingame.g_dummy.y, szutil.g_maingame.g_mob[szutil.g_maingame.g_dummy.z].x, szutil.g_maingame.g_mob[szutil.g_maingame.g_dummy.z].y);
								szutil.g_maingame.g_dummy.dir = szutil.szFindDir90(szutil.g_maingame.g_dummy.angle);
							}
						}
					}
					// After more than 20 blocked ticks, a route to x0, y0 is re-planned and the
					// count restarts.
					if (szutil.g_maingame.g_dummy.block_time > 20) {
						szutil.g_maingame.goSearchRoad(szutil.g_maingame.g_dummy.x, szutil.g_maingame.g_dummy.y, szutil.g_maingame.g_dummy.x0, szutil.g_maingame.g_dummy.y0, 3, 0);
						szutil.g_maingame.g_dummy.block_time = 0;
					}
				break;
				
				case 9: // 공격중
					// term 0 limits each hit to the first tick of its frame, so each combo strikes
					// once; combo 5 reaches 65 instead of 60.
					if (szutil.g_maingame.g_dummy.combo == 2) {
						if (frame == 2 && term == 0) {
							// hitStart is indexed by dir>>1 and gives the hit's offset pair.
							szutil.g_maingame.hitMobCheckAnother(60, pMC.g_hero.attack, szutil.g_maingame.g_dummy.x, szutil.g_maingame.g_dummy.y, hitStart[szutil.g_maingame.g_dummy.dir>>1][0], hitStart[szutil.g_maingame.g_dummy.dir>>1][1]);
						}
					}
					else 
						if (szutil.g_maingame.g_dummy.combo == 3) {
							if (frame == 1 && term == 0) {
								szutil.g_maingame.hitMobCheckAnother(60, pMC.g_hero.attack, szutil.g_maingame.g_dummy.x, szutil.g_maingame.g_dummy.y, hitStart[szutil.g_maingame.g_dummy.dir>>1][0], hitStart[szutil.g_maingame.g_dummy.dir>>1][1]);
							}
						}
						else 
							if (szutil.g_maingame.g_dummy.combo == 4) {
								if (frame == 3 && term == 0) {
									szutil.g_maingame.hitMobCheckAnother(60, pMC.g_hero.attack, szutil.g_maingame.g_dummy.x, szutil.g_maingame.g_dummy.y, hitStart[szutil.g_maingame.g_dummy.dir>>1][0], hitStart[szutil.g_maingame.g_dummy.dir>>1][1]);
								}
							}
							else 
								if (szutil.g_maingame.g_dummy.combo == 5) {
									if (frame == 2 && term == 0) {
										szutil.g_maingame.hitMobCheckAnother(65, pMC.g_hero.attack, szutil.g_maingame.g_dummy.x, szutil.g_maingame.g_dummy.y, hitStart[szutil.g_maingame.g_dummy.dir>>1][0], hitStart[szutil.g_maingame.g_dummy.dir>>1][1]);
									}
								}
					
					if (frame == szutil.g_maingame.g_dummy.maxframe) {
						if (szutil.g_maingame.g_mob[szutil.g_maingame.g_dummy.z].state > 1) {
							if (szutil.g_maingame.changeTarget_dummy() == true) {
								szutil.g_maingame.g_dummy.angle = szutil.szFindAngle(szutil.g_maingame.g_dummy.x, szutil.g_maingame.g_dummy.y, szutil.g_maingame.g_dummy.x0, szutil.g_maingame.g_dummy.y0);
								szutil.g_maingame.g_dummy.dir = szutil.szFindDir90(szutil.g_maingame.g_dummy.angle);
								szutil.g_maingame.g_dummy.action = 8;
								// attack_time 6 is a cooldown, counted down in action 8, before
								// the next attack may start.
								szutil.g_maingame.g_dummy.attack_time = 6;
							}
							else {
								szutil.g_maingame.g_dummy.action = 3;
							}
						}
						else {
							szutil.g_maingame.g_dummy.action = 3;
							// A dead target is cleared so z no longer points at it.
							szutil.g_maingame.g_dummy.z = -1;
							szutil.g_maingame.g_dummy.maxframe = 0;
							szutil.g_maingame.g_dummy.frame = 0;
						}
					}
				break;
			}
			// copyZenTime ticks only when no recall happened this tick; at 0 the dummy is reset.
			if (szutil.g_maingame.g_passSkill.copyZenTime > 0) {
				szutil.g_maingame.g_passSkill.copyZenTime--;
				if (szutil.g_maingame.g_passSkill.copyZenTime == 0) {
					szutil.g_maingame.g_dummy.HeroForEvent_init(0);
				}
			}
		}
	}

	//------------------------------------------------------------------------
	void playElectron(int idx) {
		short frame = (short)szutil.GET_FRAME(g_PinkSkill[idx].frame);
		if (g_PinkSkill[idx].state != 9) {
			if (g_PinkSkill[idx].state >= 4) {
				if (frame == g_PinkSkill[idx].maxframe) {
					szutil.g_maingame.g_temp.skillDemage = 2;
					// hitMobCheck reads skillDemage, so it is set just around the call; the hit
					// lands once, on the last frame, at a position relative to the hero.
					szutil.g_maingame.hitMobCheck(50, g_PinkSkill[idx].x - pMC.g_hero.x, g_PinkSkill[idx].y - pMC.g_hero.y);
					szutil.g_maingame.g_temp.skillDemage = 0;
				}
				// term is the remaining lifetime; at 0 or below the slot is reset, otherwise the
				// shot drifts 3 along its angle.
				g_PinkSkill[idx].term--;
				if (g_PinkSkill[idx].term <= 0) {g_PinkSkill[idx].PinkSkill_init(0);}
				else {
					g_PinkSkill[idx].x += szutil.szRadiusX(g_PinkSkill[idx].angle, 3);
					g_PinkSkill[idx].y += szutil.szRadiusY(g_PinkSkill[idx].angle, 3);
				}
			}
		}
	}

	//------------------------------------------------------------------------
	void playMagicBall(int idx) {
		int i;
		int speed = 8;

		short frame = (short)szutil.GET_FRAME(g_PinkSkill[idx].frame);
		// State 9 is the explosion animation; the slot is freed when it ends.
		if (g_PinkSkill[idx].state == 9) {
			if (frame == g_PinkSkill[idx].maxframe) {
				// This slot's state is cleared before the idle scan below, so the slot counts
				// itself as idle and the last finished ball can release the shared sprite.
				g_PinkSkill[idx].state = 0;
				if (g_PinkSkill[idx].id == 1) {
					// g_sprSkill0 is released only once slots 0 to 4 are all idle.
					if (g_PinkSkill[0].state <= 0 && g_PinkSkill[1].state <= 0 && g_PinkSkill[2].state <= 0 && g_PinkSkill[3].state <= 0 && g_PinkSkill[4].state <= 0) {
						szutil.szReleaseSprite(szutil.g_maingame.g_sprSkill0);
					}
				}
				if (g_PinkSkill[idx].id == 5) {
					// Same rule for id 5: g_sprSkill7 is released only once slots 18 to 23 are all
					// idle.
					if (g_PinkSkill[18].state <= 0 && g_PinkSkill[19].state <= 0 && g_PinkSkill[20].state <= 0 && g_PinkSkill[21].state <= 0 && g_PinkSkill[22].state <= 0 && g_PinkSkill[23].state <= 0) {
						szutil.szReleaseSprite(szutil.g_maingame.g_sprSkill7);
					}
				}
				g_PinkSkill[idx].PinkSkill_init(0);
			}
		}
		else {
			
			// skillDemage stays set through the hit and splash code and is cleared at the end of
			// this branch.
			if (g_PinkSkill[idx].state >= 4) {
				if (g_PinkSkill[idx].id == 1) {szutil.g_maingame.g_temp.skillDemage = 1;}
				else {szutil.g_maingame.g_temp.skillDemage = 7;}	
				if (szutil.g_maingame.hitMobCheck(25, g_PinkSkill[idx].x - pMC.g_hero.x, g_PinkSkill[idx].y - pMC.g_hero.y) == true) {
					g_PinkSkill[idx].state = 9;
					g_PinkSkill[idx].frame = 0;
					if (g_PinkSkill[idx].id == 1) {
						g_PinkSkill[idx].maxframe = szutil.szInitAni(szutil.g_maingame.g_sprSkill0, 1, 4);
					}
					else {
						g_PinkSkill[idx].maxframe = szutil.szInitAni(szutil.g_maingame.g_sprSkill7, 1, 4);
					}
					
					if (g_PinkSkill[idx].id == 1 && pMC.g_hero.skillTree[0][2].master > 0) {
						for (i = 0; i < szutil.g_maingame.g_count.mob; i++) {
							// && binds tighter than ||. Ids 72, 73, 77 to 80, 82 and 83 are always
							// spared; 66 and 69 only while in state 24 with frame2 at 1.
							if (szutil.g_maingame.g_mob[i].id == 72 || szutil.g_maingame.g_mob[i].id == 73 || szutil.g_maingame.g_mob[i].id == 77 || szutil.g_maingame.g_mob[i].id == 78 || szutil.g_maingame.g_mob[i].id == 82 || szutil.g_maingame.g_mob[i].id == 79 || szutil.g_maingame.g_mob[i].id == 80 || szutil.g_maingame.g_mob[i].id == 83 || (szutil.g_maingame.g_mob[i].id == 66 || szutil.g_maingame.g_mob[i].id == 69) && szutil.g_maingame.g_mob[i].state == 24 && szutil.g_maingame.g_mob[i].frame2 == 1) {continue;}
							if (szutil.szDistance(g_PinkSkill[idx].x, g_PinkSkill[idx].y, szutil.g_maingame.g_mob[i].x, szutil.g_maingame.g_mob[i].y) < 50) {
								// Splash raises attack by 20% per master level, with integer
								// division: attack 100 and master 3 give 100 + 100*60/100 = 160.
								// It lowers hp directly, not through hitMobCheck.
								int hp = (pMC.g_hero.attack + pMC.g_hero.attack * (pMC.g_hero.skillTree[0][2].master * 20) / 100);
								szutil.g_maingame.g_mob[i].hp -= hp;
							}
						}
					}
				}
				else {
					g_PinkSkill[idx].frame2++;
					// frame2 counts flight ticks; a ball that reaches maxframe without a hit
					// explodes in place with the same splash.
					if (g_PinkSkill[idx].frame2 >= g_PinkSkill[idx].maxframe) {
						g_PinkSkill[idx].state = 9;
						g_PinkSkill[idx].frame = 0;
						if (g_PinkSkill[idx].id == 1) {g_PinkSkill[idx].maxframe = szutil.szInitAni(szutil.g_maingame.g_sprSkill0, 1, 4);}
						else {g_PinkSkill[idx].maxframe = szutil.szInitAni(szutil.g_maingame.g_sprSkill7, 1, 4);}
						
						if (g_PinkSkill[idx].id == 1 && pMC.g_hero.skillTree[0][2].master > 0) {
							for (i = 0; i < szutil.g_maingame.g_count.mob; i++) {
								if (szutil.g_maingame.g_mob[i].id == 72 || szutil.g_maingame.g_mob[i].id == 73 || szutil.g_maingame.g_mob[i].id == 77 || szutil.g_maingame.g_mob[i].id == 78 || szutil.g_maingame.g_mob[i].id == 82 || szutil.g_maingame.g_mob[i].id == 79 || szutil.g_maingame.g_mob[i].id == 80 || szutil.g_maingame.g_mob[i].id == 83 || (szutil.g_maingame.g_mob[i].id == 66 || szutil.g_maingame.g_mob[i].id == 69) && szutil.g_maingame.g_mob[i].state == 24 && szutil.g_maingame.g_mob[i].frame2 == 1) {continue;}
								if (szutil.szDistance(g_PinkSkill[idx].x, g_PinkSkill[idx].y, szutil.g_maingame.g_mob[i].x, szutil.g_maingame.g_mob[i].y) < 50) {
									int hp = (pMC.g_hero.attack + pMC.g_hero.attack * (pMC.g_hero.skillTree[0][2].master * 20) / 100);
									szutil.g_maingame.g_mob[i].hp -= hp;
								}
							}
						}
					}
					else {
						// home in on the first live mob within range
						for (i = 0; i < szutil.g_maingame.g_count.mob; i++) {
							// Only mobs in state 2 or more with id up to 71 are homed on, and only
							// the first one within 60 steers the ball.
							if (szutil.g_maingame.g_mob[i].state < 2 || szutil.g_maingame.g_mob[i].id > 71) {continue;}
							if (szutil.szDistance(g_PinkSkill[idx].x, g_PinkSkill[idx].y, szutil.g_maingame.g_mob[i].x, szutil.g_maingame.g_mob[i].y) < 60) {
								int angle = szutil.szFindAngle(g_PinkSkill[idx].x, g_PinkSkill[idx].y, szutil.g_maingame.g_mob[i].x, szutil.g_maingame.g_mob[i].y);
								// The ball turns 8 per tick while the target is 10 or more off its
								// heading, and slows to 6 while turning; otherwise it flies at 8.
								if (szutil.szAbs(g_PinkSkill[idx].angle - angle) >= 10) {
									// It turns upward when the target angle lies less than 180
									// above the heading, else downward.
									if (g_PinkSkill[idx].angle + 180 > angle && g_PinkSkill[idx].angle < angle) {g_PinkSkill[idx].angle += 8; speed = 6;}
									else {g_PinkSkill[idx].angle -= 8; speed = 6;}
								}
								break;
							}
						}
						g_PinkSkill[idx].x += szutil.szRadiusX(g_PinkSkill[idx].angle, speed);
						g_PinkSkill[idx].y += szutil.szRadiusY(g_PinkSkill[idx].angle, speed);
					}
				}
				szutil.g_maingame.g_temp.skillDemage = 0;
			}
		}
	}
}
