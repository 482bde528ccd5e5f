package com.lanbevio.guardGame;

import android.content.Intent;

import com.lanbevio.guard.BillingLanbevio;
import com.lanbevio.guard.GlobalClass;
import com.lanbevio.guard.Graphics;
import com.lanbevio.guard.Image;
import com.lanbevio.guard.MainActivity;

class maingame {

    public Image[] g_imgSkill;
    AniCount g_ani;
    InfoKey g_info;
    MainCanvas pMC;
    short g_openStartX;
    short g_openStartY;
    TempSave g_temp;
    Image[] Img_InfoSkill;
    int Skillcount;
    int SkillChoice;
    boolean SkillChoice_Touch1;
    boolean SkillChoice_Touch3;
    boolean SkillChoice_Touch;
    int SkillChoice_subordinate;
    int SkillMove_Y1;
    int SkillChoice_;
    boolean INFOMENU42;
    int INFOMENU42_count;
    Image[] Img_gui;
    Image[] Img_InfoSystem;
    Image[] Img_INFOMENU;
    int LearnSkill_SmoveY;
    boolean LearnMove;
    int LearnSkill_moveX;
    int LearnSkill_saveY;
    boolean Skillshortcut;
    boolean SkillMove_Touch;
    int SkillMove_Y;
    int Skill_movex;
    boolean Skilleffect;
    int SkillEffect;
    int[] Skill_round;
    boolean Explain;
    boolean screen_320B;
    boolean System_touch;
    boolean InfoSystem_touch;
    boolean Skill;
    boolean Prologue_touch;
    boolean GuiBilling_touch;

