package com.lanbevio.guardGame;

class gblade_boos {
   MainCanvas pMC;

   void drawSillionLaser() {
      // Set once before the loop. The beam lines drawn below pass no color of their own and use
      // this one.
      szutil.szSetColor(255, 0, 0);

      // Only slots 1 to 8 are emitters, and they all draw from the sprite sheet of slot 0's id.
      // Slot 0 must hold the boss, and its sheet must contain animations 11 to 15.
      for(int i = 1; i < 9; i++) {
         if (szutil.g_maingame.g_mob[i].state == 2) {
            // In states 2 and 1, frame2 picks between two animations. Any frame2 other than 0 or 1
            // draws nothing and leaves frame unchanged.
            if (szutil.g_maingame.g_mob[i].frame2 == 0) {
               // Screen position is world position minus the camera offset g_sx1/g_sy1. The
               // returned counter is written back into frame so the animation moves on next call.
               szutil.g_maingame.g_mob[i].frame = szutil.szDrawSpriteInc(
                  szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[0].id],
                  szutil.g_maingame.g_mob[i].x - szutil.g_maingame.g_sx1,
                  szutil.g_maingame.g_mob[i].y - szutil.g_maingame.g_sy1,
                  11,
                  4,
                  szutil.g_maingame.g_mob[i].frame,
                  szutil.g_grp.screen
               );
            } else if (szutil.g_maingame.g_mob[i].frame2 == 1) {
               szutil.g_maingame.g_mob[i].frame = szutil.szDrawSpriteInc(
                  szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[0].id],
                  szutil.g_maingame.g_mob[i].x - szutil.g_maingame.g_sx1,
                  szutil.g_maingame.g_mob[i].y - szutil.g_maingame.g_sy1,
                  12,
                  4,
                  szutil.g_maingame.g_mob[i].frame,
                  szutil.g_grp.screen
               );
            }
         } else if (szutil.g_maingame.g_mob[i].state == 9) {
            // State 9 is the only state that draws a beam. The sprite is drawn first, so the beam
            // lines land on top of it.
            szutil.g_maingame.g_mob[i].frame = szutil.szDrawSpriteInc(
               szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[0].id],
               szutil.g_maingame.g_mob[i].x - szutil.g_maingame.g_sx1,
               szutil.g_maingame.g_mob[i].y - szutil.g_maingame.g_sy1,
               13,
               4,
               szutil.g_maingame.g_mob[i].frame,
               szutil.g_grp.screen
            );
            // the first emitters fire downward, the rest fire to the right
            if (i < 5) {
               // Three parallel lines at x-1, x and x+1 make a beam 3 pixels wide. It starts 10
               // pixels below the emitter and runs to y+550, so it is 540 pixels long.
               szutil.szDrawLine(
                  szutil.g_grp.screen,
                  szutil.g_maingame.g_mob[i].x - 1 - szutil.g_maingame.g_sx1,
                  szutil.g_maingame.g_mob[i].y + 10 - szutil.g_maingame.g_sy1,
                  szutil.g_maingame.g_mob[i].x - 1 - szutil.g_maingame.g_sx1,
                  szutil.g_maingame.g_mob[i].y + 550 - szutil.g_maingame.g_sy1
               );
               szutil.szDrawLine(
                  szutil.g_grp.screen,
                  szutil.g_maingame.g_mob[i].x - szutil.g_maingame.g_sx1,
                  szutil.g_maingame.g_mob[i].y + 10 - szutil.g_maingame.g_sy1,
                  szutil.g_maingame.g_mob[i].x - szutil.g_maingame.g_sx1,
                  szutil.g_maingame.g_mob[i].y + 550 - szutil.g_maingame.g_sy1
               );
               szutil.szDrawLine(
                  szutil.g_grp.screen,
                  szutil.g_maingame.g_mob[i].x + 1 - szutil.g_maingame.g_sx1,
                  szutil.g_maingame.g_mob[i].y + 10 - szutil.g_maingame.g_sy1,
                  szutil.g_maingame.g_mob[i].x + 1 - szutil.g_maingame.g_sx1,
                  szutil.g_maingame.g_mob[i].y + 550 - szutil.g_maingame.g_sy1
               );
            } else {
               // Slots 5 to 8 draw the same 3-pixel beam sideways, on rows y-1, y and y+1, from
               // x+10 to x+550.
               szutil.szDrawLine(
                  szutil.g_grp.screen,
                  szutil.g_maingame.g_mob[i].x + 10 - szutil.g_maingame.g_sx1,
                  szutil.g_maingame.g_mob[i].y - 1 - szutil.g_maingame.g_sy1,
                  szutil.g_maingame.g_mob[i].x + 550 - szutil.g_maingame.g_sx1,
                  szutil.g_maingame.g_mob[i].y - 1 - szutil.g_maingame.g_sy1
               );
               szutil.szDrawLine(
                  szutil.g_grp.screen,
                  szutil.g_maingame.g_mob[i].x + 10 - szutil.g_maingame.g_sx1,
                  szutil.g_maingame.g_mob[i].y - szutil.g_maingame.g_sy1,
                  szutil.g_maingame.g_mob[i].x + 550 - szutil.g_maingame.g_sx1,
                  szutil.g_maingame.g_mob[i].y - szutil.g_maingame.g_sy1
               );
               szutil.szDrawLine(
                  szutil.g_grp.screen,
                  szutil.g_maingame.g_mob[i].x + 10 - szutil.g_maingame.g_sx1,
                  szutil.g_maingame.g_mob[i].y + 1 - szutil.g_maingame.g_sy1,
                  szutil.g_maingame.g_mob[i].x + 550 - szutil.g_maingame.g_sx1,
                  szutil.g_maingame.g_mob[i].y + 1 - szutil.g_maingame.g_sy1
               );
            }
         } else if (szutil.g_maingame.g_mob[i].state == 1) {
            if (szutil.g_maingame.g_mob[i].frame2 == 0) {
               szutil.g_maingame.g_mob[i].frame = szutil.szDrawSpriteInc(
                  szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[0].id],
                  szutil.g_maingame.g_mob[i].x - szutil.g_maingame.g_sx1,
                  szutil.g_maingame.g_mob[i].y - szutil.g_maingame.g_sy1,
                  14,
                  4,
                  szutil.g_maingame.g_mob[i].frame,
                  szutil.g_grp.screen
               );
            } else if (szutil.g_maingame.g_mob[i].frame2 == 1) {
               szutil.g_maingame.g_mob[i].frame = szutil.szDrawSpriteInc(
                  szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[0].id],
                  szutil.g_maingame.g_mob[i].x - szutil.g_maingame.g_sx1,
                  szutil.g_maingame.g_mob[i].y - szutil.g_maingame.g_sy1,
                  15,
                  4,
                  szutil.g_maingame.g_mob[i].frame,
                  szutil.g_grp.screen
               );
            }
         }
      }
   }

   /**
    * This covers slots 1 to 10, two more than the laser. States 2, 9 and 0 map to animations 19,
    * 20 and 21 of slot 0's sheet. Any other state draws nothing.
    */
   void drawSillionShock() {
      for(int i = 1; i < 11; i++) {
         if (szutil.g_maingame.g_mob[i].state == 2) {
            szutil.g_maingame.g_mob[i].frame = szutil.szDrawSpriteInc(
               szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[0].id],
               szutil.g_maingame.g_mob[i].x - szutil.g_maingame.g_sx1,
               szutil.g_maingame.g_mob[i].y - szutil.g_maingame.g_sy1,
               19,
               4,
               szutil.g_maingame.g_mob[i].frame,
               szutil.g_grp.screen
            );
         } else if (szutil.g_maingame.g_mob[i].state == 9) {
            szutil.g_maingame.g_mob[i].frame = szutil.szDrawSpriteInc(
               szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[0].id],
               szutil.g_maingame.g_mob[i].x - szutil.g_maingame.g_sx1,
               szutil.g_maingame.g_mob[i].y - szutil.g_maingame.g_sy1,
               20,
               4,
               szutil.g_maingame.g_mob[i].frame,
               szutil.g_grp.screen
            );
         } else if (szutil.g_maingame.g_mob[i].state == 0) {
            szutil.g_maingame.g_mob[i].frame = szutil.szDrawSpriteInc(
               szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[0].id],
               szutil.g_maingame.g_mob[i].x - szutil.g_maingame.g_sx1,
               szutil.g_maingame.g_mob[i].y - szutil.g_maingame.g_sy1,
               21,
               4,
               szutil.g_maingame.g_mob[i].frame,
               szutil.g_grp.screen
            );
         }
      }
   }

   void drawSkull(int index) {
      int sx = szutil.g_maingame.g_mob[index].x - szutil.g_maingame.g_sx1;
      int sy = szutil.g_maingame.g_mob[index].y - szutil.g_maingame.g_sy1;
      // In states above 1, the effect-sheet frame is drawn one pixel below the body first, so the
      // body always covers it.
      if (szutil.g_maingame.g_mob[index].state > 1) {
         szutil.szDrawSpriteFrame(szutil.g_maingame.g_sprEffect, sx, sy + 1, 0, 0, 0, szutil.g_grp.screen);
      }

      switch(szutil.g_maingame.g_mob[index].state) {
         case 1:
            // The hit spark shows only while term is 2 to 4. It keeps its own counter in frame2,
            // so it never disturbs the body's frame.
            if (szutil.g_maingame.g_mob[index].term >= 2 && szutil.g_maingame.g_mob[index].term <= 4) {
               // Combos 1 and 4 share spark animation 11, combo 2 uses 12 and combo 3 uses 13. Any
               // other combo value shows no spark.
               if (this.pMC.g_hero.combo == 1 || this.pMC.g_hero.combo == 4) {
                  szutil.g_maingame.g_mob[index].frame2 = szutil.szDrawSpriteInc(
                     szutil.g_maingame.g_sprHitEffect, sx, sy - 20, 11, 4, szutil.g_maingame.g_mob[index].frame2, szutil.g_grp.screen
                  );
               } else if (this.pMC.g_hero.combo == 2) {
                  szutil.g_maingame.g_mob[index].frame2 = szutil.szDrawSpriteInc(
                     szutil.g_maingame.g_sprHitEffect, sx, sy - 20, 12, 4, szutil.g_maingame.g_mob[index].frame2, szutil.g_grp.screen
                  );
               } else if (this.pMC.g_hero.combo == 3) {
                  szutil.g_maingame.g_mob[index].frame2 = szutil.szDrawSpriteInc(
                     szutil.g_maingame.g_sprHitEffect, sx, sy - 20, 13, 4, szutil.g_maingame.g_mob[index].frame2, szutil.g_grp.screen
                  );
               }
            }

            // State 1 uses animation 27 in the mob's own direction. A mob in a state not listed in
            // this switch is not drawn at all.
            szutil.g_maingame.g_mob[index].frame = szutil.szDrawSpriteInc(
               szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[index].id],
               sx,
               sy,
               27,
               szutil.g_maingame.g_mob[index].dir,
               szutil.g_maingame.g_mob[index].frame,
               szutil.g_grp.screen
            );
            break;
         case 2:
         case 3:
         case 17:
         case 18:
            // States 2, 3, 17 and 18 share animation 0. States 4, 5, 7, 8, 21 and 22 share
            // animation 1, state 9 uses 2, and states 15 and 16 use 26.
            szutil.g_maingame.g_mob[index].frame = szutil.szDrawSpriteInc(
               szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[index].id],
               sx,
               sy,
               0,
               szutil.g_maingame.g_mob[index].dir,
               szutil.g_maingame.g_mob[index].frame,
               szutil.g_grp.screen
            );
            break;
         case 4:
         case 5:
         case 7:
         case 8:
         case 21:
         case 22:
            szutil.g_maingame.g_mob[index].frame = szutil.szDrawSpriteInc(
               szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[index].id],
               sx,
               sy,
               1,
               szutil.g_maingame.g_mob[index].dir,
               szutil.g_maingame.g_mob[index].frame,
               szutil.g_grp.screen
            );
            break;
         case 9:
            szutil.g_maingame.g_mob[index].frame = szutil.szDrawSpriteInc(
               szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[index].id],
               sx,
               sy,
               2,
               szutil.g_maingame.g_mob[index].dir,
               szutil.g_maingame.g_mob[index].frame,
               szutil.g_grp.screen
            );
            break;
         case 15:
         case 16:
            szutil.g_maingame.g_mob[index].frame = szutil.szDrawSpriteInc(
               szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[index].id],
               sx,
               sy,
               26,
               szutil.g_maingame.g_mob[index].dir,
               szutil.g_maingame.g_mob[index].frame,
               szutil.g_grp.screen
            );
            break;
         case 19:
            // The faded body appears only once the regen animation reaches frame 4. It is drawn
            // before the regen sprite, so the regen sprite sits on top.
            if (szutil.GET_FRAME(szutil.g_maingame.g_mob[index].frame) >= 4) {
               szutil.szDrawSpriteEffect(
                  szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[index].id], sx, sy, 0, 4, true, 18, szutil.g_grp.screen
               );
            }

            szutil.g_maingame.g_mob[index].frame = szutil.szDrawSpriteInc(
               szutil.g_maingame.g_sprRegen, sx, sy, 0, 4, szutil.g_maingame.g_mob[index].frame, szutil.g_grp.screen
            );
            break;
         case 29:
            // The result is not stored, so frame stays fixed while the body is drawn raised by z.
            szutil.szDrawSpriteInc(
               szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[index].id],
               sx,
               sy - szutil.g_maingame.g_mob[index].z,
               0,
               szutil.g_maingame.g_mob[index].dir,
               szutil.g_maingame.g_mob[index].frame,
               szutil.g_grp.screen
            );
            break;
         case 30:
            // Unlike state 19, the faded body is drawn on every call here, not just from frame 4
            // on.
            szutil.szDrawSpriteIncEffect(
               szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[index].id], sx, sy, 0, 4, 0, 18, szutil.g_grp.screen
            );
            szutil.g_maingame.g_mob[index].frame = szutil.szDrawSpriteInc(
               szutil.g_maingame.g_sprRegen, sx, sy, 0, 4, szutil.g_maingame.g_mob[index].frame, szutil.g_grp.screen
            );
      }
   }

   void drawSpear(int index) {
      // This uses slot 0's sheet, not the mob's own. The defense field is passed where the other
      // calls pass the animation number, and nothing is written back to frame.
      szutil.szDrawSprite(
         szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[0].id],
         szutil.g_maingame.g_mob[index].x - szutil.g_maingame.g_sx1,
         szutil.g_maingame.g_mob[index].y - szutil.g_maingame.g_sy1,
         szutil.g_maingame.g_mob[index].defense,
         szutil.g_maingame.g_mob[index].dir,
         true,
         szutil.g_grp.screen
      );
   }

   /**
    * This matches drawSkull except for state 1, which blinks through animation 26 instead of
    * drawing animation 27.
    */
   void drawSting(int index) {
      int sx = szutil.g_maingame.g_mob[index].x - szutil.g_maingame.g_sx1;
      int sy = szutil.g_maingame.g_mob[index].y - szutil.g_maingame.g_sy1;
      if (szutil.g_maingame.g_mob[index].state > 1) {
         szutil.szDrawSpriteFrame(szutil.g_maingame.g_sprEffect, sx, sy + 1, 0, 0, 0, szutil.g_grp.screen);
      }

      switch(szutil.g_maingame.g_mob[index].state) {
         case 1:
            if (szutil.g_maingame.g_mob[index].term >= 2 && szutil.g_maingame.g_mob[index].term <= 4) {
               if (this.pMC.g_hero.combo == 1 || this.pMC.g_hero.combo == 4) {
                  szutil.g_maingame.g_mob[index].frame2 = szutil.szDrawSpriteInc(
                     szutil.g_maingame.g_sprHitEffect, sx, sy - 20, 11, 4, szutil.g_maingame.g_mob[index].frame2, szutil.g_grp.screen
                  );
               } else if (this.pMC.g_hero.combo == 2) {
                  szutil.g_maingame.g_mob[index].frame2 = szutil.szDrawSpriteInc(
                     szutil.g_maingame.g_sprHitEffect, sx, sy - 20, 12, 4, szutil.g_maingame.g_mob[index].frame2, szutil.g_grp.screen
                  );
               } else if (this.pMC.g_hero.combo == 3) {
                  szutil.g_maingame.g_mob[index].frame2 = szutil.szDrawSpriteInc(
                     szutil.g_maingame.g_sprHitEffect, sx, sy - 20, 13, 4, szutil.g_maingame.g_mob[index].frame2, szutil.g_grp.screen
                  );
               }
            }

            // blink: draw on odd ticks, only advance the frame on even ones
            if ((this.pMC.g_cnt2 & 1L) != 0L) {
               // On odd ticks the body is drawn and advanced. On even ticks it is advanced without
               // drawing, so the blink does not slow the animation.
               szutil.g_maingame.g_mob[index].frame = szutil.szDrawSpriteInc(
                  szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[index].id],
                  sx,
                  sy,
                  26,
                  szutil.g_maingame.g_mob[index].dir,
                  szutil.g_maingame.g_mob[index].frame,
                  szutil.g_grp.screen
               );
            } else {
               szutil.g_maingame.g_mob[index].frame = szutil.szSpriteInc(
                  szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[index].id],
                  sx,
                  sy,
                  26,
                  szutil.g_maingame.g_mob[index].dir,
                  szutil.g_maingame.g_mob[index].frame,
                  szutil.g_grp.screen
               );
            }
            break;
         case 2:
         case 3:
         case 17:
         case 18:
            szutil.g_maingame.g_mob[index].frame = szutil.szDrawSpriteInc(
               szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[index].id],
               sx,
               sy,
               0,
               szutil.g_maingame.g_mob[index].dir,
               szutil.g_maingame.g_mob[index].frame,
               szutil.g_grp.screen
            );
            break;
         case 4:
         case 5:
         case 7:
         case 8:
         case 21:
         case 22:
            szutil.g_maingame.g_mob[index].frame = szutil.szDrawSpriteInc(
               szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[index].id],
               sx,
               sy,
               1,
               szutil.g_maingame.g_mob[index].dir,
               szutil.g_maingame.g_mob[index].frame,
               szutil.g_grp.screen
            );
            break;
         case 9:
            szutil.g_maingame.g_mob[index].frame = szutil.szDrawSpriteInc(
               szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[index].id],
               sx,
               sy,
               2,
               szutil.g_maingame.g_mob[index].dir,
               szutil.g_maingame.g_mob[index].frame,
               szutil.g_grp.screen
            );
            break;
         case 15:
         case 16:
            szutil.g_maingame.g_mob[index].frame = szutil.szDrawSpriteInc(
               szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[index].id],
               sx,
               sy,
               26,
               szutil.g_maingame.g_mob[index].dir,
               szutil.g_maingame.g_mob[index].frame,
               szutil.g_grp.screen
            );
            break;
         case 19:
            if (szutil.GET_FRAME(szutil.g_maingame.g_mob[index].frame) >= 4) {
               // The faded body appears only from regen frame 4 on, underneath the regen sprite.
               szutil.szDrawSpriteEffect(
                  szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[index].id], sx, sy, 0, 4, true, 18, szutil.g_grp.screen
               );
            }

            szutil.g_maingame.g_mob[index].frame = szutil.szDrawSpriteInc(
               szutil.g_maingame.g_sprRegen, sx, sy, 0, 4, szutil.g_maingame.g_mob[index].frame, szutil.g_grp.screen
            );
            break;
         case 29:
            // The result is not stored, so frame stays fixed while the body is drawn raised by z.
            szutil.szDrawSpriteInc(
               szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[index].id],
               sx,
               sy - szutil.g_maingame.g_mob[index].z,
               0,
               szutil.g_maingame.g_mob[index].dir,
               szutil.g_maingame.g_mob[index].frame,
               szutil.g_grp.screen
            );
            break;
         case 30:
            szutil.szDrawSpriteIncEffect(
               szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[index].id], sx, sy, 0, 4, 0, 18, szutil.g_grp.screen
            );
            szutil.g_maingame.g_mob[index].frame = szutil.szDrawSpriteInc(
               szutil.g_maingame.g_sprRegen, sx, sy, 0, 4, szutil.g_maingame.g_mob[index].frame, szutil.g_grp.screen
            );
      }
   }

   void drawTornado(int index) {
      // States 0 to 2 draw nothing. Above that, animation 12 of slot 0's sheet is drawn with no
      // frame counter, so it does not animate here.
      if (szutil.g_maingame.g_mob[index].state > 2) {
         szutil.szDrawSprite(
            szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[0].id],
            szutil.g_maingame.g_mob[index].x - szutil.g_maingame.g_sx1,
            szutil.g_maingame.g_mob[index].y - szutil.g_maingame.g_sy1,
            12,
            szutil.g_maingame.g_mob[index].dir,
            true,
            szutil.g_grp.screen
         );
      }
   }
}
