package com.lanbevio.guardGame;

class maingame {
	boolean g_bSuper;
	Payment g_payment;
	Game g_game;
	Count g_count;
	AniCount g_ani;
	InfoKey g_info;
	DemageAni[] g_demage;
	TempSave g_temp;
	SkillPassive g_passSkill;
	HeroForEvent g_dummy;
	Mob[] g_mob;
	Npc[] g_npc;
	SaveMob[] g_saveMob;
	Item[] g_item;
	RoadInfo g_road;
	MySprite g_sprLutoCriff;
	MySprite g_sprPinksPeil;
	MySprite g_sprLevelup;
	MainCanvas pMC;

	void doPayDone() {
		// Any nonzero errno, or a ret above 1, counts as failure. Commands 0 and 1 map ret 2..8 to
		// a specific message, and all other commands share one message.
		if (this.g_payment.errno != 0 || this.g_payment.ret > 1) {
			if (this.g_payment.command == 0 || this.g_payment.command == 1) {
				if (this.g_payment.ret == 2) {
					this.goMsg(52, false, true);
				} else if (this.g_payment.ret == 3) {
					this.goMsg(56, false, true);
				} else if (this.g_payment.ret == 4) {
					this.goMsg(54, false, true);
				} else if (this.g_payment.ret == 5) {
					this.goMsg(57, false, true);
				} else if (this.g_payment.ret == 6) {
					this.goMsg(60, false, true);
				} else if (this.g_payment.ret == 7) {
					this.goMsg(59, false, true);
				} else if (this.g_payment.ret == 8) {
					this.goMsg(58, false, true);
				}
			} else {
				this.goMsg(59, false, true);
			}

			// Every failure resets the payment state and returns the info view to depth 0.
			this.g_payment.state = 0;
			this.g_info.depth = 0;
		} else if (this.g_payment.command == 0) {
			// Item 300 is not added to the inventory. The purchase sets bOriginal and persists it
			// through saveOption.
			if (this.g_payment.itemno == 300) {
				if (this.pMC.prevState(false) == 11) {
					this.pMC.g_menu.cursor1 += -1;
				}

				if (this.g_payment.ret == 0) {
					this.goMsg(71, false, true);
				} else {
					this.goMsg(51, false, true);
				}

				this.pMC.g_menu.cursor2 = 0;
				this.pMC.g_option.bOriginal = 1;
				this.pMC.saveOption();
			} else {
				if (this.g_payment.itemno == 158) {
					// Buying 158 grants 15 of item 157 (itemno - 1).
					this.doInputInventory((short) (this.g_payment.itemno - 1), 15);
				} else if (this.g_payment.itemno == 166) {
					this.doInputInventory((short) this.g_payment.itemno, 1);
					this.pMC.g_hero.gakSungItem++;
				} else if (this.g_payment.itemno == 169) {
					this.doInputInventory((short) this.g_payment.itemno, 1);
				} else if (this.g_payment.itemno != 157 || this.pMC.prevState(false) != 33) {
					this.doInputInventory((short) this.g_payment.itemno, 1);
				}

				this.g_info.depth = 4;
				this.goMsg(49, false, true);
				this.pMC.saveHero();
			}
		} else if (this.g_payment.command == 1) {
			this.g_info.depth = 4;
			this.goMsg(61, false, true);
		} else if (this.g_payment.command == 2) {
			if (this.g_payment.count > 0) {
				this.g_info.depth = 8;
			} else {
				this.g_info.depth = 9;
			}
		} else if (this.g_payment.command == 3) {
			// Command 3 saves the hero before deciding whether to continue at depth 10.
			this.pMC.saveHero();
			if (this.g_payment.count > 0) {
				this.g_info.depth = 10;
			} else {
				this.g_info.depth = 0;
				this.goMsg(68, false, true);
			}
		}

	}

