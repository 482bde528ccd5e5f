package com.lanbevio.guardGame;
import com.lanbevio.guard.Image;

class maingame {

    Image g_imgCoolNum, g_imgPlus;
    byte[] g_imgSkillBuf;
    byte[] g_iconBuffer;
    int g_nCurEvent;
    public String g_skilliconName; //res파일명에 사용됨
    MainCanvas pMC;
    /* 게임진행상태 */
    Game g_game;
    /* 얼만큼 등등..... */
    Count g_count;
    /* 에니매이션 컨트롤 */
    AniCount g_ani;
    /* 임시변수 저장용 */
    TempSave g_temp;
    /* 게임내에 나오는 아이템..... */
    Item g_item[];
    /* 게임내에 나오는 퀘스트...... */
    Quest g_quest[];
    /* 게임내에 나오는 이벤트...... */
    Evnt g_event[];
    /* 이벤트시 쓰이는 스크립트..... */
    Script g_script[];
    /* 이벤트시 사용할 스프라이트들..... */
    MySprite g_sprLutoCriff;
    MySprite g_sprPinksPeil;
    MySprite g_sprDummy;
    MySprite g_sprDDong;
    MySprite g_sprHitEffect;
    MySprite g_sprEmoticon;
    MySprite g_sprNoticeQ;
    MySprite g_sprComaEffect;
    MySprite g_sprRegen;
    MySprite g_sprLink;
    MySprite g_sprBubble;
    /* 게임전반적 이미지 */
    Image g_imgGui[];
    /* 아이템 아이콘 */
    Image g_imgIcon[];
    /* 전투스킬 아이콘 */
    public Image g_imgSkill[];
    /* 대화이미지 */
    Dialogue g_dialog;
    //새로운 Gui이미지
    Image Img_gui[];
    //새로운 레벨
    Image Img_leve[];

