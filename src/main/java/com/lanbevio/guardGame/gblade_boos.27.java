package com.lanbevio.guardGame;

class gblade_boos {
	MainCanvas pMC;

	void playMiniLaser(int m)
	{
		// reverse the beam direction every td frames
		if(++szutil.g_maingame.g_mob[m].frame2 >= szutil.g_maingame.g_mob[m].td){

			// Flips the beam by half a turn. For example, 30 becomes 210 and 200 becomes 20.
			if(szutil.g_maingame.g_mob[m].angle < 180){
				szutil.g_maingame.g_mob[m].angle = szutil.szAbs(szutil.g_maingame.g_mob[m].angle + 180);
			} else {
				szutil.g_maingame.g_mob[m].angle = szutil.szAbs(szutil.g_maingame.g_mob[m].angle - 180);
			}
			szutil.g_maingame.g_mob[m].frame2 = 0;
		}

		// after a hit, wait 5 frames before the next hit check
		if(szutil.g_maingame.g_mob[m].frame3 <= 0){
			// frame3 is set only when the check reports a hit; a miss checks again next frame.
			if(szutil.g_maingame.hitHeroCheck(m, 30, 0))
				szutil.g_maingame.g_mob[m].frame3 = 5;
		} else szutil.g_maingame.g_mob[m].frame3--;

		szutil.g_maingame.moveMob(m, 4);
	}
	
	
	void playMissile()
	{
		// Read before line 36 can reset mob 0's td, so the rectangle check at line 65 uses this
		// frame's value.
		int mot = szutil.GET_FRAME(szutil.g_maingame.g_mob[0].td);

		// Mob 1 is the missile. Once it has no hp, it is cleared and mob 0's td restarts.
		if(szutil.g_maingame.g_mob[1].hp < 1){
			szutil.g_maingame.g_mob[1].Mob_init(-1);
			szutil.g_maingame.g_mob[0].td = 0;
		}
		else{
			// home in on the hero
			szutil.g_maingame.g_mob[1].angle = szutil.szFindAngle(szutil.g_maingame.g_mob[1].x, szutil.g_maingame.g_mob[1].y,
												  pMC.g_hero.x, pMC.g_hero.y);

			// Eight 45-degree sectors. Direction 0 wraps across 338..359 and 0..21; for example,
			// angle 100 gives direction 2. Angles outside 0..359 leave dir unchanged.
			if((szutil.g_maingame.g_mob[1].angle >= 0 && szutil.g_maingame.g_mob[1].angle < 22) ||
				(szutil.g_maingame.g_mob[1].angle >= 338 && szutil.g_maingame.g_mob[1].angle < 360)) szutil.g_maingame.g_mob[1].dir = 0;
			else{
				if(szutil.g_maingame.g_mob[1].angle >= 22 && szutil.g_maingame.g_mob[1].angle < 68) szutil.g_maingame.g_mob[1].dir = 1;
				else if(szutil.g_maingame.g_mob[1].angle >= 68 && szutil.g_maingame.g_mob[1].angle < 113) szutil.g_maingame.g_mob[1].dir = 2;
				else if(szutil.g_maingame.g_mob[1].angle >= 113 && szutil.g_maingame.g_mob[1].angle < 158) szutil.g_maingame.g_mob[1].dir = 3;
				else if(szutil.g_maingame.g_mob[1].angle >= 158 && szutil.g_maingame.g_mob[1].angle < 203) szutil.g_maingame.g_mob[1].dir = 4;
				else if(szutil.g_maingame.g_mob[1].angle >= 203 && szutil.g_maingame.g_mob[1].angle < 248) szutil.g_maingame.g_mob[1].dir = 5;
				else if(szutil.g_maingame.g_mob[1].angle >= 248 && szutil.g_maingame.g_mob[1].angle < 293) szutil.g_maingame.g_mob[1].dir = 6;
				else if(szutil.g_maingame.g_mob[1].angle >= 293 && szutil.g_maingame.g_mob[1].angle < 338) szutil.g_maingame.g_mob[1].dir = 7;
			}

			// The missile steers every frame but only moves while term is not positive.
			if(szutil.g_maingame.g_mob[1].term <= 0) szutil.g_maingame.moveMob(1, 6);

			// explode when close to the hero
			if(szutil.szDistance(szutil.g_maingame.g_mob[1].x,szutil.g_maingame.g_mob[1].y, pMC.g_hero.x, pMC.g_hero.y) <= 10){
				szutil.g_maingame.hitHeroCheck(1, 30, 0);
				szutil.g_maingame.g_mob[1].Mob_init(-1);
				szutil.g_maingame.createHitEffect(1, 1);
			}
		} // szutil.g_maingame.g_mob[1].hp > 0

		if(mot == 4){
			szutil.g_maingame.hitHeroCheckRectNoShock(2, szutil.g_maingame.g_mob[0].x0 - 10, 
										szutil.g_maingame.g_mob[0].y0 - 10, 
										szutil.g_maingame.g_mob[0].x0 + 10, szutil.g_maingame.g_mob[0].y0 + 10);
		}
	} // playMissile()

