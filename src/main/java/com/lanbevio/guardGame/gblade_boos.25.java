package com.lanbevio.guardGame;

class gblade_boos {
	MainCanvas pMC;

	// Runs one AI step for the mob at the given index, chosen by its current state and frame.
	void playMangJa(int mobIndex) {
		int aniIndex = szutil.GET_FRAME(szutil.g_maingame.g_mob[mobIndex].frame);
		int aniDelay = szutil.GET_TERM(szutil.g_maingame.g_mob[mobIndex].frame);
		switch (szutil.g_maingame.g_mob[mobIndex].state) {
			case 0:
				doMobAi_dead(mobIndex);
				break;
			case 1:
				if (szutil.g_maingame.g_quest[szutil.g_maingame.getQuestIndex(91)].state == 3) {
					// Release the next saved soul as an NPC at the mob's position
					if (aniIndex == 1) {
						szutil.g_maingame.moveMob(mobIndex, -6);
						szutil.g_maingame.moveMob(mobIndex, -6);
						szutil.g_maingame.moveMob(mobIndex, -6);
						szutil.g_maingame.moveMob(mobIndex, -2);
					}
					if (aniIndex == szutil.g_maingame.g_mob[mobIndex].maxframe) {
						szutil.g_maingame.g_mob[mobIndex].hp = 1;
						// This holds the mob on its next-to-last frame in state 32. Case 32 waits
						// for term to reach 0, then jumps to maxframe and hands off to
						// doMobAi_coma1.
						szutil.g_maingame.g_mob[mobIndex].frame = (szutil.g_maingame.g_mob[mobIndex].maxframe - 1);
						szutil.g_maingame.g_mob[mobIndex].term = 40;
						szutil.g_maingame.g_mob[mobIndex].state = 32;
						// Each released soul takes the next NPC slot after the regular NPCs. For
						// example, with 10 NPCs and saveSoulCount 2, it uses slot 12 with
						// saveSoulid[2]. Line 39 then advances the count for the next release.
						int ni = szutil.g_maingame.g_count.npc + pMC.g_hero.nQuest.saveSoulCount;
						szutil.g_maingame.g_npc[ni].x = (short) szutil.g_maingame.g_mob[mobIndex].x;
						szutil.g_maingame.g_npc[ni].y = (short) (szutil.g_maingame.g_mob[mobIndex].y - 20);
						szutil.g_maingame.g_npc[ni].id = pMC.g_hero.nQuest.saveSoulid[pMC.g_hero.nQuest.saveSoulCount];
						szutil.g_maingame.g_npc[ni].sprID = szutil.g_maingame.NpcName[szutil.g_maingame.g_npc[ni].id].sprite;
						// frame2 keeps the slot of the NPC released from this mob.
						szutil.g_maingame.g_mob[mobIndex].frame2 = ni;
						// An ani_count of 0 means this NPC sprite has no animations yet, so it is
						// loaded only once.
						if (szutil.g_maingame.g_sprNpc[szutil.g_maingame.g_npc[ni].id].ani_count == 0) {
							szutil.szLoadSprite(szutil.g_maingame.g_npc[ni].sprID,
									szutil.g_maingame.g_sprNpc[szutil.g_maingame.g_npc[ni].id]);
						}
						pMC.g_hero.nQuest.saveSoulCount = pMC.g_hero.nQuest.saveSoulCount + 1;
					}
				} else {
					doMobAi_coma1(mobIndex);
				}
				break;
			case 2:
				doMobAi_wait1(mobIndex, 120);
				break;
			case 3:
				doMobAi_stop2(mobIndex, 10, 42);	
				break;
			case 4:
				doMobAi_move2(mobIndex, 40);
				break;
			case 5:
				doMobBack(mobIndex);
				break;
			case 7:
				doMobRoadMove(mobIndex, 8);
				break;
			case 8:
				doMobAi_atkMove(mobIndex, 40);
				break;
			case 9:
				// Requiring aniDelay 0 makes the hero check fire once on frame 5, not on every
				// tick of that frame.
				if (aniIndex == 5 && aniDelay == 0) {
					szutil.g_maingame.hitHeroCheck(mobIndex, 50, 20);
				}
				if (aniIndex == szutil.g_maingame.g_mob[mobIndex].maxframe) {
					szutil.g_maingame.g_mob[mobIndex].state = 22;
					szutil.g_maingame.g_mob[mobIndex].angle = szutil.szFindAngle(szutil.g_maingame.g_mob[mobIndex].x,
							szutil.g_maingame.g_mob[mobIndex].y, szutil.g_maingame.g_mob[mobIndex].tx,
							szutil.g_maingame.g_mob[mobIndex].ty);
					szutil.g_maingame.g_mob[mobIndex].dir = szutil.szFindDir4590(szutil.g_maingame.g_mob[mobIndex].angle,
							szutil.g_maingame.g_mob[mobIndex].id);
					szutil.g_maingame.g_mob[mobIndex].term = 20;
					if (pMC.g_hero.hardMode == 3) {
						szutil.g_maingame.g_mob[mobIndex].attack_time = szutil.szRandRange(30, 50);
					} else {
						szutil.g_maingame.g_mob[mobIndex].attack_time = szutil.szRandRange(25, 40);
					}

					szutil.g_maingame.g_mob[mobIndex].frame = 0;
				}
				break;
			case 15:
				doMobAi_shock1(mobIndex);
				break;
			case 16:
				doMobAi_shock2(mobIndex);
				break;
			case 17:
			case 18:
				szutil.g_maingame.g_mob[mobIndex].faint = szutil.g_maingame.g_mob[mobIndex].faint - 1;
				if (szutil.g_maingame.g_mob[mobIndex].faint == 0) {
					szutil.g_maingame.g_mob[mobIndex].state = 2;
				}
				break;
			case 19:
				doMobAi_regen(mobIndex);
				break;
			case 21:
				doMobAi_patrol(mobIndex, 120);
				break;
			case 22:
				doMobAi_atkBack(mobIndex);
				break;
			case 29:
				// z rises by acc, and acc falls by 3 each step. With acc 9, z grows by 9, 6 and 3,
				// then falls until it reaches 0 or below.
				szutil.g_maingame.g_mob[mobIndex].z += szutil.g_maingame.g_mob[mobIndex].acc;
				szutil.g_maingame.g_mob[mobIndex].acc -= 3;
				if (szutil.g_maingame.g_mob[mobIndex].z <= 0) {
					// skillDemage is set only for this one damage call and is reset right after.
					szutil.g_maingame.g_temp.skillDemage = 4;
					szutil.g_maingame.applyMobDemage(mobIndex);
					szutil.g_maingame.g_temp.skillDemage = 0;
					szutil.g_maingame.g_mob[mobIndex].frame = 0;
					szutil.g_maingame.g_mob[mobIndex].frame2 = 0;
					szutil.g_maingame.g_mob[mobIndex].frame3 = 0;
					if (pMC.g_hero.skillTree[0][11].master > 0) {
						szutil.g_maingame.g_mob[mobIndex].state = 18;
						// The faint time is 15 * (2 + master), so master 1 gives 45 steps before
						// case 17/18 returns the mob to state 2.
						szutil.g_maingame.g_mob[mobIndex].faint = 15 * (2 + pMC.g_hero.skillTree[0][11].master);
					} else {
						szutil.g_maingame.g_mob[mobIndex].state = 15;
						szutil.g_maingame.g_mob[mobIndex].term = 6;
					}
					szutil.g_maingame.g_mob[mobIndex].maxframe = szutil.szInitAni(
							szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[mobIndex].id], 26, 4);
					szutil.g_maingame.createHitEffect(mobIndex, 1);
				}
				break;
			case 30:
				if (aniIndex == szutil.g_maingame.g_mob[mobIndex].maxframe) {
					doMobAi_coma1(mobIndex);
				} 
				break;
			case 32:
				if (szutil.g_maingame.g_mob[mobIndex].term == 0) {
					szutil.g_maingame.g_mob[mobIndex].frame = szutil.g_maingame.g_mob[mobIndex].maxframe;
					doMobAi_coma1(mobIndex);
				} 				
				break;
			default:
				break;
		}
	}



}
