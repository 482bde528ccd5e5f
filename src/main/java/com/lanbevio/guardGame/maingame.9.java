package com.lanbevio.guardGame;

class maingame {
	Game g_game;
	Count g_count ;
	Mob[] g_mob;
	Item[] g_item;
	DropItem[] g_dropItem;
	Quest[] g_quest;
	MainCanvas pMC;
	
	/**
	 * Decides what a killed mob drops. Quest items (item kind 10) are handled first, then at most
	 * one other item is chosen, unless hard mode 3 hands the whole choice to createItem_hardMode.
	 */
	void checkMobDropItem( int nMobNo )
	{
		boolean bucoin=false;
		// Both buffers hold 4 entries, so the mob's itemCount must be at most 4 or the arraycopy
		// throws.
		short[] itemTemp=new short[4];
		short[] itemIdTemp=new short[4];
		short dropitemCount=g_mob[nMobNo].itemCount;
		short preDropitemCount=0;
		szutil.Memset(itemTemp, 0, 4);
		System.arraycopy(g_mob[nMobNo].itemRate, 0, itemTemp, 0, dropitemCount);
		int kk;
		for( kk=0;kk<dropitemCount;kk++) 
		{
			if(g_item[g_mob[nMobNo].itemid[kk]].kind==10)
			{
				int m;
				// A quest item gets one separate roll for each tag-2 quest entry that targets it,
				// so it can drop more than once per kill.
				for( m=0;m<pMC.g_hero.questingCnt;m++) 
				{
					if(pMC.g_hero.questingTag[m]==2){
						if(g_quest[pMC.g_hero.questingId[m]].todo==8 )
							continue;
						if(g_quest[pMC.g_hero.questingId[m]].targetid==g_mob[nMobNo].itemid[kk])
						{
							bucoin=true;
							int n;
							// Any collect entry for this item whose count has reached the quest's
							// param[0] cancels the roll; nothing sets it back to true.
							for( n=0;n<pMC.g_hero.collectCount;n++) {
								if( pMC.g_hero.collectId[n]==g_mob[nMobNo].itemid[kk] )
								{	
									short questNo=pMC.g_hero.collectQuestId[n];
									if( pMC.g_hero.collectCnt[n]>=g_quest[questNo].param[0] ) 
										bucoin=false;
								}
							}
							
							if( bucoin==true && szutil.szRatio(g_mob[nMobNo].itemRate[kk]))
							{
								if( pMC.g_hero.bAutoEatItem!=0)
								{									
									// With auto-eat on, the item goes straight to the inventory;
									// if that fails, notice 21 is shown and the item is dropped on
									// the ground.
									if(doInputInventory( g_mob[nMobNo].itemid[kk],g_mob[nMobNo].itemCnt[kk]  ))
									{
										doInputEatItemList(g_mob[nMobNo].itemid[kk],g_mob[nMobNo].itemCnt[kk]);
									}else{
										szutil.g_maingame.goNoticeMsg(21,5);
										createItem( nMobNo, kk );
									}										
								}else
									createItem( nMobNo, kk );								
							}
						}
					}
				}
			}
			else if(g_mob[nMobNo].id<65 
					||  (g_item[g_mob[nMobNo].itemid[kk]].usejob == 1 && pMC.g_hero.kind !=1) 
					||  (g_item[g_mob[nMobNo].itemid[kk]].usejob != 1 && g_item[g_mob[nMobNo].itemid[kk]].usejob != 2) 
					||  (g_item[g_mob[nMobNo].itemid[kk]].usejob == 2 && pMC.g_hero.kind !=0) )
			{	
				// itemIdTemp stores the slot index kk in the mob's item arrays, not the item id.
				itemIdTemp[preDropitemCount]=(short)kk;
				itemTemp[preDropitemCount++]=g_mob[nMobNo].itemRate[kk];							
			}			
		}
		// Hard mode 3 runs before the empty check, so it runs even with no candidates.
		if(pMC.g_hero.hardMode==3)
			  createItem_hardMode(nMobNo);		
		 else
		{
			if( preDropitemCount==0) return;
			// Sorts candidates by ascending drop rate, so the rarest item is rolled first and the
			// first success is the only drop.
			for(  kk=(int)(preDropitemCount-1);kk>0;kk--) 
			{
				for( int i=0;i<kk;i++) 
				{
					 if(itemTemp[i]>itemTemp[i+1]) {
						short tempa=itemTemp[i];
						itemTemp[i]=itemTemp[i+1];
						itemTemp[i+1]=tempa;
						short tempa1=itemIdTemp[i];
						itemIdTemp[i]=itemIdTemp[i+1];
						itemIdTemp[i+1]=tempa1;
					}
				}
			}
			for(  kk=0;kk<preDropitemCount;kk++) 
			{
				 if(szutil.szRatio(itemTemp[kk])) break;
			}
			
			if(kk<preDropitemCount){					
				if( pMC.g_hero.bAutoEatItem!=0)
				{						
					if(doInputInventory( g_mob[nMobNo].itemid[itemIdTemp[kk]],g_mob[nMobNo].itemCnt[itemIdTemp[kk]]  ))
					{
						doInputEatItemList(g_mob[nMobNo].itemid[itemIdTemp[kk]],g_mob[nMobNo].itemCnt[itemIdTemp[kk]]);
					}else{
						szutil.g_maingame.goNoticeMsg(21,5);
						createItem( nMobNo, itemIdTemp[kk] );
					}
				}else
					createItem(nMobNo,itemIdTemp[kk]);				
			}
		}
	}
	