	void playMolmort(int i)
	{
		int mot = szutil.GET_FRAME(szutil.g_maingame.g_mob[i].frame);
		int trm = szutil.GET_TERM(szutil.g_maingame.g_mob[i].frame);

		switch(szutil.g_maingame.g_mob[i].state){
			case 1:
				doMobAi_coma2(i);
				break;
			case 3:
				doMobAi_stop2(i, 10, 25);
				break;
			case 4:
				doMobAi_move2(i, 20);
				break;
			case 0:
				doMobAi_dead(i);
				break;
			case 2:
				doMobAi_wait1(i, 120);
				break;
			case 8:
				doMobAi_atkMove(i, 30);
				break;
			case 21:
				doMobAi_patrol(i, 120);
				break;
			case 7:
				doMobRoadMove(i, 8);
				break;
			case 5:
				doMobBack(i);
				break;
			case 22:
				doMobAi_atkBack(i);
				break;
			case 9:
				// trm == 0 limits the hit check to the first tick of motion frames 2 and 5. Frame
				// 2 lunges 12 units and frame 5 lunges 6.
				if((mot == 2) || (mot == 5)){
					if(trm == 0){
						szutil.g_maingame.hitHeroCheck(i, 40, 10);

						// lunge forward with the attack
						if(mot == 2){
							szutil.g_maingame.moveMob(i, 6);
							szutil.g_maingame.moveMob(i, 6);
						} else szutil.g_maingame.moveMob(i, 6);
					}
				}

				// attack finished: back off toward the target point
				if(mot == szutil.g_maingame.g_mob[i].maxframe){
					szutil.g_maingame.g_mob[i].state = 22;
					szutil.g_maingame.g_mob[i].angle = szutil.szFindAngle(szutil.g_maingame.g_mob[i].x, szutil.g_maingame.g_mob[i].y,
												szutil.g_maingame.g_mob[i].tx, szutil.g_maingame.g_mob[i].ty);
					szutil.g_maingame.g_mob[i].dir = szutil.szFindDir4590(szutil.g_maingame.g_mob[i].angle, szutil.g_maingame.g_mob[i].id);
					szutil.g_maingame.g_mob[i].term = 20;

					// hardMode 3 waits longer before the next attack: 30..50 instead of 25..40.
					if(pMC.g_hero.hardMode == 3) 
						szutil.g_maingame.g_mob[i].attack_time = szutil.szRandRange(30, 50);
					else
						szutil.g_maingame.g_mob[i].attack_time = szutil.szRandRange(25, 40);
					szutil.g_maingame.g_mob[i].frame = 0;
				}
				break;
			case 29:
				// acc drops by 3 each frame, giving an arc. Starting from z 0 and acc 12, z runs
				// 12, 21, 27, 30, 30, 27, and so on until it is 0 or below.
				szutil.g_maingame.g_mob[i].z += szutil.g_maingame.g_mob[i].acc;
				szutil.g_maingame.g_mob[i].acc -= 3;

				// landed
				if(szutil.g_maingame.g_mob[i].z <= 0){
					// skillDemage is 4 only for this call and goes back to 0, so other damage
					// calls do not pick it up.
					szutil.g_maingame.g_temp.skillDemage = 4;
					szutil.g_maingame.applyMobDemage(i);
					szutil.g_maingame.g_temp.skillDemage = 0;
					
					szutil.g_maingame.g_mob[i].frame = 0;
					szutil.g_maingame.g_mob[i].frame2 = 0;
					szutil.g_maingame.g_mob[i].frame3 = 0;

					if(pMC.g_hero.skillTree[0][11].master > 0){
						szutil.g_maingame.g_mob[i].state = 18;
						// With skill level 1 the stun lasts 15*(2+1) = 45 frames.
						szutil.g_maingame.g_mob[i].faint = 15 * (2 + pMC.g_hero.skillTree[0][11].master);
					} else{
						szutil.g_maingame.g_mob[i].state = 15;
						szutil.g_maingame.g_mob[i].term = 6;
					}

					szutil.g_maingame.g_mob[i].maxframe = szutil.szInitAni(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[i].id], 26, 4);
					szutil.g_maingame.createHitEffect(i, 1);
				}
				break;

			case 17:
			case 18:
				szutil.g_maingame.g_mob[i].faint--;
				// Both stun states count down one per frame and return to state 2 only when faint
				// reaches exactly 0.
				if(szutil.g_maingame.g_mob[i].faint == 0) szutil.g_maingame.g_mob[i].state = 2;
				break;
			case 15:
				doMobAi_shock1(i);
				break;
			case 16:
				doMobAi_shock2(i);
				break;
			case 19:
				doMobAi_regen(i);
				break;
		}
	}

	void playPoison2(int i)
	{
		int ii;
		if(szutil.g_maingame.g_mob[i].state == 4){
			if(szutil.szDistance(szutil.g_maingame.g_mob[i].x, szutil.g_maingame.g_mob[i].y,
				   szutil.g_maingame.g_mob[i].tx, szutil.g_maingame.g_mob[i].ty) < 10){

				szutil.g_maingame.g_mob[i].state = 3;
				szutil.g_maingame.g_mob[i].maxframe = szutil.szInitAni(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[0].id], 22, 4);
			} else{
				szutil.g_maingame.g_mob[i].angle = szutil.szFindAngle(szutil.g_maingame.g_mob[i].x, szutil.g_maingame.g_mob[i].y,
												szutil.g_maingame.g_mob[i].tx, szutil.g_maingame.g_mob[i].ty);
				// The step is 10 units and arrival means within 10, so the approach ends in state
				// 3.
				szutil.g_maingame.g_mob[i].x = szutil.g_maingame.g_mob[i].x + szutil.szRadiusX(szutil.g_maingame.g_mob[i].angle, 10);
				szutil.g_maingame.g_mob[i].y = szutil.g_maingame.g_mob[i].y + szutil.szRadiusY(szutil.g_maingame.g_mob[i].angle, 10);
			}

		} else if(szutil.g_maingame.g_mob[i].state == 1){
			// remove this mob: shift the following slots down and clear the last one
			if(++szutil.g_maingame.g_mob[i].frame2 >= 6){
				// Slots below 40 shift only up to slot 39 and the rest up to 49, so the two ranges
				// never mix. The loop leaves i equal to ii. For example, i=37 copies 38→37 and
				// 39→38, then line 202 clears slot 39.
				ii = (i < 40) ? 39 : 49;
				for(; i < ii; i++)
					szutil.g_maingame.g_mob[i].Mob_copy(szutil.g_maingame.g_mob[i + 1]);
				szutil.g_maingame.g_mob[i].Mob_init(-1);
			}
		} else if(szutil.g_maingame.g_mob[i].state == 3){
			if(szutil.g_maingame.g_mob[i].frame == szutil.g_maingame.g_mob[i].maxframe){
				szutil.g_maingame.g_mob[i].state = 9;
				szutil.g_maingame.g_mob[i].attack_time = 0;
			}
		} else if(szutil.g_maingame.g_mob[i].state == 9){
			if(szutil.g_maingame.g_mob[i].attack_time == 0){
				if(szutil.g_maingame.hitHeroCheckRect(i, szutil.g_maingame.g_mob[i].x - 20, szutil.g_maingame.g_mob[i].y - 15, 
										szutil.g_maingame.g_mob[i].x + 20, szutil.g_maingame.g_mob[i].y + 15)){
					szutil.g_maingame.g_mob[i].attack_time = 15;
				}
			} else{
				if(szutil.g_maingame.g_mob[i].attack_time > 0) szutil.g_maingame.g_mob[i].attack_time--;
			}
		}

	} // playPoison2()

	void playPoison3(int i)
	{
		int m;

		m = szutil.GET_FRAME(szutil.g_maingame.g_mob[i].frame);

		// loop the animation while frame3 counts down
		if(--szutil.g_maingame.g_mob[i].frame3 > 4){
			if(m == 5) szutil.g_maingame.g_mob[i].frame = 3;
		}

		if(szutil.g_maingame.g_mob[i].frame2 <= 0){
			if(szutil.g_maingame.hitHeroCheck(i, 50, 0)){

				szutil.g_maingame.g_mob[i].frame2 = 5;
			}
		} else szutil.g_maingame.g_mob[i].frame2--;

		// The effect clears its own slot after the last motion frame.
		if(m == szutil.g_maingame.g_mob[i].maxframe){
			szutil.g_maingame.g_mob[i].Mob_init(-1);
		}
	} // playPoison3()

	void playRepairRobot(int i)
	{
		int mot = szutil.GET_FRAME(szutil.g_maingame.g_mob[i].frame);

		// Any live state with hp below 1 goes to state 0.
		if(szutil.g_maingame.g_mob[i].state > 0 && szutil.g_maingame.g_mob[i].hp < 1){
			szutil.g_maingame.g_mob[i].state = 0;
		}
		else{
			if(szutil.g_maingame.g_mob[i].state == 2){
				// Starting from 0, this takes five calls to reach 10.
				szutil.g_maingame.g_mob[i].frame += 2;
				if(szutil.g_maingame.g_mob[i].frame >= 10){
					szutil.g_maingame.g_mob[i].frame = 0;
					szutil.g_maingame.g_mob[i].state = 4;

					// pick a random point near the boss to move to
					szutil.g_maingame.g_mob[i].x0 = szutil.szRandRange(szutil.g_maingame.g_mob[0].x - 30, 
													  szutil.g_maingame.g_mob[0].x + 30);
					// The target y stays on the boss line; only x is drawn from within 30 of the
					// boss.
					szutil.g_maingame.g_mob[i].y0 = szutil.g_maingame.g_mob[0].y;
					szutil.g_maingame.g_mob[i].angle = szutil.szFindAngle(szutil.g_maingame.g_mob[i].x, szutil.g_maingame.g_mob[i].y, 
													szutil.g_maingame.g_mob[i].x0, szutil.g_maingame.g_mob[i].y0);
					szutil.g_maingame.g_mob[i].td = 2;
				}
			} else if(szutil.g_maingame.g_mob[i].state == 4){
				// The robot keeps moving until its y is within 2 of the boss's y.
				if(szutil.g_maingame.g_mob[i].y > szutil.g_maingame.g_mob[0].y + 2){
					szutil.g_maingame.moveMob(i, szutil.g_maingame.g_mob[i].td);

					// When the robot leaves the ±30 band, it gets a new target x and dir swaps
					// between 0 and 4.
					if((szutil.g_maingame.g_mob[i].dir == 0 && szutil.g_maingame.g_mob[i].x < szutil.g_maingame.g_mob[0].x - 30)
						|| (szutil.g_maingame.g_mob[i].dir == 4 && szutil.g_maingame.g_mob[i].x > szutil.g_maingame.g_mob[0].x + 30)){
						szutil.g_maingame.g_mob[i].x0 = szutil.szRandRange(szutil.g_maingame.g_mob[0].x - 30, 
														  szutil.g_maingame.g_mob[0].x + 30);
						szutil.g_maingame.g_mob[i].angle = szutil.szFindAngle(szutil.g_maingame.g_mob[i].x, szutil.g_maingame.g_mob[i].y, 
														szutil.g_maingame.g_mob[i].x0, szutil.g_maingame.g_mob[i].y0);
						// turn around
						if(szutil.g_maingame.g_mob[i].dir == 4) szutil.g_maingame.g_mob[i].dir = 0; 
						else if(szutil.g_maingame.g_mob[i].dir == 0) szutil.g_maingame.g_mob[i].dir = 4;
					}
				}
				else{ // reached the boss: start repairing
					szutil.g_maingame.g_mob[i].frame = 0;
					szutil.g_maingame.g_mob[i].state = 9;
					szutil.g_maingame.g_mob[i].maxframe = szutil.szInitAni(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[0].id],
										19, szutil.g_maingame.g_mob[i].dir);
				}
			} else if(szutil.g_maingame.g_mob[i].state == 9){
				// heal the boss every attack_time frames
				if(mot == szutil.g_maingame.g_mob[i].maxframe){
					// frame2 counts calls made while on the last motion frame.
					if(++szutil.g_maingame.g_mob[i].frame2 >= szutil.g_maingame.g_mob[i].attack_time){
						szutil.g_maingame.g_mob[i].frame2 = 0;
						szutil.g_maingame.g_mob[0].hp += szutil.g_maingame.g_mob[i].attack;
						// Healing never lifts the boss above maxhp.
						if(szutil.g_maingame.g_mob[0].hp > szutil.g_maingame.g_mob[0].maxhp) szutil.g_maingame.g_mob[0].hp = szutil.g_maingame.g_mob[0].maxhp;
					}
				}
			}
		}
	}
}
