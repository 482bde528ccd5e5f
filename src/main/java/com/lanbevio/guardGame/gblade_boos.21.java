package com.lanbevio.guardGame;

class gblade_boos {
    BossSkill[] g_BossSkill = new BossSkill[5]; //보스가 대기상태일때 스킬을 쓰기 위한 임시 값
    MainCanvas pMC;

    // 나가 보스: 주인공 쪽으로 방향을 잡고, 스킬 발동 카운트를 줄이고, 상태별 행동을 처리한다.
    void playBossNaga() {
        int i = 0;
        int frame;
        // Half-sizes of the attack box. With the boss at (200, 150), x0..x1 is 147..253 and y0..y1
        // is 110..190. The box is taken before the clamp below, so this tick uses the unclamped
        // position.
        int[] dx = {53, 53};
        int[] dy = {40, 40};
        int x0, x1, y0, y1;
        int[] term = {10, 20};    //공격 후 다음 공격까지의 대기 시간 범위
        int speed;

        frame = szutil.GET_FRAME(szutil.g_maingame.g_mob[0].frame);
        x0 = szutil.g_maingame.g_mob[0].x - dx[0];
        x1 = szutil.g_maingame.g_mob[0].x + dx[1];
        y0 = szutil.g_maingame.g_mob[0].y - dy[0];
        y1 = szutil.g_maingame.g_mob[0].y + dy[1];

        if (szutil.g_maingame.g_mob[0].x < 16) szutil.g_maingame.g_mob[0].x = 16;
        if (szutil.g_maingame.g_mob[0].y < 32) szutil.g_maingame.g_mob[0].y = 48;

        //방향을 주인공이 있는 쪽으로 향하게 만든다 
        if (pMC.g_hero.x <= szutil.g_maingame.g_mob[0].x
                && szutil.g_maingame.g_mob[0].state != 9
                && szutil.g_maingame.g_mob[0].state != 11
                && szutil.g_maingame.g_mob[0].state < 23) {
            // Facing is left alone in states 9, 11 and 23 and up, so an attack or dash under way
            // keeps its direction.
            szutil.g_maingame.g_mob[0].dir = 4;
        } else if (szutil.g_maingame.g_mob[0].state != 9
                && szutil.g_maingame.g_mob[0].state != 11
                && szutil.g_maingame.g_mob[0].state < 23) {
            szutil.g_maingame.g_mob[0].dir = 0;
        }


        //////////////////////////////////////////////////
        // 보스 AI 설정 (공격 패턴 설정)
        //////////////////////////////////////////////////
        if (szutil.g_maingame.g_mob[0].state != 9
                && szutil.g_maingame.g_mob[0].state > 1
                && szutil.g_maingame.g_mob[0].state < 23) {
            // Slots 0 to 3 are scanned in order and at most one skill fires per tick. Because of
            // the break, a ready lower slot also stops the higher slots from counting down that
            // tick. Firing sets state 23+i and reloads rate to 50, 500, 150 or 500. The scan only
            // runs in states 2 to 22 other than 9, so an attack or a running skill is never cut
            // short.
            for (i = 0; i < 4; i++) {
                // Slot 2 also fires once its count passes 4. States 9, 11, 23, 24, 25 and 26 zero
                // that count every tick, so it only grows outside them.
                if (g_BossSkill[i].rate <= 0 || (i == 2 && g_BossSkill[2].count > 4)) {
                    szutil.g_maingame.g_mob[0].state = (short) (23 + i);
                    szutil.g_maingame.g_mob[0].frame = 0;
                    szutil.g_maingame.g_mob[0].frame2 = 0;
                    szutil.g_maingame.g_mob[0].frame3 = 0;
                    if (i == 0) {
                        g_BossSkill[i].rate = 50;
                        szutil.g_maingame.g_mob[0].maxframe = szutil.szInitAni(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[0].id], 3, 4);
                    } else if (i == 1) {
                        g_BossSkill[i].rate = 500;
                        szutil.g_maingame.g_mob[0].maxframe = szutil.szInitAni(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[0].id], 11, 4);
                    } else if (i == 2) {
                        g_BossSkill[i].rate = 150;
                        szutil.g_maingame.g_mob[0].maxframe = szutil.szInitAni(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[0].id], 13, 4);
                    } else if (i == 3) {
                        g_BossSkill[i].rate = 500;
                        szutil.g_maingame.g_mob[0].maxframe = szutil.szInitAni(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[0].id], 14, 4);
                    }
                    break;
                } else {
                    if (i == 0) {
                        // 선공 조건.. 스킬0(보스 본체의 공격)
                        if (szutil.szDistance(szutil.g_maingame.g_mob[0].x, szutil.g_maingame.g_mob[0].y,
                                pMC.g_hero.x, pMC.g_hero.y) > 100) {
                            // Skill 0 only counts down while the hero is more than 100 away. That
                            // means 50 such ticks before the dash in state 23.
                            g_BossSkill[i].rate--;
                        }
                    } else if (i == 2) {
                        // 선공 조건.. 스킬2
                        if (szutil.szDistance(szutil.g_maingame.g_mob[0].x, szutil.g_maingame.g_mob[0].y,
                                pMC.g_hero.x, pMC.g_hero.y) < 130 && szutil.g_maingame.g_mob[1].state < 2) {
                            // Skill 2 only counts down with the hero within 130 and mob slot 1
                            // inactive (state below 2).
                            g_BossSkill[i].rate--;
                        }
                    } else {
                        // Skills 1 and 3 count down on every eligible tick, giving 500 ticks
                        // between uses.
                        g_BossSkill[i].rate--;
                        // 선공 조건.. 스킬1,3
                    }
                }
            }
        }

        switch (szutil.g_maingame.g_mob[0].state) {
            case 0:
                if (szutil.g_maingame.g_mob[i].term > 0) {
                    szutil.g_maingame.g_ani.delayState = 2;
                } else szutil.g_maingame.g_ani.delayState = 0;
                break;

            case 1:
                szutil.g_maingame.g_ani.delayState = 2;
                // zoomState guards the one-time work. Summons are cleared and the angle is set
                // only on the first death tick. The angle runs from the hero to the boss, so
                // moveMob pushes the boss away from the hero.
                if (szutil.g_maingame.g_ani.zoomState != 1) {
                    szutil.g_maingame.g_ani.zoomState = 1;
                    // This clears slots 1 to count.mob-1. A count.mob of 0 or 1 clears nothing.
                    for (int j = 0; j < szutil.g_maingame.g_count.mob - 1; j++) {
                        szutil.g_maingame.g_mob[j + 1].Mob_init(-1);
                    }
                    // 보스스테이지 소환몹 모두 삭제 (보스죽으면)
                    szutil.g_maingame.g_mob[0].angle = szutil.szFindAngle(pMC.g_hero.x, pMC.g_hero.y,
                            szutil.g_maingame.g_mob[0].x, szutil.g_maingame.g_mob[0].y);
                }
                szutil.g_maingame.moveMob(0, 3);
                // The zoom grows by 5 per tick until it reaches 130. Because the state then leaves
                // 1, the rewards below are paid only once.
                if (szutil.g_grp.zoom < 130) {
                    szutil.g_grp.zoom += 5;      //화면 확대
                } else {
                    if (szutil.g_maingame.g_mob[0].itemCount > 0) {
                        szutil.g_maingame.checkMobDropItem(0);
                    }
                    szutil.g_maingame.checkMobWithQuest(0);
                    pMC.g_hero.expr += szutil.g_maingame.g_mob[0].expr;
                    pMC.g_hero.gold += szutil.g_maingame.g_mob[0].gold;
                    if (szutil.g_maingame.g_passSkill.forceTime[3] > 0) {
                        // The blessing bonus uses integer percent. For example, expr 300 at
                        // exprPercent 50 adds 150 more; a fractional result is truncated.
                        pMC.g_hero.expr += szutil.g_maingame.g_mob[0].expr * szutil.g_maingame.g_passSkill.exprPercent / 100;
                        pMC.g_hero.gold += szutil.g_maingame.g_mob[0].gold * szutil.g_maingame.g_passSkill.goldPercent / 100;
                        // 가호 적용시 경험치 골드 추가 획득
                    }
                    szutil.g_maingame.g_mob[i].maxframe = szutil.szInitAni(szutil.g_maingame.g_sprComaEffect, 0, 4);
                    szutil.g_maingame.g_mob[0].state = 0;
                    szutil.g_maingame.g_ani.zoomState = 0;
                    szutil.g_maingame.g_mob[0].frame = 0;
                    szutil.g_maingame.g_mob[0].term = 5;
                    szutil.g_maingame.g_mob[0].regenTerm = 0;
                }
                break;

            case 2:
                // Any live summon (id 72, state above 2) in slots 1 to 4 sends the boss into state
                // 11 and returns at once. This skips the regenTerm countdown at the end of this
                // call.
                for (i = 1; i < 5; i++) {
                    if (szutil.g_maingame.g_mob[i].state > 2 && szutil.g_maingame.g_mob[i].id == 72) {
                        // 소환된 몹이 하나라도 있으면 공격 금지
                        szutil.g_maingame.g_mob[0].state = 11;
                        szutil.g_maingame.g_mob[0].frame = 0;
                        szutil.g_maingame.g_mob[0].frame2 = 0;
                        szutil.g_maingame.g_mob[0].frame3 = 0;
                        szutil.g_maingame.g_mob[0].maxframe = szutil.szInitAni(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[0].id], 3, 4);
                        return;
                    }
                }
                // 스킬 사용 텀을 카운트 한다.
                if (--szutil.g_maingame.g_mob[0].attack_time <= 0) {
                    szutil.g_maingame.g_mob[0].attack_time = 0;
                    //term 이 끝나고 범위 안에 있으면 공격.
                    //범위 안에 없으면 다시 추적
                    if (x0 - 10 <= pMC.g_hero.x && x1 + 10 >= pMC.g_hero.x) {
                        if (y0 - 10 <= pMC.g_hero.y && y1 + 10 >= pMC.g_hero.y) {
                            szutil.g_maingame.g_mob[0].state = 9;
                            szutil.g_maingame.g_mob[0].frame = 0;
                            szutil.g_maingame.g_mob[0].frame2 = 0;
                            szutil.g_maingame.g_mob[0].frame3 = 0;
                            // Here x0 is the mob's attack-kind field, not the local box edge. Kind
                            // 2 (20% chance) plays animation 3 and hits on frames 4 and 10. Kind 1
                            // plays animation 2 and hits on frame 4 only.
                            if (szutil.szRandMax(100) < 20) {
                                szutil.g_maingame.g_mob[0].maxframe = szutil.szInitAni(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[0].id], 3, 4);
                                szutil.g_maingame.g_mob[0].x0 = 2;
                            } else {
                                szutil.g_maingame.g_mob[0].maxframe = szutil.szInitAni(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[0].id], 2, 4);
                                szutil.g_maingame.g_mob[0].x0 = 1;
                            }
                        } else {
                            szutil.g_maingame.g_mob[0].state = 21;
                        }
                    } else {
                        szutil.g_maingame.g_mob[0].state = 21;
                    }
                }// 스킬 사용 후 텀을 카운트 한다
                else {
                    if (szutil.g_maingame.g_mob[0].attack_time <= 30) {
                        if (x0 >= pMC.g_hero.x && x1 <= pMC.g_hero.x &&
                                y0 >= pMC.g_hero.y && y1 <= pMC.g_hero.y) {
                            szutil.g_maingame.g_mob[0].state = 21;
                        }
                    }
                }
                break;

            case 7:
                // The road move runs for 4 ticks (frame2 1 to 4). Then the boss goes back to
                // chasing with block_time reset.
                doMobRoadMove(0, 8);
                szutil.g_maingame.g_mob[0].frame2++;
                if (szutil.g_maingame.g_mob[0].frame2 > 3) {
                    szutil.g_maingame.g_mob[0].state = 21;
                    szutil.g_maingame.g_mob[0].block_time = 0;
                    szutil.g_maingame.g_mob[0].frame2 = 0;
                }
                break;

            case 9:
                g_BossSkill[2].count = 0;
                if (szutil.g_maingame.g_mob[0].x0 == 1 && frame == 4) {
                    szutil.g_maingame.hitHeroCheckRect(0, x0, y0, x1, y1);
                } else if (szutil.g_maingame.g_mob[0].x0 == 2 && (frame == 4 || frame == 10)) {
                    szutil.g_maingame.hitHeroCheckRect(0, x0, y0, x1, y1);
                }
                if (frame == szutil.g_maingame.g_mob[0].maxframe) {
                    szutil.g_maingame.g_mob[0].x0 = 0;
                    szutil.g_maingame.g_mob[0].state = 2;
                    szutil.g_maingame.g_mob[0].frame = 0;
                    szutil.g_maingame.g_mob[0].frame2 = 0;
                    szutil.g_maingame.g_mob[0].frame3 = 0;
                    // The next attack from state 2 waits a random 10 to 20 ticks.
                    szutil.g_maingame.g_mob[0].attack_time = szutil.szRandRange(term[0], term[1]);
                    // 스킬을 위한 초기화
                }
                break;

            case 11:
            case 23:
                g_BossSkill[2].count = 0;
                // For 6 ticks the boss winds up. On the 6th, its facing is locked toward the hero:
                // angles 0 to 89 and 270 to 359 face right (dir 0).
                if (szutil.g_maingame.g_mob[0].frame2 < 6) {
                    szutil.g_maingame.g_mob[0].frame2++;
                    if (szutil.g_maingame.g_mob[0].frame2 == 6) {
                        szutil.g_maingame.g_mob[0].angle = szutil.szFindAngle(szutil.g_maingame.g_mob[0].x,
                                szutil.g_maingame.g_mob[0].y, pMC.g_hero.x, pMC.g_hero.y);
                        if ((szutil.g_maingame.g_mob[0].angle >= 0 && szutil.g_maingame.g_mob[0].angle < 90) ||
                                (szutil.g_maingame.g_mob[0].angle >= 270 && szutil.g_maingame.g_mob[0].angle < 360)) {
                            szutil.g_maingame.g_mob[0].dir = 0;
                        } else {
                            szutil.g_maingame.g_mob[0].dir = 4;
                        }
                    }
                } else {
                    if (szutil.g_maingame.g_mob[0].frame3 == 6 || szutil.g_maingame.g_mob[0].frame3 == 12 || szutil.g_maingame.g_mob[0].frame3 == 19) {
                        szutil.g_maingame.hitHeroCheckRect(0, x0, y0, x1, y1);
                    }
                    // The dash lasts up to 20 steps and hits on steps 6, 12 and 19. It stops early
                    // when checkMove_BossNaga rejects x+tx, y+ty. After that, tx and ty are
                    // cleared and the boss is back in state 2.
                    if (szutil.g_maingame.g_mob[0].frame3 < 20 &&
                            szutil.g_maingame.checkMove_BossNaga(szutil.g_maingame.g_mob[0].x +
                                    szutil.g_maingame.g_mob[0].tx, szutil.g_maingame.g_mob[0].y + szutil.g_maingame.g_mob[0].ty)) {
                        szutil.g_maingame.g_mob[0].frame3++;

                        if (szutil.g_maingame.g_mob[0].x > 45 && szutil.g_maingame.g_mob[0].y > 65) {
                            speed = 12;
                            // A speed of 12 gives 12 / 3 = 4 moveMob calls of 3 per step. This
                            // only happens while x > 45 and y > 65.
                            for (i = 0; i < speed / 3; i++) {
                                szutil.g_maingame.moveMob(0, 3);
                            }
                        }

                    } else {
                        szutil.g_maingame.g_mob[0].state = 2;
                        szutil.g_maingame.g_mob[0].frame = 0;
                        szutil.g_maingame.g_mob[0].frame2 = 0;
                        szutil.g_maingame.g_mob[0].frame3 = 0;
                        szutil.g_maingame.g_mob[0].tx = 0;
                        szutil.g_maingame.g_mob[0].ty = 0;
                    }
                }
                break;

            case 15:
                // 애니메이션이 끝나면 대기 상태로
                if (frame == szutil.g_maingame.g_mob[0].maxframe) {
                    szutil.g_maingame.g_mob[0].state = 2;
                    szutil.g_maingame.g_mob[0].frame = 0;
                    szutil.g_maingame.g_mob[0].frame2 = 0;
                    szutil.g_maingame.g_mob[0].frame3 = 0;
                }
                break;

            case 17:
            case 18:
                // 기절 시간이 끝나면 대기 상태로
                szutil.g_maingame.g_mob[0].faint--;
                if (szutil.g_maingame.g_mob[0].faint == 0) {
                    szutil.g_maingame.g_mob[0].state = 2;
                }
                break;

            case 21:
                // 주인공 추적: 범위 안이면 공격하거나 대기, 막히면 길찾기 이동
                if (--szutil.g_maingame.g_mob[0].attack_time <= 0 && x0 <= pMC.g_hero.x && x1 >= pMC.g_hero.x
                        && y0 <= pMC.g_hero.y && y1 >= pMC.g_hero.y) {
                    szutil.g_maingame.g_mob[0].state = 9;
                    szutil.g_maingame.g_mob[0].frame = 0;
                    szutil.g_maingame.g_mob[0].frame2 = 0;
                    szutil.g_maingame.g_mob[0].frame3 = 0;
                    if (szutil.szRandMax(100) < 20) {
                        szutil.g_maingame.g_mob[0].maxframe = szutil.szInitAni(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[0].id], 3, 4);
                        szutil.g_maingame.g_mob[0].x0 = 2;
                    } else {
                        szutil.g_maingame.g_mob[0].maxframe = szutil.szInitAni(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[0].id], 2, 4);
                        szutil.g_maingame.g_mob[0].x0 = 1;
                    }
                } else if (x0 <= pMC.g_hero.x && x1 >= pMC.g_hero.x && y0 <= pMC.g_hero.y && y1 >= pMC.g_hero.y) {
                    szutil.g_maingame.g_mob[0].state = 2;
                } else {
                    szutil.g_maingame.g_mob[0].angle = szutil.szFindAngle(szutil.g_maingame.g_mob[0].x,
                            szutil.g_maingame.g_mob[0].y, pMC.g_hero.x, pMC.g_hero.y);
                    szutil.g_maingame.moveMob(0, 4);
                    if (szutil.g_maingame.g_mob[0].block_time > 10) {
                        if (szutil.g_maingame.g_mob[0].block_time == 10) {
                            szutil.g_maingame.goSearchRoad(szutil.g_maingame.g_mob[0].x, szutil.g_maingame.g_mob[0].y,
                                    pMC.g_hero.x, pMC.g_hero.y, 1, 0);
                        }
                        szutil.g_maingame.g_mob[0].state = 7;
                    }
                }
                break;

            case 25:
                // 스킬2
                g_BossSkill[2].count = 0;
                if (frame == 6) {
                    // Frame 6 hits a 260 by 160 box centred on the boss. A hit puts the hero into
                    // action 28 for a term of 45.
                    if (szutil.g_maingame.hitHeroCheckRect(0,
                            szutil.g_maingame.g_mob[0].x - 130,
                            szutil.g_maingame.g_mob[0].y - 80,
                            szutil.g_maingame.g_mob[0].x + 130,
                            szutil.g_maingame.g_mob[0].y + 80)) {
                        pMC.g_hero.action = 28;
                        pMC.g_hero.term = 45;
                    }
                } else if (frame == szutil.g_maingame.g_mob[0].maxframe) {
                    szutil.g_maingame.g_mob[0].state = 2;
                    szutil.g_maingame.g_mob[0].frame = 0;
                    szutil.g_maingame.g_mob[0].frame2 = 0;
                    szutil.g_maingame.g_mob[0].frame3 = 0;
                }
                break;

            case 24:
                // 스킬1(소환)
                g_BossSkill[2].count = 0;
                // On frame 0, slots 1 to 9 are reset. The first two free slots then become id 72
                // summons with 200 hp, at (-40, +30) and (+60, +30) from the boss.
                if (frame == 0) {
                    for (i = 0; i < 9; i++) {
                        szutil.g_maingame.g_mob[i + 1].Mob_init(-1);
                    }
                    int count = 0;    //만들어진 숫자.
                    for (i = 1; i < 10; i++) {
                        if (count >= 2) break;
                        if (szutil.g_maingame.g_mob[i].state < 2) {
                            szutil.g_maingame.g_mob[i].id = 72;
                            szutil.g_maingame.g_mob[i].state = 2;
                            szutil.g_maingame.g_mob[i].hp = 200;
                            szutil.g_maingame.g_mob[i].frame = 0;
                            szutil.g_maingame.g_mob[i].frame2 = 0;
                            szutil.g_maingame.g_mob[i].frame3 = 0;
                            szutil.g_maingame.g_mob[i].dir = 4;
                            if (count == 0) {
                                szutil.g_maingame.g_mob[i].x = szutil.g_maingame.g_mob[0].x - 40;
                                szutil.g_maingame.g_mob[i].y = szutil.g_maingame.g_mob[0].y + 30;
                            } else if (count == 1) {
                                szutil.g_maingame.g_mob[i].x = szutil.g_maingame.g_mob[0].x + 60;
                                szutil.g_maingame.g_mob[i].y = szutil.g_maingame.g_mob[0].y + 30;
                            } else if (count == 2) {
                                szutil.g_maingame.g_mob[i].x = szutil.g_maingame.g_mob[0].x - 40;
                                szutil.g_maingame.g_mob[i].y = szutil.g_maingame.g_mob[0].y - 30;
                            } else if (count == 3) {
                                szutil.g_maingame.g_mob[i].x = szutil.g_maingame.g_mob[0].x + 60;
                                szutil.g_maingame.g_mob[i].y = szutil.g_maingame.g_mob[0].y - 30;
                            }
                            count++;
                        }
                    }
                }
                if (frame == szutil.g_maingame.g_mob[0].maxframe) {
                    // Summons still at state 2 move to state 4. State 2 of the boss treats these
                    // (state above 2) as live.
                    for (i = 1; i < 5; i++) {
                        if (szutil.g_maingame.g_mob[i].state == 2) {
                            szutil.g_maingame.g_mob[i].state = 4;
                        }
                    }
                    szutil.g_maingame.g_mob[0].state = 2;
                    szutil.g_maingame.g_mob[0].frame = 0;
                    szutil.g_maingame.g_mob[0].frame2 = 0;
                    szutil.g_maingame.g_mob[0].frame3 = 0;
                }
                break;

            case 26:
                // 스킬3
                g_BossSkill[2].count = 0;
                // Up to 7 id 73 mobs with 1 hp are made, using animation 15 of the boss's own
                // sprite.
                if (frame == 0) {
                    for (i = 0; i < 9; i++) {
                        szutil.g_maingame.g_mob[i + 1].Mob_init(-1);
                    }
                    int count = 0;    //만들어진 숫자.
                    for (i = 1; i < 10; i++) {
                        if (count >= 7) break;
                        if (szutil.g_maingame.g_mob[i].state < 2) {
                            szutil.g_maingame.g_mob[i].id = 73;
                            szutil.g_maingame.g_mob[i].state = 2;
                            szutil.g_maingame.g_mob[i].hp = 1;
                            szutil.g_maingame.g_mob[i].frame = 0;
                            szutil.g_maingame.g_mob[i].frame2 = 0;
                            szutil.g_maingame.g_mob[i].frame3 = 0;
                            szutil.g_maingame.g_mob[i].dir = 4;
                            szutil.g_maingame.g_mob[i].maxframe = szutil.szInitAni(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[0].id], 15, 4);
                            count++;
                        }
                    }
                }
                if (frame == szutil.g_maingame.g_mob[0].maxframe) {
                    szutil.g_maingame.g_mob[0].state = 2;
                    szutil.g_maingame.g_mob[0].frame = 0;
                    szutil.g_maingame.g_mob[0].frame2 = 0;
                    szutil.g_maingame.g_mob[0].frame3 = 0;
                }
                break;

            default:
                break;
        }

        // regenTerm counts down by one per call and stops at 0.
        if (szutil.g_maingame.g_mob[0].regenTerm > 0) {
            szutil.g_maingame.g_mob[0].regenTerm--;
        }
    }
}
