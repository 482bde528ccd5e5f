package com.lanbevio.guardGame;

/**
 * Per-frame helpers working on the hero held by pMC: camera scrolling, skill cooldowns, the cash
 * shop list and bag sorting.
 */
class maingame {

	int g_sx1, g_sy1;
	CashItem[] g_cashItem;
	Game g_game;
	Count g_count;
	AniCount g_ani;
	TempSave g_temp;
	PassiveEffect g_pass;
	SkillPassive g_passSkill;

	Item[] g_item;

	MainCanvas pMC;

	/**
	 * Moves the camera focus toward the hero and sets the screen origin from it. While g_ani.shake
	 * is non-zero, neither focus nor origin is updated.
	 */
	void doScrollScreen() {
		int scrollSpeed = g_ani.shakeDist;
		int tx = 0, ty = 0;
		if (g_ani.shake == 0) {
			// In action 7, each axis moves at most shakeDist per call and snaps when closer. For
			// example, a gap of 13 with speed 5 moves 5, 5, then 3.
			if (pMC.g_hero.action == 7) {
				g_game.focus_tx = pMC.g_hero.x;
				g_game.focus_ty = pMC.g_hero.y;
				szutil.szDistance(g_game.focus_x, g_game.focus_y, g_game.focus_tx, g_game.focus_ty);
				szutil.szFindAngle(g_game.focus_x, g_game.focus_y, g_game.focus_tx, g_game.focus_ty);
				tx = szutil.szAbs(g_game.focus_tx - g_game.focus_x);
				if (g_game.focus_x < g_game.focus_tx) {
					if (tx <= scrollSpeed)
						g_game.focus_x += tx;
					else
						g_game.focus_x += scrollSpeed;
				} else if (g_game.focus_x > g_game.focus_tx) {
					if (tx <= scrollSpeed)
						g_game.focus_x -= tx;
					else
						g_game.focus_x -= scrollSpeed;
				}

				ty = szutil.szAbs(g_game.focus_ty - g_game.focus_y);
				if (g_game.focus_y < g_game.focus_ty) {
					if (ty <= scrollSpeed)
						g_game.focus_y += ty;
					else
						g_game.focus_y += scrollSpeed;
				} else if (g_game.focus_y > g_game.focus_ty) {
					if (ty <= scrollSpeed)
						g_game.focus_y -= ty;
					else
						g_game.focus_y -= scrollSpeed;
				}

			} else {
				g_game.focus_tx = pMC.g_hero.x;
				g_game.focus_ty = pMC.g_hero.y;

				// Aims ahead of the hero: dir 0 is +10 in x, dir 4 is -10 in x, dir 2 is -20 in y.
				// Other dirs aim at the hero itself.
				if (pMC.g_hero.dir == 0) {
					g_game.focus_tx += 10;
				} else if (pMC.g_hero.dir == 4) {
					g_game.focus_tx -= 10;
				} else if (pMC.g_hero.dir == 2) {
					g_game.focus_ty -= 20;
				}

				tx = szutil.szAbs(g_game.focus_tx - g_game.focus_x);
				if (g_game.focus_x < g_game.focus_tx) {
					// Step by gap: over 28 moves 28, 9 to 28 moves shakeDist, 5 to 8 moves 2, and
					// 1 to 4 moves 1, so the small steps never pass the target. For example, a gap
					// of 40 moves 28, then the remaining 12 moves by shakeDist.
					if (tx > 28) {
						g_game.focus_x += 28;
					} else if (tx <= 8 && tx > 4) {
						g_game.focus_x += 2;
					} else if (tx <= 4) {
						g_game.focus_x++;
					} else
						g_game.focus_x += scrollSpeed;

				} else if (g_game.focus_x > g_game.focus_tx) {
					if (tx > 28) {
						g_game.focus_x -= 28;
					} else if (tx <= 8 && tx > 4) {
						g_game.focus_x -= 2;
					} else if (tx <= 4) {
						g_game.focus_x--;
					} else
						g_game.focus_x -= scrollSpeed;

				}

				ty = szutil.szAbs(g_game.focus_ty - g_game.focus_y);
				if (g_game.focus_y < g_game.focus_ty) {
					if (ty > 28) {
						g_game.focus_y += 28;
					} else if (ty <= 8 && ty > 4) {
						g_game.focus_y += 2;
					} else if (ty <= 4) {
						g_game.focus_y++;
					} else
						g_game.focus_y += scrollSpeed;

				} else if (g_game.focus_y > g_game.focus_ty) {
					if (ty > 28) {
						g_game.focus_y -= 28;
					} else if (ty <= 8 && ty > 4) {
						g_game.focus_y -= 2;
					} else if (ty <= 4) {
						g_game.focus_y--;
					} else
						g_game.focus_y -= scrollSpeed;

				}
			}
			g_sx1 = g_game.focus_x - szutil.g_grp.hw;
			g_sy1 = g_game.focus_y - szutil.g_grp.hh;
		}
	}

