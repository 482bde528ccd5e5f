package com.lanbevio.guardGame;
import com.lanbevio.guard.Image;

/**
 * Holds the screen bounds, the fixed pools of mobs, NPCs, drops and effects, and the quest table
 * that the checks below work on.
 */
class maingame {
    int g_sx1;
    int g_sx2;
    int g_sy1;
    int g_sy2;
    Game g_game;
    Count g_count;
    AniCount g_ani;
    Mob[] g_mob;
    Npc[] g_npc;
    Item[] g_item;
    DropItem[] g_dropItem;
    HitEffect[] g_effect;
    Quest[] g_quest;
    MySprite g_sprHitEffect;
    MySprite g_sprRegen;
    Image[] g_imgIcon;
    byte[] g_iconBuffer;
    MainCanvas pMC;

    // Checks every active quest and marks it complete once its goal is met
    void checkQuestComplete() {
        for (int i = 0; i < pMC.g_hero.questingCnt; i++) {
            short s = pMC.g_hero.questingId[i];
            if (s < 0) continue;
            // Quests already at state 4, or waiting with state2 at 4, are skipped, so each goal is
            // acted on only once.
            if (g_quest[s].state == 4) {} else if (g_quest[s].state2 != 4) {
                if (g_quest[s].kind == 0) {
                    if (g_quest[s].num == 1) {
                        // Completion also waits until g_ani.levelupMax is back to 0.
                        if (pMC.g_hero.level >= 8 && g_ani.levelupMax == 0) {
                            setQuestState(s, 4);
                            updateQuestState();
                        }
                    }
                    else if (g_quest[s].num == 18) {
                        if (g_quest[szutil.g_maingame.getQuestIndex(44)].execute == 1) {
                            setQuestState(s, 4);
                            updateQuestState();
                        }
                    }
                    else if (g_quest[s].num == 59) {
                        if (g_game.bClearBoss[2]) {
                            setQuestState(s, 4);
                            updateQuestState();
                        }
                    }
                    else if (g_quest[s].num == 60) {
                        if (g_quest[szutil.g_maingame.getQuestIndex(71)].state == 5) {
                            setQuestState(s, 4);
                            updateQuestState();
                        }
                    }
                    else if (g_quest[s].num == 72) {
                        if (g_quest[szutil.g_maingame.getQuestIndex(76)].state == 5) {
                            setQuestState(s, 4);
                            updateQuestState();
                        }
                    }
                    else if (g_quest[s].num == 78) {
                        for (int loop = 0; loop < pMC.g_hero.collectCount; loop++) {
                            if (pMC.g_hero.collectQuestId[loop] == pMC.g_hero.questingId[i]) {
                                if (pMC.g_hero.collectCnt[loop] >= g_quest[s].param[0]) {
                                    setQuestState(s, 4);
                                    updateQuestState();
                                }
                            }
                        }
                    }
                    else if (g_quest[s].num == 104) {
                        if (pMC.g_hero.nQuest.bClearSillion == true) {
                            setQuestState(s, 4);
                            updateQuestState();
                        }
                    }
                }
                // Item targets
                else if (g_quest[s].target == 2) {
                    if (g_quest[s].todo == 9) {
                        if (g_quest[s].targetid == 80) {
                            if (pMC.g_hero.nQuest.runeUse != 0) {
                                setQuestState(s, 4);
                                updateQuestState();
                                // The rune use is reset after completion so a later check does not
                                // see the same use again.
                                pMC.g_hero.nQuest.runeUse = 0;
                                pMC.g_hero.nQuest.runeId = 0;
                            }
                        }
                        else if (g_quest[s].targetid == 96) {
                            if (pMC.g_hero.nQuest.muneUse != 0) {
                                setQuestState(s, 4);
                                updateQuestState();
                                pMC.g_hero.nQuest.muneUse = 0;
                                pMC.g_hero.nQuest.muneId = 0;
                            }
                        }
                        else if (g_quest[s].targetid == 199) {
                            if (pMC.g_hero.nQuest.bOpenBox == true) {
                                setQuestState(s, 4);
                                updateQuestState();
                                pMC.g_hero.nQuest.bOpenBox = false;
                                g_ani.qListTerm = 60;
                                g_ani.qListSubject = "$4" + g_quest[s].subject + " $6\u5b8c\u6210$7";
                            }
                        }
                    }
                    else if (g_quest[s].todo == 8) {
                        // Quests of this kind complete on the first check without any further
                        // condition.
                        setQuestState(s, 4);
                        updateQuestState();
                    }
                    // Collect quest
                    else if (g_quest[s].todo == 1) {
                        for (int loop = 0; loop < pMC.g_hero.collectCount; loop++) {
                            // This matches the collected item id against the quest's target item,
                            // not the quest id, so any entry holding that item counts toward the
                            // goal.
                            if (pMC.g_hero.collectId[loop] == g_quest[pMC.g_hero.questingId[i]].targetid) {
                                if (pMC.g_hero.collectCnt[loop] >= g_quest[s].param[0]) {
                                    setQuestState(s, 4);
                                    updateQuestState();
                                }
                            }
                        }
                    }
                }
                // Mob targets
                else if (g_quest[s].target == 1) {
                    // Quests 67 and 68 count training only in state 3. In any other state they
                    // fall through to the kill count below.
                    if (g_quest[s].num == 67 && g_quest[s].state == 3) {
                        if (pMC.g_hero.nQuest.trainCount >= g_quest[s].param[0]) {
                            setQuestState(s, 4);
                            updateQuestState();
                        }
                    }
                    else if (g_quest[s].num == 68 && g_quest[s].state == 3) {
                        if (pMC.g_hero.nQuest.trainCount >= g_quest[s].param[0]) {
                            setQuestState(s, 4);
                            updateQuestState();
                        }
                    }
                    else {
                        // Kill quest
                        for (int loop = 0; loop < pMC.g_hero.killCount; loop++) {
                            if(pMC.g_hero.killQuestId[loop] == pMC.g_hero.questingId[i]) {
                                if(pMC.g_hero.killMobcnt[loop] >= g_quest[s].param[0]) {
                                    setQuestState(s, 4);
                                    updateQuestState();
                                }
                            }
                        }
                    }
                }
                // NPC targets
                else if (g_quest[s].target == 0) {
                    // Because hit starts at 1, an NPC quest with none of the numbers below is
                    // treated as reached on its first check, and so is quest 32 outside state 3.
                    int hit = 1; // set to 0 when the goal is not yet reached
                    if (g_quest[s].state2 != 4) {
                        if (g_quest[s].num == 23) {
                            // every guarded NPC must have been reached
                            int loop = 0;
                            for (loop = 0; loop < g_quest[s].param[0]; loop++) {
                                if (pMC.g_hero.nQuest.guardState[loop] == 0) {
                                    break;
                                }
                            }
                            // The loop stopped early at an unreached guard, so the quest is
                            // skipped without any state change. param[0] must not exceed the
                            // length of guardState.
                            if (loop < g_quest[s].param[0]) {	continue; }
                            if (pMC.g_hero.curMapNo == pMC.g_hero.nQuest.guardMap) {
                                hit = 1;
                                _Sound.szPlaySound("questdown", false, 0);
                                g_ani.qListTerm = 60;
                                g_ani.qListSubject = "$4" + g_quest[s].subject + " $6\u5b8c\u6210$7";
                                pMC.g_hero.nQuest.guardCount = 0;
                                pMC.g_hero.nQuest.guardMap = 0;
                                // Only slots 0 to 2 are cleared, because slot 3 of guardId and
                                // guardState belongs to the escort quest handled under target 3.
                                szutil.Memset(pMC.g_hero.nQuest.guardId, 0, 3);
                                szutil.Memset(pMC.g_hero.nQuest.guardState, 0, 3);
                            }
                            else {
                                hit = 0;
                            }
                        }
                        else if (g_quest[s].num == 32) {
                            if (g_quest[s].state == 3) {
                                // every NPC must have been talked to
                                int loop = 0;
                                for (loop = 0; loop < pMC.g_hero.nQuest.talkNpcCount; loop++) {
                                    if (pMC.g_hero.nQuest.talkNpcState[loop] == 0) {
                                        break;
                                    }
                                }
                                // With talkNpcCount at 0 the loop ends at once and the quest
                                // counts as complete. A continue leaves the quest untouched until
                                // the next pass.
                                if (loop < pMC.g_hero.nQuest.talkNpcCount) { continue; }
                                hit = 1;
                                g_ani.qListTerm = 60;
                                g_ani.qListSubject = "$4" + g_quest[s].subject + " $6\u5b8c\u6210$7";
                                pMC.g_hero.nQuest.talkNpcCount = 0;
                                // The talk id and state arrays are cleared for 8 entries, which is
                                // the most talk targets one quest can use.
                                szutil.Memset(pMC.g_hero.nQuest.talkNpcId, 0, 8);
                                szutil.Memset(pMC.g_hero.nQuest.talkNpcState, 0, 8);
                            }
                        }
                        else if (g_quest[s].num == 112) {
                            if (pMC.g_hero.nQuest.deadCount >= g_quest[s].param[0]) {
                                hit = 1;
                                g_ani.qListTerm = 90;
                                g_ani.qListName = null;;
                                g_ani.qListSubject= null;;
                                g_ani.qListName = "$7\u901d\u53bb\u7684\u6218\u58eb " + pMC.g_hero.nQuest.deadCount + "/" + g_quest[s].param[0];
                                g_ani.qListSubject = "$4" + g_quest[s].subject + " $6\u5b8c\u6210$7";
                            }
                            else {
                                hit = 0;
                            }
                        }
                        if (hit != 0) {
                            // same NPC gives and receives the quest: finish it right away
                            if(g_quest[s].from == g_quest[s].to) {
                                setQuestState(s, 4);								
                                updateQuestState();
                            }
                            // otherwise it still has to be reported to the other NPC
                            else if (g_quest[s].from != g_quest[s].to) {
                                g_quest[s].state2 = 4;								
                                updateQuestState();
                            }
                        }
                    }
                }
                // Location targets
                else if (g_quest[s].target == 3) {
                    if (g_quest[s].todo == 3) {
                        // within 30 dots of the scouting point
                        if (pMC.g_hero.curMapNo == pMC.g_hero.nQuest.scoutMap) {
                            // The test is a square box, not a circle: with targetX 100, any x from
                            // 70 to 130 inclusive passes, and y is checked the same way.
                            if(pMC.g_hero.x >= pMC.g_hero.nQuest.targetX - 30 && pMC.g_hero.x <= pMC.g_hero.nQuest.targetX + 30 &&
                               pMC.g_hero.y >= pMC.g_hero.nQuest.targetY - 30 && pMC.g_hero.y <= pMC.g_hero.nQuest.targetY + 30) {
                                _Sound.szPlaySound("questdown", false, 0);
                                g_ani.qListTerm = 60;
                                g_ani.qListSubject = "$4" + g_quest[s].subject + " $6\u5b8c\u6210$7";
                                pMC.g_hero.nQuest.scoutMap = 0;
                                pMC.g_hero.nQuest.targetX = 0;
                                pMC.g_hero.nQuest.targetY = 0;
                                setQuestState(s, 4);
                                updateQuestState();
                            }
                        }
                    }
                    // escort: the guarded NPC has reached the target point
                    else if (g_quest[s].todo == 5) {
                        if (pMC.g_hero.curMapNo == pMC.g_hero.nQuest.scoutMap2) {
                            if(pMC.g_hero.x >= pMC.g_hero.nQuest.targetX2 - 30 && pMC.g_hero.x <= pMC.g_hero.nQuest.targetX2 + 30 &&
                               pMC.g_hero.y >= pMC.g_hero.nQuest.targetY2 - 30 && pMC.g_hero.y <= pMC.g_hero.nQuest.targetY2 + 30) {
                                // The NPC index has to be looked up before guardId[3] is cleared
                                // further down, or the escorted NPC could no longer be found.
                                int num = getNpcIndex(pMC.g_hero.nQuest.guardId[3]);

                                pMC.g_hero.nQuest.scoutMap2 = 0;
                                pMC.g_hero.nQuest.guardCount2 = 0;
                                pMC.g_hero.nQuest.guardState[3] = 0;
                                g_npc[num].state2 = 0;
                                g_npc[num].state = 3;
                                g_npc[num].tx = pMC.g_hero.nQuest.targetX2;
                                g_npc[num].ty = pMC.g_hero.nQuest.targetY2;
                                // The NPC is placed directly on the target point and its position
                                // is narrowed to short.
                                g_npc[num].x = (short)g_npc[num].tx;
                                g_npc[num].y = (short)g_npc[num].ty;
                                pMC.g_hero.nQuest.guardId[3] = 0;
                                pMC.g_hero.nQuest.targetX2 = 0;
                                pMC.g_hero.nQuest.targetY2 = 0;
                                _Sound.szPlaySound("questdown", false, 0);
                                setQuestState(s, 4);
                                updateQuestState();
                            }
                        }
                    }
                }
                // Skill use
                else if (g_quest[s].target == 4) {
                    if (g_quest[s].num == 12) {
                        if (g_quest[s].state == 3) {
                            if (pMC.g_hero.nQuest.skillUseCnt >= g_quest[s].param[0]) {
                                setQuestState(s, 4);
                                updateQuestState();
                                g_ani.qListTerm = 90;
                                g_ani.qListName = null;
                                g_ani.qListSubject = null;
                                // The count is built before skillUseCnt is reset below, so the
                                // message shows the final count.
                                g_ani.qListName = "$7\u4f7f\u7528\u6280\u80fd " + pMC.g_hero.nQuest.skillUseCnt + "/" + g_quest[pMC.g_hero.nQuest.skillQuest].param[0];
                                g_ani.qListSubject = "$4" + g_quest[s].subject + " $6\u5b8c\u6210$7";
                                pMC.g_hero.nQuest.skillUseCnt = 0;
                                pMC.g_hero.nQuest.skillLevel = 0;
                            }
                        }
                    }    
                }
            }
        }
    }
	
