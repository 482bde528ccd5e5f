package com.lanbevio.guardGame;

import com.lanbevio.guard.GlobalClass;
import com.lanbevio.guard.Image;

//--- 그 외 처리 ----------------------------------------------------------------------------------//
class maingame {
	int WordMap_movex    ; // 맵 이동에 따른 화면 이동
	int WordMap_movey    ; // 맵 이동에 따른 화면 이동
	int WordMap_savex1   ; // 맵 이동에 따른 화면 이동
	int WordMap_savey1   ; // 맵 이동에 따른 화면 이동
	MapName		g_mapName[];
	short		g_worldMap[][];
	short		g_worldMapLine[][];
	CashItem	g_cashItem[];

	Game	g_game;
	Count	g_count;
	GuiKey	g_gi;
	Mob		g_mob[];
	Npc		g_npc[];
	Item 	g_item[];
	Quest	g_quest[];
	RoadTile	g_openTile[];
	RoadTile	g_closedTile[];
	RoadInfo g_road;
	Evnt			g_event[];
	MySprite		g_sprInfoSub;
	MySprite		g_sprWorldMap;
	Image			g_imgWorldMap[];
	Image wordmap;
	public Image	Img_Back[];
	MainCanvas	pMC;

	void drawWorldMap(){
		int ix;
		int offsetX, sx, sy;
		int startX, startY;
		int mapThema;
		short WorldMap_BigBoss_Id[] = new short[]{ 1932, 2933, 1931, 3080, 1937, 4934, 4935 };
		drawPlay();
		pMC.draw_BG();
		if (GlobalClass.screen_320) ix = 35;
		else ix = 0;
		szutil.szDrawSpriteFrame(g_sprWorldMap, szutil.g_grp.hw-80+ix, szutil.g_grp.hh+19, 0, 0, 0, szutil.g_grp.mainscreen);
		szutil.szDrawImage(wordmap, 0, Img_Back[0].getHeight()+15, szutil.g_grp.mainscreen);
        // Limits the map cells to the area below the header image.
        szutil.g_theApp.setClip(0, Img_Back[0].getHeight()+20, szutil.g_grp.dw, szutil.g_grp.dh);
		offsetX = szutil.g_grp.hw-90;
		for(int y = 0; y < 14; y++){
			startY = y + 0;
			for(int x = 0; x < 23; x++){
				startX = x + 0;

				// offsetX is hw-90, so sx always works out to 0 and cells are placed from the left
				// edge by x*40.
				sx = szutil.g_grp.hw-90-offsetX;
				sy = szutil.g_grp.hh-72;

				// Keeps lookups inside the 23 by 14 world map grid.
				if (startX < 0 || startY < 0 || startX >= 23 || startY >= 14) continue;
				if (g_worldMap[startY][startX] == 0) continue;
				mapThema = 1;
				// Map kinds below 2 use tile image 0, all others use image 1.
				if(getMapThema(g_worldMap[startY][startX]) < 2)
				{
					mapThema = 0;
				}
				// 아직 지나가지 않은 맵은 효과를 주어 그린다
				if(!pMC.g_hero.bPassMap_all[getMapNameIndex(g_worldMap[startY][startX])]){
					// Cells are 40 px apart across and 32 px down; cell (2,1) with no scroll lands
					// at sx+80, sy+32.
					szutil.szBitBltEffect(sx+x*40-(WordMap_movex+WordMap_savex1), sy+startY*32-(WordMap_movey+WordMap_savey1), g_imgWorldMap[mapThema], 0, 0, 20, 20,13, szutil.g_grp.mainscreen);
				}
				else{
					szutil.szDrawImage(g_imgWorldMap[mapThema], sx+x*40-(WordMap_movex+WordMap_savex1), sy+startY*32-(WordMap_movey+WordMap_savey1), szutil.g_grp.mainscreen);
				}

				// One link flag per hex digit: 0x1000 up, 0x0100 down, 0x0010 left, 0x0001 right.
				// This test needs the whole top digit to equal 1.
				if( g_worldMapLine[startY][startX]>>12 ==1 ){
					// Each link is a 3 px dark bar with a 1 px white center line.
					szutil.szFillRect(sx+8+x*40-(WordMap_movex+WordMap_savex1), sy-12+startY*32-(WordMap_movey+WordMap_savey1), 3,12, szutil.RGB565(64,64,64),szutil.g_grp.mainscreen);
					szutil.szFillRect(sx+9+x*40-(WordMap_movex+WordMap_savex1), sy-12+startY*32-(WordMap_movey+WordMap_savey1), 1,12, szutil.RGB565(255,255,255),szutil.g_grp.mainscreen);
				}// 위
				if( (g_worldMapLine[startY][startX]&0x100)>>8==1 ){
					szutil.szFillRect(sx+8+x*40-(WordMap_movex+WordMap_savex1), sy+20+startY*32-(WordMap_movey+WordMap_savey1), 3,12, szutil.RGB565(64,64,64),szutil.g_grp.mainscreen);
					szutil.szFillRect(sx+9+x*40-(WordMap_movex+WordMap_savex1), sy+20+startY*32-(WordMap_movey+WordMap_savey1), 1,12, szutil.RGB565(255,255,255),szutil.g_grp.mainscreen);
				}// 아래
				if( (g_worldMapLine[startY][startX]&0x10)>>4==1 ){
					szutil.szFillRect(sx-20+x*40-(WordMap_movex+WordMap_savex1),  sy+8+startY*32-(WordMap_movey+WordMap_savey1), 20,3, szutil.RGB565(64,64,64),szutil.g_grp.mainscreen);
					szutil.szFillRect(sx-20+x*40-(WordMap_movex+WordMap_savex1),  sy+9+startY*32-(WordMap_movey+WordMap_savey1), 20,1, szutil.RGB565(255,255,255),szutil.g_grp.mainscreen);
				}// 왼쪽
				if( (g_worldMapLine[startY][startX]&1)==1 ){
					szutil.szFillRect(sx+20+x*40-(WordMap_movex+WordMap_savex1),  sy+8+startY*32-(WordMap_movey+WordMap_savey1), 20,3, szutil.RGB565(64,64,64),szutil.g_grp.mainscreen);
					szutil.szFillRect(sx+20+x*40-(WordMap_movex+WordMap_savex1),  sy+9+startY*32-(WordMap_movey+WordMap_savey1), 20,1, szutil.RGB565(255,255,255),szutil.g_grp.mainscreen);
				}// 오른쪽
				if( g_worldMap[startY][startX] == g_game.mapNo ){
					if( pMC.g_hero.kind == 0 ) // 전사
						szutil.szDrawImage(g_imgWorldMap[3], sx+x*40-(WordMap_movex+WordMap_savex1), sy+startY*32-(WordMap_movey+WordMap_savey1), szutil.g_grp.mainscreen);
					else
						szutil.szDrawImage(g_imgWorldMap[4], sx+x*40-(WordMap_movex+WordMap_savex1), sy+startY*32-(WordMap_movey+WordMap_savey1), szutil.g_grp.mainscreen);
				}
				// bOpenBossMap is indexed in step with WorldMap_BigBoss_Id, so both lists must
				// keep the same order.
				for (int i = 0; i < WorldMap_BigBoss_Id.length; i++) {
					if (WorldMap_BigBoss_Id[i] == g_worldMap[startY][startX] && !g_game.bOpenBossMap[i]) {
						szutil.szDrawImage(g_imgWorldMap[2], sx+2+x*40-(WordMap_movex+WordMap_savex1), sy+1+startY*32-(WordMap_movey+WordMap_savey1), szutil.g_grp.mainscreen);
					}
				}
			}
		}

		int curMapNo = getWorldMapPoint();
		if (curMapNo > 0){
			for(int y = 0; y < 14; y++){
				for(int x = 0; x < 23; x++){
					if (y + 0 >= 0 && y + 0 < 14 && x + 0 >= 0 && x + 0 < 23){
						if(curMapNo == g_worldMap[y + 0][x + 0]){
							// 깜빡임 표시
							if((pMC.g_cnt2%12) < 6)
							{
								szutil.szDrawImage(g_imgWorldMap[5], szutil.g_grp.hw-83-offsetX+x*40-(WordMap_movex+WordMap_savex1), szutil.g_grp.hh-71+y*32-(WordMap_movey+WordMap_savey1), szutil.g_grp.mainscreen);
							}
							// Leaves only the x loop; later rows are still scanned.
							break;
						}
					}
				}
			}
		}
		szutil.szDrawSprite(g_sprInfoSub, szutil.g_grp.hw-94-offsetX+g_gi.world_x*40-(WordMap_movex+WordMap_savex1), szutil.g_grp.hh-76+g_gi.world_y*32-(WordMap_movey+WordMap_savey1), 1, 0, true, szutil.g_grp.mainscreen);
        // The clip is reset before the map name is drawn at y=25, which lies outside the map area.
        szutil.g_theApp.setClip(0, 0, szutil.g_grp.dw, szutil.g_grp.dh);
		szutil.szSetColor(255, 255, 255);
		szutil.szDrawString(g_mapName[getMapNameIndex(g_worldMap[g_gi.world_y][g_gi.world_x])].name,
			szutil.g_grp.hw-szutil.szGetStringWidth(g_mapName[getMapNameIndex(g_worldMap[g_gi.world_y][g_gi.world_x])].name)/2, 25, 1,szutil.g_grp.mainscreen);
	}
	