	void checkMobWithQuest( int nMobIndex)
	{
		int j;
		for( j=0;j<pMC.g_hero.questingCnt;j++)
		{
			int getIndex=pMC.g_hero.questingId[j];
			// Counts a kill for the first tag-1 quest that targets this mob id. Because of the
			// return below, later quests are not updated for the same kill.
			if(pMC.g_hero.questingTag[j]==1){
				if(g_quest[getIndex].targetid==g_mob[nMobIndex].id)
				{
					int n;	
					
					for( n=0;n<pMC.g_hero.killCount;n++) {
						if( pMC.g_hero.killMobid[n]==g_mob[nMobIndex].id) {
							// The kill count stops at the quest's param[0].
							if( pMC.g_hero.killMobcnt[n]<g_quest[getIndex].param[0] )
								pMC.g_hero.killMobcnt[n]=(short)(pMC.g_hero.killMobcnt[n]+1);	
							pMC.g_hero.killQuestId[j]=(short)getIndex;
							if(pMC.g_hero.killMobcnt[n]<=g_quest[getIndex].param[0]) 
							{
								if( g_quest[getIndex].state==3&&g_quest[getIndex].kind==1)
									doInputShowQuestList( n,g_mob[nMobIndex].id, getIndex);
							}	 		
							return;
						}
					}
					// Adds a new entry at killCount. Nothing here bounds-checks the kill arrays.
					if( n==pMC.g_hero.killCount) {
						pMC.g_hero.killMobid[n]=g_mob[nMobIndex].id;
						pMC.g_hero.killMobcnt[n]=1;					
						pMC.g_hero.killQuestId[n]=(short)getIndex;

						pMC.g_hero.killCount++;

						if(pMC.g_hero.killMobcnt[n]<=g_quest[getIndex].param[0]) 
						{
							if(g_quest[getIndex].kind==1) doInputShowQuestList(n,g_mob[nMobIndex].id, getIndex);
						}
					}							
				}
 			}
		}							
	}

	
	/**
	 * Tiles are 16 px, so a tile index is (y>>4)*mapW + (x>>4). For example, x=40, y=50, mapW=20
	 * gives 3*20+2 = 62. pos is the number of tile rows checked upward from y, and mark sets the
	 * column pattern. A mark or pos outside 1..4 or 1..3 checks no tiles and returns true once the
	 * bounds test passes.
	 */
	boolean checkMove( int x, int y, int mark,int pos )
	{ 
		// 12 is the largest footprint: mark 4 with pos 3.
		int[] temp=new int[12];
		int num = 0;
		int[][] wdiff=
		{{0, -16, -32, 16}
		, {0, 16, 32, -16} };
		int i1, i2, i3, i4, i5, i6;
		short[] attr=g_game.AttrID;
		
		if( (x-mark)<0 || (x+mark)>(g_game.mapWidth-1) || (y-pos)<0 || (y+pos)>(g_game.mapHeight-1) ) return false;
		
		if( mark == 1)
		{
			if( pos == 1)
			{
				temp[0] = (y>>4)*g_game.mapW+((x)>>4);
				num=1;
			}
			else if( pos == 2)
			{
				temp[0] = (y>>4)*g_game.mapW+((x)>>4);
				temp[1] = ((y-16)>>4)*g_game.mapW+((x)>>4);
				num=2;
				
			}
			else if( pos == 3)
			{
				temp[0] = (y>>4)*g_game.mapW+((x)>>4);
				temp[1] = ((y-16)>>4)*g_game.mapW+((x)>>4);
				temp[2] = ((y-32)>>4)*g_game.mapW+((x)>>4);
				num=3;
			}
		}
		else if( mark == 2)
		{
			if( pos == 1 )
			{
				i1 = (y>>4)*g_game.mapW+((x-8)>>4);
				i2 = (y>>4)*g_game.mapW+((x+8)>>4);
				temp[0] = i1;
				temp[1] = i2;
				num=2;
			}
			else if( pos == 2)
			{
				i1 = (y>>4)*g_game.mapW+((x-8)>>4);
				i2 = (y>>4)*g_game.mapW+((x+8)>>4);
				i3 = ((y-16)>>4)*g_game.mapW+((x-8)>>4);
				i4 = ((y-16)>>4)*g_game.mapW+((x+8)>>4);
				temp[0] = i1;
				temp[1] = i2;
				temp[2] = i3;
				temp[3] = i4;
				num=4;
			}
			else if( pos == 3)
			{
				i1 = (y>>4)*g_game.mapW+((x-8)>>4);
				i2 = (y>>4)*g_game.mapW+((x+8)>>4);
				i3 = ((y-16)>>4)*g_game.mapW+((x-8)>>4);
				i4 = ((y-16)>>4)*g_game.mapW+((x+8)>>4);
				i5 = ((y-32)>>4)*g_game.mapW+((x-8)>>4);
				i6 = ((y-32)>>4)*g_game.mapW+((x+8)>>4);				
				temp[0] = i1;
				temp[1] = i2;
				temp[2] = i3;
				temp[3] = i4;
				temp[4] = i5;
				temp[5] = i6;
				num=6;
			}
		}
		else if( mark == 3)
		{
			if( pos == 1 )
			{
				i1 = (y>>4)*g_game.mapW+((x)>>4);
				i2 = (y>>4)*g_game.mapW+((x-16)>>4);
				i3 = (y>>4)*g_game.mapW+((x+16)>>4);
				temp[0] = i1;
				temp[1] = i2;
				temp[2] = i3;
				num=3;
			}
			else if( pos == 2)
			{
				i1 = (y>>4)*g_game.mapW+((x)>>4);
				i2 = (y>>4)*g_game.mapW+((x-16)>>4);
				i3 = (y>>4)*g_game.mapW+((x+16)>>4);
				i4 = ((y-16)>>4)*g_game.mapW+((x)>>4);
				i5 = ((y-16)>>4)*g_game.mapW+((x-16)>>4);
				i6 = ((y-16)>>4)*g_game.mapW+((x+16)>>4);
				temp[0] = i1;
				temp[1] = i2;
				temp[2] = i3;
				temp[3] = i4;
				temp[4] = i5;
				temp[5] = i6;
				num=6;
			}
			else if( pos == 3)
			{
				i1 = (y>>4)*g_game.mapW+((x)>>4);
				i2 = (y>>4)*g_game.mapW+((x-16)>>4);
				i3 = (y>>4)*g_game.mapW+((x+16)>>4);
				i4 = ((y-16)>>4)*g_game.mapW+((x)>>4);
				i5 = ((y-16)>>4)*g_game.mapW+((x-16)>>4);
				i6 = ((y-16)>>4)*g_game.mapW+((x+16)>>4);
				temp[0] = i1;
				temp[1] = i2;
				temp[2] = i3;
				temp[3] = i4;
				temp[4] = i5;
				temp[5] = i6;
				
				i1 = ((y-32)>>4)*g_game.mapW+((x)>>4);
				i2 = ((y-32)>>4)*g_game.mapW+((x-16)>>4);
				i3 = ((y-32)>>4)*g_game.mapW+((x+16)>>4);
				
				temp[6] = i1;
				temp[7] = i2;
				temp[8] = i3;
				num=9;				
			}
		}
		else if( mark == 4)
		{
			int dir=0;
			// dir is 1 when x lies in the right half of its tile, and picks the wdiff offset row.
			if((x%16)>=8) dir=1;
			if( pos == 1)
			{	
				i1 = (y>>4)*g_game.mapW+((wdiff[dir][0]+x)>>4);
				i2 = (y>>4)*g_game.mapW+((x-wdiff[dir][1])>>4);
				i3 = (y>>4)*g_game.mapW+((x-wdiff[dir][2])>>4);
				i4 = (y>>4)*g_game.mapW+((wdiff[dir][3]+x)>>4);
				temp[0] = i1;
				temp[1] = i2;
				temp[2] = i3;
				temp[3] = i4;
				
				num=4;				
			}
			else if( pos == 2)
			{
				i1 = (y>>4)*g_game.mapW+((wdiff[dir][0]+x)>>4);
				i2 = (y>>4)*g_game.mapW+((x-wdiff[dir][1])>>4);
				i3 = (y>>4)*g_game.mapW+((x-wdiff[dir][2])>>4);
				i4 = (y>>4)*g_game.mapW+((wdiff[dir][3]+x)>>4);
				i5 = ((y-16)>>4)*g_game.mapW+((wdiff[dir][0]+x)>>4);
				i6 = ((y-16)>>4)*g_game.mapW+((x-wdiff[dir][1])>>4);
				int i7 = ((y-16)>>4)*g_game.mapW+((x-wdiff[dir][2])>>4);
				int i8 = ((y-16)>>4)*g_game.mapW+((wdiff[dir][3]+x)>>4);				
				temp[0] = i1;
				temp[1] = i2;
				temp[2] = i3;
				temp[3] = i4;
				temp[4] = i5;
				temp[5] = i6;
				temp[6] = i7;
				temp[7] = i8;				
				num=8;						
			}
			else if( pos == 3)
			{
				i1 = (y>>4)*g_game.mapW+((wdiff[dir][0]+x)>>4);
				i2 = (y>>4)*g_game.mapW+((wdiff[dir][1]+x)>>4);
				i3 = (y>>4)*g_game.mapW+((wdiff[dir][2]+x)>>4);
				i4 = (y>>4)*g_game.mapW+((wdiff[dir][3]+x)>>4);
				i5 = ((y-16)>>4)*g_game.mapW+((wdiff[dir][0]+x)>>4);
				i6 = ((y-16)>>4)*g_game.mapW+((wdiff[dir][1]+x)>>4);
				int i7 = ((y-16)>>4)*g_game.mapW+((wdiff[dir][2]+x)>>4);
				int i8 = ((y-16)>>4)*g_game.mapW+((wdiff[dir][3]+x)>>4);				
				temp[0] = i1;
				temp[1] = i2;
				temp[2] = i3;
				temp[3] = i4;
				temp[4] = i5;
				temp[5] = i6;
				temp[6] = i7;
				temp[7] = i8;				
				i1 = ((y-32)>>4)*g_game.mapW+((wdiff[dir][0]+x)>>4);
				i2 = ((y-32)>>4)*g_game.mapW+((wdiff[dir][1]+x)>>4);
				i3 = ((y-32)>>4)*g_game.mapW+((wdiff[dir][2]+x)>>4);
				int i4d = ((y-32)>>4)*g_game.mapW+((wdiff[dir][3]+x)>>4);
				temp[8] = i1;
				temp[9] = i2;
				temp[10] = i3;
				temp[11] = i4d;					
				num=12;				
			}
		}
		// tile attribute bit 0x80 marks a blocked tile
		for( int i=0;i<num;i++)
		{
			// Indices of 0 or less are not tested, so rows above the map top never block.
			if( temp[i] > 0)
			{
				if( (attr[temp[i]] & 0x80) > 0) return false;
			}
		}
		return true;
	}	

