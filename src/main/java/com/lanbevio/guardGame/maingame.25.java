package com.lanbevio.guardGame;
import com.lanbevio.guard.Image;

class maingame {

    int SkillChoice;
    int SkillEffect;
    int SkillEffect_X;
    int SkillEffect_Y;
    int Skillcount;
    short g_openStartX;
    short g_openStartY;
    short g_openX;
    short g_openY;
    public String g_skilliconName;
    InfoKey g_info;
    Item[] g_item;
    MySprite g_sprInfoSub;
    Image[] g_imgInfo;
    Image[] g_imgIcon;
    public Image[] g_imgSkill;
    byte[] g_imgSkillBuf;
    byte[] g_iconBuffer;
    int[] round1;
    Image[] Img_InfoInven;
    int[] Skill_round;
    int[] Skill_angle;
    MainCanvas pMC;

    /**
     * Draws the inventory overlay for the current g_info.depth: 5 shows a message box with the
     * item description, 6 animates the item icon, and 7 or 8 draws the skill slot ring.
     */
    void drawInfoInven2(int x, int y) {
        short itemId;
        if(this.g_info.depth == 5) {
            szutil.szFillRect(this.g_openX - 5, this.g_openY - 1, 38, 15, szutil.RGB565(0, 0, 0), szutil.g_grp.mainscreen);
            szutil.szDrawImage(this.g_imgInfo[15], this.g_openX, this.g_openY, szutil.g_grp.mainscreen);
            itemId = this.pMC.g_hero.inven[this.g_info.term3].id[this.g_info.cursor3];
            this.drawMsgBox(0);
            szutil.szSetColor(255, 255, 255);
            szutil.szDrawString("\u8bbe\u5b9a\u6210\u529f", szutil.g_grp.hw, szutil.g_grp.hh - 30, 2, szutil.g_grp.mainscreen);
            szutil.szSetColor(255, 255, 0);
            this.drawStringRange(this.g_item[itemId].description, szutil.g_grp.hw, szutil.g_grp.hh - 8, 2, 150, 14, szutil.g_grp.mainscreen);
            szutil.szSetColor(255, 255, 255);
            szutil.szDrawSprite(this.g_sprInfoSub, szutil.g_grp.hw - 27, szutil.g_grp.hh + 28, 0, 0, true, szutil.g_grp.mainscreen);
            szutil.szDrawString("\u786e\u8ba4", szutil.g_grp.hw + 2, szutil.g_grp.hh + 29, 2, szutil.g_grp.mainscreen);
        } else if(this.g_info.depth == 6) {
            if(this.g_info.frame1 == 0) {
                // Reaching 0 moves to depth 5, but this frame still finishes drawing depth 6.
                this.g_info.depth = 5;
            }

            itemId = this.pMC.g_hero.inven[this.g_info.term3].id[this.g_info.cursor3];
            // The clip limits the icon effect to the panel area and is reset before the cursor
            // sprite is drawn, so the cursor is never clipped.
            szutil.g_theApp.setClip(szutil.g_dw - this.Img_InfoInven[10].getWidth() - 3, szutil.g_dh - this.Img_InfoInven[10].getHeight() + 19, this.Img_InfoInven[10].getWidth(), this.Img_InfoInven[10].getHeight() - this.Img_InfoInven[15].getHeight() - 30);
            if(this.g_info.frame1 >= 0) {
                // Column x is openStartX + (imgInfo[9] width + 3) * temp + 9; with width 30 and
                // temp 2 that is openStartX + 75.
                szutil.szDrawImage(this.g_imgIcon[this.g_item[itemId].icon], this.g_openStartX + (this.g_imgInfo[9].getWidth() + 3) * this.g_info.temp + 9, this.g_openStartY + 79, szutil.g_grp.mainscreen);
                if(this.g_info.frame1 <= 2) {
                    szutil.szBitBltEffect(this.g_openStartX + (this.g_imgInfo[9].getWidth() + 3) * this.g_info.temp + 9, this.g_openStartY + 79, this.g_imgIcon[this.g_item[itemId].icon], 0, 0, 20, 20, 17, szutil.g_grp.mainscreen);
                }

                // Alpha is frame1 * 2, so the white flash fades as frame1 counts down, e.g. 5
                // gives 10.
                szutil.szFillRectAlpha(this.g_openStartX + (this.g_imgInfo[9].getWidth() + 3) * this.g_info.temp + 9, this.g_openStartY + 79, 20, 20, 65535, this.g_info.frame1 << 1, szutil.g_grp.mainscreen);
            } else {
                // A negative frame1 is never decremented here, so this branch holds until frame1
                // is changed elsewhere.
                szutil.szBitBltAlpha(this.g_openStartX + (this.g_imgInfo[9].getWidth() + 3) * this.g_info.temp + 9, this.g_openStartY + 79, this.g_imgIcon[this.g_item[itemId].icon], 0, 0, 20, 20, 16, szutil.g_grp.mainscreen);
            }

            szutil.g_theApp.setClip(0, 0, szutil.g_dw, szutil.g_dh);
            if(this.g_info.frame1 >= 0) {
                szutil.szDrawSpriteFrame(this.g_sprInfoSub, this.g_openStartX + (this.g_imgInfo[9].getWidth() + 3) * this.g_info.temp + 4, this.g_openStartY + 74, 1, 0, 0, szutil.g_grp.mainscreen);
            } else {
                szutil.szDrawSprite(this.g_sprInfoSub, this.g_openStartX + (this.g_imgInfo[9].getWidth() + 3) * this.g_info.temp + 4 - 6, this.g_openStartY + 74 - 6, 1, 0, true, szutil.g_grp.mainscreen);
            }

            if(this.g_info.frame1 > 0) {
                --this.g_info.frame1;
            }
        } else if(this.g_info.depth == 7 || this.g_info.depth == 8) {
            this.pMC.draw_BG();
            int centerX = szutil.g_dw / 2 - this.pMC.touch.touchimg[7].getWidth() / 2;
            int baseY = szutil.g_dh - this.pMC.touch.touchimg[7].getHeight() - 10;

            int py;
            int slot;
            double angle;
            int px;
            // slots are laid out on a circle of radius 145 around the base point
            for(slot = 0; slot < 8; ++slot) {
                // Skillcount is subtracted from each slot angle and shrinks by 10 a frame, turning
                // the ring into place. A value that is not a multiple of 10 ends below zero and
                // leaves that offset.
                angle = Math.toRadians((double)(this.Skill_angle[slot] - this.Skillcount));
                // With angle 0 the slot sits at centerX + 145, baseY.
                px = (int)((double)centerX + 145.0 * Math.cos(angle));
                py = (int)((double)baseY + 145.0 * Math.sin(angle));
                this.Skill_round[slot * 2] = px;
                this.Skill_round[slot * 2 + 1] = py;
                szutil.szDrawImage(this.pMC.touch.touchimg[7], this.Skill_round[slot * 2], this.Skill_round[slot * 2 + 1], szutil.g_grp.mainscreen);
            }

            // This pass overwrites Skill_round with icon positions (+9), which the effect at the
            // end of this method also reads. round1 gets the empty-slot positions (+13). Both
            // arrays need at least 16 entries.
            for(slot = 0; slot < 8; ++slot) {
                angle = Math.toRadians((double)(this.Skill_angle[slot] - this.Skillcount));
                px = (int)((double)(centerX + 9) + 145.0 * Math.cos(angle));
                py = (int)((double)(baseY + 9) + 145.0 * Math.sin(angle));
                this.Skill_round[slot * 2] = px;
                this.Skill_round[slot * 2 + 1] = py;
                px = (int)((double)(centerX + 13) + 145.0 * Math.cos(angle));
                py = (int)((double)(baseY + 13) + 145.0 * Math.sin(angle));
                this.round1[slot * 2] = px;
                this.round1[slot * 2 + 1] = py;
            }

            for(slot = 0; slot < 8; ++slot) {
                if(this.pMC.g_hero.skillSlot[slot].equiped != 0) {
                    short imageIndex;
                    if(this.pMC.g_hero.skillSlot[slot].kind < 2) {
                        imageIndex = this.pMC.g_hero.skillSlot[slot].id;
                        // Images load on first use; the buffer counters record that a load
                        // happened.
                        if(this.g_imgSkill[imageIndex] == null) {
                            this.g_imgSkill[imageIndex] = szutil.szLoadResIMG(this.g_skilliconName, imageIndex);
                            ++this.g_imgSkillBuf[imageIndex];
                        }

                        szutil.szDrawImage(this.g_imgSkill[imageIndex], this.Skill_round[slot * 2], this.Skill_round[slot * 2 + 1], szutil.g_grp.mainscreen);
                    } else {
                        // Items with id below 197 are flagged as equipped in their bag on every
                        // draw.
                        if(this.pMC.g_hero.skillSlot[slot].id < 197) {
                            this.pMC.g_hero.inven[this.pMC.g_hero.skillSlot[slot].bagpos].equiped[this.pMC.g_hero.skillSlot[slot].invenid] = true;
                        }

                        imageIndex = this.g_item[this.pMC.g_hero.skillSlot[slot].id].icon;
                        if(this.g_imgIcon[imageIndex] == null) {
                            this.g_imgIcon[imageIndex] = szutil.szLoadResIMG("gicon.res", this.g_item[this.pMC.g_hero.skillSlot[slot].id].icon);
                            ++this.g_iconBuffer[imageIndex];
                        }

                        szutil.szDrawImage(this.g_imgIcon[imageIndex], this.Skill_round[slot * 2], this.Skill_round[slot * 2 + 1], szutil.g_grp.mainscreen);
                    }
                } else {
                    // Empty slots use touchimg[slot + 13], so touchimg needs entries up to 20.
                    szutil.szDrawImage(this.pMC.touch.touchimg[slot + 13], this.round1[slot * 2], this.round1[slot * 2 + 1], szutil.g_grp.mainscreen);
                }
            }

            if(this.Skillcount > 0) {
                this.Skillcount -= 10;
            }

            // The name and icon appear only once the rotation has finished.
            if(this.Skillcount <= 0) {
                if(this.g_info.view == 0) {
                    itemId = this.pMC.g_hero.inven[this.g_info.cursor2].id[this.g_info.cursor3];
                } else {
                    itemId = this.pMC.g_hero.collectId[this.g_info.cursor5];
                }

                szutil.szSetColor(255, 146, 0);
                szutil.szDrawString(this.g_item[itemId].name, szutil.g_dw / 2 - szutil.g_theApp.stringWidth(this.g_item[itemId].name) / 2, baseY + 10, 1, szutil.g_grp.mainscreen);
                // This icon is not loaded here and must already be present in g_imgIcon.
                szutil.szDrawImage(this.Img_InfoInven[4], centerX + 3, baseY - this.g_imgIcon[this.g_item[itemId].icon].getHeight() - 5, szutil.g_grp.mainscreen);
                szutil.szBitBlt(centerX + 8 + this.SkillEffect_X, baseY - this.g_imgIcon[this.g_item[itemId].icon].getHeight() + this.SkillEffect_Y, this.g_imgIcon[this.g_item[itemId].icon], 0, 0, 20, 20, szutil.g_grp.mainscreen);
                if(this.g_info.frame1 > 0) {
                    if(this.g_info.frame1 <= 2) {
                        // The skill image index is cursor2 * 18 + SkillChoice * 3 + 1; cursor2 1
                        // and SkillChoice 2 give 25.
                        szutil.szBitBltEffect(this.Skill_round[this.SkillEffect * 2], this.Skill_round[this.SkillEffect * 2 + 1], this.g_imgSkill[this.g_info.cursor2 * 18 + this.SkillChoice * 3 + 1], 0, 0, 20, 20, 17, szutil.g_grp.mainscreen);
                    }

                    szutil.szFillRectAlpha(this.Skill_round[this.SkillEffect * 2], this.Skill_round[this.SkillEffect * 2 + 1], 20, 20, 65535, this.g_info.frame1 << 1, szutil.g_grp.mainscreen);
                }

                if(this.g_info.frame1 > 0) {
                    --this.g_info.frame1;
                }
            }
        }

    }

}
