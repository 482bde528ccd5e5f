package com.lanbevio.guardGame;
import com.lanbevio.guard.Image;

class maingame {
    Game g_game;
    Count g_count;
    AniCount g_ani;
    InfoKey g_info;

    Mob[] g_mob;
    Script[] g_script;
    int g_nCurEvent, g_nCurScript;

    MySprite g_sprLutoCriff, g_sprPinksPeil;
    MySprite g_sprDummy;
    MySprite g_sprSkill0, g_sprSkill1, g_sprSkill2, g_sprSkill3, g_sprSkill4, g_sprSkill5, g_sprSkill6, g_sprSkill7, g_sprSkill8,
            g_sprSkill9, g_sprSkill10, g_sprSkill11;
    MySprite g_sprGameOver, g_sprEffect, g_sprWaveEffect, g_sprEvent, g_sprGui;
    MySprite g_sprInfoStatus, g_sprInfoEquip, g_sprInfoSkill, g_sprInfoQuest, g_sprInfoSystem, g_sprShop;
    MySprite g_sprQuest, g_sprDialog, g_sprSkill, g_sprInfoSub, g_sprWorldMap;
    MySprite g_sprReturn;
    MySprite g_sprObj[];
    MySprite g_sprHitEffect, g_sprEmoticon, g_sprNoticeQ, g_sprComaEffect;
    MySprite g_sprRegen, g_sprLink;
    MySprite g_sprBubble;

    Image g_imgGui[];
    Image g_imgInfo[];
    Image g_imgIcon[];
    Image g_imgWorldMap[];
    public Image g_imgSkill[];
    Image g_imgFace[];
    Image g_imgGold, g_imgPlus;
    byte g_imgSkillBuf[];
    byte g_iconBuffer[];

    // Into-Game Png file
    Image Img_Quest[];
    Image wordmap;
    Image Img_gui[], Img_leve[], Img_INFOMENU[], Img_InfoEquip[], Img_InfoInven[], Img_InfoSkill[], Img_InfoShop[],
            Img_InfoQuest[], Img_InfoSystem[];
    MainCanvas pMC;
    Image g_imgCoolNum;
    Image g_imgL1, g_imgL2, tmpImg;

