package com.lanbevio.guardGame;

public class Hero_LutoCriff  {
	MainCanvas pMC;
	Mob[] g_Skeleton;
	PinkSkill[] g_PinkSkill;

	//=================================================================
	void playPoisonFog(int index) {
		int frame = szutil.GET_FRAME(g_PinkSkill[index].frame);
		int term = szutil.GET_TERM(g_PinkSkill[index].frame);
		int level =  pMC.g_hero.skillTree[1][10].master + szutil.g_maingame.g_pass.addSkill;
		// Damage is (level*5 + 5) percent of magicAttack. For example, level 2 with magicAttack
		// 200 gives 15% of 200, which is 30.
		int demage = (pMC.g_hero.magicAttack * ((level*5 + 5))) / 100;	
		
		// The frame values above are read before this check, but nothing is changed for a slot
		// whose state is 0 or less.
		if (g_PinkSkill[index].state <= 0) return;
		if ( frame >= 7 && frame <= 10  )	{
			// While frames 7 to 10 loop, the fog hits only when term is a multiple of 15, so one
			// hit lands every 15 ticks rather than every tick.
			if ((g_PinkSkill[index].term % 15) == 0)	{
				// skillDemage is 10 only for the duration of this call and goes back to 0 right
				// after it.
				szutil.g_maingame.g_temp.skillDemage = 10;
				szutil.g_maingame.hitMobCheckAnother(70, demage, g_PinkSkill[index].x, g_PinkSkill[index].y, 0, 0);
				szutil.g_maingame.g_temp.skillDemage = 0;
			}
			g_PinkSkill[index].term--;
			if ( g_PinkSkill[index].term <= 0 ) g_PinkSkill[index].frame = 11;
		}		
		if ( frame == 11 && term == 0 )	{
			// If term is still above 0 when frame 11 is reached, playback jumps back to frame 7
			// and the damage loop continues.
			if ( g_PinkSkill[index].term > 0 ) g_PinkSkill[index].frame = 7;
		}		
	// At the last frame the slot is reset and the fog sprite is released.
	if ( frame == g_PinkSkill[index].maxframe )	{
		g_PinkSkill[index].PinkSkill_init(0);
		szutil.szReleaseSprite(szutil.g_maingame.g_sprSkill10);
	}
    }	
	void playSkeleton(int index) {
		short state = g_Skeleton[index].state;			
		int frame = szutil.GET_FRAME(g_Skeleton[index].frame);	
		//영웅 주변 해골별 자리
		int[] o_x2 = new int [4]; 
		int[] o_y2 = new int [4];
		int angle;
		
		o_x2[0] = pMC.g_hero.x;				o_x2[1] = pMC.g_hero.x - 30;
		o_x2[2] = pMC.g_hero.x + 30;		o_x2[3] = pMC.g_hero.x;

		o_y2[0] = pMC.g_hero.y + 20;			o_y2[1] = pMC.g_hero.y;
		o_y2[2] = pMC.g_hero.y;				o_y2[3] = pMC.g_hero.y  - 20;

		// A skeleton more than 250 away, or blocked for more than 50 ticks, is placed back next to
		// the hero. State 19 is exempt from the distance test so the regroup is not repeated.
		if ( ( szutil.szDistance(g_Skeleton[index].x, g_Skeleton[index].y, pMC.g_hero.x, pMC.g_hero.y) > 250 
				&& g_Skeleton[index].state != 19 ) || g_Skeleton[index].block_time > 50 ) {//던져주위로 모이기
			// State 7 holds a road entry, so it is freed before the state changes.
			if (g_Skeleton[index].state == 7) 
				szutil.g_maingame.g_road.bFull[g_Skeleton[index].road] = false;
			g_Skeleton[index].state = 19;

			g_Skeleton[index].x = g_Skeleton[index].x0 = o_x2[index];
			g_Skeleton[index].y = g_Skeleton[index].y0 = o_y2[index];
			g_Skeleton[index].z = -1;
			g_Skeleton[index].block_time= 0;

			// Near a map edge the position is moved 40 inward.
			if ( g_Skeleton[index].x < 10 ) 	g_Skeleton[index].x += 40;
			else if ( g_Skeleton[index].x > szutil.g_maingame.g_game.mapWidth  -10) 	g_Skeleton[index].x -= 40;
			if ( g_Skeleton[index].y < 20 ) 	g_Skeleton[index].y += 40;
			else if ( g_Skeleton[index].y > szutil.g_maingame.g_game.mapHeight - 10 ) 	g_Skeleton[index].y -= 40;

				
			g_Skeleton[index].frame3 = g_Skeleton[index].frame2 = g_Skeleton[index].frame = 0;				
			g_Skeleton[index].maxframe = 
				szutil.szInitAni(szutil.g_maingame.g_sprSkill9, 0, 4);
		}	else {
		switch(state) {
			case 2://걷는모션으로 주인한테붙기
			case 3:
				if ( changeTarget_skel(index)  ) {
					g_Skeleton[index].angle = szutil.szFindAngle(g_Skeleton[index].x, g_Skeleton[index].y, g_Skeleton[index].x0, g_Skeleton[index].y0);
					g_Skeleton[index].dir = szutil.szFindDir180(g_Skeleton[index].angle);						
					g_Skeleton[index].state = 8;
					g_Skeleton[index].frame = 0;
				} else {
					angle = szutil.szFindAngle(o_x2[index], o_y2[index], g_Skeleton[index].x, g_Skeleton[index].y);
					// The new goal lies 5 to 10 from the hero, in the direction running from the
					// slot toward the skeleton.
					g_Skeleton[index].x0 = pMC.g_hero.x + szutil.szRadiusX(angle, szutil.szRandRange(5, 10));
					g_Skeleton[index].y0 = pMC.g_hero.y + szutil.szRadiusY(angle, szutil.szRandRange(5, 10));

					if ( g_Skeleton[index].x0 < 10 ) g_Skeleton[index].x0 += 40;
					if ( g_Skeleton[index].x0 > szutil.g_maingame.g_game.mapWidth - 10 ) g_Skeleton[index].x0 -= 40;
					if ( g_Skeleton[index].y0 < 20 ) g_Skeleton[index].y0 += 40;
					if ( g_Skeleton[index].y0 > szutil.g_maingame.g_game.mapHeight - 10 ) g_Skeleton[index].y0 -= 40;
						
					if ( szutil.szDistance(g_Skeleton[index].x, g_Skeleton[index].y, g_Skeleton[index].x0, g_Skeleton[index].y0) > 30 ) {
						g_Skeleton[index].angle = szutil.szFindAngle(g_Skeleton[index].x, g_Skeleton[index].y, g_Skeleton[index].x0, g_Skeleton[index].y0);
						g_Skeleton[index].dir = szutil.szFindDir180(g_Skeleton[index].angle);						
						g_Skeleton[index].state = 4;		 //즉시 4번컨트롤(길의 첫점을 찾는다: 길찾기들어간다)
						g_Skeleton[index].frame = 0;
					}

				}
				break;
			case 4://주인한테가기
				if ( szutil.szDistance(g_Skeleton[index].x, g_Skeleton[index].y, g_Skeleton[index].x0, g_Skeleton[index].y0) > 30 )  	{
					moveSkeleton(index, 5);				
				}	else {
					g_Skeleton[index].state = 3;	//즉시 3번컨트롤로(가야할 방향을 음미함)
					g_Skeleton[index].frame = 0;
				}
				if ( g_Skeleton[index].block_time > 20 ) {//막히면 길찾아 간다
					szutil.g_maingame.goSearchRoad(g_Skeleton[index].x, g_Skeleton[index].y, g_Skeleton[index].x0,
						 g_Skeleton[index].y0, 4, 0);
					g_Skeleton[index].block_time = 0;
				}
				break;
			case 7://주인한테가는길찾기
				doSkelRoadMove(index, 5);
				break;
			case 8://목표몹한테 붙기
				int dist0 = szutil.szDistance(g_Skeleton[index].x, g_Skeleton[index].y, g_Skeleton[index].x0, g_Skeleton[index].y0);
				// This reads g_mob[z], so z must be a valid mob index whenever state is 8. A mob
				// with state 1 or less counts as gone.
				if ( szutil.g_maingame.g_mob[g_Skeleton[index].z].state <= 1) {//때릴몹 맛갔다
					g_Skeleton[index].state = 3;
					break;
				}				
				if ( g_Skeleton[index].attack_time > 0) g_Skeleton[index].attack_time--;				
				if ( dist0 > 30 ) { //목표점이 멀다,가자
					moveSkeleton(index, 5);				
					g_Skeleton[index].frame2 = 1;   /*걷는모션*/
				}	else if ( szutil.szDistance(g_Skeleton[index].x, g_Skeleton[index].y,
							szutil.g_maingame.g_mob[g_Skeleton[index].z].x, szutil.g_maingame.g_mob[g_Skeleton[index].z].y) > 70 ) { 
						  g_Skeleton[index].state = 3;	/*즉시 3번으로 가자*/
				}	else {
						g_Skeleton[index].frame2 = 0;
						if ( g_Skeleton[index].attack_time == 0 ) {   //때리자
							g_Skeleton[index].state = 9;
							szutil.g_maingame.g_dummy.combo = szutil.szRandMax(4) + 2;
								g_Skeleton[index].frame = 1;	//공격 액션
								g_Skeleton[index].maxframe = szutil.szInitAni(szutil.g_maingame.g_sprSkill6,2, 4);
							g_Skeleton[index].block_time = 0;
							g_Skeleton[index].angle = szutil.szFindAngle(g_Skeleton[index].x,
								 g_Skeleton[index].y, szutil.g_maingame.g_mob[g_Skeleton[index].z].x, szutil.g_maingame.g_mob[g_Skeleton[index].z].y);
							g_Skeleton[index].dir = szutil.szFindDir180(g_Skeleton[index].angle);						
						}
				} 
				if ( g_Skeleton[index].block_time > 20 ) {
					 szutil.g_maingame.goSearchRoad(g_Skeleton[index].x, g_Skeleton[index].y, g_Skeleton[index].x0,
						 g_Skeleton[index].y0, 4, 0);
						g_Skeleton[index].block_time = 0;
				}
				break;
			case 9://공격액션
				// Damage lands only on frame 5. The hit box is offset 15 to the side the skeleton
				// faces, and dir 4 uses the negative offset.
				if (  frame == 5 ) {
					if ( g_Skeleton[index].dir == 4 ) {
						szutil.g_maingame.hitMobCheckAnother(45, g_Skeleton[index].attack, 
							g_Skeleton[index].x, g_Skeleton[index].y, -15, 0);
					} else 	{
						szutil.g_maingame.hitMobCheckAnother(45, g_Skeleton[index].attack, 
							g_Skeleton[index].x, g_Skeleton[index].y, 15, 0);
					}
				}
				if ( frame == g_Skeleton[index].maxframe ) {
					if ( szutil.g_maingame.g_mob[g_Skeleton[index].z].state > 1 ) {
						if ( changeTarget_skel(index) ) {
							g_Skeleton[index].angle = szutil.szFindAngle(g_Skeleton[index].x, g_Skeleton[index].y, 	g_Skeleton[index].x0, g_Skeleton[index].y0);
							g_Skeleton[index].dir = szutil.szFindDir180(g_Skeleton[index].angle);						
							g_Skeleton[index].state = 8;
							// This cooldown counts down in state 8, and the next attack starts
							// only when it reaches 0.
							g_Skeleton[index].attack_time = 10;
						} else g_Skeleton[index].state = 2;
					} else {
						g_Skeleton[index].state = 2;
						g_Skeleton[index].z = -1;
						g_Skeleton[index].frame2 = g_Skeleton[index].frame3 = 
							g_Skeleton[index].frame = g_Skeleton[index].maxframe = 0;
					}
				}					
			break;
			case 19:
				if ( g_Skeleton[index].frame2 == g_Skeleton[index].maxframe ) {
					g_Skeleton[index].state = 2;						
					g_Skeleton[index].frame2 = g_Skeleton[index].frame3 = 
						g_Skeleton[index].frame = g_Skeleton[index].maxframe = 0;
				}
				break;
			default:
				break;
		}		
		g_Skeleton[index].dir = szutil.szFindDir180(g_Skeleton[index].angle);					
		//maxhp를 소환 남은 시간으로 사용, 0이 되면 해골 모두 해제
		if ( (g_Skeleton[0].maxhp > 0) && (index == 0) ) {
			g_Skeleton[0].maxhp--;
			if ( g_Skeleton[0].maxhp == 0 ) {
				szutil.szReleaseSprite(szutil.g_maingame.g_sprSkill6);		
				szutil.szReleaseSprite(szutil.g_maingame.g_sprSkill9);		
				
				for ( int i = 0; i < 4; i++ ) {
					g_Skeleton[i].Mob_init(-1);
				}
			}
		}
		}
	}
    }
