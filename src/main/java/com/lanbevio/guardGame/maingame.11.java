package com.lanbevio.guardGame;
import com.lanbevio.guard.Image;

/**
 * Game-side state for mobs, NPCs, items, drops and quests, drawn and updated through pMC.
 * g_iconBuffer and g_imgSkillBuf count the users of each icon so an image can be freed once nobody
 * shows it.
 */
class maingame {
	Image				g_imgGoldBox;
    int                 g_sx1, g_sy1;		
	
	ChangeColorInfo []  g_colorMob; 
	Game				g_game;
	Count				g_count;
	AniCount			g_ani;
	
	//resource
	Mob[]				g_mob;	
	Npc[] 				g_npc;
	Item[]				g_item;
	DropItem[] 			g_dropItem;
	Quest[]             g_quest;
	MySprite[]			g_sprMob;
	MySprite			g_sprRegen;    
	Image[]				g_imgIcon;
	
	byte[]				g_imgSkillBuf;
	byte[]				g_iconBuffer;
	
	MainCanvas          pMC;
	
	/**
	 * Rolls a drop for a killed mob. Each later roll runs only while itemId is still 0, so at most
	 * one item comes out. The first roll can replace the 169 picked for mobs 65..71.
	 */
	void createItem_hardMode(int id){
		boolean isInven = false;
		int itemId = 0, count = 1;
		
		if(g_mob[id].id >= 65 && g_mob[id].id <= 71){
			itemId = 169;
			count = 10;
		}
		
		if(szutil.szRatio(10)){
			int rand = szutil.szRandMax(6);
		    // For example, rand 0 gives 187, rand 3 gives 192 and rand 5 gives 196.
		    if(rand < 2) itemId = rand + 187;
		    else if(rand >= 2 && rand <= 3) itemId = rand + 189;
		    else if(rand >= 4 && rand <= 5) itemId = rand + 191;
		}
		
		if(itemId == 0 && szutil.szRatio(5)){
			int rand = szutil.szRandMax(15);
			if(rand < 4){
				// Hero kind 0 gets even ids and other kinds get odd ids. Here rand 0..3 gives
				// 12..18 or 13..19, and rand 4..7 below gives 36..42 or 37..43.
				if(pMC.g_hero.kind == 0) itemId = rand * 2 + 12;
				else itemId = rand * 2 + 13;
			}
			else if(rand >= 4 && rand <= 7){
				if(pMC.g_hero.kind == 0) itemId = rand * 2 + 28;
				else itemId = rand * 2 + 29;
			}
			else if(rand == 8) itemId = 59;
			else if(rand == 9 || rand == 10) itemId = 59 + rand;
			else itemId = 65 + rand;
		}
		
		if(itemId == 0 && szutil.szRatio(2)){
			int rand = szutil.szRandMax(41);
			itemId = 80 + rand;
		}
		
		if(itemId == 0 && g_mob[id].id >= 59 && g_mob[id].id <= 64 && szutil.szRatio(10)) itemId = 169;
		
		if(itemId > 0){
			// With auto-eat on, the item goes straight into the bag. It falls back to the ground
			// only when the bag refuses it.
			if(pMC.g_hero.bAutoEatItem != 0){
		     	isInven = doInputInventory((short)itemId, (short)count);
		    	if(isInven) doInputEatItemList((short)itemId, count);
		        else szutil.g_maingame.goNoticeMsg(21, 5);
			}
		     	
		    if(!isInven) {
		        int pos, i;
		        for(i = 0; i < 20; i++)  if(g_dropItem[i].state == 0)  break;
		        // All 20 drop slots are in use, so this drop is lost.
		        if(i == 20) return; 
		        g_dropItem[i].id = (short)itemId;       
		        g_dropItem[i].count = (short)count;            
		        // The icon loads on first use. Its user count then goes up so it stays loaded
		        // while the drop exists.
		        if(g_imgIcon[g_item[g_dropItem[i].id].icon] == null)  g_imgIcon[g_item[g_dropItem[i].id].icon] = szutil.szLoadResIMG("gicon.res", g_item[g_dropItem[i].id].icon);
		        g_iconBuffer[g_item[g_dropItem[i].id].icon]++;
		        g_dropItem[i].mapNo = g_game.mapNo;
		        g_dropItem[i].state = 2;
		        g_dropItem[i].term = 500;
		        // Drops from mob ids 65 and up last longer on the ground.
		        if(g_mob[id].id >= 65) g_dropItem[i].term = 998;
		        pos = getDropItemPos((short)id);    
		        // getDropItemPos packs x into the high 16 bits and y into the low 16 bits.
		        g_dropItem[i].x = (short)(pos >> 16);
		        g_dropItem[i].y = (short)(pos & 0xffff);
		    }
		}
	}
	


