package com.lanbevio.guardGame;
import com.lanbevio.guard.MainActivity;

class maingame
{
	Game g_game; 
	InfoKey g_info; 
	TempSave g_temp;
	SkillPassive g_passSkill;
	Item g_item[];
	MainCanvas pMC;
	
	/////////////////////////////////////////////////////////////////
	short applyCashItemUse(short itemIndex) 
	{
		// Only the branches that add inventory items set this back to true, so every other outcome
		// leaves it false.
		g_temp.bSave=false;
		if( itemIndex == 153 )	//가방 칸
		{
			if( pMC.g_hero.bagCount < 7 )
			{
				pMC.g_hero.bagCount++;
				return 1;
			}
		}
		else if( itemIndex == 154 )		// 스탯 초기화 
		{
			// Points are refunded before the stats are zeroed; swapping the order would refund
			// nothing. Example: str 10, vit 5, dex 3, intel 2 adds 20 to stat_point.
			pMC.g_hero.stat_point+=pMC.g_hero.str;
			pMC.g_hero.stat_point+=pMC.g_hero.vit;
			pMC.g_hero.stat_point+=pMC.g_hero.dex;
			pMC.g_hero.stat_point+=pMC.g_hero.intel;
			pMC.g_hero.str=0;
			pMC.g_hero.vit=0;
			pMC.g_hero.dex=0;
			pMC.g_hero.intel=0;
			
			// With this flag set for the selected slot, each stat restarts at 300 and 400 extra
			// points are granted on top of the refund.
			if(MainActivity.billing[g_game.selectedSlot+3]==1)
			{
				pMC.g_hero.str=300;
				pMC.g_hero.vit=300;
				pMC.g_hero.dex=300;
				pMC.g_hero.intel=300;
				pMC.g_hero.stat_point+=400;
			}

			applyHeroAbility();
			return 1;
		}
		else if( itemIndex == 155 )		// 스킬 초기화
		{
			for( int k=0; k<18; k++ )
			{
				// Indices 1, 4, 7, 10, 13 and 16 are skipped, so 12 entries per tree are refunded
				// and zeroed, in both trees.
				if(k%3==1)	continue;
				pMC.g_hero.skill_point += pMC.g_hero.skillTree[0][k].master;
				pMC.g_hero.skill_point += pMC.g_hero.skillTree[1][k].master;
				pMC.g_hero.skillTree[0][k].master=0;
				pMC.g_hero.skillTree[1][k].master=0;
			}
			applyHeroAbility();
			return 1;
		}
		else if( itemIndex == 156 )		// 스탯 스킬 모두 초기화
		{
			pMC.g_hero.stat_point+=pMC.g_hero.str;
			pMC.g_hero.stat_point+=pMC.g_hero.vit;
			pMC.g_hero.stat_point+=pMC.g_hero.dex;
			pMC.g_hero.stat_point+=pMC.g_hero.intel;
			pMC.g_hero.str=0;
			pMC.g_hero.vit=0;
			pMC.g_hero.dex=0;
			pMC.g_hero.intel=0;

			if(MainActivity.billing[g_game.selectedSlot+3]==1)
			{
				pMC.g_hero.str=300;	
				pMC.g_hero.vit=300;
				pMC.g_hero.dex=300;
				pMC.g_hero.intel=300;
				pMC.g_hero.stat_point+=400;
			}

			for( int k=0; k<18; k++ )
			{
				if(k%3==1)	continue;
				pMC.g_hero.skill_point += pMC.g_hero.skillTree[0][k].master;
				pMC.g_hero.skill_point += pMC.g_hero.skillTree[1][k].master;
				pMC.g_hero.skillTree[0][k].master=0;
				pMC.g_hero.skillTree[1][k].master=0;
			}

			applyHeroAbility();
			return 1;
		}
		else if( itemIndex == 159 )		// 목걸이 3개
		{
			// Room is checked before any insertion, so the item is granted whole or not at all;
			// the count must match the number of insertions below.
			if(!checkEmptyInven(3))	return 2;
			doInputInventory((short)szutil.szRandRange(94,102),1);
			doInputInventory((short)szutil.szRandRange(94,102),1);
			doInputInventory((short)szutil.szRandRange(94,102),1);
			g_temp.bSave=true;
			return 1;
		}
		else if( itemIndex == 160 )		// 귀걸이 3개
		{
			if(!checkEmptyInven(3))	return 2;
			doInputInventory((short)szutil.szRandRange(103,111),1);
			doInputInventory((short)szutil.szRandRange(103,111),1);
			doInputInventory((short)szutil.szRandRange(103,111),1);
			g_temp.bSave=true;
			return 1;
		}
		else if( itemIndex == 161 )		// 반지 3개
		{
			if(!checkEmptyInven(3))	return 2;
			doInputInventory((short)szutil.szRandRange(112,120),1);
			doInputInventory((short)szutil.szRandRange(112,120),1);
			doInputInventory((short)szutil.szRandRange(112,120),1);
			g_temp.bSave=true;
			return 1;
		}
		else if( itemIndex == 162 )		// 룬 5개
		{
			if(!checkEmptyInven(5))	return 2;
			doInputInventory((short)szutil.szRandRange(80,93),1);
			doInputInventory((short)szutil.szRandRange(80,93),1);
			doInputInventory((short)szutil.szRandRange(80,93),1);
			doInputInventory((short)szutil.szRandRange(80,93),1);
			doInputInventory((short)szutil.szRandRange(80,93),1);
			g_temp.bSave=true;
			return 1;
		}
		else if( itemIndex == 163 )		// 네너지  아이템 10개
		{
			if(!checkEmptyInven(10))	return 2;
			doInputInventory((short)szutil.szRandRange(80,93),1);
			doInputInventory((short)szutil.szRandRange(80,93),1);
			doInputInventory((short)szutil.szRandRange(80,93),1);
			doInputInventory((short)szutil.szRandRange(80,93),1);
			doInputInventory((short)szutil.szRandRange(80,93),1);
			doInputInventory((short)szutil.szRandRange(94,120),1);
			doInputInventory((short)szutil.szRandRange(94,120),1);
			doInputInventory((short)szutil.szRandRange(94,120),1);
			doInputInventory((short)szutil.szRandRange(94,120),1);
			doInputInventory((short)szutil.szRandRange(94,120),1);
			g_temp.bSave=true;
			return 1;
		}
		else if( itemIndex == 164 || itemIndex == 165 )		// 큐브
		{
			;
		}
		else if( itemIndex == 166 )		// 스킬 포인트 +1
		{
			pMC.g_hero.skill_point++;
			return 1;
		}
		else if( itemIndex == 167 )
		{
			;
		}
		else if( itemIndex == 168 )		// 자동 물약 사용
		{
			pMC.g_hero.bAutoEatItem = (short)(pMC.g_hero.bAutoEatItem!=0?0:1);
		}
		else if( itemIndex == 171 || itemIndex == 172 || itemIndex == 173 )		// 무기 
		{
			if( !checkEmptyInven(1) )	return 2;
			else
			{
				// The grade is held only around this one insertion and cleared afterwards, so
				// later insertions see 0.
				if( itemIndex == 171 )			g_temp.weaponGrade=1;
				else if( itemIndex == 172 )		g_temp.weaponGrade=2;
				else if( itemIndex == 173 )		g_temp.weaponGrade=3;
				
				// Each 8-level band maps to one weapon id: kind 0 gets even ids 0 to 18, the other
				// kind gets odd ids 1 to 19. Example: level 20 gives id 4 or 5.
				if( pMC.g_hero.kind==0 )
				{
					if( pMC.g_hero.level >= 1 && pMC.g_hero.level < 8  ) 			doInputInventory(0,1);
					else if( pMC.g_hero.level >= 8 && pMC.g_hero.level < 16 ) 	doInputInventory(2,1);
					else if( pMC.g_hero.level >= 16 && pMC.g_hero.level < 24) 	doInputInventory(4,1);
					else if( pMC.g_hero.level >= 24 && pMC.g_hero.level < 32) 	doInputInventory(6,1);
					else if( pMC.g_hero.level >= 32 && pMC.g_hero.level < 40) 	doInputInventory(8,1);
					else if( pMC.g_hero.level >= 40 && pMC.g_hero.level < 48) 	doInputInventory(10,1);
					else if( pMC.g_hero.level >= 48 && pMC.g_hero.level < 56) 	doInputInventory(12,1);
					else if( pMC.g_hero.level >= 56 && pMC.g_hero.level < 64) 	doInputInventory(14,1);
					else if( pMC.g_hero.level >= 64 && pMC.g_hero.level < 72) 	doInputInventory(16,1);
					else if( pMC.g_hero.level >= 72 												) 		doInputInventory(18,1);
				}
				else
				{
					// 장궁
					if( pMC.g_hero.level >= 1 && pMC.g_hero.level < 8  ) 			doInputInventory(1,1);
					else if( pMC.g_hero.level >= 8 && pMC.g_hero.level < 16 ) 	doInputInventory(3,1);
					else if( pMC.g_hero.level >= 16 && pMC.g_hero.level < 24) 	doInputInventory(5,1);
					else if( pMC.g_hero.level >= 24 && pMC.g_hero.level < 32) 	doInputInventory(7,1);
					else if( pMC.g_hero.level >= 32 && pMC.g_hero.level < 40) 	doInputInventory(9,1);
					else if( pMC.g_hero.level >= 40 && pMC.g_hero.level < 48) 	doInputInventory(11,1);
					else if( pMC.g_hero.level >= 48 && pMC.g_hero.level < 56) 	doInputInventory(13,1);
					else if( pMC.g_hero.level >= 56 && pMC.g_hero.level < 64) 	doInputInventory(15,1);
					else if( pMC.g_hero.level >= 64 && pMC.g_hero.level < 72) 	doInputInventory(17,1);
					else if( pMC.g_hero.level >= 63 												) 		doInputInventory(19,1);
				}
				g_temp.weaponGrade=0;
			}
			g_temp.bSave=true;
			return 1;
		}
		// paksitk-4
		else if( itemIndex == 174 ) {
			if( !checkEmptyInven(4) )	return 2;
			else
			{
				if( pMC.g_hero.kind==0 ) {
					doInputInventory( 121, 1 );
					doInputInventory( 122, 1 );
					doInputInventory( 123, 1 );
					doInputInventory( 124, 1 );
				}
				else {
					doInputInventory( 125, 1 );
					doInputInventory( 126, 1 );
					doInputInventory( 127, 1 );
					doInputInventory( 128, 1 );
				}
			}
			g_temp.bSave=true;
			return 1;
		}
		// paksitk-5
		else if( itemIndex == 175 ) {
			if( !checkEmptyInven(4) )	return 2;
			else
			{
				if( pMC.g_hero.kind==0 ) {
					doInputInventory( 129, 1 );
					doInputInventory( 130, 1 );
					doInputInventory( 131, 1 );
					doInputInventory( 132, 1 );
				}
				else {
					doInputInventory( 133, 1 );
					doInputInventory( 134, 1 );
					doInputInventory( 135, 1 );
					doInputInventory( 136, 1 );
				}
			}
			g_temp.bSave=true;
			return 1;
		}
		// paksitk-6
		else if( itemIndex == 176 ) {
			if( !checkEmptyInven(4) )	return 2;
			else
			{
				if( pMC.g_hero.kind==0 ) {
					doInputInventory( 137, 1 );
					doInputInventory( 138, 1 );
					doInputInventory( 139, 1 );
					doInputInventory( 140, 1 );
				}
				else {
					doInputInventory( 141, 1 );
					doInputInventory( 142, 1 );
					doInputInventory( 143, 1 );
					doInputInventory( 144, 1 );
				}
			}
			g_temp.bSave=true;
			return 1;
		}
		// paksitk-7
		else if( itemIndex == 177 ) {
			if( !checkEmptyInven(4) )	return 2;
			else
			{
				if( pMC.g_hero.kind==0 ) {
					doInputInventory( 145, 1 );
					doInputInventory( 146, 1 );
					doInputInventory( 147, 1 );
					doInputInventory( 148, 1 );
				}
				else {
					doInputInventory( 149, 1 );
					doInputInventory( 150, 1 );
					doInputInventory( 151, 1 );
					doInputInventory( 152, 1 );
				}
			}
			g_temp.bSave=true;
			return 1;
		}
		// force1
		else if( itemIndex == 178 ) {
			if( !checkEmptyInven(4) )	return 2;
			else
			{
				// Packs insert other cash item ids as inventory items for later use rather than
				// applying them now.
				doInputInventory( 153, 1 );		// 가방칸 확장
				doInputInventory( 157, 5 );		// 드래곤피 5개
				doInputInventory( 171, 1 );		// 고대신검
				doInputInventory( 159, 1 );		// 목걸이 3개
			}
			g_temp.bSave=true;
			return 1;
		}
		// force2
		else if( itemIndex == 179 ) {
			if( !checkEmptyInven(4) )	return 2;
			else
			{
				doInputInventory( 157, 5 );		// 드래곤피 5개
				doInputInventory( 153, 1 );		// 가방칸 확장
				doInputInventory( 172, 1 );		// 용신검
				doInputInventory( 160, 1 );		// 귀걸이 3개
			}
			g_temp.bSave=true;
			return 1;
		}
		// power1
		else if( itemIndex == 180 ) {
			if( !checkEmptyInven(4) )	return 2;
			else
			{
				doInputInventory( 153, 1 );		// 가방칸 확장
				doInputInventory( 157, 5 );		// 드래곤피 5개
				doInputInventory( 173, 1 );		// 자인 장궁
				doInputInventory( 162, 1 );		// 룬 5개
			}
			g_temp.bSave=true;
			return 1;
		}
		// power2
		else if( itemIndex == 181 ) {
			if( !checkEmptyInven(5) )	return 2;
			else
			{
				doInputInventory( 153, 1 );		// 가방칸 확장
				doInputInventory( 157, 5 );		// 드래곤피 5개
				doInputInventory( 173, 1 );		// 자인 장궁
				doInputInventory( 161, 1 );		// 반지 3개
				doInputInventory( 162, 1 );		// 룬 5개
			}
			g_temp.bSave=true;
			return 1;
		}
		return 0;
	}
	