    void loadDataFile() {
        int i, j;

        // 게임 테이블
        g_count.item = _TEXT3.item_dat.length;
        j = 0;
        j = j + 2;


        for (i = 0; i < g_count.item; i++) {
            // Each cell is parsed with parseInt and narrowed to short. A non-numeric cell throws
            // and stops loading, and values outside the short range wrap.
            g_item[i].id = (short) Integer.parseInt(_TEXT3.item_dat[i][0]);
            g_item[i].icon = (short) Integer.parseInt(_TEXT3.item_dat[i][1]);
            g_item[i].buyPrice = Integer.parseInt(_TEXT3.item_dat[i][2]);
            g_item[i].kind = (short) Integer.parseInt(_TEXT3.item_dat[i][3]);
            g_item[i].usejob = (short) Integer.parseInt(_TEXT3.item_dat[i][4]);
            g_item[i].grade = (short) Integer.parseInt(_TEXT3.item_dat[i][5]);
            g_item[i].uselevel = (short) Integer.parseInt(_TEXT3.item_dat[i][6]);
            g_item[i].attack = (short) Integer.parseInt(_TEXT3.item_dat[i][7]);
            g_item[i].defense = (short) Integer.parseInt(_TEXT3.item_dat[i][8]);
            g_item[i].str = (short) Integer.parseInt(_TEXT3.item_dat[i][9]);
            g_item[i].dex = (short) Integer.parseInt(_TEXT3.item_dat[i][10]);
            g_item[i].sta = (short) Integer.parseInt(_TEXT3.item_dat[i][11]);
            g_item[i].intel = (short) Integer.parseInt(_TEXT3.item_dat[i][12]);

            g_item[i].shopItem = (short) Integer.parseInt(_TEXT3.item_dat[i][13]);
            g_item[i].randOption = (short) Integer.parseInt(_TEXT3.item_dat[i][14]);
            g_item[i].gamble = (short) Integer.parseInt(_TEXT3.item_dat[i][15]);
            g_item[i].setid = (short) Integer.parseInt(_TEXT3.item_dat[i][16]);
            g_item[i].useItem = (short) Integer.parseInt(_TEXT3.item_dat[i][17]);
            g_item[i].socket = (short) Integer.parseInt(_TEXT3.item_dat[i][18]);
            g_item[i].reSell = (short) Integer.parseInt(_TEXT3.item_dat[i][19]);
            g_item[i].mail = (short) Integer.parseInt(_TEXT3.item_dat[i][20]);
            g_item[i].name = _TEXT3.item_dat[i][21];
            g_item[i].description = _TEXT3.item_dat[i][22];
            g_item[i].reName = null;
            g_item[i].build = 0;
            if (g_item[i].kind == 2) {
                // Sell price is 23% of the gamble value for kind 2 and of the buy price otherwise,
                // truncated, so a buy price of 150 gives 3450/100 = 34.
                g_item[i].sellPrice = g_item[i].gamble * 23 / 100;
            } else {
                if (g_item[i].kind == 5 && g_item[i].shopItem == 1) {
                    // Kind 5 shop items always sell for 690.
                    g_item[i].sellPrice = 690;
                } else {
                    g_item[i].sellPrice = g_item[i].buyPrice * 23 / 100;
                }

            }
            // A use level of 0 in the table is treated as level 1.
            if (g_item[i].uselevel == 0) {
                g_item[i].uselevel = 1;
            }
        }

        // 퀘스트 테이블
        for (i = 0; i < 150; i++) {
            g_quest[i].Quest_init(0);
        }

        g_count.quest = _TEXT2.quest_dat.length;
        j = j + 2;
        for (i = 0; i < g_count.quest; i++) {
            // The quest id is the row index, not a table column; num is read separately.
            g_quest[i].id = (short) i;
            g_quest[i].num = (short) Integer.parseInt(_TEXT2.quest_dat[i][0]);
            g_quest[i].kind = (short) Integer.parseInt(_TEXT2.quest_dat[i][1]);
            g_quest[i].type = (short) Integer.parseInt(_TEXT2.quest_dat[i][2]);
            g_quest[i].from = (short) Integer.parseInt(_TEXT2.quest_dat[i][3]);
            g_quest[i].to = (short) Integer.parseInt(_TEXT2.quest_dat[i][4]);
            g_quest[i].todo = (short) Integer.parseInt(_TEXT2.quest_dat[i][5]);
            g_quest[i].target = (short) Integer.parseInt(_TEXT2.quest_dat[i][6]);
            g_quest[i].targetid = (short) Integer.parseInt(_TEXT2.quest_dat[i][7]);
            for (j = 0; j < 6; j++) {
                g_quest[i].param[j] = (short) Integer.parseInt(_TEXT2.quest_dat[i][j + 8]);
            }
            g_quest[i].level = (short) Integer.parseInt(_TEXT2.quest_dat[i][14]);
            g_quest[i].prevQuest = (short) Integer.parseInt(_TEXT2.quest_dat[i][15]);

            g_quest[i].gold = (short) Integer.parseInt(_TEXT2.quest_dat[i][16]);
            g_quest[i].expr = (short) Integer.parseInt(_TEXT2.quest_dat[i][17]);
            g_quest[i].itemCount = (short) Integer.parseInt(_TEXT2.quest_dat[i][18]);
            for (j = 0; j < 4; j++) {
                // Reward item id and count alternate from column 19: pair 0 uses columns 19 and
                // 20, pair 3 uses 25 and 26.
                g_quest[i].itemid[j] = (short) Integer.parseInt(_TEXT2.quest_dat[i][j * 2 + 19]);
                g_quest[i].itemCnt[j] = (short) Integer.parseInt(_TEXT2.quest_dat[i][j * 2 + 19 + 1]);
            }
            g_quest[i].evtNo = (short) Integer.parseInt(_TEXT2.quest_dat[i][27]);
            g_quest[i].subject = _TEXT2.quest_dat[i][28];
            g_quest[i].body1 = _TEXT2.quest_dat[i][29];
            g_quest[i].body2 = _TEXT2.quest_dat[i][30];
            g_quest[i].body3 = _TEXT2.quest_dat[i][31];
            g_quest[i].mission = _TEXT2.quest_dat[i][32];
        }
        // 게임내에 나오는 이벤트...... 
        for (i = 0; i < 30; i++) {
            g_event[i].Evnt_init(0);
        }
        g_count.nEvent = _DATA.event_dat.length;
        for (i = 0; i < g_count.nEvent; i++) {
            g_event[i].id = _DATA.event_dat[i][0];
            g_event[i].mapno = _DATA.event_dat[i][1];
            g_event[i].trigger = _DATA.event_dat[i][2];
            g_event[i].param1 = _DATA.event_dat[i][3];
            g_event[i].param2 = _DATA.event_dat[i][4];
            g_event[i].param3 = _DATA.event_dat[i][5];
            g_event[i].param4 = _DATA.event_dat[i][6];
            g_event[i].prevEvt = _DATA.event_dat[i][7];
            g_event[i].scrPos = _DATA.event_dat[i][8];
            g_event[i].scrLen = _DATA.event_dat[i][9];
            // Execution state starts cleared; loadEventState later sets it from the hero's saved
            // flags.
            g_event[i].execute = 0;
        }
    }

