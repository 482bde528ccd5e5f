package com.lanbevio.guardGame;

class maingame {
    boolean g_bDebugQuest;
    int g_nCurEvent;
    Game g_game;
    Count g_count;
    AniCount g_ani;
    InfoKey g_info;
    TempSave g_temp;
    HeroForEvent g_dummy;
    Mob[] g_mob;
    Npc[] g_npc;
    Quest[] g_quest;
    RoadTile[] g_openTile;
    RoadTile[] g_closedTile;
    RoadInfo g_road;
    MainCanvas pMC;

    /**
     * Applies a quest state change and mirrors it into the hero's byte arrays. 3 adds the quest to
     * the in-progress list, 4 may fire an event or notice, and 5 removes it and grants rewards.
     * With g_bDebugQuest set, notices, events and rewards are skipped, but states are still
     * stored.
     */
    void setQuestState(int nIndex, int nState) {
        if (nState == 3) {
            doInputQuestingList((short)nIndex);
            if (!this.g_bDebugQuest) {
                // Some quest numbers have their own notice when accepted; every other quest gets
                // the generic mission notice.
                if (this.g_quest[nIndex].num == 8) {
                    szutil.g_maingame.goNoticeMsg(2, 5);
                } else if (this.g_quest[nIndex].num == 16) {
                    szutil.g_maingame.goNoticeMsg(5, 5);
                } else if (this.g_quest[nIndex].num == 17) {
                    szutil.g_maingame.goNoticeMsg(7, 5);
                } else if (this.g_quest[nIndex].num == 17) {
                    szutil.g_maingame.goNoticeMsg(9, 5);
                } else if (this.g_quest[nIndex].num == 23) {
                    szutil.g_maingame.goNoticeMsg(10, 5);
                } else if (this.g_quest[nIndex].num == 32) {
                    szutil.g_maingame.goNoticeMsg(15, 5);
                } else if (this.g_quest[nIndex].num == 76) {
                    szutil.g_maingame.goNoticeMsg(27, 5);
                } else if (this.g_quest[nIndex].num == 57) {
                    szutil.g_maingame.goNoticeMsg(29, 5);
                } else if (this.g_quest[nIndex].num == 63) {
                    szutil.g_maingame.goNoticeMsg(30, 5);
                } else if (this.g_quest[nIndex].num == 67) {
                    szutil.g_maingame.goNoticeMsg(31, 5);
                } else if (this.g_quest[nIndex].num == 68) {
                    szutil.g_maingame.goNoticeMsg(32, 5);
                } else {
                    goNoticeMission((short)nIndex, 5);
                }
            }
        } else if (nState == 4 && !this.g_bDebugQuest) {
            // param[5] is a 1-based event number with 0 meaning none, so param[5]=3 plays event 2.
            // An event the hero has not yet seen takes precedence over the notices below.
            if (this.g_quest[nIndex].param[5] > 0 && !this.pMC.g_hero.bEventEx[this.g_quest[nIndex].param[5] - 1]) {
                this.g_nCurEvent = this.g_quest[nIndex].param[5] - 1;
                goEvent();
            } else if (this.g_quest[nIndex].num == 6) {
                // Only the first collected entry whose id matches targetid is shown.
                for(int i = 0; i < this.pMC.g_hero.collectCount; ++i) {
                    if (this.pMC.g_hero.collectId[i] == this.g_quest[nIndex].targetid) {
                        doInputShowQuestList((short)i, this.g_quest[nIndex].targetid, -1);
                        break;
                    }
                }
            } else if (this.g_quest[nIndex].num == 49) {
                szutil.g_maingame.goNoticeMsg(19, 5);
            } else if (this.g_quest[nIndex].num == 78) {
                szutil.g_maingame.goNoticeMsg(24, 5);
            }
        } else if (nState == 5) {
            if (!this.g_bDebugQuest) {
                doDeleteQuestingList((short)nIndex);
                if (this.g_quest[nIndex].itemCount > 0) {
                    // limitGrade is raised to 3 only around this insert and set back to 0
                    // afterwards. The reward item is the one picked by cursor1.
                    this.g_temp.limitGrade = 3;
                    boolean ret = doInputInventory(this.g_quest[nIndex].itemid[this.g_info.cursor1],
                            this.g_quest[nIndex].itemCnt[this.g_info.cursor1]);
                    this.g_temp.limitGrade = 0;
                    // A refused item only shows notice 21; gold and experience below are granted
                    // either way.
                    if (!ret) {
                        szutil.g_maingame.goNoticeMsg(21, 3);
                    }
                }

                this.pMC.g_hero.gold += this.g_quest[nIndex].gold;
                this.pMC.g_hero.expr += this.g_quest[nIndex].expr;
                if (this.g_quest[nIndex].evtNo > 0 && !this.g_bDebugQuest) {
                    this.g_quest[nIndex].execute = 1;
                    this.pMC.g_hero.questExcute[nIndex] = 1;
                    this.g_nCurEvent = this.g_quest[szutil.g_maingame.getQuestIndex((short)this.pMC.g_message.temp1)].evtNo - 1;
                    goEvent();
                } else if (this.g_quest[nIndex].type == 2) {
                    // The stored state becomes 2 instead of 5, and the check below leaves execute
                    // untouched, so a type 2 quest becomes available again.
                    nState = 2;
                    szutil.g_maingame.goNoticeMsg(14, 5);
                } else if (this.g_quest[nIndex].num == 8) {
                    szutil.g_maingame.goNoticeMsg(3, 5);
                } else if (this.g_quest[nIndex].num == 44) {
                    szutil.g_maingame.goNoticeMsg(18, 5);
                } else if (this.g_quest[nIndex].num == 71) {
                    szutil.g_maingame.goNoticeMsg(22, 5);
                } else if (this.g_quest[nIndex].num == 76) {
                    szutil.g_maingame.goNoticeMsg(23, 5);
                } else if (this.g_quest[nIndex].num == 116) {
                    szutil.g_maingame.goNoticeMsg(25, 5);
                }
            }

            if (this.g_quest[nIndex].type != 2) {
                this.g_quest[nIndex].execute = 1;
                this.pMC.g_hero.questExcute[nIndex] = 1;
            }
        }

        // State 4 reaches the main state only when the quest is handed in where it came from (from
        // == to); otherwise only state2 records it.
        if (nState == 4) {
            if (this.g_quest[nIndex].from == this.g_quest[nIndex].to) {
                this.g_quest[nIndex].state = (short)nState;
            }
        } else {
            this.g_quest[nIndex].state = (short)nState;
        }

        this.g_quest[nIndex].state2 = (short)nState;
        // States are narrowed to a byte for the hero's save arrays.
        this.pMC.g_hero.questState1[nIndex] = (byte)this.g_quest[nIndex].state;
        this.pMC.g_hero.questState2[nIndex] = (byte)this.g_quest[nIndex].state2;
        this.pMC.g_hero.questExcute[nIndex] = (byte)this.g_quest[nIndex].execute;
    }