    void handleTouchInfoSkill(int x, int y) {
        // At depth 0, menu tabs take priority; a handled tab tap skips the back button and
        // everything below.
        if (g_info.depth == 0 && handleTouchInfoMenu(x, y)) {
            return;
        }
        Touch_PressedBack(x, y);
        int i = szutil.g_grp.hw - 89;
        int j = szutil.g_grp.hh - 58;
        if (g_info.depth == 0) {
            // Switching tabs resets scroll and selection, so a row index from the other tab is not
            // carried over.
            if (szutil.szPtInTouch(x, y, 0, szutil.g_grp.dh - Img_InfoSkill[38].getHeight() - 15, szutil.g_grp.hw, szutil.g_grp.dh)) {
                g_info.cursor2 = 0;
                SkillMove_Y = 0;
                SkillMove_Y1 = 0;
                SkillChoice = 0;
                SkillChoice_Touch1 = false;
                SkillChoice_Touch3 = false;
            } else if (szutil.szPtInTouch(x, y, szutil.g_grp.hw, szutil.g_grp.dh - Img_InfoSkill[38].getHeight() - 15, szutil.g_grp.dw, szutil.g_grp.dh)) {
                g_info.cursor2 = 1;
                SkillMove_Y = 0;
                SkillMove_Y1 = 0;
                SkillChoice = 0;
                SkillChoice_Touch1 = false;
                SkillChoice_Touch3 = false;
            }
            if (szutil.szPtInTouch(x, y, 11, Img_INFOMENU[1].getHeight() + 34, Img_InfoSkill[4].getWidth() - 6, Img_InfoSkill[49].getHeight())) {
                // The row is the touch offset below the list top plus the scroll, divided by row
                // height. With a list top of 74, a row height of 42 and no scroll, y = 200 gives
                // (200 - 74) / 42 = 3.
                SkillChoice = (y - (Img_INFOMENU[1].getHeight() + 34) + SkillMove_Y) / Img_InfoSkill[4].getHeight();
                SkillChoice_ = 0;
                SkillChoice_Touch1 = false;
                SkillChoice_Touch3 = false;
                Skill_movex = 15;
            }
            if (szutil.szPtInTouch(x, y, Img_InfoSkill[4].getWidth() + 5, Img_INFOMENU[1].getHeight() + 34, Img_InfoSkill[50].getWidth() + 11, Img_InfoSkill[49].getHeight())) {
                SkillMove_Touch = true;
            }
            if (szutil.szPtInTouch(x, y, Img_InfoSkill[3].getWidth() + 13, Img_INFOMENU[1].getHeight() + 26 + Img_InfoSkill[6].getHeight() / 2 - Img_InfoSkill[7].getHeight() / 2, Img_InfoSkill[8].getWidth(), Img_InfoSkill[7].getHeight())) {
                SkillChoice_subordinate = 0;
                SkillChoice_ = -1;
                SkillChoice_Touch1 = true;
                SkillChoice_Touch3 = false;
                SkillChoice_Touch = false;
            } else if (szutil.szPtInTouch(x, y, Img_InfoSkill[3].getWidth() + 13 + Img_InfoSkill[6].getWidth(), Img_INFOMENU[1].getHeight() + 26 + Img_InfoSkill[6].getHeight() / 2 - Img_InfoSkill[7].getHeight() / 2, Img_InfoSkill[8].getWidth(), Img_InfoSkill[7].getHeight())) {
                SkillChoice_subordinate = 1;
                SkillChoice_ = 1;
                SkillChoice_Touch3 = true;
                SkillChoice_Touch1 = false;
                SkillChoice_Touch = false;
            } else {
                // These half-width targets need a second tap: when the option is already selected,
                // the tap sets SkillChoice_Touch instead of reselecting.
                if (szutil.szPtInTouch(x, y, ((Img_InfoSkill[3].getWidth() + 13) + Img_InfoSkill[6].getWidth() / 2) - 10 + (Img_InfoSkill[7].getWidth() / 2), Img_INFOMENU[1].getHeight() + 26 + Img_InfoSkill[6].getHeight() / 2 - Img_InfoSkill[7].getHeight() / 2, Img_InfoSkill[7].getWidth() / 2, Img_InfoSkill[7].getHeight())) {
                    SkillChoice_subordinate = 0;
                    SkillChoice_ = -1;
                    if (SkillChoice_Touch1) {
                        SkillChoice_Touch = true;
                    } else {
                        SkillChoice_Touch1 = true;
                        SkillChoice_Touch3 = false;
                    }
                } else if (szutil.szPtInTouch(x, y, ((Img_InfoSkill[3].getWidth() + 13) + Img_InfoSkill[6].getWidth() / 2) - 10 + (Img_InfoSkill[6].getWidth()) + (Img_InfoSkill[7].getWidth() / 2), Img_INFOMENU[1].getHeight() + 26 + Img_InfoSkill[6].getHeight() / 2 - Img_InfoSkill[7].getHeight() / 2, Img_InfoSkill[7].getWidth() / 2, Img_InfoSkill[7].getHeight())) {
                    SkillChoice_subordinate = 1;
                    SkillChoice_ = 1;
                    if (SkillChoice_Touch3) {
                        SkillChoice_Touch = true;
                    } else {
                        SkillChoice_Touch3 = true;
                        SkillChoice_Touch1 = false;
                    }
                }
                // The shortcut button responds only while neither option is selected.
                if (!(SkillChoice_Touch1 || SkillChoice_Touch3) && szutil.szPtInTouch(x, y, szutil.g_dw - Img_InfoSkill[52].getWidth() - 25, Img_INFOMENU[1].getHeight() + 32 + Img_InfoSkill[6].getHeight(), Img_InfoSkill[52].getWidth(), Img_InfoSkill[52].getHeight())) {
                    Skillshortcut = true;
                }
            }
        } else if (g_info.depth == 1 && Skillcount <= 0 && g_info.frame1 == 0) {
            // Index layout is cursor2 * 18 + SkillChoice * 3 + 1: each tab spans 18 images, each
            // row 3, and +1 takes that row's second image. Tab 1, row 2 gives 18 + 6 + 1 = 25.
            if (szutil.szPtInTouch(x, y, szutil.g_dw / 2 - pMC.touch.touchimg[7].getWidth() / 2 - 2, szutil.g_dh - pMC.touch.touchimg[7].getHeight() - 20 - g_imgSkill[(g_info.cursor2 * 18) + (SkillChoice * 3) + 1].getHeight(), 30, 30)) {
                Skilleffect = true;
            } else {
                // Skill_round holds x,y pairs for 8 slots, so it needs at least 16 entries. Only
                // the first slot hit is used.
                for (int j2 = 0; j2 < 8; j2++) {
                    if (szutil.szPtInTouch(x, y, Skill_round[j2 * 2], Skill_round[(j2 * 2) + 1], pMC.touch.touchimg[7].getWidth(), pMC.touch.touchimg[7].getHeight())) {
                        SkillEffect = j2;
                        doInputSkillSlot(j2, pMC.g_hero.skillTree[g_info.cursor2][(SkillChoice * 3) + 1].id, g_info.cursor2, g_info.cursor2, (SkillChoice * 3) + 1);
                        // frame1 must return to 0 before the depth-1 branch accepts another slot
                        // tap.
                        g_info.frame1 = 12;
                        return;
                    }
                }
            }
        }
    }