	/**
	 * Places a quest item at a fixed spot. When all 20 slots are busy, the last slot is reused, so
	 * the item always appears.
	 */
	void createQuestItem(int itemId, int mapNo, int x, int y, int term){
		int i;
		for(i = 0; i < 20; i++) if(g_dropItem[i].state == 0) break;
		if(i == 20) i--;
	
		g_dropItem[i].mapNo = (short)mapNo;
	    g_dropItem[i].id = (short)itemId;
	    g_dropItem[i].count = 1;
	    // Ids 199 and 900 use the shared gold box image, which loads only once. Id 900 never
	    // touches the item icon table.
	    if((itemId != 199 && itemId != 900) || g_imgGoldBox != null) {
	    	if(g_dropItem[i].id != 900)
	    	{
	    		if(g_imgIcon[g_item[g_dropItem[i].id].icon] == null) g_imgIcon[g_item[g_dropItem[i].id].icon] = szutil.szLoadResIMG("gicon.res", g_item[g_dropItem[i].id].icon);
	    		g_iconBuffer[g_item[g_dropItem[i].id].icon]++;
	    	}
	    }
	    else {
	    	g_imgGoldBox = szutil.szCreateImage("goldbox.png");
	    }
	    g_dropItem[i].term = (short)term;
	    g_dropItem[i].x = (short)x;
	    g_dropItem[i].y = (short)y;
	    g_dropItem[i].state = 2;
	}
	