    // Returns the index of the quest NPC in talking range, or -1
    int checkQuestNpc() {
        // An active guard map takes precedence over the talk-NPC check. Both checks measure
        // distance from points 20 above the hero and the NPC and require less than 40.
        if (pMC.g_hero.nQuest.guardMap > 0) {
            for (int loop = 0; loop < pMC.g_hero.nQuest.guardCount; loop++) {
                for (int loop2 = 0; loop2 < g_count.npc; loop2++) {
                    if (g_npc[loop2].id == pMC.g_hero.nQuest.guardId[loop] &&
                        szutil.szDistance(pMC.g_hero.x, pMC.g_hero.y - 20, g_npc[loop2].x, g_npc[loop2].y - 20) < 40) {
                        // guarded NPCs have to be reached in order
                        if(pMC.g_hero.nQuest.guardState[loop] == 0) {
							if (g_npc[loop2].id == 12) {
								_Sound.szPlaySound("questdown", false, 0);
								szutil.g_maingame.goNoticeMsg(11, 5);
								pMC.g_hero.nQuest.guardState[loop] = 1;
								g_npc[loop2].state2 = 31;
							}
							else if (g_npc[loop2].id == 19) {
								// NPCs 19 and 20 read the slot before their own, so they must
								// never sit in slot 0 and are only marked once the previous guard
								// has been reached.
								if (pMC.g_hero.nQuest.guardState[loop-1] == 1) {
									_Sound.szPlaySound("questdown", false, 0);
									szutil.g_maingame.goNoticeMsg(12, 5);
									pMC.g_hero.nQuest.guardState[loop] = 1;
									g_npc[loop2].state2 = 31;
								}
							}
                            else if (g_npc[loop2].id == 20) {
                                if (pMC.g_hero.nQuest.guardState[loop-1] == 1) {
                                    _Sound.szPlaySound("questdown", false, 0);
                                    pMC.g_hero.nQuest.guardState[loop] = 1;
                                    g_npc[loop2].state2 = 31;
                                }
                            }
                        }
                    }
                }
            }
        }
        else if (pMC.g_hero.nQuest.talkNpcCount > 0 && g_game.mapNo == 1906) {
            for (int loop = 0; loop < pMC.g_hero.nQuest.talkNpcCount; loop++) {
                for (int loop2 = 0;loop2<g_count.npc;loop2++) {
                    if (g_npc[loop2].id == pMC.g_hero.nQuest.talkNpcId[loop] &&
                        szutil.szDistance(pMC.g_hero.x, pMC.g_hero.y - 20, g_npc[loop2].x, g_npc[loop2].y - 20) < 40) {
                        if(pMC.g_hero.nQuest.talkNpcState[loop] == 0) {
                            _Sound.szPlaySound("questdown", false, 0);
                            szutil.g_maingame.goNoticeMsg(16, 3);
                            pMC.g_hero.nQuest.talkNpcState[loop] = 1;
                            return -1;
                        }
                    }
                }
            }
        }

        int i, j;
        // Only NPCs inside the screen bounds g_sx1 to g_sx2 and g_sy1 to g_sy2 are considered. The
        // first one in range wins.
        for (i = 0; i < g_count.npc; i++) {
            // only NPCs on screen
            if (g_npc[i].x >= g_sx1 &&
                g_npc[i].x <= g_sx2 &&
                g_npc[i].y >= g_sy1 &&
                g_npc[i].y <= g_sy2) {
                if (g_npc[i].state > 0) {
                    // Quest 105 in state 3 takes precedence over quest 112, and the NPC 29 rule
                    // below applies only when neither quest is in state 3.
                    if(g_quest[szutil.g_maingame.getQuestIndex(105)].state == 3) {
                        if(g_npc[i].id == 31 && g_npc[i].bQuest == false) {
                            if(szutil.szDistance(pMC.g_hero.x, pMC.g_hero.y - 20, g_npc[i].x, g_npc[i].y - 20) < 40) {
                                doInputInventory(g_quest[szutil.g_maingame.getQuestIndex(105)].targetid, 1);
                                // bQuest stops this NPC from handing out the item a second time.
                                g_npc[i].bQuest = true;
                                _Sound.szPlaySound("questdown", false, 1);
                                for (j = 0; j < pMC.g_hero.collectCount; j++) {
                                    if (pMC.g_hero.collectId[j] == g_quest[szutil.g_maingame.getQuestIndex(105)].targetid) {
                                        // The quest list is refreshed only while the collected
                                        // count has not passed the goal, and only for the first
                                        // matching entry in state 3.
                                        if (pMC.g_hero.collectCnt[j] <= g_quest[pMC.g_hero.collectQuestId[j]].param[0]) {
                                            if (g_quest[pMC.g_hero.collectQuestId[j]].state == 3) {
                                                doInputShowQuestList((short) j, g_quest[szutil.g_maingame.getQuestIndex(105)].targetid, -1);
                                                break;
                                            }
                                        }
                                    }
                                }

                                pMC.g_hero.nQuest.id = g_npc[i].questid;
                                pMC.g_hero.nQuest.npcid = (short) i;
                                return i;
                            }
                        }
                    }
                    else if(g_quest[szutil.g_maingame.getQuestIndex(112)].state == 3) {
                        if(g_npc[i].id == 73) {
                            // State 30 marks a fallen warrior that has already been counted, so
                            // the same NPC cannot raise deadCount twice.
                            if(g_npc[i].state > 0 && g_npc[i].state != 30) {
                                if(pMC.g_hero.nQuest.deadCount < g_quest[szutil.g_maingame.getQuestIndex(112)].param[0]) {
                                    if(szutil.szDistance(pMC.g_hero.x, pMC.g_hero.y - 20, g_npc[i].x, g_npc[i].y - 20) < 40) {
                                        g_npc[i].frame = 0;
                                        g_npc[i].maxframe = szutil.szInitAni(g_sprRegen,0, 4);
                                        g_npc[i].state = 30;

                                        _Sound.szPlaySound("questdown", false, 1);
                                        szutil.g_maingame.goNoticeMsg(28, 3);

                                        // each quest map keeps its own block of states
                                        if(g_game.mapNo == g_quest[szutil.g_maingame.getQuestIndex(112)].param[1]) {
                                            pMC.g_hero.nQuest.deadNpcState[i] = 1;
                                        }
                                        else if(g_game.mapNo == g_quest[szutil.g_maingame.getQuestIndex(112)].param[2]) {
                                            pMC.g_hero.nQuest.deadNpcState[i + 5] = 1;
                                        }
                                        else if(g_game.mapNo == g_quest[szutil.g_maingame.getQuestIndex(112)].param[3]) {
                                            pMC.g_hero.nQuest.deadNpcState[i + 10] = 1;
                                        }

                                        pMC.g_hero.nQuest.deadCount++;

                                        g_ani.qListTerm = 60;
                                        g_ani.qListName = null;;
                                        g_ani.qListSubject= null;;
                                        g_ani.qListName = "$7\u901d\u53bb\u7684\u6218\u58eb " + pMC.g_hero.nQuest.deadCount + "/" + g_quest[szutil.g_maingame.getQuestIndex(112)].param[0];

                                        pMC.g_hero.nQuest.id = g_npc[i].questid;
                                        pMC.g_hero.nQuest.npcid = (short) i;
                                        return i;
                                    }
                                }
                            }
                        }
                    }
                    else {
                        if (g_npc[i].id == 29) {
                            if(szutil.szDistance(pMC.g_hero.x, pMC.g_hero.y - 20, g_npc[i].x, g_npc[i].y - 20) < 40) {
                                if(g_quest[szutil.g_maingame.getQuestIndex(49)].state == 3) {
                                    // NPC 29 in range is passed over while quest 49 is in state 3,
                                    // so it never reaches the talk check below.
                                    continue;
                                }
                            }
                        }
                    }

                    // NPCs 6, 17, 18 and 29 can always be talked to. Others can only be talked to
                    // while their questState is 2, 3 or 4.
                    if (g_npc[i].id == 6 || g_npc[i].id == 18 || g_npc[i].id == 17 || g_npc[i].id == 29
                            || (g_npc[i].questState >= 2 && g_npc[i].questState < 5)) {
                        if(szutil.szDistance(pMC.g_hero.x, pMC.g_hero.y - 20, g_npc[i].x, g_npc[i].y - 20) < 40) {
                            pMC.g_hero.nQuest.id = g_npc[i].questid;
                            pMC.g_hero.nQuest.npcid = (short) i;
                            return i;
                        }
                    }
                }
            }
        }
        return -1;
    }