    void handleTouchInfoStatus(int x, int y) {
        if (g_info.depth == 0) {
            if (handleTouchInfoMenu(x, y)) {
                return;
            }
            Touch_PressedBack(x, y);
        }
        if (g_info.depth == 0) {
            // The four tab buttons sit side by side; button k starts at the first one's x plus k *
            // (width + 10).
            if (szutil.szPtInTouch(x, y, szutil.g_dw - Img_INFOMENU[37].getWidth() + 5, (szutil.g_dh - Img_INFOMENU[37].getHeight()) + Img_INFOMENU[39].getHeight() + 2, Img_INFOMENU[42].getWidth(), Img_INFOMENU[42].getHeight())) {
                INFOMENU42 = true;
                INFOMENU42_count = 0;
                g_info.cursor2 = 0;
            } else if (szutil.szPtInTouch(x, y, (szutil.g_dw - Img_INFOMENU[37].getWidth() + 5) + (Img_INFOMENU[42].getWidth() + 10), (szutil.g_dh - Img_INFOMENU[37].getHeight()) + Img_INFOMENU[39].getHeight() + 2, Img_INFOMENU[42].getWidth(), Img_INFOMENU[42].getHeight())) {
                INFOMENU42 = true;
                INFOMENU42_count = 1;
                g_info.cursor2 = 1;
            } else if (szutil.szPtInTouch(x, y, (szutil.g_dw - Img_INFOMENU[37].getWidth() + 5) + ((Img_INFOMENU[42].getWidth() + 10) * 2), (szutil.g_dh - Img_INFOMENU[37].getHeight()) + Img_INFOMENU[39].getHeight() + 2, Img_INFOMENU[42].getWidth(), Img_INFOMENU[42].getHeight())) {
                INFOMENU42 = true;
                INFOMENU42_count = 2;
                g_info.cursor2 = 2;
            } else if (szutil.szPtInTouch(x, y, (szutil.g_dw - Img_INFOMENU[37].getWidth() + 5) + ((Img_INFOMENU[42].getWidth() + 10) * 3), (szutil.g_dh - Img_INFOMENU[37].getHeight()) + Img_INFOMENU[39].getHeight() + 2, Img_INFOMENU[42].getWidth(), Img_INFOMENU[42].getHeight())) {
                INFOMENU42 = true;
                INFOMENU42_count = 3;
                g_info.cursor2 = 3;
            }
            if (szutil.szPtInTouch(x, y, szutil.g_dw - Img_INFOMENU[35].getWidth(), (szutil.g_dh - Img_INFOMENU[49].getHeight()) - 5, Img_INFOMENU[49].getWidth(), Img_INFOMENU[49].getHeight())) {
                Explain = true;
            }
        } else if (g_info.depth == 1) {
            // Both buttons use the same two-tap rule: the first tap moves cursor3 and a tap on the
            // highlighted one acts.
            if (szutil.szPtInTouch(x, y, szutil.g_grp.hw - 80, szutil.g_grp.hh, 60, 60)) {
                if (g_info.cursor3 == 0) {
                    handleInfoStatus(-5);
                } else {
                    g_info.cursor3 = 0;
                }
            } else if (szutil.szPtInTouch(x, y, szutil.g_grp.hw + 20, szutil.g_grp.hh, 60, 60)) {
                // Cancelling returns pending points: each attribute loses its temporary amount and
                // stat_point regains stat[4].
                if (g_info.cursor3 == 1) {
                    pMC.g_hero.str -= g_temp.stat[0];
                    pMC.g_hero.dex -= g_temp.stat[1];
                    pMC.g_hero.vit -= g_temp.stat[2];
                    pMC.g_hero.intel -= g_temp.stat[3];
                    pMC.g_hero.stat_point += g_temp.stat[4];
                    // This runs after all five fields are adjusted, so it sees the restored
                    // values.
                    applyHeroAbility();
                    g_info.depth = 0;
                    // Only the four attribute entries are zeroed here.
                    for (int j = 0; j < 4; j++) {
                        g_temp.stat[j] = 0;
                    }
                } else {
                    g_info.cursor3 = 1;
                }
            }
        } else if (g_info.depth == 2) {
            if (szutil.szPtInTouch(x, y, szutil.g_grp.hw - 20, szutil.g_grp.hh + 10, 40, 40)) {
                g_info.depth = 0;
            }
        } else if (g_info.depth == 3) {
            // At depth 3 any tap returns to the top level.
            g_info.depth = 0;
        }
    }

