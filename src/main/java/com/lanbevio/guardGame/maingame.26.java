package com.lanbevio.guardGame;
import com.lanbevio.guard.GlobalClass;
import com.lanbevio.guard.Image;

/**
 * Holds the info menu's slide offsets, animation counters, skill selection state and the images
 * for each tab.
 */
class maingame {
    boolean screen_320B;
    boolean screen_320E;
    boolean INFOMENU42;
    boolean SkillChoice_Touch;
    boolean SkillChoice_Touch1;
    boolean SkillChoice_Touch3;
    boolean InfoInven_neaten;

    int Info_MoveLX;
    int Info_MoveMX;
    int Info_MoveRX;

    int Info_MoveMY;
    int Info_MovemX;

    int Info_MovemY;
    int Info_MovelX;

    int Info_MovebY;
    int Info_MoverX;

    int Info_MoveTY;
    int SkillMove_Y;

    int SkillMove_Y1;
    int Info_count;

    int InfoQuest_X;
    int SkillChoice;

    int SkillChoice_;
    int SkillChoice_subordinate;

    int INFOMENU42_count;
    MainCanvas pMC;
    InfoKey g_info;

    TempSave g_temp;
    PassiveEffect g_pass;

    Item[] g_item;
    Quest[] g_quest;

    Image g_imgGold;
    Image[] g_imgInfo;
    Image[] g_imgIcon;

    public Image[] g_imgSkill;
    Image[] Img_INFOMENU;

    Image[] Img_InfoEquip;
    MySprite g_sprLutoCriff;

    MySprite g_sprPinksPeil;
    Image[] Img_InfoInven;

    Image[] Img_InfoSkill;

    Image[] Img_InfoQuest;
    Image[] Img_InfoSystem;