    // A* search: expand the open tile with the lowest F until the end is reached,
    // then trace the path back from the end through the parent positions.
    void startSearchRoad(int index) {
        RoadTile tempTile = new RoadTile();

        while(this.g_road.pCurrent != this.g_road.pEnd) {
            // The search gives up when the open list is empty, holds more than 99 tiles, or the
            // closed list holds more than 699.
            if (this.g_road.nOpen != 0 && this.g_road.nOpen <= 99 && this.g_road.nClosed <= 699) {
                int min = this.g_openTile[0].varF;
                for(int n = 1; n < this.g_road.nOpen; ++n) {
                    if (this.g_openTile[n].varF < min) {
                        min = this.g_openTile[n].varF;
                    }
                }

                // Picks an open tile carrying the lowest F.
                int k = this.findData_OpenList(min, 0, 0);
                this.g_road.pCurrent = this.g_openTile[k].cur_pos;
                tempTile.cur_pos = this.g_openTile[k].cur_pos;
                tempTile.par_pos = this.g_openTile[k].par_pos;
                tempTile.id = 0;
                tempTile.varG = this.g_openTile[k].varG;
                tempTile.varH = this.g_openTile[k].varH;
                tempTile.varF = this.g_openTile[k].varF;
                // The chosen tile moves from the open to the closed list and is expanded only if
                // it is not the end.
                this.push_ClosedList(tempTile);
                this.pull_OpenList(k);
                if (this.g_road.pCurrent != this.g_road.pEnd) {
                    this.makeChildList(this.g_road.pCurrent);
                    continue;
                }
                break;
            }

            if (this.g_road.bSearch > 0) {
                this.g_road.bFull[index] = false;
            }

            this.g_road.bSearch = 0;
            // The error is raised only in game state 28, and only when a size limit ended the
            // search, not an empty open list.
            if (this.pMC.g_gameState == 28 && (this.g_road.nOpen > 99 || this.g_road.nClosed > 699)) {
                this.goErrorMessage();
                this.pMC.g_errorMsg = "找路失败 open=" + this.g_road.nOpen + " closed=" + this.g_road.nClosed;
            }

            return;
        }

        this.pMC.g_hero.move_d = 11;
        this.g_ani.shakeDist = this.pMC.g_hero.move_d;
        if (this.g_road.bSearch == 0) {
            this.g_road.nLastCount_hero = 0;
            // Clears the 80-entry route buffer before tracing back.
            szutil.Memset(this.g_road.heroRoad, 0, 80);
        } else {
            this.g_road.nLastCount_mob[index] = 0;
            szutil.Memset(this.g_road.mobRoad[index], 0, 80);
        }

        // The route is stored from the end back toward the start, so entry 0 is the end tile and
        // the start tile is never stored. If start equals end, nothing is stored.
        while(this.g_road.pStart != this.g_road.pCurrent) {
            int k = this.findData_ClosedList(this.g_road.pCurrent);
            if (this.g_road.bSearch == 0) {
                // More than 80 steps raises the error message.
                if (this.g_road.nLastCount_hero >= 80) {
                    this.goErrorMessage();
                    this.pMC.g_errorMsg = "主人找路超出范围 cur=" + this.g_road.nLastCount_hero + " max=80";
                }

                this.g_road.heroRoad[this.g_road.nLastCount_hero] = this.g_closedTile[k].cur_pos;
                this.g_road.nLastCount_hero = this.g_road.nLastCount_hero + 1;
            } else {
                if (this.g_road.nLastCount_mob[index] >= 80) {
                    this.goErrorMessage();
                    this.pMC.g_errorMsg = "몹找路超出范围 cur[" + index + "]=" + this.g_road.nLastCount_mob[index] + " max=80";
                }

                this.g_road.mobRoad[index][this.g_road.nLastCount_mob[index]] = this.g_closedTile[k].cur_pos;
                this.g_road.nLastCount_mob[index] = this.g_road.nLastCount_mob[index] + 1;
            }

            this.g_road.pCurrent = this.g_closedTile[k].par_pos;
            if (this.g_road.pCurrent == this.g_road.pStart) {
                break;
            }
        }

        // bSearch says who gets the route: 0 hero, 1 npc, 2 mob, 3 dummy, 4 skeleton. Each is
        // switched to 7, and mobs and skeletons also have block_time cleared.
        if (this.g_road.bSearch == 0) {
            this.pMC.g_hero.action = 7;
        } else if (this.g_road.bSearch == 1) {
            this.g_npc[this.g_road.id[index]].state = 7;
        } else if (this.g_road.bSearch == 2) {
            this.g_mob[this.g_road.id[index]].block_time = 0;
            this.g_mob[this.g_road.id[index]].state = 7;
        } else if (this.g_road.bSearch == 3) {
            this.g_dummy.action = 7;
        } else if (this.g_road.bSearch == 4) {
            szutil.g_HeeoLutc.g_Skeleton[this.g_road.id[index]].block_time = 0;
            szutil.g_HeeoLutc.g_Skeleton[this.g_road.id[index]].state = 7;
        }

        this.g_road.bSearch = 0;
    }