    void handleTouchInfoSystem(int x, int y) {
        short temp = -1;
        // Menu tabs are tested only at depth 0 or 4; at other depths the tap always goes to the
        // handlers below.
        if ((g_info.depth != 0 && g_info.depth != 4) || !handleTouchInfoMenu(x, y)) {
            Touch_PressedBack(x, y);
            if (g_info.depth == 0) {
                for (int i = 0; i < 5; i++) {
                    if (szutil.szPtInTouch(x, y, (szutil.g_dw / 2) - (Img_InfoSystem[0].getWidth() / 2), Img_INFOMENU[1].getHeight() + 25 + (Img_InfoSystem[0].getHeight() * i), Img_InfoSystem[0].getWidth(), Img_InfoSystem[0].getHeight())) {
                        g_info.cursor2 = i;
                        InfoSystem_touch = true;
                    }
                }
                // Slider offsets are rebuilt from levels 0 to 4 whenever cursor2 is 1; any other
                // level leaves the offset as it was. With Img_OPTION[7] 20 wide, level 2 gives 25
                // and level 3 gives 35.
                if (g_info.cursor2 == 1) {
                    if (pMC.g_option.sound == 0)
                        pMC.Music_x = 0;
                    else if (pMC.g_option.sound == 1)
                        pMC.Music_x = pMC.Img_OPTION[7].getWidth() / 2 + 5;
                    else if (pMC.g_option.sound == 2)
                        pMC.Music_x = pMC.Img_OPTION[7].getWidth() + 5;
                    else if (pMC.g_option.sound == 3)
                        pMC.Music_x = pMC.Img_OPTION[7].getWidth() * 3 / 2 + 5;
                    else if (pMC.g_option.sound == 4)
                        pMC.Music_x = pMC.Img_OPTION[6].getWidth() - pMC.Img_OPTION[7].getWidth() + 9;

                    if (pMC.g_option.speed == 0)
                        pMC.Speed_x = 0;
                    else if (pMC.g_option.speed == 1)
                        pMC.Speed_x = pMC.Img_OPTION[7].getWidth() / 2 + 5;
                    else if (pMC.g_option.speed == 2)
                        pMC.Speed_x = pMC.Img_OPTION[7].getWidth() + 5;
                    else if (pMC.g_option.speed == 3)
                        pMC.Speed_x = pMC.Img_OPTION[7].getWidth() * 3 / 2 + 5;
                    else if (pMC.g_option.speed == 4)
                        pMC.Speed_x = pMC.Img_OPTION[6].getWidth() - pMC.Img_OPTION[7].getWidth() + 9;
                }
            } else if (g_info.depth == 2) {
                pMC.handleTouchConfig(x, y, 1);
            } else if (g_info.depth == 3) {
                handleTouchHelp(x, y);
            } else if (g_info.depth == 4) {
                // screen_320B is cleared on every tap here. It is set again only when a slot or
                // the corner button is hit.
                if (GlobalClass.screen_320) {
                    screen_320B = false;
                }
                // The grid is 4 rows of 8, and the last row stops after 6, so the slot index i * 8
                // + j runs 0 to 29. Row 3, column 5 is 29. No break, so the last matching cell
                // wins.
                for (int i = 0; i < 4; i++) {
                    for (int j = 0; j < 8; j++) {
                        // the last row holds only six slots
                        if (!((i == 3) && (j >= 6)))
                            if (szutil.szPtInTouch(x, y, (Img_InfoSystem[8].getWidth() * j) + 10, Img_INFOMENU[1].getHeight() + 52 + (Img_InfoSystem[8].getHeight() * i), Img_InfoSystem[8].getWidth(), Img_InfoSystem[8].getHeight())) {
                                temp = (short) (i * 8 + j);
                            }
                    }
                }
                if (temp != -1) {
                    // A second tap on the highlighted slot confirms it, and a first tap only
                    // highlights it. When billing[2] is 0 the billing activity starts and the
                    // method returns before screen_320B is set again.
                    if (g_info.cursor3 == temp) {
                        MainActivity.Sataus_count = 2;
                        if (MainActivity.billing[MainActivity.Sataus_count] == 0) {
                            Intent intent = new Intent(Graphics.m_activity, BillingLanbevio.class);
                            Graphics.m_activity.startActivity(intent);
                            return;
                        } else
                            handleInfoSystem(-5);
                    } else {
                        g_info.cursor3 = temp;
                    }

                    if (GlobalClass.screen_320) {
                        screen_320B = true;
                    }
                }
                if (szutil.szPtInTouch(x, y, szutil.g_dw - Img_InfoSystem[15].getWidth(), (szutil.g_dh - Img_InfoSystem[15].getHeight()), Img_InfoSystem[15].getWidth(), Img_InfoSystem[15].getHeight())) {
                    System_touch = true;
                    if (GlobalClass.screen_320) {
                        screen_320B = true;
                    }
                }

            } else if (g_info.depth == 5) {
                if (szutil.szPtInTouch(x, y, szutil.g_grp.hw - 69, szutil.g_grp.hh + 8, 63, 40)) {
                    temp = 0;
                } else if (szutil.szPtInTouch(x, y, szutil.g_grp.hw - 69 + 79, szutil.g_grp.hh + 8, 63, 40)) {
                    temp = 1;
                }
                if (temp != -1) {
                    if (g_info.cursor4 == temp) {
                        pMC.handleKeyPressed(-5);
                    } else {
                        g_info.cursor4 = temp;
                    }
                }
            }
            // This is a separate if, not part of the chain above. A depth changed by the depth-5
            // branch during this tap is tested again here in the same call.
            if (g_info.depth == 6) {
                if (szutil.szPtInTouch(x, y, szutil.g_grp.hw - 69, szutil.g_grp.hh + 68, 63, 40)) {
                    if (g_info.cursor4 == 0) {
                        g_info.depth = 4;
                        g_info.cursor4 = 0;
                        // The sub-screen sprite is released before returning to depth 4 on either
                        // button.
                        szutil.szReleaseSprite(szutil.g_maingame.g_sprInfoSub);
                        MainActivity.Sataus_count = 2;
                        if (MainActivity.billing[MainActivity.Sataus_count] == 0) {
                            Intent intent = new Intent(Graphics.m_activity, BillingLanbevio.class);
                            Graphics.m_activity.startActivity(intent);
                        }
                    } else {
                        g_info.cursor4 = 0;
                    }
                } else if (szutil.szPtInTouch(x, y, szutil.g_grp.hw - 69 + 79, szutil.g_grp.hh + 68, 63, 40)) {
                    if (g_info.cursor4 == 1) {
                        g_info.depth = 4;
                        g_info.cursor4 = 0;
                        szutil.szReleaseSprite(szutil.g_maingame.g_sprInfoSub);
                    } else {
                        g_info.cursor4 = 1;
                    }
                }
            } else if (g_info.depth == 7) {

            } else if (g_info.depth == 8 || g_info.depth == 10) {
                temp = -1;
                if (szutil.szPtInTouch(x, y, szutil.g_grp.hw - 69, szutil.g_grp.hh + 28, 63, 19)) {
                    temp = 0;
                } else if (szutil.szPtInTouch(x, y, szutil.g_grp.hw - 69 + 79, szutil.g_grp.hh + 28, 63, 19)) {
                    temp = 1;
                }
                if (temp != -1) {
                    // Depths 8 and 10 track the highlighted button in g_info.temp rather than
                    // cursor4.
                    if (g_info.temp == temp) {
                        pMC.handleKeyPressed(-5);
                    } else {
                        g_info.temp = temp;
                    }
                }
            } else if (g_info.depth == 9) {
                if (szutil.szPtInTouch(x, y, szutil.g_grp.hw - 29, szutil.g_grp.hh + 28, 63, 19)) {
                    pMC.handleKeyPressed(-5);
                }
            }
        }
    }

