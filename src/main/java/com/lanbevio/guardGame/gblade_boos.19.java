package com.lanbevio.guardGame;

// Golem boss control: the boss's skill table and the per-frame logic that chooses, starts and
// finishes the boss's attacks, summons and state changes.
class gblade_boos{
	
	/**
	 * Only slots 0 to 3 are read here, and each must be filled before the first call. Slot p's
	 * rate counts down to skill p, and slot 3 also keeps a count of the summons it has left.
	 */
	BossSkill g_BossSkill[] = new BossSkill[5];
	
	MainCanvas pMC;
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
	
}