	/**
	 * Starts a cooldown for slotNo and copies it to the other slots that share it. Nothing changes
	 * while g_gameState is 28.
	 */
	void doSetCoolTime(int slotNo, int coolTime) {
		if (pMC.g_gameState == 28)
			return;
		g_passSkill.coolTime[slotNo] =  coolTime * 15;

		// minusCool is a percent cut, with the cut rounded down. For example, 4 * 15 = 60, and
		// minusCool 25 gives 60 - 15 = 45. A value above 100 would go negative, and the clamp
		// below holds it at 0.
		if (g_pass.minusCool > 0) {
			g_passSkill.coolTime[slotNo] -= g_passSkill.coolTime[slotNo] * g_pass.minusCool / 100;
		}
		

		{
			// 쿨타임이 생기는 스킬의 쿨타임 설정
			g_passSkill.coolTime[slotNo] = szutil.szMax(0, g_passSkill.coolTime[slotNo] );
		}
		
		if(g_pass.bCoolZero)
		{
			g_passSkill.coolTime[slotNo] = 0;
		}
		
		g_passSkill.coolTime[slotNo] = szutil.szMax(0, g_passSkill.coolTime[slotNo] );//뭘하더라도 최소 0 이상으로 만들어 주어야함.
		

		// Only kinds below 2 keep a per-skill cooldown on the hero, indexed by id / 3. The value
		// is narrowed to short.
		if (pMC.g_hero.skillSlot[slotNo].kind < 2) {
			pMC.g_hero.skillCoolTime[pMC.g_hero.skillSlot[slotNo].id / 3] = (short) g_passSkill.coolTime[slotNo];
		}
		g_passSkill.coolFrame[slotNo] = 0;
		// saveTime keeps the full duration while coolFrame restarts from 0.
		g_passSkill.saveTime[slotNo] = g_passSkill.coolTime[slotNo];
		// 비슷한 스킬의 쿨타임 설정

		for (int i = 0; i < 8; i++) {
			if (i != slotNo) {
				// Hero kind 0 in action 10 with combo 12 puts every other slot of kind below 2
				// with id 18 to 32 (id / 3 + 1 from 7 to 11) on the same cooldown, whatever slotNo
				// holds. The other sharing rules are then skipped for that slot.
				if (pMC.g_hero.kind == 0 && pMC.g_hero.action == 10 && pMC.g_hero.combo == 12
						&& pMC.g_hero.skillSlot[i].kind < 2) {
					if (pMC.g_hero.skillSlot[i].id / 3 + 1 >= 7 && pMC.g_hero.skillSlot[i].id / 3 + 1 <= 11) {

						g_passSkill.coolTime[i] = g_passSkill.coolTime[slotNo];
						g_passSkill.saveTime[i] = g_passSkill.coolTime[slotNo];
						pMC.g_hero.skillCoolTime[pMC.g_hero.skillSlot[i].id / 3] = (short) g_passSkill.coolTime[i];
						g_passSkill.coolFrame[i] = 0;

					}
				} else if (pMC.g_hero.skillSlot[slotNo].kind < 2 && pMC.g_hero.skillSlot[i].kind < 2) {
					// The same skill in two slots shares one cooldown. skillCoolTime is not
					// written again because both slots map to the same id / 3 index.
					if (pMC.g_hero.skillSlot[slotNo].id == pMC.g_hero.skillSlot[i].id) {
						g_passSkill.coolTime[i] = g_passSkill.coolTime[slotNo];
						g_passSkill.saveTime[i] = g_passSkill.coolTime[slotNo];
						g_passSkill.coolFrame[i] = 0;
					} else {
						continue;
					}
				}
				// 아이템 스킬과 일반 스킬의 설정. 같이 쓸수 없다.
				else if (pMC.g_hero.skillSlot[slotNo].kind == 2 && pMC.g_hero.skillSlot[i].kind == 2) {
					// Item skill groups: 185-188 also lock 193-196, 189-192 lock 189-196, and
					// 193-196 lock 185-196. The sharing is not symmetric, so a slot in 185-188
					// does not lock 189-192.
					if (pMC.g_hero.skillSlot[slotNo].id >= 185 && pMC.g_hero.skillSlot[slotNo].id <= 188) {
						if (pMC.g_hero.skillSlot[i].id >= 185 && pMC.g_hero.skillSlot[i].id <= 188
								|| pMC.g_hero.skillSlot[i].id >= 193 && pMC.g_hero.skillSlot[i].id <= 196) {
							// 전부 변신스킬
							g_passSkill.coolTime[i] = g_passSkill.coolTime[slotNo];
							g_passSkill.saveTime[i] = g_passSkill.coolTime[slotNo];
							g_passSkill.coolFrame[i] = 0;
						}
					} else if (pMC.g_hero.skillSlot[slotNo].id >= 189 && pMC.g_hero.skillSlot[slotNo].id <= 192) {
						// 전부 아이템 스킬
						if (pMC.g_hero.skillSlot[i].id >= 189 && pMC.g_hero.skillSlot[i].id <= 196) {
							g_passSkill.coolTime[i] = g_passSkill.coolTime[slotNo];
							g_passSkill.saveTime[i] = g_passSkill.coolTime[slotNo];
							g_passSkill.coolFrame[i] = 0;
						}
					} else if (pMC.g_hero.skillSlot[slotNo].id >= 193 && pMC.g_hero.skillSlot[slotNo].id <= 196) {
						// 전부 아이템 스킬
						if (pMC.g_hero.skillSlot[i].id >= 185 && pMC.g_hero.skillSlot[i].id <= 196) {
							g_passSkill.coolTime[i] = g_passSkill.coolTime[slotNo];
							g_passSkill.saveTime[i] = g_passSkill.coolTime[slotNo];
							g_passSkill.coolFrame[i] = 0;
						}
					}
				}

			}
		}
		// 스킬이 설정되고 같이 쓰이는 스킬들 설정끝.

	}