    int findData_ClosedList(int KEY_Position)
    {
        for(int i = 0; i < g_road.nClosed; i++)
        {
            if(g_closedTile[i].cur_pos == KEY_Position)
            {
                return i;
            }
        }

        // 999 means not found, so callers must test for 999, not -1.
        return 999;
    }
    /**
     * che 0 finds the first entry with F value _fvalue. che 1 finds the first entry at _spoint
     * other than entry 0. Any other che returns 999.
     */
    int findData_OpenList(int _fvalue, int _spoint, int che)
    {
        int location = 999;
        for(int i = 0; i < g_road.nOpen; i++)
        {
		if(che == 0){
			if(g_openTile[i].varF == _fvalue){
				location = i;
				break;
			}
			
		} else if (che == 1) {
			if(g_openTile[i].cur_pos == _spoint){
				if (i != 0) // 시점을 제외한
				{
                    location = i;
                    break;
				}
			}
		}
        }
        return location; // invalid data
    }
	int findMob(int id)
	{
		for(int mob = 0; mob < g_count.mob; mob++)
		{
			if(id == g_mob[mob].id)
				return mob;
		}

		// -1 means no mob with this id.
		return -1;
	}

	int findNpc(int id)
	{
		for(int i = 0; i < g_count.npc; i++)
		{
			if(id == g_npc[i].id)
				return i;
		}

		return -1;
	}
	
