package com.lanbevio.guardGame;

/**
 * This part drives the boss's state machine: it picks and starts skills on a cooldown,
 * spawns and positions the helper mobs for each skill, and advances the animation and
 * attack logic for the current boss state.
 */
class gblade_boos {
	/**
	 * Per-skill countdown in ticks, reloaded when the skill starts: 100 for skill 0 and 200 for
	 * the rest. Entries must be non-null before playBossEbolan runs, because the loop dereferences
	 * them.
	 */
	BossSkill []g_BossSkill = new BossSkill[5];

	MainCanvas pMC;

	/**
	 * Runs one tick for the boss in mob slot 0. Helpers use fixed slots: 1 to 8 for missiles, 1 to
	 * 12 for fireballs, 29 for the ghost and 1 to 27 for the split skill. Skills that share slots
	 * reset them with Mob_init(-1) first.
	 */
	void playBossEbolan()
	{
		// State and frame are read before a skill may start below, so on the tick a skill starts,
		// the switch still acts on the previous state and its old frame. Anything that case
		// assigns to state then replaces the skill state just set.
		int frame = szutil.GET_FRAME(szutil.g_maingame.g_mob[0].frame);
		short state = szutil.g_maingame.g_mob[0].state;

		// Skills only start from states 2 to 22 other than 9. They never start while idle (0),
		// dying (1), mid-swing (9) or already in a skill (23 to 26). States 17 and 18 are inside
		// the range.
		if(szutil.g_maingame.g_mob[0].state != 9 && szutil.g_maingame.g_mob[0].state < 23
				&& szutil.g_maingame.g_mob[0].state > 1)
		{
			// the first skill whose cooldown runs out starts; skill states are 23..26
			for(short j = 0;j < 4; j++) {
				// Rates are decremented in slot order and the loop stops at the first one that
				// reaches zero, so skills after it skip their decrement that tick. Only entries 0
				// to 3 are read.
				if(--g_BossSkill[j].rate > 0)
					continue;

				szutil.g_maingame.g_mob[0].state = (short)(23+j);
				szutil.g_maingame.g_mob[0].frame = 0;
				szutil.g_maingame.g_mob[0].frame2 = 0;
				szutil.g_maingame.g_mob[0].frame3 = 0;

				switch(j)
				{
					case 0:
						g_BossSkill[j].rate = 100;
						szutil.g_maingame.g_mob[0].maxframe = szutil.szInitAni(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[0].id],2,4);
						for(int i=0;i<8;i++)szutil.g_maingame.g_mob[i+1].Mob_init(-1);
						// 8個飛彈
						szutil.g_maingame.g_mob[1].x = szutil.g_maingame.g_mob[0].x + 30; szutil.g_maingame.g_mob[1].y = szutil.g_maingame.g_mob[0].y - 55;
						szutil.g_maingame.g_mob[2].x = szutil.g_maingame.g_mob[0].x + 15; szutil.g_maingame.g_mob[2].y = szutil.g_maingame.g_mob[0].y - 70;
						szutil.g_maingame.g_mob[3].x = szutil.g_maingame.g_mob[0].x;	  szutil.g_maingame.g_mob[3].y = szutil.g_maingame.g_mob[0].y - 85;
						szutil.g_maingame.g_mob[4].x = szutil.g_maingame.g_mob[0].x - 15; szutil.g_maingame.g_mob[4].y = szutil.g_maingame.g_mob[0].y - 70;
						szutil.g_maingame.g_mob[5].x = szutil.g_maingame.g_mob[0].x - 30; szutil.g_maingame.g_mob[5].y = szutil.g_maingame.g_mob[0].y - 55;
						szutil.g_maingame.g_mob[6].x = szutil.g_maingame.g_mob[0].x - 15; szutil.g_maingame.g_mob[6].y = szutil.g_maingame.g_mob[0].y - 40;
						szutil.g_maingame.g_mob[7].x = szutil.g_maingame.g_mob[0].x;      szutil.g_maingame.g_mob[7].y = szutil.g_maingame.g_mob[0].y - 25;
						szutil.g_maingame.g_mob[8].x = szutil.g_maingame.g_mob[0].x + 15; szutil.g_maingame.g_mob[8].y = szutil.g_maingame.g_mob[0].y - 40;
						// Slot order gives angles 0, 45, ..., 315. Slots 3 to 7 get dir 4 and the
						// others dir 0.
						for(int i=1;i<9;i++) {
							szutil.g_maingame.g_mob[i].id = 79;
							szutil.g_maingame.g_mob[i].state = 2;
							// Integer math multiplies before dividing, so attack 55 gives 385/10 =
							// 38.
							szutil.g_maingame.g_mob[i].attack = szutil.g_maingame.g_mob[0].attack*7/10;
							szutil.g_maingame.g_mob[i].angle = (i-1)*45;
							szutil.g_maingame.g_mob[i].maxframe = 30;
							// Defense is fixed per slot and mirrored between slots 1/5, 2/4 and
							// 6/8.
							if(i == 1 || i==5)
								szutil.g_maingame.g_mob[i].defense = 18;
							else if(i == 2 || i == 4)
								szutil.g_maingame.g_mob[i].defense = 17;
							else if(i == 3)
								szutil.g_maingame.g_mob[i].defense = 16;
							else if(i == 6 || i == 8)
								szutil.g_maingame.g_mob[i].defense = 19;
							else if(i == 7)
								szutil.g_maingame.g_mob[i].defense = 20;
							if(i>=3 && i<=7)
								szutil.g_maingame.g_mob[i].dir = 4;
							else
								szutil.g_maingame.g_mob[i].dir = 0;
						}
						break;
					case 1:
						g_BossSkill[j].rate = 200;
						szutil.g_maingame.g_mob[0].maxframe = szutil.szInitAni(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[0].id],3,4);
						for(int i=0;i<12;i++)szutil.g_maingame.g_mob[i+1].Mob_init(-1);
						// 火球點
						int t_dx,t_dy;
						// t_dx and t_dy are assigned in every branch below, including the final
						// else, so the chain loop can read them. They and case 3's angle share the
						// switch scope, so new declarations in other cases must not reuse those
						// names.
						int td = 25;
						{
							// Eight sectors around the boss: (13,58], (58,103], (103,148],
							// (148,193], (193,238], (238,293] and (293,338]. The else takes above
							// 338 or at most 13. Skills 2 and 3 use the same bounds.
							int angle = szutil.szFindAngle(szutil.g_maingame.g_mob[0].x,szutil.g_maingame.g_mob[0].y,pMC.g_hero.x,pMC.g_hero.y);
							if(angle>13 && angle<=58) {
								szutil.g_maingame.g_mob[1].x = szutil.g_maingame.g_mob[0].x + td; szutil.g_maingame.g_mob[1].y = szutil.g_maingame.g_mob[0].y - 30;
								szutil.g_maingame.g_mob[2].x = szutil.g_maingame.g_mob[0].x + td*2;			  szutil.g_maingame.g_mob[2].y = szutil.g_maingame.g_mob[0].y - 15;
								t_dx = td; t_dy = -30;
							}
							else if(angle>58 && angle<=103) {
								szutil.g_maingame.g_mob[1].x = szutil.g_maingame.g_mob[0].x - td; szutil.g_maingame.g_mob[1].y = szutil.g_maingame.g_mob[0].y - 40;
								szutil.g_maingame.g_mob[2].x = szutil.g_maingame.g_mob[0].x + td; szutil.g_maingame.g_mob[2].y = szutil.g_maingame.g_mob[0].y - 40;
								t_dx = 0; t_dy = -40;
							}
							else if(angle>103 && angle<=148) {
								szutil.g_maingame.g_mob[1].x = szutil.g_maingame.g_mob[0].x - td; szutil.g_maingame.g_mob[1].y = szutil.g_maingame.g_mob[0].y - 30;
								szutil.g_maingame.g_mob[2].x = szutil.g_maingame.g_mob[0].x - td*2; szutil.g_maingame.g_mob[2].y = szutil.g_maingame.g_mob[0].y - 15;
								t_dx = -td; t_dy = -30;
							}
							else if(angle>148 && angle<=193) {
								szutil.g_maingame.g_mob[1].x = szutil.g_maingame.g_mob[0].x - td*2; szutil.g_maingame.g_mob[1].y = szutil.g_maingame.g_mob[0].y - 20;
								szutil.g_maingame.g_mob[2].x = szutil.g_maingame.g_mob[0].x - td*2; szutil.g_maingame.g_mob[2].y = szutil.g_maingame.g_mob[0].y + 20;
								t_dx = -td-10; t_dy = 0;
							}
							else if(angle>193 && angle<=238) {
								szutil.g_maingame.g_mob[1].x = szutil.g_maingame.g_mob[0].x - td*2; szutil.g_maingame.g_mob[1].y = szutil.g_maingame.g_mob[0].y + 20;
								szutil.g_maingame.g_mob[2].x = szutil.g_maingame.g_mob[0].x - td; szutil.g_maingame.g_mob[2].y = szutil.g_maingame.g_mob[0].y + 40;
								t_dx = -td; t_dy = 30;
							}
							else if(angle>238 && angle<=293) {
								szutil.g_maingame.g_mob[1].x = szutil.g_maingame.g_mob[0].x - td; szutil.g_maingame.g_mob[1].y = szutil.g_maingame.g_mob[0].y + 20;
								szutil.g_maingame.g_mob[2].x = szutil.g_maingame.g_mob[0].x + td; szutil.g_maingame.g_mob[2].y = szutil.g_maingame.g_mob[0].y + 20;
								t_dx = 0; t_dy = 40;
							}
							else if(angle>293 && angle<=338) {
								szutil.g_maingame.g_mob[1].x = szutil.g_maingame.g_mob[0].x + td; szutil.g_maingame.g_mob[1].y = szutil.g_maingame.g_mob[0].y + 40;
								szutil.g_maingame.g_mob[2].x = szutil.g_maingame.g_mob[0].x + td*2; szutil.g_maingame.g_mob[2].y = szutil.g_maingame.g_mob[0].y + 20;
								t_dx = td; t_dy = 30;
							}
							else {
								szutil.g_maingame.g_mob[1].x = szutil.g_maingame.g_mob[0].x + td*2; szutil.g_maingame.g_mob[1].y = szutil.g_maingame.g_mob[0].y - 20;
								szutil.g_maingame.g_mob[2].x = szutil.g_maingame.g_mob[0].x + td*2; szutil.g_maingame.g_mob[2].y = szutil.g_maingame.g_mob[0].y + 20;
								t_dx = td+10; t_dy = 0;
							}
							// The first pair goes off after 9 ticks in state 2; case 24 counts
							// this down.
							szutil.g_maingame.g_mob[1].frame3 = szutil.g_maingame.g_mob[2].frame3 = 9;
							szutil.g_maingame.g_mob[1].maxframe = szutil.g_maingame.g_mob[2].maxframe = szutil.szInitAni(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[0].id],4,4);
							szutil.g_maingame.g_mob[1].state = szutil.g_maingame.g_mob[2].state = 2;
							szutil.g_maingame.g_mob[1].id = szutil.g_maingame.g_mob[2].id = 77;
						}

						// Each later pair steps t_dx,t_dy from the pair before: i=1 fills 3 and 4
						// from 1 and 2, up to i=5 filling 11 and 12. Delays grow by 3 per pair (9,
						// 12, 15, 18, 21, 24), so the line goes off outward one pair at a time.
						for(int i=1;i<6;i++) {
							szutil.g_maingame.g_mob[i*2+1].x = szutil.g_maingame.g_mob[(i-1)*2+1].x + t_dx;
							szutil.g_maingame.g_mob[i*2+1].y = szutil.g_maingame.g_mob[(i-1)*2+1].y + t_dy;
							szutil.g_maingame.g_mob[i*2+2].x = szutil.g_maingame.g_mob[(i-1)*2+2].x + t_dx;
							szutil.g_maingame.g_mob[i*2+2].y = szutil.g_maingame.g_mob[(i-1)*2+2].y + t_dy;
							szutil.g_maingame.g_mob[i*2+1].frame3 = szutil.g_maingame.g_mob[i*2+2].frame3 = szutil.g_maingame.g_mob[1].frame3 + i*3;
							szutil.g_maingame.g_mob[i*2+1].maxframe = szutil.g_maingame.g_mob[i*2+2].maxframe = szutil.szInitAni(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[0].id],4,4);
							szutil.g_maingame.g_mob[i*2+1].state = szutil.g_maingame.g_mob[i*2+2].state = 2;
							szutil.g_maingame.g_mob[i*2+1].id = szutil.g_maingame.g_mob[i*2+2].id = 77;
							szutil.g_maingame.g_mob[i*2+1].attack = szutil.g_maingame.g_mob[i*2+2].attack = szutil.g_maingame.g_mob[0].attack*6/10;
						}
						break;
					case 2:
						g_BossSkill[j].rate = 200;
						szutil.g_maingame.g_mob[0].maxframe = szutil.szInitAni(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[0].id],3,4);
						szutil.g_maingame.g_mob[29].Mob_init(-1);
						// 鬼魂
						szutil.g_maingame.g_mob[29].id = 80;
						szutil.g_maingame.g_mob[29].state = 2;
						szutil.g_maingame.g_mob[29].attack = szutil.g_maingame.g_mob[0].attack*8/10;
						szutil.g_maingame.g_mob[29].maxframe = 40;
						// Aim and spawn point are both taken from 30 above the boss, and the ghost
						// starts 30 along that aim.
						szutil.g_maingame.g_mob[29].angle = szutil.szFindAngle(szutil.g_maingame.g_mob[0].x,szutil.g_maingame.g_mob[0].y-30,pMC.g_hero.x,pMC.g_hero.y);
						szutil.g_maingame.g_mob[29].x = szutil.g_maingame.g_mob[0].x + szutil.szRadiusX(szutil.g_maingame.g_mob[29].angle,30); szutil.g_maingame.g_mob[29].y = szutil.g_maingame.g_mob[0].y - 30 + szutil.szRadiusY(szutil.g_maingame.g_mob[29].angle,30);
						if(szutil.g_maingame.g_mob[29].angle>13 && szutil.g_maingame.g_mob[29].angle<=58)
							szutil.g_maingame.g_mob[29].dir = 1;
						else if(szutil.g_maingame.g_mob[29].angle>58 && szutil.g_maingame.g_mob[29].angle<=103)
							szutil.g_maingame.g_mob[29].dir = 2;
						else if(szutil.g_maingame.g_mob[29].angle>103 && szutil.g_maingame.g_mob[29].angle<=148)
							szutil.g_maingame.g_mob[29].dir = 3;
						else if(szutil.g_maingame.g_mob[29].angle>148 && szutil.g_maingame.g_mob[29].angle<=193)
							szutil.g_maingame.g_mob[29].dir = 4;
						else if(szutil.g_maingame.g_mob[29].angle>193 && szutil.g_maingame.g_mob[29].angle<=238)
							szutil.g_maingame.g_mob[29].dir = 5;
						else if(szutil.g_maingame.g_mob[29].angle>238 && szutil.g_maingame.g_mob[29].angle<=293)
							szutil.g_maingame.g_mob[29].dir = 6;
						else if(szutil.g_maingame.g_mob[29].angle>293 && szutil.g_maingame.g_mob[29].angle<=338)
							szutil.g_maingame.g_mob[29].dir = 7;
						else
							szutil.g_maingame.g_mob[29].dir = 0;
						break;
					case 3:
						for(int i=0;i<17;i++)szutil.g_maingame.g_mob[i+1].Mob_init(-1);
						g_BossSkill[j].rate = 200;
						szutil.g_maingame.g_mob[1].angle = szutil.szFindAngle(szutil.g_maingame.g_mob[0].x,szutil.g_maingame.g_mob[0].y,pMC.g_hero.x,pMC.g_hero.y);
						szutil.g_maingame.g_mob[0].maxframe = szutil.szInitAni(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[0].id],3,4);
						szutil.g_maingame.g_mob[1].maxframe = szutil.szInitAni(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[0].id],11,4);
						szutil.g_maingame.g_mob[1].frame2 = 0;	// 做幾次二選一攻擊?
						szutil.g_maingame.g_mob[2].frame3 = 0;	// 是否有中箭?
						int angle = szutil.g_maingame.g_mob[1].angle;
						if(angle>13 && angle<=58) {
							szutil.g_maingame.g_mob[1].x = pMC.g_hero.x-50; szutil.g_maingame.g_mob[1].y = pMC.g_hero.y-50;
							szutil.g_maingame.g_mob[2].x = pMC.g_hero.x+50; szutil.g_maingame.g_mob[2].y = pMC.g_hero.y+50;
							szutil.g_maingame.g_mob[1].dir = 1;
						}
						else if(angle>58 && angle<=103) {
							szutil.g_maingame.g_mob[1].x = pMC.g_hero.x-80; szutil.g_maingame.g_mob[1].y = pMC.g_hero.y-20;
							szutil.g_maingame.g_mob[2].x = pMC.g_hero.x+80; szutil.g_maingame.g_mob[2].y = pMC.g_hero.y-20;
							szutil.g_maingame.g_mob[1].dir = 2;
						}
						else if(angle>103 && angle<=148) {
							szutil.g_maingame.g_mob[1].x = pMC.g_hero.x+50; szutil.g_maingame.g_mob[1].y = pMC.g_hero.y-50;
							szutil.g_maingame.g_mob[2].x = pMC.g_hero.x-50; szutil.g_maingame.g_mob[2].y = pMC.g_hero.y+50;
							szutil.g_maingame.g_mob[1].dir = 3;
						}
						else if(angle>148 && angle<=193) {
							szutil.g_maingame.g_mob[1].x = pMC.g_hero.x-20; szutil.g_maingame.g_mob[1].y = pMC.g_hero.y-70;
							szutil.g_maingame.g_mob[2].x = pMC.g_hero.x-20; szutil.g_maingame.g_mob[2].y = pMC.g_hero.y+90;
							szutil.g_maingame.g_mob[1].dir = 4;
						}
						else if(angle>193 && angle<=238) {
							szutil.g_maingame.g_mob[1].x = pMC.g_hero.x-50; szutil.g_maingame.g_mob[1].y = pMC.g_hero.y-50;
							szutil.g_maingame.g_mob[2].x = pMC.g_hero.x+50; szutil.g_maingame.g_mob[2].y = pMC.g_hero.y+50;
							szutil.g_maingame.g_mob[1].dir = 5;
						}
						else if(angle>238 && angle<=293) {
							szutil.g_maingame.g_mob[1].x = pMC.g_hero.x-80; szutil.g_maingame.g_mob[1].y = pMC.g_hero.y+20;
							szutil.g_maingame.g_mob[2].x = pMC.g_hero.x+80; szutil.g_maingame.g_mob[2].y = pMC.g_hero.y+20;
							szutil.g_maingame.g_mob[1].dir = 6;
						}
						else if(angle>293 && angle<=338) {
							szutil.g_maingame.g_mob[1].x = pMC.g_hero.x-50; szutil.g_maingame.g_mob[1].y = pMC.g_hero.y+50;
							szutil.g_maingame.g_mob[2].x = pMC.g_hero.x+50; szutil.g_maingame.g_mob[2].y = pMC.g_hero.y-50;
							szutil.g_maingame.g_mob[1].dir = 7;
						}
						else {
							szutil.g_maingame.g_mob[1].x = pMC.g_hero.x+20; szutil.g_maingame.g_mob[1].y = pMC.g_hero.y-70;
							szutil.g_maingame.g_mob[2].x = pMC.g_hero.x+20; szutil.g_maingame.g_mob[2].y = pMC.g_hero.y+90;
							szutil.g_maingame.g_mob[1].dir = 0;
						}
						// Mobs 3 and 7 copy the endpoints, 5 is their midpoint, and 4 and 6 are
						// the quarter points. Min plus half the absolute gap gives the midpoint
						// rounded toward the smaller value: 10 and 31 give 10 + 21/2 = 20.
						szutil.g_maingame.g_mob[3].x = szutil.g_maingame.g_mob[1].x; szutil.g_maingame.g_mob[3].y = szutil.g_maingame.g_mob[1].y;
						szutil.g_maingame.g_mob[7].x = szutil.g_maingame.g_mob[2].x; szutil.g_maingame.g_mob[7].y = szutil.g_maingame.g_mob[2].y;
						szutil.g_maingame.g_mob[5].x = szutil.szMin(szutil.g_maingame.g_mob[1].x,szutil.g_maingame.g_mob[2].x) + szutil.szAbs(szutil.g_maingame.g_mob[1].x - szutil.g_maingame.g_mob[2].x)/2;
						szutil.g_maingame.g_mob[5].y = szutil.szMin(szutil.g_maingame.g_mob[1].y,szutil.g_maingame.g_mob[2].y) + szutil.szAbs(szutil.g_maingame.g_mob[1].y - szutil.g_maingame.g_mob[2].y)/2;
						szutil.g_maingame.g_mob[4].x = szutil.szMin(szutil.g_maingame.g_mob[1].x,szutil.g_maingame.g_mob[5].x) + szutil.szAbs(szutil.g_maingame.g_mob[1].x - szutil.g_maingame.g_mob[5].x)/2;
						szutil.g_maingame.g_mob[4].y = szutil.szMin(szutil.g_maingame.g_mob[1].y,szutil.g_maingame.g_mob[5].y) + szutil.szAbs(szutil.g_maingame.g_mob[1].y - szutil.g_maingame.g_mob[5].y)/2;
						szutil.g_maingame.g_mob[6].x = szutil.szMin(szutil.g_maingame.g_mob[5].x,szutil.g_maingame.g_mob[2].x) + szutil.szAbs(szutil.g_maingame.g_mob[5].x - szutil.g_maingame.g_mob[2].x)/2;
						szutil.g_maingame.g_mob[6].y = szutil.szMin(szutil.g_maingame.g_mob[5].y,szutil.g_maingame.g_mob[2].y) + szutil.szAbs(szutil.g_maingame.g_mob[5].y - szutil.g_maingame.g_mob[2].y)/2;
						// td is a quarter of the boss-to-target distance, so four td steps reach
						// the target.
						szutil.g_maingame.g_mob[3].angle = szutil.szFindAngle(szutil.g_maingame.g_mob[0].x,szutil.g_maingame.g_mob[0].y,szutil.g_maingame.g_mob[3].x,szutil.g_maingame.g_mob[3].y);
						szutil.g_maingame.g_mob[3].td = szutil.szDistance(szutil.g_maingame.g_mob[0].x,szutil.g_maingame.g_mob[0].y,szutil.g_maingame.g_mob[3].x,szutil.g_maingame.g_mob[3].y)/4;
						szutil.g_maingame.g_mob[4].angle = szutil.szFindAngle(szutil.g_maingame.g_mob[0].x,szutil.g_maingame.g_mob[0].y,szutil.g_maingame.g_mob[4].x,szutil.g_maingame.g_mob[4].y);
						szutil.g_maingame.g_mob[4].td = szutil.szDistance(szutil.g_maingame.g_mob[0].x,szutil.g_maingame.g_mob[0].y,szutil.g_maingame.g_mob[4].x,szutil.g_maingame.g_mob[4].y)/4;
						szutil.g_maingame.g_mob[5].angle = szutil.szFindAngle(szutil.g_maingame.g_mob[0].x,szutil.g_maingame.g_mob[0].y,szutil.g_maingame.g_mob[5].x,szutil.g_maingame.g_mob[5].y);
						szutil.g_maingame.g_mob[5].td = szutil.szDistance(szutil.g_maingame.g_mob[0].x,szutil.g_maingame.g_mob[0].y,szutil.g_maingame.g_mob[5].x,szutil.g_maingame.g_mob[5].y)/4;
						szutil.g_maingame.g_mob[6].angle = szutil.szFindAngle(szutil.g_maingame.g_mob[0].x,szutil.g_maingame.g_mob[0].y,szutil.g_maingame.g_mob[6].x,szutil.g_maingame.g_mob[6].y);
						szutil.g_maingame.g_mob[6].td = szutil.szDistance(szutil.g_maingame.g_mob[0].x,szutil.g_maingame.g_mob[0].y,szutil.g_maingame.g_mob[6].x,szutil.g_maingame.g_mob[6].y)/4;
						szutil.g_maingame.g_mob[7].angle = szutil.szFindAngle(szutil.g_maingame.g_mob[0].x,szutil.g_maingame.g_mob[0].y,szutil.g_maingame.g_mob[7].x,szutil.g_maingame.g_mob[7].y);
						szutil.g_maingame.g_mob[7].td = szutil.szDistance(szutil.g_maingame.g_mob[0].x,szutil.g_maingame.g_mob[0].y,szutil.g_maingame.g_mob[7].x,szutil.g_maingame.g_mob[7].y)/4;
						// Rows i=0 to 3 put mobs 23-27, 18-22, 13-17 and 8-12 at 0, 1, 2 and 3 td
						// from the boss. Mobs 3 to 7 sit at 4 td, giving five rays of five mobs
						// over slots 3 to 27.
						for(int i=0;i<4;i++) {
							szutil.g_maingame.g_mob[23-i*5].x = szutil.g_maingame.g_mob[0].x + szutil.szRadiusX(szutil.g_maingame.g_mob[3].angle,szutil.g_maingame.g_mob[3].td*i); szutil.g_maingame.g_mob[23-i*5].y = szutil.g_maingame.g_mob[0].y + szutil.szRadiusY(szutil.g_maingame.g_mob[3].angle,szutil.g_maingame.g_mob[3].td*i);
							szutil.g_maingame.g_mob[24-i*5].x = szutil.g_maingame.g_mob[0].x + szutil.szRadiusX(szutil.g_maingame.g_mob[4].angle,szutil.g_maingame.g_mob[4].td*i); szutil.g_maingame.g_mob[24-i*5].y = szutil.g_maingame.g_mob[0].y + szutil.szRadiusY(szutil.g_maingame.g_mob[4].angle,szutil.g_maingame.g_mob[4].td*i);
							szutil.g_maingame.g_mob[25-i*5].x = szutil.g_maingame.g_mob[0].x + szutil.szRadiusX(szutil.g_maingame.g_mob[5].angle,szutil.g_maingame.g_mob[5].td*i); szutil.g_maingame.g_mob[25-i*5].y = szutil.g_maingame.g_mob[0].y + szutil.szRadiusY(szutil.g_maingame.g_mob[5].angle,szutil.g_maingame.g_mob[5].td*i);
							szutil.g_maingame.g_mob[26-i*5].x = szutil.g_maingame.g_mob[0].x + szutil.szRadiusX(szutil.g_maingame.g_mob[6].angle,szutil.g_maingame.g_mob[6].td*i); szutil.g_maingame.g_mob[26-i*5].y = szutil.g_maingame.g_mob[0].y + szutil.szRadiusY(szutil.g_maingame.g_mob[6].angle,szutil.g_maingame.g_mob[6].td*i);
							szutil.g_maingame.g_mob[27-i*5].x = szutil.g_maingame.g_mob[0].x + szutil.szRadiusX(szutil.g_maingame.g_mob[7].angle,szutil.g_maingame.g_mob[7].td*i); szutil.g_maingame.g_mob[27-i*5].y = szutil.g_maingame.g_mob[0].y + szutil.szRadiusY(szutil.g_maingame.g_mob[7].angle,szutil.g_maingame.g_mob[7].td*i);
						}
						// ta comes from szRandRange(5,7) for even slots and szRandRange(8,10) for
						// odd ones.
						for(int i=3;i<28;i++) {
							if(i%2==0)
								szutil.g_maingame.g_mob[i].ta = szutil.szRandRange(5,7);
							else
								szutil.g_maingame.g_mob[i].ta = szutil.szRandRange(8,10);
							szutil.g_maingame.g_mob[i].attack = szutil.g_maingame.g_mob[0].attack*8/10;
						}
						break;
				}
				// At most one skill starts per tick.
				break;
			}
		}

		switch(state)
		{
			case 0: {
				if(szutil.g_maingame.g_mob[0].term > 0)
					szutil.g_maingame.g_ani.delayState = 2;
				else
					szutil.g_maingame.g_ani.delayState = 0;
				break;
			}
			case 1: {
				szutil.g_maingame.g_ani.delayState = 2;
				// zoomState latches, so the other mobs are reset and the boss's angle (hero to
				// boss) is fixed only on the first tick of state 1.
				if(szutil.g_maingame.g_ani.zoomState != 1) {
					szutil.g_maingame.g_ani.zoomState = 1;
					for(int i=0;i<szutil.g_maingame.g_count.mob-1;i++)
						szutil.g_maingame.g_mob[i+1].Mob_init(-1);
					szutil.g_maingame.g_mob[0].angle = szutil.szFindAngle(pMC.g_hero.x,pMC.g_hero.y,szutil.g_maingame.g_mob[0].x,szutil.g_maingame.g_mob[0].y);
				}
				szutil.g_maingame.moveMob(0, 3);
				// Zoom rises 5 per tick; from 100 it takes 6 ticks to reach 130.
				if(szutil.g_grp.zoom < 130)  // 先慢慢放大倍率
					szutil.g_grp.zoom+=5;
				else {
					if(szutil.g_maingame.g_mob[0].itemCount > 0)
						szutil.g_maingame.checkMobDropItem(0);
					szutil.g_maingame.checkMobWithQuest(0);		// 檢查任務
					pMC.g_hero.expr += szutil.g_maingame.g_mob[0].expr;
					pMC.g_hero.gold += szutil.g_maingame.g_mob[0].gold;
					// While forceTime[3] is positive, a percentage bonus is added on top of the
					// base. Expr 200 with exprPercent 50 gives 300 in all.
					if(szutil.g_maingame.g_passSkill.forceTime[3] > 0) {
						pMC.g_hero.expr += szutil.g_maingame.g_mob[0].expr*szutil.g_maingame.g_passSkill.exprPercent/100;
						pMC.g_hero.gold += szutil.g_maingame.g_mob[0].gold*szutil.g_maingame.g_passSkill.goldPercent/100;
					}
					szutil.g_maingame.g_mob[0].maxframe = szutil.szInitAni(szutil.g_maingame.g_sprComaEffect,0,4);
					szutil.g_maingame.g_mob[0].state = 0;
					szutil.g_maingame.g_ani.zoomState = 0;
					szutil.g_maingame.g_mob[0].frame = 0;
					// case 0 keeps delayState 2 while term is above 0.
					szutil.g_maingame.g_mob[0].term = 5;
					szutil.g_maingame.g_mob[0].regenTerm = 0;	// 強迫立即重生
				}
				break;
			}
			case 2: {
				if(szutil.g_maingame.g_mob[0].x > pMC.g_hero.x)
					szutil.g_maingame.g_mob[0].dir = 4;
				else
					szutil.g_maingame.g_mob[0].dir = 0;
				// attack_time is left at or below zero when the boss switches to chasing, so on
				// return to state 2 the range check runs at once.
				if(--szutil.g_maingame.g_mob[0].attack_time<=0) {
					// Melee range is x within 120 either side and y from 30 above to 40 below;
					// state 4 uses the same box.
					if((pMC.g_hero.x >= szutil.g_maingame.g_mob[0].x-120 && pMC.g_hero.x <= szutil.g_maingame.g_mob[0].x+120
							&& pMC.g_hero.y >= szutil.g_maingame.g_mob[0].y-30 && pMC.g_hero.y <= szutil.g_maingame.g_mob[0].y+40)) {
						szutil.g_maingame.g_mob[0].state = 9;
						szutil.g_maingame.g_mob[0].frame = 0;
						szutil.g_maingame.g_mob[0].frame2 = 0;
						szutil.g_maingame.g_mob[0].frame3 = 0;
						szutil.g_maingame.g_mob[0].maxframe = szutil.szInitAni(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[0].id],3,4);
					}
					else
						szutil.g_maingame.g_mob[0].state = 4;
				}
				break;
			}
			case 4: {
				if(szutil.g_maingame.g_mob[0].x > pMC.g_hero.x)
					szutil.g_maingame.g_mob[0].dir = 4;
				else
					szutil.g_maingame.g_mob[0].dir = 0;
				szutil.g_maingame.g_mob[0].angle = szutil.szFindAngle(szutil.g_maingame.g_mob[0].x,szutil.g_maingame.g_mob[0].y-30,pMC.g_hero.x,pMC.g_hero.y);
				if((pMC.g_hero.x >= szutil.g_maingame.g_mob[0].x-120 && pMC.g_hero.x <= szutil.g_maingame.g_mob[0].x+120
						&& pMC.g_hero.y >= szutil.g_maingame.g_mob[0].y-30 && pMC.g_hero.y <= szutil.g_maingame.g_mob[0].y+40)) {
					szutil.g_maingame.g_mob[0].state = 9;
					szutil.g_maingame.g_mob[0].frame = 0;
					szutil.g_maingame.g_mob[0].frame2 = 0;
					szutil.g_maingame.g_mob[0].frame3 = 0;
					szutil.g_maingame.g_mob[0].maxframe = szutil.szInitAni(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[0].id],3,4);
				}
				else
					szutil.g_maingame.moveMob(0, 6);
				break;
			}
			case 9: {
				if(frame == 5) { // 攻擊幀
					// The hit box reaches 130 ahead of the boss and 10 behind it, 80 high. Only
					// dir 4 and 0 are handled, the only values states 2 and 4 assign.
					if(szutil.g_maingame.g_mob[0].dir == 4)
						szutil.g_maingame.hitHeroCheckRect(0,szutil.g_maingame.g_mob[0].x-130,szutil.g_maingame.g_mob[0].y-40,szutil.g_maingame.g_mob[0].x+10,szutil.g_maingame.g_mob[0].y+40);
					else if(szutil.g_maingame.g_mob[0].dir == 0)
						szutil.g_maingame.hitHeroCheckRect(0,szutil.g_maingame.g_mob[0].x-10,szutil.g_maingame.g_mob[0].y-40,szutil.g_maingame.g_mob[0].x+130,szutil.g_maingame.g_mob[0].y+40);
				}
				if(frame == szutil.g_maingame.g_mob[0].maxframe) {
					szutil.g_maingame.g_mob[0].state = 2;
					szutil.g_maingame.g_mob[0].frame = 0;
					szutil.g_maingame.g_mob[0].frame2 = 0;
					szutil.g_maingame.g_mob[0].frame3 = 0;
					szutil.g_maingame.g_mob[0].maxframe = 0;
					// 30 ticks pass before the next range check.
					szutil.g_maingame.g_mob[0].attack_time = 30;
				}
				break;
			}
			case 17: // 暈眩
			case 18: {		// 沼澤
				szutil.g_maingame.g_mob[0].faint--;
				// The boss returns to state 2 only when faint lands exactly on 0.
				if(szutil.g_maingame.g_mob[0].faint == 0)
					szutil.g_maingame.g_mob[0].state = 2;
				break;
			}
			case 23: {
				// Frame 3 of the boss animation launches missiles 1 to 8.
				if(frame == 3) {
					for(int i=1;i<9;i++)
						szutil.g_maingame.g_mob[i].state = 9;
				}
				if(frame == szutil.g_maingame.g_mob[0].maxframe) {
					szutil.g_maingame.g_mob[0].state = 2;
					szutil.g_maingame.g_mob[0].frame = 0;
					szutil.g_maingame.g_mob[0].frame2 = 0;
					szutil.g_maingame.g_mob[0].frame3 = 0;
					szutil.g_maingame.g_mob[0].maxframe = 0;
				}
				break;
			}
			case 24: { // 火球
				if(frame == 5 && szutil.g_maingame.g_mob[0].frame3 < 30)
					szutil.g_maingame.g_mob[0].frame3++;
				for(int i=1;i<13;i++) {
					// A fireball counts its delay only while in state 2. At zero it switches to 9
					// and calls hitHeroCheck once.
					if(szutil.g_maingame.g_mob[i].frame3 > 0 && szutil.g_maingame.g_mob[i].state == 2) {
						if(--szutil.g_maingame.g_mob[i].frame3 == 0) {
							szutil.g_maingame.g_mob[i].state = 9;
							szutil.g_maingame.hitHeroCheck(i,50,0);
						}
					}
					// Setting state 0 takes the fireball out of both checks above for the rest of
					// the skill.
					if(szutil.g_maingame.g_mob[i].state == 9 && szutil.g_maingame.g_mob[i].frame == szutil.g_maingame.g_mob[i].maxframe) { // 火變灰
						szutil.g_maingame.g_mob[i].state = 0;
					}
				}
				// When the boss animation ends, all twelve fireball slots are reset, including any
				// that have not gone off yet.
				if(frame == szutil.g_maingame.g_mob[0].maxframe) {
					for(int i=0;i<12;i++)
						szutil.g_maingame.g_mob[i+1].Mob_init(-1);
					szutil.g_maingame.g_mob[0].state = 2;
					szutil.g_maingame.g_mob[0].frame = 0;
					szutil.g_maingame.g_mob[0].frame2 = 0;
					szutil.g_maingame.g_mob[0].frame3 = 0;
					szutil.g_maingame.g_mob[0].maxframe = 0;
				}
				break;
			}
			case 25: { // 鬼魂
				if(frame == 5)
					szutil.g_maingame.g_mob[29].state = 9;
				if(frame == szutil.g_maingame.g_mob[0].maxframe) {
					szutil.g_maingame.g_mob[0].state = 2;
					szutil.g_maingame.g_mob[0].frame = 0;
					szutil.g_maingame.g_mob[0].frame2 = 0;
					szutil.g_maingame.g_mob[0].frame3 = 0;
					szutil.g_maingame.g_mob[0].maxframe = 0;
				}
				break;
			}
			case 26: { // 分身
				// Mob 1's frame2 is the phase counter. Each time mob 1's animation ends, the phase
				// advances and animation 11+phase is loaded. Phase 2 instead counts ticks in mob
				// 1's frame3, moves the rays on ticks 6 to 14 and passes to phase 3 at 15.
				if(szutil.g_maingame.g_mob[1].frame2 != 2 && szutil.g_maingame.g_mob[1].frame == szutil.g_maingame.g_mob[1].maxframe) {
					szutil.g_maingame.g_mob[1].frame2++;
					szutil.g_maingame.g_mob[1].maxframe = szutil.szInitAni(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[0].id],11+szutil.g_maingame.g_mob[1].frame2,4);
				}
				else if(szutil.g_maingame.g_mob[1].frame2 == 2) {
					if(++szutil.g_maingame.g_mob[1].frame3 >= 15) {
						szutil.g_maingame.g_mob[1].frame2++;
						szutil.g_maingame.g_mob[1].frame3 = 0;
					}
					else if(szutil.g_maingame.g_mob[1].frame3 >= 6) {
						// Order matters here. At i=0, mobs 3 to 7 move one td step outward first,
						// and the later i read those moved positions, so mobs 8 to 27 land one
						// step further. With td 20 and mob 3 at 80 along its ray, mob 3 goes to
						// 100 and mobs 8, 13, 18 and 23 go to 120.
						for(int i=0;i<5;i++) {
							szutil.g_maingame.g_mob[i*5+3].x = szutil.g_maingame.g_mob[3].x + szutil.szRadiusX(szutil.g_maingame.g_mob[3].angle,szutil.g_maingame.g_mob[3].td); szutil.g_maingame.g_mob[i*5+3].y = szutil.g_maingame.g_mob[3].y + szutil.szRadiusY(szutil.g_maingame.g_mob[3].angle,szutil.g_maingame.g_mob[3].td);
							szutil.g_maingame.g_mob[i*5+4].x = szutil.g_maingame.g_mob[4].x + szutil.szRadiusX(szutil.g_maingame.g_mob[4].angle,szutil.g_maingame.g_mob[4].td); szutil.g_maingame.g_mob[i*5+4].y = szutil.g_maingame.g_mob[4].y + szutil.szRadiusY(szutil.g_maingame.g_mob[4].angle,szutil.g_maingame.g_mob[4].td);
							szutil.g_maingame.g_mob[i*5+5].x = szutil.g_maingame.g_mob[5].x + szutil.szRadiusX(szutil.g_maingame.g_mob[5].angle,szutil.g_maingame.g_mob[5].td); szutil.g_maingame.g_mob[i*5+5].y = szutil.g_maingame.g_mob[5].y + szutil.szRadiusY(szutil.g_maingame.g_mob[5].angle,szutil.g_maingame.g_mob[5].td);
							szutil.g_maingame.g_mob[i*5+6].x = szutil.g_maingame.g_mob[6].x + szutil.szRadiusX(szutil.g_maingame.g_mob[6].angle,szutil.g_maingame.g_mob[6].td); szutil.g_maingame.g_mob[i*5+6].y = szutil.g_maingame.g_mob[6].y + szutil.szRadiusY(szutil.g_maingame.g_mob[6].angle,szutil.g_maingame.g_mob[6].td);
							szutil.g_maingame.g_mob[i*5+7].x = szutil.g_maingame.g_mob[7].x + szutil.szRadiusX(szutil.g_maingame.g_mob[7].angle,szutil.g_maingame.g_mob[7].td); szutil.g_maingame.g_mob[i*5+7].y = szutil.g_maingame.g_mob[7].y + szutil.szRadiusY(szutil.g_maingame.g_mob[7].angle,szutil.g_maingame.g_mob[7].td);
						}
					}
					// Only mobs 27 down to 27-j+1 are hit-checked. A frame3 of 1, 2 or 3 gives j
					// of 5, 10 or 15, taking first the rows placed nearest the boss. From 4 on,
					// all 25 mobs 3 to 27 are checked. On the tick frame3 wraps to 0, j is 0 and
					// nothing is checked.
					int j = 25;
					if(szutil.g_maingame.g_mob[1].frame3 < 4)
						j = szutil.g_maingame.g_mob[1].frame3*5;
					// hits are only checked once the hit cooldown in mob[2].frame3 has run out
					if(--szutil.g_maingame.g_mob[2].frame3 <= 0) {
						szutil.g_maingame.g_mob[2].frame3 = 0;
						for(int i=0;i<j;i++) {
							if(szutil.g_maingame.hitHeroCheck(27-i,30,0)) {
								szutil.g_maingame.g_mob[2].frame3 = 40;
								break;
							}
						}
					}
				}
				// Phase 5 ends the skill; only slots 1 and 2 are reset here.
				if(szutil.g_maingame.g_mob[1].frame2 == 5) {
					for(int i=0;i<2;i++)
						szutil.g_maingame.g_mob[i+1].Mob_init(-1);
					szutil.g_maingame.g_mob[0].state = 2;
					szutil.g_maingame.g_mob[0].frame = 0;
					szutil.g_maingame.g_mob[0].frame2 = 0;
					szutil.g_maingame.g_mob[0].frame3 = 0;
					szutil.g_maingame.g_mob[0].maxframe = 0;
				}
				break;
			}
			default:
				break;
		}

		// A value above 95 drops straight to 0 once it counts down to 95, while 95 or less counts
		// down one per tick. Starting at 100, it reaches 0 after 5 ticks.
		if(szutil.g_maingame.g_mob[0].regenTerm > 0) {   // BOSS不重生
			szutil.g_maingame.g_mob[0].regenTerm--;
			if(szutil.g_maingame.g_mob[0].regenTerm == 95)
				szutil.g_maingame.g_mob[0].regenTerm = 0;
		}
	}

}