	/**
	 * Lists every item of kind 8 with its cash price, in item order. eqSubCount is the number
	 * listed. All 30 entries are reset first so none from an earlier call remain past the count.
	 */
	void doSortCashShopItem() {
		int i;
		g_temp.eqSubCount = 0;
		for (i = 0; i < 30; i++)
			g_temp.shopItem[i].ShotItemTable_init(0);

		for (i = 0; i < g_count.item; i++) {

			if (g_item[i].kind == 8) {
				g_temp.shopItem[g_temp.eqSubCount].id = i;
				g_temp.shopItem[g_temp.eqSubCount].price = g_cashItem[getCashIndex(i)].price;
				g_temp.eqSubCount++;
			}
		}
	}

	/**
	 * Rebuilds one bag in a scratch Inventory and copies it back. An empty bag ends with no
	 * entries and the sort is skipped.
	 */
	void doSortInvenBag(int bagpos) {
		Inventory cmpInven = new Inventory();
		SwapInventory cmpSwapinven = new SwapInventory();
		int i, j, count = 0;

		cmpInven.Inventory_init(0);
		cmpSwapinven.SwapInventory_init(0);
		// 장비품이 먼저 들어간다.
		for (i = 0; i < 24; i++) {
			// Entries with cnt 0 or less are dropped, so the bag is compacted: equipped items
			// first, then the rest, each group in its original order.
			if (pMC.g_hero.inven[bagpos].cnt[i] > 0 && pMC.g_hero.inven[bagpos].equiped[i]) {
				cmpInven.bConfirm[count] = pMC.g_hero.inven[bagpos].bConfirm[i];
				cmpInven.cnt[count] = pMC.g_hero.inven[bagpos].cnt[i];
				cmpInven.dex[count] = pMC.g_hero.inven[bagpos].dex[i];
				cmpInven.equiped[count] = pMC.g_hero.inven[bagpos].equiped[i];
				cmpInven.grade[count] = pMC.g_hero.inven[bagpos].grade[i];
				cmpInven.id[count] = pMC.g_hero.inven[bagpos].id[i];
				cmpInven.intel[count] = pMC.g_hero.inven[bagpos].intel[i];
				cmpInven.mune[count][0] = pMC.g_hero.inven[bagpos].mune[i][0];
				cmpInven.mune[count][1] = pMC.g_hero.inven[bagpos].mune[i][1];
				cmpInven.mune[count][2] = pMC.g_hero.inven[bagpos].mune[i][2];
				cmpInven.rune[count][0] = pMC.g_hero.inven[bagpos].rune[i][0];
				cmpInven.rune[count][1] = pMC.g_hero.inven[bagpos].rune[i][1];
				cmpInven.rune[count][2] = pMC.g_hero.inven[bagpos].rune[i][2];
				cmpInven.runeCount[count] = pMC.g_hero.inven[bagpos].runeCount[i];
				cmpInven.socket[count] = pMC.g_hero.inven[bagpos].socket[i];
				cmpInven.sta[count] = pMC.g_hero.inven[bagpos].sta[i];
				cmpInven.str[count] = pMC.g_hero.inven[bagpos].str[i];
				cmpInven.reName[count] = pMC.g_hero.inven[bagpos].reName[i];

				// Equipment slot per item kind: kind 0 goes to 4, 1 to 2, 2 to 0, 3 to 3, 4 to 5
				// and 5 to 1. The mapping after each swap below must stay the same.
				if (g_item[cmpInven.id[count]].kind == 0)
					pMC.g_hero.equipment[4].invenid = (short)count;
				else if (g_item[cmpInven.id[count]].kind == 1)
					pMC.g_hero.equipment[2].invenid = (short)count;
				else if (g_item[cmpInven.id[count]].kind == 2)
					pMC.g_hero.equipment[0].invenid = (short)count;
				else if (g_item[cmpInven.id[count]].kind == 3)
					pMC.g_hero.equipment[3].invenid = (short)count;
				else if (g_item[cmpInven.id[count]].kind == 4)
					pMC.g_hero.equipment[5].invenid = (short)count;
				else if (g_item[cmpInven.id[count]].kind == 5)
					pMC.g_hero.equipment[1].invenid = (short)count;
				else if (g_item[cmpInven.id[count]].kind == 9) {
					for (j = 0; j < 8; j++) {
						if (pMC.g_hero.skillSlot[j].kind >= 2) {
							// Compares against the old index i, before the entry moves to count.
							if (pMC.g_hero.skillSlot[j].id == cmpInven.id[count] && pMC.g_hero.skillSlot[j].bagpos == bagpos && pMC.g_hero.skillSlot[j].invenid == i)
								pMC.g_hero.skillSlot[j].invenid = (short)count;

						}
					}
				}

				count++;

			}
		}

		// 장비가 아닌 것들의 목록이다.
		for (i = 0; i < 24; i++) {
			if (pMC.g_hero.inven[bagpos].cnt[i] > 0 && !pMC.g_hero.inven[bagpos].equiped[i]) {
				cmpInven.bConfirm[count] = pMC.g_hero.inven[bagpos].bConfirm[i];
				cmpInven.cnt[count] = pMC.g_hero.inven[bagpos].cnt[i];
				cmpInven.dex[count] = pMC.g_hero.inven[bagpos].dex[i];
				cmpInven.equiped[count] = pMC.g_hero.inven[bagpos].equiped[i];
				cmpInven.grade[count] = pMC.g_hero.inven[bagpos].grade[i];
				cmpInven.id[count] = pMC.g_hero.inven[bagpos].id[i];
				cmpInven.intel[count] = pMC.g_hero.inven[bagpos].intel[i];
				cmpInven.mune[count][0] = pMC.g_hero.inven[bagpos].mune[i][0];
				cmpInven.mune[count][1] = pMC.g_hero.inven[bagpos].mune[i][1];
				cmpInven.mune[count][2] = pMC.g_hero.inven[bagpos].mune[i][2];
				cmpInven.rune[count][0] = pMC.g_hero.inven[bagpos].rune[i][0];
				cmpInven.rune[count][1] = pMC.g_hero.inven[bagpos].rune[i][1];
				cmpInven.rune[count][2] = pMC.g_hero.inven[bagpos].rune[i][2];
				cmpInven.runeCount[count] = pMC.g_hero.inven[bagpos].runeCount[i];
				cmpInven.socket[count] = pMC.g_hero.inven[bagpos].socket[i];
				cmpInven.sta[count] = pMC.g_hero.inven[bagpos].sta[i];
				cmpInven.str[count] = pMC.g_hero.inven[bagpos].str[i];
				cmpInven.reName[count] = pMC.g_hero.inven[bagpos].reName[i];

				count++;

			}
		}

		// The first pass put every equipped entry at the front, so equipCount is also the length
		// of the prefix to sort.
		int equipCount = 0;
		for (j = 0; j < 24; j++) {
			if (cmpInven.equiped[j]) {
				equipCount++;
			}
		}

		if (equipCount > 0) {
			for (i = equipCount - 1; i > 0; i--) {
				for (j = 0; j < i; j++) {
					// Bubble sort on item kind over the equipped prefix only. The strict
					// comparison keeps equal kinds in their original order. Every swap must
					// re-point equipment and skill slots, because they hold indexes into this bag.
					if (g_item[cmpInven.id[j]].kind > g_item[cmpInven.id[j + 1]].kind) {
						// 교환.
						cmpSwapinven.bConfirm = cmpInven.bConfirm[j];
						cmpSwapinven.cnt = cmpInven.cnt[j];
						cmpSwapinven.dex = cmpInven.dex[j];
						cmpSwapinven.equiped = cmpInven.equiped[j];
						cmpSwapinven.grade = cmpInven.grade[j];
						cmpSwapinven.id = cmpInven.id[j];
						cmpSwapinven.intel = cmpInven.intel[j];
						cmpSwapinven.mune[0] = cmpInven.mune[j][0];
						cmpSwapinven.mune[1] = cmpInven.mune[j][1];
						cmpSwapinven.mune[2] = cmpInven.mune[j][2];
						cmpSwapinven.rune[0] = cmpInven.rune[j][0];
						cmpSwapinven.rune[1] = cmpInven.rune[j][1];
						cmpSwapinven.rune[2] = cmpInven.rune[j][2];
						cmpSwapinven.runeCount = cmpInven.runeCount[j];

						cmpSwapinven.socket = cmpInven.socket[j];
						cmpSwapinven.sta = cmpInven.sta[j];
						cmpSwapinven.str = cmpInven.str[j];
						cmpSwapinven.reName = cmpInven.reName[j];
						cmpInven.bConfirm[j] = cmpInven.bConfirm[j + 1];
						cmpInven.cnt[j] = cmpInven.cnt[j + 1];
						cmpInven.dex[j] = cmpInven.dex[j + 1];
						cmpInven.equiped[j] = cmpInven.equiped[j + 1];
						cmpInven.grade[j] = cmpInven.grade[j + 1];
						cmpInven.id[j] = cmpInven.id[j + 1];
						cmpInven.intel[j] = cmpInven.intel[j + 1];
						cmpInven.mune[j][0] = cmpInven.mune[j + 1][0];
						cmpInven.mune[j][1] = cmpInven.mune[j + 1][1];
						cmpInven.mune[j][2] = cmpInven.mune[j + 1][2];
						cmpInven.rune[j][0] = cmpInven.rune[j + 1][0];
						cmpInven.rune[j][1] = cmpInven.rune[j + 1][1];
						cmpInven.rune[j][2] = cmpInven.rune[j + 1][2];
						cmpInven.runeCount[j] = cmpInven.runeCount[j + 1];
						cmpInven.socket[j] = cmpInven.socket[j + 1];
						cmpInven.sta[j] = cmpInven.sta[j + 1];
						cmpInven.str[j] = cmpInven.str[j + 1];
						cmpInven.reName[j] = cmpInven.reName[j + 1];

						cmpInven.bConfirm[j + 1] = cmpSwapinven.bConfirm;
						cmpInven.cnt[j + 1] = cmpSwapinven.cnt;
						cmpInven.dex[j + 1] = cmpSwapinven.dex;
						cmpInven.equiped[j + 1] = cmpSwapinven.equiped;
						cmpInven.grade[j + 1] = cmpSwapinven.grade;
						cmpInven.id[j + 1] = cmpSwapinven.id;
						cmpInven.intel[j + 1] = cmpSwapinven.intel;
						cmpInven.mune[j + 1][0] = cmpSwapinven.mune[0];
						cmpInven.mune[j + 1][1] = cmpSwapinven.mune[1];
						cmpInven.mune[j + 1][2] = cmpSwapinven.mune[2];
						cmpInven.rune[j + 1][0] = cmpSwapinven.rune[0];
						cmpInven.rune[j + 1][1] = cmpSwapinven.rune[1];
						cmpInven.rune[j + 1][2] = cmpSwapinven.rune[2];
						cmpInven.runeCount[j + 1] = cmpSwapinven.runeCount;
						cmpInven.socket[j + 1] = cmpSwapinven.socket;
						cmpInven.sta[j + 1] = cmpSwapinven.sta;
						cmpInven.str[j + 1] = cmpSwapinven.str;
						cmpInven.reName[j + 1] = cmpSwapinven.reName;

						// 장비품 장착포지션 변경.
						if (g_item[cmpInven.id[j]].kind == 0)
							pMC.g_hero.equipment[4].invenid = (short)j;
						else if (g_item[cmpInven.id[j]].kind == 1)
							pMC.g_hero.equipment[2].invenid = (short)j;
						else if (g_item[cmpInven.id[j]].kind == 2)
							pMC.g_hero.equipment[0].invenid = (short)j;
						else if (g_item[cmpInven.id[j]].kind == 3)
							pMC.g_hero.equipment[3].invenid = (short)j;
						else if (g_item[cmpInven.id[j]].kind == 4)
							pMC.g_hero.equipment[5].invenid = (short)j;
						else if (g_item[cmpInven.id[j]].kind == 5)
							pMC.g_hero.equipment[1].invenid = (short)j;
						else if (g_item[cmpInven.id[j]].kind == 9) {
							for (int n = 0; n < 8; n++) {
								if (pMC.g_hero.skillSlot[n].kind >= 2) {
									// A skill slot follows its item only if it pointed at the
									// item's old index in this bag. Here the item moved from j + 1
									// to j.
									if (pMC.g_hero.skillSlot[n].id == cmpInven.id[j] && pMC.g_hero.skillSlot[n].bagpos == bagpos && pMC.g_hero.skillSlot[n].invenid == j + 1)
										pMC.g_hero.skillSlot[n].invenid = (short)j;
								}

							}

						}

						if (g_item[cmpInven.id[j + 1]].kind == 0)
							pMC.g_hero.equipment[4].invenid = (short)(j + 1);
						else if (g_item[cmpInven.id[j + 1]].kind == 1)
							pMC.g_hero.equipment[2].invenid = (short)(j + 1);
						else if (g_item[cmpInven.id[j + 1]].kind == 2)
							pMC.g_hero.equipment[0].invenid = (short)(j + 1);
						else if (g_item[cmpInven.id[j + 1]].kind == 3)
							pMC.g_hero.equipment[3].invenid = (short)(j + 1);
						else if (g_item[cmpInven.id[j + 1]].kind == 4)
							pMC.g_hero.equipment[5].invenid = (short)(j + 1);
						else if (g_item[cmpInven.id[j + 1]].kind == 5)
							pMC.g_hero.equipment[1].invenid = (short)(j + 1);
						else if (g_item[cmpInven.id[j + 1]].kind == 9) {
							for (int n = 0; n < 8; n++) {
								if (pMC.g_hero.skillSlot[n].kind >= 2) {
									// A swap only happens when the two kinds differ, so the two
									// ids differ too. Matching on id keeps this loop from moving
									// back the slot the loop above just set to j.
									if (pMC.g_hero.skillSlot[n].id == cmpInven.id[j + 1] && pMC.g_hero.skillSlot[n].bagpos == bagpos && pMC.g_hero.skillSlot[n].invenid == j)
										pMC.g_hero.skillSlot[n].invenid = (short)(j + 1);
								}

							}
						}
					}
				}
			}
		}

		cmpInven.count = 0;
		cmpInven.bOpen = true;

		// The sorted copy replaces the bag only after all equipment and skill slot indexes are
		// updated.
		pMC.g_hero.inven[bagpos].Inventory_init(0);
		pMC.g_hero.inven[bagpos].Inventory_copy(cmpInven);

	}
}