	// dx: equipment slot being previewed, dy: 0 = preview equipment, 1..4 = preview one stat point
	void applyEquipAbility(int dx, int dy)
	{
		int wpAttack;
		
		int[] setItem= new int[8];
		int aplus=0, dplus=0, hplus=0, fplus=0, aperc=0, dperc=0;

		int str = pMC.g_hero.str;
		int dex = pMC.g_hero.dex;
		int vit = pMC.g_hero.vit;
		int intel = pMC.g_hero.intel;
		
		// The extra point goes to a local copy only.
		if(dy==1)		str++;
		else if(dy==2)	dex++;
		else if(dy==3)	vit++;
		else if(dy==4)	intel++;

		this.g_temp.str2 = pMC.BaseAbility[pMC.g_hero.kind][0]+str+g_passSkill.statStr;
		this.g_temp.dex2 = pMC.BaseAbility[pMC.g_hero.kind][1]+dex+g_passSkill.statDex;
		this.g_temp.vit2 = pMC.BaseAbility[pMC.g_hero.kind][2]+vit+g_passSkill.statVit;
		this.g_temp.intel2 = pMC.BaseAbility[pMC.g_hero.kind][3]+intel+g_passSkill.statInt;
		
		szutil.Memset(setItem,0,8);
		short bagpos, invenid, id;
		for( int k=0; k<6; k++ ) 
		{
			// The previewed item replaces what the hero has in slot dx.
			if( dy==0 && dx==k ) {
				bagpos=this.g_temp.equipment[g_info.cursor3+g_info.scroll].bagpos;
				invenid=this.g_temp.equipment[g_info.cursor3+g_info.scroll].invenid;
				id=this.g_temp.equipment[g_info.cursor3+g_info.scroll].id;
			}
			else {
				bagpos=pMC.g_hero.equipment[k].bagpos;
				invenid=pMC.g_hero.equipment[k].invenid;
				id=pMC.g_hero.equipment[k].id;
			}

			dplus += g_item[id].defense;
			if( g_item[id].grade==4 )
				setItem[g_item[id].setid]++;

			if(g_item[id].kind==5) {
				// Assigned, not added, so this replaces whatever hplus and fplus held. Example:
				// setid 3 gives ((3>>1)+1)*2+1 = 5; ids 70 to 79 give 1 to 10.
				if(g_item[id].grade==4) hplus=fplus=((((g_item[id].setid)>>1))+1)*2+1;
				else if(g_item[id].id>=70 && g_item[id].id<=79)	hplus=fplus = g_item[id].id-69;
			}

			this.g_temp.str2+=pMC.g_hero.inven[bagpos].str[invenid];
			this.g_temp.dex2+=pMC.g_hero.inven[bagpos].dex[invenid];
			this.g_temp.vit2+=pMC.g_hero.inven[bagpos].sta[invenid];
			this.g_temp.intel2+=pMC.g_hero.inven[bagpos].intel[invenid];

			if(pMC.g_hero.inven[bagpos].socket[invenid]>0 && pMC.g_hero.inven[bagpos].runeCount[invenid]>0) {
				for(int rc = 0; rc < 3; rc++){
					if(pMC.g_hero.inven[bagpos].rune[invenid][rc]>0) {
						short ritem = pMC.g_hero.inven[bagpos].rune[invenid][rc];
						short rune = pMC.g_hero.inven[bagpos].mune[invenid][rc];
						// Each stat has three rune ids, one in each of the 94, 103 and 112 bands;
						// ids with no case add nothing.
						switch(ritem){
							case 94: case 103: case 112:	this.g_temp.str2 += rune;		break;
							case 95: case 104: case 113:	this.g_temp.dex2 += rune;		break;
							case 96: case 105: case 114:	this.g_temp.vit2 += rune;		break;
							case 97: case 106: case 115:	this.g_temp.intel2 += rune;		break;
							case 98: case 107: case 116:	aplus += rune;	break;
							case 99: case 108: case 117:	dplus += rune;	break;
							case 100: case 109: case 118:	hplus += rune;	break;
							case 101: case 110: case 119:	fplus += rune;	break;
						}
					}
				}
				
				// 웨폰 스톤        ( 무기 )
				if( pMC.g_hero.inven[bagpos].runeCount[invenid]==3 && g_item[pMC.g_hero.inven[bagpos].id[invenid]].kind==2 )
				{
					// Only a kind-2 item with all 3 runes gets a combination bonus.
					switch( getRuneCombine(bagpos,invenid) )
					{
						case 4:	// 안락의 돌
							// Adds 20% of the totals so far, rounded down; bonuses applied later
							// are not scaled. Example: str2 50 becomes 60.
							this.g_temp.str2+=(this.g_temp.str2*2)/10;
							this.g_temp.dex2+=(this.g_temp.dex2*2)/10;
							this.g_temp.vit2+=(this.g_temp.vit2*2)/10;
							this.g_temp.intel2+=(this.g_temp.intel2*2)/10;
							break;
						case 9:	// 브라바의 눈물
							// 500 marks a fixed fatal rate that bypasses getFatalRate below.
							fplus=500;
							break;
					}
				}
			}
		}
		
		int sitemCount=0;
		for( int k=0; k<8; k++ )
		{
			// Sets 3 and 4 with only 2 or 3 pieces count toward sitemCount but grant no bonus.
			if(setItem[k]>=2) {
				sitemCount++;
				switch(k+1){
					case 1:	case 2:
						aperc+=15;
						if(setItem[k]>=4)	dperc+=15;
						break;
					case 3:	case 4:
						if(setItem[k]>=4) {
							// 15% of current totals, rounded down. Example: 40 becomes 46.
							this.g_temp.str2+=(this.g_temp.str2*15)/100;
							this.g_temp.dex2+=(this.g_temp.dex2*15)/100;
							this.g_temp.vit2+=(this.g_temp.vit2*15)/100;
							this.g_temp.intel2+=(this.g_temp.intel2*15)/100;
						}
						break;
				}
			}
		}	// k
		
		// At level 1 max HP and MP come from the raw stat only, ignoring equipment and passive
		// bonuses.
		if(pMC.g_hero.level==1) {
			this.g_temp.maxhp=pMC.BaseAbility[pMC.g_hero.kind][6]+vit*10;
			this.g_temp.maxmp=pMC.BaseAbility[pMC.g_hero.kind][7]+intel*10;
		}
		else {
			this.g_temp.maxhp=getMaxHp(this.g_temp.vit2-pMC.BaseAbility[pMC.g_hero.kind][2]);
			this.g_temp.maxmp=getMaxMp(this.g_temp.intel2-pMC.BaseAbility[pMC.g_hero.kind][3]);
		}

		// Slot 4 is the weapon; its attack plus 5 is used, and 5 alone when nothing is equipped
		// there.
		if(dy==0 && dx==4) wpAttack=g_item[this.g_temp.equipment[g_info.cursor3+g_info.scroll].id].attack+5;
		else if(pMC.g_hero.equipment[4].equiped != 0) wpAttack=g_item[pMC.g_hero.equipment[4].id].attack+5;
		else wpAttack=5;//마법완드
		
		this.g_temp.wpAttack=wpAttack;
		
		this.g_temp.hit=getHitRate(this.g_temp.dex2,hplus,0);
		
		System.out.println("g_temp.str2===="+this.g_temp.str2);
		System.out.println("g_temp.dex2=="+this.g_temp.dex2);
		// aplus is added before the set percentage, so that percentage also scales the rune bonus.
		// Example: 100 with aperc 15 becomes 115.
		this.g_temp.attack=getAttackDemage(this.g_temp.str2,this.g_temp.dex2,this.g_temp.intel2,this.g_temp.wpAttack)+aplus;
		this.g_temp.magicAttack=getMagicAttckDemage(this.g_temp.intel2,this.g_temp.wpAttack);

		if(sitemCount>0) {
			if(aperc>0)	this.g_temp.attack+=((this.g_temp.attack*aperc)/100);
		}
		System.out.println(" g_temp.wpAttack======"+this.g_temp.wpAttack);
		this.g_temp.defense=getDefense(this.g_temp.vit2-pMC.BaseAbility[pMC.g_hero.kind][2],dplus);
		if(sitemCount>0) {
			if(dperc>0)	this.g_temp.defense+=((this.g_temp.defense*dperc)/100);
		}
		
		this.g_temp.maxDemageRate=getMaxDemage(this.g_temp.str2,this.g_temp.dex2);
		// The passive fatal bonus counts only while fatalTime is positive.
		int fatalTime=(g_passSkill.fatalTime>0)?g_passSkill.fatalPlus:0;
		if(fplus==500)
			this.g_temp.fatal=500;
		else
			this.g_temp.fatal=getFatalRate(this.g_temp.dex2, fplus, fatalTime);
	}
}
