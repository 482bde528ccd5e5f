package com.lanbevio.guardGame;

class maingame
{
	Game g_game;

	Count g_count;
	AniCount g_ani;
	SkillPassive g_passSkill;
	Mob g_mob[];
	Npc g_npc[];
	
	NameDB MobName[];
	MainCanvas pMC;

	ChangeColorInfo g_colorMob[];
	MySprite g_sprMob[];
	MySprite g_sprNpc[];
	MySprite g_sprLutoCriff;
    MySprite g_sprPinksPeil;
    MySprite g_sprEffect;

	/**
	 * Loads the hero sprite for g_hero.kind and the mob, NPC and effect sprites for the map, then
	 * applies per-map boss overrides.
	 */
	void loadMapSprite(){	
		byte heroSprUsed[] = new byte[3];
		// Sizes match the 72 mob and 76 NPC sprite slots, and mob and NPC ids must stay below
		// them.
		byte sprUsed[] = new byte[72];
		byte sprNpcUsed[] = new byte[76];
		int i;
		// The loading screen is redrawn between stages only in game states 11 and 31.
		if(pMC.g_gameState == 11 || pMC.g_gameState == 31)
			pMC.drawLoading(g_ani.curLoading,true);
		getMapThema(g_game.mapNo);
		switch(pMC.g_hero.kind){
			case 0:
				loadHeroSprite(0);
				loadHeroCostume(g_sprLutoCriff);
			break;
			case 1:
				loadHeroSprite(1);
				loadHeroCostume(g_sprPinksPeil);
			break;			
		}
	
		if( pMC.g_gameState == 11 || pMC.g_gameState == 31 )
			pMC.drawLoading(g_ani.curLoading,true);

		szutil.Memset(heroSprUsed, 0, heroSprUsed.length);
		// hero kind indexes this array, so it must be 0..2.
		heroSprUsed[pMC.g_hero.kind] = 1;

		//monster
		szutil.Memset(sprUsed, 0, sprUsed.length);
		for(i=0; i<g_count.mob; i++)
		{
			// ani_count 0 means not loaded, so a sprite shared by several mobs of one id is loaded
			// once and recolored only at that load.
			if(g_sprMob[g_mob[i].id].ani_count==0){
				szutil.szLoadSprite(g_mob[i].sprID , g_sprMob[g_mob[i].id]);
				// Scans 31 entries, so g_colorMob must hold at least 31.
				for(int j=0; j<31; j++)
				{
					if(g_mob[i].id == g_colorMob[j].id)
					{
						doChangeMobColor(i, j);	// 몬스터 칼라 바꾸기
					}
				}					
			}
			sprUsed[g_mob[i].id] = 1;
		}

		if( pMC.g_gameState == 11 || pMC.g_gameState == 31 )
			pMC.drawLoading(g_ani.curLoading,true);

		//npc
		szutil.Memset(sprNpcUsed, 0, sprNpcUsed.length);		
		for(i=0; i<g_count.npc; i++){
			if(g_sprNpc[g_npc[i].id].ani_count==0){					
				szutil.szLoadSprite(g_npc[i].sprID, g_sprNpc[g_npc[i].id]);
			}
			sprNpcUsed[g_npc[i].id] = 1;
		}
		// NPC sprites no NPC on this map refers to are released, and the bound must equal
		// sprNpcUsed.length.
		for(i=0; i<76;i++){
			if(sprNpcUsed[i] == 0)
			{
				szutil.szReleaseSprite(g_sprNpc[i]);
			}
		}
		if( pMC.g_gameState == 11 || pMC.g_gameState == 31 )
			pMC.drawLoading(g_ani.curLoading,true);
		//effect
		if(g_sprEffect.ani_count==0)
			szutil.szLoadSprite(100, g_sprEffect);

		if(heroSprUsed[0] == 0)
            szutil.szReleaseSprite(g_sprLutoCriff);
        else if(heroSprUsed[1] == 0)
            szutil.szReleaseSprite(g_sprPinksPeil);

// quest boss mob
		if(g_game.mapNo == 1932 && g_game.bClearBoss[0] == false) {
			// On a boss map whose boss is not cleared, the mob count is forced and slots
			// 1..count-1 are reset with Mob_init(-1), leaving slot 0 as loaded. Example: count 10
			// resets slots 1-9.
			g_count.mob = 10;
			for(int j=0; j<9; j++)
				 g_mob[j+1].Mob_init(-1);
		}
		else if(g_game.mapNo == 2933 && g_game.bClearBoss[1] == false) {
			g_count.mob = 70;
			for(int j=0; j<69; j++)
				g_mob[j+1].Mob_init(-1);
			szutil.g_gbBoos.g_BossSkill[0].rate = 150;	// 1
			szutil.g_gbBoos.g_BossSkill[1].rate = 250;	// 2
			szutil.g_gbBoos.g_BossSkill[2].rate = 30;	// 3
			szutil.g_gbBoos.g_BossSkill[3].rate = 200;	// 4
			szutil.g_gbBoos.g_BossSkill[4].rate = 50000;	// 5
		}
		else if(g_game.mapNo == 1931 && g_game.bClearBoss[2] == false) {
			g_count.mob = 10;
			for(int j=0; j<9; j++)
				g_mob[j+1].Mob_init(-1);
			g_mob[0].x = 255; 
			g_mob[0].y = 180;
			g_mob[0].dir = 4;
		}
		else if(g_game.mapNo == 3080 && g_game.bClearBoss[3] == false) {
			g_count.mob = 30;
			for(int j=0; j<29; j++)
				 g_mob[j+1].Mob_init(-1);
			szutil.g_gbBoos.g_BossSkill[0].rate = 50;	// 1
			szutil.g_gbBoos.g_BossSkill[1].rate = 150;	// 2
			szutil.g_gbBoos.g_BossSkill[2].rate = 200;	// 3
			szutil.g_gbBoos.g_BossSkill[3].rate = 250;	// 4
			szutil.g_gbBoos.g_BossSkill[4].rate = 300;	// 5
		}
		else if(g_game.mapNo == 1937 && g_game.bClearBoss[4] == false) {
			g_count.mob = 70;
			// Here slots 0 and 1 are both kept, and slots 2-69 are reset.
			for(int j=0; j<68; j++)
				g_mob[j+2].Mob_init(-1);
			szutil.g_gbBoos.g_BossSkill[0].rate = 100;	// 1
			szutil.g_gbBoos.g_BossSkill[1].rate = 200;	// 2
			szutil.g_gbBoos.g_BossSkill[2].rate = 30;	// 3
			szutil.g_gbBoos.g_BossSkill[3].rate = 150;	// 4
			szutil.g_gbBoos.g_BossSkill[4].rate = 50000;	// 5
			szutil.g_gbBoos.g_BossSkill[0].count = 250;
			szutil.g_gbBoos.g_BossSkill[1].count = 450;
			szutil.g_gbBoos.g_BossSkill[2].count = 130;
			szutil.g_gbBoos.g_BossSkill[3].count = 300;
			szutil.g_gbBoos.g_BossSkill[4].count = 50000;
		}
		else if(g_game.mapNo == 4934 && g_game.bClearBoss[5] == false) {
			g_count.mob = 40;
			for(int j=0; j<39; j++)
				g_mob[j+1].Mob_init(-1);
			g_mob[0].x = 280; 
			g_mob[0].y = 290;
			g_mob[0].attack_time = 45;
			szutil.g_gbBoos.g_BossSkill[0].rate = 50;	// 1
			szutil.g_gbBoos.g_BossSkill[1].rate = 200;	// 2
			szutil.g_gbBoos.g_BossSkill[2].rate = 150;	// 3
			szutil.g_gbBoos.g_BossSkill[3].rate = 480;	// 4
			szutil.g_gbBoos.g_BossSkill[4].rate = -1;	// 5
		}
		else if(g_game.mapNo == 4935) {
			boolean bossCleared = g_game.bClearBoss[6];
		}

		if( pMC.g_gameState == 11 || pMC.g_gameState == 31 )
			pMC.drawLoading(g_ani.curLoading,true);
	}
	