    void handleTouchLearnSkill(int x, int y) {
        int temp = -1;
        if (g_info.depth == 0) {
            // A tap inside the open 148 by 112 panel closes it before any row is tested.
            if (g_info.bOpen == 1 && szutil.szPtInTouch(x, y, g_openStartX, g_openStartY, 148, 112)) {
                g_info.bOpen = 0;
                LearnMove = false;
            } else {
                // At most 5 rows are tested, fewer for a shorter list; an empty list matches
                // nothing.
                for (int i = 0; i < szutil.szMin(5, g_temp.skillListCount); i++) {
                    if (szutil.szPtInTouch(x, y, (szutil.g_grp.hw - 96 - LearnSkill_moveX), szutil.g_grp.hh - 82 + (36 * i), 184, 36)) {
                        // Rows are 36 pixels high. A scroll remainder over 18 means the first
                        // visible row is the next one. SmoveY = 80 gives 2 + i, while SmoveY = 100
                        // (remainder 28) gives 3 + i.
                        if ((LearnSkill_SmoveY % 36) > (36 / 2)) {
                            g_info.cursor1 = (LearnSkill_SmoveY / 36) + 1 + i;
                        } else {
                            g_info.cursor1 = (LearnSkill_SmoveY / 36) + i;
                        }
                        Skill = true;
                        // The touch y is kept as the start point for a later drag.
                        LearnSkill_saveY = y;
                    }
                }
            }
        } else if (g_info.depth == 1) {
            if (szutil.szPtInTouch(x, y, szutil.g_grp.hw - 69, szutil.g_grp.hh + 26, 61, 40)) {
                temp = 0;
            } else if (szutil.szPtInTouch(x, y, szutil.g_grp.hw - 69 + 79, szutil.g_grp.hh + 26, 61, 40)) {
                temp = 1;
            }
            if (temp != -1) {
                if (temp == g_info.cursor2) {
                    handleLearnSkill(-5);
                } else {
                    g_info.cursor2 = temp;
                }
            }
        }
    }

