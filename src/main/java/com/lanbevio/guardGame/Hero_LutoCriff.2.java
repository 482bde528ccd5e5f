package com.lanbevio.guardGame;

public class Hero_LutoCriff {

	MainCanvas pMC=null;

	int[][] hitStart;


	// 캐릭별 명령어 처리부분
	void PlayLutoCriff(){
		int _frame=szutil.GET_FRAME(pMC.g_hero.frame);
		int _term=szutil.GET_TERM(pMC.g_hero.frame);

		
		if(szutil.g_maingame.g_passSkill.copyZenTime>0){
			//더미 플레이.
			playDummy();
		}

		switch(pMC.g_hero.action){
		case 1:	//죽음
			// Zoom grows by 3 per tick until it reaches at least 124.
			if(szutil.g_grp.zoom<124){
				szutil.g_maingame.g_ani.zoomState=1;	//줌인
				szutil.g_maingame.g_ani.delayState=1;
				szutil.g_grp.zoom+=3;
			}
			if(_frame>=1 && _frame<=4){
				szutil.g_maingame.moveHero(-4,false);			
			}
			if(_frame==pMC.g_hero.maxframe){
				szutil.g_maingame.goGameOver();
			}
			break;
		case 4:	//잡기이동
			szutil.g_maingame.moveHero(pMC.g_hero.move_d,true);			
			// Returning here skips the passive timers and icon updates below for this tick.
			if(szutil.g_maingame.checkLink()) return;
			break;
		case 6:	//빠른이동
			// Movement happens only on the tick with term 1: six steps of 12, 72 in total. The
			// next tick, with term 0, goes back to idle.
			if(pMC.g_hero.term==1){ //접기.
				szutil.g_maingame.moveHero(12,false);
				szutil.g_maingame.moveHero(12,false);
				szutil.g_maingame.moveHero(12,false);
				szutil.g_maingame.moveHero(12,false);
				szutil.g_maingame.moveHero(12,false);
				szutil.g_maingame.moveHero(12,false);
			}else if(pMC.g_hero.term==0){ //펼치기.
				pMC.g_hero.action=3;
				pMC.g_keyDelay=0;
			}
			if(pMC.g_hero.term>0){
				pMC.g_hero.term--;
			}

			break;
		case 7:	//길 이동
			szutil.g_gbBoos.doHeroRoadMove(pMC.g_hero.move_d);
			break;
		case 9:	//평타.
			{
				boolean bSoundFlag=true;
				// While script command 9 runs in state 28, the swing sound is muted.
				if(pMC.g_gameState==28 && szutil.g_maingame.g_script[szutil.g_maingame.g_nCurScript].command==9){
					bSoundFlag=false;
				}
				if(pMC.g_hero.combo==1) {
					// Speed-up skips the rest of a frame's hold ticks: it moves to the next frame
					// and treats term as 0, so that frame's events fire at once. The last frame is
					// never skipped, so the combo end check below still sees maxframe.
					if(szutil.g_maingame.g_passSkill.bSpeedUp && _term>0 && _frame!=pMC.g_hero.maxframe){
						pMC.g_hero.frame=_frame+1;
						_frame=szutil.GET_FRAME(pMC.g_hero.frame);
						_term=0;
					}
					if(_frame==1 && _term==0){
						if(bSoundFlag)_Sound.szPlaySound("attack_10",false,1);
					}else if(_frame==2 && _term==0){
						//영역치크를 하자...
						szutil.g_maingame.hitMobCheck(50,hitStart[pMC.g_hero.dir>>1][0],hitStart[pMC.g_hero.dir>>1][1]); //숙련별이니까...나가중에.

					}
				}else if(pMC.g_hero.combo==2) {
					if(szutil.g_maingame.g_passSkill.bSpeedUp && _term>0 && _frame!=pMC.g_hero.maxframe){
						pMC.g_hero.frame=_frame+1;
						_frame=szutil.GET_FRAME(pMC.g_hero.frame);
						_term=0;
					}
					if(_frame==1 && _term==0 && bSoundFlag){
						_Sound.szPlaySound("attack_10",false,1);
						szutil.g_maingame.moveHero(2,false);
						if(_term==0){
							//영역치크를 하자...
							szutil.g_maingame.hitMobCheck(50,hitStart[pMC.g_hero.dir>>1][0],hitStart[pMC.g_hero.dir>>1][1]); //숙련별이니까...나가중에.

						}
					}
				}else if(pMC.g_hero.combo==3) {
					if(szutil.g_maingame.g_passSkill.bSpeedUp && _term>0 && _frame!=pMC.g_hero.maxframe){
						pMC.g_hero.frame=_frame+1;
						_frame=szutil.GET_FRAME(pMC.g_hero.frame);
						_term=0;
					}
					if(_frame==3 && _term==0){
						if(bSoundFlag)_Sound.szPlaySound("attack_10",false,1);
					}else if(_frame==4 && _term==0){
						if(szutil.g_maingame.hitMobCheck(50,hitStart[pMC.g_hero.dir>>1][0],hitStart[pMC.g_hero.dir>>1][1])){
							//내려찍기에서 shakepos사용하면 안된다.
							szutil.g_maingame.g_ani.shakeValue=8;

						}
					}
				}else if(pMC.g_hero.combo==4) {
					if(szutil.g_maingame.g_passSkill.bSpeedUp && _term>0 && _frame!=pMC.g_hero.maxframe){
						pMC.g_hero.frame=_frame+1;
						_frame=szutil.GET_FRAME(pMC.g_hero.frame);
						_term=0;
					}
					if(_frame==2 && _term==0){
						if(bSoundFlag)_Sound.szPlaySound("attack_10",false,1);
					}else if(_frame==3 && _term==0){
						szutil.g_maingame.moveHero(12,false);
						//영역치크를 하자...
						szutil.g_maingame.hitMobCheck(55,hitStart[pMC.g_hero.dir>>1][0],hitStart[pMC.g_hero.dir>>1][1]); //숙련별이니까...나가중에.


					}
				}

				szutil.g_maingame.g_ani.prevFrame=_frame;
				if(_frame==pMC.g_hero.maxframe){

					if(pMC.g_gameState==28){
						szutil.g_maingame.g_ani.eventTerm1++;
					}
					// next holds the number of combo steps allowed. The next step's animation
					// index is combo+1.
					if(pMC.g_hero.combo<pMC.g_hero.next) { //콤보횟수를 넘지않았다면.
						pMC.g_hero.frame=0;
						pMC.g_hero.combo++;
						pMC.g_hero.maxframe=szutil.szInitAni(szutil.g_maingame.g_sprLutoCriff,pMC.g_hero.combo + 1,4); //소드가 +1
					}else{ //콤보가 끝났다...
						pMC.g_hero.action=3; //대기
						pMC.g_hero.frame=0;
						pMC.g_hero.combo=0; //콤보초기화
						pMC.g_hero.next=0; //스택초기화
					}
				}
			}
			break;
		case 10:	//스킬
			System.out.println("pMC.g_hero.combo========================="+pMC.g_hero.combo);
			if(pMC.g_hero.combo==1){ //기본스킬.
				if(_frame==1 && _term==0){
					_Sound.szPlaySound("m_skill_1",false,0);
				}
				if(_frame>=0 && _frame<=2){
					szutil.g_maingame.moveHero(4,false);
				}
				// next is reused as the effect's frame count, and the check on 0 keeps the effect
				// from restarting on later ticks of frame 2. Line 181 clears it again once frame2
				// reaches that count.
				if(_frame==2 && pMC.g_hero.next==0) { //두번째
					//말라콜 땅을 찍는다.
					pMC.g_hero.next=szutil.szInitAni(szutil.g_maingame.g_sprSkill1,0,4);
					pMC.g_hero.frame2=0;

					//공격.
					if(_term==0){
						szutil.g_maingame.g_ani.shake=6; //화면 지진.
						szutil.g_maingame.g_ani.shakepos=0;
						szutil.g_maingame.g_ani.shakeValue=4; //화면지진 값
						szutil.g_maingame.hitMobCheck(100,0,0);
					}
				}else if(_frame==pMC.g_hero.maxframe){ //플레임이 끝나면...
					//초기화.
					pMC.g_hero.frame=0;
					pMC.g_hero.frame2=0;
					pMC.g_hero.next=0;
					pMC.g_hero.action=3;
					szutil.szReleaseSprite(szutil.g_maingame.g_sprSkill1);
					if(pMC.g_gameState==28){
						szutil.g_maingame.g_ani.shake=0; //화면 지진.
						szutil.g_maingame.g_ani.shakepos=0;
						szutil.g_maingame.g_ani.shakeValue=0; //화면지진 값
						szutil.g_maingame.g_ani.eventTerm1=1;
					}
				}

				if(pMC.g_hero.next>0 && szutil.GET_FRAME(pMC.g_hero.frame2)==pMC.g_hero.next){
					pMC.g_hero.next=0; //그것으로 마무리된다.
				}
			}else if(pMC.g_hero.combo==2){ //체인연타
				if(_frame==1 && _term==0){
					_Sound.szPlaySound("m_skill_2",false,0);
				}
				if(_frame==2 && _term==0){ //다음발.
					szutil.g_maingame.g_ani.shake=8; //화면 지진.
					szutil.g_maingame.g_ani.shakeValue=4; //화면지진 값
					szutil.g_maingame.g_ani.shakepos=0;
					szutil.g_maingame.hitMobCheck(120,0,0);

				}else if(_frame==pMC.g_hero.maxframe){
					szutil.szReleaseSprite(szutil.g_maingame.g_sprSkill3);
					pMC.g_hero.action=3; //대기
					pMC.g_hero.frame=0;
					pMC.g_hero.combo=0; //콤보초기화
					pMC.g_hero.next=0; //스택초기화
					szutil.g_maingame.g_ani.skillWarming=0;
					szutil.g_maingame.g_ani.zoomState=0;
				}
			}else if(pMC.g_hero.combo==3){ //루와분쇄
				// Combos 3 to 6 play in two passes. The warm-up animation ends by releasing
				// g_sprSkill0, loading the skill sprite and resetting maxframe; the attack runs on
				// the next pass.
				if(szutil.g_maingame.g_ani.skillWarming==1) { // skill ready
					if(_frame==pMC.g_hero.maxframe){ //zoom완성되면 재료를 준비한다.
						pMC.g_hero.frame=0;
						szutil.g_maingame.g_ani.skillWarming=0;
						szutil.g_maingame.g_ani.zoomState=0;
						szutil.szReleaseSprite(szutil.g_maingame.g_sprSkill0);
						szutil.szLoadSprite(107,szutil.g_maingame.g_sprSkill5); //luwabansuea
						pMC.g_hero.maxframe=szutil.szInitAni(szutil.g_maingame.g_sprSkill5,0,4);

					}
				}else{

					if(_frame==1 && _term==0){
						_Sound.szPlaySound("m_skill_3",false,0);
					}
					// Hits fall on frames 2, 6, 10 and so on, on the first tick of each.
					if((_frame%4)==2 && _term==0){ //굴려.
						if(pMC.g_hero.dir==0){ //오른쪽
							szutil.g_maingame.hitMobCheck(100,50,-10);
						}else if(pMC.g_hero.dir==2){
							szutil.g_maingame.hitMobCheck(100,0,-50);
						}else if(pMC.g_hero.dir==4){ //왼쪽
							szutil.g_maingame.hitMobCheck(100,-50,-10);
						}else {
							szutil.g_maingame.hitMobCheck(100,0,50);
						}
					}
					if(_frame==pMC.g_hero.maxframe){
						//초기화.

						szutil.szReleaseSprite(szutil.g_maingame.g_sprSkill5);
						pMC.g_hero.action=3;
						pMC.g_hero.frame=0;
						pMC.g_hero.next=0;
						pMC.g_hero.combo=0;
					}
				}
			}else if(pMC.g_hero.combo==4){ //템페스트
				if(szutil.g_maingame.g_ani.skillWarming==1) { // skill ready
					if(_frame==pMC.g_hero.maxframe){ //zoom완성되면 재료를 준비한다.
						pMC.g_hero.frame=0;
						szutil.g_maingame.g_ani.skillWarming=0;
						szutil.g_maingame.g_ani.zoomState=0;
						szutil.szReleaseSprite(szutil.g_maingame.g_sprSkill0);
						szutil.szLoadSprite(106,szutil.g_maingame.g_sprSkill4); //tempes
						pMC.g_hero.maxframe=szutil.szInitAni(szutil.g_maingame.g_sprSkill4,0,4);
						// The attack phase starts term at maxframe+5 and takes one off per tick;
						// reaching frame 7 jumps back to frame 2 only while term is still at least
						// 12, so a larger maxframe allows more repeats of the frame 2, 4 and 6
						// hits.
						pMC.g_hero.term=pMC.g_hero.maxframe+5;
					}
				}else{
					if(_frame==1 && _term==0){
						_Sound.szPlaySound("m_skill_4",false,0);
					}else if((_frame==2 || _frame==4 || _frame==6) && _term==0){ //왔갔다.
						szutil.g_maingame.g_ani.shake=8; //화면 지진.
						szutil.g_maingame.g_ani.shakeValue=4; //화면지진 값
						szutil.g_maingame.g_ani.shakepos=0;
						szutil.g_maingame.hitMobCheck(150,0,0);
						
					}else if(_frame==7 && pMC.g_hero.term>=12){
						pMC.g_hero.frame=2;
					}else if(_frame==pMC.g_hero.maxframe){
						szutil.szReleaseSprite(szutil.g_maingame.g_sprSkill4);
						pMC.g_hero.action=3;
						pMC.g_hero.frame=0;
						pMC.g_hero.combo=0;
						pMC.g_hero.next=0;
					}
					if(pMC.g_hero.term>0){
						pMC.g_hero.term--;
					}
				}
			}else if(pMC.g_hero.combo==5){ //아클로스(낙하)
				// shakeDist is set to 5 on every tick and doubles as the move distance while
				// skillMove is 1. It is set back to move_d when the skill ends.
				szutil.g_maingame.g_ani.shakeDist=5;
				if(szutil.g_maingame.g_temp.skillMove==1) {
					szutil.g_maingame.moveHero(szutil.g_maingame.g_ani.shakeDist,false);
				}
				if(szutil.g_maingame.g_ani.skillWarming==1) {
					if(_frame==pMC.g_hero.maxframe){
						szutil.g_maingame.g_ani.skillWarming=0;
						szutil.g_maingame.g_ani.zoomState=0;
						pMC.g_hero.frame=0;
						szutil.szReleaseSprite(szutil.g_maingame.g_sprSkill0);
						// This sprite may still hold the flying animation, so it is released
						// before the fall is loaded into it.
						szutil.szReleaseSprite(szutil.g_maingame.g_sprSkill2); //일단 날고있었으니에..
						szutil.szLoadSprite(104,szutil.g_maingame.g_sprSkill2);
						pMC.g_hero.maxframe=szutil.szInitAni(szutil.g_maingame.g_sprSkill2,12,4);
					}

				}else{
					if(_frame==1 && _term==0){
						_Sound.szPlaySound("m_skill_5",false,0);
					}

					if((_frame==1 || _frame==3 || _frame==5 || _frame==7) && _term==0){ //여기서 콤보..
						szutil.g_maingame.hitMobCheck(65,0,0);
					}

					if(_frame==pMC.g_hero.maxframe){ //루와낙하구려
						// next counts how many more times the fall animation loops from frame 0.
						if(pMC.g_hero.next>0){
							pMC.g_hero.frame=0;
							pMC.g_hero.next--;
						}else{

							//소리 꺼주고...
							_Sound.szStopSound();

							szutil.szReleaseSprite(szutil.g_maingame.g_sprSkill2);
							pMC.g_hero.action=3;
							pMC.g_hero.frame=0;
							pMC.g_hero.combo=0;
							pMC.g_hero.next=0;
							szutil.g_maingame.g_ani.shakeDist=pMC.g_hero.move_d;
							szutil.g_maingame.g_temp.skillMove=0;
						}
					}
				}
			}else if(pMC.g_hero.combo==6){ //루와분쇄: 브리자티크
				if(szutil.g_maingame.g_ani.skillWarming==1) { // skill ready
					if(_frame==pMC.g_hero.maxframe){ //zoom완성되면 재료를 준비한다.
						pMC.g_hero.frame=0;
						szutil.g_maingame.g_ani.skillWarming=0;
						szutil.g_maingame.g_ani.zoomState=0;
						szutil.szReleaseSprite(szutil.g_maingame.g_sprSkill0);
						szutil.szLoadSprite(108,szutil.g_maingame.g_sprSkill6); //mass
						pMC.g_hero.maxframe=szutil.szInitAni(szutil.g_maingame.g_sprLutoCriff,16,4); //로드
					}
					
				}else{


					if(pMC.g_hero.next==0) {
						// One frame before the last, the hero animation hands over to the
						// g_sprSkill6 effect.
						if(_frame==pMC.g_hero.maxframe-1){
							//이펙트를 나타나게 한다.
							pMC.g_hero.frame=0;
							pMC.g_hero.next=1; //카운트..
							pMC.g_hero.maxframe=szutil.szInitAni(szutil.g_maingame.g_sprSkill6,1,4);
						}
					}else if(pMC.g_hero.next==1) {
						if((_frame>=8)){

							
							if(_frame==9){ //카메라 흔들림
								szutil.g_maingame.g_ani.shake=12; //화면 지진.
								szutil.g_maingame.g_ani.shakepos=0;
								szutil.g_maingame.g_ani.shakeValue=4; //화면지진 값		
								_Sound.szPlaySound("m_skill_6",false,0);

							}
							if((_frame%3)==0 && _term==0){
								// Range grows by 30 per expandRange point; for example, 2 gives
								// 120+60=180.
								szutil.g_maingame.hitMobCheck(120+(szutil.g_maingame.g_passSkill.expandRange*30),0,0);
							}



							// runTime only counts down on ticks at frame 8 or later. If it is
							// already 0, the skill ends on the first such tick.
							if(szutil.g_maingame.g_passSkill.runTime>0) { //폭발이펙트 보여지는 시간동안.				
								szutil.g_maingame.g_passSkill.runTime--;
							}

							//종료시점을 정한다.
							if(szutil.g_maingame.g_passSkill.runTime==0) {
								pMC.g_hero.frame2=0;
								pMC.g_hero.next=0;
								pMC.g_hero.action=3; //대기
								pMC.g_hero.combo=0; //콤보초기화
								szutil.szReleaseSprite(szutil.g_maingame.g_sprSkill6);
							}
						}
						if((_frame==pMC.g_hero.maxframe)){
							// The effect loops from frame 8 until runTime ends the skill.
							pMC.g_hero.frame=8; //적당히 돌아가게 만든다.
						}
					}
				}
			}else if(pMC.g_hero.combo>=7 && pMC.g_hero.combo<=12){ //신장술법
				if(_frame==2 && _term==0){
					szutil.g_maingame.g_ani.shake=8; //화면 지진.
					szutil.g_maingame.g_ani.shakeValue=4; //화면지진 값
					szutil.g_maingame.g_ani.shakepos=0;
				}else if(_frame==4 && _term==0){
					if(pMC.g_hero.combo==12){
						// Combo 12 fills all five slots with ids 1 to 5, restarting every icon.
						for(short i=0;i<5;i++){
							szutil.g_maingame.g_passSkill.forceIcon[i]=(short)(i+1);
							szutil.g_maingame.g_passSkill.fIconState[i]=0; //다바뀌게..
							szutil.g_maingame.g_passSkill.fIconFrame[i]=0; //다바뀌게..
						}
					}else{

						short i=0;
						for(i=0;i<5;i++){
							// Icon id is combo-6, giving 1 to 6 for combos 7 to 11. An icon
							// already shown just restarts its animation; otherwise it takes the
							// first empty slot, and nothing is added when all five slots are full.
							if(szutil.g_maingame.g_passSkill.forceIcon[i]==pMC.g_hero.combo-6){
								szutil.g_maingame.g_passSkill.forceIcon[i]=(short)(pMC.g_hero.combo-6);
								szutil.g_maingame.g_passSkill.fIconState[i]=0;
								szutil.g_maingame.g_passSkill.fIconFrame[i]=0;
								break;
							}
						}
						if(i==5){ //없다면...
							for(i=0;i<5;i++){
								if(szutil.g_maingame.g_passSkill.forceIcon[i]==0){
									szutil.g_maingame.g_passSkill.forceIcon[i]=(short)(pMC.g_hero.combo-6);
									szutil.g_maingame.g_passSkill.fIconState[i]=0;
									szutil.g_maingame.g_passSkill.fIconFrame[i]=0;
									break;
								}
							}
						}
					}

					//신장소환...
					if(pMC.g_hero.combo==12 && pMC.g_hero.skillTree[1][17].master>0){ //마스터했다면 새로운 더미를 추가한다.장글
						// 15*30 is 450 ticks; the comment's 30 seconds assumes 15 ticks per
						// second. The dummy runs through playDummy while this is above zero.
						szutil.g_maingame.g_passSkill.copyZenTime=15*30; //30초.
						szutil.g_maingame.g_dummy.action=2;
						szutil.g_maingame.g_dummy.x0=pMC.g_hero.x;
						// The dummy appears 20 below the hero, facing dir 4, which line 224 marks
						// as left.
						szutil.g_maingame.g_dummy.y0=pMC.g_hero.y+20;
						szutil.g_maingame.g_dummy.x=szutil.g_maingame.g_dummy.x0;
						szutil.g_maingame.g_dummy.y=szutil.g_maingame.g_dummy.y0;
						szutil.g_maingame.g_dummy.z=-1;
						szutil.g_maingame.g_dummy.dir=4;
						szutil.g_maingame.g_dummy.frame=0;
						szutil.g_maingame.g_dummy.frame2=0;
						szutil.g_maingame.g_dummy.attack_time=5;
						szutil.szLoadSprite(131,szutil.g_maingame.g_sprSkill2); //장글

					}
				}

				if(_frame==pMC.g_hero.maxframe){
					pMC.g_hero.frame=0;
					pMC.g_hero.next=0;
					pMC.g_hero.action=3; //대기
					pMC.g_hero.combo=0; //콤보초기화
					szutil.szReleaseSprite(szutil.g_maingame.g_sprSkill7);
				}
			}
			break;
		case 15:
			// This compares the raw frame value, not the decoded frame.
			if(pMC.g_hero.frame==pMC.g_hero.term){
				pMC.g_hero.action=3;
			}
			break;
		case 28:
			// Expects term of at least 1 on entry; the action ends on the tick that brings it to
			// 0.
			if(--pMC.g_hero.term==0){
				pMC.g_hero.action=3;
			}
			break;
		default:
			break;
		}


		if(szutil.g_maingame.g_passSkill.fatalTime>0) {
			// fatalTime only counts down in state 25 and outside warm-up. Going from 1 to 0
			// reapplies the hero's base abilities.
			if(szutil.g_maingame.g_ani.skillWarming==0 && pMC.g_gameState==25) { //장시간이니... 흐른다.
				if(szutil.g_maingame.g_passSkill.fatalTime==1){ //마지막타임이다.
					szutil.g_maingame.g_passSkill.fatalTime--;

					//모든 수치들을 초기 상태로 돌린다.
					szutil.g_maingame.applyHeroAbility();
				}else{
					szutil.g_maingame.g_passSkill.fatalTime--; //냅둬...
				}
			}
		}

		for(short i=0;i<6;i++){
			// Timers only run in state 25. Reaching 0 clears that timer's effects, then its icon.
			if(szutil.g_maingame.g_passSkill.forceTime[i]>0 && pMC.g_gameState==25) { //강제기능이 동작중이라면.
				szutil.g_maingame.g_passSkill.forceTime[i]--;
				if(szutil.g_maingame.g_passSkill.forceTime[i]==0){
					if(i==0){ //힘조절기.
						szutil.g_maingame.g_passSkill.statStr=0;
						szutil.g_maingame.g_passSkill.statDex=0;
						szutil.g_maingame.g_passSkill.statVit=0;
						szutil.g_maingame.g_passSkill.statInt=0;
						//능력치 다시 부여.
						szutil.g_maingame.applyHeroAbility();
					}else if(i==1){ //디버퍼.
						szutil.g_maingame.g_passSkill.bleeding=0;
						szutil.g_maingame.g_passSkill.weakness=0;
						szutil.g_maingame.g_passSkill.infection=0;
						szutil.g_maingame.g_passSkill.freezing=0;
					}else if(i==2){
						szutil.g_maingame.g_passSkill.reflect=0;
						szutil.g_maingame.g_passSkill.refBleeding=0;
					}else if(i==3){
						szutil.g_maingame.g_passSkill.exprPercent=0;
						szutil.g_maingame.g_passSkill.goldPercent=0;
					}else if(i==4){
						szutil.g_maingame.g_passSkill.addHp=0;
						szutil.g_maingame.g_passSkill.addMp=0;
					}else if(i==5){
						szutil.g_maingame.g_passSkill.bSpeedUp=false;
					}
					for(short j=0;j<5;j++){ //흐생기는걸...날린다..
						if(i==5){
							szutil.g_maingame.g_passSkill.forceIcon[j]=0; //전부 없애버린다.
							szutil.g_maingame.g_passSkill.fIconFrame[j]=0;
							szutil.g_maingame.g_passSkill.fIconState[j]=0;
						}else{
							// Only the first slot holding id i+1 is cleared. Expiry of timer 5
							// instead clears every slot, because combo 12 fills all five slots at
							// once.
							if((szutil.g_maingame.g_passSkill.forceIcon[j]-1)==i) {
								szutil.g_maingame.g_passSkill.forceIcon[j]=0; //이걸 지운다.
								szutil.g_maingame.g_passSkill.fIconFrame[j]=0;
								szutil.g_maingame.g_passSkill.fIconState[j]=0;
								break;
							}
						}
					}
				}
			}
		}

		for(short i=0;i<5;i++){
			if(szutil.g_maingame.g_passSkill.forceIcon[i]>0){
				if(szutil.g_maingame.g_passSkill.fIconState[i]==0){//시작상태
					// After more than 4 frames, a starting icon moves to state 1 and its frame
					// count starts again.
					if(szutil.GET_FRAME(szutil.g_maingame.g_passSkill.fIconFrame[i])>4){ //대충.. 알파적용은 안나오게될지도 모른다...
						szutil.g_maingame.g_passSkill.fIconState[i]=1;
						szutil.g_maingame.g_passSkill.fIconFrame[i]=0;
					}
				}else if(szutil.g_maingame.g_passSkill.fIconState[i]==1){ //사라지는 상태.
					// Icon ids are forceTime indexes plus one. The icon moves to state 2 when its
					// timer reads 5, so it starts leaving five ticks before the effect expires.
					if(szutil.g_maingame.g_passSkill.forceTime[(szutil.g_maingame.g_passSkill.forceIcon[i]-1)]==5){ //끝나기직접....5개전에 사라진다.
						szutil.g_maingame.g_passSkill.fIconState[i]=2;
					}
				}else{ //기본이펙트.
				}
			}
		}

		if(szutil.g_maingame.g_ani.heroMaxFrame>0){
			if(szutil.GET_FRAME(szutil.g_maingame.g_ani.heroFrame)==szutil.g_maingame.g_ani.heroMaxFrame){
				szutil.g_maingame.g_ani.heroFrame=0;
				szutil.g_maingame.g_ani.heroMaxFrame=0;
			}
		}

	}
}
