package com.lanbevio.guardGame;

class gblade_boos {

	MainCanvas pMC;

	/**
	 * Runs one tick of this mob type's state machine. The state is read once, so a state set here
	 * takes effect on the next tick. Several states count term or attack_time down to 0, and the
	 * code that lowers term is not here.
	 */
	void playMetti(int mobIndex) {
		int f = szutil.GET_FRAME(szutil.g_maingame.g_mob[mobIndex].frame);
		switch (szutil.g_maingame.g_mob[mobIndex].state) {
			case 0 : // dead
				doMobAi_dead(mobIndex);
				break;
				
			case 1 : // dying
				if (f == 1) {
					szutil.g_maingame.moveMob(mobIndex,-6);
					szutil.g_maingame.moveMob(mobIndex,-6);
				}
				// Drops and the quest check run before the state and frame are reset, while the
				// mob's data still describes the kill.
				if (f == szutil.g_maingame.g_mob[mobIndex].maxframe) { // drop items, give rewards and wait for regen
					if (szutil.g_maingame.g_mob[mobIndex].itemCount > 0) {
						szutil.g_maingame.checkMobDropItem(mobIndex);
					}
					szutil.g_maingame.checkMobWithQuest(mobIndex);
					
					szutil.g_maingame.g_mob[mobIndex].term = szutil.g_maingame.g_mob[mobIndex].regenTerm;
					szutil.g_maingame.g_mob[mobIndex].state = 0;
					szutil.g_maingame.g_mob[mobIndex].frame = 0;
					pMC.g_hero.expr += szutil.g_maingame.g_mob[mobIndex].expr;
					pMC.g_hero.gold += szutil.g_maingame.g_mob[mobIndex].gold;
					if (szutil.g_maingame.g_passSkill.forceTime[3] > 0) {
						// Multiply before dividing so integer division keeps the bonus. For
						// example, expr 25 with exprPercent 30 gives 25*30/100 = 7. Dividing first
						// would give 0.
						pMC.g_hero.expr += szutil.g_maingame.g_mob[mobIndex].expr * szutil.g_maingame.g_passSkill.exprPercent/100;
						pMC.g_hero.gold += szutil.g_maingame.g_mob[mobIndex].gold * szutil.g_maingame.g_passSkill.goldPercent/100;						
					}
				}
				break;
			case 2 : // idle
				if (szutil.g_maingame.g_mob[mobIndex].term == 0) {
					szutil.g_maingame.g_mob[mobIndex].state = 21;
					// The wander target is a random point 40 to 60 units from the current
					// position, in a random direction.
					szutil.g_maingame.g_mob[mobIndex].ta = szutil.szRandRange(0, 359);
					szutil.g_maingame.g_mob[mobIndex].td = szutil.szRandRange(40, 60);
					szutil.g_maingame.g_mob[mobIndex].tx = szutil.g_maingame.g_mob[mobIndex].x + szutil.szRadiusX(szutil.g_maingame.g_mob[mobIndex].ta,szutil.g_maingame.g_mob[mobIndex].td);
					szutil.g_maingame.g_mob[mobIndex].ty = szutil.g_maingame.g_mob[mobIndex].y + szutil.szRadiusY(szutil.g_maingame.g_mob[mobIndex].ta,szutil.g_maingame.g_mob[mobIndex].td);
					szutil.g_maingame.g_mob[mobIndex].angle = szutil.szFindAngle(szutil.g_maingame.g_mob[mobIndex].x,szutil.g_maingame.g_mob[mobIndex].y,szutil.g_maingame.g_mob[mobIndex].tx,szutil.g_maingame.g_mob[mobIndex].ty);
					szutil.g_maingame.g_mob[mobIndex].dir = szutil.szFindDir180(szutil.g_maingame.g_mob[mobIndex].angle);
					szutil.g_maingame.g_mob[mobIndex].term = 20;
				}
				// This runs after the wander setup, so a hero within 120 overrides state 21 with
				// chasing in the same tick.
				if (szutil.szDistance(szutil.g_maingame.g_mob[mobIndex].x,szutil.g_maingame.g_mob[mobIndex].y,pMC.g_hero.x,pMC.g_hero.y) < 120) {
					szutil.g_maingame.changeTarget(mobIndex);
					szutil.g_maingame.g_mob[mobIndex].state = 4;
					szutil.g_maingame.g_mob[mobIndex].angle = szutil.szFindAngle(szutil.g_maingame.g_mob[mobIndex].x,szutil.g_maingame.g_mob[mobIndex].y,szutil.g_maingame.g_mob[mobIndex].tx,szutil.g_maingame.g_mob[mobIndex].ty);
					szutil.g_maingame.g_mob[mobIndex].dir = szutil.szFindDir180(szutil.g_maingame.g_mob[mobIndex].angle);
					szutil.g_maingame.g_mob[mobIndex].term = 10;
				}
				break;
			case 3 : // targetting
				szutil.g_maingame.g_mob[mobIndex].angle = szutil.szFindAngle(szutil.g_maingame.g_mob[mobIndex].x,szutil.g_maingame.g_mob[mobIndex].y,pMC.g_hero.x,pMC.g_hero.y);
				szutil.g_maingame.g_mob[mobIndex].dir = szutil.szFindDir180(szutil.g_maingame.g_mob[mobIndex].angle);
				if (szutil.g_maingame.g_mob[mobIndex].term == 0) {
					szutil.g_maingame.changeTarget(mobIndex);
					// changeTarget can move the mob out of state 3. Stop here so the distance
					// checks below do not overwrite that new state.
					if (szutil.g_maingame.g_mob[mobIndex].state != 3) {
						break;
					}
					if (szutil.szDistance(szutil.g_maingame.g_mob[mobIndex].x,szutil.g_maingame.g_mob[mobIndex].y,szutil.g_maingame.g_mob[mobIndex].tx,szutil.g_maingame.g_mob[mobIndex].ty) < 60) {
						szutil.g_maingame.g_mob[mobIndex].attack_time = 10;
						szutil.g_maingame.g_mob[mobIndex].state = 8;
						break;
					}
				}
				// There is a gap between thresholds. Moving stops under 50, but targeting only
				// starts moving again at 60 or more. So between 50 and 59 the mob stays here and
				// faces the hero without jittering between states.
				if (szutil.szDistance(szutil.g_maingame.g_mob[mobIndex].x,szutil.g_maingame.g_mob[mobIndex].y,szutil.g_maingame.g_mob[mobIndex].tx,szutil.g_maingame.g_mob[mobIndex].ty) >= 60) {
					szutil.g_maingame.g_mob[mobIndex].state = 4;
					szutil.g_maingame.g_mob[mobIndex].term = 15;
					szutil.g_maingame.g_mob[mobIndex].angle = szutil.szFindAngle(szutil.g_maingame.g_mob[mobIndex].x,szutil.g_maingame.g_mob[mobIndex].y,szutil.g_maingame.g_mob[mobIndex].tx,szutil.g_maingame.g_mob[mobIndex].ty);
					szutil.g_maingame.g_mob[mobIndex].dir = szutil.szFindDir4590(szutil.g_maingame.g_mob[mobIndex].angle,szutil.g_maingame.g_mob[mobIndex].id);
				}
				
				break;
			case 4 : // moving
				int dd = szutil.szDistance(szutil.g_maingame.g_mob[mobIndex].x,szutil.g_maingame.g_mob[mobIndex].y,szutil.g_maingame.g_mob[mobIndex].tx,szutil.g_maingame.g_mob[mobIndex].ty);
				if (dd >= 50) {
					szutil.g_maingame.moveMob(mobIndex, 12);

				}
				else if (dd < 50) {
					szutil.g_maingame.g_mob[mobIndex].state = 3;
				szutil.g_maingame.g_mob[mobIndex].tx = szutil.g_maingame.g_mob[mobIndex].x;
				szutil.g_maingame.g_mob[mobIndex].ty = szutil.g_maingame.g_mob[mobIndex].y;
				szutil.g_maingame.g_mob[mobIndex].angle = szutil.szFindAngle(szutil.g_maingame.g_mob[mobIndex].x,szutil.g_maingame.g_mob[mobIndex].y,pMC.g_hero.x,pMC.g_hero.y);
				szutil.g_maingame.g_mob[mobIndex].dir = szutil.szFindDir180(szutil.g_maingame.g_mob[mobIndex].angle);
				szutil.g_maingame.g_mob[mobIndex].attack_time = szutil.szRandRange(20, 35);
				szutil.g_maingame.g_mob[mobIndex].term = 4;
				}
				// changeTarget may switch the state. Re-aim at tx and ty only if the mob is still
				// moving.
				if (szutil.g_maingame.g_mob[mobIndex].term == 0) {
					szutil.g_maingame.changeTarget(mobIndex);
					if (szutil.g_maingame.g_mob[mobIndex].state == 4)
						 {				
					szutil.g_maingame.g_mob[mobIndex].angle = szutil.szFindAngle(szutil.g_maingame.g_mob[mobIndex].x,szutil.g_maingame.g_mob[mobIndex].y,szutil.g_maingame.g_mob[mobIndex].tx,szutil.g_maingame.g_mob[mobIndex].ty);
					szutil.g_maingame.g_mob[mobIndex].dir = szutil.szFindDir180(szutil.g_maingame.g_mob[mobIndex].angle);
					szutil.g_maingame.g_mob[mobIndex].term = 10;
				}
				}
				
				break;
			case 5 : // escaping
				// Reaching within 20 of the escape point restores full hp and returns the mob to
				// idle.
				if (szutil.szDistance(szutil.g_maingame.g_mob[mobIndex].x,szutil.g_maingame.g_mob[mobIndex].y,szutil.g_maingame.g_mob[mobIndex].tx,szutil.g_maingame.g_mob[mobIndex].ty) < 20) {
					szutil.g_maingame.g_mob[mobIndex].hp = szutil.g_maingame.g_mob[mobIndex].maxhp;
					szutil.g_maingame.g_mob[mobIndex].state = 2;
					szutil.g_maingame.g_mob[mobIndex].angle = szutil.szFindAngle(szutil.g_maingame.g_mob[mobIndex].x,szutil.g_maingame.g_mob[mobIndex].y,pMC.g_hero.x,pMC.g_hero.y);
					szutil.g_maingame.g_mob[mobIndex].dir = szutil.szFindDir180(szutil.g_maingame.g_mob[mobIndex].angle);
					szutil.g_maingame.g_mob[mobIndex].term = 10;
				}
				else {
					szutil.g_maingame.g_mob[mobIndex].angle = szutil.szFindAngle(szutil.g_maingame.g_mob[mobIndex].x,szutil.g_maingame.g_mob[mobIndex].y,szutil.g_maingame.g_mob[mobIndex].tx,szutil.g_maingame.g_mob[mobIndex].ty);
					szutil.g_maingame.g_mob[mobIndex].dir = szutil.szFindDir180(szutil.g_maingame.g_mob[mobIndex].angle);
					szutil.g_maingame.moveMob(mobIndex, 8);
					if (szutil.g_maingame.g_mob[mobIndex].block_time > 20) {
						
						// Pathfind home only if the current or the home position lies inside the
						// g_sx1..g_sx2, g_sy1..g_sy2 rectangle.
						if (szutil.g_maingame.g_mob[mobIndex].x >= szutil.g_maingame.g_sx1 && szutil.g_maingame.g_mob[mobIndex].y >= szutil.g_maingame.g_sy1 && szutil.g_maingame.g_mob[mobIndex].x <= szutil.g_maingame.g_sx2 && szutil.g_maingame.g_mob[mobIndex].y <= szutil.g_maingame.g_sy2 || szutil.g_maingame.g_mob[mobIndex].x0 >= szutil.g_maingame.g_sx1 && szutil.g_maingame.g_mob[mobIndex].y0 >= szutil.g_maingame.g_sy1 && szutil.g_maingame.g_mob[mobIndex].x0 <= szutil.g_maingame.g_sx2 && szutil.g_maingame.g_mob[mobIndex].y0 <= szutil.g_maingame.g_sy2)
							szutil.g_maingame.goSearchRoad(szutil.g_maingame.g_mob[mobIndex].x, szutil.g_maingame.g_mob[mobIndex].y, szutil.g_maingame.g_mob[mobIndex].x0, szutil.g_maingame.g_mob[mobIndex].y0,2,mobIndex);
						else {
							// stuck outside the search area: warp back home
							szutil.g_maingame.g_mob[mobIndex].x = szutil.g_maingame.g_mob[mobIndex].x0;
							szutil.g_maingame.g_mob[mobIndex].y = szutil.g_maingame.g_mob[mobIndex].y0;
							szutil.g_maingame.g_mob[mobIndex].hp = szutil.g_maingame.g_mob[mobIndex].maxhp;
							szutil.g_maingame.g_mob[mobIndex].state = 2;
							szutil.g_maingame.g_mob[mobIndex].block_time = 0;
						}
					}
				}
				break;
			case 7 : // forcemove
				doMobRoadMove(mobIndex,8);
				break;
			case 8 : // wait before melee attack
				
				szutil.g_maingame.g_mob[mobIndex].angle = szutil.szFindAngle(szutil.g_maingame.g_mob[mobIndex].x,szutil.g_maingame.g_mob[mobIndex].y,pMC.g_hero.x,pMC.g_hero.y);
				szutil.g_maingame.g_mob[mobIndex].dir = szutil.szFindDir180(szutil.g_maingame.g_mob[mobIndex].angle);
				if (szutil.g_maingame.g_mob[mobIndex].attack_time == 0) {
					szutil.g_maingame.changeTarget(mobIndex);
					// changeTarget may have changed the state. The lunge starts only while the mob
					// is still in state 8.
					if (szutil.g_maingame.g_mob[mobIndex].state == 8)
						 {		
					// A target more than 100 away after the wait sends the mob back to moving
					// instead of attacking.
					if (szutil.szDistance(szutil.g_maingame.g_mob[mobIndex].x,szutil.g_maingame.g_mob[mobIndex].y,szutil.g_maingame.g_mob[mobIndex].tx,szutil.g_maingame.g_mob[mobIndex].ty) > 100) {
						
						szutil.g_maingame.g_mob[mobIndex].state = 4;
						szutil.g_maingame.g_mob[mobIndex].term = 4;
					}
					else {					
						szutil.g_maingame.g_mob[mobIndex].angle = szutil.szFindAngle(szutil.g_maingame.g_mob[mobIndex].x,szutil.g_maingame.g_mob[mobIndex].y,pMC.g_hero.x,pMC.g_hero.y);
						szutil.g_maingame.g_mob[mobIndex].dir = szutil.szFindDir180(szutil.g_maingame.g_mob[mobIndex].angle);
						szutil.g_maingame.g_mob[mobIndex].frame = 0;
						szutil.g_maingame.g_mob[mobIndex].term = szutil.szRandRange(8, 10);
						szutil.g_maingame.g_mob[mobIndex].tx = szutil.g_maingame.g_mob[mobIndex].x;
						szutil.g_maingame.g_mob[mobIndex].ty = szutil.g_maingame.g_mob[mobIndex].y;
						szutil.g_maingame.g_mob[mobIndex].maxframe = szutil.szInitAni(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[mobIndex].id], 2, 4);
						szutil.g_maingame.g_mob[mobIndex].state = 9;
					}
					
				}
				
				}
				// The decrement comes after the zero check. So a wait set to 10 in state 3 lets
				// the zero branch run on the eleventh tick in state 8.
				if (szutil.g_maingame.g_mob[mobIndex].attack_time > 0)
					szutil.g_maingame.g_mob[mobIndex].attack_time--;
				break;
			case 9 : // charging melee attack
				if (szutil.g_maingame.g_mob[mobIndex].term == 0) {		
					szutil.g_maingame.g_mob[mobIndex].angle = szutil.szFindAngle(szutil.g_maingame.g_mob[mobIndex].x,szutil.g_maingame.g_mob[mobIndex].y,pMC.g_hero.x,pMC.g_hero.y);
					szutil.g_maingame.g_mob[mobIndex].dir = szutil.szFindDir180(szutil.g_maingame.g_mob[mobIndex].angle);
					szutil.g_maingame.g_mob[mobIndex].term = 20;
					// hardMode 3 waits longer between attacks: 50 to 70 ticks instead of 40 to 60.
					if (pMC.g_hero.hardMode == 3)
						szutil.g_maingame.g_mob[mobIndex].attack_time = szutil.szRandRange(50, 70);
					else
						szutil.g_maingame.g_mob[mobIndex].attack_time = szutil.szRandRange(40, 60);
					szutil.g_maingame.g_mob[mobIndex].frame = 0;
					szutil.g_maingame.g_mob[mobIndex].state = 3;
					szutil.g_maingame.g_mob[mobIndex].tx = szutil.g_maingame.g_mob[mobIndex].x;
					szutil.g_maingame.g_mob[mobIndex].ty = szutil.g_maingame.g_mob[mobIndex].y;
				}
				else {
					szutil.g_maingame.moveMob(mobIndex,16);
				}
				// The hit check runs on frame 1 whether the lunge is moving or ending this tick.
				if (f == 1)
					szutil.g_maingame.hitHeroCheck(mobIndex, 30, 0);
				break;
			case 15 : // knocked back
				
				if (f == 1) {
						
					// A fourth combo hit pushes the mob back 24 in total instead of 10.
					if (pMC.g_hero.combo == 4) {
						szutil.g_maingame.moveMob(mobIndex,-6);
						szutil.g_maingame.moveMob(mobIndex,-6);
						szutil.g_maingame.moveMob(mobIndex,-6);
						szutil.g_maingame.moveMob(mobIndex,-6);
					}
					else {
						szutil.g_maingame.moveMob(mobIndex,-6);
						szutil.g_maingame.moveMob(mobIndex,-4);
					}
					// Return so the end-of-animation check is not reached on frame 1.
					return;
				}
				if (f == szutil.g_maingame.g_mob[mobIndex].maxframe) {
					szutil.g_maingame.g_mob[mobIndex].state = 3;
					szutil.g_maingame.g_mob[mobIndex].frame = 0;
					szutil.g_maingame.g_mob[mobIndex].frame2 = 0;
					szutil.g_maingame.g_mob[mobIndex].frame3 = 0;
					szutil.g_maingame.g_mob[mobIndex].term = 20;
				}				
				break;
			case 16 : // damage motion
				doMobAi_shock2(mobIndex);
				break;
			case 19 : // regen
				doMobAi_regen(mobIndex);
				break;
			case 21 : // wandering
				{
					int dist = szutil.szDistance(szutil.g_maingame.g_mob[mobIndex].x,szutil.g_maingame.g_mob[mobIndex].y,szutil.g_maingame.g_mob[mobIndex].tx,szutil.g_maingame.g_mob[mobIndex].ty);
					if (dist > 6) {
						szutil.g_maingame.moveMob(mobIndex, 8);
					}
					if (dist <= 6 || szutil.g_maingame.g_mob[mobIndex].term == 0) {
						szutil.g_maingame.g_mob[mobIndex].state = 2;
						szutil.g_maingame.g_mob[mobIndex].term = szutil.szRandRange(20, 30);
					}
					if (szutil.szDistance(szutil.g_maingame.g_mob[mobIndex].x,szutil.g_maingame.g_mob[mobIndex].y,pMC.g_hero.x,pMC.g_hero.y) < 120) {
						szutil.g_maingame.changeTarget(mobIndex);
						szutil.g_maingame.g_mob[mobIndex].state = 4;
						// Keeps the wander angle instead of aiming at the new target. The angle is
						// recomputed once term reaches 0 in state 4.
						szutil.g_maingame.g_mob[mobIndex].angle = szutil.g_maingame.g_mob[mobIndex].ta;
						szutil.g_maingame.g_mob[mobIndex].dir = szutil.szFindDir4590(szutil.g_maingame.g_mob[mobIndex].angle,szutil.g_maingame.g_mob[mobIndex].id);
						szutil.g_maingame.g_mob[mobIndex].term = 10;
					}
					break;
				}
			case 22 : // aggro to fix pos distance
				doMobAi_atkBack(mobIndex);
				break;
			case 29 : // airborne, falls back down
				
				szutil.g_maingame.g_mob[mobIndex].z += szutil.g_maingame.g_mob[mobIndex].acc;
				// Simple gravity: z rises by acc while acc drops by 3 per tick. For example, acc 9
				// gives z +9, +6, +3, +0, -3, and so on until z reaches 0 or less.
				szutil.g_maingame.g_mob[mobIndex].acc -= 3;
				if (szutil.g_maingame.g_mob[mobIndex].z <= 0) {
					// skillDemage is set only around this call and then cleared to 0, so the
					// landing damage value applies to this one applyMobDemage call.
					szutil.g_maingame.g_temp.skillDemage = 4;
					szutil.g_maingame.applyMobDemage(mobIndex);
					szutil.g_maingame.g_temp.skillDemage = 0;
					szutil.g_maingame.g_mob[mobIndex].frame = 0;
					szutil.g_maingame.g_mob[mobIndex].frame2 = 0;
					szutil.g_maingame.g_mob[mobIndex].frame3 = 0;
					
					if (pMC.g_hero.skillTree[0][11].master > 0) {
						szutil.g_maingame.g_mob[mobIndex].state = 18;
						// Stun length grows with skill level. master 1 gives (1+2)*15 = 45, and
						// master 3 gives 75.
						szutil.g_maingame.g_mob[mobIndex].faint = (pMC.g_hero.skillTree[0][11].master+2)*15;
					}
					else {
						szutil.g_maingame.g_mob[mobIndex].state = 15;
						szutil.g_maingame.g_mob[mobIndex].term = 6;						
					}
					szutil.g_maingame.g_mob[mobIndex].maxframe = szutil.szInitAni(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[mobIndex].id], 26, 4);
					szutil.g_maingame.createHitEffect(mobIndex,1);
				}
				break;
		}
	}	
	
	/**
	 * Boss helper: it roams a fixed rectangle of x 110 to 460 and y 230 to 520, and spawns a mob
	 * in one of two slots on every cycle.
	 */
	void playMiniBeholder(int mobIndex) {
		int m = 0;
		switch (szutil.g_maingame.g_mob[mobIndex].state) {
			case 4 : // roam inside the arena
				
				// frame2 counts ticks toward frame3. Leaving the rectangle also picks a new target
				// point, but only an expired counter starts the spawn.
				if (++szutil.g_maingame.g_mob[mobIndex].frame2 >= szutil.g_maingame.g_mob[mobIndex].frame3
					|| szutil.g_maingame.g_mob[mobIndex].x < 110 || szutil.g_maingame.g_mob[mobIndex].x > 460
					|| szutil.g_maingame.g_mob[mobIndex].y < 230 || szutil.g_maingame.g_mob[mobIndex].y > 520) {
					szutil.g_maingame.g_mob[mobIndex].tx = szutil.szRandRange(110, 460);
					szutil.g_maingame.g_mob[mobIndex].ty = szutil.szRandRange(230, 520);
					szutil.g_maingame.g_mob[mobIndex].angle = szutil.szFindAngle(szutil.g_maingame.g_mob[mobIndex].x, szutil.g_maingame.g_mob[mobIndex].y,
																			szutil.g_maingame.g_mob[mobIndex].tx, szutil.g_maingame.g_mob[mobIndex].ty);
					if (szutil.g_maingame.g_mob[mobIndex].frame2 >= szutil.g_maingame.g_mob[mobIndex].frame3) {
						szutil.g_maingame.g_mob[mobIndex].state = 9;
						szutil.g_maingame.g_mob[mobIndex].frame2 = 0;
						// Spawn delay of 5 ticks, counted in state 9.
						szutil.g_maingame.g_mob[mobIndex].frame3 = 5;
					}
				}
				szutil.g_maingame.moveMob(mobIndex,4);
				break;
			case 9 : // spawn a projectile mob, alternating between two slots
				if (++szutil.g_maingame.g_mob[mobIndex].frame2 >= szutil.g_maingame.g_mob[mobIndex].frame3) {
					// td is always 0 or 1, so the slot is mobIndex+5 or mobIndex+10. For example,
					// mobIndex 1 uses slots 6 and 11. g_mob must hold at least mobIndex+11
					// entries.
					m = mobIndex + 5 + szutil.g_maingame.g_mob[mobIndex].td*5;
					szutil.g_maingame.g_mob[m].id = 82;
					szutil.g_maingame.g_mob[m].x = szutil.g_maingame.g_mob[mobIndex].x;
					szutil.g_maingame.g_mob[m].y = szutil.g_maingame.g_mob[mobIndex].y;
					szutil.g_maingame.g_mob[m].state = 9;
					// Attack and sprite come from g_mob[0], not from this mob. Integer halving
					// makes attack 15 give 7.
					szutil.g_maingame.g_mob[m].attack = szutil.g_maingame.g_mob[0].attack/2;
					szutil.g_maingame.g_mob[m].maxframe = szutil.szInitAni(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[0].id], 12, 4);
					szutil.g_maingame.g_mob[m].frame3 = szutil.szRandRange(25, 35);
					
					// Alternate slots so a second spawn does not overwrite the first.
					szutil.g_maingame.g_mob[mobIndex].td = (szutil.g_maingame.g_mob[mobIndex].td == 0 ? 1 : 0);
					
					szutil.g_maingame.g_mob[mobIndex].state = 4;
					szutil.g_maingame.g_mob[mobIndex].tx = szutil.szRandRange(110, 460);
					szutil.g_maingame.g_mob[mobIndex].ty = szutil.szRandRange(230, 520);
					szutil.g_maingame.g_mob[mobIndex].angle = szutil.szFindAngle(szutil.g_maingame.g_mob[mobIndex].x, szutil.g_maingame.g_mob[mobIndex].y,
																			szutil.g_maingame.g_mob[mobIndex].tx, szutil.g_maingame.g_mob[mobIndex].ty);
					szutil.g_maingame.g_mob[mobIndex].frame2 = 0;
					szutil.g_maingame.g_mob[mobIndex].frame3 = szutil.szRandRange(20, 40);
				}		
				break;
		}
		
		// Checked after the switch in every state. A mob with hp 0 or below is reset with
		// Mob_init(-1) instead of going through a dying state.
		if (szutil.g_maingame.g_mob[mobIndex].hp <= 0)
			szutil.g_maingame.g_mob[mobIndex].Mob_init(-1);
		
		//  check regen mob
		if (szutil.g_maingame.g_mob[mobIndex].regenTerm > 0)
			szutil.g_maingame.g_mob[mobIndex].regenTerm--;
		
	}

}