    /**
     * Draws one frame of the info menu tab given by g_info.cursor1. Each call draws and then
     * advances that tab's slide offsets or counters, so repeated frames animate the panels in. The
     * saved game state is restored once a tab's counter reaches its end value.
     */
    void drawInfoMenu() {
        // The game scene and the background are drawn first so that the menu is painted over them.
        drawPlay();
        this.pMC.draw_BG();
        // g_info.cursor1 picks the tab: 0..5 draw a tab, and any other value draws nothing. In the
        // tab strip, the active tab uses the wide image [1] and the others use [0]. Tab k's label
        // is Img_INFOMENU[k+2] when inactive and [k+8] when active.
        switch (this.g_info.cursor1) {
            case 0:
                // This check runs at the start of the frame. Info_MovelX only becomes 0 after the
                // slide finishes (see the end of this case), so the saved game state comes back on
                // the frame after that, and this last frame still draws the menu.
                if (this.Info_MovelX == 0) {
                    this.pMC.g_gameState = this.pMC.g_gameState_save;
                }
                szutil.szDrawImage(this.Img_INFOMENU[1], 0, 9, szutil.g_grp.mainscreen);
                for (int i = 0; i < 5; i++) {
                    szutil.szDrawImage(this.Img_INFOMENU[0], this.Img_INFOMENU[1].getWidth() + (this.Img_INFOMENU[0].getWidth() * i), 9, szutil.g_grp.mainscreen);
                }
                szutil.szDrawImage(this.Img_INFOMENU[8], (this.Img_INFOMENU[1].getWidth() / 2) - (this.Img_INFOMENU[8].getWidth() / 2), ((this.Img_INFOMENU[1].getHeight() / 2) + 9) - (this.Img_INFOMENU[8].getHeight() / 2), szutil.g_grp.mainscreen);
                for (int i = 0; i < 5; i++) {
                    szutil.szDrawImage(this.Img_INFOMENU[i + 3], (this.Img_INFOMENU[1].getWidth() + (this.Img_INFOMENU[0].getWidth() * i) + (this.Img_INFOMENU[0].getWidth() / 2)) - (this.Img_INFOMENU[i + 3].getWidth() / 2), ((this.Img_INFOMENU[0].getHeight() / 2) + 9) - (this.Img_INFOMENU[i + 3].getHeight() / 2), szutil.g_grp.mainscreen);
                }
                szutil.szDrawImage(this.Img_INFOMENU[14], 0, this.Img_INFOMENU[1].getHeight() + 10, szutil.g_grp.mainscreen);
                // Only kinds 0 and 1 have a header image here; any other kind draws none.
                if (this.pMC.g_hero.kind == 0) {
                    szutil.szDrawImage(this.Img_INFOMENU[25], (szutil.g_dw / 2) - (this.Img_INFOMENU[25].getWidth() / 2), this.Img_INFOMENU[1].getHeight() + 15, szutil.g_grp.mainscreen);
                } else if (this.pMC.g_hero.kind == 1) {
                    szutil.szDrawImage(this.Img_INFOMENU[52], (szutil.g_dw / 2) - (this.Img_INFOMENU[52].getWidth() / 2), this.Img_INFOMENU[1].getHeight() + 15, szutil.g_grp.mainscreen);
                }
                if (this.pMC.g_hero.kind == 0) {
                    szutil.szDrawImage(this.Img_INFOMENU[15], 0 - this.Info_MoveLX, this.Img_INFOMENU[1].getHeight() + 15, szutil.g_grp.mainscreen);
                } else if (this.pMC.g_hero.kind == 1) {
                    szutil.szDrawImage(this.Img_INFOMENU[16], 0 - this.Info_MoveLX, this.Img_INFOMENU[1].getHeight() + 15, szutil.g_grp.mainscreen);
                }
                for (int i = 1; i < 4; i++) {
                    szutil.szDrawImage(this.Img_INFOMENU[17], 0 - this.Info_MovelX, this.Img_INFOMENU[1].getHeight() + 15 + ((this.Img_INFOMENU[16].getHeight() + 3) * i), szutil.g_grp.mainscreen);
                    szutil.szDrawImage(this.Img_INFOMENU[i + 17], 5 - this.Info_MovelX, this.Img_INFOMENU[1].getHeight() + 19 + ((this.Img_INFOMENU[16].getHeight() + 3) * i), szutil.g_grp.mainscreen);
                    szutil.szDrawImage(this.Img_INFOMENU[44], 5 - this.Info_MovelX, this.Img_INFOMENU[1].getHeight() + 19 + ((this.Img_INFOMENU[16].getHeight() + 3) * i) + this.Img_INFOMENU[18].getHeight(), szutil.g_grp.mainscreen);
                }
                // Each row is laid out right to left from the right edge of [44]. The maximum goes
                // at the edge, the -1 value getNumSorting to its left, and the current value a
                // further 5 px left.
                int getNumSorting = getNumSorting(this.pMC.g_hero.maxhp, 5, 1);
                int width = this.Img_INFOMENU[44].getWidth() - this.Info_MovelX;
                int height = this.Img_INFOMENU[1].getHeight() + 19;
                drawNum7(width, height + this.Img_INFOMENU[16].getHeight() + 3, this.pMC.g_hero.maxhp, 0, 1, szutil.g_grp.mainscreen);
                int width2 = (this.Img_INFOMENU[44].getWidth() - getNumSorting) - this.Info_MovelX;
                int height2 = this.Img_INFOMENU[1].getHeight() + 19;
                drawNum7(width2, height2 + this.Img_INFOMENU[16].getHeight() + 3, -1, 0, 1, szutil.g_grp.mainscreen);
                int width3 = ((this.Img_INFOMENU[44].getWidth() - getNumSorting) - 5) - this.Info_MovelX;
                int height3 = this.Img_INFOMENU[1].getHeight() + 19;
                drawNum7(width3, height3 + this.Img_INFOMENU[16].getHeight() + 3, this.pMC.g_hero.hp, 0, 1, szutil.g_grp.mainscreen);
                // The bar is 120 px wide at full HP and 3 px tall. For example, hp 45 of maxhp 90
                // gives 60 px. maxhp must be non-zero, and hp above maxhp draws a bar longer than
                // 120.
                szutil.szBitBlt(5 - this.Info_MovelX, this.Img_INFOMENU[1].getHeight() + 19 + (this.Img_INFOMENU[16].getHeight() + 3) + this.Img_INFOMENU[18].getHeight(), this.Img_INFOMENU[21], 0, 0, (this.pMC.g_hero.hp * 120) / this.pMC.g_hero.maxhp, 3, szutil.g_grp.mainscreen);
                int getNumSorting2 = getNumSorting(this.pMC.g_hero.maxmp, 5, 1);
                int width4 = this.Img_INFOMENU[44].getWidth() - this.Info_MovelX;
                int height4 = this.Img_INFOMENU[1].getHeight() + 19;
                drawNum7(width4, height4 + ((this.Img_INFOMENU[16].getHeight() + 3) * 2), this.pMC.g_hero.maxmp, 0, 1, szutil.g_grp.mainscreen);
                int width5 = (this.Img_INFOMENU[44].getWidth() - getNumSorting2) - this.Info_MovelX;
                int height5 = this.Img_INFOMENU[1].getHeight() + 19;
                drawNum7(width5, height5 + ((this.Img_INFOMENU[16].getHeight() + 3) * 2), -1, 0, 1, szutil.g_grp.mainscreen);
                int width6 = ((this.Img_INFOMENU[44].getWidth() - getNumSorting2) - 5) - this.Info_MovelX;
                int height6 = this.Img_INFOMENU[1].getHeight() + 19;
                drawNum7(width6, height6 + ((this.Img_INFOMENU[16].getHeight() + 3) * 2), this.pMC.g_hero.mp, 0, 1, szutil.g_grp.mainscreen);
                szutil.szBitBlt(5 - this.Info_MovelX, this.Img_INFOMENU[1].getHeight() + 19 + ((this.Img_INFOMENU[16].getHeight() + 3) * 2) + this.Img_INFOMENU[18].getHeight(), this.Img_INFOMENU[22], 0, 0, (this.pMC.g_hero.mp * 120) / this.pMC.g_hero.maxmp, 3, szutil.g_grp.mainscreen);
                int getNumSorting3 = getNumSorting(this.pMC.g_hero.maxexpr, 5, 1);
                int width7 = this.Img_INFOMENU[44].getWidth() - this.Info_MovelX;
                int height7 = this.Img_INFOMENU[1].getHeight() + 19;
                drawNum7(width7, height7 + ((this.Img_INFOMENU[16].getHeight() + 3) * 3), this.pMC.g_hero.maxexpr, 0, 1, szutil.g_grp.mainscreen);
                int width8 = (this.Img_INFOMENU[44].getWidth() - getNumSorting3) - this.Info_MovelX;
                int height8 = this.Img_INFOMENU[1].getHeight() + 19;
                drawNum7(width8, height8 + ((this.Img_INFOMENU[16].getHeight() + 3) * 3), -1, 0, 1, szutil.g_grp.mainscreen);
                int width9 = ((this.Img_INFOMENU[44].getWidth() - getNumSorting3) - 5) - this.Info_MovelX;
                int height9 = this.Img_INFOMENU[1].getHeight() + 19;
                drawNum7(width9, height9 + ((this.Img_INFOMENU[16].getHeight() + 3) * 3), this.pMC.g_hero.expr, 0, 1, szutil.g_grp.mainscreen);
                // The same scale applies to EXP, so maxexpr must be non-zero.
                szutil.szBitBlt(5 - this.Info_MovelX, this.Img_INFOMENU[1].getHeight() + 19 + ((this.Img_INFOMENU[16].getHeight() + 3) * 3) + this.Img_INFOMENU[18].getHeight(), this.Img_INFOMENU[23], 0, 0, (this.pMC.g_hero.expr * 120) / this.pMC.g_hero.maxexpr, 3, szutil.g_grp.mainscreen);
                szutil.szDrawImage(this.Img_INFOMENU[24], 0 - this.Info_MoveLX, ((szutil.g_dh / 2) + (this.Img_INFOMENU[24].getHeight() / 2)) + 20, szutil.g_grp.mainscreen);
                // The four status values are drawn only after the left panel has fully arrived.
                if (this.Info_MoveLX == 0) {
                    // The status icons are 13x13 cells of g_imgInfo[1] at source x 0, 13, 26 and
                    // 39. They are stacked one icon height plus 3 apart, in the same order as the
                    // values below.
                    szutil.szBitBlt(5, ((szutil.g_dh / 2) + ((this.Img_INFOMENU[24].getHeight() * 3) / 2)) + 24, this.g_imgInfo[1], 0, 0, 13, 13, szutil.g_grp.mainscreen);
                    int height10 = ((szutil.g_dh / 2) + ((this.Img_INFOMENU[24].getHeight() * 3) / 2)) + 24 + this.g_imgInfo[1].getHeight() + 3;
                    szutil.szBitBlt(5, height10, this.g_imgInfo[1], 13, 0, 13, 13, szutil.g_grp.mainscreen);
                    int height11 = ((szutil.g_dh / 2) + ((this.Img_INFOMENU[24].getHeight() * 3) / 2)) + 24 + ((this.g_imgInfo[1].getHeight() + 3) * 2);
                    szutil.szBitBlt(5, height11, this.g_imgInfo[1], 26, 0, 13, 13, szutil.g_grp.mainscreen);
                    int height12 = ((szutil.g_dh / 2) + ((this.Img_INFOMENU[24].getHeight() * 3) / 2)) + 24 + ((this.g_imgInfo[1].getHeight() + 3) * 3);
                    szutil.szBitBlt(5, height12, this.g_imgInfo[1], 39, 0, 13, 13, szutil.g_grp.mainscreen);
                    for (int i = 0; i < 4; i++) {
                        szutil.szDrawImage(this.Img_INFOMENU[i + 45], 20, ((szutil.g_dh / 2) + ((this.Img_INFOMENU[24].getHeight() * 3) / 2)) + 20 + ((this.g_imgInfo[1].getHeight() + 3) * i), szutil.g_grp.mainscreen);
                    }
                    drawNum7(this.Img_INFOMENU[45].getWidth() + 30, ((szutil.g_dh / 2) + ((this.Img_INFOMENU[24].getHeight() * 3) / 2)) + 28, this.pMC.g_hero.bleeding, 0, 1, szutil.g_grp.mainscreen);
                    int width10 = this.Img_INFOMENU[45].getWidth() + 30;
                    int height13 = (szutil.g_dh / 2) + ((this.Img_INFOMENU[24].getHeight() * 3) / 2) + 28;
                    drawNum7(width10, height13 + this.g_imgInfo[1].getHeight() + 3, this.pMC.g_hero.weakness, 0, 1, szutil.g_grp.mainscreen);
                    int width11 = this.Img_INFOMENU[45].getWidth() + 30;
                    int height14 = ((szutil.g_dh / 2) + ((this.Img_INFOMENU[24].getHeight() * 3) / 2)) + 28;
                    drawNum7(width11, height14 + ((this.g_imgInfo[1].getHeight() + 3) * 2), this.pMC.g_hero.infection, 0, 1, szutil.g_grp.mainscreen);
                    int width12 = this.Img_INFOMENU[45].getWidth() + 30;
                    int height15 = ((szutil.g_dh / 2) + ((this.Img_INFOMENU[24].getHeight() * 3) / 2)) + 28;
                    drawNum7(width12, height15 + ((this.g_imgInfo[1].getHeight() + 3) * 3), this.pMC.g_hero.freezing, 0, 1, szutil.g_grp.mainscreen);
                }
                // The four stat boxes alternate: odd rows are shifted 20 px right. Info_MoverX is
                // added, so a positive value pushes the boxes off the right edge.
                for (int i = 0; i < 4; i++) {
                    szutil.szDrawImage(this.Img_INFOMENU[i + 27], ((szutil.g_dw - this.Img_INFOMENU[27].getWidth()) + ((i % 2) * 20)) + this.Info_MoverX, this.Img_INFOMENU[1].getHeight() + 17 + ((this.Img_INFOMENU[27].getHeight() + 3) * i), szutil.g_grp.mainscreen);
                    szutil.szDrawImage(this.Img_INFOMENU[i + 31], (((szutil.g_dw - this.Img_INFOMENU[27].getWidth()) + ((i % 2) * 20)) + 20) + this.Info_MoverX, this.Img_INFOMENU[1].getHeight() + 17 + ((this.Img_INFOMENU[27].getHeight() + 3) * i) + 7, szutil.g_grp.mainscreen);
                }
                drawNum7(((((szutil.g_dw - this.Img_INFOMENU[27].getWidth()) + 20) + this.Img_INFOMENU[31].getWidth()) + 25) + this.Info_MoverX, this.Img_INFOMENU[1].getHeight() + 17 + 9, this.pMC.g_hero.attack, 0, 0, szutil.g_grp.mainscreen);
                // Rows 1 and 3 add the extra 20 px to follow the stagger. defense, hit and fatal
                // are shown divided by 10 and truncated, so 125 shows as 12.
                drawNum7(((((szutil.g_dw - this.Img_INFOMENU[27].getWidth()) + 20) + 20) + this.Img_INFOMENU[31].getWidth()) + 25 + this.Info_MoverX, this.Img_INFOMENU[1].getHeight() + 17 + ((this.Img_INFOMENU[27].getHeight() + 3) * 1) + 9, this.pMC.g_hero.defense / 10, 0, 0, szutil.g_grp.mainscreen);
                drawNum7(((((szutil.g_dw - this.Img_INFOMENU[27].getWidth()) + 20) + this.Img_INFOMENU[31].getWidth()) + 25) + this.Info_MoverX, this.Img_INFOMENU[1].getHeight() + 17 + ((this.Img_INFOMENU[27].getHeight() + 3) * 2) + 9, this.pMC.g_hero.hit / 10, 0, 0, szutil.g_grp.mainscreen);
                drawNum7(((((szutil.g_dw - this.Img_INFOMENU[27].getWidth()) + 20) + 20) + this.Img_INFOMENU[31].getWidth()) + 25 + this.Info_MoverX, this.Img_INFOMENU[1].getHeight() + 17 + ((this.Img_INFOMENU[27].getHeight() + 3) * 3) + 9, this.pMC.g_hero.fatal / 10, 0, 0, szutil.g_grp.mainscreen);
                szutil.szDrawImage(this.Img_INFOMENU[35], szutil.g_dw - this.Img_INFOMENU[35].getWidth(), (szutil.g_dh - this.Img_INFOMENU[35].getHeight()) + this.Info_MovebY, szutil.g_grp.mainscreen);
                szutil.szDrawImage(this.Img_INFOMENU[36], (szutil.g_dw - this.Img_INFOMENU[35].getWidth()) + 12, ((szutil.g_dh - this.Img_INFOMENU[35].getHeight()) + 5) + this.Info_MovebY, szutil.g_grp.mainscreen);
                szutil.szDrawImage(this.Img_INFOMENU[37], (szutil.g_dw - this.Img_INFOMENU[37].getWidth()) - 5, ((szutil.g_dh - this.Img_INFOMENU[37].getHeight()) - 5) + this.Info_MovebY, szutil.g_grp.mainscreen);
                for (int i = 0; i < 4; i++) {
                    szutil.szDrawImage(this.Img_INFOMENU[i + 38], ((szutil.g_dw - this.Img_INFOMENU[37].getWidth()) + 5) + ((this.Img_INFOMENU[42].getWidth() + 10) * i), ((szutil.g_dh - this.Img_INFOMENU[37].getHeight()) + 2) + this.Info_MovebY, szutil.g_grp.mainscreen);
                    szutil.szDrawImage(this.Img_INFOMENU[42], ((szutil.g_dw - this.Img_INFOMENU[37].getWidth()) + 5) + ((this.Img_INFOMENU[42].getWidth() + 10) * i), ((szutil.g_dh - this.Img_INFOMENU[37].getHeight()) + this.Img_INFOMENU[39].getHeight()) + 2 + this.Info_MovebY, szutil.g_grp.mainscreen);
                }
                // INFOMENU42_count picks the highlighted column and lines up with the four columns
                // only for values 0..3.
                if (this.INFOMENU42) {
                    szutil.szDrawImage(this.Img_INFOMENU[43], ((szutil.g_dw - this.Img_INFOMENU[37].getWidth()) + 5) + ((this.Img_INFOMENU[42].getWidth() + 10) * this.INFOMENU42_count), ((szutil.g_dh - this.Img_INFOMENU[37].getHeight()) + this.Img_INFOMENU[39].getHeight()) + 2 + this.Info_MovebY, szutil.g_grp.mainscreen);
                }
                // The columns are [42] width plus 10 apart and hold str, dex, vit and intel in
                // that order.
                int width13 = (((szutil.g_dw - this.Img_INFOMENU[37].getWidth()) + 5) + this.Img_INFOMENU[38].getWidth()) + 17;
                drawNum7(width13, ((szutil.g_dh - this.Img_INFOMENU[37].getHeight()) + 3) + this.Info_MovebY, this.g_temp.str, 0, 1, szutil.g_grp.mainscreen);
                int width14 = ((((szutil.g_dw - this.Img_INFOMENU[37].getWidth()) + 5) + this.Img_INFOMENU[38].getWidth()) + 17) + (this.Img_INFOMENU[42].getWidth() + 10);
                drawNum7(width14, ((szutil.g_dh - this.Img_INFOMENU[37].getHeight()) + 3) + this.Info_MovebY, this.g_temp.dex, 0, 1, szutil.g_grp.mainscreen);
                int width15 = ((((szutil.g_dw - this.Img_INFOMENU[37].getWidth()) + 5) + this.Img_INFOMENU[38].getWidth()) + 17) + ((this.Img_INFOMENU[42].getWidth() + 10) * 2);
                drawNum7(width15, ((szutil.g_dh - this.Img_INFOMENU[37].getHeight()) + 3) + this.Info_MovebY, this.g_temp.vit, 0, 1, szutil.g_grp.mainscreen);
                int width16 = ((((szutil.g_dw - this.Img_INFOMENU[37].getWidth()) + 5) + this.Img_INFOMENU[38].getWidth()) + 17) + ((this.Img_INFOMENU[42].getWidth() + 10) * 3);
                drawNum7(width16, ((szutil.g_dh - this.Img_INFOMENU[37].getHeight()) + 3) + this.Info_MovebY, this.g_temp.intel, 0, 1, szutil.g_grp.mainscreen);
                szutil.szDrawImage(this.Img_INFOMENU[50], (szutil.g_dw - this.Img_INFOMENU[35].getWidth()) + 5, (szutil.g_dh - this.Img_INFOMENU[37].getHeight()) + this.Info_MovebY, szutil.g_grp.mainscreen);
                int width17 = (((szutil.g_dw - this.Img_INFOMENU[35].getWidth()) + 12) + this.Img_INFOMENU[50].getWidth()) + 10;
                drawNum7(width17, ((szutil.g_dh - this.Img_INFOMENU[37].getHeight()) + 2) + this.Info_MovebY, this.pMC.g_hero.stat_point, 0, 1, szutil.g_grp.mainscreen);
                szutil.szDrawImage(this.Img_INFOMENU[49], szutil.g_dw - this.Img_INFOMENU[35].getWidth(), (szutil.g_dh - this.Img_INFOMENU[49].getHeight()) - 5 + this.Info_MovebY, szutil.g_grp.mainscreen);
                // Slide the side panels in until their offsets reach zero
                if (this.Info_MoveLX > 0) {
                    // MoveLX and MoverX step by 32 per frame, while MovebY jumps straight to 0. A
                    // start value that is a multiple of 32 lands exactly on 0: 96 goes to 64, 32,
                    // 0.
                    this.Info_MoveLX -= 32;
                    this.Info_MovebY = 0;
                    this.Info_MoverX -= 32;
                } else {
                    this.Info_MoveLX = 0;
                    this.Info_MoverX = 0;
                }
                // Info_MovelX is not stepped. The HP/MP/EXP rows stay off screen until the panel
                // lands and then appear in a single step.
                if (this.Info_MoveLX == 0) {
                    this.Info_MovelX = 0;
                    return;
                }
                return;
            case 1:
                // Info_count goes 0 -> 1 on the first frame after the slide settles, then rises by
                // one each frame. Frames with a count of 1, 2 and 3 draw 1, 3 and 5 markers. At 4
                // the saved state is restored while 5 markers are still drawn.
                if (this.Info_count == 4) {
                    this.pMC.g_gameState = this.pMC.g_gameState_save;
                }
                int equipOffsetX = 0;
                // On 320-wide screens the equipment layout moves 35 px right.
                if (GlobalClass.screen_320) {
                    equipOffsetX = 35;
                    this.screen_320E = false;
                }
                szutil.szDrawImage(this.Img_INFOMENU[0], 0, 9, szutil.g_grp.mainscreen);
                szutil.szDrawImage(this.Img_INFOMENU[1], this.Img_INFOMENU[0].getWidth(), 9, szutil.g_grp.mainscreen);
                for (int i = 1; i < 5; i++) {
                    szutil.szDrawImage(this.Img_INFOMENU[0], this.Img_INFOMENU[1].getWidth() + (this.Img_INFOMENU[0].getWidth() * i), 9, szutil.g_grp.mainscreen);
                }
                szutil.szDrawImage(this.Img_INFOMENU[9], (this.Img_INFOMENU[0].getWidth() + (this.Img_INFOMENU[1].getWidth() / 2)) - (this.Img_INFOMENU[9].getWidth() / 2), ((this.Img_INFOMENU[1].getHeight() / 2) + 9) - (this.Img_INFOMENU[9].getHeight() / 2), szutil.g_grp.mainscreen);
                szutil.szDrawImage(this.Img_INFOMENU[2], (this.Img_INFOMENU[0].getWidth() / 2) - (this.Img_INFOMENU[2].getWidth() / 2), ((this.Img_INFOMENU[0].getHeight() / 2) + 9) - (this.Img_INFOMENU[2].getHeight() / 2), szutil.g_grp.mainscreen);
                for (int i = 1; i < 5; i++) {
                    szutil.szDrawImage(this.Img_INFOMENU[i + 3], (this.Img_INFOMENU[1].getWidth() + (this.Img_INFOMENU[0].getWidth() * i) + (this.Img_INFOMENU[0].getWidth() / 2)) - (this.Img_INFOMENU[i + 3].getWidth() / 2), ((this.Img_INFOMENU[0].getHeight() / 2) + 9) - (this.Img_INFOMENU[i + 3].getHeight() / 2), szutil.g_grp.mainscreen);
                }
                szutil.szDrawImage(this.Img_INFOMENU[14], 0, this.Img_INFOMENU[1].getHeight() + 10, szutil.g_grp.mainscreen);
                if (this.pMC.g_hero.kind == 0) {
                    // Kind 0 uses g_sprLutoCriff, and every other kind uses g_sprPinksPeil.
                    szutil.szDrawSprite(this.g_sprLutoCriff, (szutil.g_grp.hw - 6) + equipOffsetX, szutil.g_grp.hh + 10, 0, 4, true, szutil.g_grp.mainscreen);
                } else {
                    szutil.szDrawSprite(this.g_sprPinksPeil, (szutil.g_grp.hw - 6) + equipOffsetX, szutil.g_grp.hh + 10, 0, 4, true, szutil.g_grp.mainscreen);
                }
                // The six equipment slots close in on the centre. The top slot is pulled up by
                // Info_MoveMY, the left column left by Info_MoveMX, the right column right by
                // Info_MovemX, and the bottom slot down by Info_MovemY. Each offset then shrinks
                // toward zero.
                szutil.szDrawImage(this.Img_InfoEquip[1], (szutil.g_dw / 2) - (this.Img_InfoEquip[1].getWidth() / 2) + equipOffsetX, (this.Img_INFOMENU[1].getHeight() + 22) - this.Info_MoveMY, szutil.g_grp.mainscreen);
                // The left column sits 2.5 slot widths left of the screen centre, and the right
                // column starts 1.5 widths right of it. For example, with g_dw 240 and slot width
                // 30 the left column is at x 45, the centre slot at 105 and the right column at
                // 165. Rows are one slot height plus 3 apart.
                szutil.szDrawImage(this.Img_InfoEquip[2], (((szutil.g_dw / 2) - ((this.Img_InfoEquip[1].getWidth() * 5) / 2)) - this.Info_MoveMX) + equipOffsetX, this.Img_INFOMENU[1].getHeight() + 22 + (this.Img_InfoEquip[1].getHeight() + 3), szutil.g_grp.mainscreen);
                szutil.szDrawImage(this.Img_InfoEquip[4], ((((this.Img_InfoEquip[1].getWidth() * 3) / 2) + (szutil.g_dw / 2)) + this.Info_MovemX) + equipOffsetX, this.Img_INFOMENU[1].getHeight() + 22 + (this.Img_InfoEquip[1].getHeight() + 3), szutil.g_grp.mainscreen);
                szutil.szDrawImage(this.Img_InfoEquip[3], (((szutil.g_dw / 2) - ((this.Img_InfoEquip[1].getWidth() * 5) / 2)) - this.Info_MoveMX) + equipOffsetX, this.Img_INFOMENU[1].getHeight() + 22 + ((this.Img_InfoEquip[1].getHeight() + 3) * 2), szutil.g_grp.mainscreen);
                szutil.szDrawImage(this.Img_InfoEquip[5], ((((this.Img_InfoEquip[1].getWidth() * 3) / 2) + (szutil.g_dw / 2)) + this.Info_MovemX) + equipOffsetX, this.Img_INFOMENU[1].getHeight() + 22 + ((this.Img_InfoEquip[1].getHeight() + 3) * 2), szutil.g_grp.mainscreen);
                szutil.szDrawImage(this.Img_InfoEquip[6], (szutil.g_dw / 2) - (this.Img_InfoEquip[1].getWidth() / 2) + equipOffsetX, (this.Img_INFOMENU[1].getHeight() + 22 + ((this.Img_InfoEquip[1].getHeight() + 3) * 3)) + this.Info_MovemY, szutil.g_grp.mainscreen);
                if (this.Info_count == 1) {
                    // The markers are [14] width minus 2 apart, so neighbours overlap by 2 px, and
                    // they spread symmetrically from the centre.
                    szutil.szDrawImage(this.Img_InfoEquip[14], ((szutil.g_dw / 2) - (this.Img_InfoEquip[14].getWidth() / 2)) + equipOffsetX, szutil.g_dh - ((this.Img_InfoEquip[14].getHeight() * 3) / 2), szutil.g_grp.mainscreen);
                    this.Info_count++;
                } else if (this.Info_count == 2) {
                    szutil.szDrawImage(this.Img_InfoEquip[14], ((szutil.g_dw / 2) - (this.Img_InfoEquip[14].getWidth() / 2)) + equipOffsetX, szutil.g_dh - ((this.Img_InfoEquip[14].getHeight() * 3) / 2), szutil.g_grp.mainscreen);
                    szutil.szDrawImage(this.Img_InfoEquip[14], (((szutil.g_dw / 2) - (this.Img_InfoEquip[14].getWidth() / 2)) + ((this.Img_InfoEquip[14].getWidth() - 2) * (-1))) + equipOffsetX, szutil.g_dh - ((this.Img_InfoEquip[14].getHeight() * 3) / 2), szutil.g_grp.mainscreen);
                    szutil.szDrawImage(this.Img_InfoEquip[14], (((szutil.g_dw / 2) - (this.Img_InfoEquip[14].getWidth() / 2)) + ((this.Img_InfoEquip[14].getWidth() - 2) * 1)) + equipOffsetX, szutil.g_dh - ((this.Img_InfoEquip[14].getHeight() * 3) / 2), szutil.g_grp.mainscreen);
                    this.Info_count++;
                } else if (this.Info_count == 3 || this.Info_count == 4) {
                    szutil.szDrawImage(this.Img_InfoEquip[14], ((szutil.g_dw / 2) - (this.Img_InfoEquip[14].getWidth() / 2)) + equipOffsetX, szutil.g_dh - ((this.Img_InfoEquip[14].getHeight() * 3) / 2), szutil.g_grp.mainscreen);
                    szutil.szDrawImage(this.Img_InfoEquip[14], (((szutil.g_dw / 2) - (this.Img_InfoEquip[14].getWidth() / 2)) + ((this.Img_InfoEquip[14].getWidth() - 2) * (-1))) + equipOffsetX, szutil.g_dh - ((this.Img_InfoEquip[14].getHeight() * 3) / 2), szutil.g_grp.mainscreen);
                    szutil.szDrawImage(this.Img_InfoEquip[14], (((szutil.g_dw / 2) - (this.Img_InfoEquip[14].getWidth() / 2)) + ((this.Img_InfoEquip[14].getWidth() - 2) * 1)) + equipOffsetX, szutil.g_dh - ((this.Img_InfoEquip[14].getHeight() * 3) / 2), szutil.g_grp.mainscreen);
                    szutil.szDrawImage(this.Img_InfoEquip[14], (((szutil.g_dw / 2) - (this.Img_InfoEquip[14].getWidth() / 2)) + ((this.Img_InfoEquip[14].getWidth() - 2) * (-2))) + equipOffsetX, szutil.g_dh - ((this.Img_InfoEquip[14].getHeight() * 3) / 2), szutil.g_grp.mainscreen);
                    szutil.szDrawImage(this.Img_InfoEquip[14], (((szutil.g_dw / 2) - (this.Img_InfoEquip[14].getWidth() / 2)) + ((this.Img_InfoEquip[14].getWidth() - 2) * 2)) + equipOffsetX, szutil.g_dh - ((this.Img_InfoEquip[14].getHeight() * 3) / 2), szutil.g_grp.mainscreen);
                    this.Info_count++;
                }
                // The left list has six rows 25 px apart and slides with Info_MoveLX.
                szutil.szDrawImage(this.Img_InfoEquip[7], 0 - this.Info_MoveLX, this.Img_INFOMENU[1].getHeight() + 22, szutil.g_grp.mainscreen);
                for (int i = 0; i < 6; i++) {
                    szutil.szDrawImage(this.Img_InfoEquip[i + 8], 13 - this.Info_MoveLX, ((this.Img_INFOMENU[1].getHeight() + 24) + this.Img_InfoEquip[8].getHeight()) + (i * 25), szutil.g_grp.mainscreen);
                }
                if (!GlobalClass.screen_320) {
                    szutil.szDrawImage(this.Img_InfoEquip[18], (szutil.g_dw - this.Img_InfoEquip[18].getWidth()) + this.Info_MoverX, szutil.g_dh - this.Img_InfoEquip[18].getHeight(), szutil.g_grp.mainscreen);
                    szutil.szDrawImage(this.Img_InfoEquip[21], (szutil.g_dw - this.Img_InfoEquip[18].getWidth()) + this.Info_MoverX, (szutil.g_dh - this.Img_InfoEquip[23].getHeight()) - 3, szutil.g_grp.mainscreen);
                }
                // Once the side panel has arrived, all slide offsets are zeroed together. On the
                // first such frame Info_count is raised from 0 to start the marker sequence.
                if (this.Info_MoveLX <= 0) {
                    this.Info_MoveLX = 0;
                    this.Info_MoverX = 0;
                    this.Info_MoveMX = 0;
                    this.Info_MovemX = 0;
                    this.Info_MoveMY = 0;
                    this.Info_MovemY = 0;
                    if (this.Info_count == 0) {
                        this.Info_count++;
                        return;
                    }
                    return;
                }
                this.Info_MoveLX -= 32;
                this.Info_MovebY = 0;
                this.Info_MoverX = 0;
                // The equipment slots move 16 per frame against 32 for the side panels. A slot
                // offset that is still non-zero when Info_MoveLX reaches 0 is snapped to 0 in the
                // branch above.
                this.Info_MoveMX -= 16;
                this.Info_MovemX -= 16;
                this.Info_MoveMY -= 16;
                this.Info_MovemY -= 16;
                return;
            case 2:
                int invenOffsetX = 0;
                if (GlobalClass.screen_320) {
                    // The right panel's x becomes g_dw + Info_MoveRX, so on 320-wide screens its
                    // left edge starts at the screen's right edge.
                    invenOffsetX = this.Img_InfoInven[10].getWidth();
                }
                szutil.szDrawImage(this.Img_INFOMENU[0], 0, 9, szutil.g_grp.mainscreen);
                szutil.szDrawImage(this.Img_INFOMENU[0], this.Img_INFOMENU[0].getWidth(), 9, szutil.g_grp.mainscreen);
                szutil.szDrawImage(this.Img_INFOMENU[1], this.Img_INFOMENU[0].getWidth() * 2, 9, szutil.g_grp.mainscreen);
                for (int i = 2; i < 5; i++) {
                    szutil.szDrawImage(this.Img_INFOMENU[0], this.Img_INFOMENU[1].getWidth() + (this.Img_INFOMENU[0].getWidth() * i), 9, szutil.g_grp.mainscreen);
                }
                szutil.szDrawImage(this.Img_INFOMENU[10], (this.Img_INFOMENU[0].getWidth() * 2) + (this.Img_INFOMENU[1].getWidth() / 2) - (this.Img_INFOMENU[9].getWidth() / 2), ((this.Img_INFOMENU[1].getHeight() / 2) + 9) - (this.Img_INFOMENU[9].getHeight() / 2), szutil.g_grp.mainscreen);
                szutil.szDrawImage(this.Img_INFOMENU[2], (this.Img_INFOMENU[0].getWidth() / 2) - (this.Img_INFOMENU[2].getWidth() / 2), ((this.Img_INFOMENU[0].getHeight() / 2) + 9) - (this.Img_INFOMENU[2].getHeight() / 2), szutil.g_grp.mainscreen);
                szutil.szDrawImage(this.Img_INFOMENU[3], (this.Img_INFOMENU[0].getWidth() + (this.Img_INFOMENU[0].getWidth() / 2)) - (this.Img_INFOMENU[3].getWidth() / 2), ((this.Img_INFOMENU[0].getHeight() / 2) + 9) - (this.Img_INFOMENU[3].getHeight() / 2), szutil.g_grp.mainscreen);
                for (int i = 2; i < 5; i++) {
                    szutil.szDrawImage(this.Img_INFOMENU[i + 3], (this.Img_INFOMENU[1].getWidth() + (this.Img_INFOMENU[0].getWidth() * i) + (this.Img_INFOMENU[0].getWidth() / 2)) - (this.Img_INFOMENU[i + 3].getWidth() / 2), ((this.Img_INFOMENU[0].getHeight() / 2) + 9) - (this.Img_INFOMENU[i + 3].getHeight() / 2), szutil.g_grp.mainscreen);
                }
                szutil.szDrawImage(this.Img_INFOMENU[14], 0, this.Img_INFOMENU[1].getHeight() + 10, szutil.g_grp.mainscreen);
                // Bag tabs: selected, owned, or locked
                for (int i = 0; i < this.Info_count; i++) {
                    // Tab i is placed at (tab width + 5) * i + 32.
                    if (i < this.pMC.g_hero.bagCount) {
                        if (this.g_info.cursor2 == i) {
                            szutil.szDrawImage(this.Img_InfoInven[2], ((this.Img_InfoInven[0].getWidth() + 5) * i) + 32, this.Img_INFOMENU[1].getHeight() + 20, szutil.g_grp.mainscreen);
                        } else {
                            szutil.szDrawImage(this.Img_InfoInven[0], ((this.Img_InfoInven[0].getWidth() + 5) * i) + 32, this.Img_INFOMENU[1].getHeight() + 20, szutil.g_grp.mainscreen);
                        }
                    } else {
                        szutil.szDrawImage(this.Img_InfoInven[1], ((this.Img_InfoInven[0].getWidth() + 5) * i) + 32, this.Img_INFOMENU[1].getHeight() + 20, szutil.g_grp.mainscreen);
                    }
                }
                szutil.szDrawImage(this.Img_InfoInven[3], this.Info_MoverX + 15, (this.Img_INFOMENU[1].getHeight() + 20) + this.Img_InfoInven[0].getHeight(), szutil.g_grp.mainscreen);
                // The 3x8 grid gives the 24 bag slots that the icon loop below fills.
                for (int row = 0; row < 3; row++) {
                    for (int col = 0; col < 8; col++) {
                        szutil.szDrawImage(this.Img_InfoInven[4], (((this.Img_InfoInven[4].getWidth() / 2) + 5) + 4 + (this.Img_InfoInven[4].getWidth() * col)) + this.Info_MoverX, ((this.Img_INFOMENU[1].getHeight() + 25) + this.Img_InfoInven[0].getHeight()) + (this.Img_InfoInven[4].getHeight() * row), szutil.g_grp.mainscreen);
                    }
                }
                szutil.szDrawImage(this.Img_InfoInven[8], 15 - this.Info_MoveLX, szutil.g_dh - this.Img_InfoInven[8].getHeight(), szutil.g_grp.mainscreen);
                szutil.szDrawImage(this.Img_InfoInven[9], 22 - this.Info_MoveLX, (szutil.g_dh - this.Img_InfoInven[8].getHeight()) + 8, szutil.g_grp.mainscreen);
                for (int i = -3; i < 4; i++) {
                    szutil.szDrawImage(this.Img_InfoInven[4], ((this.Img_InfoInven[8].getWidth() / 2) + (this.Img_InfoInven[4].getWidth() * i)) - this.Info_MoveLX, (szutil.g_dh - this.Img_InfoInven[4].getHeight()) - 5, szutil.g_grp.mainscreen);
                }
                // Both images are placed using [6]'s size, so [7] must match it to line up.
                if (this.InfoInven_neaten) {
                    szutil.szDrawImage(this.Img_InfoInven[7], ((this.Img_InfoInven[3].getWidth() + 15) - 3) - this.Img_InfoInven[6].getWidth() + this.Info_MoverX, ((((this.Img_INFOMENU[1].getHeight() + 20) + this.Img_InfoInven[0].getHeight()) + this.Img_InfoInven[3].getHeight()) - 4) - this.Img_InfoInven[6].getHeight(), szutil.g_grp.mainscreen);
                } else {
                    szutil.szDrawImage(this.Img_InfoInven[6], ((this.Img_InfoInven[3].getWidth() + 15) - 3) - this.Img_InfoInven[6].getWidth() + this.Info_MoverX, ((((this.Img_INFOMENU[1].getHeight() + 20) + this.Img_InfoInven[0].getHeight()) + this.Img_InfoInven[3].getHeight()) - 4) - this.Img_InfoInven[6].getHeight(), szutil.g_grp.mainscreen);
                }
                // The gold icon ends at the panel centre, and the amount is placed half its text
                // width past the centre.
                szutil.szDrawImage(this.g_imgGold, (((this.Img_InfoInven[3].getWidth() / 2) + 15) - this.g_imgGold.getWidth()) + this.Info_MoverX, (szutil.g_dh - this.Img_InfoInven[8].getHeight()) - (this.g_imgGold.getHeight() / 2), szutil.g_grp.mainscreen);
                int width18 = ((this.Img_InfoInven[3].getWidth() / 2) + 15) + (szutil.szGetStringWidth("" + this.pMC.g_hero.gold) / 2) + this.Info_MoverX;
                drawNum7(width18, szutil.g_dh - this.Img_InfoInven[8].getHeight(), this.pMC.g_hero.gold, 0, 1, szutil.g_grp.mainscreen);
                szutil.szDrawImage(this.Img_InfoInven[10], (szutil.g_dw - this.Img_InfoInven[10].getWidth()) + this.Info_MoveRX + invenOffsetX, szutil.g_dh - this.Img_InfoInven[10].getHeight(), szutil.g_grp.mainscreen);
                szutil.szDrawImage(this.Img_InfoInven[13], (szutil.g_dw - this.Img_InfoInven[10].getWidth()) + this.Info_MoveRX + invenOffsetX, (szutil.g_dh - this.Img_InfoInven[15].getHeight()) - 3, szutil.g_grp.mainscreen);
                // Each equipped slot flags its entry in the bag and position it records. This runs
                // every frame and only sets flags; nothing here clears them.
                for (int i = 0; i < 6; i++) {
                    if (this.pMC.g_hero.equipment[i].equiped != 0) {
                        this.pMC.g_hero.inven[this.pMC.g_hero.equipment[i].bagpos].equiped[this.pMC.g_hero.equipment[i].invenid] = true;
                    }
                }
                for (int i = 0; i < 24; i++) {
                    // A count of 0 marks an empty slot. Slot i is at row i/8, column i%8, so slot
                    // 10 is row 1, column 2. The icon sits 5 px right of and below the cell drawn
                    // by the grid.
                    if (this.pMC.g_hero.inven[this.g_info.cursor2].cnt[i] != 0) {
                        int iconX = (((this.Img_InfoInven[4].getWidth() / 2) + 10) + 4) + ((i % 8) * this.Img_InfoInven[4].getWidth());
                        int iconY = (this.Img_INFOMENU[1].getHeight() + 30) + this.Img_InfoInven[0].getHeight() + ((i / 8) * this.Img_InfoInven[4].getHeight());
                        short s = this.pMC.g_hero.inven[this.g_info.cursor2].id[i];
                        // Icons are loaded from gicon.res the first time they are needed and
                        // cached in g_imgIcon by icon index. A null entry means the icon has not
                        // been loaded yet.
                        if (this.g_imgIcon[this.g_item[s].icon] == null) {
                            this.g_imgIcon[this.g_item[s].icon] = szutil.szLoadResIMG("gicon.res", this.g_item[s].icon);
                        }
                        szutil.szBitBltEffect(iconX + this.Info_MoverX, iconY, this.g_imgIcon[this.g_item[s].icon], 0, 0, 20, 20, 0, szutil.g_grp.mainscreen);
                        if (this.pMC.g_hero.inven[this.g_info.cursor2].cnt[i] > 1) {
                            drawNum7(iconX + 23 + this.Info_MoverX, iconY + 16, this.pMC.g_hero.inven[this.g_info.cursor2].cnt[i], 2, 0, szutil.g_grp.mainscreen);
                        }
                    }
                }
                // At most seven collected items are shown, one per bottom cell, no matter how
                // large collectCount is.
                for (int i = 0; i < this.pMC.g_hero.collectCount && i < 7; i++) {
                    // Java's % keeps the sign, so (i-3)%7 runs -3..3 for i 0..6. This places
                    // collection item i in bottom cell i-3, with a 5 px inset, matching the seven
                    // cells drawn above.
                    int collectX = ((this.Img_InfoInven[8].getWidth() / 2) + 5) + (((i - 3) % 7) * this.Img_InfoInven[4].getWidth());
                    int collectY = szutil.g_dh - this.Img_InfoInven[4].getHeight();
                    if (this.g_imgIcon[this.g_item[this.pMC.g_hero.collectId[i]].icon] == null) {
                        this.g_imgIcon[this.g_item[this.pMC.g_hero.collectId[i]].icon] = szutil.szLoadResIMG("gicon.res", this.g_item[this.pMC.g_hero.collectId[i]].icon);
                    }
                    szutil.szBitBltEffect(collectX - this.Info_MoveLX, collectY, this.g_imgIcon[this.g_item[this.pMC.g_hero.collectId[i]].icon], 0, 0, 20, 20, 0, szutil.g_grp.mainscreen);
                    // For item ids 218, 220 and 222, frame g_imgInfo[10] is drawn 2 px outside the
                    // icon, but only when one of the 8 skill slots holds the same id. The search
                    // stops at the first match.
                    if (this.pMC.g_hero.collectId[i] == 218 || this.pMC.g_hero.collectId[i] == 220 || this.pMC.g_hero.collectId[i] == 222) {
                        for (int slot = 0; slot < 8; slot++) {
                            if (this.pMC.g_hero.skillSlot[slot].id == this.pMC.g_hero.collectId[i]) {
                                szutil.szDrawImage(this.g_imgInfo[10], collectX - 2 - this.Info_MoveLX, collectY - 2, szutil.g_grp.mainscreen);
                                break;
                            }
                        }
                    }
                    if (this.pMC.g_hero.collectCnt[i] > 1) {
                        drawNum7(collectX + 23 - this.Info_MoveLX, collectY + 16, this.pMC.g_hero.collectCnt[i], 2, 0, szutil.g_grp.mainscreen);
                    }
                }
                // This tab does not slide gradually. The first frame draws at the starting
                // offsets, and every later frame draws at rest.
                if (this.Info_MoveLX > 0) {
                    this.Info_MoveLX = 0;
                    this.Info_MoverX = 0;
                    this.Info_MoveRX = 0;
                }
                // Info_count is both the number of bag tabs drawn and the frame counter. One more
                // tab appears each frame, so at most 7 show before the count reaches 8 and the
                // saved state is restored.
                this.Info_count++;
                if (this.Info_count == 8) {
                    this.pMC.g_gameState = this.pMC.g_gameState_save;
                    return;
                }
                return;
            case 3:
                // Info_MoverX is zeroed only at the end of a frame that finds Info_MoveTY already
                // settled, so the saved state comes back at the earliest on the frame after that.
                if (this.Info_MoverX == 0) {
                    this.pMC.g_gameState = this.pMC.g_gameState_save;
                }
                int skillOffsetX = 0;
                if (GlobalClass.screen_320) {
                    skillOffsetX = 6;
                }
                szutil.szDrawImage(this.Img_INFOMENU[0], 0, 9, szutil.g_grp.mainscreen);
                for (int i = 0; i < 3; i++) {
                    szutil.szDrawImage(this.Img_INFOMENU[0], this.Img_INFOMENU[0].getWidth() * i, 9, szutil.g_grp.mainscreen);
                }
                for (int i = 0; i < 3; i++) {
                    szutil.szDrawImage(this.Img_INFOMENU[i + 2], (this.Img_INFOMENU[0].getWidth() * i) + (this.Img_INFOMENU[0].getWidth() / 2) - (this.Img_INFOMENU[i + 2].getWidth() / 2), ((this.Img_INFOMENU[0].getHeight() / 2) + 9) - (this.Img_INFOMENU[i + 2].getHeight() / 2), szutil.g_grp.mainscreen);
                }
                szutil.szDrawImage(this.Img_INFOMENU[1], this.Img_INFOMENU[0].getWidth() * 3, 9, szutil.g_grp.mainscreen);
                szutil.szDrawImage(this.Img_INFOMENU[11], (this.Img_INFOMENU[0].getWidth() * 3) + (this.Img_INFOMENU[1].getWidth() / 2) - (this.Img_INFOMENU[11].getWidth() / 2), ((this.Img_INFOMENU[1].getHeight() / 2) + 9) - (this.Img_INFOMENU[11].getHeight() / 2), szutil.g_grp.mainscreen);
                for (int i = 3; i < 5; i++) {
                    szutil.szDrawImage(this.Img_INFOMENU[0], (this.Img_INFOMENU[0].getWidth() * i) + this.Img_INFOMENU[1].getWidth(), 9, szutil.g_grp.mainscreen);
                }
                for (int i = 3; i < 5; i++) {
                    szutil.szDrawImage(this.Img_INFOMENU[i + 3], (this.Img_INFOMENU[0].getWidth() * i) + this.Img_INFOMENU[1].getWidth() + (this.Img_INFOMENU[0].getWidth() / 2) - (this.Img_INFOMENU[i + 3].getWidth() / 2), ((this.Img_INFOMENU[0].getHeight() / 2) + 9) - (this.Img_INFOMENU[i + 3].getHeight() / 2), szutil.g_grp.mainscreen);
                }
                szutil.szDrawImage(this.Img_INFOMENU[14], 0, this.Img_INFOMENU[1].getHeight() + 10, szutil.g_grp.mainscreen);
                // Everything drawn until the matching translate at the end of this case is shifted
                // down by Info_MoveTY. The two translates must stay paired: a return placed
                // between them would leave later drawing offset by Info_MoveTY.
                szutil.g_theApp.translate(0, this.Info_MoveTY);
                szutil.szDrawImage(this.Img_InfoSkill[0], 0, this.Img_INFOMENU[1].getHeight() + 17, szutil.g_grp.mainscreen);
                // This block is drawn only when cursor2 is 0 and depth is 0 or 1.
                if ((this.g_info.depth == 0 && this.g_info.cursor2 == 0) || (this.g_info.depth == 1 && this.g_info.cursor2 == 0)) {
                    int cursor3 = this.g_info.cursor3;
                    szutil.szDrawImage(this.Img_InfoSkill[1], 0, (this.Img_INFOMENU[1].getHeight() + 17) + this.Img_InfoSkill[0].getHeight(), szutil.g_grp.mainscreen);
                    szutil.szDrawImage(this.Img_InfoSkill[27], ((szutil.g_dw / 4) + 20) - skillOffsetX, szutil.g_dh - 27, szutil.g_grp.mainscreen);
                    // skill_point is drawn as digit images starting at Img_InfoSkill[28]. The tens
                    // digit is drawn only when it is non-zero, and the ones digit sits one [28]
                    // width further right. For example, 17 draws [29] and then [35]. Values of 100
                    // or more would need a tens index of 38 or above, which is where the kind
                    // images start, so skill_point has to stay within 0..99.
                    if (this.pMC.g_hero.skill_point / 10 > 0) {
                        szutil.szDrawImage(this.Img_InfoSkill[(this.pMC.g_hero.skill_point / 10) + 28], ((szutil.g_dw / 4) + this.Img_InfoSkill[27].getWidth()) + 25 - skillOffsetX, szutil.g_dh - 29, szutil.g_grp.mainscreen);
                    }
                    szutil.szDrawImage(this.Img_InfoSkill[(this.pMC.g_hero.skill_point % 10) + 28], ((((szutil.g_dw / 4) + this.Img_InfoSkill[27].getWidth()) + 25) + this.Img_InfoSkill[28].getWidth()) - skillOffsetX, szutil.g_dh - 29, szutil.g_grp.mainscreen);
                    if (this.pMC.g_hero.kind == 0) {
                        szutil.szDrawImage(this.Img_InfoSkill[38], 35, (szutil.g_dh - this.Img_InfoSkill[38].getHeight()) - 15, szutil.g_grp.mainscreen);
                        szutil.szDrawImage(this.Img_InfoSkill[39], ((szutil.g_dw * 3) / 4) + (this.Img_InfoSkill[38].getWidth() / 2), (szutil.g_dh - this.Img_InfoSkill[38].getHeight()) - 8, szutil.g_grp.mainscreen);
                    } else {
                        szutil.szDrawImage(this.Img_InfoSkill[42], 35, (szutil.g_dh - this.Img_InfoSkill[38].getHeight()) - 15, szutil.g_grp.mainscreen);
                        szutil.szDrawImage(this.Img_InfoSkill[43], ((szutil.g_dw * 3) / 4) + (this.Img_InfoSkill[38].getWidth() / 2), (szutil.g_dh - this.Img_InfoSkill[38].getHeight()) - 8, szutil.g_grp.mainscreen);
                    }
                }
                szutil.szDrawImage(this.Img_InfoSkill[3], 10, this.Img_INFOMENU[1].getHeight() + 24, szutil.g_grp.mainscreen);
                // With level capped at 45, skillLevel/5 is at most 9. Row i is unlocked when i <=
                // skillLevel/5. Level 7 gives 1, so rows 0 and 1 are unlocked and row 2 stays
                // locked until level 10.
                int skillLevel = this.pMC.g_hero.level > 45 ? 45 : this.pMC.g_hero.level;
                for (int i = 0; i < 3; i++) {
                    if (this.SkillChoice == i) {
                        szutil.szDrawImage(this.Img_InfoSkill[46], 15, ((this.Img_INFOMENU[1].getHeight() + 34) + (this.Img_InfoSkill[4].getHeight() * i)) - this.SkillMove_Y, szutil.g_grp.mainscreen);
                    } else {
                        szutil.szDrawImage(this.Img_InfoSkill[4], 15, ((this.Img_INFOMENU[1].getHeight() + 34) + (this.Img_InfoSkill[4].getHeight() * i)) - this.SkillMove_Y, szutil.g_grp.mainscreen);
                    }
                    // One skill row unlocks every 5 levels
                    if (i <= skillLevel / 5) {
                        int effect;
                        // Row i's main skill is skillTree[0][i*3+1], so rows 0, 1 and 2 use
                        // entries 1, 4 and 7. A master of 0 draws effect 15 and marker [47].
                        // Otherwise the icon uses effect 0, marker [48] and a level image of
                        // [master+21]. When g_pass.addSkill is positive, [addSkill+55] replaces
                        // that level image.
                        if (this.pMC.g_hero.skillTree[0][(i * 3) + 1].master == 0) {
                            effect = 15;
                            szutil.szDrawImage(this.Img_InfoSkill[47], this.Img_InfoSkill[4].getWidth() - this.Img_InfoSkill[47].getWidth(), ((this.Img_INFOMENU[1].getHeight() + 58) + (this.Img_InfoSkill[4].getHeight() * i)) - this.SkillMove_Y, szutil.g_grp.mainscreen);
                        } else {
                            effect = 0;
                            if (this.g_pass.addSkill > 0) {
                                szutil.szDrawImage(this.Img_InfoSkill[this.g_pass.addSkill + 55], 20, ((this.Img_INFOMENU[1].getHeight() + 50) + (this.Img_InfoSkill[4].getHeight() * i)) - this.SkillMove_Y, szutil.g_grp.mainscreen);
                            } else {
                                szutil.szDrawImage(this.Img_InfoSkill[this.pMC.g_hero.skillTree[0][(i * 3) + 1].master + 21], 20, ((this.Img_INFOMENU[1].getHeight() + 50) + (this.Img_InfoSkill[4].getHeight() * i)) - this.SkillMove_Y, szutil.g_grp.mainscreen);
                            }
                            szutil.szDrawImage(this.Img_InfoSkill[48], this.Img_InfoSkill[4].getWidth() - this.Img_InfoSkill[47].getWidth(), ((this.Img_INFOMENU[1].getHeight() + 58) + (this.Img_InfoSkill[4].getHeight() * i)) - this.SkillMove_Y, szutil.g_grp.mainscreen);
                        }
                        szutil.szBitBltEffect(((this.Img_InfoSkill[5].getWidth() / 2) + 27) - (this.g_imgSkill[this.pMC.g_hero.skillTree[0][(i * 3) + 1].id].getWidth() / 2), (((this.Img_INFOMENU[1].getHeight() + 43) + (this.Img_InfoSkill[4].getHeight() * i)) + (this.Img_InfoSkill[5].getHeight() / 2)) - (this.g_imgSkill[this.pMC.g_hero.skillTree[0][(i * 3) + 1].id].getHeight() / 2) - this.SkillMove_Y, this.g_imgSkill[this.pMC.g_hero.skillTree[0][(i * 3) + 1].id], 0, 0, 20, 20, effect, szutil.g_grp.mainscreen);
                        szutil.szDrawImage(this.Img_InfoSkill[i + 11], this.Img_InfoSkill[4].getWidth() - this.Img_InfoSkill[i + 11].getWidth(), ((this.Img_INFOMENU[1].getHeight() + 45) + (this.Img_InfoSkill[4].getHeight() * i)) - this.SkillMove_Y, szutil.g_grp.mainscreen);
                    } else {
                        szutil.szBitBltEffect(((this.Img_InfoSkill[5].getWidth() / 2) + 27) - (this.g_imgSkill[this.pMC.g_hero.skillTree[0][(i * 3) + 1].id].getWidth() / 2), (((this.Img_INFOMENU[1].getHeight() + 43) + (this.Img_InfoSkill[4].getHeight() * i)) + (this.Img_InfoSkill[5].getHeight() / 2)) - (this.g_imgSkill[this.pMC.g_hero.skillTree[0][(i * 3) + 1].id].getHeight() / 2) - this.SkillMove_Y, this.g_imgSkill[this.pMC.g_hero.skillTree[0][(i * 3) + 1].id], 0, 0, 20, 20, 15, szutil.g_grp.mainscreen);
                        szutil.szDrawImage(this.Img_InfoSkill[i + 16], this.Img_InfoSkill[4].getWidth() - this.Img_InfoSkill[i + 11].getWidth(), ((this.Img_INFOMENU[1].getHeight() + 45) + (this.Img_InfoSkill[4].getHeight() * i)) - this.SkillMove_Y, szutil.g_grp.mainscreen);
                        szutil.szDrawImage(this.Img_InfoSkill[47], this.Img_InfoSkill[4].getWidth() - this.Img_InfoSkill[47].getWidth(), ((this.Img_INFOMENU[1].getHeight() + 58) + (this.Img_InfoSkill[4].getHeight() * i)) - this.SkillMove_Y, szutil.g_grp.mainscreen);
                    }
                    szutil.szDrawImage(this.Img_InfoSkill[5], 26, ((this.Img_INFOMENU[1].getHeight() + 42) + (this.Img_InfoSkill[4].getHeight() * i)) - this.SkillMove_Y, szutil.g_grp.mainscreen);
                }
                szutil.szDrawImage(this.Img_InfoSkill[49], this.Img_InfoSkill[4].getWidth() + 21, this.Img_INFOMENU[1].getHeight() + 37, szutil.g_grp.mainscreen);
                szutil.szDrawImage(this.Img_InfoSkill[50], this.Img_InfoSkill[4].getWidth() + 11, (this.Img_INFOMENU[1].getHeight() + 34) + this.SkillMove_Y1, szutil.g_grp.mainscreen);
                for (int i = 0; i < 2; i++) {
                    szutil.szDrawImage(this.Img_InfoSkill[6], (this.Img_InfoSkill[3].getWidth() + 15 + (this.Img_InfoSkill[6].getWidth() * i)) - this.Info_MoverX, this.Img_INFOMENU[1].getHeight() + 26, szutil.g_grp.mainscreen);
                    if (this.SkillChoice_subordinate == i && this.SkillChoice_Touch) {
                        szutil.szDrawImage(this.Img_InfoSkill[7], ((this.Img_InfoSkill[3].getWidth() + 13 + (this.Img_InfoSkill[6].getWidth() / 2)) - 10) + (this.Img_InfoSkill[6].getWidth() * i), (this.Img_INFOMENU[1].getHeight() + 26 + (this.Img_InfoSkill[6].getHeight() / 2)) - (this.Img_InfoSkill[7].getHeight() / 2), szutil.g_grp.mainscreen);
                    }
                    szutil.szDrawImage(this.Img_InfoSkill[8], this.Img_InfoSkill[3].getWidth() + 15 + (this.Img_InfoSkill[6].getWidth() * i), (this.Img_INFOMENU[1].getHeight() + 26 + (this.Img_InfoSkill[6].getHeight() / 2)) - (this.Img_InfoSkill[8].getHeight() / 2), szutil.g_grp.mainscreen);
                    if (this.SkillChoice_Touch1 && i == 0) {
                        szutil.szDrawImage(this.Img_InfoSkill[9], this.Img_InfoSkill[3].getWidth() + 19, (this.Img_INFOMENU[1].getHeight() + 27 + (this.Img_InfoSkill[6].getHeight() / 2)) - (this.Img_InfoSkill[8].getHeight() / 2), szutil.g_grp.mainscreen);
                    }
                    if (this.SkillChoice_Touch3 && i == 1) {
                        szutil.szDrawImage(this.Img_InfoSkill[9], this.Img_InfoSkill[3].getWidth() + 19 + this.Img_InfoSkill[6].getWidth(), (this.Img_INFOMENU[1].getHeight() + 27 + (this.Img_InfoSkill[6].getHeight() / 2)) - (this.Img_InfoSkill[8].getHeight() / 2), szutil.g_grp.mainscreen);
                    }
                    int effect;
                    // The two side slots of the selected row are skillTree[0] entries
                    // SkillChoice*3 and SkillChoice*3+2, on either side of that row's main entry.
                    // For example, SkillChoice 1 gives entries 3 and 5 around main entry 4. A
                    // master of 0 draws the icon with effect 15 and no level image.
                    if (this.pMC.g_hero.skillTree[0][(i * 2) + (this.SkillChoice * 3)].master == 0) {
                        effect = 15;
                    } else {
                        effect = 0;
                        szutil.szDrawImage(this.Img_InfoSkill[this.pMC.g_hero.skillTree[0][(i * 2) + (this.SkillChoice * 3)].master + 21], this.Img_InfoSkill[3].getWidth() + 16 + (this.Img_InfoSkill[6].getWidth() / 2) + (this.Img_InfoSkill[6].getWidth() * i), (this.Img_INFOMENU[1].getHeight() + 34 + (this.Img_InfoSkill[6].getHeight() / 2)) - (this.Img_InfoSkill[5].getHeight() / 2), szutil.g_grp.mainscreen);
                    }
                    if (i <= skillLevel / 5) {
                        int width21 = (((this.Img_InfoSkill[3].getWidth() + 17) + (this.Img_InfoSkill[6].getWidth() / 2)) - (this.Img_InfoSkill[5].getWidth() / 2)) - (this.g_imgSkill[this.pMC.g_hero.skillTree[0][i * 2].id].getWidth() / 2);
                        szutil.szBitBltEffect((this.Img_InfoSkill[6].getWidth() * i) + width21, ((this.Img_INFOMENU[1].getHeight() + 26) + (this.Img_InfoSkill[6].getHeight() / 2)) - (this.g_imgSkill[this.pMC.g_hero.skillTree[0][i * 2].id].getHeight() / 2), this.g_imgSkill[this.pMC.g_hero.skillTree[0][(i * 2) + (this.SkillChoice * 3)].id], 0, 0, 20, 20, effect, szutil.g_grp.mainscreen);
                    } else {
                        int width22 = (((this.Img_InfoSkill[3].getWidth() + 17) + (this.Img_InfoSkill[6].getWidth() / 2)) - (this.Img_InfoSkill[5].getWidth() / 2)) - (this.g_imgSkill[this.pMC.g_hero.skillTree[0][i * 2].id].getWidth() / 2);
                        szutil.szBitBltEffect((this.Img_InfoSkill[6].getWidth() * i) + width22, ((this.Img_INFOMENU[1].getHeight() + 26) + (this.Img_InfoSkill[6].getHeight() / 2)) - (this.g_imgSkill[this.pMC.g_hero.skillTree[0][i * 2].id].getHeight() / 2), this.g_imgSkill[this.pMC.g_hero.skillTree[0][(i * 2) + (this.SkillChoice * 3)].id], 0, 0, 20, 20, effect, szutil.g_grp.mainscreen);
                    }
                    szutil.szDrawImage(this.Img_InfoSkill[5], (this.Img_InfoSkill[3].getWidth() + 17 + (this.Img_InfoSkill[6].getWidth() / 2)) - this.Img_InfoSkill[5].getWidth() + (this.Img_InfoSkill[6].getWidth() * i), (this.Img_INFOMENU[1].getHeight() + 26 + (this.Img_InfoSkill[6].getHeight() / 2)) - (this.Img_InfoSkill[5].getHeight() / 2), szutil.g_grp.mainscreen);
                }
                szutil.szDrawImage(this.Img_InfoSkill[10], this.Img_InfoSkill[3].getWidth() + 15, (this.Img_INFOMENU[1].getHeight() + 30) + this.Img_InfoSkill[6].getHeight(), szutil.g_grp.mainscreen);
                // The detail index is the selected row's main entry plus SkillChoice_. With
                // SkillChoice 2 and SkillChoice_ 0 it is entry 7.
                drawSkillDetail(this.Img_InfoSkill[3].getWidth() + 20, this.Img_INFOMENU[1].getHeight() + 28 + this.Img_InfoSkill[6].getHeight(), 0, this.SkillChoice_ + (this.SkillChoice * 3) + 1, -1);
                szutil.szDrawImage(this.Img_InfoSkill[52], (szutil.g_dw - this.Img_InfoSkill[52].getWidth()) - 25, (this.Img_INFOMENU[1].getHeight() + 32) + this.Img_InfoSkill[6].getHeight(), szutil.g_grp.mainscreen);
                szutil.szDrawImage(this.Img_InfoSkill[53], ((szutil.g_dw - (this.Img_InfoSkill[52].getWidth() / 2)) - 25) - (this.Img_InfoSkill[53].getWidth() / 2), ((this.Img_INFOMENU[1].getHeight() + 32) + this.Img_InfoSkill[6].getHeight()) + (this.Img_InfoSkill[52].getHeight() / 2) - (this.Img_InfoSkill[53].getHeight() / 2), szutil.g_grp.mainscreen);
                szutil.g_theApp.translate(0, -this.Info_MoveTY);
                // The vertical offset is cleared in a single frame, and the right-hand offset is
                // cleared on the following one.
                if (this.Info_MoveTY > 0) {
                    this.Info_MoveTY = 0;
                    return;
                } else {
                    this.Info_MoverX = 0;
                    return;
                }
            case 4:
                // The saved state returns once Info_MoveMY is 0 at the start of a frame. The final
                // branch clears Info_MoveLX and Info_MoverX first, then Info_MoveMY on a later
                // frame.
                if (this.Info_MoveMY == 0) {
                    this.pMC.g_gameState = this.pMC.g_gameState_save;
                }
                if (GlobalClass.screen_320) {
                    this.screen_320B = false;
                }
                for (int i = 0; i < 4; i++) {
                    szutil.szDrawImage(this.Img_INFOMENU[0], this.Img_INFOMENU[0].getWidth() * i, 9, szutil.g_grp.mainscreen);
                }
                for (int i = 0; i < 4; i++) {
                    szutil.szDrawImage(this.Img_INFOMENU[i + 2], (this.Img_INFOMENU[0].getWidth() * i) + (this.Img_INFOMENU[0].getWidth() / 2) - (this.Img_INFOMENU[i + 2].getWidth() / 2), ((this.Img_INFOMENU[0].getHeight() / 2) + 9) - (this.Img_INFOMENU[i + 2].getHeight() / 2), szutil.g_grp.mainscreen);
                }
                szutil.szDrawImage(this.Img_INFOMENU[1], this.Img_INFOMENU[0].getWidth() * 4, 9, szutil.g_grp.mainscreen);
                szutil.szDrawImage(this.Img_INFOMENU[12], (this.Img_INFOMENU[1].getWidth() / 2) - (this.Img_INFOMENU[13].getWidth() / 2) + (this.Img_INFOMENU[0].getWidth() * 4), ((this.Img_INFOMENU[1].getHeight() / 2) + 9) - (this.Img_INFOMENU[13].getHeight() / 2), szutil.g_grp.mainscreen);
                szutil.szDrawImage(this.Img_INFOMENU[0], (this.Img_INFOMENU[0].getWidth() * 4) + this.Img_INFOMENU[1].getWidth(), 9, szutil.g_grp.mainscreen);
                szutil.szDrawImage(this.Img_INFOMENU[7], (this.Img_INFOMENU[0].getWidth() / 2) - (this.Img_INFOMENU[7].getWidth() / 2) + (this.Img_INFOMENU[0].getWidth() * 4) + this.Img_INFOMENU[1].getWidth(), ((this.Img_INFOMENU[0].getHeight() / 2) + 9) - (this.Img_INFOMENU[7].getHeight() / 2), szutil.g_grp.mainscreen);
                szutil.szDrawImage(this.Img_INFOMENU[14], 0, this.Img_INFOMENU[1].getHeight() + 10, szutil.g_grp.mainscreen);
                szutil.szDrawImage(this.Img_InfoQuest[0], 5 - this.Info_MoveLX, this.Img_INFOMENU[1].getHeight() + 20, szutil.g_grp.mainscreen);
                szutil.szDrawImage(this.Img_InfoQuest[1], ((this.Img_InfoQuest[0].getWidth() / 2) + 5) - (this.Img_InfoQuest[1].getWidth() / 2) - this.Info_MoveLX, this.Img_INFOMENU[1].getHeight() + 30, szutil.g_grp.mainscreen);
                szutil.szDrawImage(this.Img_InfoQuest[2], 5, ((this.Img_INFOMENU[1].getHeight() + 20) + this.Img_InfoQuest[0].getHeight()) + this.Info_MoveMY, szutil.g_grp.mainscreen);
                szutil.szDrawImage(this.Img_InfoQuest[3], ((this.Img_InfoQuest[2].getWidth() / 2) + 5) - (this.Img_InfoQuest[3].getWidth() / 2), ((this.Img_INFOMENU[1].getHeight() + 30) + this.Img_InfoQuest[0].getHeight()) + this.Info_MoveMY, szutil.g_grp.mainscreen);
                // A questingId[0] of -1 means there is no current quest, and the top panel text is
                // skipped.
                if (this.pMC.g_hero.questingId[0] != -1) {
                    szutil.szSetColor(36, 182, 85);
                    szutil.szDrawString(this.g_quest[this.pMC.g_hero.questingId[0]].subject, 35 - this.Info_MoveLX, this.Img_INFOMENU[1].getHeight() + 38, 1, szutil.g_grp.mainscreen);
                    szutil.szSetColor(255, 255, 255);
                    drawStringRange(this.g_quest[this.pMC.g_hero.questingId[0]].mission, 35 - this.Info_MoveLX, this.Img_INFOMENU[1].getHeight() + 58, 1, 195, 14, szutil.g_grp.mainscreen);
                }
                for (int i = 0; i < 5; i++) {
                    szutil.szDrawImage(this.Img_InfoQuest[4], ((this.Img_InfoQuest[2].getWidth() / 2) + 5) - (this.Img_InfoQuest[4].getWidth() / 2) - this.InfoQuest_X, szutil.g_grp.hh + 11 + (i * 20) + this.Info_MoveMY, szutil.g_grp.mainscreen);
                }
                // Entry 0 of questingId goes in the top panel, so the list shows entries 1.., at
                // most five of them, offset by g_info.scroll. With scroll 2 the rows show entries
                // 3..7. scroll + questingCnt - 1 must stay a valid index.
                if (this.pMC.g_hero.questingCnt > 1) {
                    szutil.szSetColor(255, 255, 255);
                    // Completed quests are listed in yellow
                    for (int i = 1; i < this.pMC.g_hero.questingCnt && i < 6; i++) {
                        if (this.g_quest[this.pMC.g_hero.questingId[this.g_info.scroll + i]].state == 4 || this.g_quest[this.pMC.g_hero.questingId[this.g_info.scroll + i]].state2 == 4) {
                            szutil.szSetColor(255, 255, 0);
                        } else {
                            szutil.szSetColor(255, 255, 255);
                        }
                        szutil.szDrawString(this.g_quest[this.pMC.g_hero.questingId[this.g_info.scroll + i]].subject, ((this.Img_InfoQuest[2].getWidth() / 2) + 15) - (this.Img_InfoQuest[4].getWidth() / 2) - this.InfoQuest_X, szutil.g_grp.hh + 11 + ((i - 1) * 20) + this.Info_MoveMY, 1, szutil.g_grp.mainscreen);
                    }
                    szutil.szDrawImage(this.Img_InfoQuest[8], ((((this.Img_InfoQuest[2].getWidth() / 2) + 5) - (this.Img_InfoQuest[4].getWidth() / 2)) - this.Img_InfoQuest[8].getWidth()) - this.InfoQuest_X, (szutil.g_grp.hh + 17) + this.Info_MoveMY, szutil.g_grp.mainscreen);
                    szutil.szDrawImage(this.Img_InfoQuest[8], (((this.Img_InfoQuest[2].getWidth() / 2) + 5) + (this.Img_InfoQuest[4].getWidth() / 2)) - this.InfoQuest_X, (szutil.g_grp.hh + 17) + this.Info_MoveMY, szutil.g_grp.mainscreen);
                }
                if (this.Info_MoveLX > 0) {
                    this.Info_MoveLX = 0;
                    this.Info_MoverX = 0;
                    return;
                } else {
                    this.Info_MoveMY = 0;
                    return;
                }
            case 5:
                // Info_count rises by 3 per frame, and Info_count - 1 rows are drawn. Starting
                // from 0, the first three frames draw 0, 2 and 5 rows, and the third frame also
                // restores the saved state.
                if (this.Info_count >= 5) {
                    this.pMC.g_gameState = this.pMC.g_gameState_save;
                }
                if (GlobalClass.screen_320) {
                    this.screen_320B = false;
                }
                for (int i = 0; i < 6; i++) {
                    szutil.szDrawImage(this.Img_INFOMENU[0], this.Img_INFOMENU[0].getWidth() * i, 9, szutil.g_grp.mainscreen);
                }
                szutil.szDrawImage(this.Img_INFOMENU[1], this.Img_INFOMENU[0].getWidth() * 5, 9, szutil.g_grp.mainscreen);
                szutil.szDrawImage(this.Img_INFOMENU[13], (this.Img_INFOMENU[1].getWidth() / 2) - (this.Img_INFOMENU[13].getWidth() / 2) + (this.Img_INFOMENU[0].getWidth() * 5), ((this.Img_INFOMENU[1].getHeight() / 2) + 9) - (this.Img_INFOMENU[13].getHeight() / 2), szutil.g_grp.mainscreen);
                for (int i = 0; i < 5; i++) {
                    szutil.szDrawImage(this.Img_INFOMENU[i + 2], (this.Img_INFOMENU[0].getWidth() * i) + (this.Img_INFOMENU[0].getWidth() / 2) - (this.Img_INFOMENU[i + 2].getWidth() / 2), ((this.Img_INFOMENU[0].getHeight() / 2) + 9) - (this.Img_INFOMENU[i + 3].getHeight() / 2), szutil.g_grp.mainscreen);
                }
                szutil.szDrawImage(this.Img_INFOMENU[14], 0, this.Img_INFOMENU[1].getHeight() + 10, szutil.g_grp.mainscreen);
                // Rows are centred using [0]'s width and spaced by its height.
                for (int i = 0; i < this.Info_count - 1; i++) {
                    szutil.szDrawImage(this.Img_InfoSystem[1], (szutil.g_dw / 2) - (this.Img_InfoSystem[0].getWidth() / 2), (this.Img_INFOMENU[1].getHeight() + 25) + (this.Img_InfoSystem[0].getHeight() * i), szutil.g_grp.mainscreen);
                }
                this.Info_count += 3;
                return;
            default:
                return;
        }
    }
}
