package com.lanbevio.guardGame;

/**
 * Per-tick drawing for several mob kinds, read from szutil.g_maingame. pMC must be set before any
 * draw call, because the hero combo and g_cnt2 are read through it.
 */
class gblade_boos {

	MainCanvas pMC;

	void drawRabbit(int i) {
		int ox, oy;

		ox = szutil.g_maingame.g_mob[i].x - szutil.g_maingame.g_sx1;
		oy = szutil.g_maingame.g_mob[i].y - szutil.g_maingame.g_sy1;
		// The effect sprite goes under the mob, at oy + 1, for every state above 1. It must be
		// drawn first so the mob covers it.
		if (szutil.g_maingame.g_mob[i].state > 1)
			szutil.szDrawSpriteFrame(szutil.g_maingame.g_sprEffect, ox, oy + 1, 0, 0, 0, szutil.g_grp.screen);

		switch (szutil.g_maingame.g_mob[i].state) {
		case 1:
			// >>커맨드.
			if (szutil.g_maingame.g_mob[i].term >= 2 && szutil.g_maingame.g_mob[i].term <= 4) {
				// The hit effect shows only while term is 2..4. Combos 1 and 4 share animation 11,
				// 2 uses 12 and 3 uses 13. Any other combo draws nothing and leaves frame2
				// unchanged.
				if (pMC.g_hero.combo == 1 || pMC.g_hero.combo == 4) {
					szutil.g_maingame.g_mob[i].frame2 = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprHitEffect, ox,
							oy - 20, 11, 4, szutil.g_maingame.g_mob[i].frame2, szutil.g_grp.screen);
				} else if (pMC.g_hero.combo == 2) {
					szutil.g_maingame.g_mob[i].frame2 = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprHitEffect, ox,
							oy - 20, 12, 4, szutil.g_maingame.g_mob[i].frame2, szutil.g_grp.screen);
				} else if (pMC.g_hero.combo == 3) {
					szutil.g_maingame.g_mob[i].frame2 = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprHitEffect, ox,
							oy - 20, 13, 4, szutil.g_maingame.g_mob[i].frame2, szutil.g_grp.screen);
				}

			}
			// On odd g_cnt2 ticks the mob is drawn, and on even ticks only its frame advances. The
			// mob blinks while its animation keeps time.
			if (pMC.g_cnt2 % 2 != 0) {
				szutil.g_maingame.g_mob[i].frame = szutil.szDrawSpriteInc(
						szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[i].id], ox, oy, 26,
						szutil.g_maingame.g_mob[i].dir, szutil.g_maingame.g_mob[i].frame, szutil.g_grp.screen);
			} else {
				szutil.g_maingame.g_mob[i].frame = szutil.szSpriteInc(
						szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[i].id], ox, oy, 26,
						szutil.g_maingame.g_mob[i].dir, szutil.g_maingame.g_mob[i].frame, szutil.g_grp.screen);
			}
			break;
		case 2:
		case 3:
			szutil.g_maingame.g_mob[i].frame = szutil.szDrawSpriteInc(
					szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[i].id], ox, oy, 0,
					szutil.g_maingame.g_mob[i].dir, szutil.g_maingame.g_mob[i].frame, szutil.g_grp.screen);
			break;
		case 4:
		case 5:
		case 8:
			szutil.g_maingame.g_mob[i].frame = szutil.szDrawSpriteInc(
					szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[i].id], ox, oy, 0,
					szutil.g_maingame.g_mob[i].dir, szutil.g_maingame.g_mob[i].frame, szutil.g_grp.screen);
			break;
		case 9:
			szutil.g_maingame.g_mob[i].frame = szutil.szDrawSpriteInc(
					szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[i].id], ox, oy, 2,
					szutil.g_maingame.g_mob[i].dir, szutil.g_maingame.g_mob[i].frame, szutil.g_grp.screen);
			break;
		case 15:
			// >>커맨드.
			szutil.g_maingame.g_mob[i].frame = szutil.szDrawSpriteInc(
					szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[i].id], ox, oy, 26,
					szutil.g_maingame.g_mob[i].dir, szutil.g_maingame.g_mob[i].frame, szutil.g_grp.screen);
			// 타격 이펙트.
			if (szutil.g_maingame.g_mob[i].term >= 2 && szutil.g_maingame.g_mob[i].term <= 4) {
				if (pMC.g_hero.combo == 1 || pMC.g_hero.combo == 4) {
					szutil.g_maingame.g_mob[i].frame2 = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprHitEffect, ox,
							oy - 20, 11, 4, szutil.g_maingame.g_mob[i].frame2, szutil.g_grp.screen);
				} else if (pMC.g_hero.combo == 2) {
					szutil.g_maingame.g_mob[i].frame2 = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprHitEffect, ox,
							oy - 20, 12, 4, szutil.g_maingame.g_mob[i].frame2, szutil.g_grp.screen);
				} else if (pMC.g_hero.combo == 3) {
					szutil.g_maingame.g_mob[i].frame2 = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprHitEffect, ox,
							oy - 20, 13, 4, szutil.g_maingame.g_mob[i].frame2, szutil.g_grp.screen);
				}
			}
			// 파워 이펙트
			if (szutil.g_maingame.g_mob[i].term > 0) {
				// frame3 is a counter of its own, so the power effect (term > 0) can run alongside
				// the hit effect without disturbing frame2.
				szutil.g_maingame.g_mob[i].frame3 = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprHitEffect, ox,
						oy - 20, 14, 4, szutil.g_maingame.g_mob[i].frame3, szutil.g_grp.screen);
			}
			break;
		default:
			break;
		}

	}

	/**
	 * Every robot is drawn with the sprite set of g_mob[0].id, not its own id. Slot 0 must be
	 * filled before this runs. States other than 2, 4 and 9 draw nothing.
	 */
	void drawRepairRobot(int i) {
		if (szutil.g_maingame.g_mob[i].state == 2) {
			// In state 2 the frame is not advanced here, so it must be driven elsewhere. Alpha is
			// 10 - frame: frame 0 gives 10 and frame 10 gives 0.
			szutil.szDrawSpriteAlpha(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[0].id],
					szutil.g_maingame.g_mob[i].x - szutil.g_maingame.g_sx1,
					szutil.g_maingame.g_mob[i].y - szutil.g_maingame.g_sy1, 19, szutil.g_maingame.g_mob[i].dir, 0,
					(short) (10 - szutil.g_maingame.g_mob[i].frame), szutil.g_grp.screen);
		} else if (szutil.g_maingame.g_mob[i].state == 4) {
			szutil.g_maingame.g_mob[i].frame = szutil.szDrawSpriteInc(
					szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[0].id],
					szutil.g_maingame.g_mob[i].x - szutil.g_maingame.g_sx1,
					szutil.g_maingame.g_mob[i].y - szutil.g_maingame.g_sy1, 19, szutil.g_maingame.g_mob[i].dir,
					szutil.g_maingame.g_mob[i].frame, szutil.g_grp.screen);
		} else if (szutil.g_maingame.g_mob[i].state == 9) {
			szutil.g_maingame.g_mob[i].frame = szutil.szDrawSpriteInc(
					szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[0].id],
					szutil.g_maingame.g_mob[i].x - szutil.g_maingame.g_sx1,
					szutil.g_maingame.g_mob[i].y - szutil.g_maingame.g_sy1, 20, szutil.g_maingame.g_mob[i].dir,
					szutil.g_maingame.g_mob[i].frame, szutil.g_grp.screen);
		}
	}

	void drawSeiren(int i) {
		int ox, oy;

		ox = szutil.g_maingame.g_mob[i].x - szutil.g_maingame.g_sx1;
		oy = szutil.g_maingame.g_mob[i].y - szutil.g_maingame.g_sy1;
		if (szutil.g_maingame.g_mob[i].state > 1)
			szutil.szDrawSpriteFrame(szutil.g_maingame.g_sprEffect, ox, oy + 1, 0, 0, 0, szutil.g_grp.screen);

		switch (szutil.g_maingame.g_mob[i].state) {
		case 1:
			// >>커맨드.
			if (szutil.g_maingame.g_mob[i].term >= 2 && szutil.g_maingame.g_mob[i].term <= 4) {
				if (pMC.g_hero.combo == 1 || pMC.g_hero.combo == 4) {
					szutil.g_maingame.g_mob[i].frame2 = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprHitEffect, ox,
							oy - 20, 11, 4, szutil.g_maingame.g_mob[i].frame2, szutil.g_grp.screen);
				} else if (pMC.g_hero.combo == 2) {
					szutil.g_maingame.g_mob[i].frame2 = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprHitEffect, ox,
							oy - 20, 12, 4, szutil.g_maingame.g_mob[i].frame2, szutil.g_grp.screen);
				} else if (pMC.g_hero.combo == 3) {
					szutil.g_maingame.g_mob[i].frame2 = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprHitEffect, ox,
							oy - 20, 13, 4, szutil.g_maingame.g_mob[i].frame2, szutil.g_grp.screen);
				}
			}
			if (pMC.g_cnt2 % 2 != 0) {
				szutil.g_maingame.g_mob[i].frame = szutil.szDrawSpriteInc(
						szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[i].id], ox, oy, 26,
						szutil.g_maingame.g_mob[i].dir, szutil.g_maingame.g_mob[i].frame, szutil.g_grp.screen);
			} else {
				szutil.g_maingame.g_mob[i].frame = szutil.szSpriteInc(
						szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[i].id], ox, oy, 26,
						szutil.g_maingame.g_mob[i].dir, szutil.g_maingame.g_mob[i].frame, szutil.g_grp.screen);
			}
			break;
		case 2:
		case 3:
		case 17:
		case 18:
			szutil.g_maingame.g_mob[i].frame = szutil.szDrawSpriteInc(
					szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[i].id], ox, oy, 0,
					szutil.g_maingame.g_mob[i].dir, szutil.g_maingame.g_mob[i].frame, szutil.g_grp.screen);
			break;
		case 4:
		case 5:
		case 7:
		case 21:
		case 22:
			szutil.g_maingame.g_mob[i].frame = szutil.szDrawSpriteInc(
					szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[i].id], ox, oy, 1,
					szutil.g_maingame.g_mob[i].dir, szutil.g_maingame.g_mob[i].frame, szutil.g_grp.screen);
			break;
		case 8:
			// Drawing has a side effect here. Beyond 60 units the mob turns toward (tx, ty) and
			// moves. ox and oy were taken before the move, so this tick draws it at its old spot.
			int distance = szutil.szDistance(szutil.g_maingame.g_mob[i].x, szutil.g_maingame.g_mob[i].y,
					szutil.g_maingame.g_mob[i].tx, szutil.g_maingame.g_mob[i].ty);
			if (distance > 60) {
				szutil.g_maingame.g_mob[i].angle = szutil.g_maingame.g_mob[i].angle = szutil.szFindAngle(
						szutil.g_maingame.g_mob[i].x, szutil.g_maingame.g_mob[i].y, szutil.g_maingame.g_mob[i].tx,
						szutil.g_maingame.g_mob[i].ty);
				szutil.g_maingame.g_mob[i].dir = szutil.szFindDir4590(szutil.g_maingame.g_mob[i].angle,
						szutil.g_maingame.g_mob[i].id);
				szutil.g_maingame.moveMob(i, 3);
			}

			// Animation 1 plays while moving and animation 0 plays once within 60 units.
			if (distance > 60) {
				szutil.g_maingame.g_mob[i].frame = szutil.szDrawSpriteInc(
						szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[i].id], ox, oy, 1,
						szutil.g_maingame.g_mob[i].dir, szutil.g_maingame.g_mob[i].frame, szutil.g_grp.screen);
			} else {
				szutil.g_maingame.g_mob[i].frame = szutil.szDrawSpriteInc(
						szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[i].id], ox, oy, 0,
						szutil.g_maingame.g_mob[i].dir, szutil.g_maingame.g_mob[i].frame, szutil.g_grp.screen);
			}
			break;
		case 9:
			szutil.g_maingame.g_mob[i].frame = szutil.szDrawSpriteInc(
					szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[i].id], ox, oy, 2,
					szutil.g_maingame.g_mob[i].dir, szutil.g_maingame.g_mob[i].frame, szutil.g_grp.screen);
			break;
		case 15:
		case 16:
			szutil.g_maingame.g_mob[i].frame = szutil.szDrawSpriteInc(
					szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[i].id], ox, oy, 26,
					szutil.g_maingame.g_mob[i].dir, szutil.g_maingame.g_mob[i].frame, szutil.g_grp.screen);
			break;
		// >> 리젠
		case 19:
			// 리젠 이펙트가 4프레임을 넘으면 몹을 함께 그린다.
			if (szutil.GET_FRAME(szutil.g_maingame.g_mob[i].frame) >= 4) {
				szutil.szDrawSpriteEffect(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[i].id], ox, oy, 0, 4,
						true, 18, szutil.g_grp.screen);
			}
			// Here frame counts the regen animation, not the mob's. The mob above is drawn with
			// fixed arguments and keeps no frame of its own.
			szutil.g_maingame.g_mob[i].frame = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprRegen, ox, oy, 0, 4,
					szutil.g_maingame.g_mob[i].frame, szutil.g_grp.screen);
			break;
		case 29:
			// The mob is raised by z. The return value is dropped, so frame does not advance in
			// this state.
			szutil.szDrawSpriteInc(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[i].id], ox,
					oy - szutil.g_maingame.g_mob[i].z, 0, szutil.g_maingame.g_mob[i].dir,
					szutil.g_maingame.g_mob[i].frame, szutil.g_grp.screen);
			break;
		case 30:
			// The mob is drawn every tick in this state, with the regen sprite drawn over it.
			szutil.szDrawSpriteIncEffect(szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[i].id], ox, oy, 0, 4, 0,
					18, szutil.g_grp.screen);
			szutil.g_maingame.g_mob[i].frame = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprRegen, ox, oy, 0, 4,
					szutil.g_maingame.g_mob[i].frame, szutil.g_grp.screen);
			break;
		default:
			break;
		}

	}

	/**
	 * Storm i borrows the sprite set of g_mob[i].id, so g_Storm and g_mob must be indexed in step.
	 */
	void drawSeirenStorm(int i) {
		// >> 토네이도 상태로 이동 중일때.
		if (szutil.g_maingame.g_Storm[i].state == 9) {
			szutil.g_maingame.g_Storm[i].frame = szutil.szDrawSpriteInc(
					szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[i].id],
					szutil.g_maingame.g_Storm[i].x - szutil.g_maingame.g_sx1,
					szutil.g_maingame.g_Storm[i].y - szutil.g_maingame.g_sy1, 3, 4,
					szutil.g_maingame.g_Storm[i].frame, szutil.g_grp.screen);
			// While moving, the animation loops over frames 0..7 and never reaches 12 in this
			// state.
			if (szutil.g_maingame.g_Storm[i].frame == 8) {
				szutil.g_maingame.g_Storm[i].frame = 0;
			}
			// >> 이동
			szutil.g_maingame.g_Storm[i].term--;
			// The storm homes 5 units per tick toward the hero's current position. It stops when
			// term runs out or the hero is inside the 40x40 box from (x-20, y-35) to (x+20, y+5).
			if (szutil.g_maingame.g_Storm[i].term > 0
					&& !szutil.g_maingame.hitHeroCheckRect(i, szutil.g_maingame.g_Storm[i].x - 20,
							szutil.g_maingame.g_Storm[i].y - 35, szutil.g_maingame.g_Storm[i].x + 20,
							szutil.g_maingame.g_Storm[i].y + 5)) {
				szutil.g_maingame.g_Storm[i].angle = szutil.szFindAngle(szutil.g_maingame.g_Storm[i].x,
						szutil.g_maingame.g_Storm[i].y, pMC.g_hero.x, pMC.g_hero.y);
				szutil.g_maingame.g_Storm[i].x += szutil.szRadiusX(szutil.g_maingame.g_Storm[i].angle, 5);
				szutil.g_maingame.g_Storm[i].y += szutil.szRadiusY(szutil.g_maingame.g_Storm[i].angle, 5);
			} else {
				// Restarting at frame 7 lets the other branch play frames 7..11. Frame 12 then
				// ends the storm below.
				szutil.g_maingame.g_Storm[i].state = 1;
				szutil.g_maingame.g_Storm[i].frame = 7;
			}
		} else {
			szutil.g_maingame.g_Storm[i].frame = szutil.szDrawSpriteInc(
					szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[i].id],
					szutil.g_maingame.g_Storm[i].x - szutil.g_maingame.g_sx1,
					szutil.g_maingame.g_Storm[i].y - szutil.g_maingame.g_sy1, 3, 4,
					szutil.g_maingame.g_Storm[i].frame, szutil.g_grp.screen);
		}
		if (szutil.g_maingame.g_Storm[i].frame == 12) {
			szutil.g_maingame.g_Storm[i].Storm_init(0);
		}
	}

	// >> 실리온의 알 그리기.
	void drawSillionEgg() {
		// >> 알은 16개.
		for (int i = 1; i < 17; i++) {
			// Slot 0 is skipped and the eggs use the sprite set of g_mob[0].id. g_mob needs at
			// least 17 entries.
			if (szutil.g_maingame.g_mob[i].state == 2) {
				// frame2의 정보는 알의 상태를 나타낸다.
				// >> 알이 설치 된상태.
				if (szutil.g_maingame.g_mob[i].frame2 == 0) {
					// A frame2 value other than 0 or 1 draws nothing for an egg in state 2.
					szutil.g_maingame.g_mob[i].frame = szutil.szDrawSpriteInc(
							szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[0].id],
							szutil.g_maingame.g_mob[i].x - szutil.g_maingame.g_sx1,
							szutil.g_maingame.g_mob[i].y - szutil.g_maingame.g_sy1, 16, 4,
							szutil.g_maingame.g_mob[i].frame, szutil.g_grp.screen);
				} else if (szutil.g_maingame.g_mob[i].frame2 == 1) {
					szutil.g_maingame.g_mob[i].frame = szutil.szDrawSpriteInc(
							szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[0].id],
							szutil.g_maingame.g_mob[i].x - szutil.g_maingame.g_sx1,
							szutil.g_maingame.g_mob[i].y - szutil.g_maingame.g_sy1, 17, 4,
							szutil.g_maingame.g_mob[i].frame, szutil.g_grp.screen);
				}
			} else if (szutil.g_maingame.g_mob[i].state == 9) {
				// 화면 안에 있을 때만 그리고, 밖이면 프레임만 진행한다.
				if (szutil.g_maingame.g_mob[i].x - szutil.g_maingame.g_sx1 >= 0
						&& szutil.g_maingame.g_mob[i].x - szutil.g_maingame.g_sx1 <= szutil.g_dw
						&& szutil.g_maingame.g_mob[i].y - szutil.g_maingame.g_sy1 >= 0
						&& szutil.g_maingame.g_mob[i].y - szutil.g_maingame.g_sy1 <= szutil.g_dh) {
					szutil.g_maingame.g_mob[i].frame = szutil.szDrawSpriteInc(
							szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[0].id],
							szutil.g_maingame.g_mob[i].x - szutil.g_maingame.g_sx1,
							szutil.g_maingame.g_mob[i].y - szutil.g_maingame.g_sy1, 18, 4,
							szutil.g_maingame.g_mob[i].frame, szutil.g_grp.screen);

				} else {
					// Off screen the frame still advances, so the animation stays on time. The
					// screen test checks only the anchor point, with g_dw and g_dh inclusive. An
					// egg whose anchor lies just outside is not drawn.
					szutil.g_maingame.g_mob[i].frame = szutil.szSpriteInc(
							szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[0].id],
							szutil.g_maingame.g_mob[i].x - szutil.g_maingame.g_sx1,
							szutil.g_maingame.g_mob[i].y - szutil.g_maingame.g_sy1, 18, 4,
							szutil.g_maingame.g_mob[i].frame, szutil.g_grp.screen);
				}

			}
		}
	}
}