    void handleTouchPlay(int x, int y) {
        int temp = 0;
        // On 320 screens the billing button area shifts 20 pixels right.
        if (GlobalClass.screen_320)
            temp = 20;
        // The info menu opens only when action is above 1, not 9 or 10, and no delay is pending.
        if (x > 0 && x < Img_gui[0].getWidth() && y > 0 && y < Img_gui[0].getHeight()) {
            if (pMC.g_hero.action > 1 && pMC.g_hero.action != 9 && pMC.g_hero.action != 10 && g_ani.delayState == 0) {
                goInfoMenu();
            }
        }

        // Unlike the info menu areas, the world map button does not wait for delayState to be 0.
        if (x > ((szutil.g_grp.dw * 3) / 4) && x < ((szutil.g_grp.dw * 3) / 4) + 60 && y > 0 && y < 60) {
            if (pMC.g_hero.action > 1 && pMC.g_hero.action != 9 && pMC.g_hero.action != 10) {
                goWorldMap();
            }
        }

        // This region ends where the world map button begins. x exactly at three quarters of the
        // width hits neither.
        if (x > ((szutil.g_grp.dw * 3) / 4) - Img_gui[7].getWidth() - 40 && x < ((szutil.g_grp.dw * 3) / 4) && y > 0 && y < 60) {
            if (pMC.g_hero.action > 1 && pMC.g_hero.action != 9 && pMC.g_hero.action != 10 && g_ani.delayState == 0) {
                goInfoMenu();
            }
        }
        if (szutil.szPtInTouch(x, y, (szutil.g_dw / 2 - Img_gui[4].getWidth() / 2) + Img_gui[9].getWidth() + temp, szutil.g_dh - Img_gui[4].getHeight() - Img_gui[9].getHeight(), Img_gui[9].getWidth() + 10, Img_gui[9].getHeight() + 20)) {
            GuiBilling_touch = true;
        }


    }

    void handleTouchPrologue(int x, int y) {
        // Only the first tap on the skip area counts; Prologue_touch blocks the rest.
        if (!Prologue_touch && szutil.szPtInTouch(x, y, szutil.g_dw - szutil.g_maingame.g_imgSkip.getWidth() - 25, szutil.g_dh - szutil.g_maingame.g_imgSkip.getHeight() - 25, szutil.g_maingame.g_imgSkip.getWidth() + 25, szutil.g_maingame.g_imgSkip.getHeight() + 25)) {
            pMC.Prologue_scale = 2.0F;
            Prologue_touch = true;
        }
    }

}
