package com.lanbevio.guardGame;

class gblade_boos {
	MainCanvas pMC;
	/**
	 * Runs one tick of mob i's state machine. After the switch, a mob left in state 3 with no
	 * cooldown moves on to state 8, and dir is folded to 0 or 4. A case that returns early skips
	 * both steps for that tick.
	 */
	void playSeiren (final int i)
	{
		// The frame index and its term are read once, before any case resets frame, so every case
		// sees this tick's animation position.
		final int frameIndex = szutil.GET_FRAME (szutil.g_maingame.g_mob[i].frame);
		final int frameTerm = szutil.GET_TERM (szutil.g_maingame.g_mob[i].frame);
		switch (szutil.g_maingame.g_mob[i].state)
		{
		case 0: //建立
			// Respawn waits until term reaches 0, then restores position and hp and plays the
			// regen animation in state 19.
			if (szutil.g_maingame.g_mob[i].term == 0)
			{
				szutil.g_maingame.g_mob[i].x = szutil.g_maingame.g_mob[i].x0;
				szutil.g_maingame.g_mob[i].y = szutil.g_maingame.g_mob[i].y0;
				szutil.g_maingame.g_mob[i].hp = szutil.g_maingame.g_mob[i].maxhp;
				szutil.g_maingame.g_mob[i].frame = 0;
				szutil.g_maingame.g_mob[i].maxframe = szutil.szInitAni (szutil.g_maingame.g_sprRegen, 0, 4);
				szutil.g_maingame.g_mob[i].state = 19;
			}
			break;
		case 1: //死亡
			// Knockback is applied only on the first tick of frame 1, so it happens once per
			// animation.
			if ((frameIndex == 1) && (frameTerm == 0))
			{
				szutil.g_maingame.moveMob (i, -6);
				szutil.g_maingame.moveMob (i, -4);
			}
			// The rewards below are paid once, when the death animation ends, and state 0 then
			// waits out regenTerm before respawning.
			if (frameIndex == szutil.g_maingame.g_mob[i].maxframe)
			{
				if (szutil.g_maingame.g_mob[i].itemCount > 0)
				{
					szutil.g_maingame.checkMobDropItem (i);
				}
				szutil.g_maingame.checkMobWithQuest (i);
				szutil.g_maingame.g_mob[i].term = szutil.g_maingame.g_mob[i].regenTerm;
				szutil.g_maingame.g_mob[i].state = 0;
				szutil.g_maingame.g_mob[i].frame = 0;
				szutil.g_maingame.g_mob[i].maxframe = szutil.szInitAni (szutil.g_maingame.g_sprComaEffect, 0, 4);
				pMC.g_hero.expr += szutil.g_maingame.g_mob[i].expr;
				pMC.g_hero.gold += szutil.g_maingame.g_mob[i].gold;
				// The bonus uses integer percent and rounds down. expr 50 at 20% adds 10, but expr
				// 7 at 10% adds nothing.
				if (szutil.g_maingame.g_passSkill.forceTime[3] > 0)
				{
					pMC.g_hero.expr += (szutil.g_maingame.g_mob[i].expr * szutil.g_maingame.g_passSkill.exprPercent / 100);
					pMC.g_hero.gold += (szutil.g_maingame.g_mob[i].gold * szutil.g_maingame.g_passSkill.goldPercent / 100);
				}
				// curse 100 marks a cursed mob. The shared counter is clamped at 0, and the skill
				// sprite is released when the last cursed mob dies.
				if (szutil.g_maingame.g_mob[i].curse == 100)
				{
					szutil.g_maingame.g_mob[i].curse = 0;
					szutil.g_maingame.g_passSkill.jujooCount --;
					if (szutil.g_maingame.g_passSkill.jujooCount <= 0)
					{
						szutil.g_maingame.g_passSkill.jujooCount = 0;
						szutil.g_maingame.g_passSkill.fIconFrame[0] = 0;
						szutil.szReleaseSprite (szutil.g_maingame.g_sprSkill8);
					}
				}
			}
			break;
		case 2: //游荡
			if (szutil.g_maingame.g_mob[i].term == 0)
			{
				////////////////////移动距离
				szutil.g_maingame.g_mob[i].state = 21;
				// The wander target is a random heading at 40–60 px. term 10 also limits how long
				// state 21 walks toward it.
				szutil.g_maingame.g_mob[i].ta = szutil.szRandRange (0,359);
				szutil.g_maingame.g_mob[i].td = szutil.szRandRange (40,60);
				szutil.g_maingame.g_mob[i].tx = szutil.g_maingame.g_mob[i].x + szutil.szRadiusX (szutil.g_maingame.g_mob[i].ta,szutil.g_maingame.g_mob[i].td);
				szutil.g_maingame.g_mob[i].ty = szutil.g_maingame.g_mob[i].y + szutil.szRadiusY (szutil.g_maingame.g_mob[i].ta,szutil.g_maingame.g_mob[i].td);
				szutil.g_maingame.g_mob[i].angle = szutil.g_maingame.g_mob[i].ta;
				szutil.g_maingame.g_mob[i].dir = szutil.szFindDir4590 (szutil.g_maingame.g_mob[i].angle,szutil.g_maingame.g_mob[i].id);
				szutil.g_maingame.g_mob[i].term = 10;
			}
			///////////////////寻找目标
			if (szutil.szDistance (szutil.g_maingame.g_mob[i].x, szutil.g_maingame.g_mob[i].y, pMC.g_hero.x, pMC.g_hero.y) < 100)
			{
				szutil.g_maingame.changeTarget (i);
				// State 5 can only come from changeTarget here, so a run-back it chose is kept
				// rather than replaced by the chase.
				if (szutil.g_maingame.g_mob[i].state != 5)
				{
					szutil.g_maingame.g_mob[i].state = 4;	
				}
				szutil.g_maingame.g_mob[i].angle = szutil.g_maingame.g_mob[i].ta;
				szutil.g_maingame.g_mob[i].dir = szutil.szFindDir4590 (szutil.g_maingame.g_mob[i].angle,szutil.g_maingame.g_mob[i].id);	
				szutil.g_maingame.g_mob[i].term = 10;
			}
			break;
		case 3: //攻击
			szutil.g_maingame.g_mob[i].angle = szutil.szFindAngle (szutil.g_maingame.g_mob[i].x, szutil.g_maingame.g_mob[i].y, pMC.g_hero.x, pMC.g_hero.y);
			szutil.g_maingame.g_mob[i].dir = szutil.szFindDir4590 (szutil.g_maingame.g_mob[i].angle,szutil.g_maingame.g_mob[i].id);
			if (szutil.g_maingame.g_mob[i].term == 0)
			{
				szutil.g_maingame.changeTarget (i);
				// Within 60 px the mob switches to state 8 to line up an attack. Outside that
				// range it chases in state 4 with term 15.
				if (szutil.szDistance (szutil.g_maingame.g_mob[i].x, szutil.g_maingame.g_mob[i].y, szutil.g_maingame.g_mob[i].tx, szutil.g_maingame.g_mob[i].ty) < 60)
				{
					if (szutil.g_maingame.g_mob[i].state != 5)
					{
						szutil.g_maingame.g_mob[i].state = 8;
					}
					return;
				}
			}
			if (szutil.szDistance (szutil.g_maingame.g_mob[i].x, szutil.g_maingame.g_mob[i].y, szutil.g_maingame.g_mob[i].tx, szutil.g_maingame.g_mob[i].ty) >= 60)
			{
				if (szutil.g_maingame.g_mob[i].state != 5)
				{
					szutil.g_maingame.g_mob[i].state = 4;
				}
				szutil.g_maingame.g_mob[i].term = 15;
				szutil.g_maingame.g_mob[i].angle = szutil.szFindAngle (szutil.g_maingame.g_mob[i].x, szutil.g_maingame.g_mob[i].y, szutil.g_maingame.g_mob[i].tx, szutil.g_maingame.g_mob[i].ty);
				szutil.g_maingame.g_mob[i].dir = szutil.szFindDir4590 (szutil.g_maingame.g_mob[i].angle,szutil.g_maingame.g_mob[i].id);
			}
			if (szutil.g_maingame.g_mob[i].attack_time > 0)
				szutil.g_maingame.g_mob[i].attack_time --;
			break;
		case 4: //接近目标
			if (szutil.szDistance (szutil.g_maingame.g_mob[i].x, szutil.g_maingame.g_mob[i].y, szutil.g_maingame.g_mob[i].tx, szutil.g_maingame.g_mob[i].ty) >= 60)		
			{
				szutil.g_maingame.moveMob (i, 6);
				// While chasing, the mob re-aims at its target every 4 ticks. When block_time
				// passes 30 it asks for a road instead (mode 2) and restarts the block count.
				if (szutil.g_maingame.g_mob[i].term == 0)
				{
					szutil.g_maingame.changeTarget (i);
					szutil.g_maingame.g_mob[i].angle = szutil.szFindAngle (szutil.g_maingame.g_mob[i].x, szutil.g_maingame.g_mob[i].y, szutil.g_maingame.g_mob[i].tx, szutil.g_maingame.g_mob[i].ty);
					szutil.g_maingame.g_mob[i].dir = szutil.szFindDir4590 (szutil.g_maingame.g_mob[i].angle,szutil.g_maingame.g_mob[i].id);
					szutil.g_maingame.g_mob[i].term = 4;
				}				
				else if (szutil.g_maingame.g_mob[i].block_time > 30)
				{
					szutil.g_maingame.goSearchRoad (szutil.g_maingame.g_mob[i].x, szutil.g_maingame.g_mob[i].y,szutil.g_maingame.g_mob[i].tx, szutil.g_maingame.g_mob[i].ty, 2,i);
					szutil.g_maingame.g_mob[i].block_time = 0;
				}
			}
			else
			{
				// Once in range, the mob faces the hero and gives up 4 ticks before the next
				// decision. The return skips the fixups after the switch.
				szutil.g_maingame.g_mob[i].state = 3;
				szutil.g_maingame.g_mob[i].angle = szutil.szFindAngle (szutil.g_maingame.g_mob[i].x, szutil.g_maingame.g_mob[i].y, pMC.g_hero.x, pMC.g_hero.y);
				szutil.g_maingame.g_mob[i].dir = szutil.szFindDir4590 (szutil.g_maingame.g_mob[i].angle,szutil.g_maingame.g_mob[i].id);
				szutil.g_maingame.g_mob[i].term = 4;
				return;
			}
			break;
		case 5: //跑回
			// Arrival is checked against tx,ty, while blocked pathing heads for x0,y0.
			if (szutil.szDistance (szutil.g_maingame.g_mob[i].x, szutil.g_maingame.g_mob[i].y, szutil.g_maingame.g_mob[i].tx, szutil.g_maingame.g_mob[i].ty) < 10)
			{
				szutil.g_maingame.g_mob[i].hp = szutil.g_maingame.g_mob[i].maxhp;
				szutil.g_maingame.g_mob[i].state = 2;
				szutil.g_maingame.g_mob[i].angle = szutil.szFindAngle (szutil.g_maingame.g_mob[i].x, szutil.g_maingame.g_mob[i].y, pMC.g_hero.x, pMC.g_hero.y);
				szutil.g_maingame.g_mob[i].dir = szutil.szFindDir4590 (szutil.g_maingame.g_mob[i].angle,szutil.g_maingame.g_mob[i].id);
			}
			else
			{
				szutil.g_maingame.moveMob (i, 4);
				if (szutil.g_maingame.g_mob[i].block_time > 20)
				{
					// When the mob is stuck, it pathfinds home if either it or its home lies
					// inside the g_sx1..g_sx2 / g_sy1..g_sy2 box. Otherwise it is put straight
					// home with full hp.
					if (((szutil.g_maingame.g_mob[i].x >= szutil.g_maingame.g_sx1) && (szutil.g_maingame.g_mob[i].y >= szutil.g_maingame.g_sy1) && (szutil.g_maingame.g_mob[i].x <= szutil.g_maingame.g_sx2) && (szutil.g_maingame.g_mob[i].y <= szutil.g_maingame.g_sy2)) || ((szutil.g_maingame.g_mob[i].x0 >= szutil.g_maingame.g_sx1) && (szutil.g_maingame.g_mob[i].y0 >= szutil.g_maingame.g_sy1) && (szutil.g_maingame.g_mob[i].x0 <= szutil.g_maingame.g_sx2) && (szutil.g_maingame.g_mob[i].y0 <= szutil.g_maingame.g_sy2)))
					{
						szutil.g_maingame.goSearchRoad (szutil.g_maingame.g_mob[i].x, szutil.g_maingame.g_mob[i].y,szutil.g_maingame.g_mob[i].x0, szutil.g_maingame.g_mob[i].y0, 2,i);
						return;
					}
					else
					{
						szutil.g_maingame.g_mob[i].x = szutil.g_maingame.g_mob[i].x0;
						szutil.g_maingame.g_mob[i].y = szutil.g_maingame.g_mob[i].y0;
						szutil.g_maingame.g_mob[i].hp = szutil.g_maingame.g_mob[i].maxhp;
						szutil.g_maingame.g_mob[i].state = 2;
						szutil.g_maingame.g_mob[i].block_time = 0;
					}
				}
			}
			break;
		case 7: //沿寻找到的道路前进
			int road = szutil.g_maingame.g_mob[i].road;
			int step = 1;
			// Two nodes are consumed per step while more than one remains, so every other node is
			// skipped. The last node always uses step 1, which keeps the index at zero or above.
			if (szutil.g_maingame.g_road.nLastCount_mob[road] > 1)
			{
				step = 2;
			}
			// Road nodes are tile indices counted down from the end. With mapW 40, index 85 is
			// tile (5,2), and the mob aims at pixel (88,46): the tile's x centre and 14 px down.
			int tileX = szutil.g_maingame.g_road.mobRoad[road][szutil.g_maingame.g_road.nLastCount_mob[road] - step] % szutil.g_maingame.g_game.mapW;
			int tileY = szutil.g_maingame.g_road.mobRoad[road][szutil.g_maingame.g_road.nLastCount_mob[road] - step] / szutil.g_maingame.g_game.mapW;
			int stepDistance = szutil.szDistance (szutil.g_maingame.g_mob[i].x, szutil.g_maingame.g_mob[i].y, tileX * 16 + 8, tileY * 16 + 14);
			if (stepDistance < 2)
			{
				// A node counts as reached within 2 px. Once the count reaches zero, the road slot
				// is freed through bFull and the mob goes back to attacking.
				szutil.g_maingame.g_road.nLastCount_mob[road]-= step;
				if (szutil.g_maingame.g_road.nLastCount_mob[road] <= 0)
				{
					szutil.g_maingame.g_mob[i].state = 3;
					szutil.g_maingame.g_mob[i].term = 10;
					szutil.g_maingame.g_road.bFull[road] = false;
					return;
				}
				step = 1;
				if (szutil.g_maingame.g_road.nLastCount_mob[road] > 1)
				{
					step = 2;
				}
				tileX = szutil.g_maingame.g_road.mobRoad[road][szutil.g_maingame.g_road.nLastCount_mob[road] - step] % szutil.g_maingame.g_game.mapW;
				tileY = szutil.g_maingame.g_road.mobRoad[road][szutil.g_maingame.g_road.nLastCount_mob[road] - step] / szutil.g_maingame.g_game.mapW;
				stepDistance = szutil.szDistance (szutil.g_maingame.g_mob[i].x, szutil.g_maingame.g_mob[i].y, tileX * 16 + 8, tileY * 16 + 14);
			}
			szutil.g_maingame.g_mob[i].angle = szutil.szFindAngle (szutil.g_maingame.g_mob[i].x, szutil.g_maingame.g_mob[i].y, tileX * 16 + 8, tileY * 16 + 14);
			szutil.g_maingame.g_mob[i].dir = szutil.szFindDir4590 (szutil.g_maingame.g_mob[i].angle,szutil.g_maingame.g_mob[i].id);
			// Movement is capped at 6 px per tick, so the mob lands exactly on a node that is
			// nearer than that.
			if (stepDistance > 6)
			{
				stepDistance = 6;
			}
			szutil.g_maingame.g_mob[i].x += szutil.szRadiusX (szutil.g_maingame.g_mob[i].angle,stepDistance);
			szutil.g_maingame.g_mob[i].y += szutil.szRadiusY (szutil.g_maingame.g_mob[i].angle,stepDistance);
			break;
		case 8: //接近目标
			// Beyond 80 px the mob closes in at speed 3. Within 80 px and off cooldown, it
			// re-targets before committing.
			if (szutil.szDistance (szutil.g_maingame.g_mob[i].x, szutil.g_maingame.g_mob[i].y, szutil.g_maingame.g_mob[i].tx, szutil.g_maingame.g_mob[i].ty) > 80)
			{		
				szutil.g_maingame.g_mob[i].angle = szutil.g_maingame.g_mob[i].angle = szutil.szFindAngle (szutil.g_maingame.g_mob[i].x, szutil.g_maingame.g_mob[i].y, szutil.g_maingame.g_mob[i].tx, szutil.g_maingame.g_mob[i].ty);
				szutil.g_maingame.g_mob[i].dir = szutil.szFindDir4590 (szutil.g_maingame.g_mob[i].angle,szutil.g_maingame.g_mob[i].id);
				szutil.g_maingame.moveMob (i, 3);
			}
			else
			{
				szutil.g_maingame.g_mob[i].angle = szutil.szFindAngle (szutil.g_maingame.g_mob[i].x, szutil.g_maingame.g_mob[i].y, pMC.g_hero.x, pMC.g_hero.y);
				szutil.g_maingame.g_mob[i].dir = szutil.szFindDir4590 (szutil.g_maingame.g_mob[i].angle,szutil.g_maingame.g_mob[i].id);
				if (szutil.g_maingame.g_mob[i].attack_time == 0)
				{				
					szutil.g_maingame.changeTarget (i);
					if (szutil.szDistance (szutil.g_maingame.g_mob[i].x, szutil.g_maingame.g_mob[i].y, szutil.g_maingame.g_mob[i].tx, szutil.g_maingame.g_mob[i].ty) < 80)
					{
						szutil.g_maingame.g_mob[i].frame = 0;
						// The target is pinned to the mob's own spot so that the attack animation
						// (row 2) plays in place.
						szutil.g_maingame.g_mob[i].tx = szutil.g_maingame.g_mob[i].x;
						szutil.g_maingame.g_mob[i].ty = szutil.g_maingame.g_mob[i].y;
						szutil.g_maingame.g_mob[i].maxframe = szutil.szInitAni (szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[i].id], (int)2, (int)4);
						if (szutil.g_maingame.g_mob[i].state != 5)
							szutil.g_maingame.g_mob[i].state = 9;
					}
					else
					{
						if (szutil.g_maingame.g_mob[i].state != 5)
						{
							szutil.g_maingame.g_mob[i].state = 4;
						}
						szutil.g_maingame.g_mob[i].term = 15;
						szutil.g_maingame.g_mob[i].angle = szutil.szFindAngle (szutil.g_maingame.g_mob[i].x, szutil.g_maingame.g_mob[i].y, szutil.g_maingame.g_mob[i].tx, szutil.g_maingame.g_mob[i].ty);
						szutil.g_maingame.g_mob[i].dir = szutil.szFindDir4590 (szutil.g_maingame.g_mob[i].angle,szutil.g_maingame.g_mob[i].id);
					}
				}
			}
			if (szutil.g_maingame.g_mob[i].attack_time > 0)
			{
				szutil.g_maingame.g_mob[i].attack_time --;
			}
			if (szutil.g_maingame.g_mob[i].block_time > 30)
			{
				szutil.g_maingame.goSearchRoad (szutil.g_maingame.g_mob[i].x, szutil.g_maingame.g_mob[i].y,szutil.g_maingame.g_mob[i].tx, szutil.g_maingame.g_mob[i].ty, 2,i);
				szutil.g_maingame.g_mob[i].block_time = 0;
			}
			break;
		case 9: //攻击
			// Only mob indices below 10 fire, because g_Storm is indexed by the same i. The shot
			// spawns once, on the first tick of frame 3, 5 px ahead along the facing angle.
			if ((frameIndex == 3) && (frameTerm == 0) && (i < 10))
			{
				szutil.g_maingame.g_Storm[i].state = 9;
				szutil.g_maingame.g_Storm[i].x = szutil.g_maingame.g_mob[i].x + szutil.szRadiusX (szutil.g_maingame.g_mob[i].angle,5);
				szutil.g_maingame.g_Storm[i].y = szutil.g_maingame.g_mob[i].y + szutil.szRadiusY (szutil.g_maingame.g_mob[i].angle,5);
				szutil.g_maingame.g_Storm[i].damage = 30;
				szutil.g_maingame.g_Storm[i].term = 0x14;
			}
			if (frameIndex == szutil.g_maingame.g_mob[i].maxframe)
			{
				szutil.g_maingame.g_mob[i].state = 3;
				// The cooldown after an attack is 25–35 ticks on hardMode 3 and 20–30 otherwise.
				// States 3 and 8 count it down.
				if( pMC.g_hero.hardMode == 3)
					szutil.g_maingame.g_mob[i].attack_time = szutil.szRandRange (25,35);
				else
					szutil.g_maingame.g_mob[i].attack_time = szutil.szRandRange (20,30);
				szutil.g_maingame.g_mob[i].frame = 0;
			}
			break;
		case 15: //受击
			// The total knockback depends on hero kind and combo. Kind 0 with combo 4 gives 4×8 =
			// 32 px, otherwise 10. Any other kind with combo 3 gives 5×6 = 30, otherwise 10.
			if (pMC.g_hero.kind == 0)
			{
				if ((frameIndex == 1) && (frameTerm == 0))
				{
					if (pMC.g_hero.combo == 4)
					{
						szutil.g_maingame.moveMob (i, -8);
						szutil.g_maingame.moveMob (i, -8);
						szutil.g_maingame.moveMob (i, -8);
						szutil.g_maingame.moveMob (i, -8);	
					}
					else
					{
						szutil.g_maingame.moveMob (i, -10);
					}
				}
			}
			else
			{			
				if ((frameIndex == 1) && (frameTerm == 0))
				{
					if (pMC.g_hero.combo == 3)
					{						
						szutil.g_maingame.moveMob (i, -6);
						szutil.g_maingame.moveMob (i, -6);
						szutil.g_maingame.moveMob (i, -6);
						szutil.g_maingame.moveMob (i, -6);
						szutil.g_maingame.moveMob (i, -6);
					}
					else
					{
						szutil.g_maingame.moveMob (i, -6);
						szutil.g_maingame.moveMob (i, -4);
					}
				}
			}
			if (frameIndex == szutil.g_maingame.g_mob[i].maxframe)
			{
				// After recovery the mob waits 20 ticks (0x14) in state 3.
				szutil.g_maingame.g_mob[i].state = 3;
				szutil.g_maingame.g_mob[i].frame = 0;
				szutil.g_maingame.g_mob[i].frame2 = 0;
				szutil.g_maingame.g_mob[i].frame3 = 0;
				szutil.g_maingame.g_mob[i].term = 0x14;
			}
			break;
		case 16: //受击
			if (frameIndex == 1 && frameTerm == 0)
			{
				// Total push by combo: 5 or 3 gives 6, 2 gives 24, 6 gives 20 when next is 1 and 6
				// otherwise, and anything else gives 20.
				if (pMC.g_hero.combo == 5 || pMC.g_hero.combo == 3)
				{
					szutil.g_maingame.moveMob (i, -6);
				}
				else if (pMC.g_hero.combo == 2)
				{
					szutil.g_maingame.moveMob (i, -6);
					szutil.g_maingame.moveMob (i, -6);
					szutil.g_maingame.moveMob (i, -6);
					szutil.g_maingame.moveMob (i, -6);
				}
				else if (pMC.g_hero.combo == 6)
				{
					if (pMC.g_hero.next == 1)
					{
						szutil.g_maingame.moveMob (i, -6);
						szutil.g_maingame.moveMob (i, -6);
						szutil.g_maingame.moveMob (i, -6);
						szutil.g_maingame.moveMob (i, -2);
					}
					else
					{
						szutil.g_maingame.moveMob (i, -6);
					}
				}
				else
				{
					szutil.g_maingame.moveMob (i, -6);
					szutil.g_maingame.moveMob (i, -6);
					szutil.g_maingame.moveMob (i, -6);
					szutil.g_maingame.moveMob (i, -2);
				}
			}
			else if (frameIndex == szutil.g_maingame.g_mob[i].maxframe)
			{
				szutil.g_maingame.g_mob[i].state = 3;
				szutil.g_maingame.g_mob[i].frame = 0;
				szutil.g_maingame.g_mob[i].frame2 = 0;
				szutil.g_maingame.g_mob[i].frame3 = 0;
				szutil.g_maingame.g_mob[i].term = 0x14;
			}
			break;
		case 17:
		case 18: //昏迷
			szutil.g_maingame.g_mob[i].faint --;
			// The faint counter drops once per tick, and the mob returns to wandering when it hits
			// exactly zero.
			if (szutil.g_maingame.g_mob[i].faint == 0)
			{
				szutil.g_maingame.g_mob[i].state = 2;
			}
			break;
		case 19: //再生
			if ( (szutil.GET_FRAME (szutil.g_maingame.g_mob[i].frame)) == szutil.g_maingame.g_mob[i].maxframe)
			{
				szutil.g_maingame.g_mob[i].state = 2;
				// After regen the mob wanders after 20–30 ticks, starting with block_time cleared.
				szutil.g_maingame.g_mob[i].term = szutil.szRandRange (20,30);
				szutil.g_maingame.g_mob[i].block_time = 0;
				szutil.g_maingame.g_mob[i].frame = 0;
				szutil.g_maingame.g_mob[i].maxframe = 0;
			}
			break;
		case 21: //移动
			int targetDistance = szutil.szDistance (szutil.g_maingame.g_mob[i].x, szutil.g_maingame.g_mob[i].y, szutil.g_maingame.g_mob[i].tx, szutil.g_maingame.g_mob[i].ty);		
			if (targetDistance > 6)
			{
				szutil.g_maingame.moveMob (i,4);
			}
			// The walk ends within 6 px of the target or when term runs out. A hero within 100 px
			// overrides both.
			if ((targetDistance <= 6) || (szutil.g_maingame.g_mob[i].term == 0))
			{
				szutil.g_maingame.g_mob[i].state = 2;
				szutil.g_maingame.g_mob[i].term = szutil.szRandRange (20,30);			
			}
			///////////////////寻找目标
			if (szutil.szDistance (szutil.g_maingame.g_mob[i].x, szutil.g_maingame.g_mob[i].y, pMC.g_hero.x, pMC.g_hero.y) < 100)
			{
				szutil.g_maingame.changeTarget (i);
				if (szutil.g_maingame.g_mob[i].state != 5)
				{
					szutil.g_maingame.g_mob[i].state = 4;
				}
				szutil.g_maingame.g_mob[i].angle = szutil.g_maingame.g_mob[i].ta;
				szutil.g_maingame.g_mob[i].dir = szutil.szFindDir4590 (szutil.g_maingame.g_mob[i].angle,szutil.g_maingame.g_mob[i].id);	
				szutil.g_maingame.g_mob[i].term = 10;
			}
			break;
		case 29: //受击
			// This is a simple arc. Starting from z 0 with acc 12, z goes 12, 21, 27, 30, 30, 27
			// and so on, and the mob lands when z drops to 0 or below.
			szutil.g_maingame.g_mob[i].z += szutil.g_maingame.g_mob[i].acc;
			szutil.g_maingame.g_mob[i].acc -= 3;			
			if (szutil.g_maingame.g_mob[i].z<=0)
			{
				///////////////////计算砸击效果
				szutil.g_maingame.g_temp.skillDemage = 4;
				szutil.g_maingame.applyMobDemage (i);
				szutil.g_maingame.g_temp.skillDemage = 0;				
				szutil.g_maingame.g_mob[i].frame = 0;
				szutil.g_maingame.g_mob[i].frame2 = 0;
				szutil.g_maingame.g_mob[i].frame3 = 0;
				if (pMC.g_hero.skillTree[0][11].master > 0)
				{
					szutil.g_maingame.g_mob[i].state = 18;
					// The faint length grows with skill level: master 1 gives (1+2)*15 = 45 ticks
					// of state 18.
					szutil.g_maingame.g_mob[i].faint = (pMC.g_hero.skillTree[0][11].master + 2)*15;
				}
				else
				{
					szutil.g_maingame.g_mob[i].state = 15;
					szutil.g_maingame.g_mob[i].term = 6;
				}
				szutil.g_maingame.g_mob[i].maxframe = szutil.szInitAni (szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[i].id],26,4);		
				szutil.g_maingame.createHitEffect (i,1);				
			}
			break;
		default:
			break;	
		}
		// States 7, 15 and 16 can land here with attack_time 0, so the mob moves on to state 8 in
		// the same tick.
		if (szutil.g_maingame.g_mob[i].state == 3)
		{
			if (szutil.g_maingame.g_mob[i].attack_time == 0)
			{
				szutil.g_maingame.g_mob[i].state = 8;
				szutil.g_maingame.g_mob[i].angle = szutil.szFindAngle (szutil.g_maingame.g_mob[i].x, szutil.g_maingame.g_mob[i].y, pMC.g_hero.x, pMC.g_hero.y);
				szutil.g_maingame.g_mob[i].dir = szutil.szFindDir4590 (szutil.g_maingame.g_mob[i].angle,szutil.g_maingame.g_mob[i].id);
				szutil.g_maingame.g_mob[i].term = 6;
			}
		}

		// only directions 0 and 4 are used: map 2 to 0 and 6 to 4
		if (szutil.g_maingame.g_mob[i].dir == 2)
		{
			szutil.g_maingame.g_mob[i].dir = 0;
		}
		else if (szutil.g_maingame.g_mob[i].dir == 6)
		{
			szutil.g_maingame.g_mob[i].dir = 4;
		}
	}

}