	/**
	 * Fixed 3x2-tile footprint: columns x-16, x and x+16, rows y-16 and y. The bounds tests keep
	 * every index non-negative.
	 */
	boolean checkMove_BossNaga( int x, int y)
	{ 
		boolean ok=false;
		short[] attr=g_game.AttrID;
		if( (x-16)<0 || (x+16)>(g_game.mapWidth-1) ) return ok;
		if( (y-16)<0 || (y)>(g_game.mapHeight-1) ) return ok;
		int i1 = ((y-16)>>4)*g_game.mapW+((x-16)>>4);
		int i2 = ((y-16)>>4)*g_game.mapW+((x)>>4);
		int i3 = ((y-16)>>4)*g_game.mapW+((x+16)>>4);
		int i4 = ((y)>>4)*g_game.mapW+((x-16)>>4);
		int i5 = ((y)>>4)*g_game.mapW+((x)>>4);
		int i6 = ((y)>>4)*g_game.mapW+((x+16)>>4);
			
		if( (attr[i1] & 0x80) > 0 || (attr[i2] & 0x80) > 0 || (attr[i3] & 0x80) > 0
			||(attr[i4] & 0x80) > 0 || (attr[i5] & 0x80) > 0 || (attr[i6] & 0x80) > 0) ok=false;
		else ok=true;
		
		return ok;
	}	
	