    void loadDialog(int talk_num) {
        int i;
        String temp = _TEXT.evtstr_dat[talk_num];
        g_dialog.nCount = 0;
        g_dialog.curLine = 0;
        g_dialog.offset = 0;
        g_dialog.topbottom = 0; /* 위 */
        szutil.Memset(g_dialog.dialog, "", 16);
        // Null text leaves the dialog cleared with no lines.
        if (temp == null) {
            return;
        }
        try {

            // Wraps the text into lines narrower than 280 width units. Each line ends one
            // character before the width reaches 280, and text no wider than 280 stays one line.
            while (szutil.szGetStringWidth(temp) > 280) {
                int strLength = temp.length();
                for (i = 1; i <= strLength; i++) {
                    if (szutil.szGetStringWidth(temp.substring(0, i)) >= 280) {
                        g_dialog.dialog[g_dialog.nCount] = temp.substring(0, i - 1);
                        g_dialog.nCount++;
                        temp = temp.substring(i - 1, strLength);
                        break;
                    }
                }
            }
            g_dialog.dialog[g_dialog.nCount] = temp;
            g_dialog.nCount++;
        } catch (java.lang.Exception e) {
            e.printStackTrace();
        }
    }

    void loadDialogLine(String tempstr) {

        int i;
        int strLength;
        int lineCount = 0;
        if (tempstr == null) {
            return;
        }
        String temp = tempstr;

        try {
            while (true) {
                // Same wrapping at 195, written into g_message.dialog. Lines left from an earlier
                // call are not cleared, so only the first nCount lines are current.
                if (szutil.szGetStringWidth(temp) > 195) {
                    strLength = temp.length();

                    for (i = 1; i <= strLength; i++) {
                        if (szutil.szGetStringWidth(temp.substring(0, i)) >= 195) {
                            pMC.g_message.dialog[lineCount] = temp.substring(0, i - 1);
                            lineCount++;
                            temp = temp.substring(i - 1, strLength);
                            break;
                        }
                    }
                } else {
                    pMC.g_message.dialog[lineCount] = temp;
                    lineCount++;
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Set after the catch, so the count covers the lines stored before any error. A null
        // string returns before this and leaves the previous count.
        g_temp.nCount = lineCount;

    }

    void loadEndingDialog() {
    }

    void loadEventScript() {

        for (int i = 0; i < g_event[g_nCurEvent].scrLen; i++) {
            // Copies scrLen rows starting at row scrPos, e.g. scrPos 40 and scrLen 3 fill
            // g_script[0..2] from rows 40 to 42. g_script must hold at least scrLen entries.
            g_script[i].command = _DATA2.script_dat[g_event[g_nCurEvent].scrPos + i][0];
            g_script[i].who = _DATA2.script_dat[g_event[g_nCurEvent].scrPos + i][1];
            g_script[i].param1 = _DATA2.script_dat[g_event[g_nCurEvent].scrPos + i][2];
            g_script[i].param2 = _DATA2.script_dat[g_event[g_nCurEvent].scrPos + i][3];
            g_script[i].param3 = _DATA2.script_dat[g_event[g_nCurEvent].scrPos + i][4];
            g_script[i].param4 = _DATA2.script_dat[g_event[g_nCurEvent].scrPos + i][5];
            g_script[i].param5 = _DATA2.script_dat[g_event[g_nCurEvent].scrPos + i][6];
            g_script[i].param6 = _DATA2.script_dat[g_event[g_nCurEvent].scrPos + i][7];
            g_script[i].pos = _DATA2.script_dat[g_event[g_nCurEvent].scrPos + i][8];

        }

    }

    void loadEventState() {

        for (short i = 0; i < g_count.nEvent; i++) {
            // 이미 실행되었으면 더 이상 실행되지 않는다.
            if (pMC.g_hero.bEventEx[i]) {
                g_event[i].execute = 1;
            } else {
                g_event[i].execute = 0;
            }
        }
    }

    void loadGameImage() {
        int i;


        // 몬스터 전투이펙트
        szutil.szLoadSprite(900, g_sprHitEffect);
        // Progress is redrawn between loads so the loading screen advances.
        pMC.drawLoading(g_ani.curLoading, true);
        // 얼굴 표정 이펙트 
        szutil.szLoadSprite(940, g_sprEmoticon);
        // 설미 혼절 이펙트
        szutil.szLoadSprite(299, g_sprComaEffect);
        pMC.drawLoading(g_ani.curLoading, true);
        g_imgPlus = szutil.szLoadResIMG("ui.res", 2);

        szutil.szLoadSprite(902, g_sprRegen);
        szutil.szLoadSprite(903, g_sprLink);
        pMC.drawLoading(g_ani.curLoading, true);

        // 대미지 숫자
        for (i = 0; i < 5; i++) {

            // number.res images 0–4 are damage digits, 5–8 are HP/MP digits and 10 is the cooldown
            // digits.
            pMC.g_imgDeNum[i] = szutil.szLoadResIMG("number.res", i);
        }
        // HP,MP숫자 표시용
        for (i = 0; i < 4; i++) {
            pMC.g_imgSmNum[i] = szutil.szLoadResIMG("number.res", i + 5);
        }
        // 스킬 쿨링타임 숫자용
        g_imgCoolNum = szutil.szLoadResIMG("number.res", 10);

        szutil.szLoadSprite(50, g_sprNoticeQ);
        pMC.drawLoading(g_ani.curLoading, true);
        // 대화 버블
        szutil.szLoadSprite(51, g_sprBubble);

        // 스킬 아이콘파일 로딩
        if (pMC.g_hero.kind == 0) {
            g_skilliconName = "skillicon_1.res";
        } else {
            g_skilliconName = "skillicon_2.res";
        }

        for (i = 0; i < 8; i++) {
            if (pMC.g_hero.skillSlot[i].equiped != (short) 0) {

                // Slot kinds 2 and up hold items and take their icon from the item table; lower
                // kinds are skills loaded by id. Images already present are reused, and the
                // counters only grow on a fresh load.
                if (pMC.g_hero.skillSlot[i].kind >= 2) {



                    if (g_imgIcon[g_item[pMC.g_hero.skillSlot[i].id].icon] == null) {
                        g_imgIcon[g_item[pMC.g_hero.skillSlot[i].id].icon] = szutil.szLoadResIMG("gicon.res", g_item[pMC.g_hero.skillSlot[i].id].icon);
                        g_iconBuffer[g_item[pMC.g_hero.skillSlot[i].id].icon]++;
                    }
                } else {

                    if (g_imgSkill[pMC.g_hero.skillSlot[i].id] == null) {

                        g_imgSkill[pMC.g_hero.skillSlot[i].id] = szutil.szLoadResIMG(g_skilliconName, pMC.g_hero.skillSlot[i].id);
                        g_imgSkillBuf[i]++;
                    }

                }

            }

        }
    }

    void loadGui() {
        szutil.szLoadRes("gui.res", g_imgGui);

        //新加载的Gui图片
        //UI素材
        for (int i = 0; i < Img_gui.length; i++) {
            Img_gui[i] = szutil.szCreateImage("gui/" + i + ".png");
        }

        //角色等级的进度string
        for (int i = 0; i < Img_leve.length; i++) {
            Img_leve[i] = szutil.szCreateImage("leve/" + i + ".png");
        }
    }

    void loadHeroCostume(MySprite pMySpr) {
        int curFrame = 0, i;
        // Maps each equipment slot to a costume row and file number: slot 0 head → 1, slot 2 chest
        // → 2, slot 3 legs → 4, slot 4 hands → 3, slot 5 decoration → 5. Slot 1 is always skipped.
        int[] costnum = new int[6];
        costnum[0] = 1; //머리
        costnum[2] = 2; //가슴
        costnum[3] = 4; //다리
        costnum[4] = 3; //손(손가락)
        costnum[5] = 5; // 장식

        for (int slot = 0; slot < 6; slot++) {
            if (slot == 1) {
                continue;
            }
            int C_curSlot = -1;
            if (pMC.g_hero.equipment[slot].equiped != (short) 0) {
                C_curSlot = costnum[slot];
                int row = C_curSlot;
                // Grade 4 items always use frame 9. Otherwise the frame comes from the item id,
                // e.g. head id 41 → 2, chest id 26 → (26-20)/2 = 3, hands id 7 → 3.
                if (g_item[pMC.g_hero.equipment[slot].id].grade == 4) {
                    curFrame = 9;
                } else if (row == 1) {
                    curFrame = pMC.g_hero.equipment[slot].id - 39;
                } //머리
                else if (row == 2) {
                    curFrame = (pMC.g_hero.equipment[slot].id - 20) / 2;
                } //가슴
                else if (row == 3) {
                    curFrame = pMC.g_hero.equipment[slot].id / 2;
                } //손(손가락)
                else if (row == 4) {
                    curFrame = pMC.g_hero.equipment[slot].id - 50;
                } //	 다리
                else if (row == 5) {
                    curFrame = pMC.g_hero.equipment[slot].id - 60;
                } // 장식

                // Frame 0 draws no costume for the slot, and a helmet option of 0 hides the head
                // piece.
                if (curFrame == 0 || (row == 1 && pMC.g_option.helmet == 0)) {
                    continue;
                }

                if (row == 1) {
                    // Head frame 1 needs the extra sprite 113, and any other head frame releases
                    // it. An ani_count of 0 is read as not loaded.
                    if (curFrame == 1) {
                        if (g_sprDDong.ani_count == 0) {
                            szutil.szLoadSprite(113, g_sprDDong);
                        }
                    } else {
                        if (g_sprDDong.ani_count != 0) {
                            szutil.szReleaseSprite(g_sprDDong);
                        }
                    }
                }

                // Costume file layout: a 4-byte frame count, then for each frame a 12-byte header
                // (frame number, resource slot, image length) followed by that many image bytes.
                // The first header sits at offset 4 and its image starts at offset 16.
                byte[] pChar = szutil.szGetResource("img_240/costume" + C_curSlot + ".res");
                int curPos = 0;
                int nFrameNum = szutil.szByteToInt(pChar, 0);
                curPos = curPos + 4;

                for (i = 0; i < nFrameNum; i++) {

                    int frame_num = szutil.szByteToInt(pChar, curPos + 0);
                    int res_slot = szutil.szByteToInt(pChar, curPos + 4);
                    int img_len = szutil.szByteToInt(pChar, curPos + 8);
                    curPos = curPos + 12;

                    if (szutil.gSpriteRes[res_slot].img == null) {
                        // Every skipped record must still advance by img_len, or the next header
                        // would be read from image bytes.
                        curPos = curPos + img_len;

                        continue;
                    }
                    // Only the record for the chosen frame replaces the slot image, and slots with
                    // no image yet are never filled here.
                    if (!(frame_num == curFrame)) {
                        curPos = curPos + img_len;
                        continue;
                    }

                    byte[] p = new byte[img_len];

                    System.arraycopy(pChar, curPos, p, 0, img_len);
                    szutil.gSpriteRes[res_slot].img = szutil.szCreateImage(p, 0, img_len);
                    curPos = curPos + img_len;
                }

            }
        }

    }

    void loadHeroSprite(int hero_kind) {
        boolean bDiffThema = false;
        // The theme changes when moving between themes up to 1 and themes above 1.
        if (getMapThema(pMC.g_hero.prevMapNo) <= 1 && getMapThema(g_game.mapNo) > 1) {
            bDiffThema = true;
        }
        if (getMapThema(pMC.g_hero.prevMapNo) > 1 && getMapThema(g_game.mapNo) <= 1) {
            bDiffThema = true;
        }

        if (hero_kind == 0) {
            szutil.szReleaseSprite(g_sprLutoCriff);
            System.out.println("g_sprLutoCriff.ani_count=================" + g_sprLutoCriff.ani_count);
            if (bDiffThema) {
                /* 로또의 경우 */
                if (getMapThema(g_game.mapNo) <= 1) {
                    // Lower themes use sprite 114 for this hero and higher ones use 101.
                    szutil.szLoadSprite(114, g_sprLutoCriff);
                } else {
                    szutil.szLoadSprite(101, g_sprLutoCriff);
                }
            } else {
                if (g_sprLutoCriff.ani_count == 0) {
                    if (getMapThema(g_game.mapNo) <= 1) {
                        szutil.szLoadSprite(114, g_sprLutoCriff);
                    } else {
                        szutil.szLoadSprite(101, g_sprLutoCriff);
                    }
                }
            }
        } else if (hero_kind == 1) {
            szutil.szReleaseSprite(g_sprPinksPeil);
            if (bDiffThema) {
                /* 핀스피일의 경우 */
                if (getMapThema(g_game.mapNo) <= 1) {
                    // Entering a lower theme clears acc. In higher themes an acc above 0 picks
                    // sprite 121 instead of 120.
                    if (pMC.g_hero.acc > 0) {
                        pMC.g_hero.acc = (short) 0;
                    }
                    szutil.szLoadSprite(141, g_sprPinksPeil);
                } else {
                    if (pMC.g_hero.acc > 0) {
                        szutil.szLoadSprite(121, g_sprPinksPeil);
                    } else {
                        szutil.szLoadSprite(120, g_sprPinksPeil);
                    }
                }
            } else {
                if (g_sprPinksPeil.ani_count == 0) {
                    if (getMapThema(g_game.mapNo) <= 1) {
                        szutil.szLoadSprite(141, g_sprPinksPeil);
                    } else {
                        if (pMC.g_hero.acc > 0) {
                            szutil.szLoadSprite(121, g_sprPinksPeil);
                        } else {
                            szutil.szLoadSprite(120, g_sprPinksPeil);
                        }
                    }
                }
            }
        } else if (hero_kind == 2) {
            // Kinds 2 and 3 always reload the dummy sprite, with 114 or 141; any other kind loads
            // nothing.
            szutil.szReleaseSprite(g_sprDummy);
            szutil.szLoadSprite(114, g_sprDummy);
        } else if (hero_kind == 3) {
            szutil.szReleaseSprite(g_sprDummy);
            szutil.szLoadSprite(141, g_sprDummy);
        }
    }
}
