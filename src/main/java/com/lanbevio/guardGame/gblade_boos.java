package com.lanbevio.guardGame;

import static com.lanbevio.guardGame.szutil.*;


class gblade_boos
{
	/**
	 * Per-skill countdown in ticks, reloaded when the skill starts: 100 for skill 0 and 200 for
	 * the rest. Entries must be non-null before playBossEbolan runs, because the loop dereferences
	 * them.
	 */
	/**
	 * Only slots 0 to 3 are read here, and each must be filled before the first call. Slot p's
	 * rate counts down to skill p, and slot 3 also keeps a count of the summons it has left.
	 */
    //보스가 대기상태일때 스킬을 쓰기 위한 임시 값
	BossSkill g_BossSkill[] = new BossSkill[5];
	int temp_herox[] = new int[5];
	int temp_heroy[] = new int[5];
	
    /**
     * Must be set before any routine runs, since hero position, kind, combo and rewards are all
     * read through it.
     */
	/**
	 * Must be assigned before drawBlueWingMob runs, since that method reads the hero's combo and
	 * the tick counter through it. The other two methods never read it.
	 */
    /**
     * This is read only in state 1, for the hero's combo, so it must be set before drawBossNaga
     * runs with the boss in that state.
     */
	/**
	 * Starts null and is read only in state 1 of drawCirera and drawClaping while term is 2 to 4,
	 * so it must be assigned before such a mob is drawn.
	 */
	/**
	 * Used here only to read the hero's combo step and the tick counter g_cnt2.
	 */
    /**
     * Supplies the hero state that the handlers read.
     */
    /**
     * Must be assigned before playSkull or playSpear reach a hero check, because it is
     * dereferenced without a null test.
     */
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

	// Per-state AI routines for monsters: coma, death, movement, patrol, regeneration, shock
	// reactions, stopping and waiting. It uses the main canvas field declared below.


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

	/*
	 * Mob movement and drawing for this stage. All state is read from and written to
	 * szutil.g_maingame, and every index passed in must be valid for g_mob or g_npc. pMC supplies the
	 * hero and must be set before doMobBack or drawAmsuk is called.
	 */

    void doMobBack(int mobIndex) {
        // Within 20 pixels of the target the return is done. Hit points are refilled to maxhp,
        // state becomes 2, and the mob turns toward the hero, which needs pMC to be set.
        if (szutil.szDistance(szutil.g_maingame.g_mob[mobIndex].x, szutil.g_maingame.g_mob[mobIndex].y, szutil.g_maingame.g_mob[mobIndex].tx, szutil.g_maingame.g_mob[mobIndex].ty) < 20) {
            szutil.g_maingame.g_mob[mobIndex].hp = szutil.g_maingame.g_mob[mobIndex].maxhp;
            szutil.g_maingame.g_mob[mobIndex].state = 2;
            szutil.g_maingame.g_mob[mobIndex].angle = szutil.szFindAngle(szutil.g_maingame.g_mob[mobIndex].x, szutil.g_maingame.g_mob[mobIndex].y, this.pMC.g_hero.x, this.pMC.g_hero.y);
            szutil.g_maingame.g_mob[mobIndex].dir = szutil.szFindDir4590(szutil.g_maingame.g_mob[mobIndex].angle, szutil.g_maingame.g_mob[mobIndex].id);
            return;
        }
        szutil.g_maingame.moveMob(mobIndex, 4);
        // block_time is read after moveMob has run, and the method only acts on it once it exceeds
        // 50.
        if (szutil.g_maingame.g_mob[mobIndex].block_time > 50) {
            // Teleporting home is allowed only when both the mob and its home point lie outside
            // the g_sx1..g_sy2 rectangle, the same origin the draw methods subtract. If either is
            // inside it, the mob is routed home by path search instead, so no jump happens in that
            // rectangle.
            if ((szutil.g_maingame.g_mob[mobIndex].x >= szutil.g_maingame.g_sx1 && szutil.g_maingame.g_mob[mobIndex].y >= szutil.g_maingame.g_sy1 && szutil.g_maingame.g_mob[mobIndex].x <= szutil.g_maingame.g_sx2 && szutil.g_maingame.g_mob[mobIndex].y <= szutil.g_maingame.g_sy2) || (szutil.g_maingame.g_mob[mobIndex].x0 >= szutil.g_maingame.g_sx1 && szutil.g_maingame.g_mob[mobIndex].y0 >= szutil.g_maingame.g_sy1 && szutil.g_maingame.g_mob[mobIndex].x0 <= szutil.g_maingame.g_sx2 && szutil.g_maingame.g_mob[mobIndex].y0 <= szutil.g_maingame.g_sy2)) {
                szutil.g_maingame.goSearchRoad(szutil.g_maingame.g_mob[mobIndex].x, szutil.g_maingame.g_mob[mobIndex].y, szutil.g_maingame.g_mob[mobIndex].x0, szutil.g_maingame.g_mob[mobIndex].y0, 2, mobIndex);
                return;
            }
            szutil.g_maingame.g_mob[mobIndex].x = szutil.g_maingame.g_mob[mobIndex].x0;
            szutil.g_maingame.g_mob[mobIndex].y = szutil.g_maingame.g_mob[mobIndex].y0;
            szutil.g_maingame.g_mob[mobIndex].hp = szutil.g_maingame.g_mob[mobIndex].maxhp;
            szutil.g_maingame.g_mob[mobIndex].state = 2;
            // Resetting block_time stops the next call from teleporting again straight away.
            szutil.g_maingame.g_mob[mobIndex].block_time = 0;
        }
    }

    void doMobRoadMove(int mobIndex, int speed) {
        int next = 1;
        int dist;
        int move;
        short roadNum = szutil.g_maingame.g_mob[mobIndex].road;
        int currentCount = szutil.g_maingame.g_road.nLastCount_mob[roadNum];
        // Aims two entries back while more than one remains, so every other tile is skipped. When
        // only one remains it aims at the last one. A count of zero or less makes the index
        // negative, and the guard below returns without moving.
        if (szutil.g_maingame.g_road.nLastCount_mob[roadNum] > 1) {
            next = 2;
        }
        if (currentCount - next < 0) {
            return;
        }
        // Road entries are tile indices packed as ty * mapW + tx and consumed from the end of the
        // list. nLastCount_mob is the number still left. With mapW 10, entry 53 gives tx 3 and ty
        // 5.
        int targetTx = szutil.g_maingame.g_road.mobRoad[roadNum][currentCount - next] % szutil.g_maingame.g_game.mapW;
        int targetTy = szutil.g_maingame.g_road.mobRoad[roadNum][currentCount - next] / szutil.g_maingame.g_game.mapW;
        // tile position to pixel position
        int realX = (targetTx * 16) + 8;
        int realY = (targetTy * 16) + 14;
        if (szutil.szDistance(szutil.g_maingame.g_mob[mobIndex].x, szutil.g_maingame.g_mob[mobIndex].y, realX, realY) < 2) {
            // The waypoint counts as reached within 2 pixels, and the same step size, 1 or 2, is
            // taken off the count.
            szutil.g_maingame.g_road.nLastCount_mob[roadNum] = szutil.g_maingame.g_road.nLastCount_mob[roadNum] - next;
            currentCount = szutil.g_maingame.g_road.nLastCount_mob[roadNum];
            // The route is used up. The mob moves to state 3 with term 10, and bFull is cleared so
            // the road slot for roadNum is marked free again.
            if (currentCount <= 0) {
                szutil.g_maingame.g_mob[mobIndex].state = 3;
                szutil.g_maingame.g_mob[mobIndex].term = 10;
                szutil.g_maingame.g_road.bFull[roadNum] = false;
                return;
            }
            // Retargets in the same call, so the mob keeps moving this frame instead of pausing on
            // the waypoint.
            next = 1;
            if (currentCount > 1) {
                next = 2;
            }
            if (currentCount - next < 0) {
                return;
            }
            targetTx = szutil.g_maingame.g_road.mobRoad[roadNum][currentCount - next] % szutil.g_maingame.g_game.mapW;
            targetTy = szutil.g_maingame.g_road.mobRoad[roadNum][currentCount - next] / szutil.g_maingame.g_game.mapW;
            realX = (targetTx * 16) + 8;
            realY = (targetTy * 16) + 14;
            dist = szutil.szDistance(szutil.g_maingame.g_mob[mobIndex].x, szutil.g_maingame.g_mob[mobIndex].y, realX, realY);
        } else {
            dist = szutil.szDistance(szutil.g_maingame.g_mob[mobIndex].x, szutil.g_maingame.g_mob[mobIndex].y, realX, realY);
        }
        szutil.g_maingame.g_mob[mobIndex].angle = szutil.szFindAngle(szutil.g_maingame.g_mob[mobIndex].x, szutil.g_maingame.g_mob[mobIndex].y, realX, realY);
        szutil.g_maingame.g_mob[mobIndex].dir = szutil.szFindDir4590(szutil.g_maingame.g_mob[mobIndex].angle, szutil.g_maingame.g_mob[mobIndex].id);
        // Limits the step to the remaining distance so the mob stops on the waypoint rather than
        // past it.
        if (dist > speed) {
            move = speed;
        } else {
            move = dist;
        }
        szutil.g_maingame.g_mob[mobIndex].x += szutil.szRadiusX(szutil.g_maingame.g_mob[mobIndex].angle, move);
        szutil.g_maingame.g_mob[mobIndex].y += szutil.szRadiusY(szutil.g_maingame.g_mob[mobIndex].angle, move);
    }

    void drawAkryung(int mobIndex) {
        int x = szutil.g_maingame.g_mob[mobIndex].x - szutil.g_maingame.g_sx1;
        int y = szutil.g_maingame.g_mob[mobIndex].y - szutil.g_maingame.g_sy1;
        // States above 1 draw the g_sprEffect frame one pixel lower first, so the mob sprite is
        // painted over it.
        if (szutil.g_maingame.g_mob[mobIndex].state > 1) {
            szutil.szDrawSpriteFrame(szutil.g_maingame.g_sprEffect, x, y + 1, 0, 0, 0, szutil.g_grp.screen);
        }
        switch (szutil.g_maingame.g_mob[mobIndex].state) {
            case 1:
                szutil.g_maingame.g_mob[mobIndex].frame = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[mobIndex].id], x, y, 27, szutil.g_maingame.g_mob[mobIndex].dir, szutil.g_maingame.g_mob[mobIndex].frame, szutil.g_grp.screen);
                return;
            case 2:
            case 3:
            case 17:
            case 18:
                szutil.g_maingame.g_mob[mobIndex].frame = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[mobIndex].id], x, y, 0, szutil.g_maingame.g_mob[mobIndex].dir, szutil.g_maingame.g_mob[mobIndex].frame, szutil.g_grp.screen);
                return;
            case 4:
            case 5:
            case 7:
            case 8:
            case 21:
            case 22:
                szutil.g_maingame.g_mob[mobIndex].frame = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[mobIndex].id], x, y, 1, szutil.g_maingame.g_mob[mobIndex].dir, szutil.g_maingame.g_mob[mobIndex].frame, szutil.g_grp.screen);
                return;
            case 9:
                szutil.g_maingame.g_mob[mobIndex].frame = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[mobIndex].id], x, y, 2, szutil.g_maingame.g_mob[mobIndex].dir, szutil.g_maingame.g_mob[mobIndex].frame, szutil.g_grp.screen);
                return;
            case 15:
            case 16:
                szutil.g_maingame.g_mob[mobIndex].frame = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[mobIndex].id], x, y, 26, szutil.g_maingame.g_mob[mobIndex].dir, szutil.g_maingame.g_mob[mobIndex].frame, szutil.g_grp.screen);
                return;
            case 19:
                // During state 19 the mob sprite only appears once the regen animation reaches
                // frame 4. The regen sprite is drawn on every frame and advances the mob's frame
                // counter.
                if (szutil.GET_FRAME(szutil.g_maingame.g_mob[mobIndex].frame) >= 4) {
                    szutil.szDrawSpriteEffect(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[mobIndex].id], x, y, 0, 4, true, 18, szutil.g_grp.screen);
                }
                szutil.g_maingame.g_mob[mobIndex].frame = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprRegen, x, y, 0, 4, szutil.g_maingame.g_mob[mobIndex].frame, szutil.g_grp.screen);
                return;
            case 29:
                // Drawn raised by z. The return value is discarded, so the stored frame does not
                // change in this state.
                szutil.szDrawSpriteInc(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[mobIndex].id], x, y - szutil.g_maingame.g_mob[mobIndex].z, 0, szutil.g_maingame.g_mob[mobIndex].dir, szutil.g_maingame.g_mob[mobIndex].frame, szutil.g_grp.screen);
                return;
            case 30:
                szutil.szDrawSpriteIncEffect(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[mobIndex].id], x, y, 0, 4, 0, 18, szutil.g_grp.screen);
                szutil.g_maingame.g_mob[mobIndex].frame = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprRegen, x, y, 0, 4, szutil.g_maingame.g_mob[mobIndex].frame, szutil.g_grp.screen);
                return;
            case 32:
                // In this state frame2 holds an index into g_npc, not an animation frame. The NPC
                // at that index is drawn with its own frame counter, and the mob's frame is left
                // as it is.
                int tmp = szutil.g_maingame.g_mob[mobIndex].frame2;
                szutil.szDrawSpriteAlpha(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[mobIndex].id], x, y, 27, szutil.g_maingame.g_mob[mobIndex].dir, szutil.g_maingame.g_mob[mobIndex].frame, 1, szutil.g_grp.screen);
                szutil.g_maingame.g_npc[tmp].frame = szutil.szDrawSpriteAlpha(szutil.g_maingame.g_sprNpc[szutil.g_maingame.g_npc[tmp].id], szutil.g_maingame.g_npc[tmp].x - szutil.g_maingame.g_sx1, szutil.g_maingame.g_npc[tmp].y - szutil.g_maingame.g_sy1, 0, 4, szutil.g_maingame.g_npc[tmp].frame, 3, szutil.g_grp.screen);
                return;
            default:
                return;
        }
    }

    void drawAmsuk(int mobIndex) {
        int x = szutil.g_maingame.g_mob[mobIndex].x - szutil.g_maingame.g_sx1;
        int y = szutil.g_maingame.g_mob[mobIndex].y - szutil.g_maingame.g_sy1;
        if (szutil.g_maingame.g_mob[mobIndex].state > 1) {
            szutil.szDrawSpriteFrame(szutil.g_maingame.g_sprEffect, x, y + 1, 0, 0, 0, szutil.g_grp.screen);
        }
        switch (szutil.g_maingame.g_mob[mobIndex].state) {
            case 1:
                // The hit effect shows only while term is from 2 to 4. Hero combo 1 or 4 picks
                // animation 11, 2 picks 12 and 3 picks 13, and any other combo draws nothing. The
                // effect advances frame2, so frame2 cannot serve another purpose in state 1.
                if (szutil.g_maingame.g_mob[mobIndex].term >= 2 && szutil.g_maingame.g_mob[mobIndex].term <= 4) {
                    if (this.pMC.g_hero.combo == 1 || this.pMC.g_hero.combo == 4) {
                        szutil.g_maingame.g_mob[mobIndex].frame2 = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprHitEffect, x, y - 20, 11, 4, szutil.g_maingame.g_mob[mobIndex].frame2, szutil.g_grp.screen);
                    } else if (this.pMC.g_hero.combo == 2) {
                        szutil.g_maingame.g_mob[mobIndex].frame2 = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprHitEffect, x, y - 20, 12, 4, szutil.g_maingame.g_mob[mobIndex].frame2, szutil.g_grp.screen);
                    } else if (this.pMC.g_hero.combo == 3) {
                        szutil.g_maingame.g_mob[mobIndex].frame2 = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprHitEffect, x, y - 20, 13, 4, szutil.g_maingame.g_mob[mobIndex].frame2, szutil.g_grp.screen);
                    }
                }
                szutil.g_maingame.g_mob[mobIndex].frame = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[mobIndex].id], x, y, 27, szutil.g_maingame.g_mob[mobIndex].dir, szutil.g_maingame.g_mob[mobIndex].frame, szutil.g_grp.screen);
                return;
            case 2:
            case 3:
            case 17:
            case 18:
                szutil.g_maingame.g_mob[mobIndex].frame = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[mobIndex].id], x, y, 0, szutil.g_maingame.g_mob[mobIndex].dir, szutil.g_maingame.g_mob[mobIndex].frame, szutil.g_grp.screen);
                return;
            case 4:
            case 5:
            case 7:
            case 8:
            case 21:
            case 22:
                szutil.g_maingame.g_mob[mobIndex].frame = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[mobIndex].id], x, y, 1, szutil.g_maingame.g_mob[mobIndex].dir, szutil.g_maingame.g_mob[mobIndex].frame, szutil.g_grp.screen);
                return;
            case 9:
                szutil.g_maingame.g_mob[mobIndex].frame = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[mobIndex].id], x, y, 2, szutil.g_maingame.g_mob[mobIndex].dir, szutil.g_maingame.g_mob[mobIndex].frame, szutil.g_grp.screen);
                return;
            case 15:
            case 16:
                szutil.g_maingame.g_mob[mobIndex].frame = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[mobIndex].id], x, y, 26, szutil.g_maingame.g_mob[mobIndex].dir, szutil.g_maingame.g_mob[mobIndex].frame, szutil.g_grp.screen);
                return;
            case 19:
                if (szutil.GET_FRAME(szutil.g_maingame.g_mob[mobIndex].frame) >= 4) {
                    szutil.szDrawSpriteEffect(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[mobIndex].id], x, y, 0, 4, true, 18, szutil.g_grp.screen);
                }
                szutil.g_maingame.g_mob[mobIndex].frame = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprRegen, x, y, 0, 4, szutil.g_maingame.g_mob[mobIndex].frame, szutil.g_grp.screen);
                return;
            case 29:
                szutil.szDrawSpriteInc(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[mobIndex].id], x, y - szutil.g_maingame.g_mob[mobIndex].z, 0, szutil.g_maingame.g_mob[mobIndex].dir, szutil.g_maingame.g_mob[mobIndex].frame, szutil.g_grp.screen);
                return;
            case 30:
                szutil.szDrawSpriteIncEffect(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[mobIndex].id], x, y, 0, 4, 0, 18, szutil.g_grp.screen);
                szutil.g_maingame.g_mob[mobIndex].frame = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprRegen, x, y, 0, 4, szutil.g_maingame.g_mob[mobIndex].frame, szutil.g_grp.screen);
                return;
            default:
                return;
        }
    }

    /**
     * Draws an NPC from g_npc, not a mob. States 2, 3, 4 and 7 draw a still sprite without
     * advancing the frame. States without a case draw nothing.
     */
    void drawBkDealer(int npcIndex) {
        int x = szutil.g_maingame.g_npc[npcIndex].x - szutil.g_maingame.g_sx1;
        int y = szutil.g_maingame.g_npc[npcIndex].y - szutil.g_maingame.g_sy1;
        switch (szutil.g_maingame.g_npc[npcIndex].state) {
            case 2:
            case 3:
                szutil.szDrawSprite(szutil.g_maingame.g_sprNpc[szutil.g_maingame.g_npc[npcIndex].id], x, y, 0, szutil.g_maingame.g_npc[npcIndex].dir, true, szutil.g_grp.screen);
                return;
            case 4:
                szutil.szDrawSprite(szutil.g_maingame.g_sprNpc[szutil.g_maingame.g_npc[npcIndex].id], x, y, 0, szutil.g_maingame.g_npc[npcIndex].dir, true, szutil.g_grp.screen);
                return;
            case 7:
                szutil.szDrawSprite(szutil.g_maingame.g_sprNpc[szutil.g_maingame.g_npc[npcIndex].id], x, y, 0, szutil.g_maingame.g_npc[npcIndex].dir, true, szutil.g_grp.screen);
                return;
            case 19:
                if (szutil.g_maingame.g_npc[npcIndex].state == 19) {
                    if (szutil.GET_FRAME(szutil.g_maingame.g_npc[npcIndex].frame) >= 4) {
                        szutil.szDrawSpriteEffect(szutil.g_maingame.g_sprNpc[szutil.g_maingame.g_npc[npcIndex].id], x, y, 0, 4, true, 18, szutil.g_grp.screen);
                    }
                    szutil.g_maingame.g_npc[npcIndex].frame = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprRegen, x, y, 0, 4, szutil.g_maingame.g_npc[npcIndex].frame, szutil.g_grp.screen);
                    return;
                }
                return;
            case 30:
                // Unlike state 19, the plain sprite is drawn before frame 3 and the effect version
                // from frame 3 on. The regen overlay drives the NPC's frame counter.
                if (szutil.GET_FRAME(szutil.g_maingame.g_npc[npcIndex].frame) >= 3) {
                    szutil.szDrawSpriteEffect(szutil.g_maingame.g_sprNpc[szutil.g_maingame.g_npc[npcIndex].id], x, y, 0, 4, true, 18, szutil.g_grp.screen);
                } else {
                    szutil.szDrawSprite(szutil.g_maingame.g_sprNpc[szutil.g_maingame.g_npc[npcIndex].id], x, y, 0, 4, true, szutil.g_grp.screen);
                }
                szutil.g_maingame.g_npc[npcIndex].frame = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprRegen, x, y, 0, 4, szutil.g_maingame.g_npc[npcIndex].frame, szutil.g_grp.screen);
                return;
            default:
                return;
        }
    }

	// Drawing routines for blue-wing mobs, boom robots and the boss beholder.

	/**
	 * The mob is drawn at its world position minus the camera offset (g_sx1, g_sy1); x 150 with
	 * g_sx1 100 lands at screen x 50. Each case stores the returned counter so the animation
	 * resumes on the next call. States with no case draw at most the underlay.
	 */
	void drawBlueWingMob(int mobIndex)
	{
		int drawX = szutil.g_maingame.g_mob[mobIndex].x - szutil.g_maingame.g_sx1;
		int drawY = szutil.g_maingame.g_mob[mobIndex].y - szutil.g_maingame.g_sy1;
		// Drawn before the body so the mob sprite covers it, one pixel lower than the mob. States
		// 1 and below skip it.
		if (szutil.g_maingame.g_mob[mobIndex].state > 1)
			szutil.szDrawSpriteFrame(szutil.g_maingame.g_sprEffect, drawX, drawY + 1, 0, 0, 0, szutil.g_grp.screen);
		switch (szutil.g_maingame.g_mob[mobIndex].state)
		{
			case 1:
				// The hit spark shows only while term is 2, 3 or 4. Combo 1 or 4 picks animation
				// 11, 2 picks 12, 3 picks 13, and any other combo draws no spark. It sits 20
				// pixels above the mob and runs on frame2, separate from the body's frame.
				if ((szutil.g_maingame.g_mob[mobIndex].term >= 2) && (szutil.g_maingame.g_mob[mobIndex].term <= 4))
				{
					if ((pMC.g_hero.combo == 1) || (pMC.g_hero.combo == 4))
						szutil.g_maingame.g_mob[mobIndex].frame2 = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprHitEffect, drawX, drawY - 20, 11, 4, szutil.g_maingame.g_mob[mobIndex].frame2, szutil.g_grp.screen);
					else if (pMC.g_hero.combo == 2)
						szutil.g_maingame.g_mob[mobIndex].frame2 = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprHitEffect, drawX, drawY - 20, 12, 4, szutil.g_maingame.g_mob[mobIndex].frame2, szutil.g_grp.screen);
					else if (pMC.g_hero.combo == 3)
						szutil.g_maingame.g_mob[mobIndex].frame2 = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprHitEffect, drawX, drawY - 20, 13, 4, szutil.g_maingame.g_mob[mobIndex].frame2, szutil.g_grp.screen);
				}
				// blink: draw on odd ticks, only advance the frame on even ticks
				if (pMC.g_cnt2 % 2L != 0)
					szutil.g_maingame.g_mob[mobIndex].frame = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[mobIndex].id], drawX, drawY, 26, szutil.g_maingame.g_mob[mobIndex].dir, szutil.g_maingame.g_mob[mobIndex].frame, szutil.g_grp.screen);
				else
					szutil.g_maingame.g_mob[mobIndex].frame = szutil.szSpriteInc(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[mobIndex].id], drawX, drawY, 26, szutil.g_maingame.g_mob[mobIndex].dir, szutil.g_maingame.g_mob[mobIndex].frame, szutil.g_grp.screen);
				break;
			case 2:
			case 3:
				szutil.g_maingame.g_mob[mobIndex].frame = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[mobIndex].id], drawX, drawY, 0, szutil.g_maingame.g_mob[mobIndex].dir, szutil.g_maingame.g_mob[mobIndex].frame, szutil.g_grp.screen);
				break;
			// States 4, 5 and 8 draw exactly as states 2 and 3.
			case 4:
			case 5:
			case 8:
				szutil.g_maingame.g_mob[mobIndex].frame = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[mobIndex].id], drawX, drawY, 0, szutil.g_maingame.g_mob[mobIndex].dir, szutil.g_maingame.g_mob[mobIndex].frame, szutil.g_grp.screen);
				break;
			case 9:
				szutil.g_maingame.g_mob[mobIndex].frame = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[mobIndex].id], drawX, drawY, 2, szutil.g_maingame.g_mob[mobIndex].dir, szutil.g_maingame.g_mob[mobIndex].frame, szutil.g_grp.screen);
				break;
			case 15:
				szutil.g_maingame.g_mob[mobIndex].frame = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[mobIndex].id], drawX, drawY, 26, szutil.g_maingame.g_mob[mobIndex].dir, szutil.g_maingame.g_mob[mobIndex].frame, szutil.g_grp.screen);
				// Same spark rule as state 1, but drawn after the body, so here the spark covers
				// it instead of sitting behind.
				if ((szutil.g_maingame.g_mob[mobIndex].term >= 2) && (szutil.g_maingame.g_mob[mobIndex].term <= 4))
				{
					if ((pMC.g_hero.combo == 1) || (pMC.g_hero.combo == 4))
						szutil.g_maingame.g_mob[mobIndex].frame2 = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprHitEffect, drawX, drawY - 20, 11, 4, szutil.g_maingame.g_mob[mobIndex].frame2, szutil.g_grp.screen);
					else if (pMC.g_hero.combo == 2)
						szutil.g_maingame.g_mob[mobIndex].frame2 = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprHitEffect, drawX, drawY - 20, 12, 4, szutil.g_maingame.g_mob[mobIndex].frame2, szutil.g_grp.screen);
					else if (pMC.g_hero.combo == 3)
						szutil.g_maingame.g_mob[mobIndex].frame2 = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprHitEffect, drawX, drawY - 20, 13, 4, szutil.g_maingame.g_mob[mobIndex].frame2, szutil.g_grp.screen);
				}
				// A second effect on its own counter, frame3, shown for any positive term, so
				// during term 2 to 4 it overlaps the spark.
				if (szutil.g_maingame.g_mob[mobIndex].term > 0)
					szutil.g_maingame.g_mob[mobIndex].frame3 = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprHitEffect, drawX, drawY - 20, 14, 4, szutil.g_maingame.g_mob[mobIndex].frame3, szutil.g_grp.screen);
		}
	}

	/**
	 * Only states 2 and 4 are drawn; every other state leaves the robot invisible. The sheet comes
	 * from g_mob[0].id, not this mob's id, and the animation runs on frame3 rather than frame.
	 */
	void drawBoomRobot(int mobIndex)
	{
		if ((szutil.g_maingame.g_mob[mobIndex].state == 4) || (szutil.g_maingame.g_mob[mobIndex].state == 2))
			szutil.g_maingame.g_mob[mobIndex].frame3 = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[0].id], szutil.g_maingame.g_mob[mobIndex].x - szutil.g_maingame.g_sx1, szutil.g_maingame.g_mob[mobIndex].y - szutil.g_maingame.g_sy1, 18, szutil.g_maingame.g_mob[mobIndex].dir, szutil.g_maingame.g_mob[mobIndex].frame3, szutil.g_grp.screen);
	}

	/**
	 * Every branch takes its sheet from g_mob[0].id, not this mob's id. regenTerm picks the tint:
	 * above 95 uses effect 11, 1 to 95 uses effect 12, and zero or below draws untinted. For
	 * example, regenTerm 96 gives 11 and 95 gives 12.
	 */
	void drawBossBeholder(int mobIndex)
	{
		switch (szutil.g_maingame.g_mob[mobIndex].state)
		{
			case 9:
				// A still pose with no counter update: animation 2 when frame2 is 0.
				if (szutil.g_maingame.g_mob[mobIndex].frame2 == 0)
				{
					if (szutil.g_maingame.g_mob[mobIndex].regenTerm > 0)
						if (szutil.g_maingame.g_mob[mobIndex].regenTerm > 95)
							szutil.szDrawSpriteEffect(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[0].id], szutil.g_maingame.g_mob[mobIndex].x - szutil.g_maingame.g_sx1, szutil.g_maingame.g_mob[mobIndex].y - szutil.g_maingame.g_sy1, 2, szutil.g_maingame.g_mob[mobIndex].dir, true, 11, szutil.g_grp.screen);
						else
							szutil.szDrawSpriteEffect(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[0].id], szutil.g_maingame.g_mob[mobIndex].x - szutil.g_maingame.g_sx1, szutil.g_maingame.g_mob[mobIndex].y - szutil.g_maingame.g_sy1, 2, szutil.g_maingame.g_mob[mobIndex].dir, true, 12, szutil.g_grp.screen);
					else
						szutil.szDrawSprite(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[0].id], szutil.g_maingame.g_mob[mobIndex].x - szutil.g_maingame.g_sx1, szutil.g_maingame.g_mob[mobIndex].y - szutil.g_maingame.g_sy1, 2, szutil.g_maingame.g_mob[mobIndex].dir, true, szutil.g_grp.screen);
				}
				// other frames use the default pose
				else if (szutil.g_maingame.g_mob[mobIndex].regenTerm > 0)
					if (szutil.g_maingame.g_mob[mobIndex].regenTerm > 95)
						szutil.szDrawSpriteEffect(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[0].id], szutil.g_maingame.g_mob[mobIndex].x - szutil.g_maingame.g_sx1, szutil.g_maingame.g_mob[mobIndex].y - szutil.g_maingame.g_sy1, 0, szutil.g_maingame.g_mob[mobIndex].dir, true, 11, szutil.g_grp.screen);
					else
						szutil.szDrawSpriteEffect(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[0].id], szutil.g_maingame.g_mob[mobIndex].x - szutil.g_maingame.g_sx1, szutil.g_maingame.g_mob[mobIndex].y - szutil.g_maingame.g_sy1, 0, szutil.g_maingame.g_mob[mobIndex].dir, true, 12, szutil.g_grp.screen);
				else
					szutil.szDrawSprite(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[0].id], szutil.g_maingame.g_mob[mobIndex].x - szutil.g_maingame.g_sx1, szutil.g_maingame.g_mob[mobIndex].y - szutil.g_maingame.g_sy1, 0, szutil.g_maingame.g_mob[mobIndex].dir, true, szutil.g_grp.screen);
				break;
			case 23:
				// frame2 values 0 and 1 draw identically, with ta as the animation and frame
				// advancing. Any other frame2 value draws nothing in this state.
				if (szutil.g_maingame.g_mob[mobIndex].frame2 == 0)
				{
					if (szutil.g_maingame.g_mob[mobIndex].regenTerm > 0)
						if (szutil.g_maingame.g_mob[mobIndex].regenTerm > 95)
							szutil.g_maingame.g_mob[mobIndex].frame = szutil.szDrawSpriteIncEffect(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[0].id], szutil.g_maingame.g_mob[mobIndex].x - szutil.g_maingame.g_sx1, szutil.g_maingame.g_mob[mobIndex].y - szutil.g_maingame.g_sy1, szutil.g_maingame.g_mob[mobIndex].ta, szutil.g_maingame.g_mob[mobIndex].dir, szutil.g_maingame.g_mob[mobIndex].frame, 11, szutil.g_grp.screen);
						else
							szutil.g_maingame.g_mob[mobIndex].frame = szutil.szDrawSpriteIncEffect(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[0].id], szutil.g_maingame.g_mob[mobIndex].x - szutil.g_maingame.g_sx1, szutil.g_maingame.g_mob[mobIndex].y - szutil.g_maingame.g_sy1, szutil.g_maingame.g_mob[mobIndex].ta, szutil.g_maingame.g_mob[mobIndex].dir, szutil.g_maingame.g_mob[mobIndex].frame, 12, szutil.g_grp.screen);
					else
						szutil.g_maingame.g_mob[mobIndex].frame = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[0].id], szutil.g_maingame.g_mob[mobIndex].x - szutil.g_maingame.g_sx1, szutil.g_maingame.g_mob[mobIndex].y - szutil.g_maingame.g_sy1, szutil.g_maingame.g_mob[mobIndex].ta, szutil.g_maingame.g_mob[mobIndex].dir, szutil.g_maingame.g_mob[mobIndex].frame, szutil.g_grp.screen);
				}
				else if (szutil.g_maingame.g_mob[mobIndex].frame2 == 1)
					if (szutil.g_maingame.g_mob[mobIndex].regenTerm > 0)
						if (szutil.g_maingame.g_mob[mobIndex].regenTerm > 95)
							szutil.g_maingame.g_mob[mobIndex].frame = szutil.szDrawSpriteIncEffect(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[0].id], szutil.g_maingame.g_mob[mobIndex].x - szutil.g_maingame.g_sx1, szutil.g_maingame.g_mob[mobIndex].y - szutil.g_maingame.g_sy1, szutil.g_maingame.g_mob[mobIndex].ta, szutil.g_maingame.g_mob[mobIndex].dir, szutil.g_maingame.g_mob[mobIndex].frame, 11, szutil.g_grp.screen);
						else
							szutil.g_maingame.g_mob[mobIndex].frame = szutil.szDrawSpriteIncEffect(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[0].id], szutil.g_maingame.g_mob[mobIndex].x - szutil.g_maingame.g_sx1, szutil.g_maingame.g_mob[mobIndex].y - szutil.g_maingame.g_sy1, szutil.g_maingame.g_mob[mobIndex].ta, szutil.g_maingame.g_mob[mobIndex].dir, szutil.g_maingame.g_mob[mobIndex].frame, 12, szutil.g_grp.screen);
					else
						szutil.g_maingame.g_mob[mobIndex].frame = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[0].id], szutil.g_maingame.g_mob[mobIndex].x - szutil.g_maingame.g_sx1, szutil.g_maingame.g_mob[mobIndex].y - szutil.g_maingame.g_sy1, szutil.g_maingame.g_mob[mobIndex].ta, szutil.g_maingame.g_mob[mobIndex].dir, szutil.g_maingame.g_mob[mobIndex].frame, szutil.g_grp.screen);
				break;
			case 24:
				if (szutil.g_maingame.g_mob[mobIndex].regenTerm > 0)
					if (szutil.g_maingame.g_mob[mobIndex].regenTerm > 95)
						szutil.szDrawSpriteEffect(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[0].id], szutil.g_maingame.g_mob[mobIndex].x - szutil.g_maingame.g_sx1, szutil.g_maingame.g_mob[mobIndex].y - szutil.g_maingame.g_sy1, 2, szutil.g_maingame.g_mob[mobIndex].dir, true, 11, szutil.g_grp.screen);
					else
						szutil.szDrawSpriteEffect(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[0].id], szutil.g_maingame.g_mob[mobIndex].x - szutil.g_maingame.g_sx1, szutil.g_maingame.g_mob[mobIndex].y - szutil.g_maingame.g_sy1, 2, szutil.g_maingame.g_mob[mobIndex].dir, true, 12, szutil.g_grp.screen);
				else
					szutil.szDrawSprite(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[0].id], szutil.g_maingame.g_mob[mobIndex].x - szutil.g_maingame.g_sx1, szutil.g_maingame.g_mob[mobIndex].y - szutil.g_maingame.g_sy1, 2, szutil.g_maingame.g_mob[mobIndex].dir, true, szutil.g_grp.screen);
				break;
			case 25:
				// Frame 0 is passed on every call and the result is dropped, so this state holds a
				// single still frame.
				if (szutil.g_maingame.g_mob[mobIndex].regenTerm > 0)
					if (szutil.g_maingame.g_mob[mobIndex].regenTerm > 95)
						szutil.szDrawSpriteIncEffect(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[0].id], szutil.g_maingame.g_mob[mobIndex].x - szutil.g_maingame.g_sx1, szutil.g_maingame.g_mob[mobIndex].y - szutil.g_maingame.g_sy1, 0, szutil.g_maingame.g_mob[mobIndex].dir, 0, 11, szutil.g_grp.screen);
					else
						szutil.szDrawSpriteIncEffect(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[0].id], szutil.g_maingame.g_mob[mobIndex].x - szutil.g_maingame.g_sx1, szutil.g_maingame.g_mob[mobIndex].y - szutil.g_maingame.g_sy1, 0, szutil.g_maingame.g_mob[mobIndex].dir, 0, 12, szutil.g_grp.screen);
				else
					szutil.szDrawSpriteFrame(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[0].id], szutil.g_maingame.g_mob[mobIndex].x - szutil.g_maingame.g_sx1, szutil.g_maingame.g_mob[mobIndex].y - szutil.g_maingame.g_sy1, 0, szutil.g_maingame.g_mob[mobIndex].dir, 0, szutil.g_grp.screen);
				break;
			case 26:
				// Always uses effect 12, whatever regenTerm is. Frame 0 is passed on every call,
				// so the value stored in frame is not read back by this state.
				szutil.g_maingame.g_mob[mobIndex].frame = szutil.szDrawSpriteIncEffect(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[0].id], szutil.g_maingame.g_mob[mobIndex].x - szutil.g_maingame.g_sx1, szutil.g_maingame.g_mob[mobIndex].y - szutil.g_maingame.g_sy1, 0, szutil.g_maingame.g_mob[mobIndex].dir, 0, 12, szutil.g_grp.screen);
				break;
			default:
				if (szutil.g_maingame.g_mob[mobIndex].regenTerm > 0)
					if (szutil.g_maingame.g_mob[mobIndex].regenTerm > 95)
						szutil.szDrawSpriteEffect(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[0].id], szutil.g_maingame.g_mob[mobIndex].x - szutil.g_maingame.g_sx1, szutil.g_maingame.g_mob[mobIndex].y - szutil.g_maingame.g_sy1, 0, szutil.g_maingame.g_mob[mobIndex].dir, true, 11, szutil.g_grp.screen);
					else
						szutil.szDrawSpriteEffect(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[0].id], szutil.g_maingame.g_mob[mobIndex].x - szutil.g_maingame.g_sx1, szutil.g_maingame.g_mob[mobIndex].y - szutil.g_maingame.g_sy1, 0, szutil.g_maingame.g_mob[mobIndex].dir, true, 12, szutil.g_grp.screen);
				else
					szutil.szDrawSprite(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[0].id], szutil.g_maingame.g_mob[mobIndex].x - szutil.g_maingame.g_sx1, szutil.g_maingame.g_mob[mobIndex].y - szutil.g_maingame.g_sy1, 0, szutil.g_maingame.g_mob[mobIndex].dir, true, szutil.g_grp.screen);
				break;
		}
	}

	/*
	 * Holds only the drawing side of the boss fight. It reads mob states and timers but changes
	 * nothing except the frame counters returned by the draw calls.
	 */

    /**
	 * Draws the Ebolan boss and the mobs attached to it, picking the sprite call from the
	 * boss's state, regeneration timer and animation frame.
	 */
	void drawBossEbolan() {
		// The boss always lives in slot 0. Every branch draws at its map position minus the
		// g_sx1/g_sy1 scroll offset.
		int state = szutil.g_maingame.g_mob[0].state;

		// The frame is read before any draw call below advances it, so the state 9 and state 24
		// tests see the frame from before this tick's update.
		int frame = szutil.GET_FRAME(szutil.g_maingame.g_mob[0].frame);
		
		if (state == 4) {
			// Shared pattern in every state: regenTerm above 95 draws with effect 11, 1 to 95 with
			// effect 12, and 0 or below plainly. Changing the 95 threshold means changing every
			// copy.
			if (szutil.g_maingame.g_mob[0].regenTerm > 0) {
				if (szutil.g_maingame.g_mob[0].regenTerm > 95) 
					szutil.g_maingame.g_mob[0].frame = szutil.szDrawSpriteIncEffect(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[0].id], szutil.g_maingame.g_mob[0].x - szutil.g_maingame.g_sx1, szutil.g_maingame.g_mob[0].y - szutil.g_maingame.g_sy1, 1, szutil.g_maingame.g_mob[0].dir, szutil.g_maingame.g_mob[0].frame, 11, szutil.g_grp.screen);
				else
					szutil.g_maingame.g_mob[0].frame = szutil.szDrawSpriteIncEffect(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[0].id], szutil.g_maingame.g_mob[0].x - szutil.g_maingame.g_sx1, szutil.g_maingame.g_mob[0].y - szutil.g_maingame.g_sy1, 1, szutil.g_maingame.g_mob[0].dir, szutil.g_maingame.g_mob[0].frame, 12, szutil.g_grp.screen);
			}
			else szutil.g_maingame.g_mob[0].frame = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[0].id], szutil.g_maingame.g_mob[0].x - szutil.g_maingame.g_sx1, szutil.g_maingame.g_mob[0].y - szutil.g_maingame.g_sy1, 1, szutil.g_maingame.g_mob[0].dir, szutil.g_maingame.g_mob[0].frame, szutil.g_grp.screen);
		}
		else if (state == 9) {
			// extra sprite drawn beside the boss, on the side it faces
			if (frame > 4) {
				// Facing direction 4 puts the extra sprite 86 pixels to the left of the boss. Any
				// other direction puts it 86 to the right, and it always sits 10 pixels lower. It
				// runs on frame2, so it animates apart from the boss's own frame.
				if (szutil.g_maingame.g_mob[0].dir == 4) szutil.g_maingame.g_mob[0].frame2 = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[0].id], szutil.g_maingame.g_mob[0].x - 86 - szutil.g_maingame.g_sx1, szutil.g_maingame.g_mob[0].y + 10 - szutil.g_maingame.g_sy1, 4, 4, szutil.g_maingame.g_mob[0].frame2, szutil.g_grp.screen);
				else szutil.g_maingame.g_mob[0].frame2 = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[0].id], szutil.g_maingame.g_mob[0].x + 86 - szutil.g_maingame.g_sx1, szutil.g_maingame.g_mob[0].y + 10 - szutil.g_maingame.g_sy1, 4, 4, szutil.g_maingame.g_mob[0].frame2, szutil.g_grp.screen);
			}
			
			if (szutil.g_maingame.g_mob[0].regenTerm > 0) {
				if (szutil.g_maingame.g_mob[0].regenTerm > 95) 
					szutil.g_maingame.g_mob[0].frame = szutil.szDrawSpriteIncEffect(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[0].id], szutil.g_maingame.g_mob[0].x - szutil.g_maingame.g_sx1, szutil.g_maingame.g_mob[0].y - szutil.g_maingame.g_sy1, 3, szutil.g_maingame.g_mob[0].dir, szutil.g_maingame.g_mob[0].frame, 11, szutil.g_grp.screen);
				else
					szutil.g_maingame.g_mob[0].frame = szutil.szDrawSpriteIncEffect(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[0].id], szutil.g_maingame.g_mob[0].x - szutil.g_maingame.g_sx1, szutil.g_maingame.g_mob[0].y - szutil.g_maingame.g_sy1, 3, szutil.g_maingame.g_mob[0].dir, szutil.g_maingame.g_mob[0].frame, 12, szutil.g_grp.screen);
			}
			else szutil.g_maingame.g_mob[0].frame = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[0].id], szutil.g_maingame.g_mob[0].x - szutil.g_maingame.g_sx1, szutil.g_maingame.g_mob[0].y - szutil.g_maingame.g_sy1, 3, szutil.g_maingame.g_mob[0].dir, szutil.g_maingame.g_mob[0].frame, szutil.g_grp.screen);
		}
		else if (state == 23) {
			// Same regen rule as above, here with motion 2.
			if (szutil.g_maingame.g_mob[0].regenTerm > 0) {
				if (szutil.g_maingame.g_mob[0].regenTerm > 95) 
					szutil.g_maingame.g_mob[0].frame = szutil.szDrawSpriteIncEffect(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[0].id], szutil.g_maingame.g_mob[0].x - szutil.g_maingame.g_sx1, szutil.g_maingame.g_mob[0].y - szutil.g_maingame.g_sy1, 2, szutil.g_maingame.g_mob[0].dir, szutil.g_maingame.g_mob[0].frame, 11, szutil.g_grp.screen);
				else
					szutil.g_maingame.g_mob[0].frame = szutil.szDrawSpriteIncEffect(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[0].id], szutil.g_maingame.g_mob[0].x - szutil.g_maingame.g_sx1, szutil.g_maingame.g_mob[0].y - szutil.g_maingame.g_sy1, 2, szutil.g_maingame.g_mob[0].dir, szutil.g_maingame.g_mob[0].frame, 12, szutil.g_grp.screen);
			}
			else szutil.g_maingame.g_mob[0].frame = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[0].id], szutil.g_maingame.g_mob[0].x - szutil.g_maingame.g_sx1, szutil.g_maingame.g_mob[0].y - szutil.g_maingame.g_sy1, 2, szutil.g_maingame.g_mob[0].dir, szutil.g_maingame.g_mob[0].frame, szutil.g_grp.screen);
		}
		else if (state == 24) {
			
			// hold frame 5 for a while before the animation goes on
			if (frame == 5 && szutil.g_maingame.g_mob[0].frame3 < 30) {
				
				// None of the draw calls in this branch write back g_mob[0].frame. The animation
				// therefore stays on frame 5 until frame3 reaches 30.
				if (szutil.g_maingame.g_mob[0].regenTerm > 0) {
					if (szutil.g_maingame.g_mob[0].regenTerm > 95) 
						szutil.szDrawSpriteEffect(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[0].id], szutil.g_maingame.g_mob[0].x - szutil.g_maingame.g_sx1, szutil.g_maingame.g_mob[0].y - szutil.g_maingame.g_sy1, 3, szutil.g_maingame.g_mob[0].dir, true, 11, szutil.g_grp.screen);
					else
						szutil.szDrawSpriteEffect(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[0].id], szutil.g_maingame.g_mob[0].x - szutil.g_maingame.g_sx1, szutil.g_maingame.g_mob[0].y - szutil.g_maingame.g_sy1, 3, szutil.g_maingame.g_mob[0].dir, true, 12, szutil.g_grp.screen);
				}
				else
					szutil.szDrawSpriteFrame(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[0].id], szutil.g_maingame.g_mob[0].x - szutil.g_maingame.g_sx1, szutil.g_maingame.g_mob[0].y - szutil.g_maingame.g_sy1, 3, szutil.g_maingame.g_mob[0].dir, 5, szutil.g_grp.screen);
			}
			else {
				if (szutil.g_maingame.g_mob[0].regenTerm > 0) {
					if (szutil.g_maingame.g_mob[0].regenTerm > 95) 
						szutil.g_maingame.g_mob[0].frame = szutil.szDrawSpriteIncEffect(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[0].id], szutil.g_maingame.g_mob[0].x - szutil.g_maingame.g_sx1, szutil.g_maingame.g_mob[0].y - szutil.g_maingame.g_sy1, 3, szutil.g_maingame.g_mob[0].dir, szutil.g_maingame.g_mob[0].frame, 11, szutil.g_grp.screen);
					else
						szutil.g_maingame.g_mob[0].frame = szutil.szDrawSpriteIncEffect(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[0].id], szutil.g_maingame.g_mob[0].x - szutil.g_maingame.g_sx1, szutil.g_maingame.g_mob[0].y - szutil.g_maingame.g_sy1, 3, szutil.g_maingame.g_mob[0].dir, szutil.g_maingame.g_mob[0].frame, 12, szutil.g_grp.screen);
				}
				else 
					szutil.g_maingame.g_mob[0].frame = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[0].id], szutil.g_maingame.g_mob[0].x - szutil.g_maingame.g_sx1, szutil.g_maingame.g_mob[0].y - szutil.g_maingame.g_sy1, 3, szutil.g_maingame.g_mob[0].dir, szutil.g_maingame.g_mob[0].frame, szutil.g_grp.screen);
			}
			
			// Slots 1 to 12 are drawn with the boss's sprite sheet, motion 4 and direction 4, but
			// only while their state is above 2.
			for (int i = 1; i < 13; i++) {
				if (szutil.g_maingame.g_mob[i].state > 2) {
					szutil.g_maingame.g_mob[i].frame = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[0].id], szutil.g_maingame.g_mob[i].x - szutil.g_maingame.g_sx1, szutil.g_maingame.g_mob[i].y - szutil.g_maingame.g_sy1, 4, 4, szutil.g_maingame.g_mob[i].frame, szutil.g_grp.screen);
				}
			}
		}
		else if (state == 25) {
			if (szutil.g_maingame.g_mob[0].regenTerm > 0) {
				if (szutil.g_maingame.g_mob[0].regenTerm > 95) 
					szutil.g_maingame.g_mob[0].frame = szutil.szDrawSpriteIncEffect(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[0].id], szutil.g_maingame.g_mob[0].x - szutil.g_maingame.g_sx1, szutil.g_maingame.g_mob[0].y - szutil.g_maingame.g_sy1, 3, szutil.g_maingame.g_mob[0].dir, szutil.g_maingame.g_mob[0].frame, 11, szutil.g_grp.screen);
				else
					szutil.g_maingame.g_mob[0].frame = szutil.szDrawSpriteIncEffect(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[0].id], szutil.g_maingame.g_mob[0].x - szutil.g_maingame.g_sx1, szutil.g_maingame.g_mob[0].y - szutil.g_maingame.g_sy1, 3, szutil.g_maingame.g_mob[0].dir, szutil.g_maingame.g_mob[0].frame, 12, szutil.g_grp.screen);
			}
			else szutil.g_maingame.g_mob[0].frame = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[0].id], szutil.g_maingame.g_mob[0].x - szutil.g_maingame.g_sx1, szutil.g_maingame.g_mob[0].y - szutil.g_maingame.g_sy1, 3, szutil.g_maingame.g_mob[0].dir, szutil.g_maingame.g_mob[0].frame, szutil.g_grp.screen);
		}
		else if (state == 26) {
			// && binds tighter than ||, so this reads (frame2 is neither 1 nor 2) or frame3 >= 3.
			// In that case the boss is drawn still in motion 0 and its frame is not advanced.
			// Otherwise it plays motion 3.
			if (szutil.g_maingame.g_mob[1].frame2 != 1 && szutil.g_maingame.g_mob[1].frame2 != 2 || szutil.g_maingame.g_mob[1].frame3 >= 3) {
				if (szutil.g_maingame.g_mob[0].regenTerm > 0) {
					if (szutil.g_maingame.g_mob[0].regenTerm > 95) 
						szutil.szDrawSpriteEffect(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[0].id], szutil.g_maingame.g_mob[0].x - szutil.g_maingame.g_sx1, szutil.g_maingame.g_mob[0].y - szutil.g_maingame.g_sy1, 0, szutil.g_maingame.g_mob[0].dir, true, 11, szutil.g_grp.screen);
					else
						szutil.szDrawSpriteEffect(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[0].id], szutil.g_maingame.g_mob[0].x - szutil.g_maingame.g_sx1, szutil.g_maingame.g_mob[0].y - szutil.g_maingame.g_sy1, 0, szutil.g_maingame.g_mob[0].dir, true, 12, szutil.g_grp.screen);
				}
				else szutil.szDrawSprite(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[0].id], szutil.g_maingame.g_mob[0].x - szutil.g_maingame.g_sx1, szutil.g_maingame.g_mob[0].y - szutil.g_maingame.g_sy1, 0, szutil.g_maingame.g_mob[0].dir, true, szutil.g_grp.screen);
			}
			else if (szutil.g_maingame.g_mob[0].regenTerm > 0) {
				if (szutil.g_maingame.g_mob[0].regenTerm > 95) 
					szutil.g_maingame.g_mob[0].frame = szutil.szDrawSpriteIncEffect(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[0].id], szutil.g_maingame.g_mob[0].x - szutil.g_maingame.g_sx1, szutil.g_maingame.g_mob[0].y - szutil.g_maingame.g_sy1, 3, szutil.g_maingame.g_mob[0].dir, szutil.g_maingame.g_mob[0].frame, 11, szutil.g_grp.screen);
				else
					szutil.g_maingame.g_mob[0].frame = szutil.szDrawSpriteIncEffect(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[0].id], szutil.g_maingame.g_mob[0].x - szutil.g_maingame.g_sx1, szutil.g_maingame.g_mob[0].y - szutil.g_maingame.g_sy1, 3, szutil.g_maingame.g_mob[0].dir, szutil.g_maingame.g_mob[0].frame, 12, szutil.g_grp.screen);
			}
			else szutil.g_maingame.g_mob[0].frame = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[0].id], szutil.g_maingame.g_mob[0].x - szutil.g_maingame.g_sx1, szutil.g_maingame.g_mob[0].y - szutil.g_maingame.g_sy1, 3, szutil.g_maingame.g_mob[0].dir, szutil.g_maingame.g_mob[0].frame, szutil.g_grp.screen);
			
			// Mobs 1 and 2 both take their motion from mob 1's frame2 plus 11. For example, frame2
			// = 1 gives motion 12. Each keeps its own frame counter.
			szutil.g_maingame.g_mob[1].frame = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[0].id], szutil.g_maingame.g_mob[1].x - szutil.g_maingame.g_sx1, szutil.g_maingame.g_mob[1].y - szutil.g_maingame.g_sy1, szutil.g_maingame.g_mob[1].frame2+11, 4, szutil.g_maingame.g_mob[1].frame, szutil.g_grp.screen);
			szutil.g_maingame.g_mob[2].frame = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[0].id], szutil.g_maingame.g_mob[2].x - szutil.g_maingame.g_sx1, szutil.g_maingame.g_mob[2].y - szutil.g_maingame.g_sy1, szutil.g_maingame.g_mob[1].frame2+11, 4, szutil.g_maingame.g_mob[2].frame, szutil.g_grp.screen);
			if (szutil.g_maingame.g_mob[1].frame3 > 0) {
				// mobs are drawn from slot 27 downwards, five more per step up to 25
				int count = szutil.g_maingame.g_mob[1].frame3 < 4 ? szutil.g_maingame.g_mob[1].frame3 * 5 : 25;
				for (int i = 0; i < count; i++) {
					// When frame3 is 26 or more, the loop still runs but draws nothing.
					if (szutil.g_maingame.g_mob[1].frame3 < 26)
						szutil.g_maingame.g_mob[27-i].frame = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[0].id], szutil.g_maingame.g_mob[27-i].x - szutil.g_maingame.g_sx1, szutil.g_maingame.g_mob[27-i].y - szutil.g_maingame.g_sy1, szutil.g_maingame.g_mob[27-i].ta, 4, szutil.g_maingame.g_mob[27-i].frame, szutil.g_grp.screen);
				}
			}
		}
		else {
			// Every state not matched above shows motion 0 as a still image, and the boss's frame
			// is not advanced.
			if (szutil.g_maingame.g_mob[0].regenTerm > 0) {
				if (szutil.g_maingame.g_mob[0].regenTerm > 95) 
					szutil.szDrawSpriteEffect(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[0].id], szutil.g_maingame.g_mob[0].x - szutil.g_maingame.g_sx1, szutil.g_maingame.g_mob[0].y - szutil.g_maingame.g_sy1, 0, szutil.g_maingame.g_mob[0].dir, true, 11, szutil.g_grp.screen);
				else
					szutil.szDrawSpriteEffect(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[0].id], szutil.g_maingame.g_mob[0].x - szutil.g_maingame.g_sx1, szutil.g_maingame.g_mob[0].y - szutil.g_maingame.g_sy1, 0, szutil.g_maingame.g_mob[0].dir, true, 12, szutil.g_grp.screen);
			}
			else szutil.szDrawSprite(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[0].id], szutil.g_maingame.g_mob[0].x - szutil.g_maingame.g_sx1, szutil.g_maingame.g_mob[0].y - szutil.g_maingame.g_sy1, 0,szutil.g_maingame.g_mob[0].dir,true, szutil.g_grp.screen);
		}
	}

	/*
	 * Draws one boss mob and any helper mobs it owns, choosing the sprite by its state; it reads and
	 * writes shared state in szutil.g_maingame and returns nothing.
	 */



	/**
	 * The mob index must leave room in g_mob for the helper blocks used by states 23 and 24. Every
	 * position on screen is the world position minus g_sx1/g_sy1. When regenTerm > 0, the Effect
	 * variant with argument 12 is used instead of the plain draw.
	 */
	void drawBossKiri(int mob)
	{	
		
			
		// The Inc draws store their return value back into the frame counter, so those states keep
		// animating. The plain draws never touch frame.
		switch (szutil.g_maingame.g_mob[mob].state)
		{
	

		    case 9:
		    	
		    	// The animation index comes from frame3 here, not from a fixed value.
		    	if( szutil.g_maingame.g_mob[mob].regenTerm > 0 )
		    		szutil.g_maingame.g_mob[mob].frame = szutil.szDrawSpriteIncEffect( szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[mob].id], szutil.g_maingame.g_mob[mob].x - szutil.g_maingame.g_sx1,szutil.g_maingame.g_mob[mob].y - szutil.g_maingame.g_sy1 , szutil.g_maingame.g_mob[mob].frame3, szutil.g_maingame.g_mob[mob].dir, szutil.g_maingame.g_mob[mob].frame, 12, szutil.g_grp.screen);
		        else
		        	szutil.g_maingame.g_mob[mob].frame = szutil.szDrawSpriteInc( szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[mob].id], szutil.g_maingame.g_mob[mob].x - szutil.g_maingame.g_sx1,szutil.g_maingame.g_mob[mob].y - szutil.g_maingame.g_sy1 , szutil.g_maingame.g_mob[mob].frame3, szutil.g_maingame.g_mob[mob].dir, szutil.g_maingame.g_mob[mob].frame, szutil.g_grp.screen);
		        break;
		        
		    case 1:
		    	
		    
		        // This state always uses the effect draw with 12, whatever regenTerm holds.
		        szutil.szDrawSpriteEffect( szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[mob].id], szutil.g_maingame.g_mob[mob].x - szutil.g_maingame.g_sx1,szutil.g_maingame.g_mob[mob].y - szutil.g_maingame.g_sy1 , 0, szutil.g_maingame.g_mob[mob].dir, true, 12, szutil.g_grp.screen);
		        
		        break;
		        
		    
		    
		    case 23:
		    	
		    
		    	if( szutil.g_maingame.g_mob[mob].frame2 == 0 )
		    	{
		    		if( szutil.g_maingame.g_mob[mob].regenTerm > 0 )
		    			szutil.g_maingame.g_mob[mob].frame = szutil.szDrawSpriteIncEffect( szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[mob].id], szutil.g_maingame.g_mob[mob].x - szutil.g_maingame.g_sx1,szutil.g_maingame.g_mob[mob].y - szutil.g_maingame.g_sy1 , 11, szutil.g_maingame.g_mob[mob].dir, szutil.g_maingame.g_mob[mob].frame, 12, szutil.g_grp.screen);
				    else
				    	szutil.g_maingame.g_mob[mob].frame = szutil.szDrawSpriteInc( szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[mob].id], szutil.g_maingame.g_mob[mob].x - szutil.g_maingame.g_sx1,szutil.g_maingame.g_mob[mob].y - szutil.g_maingame.g_sy1 , 11, szutil.g_maingame.g_mob[mob].dir, szutil.g_maingame.g_mob[mob].frame, szutil.g_grp.screen);
		    		
		    		
		    	}
		    	else
		    	{
		    		if( szutil.g_maingame.g_mob[mob].regenTerm > 0 )
		    			szutil.szDrawSpriteEffect( szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[mob].id], szutil.g_maingame.g_mob[mob].x - szutil.g_maingame.g_sx1,szutil.g_maingame.g_mob[mob].y - szutil.g_maingame.g_sy1 , 0, szutil.g_maingame.g_mob[mob].dir, true, 12, szutil.g_grp.screen);
				    else
				    	szutil.szDrawSprite( szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[mob].id], szutil.g_maingame.g_mob[mob].x - szutil.g_maingame.g_sx1,szutil.g_maingame.g_mob[mob].y - szutil.g_maingame.g_sy1 , 0, szutil.g_maingame.g_mob[mob].dir, true, szutil.g_grp.screen);

		    		
		    		int i;
		            int nb;
		    		
		    		nb = 13;
		    		
		    		// Map 2933 draws more parts
		    		if( szutil.g_maingame.g_game.mapNo == 2933 )
		    		{
		    			nb = 25;
		    		}
		    		
		    		// Helper mobs start at mob*15+2. For mob 1 that is indices 17..29 with 13
		    		// parts, or 17..41 with 25. They use the boss's sprite sheet and their own td
		    		// animation.
		    		for( i=0;i<nb; i++)
		    		{
		    			// Parts in state 2 or lower are skipped, but the loop still walks the full
		    			// range.
		    			if( szutil.g_maingame.g_mob[(mob*15)+2+i].state > 2 )
		    			{
		    				szutil.g_maingame.g_mob[(mob*15)+2+i].frame = szutil.szDrawSpriteInc( szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[mob].id],  szutil.g_maingame.g_mob[(mob*15)+2+i].x - szutil.g_maingame.g_sx1,  szutil.g_maingame.g_mob[(mob*15)+2+i].y - szutil.g_maingame.g_sy1, szutil.g_maingame.g_mob[(mob*15)+2+i].td, szutil.g_maingame.g_mob[(mob*15)+2+i].dir, szutil.g_maingame.g_mob[(mob*15)+2+i].frame, szutil.g_grp.screen);
		    			}
		    		}
		    		
		    	}
		        
		        break;
		        
		    case 24:
		    	
		    
		    	if( szutil.g_maingame.g_mob[mob].frame2 == 0 )
		    	{
		    		if( szutil.g_maingame.g_mob[mob].regenTerm > 0)
		    			szutil.g_maingame.g_mob[mob].frame = szutil.szDrawSpriteIncEffect( szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[mob].id], szutil.g_maingame.g_mob[mob].x - szutil.g_maingame.g_sx1,szutil.g_maingame.g_mob[mob].y - szutil.g_maingame.g_sy1 , 8, szutil.g_maingame.g_mob[mob].dir, szutil.g_maingame.g_mob[mob].frame, 12, szutil.g_grp.screen);
		    		else
		    			szutil.g_maingame.g_mob[mob].frame = szutil.szDrawSpriteInc( szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[mob].id], szutil.g_maingame.g_mob[mob].x - szutil.g_maingame.g_sx1,szutil.g_maingame.g_mob[mob].y - szutil.g_maingame.g_sy1 , 8, szutil.g_maingame.g_mob[mob].dir, szutil.g_maingame.g_mob[mob].frame, szutil.g_grp.screen);
		    		
		    	}
		    	else if( szutil.g_maingame.g_mob[mob].frame2 == 1 )
		    	{
		    		
		    		int i;
		    		
		    		// Indices run downward from mob*10+59 to mob*10+50; for mob 1 that is 69 down
		    		// to 60. The lowest index is drawn last, so it lies on top. Animation 12 and
		    		// direction 4 are fixed, and the boss body itself is not drawn in this phase.
		    		for( i=0;i<10; i++)
		    		{
		    			szutil.g_maingame.g_mob[(mob*10)+49+10-i].frame = szutil.szDrawSpriteInc( szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[mob].id],  szutil.g_maingame.g_mob[(mob*10)+49+10-i].x - szutil.g_maingame.g_sx1,  szutil.g_maingame.g_mob[(mob*10)+49+10-i].y - szutil.g_maingame.g_sy1, 12, 4, szutil.g_maingame.g_mob[(mob*10)+49+10-i].frame, szutil.g_grp.screen);
		    		}
				    
		    		
		    		
		    	}
		    	else if( szutil.g_maingame.g_mob[mob].frame2 == 2 )
		    	{
		    		
		    	
		    		if( szutil.g_maingame.g_mob[mob].regenTerm > 0)
		    			szutil.g_maingame.g_mob[mob].frame = szutil.szDrawSpriteIncEffect( szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[mob].id], szutil.g_maingame.g_mob[mob].x - szutil.g_maingame.g_sx1,szutil.g_maingame.g_mob[mob].y - szutil.g_maingame.g_sy1 , 7, szutil.g_maingame.g_mob[mob].dir, szutil.g_maingame.g_mob[mob].frame, 12, szutil.g_grp.screen);
		    		else
		    			szutil.g_maingame.g_mob[mob].frame = szutil.szDrawSpriteInc( szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[mob].id], szutil.g_maingame.g_mob[mob].x - szutil.g_maingame.g_sx1,szutil.g_maingame.g_mob[mob].y - szutil.g_maingame.g_sy1 , 7, szutil.g_maingame.g_mob[mob].dir, szutil.g_maingame.g_mob[mob].frame, szutil.g_grp.screen);
		    		
		    	}
		    	
		        break;
		        
		    case 25:
		    	
		       
		    	if( szutil.g_maingame.g_mob[mob].regenTerm > 0 )
	    			szutil.szDrawSpriteEffect( szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[mob].id], szutil.g_maingame.g_mob[mob].x - szutil.g_maingame.g_sx1,szutil.g_maingame.g_mob[mob].y - szutil.g_maingame.g_sy1 , 0, szutil.g_maingame.g_mob[mob].dir, true, 12, szutil.g_grp.screen);
			    else
			    	szutil.szDrawSprite( szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[mob].id], szutil.g_maingame.g_mob[mob].x - szutil.g_maingame.g_sx1,szutil.g_maingame.g_mob[mob].y - szutil.g_maingame.g_sy1 , 0, szutil.g_maingame.g_mob[mob].dir, true, szutil.g_grp.screen);

		    	
		    	
		    	// While frame2 is 1 and frame3 is at most 15, the second sprite at tx/ty is held
		    	// on frame 1 without advancing.
		    	if( szutil.g_maingame.g_mob[mob].frame2 == 1 && szutil.g_maingame.g_mob[mob].frame3 <= 15 )
		    	{
			    	szutil.szDrawSpriteFrame( szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[mob].id], szutil.g_maingame.g_mob[mob].tx-szutil.g_maingame.g_sx1,szutil.g_maingame.g_mob[mob].ty-szutil.g_maingame.g_sy1 , 13, szutil.g_maingame.g_mob[mob].dir, 1, szutil.g_grp.screen);
		    	}
		    	else
		    	{		    		
		    		// Here frame2 doubles as the frame counter for the sprite at tx/ty. Its new
		    		// value decides which branch runs on the next call.
		    		szutil.g_maingame.g_mob[mob].frame2 = szutil.szDrawSpriteInc( szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[mob].id], szutil.g_maingame.g_mob[mob].tx-szutil.g_maingame.g_sx1,szutil.g_maingame.g_mob[mob].ty-szutil.g_maingame.g_sy1 , 13, szutil.g_maingame.g_mob[mob].dir, szutil.g_maingame.g_mob[mob].frame2, szutil.g_grp.screen);
		    	}
		        
		        break;
		        
		    case 26:
		    	
		    	if( szutil.g_maingame.g_mob[mob].regenTerm > 0 )
		    		szutil.g_maingame.g_mob[mob].frame = szutil.szDrawSpriteIncEffect( szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[mob].id], szutil.g_maingame.g_mob[mob].x - szutil.g_maingame.g_sx1,szutil.g_maingame.g_mob[mob].y - szutil.g_maingame.g_sy1 , 21, szutil.g_maingame.g_mob[mob].dir, szutil.g_maingame.g_mob[mob].frame, 12, szutil.g_grp.screen);
		        else
		        	szutil.g_maingame.g_mob[mob].frame = szutil.szDrawSpriteInc( szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[mob].id], szutil.g_maingame.g_mob[mob].x - szutil.g_maingame.g_sx1,szutil.g_maingame.g_mob[mob].y - szutil.g_maingame.g_sy1 , 21, szutil.g_maingame.g_mob[mob].dir, szutil.g_maingame.g_mob[mob].frame, szutil.g_grp.screen);
		        
		        
		        break;
		        
		    case 19:
		    	
		    	// The boss body overlay (effect 18) appears only from frame 4 of the regen
		    	// animation on. It is drawn first, so the regen sprite covers it.
		    	if( szutil.GET_FRAME(szutil.g_maingame.g_mob[mob].frame) >= 4 )
		    		szutil.szDrawSpriteEffect( szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[mob].id], szutil.g_maingame.g_mob[mob].x - szutil.g_maingame.g_sx1,szutil.g_maingame.g_mob[mob].y - szutil.g_maingame.g_sy1 , 0, 4, true, 18, szutil.g_grp.screen);
		    	
	    		// This uses g_sprRegen with direction 4 whatever the mob's dir is.
	    		szutil.g_maingame.g_mob[mob].frame = szutil.szDrawSpriteInc( szutil.g_maingame.g_sprRegen, szutil.g_maingame.g_mob[mob].x - szutil.g_maingame.g_sx1,szutil.g_maingame.g_mob[mob].y - szutil.g_maingame.g_sy1 , 0, 4, szutil.g_maingame.g_mob[mob].frame, szutil.g_grp.screen);
	    		
	    		break;
		    // Any other state draws the static pose 0 and never advances frame.
		    default:
		    	
		    	if( szutil.g_maingame.g_mob[mob].regenTerm > 0 )
		    		szutil.szDrawSpriteEffect( szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[mob].id], szutil.g_maingame.g_mob[mob].x - szutil.g_maingame.g_sx1,szutil.g_maingame.g_mob[mob].y - szutil.g_maingame.g_sy1 , 0, szutil.g_maingame.g_mob[mob].dir, true, 12, szutil.g_grp.screen);
				else
		    		szutil.szDrawSprite( szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[mob].id], szutil.g_maingame.g_mob[mob].x - szutil.g_maingame.g_sx1,szutil.g_maingame.g_mob[mob].y - szutil.g_maingame.g_sy1 , 0, szutil.g_maingame.g_mob[mob].dir, true, szutil.g_grp.screen);

		        break;
				        
		    
		   }
		}

	/*
	 * This file shows part of the class gblade_boos, the boss-drawing code of the game.
	 * This part handles drawing the Naga boss and its sprites, choosing the sprite
	 * effect or plain draw call from the boss's state, and the hit effects for the hero's combo.
	 */

    /**
     * Draws the boss, always taken from g_mob[0], with the animation chosen by its state. Screen
     * position is world position minus g_sx1 and g_sy1. In every branch except state 1, regenTerm
     * > 0 switches to the effect variant with argument 12.
     */
    void drawBossNaga() {
        // States 2, 21 and 7 show animation 0 and never write frame back, so the boss's frame
        // counter stays where it was.
        if (szutil.g_maingame.g_mob[0].state == 2 || szutil.g_maingame.g_mob[0].state == 21 || szutil.g_maingame.g_mob[0].state == 7) {
            if (szutil.g_maingame.g_mob[0].regenTerm > 0)
                szutil.szDrawSpriteEffect(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[0].id],
                        szutil.g_maingame.g_mob[0].x - szutil.g_maingame.g_sx1,
                        szutil.g_maingame.g_mob[0].y - szutil.g_maingame.g_sy1, 0, szutil.g_maingame.g_mob[0].dir, true, 12, szutil.g_grp.screen);
            else
                szutil.szDrawSprite(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[0].id],
                        szutil.g_maingame.g_mob[0].x - szutil.g_maingame.g_sx1,
                        szutil.g_maingame.g_mob[0].y - szutil.g_maingame.g_sy1, 0, szutil.g_maingame.g_mob[0].dir, true, szutil.g_grp.screen);
        } else {
            if (szutil.g_maingame.g_mob[0].state == 15) {
                // Only the Inc calls return the next frame. Storing it in frame is what moves the
                // animation forward. If the assignment were dropped, the boss would stay on one
                // frame.
                if (szutil.g_maingame.g_mob[0].regenTerm > 0)
                    szutil.g_maingame.g_mob[0].frame = szutil.szDrawSpriteIncEffect(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[0].id],
                            szutil.g_maingame.g_mob[0].x - szutil.g_maingame.g_sx1,
                            szutil.g_maingame.g_mob[0].y - szutil.g_maingame.g_sy1, 26, szutil.g_maingame.g_mob[0].dir, szutil.g_maingame.g_mob[0].frame, 12, szutil.g_grp.screen);
                else
                    szutil.g_maingame.g_mob[0].frame = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[0].id],
                            szutil.g_maingame.g_mob[0].x - szutil.g_maingame.g_sx1,
                            szutil.g_maingame.g_mob[0].y - szutil.g_maingame.g_sy1, 26, szutil.g_maingame.g_mob[0].dir, szutil.g_maingame.g_mob[0].frame, szutil.g_grp.screen);
            } else if (szutil.g_maingame.g_mob[0].state == 9) {
                // In state 9, x0 == 1 selects animation 2. Any other x0 selects animation 3. Both
                // share the same frame counter.
                if (szutil.g_maingame.g_mob[0].x0 == 1) {
                    if (szutil.g_maingame.g_mob[0].regenTerm > 0)
                        szutil.g_maingame.g_mob[0].frame = szutil.szDrawSpriteIncEffect(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[0].id],
                                szutil.g_maingame.g_mob[0].x - szutil.g_maingame.g_sx1,
                                szutil.g_maingame.g_mob[0].y - szutil.g_maingame.g_sy1, 2, szutil.g_maingame.g_mob[0].dir, szutil.g_maingame.g_mob[0].frame, 12, szutil.g_grp.screen);
                    else
                        szutil.g_maingame.g_mob[0].frame = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[0].id],
                                szutil.g_maingame.g_mob[0].x - szutil.g_maingame.g_sx1,
                                szutil.g_maingame.g_mob[0].y - szutil.g_maingame.g_sy1, 2, szutil.g_maingame.g_mob[0].dir, szutil.g_maingame.g_mob[0].frame, szutil.g_grp.screen);
                } else if (szutil.g_maingame.g_mob[0].regenTerm > 0)
                    szutil.g_maingame.g_mob[0].frame = szutil.szDrawSpriteIncEffect(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[0].id],
                            szutil.g_maingame.g_mob[0].x - szutil.g_maingame.g_sx1,
                            szutil.g_maingame.g_mob[0].y - szutil.g_maingame.g_sy1, 3, szutil.g_maingame.g_mob[0].dir, szutil.g_maingame.g_mob[0].frame, 12, szutil.g_grp.screen);
                else
                    szutil.g_maingame.g_mob[0].frame = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[0].id],
                            szutil.g_maingame.g_mob[0].x - szutil.g_maingame.g_sx1,
                            szutil.g_maingame.g_mob[0].y - szutil.g_maingame.g_sy1, 3, szutil.g_maingame.g_mob[0].dir, szutil.g_maingame.g_mob[0].frame, szutil.g_grp.screen);
            } else if (szutil.g_maingame.g_mob[0].state == 23 || szutil.g_maingame.g_mob[0].state == 11) {

                // In states 23 and 11, frame2 is only read here. Below 6, the boss holds frame 0
                // of animation 3. From 6 on, it plays animation 3 without storing a frame. In both
                // cases the return values are dropped, so frame is not advanced here.
                if (szutil.g_maingame.g_mob[0].frame2 < 6) {
                    if (szutil.g_maingame.g_mob[0].regenTerm > 0)
                        szutil.szDrawSpriteIncEffect(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[0].id],
                                szutil.g_maingame.g_mob[0].x - szutil.g_maingame.g_sx1,
                                szutil.g_maingame.g_mob[0].y - szutil.g_maingame.g_sy1, 3, szutil.g_maingame.g_mob[0].dir, 0, 12, szutil.g_grp.screen);
                    else
                        szutil.szDrawSpriteFrame(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[0].id],
                                szutil.g_maingame.g_mob[0].x - szutil.g_maingame.g_sx1,
                                szutil.g_maingame.g_mob[0].y - szutil.g_maingame.g_sy1, 3, szutil.g_maingame.g_mob[0].dir, 0, szutil.g_grp.screen);
                } else {
                    if (szutil.g_maingame.g_mob[0].regenTerm > 0)
                        szutil.szDrawSpriteEffect(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[0].id],
                                szutil.g_maingame.g_mob[0].x - szutil.g_maingame.g_sx1,
                                szutil.g_maingame.g_mob[0].y - szutil.g_maingame.g_sy1, 3, szutil.g_maingame.g_mob[0].dir, true, 12, szutil.g_grp.screen);
                    else
                        szutil.szDrawSprite(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[0].id],
                                szutil.g_maingame.g_mob[0].x - szutil.g_maingame.g_sx1,
                                szutil.g_maingame.g_mob[0].y - szutil.g_maingame.g_sy1, 3, szutil.g_maingame.g_mob[0].dir, true, szutil.g_grp.screen);
                }
            } else if (szutil.g_maingame.g_mob[0].state == 24) {
                // Mobs 1 to 4 are drawn with the boss's own sprite (g_mob[0].id), using animation
                // 12, and their timing follows the boss's frame. Before frame 6, only mobs in
                // state 2 are drawn. Their alpha is 9 minus twice GET_FRAME of that frame, so a
                // GET_FRAME value of 2 gives 5. This loop needs g_mob to hold at least five
                // entries.
                if (szutil.g_maingame.g_mob[0].frame < 6) {
                    for (int i = 1; i < 5; i++) {
                        if (szutil.g_maingame.g_mob[i].state == 2)
                            szutil.szDrawSpriteAlpha(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[0].id],
                                    szutil.g_maingame.g_mob[i].x - szutil.g_maingame.g_sx1,
                                    szutil.g_maingame.g_mob[i].y - szutil.g_maingame.g_sy1, 12, szutil.g_maingame.g_mob[i].dir, 0, (short) (9 - szutil.GET_FRAME(szutil.g_maingame.g_mob[0].frame) * 2), szutil.g_grp.screen);
                    }
                } else {
                    // From boss frame 6 on, all four mobs are drawn opaque whatever their state.
                    for (int i = 1; i < 5; i++)
                        szutil.szDrawSprite(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[0].id],
                                szutil.g_maingame.g_mob[i].x - szutil.g_maingame.g_sx1,
                                szutil.g_maingame.g_mob[i].y - szutil.g_maingame.g_sy1, 12, szutil.g_maingame.g_mob[i].dir, true, szutil.g_grp.screen);
                }

                // The boss is drawn after the four mobs so that it covers them where they overlap.
                // Its frame is advanced through animation 11.
                if (szutil.g_maingame.g_mob[0].regenTerm > 0)
                    szutil.g_maingame.g_mob[0].frame = szutil.szDrawSpriteIncEffect(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[0].id],
                            szutil.g_maingame.g_mob[0].x - szutil.g_maingame.g_sx1,
                            szutil.g_maingame.g_mob[0].y - szutil.g_maingame.g_sy1, 11, szutil.g_maingame.g_mob[0].dir, szutil.g_maingame.g_mob[0].frame, 12, szutil.g_grp.screen);
                else
                    szutil.g_maingame.g_mob[0].frame = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[0].id],
                            szutil.g_maingame.g_mob[0].x - szutil.g_maingame.g_sx1,
                            szutil.g_maingame.g_mob[0].y - szutil.g_maingame.g_sy1, 11, szutil.g_maingame.g_mob[0].dir, szutil.g_maingame.g_mob[0].frame, szutil.g_grp.screen);
            } else if (szutil.g_maingame.g_mob[0].state == 25) {
                // States 25 and 26 differ only in animation, 13 and 14. Both advance frame in the
                // same way.
                if (szutil.g_maingame.g_mob[0].regenTerm > 0)
                    szutil.g_maingame.g_mob[0].frame = szutil.szDrawSpriteIncEffect(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[0].id],
                            szutil.g_maingame.g_mob[0].x - szutil.g_maingame.g_sx1,
                            szutil.g_maingame.g_mob[0].y - szutil.g_maingame.g_sy1, 13, szutil.g_maingame.g_mob[0].dir, szutil.g_maingame.g_mob[0].frame, 12, szutil.g_grp.screen);
                else
                    szutil.g_maingame.g_mob[0].frame = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[0].id],
                            szutil.g_maingame.g_mob[0].x - szutil.g_maingame.g_sx1,
                            szutil.g_maingame.g_mob[0].y - szutil.g_maingame.g_sy1, 13, szutil.g_maingame.g_mob[0].dir, szutil.g_maingame.g_mob[0].frame, szutil.g_grp.screen);
            } else if (szutil.g_maingame.g_mob[0].state == 26) {
                if (szutil.g_maingame.g_mob[0].regenTerm > 0)
                    szutil.g_maingame.g_mob[0].frame = szutil.szDrawSpriteIncEffect(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[0].id],
                            szutil.g_maingame.g_mob[0].x - szutil.g_maingame.g_sx1,
                            szutil.g_maingame.g_mob[0].y - szutil.g_maingame.g_sy1, 14, szutil.g_maingame.g_mob[0].dir, szutil.g_maingame.g_mob[0].frame, 12, szutil.g_grp.screen);
                else
                    szutil.g_maingame.g_mob[0].frame = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[0].id],
                            szutil.g_maingame.g_mob[0].x - szutil.g_maingame.g_sx1,
                            szutil.g_maingame.g_mob[0].y - szutil.g_maingame.g_sy1, 14, szutil.g_maingame.g_mob[0].dir, szutil.g_maingame.g_mob[0].frame, szutil.g_grp.screen);
            } else if (szutil.g_maingame.g_mob[0].state == 1) {
                // The hit effect plays only while term is 2 to 4. Its animation follows the hero's
                // combo: combo 1 or 4 uses 11, combo 2 uses 12 and combo 3 uses 13. Any other
                // combo value draws no effect. It sits 20 pixels above the boss, always faces
                // direction 4, and keeps its own frame in frame2. The boss sprite drawn after it
                // paints over it.
                if (szutil.g_maingame.g_mob[0].term >= 2 && szutil.g_maingame.g_mob[0].term <= 4) {
                    if (pMC.g_hero.combo == 1 || pMC.g_hero.combo == 4)
                        szutil.g_maingame.g_mob[0].frame2 = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprHitEffect,
                                szutil.g_maingame.g_mob[0].x - szutil.g_maingame.g_sx1,
                                szutil.g_maingame.g_mob[0].y - szutil.g_maingame.g_sy1 - 20, 11, 4, szutil.g_maingame.g_mob[0].frame2, szutil.g_grp.screen);
                    else if (pMC.g_hero.combo == 2)
                        szutil.g_maingame.g_mob[0].frame2 = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprHitEffect,
                                szutil.g_maingame.g_mob[0].x - szutil.g_maingame.g_sx1,
                                szutil.g_maingame.g_mob[0].y - szutil.g_maingame.g_sy1 - 20, 12, 4, szutil.g_maingame.g_mob[0].frame2, szutil.g_grp.screen);
                    else if (pMC.g_hero.combo == 3)
                        szutil.g_maingame.g_mob[0].frame2 = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprHitEffect,
                                szutil.g_maingame.g_mob[0].x - szutil.g_maingame.g_sx1,
                                szutil.g_maingame.g_mob[0].y - szutil.g_maingame.g_sy1 - 20, 13, 4, szutil.g_maingame.g_mob[0].frame2, szutil.g_grp.screen);
                }
                // While hit, the boss is always drawn with the effect.
                szutil.szDrawSpriteEffect(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[0].id],
                        szutil.g_maingame.g_mob[0].x - szutil.g_maingame.g_sx1,
                        szutil.g_maingame.g_mob[0].y - szutil.g_maingame.g_sy1, 0, szutil.g_maingame.g_mob[0].dir, true, 12, szutil.g_grp.screen);
            } else if (szutil.g_maingame.g_mob[0].regenTerm > 0)
                szutil.szDrawSpriteEffect(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[0].id],
                        szutil.g_maingame.g_mob[0].x - szutil.g_maingame.g_sx1,
                        szutil.g_maingame.g_mob[0].y - szutil.g_maingame.g_sy1, 0, szutil.g_maingame.g_mob[0].dir, true, 12, szutil.g_grp.screen);
            else
                szutil.szDrawSprite(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[0].id],
                        szutil.g_maingame.g_mob[0].x - szutil.g_maingame.g_sx1,
                        szutil.g_maingame.g_mob[0].y - szutil.g_maingame.g_sy1, 0, szutil.g_maingame.g_mob[0].dir, true, szutil.g_grp.screen);
        }
    }

	/*
	 * Draw logic for the boss, which is always slot 0 of g_mob; no other mob slot is read here.
	 */

	// Draws the siege golem boss, picking a sprite draw call from its state, frame and regen timer.
	void drawBossSiegeGolem()
	{
		// f and t are read once, before any branch writes frame back, so the hold checks below
		// test the frame as it stood at the start of this draw.
		int f = szutil.GET_FRAME(szutil.g_maingame.g_mob[0].frame);
		int t = szutil.GET_TERM (szutil.g_maingame.g_mob[0].frame);
		
		// States 2 and 26 draw the same still pose as the final else. While regenTerm is above
		// zero, the Effect variant is used with the extra argument 12.
		if(szutil.g_maingame.g_mob[0].state == 2 || szutil.g_maingame.g_mob[0].state == 26)
		{
			if(szutil.g_maingame.g_mob[0].regenTerm > 0) szutil.szDrawSpriteEffect(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[0].id], szutil.g_maingame.g_mob[0].x-szutil.g_maingame.g_sx1, szutil.g_maingame.g_mob[0].y-szutil.g_maingame.g_sy1, 0, 4, true, 12, szutil.g_grp.screen);
			else                                     szutil.szDrawSprite(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[0].id], szutil.g_maingame.g_mob[0].x-szutil.g_maingame.g_sx1, szutil.g_maingame.g_mob[0].y-szutil.g_maingame.g_sy1, 0, 4, true, szutil.g_grp.screen);
		}
		else if(szutil.g_maingame.g_mob[0].state == 1)
		{
			// State 1 always takes the Effect call, whatever regenTerm holds.
			szutil.szDrawSpriteEffect(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[0].id], szutil.g_maingame.g_mob[0].x-szutil.g_maingame.g_sx1, szutil.g_maingame.g_mob[0].y-szutil.g_maingame.g_sy1, 0, 4, true, 12, szutil.g_grp.screen);			
		}
		else if(szutil.g_maingame.g_mob[0].state == 9)
		{
			// The Inc calls return the advanced counter, so frame must be stored back or the
			// animation would not move on.
			if(szutil.g_maingame.g_mob[0].regenTerm > 0) szutil.g_maingame.g_mob[0].frame = szutil.szDrawSpriteIncEffect(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[0].id], szutil.g_maingame.g_mob[0].x-szutil.g_maingame.g_sx1, szutil.g_maingame.g_mob[0].y-szutil.g_maingame.g_sy1, 2, 4, szutil.g_maingame.g_mob[0].frame, 12, szutil.g_grp.screen);
			else                                     szutil.g_maingame.g_mob[0].frame = szutil.szDrawSpriteInc(        szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[0].id], szutil.g_maingame.g_mob[0].x-szutil.g_maingame.g_sx1, szutil.g_maingame.g_mob[0].y-szutil.g_maingame.g_sy1, 2, 4, szutil.g_maingame.g_mob[0].frame, szutil.g_grp.screen);			
		}
		else if(szutil.g_maingame.g_mob[0].state == 23)
		{
			// At f == 4, t == 3 nothing in this method writes frame, so the next draw sees the
			// same values and keeps showing this pose.
			if(f == 4 && t == 3)
			{
				// The Effect call's return value is dropped, so the hold still applies while
				// regenTerm is above zero.
				if(szutil.g_maingame.g_mob[0].regenTerm > 0) szutil.szDrawSpriteIncEffect(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[0].id], szutil.g_maingame.g_mob[0].x-szutil.g_maingame.g_sx1, szutil.g_maingame.g_mob[0].y-szutil.g_maingame.g_sy1, 3, 4, 4, 12, szutil.g_grp.screen);
				else                                     szutil.szDrawSpriteFrame(    szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[0].id], szutil.g_maingame.g_mob[0].x-szutil.g_maingame.g_sx1, szutil.g_maingame.g_mob[0].y-szutil.g_maingame.g_sy1, 3, 4, 4, szutil.g_grp.screen);
				
				// This second animation runs on its own counter td and is drawn at x0/y0 rather
				// than at the boss position.
				szutil.g_maingame.g_mob[0].td = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[0].id], szutil.g_maingame.g_mob[0].x0 - szutil.g_maingame.g_sx1, szutil.g_maingame.g_mob[0].y0 - szutil.g_maingame.g_sy1, 11, 4, szutil.g_maingame.g_mob[0].td, szutil.g_grp.screen);
			}
			else
			{
				if(szutil.g_maingame.g_mob[0].regenTerm > 0) szutil.g_maingame.g_mob[0].frame = szutil.szDrawSpriteIncEffect(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[0].id], szutil.g_maingame.g_mob[0].x-szutil.g_maingame.g_sx1, szutil.g_maingame.g_mob[0].y-szutil.g_maingame.g_sy1, 3, 4, szutil.g_maingame.g_mob[0].frame, 12, szutil.g_grp.screen);
				else                                     szutil.g_maingame.g_mob[0].frame = szutil.szDrawSpriteInc(        szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[0].id], szutil.g_maingame.g_mob[0].x-szutil.g_maingame.g_sx1, szutil.g_maingame.g_mob[0].y-szutil.g_maingame.g_sy1, 3, 4, szutil.g_maingame.g_mob[0].frame, szutil.g_grp.screen);
			
				// Outside the hold, the td animation uses argument 12 instead of 11 and runs only
				// when frame2 is 1.
				if(szutil.g_maingame.g_mob[0].frame2 == 1) szutil.g_maingame.g_mob[0].td = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[0].id], szutil.g_maingame.g_mob[0].x0 - szutil.g_maingame.g_sx1, szutil.g_maingame.g_mob[0].y0 - szutil.g_maingame.g_sy1, 12, 4, szutil.g_maingame.g_mob[0].td, szutil.g_grp.screen);
			}
		}
		else if(szutil.g_maingame.g_mob[0].state == 24)
		{
	 		// At f == 14, t == 0 state 24 holds the same way: frame is not stored back.
	 		if(f == 14 && t == 0)
			{
				if(szutil.g_maingame.g_mob[0].regenTerm > 0) szutil.szDrawSpriteIncEffect(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[0].id], szutil.g_maingame.g_mob[0].x-szutil.g_maingame.g_sx1, szutil.g_maingame.g_mob[0].y-szutil.g_maingame.g_sy1, 4, 4, 14, 12, szutil.g_grp.screen);
				else                                     szutil.szDrawSpriteFrame(    szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[0].id], szutil.g_maingame.g_mob[0].x-szutil.g_maingame.g_sx1, szutil.g_maingame.g_mob[0].y-szutil.g_maingame.g_sy1, 4, 4, 14, szutil.g_grp.screen);
						
			}
			else
			{
				if(szutil.g_maingame.g_mob[0].regenTerm > 0) szutil.g_maingame.g_mob[0].frame = szutil.szDrawSpriteIncEffect(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[0].id], szutil.g_maingame.g_mob[0].x-szutil.g_maingame.g_sx1, szutil.g_maingame.g_mob[0].y-szutil.g_maingame.g_sy1, 4, 4, szutil.g_maingame.g_mob[0].frame, 12, szutil.g_grp.screen);
				else                                     szutil.g_maingame.g_mob[0].frame = szutil.szDrawSpriteInc(	       szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[0].id], szutil.g_maingame.g_mob[0].x-szutil.g_maingame.g_sx1, szutil.g_maingame.g_mob[0].y-szutil.g_maingame.g_sy1, 4, 4, szutil.g_maingame.g_mob[0].frame, szutil.g_grp.screen);
		                                             
			}
		}
		else if(szutil.g_maingame.g_mob[0].state == 25)
		{
			// frame3 picks between the two animations of state 25: argument 5 when it is 0,
			// argument 6 otherwise.
			if(szutil.g_maingame.g_mob[0].frame3 == 0)
			{
				if(szutil.g_maingame.g_mob[0].regenTerm > 0) szutil.g_maingame.g_mob[0].frame = szutil.szDrawSpriteIncEffect(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[0].id], szutil.g_maingame.g_mob[0].x-szutil.g_maingame.g_sx1, szutil.g_maingame.g_mob[0].y-szutil.g_maingame.g_sy1, 5, 4, szutil.g_maingame.g_mob[0].frame, 12, szutil.g_grp.screen);
				else                                     szutil.g_maingame.g_mob[0].frame = szutil.szDrawSpriteInc(        szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[0].id], szutil.g_maingame.g_mob[0].x-szutil.g_maingame.g_sx1, szutil.g_maingame.g_mob[0].y-szutil.g_maingame.g_sy1, 5, 4, szutil.g_maingame.g_mob[0].frame, szutil.g_grp.screen);
			}
			else
			{
				// At f == 9, t == 0 frame is passed but not stored back, so the pose holds and the
				// laser is drawn every frame while it lasts.
				if(f == 9 && t == 0)
				{
					if(szutil.g_maingame.g_mob[0].regenTerm > 0) szutil.szDrawSpriteIncEffect(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[0].id], szutil.g_maingame.g_mob[0].x-szutil.g_maingame.g_sx1, szutil.g_maingame.g_mob[0].y-szutil.g_maingame.g_sy1, 6, 4, szutil.g_maingame.g_mob[0].frame, 12, szutil.g_grp.screen);
					else                                     szutil.szDrawSpriteFrame(    szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[0].id], szutil.g_maingame.g_mob[0].x-szutil.g_maingame.g_sx1, szutil.g_maingame.g_mob[0].y-szutil.g_maingame.g_sy1, 6, 4, szutil.g_maingame.g_mob[0].frame, szutil.g_grp.screen);
				
					// The laser starts 144 above the boss's screen position. x0/y0 are passed
					// without the g_sx1/g_sy1 offset that is subtracted from them above.
					drawLaser(szutil.g_maingame.g_mob[0].x-szutil.g_maingame.g_sx1, szutil.g_maingame.g_mob[0].y-144-szutil.g_maingame.g_sy1, szutil.g_maingame.g_mob[0].x0, szutil.g_maingame.g_mob[0].y0);
		            
				}
				else
				{
					if(szutil.g_maingame.g_mob[0].regenTerm > 0) szutil.g_maingame.g_mob[0].frame = szutil.szDrawSpriteIncEffect(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[0].id], szutil.g_maingame.g_mob[0].x-szutil.g_maingame.g_sx1, szutil.g_maingame.g_mob[0].y-szutil.g_maingame.g_sy1, 6, 4, szutil.g_maingame.g_mob[0].frame, 12, szutil.g_grp.screen);
					else                                     szutil.g_maingame.g_mob[0].frame = szutil.szDrawSpriteInc(        szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[0].id], szutil.g_maingame.g_mob[0].x-szutil.g_maingame.g_sx1, szutil.g_maingame.g_mob[0].y-szutil.g_maingame.g_sy1, 6, 4, szutil.g_maingame.g_mob[0].frame, szutil.g_grp.screen);
				
				}
			}
		}
		else
		{
			if(szutil.g_maingame.g_mob[0].regenTerm > 0) szutil.szDrawSpriteEffect(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[0].id], szutil.g_maingame.g_mob[0].x-szutil.g_maingame.g_sx1, szutil.g_maingame.g_mob[0].y-szutil.g_maingame.g_sy1, 0, 4, true, 12, szutil.g_grp.screen);
			else                                     szutil.szDrawSprite(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[0].id], szutil.g_maingame.g_mob[0].x-szutil.g_maingame.g_sx1, szutil.g_maingame.g_mob[0].y-szutil.g_maingame.g_sy1, 0, 4, true, szutil.g_grp.screen);

		}
	}

	/**
	 * Draws boss m for its current state. Each draw call's result is written back into frame,
	 * which carries the animation from one tick to the next. Positions are world coordinates minus
	 * the camera offset g_sx1, g_sy1.
	 */
	void drawBossSillion(int m) {
		short state = szutil.g_maingame.g_mob[m].state;
		switch (state) {
		case 9:
			// A positive regenTerm switches to the effect variant (extra argument 12) of the same
			// action.
			if (szutil.g_maingame.g_mob[m].regenTerm > 0)
				szutil.g_maingame.g_mob[m].frame = szutil.szDrawSpriteIncEffect(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[m].id], szutil.g_maingame.g_mob[m].x - szutil.g_maingame.g_sx1, szutil.g_maingame.g_mob[m].y - szutil.g_maingame.g_sy1, 2, szutil.g_maingame.g_mob[m].dir, szutil.g_maingame.g_mob[m].frame, 12, szutil.g_grp.screen);
			else 
				szutil.g_maingame.g_mob[m].frame = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[m].id], szutil.g_maingame.g_mob[m].x - szutil.g_maingame.g_sx1, szutil.g_maingame.g_mob[m].y - szutil.g_maingame.g_sy1, 2, szutil.g_maingame.g_mob[m].dir, szutil.g_maingame.g_mob[m].frame, szutil.g_grp.screen);

			break;
		case 23:
			// While frame2 is 0 this draws like state 9. Otherwise regenTerm picks action 26 over
			// action 0 instead of adding an effect.
			if (szutil.g_maingame.g_mob[m].frame2 == 0) {
				if (szutil.g_maingame.g_mob[m].regenTerm > 0) szutil.g_maingame.g_mob[m].frame = szutil.szDrawSpriteIncEffect(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[m].id], szutil.g_maingame.g_mob[m].x - szutil.g_maingame.g_sx1, szutil.g_maingame.g_mob[m].y - szutil.g_maingame.g_sy1, 2, szutil.g_maingame.g_mob[m].dir, szutil.g_maingame.g_mob[m].frame, 12, szutil.g_grp.screen);
				else szutil.g_maingame.g_mob[m].frame = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[m].id], szutil.g_maingame.g_mob[m].x - szutil.g_maingame.g_sx1, szutil.g_maingame.g_mob[m].y - szutil.g_maingame.g_sy1, 2, szutil.g_maingame.g_mob[m].dir, szutil.g_maingame.g_mob[m].frame, szutil.g_grp.screen);
			} else {
				if (szutil.g_maingame.g_mob[m].regenTerm > 0) szutil.g_maingame.g_mob[m].frame = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[m].id], szutil.g_maingame.g_mob[m].x - szutil.g_maingame.g_sx1, szutil.g_maingame.g_mob[m].y - szutil.g_maingame.g_sy1, 26, szutil.g_maingame.g_mob[m].dir, szutil.g_maingame.g_mob[m].frame, szutil.g_grp.screen);
				else szutil.g_maingame.g_mob[m].frame = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[m].id], szutil.g_maingame.g_mob[m].x - szutil.g_maingame.g_sx1, szutil.g_maingame.g_mob[m].y - szutil.g_maingame.g_sy1, 0, szutil.g_maingame.g_mob[m].dir, szutil.g_maingame.g_mob[m].frame, szutil.g_grp.screen);
			}
			// Each 6 ticks of frame3 adds one row of eggs, capped at 3. For example, frame3 = 13
			// gives 13 / 6 = 2, so the loop runs to slot 26.
			int eggCount = szutil.szMin(szutil.g_maingame.g_mob[m].frame3 / 6, 3);
			// Walks mob slots 1 up to 8 + eggCount * 9, so slot 0 is never touched and 8, 17, 26
			// or 35 slots are covered. g_mob must hold at least 35 entries once frame3 reaches 18.
			// These are fixed slot indices, not offsets from m, and every one is drawn with m's
			// sprite set.
			for (int i = 1; i < 9 + eggCount * 9; i++) {
				// off-screen eggs only advance their frame, visible ones are drawn
				if (szutil.g_maingame.g_mob[i].x - szutil.g_maingame.g_sx1 < 0 || szutil.g_maingame.g_mob[i].x - szutil.g_maingame.g_sx1 > szutil.g_dw || szutil.g_maingame.g_mob[i].y - szutil.g_maingame.g_sy1 < 0 || szutil.g_maingame.g_mob[i].y - szutil.g_maingame.g_sy1 > szutil.g_dh) {
					szutil.g_maingame.g_mob[i].frame = szutil.szSpriteInc(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[m].id], szutil.g_maingame.g_mob[i].x - szutil.g_maingame.g_sx1, szutil.g_maingame.g_mob[i].y - szutil.g_maingame.g_sy1, 18, 4, szutil.g_maingame.g_mob[i].frame, szutil.g_grp.screen);
				} else {
					szutil.g_maingame.g_mob[i].frame = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[m].id], szutil.g_maingame.g_mob[i].x - szutil.g_maingame.g_sx1, szutil.g_maingame.g_mob[i].y - szutil.g_maingame.g_sy1, 18, 4, szutil.g_maingame.g_mob[i].frame, szutil.g_grp.screen);
				}
			}
			break;
		case 24: // 충격파
			if (szutil.g_maingame.g_mob[m].frame2 == 0) {
				if (szutil.g_maingame.g_mob[m].regenTerm > 0) szutil.g_maingame.g_mob[m].frame = szutil.szDrawSpriteIncEffect(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[m].id], szutil.g_maingame.g_mob[m].x - szutil.g_maingame.g_sx1, szutil.g_maingame.g_mob[m].y - szutil.g_maingame.g_sy1, 2, szutil.g_maingame.g_mob[m].dir, szutil.g_maingame.g_mob[m].frame, 12, szutil.g_grp.screen);
				else szutil.g_maingame.g_mob[m].frame = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[m].id], szutil.g_maingame.g_mob[m].x - szutil.g_maingame.g_sx1, szutil.g_maingame.g_mob[m].y - szutil.g_maingame.g_sy1, 2, szutil.g_maingame.g_mob[m].dir, szutil.g_maingame.g_mob[m].frame, szutil.g_grp.screen);
			} else {
				if (szutil.g_maingame.g_mob[m].regenTerm > 0) szutil.g_maingame.g_mob[m].frame = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[m].id], szutil.g_maingame.g_mob[m].x - szutil.g_maingame.g_sx1, szutil.g_maingame.g_mob[m].y - szutil.g_maingame.g_sy1, 26, szutil.g_maingame.g_mob[m].dir, szutil.g_maingame.g_mob[m].frame, szutil.g_grp.screen);
				else szutil.g_maingame.g_mob[m].frame = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[m].id], szutil.g_maingame.g_mob[m].x - szutil.g_maingame.g_sx1, szutil.g_maingame.g_mob[m].y - szutil.g_maingame.g_sy1, 0, szutil.g_maingame.g_mob[m].dir, szutil.g_maingame.g_mob[m].frame, szutil.g_grp.screen);
			}

			// Comes after the body draw, so anything it puts on the screen covers the body.
			drawSillionShock();

			break;
		case 25: // 레이저
		case 26: // 알
			if (szutil.g_maingame.g_mob[m].frame2 == 0) {
				if (szutil.g_maingame.g_mob[m].regenTerm > 0) szutil.g_maingame.g_mob[m].frame = szutil.szDrawSpriteIncEffect(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[m].id], szutil.g_maingame.g_mob[m].x - szutil.g_maingame.g_sx1, szutil.g_maingame.g_mob[m].y - szutil.g_maingame.g_sy1, 2, szutil.g_maingame.g_mob[m].dir, szutil.g_maingame.g_mob[m].frame, 12, szutil.g_grp.screen);
				else szutil.g_maingame.g_mob[m].frame = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[m].id], szutil.g_maingame.g_mob[m].x - szutil.g_maingame.g_sx1, szutil.g_maingame.g_mob[m].y - szutil.g_maingame.g_sy1, 2, szutil.g_maingame.g_mob[m].dir, szutil.g_maingame.g_mob[m].frame, szutil.g_grp.screen);
			} else {
				if (szutil.g_maingame.g_mob[m].regenTerm > 0) szutil.g_maingame.g_mob[m].frame = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[m].id], szutil.g_maingame.g_mob[m].x - szutil.g_maingame.g_sx1, szutil.g_maingame.g_mob[m].y - szutil.g_maingame.g_sy1, 26, szutil.g_maingame.g_mob[m].dir, szutil.g_maingame.g_mob[m].frame, szutil.g_grp.screen);
				else szutil.g_maingame.g_mob[m].frame = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[m].id], szutil.g_maingame.g_mob[m].x - szutil.g_maingame.g_sx1, szutil.g_maingame.g_mob[m].y - szutil.g_maingame.g_sy1, 0, szutil.g_maingame.g_mob[m].dir, szutil.g_maingame.g_mob[m].frame, szutil.g_grp.screen);
			}
			// States 25 and 26 share the body drawing above and differ only in this overlay.
			if (state == 25) {
				drawSillionLaser();
			} else {
				drawSillionEgg();
			}
			break;
		case 1:
			// State 1 always uses action 26, whatever regenTerm and frame2 hold.
			szutil.g_maingame.g_mob[m].frame = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[m].id], szutil.g_maingame.g_mob[m].x - szutil.g_maingame.g_sx1, szutil.g_maingame.g_mob[m].y - szutil.g_maingame.g_sy1, 26, szutil.g_maingame.g_mob[m].dir, szutil.g_maingame.g_mob[m].frame, szutil.g_grp.screen);
			break;
		default:
			// A state of 0 or below draws nothing.
			if (state > 0) {
				if (szutil.g_maingame.g_mob[m].regenTerm > 0) szutil.g_maingame.g_mob[m].frame = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[m].id], szutil.g_maingame.g_mob[m].x - szutil.g_maingame.g_sx1, szutil.g_maingame.g_mob[m].y - szutil.g_maingame.g_sy1, 26, szutil.g_maingame.g_mob[m].dir, szutil.g_maingame.g_mob[m].frame, szutil.g_grp.screen);
				else szutil.g_maingame.g_mob[m].frame = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[m].id], szutil.g_maingame.g_mob[m].x - szutil.g_maingame.g_sx1, szutil.g_maingame.g_mob[m].y - szutil.g_maingame.g_sy1, 0, szutil.g_maingame.g_mob[m].dir, szutil.g_maingame.g_mob[m].frame, szutil.g_grp.screen);
			}
			break;
		}

	}
	/////////////////////////////////////////////////////////
	// Name:		drawCirera
	// Parameters:	m - 유닛 인덱스
	// Returns:		None
	////////////////////////////////////////////////////////
	void drawCirera(int m) {
		int ax = szutil.g_maingame.g_mob[m].x - szutil.g_maingame.g_sx1;
		int ay = szutil.g_maingame.g_mob[m].y - szutil.g_maingame.g_sy1;
		// The ground effect is drawn before the body so the body covers it. States 0 and 1 get
		// none.
		if(szutil.g_maingame.g_mob[m].state > 1) szutil.szDrawSpriteFrame(szutil.g_maingame.g_sprEffect, ax, ay+1, 0, 0, 0, szutil.g_grp.screen);
		switch (szutil.g_maingame.g_mob[m].state) {
		case 1:
			// The hit spark keeps its own counter in frame2 so the body's frame is not disturbed.
			// Combo values other than 1 to 4 draw no spark.
			if( szutil.g_maingame.g_mob[m].term >= 2 && szutil.g_maingame.g_mob[m].term <= 4 ) {
				if( pMC.g_hero.combo == 1 || pMC.g_hero.combo == 4 ) {
					szutil.g_maingame.g_mob[m].frame2 = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprHitEffect, ax, ay-20, 11, 4, szutil.g_maingame.g_mob[m].frame2, szutil.g_grp.screen);												
				} else if( pMC.g_hero.combo == 2 ) {
					szutil.g_maingame.g_mob[m].frame2 = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprHitEffect, ax, ay-20, 12, 4, szutil.g_maingame.g_mob[m].frame2, szutil.g_grp.screen);												
				} else if( pMC.g_hero.combo == 3 ) {
					szutil.g_maingame.g_mob[m].frame2 = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprHitEffect, ax, ay-20, 13, 4, szutil.g_maingame.g_mob[m].frame2, szutil.g_grp.screen);												
				}
			}
			// The body is drawn after the spark, so it overlaps the spark.
			szutil.g_maingame.g_mob[m].frame = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[m].id], ax, ay, 27, szutil.g_maingame.g_mob[m].dir, szutil.g_maingame.g_mob[m].frame, szutil.g_grp.screen);
			break;
		case 2:
		case 3:
		case 17:
		case 18:
    		// States 2, 3, 17 and 18 share action 0. The groups below share actions 1, 2 and 26 in
    		// the same way.
    		szutil.g_maingame.g_mob[m].frame = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[m].id], ax, ay, 0, szutil.g_maingame.g_mob[m].dir, szutil.g_maingame.g_mob[m].frame, szutil.g_grp.screen);
    		break;
    	case 4:
    	case 5:
    	case 7:
    	case 8:
    	case 21:
    	case 22:
    		szutil.g_maingame.g_mob[m].frame = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[m].id], ax, ay, 1, szutil.g_maingame.g_mob[m].dir, szutil.g_maingame.g_mob[m].frame, szutil.g_grp.screen);
    		break;
    	case 9:
    		szutil.g_maingame.g_mob[m].frame = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[m].id], ax, ay, 2, szutil.g_maingame.g_mob[m].dir, szutil.g_maingame.g_mob[m].frame, szutil.g_grp.screen);    		
    		break;
		case 15:
		case 16:
			szutil.g_maingame.g_mob[m].frame = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[m].id], ax, ay, 26, szutil.g_maingame.g_mob[m].dir, szutil.g_maingame.g_mob[m].frame, szutil.g_grp.screen);
			break;
    	case 19:
    		// In this state frame holds the regen animation's counter, so the body layer appears
    		// only once GET_FRAME of it reaches 4. It is drawn before the regen sprite, so it sits
    		// under it.
    		if( szutil.GET_FRAME(szutil.g_maingame.g_mob[m].frame) >= 4 ) {
    			szutil.szDrawSpriteEffect(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[m].id], ax, ay, 0, 4, true, 18, szutil.g_grp.screen);
    		}
    		// The regen sprite always uses direction 4, not the mob's dir.
    		szutil.g_maingame.g_mob[m].frame = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprRegen, ax, ay, 0, 4, szutil.g_maingame.g_mob[m].frame, szutil.g_grp.screen);
    		break;
		case 29:
		{
			// The result is not stored back into frame here, unlike the other states, so this call
			// leaves frame unchanged. The sprite is raised by z.
			szutil.szDrawSpriteInc(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[m].id], ax, ay - szutil.g_maingame.g_mob[m].z, 0, szutil.g_maingame.g_mob[m].dir, szutil.g_maingame.g_mob[m].frame, szutil.g_grp.screen);
			break;
		}
		case 30:
		{
			// Frame is passed as 0 and the result is dropped, so this layer always shows frame 0
			// of action 0 with effect 18. The regen sprite drawn next is the one that carries
			// frame.
			szutil.szDrawSpriteIncEffect(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[m].id], ax, ay, 0, 4, 0, 18, szutil.g_grp.screen);
			szutil.g_maingame.g_mob[m].frame = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprRegen, ax, ay, 0, 4, szutil.g_maingame.g_mob[m].frame, szutil.g_grp.screen);
			break;
		}
		default:
			break;
		}
	}

	/////////////////////////////////////////////////////////
	// Name:		drawClaping
	// Parameters:	m - 유닛 인덱스
	// Returns:		None
	////////////////////////////////////////////////////////
	void drawClaping(int m) {
		int ax = szutil.g_maingame.g_mob[m].x - szutil.g_maingame.g_sx1;
		int ay = szutil.g_maingame.g_mob[m].y - szutil.g_maingame.g_sy1;
		if(szutil.g_maingame.g_mob[m].state > 1) szutil.szDrawSpriteFrame(szutil.g_maingame.g_sprEffect, ax, ay+1, 0, 0, 0, szutil.g_grp.screen);
		switch (szutil.g_maingame.g_mob[m].state) {
		case 1:
			if( szutil.g_maingame.g_mob[m].term >= 2 && szutil.g_maingame.g_mob[m].term <= 4 ) {
				if( pMC.g_hero.combo == 1 || pMC.g_hero.combo == 4 ) {
					szutil.g_maingame.g_mob[m].frame2 = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprHitEffect, ax, ay-20, 11, 4, szutil.g_maingame.g_mob[m].frame2, szutil.g_grp.screen);												
				} else if( pMC.g_hero.combo == 2 ) {
					szutil.g_maingame.g_mob[m].frame2 = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprHitEffect, ax, ay-20, 12, 4, szutil.g_maingame.g_mob[m].frame2, szutil.g_grp.screen);												
				} else if( pMC.g_hero.combo == 3 ) {
					szutil.g_maingame.g_mob[m].frame2 = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprHitEffect, ax, ay-20, 13, 4, szutil.g_maingame.g_mob[m].frame2, szutil.g_grp.screen);												
				}
			}
			szutil.g_maingame.g_mob[m].frame = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[m].id], ax, ay, 27, szutil.g_maingame.g_mob[m].dir, szutil.g_maingame.g_mob[m].frame, szutil.g_grp.screen);
			break;
		case 2:
		case 3:
		case 17:
		case 18:
    		szutil.g_maingame.g_mob[m].frame = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[m].id], ax, ay, 0, szutil.g_maingame.g_mob[m].dir, szutil.g_maingame.g_mob[m].frame, szutil.g_grp.screen);
    		break;
    	case 4:
    	case 5:
    	case 7:
    	case 8:
    	case 21:
    	case 22:
    		szutil.g_maingame.g_mob[m].frame = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[m].id], ax, ay, 1, szutil.g_maingame.g_mob[m].dir, szutil.g_maingame.g_mob[m].frame, szutil.g_grp.screen);
    		break;
    	case 9:
    		szutil.g_maingame.g_mob[m].frame = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[m].id], ax, ay, 2, szutil.g_maingame.g_mob[m].dir, szutil.g_maingame.g_mob[m].frame, szutil.g_grp.screen);    		
    		break;
		case 15:
		case 16:
			szutil.g_maingame.g_mob[m].frame = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[m].id], ax, ay, 26, szutil.g_maingame.g_mob[m].dir, szutil.g_maingame.g_mob[m].frame, szutil.g_grp.screen);
			break;
    	case 19:
    		if( szutil.GET_FRAME(szutil.g_maingame.g_mob[m].frame) >= 4 ) {
    			szutil.szDrawSpriteEffect(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[m].id], ax, ay, 0, 4, true, 18, szutil.g_grp.screen);
    		}
    		szutil.g_maingame.g_mob[m].frame = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprRegen, ax, ay, 0, 4, szutil.g_maingame.g_mob[m].frame, szutil.g_grp.screen);
    		break;
		case 29:
		{
			szutil.szDrawSpriteInc(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[m].id], ax, ay - szutil.g_maingame.g_mob[m].z, 0, szutil.g_maingame.g_mob[m].dir, szutil.g_maingame.g_mob[m].frame, szutil.g_grp.screen);
			break;
		}
		case 30:
		{
			szutil.szDrawSpriteIncEffect(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[m].id], ax, ay, 0, 4, 0, 18, szutil.g_grp.screen);
			szutil.g_maingame.g_mob[m].frame = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprRegen, ax, ay, 0, 4, szutil.g_maingame.g_mob[m].frame, szutil.g_grp.screen);
			break;
		}
		default:
			break;
		}
	}

	/*
	 * Drawing routines for the boss and its minions, which live in szutil.g_maingame.g_mob. Every call
	 * draws to szutil.g_grp.screen. pMC supplies hero state and the tick counter, and it must be
	 * assigned before the methods that read it are used.
	 */

    //	그리기

    void drawDariman(int nm) {
        int xx = (szutil.g_maingame.g_mob[nm].x - szutil.g_maingame.g_sx1);
        int yy = (szutil.g_maingame.g_mob[nm].y - szutil.g_maingame.g_sy1);

        // Every state above 1 first draws g_sprEffect frame 0 one pixel below the mob. Because it
        // comes before the body, the body covers it.
        if (szutil.g_maingame.g_mob[nm].state > 1) {
            szutil.szDrawSpriteFrame(szutil.g_maingame.g_sprEffect, xx, yy + 1, 0, 0, 0, szutil.g_grp.screen);
        }

        // Several states share one action: 2, 3, 17, 18 use 0; 4, 5, 7, 8, 21, 22 use 1; 9 uses 2;
        // 15, 16 use 26. Changing a group changes every state in it.
        switch (szutil.g_maingame.g_mob[nm].state) {
            case 1:
                szutil.g_maingame.g_mob[nm].frame = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[nm].id],
                        xx,
                        yy,
                        27,
                        szutil.g_maingame.g_mob[nm].dir,
                        szutil.g_maingame.g_mob[nm].frame, szutil.g_grp.screen);
                break;
            case 2:
            case 3:
            case 17:
            case 18:
                szutil.g_maingame.g_mob[nm].frame = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[nm].id],
                        xx,
                        yy,
                        0,
                        szutil.g_maingame.g_mob[nm].dir,
                        szutil.g_maingame.g_mob[nm].frame, szutil.g_grp.screen);
                break;
            case 4:
            case 5:
            case 7:
            case 8:
            case 21:
            case 22:
                szutil.g_maingame.g_mob[nm].frame = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[nm].id],
                        xx,
                        yy,
                        1,
                        szutil.g_maingame.g_mob[nm].dir,
                        szutil.g_maingame.g_mob[nm].frame, szutil.g_grp.screen);
                break;
            case 9:
                szutil.g_maingame.g_mob[nm].frame = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[nm].id],
                        xx,
                        yy,
                        2,
                        szutil.g_maingame.g_mob[nm].dir,
                        szutil.g_maingame.g_mob[nm].frame, szutil.g_grp.screen);
                break;
            case 15:
            case 16:
                szutil.g_maingame.g_mob[nm].frame = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[nm].id],
                        xx,
                        yy,
                        26,
                        szutil.g_maingame.g_mob[nm].dir,
                        szutil.g_maingame.g_mob[nm].frame, szutil.g_grp.screen);
                break;
            // From frame 4 onward the mob body is drawn with effect 18 under the regen animation.
            // The regen sprite, not the mob sprite, drives g_mob[nm].frame in this state.
            case 19:
                if (szutil.GET_FRAME(szutil.g_maingame.g_mob[nm].frame) >= 4) {
                    szutil.szDrawSpriteEffect(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[nm].id],
                            xx,
                            yy,
                            0,
                            4,
                            true,
                            18, szutil.g_grp.screen);
                }
                szutil.g_maingame.g_mob[nm].frame = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprRegen,
                        xx,
                        yy,
                        0,
                        4,
                        szutil.g_maingame.g_mob[nm].frame, szutil.g_grp.screen);
                break;
            // The return value is dropped, so in this state the frame is drawn but never written
            // back by this method. The sprite is lifted by z while the shadow stays on the ground
            // at yy + 1.
            case 29:
                szutil.szDrawSpriteInc(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[nm].id],
                        xx,
                        yy - szutil.g_maingame.g_mob[nm].z,
                        0,
                        szutil.g_maingame.g_mob[nm].dir,
                        szutil.g_maingame.g_mob[nm].frame, szutil.g_grp.screen);
                break;
            // Unlike state 19, the body with effect 18 is drawn on every tick at frame 0. Only the
            // regen overlay advances the frame.
            case 30:
                szutil.szDrawSpriteIncEffect(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[nm].id],
                        xx,
                        yy,
                        0,
                        4,
                        0,
                        18, szutil.g_grp.screen);
                szutil.g_maingame.g_mob[nm].frame = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprRegen,
                        xx,
                        yy,
                        0,
                        4,
                        szutil.g_maingame.g_mob[nm].frame, szutil.g_grp.screen);
                break;
        }
    }

    /**
     * Draws slot 29 using the sprite set of slot 0's id. Position and frame come from slot 29
     * alone. Action 21 is always drawn at frame 0, and action 22 is drawn animated at an offset
     * chosen by dir.
     */
    void drawDraingu() {
        szutil.szDrawSpriteFrame(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[0].id],
                szutil.g_maingame.g_mob[29].x - szutil.g_maingame.g_sx1,
                szutil.g_maingame.g_mob[29].y - szutil.g_maingame.g_sy1,
                21, //id
                4, //dir
                0, szutil.g_grp.screen);

        // Offsets by dir: 0 (-10, 0), 1 (-10, +15), 2 (0, +15), 3 (+10, +15), 4 (+10, 0), 5 (+10,
        // -15), 6 (0, -15), 7 (-10, -15). Any dir outside 0..7 draws the base action 21 only, and
        // the frame is not advanced.
        switch (szutil.g_maingame.g_mob[29].dir) {
            case 0:
                szutil.g_maingame.g_mob[29].frame = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[0].id],
                        szutil.g_maingame.g_mob[29].x - 10 - szutil.g_maingame.g_sx1,
                        szutil.g_maingame.g_mob[29].y - szutil.g_maingame.g_sy1,
                        22, //id
                        4, //dir
                        szutil.g_maingame.g_mob[29].frame, szutil.g_grp.screen);
                break;
            case 1:
                szutil.g_maingame.g_mob[29].frame = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[0].id],
                        szutil.g_maingame.g_mob[29].x - 10 - szutil.g_maingame.g_sx1,
                        szutil.g_maingame.g_mob[29].y + 15 - szutil.g_maingame.g_sy1,
                        22, //id
                        4, //dir
                        szutil.g_maingame.g_mob[29].frame, szutil.g_grp.screen);
                break;
            case 2:
                szutil.g_maingame.g_mob[29].frame = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[0].id],
                        szutil.g_maingame.g_mob[29].x - szutil.g_maingame.g_sx1,
                        szutil.g_maingame.g_mob[29].y + 15 - szutil.g_maingame.g_sy1,
                        22, //id
                        4, //dir
                        szutil.g_maingame.g_mob[29].frame, szutil.g_grp.screen);
                break;
            case 3:
                szutil.g_maingame.g_mob[29].frame = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[0].id],
                        szutil.g_maingame.g_mob[29].x + 10 - szutil.g_maingame.g_sx1,
                        szutil.g_maingame.g_mob[29].y + 15 - szutil.g_maingame.g_sy1,
                        22, //id
                        4, //dir
                        szutil.g_maingame.g_mob[29].frame, szutil.g_grp.screen);
                break;
            case 4:
                szutil.g_maingame.g_mob[29].frame = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[0].id],
                        szutil.g_maingame.g_mob[29].x + 10 - szutil.g_maingame.g_sx1,
                        szutil.g_maingame.g_mob[29].y - szutil.g_maingame.g_sy1,
                        22, //id
                        4, //dir
                        szutil.g_maingame.g_mob[29].frame, szutil.g_grp.screen);
                break;
            case 5:
                szutil.g_maingame.g_mob[29].frame = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[0].id],
                        szutil.g_maingame.g_mob[29].x + 10 - szutil.g_maingame.g_sx1,
                        szutil.g_maingame.g_mob[29].y - 15 - szutil.g_maingame.g_sy1,
                        22, //id
                        4, //dir
                        szutil.g_maingame.g_mob[29].frame, szutil.g_grp.screen);
                break;
            case 6:
                szutil.g_maingame.g_mob[29].frame = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[0].id],
                        szutil.g_maingame.g_mob[29].x - szutil.g_maingame.g_sx1,
                        szutil.g_maingame.g_mob[29].y - 15 - szutil.g_maingame.g_sy1,
                        22, //id
                        4, //dir
                        szutil.g_maingame.g_mob[29].frame, szutil.g_grp.screen);
                break;
            case 7:
                szutil.g_maingame.g_mob[29].frame = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[0].id],
                        szutil.g_maingame.g_mob[29].x - 10 - szutil.g_maingame.g_sx1,
                        szutil.g_maingame.g_mob[29].y - 15 - szutil.g_maingame.g_sy1,
                        22, //id
                        4, //dir
                        szutil.g_maingame.g_mob[29].frame, szutil.g_grp.screen);
                break;
        }
    }

    /**
     * Follows the same state table as drawDariman. The only difference is the hit spark in state
     * 1. Reads pMC.g_hero, so pMC must be set before this is called.
     */
    void drawDunguri(int nm) {
        int xx = (szutil.g_maingame.g_mob[nm].x - szutil.g_maingame.g_sx1);
        int yy = (szutil.g_maingame.g_mob[nm].y - szutil.g_maingame.g_sy1);
        if (szutil.g_maingame.g_mob[nm].state > 1) {
            szutil.szDrawSpriteFrame(szutil.g_maingame.g_sprEffect, xx, yy + 1, 0, 0, 0, szutil.g_grp.screen);
        }
        switch (szutil.g_maingame.g_mob[nm].state) {
            case 1:
                // While term is 2 to 4 in state 1, a hit spark is drawn 20 pixels above the mob.
                // Its action follows the hero's combo: 1 or 4 gives 11, 2 gives 12, 3 gives 13.
                // Any other combo draws no spark.
                if (szutil.g_maingame.g_mob[nm].term >= 2 && szutil.g_maingame.g_mob[nm].term <= 4) {
                    if (pMC.g_hero.combo == 1 || pMC.g_hero.combo == 4) {
                        // The spark counts in frame2, separate from frame, so the body animation
                        // keeps its own timing. The spark is drawn before the body, which
                        // therefore overlaps it.
                        szutil.g_maingame.g_mob[nm].frame2 = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprHitEffect,
                                xx,
                                yy - 20,
                                11,
                                4,
                                szutil.g_maingame.g_mob[nm].frame2, szutil.g_grp.screen);
                    } else if (pMC.g_hero.combo == 2) {
                        szutil.g_maingame.g_mob[nm].frame2 = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprHitEffect,
                                xx,
                                yy - 20,
                                12, //id
                                4, //dir
                                szutil.g_maingame.g_mob[nm].frame2, szutil.g_grp.screen);
                    } else if (pMC.g_hero.combo == 3) {
                        szutil.g_maingame.g_mob[nm].frame2 = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprHitEffect,
                                xx,
                                yy - 20,
                                13, //id
                                4, //dir
                                szutil.g_maingame.g_mob[nm].frame2, szutil.g_grp.screen);
                    }
                }
                szutil.g_maingame.g_mob[nm].frame = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[nm].id],
                        xx,
                        yy,
                        27,
                        szutil.g_maingame.g_mob[nm].dir,
                        szutil.g_maingame.g_mob[nm].frame, szutil.g_grp.screen);
                break;
            case 2:
            case 3:
            case 17:
            case 18:
                szutil.g_maingame.g_mob[nm].frame = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[nm].id],
                        xx,
                        yy,
                        0,
                        szutil.g_maingame.g_mob[nm].dir,
                        szutil.g_maingame.g_mob[nm].frame, szutil.g_grp.screen);
                break;
            case 4:
            case 5:
            case 7:
            case 8:
            case 21:
            case 22:
                szutil.g_maingame.g_mob[nm].frame = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[nm].id],
                        xx,
                        yy,
                        1,
                        szutil.g_maingame.g_mob[nm].dir,
                        szutil.g_maingame.g_mob[nm].frame, szutil.g_grp.screen);
                break;
            case 9:
                szutil.g_maingame.g_mob[nm].frame = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[nm].id],
                        xx,
                        yy,
                        2,
                        szutil.g_maingame.g_mob[nm].dir,
                        szutil.g_maingame.g_mob[nm].frame, szutil.g_grp.screen);
                break;
            case 15:
            case 16:
                szutil.g_maingame.g_mob[nm].frame = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[nm].id],
                        xx,
                        yy,
                        26,
                        szutil.g_maingame.g_mob[nm].dir,
                        szutil.g_maingame.g_mob[nm].frame, szutil.g_grp.screen);
                break;
            case 19:
                if (szutil.GET_FRAME(szutil.g_maingame.g_mob[nm].frame) >= 4) {
                    szutil.szDrawSpriteEffect(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[nm].id],
                            xx,
                            yy,
                            0,
                            4,
                            true,
                            18, szutil.g_grp.screen);
                }
                szutil.g_maingame.g_mob[nm].frame = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprRegen,
                        xx,
                        yy,
                        0,
                        4,
                        szutil.g_maingame.g_mob[nm].frame, szutil.g_grp.screen);
                break;
            case 29:
                szutil.szDrawSpriteInc(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[nm].id],
                        xx,
                        yy - szutil.g_maingame.g_mob[nm].z,
                        0,
                        szutil.g_maingame.g_mob[nm].dir,
                        szutil.g_maingame.g_mob[nm].frame, szutil.g_grp.screen);
                break;
            case 30:
                szutil.szDrawSpriteIncEffect(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[nm].id],
                        xx,
                        yy,
                        0,
                        4,
                        0, 18, szutil.g_grp.screen);
                szutil.g_maingame.g_mob[nm].frame = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprRegen,
                        xx,
                        yy,
                        0,
                        4,
                        szutil.g_maingame.g_mob[nm].frame, szutil.g_grp.screen);
                break;
        }
    }

    /**
     * Follows the same state table as drawDunguri, except that state 1 uses action 26 instead of
     * 27 and alternates on g_cnt2. Reads pMC, so pMC must be set first.
     */
    void drawHafi(int nm) {
        int xx = (szutil.g_maingame.g_mob[nm].x - szutil.g_maingame.g_sx1);
        int yy = (szutil.g_maingame.g_mob[nm].y - szutil.g_maingame.g_sy1);
        if (szutil.g_maingame.g_mob[nm].state > 1) {
            szutil.szDrawSpriteFrame(szutil.g_maingame.g_sprEffect, xx, yy + 1, 0, 0, 0, szutil.g_grp.screen);
        }

        switch (szutil.g_maingame.g_mob[nm].state) {
            case 1:
                if (szutil.g_maingame.g_mob[nm].term >= 2 && szutil.g_maingame.g_mob[nm].term <= 4) {
                    if (pMC.g_hero.combo == 1 || pMC.g_hero.combo == 4) {
                        szutil.g_maingame.g_mob[nm].frame2 = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprHitEffect,
                                xx,
                                yy - 20,
                                11,
                                4,
                                szutil.g_maingame.g_mob[nm].frame2, szutil.g_grp.screen);
                    } else if (pMC.g_hero.combo == 2) {
                        szutil.g_maingame.g_mob[nm].frame2 = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprHitEffect,
                                xx,
                                yy - 20,
                                12, //id
                                4, //dir
                                szutil.g_maingame.g_mob[nm].frame2, szutil.g_grp.screen);
                    } else if (pMC.g_hero.combo == 3) {
                        szutil.g_maingame.g_mob[nm].frame2 = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprHitEffect,
                                xx,
                                yy - 20,
                                13, //id
                                4, //dir
                                szutil.g_maingame.g_mob[nm].frame2, szutil.g_grp.screen);
                    }
                }

                // blink: draw on odd ticks, only advance the frame on even ticks
                if ((pMC.g_cnt2 & 1) != 0) {
                    szutil.g_maingame.g_mob[nm].frame = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[nm].id],
                            xx,
                            yy,
                            26,
                            szutil.g_maingame.g_mob[nm].dir,
                            szutil.g_maingame.g_mob[nm].frame, szutil.g_grp.screen);
                } else {
                    // Both branches store the returned value in frame, so the counter is carried
                    // forward on every tick.
                    szutil.g_maingame.g_mob[nm].frame = szutil.szSpriteInc(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[nm].id],
                            xx,
                            yy,
                            26,
                            szutil.g_maingame.g_mob[nm].dir,
                            szutil.g_maingame.g_mob[nm].frame, szutil.g_grp.screen);
                }
                break;
            case 2:
            case 3:
            case 17:
            case 18:
                szutil.g_maingame.g_mob[nm].frame = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[nm].id],
                        xx,
                        yy,
                        0,
                        szutil.g_maingame.g_mob[nm].dir,
                        szutil.g_maingame.g_mob[nm].frame, szutil.g_grp.screen);
                break;
            case 4:
            case 5:
            case 7:
            case 8:
            case 21:
            case 22:
                szutil.g_maingame.g_mob[nm].frame = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[nm].id],
                        xx,
                        yy,
                        1,
                        szutil.g_maingame.g_mob[nm].dir,
                        szutil.g_maingame.g_mob[nm].frame, szutil.g_grp.screen);
                break;
            case 9:
                szutil.g_maingame.g_mob[nm].frame = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[nm].id],
                        xx,
                        yy,
                        2,
                        szutil.g_maingame.g_mob[nm].dir,
                        szutil.g_maingame.g_mob[nm].frame, szutil.g_grp.screen);
                break;
            case 15:
            case 16:
                szutil.g_maingame.g_mob[nm].frame = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[nm].id],
                        xx,
                        yy,
                        26,
                        szutil.g_maingame.g_mob[nm].dir,
                        szutil.g_maingame.g_mob[nm].frame, szutil.g_grp.screen);
                break;
            case 19:
                if (szutil.GET_FRAME(szutil.g_maingame.g_mob[nm].frame) >= 4) {
                    szutil.szDrawSpriteEffect(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[nm].id],
                            xx,
                            yy,
                            0,
                            4,
                            true,
                            18, szutil.g_grp.screen);
                }
                szutil.g_maingame.g_mob[nm].frame = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprRegen,
                        xx,
                        yy,
                        0,
                        4,
                        szutil.g_maingame.g_mob[nm].frame, szutil.g_grp.screen);
                break;
            case 29:
                szutil.szDrawSpriteInc(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[nm].id],
                        xx,
                        yy - szutil.g_maingame.g_mob[nm].z,
                        0,
                        szutil.g_maingame.g_mob[nm].dir,
                        szutil.g_maingame.g_mob[nm].frame, szutil.g_grp.screen);
                break;
            case 30:
                szutil.szDrawSpriteIncEffect(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[nm].id],
                        xx,
                        yy,
                        0,
                        4,
                        0,
                        18, szutil.g_grp.screen);
                szutil.g_maingame.g_mob[nm].frame = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprRegen,
                        xx,
                        yy,
                        0,
                        4,
                        szutil.g_maingame.g_mob[nm].frame, szutil.g_grp.screen);
                break;
        }
    }

    /**
     * Draws nothing for states 0 to 2. It uses the sprite set of slot 0's id at action 15, with
     * slot nm's own position, dir and frame.
     */
    void drawIce(int nm) {
        if (szutil.g_maingame.g_mob[nm].state > 2) {
            szutil.g_maingame.g_mob[nm].frame = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[0].id],
                    szutil.g_maingame.g_mob[nm].x - szutil.g_maingame.g_sx1,
                    szutil.g_maingame.g_mob[nm].y - szutil.g_maingame.g_sy1,
                    15,
                    szutil.g_maingame.g_mob[nm].dir,
                    szutil.g_maingame.g_mob[nm].frame, szutil.g_grp.screen);

            // The ground effect is drawn after the body here, so it lies on top. It stops once the
            // frame reaches 9.
            if (szutil.GET_FRAME(szutil.g_maingame.g_mob[nm].frame) < 9)
                szutil.szDrawSpriteFrame(szutil.g_maingame.g_sprEffect,
                        szutil.g_maingame.g_mob[nm].x - szutil.g_maingame.g_sx1,
                        szutil.g_maingame.g_mob[nm].y - szutil.g_maingame.g_sy1,
                        0,
                        0,
                        0, szutil.g_grp.screen);
        }
    }

    /**
     * Draws a beam from (x1, y1), which is used as a screen point and never shifted, to (x2, y2),
     * which is a world point and has g_sx1/g_sy1 subtracted. The end point ends up in
     * g_mob[0].x0/y0, so each call compares the hero against the previous call's end point.
     */
    void drawLaser(int x1, int y1, int x2, int y2) {
        int dist = szutil.szDistance(pMC.g_hero.x, pMC.g_hero.y, szutil.g_maingame.g_mob[0].x0, szutil.g_maingame.g_mob[0].y0);
        // The end point is nudged 4 units along angle ta only while the hero is at least 4 from
        // the stored end point. Within that distance the passed x2/y2 are used unchanged.
        if (dist >= 4) {
            x2 += szutil.szRadiusX(szutil.g_maingame.g_mob[0].ta, 4);
            y2 += szutil.szRadiusY(szutil.g_maingame.g_mob[0].ta, 4);
        }
        // The end-point sprite keeps its own frame counter in td, so it never disturbs
        // g_mob[0].frame. It is drawn before the lines, so the beam covers it.
        szutil.g_maingame.g_mob[0].td = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[0].id],
                x2 - szutil.g_maingame.g_sx1,
                y2 - szutil.g_maingame.g_sy1,
                22, 4, szutil.g_maingame.g_mob[0].td, szutil.g_grp.screen);

        szutil.szSetColor(255, 0, 0);
        // Three lines shifted by -1, 0 and +1 in x give a beam 3 pixels wide. Example: x1=50 with
        // world x2=130 and g_sx1=40 gives lines from x 49, 50, 51 to x 89, 90, 91.
        szutil.szDrawLine(szutil.g_grp.screen,
                x1 - 1,
                y1,
                x2 - 1 - szutil.g_maingame.g_sx1,
                y2 - szutil.g_maingame.g_sy1);
        szutil.szDrawLine(szutil.g_grp.screen,
                x1,
                y1,
                x2 - szutil.g_maingame.g_sx1,
                y2 - szutil.g_maingame.g_sy1);
        szutil.szDrawLine(szutil.g_grp.screen,
                x1 + 1,
                y1,
                x2 + 1 - szutil.g_maingame.g_sx1,
                y2 - szutil.g_maingame.g_sy1);
        // Must come after the lines. The lines read x2/y2 after the nudge, and the next call's
        // distance test needs exactly that point.
        szutil.g_maingame.g_mob[0].x0 = x2;
        szutil.g_maingame.g_mob[0].y0 = y2;
    }

	/*
	 * Draws the stage's monsters and npcs each tick. Positions are world coordinates minus the camera
	 * origin g_sx1/g_sy1. Most cases store the returned frame back so the animation advances.
	 */

	// ------------------------------------------------
	// Draw lost soul
	// ------------------------------------------------
	void drawLostSoul(int i) {
		// A state2 of 34 takes priority over state. While it is set, frame2 holds an npc index. In
		// state 1 the same field is the hit-effect frame, so the two uses must never overlap.
		int x = g_maingame.g_mob[i].x - g_maingame.g_sx1;
		int y = g_maingame.g_mob[i].y - g_maingame.g_sy1;

		if (g_maingame.g_mob[i].state2 == 34) {
			int idx = g_maingame.g_mob[i].frame2;
			szDrawSpriteAlpha(g_maingame.g_sprMob[g_maingame.g_mob[i].id], x, y, 27, g_maingame.g_mob[i].dir, g_maingame.g_mob[i].frame, 1, g_grp.screen);
			g_maingame.g_npc[idx].frame = szDrawSpriteAlpha(g_maingame.g_sprNpc[g_maingame.g_npc[idx].id], g_maingame.g_npc[idx].x - g_maingame.g_sx1, g_maingame.g_npc[idx].y - g_maingame.g_sy1, 0, 4, g_maingame.g_npc[idx].frame, 3, g_grp.screen);

			// gauge bar above the mob
			szFillRect(x - 20, y - 60, 40, 5, 0, g_grp.screen);
			// The orange part shrinks as term grows. With term 10, 30 of the 40 pixels are orange
			// over the black backing.
			szFillRect(x - 20, y - 60, 40 - g_maingame.g_mob[i].term, 5, RGB565(225, 80, 0), g_grp.screen);
		} else {
			// The ground effect is drawn before the body so it sits underneath. States 0 and 1 get
			// none.
			if (g_maingame.g_mob[i].state > 1) szDrawSpriteFrame(g_maingame.g_sprEffect, x, y + 1, 0, 0, 0, g_grp.screen);

			switch (g_maingame.g_mob[i].state) {
			case 1:
				// hit effect depends on the hero's current combo step
				if (g_maingame.g_mob[i].term >= 2 && g_maingame.g_mob[i].term <= 4) {
					// Combo steps 1 and 4 share animation 11. Any other combo value draws no
					// effect and leaves frame2 as it was.
					if (pMC.g_hero.combo == 1 || pMC.g_hero.combo == 4) g_maingame.g_mob[i].frame2 = szDrawSpriteInc(g_maingame.g_sprHitEffect, x, y - 20, 11, 4, g_maingame.g_mob[i].frame2, g_grp.screen);
					else if (pMC.g_hero.combo == 2) g_maingame.g_mob[i].frame2 = szDrawSpriteInc(g_maingame.g_sprHitEffect, x, y - 20, 12, 4, g_maingame.g_mob[i].frame2, g_grp.screen);
					else if (pMC.g_hero.combo == 3) g_maingame.g_mob[i].frame2 = szDrawSpriteInc(g_maingame.g_sprHitEffect, x, y - 20, 13, 4, g_maingame.g_mob[i].frame2, g_grp.screen);
				}

				g_maingame.g_mob[i].frame = szDrawSpriteInc(g_maingame.g_sprMob[g_maingame.g_mob[i].id], x, y, 27, g_maingame.g_mob[i].dir, g_maingame.g_mob[i].frame, g_grp.screen);
				break;
			case 2:		// stand 
			case 3:
			case 17:
			case 18:
				g_maingame.g_mob[i].frame = szDrawSpriteInc(g_maingame.g_sprMob[g_maingame.g_mob[i].id], x, y, 0, g_maingame.g_mob[i].dir, g_maingame.g_mob[i].frame, g_grp.screen);
				break;
			case 4:
			case 5:
			case 7:
			case 8:
			case 21:
			case 22:
				g_maingame.g_mob[i].frame = szDrawSpriteInc(g_maingame.g_sprMob[g_maingame.g_mob[i].id], x, y, 1, g_maingame.g_mob[i].dir, g_maingame.g_mob[i].frame, g_grp.screen);
				break;
			case 9:
				g_maingame.g_mob[i].frame = szDrawSpriteInc(g_maingame.g_sprMob[g_maingame.g_mob[i].id], x, y, 2, g_maingame.g_mob[i].dir, g_maingame.g_mob[i].frame, g_grp.screen);
				break;
			case 15: 	// Hit 
			case 16:
				g_maingame.g_mob[i].frame = szDrawSpriteInc(g_maingame.g_sprMob[g_maingame.g_mob[i].id], x, y, 26, g_maingame.g_mob[i].dir, g_maingame.g_mob[i].frame, g_grp.screen);
				break;
			case 19:	// regen
				// The body only starts fading in from regen frame 4, so the regen sprite plays
				// alone at first.
				if (GET_FRAME(g_maingame.g_mob[i].frame) >= 4) szDrawSpriteEffect(g_maingame.g_sprMob[g_maingame.g_mob[i].id], x, y, 0, 4, true, 18, g_grp.screen);
				g_maingame.g_mob[i].frame = szDrawSpriteInc(g_maingame.g_sprRegen, x, y, 0, 4, g_maingame.g_mob[i].frame, g_grp.screen);
				break;
			case 29:
				// The return value is dropped, so the frame stays fixed while the body is lifted
				// by z.
				szDrawSpriteInc(g_maingame.g_sprMob[g_maingame.g_mob[i].id], x, y - g_maingame.g_mob[i].z, 0, g_maingame.g_mob[i].dir, g_maingame.g_mob[i].frame, g_grp.screen);
				break;
			case 30:
				// This is always drawn at frame 0. Only the regen sprite below advances frame.
				szDrawSpriteIncEffect(g_maingame.g_sprMob[g_maingame.g_mob[i].id], x, y, 0, 4, 0, 18, g_grp.screen);
				g_maingame.g_mob[i].frame = szDrawSpriteInc(g_maingame.g_sprRegen, x, y, 0, 4, g_maingame.g_mob[i].frame, g_grp.screen);
				break;
			case 32:
			{
				// frame2 holds the index of the linked npc
				int idx = g_maingame.g_mob[i].frame2;
				// The mob and its linked npc are drawn in the same pass, so idx must be a valid
				// g_npc slot while state is 32.
				szDrawSpriteAlpha(g_maingame.g_sprMob[g_maingame.g_mob[i].id], x, y, 27, g_maingame.g_mob[i].dir, g_maingame.g_mob[i].frame, 1, g_grp.screen);
				g_maingame.g_npc[idx].frame = szDrawSpriteAlpha(g_maingame.g_sprNpc[g_maingame.g_npc[idx].id], g_maingame.g_npc[idx].x - g_maingame.g_sx1, g_maingame.g_npc[idx].y - g_maingame.g_sy1, 0, 4, g_maingame.g_npc[idx].frame, 3, g_grp.screen);
			}
			break;
			}
		}
	}

	// ------------------------------------------------
	// Draw losy
	// ------------------------------------------------
	void drawLosy(int i) {
		int x = g_maingame.g_npc[i].x - g_maingame.g_sx1;
		int y = g_maingame.g_npc[i].y - g_maingame.g_sy1;

		if (g_maingame.g_npc[i].state > 1) szDrawSpriteFrame(g_maingame.g_sprEffect, x, y + 1, 0, 0, 0, g_grp.screen);

		switch (g_maingame.g_npc[i].state) {
		case 2:		// stand 
		case 3:
			g_maingame.g_npc[i].frame = szDrawSpriteInc(g_maingame.g_sprNpc[g_maingame.g_npc[i].id], x, y, 0, g_maingame.g_npc[i].dir, g_maingame.g_npc[i].frame, g_grp.screen);
			break;
		case 7:
			// szDrawSprite returns nothing stored here, so frame does not advance in states 7 and
			// 4.
			szDrawSprite(g_maingame.g_sprNpc[g_maingame.g_npc[i].id], x, y, 1, g_maingame.g_npc[i].dir, true, g_grp.screen);
			break;
		case 4:
			szDrawSprite(g_maingame.g_sprNpc[g_maingame.g_npc[i].id], x, y, 1, g_maingame.g_npc[i].dir, true, g_grp.screen);
			break;
		case 19:	// regen
			if (g_maingame.g_npc[i].state == 19) {
				if (GET_FRAME(g_maingame.g_npc[i].frame) >= 4) szDrawSpriteEffect(g_maingame.g_sprNpc[g_maingame.g_npc[i].id], x, y, 0, 4, true, 18, g_grp.screen);
				g_maingame.g_npc[i].frame = szDrawSpriteInc(g_maingame.g_sprRegen, x, y, 0, 4, g_maingame.g_npc[i].frame, g_grp.screen);
			}
			break;
		case 30:
			// Before regen frame 3 the npc shows its plain stand pose. From frame 3 on it is drawn
			// with effect 18.
			if (GET_FRAME(g_maingame.g_npc[i].frame) >= 3) szDrawSpriteEffect(g_maingame.g_sprNpc[g_maingame.g_npc[i].id], x, y, 0, 4, true, 18, g_grp.screen);
			else szDrawSprite(g_maingame.g_sprNpc[g_maingame.g_npc[i].id], x, y, 0, 4, true, g_grp.screen);					// stand
			g_maingame.g_npc[i].frame = szDrawSpriteInc(g_maingame.g_sprRegen, x, y, 0, 4, g_maingame.g_npc[i].frame, g_grp.screen);
			break;
		}
	}

	// ------------------------------------------------
	// Draw metti
	// ------------------------------------------------
	void drawMetti(int i) {
		int x = g_maingame.g_mob[i].x - g_maingame.g_sx1;
		int y = g_maingame.g_mob[i].y - g_maingame.g_sy1;

		if (g_maingame.g_mob[i].state > 1) szDrawSpriteFrame(g_maingame.g_sprEffect, x, y + 1, 0, 0, 0, g_grp.screen);

		switch (g_maingame.g_mob[i].state) {
		case 1:
			// hit effect depends on the hero's current combo step
			if (g_maingame.g_mob[i].term >= 2 && g_maingame.g_mob[i].term <= 4) {
				if (pMC.g_hero.combo == 1 || pMC.g_hero.combo == 4) g_maingame.g_mob[i].frame2 = szDrawSpriteInc(g_maingame.g_sprHitEffect, x, y - 20, 11, 4, g_maingame.g_mob[i].frame2, g_grp.screen);
				else if (pMC.g_hero.combo == 2) g_maingame.g_mob[i].frame2 = szDrawSpriteInc(g_maingame.g_sprHitEffect, x, y - 20, 12, 4, g_maingame.g_mob[i].frame2, g_grp.screen);
				else if (pMC.g_hero.combo == 3) g_maingame.g_mob[i].frame2 = szDrawSpriteInc(g_maingame.g_sprHitEffect, x, y - 20, 13, 4, g_maingame.g_mob[i].frame2, g_grp.screen);
			}

			// blink: draw only on odd ticks, otherwise just advance the frame
			if (pMC.g_cnt2 % 2 != 0) g_maingame.g_mob[i].frame = szDrawSpriteInc(g_maingame.g_sprMob[g_maingame.g_mob[i].id], x, y, 26, g_maingame.g_mob[i].dir, g_maingame.g_mob[i].frame, g_grp.screen);
			else g_maingame.g_mob[i].frame = szSpriteInc(g_maingame.g_sprMob[g_maingame.g_mob[i].id], x, y, 26, g_maingame.g_mob[i].dir, g_maingame.g_mob[i].frame, g_grp.screen);
			break;
		case 2:		// stand 
		case 3:
		case 17:
		case 18:
			g_maingame.g_mob[i].frame = szDrawSpriteInc(g_maingame.g_sprMob[g_maingame.g_mob[i].id], x, y, 0, g_maingame.g_mob[i].dir, g_maingame.g_mob[i].frame, g_grp.screen);
			break;
		case 4:
		case 5:
		case 7:
		case 8:
		case 21:
		case 22:
			g_maingame.g_mob[i].frame = szDrawSpriteInc(g_maingame.g_sprMob[g_maingame.g_mob[i].id], x, y, 1, g_maingame.g_mob[i].dir, g_maingame.g_mob[i].frame, g_grp.screen);
			break;
		case 9:
			g_maingame.g_mob[i].frame = szDrawSpriteInc(g_maingame.g_sprMob[g_maingame.g_mob[i].id], x, y, 2, g_maingame.g_mob[i].dir, g_maingame.g_mob[i].frame, g_grp.screen);
			break;
		case 15: 	// Hit 
		case 16:
			g_maingame.g_mob[i].frame = szDrawSpriteInc(g_maingame.g_sprMob[g_maingame.g_mob[i].id], x, y, 26, g_maingame.g_mob[i].dir, g_maingame.g_mob[i].frame, g_grp.screen);
			break;
		case 19:	// regen
			if (GET_FRAME(g_maingame.g_mob[i].frame) >= 4) szDrawSpriteEffect(g_maingame.g_sprMob[g_maingame.g_mob[i].id], x, y, 0, 4, true, 18, g_grp.screen);
			g_maingame.g_mob[i].frame = szDrawSpriteInc(g_maingame.g_sprRegen, x, y, 0, 4, g_maingame.g_mob[i].frame, g_grp.screen);
			break;
		case 29:
			szDrawSpriteInc(g_maingame.g_sprMob[g_maingame.g_mob[i].id], x, y - g_maingame.g_mob[i].z, 0, g_maingame.g_mob[i].dir, g_maingame.g_mob[i].frame, g_grp.screen);
			break;
		case 30:
			szDrawSpriteIncEffect(g_maingame.g_sprMob[g_maingame.g_mob[i].id], x, y, 0, 4, 0, 18, g_grp.screen);
			g_maingame.g_mob[i].frame = szDrawSpriteInc(g_maingame.g_sprRegen, x, y, 0, 4, g_maingame.g_mob[i].frame, g_grp.screen);
			break;
		}
	}

	// ------------------------------------------------
	// Draw mini beholder
	// ------------------------------------------------
	void drawMiniBeholder(int no) {
		// The sprite set comes from g_mob[0].id, not this slot's own id. This slot's frame is
		// still the one advanced. While regenTerm is positive, effect 12 is applied.
		if (g_maingame.g_mob[no].regenTerm > 0)  g_maingame.g_mob[no].frame = szDrawSpriteIncEffect(g_maingame.g_sprMob[g_maingame.g_mob[0].id], g_maingame.g_mob[no].x - g_maingame.g_sx1, g_maingame.g_mob[no].y - g_maingame.g_sy1, 11, 4, g_maingame.g_mob[no].frame, 12, g_grp.screen);
		else g_maingame.g_mob[no].frame = szDrawSpriteInc(g_maingame.g_sprMob[g_maingame.g_mob[0].id], g_maingame.g_mob[no].x - g_maingame.g_sx1, g_maingame.g_mob[no].y - g_maingame.g_sy1, 11, 4, g_maingame.g_mob[no].frame, g_grp.screen);
	}

	// ------------------------------------------------
	// Draw mini laser
	// ------------------------------------------------
	void drawMiniLaser(int no) {
		g_maingame.g_mob[no].frame = szDrawSpriteInc(g_maingame.g_sprMob[g_maingame.g_mob[0].id], g_maingame.g_mob[no].x - g_maingame.g_sx1, g_maingame.g_mob[no].y - g_maingame.g_sy1, 13, 4, g_maingame.g_mob[no].frame, g_grp.screen);

		// red beam, three pixels wide
		szSetColor(255, 0, 0);
		// The three lines are offset only in x. A steep beam gets three pixels of width, while a
		// near-horizontal one mostly overlaps itself.
		szDrawLine(g_grp.screen, g_maingame.g_mob[no].x - 1 - g_maingame.g_sx1, g_maingame.g_mob[no].y - g_maingame.g_sy1, g_maingame.g_mob[no].tx - 1 - g_maingame.g_sx1, g_maingame.g_mob[no].ty - g_maingame.g_sy1);
		szDrawLine(g_grp.screen, g_maingame.g_mob[no].x - g_maingame.g_sx1, g_maingame.g_mob[no].y - g_maingame.g_sy1, g_maingame.g_mob[no].tx - g_maingame.g_sx1, g_maingame.g_mob[no].ty - g_maingame.g_sy1);
		szDrawLine(g_grp.screen, g_maingame.g_mob[no].x + 1 - g_maingame.g_sx1, g_maingame.g_mob[no].y - g_maingame.g_sy1, g_maingame.g_mob[no].tx + 1 - g_maingame.g_sx1, g_maingame.g_mob[no].ty - g_maingame.g_sy1);
	}

	/*
	 * Draw routines for mobs, NPCs and hit effects. All state is read from szutil.g_maingame, and
	 * world positions become screen positions by subtracting g_sx1/g_sy1. pMC must be set before
	 * drawMolmort or drawNpc runs.
	 */

    void drawMissile()
    {
        // Draws mob slot 1 at its own position and dir, but with the sprite set of slot 0's id, so
        // whatever occupies slot 0 decides the look. Each dir picks a pair of arguments: 0→15/0,
        // 1→16/0, 2→17/4, 3→16/4, 4→15/4, 5→14/4, 6→13/4, 7→14/0. Dirs 0/4, 1/3 and 5/7 share an
        // animation and differ only in the second number. Any other dir draws nothing.
        if(szutil.g_maingame.g_mob[1].dir == 0)
        {
            szutil.szDrawSprite(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[0].id], (szutil.g_maingame.g_mob[1].x - szutil.g_maingame.g_sx1), (szutil.g_maingame.g_mob[1].y - szutil.g_maingame.g_sy1), 15, 0, true, szutil.g_grp.screen);
            return;
        } else
        if(szutil.g_maingame.g_mob[1].dir == 1)
        {
            szutil.szDrawSprite(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[0].id], (szutil.g_maingame.g_mob[1].x - szutil.g_maingame.g_sx1), (szutil.g_maingame.g_mob[1].y - szutil.g_maingame.g_sy1), 16, 0, true, szutil.g_grp.screen);
            return;
        } else
        if(szutil.g_maingame.g_mob[1].dir == 2)
        {
            szutil.szDrawSprite(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[0].id], (szutil.g_maingame.g_mob[1].x - szutil.g_maingame.g_sx1), (szutil.g_maingame.g_mob[1].y - szutil.g_maingame.g_sy1), 17, 4, true, szutil.g_grp.screen);
            return;
        } else
        if(szutil.g_maingame.g_mob[1].dir == 3)
        {
            szutil.szDrawSprite(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[0].id], (szutil.g_maingame.g_mob[1].x - szutil.g_maingame.g_sx1), (szutil.g_maingame.g_mob[1].y - szutil.g_maingame.g_sy1), 16, 4, true, szutil.g_grp.screen);
            return;
        } else
        if(szutil.g_maingame.g_mob[1].dir == 4)
        {
            szutil.szDrawSprite(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[0].id], (szutil.g_maingame.g_mob[1].x - szutil.g_maingame.g_sx1), (szutil.g_maingame.g_mob[1].y - szutil.g_maingame.g_sy1), 15, 4, true, szutil.g_grp.screen);
            return;
        } else
        if(szutil.g_maingame.g_mob[1].dir == 5)
        {
            szutil.szDrawSprite(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[0].id], (szutil.g_maingame.g_mob[1].x - szutil.g_maingame.g_sx1), (szutil.g_maingame.g_mob[1].y - szutil.g_maingame.g_sy1), 14, 4, true, szutil.g_grp.screen);
            return;
        } else
        if(szutil.g_maingame.g_mob[1].dir == 6)
        {
            szutil.szDrawSprite(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[0].id], (szutil.g_maingame.g_mob[1].x - szutil.g_maingame.g_sx1), (szutil.g_maingame.g_mob[1].y - szutil.g_maingame.g_sy1), 13, 4, true, szutil.g_grp.screen);
            return;
        } else
        if(szutil.g_maingame.g_mob[1].dir == 7)
        {
            szutil.szDrawSprite(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[0].id], (szutil.g_maingame.g_mob[1].x - szutil.g_maingame.g_sx1), (szutil.g_maingame.g_mob[1].y - szutil.g_maingame.g_sy1), 14, 0, true, szutil.g_grp.screen);
            return;
        }
    }
    void drawMob(int mobIndex)
    {
        int heightOffset = 0;
        // A mob in state 0 without bExDeadEffect shows only the coma effect, 10 px above it, until
        // GET_FRAME of its counter reaches maxframe; after that it draws nothing. The early return
        // also skips the faint and curse overlays below.
        if (szutil.g_maingame.g_mob[mobIndex].state == 0 
            && szutil.g_maingame.g_mob[mobIndex].bExDeadEffect == false)
        {
            if (szutil.GET_FRAME(szutil.g_maingame.g_mob[mobIndex].frame) < szutil.g_maingame.g_mob[mobIndex].maxframe)
            {
                szutil.g_maingame.g_mob[mobIndex].frame = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprComaEffect, szutil.g_maingame.g_mob[mobIndex].x - szutil.g_maingame.g_sx1, szutil.g_maingame.g_mob[mobIndex].y - szutil.g_maingame.g_sy1 - 10, 0, 4, szutil.g_maingame.g_mob[mobIndex].frame, szutil.g_grp.screen);
            }
            return;
        }
        // heightOffset lifts the faint effect above the body. Ids that never set it (67, 68, 70 to
        // 83 and unlisted ids) keep 0, so their faint effect sits at the mob's own y. Unlisted ids
        // draw no body but still get the overlays.
        switch (szutil.g_maingame.g_mob[mobIndex].id)
        {
        case 37:
        case 35:
        case 32:
        case 26:
        case 18:
        case 17:
            heightOffset = 32;
            drawCirera(mobIndex);
            break;

        case 1:
        case 0:
        case 38:
            heightOffset = 24;
            drawWeakRabbit(mobIndex);
            break;

        case 4:
        case 3:
        case 2:
        case 36:
        case 59:
            heightOffset = 28;
            drawMetti(mobIndex);
            break;

        case 6:
        case 5:
        case 28:
            heightOffset = 42;
            drawSting(mobIndex);
            break;

        case 29:
        case 25:
            heightOffset = 42;
            drawUnderSting(mobIndex);
            break;

        case 12:
        case 10:
        case 9:
            heightOffset = 28;
            drawClaping(mobIndex);
            break;

        case 7:
        case 8:
        case 13:
        case 14:
        case 39:
        case 54:
        case 60:
            heightOffset = 50;
            drawHafi(mobIndex);
            break;

        case 16:
        case 15:
        case 11:
        case 45:
            heightOffset = 50;
            drawSeiren(mobIndex);
            break;

        case 19:
        case 20:
        case 30:
        case 34:
        case 61:
            heightOffset = 65;
            drawWood(mobIndex);
            break;

        case 22:
        case 33:
            heightOffset = 53;
            drawLostSoul(mobIndex);
            break;

        case 21:
        case 40:
        case 44:
        case 47:
        case 50:
        case 63:
            heightOffset = 53;
            drawSkull(mobIndex);
            break;

        case 41:
        case 52:
        case 62:
        case 27:
        case 24:
            heightOffset = 48;
            drawMolmort(mobIndex);
            break;

        case 42:
        case 51:
        case 31:
            heightOffset = 30;
            drawAkryung(mobIndex);
            break;

        case 23:
            heightOffset = 30;
            drawYuryung(mobIndex);
            break;

        case 53:
        case 49:
        case 48:
        case 64:
            heightOffset = 62;
            drawAmsuk(mobIndex);
            break;

        case 57:
        case 58:
        case 46:
            heightOffset = 60;
            drawDariman(mobIndex);
            break;

        case 43:
        case 55:
        case 56:
            heightOffset = 36;
            drawDunguri(mobIndex);
            break;

        case 65:
            heightOffset = 104;
            drawBossNaga();
            break;

        case 66:
        case 69:
            heightOffset = 150;
            drawBossKiri(mobIndex);
            break;

        case 67:
            drawBossSiegeGolem();
            break;

        case 68:
            drawBossEbolan();
            break;

        case 70:
            drawBossBeholder(mobIndex);
            break;

        case 71:
            drawBossSillion(mobIndex);
            break;

        case 72:
            drawTornado(mobIndex);
            break;

        case 73:
            drawIce(mobIndex);
            break;

        case 74:
            drawBoomRobot(mobIndex);
            break;

        case 75:
            drawMissile();
            break;

        case 76:
            drawRepairRobot(mobIndex);
            break;

        case 78:
            drawPoison2(mobIndex);
            break;

        case 79:
            drawSpear(mobIndex);
            break;

        case 80:
            drawDraingu();
            break;

        case 81:
            drawMiniBeholder(mobIndex);
            break;

        case 82:
            drawPoison3(mobIndex);
            break;

        case 83:
            drawMiniLaser(mobIndex);
            break;

        default:
            break;
        }
        // Overlays are drawn after the body so they stay on top. State 17 suppresses the faint
        // effect even while faint is positive. It animates through frame2, apart from the body's
        // frame.
        if (szutil.g_maingame.g_mob[mobIndex].faint > 0 && szutil.g_maingame.g_mob[mobIndex].state != 17)
        {
            szutil.g_maingame.g_mob[mobIndex].frame2 = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprHitEffect, szutil.g_maingame.g_mob[mobIndex].x - szutil.g_maingame.g_sx1, (szutil.g_maingame.g_mob[mobIndex].y - heightOffset - szutil.g_maingame.g_sy1), 1, 4, szutil.g_maingame.g_mob[mobIndex].frame2, szutil.g_grp.screen);
        }
        // The frame comes from g_passSkill.recall, one shared counter, so every cursed mob shows
        // the same frame in step. This method never advances it.
        if (szutil.g_maingame.g_mob[mobIndex].curse == 100)
        {
            szutil.szDrawSpriteFrame(szutil.g_maingame.g_sprSkill8, szutil.g_maingame.g_mob[mobIndex].x - szutil.g_maingame.g_sx1, szutil.g_maingame.g_mob[mobIndex].y - szutil.g_maingame.g_sy1, 0, 4, szutil.GET_FRAME(szutil.g_maingame.g_passSkill.recall), szutil.g_grp.screen);
        }
        if (szutil.g_maingame.g_mob[mobIndex].curse2 == 200)
        {
            // effectid only advances while g_sprSkill1 has a non-zero sprid. Otherwise it stays
            // put and curse2 remains 200 until something else changes it.
            if (szutil.g_maingame.g_sprSkill1.sprid != 0)
            {
                szutil.g_maingame.g_mob[mobIndex].effectid = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprSkill1, szutil.g_maingame.g_mob[mobIndex].x - szutil.g_maingame.g_sx1, szutil.g_maingame.g_mob[mobIndex].y - szutil.g_maingame.g_sy1, 0, 0, szutil.GET_FRAME(szutil.g_maingame.g_mob[mobIndex].effectid), szutil.g_grp.screen);
            }
            // The curse2 effect ends itself: once the counter comes back as 3, both effectid and
            // curse2 are cleared, so it plays through once per curse2 = 200.
            if (szutil.g_maingame.g_mob[mobIndex].effectid == 3)
            {
                szutil.g_maingame.g_mob[mobIndex].effectid = 0;
                szutil.g_maingame.g_mob[mobIndex].curse2 = 0;
            }
        }
    }

    void drawMobHitEffect()
    {
        // Walks a fixed 20 slots; g_effect must hold at least that many.
        for (int i = 0; i < 20; i++)
        {
            if (szutil.g_maingame.g_effect[i].state)
            {
                int x1 = szutil.g_maingame.g_effect[i].x1 - szutil.g_maingame.g_sx1;
                int y1 = szutil.g_maingame.g_effect[i].y1 - szutil.g_maingame.g_sy1;
                int frame = szutil.GET_FRAME(szutil.g_maingame.g_effect[i].frame);
                // Finished effects stop drawing here, but this method leaves their state flag set.
                if (frame < szutil.g_maingame.g_effect[i].maxFrame)
                {
                    // The kind1 layer uses the same frame as kind2, read before the counter
                    // advances, so both layers stay in step. bFatal only changes the second number
                    // from 4 to 6.
                    if (szutil.g_maingame.g_effect[i].bFatal)
                    {
                        szutil.szDrawSpriteFrame(szutil.g_maingame.g_sprHitEffect, x1, y1 - 10, szutil.g_maingame.g_effect[i].kind1, 6, frame, szutil.g_grp.screen);
                    }
                    else
                    {
                        szutil.szDrawSpriteFrame(szutil.g_maingame.g_sprHitEffect, x1, y1 - 10, szutil.g_maingame.g_effect[i].kind1, 4, frame, szutil.g_grp.screen);
                    }
                    // Only this call stores the advanced counter, so each effect steps once per
                    // call.
                    szutil.g_maingame.g_effect[i].frame = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprHitEffect, x1, y1 - 10, szutil.g_maingame.g_effect[i].kind2, 4, szutil.g_maingame.g_effect[i].frame, szutil.g_grp.screen);
                }
            }
        }

    }

    void drawMolmort(int mobIndex)
    {
        int x1 = szutil.g_maingame.g_mob[mobIndex].x - szutil.g_maingame.g_sx1;
        int y1 = szutil.g_maingame.g_mob[mobIndex].y - szutil.g_maingame.g_sy1;
        // The ground effect is drawn before the body so it sits underneath; states 0 and 1 get
        // none.
        if (szutil.g_maingame.g_mob[mobIndex].state > 1)
        {
            szutil.szDrawSpriteFrame(szutil.g_maingame.g_sprEffect, x1, y1 + 1, 0, 0, 0, szutil.g_grp.screen);
        }
        // Unlisted states draw only the ground effect, if any.
        switch (szutil.g_maingame.g_mob[mobIndex].state)
        {
        case 17:
        case 18:
        case 3:
        case 2:
            szutil.g_maingame.g_mob[mobIndex].frame = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[mobIndex].id], x1, y1, 0, szutil.g_maingame.g_mob[mobIndex].dir, szutil.g_maingame.g_mob[mobIndex].frame, szutil.g_grp.screen);
            break;

        case 21:
        case 22:
        case 7:
        case 8:
        case 5:
        case 4:
            szutil.g_maingame.g_mob[mobIndex].frame = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[mobIndex].id], x1, y1, 1, szutil.g_maingame.g_mob[mobIndex].dir, szutil.g_maingame.g_mob[mobIndex].frame, szutil.g_grp.screen);
            break;

        case 9:
            szutil.g_maingame.g_mob[mobIndex].frame = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[mobIndex].id], x1, y1, 2, szutil.g_maingame.g_mob[mobIndex].dir, szutil.g_maingame.g_mob[mobIndex].frame, szutil.g_grp.screen);
            break;

        case 16:
        case 15:
            szutil.g_maingame.g_mob[mobIndex].frame = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[mobIndex].id], x1, y1, 26, szutil.g_maingame.g_mob[mobIndex].dir, szutil.g_maingame.g_mob[mobIndex].frame, szutil.g_grp.screen);
            break;

        // Drawn raised by z, and the returned counter is discarded, so in this state the frame
        // holds unless something else changes it.
        case 29:
            szutil.szDrawSpriteInc(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[mobIndex].id], x1, y1 - szutil.g_maingame.g_mob[mobIndex].z, 0, szutil.g_maingame.g_mob[mobIndex].dir, szutil.g_maingame.g_mob[mobIndex].frame, szutil.g_grp.screen);
            break;

        case 1:
            // During term 2 to 4 the hit effect follows the hero's combo step. 1 and 4 share
            // animation 11, 2 uses 12, 3 uses 13, and other values add nothing. It runs on frame2
            // so the body's frame keeps its own pace.
            if (szutil.g_maingame.g_mob[mobIndex].term >= 2 && szutil.g_maingame.g_mob[mobIndex].term <= 4)
            {
                if (pMC.g_hero.combo == 1 || pMC.g_hero.combo == 4)
                {
                    szutil.g_maingame.g_mob[mobIndex].frame2 = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprHitEffect, x1, y1 - 20, 11, 4, szutil.g_maingame.g_mob[mobIndex].frame2, szutil.g_grp.screen);
                }
                else if (pMC.g_hero.combo == 2)
                {
                    szutil.g_maingame.g_mob[mobIndex].frame2 = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprHitEffect, x1, y1 - 20, 12, 4, szutil.g_maingame.g_mob[mobIndex].frame2, szutil.g_grp.screen);
                }
                else if (pMC.g_hero.combo == 3)
                {
                    szutil.g_maingame.g_mob[mobIndex].frame2 = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprHitEffect, x1, y1 - 20, 13, 4, szutil.g_maingame.g_mob[mobIndex].frame2, szutil.g_grp.screen);
                }
            }
            szutil.g_maingame.g_mob[mobIndex].frame = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[mobIndex].id], x1, y1, 27, szutil.g_maingame.g_mob[mobIndex].dir, szutil.g_maingame.g_mob[mobIndex].frame, szutil.g_grp.screen);
            break;

        case 30:
            // The body is drawn through the effect variant at a fixed frame 0. The regen sprite
            // drives the mob's frame counter.
            szutil.szDrawSpriteIncEffect(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[mobIndex].id], x1, y1, 0, 4, 0, 18, szutil.g_grp.screen);
            szutil.g_maingame.g_mob[mobIndex].frame = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprRegen, x1, y1, 0, 4, szutil.g_maingame.g_mob[mobIndex].frame, szutil.g_grp.screen);
            break;

        case 19:
            // The body only appears once the regen animation reaches frame 4; before that only the
            // regen sprite shows.
            if (szutil.GET_FRAME(szutil.g_maingame.g_mob[mobIndex].frame) >= 4)
            {
                szutil.szDrawSpriteEffect(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[mobIndex].id], x1, y1, 0, 4, true, 18, szutil.g_grp.screen);
            }
            szutil.g_maingame.g_mob[mobIndex].frame = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprRegen, x1, y1, 0, 4, szutil.g_maingame.g_mob[mobIndex].frame, szutil.g_grp.screen);
            break;
        }
    }
    /**
     * drawMob routes id 65 to drawBossNaga, not here.
     */
    void drawNaga(int mobIndex)
    {
    }

    void drawNpc(int npcIndex)
    {
        int x1 = szutil.g_maingame.g_npc[npcIndex].x - szutil.g_maingame.g_sx1;
        int y1 = szutil.g_maingame.g_npc[npcIndex].y - szutil.g_maingame.g_sy1;
        // Only id 29 draws differently. Every other id, listed or not, goes to drawLosy.
        switch (szutil.g_maingame.g_npc[npcIndex].id)
        {
        case 37:
        case 36:
        case 35:
        case 34:
        case 33:
        case 32:
        case 31:
        case 30:
        case 28:
        case 27:
        case 26:
        case 25:
        case 24:
        case 23:
        case 22:
        case 21:
        case 20:
        case 19:
        case 18:
        case 17:
        case 16:
        case 15:
        case 14:
        case 13:
        case 12:
        case 11:
        case 10:
        case 9:
        case 8:
        case 7:
        case 6:
        case 5:
        case 4:
        case 3:
        case 2:
        case 1:
        case 0:
            drawLosy(npcIndex);
            break;

        case 29:
            drawBkDealer(npcIndex);
            break;

        default:
            drawLosy(npcIndex);
            break;
        }
        // Quest marker height above the NPC: 45 px, or 70 for id 36.
        int y2 = 45;
        if (szutil.g_maingame.g_npc[npcIndex].id == 36)
        {
            y2 = 70;
        }
        // No marker in game state 28 or while state2 is 31.
        if (pMC.g_gameState != 28 && szutil.g_maingame.g_npc[npcIndex].state2 != 31)
        {
            // questState 0 and 1 show the same still marker. 2 and 4 animate through frame2, 3
            // shows a still frame of animation 2, and any other value shows none.
            if (szutil.g_maingame.g_npc[npcIndex].questState == 0)
            {
                szutil.szDrawSpriteFrame(szutil.g_maingame.g_sprNoticeQ, x1, y1 - y2, 0, 4, 0, szutil.g_grp.screen);
                return;
            }
            if (szutil.g_maingame.g_npc[npcIndex].questState == 1)
            {
                szutil.szDrawSpriteFrame(szutil.g_maingame.g_sprNoticeQ, x1, y1 - y2, 0, 4, 0, szutil.g_grp.screen);
                return;
            }
            if (szutil.g_maingame.g_npc[npcIndex].questState == 2)
            {
                szutil.g_maingame.g_npc[npcIndex].frame2 = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprNoticeQ, x1, y1 - y2, 1, 4, szutil.g_maingame.g_npc[npcIndex].frame2, szutil.g_grp.screen);
                return;
            }
            if (szutil.g_maingame.g_npc[npcIndex].questState == 3)
            {
                szutil.szDrawSpriteFrame(szutil.g_maingame.g_sprNoticeQ, x1, y1 - y2, 2, 4, 0, szutil.g_grp.screen);
                return;
            }
            if (szutil.g_maingame.g_npc[npcIndex].questState == 4)
            {
                szutil.g_maingame.g_npc[npcIndex].frame2 = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprNoticeQ, x1, y1 - y2, 3, 4, szutil.g_maingame.g_npc[npcIndex].frame2, szutil.g_grp.screen);
            }
        }
    }

    void drawPoison2(int mobIndex)
    {
        // Uses slot 0's sprite set at this mob's position, always animation 22. State 4 holds
        // frame 0, state 9 holds frame 3, state 3 animates and state 1 draws with alpha. Other
        // states draw nothing.
        if (szutil.g_maingame.g_mob[mobIndex].state == 4)
        {
            szutil.szDrawSpriteFrame(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[0].id], (szutil.g_maingame.g_mob[mobIndex].x - szutil.g_maingame.g_sx1), (szutil.g_maingame.g_mob[mobIndex].y - szutil.g_maingame.g_sy1), 22, 4, 0, szutil.g_grp.screen);
            return;
        } else
        if(szutil.g_maingame.g_mob[mobIndex].state == 1)
        {
            // The (short) cast keeps only the low 16 bits of frame2.
            szutil.szDrawSpriteAlpha(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[0].id], (szutil.g_maingame.g_mob[mobIndex].x - szutil.g_maingame.g_sx1), (szutil.g_maingame.g_mob[mobIndex].y - szutil.g_maingame.g_sy1), 22, 4, 3, (short)szutil.g_maingame.g_mob[mobIndex].frame2, szutil.g_grp.screen);
            return;
        } else
        if(szutil.g_maingame.g_mob[mobIndex].state == 3)
        {
            szutil.g_maingame.g_mob[mobIndex].frame = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[0].id], (szutil.g_maingame.g_mob[mobIndex].x - szutil.g_maingame.g_sx1), (szutil.g_maingame.g_mob[mobIndex].y - szutil.g_maingame.g_sy1), 22, 4, szutil.g_maingame.g_mob[mobIndex].frame, szutil.g_grp.screen);
            return;
        } else
        if(szutil.g_maingame.g_mob[mobIndex].state == 9)
        {
            szutil.szDrawSpriteFrame(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[0].id], (szutil.g_maingame.g_mob[mobIndex].x - szutil.g_maingame.g_sx1), (szutil.g_maingame.g_mob[mobIndex].y - szutil.g_maingame.g_sy1), 22, 4, 3, szutil.g_grp.screen);
            return;
        }
    }

    void drawPoison3(int mobIndex)
    {
        // Animates on every call regardless of state, using slot 0's sprite set and animation 12.
        szutil.g_maingame.g_mob[mobIndex].frame = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[0].id], (szutil.g_maingame.g_mob[mobIndex].x - szutil.g_maingame.g_sx1), (szutil.g_maingame.g_mob[mobIndex].y - szutil.g_maingame.g_sy1), 12, 4, szutil.g_maingame.g_mob[mobIndex].frame, szutil.g_grp.screen);
    }

	/*
	 * Per-tick drawing for several mob kinds, read from szutil.g_maingame. pMC must be set before any
	 * draw call, because the hero combo and g_cnt2 are read through it.
	 */

	void drawRabbit(int i) {
		int ox, oy;

		ox = szutil.g_maingame.g_mob[i].x - szutil.g_maingame.g_sx1;
		oy = szutil.g_maingame.g_mob[i].y - szutil.g_maingame.g_sy1;
		// The effect sprite goes under the mob, at oy + 1, for every state above 1. It must be
		// drawn first so the mob covers it.
		if (szutil.g_maingame.g_mob[i].state > 1)
			szutil.szDrawSpriteFrame(szutil.g_maingame.g_sprEffect, ox, oy + 1, 0, 0, 0, szutil.g_grp.screen);

		switch (szutil.g_maingame.g_mob[i].state) {
		case 1:
			// >>커맨드.
			if (szutil.g_maingame.g_mob[i].term >= 2 && szutil.g_maingame.g_mob[i].term <= 4) {
				// The hit effect shows only while term is 2..4. Combos 1 and 4 share animation 11,
				// 2 uses 12 and 3 uses 13. Any other combo draws nothing and leaves frame2
				// unchanged.
				if (pMC.g_hero.combo == 1 || pMC.g_hero.combo == 4) {
					szutil.g_maingame.g_mob[i].frame2 = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprHitEffect, ox,
							oy - 20, 11, 4, szutil.g_maingame.g_mob[i].frame2, szutil.g_grp.screen);
				} else if (pMC.g_hero.combo == 2) {
					szutil.g_maingame.g_mob[i].frame2 = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprHitEffect, ox,
							oy - 20, 12, 4, szutil.g_maingame.g_mob[i].frame2, szutil.g_grp.screen);
				} else if (pMC.g_hero.combo == 3) {
					szutil.g_maingame.g_mob[i].frame2 = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprHitEffect, ox,
							oy - 20, 13, 4, szutil.g_maingame.g_mob[i].frame2, szutil.g_grp.screen);
				}

			}
			// On odd g_cnt2 ticks the mob is drawn, and on even ticks only its frame advances. The
			// mob blinks while its animation keeps time.
			if (pMC.g_cnt2 % 2 != 0) {
				szutil.g_maingame.g_mob[i].frame = szutil.szDrawSpriteInc(
						szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[i].id], ox, oy, 26,
						szutil.g_maingame.g_mob[i].dir, szutil.g_maingame.g_mob[i].frame, szutil.g_grp.screen);
			} else {
				szutil.g_maingame.g_mob[i].frame = szutil.szSpriteInc(
						szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[i].id], ox, oy, 26,
						szutil.g_maingame.g_mob[i].dir, szutil.g_maingame.g_mob[i].frame, szutil.g_grp.screen);
			}
			break;
		case 2:
		case 3:
			szutil.g_maingame.g_mob[i].frame = szutil.szDrawSpriteInc(
					szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[i].id], ox, oy, 0,
					szutil.g_maingame.g_mob[i].dir, szutil.g_maingame.g_mob[i].frame, szutil.g_grp.screen);
			break;
		case 4:
		case 5:
		case 8:
			szutil.g_maingame.g_mob[i].frame = szutil.szDrawSpriteInc(
					szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[i].id], ox, oy, 0,
					szutil.g_maingame.g_mob[i].dir, szutil.g_maingame.g_mob[i].frame, szutil.g_grp.screen);
			break;
		case 9:
			szutil.g_maingame.g_mob[i].frame = szutil.szDrawSpriteInc(
					szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[i].id], ox, oy, 2,
					szutil.g_maingame.g_mob[i].dir, szutil.g_maingame.g_mob[i].frame, szutil.g_grp.screen);
			break;
		case 15:
			// >>커맨드.
			szutil.g_maingame.g_mob[i].frame = szutil.szDrawSpriteInc(
					szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[i].id], ox, oy, 26,
					szutil.g_maingame.g_mob[i].dir, szutil.g_maingame.g_mob[i].frame, szutil.g_grp.screen);
			// 타격 이펙트.
			if (szutil.g_maingame.g_mob[i].term >= 2 && szutil.g_maingame.g_mob[i].term <= 4) {
				if (pMC.g_hero.combo == 1 || pMC.g_hero.combo == 4) {
					szutil.g_maingame.g_mob[i].frame2 = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprHitEffect, ox,
							oy - 20, 11, 4, szutil.g_maingame.g_mob[i].frame2, szutil.g_grp.screen);
				} else if (pMC.g_hero.combo == 2) {
					szutil.g_maingame.g_mob[i].frame2 = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprHitEffect, ox,
							oy - 20, 12, 4, szutil.g_maingame.g_mob[i].frame2, szutil.g_grp.screen);
				} else if (pMC.g_hero.combo == 3) {
					szutil.g_maingame.g_mob[i].frame2 = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprHitEffect, ox,
							oy - 20, 13, 4, szutil.g_maingame.g_mob[i].frame2, szutil.g_grp.screen);
				}
			}
			// 파워 이펙트
			if (szutil.g_maingame.g_mob[i].term > 0) {
				// frame3 is a counter of its own, so the power effect (term > 0) can run alongside
				// the hit effect without disturbing frame2.
				szutil.g_maingame.g_mob[i].frame3 = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprHitEffect, ox,
						oy - 20, 14, 4, szutil.g_maingame.g_mob[i].frame3, szutil.g_grp.screen);
			}
			break;
		default:
			break;
		}

	}

	/**
	 * Every robot is drawn with the sprite set of g_mob[0].id, not its own id. Slot 0 must be
	 * filled before this runs. States other than 2, 4 and 9 draw nothing.
	 */
	void drawRepairRobot(int i) {
		if (szutil.g_maingame.g_mob[i].state == 2) {
			// In state 2 the frame is not advanced here, so it must be driven elsewhere. Alpha is
			// 10 - frame: frame 0 gives 10 and frame 10 gives 0.
			szutil.szDrawSpriteAlpha(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[0].id],
					szutil.g_maingame.g_mob[i].x - szutil.g_maingame.g_sx1,
					szutil.g_maingame.g_mob[i].y - szutil.g_maingame.g_sy1, 19, szutil.g_maingame.g_mob[i].dir, 0,
					(short) (10 - szutil.g_maingame.g_mob[i].frame), szutil.g_grp.screen);
		} else if (szutil.g_maingame.g_mob[i].state == 4) {
			szutil.g_maingame.g_mob[i].frame = szutil.szDrawSpriteInc(
					szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[0].id],
					szutil.g_maingame.g_mob[i].x - szutil.g_maingame.g_sx1,
					szutil.g_maingame.g_mob[i].y - szutil.g_maingame.g_sy1, 19, szutil.g_maingame.g_mob[i].dir,
					szutil.g_maingame.g_mob[i].frame, szutil.g_grp.screen);
		} else if (szutil.g_maingame.g_mob[i].state == 9) {
			szutil.g_maingame.g_mob[i].frame = szutil.szDrawSpriteInc(
					szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[0].id],
					szutil.g_maingame.g_mob[i].x - szutil.g_maingame.g_sx1,
					szutil.g_maingame.g_mob[i].y - szutil.g_maingame.g_sy1, 20, szutil.g_maingame.g_mob[i].dir,
					szutil.g_maingame.g_mob[i].frame, szutil.g_grp.screen);
		}
	}

	void drawSeiren(int i) {
		int ox, oy;

		ox = szutil.g_maingame.g_mob[i].x - szutil.g_maingame.g_sx1;
		oy = szutil.g_maingame.g_mob[i].y - szutil.g_maingame.g_sy1;
		if (szutil.g_maingame.g_mob[i].state > 1)
			szutil.szDrawSpriteFrame(szutil.g_maingame.g_sprEffect, ox, oy + 1, 0, 0, 0, szutil.g_grp.screen);

		switch (szutil.g_maingame.g_mob[i].state) {
		case 1:
			// >>커맨드.
			if (szutil.g_maingame.g_mob[i].term >= 2 && szutil.g_maingame.g_mob[i].term <= 4) {
				if (pMC.g_hero.combo == 1 || pMC.g_hero.combo == 4) {
					szutil.g_maingame.g_mob[i].frame2 = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprHitEffect, ox,
							oy - 20, 11, 4, szutil.g_maingame.g_mob[i].frame2, szutil.g_grp.screen);
				} else if (pMC.g_hero.combo == 2) {
					szutil.g_maingame.g_mob[i].frame2 = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprHitEffect, ox,
							oy - 20, 12, 4, szutil.g_maingame.g_mob[i].frame2, szutil.g_grp.screen);
				} else if (pMC.g_hero.combo == 3) {
					szutil.g_maingame.g_mob[i].frame2 = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprHitEffect, ox,
							oy - 20, 13, 4, szutil.g_maingame.g_mob[i].frame2, szutil.g_grp.screen);
				}
			}
			if (pMC.g_cnt2 % 2 != 0) {
				szutil.g_maingame.g_mob[i].frame = szutil.szDrawSpriteInc(
						szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[i].id], ox, oy, 26,
						szutil.g_maingame.g_mob[i].dir, szutil.g_maingame.g_mob[i].frame, szutil.g_grp.screen);
			} else {
				szutil.g_maingame.g_mob[i].frame = szutil.szSpriteInc(
						szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[i].id], ox, oy, 26,
						szutil.g_maingame.g_mob[i].dir, szutil.g_maingame.g_mob[i].frame, szutil.g_grp.screen);
			}
			break;
		case 2:
		case 3:
		case 17:
		case 18:
			szutil.g_maingame.g_mob[i].frame = szutil.szDrawSpriteInc(
					szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[i].id], ox, oy, 0,
					szutil.g_maingame.g_mob[i].dir, szutil.g_maingame.g_mob[i].frame, szutil.g_grp.screen);
			break;
		case 4:
		case 5:
		case 7:
		case 21:
		case 22:
			szutil.g_maingame.g_mob[i].frame = szutil.szDrawSpriteInc(
					szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[i].id], ox, oy, 1,
					szutil.g_maingame.g_mob[i].dir, szutil.g_maingame.g_mob[i].frame, szutil.g_grp.screen);
			break;
		case 8:
			// Drawing has a side effect here. Beyond 60 units the mob turns toward (tx, ty) and
			// moves. ox and oy were taken before the move, so this tick draws it at its old spot.
			int distance = szutil.szDistance(szutil.g_maingame.g_mob[i].x, szutil.g_maingame.g_mob[i].y,
					szutil.g_maingame.g_mob[i].tx, szutil.g_maingame.g_mob[i].ty);
			if (distance > 60) {
				szutil.g_maingame.g_mob[i].angle = szutil.g_maingame.g_mob[i].angle = szutil.szFindAngle(
						szutil.g_maingame.g_mob[i].x, szutil.g_maingame.g_mob[i].y, szutil.g_maingame.g_mob[i].tx,
						szutil.g_maingame.g_mob[i].ty);
				szutil.g_maingame.g_mob[i].dir = szutil.szFindDir4590(szutil.g_maingame.g_mob[i].angle,
						szutil.g_maingame.g_mob[i].id);
				szutil.g_maingame.moveMob(i, 3);
			}

			// Animation 1 plays while moving and animation 0 plays once within 60 units.
			if (distance > 60) {
				szutil.g_maingame.g_mob[i].frame = szutil.szDrawSpriteInc(
						szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[i].id], ox, oy, 1,
						szutil.g_maingame.g_mob[i].dir, szutil.g_maingame.g_mob[i].frame, szutil.g_grp.screen);
			} else {
				szutil.g_maingame.g_mob[i].frame = szutil.szDrawSpriteInc(
						szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[i].id], ox, oy, 0,
						szutil.g_maingame.g_mob[i].dir, szutil.g_maingame.g_mob[i].frame, szutil.g_grp.screen);
			}
			break;
		case 9:
			szutil.g_maingame.g_mob[i].frame = szutil.szDrawSpriteInc(
					szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[i].id], ox, oy, 2,
					szutil.g_maingame.g_mob[i].dir, szutil.g_maingame.g_mob[i].frame, szutil.g_grp.screen);
			break;
		case 15:
		case 16:
			szutil.g_maingame.g_mob[i].frame = szutil.szDrawSpriteInc(
					szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[i].id], ox, oy, 26,
					szutil.g_maingame.g_mob[i].dir, szutil.g_maingame.g_mob[i].frame, szutil.g_grp.screen);
			break;
		// >> 리젠
		case 19:
			// 리젠 이펙트가 4프레임을 넘으면 몹을 함께 그린다.
			if (szutil.GET_FRAME(szutil.g_maingame.g_mob[i].frame) >= 4) {
				szutil.szDrawSpriteEffect(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[i].id], ox, oy, 0, 4,
						true, 18, szutil.g_grp.screen);
			}
			// Here frame counts the regen animation, not the mob's. The mob above is drawn with
			// fixed arguments and keeps no frame of its own.
			szutil.g_maingame.g_mob[i].frame = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprRegen, ox, oy, 0, 4,
					szutil.g_maingame.g_mob[i].frame, szutil.g_grp.screen);
			break;
		case 29:
			// The mob is raised by z. The return value is dropped, so frame does not advance in
			// this state.
			szutil.szDrawSpriteInc(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[i].id], ox,
					oy - szutil.g_maingame.g_mob[i].z, 0, szutil.g_maingame.g_mob[i].dir,
					szutil.g_maingame.g_mob[i].frame, szutil.g_grp.screen);
			break;
		case 30:
			// The mob is drawn every tick in this state, with the regen sprite drawn over it.
			szutil.szDrawSpriteIncEffect(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[i].id], ox, oy, 0, 4, 0,
					18, szutil.g_grp.screen);
			szutil.g_maingame.g_mob[i].frame = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprRegen, ox, oy, 0, 4,
					szutil.g_maingame.g_mob[i].frame, szutil.g_grp.screen);
			break;
		default:
			break;
		}

	}

	/**
	 * Storm i borrows the sprite set of g_mob[i].id, so g_Storm and g_mob must be indexed in step.
	 */
	void drawSeirenStorm(int i) {
		// >> 토네이도 상태로 이동 중일때.
		if (szutil.g_maingame.g_Storm[i].state == 9) {
			szutil.g_maingame.g_Storm[i].frame = szutil.szDrawSpriteInc(
					szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[i].id],
					szutil.g_maingame.g_Storm[i].x - szutil.g_maingame.g_sx1,
					szutil.g_maingame.g_Storm[i].y - szutil.g_maingame.g_sy1, 3, 4,
					szutil.g_maingame.g_Storm[i].frame, szutil.g_grp.screen);
			// While moving, the animation loops over frames 0..7 and never reaches 12 in this
			// state.
			if (szutil.g_maingame.g_Storm[i].frame == 8) {
				szutil.g_maingame.g_Storm[i].frame = 0;
			}
			// >> 이동
			szutil.g_maingame.g_Storm[i].term--;
			// The storm homes 5 units per tick toward the hero's current position. It stops when
			// term runs out or the hero is inside the 40x40 box from (x-20, y-35) to (x+20, y+5).
			if (szutil.g_maingame.g_Storm[i].term > 0
					&& !szutil.g_maingame.hitHeroCheckRect(i, szutil.g_maingame.g_Storm[i].x - 20,
							szutil.g_maingame.g_Storm[i].y - 35, szutil.g_maingame.g_Storm[i].x + 20,
							szutil.g_maingame.g_Storm[i].y + 5)) {
				szutil.g_maingame.g_Storm[i].angle = szutil.szFindAngle(szutil.g_maingame.g_Storm[i].x,
						szutil.g_maingame.g_Storm[i].y, pMC.g_hero.x, pMC.g_hero.y);
				szutil.g_maingame.g_Storm[i].x += szutil.szRadiusX(szutil.g_maingame.g_Storm[i].angle, 5);
				szutil.g_maingame.g_Storm[i].y += szutil.szRadiusY(szutil.g_maingame.g_Storm[i].angle, 5);
			} else {
				// Restarting at frame 7 lets the other branch play frames 7..11. Frame 12 then
				// ends the storm below.
				szutil.g_maingame.g_Storm[i].state = 1;
				szutil.g_maingame.g_Storm[i].frame = 7;
			}
		} else {
			szutil.g_maingame.g_Storm[i].frame = szutil.szDrawSpriteInc(
					szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[i].id],
					szutil.g_maingame.g_Storm[i].x - szutil.g_maingame.g_sx1,
					szutil.g_maingame.g_Storm[i].y - szutil.g_maingame.g_sy1, 3, 4,
					szutil.g_maingame.g_Storm[i].frame, szutil.g_grp.screen);
		}
		if (szutil.g_maingame.g_Storm[i].frame == 12) {
			szutil.g_maingame.g_Storm[i].Storm_init(0);
		}
	}

	// >> 실리온의 알 그리기.
	void drawSillionEgg() {
		// >> 알은 16개.
		for (int i = 1; i < 17; i++) {
			// Slot 0 is skipped and the eggs use the sprite set of g_mob[0].id. g_mob needs at
			// least 17 entries.
			if (szutil.g_maingame.g_mob[i].state == 2) {
				// frame2의 정보는 알의 상태를 나타낸다.
				// >> 알이 설치 된상태.
				if (szutil.g_maingame.g_mob[i].frame2 == 0) {
					// A frame2 value other than 0 or 1 draws nothing for an egg in state 2.
					szutil.g_maingame.g_mob[i].frame = szutil.szDrawSpriteInc(
							szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[0].id],
							szutil.g_maingame.g_mob[i].x - szutil.g_maingame.g_sx1,
							szutil.g_maingame.g_mob[i].y - szutil.g_maingame.g_sy1, 16, 4,
							szutil.g_maingame.g_mob[i].frame, szutil.g_grp.screen);
				} else if (szutil.g_maingame.g_mob[i].frame2 == 1) {
					szutil.g_maingame.g_mob[i].frame = szutil.szDrawSpriteInc(
							szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[0].id],
							szutil.g_maingame.g_mob[i].x - szutil.g_maingame.g_sx1,
							szutil.g_maingame.g_mob[i].y - szutil.g_maingame.g_sy1, 17, 4,
							szutil.g_maingame.g_mob[i].frame, szutil.g_grp.screen);
				}
			} else if (szutil.g_maingame.g_mob[i].state == 9) {
				// 화면 안에 있을 때만 그리고, 밖이면 프레임만 진행한다.
				if (szutil.g_maingame.g_mob[i].x - szutil.g_maingame.g_sx1 >= 0
						&& szutil.g_maingame.g_mob[i].x - szutil.g_maingame.g_sx1 <= szutil.g_dw
						&& szutil.g_maingame.g_mob[i].y - szutil.g_maingame.g_sy1 >= 0
						&& szutil.g_maingame.g_mob[i].y - szutil.g_maingame.g_sy1 <= szutil.g_dh) {
					szutil.g_maingame.g_mob[i].frame = szutil.szDrawSpriteInc(
							szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[0].id],
							szutil.g_maingame.g_mob[i].x - szutil.g_maingame.g_sx1,
							szutil.g_maingame.g_mob[i].y - szutil.g_maingame.g_sy1, 18, 4,
							szutil.g_maingame.g_mob[i].frame, szutil.g_grp.screen);

				} else {
					// Off screen the frame still advances, so the animation stays on time. The
					// screen test checks only the anchor point, with g_dw and g_dh inclusive. An
					// egg whose anchor lies just outside is not drawn.
					szutil.g_maingame.g_mob[i].frame = szutil.szSpriteInc(
							szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[0].id],
							szutil.g_maingame.g_mob[i].x - szutil.g_maingame.g_sx1,
							szutil.g_maingame.g_mob[i].y - szutil.g_maingame.g_sy1, 18, 4,
							szutil.g_maingame.g_mob[i].frame, szutil.g_grp.screen);
				}

			}
		}
	}


   void drawSillionLaser() {
      // Set once before the loop. The beam lines drawn below pass no color of their own and use
      // this one.
      szutil.szSetColor(255, 0, 0);

      // Only slots 1 to 8 are emitters, and they all draw from the sprite sheet of slot 0's id.
      // Slot 0 must hold the boss, and its sheet must contain animations 11 to 15.
      for(int i = 1; i < 9; i++) {
         if (szutil.g_maingame.g_mob[i].state == 2) {
            // In states 2 and 1, frame2 picks between two animations. Any frame2 other than 0 or 1
            // draws nothing and leaves frame unchanged.
            if (szutil.g_maingame.g_mob[i].frame2 == 0) {
               // Screen position is world position minus the camera offset g_sx1/g_sy1. The
               // returned counter is written back into frame so the animation moves on next call.
               szutil.g_maingame.g_mob[i].frame = szutil.szDrawSpriteInc(
                  szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[0].id],
                  szutil.g_maingame.g_mob[i].x - szutil.g_maingame.g_sx1,
                  szutil.g_maingame.g_mob[i].y - szutil.g_maingame.g_sy1,
                  11,
                  4,
                  szutil.g_maingame.g_mob[i].frame,
                  szutil.g_grp.screen
               );
            } else if (szutil.g_maingame.g_mob[i].frame2 == 1) {
               szutil.g_maingame.g_mob[i].frame = szutil.szDrawSpriteInc(
                  szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[0].id],
                  szutil.g_maingame.g_mob[i].x - szutil.g_maingame.g_sx1,
                  szutil.g_maingame.g_mob[i].y - szutil.g_maingame.g_sy1,
                  12,
                  4,
                  szutil.g_maingame.g_mob[i].frame,
                  szutil.g_grp.screen
               );
            }
         } else if (szutil.g_maingame.g_mob[i].state == 9) {
            // State 9 is the only state that draws a beam. The sprite is drawn first, so the beam
            // lines land on top of it.
            szutil.g_maingame.g_mob[i].frame = szutil.szDrawSpriteInc(
               szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[0].id],
               szutil.g_maingame.g_mob[i].x - szutil.g_maingame.g_sx1,
               szutil.g_maingame.g_mob[i].y - szutil.g_maingame.g_sy1,
               13,
               4,
               szutil.g_maingame.g_mob[i].frame,
               szutil.g_grp.screen
            );
            // the first emitters fire downward, the rest fire to the right
            if (i < 5) {
               // Three parallel lines at x-1, x and x+1 make a beam 3 pixels wide. It starts 10
               // pixels below the emitter and runs to y+550, so it is 540 pixels long.
               szutil.szDrawLine(
                  szutil.g_grp.screen,
                  szutil.g_maingame.g_mob[i].x - 1 - szutil.g_maingame.g_sx1,
                  szutil.g_maingame.g_mob[i].y + 10 - szutil.g_maingame.g_sy1,
                  szutil.g_maingame.g_mob[i].x - 1 - szutil.g_maingame.g_sx1,
                  szutil.g_maingame.g_mob[i].y + 550 - szutil.g_maingame.g_sy1
               );
               szutil.szDrawLine(
                  szutil.g_grp.screen,
                  szutil.g_maingame.g_mob[i].x - szutil.g_maingame.g_sx1,
                  szutil.g_maingame.g_mob[i].y + 10 - szutil.g_maingame.g_sy1,
                  szutil.g_maingame.g_mob[i].x - szutil.g_maingame.g_sx1,
                  szutil.g_maingame.g_mob[i].y + 550 - szutil.g_maingame.g_sy1
               );
               szutil.szDrawLine(
                  szutil.g_grp.screen,
                  szutil.g_maingame.g_mob[i].x + 1 - szutil.g_maingame.g_sx1,
                  szutil.g_maingame.g_mob[i].y + 10 - szutil.g_maingame.g_sy1,
                  szutil.g_maingame.g_mob[i].x + 1 - szutil.g_maingame.g_sx1,
                  szutil.g_maingame.g_mob[i].y + 550 - szutil.g_maingame.g_sy1
               );
            } else {
               // Slots 5 to 8 draw the same 3-pixel beam sideways, on rows y-1, y and y+1, from
               // x+10 to x+550.
               szutil.szDrawLine(
                  szutil.g_grp.screen,
                  szutil.g_maingame.g_mob[i].x + 10 - szutil.g_maingame.g_sx1,
                  szutil.g_maingame.g_mob[i].y - 1 - szutil.g_maingame.g_sy1,
                  szutil.g_maingame.g_mob[i].x + 550 - szutil.g_maingame.g_sx1,
                  szutil.g_maingame.g_mob[i].y - 1 - szutil.g_maingame.g_sy1
               );
               szutil.szDrawLine(
                  szutil.g_grp.screen,
                  szutil.g_maingame.g_mob[i].x + 10 - szutil.g_maingame.g_sx1,
                  szutil.g_maingame.g_mob[i].y - szutil.g_maingame.g_sy1,
                  szutil.g_maingame.g_mob[i].x + 550 - szutil.g_maingame.g_sx1,
                  szutil.g_maingame.g_mob[i].y - szutil.g_maingame.g_sy1
               );
               szutil.szDrawLine(
                  szutil.g_grp.screen,
                  szutil.g_maingame.g_mob[i].x + 10 - szutil.g_maingame.g_sx1,
                  szutil.g_maingame.g_mob[i].y + 1 - szutil.g_maingame.g_sy1,
                  szutil.g_maingame.g_mob[i].x + 550 - szutil.g_maingame.g_sx1,
                  szutil.g_maingame.g_mob[i].y + 1 - szutil.g_maingame.g_sy1
               );
            }
         } else if (szutil.g_maingame.g_mob[i].state == 1) {
            if (szutil.g_maingame.g_mob[i].frame2 == 0) {
               szutil.g_maingame.g_mob[i].frame = szutil.szDrawSpriteInc(
                  szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[0].id],
                  szutil.g_maingame.g_mob[i].x - szutil.g_maingame.g_sx1,
                  szutil.g_maingame.g_mob[i].y - szutil.g_maingame.g_sy1,
                  14,
                  4,
                  szutil.g_maingame.g_mob[i].frame,
                  szutil.g_grp.screen
               );
            } else if (szutil.g_maingame.g_mob[i].frame2 == 1) {
               szutil.g_maingame.g_mob[i].frame = szutil.szDrawSpriteInc(
                  szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[0].id],
                  szutil.g_maingame.g_mob[i].x - szutil.g_maingame.g_sx1,
                  szutil.g_maingame.g_mob[i].y - szutil.g_maingame.g_sy1,
                  15,
                  4,
                  szutil.g_maingame.g_mob[i].frame,
                  szutil.g_grp.screen
               );
            }
         }
      }
   }

   /**
    * This covers slots 1 to 10, two more than the laser. States 2, 9 and 0 map to animations 19,
    * 20 and 21 of slot 0's sheet. Any other state draws nothing.
    */
   void drawSillionShock() {
      for(int i = 1; i < 11; i++) {
         if (szutil.g_maingame.g_mob[i].state == 2) {
            szutil.g_maingame.g_mob[i].frame = szutil.szDrawSpriteInc(
               szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[0].id],
               szutil.g_maingame.g_mob[i].x - szutil.g_maingame.g_sx1,
               szutil.g_maingame.g_mob[i].y - szutil.g_maingame.g_sy1,
               19,
               4,
               szutil.g_maingame.g_mob[i].frame,
               szutil.g_grp.screen
            );
         } else if (szutil.g_maingame.g_mob[i].state == 9) {
            szutil.g_maingame.g_mob[i].frame = szutil.szDrawSpriteInc(
               szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[0].id],
               szutil.g_maingame.g_mob[i].x - szutil.g_maingame.g_sx1,
               szutil.g_maingame.g_mob[i].y - szutil.g_maingame.g_sy1,
               20,
               4,
               szutil.g_maingame.g_mob[i].frame,
               szutil.g_grp.screen
            );
         } else if (szutil.g_maingame.g_mob[i].state == 0) {
            szutil.g_maingame.g_mob[i].frame = szutil.szDrawSpriteInc(
               szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[0].id],
               szutil.g_maingame.g_mob[i].x - szutil.g_maingame.g_sx1,
               szutil.g_maingame.g_mob[i].y - szutil.g_maingame.g_sy1,
               21,
               4,
               szutil.g_maingame.g_mob[i].frame,
               szutil.g_grp.screen
            );
         }
      }
   }

   void drawSkull(int index) {
      int sx = szutil.g_maingame.g_mob[index].x - szutil.g_maingame.g_sx1;
      int sy = szutil.g_maingame.g_mob[index].y - szutil.g_maingame.g_sy1;
      // In states above 1, the effect-sheet frame is drawn one pixel below the body first, so the
      // body always covers it.
      if (szutil.g_maingame.g_mob[index].state > 1) {
         szutil.szDrawSpriteFrame(szutil.g_maingame.g_sprEffect, sx, sy + 1, 0, 0, 0, szutil.g_grp.screen);
      }

      switch(szutil.g_maingame.g_mob[index].state) {
         case 1:
            // The hit spark shows only while term is 2 to 4. It keeps its own counter in frame2,
            // so it never disturbs the body's frame.
            if (szutil.g_maingame.g_mob[index].term >= 2 && szutil.g_maingame.g_mob[index].term <= 4) {
               // Combos 1 and 4 share spark animation 11, combo 2 uses 12 and combo 3 uses 13. Any
               // other combo value shows no spark.
               if (this.pMC.g_hero.combo == 1 || this.pMC.g_hero.combo == 4) {
                  szutil.g_maingame.g_mob[index].frame2 = szutil.szDrawSpriteInc(
                     szutil.g_maingame.g_sprHitEffect, sx, sy - 20, 11, 4, szutil.g_maingame.g_mob[index].frame2, szutil.g_grp.screen
                  );
               } else if (this.pMC.g_hero.combo == 2) {
                  szutil.g_maingame.g_mob[index].frame2 = szutil.szDrawSpriteInc(
                     szutil.g_maingame.g_sprHitEffect, sx, sy - 20, 12, 4, szutil.g_maingame.g_mob[index].frame2, szutil.g_grp.screen
                  );
               } else if (this.pMC.g_hero.combo == 3) {
                  szutil.g_maingame.g_mob[index].frame2 = szutil.szDrawSpriteInc(
                     szutil.g_maingame.g_sprHitEffect, sx, sy - 20, 13, 4, szutil.g_maingame.g_mob[index].frame2, szutil.g_grp.screen
                  );
               }
            }

            // State 1 uses animation 27 in the mob's own direction. A mob in a state not listed in
            // this switch is not drawn at all.
            szutil.g_maingame.g_mob[index].frame = szutil.szDrawSpriteInc(
               szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[index].id],
               sx,
               sy,
               27,
               szutil.g_maingame.g_mob[index].dir,
               szutil.g_maingame.g_mob[index].frame,
               szutil.g_grp.screen
            );
            break;
         case 2:
         case 3:
         case 17:
         case 18:
            // States 2, 3, 17 and 18 share animation 0. States 4, 5, 7, 8, 21 and 22 share
            // animation 1, state 9 uses 2, and states 15 and 16 use 26.
            szutil.g_maingame.g_mob[index].frame = szutil.szDrawSpriteInc(
               szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[index].id],
               sx,
               sy,
               0,
               szutil.g_maingame.g_mob[index].dir,
               szutil.g_maingame.g_mob[index].frame,
               szutil.g_grp.screen
            );
            break;
         case 4:
         case 5:
         case 7:
         case 8:
         case 21:
         case 22:
            szutil.g_maingame.g_mob[index].frame = szutil.szDrawSpriteInc(
               szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[index].id],
               sx,
               sy,
               1,
               szutil.g_maingame.g_mob[index].dir,
               szutil.g_maingame.g_mob[index].frame,
               szutil.g_grp.screen
            );
            break;
         case 9:
            szutil.g_maingame.g_mob[index].frame = szutil.szDrawSpriteInc(
               szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[index].id],
               sx,
               sy,
               2,
               szutil.g_maingame.g_mob[index].dir,
               szutil.g_maingame.g_mob[index].frame,
               szutil.g_grp.screen
            );
            break;
         case 15:
         case 16:
            szutil.g_maingame.g_mob[index].frame = szutil.szDrawSpriteInc(
               szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[index].id],
               sx,
               sy,
               26,
               szutil.g_maingame.g_mob[index].dir,
               szutil.g_maingame.g_mob[index].frame,
               szutil.g_grp.screen
            );
            break;
         case 19:
            // The faded body appears only once the regen animation reaches frame 4. It is drawn
            // before the regen sprite, so the regen sprite sits on top.
            if (szutil.GET_FRAME(szutil.g_maingame.g_mob[index].frame) >= 4) {
               szutil.szDrawSpriteEffect(
                  szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[index].id], sx, sy, 0, 4, true, 18, szutil.g_grp.screen
               );
            }

            szutil.g_maingame.g_mob[index].frame = szutil.szDrawSpriteInc(
               szutil.g_maingame.g_sprRegen, sx, sy, 0, 4, szutil.g_maingame.g_mob[index].frame, szutil.g_grp.screen
            );
            break;
         case 29:
            // The result is not stored, so frame stays fixed while the body is drawn raised by z.
            szutil.szDrawSpriteInc(
               szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[index].id],
               sx,
               sy - szutil.g_maingame.g_mob[index].z,
               0,
               szutil.g_maingame.g_mob[index].dir,
               szutil.g_maingame.g_mob[index].frame,
               szutil.g_grp.screen
            );
            break;
         case 30:
            // Unlike state 19, the faded body is drawn on every call here, not just from frame 4
            // on.
            szutil.szDrawSpriteIncEffect(
               szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[index].id], sx, sy, 0, 4, 0, 18, szutil.g_grp.screen
            );
            szutil.g_maingame.g_mob[index].frame = szutil.szDrawSpriteInc(
               szutil.g_maingame.g_sprRegen, sx, sy, 0, 4, szutil.g_maingame.g_mob[index].frame, szutil.g_grp.screen
            );
      }
   }

   void drawSpear(int index) {
      // This uses slot 0's sheet, not the mob's own. The defense field is passed where the other
      // calls pass the animation number, and nothing is written back to frame.
      szutil.szDrawSprite(
         szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[0].id],
         szutil.g_maingame.g_mob[index].x - szutil.g_maingame.g_sx1,
         szutil.g_maingame.g_mob[index].y - szutil.g_maingame.g_sy1,
         szutil.g_maingame.g_mob[index].defense,
         szutil.g_maingame.g_mob[index].dir,
         true,
         szutil.g_grp.screen
      );
   }

   /**
    * This matches drawSkull except for state 1, which blinks through animation 26 instead of
    * drawing animation 27.
    */
   void drawSting(int index) {
      int sx = szutil.g_maingame.g_mob[index].x - szutil.g_maingame.g_sx1;
      int sy = szutil.g_maingame.g_mob[index].y - szutil.g_maingame.g_sy1;
      if (szutil.g_maingame.g_mob[index].state > 1) {
         szutil.szDrawSpriteFrame(szutil.g_maingame.g_sprEffect, sx, sy + 1, 0, 0, 0, szutil.g_grp.screen);
      }

      switch(szutil.g_maingame.g_mob[index].state) {
         case 1:
            if (szutil.g_maingame.g_mob[index].term >= 2 && szutil.g_maingame.g_mob[index].term <= 4) {
               if (this.pMC.g_hero.combo == 1 || this.pMC.g_hero.combo == 4) {
                  szutil.g_maingame.g_mob[index].frame2 = szutil.szDrawSpriteInc(
                     szutil.g_maingame.g_sprHitEffect, sx, sy - 20, 11, 4, szutil.g_maingame.g_mob[index].frame2, szutil.g_grp.screen
                  );
               } else if (this.pMC.g_hero.combo == 2) {
                  szutil.g_maingame.g_mob[index].frame2 = szutil.szDrawSpriteInc(
                     szutil.g_maingame.g_sprHitEffect, sx, sy - 20, 12, 4, szutil.g_maingame.g_mob[index].frame2, szutil.g_grp.screen
                  );
               } else if (this.pMC.g_hero.combo == 3) {
                  szutil.g_maingame.g_mob[index].frame2 = szutil.szDrawSpriteInc(
                     szutil.g_maingame.g_sprHitEffect, sx, sy - 20, 13, 4, szutil.g_maingame.g_mob[index].frame2, szutil.g_grp.screen
                  );
               }
            }

            // blink: draw on odd ticks, only advance the frame on even ones
            if ((this.pMC.g_cnt2 & 1L) != 0L) {
               // On odd ticks the body is drawn and advanced. On even ticks it is advanced without
               // drawing, so the blink does not slow the animation.
               szutil.g_maingame.g_mob[index].frame = szutil.szDrawSpriteInc(
                  szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[index].id],
                  sx,
                  sy,
                  26,
                  szutil.g_maingame.g_mob[index].dir,
                  szutil.g_maingame.g_mob[index].frame,
                  szutil.g_grp.screen
               );
            } else {
               szutil.g_maingame.g_mob[index].frame = szutil.szSpriteInc(
                  szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[index].id],
                  sx,
                  sy,
                  26,
                  szutil.g_maingame.g_mob[index].dir,
                  szutil.g_maingame.g_mob[index].frame,
                  szutil.g_grp.screen
               );
            }
            break;
         case 2:
         case 3:
         case 17:
         case 18:
            szutil.g_maingame.g_mob[index].frame = szutil.szDrawSpriteInc(
               szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[index].id],
               sx,
               sy,
               0,
               szutil.g_maingame.g_mob[index].dir,
               szutil.g_maingame.g_mob[index].frame,
               szutil.g_grp.screen
            );
            break;
         case 4:
         case 5:
         case 7:
         case 8:
         case 21:
         case 22:
            szutil.g_maingame.g_mob[index].frame = szutil.szDrawSpriteInc(
               szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[index].id],
               sx,
               sy,
               1,
               szutil.g_maingame.g_mob[index].dir,
               szutil.g_maingame.g_mob[index].frame,
               szutil.g_grp.screen
            );
            break;
         case 9:
            szutil.g_maingame.g_mob[index].frame = szutil.szDrawSpriteInc(
               szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[index].id],
               sx,
               sy,
               2,
               szutil.g_maingame.g_mob[index].dir,
               szutil.g_maingame.g_mob[index].frame,
               szutil.g_grp.screen
            );
            break;
         case 15:
         case 16:
            szutil.g_maingame.g_mob[index].frame = szutil.szDrawSpriteInc(
               szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[index].id],
               sx,
               sy,
               26,
               szutil.g_maingame.g_mob[index].dir,
               szutil.g_maingame.g_mob[index].frame,
               szutil.g_grp.screen
            );
            break;
         case 19:
            if (szutil.GET_FRAME(szutil.g_maingame.g_mob[index].frame) >= 4) {
               // The faded body appears only from regen frame 4 on, underneath the regen sprite.
               szutil.szDrawSpriteEffect(
                  szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[index].id], sx, sy, 0, 4, true, 18, szutil.g_grp.screen
               );
            }

            szutil.g_maingame.g_mob[index].frame = szutil.szDrawSpriteInc(
               szutil.g_maingame.g_sprRegen, sx, sy, 0, 4, szutil.g_maingame.g_mob[index].frame, szutil.g_grp.screen
            );
            break;
         case 29:
            // The result is not stored, so frame stays fixed while the body is drawn raised by z.
            szutil.szDrawSpriteInc(
               szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[index].id],
               sx,
               sy - szutil.g_maingame.g_mob[index].z,
               0,
               szutil.g_maingame.g_mob[index].dir,
               szutil.g_maingame.g_mob[index].frame,
               szutil.g_grp.screen
            );
            break;
         case 30:
            szutil.szDrawSpriteIncEffect(
               szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[index].id], sx, sy, 0, 4, 0, 18, szutil.g_grp.screen
            );
            szutil.g_maingame.g_mob[index].frame = szutil.szDrawSpriteInc(
               szutil.g_maingame.g_sprRegen, sx, sy, 0, 4, szutil.g_maingame.g_mob[index].frame, szutil.g_grp.screen
            );
      }
   }

   void drawTornado(int index) {
      // States 0 to 2 draw nothing. Above that, animation 12 of slot 0's sheet is drawn with no
      // frame counter, so it does not animate here.
      if (szutil.g_maingame.g_mob[index].state > 2) {
         szutil.szDrawSprite(
            szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[0].id],
            szutil.g_maingame.g_mob[index].x - szutil.g_maingame.g_sx1,
            szutil.g_maingame.g_mob[index].y - szutil.g_maingame.g_sy1,
            12,
            szutil.g_maingame.g_mob[index].dir,
            true,
            szutil.g_grp.screen
         );
      }
   }

	// Drawing routines for single mob types; what is drawn depends on the mob's state.

    /**
     * Draws mob i. A state2 of 31 or 34 replaces the ordinary state table. i must index g_mob, and
     * pMC must be set before a mob in state 1 is drawn.
     */
    void drawUnderSting(int i)
    {
        // World position minus camera origin gives screen position. For example, mob x 300 with
        // g_sx1 250 gives x1 50.
        int x1 = g_maingame.g_mob[i].x - g_maingame.g_sx1;
        int y1 = g_maingame.g_mob[i].y - g_maingame.g_sy1;

        // With state2 31, only states 2, 3, 4 and 30 draw anything, and no effect sprite is drawn
        // under the mob.
        if (g_maingame.g_mob[i].state2 == 31)
        {
            switch (g_maingame.g_mob[i].state)
            {
                case 2:
                case 3:
                    g_maingame.g_mob[i].frame = szDrawSpriteIncEffect(g_maingame.g_sprMob[g_maingame.g_mob[i].id], x1, y1, 0, g_maingame.g_mob[i].dir, g_maingame.g_mob[i].frame, 13, g_grp.screen);
                    break;
                case 4:
                    g_maingame.g_mob[i].frame = szDrawSpriteIncEffect(g_maingame.g_sprMob[g_maingame.g_mob[i].id], x1, y1, 1, g_maingame.g_mob[i].dir, g_maingame.g_mob[i].frame, 13, g_grp.screen);
                    break;
                case 30:
                    szDrawSpriteIncEffect(g_maingame.g_sprMob[g_maingame.g_mob[i].id], x1, y1, 0, 4, 0, 18, g_grp.screen);
                    // As in the ordinary branch, frame here follows the regen animation, not the
                    // mob's.
                    g_maingame.g_mob[i].frame = szDrawSpriteInc(g_maingame.g_sprRegen, x1, y1, 0, 4, g_maingame.g_mob[i].frame, g_grp.screen);
                    break;
            }
        }
        else if (g_maingame.g_mob[i].state2 == 34)
        {
            g_maingame.g_mob[i].frame = szDrawSpriteIncEffect(g_maingame.g_sprMob[g_maingame.g_mob[i].id], x1, y1, 0, g_maingame.g_mob[i].dir, g_maingame.g_mob[i].frame, 13, g_grp.screen);
            // The black background is 40 by 5 px, centred on x1 and 60 px above the mob's anchor.
            // The orange bar is painted over it afterwards.
            szFillRect(x1 - 20, y1 - 60, 40, 5, 0, g_grp.screen);
            // The orange bar shrinks as term grows. Its width is 40 - term, so term 0 fills it,
            // term 10 leaves 30 px, and term 40 leaves only the black background.
            szFillRect(x1 - 20, y1 - 60, 40 - g_maingame.g_mob[i].term, 5, szutil.RGB565(225, 80, 0), g_grp.screen);
        }
        else
        {
            // The effect sprite is drawn before the mob so the mob is painted over it. States 0
            // and 1 skip it.
            if (g_maingame.g_mob[i].state > 1)
                szDrawSpriteFrame(g_maingame.g_sprEffect, x1, y1+1, 0, 0, 0, g_grp.screen);

            switch (g_maingame.g_mob[i].state)
            {
                case 1:
                    // The hit effect appears only while term is 2 to 4; the empty block skips
                    // every other term. frame2 keeps the effect's animation frame. A combo other
                    // than 1 to 4 draws no effect.
                    if (g_maingame.g_mob[i].term < 2 || g_maingame.g_mob[i].term > 4)
                    {
                    }
                    else if (pMC.g_hero.combo == 1 || pMC.g_hero.combo == 4)
                    {
                        g_maingame.g_mob[i].frame2 = szDrawSpriteInc(g_maingame.g_sprHitEffect, x1, y1 - 20, 11, 4, g_maingame.g_mob[i].frame2, g_grp.screen);
                    }
                    else if (pMC.g_hero.combo == 2)
                    {
                        g_maingame.g_mob[i].frame2 = szDrawSpriteInc(g_maingame.g_sprHitEffect, x1, y1 - 20, 12, 4, g_maingame.g_mob[i].frame2, g_grp.screen);
                    }
                    else if (pMC.g_hero.combo == 3)
                    {
                        g_maingame.g_mob[i].frame2 = szDrawSpriteInc(g_maingame.g_sprHitEffect, x1, y1 - 20, 13, 4, g_maingame.g_mob[i].frame2, g_grp.screen);
                    }

                    // Drawn after the hit effect, so the mob covers it where they overlap.
                    g_maingame.g_mob[i].frame = szDrawSpriteInc(g_maingame.g_sprMob[g_maingame.g_mob[i].id], x1, y1, 26, g_maingame.g_mob[i].dir, g_maingame.g_mob[i].frame, g_grp.screen);
                    break;
                case 2:
                case 3:
                case 17:
                case 18:
                    g_maingame.g_mob[i].frame = szDrawSpriteInc(g_maingame.g_sprMob[g_maingame.g_mob[i].id], x1, y1, 0, g_maingame.g_mob[i].dir, g_maingame.g_mob[i].frame, g_grp.screen);
                    break;
                case 4:
                case 5:
                case 7:
                case 8:
                case 21:
                case 22:
                    g_maingame.g_mob[i].frame = szDrawSpriteInc(g_maingame.g_sprMob[g_maingame.g_mob[i].id], x1, y1, 1, g_maingame.g_mob[i].dir, g_maingame.g_mob[i].frame, g_grp.screen);
                    break;
                case 9:
                    g_maingame.g_mob[i].frame = szDrawSpriteInc(g_maingame.g_sprMob[g_maingame.g_mob[i].id], x1, y1, 2, g_maingame.g_mob[i].dir, g_maingame.g_mob[i].frame, g_grp.screen);
                    break;
                case 15:
                case 16:
                    g_maingame.g_mob[i].frame = szDrawSpriteInc(g_maingame.g_sprMob[g_maingame.g_mob[i].id], x1, y1, 26, g_maingame.g_mob[i].dir, g_maingame.g_mob[i].frame, g_grp.screen);
                    break;
                case 19:
                    // Here frame counts the regen animation. The mob sprite only appears once that
                    // animation reaches frame 4.
                    if (szutil.GET_FRAME(g_maingame.g_mob[i].frame) >= 4)
                        szutil.szDrawSpriteEffect(g_maingame.g_sprMob[g_maingame.g_mob[i].id], x1, y1, 0, 4, true, 18, g_grp.screen);

                    g_maingame.g_mob[i].frame = szutil.szDrawSpriteInc(g_maingame.g_sprRegen, x1, y1, 0, 4, g_maingame.g_mob[i].frame, g_grp.screen);
                    break;
                case 29:
                    // Raised by z. The returned frame is not stored, so this call leaves frame
                    // unchanged.
                    szDrawSpriteInc(g_maingame.g_sprMob[g_maingame.g_mob[i].id], x1, y1 - g_maingame.g_mob[i].z, 0, g_maingame.g_mob[i].dir, g_maingame.g_mob[i].frame, g_grp.screen);
                    break;
                case 30:
                    // The mob stays on frame 0 with direction 4, and the frame field drives the
                    // regen sprite instead.
                    szutil.szDrawSpriteIncEffect(g_maingame.g_sprMob[g_maingame.g_mob[i].id], x1, y1, 0, 4, 0, 18, g_grp.screen);
                    g_maingame.g_mob[i].frame = szutil.szDrawSpriteInc(g_maingame.g_sprRegen, x1, y1, 0, 4, g_maingame.g_mob[i].frame, g_grp.screen);
                    break;
                case 32:
                    // frame2 holds the index of the npc drawn together with this mob
                    int j = g_maingame.g_mob[i].frame2;
                    // The mob's frame is passed in but the result is not stored, so only the npc's
                    // frame is written back in this state.
                    szutil.szDrawSpriteAlpha(g_maingame.g_sprMob[g_maingame.g_mob[i].id], x1, y1, 27, g_maingame.g_mob[i].dir, g_maingame.g_mob[i].frame, 1, g_grp.screen);
                    g_maingame.g_npc[j].frame = szutil.szDrawSpriteAlpha(g_maingame.g_sprNpc[g_maingame.g_npc[j].id], g_maingame.g_npc[j].x - g_maingame.g_sx1, g_maingame.g_npc[j].y - g_maingame.g_sy1, 0, 4, g_maingame.g_npc[j].frame, 3, g_grp.screen);
                    break;
                case 33:
                    g_maingame.g_mob[i].frame = szDrawSpriteInc(g_maingame.g_sprMob[g_maingame.g_mob[i].id], x1, y1, 27, 4, g_maingame.g_mob[i].frame, g_grp.screen);
                    break;
                default: break;
            }

        }
    }

    /**
     * Uses the same state table as the ordinary branch of drawUnderSting, without state2 handling
     * and without states 32 and 33.
     */
    void drawWeakRabbit(int i)
    {
        int x1 = g_maingame.g_mob[i].x - g_maingame.g_sx1;
        int y1 = g_maingame.g_mob[i].y - g_maingame.g_sy1;

        if (g_maingame.g_mob[i].state > 1)
            szDrawSpriteFrame(g_maingame.g_sprEffect, x1, y1+1, 0, 0, 0, g_grp.screen);

        switch (g_maingame.g_mob[i].state)
        {
            case 1:
                if (g_maingame.g_mob[i].term < 2 || g_maingame.g_mob[i].term > 4)
                {
                }
                else if (pMC.g_hero.combo == 1 || pMC.g_hero.combo == 4)
                {
                    g_maingame.g_mob[i].frame2 = szDrawSpriteInc(g_maingame.g_sprHitEffect, x1, y1 - 20, 11, 4, g_maingame.g_mob[i].frame2, g_grp.screen);
                }
                else if (pMC.g_hero.combo == 2)
                {
                    g_maingame.g_mob[i].frame2 = szDrawSpriteInc(g_maingame.g_sprHitEffect, x1, y1 - 20, 12, 4, g_maingame.g_mob[i].frame2, g_grp.screen);
                }
                else if (pMC.g_hero.combo == 3)
                {
                    g_maingame.g_mob[i].frame2 = szDrawSpriteInc(g_maingame.g_sprHitEffect, x1, y1 - 20, 13, 4, g_maingame.g_mob[i].frame2, g_grp.screen);
                }

                // In state 1, odd g_cnt2 values use szDrawSpriteInc and even ones use szSpriteInc.
                // The returned frame is stored back either way.
                if (pMC.g_cnt2 % 2L != 0L)
                    g_maingame.g_mob[i].frame = szDrawSpriteInc(g_maingame.g_sprMob[g_maingame.g_mob[i].id], x1, y1, 26, g_maingame.g_mob[i].dir, g_maingame.g_mob[i].frame, g_grp.screen);
                else
                    g_maingame.g_mob[i].frame = szSpriteInc(g_maingame.g_sprMob[g_maingame.g_mob[i].id], x1, y1, 26, g_maingame.g_mob[i].dir, g_maingame.g_mob[i].frame, g_grp.screen);
                break;
            case 2:
            case 3:
            case 17:
            case 18:
                g_maingame.g_mob[i].frame = szDrawSpriteInc(g_maingame.g_sprMob[g_maingame.g_mob[i].id], x1, y1, 0, g_maingame.g_mob[i].dir, g_maingame.g_mob[i].frame, g_grp.screen);
                break;
            case 4:
            case 5:
            case 7:
            case 8:
            case 21:
            case 22:
                g_maingame.g_mob[i].frame = szDrawSpriteInc(g_maingame.g_sprMob[g_maingame.g_mob[i].id], x1, y1, 1, g_maingame.g_mob[i].dir, g_maingame.g_mob[i].frame, g_grp.screen);
                break;
            case 9:
                g_maingame.g_mob[i].frame = szDrawSpriteInc(g_maingame.g_sprMob[g_maingame.g_mob[i].id], x1, y1, 2, g_maingame.g_mob[i].dir, g_maingame.g_mob[i].frame, g_grp.screen);
                break;
            case 15:
            case 16:
                g_maingame.g_mob[i].frame = szDrawSpriteInc(g_maingame.g_sprMob[g_maingame.g_mob[i].id], x1, y1, 26, g_maingame.g_mob[i].dir, g_maingame.g_mob[i].frame, g_grp.screen);
                break;
            case 19:
                if (szutil.GET_FRAME(g_maingame.g_mob[i].frame) >= 4)
                    szutil.szDrawSpriteEffect(g_maingame.g_sprMob[g_maingame.g_mob[i].id], x1, y1, 0, 4, true, 18, g_grp.screen);

                g_maingame.g_mob[i].frame = szutil.szDrawSpriteInc(g_maingame.g_sprRegen, x1, y1, 0, 4, g_maingame.g_mob[i].frame, g_grp.screen);
                break;
            case 29:
                szDrawSpriteInc(g_maingame.g_sprMob[g_maingame.g_mob[i].id], x1, y1 - g_maingame.g_mob[i].z, 0, g_maingame.g_mob[i].dir, g_maingame.g_mob[i].frame, g_grp.screen);
                break;
            case 30:
                szutil.szDrawSpriteIncEffect(g_maingame.g_sprMob[g_maingame.g_mob[i].id], x1, y1, 0, 4, 0, 18, g_grp.screen);
                g_maingame.g_mob[i].frame = szutil.szDrawSpriteInc(g_maingame.g_sprRegen, x1, y1, 0, 4, g_maingame.g_mob[i].frame, g_grp.screen);
                break;
            default: break;
        }
    }

    /**
     * Same as drawWeakRabbit, except that state 1 always draws with animation 27 and has no g_cnt2
     * alternation.
     */
    void drawWood(int i)
    {
        int x1 = g_maingame.g_mob[i].x - g_maingame.g_sx1;
        int y1 = g_maingame.g_mob[i].y - g_maingame.g_sy1;

        if (g_maingame.g_mob[i].state > 1)
            szDrawSpriteFrame(g_maingame.g_sprEffect, x1, y1+1, 0, 0, 0, g_grp.screen);

        switch (g_maingame.g_mob[i].state)
        {
            case 1:
                if (g_maingame.g_mob[i].term < 2 || g_maingame.g_mob[i].term > 4)
                {
                }
                else if (pMC.g_hero.combo == 1 || pMC.g_hero.combo == 4)
                {
                    g_maingame.g_mob[i].frame2 = szDrawSpriteInc(g_maingame.g_sprHitEffect, x1, y1 - 20, 11, 4, g_maingame.g_mob[i].frame2, g_grp.screen);
                }
                else if (pMC.g_hero.combo == 2)
                {
                    g_maingame.g_mob[i].frame2 = szDrawSpriteInc(g_maingame.g_sprHitEffect, x1, y1 - 20, 12, 4, g_maingame.g_mob[i].frame2, g_grp.screen);
                }
                else if (pMC.g_hero.combo == 3)
                {
                    g_maingame.g_mob[i].frame2 = szDrawSpriteInc(g_maingame.g_sprHitEffect, x1, y1 - 20, 13, 4, g_maingame.g_mob[i].frame2, g_grp.screen);
                }

                // Animation 27 here, where the other mobs use 26 for state 1.
                g_maingame.g_mob[i].frame = szDrawSpriteInc(g_maingame.g_sprMob[g_maingame.g_mob[i].id], x1, y1, 27, g_maingame.g_mob[i].dir, g_maingame.g_mob[i].frame, g_grp.screen);
                break;
            case 2:
            case 3:
            case 17:
            case 18:
                g_maingame.g_mob[i].frame = szDrawSpriteInc(g_maingame.g_sprMob[g_maingame.g_mob[i].id], x1, y1, 0, g_maingame.g_mob[i].dir, g_maingame.g_mob[i].frame, g_grp.screen);
                break;
            case 4:
            case 5:
            case 7:
            case 8:
            case 21:
            case 22:
                g_maingame.g_mob[i].frame = szDrawSpriteInc(g_maingame.g_sprMob[g_maingame.g_mob[i].id], x1, y1, 1, g_maingame.g_mob[i].dir, g_maingame.g_mob[i].frame, g_grp.screen);
                break;
            case 9:
                g_maingame.g_mob[i].frame = szDrawSpriteInc(g_maingame.g_sprMob[g_maingame.g_mob[i].id], x1, y1, 2, g_maingame.g_mob[i].dir, g_maingame.g_mob[i].frame, g_grp.screen);
                break;
            case 15:
            case 16:
                g_maingame.g_mob[i].frame = szDrawSpriteInc(g_maingame.g_sprMob[g_maingame.g_mob[i].id], x1, y1, 26, g_maingame.g_mob[i].dir, g_maingame.g_mob[i].frame, g_grp.screen);
                break;
            case 19:
                if (szutil.GET_FRAME(g_maingame.g_mob[i].frame) >= 4)
                    szutil.szDrawSpriteEffect(g_maingame.g_sprMob[g_maingame.g_mob[i].id], x1, y1, 0, 4, true, 18, g_grp.screen);

                g_maingame.g_mob[i].frame = szutil.szDrawSpriteInc(g_maingame.g_sprRegen, x1, y1, 0, 4, g_maingame.g_mob[i].frame, g_grp.screen);
                break;
            case 29:
                szDrawSpriteInc(g_maingame.g_sprMob[g_maingame.g_mob[i].id], x1, y1 - g_maingame.g_mob[i].z, 0, g_maingame.g_mob[i].dir, g_maingame.g_mob[i].frame, g_grp.screen);
                break;
            case 30:
                szutil.szDrawSpriteIncEffect(g_maingame.g_sprMob[g_maingame.g_mob[i].id], x1, y1, 0, 4, 0, 18, g_grp.screen);
                g_maingame.g_mob[i].frame = szutil.szDrawSpriteInc(g_maingame.g_sprRegen, x1, y1, 0, 4, g_maingame.g_mob[i].frame, g_grp.screen);
                break;
            default: break;
        }
    }

	/*
	 * State handlers and drawing for several mob kinds and one NPC, each switching on the entity's
	 * state number.
	 */

    void playAkryung(int mob_i) {
        // The frame field is read two ways: GET_FRAME gives the animation frame index and GET_TERM
        // gives the term part checked below.
        int frame_count = szutil.GET_FRAME(szutil.g_maingame.g_mob[mob_i].frame);
        int frame_count2 = szutil.GET_TERM(szutil.g_maingame.g_mob[mob_i].frame);
        switch (szutil.g_maingame.g_mob[mob_i].state) {
            case 0:
                doMobAi_dead(mob_i);
                break;// Dead
            case 1:
                doMobAi_coma2(mob_i);
                break;
            case 2:
                doMobAi_wait1(mob_i, 120);
                break;
            case 3:
                doMobAi_stop1(mob_i, 10);
                break;
            case 4:
                doMobAi_move(mob_i, 20);
                break;// Moving
            case 5:
                doMobBack(mob_i);
                break;// Back
            case 7:
                doMobRoadMove(mob_i, 8);
                break;
            case 8:
                doMobAi_atkMove(mob_i, 20);
                break;
            case 9: // Attack
                // frame_count2 == 0 limits the hit and the 12-unit step to ticks where the term
                // part of frame is 0, not every tick frame 2 is shown.
                if (frame_count == 2 && frame_count2 == 0) {
                    szutil.g_maingame.hitHeroCheck(mob_i, 40, 10);
                    szutil.g_maingame.moveMob(mob_i, 12);
                }
                // On the last attack frame, switch to state 22 facing tx, ty and restart the
                // animation at frame 0.
                if (frame_count == szutil.g_maingame.g_mob[mob_i].maxframe) {
                    szutil.g_maingame.g_mob[mob_i].state = 22;
                    szutil.g_maingame.g_mob[mob_i].angle = szutil.szFindAngle(szutil.g_maingame.g_mob[mob_i].x,//
                            szutil.g_maingame.g_mob[mob_i].y,//
                            szutil.g_maingame.g_mob[mob_i].tx,//
                            szutil.g_maingame.g_mob[mob_i].ty);
                    szutil.g_maingame.g_mob[mob_i].dir = szutil.szFindDir4590(szutil.g_maingame.g_mob[mob_i].angle, szutil.g_maingame.g_mob[mob_i].id);
                    szutil.g_maingame.g_mob[mob_i].term = 20;
                    szutil.g_maingame.g_mob[mob_i].attack_time = szutil.szRandRange(30, 40);
                    szutil.g_maingame.g_mob[mob_i].frame = 0;
                }
                break;
            case 15:
                // knockback distance depends on the hero's kind and combo step
                if (pMC.g_hero.kind == 0) {
                    if (frame_count == 1) {
                        // Combo 4 pushes the mob back five steps of 6 (30 in all), any other combo
                        // two steps (12). The branch below uses combo 3 for the long push.
                        if (pMC.g_hero.combo == 4) {
                            szutil.g_maingame.moveMob(mob_i, -6);
                            szutil.g_maingame.moveMob(mob_i, -6);
                            szutil.g_maingame.moveMob(mob_i, -6);
                            szutil.g_maingame.moveMob(mob_i, -6);
                            szutil.g_maingame.moveMob(mob_i, -6);

                        } else {
                            szutil.g_maingame.moveMob(mob_i, -6);
                            szutil.g_maingame.moveMob(mob_i, -6);
                        }

                    } else if (frame_count == szutil.g_maingame.g_mob[mob_i].maxframe) {
                        szutil.g_maingame.g_mob[mob_i].state = 3;
                        szutil.g_maingame.g_mob[mob_i].frame = 0;
                        szutil.g_maingame.g_mob[mob_i].frame2 = 0;
                        szutil.g_maingame.g_mob[mob_i].frame3 = 0;
                        szutil.g_maingame.g_mob[mob_i].term = 20;
                    }
                } else {
                    // This branch also requires the term part to be 0 before pushing.
                    if (frame_count == 1 && frame_count2 == 0) {
                        if (pMC.g_hero.combo == 3) {
                            szutil.g_maingame.moveMob(mob_i, -6);
                            szutil.g_maingame.moveMob(mob_i, -6);
                            szutil.g_maingame.moveMob(mob_i, -6);
                            szutil.g_maingame.moveMob(mob_i, -6);
                            szutil.g_maingame.moveMob(mob_i, -6);

                        } else {
                            szutil.g_maingame.moveMob(mob_i, -6);
                            szutil.g_maingame.moveMob(mob_i, -6);
                        }

                    } else if (frame_count == szutil.g_maingame.g_mob[mob_i].maxframe) {
                        szutil.g_maingame.g_mob[mob_i].state = 3;
                        szutil.g_maingame.g_mob[mob_i].frame = 0;
                        szutil.g_maingame.g_mob[mob_i].frame2 = 0;
                        szutil.g_maingame.g_mob[mob_i].frame3 = 0;
                        szutil.g_maingame.g_mob[mob_i].term = 20;
                    }
                }
                break;
            case 16:
                doMobAi_shock2(mob_i);
                break;
            case 17:
                // faint counts down one per tick, and the mob returns to state 2 when it reaches
                // exactly 0.
                szutil.g_maingame.g_mob[mob_i].faint--;
                if (szutil.g_maingame.g_mob[mob_i].faint == 0) {
                    szutil.g_maingame.g_mob[mob_i].state = 2;
                }
                break;
            case 18:
                szutil.g_maingame.g_mob[mob_i].faint--;
                if (szutil.g_maingame.g_mob[mob_i].faint == 0) {
                    szutil.g_maingame.g_mob[mob_i].state = 2;
                }
                break;
            case 19:
                doMobAi_regen(mob_i);
                break;// Regen
            case 21:
                doMobAi_patrol(mob_i, 120);
                break;// Patrol
            case 22:
                doMobAi_atkBack(mob_i);
                break;// Attack Back
            case 29:
                // airborne: fall until landing, then take the damage
                szutil.g_maingame.g_mob[mob_i].z += szutil.g_maingame.g_mob[mob_i].acc;
                szutil.g_maingame.g_mob[mob_i].acc -= 3;
                if (szutil.g_maingame.g_mob[mob_i].z <= 0) {
                    // skillDemage is set only around this applyMobDemage call and cleared right
                    // after it, so the 4 does not carry into other damage.
                    szutil.g_maingame.g_temp.skillDemage = 4;
                    szutil.g_maingame.applyMobDemage(mob_i);
                    szutil.g_maingame.g_temp.skillDemage = 0;
                    szutil.g_maingame.g_mob[mob_i].frame = 0;
                    szutil.g_maingame.g_mob[mob_i].frame2 = 0;
                    szutil.g_maingame.g_mob[mob_i].frame3 = 0;
                    if (pMC.g_hero.skillTree[0][11].master > 0) {
                        szutil.g_maingame.g_mob[mob_i].state = 18;
                        // Stun length grows with the skill level: master 1 gives (1+2)*15 = 45
                        // ticks, master 3 gives 75. State 18 counts this down and returns to state
                        // 2 at 0.
                        szutil.g_maingame.g_mob[mob_i].faint = (pMC.g_hero.skillTree[0][11].master + 2) * 15;
                    } else {
                        szutil.g_maingame.g_mob[mob_i].state = 15;
                        szutil.g_maingame.g_mob[mob_i].term = 6;
                    }
                    // maxframe is taken from animation 26, direction 4, whichever of state 18 or
                    // 15 was chosen above.
                    szutil.g_maingame.g_mob[mob_i].maxframe = szutil.szInitAni(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[mob_i].id], 26, 4);
                    szutil.g_maingame.createHitEffect(mob_i, 1);
                }
                break;
            default:
                break;
        }
    }

    void drawYuryung(int mob_i) {
        int px = szutil.g_maingame.g_mob[mob_i].x - szutil.g_maingame.g_sx1;
        int py = szutil.g_maingame.g_mob[mob_i].y - szutil.g_maingame.g_sy1;
        // States 0 and 1 skip the g_sprEffect sprite drawn one pixel below the mob.
        if (szutil.g_maingame.g_mob[mob_i].state > 1) {
            szutil.szDrawSpriteFrame(szutil.g_maingame.g_sprEffect, px, py + 1, 0, 0, 0, szutil.g_grp.screen);
        }
        switch (szutil.g_maingame.g_mob[mob_i].state) {
            case 1:
                // szDrawSpriteInc returns the next frame, which is stored back to advance the
                // animation.
                szutil.g_maingame.g_mob[mob_i].frame = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[mob_i].id], px, py, 27, szutil.g_maingame.g_mob[mob_i].dir, szutil.g_maingame.g_mob[mob_i].frame, szutil.g_grp.screen);
                break;
            case 2:
            case 3:
            case 17:
            case 18:
                szutil.g_maingame.g_mob[mob_i].frame = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[mob_i].id], px, py, 0, szutil.g_maingame.g_mob[mob_i].dir, szutil.g_maingame.g_mob[mob_i].frame, szutil.g_grp.screen);
                break;
            case 4:
            case 5:
            case 7:
            case 8:
            case 21:// Patrol
            case 22:// Attack Back
                szutil.g_maingame.g_mob[mob_i].frame = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[mob_i].id], px, py, 1, szutil.g_maingame.g_mob[mob_i].dir, szutil.g_maingame.g_mob[mob_i].frame, szutil.g_grp.screen);
                break;
            case 9:// Attack
                szutil.g_maingame.g_mob[mob_i].frame = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[mob_i].id], px, py, 2, szutil.g_maingame.g_mob[mob_i].dir, szutil.g_maingame.g_mob[mob_i].frame, szutil.g_grp.screen);
                break;
            case 15:
            case 16:
                szutil.g_maingame.g_mob[mob_i].frame = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[mob_i].id], px, py, 26, szutil.g_maingame.g_mob[mob_i].dir, szutil.g_maingame.g_mob[mob_i].frame, szutil.g_grp.screen);
                break;
            case 19:// Regen
                // The mob sprite appears only from regen frame 4 onward. The regen sprite below
                // drives frame.
                if (szutil.GET_FRAME(szutil.g_maingame.g_mob[mob_i].frame) >= 4) {
                    szutil.szDrawSpriteEffect(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[mob_i].id], px, py, 0, 4, true, 18, szutil.g_grp.screen);
                }
                szutil.g_maingame.g_mob[mob_i].frame = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprRegen, px, py, 0, 4, szutil.g_maingame.g_mob[mob_i].frame, szutil.g_grp.screen);
                break;
            case 29:// airborne, drawn raised by z
                // The returned frame is not stored, so the animation holds its frame while
                // airborne. The landing code in case 29 resets frame to 0.
                szutil.szDrawSpriteInc(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[mob_i].id], px, py - szutil.g_maingame.g_mob[mob_i].z, 0, szutil.g_maingame.g_mob[mob_i].dir, szutil.g_maingame.g_mob[mob_i].frame, szutil.g_grp.screen);
                break;
            case 30:
                // The return value is dropped; frame is advanced by the g_sprRegen call below.
                szutil.szDrawSpriteIncEffect(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[mob_i].id], px, py, 0, 4, 0, 18, szutil.g_grp.screen);
                szutil.g_maingame.g_mob[mob_i].frame = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprRegen, px, py, 0, 4, szutil.g_maingame.g_mob[mob_i].frame, szutil.g_grp.screen);
                break;
            case 32:
                szutil.g_maingame.g_mob[mob_i].frame = szutil.szDrawSpriteIncEffect(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[mob_i].id], px, py, 0, szutil.g_maingame.g_mob[mob_i].dir, szutil.g_maingame.g_mob[mob_i].frame, 13, szutil.g_grp.screen);
                // bar above the mob, filled by 40 - term
                szutil.szFillRect(px - 20, py - 45, 40, 5, 0, szutil.g_grp.screen);
                szutil.szFillRect(px - 20, py - 45, 40 - szutil.g_maingame.g_mob[mob_i].term, 5, szutil.RGB565(225, 80, 0), szutil.g_grp.screen);
                break;
            case 33:
                // Always drawn with direction 4, whatever dir holds.
                szutil.g_maingame.g_mob[mob_i].frame = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[mob_i].id], px, py, 27, 4, szutil.g_maingame.g_mob[mob_i].frame, szutil.g_grp.screen);
                break;
            default:
                break;
        }
    }

    // follows a spot behind the hero
    void playBkDealer(int npc_i) {
        // Nothing happens unless state2 is 31.
        if (szutil.g_maingame.g_npc[npc_i].state2 == 31) {
            // The notice timer only counts down while term is above 0 and hero action is 7 or
            // less. On reaching 0 it reloads to 225, so notice 20 shows once per 225 such ticks.
            if (szutil.g_maingame.g_npc[npc_i].term > 0 && pMC.g_hero.action <= 7) {
                szutil.g_maingame.g_npc[npc_i].term--;
                if (szutil.g_maingame.g_npc[npc_i].term == 0) {
                    szutil.g_maingame.g_npc[npc_i].term = 225;
                    szutil.g_maingame.goNoticeMsg(20, 3);
                }
            }
            // The angle points opposite the hero's facing. dir 1 gives (1+4)%8*45 = 225 degrees.
            // The x and y offsets roll separate radii of 15 to 35, and the target is rolled again
            // every call.
            int angle = (pMC.g_hero.dir + 4) % 8 * 45;
            szutil.g_maingame.g_npc[npc_i].tx = pMC.g_hero.x + szutil.szRadiusX(angle, szutil.szRandRange(15, 35));
            szutil.g_maingame.g_npc[npc_i].ty = pMC.g_hero.y + szutil.szRadiusY(angle, szutil.szRandRange(15, 35));
            // Targets near the map edge are pushed 40 inward. The top margin is 20, the others 10;
            // for example tx 5 becomes 45.
            if (szutil.g_maingame.g_npc[npc_i].tx < 10) {
                szutil.g_maingame.g_npc[npc_i].tx += 40;
            }
            if (szutil.g_maingame.g_npc[npc_i].tx > szutil.g_maingame.g_game.mapWidth - 10) {
                szutil.g_maingame.g_npc[npc_i].tx -= 40;
            }
            if (szutil.g_maingame.g_npc[npc_i].ty < 20) {
                szutil.g_maingame.g_npc[npc_i].ty += 40;
            }
            if (szutil.g_maingame.g_npc[npc_i].ty > szutil.g_maingame.g_game.mapHeight - 10) {
                szutil.g_maingame.g_npc[npc_i].ty -= 40;
            }
            switch (szutil.g_maingame.g_npc[npc_i].state) {
                case 2:
                case 3:
                    // Start moving only when more than 15 from the target. Case 4 snaps onto the
                    // target once within 15, so the same threshold both starts and ends the walk.
                    if (szutil.szDistance(szutil.g_maingame.g_npc[npc_i].x, szutil.g_maingame.g_npc[npc_i].y, szutil.g_maingame.g_npc[npc_i].tx, szutil.g_maingame.g_npc[npc_i].ty) > 15) {
                        szutil.g_maingame.g_npc[npc_i].state = 4;
                        return;
                    }
                    break;
                case 4:
                    if (szutil.szDistance(szutil.g_maingame.g_npc[npc_i].x, szutil.g_maingame.g_npc[npc_i].y, szutil.g_maingame.g_npc[npc_i].tx, szutil.g_maingame.g_npc[npc_i].ty) <= 15) {
                        // x and y are shorts, so the target is narrowed on the snap.
                        szutil.g_maingame.g_npc[npc_i].x = (short) szutil.g_maingame.g_npc[npc_i].tx;
                        szutil.g_maingame.g_npc[npc_i].y = (short) szutil.g_maingame.g_npc[npc_i].ty;
                        szutil.g_maingame.g_npc[npc_i].state = 3;
                        // After arriving, the NPC turns to face the hero, not the target.
                        szutil.g_maingame.g_npc[npc_i].angle = szutil.szFindAngle(szutil.g_maingame.g_npc[npc_i].x, szutil.g_maingame.g_npc[npc_i].y, pMC.g_hero.x, pMC.g_hero.y);
                        szutil.g_maingame.g_npc[npc_i].dir = (short) szutil.szFindDir4590(szutil.g_maingame.g_npc[npc_i].angle, npc_i);
                        return;
                    }
                    szutil.g_maingame.g_npc[npc_i].angle = szutil.szFindAngle(szutil.g_maingame.g_npc[npc_i].x, szutil.g_maingame.g_npc[npc_i].y, szutil.g_maingame.g_npc[npc_i].tx, szutil.g_maingame.g_npc[npc_i].ty);
                    szutil.g_maingame.g_npc[npc_i].dir = (short) szutil.szFindDir4590(szutil.g_maingame.g_npc[npc_i].angle, npc_i);
                    // The NPC moves at the hero's move_d, so it keeps pace with the hero.
                    szutil.g_maingame.moveNpc(npc_i, pMC.g_hero.move_d);
                    return;
                // Other states leave the NPC as it is.
                default:
                    return;
            }
        }
    }

    void playBoomRobot(int mob_i) {
        // frame serves as a lifetime countdown here, not as an animation frame. The mob is
        // reinitialised once it or hp reaches 0 or below.
        szutil.g_maingame.g_mob[mob_i].frame--;
        if (szutil.g_maingame.g_mob[mob_i].hp <= 0 || szutil.g_maingame.g_mob[mob_i].frame <= 0) {
            szutil.g_maingame.g_mob[mob_i].Mob_init(-1);
        }
        if (szutil.g_maingame.g_mob[mob_i].state == 4) {
            // Facing is only ever 0 or 4, picked by which side of the hero the mob is on. Movement
            // still follows the exact angle to the hero.
            if (szutil.g_maingame.g_mob[mob_i].x < pMC.g_hero.x) {
                szutil.g_maingame.g_mob[mob_i].dir = 0;
            } else {
                szutil.g_maingame.g_mob[mob_i].dir = 4;
            }
            szutil.g_maingame.g_mob[mob_i].angle = szutil.szFindAngle(szutil.g_maingame.g_mob[mob_i].x, szutil.g_maingame.g_mob[mob_i].y, pMC.g_hero.x, pMC.g_hero.y);
            szutil.g_maingame.moveMob(mob_i, 5);
            // Within 40 of the hero the mob stops chasing and starts its state 2 count.
            if (szutil.szDistance(szutil.g_maingame.g_mob[mob_i].x, szutil.g_maingame.g_mob[mob_i].y, pMC.g_hero.x, pMC.g_hero.y) < 40) {
                szutil.g_maingame.g_mob[mob_i].state = 2;
            }
        } else if (szutil.g_maingame.g_mob[mob_i].state == 2) {
            szutil.g_maingame.g_mob[mob_i].frame2++;
            // frame2 counts ticks spent in state 2. From 0 it passes 3 on the fourth tick. Setting
            // frame to 0 here makes the next call's decrement reach -1, which meets the reinit
            // condition above.
            if (szutil.g_maingame.g_mob[mob_i].frame2 > 3) {
                szutil.g_maingame.g_mob[mob_i].frame = 0;
                szutil.g_maingame.hitHeroCheck(mob_i, 40, 0);
                szutil.g_maingame.createHitEffect(mob_i, 1);
            }
        }
    }

    void playAmsuk(int mob_i) {
        int frame_count = szutil.GET_FRAME(szutil.g_maingame.g_mob[mob_i].frame);
        int frame_count2 = szutil.GET_TERM(szutil.g_maingame.g_mob[mob_i].frame);
        switch (szutil.g_maingame.g_mob[mob_i].state) {
            case 0:
                doMobAi_dead(mob_i);
                break;// Dead
            case 1:
                doMobAi_coma2(mob_i);
                break;
            case 2:
                doMobAi_wait1(mob_i, 120);
                break;
            case 3:
                doMobAi_stop2(mob_i, 10, 42);
                break;
            case 4:
                doMobAi_move2(mob_i, 40);
                break;// Moving
            case 5:
                doMobBack(mob_i);
                break;
            case 7:
                doMobRoadMove(mob_i, 8);
                break;
            case 8:
                doMobAi_atkMove(mob_i, 40);
                break;
            case 9:// Attack
                // Lunge 8 forward on frame 1, then check the hit on frame 3 when the term part is
                // 0.
                if (frame_count == 1) {
                    szutil.g_maingame.moveMob(mob_i, 8);
                } else if (frame_count == 3 && frame_count2 == 0) {
                    szutil.g_maingame.hitHeroCheck(mob_i, 40, 10);
                }
                if (frame_count == szutil.g_maingame.g_mob[mob_i].maxframe) {
                    szutil.g_maingame.g_mob[mob_i].state = 22;
                    szutil.g_maingame.g_mob[mob_i].angle = szutil.szFindAngle(szutil.g_maingame.g_mob[mob_i].x, szutil.g_maingame.g_mob[mob_i].y, szutil.g_maingame.g_mob[mob_i].tx, szutil.g_maingame.g_mob[mob_i].ty);
                    szutil.g_maingame.g_mob[mob_i].dir = szutil.szFindDir4590(szutil.g_maingame.g_mob[mob_i].angle, szutil.g_maingame.g_mob[mob_i].id);
                    szutil.g_maingame.g_mob[mob_i].term = 20;
                    // hardMode 3 rolls attack_time from 30 to 50, other modes from 25 to 40.
                    if (pMC.g_hero.hardMode == 3) {
                        szutil.g_maingame.g_mob[mob_i].attack_time = szutil.szRandRange(30, 50);
                    } else {
                        szutil.g_maingame.g_mob[mob_i].attack_time = szutil.szRandRange(25, 40);
                    }
                    szutil.g_maingame.g_mob[mob_i].frame = 0;
                }
                break;
            case 15:
                doMobAi_shock1(mob_i);
                break;
            case 16:
                doMobAi_shock2(mob_i);
                break;
            case 17:
                szutil.g_maingame.g_mob[mob_i].faint--;
                if (szutil.g_maingame.g_mob[mob_i].faint == 0) {
                    szutil.g_maingame.g_mob[mob_i].state = 2;
                }
                break;
            case 18:
                szutil.g_maingame.g_mob[mob_i].faint--;
                if (szutil.g_maingame.g_mob[mob_i].faint == 0) {
                    szutil.g_maingame.g_mob[mob_i].state = 2;
                }
                break;
            case 19:
                doMobAi_regen(mob_i);
                break;// Regen
            case 21:
                doMobAi_patrol(mob_i, 120);
                break;// Patrol
            case 22:
                doMobAi_atkBack(mob_i);
                break;// Attack Back
            // Same landing rules as the airborne case in playAkryung.
            case 29:
                // airborne: fall until landing, then take the damage
                szutil.g_maingame.g_mob[mob_i].z += szutil.g_maingame.g_mob[mob_i].acc;
                szutil.g_maingame.g_mob[mob_i].acc -= 3;
                if (szutil.g_maingame.g_mob[mob_i].z <= 0) {
                    szutil.g_maingame.g_temp.skillDemage = 4;
                    szutil.g_maingame.applyMobDemage(mob_i);
                    szutil.g_maingame.g_temp.skillDemage = 0;
                    szutil.g_maingame.g_mob[mob_i].frame = 0;
                    szutil.g_maingame.g_mob[mob_i].frame2 = 0;
                    szutil.g_maingame.g_mob[mob_i].frame3 = 0;
                    if (pMC.g_hero.skillTree[0][11].master > 0) {
                        szutil.g_maingame.g_mob[mob_i].state = 18;
                        szutil.g_maingame.g_mob[mob_i].faint = (pMC.g_hero.skillTree[0][11].master + 2) * 15;
                    } else {
                        szutil.g_maingame.g_mob[mob_i].state = 15;
                        szutil.g_maingame.g_mob[mob_i].term = 6;
                    }
                    szutil.g_maingame.g_mob[mob_i].maxframe = szutil.szInitAni(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[mob_i].id], 26, 4);
                    szutil.g_maingame.createHitEffect(mob_i, 1);
                }
                break;
            default:
                break;
        }
    }

	/*
	 * Drives the two bosses kept in mob slots 0 and 1. Each g_BossSkill entry holds two timers: rate
	 * is boss 0's and count is boss 1's.
	 */

    /**
     * Runs one tick for the boss in mob slot str_i. It counts down the skill timers, may start one
     * skill, then advances the current state. Only 0 and 1 have saved timers; any other index
     * starts from all zeros and nothing is written back.
     */
    void playBossBeholder(int str_i) {
        // Working copy of the chosen boss's timers; changes persist only through the write-back
        // after the skill check.
        int[] bossSkillRate = new int[5];

        if (str_i == 0) {
            bossSkillRate[0] = g_BossSkill[0].rate;
            bossSkillRate[1] = g_BossSkill[1].rate;
            bossSkillRate[2] = g_BossSkill[2].rate;
            bossSkillRate[3] = g_BossSkill[3].rate;
            bossSkillRate[4] = g_BossSkill[4].rate;
        } else if (str_i == 1) {
            bossSkillRate[0] = g_BossSkill[0].count;
            bossSkillRate[1] = g_BossSkill[1].count;
            bossSkillRate[2] = g_BossSkill[2].count;
            bossSkillRate[3] = g_BossSkill[3].count;
            bossSkillRate[4] = g_BossSkill[4].count;
        }

		//
		// Check Boss Skill
		//
        if(szutil.g_maingame.g_mob[str_i].state != 9 && szutil.g_maingame.g_mob[str_i].state < 23 && szutil.g_maingame.g_mob[str_i].state > 1) {
            // Skills start only from states 2 to 22 other than 9, so a running skill (23 and up),
            // the drop (9) and states 0 and 1 are never cut short. Only timers 0 to 3 count down;
            // the fifth entry is copied through unchanged. Each started skill breaks out, so at
            // most one skill starts per tick, and later timers miss their decrement on that tick.
            for(int loop3 = 0; loop3 < 4; ++loop3) {
                // the second boss (index 1) skips skills 1 and 3
                if (str_i != 1 || (loop3 != 1 && loop3 != 3)) {
                    --bossSkillRate[loop3];
                    if (bossSkillRate[loop3] <= 0) {
                        // Timer k reaching 0 puts the boss in state 23 + k, e.g. timer 2 leads to
                        // state 25.
                        szutil.g_maingame.g_mob[str_i].state = (short)(23 + loop3);
                        szutil.g_maingame.g_mob[str_i].frame = 0;
                        szutil.g_maingame.g_mob[str_i].frame2 = 0;
                        szutil.g_maingame.g_mob[str_i].frame3 = 0;
                        if (loop3 == 0) {
                            bossSkillRate[loop3] = 50;
                            // Both bosses take this animation from mob 0's sprite.
                            szutil.g_maingame.g_mob[str_i].maxframe = szutil.szInitAni(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[0].id], 3, 4);
                            // Number of firing ticks state 23 plays before the skill ends.
                            szutil.g_maingame.g_mob[str_i].frame3 = 30;
                            // dir 4 when the hero is at or left of the boss, else 0.
                            if (pMC.g_hero.x <= szutil.g_maingame.g_mob[str_i].x) {
                                szutil.g_maingame.g_mob[str_i].dir = 4;
                            } else {
                                szutil.g_maingame.g_mob[str_i].dir = 0;
                            }

                            // Aim from a point 40 px above the boss. Angle 270 increases y, as the
                            // drop in state 9 shows. ta picks the pose by sector: 5 for 238..293
                            // (downward), 4 for 193..238 and 293..338, 3 otherwise. State 23 adds
                            // 3 when the wind-up ends.
                            szutil.g_maingame.g_mob[str_i].angle = szutil.szFindAngle(szutil.g_maingame.g_mob[str_i].x, szutil.g_maingame.g_mob[str_i].y - 40, pMC.g_hero.x, pMC.g_hero.y);
                            if (szutil.g_maingame.g_mob[str_i].angle <= 90 || szutil.g_maingame.g_mob[str_i].angle > 193) {
                                if (szutil.g_maingame.g_mob[str_i].angle > 193 && szutil.g_maingame.g_mob[str_i].angle <= 238) {
                                    szutil.g_maingame.g_mob[str_i].ta = 4;
                                } else if (szutil.g_maingame.g_mob[str_i].angle > 238 && szutil.g_maingame.g_mob[str_i].angle <= 293) {
                                    szutil.g_maingame.g_mob[str_i].ta = 5;
                                } else if (szutil.g_maingame.g_mob[str_i].angle > 293 && szutil.g_maingame.g_mob[str_i].angle <= 338) {
                                    szutil.g_maingame.g_mob[str_i].ta = 4;
                                } else {
                                    szutil.g_maingame.g_mob[str_i].ta = 3;
                                }
                            } else {
                                szutil.g_maingame.g_mob[str_i].ta = 3;
                            }

                            break;
                        }

                        if (loop3 == 1) {
                            // Skill 1: frame3 5 and frame2 31 drive state 24, which fills slots 2
                            // to 6 one by one. Slots 2 to 16 are cleared first.
                            bossSkillRate[loop3] = 800;
                            szutil.g_maingame.g_mob[str_i].frame3 = 5;
                            szutil.g_maingame.g_mob[str_i].frame2 = 31;

                            for(int loop4 = 0; loop4 < 15; ++loop4) {
                                szutil.g_maingame.g_mob[loop4 + 2].Mob_init(-1);
                            }
                            break;
                        }

                        if (loop3 == 2) {
                            bossSkillRate[loop3] = 150;
                            // Skill 2 lasts 120 ticks in state 25, counted by frame3. Claw slots
                            // are 20..29 for boss 0 and 30..39 for boss 1; all ten are cleared,
                            // but only the first nine are filled.
                            szutil.g_maingame.g_mob[str_i].maxframe = 120;

                            int loop4;
                            for(loop4 = 0; loop4 < 10; ++loop4) {
                                szutil.g_maingame.g_mob[loop4 + 20 + str_i * 10].Mob_init(-1);
                            }

                            int mobClawOffsetX;
                            int mobClawOffsetY;
                            // The same offsets with x mirrored by facing, e.g. the first claw at
                            // x−59 when dir is 4, x+59 otherwise, always y−79.
                            if (szutil.g_maingame.g_mob[str_i].dir == 4) {
                                szutil.g_maingame.g_mob[str_i * 10 + 20].tx = szutil.g_maingame.g_mob[str_i].x - 59;
                                szutil.g_maingame.g_mob[str_i * 10 + 20].ty = szutil.g_maingame.g_mob[str_i].y - 79;
                                szutil.g_maingame.g_mob[str_i * 10 + 21].tx = szutil.g_maingame.g_mob[str_i].x - 63;
                                szutil.g_maingame.g_mob[str_i * 10 + 21].ty = szutil.g_maingame.g_mob[str_i].y - 118;
                                szutil.g_maingame.g_mob[str_i * 10 + 22].tx = szutil.g_maingame.g_mob[str_i].x - 52;
                                szutil.g_maingame.g_mob[str_i * 10 + 22].ty = szutil.g_maingame.g_mob[str_i].y - 121;
                                szutil.g_maingame.g_mob[str_i * 10 + 23].tx = szutil.g_maingame.g_mob[str_i].x - 23;
                                szutil.g_maingame.g_mob[str_i * 10 + 23].ty = szutil.g_maingame.g_mob[str_i].y - 149;
                                szutil.g_maingame.g_mob[str_i * 10 + 24].tx = szutil.g_maingame.g_mob[str_i].x - 6;
                                szutil.g_maingame.g_mob[str_i * 10 + 24].ty = szutil.g_maingame.g_mob[str_i].y - 144;
                                szutil.g_maingame.g_mob[str_i * 10 + 25].tx = szutil.g_maingame.g_mob[str_i].x + 30;
                                szutil.g_maingame.g_mob[str_i * 10 + 25].ty = szutil.g_maingame.g_mob[str_i].y - 144;
                                szutil.g_maingame.g_mob[str_i * 10 + 26].tx = szutil.g_maingame.g_mob[str_i].x + 31;
                                szutil.g_maingame.g_mob[str_i * 10 + 26].ty = szutil.g_maingame.g_mob[str_i].y - 119;
                                szutil.g_maingame.g_mob[str_i * 10 + 27].tx = szutil.g_maingame.g_mob[str_i].x + 68;
                                szutil.g_maingame.g_mob[str_i * 10 + 27].ty = szutil.g_maingame.g_mob[str_i].y - 99;
                                szutil.g_maingame.g_mob[str_i * 10 + 28].tx = szutil.g_maingame.g_mob[str_i].x + 55;
                                szutil.g_maingame.g_mob[str_i * 10 + 28].ty = szutil.g_maingame.g_mob[str_i].y - 57;
                            } else {
                                szutil.g_maingame.g_mob[str_i * 10 + 20].tx = szutil.g_maingame.g_mob[str_i].x + 59;
                                szutil.g_maingame.g_mob[str_i * 10 + 20].ty = szutil.g_maingame.g_mob[str_i].y - 79;
                                szutil.g_maingame.g_mob[str_i * 10 + 21].tx = szutil.g_maingame.g_mob[str_i].x + 63;
                                szutil.g_maingame.g_mob[str_i * 10 + 21].ty = szutil.g_maingame.g_mob[str_i].y - 118;
                                szutil.g_maingame.g_mob[str_i * 10 + 22].tx = szutil.g_maingame.g_mob[str_i].x + 52;
                                szutil.g_maingame.g_mob[str_i * 10 + 22].ty = szutil.g_maingame.g_mob[str_i].y - 121;
                                szutil.g_maingame.g_mob[str_i * 10 + 23].tx = szutil.g_maingame.g_mob[str_i].x + 23;
                                szutil.g_maingame.g_mob[str_i * 10 + 23].ty = szutil.g_maingame.g_mob[str_i].y - 149;
                                szutil.g_maingame.g_mob[str_i * 10 + 24].tx = szutil.g_maingame.g_mob[str_i].x + 6;
                                szutil.g_maingame.g_mob[str_i * 10 + 24].ty = szutil.g_maingame.g_mob[str_i].y - 144;
                                szutil.g_maingame.g_mob[str_i * 10 + 25].tx = szutil.g_maingame.g_mob[str_i].x - 30;
                                szutil.g_maingame.g_mob[str_i * 10 + 25].ty = szutil.g_maingame.g_mob[str_i].y - 144;
                                szutil.g_maingame.g_mob[str_i * 10 + 26].tx = szutil.g_maingame.g_mob[str_i].x - 31;
                                szutil.g_maingame.g_mob[str_i * 10 + 26].ty = szutil.g_maingame.g_mob[str_i].y - 119;
                                szutil.g_maingame.g_mob[str_i * 10 + 27].tx = szutil.g_maingame.g_mob[str_i].x - 68;
                                szutil.g_maingame.g_mob[str_i * 10 + 27].ty = szutil.g_maingame.g_mob[str_i].y - 99;
                                szutil.g_maingame.g_mob[str_i * 10 + 28].tx = szutil.g_maingame.g_mob[str_i].x - 55;
                                szutil.g_maingame.g_mob[str_i * 10 + 28].ty = szutil.g_maingame.g_mob[str_i].y - 57;
                            }

                            for(loop4 = 0; loop4 < 9; ++loop4) {
                                szutil.g_maingame.g_mob[str_i * 10 + 20 + loop4].id = 83;
                                // Claws deal half of boss 0's attack, whichever boss casts.
                                szutil.g_maingame.g_mob[str_i * 10 + 20 + loop4].attack = szutil.g_maingame.g_mob[0].attack / 2;
                                szutil.g_maingame.g_mob[str_i * 10 + 20 + loop4].state = 9;
                                // The first five land anywhere in x 145..415, from just below the
                                // boss down to y 380. The last four land within 100 px of the hero
                                // on each axis.
                                if (loop4 < 5) {
                                    szutil.g_maingame.g_mob[str_i * 10 + 20 + loop4].x = szutil.szRandRange(145, 415);
                                    szutil.g_maingame.g_mob[str_i * 10 + 20 + loop4].y = szutil.szRandRange(szutil.g_maingame.g_mob[str_i].y + 30, 380);
                                } else {
                                    mobClawOffsetX = pMC.g_hero.x;
                                    mobClawOffsetY = 100;
                                    szutil.g_maingame.g_mob[str_i * 10 + 20 +  loop4].x = szutil.szRandRange(mobClawOffsetX - mobClawOffsetY, pMC.g_hero.x + 100);
                                    szutil.g_maingame.g_mob[str_i * 10 + 20 + loop4].y = szutil.szRandRange(pMC.g_hero.y - 100, pMC.g_hero.y + 100);
                                }

                                szutil.g_maingame.g_mob[str_i * 10 + 20 + loop4].angle = szutil.szRandMax(359);
                                szutil.g_maingame.g_mob[str_i * 10 + 20 + loop4].td = szutil.szRandRange(5, 20);
                            }

                            break;
                        }

                        if (loop3 == 3) {
                            // Boss 0 only, since boss 1 skips timer 3.
                            bossSkillRate[loop3] = 1350;
                            // If slot 1 already has id 70, the boss falls back to state 2 and
                            // waits out the 1350 timer again.
                            if (szutil.g_maingame.g_mob[1].id != 70) {
                                szutil.g_maingame.g_mob[1].Mob_init(-1);
                                szutil.g_maingame.g_mob[1].frame3 = szutil.g_maingame.g_mob[0].frame3 = 0;
                                // Both get frame3 0 and maxframe 30 before the copy; state 26 then
                                // runs on mob 0's frame3. attack_time is set after the copy so
                                // that it holds for mob 1.
                                szutil.g_maingame.g_mob[1].maxframe = szutil.g_maingame.g_mob[0].maxframe = 30;
                                szutil.g_maingame.g_mob[1].Mob_copy(szutil.g_maingame.g_mob[0]);
                                szutil.g_maingame.g_mob[1].attack_time = 45;
                                // Boss 1's timers are seeded in count. They survive because str_i
                                // is 0 here: the write-back below goes to rate and does not
                                // overwrite count.
                                g_BossSkill[0].count = 50;
                                g_BossSkill[1].count = 200;
                                g_BossSkill[2].count = 150;
                                g_BossSkill[3].count = 500;
                                g_BossSkill[4].count = -1;
                                // Mob 1 gets 1 when mob 0 has 0, else 0, so in state 26 the two
                                // move apart: 0 moves left 3 px per tick, any other value moves
                                // right.
                                szutil.g_maingame.g_mob[0].temp = (short)szutil.szRandMax(2);
                                szutil.g_maingame.g_mob[1].temp = (short)(szutil.g_maingame.g_mob[0].temp == 0 ? 1 : 0);
                                break;
                            }

                            szutil.g_maingame.g_mob[0].state = 2;
                            break;
                        }
                    }
                }
            }
        }

        // Stores the timers, including any reset to a skill's wait (50, 800, 150 or 1350).
        if (str_i == 0) {
            g_BossSkill[0].rate = bossSkillRate[0];
            g_BossSkill[1].rate = bossSkillRate[1];
            g_BossSkill[2].rate = bossSkillRate[2];
            g_BossSkill[3].rate = bossSkillRate[3];
            g_BossSkill[4].rate = bossSkillRate[4];
        } else if (str_i == 1) {
            g_BossSkill[0].count = bossSkillRate[0];
            g_BossSkill[1].count = bossSkillRate[1];
            g_BossSkill[2].count = bossSkillRate[2];
            g_BossSkill[3].count = bossSkillRate[3];
            g_BossSkill[4].count = bossSkillRate[4];
        }

		//
		// Run With Stat
		//
        int loop5;
        int loop3;
        switch(szutil.g_maingame.g_mob[str_i].state) {
            // Falls through into default, which only breaks.
            case 0:
                if (szutil.g_maingame.g_mob[str_i].term > 0) {
                    szutil.g_maingame.g_ani.delayState = 2;
                } else {
                    szutil.g_maingame.g_ani.delayState = 0;
                }
            default:
                break;
            // Boss 1 is just cleared. Boss 0 widens the zoom, then pays rewards once.
            case 1:
                szutil.g_maingame.g_ani.delayState = 2;
                if (str_i == 1) {
                    szutil.g_maingame.g_mob[1].Mob_init(-1);
                } else if (str_i == 0) {
                    // First tick only: clears every other mob slot and aims the boss away from the
                    // hero (angle from hero to boss) for moveMob.
                    if (szutil.g_maingame.g_ani.zoomState != 1) {
                        szutil.g_maingame.g_ani.zoomState = 1;

                        for(loop5 = 0; loop5 < szutil.g_maingame.g_count.mob - 1; ++loop5) {
                            szutil.g_maingame.g_mob[loop5 + 1].Mob_init(-1);
                        }

                        szutil.g_maingame.g_mob[0].angle = szutil.szFindAngle(pMC.g_hero.x, pMC.g_hero.y, szutil.g_maingame.g_mob[0].x, szutil.g_maingame.g_mob[0].y);
                    }

                    szutil.g_maingame.moveMob(0, 3);
                    // Zoom grows 5 per tick up to 130. Rewards follow on the next tick and are
                    // paid once, because state then leaves 1.
                    if (szutil.g_grp.zoom < 130) {
                        szutil.g_grp.zoom += 5;
                    } else {
                        if (szutil.g_maingame.g_mob[0].itemCount > 0) {
                            szutil.g_maingame.checkMobDropItem(0);
                        }

                        szutil.g_maingame.checkMobWithQuest(0);
                        pMC.g_hero.expr += szutil.g_maingame.g_mob[0].expr;
                        pMC.g_hero.gold += szutil.g_maingame.g_mob[0].gold;
                        if (szutil.g_maingame.g_passSkill.forceTime[3] > 0) {
                            // Bonus on top of the base reward while forceTime[3] runs, e.g. expr
                            // 200 with exprPercent 50 adds 100 more, 300 in total. Integer
                            // division truncates.
                            pMC.g_hero.expr += szutil.g_maingame.g_mob[0].expr * szutil.g_maingame.g_passSkill.exprPercent / 100;
                            pMC.g_hero.gold += szutil.g_maingame.g_mob[0].gold * szutil.g_maingame.g_passSkill.goldPercent / 100;
                        }

                        szutil.g_maingame.g_mob[0].maxframe = szutil.szInitAni(szutil.g_maingame.g_sprComaEffect, 0, 4);
                        szutil.g_maingame.g_mob[0].state = 0;
                        szutil.g_maingame.g_ani.zoomState = 0;
                        szutil.g_maingame.g_mob[0].frame = 0;
                        szutil.g_maingame.g_mob[0].term = 5;
                        szutil.g_maingame.g_mob[0].regenTerm = 0;
                    }
                }
                break;
            case 2:
                // Wander until attack_time runs out. Then drop if the hero is within 30 px on x,
                // else chase in state 4.
                --szutil.g_maingame.g_mob[str_i].attack_time;
                if (szutil.g_maingame.g_mob[str_i].attack_time <= 0) {
                    if (szutil.g_maingame.g_mob[str_i].x - 30 <= pMC.g_hero.x && szutil.g_maingame.g_mob[str_i].x + 30 >= pMC.g_hero.x) {
                        // ty saves the current height; state 9 climbs back to it.
                        szutil.g_maingame.g_mob[str_i].ty = szutil.g_maingame.g_mob[str_i].y;
                        szutil.g_maingame.g_mob[str_i].angle = 270;
                        szutil.g_maingame.g_mob[str_i].state = 9;
                        szutil.g_maingame.g_mob[str_i].frame2 = 0;
                    } else {
                        szutil.g_maingame.g_mob[str_i].state = 4;
                    }
                } else {
                    --szutil.g_maingame.g_mob[str_i].frame2;
                    if (szutil.g_maingame.g_mob[str_i].frame2 < 0) {
                        // A new wander target every 10 to 25 ticks: x between 100 and the boss, or
                        // between the boss and 450, and y 265..300.
                        if (szutil.szRandMax(100) < 50) {
                            szutil.g_maingame.g_mob[str_i].dir = 4;
                            szutil.g_maingame.g_mob[str_i].tx = szutil.szRandRange(100, szutil.g_maingame.g_mob[str_i].x);
                        } else {
                            szutil.g_maingame.g_mob[str_i].dir = 0;
                            szutil.g_maingame.g_mob[str_i].tx = szutil.szRandRange(szutil.g_maingame.g_mob[str_i].x, 450);
                        }

                        szutil.g_maingame.g_mob[str_i].ty = szutil.szRandRange(265, 300);
                        szutil.g_maingame.g_mob[str_i].angle = szutil.szFindAngle(szutil.g_maingame.g_mob[0].x, szutil.g_maingame.g_mob[0].y, szutil.g_maingame.g_mob[0].tx, szutil.g_maingame.g_mob[0].ty);
                        szutil.g_maingame.g_mob[str_i].frame2 = szutil.szRandRange(10, 25);
                    } else if (szutil.g_maingame.g_mob[str_i].x >= 240 && szutil.g_maingame.g_mob[str_i].x <= 450 && szutil.g_maingame.g_mob[str_i].y >= 265) {
                    } else {
                        // Outside the box x 240..450, y ≥ 265, steer toward (270, 270). Inside it
                        // the boss keeps its heading.
                        szutil.g_maingame.g_mob[str_i].tx = 270;
                        szutil.g_maingame.g_mob[str_i].ty = 270;
                        szutil.g_maingame.g_mob[str_i].angle = szutil.szFindAngle(szutil.g_maingame.g_mob[0].x, szutil.g_maingame.g_mob[0].y, szutil.g_maingame.g_mob[0].tx, szutil.g_maingame.g_mob[0].ty);
                        if (szutil.g_maingame.g_mob[str_i].angle > 90 && szutil.g_maingame.g_mob[str_i].angle < 270) {
                            szutil.g_maingame.g_mob[str_i].dir = 4;
                        } else {
                            szutil.g_maingame.g_mob[str_i].dir = 0;
                        }
                    }

                    szutil.g_maingame.moveMob(str_i, 3);
                }
                break;
            case 4:
                // Chase along x at speed 5. Within 20 px of the hero the boss drops. Past x
                // 125..450 it goes back to wandering with a fresh 45-tick attack_time.
                if (pMC.g_hero.x <= szutil.g_maingame.g_mob[str_i].x) {
                    szutil.g_maingame.g_mob[str_i].dir = 4;
                    szutil.g_maingame.g_mob[str_i].angle = 180;
                } else {
                    szutil.g_maingame.g_mob[str_i].dir = 0;
                    szutil.g_maingame.g_mob[str_i].angle = 0;
                }

                szutil.g_maingame.moveMob(str_i, 5);
                if (szutil.g_maingame.g_mob[str_i].x - 20 <= pMC.g_hero.x && szutil.g_maingame.g_mob[str_i].x + 20 >= pMC.g_hero.x) {
                    szutil.g_maingame.g_mob[str_i].ty = szutil.g_maingame.g_mob[str_i].y;
                    szutil.g_maingame.g_mob[str_i].angle = 270;
                    szutil.g_maingame.g_mob[str_i].state = 9;
                    szutil.g_maingame.g_mob[str_i].frame2 = 0;
                } else if (szutil.g_maingame.g_mob[str_i].x > 450 || szutil.g_maingame.g_mob[str_i].x < 125) {
                    szutil.g_maingame.g_mob[str_i].state = 2;
                    szutil.g_maingame.g_mob[str_i].frame = 0;
                    szutil.g_maingame.g_mob[str_i].frame2 = 0;
                    szutil.g_maingame.g_mob[str_i].frame3 = 0;
                    szutil.g_maingame.g_mob[str_i].ty = 0;
                    szutil.g_maingame.g_mob[str_i].attack_time = 45;
                }
                break;
            case 9:
                // Phase 0 falls 16 px per tick (two moves at 8) until y reaches 530. Phase 1 rises
                // at 5 back to the saved ty.
                if (szutil.g_maingame.g_mob[str_i].frame2 == 0) {
                    if (szutil.g_maingame.g_mob[str_i].y < 530) {
                        szutil.g_maingame.moveMob(str_i, 8);
                        szutil.g_maingame.moveMob(str_i, 8);
                        // td is a hit cooldown: after a hit, the next check waits 5 ticks. The hit
                        // box spans x ±45 and y −45..+15.
                        --szutil.g_maingame.g_mob[str_i].td;
                        if (szutil.g_maingame.g_mob[str_i].td <= 0) {
                            szutil.g_maingame.g_mob[str_i].td = 0;
                            if (szutil.g_maingame.hitHeroCheckRect(str_i, szutil.g_maingame.g_mob[str_i].x - 45, szutil.g_maingame.g_mob[str_i].y - 45, szutil.g_maingame.g_mob[str_i].x + 45, szutil.g_maingame.g_mob[str_i].y + 15)) {
                                szutil.g_maingame.g_mob[str_i].td = 5;
                            }
                        }
                    } else {
                        szutil.g_maingame.g_mob[str_i].angle = 90;
                        szutil.g_maingame.g_mob[str_i].frame2 = 1;
                    }
                } else if (szutil.g_maingame.g_mob[str_i].frame2 == 1) {
                    if (szutil.g_maingame.g_mob[str_i].y > szutil.g_maingame.g_mob[str_i].ty) {
                        szutil.g_maingame.moveMob(str_i, 5);
                    } else {
                        szutil.g_maingame.g_mob[str_i].state = 2;
                        szutil.g_maingame.g_mob[str_i].frame = 0;
                        szutil.g_maingame.g_mob[str_i].frame2 = 0;
                        szutil.g_maingame.g_mob[str_i].frame3 = 0;
                        szutil.g_maingame.g_mob[str_i].ty = 0;
                        szutil.g_maingame.g_mob[str_i].attack_time = 45;
                    }
                }
                break;
            case 17:
            case 18:
                // State 2 resumes on the tick faint reaches exactly 0.
                szutil.g_maingame.g_mob[str_i].faint--;
                if (szutil.g_maingame.g_mob[str_i].faint == 0) {
                    szutil.g_maingame.g_mob[str_i].state = 2;
                }
                break;
            case 23:
                // Phase 0 plays the wind-up. When it ends, ta moves to the firing pose (+3) and
                // the firing animation is loaded.
                if (szutil.g_maingame.g_mob[str_i].frame2 == 0) {
                    if (szutil.g_maingame.g_mob[str_i].frame == szutil.g_maingame.g_mob[str_i].maxframe) {
                        ++szutil.g_maingame.g_mob[str_i].frame2;
                        szutil.g_maingame.g_mob[str_i].frame = 0;
                        szutil.g_maingame.g_mob[str_i].ta += 3;
                        szutil.g_maingame.g_mob[str_i].maxframe = szutil.szInitAni(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[0].id], 6, 4);
                    }
                } else if (szutil.g_maingame.g_mob[str_i].frame2 == 1) {
                    // Firing loops frames 2 and 3: each arrival at frame 3 spends one frame3 tick
                    // and sets frame back to 2. Skill 0 gives 30 ticks.
                    if (szutil.g_maingame.g_mob[str_i].frame == 3 && szutil.g_maingame.g_mob[str_i].frame3 > 0) {
                        --szutil.g_maingame.g_mob[str_i].td;
                        if (szutil.g_maingame.g_mob[str_i].td <= 0) {
                            szutil.g_maingame.g_mob[str_i].td = 0;
                            // hit box walks along the beam direction
                            int hitOffsetY = -70;
                            int test;
                            if (szutil.g_maingame.g_mob[str_i].dir == 4) {
                                loop5 = -14;
                            } else {
                                loop5 = 14;
                            }

                            for (test = 0; test < 28; ++test) {
                                if (szutil.g_maingame.hitHeroCheckRect(0, szutil.g_maingame.g_mob[str_i].x + loop5 - 30, szutil.g_maingame.g_mob[str_i].y + hitOffsetY - 30, szutil.g_maingame.g_mob[str_i].x + loop5 + 30, szutil.g_maingame.g_mob[str_i].y + hitOffsetY + 30)) {
                                    szutil.g_maingame.g_mob[str_i].td = 10;
                                    break;
                                }

                                if (szutil.g_maingame.g_mob[str_i].angle > 90 && szutil.g_maingame.g_mob[str_i].angle <= 193) {
                                    loop5 -= 24;
                                } else if (szutil.g_maingame.g_mob[str_i].angle > 193 && szutil.g_maingame.g_mob[str_i].angle <= 238) {
                                    loop5 -= 23;
                                    hitOffsetY += 23;
                                } else if (szutil.g_maingame.g_mob[str_i].angle > 238 && szutil.g_maingame.g_mob[str_i].angle <= 293) {
                                    hitOffsetY += 24;
                                } else if (szutil.g_maingame.g_mob[str_i].angle > 293 && szutil.g_maingame.g_mob[str_i].angle <= 338) {
                                    loop5 += 23;
                                    hitOffsetY += 23;
                                } else {
                                    loop5 += 24;
                                }
                            }
                        }

                        --szutil.g_maingame.g_mob[str_i].frame3;
                        szutil.g_maingame.g_mob[str_i].frame = 2;
                    }
                }

                // Reached only after firing: in phase 0 a finished wind-up has already set frame
                // back to 0.
                if (szutil.g_maingame.g_mob[str_i].frame == szutil.g_maingame.g_mob[str_i].maxframe) {
                    szutil.g_maingame.g_mob[str_i].state = 2;
                    szutil.g_maingame.g_mob[str_i].frame = 0;
                    szutil.g_maingame.g_mob[str_i].frame2 = 0;
                    szutil.g_maingame.g_mob[str_i].frame3 = 0;
                }
                break;
            case 24:
                // frame3 counts the mobs still to place: 5 gives slot 2, down to 1 giving slot 6.
                // frame2 starts at 31, so mobs appear when it reaches 30, 25, 20, 15 and 10.
                if (szutil.g_maingame.g_mob[str_i].frame3 > 0) {
                    --szutil.g_maingame.g_mob[str_i].frame2;
                    if (szutil.g_maingame.g_mob[str_i].frame2 % 5 == 0) {
                        szutil.g_maingame.g_mob[7 - szutil.g_maingame.g_mob[str_i].frame3].id = 81;
                        szutil.g_maingame.g_mob[7 - szutil.g_maingame.g_mob[str_i].frame3].state = 4;
                        szutil.g_maingame.g_mob[7 - szutil.g_maingame.g_mob[str_i].frame3].x = szutil.g_maingame.g_mob[str_i].x;
                        szutil.g_maingame.g_mob[7 - szutil.g_maingame.g_mob[str_i].frame3].y = szutil.g_maingame.g_mob[str_i].y;
                        szutil.g_maingame.g_mob[7 - szutil.g_maingame.g_mob[str_i].frame3].td = 0;
                        szutil.g_maingame.g_mob[7 - szutil.g_maingame.g_mob[str_i].frame3].tx = szutil.szRandRange(110, 460);
                        // Targets lie below the boss, from y + 10 down to 520.
                        szutil.g_maingame.g_mob[7 - szutil.g_maingame.g_mob[str_i].frame3].ty = szutil.szRandRange(szutil.g_maingame.g_mob[str_i].y + 10, 520);
                        szutil.g_maingame.g_mob[7 - szutil.g_maingame.g_mob[str_i].frame3].angle = szutil.szFindAngle(szutil.g_maingame.g_mob[7 - szutil.g_maingame.g_mob[str_i].frame3].x, szutil.g_maingame.g_mob[7 - szutil.g_maingame.g_mob[str_i].frame3].y, szutil.g_maingame.g_mob[7 - szutil.g_maingame.g_mob[str_i].frame3].tx, szutil.g_maingame.g_mob[7 - szutil.g_maingame.g_mob[str_i].frame3].ty);
                        szutil.g_maingame.g_mob[7 - szutil.g_maingame.g_mob[str_i].frame3].frame3 = szutil.szRandRange(20, 40);
                        szutil.g_maingame.g_mob[7 - szutil.g_maingame.g_mob[str_i].frame3].hp = 300;
                        szutil.g_maingame.g_mob[7 - szutil.g_maingame.g_mob[str_i].frame3].maxhp = 300;
                        --szutil.g_maingame.g_mob[str_i].frame3;
                    }
                } else {
                    szutil.g_maingame.g_mob[str_i].state = 2;
                    szutil.g_maingame.g_mob[str_i].frame = 0;
                    szutil.g_maingame.g_mob[str_i].frame2 = 0;
                    szutil.g_maingame.g_mob[str_i].frame3 = 0;
                }
                break;
            case 25:
                // Runs maxframe (120) ticks, then back to state 2 with this boss's claw slots
                // cleared.
                ++szutil.g_maingame.g_mob[str_i].frame3;
                if (szutil.g_maingame.g_mob[str_i].frame3 >= szutil.g_maingame.g_mob[str_i].maxframe) {
                    szutil.g_maingame.g_mob[str_i].state = 2;
                    szutil.g_maingame.g_mob[str_i].frame = 0;
                    szutil.g_maingame.g_mob[str_i].frame2 = 0;
                    szutil.g_maingame.g_mob[str_i].frame3 = 0;

                    for(loop3 = 0; loop3 < 10; ++loop3) {
                        szutil.g_maingame.g_mob[loop3 + 20 + str_i * 10].Mob_init(-1);
                    }
                }
                break;
            case 26:
                // mob 0's frame3 is the shared counter, advanced by every call in this state. At
                // maxframe (30) both bosses return to state 2 and slots 20..29 are cleared.
                if (szutil.g_maingame.g_mob[str_i].temp == 0) {
                    szutil.g_maingame.g_mob[str_i].x -= 3;
                } else {
                    szutil.g_maingame.g_mob[str_i].x += 3;
                }

                ++szutil.g_maingame.g_mob[0].frame3;
                if (szutil.g_maingame.g_mob[0].frame3 >= szutil.g_maingame.g_mob[0].maxframe) {
                    szutil.g_maingame.g_mob[0].state = szutil.g_maingame.g_mob[1].state = 2;
                    szutil.g_maingame.g_mob[0].frame = szutil.g_maingame.g_mob[1].frame = 0;
                    szutil.g_maingame.g_mob[0].frame2 = szutil.g_maingame.g_mob[1].frame2 = 0;
                    szutil.g_maingame.g_mob[0].frame3 = szutil.g_maingame.g_mob[1].frame3 = 0;

                    for(loop3 = 0; loop3 < 10; ++loop3) {
                        szutil.g_maingame.g_mob[loop3 + 20].Mob_init(-1);
                    }
                }
        }

        if (szutil.g_maingame.g_mob[str_i].regenTerm > 0) {
            --szutil.g_maingame.g_mob[str_i].regenTerm;
            if (szutil.g_maingame.g_mob[0].regenTerm == 95) {
                szutil.g_maingame.g_mob[0].regenTerm = 0;
            }
        }

    }

	/*
	 * This part drives the boss's state machine: it picks and starts skills on a cooldown,
	 * spawns and positions the helper mobs for each skill, and advances the animation and
	 * attack logic for the current boss state.
	 */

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

	// Golem boss control: the boss's skill table and the per-frame logic that chooses, starts and
	// finishes the boss's attacks, summons and state changes.
	void playBossGolem()
	{
		// Both values are decoded once, before any state change in this call. Every case below
		// tests these copies, not the frame values it writes.
		int   currentMotion = szutil.GET_FRAME(szutil.g_maingame.g_mob[0].frame);
		int  currentAttack = szutil.GET_TERM (szutil.g_maingame.g_mob[0].frame);
		
		//근접 공격
		int mobAttack_Time[]   = {  66,   66 };
		
		//투석
		int mobAttack_Time2[]   = {  60,   60 };
		
		int mobAttack_Time3[]   = {  20,   30 };

	    
		//패턴 결정하기
		int p;
		// Skills are only picked while the boss is in states 2 to 22, other than 9. So dying,
		// melee and running skills are never interrupted. Starting a skill sets the state to 23 or
		// more, which ends the loop, so at most one skill starts per call.
		for(p = 0; p < 4 &&
				(szutil.g_maingame.g_mob[0].state < 23) &&
				(szutil.g_maingame.g_mob[0].state > 1) &&
				(szutil.g_maingame.g_mob[0].state != 9) ; p++){
				
			if(p == 0){
				// Pattern A only counts down while the hero is beyond 170. Within 170, state 2
				// uses the plain melee instead.
				if(szutil.szDistance ( pMC.g_hero.x, pMC.g_hero.y, szutil.g_maingame.g_mob[0].x, szutil.g_maingame.g_mob[0].y) > 170 ) g_BossSkill[p].rate--;

			}else if(p == 3){
				//살아남은 보호기 갯수 계산 
				//(해당 패턴이 몇번 실행하면 다음 패턴으로 넘어갈 수 잇도록) 
				if( ( (g_BossSkill[p].count == 3) && (szutil.g_maingame.g_mob[0].hp < szutil.g_maingame.g_mob[0].maxhp * 0.75)) ||
					( (g_BossSkill[p].count == 2) && (szutil.g_maingame.g_mob[0].hp < szutil.g_maingame.g_mob[0].maxhp * 0.5)) ||
					( (g_BossSkill[p].count == 1) && (szutil.g_maingame.g_mob[0].hp < szutil.g_maingame.g_mob[0].maxhp * 0.25)) ){
					g_BossSkill[p].rate--;
				}
				
			}else if(p != 0)
				g_BossSkill[p].rate--;
	
			if( g_BossSkill[p].rate  <= 0){ //스킬 타임이 되면 현재 상태를 바꿔 줌.
				
				// Skill p maps to state p+23, so 0 to 3 become 23 to 26.
				szutil.g_maingame.g_mob[0].state  = (short) (p + 23); 
				szutil.g_maingame.g_mob[0].frame  =  0; 
				szutil.g_maingame.g_mob[0].frame2 =  0; 
				szutil.g_maingame.g_mob[0].frame3 =  0;
				
				if(p == 0){
					//근접 공격 pattern A
		    		szutil.g_maingame.g_mob[0].maxframe = szutil.szInitAni(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[0].id],3, 4);
		    		
		    		//스킬 타임 지정
		    		g_BossSkill[p].rate = 30;
		    		
		    		// The homing marker starts 60 left of and 60 below the boss. State 23 then
		    		// moves it toward the hero.
		    		szutil.g_maingame.g_mob[0].x0 = szutil.g_maingame.g_mob[0].x - 60;
			    	szutil.g_maingame.g_mob[0].y0 = szutil.g_maingame.g_mob[0].y + 60;
	
		    		szutil.g_maingame.g_mob[0].ta = szutil.szFindAngle ( 
			    								szutil.g_maingame.g_mob[0].x0, szutil.g_maingame.g_mob[0].y0,	
			    								pMC.g_hero.x,pMC.g_hero.y);

    	
		    	}else if(p == 1){
		    		//타곤 소환 pattern B
		    		szutil.g_maingame.g_mob[0].maxframe = szutil.szInitAni(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[0].id],4, 4);
		    		
		    		//스킬 타임 지정
		    		g_BossSkill[p].rate = 250;
		    		
		    		//다른 스킬을 사용하기 전에 다음 스킬 타이밍 보장위해서
		    		g_BossSkill[p+1].rate = 50;
	
		    		
		    	}else if(p == 2){
		    		//대상 공격 pattern C
		    		szutil.g_maingame.g_mob[0].maxframe = szutil.szInitAni(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[0].id], 5, 4);
		    		
		    		//스킬 타임 지정
		    		g_BossSkill[p].rate = 10000;
		    		
		    	}else if(p == 3){
		    		
		    		//4 마리의 타곤 추가 소환 
		    		g_BossSkill[p].rate = 1;
		    		// The rate is reset to 1 and the count steps down. The next summon starts on
		    		// the first call where the next HP threshold holds.
		    		g_BossSkill[p].count--;  

		    		// Slots 1 to 4 are overwritten. State 26 waits until all four drop below state
		    		// 2.
		    		for(int y = 1 ; y < 5 ; y++){

		    			szutil.g_maingame.g_mob[y].id = 76;
		    			szutil.g_maingame.g_mob[y].state = 2;
		    			szutil.g_maingame.g_mob[y].x = szutil.szRandRange(6*15, 430);
		    			// All four appear on the same row, 21*15 = 315, at a random x between 90
		    			// and 430.
		    			szutil.g_maingame.g_mob[y].y = 21*15;

		    			if(szutil.g_maingame.g_mob[0].x > szutil.g_maingame.g_mob[y].x)
		    				szutil.g_maingame.g_mob[y].dir = 4;
		    			else szutil.g_maingame.g_mob[y].dir = 0;

		    			//Golem의 Min State
		    			szutil.g_maingame.g_mob[y].maxhp = 800;
		    			szutil.g_maingame.g_mob[y].defense = 45;
		    			szutil.g_maingame.g_mob[y].hp = szutil.g_maingame.g_mob[y].maxhp;

		    			//Golem의 Attack
		    			szutil.g_maingame.g_mob[y].attack = (int)(szutil.g_maingame.g_mob[0].maxhp * 0.01);
		    			szutil.g_maingame.g_mob[y].attack_time = 2;

		    		}
		    		
	             	break;
		    	}
			}
			
		}// for p
		
		switch(szutil.g_maingame.g_mob[0].state)
		{
			case  0:
				szutil.g_maingame.g_game.bClearBoss[2] = true;
	            pMC.g_hero.nQuest.bClearGolem = true;
			    
			    //죽는 char가 있다면..처리할 때까지 기다린다.
			    if(szutil.g_maingame.g_mob[0].term > 0)
			    {
			        szutil.g_maingame.g_ani.delayState = 2;
			    }
			    else
			    {
			        szutil.g_maingame.g_ani.delayState = 0;
			    }
			    break;
	 
	        case 1:
	            szutil.g_maingame.g_ani.delayState = 2;
	            
	            // The zoom flag makes this cleanup of the other mobs run only once per death.
	            if(szutil.g_maingame.g_ani.zoomState!= 1)
	            {
	                szutil.g_maingame.g_ani.zoomState = 1;
	                for(int i=0; i< (szutil.g_maingame.g_count.mob-1); ++i)
	                {
	                    szutil.g_maingame.g_mob[i+1].Mob_init(-1);
	                }
	            }
	            
	            // The zoom grows 5 per call until it reaches 130. Only then are rewards granted,
	            // once, and the state moves to 0.
	            if(szutil.g_grp.zoom < 130)
	            {
	                szutil.g_grp.zoom += 5;
	            }
	            else
	            {
	                if(szutil.g_maingame.g_mob[0].itemCount > 0)
	                {
	                    //character의 아이템 추가.
	                    szutil.g_maingame.checkMobDropItem(0);
	                }
	                
	                //퀘스트 확인
	                szutil.g_maingame.checkMobWithQuest(0);
	                
	                pMC.g_hero.expr += szutil.g_maingame.g_mob[0].expr;
	                pMC.g_hero.gold += szutil.g_maingame.g_mob[0].gold;
	                
	                if(szutil.g_maingame.g_passSkill.forceTime[3] > 0)
	                {
	                    //패시브 기술설정
	                    pMC.g_hero.expr += 
	                        szutil.g_maingame.g_mob[0].expr*szutil.g_maingame.g_passSkill.exprPercent/100;
	                    pMC.g_hero.gold += 
	                        szutil.g_maingame.g_mob[0].gold*szutil.g_maingame.g_passSkill.goldPercent/100;
	                }
	     
					// p is always 0 here, because the selection loop never runs while the state is
					// 1.
					szutil.g_maingame.g_mob[p].maxframe = szutil.szInitAni(szutil.g_maingame.g_sprComaEffect, 0, 4);                    
	                szutil.g_maingame.g_mob[0].state = 0;
	                
	                szutil.g_maingame.g_ani.zoomState = 0;
	                
	                szutil.g_maingame.g_mob[0].frame = 0;
	                szutil.g_maingame.g_mob[0].term = 5;
	                szutil.g_maingame.g_mob[0].regenTerm = 0;
	            }
	            
	            break;
			case 2:
				szutil.g_maingame.g_mob[0].attack_time --;
	
				if(szutil.g_maingame.g_mob[0].attack_time <= 0){
					// The timer is clamped at 0, so the boss keeps waiting here until the hero
					// comes within 170.
					szutil.g_maingame.g_mob[0].attack_time = 0;
					
	
					if ( szutil.szDistance ( pMC.g_hero.x, pMC.g_hero.y, szutil.g_maingame.g_mob[0].x, szutil.g_maingame.g_mob[0].y) <= 170 ) {
						
						szutil.g_maingame.g_mob[0].maxframe = szutil.szInitAni(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[0].id],
								2,szutil.g_maingame.g_mob[0].dir);
	
						szutil.g_maingame.g_mob[0].state  = 9; 
						szutil.g_maingame.g_mob[0].frame  = 0; 
						szutil.g_maingame.g_mob[0].frame2 = 0; 
						szutil.g_maingame.g_mob[0].frame3 = 0;
					}
				}
				break;
				
			case 9:
				//근접 공격
				if(currentMotion == 7){
					// The melee hit lands only on motion 7.
					szutil.g_maingame.hitHeroCheck(0, 170, 0);
				}
				
				if(currentMotion == szutil.g_maingame.g_mob[0].maxframe){	
		
					szutil.g_maingame.g_mob[0].state = 2; 
					// The next melee waits a random 20 to 30 calls.
					szutil.g_maingame.g_mob[0].attack_time  = (szutil.szRandRange( mobAttack_Time3[0], mobAttack_Time3[1])); 
		
					szutil.g_maingame.g_mob[0].frame=  0; 
					szutil.g_maingame.g_mob[0].frame2= 0; 
					szutil.g_maingame.g_mob[0].frame3= 0;
				}
				break;
	
			case 17:
			//뱅글기
			case 18:
				szutil.g_maingame.g_mob[0].faint --;
				if(szutil.g_maingame.g_mob[0].faint == 0){
					szutil.g_maingame.g_mob[0].state = 2; 
				}
		
				break;
				
			case 23: 
				if(currentMotion == 4 && currentAttack == 3){	
						// When the marker is within 10 of the hero on both axes, the animation
						// jumps ahead. Otherwise the marker re-aims and moves 4 units per call.
						if( ( szutil.g_maingame.g_mob[0].x0 - 10 <= pMC.g_hero.x ) && ( szutil.g_maingame.g_mob[0].x0 + 10 >= pMC.g_hero.x ) &&
							( szutil.g_maingame.g_mob[0].y0 - 10 <= pMC.g_hero.y ) && ( szutil.g_maingame.g_mob[0].y0 + 10 >= pMC.g_hero.y ) ){	
		
							szutil.g_maingame.g_mob[0].frame  = 262148; 
							szutil.g_maingame.g_mob[0].frame2 = 1; 
							szutil.g_maingame.g_mob[0].td = 0;
						}
						else{

							szutil.g_maingame.g_mob[0].ta = szutil.szFindAngle ( szutil.g_maingame.g_mob[0].x0, szutil.g_maingame.g_mob[0].y0,	pMC.g_hero.x,pMC.g_hero.y);
							szutil.g_maingame.g_mob[0].x0 += szutil.szRadiusX( szutil.g_maingame.g_mob[0].ta , 4); 
							szutil.g_maingame.g_mob[0].y0 += szutil.szRadiusY( szutil.g_maingame.g_mob[0].ta , 4); 
		
						}
				}
				else if(currentMotion == 6 && currentAttack == 0){ 
					
					//공격자는 Mob[2]를 사용한다. 
					szutil.g_maingame.g_mob[2].attack = szutil.g_maingame.g_mob[0].attack; 
					szutil.g_maingame.hitHeroCheckRect(2,szutil.g_maingame.g_mob[0].x0 - 30,szutil.g_maingame.g_mob[0].y0 - 30,
										   szutil.g_maingame.g_mob[0].x0 + 10, szutil.g_maingame.g_mob[0].y0 + 10); 
	
					szutil.g_maingame.g_mob[2].attack = 0; 
				}
		
				if(currentMotion == szutil.g_maingame.g_mob[0].maxframe){ 
	
					szutil.g_maingame.g_mob[0].state = 2; 
					szutil.g_maingame.g_mob[0].frame=  0; 
					szutil.g_maingame.g_mob[0].frame2= 0;
					szutil.g_maingame.g_mob[0].frame3= 0; 
					szutil.g_maingame.g_mob[0].td    = 0; 
					szutil.g_maingame.g_mob[0].ta    = 0; 
					szutil.g_maingame.g_mob[0].x0    = 0; 
					szutil.g_maingame.g_mob[0].y0    = 0; 
				}
				break;
	
			case 24:
				if(currentMotion == 14 && currentAttack == 0) {	 
	
					// frame3 counts the summons, placed in slots 1 to 3. frame2 spaces them 10
					// calls apart.
					if(szutil.g_maingame.g_mob[0].frame3 < 3){
						szutil.g_maingame.g_mob[0].frame2--;
		
						if(szutil.g_maingame.g_mob[0].frame2 <= 0){
		
							szutil.g_maingame.g_mob[0].frame3++;
							szutil.g_maingame.g_mob[0].frame2 = 10;
			
							 
							szutil.g_maingame.g_mob[szutil.g_maingame.g_mob[0].frame3].Mob_init(-1);
			
		
							szutil.g_maingame.g_mob[szutil.g_maingame.g_mob[0].frame3].id  = 74;

							szutil.g_maingame.g_mob[szutil.g_maingame.g_mob[0].frame3].state = 4;

							szutil.g_maingame.g_mob[szutil.g_maingame.g_mob[0].frame3].frame  = 150; 
							szutil.g_maingame.g_mob[szutil.g_maingame.g_mob[0].frame3].frame2 = 0; 
	                        szutil.g_maingame.g_mob[szutil.g_maingame.g_mob[0].frame3].frame3 = 0; 
		
							szutil.g_maingame.g_mob[szutil.g_maingame.g_mob[0].frame3].attack = szutil.g_maingame.g_mob[0].attack;
		
							szutil.g_maingame.g_mob[szutil.g_maingame.g_mob[0].frame3].hp  = 1000; 
							szutil.g_maingame.g_mob[szutil.g_maingame.g_mob[0].frame3].x = szutil.g_maingame.g_mob[0].x;

	 
							// Each summon appears 35 above the boss and faces the hero.
							szutil.g_maingame.g_mob[szutil.g_maingame.g_mob[0].frame3].y = szutil.g_maingame.g_mob[0].y - 35;

		
							if(szutil.g_maingame.g_mob[szutil.g_maingame.g_mob[0].frame3].x < pMC.g_hero.x) 
								szutil.g_maingame.g_mob[szutil.g_maingame.g_mob[0].frame3].dir = 0;
							else szutil.g_maingame.g_mob[szutil.g_maingame.g_mob[0].frame3].dir = 4; 
		
						} 
					}
					else szutil.g_maingame.g_mob[0].frame = 65550;
				}
				else if(currentMotion == szutil.g_maingame.g_mob[0].maxframe){ 
		
					szutil.g_maingame.g_mob[0].state = 2;
					// After a summon, pattern A is held off for 70 calls.
					g_BossSkill[0].rate = 70;

					szutil.g_maingame.g_mob[0].frame=  0; 
					szutil.g_maingame.g_mob[0].frame2= 0;
					szutil.g_maingame.g_mob[0].frame3= 0;
				} 
				break;

			case 25:
	
				// frame3 0 is the throw phase, and frame3 1 is the follow-up phase that uses
				// animation 6.
				if(szutil.g_maingame.g_mob[0].frame3 == 0){	
	
					if(currentMotion == 6 ){ 
	
					szutil.g_maingame.g_mob[1].Mob_init(-1);

					szutil.g_maingame.g_mob[1].id  = 75;

					szutil.g_maingame.g_mob[1].state = 4; 
					
					szutil.g_maingame.g_mob[1].hp  = 5; 
					

					// The projectile in slot 1 starts at (-32, +31) from the boss and is aimed at
					// the hero's current position.
					szutil.g_maingame.g_mob[1].x = szutil.g_maingame.g_mob[0].x - 32; 
					szutil.g_maingame.g_mob[1].y = szutil.g_maingame.g_mob[0].y + 31;
					szutil.g_maingame.g_mob[1].dir  = 5;

					szutil.g_maingame.g_mob[1].angle = 225; 
					szutil.g_maingame.g_mob[1].attack = szutil.g_maingame.g_mob[0].attack; 
					szutil.g_maingame.g_mob[1].ta = szutil.szFindAngle ( szutil.g_maingame.g_mob[1].x, 	szutil.g_maingame.g_mob[1].y,	pMC.g_hero.x,	pMC.g_hero.y); 
					szutil.g_maingame.g_mob[0].td = 0; 
					}
					else if(szutil.g_maingame.g_mob[0].maxframe == currentMotion){ 
					szutil.g_maingame.g_mob[0].frame3 = 1; 
					szutil.g_maingame.g_mob[0].frame = 0; 
					szutil.g_maingame.g_mob[0].maxframe = szutil.szInitAni(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[0].id], 6, szutil.g_maingame.g_mob[0].dir);
	
					szutil.g_maingame.g_mob[2].attack = szutil.g_maingame.g_mob[0].attack/2; 
					}
				}
				else{ 
	
					if(currentMotion == 8){ 
						// The hero's position is captured on motion 8 and used as the origin for
						// re-aiming.
						szutil.g_maingame.g_mob[0].x0 = pMC.g_hero.x; 
						szutil.g_maingame.g_mob[0].y0 = pMC.g_hero.y; 
					} 
	
					if(currentMotion == 9 && currentAttack == 0){ 
	
						// Once the projectile in slot 1 is dead, the animation is cut to the end
						// motion.
						if(szutil.g_maingame.g_mob[1].hp < 1){

						//죽는 모션으로 끊기.
						szutil.g_maingame.g_mob[0].frame  = 65545; 
	
						} 
						// The angle is only re-aimed on even frame2 values.
						if(szutil.g_maingame.g_mob[0].frame2 % 2 == 0){
							szutil.g_maingame.g_mob[0].ta = szutil.szFindAngle ( szutil.g_maingame.g_mob[0].x0, szutil.g_maingame.g_mob[0].y0, pMC.g_hero.x,  pMC.g_hero.y); 
						} 
	
					} 
					else if(szutil.g_maingame.g_mob[0].maxframe == currentMotion){ 
	
						szutil.g_maingame.g_mob[0].state = 2; 
						szutil.g_maingame.g_mob[0].frame = 0; 
						szutil.g_maingame.g_mob[0].frame2 = 0; 
						szutil.g_maingame.g_mob[0].frame3 = 0; 
						
						szutil.g_maingame.g_mob[0].maxframe = 0; 
					} 
				}
				break;
	
			case 26:
				if(szutil.g_maingame.g_mob[1].state < 2 &&
				   szutil.g_maingame.g_mob[2].state < 2 && 
				   szutil.g_maingame.g_mob[3].state < 2 && 
				   szutil.g_maingame.g_mob[4].state < 2)
				{
					szutil.g_maingame.g_mob[0].state = 2; 
				}
				break;
	

			default:
				break;
		}
		
		
		// regenTerm counts down one per call and stops at 0.
		if(szutil.g_maingame.g_mob[0].regenTerm > 0)  szutil.g_maingame.g_mob[0].regenTerm--;
		
	}


void  playBossKiri(int mNo)
{
    int frame,term;
    int i;
    int temp;
    int count;
    int skillRate[] = new int[5];

    int bs1x,bs1y,bs2x,bs2y,bs3x,bs3y,bs4x,bs4y;

    bs1x=bs1y=bs2x=bs2y=bs3x=bs3y=bs4x=bs4y=0;
    count = 0;
    i=temp=0;

    // These are read before any state change this tick, so states 9 and 26 test the animation
    // frame the tick began with.
    frame = szutil.GET_FRAME(szutil.g_maingame.g_mob[mNo].frame);
    term = szutil.GET_TERM(szutil.g_maingame.g_mob[mNo].frame);

    // Boss 0 keeps its timers in the rate fields and boss 1 in the count fields of the same five
    // BossSkill entries. Any other mNo starts from all zeros, and nothing is written back for it.
    if(mNo == 0)
    {
        skillRate[0] = g_BossSkill[0].rate;
        skillRate[1] = g_BossSkill[1].rate;
        skillRate[2] = g_BossSkill[2].rate;
        skillRate[3] = g_BossSkill[3].rate;
        skillRate[4] = g_BossSkill[4].rate;
    }
    else if(mNo == 1)
    {
        skillRate[0] = g_BossSkill[0].count;
        skillRate[1] = g_BossSkill[1].count;
        skillRate[2] = g_BossSkill[2].count;
        skillRate[3] = g_BossSkill[3].count;
        skillRate[4] = g_BossSkill[4].count;
    }

    // count down the skill timers; the first one to run out starts its skill and stops the loop
    for(i=0; i < 4 && szutil.g_maingame.g_mob[mNo].state < 23 && szutil.g_maingame.g_mob[mNo].state != 9 && szutil.g_maingame.g_mob[mNo].state > 1; i++)
    {
        skillRate[i]--;
        if(skillRate[i] <= 0)
        {
            szutil.g_maingame.g_mob[mNo].state = (short)(23 + i);
            szutil.g_maingame.g_mob[mNo].frame = 0;
            szutil.g_maingame.g_mob[mNo].frame2 = 0;
            szutil.g_maingame.g_mob[mNo].frame3 = 0;

            if(i == 0)
            {
                // The sprite set is always looked up by mob 0's id, so both bosses draw from the
                // same sheet.
                szutil.g_maingame.g_mob[mNo].maxframe = szutil.szInitAni(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[0].id],11,4);
                // For this skill frame3 is its length in ticks, and state 23 ends once frame2
                // reaches it.
                if(szutil.g_maingame.g_game.mapNo == 2933)
                    szutil.g_maingame.g_mob[mNo].frame3 = 60;
                else
                    szutil.g_maingame.g_mob[mNo].frame3 = 50;
                // After firing, each timer restarts at its own cooldown in ticks: 100, 200, 80 and
                // 170.
                skillRate[i] = 100;
            }
            else if(i == 1)
            {
                szutil.g_maingame.g_mob[mNo].maxframe = szutil.szInitAni(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[0].id],8,4);
                skillRate[i] =  200;
            }
            else if(i == 2)
            {
                szutil.g_maingame.g_mob[mNo].maxframe = szutil.szInitAni(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[0].id],13,4);
                skillRate[i] =  80;
                // The strike point is fixed when the skill starts. State 25 tests the box
                // tx-20..tx+20, ty-30..ty+10 around it.
                szutil.g_maingame.g_mob[mNo].tx = pMC.g_hero.x;
                szutil.g_maingame.g_mob[mNo].ty = pMC.g_hero.y+5;
             
            }
            else if(i == 3)
            {
                szutil.g_maingame.g_mob[mNo].maxframe = szutil.szInitAni(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[0].id],21,4);
                skillRate[i] =  170;

                // Summons use slots mNo*10+30 to +39. When the last slot holds a summon (id 78),
                // the first one is set to state 1 before the skill runs.
                if(szutil.g_maingame.g_mob[mNo*10+39].id == 78)
                {
                    szutil.g_maingame.g_mob[mNo*10+30].state = 1;
                    szutil.g_maingame.g_mob[mNo*10+30].frame2 = 2;
                }
            }
        }
    }

    if(mNo == 0)
    {
        g_BossSkill[0].rate = skillRate[0];
        g_BossSkill[1].rate = skillRate[1];
        g_BossSkill[2].rate = skillRate[2];
        g_BossSkill[3].rate = skillRate[3];
        g_BossSkill[4].rate = skillRate[4];
    }
    else if(mNo == 1)
    {
        g_BossSkill[0].count = skillRate[0];
        g_BossSkill[1].count = skillRate[1];
        g_BossSkill[2].count = skillRate[2];
        g_BossSkill[3].count = skillRate[3];
        g_BossSkill[4].count = skillRate[4];
    }

    switch(szutil.g_maingame.g_mob[mNo].state)
    {
    case 0 :
        if(szutil.g_maingame.g_mob[mNo].id == 69)
        {
            if(mNo == 0)
            {
                if(szutil.g_maingame.g_mob[1].state <= 1 && szutil.g_maingame.g_mob[mNo].term > 0)
                    szutil.g_maingame.g_ani.delayState = 2;
            }
            else if(mNo == 1)
            {
                if(szutil.g_maingame.g_mob[0].state <= 1 && szutil.g_maingame.g_mob[mNo].term > 0)
                    szutil.g_maingame.g_ani.delayState = 2;
            }
        }

        if(szutil.g_maingame.g_mob[i].term == 0)
            szutil.g_maingame.g_ani.delayState = 0;
        break;		
    case 1 :
        if(szutil.g_maingame.g_mob[mNo].id == 69)
        {
            if(mNo == 0)
            {
                if(szutil.g_maingame.g_mob[1].state <= 1 )
                    szutil.g_maingame.g_ani.delayState = 2;
            }
            else if(mNo == 1)
            {
                if(szutil.g_maingame.g_mob[0].state <= 1 )
                    szutil.g_maingame.g_ani.delayState = 2;
            }
        }

        if( szutil.g_maingame.g_ani.zoomState != 1 )
        {
            szutil.g_maingame.g_ani.zoomState = 1;

            // Other mobs (slots 2 and up) are cleared only when both bosses are down. The
            // zoomState check limits this to the first tick of dying.
            if(szutil.g_maingame.g_mob[0].state <= 1 && szutil.g_maingame.g_mob[1].state <= 1 )
                for(i=0; i < szutil.g_maingame.g_count.mob-2; i++)
                    szutil.g_maingame.g_mob[2+i].Mob_init(-1);	
        }
        // The zoom grows 5 per tick up to 130 before rewards are paid.
        if ( szutil.g_grp.zoom < 130 ) 
            szutil.g_grp.zoom += 5;
        else
        {
            pMC.g_hero.expr += szutil.g_maingame.g_mob[mNo].expr;
            pMC.g_hero.gold	+= szutil.g_maingame.g_mob[mNo].gold; 

            // The bonus is a percentage of the base amount, truncated. For example, expr 200 with
            // exprPercent 50 adds 100 more.
            if( szutil.g_maingame.g_passSkill.forceTime[3] > 0) 
            {
                pMC.g_hero.expr += (szutil.g_maingame.g_mob[mNo].expr * szutil.g_maingame.g_passSkill.exprPercent )/100;
                pMC.g_hero.gold	+= (szutil.g_maingame.g_mob[mNo].gold *szutil.g_maingame.g_passSkill.goldPercent) /100;
            }

            szutil.g_maingame.g_mob[mNo].maxframe = szutil.szInitAni(szutil.g_maingame.g_sprComaEffect,0,4);

            szutil.g_maingame.g_mob[mNo].state = 0;
            szutil.g_maingame.g_ani.zoomState = 0;							
            szutil.g_maingame.g_mob[mNo].frame = 0;
            szutil.g_maingame.g_mob[mNo].term = 5;
            szutil.g_maingame.g_mob[mNo].regenTerm = 0;
            // On map 1937 quest credit and drops happen only once both bosses are at state 0 or
            // below. Because this boss was just set to 0, that happens when the second one
            // finishes dying.
            if(szutil.g_maingame.g_game.mapNo == 1937)
            {
                if(szutil.g_maingame.g_mob[0].state <= 0 && szutil.g_maingame.g_mob[1].state <= 0)
                {   
                    szutil.g_maingame.checkMobWithQuest(mNo);
                    if(szutil.g_maingame.g_mob[mNo].itemCount > 0)
                        szutil.g_maingame.checkMobDropItem(mNo);
                }
            }
            else
            {
                // On other maps credit and drops always go through mob 0. Quest 47 is then set to
                // state 5 and event 13 starts.
                szutil.g_maingame.checkMobWithQuest(0);
                if(szutil.g_maingame.g_mob[0].itemCount > 0)
                    szutil.g_maingame.checkMobDropItem(0);
                int questIndex;
                questIndex= szutil.g_maingame.getQuestIndex(47);
                szutil.g_maingame.setQuestState(questIndex,5);	

                szutil.g_maingame.g_nCurEvent = 13;
                szutil.g_maingame.goEvent();
            }
        }

        break;
    case 2 :
        // Once the countdown runs out, the boss attacks and the timer resets to 30 ticks.
        szutil.g_maingame.g_mob[mNo].attack_time--;
        if(szutil.g_maingame.g_mob[mNo].attack_time <= 0)
        {
            szutil.g_maingame.g_mob[mNo].attack_time = 30;
            szutil.g_maingame.g_mob[mNo].state = 9;
            szutil.g_maingame.g_mob[mNo].angle = szutil.szFindAngle(szutil.g_maingame.g_mob[mNo].x, szutil.g_maingame.g_mob[mNo].y, pMC.g_hero.x, pMC. g_hero.y);
            szutil.g_maingame.g_mob[mNo].maxframe = szutil.szInitAni(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[0].id],2,4);

            // The bands nest around 270: within 15 gives 6, within 30 gives 5, 45 gives 4, 60
            // gives 3, and anything else gives 2. For example, angle 250 gives frame3 5 and dir 4.
            if(szutil.g_maingame.g_mob[mNo].angle >= 255 && szutil.g_maingame.g_mob[mNo].angle < 285)
                szutil.g_maingame.g_mob[mNo].frame3 = 6;
            else if(szutil.g_maingame.g_mob[mNo].angle >= 240 && szutil.g_maingame.g_mob[mNo].angle < 300)
                szutil.g_maingame.g_mob[mNo].frame3 = 5;
            else if(szutil.g_maingame.g_mob[mNo].angle >= 225 && szutil.g_maingame.g_mob[mNo].angle < 315)
                szutil.g_maingame.g_mob[mNo].frame3 = 4;
            else if(szutil.g_maingame.g_mob[mNo].angle >= 210 && szutil.g_maingame.g_mob[mNo].angle < 330)
                szutil.g_maingame.g_mob[mNo].frame3 = 3;
            else
                szutil.g_maingame.g_mob[mNo].frame3 = 2;

            if(szutil.g_maingame.g_mob[mNo].angle < 285)
                szutil.g_maingame.g_mob[mNo].dir = 4;
            else
                szutil.g_maingame.g_mob[mNo].dir = 0;
        }
        break;
    case 9 :
        if(frame == 7 && term == 0)
        {
            if(szutil.g_maingame.g_mob[mNo].frame3 == 2)
            {
                if(szutil.g_maingame.g_mob[mNo].dir == 4)
                {
                    bs1x = -160; bs1y = 5;bs2x = -80; bs2y = 100; 
                    bs3x = -90; bs3y = -63;bs4x = -10; bs4y = 90; 
                }
                else if(szutil.g_maingame.g_mob[mNo].dir == 0)
                {
                    bs1x = 125; bs1y = 5;bs2x = 160; bs2y = 100; 
                    bs3x = 10; bs3y = -63;bs4x = 90; bs4y = 90; 
                }
            }
            else if(szutil.g_maingame.g_mob[mNo].frame3 == 3)
            {
                if(szutil.g_maingame.g_mob[mNo].dir == 4)
                {
                    bs1x = -130; bs1y = 5;bs2x = -55; bs2y = 100; 
                    bs3x = -80; bs3y = -63;bs4x = -10; bs4y = 90; 
                }
                else if(szutil.g_maingame.g_mob[mNo].dir == 0)
                {
                    bs1x = 55; bs1y = 5;bs2x = 130; bs2y = 100; 
                    bs3x = 10; bs3y = -63;bs4x = 80; bs4y = 90; 
                }
            }
            else if(szutil.g_maingame.g_mob[mNo].frame3 == 4)
            {
                if(szutil.g_maingame.g_mob[mNo].dir == 4)
                {
                    bs1x = -100; bs1y = 5;bs2x = -35; bs2y = 100; 
                    bs3x = -66; bs3y = -63;bs4x = -10; bs4y = 90; 
                }
                else if(szutil.g_maingame.g_mob[mNo].dir == 0)
                {
                    bs1x = 35; bs1y = 5;bs2x = 100; bs2y = 100; 
                    bs3x = 10; bs3y = -63;bs4x = 66; bs4y = 90; 
                }
            }
            else if(szutil.g_maingame.g_mob[mNo].frame3 == 5)
            {
                if(szutil.g_maingame.g_mob[mNo].dir == 4)
                {
                    bs1x = -70; bs1y = -63;bs2x = -10; bs2y = 100; 
                    bs3x = -70; bs3y = -63;bs4x = -10; bs4y = 100; 
                }
                else if(szutil.g_maingame.g_mob[mNo].dir == 0)
                {
                    bs1x = 10; bs1y = -63;bs2x = 70; bs2y = 100; 
                    bs3x = 10; bs3y = -63;bs4x = 70; bs4y = 100; 
                }
            }
            else if(szutil.g_maingame.g_mob[mNo].frame3 == 6)
            {
                    bs1x = -30; bs1y = -63;bs2x = 30; bs2y = 100; 
                    bs3x = -30; bs3y = -63;bs4x = 30; bs4y = 100; 
            }
            // The second rectangle is tested only when the first misses, so one swing hits at most
            // once. Offsets are relative to the boss. dir 4 uses negative x to reach left, and
            // band 6 is the same either way. A band/dir pair not listed keeps all offsets 0.
            if(!szutil.g_maingame.hitHeroCheckRect(0, szutil.g_maingame.g_mob[mNo].x + bs1x,szutil.g_maingame.g_mob[mNo].y + bs1y,szutil.g_maingame.g_mob[mNo].x + bs2x,szutil.g_maingame.g_mob[mNo].y + bs2y) ) 
            {
                szutil.g_maingame.hitHeroCheckRect(0, szutil.g_maingame.g_mob[mNo].x + bs3x,szutil.g_maingame.g_mob[mNo].y + bs3y,szutil.g_maingame.g_mob[mNo].x + bs4x,szutil.g_maingame.g_mob[mNo].y + bs4y) ; 
            }
        }
        if(frame == szutil.g_maingame.g_mob[mNo].maxframe)
        {
            szutil.g_maingame.g_mob[mNo].state = 2;
            szutil.g_maingame.g_mob[mNo].dir= 4;
        }
        break;
    case 17 :
    case 18 :
        // faint must be positive on entry. The boss returns to state 2 on the tick it reaches
        // exactly zero.
        szutil.g_maingame.g_mob[mNo].faint--;
        if(szutil.g_maingame.g_mob[mNo].faint == 0)
        {
            szutil.g_maingame.g_mob[mNo].state = 2;			
        }
        break;
    case 23 :
        if(szutil.g_maingame.g_mob[mNo].frame2 == 0)
        {
            if(szutil.g_maingame.g_mob[mNo].frame == szutil.g_maingame.g_mob[mNo].maxframe)
            {
                szutil.g_maingame.g_mob[mNo].frame2++;
                // Thirteen shots go to mob slots mNo*15+2 to +14 and form a V below the boss. Shot
                // 0 is at x-24, y+0; shot 6 is at x+0, y+18; shot 12 is at x+24, y+0. Angles run
                // from 180 to 360 in steps of 15, and each shot moves 5 per tick.
                for(i=0; i < 13; i++)
                {
                    if(i < 7)
                    {
                        szutil.g_maingame.g_mob[mNo*15+2+i].x = szutil.g_maingame.g_mob[mNo].x - 24 + i*4;
                        szutil.g_maingame.g_mob[mNo*15+2+i].y = szutil.g_maingame.g_mob[mNo].y + i*3;
                        szutil.g_maingame.g_mob[mNo*15+2+i].dir = 4;
                        szutil.g_maingame.g_mob[mNo*15+2+i].td = i+14;
                    }
                    else
                    {
                        szutil.g_maingame.g_mob[mNo*15+2+i].x = szutil.g_maingame.g_mob[mNo].x - 24 + i*4;
                        szutil.g_maingame.g_mob[mNo*15+2+i].y = szutil.g_maingame.g_mob[mNo].y + 18-(i-6)*3;
                        szutil.g_maingame.g_mob[mNo*15+2+i].dir = 0;
                        szutil.g_maingame.g_mob[mNo*15+2+i].td = 20-(i-6);
                    }

                    szutil.g_maingame.g_mob[mNo*15+2+i].id = 77;
                    szutil.g_maingame.g_mob[mNo*15+2+i].state = 9;
                    szutil.g_maingame.g_mob[mNo*15+2+i].angle = 15*i+180;
                    szutil.g_maingame.g_mob[mNo*15+2+i].tx = 5;
                    szutil.g_maingame.g_mob[mNo*15+2+i].attack = szutil.g_maingame.g_mob[mNo].attack;
                }
            }
        }
        else
        {
            szutil.g_maingame.g_mob[mNo].frame2++;
            for(i=0; i < 13; i++)
            {
                if(szutil.g_maingame.g_mob[mNo*15+2+i].state != 0)
                {
                    szutil.g_maingame.g_mob[mNo*15+2+i].x+=szutil.szRadiusX(szutil.g_maingame.g_mob[mNo*15+2+i].angle,szutil.g_maingame.g_mob[mNo*15+2+i].tx);
                    szutil.g_maingame.g_mob[mNo*15+2+i].y+=szutil.szRadiusY(szutil.g_maingame.g_mob[mNo*15+2+i].angle,szutil.g_maingame.g_mob[mNo*15+2+i].tx);

                    if(szutil.g_maingame.hitHeroCheck(mNo*15+2+i, 10,0))
                    {
                        szutil.g_maingame.g_mob[mNo*15+2+i].state = 0;
                    }					
                }
            }

            if(szutil.g_maingame.g_game.mapNo == 2933)
            {
                if(szutil.g_maingame.g_mob[mNo].frame2 == 10)
                {
                    if(szutil.g_maingame.g_game.mapNo == 2933)
                    {
                        // The second wave uses slots mNo*15+15 to +26. Its angles are offset to
                        // 187 + 15*i, so 187 to 352, which fill the gaps of the first fan.
                        for(i=0; i < 12; i++)
                        {
                            if(i < 6)
                            {
                                szutil.g_maingame.g_mob[mNo*15+2+13+i].x = szutil.g_maingame.g_mob[mNo].x - 24 + i*4;
                                szutil.g_maingame.g_mob[mNo*15+2+13+i].y = szutil.g_maingame.g_mob[mNo].y + i*3;
                                szutil.g_maingame.g_mob[mNo*15+2+13+i].dir = 4;
                                szutil.g_maingame.g_mob[mNo*15+2+13+i].td = i+15;
                            }
                            else
                            {
                                szutil.g_maingame.g_mob[mNo*15+2+13+i].x = szutil.g_maingame.g_mob[mNo].x - 24 + i*4;
                                szutil.g_maingame.g_mob[mNo*15+2+13+i].y = szutil.g_maingame.g_mob[mNo].y + 18-(i-5)*3;
                                szutil.g_maingame.g_mob[mNo*15+2+13+i].dir = 0;
                                szutil.g_maingame.g_mob[mNo*15+2+13+i].td = 20-(i-5);
                            }
                            szutil.g_maingame.g_mob[mNo*15+2+13+i].id = 77;
                            szutil.g_maingame.g_mob[mNo*15+2+13+i].state = 9;
                            szutil.g_maingame.g_mob[mNo*15+2+13+i].angle = 15*i+190-3;
                            szutil.g_maingame.g_mob[mNo*15+2+13+i].tx = 5;
                            szutil.g_maingame.g_mob[mNo*15+2+13+i].attack = szutil.g_maingame.g_mob[mNo].attack;
                        }
                    }
                }
                else if(szutil.g_maingame.g_mob[mNo].frame2 > 5)
                {
                    for(i=0; i < 12; i++)
                    {
                        if(szutil.g_maingame.g_mob[mNo*15+2+13+i].state != 0)
                        {
                            szutil.g_maingame.g_mob[mNo*15+2+13+i].x+=szutil.szRadiusX(szutil.g_maingame.g_mob[mNo*15+2+13+i].angle,szutil.g_maingame.g_mob[mNo*15+2+13+i].tx);
                            szutil.g_maingame.g_mob[mNo*15+2+13+i].y+=szutil.szRadiusY(szutil.g_maingame.g_mob[mNo*15+2+13+i].angle,szutil.g_maingame.g_mob[mNo*15+2+13+i].tx);

                            if(szutil.g_maingame.hitHeroCheck(mNo*15+2+13+i, 10,0))
                            {
                                szutil.g_maingame.g_mob[mNo*15+2+13+i].state = 0;
                            }					
                        }
                    }

                } 
                // On map 2933 the first wave is cleared 10 ticks early, for example at frame2 50
                // when frame3 is 60. That is why the end step below clears only the second wave on
                // that map.
                if(szutil.g_maingame.g_mob[mNo].frame2 == szutil.g_maingame.g_mob[mNo].frame3 - 10)
                {
                    for(i=0; i < 13; i++)
                    {
                        szutil.g_maingame.g_mob[i+2+mNo*15].Mob_init(-1);
                    }				
                }
            }

            if (szutil.g_maingame.g_mob[mNo].frame2 >= szutil.g_maingame.g_mob[mNo].frame3)
            {	
                szutil.g_maingame.g_mob[mNo].state = 2;
                szutil.g_maingame.g_mob[mNo].frame = 0;
                szutil.g_maingame.g_mob[mNo].frame2 = 0;
                szutil.g_maingame.g_mob[mNo].frame3 = 0;

                if(szutil.g_maingame.g_game.mapNo == 2933)
                {
                    for(i=0; i < 12; i++)
                    {
                        szutil.g_maingame.g_mob[i+2+mNo*15+13].Mob_init(-1);
                    }
                }
                else
                {
                    for(i=0; i < 13; i++)
                    {
                        szutil.g_maingame.g_mob[i+2+mNo*15].Mob_init(-1);
                    }
                }
            }
        }
        break;
    case 24 :
        if(szutil.g_maingame.g_mob[mNo].frame2 == 0)
        {
            if(szutil.g_maingame.g_mob[mNo].frame == szutil.g_maingame.g_mob[mNo].maxframe)
            {
                szutil.g_maingame.g_mob[mNo].frame2 = 1;
                // Ten links in slots mNo*10+50 to +59 all start on the boss and carry its attack.
                // Link 0 is the head.
                for(i=0; i < 10; i++)
                {
                    szutil.g_maingame.g_mob[mNo*10+50+i].x = szutil.g_maingame.g_mob[mNo].x;
                    szutil.g_maingame.g_mob[mNo*10+50+i].y = szutil.g_maingame.g_mob[mNo].y;
                    szutil.g_maingame.g_mob[mNo*10+50+i].attack = szutil.g_maingame.g_mob[mNo].attack;
                }
            }
        }
        else if(szutil.g_maingame.g_mob[mNo].frame2 == 1)
        {
            szutil.g_maingame.g_mob[mNo].frame3++;	

            // This runs from the tail toward the head, so each link takes the position its
            // predecessor had last tick before that predecessor moves. A forward loop would
            // collapse every link onto the head.
            for(i=8; i >= 0; i--)
            {
                szutil.g_maingame.g_mob[mNo*10+50+i+1].x = szutil.g_maingame.g_mob[mNo*10+50+i].x;
                szutil.g_maingame.g_mob[mNo*10+50+i+1].y = szutil.g_maingame.g_mob[mNo*10+50+i].y;
                szutil.g_maingame.g_mob[mNo*10+50+i+1].state = -1;
            }

            for(i=0; i < 10; i++)
            {
                // Links only test hits on ticks where frame3 is a multiple of 10. The break stops
                // at the first link that lands, so the hero is hit at most once per test.
                if(szutil.g_maingame.g_mob[mNo].frame3 % 10 == 0)
                {
                    if( szutil.g_maingame.hitHeroCheck(mNo*10+50+i,13, 0)) 
                    {
                        break;
                    }
                }
            }

            // After 200 ticks the head stops chasing and returns at 6 per tick. It snaps onto the
            // boss once within 6 so it cannot overshoot.
            if(szutil.g_maingame.g_mob[mNo].frame3 >= 200)
            {
                if(szutil.g_maingame.g_mob[mNo*10+50].x != szutil.g_maingame.g_mob[mNo].x || szutil.g_maingame.g_mob[mNo*10+50].y != szutil.g_maingame.g_mob[mNo].y)
                { 
                    szutil.g_maingame.g_mob[mNo*10+50].angle = szutil.szFindAngle(szutil.g_maingame.g_mob[mNo*10+50].x, szutil.g_maingame.g_mob[mNo*10+50].y,szutil.g_maingame.g_mob[mNo].x, szutil.g_maingame.g_mob[mNo].y);
                    szutil.g_maingame.g_mob[mNo*10+50].x+=szutil.szRadiusX(szutil.g_maingame.g_mob[mNo*10+50].angle, 6);
                    szutil.g_maingame.g_mob[mNo*10+50].y+=szutil.szRadiusY(szutil.g_maingame.g_mob[mNo*10+50].angle, 6);
                    if(szutil.szDistance(szutil.g_maingame.g_mob[mNo].x, szutil.g_maingame.g_mob[mNo].y,szutil.g_maingame.g_mob[mNo*10+50].x, szutil.g_maingame.g_mob[mNo*10+50].y) < 6)
                    {
                        szutil.g_maingame.g_mob[mNo*10+50].x = szutil.g_maingame.g_mob[mNo].x;
                        szutil.g_maingame.g_mob[mNo*10+50].y = szutil.g_maingame.g_mob[mNo].y;			
                    }
                }

                for(i=0; i < 10; i++)
                {
                    if(szutil.g_maingame.g_mob[mNo*10+50+i].x == szutil.g_maingame.g_mob[mNo].x && szutil.g_maingame.g_mob[mNo*10+50+i].y == szutil.g_maingame.g_mob[mNo].y)
                        count++;
                    else
                        break;
                }
                // Counting runs from the head and stops at the first link off the boss. Links
                // reach the boss one per tick, so this fires on the tick links 0 to 8 are home and
                // the tail is not.
                if(count == 9)
                {
                    szutil.g_maingame.g_mob[mNo].frame2 = 2;
                    szutil.g_maingame.g_mob[mNo].maxframe = szutil.szInitAni(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[0].id],7,4);				
                }
            }
            else
            {
                szutil.g_maingame.g_mob[mNo*10+50].angle = szutil.szFindAngle(szutil.g_maingame.g_mob[mNo*10+50].x, szutil.g_maingame.g_mob[mNo*10+50].y, pMC.g_hero.x, pMC.g_hero.y);
                szutil.g_maingame.g_mob[mNo*10+50].x+=szutil.szRadiusX(szutil.g_maingame.g_mob[mNo*10+50].angle, 6);
                szutil.g_maingame.g_mob[mNo*10+50].y+=szutil.szRadiusY(szutil.g_maingame.g_mob[mNo*10+50].angle, 6);
            }
        }
        else if(szutil.g_maingame.g_mob[mNo].frame2 == 2)
        {
            if(szutil.g_maingame.g_mob[mNo].frame == szutil.g_maingame.g_mob[mNo].maxframe)
            {
                szutil.g_maingame.g_mob[mNo].state = 2;
                szutil.g_maingame.g_mob[mNo].frame = 0;
                szutil.g_maingame.g_mob[mNo].frame2 = 0;
                szutil.g_maingame.g_mob[mNo].frame3 = 0;
                for(i=0; i < 10; i++)
                {
                    szutil.g_maingame.g_mob[i+50+mNo*10].Mob_init(-1);
                }
            }
        }
        break;	
    case 25 :
        // This skill steps its animation with frame2 rather than frame, so the end test compares
        // frame2 with maxframe.
        temp = szutil.GET_FRAME(szutil.g_maingame.g_mob[mNo].frame2);
        if(temp == 1)
        {
            szutil.g_maingame.g_mob[mNo].frame3++;
        }
        else if(temp == 2)
        {
            szutil.g_maingame.hitHeroCheckRect(mNo, szutil.g_maingame.g_mob[mNo].tx-20,szutil.g_maingame.g_mob[mNo].ty-30,szutil.g_maingame.g_mob[mNo].tx+20,szutil.g_maingame.g_mob[mNo].ty+10);		
        }

        if(szutil.g_maingame.g_mob[mNo].frame2 == szutil.g_maingame.g_mob[mNo].maxframe)
        {
            szutil.g_maingame.g_mob[mNo].state = 2;

            // tx and ty are zeroed along with the counters so the next strike takes a fresh
            // target.
            szutil.g_maingame.g_mob[mNo].frame =
                szutil.g_maingame.g_mob[mNo].frame2 = 
                szutil.g_maingame.g_mob[mNo].frame3 = 
                szutil.g_maingame.g_mob[mNo].tx =
                szutil.g_maingame.g_mob[mNo].ty = 0;	
        }
        break;	
    case 26 :
        if(frame == 7)
        {
            for(i=0; i < 10; i++)
            {
                // At most one summon spawns per pass, into the first slot with state below 1. It
                // starts 68 above the boss and heads for a random point within 15 of the hero.
                if(szutil.g_maingame.g_mob[mNo*10+30+i].state < 1)
                {
                    szutil.g_maingame.g_mob[mNo*10+30+i].id = 78;
                    szutil.g_maingame.g_mob[mNo*10+30+i].state = 4;

                    szutil.g_maingame.g_mob[mNo*10+30+i].tx = szutil.szRandRange(pMC.g_hero.x-15,pMC. g_hero.x+15);
                    szutil.g_maingame.g_mob[mNo*10+30+i].ty = szutil.szRandRange(pMC.g_hero.y-15,pMC.g_hero.y+15);
                    szutil.g_maingame.g_mob[mNo*10+30+i].x = szutil.g_maingame.g_mob[mNo].x;
                    szutil.g_maingame.g_mob[mNo*10+30+i].y = szutil.g_maingame.g_mob[mNo].y - 68;
                    szutil.g_maingame.g_mob[mNo*10+30+i].attack = szutil.g_maingame.g_mob[mNo].attack;				
                    break;
                }
            }
        }

        if(szutil.g_maingame.g_mob[mNo].frame == szutil.g_maingame.g_mob[mNo].maxframe)
        {
            szutil.g_maingame.g_mob[mNo].state = 2;

            szutil.g_maingame.g_mob[mNo].frame =
                szutil.g_maingame.g_mob[mNo].frame2 = 
                szutil.g_maingame.g_mob[mNo].frame3 = 0;
        }
        break;	
    }
    // regenTerm counts down once per call and stops at 0.
    if (szutil.g_maingame.g_mob[mNo].regenTerm > 0)
    {
        szutil.g_maingame.g_mob[mNo].regenTerm--;
    }
}


    // 나가 보스: 주인공 쪽으로 방향을 잡고, 스킬 발동 카운트를 줄이고, 상태별 행동을 처리한다.
    void playBossNaga() {
        int i = 0;
        int frame;
        // Half-sizes of the attack box. With the boss at (200, 150), x0..x1 is 147..253 and y0..y1
        // is 110..190. The box is taken before the clamp below, so this tick uses the unclamped
        // position.
        int[] dx = {53, 53};
        int[] dy = {40, 40};
        int x0, x1, y0, y1;
        int[] term = {10, 20};    //공격 후 다음 공격까지의 대기 시간 범위
        int speed;

        frame = szutil.GET_FRAME(szutil.g_maingame.g_mob[0].frame);
        x0 = szutil.g_maingame.g_mob[0].x - dx[0];
        x1 = szutil.g_maingame.g_mob[0].x + dx[1];
        y0 = szutil.g_maingame.g_mob[0].y - dy[0];
        y1 = szutil.g_maingame.g_mob[0].y + dy[1];

        if (szutil.g_maingame.g_mob[0].x < 16) szutil.g_maingame.g_mob[0].x = 16;
        if (szutil.g_maingame.g_mob[0].y < 32) szutil.g_maingame.g_mob[0].y = 48;

        //방향을 주인공이 있는 쪽으로 향하게 만든다 
        if (pMC.g_hero.x <= szutil.g_maingame.g_mob[0].x
                && szutil.g_maingame.g_mob[0].state != 9
                && szutil.g_maingame.g_mob[0].state != 11
                && szutil.g_maingame.g_mob[0].state < 23) {
            // Facing is left alone in states 9, 11 and 23 and up, so an attack or dash under way
            // keeps its direction.
            szutil.g_maingame.g_mob[0].dir = 4;
        } else if (szutil.g_maingame.g_mob[0].state != 9
                && szutil.g_maingame.g_mob[0].state != 11
                && szutil.g_maingame.g_mob[0].state < 23) {
            szutil.g_maingame.g_mob[0].dir = 0;
        }


        //////////////////////////////////////////////////
        // 보스 AI 설정 (공격 패턴 설정)
        //////////////////////////////////////////////////
        if (szutil.g_maingame.g_mob[0].state != 9
                && szutil.g_maingame.g_mob[0].state > 1
                && szutil.g_maingame.g_mob[0].state < 23) {
            // Slots 0 to 3 are scanned in order and at most one skill fires per tick. Because of
            // the break, a ready lower slot also stops the higher slots from counting down that
            // tick. Firing sets state 23+i and reloads rate to 50, 500, 150 or 500. The scan only
            // runs in states 2 to 22 other than 9, so an attack or a running skill is never cut
            // short.
            for (i = 0; i < 4; i++) {
                // Slot 2 also fires once its count passes 4. States 9, 11, 23, 24, 25 and 26 zero
                // that count every tick, so it only grows outside them.
                if (g_BossSkill[i].rate <= 0 || (i == 2 && g_BossSkill[2].count > 4)) {
                    szutil.g_maingame.g_mob[0].state = (short) (23 + i);
                    szutil.g_maingame.g_mob[0].frame = 0;
                    szutil.g_maingame.g_mob[0].frame2 = 0;
                    szutil.g_maingame.g_mob[0].frame3 = 0;
                    if (i == 0) {
                        g_BossSkill[i].rate = 50;
                        szutil.g_maingame.g_mob[0].maxframe = szutil.szInitAni(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[0].id], 3, 4);
                    } else if (i == 1) {
                        g_BossSkill[i].rate = 500;
                        szutil.g_maingame.g_mob[0].maxframe = szutil.szInitAni(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[0].id], 11, 4);
                    } else if (i == 2) {
                        g_BossSkill[i].rate = 150;
                        szutil.g_maingame.g_mob[0].maxframe = szutil.szInitAni(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[0].id], 13, 4);
                    } else if (i == 3) {
                        g_BossSkill[i].rate = 500;
                        szutil.g_maingame.g_mob[0].maxframe = szutil.szInitAni(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[0].id], 14, 4);
                    }
                    break;
                } else {
                    if (i == 0) {
                        // 선공 조건.. 스킬0(보스 본체의 공격)
                        if (szutil.szDistance(szutil.g_maingame.g_mob[0].x, szutil.g_maingame.g_mob[0].y,
                                pMC.g_hero.x, pMC.g_hero.y) > 100) {
                            // Skill 0 only counts down while the hero is more than 100 away. That
                            // means 50 such ticks before the dash in state 23.
                            g_BossSkill[i].rate--;
                        }
                    } else if (i == 2) {
                        // 선공 조건.. 스킬2
                        if (szutil.szDistance(szutil.g_maingame.g_mob[0].x, szutil.g_maingame.g_mob[0].y,
                                pMC.g_hero.x, pMC.g_hero.y) < 130 && szutil.g_maingame.g_mob[1].state < 2) {
                            // Skill 2 only counts down with the hero within 130 and mob slot 1
                            // inactive (state below 2).
                            g_BossSkill[i].rate--;
                        }
                    } else {
                        // Skills 1 and 3 count down on every eligible tick, giving 500 ticks
                        // between uses.
                        g_BossSkill[i].rate--;
                        // 선공 조건.. 스킬1,3
                    }
                }
            }
        }

        switch (szutil.g_maingame.g_mob[0].state) {
            case 0:
                if (szutil.g_maingame.g_mob[i].term > 0) {
                    szutil.g_maingame.g_ani.delayState = 2;
                } else szutil.g_maingame.g_ani.delayState = 0;
                break;

            case 1:
                szutil.g_maingame.g_ani.delayState = 2;
                // zoomState guards the one-time work. Summons are cleared and the angle is set
                // only on the first death tick. The angle runs from the hero to the boss, so
                // moveMob pushes the boss away from the hero.
                if (szutil.g_maingame.g_ani.zoomState != 1) {
                    szutil.g_maingame.g_ani.zoomState = 1;
                    // This clears slots 1 to count.mob-1. A count.mob of 0 or 1 clears nothing.
                    for (int j = 0; j < szutil.g_maingame.g_count.mob - 1; j++) {
                        szutil.g_maingame.g_mob[j + 1].Mob_init(-1);
                    }
                    // 보스스테이지 소환몹 모두 삭제 (보스죽으면)
                    szutil.g_maingame.g_mob[0].angle = szutil.szFindAngle(pMC.g_hero.x, pMC.g_hero.y,
                            szutil.g_maingame.g_mob[0].x, szutil.g_maingame.g_mob[0].y);
                }
                szutil.g_maingame.moveMob(0, 3);
                // The zoom grows by 5 per tick until it reaches 130. Because the state then leaves
                // 1, the rewards below are paid only once.
                if (szutil.g_grp.zoom < 130) {
                    szutil.g_grp.zoom += 5;      //화면 확대
                } else {
                    if (szutil.g_maingame.g_mob[0].itemCount > 0) {
                        szutil.g_maingame.checkMobDropItem(0);
                    }
                    szutil.g_maingame.checkMobWithQuest(0);
                    pMC.g_hero.expr += szutil.g_maingame.g_mob[0].expr;
                    pMC.g_hero.gold += szutil.g_maingame.g_mob[0].gold;
                    if (szutil.g_maingame.g_passSkill.forceTime[3] > 0) {
                        // The blessing bonus uses integer percent. For example, expr 300 at
                        // exprPercent 50 adds 150 more; a fractional result is truncated.
                        pMC.g_hero.expr += szutil.g_maingame.g_mob[0].expr * szutil.g_maingame.g_passSkill.exprPercent / 100;
                        pMC.g_hero.gold += szutil.g_maingame.g_mob[0].gold * szutil.g_maingame.g_passSkill.goldPercent / 100;
                        // 가호 적용시 경험치 골드 추가 획득
                    }
                    szutil.g_maingame.g_mob[i].maxframe = szutil.szInitAni(szutil.g_maingame.g_sprComaEffect, 0, 4);
                    szutil.g_maingame.g_mob[0].state = 0;
                    szutil.g_maingame.g_ani.zoomState = 0;
                    szutil.g_maingame.g_mob[0].frame = 0;
                    szutil.g_maingame.g_mob[0].term = 5;
                    szutil.g_maingame.g_mob[0].regenTerm = 0;
                }
                break;

            case 2:
                // Any live summon (id 72, state above 2) in slots 1 to 4 sends the boss into state
                // 11 and returns at once. This skips the regenTerm countdown at the end of this
                // call.
                for (i = 1; i < 5; i++) {
                    if (szutil.g_maingame.g_mob[i].state > 2 && szutil.g_maingame.g_mob[i].id == 72) {
                        // 소환된 몹이 하나라도 있으면 공격 금지
                        szutil.g_maingame.g_mob[0].state = 11;
                        szutil.g_maingame.g_mob[0].frame = 0;
                        szutil.g_maingame.g_mob[0].frame2 = 0;
                        szutil.g_maingame.g_mob[0].frame3 = 0;
                        szutil.g_maingame.g_mob[0].maxframe = szutil.szInitAni(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[0].id], 3, 4);
                        return;
                    }
                }
                // 스킬 사용 텀을 카운트 한다.
                if (--szutil.g_maingame.g_mob[0].attack_time <= 0) {
                    szutil.g_maingame.g_mob[0].attack_time = 0;
                    //term 이 끝나고 범위 안에 있으면 공격.
                    //범위 안에 없으면 다시 추적
                    if (x0 - 10 <= pMC.g_hero.x && x1 + 10 >= pMC.g_hero.x) {
                        if (y0 - 10 <= pMC.g_hero.y && y1 + 10 >= pMC.g_hero.y) {
                            szutil.g_maingame.g_mob[0].state = 9;
                            szutil.g_maingame.g_mob[0].frame = 0;
                            szutil.g_maingame.g_mob[0].frame2 = 0;
                            szutil.g_maingame.g_mob[0].frame3 = 0;
                            // Here x0 is the mob's attack-kind field, not the local box edge. Kind
                            // 2 (20% chance) plays animation 3 and hits on frames 4 and 10. Kind 1
                            // plays animation 2 and hits on frame 4 only.
                            if (szutil.szRandMax(100) < 20) {
                                szutil.g_maingame.g_mob[0].maxframe = szutil.szInitAni(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[0].id], 3, 4);
                                szutil.g_maingame.g_mob[0].x0 = 2;
                            } else {
                                szutil.g_maingame.g_mob[0].maxframe = szutil.szInitAni(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[0].id], 2, 4);
                                szutil.g_maingame.g_mob[0].x0 = 1;
                            }
                        } else {
                            szutil.g_maingame.g_mob[0].state = 21;
                        }
                    } else {
                        szutil.g_maingame.g_mob[0].state = 21;
                    }
                }// 스킬 사용 후 텀을 카운트 한다
                else {
                    if (szutil.g_maingame.g_mob[0].attack_time <= 30) {
                        if (x0 >= pMC.g_hero.x && x1 <= pMC.g_hero.x &&
                                y0 >= pMC.g_hero.y && y1 <= pMC.g_hero.y) {
                            szutil.g_maingame.g_mob[0].state = 21;
                        }
                    }
                }
                break;

            case 7:
                // The road move runs for 4 ticks (frame2 1 to 4). Then the boss goes back to
                // chasing with block_time reset.
                doMobRoadMove(0, 8);
                szutil.g_maingame.g_mob[0].frame2++;
                if (szutil.g_maingame.g_mob[0].frame2 > 3) {
                    szutil.g_maingame.g_mob[0].state = 21;
                    szutil.g_maingame.g_mob[0].block_time = 0;
                    szutil.g_maingame.g_mob[0].frame2 = 0;
                }
                break;

            case 9:
                g_BossSkill[2].count = 0;
                if (szutil.g_maingame.g_mob[0].x0 == 1 && frame == 4) {
                    szutil.g_maingame.hitHeroCheckRect(0, x0, y0, x1, y1);
                } else if (szutil.g_maingame.g_mob[0].x0 == 2 && (frame == 4 || frame == 10)) {
                    szutil.g_maingame.hitHeroCheckRect(0, x0, y0, x1, y1);
                }
                if (frame == szutil.g_maingame.g_mob[0].maxframe) {
                    szutil.g_maingame.g_mob[0].x0 = 0;
                    szutil.g_maingame.g_mob[0].state = 2;
                    szutil.g_maingame.g_mob[0].frame = 0;
                    szutil.g_maingame.g_mob[0].frame2 = 0;
                    szutil.g_maingame.g_mob[0].frame3 = 0;
                    // The next attack from state 2 waits a random 10 to 20 ticks.
                    szutil.g_maingame.g_mob[0].attack_time = szutil.szRandRange(term[0], term[1]);
                    // 스킬을 위한 초기화
                }
                break;

            case 11:
            case 23:
                g_BossSkill[2].count = 0;
                // For 6 ticks the boss winds up. On the 6th, its facing is locked toward the hero:
                // angles 0 to 89 and 270 to 359 face right (dir 0).
                if (szutil.g_maingame.g_mob[0].frame2 < 6) {
                    szutil.g_maingame.g_mob[0].frame2++;
                    if (szutil.g_maingame.g_mob[0].frame2 == 6) {
                        szutil.g_maingame.g_mob[0].angle = szutil.szFindAngle(szutil.g_maingame.g_mob[0].x,
                                szutil.g_maingame.g_mob[0].y, pMC.g_hero.x, pMC.g_hero.y);
                        if ((szutil.g_maingame.g_mob[0].angle >= 0 && szutil.g_maingame.g_mob[0].angle < 90) ||
                                (szutil.g_maingame.g_mob[0].angle >= 270 && szutil.g_maingame.g_mob[0].angle < 360)) {
                            szutil.g_maingame.g_mob[0].dir = 0;
                        } else {
                            szutil.g_maingame.g_mob[0].dir = 4;
                        }
                    }
                } else {
                    if (szutil.g_maingame.g_mob[0].frame3 == 6 || szutil.g_maingame.g_mob[0].frame3 == 12 || szutil.g_maingame.g_mob[0].frame3 == 19) {
                        szutil.g_maingame.hitHeroCheckRect(0, x0, y0, x1, y1);
                    }
                    // The dash lasts up to 20 steps and hits on steps 6, 12 and 19. It stops early
                    // when checkMove_BossNaga rejects x+tx, y+ty. After that, tx and ty are
                    // cleared and the boss is back in state 2.
                    if (szutil.g_maingame.g_mob[0].frame3 < 20 &&
                            szutil.g_maingame.checkMove_BossNaga(szutil.g_maingame.g_mob[0].x +
                                    szutil.g_maingame.g_mob[0].tx, szutil.g_maingame.g_mob[0].y + szutil.g_maingame.g_mob[0].ty)) {
                        szutil.g_maingame.g_mob[0].frame3++;

                        if (szutil.g_maingame.g_mob[0].x > 45 && szutil.g_maingame.g_mob[0].y > 65) {
                            speed = 12;
                            // A speed of 12 gives 12 / 3 = 4 moveMob calls of 3 per step. This
                            // only happens while x > 45 and y > 65.
                            for (i = 0; i < speed / 3; i++) {
                                szutil.g_maingame.moveMob(0, 3);
                            }
                        }

                    } else {
                        szutil.g_maingame.g_mob[0].state = 2;
                        szutil.g_maingame.g_mob[0].frame = 0;
                        szutil.g_maingame.g_mob[0].frame2 = 0;
                        szutil.g_maingame.g_mob[0].frame3 = 0;
                        szutil.g_maingame.g_mob[0].tx = 0;
                        szutil.g_maingame.g_mob[0].ty = 0;
                    }
                }
                break;

            case 15:
                // 애니메이션이 끝나면 대기 상태로
                if (frame == szutil.g_maingame.g_mob[0].maxframe) {
                    szutil.g_maingame.g_mob[0].state = 2;
                    szutil.g_maingame.g_mob[0].frame = 0;
                    szutil.g_maingame.g_mob[0].frame2 = 0;
                    szutil.g_maingame.g_mob[0].frame3 = 0;
                }
                break;

            case 17:
            case 18:
                // 기절 시간이 끝나면 대기 상태로
                szutil.g_maingame.g_mob[0].faint--;
                if (szutil.g_maingame.g_mob[0].faint == 0) {
                    szutil.g_maingame.g_mob[0].state = 2;
                }
                break;

            case 21:
                // 주인공 추적: 범위 안이면 공격하거나 대기, 막히면 길찾기 이동
                if (--szutil.g_maingame.g_mob[0].attack_time <= 0 && x0 <= pMC.g_hero.x && x1 >= pMC.g_hero.x
                        && y0 <= pMC.g_hero.y && y1 >= pMC.g_hero.y) {
                    szutil.g_maingame.g_mob[0].state = 9;
                    szutil.g_maingame.g_mob[0].frame = 0;
                    szutil.g_maingame.g_mob[0].frame2 = 0;
                    szutil.g_maingame.g_mob[0].frame3 = 0;
                    if (szutil.szRandMax(100) < 20) {
                        szutil.g_maingame.g_mob[0].maxframe = szutil.szInitAni(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[0].id], 3, 4);
                        szutil.g_maingame.g_mob[0].x0 = 2;
                    } else {
                        szutil.g_maingame.g_mob[0].maxframe = szutil.szInitAni(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[0].id], 2, 4);
                        szutil.g_maingame.g_mob[0].x0 = 1;
                    }
                } else if (x0 <= pMC.g_hero.x && x1 >= pMC.g_hero.x && y0 <= pMC.g_hero.y && y1 >= pMC.g_hero.y) {
                    szutil.g_maingame.g_mob[0].state = 2;
                } else {
                    szutil.g_maingame.g_mob[0].angle = szutil.szFindAngle(szutil.g_maingame.g_mob[0].x,
                            szutil.g_maingame.g_mob[0].y, pMC.g_hero.x, pMC.g_hero.y);
                    szutil.g_maingame.moveMob(0, 4);
                    if (szutil.g_maingame.g_mob[0].block_time > 10) {
                        if (szutil.g_maingame.g_mob[0].block_time == 10) {
                            szutil.g_maingame.goSearchRoad(szutil.g_maingame.g_mob[0].x, szutil.g_maingame.g_mob[0].y,
                                    pMC.g_hero.x, pMC.g_hero.y, 1, 0);
                        }
                        szutil.g_maingame.g_mob[0].state = 7;
                    }
                }
                break;

            case 25:
                // 스킬2
                g_BossSkill[2].count = 0;
                if (frame == 6) {
                    // Frame 6 hits a 260 by 160 box centred on the boss. A hit puts the hero into
                    // action 28 for a term of 45.
                    if (szutil.g_maingame.hitHeroCheckRect(0,
                            szutil.g_maingame.g_mob[0].x - 130,
                            szutil.g_maingame.g_mob[0].y - 80,
                            szutil.g_maingame.g_mob[0].x + 130,
                            szutil.g_maingame.g_mob[0].y + 80)) {
                        pMC.g_hero.action = 28;
                        pMC.g_hero.term = 45;
                    }
                } else if (frame == szutil.g_maingame.g_mob[0].maxframe) {
                    szutil.g_maingame.g_mob[0].state = 2;
                    szutil.g_maingame.g_mob[0].frame = 0;
                    szutil.g_maingame.g_mob[0].frame2 = 0;
                    szutil.g_maingame.g_mob[0].frame3 = 0;
                }
                break;

            case 24:
                // 스킬1(소환)
                g_BossSkill[2].count = 0;
                // On frame 0, slots 1 to 9 are reset. The first two free slots then become id 72
                // summons with 200 hp, at (-40, +30) and (+60, +30) from the boss.
                if (frame == 0) {
                    for (i = 0; i < 9; i++) {
                        szutil.g_maingame.g_mob[i + 1].Mob_init(-1);
                    }
                    int count = 0;    //만들어진 숫자.
                    for (i = 1; i < 10; i++) {
                        if (count >= 2) break;
                        if (szutil.g_maingame.g_mob[i].state < 2) {
                            szutil.g_maingame.g_mob[i].id = 72;
                            szutil.g_maingame.g_mob[i].state = 2;
                            szutil.g_maingame.g_mob[i].hp = 200;
                            szutil.g_maingame.g_mob[i].frame = 0;
                            szutil.g_maingame.g_mob[i].frame2 = 0;
                            szutil.g_maingame.g_mob[i].frame3 = 0;
                            szutil.g_maingame.g_mob[i].dir = 4;
                            if (count == 0) {
                                szutil.g_maingame.g_mob[i].x = szutil.g_maingame.g_mob[0].x - 40;
                                szutil.g_maingame.g_mob[i].y = szutil.g_maingame.g_mob[0].y + 30;
                            } else if (count == 1) {
                                szutil.g_maingame.g_mob[i].x = szutil.g_maingame.g_mob[0].x + 60;
                                szutil.g_maingame.g_mob[i].y = szutil.g_maingame.g_mob[0].y + 30;
                            } else if (count == 2) {
                                szutil.g_maingame.g_mob[i].x = szutil.g_maingame.g_mob[0].x - 40;
                                szutil.g_maingame.g_mob[i].y = szutil.g_maingame.g_mob[0].y - 30;
                            } else if (count == 3) {
                                szutil.g_maingame.g_mob[i].x = szutil.g_maingame.g_mob[0].x + 60;
                                szutil.g_maingame.g_mob[i].y = szutil.g_maingame.g_mob[0].y - 30;
                            }
                            count++;
                        }
                    }
                }
                if (frame == szutil.g_maingame.g_mob[0].maxframe) {
                    // Summons still at state 2 move to state 4. State 2 of the boss treats these
                    // (state above 2) as live.
                    for (i = 1; i < 5; i++) {
                        if (szutil.g_maingame.g_mob[i].state == 2) {
                            szutil.g_maingame.g_mob[i].state = 4;
                        }
                    }
                    szutil.g_maingame.g_mob[0].state = 2;
                    szutil.g_maingame.g_mob[0].frame = 0;
                    szutil.g_maingame.g_mob[0].frame2 = 0;
                    szutil.g_maingame.g_mob[0].frame3 = 0;
                }
                break;

            case 26:
                // 스킬3
                g_BossSkill[2].count = 0;
                // Up to 7 id 73 mobs with 1 hp are made, using animation 15 of the boss's own
                // sprite.
                if (frame == 0) {
                    for (i = 0; i < 9; i++) {
                        szutil.g_maingame.g_mob[i + 1].Mob_init(-1);
                    }
                    int count = 0;    //만들어진 숫자.
                    for (i = 1; i < 10; i++) {
                        if (count >= 7) break;
                        if (szutil.g_maingame.g_mob[i].state < 2) {
                            szutil.g_maingame.g_mob[i].id = 73;
                            szutil.g_maingame.g_mob[i].state = 2;
                            szutil.g_maingame.g_mob[i].hp = 1;
                            szutil.g_maingame.g_mob[i].frame = 0;
                            szutil.g_maingame.g_mob[i].frame2 = 0;
                            szutil.g_maingame.g_mob[i].frame3 = 0;
                            szutil.g_maingame.g_mob[i].dir = 4;
                            szutil.g_maingame.g_mob[i].maxframe = szutil.szInitAni(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[0].id], 15, 4);
                            count++;
                        }
                    }
                }
                if (frame == szutil.g_maingame.g_mob[0].maxframe) {
                    szutil.g_maingame.g_mob[0].state = 2;
                    szutil.g_maingame.g_mob[0].frame = 0;
                    szutil.g_maingame.g_mob[0].frame2 = 0;
                    szutil.g_maingame.g_mob[0].frame3 = 0;
                }
                break;

            default:
                break;
        }

        // regenTerm counts down by one per call and stops at 0.
        if (szutil.g_maingame.g_mob[0].regenTerm > 0) {
            szutil.g_maingame.g_mob[0].regenTerm--;
        }
    }

	
	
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
					
					// The zoomState guard makes this setup run on the first coma tick only. Slots 1
					// to count.mob-1 are cleared; slot 0, the boss, is kept.
					for(j=0;j<szutil.g_maingame.g_count.mob-1;j++)
						szutil.g_maingame.g_mob[j+1].Mob_init(-1);
					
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

	/*
	 * Per-state AI handlers for several mobs (playClaping, playDariman, playDraingu,
	 * playDunguri, playEventMob). The doMobAi_* and doMobBack/doMobRoadMove helpers
	 * they call are declared elsewhere in this class.
	 */

    /**
     * Per-update handler for Claping mob i. frame, term and state are read once at the top, so a
     * branch that resets the mob's frame sees the new value only on the next update.
     */
    void playClaping(int i) {
        int frame = szutil.GET_FRAME(szutil.g_maingame.g_mob[i].frame);
        int term = szutil.GET_TERM(szutil.g_maingame.g_mob[i].frame);
        int state = szutil.g_maingame.g_mob[i].state;
        switch (state) {
            case 0:
                doMobAi_dead(i);
                break;
            case 21:
                doMobAi_patrol(i, 120);
                break;
            case 22:
                doMobAi_atkBack(i);
                break;
            case 29:
                // Airborne fall: z grows by acc, and acc drops by 3 each update. A launch with acc
                // 12 moves z by 12, 9, 6, 3, 0, -3 and lands on the sixth update. The test is z <=
                // 0 rather than == 0 because z can step past zero.
                szutil.g_maingame.g_mob[i].z += szutil.g_maingame.g_mob[i].acc;
                szutil.g_maingame.g_mob[i].acc -= 3;
                if (szutil.g_maingame.g_mob[i].z <= 0) {
                    // skillDemage is 4 only for this one applyMobDemage call and is cleared right
                    // after, so no later damage call inherits it.
                    szutil.g_maingame.g_temp.skillDemage = 4;
                    szutil.g_maingame.applyMobDemage(i);
                    szutil.g_maingame.g_temp.skillDemage = 0;
                    szutil.g_maingame.g_mob[i].frame = 0;
                    szutil.g_maingame.g_mob[i].frame2 = 0;
                    szutil.g_maingame.g_mob[i].frame3 = 0;
                    // With skillTree[0][11] learned, the landing stuns the mob in state 18.
                    // Without it, the mob plays the state 15 stagger with term 6.
                    if (pMC.g_hero.skillTree[0][11].master > 0) {
                        szutil.g_maingame.g_mob[i].state = 18;
                        // Stun length grows with the skill level: master 1 gives (1 + 2) * 15 = 45
                        // updates, and master 3 gives 75. The value is always positive here, which
                        // states 17 and 18 rely on.
                        szutil.g_maingame.g_mob[i].faint = (pMC.g_hero.skillTree[0][11].master + 2) * 15;
                    } else {
                        szutil.g_maingame.g_mob[i].state = 15;
                        szutil.g_maingame.g_mob[i].term = 6;
                    }
                    // Set after the branch so both landing paths start the same animation from
                    // frame 0. State 15 later compares frame against this maxframe to end the
                    // stagger.
                    szutil.g_maingame.g_mob[i].maxframe = szutil.szInitAni(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[i].id], 26, 4);
                    szutil.g_maingame.createHitEffect(i, 1);
                    break;
                }
                break;
            // States are split across nested switches. A state that matches none of the cases,
            // such as 6 or 20, takes no action on this update.
            default:
                switch (state) {
                    case 1:
                        doMobAi_coma2(i);
                        break;
                    case 2:
                        doMobAi_wait1(i, 120);
                        break;
                    case 3:
                        doMobAi_stop2(i, 2, 16);
                        break;
                    case 4:
                        doMobAi_move2(i, 14);
                        break;
                    case 5:
                        doMobBack(i);
                        break;
                    default:
                        switch (state) {
                            case 7:
                                doMobRoadMove(i, 8);
                                break;
                            case 8:
                                doMobAi_atkMove(i, 14);
                                break;
                            case 9:
                                // The hit check and a 16-unit forward lunge happen together, only
                                // when frame is 4 and term is 0.
                                if (frame == 4 && term == 0) {
                                    szutil.g_maingame.hitHeroCheck(i, 40, 20);
                                    szutil.g_maingame.moveMob(i, 16);
                                }
                                // When the attack animation ends, the mob switches to state 22,
                                // turns to face tx,ty and draws a new attack_time. Here the draw
                                // is szRandRange(0, 2), a smaller range than the other mobs in
                                // this class use.
                                if (frame == szutil.g_maingame.g_mob[i].maxframe) {
                                    szutil.g_maingame.g_mob[i].state = 22;
                                    szutil.g_maingame.g_mob[i].angle = szutil.szFindAngle(szutil.g_maingame.g_mob[i].x, szutil.g_maingame.g_mob[i].y, szutil.g_maingame.g_mob[i].tx, szutil.g_maingame.g_mob[i].ty);
                                    szutil.g_maingame.g_mob[i].dir = szutil.szFindDir4590(szutil.g_maingame.g_mob[i].angle, szutil.g_maingame.g_mob[i].id);
                                    szutil.g_maingame.g_mob[i].term = 20;
                                    szutil.g_maingame.g_mob[i].attack_time = szutil.szRandRange(0, 2);
                                    szutil.g_maingame.g_mob[i].frame = 0;
                                    break;
                                }
                                break;
                            default:
                                switch (state) {
                                    case 15:
                                        if (pMC.g_hero.kind == 0) {
                                            if (frame == 1 && term == 0) {
                                                // Knockback on frame 1 depends on the hero's combo
                                                // when kind is 0: combo 4 totals 5 * -6 = -30, and
                                                // any other combo totals -10.
                                                if (pMC.g_hero.combo == 4) {
                                                    szutil.g_maingame.moveMob(i, -6);
                                                    szutil.g_maingame.moveMob(i, -6);
                                                    szutil.g_maingame.moveMob(i, -6);
                                                    szutil.g_maingame.moveMob(i, -6);
                                                    szutil.g_maingame.moveMob(i, -6);
                                                    break;
                                                } else {
                                                    szutil.g_maingame.moveMob(i, -6);
                                                    szutil.g_maingame.moveMob(i, -4);
                                                    break;
                                                }
                                            } else if (frame == szutil.g_maingame.g_mob[i].maxframe) {
                                                // When the stagger animation ends, the mob goes to
                                                // state 3 with term 20 and all frame counters
                                                // cleared.
                                                szutil.g_maingame.g_mob[i].state = 3;
                                                szutil.g_maingame.g_mob[i].frame = 0;
                                                szutil.g_maingame.g_mob[i].frame2 = 0;
                                                szutil.g_maingame.g_mob[i].frame3 = 0;
                                                szutil.g_maingame.g_mob[i].term = 20;
                                                break;
                                            }
                                        } else if (frame == 1 && term == 0) {
                                            // For other hero kinds, combo 3 totals -30, combo 2
                                            // totals -10 and anything else totals -8.
                                            if (pMC.g_hero.combo == 3) {
                                                szutil.g_maingame.moveMob(i, -6);
                                                szutil.g_maingame.moveMob(i, -6);
                                                szutil.g_maingame.moveMob(i, -6);
                                                szutil.g_maingame.moveMob(i, -6);
                                                szutil.g_maingame.moveMob(i, -6);
                                                break;
                                            } else if (pMC.g_hero.combo == 2) {
                                                szutil.g_maingame.moveMob(i, -6);
                                                szutil.g_maingame.moveMob(i, -4);
                                                break;
                                            } else {
                                                szutil.g_maingame.moveMob(i, -6);
                                                szutil.g_maingame.moveMob(i, -2);
                                                break;
                                            }
                                        } else if (frame == szutil.g_maingame.g_mob[i].maxframe) {
                                            szutil.g_maingame.g_mob[i].state = 3;
                                            szutil.g_maingame.g_mob[i].frame = 0;
                                            szutil.g_maingame.g_mob[i].frame2 = 0;
                                            szutil.g_maingame.g_mob[i].frame3 = 0;
                                            szutil.g_maingame.g_mob[i].term = 20;
                                            break;
                                        }
                                        break;
                                    case 16:
                                        doMobAi_shock2(i);
                                        break;
                                    case 17:
                                    case 18:
                                        // faint counts down once per update. The mob returns to
                                        // state 2 only when faint hits exactly 0, so it must enter
                                        // with a positive count. A count of 0 or less never ends
                                        // this state from here.
                                        szutil.g_maingame.g_mob[i].faint--;
                                        if (szutil.g_maingame.g_mob[i].faint == 0) {
                                            szutil.g_maingame.g_mob[i].state = 2;
                                            break;
                                        }
                                        break;
                                    case 19:
                                        doMobAi_regen(i);
                                        break;
                                }
                                break;
                        }
                        break;
                }
                break;
        }
    }

    /**
     * Same state layout as playClaping. Differences: doMobAi_stop1 and doMobAi_move with speed 20,
     * no lunge on the hit frame, and an attack_time range that depends on hardMode.
     */
    void playDariman(int i) {
        int frame = szutil.GET_FRAME(szutil.g_maingame.g_mob[i].frame);
        int term = szutil.GET_TERM(szutil.g_maingame.g_mob[i].frame);
        int state = szutil.g_maingame.g_mob[i].state;
        switch (state) {
            case 0:
                doMobAi_dead(i);
                break;
            case 21:
                doMobAi_patrol(i, 120);
                break;
            case 22:
                doMobAi_atkBack(i);
                break;
            case 29:
                // Landing logic is the same as in playClaping: acc falls by 3 per update, and the
                // stun or stagger choice depends on skillTree[0][11].
                szutil.g_maingame.g_mob[i].z += szutil.g_maingame.g_mob[i].acc;
                szutil.g_maingame.g_mob[i].acc -= 3;
                if (szutil.g_maingame.g_mob[i].z <= 0) {
                    szutil.g_maingame.g_temp.skillDemage = 4;
                    szutil.g_maingame.applyMobDemage(i);
                    szutil.g_maingame.g_temp.skillDemage = 0;
                    szutil.g_maingame.g_mob[i].frame = 0;
                    szutil.g_maingame.g_mob[i].frame2 = 0;
                    szutil.g_maingame.g_mob[i].frame3 = 0;
                    if (pMC.g_hero.skillTree[0][11].master > 0) {
                        szutil.g_maingame.g_mob[i].state = 18;
                        szutil.g_maingame.g_mob[i].faint = (pMC.g_hero.skillTree[0][11].master + 2) * 15;
                    } else {
                        szutil.g_maingame.g_mob[i].state = 15;
                        szutil.g_maingame.g_mob[i].term = 6;
                    }
                    szutil.g_maingame.g_mob[i].maxframe = szutil.szInitAni(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[i].id], 26, 4);
                    szutil.g_maingame.createHitEffect(i, 1);
                    break;
                }
                break;
            default:
                switch (state) {
                    case 1:
                        doMobAi_coma2(i);
                        break;
                    case 2:
                        doMobAi_wait1(i, 120);
                        break;
                    case 3:
                        doMobAi_stop1(i, 10);
                        break;
                    case 4:
                        doMobAi_move(i, 20);
                        break;
                    case 5:
                        doMobBack(i);
                        break;
                    default:
                        switch (state) {
                            case 7:
                                doMobRoadMove(i, 8);
                                break;
                            case 8:
                                doMobAi_atkMove(i, 20);
                                break;
                            case 9:
                                if (frame == 4 && term == 0) {
                                    szutil.g_maingame.hitHeroCheck(i, 40, 20);
                                }
                                if (frame == szutil.g_maingame.g_mob[i].maxframe) {
                                    szutil.g_maingame.g_mob[i].state = 22;
                                    szutil.g_maingame.g_mob[i].angle = szutil.szFindAngle(szutil.g_maingame.g_mob[i].x, szutil.g_maingame.g_mob[i].y, szutil.g_maingame.g_mob[i].tx, szutil.g_maingame.g_mob[i].ty);
                                    szutil.g_maingame.g_mob[i].dir = szutil.szFindDir4590(szutil.g_maingame.g_mob[i].angle, szutil.g_maingame.g_mob[i].id);
                                    szutil.g_maingame.g_mob[i].term = 20;
                                    // hardMode 3 draws attack_time from szRandRange(30, 40)
                                    // instead of szRandRange(20, 30).
                                    if (pMC.g_hero.hardMode == 3) {
                                        szutil.g_maingame.g_mob[i].attack_time = szutil.szRandRange(30, 40);
                                    } else {
                                        szutil.g_maingame.g_mob[i].attack_time = szutil.szRandRange(20, 30);
                                    }
                                    szutil.g_maingame.g_mob[i].frame = 0;
                                    break;
                                }
                                break;
                            default:
                                switch (state) {
                                    case 15:
                                        if (pMC.g_hero.kind == 0) {
                                            // This branch does not test term, so the push repeats
                                            // on every update that shows frame 1. The branch for
                                            // other hero kinds is gated on term == 0 and pushes
                                            // once.
                                            if (frame == 1) {
                                                if (pMC.g_hero.combo == 4) {
                                                    szutil.g_maingame.moveMob(i, -6);
                                                    szutil.g_maingame.moveMob(i, -6);
                                                    szutil.g_maingame.moveMob(i, -6);
                                                    szutil.g_maingame.moveMob(i, -6);
                                                    szutil.g_maingame.moveMob(i, -6);
                                                    break;
                                                } else {
                                                    szutil.g_maingame.moveMob(i, -6);
                                                    szutil.g_maingame.moveMob(i, -4);
                                                    break;
                                                }
                                            } else if (frame == szutil.g_maingame.g_mob[i].maxframe) {
                                                szutil.g_maingame.g_mob[i].state = 3;
                                                szutil.g_maingame.g_mob[i].frame = 0;
                                                szutil.g_maingame.g_mob[i].frame2 = 0;
                                                szutil.g_maingame.g_mob[i].frame3 = 0;
                                                szutil.g_maingame.g_mob[i].term = 20;
                                                break;
                                            }
                                        } else if (frame == 1 && term == 0) {
                                            if (pMC.g_hero.combo == 3) {
                                                szutil.g_maingame.moveMob(i, -6);
                                                szutil.g_maingame.moveMob(i, -6);
                                                szutil.g_maingame.moveMob(i, -6);
                                                szutil.g_maingame.moveMob(i, -6);
                                                szutil.g_maingame.moveMob(i, -6);
                                                break;
                                            } else {
                                                // Any combo other than 3 totals -12 here, larger
                                                // than the -10 or -8 used by the other mobs.
                                                szutil.g_maingame.moveMob(i, -6);
                                                szutil.g_maingame.moveMob(i, -6);
                                                break;
                                            }
                                        } else if (frame == szutil.g_maingame.g_mob[i].maxframe) {
                                            szutil.g_maingame.g_mob[i].state = 3;
                                            szutil.g_maingame.g_mob[i].frame = 0;
                                            szutil.g_maingame.g_mob[i].frame2 = 0;
                                            szutil.g_maingame.g_mob[i].frame3 = 0;
                                            szutil.g_maingame.g_mob[i].term = 20;
                                            break;
                                        }
                                        break;
                                    case 16:
                                        doMobAi_shock2(i);
                                        break;
                                    case 17:
                                    case 18:
                                        szutil.g_maingame.g_mob[i].faint--;
                                        if (szutil.g_maingame.g_mob[i].faint == 0) {
                                            szutil.g_maingame.g_mob[i].state = 2;
                                            break;
                                        }
                                        break;
                                    case 19:
                                        doMobAi_regen(i);
                                        break;
                                }
                                break;
                        }
                        break;
                }
                break;
        }
    }

    void playDraingu() {
        // Mob slot 29 acts only while its state is above 2. Its maxframe serves as a lifetime
        // counter, reduced by one on each update.
        if (szutil.g_maingame.g_mob[29].state > 2) {
            szutil.g_maingame.g_mob[29].maxframe--;
            // When the lifetime reaches 0, the slot is cleared and the method returns before
            // moving it again.
            if (szutil.g_maingame.g_mob[29].maxframe <= 0) {
                szutil.g_maingame.g_mob[29].Mob_init(-1);
                return;
            }
            // The object travels 6 units per update along its stored angle.
            szutil.g_maingame.g_mob[29].x += szutil.szRadiusX(szutil.g_maingame.g_mob[29].angle, 6);
            szutil.g_maingame.g_mob[29].y += szutil.szRadiusY(szutil.g_maingame.g_mob[29].angle, 6);
            // Touching the hero ends the object. Mob 0 gains 100 hp, capped at its maxhp, so 950
            // of 1000 becomes 1000. Mob 0's regenTerm is set to 100, and slot 29 is cleared.
            if (szutil.g_maingame.hitHeroCheck(29, 25, 0)) {
                szutil.g_maingame.g_mob[0].hp += 100;
                szutil.g_maingame.g_mob[0].hp = szutil.szMin(szutil.g_maingame.g_mob[0].hp, szutil.g_maingame.g_mob[0].maxhp);
                szutil.g_maingame.g_mob[0].regenTerm = 100;
                szutil.g_maingame.g_mob[29].Mob_init(-1);
            }
        }
    }

    /**
     * Same layout as playDariman. The hit lands on frame 3 with a hit-check argument of 10 and a
     * 20-unit lunge split into two moves.
     */
    void playDunguri(int i) {
        int frame = szutil.GET_FRAME(szutil.g_maingame.g_mob[i].frame);
        int term = szutil.GET_TERM(szutil.g_maingame.g_mob[i].frame);
        int state = szutil.g_maingame.g_mob[i].state;
        switch (state) {
            case 0:
                doMobAi_dead(i);
                break;
            case 21:
                doMobAi_patrol(i, 120);
                break;
            case 22:
                doMobAi_atkBack(i);
                break;
            case 29:
                // Landing logic is the same as in playClaping.
                szutil.g_maingame.g_mob[i].z += szutil.g_maingame.g_mob[i].acc;
                szutil.g_maingame.g_mob[i].acc -= 3;
                if (szutil.g_maingame.g_mob[i].z <= 0) {
                    szutil.g_maingame.g_temp.skillDemage = 4;
                    szutil.g_maingame.applyMobDemage(i);
                    szutil.g_maingame.g_temp.skillDemage = 0;
                    szutil.g_maingame.g_mob[i].frame = 0;
                    szutil.g_maingame.g_mob[i].frame2 = 0;
                    szutil.g_maingame.g_mob[i].frame3 = 0;
                    if (pMC.g_hero.skillTree[0][11].master > 0) {
                        szutil.g_maingame.g_mob[i].state = 18;
                        szutil.g_maingame.g_mob[i].faint = (pMC.g_hero.skillTree[0][11].master + 2) * 15;
                    } else {
                        szutil.g_maingame.g_mob[i].state = 15;
                        szutil.g_maingame.g_mob[i].term = 6;
                    }
                    szutil.g_maingame.g_mob[i].maxframe = szutil.szInitAni(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[i].id], 26, 4);
                    szutil.g_maingame.createHitEffect(i, 1);
                    break;
                }
                break;
            default:
                switch (state) {
                    case 1:
                        doMobAi_coma2(i);
                        break;
                    case 2:
                        doMobAi_wait1(i, 120);
                        break;
                    case 3:
                        doMobAi_stop1(i, 10);
                        break;
                    case 4:
                        doMobAi_move(i, 20);
                        break;
                    case 5:
                        doMobBack(i);
                        break;
                    default:
                        switch (state) {
                            case 7:
                                doMobRoadMove(i, 8);
                                break;
                            case 8:
                                doMobAi_atkMove(i, 20);
                                break;
                            case 9:
                                if (frame == 3 && term == 0) {
                                    szutil.g_maingame.hitHeroCheck(i, 40, 10);
                                    szutil.g_maingame.moveMob(i, 10);
                                    szutil.g_maingame.moveMob(i, 10);
                                }
                                if (frame == szutil.g_maingame.g_mob[i].maxframe) {
                                    szutil.g_maingame.g_mob[i].state = 22;
                                    szutil.g_maingame.g_mob[i].angle = szutil.szFindAngle(szutil.g_maingame.g_mob[i].x, szutil.g_maingame.g_mob[i].y, szutil.g_maingame.g_mob[i].tx, szutil.g_maingame.g_mob[i].ty);
                                    szutil.g_maingame.g_mob[i].dir = szutil.szFindDir4590(szutil.g_maingame.g_mob[i].angle, szutil.g_maingame.g_mob[i].id);
                                    szutil.g_maingame.g_mob[i].term = 20;
                                    // hardMode 3 draws attack_time from szRandRange(30, 50)
                                    // instead of szRandRange(25, 40).
                                    if (pMC.g_hero.hardMode == 3) {
                                        szutil.g_maingame.g_mob[i].attack_time = szutil.szRandRange(30, 50);
                                    } else {
                                        szutil.g_maingame.g_mob[i].attack_time = szutil.szRandRange(25, 40);
                                    }
                                    szutil.g_maingame.g_mob[i].frame = 0;
                                    break;
                                }
                                break;
                            default:
                                switch (state) {
                                    case 15:
                                        if (pMC.g_hero.kind == 0) {
                                            if (frame == 1 && term == 0) {
                                                if (pMC.g_hero.combo == 4) {
                                                    szutil.g_maingame.moveMob(i, -6);
                                                    szutil.g_maingame.moveMob(i, -6);
                                                    szutil.g_maingame.moveMob(i, -6);
                                                    szutil.g_maingame.moveMob(i, -6);
                                                    szutil.g_maingame.moveMob(i, -6);
                                                    break;
                                                } else {
                                                    szutil.g_maingame.moveMob(i, -6);
                                                    szutil.g_maingame.moveMob(i, -4);
                                                    break;
                                                }
                                            } else if (frame == szutil.g_maingame.g_mob[i].maxframe) {
                                                szutil.g_maingame.g_mob[i].state = 3;
                                                szutil.g_maingame.g_mob[i].frame = 0;
                                                szutil.g_maingame.g_mob[i].frame2 = 0;
                                                szutil.g_maingame.g_mob[i].frame3 = 0;
                                                szutil.g_maingame.g_mob[i].term = 20;
                                                break;
                                            }
                                        } else if (frame == 1 && term == 0) {
                                            if (pMC.g_hero.combo == 3) {
                                                szutil.g_maingame.moveMob(i, -6);
                                                szutil.g_maingame.moveMob(i, -6);
                                                szutil.g_maingame.moveMob(i, -6);
                                                szutil.g_maingame.moveMob(i, -6);
                                                szutil.g_maingame.moveMob(i, -6);
                                                break;
                                            } else {
                                                // Any combo other than 3 totals -10 here.
                                                szutil.g_maingame.moveMob(i, -6);
                                                szutil.g_maingame.moveMob(i, -4);
                                                break;
                                            }
                                        } else if (frame == szutil.g_maingame.g_mob[i].maxframe) {
                                            szutil.g_maingame.g_mob[i].state = 3;
                                            szutil.g_maingame.g_mob[i].frame = 0;
                                            szutil.g_maingame.g_mob[i].frame2 = 0;
                                            szutil.g_maingame.g_mob[i].frame3 = 0;
                                            szutil.g_maingame.g_mob[i].term = 20;
                                            break;
                                        }
                                        break;
                                    case 16:
                                        doMobAi_shock2(i);
                                        break;
                                    case 17:
                                    case 18:
                                        szutil.g_maingame.g_mob[i].faint--;
                                        if (szutil.g_maingame.g_mob[i].faint == 0) {
                                            szutil.g_maingame.g_mob[i].state = 2;
                                            break;
                                        }
                                        break;
                                    case 19:
                                        doMobAi_regen(i);
                                        break;
                                }
                                break;
                        }
                        break;
                }
                break;
        }
    }

    /**
     * Event mobs handle only states 3, 4, 7, 8, 9, 15 and 22. Any other state, including 0, does
     * nothing here.
     */
    void playEventMob(int i) {
        int frame = szutil.GET_FRAME(szutil.g_maingame.g_mob[i].frame);
        int term = szutil.GET_TERM(szutil.g_maingame.g_mob[i].frame);
        int state = szutil.g_maingame.g_mob[i].state;
        if (state == 3) {
            doMobAi_stop1(i, 10);
            return;
        }
        if (state == 4) {
            doMobAi_move(i, 10);
            // When block_time exceeds 15, goSearchRoad is called toward tx,ty with 2 and the mob
            // index.
            if (szutil.g_maingame.g_mob[i].block_time > 15) {
                szutil.g_maingame.goSearchRoad(szutil.g_maingame.g_mob[i].x, szutil.g_maingame.g_mob[i].y, szutil.g_maingame.g_mob[i].tx, szutil.g_maingame.g_mob[i].ty, 2, i);
                return;
            }
            return;
        }
        if (state == 7) {
            doMobRoadMove(i, 6);
            return;
        }
        if (state == 8) {
            doMobAi_atkMove(i, 10);
            return;
        }
        if (state == 9) {
            // The hit check happens only when frame is 2 and term is 0. No lunge accompanies it.
            if (frame == 2 && term == 0) {
                szutil.g_maingame.hitHeroCheck(i, 40, 0);
            }
            if (frame == szutil.g_maingame.g_mob[i].maxframe) {
                szutil.g_maingame.g_mob[i].state = 22;
                szutil.g_maingame.g_mob[i].angle = szutil.szFindAngle(szutil.g_maingame.g_mob[i].x, szutil.g_maingame.g_mob[i].y, szutil.g_maingame.g_mob[i].tx, szutil.g_maingame.g_mob[i].ty);
                szutil.g_maingame.g_mob[i].dir = szutil.szFindDir4590(szutil.g_maingame.g_mob[i].angle, szutil.g_maingame.g_mob[i].id);
                szutil.g_maingame.g_mob[i].term = 20;
                // After an attack, event mobs wait longer than the other mobs here, drawing
                // attack_time from szRandRange(40, 60).
                szutil.g_maingame.g_mob[i].attack_time = szutil.szRandRange(40, 60);
                szutil.g_maingame.g_mob[i].frame = 0;
                return;
            }
            return;
        }
        // The push here is +2, the opposite sign of the other mobs' knockback. It repeats on every
        // update showing frame 1, and doMobAi_shock1 runs on every update of this state.
        if (state == 15) {
            if (frame == 1) {
                szutil.g_maingame.moveMob(i, 2);
            }
            doMobAi_shock1(i);
            return;
        }
        if (state == 22) {
            doMobAi_atkBack(i);
        }
    }


    /**
     * Runs once per tick for mob n. The state value selects the behaviour. frame and term are both
     * decoded from the one packed frame field.
     */
    void playHafi(int n) {
        int frame = szutil.GET_FRAME(szutil.g_maingame.g_mob[n].frame);
        int term = szutil.GET_TERM(szutil.g_maingame.g_mob[n].frame);
        switch (szutil.g_maingame.g_mob[n].state) {
            case 0: {
                this.doMobAi_dead(n);
                break;
            }
            case 2: {
                this.doMobAi_wait1(n, 120);
                break;
            }
            case 3: {
                this.doMobAi_stop2(n, 10, 30);
                break;
            }
            case 4: {
                this.doMobAi_move2(n, 25);
                break;
            }
            case 5: {
                this.doMobBack(n);
                break;
            }
            case 21: {
                this.doMobAi_patrol(n, 120);
                break;
            }
            case 7: {
                this.doMobRoadMove(n, 8);
                break;
            }
            case 1: {
                this.doMobAi_coma1(n);
                break;
            }
            case 8: {
                this.doMobAi_atkMove(n, 30);
                break;
            }
            case 9: {
                // Fires only when frame is 3 and term is 0. The hit is tested before the lunge, at
                // the pre-lunge position, and then the mob steps four times by 6, 24 in all.
                if (frame == 3 && term == 0) {
                    szutil.g_maingame.hitHeroCheck(n, 40, 20);
                    szutil.g_maingame.moveMob(n, 6);
                    szutil.g_maingame.moveMob(n, 6);
                    szutil.g_maingame.moveMob(n, 6);
                    szutil.g_maingame.moveMob(n, 6);
                }
                // At the end of the swing the mob turns toward tx,ty and hands over to state 22.
                // frame is reset to 0 so that state starts its own animation from the beginning.
                if (frame == szutil.g_maingame.g_mob[n].maxframe) {
                    szutil.g_maingame.g_mob[n].state = 22;
                    szutil.g_maingame.g_mob[n].angle = szutil.szFindAngle(szutil.g_maingame.g_mob[n].x, szutil.g_maingame.g_mob[n].y, szutil.g_maingame.g_mob[n].tx, szutil.g_maingame.g_mob[n].ty);
                    szutil.g_maingame.g_mob[n].dir = szutil.szFindDir4590(szutil.g_maingame.g_mob[n].angle, szutil.g_maingame.g_mob[n].id);
                    szutil.g_maingame.g_mob[n].term = 20;
                    // On hardMode 3 this mob waits 15–25 between attacks instead of 20–30.
                    if (this.pMC.g_hero.hardMode == 3) {
                        szutil.g_maingame.g_mob[n].attack_time = szutil.szRandRange(15, 25);
                    } else {
                        szutil.g_maingame.g_mob[n].attack_time = szutil.szRandRange(20, 30);
                    }
                    szutil.g_maingame.g_mob[n].frame = 0;
                    break;
                }
                break;
            }
            case 22: {
                this.doMobAi_atkBack(n);
                break;
            }
            case 29: {
                // The mob is airborne. acc falls by 3 each tick, so z rises and then drops. For
                // example, z 0 and acc 9 give 9, 15, 18, 18, 15, 9, 0, landing on the seventh
                // tick.
                szutil.g_maingame.g_mob[n].z += szutil.g_maingame.g_mob[n].acc;
                szutil.g_maingame.g_mob[n].acc -= 3;
                if (szutil.g_maingame.g_mob[n].z <= 0) {
                    // skillDemage is set only around this one applyMobDemage call and cleared
                    // right after, so later damage does not carry the 4.
                    szutil.g_maingame.g_temp.skillDemage = 4;
                    szutil.g_maingame.applyMobDemage(n);
                    szutil.g_maingame.g_temp.skillDemage = 0;
                    szutil.g_maingame.g_mob[n].frame = 0;
                    szutil.g_maingame.g_mob[n].frame2 = 0;
                    szutil.g_maingame.g_mob[n].frame3 = 0;
                    if (this.pMC.g_hero.skillTree[0][11].master > 0) {
                        szutil.g_maingame.g_mob[n].state = 18;
                        // The faint length grows with the skill's master level. For example,
                        // master 1 gives (1+2)*15 = 45 ticks in state 18.
                        szutil.g_maingame.g_mob[n].faint = (this.pMC.g_hero.skillTree[0][11].master + 2) * 15;
                    } else {
                        szutil.g_maingame.g_mob[n].state = 15;
                        szutil.g_maingame.g_mob[n].term = 6;
                    }
                    szutil.g_maingame.g_mob[n].maxframe = szutil.szInitAni(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[n].id], 26, 4);
                    szutil.g_maingame.createHitEffect(n, 1);
                    break;
                }
                break;
            }
            case 15: {
                // Knockback on frame 1 depends on the hero kind and combo. Kind 0 with combo 4
                // pushes back five steps of 6 (30). Any other kind pushes back 30 on combo 3, 8 on
                // combo 2, and 6 otherwise.
                if (this.pMC.g_hero.kind == 0) {
                    if (frame == 1 && term == 0) {
                        if (this.pMC.g_hero.combo == 4) {
                            szutil.g_maingame.moveMob(n, -6);
                            szutil.g_maingame.moveMob(n, -6);
                            szutil.g_maingame.moveMob(n, -6);
                            szutil.g_maingame.moveMob(n, -6);
                            szutil.g_maingame.moveMob(n, -6);
                        } else {
                            szutil.g_maingame.moveMob(n, -6);
                        }
                    } else if (frame == szutil.g_maingame.g_mob[n].maxframe) {
                        // Once the hit animation ends the mob goes to state 3 with term 20.
                        szutil.g_maingame.g_mob[n].state = 3;
                        szutil.g_maingame.g_mob[n].frame = 0;
                        szutil.g_maingame.g_mob[n].frame2 = 0;
                        szutil.g_maingame.g_mob[n].frame3 = 0;
                        szutil.g_maingame.g_mob[n].term = 20;
                    }
                } else if (frame == 1 && term == 0) {
                    if (this.pMC.g_hero.combo == 3) {
                        szutil.g_maingame.moveMob(n, -6);
                        szutil.g_maingame.moveMob(n, -6);
                        szutil.g_maingame.moveMob(n, -6);
                        szutil.g_maingame.moveMob(n, -6);
                        szutil.g_maingame.moveMob(n, -6);
                    } else if (this.pMC.g_hero.combo == 2) {
                        szutil.g_maingame.moveMob(n, -6);
                        szutil.g_maingame.moveMob(n, -2);
                    } else {
                        szutil.g_maingame.moveMob(n, -6);
                    }
                } else if (frame == szutil.g_maingame.g_mob[n].maxframe) {
                    szutil.g_maingame.g_mob[n].state = 3;
                    szutil.g_maingame.g_mob[n].frame = 0;
                    szutil.g_maingame.g_mob[n].frame2 = 0;
                    szutil.g_maingame.g_mob[n].frame3 = 0;
                    szutil.g_maingame.g_mob[n].term = 20;
                }
                break;
            }
            case 16: {
                this.doMobAi_shock2(n);
                break;
            }
            case 19: {
                this.doMobAi_regen(n);
                break;
            }
            case 17:
            case 18: {
                // Counts down once per tick. The mob returns to state 2 on the tick faint reaches
                // exactly 0.
                szutil.g_maingame.g_mob[n].faint--;
                if (szutil.g_maingame.g_mob[n].faint == 0) {
                    szutil.g_maingame.g_mob[n].state = 2;
                    break;
                }
                break;
            }
        }
    }

    void playIce(int n) {
        int frame = szutil.GET_FRAME(szutil.g_maingame.g_mob[n].frame);
        // Here hp is used as a countdown before the effect appears, not as health.
        if (szutil.g_maingame.g_mob[n].state <= 0) {
            return;
        }
        if (szutil.g_maingame.g_mob[n].hp > 0) {
            szutil.g_maingame.g_mob[n].hp--;
            // When the countdown ends the mob is placed at a random point inside g_sx1..g_sx2 by
            // g_sy1..g_sy2. Because of the else-if, the frame checks below begin only on the next
            // tick.
            if (szutil.g_maingame.g_mob[n].hp == 0) {
                szutil.g_maingame.g_mob[n].x = szutil.szRandRange(szutil.g_maingame.g_sx1, szutil.g_maingame.g_sx2);
                szutil.g_maingame.g_mob[n].y = szutil.szRandRange(szutil.g_maingame.g_sy1, szutil.g_maingame.g_sy2);
                szutil.g_maingame.g_mob[n].state = 4;
            }
        } else if (frame == 10) {
            szutil.g_maingame.hitHeroCheck(n, 40, 0);
        } else if (frame == szutil.g_maingame.g_mob[n].maxframe) {
            // When the animation finishes, the slot is reset with Mob_init(-1).
            szutil.g_maingame.g_mob[n].Mob_init(-1);
        }
    }

    void playLostSoul(int n) {
        int frame = szutil.GET_FRAME(szutil.g_maingame.g_mob[n].frame);
        int term = szutil.GET_TERM(szutil.g_maingame.g_mob[n].frame);
        // state2 34 takes priority over the normal state switch. While term is nonzero the mob is
        // held in state 32.
        if (szutil.g_maingame.g_mob[n].state2 == 34) {
            if (szutil.g_maingame.g_mob[n].term == 0) {
                szutil.g_maingame.g_mob[n].frame = 0;
                szutil.g_maingame.g_mob[n].maxframe = szutil.szInitAni(szutil.g_maingame.g_sprRegen, 0, 4);
                szutil.g_maingame.g_mob[n].state = 30;
                // Clearing state2 makes the next tick fall through to the switch, where state 30
                // plays the regen animation.
                szutil.g_maingame.g_mob[n].state2 = -1;
            } else {
                szutil.g_maingame.g_mob[n].state = 32;
            }
        } else {
            switch (szutil.g_maingame.g_mob[n].state) {
                case 0: {
                    this.doMobAi_dead(n);
                    break;
                }
                case 1: {
                    // While quest 57 is at state 3, a knocked-out soul is released instead of
                    // running the normal coma behaviour.
                    if (szutil.g_maingame.g_quest[szutil.g_maingame.getQuestIndex(57)].state == 3) {
                        if (frame == 1) {
                            szutil.g_maingame.moveMob(n, -6);
                            szutil.g_maingame.moveMob(n, -6);
                            szutil.g_maingame.moveMob(n, -6);
                            // Knockback of 6+6+6+3 = 21 on frame 1.
                            szutil.g_maingame.moveMob(n, -3);
                        }
                        if (frame == szutil.g_maingame.g_mob[n].maxframe) {
                            szutil.g_maingame.g_mob[n].hp = 1;
                            // frame is pinned to maxframe-1 and hp to 1 so the mob stays on its
                            // last frame in state 32.
                            szutil.g_maingame.g_mob[n].frame = szutil.g_maingame.g_mob[n].maxframe - 1;
                            szutil.g_maingame.g_mob[n].term = 40;
                            szutil.g_maingame.g_mob[n].state = 32;
                            int saveSoulCount;
                            // The NPC slot is g_count.npc plus the souls saved so far, capped at
                            // param[0]-1. For example, with npc 10 and param[0] 3, counts 0, 1 and
                            // 2 use slots 10, 11 and 12, and every later count reuses 12.
                            if (this.pMC.g_hero.nQuest.saveSoulCount >= szutil.g_maingame.g_quest[szutil.g_maingame.getQuestIndex(57)].param[0]) {
                                saveSoulCount = szutil.g_maingame.g_count.npc + szutil.g_maingame.g_quest[szutil.g_maingame.getQuestIndex(57)].param[0] - 1;
                            } else {
                                saveSoulCount = szutil.g_maingame.g_count.npc + this.pMC.g_hero.nQuest.saveSoulCount;
                            }
                            szutil.g_maingame.g_npc[saveSoulCount].x = (short) szutil.g_maingame.g_mob[n].x;
                            szutil.g_maingame.g_npc[saveSoulCount].y = (short) (szutil.g_maingame.g_mob[n].y - 20);
                            // saveSoulCount is read here before the increment below, so the slot
                            // and the id come from the same count.
                            szutil.g_maingame.g_npc[saveSoulCount].id = this.pMC.g_hero.nQuest.saveSoulid[this.pMC.g_hero.nQuest.saveSoulCount];
                            szutil.g_maingame.g_npc[saveSoulCount].sprID = szutil.g_maingame.NpcName[szutil.g_maingame.g_npc[saveSoulCount].id].sprite;
                            // frame2 keeps the index of the NPC slot used for this soul.
                            szutil.g_maingame.g_mob[n].frame2 = saveSoulCount;
                            // The sprite is loaded only when its ani_count is 0.
                            if (szutil.g_maingame.g_sprNpc[szutil.g_maingame.g_npc[saveSoulCount].id].ani_count == 0) {
                                szutil.szLoadSprite(szutil.g_maingame.g_npc[saveSoulCount].sprID, szutil.g_maingame.g_sprNpc[szutil.g_maingame.g_npc[saveSoulCount].id]);
                            }
                            this.pMC.g_hero.nQuest.saveSoulCount++;
                            break;
                        }
                        break;
                    } else {
                        this.doMobAi_coma1(n);
                        break;
                    }
                }
                case 2: {
                    this.doMobAi_wait1(n, 120);
                    break;
                }
                case 3: {
                    this.doMobAi_stop1(n, 10);
                    break;
                }
                case 4: {
                    this.doMobAi_move(n, 20);
                    break;
                }
                case 5: {
                    this.doMobBack(n);
                    break;
                }
                case 7: {
                    this.doMobRoadMove(n, 8);
                    break;
                }
                case 8: {
                    this.doMobAi_atkMove(n, 20);
                    break;
                }
                case 9: {
                    if (frame == 5 && term == 0) {
                        szutil.g_maingame.hitHeroCheck(n, 50, 20);
                    }
                    if (frame == szutil.g_maingame.g_mob[n].maxframe) {
                        szutil.g_maingame.g_mob[n].state = 22;
                        szutil.g_maingame.g_mob[n].angle = szutil.szFindAngle(szutil.g_maingame.g_mob[n].x, szutil.g_maingame.g_mob[n].y, szutil.g_maingame.g_mob[n].tx, szutil.g_maingame.g_mob[n].ty);
                        szutil.g_maingame.g_mob[n].dir = szutil.szFindDir4590(szutil.g_maingame.g_mob[n].angle, szutil.g_maingame.g_mob[n].id);
                        szutil.g_maingame.g_mob[n].term = 20;
                        if (this.pMC.g_hero.hardMode == 3) {
                            // Unlike Hafi, this mob waits longer between attacks on hardMode 3:
                            // 30–50 instead of 25–40.
                            szutil.g_maingame.g_mob[n].attack_time = szutil.szRandRange(30, 50);
                        } else {
                            szutil.g_maingame.g_mob[n].attack_time = szutil.szRandRange(25, 40);
                        }
                        szutil.g_maingame.g_mob[n].frame = 0;
                        break;
                    }
                    break;
                }
                case 15: {
                    this.doMobAi_shock1(n);
                    break;
                }
                case 16: {
                    this.doMobAi_shock2(n);
                    break;
                }
                case 17:
                case 18: {
                    szutil.g_maingame.g_mob[n].faint--;
                    if (szutil.g_maingame.g_mob[n].faint == 0) {
                        szutil.g_maingame.g_mob[n].state = 2;
                        break;
                    }
                    break;
                }
                case 21: {
                    this.doMobAi_patrol(n, 120);
                    break;
                }
                case 22: {
                    this.doMobAi_atkBack(n);
                    break;
                }
                case 19: {
                    this.doMobAi_regen(n);
                    break;
                }
                case 29: {
                    // Same airborne arc as Hafi. acc drops by 3 per tick, and on landing the mob
                    // takes damage 4 and faints or staggers.
                    szutil.g_maingame.g_mob[n].z += szutil.g_maingame.g_mob[n].acc;
                    szutil.g_maingame.g_mob[n].acc -= 3;
                    if (szutil.g_maingame.g_mob[n].z <= 0) {
                        szutil.g_maingame.g_temp.skillDemage = 4;
                        szutil.g_maingame.applyMobDemage(n);
                        szutil.g_maingame.g_temp.skillDemage = 0;
                        szutil.g_maingame.g_mob[n].frame = 0;
                        szutil.g_maingame.g_mob[n].frame2 = 0;
                        szutil.g_maingame.g_mob[n].frame3 = 0;
                        if (this.pMC.g_hero.skillTree[0][11].master > 0) {
                            szutil.g_maingame.g_mob[n].state = 18;
                            szutil.g_maingame.g_mob[n].faint = (this.pMC.g_hero.skillTree[0][11].master + 2) * 15;
                        } else {
                            szutil.g_maingame.g_mob[n].state = 15;
                            szutil.g_maingame.g_mob[n].term = 6;
                        }
                        szutil.g_maingame.g_mob[n].maxframe = szutil.szInitAni(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[n].id], 26, 4);
                        szutil.g_maingame.createHitEffect(n, 1);
                        break;
                    }
                    break;
                }
                case 30: {
                    // When the regen animation ends the mob drops into the coma behaviour.
                    if (frame == szutil.g_maingame.g_mob[n].maxframe) {
                        this.doMobAi_coma1(n);
                        break;
                    }
                    break;
                }
            }
        }
    }

    void playLosy(int i) {
        // state2 31 makes this NPC follow the hero. The target is recomputed every tick with a
        // fresh random radius, so it shifts slightly from tick to tick.
        if (szutil.g_maingame.g_npc[i].state2 == 31) {
            // target a point behind the hero, kept inside the map
            int dir = ((this.pMC.g_hero.dir + 4) % 8) * 45;
            szutil.g_maingame.g_npc[i].tx = this.pMC.g_hero.x + szutil.szRadiusX(dir, szutil.szRandRange(15, 35));
            szutil.g_maingame.g_npc[i].ty = this.pMC.g_hero.y + szutil.szRadiusY(dir, szutil.szRandRange(15, 35));
            // A target within 10 of the left edge (or the right and bottom edges, 20 at the top)
            // is pushed 40 back inward. For example, tx 5 becomes 45.
            if (szutil.g_maingame.g_npc[i].tx < 10) {
                szutil.g_maingame.g_npc[i].tx += 40;
            }
            if (szutil.g_maingame.g_npc[i].tx > szutil.g_maingame.g_game.mapWidth - 10) {
                szutil.g_maingame.g_npc[i].tx -= 40;
            }
            if (szutil.g_maingame.g_npc[i].ty < 20) {
                szutil.g_maingame.g_npc[i].ty += 40;
            }
            if (szutil.g_maingame.g_npc[i].ty > szutil.g_maingame.g_game.mapHeight - 10) {
                szutil.g_maingame.g_npc[i].ty -= 40;
            }
            switch (szutil.g_maingame.g_npc[i].state) {
                case 3:
                case 2: {
                    // Waiting or standing switches to moving once the target is more than 15 away.
                    if (szutil.szDistance(szutil.g_maingame.g_npc[i].x, szutil.g_maingame.g_npc[i].y, szutil.g_maingame.g_npc[i].tx, szutil.g_maingame.g_npc[i].ty) > 15) {
                        szutil.g_maingame.g_npc[i].state = 4;
                        break;
                    }
                    break;
                }
                case 4: {
                    if (szutil.szDistance(szutil.g_maingame.g_npc[i].x, szutil.g_maingame.g_npc[i].y, szutil.g_maingame.g_npc[i].tx, szutil.g_maingame.g_npc[i].ty) > 15) {
                        szutil.g_maingame.g_npc[i].angle = szutil.szFindAngle(szutil.g_maingame.g_npc[i].x, szutil.g_maingame.g_npc[i].y, szutil.g_maingame.g_npc[i].tx, szutil.g_maingame.g_npc[i].ty);
                        szutil.g_maingame.g_npc[i].dir = (short) szutil.szFindDir135(szutil.g_maingame.g_npc[i].angle);
                        // Moves at the hero's move_d speed so the NPC keeps pace with the hero.
                        szutil.g_maingame.moveNpc(i, this.pMC.g_hero.move_d);
                        break;
                    }
                    // Within 15 of the target the NPC snaps onto this tick's target, stops in
                    // state 3 and turns to face the hero.
                    szutil.g_maingame.g_npc[i].x = (short) szutil.g_maingame.g_npc[i].tx;
                    szutil.g_maingame.g_npc[i].y = (short) szutil.g_maingame.g_npc[i].ty;
                    szutil.g_maingame.g_npc[i].state = 3;
                    szutil.g_maingame.g_npc[i].angle = szutil.szFindAngle(szutil.g_maingame.g_npc[i].x, szutil.g_maingame.g_npc[i].y, this.pMC.g_hero.x, this.pMC.g_hero.y);
                    szutil.g_maingame.g_npc[i].dir = (short) szutil.szFindDir4590(szutil.g_maingame.g_npc[i].angle, i);
                    break;
                }
            }
        } else {
            switch (szutil.g_maingame.g_npc[i].state) {
                case 30: {
                    // Outside follow mode, state 30 returns to state 0 when its animation ends.
                    if (szutil.GET_FRAME(szutil.g_maingame.g_npc[i].frame) == szutil.g_maingame.g_npc[i].maxframe) {
                        szutil.g_maingame.g_npc[i].state = 0;
                        break;
                    }
                    break;
                }
            }
        }
    }

    void playMan(int i) {
        short state = szutil.g_maingame.g_npc[i].state;
    }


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
						pMC.g_hero.nQuest.saveSoulCount += 1;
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
						szutil.g_maingame.g_mob[i].maxframe = szutil.szInitAni (szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[i].id], 2, 4);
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

	/*
	 * Per-tick behaviour for boss pattern objects and two mob kinds, all kept in
	 * szutil.g_maingame.g_mob. Slot 0 holds the boss. Its id picks the sprite sheet for every
	 * animation started here, and its frame2 is advanced each time a pattern ends.
	 */
    void playSillionEgg() {
        int i;

        for(i=1; i<17; i++) {
            if(szutil.g_maingame.g_mob[i].state == 2) {
                if(szutil.g_maingame.g_mob[i].frame == szutil.g_maingame.g_mob[i].maxframe) {
                    if(szutil.g_maingame.g_mob[i].frame2 == 0) {
                        szutil.g_maingame.g_mob[i].frame = 0;
                        szutil.g_maingame.g_mob[i].frame2 = 1;
                        szutil.g_maingame.g_mob[i].maxframe =
                                szutil.szInitAni(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[0].id], 17, 4);
                    }
                    else if(szutil.g_maingame.g_mob[i].frame2 == 1) {
                        int j;
                        // j runs downward so that slots 2 to 4 are still read as sources before
                        // the j=1 pass overwrites slots 1 to 4. For example, j=3 fills slots 9 to
                        // 12 from slot 3's position. For j=1, slot 1's x and y are read before the
                        // chained writes land.
                        for(j=4; j>0; j--) {
                            szutil.g_maingame.g_mob[(j<<2)  ].id =
                            szutil.g_maingame.g_mob[(j<<2)-1].id =
                            szutil.g_maingame.g_mob[(j<<2)-2].id =
                            szutil.g_maingame.g_mob[(j<<2)-3].id = 77;
                            szutil.g_maingame.g_mob[(j<<2)  ].state =
                            szutil.g_maingame.g_mob[(j<<2)-1].state =
                            szutil.g_maingame.g_mob[(j<<2)-2].state =
                            szutil.g_maingame.g_mob[(j<<2)-3].state = 9;
                            szutil.g_maingame.g_mob[(j<<2)  ].frame =
                            szutil.g_maingame.g_mob[(j<<2)-1].frame =
                            szutil.g_maingame.g_mob[(j<<2)-2].frame =
                            szutil.g_maingame.g_mob[(j<<2)-3].frame = 0;
                            szutil.g_maingame.g_mob[(j<<2)  ].frame2 =
                            szutil.g_maingame.g_mob[(j<<2)-1].frame2 =
                            szutil.g_maingame.g_mob[(j<<2)-2].frame2 =
                            szutil.g_maingame.g_mob[(j<<2)-3].frame2 = 0;
                            szutil.g_maingame.g_mob[(j<<2)  ].attack =
                            szutil.g_maingame.g_mob[(j<<2)-1].attack =
                            szutil.g_maingame.g_mob[(j<<2)-2].attack =
                            szutil.g_maingame.g_mob[(j<<2)-3].attack = 100;
                            szutil.g_maingame.g_mob[(j<<2)  ].x =
                            szutil.g_maingame.g_mob[(j<<2)-1].x =
                            szutil.g_maingame.g_mob[(j<<2)-2].x =
                            szutil.g_maingame.g_mob[(j<<2)-3].x = szutil.g_maingame.g_mob[j].x;
                            szutil.g_maingame.g_mob[(j<<2)  ].y =
                            szutil.g_maingame.g_mob[(j<<2)-1].y =
                            szutil.g_maingame.g_mob[(j<<2)-2].y =
                            szutil.g_maingame.g_mob[(j<<2)-3].y = szutil.g_maingame.g_mob[j].y;
                            // One shot goes out per diagonal, so each egg fans out into an X.
                            szutil.g_maingame.g_mob[(j<<2)  ].angle = 45;
                            szutil.g_maingame.g_mob[(j<<2)-1].angle = 135;
                            szutil.g_maingame.g_mob[(j<<2)-2].angle = 225;
                            szutil.g_maingame.g_mob[(j<<2)-3].angle = 315;
                            // 30 is the flight time in ticks, counted by frame2 in state 9.
                            szutil.g_maingame.g_mob[(j<<2)  ].maxframe =
                            szutil.g_maingame.g_mob[(j<<2)-1].maxframe =
                            szutil.g_maingame.g_mob[(j<<2)-2].maxframe =
                            szutil.g_maingame.g_mob[(j<<2)-3].maxframe = 30;
                        }
                        // Returns at once, so the burst fires only once, from whichever egg
                        // finishes first, and the new shots are not advanced in the same tick.
                        return;
                    }
                }
            }
            else if(szutil.g_maingame.g_mob[i].state == 9) {
                // A shot that hits the hero is removed on its own; the others keep flying.
                if(szutil.g_maingame.hitHeroCheck(i, 25, 0)) szutil.g_maingame.g_mob[i].Mob_init(-1);
                else {
                    szutil.g_maingame.moveMob(i, 8);
                    // The first shot to reach its lifetime clears all 16 slots and advances the
                    // boss phase.
                    if(++szutil.g_maingame.g_mob[i].frame2 >= szutil.g_maingame.g_mob[i].maxframe) {
                        for(int j=0; j<16; j++) szutil.g_maingame.g_mob[j+1].Mob_init(-1);
                        szutil.g_maingame.g_mob[0].frame2++;
                    }
                }
            }
        }
    }
    /**
     * Slots 1 to 4 sweep sideways with a downward beam, and slots 5 to 8 sweep up and down with a
     * beam to the right. Each beam lasts 150 ticks, then plays animations 14 and 15 before the
     * pattern ends.
     */
    void playSillionLaser() {
        int i;
        for(i=1; i<9; i++) {
            if(szutil.g_maingame.g_mob[i].state == 2) {
                if(szutil.g_maingame.g_mob[i].frame ==szutil. g_maingame.g_mob[i].maxframe) {
                    if(szutil.g_maingame.g_mob[i].frame2 == 0) {
                        szutil.g_maingame.g_mob[i].frame = 0;
                        szutil.g_maingame.g_mob[i].frame2 = 1;
                        szutil.g_maingame.g_mob[i].maxframe =
                                szutil.szInitAni(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[0].id], 12, 4);
                    }
                    else if(szutil.g_maingame.g_mob[i].frame2 == 1) {
                        szutil.g_maingame.g_mob[i].state = 9;
                        szutil.g_maingame.g_mob[i].frame = 0;
                        szutil.g_maingame.g_mob[i].frame2 = 0;
                        szutil.g_maingame.g_mob[i].maxframe = 150;
                    }
                }
            }
            else if(szutil.g_maingame.g_mob[i].state == 9) {
                // ta is the sweep direction: 0 moves toward x0-tx and 1 toward x0+tx. It flips
                // only after the position passes the bound, so the position can overshoot by up to
                // td.
                if(i < 5) {
                    if(szutil.g_maingame.g_mob[i].ta == 0) {
                        szutil.g_maingame.g_mob[i].x -= szutil.g_maingame.g_mob[i].td;
                        if(szutil.g_maingame.g_mob[i].x < szutil.g_maingame.g_mob[i].x0-szutil.g_maingame.g_mob[i].tx)
                            szutil.g_maingame.g_mob[i].ta = 1;
                    }
                    else if(szutil.g_maingame.g_mob[i].ta == 1) {
                        szutil.g_maingame.g_mob[i].x += szutil.g_maingame.g_mob[i].td;
                        if(szutil.g_maingame.g_mob[i].x > szutil.g_maingame.g_mob[i].x0+szutil.g_maingame.g_mob[i].tx)
                            szutil.g_maingame.g_mob[i].ta = 0;
                    }
                    if(szutil.g_maingame.g_mob[i].attack_time <= 0) {
                        // The beam hitbox is 10 wide and reaches from 10 to 550 below the mob.
                        if(szutil.g_maingame.hitHeroCheckRect(i, szutil.g_maingame.g_mob[i].x - 5
                                ,szutil.g_maingame.g_mob[i].y + 10
                                ,szutil.g_maingame.g_mob[i].x + 5
                                ,szutil.g_maingame.g_mob[i].y + 550)) {
                            // Sets a 5-tick wait before this beam can hit again. The wait is
                            // counted down only on ticks when no check is made.
                            szutil.g_maingame.g_mob[i].attack_time = 5;
                        }
                    } else szutil.g_maingame.g_mob[i].attack_time--;
                } else {
                    if(szutil.g_maingame.g_mob[i].ta == 0) {
                        szutil.g_maingame.g_mob[i].y -= szutil.g_maingame.g_mob[i].td;
                        if(szutil.g_maingame.g_mob[i].y < szutil.g_maingame.g_mob[i].y0-szutil.g_maingame.g_mob[i].ty)
                            szutil.g_maingame.g_mob[i].ta = 1;
                    } else if(szutil.g_maingame.g_mob[i].ta == 1) {
                        szutil.g_maingame.g_mob[i].y += szutil.g_maingame.g_mob[i].td;
                        if(szutil.g_maingame.g_mob[i].y > szutil.g_maingame.g_mob[i].y0+szutil.g_maingame.g_mob[i].ty)
                            szutil.g_maingame.g_mob[i].ta = 0;
                    }
                    if(szutil.g_maingame.g_mob[i].attack_time <= 0) {
                        // The beam hitbox is 540 long and 4 tall, to the right of the mob.
                        if(szutil.g_maingame.hitHeroCheckRect(i, szutil.g_maingame.g_mob[i].x + 10
                                ,szutil.g_maingame.g_mob[i].y - 2
                                ,szutil.g_maingame.g_mob[i].x + 550
                                ,szutil.g_maingame.g_mob[i].y + 2)) {
                            szutil.g_maingame.g_mob[i].attack_time = 5;
                        }
                    } else szutil.g_maingame.g_mob[i].attack_time--;
                }
                if(++szutil.g_maingame.g_mob[i].frame2 >= szutil.g_maingame.g_mob[i].maxframe) {
                    szutil.g_maingame.g_mob[i].state = 1;
                    szutil.g_maingame.g_mob[i].frame = 0;
                    szutil.g_maingame.g_mob[i].frame2 = 0;
                    szutil.g_maingame.g_mob[i].maxframe =
                            szutil.szInitAni(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[0].id], 14, 4);
                }
            }
            else if(szutil.g_maingame.g_mob[i].state == 1) {
                if(szutil.g_maingame.g_mob[i].frame ==szutil. g_maingame.g_mob[i].maxframe) {
                    if(szutil.g_maingame.g_mob[i].frame2 == 0) {
                        szutil.g_maingame.g_mob[i].frame = 0;
                        szutil.g_maingame.g_mob[i].frame2 = 1;
                        szutil.g_maingame.g_mob[i].maxframe =
                                szutil.szInitAni(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[0].id], 15, 4);
                    }
                    else if(szutil.g_maingame.g_mob[i].frame2 == 1) {
                        // Whichever laser finishes its closing animation first clears all eight
                        // slots and advances the boss phase.
                        for(int j=0; j<8; j++)
                            szutil.g_maingame.g_mob[j+1].Mob_init(-1);
                        szutil.g_maingame.g_mob[0].frame2++;
                    }
                }
            }
        }
    }
    /**
     * Ten shock zones cycle through three states. State 2 arms a zone, 9 keeps it active, and 0
     * plays closing animation 21 before the slot is cleared.
     */
    void playSillionShock() {
        for(int i=1; i<11; i++) {
            switch(szutil.g_maingame.g_mob[i].state) {
                case 0: if(szutil.g_maingame.g_mob[i].frame == szutil.g_maingame.g_mob[i].maxframe) {
                    szutil.g_maingame.g_mob[i].Mob_init(-1);
                } break;
                case 2: if(szutil.g_maingame.g_mob[i].frame == szutil.g_maingame.g_mob[i].maxframe) {
                    szutil.g_maingame.g_mob[i].state = 9;
                    szutil.g_maingame.g_mob[i].frame = 0;
                    // frame2 is not reset here, so the active time counts up from whatever frame2
                    // holds. Starting from 0, the strict '>' test keeps a zone active for 31
                    // ticks.
                    szutil.g_maingame.g_mob[i].maxframe = 30;
                } break;
                case 9:
                    if(szutil.g_maingame.g_mob[i].attack_time <= 0) {
                        if(szutil.g_maingame.hitHeroCheck(i, 40, 0)) {
                            // One hit puts every zone on a 7-tick wait, so overlapping zones
                            // cannot stack damage in the same moment.
                            for(int j=1; j<11; j++) {
                                szutil.g_maingame.g_mob[j].attack_time = 7;
                            }
                        }
                    } else szutil.g_maingame.g_mob[i].attack_time--;
                    szutil.g_maingame.g_mob[i].frame2++;
                    if(szutil.g_maingame.g_mob[i].frame2 > szutil.g_maingame.g_mob[i].maxframe) {
                        szutil.g_maingame.g_mob[i].state = 0;
                        szutil.g_maingame.g_mob[i].frame = 0;
                        szutil.g_maingame.g_mob[i].maxframe =
                                szutil.szInitAni(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[0].id], 21, 4);
                    }
                    break;
            }
        }
    }

    void playSkull(int m) {
        // frame packs a frame index and a term. af and at are unpacked once here but used only in
        // state 9.
        int af=szutil.GET_FRAME(szutil.g_maingame.g_mob[m].frame), at=szutil.GET_TERM(szutil.g_maingame.g_mob[m].frame);
        switch(szutil.g_maingame.g_mob[m].state) {
            case  0: doMobAi_dead(m); break; // 사망
            case  1: doMobAi_coma2(m); break; // 기절
            case  2: doMobAi_wait1(m, 120); break; // 대기
            case  3: doMobAi_stop2(m, 10, 42); break; // 경직
            case  4: // 추적
                doMobAi_move2(m, 40);
                break;
            case  5: doMobBack(m); break; // 후진
            case  7: doMobRoadMove(m, 8); break;
            case  8: doMobAi_atkMove(m, 40); break;
            case  9: // 돌진공격
                // Damage and the lunge happen only on frame 5 with term 0, which is once per
                // attack animation.
                if(af == 5 && at == 0) {
                    szutil.g_maingame.hitHeroCheck(m, 50, 20);
                    szutil.g_maingame.moveMob(m, 8);
                }
                if(af == szutil.g_maingame.g_mob[m].maxframe) {
                    szutil.g_maingame.g_mob[m].state = 22;
                    // When the charge ends, the skull turns toward (tx, ty) and backs off in state
                    // 22 with a random wait. Hard mode 3 uses a 20-40 wait instead of 15-35.
                    szutil.g_maingame.g_mob[m].angle =
                            szutil.szFindAngle(szutil.g_maingame.g_mob[m].x, szutil.g_maingame.g_mob[m].y,
                                    szutil.g_maingame.g_mob[m]. tx, szutil.g_maingame.g_mob[m].ty);
                    szutil.g_maingame.g_mob[m].dir = szutil.szFindDir4590(szutil.g_maingame.g_mob[m].angle,
                            szutil.g_maingame.g_mob[m].id);
                    szutil.g_maingame.g_mob[m].term = 10;
                    if(pMC.g_hero.hardMode == 3)
                        szutil.g_maingame.g_mob[m].attack_time = szutil.szRandRange(20, 40);
                    else szutil.g_maingame.g_mob[m].attack_time = szutil.szRandRange(15, 35);
                    szutil.g_maingame.g_mob[m].frame = 0;
                } break;
            case 15: doMobAi_shock1(m); break;
            case 16: doMobAi_shock2(m); break;
            case 17:
            case 18:
                // States 17 and 18 count faint down and return to waiting state 2 only when it
                // reaches exactly 0.
                szutil.g_maingame.g_mob[m].faint--;
                if(szutil.g_maingame.g_mob[m].faint == 0) {
                    szutil.g_maingame.g_mob[m].state = 2;
                }
                break;
            case 19: doMobAi_regen(m); break;
            case 21: doMobAi_patrol(m, 120); break; // 배회
            case 22: doMobAi_atkBack(m); break;
            case 29: // 공중에서 낙하 후 착지 시 피해
                // The fall works like gravity: acc drops by 3 each tick. For example, from z 30
                // with acc 0, z goes 30, 27, 21, 12, 0, landing on the fifth tick.
                szutil.g_maingame.g_mob[m].z += szutil.g_maingame.g_mob[m].acc;
                szutil.g_maingame.g_mob[m].acc -= 3;
                if(szutil.g_maingame.g_mob[m].z <= 0) {
                    // skillDemage is set to 4 only around this call, so the landing hit uses it
                    // and later damage does not.
                    szutil.g_maingame.g_temp.skillDemage = 4;
                    szutil.g_maingame.applyMobDemage(m);
                    szutil.g_maingame.g_temp.skillDemage = 0;
                    szutil.g_maingame.g_mob[m].frame = 0;
                    szutil.g_maingame.g_mob[m].frame2 = 0;
                    szutil.g_maingame.g_mob[m].frame3 = 0;
                    if(pMC.g_hero.skillTree[0][11].master > 0) {
                        szutil.g_maingame.g_mob[m].state = 18; // 기절상태
                        // Stun length grows with the skill level. Level 1 gives (1+2)*15 = 45
                        // ticks, and level 3 gives 75.
                        szutil.g_maingame.g_mob[m].faint = (pMC.g_hero.skillTree[0][11].master+2)*15;
                    } else {
                        szutil.g_maingame.g_mob[m].state = 15; // 충격상태
                        szutil.g_maingame.g_mob[m].term = 6;
                    }
                    szutil.g_maingame.g_mob[m].maxframe = szutil.szInitAni(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[m].id],
                            26, 4);
                    szutil.g_maingame.createHitEffect(m, 1);
                } break;
        }
    }

    /**
     * Spears in states above 2 fly 10 units per tick along angle, with maxframe as their remaining
     * life.
     */
    void playSpear(int s) {
        if(szutil.g_maingame.g_mob[s].state > 2) {
            if(--szutil.g_maingame.g_mob[s].maxframe <= 0) szutil.g_maingame.g_mob[s].Mob_init(-1);
            else {
                szutil.g_maingame.g_mob[s].x += szutil.szRadiusX(szutil.g_maingame.g_mob[s].angle, 10);
                szutil.g_maingame.g_mob[s].y += szutil.szRadiusY(szutil.g_maingame.g_mob[s].angle, 10);
                // The hitbox shape depends on the slot: slots 0 and 4 use 84 by 10, slots 2 and 6
                // use 10 by 84, and all others use 60 by 54.
                if(s==0||s==4) {
                    if(szutil.g_maingame.hitHeroCheckRect(s,
                            szutil.g_maingame.g_mob[s].x - 42,szutil.g_maingame.g_mob[s].y - 5,
                            szutil.g_maingame.g_mob[s].x + 42,szutil.g_maingame.g_mob[s].y + 5)) {
                        szutil.g_maingame.g_mob[s].Mob_init(-1);
                        // A hit removes the spear and puts every skill slot of kind 2 on a
                        // cooldown of 5.
                        for(int i=0; i<8; i++)
                            if(pMC.g_hero.skillSlot[i].kind == 2) szutil.g_maingame.doSetCoolTime(i, 5);
                    }
                } else if(s==2||s==6) {
                    if(szutil.g_maingame.hitHeroCheckRect(s,
                            szutil.g_maingame.g_mob[s].x - 5,szutil.g_maingame.g_mob[s].y - 42,
                            szutil.g_maingame.g_mob[s].x + 5,szutil.g_maingame.g_mob[s].y + 42)) {
                        szutil.g_maingame.g_mob[s].Mob_init(-1);
                        for(int i=0; i<8; i++)
                            if(pMC.g_hero.skillSlot[i].kind == 2) szutil.g_maingame.doSetCoolTime(i, 5);
                    }
                } else {
                    if(szutil.g_maingame.hitHeroCheckRect(s,
                            szutil.g_maingame.g_mob[s].x - 30,szutil.g_maingame.g_mob[s].y - 27,
                            szutil.g_maingame.g_mob[s].x + 30,szutil.g_maingame.g_mob[s].y + 27)) {
                        szutil.g_maingame.g_mob[s].Mob_init(-1);
                        for(int i=0; i<8; i++)
                            if(pMC.g_hero.skillSlot[i].kind == 2) szutil.g_maingame.doSetCoolTime(i, 5);
                    }
                }
            }
        }
    }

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

	//-----------------------------------------------------------------------------
	// 객체      : 몬스터 관련 개별 클래스
	//-----------------------------------------------------------------------------

	////////////////////////////////////////////////////////////////////////////
	// 멤버 변수
	////////////////////////////////////////////////////////////////////////////


	////////////////////////////////////////////////////////////////////////////
	// AI 플레이 - 개별적 처리를 한다.(BOSS)
	////////////////////////////////////////////////////////////////////////////

	///////////////////////////////////////////////////////
	// 약한 인간형 몹 - 토끼녀>
	///////////////////////////////////////////////////////
	void playWeakRabbit( int num ) {
		// Each play method is a per-tick state machine for the mob in slot num of g_mob, switched
		// on its state. pMC must be set before these methods run, since several states read the
		// hero through it.
		int frame = szutil.GET_FRAME( szutil.g_maingame.g_mob[num].frame );
		int term = szutil.GET_TERM(szutil.g_maingame.g_mob[num].frame);
	
		switch( szutil.g_maingame.g_mob[num].state ) {
		case 0:	doMobAi_dead(num);	break;

		case 1:
			this.doMobAi_coma1(num);

			break;

		case 2:	doMobAi_wait1( num,120 );	break;

		case 3:	doMobAi_stop1( num, 4 );	break;

		case 4:	doMobAi_move( num,10 );	break;

		case 5:	doMobBack(num);	break;

		case 7:	doMobRoadMove(num,8);	break;

		case 8:	doMobAi_atkMove( num,10 );	break;

		case 9:
			// The hit check fires only on ticks where frame is 2 and term is 0.
			if( frame == 2 && term == 0 ) {
				szutil.g_maingame.hitHeroCheck(num,40,20);
			}

			if( frame == szutil.g_maingame.g_mob[num].maxframe ) {
				// The attack is over. The mob turns toward (tx, ty), switches to state 22 and
				// waits attack_time before attacking again. hardMode 3 draws this wait from 20 to
				// 30 instead of 15 to 25.
				szutil.g_maingame.g_mob[num].state = 22;
				szutil.g_maingame.g_mob[num].angle = szutil.szFindAngle( szutil.g_maingame.g_mob[num].x, szutil.g_maingame.g_mob[num].y, 
					szutil.g_maingame.g_mob[num].tx, szutil.g_maingame.g_mob[num].ty );
				szutil.g_maingame.g_mob[num].dir = szutil.szFindDir4590( szutil.g_maingame.g_mob[num].angle, szutil.g_maingame.g_mob[num].id );
				szutil.g_maingame.g_mob[num].term = 20;
				if( pMC.g_hero.hardMode == 3 )
					szutil.g_maingame.g_mob[num].attack_time = szutil.szRandRange( 20,30 );
				else
					szutil.g_maingame.g_mob[num].attack_time = szutil.szRandRange( 15,25 );
				// frame is cleared so that state 22 starts its animation from the first frame.
				szutil.g_maingame.g_mob[num].frame = 0;
			}
			break;

		case 15:
			if( pMC.g_hero.kind == 0 ) {
				
				// Unlike the branch below, there is no term test here. The push repeats on every
				// tick while frame is 1: combo 4 pushes 30 in total, and any other combo pushes
				// 10.
				if( frame == 1 ) {
					if( pMC.g_hero.combo == 4 ) {
						szutil.g_maingame.moveMob( num,-6 );
						szutil.g_maingame.moveMob( num,-6 );
						szutil.g_maingame.moveMob( num,-6 );
						szutil.g_maingame.moveMob( num,-6 );
						szutil.g_maingame.moveMob( num,-6 );
					}
					else {
						szutil.g_maingame.moveMob( num,-6 );
						szutil.g_maingame.moveMob( num,-4 );
					}
				}
				else if( frame == szutil.g_maingame.g_mob[num].maxframe ) {
					szutil.g_maingame.g_mob[num].state = 3;
					szutil.g_maingame.g_mob[num].frame = szutil.g_maingame.g_mob[num].frame2 = szutil.g_maingame.g_mob[num].frame3 = 0;
					szutil.g_maingame.g_mob[num].term = 20;
				}
			}
			else {
				if( frame == 1 && term == 0 ) {
					// Combo 3 pushes 30 in total and combo 2 pushes 12. Other combos leave the mob
					// in place.
					if( pMC.g_hero.combo == 3 ) {
						szutil.g_maingame.moveMob( num,-6 );
						szutil.g_maingame.moveMob( num,-6 );
						szutil.g_maingame.moveMob( num,-6 );
						szutil.g_maingame.moveMob( num,-6 );
						szutil.g_maingame.moveMob( num,-6 );
					}
					else if( pMC.g_hero.combo == 2 ) {
						szutil.g_maingame.moveMob( num,-6 );
						szutil.g_maingame.moveMob( num,-6 );
					}
				}
				else if( frame == szutil.g_maingame.g_mob[num].maxframe ) {
					szutil.g_maingame.g_mob[num].state = 3;
					szutil.g_maingame.g_mob[num].frame = szutil.g_maingame.g_mob[num].frame2 = szutil.g_maingame.g_mob[num].frame3 = 0;
					szutil.g_maingame.g_mob[num].term = 20;
				}
			}
			break;

		case 16:	this.doMobAi_shock2(num);	break;

		case 17:
		case 18:
			// faint counts down by one each tick. When it reaches 0, the mob returns to state 2.
			szutil.g_maingame.g_mob[num].faint--;
			if( szutil.g_maingame.g_mob[num].faint == 0 ) szutil.g_maingame.g_mob[num].state = 2;
			break;

		case 19:	doMobAi_regen(num);	break;

		case 21:	doMobAi_patrol(num,120);	break;

		case 22:	doMobAi_atkBack(num);	break;

		case 29:
			// Vertical launch. acc drops by 3 each tick, so the mob rises, peaks and falls.
			// Starting from z 0 with acc 12, z runs 12, 21, 27, 30, 30, 27, 21, 12, 0 and lands on
			// the ninth tick.
			szutil.g_maingame.g_mob[num].z += szutil.g_maingame.g_mob[num].acc;
			szutil.g_maingame.g_mob[num].acc -= 3;

			if( szutil.g_maingame.g_mob[num].z <= 0 ) {
				// skillDemage is set only for this one applyMobDemage call and reset to 0 right
				// after, so later damage to any mob does not pick it up.
				szutil.g_maingame.g_temp.skillDemage = 4;
					szutil.g_maingame.applyMobDemage(num);
					szutil.g_maingame.g_temp.skillDemage = 0;

				szutil.g_maingame.g_mob[num].frame = szutil.g_maingame.g_mob[num].frame2 = szutil.g_maingame.g_mob[num].frame3 = 0;
				if( pMC.g_hero.skillTree[0][11].master > 0 ) {
					szutil.g_maingame.g_mob[num].state = 18;
					// The stun grows with the skill level: level 1 gives 45 ticks and level 3
					// gives 75. State 18 counts this down, then returns the mob to state 2.
					szutil.g_maingame.g_mob[num].faint = (pMC.g_hero.skillTree[0][11].master+2)*15;
				}
				else {
					szutil.g_maingame.g_mob[num].state = 15;
					szutil.g_maingame.g_mob[num].term = 6;
				}

				// maxframe must be recomputed here, because the new state ends when frame reaches
				// it.
				szutil.g_maingame.g_mob[num].maxframe = szutil.szInitAni( szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[num].id],26,4 );
				szutil.g_maingame.createHitEffect( num,1 );
			}
			break;
		}
	}

	///////////////////////////////////////////////////////
	// 나무 몹(나무,고목,자작나무)
	///////////////////////////////////////////////////////
	void playWood( int num ) {
		// This uses the same state layout as playWeakRabbit. The tree mob differs in its stop,
		// move and attack numbers, and it steps forward 10 on the hit frame.
		int frame = szutil.GET_FRAME( szutil.g_maingame.g_mob[num].frame );
		int term = szutil.GET_TERM(szutil.g_maingame.g_mob[num].frame);
			
		switch( szutil.g_maingame.g_mob[num].state ) {
			case 0:
				doMobAi_dead(num);
				break;
			
			case 1:
				doMobAi_coma1(num);
				break;
			
			case 2:
				doMobAi_wait1( num,120 );	break;
			
			case 3:
				doMobAi_stop2( num,5,44 );	break;
			
			case 4:
				doMobAi_move2( num,40 );	break;
				
			case 5:
				doMobBack(num);	break;
			
			case 7:
				doMobRoadMove(num,8);	break;
			
			case 8:
				doMobAi_atkMove( num,40 );	break;
			
			case 9:
				if( frame == 3 && term == 0 ) {
					szutil.g_maingame.hitHeroCheck( num,50,20 );
					szutil.g_maingame.moveMob( num, 10 );
				}
				
				if( frame == szutil.g_maingame.g_mob[num].maxframe ) {
					szutil.g_maingame.g_mob[num].state = 22;
					szutil.g_maingame.g_mob[num].angle = szutil.szFindAngle( szutil.g_maingame.g_mob[num].x, szutil.g_maingame.g_mob[num].y, 
						szutil.g_maingame.g_mob[num].tx, szutil.g_maingame.g_mob[num].ty );
					szutil.g_maingame.g_mob[num].dir = szutil.szFindDir4590( szutil.g_maingame.g_mob[num].angle, szutil.g_maingame.g_mob[num].id );
					szutil.g_maingame.g_mob[num].term = 4;
					if( pMC.g_hero.hardMode == 3 ) szutil.g_maingame.g_mob[num].attack_time = szutil.szRandRange( 20,30 );
					else szutil.g_maingame.g_mob[num].attack_time = szutil.szRandRange( 15,25 );
					szutil.g_maingame.g_mob[num].frame = 0;
				}
				break;
			
			case 15:	this.doMobAi_shock1(num);	break;
			
			case 16:	this.doMobAi_shock2(num);	break;
			
			case 17:
			case 18:
				szutil.g_maingame.g_mob[num].faint--;
				if( szutil.g_maingame.g_mob[num].faint == 0 ) szutil.g_maingame.g_mob[num].state = 2;
				break;
			
			case 19:	doMobAi_regen(num);	break;
			
			case 21:	doMobAi_patrol(num,120);	break;
			
			case 22:	doMobAi_atkBack(num);	break;
			
			case 29:
				szutil.g_maingame.g_mob[num].z += szutil.g_maingame.g_mob[num].acc;
				szutil.g_maingame.g_mob[num].acc -= 3;
				
				if( szutil.g_maingame.g_mob[num].z <= 0 ) {
					szutil.g_maingame.g_temp.skillDemage = 4;
					szutil.g_maingame.applyMobDemage(num);
					szutil.g_maingame.g_temp.skillDemage = 0;
					
					szutil.g_maingame.g_mob[num].frame = szutil.g_maingame.g_mob[num].frame2 = szutil.g_maingame.g_mob[num].frame3 = 0;

					if( pMC.g_hero.skillTree[0][11].master > 0 ) {
						szutil.g_maingame.g_mob[num].state = 18;
						szutil.g_maingame.g_mob[num].faint = (pMC.g_hero.skillTree[0][11].master+2)*15;
					} else {
						szutil.g_maingame.g_mob[num].state = 15;
						szutil.g_maingame.g_mob[num].term = 6;
					}
					
					szutil.g_maingame.g_mob[num].maxframe = szutil.szInitAni( szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[num].id],26,4 );
					szutil.g_maingame.createHitEffect( num,1 );
				}
				break;
		}
	}

	///////////////////////////////////////////////////////
	// 유령>
	///////////////////////////////////////////////////////
	void playYuryung( int num ) {
		// This uses the same state layout as playWeakRabbit, but adds its own death handling in
		// state 1 and the extra states 30 and 32.
		int frame = szutil.GET_FRAME( szutil.g_maingame.g_mob[num].frame );
		int term = szutil.GET_TERM(szutil.g_maingame.g_mob[num].frame);
	
		switch( szutil.g_maingame.g_mob[num].state ) {
		case 0:	doMobAi_dead(num);	break;

		case 1:
			
			if( frame == 1 && term == 0 ) {
				szutil.g_maingame.moveMob( num,-6 );
				szutil.g_maingame.moveMob( num,-6 );
				szutil.g_maingame.moveMob( num,-6 );
				szutil.g_maingame.moveMob( num,-2 );
			}

			if( frame == szutil.g_maingame.g_mob[num].maxframe ) {
				// 직접적이 몬스터 처치인 경우를 체크한다.
				if( szutil.g_maingame.g_mob[num].itemCount > 0 ) szutil.g_maingame.checkMobDropItem( num );

				// saveSoulTarget holds the slot plus one, hence the -1. The quest check is skipped
				// only for that one mob, and only while quest 63 is in state 3.
				if( szutil.g_maingame.g_quest[szutil.g_maingame.getQuestIndex(63)].state != 3 || pMC.g_hero.nQuest.saveSoulTarget-1 != num )
					szutil.g_maingame.checkMobWithQuest( num );

				// After death, the mob waits regenTerm ticks in state 0.
				szutil.g_maingame.g_mob[num].term = szutil.g_maingame.g_mob[num].regenTerm;
				szutil.g_maingame.g_mob[num].state = 0;
				szutil.g_maingame.g_mob[num].frame = 0;
				szutil.g_maingame.g_mob[num].maxframe = szutil.szInitAni( szutil.g_maingame.g_sprComaEffect,0,4 );

				pMC.g_hero.expr += szutil.g_maingame.g_mob[num].expr;
				pMC.g_hero.gold += szutil.g_maingame.g_mob[num].gold;

				if( szutil.g_maingame.g_passSkill.forceTime[3] > 0 ) {
					// This bonus is added on top of the base reward and uses integer division.
					// Expr 50 at 20 percent adds 10, while expr 4 at 20 percent adds nothing.
					pMC.g_hero.expr += szutil.g_maingame.g_mob[num].expr*szutil.g_maingame.g_passSkill.exprPercent/100;
					pMC.g_hero.gold += szutil.g_maingame.g_mob[num].gold*szutil.g_maingame.g_passSkill.goldPercent/100;
				}
				
				if( szutil.g_maingame.g_mob[num].curse == 100 ) {
					szutil.g_maingame.g_mob[num].curse = 0;
					// The shared curse sprite is released only when the counter drops to 0 or
					// below, that is, after the last cursed mob dies.
					if( --szutil.g_maingame.g_passSkill.jujooCount <= 0 ) szutil.szReleaseSprite( szutil.g_maingame.g_sprSkill8 );
				}
			}
			break;

		case 2:	doMobAi_wait1( num,120 );	break;

		case 3:	doMobAi_stop2( num,10,20 );	break;

		case 4:	doMobAi_move( num,20 );	break;

		case 5:	doMobBack(num);	break;

		case 7:	doMobRoadMove(num,8);	break;

		case 8:	doMobAi_atkMove( num,20 );	break;

		case 9:
			if( frame == 2 && term == 0 ) {
				szutil.g_maingame.hitHeroCheck(num,40,10);
				szutil.g_maingame.moveMob( num,12 );
			}

			if( frame == szutil.g_maingame.g_mob[num].maxframe ) {
				szutil.g_maingame.g_mob[num].state = 22;
				szutil.g_maingame.g_mob[num].angle = szutil.szFindAngle( szutil.g_maingame.g_mob[num].x, szutil.g_maingame.g_mob[num].y, 
					szutil.g_maingame.g_mob[num].tx, szutil.g_maingame.g_mob[num].ty );
				szutil.g_maingame.g_mob[num].dir = szutil.szFindDir4590( szutil.g_maingame.g_mob[num].angle, szutil.g_maingame.g_mob[num].id );
				szutil.g_maingame.g_mob[num].term = 20;
				// This pause is longer than for the other mobs: 30 to 50 on hardMode 3, and 25 to
				// 40 otherwise.
				if( pMC.g_hero.hardMode == 3 ) szutil.g_maingame.g_mob[num].attack_time = szutil.szRandRange( 30,50 );
				else szutil.g_maingame.g_mob[num].attack_time = szutil.szRandRange( 25,40 );
				szutil.g_maingame.g_mob[num].frame = 0;
			}
			break;

		case 15:
			if( pMC.g_hero.kind == 0 ) {
				
				if( frame == 1 ) {
					if( pMC.g_hero.combo == 4 ) {
						szutil.g_maingame.moveMob( num,-6 );
						szutil.g_maingame.moveMob( num,-6 );
						szutil.g_maingame.moveMob( num,-6 );
						szutil.g_maingame.moveMob( num,-6 );
						szutil.g_maingame.moveMob( num,-6 );
					}
					else {
						szutil.g_maingame.moveMob( num,-6 );
						szutil.g_maingame.moveMob( num,-6 );
					}
				}
				else if( frame == szutil.g_maingame.g_mob[num].maxframe ) {
					szutil.g_maingame.g_mob[num].state = 3;
					szutil.g_maingame.g_mob[num].frame = szutil.g_maingame.g_mob[num].frame2 = szutil.g_maingame.g_mob[num].frame3 = 0;
					szutil.g_maingame.g_mob[num].term = 20;
				}
			}
			else {
				if( frame == 1 && term == 0 ) {
					// Combo 3 pushes 30 in total, and any other combo pushes 12.
					if( pMC.g_hero.combo == 3 ) {
						szutil.g_maingame.moveMob( num,-6 );
						szutil.g_maingame.moveMob( num,-6 );
						szutil.g_maingame.moveMob( num,-6 );
						szutil.g_maingame.moveMob( num,-6 );
						szutil.g_maingame.moveMob( num,-6 );
					}
					else {
						szutil.g_maingame.moveMob( num,-6 );
						szutil.g_maingame.moveMob( num,-6 );
					}
				}
				else if( frame == szutil.g_maingame.g_mob[num].maxframe ) {
					szutil.g_maingame.g_mob[num].state = 3;
					szutil.g_maingame.g_mob[num].frame = szutil.g_maingame.g_mob[num].frame2 = szutil.g_maingame.g_mob[num].frame3 = 0;
					szutil.g_maingame.g_mob[num].term = 20;
				}
			}
			break;

		case 16:	this.doMobAi_shock2(num);	break;

		case 17:
		case 18:
			szutil.g_maingame.g_mob[num].faint--;
			if( szutil.g_maingame.g_mob[num].faint == 0 ) szutil.g_maingame.g_mob[num].state = 2;
			break;

		case 19:	doMobAi_regen(num);	break;

		case 21:	doMobAi_patrol(num,120);	break;

		case 22:	doMobAi_atkBack(num);	break;

		case 29:
			szutil.g_maingame.g_mob[num].z += szutil.g_maingame.g_mob[num].acc;
			szutil.g_maingame.g_mob[num].acc -= 3;

			if( szutil.g_maingame.g_mob[num].z <= 0 ) {
				szutil.g_maingame.g_temp.skillDemage = 4;
					szutil.g_maingame.applyMobDemage(num);
					szutil.g_maingame.g_temp.skillDemage = 0;

				szutil.g_maingame.g_mob[num].frame = szutil.g_maingame.g_mob[num].frame2 = szutil.g_maingame.g_mob[num].frame3 = 0;
				if( pMC.g_hero.skillTree[0][11].master > 0 ) {
					szutil.g_maingame.g_mob[num].state = 18;
					szutil.g_maingame.g_mob[num].faint = (pMC.g_hero.skillTree[0][11].master+2)*15;
				}
				else {
					szutil.g_maingame.g_mob[num].state = 15;
					szutil.g_maingame.g_mob[num].term = 6;
				}

				szutil.g_maingame.g_mob[num].maxframe = szutil.szInitAni( szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[num].id],26,4 );
				szutil.g_maingame.createHitEffect( num,1 );
			}
			break;

		case 30:
			if( frame == szutil.g_maingame.g_mob[num].maxframe ) {
				doMobAi_coma1(num);	// 죽이기 위해서
			}
			break;

		case 32:
			// When term reaches 0, the mob is forced into state 1 with hp 0 and the death
			// animation. The next tick then runs the kill path in case 1, including drops and
			// rewards.
			if( szutil.g_maingame.g_mob[num].term == 0 ) {
				szutil.g_maingame.g_mob[num].state = 1;	// 당연, 이러면 mob에 저장된 drop기록이 생성된다.
				szutil.g_maingame.g_mob[num].hp = 0;
				szutil.g_maingame.g_mob[num].frame = 0;
				szutil.g_maingame.g_mob[num].maxframe = szutil.szInitAni( szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[num].id],27,4 );
				pMC.g_hero.nQuest.saveSoulCount++;

				if( szutil.g_maingame.g_quest[szutil.g_maingame.getQuestIndex(63)].state == 3 ) szutil.g_maingame.goNoticeMsg( 26,5 );
			}
			break;
		}
	}
}
