package com.lanbevio.guardGame;

class maingame 
{
	MainCanvas pMC;
	//유저에대한 변수들
	TempSave g_temp;
	PassiveEffect g_pass;
	SkillPassive g_passSkill;

    Mob g_mob[];

    //애니메이션
    AniCount g_ani;
        
    //따로 돌리는것
    DemageAni g_demage[];
      
    Item g_item[];
    
    MySprite g_sprHitEffect, g_sprDebuf;

	void applyHeroAbility()
	{
		int[] setCunt = new int[8];			
		int addAttack=0,addDefense=0,addHit=0,addFatal=0;
		int addAttackP=0,addDefenseP=0;
		PassiveEffect passEffct = g_pass;
		
		int i,j;
		// These resistances are rebuilt with += below, so they must start from zero on every
		// recalculation.
		pMC.g_hero.bleeding = pMC.g_hero.infection = pMC.g_hero.weakness = pMC.g_hero.freezing = 0;		
		
		g_temp.str = pMC.BaseAbility[pMC.g_hero.kind][0] + pMC.g_hero.str + g_passSkill.statStr;
		g_temp.dex = pMC.BaseAbility[pMC.g_hero.kind][1] + pMC.g_hero.dex + g_passSkill.statDex;
		g_temp.vit = pMC.BaseAbility[pMC.g_hero.kind][2] + pMC.g_hero.vit + g_passSkill.statVit;
		g_temp.intel = pMC.BaseAbility[pMC.g_hero.kind][3] + pMC.g_hero.intel + g_passSkill.statInt;
		szutil.Memset(setCunt, 0, 8);
		// passEffct is the same object as g_pass, so it is reset here before the equipment effects
		// add to it.
		g_pass.PassiveEffect_init(0);
		
		//장착된 장비마다 능력치 합산
		for (i=0; i<6; ++i)
		{
			if (pMC.g_hero.equipment[i].equiped != 0)
			{
				short bagpos = pMC.g_hero.equipment[i].bagpos;
				short invenid = pMC.g_hero.equipment[i].invenid;
				short id = pMC.g_hero.equipment[i].id;
				
				addDefense += g_item[id].defense;
				if (g_item[id].grade == 4)
				{
					// setCunt holds 8 entries, so the setid of a grade-4 item must be 0..7.
					setCunt[g_item[id].setid] ++;
				}
				if(g_item[id].kind == 5)
				{
					if(g_item[id].grade == 4)
					{
						// For example, setid 3 gives (1+1)*2+1 = 5 hit and fatal. This is an
						// assignment, not an addition.
						addHit = (g_item[id].setid >> 1)+1;
						addHit = addHit*2+1;		 //1:3 2:3 4:5 6:5 8:7 10:7 12:9 14:9
						addFatal = addHit;
					}
					else	if( g_item[id].id >= 70 &&  g_item[id].id <= 79)
					{ 
						addHit = g_item[id].id-69;	
						addFatal = addHit;
					}
				}
					g_temp.str += pMC.g_hero.inven[bagpos].str[invenid];
					g_temp.dex += pMC.g_hero.inven[bagpos].dex[invenid];
					g_temp.vit += pMC.g_hero.inven[bagpos].sta[invenid];
					g_temp.intel += pMC.g_hero.inven[bagpos].intel[invenid];

					if (pMC.g_hero.inven[bagpos].socket[invenid] > 0 && pMC.g_hero.inven[bagpos].runeCount[invenid] > 0)
					{
						// Every set combination except 0 and 3 turns off the individual rune
						// effects of this item.
						int def_rune_set = 1;
						
						if (pMC.g_hero.inven[bagpos].runeCount[invenid] == 3 && g_item[pMC.g_hero.inven[bagpos].id[invenid]].kind == 2) //3개박힌 방어구에 대한 듀얼비트 세트 효과
						{
							int set_idx = getRuneCombine(bagpos, invenid);
							
							switch(set_idx)
							{
							case 0: break;
							case 1: //군림천하
								passEffct.resHp += 50;
								passEffct.resMp += 50;
								def_rune_set = 0;
								break;
							case 2: //단련의용사
								passEffct.bSkillness = true;
								def_rune_set = 0;
								break;
							case 3: //선혈의함성
								passEffct.crgMpHp += 50;
								break;
							case 4: //절대자
								// This adds 20% of the stats summed so far, so bonuses from later
								// equipment slots are not scaled. For example, str 57 becomes 57 +
								// 11 = 68.
								g_temp.str += (g_temp.str * 2 / 10);
								g_temp.dex += (g_temp.dex * 2 / 10);
								g_temp.vit += (g_temp.vit * 2 / 10);
								g_temp.intel += (g_temp.intel * 2 / 10);
								def_rune_set = 0;
								break;
							case 5: //강철의피부
								passEffct.reflect += 25;
								def_rune_set = 0;
								break;
							case 6: //대지의간격
								passEffct.kill += 20;
								def_rune_set = 0;
								break;
							case 7: //은밀한대비
								passEffct.bMaxDemage = true;
								def_rune_set = 0;
								break;
							case 8: //어스퀘이크
								passEffct.bCoolZero = true;
								def_rune_set = 0;
								break;
							case 9: //제왕의기개
								addFatal = 500;
								def_rune_set = 0;
								break;
							case 10: //군기충전
								passEffct.addSkill += 3;
								def_rune_set = 0;
								break;
							} //switch(set_idx)
						}
					
						if (def_rune_set != 0)
						{
							// A rune slot value of 0 means empty. Stat runes add their own amount
							// rdt, while the other runes add fixed amounts.
							for (j=0; j<3; ++j)					
							{
								if (pMC.g_hero.inven[bagpos].rune[invenid][j] > 0)
								{
									short rid = pMC.g_hero.inven[bagpos].rune[invenid][j];
									short rdt = pMC.g_hero.inven[bagpos].mune[invenid][j];
									switch(rid)
									{
									case 80:						//하루만생명력5%
										passEffct.addHp += 5;
										break;
									case 81:						//하루만마나5%
										passEffct.addMp += 5;
										break;
									case 82:						//자연의활력
										passEffct.resHp += 20;
										break;
									case 83:						//신의축복
										passEffct.resMp += 20;
										break;
									case 84:						//출혈의관통~신의은총
										pMC.g_hero.bleeding += 10;
										break;
									case 85:						//감염의관통~분노의용기
										pMC.g_hero.infection += 10;
										break;
									case 86:						//약화의관통~임전무퇴
										pMC.g_hero.weakness += 10;
										break;	
									case 87:						//빙결의관통~전광석화
										pMC.g_hero.freezing += 10;
										break;
									case 88:						//정신예화
										passEffct.minusCool += 5;
										break;
									case 89:						//바람의보법
										passEffct.moved += 1;
										break;
									case 90:						//각성
										passEffct.casting += 5;
										break;
									case 91:						//업드라트
										passEffct.coolReset += 1;
										break;
									case 92:						//신의은총
										passEffct.absMp += 5;
										break;
									case 93:						//분노의용기
										passEffct.absHp += 5;
										break;
									case 94://신의힘
									case 103://갈라타의 힘
									case 112://절대고수의힘
										g_temp.str += rdt;
										break;
									case 95://신의민첩
									case 104://파파왕의 민첩
									case 113://절대고수의민첩
										g_temp.dex += rdt;
										break;
									case 96://신의지혜
									case 105://듀린의 영혼
									case 114://절대고수의지혜
										g_temp.vit += rdt;
										break;
									case 97://신의건강
									case 106://갈망의 씨앗
									case 115://절대고수의건강
										g_temp.intel += rdt;
										break;
									case 98://신의공격력
									case 107://파멸의 무기
									case 116://절대고수의공격력
										addAttack += rdt;
										break;
									case 99://신의방어력
									case 108://치열한 겁화
									case 117://고수의 방패
										addDefense += rdt;
										break;
									case 100://신의명중
									case 109://분노의군기
									case 118://고수의 심장
										addHit += rdt;
										break;
									case 101://신의치명타
									case 110://복수의 씨앗
									case 119://고수의 뒤치기
										addFatal += rdt;
										break;
									}
								}
							} //for
						} //if (def_rune_set)
					}
				}
		}
		int setCntTmp = 0;
		//세트-b00000000
		for(j = 0; j < 0x08; j++)
		{
			// A set bonus needs 2 pieces, and a stronger tier needs 4. Each pair of set ids shares
			// a bonus.
			if(setCunt[j] >= 2)
			{
				setCntTmp ++;	//세트갯수카운트
				switch(j+1)
				{
				case 1: //기본(지룡..)	ok
				case 2:
						addAttackP += 15;
						if(setCunt[j] >= 4){ addDefenseP += 15;		passEffct.addSkill += 1; }
					break;
					
				case 3:	// 꽃		ok
				case 4:
						pMC.g_hero.bleeding += 20;	pMC.g_hero.infection += 20;	pMC.g_hero.weakness += 20;	pMC.g_hero.freezing += 20;
						// For example, str 40 becomes 40 + 6 = 46.
						if(setCunt[j] >= 4){ g_temp.str+=(g_temp.str * 15 / 100); g_temp.dex += (g_temp.dex*15/100); g_temp.vit += (g_temp.vit*15/100); g_temp.intel += (g_temp.intel*15/100);  passEffct.addSkill += 1; }
					break;

				case 5:	// 강철의 의지	ok
				case 6:
						passEffct.reflect += 15;
						if(setCunt[j] >= 4) { passEffct.bSkillness = true;  passEffct.addSkill += 1; }
					break;

				case 7:	// 밤비네트 예화	ok
				case 8:
						passEffct.crgMpHp += 30;
						if(setCunt[j] >= 4){ if((j+1) == 7) passEffct.crgHp +=3; else passEffct.crgMp+= 3; passEffct.addSkill += 2;}
					break;
				}
			}
		}
		//그외
		if(pMC.g_hero.level == 1)
		{  
			if(pMC.g_hero.kind == 0)
			{
				pMC.g_hero.maxhp = pMC.BaseAbility[pMC.g_hero.kind][6] + 13;   //ok
				pMC.g_hero.maxmp = pMC.BaseAbility[pMC.g_hero.kind][7] + 6;
			}
			else
			{
				pMC.g_hero.maxhp = pMC.BaseAbility[pMC.g_hero.kind][6] + 7;
				pMC.g_hero.maxmp = pMC.BaseAbility[pMC.g_hero.kind][7] + 12;
			}
			pMC.g_hero.prevMaxhp = pMC.g_hero.maxhp;
			pMC.g_hero.prevMaxmp = pMC.g_hero.maxmp;
			g_temp.prevVit = pMC.g_hero.vit;
			g_temp.prevIntel = pMC.g_hero.intel;
			g_temp.prevLevel = pMC.g_hero.level;   //ok
		}
		else
		{
			// Only vit and intel above the class base count. Current hp and mp are clamped so they
			// never exceed the new maxima.
			pMC.g_hero.maxhp = getMaxHp(g_temp.vit-pMC.BaseAbility[pMC.g_hero.kind][2]);
			pMC.g_hero.maxmp = getMaxMp(g_temp.intel-pMC.BaseAbility[pMC.g_hero.kind][3]);			
			pMC.g_hero.hp = szutil.szMin(pMC.g_hero.hp, pMC.g_hero.maxhp);
			pMC.g_hero.mp = szutil.szMin(pMC.g_hero.mp, pMC.g_hero.maxmp);
		}

		// With slot 4 empty, weapon attack is 5.
		if (pMC.g_hero.equipment[4].equiped == 0)
		{
			pMC.g_hero.wpAttack = ((5));
		}
		else 
		{
			pMC.g_hero.wpAttack = ((5+g_item[pMC.g_hero.equipment[4].id].attack));
		}

		pMC.g_hero.hit = (getHitRate(g_temp.dex, addHit, 0));   //ok
		pMC.g_hero.attack = ((getAttackDemage(g_temp.str, g_temp.dex, g_temp.intel, pMC.g_hero.wpAttack)+addAttack));   //ok		
		pMC.g_hero.magicAttack = ((getMagicAttckDemage(g_temp.intel, pMC.g_hero.wpAttack)));
		// The percentage applies after flat rune attack. For example, 200 with 15% gives 230.
		if(addAttackP > 0) pMC.g_hero.attack += ((pMC.g_hero.attack*addAttackP/100));		
		pMC.g_hero.defense = ((getDefense(g_temp.vit-pMC.BaseAbility[pMC.g_hero.kind][2], addDefense)));   //ok
		if(addDefenseP > 0) pMC.g_hero.defense += ((pMC.g_hero.defense*addDefenseP/100));		
		pMC.g_hero.maxDemageRate = ((getMaxDemage(g_temp.str, g_temp.dex)));   //ok
		int tmpFatal = g_passSkill.fatalTime > 0 ? g_passSkill.fatalPlus:0;
		// A fatal of 500 from set combination 9 bypasses getFatalRate.
		if(addFatal >= 500) pMC.g_hero.fatal = 500;
		else			pMC.g_hero.fatal = ((getFatalRate(g_temp.dex, addFatal, tmpFatal)));

		pMC.g_hero.bleeding += g_passSkill.bleeding;
		pMC.g_hero.infection += g_passSkill.infection;
		pMC.g_hero.weakness += g_passSkill.weakness;
		pMC.g_hero.freezing += g_passSkill.freezing;
		
		//추가----------------------------------------------------------------
		if (pMC.g_hero.kind == 1 && szutil.g_HeeoLutc.g_PinkSkill[12].id == 3 && pMC.g_hero.skillTree[0][8].master > 0){ passEffct.reflect += pMC.g_hero.skillTree[0][8].master*5;  }
	}
	

