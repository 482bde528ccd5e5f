package com.lanbevio.guardGame;
import com.lanbevio.guard.Image;

class maingame {
    Image g_imgGold;

    AniCount g_ani;

    InfoKey g_info;

    TempSave g_temp;

    Quest[] g_quest;

    /**
     * Key handler for the info menu. While view is -2 every key is ignored. Confirm loads the
     * screen chosen by pMC.g_gameState_save (0 to 5): Release_MENU runs first, then that screen's
     * images are loaded and its offsets and cursors are reset.
     */
    void handleInfoMenu(int key) {
        if (g_info.view != -2) {
            switch (key) {
                case -7:
                    releaseStateInGame(pMC.g_gameState);
                    pMC.g_gameState = 25;
                    break;
                case -5:
                case 53:
                    // In game state 28 confirm resets nothing and loads nothing.
                    if (pMC.g_gameState != 28) {
                        g_info.cursor2 = 0;
                        g_info.cursor3 = 0;
                        g_info.cursor4 = 0;
                        g_info.cursor5 = 0;
                        g_info.temp = 0;
                        g_info.view = 0;
                        g_info.depth = 0;
                        g_info.bOpen = 0;
                        g_info.term2 = 7;
                        g_info.term3 = 0;
                        g_info.frame1 = 0;
                        if (pMC.g_gameState_save == 0) {
                            Release_MENU();
                            // Only images from index 15 up are reloaded here, and indexes 0 to 14
                            // are left as they are.
                            for (int i = 15; i < this.Img_INFOMENU.length; i++)
                                this.Img_INFOMENU[i] = szutil.szCreateImage("INFOMENU/" + i + ".png");
                            szutil.szLoadSprite(10, this.g_sprInfoSub);
                            this.Info_MovelX = 30;
                            this.Info_MoveLX = 30;
                            this.Info_MoverX = 30;
                            this.Info_MoveRX = 30;
                            this.Info_MovebY = 30;
                            szutil.Memset(this.g_temp.stat, 0, 5);
                            applyEquipAbility(0, 1);
                            this.pMC.g_hero.action = 3;
                            break;
                        }
                        if (pMC.g_gameState_save == 1) {
                            Release_MENU();
                            int i;
                            for (i = 0; i < this.Img_InfoEquip.length; i++)
                                this.Img_InfoEquip[i] = szutil.szCreateImage("InfoEquip/" + i + ".png");
                            this.Info_MovelX = 30;
                            this.Info_MoveLX = 30;
                            this.Info_MoverX = 30;
                            this.Info_MoveRX = 30;
                            this.Info_MovebY = 30;
                            this.Info_MovemX = 15;
                            this.Info_MoveMX = 15;
                            this.Info_MovemY = 15;
                            this.Info_MoveMY = 15;
                            this.Info_count = 0;
                            this.g_info.scroll = 0;
                            this.g_info.cursor2 = -1;
                            // The == -1 test keeps the first equipped slot of the six, and the
                            // check below falls back to slot 0 when none is equipped.
                            for (i = 0; i < 6; i++) {
                                if (this.pMC.g_hero.equipment[i].equiped != 0 &&
                                        this.g_info.cursor2 == -1)
                                    this.g_info.cursor2 = i;
                            }
                            if (this.g_info.cursor2 == -1)
                                this.g_info.cursor2 = 0;
                            doSortInvenItem(this.g_info.cursor2);
                            doLoadInfoItem(1);
                            applyEquipAbility((short)this.g_info.cursor2, 0);
                            this.pMC.g_hero.action = 4;
                            // kind 0 uses g_sprLutoCriff and any other kind uses g_sprPinksPeil.
                            // temp holds the value from szInitAni.
                            if (this.pMC.g_hero.kind == 0) {
                                this.g_info.temp = szutil.szInitAni(this.g_sprLutoCriff, this.pMC.g_hero.action, 4);
                                break;
                            }
                            this.g_info.temp = szutil.szInitAni(this.g_sprPinksPeil, this.pMC.g_hero.action, 4);
                            break;
                        }
                        if (pMC.g_gameState_save == 2) {
                            this.Info_MoveLX = 15;
                            this.Info_MoverX = 15;
                            this.Info_MoveRX = 30;
                            this.Info_count = 0;
                            this.g_info.scroll = 0;
                            Release_MENU();
                            for (int i = 0; i < this.Img_InfoInven.length; i++)
                                this.Img_InfoInven[i] = szutil.szCreateImage("InfoInven/" + i + ".png");
                            doLoadInfoItem(2);
                            doSortInvenBag(0);
                            this.pMC.g_hero.action = 3;
                            break;
                        }
                        if (pMC.g_gameState_save == 3) {
                            this.Info_MoveTY = 30;
                            this.Info_MoverX = 15;
                            Release_MENU();
                            doLoadInfoItem(3);
                            this.pMC.g_hero.action = 3;
                            break;
                        }
                        if (pMC.g_gameState_save == 4) {
                            this.Info_MoveLX = 30;
                            this.Info_MoverX = 30;
                            this.Info_MoveMY = 30;
                            Release_MENU();
                            for (int i = 0; i < this.Img_InfoQuest.length; i++)
                                this.Img_InfoQuest[i] = szutil.szCreateImage("InfoQuest/" + i + ".png");
                            doLoadInfoItem(4);
                            this.g_imgGold = szutil.szLoadResIMG("ui.res", 3);
                            this.g_info.bOpen = 0;
                            this.g_info.depth = 0;
                            this.g_info.cursor5 = 0;
                            this.pMC.g_hero.action = 3;
                            break;
                        }
                        if (pMC.g_gameState_save == 5) {
                            this.Info_count = 0;
                            Release_MENU();
                            for (int i = 0; i < this.Img_InfoSystem.length; i++)
                                this.Img_InfoSystem[i] = szutil.szCreateImage("InfoSystem/" + i + ".png");
                            for (int i = 0; i < this.pMC.Img_OPTION.length; i++)
                                this.pMC.Img_OPTION[i] = szutil.szCreateImage("OPTION/" + i + ".png");
                            doLoadInfoItem(5);
                            this.g_info.cursor2 = -1;
                            this.pMC.g_hero.action = 3;
                        }
                    }
                    break;
                case -4:
                case 54:
                    // cursor1 wraps over six positions, 0 to 5.
                    if (++this.g_info.cursor1 > 5)
                        this.g_info.cursor1 = 0;
                    break;
                case -3:
                case 52:
                    if (--this.g_info.cursor1 < 0)
                        this.g_info.cursor1 = 5;
                    break;
                case -2:
                case 56:
                    // This key is handled exactly as confirm.
                    handleInfoMenu(-5);
                    break;
            }
        }
    }

