package com.lanbevio.guardGame;

/**
 * Runs event scripts. g_event[g_nCurEvent].scrLen bounds the entries, g_script holds them, and
 * g_nCurScript marks the current one.
 */
class maingame 
{
boolean g_bScriptEx,g_bCapableSkip;

int g_nCurScript, g_nCurEvent;

HeroForEvent g_dummy;
Count g_count;Game g_game;

            Script g_script[];
   

    	Mob[] g_mob;
   	Npc[] g_npc;    	 	 MainCanvas pMC;
    	
    	    Evnt[] g_event;
    	    NameDB MobName[],NpcName[];

           AniCount g_ani;InfoKey g_info;TempSave g_temp;

MySprite g_sprLutoCriff,g_sprPinksPeil,g_sprDummy;	 	
      	MySprite g_sprMob[];
    	MySprite g_sprNpc[];
    	MySprite g_sprEvent;
    	MySprite g_sprEmoticon;
      	MySprite g_sprRegen;

 void PlayEvent(){
 
 g_bCapableSkip=false;

// An entry that clears g_bScriptEx and advances g_nCurScript chains into the next entry within
// this call. An entry that sets it ends the loop, leaving g_nCurScript on that entry.
while( !g_bScriptEx )
{
// Reaching scrLen ends the run even without a stopping command.
if( g_nCurScript >= g_event[g_nCurEvent].scrLen ){ g_bScriptEx=true; break; }

  
  if( g_script[g_nCurScript].command == 0 )
  {
    loadDialog(g_script[g_nCurScript].pos);  g_bScriptEx=true;
  }
  else if( g_script[g_nCurScript].command == 12 ){ //퀘스트 완료기능 이벤트
     // A completed quest gets state 3, and the script continues to the next entry in the same
     // call.
     int nIndex = szutil.g_maingame.getQuestIndex(g_script[g_nCurScript].who); setQuestState( nIndex, 3 );
     updateQuestState(); goNoticeMission((short)nIndex,3); g_bScriptEx = false;  g_nCurScript++;
  }
  else if( g_script[g_nCurScript].command == 1 )
  {
    g_bCapableSkip = true;
    // param3 1 skips this entry when hero kind is 1, and param3 2 skips it when kind is 0. A
    // skipped entry advances and the loop goes on without loading its dialog.
    if(g_script[g_nCurScript].param3==1){// 전사만 할때 
    if(pMC.g_hero.kind==1 ){ g_nCurScript++;  g_bScriptEx = false;continue; } 
    }else if(g_script[g_nCurScript].param3==2){// 힐러만 할때 
    if(pMC.g_hero.kind==0 ){ g_nCurScript++;  g_bScriptEx = false;continue; }
    }
    loadDialog(g_script[g_nCurScript].pos);
    g_ani.eventFrame2 = 0;
    
    // A dialog by the same speaker as the directly preceding dialog entry gets eventFrame1 0,
    // otherwise 100. The g_nCurScript != 0 test keeps index -1 from being read.
    if( g_nCurScript != 0 && g_script[g_nCurScript-1].command==1 && g_script[g_nCurScript-1].who == g_script[g_nCurScript].who )
      g_ani.eventFrame1 = 0;
    else
      g_ani.eventFrame1 = 100;

    g_bScriptEx=true;
  }
  else if( g_script[g_nCurScript].command == 2 )
  {
    // A group command covers this entry and the next param6 entries, so param6 0 moves one actor
    // and param6 2 moves three. g_script must hold that many entries past g_nCurScript. After the
    // loop, eventFrame1 and eventFrame2 hold the last entry's target.
    for( int j = 0 ; j < g_script[g_nCurScript].param6+1 ; j++ )
    {
                       g_ani.eventFrame1 = g_script[g_nCurScript+j].param1;
                       g_ani.eventFrame2 = g_script[g_nCurScript+j].param2;
                       // who 997 is always the hero. 999 goes to the hero only when hero kind is
                       // 0, and 998 only when kind is 1; otherwise they go to g_dummy.
                       // goSearchRoad gets 0 for the hero, 3 for g_dummy, 1 for an npc and 2 for a
                       // mob, with the array index last.
                       if( g_script[g_nCurScript+j].who == 997 )
                       {
        szutil.g_maingame.goSearchRoad(pMC.g_hero.x,pMC.g_hero.y,g_ani.eventFrame1,g_ani.eventFrame2,0,0 );

                       }else if( g_script[g_nCurScript+j].who == 999 )
                       {if( pMC.g_hero.kind==0 ){
        szutil.g_maingame.goSearchRoad(pMC.g_hero.x,pMC.g_hero.y,g_ani.eventFrame1,g_ani.eventFrame2,0,0 );
                  
                       }else{
        szutil.g_maingame.goSearchRoad(g_dummy.x,g_dummy.y,g_ani.eventFrame1,g_ani.eventFrame2,3,0);
                 
                       }
                       }else if( g_script[g_nCurScript+j].who == 998 )
                       {if( pMC.g_hero.kind==1 ){
        szutil.g_maingame.goSearchRoad(pMC.g_hero.x,pMC.g_hero.y,g_ani.eventFrame1,g_ani.eventFrame2,0,0 );
                       }else{
        szutil.g_maingame.goSearchRoad(g_dummy.x,g_dummy.y,g_ani.eventFrame1,g_ani.eventFrame2,3,0);
                 
                       }  
                       }else if( g_script[g_nCurScript+j].param4 == 0 )
                       {
                     short k=getNpcIndex(g_script[g_nCurScript+j].who); 
        szutil.g_maingame.goSearchRoad(g_npc[k].x,g_npc[k].y,g_ani.eventFrame1,g_ani.eventFrame2,1,k);
                       }else if( g_script[g_nCurScript+j].param4 == 1 ){
                short t=getMobIndex(g_script[g_nCurScript+j].who,1); 
        szutil.g_maingame.goSearchRoad(g_mob[t].x,g_mob[t].y,g_ani.eventFrame1,g_ani.eventFrame2,2,t);
    
                       }   
      
    }
  
  g_bScriptEx=true;
  }
  else if( g_script[g_nCurScript].command == 3 )
  {
    g_ani.eventFrame1 = g_script[g_nCurScript].param1;
    g_ani.eventFrame2 = g_script[g_nCurScript].param2;
    g_bScriptEx=true;
  }
  else if( g_script[g_nCurScript].command == 4 )
  {
    g_ani.eventBlack = 0;
    g_ani.eventTerm1 = 18;
    g_ani.eventTerm2 = 0;
    g_bScriptEx=true;
  }
  else if( g_script[g_nCurScript].command == 5 )
  {
    // who 1 also resets eventTerm2 and uses animation 1 of g_sprEvent instead of 0.
    if( g_script[g_nCurScript].who == 1 ){
      g_ani.eventTerm2 = 0;
      g_ani.eventFrame2 = szutil.szInitAni( g_sprEvent, 1, 1 );  
    }
    else
      g_ani.eventFrame2 = szutil.szInitAni( g_sprEvent, 1, 0 );
 
    g_bScriptEx=true;
  }
  else if( g_script[g_nCurScript].command == 7 )
  {
    for( int j = 0 ; j < g_script[g_nCurScript].param6+1 ; j++ )
    {
                       int k=0;
                       // k picks who takes the position: 1 the hero, 2 g_dummy, 0 nobody, since
                       // npc and mob entries place themselves. For 999 and 998 the hero is placed
                       // only when hero kind matches (0 and 1). Otherwise another hero sprite is
                       // loaded and g_dummy is placed.
                       if( g_script[g_nCurScript+j].who == 999 )
                       {
                        k=2;
                        if( pMC.g_hero.kind == 0){                          
      loadHeroSprite(0);
      loadHeroCostume(g_sprLutoCriff);
       k=1;
       }else loadHeroSprite(2);
                       }else if( g_script[g_nCurScript+j].who == 998 ){
                       k=2;
                       if( pMC.g_hero.kind == 1){                          
      loadHeroSprite(1);
      loadHeroCostume(g_sprPinksPeil);
       k=1; 
       }else loadHeroSprite(3); 
                       }else if( g_script[g_nCurScript+j].who == 997 ){
                       k=1;  loadHeroSprite(pMC.g_hero.kind);      
                       if(pMC.g_hero.kind==0)
      loadHeroCostume(g_sprLutoCriff);
      else loadHeroCostume(g_sprPinksPeil);
                       }else if( g_script[g_nCurScript+j].param4 == 0 ){
      
      // The npc goes into the next free slot g_count.npc, so g_npc needs room for every npc
      // spawned. The sprite for an id is loaded only while its ani_count is still 0.
      g_npc[g_count.npc].id=g_script[g_nCurScript+j].who;
      g_npc[g_count.npc].sprID=(NpcName[g_npc[g_count.npc].id].sprite);
      if( g_sprNpc[g_npc[g_count.npc].id].ani_count == 0 )
      szutil.szLoadSprite(g_npc[g_count.npc].sprID,g_sprNpc[g_npc[g_count.npc].id]);
      g_npc[g_count.npc].x = g_script[g_nCurScript+j].param1;
      g_npc[g_count.npc].y = g_script[g_nCurScript+j].param2;
      // param3 0 faces dir 4 and any other value dir 0. param5 0 sets state 3, otherwise 19.
      g_npc[g_count.npc].dir = (short)((g_script[g_nCurScript+j].param3==0)? 4 : 0);
      if(g_script[g_nCurScript+j].param5==0)
      g_npc[g_count.npc].state=3;
      else g_npc[g_count.npc].state=19;
      g_npc[g_count.npc].questState = applyQuestStateNpc( g_count.npc );
      g_npc[g_count.npc].frame=0; 
                             g_npc[g_count.npc].maxframe=szutil.szInitAni( g_sprRegen, 0, 4); 
                              loadNpcData(g_count.npc);
                             g_count.npc++; 
                       }else if( g_script[g_nCurScript+j].param4 == 1 ){
      
      // Mobs fill the next free slot g_count.mob. The start point x0,y0 is copied into x,y.
      g_mob[g_count.mob].id=g_script[g_nCurScript+j].who;
      g_mob[g_count.mob].sprID=(MobName[g_mob[g_count.mob].id].sprite);
      if( g_sprMob[g_mob[g_count.mob].id].ani_count == 0 ) 
      szutil.szLoadSprite(g_mob[g_count.mob].sprID,g_sprMob[g_mob[g_count.mob].id]);
      g_mob[g_count.mob].x0 = g_script[g_nCurScript+j].param1;
      g_mob[g_count.mob].y0 = g_script[g_nCurScript+j].param2;
      g_mob[g_count.mob].x=g_mob[g_count.mob].x0;
      g_mob[g_count.mob].y=g_mob[g_count.mob].y0; 
      g_mob[g_count.mob].dir = (g_script[g_nCurScript+j].param3==0)? 4 : 0;
      
      loadMobData(g_count.mob);
      
      g_mob[g_count.mob].attack=g_mob[g_count.mob].attack/3;
      g_mob[g_count.mob].defense=g_mob[g_count.mob].defense/3;
                            
                             if(g_script[g_nCurScript+j].param5==0)
                             g_mob[g_count.mob].state=3;
                             else g_mob[g_count.mob].state=19;
                             g_mob[g_count.mob].maxframe=szutil.szInitAni( g_sprRegen, 0, 4); 
                             loadMobData(g_count.mob);
                             g_count.mob++; 
                       }
                       
                       
      if( k == 1 )
      {      
      pMC.g_hero.x0 = g_script[g_nCurScript+j].param1;
      pMC.g_hero.y0 = g_script[g_nCurScript+j].param2;
      pMC.g_hero.dir= (g_script[g_nCurScript+j].param3==0)? 4 : 0;
      pMC.g_hero.x=pMC.g_hero.x0;
      pMC.g_hero.y=pMC.g_hero.y0; 
                             pMC.g_hero.frame=0; 
                             pMC.g_hero.maxframe=szutil.szInitAni( g_sprRegen, 0, 4);                   
                
                             if(g_script[g_nCurScript+j].param5==0)
                             pMC.g_hero.action=3;
                             else pMC.g_hero.action=19;    
      
      }else if( k == 2 )
      {
                
      g_dummy.x0 = g_script[g_nCurScript+j].param1;
      g_dummy.y0 = g_script[g_nCurScript+j].param2;
      g_dummy.dir =(g_script[g_nCurScript+j].param3==0)? 4 : 0;
      g_dummy.x=g_dummy.x0;
      g_dummy.y=g_dummy.y0; 
                             g_dummy.frame=0; 
                             g_dummy.maxframe=szutil.szInitAni( g_sprRegen, 0, 4);                      
                             if(g_script[g_nCurScript+j].param5==0)
                             g_dummy.action=3;
                             else g_dummy.action=19;   
     }
                       
    }
  
  // The first entry's param5 decides the flow. 0 steps past all param6+1 entries and keeps
  // running; any other value stops on this entry.
  if( g_script[g_nCurScript].param5 == 0 )
   {
      g_bScriptEx=false;  g_nCurScript+=( g_script[g_nCurScript].param6+1);
    }
   else    g_bScriptEx=true;
  
  }
  else if( g_script[g_nCurScript].command == 8 )
  {
    // Starts one emoticon for this entry and each of the next param6 entries, using each entry's
    // param1. eventFrame and eventTerm need at least param6+1 slots.
    for( int i = 0 ; i < g_script[g_nCurScript].param6+1 ; i++ )
    {
      g_ani.eventFrame[i] = 0;
      g_ani.eventTerm[i]=szutil.szInitAni( g_sprEmoticon, g_script[g_nCurScript+i].param1, 4 );
      g_bScriptEx=true;
    }
  }
  else if( g_script[g_nCurScript].command == 9 )
  {//npc가 모션을 취함
    if( g_script[g_nCurScript].who == 999 )
    { 
     pMC.g_hero.frame=0;
                               g_ani.eventTerm2=0;                     
     pMC.g_hero.maxframe=szutil.szInitAni( g_sprLutoCriff, g_script[g_nCurScript].param2, 4 );
                              
                         // param2 2..5 sets action 9 with combo param2-1, so param2 3 gives combo
                         // 2. Other values only play the animation.
                         if( g_script[g_nCurScript].param2 >= 2 && g_script[g_nCurScript].param2 <= 5 ) {
                             pMC.g_hero.action=9;
                             pMC.g_hero.combo=g_script[g_nCurScript].param2-1;
                              }
    }else if( g_script[g_nCurScript].who == 998 )
    { 
     pMC.g_hero.frame=0;
                               g_ani.eventTerm2=0;                                 
     pMC.g_hero.maxframe=szutil.szInitAni(g_sprPinksPeil, g_script[g_nCurScript].param2, 4 );   
                         // Here combos stop at param2 4. Values from 11 up set action 10 with
                         // combo param2-10.
                         if( g_script[g_nCurScript].param2 >= 2 && g_script[g_nCurScript].param2 <= 4 ) {                         
                             pMC.g_hero.action=9;
                             pMC.g_hero.combo=g_script[g_nCurScript].param2-1;
                               }else if( g_script[g_nCurScript].param2 >= 11 ) {
                               pMC.g_hero.action=10;
                               g_ani.skillWarming=1;
                               pMC.g_hero.combo=g_script[g_nCurScript].param2-10;
                               if(pMC.g_hero.combo==1){
                               // For combo 1 (param2 11) the term is param3 times 18, e.g. param3
                               // 2 gives 36.
                               pMC.g_hero.term=g_script[g_nCurScript].param3*18;
                               }
                               }     
    }else if( g_script[g_nCurScript].who == 997 )
    {
                         // The same hero-kind filter as command 1, but read from param5.
                         if( g_script[g_nCurScript].param5 == 1 )
  {
    if(pMC.g_hero.kind == 1 ){ g_nCurScript++;  g_bScriptEx = false;continue; } 
  }else if( g_script[g_nCurScript].param5 == 2 )
  {
    if(pMC.g_hero.kind == 0 ){ g_nCurScript++;  g_bScriptEx = false;continue; }
  }
    pMC.g_hero.frame=0;
                               g_ani.eventTerm2=0;                                  
    if(pMC.g_hero.kind==0)
     pMC.g_hero.maxframe=szutil.szInitAni( g_sprLutoCriff, g_script[g_nCurScript].param2, 4 );
    else pMC.g_hero.maxframe=szutil.szInitAni( g_sprPinksPeil, g_script[g_nCurScript].param2, 4 ); 
                              
                         if( g_script[g_nCurScript].param2 >= 2 && g_script[g_nCurScript].param2 <= 4 ) {
                             pMC.g_hero.action=9;
                             pMC.g_hero.combo=g_script[g_nCurScript].param2-1;
                              }else if( g_script[g_nCurScript].param2 >= 11 ) {
                               pMC.g_hero.action=10;
                               g_ani.skillWarming=1;
                               pMC.g_hero.combo=g_script[g_nCurScript].param2-10;
                               } 
    }else  if( g_script[g_nCurScript].param4 == 1 )
    {
      int k=getMobIndex(g_script[g_nCurScript].who,1);
      
       // param2 2..6 puts the mob in state 9. frame3 keeps the raw param2 either way.
       g_mob[k].maxframe=szutil.szInitAni( g_sprMob[g_mob[k].id], g_script[g_nCurScript].param2, 4 );
                         if( g_script[g_nCurScript].param2 >= 2 && g_script[g_nCurScript].param2 <= 6 ) {
                             g_mob[k].state=9;
                              }
                              g_mob[k].frame3=g_script[g_nCurScript].param2;
    }
    
    g_bScriptEx=true;
  }
  else if( g_script[g_nCurScript].command == 10 )
  {
    int k = 0;
    for( int j = 0 ; j < g_script[g_nCurScript].param6+1 ; j++ )
    {
                              // 997 acts on the hero's own sprite for its kind. 999 and 998 act on
                              // the hero when kind matches, else on g_dummy and g_sprDummy.
                              if(g_script[g_nCurScript+j].who == 997) {
                              if( g_script[g_nCurScript+j].param3 == 0 ){
                               if(pMC.g_hero.kind==0)
                                szutil.szReleaseSprite(g_sprLutoCriff);
                               else  szutil.szReleaseSprite(g_sprPinksPeil);
                             }
                             else{pMC.g_hero.frame=0;
                               pMC.g_hero.maxframe=szutil.szInitAni(g_sprRegen, 0, 4);
                               pMC.g_hero.action=30;
                                 }
                              k++;
                              }else if(g_script[g_nCurScript+j].who == 999){
                              if( g_script[g_nCurScript+j].param3 == 0 ){
                                if( pMC.g_hero.kind==0)
                            szutil.szReleaseSprite(g_sprLutoCriff);
                                 else szutil.szReleaseSprite(g_sprDummy);
                               }
                             else{
                               if( pMC.g_hero.kind==0)
                             {pMC.g_hero.frame=0;
                               pMC.g_hero.maxframe=szutil.szInitAni(g_sprRegen, 0, 4);
                               pMC.g_hero.action=30;
                                 }
                             else{g_dummy.frame=0;
                               g_dummy.maxframe=szutil.szInitAni(g_sprRegen, 0, 4);
                               g_dummy.action=30;
                                 }
                                 }
                              k++;
                              }else if(g_script[g_nCurScript+j].who == 998){
                              if( g_script[g_nCurScript+j].param3 == 0 ){
                                if( pMC.g_hero.kind==1)
                            szutil.szReleaseSprite(g_sprPinksPeil);
                                 else  szutil.szReleaseSprite(g_sprDummy);
                               }
                             else{
                               if( pMC.g_hero.kind==1)
                             {pMC.g_hero.frame=0;
                               pMC.g_hero.maxframe=szutil.szInitAni(g_sprRegen, 0, 4);
                               pMC.g_hero.action=30;
                                 }
                             else{
                              g_dummy.frame=0;
                               g_dummy.maxframe=szutil.szInitAni(g_sprRegen, 0, 4);
                               g_dummy.action=30;
                                 }
                                 }
                              k++;
                              }else if( g_script[g_nCurScript+j].param4 == 0 )
                              {
                              int i=getNpcIndex(g_script[g_nCurScript+j].who);
                             // param3 0 releases the sprite and sets state 0. Any other value
                             // plays the g_sprRegen animation with state 30.
                             if( g_script[g_nCurScript+j].param3 == 0 ){ 
                            szutil.szReleaseSprite(g_sprNpc[g_npc[i].id]); g_npc[i].state = 0; 
                             }
                             else{g_npc[i].frame=0;
                               g_npc[i].maxframe=szutil.szInitAni(g_sprRegen, 0, 4);
                               g_npc[i].state=30;
                                 }
                              k++;
                              }
                              else if( g_script[g_nCurScript+j].param4 == 1 )
                              {
                              int i=getMobIndex(g_script[g_nCurScript+j].who,1);
                             if( g_script[g_nCurScript+j].param3 == 0 ){ 
                            szutil.szReleaseSprite(g_sprMob[g_mob[i].id]); g_mob[i].state=0; g_mob[i].maxframe=0;
                             }
                             else{g_mob[i].frame=0;
                               g_mob[i].maxframe=szutil.szInitAni(g_sprRegen, 0, 4);
                               g_mob[i].state=30;
                                 }
                              k++;
                              } 
    }
    // The script moves on or stops only when every one of the param6+1 entries matched a branch
    // above, as counted in k.
    if(k==g_script[g_nCurScript].param6+1){
   if(g_script[g_nCurScript].param3 == 0 )
    {
      g_bScriptEx=false;  g_nCurScript+=( g_script[g_nCurScript].param6+1);
    }
    else    g_bScriptEx=true;
    }
  }
  else if( g_script[g_nCurScript].command == 6 )
  {
    g_temp.loadMap = g_script[g_nCurScript].who;
    // who 997 keeps the current map and uses the hero's present position as target. Any other who
    // is the map number, with param1 and param2 as target.
    if( g_temp.loadMap == 997 ) {
                       g_temp.loadMap = pMC.g_hero.curMapNo;
                       pMC.g_hero.tx=pMC.g_hero.x;
                       pMC.g_hero.ty=pMC.g_hero.y;
                           } else {
    pMC.g_hero.tx = g_script[g_nCurScript].param1;
    pMC.g_hero.ty = g_script[g_nCurScript].param2;
                           }
    g_game.focus_x = g_game.focus_tx = pMC.g_hero.tx;
    g_game.focus_y = g_game.focus_ty  = pMC.g_hero.ty;
    g_game.mapNo = g_temp.loadMap;
    // loadMap runs only when another entry follows in this event. A map change as the last entry
    // only sets the target fields.
    if( g_nCurScript+1 < g_event[g_nCurEvent].scrLen ) { 
    		g_game.bLoadEvent = true;
    		loadMap();
    }
    g_bScriptEx=false;  g_nCurScript++;
  }else if( g_script[g_nCurScript].command == 13 ) {//shake
    g_ani.shake = g_script[g_nCurScript].param1;
    g_ani.shakeValue=g_script[g_nCurScript].param2;
    g_bScriptEx=true;
  }
  else if( g_script[g_nCurScript].command == 11 )
  {
                             g_ani.heroMaxFrame=0;
                        if( g_script[g_nCurScript].who == 0 )
                        {
                            loadTutorialDialog( g_script[g_nCurScript].pos );
                            g_ani.key_term=8;
                            g_ani.eventTerm2=4;
                            g_bScriptEx=true;
                            // param1 1 adds param2 to expr on this tutorial step.
                            if(g_script[g_nCurScript].param1==1){
                             pMC.g_hero.expr +=g_script[g_nCurScript].param2;
                             }
                        }else if( g_script[g_nCurScript].who == 1 ){
                            loadTutorialDialog( g_script[g_nCurScript].pos );
                            g_ani.key_term=4;
                            g_ani.eventTerm2=4;
                            if( g_script[g_nCurScript].param1 == 1 )
                            g_ani.eventTerm1 = 75;
                            else if( g_script[g_nCurScript].param1 == 2 )
                            g_ani.eventTerm1 = 0;
                            else if( g_script[g_nCurScript].param1 == 3 ){
                            g_ani.eventTerm1 = 0;
                            g_ani.dashDelay=0;
                            }
                            else if( g_script[g_nCurScript].param1 == 4 ){
                            g_ani.eventTerm1 = 0;
                            }
                            else if( g_script[g_nCurScript].param1 == 5 ){
                            doLoadInfoItem(3);
                            }
                            else if( g_script[g_nCurScript].param1 == 6 ){
                            pMC.g_hero.skillTree[0][1].master=1;
                            g_ani.eventTerm1 = 0;
                            g_info.depth=1;
                            }
                            else if( g_script[g_nCurScript].param1 == 7 ){
                            g_ani.eventTerm1 = 0;
                            }
                            else if( g_script[g_nCurScript].param1 == 8 ){
                            pMC.g_hero.frame=0;
                            g_ani.eventTerm1 = 0;
                            g_ani.eventFrame1=0;
                            }
                            g_bScriptEx=true;
                        }  
  }else  g_bScriptEx=true;
}
 
// Called with the command of the entry the loop stopped on.
doEventAction( g_script[g_nCurScript].command );

                       // The event sound replays once the gap from g_sndtime exceeds 2000 in
                       // either direction and a sound is set.
                       if( szutil.szAbs((int)(pMC.g_nowtime-pMC.g_sndtime)) > 2000 && g_ani.eventSnd!=null )
                       _Sound.szPlaySound(g_ani.eventSnd, true, 3);

}

 void PlayLearnSkill() {
 
 // term2 counts down once per call and stops at 0.
 drawLearnSkill(); if(g_info.term2>0){
 g_info.term2--;
 }
   
 }

}
