package com.lanbevio.guardGame;

class gblade_boos
{
	BossSkill []g_BossSkill = new BossSkill[5];
	MainCanvas pMC;
	
	
	/**
	 * Runs one tick of the boss in slot 0, with slots 1 to 35 reused for its projectiles. The
	 * local state is read before any skill starts, so a skill chosen this tick is not run by the
	 * switch until the next tick.
	 */
	void playBossSillion()
	{
		int i = 0, j;
		int state = szutil.g_maingame.g_mob[0].state;
		int frame = szutil.GET_FRAME(szutil.g_maingame.g_mob[0].frame);
		
		// Skills roll only in states 2 to 22 other than 9. During states 23 to 26, and in state 0
		// or 1, i stays 0, so g_BossSkill[i] below always means g_BossSkill[0], and g_mob[i] in
		// case 1 means g_mob[0].
		if(state != 9 && state < 23 && state > 1)
		{
			// the first skill whose countdown runs out is started as state 23 + skill index
			for(i=0;i<4;i++)
			{
				// Each pass counts a skill down before testing it. The break after a skill fires
				// means later skills skip their countdown that tick.
				g_BossSkill[i].rate--;
				if(g_BossSkill[i].rate > 0)
					continue;
				else
				{
					szutil.g_maingame.g_mob[0].state = (short) (23+i);
					szutil.g_maingame.g_mob[0].frame = 0;
					szutil.g_maingame.g_mob[0].frame2 = 0;
					szutil.g_maingame.g_mob[0].frame3 = 0;
				}
				
				if(i == 0)
				{
					// This fills slots 1 to 33. (j % 8) * 45 spreads them over 8 headings: j=1
					// gives 45, j=8 gives 0. That is about four per heading, all starting at one
					// point within 25 of the hero.
					int cnt = 34;
					int x,y;
					g_BossSkill[i].rate = 15;
					szutil.g_maingame.g_mob[0].maxframe = szutil.szInitAni(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[0].id], 2, 4);
					x = szutil.szRandRange(pMC.g_hero.x - 25, pMC.g_hero.x+25);
					y = szutil.szRandRange(pMC.g_hero.y - 25, pMC.g_hero.y+25);
					
					for(j=1;j<cnt;j++)
					{
						szutil.g_maingame.g_mob[j].id = 77;
						szutil.g_maingame.g_mob[j].state = 9;
						szutil.g_maingame.g_mob[j].attack = szutil.g_maingame.g_mob[0].attack;
						szutil.g_maingame.g_mob[j].x = x;
						szutil.g_maingame.g_mob[j].y = y;
						szutil.g_maingame.g_mob[j].angle = (j %8)*45;				
					}
					
					break;
				}
				else if(i == 1)
				{
					g_BossSkill[i].rate = 50;
					szutil.g_maingame.g_mob[0].maxframe = szutil.szInitAni(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[0].id], 2, 4);
					break;
				}
				else if(i == 2)
				{
					int cnt = 9;
					g_BossSkill[i].rate = 30;
					szutil.g_maingame.g_mob[0].maxframe = szutil.szInitAni(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[0].id], 2, 4);
					
					// Four children sit on the row y=96 at x 128 to 464, 112 apart. Four sit on
					// the column x=32 at y 128 to 464.
					szutil.g_maingame.g_mob[1].x = 128;
					szutil.g_maingame.g_mob[2].x = 240;
					szutil.g_maingame.g_mob[3].x = 352;
					szutil.g_maingame.g_mob[4].x = 464;
					szutil.g_maingame.g_mob[4].y =szutil.g_maingame.g_mob[3].y =szutil.g_maingame.g_mob[2].y =szutil.g_maingame.g_mob[1].y =  96;
					szutil.g_maingame.g_mob[8].x = szutil.g_maingame.g_mob[7].x =szutil.g_maingame.g_mob[6].x =szutil.g_maingame.g_mob[5].x =  32;
					szutil.g_maingame.g_mob[5].y = 128;		szutil.g_maingame.g_mob[6].y = 240;
					szutil.g_maingame.g_mob[7].y = 352;		szutil.g_maingame.g_mob[8].y = 464;
					 
					for(j=1;j<cnt;j++)
					{
						szutil.g_maingame.g_mob[j].id = 77;
						szutil.g_maingame.g_mob[j].state = 2;
						szutil.g_maingame.g_mob[j].attack = szutil.g_maingame.g_mob[0].attack;
						szutil.g_maingame.g_mob[j].attack_time = 5;
						
						szutil.g_maingame.g_mob[j].frame = szutil.g_maingame.g_mob[j].frame2 = szutil.g_maingame.g_mob[j].frame3 = 0;
						
						szutil.g_maingame.g_mob[j].maxframe = szutil.szInitAni(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[0].id], 11, 4);
						szutil.g_maingame.g_mob[j].tx = szutil.szRandRange(30, 50);
						szutil.g_maingame.g_mob[j].ty = szutil.szRandRange(30, 50);
						
						// x0 and y0 keep the spawn point after x and y start to change.
						szutil.g_maingame.g_mob[j].x0 = szutil.g_maingame.g_mob[j].x;
						szutil.g_maingame.g_mob[j].y0 = szutil.g_maingame.g_mob[j].y;
						
						szutil.g_maingame.g_mob[j].td = szutil.szRandRange(2, 4);
						szutil.g_maingame.g_mob[j].ta = szutil.szRandMax(2);
						
					}
					break;
				}
				else if(i == 3)
				{
					int cnt = 5;
					g_BossSkill[i].rate = 30;
					szutil.g_maingame.g_mob[0].maxframe = szutil.szInitAni(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[0].id], 2, 4);
					
					for(j=1;j<cnt;j++)
					{
						szutil.g_maingame.g_mob[j].id = 77;
						szutil.g_maingame.g_mob[j].state = 2;
						szutil.g_maingame.g_mob[j].attack = szutil.g_maingame.g_mob[0].attack;
						
						szutil.g_maingame.g_mob[j].frame = szutil.g_maingame.g_mob[j].frame2 = szutil.g_maingame.g_mob[j].frame3 = 0;
						
						szutil.g_maingame.g_mob[j].maxframe = szutil.szInitAni(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[0].id], 16, 4);
						
						// Four children land in slots 1 to 4, within 100 of the hero on each axis.
						szutil.g_maingame.g_mob[j].x = szutil.szRandRange(pMC.g_hero.x-100, pMC.g_hero.x+100);
						szutil.g_maingame.g_mob[j].y = szutil.szRandRange(pMC.g_hero.y-100, pMC.g_hero.y+100);
						
					}
					break;
				}
				else
					break;
			}
		}
		
		// The teleport check reads regenTerm before it is counted down at the end of the method.
		// The loop repeats until the new point, inside 80..450 by 120..460, is at least 100 from
		// the boss.
		if(g_BossSkill[4].count > 4 && szutil.g_maingame.g_mob[0].regenTerm == 2)
		{
			int x,y;
			
			do
			{
				x = szutil.szRandRange(80, 450);
				y = szutil.szRandRange(120, 460);
			
			}while(szutil.szDistance(szutil.g_maingame.g_mob[0].x, szutil.g_maingame.g_mob[0].y, x,y) < 100);
			
			szutil.g_maingame.g_mob[0].x = x;
			szutil.g_maingame.g_mob[0].y = y;
			
			
			g_BossSkill[4].count = 0;
		}
		switch(state)
		{
			case 0:
				if(szutil.g_maingame.g_mob[0].term > 0)
					szutil.g_maingame.g_ani.delayState = 2;
				else
					szutil.g_maingame.g_ani.delayState = 0;
				break;

			case 1:
				szutil.g_maingame.g_ani.delayState = 2;
				if(szutil.g_maingame.g_ani.zoomState != 1)
				{	
					szutil.g_maingame.g_ani.zoomState = 1;
					
					// The zoomState guard makes this setup run on the first coma tick only.
					for(j=0;j<szutil.g_maingame.g_count.mob-1;j++)
						szutil.g_maingame.g_mob[j].Mob_init(-1);
					
					szutil.g_maingame.g_mob[0].angle = szutil.szFindAngle(pMC.g_hero.x, pMC.g_hero.y,
							szutil.g_maingame.g_mob[0].x, szutil.g_maingame.g_mob[0].y);
				}	
				szutil.g_maingame.moveMob(0, 3);
				// Rewards are paid once, on the tick zoom reaches 130, i.e. after 26 steps of 5
				// from 0.
				if(szutil.g_grp.zoom < 130)
					szutil.g_grp.zoom += 5;
				else
				{
					pMC.g_hero.expr += szutil.g_maingame.g_mob[0].expr;
					pMC.g_hero.gold += szutil.g_maingame.g_mob[0].gold;
					if(szutil.g_maingame.g_passSkill.forceTime[3]>0)
					{
						// A bonus is added on top of the base reward. For example, expr 200 with
						// exprPercent 50 adds 100 more.
						pMC.g_hero.expr += (szutil.g_maingame.g_mob[0].expr*szutil.g_maingame.g_passSkill.exprPercent)/100;
						pMC.g_hero.gold += (szutil.g_maingame.g_mob[0].gold*szutil.g_maingame.g_passSkill.goldPercent)/100;
					}
					szutil.g_maingame.checkMobWithQuest(0); 
					
					szutil.g_maingame.g_mob[i].maxframe = szutil.szInitAni(szutil.g_maingame.g_sprComaEffect, 0,4);
					szutil.g_maingame.g_mob[0].state = 0;
					szutil.g_maingame.g_ani.zoomState = 0;
					szutil.g_maingame.g_mob[0].frame = 0;
					szutil.g_maingame.g_mob[0].term = 5;
					szutil.g_maingame.g_mob[0].regenTerm = 0;
					
					pMC.g_hero.nQuest.bClearSillion = true;	
					
					// Every slot is reset before the count drops to 0, including projectile slots.
					for(j=0;j<szutil.g_maingame.g_count.mob;j++)
						szutil.g_maingame.g_mob[j].Mob_init(-1);
					szutil.g_maingame.g_count.mob = 0;
				}
				break;
				
			case 2:
				if(pMC.g_hero.x < szutil.g_maingame.g_mob[0].x)
					szutil.g_maingame.g_mob[0].dir = 4;
				else
					szutil.g_maingame.g_mob[0].dir = 0;
				break;
				
			case 17:
			case 18:
				szutil.g_maingame.g_mob[0].faint--;
				if(szutil.g_maingame.g_mob[0].faint == 0)
					szutil.g_maingame.g_mob[0].state = 2;
				break;
				
			//Sillion
			case 23:
				// frame2 is the skill phase: 0 until the cast animation ends, 1 while active, 2
				// while winding down to state 2.
				if(szutil.g_maingame.g_mob[0].frame2 == 0)
				{
					if(frame == szutil.g_maingame.g_mob[0].maxframe)
						szutil.g_maingame.g_mob[0].frame2 = 1;
				}
				else if(szutil.g_maingame.g_mob[0].frame2 == 1)
				{
					int cnt;
					szutil.g_maingame.g_mob[0].frame3++;
					// The released wave grows every 6 ticks. The loop bound is j<9, then 18, then
					// 27, then 36 from frame3 18 on.
					cnt = szutil.szMin(szutil.g_maingame.g_mob[0].frame3 / 6, 3);
					for(j=1;j<cnt*9+9;j++)
					{					
						szutil.g_maingame.moveMob(j, 8);
						szutil.g_maingame.g_mob[j].frame2++;
						// A projectile is removed after 30 moves or when it hits the hero.
						if(szutil.g_maingame.g_mob[j].frame2 >= 30 || szutil.g_maingame.hitHeroCheck(j, 23, 0))
							szutil.g_maingame.g_mob[j].Mob_init(-1);
					}
					
					// After 120 active ticks, slots 1 to 32 are cleared and the phase moves to 2.
					if(szutil.g_maingame.g_mob[0].frame3 >= 120)
					{	
						for(j=0;j<32;j++)
						{
							szutil.g_maingame.g_mob[j+1].Mob_init(-1);
						}
						szutil.g_maingame.g_mob[0].frame2++;
					}
				}
				
				if(frame == szutil.g_maingame.g_mob[0].maxframe && szutil.g_maingame.g_mob[0].frame2 == 2)
				{
					for(j=0;j<32;j++)
					{
						szutil.g_maingame.g_mob[j+1].Mob_init(-1);
					}
					
					szutil.g_maingame.g_mob[0].state = 2;
					szutil.g_maingame.g_mob[0].frame = 0;
					szutil.g_maingame.g_mob[0].frame2 = 0;
					szutil.g_maingame.g_mob[0].frame3 = 0;
				}
				break;
				
			case 24:
				if(szutil.g_maingame.g_mob[0].frame2 == 0)
				{
					if(frame == szutil.g_maingame.g_mob[0].maxframe)
						szutil.g_maingame.g_mob[0].frame2 = 1;
				}
				else if(szutil.g_maingame.g_mob[0].frame2 == 1)
				{
					szutil.g_maingame.g_mob[0].frame3++;
					// One child is added every 5th tick, at most 10 of them, into slots 1 to 10,
					// each at the hero's current position.
					if(szutil.g_maingame.g_mob[0].frame3 % 5 == 0 && g_BossSkill[i].count < 10)
					{
						szutil.g_maingame.g_mob[g_BossSkill[i].count+1].id = 77;
						szutil.g_maingame.g_mob[g_BossSkill[i].count+1].state = 2;
						szutil.g_maingame.g_mob[g_BossSkill[i].count+1].x = pMC.g_hero.x;
						szutil.g_maingame.g_mob[g_BossSkill[i].count+1].y = pMC.g_hero.y;
						szutil.g_maingame.g_mob[g_BossSkill[i].count+1].attack = szutil.g_maingame.g_mob[0].attack;
										
						szutil.g_maingame.g_mob[g_BossSkill[i].count+1].frame = szutil.g_maingame.g_mob[g_BossSkill[i].count+1].frame2 =
						szutil.g_maingame.g_mob[g_BossSkill[i].count+1].frame3 = 0;
								
						szutil.g_maingame.g_mob[g_BossSkill[i].count+1].maxframe = szutil.szInitAni(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[0].id], 19, 4);
										
						g_BossSkill[i].count++;
					}
					
					playSillionShock();
					if(szutil.g_maingame.g_mob[0].frame3 > 300)
					{
						szutil.g_maingame.g_mob[0].frame2++;
					}
				}
				
				if(frame == szutil.g_maingame.g_mob[0].maxframe && szutil.g_maingame.g_mob[0].frame2 == 2)
				{
					for(j=0;j<32;j++)
					{
						szutil.g_maingame.g_mob[j+1].Mob_init(-1);
					}
					
					szutil.g_maingame.g_mob[0].state = 2;
					szutil.g_maingame.g_mob[0].frame = 0;
					szutil.g_maingame.g_mob[0].frame2 = 0;
					szutil.g_maingame.g_mob[0].frame3 = 0;
					g_BossSkill[i].count = 0;
				}
				break;
			
			case 25:
				if(szutil.g_maingame.g_mob[0].frame2 == 0)
				{
					if(frame == szutil.g_maingame.g_mob[0].maxframe)
						szutil.g_maingame.g_mob[0].frame2 = 1;
				}
				else if(szutil.g_maingame.g_mob[0].frame2 == 1)
				{
					// Nothing in this method moves frame2 past 1 here, yet the exit below waits
					// for 2.
					playSillionLaser();
				}
				
				if(frame == szutil.g_maingame.g_mob[0].maxframe && szutil.g_maingame.g_mob[0].frame2 == 2)
				{
					for(j=0;j<32;j++)
					{
						szutil.g_maingame.g_mob[j+1].Mob_init(-1);
					}
					
					szutil.g_maingame.g_mob[0].state = 2;
					szutil.g_maingame.g_mob[0].frame = 0;
					szutil.g_maingame.g_mob[0].frame2 = 0;
					szutil.g_maingame.g_mob[0].frame3 = 0;
					g_BossSkill[i].count = 0;
				}
				break;
			
			case 26:
				if(szutil.g_maingame.g_mob[0].frame2 == 0)
				{
					if(frame == szutil.g_maingame.g_mob[0].maxframe)
						szutil.g_maingame.g_mob[0].frame2 = 1;
				}
				else if(szutil.g_maingame.g_mob[0].frame2 == 1)
				{
					playSillionEgg();
				}
				
				if(frame == szutil.g_maingame.g_mob[0].maxframe && szutil.g_maingame.g_mob[0].frame2 == 2)
				{
					for(j=0;j<32;j++)
					{
						szutil.g_maingame.g_mob[j+1].Mob_init(-1);
					}
					
					szutil.g_maingame.g_mob[0].state = 2;
					szutil.g_maingame.g_mob[0].frame = 0;
					szutil.g_maingame.g_mob[0].frame2 = 0;
					szutil.g_maingame.g_mob[0].frame3 = 0;
					g_BossSkill[i].count = 0;
				}
				break;
			
		}
		
		if(szutil.g_maingame.g_mob[0].regenTerm > 0)
			szutil.g_maingame.g_mob[0].regenTerm--;
		return ;

	}
	
	/**
	 * Runs one tick for a regular mob, sending each state to its behavior handler.
	 */
	void playCirera(int mobNumber)
	{
		
		int frame = szutil.GET_FRAME(szutil.g_maingame.g_mob[mobNumber].frame);
		int term = szutil.GET_TERM(szutil.g_maingame.g_mob[mobNumber].frame);
		
		switch(szutil.g_maingame.g_mob[mobNumber].state)
		{
			case 0:
				doMobAi_dead(mobNumber);
				break;
				
			case 1:
				doMobAi_coma1(mobNumber);
				break;
			
			case 2:
				doMobAi_wait1(mobNumber, 120);
				break;
				
			case 3:
				doMobAi_stop2(mobNumber, 5,44);
				break;
				
			case 4:
				doMobAi_move2(mobNumber, 40);
				break;
			case 5:
				doMobBack(mobNumber);
				break;
				
			case 7:
				doMobRoadMove(mobNumber, 8);
				break;
			
			case 8:
				doMobAi_atkMove(mobNumber, 40);
				break;
			
			case 9:
				// The hit is tested only when term is 0 on frame 6, so it lands once per attack
				// and not on every tick of that frame.
				if(frame == 6 && term == 0)
					szutil.g_maingame.hitHeroCheck(mobNumber, 50, 20);
				if(frame >= 3 && frame <= 6)
					szutil.g_maingame.moveMob(mobNumber, 10);
				if(frame == szutil.g_maingame.g_mob[mobNumber].maxframe)
				{
					szutil.g_maingame.g_mob[mobNumber].state = 22;
					szutil.g_maingame.g_mob[mobNumber].angle = szutil.szFindAngle(szutil.g_maingame.g_mob[mobNumber].x, 
							szutil.g_maingame.g_mob[mobNumber].y, szutil.g_maingame.g_mob[mobNumber].tx, szutil.g_maingame.g_mob[mobNumber].ty);
					szutil.g_maingame.g_mob[mobNumber].dir = szutil.szFindDir4590(szutil.g_maingame.g_mob[mobNumber].angle, szutil.g_maingame.g_mob[mobNumber].id);
					szutil.g_maingame.g_mob[mobNumber].term = 20;
					// hardMode 3 gives a pause of 10 to 20 after the attack, against 5 to 15
					// otherwise.
					if(pMC.g_hero.hardMode == 3)
						szutil.g_maingame.g_mob[mobNumber].attack_time = szutil.szRandRange(10, 20);
					else
						szutil.g_maingame.g_mob[mobNumber].attack_time = szutil.szRandRange(5, 15);
					szutil.g_maingame.g_mob[mobNumber].frame = 0;
				}
				break;
			
			case 15:
				doMobAi_shock1(mobNumber);
				break;
			
			case 16:
				doMobAi_shock2(mobNumber);
				break;
			case 17:
			case 18:
				szutil.g_maingame.g_mob[mobNumber].faint--;
				if(szutil.g_maingame.g_mob[mobNumber].faint == 0)
					szutil.g_maingame.g_mob[mobNumber].state = 2;
				break;
			case 19:
				doMobAi_regen(mobNumber);
				break;
			case 21:
				doMobAi_patrol(mobNumber, 120);
				break;
			case 22:
				doMobAi_atkBack(mobNumber);
				break;
				
			case 29:
				// This is a launch arc. Starting from acc 12, z rises by 12, 9, 6, 3, then falls,
				// and the mob lands when z reaches 0 or below.
				szutil.g_maingame.g_mob[mobNumber].z += szutil.g_maingame.g_mob[mobNumber].acc;
				szutil.g_maingame.g_mob[mobNumber].acc -= 3;
				if(szutil.g_maingame.g_mob[mobNumber].z <= 0)
				{
					// skillDemage is 4 only for this one call and is reset right after, so other
					// damage paths see 0.
					szutil.g_maingame.g_temp.skillDemage = 4;
		 	 		szutil.g_maingame.applyMobDemage(mobNumber);	
		 	 		szutil.g_maingame.g_temp.skillDemage = 0;
		 	 		
		 	 		szutil.g_maingame.g_mob[mobNumber].frame = 0;
		 	 		szutil.g_maingame.g_mob[mobNumber].frame2 = 0;
		 	 		szutil.g_maingame.g_mob[mobNumber].frame3 = 0;
		 	 		
		 	 		
		 	 		if(pMC.g_hero.skillTree[0][11].master > 0)
		 	 		{
		 	 			szutil.g_maingame.g_mob[mobNumber].state = 18;
			 	 		// The faint lasts (master+2)*15 ticks. Master 1 gives 45 ticks.
			 	 		szutil.g_maingame.g_mob[mobNumber].faint = (pMC.g_hero.skillTree[0][11].master+2)*15;
		 	 		}
		 	 		else
		 	 		{	
		 	 			szutil.g_maingame.g_mob[mobNumber].state = 15;
		 	 			szutil.g_maingame.g_mob[mobNumber].term = 6;
		 	 		}
		 	 		
		 	 		szutil.g_maingame.g_mob[mobNumber].maxframe = szutil.szInitAni(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[mobNumber].id], 26, 4);
		 	 		
		 	 		szutil.g_maingame.createHitEffect(mobNumber, 1);
				}
				break;
		}
		return ;
	}
	
	
}