	/**
	 * Recolours every sprite image of this mob's type in place. Every mob that shares the sprite
	 * changes too.
	 */
	void doChangeMobColor( int id, int ncolor ) {
		int i, j, k;
		short sprIndex;
		
		for(i = 0; i < g_sprMob[g_mob[id].id].img_count; i++) {
			sprIndex = g_sprMob[g_mob[id].id].imgid[i];
			// An image that is not loaded is left alone.
			if(szutil.gSpriteRes[sprIndex].img == null ) continue;
			
			int w = szutil.gSpriteRes[sprIndex].img.getTrueWidth();
			int h = szutil.gSpriteRes[sprIndex].img.getTrueHeight();
			int[]tmp = new int[w*h];
			// Row k counts down while (h - 1 - k) counts up, so pixels are still read top row
			// first. Example: h = 4, k = 3 reads row 0.
			int[]rgb = Image.getRGB(szutil.gSpriteRes[sprIndex].img, tmp, 0, w, 0, 0, w, h);
			
				for( k = h - 1; k >= 0; k-- ) {
					for( j = 0; j < w; j++ )
					{
						// Column 0 of each table holds the source colour and column tablePos holds
						// its replacement. Only the first colorCount rows are checked, and the
						// first match wins.
						switch(g_colorMob[ncolor].tableNo) {
						case  1:
							for(int x = 0; x < g_colorMob[ncolor].colorCount; x++) {
								if(rgb[(h - 1 - k) * w + j] == _DATA.colorTable_1[x][0])
								{
									rgb[(h - 1 - k) * w + j] = _DATA.colorTable_1[x][g_colorMob[ncolor].tablePos];
									break;
								}
							}
							break;
						case  2:
							for(int x = 0; x < g_colorMob[ncolor].colorCount; x++) {
								if(rgb[(h - 1 - k) * w + j] == _DATA.colorTable_2[x][0]) {
									rgb[(h - 1 - k) * w + j] = _DATA.colorTable_2[x][g_colorMob[ncolor].tablePos];
									break;
								}
							}
							break;
						case  3:
							for(int x = 0; x < g_colorMob[ncolor].colorCount; x++) {
								if(rgb[(h - 1 - k) * w + j] == _DATA.colorTable_3[x][0]) {
									rgb[(h - 1 - k) * w + j] = _DATA.colorTable_3[x][g_colorMob[ncolor].tablePos];
									break;
								}
							}
							break;
						case  4:
							for(int x = 0; x < g_colorMob[ncolor].colorCount; x++) {
								if(rgb[(h - 1 - k) * w + j] == _DATA.colorTable_4[x][0]) {
									rgb[(h - 1 - k) * w + j] = _DATA.colorTable_4[x][g_colorMob[ncolor].tablePos];
									break;
								}
							}
							break;
						case  5:
							for(int x = 0; x < g_colorMob[ncolor].colorCount; x++) {
								if(rgb[(h - 1 - k) * w + j] == _DATA.colorTable_5[x][0]) {
									rgb[(h - 1 - k) * w + j] = _DATA.colorTable_5[x][g_colorMob[ncolor].tablePos];
									break;
								}
							}
							break;
						case  6:
							for(int x = 0; x < g_colorMob[ncolor].colorCount; x++) {
								if(rgb[(h - 1 - k) * w + j] == _DATA.colorTable_6[x][0]) {
									rgb[(h - 1 - k) * w + j] = _DATA.colorTable_6[x][g_colorMob[ncolor].tablePos];
									break;
								}
							}	
							break;
						case  7:
							for(int x = 0; x < g_colorMob[ncolor].colorCount; x++) {
								if(rgb[(h - 1 - k) * w + j] == _DATA.colorTable_7[x][0]) {
									rgb[(h - 1 - k) * w + j] = _DATA.colorTable_7[x][g_colorMob[ncolor].tablePos];
									break;
								}
							}
							break;
						case  8:
							for(int x = 0; x < g_colorMob[ncolor].colorCount; x++) {
								if(rgb[(h - 1 - k) * w + j] == _DATA.colorTable_8[x][0]) {
									rgb[(h - 1 - k) * w + j] = _DATA.colorTable_8[x][g_colorMob[ncolor].tablePos];
									break;
								}
							}
							break;	
						case  9:
							for(int x = 0; x < g_colorMob[ncolor].colorCount; x++)
							{
								if(rgb[(h - 1 - k) * w + j] == _DATA.colorTable_9[x][0])
								{
									rgb[(h - 1 - k) * w + j] = _DATA.colorTable_9[x][g_colorMob[ncolor].tablePos];
									break;
								}
							}
							break;
						case  10:
							for(int x = 0; x < g_colorMob[ncolor].colorCount; x++) {
								if(rgb[(h - 1 - k) * w + j] == _DATA.colorTable_10[x][0]) {
									rgb[(h - 1 - k) * w + j] = _DATA.colorTable_10[x][g_colorMob[ncolor].tablePos];
									break;
								}
							}
							break;
						case  11:
							for(int x = 0; x < g_colorMob[ncolor].colorCount; x++) {
								if(rgb[(h - 1 - k) * w + j] == _DATA.colorTable_11[x][0]) {
									rgb[(h - 1 - k) * w + j] = _DATA.colorTable_11[x][g_colorMob[ncolor].tablePos];
									break;
								}
							}
							break;	
						case  12:
							for(int x = 0; x < g_colorMob[ncolor].colorCount; x++) {
								if(rgb[(h - 1 - k) * w + j] == _DATA.colorTable_12[x][0]) {
									rgb[(h - 1 - k) * w + j] = _DATA.colorTable_12[x][g_colorMob[ncolor].tablePos];
									break;
								}
							}
							break;
						case  13:
							for(int x = 0; x < g_colorMob[ncolor].colorCount; x++)  {
								if(rgb[(h - 1 - k) * w + j] == _DATA.colorTable_13[x][0])  {
									rgb[(h - 1 - k) * w + j] = _DATA.colorTable_13[x][g_colorMob[ncolor].tablePos];
									break;
								}
							}
							break;
						case  14:
							for(int x = 0; x < g_colorMob[ncolor].colorCount; x++)
							{
								if(rgb[(h - 1 - k) * w + j] == _DATA.colorTable_14[x][0])
								{
									rgb[(h - 1 - k) * w + j] = _DATA.colorTable_14[x][g_colorMob[ncolor].tablePos];
									break;
								}
							}
							break;	
						}
					}
				}
				// If the new image cannot be built, the old one stays in place.
				try {
					szutil.gSpriteRes[sprIndex].img = Image.createRGBImage(rgb,w,h);
				} 
				catch(Exception e){
					e.printStackTrace();
				}
		}
	}
	