	void doPlay() {
		this.doScrollScreen();
		// While an event is active, only goEvent runs, so no timer, cooldown or regeneration
		// advances.
		if (!this.checkEvent()) {
			if (this.pMC.g_hero.kind == 0) {
				szutil.g_HeeoLutc.PlayLutoCriff();
			} else if (this.pMC.g_hero.kind == 1) {
				szutil.g_HeeoLutc.PlayPinksPeil();
			}

			szutil.g_gbBoos.PlayMob();
			szutil.g_gbBoos.PlayNpc();
			this.PlayObject();
			if (this.pMC.g_gameState == 25) {
				this.drawPlay();
			}

			if (this.pMC.g_keyDelay > 0) {
				--this.pMC.g_keyDelay;
			}

			if (this.g_ani.shake > 0) {
				--this.g_ani.shake;
			}

			if (this.g_ani.dashDelay > 0) {
				--this.g_ani.dashDelay;
			}

			if (this.g_temp.reCount > 0) {
				--this.g_temp.reCount;
			}

			int i;
			for (i = 0; i < 64; ++i) {
				if (this.g_demage[i].term > 0) {
					--this.g_demage[i].term;
				}
			}

			if (this.pMC.g_hero.resistTime > 0) {
				--this.pMC.g_hero.resistTime;
			}

			for (i = 0; i < 8; ++i) {
				if (this.g_passSkill.coolTime[i] > 0) {
					--this.g_passSkill.coolTime[i];
				}
			}

			for (i = 0; i < 12; ++i) {
				if (this.pMC.g_hero.skillCoolTime[i] > 0) {
					--this.pMC.g_hero.skillCoolTime[i];
				}
			}

			// An expired entry is blanked and the count reduced, while the loop bound reads
			// eatCount afresh.
			for (i = 0; i < this.g_ani.eatCount; ++i) {
				if (this.g_ani.eatTerm[i] > 0) {
					--this.g_ani.eatTerm[i];
				}

				if (this.g_ani.eatTerm[i] == 0) {
					this.g_ani.eatId[i] = 0;
					this.g_ani.eatName[i] = "";
					--this.g_ani.eatCount;
				}
			}

			if (this.g_ani.qListTerm > 0) {
				--this.g_ani.qListTerm;
				if (this.g_ani.qListTerm == 0) {
					this.g_ani.qListName = "";
					this.g_ani.qListSubject = null;
				}
			}

			if (this.g_ani.eatScrTerm > 0) {
				--this.g_ani.eatScrTerm;
			}

			this.checkEatDropItem();
			this.checkLevelUp();
			this.checkQuestComplete();
			// Regeneration runs at most once per 1000 units of game time and only on map themes 0
			// and 1. It restores 1% of the maximum but at least 1, capped at the maximum: maxhp
			// 250 gives +2, maxhp 50 gives +1.
			if (this.g_game.gametime > 1000) {
				this.g_game.gametime = 0;
				if (this.getMapThema(this.g_game.mapNo) <= 1) {
					this.pMC.g_hero.hp += szutil.szMax(1, this.pMC.g_hero.maxhp / 100);
					this.pMC.g_hero.hp = szutil.szMin(this.pMC.g_hero.hp, this.pMC.g_hero.maxhp);
					this.pMC.g_hero.mp += szutil.szMax(1, this.pMC.g_hero.maxmp / 100);
					this.pMC.g_hero.mp = szutil.szMin(this.pMC.g_hero.mp, this.pMC.g_hero.maxmp);
				}
			}

			this.applyBufEffect();
			if (szutil.g_grp.zoom > 100 && this.g_ani.zoomState == 0) {
				szutil.g_grp.zoom -= 10;
			}

			// The theme's track is restarted once more than 1500 has passed since the last sound,
			// and only in state 25.
			if (szutil.szAbs((int) (this.pMC.g_nowtime - this.pMC.g_sndtime)) > 1500
					&& this.pMC.g_gameState == 25) {
				switch (this.getMapThema(this.g_game.mapNo)) {
				case 0:
					_Sound.szPlaySound("town_1", true, 3);
					break;
				case 1:
					_Sound.szPlaySound("town_2", true, 3);
					break;
				case 2:
					_Sound.szPlaySound("field_1", true, 3);
					break;
				case 3:
					_Sound.szPlaySound("field_2", true, 3);
					break;
				case 4:
					_Sound.szPlaySound("field_3", true, 3);
					break;
				case 5:
					_Sound.szPlaySound("field_4", true, 3);
					break;
				case 6:
					_Sound.szPlaySound("field_5", true, 3);
					break;
				case 7:
					_Sound.szPlaySound("field_boss", true, 3);
				}
			}

			this.checkBubbleNpc();
			// action > 1 limits this to once per death, because action is set to 1 below. g_bSuper
			// suppresses it entirely.
			if (this.pMC.g_gameState == 25 && this.pMC.g_hero.action > 1
					&& this.pMC.g_hero.hp <= 0 && !this.g_bSuper) {
				this.pMC.g_hero.hp = 0;
				this.pMC.g_hero.dir = szutil.szFindDir180(this.pMC.g_hero.angle);
				this.pMC.g_hero.action = 1;
				// The sprite must be reloaded before szInitAni so that maxframe comes from sprite
				// 120 with its costume.
				if (this.pMC.g_hero.kind == 1 && this.pMC.g_hero.acc > 0) {
					this.pMC.g_hero.acc = 0;
					szutil.szReleaseSprite(this.g_sprPinksPeil);
					szutil.szLoadSprite(120, this.g_sprPinksPeil);
					this.loadHeroCostume(this.g_sprPinksPeil);
				}

				this.pMC.g_hero.frame = 0;
				if (this.pMC.g_hero.kind == 0) {
					this.pMC.g_hero.maxframe = szutil.szInitAni(this.g_sprLutoCriff, 27, 4);
				} else {
					this.pMC.g_hero.maxframe = szutil.szInitAni(this.g_sprPinksPeil, 27, 4);
				}

				// A running level-up animation is cancelled and its sprite released.
				if (this.g_ani.levelupMax > 0) {
					this.g_ani.levelupFrame = 0;
					this.g_ani.levelupMax = 0;
					szutil.szReleaseSprite(this.g_sprLevelup);
				}
			}
		} else {
			this.goEvent();
		}

	}

