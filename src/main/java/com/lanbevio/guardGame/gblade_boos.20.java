package com.lanbevio.guardGame;

class gblade_boos
{
    BossSkill[] g_BossSkill = new BossSkill[5];
    MainCanvas pMC;

void  playBossKiri(int mNo)
{
    int frame,term;
    int i;
    int temp;
    int count;
    int skillRate[] = new int[5];

    int bs1x,bs1y,bs2x,bs2y,bs3x,bs3y,bs4x,bs4y;

    bs1x=bs1y=bs2x=bs2y=bs3x=bs3y=bs4x=bs4y=0;
    count = 0;
    i=temp=0;

    // These are read before any state change this tick, so states 9 and 26 test the animation
    // frame the tick began with.
    frame = szutil.GET_FRAME(szutil.g_maingame.g_mob[mNo].frame);
    term = szutil.GET_TERM(szutil.g_maingame.g_mob[mNo].frame);

    // Boss 0 keeps its timers in the rate fields and boss 1 in the count fields of the same five
    // BossSkill entries. Any other mNo starts from all zeros, and nothing is written back for it.
    if(mNo == 0)
    {
        skillRate[0] = g_BossSkill[0].rate;
        skillRate[1] = g_BossSkill[1].rate;
        skillRate[2] = g_BossSkill[2].rate;
        skillRate[3] = g_BossSkill[3].rate;
        skillRate[4] = g_BossSkill[4].rate;
    }
    else if(mNo == 1)
    {
        skillRate[0] = g_BossSkill[0].count;
        skillRate[1] = g_BossSkill[1].count;
        skillRate[2] = g_BossSkill[2].count;
        skillRate[3] = g_BossSkill[3].count;
        skillRate[4] = g_BossSkill[4].count;
    }

    // count down the skill timers; the first one to run out starts its skill and stops the loop
    for(i=0; i < 4 && szutil.g_maingame.g_mob[mNo].state < 23 && szutil.g_maingame.g_mob[mNo].state != 9 && szutil.g_maingame.g_mob[mNo].state > 1; i++)
    {
        skillRate[i]--;
        if(skillRate[i] <= 0)
        {
            szutil.g_maingame.g_mob[mNo].state = (short)(23 + i);
            szutil.g_maingame.g_mob[mNo].frame = 0;
            szutil.g_maingame.g_mob[mNo].frame2 = 0;
            szutil.g_maingame.g_mob[mNo].frame3 = 0;

            if(i == 0)
            {
                // The sprite set is always looked up by mob 0's id, so both bosses draw from the
                // same sheet.
                szutil.g_maingame.g_mob[mNo].maxframe = szutil.szInitAni(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[0].id],11,4);
                // For this skill frame3 is its length in ticks, and state 23 ends once frame2
                // reaches it.
                if(szutil.g_maingame.g_game.mapNo == 2933)
                    szutil.g_maingame.g_mob[mNo].frame3 = 60;
                else
                    szutil.g_maingame.g_mob[mNo].frame3 = 50;
                // After firing, each timer restarts at its own cooldown in ticks: 100, 200, 80 and
                // 170.
                skillRate[i] = 100;
            }
            else if(i == 1)
            {
                szutil.g_maingame.g_mob[mNo].maxframe = szutil.szInitAni(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[0].id],8,4);
                skillRate[i] =  200;
            }
            else if(i == 2)
            {
                szutil.g_maingame.g_mob[mNo].maxframe = szutil.szInitAni(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[0].id],13,4);
                skillRate[i] =  80;
                // The strike point is fixed when the skill starts. State 25 tests the box
                // tx-20..tx+20, ty-30..ty+10 around it.
                szutil.g_maingame.g_mob[mNo].tx = pMC.g_hero.x;
                szutil.g_maingame.g_mob[mNo].ty = pMC.g_hero.y+5;
             
            }
            else if(i == 3)
            {
                szutil.g_maingame.g_mob[mNo].maxframe = szutil.szInitAni(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[0].id],21,4);
                skillRate[i] =  170;

