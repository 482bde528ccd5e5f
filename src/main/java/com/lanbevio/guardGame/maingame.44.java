package com.lanbevio.guardGame;
import android.content.SharedPreferences;
import com.lanbevio.guard.Graphics;
import com.lanbevio.guard.Image;
import com.lanbevio.guard.MainActivity;

/**
 * Routes key input for message dialogs (handleMsg) and field play (handlePlay), mostly by reading
 * and writing state held on pMC.
 */
class maingame {
    CashItem[] g_cashItem;
    Payment g_payment;
    Game g_game;
    AniCount g_ani;
    GuiKey g_gi;
    InfoKey g_info;
    TempSave g_temp;
    SkillPassive g_passSkill;
    Npc[] g_npc;
    Item[] g_item;
    DropItem[] g_dropItem;
    Quest[] g_quest;
    MySprite g_sprInfoSystem;
    MySprite g_sprInfoSub;
    Image[] g_imgIcon;
    byte[] g_iconBuffer;
    Dialogue g_notice;
    MainCanvas pMC;

    /**
     * Handles a key while a message is open. Confirm keys run the action tied to g_message.msgId,
     * the left/right keys move the yes/no cursor, and all other keys are ignored.
     */
    void handleMsg(int key) {
        switch(key) {
            case 53:
            case -5:
                // confirm pressed on a yes/no message with "yes" selected
                if(pMC.g_message.type && (!pMC.g_message.type || pMC.g_message.cursor != 1)) {
                    pMC.g_gameState = pMC.prevState(true);
                    if(pMC.g_message.msgId == 0 && pMC.g_message.temp1 == 1) {
                        if(g_quest[pMC.g_message.temp2].state == 3 && g_quest[pMC.g_message.temp2].state2 == 3)
                            setQuestState(pMC.g_message.temp2, 4);
                        else
                            setQuestState(pMC.g_message.temp2, 5);
                        updateQuestState();
                    }
                    if(pMC.g_message.msgId == 3) {
                        pMC.g_hero.inven[pMC.g_message.temp1].cnt[pMC.g_message.temp2] = 0;
                        if(pMC.g_hero.inven[pMC.g_message.temp1].id[pMC.g_message.temp2] == 168)
                            pMC.g_hero.bAutoEatItem = 0;
                        if(pMC.g_hero.inven[pMC.g_message.temp1].cnt[pMC.g_message.temp2] == 0) {
                            doDeleteItemInventory(pMC.g_message.temp1, pMC.g_message.temp2);
                            if(pMC.g_message.temp3 == 1) {
                                // Closes the gap left by the deleted entry by shifting later
                                // equipment entries down one. For example, with eqSubCount 5 and
                                // cursor3 1, entries 2..4 move to 1..3 and the count becomes 4.
                                for(int i = g_info.cursor3; i < g_temp.eqSubCount - 1; i++) {
                                    g_temp.equipment[i].bagpos = g_temp.equipment[i + 1].bagpos;
                                    g_temp.equipment[i].invenid = g_temp.equipment[i + 1].invenid;
                                    g_temp.equipment[i].id = g_temp.equipment[i + 1].id;
                                    g_temp.equipment[i].equiped = g_temp.equipment[i + 1].equiped;
                                }
                                g_temp.eqSubCount--;
                            }
                        }
                        g_info.term2 = 7;
                        g_info.depth = 1;
                    } else
                    if(pMC.g_message.msgId == 21) {
                        // Deleting a save slot also clears the matching billing entry, which is
                        // offset by 3, and the stored "guard_key3" preference. For example, slot 0
                        // clears billing[3] and key "guard_key30".
                        FILE.RemoveFile("hero" + pMC.g_message.temp1 + ".sav");
                        pMC.g_saveslot[pMC.g_message.temp1].kind = 0;
                        pMC.g_saveslot[pMC.g_message.temp1].level = 0;
                        pMC.g_saveslot[pMC.g_message.temp1].curMapNo = 0;
                        MainActivity.billing[pMC.g_message.temp1 + 3] = 0;
                        _G._CHEAT_ = false;
                        String str = "guard_key3" + pMC.g_message.temp1;
                        SharedPreferences.Editor editor = MainActivity.settings.edit();
                        editor.putInt(str, 0);
                        // commit() writes synchronously, so the cleared key is stored before the
                        // follow-up message appears.
                        editor.commit();
                        goMsg(23, false, true);
                    } else
                    if(pMC.g_message.msgId == 25) {
                        pMC.saveHero();
                        pMC.saveOption();
                        pMC.g_hero.tx = pMC.g_message.temp1;
                        pMC.g_hero.ty = pMC.g_message.temp2;
                    } else
                    if(pMC.g_message.msgId == 27) {
                        pMC.saveState(33);
                        g_payment.Payment_init(0);
                        g_payment.contentsid = g_cashItem[4].contentsid;
                        g_payment.itemno = 157;
                        g_payment.pid = g_cashItem[4].pid;
                    } else
                    if(pMC.g_message.msgId == 28) {
                        pMC.g_gameState = 11;
                        releaseStateInGame(32);
                        releaseStateInGame(25);
                        _Sound.szStopSound();
                        pMC.goMainMenu();
                    } else
                    if(pMC.g_message.msgId == 33) {
                        // temp1..temp3 must be consumed before the lines below overwrite temp1 and
                        // temp2 with the unpacked inventory position.
                        pMC.g_hero.tx = pMC.g_message.temp2;
                        pMC.g_hero.ty = pMC.g_message.temp3;
                        pMC.g_hero.x = pMC.g_hero.tx;
                        pMC.g_hero.y = pMC.g_hero.ty;
                        g_temp.loadMap = (short)pMC.g_message.temp1;
                        // temp4 packs the bag index (high 16 bits) and slot (low 16 bits)
                        pMC.g_message.temp1 = pMC.g_message.temp4 >> 16;
                        // For example, temp4 0x00020005 gives bag 2, slot 5.
                        pMC.g_message.temp2 = pMC.g_message.temp4 & 0xffff;
                        pMC.g_hero.inven[pMC.g_message.temp1].cnt[pMC.g_message.temp2]--;
                        if(pMC.g_hero.inven[pMC.g_message.temp1].cnt[pMC.g_message.temp2] == 0)
                            doDeleteItemInventory(pMC.g_message.temp1, pMC.g_message.temp2);
                        pMC.g_hero.action = 3;
                        pMC.g_hero.frame = 0;
                        g_ani.load = 16;
                        // Loading restarts from zero in state 31.
                        pMC.g_gameState = 31;
                        g_ani.curLoading = 0;
                        // Music is stopped only when the destination map has a different theme, so
                        // it keeps playing between maps of the same theme.
                        if(getMapThema(g_game.mapNo) != getMapThema(g_temp.loadMap))
                            _Sound.szStopSound();
                    } else
                    if(pMC.g_message.msgId == 36) {
                        doSortInvenBag(pMC.g_message.temp1);
                        goMsg(37, false, false);
                    } else
                    if(pMC.g_message.msgId == 66) {
                        pMC.saveState(pMC.g_gameState);
                        pMC.g_gameState = 66;
                        pMC.g_menu.cursor2 = 1;
                    } else
                    if(pMC.g_message.msgId == 69) {
                        pMC.saveState(pMC.g_gameState);
                        pMC.g_gameState = 66;
                        pMC.g_menu.cursor2 = 1;
                        szutil.szLoadSprite(8, g_sprInfoSystem);
                        szutil.szLoadSprite(10, g_sprInfoSub);
                    } else
                    if(pMC.g_message.msgId != 67 && pMC.g_message.msgId != 64 && pMC.g_message.msgId != 65
                            && pMC.g_message.msgId == 75) {
                        Graphics.m_activity.finish();
                        System.exit(0);
                    }
                    break;
                }

                // This is reached by non-yes/no messages and by a yes/no message answered with
                // cursor 1.
                pMC.g_gameState = pMC.prevState(true);
                if(pMC.g_message.bLoadCursor)
                    szutil.szReleaseSprite(g_sprInfoSub);
                if(pMC.g_message.msgId == 5) {
                    setQuestState(szutil.g_maingame.getQuestIndex((short)pMC.g_message.temp1), 3);
                    updateQuestState();
                } else
                if(pMC.g_message.msgId == 6) {
                    setQuestState(szutil.g_maingame.getQuestIndex((short)pMC.g_message.temp1), 5);
                    updateQuestState();
                } else
                if(pMC.g_message.msgId == 15) {
                    if(g_info.temp == 1)
                        szutil.g_maingame.goNoticeMsg(34, 3);
                } else
                if(pMC.g_message.msgId == 26) {
                    releaseScreenShot();
                    g_ani.zoomState = 0;
                    pMC.g_gameState = 25;
                    // Revive restores full hp and mp, and reCount is set to 45.
                    pMC.g_hero.hp = pMC.g_hero.maxhp;
                    pMC.g_hero.mp = pMC.g_hero.maxmp;
                    pMC.g_hero.action = 3;
                    g_temp.reCount = 45;
                } else
                if(pMC.g_message.msgId == 49) {
                    releaseScreenShot();
                    pMC.g_gameState = pMC.g_prevState;
                    pMC.saveHero();
                    szutil.szReleaseSprite(g_sprInfoSub);
                } else
                if(pMC.g_message.msgId == 51 || pMC.g_message.msgId == 71) {
                    pMC.g_menu.cursor1 = 0;
                    pMC.g_gameState = pMC.prevState(true);
                } else
                if(pMC.g_message.msgId == 69) {
                    if(pMC.g_gameState == 25) {
                        releaseStateInGame(pMC.g_gameState);
                        pMC.g_gameState = 11;
                        _Sound.szStopSound();
                        pMC.goMainMenu();
                    }
                } else
                if(pMC.g_message.msgId == 52) {
                    pMC.g_gameState = 30;
                }
                break;

            case 54:
            case 52:
            case -4:
            case -3:
                if(pMC.g_message.type)
                    pMC.g_message.cursor = (short)(pMC.g_message.cursor != 0 ? 0 : 1);
                break;

            default:
                break;
        }
    }