	int getAttackDemage(int strength, int myWeaponDemage, int enWeaponDemage, int type)
	{
		int demage = 0;

		switch(pMC.g_hero.kind)
		{
		case 0: // 전사
			// With strength 25 a warrior deals 25+type and any other kind deals 15+type.
			demage = (strength + type);
			break;
		default: // 법사
			demage = (strength*6/10 + type);
			break;
		}

		return demage;
	}
	
	int getCashIndex(int id)
	{
		// Only the first 29 entries are searched. A miss returns 0, the same as a hit on entry 0.
		for(int i = 0; i < 29; i++)
		{
			if(g_cashItem[i].itemid == id)
				return i;
		}

		return 0;
	}
	
	int getCollectCount(short index)
	{
		for(int i = 0; i < pMC.g_hero.collectCount; i++)
		{
			if(pMC.g_hero.collectQuestId[i] == index)
			{
				if(pMC.g_hero.collectId[i] == g_quest[index].targetid)
					return pMC.g_hero.collectCnt[i];
			}
		}

		return 0;
	}

	/**
	 * A miss returns g_count.npc, one past the last npc.
	 */
	short getCompleteNpc(short name)
	{
		short i = 0;
		for(i = 0; i < g_count.npc; i++)
		{
			if(g_npc[i].id == name)
				break;
		}

		return i;
	}
	int getDefense(int shield, int armorDefense)
	{
		// Armor 4 and shield 6 give 40+30=70 for a warrior and 40+18=58 for the other kind.
		int defense = (armorDefense*10);

		shield *= 10;

		switch(pMC.g_hero.kind)
		{
		case 0://전사
			defense += ((shield/10)*5);
			break;
		default: // 법사
			defense += ((shield/10)*3);
			break;
		}	
		return defense;
	}
		