	/**
	 * Releases both hero sprites and every loaded NPC and mob sprite, and keeps only effect sprite
	 * 100 loaded.
	 */
	void loadMapSpriteEvent(){
			
			szutil.szReleaseSprite(g_sprLutoCriff);
            szutil.szReleaseSprite(g_sprPinksPeil);
			//npc
			for(int i=0; i<76; i++)
			{
				if(g_sprNpc[i].ani_count != 0)
				{
					szutil.szReleaseSprite(g_sprNpc[i]);
				}
			}

			//monster
			for(int i=0; i<72; i++)
			{
				if(g_sprMob[i].ani_count != 0)
					szutil.szReleaseSprite(g_sprMob[i]);
			}

			//effect
			if(g_sprEffect.ani_count==0)
				szutil.szLoadSprite(100, g_sprEffect);
	}
	
	/**
	 * Fills g_mob[ix] from the _TEXT.mob_dat row whose column 0 equals its id. Layout: 1-8 base
	 * stats, 9-20 four item triples (id, rate, count), 21 attack_time, 22-29 four skill pairs, 30
	 * name. With no matching row the stats stay as they were, but the boss block at the end still
	 * runs. A non-numeric cell makes Integer.parseInt throw NumberFormatException.
	 */
	void loadMobData(int ix)
	{	
		int start = 2;

		for(short i=0; i< _TEXT.mob_dat.length; i++)	
		{
			if(g_mob[ix].id == Integer.parseInt(_TEXT.mob_dat[i][0]))
			{
				g_mob[ix].level = Integer.parseInt(_TEXT.mob_dat[i][1]);
				g_mob[ix].attack = Integer.parseInt(_TEXT.mob_dat[i][2]);
				g_mob[ix].defense = Integer.parseInt(_TEXT.mob_dat[i][3]);
				g_mob[ix].regenTerm = (short)Integer.parseInt(_TEXT.mob_dat[i][4]);
				g_mob[ix].grade = Integer.parseInt(_TEXT.mob_dat[i][5]);
				g_mob[ix].rate = (short)Integer.parseInt(_TEXT.mob_dat[i][6]);
				g_mob[ix].maxhp = Integer.parseInt(_TEXT.mob_dat[i][7]);
				g_mob[ix].itemCount = (short)Integer.parseInt(_TEXT.mob_dat[i][8]);
				
				for(short j=0; j<4; j++)
				{
					// Item j uses columns j*3+9 to j*3+11, e.g. j=2 reads 15, 16 and 17.
					g_mob[ix].itemid[j] = (short)Integer.parseInt(_TEXT.mob_dat[i][j*3+9]);
					g_mob[ix].itemRate[j] = (short)Integer.parseInt(_TEXT.mob_dat[i][j*3+10]);
					g_mob[ix].itemCnt[j] = (short)Integer.parseInt(_TEXT.mob_dat[i][j*3+11]);
				}

				g_mob[ix].attack_time = Integer.parseInt(_TEXT.mob_dat[i][21]);
				for(short j=0; j<4; j++)
				{
					// The byte casts wrap table values above 127.
					g_mob[ix].skill[j] = (byte)Integer.parseInt(_TEXT.mob_dat[i][j*2+22]);
					g_mob[ix].skillRate[j] = (byte)Integer.parseInt(_TEXT.mob_dat[i][j*2+23]);
				}
				
				// Id 64 takes its name from MobName instead of table column 30.
				if(g_mob[ix].id == 64)
					g_mob[ix].name = MobName[g_mob[ix].id].name;
				else
					g_mob[ix].name = _TEXT.mob_dat[i][30];

				// Hard mode: level takes the table grade before grade is recomputed, and maxhp
				// uses the table attack before attack is overwritten, so these lines must keep
				// their order. Example for ids 0-7 with table grade 10 and attack 30: level 10,
				// grade 40, defense 30, maxhp 30*4+40*12 = 600, attack 40.
				if(pMC.g_hero.hardMode == 3)
				{
		            g_mob[ix].level = g_mob[ix].grade;
		            g_mob[ix].bExDeadEffect = MobName[g_mob[ix].id].order!=0;

					if( g_mob[ix].id >= 0 && g_mob[ix].id <= 7 )
					{
						g_mob[ix].grade = g_mob[ix].level * 4;
						g_mob[ix].defense = g_mob[ix].level + 20;
						g_mob[ix].maxhp = g_mob[ix].attack*4 + g_mob[ix].grade*12;
						g_mob[ix].attack = g_mob[ix].grade;
					}
					else if( g_mob[ix].id >= 8 && g_mob[ix].id <= 16 )
					{
						g_mob[ix].grade = g_mob[ix].level * 6;
						g_mob[ix].defense = g_mob[ix].level + 30;
						g_mob[ix].maxhp = g_mob[ix].attack*5 + g_mob[ix].grade*12;
						g_mob[ix].attack = g_mob[ix].grade;
					}
					else if( g_mob[ix].id >= 17 && g_mob[ix].id <= 22 )
					{
						g_mob[ix].grade = g_mob[ix].level * 8;
						g_mob[ix].defense = g_mob[ix].level + 40;
						g_mob[ix].maxhp = g_mob[ix].attack*6 + g_mob[ix].grade*12;
						g_mob[ix].attack = g_mob[ix].grade - 150;
					}
					else if( g_mob[ix].id >= 23 && g_mob[ix].id <= 29 )
					{
						g_mob[ix].grade = g_mob[ix].level * 10;
						g_mob[ix].defense = g_mob[ix].level + 50;
						g_mob[ix].maxhp = g_mob[ix].attack*7 + g_mob[ix].grade*12;
						g_mob[ix].attack = g_mob[ix].grade - 300;
					}
					else if( g_mob[ix].id >= 30 && g_mob[ix].id <= 40 )
					{
						g_mob[ix].grade = g_mob[ix].level * 12;
						g_mob[ix].defense = g_mob[ix].level + 60;
						g_mob[ix].maxhp = g_mob[ix].attack*8 + g_mob[ix].grade*12;
						g_mob[ix].attack = g_mob[ix].grade - 400;
					}
					else if( g_mob[ix].id >= 41 && g_mob[ix].id <= 58 )
					{
						g_mob[ix].grade = g_mob[ix].level * 14;
						g_mob[ix].defense = g_mob[ix].level + 70;
						g_mob[ix].maxhp = g_mob[ix].attack*9 + g_mob[ix].grade*12;
						g_mob[ix].attack = g_mob[ix].grade - 600;
					}
					else if( g_mob[ix].id == 59 )
					{
						g_mob[ix].grade = g_mob[ix].level * 4;
						g_mob[ix].defense = g_mob[ix].level + 20;
						g_mob[ix].maxhp = g_mob[ix].attack*4 + g_mob[ix].grade*12;
						g_mob[ix].attack = 420;
					}
					else if( g_mob[ix].id == 60 )
					{
						g_mob[ix].grade = g_mob[ix].level * 6;
						g_mob[ix].defense = g_mob[ix].level + 30;
						g_mob[ix].maxhp = g_mob[ix].attack*5 + g_mob[ix].grade*12;
						g_mob[ix].attack = 500;
					}
					else if( g_mob[ix].id == 61 )
					{
						g_mob[ix].grade = g_mob[ix].level * 8;
						g_mob[ix].defense = g_mob[ix].level + 40;
						g_mob[ix].maxhp = g_mob[ix].attack*6 + g_mob[ix].grade*12;
						g_mob[ix].attack = 550;
					}
					else if( g_mob[ix].id == 62 )
					{
						g_mob[ix].grade = g_mob[ix].level * 14;
						g_mob[ix].defense = g_mob[ix].level + 70;
						g_mob[ix].maxhp = g_mob[ix].attack*9 + g_mob[ix].grade*12;
						g_mob[ix].attack = 730;
					}
					else if( g_mob[ix].id == 63 )
					{
						g_mob[ix].grade = g_mob[ix].level * 12;
						g_mob[ix].defense = g_mob[ix].level + 60;
						g_mob[ix].maxhp = g_mob[ix].attack*8 + g_mob[ix].grade*12;
						g_mob[ix].attack = 680;
					}
					else if( g_mob[ix].id == 64 )
					{
						g_mob[ix].grade = g_mob[ix].level * 14;
						g_mob[ix].defense = g_mob[ix].level + 70;
						g_mob[ix].maxhp = g_mob[ix].attack*9 + g_mob[ix].grade*12;
						g_mob[ix].attack = 750;
					}
					else if( g_mob[ix].id == 65 )						// boss
					{
						// Boss ids 65-71 get fixed stats that ignore the table.
						g_mob[ix].grade = 680;
						g_mob[ix].defense = 125;
						g_mob[ix].maxhp = 60000;
						g_mob[ix].attack = 550;
					}
					else if( g_mob[ix].id == 66 )						// boss
					{
						g_mob[ix].grade = 180;
						g_mob[ix].defense = 150;
						g_mob[ix].maxhp = 68000;
						g_mob[ix].attack = 750;
					}
					else if( g_mob[ix].id == 67 )						// boss
					{
						g_mob[ix].grade = 184;
						g_mob[ix].defense = 162;
						g_mob[ix].maxhp = 76000;
						g_mob[ix].attack = 650;
					}
					else if( g_mob[ix].id == 68 )						// boss
					{
						g_mob[ix].grade = 190;
						g_mob[ix].defense = 175;
						g_mob[ix].maxhp = 84000;
						g_mob[ix].attack = 720;
					}
					else if( g_mob[ix].id == 69 )						// boss
					{
						g_mob[ix].grade = 194;
						g_mob[ix].defense = 187;
						g_mob[ix].maxhp = 92000;
						g_mob[ix].attack = 850;
					}
					else if( g_mob[ix].id == 70 )						// boss
					{
						g_mob[ix].grade = 196;
						g_mob[ix].defense = 198;
						g_mob[ix].maxhp = 100000;
						g_mob[ix].attack = 950;
					}
					else if( g_mob[ix].id == 71 )						// boss
					{
						g_mob[ix].grade = 198;
						g_mob[ix].defense = 209;
						g_mob[ix].maxhp = 108000;
						g_mob[ix].attack = 1000;
					}

					// Example: maxhp 60000 gives gold 4000 and exp 12000.
					g_mob[ix].gold = g_mob[ix].maxhp/15;
					g_mob[ix].expr = g_mob[ix].maxhp/5;
					g_mob[ix].hp  = g_mob[ix].maxhp;
					// Only non-boss ids regenerate.
					if(g_mob[ix].id < 65)
						g_mob[ix].regenTerm = 150;
					else
						g_mob[ix].regenTerm = 0;
				}
				else
				{
					if(g_mob[ix].maxhp == 0)
						g_mob[ix].maxhp = g_mob[ix].attack + (g_mob[ix].defense * g_mob[ix].grade);

					g_mob[ix].bExDeadEffect = MobName[g_mob[ix].id].order!=0;

					// Normal mode derives defense and grade from level, e.g. level 20 gives
					// defense 25, grade 40 and maxhp attack*3+400.
					g_mob[ix].defense = g_mob[ix].level + 5;
					g_mob[ix].grade = g_mob[ix].level * 2;

					if(g_mob[ix].id>=65)
						g_mob[ix].maxhp = 5000+8000*(g_mob[ix].id-65);
					else
						g_mob[ix].maxhp = g_mob[ix].attack*3 + g_mob[ix].grade*10;

					g_mob[ix].hp  = g_mob[ix].maxhp;

					// Exp is a share of maxhp by level band, e.g. level 40 with maxhp 600 gives
					// 100. Gold then equals exp.
					if(g_mob[ix].level <= 10)
						g_mob[ix].expr = g_mob[ix].maxhp/10;						
					else if(g_mob[ix].level <= 50)
						g_mob[ix].expr = g_mob[ix].maxhp/6;
					else if(g_mob[ix].level <= 75)
						g_mob[ix].expr = g_mob[ix].maxhp/3;
					else 
						g_mob[ix].expr = g_mob[ix].maxhp;

					g_mob[ix].gold = g_mob[ix].expr;


					if(g_mob[ix].id < 65)
						g_mob[ix].regenTerm = 200;
					else
						g_mob[ix].regenTerm = 0;
				}

				// A negative hardMode is clamped to 0 before it is used.
				if(pMC.g_hero.hardMode <0) pMC.g_hero.hardMode = 0;
				int add = 0;
				if(pMC.g_hero.hardMode == 3)
					add = 2;
				
				// Speed and hit come from the MobName sndKind. Kinds not listed get speed 8 and
				// hit 100, and hard mode adds 2 to every speed.
				switch(MobName[(int)g_mob[ix].id].sndKind)
				{
					case 0:
						g_mob[ix].speed = 5+add;
						g_mob[ix].hit = 100;
					break;
					case 1:
						g_mob[ix].speed = 5+add;
						g_mob[ix].hit = 95;
					break;
					case 2:
						g_mob[ix].speed = 5+add;
						g_mob[ix].hit = 95;
					break;
					case 3:
						g_mob[ix].speed = 6+add;
						g_mob[ix].hit = 90;
					break;
					case 4:
						g_mob[ix].speed = 6+add;
						g_mob[ix].hit = 60;
					break;
					case 5:
						g_mob[ix].speed = 6+add;
						g_mob[ix].hit = 80;
					break;
					case 6:
						g_mob[ix].speed = 4+add;
						g_mob[ix].hit = 90;
					break;
					case 7:
						g_mob[ix].speed = 4+add;
						g_mob[ix].hit = 80;
					break;
					case 8:
						g_mob[ix].speed = 5+add;
						g_mob[ix].hit = 60;
					break;
					case 9:
						g_mob[ix].speed = 7+add;
						g_mob[ix].hit = 70;
					break;
					case 10:
						g_mob[ix].speed = 7+add;
						g_mob[ix].hit = 60;
					break;
					case 11:
						g_mob[ix].speed = 6+add;
						g_mob[ix].hit = 80;
					break;
					case 12:
						g_mob[ix].speed = 7+add;
						g_mob[ix].hit = 80;
					break;
					case 13:
						g_mob[ix].speed = 8+add;
						g_mob[ix].hit = 50;
					break;
					default :
						g_mob[ix].speed = 8+add;
						g_mob[ix].hit = 100;
					break;
				}
			}
		}
		
		// In game state 25, an active copyZenTime retargets through the dummy.
		if(pMC.g_gameState == 25)
		{
			if(g_passSkill.copyZenTime > 0) changeTarget_dummy();
		}

		// boss skill patterns
		if( g_mob[ix].id == 65 )
		{
			// The boss starts at full hp.
			g_mob[0].regenTerm = 0;			
			g_mob[0].hp = g_mob[0].maxhp;			
			szutil.g_gbBoos.g_BossSkill[0].rate = 50;	// 1
			szutil.g_gbBoos.g_BossSkill[1].rate = 100;	// 2
			szutil.g_gbBoos.g_BossSkill[2].rate = 150;	// 3
			szutil.g_gbBoos.g_BossSkill[3].rate = 350;	// 4
			szutil.g_gbBoos.g_BossSkill[4].rate = -1;	// 5
		}
		else if( g_mob[ix].id == 66 || g_mob[ix].id == 69 )
		{
			// Both boss slots are kept from regenerating.
			g_mob[0].regenTerm = 0;
			g_mob[1].regenTerm = 0;
			szutil.g_gbBoos.g_BossSkill[0].rate = 100;	// 1
			szutil.g_gbBoos.g_BossSkill[1].rate = 200;	// 2
			szutil.g_gbBoos.g_BossSkill[2].rate = 30;	// 3
			szutil.g_gbBoos.g_BossSkill[3].rate = 150;	// 4
			szutil.g_gbBoos.g_BossSkill[4].rate = -1;	// 5
			szutil.g_gbBoos.g_BossSkill[0].count = 250;
			szutil.g_gbBoos.g_BossSkill[1].count = 450;
			szutil.g_gbBoos.g_BossSkill[2].count = 130;
			szutil.g_gbBoos.g_BossSkill[3].count = 300;
			szutil.g_gbBoos.g_BossSkill[4].count = -1;
		}
		else if( g_mob[ix].id == 67 )
		{
			g_mob[0].regenTerm = 0;
			g_mob[0].dir = 4;			
			szutil.g_gbBoos.g_BossSkill[0].rate = 50;	// 1
			szutil.g_gbBoos.g_BossSkill[1].rate = 350;	// 2
			szutil.g_gbBoos.g_BossSkill[2].rate = 10000;	// 3
			szutil.g_gbBoos.g_BossSkill[3].rate = 1;	// 4
			szutil.g_gbBoos.g_BossSkill[3].count = 3;
			szutil.g_gbBoos.g_BossSkill[4].rate = -1;	// 5
		}
		else if( g_mob[ix].id == 68 )
		{
			g_mob[0].regenTerm = 0;			
			szutil.g_gbBoos.g_BossSkill[0].rate = 50;	// 1
			szutil.g_gbBoos.g_BossSkill[1].rate = 150;	// 2
			szutil.g_gbBoos.g_BossSkill[2].rate = 200;	// 3
			szutil.g_gbBoos.g_BossSkill[3].rate = 250;	// 4
			szutil.g_gbBoos.g_BossSkill[4].rate = 300;	// 5
		}
		else if( g_mob[ix].id == 70 )
		{
			g_mob[0].regenTerm = 0;			
			g_mob[0].attack_time = 45;
			szutil.g_gbBoos.g_BossSkill[0].rate = 50;	// 1
			szutil.g_gbBoos.g_BossSkill[1].rate = 200;	// 2
			szutil.g_gbBoos.g_BossSkill[2].rate = 150;	// 3
			szutil.g_gbBoos.g_BossSkill[3].rate = 480;	// 4
			szutil.g_gbBoos.g_BossSkill[4].rate = -1;	// 5
		}
		else if( g_mob[ix].id == 71 )
		{
			g_mob[0].attack_time = 45;
			szutil.g_gbBoos.g_BossSkill[0].rate = 50;	// 1
			szutil.g_gbBoos.g_BossSkill[1].rate = 50;	// 2
			szutil.g_gbBoos.g_BossSkill[2].rate = 50;	// 3
			szutil.g_gbBoos.g_BossSkill[3].rate = 50;	// 4
			szutil.g_gbBoos.g_BossSkill[4].rate = 50;	// 5
		}
	}
}
