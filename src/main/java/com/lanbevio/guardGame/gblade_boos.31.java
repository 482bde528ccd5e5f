package com.lanbevio.guardGame;

//-----------------------------------------------------------------------------
// 객체      : 몬스터 관련 개별 클래스
//-----------------------------------------------------------------------------

class gblade_boos {

	////////////////////////////////////////////////////////////////////////////
	// 멤버 변수
	////////////////////////////////////////////////////////////////////////////

	MainCanvas pMC;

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
