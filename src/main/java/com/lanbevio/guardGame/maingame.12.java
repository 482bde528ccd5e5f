package com.lanbevio.guardGame;

import android.graphics.Matrix;
import com.lanbevio.guard.Image;

/**
 * Holds the state of the main game scene. This part drives scripted events: dialogue, actor
 * movement and animation, screen fades, and the skip button.
 */
class maingame {
    AniCount g_ani;
    Count g_count;
    Dialogue g_dialog;
    Evnt[] g_event;
    Game g_game;
    HeroForEvent g_dummy;
    Image[] g_imgFace;
    Image g_imgSkip;
    Image g_imgSkip1;
    Mob[] g_mob;
    MainCanvas pMC;
    Matrix mXatrix;
    MySprite[] g_sprMob;
    MySprite[] g_sprNpc;
    MySprite g_sprDummy;
    MySprite g_sprEmoticon;
    MySprite g_sprEvent;
    MySprite g_sprLutoCriff;
    MySprite g_sprPinksPeil;
    Npc[] g_npc;
    Script[] g_script;
    TempSave g_temp;
    boolean Prologue_touch;
    boolean g_bCapableSkip;
    boolean g_bScriptEx;
    float scale;
    int g_nCurEvent;
    int g_nCurScript;
    int g_sx1;
    int g_sy1;