                // Summons use slots mNo*10+30 to +39. When the last slot holds a summon (id 78),
                // the first one is set to state 1 before the skill runs.
                if(szutil.g_maingame.g_mob[mNo*10+39].id == 78)
                {
                    szutil.g_maingame.g_mob[mNo*10+30].state = 1;
                    szutil.g_maingame.g_mob[mNo*10+30].frame2 = 2;
                }
            }
        }
    }

    if(mNo == 0)
    {
        g_BossSkill[0].rate = skillRate[0];
        g_BossSkill[1].rate = skillRate[1];
        g_BossSkill[2].rate = skillRate[2];
        g_BossSkill[3].rate = skillRate[3];
        g_BossSkill[4].rate = skillRate[4];
    }
    else if(mNo == 1)
    {
        g_BossSkill[0].count = skillRate[0];
        g_BossSkill[1].count = skillRate[1];
        g_BossSkill[2].count = skillRate[2];
        g_BossSkill[3].count = skillRate[3];
        g_BossSkill[4].count = skillRate[4];
    }

    switch(szutil.g_maingame.g_mob[mNo].state)
    {
    case 0 :
        if(szutil.g_maingame.g_mob[mNo].id == 69)
        {
            if(mNo == 0)
            {
                if(szutil.g_maingame.g_mob[1].state <= 1 && szutil.g_maingame.g_mob[mNo].term > 0)
                    szutil.g_maingame.g_ani.delayState = 2;
            }
            else if(mNo == 1)
            {
                if(szutil.g_maingame.g_mob[0].state <= 1 && szutil.g_maingame.g_mob[mNo].term > 0)
                    szutil.g_maingame.g_ani.delayState = 2;
            }
        }

        if(szutil.g_maingame.g_mob[i].term == 0)
            szutil.g_maingame.g_ani.delayState = 0;
        break;		
    case 1 :
        if(szutil.g_maingame.g_mob[mNo].id == 69)
        {
            if(mNo == 0)
            {
                if(szutil.g_maingame.g_mob[1].state <= 1 )
                    szutil.g_maingame.g_ani.delayState = 2;
            }
            else if(mNo == 1)
            {
                if(szutil.g_maingame.g_mob[0].state <= 1 )
                    szutil.g_maingame.g_ani.delayState = 2;
            }
        }

        if( szutil.g_maingame.g_ani.zoomState != 1 )
        {
            szutil.g_maingame.g_ani.zoomState = 1;

            // Other mobs (slots 2 and up) are cleared only when both bosses are down. The
            // zoomState check limits this to the first tick of dying.
            if(szutil.g_maingame.g_mob[0].state <= 1 && szutil.g_maingame.g_mob[1].state <= 1 )
                for(i=0; i < szutil.g_maingame.g_count.mob-2; i++)
                    szutil.g_maingame.g_mob[2+i].Mob_init(-1);	
        }
        // The zoom grows 5 per tick up to 130 before rewards are paid.
        if ( szutil.g_grp.zoom < 130 ) 
            szutil.g_grp.zoom += 5;
        else
        {
            pMC.g_hero.expr += szutil.g_maingame.g_mob[mNo].expr;
            pMC.g_hero.gold	+= szutil.g_maingame.g_mob[mNo].gold; 

            // The bonus is a percentage of the base amount, truncated. For example, expr 200 with
            // exprPercent 50 adds 100 more.
            if( szutil.g_maingame.g_passSkill.forceTime[3] > 0) 
            {
                pMC.g_hero.expr += (szutil.g_maingame.g_mob[mNo].expr * szutil.g_maingame.g_passSkill.exprPercent )/100;
                pMC.g_hero.gold	+= (szutil.g_maingame.g_mob[mNo].gold *szutil.g_maingame.g_passSkill.goldPercent) /100;
            }

            szutil.g_maingame.g_mob[mNo].maxframe = szutil.szInitAni(szutil.g_maingame.g_sprComaEffect,0,4);

            szutil.g_maingame.g_mob[mNo].state = 0;
            szutil.g_maingame.g_ani.zoomState = 0;							
            szutil.g_maingame.g_mob[mNo].frame = 0;
            szutil.g_maingame.g_mob[mNo].term = 5;
            szutil.g_maingame.g_mob[mNo].regenTerm = 0;
            // On map 1937 quest credit and drops happen only once both bosses are at state 0 or
            // below. Because this boss was just set to 0, that happens when the second one
            // finishes dying.
            if(szutil.g_maingame.g_game.mapNo == 1937)
            {
                if(szutil.g_maingame.g_mob[0].state <= 0 && szutil.g_maingame.g_mob[1].state <= 0)
                {   
                    szutil.g_maingame.checkMobWithQuest(mNo);
                    if(szutil.g_maingame.g_mob[mNo].itemCount > 0)
                        szutil.g_maingame.checkMobDropItem(mNo);
                }
            }
            else
            {
                // On other maps credit and drops always go through mob 0. Quest 47 is then set to
                // state 5 and event 13 starts.
                szutil.g_maingame.checkMobWithQuest(0);
                if(szutil.g_maingame.g_mob[0].itemCount > 0)
                    szutil.g_maingame.checkMobDropItem(0);
                int questIndex;
                questIndex= szutil.g_maingame.getQuestIndex(47);
                szutil.g_maingame.setQuestState(questIndex,5);	

                szutil.g_maingame.g_nCurEvent = 13;
                szutil.g_maingame.goEvent();
            }
        }

        break;
    case 2 :
        // Once the countdown runs out, the boss attacks and the timer resets to 30 ticks.
        szutil.g_maingame.g_mob[mNo].attack_time--;
        if(szutil.g_maingame.g_mob[mNo].attack_time <= 0)
        {
            szutil.g_maingame.g_mob[mNo].attack_time = 30;
            szutil.g_maingame.g_mob[mNo].state = 9;
            szutil.g_maingame.g_mob[mNo].angle = szutil.szFindAngle(szutil.g_maingame.g_mob[mNo].x, szutil.g_maingame.g_mob[mNo].y, pMC.g_hero.x, pMC. g_hero.y);
            szutil.g_maingame.g_mob[mNo].maxframe = szutil.szInitAni(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[0].id],2,4);

            // The bands nest around 270: within 15 gives 6, within 30 gives 5, 45 gives 4, 60
            // gives 3, and anything else gives 2. For example, angle 250 gives frame3 5 and dir 4.
            if(szutil.g_maingame.g_mob[mNo].angle >= 255 && szutil.g_maingame.g_mob[mNo].angle < 285)
                szutil.g_maingame.g_mob[mNo].frame3 = 6;
            else if(szutil.g_maingame.g_mob[mNo].angle >= 240 && szutil.g_maingame.g_mob[mNo].angle < 300)
                szutil.g_maingame.g_mob[mNo].frame3 = 5;
            else if(szutil.g_maingame.g_mob[mNo].angle >= 225 && szutil.g_maingame.g_mob[mNo].angle < 315)
                szutil.g_maingame.g_mob[mNo].frame3 = 4;
            else if(szutil.g_maingame.g_mob[mNo].angle >= 210 && szutil.g_maingame.g_mob[mNo].angle < 330)
                szutil.g_maingame.g_mob[mNo].frame3 = 3;
            else
                szutil.g_maingame.g_mob[mNo].frame3 = 2;

            if(szutil.g_maingame.g_mob[mNo].angle < 285)
                szutil.g_maingame.g_mob[mNo].dir = 4;
            else
                szutil.g_maingame.g_mob[mNo].dir = 0;
        }
        break;
    case 9 :
        if(frame == 7 && term == 0)
        {
            if(szutil.g_maingame.g_mob[mNo].frame3 == 2)
            {
                if(szutil.g_maingame.g_mob[mNo].dir == 4)
                {
                    bs1x = -160; bs1y = 5;bs2x = -80; bs2y = 100; 
                    bs3x = -90; bs3y = -63;bs4x = -10; bs4y = 90; 
                }
                else if(szutil.g_maingame.g_mob[mNo].dir == 0)
                {
                    bs1x = 125; bs1y = 5;bs2x = 160; bs2y = 100; 
                    bs3x = 10; bs3y = -63;bs4x = 90; bs4y = 90; 
                }
            }
            else if(szutil.g_maingame.g_mob[mNo].frame3 == 3)
            {
                if(szutil.g_maingame.g_mob[mNo].dir == 4)
                {
                    bs1x = -130; bs1y = 5;bs2x = -55; bs2y = 100; 
                    bs3x = -80; bs3y = -63;bs4x = -10; bs4y = 90; 
                }
                else if(szutil.g_maingame.g_mob[mNo].dir == 0)
                {
                    bs1x = 55; bs1y = 5;bs2x = 130; bs2y = 100; 
                    bs3x = 10; bs3y = -63;bs4x = 80; bs4y = 90; 
                }
            }
            else if(szutil.g_maingame.g_mob[mNo].frame3 == 4)
            {
                if(szutil.g_maingame.g_mob[mNo].dir == 4)
                {
                    bs1x = -100; bs1y = 5;bs2x = -35; bs2y = 100; 
                    bs3x = -66; bs3y = -63;bs4x = -10; bs4y = 90; 
                }
                else if(szutil.g_maingame.g_mob[mNo].dir == 0)
                {
                    bs1x = 35; bs1y = 5;bs2x = 100; bs2y = 100; 
                    bs3x = 10; bs3y = -63;bs4x = 66; bs4y = 90; 
                }
            }
            else if(szutil.g_maingame.g_mob[mNo].frame3 == 5)
            {
                if(szutil.g_maingame.g_mob[mNo].dir == 4)
                {
                    bs1x = -70; bs1y = -63;bs2x = -10; bs2y = 100; 
                    bs3x = -70; bs3y = -63;bs4x = -10; bs4y = 100; 
                }
                else if(szutil.g_maingame.g_mob[mNo].dir == 0)
                {
                    bs1x = 10; bs1y = -63;bs2x = 70; bs2y = 100; 
                    bs3x = 10; bs3y = -63;bs4x = 70; bs4y = 100; 
                }
            }
            else if(szutil.g_maingame.g_mob[mNo].frame3 == 6)
            {
                    bs1x = -30; bs1y = -63;bs2x = 30; bs2y = 100; 
                    bs3x = -30; bs3y = -63;bs4x = 30; bs4y = 100; 
            }
            // The second rectangle is tested only when the first misses, so one swing hits at most
            // once. Offsets are relative to the boss. dir 4 uses negative x to reach left, and
            // band 6 is the same either way. A band/dir pair not listed keeps all offsets 0.
            if(!szutil.g_maingame.hitHeroCheckRect(0, szutil.g_maingame.g_mob[mNo].x + bs1x,szutil.g_maingame.g_mob[mNo].y + bs1y,szutil.g_maingame.g_mob[mNo].x + bs2x,szutil.g_maingame.g_mob[mNo].y + bs2y) ) 
            {
                szutil.g_maingame.hitHeroCheckRect(0, szutil.g_maingame.g_mob[mNo].x + bs3x,szutil.g_maingame.g_mob[mNo].y + bs3y,szutil.g_maingame.g_mob[mNo].x + bs4x,szutil.g_maingame.g_mob[mNo].y + bs4y) ; 
            }
        }
        if(frame == szutil.g_maingame.g_mob[mNo].maxframe)
        {
            szutil.g_maingame.g_mob[mNo].state = 2;
            szutil.g_maingame.g_mob[mNo].dir= 4;
        }
        break;
    case 17 :
    case 18 :
        // faint must be positive on entry. The boss returns to state 2 on the tick it reaches
        // exactly zero.
        szutil.g_maingame.g_mob[mNo].faint--;
        if(szutil.g_maingame.g_mob[mNo].faint == 0)
        {
            szutil.g_maingame.g_mob[mNo].state = 2;			
        }
        break;
    case 23 :
        if(szutil.g_maingame.g_mob[mNo].frame2 == 0)
        {
            if(szutil.g_maingame.g_mob[mNo].frame == szutil.g_maingame.g_mob[mNo].maxframe)
            {
                szutil.g_maingame.g_mob[mNo].frame2++;
                // Thirteen shots go to mob slots mNo*15+2 to +14 and form a V below the boss. Shot
                // 0 is at x-24, y+0; shot 6 is at x+0, y+18; shot 12 is at x+24, y+0. Angles run
                // from 180 to 360 in steps of 15, and each shot moves 5 per tick.
                for(i=0; i < 13; i++)
                {
                    if(i < 7)
                    {
                        szutil.g_maingame.g_mob[mNo*15+2+i].x = szutil.g_maingame.g_mob[mNo].x - 24 + i*4;
                        szutil.g_maingame.g_mob[mNo*15+2+i].y = szutil.g_maingame.g_mob[mNo].y + i*3;
                        szutil.g_maingame.g_mob[mNo*15+2+i].dir = 4;
                        szutil.g_maingame.g_mob[mNo*15+2+i].td = i+14;
                    }
                    else
                    {
                        szutil.g_maingame.g_mob[mNo*15+2+i].x = szutil.g_maingame.g_mob[mNo].x - 24 + i*4;
                        szutil.g_maingame.g_mob[mNo*15+2+i].y = szutil.g_maingame.g_mob[mNo].y + 18-(i-6)*3;
                        szutil.g_maingame.g_mob[mNo*15+2+i].dir = 0;
                        szutil.g_maingame.g_mob[mNo*15+2+i].td = 20-(i-6);
                    }

                    szutil.g_maingame.g_mob[mNo*15+2+i].id = 77;
                    szutil.g_maingame.g_mob[mNo*15+2+i].state = 9;
                    szutil.g_maingame.g_mob[mNo*15+2+i].angle = 15*i+180;
                    szutil.g_maingame.g_mob[mNo*15+2+i].tx = 5;
                    szutil.g_maingame.g_mob[mNo*15+2+i].attack = szutil.g_maingame.g_mob[mNo].attack;
                }
            }
        }
        else
        {
            szutil.g_maingame.g_mob[mNo].frame2++;
            for(i=0; i < 13; i++)
            {
                if(szutil.g_maingame.g_mob[mNo*15+2+i].state != 0)
                {
                    szutil.g_maingame.g_mob[mNo*15+2+i].x+=szutil.szRadiusX(szutil.g_maingame.g_mob[mNo*15+2+i].angle,szutil.g_maingame.g_mob[mNo*15+2+i].tx);
                    szutil.g_maingame.g_mob[mNo*15+2+i].y+=szutil.szRadiusY(szutil.g_maingame.g_mob[mNo*15+2+i].angle,szutil.g_maingame.g_mob[mNo*15+2+i].tx);

                    if(szutil.g_maingame.hitHeroCheck(mNo*15+2+i, 10,0))
                    {
                        szutil.g_maingame.g_mob[mNo*15+2+i].state = 0;
                    }					
                }
            }

            if(szutil.g_maingame.g_game.mapNo == 2933)
            {
                if(szutil.g_maingame.g_mob[mNo].frame2 == 10)
                {
                    if(szutil.g_maingame.g_game.mapNo == 2933)
                    {
                        // The second wave uses slots mNo*15+15 to +26. Its angles are offset to
                        // 187 + 15*i, so 187 to 352, which fill the gaps of the first fan.
                        for(i=0; i < 12; i++)
                        {
                            if(i < 6)
                            {
                                szutil.g_maingame.g_mob[mNo*15+2+13+i].x = szutil.g_maingame.g_mob[mNo].x - 24 + i*4;
                                szutil.g_maingame.g_mob[mNo*15+2+13+i].y = szutil.g_maingame.g_mob[mNo].y + i*3;
                                szutil.g_maingame.g_mob[mNo*15+2+13+i].dir = 4;
                                szutil.g_maingame.g_mob[mNo*15+2+13+i].td = i+15;
                            }
                            else
                            {
                                szutil.g_maingame.g_mob[mNo*15+2+13+i].x = szutil.g_maingame.g_mob[mNo].x - 24 + i*4;
                                szutil.g_maingame.g_mob[mNo*15+2+13+i].y = szutil.g_maingame.g_mob[mNo].y + 18-(i-5)*3;
                                szutil.g_maingame.g_mob[mNo*15+2+13+i].dir = 0;
                                szutil.g_maingame.g_mob[mNo*15+2+13+i].td = 20-(i-5);
                            }
                            szutil.g_maingame.g_mob[mNo*15+2+13+i].id = 77;
                            szutil.g_maingame.g_mob[mNo*15+2+13+i].state = 9;
                            szutil.g_maingame.g_mob[mNo*15+2+13+i].angle = 15*i+190-3;
                            szutil.g_maingame.g_mob[mNo*15+2+13+i].tx = 5;
                            szutil.g_maingame.g_mob[mNo*15+2+13+i].attack = szutil.g_maingame.g_mob[mNo].attack;
                        }
                    }
                }
                else if(szutil.g_maingame.g_mob[mNo].frame2 > 5)
                {
                    for(i=0; i < 12; i++)
                    {
                        if(szutil.g_maingame.g_mob[mNo*15+2+13+i].state != 0)
                        {
                            szutil.g_maingame.g_mob[mNo*15+2+13+i].x+=szutil.szRadiusX(szutil.g_maingame.g_mob[mNo*15+2+13+i].angle,szutil.g_maingame.g_mob[mNo*15+2+13+i].tx);
                            szutil.g_maingame.g_mob[mNo*15+2+13+i].y+=szutil.szRadiusY(szutil.g_maingame.g_mob[mNo*15+2+13+i].angle,szutil.g_maingame.g_mob[mNo*15+2+13+i].tx);

                            if(szutil.g_maingame.hitHeroCheck(mNo*15+2+13+i, 10,0))
                            {
                                szutil.g_maingame.g_mob[mNo*15+2+13+i].state = 0;
                            }					
                        }
                    }

                } 
                // On map 2933 the first wave is cleared 10 ticks early, for example at frame2 50
                // when frame3 is 60. That is why the end step below clears only the second wave on
                // that map.
                if(szutil.g_maingame.g_mob[mNo].frame2 == szutil.g_maingame.g_mob[mNo].frame3 - 10)
                {
                    for(i=0; i < 13; i++)
                    {
                        szutil.g_maingame.g_mob[i+2+mNo*15].Mob_init(-1);
                    }				
                }
            }

            if (szutil.g_maingame.g_mob[mNo].frame2 >= szutil.g_maingame.g_mob[mNo].frame3)
            {	
                szutil.g_maingame.g_mob[mNo].state = 2;
                szutil.g_maingame.g_mob[mNo].frame = 0;
                szutil.g_maingame.g_mob[mNo].frame2 = 0;
                szutil.g_maingame.g_mob[mNo].frame3 = 0;

                if(szutil.g_maingame.g_game.mapNo == 2933)
                {
                    for(i=0; i < 12; i++)
                    {
                        szutil.g_maingame.g_mob[i+2+mNo*15+13].Mob_init(-1);
                    }
                }
                else
                {
                    for(i=0; i < 13; i++)
                    {
                        szutil.g_maingame.g_mob[i+2+mNo*15].Mob_init(-1);
                    }
                }
            }
        }
        break;
    case 24 :
        if(szutil.g_maingame.g_mob[mNo].frame2 == 0)
        {
            if(szutil.g_maingame.g_mob[mNo].frame == szutil.g_maingame.g_mob[mNo].maxframe)
            {
                szutil.g_maingame.g_mob[mNo].frame2 = 1;
                // Ten links in slots mNo*10+50 to +59 all start on the boss and carry its attack.
                // Link 0 is the head.
                for(i=0; i < 10; i++)
                {
                    szutil.g_maingame.g_mob[mNo*10+50+i].x = szutil.g_maingame.g_mob[mNo].x;
                    szutil.g_maingame.g_mob[mNo*10+50+i].y = szutil.g_maingame.g_mob[mNo].y;
                    szutil.g_maingame.g_mob[mNo*10+50+i].attack = szutil.g_maingame.g_mob[mNo].attack;
                }
            }
        }
        else if(szutil.g_maingame.g_mob[mNo].frame2 == 1)
        {
            szutil.g_maingame.g_mob[mNo].frame3++;	

            // This runs from the tail toward the head, so each link takes the position its
            // predecessor had last tick before that predecessor moves. A forward loop would
            // collapse every link onto the head.
            for(i=8; i >= 0; i--)
            {
                szutil.g_maingame.g_mob[mNo*10+50+i+1].x = szutil.g_maingame.g_mob[mNo*10+50+i].x;
                szutil.g_maingame.g_mob[mNo*10+50+i+1].y = szutil.g_maingame.g_mob[mNo*10+50+i].y;
                szutil.g_maingame.g_mob[mNo*10+50+i+1].state = -1;
            }

            for(i=0; i < 10; i++)
            {
                // Links only test hits on ticks where frame3 is a multiple of 10. The break stops
                // at the first link that lands, so the hero is hit at most once per test.
                if(szutil.g_maingame.g_mob[mNo].frame3 % 10 == 0)
                {
                    if( szutil.g_maingame.hitHeroCheck(mNo*10+50+i,13, 0)) 
                    {
                        break;
                    }
                }
            }

            // After 200 ticks the head stops chasing and returns at 6 per tick. It snaps onto the
            // boss once within 6 so it cannot overshoot.
            if(szutil.g_maingame.g_mob[mNo].frame3 >= 200)
            {
                if(szutil.g_maingame.g_mob[mNo*10+50].x != szutil.g_maingame.g_mob[mNo].x || szutil.g_maingame.g_mob[mNo*10+50].y != szutil.g_maingame.g_mob[mNo].y)
                { 
                    szutil.g_maingame.g_mob[mNo*10+50].angle = szutil.szFindAngle(szutil.g_maingame.g_mob[mNo*10+50].x, szutil.g_maingame.g_mob[mNo*10+50].y,szutil.g_maingame.g_mob[mNo].x, szutil.g_maingame.g_mob[mNo].y);
                    szutil.g_maingame.g_mob[mNo*10+50].x+=szutil.szRadiusX(szutil.g_maingame.g_mob[mNo*10+50].angle, 6);
                    szutil.g_maingame.g_mob[mNo*10+50].y+=szutil.szRadiusY(szutil.g_maingame.g_mob[mNo*10+50].angle, 6);
                    if(szutil.szDistance(szutil.g_maingame.g_mob[mNo].x, szutil.g_maingame.g_mob[mNo].y,szutil.g_maingame.g_mob[mNo*10+50].x, szutil.g_maingame.g_mob[mNo*10+50].y) < 6)
                    {
                        szutil.g_maingame.g_mob[mNo*10+50].x = szutil.g_maingame.g_mob[mNo].x;
                        szutil.g_maingame.g_mob[mNo*10+50].y = szutil.g_maingame.g_mob[mNo].y;			
                    }
                }

                for(i=0; i < 10; i++)
                {
                    if(szutil.g_maingame.g_mob[mNo*10+50+i].x == szutil.g_maingame.g_mob[mNo].x && szutil.g_maingame.g_mob[mNo*10+50+i].y == szutil.g_maingame.g_mob[mNo].y)
                        count++;
                    else
                        break;
                }
                // Counting runs from the head and stops at the first link off the boss. Links
                // reach the boss one per tick, so this fires on the tick links 0 to 8 are home and
                // the tail is not.
                if(count == 9)
                {
                    szutil.g_maingame.g_mob[mNo].frame2 = 2;
                    szutil.g_maingame.g_mob[mNo].maxframe = szutil.szInitAni(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[0].id],7,4);				
                }
            }
            else
            {
                szutil.g_maingame.g_mob[mNo*10+50].angle = szutil.szFindAngle(szutil.g_maingame.g_mob[mNo*10+50].x, szutil.g_maingame.g_mob[mNo*10+50].y, pMC.g_hero.x, pMC.g_hero.y);
                szutil.g_maingame.g_mob[mNo*10+50].x+=szutil.szRadiusX(szutil.g_maingame.g_mob[mNo*10+50].angle, 6);
                szutil.g_maingame.g_mob[mNo*10+50].y+=szutil.szRadiusY(szutil.g_maingame.g_mob[mNo*10+50].angle, 6);
            }
        }
        else if(szutil.g_maingame.g_mob[mNo].frame2 == 2)
        {
            if(szutil.g_maingame.g_mob[mNo].frame == szutil.g_maingame.g_mob[mNo].maxframe)
            {
                szutil.g_maingame.g_mob[mNo].state = 2;
                szutil.g_maingame.g_mob[mNo].frame = 0;
                szutil.g_maingame.g_mob[mNo].frame2 = 0;
                szutil.g_maingame.g_mob[mNo].frame3 = 0;
                for(i=0; i < 10; i++)
                {
                    szutil.g_maingame.g_mob[i+50+mNo*10].Mob_init(-1);
                }
            }
        }
        break;	
    case 25 :
        // This skill steps its animation with frame2 rather than frame, so the end test compares
        // frame2 with maxframe.
        temp = szutil.GET_FRAME(szutil.g_maingame.g_mob[mNo].frame2);
        if(temp == 1)
        {
            szutil.g_maingame.g_mob[mNo].frame3++;
        }
        else if(temp == 2)
        {
            szutil.g_maingame.hitHeroCheckRect(mNo, szutil.g_maingame.g_mob[mNo].tx-20,szutil.g_maingame.g_mob[mNo].ty-30,szutil.g_maingame.g_mob[mNo].tx+20,szutil.g_maingame.g_mob[mNo].ty+10);		
        }

        if(szutil.g_maingame.g_mob[mNo].frame2 == szutil.g_maingame.g_mob[mNo].maxframe)
        {
            szutil.g_maingame.g_mob[mNo].state = 2;

            // tx and ty are zeroed along with the counters so the next strike takes a fresh
            // target.
            szutil.g_maingame.g_mob[mNo].frame =
                szutil.g_maingame.g_mob[mNo].frame2 = 
                szutil.g_maingame.g_mob[mNo].frame3 = 
                szutil.g_maingame.g_mob[mNo].tx =
                szutil.g_maingame.g_mob[mNo].ty = 0;	
        }
        break;	
    case 26 :
        if(frame == 7)
        {
            for(i=0; i < 10; i++)
            {
                // At most one summon spawns per pass, into the first slot with state below 1. It
                // starts 68 above the boss and heads for a random point within 15 of the hero.
                if(szutil.g_maingame.g_mob[mNo*10+30+i].state < 1)
                {
                    szutil.g_maingame.g_mob[mNo*10+30+i].id = 78;
                    szutil.g_maingame.g_mob[mNo*10+30+i].state = 4;

                    szutil.g_maingame.g_mob[mNo*10+30+i].tx = szutil.szRandRange(pMC.g_hero.x-15,pMC. g_hero.x+15);
                    szutil.g_maingame.g_mob[mNo*10+30+i].ty = szutil.szRandRange(pMC.g_hero.y-15,pMC.g_hero.y+15);
                    szutil.g_maingame.g_mob[mNo*10+30+i].x = szutil.g_maingame.g_mob[mNo].x;
                    szutil.g_maingame.g_mob[mNo*10+30+i].y = szutil.g_maingame.g_mob[mNo].y - 68;
                    szutil.g_maingame.g_mob[mNo*10+30+i].attack = szutil.g_maingame.g_mob[mNo].attack;				
                    break;
                }
            }
        }

        if(szutil.g_maingame.g_mob[mNo].frame == szutil.g_maingame.g_mob[mNo].maxframe)
        {
            szutil.g_maingame.g_mob[mNo].state = 2;

            szutil.g_maingame.g_mob[mNo].frame =
                szutil.g_maingame.g_mob[mNo].frame2 = 
                szutil.g_maingame.g_mob[mNo].frame3 = 0;
        }
        break;	
    }
    // regenTerm counts down once per call and stops at 0.
    if (szutil.g_maingame.g_mob[mNo].regenTerm > 0)
    {
        szutil.g_maingame.g_mob[mNo].regenTerm--;
    }
}

}