    /**
     * Handles a key during field play. Directions, interaction, attack/combo, skill slots and
     * menus are all routed from here.
     */
    void handlePlay(int key) {
        short invens[] = {1932, 2933, 1931, 3080, 1937, 4934, 4935};
        // All input is ignored while key_term is still counting down or movement is locked by a
        // passive skill.
        if(g_ani.key_term > 0 || g_passSkill.bStopMove)
            return;
        switch(key) {
            case 35:
                // Skill kind can be toggled on theme 1 and above, but the skill keys below need a
                // theme above 1.
                if(getMapThema(g_game.mapNo) >= 1)
                {
                    pMC.g_hero.skillKind = (short)(pMC.g_hero.skillKind != 0 ? 0 : 1);
                    g_gi.tog_skill = 0;
                }
                break;

            case -1:
            case 50:
                handleDir((short)2);
                break;

            case 52:
            case -3:
                handleDir((short)4);
                break;

            case 56:
            case -2:
                handleDir((short)6);
                break;

            case 54:
            case -4:
                handleDir((short)0);
                break;

            case 53:
            case -5:
                // Items and NPCs are used only when no mob is near and the state is not 28.
                // Otherwise the key falls through to the attack code.
                if(checkNearMob() < 0 && pMC.g_gameState != 28) {
                    int id = checkNearItem();
                    if(id >= 0) {
                        if(g_dropItem[id].id == 199) {
                            // Only a box in state 2 can be opened. State 3 marks it opened, so
                            // pressing again does nothing.
                            if(g_dropItem[id].state == 2) {
                                pMC.g_hero.nQuest.bOpenBox = true;
                                g_dropItem[id].state = 3;
                                doDeleteQuestInventory(g_dropItem[id].id);
                            }
                            break;
                        }
                        if(g_dropItem[id].id == 900) {
                            if(g_dropItem[id].state == 2) {
                                // checkExistItem packs bag and slot like temp4 above, and a result
                                // of 0 is taken as "not found" here.
                                int goldId = checkExistItem(169);
                                if(goldId == 0) {
                                    // The notice is posted only if it isn't already showing, so
                                    // holding the key doesn't restart it.
                                    if(g_notice.id != 33)
                                        szutil.g_maingame.goNoticeMsg(33, 3);
                                    break;
                                }
                                if(!checkEmptyInven(1)) {
                                    if(g_notice.id != 21)
                                        szutil.g_maingame.goNoticeMsg(21, 3);
                                    break;
                                }
                                // The key item is consumed before the reward is created, and only
                                // after a free slot was confirmed.
                                pMC.g_hero.inven[goldId >> 16].cnt[goldId & 0xffff]--;
                                createGoldBoxItem();
                                g_dropItem[id].state = 3;
                            }
                            break;
                        }
                        if(doInputInventory(g_dropItem[id].id, g_dropItem[id].count)) {
                            doInputEatItemList(g_dropItem[id].id, g_dropItem[id].count);
                            g_dropItem[id].state = 0;
                            // g_iconBuffer counts how many things use each icon. When the count
                            // reaches 0, the image is released and nulled so it can be loaded
                            // again later.
                            g_iconBuffer[g_item[g_dropItem[id].id].icon]--;
                            if(g_iconBuffer[g_item[g_dropItem[id].id].icon] == 0 &&
                               g_imgIcon[g_item[g_dropItem[id].id].icon] != null) {
                                g_imgIcon[g_item[g_dropItem[id].id].icon].Release();
                                g_imgIcon[g_item[g_dropItem[id].id].icon] = null;
                            }
                            break;
                        }
                        // Notice 21 is the same one shown above when the inventory has no free
                        // slot.
                        szutil.g_maingame.goNoticeMsg(21, 5);
                        break;
                    }
                    int npc = checkQuestNpc();
                    if(pMC.g_gameState == 28)
                        npc = -1;
                    if(npc >= 0) {
                        if(g_npc[npc].id == 6) {
                            if(g_npc[npc].questState >= 2 && g_npc[npc].questState <= 4)
                                goQuest(npc);
                            else
                                goLearnSkill(0);
                            break;
                        }
                        if(g_npc[npc].id == 18) {
                            goShop(0);
                            break;
                        }
                        if(g_npc[npc].id != 29) {
                            if(g_npc[npc].id == 17) {
                                goReturnVillage();
                                break;
                            }
                            if(g_npc[npc].id == 31) {
                                if(g_quest[szutil.g_maingame.getQuestIndex(105)].state != 3)
                                    goQuest(npc);
                                break;
                            }
                            if(g_npc[npc].id != 73)
                                goQuest(npc);
                            break;
                        }
                        // If quest 49 is in state 3, no branch breaks, and execution falls through
                        // to the attack code below.
                        if(g_quest[szutil.g_maingame.getQuestIndex(49)].state != 3) {
                            if(g_npc[npc].questState >= 2 && g_npc[npc].questState <= 4)
                                goQuest(npc);
                            else
                                goShop(1);
                            break;
                        }
                    }
                }
                // nothing to interact with: attack, or chain the next combo hit
                if(getMapThema(g_game.mapNo) <= 1) {
                    pMC.g_hero.action = 3;
                    break;
                }
                // A new attack starts only from actions 3, 4, 6 or 7. During action 9, a press
                // queues the next combo hit instead: kind 0 allows up to 4 queued hits, and kind 1
                // up to 3, only while acc <= 0.
                if(pMC.g_hero.action != 3 && pMC.g_hero.action != 4 && pMC.g_hero.action != 6
                        && pMC.g_hero.action != 7) {
                    if(pMC.g_hero.action == 9) {
                        if(pMC.g_hero.kind == 0 && pMC.g_hero.next < 4) {
                            pMC.g_hero.next++;
                            break;
                        }
                        if(pMC.g_hero.kind == 1 && pMC.g_hero.next < 3 && pMC.g_hero.acc <= 0)
                            pMC.g_hero.next++;
                    }
                    break;
                }
                goHeroAttack();
                break;

            case 49:
                if(getMapThema(g_game.mapNo) > 1)
                    handlePlaySkill(0);
                break;

            case 51:
                if(getMapThema(g_game.mapNo) > 1)
                    handlePlaySkill(1);
                break;

            case 55:
                if(getMapThema(g_game.mapNo) > 1)
                    handlePlaySkill(2);
                break;

            case 57:
                if(getMapThema(g_game.mapNo) > 1)
                    handlePlaySkill(3);
                break;

            case -7:
                // The info menu is blocked for actions 0–1, 9 and 10, and while a delay is
                // running.
                if(pMC.g_hero.action > 1 && pMC.g_hero.action != 9 && pMC.g_hero.action != 10 &&
                   g_ani.delayState == 0)
                    goInfoMenu();
                break;

            case -6:
                // Same action rule as the info menu, but without the delay check.
                if(pMC.g_hero.action > 1 && pMC.g_hero.action != 9 &&
                   pMC.g_hero.action != 10)
                    goWorldMap();
                break;

            default:
                break;
        }
    }

}