	void checkSetItem() {
        // Only the first six equipment slots are checked, and only equipped kind-8 items have
        // their set id reset to 0.
        for (int i = 0; i < 6; i++) {
            if (pMC.g_hero.equipment[i].equiped != 0) {
                short id = pMC.g_hero.equipment[i].id;
                if (g_item[id].kind == 8) {
                    g_item[id].setid = 0;
                }
            }
        }
    }

    // True while the skill can still take more points
    boolean checkSkillInvest(int c, int s) {
        // maximum points per hero kind, tree and skill
        int[][][] needSkillNum = {{{5,5,5, 5,5,5, 5,5,5, 2,5,3,5,5,5,3,5,2},
                                   {5,5,5, 5,5,5, 5,5,5, 5,5,5,5,5,3,1,5,1}},

                                  {{5,5,5, 5,5,5, 5,5,5, 3,5,3,4,5,5,3,5,2},
                                   {5,5,5, 5,5,5, 5,5,3, 3,5,5,4,5,3,2,5,5}}};

        if(pMC.g_hero.skillTree[c][s].master < needSkillNum[pMC.g_hero.kind][c][s]) {
            return true;
        }
        else {
            return false;
        }
    }

	// Gives a random item from the gold box
	void createGoldBoxItem() {
		// Both lists must stay 24 entries long to match szRandMax(24). The last eight ids are
		// shared by both hero kinds.
		short[] itemHeiList = {121,122,123,124, 129,130,131,132, 137,138,139,140, 145,146,147,148,
                               91,92,93, 116,117,118,119,120};
		short[] itemKniList = {125,126,127,128, 133,134,135,136, 141,142,143,144, 149,150,151,152,
                               91,92,93, 116,117,118,119,120};

		if(pMC.g_hero.kind == 0) {
			short s;
			s = itemHeiList[szutil.szRandMax(24)];
			doInputInventory(s, 1);
			doInputEatItemList(s, 1);
		}
		else {
			short s;
			s = itemKniList[szutil.szRandMax(24)];
			doInputInventory(s, 1);
			doInputEatItemList(s, 1);
		}
		// The hero is saved right after the item is added, so the reward is stored at once.
		pMC.saveHero();
		szutil.g_maingame.goNoticeMsg(34, 3);
	}
	