	void doReNameItem() {
		int nMaxSocket = 0;
		int[] aryAffixItemId = new int[3];
		byte[] aryAffixType = new byte[3];
		byte[] aryAffixSequence = new byte[3];
		aryAffixType[0] = 0;
		aryAffixType[1] = 0;
		aryAffixType[2] = 0;
		szutil.Memset(aryAffixType, 0, 3);
		szutil.Memset(aryAffixItemId, 0, 3);

		// Only stocked, socketed slots whose item grade is not 4 are renamed. A slot whose sockets
		// are all empty keeps its old reName.
		for (int invenNum = 0; invenNum < this.pMC.g_hero.bagCount; ++invenNum) {
			for (int slotNo = 0; slotNo < 24; ++slotNo) {
				if (this.pMC.g_hero.inven[invenNum].cnt[slotNo] > 0
						&& this.pMC.g_hero.inven[invenNum].socket[slotNo] > 0
						&& this.g_item[this.pMC.g_hero.inven[invenNum].id[slotNo]].grade != 4) {
					nMaxSocket = 0;
					short nItemId = this.pMC.g_hero.inven[invenNum].id[slotNo];

					// Filled sockets are packed to the front of the arrays. Runes of kind 6 count
					// as type 0, and all others as type 1.
					for (int t = 0; t < this.pMC.g_hero.inven[invenNum].socket[slotNo]; ++t) {
						if (this.pMC.g_hero.inven[invenNum].rune[slotNo][t] > 0) {
							aryAffixItemId[nMaxSocket] = this.pMC.g_hero.inven[invenNum].rune[slotNo][t];
							aryAffixSequence[nMaxSocket] = (byte) this.pMC.g_hero.inven[invenNum].sequence[slotNo][t];
							if (this.g_item[aryAffixItemId[nMaxSocket]].kind == 6) {
								aryAffixType[nMaxSocket] = 0;
							} else {
								aryAffixType[nMaxSocket] = 1;
							}

							++nMaxSocket;
						}
					}

					if (nMaxSocket != 0) {
						int nCombineGroup = 0;
						String sNew_Item_Name = "";
						this.pMC.g_hero.inven[invenNum].reName[slotNo] = "";
						int nMaxSequence;
						if (nMaxSocket == 1) {
							if (aryAffixType[0] == 0) {
								sNew_Item_Name = this.g_item[nItemId].name;
							} else {
								sNew_Item_Name = this.g_item[nItemId].name;
							}

							this.pMC.g_hero.inven[invenNum].reName[slotNo] = sNew_Item_Name;
						} else if (nMaxSocket == 2) {
							nMaxSequence = 0;
							if (aryAffixType[0] == 0 && aryAffixType[1] == 0) {
								nMaxSequence = this.getInputSequence(aryAffixSequence, nMaxSocket);
								sNew_Item_Name = this.g_item[nItemId].name;
							} else if (aryAffixType[0] == 1 && aryAffixType[1] == 1) {
								nMaxSequence = this.getInputSequence(aryAffixSequence, nMaxSocket);
								sNew_Item_Name = this.g_item[nItemId].name;
							} else if (aryAffixType[0] != aryAffixType[1]) {
								if (aryAffixType[this.getInputSequence(aryAffixSequence,
										nMaxSocket)] == 0) {
									sNew_Item_Name = this.g_item[nItemId].name;
								} else {
									sNew_Item_Name = this.g_item[nItemId].name;
								}
							}

							this.pMC.g_hero.inven[invenNum].reName[slotNo] = sNew_Item_Name;
						} else if (nMaxSocket == 3) {
							// Three type-1 runes give a fixed prefix.
							if (aryAffixType[0] == 1 && aryAffixType[1] == 1 && aryAffixType[2] == 1) {
								if (aryAffixType[0] == aryAffixType[1] && aryAffixType[0] == aryAffixType[2]) {
									sNew_Item_Name = "传奇的" + this.g_item[nItemId].name;
								} else {
									nMaxSequence = this.getInputSequence(aryAffixSequence, nMaxSocket);
									sNew_Item_Name = this.g_item[nItemId].name;
								}
							} else if (aryAffixType[0] == 0 && aryAffixType[1] == 0 && aryAffixType[2] == 0) {
								if (this.g_item[nItemId].kind == 2) {
									nCombineGroup = this.getRuneCombine(invenNum, slotNo);
								}

								if (nCombineGroup > 0) {
									if (nCombineGroup == 1) {
										sNew_Item_Name = "炼金术师" + this.g_item[nItemId].name;
									} else if (nCombineGroup == 2) {
										sNew_Item_Name = "哲人" + this.g_item[nItemId].name;
									} else if (nCombineGroup == 3) {
										sNew_Item_Name = "大贤者" + this.g_item[nItemId].name;
									} else if (nCombineGroup == 4) {
										sNew_Item_Name = "守护者" + this.g_item[nItemId].name;
									} else if (nCombineGroup == 5) {
										sNew_Item_Name = "传承者" + this.g_item[nItemId].name;
									} else if (nCombineGroup == 6) {
										sNew_Item_Name = "圣光使者" + this.g_item[nItemId].name;
									} else if (nCombineGroup == 7) {
										sNew_Item_Name = "奥义师" + this.g_item[nItemId].name;
									} else if (nCombineGroup == 8) {
										sNew_Item_Name = "先知" + this.g_item[nItemId].name;
									} else if (nCombineGroup == 9) {
										sNew_Item_Name = "死亡炼狱" + this.g_item[nItemId].name;
									} else if (nCombineGroup == 10) {
										sNew_Item_Name = "圣光普照" + this.g_item[nItemId].name;
									}
								} else {
									nMaxSequence = this.getInputSequence(aryAffixSequence, nMaxSocket);
									sNew_Item_Name = this.g_item[nItemId].name;
								}
							} else {
								nMaxSequence = this.getInputSequence(aryAffixSequence, nMaxSocket);
								if (aryAffixItemId[nMaxSequence] < 94) {
									sNew_Item_Name = this.g_item[nItemId].name;
								} else {
									sNew_Item_Name = this.g_item[nItemId].name;
								}
							}

							this.pMC.g_hero.inven[invenNum].reName[slotNo] = sNew_Item_Name;
						}
					}
				}
			}
		}

	}