    void updateQuestState() {
        for(int k = 0; k < this.g_count.quest; ++k) {
            // Quests already executed keep their state.
            if (this.pMC.g_hero.questExcute[k] != 1) {
                short questIndex = szutil.g_maingame.getQuestIndex(this.g_quest[k].prevQuest);
                // From state 8, meeting the level and having the previous quest executed gives 2.
                // Level alone gives 1, the previous quest alone gives 0, and neither leaves it at
                // 8.
                if (this.g_quest[k].state == 8) {
                    if (this.pMC.g_hero.level >= this.g_quest[k].level && this.pMC.g_hero.questExcute[questIndex] == 1) {
                        this.g_quest[k].state = 2;
                    } else if (this.pMC.g_hero.level >= this.g_quest[k].level) {
                        this.g_quest[k].state = 1;
                    } else if (this.pMC.g_hero.questExcute[questIndex] == 1) {
                        this.g_quest[k].state = 0;
                    }
                }

                // State 0 waits for the level and state 1 waits for the previous quest; both move
                // to 2 once met.
                if (this.g_quest[k].state == 0 && this.pMC.g_hero.level >= this.g_quest[k].level) {
                    this.g_quest[k].state = 2;
                }

                if (this.g_quest[k].state == 1 && this.pMC.g_hero.questExcute[questIndex] == 1) {
                    this.g_quest[k].state = 2;
                }
            }
        }

        for(int k = 0; k < this.g_count.npc; ++k) {
            // Only npcs with a nonzero state get their quest marker recomputed.
            if (this.g_npc[k].state != 0) {
                this.g_npc[k].questState = this.applyQuestStateNpc(k);
            }
        }
        // Recompute which of the 7 boss maps are open and cleared
        szutil.Memset(this.g_game.bOpenBossMap, 0, 7);
        szutil.Memset(this.g_game.bClearBoss, 0, 7);
        // A boss map is open while its quest is in states 3 to 5 and cleared from state 4 on. Map
        // 1 is cleared by quest 47 reaching 5, maps 2 and 6 by hero flags, and map 6 opens only at
        // state 5 of quest 114.
        if (this.g_quest[szutil.g_maingame.getQuestIndex(20)].state >= 3 && this.g_quest[szutil.g_maingame.getQuestIndex(20)].state <= 5) {
            this.g_game.bOpenBossMap[0] = true;
            if (this.g_quest[szutil.g_maingame.getQuestIndex(20)].state >= 4) {
                this.g_game.bClearBoss[0] = true;
            }
        }
        if (this.g_quest[szutil.g_maingame.getQuestIndex(58)].state >= 3 && this.g_quest[szutil.g_maingame.getQuestIndex(58)].state <= 5) {
            this.g_game.bOpenBossMap[1] = true;
            if (this.g_quest[szutil.g_maingame.getQuestIndex(47)].state == 5) {
                this.g_game.bClearBoss[1] = true;
            }
        }
        if (this.g_quest[szutil.g_maingame.getQuestIndex(59)].state >= 3 && this.g_quest[szutil.g_maingame.getQuestIndex(59)].state <= 5) {
            this.g_game.bOpenBossMap[2] = true;
            if (this.pMC.g_hero.nQuest.bClearGolem) {
                this.g_game.bClearBoss[2] = true;
            }
        }
        if (this.g_quest[szutil.g_maingame.getQuestIndex(76)].state >= 3 && this.g_quest[szutil.g_maingame.getQuestIndex(76)].state <= 5) {
            this.g_game.bOpenBossMap[3] = true;
            if (this.g_quest[szutil.g_maingame.getQuestIndex(76)].state >= 4) {
                this.g_game.bClearBoss[3] = true;
            }
        }
        if (this.g_quest[szutil.g_maingame.getQuestIndex(103)].state >= 3 && this.g_quest[szutil.g_maingame.getQuestIndex(103)].state <= 5) {
            this.g_game.bOpenBossMap[4] = true;
            if (this.g_quest[szutil.g_maingame.getQuestIndex(103)].state >= 4) {
                this.g_game.bClearBoss[4] = true;
            }
        }
        if (this.g_quest[szutil.g_maingame.getQuestIndex(114)].state >= 3 && this.g_quest[szutil.g_maingame.getQuestIndex(114)].state <= 5) {
            this.g_game.bOpenBossMap[5] = true;
            if (this.g_quest[szutil.g_maingame.getQuestIndex(114)].state >= 4) {
                this.g_game.bClearBoss[5] = true;
            }
        }
        if (this.g_quest[szutil.g_maingame.getQuestIndex(114)].state == 5) {
            this.g_game.bOpenBossMap[6] = true;
            if (this.pMC.g_hero.nQuest.bClearSillion) {
                this.g_game.bClearBoss[6] = true;
            }
        }
    }
}