	/**
	 * Returns true when the item fits in the bag. It fits either on a stack that stays at or under
	 * 99 after adding max, or in any empty slot.
	 */
	boolean doCheckCashInventory(int itemId){
		boolean re = true;
		int i, j, max;
		for(i = 0; i < pMC.g_hero.bagCount; i++){
			for(j = 0; j < 24; j++){
				// max is the amount one purchase adds. Item 158 adds 15 and stacks as 157, so a
				// 157 stack of 84 fits and a stack of 85 does not.
				if(itemId == 158) max = 15;
				else if(itemId == 166) max = 10;
				else if(itemId == 169) max = 10;
				else max = 1;
				if(itemId == 158)  itemId = 157;
				if(itemId == pMC.g_hero.inven[i].id[j] && pMC.g_hero.inven[i].cnt[j] > 0 && pMC.g_hero.inven[i].cnt[j] <= 99 - max) return re;
			}
		}
		for(i = 0; i < pMC.g_hero.bagCount; i++) {
			for(j = 0; j < 24; j++) {
				if(pMC.g_hero.inven[i].cnt[j] == 0) return re;
			}
		}
		return false;
	}
	
	/**
	 * Clears every per-slot field and lowers the bag's count. The slot must be occupied, or count
	 * drifts from the real contents.
	 */
	void doDeleteItemInventory(int bag, int slot){
		pMC.g_hero.inven[bag].id[slot] = 0;
		pMC.g_hero.inven[bag].cnt[slot] = 0;
		pMC.g_hero.inven[bag].equiped[slot] = false;
		
		pMC.g_hero.inven[bag].rune[slot][0] = 0;
		pMC.g_hero.inven[bag].rune[slot][1] = 0;
		pMC.g_hero.inven[bag].rune[slot][2] = 0;
		
		pMC.g_hero.inven[bag].mune[slot][0] = 0;
		pMC.g_hero.inven[bag].mune[slot][1] = 0;
		pMC.g_hero.inven[bag].mune[slot][2] = 0;
		
		pMC.g_hero.inven[bag].runeCount[slot] = 0;
		pMC.g_hero.inven[bag].socket[slot] = 0;
		pMC.g_hero.inven[bag].str[slot] = 0;
		pMC.g_hero.inven[bag].sta[slot] = 0;
		pMC.g_hero.inven[bag].intel[slot] = 0;
		pMC.g_hero.inven[bag].dex[slot] = 0;
		pMC.g_hero.inven[bag].bConfirm[slot] = false;
		
		pMC.g_hero.inven[bag].count--;
		
		pMC.g_hero.inven[bag].reName[slot] = "";
	}
	
	/**
	 * Removes the collect entry for id by shifting later entries left, so order is kept. An id
	 * that is not in the list changes nothing.
	 */
	void doDeleteQuestInventory(int id){
		int i, k;
		// A negative count is treated as an empty list.
		if(pMC.g_hero.collectCount < 0) pMC.g_hero.collectCount = 0;
		for(i = 0; i < pMC.g_hero.collectCount; ++i)
			if(pMC.g_hero.collectId[i] == id) 
				break;
		if(i != pMC.g_hero.collectCount)
		{
			for(k = i; k < pMC.g_hero.collectCount - 1; ++k)
			{
				pMC.g_hero.collectId[k] = pMC.g_hero.collectId[k+1];
				pMC.g_hero.collectCnt[k] = pMC.g_hero.collectCnt[k+1];
				pMC.g_hero.collectQuestId[k] = pMC.g_hero.collectQuestId[k+1];
			}
			pMC.g_hero.collectId[k] = 0;
			pMC.g_hero.collectCnt[k] = 0;
			pMC.g_hero.collectQuestId[k] = 0;
			
			if(pMC.g_hero.collectCount > 0) pMC.g_hero.collectCount--;
		}
	}
	
