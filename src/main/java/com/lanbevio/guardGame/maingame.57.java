package com.lanbevio.guardGame;
import com.lanbevio.guard.GlobalClass;
import com.lanbevio.guard.Graphics;
import com.lanbevio.guard.Image;

class maingame {

    Image g_imgL1;
    Image g_imgL2;
    int g_sx1;
    int g_sx2;
    int g_sy1;
    int g_sy2;
    Image tmpImg;
    Game g_game;
    Count g_count;
    AniCount g_ani;
    TempSave g_temp;
    MapObj[] g_obj;
    Npc[] g_npc;
    DropItem[] g_dropItem;
    Quest[] g_quest;
    RoadTile[] g_openTile;
    DrawDepth g_depth;
    Image[] g_imgObj;
    Dialogue g_dialog;
    Dialogue g_questDial;
    Dialogue g_notice;
    Dialogue g_tip;
    MainCanvas pMC;

    // Splits the message into lines no wider than 150 pixels.
    void loadMsg(int index) {
        int startIdx = 0;
        String msg = _TEXT2.msg_res[index];
        this.pMC.g_message.count = 0;
        if (msg != null) {
            try {
                int s;
                int e;
                // This is a greedy wrap. The first prefix reaching 150 wide is cut one character
                // short, and that character starts the remainder. Example: if the first 12
                // characters measure 152, the line gets 11 and the rest starts at index 11. The
                // last piece, at most 150 wide, is added after the loop.
                while (szutil.szGetStringWidth(msg) > 150) {
                    e = msg.length();
                    s = 1;
                    while (s <= e) {
                        if (szutil.szGetStringWidth(msg.substring(startIdx, s)) >= 150) {
                            this.pMC.g_message.msgDialog[this.pMC.g_message.count] = msg.substring(startIdx, s - 1);
                            this.pMC.g_message.count++;
                            msg = msg.substring(s - 1, e);
                            break;
                        } else {
                            s++;
                        }
                    }
                }
                this.pMC.g_message.msgDialog[this.pMC.g_message.count] = msg;
                this.pMC.g_message.count++;
            } catch (Exception ex) {
                // Any exception leaves the lines already written and count as they are.
                ex.printStackTrace();
            }
        }
    }

