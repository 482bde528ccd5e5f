package com.lanbevio.guardGame;
import com.lanbevio.guard.Image;

class maingame {

    int           INFOMENU42_count;
    boolean       Explain;
    boolean       INFOMENU42;

    InfoKey       g_info;

    Image[]       g_imgInfo;
    Image[]       Img_INFOMENU;

    MySprite      g_sprInfoSub;

    TempSave      g_temp;

    MainCanvas    pMC;

    void drawInfoStatus()
    {
        // The play scene and background are painted first; everything after is drawn over them.
        drawPlay();

        pMC.draw_BG();

        //マッププレイヤーの情報
        //最上部
        szutil.szDrawImage(Img_INFOMENU[1],0,9,szutil.g_grp.mainscreen);
        // The top bar is image 1 at x=0 followed by five tiles of image 0, each placed one tile
        // width further right.
        for ( int i = 0 ; i < 5 ; i++ ) {
            szutil.szDrawImage(Img_INFOMENU[0],Img_INFOMENU[1].getWidth()+Img_INFOMENU[0].getWidth()*i,9,szutil.g_grp.mainscreen);
        }

        //最上部のアイコン描画
        szutil.szDrawImage(Img_INFOMENU[8],Img_INFOMENU[1].getWidth()/2-Img_INFOMENU[8].getWidth()/2,Img_INFOMENU[1].getHeight()/2+9-Img_INFOMENU[8].getHeight()/2,szutil.g_grp.mainscreen);

        for ( int i = 0 ; i < 5 ; i++ ) {
            // Each icon 3 to 7 is centred in its tile: the tile's left edge, plus half the tile
            // width, minus half the icon width.
            szutil.szDrawImage(Img_INFOMENU[3+i],Img_INFOMENU[1].getWidth()+Img_INFOMENU[0].getWidth()*i+Img_INFOMENU[0].getWidth()/2-Img_INFOMENU[3+i].getWidth()/2,Img_INFOMENU[0].getHeight()/2+9-Img_INFOMENU[3+i].getHeight()/2,szutil.g_grp.mainscreen);
        }

        //左上部(Level、棒)
        szutil.szDrawImage(Img_INFOMENU[14],0,Img_INFOMENU[1].getHeight()+10,szutil.g_grp.mainscreen);
        // Only kinds 0 and 1 have an image; any other kind draws nothing here or in the checks
        // below.
        if ( pMC.g_hero.kind == 0 ) {
            szutil.szDrawImage(Img_INFOMENU[25],szutil.g_dw/2-Img_INFOMENU[25].getWidth()/2,(Img_INFOMENU[1].getHeight()+15),szutil.g_grp.mainscreen);
        }else if ( pMC.g_hero.kind == 1 ) {
            szutil.szDrawImage(Img_INFOMENU[52],szutil.g_dw/2-Img_INFOMENU[52].getWidth()/2,(Img_INFOMENU[1].getHeight()+15),szutil.g_grp.mainscreen);
        }

        if ( pMC.g_hero.kind == 0 ) {
            szutil.szDrawImage(Img_INFOMENU[15],0,Img_INFOMENU[1].getHeight()+15,szutil.g_grp.mainscreen);
        }else if ( pMC.g_hero.kind == 1 ) {
            szutil.szDrawImage(Img_INFOMENU[16],0,Img_INFOMENU[1].getHeight()+15,szutil.g_grp.mainscreen);
        }
        // Rows 1 to 3 step by Img_INFOMENU[16] height plus 3, the same pitch the hp, mp and
        // experience numbers and bars use below. Images 18 to 20 label the rows.
        for ( int i = 1 ; i < 4 ; i++ ) {
            szutil.szDrawImage(Img_INFOMENU[17],0,Img_INFOMENU[1].getHeight()+15+(Img_INFOMENU[16].getHeight()+3)*i,szutil.g_grp.mainscreen);
            szutil.szDrawImage(Img_INFOMENU[i+17],5,(Img_INFOMENU[1].getHeight()+19)+(Img_INFOMENU[16].getHeight()+3)*i,szutil.g_grp.mainscreen);
            szutil.szDrawImage(Img_INFOMENU[44],5,(Img_INFOMENU[1].getHeight()+19)+(Img_INFOMENU[16].getHeight()+3)*i+Img_INFOMENU[18].getHeight(),szutil.g_grp.mainscreen);
        }

        //data
        //number data
        //hp mp experience
        int w7 = getNumSorting(pMC.g_hero.maxhp,5,1);
        // Each value row is drawn right to left from one anchor: the max at the anchor, the -1
        // entry w7 px left of it, and the current value a further 5 px left. w7 comes from
        // getNumSorting on the max, so the pair stays aligned as the max grows.
        drawNum7(Img_INFOMENU[44].getWidth(),(Img_INFOMENU[1].getHeight()+19)+(Img_INFOMENU[16].getHeight()+3),pMC.g_hero.maxhp,0,1,szutil.g_grp.mainscreen);
        drawNum7(Img_INFOMENU[44].getWidth()-w7,(Img_INFOMENU[1].getHeight()+19)+(Img_INFOMENU[16].getHeight()+3),-1,0,1,szutil.g_grp.mainscreen);
        drawNum7(Img_INFOMENU[44].getWidth()-w7-5,(Img_INFOMENU[1].getHeight()+19)+(Img_INFOMENU[16].getHeight()+3),pMC.g_hero.hp,0,1,szutil.g_grp.mainscreen);
        // The bar is scaled to a 120 px full width and 3 px height. For example, hp 45 of maxhp 90
        // gives 60 px. maxhp must be nonzero or the integer division throws, and hp above maxhp
        // makes the bar wider than 120 px.
        szutil.szBitBlt(5,(Img_INFOMENU[1].getHeight()+19)+(Img_INFOMENU[16].getHeight()+3)+Img_INFOMENU[18].getHeight(),Img_INFOMENU[21],0,0,pMC.g_hero.hp*120/pMC.g_hero.maxhp,3,szutil.g_grp.mainscreen);

        w7 = getNumSorting(pMC.g_hero.maxmp,5,1);
        drawNum7(Img_INFOMENU[44].getWidth(),(Img_INFOMENU[1].getHeight()+19)+(Img_INFOMENU[16].getHeight()+3)*2,pMC.g_hero.maxmp,0,1,szutil.g_grp.mainscreen);
        drawNum7(Img_INFOMENU[44].getWidth()-w7,(Img_INFOMENU[1].getHeight()+19)+(Img_INFOMENU[16].getHeight()+3)*2,-1,0,1,szutil.g_grp.mainscreen);
        drawNum7(Img_INFOMENU[44].getWidth()-w7-5,(Img_INFOMENU[1].getHeight()+19)+(Img_INFOMENU[16].getHeight()+3)*2,pMC.g_hero.mp,0,1,szutil.g_grp.mainscreen);
        // Same 120 px scaling for mp, so maxmp must be nonzero.
        szutil.szBitBlt(5,(Img_INFOMENU[1].getHeight()+19)+(Img_INFOMENU[16].getHeight()+3)*2+Img_INFOMENU[18].getHeight(),Img_INFOMENU[22],0,0,pMC.g_hero.mp*120/pMC.g_hero.maxmp,3,szutil.g_grp.mainscreen);

        w7 = getNumSorting(pMC.g_hero.maxexpr,5,1);
        drawNum7(Img_INFOMENU[44].getWidth(),(Img_INFOMENU[1].getHeight()+19)+(Img_INFOMENU[16].getHeight()+3)*3,pMC.g_hero.maxexpr,0,1,szutil.g_grp.mainscreen);
        drawNum7(Img_INFOMENU[44].getWidth()-w7,(Img_INFOMENU[1].getHeight()+19)+(Img_INFOMENU[16].getHeight()+3)*3,-1,0,1,szutil.g_grp.mainscreen);
        drawNum7(Img_INFOMENU[44].getWidth()-w7-5,(Img_INFOMENU[1].getHeight()+19)+(Img_INFOMENU[16].getHeight()+3)*3,pMC.g_hero.expr,0,1,szutil.g_grp.mainscreen);

        // Same 120 px scaling for experience, so maxexpr must be nonzero.
        szutil.szBitBlt(5,(Img_INFOMENU[1].getHeight()+19)+(Img_INFOMENU[16].getHeight()+3)*3+Img_INFOMENU[18].getHeight(),Img_INFOMENU[23],0,0,pMC.g_hero.expr*120/pMC.g_hero.maxexpr,3,szutil.g_grp.mainscreen);

        //profile
        szutil.szDrawImage(Img_INFOMENU[24],0,szutil.g_dh/2+Img_INFOMENU[24].getHeight()/2+20,szutil.g_grp.mainscreen);

        //出血
        szutil.szBitBlt(5,szutil.g_dh/2+Img_INFOMENU[24].getHeight()*3/2+24,g_imgInfo[1],0,0,13,13,szutil.g_grp.mainscreen);
        //衰弱
        szutil.szBitBlt(5,szutil.g_dh/2+Img_INFOMENU[24].getHeight()*3/2+24+g_imgInfo[1].getHeight()+3,g_imgInfo[1],13,0,13,13,szutil.g_grp.mainscreen);
        //感染
        szutil.szBitBlt(5,szutil.g_dh/2+Img_INFOMENU[24].getHeight()*3/2+24+(g_imgInfo[1].getHeight()+3)*2,g_imgInfo[1],26,0,13,13,szutil.g_grp.mainscreen);
        //凍傷
        szutil.szBitBlt(5,szutil.g_dh/2+Img_INFOMENU[24].getHeight()*3/2+24+(g_imgInfo[1].getHeight()+3)*3,g_imgInfo[1],39,0,13,13,szutil.g_grp.mainscreen);

        // These four labels line up with the four 13x13 icons above. Each icon is a cell of
        // g_imgInfo[1] at source x 0, 13, 26 and 39.
        for ( int i = 0 ; i < 4 ; i++ ) {
            szutil.szDrawImage(Img_INFOMENU[45+i],20,(szutil.g_dh/2+Img_INFOMENU[24].getHeight()*3/2+20)+(g_imgInfo[1].getHeight()+3)*i,szutil.g_grp.mainscreen);

        }

        drawNum7(Img_INFOMENU[45].getWidth()+30,szutil.g_dh/2+Img_INFOMENU[24].getHeight()*3/2+28,pMC.g_hero.bleeding,0,1,szutil.g_grp.mainscreen);
        drawNum7(Img_INFOMENU[45].getWidth()+30,szutil.g_dh/2+Img_INFOMENU[24].getHeight()*3/2+28+(g_imgInfo[1].getHeight()+3),pMC.g_hero.weakness,0,1,szutil.g_grp.mainscreen);
        drawNum7(Img_INFOMENU[45].getWidth()+30,szutil.g_dh/2+Img_INFOMENU[24].getHeight()*3/2+28+(g_imgInfo[1].getHeight()+3)*2,pMC.g_hero.infection,0,1,szutil.g_grp.mainscreen);
        drawNum7(Img_INFOMENU[45].getWidth()+30,szutil.g_dh/2+Img_INFOMENU[24].getHeight()*3/2+28+(g_imgInfo[1].getHeight()+3)*3,pMC.g_hero.freezing,0,1,szutil.g_grp.mainscreen);

        //ICON_LEVEL
        szutil.szDrawImage(Img_INFOMENU[26],(szutil.g_dw/2-Img_INFOMENU[26].getWidth()/2),szutil.g_dh/2+Img_INFOMENU[26].getHeight(),szutil.g_grp.mainscreen);

        //NUMBER_LEVEL
        drawNum7((szutil.g_dw/2+Img_INFOMENU[26].getWidth()/3),szutil.g_dh/2+Img_INFOMENU[26].getHeight()+5,pMC.g_hero.level,1,0,szutil.g_grp.mainscreen);

        //STATUSPOINT
        szutil.szDrawImage(Img_INFOMENU[35],szutil.g_dw-Img_INFOMENU[35].getWidth(),szutil.g_dh-Img_INFOMENU[35].getHeight(),szutil.g_grp.mainscreen);

        szutil.szDrawImage(Img_INFOMENU[36],szutil.g_dw-Img_INFOMENU[35].getWidth()+12,szutil.g_dh-Img_INFOMENU[35].getHeight()+5,szutil.g_grp.mainscreen);

        //STATUS
        szutil.szDrawImage(Img_INFOMENU[37],szutil.g_dw-Img_INFOMENU[37].getWidth()-5,szutil.g_dh-Img_INFOMENU[37].getHeight()-5,szutil.g_grp.mainscreen);

        for ( int i = 0 ; i < 4 ; i++ ) {
            szutil.szDrawImage(Img_INFOMENU[38+i],(szutil.g_dw-Img_INFOMENU[37].getWidth()+5)+(Img_INFOMENU[42].getWidth()+10)*i,szutil.g_dh-Img_INFOMENU[37].getHeight()+2,szutil.g_grp.mainscreen);
            szutil.szDrawImage(Img_INFOMENU[42],(szutil.g_dw-Img_INFOMENU[37].getWidth()+5)+(Img_INFOMENU[42].getWidth()+10)*i,(szutil.g_dh-Img_INFOMENU[37].getHeight()+Img_INFOMENU[39].getHeight()+2),szutil.g_grp.mainscreen);
        }

        if ( INFOMENU42 ) {
            // The highlight sits over column INFOMENU42_count using the same x step as the loop
            // above, so the count must be 0 to 3 to land on a stat column.
            szutil.szDrawImage(Img_INFOMENU[43],(szutil.g_dw-Img_INFOMENU[37].getWidth()+5)+(Img_INFOMENU[42].getWidth()+10)*INFOMENU42_count,(szutil.g_dh-Img_INFOMENU[37].getHeight()+Img_INFOMENU[39].getHeight()+2),szutil.g_grp.mainscreen);
        }


        // These four stats are read from g_temp, not g_hero. Each is offset one column step,
        // Img_INFOMENU[42] width plus 10, from the last.
        drawNum7((szutil.g_dw-Img_INFOMENU[37].getWidth()+5)+Img_INFOMENU[38].getWidth()+17,szutil.g_dh-Img_INFOMENU[37].getHeight()+3,g_temp.str,0,1,szutil.g_grp.mainscreen);

        drawNum7((szutil.g_dw-Img_INFOMENU[37].getWidth()+5)+Img_INFOMENU[38].getWidth()+17+Img_INFOMENU[42].getWidth()+10,szutil.g_dh-Img_INFOMENU[37].getHeight()+3,g_temp.dex,0,1,szutil.g_grp.mainscreen);

        drawNum7((szutil.g_dw-Img_INFOMENU[37].getWidth()+5)+Img_INFOMENU[38].getWidth()+17+(Img_INFOMENU[42].getWidth()+10)*2,szutil.g_dh-Img_INFOMENU[37].getHeight()+3,g_temp.vit,0,1,szutil.g_grp.mainscreen);

        drawNum7((szutil.g_dw-Img_INFOMENU[37].getWidth()+5)+Img_INFOMENU[38].getWidth()+17+(Img_INFOMENU[42].getWidth()+10)*3,szutil.g_dh-Img_INFOMENU[37].getHeight()+3,g_temp.intel,0,1,szutil.g_grp.mainscreen);

        //右
        for ( int i = 0 ; i < 4 ; i++ ) {
            // i%2*20 shifts odd rows 20 px right, so rows alternate in position.
            szutil.szDrawImage(Img_INFOMENU[27+i],szutil.g_dw-Img_INFOMENU[27].getWidth()+i%2*20,(Img_INFOMENU[1].getHeight()+17)+(Img_INFOMENU[27].getHeight()+3)*i,szutil.g_grp.mainscreen);
            szutil.szDrawImage(Img_INFOMENU[31+i],szutil.g_dw-Img_INFOMENU[27].getWidth()+i%2*20+20,(Img_INFOMENU[1].getHeight()+17)+(Img_INFOMENU[27].getHeight()+3)*i+7,szutil.g_grp.mainscreen);
        }

        drawNum7(szutil.g_dw-Img_INFOMENU[27].getWidth()+20+Img_INFOMENU[31].getWidth()+25,(Img_INFOMENU[1].getHeight()+17)+9,pMC.g_hero.attack,0,0,szutil.g_grp.mainscreen);
        // Odd rows carry the extra 20 px to follow the shifted label. Defense is shown divided by
        // 10, truncated, so 157 shows 15.
        drawNum7(szutil.g_dw-Img_INFOMENU[27].getWidth()+20+20+Img_INFOMENU[31].getWidth()+25,(Img_INFOMENU[1].getHeight()+17)+(Img_INFOMENU[27].getHeight()+3)*1+9,pMC.g_hero.defense/10,0,0,szutil.g_grp.mainscreen);

        // Hit and fatal are also shown divided by 10. Attack is shown as stored.
        drawNum7(szutil.g_dw-Img_INFOMENU[27].getWidth()+20+Img_INFOMENU[31].getWidth()+25,(Img_INFOMENU[1].getHeight()+17)+(Img_INFOMENU[27].getHeight()+3)*2+9,pMC.g_hero.hit/10,0,0,szutil.g_grp.mainscreen);
        drawNum7(szutil.g_dw-Img_INFOMENU[27].getWidth()+20+20+Img_INFOMENU[31].getWidth()+25,(Img_INFOMENU[1].getHeight()+17)+(Img_INFOMENU[27].getHeight()+3)*3+9,pMC.g_hero.fatal/10,0,0,szutil.g_grp.mainscreen);

        //残りステータスポイント
        szutil.szDrawImage(Img_INFOMENU[50],szutil.g_dw-Img_INFOMENU[35].getWidth()+5,szutil.g_dh-Img_INFOMENU[37].getHeight(),szutil.g_grp.mainscreen);
        drawNum7(szutil.g_dw-Img_INFOMENU[35].getWidth()+12+Img_INFOMENU[50].getWidth()+10,szutil.g_dh-Img_INFOMENU[37].getHeight()+2,pMC.g_hero.stat_point,0,1,szutil.g_grp.mainscreen);

        // Image 55 replaces image 49 at the same spot while Explain is set.
        if ( Explain ) {
            szutil.szDrawImage(Img_INFOMENU[55],szutil.g_dw-Img_INFOMENU[35].getWidth(),szutil.g_dh-Img_INFOMENU[49].getHeight()-5,szutil.g_grp.mainscreen);
        }else {
            szutil.szDrawImage(Img_INFOMENU[49],szutil.g_dw-Img_INFOMENU[35].getWidth(),szutil.g_dh-Img_INFOMENU[49].getHeight()-5,szutil.g_grp.mainscreen);
        }



        //*********************************
        //*******           通常イベント *******
        //*********************************
        if ( g_info.depth != 0 ) {
            if ( g_info.depth == 1 ) {
                // The box is 178x116 centred on (hw, hh), spanning hw-89 to hw+89 and hh-58 to
                // hh+58. The outline below uses the same rectangle.
                szutil.szDrawTransBlack(szutil.g_grp.hw - 89,szutil.g_grp.hh - 58,178,116,5,szutil.g_grp.mainscreen);
                szutil.szSetColor(255,255,255);
                szutil.szDrawRect(szutil.g_grp.hw - 89,szutil.g_grp.hh - 58,178,116,255,255,255,szutil.g_grp.mainscreen);

                // pointが余っているときだけのアレ。
                szutil.szSetColor(255,255,255);
                szutil.szDrawString("分配属性点",szutil.g_grp.hw,szutil.g_grp.hh - 20,2,szutil.g_grp.mainscreen);
                // cursor3 moves the cursor in 79 px steps: 0 puts it at hw-67 beside the left
                // choice, 1 at hw+12 beside the right one.
                szutil.szDrawSprite(g_sprInfoSub,szutil.g_grp.hw - 67 + g_info.cursor3 * 79,szutil.g_grp.hh + 17,0,0,true,szutil.g_grp.mainscreen);
                szutil.szDrawString("是",szutil.g_grp.hw - 40,szutil.g_grp.hh + 18,2,szutil.g_grp.mainscreen);
                szutil.szDrawString("否",szutil.g_grp.hw + 40,szutil.g_grp.hh + 18,2,szutil.g_grp.mainscreen);
            }else if ( g_info.depth == 2 ) {
                szutil.szDrawTransBlack(szutil.g_grp.hw - 89,szutil.g_grp.hh - 58,178,116,5,szutil.g_grp.mainscreen);
                szutil.szSetColor(255,255,255);
                szutil.szDrawRect(szutil.g_grp.hw - 89,szutil.g_grp.hh - 58,178,116,255,255,255,szutil.g_grp.mainscreen);

                szutil.szSetColor(255,255,255);
                szutil.szDrawString("属性点不足",szutil.g_grp.hw,szutil.g_grp.hh - 20,2,szutil.g_grp.mainscreen);
                szutil.szDrawSprite(g_sprInfoSub,szutil.g_grp.hw - 27,szutil.g_grp.hh + 18,0,0,true,szutil.g_grp.mainscreen);
                szutil.szDrawString("确认",szutil.g_grp.hw,szutil.g_grp.hh + 18,2,szutil.g_grp.mainscreen);
            }else if ( g_info.depth == 3 ) {

                // Depth 3 draws image 51 centred on screen, then a kind-specific image centred
                // over it.
                szutil.szDrawImage(Img_INFOMENU[51],(szutil.g_dw/2-Img_INFOMENU[51].getWidth()/2),szutil.g_dh/2-Img_INFOMENU[51].getHeight()/2,szutil.g_grp.mainscreen);
                if ( pMC.g_hero.kind == 0 ) {
                    szutil.szDrawImage(Img_INFOMENU[53],(szutil.g_dw/2-Img_INFOMENU[53].getWidth()/2),szutil.g_dh/2-Img_INFOMENU[53].getHeight()/2,szutil.g_grp.mainscreen);
                }else if ( pMC.g_hero.kind == 1 ) {
                    szutil.szDrawImage(Img_INFOMENU[54],(szutil.g_dw/2-Img_INFOMENU[54].getWidth()/2),szutil.g_dh/2-Img_INFOMENU[54].getHeight()/2,szutil.g_grp.mainscreen);
                }
            }
        }
    }

}
