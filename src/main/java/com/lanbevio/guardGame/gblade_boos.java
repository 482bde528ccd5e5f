package com.lanbevio.guardGame;

class gblade_boos
{
	BossSkill g_BossSkill[] = new BossSkill[5];
	int temp_herox[] = new int[5];
	int temp_heroy[] = new int[5];
	
	MainCanvas pMC;
	
	/**
	 * Fills all five skill slots so none are null.
	 */
	public gblade_boos(MainCanvas _mainCanvas)
	{
		pMC = _mainCanvas;
		for (int i=0; i<5; i++)
			g_BossSkill[i] = new BossSkill();
	}
	
	void PlayMob()
	{
		// The current target is dropped once it is 80 or farther from the hero, or its state is 0.
		if (szutil.g_maingame.g_game.mobTarget>=0)
		{
			if (szutil.szDistance(pMC.g_hero.x,pMC.g_hero.y,
			szutil.g_maingame.g_mob[szutil.g_maingame.g_game.mobTarget].x,
			szutil.g_maingame.g_mob[szutil.g_maingame.g_game.mobTarget].y)>=80 || szutil.g_maingame.g_mob[szutil.g_maingame.g_game.mobTarget].state==0)
				szutil.g_maingame.g_game.mobTarget = -1;
		}

		// Effect slots 0 to 19 are switched off once their frame reaches maxFrame.
		for (int i=0; i<20; i++)
			if (szutil.GET_FRAME(szutil.g_maingame.g_effect[i].frame)>=szutil.g_maingame.g_effect[i].maxFrame)
				szutil.g_maingame.g_effect[i].state = false;

		for(int i=0; i<szutil.g_maingame.g_count.mob; i++)
		{
			// When slot 0 holds id 65 to 71, the target is forced to slot 0. For id 69, slots 0
			// and 1 compete: the live one wins, the nearer one wins if both live, and equal
			// distance picks slot 1. If both are down the result is -1.
			if (szutil.g_maingame.g_mob[0].id>=65 && szutil.g_maingame.g_mob[0].id<=71)
			{
				szutil.g_maingame.g_game.mobTarget = 0;        
				if (szutil.g_maingame.g_mob[0].id==69)
				{
					int Dis0 = szutil.szDistance(pMC.g_hero.x,pMC.g_hero.y,szutil.g_maingame.g_mob[0].x,szutil.g_maingame.g_mob[0].y);
					int Dis1 = szutil.szDistance(pMC.g_hero.x,pMC.g_hero.y,szutil.g_maingame.g_mob[1].x,szutil.g_maingame.g_mob[1].y);

					if (szutil.g_maingame.g_mob[0].state<=0 && szutil.g_maingame.g_mob[1].state>0)
						szutil.g_maingame.g_game.mobTarget = 1;
					else if (szutil.g_maingame.g_mob[1].state<=0 && szutil.g_maingame.g_mob[0].state>0)
						szutil.g_maingame.g_game.mobTarget = 0;
					else if (szutil.g_maingame.g_mob[0].state<=0 && szutil.g_maingame.g_mob[1].state<=0)
						szutil.g_maingame.g_game.mobTarget =-1;
					else
					{
						if (Dis0<Dis1)
							szutil.g_maingame.g_game.mobTarget = 0;
						else
							szutil.g_maingame.g_game.mobTarget = 1;
					}
				}
			}
			else if (szutil.g_maingame.g_mob[i].state>=2 && szutil.g_maingame.g_mob[i].state2!=31 &&
			szutil.szDistance(pMC.g_hero.x,pMC.g_hero.y,szutil.g_maingame.g_mob[i].x,szutil.g_maingame.g_mob[i].y)<90 &&
			szutil.g_maingame.g_mob[i].id!=72 && szutil.g_maingame.g_mob[i].id!=73 &&szutil.g_maingame.g_mob[i].id!=74 &&szutil.g_maingame.g_mob[i].id!=76 &&
			szutil.g_maingame.g_mob[i].id!=75 && szutil.g_maingame.g_mob[i].id!=77 &&szutil.g_maingame.g_mob[i].id!=78 &&szutil.g_maingame.g_mob[i].id!=82 &&
			szutil.g_maingame.g_mob[i].id!=79 && szutil.g_maingame.g_mob[i].id!=80 &&szutil.g_maingame.g_mob[i].id!=83)
			{
				// Among eligible mobs within 90, the lowest hp wins. Because the test is strict,
				// equal hp keeps the earlier index.
				if (szutil.g_maingame.g_game.mobTarget < 0)
					szutil.g_maingame.g_game.mobTarget = i;
				else if (szutil.g_maingame.g_mob[i].hp < szutil.g_maingame.g_mob[szutil.g_maingame.g_game.mobTarget].hp)
					szutil.g_maingame.g_game.mobTarget = i;
			}
			
			// Id 77 does nothing here. Unknown ids are handled as playWeakRabbit.
			switch(szutil.g_maingame.g_mob[i].id)
			{
			case 0:
			case 1:
			case 38:
				playWeakRabbit(i);
				break;
			case 2:
			case 3:
			case 4:
			case 36:
			case 59:
				playMetti(i);
				break;
			case 5:
			case 6:
			case 28:
				playSting(i);
				break;	
			case 7:
			case 8:
			case 13:
			case 14:
			case 39:
			case 54:
			case 60:
				playHafi(i);
				break;
			case 9:
			case 10:
			case 12:
				playClaping(i);
				break;				
			case 11:
			case 15:
			case 16:
			case 45:
				playSeiren(i);
				break;
			case 17:
			case 18:
			case 26:
			case 32:
			case 35:
			case 37:
				playCirera(i);
				break;
			case 19:
			case 20:
			case 30:
			case 34:
			case 61:
				playWood(i);
				break;
			case 21:
			case 40:
			case 44:
			case 47:
			case 50:
			case 63:
				playSkull(i);
				break;
			case 22:	
				playLostSoul(i);
				break;
			case 23:
				playYuryung(i);
				break;
			case 24:
			case 27:
			case 41:
			case 52:
			case 62:
				playMolmort(i);
				break;
			case 25:
			case 29:
				playUnderSting(i);
				break;
			case 31:
			case 42:
			case 51:
				playAkryung(i);
				break;
			case 33:
				playMangJa(i);
				break;
			case 43:
			case 55:
			case 56:
				playDunguri(i);
				break;
			case 46:
			case 57:
			case 58:
				playDariman(i);
				break;
			case 48:
			case 49:
			case 53:
			case 64:
				playAmsuk(i);
				break;
			case 65:
				playBossNaga();
				break;
			case 66:
			case 69:
				playBossKiri(i);
				break;
			case 67:
				playBossGolem();
				break;
			case 68:
				playBossEbolan();
				break;
			case 70:
				playBossBeholder(i);
				break;
			case 71:
				playBossSillion();
				break;
			case 72:	
				playTornado(i);
				break;
			case 73:
				playIce(i);
				break;
			case 74:
				playBoomRobot(i);
				break;
			case 75:
				playMissile();
				break;
			case 76:
				playRepairRobot(i);
				break;
			case 77:
				break;
			case 78:
				playPoison2(i);
				break;
			case 79:
				playSpear(i);
				break;
			case 80:
				playDraingu();
				break;
			case 81:
				playMiniBeholder(i);
				break;
			case 82:
				playPoison3(i);
				break;
			case 83:
				playMiniLaser(i);
				break;
			default:
				playWeakRabbit(i);
				break;
			}

			// Damage over time. hp drops by resKind whenever resTime is a multiple of 15, then
			// resTime counts down. A resTime of 30 hits at 30 and at 15, so it hits twice.
			if (szutil.g_maingame.g_mob[i].resTime>0)
			{
				if ((szutil.g_maingame.g_mob[i].resTime%15)==0)
					szutil.g_maingame.g_mob[i].hp -= szutil.g_maingame.g_mob[i].resKind;
				szutil.g_maingame.g_mob[i].resTime--;
			}

			if (szutil.g_maingame.g_mob[i].term>0)
				szutil.g_maingame.g_mob[i].term--;

			// Death path, taken once hp reaches 0 or below while the mob is active (state 2 or
			// more) and not in state 32 or 33. Ids 72 through 83 never take this path. The later
			// term and frame assignments override the earlier ones, so term ends at 6.
			if (szutil.g_maingame.g_mob[i].state>=2 && szutil.g_maingame.g_mob[i].state!=33 && 
			   szutil.g_maingame.g_mob[i].hp<=0    && szutil.g_maingame.g_mob[i].state!=32 && 
			   szutil.g_maingame.g_mob[i].id>-1    && szutil.g_maingame.g_mob[i].id!=72 && 
			   szutil.g_maingame.g_mob[i].id!=73   &&szutil.g_maingame.g_mob[i].id!=74 && szutil.g_maingame.g_mob[i].id!=75 && 
			   szutil.g_maingame.g_mob[i].id!=76   && szutil.g_maingame.g_mob[i].id!=77 && 
			   szutil.g_maingame.g_mob[i].id!=79   &&szutil.g_maingame.g_mob[i].id!=80 && szutil.g_maingame.g_mob[i].id!=78 && 
			   szutil.g_maingame.g_mob[i].id!=82   && szutil.g_maingame.g_mob[i].id!=83 && szutil.g_maingame.g_mob[i].id!=81)            
			{
				szutil.g_maingame.g_mob[i].hp    = 0;
				szutil.g_maingame.g_mob[i].state = 1;
				szutil.g_maingame.g_mob[i].term  = 8;
				szutil.g_maingame.g_mob[i].frame = 0;
				szutil.g_maingame.g_mob[i].angle = szutil.szFindAngle(
				szutil.g_maingame.g_mob[i].x,szutil.g_maingame.g_mob[i].y,pMC.g_hero.x,pMC.g_hero.y);
				szutil.g_maingame.g_mob[i].frame = 0;
				szutil.g_maingame.g_mob[i].term  = 6;
				szutil.g_maingame.g_mob[i].faint = 0;
				
				// Each cursed mob (curse 100) holds one jujooCount. When the count reaches zero it
				// is clamped there, the icon frame is reset and the skill sprite is released.
				if (szutil.g_maingame.g_mob[i].curse==100)
				{
					szutil.g_maingame.g_passSkill.jujooCount--;
					if ( szutil.g_maingame.g_passSkill.jujooCount <= 0 )
					{
						szutil.g_maingame.g_passSkill.jujooCount = 0;
					    szutil.g_maingame.g_passSkill.fIconFrame[0] = 0;
						
						szutil.szReleaseSprite(szutil.g_maingame.g_sprSkill8);
					}
					szutil.g_maingame.g_mob[i].curse = 0;
				}

				// The death animation row is 26 or 27, chosen by MobName order.
				if (szutil.g_maingame.MobName[szutil.g_maingame.g_mob[i].id].order==0)
					szutil.g_maingame.g_mob[i].maxframe = szutil.szInitAni(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[i].id],26,4);
				else
					szutil.g_maingame.g_mob[i].maxframe = szutil.szInitAni(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[i].id],27,4);


			}
		}    
	}
	void PlayNpc()
	{
		for(int i=0; i<szutil.g_maingame.g_count.npc; i++)
		{
			if (szutil.g_maingame.g_npc[i].state>0)
			{
				switch(szutil.g_maingame.g_npc[i].id)
				{
				// Any id other than 29, 74 and 75 falls through to playLosy.
				default:
				case 0:
				case 1:
				case 2:
				case 3:
				case 4:
				case 5:
				case 6:
				case 7:
				case 8:
				case 9:
				case 10:
				case 11:
				case 12:
				case 13:
				case 14:
				case 15:
				case 16:
				case 17:
				case 18:
				case 19:
				case 20:
				case 21:
				case 22:
				case 23:
				case 24:
				case 25:
				case 26:
				case 27:
				case 28:
				case 30:
				case 31:
				case 33:
					playLosy(i);
					break;
				case 29:
					playBkDealer(i);
					break;
				case 74:
				case 75:
					playMan(i);
					break;
				}

				// State 19 plays once and returns to state 2 after its last frame.
				if (szutil.g_maingame.g_npc[i].state==19)
				{
					if (szutil.GET_FRAME(szutil.g_maingame.g_npc[i].frame)==szutil.g_maingame.g_npc[i].maxframe)
					{
						szutil.g_maingame.g_npc[i].state    = 2;
						szutil.g_maingame.g_npc[i].frame    = 0;
						szutil.g_maingame.g_npc[i].maxframe = 0;
					}
				}
				
				if (szutil.szDistance(pMC.g_hero.x,pMC.g_hero.y-20,szutil.g_maingame.g_npc[i].x,szutil.g_maingame.g_npc[i].y-20)<40 && 
				szutil.g_maingame.g_npc[i].state2!=31)
				{
					// While quest 23 is in state 3, a guard npc is targeted only while its
					// guardState is 0.
					if (szutil.g_maingame.g_quest[szutil.g_maingame.getQuestIndex(23)].state==3)
						{
						if ( szutil.g_maingame.g_npc[i].id==pMC.g_hero.nQuest.guardId[0] )
							{
							if ( pMC.g_hero.nQuest.guardState[0]==0 )
								szutil.g_maingame.g_game.npcTarget = (byte)i;    
							}
						else if ( szutil.g_maingame.g_npc[i].id==pMC.g_hero.nQuest.guardId[1] )
							{
							if ( pMC.g_hero.nQuest.guardState[1]==0 )
								szutil.g_maingame.g_game.npcTarget = (byte)i;    
							}
						else if ( szutil.g_maingame.g_npc[i].id==pMC.g_hero.nQuest.guardId[2] )
							{
							if ( pMC.g_hero.nQuest.guardState[2]==0 )
								szutil.g_maingame.g_game.npcTarget = (byte)i;    
							}
						else if ( szutil.g_maingame.g_npc[i].state2!=31 )
							szutil.g_maingame.g_game.npcTarget = (byte)i;    
						}
					else if (pMC.g_hero.nQuest.scoutMap2>0 && pMC.g_hero.nQuest.guardCount!=0)
						{
						if ( szutil.g_maingame.g_npc[i].id!=pMC.g_hero.nQuest.guardId[3] )
							szutil.g_maingame.g_game.npcTarget = (byte)i;    
						}
					else
						szutil.g_maingame.g_game.npcTarget = (byte)i;    
				}
				else if (szutil.g_maingame.g_game.npcTarget==i)
				{
					szutil.g_maingame.g_game.npcTarget = -1;
					szutil.g_maingame.g_gi.npcFrame    =  0;
				}
			}
		}
	}
	void doHeroRoadMove(int dist)
	{
		int road = 1;
		if (szutil.g_maingame.g_road.nLastCount_hero>1) 
			road = 2;

		// heroRoad holds tile indices as row*mapW+col and is used from the end backwards, two
		// nodes at a time while more than one is left. For example, with mapW 40, index 85 is
		// column 5, row 2, so the target point is (5*16+8, 2*16+14) = (88, 46). On entry
		// nLastCount_hero must be at least 1.
		int grid = szutil.g_maingame.g_road.heroRoad[szutil.g_maingame.g_road.nLastCount_hero-road]%szutil.g_maingame.g_game.mapW;
		int grkd = szutil.g_maingame.g_road.heroRoad[szutil.g_maingame.g_road.nLastCount_hero-road]/szutil.g_maingame.g_game.mapW;
		int dd   = szutil.szDistance(pMC.g_hero.x,pMC.g_hero.y,grid*16+8,grkd*16+14);

		// Within 2 of the node counts as arrival. The node is popped, and when none are left
		// movement ends with action 3.
		if (dd < 2)
		{
			szutil.g_maingame.g_road.nLastCount_hero-=road;
			if (szutil.g_maingame.g_road.nLastCount_hero<=0)
			{
				szutil.g_maingame.g_ani.shakeDist = pMC.g_hero.move_d;
				szutil.g_maingame.g_road.bStartMove = false;
				pMC.g_hero.action = 3;
				return;
			}

			road = 1;
			if (szutil.g_maingame.g_road.nLastCount_hero>1) road = 2;
			grid = szutil.g_maingame.g_road.heroRoad[szutil.g_maingame.g_road.nLastCount_hero-road]%szutil.g_maingame.g_game.mapW;
			grkd = szutil.g_maingame.g_road.heroRoad[szutil.g_maingame.g_road.nLastCount_hero-road]/szutil.g_maingame.g_game.mapW;
			dd   =  szutil.szDistance(pMC.g_hero.x,pMC.g_hero.y,(grid<<4)+8,(grkd<<4)+14);
		}    
		pMC.g_hero.angle = szutil.szFindAngle(
		pMC.g_hero.x,pMC.g_hero.y,(grid<<4)+8,(grkd<<4)+14);

		// Angles 45 and 225 are mapped to dir 0 and 4 directly. All other angles go through
		// szFindDir90.
		if (pMC.g_hero.angle==45)
			pMC.g_hero.dir = 0;
		else if (pMC.g_hero.angle==225)
			pMC.g_hero.dir = 4;
		else
			pMC.g_hero.dir = szutil.szFindDir90(pMC.g_hero.angle);

		// The step is capped at the remaining distance, so the hero stops on the node instead of
		// passing it.
		if (dd <= dist) dist = dd;
		szutil.g_maingame.g_ani.shakeDist = dist;
		pMC.g_hero.x  += szutil.szRadiusX(pMC.g_hero.angle,dist);
		pMC.g_hero.y  += szutil.szRadiusY(pMC.g_hero.angle,dist);
	}

	/**
	 * Moves 5 per call toward (tx, ty). Once within 5 it switches to state 3 for 10 ticks, and
	 * PlayMob counts term down.
	 */
	void doMobAi_atkBack(int num)
	{        
		if (szutil.szDistance(
		szutil.g_maingame.g_mob[num].x,szutil.g_maingame.g_mob[num].y,
		szutil.g_maingame.g_mob[num].tx,szutil.g_maingame.g_mob[num].ty)>5 )
        {
            szutil.g_maingame.moveMob(num, 5 );
        }
        else
        {
            szutil.g_maingame.g_mob[num].state = 3;
			szutil.g_maingame.g_mob[num].term  = 10;
		}
        if (szutil.g_maingame.g_mob[num].term==0)
            szutil.g_maingame.changeTarget(num);
	}

	/**
	 * Approaches (tx, ty) at 3 per call until within dist, then faces the hero. When attack_time
	 * is 0 it re-picks a target: within 45 it starts the state 9 attack animation, otherwise it
	 * chases in state 4 for 15 ticks.
	 */
	void doMobAi_atkMove(int num,int dist)
	{
        if (szutil.szDistance(
		szutil.g_maingame.g_mob[num].x,szutil.g_maingame.g_mob[num].y,
		szutil.g_maingame.g_mob[num].tx,szutil.g_maingame.g_mob[num].ty)>dist )
        {
			szutil.g_maingame.g_mob[num].angle =
            szutil.g_maingame.g_mob[num].angle = szutil.szFindAngle(
            szutil.g_maingame.g_mob[num].x,szutil.g_maingame.g_mob[num].y,
            szutil.g_maingame.g_mob[num].tx,szutil.g_maingame.g_mob[num].ty);
            szutil.g_maingame.g_mob[num].dir   = szutil.szFindDir4590(szutil.g_maingame.g_mob[num].angle,szutil.g_maingame.g_mob[num].id);
            szutil.g_maingame.moveMob(num, 3 );
        }
        else
        {
            szutil.g_maingame.g_mob[num].angle = szutil.szFindAngle(
            szutil.g_maingame.g_mob[num].x,szutil.g_maingame.g_mob[num].y,
            pMC.g_hero.x,pMC.g_hero.y);
            szutil.g_maingame.g_mob[num].dir   = szutil.szFindDir4590(szutil.g_maingame.g_mob[num].angle,szutil.g_maingame.g_mob[num].id);
            
            if (szutil.g_maingame.g_mob[num].attack_time==0)
            {
                szutil.g_maingame.changeTarget(num);
                if ( szutil.szDistance(
				szutil.g_maingame.g_mob[num].x,szutil.g_maingame.g_mob[num].y,
				szutil.g_maingame.g_mob[num].tx,szutil.g_maingame.g_mob[num].ty)<45 )
                {
                    szutil.g_maingame.g_mob[num].frame = 0;
                    szutil.g_maingame.g_mob[num].tx = szutil.g_maingame.g_mob[num].x;   // 머물러 있으라...
                    szutil.g_maingame.g_mob[num].ty = szutil.g_maingame.g_mob[num].y;   // 머물러 있으라...
                    szutil.g_maingame.g_mob[num].maxframe = szutil.szInitAni(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[num].id],2,4);
                    szutil.g_maingame.g_mob[num].state = 9;

                }
                else
                {        
					szutil.g_maingame.g_mob[num].state = 4;
                    szutil.g_maingame.g_mob[num].term  = 15;

					szutil.g_maingame.g_mob[num].angle =
                    szutil.g_maingame.g_mob[num].angle = szutil.szFindAngle(
                    szutil.g_maingame.g_mob[num].x,szutil.g_maingame.g_mob[num].y,
                    szutil.g_maingame.g_mob[num].tx,szutil.g_maingame.g_mob[num].ty);
                    szutil.g_maingame.g_mob[num].dir   =szutil.szFindDir4590(szutil.g_maingame.g_mob[num].angle,szutil.g_maingame.g_mob[num].id);
                }
            }
        }
        if (szutil.g_maingame.g_mob[num].attack_time>0)
            szutil.g_maingame.g_mob[num].attack_time--;
	    
        // A mob blocked for more than 30 ticks gets a new path and its block count resets.
        if (szutil.g_maingame.g_mob[num].block_time>30)
        {			
             szutil.g_maingame.goSearchRoad(szutil.g_maingame.g_mob[num].x,szutil.g_maingame.g_mob[num].y,szutil.g_maingame.g_mob[num].tx,szutil.g_maingame.g_mob[num].ty,2,num);             
             szutil.g_maingame.g_mob[num].block_time = 0;
        }
	}

	void doMobAi_coma1(int num)
	{
	    int f1 = szutil.GET_FRAME(szutil.g_maingame.g_mob[num].frame);
	    int f2 = szutil.GET_TERM (szutil.g_maingame.g_mob[num].frame);
		// All four checks share one condition, so on the first tick of frame 1 they all run and
		// push the mob back 6+6+6+2 = 20 in one call.
		if (f1==1 && f2==0)
			szutil.g_maingame.moveMob(num,-6);
		if (f1==1 && f2==0)
			szutil.g_maingame.moveMob(num,-6);
		if (f1==1 && f2==0)
			szutil.g_maingame.moveMob(num,-6);
		if (f1==1 && f2==0)
			szutil.g_maingame.moveMob(num,-2);
		// On the last frame the mob's drops and quest credit are processed, it goes to state 0
		// with term set to regenTerm as its wait, and the hero is paid.
		if (f1==szutil.g_maingame.g_mob[num].maxframe)
		{
			if (szutil.g_maingame.g_mob[num].itemCount>0)
				szutil.g_maingame.checkMobDropItem(num);
		 
			szutil.g_maingame.checkMobWithQuest(num);
			szutil.g_maingame.g_mob[num].term  = szutil.g_maingame.g_mob[num].regenTerm;
			szutil.g_maingame.g_mob[num].state = 0;            
			szutil.g_maingame.g_mob[num].frame = 0;
			szutil.g_maingame.g_mob[num].maxframe = 
			szutil.szInitAni(szutil.g_maingame.g_sprComaEffect,0,4);

			pMC.g_hero.expr += szutil.g_maingame.g_mob[num].expr;
			pMC.g_hero.gold += szutil.g_maingame.g_mob[num].gold;

			if (szutil.g_maingame.g_passSkill.forceTime[3]>0)
			{
				// Bonus is added on top of the base reward and truncates. Expr 40 with exprPercent
				// 50 adds 20, for 60 in total.
				pMC.g_hero.expr += szutil.g_maingame.g_mob[num].expr*szutil.g_maingame.g_passSkill.exprPercent/100;
				pMC.g_hero.gold += szutil.g_maingame.g_mob[num].gold*szutil.g_maingame.g_passSkill.goldPercent/100;
			}

			if (szutil.g_maingame.g_mob[num].curse==100)
			{
				szutil.g_maingame.g_mob[num].curse = 0;
				szutil.g_maingame.g_passSkill.jujooCount--;
				if ( szutil.g_maingame.g_passSkill.jujooCount <= 0 )
				{
					szutil.g_maingame.g_passSkill.jujooCount = 0;
					szutil.g_maingame.g_passSkill.fIconFrame[0] = 0;
					
					szutil.szReleaseSprite(szutil.g_maingame.g_sprSkill8);
				}
			}
		}
	}
}