	/**
	 * Counts wrapped lines. Each cut starts the next line at the character that overflowed. Null
	 * gives 0, any other string at least 1.
	 */
	int getDialogLine(String name, int length)
	{
		int m = 0;
		int line = 0;

		if(name != null)
		{
			int slen = name.length();

			try
			{ 
				while(szutil.szGetStringWidth(name) > length)
				{
					slen = name.length();
					for(m = 1; m <= slen; m++)
					{
						String s = name.substring(0, m);
						if(szutil.szGetStringWidth(s) >= length)
						{
							line++;
							name = name.substring(m-1, slen);
							break;
						}
					}
				}
				line++;
			}
			catch(Exception e)
			{
				e.printStackTrace();
			}
		}
		return line;
	}
	
	/**
	 * Tries up to 10 random spots within 25 px of the mob. A spot is accepted when its 16 px tile
	 * lacks attribute bit 0x80. For x=100, y=50 the tile is row 55>>4=3, column 106>>4=6.
	 */
	int getDropItemPos(short mob_pos)
	{
		short pos_x = 0, pos_y = 0;
		int point;

		for( int i = 0; i < 10; i++)
		{
			pos_x = (short)szutil.szRandRange(g_mob[mob_pos].x-25, g_mob[mob_pos].x+25);
			pos_y = (short)szutil.szRandRange(g_mob[mob_pos].y-25, g_mob[mob_pos].y+25);
			short attrb[] = g_game.AttrID;
			point = ((pos_y+5)>>4)*g_game.mapW+((pos_x+6)>>4);
			if(point >= 0 && point < attrb.length && (attrb[point]&0x80) == 0)
			{
				// x goes in the upper 16 bits and y in the lower 16.
				return pos_x<<16| pos_y;
			}
		}

		// If no try is accepted, the last random spot is still returned.
		return pos_x<<16| pos_y;
	}
	
	int getExistItemCount(int itemId)
	{
		int total = 0;

		// Adds up stack counts over every bag's 24 slots.
		for(int bag = 0; bag < pMC.g_hero.bagCount; bag++)
		{
			for(int i = 0; i < 24; i++)
			{
				if(pMC.g_hero.inven[bag].cnt[i] > 0 && pMC.g_hero.inven[bag].id[i] == itemId)
					total += pMC.g_hero.inven[bag].cnt[i];
			}
		}

		return total;
	}
	int getFatalRate(int accure, int myStab, int enStab)
	{
		// With accure 10 a warrior starts at 30 and the other kind at 40. The base ability, myStab
		// and enStab are added times ten.
		int percent = (accure*10);

		switch(pMC.g_hero.kind)
		{
		case 0://전사
			percent = ((percent/10)*3);
			break;
		default: // 법사
			percent = ((percent/10)*4);
			break;
		}

		percent +=  (((pMC.BaseAbility[pMC.g_hero.kind][5])+myStab+enStab)*10);

		return percent;
	}	

	int getHitRate(int accure, int myStab, int enStab)
	{
		int percent = (accure*10);

		switch(pMC.g_hero.kind)
		{
		case 0://전사
			percent = ((percent/10)*3);
			break;
		default: // 법사
			percent = ((percent/10)*4);
			break;
		}

		percent +=  (((pMC.BaseAbility[pMC.g_hero.kind][4])+myStab+enStab)*10);

		return percent;
	}

	/**
	 * Returns the first index holding the largest of the first count values. A tie keeps the
	 * earlier index, and count of 1 or less gives 0.
	 */
	int getInputSequence(byte[] sum, int count)
	{
		byte max = 0;
		int pos = 0;
		max = sum[0];
		for(int i = 1; i < count; i++)
		{
			if(sum[i] > max)
			{
				max = sum[i];
				pos = i;
			}
		}

		return pos;
	}
	
	int getItemLevel(int item)
	{
		int level;
		short gecMonLev[] = {10, 30, 50, 100, 110};	// 등급별 기본 레벨
		// grade must be 0 to 4. Grade 1, build 2 and str 3 with other stats 0 and no socket give
		// 30+20+10+3=63.
		level = gecMonLev[g_item[item].grade];  //  기본레벨(등급)
		level += g_item[item].build*10; // 기본레벨(제작)
		level += (g_item[item].str > 0) ? 10 : 0; // 기본스탯(무공)
		level += (g_item[item].dex > 0) ? 10 : 0; // 기본스탯(민첩)
		level += (g_item[item].sta > 0) ? 10 : 0; // 기본스탯(인내)
		level += (g_item[item].intel > 0) ? 10 : 0; // 기본스탯(신공)
		level += (g_item[item].str + g_item[item].dex + g_item[item].sta + g_item[item].intel); // 추가 강화
		level += g_item[item].socket; // 구멍
		level += 0; // 강화레벨
		return level;
	}
	