	/**
	 * Same removal as the collect list, for the kill list.
	 */
	void doDeleteQuestKillList(short id) {
		short i, k;
		if(pMC.g_hero.killCount < 0) pMC.g_hero.killCount = 0;
		for(i = 0; i < pMC.g_hero.killCount; ++i) if(pMC.g_hero.killMobid[i] == id) break;
		if(i != pMC.g_hero.killCount) {
			for(k = i; k < pMC.g_hero.killCount - 1; ++k) {
				pMC.g_hero.killMobid[k] = pMC.g_hero.killMobid[k+1];
				pMC.g_hero.killMobcnt[k] = pMC.g_hero.killMobcnt[k+1];
				pMC.g_hero.killQuestId[k] = pMC.g_hero.killQuestId[k + 1];
			}
			pMC.g_hero.killCount--;
		}	
	}
	
	/**
	 * Unbinds quick slots of kind 2 or more that show item id.
	 */
	void doDeleteQuestSlot(int id){
		int i;
		for(i = 0; i < 8; i++){
			if(pMC.g_hero.skillSlot[i].equiped != 0 && pMC.g_hero.skillSlot[i].kind >= 2){
				if(pMC.g_hero.skillSlot[i].id == id){
					pMC.g_hero.skillSlot[i].equiped = 0;
			        pMC.g_hero.skillSlot[i].id = 0;
			        pMC.g_hero.skillSlot[i].kind = 0;
			        pMC.g_hero.skillSlot[i].bagpos = 0;
			        pMC.g_hero.skillSlot[i].invenid = 0;
				}
			}
		}
	}
	
	/**
	 * A quest of kind 0 lives in questingId[0]. All other quests are listed from index 1.
	 */
	void doDeleteQuestingList(short qid)
	{
		short i, k;
		if(g_quest[qid].kind != 0)
		{
			for(i = 1; i < pMC.g_hero.questingCnt; i++) {
				if(pMC.g_hero.questingId[i] == qid) {
					for(k = i; k < pMC.g_hero.questingCnt - 1; k++) {
						pMC.g_hero.questingId[k] = pMC.g_hero.questingId[k + 1];
						pMC.g_hero.questingTag[k] = pMC.g_hero.questingTag[k + 1];
					}
					if(i == pMC.g_hero.questingCnt - 1) pMC.g_hero.questingId[k] = -1;
					pMC.g_hero.questingCnt--;
				}
			}
			// After the list entry is gone, the progress kept for the quest's target type is
			// reset.
			if(g_quest[qid].target == 2) {
				doDeleteQuestInventory(g_quest[qid].targetid);
				if(g_quest[qid].targetid == 80) {
					pMC.g_hero.nQuest.runeUse = 0;
					pMC.g_hero.nQuest.runeId = 0;
				}
				else if(g_quest[qid].targetid == 96) {
					pMC.g_hero.nQuest.muneUse = 0;
					pMC.g_hero.nQuest.muneId = 0;
				}
				else if(g_quest[qid].targetid == 199)
					pMC.g_hero.nQuest.bOpenBox = false;
				else if(g_quest[qid].targetid == 203)
					doDeleteQuestInventory(216);
			}
			else if(g_quest[qid].target == 1) {
				doDeleteQuestKillList(g_quest[qid].targetid);
				if(g_quest[qid].num == 57) {
					doDeleteQuestInventory(218);
					doDeleteQuestSlot(218);
					pMC.g_hero.nQuest.saveSoulCount = 0;
					pMC.g_hero.nQuest.saveSoulTarget = 0;
					szutil.Memset(pMC.g_hero.nQuest.saveSoulid, 0, 12);
				}
				else if(g_quest[qid].num == 63) {
					doDeleteQuestInventory(220);
					doDeleteQuestSlot(220);
				}
				else if(g_quest[qid].num == 67 || g_quest[qid].num == 68) {
					doDeleteQuestInventory(222);
					doDeleteQuestSlot(222);
					pMC.g_hero.nQuest.trainCount = 0;
					pMC.g_hero.nQuest.trainTarget = 0;
					szutil.Memset(pMC.g_hero.nQuest.trainId, 0, 4);
					// Every mob restarts its regen animation in state 30.
					for(i = 0; i < g_count.mob; i++) {
						g_mob[i].frame = 0;
						g_mob[i].maxframe = szutil.szInitAni(g_sprRegen, 0, 4);
						g_mob[i].state = 30;
					}
				}
				else if(g_quest[qid].num == 91) {
					pMC.g_hero.nQuest.saveSoulCount = 0;
					pMC.g_hero.nQuest.saveSoulTarget = 0;
					szutil.Memset(pMC.g_hero.nQuest.saveSoulid, 0, 12);
				}
			}
			else if(g_quest[qid].target == 0) {
				if(g_quest[qid].num == 23) {
					pMC.g_hero.nQuest.guardCount = 0;
					pMC.g_hero.nQuest.guardMap = 0;
					szutil.Memset(pMC.g_hero.nQuest.guardId, 0, 3);
					szutil.Memset(pMC.g_hero.nQuest.guardState, 0, 3);
				}
				else if(g_quest[qid].num == 32) {
					pMC.g_hero.nQuest.talkNpcCount = 0;
					szutil.Memset(pMC.g_hero.nQuest.talkNpcId, 0, 8);
					szutil.Memset(pMC.g_hero.nQuest.talkNpcState, 0, 8);
				}
			}
			else if(g_quest[qid].target == 3) {
		    	if(g_quest[qid].todo == 3) {
					pMC.g_hero.nQuest.scoutMap = 0;
		    		pMC.g_hero.nQuest.targetX = 0;
		    		pMC.g_hero.nQuest.targetY = 0;
		    	}
		    	else if(g_quest[qid].todo == 5) {
					// The NPC being guarded leaves the map once its guard id is cleared.
					short npcIdx = getNpcIndex(pMC.g_hero.nQuest.guardId[3]);
					pMC.g_hero.nQuest.guardCount2 = 0;
					pMC.g_hero.nQuest.guardState[3] = 0;
					g_npc[npcIdx].state2 = 0;
					g_npc[npcIdx].state = -1;
					pMC.g_hero.nQuest.guardId[3] = 0;
					pMC.g_hero.nQuest.targetX2 = 0;
					pMC.g_hero.nQuest.targetY2 = 0;
		    	}
		    }
			else if(g_quest[qid].target == 4) {
				pMC.g_hero.nQuest.skillUseCnt = 0;
				pMC.g_hero.nQuest.skillLevel = 0;
			}
		}
		else
			pMC.g_hero.questingId[0] = -1;
	}
	