	void applyHeroDemage(int idx)
	{
		int i, demage, notemp;

		demage = pMC.g_hero.defense/10;
		if(g_passSkill.bStopMove == true){ demage = 0; }
		demage = g_mob[idx].attack - demage;

		// There is a 30% chance of 1.5x damage, for example 20 becomes 30. It plays a hit reaction
		// unless the hero is in action 28.
		if(szutil.szRatio(30) == true)
		{
			demage += (demage/2);

			if( pMC.g_hero.action != 28) 	pMC.g_hero.action = 15;
			pMC.g_hero.angle = szutil.szFindAngle(pMC.g_hero.x, pMC.g_hero.y, g_mob[idx].x, g_mob[idx].y);
			pMC.g_hero.dir = szutil.szFindDir90(pMC.g_hero.angle);
			// The angle is stored pointing away from the mob.
			pMC.g_hero.angle = (pMC.g_hero.angle+180)%360;
			pMC.g_hero.frame = 0;
			pMC.g_hero.frame2 = (szutil.szRandRange(11, 14));
			pMC.g_hero.term = (szutil.szInitAni(g_sprHitEffect, 4, 4));
		}
		else
		{
			g_ani.heroMaxFrame = (szutil.szInitAni(g_sprHitEffect, 4, 4));
			g_ani.heroFrame = 0;
		}
		// In state 28 the hit always costs a quarter of maxhp, for example 100 of 400. The damage
		// is never below 1, even when defense exceeds the mob's attack.
		demage = szutil.szMax( 1, ((pMC.g_gameState == 28) ? (pMC.g_hero.maxhp/4) : demage) ); 
		
		// Finds a free popup slot among the 64. If none is free, this hit shows no number.
		for(i = 0; i < 64; i++)
		{
			if(g_demage[i].term == 0) break;
		}
		if(i < 64)
		{
			g_demage[i].term = 10;
			g_demage[i].demage =  demage;
			g_demage[i].attr = 5;						//몬스터가 내게 입히는 데미지는 색깔이 흰색이다.
			g_demage[i].x0 = pMC.g_hero.x - 20;
			g_demage[i].y0 = pMC.g_hero.y - 30;
		}	

		if(pMC.g_gameState == 28)
		{
			pMC.g_hero.hp-= demage;		pMC.g_hero.hp= szutil.szMax(0, pMC.g_hero.hp);
		}
		else
		{
			if(pMC.g_hero.kind == 1 &&  szutil.g_HeeoLutc.g_PinkSkill[12].id == 3)
			{
				// With this skill, damage is drained from mp, reduced by damage percent. For
				// example, 40 at 25% costs 30 mp. Running out of mp ends the skill.
				pMC.g_hero.mp-= (demage - (demage * szutil.g_HeeoLutc.g_PinkSkill[12].damage / 100));
				if(pMC.g_hero.mp <= 0)
				{
					pMC.g_hero.mp = 0;
					szutil.g_HeeoLutc.g_PinkSkill[12].term = 0;
				} 
			}
			else
			{
				pMC.g_hero.hp-= demage;		pMC.g_hero.hp= szutil.szMax(pMC.g_hero.hp, 0);
			}
		
			if(g_pass.reflect > 0)
			{
				// demage is overwritten with the reflected amount, so the g_passSkill reflect
				// below is taken from that amount. For example, 100 with reflect 25 gives 25, then
				// passSkill reflect 40 gives 10.
				demage = g_pass.reflect*demage/100;
		
				g_mob[idx].hp-= demage;		g_mob[idx].hp =szutil.szMax(g_mob[idx].hp, 0);
				for(i = 0; i < 64; i++)
				{
					if(g_demage[i].term == 0) break;
				}
				// When every slot is busy, the reflect popup overwrites slot 63.
				if(i == 64) i = 63;

				g_demage[i].attr = 2;
				g_demage[i].demage =  demage;
				g_demage[i].term = 10;
				g_demage[i].x0 = g_mob[idx].x - 10;
				g_demage[i].y0 = g_mob[idx].y - 50;
			}
		
			if(g_passSkill.reflect > 0)
			{
				demage = g_passSkill.reflect*demage/100;	
				g_mob[idx].hp-= demage;		g_mob[idx].hp =szutil.szMax(g_mob[idx].hp, 0);
				for(i = 0; i < 64; i++)
				{
					if(g_demage[i].term == 0) break;
				}
				if(i == 64) i = 63;

				g_demage[i].attr = 2;
				g_demage[i].demage =  demage;
				g_demage[i].term = 10;
				g_demage[i].x0 = g_mob[idx].x - 10;
				g_demage[i].y0 = g_mob[idx].y - 50;
			}

			if(g_passSkill.refBleeding > 0)
			{
				if(szutil.szRatio(g_passSkill.refBleeding) == true)
				{
					//비율로계산
					g_mob[idx].resKind = ((g_mob[idx].maxhp)*3)/100;		//3%게계산
					g_mob[idx].resTime = 180;
				}
			}

			if(g_pass.bSkillness == false)
			{
				// Only the first skill with flag 1 is rolled. The hero's matching resistance is
				// subtracted from its rate, and a rate of 0 or below never triggers.
				for(i = 0; i < 4; i++)
				{
					if(g_mob[idx].skill[i] == 1)
					{
						notemp = g_mob[idx].skillRate[i];		//상태이상 발동허률
					
						if(i == 0) notemp -= pMC.g_hero.bleeding;
						else if(i == 1) notemp -= pMC.g_hero.weakness;
						else if(i == 2) notemp -= pMC.g_hero.infection;
						else if(i == 3) notemp -= pMC.g_hero.freezing;

						if(notemp > 0)
						{
							if(szutil.szRatio(notemp) == true)
							{
								// Bleeding lasts 120 ticks, and the other ailments last 60.
								if(i == 0) pMC.g_hero.resistTime = 120;
								else					pMC.g_hero.resistTime = 60;
								pMC.g_hero.resistKind = (short)i;
		
								// The debuff sprite is loaded only once.
								if(g_sprDebuf.ani_count == 0) 	szutil.szLoadSprite(941, g_sprDebuf);
							}
						}
						break;
					}
				}
			}

			// Mob 73 puts the hero into action 28 for 45 ticks, and a critical hit does not
			// interrupt it.
			if(g_mob[idx].id == 73)
			{
				pMC.g_hero.action = 28;
				pMC.g_hero.term = 45;
			}
		}	
	}
}