    /**
     * Runs one frame of the current event script, with action selecting the step type. A step ends
     * by clearing g_bScriptEx and moving g_nCurScript forward. Steps that are still waiting leave
     * both unchanged so the same step runs again next frame. Group steps (2, 7, 8, 10) cover
     * param6 + 1 consecutive script entries, starting at g_nCurScript.
     */
    void doEventAction(int action) {
        int posX = 0;
        int posY = 0;
        // Reaching the end of the event's script marks the event as executed, both on the hero and
        // on the event itself. Every action is skipped for this frame.
        if (this.g_nCurScript >= this.g_event[this.g_nCurEvent].scrLen) {
            this.pMC.g_hero.bEventEx[this.g_nCurEvent] = true;
            this.g_event[this.g_nCurEvent].execute = 1;
            releaseStateInGame(this.pMC.g_gameState);
        } else if (action == 14) {
            // eventTerm1 counts down once per frame. At 8 or above, the fade level is eventTerm1 -
            // 8 (16 draws level 8, 8 draws level 0). Below 8, the screen is black with the wait
            // text. The text is drawn twice, gray one pixel right and down, then white, to give a
            // shadow.
            if (this.g_ani.eventTerm1 >= 8) {
                szutil.szDrawTransBlackScreen(this.g_ani.eventTerm1 - 8, szutil.g_grp.mainscreen);
            } else {
                szutil.szDrawTransBlackScreen(0, szutil.g_grp.mainscreen);
                szutil.szFillRect(0, 0, szutil.g_dw, szutil.g_dh, 0, szutil.g_grp.mainscreen);
                szutil.szSetColor(80, 80, 80);
                szutil.szDrawString("请稍后", szutil.g_grp.hw + 1, szutil.g_grp.hh - 23, 2, szutil.g_grp.mainscreen);
                szutil.szSetColor(255, 255, 255);
                szutil.szDrawString("请稍后", szutil.g_grp.hw, szutil.g_grp.hh - 24, 2, szutil.g_grp.mainscreen);
            }
            if (this.g_ani.eventTerm1 > 0) {
                AniCount aniCount = this.g_ani;
                aniCount.eventTerm1--;
            }
            if (this.g_ani.eventTerm1 == 0) {
                // When a skip finishes, every remaining command-12 entry from index eventTerm2 to
                // the end of the script is applied at once. Quest updates are not lost when the
                // dialogue that would have triggered them is skipped.
                for (int i = this.g_ani.eventTerm2; i < this.g_event[this.g_nCurEvent].scrLen; i++) {
                    if (this.g_script[i].command == 12) {
                        int questIndex = szutil.g_maingame.getQuestIndex(this.g_script[i].who);
                        setQuestState(questIndex, 3);
                        updateQuestState();
                        goNoticeMission((short) questIndex, 3);
                    }
                }
                // The entry just before the current one decides where the hero ends up. A
                // command-6 entry with who 997 reloads the hero's current map at his present x and
                // y. Any other command-6 entry loads map `who` at param1, param2.
                if (this.g_script[this.g_nCurScript - 1].command == 6) {
                    this.g_temp.loadMap = this.g_script[this.g_nCurScript - 1].who;
                    if (this.g_temp.loadMap == 997) {
                        this.g_temp.loadMap = this.pMC.g_hero.curMapNo;
                        this.pMC.g_hero.tx = this.pMC.g_hero.x;
                        this.pMC.g_hero.ty = this.pMC.g_hero.y;
                    } else {
                        this.pMC.g_hero.tx = this.g_script[this.g_nCurScript - 1].param1;
                        this.pMC.g_hero.ty = this.g_script[this.g_nCurScript - 1].param2;
                    }
                } else if (this.pMC.g_hero.kind == 0) {
                    // The hero sprite and costume are reloaded only when ani_count is 0, so a
                    // sprite that is still loaded is not set up twice.
                    if (this.g_sprLutoCriff.ani_count == 0) {
                        loadHeroSprite(this.pMC.g_hero.kind);
                        loadHeroCostume(this.g_sprLutoCriff);
                    }
                } else if (this.g_sprPinksPeil.ani_count == 0) {
                    loadHeroSprite(this.pMC.g_hero.kind);
                    loadHeroCostume(this.g_sprPinksPeil);
                }
                // Per-event effects that the skipped script would otherwise have applied. Events 0
                // and 2 register and equip skill 1 in slot 0. Event 11 places NPC 35. Event 18
                // deactivates NPC 66 and frees its sprite.
                switch (this.g_nCurEvent) {
                    case 0:
                    case 2:
                        this.pMC.g_hero.skillSlot[0].id = 1;
                        this.pMC.g_hero.skillSlot[0].kind = 0;
                        this.pMC.g_hero.skillSlot[0].bagpos = 0;
                        this.pMC.g_hero.skillSlot[0].invenid = 1;
                        this.pMC.g_hero.skillSlot[0].equiped = 1;
                        this.pMC.g_hero.skillTree[0][1].master = 1;
                        this.pMC.g_hero.skillTree[0][1].regist = 1;
                        break;
                    case 11:
                        short goAribeth = getNpcIndex(35);
                        this.g_npc[goAribeth].x = 82;
                        this.g_npc[goAribeth].y = 245;
                        break;
                    case 18:
                        short goToAribeth = getNpcIndex(66);
                        this.g_npc[goToAribeth].state = 0;
                        szutil.szReleaseSprite(this.g_sprNpc[this.g_npc[goToAribeth].id]);
                        break;
                }
                // Shortening scrLen by one and setting g_nCurScript to the new scrLen makes the
                // recursive call below take the first branch. That branch marks the event done and
                // releases the in-game state. For example, scrLen 20 becomes 19 with g_nCurScript
                // 19, so 19 >= 19 holds.
                Evnt[] evntArr = this.g_event;
                evntArr[this.g_nCurEvent].scrLen--;
                this.g_nCurScript = this.g_event[this.g_nCurEvent].scrLen;
                this.pMC.g_hero.bEventEx[this.g_nCurEvent] = true;
                this.g_event[this.g_nCurEvent].execute = 1;
                doEventAction(14);
            }
        } else if (action == 0) {
            _Sound.szStopSound();
            _Sound.szPlaySound(this.g_dialog.dialog[0], true, 3);
            this.g_ani.eventSnd = null;
            this.g_ani.eventSnd = this.g_dialog.dialog[0];
            this.g_bScriptEx = false;
            this.g_nCurScript++;
        } else if (action == 1) {
            this.g_bCapableSkip = true;
            // For who 997 to 999, the face drawn depends on who and on hero kind. 997 follows the
            // current hero. 999 always uses face 0 and 998 always uses face 1. Only NPCs 0 and 38
            // and mob 71 have faces, drawn at the right edge.
            if (this.g_script[this.g_nCurScript].who == 997) {
                if (this.pMC.g_hero.kind == 0) {
                    // The face is anchored to the bottom-left corner using its own height.
                    szutil.szDrawImage(this.g_imgFace[0], 0, szutil.g_grp.dh - ((short) this.g_imgFace[0].getHeight()), szutil.g_grp.mainscreen);
                } else {
                    szutil.szDrawImage(this.g_imgFace[1], 0, szutil.g_grp.dh - ((short) this.g_imgFace[1].getHeight()), szutil.g_grp.mainscreen);
                }
            } else if (this.g_script[this.g_nCurScript].who == 999) {
                szutil.szDrawImage(this.g_imgFace[0], 0, szutil.g_grp.dh - ((short) this.g_imgFace[0].getHeight()), szutil.g_grp.mainscreen);
            } else if (this.g_script[this.g_nCurScript].who == 998) {
                szutil.szDrawImage(this.g_imgFace[1], 0, szutil.g_grp.dh - ((short) this.g_imgFace[1].getHeight()), szutil.g_grp.mainscreen);
            } else if (this.g_script[this.g_nCurScript].param4 == 0) {
                if (this.g_script[this.g_nCurScript].who == 0) {
                    szutil.szDrawImage(this.g_imgFace[2], szutil.g_dw - ((short) this.g_imgFace[2].getWidth()), szutil.g_grp.dh - ((short) this.g_imgFace[2].getHeight()), szutil.g_grp.mainscreen);
                } else if (this.g_script[this.g_nCurScript].who == 38) {
                    szutil.szDrawImage(this.g_imgFace[3], szutil.g_dw - ((short) this.g_imgFace[3].getWidth()), szutil.g_grp.dh - ((short) this.g_imgFace[3].getHeight()), szutil.g_grp.mainscreen);
                }
            } else if (this.g_script[this.g_nCurScript].param4 == 1) {
                if (this.g_script[this.g_nCurScript].who == 71) {
                    Image image = this.g_imgFace[4];
                    szutil.szDrawImage(image, szutil.g_dw - ((short) this.g_imgFace[4].getWidth()), szutil.g_grp.dh - ((short) this.g_imgFace[4].getHeight()), szutil.g_grp.mainscreen);
                }
            }
            // An emoticon is drawn only for param1 below 5. It is placed 8 px right of and 40 px
            // above the speaker.
            if (this.g_script[this.g_nCurScript].param1 < 5) {
                if (this.g_script[this.g_nCurScript].who == 997) {
                    this.g_ani.eventFrame2 = szutil.szDrawSpriteLast(this.g_sprEmoticon, (this.pMC.g_hero.x - this.g_sx1) + 8, (this.pMC.g_hero.y - this.g_sy1) - 40, this.g_script[this.g_nCurScript].param1, 4, this.g_ani.eventFrame2, szutil.g_grp.mainscreen);
                } else if (this.g_script[this.g_nCurScript].who == 999) {
                    // For 999 and 998, the speaker is the hero when hero kind matches (0 for 999,
                    // 1 for 998). Otherwise the dummy's position is used.
                    if (this.pMC.g_hero.kind == 0) {
                        this.g_ani.eventFrame2 = szutil.szDrawSpriteLast(this.g_sprEmoticon, (this.pMC.g_hero.x - this.g_sx1) + 8, (this.pMC.g_hero.y - this.g_sy1) - 40, this.g_script[this.g_nCurScript].param1, 4, this.g_ani.eventFrame2, szutil.g_grp.mainscreen);
                    } else {
                        this.g_ani.eventFrame2 = szutil.szDrawSpriteLast(this.g_sprEmoticon, (this.g_dummy.x - this.g_sx1) + 8, (this.g_dummy.y - this.g_sy1) - 40, this.g_script[this.g_nCurScript].param1, 4, this.g_ani.eventFrame2, szutil.g_grp.mainscreen);
                    }
                } else if (this.g_script[this.g_nCurScript].who == 998) {
                    if (this.pMC.g_hero.kind == 1) {
                        this.g_ani.eventFrame2 = szutil.szDrawSpriteLast(this.g_sprEmoticon, (this.pMC.g_hero.x - this.g_sx1) + 8, (this.pMC.g_hero.y - this.g_sy1) - 40, this.g_script[this.g_nCurScript].param1, 4, this.g_ani.eventFrame2, szutil.g_grp.mainscreen);
                    } else {
                        this.g_ani.eventFrame2 = szutil.szDrawSpriteLast(this.g_sprEmoticon, (this.g_dummy.x - this.g_sx1) + 8, (this.g_dummy.y - this.g_sy1) - 40, this.g_script[this.g_nCurScript].param1, 4, this.g_ani.eventFrame2, szutil.g_grp.mainscreen);
                    }
                } else if (this.g_script[this.g_nCurScript].param4 == 0) {
                    short npc = getNpcIndex(this.g_script[this.g_nCurScript].who);
                    this.g_ani.eventFrame2 = szutil.szDrawSpriteLast(this.g_sprEmoticon, (this.g_npc[npc].x - this.g_sx1) + 8, (this.g_npc[npc].y - this.g_sy1) - 40, this.g_script[this.g_nCurScript].param1, 4, this.g_ani.eventFrame2, szutil.g_grp.mainscreen);
                } else if (this.g_script[this.g_nCurScript].param4 == 1) {
                    short mob = getMobIndex(this.g_script[this.g_nCurScript].who, 1);
                    this.g_ani.eventFrame2 = szutil.szDrawSpriteLast(this.g_sprEmoticon, (this.g_mob[mob].x - this.g_sx1) + 8, (this.g_mob[mob].y - this.g_sy1) - 40, this.g_script[this.g_nCurScript].param1, 4, this.g_ani.eventFrame2, szutil.g_grp.mainscreen);
                }
            }
            if (this.g_script[this.g_nCurScript].who >= 997) {
                szutil.szDrawSpriteFrame(this.g_sprEvent, szutil.g_grp.hw, szutil.g_grp.hh + 78, 0, 0, 0, szutil.g_grp.mainscreen);
                szutil.szDrawSpriteFrame(this.g_sprEvent, szutil.g_grp.hw + 48, (szutil.g_grp.hh + 78) - 17, 0, 0, 1, szutil.g_grp.mainscreen);
            } else if (this.g_script[this.g_nCurScript].param4 == 0 && (this.g_script[this.g_nCurScript].who == 0 || this.g_script[this.g_nCurScript].who == 38)) {
                szutil.szDrawSpriteFrame(this.g_sprEvent, szutil.g_grp.hw, szutil.g_grp.hh + 78, 0, 0, 0, szutil.g_grp.mainscreen);
                szutil.szDrawSpriteFrame(this.g_sprEvent, 82, (szutil.g_grp.hh + 78) - 17, 0, 0, 1, szutil.g_grp.mainscreen);
            } else if (this.g_script[this.g_nCurScript].param4 == 1 && this.g_script[this.g_nCurScript].who == 71) {
                szutil.szDrawSpriteFrame(this.g_sprEvent, szutil.g_grp.hw, szutil.g_grp.hh + 78, 0, 0, 0, szutil.g_grp.mainscreen);
                szutil.szDrawSpriteFrame(this.g_sprEvent, 82, (szutil.g_grp.hh + 78) - 17, 0, 0, 1, szutil.g_grp.mainscreen);
            } else {
                szutil.szDrawSpriteFrame(this.g_sprEvent, szutil.g_grp.hw, 5, 0, 0, 0, szutil.g_grp.mainscreen);
                szutil.szDrawSpriteFrame(this.g_sprEvent, 82, 45, 0, 0, 1, szutil.g_grp.mainscreen);
            }
            // This must pick the same placement as the frame drawing just above. The hero (997 and
            // up), NPCs 0 and 38, and mob 71 get the lower window at hh + 78. Every other speaker
            // gets the upper window at y 5. Names are then drawn 14 px above the lower window or
            // 43 px below the top of the upper one.
            int winY = szutil.g_grp.hh + 78;
            if (this.g_script[this.g_nCurScript].who >= 997) {
                winY = szutil.g_grp.hh + 78;
            } else if (this.g_script[this.g_nCurScript].param4 == 0 && (this.g_script[this.g_nCurScript].who == 0 || this.g_script[this.g_nCurScript].who == 38)) {
                winY = szutil.g_grp.hh + 78;
            } else if (this.g_script[this.g_nCurScript].param4 == 1 && this.g_script[this.g_nCurScript].who == 71) {
                winY = szutil.g_grp.hh + 78;
            } else {
                winY = 5;
            }
            drawDialog(winY);
            if (this.g_script[this.g_nCurScript].who == 997) {
                if (this.pMC.g_hero.kind == 0) {
                    szutil.szDrawString("罗特", szutil.g_grp.hw + 83, winY - 14, 2, szutil.g_grp.mainscreen);
                } else {
                    szutil.szDrawString("克里斯蒂", szutil.g_grp.hw + 83, winY - 14, 2, szutil.g_grp.mainscreen);
                }
                // The camera moves to the speaker only when param2 is 0. Any other value keeps the
                // view where it is.
                if (this.g_script[this.g_nCurScript].param2 == 0) {
                    moveCamera(this.pMC.g_hero.x, this.pMC.g_hero.y, 14);
                }
            } else if (this.g_script[this.g_nCurScript].who == 999) {
                szutil.szDrawString("罗特", szutil.g_grp.hw + 83, winY - 14, 2, szutil.g_grp.mainscreen);
                if (this.pMC.g_hero.kind == 0) {
                    int hero_x = this.pMC.g_hero.x - this.g_sx1;
                    int hero_y = this.pMC.g_hero.y - this.g_sy1;
                    if (this.g_script[this.g_nCurScript].param2 == 0) {
                        moveCamera(this.pMC.g_hero.x, this.pMC.g_hero.y, 14);
                    }
                } else if (this.g_script[this.g_nCurScript].param2 == 0) {
                    moveCamera(this.g_dummy.x, this.g_dummy.y, 14);
                }
            } else if (this.g_script[this.g_nCurScript].who == 998) {
                szutil.szDrawString("克里斯蒂", szutil.g_grp.hw + 83, winY - 14, 2, szutil.g_grp.mainscreen);
                if (this.pMC.g_hero.kind == 1) {
                    if (this.g_script[this.g_nCurScript].param2 == 0) {
                        moveCamera(this.pMC.g_hero.x, this.pMC.g_hero.y, 14);
                    }
                } else if (this.g_script[this.g_nCurScript].param2 == 0) {
                    moveCamera(this.g_dummy.x, this.g_dummy.y, 14);
                }
            } else if (this.g_script[this.g_nCurScript].param4 == 0) {
                short talkTo = getNpcIndex(this.g_script[this.g_nCurScript].who);
                if (this.g_script[this.g_nCurScript].who == 0 || this.g_script[this.g_nCurScript].who == 38) {
                    szutil.szDrawString(this.g_npc[talkTo].name, 117, winY - 14, 2, szutil.g_grp.mainscreen);
                } else {
                    szutil.szDrawString(this.g_npc[talkTo].name, 117, winY + 43, 2, szutil.g_grp.mainscreen);
                }
                if (this.g_script[this.g_nCurScript].param2 == 0) {
                    moveCamera(this.g_npc[talkTo].x, this.g_npc[talkTo].y, 14);
                }
            } else if (this.g_script[this.g_nCurScript].param4 == 1) {
                short waitTo = getMobIndex(this.g_script[this.g_nCurScript].who, 1);
                if (this.g_script[this.g_nCurScript].who == 71) {
                    szutil.szDrawString(this.g_mob[waitTo].name, 117, winY - 14, 2, szutil.g_grp.mainscreen);
                } else {
                    szutil.szDrawString(this.g_mob[waitTo].name, 117, winY + 43, 2, szutil.g_grp.mainscreen);
                }
                if (this.g_script[this.g_nCurScript].param2 == 0) {
                    moveCamera(this.g_mob[waitTo].x, this.g_mob[waitTo].y, 14);
                }
            }
            // The visible text grows by up to two characters per frame. A 9-character line is
            // complete after 5 frames (2+2+2+2+1).
            if (this.g_dialog.offset < this.g_dialog.dialog[this.g_dialog.curLine + this.g_dialog.topbottom].length()) {
                this.g_dialog.offset++;
            }
            if (this.g_dialog.offset < this.g_dialog.dialog[this.g_dialog.curLine + this.g_dialog.topbottom].length()) {
                this.g_dialog.offset++;
            }
            // When the line is complete, offset resets and topbottom advances, capped at 2. If the
            // first row has just finished and it is the last line (curLine + 1 == nCount),
            // topbottom jumps straight to 2 because there is no second row to type.
            if (this.g_dialog.offset >= this.g_dialog.dialog[this.g_dialog.curLine + this.g_dialog.topbottom].length()) {
                this.g_dialog.offset = 0;
                if (this.g_dialog.topbottom < 2) {
                    Dialogue dialogue = this.g_dialog;
                    dialogue.topbottom++;
                }
                if (this.g_dialog.topbottom == 1 && this.g_dialog.curLine + 1 == this.g_dialog.nCount) {
                    Dialogue dialogue2 = this.g_dialog;
                    dialogue2.topbottom++;
                }
            }
            // eventFrame1 falls by 35 per frame and is clamped at 0. A value of 100 reaches 0 on
            // the third frame (65, 30, 0).
            if (this.g_ani.eventFrame1 > 0) {
                AniCount aniCount2 = this.g_ani;
                aniCount2.eventFrame1 = aniCount2.eventFrame1 - 35;
                if (this.g_ani.eventFrame1 < 0) {
                    this.g_ani.eventFrame1 = 0;
                }
            }
        } else if (action == 2) {
            int count = 0;
            for (int j = 0; j < this.g_script[this.g_nCurScript].param6 + 1; j++) {
                // param5 picks the speed: 0 gives 6, 1 gives 10, anything else gives 14. The same
                // speed is used for the camera pan.
                int andSpeed = this.g_script[this.g_nCurScript + j].param5 == 0 ? 6 : this.g_script[this.g_nCurScript + j].param5 == 1 ? 10 : 14;
                int kind = 0;
                // The same who and hero-kind mapping recurs in steps 2, 7 and 10. kind 1 drives
                // the hero and kind 2 drives the dummy. An entry for an NPC or mob leaves kind at
                // 0.
                if (this.g_script[this.g_nCurScript + j].who == 999) {
                    kind = 2;
                    if (this.pMC.g_hero.kind == 0) {
                        kind = 1;
                    }
                } else if (this.g_script[this.g_nCurScript + j].who == 998) {
                    kind = 2;
                    if (this.pMC.g_hero.kind == 1) {
                        kind = 1;
                    }
                } else if (this.g_script[this.g_nCurScript + j].who == 997) {
                    kind = 1;
                } else if (this.g_script[this.g_nCurScript + j].param4 == 0) {
                    short changto2 = getNpcIndex(this.g_script[this.g_nCurScript + j].who);
                    // State or action 7 means the actor is still walking its route, so it is
                    // stepped again. Otherwise it has arrived: it is turned (param3 0 gives dir 4,
                    // else dir 0) and counted. The group step ends only once every entry is
                    // counted.
                    if (this.g_npc[changto2].state == 7) {
                        szutil.g_maingame.doRoadMove(1, changto2, andSpeed);
                    } else {
                        this.g_npc[changto2].state = 3;
                        this.g_npc[changto2].dir = (short) (this.g_script[this.g_nCurScript + j].param3 == 0 ? 4 : 0);
                        count++;
                    }
                    short changto = getNpcIndex(this.g_script[this.g_nCurScript].who);
                    // Only the first entry of the group drives the camera.
                    if (j == 0) {
                        moveCamera(this.g_npc[changto].x, this.g_npc[changto].y, andSpeed);
                    }
                } else if (this.g_script[this.g_nCurScript + j].param4 == 1) {
                    short mobId = getMobIndex(this.g_script[this.g_nCurScript + j].who, 1);
                    if (this.g_mob[mobId].state == 7) {
                        szutil.g_gbBoos.doMobRoadMove(mobId, andSpeed);
                    } else {
                        this.g_mob[mobId].dir = this.g_script[this.g_nCurScript + j].param3 == 0 ? 4 : 0;
                        count++;
                    }
                    short changto3 = getMobIndex(this.g_script[this.g_nCurScript].who, 1);
                    if (j == 0) {
                        moveCamera(this.g_mob[changto3].x, this.g_mob[changto3].y, andSpeed);
                    }
                }
                if (kind == 1) {
                    if (this.pMC.g_hero.action == 7) {
                        szutil.g_gbBoos.doHeroRoadMove(andSpeed);
                    } else {
                        this.pMC.g_hero.dir = this.g_script[this.g_nCurScript + j].param3 == 0 ? 4 : 0;
                        count++;
                    }
                    if (j == 0) {
                        moveCamera(this.pMC.g_hero.x, this.pMC.g_hero.y, andSpeed);
                    }
                } else if (kind == 2) {
                    if (this.g_dummy.action == 7) {
                        szutil.g_maingame.doRoadMove(0, 0, andSpeed);
                    } else {
                        count++;
                        this.g_dummy.dir = this.g_script[this.g_nCurScript + j].param3 == 0 ? 4 : 0;
                    }
                    if (j == 0) {
                        moveCamera(this.g_dummy.x, this.g_dummy.y, andSpeed);
                    }
                }
                // count rises at most once per entry here, so it can only equal param6 + 1 on the
                // last pass of the loop. The script then skips the whole group.
                if (count == this.g_script[this.g_nCurScript].param6 + 1) {
                    this.g_nCurScript += this.g_script[this.g_nCurScript].param6 + 1;
                    this.g_bScriptEx = false;
                }
            }
        } else if (action == 3) {
            // Step 3 pans the camera toward eventFrame1, eventFrame2 and finishes on the frame the
            // focus lands exactly on its target.
            moveCamera(this.g_ani.eventFrame1, this.g_ani.eventFrame2, 8);
            if (this.g_game.focus_tx == this.g_game.focus_x && this.g_game.focus_ty == this.g_game.focus_y) {
                this.g_bScriptEx = false;
                this.g_nCurScript++;
            }
        } else if (action == 13) {
            // The check comes before the decrement, so the step ends on the frame after shake
            // reaches 0, not the frame it reaches 0.
            if (this.g_ani.shake == 0) {
                this.g_bScriptEx = false;
                this.g_nCurScript++;
            }
            if (this.g_ani.shake > 0) {
                AniCount aniCount3 = this.g_ani;
                aniCount3.shake--;
            }
        } else if (action == 4) {
            // who selects the screen effect. 0 and 3 draw level 24 - eventTerm1, rising toward 24
            // as the counter falls, in black or white. When the counter is above 24, they fill the
            // screen solid. 1 and 4 draw level eventTerm1 - 8, with 1 also showing the wait text
            // below 8.
            if (this.g_script[this.g_nCurScript].who == 0) {
                if (this.g_ani.eventTerm1 <= 24) {
                    szutil.szDrawTransBlackScreen(24 - this.g_ani.eventTerm1, szutil.g_grp.mainscreen);
                } else {
                    szutil.szFillRect(0, 0, szutil.g_dw, szutil.g_dh, 0, szutil.g_grp.mainscreen);
                }
            } else if (this.g_script[this.g_nCurScript].who == 1) {
                if (this.g_ani.eventTerm1 >= 8) {
                    szutil.szDrawTransBlackScreen(this.g_ani.eventTerm1 - 8, szutil.g_grp.mainscreen);
                } else {
                    szutil.szDrawTransBlackScreen(0, szutil.g_grp.mainscreen);
                    szutil.szSetColor(80, 80, 80);
                    szutil.szDrawString("请稍后", szutil.g_grp.hw + 1, szutil.g_grp.hh - 23, 2, szutil.g_grp.mainscreen);
                    szutil.szSetColor(255, 255, 255);
                    szutil.szDrawString("请稍后", szutil.g_grp.hw, szutil.g_grp.hh - 24, 2, szutil.g_grp.mainscreen);
                }
            } else if (this.g_script[this.g_nCurScript].who == 2) {
                // Effect 2 has two phases. While eventTerm2 is 0, it behaves like effect 1. When
                // that countdown ends, eventTerm2 becomes 1 and eventTerm1 restarts at 18, running
                // the 24 - eventTerm1 style from level 6 up to 24.
                if (this.g_ani.eventTerm2 == 0) {
                    if (this.g_ani.eventTerm1 >= 8) {
                        szutil.szDrawTransBlackScreen(this.g_ani.eventTerm1 - 8, szutil.g_grp.mainscreen);
                    } else {
                        szutil.szDrawTransBlackScreen(0, szutil.g_grp.mainscreen);
                        szutil.szSetColor(80, 80, 80);
                        szutil.szDrawString("请稍后", szutil.g_grp.hw + 1, szutil.g_grp.hh - 23, 2, szutil.g_grp.mainscreen);
                        szutil.szSetColor(255, 255, 255);
                        szutil.szDrawString("请稍后", szutil.g_grp.hw, szutil.g_grp.hh - 24, 2, szutil.g_grp.mainscreen);
                    }
                } else if (this.g_ani.eventTerm1 <= 24) {
                    szutil.szDrawTransBlackScreen(24 - this.g_ani.eventTerm1, szutil.g_grp.mainscreen);
                } else {
                    szutil.szFillRect(0, 0, szutil.g_dw, szutil.g_dh, 0, szutil.g_grp.mainscreen);
                }
            } else if (this.g_script[this.g_nCurScript].who == 3) {
                if (this.g_ani.eventTerm1 <= 24) {
                    szutil.szDrawTransWhiteScreen(24 - this.g_ani.eventTerm1, szutil.g_grp.mainscreen);
                } else {
                    szutil.szFillRect(0, 0, szutil.g_dw, szutil.g_dh, 65535, szutil.g_grp.mainscreen);
                }
            } else if (this.g_script[this.g_nCurScript].who == 4) {
                if (this.g_ani.eventTerm1 >= 8) {
                    szutil.szDrawTransWhiteScreen(this.g_ani.eventTerm1 - 8, szutil.g_grp.mainscreen);
                } else {
                    szutil.szDrawTransWhiteScreen(0, szutil.g_grp.mainscreen);
                }
            }
            if (this.g_ani.eventTerm1 > 0) {
                AniCount aniCount4 = this.g_ani;
                aniCount4.eventTerm1--;
            }
            if (this.g_ani.eventTerm1 == 0) {
                // This condition holds only for who 2. After its first phase it restarts the
                // countdown instead of advancing the script.
                if (this.g_script[this.g_nCurScript].who > 1 && this.g_script[this.g_nCurScript].who <= 2) {
                    if (this.g_script[this.g_nCurScript].who == 2) {
                        if (this.g_ani.eventTerm2 == 1) {
                            this.g_bScriptEx = false;
                            this.g_nCurScript++;
                            this.g_ani.eventTerm2 = 0;
                        } else {
                            this.g_ani.eventTerm2 = 1;
                            this.g_ani.eventTerm1 = 18;
                        }
                    }
                } else {
                    // eventBlack keeps the screen covered after the fade. It is applied by the
                    // fill at the end of this method on every following frame.
                    if (this.g_script[this.g_nCurScript].who == 1) {
                        this.g_ani.eventBlack = 1;
                    } else if (this.g_script[this.g_nCurScript].who == 4) {
                        this.g_ani.eventBlack = 2;
                    }
                    this.g_bScriptEx = false;
                    this.g_nCurScript++;
                    this.g_ani.eventTerm2 = 0;
                }
            }
        } else if (action == 7) {
            int count = 0;
            for (int j = 0; j < this.g_script[this.g_nCurScript].param6 + 1; j++) {
                int kind = 0;
                if (this.g_script[this.g_nCurScript + j].who == 999) {
                    kind = 2;
                    if (this.pMC.g_hero.kind == 0) {
                        kind = 1;
                    }
                } else if (this.g_script[this.g_nCurScript + j].who == 998) {
                    kind = 2;
                    if (this.pMC.g_hero.kind == 1) {
                        kind = 1;
                    }
                } else if (this.g_script[this.g_nCurScript + j].who == 997) {
                    kind = 1;
                } else if (this.g_script[this.g_nCurScript + j].param4 == 0) {
                    short npcId = getNpcIndex(this.g_script[this.g_nCurScript + j].who);
                    // Each actor is held until its current animation reaches maxframe. It is then
                    // reset to state or action 3 with frame and maxframe cleared, and turned by
                    // param3.
                    if (szutil.GET_FRAME(this.g_npc[npcId].frame) == this.g_npc[npcId].maxframe) {
                        this.g_npc[npcId].state = 3;
                        this.g_npc[npcId].frame = 0;
                        this.g_npc[npcId].maxframe = 0;
                        this.g_npc[npcId].dir = (short) (this.g_script[this.g_nCurScript + j].param3 == 0 ? 4 : 0);
                        count++;
                    }
                } else if (this.g_script[this.g_nCurScript + j].param4 == 1) {
                    short mobId2 = getMobIndex(this.g_script[this.g_nCurScript + j].who, 0);
                    if (szutil.GET_FRAME(this.g_mob[mobId2].frame) == this.g_mob[mobId2].maxframe) {
                        this.g_mob[mobId2].state = 3;
                        this.g_mob[mobId2].frame = 0;
                        this.g_mob[mobId2].maxframe = 0;
                        this.g_mob[mobId2].dir = this.g_script[this.g_nCurScript + j].param3 == 0 ? 4 : 0;
                        count++;
                    }
                }
                if (kind == 1) {
                    if (szutil.GET_FRAME(this.pMC.g_hero.frame) == this.pMC.g_hero.maxframe) {
                        this.pMC.g_hero.action = 3;
                        this.pMC.g_hero.frame = 0;
                        this.pMC.g_hero.maxframe = 0;
                        this.pMC.g_hero.dir = this.g_script[this.g_nCurScript + j].param3 == 0 ? 4 : 0;
                        count++;
                    }
                } else if (kind == 2) {
                    count++;
                    if (szutil.GET_FRAME(this.g_dummy.frame) == this.g_dummy.maxframe) {
                        this.g_dummy.action = 3;
                        this.g_dummy.frame = 0;
                        this.g_dummy.maxframe = 0;
                        this.g_dummy.dir = this.g_script[this.g_nCurScript + j].param3 == 0 ? 4 : 0;
                        count++;
                    }
                }
                if (count == this.g_script[this.g_nCurScript].param6 + 1) {
                    this.g_nCurScript += this.g_script[this.g_nCurScript].param6 + 1;
                    this.g_bScriptEx = false;
                }
            }
        } else if (action == 8) {
            int count = 0;
            for (int j = 0; j < this.g_script[this.g_nCurScript].param6 + 1; j++) {
                if (this.g_script[this.g_nCurScript + j].who == 999) {
                    if (this.pMC.g_hero.kind == 0) {
                        posX = this.pMC.g_hero.x - this.g_sx1;
                        posY = this.pMC.g_hero.y - this.g_sy1;
                    } else {
                        posX = this.g_dummy.x - this.g_sx1;
                        posY = this.g_dummy.y - this.g_sy1;
                    }
                } else if (this.g_script[this.g_nCurScript + j].who == 998) {
                    if (this.pMC.g_hero.kind == 1) {
                        posX = this.pMC.g_hero.x - this.g_sx1;
                        posY = this.pMC.g_hero.y - this.g_sy1;
                    } else {
                        posX = this.g_dummy.x - this.g_sx1;
                        posY = this.g_dummy.y - this.g_sy1;
                    }
                } else if (this.g_script[this.g_nCurScript + j].who == 997) {
                    posX = this.pMC.g_hero.x - this.g_sx1;
                    posY = this.pMC.g_hero.y - this.g_sy1;
                } else if (this.g_script[this.g_nCurScript + j].param4 == 0) {
                    short the_npc = getNpcIndex(this.g_script[this.g_nCurScript + j].who);
                    posX = this.g_npc[the_npc].x - this.g_sx1;
                    posY = this.g_npc[the_npc].y - this.g_sy1;
                } else if (this.g_script[this.g_nCurScript + j].param4 == 1) {
                    short the_mob = getMobIndex(this.g_script[this.g_nCurScript + j].who, 1);
                    posX = this.g_mob[the_mob].x - this.g_sx1;
                    posY = this.g_mob[the_mob].y - this.g_sy1;
                }
                // Each entry of the group keeps its own counter in eventFrame[j], and is done when
                // its frame equals eventTerm[j]. An entry that matches none of the branches reuses
                // the previous entry's position.
                this.g_ani.eventFrame[j] = szutil.szDrawSpriteInc(this.g_sprEmoticon, posX + 8, posY - 35, this.g_script[this.g_nCurScript + j].param1, 4, this.g_ani.eventFrame[j], szutil.g_grp.mainscreen);
                if (szutil.GET_FRAME(this.g_ani.eventFrame[j]) == this.g_ani.eventTerm[j]) {
                    count++;
                }
                if (count == this.g_script[this.g_nCurScript].param6 + 1) {
                    this.g_bScriptEx = false;
                    this.g_nCurScript += this.g_script[this.g_nCurScript].param6 + 1;
                }
            }
        } else if (action == 5) {
            // For who 1, the step ends the event scene once the animation frame reaches
            // eventFrame2. It switches the game state to 25, frees the event sprite and faces 0 to
            // 2, and clears the mob and NPC counts. Returning here skips the skip button and the
            // eventBlack fill for this frame.
            if (this.g_script[this.g_nCurScript].who == 1) {
                this.g_ani.eventFrame1 = szutil.szDrawSpriteLast(this.g_sprEvent, szutil.g_grp.hw, szutil.g_grp.hh, 1, 1, this.g_ani.eventFrame1, szutil.g_grp.mainscreen);
                if (szutil.GET_FRAME(this.g_ani.eventFrame1) == this.g_ani.eventFrame2) {
                    this.g_ani.eventTerm2 = 0;
                    this.pMC.g_gameState = 25;
                    szutil.szReleaseSprite(this.g_sprEvent);
                    if (this.g_imgFace[0] != null) {
                        this.g_imgFace[0].Release();
                        this.g_imgFace[0] = null;
                    }
                    if (this.g_imgFace[1] != null) {
                        this.g_imgFace[1].Release();
                        this.g_imgFace[1] = null;
                    }
                    if (this.g_imgFace[2] != null) {
                        this.g_imgFace[2].Release();
                        this.g_imgFace[2] = null;
                    }
                    this.g_sprDummy = null;
                    this.g_count.mob = 0;
                    this.g_count.npc = 0;
                    return;
                }
            } else {
                this.g_ani.eventFrame1 = szutil.szDrawSpriteLast(this.g_sprEvent, szutil.g_grp.hw, szutil.g_grp.hh, 1, 0, this.g_ani.eventFrame1, szutil.g_grp.mainscreen);
                if (szutil.GET_FRAME(this.g_ani.eventFrame1) == this.g_ani.eventFrame2) {
                    // Any other who advances the script and sets eventTerm2 to 1 once the
                    // animation reaches eventFrame2.
                    this.g_nCurScript++;
                    this.g_bScriptEx = false;
                    this.g_ani.eventTerm2 = 1;
                }
            }
        } else if (action == 6) {
            // Step 6 only blackens the screen. It never advances, so the script stays on this step
            // until something else moves it.
            szutil.szFillRect(0, 0, szutil.g_dw, szutil.g_dh, 0, szutil.g_grp.mainscreen);
        } else if (action == 9) {
            // Step 9 repeats the actor's animation until it has completed param3 times. eventTerm2
            // counts completed passes, so param3 = 3 ends on the third time the frame reaches
            // maxframe. The actor is then returned to action or state 3 and the camera follows at
            // speed 18.
            if (this.g_script[this.g_nCurScript].who == 997) {
                if (this.pMC.g_hero.kind == 0) {
                    if (szutil.GET_FRAME(this.pMC.g_hero.frame) == this.pMC.g_hero.maxframe) {
                        AniCount aniCount5 = this.g_ani;
                        aniCount5.eventTerm2++;
                    }
                    if (this.g_ani.eventTerm2 == this.g_script[this.g_nCurScript].param3) {
                        this.g_ani.eventTerm2 = 0;
                        this.g_nCurScript++;
                        this.g_bScriptEx = false;
                        this.pMC.g_hero.maxframe = 0;
                        this.pMC.g_hero.frame = 0;
                        this.pMC.g_hero.action = 3;
                    }
                    szutil.g_HeeoLutc.PlayLutoCriff();
                    moveCamera(this.pMC.g_hero.x, this.pMC.g_hero.y, 18);
                } else {
                    // On this path the frame is rewound after each pass so the animation loops.
                    // skillWarming stays 1 until the last pass clears it.
                    if (szutil.GET_FRAME(this.pMC.g_hero.frame) == this.pMC.g_hero.maxframe) {
                        AniCount aniCount6 = this.g_ani;
                        aniCount6.eventTerm2++;
                        this.pMC.g_hero.frame = 0;
                        this.g_ani.skillWarming = 1;
                    }
                    if (this.g_ani.eventTerm2 == this.g_script[this.g_nCurScript].param3) {
                        this.g_nCurScript++;
                        this.g_bScriptEx = false;
                        this.pMC.g_hero.maxframe = 0;
                        this.pMC.g_hero.frame = 0;
                        this.g_ani.eventTerm2 = 0;
                        this.g_ani.skillWarming = 0;
                        this.pMC.g_hero.action = 3;
                    } else {
                        szutil.g_HeeoLutc.PlayPinksPeil();
                    }
                    moveCamera(this.pMC.g_hero.x, this.pMC.g_hero.y, 18);
                }
            } else if (this.g_script[this.g_nCurScript].who == 999) {
                if (szutil.GET_FRAME(this.pMC.g_hero.frame) == this.pMC.g_hero.maxframe) {
                    AniCount aniCount7 = this.g_ani;
                    aniCount7.eventTerm2++;
                }
                if (this.g_ani.eventTerm2 == this.g_script[this.g_nCurScript].param3) {
                    this.g_ani.eventTerm2 = 0;
                    this.g_nCurScript++;
                    this.g_bScriptEx = false;
                    this.pMC.g_hero.maxframe = 0;
                    this.pMC.g_hero.frame = 0;
                    this.pMC.g_hero.action = 3;
                } else {
                    szutil.g_HeeoLutc.PlayLutoCriff();
                }
                moveCamera(this.pMC.g_hero.x, this.pMC.g_hero.y, 18);
            } else if (this.g_script[this.g_nCurScript].who == 998) {
                if (szutil.GET_FRAME(this.pMC.g_hero.frame) == this.pMC.g_hero.maxframe) {
                    AniCount aniCount8 = this.g_ani;
                    aniCount8.eventTerm2++;
                    this.pMC.g_hero.frame = 0;
                    this.g_ani.skillWarming = 1;
                }
                if (this.g_ani.eventTerm2 == this.g_script[this.g_nCurScript].param3) {
                    this.g_nCurScript++;
                    this.g_bScriptEx = false;
                    this.pMC.g_hero.maxframe = 0;
                    this.pMC.g_hero.frame = 0;
                    this.g_ani.eventTerm2 = 0;
                    this.g_ani.skillWarming = 0;
                    this.pMC.g_hero.action = 3;
                } else {
                    szutil.g_HeeoLutc.PlayPinksPeil();
                }
                moveCamera(this.pMC.g_hero.x, this.pMC.g_hero.y, 18);
            } else if (this.g_script[this.g_nCurScript].param4 == 1) {
                short mob_id = getMobIndex(this.g_script[this.g_nCurScript].who, 1);
                if (szutil.GET_FRAME(this.g_mob[mob_id].frame) == this.g_mob[mob_id].maxframe) {
                    AniCount aniCount9 = this.g_ani;
                    aniCount9.eventTerm2++;
                }
                if (this.g_ani.eventTerm2 == this.g_script[this.g_nCurScript].param3) {
                    this.g_ani.eventTerm2 = 0;
                    this.g_nCurScript++;
                    this.g_bScriptEx = false;
                    this.g_mob[mob_id].maxframe = 0;
                    this.g_mob[mob_id].frame = 0;
                    this.g_mob[mob_id].state = 3;
                }
                moveCamera(this.g_mob[mob_id].x, this.g_mob[mob_id].y, 18);
            }
        } else if (action == 10) {
            int count = 0;
            for (int j = 0; j < this.g_script[this.g_nCurScript].param6 + 1; j++) {
                int kind = 0;
                if (this.g_script[this.g_nCurScript + j].who == 999) {
                    kind = 2;
                    if (this.pMC.g_hero.kind == 0) {
                        kind = 1;
                    }
                } else if (this.g_script[this.g_nCurScript + j].who == 998) {
                    kind = 2;
                    if (this.pMC.g_hero.kind == 1) {
                        kind = 1;
                    }
                } else if (this.g_script[this.g_nCurScript + j].who == 997) {
                    kind = 1;
                } else if (this.g_script[this.g_nCurScript + j].param4 == 0) {
                    short npcId2 = getNpcIndex(this.g_script[this.g_nCurScript + j].who);
                    // Step 10 removes each actor once its animation has finished: state or action
                    // 0, then its sprite is freed.
                    if (szutil.GET_FRAME(this.g_npc[npcId2].frame) == this.g_npc[npcId2].maxframe) {
                        this.g_npc[npcId2].state = 0;
                        szutil.szReleaseSprite(this.g_sprNpc[this.g_npc[npcId2].id]);
                        count++;
                    }
                } else if (this.g_script[this.g_nCurScript + j].param4 == 1) {
                    short mobId3 = getMobIndex(this.g_script[this.g_nCurScript + j].who, 0);
                    if (szutil.GET_FRAME(this.g_mob[mobId3].frame) == this.g_mob[mobId3].maxframe) {
                        this.g_mob[mobId3].state = 0;
                        szutil.szReleaseSprite(this.g_sprMob[this.g_mob[mobId3].id]);
                        count++;
                    }
                }
                if (kind == 1) {
                    if (szutil.GET_FRAME(this.pMC.g_hero.frame) == this.pMC.g_hero.maxframe) {
                        this.pMC.g_hero.action = 0;
                        this.pMC.g_hero.frame = 0;
                        this.pMC.g_hero.maxframe = 0;
                        if (this.pMC.g_hero.kind == 0) {
                            szutil.szReleaseSprite(this.g_sprLutoCriff);
                        } else {
                            szutil.szReleaseSprite(this.g_sprPinksPeil);
                        }
                        count++;
                    }
                } else if (kind == 2 && szutil.GET_FRAME(this.g_dummy.frame) == this.g_dummy.maxframe) {
                    this.g_dummy.action = 0;
                    this.g_dummy.frame = 0;
                    this.g_dummy.maxframe = 0;
                    szutil.szReleaseSprite(this.g_sprDummy);
                    count++;
                }
                if (count == this.g_script[this.g_nCurScript].param6 + 1) {
                    this.g_nCurScript += this.g_script[this.g_nCurScript].param6 + 1;
                    this.g_bScriptEx = false;
                }
            }
        } else if (action == 11) {
            doEventTutorial();
        }
        // Drawn last so it covers everything else in the frame.
        if (this.g_ani.eventBlack == 1) {
            szutil.szFillRect(0, 0, szutil.g_dw, szutil.g_dh, 0, szutil.g_grp.mainscreen);
        } else if (this.g_ani.eventBlack == 4) {
            szutil.szFillRect(0, 0, szutil.g_dw, szutil.g_dh, 65535, szutil.g_grp.mainscreen);
        }
        // The skip button is drawn only after a dialogue step (action 1) has set g_bCapableSkip.
        if (this.g_bCapableSkip) {
            // After a touch on skip, the button is redrawn scaled down by 0.2 per frame. The scale
            // offset is half the size difference, so it stays centred on its normal spot 5 px from
            // the top right. Once scale is no longer above 1, key 35 is sent to the canvas to
            // perform the skip.
            if (this.Prologue_touch) {
                this.mXatrix.reset();
                this.mXatrix.postScale(this.scale, this.scale);
                // A new scaled image is created from g_imgSkip on every frame of the shrink. Only
                // the last one is released, when the shrink ends.
                this.g_imgSkip1 = Image.createImage(this.g_imgSkip, this.g_imgSkip.getTrueWidth(), this.g_imgSkip.getTrueHeight(), this.mXatrix);
                szutil.szDrawImage(this.g_imgSkip1, (szutil.g_dw - this.g_imgSkip.getWidth()) - 5 - ((this.g_imgSkip1.getWidth() - this.g_imgSkip.getWidth()) / 2), 5 - ((this.g_imgSkip1.getHeight() - this.g_imgSkip.getHeight()) / 2), szutil.g_grp.mainscreen);
                if (this.scale > 1.0f) {
                    this.scale = (float) (((double) this.scale) - 0.2d);
                    return;
                }
                this.scale = 1.0f;
                this.pMC.handleKeyPressed(35);
                this.Prologue_touch = false;
                if (szutil.g_maingame.g_imgSkip1 != null) {
                    szutil.g_maingame.g_imgSkip1.Release();
                    return;
                }
                return;
            }
            szutil.szDrawImage(this.g_imgSkip, (szutil.g_dw - this.g_imgSkip.getWidth()) - 5, 5, szutil.g_grp.mainscreen);
        }
    }
}