	/**
	 * For kind below 2, pos and id index the skill tree. For kind 2 they are bag and slot.
	 */
	void doDeleteSkillSlot(int kind, short pos, short id)
	{
		int i;
		for(i = 0; i < 8; i++)
		{
			if(pMC.g_hero.skillSlot[i].kind == kind && pMC.g_hero.skillSlot[i].bagpos == pos && pMC.g_hero.skillSlot[i].invenid == id)
			{
				if(kind < 2) {
					pMC.g_hero.skillTree[pos][id].regist = 0;
					g_imgSkillBuf[pMC.g_hero.skillSlot[i].id]--;
				}
				else if(kind == 2) {
					pMC.g_hero.inven[pos].equiped[id] = false;
					g_iconBuffer[g_item[pMC.g_hero.skillSlot[i].id].icon]--;
					
					// The icon image is released only in game state 25 and only after its last
					// user is gone.
					if(pMC.g_gameState == 25 && g_iconBuffer[g_item[pMC.g_hero.skillSlot[i].id].icon] == 0 && g_imgIcon[g_item[pMC.g_hero.skillSlot[i].id].icon] != null) {
						g_imgIcon[g_item[pMC.g_hero.skillSlot[i].id].icon].Release();
						g_imgIcon[g_item[pMC.g_hero.skillSlot[i].id].icon] = null;
					}
				}
				pMC.g_hero.skillSlot[i].kind = 0;
				pMC.g_hero.skillSlot[i].bagpos = 0;
				pMC.g_hero.skillSlot[i].invenid = 0;
				pMC.g_hero.skillSlot[i].equiped = 0;
				pMC.g_hero.skillSlot[i].id = 0;
			}
		}
	}
	
	void doEvent() {	
		// The camera's top-left corner is the focus point minus half the screen.
		g_sx1 = g_game.focus_x - szutil.g_grp.hw;
	    g_sy1 = g_game.focus_y - szutil.g_grp.hh;
	    if(g_ani.eventBlur != 0) drawBgBlur();
	    else drawPlay();
	    
	    PlayEvent();
	    // Zoom eases back by 10 each frame while above 100, so 130 takes three frames. It holds
	    // while skillWarming is 1.
	    if(szutil.g_grp.zoom > 100 && g_ani.skillWarming != 1) szutil.g_grp.zoom -= 10;
	}
}