	void doRoadMove(int kind, int idx, int nSpeed) {
		short roadID;
		if (kind == 1) {
			roadID = this.g_npc[idx].road;
		} else {
			roadID = this.g_dummy.road;
		}

		// Road points are tile indices (y*mapW + x) consumed from the end backwards, two at a time
		// while more than one remains.
		int nLastCount = this.g_road.nLastCount_mob[roadID];
		int nPointSize;
		if (this.g_road.nLastCount_mob[roadID] > 1) {
			nPointSize = 2;
		} else {
			nPointSize = 1;
		}

		// The target is a pixel inside the tile. With mapW 40 and index 85, x=5, y=2 gives
		// (5*16+8, 2*16+14) = (88, 46).
		int nXPos = this.g_road.mobRoad[roadID][nLastCount - nPointSize] % this.g_game.mapW;
		int nYPos = this.g_road.mobRoad[roadID][nLastCount - nPointSize] / this.g_game.mapW;
		int nDist;
		if (kind == 1) {
			nDist = szutil.szDistance(this.g_npc[idx].x, this.g_npc[idx].y, nXPos * 16 + 8,
					nYPos * 16 + 14);
		} else {
			nDist = szutil.szDistance(this.g_dummy.x, this.g_dummy.y, nXPos * 16 + 8, nYPos * 16 + 14);
		}

		// Once within 2 pixels, the next point is taken and the distance recomputed, so the unit
		// keeps moving this frame instead of idling for one.
		if (nDist < 2) {
			this.g_road.nLastCount_mob[roadID] -= nPointSize;
			nLastCount = this.g_road.nLastCount_mob[roadID];
			// End of road: the NPC switches to state 2 with a 10-tick term, and the dummy goes to
			// action 3 unless it is in action 8. The road slot is freed either way.
			if (nLastCount <= 0) {
				if (kind == 1) {
					this.g_npc[idx].state = 2;
					this.g_npc[idx].dir = (short) szutil.szFindDir180(this.g_npc[idx].angle);
					this.g_npc[idx].term = 10;
				} else if (this.g_dummy.action != 8) {
					this.g_dummy.action = 3;
				}

				this.g_road.bFull[roadID] = false;
				return;
			}

			if (nLastCount > 1) {
				nPointSize = 2;
			} else {
				nPointSize = 1;
			}

			nXPos = this.g_road.mobRoad[roadID][nLastCount - nPointSize] % this.g_game.mapW;
			nYPos = this.g_road.mobRoad[roadID][nLastCount - nPointSize] / this.g_game.mapW;
			if (kind == 1) {
				nDist = szutil.szDistance(this.g_npc[idx].x, this.g_npc[idx].y, nXPos * 16 + 8,
						nYPos * 16 + 14);
			} else {
				nDist = szutil.szDistance(this.g_dummy.x, this.g_dummy.y, nXPos * 16 + 8,
						nYPos * 16 + 14);
			}
		}

		int nMoveDist;
		if (kind == 1) {
			this.g_npc[idx].angle = szutil.szFindAngle(this.g_npc[idx].x, this.g_npc[idx].y,
					(nXPos << 4) + 8, (nYPos << 4) + 14);
			this.g_npc[idx].dir = (short) szutil.szFindDir4590(this.g_npc[idx].angle, 700);
			// The step is clamped to the remaining distance, so a fast mover stops on the point
			// instead of passing it.
			if (nDist > nSpeed) {
				nDist = nSpeed;
			}

			nMoveDist = nDist;
			this.g_npc[idx].x += (short) szutil.szRadiusX(this.g_npc[idx].angle, nMoveDist);
			this.g_npc[idx].y += (short) szutil.szRadiusY(this.g_npc[idx].angle, nMoveDist);
		} else {
			this.g_dummy.angle = szutil.szFindAngle(this.g_dummy.x, this.g_dummy.y, (nXPos << 4) + 8,
					(nYPos << 4) + 14);
			if (this.g_dummy.angle == 45) {
				this.pMC.g_hero.dir = 0;
			} else if (this.g_dummy.angle == 225) {
				this.pMC.g_hero.dir = 4;
			} else {
				this.g_dummy.dir = szutil.szFindDir90(this.g_dummy.angle);
			}

			if (nDist > nSpeed) {
				nDist = nSpeed;
			}

			nMoveDist = nDist;
			this.g_dummy.x += szutil.szRadiusX(this.g_dummy.angle, nMoveDist);
			this.g_dummy.y += szutil.szRadiusY(this.g_dummy.angle, nMoveDist);
		}

	}

