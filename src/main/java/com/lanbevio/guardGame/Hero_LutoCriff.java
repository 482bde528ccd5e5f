/*
 * Runs the per-tick logic and the drawing for two hero kinds. PlayLutoCriff, drawLutoCriff and
 * drawSkillWarmingUp work with the g_sprLutoCriff sprites and an optional clone run by playDummy.
 * PlayPinksPeil, drawPinksPeil and their helpers work with g_sprPinksPeil and with pools of
 * projectiles and summoned skeletons. Each Play method reads pMC.g_hero.action, combo and frame,
 * fires hit checks, sounds and screen shake on chosen frames, and usually sets the hero back to
 * action 3 when an animation ends. The draw methods store the counter returned by the szutil
 * draw-and-increment calls back into the frame fields, so animations advance while drawing and the
 * next Play call sees the new frame.
 */
package com.lanbevio.guardGame;



/**
 * The pools below are allocated once and reused; every other value these methods touch lives on
 * pMC.g_hero or on the szutil.g_maingame globals.
 */
public class Hero_LutoCriff {
	// hit start offsets
	int hitStart[][] = {
		{35, -20},
		{0, -45},
		{-35, -20},
		{0, 15}
	};
	
	/**
	 * Jitter added to the six impact sprites that drawLutoCriff shows for LutoCriff skill 1, one
	 * entry per sprite index 0 to 5; Java starts them at zero.
	 */
	int skillRand_x[] = new int[6];
	int skillRand_y[] = new int[6];
	
	/**
	 * The four summoned skeletons of PinksPeil combo 9. Slot i always goes back to the same spot
	 * around the hero: 0 below, 1 left, 2 right, 3 above. That spot is used both when they are
	 * summoned and in playSkeleton, and only slots with a state above 1 are ticked.
	 */
	Mob g_Skeleton[] = new Mob[4];
	
	// hit start offsets for the pink skill
	int hitStart_Pink[][] = {
		{28, -20},
		{0, -40},
		{-28, -20},
		{0, 10}
	};
	/**
	 * Thirty reusable effect slots, split by index. Slots 0 to 4 are magic balls (id 1), 0 to 11
	 * are also the stun strikes of combo 6, and slot 0 also holds the hit budget of combo 11. Slot
	 * 12 is absorb (id 3), 13 the charge area (id 4), 14 to 17 poison fog (id 6), 18 to 23 the
	 * second ball kind (id 5) and 24 to 29 electrons (id 2). Each kind is ticked and drawn only
	 * while its id matches, and PinkSkill_init resets a slot for reuse.
	 */
	PinkSkill g_PinkSkill[] = new PinkSkill[30];
	
	/**
	 * Canvas whose g_hero, g_gameState and g_keyDelay are read and changed by every method here.
	 */
	MainCanvas	pMC;
	
	/**
	 * Fills both pools up front so that every slot index used by the Play and draw methods refers
	 * to an object; later code resets slots rather than replacing them.
	 */
	public Hero_LutoCriff(MainCanvas pMC)
	{
		this.pMC = pMC;
		for(int i = 0; i < 4; i++)
		{
			g_Skeleton[i] = new Mob();
		}
		for(int i = 0 ; i < 30 ; i++)
			g_PinkSkill[i] = new PinkSkill();
	}



