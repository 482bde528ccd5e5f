package com.lanbevio.guardGame;

// Per-state AI routines for monsters: coma, death, movement, patrol, regeneration, shock
// reactions, stopping and waiting. It uses the main canvas field declared below.
class gblade_boos {

    /**
     * Must be set before any routine runs, since hero position, kind, combo and rewards are all
     * read through it.
     */
    MainCanvas pMC;


	/**
	 * At the last frame the mob moves to state 33, with term taken from regenTerm and animation 27
	 * of its own sprite.
	 */
	void doMobAi_coma1_1(int mob)
	{
		int frame = szutil.GET_FRAME(szutil.g_maingame.g_mob[mob].frame);

		// Pushes the mob back 20 units in total (6 + 6 + 6 + 2), in steps no larger than 6. There
		// is no term test, so the push repeats on every call that reads frame 1.
		if (frame == 1) {
			szutil.g_maingame.moveMob(mob, -6);
			szutil.g_maingame.moveMob(mob, -6);
			szutil.g_maingame.moveMob(mob, -6);
			szutil.g_maingame.moveMob(mob, -2);
		}
		if (frame == szutil.g_maingame.g_mob[mob].maxframe) {
			szutil.g_maingame.g_mob[mob].term = szutil.g_maingame.g_mob[mob].regenTerm;
			szutil.g_maingame.g_mob[mob].state = 33;
			szutil.g_maingame.g_mob[mob].frame = 0;
			szutil.g_maingame.g_mob[mob].maxframe = szutil.szInitAni(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[mob].id], 27, 4);
		}
	}

	void doMobAi_coma2(int mob)
	{
		// Drops, the quest check and rewards run once, on the last coma frame, and then the state
		// changes to 0.
		if (szutil.GET_FRAME(szutil.g_maingame.g_mob[mob].frame) == szutil.g_maingame.g_mob[mob].maxframe) {
			if (szutil.g_maingame.g_mob[mob].itemCount > 0)
				szutil.g_maingame.checkMobDropItem(mob);

			szutil.g_maingame.checkMobWithQuest(mob);

			szutil.g_maingame.g_mob[mob].term = szutil.g_maingame.g_mob[mob].regenTerm;
			szutil.g_maingame.g_mob[mob].state = 0;
			szutil.g_maingame.g_mob[mob].frame = 0;
			szutil.g_maingame.g_mob[mob].maxframe = szutil.szInitAni(szutil.g_maingame.g_sprComaEffect, 0, 4);

			pMC.g_hero.expr += szutil.g_maingame.g_mob[mob].expr;
			pMC.g_hero.gold += szutil.g_maingame.g_mob[mob].gold;

			if (szutil.g_maingame.g_passSkill.forceTime[3] > 0) {
				// The bonus applies only while forceTime[3] is positive, and it is added on top of
				// the base reward. Integer division truncates: expr 50 at exprPercent 20 gives 50
				// + 10 = 60, while expr 7 at 10 percent adds 0.
				pMC.g_hero.expr += (szutil.g_maingame.g_mob[mob].expr * szutil.g_maingame.g_passSkill.exprPercent) / 100;
				pMC.g_hero.gold += (szutil.g_maingame.g_mob[mob].gold * szutil.g_maingame.g_passSkill.goldPercent) / 100;
			}

			// curse 100 marks a mob counted in jujooCount, and clearing it first prevents a second
			// decrement for the same mob. The count is clamped at 0. When none remain, the icon
			// frame is reset and the skill sprite is released.
			if (szutil.g_maingame.g_mob[mob].curse == 100) {
				szutil.g_maingame.g_mob[mob].curse = 0;

				szutil.g_maingame.g_passSkill.jujooCount--;

				if (szutil.g_maingame.g_passSkill.jujooCount <= 0) {
					szutil.g_maingame.g_passSkill.jujooCount = 0;
					szutil.g_maingame.g_passSkill.fIconFrame[0] = 0;
					szutil.szReleaseSprite(szutil.g_maingame.g_sprSkill8);
				}
			}
		}
	}

	void doMobAi_dead(int mob)
	{

		// Nothing happens until term reaches 0. Then the mob respawns at x0, y0 with full hp and
		// plays the regen animation in state 19.
		if (szutil.g_maingame.g_mob[mob].term == 0) {
			szutil.g_maingame.g_mob[mob].x = szutil.g_maingame.g_mob[mob].x0;
			szutil.g_maingame.g_mob[mob].y = szutil.g_maingame.g_mob[mob].y0;
			szutil.g_maingame.g_mob[mob].hp = szutil.g_maingame.g_mob[mob].maxhp;
			szutil.g_maingame.g_mob[mob].frame = 0;
			szutil.g_maingame.g_mob[mob].maxframe = szutil.szInitAni(szutil.g_maingame.g_sprRegen, 0, 4);
			szutil.g_maingame.g_mob[mob].state = 19;
		}
	}

	void doMobAi_move(int mob, int range)
	{
		int mob0_distance  = szutil.szDistance(szutil.g_maingame.g_mob[mob].x, szutil.g_maingame.g_mob[mob].y,
						   szutil.g_maingame.g_mob[mob].tx, szutil.g_maingame.g_mob[mob].ty);
		int enemy_distance = szutil.g_maingame.g_mob[mob].speed;

		if (mob0_distance > range) {
			// Speeds above 5 move in two calls, a step of 5 and then the rest, so speed 8 moves 5
			// and then 3. Speeds of 5 or less take a single call.
			if (enemy_distance > 5) {
				szutil.g_maingame.moveMob(mob, 5);
				szutil.g_maingame.moveMob(mob, (enemy_distance - 5));
			} else {
				szutil.g_maingame.moveMob(mob, enemy_distance);
			}
			// When term has run out, the target and heading are refreshed. Otherwise a block_time
			// above 30 triggers a path search and clears block_time.
			if (szutil.g_maingame.g_mob[mob].term == 0) {
				szutil.g_maingame.changeTarget(mob);

				szutil.g_maingame.g_mob[mob].angle = szutil.szFindAngle(szutil.g_maingame.g_mob[mob].x, szutil.g_maingame.g_mob[mob].y, 
							     szutil.g_maingame.g_mob[mob].tx, szutil.g_maingame.g_mob[mob].ty);
				szutil.g_maingame.g_mob[mob].dir = szutil.szFindDir4590(szutil.g_maingame.g_mob[mob].angle, szutil.g_maingame.g_mob[mob].id);

				szutil.g_maingame.g_mob[mob].term = 4;
			} else if (szutil.g_maingame.g_mob[mob].block_time > 30) {
				szutil.g_maingame.goSearchRoad(szutil.g_maingame.g_mob[mob].x, szutil.g_maingame.g_mob[mob].y,
							szutil.g_maingame.g_mob[mob].tx, szutil.g_maingame.g_mob[mob].ty, 2, mob);
				szutil.g_maingame.g_mob[mob].block_time = 0;
			}
		} else {
			szutil.g_maingame.g_mob[mob].state = 3;

			// On arrival the mob snaps exactly onto its target, so any distance left within range
			// is dropped. doMobAi_move2 stops without snapping.
			szutil.g_maingame.g_mob[mob].x = szutil.g_maingame.g_mob[mob].tx;
			szutil.g_maingame.g_mob[mob].y = szutil.g_maingame.g_mob[mob].ty;

			szutil.g_maingame.g_mob[mob].angle = szutil.szFindAngle(szutil.g_maingame.g_mob[mob].x, szutil.g_maingame.g_mob[mob].y,
						     pMC.g_hero.x, pMC.g_hero.y);
			szutil.g_maingame.g_mob[mob].dir = szutil.szFindDir4590(szutil.g_maingame.g_mob[mob].angle, szutil.g_maingame.g_mob[mob].id);

			szutil.g_maingame.g_mob[mob].term = 4;
		}
	}

	void doMobAi_move2(int mob, int range)
	{
		int mob0_distance  = szutil.szDistance(szutil.g_maingame.g_mob[mob].x, szutil.g_maingame.g_mob[mob].y,
						   szutil.g_maingame.g_mob[mob].tx, szutil.g_maingame.g_mob[mob].ty);
		int enemy_distance = szutil.g_maingame.g_mob[mob].speed;

		if (mob0_distance > range) {
			szutil.g_maingame.moveMob(mob, enemy_distance);

			if (szutil.g_maingame.g_mob[mob].term == 0) {
				szutil.g_maingame.changeTarget(mob);
				szutil.g_maingame.g_mob[mob].angle = szutil.szFindAngle(szutil.g_maingame.g_mob[mob].x, szutil.g_maingame.g_mob[mob].y, 
							     szutil.g_maingame.g_mob[mob].tx, szutil.g_maingame.g_mob[mob].ty);
				szutil.g_maingame.g_mob[mob].dir = szutil.szFindDir4590(szutil.g_maingame.g_mob[mob].angle, szutil.g_maingame.g_mob[mob].id);
				szutil.g_maingame.g_mob[mob].term = 4;
			} else if (szutil.g_maingame.g_mob[mob].block_time > 30) {
				szutil.g_maingame.goSearchRoad(szutil.g_maingame.g_mob[mob].x, szutil.g_maingame.g_mob[mob].y,
						szutil.g_maingame.g_mob[mob].tx, szutil.g_maingame.g_mob[mob].ty, 2, mob);
				szutil.g_maingame.g_mob[mob].block_time = 0;
			}
		} else {
			szutil.g_maingame.g_mob[mob].state = 3;
			szutil.g_maingame.g_mob[mob].angle = szutil.szFindAngle(szutil.g_maingame.g_mob[mob].x, szutil.g_maingame.g_mob[mob].y, 
						     pMC.g_hero.x, pMC.g_hero.y);
			szutil.g_maingame.g_mob[mob].dir = szutil.szFindDir4590(szutil.g_maingame.g_mob[mob].angle, szutil.g_maingame.g_mob[mob].id);
			szutil.g_maingame.g_mob[mob].term = 4;
		}
	}

	void doMobAi_patrol(int mob, int range) {
		int distance0 = szutil.szDistance(szutil.g_maingame.g_mob[mob].x, szutil.g_maingame.g_mob[mob].y,
						  szutil.g_maingame.g_mob[mob].tx, szutil.g_maingame.g_mob[mob].ty);
		// Patrol moves a fixed 4 per call regardless of speed. It stops when within 6 or when term
		// runs out, then idles in state 2 for a term of 20 to 30.
		if (distance0 > 6)
			szutil.g_maingame.moveMob(mob, 4);
		if (distance0 <= 6 || szutil.g_maingame.g_mob[mob].term == 0) {
			szutil.g_maingame.g_mob[mob].state = 2;
			szutil.g_maingame.g_mob[mob].term = szutil.szRandRange(20, 30);
		}

		int enemy_distance = szutil.szDistance(szutil.g_maingame.g_mob[mob].x, szutil.g_maingame.g_mob[mob].y,
						pMC.g_hero.x,     pMC.g_hero.y);
		// Runs after the idle check, so a hero in range overrides a switch to state 2 made in the
		// same call.
		if (enemy_distance < range) {
			szutil.g_maingame.changeTarget(mob);
			szutil.g_maingame.g_mob[mob].state = 4;

			// The heading comes from ta as stored, not from the mob's current position.
			szutil.g_maingame.g_mob[mob].angle = szutil.g_maingame.g_mob[mob].ta;
			szutil.g_maingame.g_mob[mob].dir = szutil.szFindDir4590(szutil.g_maingame.g_mob[mob].angle, szutil.g_maingame.g_mob[mob].id);
			szutil.g_maingame.g_mob[mob].term = 10;
		}
	}

	void doMobAi_regen(int mob)
	{
		// At the end of the regen animation the mob returns to state 2 with a new term of 20 to
		// 30. block_time is cleared so that blocking counted before the respawn does not carry
		// over.
		if (szutil.GET_FRAME(szutil.g_maingame.g_mob[mob].frame) == szutil.g_maingame.g_mob[mob].maxframe) {
			szutil.g_maingame.g_mob[mob].state = 2;
			szutil.g_maingame.g_mob[mob].term = szutil.szRandRange(20, 30);

			szutil.g_maingame.g_mob[mob].block_time = 0;

			szutil.g_maingame.g_mob[mob].frame = 0;
			szutil.g_maingame.g_mob[mob].maxframe = 0;
		}
	}

	void doMobAi_shock1(int mob)
	{
		int query_frame1 = szutil.GET_FRAME(szutil.g_maingame.g_mob[mob].frame);
		int query_term1  = szutil.GET_TERM(szutil.g_maingame.g_mob[mob].frame);

		if (pMC.g_hero.kind == 0) {
			if (query_frame1 == 1) {
				// Combo 4 pushes 30 units (five steps of 6). Any other combo pushes 10 (6 + 4).
				if (pMC.g_hero.combo == 4) {
					szutil.g_maingame.moveMob(mob, -6);
					szutil.g_maingame.moveMob(mob, -6);
					szutil.g_maingame.moveMob(mob, -6);
					szutil.g_maingame.moveMob(mob, -6);
					szutil.g_maingame.moveMob(mob, -6);
				} else {
					szutil.g_maingame.moveMob(mob, -6);
					szutil.g_maingame.moveMob(mob, -4);
				}
			} else if (query_frame1 == szutil.g_maingame.g_mob[mob].maxframe) {
				szutil.g_maingame.g_mob[mob].state = 3;
				szutil.g_maingame.g_mob[mob].frame = 0;
				szutil.g_maingame.g_mob[mob].frame2 = 0;
				szutil.g_maingame.g_mob[mob].frame3 = 0;
				szutil.g_maingame.g_mob[mob].term = 20;
			}
		} else {
			// For hero kinds other than 0, the push runs only when the frame's term part is 0, so
			// it lands once per frame. The kind 0 branch has no such test and pushes on every call
			// that reads frame 1.
			if (query_frame1 == 1 && query_term1 == 0) {
				// For these hero kinds, combo 3 takes the 30-unit push instead of combo 4.
				if (pMC.g_hero.combo == 3) {
					szutil.g_maingame.moveMob(mob, -6);
					szutil.g_maingame.moveMob(mob, -6);
					szutil.g_maingame.moveMob(mob, -6);
					szutil.g_maingame.moveMob(mob, -6);
					szutil.g_maingame.moveMob(mob, -6);
				} else {
					szutil.g_maingame.moveMob(mob, -6);
					szutil.g_maingame.moveMob(mob, -4);
				}
			} else if (query_frame1 == szutil.g_maingame.g_mob[mob].maxframe) {
				szutil.g_maingame.g_mob[mob].state = 3;
				szutil.g_maingame.g_mob[mob].frame = 0;
				szutil.g_maingame.g_mob[mob].frame2 = 0;
				szutil.g_maingame.g_mob[mob].frame3 = 0;
				szutil.g_maingame.g_mob[mob].term = 20;
			}
		}
	}

	void doMobAi_shock2(int mob)
	{
		int query_frame1 = szutil.GET_FRAME(szutil.g_maingame.g_mob[mob].frame);
		int query_term1  = szutil.GET_TERM(szutil.g_maingame.g_mob[mob].frame);

		if (pMC.g_hero.kind == 0) {
			if (query_frame1 == 1) {
				// Knockback for hero kind 0: combos 5 and 3 push 6, and combo 2 pushes 24. Combo 6
				// pushes 20 when next is 1 and 6 otherwise. All other combos push 20.
				if (pMC.g_hero.combo == 5 ||
				    pMC.g_hero.combo == 3)
				{
					szutil.g_maingame.moveMob(mob, -6);
				} else if (pMC.g_hero.combo == 2) {
					szutil.g_maingame.moveMob(mob, -6);
					szutil.g_maingame.moveMob(mob, -6);
					szutil.g_maingame.moveMob(mob, -6);
					szutil.g_maingame.moveMob(mob, -6);
				} else if (pMC.g_hero.combo == 6) {
					if (pMC.g_hero.next == 1) {
						szutil.g_maingame.moveMob(mob, -6);
						szutil.g_maingame.moveMob(mob, -6);
						szutil.g_maingame.moveMob(mob, -6);
						szutil.g_maingame.moveMob(mob, -2);
					} else {
						szutil.g_maingame.moveMob(mob, -6);
					}
				} else {
					szutil.g_maingame.moveMob(mob, -6);
					szutil.g_maingame.moveMob(mob, -6);
					szutil.g_maingame.moveMob(mob, -6);
					szutil.g_maingame.moveMob(mob, -2);
				}
			} else if (query_frame1 == szutil.g_maingame.g_mob[mob].maxframe) {
				szutil.g_maingame.g_mob[mob].state = 3;
				szutil.g_maingame.g_mob[mob].frame = 0;
				szutil.g_maingame.g_mob[mob].frame2 = 0;
				szutil.g_maingame.g_mob[mob].frame3 = 0;
				// shock2 recovers with term 10, shock1 with term 20.
				szutil.g_maingame.g_mob[mob].term = 10;
			}
		} else {
			if (query_frame1 == 1 && query_term1 == 0) {
				szutil.g_maingame.moveMob(mob, -6);
				szutil.g_maingame.moveMob(mob, -4);
			} else if (query_frame1 == szutil.g_maingame.g_mob[mob].maxframe) {
				szutil.g_maingame.g_mob[mob].state = 3;
				szutil.g_maingame.g_mob[mob].frame = 0;
				szutil.g_maingame.g_mob[mob].frame2 = 0;
				szutil.g_maingame.g_mob[mob].frame3 = 0;
				szutil.g_maingame.g_mob[mob].term = 10;
			}
		}
	}

	/**
	 * stop1 always turns the mob toward the hero. When term is 0 it retargets, and if the target
	 * is closer than 10 it attacks in state 8. At 10 or beyond, it chases in state 4 with term 15,
	 * facing the target.
	 */
	void doMobAi_stop1(int mob, int attack_time)
	{
		szutil.g_maingame.g_mob[mob].angle = szutil.szFindAngle(szutil.g_maingame.g_mob[mob].x, szutil.g_maingame.g_mob[mob].y, 
					     pMC.g_hero.x, pMC.g_hero.y);
		szutil.g_maingame.g_mob[mob].dir = szutil.szFindDir4590(szutil.g_maingame.g_mob[mob].angle, szutil.g_maingame.g_mob[mob].id);

		if (szutil.g_maingame.g_mob[mob].term == 0) {
			szutil.g_maingame.changeTarget(mob);

			if (szutil.szDistance(szutil.g_maingame.g_mob[mob].x, szutil.g_maingame.g_mob[mob].y,
					szutil.g_maingame.g_mob[mob].tx, szutil.g_maingame.g_mob[mob].ty) < 10) {
				szutil.g_maingame.g_mob[mob].attack_time = attack_time;
				szutil.g_maingame.g_mob[mob].state = 8;
				return;
			}
		}
		if (szutil.szDistance(szutil.g_maingame.g_mob[mob].x, szutil.g_maingame.g_mob[mob].y,
				szutil.g_maingame.g_mob[mob].tx, szutil.g_maingame.g_mob[mob].ty) >= 10) {
			szutil.g_maingame.g_mob[mob].state = 4;
			szutil.g_maingame.g_mob[mob].term = 15;
			szutil.g_maingame.g_mob[mob].angle = szutil.szFindAngle(szutil.g_maingame.g_mob[mob].x, szutil.g_maingame.g_mob[mob].y, 
						     szutil.g_maingame.g_mob[mob].tx, szutil.g_maingame.g_mob[mob].ty);
			szutil.g_maingame.g_mob[mob].dir = szutil.szFindDir4590(szutil.g_maingame.g_mob[mob].angle, szutil.g_maingame.g_mob[mob].id);
		}
	}

	/**
	 * Same as doMobAi_stop1, with range in place of the fixed 10.
	 */
	void doMobAi_stop2(int mob, int attack_time, int range)
	{
		szutil.g_maingame.g_mob[mob].angle = szutil.szFindAngle(szutil.g_maingame.g_mob[mob].x, szutil.g_maingame.g_mob[mob].y, 
					     pMC.g_hero.x, pMC.g_hero.y);
		szutil.g_maingame.g_mob[mob].dir = szutil.szFindDir4590(szutil.g_maingame.g_mob[mob].angle, szutil.g_maingame.g_mob[mob].id);
		if (szutil.g_maingame.g_mob[mob].term == 0) {
			szutil.g_maingame.changeTarget(mob);

			// changeTarget can leave the mob in another state. Returning here keeps that state
			// rather than overwriting it with an attack or a chase. doMobAi_stop1 has no such
			// check.
			if (szutil.g_maingame.g_mob[mob].state != 3)
				return;

			if (szutil.szDistance(szutil.g_maingame.g_mob[mob].x, szutil.g_maingame.g_mob[mob].y,
					szutil.g_maingame.g_mob[mob].tx, szutil.g_maingame.g_mob[mob].ty) < range) {
				szutil.g_maingame.g_mob[mob].attack_time = attack_time;
				szutil.g_maingame.g_mob[mob].state = 8;
				return;
			}
		}
		if (szutil.szDistance(szutil.g_maingame.g_mob[mob].x, szutil.g_maingame.g_mob[mob].y,
				szutil.g_maingame.g_mob[mob].tx, szutil.g_maingame.g_mob[mob].ty) >= range) {
			szutil.g_maingame.g_mob[mob].state = 4;
			szutil.g_maingame.g_mob[mob].term = 15;
			szutil.g_maingame.g_mob[mob].angle = szutil.szFindAngle(szutil.g_maingame.g_mob[mob].x, szutil.g_maingame.g_mob[mob].y, 
						     szutil.g_maingame.g_mob[mob].tx, szutil.g_maingame.g_mob[mob].ty);
			szutil.g_maingame.g_mob[mob].dir = szutil.szFindDir4590(szutil.g_maingame.g_mob[mob].angle, szutil.g_maingame.g_mob[mob].id);
		}
	}

	void doMobAi_wait0(int mob, int range)
	{
		int distance0 = szutil.szDistance(szutil.g_maingame.g_mob[mob].x, szutil.g_maingame.g_mob[mob].y,
						  pMC.g_hero.x, pMC.g_hero.y);
		if (distance0 < range) {
			szutil.g_maingame.g_mob[mob].ta = szutil.szFindAngle(szutil.g_maingame.g_mob[mob].x, szutil.g_maingame.g_mob[mob].y,
						     pMC.g_hero.x, pMC.g_hero.y);
			szutil.g_maingame.g_mob[mob].td = szutil.szRandRange(20, 40);

			// The target is the hero's position minus the szRadiusX/szRadiusY offset for ta and
			// td. Here ta is the heading from mob to hero and td is drawn from 20 to 40, so the
			// target depends on where the mob stands when the hero comes into range.
			szutil.g_maingame.g_mob[mob].tx = pMC.g_hero.x - szutil.szRadiusX(szutil.g_maingame.g_mob[mob].ta, szutil.g_maingame.g_mob[mob].td);
			szutil.g_maingame.g_mob[mob].ty = pMC.g_hero.y - szutil.szRadiusY(szutil.g_maingame.g_mob[mob].ta, szutil.g_maingame.g_mob[mob].td);

			szutil.g_maingame.g_mob[mob].state = 4;
			szutil.g_maingame.g_mob[mob].term = 4;
			szutil.g_maingame.g_mob[mob].angle = szutil.g_maingame.g_mob[mob].ta;
			szutil.g_maingame.g_mob[mob].dir = szutil.szFindDir4590(szutil.g_maingame.g_mob[mob].angle, szutil.g_maingame.g_mob[mob].id);
		}
	}

	void doMobAi_wait1(int mob, int range)
	{
		if (szutil.g_maingame.g_mob[mob].term == 0) {
			szutil.g_maingame.g_mob[mob].state = 21;
			// The wander target is set relative to the mob's own position, with a random heading
			// from 0 to 359 and a td from 40 to 60.
			szutil.g_maingame.g_mob[mob].ta = szutil.szRandRange(0, 359);
			szutil.g_maingame.g_mob[mob].td = szutil.szRandRange(40, 60);

			szutil.g_maingame.g_mob[mob].tx = szutil.g_maingame.g_mob[mob].x + szutil.szRadiusX(szutil.g_maingame.g_mob[mob].ta, szutil.g_maingame.g_mob[mob].td);
			szutil.g_maingame.g_mob[mob].ty = szutil.g_maingame.g_mob[mob].y + szutil.szRadiusY(szutil.g_maingame.g_mob[mob].ta, szutil.g_maingame.g_mob[mob].td);

			szutil.g_maingame.g_mob[mob].angle = szutil.g_maingame.g_mob[mob].ta;
			szutil.g_maingame.g_mob[mob].dir = szutil.szFindDir4590(szutil.g_maingame.g_mob[mob].angle, szutil.g_maingame.g_mob[mob].id);
			szutil.g_maingame.g_mob[mob].term = 20;
		}

		int distance0 = szutil.szDistance(szutil.g_maingame.g_mob[mob].x, szutil.g_maingame.g_mob[mob].y,
						  pMC.g_hero.x, pMC.g_hero.y);
		// Runs after the wander setup, so a hero in range overrides state 21 in the same call. The
		// heading then points at the target left by changeTarget.
		if (distance0 < range) {
			szutil.g_maingame.changeTarget(mob);
			szutil.g_maingame.g_mob[mob].state = 4;
			szutil.g_maingame.g_mob[mob].angle = szutil.szFindAngle(szutil.g_maingame.g_mob[mob].x, szutil.g_maingame.g_mob[mob].y, 
					     szutil.g_maingame.g_mob[mob].tx, szutil.g_maingame.g_mob[mob].ty);
			szutil.g_maingame.g_mob[mob].dir = szutil.szFindDir4590(szutil.g_maingame.g_mob[mob].angle, szutil.g_maingame.g_mob[mob].id);
			szutil.g_maingame.g_mob[mob].term = 10;
		}
	}

}
