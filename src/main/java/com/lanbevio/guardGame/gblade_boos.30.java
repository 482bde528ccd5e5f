package com.lanbevio.guardGame;

class gblade_boos {
    MainCanvas		pMC;
	void playSting(final int L){
		int targetFrameIndex,targetFrameTerm;
		targetFrameIndex = szutil.GET_FRAME(szutil.g_maingame.g_mob[L].frame);
		targetFrameTerm = szutil.GET_TERM(szutil.g_maingame.g_mob[L].frame);
		switch(szutil.g_maingame.g_mob[L].state){
		case 0:
			doMobAi_dead(L);
			break;
		case 1:
			doMobAi_coma1(L);
			break;
		case 2:
			doMobAi_wait1(L,130);
			break;
		case 3:
			doMobAi_stop1(L,4);
			break;
		case 4:
			doMobAi_move(L,20);
			break;
		case 5:
			doMobBack(L);
			break;
		case 7:
			doMobRoadMove(L,8);
			break;
		case 8:
			doMobAi_atkMove(L,20);
			break;
		case 9:
			// The hit check runs only on frame 6 with term 0, so it fires once per pass through
			// the attack animation.
			if(targetFrameIndex==6&&targetFrameTerm==0){
				szutil.g_maingame.hitHeroCheck(L,40,20);
				szutil.g_maingame.moveMob(L,12);
			}
			if(targetFrameIndex==szutil.g_maingame.g_mob[L].maxframe){
				szutil.g_maingame.g_mob[L].state = 22;
				szutil.g_maingame.g_mob[L].angle = szutil.szFindAngle(szutil.g_maingame.g_mob[L].x
						, szutil.g_maingame.g_mob[L].y, szutil.g_maingame.g_mob[L].tx
						, szutil.g_maingame.g_mob[L].ty);
				szutil.g_maingame.g_mob[L].dir = szutil.szFindDir4590(szutil.g_maingame.g_mob[L].angle,szutil.g_maingame.g_mob[L].id);
				szutil.g_maingame.g_mob[L].term = 20;
				// The cooldown range depends on hardMode: 15..30 when it is 3, otherwise 20..35.
				if(pMC.g_hero.hardMode==3){
					szutil.g_maingame.g_mob[L].attack_time = szutil.szRandRange(15,30);
				}else{
					szutil.g_maingame.g_mob[L].attack_time = szutil.szRandRange(20,35);
				}
				szutil.g_maingame.g_mob[L].frame = 0;
			}
			break;
		case 22:
			doMobAi_atkBack(L);
			break;
		case 21:
			doMobAi_patrol(L,130);
			break;
		case 15:
			if(pMC.g_hero.kind == 0){
				// On frame 1 the knockback totals 30 for a full combo and 8 otherwise.
				if(targetFrameIndex==1){
					if(pMC.g_hero.combo==4){
						szutil.g_maingame.moveMob(L,-6);
						szutil.g_maingame.moveMob(L,-6);
						szutil.g_maingame.moveMob(L,-6);
						szutil.g_maingame.moveMob(L,-6);
						szutil.g_maingame.moveMob(L,-6);
					}else{
						szutil.g_maingame.moveMob(L,-6);
						szutil.g_maingame.moveMob(L,-2);
					}
				}else if(targetFrameIndex==szutil.g_maingame.g_mob[L].maxframe){
					szutil.g_maingame.g_mob[L].state = 3;
					szutil.g_maingame.g_mob[L].frame = 0;
					szutil.g_maingame.g_mob[L].frame2 = 0;
					szutil.g_maingame.g_mob[L].frame3 = 0;
					szutil.g_maingame.g_mob[L].term = 20;
				}
			}else{
				if(targetFrameIndex==1){
					if(pMC.g_hero.combo==3){
						// For this hero kind, combo 3 gives 30, combo 2 gives 10, and any other
						// combo gives 8.
						szutil.g_maingame.moveMob(L,-6);
						szutil.g_maingame.moveMob(L,-6);
						szutil.g_maingame.moveMob(L,-6);
						szutil.g_maingame.moveMob(L,-6);
						szutil.g_maingame.moveMob(L,-6);
					}else if(pMC.g_hero.combo==2){
						szutil.g_maingame.moveMob(L,-6);
						szutil.g_maingame.moveMob(L,-4);
					}else{
						szutil.g_maingame.moveMob(L,-6);
						szutil.g_maingame.moveMob(L,-2);
					}
				}else if(targetFrameIndex==szutil.g_maingame.g_mob[L].maxframe){
					szutil.g_maingame.g_mob[L].state = 3;
					szutil.g_maingame.g_mob[L].frame = 0;
					szutil.g_maingame.g_mob[L].frame2 = 0;
					szutil.g_maingame.g_mob[L].frame3 = 0;
					szutil.g_maingame.g_mob[L].term = 20;
				}
			}
			break;
		case 16:
			doMobAi_shock2(L);
			break;
		case 17:
		case 18:
			// Only an exact zero ends the faint, so faint must be positive when one of these
			// states is entered.
			szutil.g_maingame.g_mob[L].faint--;
			if(szutil.g_maingame.g_mob[L].faint==0){
				szutil.g_maingame.g_mob[L].state = 2;
			}
			break;
		case 19:
			doMobAi_regen(L);
			break;
		case 29:
			// acc falls by 3 each tick, so z rises, peaks and falls; the landing happens on the
			// first tick with z at or below 0.
			szutil.g_maingame.g_mob[L].z+=szutil.g_maingame.g_mob[L].acc;
			szutil.g_maingame.g_mob[L].acc-=3;
			if(szutil.g_maingame.g_mob[L].z <= 0){
				// skillDemage is 4 only for this call and goes back to 0 right after, so other
				// damage calls do not see it.
				szutil.g_maingame.g_temp.skillDemage = 4;
				szutil.g_maingame.applyMobDemage(L);
				szutil.g_maingame.g_temp.skillDemage = 0;
				szutil.g_maingame.g_mob[L].frame = 0;
				szutil.g_maingame.g_mob[L].frame2 = 0;
				szutil.g_maingame.g_mob[L].frame3 = 0;
				if(pMC.g_hero.skillTree[0][11].master>0){
					szutil.g_maingame.g_mob[L].state = 18;
					// The faint lasts (master + 2) * 15 ticks; for example master 1 gives 45.
					szutil.g_maingame.g_mob[L].faint = (pMC.g_hero.skillTree[0][11].master+2)*15;
				}else{
					szutil.g_maingame.g_mob[L].state = 15;
					szutil.g_maingame.g_mob[L].term = 6;
				}
				szutil.g_maingame.g_mob[L].maxframe = szutil.szInitAni(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[L].id]
						,26, 4);
				szutil.g_maingame.createHitEffect(L,1);
			}
			break;
		default:
			break;	
		};
	}
	void playTornado(int L){
		if(szutil.g_maingame.g_mob[L].state > 2 ){
			// hp doubles as the remaining lifetime in ticks, so these checks run on a schedule:
			// the tornado re-aims at the hero when hp equals 200 and every 30 ticks after.
			if(szutil.g_maingame.g_mob[L].hp%30==0||szutil.g_maingame.g_mob[L].hp==200){
				szutil.g_maingame.g_mob[L].angle = szutil.szFindAngle(szutil.g_maingame.g_mob[L].x
						, szutil.g_maingame.g_mob[L].y, pMC.g_hero.x, pMC.g_hero.y);
			}
			// The hit box spans x-30..x+30 and y-70..y+10 around the tornado and is tested only
			// every fifth tick.
			if(szutil.g_maingame.g_mob[L].hp%5 == 0 && szutil.g_maingame.hitHeroCheckRect(0,szutil.g_maingame.g_mob[L].x-30,szutil.g_maingame.g_mob[L].y-70
					,szutil.g_maingame.g_mob[L].x+30,szutil.g_maingame.g_mob[L].y+10)){
				// Setting hp to 1 lets the decrement below bring it to 0, so a hit ends the
				// tornado in this same tick.
				szutil.g_maingame.g_mob[L].hp = 1;
			}
			szutil.g_maingame.moveMob(L, 8);
			szutil.g_maingame.g_mob[L].hp--;
			if(szutil.g_maingame.g_mob[L].hp <= 0){
				szutil.g_maingame.g_mob[L].Mob_init(-1);
			}
		}
	}
	void playUnderSting(int L){
		int targetAngle,targetFrameIndex,targetFrameTerm;
		targetFrameIndex = szutil.GET_FRAME(szutil.g_maingame.g_mob[L].frame);
		targetFrameTerm = szutil.GET_TERM(szutil.g_maingame.g_mob[L].frame);
		if(szutil.g_maingame.g_mob[L].state2 == 34){
			// The mob stays in state 3 until term runs out, and only then joins the train.
			if(szutil.g_maingame.g_mob[L].term>0){
				szutil.g_maingame.g_mob[L].state = 3;
			}else{
				// The mob is stored at the current trainCount slot before the count is
				// incremented, so the slots fill in order.
				pMC.g_hero.nQuest.trainId[pMC.g_hero.nQuest.trainCount] = (short)L;
				szutil.g_maingame.checkMobWithQuest(L);
				pMC.g_hero.nQuest.trainCount++;
				szutil.g_maingame.g_mob[L].state2 = 31;
			}
		}else if(szutil.g_maingame.g_mob[L].state2 == 31){
			// Adding 4 of the 8 directions gives the hero's opposite facing, so the follower takes
			// a spot behind the hero; for example dir 1 gives 5, which is 225 degrees.
			targetAngle = (pMC.g_hero.dir + 4)%8;
			targetAngle *= 45;
			// X and Y draw separate random radii in 15..35, so the spot is not on an exact circle.
			szutil.g_maingame.g_mob[L].tx = pMC.g_hero.x + szutil.szRadiusX(targetAngle, szutil.szRandRange(15,35));
			szutil.g_maingame.g_mob[L].ty = pMC.g_hero.y + szutil.szRadiusY(targetAngle, szutil.szRandRange(15,35));
			// Near a map edge the target is pushed 40 inward; the top margin is 20, the others 10.
			if(szutil.g_maingame.g_mob[L].tx < 10)szutil.g_maingame.g_mob[L].tx+=40;
			if(szutil.g_maingame.g_mob[L].tx > szutil.g_maingame.g_game.mapWidth-10)szutil.g_maingame.g_mob[L].tx-=40;
			if(szutil.g_maingame.g_mob[L].ty < 20)szutil.g_maingame.g_mob[L].ty+=40;
			if(szutil.g_maingame.g_mob[L].ty > szutil.g_maingame.g_game.mapHeight-10)szutil.g_maingame.g_mob[L].ty-=40;
			switch(szutil.g_maingame.g_mob[L].state){
			case 3:
			case 2:
				if(szutil.szDistance(szutil.g_maingame.g_mob[L].x, szutil.g_maingame.g_mob[L].y
						, szutil.g_maingame.g_mob[L].tx, szutil.g_maingame.g_mob[L].ty) > 15){
					// Any gap over 15 starts the move; within 15 the mob stays where it is.
					szutil.g_maingame.g_mob[L].state = 4;	
				}
				break;
			case 4:
				if(szutil.szDistance(szutil.g_maingame.g_mob[L].x, szutil.g_maingame.g_mob[L].y
						, szutil.g_maingame.g_mob[L].tx, szutil.g_maingame.g_mob[L].ty) > 15){
					szutil.g_maingame.g_mob[L].angle = szutil.szFindAngle(szutil.g_maingame.g_mob[L].x, szutil.g_maingame.g_mob[L].y
							, szutil.g_maingame.g_mob[L].tx,szutil.g_maingame.g_mob[L].ty);
					szutil.g_maingame.g_mob[L].dir = (short)szutil.szFindDir4590(szutil.g_maingame.g_mob[L].angle,L);
					szutil.g_maingame.moveMob(L, pMC.g_hero.move_d);
				}else{
					// Inside 15 the mob snaps onto the target and turns to face the hero.
					szutil.g_maingame.g_mob[L].x = (short)szutil.g_maingame.g_mob[L].tx;
					szutil.g_maingame.g_mob[L].y = (short)szutil.g_maingame.g_mob[L].ty;
					szutil.g_maingame.g_mob[L].state = 3;
					szutil.g_maingame.g_mob[L].angle = szutil.szFindAngle(szutil.g_maingame.g_mob[L].x, szutil.g_maingame.g_mob[L].y
							, pMC.g_hero.x, pMC.g_hero.y);
					szutil.g_maingame.g_mob[L].dir = (short)szutil.szFindDir4590(szutil.g_maingame.g_mob[L].angle,L);
				}
				break;
			case 30:
				if(targetFrameIndex==szutil.g_maingame.g_mob[L].maxframe){
					szutil.g_maingame.g_mob[L].state = -1;
					szutil.g_maingame.g_mob[L].state2 = -1;
					szutil.g_maingame.g_mob[L].frame = 0;
				}
				break;
			default:
				break;
			};
		}else{
			switch(szutil.g_maingame.g_mob[L].state){
			case 0:
				doMobAi_dead(L);
				break;
			case 1:
				if(targetFrameIndex==1){
					// The death knockback totals 20 on frame 1.
					szutil.g_maingame.moveMob(L,-6);
					szutil.g_maingame.moveMob(L,-6);
					szutil.g_maingame.moveMob(L,-6);
					szutil.g_maingame.moveMob(L,-2);
				}
				if(targetFrameIndex==szutil.g_maingame.g_mob[L].maxframe){
					if(szutil.g_maingame.g_mob[L].itemCount>0){
						szutil.g_maingame.checkMobDropItem(L);
					}
					// trainTarget is compared as id + 1, so the stored value is one-based.
					if((szutil.g_maingame.g_quest[szutil.g_maingame.getQuestIndex(67)].state == 3
							||szutil.g_maingame.g_quest[szutil.g_maingame.getQuestIndex(68)].state == 3)
							&&pMC.g_hero.nQuest.trainTarget-1==szutil.g_maingame.g_mob[L].id){
						//do not check
					}else{
						szutil.g_maingame.checkMobWithQuest(L);
					}
					// When it reaches the final frame, the mob waits regenTerm ticks in state 0,
					// with the coma effect playing.
					szutil.g_maingame.g_mob[L].term = szutil.g_maingame.g_mob[L].regenTerm;
					szutil.g_maingame.g_mob[L].state = 0;
					szutil.g_maingame.g_mob[L].frame = 0;
					szutil.g_maingame.g_mob[L].maxframe = szutil.szInitAni(szutil.g_maingame.g_sprComaEffect,0,4);
					pMC.g_hero.expr+=szutil.g_maingame.g_mob[L].expr;
					pMC.g_hero.gold+=szutil.g_maingame.g_mob[L].gold;
					if(szutil.g_maingame.g_passSkill.forceTime[3]>0){
						// The bonus is an integer percentage; for example expr 50 at 20 percent
						// adds 10 more.
						pMC.g_hero.expr+=szutil.g_maingame.g_mob[L].expr*szutil.g_maingame.g_passSkill.exprPercent/100;
						pMC.g_hero.gold+=szutil.g_maingame.g_mob[L].gold*szutil.g_maingame.g_passSkill.goldPercent/100;
					}
					if(szutil.g_maingame.g_mob[L].curse == 100){
						szutil.g_maingame.g_mob[L].curse = 0;
						// The skill sprite is released only when the last cursed mob dies.
						if(--szutil.g_maingame.g_passSkill.jujooCount <= 0){
							szutil.szReleaseSprite(szutil.g_maingame.g_sprSkill8);
						}
					}
				}
				break;
			case 2:
				doMobAi_wait1(L,130);
				break;
			case 3:
				doMobAi_stop1(L,4);
				break;
			case 4:
				doMobAi_move(L,20);
				break;
			case 5:
				doMobBack(L);
				break;
			case 7:
				doMobRoadMove(L,8);
				break;
			case 8:
				doMobAi_atkMove(L,20);
				break;
			case 9:
				if(targetFrameIndex==6&&targetFrameTerm==0){
					szutil.g_maingame.hitHeroCheck(L,40,20);
					szutil.g_maingame.moveMob(L,12);
				}
				if(targetFrameIndex==szutil.g_maingame.g_mob[L].maxframe){
					szutil.g_maingame.g_mob[L].state = 22;
					szutil.g_maingame.g_mob[L].angle = szutil.szFindAngle(szutil.g_maingame.g_mob[L].x
							, szutil.g_maingame.g_mob[L].y, szutil.g_maingame.g_mob[L].tx
							, szutil.g_maingame.g_mob[L].ty);
					szutil.g_maingame.g_mob[L].dir = szutil.szFindDir4590(szutil.g_maingame.g_mob[L].angle,szutil.g_maingame.g_mob[L].id);
					szutil.g_maingame.g_mob[L].term = 20;
					if(pMC.g_hero.hardMode==3){
						// Here hardMode 3 gives the longer range, 35..55, against 30..50
						// otherwise.
						szutil.g_maingame.g_mob[L].attack_time = szutil.szRandRange(35,55);
					}else{
						szutil.g_maingame.g_mob[L].attack_time = szutil.szRandRange(30,50);
					}
					
					szutil.g_maingame.g_mob[L].frame = 0;
				}
				break;
			case 22:
				doMobAi_atkBack(L);
				break;
			case 21:
				doMobAi_patrol(L,130);
				break;
			case 15:
				if(pMC.g_hero.kind == 0){
					if(targetFrameIndex==1){
						if(pMC.g_hero.combo==4){
							szutil.g_maingame.moveMob(L,-6);
							szutil.g_maingame.moveMob(L,-6);
							szutil.g_maingame.moveMob(L,-6);
							szutil.g_maingame.moveMob(L,-6);
							szutil.g_maingame.moveMob(L,-6);
						}else{
							szutil.g_maingame.moveMob(L,-6);
							szutil.g_maingame.moveMob(L,-4);
						}
					}else if(targetFrameIndex==szutil.g_maingame.g_mob[L].maxframe){
						szutil.g_maingame.g_mob[L].state = 3;
						szutil.g_maingame.g_mob[L].frame = 0;
						szutil.g_maingame.g_mob[L].frame2 = 0;
						szutil.g_maingame.g_mob[L].frame3 = 0;
						szutil.g_maingame.g_mob[L].term = 20;
					}
				}else{
					if(targetFrameIndex==1){
						if(pMC.g_hero.combo==3){
							szutil.g_maingame.moveMob(L,-6);
							szutil.g_maingame.moveMob(L,-6);
							szutil.g_maingame.moveMob(L,-6);
							szutil.g_maingame.moveMob(L,-6);
							szutil.g_maingame.moveMob(L,-6);
						}else if(pMC.g_hero.combo==2){
							szutil.g_maingame.moveMob(L,-6);
							szutil.g_maingame.moveMob(L,-4);
						}else{
							szutil.g_maingame.moveMob(L,-6);
							szutil.g_maingame.moveMob(L,-2);
						}
					}else if(targetFrameIndex==szutil.g_maingame.g_mob[L].maxframe){
						szutil.g_maingame.g_mob[L].state = 3;
						szutil.g_maingame.g_mob[L].frame = 0;
						szutil.g_maingame.g_mob[L].frame2 = 0;
						szutil.g_maingame.g_mob[L].frame3 = 0;
						szutil.g_maingame.g_mob[L].term = 20;
					}
				}
				break;
			case 16:
				doMobAi_shock2(L);
				break;
			case 17:
			case 18:
				szutil.g_maingame.g_mob[L].faint--;
				if(szutil.g_maingame.g_mob[L].faint==0){
					szutil.g_maingame.g_mob[L].state = 2;
				}
				break;
			case 19:
				doMobAi_regen(L);
				break;
			case 29:
				szutil.g_maingame.g_mob[L].z+=szutil.g_maingame.g_mob[L].acc;
				szutil.g_maingame.g_mob[L].acc-=3;
				if(szutil.g_maingame.g_mob[L].z <= 0){
					szutil.g_maingame.g_temp.skillDemage = 4;
					szutil.g_maingame.applyMobDemage(L);
					szutil.g_maingame.g_temp.skillDemage = 0;
					szutil.g_maingame.g_mob[L].frame = 0;
					szutil.g_maingame.g_mob[L].frame2 = 0;
					szutil.g_maingame.g_mob[L].frame3 = 0;
					if(pMC.g_hero.skillTree[0][11].master>0){
						szutil.g_maingame.g_mob[L].state = 18;
						szutil.g_maingame.g_mob[L].faint = (pMC.g_hero.skillTree[0][11].master+2)*15;
					}else{
						szutil.g_maingame.g_mob[L].state = 15;
						szutil.g_maingame.g_mob[L].term = 6;
					}
					szutil.g_maingame.g_mob[L].maxframe = szutil.szInitAni(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[L].id]
							,26, 4);
					szutil.g_maingame.createHitEffect(L,1);
				}
				break;
			case 30:
				if(targetFrameIndex==szutil.g_maingame.g_mob[L].maxframe){
					doMobAi_coma1(L);
				}
				break;
			case 33:
				doMobAi_coma2(L);
				break;
			default:
				break;	
			};
		}
	}

	

}