	void doSaveMobInfo(int nCmd) {
		int nSaveMobCount = 0;
		int skip = 0;
		int t;
		if (nCmd == 0) {
			// The save buffer has 30 entries, so a larger live count aborts into the error state
			// instead of overrunning it.
			if (this.g_count.mob > 30) {
				this.pMC.g_gameState = 69;
				this.pMC.g_errorMsg = "savemob 저장범위 초과 " + this.g_count.mob;
				return;
			}

			for (t = 0; t < 30; ++t) {
				this.g_saveMob[t].SaveMob_init(0);
			}

			for (t = 0; t < this.g_count.mob; ++t) {
				// Mobs with state2 31 are not saved, and skip keeps saveMob equal to the number of
				// records actually copied.
				if (this.g_mob[t].state2 == 31) {
					++skip;
				} else {
					// State 1 is stored as 0, so a reloaded mob never resumes in state 1.
					if (this.g_mob[t].state == 1) {
						this.g_mob[t].state = 0;
					}

					this.g_saveMob[nSaveMobCount].id = this.g_mob[t].id;
					this.g_saveMob[nSaveMobCount].state = this.g_mob[t].state;
					this.g_saveMob[nSaveMobCount].sprID = this.g_mob[t].sprID;
					this.g_saveMob[nSaveMobCount].x0 = this.g_mob[t].x0;
					this.g_saveMob[nSaveMobCount].y0 = this.g_mob[t].y0;
					this.g_saveMob[nSaveMobCount].x = this.g_mob[t].x;
					this.g_saveMob[nSaveMobCount].y = this.g_mob[t].y;
					this.g_saveMob[nSaveMobCount].dir = this.g_mob[t].dir;
					this.g_saveMob[nSaveMobCount].block_time = this.g_mob[t].block_time;
					this.g_saveMob[nSaveMobCount].mapNo = this.g_mob[t].map;
					++nSaveMobCount;
				}
			}

			this.g_count.saveMob = this.g_count.mob - skip;
			this.g_count.saveSize = 0;
			// Each record is three shorts and six ints: 3*2 + 6*4 = 30 bytes. This must match the
			// write loop below, which also stores no per-record map number.
			this.g_count.saveSize += 2 + 2 + 2 + 4 + 4 + 4 + 4 + 4 + 4;
		} else if (nCmd == 1) {
			// The old file is removed first, so the write below replaces it whole.
			if (this.isExistFile("mobinfo.sav")) {
				FILE.RemoveFile("mobinfo.sav");
			}

			nSaveMobCount = 0;
			// Layout: map number of the first record, record count, payload length, then payload
			// from offset 12. At the 30-mob cap that is 12 + 30*30 = 912 bytes, which fits in
			// 1024.
			int oldDataSize = 1024;
			byte[] oldData = new byte[oldDataSize];
			szutil.szIntToBytes(oldData, 0, this.g_saveMob[0].mapNo);
			szutil.szIntToBytes(oldData, 4, this.g_count.saveMob);
			if (this.g_count.saveMob > 0) {
				int mobSaveDataSize = this.g_count.saveSize * this.g_count.saveMob;
				byte[] mobSaveData = new byte[mobSaveDataSize];

				for (t = 0; t < this.g_count.saveMob; ++t) {
					szutil.szShortToBytes(mobSaveData, nSaveMobCount, this.g_saveMob[t].id);
					nSaveMobCount += 2;
					szutil.szShortToBytes(mobSaveData, nSaveMobCount, this.g_saveMob[t].state);
					nSaveMobCount += 2;
					szutil.szShortToBytes(mobSaveData, nSaveMobCount, this.g_saveMob[t].sprID);
					nSaveMobCount += 2;
					szutil.szIntToBytes(mobSaveData, nSaveMobCount, this.g_saveMob[t].x0);
					nSaveMobCount += 4;
					szutil.szIntToBytes(mobSaveData, nSaveMobCount, this.g_saveMob[t].y0);
					nSaveMobCount += 4;
					szutil.szIntToBytes(mobSaveData, nSaveMobCount, this.g_saveMob[t].x);
					nSaveMobCount += 4;
					szutil.szIntToBytes(mobSaveData, nSaveMobCount, this.g_saveMob[t].y);
					nSaveMobCount += 4;
					szutil.szIntToBytes(mobSaveData, nSaveMobCount, this.g_saveMob[t].dir);
					nSaveMobCount += 4;
					szutil.szIntToBytes(mobSaveData, nSaveMobCount, this.g_saveMob[t].block_time);
					nSaveMobCount += 4;
				}

				szutil.szIntToBytes(oldData, 8, nSaveMobCount);
				System.arraycopy(mobSaveData, 0, oldData, 12, nSaveMobCount);
				FILE.FileWrite("mobinfo.sav", oldData, 12 + nSaveMobCount);
			} else {
				szutil.szIntToBytes(oldData, 8, 0);
				FILE.FileWrite("mobinfo.sav", oldData, 12);
			}
		}

	}
}