    /**
     * Frees the images and sprites tied to a game state when that state is left. Each slot is
     * released and then set to null, so calling this again for the same state skips what is
     * already gone. States without a case are ignored.
     */
    void releaseStateInGame(int gameState) {
        switch (gameState) {
        case 22: // GS_SKILL
            // The screenshot is dropped first and the screen is then pointed back at mainscreen,
            // so drawing goes to the main buffer again.
            releaseScreenShot();
            szutil.g_grp.screen = szutil.g_grp.mainscreen;
            for (int i = 0; i < 36; i++) {
                // Skill images whose g_imgSkillBuf flag is nonzero are kept. Only the leaving-game
                // case (25) frees all 36 of them.
                if (g_imgSkillBuf[i] == 0) {
                    if (g_imgSkill[i] != null) {
                        g_imgSkill[i].Release();
                        g_imgSkill[i] = null;
                    }
                }
            }
            szutil.szReleaseSprite(g_sprSkill);
            szutil.szReleaseSprite(g_sprInfoSub);

            if (g_imgInfo[7] != null) {
                g_imgInfo[7].Release();
                g_imgInfo[7] = null;
            }
            if (g_imgInfo[9] != null) {
                g_imgInfo[9].Release();
                g_imgInfo[9] = null;
            }
            if (g_imgGold != null) {
                g_imgGold.Release();
                g_imgGold = null;
            }
            break;

        case 23: // GS_SHOP
            for (int i = 0; i < Img_InfoShop.length; i++) {
                if (Img_InfoShop[i] != null) {
                    Img_InfoShop[i].Release();
                    Img_InfoShop[i] = null;
                }
            }
            releaseScreenShot();
            szutil.g_grp.screen = szutil.g_grp.mainscreen;
            szutil.szReleaseSprite(g_sprShop);
            szutil.szReleaseSprite(g_sprInfoSub);

            // The fixed bounds assume g_imgIcon and g_iconBuffer hold at least 268 entries. The
            // same applies to g_imgSkill and g_imgSkillBuf with 36, g_imgInfo with 24, and
            // g_imgWorldMap with 6.
            for (int i = 0; i < 268; i++) {
                // Icons whose g_iconBuffer flag is nonzero are kept across the shop, quest and
                // info screens. Case 25 frees all 268 of them without checking the flag.
                if (g_imgIcon[i] != null && g_iconBuffer[i] == 0) {
                    g_imgIcon[i].Release();
                    g_imgIcon[i] = null;
                }
            }
            if (g_imgInfo[6] != null) {
                g_imgInfo[6].Release();
                g_imgInfo[6] = null;
            }
            if (g_imgInfo[7] != null) {
                g_imgInfo[7].Release();
                g_imgInfo[7] = null;
            }
            if (g_imgInfo[9] != null) {
                g_imgInfo[9].Release();
                g_imgInfo[9] = null;
            }
            if (g_imgInfo[10] != null) {
                g_imgInfo[10].Release();
                g_imgInfo[10] = null;
            }
            break;

        case 25: // leaving the game: release everything loaded for it
            // This i is declared in the switch block, so the later cases (27, 28, 30, 32) use it
            // too. Each of them assigns it in a loop header before reading it, so the declaration
            // has to stay visible to those cases.
            int i;
            for (i = 0; i < g_imgFace.length; i++) {
                if (g_imgFace[i] != null) {
                    g_imgFace[i].Release();
                    g_imgFace[i] = null;
                }
            }
            // Leaving the game first runs the release for the shop, skill, quest and info states,
            // so nothing they loaded survives. The info case (32) also releases and reloads the
            // hero sprite for the current hero kind.
            releaseStateInGame(23);
            releaseStateInGame(22); // GS_SKILL
            releaseStateInGame(30); // GS_QUEST
            releaseStateInGame(32); // GS_INFO_*
            for (i = 0; i < Img_INFOMENU.length; i++) {
                if (Img_INFOMENU[i] != null) {
                    Img_INFOMENU[i].Release();
                    Img_INFOMENU[i] = null;
                }
            }
            for (i = 0; i < Img_InfoEquip.length; i++) {
                if (Img_InfoEquip[i] != null) {
                    Img_InfoEquip[i].Release();
                    Img_InfoEquip[i] = null;
                }
            }
            for (i = 0; i < Img_InfoInven.length; i++) {
                if (Img_InfoInven[i] != null) {
                    Img_InfoInven[i].Release();
                    Img_InfoInven[i] = null;
                }
            }
            for (i = 0; i < Img_InfoSystem.length; i++) {
                if (Img_InfoSystem[i] != null) {
                    Img_InfoSystem[i].Release();
                    Img_InfoSystem[i] = null;
                }
            }
            for (i = 0; i < Img_InfoSkill.length; i++) {
                if (Img_InfoSkill[i] != null) {
                    Img_InfoSkill[i].Release();
                    Img_InfoSkill[i] = null;
                }
            }
            for (i = 0; i < Img_InfoQuest.length; i++) {
                if (Img_InfoQuest[i] != null) {
                    Img_InfoQuest[i].Release();
                    Img_InfoQuest[i] = null;
                }
            }
            for (i = 0; i < pMC.Img_OPTION.length; i++)
                if (pMC.Img_OPTION[i] != null) {
                    pMC.Img_OPTION[i].Release();
                    pMC.Img_OPTION[i] = null;
                }
            for (i = 0; i < Img_gui.length; i++)
                if (Img_gui[i] != null) {
                    Img_gui[i].Release();
                    Img_gui[i] = null;
                }
            for (i = 0; i < Img_leve.length; i++)
                if (Img_leve[i] != null) {
                    Img_leve[i].Release();
                    Img_leve[i] = null;
                }
            for (i = 0; i < g_imgGui.length; i++)
                if (g_imgGui[i] != null) {
                    g_imgGui[i].Release();
                    g_imgGui[i] = null;
                }
            if (szutil.g_grp.mapscreen != null) {
                szutil.g_grp.mapscreen = null;
            }
            // The screen reference is dropped only when it differs from mainscreen, so the main
            // buffer itself is never cleared here.
            if (szutil.g_grp.mainscreen != szutil.g_grp.screen) {
                if (szutil.g_grp.screen != null) {
                    szutil.g_grp.screen = null;
                }
            }

            releaseMapSprite();
            // Counts are reset after the map sprites are released, so later code sees no mobs or
            // NPCs for the freed map.
            g_count.mob = g_count.npc = 0;
            szutil.szReleaseSprite(g_sprGameOver);
            szutil.szReleaseSprite(g_sprGui);
            szutil.szReleaseSprite(g_sprNoticeQ);

            for (i = 0; i < 24; i++) {
                if (g_imgGui[i] != null) {
                    g_imgGui[i].Release();
                    g_imgGui[i] = null;
                }
            }
            szutil.szReleaseSprite(g_sprHitEffect);
            szutil.szReleaseSprite(g_sprEmoticon);
            szutil.szReleaseSprite(g_sprComaEffect);
            if (g_imgPlus != null) {
                g_imgPlus.Release();
                g_imgPlus = null;
            }

            szutil.szReleaseSprite(g_sprRegen);
            szutil.szReleaseSprite(g_sprLink);
            szutil.szReleaseSprite(g_sprEffect);
            szutil.szReleaseSprite(g_sprWaveEffect);

            // Assumes g_sprObj has at least 20 slots, g_imgDeNum at least 5 and g_imgSmNum at
            // least 4.
            for (i = 0; i < 20; i++) {
                szutil.szReleaseSprite(g_sprObj[i]);
            }
            for (i = 0; i < 5; i++) {
                if (pMC.g_imgDeNum[i] != null) {
                    pMC.g_imgDeNum[i].Release();
                    pMC.g_imgDeNum[i] = null;
                }
                if (i < 4) {
                    if (pMC.g_imgSmNum[i] != null) {
                        pMC.g_imgSmNum[i].Release();
                        pMC.g_imgSmNum[i] = null;
                    }
                }
            }
            if (g_imgCoolNum != null) {
                g_imgCoolNum.Release();
                g_imgCoolNum = null;
            }
            szutil.szReleaseSprite(g_sprBubble);
            for (i = 0; i < 268; i++) {
                if (g_imgIcon[i] != null) {
                    g_imgIcon[i].Release();
                    g_imgIcon[i] = null;
                }
            }
            for (i = 0; i < 36; i++) {
                if (pMC.g_hero.kind == 0) {
                    if (g_imgSkill[i] != null) {
                        g_imgSkill[i].Release();
                        g_imgSkill[i] = null;
                    }
                } else {
                    if (g_imgSkill[i] != null) {
                        g_imgSkill[i].Release();
                        g_imgSkill[i] = null;
                    }
                }
            }
            if (g_imgL1 != null) {
                g_imgL1.Release();
                g_imgL1 = null;
            }
            if (szutil.g_grp.mapscreen != null) {
                if (szutil.g_mapscreenImg != null) {
                    szutil.g_mapscreenImg.Release();
                    szutil.g_mapscreenImg = null;
                }
                szutil.g_grp.mapscreen = null;
            }
            if (tmpImg != null) {
                tmpImg.Release();
                tmpImg = null;
            }
            if (g_imgL2 != null) {
                g_imgL2.Release();
                g_imgL2 = null;
            }
            if (pMC.g_hero.kind == 1) {
                for (int k = 0; k < 24; k++)
                    szutil.g_HeeoLutc.g_PinkSkill[0].PinkSkill_init(0);
            }
            szutil.szReleaseSprite(g_sprSkill0);
            szutil.szReleaseSprite(g_sprSkill1);
            szutil.szReleaseSprite(g_sprSkill2);
            szutil.szReleaseSprite(g_sprSkill3);
            szutil.szReleaseSprite(g_sprSkill4);
            szutil.szReleaseSprite(g_sprSkill5);
            szutil.szReleaseSprite(g_sprSkill6);
            szutil.szReleaseSprite(g_sprSkill7);
            szutil.szReleaseSprite(g_sprSkill8);
            szutil.szReleaseSprite(g_sprSkill9);
            szutil.szReleaseSprite(g_sprSkill10);
            szutil.szReleaseSprite(g_sprSkill11);
            break;
        case 27: // GS_WORLDMAP
            releaseScreenShot();
            // wordmap is released without a null check, so it must be loaded whenever state 27 is
            // released.
            wordmap.Release();
            szutil.szReleaseSprite(g_sprWorldMap);
            szutil.szReleaseSprite(g_sprInfoSub);

            for (i = 0; i < 6; i++) {
                if (g_imgWorldMap[i] != null) {
                    g_imgWorldMap[i].Release();
                    g_imgWorldMap[i] = null;
                }
            }
            break;
        case 28:// GS_EVENT:
            szutil.szReleaseSprite(g_sprEvent);
            if (g_imgFace[0] != null) {
                g_imgFace[0].Release();
                g_imgFace[0] = null;
            }
            if (g_imgFace[1] != null) {
                g_imgFace[1].Release();
                g_imgFace[1] = null;
            }
            if (g_imgFace[2] != null) {
                g_imgFace[2].Release();
                g_imgFace[2] = null;
            }
            if (g_imgFace[3] != null) {
                g_imgFace[3].Release();
                g_imgFace[3] = null;
            }
            if (g_imgFace[4] != null) {
                g_imgFace[4].Release();
                g_imgFace[4] = null;
            }
            szutil.szReleaseSprite(g_sprDummy);
            // After an event the camera focus and its target both snap back to the hero's
            // position.
            g_game.focus_x = pMC.g_hero.x;
            g_game.focus_y = pMC.g_hero.y;
            g_game.focus_tx = pMC.g_hero.x;
            g_game.focus_ty = pMC.g_hero.y;
            _Sound.szStopSound();
            g_ani.eventBlack = 0;
            g_game.bLoadEvent = false;
            // Reads the script entry before the current one, so g_nCurScript must be at least 1
            // here. Command 6 leads to the loading state 31 with the screen blacked out. Any other
            // command returns to play (25).
            if (g_script[g_nCurScript - 1].command == 6)
            {
                g_ani.load = 8;
                g_ani.curLoading = 0;
                pMC.g_gameState = 31;
                g_ani.eventBlack = 1;
            } else
                pMC.g_gameState = 25;
            // These run after the next state has been chosen. Events 0 and 2 refill HP and MP,
            // event 4 raises a notice, and event 23 starts the ending.
            if ((g_nCurEvent == 0) || (g_nCurEvent == 2)) {
                pMC.g_hero.hp = pMC.g_hero.maxhp;
                pMC.g_hero.mp = pMC.g_hero.maxmp;
            } else if (g_nCurEvent == 4) {
                szutil.g_maingame.goNoticeMsg(1, 5);
            } else if (g_nCurEvent == 23) {
                goEnding();
            }
            // On map 1932 the mob count is forced to 10 and mobs 1 to 9 are reinitialised with -1.
            // Mob 0 is left untouched, so g_mob must hold at least 10 entries.
            if (g_game.mapNo==1932) {
                g_count.mob = 10;
                for(i=0;i<9;i++)
                   g_mob[i+1].Mob_init(-1); 
            }
            break;
        case 30: // GS_QUEST
            for (i = 0; i < 24; i++)
                if ((g_imgInfo[i] != null) && (g_imgInfo[i] != null)) {
                    g_imgInfo[i].Release();
                    g_imgInfo[i] = null;
                }
            for (i = 0; i < Img_Quest.length; i++)
                if (Img_Quest[i] != null) {
                    Img_Quest[i].Release();
                    Img_Quest[i] = null;
                }
            szutil.szReleaseSprite(g_sprInfoSub);
            szutil.szReleaseSprite(g_sprQuest);
            szutil.szReleaseSprite(g_sprDialog);

            for (i = 0; i < 268; i++) {
                if (g_imgIcon[i] != null) {
                    if (g_iconBuffer[i] == 0) {
                        if (g_imgIcon[i] != null) {
                            g_imgIcon[i].Release();
                            g_imgIcon[i] = null;
                        }
                    }
                }
            }
            break;
        case 71: // GS_RETURN
            releaseScreenShot();
            szutil.szReleaseSprite(g_sprReturn);
            // The menu cursor is reset so the return screen opens at its first entry next time.
            g_info.cursor1 = 0;
            break;

        case 32: // GS_INFO_*
            for (i = 0; i < Img_INFOMENU.length; i++) {
                if (Img_INFOMENU[i] != null) {
                    Img_INFOMENU[i].Release();
                    Img_INFOMENU[i] = null;
                }
            }
            for (i = 0; i < Img_InfoEquip.length; i++) {
                if (Img_InfoEquip[i] != null) {
                    Img_InfoEquip[i].Release();
                    Img_InfoEquip[i] = null;
                }
            }
            for (i = 0; i < Img_InfoInven.length; i++) {
                if (Img_InfoInven[i] != null) {
                    Img_InfoInven[i].Release();
                    Img_InfoInven[i] = null;
                }
            }
            for (i = 0; i < Img_InfoSystem.length; i++) {
                if (Img_InfoSystem[i] != null) {
                    Img_InfoSystem[i].Release();
                    Img_InfoSystem[i] = null;
                }
            }
            for (i = 0; i < Img_InfoSkill.length; i++) {
                if (Img_InfoSkill[i] != null) {
                    Img_InfoSkill[i].Release();
                    Img_InfoSkill[i] = null;
                }
            }
            for (i = 0; i < Img_InfoQuest.length; i++) {
                if (Img_InfoQuest[i] != null) {
                    Img_InfoQuest[i].Release();
                    Img_InfoQuest[i] = null;
                }
            }
            for (i = 0; i < pMC.Img_OPTION.length; i++)
                if (pMC.Img_OPTION[i] != null) {
                    pMC.Img_OPTION[i].Release();
                    pMC.Img_OPTION[i] = null;
                }
            if (g_imgGold != null) {
                g_imgGold.Release();
                g_imgGold = null;
            }
            // When leaving info for the skill screen (22), the screenshot is kept for reuse. When
            // the state is 11, the screen is not moved back to mainscreen.
            if (pMC.g_gameState != 22) {
                releaseScreenShot();
                if (pMC.g_gameState != 11)
                    szutil.g_grp.screen = szutil.g_grp.mainscreen;
            }

            szutil.szReleaseSprite(g_sprInfoStatus);
            szutil.szReleaseSprite(g_sprInfoEquip);
            szutil.szReleaseSprite(g_sprInfoSkill);
            szutil.szReleaseSprite(g_sprInfoQuest);
            szutil.szReleaseSprite(g_sprInfoSystem);
            szutil.szReleaseSprite(g_sprInfoSub);
            for (i = 0; i < 268; i++) {

                if (g_imgIcon[i] != null) {
                    if (g_iconBuffer[i] == 0) {
                        if (g_imgIcon[i] != null) {
                            g_imgIcon[i].Release();
                            g_imgIcon[i] = null;
                        }
                    }
                }
            }
            /******* INFO SPRITE *********/
            if (pMC.g_hero.kind == 0) {
                szutil.szReleaseSprite(g_sprLutoCriff);
                loadHeroSprite(0);
                if (pMC.g_gameState != 28) // GS_EVENT
                    loadHeroCostume(g_sprLutoCriff);
            } else if (pMC.g_hero.kind == 1) {
                szutil.szReleaseSprite(g_sprPinksPeil);
                loadHeroSprite(1);
                if (pMC.g_gameState != 28) // GS_EVENT
                    loadHeroCostume(g_sprPinksPeil);
            }
            /******* //INFO SPRITE *********/
            for (i = 0; i < 24; i++) {
                if (g_imgInfo[i] != null) {
                    g_imgInfo[i].Release();
                    g_imgInfo[i] = null;
                }
            }
            // The hero's action is set to 3 when the info menu closes.
            pMC.g_hero.action = 3;
            break;
        default:
            break;
        }
    }
}