	void createHitEffect(int t, int bCritical) {
		int i;
		// find a free effect slot
		for (i = 0; i < 20; i++) {
			if (g_effect[i].state == false) {
				break;
			}
		}
	
		if (i == 20) { return; }

		g_effect[i].HitEffect_init(0);

		g_effect[i].x1 = g_mob[t].x;
		g_effect[i].y1 = g_mob[t].y;
		g_effect[i].kind1 = (short)szutil.szRandRange(2,4);

		g_effect[i].kind2 = (short)szutil.szRandRange(11,13);

		g_effect[i].maxFrame = szutil.szInitAni(g_sprHitEffect, 2,4);

		g_effect[i].state = true;
		g_effect[i].bFatal = false;
		// Only a bCritical value of exactly 2 marks the effect as fatal.
		if(bCritical == 2) {
			g_effect[i].bFatal = true;
		}
	}
	
	// Drops item slot id of mob t
	void createItem(int t, int id) {
		int i;
		// find a free drop slot
		for(i = 0; i < 20; i++) {
			if(g_dropItem[i].state == 0) {
				break;
			}
		}
		
		if(i == 20) {
			return;
		}
		
		g_dropItem[i].id = g_mob[t].itemid[id];
        // The whole stack drops only when the mob has more than one of the item and szRatio(20)
        // succeeds. Otherwise a single item drops.
        if(g_mob[t].itemCnt[id] > 1 && szutil.szRatio(20)) {
            g_dropItem[i].count = g_mob[t].itemCnt[id];
		}
		else {
            g_dropItem[i].count = 1;
		}

		// load the icon on first use
		if(g_imgIcon[g_item[g_dropItem[i].id].icon] == null) {
            g_imgIcon[g_item[g_dropItem[i].id].icon] = szutil.szLoadResIMG("gicon.res", g_item[g_dropItem[i].id].icon);
		}
		// g_iconBuffer counts how many drops use each icon, and it is raised once per drop.
		g_iconBuffer[g_item[g_dropItem[i].id].icon]++;
		
		g_dropItem[i].mapNo = g_game.mapNo;
		g_dropItem[i].state = 2;
		g_dropItem[i].term = 500;
		// Mobs with an id of 65 or more leave their drop for 998 instead of 500.
		if (g_mob[t].id >= 65) { g_dropItem[i].term = 998; }
		// position is packed as (x << 16) | y
		int p = getDropItemPos((short)t);
		g_dropItem[i].x = (short)(p >> 16);
		g_dropItem[i].y = (short)(p & 0xffff);
	}

}