	int getKillCount(short questNum)
	{
		for(int i = 0; i < pMC.g_hero.killCount; i++)
		{
			if(pMC.g_hero.killQuestId[i] == questNum)
				return pMC.g_hero.killMobcnt[i];
		}

		return 0;
	}
	
	/**
	 * The result is cut to short.
	 */
	short getMagicAttckDemage(int level, int intel)
	{
		short demage = 0;

		switch(pMC.g_hero.kind)
		{
		case 0: // 전사
			demage = (short)(level+intel);
			break;
		default: // 법사
			demage = (short)(level*2+intel);
			break;
		}

		return demage;
	}
	int getMapThema(int mapName)
	{
		short thema = 0;
		int i;

		// Stops at the first null entry. Unknown maps get kind 0.
		for(i = 0; i < 150; i++)
		{
			if(g_mapName[i] == null)
				break;
			if(g_mapName[i].no == mapName)
			{
				thema = g_mapName[i].kind;
				break;
			}
		}

		return (int)thema;
	}
	int getMapNameIndex(int mapName)
	{
		// Scans up to 1000 entries with no null check. A miss returns 0.
		for(int i = 0; i < 1000; i++)
		{
			if(mapName == g_mapName[i].no)
			{
				return i;
			}
		}

		return 0;
	}
	
	int getMaxDemage(int lev, int shield)
	{
		int up = 250;

		switch(pMC.g_hero.kind)
		{
		case 0: // 전사
			up = (lev+up);
			break;
		default: // 법사
			up = (shield+up);
			break;
		}

		return up;
	}

	/**
	 * A warrior at level 10 with vital 5 gets 100+60+130=290.
	 */
	int getMaxHp(int vital)
	{
		int maxHp = 0;

		switch(pMC.g_hero.kind)
		{
		case 0: // 전사
			maxHp = (100+(vital*12)+(pMC.g_hero.level*13));
			break;
		default: // 법사
			maxHp = (70+(vital*10)+(pMC.g_hero.level*7));
			break;
		}

		return maxHp;
	}

	int getMaxMp(int wisdom)
	{
		int maxMp = 0;

		switch(pMC.g_hero.kind)
		{
		case 0: // 전사
			maxMp = (12+(wisdom*10)+(pMC.g_hero.level*6));
			break;
		default: // 법사
			maxMp = (80+(wisdom*12)+(pMC.g_hero.level*12));
			break;
		}

		return maxMp;
	}

	/**
	 * type 0 matches any state, other types need state 2 or above. A miss returns g_count.mob.
	 */
	short getMobIndex(int id, int type)
	{
		short i = 0;
		for(i = 0; i < g_count.mob; i++)
		{				
			if(type == 0)
			{
				if( g_mob[i].id == id)
					break;
			}
			else
			{	
				if( g_mob[i].id == id && g_mob[i].state >= 2 )
					break;
			}
		}

		return i;
	}
	short getNpcIndex(int name)
	{
		short i = 0;
		for(i = 0; i < g_count.npc; i++)
		{
			if(g_npc[i].id == name)
				break;
		}

		return i;
	}
	/**
	 * 0 counts as one digit. Negative numbers give 0.
	 */
	int getNumCount(int num)
	{
		int data = 0;
		if(num == 0)
		{
			data++;
		}
		else
		{
			while(num > 0) 
			{
				data++;
				num = num/10;
			}
		}

		return data;
	}
	