    /**
     * Appends to g_notice without resetting nCount, so earlier notice lines stay. Lines wrap at
     * 230 pixels by the same rule as loadMsg.
     */
    void loadNoticeMission(short QuestIndex) {
        String msg = this.g_quest[QuestIndex].mission;
        if (msg != null) {
            try {
                int s;
                int e;
                while (szutil.szGetStringWidth(msg) > 230) {
                    e = msg.length();
                    s = 1;
                    while (s <= e) {
                        if (szutil.szGetStringWidth(msg.substring(0, s)) >= 230) {
                            this.g_notice.dialog[this.g_notice.nCount] = msg.substring(0, s - 1);
                            this.g_notice.nCount++;
                            msg = msg.substring(s - 1, e);
                            break;
                        } else {
                            s++;
                        }
                    }
                }
                this.g_notice.dialog[this.g_notice.nCount] = msg;
                this.g_notice.nCount++;
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Same wrap as loadNoticeMission, with text from dialevent_res[index]; it also appends rather
     * than resetting nCount.
     */
    void loadNoticeMsg(int index) {
        int startIdx = 0;
        String msg = _TEXT2.dialevent_res[index];
        if (msg != null) {
            try {
                int s;
                int e;
                while (szutil.szGetStringWidth(msg) > 230) {
                    e = msg.length();
                    s = 1;
                    while (s <= e) {
                        if (szutil.szGetStringWidth(msg.substring(startIdx, s)) >= 230) {
                            this.g_notice.dialog[this.g_notice.nCount] = msg.substring(startIdx, s - 1);
                            this.g_notice.nCount++;
                            msg = msg.substring(s - 1, e);
                            break;
                        } else {
                            s++;
                        }
                    }
                }
                this.g_notice.dialog[this.g_notice.nCount] = msg;
                this.g_notice.nCount++;
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    void loadNpcData(int n) {
        int max = _TEXT2.npc_dat.length;
        for (int i = 0; i < max; i++) {
            // Every row is checked with no early exit, so if two rows share an id the later row
            // wins. A non-numeric id or work field throws NumberFormatException, which is not
            // caught here. Parsed values are truncated to short.
            if (this.g_npc[n].id == (short) Integer.parseInt(_TEXT2.npc_dat[i][0])) {
                this.g_npc[n].work = (short) Integer.parseInt(_TEXT2.npc_dat[i][1]);
                this.g_npc[n].name = _TEXT2.npc_dat[i][2];
                this.g_npc[n].chat1 = _TEXT2.npc_dat[i][3];
                this.g_npc[n].chat2 = _TEXT2.npc_dat[i][4];
            }
        }
    }

    void loadQuestDialog(int index, int npcIndex) {
        String msg = null;
        this.g_questDial.nCount = 0;
        this.g_questDial.curLine = 0;
        this.g_questDial.offset = 0;
        this.g_questDial.topbottom = 0;
        // questState 2, 3 and 4 choose body1, body2 and body3. Any other state leaves the dialog
        // empty after the reset above. The chosen body must be non-null, since length() runs
        // before the try block.
        if (this.g_npc[npcIndex].questState == 2) {
            msg = this.g_quest[index].body1;
            this.g_quest[index].body1.length();
        } else if (this.g_npc[npcIndex].questState == 3) {
            msg = this.g_quest[index].body2;
            this.g_quest[index].body2.length();
        } else if (this.g_npc[npcIndex].questState == 4) {
            msg = this.g_quest[index].body3;
            this.g_quest[index].body3.length();
        }
        if (msg != null) {
            try {
                int s;
                int e;
                int startIdx = 0;
                // Wraps at 285 pixels by the same rule as loadMsg.
                while (szutil.szGetStringWidth(msg) > 285) {
                    e = msg.length();
                    s = 1;
                    while (s <= e) {
                        if (szutil.szGetStringWidth(msg.substring(startIdx, s)) >= 285) {
                            this.g_questDial.dialog[this.g_questDial.nCount] = msg.substring(startIdx, s - 1);
                            this.g_questDial.nCount++;
                            msg = msg.substring(s - 1, e);
                            break;
                        } else {
                            s++;
                        }
                    }
                }
                this.g_questDial.dialog[this.g_questDial.nCount] = msg;
                this.g_questDial.nCount++;
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    void loadQuestState() {
        // Quest progress is copied from the hero before updateQuestState runs, so that call sees
        // the saved states.
        for (short i = 0; i < this.g_count.quest; i++) {
            this.g_quest[i].state = this.pMC.g_hero.questState1[i];
            this.g_quest[i].state2 = this.pMC.g_hero.questState2[i];
            this.g_quest[i].execute = this.pMC.g_hero.questExcute[i];
        }
        updateQuestState();
        int j = 0;
        while (j < this.pMC.g_hero.questingCnt) {
            short qIndex = this.pMC.g_hero.questingId[j];
            System.out.println("j=j=j=j=j=j=j=j=j=j=j=" + j);
            System.out.println("____________________" + (int) qIndex);
            if (this.g_quest[qIndex].target == 3) {
                if (this.g_quest[qIndex].todo != 3) {
                    if (this.g_quest[qIndex].todo != 5) {
                    } else if (this.g_quest[qIndex].state == 4 || this.g_quest[qIndex].state2 == 4) {
                    } else {
                        this.pMC.g_hero.nQuest.scoutMap2 = this.g_quest[qIndex].targetid;
                        this.pMC.g_hero.nQuest.targetX2 = this.g_quest[qIndex].param[0];
                        this.pMC.g_hero.nQuest.targetY2 = this.g_quest[qIndex].param[1];
                        this.pMC.g_hero.nQuest.guardCount2 = 1;
                        this.pMC.g_hero.nQuest.guardId[3] = this.g_quest[qIndex].param[2];
                        this.pMC.g_hero.nQuest.guardState[3] = 1;
                        this.g_npc[getNpcIndex(this.pMC.g_hero.nQuest.guardId[3])].state2 = 31;
                        this.g_npc[getNpcIndex(this.pMC.g_hero.nQuest.guardId[3])].term = 225;
                    }
                } else if (this.g_quest[qIndex].state == 4 || this.g_quest[qIndex].state2 == 4) {
                } else {
                    this.pMC.g_hero.nQuest.scoutMap = this.g_quest[qIndex].targetid;
                    this.pMC.g_hero.nQuest.targetX = this.g_quest[qIndex].param[0];
                    this.pMC.g_hero.nQuest.targetY = this.g_quest[qIndex].param[1];
                }
            }
            if (this.g_quest[qIndex].target == 4 && this.g_quest[qIndex].todo == 7) {
                this.pMC.g_hero.nQuest.skillLevel = this.g_quest[qIndex].targetid;
                this.pMC.g_hero.nQuest.skillQuest = 11;
                this.pMC.g_hero.nQuest.skillUseCnt = 0;
            }
            j++;
        }
        // Clears all 20 drop slots, so g_dropItem must hold at least 20 entries.
        for (short l = 0; l < 20; l++) {
            this.g_dropItem[l].DropItem_init(0);
        }
        // At most one quest item is recreated: the first of quests 21, 8, 83, 73 and 100, in that
        // order, found in state 3. param[1], param[2] and param[3] go into the argument slots that
        // makeMapScreen fills with mapNo, x and y.
        if (this.g_quest[szutil.g_maingame.getQuestIndex(21)].state == 3) {
            createQuestItem(204, this.g_quest[szutil.g_maingame.getQuestIndex(21)].param[1], this.g_quest[szutil.g_maingame.getQuestIndex(21)].param[2], this.g_quest[szutil.g_maingame.getQuestIndex(21)].param[3], 998);
        } else if (this.g_quest[szutil.g_maingame.getQuestIndex(8)].state == 3) {
            createQuestItem(this.g_quest[szutil.g_maingame.getQuestIndex(8)].targetid, this.g_quest[szutil.g_maingame.getQuestIndex(8)].param[1], this.g_quest[szutil.g_maingame.getQuestIndex(8)].param[2], this.g_quest[szutil.g_maingame.getQuestIndex(8)].param[3], 998);
        } else if (this.g_quest[szutil.g_maingame.getQuestIndex(83)].state == 3) {
            createQuestItem(230, this.g_quest[szutil.g_maingame.getQuestIndex(83)].param[1], this.g_quest[szutil.g_maingame.getQuestIndex(83)].param[2], this.g_quest[szutil.g_maingame.getQuestIndex(83)].param[3], 998);
        } else if (this.g_quest[szutil.g_maingame.getQuestIndex(73)].state == 3) {
            createQuestItem(225, this.g_quest[szutil.g_maingame.getQuestIndex(73)].param[1], this.g_quest[szutil.g_maingame.getQuestIndex(73)].param[2], this.g_quest[szutil.g_maingame.getQuestIndex(73)].param[3], 998);
        } else if (this.g_quest[szutil.g_maingame.getQuestIndex(100)].state == 3) {
            createQuestItem(241, this.g_quest[szutil.g_maingame.getQuestIndex(100)].param[1], this.g_quest[szutil.g_maingame.getQuestIndex(100)].param[2], this.g_quest[szutil.g_maingame.getQuestIndex(100)].param[3], 998);
        }
    }

    void loadSaveInfo() {
        Hero t_hero = new Hero();
        // Checks save files hero0.sav to hero2.sav. A missing file shows as level, kind, map and
        // hardMode all 0. t_hero is reused across slots.
        for (int i = 0; i < 3; i++) {
            String fName = new StringBuffer("hero").append(i).append(".sav").toString();
            if (isExistFile(fName)) {
                byte[] byteData = FILE.FileRead(fName);
                t_hero.Byte2Data(byteData, 0);
                this.pMC.g_saveslot[i].kind = t_hero.kind;
                this.pMC.g_saveslot[i].level = t_hero.level;
                this.pMC.g_saveslot[i].curMapNo = t_hero.curMapNo;
                this.pMC.g_saveslot[i].hardMode = t_hero.hardMode;
                // Runs after each existing file is read and resets pMC.g_hero, not t_hero.
                this.pMC.g_hero.Hero_init((byte) 0);
            } else {
                this.pMC.g_saveslot[i].level = 0;
                this.pMC.g_saveslot[i].kind = 0;
                this.pMC.g_saveslot[i].curMapNo = 0;
                this.pMC.g_saveslot[i].hardMode = 0;
            }
        }
    }

    void loadTipDialog() {
        int max_width = 490;
        int startIdx = 0;
        // Tips wrap at 490 pixels, or 380 on a 320 screen.
        if (GlobalClass.screen_320) {
            max_width = 380;
        }
        int count = szutil.szRandMax(32);
        // Map 1903 always shows tip 2 instead of a random one.
        if (this.g_game.mapNo == 1903) {
            count = 2;
        }
        this.g_tip.curLine = 0;
        this.g_tip.nCount = 0;
        this.g_tip.offset = 0;
        this.g_tip.topbottom = 0;
        this.g_tip.start = 0;
        String msg = _TEXT2.stip_res[count];
        if (msg != null) {
            try {
                int s;
                int e;
                while (szutil.szGetStringWidth(msg) > max_width) {
                    e = msg.length();
                    s = 1;
                    while (s <= e) {
                        if (szutil.szGetStringWidth(msg.substring(startIdx, s)) >= max_width) {
                            this.g_tip.dialog[this.g_tip.nCount] = msg.substring(startIdx, s - 1);
                            this.g_tip.nCount++;
                            msg = msg.substring(s - 1, e);
                            break;
                        } else {
                            s++;
                        }
                    }
                }
                this.g_tip.dialog[this.g_tip.nCount] = msg;
                this.g_tip.nCount++;
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    void loadTutorialDialog(int index) {
        int startIdx = 0;
        String msg = _TEXT.evtstr_dat[index];
        this.g_dialog.nCount = 0;
        this.g_dialog.curLine = 0;
        this.g_dialog.offset = 0;
        this.g_dialog.topbottom = 0;
        if (msg != null) {
            try {
                int s2;
                int e;
                // Tutorial text wraps at 200 pixels by the same rule as loadMsg.
                while (szutil.szGetStringWidth(msg) > 200) {
                    e = msg.length();
                    s2 = 1;
                    while (s2 <= e) {
                        if (szutil.szGetStringWidth(msg.substring(startIdx, s2)) >= 200) {
                            this.g_dialog.dialog[this.g_dialog.nCount] = msg.substring(startIdx, s2 - 1);
                            this.g_dialog.nCount++;
                            msg = msg.substring(s2 - 1, e);
                            break;
                        } else {
                            s2++;
                        }
                    }
                }
                this.g_dialog.dialog[this.g_dialog.nCount] = msg;
                this.g_dialog.nCount++;
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    // Pushes the walkable up/down/left/right neighbours of a tile into the open list.
    void makeChildList(int p_i) {
        int[] t_child = new int[4];
        int cntx = p_i % this.g_game.mapW;
        int cnty = p_i / this.g_game.mapW;
        // Neighbours are stored as up, down, left, right. Example with mapW 10 and p_i 23: cntx 3,
        // cnty 2, giving up 13, down 33, left 22, right 24.
        t_child[3] = (this.g_game.mapW * cnty) + cntx + 1;
        t_child[2] = ((this.g_game.mapW * cnty) + cntx) - 1;
        t_child[0] = ((cnty - 1) * this.g_game.mapW) + cntx;
        t_child[1] = ((cnty + 1) * this.g_game.mapW) + cntx;
        short[] AttrID = this.g_game.AttrID;
        int checkRange = 3;
        // State 28 widens the search box from 3 to 40 tiles around the view.
        if (this.pMC.g_gameState == 28) {
            checkRange = 40;
        }
        for (int j = 0; j < 4; j++) {
            // A neighbour is kept only if it lies inside the on-screen tile box, widened by
            // checkRange tiles on each side. The box comes from the pixel bounds shifted right by
            // 4, so tiles are 16 pixels. The neighbour must also be inside AttrID, have bit 128
            // clear, and not be on the closed list. 999 is the not-found result of the list
            // lookups.
            if (t_child[j] % this.g_game.mapW >= (this.g_sx1 >> 4) - checkRange && t_child[j] % this.g_game.mapW <= (this.g_sx2 >> 4) + checkRange && t_child[j] / this.g_game.mapW >= (this.g_sy1 >> 4) - checkRange && t_child[j] / this.g_game.mapW <= (this.g_sy2 >> 4) + checkRange && t_child[j] >= 0 && t_child[j] < AttrID.length && (AttrID[t_child[j]] & 128) <= 0 && findData_ClosedList(t_child[j]) == 999) {
                push_OpenList(p_i, t_child[j]);
                // If the tile already had an open-list entry, only one survives. Entry t_idx is
                // pulled when entry 0 has the lower varF; otherwise entry 0 is pulled.
                int t_idx = findData_OpenList(0, t_child[j], 1);
                if (t_idx != 999) {
                    if (this.g_openTile[0].varF < this.g_openTile[t_idx].varF) {
                        pull_OpenList(t_idx);
                    } else {
                        pull_OpenList(0);
                    }
                }
            }
        }
    }

    void makeMapScreen() {
        int tmpL1_y2 = 0;
        int tmpL2_y2 = 0;
        int tmpAttr_y2 = 0;
        int[] questItemCandidate = new int[7];
        szutil.g_mapscreenImg = Image.createImage(this.g_game.mapWidth * GlobalClass.cs, this.g_game.mapHeight * GlobalClass.cs);
        szutil.g_grp.mapscreen = new MGraphics(szutil.g_mapscreenImg);
        this.g_temp.prevMapW = (short) this.g_game.mapW;
        this.g_temp.prevMapH = (short) this.g_game.mapH;
        short[] L1 = this.g_game.L1ID;
        short[] L2 = this.g_game.L2ID;
        short[] AttrID = this.g_game.AttrID;
        int[] image2 = new int[this.g_game.mapW * 2 * 2 * this.g_game.mapH * 2 * 2];
        int[] image = new int[this.g_game.mapW * 2 * this.g_game.mapH * 2];
        // Walkability overlay: each tile becomes a 2x2 pixel block, shaded where walkable.
        for (int i = 0; i < this.g_game.mapH; i++) {
            for (int j = 0; j < this.g_game.mapW; j++) {
                if ((AttrID[(this.g_game.mapW * i) + j] & 128) == 0) {
                    // Each tile fills a 2x2 block in an image mapW*2 pixels wide. Example with
                    // mapW 10: tile row 1, column 3 starts at pixel 40 + 6 = 46, and the pixel
                    // below it is 46 + 20 = 66.
                    image[(this.g_game.mapW * i * 2 * 2) + (j * 2)] = -1728053248;
                    image[((this.g_game.mapW * i * 2 * 2) + (j * 2)) + 1] = -1728053248;
                    image[(this.g_game.mapW * 2) + (this.g_game.mapW * i * 2 * 2) + (j * 2)] = -1728053248;
                    image[((this.g_game.mapW * 2) + (this.g_game.mapW * i * 2 * 2) + (j * 2)) + 1] = -1728053248;
                } else {
                    image[(this.g_game.mapW * i * 2 * 2) + (j * 2)] = 0;
                    image[((this.g_game.mapW * i * 2 * 2) + (j * 2)) + 1] = 0;
                    image[(this.g_game.mapW * 2) + (this.g_game.mapW * i * 2 * 2) + (j * 2)] = 0;
                    image[((this.g_game.mapW * 2) + (this.g_game.mapW * i * 2 * 2) + (j * 2)) + 1] = 0;
                }
            }
            // Rebuilt after every row; only the image made after the last row holds the whole
            // overlay.
            this.tmpImg = Image.createRGBImage(image, this.g_game.mapW * 2, this.g_game.mapH * 2, true);
        }
        this.g_depth.end = 0;
        // Sheet columns equal image width / 16. Example: a 128-pixel-wide sheet has 8 columns, so
        // id 19 is drawn from column 3, row 2, at source (48, 32).
        int tileCntX = (short) this.g_imgL1.getWidth() / 16;
        int tileCntY = (short) this.g_imgL2.getWidth() / 16;
        for (int cy = 0; cy < this.g_game.mapH; cy++) {
            for (int cx = 0; cx < this.g_game.mapW; cx++) {
                // IDs above 255 are written back as 0 in L1 itself before drawing.
                if (L1[tmpL1_y2 + cx] > 255) {
                    L1[tmpL1_y2 + cx] = 0;
                }
                int cntx = L1[tmpL1_y2 + cx] % tileCntX;
                int cnty = L1[tmpL1_y2 + cx] / tileCntX;
                szutil.szBitBlt(cx * 16, cy * 16, this.g_imgL1, cntx * 16, cnty * 16, 16, 16, szutil.g_grp.mapscreen);
                // L2 id 0 means no upper tile. The low five bits of AttrID choose the effect.
                if (L2[tmpL2_y2 + cx] != 0) {
                    int cntx2 = L2[tmpL2_y2 + cx] % tileCntY;
                    int cnty2 = L2[tmpL2_y2 + cx] / tileCntY;
                    szutil.szBitBltEffect(cx * 16, cy * 16, this.g_imgL2, cntx2 * 16, cnty2 * 16, 16, 16, AttrID[tmpAttr_y2 + cx] & 31, szutil.g_grp.mapscreen);
                }
            }
            // In states 11, 31 and 70 the loading screen is redrawn every 10 rows, every 50 drawn
            // objects and once after the tiles.
            if (cy % 10 == 0 && (this.pMC.g_gameState == 11 || this.pMC.g_gameState == 31 || this.pMC.g_gameState == 70)) {
                this.pMC.drawLoading(this.g_ani.curLoading, true);
            }
            tmpL1_y2 += this.g_game.mapW;
            tmpL2_y2 += this.g_game.mapW;
            tmpAttr_y2 += this.g_game.mapW;
        }
        if (this.pMC.g_gameState == 11 || this.pMC.g_gameState == 31 || this.pMC.g_gameState == 70) {
            this.pMC.drawLoading(this.g_ani.curLoading, true);
        }
        int questItemCandidateCnt = 0;
        for (int tmpI = 0; tmpI < this.g_count.obj; tmpI++) {
            // Objects with id 153 are gathered as candidates; questItemCandidate holds at most 7.
            if (this.g_obj[tmpI].id == 153) {
                questItemCandidate[questItemCandidateCnt] = tmpI;
                questItemCandidateCnt++;
            } else if (this.g_obj[tmpI].state != 0 && this.g_obj[tmpI].draw_m != 1 && this.g_obj[tmpI].draw_m != 2 && this.g_obj[tmpI].frame <= 1) {
                if (this.g_obj[tmpI].id >= 131 && this.g_obj[tmpI].id <= 138) {
                    if (this.pMC.g_gameState != 28) {
                        short qItemId = getQuestItemId(this.g_obj[tmpI].id);
                        // Starts at index 1 of questingId. The item spawns for the first matching
                        // target-2 quest whose collected count is still below param[0], at most
                        // once per object.
                        for (int tmpQ = 1; tmpQ < this.pMC.g_hero.questingCnt; tmpQ++) {
                            if (this.g_quest[this.pMC.g_hero.questingId[tmpQ]].target == 2 && this.g_quest[this.pMC.g_hero.questingId[tmpQ]].targetid == qItemId) {
                                boolean t_false = true;
                                int tmpC = 0;
                                while (true) {
                                    if (tmpC >= this.pMC.g_hero.collectCount) {
                                        break;
                                    } else if (this.pMC.g_hero.collectId[tmpC] == this.g_quest[this.pMC.g_hero.questingId[tmpQ]].targetid && this.pMC.g_hero.collectCnt[tmpC] >= this.g_quest[this.pMC.g_hero.questingId[tmpQ]].param[0]) {
                                        t_false = false;
                                        break;
                                    } else {
                                        tmpC++;
                                    }
                                }
                                if (t_false) {
                                    int t_pos = getQuestItemPos();
                                    // getQuestItemPos packs x in the high 16 bits and y in the low
                                    // 16.
                                    createQuestItem(qItemId, this.g_game.mapNo, t_pos >> 16, t_pos & 65535, 999);
                                    break;
                                }
                            }
                        }
                    }
                } else {
                    short imgW = (short) this.g_imgObj[this.g_obj[tmpI].id].getWidth();
                    short imgH = (short) this.g_imgObj[this.g_obj[tmpI].id].getHeight();
                    short pFlip = this.g_obj[tmpI].flip;
                    short pRotate = this.g_obj[tmpI].rotate;
                    short pZoom = this.g_obj[tmpI].zoom;
                    short pAlpha = this.g_obj[tmpI].alpha;
                    short pEffect = this.g_obj[tmpI].effect;
                    if (tmpI % 50 == 0 && (this.pMC.g_gameState == 11 || this.pMC.g_gameState == 31 || this.pMC.g_gameState == 70)) {
                        this.pMC.drawLoading(this.g_ani.curLoading, true);
                    }
                    szutil.szBitBltEx(this.g_obj[tmpI].x, this.g_obj[tmpI].y, this.g_imgObj[this.g_obj[tmpI].id], 0, 0, imgW, imgH, pFlip, pRotate, pZoom, pAlpha, pEffect, szutil.g_grp.mapscreen);
                    // State 0 marks the object as baked, which lets the loop at the end free its
                    // image.
                    this.g_obj[tmpI].state = 0;
                }
            }
        }
        // When szRatio(20) succeeds, one id-153 candidate is picked at random to spawn item 900 at
        // its position.
        if (questItemCandidateCnt > 0 && szutil.szRatio(20)) {
            int r2 = szutil.szRandMax(questItemCandidateCnt);
            createQuestItem(900, this.g_game.mapNo, this.g_obj[questItemCandidate[r2]].x, this.g_obj[questItemCandidate[r2]].y, 999);
        }
        // Map thema 3 keeps its tile images and layer IDs; every other thema frees them once
        // baked.
        if (getMapThema(this.g_game.mapNo) != 3) {
            if (this.g_imgL1 != null) {
                this.g_imgL1.Release();
                this.g_imgL1 = null;
            }
            this.g_game.L1ID = null;
            if (this.g_imgL2 != null) {
                this.g_imgL2.Release();
                this.g_imgL2 = null;
            }
            this.g_game.L2ID = null;
        }
        this.g_ani.bBeachEffet = false;
        // Objects baked into the map screen no longer need their own images.
        for (int tmpI2 = 0; tmpI2 < this.g_count.obj; tmpI2++) {
            if (this.g_obj[tmpI2].state == 0 && this.g_imgObj[this.g_obj[tmpI2].id] != null) {
                this.g_imgObj[this.g_obj[tmpI2].id].Release();
            }
        }
    }

    void makeScreenShot(Graphics gps, int addY) {
        szutil.g_grp.screenShot = gps;
        // Copies the main screen into gps with effect 13.
        szutil.szBitBltEffect(0, 0, szutil.g_mainscreenImg, 0, 0, szutil.g_dw, szutil.g_dh, 13, szutil.g_grp.screenShot);
    }

    void moveCamera(int tx, int ty, int quake) {
        this.g_game.focus_tx = tx;
        this.g_game.focus_ty = ty;
        int t_mx = szutil.szAbs(this.g_game.focus_tx - this.g_game.focus_x);
        if (this.g_game.focus_x < this.g_game.focus_tx) {
            // Each axis moves 25 per call while 50 or more away. Otherwise it moves by quake,
            // capped at the remaining distance, so it never overshoots. Example: focus_x 100,
            // target 130, quake 8 gives 108. A quake of 0 stops movement inside 50.
            if (t_mx >= 50) {
                this.g_game.focus_x += 25;
            } else if (t_mx <= quake) {
                this.g_game.focus_x += t_mx;
            } else {
                this.g_game.focus_x += quake;
            }
        } else if (this.g_game.focus_x > this.g_game.focus_tx) {
            if (t_mx >= 50) {
                this.g_game.focus_x -= 25;
            } else if (t_mx <= quake) {
                this.g_game.focus_x -= t_mx;
            } else {
                this.g_game.focus_x -= quake;
            }
        }
        int t_my = szutil.szAbs(this.g_game.focus_ty - this.g_game.focus_y);
        if (this.g_game.focus_y < this.g_game.focus_ty) {
            if (t_my >= 50) {
                this.g_game.focus_y += 25;
            } else if (t_my <= quake) {
                this.g_game.focus_y += t_my;
            } else {
                this.g_game.focus_y += quake;
            }
        } else if (this.g_game.focus_y > this.g_game.focus_ty) {
            if (t_my >= 50) {
                this.g_game.focus_y -= 25;
            } else if (t_my <= quake) {
                this.g_game.focus_y -= t_my;
            } else {
                this.g_game.focus_y -= quake;
            }
        }
        // The view's top-left is the focus minus szutil.g_grp.hw and hh. g_sx2 and g_sy2 are not
        // changed here.
        this.g_sx1 = this.g_game.focus_x - szutil.g_grp.hw;
        this.g_sy1 = this.g_game.focus_y - szutil.g_grp.hh;
    }
}