	boolean checkMove_small( int x, int y, int mark,int pos )
	{ 
		int i1;
		short[] attr=g_game.AttrID;	
		if( (x-mark)<0 || (x+mark)>(g_game.mapWidth-1) || (y-pos)<0 || (y+pos)>(g_game.mapHeight-1) ) 
				return false;
		// Only the single tile under (x,y) is tested.
		i1 = (y>>4)*g_game.mapW+((x)>>4);
		if( (attr[i1] & 0x80) > 0)
				return false;
		return true;
	}	
	
	int checkNearItem()
	{
		int i;
		// Scans the 20 drop slots in order and returns the first match, or -1. States 0 and 3 are
		// skipped. The hero point is raised 10 px before the 30 px distance test.
		for( i=0;i<20;i++) 
		{
			if(g_dropItem[i].state!=0&&g_dropItem[i].state!=3){	
				if(szutil.szDistance(pMC.g_hero.x,pMC.g_hero.y-10,g_dropItem[i].x,g_dropItem[i].y)<30) 
				{
					if(g_dropItem[i].mapNo==g_game.mapNo) 
					{
						return i;
					}
				}
			}
		}
		return -1;
	}
	
	int checkNearMob()
	{
		int i;
		// Returns the first mob within 50 px whose state is above 1 and not 33, and whose state2
		// is not 31, or -1.
		for( i=0;i<g_count.mob;i++) 
		{
			if(g_mob[i].state>1 && g_mob[i].state!=33 &&  g_mob[i].state2!=31){	
				if(szutil.szDistance(pMC.g_hero.x,pMC.g_hero.y,g_mob[i].x,g_mob[i].y)<50) 
				{
					return i;
				}
			}
		}
		return -1;
	}	
	
}