    /**
     * Key handler for the quest screen. At depth 0, cursor5 picks depth 1 or depth 2. Depth 3 is
     * entered from depth 2 and uses view 1 as an abandon prompt, where cursor4 0 is yes.
     */
    void handleInfoQuest(int key) {
        switch (key) {
            case -7:
                this.g_info.depth = 0;
                this.g_info.cursor5 = 0;
                releaseStateInGame(4);
                pMC.g_gameState = 25;
                this.g_info.cursor2 = 0;
                // g_imgGold is loaded by the quest tab in handleInfoMenu. Setting it to null after
                // Release means a second cancel does not release it again.
                if (this.g_imgGold != null) {
                    this.g_imgGold.Release();
                    this.g_imgGold = null;
                }
                break;
            case -5:
            case 53:
                if (this.g_info.depth == 0) {
                    if (this.g_info.cursor5 == 0) {
                        this.g_info.depth = 1;
                        this.g_info.cursor3 = 0;
                        this.g_info.bOpen = 0;
                    } else {
                        this.g_info.depth = 2;
                        this.g_info.cursor2 = 0;
                    }
                } else if (this.g_info.depth == 2) {
                    // Depth 3 is only opened when questingCnt is above 1.
                    if (this.pMC.g_hero.questingCnt > 1) {
                        this.g_info.cursor3 = 0;
                        this.g_info.depth = 3;
                        this.g_info.bOpen = 0;
                    }
                } else if (this.g_info.view == 1) {
                    if (this.g_info.cursor4 == 0) {
                        // The screen row plus scroll gives the index into questingId.
                        short qid = this.pMC.g_hero.questingId[this.g_info.cursor2 + this.g_info.scroll];
                        // Quest 15 also removes its target item from the inventory when abandoned.
                        if (qid == 15)
                            doDeleteQuestInventory(this.g_quest[qid].targetid);
                        // The quest is taken off the list and marked with state 2 before
                        // updateQuestState runs. The cursor and scroll are then reset because the
                        // list has shrunk.
                        doDeleteQuestingList(qid);
                        setQuestState(qid, 2);
                        updateQuestState();
                        this.g_info.depth = 0;
                        this.g_info.view = 0;
                        this.g_info.cursor2 = 0;
                        this.g_info.scroll = 0;
                    } else {
                        this.g_info.view = 0;
                    }
                }
                break;
            case -4:
            case 54:
                if (this.g_info.depth == 0) {
                    if (++this.g_info.cursor3 > 2)
                        this.g_info.cursor3 = 0;
                    this.g_info.term2 = 7;
                } else if (this.g_info.depth == 1) {
                    if (++this.g_info.cursor3 > 2)
                        this.g_info.cursor3 = 0;
                    this.g_info.term2 = 7;
                } else if (this.g_info.depth == 3) {
                    // With the prompt open, these keys toggle cursor4 between 0 and 1 instead of
                    // moving cursor3.
                    if (this.g_info.view == 0) {
                        if (++this.g_info.cursor3 > 2)
                            this.g_info.cursor3 = 0;
                        this.g_info.term2 = 7;
                    } else {
                        this.g_info.cursor4 = (this.g_info.cursor4 != 0) ? 0 : 1;
                    }
                }
                break;
            case -3:
            case 52:
                if (this.g_info.depth == 0) {
                    if (--this.g_info.cursor3 < 0)
                        this.g_info.cursor3 = 2;
                    this.g_info.term2 = 7;
                } else if (this.g_info.depth == 1) {
                    if (--this.g_info.cursor3 < 0)
                        this.g_info.cursor3 = 2;
                    this.g_info.term2 = 7;
                } else if (this.g_info.depth == 3) {
                    if (this.g_info.view == 0) {
                        if (--this.g_info.cursor3 < 0)
                            this.g_info.cursor3 = 2;
                        this.g_info.term2 = 7;
                    } else {
                        this.g_info.cursor4 = (this.g_info.cursor4 != 0) ? 0 : 1;
                    }
                }
                break;
            case -2:
            case 56:
                if (this.g_info.depth == 0) {
                    this.g_info.cursor5 = (this.g_info.cursor5 != 0) ? 0 : 1;
                } else if (this.g_info.depth == 1) {
                    // The list holds questingCnt - 1 entries. With fewer than six, cursor2 stops
                    // at the last one; with questingCnt 4 it stops at 2. Longer lists show five
                    // rows: when cursor2 passes 4, scroll moves on while scroll + cursor2 - 1 <
                    // questingCnt - 2. For example, with questingCnt 10, scroll 0 and cursor2
                    // going to 5, 4 < 8 holds, so scroll becomes 1 and cursor2 goes back to 4.
                    if (this.pMC.g_hero.questingCnt - 1 < 6) {
                        if (++this.g_info.cursor2 >= this.pMC.g_hero.questingCnt - 1)
                            this.g_info.cursor2 = this.pMC.g_hero.questingCnt - 2;
                    } else if (++this.g_info.cursor2 > 4) {
                        if (this.g_info.scroll + this.g_info.cursor2 - 1 < this.pMC.g_hero.questingCnt - 2) {
                            this.g_info.scroll++;
                        }
                        this.g_info.cursor2 = szutil.szMin(4, this.pMC.g_hero.questingCnt - 2);
                    }
                }
                break;
            case -1:
            case 50:
                if (this.g_info.depth == 0) {
                    this.g_info.cursor5 = (this.g_info.cursor5 != 0) ? 0 : 1;
                } else if (this.g_info.depth == 1 &&
                        --this.g_info.cursor2 < 0) {
                    if (this.g_info.scroll > 0) {
                        this.g_info.scroll--;
                    }
                    this.g_info.cursor2 = 0;
                }
                break;
            // '#' at depth 3 opens the abandon prompt with "yes" (cursor4 0) selected.
            case 35:
                if (this.g_info.depth == 3) {
                    this.g_info.cursor4 = 0;
                    this.g_info.view = 1;
                }
                break;
            // '*' toggles bOpen, but only at depth 1 or 3.
            case 42:
                if (this.g_info.depth == 1 || this.g_info.depth == 3) {
                    this.g_info.bOpen = (short)((this.g_info.bOpen != 0) ? 0 : 1);
                    this.g_info.term2 = 7;
                }
                break;
        }
    }