	/**
	 * For 12345 with size 6 and index not 0: 5*6=30 plus (5/3)<<2=4, total 34.
	 */
	int getNumSorting(int num, int size, int index)
	{
		int count = getNumCount(num);
		int ret = count*size;

		if(index != 0)
		{		
			if(count > 3)
			{
				ret += ((count/3)<<2);
			}
		}
		return ret;
	}
	/**
	 * Later steps of a quest are checked first, so reordering the branches changes which hint
	 * wins. Returns an empty string when nothing matches.
	 */
	String getQuestHelpStr()
	{
		String questHelp="";

		if (g_quest[pMC.g_hero.questingId[0]].num == 1)
		{
			if ( pMC.g_hero.level >= 8)
			{
				questHelp = "(向露西汇报)";
			}
			else
			{
				questHelp = "(达到八级向露西汇报)";
			}
		}
		else if (g_quest[pMC.g_hero.questingId[0]].num ==18)
		{
			
			if ( g_quest[szutil.g_maingame.getQuestIndex(44)].state == 4 ){
				questHelp = "(向露西汇报)";
			}
			else if ( g_event[9].execute == 1 )
			{
				questHelp = "(在北海的尽头寻找帕里诺的气韵)";
			}
			else if ( g_event[8].execute == 1 )
			{
				questHelp = "(帮助村民可以获得有用的信息)";
			}
			else if ( g_quest[szutil.g_maingame.getQuestIndex(36)].state == 3 )
			{
				questHelp = "(在北海寻找帕里诺的气韵)";
			}
			else if ( g_quest[szutil.g_maingame.getQuestIndex(20)].execute == 1 )
			{
				questHelp = "(在海岸哨所寻找帕里诺的气韵)";
			}
			else if ( g_quest[szutil.g_maingame.getQuestIndex(20)].state == 3 )
			{
				questHelp = "(获得纳格兰之泪)";
			}
			else if ( g_quest[szutil.g_maingame.getQuestIndex(18)].state == 3 )
			{
				questHelp = "(与利鲁交谈)";
			}
		}
		else if ( g_quest[pMC.g_hero.questingId[0]].num ==47 )
		{
			if ( g_event[11].execute == 1 )
			{
				questHelp = "(在阴影之林内部，寻找孩子们)";
			}
			else if ( g_event[10].execute == 1 )
			{
				questHelp = "(帮助巴伦大人，寻找孩子们)";
			}

		}
		else if ( g_quest[pMC.g_hero.questingId[0]].num ==59 )
		{
			questHelp = "(与爱伊伦的大王巴勒见面)";
		}
		else if ( g_quest[pMC.g_hero.questingId[0]].num ==60 )
		{
			questHelp = "(帮助爱伊伦的人们，完成新型武器)";
		}
		else if ( g_quest[pMC.g_hero.questingId[0]].num ==72 )
		{
			if ( g_quest[szutil.g_maingame.getQuestIndex(76)].state == 3 )
				questHelp = "(处理掉伊波兰)";
			else if ( g_event[16].execute == 1 )
				questHelp = "(向巴利索取废矿的钥匙)";
		}
		else if ( g_quest[pMC.g_hero.questingId[0]].num ==78 )
		{
			if ( g_quest[szutil.g_maingame.getQuestIndex(103)].state == 5 )
				questHelp = "(向巴勒汇报)";
			else if ( g_quest[szutil.g_maingame.getQuestIndex(103)].state == 4 )
				questHelp = "(向骑士队长汇报)";			
			else if ( g_quest[szutil.g_maingame.getQuestIndex(103)].state == 3 )
				questHelp = "(处置掉克里.克鲁)";
			else if ( g_quest[szutil.g_maingame.getQuestIndex(78)].state == 5 ) 
				questHelp = "(帮助骑士团驻地的人们)";
			else if ( g_quest[szutil.g_maingame.getQuestIndex(78)].state == 3 ) 
				questHelp = "(向骑士队长请求帮助)";
		}
		else if ( g_quest[pMC.g_hero.questingId[0]].num ==104 )
		{
			if ( g_event[22].execute == 1 )
				questHelp = "(回到攻击队基地)";
			else if ( g_quest[szutil.g_maingame.getQuestIndex(116)].execute == 1 )
				questHelp = "(封印血炼魔)";
			else if ( g_quest[szutil.g_maingame.getQuestIndex(114)].execute == 1 )
				questHelp = "(打败恶魔胡德，找回尤里安之剑)";
			else if ( g_event[20].execute == 1 )
				questHelp = "(帮助攻击队基地的队员)";
			else if ( g_quest[szutil.g_maingame.getQuestIndex(104)].state == 3 )
				questHelp = "(封印血炼魔)";
		}
		return questHelp;
	}
	
	/**
	 * A miss returns 0, the same as the first quest.
	 */
	short getQuestIndex(int name)
	{
		short i = 0;
		for(i = 0; i < g_count.quest; i++)
		{
			if(name == g_quest[i].num)
				return i;
		}

		return 0;
	}
}