	// 캐릭별 명령어 처리부분
	void PlayLutoCriff(){
		// _frame is the animation frame and _term the sub-step within it, both split out of the
		// one counter. Most effects below test a frame together with _term==0, so they fire on a
		// single tick rather than on each tick that frame stays on screen.
		int _frame=szutil.GET_FRAME(pMC.g_hero.frame);
		int _term=szutil.GET_TERM(pMC.g_hero.frame);

		
		// The clone is advanced before the hero's own action on each tick its timer is positive;
		// playDummy also lowers copyZenTime and dismisses the clone when it reaches zero.
		if(szutil.g_maingame.g_passSkill.copyZenTime>0){
			//더미 플레이.
			playDummy();
		}

		// Each branch handles one hero action; actions with no case here, such as 3, need no
		// per-tick logic. Branches that finish an animation set action back to 3 and clear combo,
		// next and frame, so the next input starts from a clean state.
		switch(pMC.g_hero.action){
		case 1:	//죽음
			// The camera zooms in by 3 per tick until it reaches 124, so from 100 it takes eight
			// ticks (100, 103, and so on up to 124).
			if(szutil.g_grp.zoom<124){
				szutil.g_maingame.g_ani.zoomState=1;	//줌인
				szutil.g_maingame.g_ani.delayState=1;
				szutil.g_grp.zoom+=3;
			}
			// Frames 1 to 4 of the death animation push the hero back 4 units per tick.
			if(_frame>=1 && _frame<=4){
				szutil.g_maingame.moveHero(-4,false);			
			}
			// goGameOver is called once the death animation shows its last frame.
			if(_frame==pMC.g_hero.maxframe){
				szutil.g_maingame.goGameOver();
			}
			break;
		case 4:	//잡기이동
			szutil.g_maingame.moveHero(pMC.g_hero.move_d,true);			
			// When checkLink reports true the tick ends here, so the fatalTime, buff and icon
			// updates below are skipped for that tick.
			if(szutil.g_maingame.checkLink()) return;
			break;
		case 6:	//빠른이동
			// term drives the dash and is lowered after this branch. Starting at 2, the first tick
			// only counts down. The tick with term 1 moves six times by 12, which is 72 units at
			// once. The tick with term 0 ends the dash and clears the key delay so input is read
			// again.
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
			// Road following for this hero is handed to g_gbBoos, using the hero's move speed.
			szutil.g_gbBoos.doHeroRoadMove(pMC.g_hero.move_d);
			break;
		case 9:	//평타.
			{
				// During scripted play (state 28), a current script command of 9 silences the
				// swing sound for all four stages; the hits still happen.
				boolean bSoundFlag=true;
				if(pMC.g_gameState==28 && szutil.g_maingame.g_script[szutil.g_maingame.g_nCurScript].command==9){
					bSoundFlag=false;
				}
				// The four stages share one pattern: a sound frame, a hit frame and optional
				// movement. With bSpeedUp on, a stage that is part way through a frame (_term
				// above 0) and not on its last frame jumps the counter to _frame+1 and is treated
				// as the start of that frame. Stages therefore run faster and their hit checks
				// still fire.
				if(pMC.g_hero.combo==1) {
					if(szutil.g_maingame.g_passSkill.bSpeedUp && _term>0 && _frame!=pMC.g_hero.maxframe){
						pMC.g_hero.frame=_frame+1;
						_frame=szutil.GET_FRAME(pMC.g_hero.frame);
						_term=0;
					}
					// Stage 1 plays the swing sound on frame 1 and tests a hit of radius 50 on
					// frame 2. The hit origin comes from hitStart row dir>>1, so facings 0, 2, 4
					// and 6 pick rows 0 to 3; facing 4 gives offset (-35, -20).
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
					// Stage 2 does everything on frame 1: the sound, a 2-unit step, then the
					// radius 50 hit from the new position.
					if(_frame==1 && _term==0){
						if(bSoundFlag)_Sound.szPlaySound("attack_10",false,1);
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
						// Stage 3 hits on frame 4, and the screen shake value is set only when
						// hitMobCheck reports a hit.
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
						// Stage 4 lunges 12 units first, so its wider radius 55 hit is tested from
						// where the hero lands.
						szutil.g_maingame.moveHero(12,false);
						//영역치크를 하자...
						szutil.g_maingame.hitMobCheck(55,hitStart[pMC.g_hero.dir>>1][0],hitStart[pMC.g_hero.dir>>1][1]); //숙련별이니까...나가중에.


					}
				}

				szutil.g_maingame.g_ani.prevFrame=_frame;
				// next holds how many stages were queued by input. At the end of a stage, if combo
				// is still below next, the following stage starts from frame 0 with animation
				// combo+1. For example, next 3 plays stages 1, 2 and 3 and then idles. In scripted
				// state 28 each finished stage also raises eventTerm1.
				if(_frame==pMC.g_hero.maxframe){

					if(pMC.g_gameState==28){
						szutil.g_maingame.g_ani.eventTerm1++;
					}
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
			// Skill 1 slides the hero 4 units per tick on frames 0 to 2. On reaching frame 2 with
			// next still 0, it starts the ground-impact overlay: next takes the overlay's frame
			// count from szInitAni and frame2 restarts. The radius 100 hit and the shake happen on
			// that first tick only. While next is above 0, drawLutoCriff draws the overlay and
			// this block does not restart it.
			if(pMC.g_hero.combo==1){ //기본스킬.
				if(_frame==1 && _term==0){
					_Sound.szPlaySound("m_skill_1",false,0);
				}
				if(_frame>=0 && _frame<=2){
					szutil.g_maingame.moveHero(4,false);
				}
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
					// At the end the overlay sprite is released; in scripted state 28 the shake is
					// also cleared and eventTerm1 set to 1.
					szutil.szReleaseSprite(szutil.g_maingame.g_sprSkill1);
					if(pMC.g_gameState==28){
						szutil.g_maingame.g_ani.shake=0; //화면 지진.
						szutil.g_maingame.g_ani.shakepos=0;
						szutil.g_maingame.g_ani.shakeValue=0; //화면지진 값
						szutil.g_maingame.g_ani.eventTerm1=1;
					}
				}

				// The overlay ends on its own clock. Once frame2, advanced in drawLutoCriff,
				// reaches the stored count, next returns to 0 and the overlay is no longer drawn,
				// even if the hero animation is still running.
				if(pMC.g_hero.next>0 && szutil.GET_FRAME(pMC.g_hero.frame2)==pMC.g_hero.next){
					pMC.g_hero.next=0; //그것으로 마무리된다.
				}
			}else if(pMC.g_hero.combo==2){ //체인연타
				// Skill 2 has no warm-up branch of its own. It plays its sound on frame 1 and hits
				// once with radius 120 on frame 2. On its last frame it releases g_sprSkill3 and
				// clears skillWarming and zoomState itself.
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
				// Skills 3 to 6 run in two phases. While skillWarming is 1, the warm-up drawn by
				// drawSkillWarmingUp plays. When it reaches maxframe, the flags are cleared, the
				// shared warm-up sprite g_sprSkill0 is released, the skill's own sprite is loaded
				// and maxframe is set to its length, so the next ticks run the else branch from
				// frame 0.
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
					// Hits repeat on frames 2, 6, 10 and so on (frame % 4 == 2), each 50 units
					// ahead of the hero. Facing 0 tests (50, -10), facing 2 tests (0, -50), facing
					// 4 tests (-50, -10) and any other facing tests (0, 50).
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
						// term is a tick budget for the repeated strikes. It starts at maxframe+5
						// and drops by one on each active tick, and frame 7 sends the animation
						// back to frame 2 only while at least 12 remain. How often the hits on
						// frames 2, 4 and 6 repeat therefore depends on maxframe.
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
				// shakeDist is forced to 5 every tick, and while g_temp.skillMove is 1 the hero
				// moves by that amount. At the end shakeDist goes back to move_d and skillMove is
				// cleared.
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
						szutil.szReleaseSprite(szutil.g_maingame.g_sprSkill2); //일단 날고있었으니에..
						// Both sprite slots are released before the skill loads into g_sprSkill2
						// and plays its animation 12.
						szutil.szLoadSprite(104,szutil.g_maingame.g_sprSkill2);
						pMC.g_hero.maxframe=szutil.szInitAni(szutil.g_maingame.g_sprSkill2,12,4);
					}

				}else{
					if(_frame==1 && _term==0){
						_Sound.szPlaySound("m_skill_5",false,0);
					}

					// Hits of radius 65 land on the odd frames 1, 3, 5 and 7.
					if((_frame==1 || _frame==3 || _frame==5 || _frame==7) && _term==0){ //여기서 콤보..
						szutil.g_maingame.hitMobCheck(65,0,0);
					}

					// next counts extra runs of this animation: each run restarts from frame 0 and
					// lowers next. When next is 0, all sound stops and the hero idles.
					if(_frame==pMC.g_hero.maxframe){ //루와낙하구려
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
				// Skill 6 loads its effect sprite during the swap but first plays the hero's own
				// animation 16. One frame before that animation ends, next becomes 1, the frame
				// restarts and maxframe switches to effect animation 1 of g_sprSkill6.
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
						if(_frame==pMC.g_hero.maxframe-1){
							//이펙트를 나타나게 한다.
							pMC.g_hero.frame=0;
							pMC.g_hero.next=1; //카운트..
							pMC.g_hero.maxframe=szutil.szInitAni(szutil.g_maingame.g_sprSkill6,1,4);
						}
					}else if(pMC.g_hero.next==1) {
						// Once the effect passes frame 8, frame 9 starts the shake and the sound.
						// Every tick on a frame divisible by 3 with _term 0 hits with radius 120
						// plus 30 per expandRange, so expandRange 2 gives 180. runTime is counted
						// down each tick and the skill ends at 0, so a runTime already at 0 ends
						// it on the first tick past frame 8.
						if((_frame>=8)){

							
							if(_frame==9){ //카메라 흔들림
								szutil.g_maingame.g_ani.shake=12; //화면 지진.
								szutil.g_maingame.g_ani.shakepos=0;
								szutil.g_maingame.g_ani.shakeValue=4; //화면지진 값		
								_Sound.szPlaySound("m_skill_6",false,0);

							}
							if((_frame%3)==0 && _term==0){
								szutil.g_maingame.hitMobCheck(120+(szutil.g_maingame.g_passSkill.expandRange*30),0,0);
							}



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
						// Reaching the last effect frame jumps back to frame 8, so the explosion
						// loops until runTime ends it rather than the animation length.
						if((_frame==pMC.g_hero.maxframe)){
							pMC.g_hero.frame=8; //적당히 돌아가게 만든다.
						}
					}
				}
			}else if(pMC.g_hero.combo>=7 && pMC.g_hero.combo<=12){ //신장술법
				// Skills 7 to 12 share one flow: a shake on frame 2, the buff icon on frame 4, and
				// idle again at maxframe. Skill 12 fills all five icon slots with ids 1 to 5 and
				// restarts their animation.
				if(_frame==2 && _term==0){
					szutil.g_maingame.g_ani.shake=8; //화면 지진.
					szutil.g_maingame.g_ani.shakeValue=4; //화면지진 값
					szutil.g_maingame.g_ani.shakepos=0;
				}else if(_frame==4 && _term==0){
					if(pMC.g_hero.combo==12){
						for(short i=0;i<5;i++){
							szutil.g_maingame.g_passSkill.forceIcon[i]=(short)(i+1);
							szutil.g_maingame.g_passSkill.fIconState[i]=0; //다바뀌게..
							szutil.g_maingame.g_passSkill.fIconFrame[i]=0; //다바뀌게..
						}
					}else{

						// Other skills use icon id combo-6, so skill 9 uses id 3. A slot already
						// showing that id has its animation restarted. Only if no slot matches (i
						// ends at 5) is the first empty slot, holding 0, taken. When all five
						// slots hold other ids, nothing is added.
						short i=0;
						for(i=0;i<5;i++){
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
						szutil.g_maingame.g_passSkill.copyZenTime=15*30; //30초.
						szutil.g_maingame.g_dummy.action=2;
						szutil.g_maingame.g_dummy.x0=pMC.g_hero.x;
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

				// At maxframe every skill in this range idles and releases g_sprSkill7, the sprite
				// drawLutoCriff uses for them.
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
			// The hit reaction lasts until the frame counter equals the value stored in term.
			if(pMC.g_hero.frame==pMC.g_hero.term){
				pMC.g_hero.action=3;
			}
			break;
		case 28:
			// Action 28 lasts term ticks; term is lowered before the test, so a term of 1 ends on
			// the next tick.
			if(--pMC.g_hero.term==0){
				pMC.g_hero.action=3;
			}
			break;
		default:
			break;
		}


		// fatalTime only runs down in game state 25 and while no warm-up is showing. The tick that
		// takes it from 1 to 0 also calls applyHeroAbility, so the hero's stats are recomputed.
		if(szutil.g_maingame.g_passSkill.fatalTime>0) {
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

		// Six buff timers, each counted down only in state 25. When timer i expires, its own
		// values are zeroed. Timer 0 clears the four stat bonuses and then recomputes stats, 1 the
		// four debuff effects, 2 reflection, 3 the experience and gold bonus, 4 the extra hp and
		// mp, and 5 the speed-up used by the attack stages above.
		for(short i=0;i<6;i++){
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
					// Icon ids 1 to 5 belong to timers 0 to 4, so when timer 2 expires the first
					// icon with id 3 is cleared. Timer 5 has no icon id of its own and clears all
					// five icons instead.
					for(short j=0;j<5;j++){ //흐생기는걸...날린다..
						if(i==5){
							szutil.g_maingame.g_passSkill.forceIcon[j]=0; //전부 없애버린다.
							szutil.g_maingame.g_passSkill.fIconFrame[j]=0;
							szutil.g_maingame.g_passSkill.fIconState[j]=0;
						}else{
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

		// An icon moves from state 0 to 1 once its animation counter, advanced in drawLutoCriff,
		// passes frame 4. It moves from 1 to 2 on the tick its timer forceTime[id-1] is exactly 5,
		// which switches it to its closing image before the timer runs out.
		for(short i=0;i<5;i++){
			if(szutil.g_maingame.g_passSkill.forceIcon[i]>0){
				if(szutil.g_maingame.g_passSkill.fIconState[i]==0){//시작상태
					if(szutil.GET_FRAME(szutil.g_maingame.g_passSkill.fIconFrame[i])>4){ //대충.. 알파적용은 안나오게될지도 모른다...
						szutil.g_maingame.g_passSkill.fIconState[i]=1;
						szutil.g_maingame.g_passSkill.fIconFrame[i]=0;
					}
				}else if(szutil.g_maingame.g_passSkill.fIconState[i]==1){ //사라지는 상태.
					if(szutil.g_maingame.g_passSkill.forceTime[(szutil.g_maingame.g_passSkill.forceIcon[i]-1)]==5){ //끝나기직접....5개전에 사라진다.
						szutil.g_maingame.g_passSkill.fIconState[i]=2;
					}
				}else{ //기본이펙트.
				}
			}
		}

		// The overlay frame advanced in drawLutoCriff is cleared, together with its length, once
		// it reaches that length, which stops it being drawn.
		if(szutil.g_maingame.g_ani.heroMaxFrame>0){
			if(szutil.GET_FRAME(szutil.g_maingame.g_ani.heroFrame)==szutil.g_maingame.g_ani.heroMaxFrame){
				szutil.g_maingame.g_ani.heroFrame=0;
				szutil.g_maingame.g_ani.heroMaxFrame=0;
			}
		}

	}


    /**
     * PinksPeil's counterpart of PlayLutoCriff, using the same action numbers. Attacks only hit
     * while acc is not positive, skills start from a warm-up, and several skills fill slots in
     * g_PinkSkill or g_Skeleton. After the switch, on each tick that reaches them, those pools,
     * the absorb and charge effects, the curse pulses and the acc timer are advanced.
     */
    void PlayPinksPeil() {
        int frame = szutil.GET_FRAME(pMC.g_hero.frame);
        int term = szutil.GET_TERM(pMC.g_hero.frame);
        int i;
        // Bullet spawn offsets per facing (dir / 2 - 1), per odd/even count layout, per bullet
        short[][][] nBulletXPos = new short[][][]{
                {{0, -10, 10, -20, 20}, {-15, 15, -45, 45, 0}},
                {{-20, -19, -19, -18, -18}, {-20, -20, -20, -20, 0}},
                {{0, -10, 10, -20, 20}, {-15, 15, -45, 45, 0}}
        };
        // Y offsets use the same indexing. In the [dir/2-1] index, facings 2, 4 and 6 give rows 0,
        // 1 and 2, and facing 0 is built from row 1 where the table is used. Layout 0 (odd count)
        // puts bullet 0 in the centre and alternates sides; layout 1 (even count) uses symmetric
        // pairs and leaves the fifth entry at 0.
        short[][][] nBulletYPos = new short[][][]{
                {{-40, -38, -38, -36, -36}, {-40, -40, -40, -40, 0}},
                {{-10, 0, -20, 10, -30}, {-20, 10, -50, 40, 0}},
                {{10, 8, 8, 6, 6}, {10, 10, 10, 10, 0}}
        };
        // Launch angles for the same layouts. For facing 2 the odd layout fans out as 90, 113, 67,
        // 135, 45: the centre, then about 23 and 45 degrees to each side. The even layout sends
        // every bullet straight along the facing.
        short[][][] nangle = new short[][][]{
                {{90, 113, 67, 135, 45}, {90, 90, 90, 90, 0}},
                {{180, 203, 157, 225, 135}, {180, 180, 180, 180, 0}},
                {{270, 247, 293, 225, 315}, {270, 270, 270, 270, 0}}
        };
        // Electron angles for combo 2. Rows 0 and 1 are the odd and even layouts around 90, and
        // rows 2 and 3 the same around 180. The caller adds 2 to the row for horizontal facings
        // and adjusts by 180 for facings 0 and 6.
        short[][] nBulletAngle = new short[][]{
                {90, 113, 67, 135, 45},
                {103, 77, 126, 54, 90},
                {180, 203, 157, 225, 135},
                {192, 169, 215, 146, 180}
        };
        short[][][] nSpreadXPos = new short[][][]{
                {{34, 34, 34, -34}, {34, 34, -34, -34}},
                {{0, -30, 30, 0}, {-30, 30, -30, 30}}
        };
        short[][][] nSpreadYPos = new short[][][]{
                {{-15, -30, 30, -15}, {-30, 30, -30, 30}},
                {{-60, -60, -60, 60}, {-60, -60, 60, 60}}
        };
        switch (pMC.g_hero.action) {
            case 1:
                if (szutil.g_grp.zoom < 124) {
                    szutil.g_maingame.g_ani.zoomState = 1;
                    szutil.g_maingame.g_ani.delayState = 1;
                    szutil.g_grp.zoom += 3;
                }
                if (frame == pMC.g_hero.maxframe) {
                    szutil.g_maingame.goGameOver();
                }
                break;
            case 4:
                szutil.g_maingame.moveHero(pMC.g_hero.move_d, true);
                if (szutil.g_maingame.checkLink()) {
                    return;
                }
                break;
            case 6:
                if (pMC.g_hero.term == 1) {
                    szutil.g_maingame.moveHero(12, false);
                    szutil.g_maingame.moveHero(12, false);
                    szutil.g_maingame.moveHero(12, false);
                    szutil.g_maingame.moveHero(12, false);
                    szutil.g_maingame.moveHero(12, false);
                    szutil.g_maingame.moveHero(12, false);
                } else if (pMC.g_hero.term == 0) {
                    pMC.g_hero.action = 3;
                    pMC.g_keyDelay = 0;
                }
                if (pMC.g_hero.term > 0) {
                    --pMC.g_hero.term;
                }
                break;
            case 7:
                // Follow the computed road, stepping two cells at a time where possible
                int nStep = 1;
                // heroRoad holds cell indices, and nLastCount_hero counts the entries still ahead.
                // The hero aims two entries ahead when at least two remain, otherwise one.
                if (szutil.g_maingame.g_road.nLastCount_hero > 1) {
                    nStep = 2;
                }
                // A cell index splits into column and row using mapW, and the target is a point
                // inside that 16-pixel tile. With mapW 40, cell 123 is column 3, row 3, aimed at
                // (56, 62).
                int cellX = szutil.g_maingame.g_road.heroRoad[szutil.g_maingame.g_road.nLastCount_hero - nStep] % szutil.g_maingame.g_game.mapW;
                int cellY = szutil.g_maingame.g_road.heroRoad[szutil.g_maingame.g_road.nLastCount_hero - nStep] / szutil.g_maingame.g_game.mapW;
                int nDist = szutil.szDistance(pMC.g_hero.x, pMC.g_hero.y, cellX * 16 + 8, cellY * 16 + 14);
                // Within 2 pixels the entries are consumed. If none remain, the walk ends: the
                // move distance is restored, bStartMove is cleared and the hero idles. Otherwise
                // the target is recomputed, so this same tick already heads for the next waypoint.
                if (nDist < 2) {
                    szutil.g_maingame.g_road.nLastCount_hero -= nStep;
                    if (szutil.g_maingame.g_road.nLastCount_hero <= 0) {
                        szutil.g_maingame.g_ani.shakeDist = pMC.g_hero.move_d;
                        szutil.g_maingame.g_road.bStartMove = false;
                        pMC.g_hero.action = 3;
                        break;
                    } else {
                        nStep = 1;
                        if (szutil.g_maingame.g_road.nLastCount_hero > 1) {
                            nStep = 2;
                        }
                        cellX = szutil.g_maingame.g_road.heroRoad[szutil.g_maingame.g_road.nLastCount_hero - nStep] % szutil.g_maingame.g_game.mapW;
                        cellY = szutil.g_maingame.g_road.heroRoad[szutil.g_maingame.g_road.nLastCount_hero - nStep] / szutil.g_maingame.g_game.mapW;
                        nDist = szutil.szDistance(pMC.g_hero.x, pMC.g_hero.y, cellX * 16 + 8, cellY * 16 + 14);
                    }
                }
                // The exact diagonals 45 and 225 map to facings 0 and 4 before the general
                // szFindDir90 conversion.
                pMC.g_hero.angle = szutil.szFindAngle(pMC.g_hero.x, pMC.g_hero.y, cellX * 16 + 8, cellY * 16 + 14);
                if (pMC.g_hero.angle == 45) {
                    pMC.g_hero.dir = 0;
                } else if (pMC.g_hero.angle == 225) {
                    pMC.g_hero.dir = 4;
                } else {
                    pMC.g_hero.dir = szutil.szFindDir90(pMC.g_hero.angle);
                }
                // The step is the smaller of the remaining distance and move_d, so the hero lands
                // on a waypoint instead of passing it; shakeDist records the step actually taken.
                if (nDist > pMC.g_hero.move_d) {
                    nDist = pMC.g_hero.move_d;
                }
                szutil.g_maingame.g_ani.shakeDist = nDist;
                pMC.g_hero.x += szutil.szRadiusX(pMC.g_hero.angle, nDist);
                pMC.g_hero.y += szutil.szRadiusY(pMC.g_hero.angle, nDist);
                break;
            case 9:
                // While acc is positive (the form started by combo 12), these hits and sounds are
                // skipped, but the stage chaining below still runs. Each of the three stages fires
                // on the first tick of frame 1, using the hitStart_Pink row for the facing with
                // radius 45, 45 and 50.
                if (pMC.g_hero.acc <= 0) {
                    if (pMC.g_hero.combo == 1) {
                        if (frame == 1 && term == 0) {
                            _Sound.szPlaySound("attack_10", false, 1);
                            szutil.g_maingame.hitMobCheck(45, hitStart_Pink[(pMC.g_hero.dir >> 1)][0], hitStart_Pink[(pMC.g_hero.dir >> 1)][1]);
                        }
                    } else if (pMC.g_hero.combo == 2) {
                        if (frame == 1 && term == 0) {
                            _Sound.szPlaySound("attack_10", false, 1);
                            szutil.g_maingame.moveHero(2, false);
                            if (term == 0) {
                                szutil.g_maingame.hitMobCheck(45, hitStart_Pink[(pMC.g_hero.dir >> 1)][0], hitStart_Pink[(pMC.g_hero.dir >> 1)][1]);
                            }
                        }
                    } else if (pMC.g_hero.combo == 3) {
                        if (frame == 1 && term == 0) {
                            _Sound.szPlaySound("attack_10", false, 1);
                            if (szutil.g_maingame.hitMobCheck(50, hitStart_Pink[(pMC.g_hero.dir >> 1)][0], hitStart_Pink[(pMC.g_hero.dir >> 1)][1])) {
                                szutil.g_maingame.g_ani.shakeValue = 8;
                            }
                        }
                    }
                }
                // As in PlayLutoCriff, finished stages chain while combo is below next. In
                // scripted state 28, eventTerm1 rises by 1 per stage and by 3 in total after stage
                // 3.
                if (frame == pMC.g_hero.maxframe) {
                    if (pMC.g_gameState == 28) {
                        ++szutil.g_maingame.g_ani.eventTerm1;
                        if (pMC.g_hero.combo == 3) {
                            szutil.g_maingame.g_ani.eventTerm1 += 2;
                        }
                    }
                    if (pMC.g_hero.combo < pMC.g_hero.next) {
                        pMC.g_hero.frame = 0;
                        ++pMC.g_hero.combo;
                        pMC.g_hero.maxframe = szutil.szInitAni(szutil.g_maingame.g_sprPinksPeil, pMC.g_hero.combo + 1, 4);
                        break;
                    } else {
                        pMC.g_hero.action = 3;
                        pMC.g_hero.frame = 0;
                        pMC.g_hero.combo = 0;
                        pMC.g_hero.next = 0;
                    }
                }
                break;
            case 10:
                // The warm-up ends when its animation reaches maxframe or its term budget reaches
                // 0. Combos 2 to 5 and 9 to 11 then take their length from their own sprite; the
                // rest get a fixed 4. The local frame and term are zeroed too, so the frame-0
                // spawn code below runs in this same tick. z, used as the charge-loop count during
                // the warm-up, goes back to 0. Until the warm-up ends, each tick only lowers term
                // and leaves the switch.
                if (szutil.g_maingame.g_ani.skillWarming == 1) {
                    if (pMC.g_hero.frame == pMC.g_hero.maxframe || pMC.g_hero.term == 0) {
                        if (pMC.g_hero.combo == 2) {
                            pMC.g_hero.maxframe = szutil.szInitAni(szutil.g_maingame.g_sprSkill1, 0, 4);
                        } else if (pMC.g_hero.combo == 3) {
                            pMC.g_hero.maxframe = szutil.szInitAni(szutil.g_maingame.g_sprSkill2, 0, 4);
                        } else if (pMC.g_hero.combo == 4) {
                            pMC.g_hero.maxframe = szutil.szInitAni(szutil.g_maingame.g_sprSkill3, 0, 4);
                        } else if (pMC.g_hero.combo == 5) {
                            pMC.g_hero.maxframe = szutil.szInitAni(szutil.g_maingame.g_sprSkill4, 0, 4);
                        } else if (pMC.g_hero.combo == 9) {
                            pMC.g_hero.maxframe = szutil.szInitAni(szutil.g_maingame.g_sprSkill9, 0, 4);
                        } else if (pMC.g_hero.combo == 10) {
                            pMC.g_hero.maxframe = szutil.szInitAni(szutil.g_maingame.g_sprSkill10, 0, 4);
                        } else if (pMC.g_hero.combo == 11) {
                            pMC.g_hero.maxframe = szutil.szInitAni(szutil.g_maingame.g_sprSkill11, 0, 4);
                        } else {
                            pMC.g_hero.maxframe = 4;
                        }
                        frame = (term = pMC.g_hero.frame = 0);
                        szutil.g_maingame.g_ani.skillWarming = 0;
                        szutil.g_maingame.g_ani.zoomState = 0;
                        pMC.g_hero.z = 0;
                    } else {
                        if (pMC.g_hero.term > 0) {
                            --pMC.g_hero.term;
                        }
                        break;
                    }
                }
                if (pMC.g_hero.combo == 1) {
                    // Magic balls: the count is mastery plus bonus skill level, capped at 5, so
                    // mastery 2 with bonus 1 gives 3 balls. They are spawned idle (state 2) on
                    // frame 0 and launched together (state 4) on frame 1; playMagicBall moves only
                    // launched balls.
                    int nCount = szutil.szMin(5, pMC.g_hero.skillTree[0][1].master + szutil.g_maingame.g_pass.addSkill);
                    if (frame == 0 && term == 0) {
                        _Sound.szPlaySound("f_skill_1", false, 1);
                        for (i = 0; i < 5; ++i) {
                            g_PinkSkill[i].PinkSkill_init(-1);
                        }
                        int dir = 1;
                        // An odd count uses layout 0 with a centred ball and an even count uses
                        // layout 1 with pairs; a count of 0 spawns nothing.
                        if (nCount == 1 || nCount == 3 || nCount == 5) {
                            dir = 0;
                        }
                        i = 0;
                        while (i < nCount) {
                            g_PinkSkill[i].dir = pMC.g_hero.dir;
                            if (pMC.g_hero.dir != 0) {
                                g_PinkSkill[i].x = pMC.g_hero.x + nBulletXPos[pMC.g_hero.dir / 2 - 1][dir][i];
                                g_PinkSkill[i].y = pMC.g_hero.y + nBulletYPos[pMC.g_hero.dir / 2 - 1][dir][i];
                                g_PinkSkill[i].angle = nangle[pMC.g_hero.dir / 2 - 1][dir][i];
                            } else if (pMC.g_hero.dir == 0) {
                                // Facing 0 mirrors the facing-2 layout
                                g_PinkSkill[i].x = pMC.g_hero.x - nBulletXPos[1][dir][i];
                                g_PinkSkill[i].y = pMC.g_hero.y + nBulletYPos[1][dir][i];
                                // For facing 0, the x offsets of row 1 (the row used for facing 4)
                                // are negated and its angles turned. In layout 0, bullets 0 to 4
                                // get 0, 338, 22, 315 and 45 degrees, a fan around 0; in layout 1
                                // all of them get 0.
                                if (i == 0 || dir == 1) {
                                    g_PinkSkill[i].angle = nangle[1][dir][i] - 180;
                                } else if (i == 2) {
                                    g_PinkSkill[i].angle = nangle[1][dir][i] - 135;
                                } else if (i == 4) {
                                    g_PinkSkill[i].angle = nangle[1][dir][i] - 90;
                                } else if (i == 1) {
                                    g_PinkSkill[i].angle = nangle[1][dir][i] + 135;
                                } else if (i == 3) {
                                    g_PinkSkill[i].angle = nangle[1][dir][i] + 90;
                                }
                            }
                            // id 1 selects the magic-ball tick and draw paths. maxframe 30 is the
                            // flight limit that playMagicBall counts against with frame2 before
                            // the ball bursts on its own.
                            g_PinkSkill[i].id = 1;
                            g_PinkSkill[i].state = 2;
                            g_PinkSkill[i].maxframe = 30;
                            ++i;
                        }
                    } else if (frame == 1 && term == 0) {
                        for (i = 0; i < nCount; ++i) {
                            g_PinkSkill[i].state = 4;
                        }
                    }
                    // At the end of a scripted cast, the shake is cleared and eventTerm1 is set to
                    // 1.
                    if (frame == pMC.g_hero.maxframe && pMC.g_gameState == 28) {
                        szutil.g_maingame.g_ani.shake = 0;
                        szutil.g_maingame.g_ani.shakepos = 0;
                        szutil.g_maingame.g_ani.shakeValue = 0;
                        szutil.g_maingame.g_ani.eventTerm1 = 1;
                    }
                } else if (pMC.g_hero.combo == 2) {
                    // Electrons use slots 24 upward, one more than the mastery of tree entry
                    // [0][3], and slot 29 is never spawned. The count's parity picks the layout:
                    // mastery 2 gives three electrons in layout 0, mastery 3 gives four in layout
                    // 1.
                    if (frame == 0 && term == 0) {
                        _Sound.szPlaySound("f_skill_2", false, 0);
                        for (i = 0; i < 6; ++i) {
                            g_PinkSkill[24 + i].PinkSkill_init(-1);
                        }
                        int dir = 0;
                        if (pMC.g_hero.skillTree[0][3].master == 1 || pMC.g_hero.skillTree[0][3].master == 3 || pMC.g_hero.skillTree[0][3].master == 5) {
                            dir = 1;
                        }
                        i = 24;
                        while (i < 24 + pMC.g_hero.skillTree[0][3].master + 1) {
                            if (i != 29) {
                                g_PinkSkill[i].dir = pMC.g_hero.dir;
                                // Facing 0 reuses the horizontal rows turned by 180 degrees, so
                                // 180 becomes 360, 203 becomes 23 and 157 becomes 337. Facing 6
                                // subtracts 180 from the vertical rows, so 90 becomes -90.
                                if (pMC.g_hero.dir == 0) {
                                    g_PinkSkill[i].x = pMC.g_hero.x + 20;
                                    g_PinkSkill[i].y = pMC.g_hero.y - 10;
                                    if (nBulletAngle[dir + 2][i - 24] > 180) {
                                        g_PinkSkill[i].angle = nBulletAngle[dir + 2][i - 24] - 180;
                                    } else {
                                        g_PinkSkill[i].angle = nBulletAngle[dir + 2][i - 24] + 180;
                                    }
                                } else if (pMC.g_hero.dir == 2) {
                                    g_PinkSkill[i].x = pMC.g_hero.x;
                                    g_PinkSkill[i].y = pMC.g_hero.y - 30;
                                    g_PinkSkill[i].angle = nBulletAngle[dir][i - 24];
                                } else if (pMC.g_hero.dir == 4) {
                                    g_PinkSkill[i].x = pMC.g_hero.x - 20;
                                    g_PinkSkill[i].y = pMC.g_hero.y - 10;
                                    g_PinkSkill[i].angle = nBulletAngle[dir + 2][i - 24];
                                } else if (pMC.g_hero.dir == 6) {
                                    g_PinkSkill[i].x = pMC.g_hero.x;
                                    g_PinkSkill[i].y = pMC.g_hero.y + 10;
                                    g_PinkSkill[i].angle = nBulletAngle[dir][i - 24] - 180;
                                }
                                g_PinkSkill[i].id = 2;
                                // Lifetime in ticks is (5 per mastery of [0][5], plus 10) times
                                // 1.5, using integer division; mastery 2 gives 20, then 30 ticks.
                                // playElectron counts it down and frees the slot at 0.
                                g_PinkSkill[i].term = pMC.g_hero.skillTree[0][5].master * 5 + 10;
                                g_PinkSkill[i].term = g_PinkSkill[i].term * 15 / 10;
                                g_PinkSkill[i].maxframe = szutil.szInitAni(szutil.g_maingame.g_sprSkill1, 2, 2);
                                g_PinkSkill[i].state = 2;
                            }
                            ++i;
                        }
                    } else if (frame == 1 && term == 0) {
                        i = 24;
                        while (i < 24 + pMC.g_hero.skillTree[0][3].master + 1) {
                            if (i != 29) {
                                g_PinkSkill[i].state = 4;
                            }
                            ++i;
                        }
                    }
                } else if (pMC.g_hero.combo == 3) {
                    // Absorb is set up on the tick the cast animation ends, before the shared end
                    // check below idles the hero. Slot 12 gets a lifetime of count*150+50 ticks
                    // (350 for count 2), damage and angle values from tree entries [0][6] and
                    // [0][8], and an end-animation length one short of the sprite's count.
                    // applyHeroAbility runs here and again when the slot is cleared further down.
                    int count = pMC.g_hero.skillTree[0][7].master + szutil.g_maingame.g_pass.addSkill;
                    if (pMC.g_hero.frame == pMC.g_hero.maxframe) {
                        g_PinkSkill[12].id = 3;
                        g_PinkSkill[12].term = count * 10 * 15 + 50;
                        g_PinkSkill[12].damage = (short) (pMC.g_hero.skillTree[0][6].master * 10);
                        g_PinkSkill[12].angle = pMC.g_hero.skillTree[0][8].master * 5;
                        g_PinkSkill[12].frame = 0;
                        g_PinkSkill[12].maxframe = szutil.szInitAni(szutil.g_maingame.g_sprSkill2, 2, 4) - 1;
                        szutil.g_maingame.applyHeroAbility();
                    }
                } else if (pMC.g_hero.combo == 4) {
                    // The decoy runs through its animation twice, tracked by z. The first run (z
                    // 0) hits nothing; at its end z becomes 1 and animation 2 restarts from frame
                    // 0, which also keeps the shared end check from firing. In the second run,
                    // frame 2 puts live mobs with id below 65 inside a 260 by 160 box around the
                    // hero into state 29 with acc 24. Frame 3 damages the mobs with id 65 or above
                    // in that box.
                    if (pMC.g_hero.z == 1) {
                        if (frame == 1 && term == 0) {
                            _Sound.szPlaySound("f_skill_4", false, 1);
                        }
                        if (frame == 2 && term == 0) {
                            for (i = 0; i < szutil.g_maingame.g_count.mob; ++i) {
                                if (pMC.g_hero.x - 130 <= szutil.g_maingame.g_mob[i].x && pMC.g_hero.x + 130 >= szutil.g_maingame.g_mob[i].x && pMC.g_hero.y - 80 <= szutil.g_maingame.g_mob[i].y && pMC.g_hero.y + 80 >= szutil.g_maingame.g_mob[i].y && szutil.g_maingame.g_mob[i].id < 65 && szutil.g_maingame.g_mob[i].state > 0) {
                                    szutil.g_maingame.g_mob[i].state = 29;
                                    szutil.g_maingame.g_mob[i].z = 0;
                                    szutil.g_maingame.g_mob[i].acc = 24;
                                }
                            }
                        } else if (frame == 3 && term == 0) {
                            for (i = 0; i < szutil.g_maingame.g_count.mob; ++i) {
                                if (pMC.g_hero.x - 130 <= szutil.g_maingame.g_mob[i].x && pMC.g_hero.x + 130 >= szutil.g_maingame.g_mob[i].x && pMC.g_hero.y - 80 <= szutil.g_maingame.g_mob[i].y && pMC.g_hero.y + 80 >= szutil.g_maingame.g_mob[i].y && szutil.g_maingame.g_mob[i].id >= 65) {
                                    szutil.g_maingame.applyMobDemage(i);
                                    szutil.g_maingame.createHitEffect(i, 1);
                                }
                            }
                        }
                    }
                    if (pMC.g_hero.frame == pMC.g_hero.maxframe) {
                        if (pMC.g_hero.z == 0) {
                            pMC.g_hero.z = 1;
                            pMC.g_hero.frame = 0;
                            pMC.g_hero.maxframe = szutil.szInitAni(szutil.g_maingame.g_sprSkill3, 2, 4);
                        } else if (pMC.g_hero.z == 1) {
                            pMC.g_hero.z = 0;
                            g_PinkSkill[0].PinkSkill_init(-1);
                            szutil.szReleaseSprite(szutil.g_maingame.g_sprSkill3);
                        }
                    }
                } else if (pMC.g_hero.combo == 5) {
                    // Frame 0 places the charge area 30 above the hero. When the cast ends it
                    // becomes active as id 4, with a lifetime of (count*10+10)*15 ticks (300 for
                    // count 1) and angle 15 as the countdown to its first mana pulse.
                    if (frame == 0 && term == 0) {
                        _Sound.szPlaySound("f_skill_5", false, 0);
                        g_PinkSkill[13].x = pMC.g_hero.x;
                        g_PinkSkill[13].y = pMC.g_hero.y - 30;
                        g_PinkSkill[13].frame = 0;
                    } else {
                        if (pMC.g_hero.frame == pMC.g_hero.maxframe) {
                            int count = pMC.g_hero.skillTree[0][13].master + szutil.g_maingame.g_pass.addSkill;
                            g_PinkSkill[13].id = 4;
                            g_PinkSkill[13].term = (count * 10 + 10) * 15;
                            g_PinkSkill[13].angle = 15;
                            g_PinkSkill[13].frame = 0;
                            g_PinkSkill[13].maxframe = szutil.szInitAni(szutil.g_maingame.g_sprSkill4, 2, 4) - 1;
                        }
                    }
                } else if (pMC.g_hero.combo == 6) {
                    // Up to 12 strikes: the count is capped at 5 and 7 is added. Each strike gets
                    // a random spot within 100 of the hero and a delay of 5 ticks times its index,
                    // so strike 3 waits 15 ticks. The hero animation length is the strike length
                    // times (mastery plus 7). The current slot's cooldown is cleared with a chance
                    // of 5 percent per mastery of [0][15], so 20 percent at mastery 4. Strike 0
                    // starts at once, and the frame is stepped so this setup runs only once.
                    int nCount = szutil.szMin(5, pMC.g_hero.skillTree[0][16].master + szutil.g_maingame.g_pass.addSkill);
                    if (frame == 0 && term == 0) {
                        for (i = 0; i < nCount + 7; ++i) {
                            g_PinkSkill[i].x = szutil.szRandRange(pMC.g_hero.x - 100, pMC.g_hero.x + 100);
                            g_PinkSkill[i].y = szutil.szRandRange(pMC.g_hero.y - 100, pMC.g_hero.y + 100);
                            g_PinkSkill[i].state = 3;
                            g_PinkSkill[i].term = i * 5;
                            g_PinkSkill[i].frame = 0;
                            g_PinkSkill[i].maxframe = szutil.szInitAni(szutil.g_maingame.g_sprSkill5, 0, 4) - 1;
                        }
                        pMC.g_hero.maxframe = (szutil.szInitAni(szutil.g_maingame.g_sprSkill5, 0, 4) - 1) * (pMC.g_hero.skillTree[0][16].master + 7);
                        _Sound.szPlaySound("f_skill_6", false, 0);

                        if (szutil.szRandMax(100) < pMC.g_hero.skillTree[0][15].master * 5) {
                            szutil.g_maingame.g_passSkill.coolTime[szutil.g_maingame.g_passSkill.currentSlot] = 0;
                        }

                        g_PinkSkill[0].state = 9;
                        g_PinkSkill[0].term = 0;
                        ++pMC.g_hero.frame;
                        pMC.g_hero.z = 1;
                    } else {
                        // On later ticks, a waiting strike counts its delay down and bursts (state
                        // 9) with a sound when the delay runs out. A bursting strike hits with
                        // radius 60 at its own position while its counter is 3, and is freed at
                        // its end. When the last strike is freed, slots 0 to 11 are reset, the
                        // sprite is released and the hero frame is forced to maxframe so the
                        // shared end check finishes the skill.
                        for (i = 0; i < nCount + 7; ++i) {
                            if (g_PinkSkill[i].term > 0) {
                                if (--g_PinkSkill[i].term <= 0) {
                                    _Sound.szPlaySound("f_skill_6", false, 0);
                                    g_PinkSkill[i].state = 9;
                                }
                            } else if (g_PinkSkill[i].frame == 3) {
                                szutil.g_maingame.hitMobCheck(60, g_PinkSkill[i].x - pMC.g_hero.x, g_PinkSkill[i].y - pMC.g_hero.y);
                                szutil.g_maingame.g_ani.shake = 2;
                                szutil.g_maingame.g_ani.shakepos = 0;
                            } else if (g_PinkSkill[i].frame == g_PinkSkill[i].maxframe) {
                                g_PinkSkill[i].state = 0;
                            }
                        }
                        if (g_PinkSkill[nCount + 6].state == 0) {
                            for (i = 0; i < 12; ++i) {
                                g_PinkSkill[i].PinkSkill_init(-1);
                            }
                            szutil.szReleaseSprite(szutil.g_maingame.g_sprSkill5);
                            pMC.g_hero.frame = pMC.g_hero.maxframe;
                        }
                    }
                } else if (pMC.g_hero.combo == 7) {
                    // Same spawn and launch as combo 1, but in slots 18 to 22 with id 5 and tree
                    // entry [1][1]. The facing-0 angle rules are keyed by slot number, with 18 to
                    // 22 standing for bullets 0 to 4.
                    int nCount = szutil.szMin(5, pMC.g_hero.skillTree[1][1].master + szutil.g_maingame.g_pass.addSkill);
                    if (frame == 0 && term == 0) {
                        _Sound.szPlaySound("f_skill_7", false, 1);
                        for (i = 0; i < 5; ++i) {
                            g_PinkSkill[18 + i].PinkSkill_init(-1);
                        }
                        int dir = 1;
                        if (nCount == 1 || nCount == 3 || nCount == 5) {
                            dir = 0;
                        }
                        i = 18;
                        while (i < 18 + nCount) {
                            g_PinkSkill[i].dir = pMC.g_hero.dir;
                            if (pMC.g_hero.dir != 0) {
                                g_PinkSkill[i].x = pMC.g_hero.x + nBulletXPos[pMC.g_hero.dir / 2 - 1][dir][i - 18];
                                g_PinkSkill[i].y = pMC.g_hero.y + nBulletYPos[pMC.g_hero.dir / 2 - 1][dir][i - 18];
                                g_PinkSkill[i].angle = nangle[pMC.g_hero.dir / 2 - 1][dir][i - 18];
                            } else if (pMC.g_hero.dir == 0) {
                                g_PinkSkill[i].x = pMC.g_hero.x - nBulletXPos[1][dir][i - 18];
                                g_PinkSkill[i].y = pMC.g_hero.y + nBulletYPos[1][dir][i - 18];
                                if (i == 18 || dir == 1) {
                                    g_PinkSkill[i].angle = nangle[1][dir][i - 18] - 180;
                                } else if (i == 20) {
                                    g_PinkSkill[i].angle = nangle[1][dir][i - 18] - 135;
                                } else if (i == 22) {
                                    g_PinkSkill[i].angle = nangle[1][dir][i - 18] - 90;
                                } else if (i == 19) {
                                    g_PinkSkill[i].angle = nangle[1][dir][i - 18] + 135;
                                } else if (i == 21) {
                                    g_PinkSkill[i].angle = nangle[1][dir][i - 18] + 90;
                                }
                            }
                            g_PinkSkill[i].id = 5;
                            g_PinkSkill[i].state = 2;
                            g_PinkSkill[i].maxframe = 30;
                            ++i;
                        }
                    } else if (frame == 1 && term == 0) {
                        for (i = 18; i < 18 + nCount; ++i) {
                            g_PinkSkill[i].state = 4;
                        }
                    }
                } else if (pMC.g_hero.combo == 8) {
                    // Curses up to nCount live mobs within half a screen of the hero, skipping the
                    // listed ids and mobs already cursed. Each curse adds to jujooCount, which
                    // drives the regeneration pulses below. A cursed mob other than a boss (ids 65
                    // to 71) also faints (state 17). If nCount is 0 or less, nothing is cursed.
                    int nCount = pMC.g_hero.skillTree[1][4].master + szutil.g_maingame.g_pass.addSkill;
                    if (frame == 0 && term == 0) {
                        _Sound.szPlaySound("f_skill_8", false, 1);
                        // jujooTime starts the 30-tick pulse clock, recall restarts the curse
                        // animation counter, and fIconFrame[0] becomes the pulse count. When the
                        // curse limit is reached, return leaves PlayPinksPeil at once, so the
                        // shared end check and the projectile and timer updates below do not run
                        // on that tick.
                        szutil.g_maingame.g_passSkill.jujooTime = 30;
                        szutil.g_maingame.g_passSkill.recall = 0;
                        szutil.g_maingame.g_passSkill.fIconFrame[0] = 0;
                        for (i = 0; i < szutil.g_maingame.g_count.mob; ++i) {
                            if (pMC.g_hero.x - szutil.g_grp.hw <= szutil.g_maingame.g_mob[i].x && pMC.g_hero.x + szutil.g_grp.hw >= szutil.g_maingame.g_mob[i].x && pMC.g_hero.y - szutil.g_grp.hh <= szutil.g_maingame.g_mob[i].y && pMC.g_hero.y + szutil.g_grp.hh >= szutil.g_maingame.g_mob[i].y && szutil.g_maingame.g_mob[i].state > 0 && szutil.g_maingame.g_mob[i].id != 72 && szutil.g_maingame.g_mob[i].id != 73 && szutil.g_maingame.g_mob[i].id != 77 && szutil.g_maingame.g_mob[i].id != 78 && szutil.g_maingame.g_mob[i].id != 79 && szutil.g_maingame.g_mob[i].id != 80 && szutil.g_maingame.g_mob[i].id != 82 && szutil.g_maingame.g_mob[i].id != 83 && nCount > 0 && szutil.g_maingame.g_mob[i].curse != 100) {
                                ++szutil.g_maingame.g_passSkill.jujooCount;
                                szutil.g_maingame.g_mob[i].curse = 100;
                                if (szutil.g_maingame.g_mob[i].id < 65 || szutil.g_maingame.g_mob[i].id > 71) {
                                    szutil.g_maingame.g_mob[i].faint = 120;
                                    szutil.g_maingame.g_mob[i].state = 17;
                                }
                                if (--nCount <= 0) {
                                    return;
                                }
                            }
                        }
                    }
                } else if (pMC.g_hero.combo == 9) {
                    // Mastery of [1][8] plus 1 skeletons are summoned (1 to 4), in the same spots
                    // around the hero that playSkeleton uses. maxhp is (count*10+49)*15, which is
                    // 885 for count 1. attack is the hero's attack plus a tenth per mastery of
                    // [1][6], so 100 at mastery 3 gives 130. z -1 means no target yet.
                    int count = pMC.g_hero.skillTree[1][7].master + szutil.g_maingame.g_pass.addSkill;
                    if (frame == 0 && term == 0) {
                        _Sound.szPlaySound("f_skill_9", false, 0);
                        for (i = 0; i < 4; ++i) {
                            g_Skeleton[i].Mob_init(0);
                        }
                        i = 0;
                        while (i < pMC.g_hero.skillTree[1][8].master + 1) {
                            g_Skeleton[i].state = 2;
                            if (i == 0) {
                                g_Skeleton[i].x = pMC.g_hero.x;
                                g_Skeleton[i].y = pMC.g_hero.y + 20;
                            } else if (i == 1) {
                                g_Skeleton[i].x = pMC.g_hero.x - 30;
                                g_Skeleton[i].y = pMC.g_hero.y;
                            } else if (i == 2) {
                                g_Skeleton[i].x = pMC.g_hero.x + 30;
                                g_Skeleton[i].y = pMC.g_hero.y;
                            } else if (i == 3) {
                                g_Skeleton[i].x = pMC.g_hero.x;
                                g_Skeleton[i].y = pMC.g_hero.y - 20;
                            }
                            g_Skeleton[i].maxhp = (count * 10 + 49) * 15;
                            g_Skeleton[i].dir = 4;
                            g_Skeleton[i].hp = g_Skeleton[i].maxhp;
                            g_Skeleton[i].frame = 0;
                            g_Skeleton[i].attack = pMC.g_hero.attack + pMC.g_hero.attack * pMC.g_hero.skillTree[1][6].master / 10;
                            g_Skeleton[i].attack_time = 5;
                            g_Skeleton[i].z = -1;
                            ++i;
                        }
                    } else {
                        int curFrame = pMC.g_hero.frame;
                        int curMaxframe = pMC.g_hero.maxframe;
                    }
                } else if (pMC.g_hero.combo == 10) {
                    // Fog clouds fill slots 14 up to 14 plus the mastery of [1][9], each within 50
                    // of the hero. Each has a lifetime of (mastery of [1][11] + 5)*15 ticks, 90 at
                    // mastery 1; only slots 14 to 17 are ticked and drawn.
                    if (frame == 0 && term == 0) {
                        _Sound.szPlaySound("f_skill_10", false, 0);
                        for (i = 14; i < pMC.g_hero.skillTree[1][9].master + 15; ++i) {
                            g_PinkSkill[i].id = 6;
                            g_PinkSkill[i].x = szutil.szRandRange(pMC.g_hero.x - 50, pMC.g_hero.x + 50);
                            g_PinkSkill[i].y = szutil.szRandRange(pMC.g_hero.y - 50, pMC.g_hero.y + 50);
                            g_PinkSkill[i].state = 2;
                            g_PinkSkill[i].term = (pMC.g_hero.skillTree[1][11].master + 5) * 15;
                            g_PinkSkill[i].frame = 0;
                            g_PinkSkill[i].maxframe = szutil.szInitAni(szutil.g_maingame.g_sprSkill10, 1, 4);
                        }
                    }
                } else if (pMC.g_hero.combo == 11) {
                    // Slot 0's term is the hit budget. It is set to 45 on frame 0; then, in frames
                    // 4 to 6, a hit fires whenever term is a multiple of 15 and term drops by one.
                    // That gives hits at 45, 30 and 15 before term reaches 0 and the animation
                    // jumps to frame 7.
                    if (frame == 0 && term == 0) {
                        _Sound.szPlaySound("f_skill_11", false, 0);
                        g_PinkSkill[0].term = 45;
                    } else if (frame >= 4 && frame <= 6) {
                        // Loop frames 4..6, hitting every 15 ticks until the term runs out
                        if (g_PinkSkill[0].term % 15 == 0) {
                            szutil.g_maingame.hitMobCheck(120, 0, 0);
                        }
                        if (--g_PinkSkill[0].term <= 0) {
                            pMC.g_hero.frame = 7;
                        }
                    } else {
                        // If the animation reaches frame 7 on its own while budget remains, it
                        // goes back to frame 4.
                        if (frame == 7 && term == 0 && g_PinkSkill[0].term > 0) {
                            pMC.g_hero.frame = 4;
                        }
                    }
                } else if (pMC.g_hero.combo == 12) {
                    // frame2 tracks three phases. Phase 0 ends by swapping the PinksPeil sprite
                    // set and playing animation 9 as phase 1. Phase 1 ends by setting acc to
                    // (count*10+10)*15 ticks (450 for count 2), and the shared check then idles
                    // the hero. Phase 2, started when acc runs out below, swaps the sprite set
                    // back and clears acc.
                    int count = pMC.g_hero.skillTree[1][16].master + szutil.g_maingame.g_pass.addSkill;
                    if (frame == 0 && term == 0) {
                        _Sound.szPlaySound("f_skill_12", false, 0);
                    }
                    if (pMC.g_hero.frame == pMC.g_hero.maxframe) {
                        if (pMC.g_hero.frame2 == 0) {
                            szutil.szReleaseSprite(szutil.g_maingame.g_sprPinksPeil);
                            szutil.szLoadSprite(121, szutil.g_maingame.g_sprPinksPeil);
                            pMC.g_hero.maxframe = szutil.szInitAni(szutil.g_maingame.g_sprPinksPeil, 9, 4);
                            pMC.g_hero.frame = 0;
                            pMC.g_hero.frame2 = 1;
                        } else if (pMC.g_hero.frame2 == 1) {
                            pMC.g_hero.acc = (count * 10 + 10) * 15;
                        } else if (pMC.g_hero.frame2 == 2) {
                            szutil.szReleaseSprite(szutil.g_maingame.g_sprPinksPeil);
                            szutil.szLoadSprite(120, szutil.g_maingame.g_sprPinksPeil);
                            pMC.g_hero.acc = 0;
                        }
                    }
                }
                // Shared end for all casts: once the frame counter equals maxframe, the hero idles
                // with combo and maxframe reset. Skills that must run longer move frame or
                // maxframe before this point.
                if (pMC.g_hero.frame == pMC.g_hero.maxframe) {
                    pMC.g_hero.frame = 0;
                    pMC.g_hero.combo = 0;
                    pMC.g_hero.frame = 0;
                    pMC.g_hero.maxframe = 0;
                    pMC.g_hero.action = 3;
                    break;
                }
                break;
            case 15:
                if (pMC.g_hero.frame == pMC.g_hero.term) {
                    pMC.g_hero.action = 3;
                    break;
                }
                break;
            case 28:
                if (--pMC.g_hero.term == 0) {
                    pMC.g_hero.action = 3;
                }
                break;
        }
        // One loop ticks several pools: balls in slots 0 to 4, electrons in 24 to 29, the second
        // ball kind in 18 to 23 and skeletons 0 to 3, each only while its slot's id or state marks
        // it active.
        for (i = 0; i < 7; ++i) {
            if (i < 5 && g_PinkSkill[i].id == 1) {
                playMagicBall(i);
            }
            if (i + 24 < 30 && g_PinkSkill[i + 24].id == 2) {
                playElectron(i + 24);
            }
            if (i < 6 && g_PinkSkill[i + 18].id == 5) {
                playMagicBall(i + 18);
            }
            if (i < 4 && g_Skeleton[i].state > 1) {
                playSkeleton(i);
            }
        }
        for (i = 14; i < 18; ++i) {
            if (g_PinkSkill[i].id == 6) {
                playPoisonFog(i);
            }
        }
        // Absorb counts down and holds at 0. drawPinksPeil then plays its end animation on the
        // slot's frame, and once that frame equals the stored length the slot is cleared, its
        // sprite released and the stats recomputed.
        if (g_PinkSkill[12].id == 3) {
            --g_PinkSkill[12].term;
            if (g_PinkSkill[12].term <= 0) {
                g_PinkSkill[12].term = 0;
                if (g_PinkSkill[12].frame == g_PinkSkill[12].maxframe) {
                    g_PinkSkill[12].PinkSkill_init(0);
                    szutil.szReleaseSprite(szutil.g_maingame.g_sprSkill2);
                    szutil.g_maingame.applyHeroAbility();
                }
            }
        }
        // term is the lifetime and angle a 15-tick pulse clock. Each pulse restores mana if the
        // hero stands within 50 across and 30 up or down of the area. The amount is maxmp times
        // the mastery of [0][14] percent, so 200 maxmp at mastery 3 gives 6, capped at maxmp.
        // After the lifetime ends, the slot waits for its end animation and is then cleared.
        if (g_PinkSkill[13].id == 4) {
            --g_PinkSkill[13].term;
            --g_PinkSkill[13].angle;
            if (g_PinkSkill[13].term <= 0) {
                g_PinkSkill[13].term = 0;
                if (g_PinkSkill[13].frame == g_PinkSkill[13].maxframe) {
                    g_PinkSkill[13].PinkSkill_init(0);
                    szutil.szReleaseSprite(szutil.g_maingame.g_sprSkill4);
                }
            } else if (g_PinkSkill[13].angle <= 0) {
                // Every 15 ticks, restore mana while the hero stands in the area
                g_PinkSkill[13].angle = 15;
                if (g_PinkSkill[13].x - 50 <= pMC.g_hero.x && g_PinkSkill[13].x + 50 >= pMC.g_hero.x && g_PinkSkill[13].y - 30 <= pMC.g_hero.y && g_PinkSkill[13].y + 30 >= pMC.g_hero.y) {
                    pMC.g_hero.mp += pMC.g_hero.maxmp * pMC.g_hero.skillTree[0][14].master / 100;
                    pMC.g_hero.mp = szutil.szMin(pMC.g_hero.mp, pMC.g_hero.maxmp);
                }
            }
        }
        // Every 30 ticks each cursed mob adds healing: hp rises by maxhp*(5*mastery+5)/1000 per
        // curse. The integer division happens before the multiply by jujooCount, so 500 maxhp at
        // mastery 1 with 3 curses gives 5*3 = 15. Mana works the same way from another tree entry.
        // After the fifth pulse, all curses are lifted and the count is cleared. recall is the
        // curse animation counter and wraps at 8.
        if (szutil.g_maingame.g_passSkill.jujooCount > 0) {
            if (--szutil.g_maingame.g_passSkill.jujooTime <= 0) {
                szutil.g_maingame.g_passSkill.jujooTime = 30;
                if (pMC.g_hero.skillTree[1][3].master > 0) {
                    pMC.g_hero.hp += pMC.g_hero.maxhp * (pMC.g_hero.skillTree[1][3].master * 5 + 5) / 1000 * szutil.g_maingame.g_passSkill.jujooCount;
                    pMC.g_hero.hp = szutil.szMin(pMC.g_hero.hp, pMC.g_hero.maxhp);
                }
                if (pMC.g_hero.skillTree[1][5].master > 0) {
                    pMC.g_hero.mp += pMC.g_hero.maxmp * (pMC.g_hero.skillTree[1][5].master * 5 + 5) / 1000 * szutil.g_maingame.g_passSkill.jujooCount;
                    pMC.g_hero.mp = szutil.szMin(pMC.g_hero.mp, pMC.g_hero.maxmp);
                }
                if (++szutil.g_maingame.g_passSkill.fIconFrame[0] >= 5) {
                    for (i = 0; i < szutil.g_maingame.g_count.mob; ++i) {
                        if (szutil.g_maingame.g_mob[i].curse == 100) {
                            szutil.g_maingame.g_mob[i].curse = 0;
                        }
                    }
                    szutil.g_maingame.g_passSkill.jujooCount = 0;
                    szutil.g_maingame.g_passSkill.fIconFrame[0] = 0;
                }
            }
            szutil.g_maingame.g_passSkill.recall = szutil.szSpriteInc(szutil.g_maingame.g_sprSkill8, 0, 0, 0, 4, szutil.g_maingame.g_passSkill.recall, szutil.g_grp.screen);
            if (szutil.g_maingame.g_passSkill.recall == 8) {
                szutil.g_maingame.g_passSkill.recall = 0;
            }
        }
        // acc counts the form's remaining ticks down to 1; a form of 450 ticks gets there 449
        // ticks after it starts. Outside attacks and casts, reaching 1 starts the closing phase of
        // combo 12: the sound, action 10, frame2 2 and animation 10. The end of that animation
        // sets acc to 0.
        if (pMC.g_hero.acc > 1) {
            --pMC.g_hero.acc;
            // Hold the last tick while attacking or casting so the ending animation is not cut in
            if (pMC.g_hero.acc == 1 && (pMC.g_hero.action == 9 || pMC.g_hero.action == 10)) {
                ++pMC.g_hero.acc;
                return;
            } else if (pMC.g_hero.acc == 1) {
                _Sound.szPlaySound("f_skill_13", false, 0);
                pMC.g_hero.action = 10;
                pMC.g_hero.combo = 12;
                pMC.g_hero.frame = 0;
                pMC.g_hero.frame2 = 2;
                pMC.g_hero.maxframe = szutil.szInitAni(szutil.g_maingame.g_sprPinksPeil, 10, 4);
            }
        }
    }


    /**
     * Chooses the nearest mob with a state above 1 for skeleton i and stores its index in z, or -1
     * when there is none. z is written even when the method then returns false. It returns true
     * only when that mob is within 140, after setting x0 and y0 to the approach point.
     */
    boolean changeTarget_skel(int i) {
        int nCmp = 0;
        int nIndex = -1;
        int nFound = 0;
        // Angle offsets tried around the direction to the target
        short[] offset = new short[10];
        offset[1] = 10;
        offset[2] = -10;
        offset[3] = 20;
        offset[4] = -20;
        offset[5] = 30;
        offset[6] = -30;
        offset[7] = 40;
        offset[8] = -40;
        offset[9] = 50;
        for (int j = 0; j < szutil.g_maingame.g_count.mob; j++) {
            if (szutil.g_maingame.g_mob[j].state > 1) {
                if (nFound == 0) {
                    nCmp = szutil.szDistance(this.g_Skeleton[i].x, this.g_Skeleton[i].y, szutil.g_maingame.g_mob[j].x, szutil.g_maingame.g_mob[j].y);
                    nIndex = j;
                    nFound = 1;
                } else if (szutil.szDistance(this.g_Skeleton[i].x, this.g_Skeleton[i].y, szutil.g_maingame.g_mob[j].x, szutil.g_maingame.g_mob[j].y) < nCmp) {
                    nCmp = szutil.szDistance(this.g_Skeleton[i].x, this.g_Skeleton[i].y, szutil.g_maingame.g_mob[j].x, szutil.g_maingame.g_mob[j].y);
                    nIndex = j;
                    nFound = 2;
                }
            }
        }
        this.g_Skeleton[i].z = nIndex;
        if (nIndex != -1 && szutil.szDistance(this.g_Skeleton[i].x, this.g_Skeleton[i].y, szutil.g_maingame.g_mob[nIndex].x, szutil.g_maingame.g_mob[nIndex].y) <= 140) {
            short[] attr = szutil.g_maingame.g_game.AttrID;
            int nX = szutil.g_maingame.g_mob[nIndex].x;
            int nY = szutil.g_maingame.g_mob[nIndex].y;
            // The approach point sits on an ellipse 15 to 25 across and 5 to 10 deep, on the
            // skeleton's side of the mob. Ten angles around the bearing to the mob are tried: 0,
            // then plus and minus 10, 20, 30 and 40, then plus 50. The first angle whose 16-pixel
            // tile is inside the map and lacks attribute bit 128 is taken; if all ten fail, the
            // mob's own position is used.
            int nMaxRadiusX = szutil.szRandRange(15, 25);
            int nMaxRadiusY = szutil.szRandRange(5, 10);
            int nAngle1 = szutil.szFindAngle(this.g_Skeleton[i].x, this.g_Skeleton[i].y, szutil.g_maingame.g_mob[nIndex].x, szutil.g_maingame.g_mob[nIndex].y);
            int nTry = 0;
            int nFx = 0;
            int nFy = 0;
            // Look for a walkable tile next to the target
            for (; nTry < 10; nTry++) {
                int nAngle = (offset[nTry] + nAngle1 + 360) % 360;
                nFx = nX - szutil.szRadiusX(nAngle, nMaxRadiusX);
                nFy = nY - szutil.szRadiusY(nAngle, nMaxRadiusY);
                // The tile index is row times mapW plus column, so point (40, 70) on a 30-wide map
                // is row 4, column 2, index 122.
                int nCurPos = ((nFy / 16) * szutil.g_maingame.g_game.mapW) + (nFx / 16);
                if (nCurPos >= 0 && nCurPos < szutil.g_maingame.g_game.mapW * szutil.g_maingame.g_game.mapH && (attr[nCurPos] & 128) == 0) {
                    break;
                }
            }
            if (nTry == 10) {
                this.g_Skeleton[i].x0 = szutil.g_maingame.g_mob[nIndex].x;
                this.g_Skeleton[i].y0 = szutil.g_maingame.g_mob[nIndex].y;
            } else {
                this.g_Skeleton[i].x0 = nFx;
                this.g_Skeleton[i].y0 = nFy;
            }
            return true;
        }
        return false;
    }

    /**
     * Moves skeleton i along its path in mobRoad[road] the same way the hero follows heroRoad: it
     * aims two waypoints ahead when possible, consumes them within 2 pixels, and steps at most
     * nSpeed.
     */
    void doSkelRoadMove(int i, int nSpeed) {
        short road = this.g_Skeleton[i].road;
        int nCount = szutil.g_maingame.g_road.nLastCount_mob[road];
        int nPreStep = 1;
        if (szutil.g_maingame.g_road.nLastCount_mob[road] > 1) {
            nPreStep = 2;
        }
        System.out.println("nCount=========================" + nCount);
        // A count of 0 is treated as 1, so the waypoint index, 1 minus a step of 1, stays at 0.
        if (nCount == 0) {
            nCount = 1;
        }
        int nX = szutil.g_maingame.g_road.mobRoad[road][nCount - nPreStep] % szutil.g_maingame.g_game.mapW;
        int nY = szutil.g_maingame.g_road.mobRoad[road][nCount - nPreStep] / szutil.g_maingame.g_game.mapW;
        int nDist = szutil.szDistance(this.g_Skeleton[i].x, this.g_Skeleton[i].y, (nX * 16) + 8, (nY * 16) + 14);
        if (nDist < 2) {
            szutil.g_maingame.g_road.nLastCount_mob[road] -= nPreStep;
            int nCount2 = szutil.g_maingame.g_road.nLastCount_mob[road];
            // At the end of the path the skeleton goes back to state 2 unless it was chasing
            // (state 8). Its road slot is marked free, road becomes -1, and it does not move this
            // tick.
            if (nCount2 <= 0) {
                if (this.g_Skeleton[i].state != 8) {
                    Mob mob = this.g_Skeleton[i];
                    mob.state = 2;
                }
                Mob mob2 = this.g_Skeleton[i];
                mob2.term = 10;
                szutil.g_maingame.g_road.bFull[road] = false;
                this.g_Skeleton[i].road = -1;
                Mob mob3 = this.g_Skeleton[i];
                mob3.block_time = 0;
                return;
            }
            int nPreStep2 = 1;
            if (nCount2 > 1) {
                nPreStep2 = 2;
            }
            nX = szutil.g_maingame.g_road.mobRoad[road][nCount2 - nPreStep2] % szutil.g_maingame.g_game.mapW;
            nY = szutil.g_maingame.g_road.mobRoad[road][nCount2 - nPreStep2] / szutil.g_maingame.g_game.mapW;
            nDist = szutil.szDistance(this.g_Skeleton[i].x, this.g_Skeleton[i].y, (nX * 16) + 8, (nY * 16) + 14);
        }
        // The facing comes from szFindDir4590, which also receives the skeleton's id.
        this.g_Skeleton[i].angle = szutil.szFindAngle(this.g_Skeleton[i].x, this.g_Skeleton[i].y, (nX << 4) + 8, (nY << 4) + 14);
        this.g_Skeleton[i].dir = szutil.szFindDir4590(this.g_Skeleton[i].angle, this.g_Skeleton[i].id);
        if (nDist > nSpeed) {
            nDist = nSpeed;
        }
        this.g_Skeleton[i].x += szutil.szRadiusX(this.g_Skeleton[i].angle, nDist);
        this.g_Skeleton[i].y += szutil.szRadiusY(this.g_Skeleton[i].angle, nDist);
    }

    /**
     * Draws the clone with g_sprDummy at its screen position (world position minus the g_sx1,
     * g_sy1 scroll). It uses the idle pose for actions 2 and 3, the moving pose for 4, 6 and 7,
     * and the regen effect for 19 and 30, whose frame counter this call advances; other actions
     * draw nothing.
     */
    void drawDummy() {
        int nX = szutil.g_maingame.g_dummy.x - szutil.g_maingame.g_sx1;
        int nY = szutil.g_maingame.g_dummy.y - szutil.g_maingame.g_sy1;
        switch (szutil.g_maingame.g_dummy.action) {
            case 2:
            case 3:
                szutil.szDrawSprite(szutil.g_maingame.g_sprDummy, nX, nY, 0, szutil.g_maingame.g_dummy.dir, true, szutil.g_grp.screen);
                return;
            case 4:
            case 6:
            case 7:
                szutil.szDrawSpriteEffect(szutil.g_maingame.g_sprDummy, nX, nY, 1, szutil.g_maingame.g_dummy.dir, true, 0, szutil.g_grp.screen);
                return;
            default:
                return;
            case 19:
                // During regen the clone's body appears from frame 4 on (action 19) or frame 3 on
                // (action 30), and action 30 uses the hero's facing rather than the clone's.
                if (szutil.GET_FRAME(szutil.g_maingame.g_dummy.frame) >= 4) {
                    szutil.szDrawSpriteEffect(szutil.g_maingame.g_sprDummy, nX, nY, 0, 4, true, 18, szutil.g_grp.screen);
                }
                szutil.g_maingame.g_dummy.frame = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprRegen, nX, nY, 0, 4, szutil.g_maingame.g_dummy.frame, szutil.g_grp.screen);
                return;
            case 30:
                if (szutil.GET_FRAME(szutil.g_maingame.g_dummy.frame) >= 3) {
                    szutil.szDrawSpriteEffect(szutil.g_maingame.g_sprDummy, nX, nY, 0, this.pMC.g_hero.dir, true, 18, szutil.g_grp.screen);
                } else {
                    szutil.szDrawSprite(szutil.g_maingame.g_sprDummy, nX, nY, 0, this.pMC.g_hero.dir, true, szutil.g_grp.screen);
                }
                szutil.g_maingame.g_dummy.frame = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprRegen, nX, nY, 0, 4, szutil.g_maingame.g_dummy.frame, szutil.g_grp.screen);
                return;
        }
    }

    /**
     * Draws the clone translucent with the hero's own sprite, storing the advanced counter back in
     * g_dummy.frame. Animation 1 is used when moving: actions 4 and 7, and action 8 while frame2
     * is 1, which playDummy sets while still approaching. Action 9 uses the attack animation
     * numbered by g_dummy.combo, and action 19 draws the summon effect on frame2 plus the idle
     * body.
     */
    void drawDummy2() {
        int action = szutil.g_maingame.g_dummy.action;
        if (action == 7) {
            szutil.g_maingame.g_dummy.frame = szutil.szDrawSpriteAlpha(szutil.g_maingame.g_sprLutoCriff, szutil.g_maingame.g_dummy.x - szutil.g_maingame.g_sx1, szutil.g_maingame.g_dummy.y - szutil.g_maingame.g_sy1, 1, szutil.g_maingame.g_dummy.dir, szutil.g_maingame.g_dummy.frame, 4, szutil.g_grp.screen);
        } else if (action == 8) {
            if (szutil.g_maingame.g_dummy.frame2 == 1) {
                szutil.g_maingame.g_dummy.frame = szutil.szDrawSpriteAlpha(szutil.g_maingame.g_sprLutoCriff, szutil.g_maingame.g_dummy.x - szutil.g_maingame.g_sx1, szutil.g_maingame.g_dummy.y - szutil.g_maingame.g_sy1, 1, szutil.g_maingame.g_dummy.dir, szutil.g_maingame.g_dummy.frame, 4, szutil.g_grp.screen);
            } else {
                szutil.g_maingame.g_dummy.frame = szutil.szDrawSpriteAlpha(szutil.g_maingame.g_sprLutoCriff, szutil.g_maingame.g_dummy.x - szutil.g_maingame.g_sx1, szutil.g_maingame.g_dummy.y - szutil.g_maingame.g_sy1, 0, szutil.g_maingame.g_dummy.dir, szutil.g_maingame.g_dummy.frame, 4, szutil.g_grp.screen);
            }
        } else if (action == 4) {
            szutil.g_maingame.g_dummy.frame = szutil.szDrawSpriteAlpha(szutil.g_maingame.g_sprLutoCriff, szutil.g_maingame.g_dummy.x - szutil.g_maingame.g_sx1, szutil.g_maingame.g_dummy.y - szutil.g_maingame.g_sy1, 1, szutil.g_maingame.g_dummy.dir, szutil.g_maingame.g_dummy.frame, 4, szutil.g_grp.screen);
        } else if (action == 9) {
            szutil.g_maingame.g_dummy.frame = szutil.szDrawSpriteAlpha(szutil.g_maingame.g_sprLutoCriff, szutil.g_maingame.g_dummy.x - szutil.g_maingame.g_sx1, szutil.g_maingame.g_dummy.y - szutil.g_maingame.g_sy1, szutil.g_maingame.g_dummy.combo, szutil.g_maingame.g_dummy.dir, szutil.g_maingame.g_dummy.frame, 4, szutil.g_grp.screen);
        } else if (action == 19) {
            szutil.g_maingame.g_dummy.frame2 = szutil.szDrawSpriteAlpha(szutil.g_maingame.g_sprSkill2, szutil.g_maingame.g_dummy.x - szutil.g_maingame.g_sx1, szutil.g_maingame.g_dummy.y - szutil.g_maingame.g_sy1, 0, 4, szutil.g_maingame.g_dummy.frame2, 4, szutil.g_grp.screen);
            szutil.g_maingame.g_dummy.frame = szutil.szDrawSpriteAlpha(szutil.g_maingame.g_sprLutoCriff, szutil.g_maingame.g_dummy.x - szutil.g_maingame.g_sx1, szutil.g_maingame.g_dummy.y - szutil.g_maingame.g_sy1, 0, szutil.g_maingame.g_dummy.dir, szutil.g_maingame.g_dummy.frame, 4, szutil.g_grp.screen);
        } else {
            szutil.g_maingame.g_dummy.frame = szutil.szDrawSpriteAlpha(szutil.g_maingame.g_sprLutoCriff, szutil.g_maingame.g_dummy.x - szutil.g_maingame.g_sx1, szutil.g_maingame.g_dummy.y - szutil.g_maingame.g_sy1, 0, szutil.g_maingame.g_dummy.dir, szutil.g_maingame.g_dummy.frame, 4, szutil.g_grp.screen);
        }
    }

    /**
     * Electrons are drawn in three layers. The first two use the slot's frame as it is and only
     * the third call advances it, so all three stay in step. Facings 2 and 6 use animations 2 to
     * 4, facings 0 and 4 use animations 5 to 7.
     */
    void drawElectron(int i) {
        if (this.g_PinkSkill[i].dir == 2 || this.g_PinkSkill[i].dir == 6) {
            szutil.szDrawSpriteFrame(szutil.g_maingame.g_sprSkill1, this.g_PinkSkill[i].x - szutil.g_maingame.g_sx1, this.g_PinkSkill[i].y - szutil.g_maingame.g_sy1, 2, 2, this.g_PinkSkill[i].frame, szutil.g_grp.screen);
            szutil.szDrawSpriteFrame(szutil.g_maingame.g_sprSkill1, this.g_PinkSkill[i].x - szutil.g_maingame.g_sx1, this.g_PinkSkill[i].y - szutil.g_maingame.g_sy1, 3, 2, this.g_PinkSkill[i].frame, szutil.g_grp.screen);
            PinkSkill pinkSkill = this.g_PinkSkill[i];
            pinkSkill.frame = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprSkill1, this.g_PinkSkill[i].x - szutil.g_maingame.g_sx1, this.g_PinkSkill[i].y - szutil.g_maingame.g_sy1, 4, 2, this.g_PinkSkill[i].frame, szutil.g_grp.screen);
        } else if (this.g_PinkSkill[i].dir == 0 || this.g_PinkSkill[i].dir == 4) {
            szutil.szDrawSpriteFrame(szutil.g_maingame.g_sprSkill1, this.g_PinkSkill[i].x - szutil.g_maingame.g_sx1, this.g_PinkSkill[i].y - szutil.g_maingame.g_sy1, 5, 4, this.g_PinkSkill[i].frame, szutil.g_grp.screen);
            szutil.szDrawSpriteFrame(szutil.g_maingame.g_sprSkill1, this.g_PinkSkill[i].x - szutil.g_maingame.g_sx1, this.g_PinkSkill[i].y - szutil.g_maingame.g_sy1, 6, 4, this.g_PinkSkill[i].frame, szutil.g_grp.screen);
            PinkSkill pinkSkill2 = this.g_PinkSkill[i];
            pinkSkill2.frame = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprSkill1, this.g_PinkSkill[i].x - szutil.g_maingame.g_sx1, this.g_PinkSkill[i].y - szutil.g_maingame.g_sy1, 7, 4, this.g_PinkSkill[i].frame, szutil.g_grp.screen);
        }
    }

    /**
     * Tints every screen pixel within 60 of the point that the hitStart row for the hero's facing
     * gives. It makes one distance call per pixel, so its cost grows with g_dw times g_dh.
     */
    void drawHitRangeTest() {
        for (int i = 0; i < szutil.g_dh; i++) {
            for (int j = 0; j < szutil.g_dw; j++) {
                if (szutil.szDistance(this.pMC.g_hero.x + this.hitStart[this.pMC.g_hero.dir >> 1][0], this.pMC.g_hero.y + this.hitStart[this.pMC.g_hero.dir >> 1][1], szutil.g_maingame.g_sx1 + j, szutil.g_maingame.g_sy1 + i) < 60) {
                    szutil.szFillRectAlpha(j, i, 1, 1, 0, 16, szutil.g_grp.screen);
                }
            }
        }
    }

		
	/**
	 * hero_kind 27 is the animation drawn for action 1; effect_kind picks the tint passed to the
	 * effect draws.
	 */
	void drawLutoCriff(){
		int nPos_x, nPos_y, n, m, k;
		
		nPos_x = pMC.g_hero.x - szutil.g_maingame.g_sx1;
		nPos_y = pMC.g_hero.y - szutil.g_maingame.g_sy1;

		k = (szutil.GET_FRAME(pMC.g_hero.frame));

		int hero_kind = 27;
		n=0;
		m=0;
		
		// Five positions for the force icons drawn below: above the head, two at shoulder height
		// and two at the sides.
		int icon_x[] = new int[5];
		int icon_y[] = new int[5];

		icon_x[0] = 0;
		icon_y[0] = -54;
		icon_x[1] = -30;
		icon_y[1] = -28;
		icon_x[2] = 30;
		icon_y[2] = -28;
		icon_x[3] = -26;
		icon_y[3] = 0;
		icon_x[4] = 26;
		icon_y[4] = 0;
		
		int effect_kind = 0;
		// While a scroll effect lasts, kind 0 tints with 11 and kind 1 with 16; any other kind
		// uses 11 and then 16 on the tick eatScrTerm is 1. A level-up effect replaces the tint
		// with 18 when action is above 1.
		if(szutil.g_maingame.g_ani.eatScrTerm > 0){
			if(szutil.g_maingame.g_ani.eatScrKind == 0){
				effect_kind = 11;
			}
			else if(szutil.g_maingame.g_ani.eatScrKind == 1){
				effect_kind = 16;
			}
			else{
				if(szutil.g_maingame.g_ani.eatScrTerm > 1) effect_kind = 11;
				else effect_kind = 16;
			}
		}
		if(szutil.g_maingame.g_ani.levelupMax > 0){
			if(pMC.g_hero.action > 1)
				effect_kind = 18;
		}
		
		switch(pMC.g_hero.action){
		case 1:
			pMC.g_hero.frame = szutil.szDrawSpriteIncEffect(szutil.g_maingame.g_sprLutoCriff, nPos_x, nPos_y, hero_kind, pMC.g_hero.dir, pMC.g_hero.frame, effect_kind, szutil.g_grp.screen);
			break;
		case 3:
			if(szutil.g_maingame.g_ani.bBeachEffet)
				szutil.szDrawSprite(szutil.g_maingame.g_sprWaveEffect, nPos_x, nPos_y, 0, 4, true, szutil.g_grp.screen);
			szutil.szDrawSpriteEffect(szutil.g_maingame.g_sprLutoCriff, nPos_x, nPos_y, 0, pMC.g_hero.dir, true, effect_kind, szutil.g_grp.screen);
			break;
		case 4:
		case 7:
			if(szutil.g_maingame.g_ani.bBeachEffet)
				szutil.szDrawSprite(szutil.g_maingame.g_sprWaveEffect, nPos_x, nPos_y, 1, pMC.g_hero.dir, true, szutil.g_grp.screen);
			szutil.szDrawSpriteEffect(szutil.g_maingame.g_sprLutoCriff, nPos_x, nPos_y, 1, pMC.g_hero.dir, true, effect_kind, szutil.g_grp.screen);
			break;
		case 6: // afterimages trailing back toward the dash start point
			// Afterimages: one per 18 units travelled since the dash began, spaced 14 apart and
			// ending at the hero. A 72-unit dash to the right gives 4 images at offsets -42, -28,
			// -14 and 0. Below 18 units none are drawn and the plain pose is used instead.
			if(pMC.g_hero.dir==0) {
				n = (pMC.g_hero.x-szutil.g_maingame.g_ani.dashStartX)/18;
				for(int i=0; i<n; i++) {
					szutil.szDrawSpriteAlpha(szutil.g_maingame.g_sprLutoCriff, nPos_x-(n-1-i)*14, nPos_y, 1, pMC.g_hero.dir, true, 6, szutil.g_grp.screen);
				}
			} else if(pMC.g_hero.dir==4) {
				n = (szutil.g_maingame.g_ani.dashStartX-pMC.g_hero.x)/18;
				for(int i=0; i<n; i++) {
					szutil.szDrawSpriteAlpha(szutil.g_maingame.g_sprLutoCriff, nPos_x+(n-1-i)*14, nPos_y, 1, pMC.g_hero.dir, true, 6, szutil.g_grp.screen);
				}
			} else if(pMC.g_hero.dir==2) {
				n = (szutil.g_maingame.g_ani.dashStartY-pMC.g_hero.y)/18;
				for(int i=0; i<n; i++) {
					szutil.szDrawSpriteAlpha(szutil.g_maingame.g_sprLutoCriff, nPos_x, nPos_y+(n-1-i)*14, 1, pMC.g_hero.dir, true, 6, szutil.g_grp.screen);
				}
			} else if(pMC.g_hero.dir==6) {
				n = (pMC.g_hero.y-szutil.g_maingame.g_ani.dashStartY)/18;
				for(int i=0; i<n; i++) {
					szutil.szDrawSpriteAlpha(szutil.g_maingame.g_sprLutoCriff, nPos_x, nPos_y-(n-1-i)*14, 1, pMC.g_hero.dir, true, 6, szutil.g_grp.screen);
				}
			}
			if(n==0) {
				szutil.szDrawSprite(szutil.g_maingame.g_sprLutoCriff, nPos_x, nPos_y, 1, pMC.g_hero.dir, true, szutil.g_grp.screen);
			}
			break;
		case 9:
			if(szutil.g_maingame.g_ani.bBeachEffet)
				szutil.szDrawSprite(szutil.g_maingame.g_sprWaveEffect, nPos_x, nPos_y, 0, 4, true, szutil.g_grp.screen);
			// Attack stage n uses animation n+1, matching the animation PlayLutoCriff loads when
			// it chains stages.
			pMC.g_hero.frame = szutil.szDrawSpriteIncEffect(szutil.g_maingame.g_sprLutoCriff, nPos_x, nPos_y, pMC.g_hero.combo+1, pMC.g_hero.dir, pMC.g_hero.frame, effect_kind, szutil.g_grp.screen);
			break;
		case 10:
			System.out.println("pMC.g_hero.combo========================"+pMC.g_hero.combo);
			
			// Skill 1 draws the hero in animation 11, and while next is above 0 it also draws six
			// impact sprites around the hero, each shifted by skillRand. The first five show
			// frame2 and only the last advances it; that is the counter PlayLutoCriff compares
			// with next.
			if(pMC.g_hero.combo==1){
				if(szutil.g_maingame.g_ani.skillWarming==1) break;
				
				pMC.g_hero.frame = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprLutoCriff, nPos_x, nPos_y, 11, pMC.g_hero.dir, pMC.g_hero.frame, szutil.g_grp.screen);
				
				if(pMC.g_hero.next > 0){
					m = szutil.GET_FRAME(pMC.g_hero.frame2);
					szutil.szDrawSpriteFrame(szutil.g_maingame.g_sprSkill1, nPos_x-74+skillRand_x[0], nPos_y-10+skillRand_y[0], 0, 4, m, szutil.g_grp.screen);
					szutil.szDrawSpriteFrame(szutil.g_maingame.g_sprSkill1, nPos_x-34+skillRand_x[1], nPos_y-70+skillRand_y[1], 0, 4, m, szutil.g_grp.screen);
					szutil.szDrawSpriteFrame(szutil.g_maingame.g_sprSkill1, nPos_x+34+skillRand_x[2], nPos_y-70+skillRand_y[2], 0, 4, m, szutil.g_grp.screen);
					szutil.szDrawSpriteFrame(szutil.g_maingame.g_sprSkill1, nPos_x+74+skillRand_x[3], nPos_y-10+skillRand_y[3], 0, 4, m, szutil.g_grp.screen);
					szutil.szDrawSpriteFrame(szutil.g_maingame.g_sprSkill1, nPos_x+34+skillRand_x[4], nPos_y+50+skillRand_y[4], 0, 4, m, szutil.g_grp.screen);
					pMC.g_hero.frame2 = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprSkill1, nPos_x-34+skillRand_x[5], nPos_y+50+skillRand_y[5], 0, 4, pMC.g_hero.frame2, szutil.g_grp.screen);
				}
			}
			else if(pMC.g_hero.combo==2){
				// nothing is drawn for this skill
			}
			else if(pMC.g_hero.combo==3){
				if(szutil.g_maingame.g_ani.skillWarming==1) break;
				
				// Skill 3 holds the hero pose on frame 2 of animation 15 from frame 23 on. The
				// rolling effect is drawn with an offset chosen by facing and advances the hero's
				// frame counter.
				if(k>=23){
					szutil.szDrawSpriteFrame(szutil.g_maingame.g_sprLutoCriff, nPos_x, nPos_y, 15, pMC.g_hero.dir, 2, szutil.g_grp.screen);
				}
				else
					szutil.szDrawSprite(szutil.g_maingame.g_sprLutoCriff, nPos_x, nPos_y, 15, pMC.g_hero.dir, true, szutil.g_grp.screen);
				
				if(pMC.g_hero.dir==2){
					pMC.g_hero.frame = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprSkill5, nPos_x+6, nPos_y-10, 0, pMC.g_hero.dir, pMC.g_hero.frame, szutil.g_grp.screen);	
				}
				else if(pMC.g_hero.dir==6){
					pMC.g_hero.frame = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprSkill5, nPos_x+6, nPos_y-15, 0, pMC.g_hero.dir, pMC.g_hero.frame, szutil.g_grp.screen);
				}
				else if(pMC.g_hero.dir==4){
					pMC.g_hero.frame = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprSkill5, nPos_x-20, nPos_y-30, 0, pMC.g_hero.dir, pMC.g_hero.frame, szutil.g_grp.screen);
				}
				else if(pMC.g_hero.dir==0){
					pMC.g_hero.frame = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprSkill5, nPos_x+20, nPos_y-30, 0, pMC.g_hero.dir, pMC.g_hero.frame, szutil.g_grp.screen);
				}	
			}
			else if(pMC.g_hero.combo==4){
				if(szutil.g_maingame.g_ani.skillWarming==1) break;
				
				// Skill 4's effect advances the frame while the hero pose is held on frame 2 of
				// animation 14.
				pMC.g_hero.frame = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprSkill4, nPos_x, nPos_y, 0, 4, pMC.g_hero.frame, szutil.g_grp.screen);	
				szutil.szDrawSpriteFrame(szutil.g_maingame.g_sprLutoCriff, nPos_x, nPos_y, 14, pMC.g_hero.dir, 2, szutil.g_grp.screen);
			}
			else if(pMC.g_hero.combo==5){
				if(szutil.g_maingame.g_ani.skillWarming==1) break;
	
				// Skill 5 shows hero animation 12 at the current frame k and lets the effect
				// sprite advance the counter.
				szutil.szDrawSpriteFrame(szutil.g_maingame.g_sprLutoCriff, nPos_x, nPos_y, 12, 4, k, szutil.g_grp.screen);
				
				pMC.g_hero.frame = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprSkill2, nPos_x, nPos_y, 12, 4, pMC.g_hero.frame, szutil.g_grp.screen);	
			}
			else if(pMC.g_hero.combo==6){
			    if(szutil.g_maingame.g_ani.skillWarming==1) break;
			    
			    // For skill 6 the counter that advances matches PlayLutoCriff's phase: the hero
			    // animation while next is 0, the effect on frame while next is 1, and frame2 for
			    // any other value.
			    if(pMC.g_hero.next==0){
					pMC.g_hero.frame = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprLutoCriff, nPos_x, nPos_y, 16, pMC.g_hero.dir, pMC.g_hero.frame, szutil.g_grp.screen);
				}
				else if(pMC.g_hero.next==1){
					szutil.szDrawSpriteFrame(szutil.g_maingame.g_sprLutoCriff, nPos_x, nPos_y, 16, pMC.g_hero.dir, 3, szutil.g_grp.screen);
				    pMC.g_hero.frame = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprSkill6, nPos_x, nPos_y, 1, 4, pMC.g_hero.frame, szutil.g_grp.screen);
				}
				else{
					szutil.szDrawSpriteFrame(szutil.g_maingame.g_sprLutoCriff, nPos_x, nPos_y, 16, pMC.g_hero.dir, 3, szutil.g_grp.screen);
				    pMC.g_hero.frame2 = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprSkill6, nPos_x, nPos_y, 1, 4, pMC.g_hero.frame2, szutil.g_grp.screen);
				}				
			}
			else if(pMC.g_hero.combo>=7&&pMC.g_hero.combo<=12){
				// Skills 7 to 12 advance the hero frame through g_sprSkill7. The hero pose in
				// animation 13 advances on frame2 until frame 4 and then stays on frame 3.
				pMC.g_hero.frame = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprSkill7, nPos_x, nPos_y, 0, 4, pMC.g_hero.frame, szutil.g_grp.screen);
				if(szutil.GET_FRAME(pMC.g_hero.frame2)<4)
					pMC.g_hero.frame2 = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprLutoCriff, nPos_x, nPos_y, 13, 4, pMC.g_hero.frame2, szutil.g_grp.screen);	
				else
					szutil.szDrawSpriteFrame(szutil.g_maingame.g_sprLutoCriff, nPos_x, nPos_y, 13, 4, 3, szutil.g_grp.screen);
			}
			break;
		case 15:
			// The pose is drawn frozen at counter 0, while the hit effect above the head advances
			// the frame that PlayLutoCriff compares with term.
			szutil.szDrawSpriteIncEffect(szutil.g_maingame.g_sprLutoCriff, nPos_x, nPos_y, 0, pMC.g_hero.dir, 0, effect_kind, szutil.g_grp.screen);
			pMC.g_hero.frame = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprHitEffect, nPos_x, nPos_y-20, 4, 4, pMC.g_hero.frame, szutil.g_grp.screen);
			break;
        case 19:
	            if(k>=4)szutil.szDrawSpriteEffect(szutil.g_maingame.g_sprLutoCriff, nPos_x, nPos_y, 0, 4, true, 18, szutil.g_grp.screen);
	            pMC.g_hero.frame = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprRegen, nPos_x, nPos_y, 0, 4, pMC.g_hero.frame, szutil.g_grp.screen);
	            break;
		case 28:
				szutil.szDrawSpriteIncEffect(szutil.g_maingame.g_sprLutoCriff, nPos_x, nPos_y, 0, pMC.g_hero.dir, 0, 16, szutil.g_grp.screen);
				break;
		case 30:
				if(k>=3)szutil.szDrawSpriteEffect(szutil.g_maingame.g_sprLutoCriff, nPos_x, nPos_y, 0, pMC.g_hero.dir, true, 18, szutil.g_grp.screen);
				else szutil.szDrawSprite(szutil.g_maingame.g_sprLutoCriff, nPos_x, nPos_y, 0, pMC.g_hero.dir, true, szutil.g_grp.screen);
				pMC.g_hero.frame = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprRegen, nPos_x, nPos_y, 0, 4, pMC.g_hero.frame, szutil.g_grp.screen);
				break;
		}

        // Item 40 worn in slot 0, with the helmet option set, adds an overlay; its sprite is
        // loaded when ani_count is 0.
        if(pMC.g_hero.equipment[0].equiped != 0 && pMC.g_hero.equipment[0].id==40 && pMC.g_option.helmet==1){
		    if(szutil.g_maingame.g_sprDDong.ani_count==0) szutil.szLoadSprite(113, szutil.g_maingame.g_sprDDong);
		    szutil.szDrawSprite(szutil.g_maingame.g_sprDDong, nPos_x, nPos_y, 0, 4, true, szutil.g_grp.screen);
	    }
		
		// Force icons are not drawn in scripted state 28, for a kind other than 0, or at action 1
		// or below. State 0 animates with animation id+1 and advances fIconFrame, which
		// PlayLutoCriff watches. State 1 is a still image at id+10 and state 2 one at id+15.
		if(pMC.g_gameState != 28 && pMC.g_hero.kind==0 && pMC.g_hero.action>1){
			for(k=0; k<5; k++){
				if(szutil.g_maingame.g_passSkill.forceIcon[k]>0){
					if(szutil.g_maingame.g_passSkill.fIconState[k]==0){
						szutil.g_maingame.g_passSkill.fIconFrame[k] = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprSkill8, nPos_x+icon_x[k], nPos_y+icon_y[k], szutil.g_maingame.g_passSkill.forceIcon[k]+1, 4, szutil.g_maingame.g_passSkill.fIconFrame[k], szutil.g_grp.screen);
					}
					else if(szutil.g_maingame.g_passSkill.fIconState[k]==1){
						szutil.szDrawSprite(szutil.g_maingame.g_sprSkill8, nPos_x+icon_x[k], nPos_y+icon_y[k], szutil.g_maingame.g_passSkill.forceIcon[k]+10, 4, true, szutil.g_grp.screen);
					}
					else if(szutil.g_maingame.g_passSkill.fIconState[k]==2){
						szutil.szDrawSprite(szutil.g_maingame.g_sprSkill8, nPos_x+icon_x[k], nPos_y+icon_y[k], szutil.g_maingame.g_passSkill.forceIcon[k]+15, 4, false, szutil.g_grp.screen);
					}
				}
			}
		}
		// The debuff sprite is loaded when its ani_count is 0 and drawn 65 above the hero, with
		// the image picked by resistKind.
		if(pMC.g_hero.resistTime > 0){
			if(szutil.g_maingame.g_sprDebuf.ani_count==0) szutil.szLoadSprite(941, szutil.g_maingame.g_sprDebuf);
			szutil.szDrawSprite(szutil.g_maingame.g_sprDebuf, nPos_x, nPos_y-65, 0, pMC.g_hero.resistKind, true, szutil.g_grp.screen);
		}
		if(szutil.g_maingame.g_ani.heroMaxFrame>0){
			szutil.g_maingame.g_ani.heroFrame = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprHitEffect, nPos_x, nPos_y-20, 4, 4, szutil.g_maingame.g_ani.heroFrame, szutil.g_grp.screen);
		}
	}


    /**
     * The id 1 ball kind uses g_sprSkill0 with a tail offset of 10, the other kind g_sprSkill7
     * with 15. A bursting ball (state 9) shows animation 1. Otherwise the ball shows animation 0
     * and a tail trails it, the tail using the slot's term as its own frame counter.
     */
    void drawMagicBall(int no)
    {
        int dy;
        MySprite sprSkill;

        if (g_PinkSkill[no].id == 1)
        {
            dy = 10;
            sprSkill = szutil.g_maingame.g_sprSkill0;
        }
        else
        {
            dy = 15;
            sprSkill = szutil.g_maingame.g_sprSkill7;
        }

        szutil.szMin(5,
                no < 5 ? pMC.g_hero.skillTree[0][1].master + szutil.g_maingame.g_pass.addSkill
                : no < 23 ? pMC.g_hero.skillTree[1][1].master + szutil.g_maingame.g_pass.addSkill : 1);


        if (g_PinkSkill[no].state == 9)
        {
            g_PinkSkill[no].frame = szutil.szDrawSpriteInc(sprSkill,
                    g_PinkSkill[no].x - szutil.g_maingame.g_sx1,
                    g_PinkSkill[no].y - szutil.g_maingame.g_sy1, 1, 4, g_PinkSkill[no].frame, szutil.g_grp.screen);
        } else
        {
            g_PinkSkill[no].frame = szutil.szDrawSpriteInc(sprSkill,
                    g_PinkSkill[no].x - szutil.g_maingame.g_sx1,
                    g_PinkSkill[no].y - szutil.g_maingame.g_sy1, 0, 4, g_PinkSkill[no].frame, szutil.g_grp.screen);
            // the tail is drawn behind the ball, opposite to its flight angle
            if (g_PinkSkill[no].angle >= 337 || g_PinkSkill[no].angle <= 23)
            {
                // The tail position follows the flight angle in 45-degree sectors. Near 0 it is
                // drawn at x-dy, near 90 at y+15, near 180 at x+dy and near 270 at y-15; the
                // diagonal sectors combine both shifts.
                g_PinkSkill[no].term = szutil.szDrawSpriteInc(sprSkill,
                        g_PinkSkill[no].x - dy - szutil.g_maingame.g_sx1,
                        g_PinkSkill[no].y - szutil.g_maingame.g_sy1, 1, 4, g_PinkSkill[no].term, szutil.g_grp.screen);
            } else if (g_PinkSkill[no].angle >= 23 && g_PinkSkill[no].angle <= 68)
            {
                g_PinkSkill[no].term = szutil.szDrawSpriteInc(sprSkill,
                        g_PinkSkill[no].x - dy - szutil.g_maingame.g_sx1,
                        g_PinkSkill[no].y + 15 - szutil.g_maingame.g_sy1, 1, 4, g_PinkSkill[no].term, szutil.g_grp.screen);
            } else if (g_PinkSkill[no].angle >= 68 && g_PinkSkill[no].angle <= 115)
            {
                g_PinkSkill[no].term = szutil.szDrawSpriteInc(sprSkill,
                        g_PinkSkill[no].x - szutil.g_maingame.g_sx1,
                        g_PinkSkill[no].y + 15 - szutil.g_maingame.g_sy1, 1, 4, g_PinkSkill[no].term, szutil.g_grp.screen);
            } else if (g_PinkSkill[no].angle >= 115 && g_PinkSkill[no].angle <= 158)
            {
                g_PinkSkill[no].term = szutil.szDrawSpriteInc(sprSkill,
                        g_PinkSkill[no].x + dy - szutil.g_maingame.g_sx1,
                        g_PinkSkill[no].y + 15 - szutil.g_maingame.g_sy1, 1, 4, g_PinkSkill[no].term, szutil.g_grp.screen);
            } else if (g_PinkSkill[no].angle >= 158 && g_PinkSkill[no].angle <= 203)
            {
                g_PinkSkill[no].term = szutil.szDrawSpriteInc(sprSkill,
                        g_PinkSkill[no].x + dy - szutil.g_maingame.g_sx1,
                        g_PinkSkill[no].y - szutil.g_maingame.g_sy1, 1, 4, g_PinkSkill[no].term, szutil.g_grp.screen);
            } else if (g_PinkSkill[no].angle >= 203 && g_PinkSkill[no].angle <= 248)
            {
                g_PinkSkill[no].term = szutil.szDrawSpriteInc(sprSkill,
                        g_PinkSkill[no].x + dy - szutil.g_maingame.g_sx1,
                        g_PinkSkill[no].y - 15 - szutil.g_maingame.g_sy1, 1, 4, g_PinkSkill[no].term, szutil.g_grp.screen);
            } else if (g_PinkSkill[no].angle >= 248 && g_PinkSkill[no].angle <= 293)
            {
                g_PinkSkill[no].term = szutil.szDrawSpriteInc(sprSkill,
                        g_PinkSkill[no].x - szutil.g_maingame.g_sx1,
                        g_PinkSkill[no].y - 15 - szutil.g_maingame.g_sy1, 1, 4, g_PinkSkill[no].term, szutil.g_grp.screen);
            } else
            {
                g_PinkSkill[no].term = szutil.szDrawSpriteInc(sprSkill,
                        g_PinkSkill[no].x - dy - szutil.g_maingame.g_sx1,
                        g_PinkSkill[no].y - 15 - szutil.g_maingame.g_sy1, 1, 4, g_PinkSkill[no].term, szutil.g_grp.screen);
            }
        }
    }

    /**
     * effectType is chosen as in drawLutoCriff, but the acc form hands off to drawPinksPeilRichi
     * before the level-up tint is applied, so that form never shows it.
     */
    void drawPinksPeil()
    {
        int tempTerm = 0;
        int tx = pMC.g_hero.x - szutil.g_maingame.g_sx1;
        int ty = pMC.g_hero.y - szutil.g_maingame.g_sy1;
        int frame = szutil.GET_FRAME(pMC.g_hero.frame);
        int effectType = 0;

        if (szutil.g_maingame.g_ani.eatScrTerm > 0)
        {
            if (szutil.g_maingame.g_ani.eatScrKind == 0)
            {
                effectType = 11;
            } else if (szutil.g_maingame.g_ani.eatScrKind == 1)
            {
                effectType = 16;
            } else
            {
                if (szutil.g_maingame.g_ani.eatScrTerm > 1)
                {
                    effectType = 11;
                } else
                {
                    effectType = 16;
                }
            }
        }

        if (pMC.g_hero.acc > 0)
        {
            drawPinksPeilRichi();
            return;
        }


        if (szutil.g_maingame.g_ani.levelupMax > 0 && pMC.g_hero.action > 1)
            effectType = 18;


        switch (pMC.g_hero.action)
        {
            case 1 ->   //-----	idle		---------------------
                    pMC.g_hero.frame = szutil.szDrawSpriteIncEffect(
                            szutil.g_maingame.g_sprPinksPeil, tx, ty, 27, pMC.g_hero.dir,
                            pMC.g_hero.frame, effectType, szutil.g_grp.screen);
            case 2, 3 ->   //-----	walk, atk 	---------------------
                {

                    if (szutil.g_maingame.g_ani.bBeachEffet)    // wave
                        szutil.szDrawSprite(szutil.g_maingame.g_sprWaveEffect, tx, ty, 0, 4, true,
                                szutil.g_grp.screen);

                    szutil.szDrawSpriteEffect(szutil.g_maingame.g_sprPinksPeil, tx, ty, 0, pMC.g_hero.dir,
                            true, effectType, szutil.g_grp.screen);
                }
            case 4, 7 ->   //-----	run start, RunBreak		---------------------
                {

                    if (szutil.g_maingame.g_ani.bBeachEffet)   // wave
                        szutil.szDrawSprite(szutil.g_maingame.g_sprWaveEffect, tx, ty, 0, 4, true, szutil.g_grp.screen);

                    szutil.szDrawSpriteEffect(szutil.g_maingame.g_sprPinksPeil, tx, ty, 1, pMC.g_hero.dir,
                            true, effectType, szutil.g_grp.screen);
                }
            case 6 ->   //-----	run		---------------------
                {
                    // Afterimage trail as in drawLutoCriff, using animation 1 at translucency 4;
                    // with less than 18 units travelled the plain pose is drawn.
                    if (pMC.g_hero.dir == 0)
                    {
                        tempTerm = (pMC.g_hero.x - szutil.g_maingame.g_ani.dashStartX) / 18;
                        for (int i = 0; i < tempTerm; i++)
                        {
                            szutil.szDrawSpriteAlpha(szutil.g_maingame.g_sprPinksPeil, tx - 14 * (tempTerm - 1 - i), ty, 1,
                                    pMC.g_hero.dir, true, 4, szutil.g_grp.screen);
                        }
                    } else if (pMC.g_hero.dir == 4)
                    {
                        tempTerm = (szutil.g_maingame.g_ani.dashStartX - pMC.g_hero.x) / 18;
                        for (int i = 0; i < tempTerm; i++)
                        {
                            szutil.szDrawSpriteAlpha(szutil.g_maingame.g_sprPinksPeil, tx + 14 * (tempTerm - 1 - i), ty, 1,
                                    pMC.g_hero.dir, true, 4, szutil.g_grp.screen);
                        }
                    } else if (pMC.g_hero.dir == 2)
                    {
                        tempTerm = (szutil.g_maingame.g_ani.dashStartY - pMC.g_hero.y) / 18;
                        for (int i = 0; i < tempTerm; i++)
                        {
                            szutil.szDrawSpriteAlpha(szutil.g_maingame.g_sprPinksPeil, tx, ty + 14 * (tempTerm - 1 - i), 1,
                                    pMC.g_hero.dir, true, 4, szutil.g_grp.screen);
                        }
                    } else if (pMC.g_hero.dir == 6)
                    {
                        tempTerm = (pMC.g_hero.y - szutil.g_maingame.g_ani.dashStartY) / 18;
                        for (int i = 0; i < tempTerm; i++)
                        {
                            szutil.szDrawSpriteAlpha(szutil.g_maingame.g_sprPinksPeil, tx, ty - 14 * (tempTerm - 1 - i), 1,
                                    pMC.g_hero.dir, true, 4, szutil.g_grp.screen);
                        }
                    }
                    if (tempTerm == 0)
                        szutil.szDrawSprite(szutil.g_maingame.g_sprPinksPeil, tx, ty, 1, pMC.g_hero.dir,
                                true, szutil.g_grp.screen);
                }
            case 9 ->   //-----	skill1,addskill2,skillHome		---------------------
                {

                    if (szutil.g_maingame.g_ani.bBeachEffet)    // wave
                        szutil.szDrawSprite(szutil.g_maingame.g_sprWaveEffect, tx, ty, 0, 4, true, szutil.g_grp.screen);

                    pMC.g_hero.frame = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprPinksPeil,
                            tx, ty, pMC.g_hero.combo + 1, pMC.g_hero.dir, pMC.g_hero.frame, szutil.g_grp.screen);
                }
            case 10 ->   //-----	skill2	---------------------
                {
                    // This break leaves only the switch; items, projectiles and effects below are
                    // still drawn during a warm-up.
                    if (szutil.g_maingame.g_ani.skillWarming == 1) break;
                    System.out.println("pMC.g_hero.combo=========================" + pMC.g_hero.combo);
                    // The cast pose, animation 13, is drawn for every cast except combo 12 after
                    // its first phase.
                    if ((pMC.g_hero.combo != 12) ||
                            ((pMC.g_hero.combo == 12) && (pMC.g_hero.frame2 == 0)))
                        szutil.szDrawSprite(szutil.g_maingame.g_sprPinksPeil, tx, ty, 13, pMC.g_hero.dir, true,
                                szutil.g_grp.screen);

                    // These casts have no animation of their own, so the counter is stepped by one
                    // per draw. PlayPinksPeil gave them a fixed maxframe of 4 when the warm-up
                    // ended, so they last four draws.
                    if (pMC.g_hero.combo == 1 ||            // smash
                            pMC.g_hero.combo == 7 ||            // magment
                            pMC.g_hero.combo == 8 ||
                            ((pMC.g_hero.combo == 12) && (pMC.g_hero.frame2 == 0)))
                    {
                        pMC.g_hero.frame++;
                    } else if (pMC.g_hero.combo == 2)    // rage
                    {
                        pMC.g_hero.frame = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprSkill1,
                                tx, ty - 20, 0, 4, pMC.g_hero.frame, szutil.g_grp.screen);
                    } else if (pMC.g_hero.combo == 3)    // absorb
                    {
                        pMC.g_hero.frame = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprSkill2,
                                tx, ty - 20, 0, 4, pMC.g_hero.frame, szutil.g_grp.screen);
                    } else if (pMC.g_hero.combo == 4)    // decoy
                    {
                        // The decoy's two runs match z in PlayPinksPeil: the ground animation 0,
                        // then animation 2 drawn 45 above the hero.
                        if (pMC.g_hero.z == 0)    // ground
                        {
                            pMC.g_hero.frame = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprSkill3,
                                    tx, ty - 5, 0, 4, pMC.g_hero.frame, szutil.g_grp.screen);
                        } else if (pMC.g_hero.z == 1)    // sky
                        {
                            pMC.g_hero.frame = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprSkill3,
                                    tx, ty - 45, 2, 4, pMC.g_hero.frame, szutil.g_grp.screen);
                        }
                    } else if (pMC.g_hero.combo == 5)    // charge
                    {
                        // The charge is drawn at slot 13's position, not at the hero, and its
                        // animation advances the hero frame.
                        pMC.g_hero.frame = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprSkill4,
                                g_PinkSkill[13].x - szutil.g_maingame.g_sx1,
                                g_PinkSkill[13].y - szutil.g_maingame.g_sy1,
                                0, 4, pMC.g_hero.frame, szutil.g_grp.screen);
                    } else if (pMC.g_hero.combo == 6)    // stun
                    {
                        // The same strikes as the cast spawns: 7 plus the skill's mastery and the
                        // bonus skill level, that sum capped at 5.
                        int maxStun = szutil.szMin(5, pMC.g_hero.skillTree[0][16].master + szutil.g_maingame.g_pass.addSkill) + 7;
                        for (int i = 0; i < maxStun; i++)
                        {
                            if (g_PinkSkill[i].state == 9)
                                g_PinkSkill[i].frame = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprSkill5,
                                        g_PinkSkill[i].x - szutil.g_maingame.g_sx1,
                                        g_PinkSkill[i].y - szutil.g_maingame.g_sy1,
                                        0, 4, g_PinkSkill[i].frame, szutil.g_grp.screen);
                        }
                    } else if (pMC.g_hero.combo == 9)    // skeletonic soldier
                    {
                        // szSpriteInc advances the hero frame for the summon animation at skeleton
                        // 0's position. Each live skeleton is drawn on that same frame, taken from
                        // the counter before this switch.
                        pMC.g_hero.frame = szutil.szSpriteInc(szutil.g_maingame.g_sprSkill9,
                                g_Skeleton[0].x - szutil.g_maingame.g_sx1,
                                g_Skeleton[0].y - szutil.g_maingame.g_sy1,
                                0, 4, pMC.g_hero.frame, szutil.g_grp.screen);

                        for (int i = 0; i < 4; i++)
                        {
                            if (g_Skeleton[i].state > 0)
                                szutil.szDrawSpriteFrame(szutil.g_maingame.g_sprSkill9,
                                        g_Skeleton[i].x - szutil.g_maingame.g_sx1,
                                        g_Skeleton[i].y - szutil.g_maingame.g_sy1,
                                        0, 4, frame, szutil.g_grp.screen);
                        }
                    } else if (pMC.g_hero.combo == 10)    // deadly swing
                    {
                        pMC.g_hero.frame = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprSkill10,
                                tx, ty, 0, 4, pMC.g_hero.frame, szutil.g_grp.screen);
                    } else if (pMC.g_hero.combo == 11)    // Earthquake
                    {
                        pMC.g_hero.frame = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprSkill11,
                                tx, ty, 0, 4, pMC.g_hero.frame, szutil.g_grp.screen);
                    } else if (pMC.g_hero.combo == 12)    // uplift
                    {
                        // Phase 1 of combo 12 uses animation 9, facing 0 or else 4, the animation
                        // PlayPinksPeil loaded for it.
                        if (pMC.g_hero.frame2 == 1)
                        {
                            if (pMC.g_hero.dir == 0)
                                pMC.g_hero.frame = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprPinksPeil,
                                        tx, ty, 9, 0, pMC.g_hero.frame, szutil.g_grp.screen);
                            else
                                pMC.g_hero.frame = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprPinksPeil,
                                        tx, ty, 9, 4, pMC.g_hero.frame, szutil.g_grp.screen);
                        }
                    }
                }
            case 15 ->   //-----	damage		---------------------
                {
                    szutil.szDrawSpriteIncEffect(szutil.g_maingame.g_sprPinksPeil, tx, ty, 0, pMC.g_hero.dir,
                            0, effectType, szutil.g_grp.screen);
                    pMC.g_hero.frame = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprHitEffect, tx, ty - 20,
                            4, 4, pMC.g_hero.frame, szutil.g_grp.screen);
                }
            case 19 ->   //-----	Regen		---------------------
                {
                    if (frame >= 4)
                        szutil.szDrawSpriteEffect(szutil.g_maingame.g_sprPinksPeil, tx, ty, 0, 4, true,
                                18, szutil.g_grp.screen);

                    pMC.g_hero.frame = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprRegen, tx, ty, 0, 4,
                            pMC.g_hero.frame, szutil.g_grp.screen);
                }
            case 30 ->   //-----	Run End, Regen		---------------------
                {
                    if (frame >= 3)
                        szutil.szDrawSpriteEffect(szutil.g_maingame.g_sprPinksPeil, tx, ty, 0, pMC.g_hero.dir,
                                true, 18, szutil.g_grp.screen);
                    else
                        szutil.szDrawSprite(szutil.g_maingame.g_sprPinksPeil, tx, ty, 0, pMC.g_hero.dir,
                                true, szutil.g_grp.screen);

                    pMC.g_hero.frame = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprRegen, tx, ty, 0, 4,
                            pMC.g_hero.frame, szutil.g_grp.screen);
                }
            case 28 ->   //-----	Meditation		---------------------
                    szutil.szDrawSpriteIncEffect(szutil.g_maingame.g_sprPinksPeil, tx, ty, 0, pMC.g_hero.dir,
                            0, 16, szutil.g_grp.screen);
            default ->
            {
            }
        }
        // The item 40 overlay is drawn here whatever the helmet option says.
        if (pMC.g_hero.equipment[0].equiped != 0)
            if (pMC.g_hero.equipment[0].id == 40)    // ddong
            {
                if (szutil.g_maingame.g_sprDDong.ani_count == 0)
                    szutil.szLoadSprite(113, szutil.g_maingame.g_sprDDong);

                szutil.szDrawSprite(szutil.g_maingame.g_sprDDong, tx, ty, 0, 4, true, szutil.g_grp.screen);

            }
        //----------- skill -------------------------------------////////////

        for (int i = 0; i < 7; i++)
        {
            // Projectile drawing follows the update loop in PlayPinksPeil: balls in slots 0 to 4,
            // electrons in 24 to 29, and the second ball kind in 18 to 22.
            if (i < 5)
                if (g_PinkSkill[i].id == 1)
                    drawMagicBall(i);    // Magic Ball

            if (i + 24 < 30)
                if (g_PinkSkill[i + 24].id == 2)
                    drawElectron(i + 24);    // Electron

            if (i < 5)
                if (g_PinkSkill[i + 18].id == 5)
                    drawMagicBall(i + 18);    // Beach Ball
        }

        for (int i = 14; i < 18; i++)
            if (g_PinkSkill[i].id == 6)
                drawPoisonFog(i);                    // poison fog

        if (pMC.g_hero.resistTime > 0)                // debuff
        {
            if (szutil.g_maingame.g_sprDebuf.ani_count == 0)
                szutil.szLoadSprite(941, szutil.g_maingame.g_sprDebuf);
            szutil.szDrawSprite(szutil.g_maingame.g_sprDebuf, tx, ty - 65, 0, pMC.g_hero.resistKind, true, szutil.g_grp.screen);
        }

        // Absorb shows a still image over the hero while its lifetime runs. Afterwards the end
        // animation advances the slot's frame, which PlayPinksPeil waits on before clearing the
        // slot. The charge area below works the same way at its own position.
        if (g_PinkSkill[12].id == 3)
            if (g_PinkSkill[12].term > 0)
                szutil.szDrawSprite(szutil.g_maingame.g_sprSkill2, pMC.g_hero.x - szutil.g_maingame.g_sx1,
                        pMC.g_hero.y - 20 - szutil.g_maingame.g_sy1, 1, 4, true, szutil.g_grp.screen);
            else    // end
                g_PinkSkill[12].frame = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprSkill2,
                        pMC.g_hero.x - szutil.g_maingame.g_sx1, pMC.g_hero.y - 20 - szutil.g_maingame.g_sy1,
                        2, 4, g_PinkSkill[12].frame, szutil.g_grp.screen);

        if (g_PinkSkill[13].id == 4)    // charge
            if (g_PinkSkill[13].term > 0)
                szutil.szDrawSprite(szutil.g_maingame.g_sprSkill4, g_PinkSkill[13].x - szutil.g_maingame.g_sx1,
                        g_PinkSkill[13].y - szutil.g_maingame.g_sy1, 1, 4, true, szutil.g_grp.screen);
            else    // end
                g_PinkSkill[13].frame = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprSkill4,
                        g_PinkSkill[13].x - szutil.g_maingame.g_sx1, g_PinkSkill[13].y - szutil.g_maingame.g_sy1,
                        2, 4, g_PinkSkill[13].frame, szutil.g_grp.screen);
    }


    /**
     * Draws the hero in the form that lasts while acc is positive; facing 6 is drawn as facing 4
     * in most cases. Attacks of every stage use animation 2. Casts 7 and 8 and the first phase of
     * 12 step the counter by one per draw, as in drawPinksPeil, and phase 2 of combo 12 plays the
     * closing animation 10.
     */
    void drawPinksPeilRichi() {
        int drawX = pMC.g_hero.x - szutil.g_maingame.g_sx1;
        int drawY = pMC.g_hero.y - szutil.g_maingame.g_sy1;
        int frame = szutil.GET_FRAME(pMC.g_hero.frame);
        switch (pMC.g_hero.action) {
            case 3:
            case 4:
            case 7:
                if (pMC.g_hero.dir == 6)
                    szutil.szDrawSpriteEffect(szutil.g_maingame.g_sprPinksPeil, drawX, drawY, 0, 4, true, 0, szutil.g_grp.screen);
                else
                    szutil.szDrawSpriteEffect(szutil.g_maingame.g_sprPinksPeil, drawX, drawY, 0, pMC.g_hero.dir, true, 0, szutil.g_grp.screen);
                break;
            case 10:
                if (szutil.g_maingame.g_ani.skillWarming == 1)
                    break;
                if (pMC.g_hero.combo != 12) {
                    if (pMC.g_hero.dir == 6)
                        szutil.szDrawSprite(szutil.g_maingame.g_sprPinksPeil, drawX, drawY, 0, 4, true, szutil.g_grp.screen);
                    else
                        szutil.szDrawSprite(szutil.g_maingame.g_sprPinksPeil, drawX, drawY, 0, pMC.g_hero.dir, true, szutil.g_grp.screen);
                }
                if (pMC.g_hero.combo == 7) {
                    pMC.g_hero.frame++;
                } else if (pMC.g_hero.combo == 8) {
                    pMC.g_hero.frame++;
                } else if (pMC.g_hero.combo == 9) {
                    pMC.g_hero.frame = szutil.szSpriteInc(szutil.g_maingame.g_sprSkill9, g_Skeleton[0].x - szutil.g_maingame.g_sx1, g_Skeleton[0].y - szutil.g_maingame.g_sy1, 0, 4, pMC.g_hero.frame, szutil.g_grp.screen);
                    for (int j = 0; j < 4; ++j) {
                        if (g_Skeleton[j].state <= 0)
                            continue;
                        szutil.szDrawSpriteFrame(szutil.g_maingame.g_sprSkill9, g_Skeleton[j].x - szutil.g_maingame.g_sx1, g_Skeleton[j].y - szutil.g_maingame.g_sy1, 0, 4, frame, szutil.g_grp.screen);
                    }
                } else if (pMC.g_hero.combo == 10) {
                    pMC.g_hero.frame = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprSkill10, drawX, drawY, 0, 4, pMC.g_hero.frame, szutil.g_grp.screen);
                } else if (pMC.g_hero.combo == 11) {
                    pMC.g_hero.frame = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprSkill11, drawX, drawY, 0, 4, pMC.g_hero.frame, szutil.g_grp.screen);
                } else if (pMC.g_hero.combo == 12) {
                    if (pMC.g_hero.frame2 == 2) {
                        if (pMC.g_hero.dir == 0)
                            pMC.g_hero.frame = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprPinksPeil, drawX, drawY, 10, 0, pMC.g_hero.frame, szutil.g_grp.screen);
                        else
                            pMC.g_hero.frame = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprPinksPeil, drawX, drawY, 10, 4, pMC.g_hero.frame, szutil.g_grp.screen);
                    } else if (pMC.g_hero.frame2 == 0) {
                        pMC.g_hero.frame++;
                    }
                }
                break;

            case 6:
                // dash trail: one afterimage for every 18 pixels travelled
                int iMax = 0;
                if (pMC.g_hero.dir == 0) {
                    iMax = (pMC.g_hero.x - szutil.g_maingame.g_ani.dashStartX) / 18;
                    for (int i = 0; i < iMax; ++i)
                        szutil.szDrawSpriteAlpha(szutil.g_maingame.g_sprPinksPeil, drawX - (iMax - 1 - i) * 14, drawY, 0, pMC.g_hero.dir, true, 4, szutil.g_grp.screen);
                } else if (pMC.g_hero.dir == 4) {
                    iMax = (szutil.g_maingame.g_ani.dashStartX - pMC.g_hero.x) / 18;
                    for (int i = 0; i < iMax; ++i)
                        szutil.szDrawSpriteAlpha(szutil.g_maingame.g_sprPinksPeil, drawX + (iMax - 1 - i) * 14, drawY, 0, pMC.g_hero.dir, true, 4, szutil.g_grp.screen);
                } else if (pMC.g_hero.dir == 2) {
                    iMax = (szutil.g_maingame.g_ani.dashStartY - pMC.g_hero.y) / 18;
                    for (int i = 0; i < iMax; ++i)
                        szutil.szDrawSpriteAlpha(szutil.g_maingame.g_sprPinksPeil, drawX, drawY + (iMax - 1 - i) * 14, 0, pMC.g_hero.dir, true, 4, szutil.g_grp.screen);
                } else if (pMC.g_hero.dir == 6) {
                    iMax = (pMC.g_hero.y - szutil.g_maingame.g_ani.dashStartY) / 18;
                    for (int i = 0; i < iMax; ++i)
                        szutil.szDrawSpriteAlpha(szutil.g_maingame.g_sprPinksPeil, drawX, drawY - (iMax - 1 - i) * 14, 0, 4, true, 4, szutil.g_grp.screen);
                }

                if (iMax == 0) {
                    int iDir = pMC.g_hero.dir;
                    if (pMC.g_hero.dir == 6)
                        iDir = 4;
                    szutil.szDrawSprite(szutil.g_maingame.g_sprPinksPeil, drawX, drawY, 0, iDir, true, szutil.g_grp.screen);

                }
                break;
            case 9:
                if (pMC.g_hero.dir == 6)
                    pMC.g_hero.frame = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprPinksPeil, drawX, drawY, 2, 4, pMC.g_hero.frame, szutil.g_grp.screen);
                else
                    pMC.g_hero.frame = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprPinksPeil, drawX, drawY, 2, pMC.g_hero.dir, pMC.g_hero.frame, szutil.g_grp.screen);

                break;
            case 30:
                if (frame >= 3)
                    szutil.szDrawSpriteEffect(szutil.g_maingame.g_sprPinksPeil, drawX, drawY, 0, pMC.g_hero.dir, true, 18, szutil.g_grp.screen);
                else
                    szutil.szDrawSprite(szutil.g_maingame.g_sprPinksPeil, drawX, drawY, 0, pMC.g_hero.dir, true, szutil.g_grp.screen);
                pMC.g_hero.frame = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprRegen, drawX, drawY, 0, 4, pMC.g_hero.frame, szutil.g_grp.screen);
                break;

            case 15:
                if (pMC.g_hero.dir == 6)
                    szutil.szDrawSpriteIncEffect(szutil.g_maingame.g_sprPinksPeil, drawX, drawY, 0, 4, 0, 0, szutil.g_grp.screen);
                else
                    szutil.szDrawSpriteIncEffect(szutil.g_maingame.g_sprPinksPeil, drawX, drawY, 0, pMC.g_hero.dir, 0, 0, szutil.g_grp.screen);
                pMC.g_hero.frame = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprHitEffect, drawX, drawY - 20, 4, 4, pMC.g_hero.frame, szutil.g_grp.screen);
                break;

            case 19:
                if (frame >= 4)
                    szutil.szDrawSpriteEffect(szutil.g_maingame.g_sprPinksPeil, drawX, drawY, 0, 4, true, 18, szutil.g_grp.screen);
                pMC.g_hero.frame = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprRegen, drawX, drawY, 0, 4, pMC.g_hero.frame, szutil.g_grp.screen);
                break;

            case 28:
                if (pMC.g_hero.dir == 6)
                    szutil.szDrawSpriteIncEffect(szutil.g_maingame.g_sprPinksPeil, drawX, drawY, 0, 4, 0, 16, szutil.g_grp.screen);
                else
                    szutil.szDrawSpriteIncEffect(szutil.g_maingame.g_sprPinksPeil, drawX, drawY, 0, pMC.g_hero.dir, 0, 16, szutil.g_grp.screen);
                break;
        }

        // Only the first matching kind is drawn for each i: slot i as a ball, else slot i+18 as
        // the second ball kind, else slot i+14 as fog. Electrons and the absorb and charge effects
        // are not drawn in this form.
        for (int i = 0; i < 7; ++i) {

            if (g_PinkSkill[i].id == 1)
                drawMagicBall(i);
            else if (g_PinkSkill[i + 18].id == 5)
                drawMagicBall(i + 18);
            else if (g_PinkSkill[i + 14].id == 6)
                drawPoisonFog(i + 14);
        }
    }

    /**
     * Advances the fog's frame, which playPoisonFog reads to loop frames 7 to 10 and to end the
     * cloud at maxframe.
     */
    void drawPoisonFog(int i) {
        g_PinkSkill[i].frame = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprSkill10, g_PinkSkill[i].x - szutil.g_maingame.g_sx1, g_PinkSkill[i].y - szutil.g_maingame.g_sy1, 1, 4, g_PinkSkill[i].frame, szutil.g_grp.screen);
    }

    /**
     * Skeleton states map to g_sprSkill6 animations. States 4 and 7 walk (animation 1), 8 walks
     * until within 20 of its target and then stands (0), 9 attacks (2), 19 adds the summon effect
     * and advances frame2, and all others stand. State 8 reads g_mob[z], so z must hold a valid
     * index; changeTarget_skel sets one before that state is entered.
     */
    void drawSkeleton(int i) {
        switch (g_Skeleton[i].state) {
            case 7:
            case 4:
                g_Skeleton[i].frame = szutil.szDrawSpriteAlpha(szutil.g_maingame.g_sprSkill6, g_Skeleton[i].x - szutil.g_maingame.g_sx1, g_Skeleton[i].y - szutil.g_maingame.g_sy1, 1, g_Skeleton[i].dir, g_Skeleton[i].frame, 4, szutil.g_grp.screen);
                break;

            case 8:
                // animation 1 while still away from the target mob, animation 0 once close
                if (szutil.szDistance(g_Skeleton[i].x, g_Skeleton[i].y, szutil.g_maingame.g_mob[g_Skeleton[i].z].x, szutil.g_maingame.g_mob[g_Skeleton[i].z].y) > 20)
                    g_Skeleton[i].frame = szutil.szDrawSpriteAlpha(szutil.g_maingame.g_sprSkill6, g_Skeleton[i].x - szutil.g_maingame.g_sx1, g_Skeleton[i].y - szutil.g_maingame.g_sy1, 1, g_Skeleton[i].dir, g_Skeleton[i].frame, 4, szutil.g_grp.screen);
                else {
                    g_Skeleton[i].frame = szutil.szDrawSpriteAlpha(szutil.g_maingame.g_sprSkill6, g_Skeleton[i].x - szutil.g_maingame.g_sx1, g_Skeleton[i].y - szutil.g_maingame.g_sy1, 0, g_Skeleton[i].dir, g_Skeleton[i].frame, 4, szutil.g_grp.screen);
                }
                break;

            case 19:
                g_Skeleton[i].frame2 = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprSkill9, g_Skeleton[i].x - szutil.g_maingame.g_sx1, g_Skeleton[i].y - szutil.g_maingame.g_sy1, 0, 4, g_Skeleton[i].frame2, szutil.g_grp.screen);
                g_Skeleton[i].frame = szutil.szDrawSpriteAlpha(szutil.g_maingame.g_sprSkill6, g_Skeleton[i].x - szutil.g_maingame.g_sx1, g_Skeleton[i].y - szutil.g_maingame.g_sy1, 0, g_Skeleton[i].dir, g_Skeleton[i].frame, 4, szutil.g_grp.screen);
                break;
            case 9:
                g_Skeleton[i].frame = szutil.szDrawSpriteAlpha(szutil.g_maingame.g_sprSkill6, g_Skeleton[i].x - szutil.g_maingame.g_sx1, g_Skeleton[i].y - szutil.g_maingame.g_sy1, 2, g_Skeleton[i].dir, g_Skeleton[i].frame, 4, szutil.g_grp.screen);
                break;

            case 3:
            default:
                g_Skeleton[i].frame = szutil.szDrawSpriteAlpha(szutil.g_maingame.g_sprSkill6, g_Skeleton[i].x - szutil.g_maingame.g_sx1, g_Skeleton[i].y - szutil.g_maingame.g_sy1, 0, g_Skeleton[i].dir, g_Skeleton[i].frame, 4, szutil.g_grp.screen);
                break;
        }
    }

    /**
     * Warm-up drawing for LutoCriff skills, on the main screen. Skill 2 dims the screen and
     * advances the hero frame through g_sprSkill3 animation 13. The hero pose is drawn with 65535
     * as its frame while the counter is below 10, and with the counter itself afterwards.
     */
    void drawSkillWarmingUp() {
        int frame = szutil.GET_FRAME(pMC.g_hero.frame);
        int drawX = pMC.g_hero.x - szutil.g_maingame.g_sx1;
        int drawY = pMC.g_hero.y - szutil.g_maingame.g_sy1;

        if (pMC.g_hero.combo == 2) {
            szutil.szDrawTransBlackScreen(10, szutil.g_grp.mainscreen);
            pMC.g_hero.frame = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprSkill3, drawX, drawY, 13, 4, pMC.g_hero.frame, szutil.g_grp.mainscreen);
            int r = 0;
            if (pMC.g_hero.frame < 10)
                r = 65535;
            else
                r = pMC.g_hero.frame;
            szutil.szDrawSpriteFrame(szutil.g_maingame.g_sprLutoCriff, drawX, drawY, 13, 4, r, szutil.g_grp.mainscreen);
        } else {
            // Other skills zoom in, play the casting sound on frame 1, dim on frames 1 to 10 and
            // flash white on frame 11. The pose animates up to frame 2 and then holds. The cast
            // effect, facing 0 or else 4, advances the counter that PlayLutoCriff checks against
            // maxframe to end the warm-up.
            szutil.g_maingame.g_ani.zoomState = 1;
            if (frame == 1) {
                _Sound.szPlaySound("casting_1", false, 0);
                szutil.szDrawTransBlackScreen(16, szutil.g_grp.mainscreen);
            } else if (frame >= 2 && frame <= 10) {
                szutil.szDrawTransBlackScreen(8, szutil.g_grp.mainscreen);
            } else if (frame == 11) {
                szutil.szDrawTransWhiteScreen(16, szutil.g_grp.mainscreen);
            }
            if (frame <= 2)
                szutil.szDrawSpriteFrame(szutil.g_maingame.g_sprLutoCriff, drawX, drawY, 8, pMC.g_hero.dir, pMC.g_hero.frame, szutil.g_grp.mainscreen);
            else
                szutil.szDrawSpriteFrame(szutil.g_maingame.g_sprLutoCriff, drawX, drawY, 8, pMC.g_hero.dir, 2, szutil.g_grp.mainscreen);
            pMC.g_hero.frame = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprSkill0, drawX, drawY, 11, pMC.g_hero.dir == 0 ? 0 : 4, pMC.g_hero.frame, szutil.g_grp.mainscreen);
        }
    }

    /**
     * With acc positive, this hands off to drawSkillWarmingUpRichi. Otherwise, in game state 25
     * the warm-up dims on frames 1 to 10 and while looping, and flashes white on frame 12 of the
     * last loop; scripted state 28 uses frames 2 to 10 and 11 instead. Animation 11 advances the
     * counter, which PlayPinksPeil checks against maxframe.
     */
    void drawSkillWarmingUpPink() {
        int frame = szutil.GET_FRAME(pMC.g_hero.frame);
        int drawX = pMC.g_hero.x - szutil.g_maingame.g_sx1;
        int drawY = pMC.g_hero.y - szutil.g_maingame.g_sy1;
        if (pMC.g_hero.acc > 0) {
            drawSkillWarmingUpRichi();
        } else if (szutil.g_maingame.g_ani.skillWarming == 1) {
            if (pMC.g_hero.frame == 1) {
                _Sound.szPlaySound("casting_2", false, 1);
            }
            if (pMC.g_gameState == 25) {
                szutil.g_maingame.g_ani.zoomState = 1;
                if (frame == 1) {
                    szutil.szDrawTransBlackScreen(16, szutil.g_grp.mainscreen);
                } else if (frame >= 2 && frame <= 10 || (frame > 10 && pMC.g_hero.z > 1)) {
                    szutil.szDrawTransBlackScreen(8, szutil.g_grp.mainscreen);
                } else if (frame == 12 && pMC.g_hero.z == 1) {
                    szutil.szDrawTransWhiteScreen(16, szutil.g_grp.mainscreen);
                }
            } else if (pMC.g_gameState == 28) {
                if (frame >= 2 && frame <= 10) {
                    szutil.szDrawTransBlackScreen(8, szutil.g_grp.mainscreen);
                } else if (frame == 11) {
                    szutil.szDrawTransWhiteScreen(16, szutil.g_grp.mainscreen);
                }
            }
            pMC.g_hero.frame = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprPinksPeil, drawX, drawY, 11, pMC.g_hero.dir, pMC.g_hero.frame, szutil.g_grp.mainscreen);
            if (pMC.g_gameState != 28) {

                // Outside state 28, frames below 4 are stepped twice per draw when z is 10 or 1.
                // For example, z starting at 10 becomes 2 at frame 5 and frame 12 goes back to 4.
                // Frame 5 then lowers it to 1, and the next frame 12 passes through with the white
                // flash.
                if (frame < 4) {
                    if (pMC.g_hero.z == 10 || pMC.g_hero.z == 1) {
                        pMC.g_hero.frame = frame + 1;
                    }
                }
                // z counts the remaining charge loops between frames 4 and 12
                if (pMC.g_hero.frame == 5) {
                    if (pMC.g_hero.z == 10) {
                        pMC.g_hero.z = 2;
                    } else {
                        pMC.g_hero.z = pMC.g_hero.z - 1;
                    }
                } else if (pMC.g_hero.frame == 12 && pMC.g_hero.z > 1) {
                    pMC.g_hero.frame = 4;
                }
            }

        }
    }

    /**
     * Warm-up for the acc form: it dims on frames 1 to 4, flashes white on frame 5 when z is 1,
     * and plays animation 2. z drops by one on every draw, and frame 5 returns to frame 2 while z
     * is above 1, so here z acts as a draw budget rather than a loop count.
     */
    void drawSkillWarmingUpRichi() {
        int dir = pMC.g_hero.dir;

        int frame = szutil.GET_FRAME(pMC.g_hero.frame);
        int drawX = pMC.g_hero.x - szutil.g_maingame.g_sx1;
        int drawY = pMC.g_hero.y - szutil.g_maingame.g_sy1;

        szutil.g_maingame.g_ani.zoomState = 1;

        if (frame == 1) {
            szutil.szDrawTransBlackScreen(16, szutil.g_grp.mainscreen);
        } else if (frame >= 2 && frame <= 4) {
            szutil.szDrawTransBlackScreen(8, szutil.g_grp.mainscreen);
        } else if (frame == 5 && pMC.g_hero.z == 1) {
            szutil.szDrawTransWhiteScreen(16, szutil.g_grp.mainscreen);
        }

        if (dir == 6)
            dir = 4;

        pMC.g_hero.frame = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprPinksPeil, drawX, drawY, 2, dir, pMC.g_hero.frame, szutil.g_grp.mainscreen);

        if (pMC.g_hero.frame == 5) {
            if (pMC.g_hero.z > 1)
                pMC.g_hero.frame = 2;
        }
        pMC.g_hero.z--;
    }


	//------------------------------------------------------------------------
	void moveSkeleton(int mobIdx, int spd) {
		// Tries a full step of spd along the skeleton's angle. If checkMove rejects it, shorter
		// steps are tried down to 1; with spd 5 and the spot 3 units on free, that is where it
		// goes, and with none free it stays. checkBypass_mob then gives a direction (0, 2, 4, 6
		// for +x, -y, -x, +y) that shifts it by spd if that spot is free. block_time rises once
		// per blocked tick and again when the bypass is blocked too; playSkeleton searches a road
		// above 20 and returns the skeleton home above 50.
		int nx, ny;
		int dx = szutil.szRadiusX(g_Skeleton[mobIdx].angle, spd);
		int dy = szutil.szRadiusY(g_Skeleton[mobIdx].angle, spd);
		nx = g_Skeleton[mobIdx].x + dx;
		ny = g_Skeleton[mobIdx].y + dy;
		if (szutil.g_maingame.checkMove(nx, ny, 2, 1) == false) {
			// step back along the heading until a free spot is found
			int i = spd;
			while (--i > 0) {
				nx = g_Skeleton[mobIdx].x + szutil.szRadiusX(g_Skeleton[mobIdx].angle, i);
				ny = g_Skeleton[mobIdx].y + szutil.szRadiusY(g_Skeleton[mobIdx].angle, i);
				if (szutil.g_maingame.checkMove(nx, ny, 2, 1) == true) {
					break;
				}
			}
			if (i == 0) {
				nx = g_Skeleton[mobIdx].x;
				ny = g_Skeleton[mobIdx].y;
			}
			// The bypass is probed a full spd step on from the spot found above, or from the
			// current position when no shorter step was free.
			int di = szutil.g_maingame.checkBypass_mob(nx + szutil.szRadiusX(g_Skeleton[mobIdx].angle, spd), ny + szutil.szRadiusY(g_Skeleton[mobIdx].angle, spd), g_Skeleton[mobIdx].angle);
			g_Skeleton[mobIdx].block_time++;
			if (di >= 0) {
				if (di == 0) {nx += spd;}
				else if (di == 2) {ny -= spd;}
				else if (di == 4) {nx -= spd;}
				else if (di == 6) {ny += spd;}
				if (szutil.g_maingame.checkMove(nx, ny, 2, 1) == false) {
					nx = g_Skeleton[mobIdx].x;
					ny = g_Skeleton[mobIdx].y;
					g_Skeleton[mobIdx].block_time++;
				}
			}
		}
		g_Skeleton[mobIdx].x = nx;
		g_Skeleton[mobIdx].y = ny;
	}
	
	//------------------------------------------------------------------------
	void playDummy() {
		// Ticks the clone. If it is more than 200 from the hero outside actions 19 and 9, or has
		// been blocked for more than 50 ticks, it is put back 20 below the hero in the regen
		// action 19, and its road slot is freed if it was following a road. Otherwise its action
		// runs and copyZenTime counts down; at 0 the clone is cleared with HeroForEvent_init.
		int term, distance;

		int action = szutil.g_maingame.g_dummy.action;
		int frame = szutil.GET_FRAME(szutil.g_maingame.g_dummy.frame);
		term = szutil.GET_TERM(szutil.g_maingame.g_dummy.frame);

		// && binds tighter than ||, so a block_time above 50 triggers the return even during
		// actions 19 and 9.
		if (szutil.szDistance(szutil.g_maingame.g_dummy.x, szutil.g_maingame.g_dummy.y, pMC.g_hero.x, pMC.g_hero.y) > 200 && szutil.g_maingame.g_dummy.action != 19 && szutil.g_maingame.g_dummy.action != 9 || szutil.g_maingame.g_dummy.block_time > 50) {
			if (szutil.g_maingame.g_dummy.action == 7) {szutil.g_maingame.g_road.bFull[szutil.g_maingame.g_dummy.road] = false;}
			szutil.g_maingame.g_dummy.action = 19;
			szutil.g_maingame.g_dummy.x = szutil.g_maingame.g_dummy.x0 = pMC.g_hero.x;
			szutil.g_maingame.g_dummy.y = szutil.g_maingame.g_dummy.y0 = pMC.g_hero.y + 20;
			szutil.g_maingame.g_dummy.z = -1;
			szutil.g_maingame.g_dummy.block_time = 0;
			szutil.g_maingame.g_dummy.frame = 0;
			szutil.g_maingame.g_dummy.frame2 = 0;
			szutil.g_maingame.g_dummy.maxframe = szutil.szInitAni(szutil.g_maingame.g_sprLutoCriff, 0, 4);
		}
		else {
			switch(action) {
				case 19:
					if (szutil.g_maingame.g_dummy.frame == szutil.g_maingame.g_dummy.maxframe) {
						szutil.g_maingame.g_dummy.action = 2;
						szutil.g_maingame.g_dummy.frame = 0;
					}
				break;
				
				case 2:
				case 3: // 정비
					// When changeTarget_dummy finds a target, the clone charges toward x0, y0
					// (action 8). Otherwise it picks a spot 15 to 35 from the hero, in the
					// direction from its old goal to itself, shifted 40 inward near the map edges.
					// It walks there (action 4) only if that spot is more than 50 away.
					if (szutil.g_maingame.changeTarget_dummy() == true) {
						szutil.g_maingame.g_dummy.angle = szutil.szFindAngle(szutil.g_maingame.g_dummy.x, szutil.g_maingame.g_dummy.y, szutil.g_maingame.g_dummy.x0, szutil.g_maingame.g_dummy.y0);
						szutil.g_maingame.g_dummy.dir = szutil.szFindDir90(szutil.g_maingame.g_dummy.angle);
						szutil.g_maingame.g_dummy.action = 8;
						szutil.g_maingame.g_dummy.frame = 0;
					}
					else {
						int angle = szutil.szFindAngle(szutil.g_maingame.g_dummy.x0, szutil.g_maingame.g_dummy.y0, szutil.g_maingame.g_dummy.x, szutil.g_maingame.g_dummy.y);
						szutil.g_maingame.g_dummy.x0 = pMC.g_hero.x + szutil.szRadiusX(angle, szutil.szRandRange(15, 35));
						szutil.g_maingame.g_dummy.y0 = pMC.g_hero.y + szutil.szRadiusY(angle, szutil.szRandRange(15, 35));
						if (szutil.g_maingame.g_dummy.x0 < 10) {szutil.g_maingame.g_dummy.x0 += 40;}
						if (szutil.g_maingame.g_dummy.x0 > szutil.g_maingame.g_game.mapWidth - 10) {szutil.g_maingame.g_dummy.x0 -= 40;}
						if (szutil.g_maingame.g_dummy.y0 < 20) {szutil.g_maingame.g_dummy.y0 += 40;}
						if (szutil.g_maingame.g_dummy.y0 > szutil.g_maingame.g_game.mapHeight - 10) {szutil.g_maingame.g_dummy.y0 -= 40;}
						
						if (szutil.szDistance(szutil.g_maingame.g_dummy.x, szutil.g_maingame.g_dummy.y, szutil.g_maingame.g_dummy.x0, szutil.g_maingame.g_dummy.y0) > 50) {
							szutil.g_maingame.g_dummy.angle = szutil.szFindAngle(szutil.g_maingame.g_dummy.x, szutil.g_maingame.g_dummy.y, szutil.g_maingame.g_dummy.x0, szutil.g_maingame.g_dummy.y0);
							szutil.g_maingame.g_dummy.dir = szutil.szFindDir90(szutil.g_maingame.g_dummy.angle);
							szutil.g_maingame.g_dummy.action = 4;
							szutil.g_maingame.g_dummy.frame = 0;
						}
					}
				break;
				
				case 4: // 정비 이동
					// Walks at the hero's speed until within 40 of the goal, then drops back to
					// action 3 to look again.
					distance = szutil.szDistance(szutil.g_maingame.g_dummy.x, szutil.g_maingame.g_dummy.y, szutil.g_maingame.g_dummy.x0, szutil.g_maingame.g_dummy.y0);
					if (distance > 40) {
						szutil.g_maingame.moveDummy(pMC.g_hero.move_d);
					}
					else {
						szutil.g_maingame.g_dummy.action = 3;
						szutil.g_maingame.g_dummy.frame = 0;
					}
				break;
				
				case 7: // 길 고정 일때
					szutil.g_maingame.doRoadMove(0, 0, pMC.g_hero.move_d);
				break;
				
				case 8: // 돌진중
					distance = szutil.szDistance(szutil.g_maingame.g_dummy.x, szutil.g_maingame.g_dummy.y, szutil.g_maingame.g_dummy.x0, szutil.g_maingame.g_dummy.y0);
					// A dead target sends the clone back to action 3 and returns at once, so
					// copyZenTime does not count down on that tick.
					if (szutil.g_maingame.g_mob[szutil.g_maingame.g_dummy.z].state <= 1) {
						szutil.g_maingame.g_dummy.action = 3;
						return;
					}
					// The clone approaches until within 20 of the goal. Then, if the target is
					// still within 70 and the cooldown is 0, it faces the target and starts a
					// random attack; combo picks both the hit frame below and the hero animation.
					// Blocked for more than 20 ticks, it searches a road to the goal.
					if (szutil.g_maingame.g_dummy.attack_time > 0) {szutil.g_maingame.g_dummy.attack_time--;}
					if (distance > 20) {
						szutil.g_maingame.moveDummy(pMC.g_hero.move_d);
						szutil.g_maingame.g_dummy.frame2 = 1;
					}
					else {
						if (szutil.szDistance(szutil.g_maingame.g_dummy.x, szutil.g_maingame.g_dummy.y, szutil.g_maingame.g_mob[szutil.g_maingame.g_dummy.z].x, szutil.g_maingame.g_mob[szutil.g_maingame.g_dummy.z].y) > 70) {
							szutil.g_maingame.g_dummy.action = 3;
						}
						else {
							szutil.g_maingame.g_dummy.frame2 = 0;
							if(szutil.g_maingame.g_dummy.attack_time == 0) {
								szutil.g_maingame.g_dummy.action = 9;
								szutil.g_maingame.g_dummy.combo = szutil.szRandMax(4) + 2;
								szutil.g_maingame.g_dummy.frame = 0;
								szutil.g_maingame.g_dummy.maxframe = szutil.szInitAni(szutil.g_maingame.g_sprLutoCriff, szutil.g_maingame.g_dummy.combo, 4);
								szutil.g_maingame.g_dummy.block_time = 0;
								szutil.g_maingame.g_dummy.angle = szutil.szFindAngle(szutil.g_maingame.g_dummy.x, szutil.g_maingame.g_dummy.y, szutil.g_maingame.g_mob[szutil.g_maingame.g_dummy.z].x, szutil.g_maingame.g_mob[szutil.g_maingame.g_dummy.z].y);
								szutil.g_maingame.g_dummy.dir = szutil.szFindDir90(szutil.g_maingame.g_dummy.angle);
							}
						}
					}
					if (szutil.g_maingame.g_dummy.block_time > 20) {
						szutil.g_maingame.goSearchRoad(szutil.g_maingame.g_dummy.x, szutil.g_maingame.g_dummy.y, szutil.g_maingame.g_dummy.x0, szutil.g_maingame.g_dummy.y0, 3, 0);
						szutil.g_maingame.g_dummy.block_time = 0;
					}
				break;
				
				case 9: // 공격중
					// Each attack combo hits once with the hero's attack value, from the clone's
					// position and the hitStart row for its facing. Combo 2 hits on frame 2, 3 on
					// frame 1 and 4 on frame 3, all with radius 60; combo 5 hits on frame 2 with
					// radius 65.
					if (szutil.g_maingame.g_dummy.combo == 2) {
						if (frame == 2 && term == 0) {
							szutil.g_maingame.hitMobCheckAnother(60, pMC.g_hero.attack, szutil.g_maingame.g_dummy.x, szutil.g_maingame.g_dummy.y, hitStart[szutil.g_maingame.g_dummy.dir>>1][0], hitStart[szutil.g_maingame.g_dummy.dir>>1][1]);
						}
					}
					else 
						if (szutil.g_maingame.g_dummy.combo == 3) {
							if (frame == 1 && term == 0) {
								szutil.g_maingame.hitMobCheckAnother(60, pMC.g_hero.attack, szutil.g_maingame.g_dummy.x, szutil.g_maingame.g_dummy.y, hitStart[szutil.g_maingame.g_dummy.dir>>1][0], hitStart[szutil.g_maingame.g_dummy.dir>>1][1]);
							}
						}
						else 
							if (szutil.g_maingame.g_dummy.combo == 4) {
								if (frame == 3 && term == 0) {
									szutil.g_maingame.hitMobCheckAnother(60, pMC.g_hero.attack, szutil.g_maingame.g_dummy.x, szutil.g_maingame.g_dummy.y, hitStart[szutil.g_maingame.g_dummy.dir>>1][0], hitStart[szutil.g_maingame.g_dummy.dir>>1][1]);
								}
							}
							else 
								if (szutil.g_maingame.g_dummy.combo == 5) {
									if (frame == 2 && term == 0) {
										szutil.g_maingame.hitMobCheckAnother(65, pMC.g_hero.attack, szutil.g_maingame.g_dummy.x, szutil.g_maingame.g_dummy.y, hitStart[szutil.g_maingame.g_dummy.dir>>1][0], hitStart[szutil.g_maingame.g_dummy.dir>>1][1]);
									}
								}
					
					// At the end of an attack a living target is re-evaluated: a new target means
					// another charge with a cooldown of 6. Otherwise, or if the target died, the
					// clone goes back to action 3.
					if (frame == szutil.g_maingame.g_dummy.maxframe) {
						if (szutil.g_maingame.g_mob[szutil.g_maingame.g_dummy.z].state > 1) {
							if (szutil.g_maingame.changeTarget_dummy() == true) {
								szutil.g_maingame.g_dummy.angle = szutil.szFindAngle(szutil.g_maingame.g_dummy.x, szutil.g_maingame.g_dummy.y, szutil.g_maingame.g_dummy.x0, szutil.g_maingame.g_dummy.y0);
								szutil.g_maingame.g_dummy.dir = szutil.szFindDir90(szutil.g_maingame.g_dummy.angle);
								szutil.g_maingame.g_dummy.action = 8;
								szutil.g_maingame.g_dummy.attack_time = 6;
							}
							else {
								szutil.g_maingame.g_dummy.action = 3;
							}
						}
						else {
							szutil.g_maingame.g_dummy.action = 3;
							szutil.g_maingame.g_dummy.z = -1;
							szutil.g_maingame.g_dummy.maxframe = 0;
							szutil.g_maingame.g_dummy.frame = 0;
						}
					}
				break;
			}
			if (szutil.g_maingame.g_passSkill.copyZenTime > 0) {
				szutil.g_maingame.g_passSkill.copyZenTime--;
				if (szutil.g_maingame.g_passSkill.copyZenTime == 0) {
					szutil.g_maingame.g_dummy.HeroForEvent_init(0);
				}
			}
		}
	}

	//------------------------------------------------------------------------
	void playElectron(int idx) {
		// Electrons do nothing until launched (state 4 or above). Each tick, an electron hits with
		// radius 50 at its own position on the frame where its animation reaches maxframe, with
		// g_temp.skillDemage set to 2 only around that call. It then moves 3 units. term is its
		// lifetime, so 30 ticks give 29 moves, or 87 units, before the slot is reset.
		short frame = (short)szutil.GET_FRAME(g_PinkSkill[idx].frame);
		if (g_PinkSkill[idx].state != 9) {
			if (g_PinkSkill[idx].state >= 4) {
				if (frame == g_PinkSkill[idx].maxframe) {
					szutil.g_maingame.g_temp.skillDemage = 2;
					szutil.g_maingame.hitMobCheck(50, g_PinkSkill[idx].x - pMC.g_hero.x, g_PinkSkill[idx].y - pMC.g_hero.y);
					szutil.g_maingame.g_temp.skillDemage = 0;
				}
				g_PinkSkill[idx].term--;
				if (g_PinkSkill[idx].term <= 0) {g_PinkSkill[idx].PinkSkill_init(0);}
				else {
					g_PinkSkill[idx].x += szutil.szRadiusX(g_PinkSkill[idx].angle, 3);
					g_PinkSkill[idx].y += szutil.szRadiusY(g_PinkSkill[idx].angle, 3);
				}
			}
		}
	}

	//------------------------------------------------------------------------
	void playMagicBall(int idx) {
		// A bursting ball (state 9) is freed when its animation ends, and the sprite shared by its
		// kind is released once none of that kind's slots is active. A launched ball moves 8 per
		// tick, hits with radius 25, and bursts on contact or when frame2, counting flight ticks,
		// reaches maxframe. g_temp.skillDemage is set to 1 or 7 by kind while the ball is
		// processed.
		int i;
		int speed = 8;

		short frame = (short)szutil.GET_FRAME(g_PinkSkill[idx].frame);
		if (g_PinkSkill[idx].state == 9) {
			if (frame == g_PinkSkill[idx].maxframe) {
				g_PinkSkill[idx].state = 0;
				if (g_PinkSkill[idx].id == 1) {
					if (g_PinkSkill[0].state <= 0 && g_PinkSkill[1].state <= 0 && g_PinkSkill[2].state <= 0 && g_PinkSkill[3].state <= 0 && g_PinkSkill[4].state <= 0) {
						szutil.szReleaseSprite(szutil.g_maingame.g_sprSkill0);
					}
				}
				if (g_PinkSkill[idx].id == 5) {
					if (g_PinkSkill[18].state <= 0 && g_PinkSkill[19].state <= 0 && g_PinkSkill[20].state <= 0 && g_PinkSkill[21].state <= 0 && g_PinkSkill[22].state <= 0 && g_PinkSkill[23].state <= 0) {
						szutil.szReleaseSprite(szutil.g_maingame.g_sprSkill7);
					}
				}
				g_PinkSkill[idx].PinkSkill_init(0);
			}
		}
		else {
			
			if (g_PinkSkill[idx].state >= 4) {
				if (g_PinkSkill[idx].id == 1) {szutil.g_maingame.g_temp.skillDemage = 1;}
				else {szutil.g_maingame.g_temp.skillDemage = 7;}	
				if (szutil.g_maingame.hitMobCheck(25, g_PinkSkill[idx].x - pMC.g_hero.x, g_PinkSkill[idx].y - pMC.g_hero.y) == true) {
					g_PinkSkill[idx].state = 9;
					g_PinkSkill[idx].frame = 0;
					if (g_PinkSkill[idx].id == 1) {
						g_PinkSkill[idx].maxframe = szutil.szInitAni(szutil.g_maingame.g_sprSkill0, 1, 4);
					}
					else {
						g_PinkSkill[idx].maxframe = szutil.szInitAni(szutil.g_maingame.g_sprSkill7, 1, 4);
					}
					
					if (g_PinkSkill[idx].id == 1 && pMC.g_hero.skillTree[0][2].master > 0) {
						for (i = 0; i < szutil.g_maingame.g_count.mob; i++) {
							// With mastery of [0][2], a bursting first-kind ball also takes attack
							// plus 20 percent per mastery from every mob within 50, so attack 100
							// at mastery 2 removes 140 hp. The listed ids are always skipped,
							// while ids 66 and 69 are skipped only in state 24 with frame2 1,
							// because && binds tighter than ||.
							if (szutil.g_maingame.g_mob[i].id == 72 || szutil.g_maingame.g_mob[i].id == 73 || szutil.g_maingame.g_mob[i].id == 77 || szutil.g_maingame.g_mob[i].id == 78 || szutil.g_maingame.g_mob[i].id == 82 || szutil.g_maingame.g_mob[i].id == 79 || szutil.g_maingame.g_mob[i].id == 80 || szutil.g_maingame.g_mob[i].id == 83 || (szutil.g_maingame.g_mob[i].id == 66 || szutil.g_maingame.g_mob[i].id == 69) && szutil.g_maingame.g_mob[i].state == 24 && szutil.g_maingame.g_mob[i].frame2 == 1) {continue;}
							if (szutil.szDistance(g_PinkSkill[idx].x, g_PinkSkill[idx].y, szutil.g_maingame.g_mob[i].x, szutil.g_maingame.g_mob[i].y) < 50) {
								int hp = (pMC.g_hero.attack + pMC.g_hero.attack * (pMC.g_hero.skillTree[0][2].master * 20) / 100);
								szutil.g_maingame.g_mob[i].hp -= hp;
							}
						}
					}
				}
				else {
					g_PinkSkill[idx].frame2++;
					if (g_PinkSkill[idx].frame2 >= g_PinkSkill[idx].maxframe) {
						g_PinkSkill[idx].state = 9;
						g_PinkSkill[idx].frame = 0;
						if (g_PinkSkill[idx].id == 1) {g_PinkSkill[idx].maxframe = szutil.szInitAni(szutil.g_maingame.g_sprSkill0, 1, 4);}
						else {g_PinkSkill[idx].maxframe = szutil.szInitAni(szutil.g_maingame.g_sprSkill7, 1, 4);}
						
						// The same splash applies when the flight time runs out instead of on
						// contact.
						if (g_PinkSkill[idx].id == 1 && pMC.g_hero.skillTree[0][2].master > 0) {
							for (i = 0; i < szutil.g_maingame.g_count.mob; i++) {
								if (szutil.g_maingame.g_mob[i].id == 72 || szutil.g_maingame.g_mob[i].id == 73 || szutil.g_maingame.g_mob[i].id == 77 || szutil.g_maingame.g_mob[i].id == 78 || szutil.g_maingame.g_mob[i].id == 82 || szutil.g_maingame.g_mob[i].id == 79 || szutil.g_maingame.g_mob[i].id == 80 || szutil.g_maingame.g_mob[i].id == 83 || (szutil.g_maingame.g_mob[i].id == 66 || szutil.g_maingame.g_mob[i].id == 69) && szutil.g_maingame.g_mob[i].state == 24 && szutil.g_maingame.g_mob[i].frame2 == 1) {continue;}
								if (szutil.szDistance(g_PinkSkill[idx].x, g_PinkSkill[idx].y, szutil.g_maingame.g_mob[i].x, szutil.g_maingame.g_mob[i].y) < 50) {
									int hp = (pMC.g_hero.attack + pMC.g_hero.attack * (pMC.g_hero.skillTree[0][2].master * 20) / 100);
									szutil.g_maingame.g_mob[i].hp -= hp;
								}
							}
						}
					}
					else {
						// home in on the first live mob within range
						for (i = 0; i < szutil.g_maingame.g_count.mob; i++) {
							// Homing tracks the first mob with state 2 or above and id up to 71
							// that is within 60. If the ball's angle is 10 or more away from that
							// mob, the angle turns by 8 degrees: it increases when the target
							// bearing lies within the 180 degrees above the current angle and
							// decreases otherwise. The speed also drops to 6 for that tick.
							if (szutil.g_maingame.g_mob[i].state < 2 || szutil.g_maingame.g_mob[i].id > 71) {continue;}
							if (szutil.szDistance(g_PinkSkill[idx].x, g_PinkSkill[idx].y, szutil.g_maingame.g_mob[i].x, szutil.g_maingame.g_mob[i].y) < 60) {
								int angle = szutil.szFindAngle(g_PinkSkill[idx].x, g_PinkSkill[idx].y, szutil.g_maingame.g_mob[i].x, szutil.g_maingame.g_mob[i].y);
								if (szutil.szAbs(g_PinkSkill[idx].angle - angle) >= 10) {
									if (g_PinkSkill[idx].angle + 180 > angle && g_PinkSkill[idx].angle < angle) {g_PinkSkill[idx].angle += 8; speed = 6;}
									else {g_PinkSkill[idx].angle -= 8; speed = 6;}
								}
								break;
							}
						}
						g_PinkSkill[idx].x += szutil.szRadiusX(g_PinkSkill[idx].angle, speed);
						g_PinkSkill[idx].y += szutil.szRadiusY(g_PinkSkill[idx].angle, speed);
					}
				}
				szutil.g_maingame.g_temp.skillDemage = 0;
			}
		}
	}


	//=================================================================
	void playPoisonFog(int index) {
		// demage is the fog's hit value: magicAttack times (5*level+5) percent, so 80 at level 2
		// gives 12.
		int frame = szutil.GET_FRAME(g_PinkSkill[index].frame);
		int term = szutil.GET_TERM(g_PinkSkill[index].frame);
		int level =  pMC.g_hero.skillTree[1][10].master + szutil.g_maingame.g_pass.addSkill;
		int demage = (pMC.g_hero.magicAttack * ((level*5 + 5))) / 100;	
		
		if (g_PinkSkill[index].state <= 0) return;
		// Frames 7 to 10 are the active loop. A hit of radius 70 at the fog lands whenever term is
		// a multiple of 15, term drops each tick, and when term runs out the fog jumps to frame
		// 11. Reaching frame 11 with budget left goes back to 7; at maxframe the slot is reset and
		// g_sprSkill10 released.
		if ( frame >= 7 && frame <= 10  )	{
			if ((g_PinkSkill[index].term % 15) == 0)	{
				szutil.g_maingame.g_temp.skillDemage = 10;
				szutil.g_maingame.hitMobCheckAnother(70, demage, g_PinkSkill[index].x, g_PinkSkill[index].y, 0, 0);
				szutil.g_maingame.g_temp.skillDemage = 0;
			}
			g_PinkSkill[index].term--;
			if ( g_PinkSkill[index].term <= 0 ) g_PinkSkill[index].frame = 11;
		}		
		if ( frame == 11 && term == 0 )	{
			if ( g_PinkSkill[index].term > 0 ) g_PinkSkill[index].frame = 7;
		}		
	if ( frame == g_PinkSkill[index].maxframe )	{
		g_PinkSkill[index].PinkSkill_init(0);
		szutil.szReleaseSprite(szutil.g_maingame.g_sprSkill10);
	}
    }	
	/**
	 * Ticks one skeleton; o_x2 and o_y2 hold its home spot around the hero for this tick.
	 */
	void playSkeleton(int index) {
		short state = g_Skeleton[index].state;			
		int frame = szutil.GET_FRAME(g_Skeleton[index].frame);	
		//영웅 주변 해골별 자리
		int[] o_x2 = new int [4]; 
		int[] o_y2 = new int [4];
		int angle;
		
		o_x2[0] = pMC.g_hero.x;				o_x2[1] = pMC.g_hero.x - 30;
		o_x2[2] = pMC.g_hero.x + 30;		o_x2[3] = pMC.g_hero.x;

		o_y2[0] = pMC.g_hero.y + 20;			o_y2[1] = pMC.g_hero.y;
		o_y2[2] = pMC.g_hero.y;				o_y2[3] = pMC.g_hero.y  - 20;

		// A skeleton more than 250 from the hero outside state 19, or blocked for more than 50
		// ticks, is put back at its home spot in state 19 with the summon effect. That spot is
		// shifted 40 inward near map edges, and the road slot is freed if it was following one.
		if ( ( szutil.szDistance(g_Skeleton[index].x, g_Skeleton[index].y, pMC.g_hero.x, pMC.g_hero.y) > 250 
				&& g_Skeleton[index].state != 19 ) || g_Skeleton[index].block_time > 50 ) {//던져주위로 모이기
			if (g_Skeleton[index].state == 7) 
				szutil.g_maingame.g_road.bFull[g_Skeleton[index].road] = false;
			g_Skeleton[index].state = 19;

			g_Skeleton[index].x = g_Skeleton[index].x0 = o_x2[index];
			g_Skeleton[index].y = g_Skeleton[index].y0 = o_y2[index];
			g_Skeleton[index].z = -1;
			g_Skeleton[index].block_time= 0;

			if ( g_Skeleton[index].x < 10 ) 	g_Skeleton[index].x += 40;
			else if ( g_Skeleton[index].x > szutil.g_maingame.g_game.mapWidth  -10) 	g_Skeleton[index].x -= 40;
			if ( g_Skeleton[index].y < 20 ) 	g_Skeleton[index].y += 40;
			else if ( g_Skeleton[index].y > szutil.g_maingame.g_game.mapHeight - 10 ) 	g_Skeleton[index].y -= 40;

				
			g_Skeleton[index].frame3 = g_Skeleton[index].frame2 = g_Skeleton[index].frame = 0;				
			g_Skeleton[index].maxframe = 
				szutil.szInitAni(szutil.g_maingame.g_sprSkill9, 0, 4);
		}	else {
		switch(state) {
			case 2://걷는모션으로 주인한테붙기
			case 3:
				// In states 2 and 3, a target in range starts a chase (state 8). Otherwise the
				// goal becomes a point 5 to 10 from the hero, in the direction from the home spot
				// to the skeleton, and the skeleton walks there (state 4) only when it is more
				// than 30 away.
				if ( changeTarget_skel(index)  ) {
					g_Skeleton[index].angle = szutil.szFindAngle(g_Skeleton[index].x, g_Skeleton[index].y, g_Skeleton[index].x0, g_Skeleton[index].y0);
					g_Skeleton[index].dir = szutil.szFindDir180(g_Skeleton[index].angle);						
					g_Skeleton[index].state = 8;
					g_Skeleton[index].frame = 0;
				} else {
					angle = szutil.szFindAngle(o_x2[index], o_y2[index], g_Skeleton[index].x, g_Skeleton[index].y);
					g_Skeleton[index].x0 = pMC.g_hero.x + szutil.szRadiusX(angle, szutil.szRandRange(5, 10));
					g_Skeleton[index].y0 = pMC.g_hero.y + szutil.szRadiusY(angle, szutil.szRandRange(5, 10));

					if ( g_Skeleton[index].x0 < 10 ) g_Skeleton[index].x0 += 40;
					if ( g_Skeleton[index].x0 > szutil.g_maingame.g_game.mapWidth - 10 ) g_Skeleton[index].x0 -= 40;
					if ( g_Skeleton[index].y0 < 20 ) g_Skeleton[index].y0 += 40;
					if ( g_Skeleton[index].y0 > szutil.g_maingame.g_game.mapHeight - 10 ) g_Skeleton[index].y0 -= 40;
						
					if ( szutil.szDistance(g_Skeleton[index].x, g_Skeleton[index].y, g_Skeleton[index].x0, g_Skeleton[index].y0) > 30 ) {
						g_Skeleton[index].angle = szutil.szFindAngle(g_Skeleton[index].x, g_Skeleton[index].y, g_Skeleton[index].x0, g_Skeleton[index].y0);
						g_Skeleton[index].dir = szutil.szFindDir180(g_Skeleton[index].angle);						
						g_Skeleton[index].state = 4;		 //즉시 4번컨트롤(길의 첫점을 찾는다: 길찾기들어간다)
						g_Skeleton[index].frame = 0;
					}

				}
				break;
			case 4://주인한테가기
				// Walks at speed 5 until within 30 of the goal, then returns to state 3; blocked
				// for more than 20 ticks, it searches a road to the goal.
				if ( szutil.szDistance(g_Skeleton[index].x, g_Skeleton[index].y, g_Skeleton[index].x0, g_Skeleton[index].y0) > 30 )  	{
					moveSkeleton(index, 5);				
				}	else {
					g_Skeleton[index].state = 3;	//즉시 3번컨트롤로(가야할 방향을 음미함)
					g_Skeleton[index].frame = 0;
				}
				if ( g_Skeleton[index].block_time > 20 ) {//막히면 길찾아 간다
					szutil.g_maingame.goSearchRoad(g_Skeleton[index].x, g_Skeleton[index].y, g_Skeleton[index].x0,
						 g_Skeleton[index].y0, 4, 0);
					g_Skeleton[index].block_time = 0;
				}
				break;
			case 7://주인한테가는길찾기
				doSkelRoadMove(index, 5);
				break;
			case 8://목표몹한테 붙기
				int dist0 = szutil.szDistance(g_Skeleton[index].x, g_Skeleton[index].y, g_Skeleton[index].x0, g_Skeleton[index].y0);
				// A dead target ends the chase. Otherwise the cooldown drops, and the skeleton
				// walks while more than 30 from its goal. It gives up if the target is more than
				// 70 away, and attacks when the cooldown reaches 0 (state 9, animation 2 from
				// frame 1).
				if ( szutil.g_maingame.g_mob[g_Skeleton[index].z].state <= 1) {//때릴몹 맛갔다
					g_Skeleton[index].state = 3;
					break;
				}				
				if ( g_Skeleton[index].attack_time > 0) g_Skeleton[index].attack_time--;				
				if ( dist0 > 30 ) { //목표점이 멀다,가자
					moveSkeleton(index, 5);				
					g_Skeleton[index].frame2 = 1;   /*걷는모션*/
				}	else if ( szutil.szDistance(g_Skeleton[index].x, g_Skeleton[index].y,
							szutil.g_maingame.g_mob[g_Skeleton[index].z].x, szutil.g_maingame.g_mob[g_Skeleton[index].z].y) > 70 ) { 
						  g_Skeleton[index].state = 3;	/*즉시 3번으로 가자*/
				}	else {
						g_Skeleton[index].frame2 = 0;
						if ( g_Skeleton[index].attack_time == 0 ) {   //때리자
							g_Skeleton[index].state = 9;
							szutil.g_maingame.g_dummy.combo = szutil.szRandMax(4) + 2;
								g_Skeleton[index].frame = 1;	//공격 액션
								g_Skeleton[index].maxframe = szutil.szInitAni(szutil.g_maingame.g_sprSkill6,2, 4);
							g_Skeleton[index].block_time = 0;
							g_Skeleton[index].angle = szutil.szFindAngle(g_Skeleton[index].x,
								 g_Skeleton[index].y, szutil.g_maingame.g_mob[g_Skeleton[index].z].x, szutil.g_maingame.g_mob[g_Skeleton[index].z].y);
							g_Skeleton[index].dir = szutil.szFindDir180(g_Skeleton[index].angle);						
						}
				} 
				if ( g_Skeleton[index].block_time > 20 ) {
					 szutil.g_maingame.goSearchRoad(g_Skeleton[index].x, g_Skeleton[index].y, g_Skeleton[index].x0,
						 g_Skeleton[index].y0, 4, 0);
						g_Skeleton[index].block_time = 0;
				}
				break;
			case 9://공격액션
				// The hit lands while the attack shows frame 5: 15 units to the left when facing
				// 4, to the right otherwise. At the end a living target is re-evaluated, with a
				// cooldown of 10 for a new chase; otherwise the skeleton goes back to state 2.
				if (  frame == 5 ) {
					if ( g_Skeleton[index].dir == 4 ) {
						szutil.g_maingame.hitMobCheckAnother(45, g_Skeleton[index].attack, 
							g_Skeleton[index].x, g_Skeleton[index].y, -15, 0);
					} else 	{
						szutil.g_maingame.hitMobCheckAnother(45, g_Skeleton[index].attack, 
							g_Skeleton[index].x, g_Skeleton[index].y, 15, 0);
					}
				}
				if ( frame == g_Skeleton[index].maxframe ) {
					if ( szutil.g_maingame.g_mob[g_Skeleton[index].z].state > 1 ) {
						if ( changeTarget_skel(index) ) {
							g_Skeleton[index].angle = szutil.szFindAngle(g_Skeleton[index].x, g_Skeleton[index].y, 	g_Skeleton[index].x0, g_Skeleton[index].y0);
							g_Skeleton[index].dir = szutil.szFindDir180(g_Skeleton[index].angle);						
							g_Skeleton[index].state = 8;
							g_Skeleton[index].attack_time = 10;
						} else g_Skeleton[index].state = 2;
					} else {
						g_Skeleton[index].state = 2;
						g_Skeleton[index].z = -1;
						g_Skeleton[index].frame2 = g_Skeleton[index].frame3 = 
							g_Skeleton[index].frame = g_Skeleton[index].maxframe = 0;
					}
				}					
			break;
			case 19:
				// The summon effect ends when frame2, advanced in drawSkeleton, reaches maxframe.
				if ( g_Skeleton[index].frame2 == g_Skeleton[index].maxframe ) {
					g_Skeleton[index].state = 2;						
					g_Skeleton[index].frame2 = g_Skeleton[index].frame3 = 
						g_Skeleton[index].frame = g_Skeleton[index].maxframe = 0;
				}
				break;
			default:
				break;
		}		
		// The facing is recomputed from the angle every tick, whatever the state above set.
		g_Skeleton[index].dir = szutil.szFindDir180(g_Skeleton[index].angle);					
		//maxhp를 소환 남은 시간으로 사용, 0이 되면 해골 모두 해제
		if ( (g_Skeleton[0].maxhp > 0) && (index == 0) ) {
			// The countdown runs only in skeleton 0's call, which PlayPinksPeil makes only while
			// its state is above 1. At 0 both sprites are released and all four slots are reset.
			g_Skeleton[0].maxhp--;
			if ( g_Skeleton[0].maxhp == 0 ) {
				szutil.szReleaseSprite(szutil.g_maingame.g_sprSkill6);		
				szutil.szReleaseSprite(szutil.g_maingame.g_sprSkill9);		
				
				for ( int i = 0; i < 4; i++ ) {
					g_Skeleton[i].Mob_init(-1);
				}
			}
		}
		}
	}
}