    /**
     * Key handler for the skill screen. depth 0 picks a tree, 1 and 2 move over tree 0 or tree 1,
     * 3 is the action menu for the chosen skill, 4 picks a slot for it, and 5 returns to the
     * stored tree. Each negative key code is handled the same as the digit code it shares a case
     * with; 53 is the character code of '5', 35 of '#' and 42 of '*'.
     */
    void handleInfoSkill(int key) {
        int type = 0;
        int skill = 0;
        // Every key is ignored while frame1 stays positive, so setting it to 12 after an action
        // blocks input until it is no longer above zero.
        if (this.g_info.frame1 > 0)
            return;
        // temp holds the tree depth (1 or 2) while depth is 3, 4 or 5, so type and skill still
        // point at the highlighted skill after leaving the grid.
        if (this.g_info.depth == 1 || this.g_info.temp == 1) {
            type = 0;
            skill = this.g_info.cursor3;
        } else if (this.g_info.depth == 2 || this.g_info.temp == 2) {
            type = 1;
            skill = this.g_info.cursor4;
        }
        switch (key) {
            case -7:
                if (this.g_info.depth == 0) {
                    releaseStateInGame(32);
                    pMC.g_gameState = 25;
                    this.g_info.cursor2 = 0;
                    break;
                }
                if (this.g_info.depth == 1) {
                    this.g_info.temp = 0;
                    this.g_info.depth = 0;
                    break;
                }
                if (this.g_info.depth == 2) {
                    this.g_info.temp = 0;
                    this.g_info.depth = 0;
                    break;
                }
                if (this.g_info.depth == 3) {
                    this.g_info.depth = (short)this.g_info.temp;
                    this.g_info.term2 = 7;
                    this.g_info.temp = 0;
                    break;
                }
                if (this.g_info.depth == 4) {
                    this.g_info.depth = 3;
                    this.g_info.cursor5 = 0;
                    break;
                }
                break;
            case -5:
            case 53:
                if (this.g_info.depth == 0) {
                    // cursor2 0 or 1 becomes depth 1 (tree 0) or depth 2 (tree 1).
                    this.g_info.depth = (short)(this.g_info.cursor2 + 1);
                    this.g_info.term2 = 7;
                    break;
                }
                if (this.g_info.depth == 1) {
                    this.g_info.cursor5 = 0;
                    this.g_info.frame1 = -1;
                    // The tree depth is saved before entering depth 3, so cancel at depth 3 and
                    // confirm at depth 5 can return to it.
                    this.g_info.temp = this.g_info.depth;
                    this.g_info.depth = 3;
                    break;
                }
                if (this.g_info.depth == 2) {
                    this.g_info.cursor5 = 0;
                    this.g_info.frame1 = -1;
                    this.g_info.temp = this.g_info.depth;
                    this.g_info.depth = 3;
                    break;
                }
                if (this.g_info.depth == 3) {
                    if (this.g_info.frame1 > 0)
                        break;
                    if (this.g_info.cursor5 == 0) {
                        // The grid has three columns (skill % 3). An outer column can only be
                        // raised once the middle column of its row, skill + 1 here or skill - 1
                        // below, has at least one point. Then a free skill point and
                        // checkSkillInvest are also needed.
                        if (skill % 3 == 0) {
                            if (this.pMC.g_hero.skillTree[type][skill + 1].master == 0) {
                                goMsg(13, false, true);
                                break;
                            }
                            if (this.pMC.g_hero.skill_point == 0) {
                                goMsg(12, false, true);
                                break;
                            }
                            if (!checkSkillInvest(type, skill)) {
                                goMsg(40, false, true);
                                break;
                            }
                            this.pMC.g_hero.skillTree[type][skill].master++;
                            this.pMC.g_hero.skill_point--;
                            this.g_info.frame1 = 12;
                            break;
                        }
                        if (skill % 3 == 2) {
                            if (this.pMC.g_hero.skillTree[type][skill - 1].master == 0) {
                                goMsg(13, false, true);
                                break;
                            }
                            if (this.pMC.g_hero.skill_point == 0) {
                                goMsg(12, false, true);
                                break;
                            }
                            if (!checkSkillInvest(type, skill)) {
                                goMsg(40, false, true);
                                break;
                            }
                            this.pMC.g_hero.skillTree[type][skill].master++;
                            this.pMC.g_hero.skill_point--;
                            this.g_info.frame1 = 12;
                            break;
                        }
                        // Only the middle column reaches here. Outside game state 28 it must have
                        // a point before it can be put into a slot at depth 4.
                        if (this.pMC.g_gameState != 28 &&
                                this.pMC.g_hero.skillTree[type][skill].master == 0) {
                            goMsg(11, false, true);
                            break;
                        }
                        this.g_info.frame1 = -1;
                        this.g_info.depth = 4;
                        break;
                    }
                    if (this.g_info.cursor5 == 1) {
                        if (this.pMC.g_hero.skillTree[type][skill].regist == 0) {
                            goMsg(9, false, true);
                            break;
                        }
                        // regist is the 1-based slot number and 0 means not registered. regist 3
                        // clears skillSlot[2].
                        short reg = (short)(this.pMC.g_hero.skillTree[type][skill].regist - 1);
                        this.pMC.g_hero.skillSlot[reg].equiped = 0;
                        this.pMC.g_hero.skillTree[type][skill].regist = 0;
                        this.g_info.frame1 = 12;
                    }
                    break;
                }
                if (this.g_info.depth == 4) {
                    doInputSkillSlot(this.g_info.cursor5, this.pMC.g_hero.skillTree[type][skill].id, (short)type, (short)type, (short)skill);
                    this.g_info.frame1 = 12;
                    break;
                }
                // In game state 28 confirming here also sets eventTerm1 to 1.
                if (this.g_info.depth == 5) {
                    if (this.pMC.g_gameState == 28)
                        this.g_ani.eventTerm1 = 1;
                    this.g_info.cursor5 = 0;
                    this.g_info.depth = (short)this.g_info.temp;
                    break;
                }
                break;
            case -4:
            case 54:
                if (this.g_info.view == 1) {
                    if (++this.g_info.cursor5 > 7)
                        this.g_info.cursor5 = 0;
                    break;
                }
                if (this.g_info.view > 0)
                    break;
                if (this.g_info.depth == 0) {
                    this.g_info.cursor2 = (this.g_info.cursor2 != 0) ? 0 : 1;
                } else if (this.g_info.depth == 1) {
                    // Moving right wraps inside the row of three. 2 becomes 3 and is pulled back
                    // to 0, and 17 becomes 18 and goes to 15.
                    if (++this.g_info.cursor3 > 17) {
                        this.g_info.cursor3 = 15;
                    } else {
                        if (this.g_info.cursor3 % 3 == 0)
                            this.g_info.cursor3 -= 3;
                    }
                    this.g_info.term2 = 7;
                } else if (this.g_info.depth == 2) {
                    if (++this.g_info.cursor4 > 17) {
                        this.g_info.cursor4 = 15;
                    } else if (this.g_info.cursor4 % 3 == 0) {
                        this.g_info.cursor4 -= 3;
                    }
                    this.g_info.term2 = 7;
                } else if (this.g_info.depth == 4) {
                    if (++this.g_info.cursor5 > 7)
                        this.g_info.cursor5 = 0;
                }
                break;
            case -3:
            case 52:
                if (this.g_info.view == 1) {
                    if (--this.g_info.cursor5 < 0)
                        this.g_info.cursor5 = 7;
                    break;
                }
                if (this.g_info.view > 0)
                    break;
                if (this.g_info.depth == 0) {
                    this.g_info.cursor2 = (this.g_info.cursor2 != 0) ? 0 : 1;
                } else if (this.g_info.depth == 1) {
                    // Moving left also wraps inside the row. 3 becomes 2 and is pushed to 5, and 0
                    // becomes -1 and goes to 2.
                    if (--this.g_info.cursor3 < 0) {
                        this.g_info.cursor3 = 2;
                    } else if (this.g_info.cursor3 % 3 == 2) {
                        this.g_info.cursor3 += 3;
                    }
                    this.g_info.term2 = 7;
                } else if (this.g_info.depth == 2) {
                    if (--this.g_info.cursor4 < 0) {
                        this.g_info.cursor4 = 2;
                    } else if (this.g_info.cursor4 % 3 == 2) {
                        this.g_info.cursor4 += 3;
                    }
                    this.g_info.term2 = 7;
                } else if (this.g_info.depth == 4) {
                    if (--this.g_info.cursor5 < 0)
                        this.g_info.cursor5 = 7;
                }
                break;
            case -2:
            case 56:
                if (this.g_info.view == 1) {
                    // The eight slots are two rows of four. This key and its opposite both swap
                    // rows, so 2 becomes 6 and 6 becomes 2.
                    if (this.g_info.cursor5 < 4) {
                        this.g_info.cursor5 += 4;
                        break;
                    }
                    this.g_info.cursor5 -= 4;
                    break;
                }
                if (this.g_info.view == 3) {
                    if (skill % 3 == 1 &&
                            ++this.g_info.cursor5 > 1)
                        this.g_info.cursor5 = 0;
                    break;
                }
                if (this.g_info.view > 0)
                    break;
                // This key moves down one row of three and wraps from the last row to the first,
                // so 16 becomes 1. The key below moves up, so 1 becomes 16.
                if (this.g_info.depth == 1) {
                    if (this.g_info.cursor3 >= 15) {
                        this.g_info.cursor3 -= 15;
                    } else {
                        this.g_info.cursor3 += 3;
                    }
                    this.g_info.term2 = 7;
                    break;
                }
                if (this.g_info.depth == 2) {
                    if (this.g_info.cursor4 >= 15) {
                        this.g_info.cursor4 -= 15;
                    } else {
                        this.g_info.cursor4 += 3;
                    }
                    this.g_info.term2 = 7;
                    break;
                }
                if (this.g_info.depth == 3) {
                    // Only the middle column has a second action, so cursor5 toggles between 0 and
                    // 1 there. For the outer columns it stays 0.
                    if (skill % 3 == 1 &&
                            ++this.g_info.cursor5 > 1)
                        this.g_info.cursor5 = 0;
                    break;
                }
                if (this.g_info.depth == 4)
                    if (this.g_info.cursor5 < 4) {
                        this.g_info.cursor5 += 4;
                    } else {
                        this.g_info.cursor5 -= 4;
                    }
                break;
            case -1:
            case 50:
                if (this.g_info.view == 1) {
                    if (this.g_info.cursor5 < 4) {
                        this.g_info.cursor5 += 4;
                        break;
                    }
                    this.g_info.cursor5 -= 4;
                    break;
                }
                if (this.g_info.view == 3) {
                    if (skill % 3 == 1 &&
                            --this.g_info.cursor5 < 0)
                        this.g_info.cursor5 = 1;
                    break;
                }
                if (this.g_info.view > 0)
                    break;
                if (this.g_info.depth == 1) {
                    if (this.g_info.cursor3 < 3) {
                        this.g_info.cursor3 += 15;
                    } else {
                        this.g_info.cursor3 -= 3;
                    }
                    this.g_info.term2 = 7;
                    break;
                }
                if (this.g_info.depth == 2) {
                    if (this.g_info.cursor4 < 3) {
                        this.g_info.cursor4 += 15;
                    } else {
                        this.g_info.cursor4 -= 3;
                    }
                    this.g_info.term2 = 7;
                    break;
                }
                if (this.g_info.depth == 3) {
                    if (skill % 3 == 1 &&
                            --this.g_info.cursor5 < 0)
                        this.g_info.cursor5 = 1;
                    break;
                }
                if (this.g_info.depth == 4)
                    if (this.g_info.cursor5 < 4) {
                        this.g_info.cursor5 += 4;
                    } else {
                        this.g_info.cursor5 -= 4;
                    }
                break;
            case 42:
                this.g_info.bOpen = (short)((this.g_info.bOpen != 0) ? 0 : 1);
                break;
        }
    }

    Image[] Img_INFOMENU;

    Image[] Img_InfoEquip;

    Image[] Img_InfoInven;

    Image[] Img_InfoQuest;

    Image[] Img_InfoSystem;

    MySprite g_sprLutoCriff;

    MySprite g_sprPinksPeil;

    MySprite g_sprInfoSub;

    int Info_MovelX;

    int Info_MoveLX;

    int Info_MoverX;

    int Info_MoveRX;

    int Info_MovebY;

    int Info_MovemX;

    int Info_MoveMX;

    int Info_MovemY;

    int Info_MoveMY;

    int Info_MoveTY;

    int Info_count;

    MainCanvas pMC;
}
