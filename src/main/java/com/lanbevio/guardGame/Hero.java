/*
 * Holds a game character's stats, position, status effects, quest progress, skills and gear, and
 * converts all of it to and from a flat byte record. Byte2Data and Data2Byte walk the same field
 * sequence with a moving offset: fixed quest-state blocks, one-byte flags, 16-bit and then 32-bit
 * values through szutil, then nested AboutQuest, EquipTable, SkillTable and Inventory records that
 * each report how many bytes they used. Both return the bytes consumed, so a caller can place the
 * next record straight after. The constructor must run first, because it allocates every array and
 * nested object the other methods index into; Hero_init then fills every numeric field with one
 * value and clears every flag.
 */
package com.lanbevio.guardGame;

/**
 * Mutable record whose package-private fields are read and written directly; the serializer loops
 * hard-code the array sizes chosen in the constructor.
 */
class Hero {
	short move_d;
	short kind;
	short curMapNo;
	short prevMapNo;
	short bleeding;
	short weakness;
	short infection;
	short freezing;
	short resistTime;
	short resistKind;
	short weaknessTime;
	short infectTime;
	short freezingTime;

	short skillKind;
	short questingCnt;
	short collectCount;
	short killCount;
	short magicAttack;
	short gakSungItem;
	short hardMode;
	short bAutoEatItem;
	short bGxgEvent;

	/**
	 * Thirty entries each, serialized as interleaved (id, tag) pairs rather than as two separate
	 * blocks.
	 */
	short[] questingId;
	short[] questingTag;
	/**
	 * These six arrays hold 20 entries each and are serialized together, six shorts per index.
	 */
	short[] collectQuestId;
	short[] collectId;
	short[] collectCnt;
	short[] killQuestId;
	short[] killMobid;
	short[] killMobcnt;
	boolean[] bEventEx;
	boolean[] bPassMap;
	short[] skillCoolTime;

	int dir;
	int level;
	int stat_point;
	int x;
	int y;
	int x0;
	int y0;
	int z;
	int acc;
	int tx;
	int ty;
	int action;
	int term;
	int frame;
	int frame2;
	int maxframe;
	int combo;
	int next;
	int angle;
	int gold;
	int expr;
	int exprSum;
	int hp;
	int mp;
	int str;
	int dex;
	int vit;
	int intel;
	int attack;
	int defense;
	int hit;
	int fatal;
	int maxDemageRate;
	int prevMaxhp;
	int prevMaxmp;
	int maxhp;
	int maxmp;
	int maxexpr;
	int skill_point;
	/**
	 * Eight slots, each serialized as its own nested EquipTable record.
	 */
	EquipTable[] skillSlot;
	SkillTable[][] skillTree; //[2][18]
	int[] questInven;

	int qItemCount;
	int bagCount;
	/**
	 * Seven inventories are allocated and reset, but only inven[0] and inven[1] are part of the
	 * byte record.
	 */
	Inventory[] inven;
	EquipTable[] equipment;
	int wpHp;
	int wpMp;
	int wpAttack;
	int wpDefense;

	byte questState1[];//[150]
	byte questState2[];//[150]
	byte questExcute[];//[150]
	AboutQuest nQuest;
	/**
	 * 126 flags, stored one byte per flag after the eight bPassMap bytes.
	 */
	boolean[] bPassMap_all;
	
	/**
	 * Overwrites this object's fields from data starting at pos and returns the number of bytes
	 * consumed. The constructor must have run, and data must hold the 1302-byte fixed prefix plus
	 * every nested record. A short buffer throws ArrayIndexOutOfBoundsException partway through
	 * and leaves the fields partly updated.
	 */
	public int Byte2Data(byte[] data, int pos) {
		int start = pos;
		// One loop fills all three 150-byte blocks; for example, i = 10 reads data[pos+10],
		// data[pos+160] and data[pos+310].
		for (int i=0; i<30*5; i++) {
			questState1[i] = data[pos + i]; //150
			questState2[i] = data[pos + i + 30 * 5]; //150
			questExcute[i] = data[pos + i + 30 * 10]; //150
		}
		// skip past the three quest state blocks
		pos += 450;

		// Each flag takes one byte, converted by szutil, and the loop header advances pos by one
		// per flag, 164 bytes in all for the three flag groups.
		for (int i=0; i<30; i++,pos++) 
			bEventEx[i] = szutil.szByteToBool(data[pos]);
		for (int i=0; i<8; i++,pos++) 
			bPassMap[i] = szutil.szByteToBool(data[pos]);
		for (int i=0; i<126; i++,pos++)
			bPassMap_all[i] = szutil.szByteToBool(data[pos]);
		
		// 22 shorts, 44 bytes; this order must match Data2Byte exactly or every later field
		// shifts.
		move_d = szutil.szByteToShort(data, pos); pos+=2;
		kind = szutil.szByteToShort(data, pos); pos+=2;
		curMapNo = szutil.szByteToShort(data, pos); pos+=2;
		prevMapNo = szutil.szByteToShort(data, pos); pos+=2;
		bleeding = szutil.szByteToShort(data, pos); pos+=2;
		weakness = szutil.szByteToShort(data, pos); pos+=2;
		infection = szutil.szByteToShort(data, pos); pos+=2;
		freezing = szutil.szByteToShort(data, pos); pos+=2;
		resistTime = szutil.szByteToShort(data, pos); pos+=2;
		resistKind = szutil.szByteToShort(data, pos); pos+=2;
		weaknessTime = szutil.szByteToShort(data, pos); pos+=2;
		infectTime = szutil.szByteToShort(data, pos); pos+=2;
		freezingTime = szutil.szByteToShort(data, pos); pos+=2;
		skillKind = szutil.szByteToShort(data, pos); pos+=2;
		questingCnt = szutil.szByteToShort(data, pos); pos+=2;
		collectCount = szutil.szByteToShort(data, pos); pos+=2;
		killCount = szutil.szByteToShort(data, pos); pos+=2;
		magicAttack = szutil.szByteToShort(data, pos); pos+=2;
		gakSungItem = szutil.szByteToShort(data, pos); pos+=2;
		hardMode = szutil.szByteToShort(data, pos); pos+=2;
		bAutoEatItem = szutil.szByteToShort(data, pos); pos+=2;
		bGxgEvent = szutil.szByteToShort(data, pos); pos+=2;

		// Four bytes per quest slot, 120 bytes for the thirty slots.
		for (int i=0; i<30; i++) {
			questingId[i] = szutil.szByteToShort(data, pos); pos+=2;
			questingTag[i] = szutil.szByteToShort(data, pos); pos+=2;
		}

		// Twelve bytes per index, 240 bytes for the twenty entries.
		for (int i=0; i<20; i++) {
			collectQuestId[i] = szutil.szByteToShort(data, pos); pos+=2;
			collectId[i] = szutil.szByteToShort(data, pos); pos+=2;
			collectCnt[i] = szutil.szByteToShort(data, pos); pos+=2;
			killQuestId[i] = szutil.szByteToShort(data, pos); pos+=2;
			killMobid[i] = szutil.szByteToShort(data, pos); pos+=2;
			killMobcnt[i] = szutil.szByteToShort(data, pos); pos+=2;
		}

		// Twelve cooldown shorts, 24 bytes.
		for (int i=0; i<8+4; i++) {
			skillCoolTime[i] = szutil.szByteToShort(data, pos); pos+=2;
		}

		// 45 ints follow, 180 bytes; the blank lines between groups do not affect the layout.
		dir = szutil.szByteToInt(data, pos); pos+=4;
		level = szutil.szByteToInt(data, pos); pos+=4;
		stat_point = szutil.szByteToInt(data, pos); pos+=4;
		x = szutil.szByteToInt(data, pos); pos+=4;
		y = szutil.szByteToInt(data, pos); pos+=4;
		x0 = szutil.szByteToInt(data, pos); pos+=4;
		y0 = szutil.szByteToInt(data, pos); pos+=4;
		z = szutil.szByteToInt(data, pos); pos+=4;
		acc = szutil.szByteToInt(data, pos); pos+=4;
		tx = szutil.szByteToInt(data, pos); pos+=4;
		ty = szutil.szByteToInt(data, pos); pos+=4;
		action = szutil.szByteToInt(data, pos); pos+=4;
		term = szutil.szByteToInt(data, pos); pos+=4;
		frame = szutil.szByteToInt(data, pos); pos+=4;
		frame2 = szutil.szByteToInt(data, pos); pos+=4;
		maxframe = szutil.szByteToInt(data, pos); pos+=4;
		combo = szutil.szByteToInt(data, pos); pos+=4;
		next = szutil.szByteToInt(data, pos); pos+=4;
		angle = szutil.szByteToInt(data, pos); pos+=4;
		gold = szutil.szByteToInt(data, pos); pos+=4;
		expr = szutil.szByteToInt(data, pos); pos+=4;
		exprSum = szutil.szByteToInt(data, pos); pos+=4;
		hp = szutil.szByteToInt(data, pos); pos+=4;
		mp = szutil.szByteToInt(data, pos); pos+=4;

		str = szutil.szByteToInt(data, pos); pos+=4;
		dex = szutil.szByteToInt(data, pos); pos+=4;
		vit = szutil.szByteToInt(data, pos); pos+=4;
		intel = szutil.szByteToInt(data, pos); pos+=4;
		attack = szutil.szByteToInt(data, pos); pos+=4;
		defense = szutil.szByteToInt(data, pos); pos+=4;
		hit = szutil.szByteToInt(data, pos); pos+=4;
		fatal = szutil.szByteToInt(data, pos); pos+=4;
		maxDemageRate = szutil.szByteToInt(data, pos); pos+=4;
		prevMaxhp = szutil.szByteToInt(data, pos); pos+=4;
		prevMaxmp = szutil.szByteToInt(data, pos); pos+=4;

		maxhp = szutil.szByteToInt(data, pos); pos+=4;
		maxmp = szutil.szByteToInt(data, pos); pos+=4;
		maxexpr = szutil.szByteToInt(data, pos); pos+=4;
		skill_point = szutil.szByteToInt(data, pos); pos+=4;

		qItemCount = szutil.szByteToInt(data, pos); pos+=4;
		bagCount = szutil.szByteToInt(data, pos); pos+=4;

		wpHp = szutil.szByteToInt(data, pos); pos+=4;
		wpMp = szutil.szByteToInt(data, pos); pos+=4;
		wpAttack = szutil.szByteToInt(data, pos); pos+=4;
		wpDefense = szutil.szByteToInt(data, pos); pos+=4;
		// After these 80 bytes the offset is start + 1302, the end of the fixed-size part.
		for (int i=0; i<20; i++) {
			questInven[i] = szutil.szByteToInt(data, pos); pos+=4;
		}
		
		// The first nested record; pos advances by whatever length AboutQuest reports, so nothing
		// after this point sits at a fixed offset.
		pos += nQuest.Byte2Data(data, pos);


		for (int i=0; i<8; i++) 
			pos += skillSlot[i].Byte2Data(data, pos);
		// The 36 skill tables are read row by row, all 18 of row 0 before row 1.
		for (int i=0; i<2; i++) {
			for (int j=0; j<18; j++) {
				pos += skillTree[i][j].Byte2Data(data, pos);
			}
		}
		
		// Only the first two inventories are read; inven[2] to inven[6] keep their current
		// contents.
		for (int i=0; i<2; i++) { 
			pos += inven[i].Byte2Data(data, pos);
		}
		
		for (int i=0; i<6; i++) {
			pos += equipment[i].Byte2Data(data, pos);
		}
		// Prints the absolute end offset, not the length that is returned.
		System.out.println("pos==================" + pos);
		// The length consumed, which a caller adds to its own offset to reach the next record.
		return pos-start;
	}
	
	/**
	 * Writes the same sequence Byte2Data reads, so a written record read back restores these
	 * fields. The caller must supply a buffer large enough for the whole record, since nothing
	 * here grows it, and an undersized one throws after a partial write.
	 */
	public int Data2Byte(byte[] data, int pos) {
		int start = pos;
		// Same block layout as the read: questState1 at pos, questState2 at pos+150, questExcute
		// at pos+300.
		for (int i=0; i<30*5; i++) {
			data[pos + i] = questState1[i]; //150
			data[pos + i + 30 * 5] = questState2[i]; //150
			data[pos + i + 30 * 10] = questExcute[i]; //150
		}
		// skip past the three quest state blocks
		pos += 450;

		for (int i=0; i<30; i++,pos++)
			data[pos] = szutil.szBoolToByte(bEventEx[i]);
		for (int i=0; i<8; i++,pos++)
			data[pos] = szutil.szBoolToByte(bPassMap[i]);
		for (int i=0; i<126; i++,pos++)
			data[pos] = szutil.szBoolToByte(bPassMap_all[i]);
		
		// Same 22 shorts in the same order as Byte2Data.
		szutil.szShortToBytes(data, pos, move_d); pos+=2;
		szutil.szShortToBytes(data, pos, kind); pos+=2;
		szutil.szShortToBytes(data, pos, curMapNo); pos+=2;
		szutil.szShortToBytes(data, pos, prevMapNo); pos+=2;
		szutil.szShortToBytes(data, pos, bleeding); pos+=2;
		szutil.szShortToBytes(data, pos, weakness); pos+=2;
		szutil.szShortToBytes(data, pos, infection); pos+=2;
		szutil.szShortToBytes(data, pos, freezing); pos+=2;
		szutil.szShortToBytes(data, pos, resistTime); pos+=2;
		szutil.szShortToBytes(data, pos, resistKind); pos+=2;
		szutil.szShortToBytes(data, pos, weaknessTime); pos+=2;
		szutil.szShortToBytes(data, pos, infectTime); pos+=2;
		szutil.szShortToBytes(data, pos, freezingTime); pos+=2;
		szutil.szShortToBytes(data, pos, skillKind); pos+=2;
		szutil.szShortToBytes(data, pos, questingCnt); pos+=2;
		szutil.szShortToBytes(data, pos, collectCount); pos+=2;
		szutil.szShortToBytes(data, pos, killCount); pos+=2;
		szutil.szShortToBytes(data, pos, magicAttack); pos+=2;
		szutil.szShortToBytes(data, pos, gakSungItem); pos+=2;
		szutil.szShortToBytes(data, pos, hardMode); pos+=2;
		szutil.szShortToBytes(data, pos, bAutoEatItem); pos+=2;
		szutil.szShortToBytes(data, pos, bGxgEvent); pos+=2;

		for (int i=0; i<30; i++) {
			szutil.szShortToBytes(data, pos, questingId[i]); pos+=2;
			szutil.szShortToBytes(data, pos, questingTag[i]); pos+=2;
		}

		for (int i=0; i<20; i++) {
			szutil.szShortToBytes(data, pos, collectQuestId[i]); pos+=2;
			szutil.szShortToBytes(data, pos, collectId[i]); pos+=2;
			szutil.szShortToBytes(data, pos, collectCnt[i]); pos+=2;
			szutil.szShortToBytes(data, pos, killQuestId[i]); pos+=2;
			szutil.szShortToBytes(data, pos, killMobid[i]); pos+=2;
			szutil.szShortToBytes(data, pos, killMobcnt[i]); pos+=2;
		}

		for (int i=0; i<8+4; i++) {
			szutil.szShortToBytes(data, pos, skillCoolTime[i]); pos+=2;
		}

		// The 45 ints, in the order Byte2Data reads them.
		szutil.szIntToBytes(data, pos, dir); pos+=4;
		szutil.szIntToBytes(data, pos, level); pos+=4;
		szutil.szIntToBytes(data, pos, stat_point); pos+=4;
		szutil.szIntToBytes(data, pos, x); pos+=4;
		szutil.szIntToBytes(data, pos, y); pos+=4;
		szutil.szIntToBytes(data, pos, x0); pos+=4;
		szutil.szIntToBytes(data, pos, y0); pos+=4;
		szutil.szIntToBytes(data, pos, z); pos+=4;
		szutil.szIntToBytes(data, pos, acc); pos+=4;
		szutil.szIntToBytes(data, pos, tx); pos+=4;
		szutil.szIntToBytes(data, pos, ty); pos+=4;
		szutil.szIntToBytes(data, pos, action); pos+=4;
		szutil.szIntToBytes(data, pos, term); pos+=4;
		szutil.szIntToBytes(data, pos, frame); pos+=4;
		szutil.szIntToBytes(data, pos, frame2); pos+=4;
		szutil.szIntToBytes(data, pos, maxframe); pos+=4;
		szutil.szIntToBytes(data, pos, combo); pos+=4;
		szutil.szIntToBytes(data, pos, next); pos+=4;
		szutil.szIntToBytes(data, pos, angle); pos+=4;
		szutil.szIntToBytes(data, pos, gold); pos+=4;
		szutil.szIntToBytes(data, pos, expr); pos+=4;
		szutil.szIntToBytes(data, pos, exprSum); pos+=4;
		szutil.szIntToBytes(data, pos, hp); pos+=4;
		szutil.szIntToBytes(data, pos, mp); pos+=4;

		szutil.szIntToBytes(data, pos, str); pos+=4;
		szutil.szIntToBytes(data, pos, dex); pos+=4;
		szutil.szIntToBytes(data, pos, vit); pos+=4;
		szutil.szIntToBytes(data, pos, intel); pos+=4;
		szutil.szIntToBytes(data, pos, attack); pos+=4;
		szutil.szIntToBytes(data, pos, defense); pos+=4;
		szutil.szIntToBytes(data, pos, hit); pos+=4;
		szutil.szIntToBytes(data, pos, fatal); pos+=4;
		szutil.szIntToBytes(data, pos, maxDemageRate); pos+=4;
		szutil.szIntToBytes(data, pos, prevMaxhp); pos+=4;
		szutil.szIntToBytes(data, pos, prevMaxmp); pos+=4;

		szutil.szIntToBytes(data, pos, maxhp); pos+=4;
		szutil.szIntToBytes(data, pos, maxmp); pos+=4;
		szutil.szIntToBytes(data, pos, maxexpr); pos += 4;
		szutil.szIntToBytes(data, pos, skill_point); pos+=4;

		szutil.szIntToBytes(data, pos, qItemCount); pos+=4;
		szutil.szIntToBytes(data, pos, bagCount); pos+=4;

		szutil.szIntToBytes(data, pos, wpHp); pos+=4;
		szutil.szIntToBytes(data, pos, wpMp); pos+=4;
		szutil.szIntToBytes(data, pos, wpAttack); pos+=4;
		szutil.szIntToBytes(data, pos, wpDefense); pos+=4;
		for (int i=0; i<20; i++) {
			szutil.szIntToBytes(data, pos, questInven[i]); pos+=4;
		}
		
		// Nested records are written in the read order: quest, 8 skill slots, 36 skill tables, 2
		// inventories, 6 equipment slots.
		pos += nQuest.Data2Byte(data, pos);

		for (int i=0; i<8; i++) 
			pos += skillSlot[i].Data2Byte(data, pos);
		for (int i=0; i<2; i++) { 
			for (int j=0; j<18; j++) {
				pos += skillTree[i][j].Data2Byte(data, pos);
			}
		}
		for (int i=0; i<2; i++) { 
			pos += inven[i].Data2Byte(data, pos);
		}
		
		for (int i=0; i<6; i++) {
			pos += equipment[i].Data2Byte(data, pos);
		}
		
		// Bytes written, equal to what Byte2Data consumes for the same state.
		return pos-start;
	}
	
	/**
	 * Allocates every array and fills each element with a fresh object. Byte2Data, Data2Byte and
	 * Hero_init call methods on these elements without null checks.
	 */
	public Hero() {
		skillSlot = new EquipTable[8];
		skillTree = new SkillTable[2][18];
		questInven = new int[20];
		inven = new Inventory[7];
		equipment = new EquipTable[6];

		questingId = new short[30];
		questingTag = new short[30];
		collectQuestId = new short[20];
		collectId = new short[20];
		collectCnt = new short[20];
		killQuestId = new short[20];
		killMobid = new short[20];
		killMobcnt = new short[20];
		bEventEx = new boolean[30];
		bPassMap = new boolean[8];
		skillCoolTime = new short[8+4];
		
		 // Each quest-state array is 150 long, matching the 30*5 loop bound in the serializers.
		 questState1 = new byte[150];
		questState2 = new byte[150];
		 questExcute = new byte[150];
		nQuest = new AboutQuest();
		bPassMap_all = new boolean[126];
		// Nested objects are created up front so the serializers can fill them in place.
		for (int i=0; i<8; i++) {
			skillSlot[i] = new EquipTable();
		}
		for (int i=0; i<2; i++) {
			for (int j=0; j<18; j++) {
				skillTree[i][j] = new SkillTable();
			}
		}
		for (int i=0; i<7; i++) {
			inven[i] = new Inventory();
		}
		for (int i=0; i<6; i++) {
			equipment[i] = new EquipTable();
		}
	}

	/**
	 * Resets state in place without reallocating. Each short and int field and array entry gets c,
	 * widened from byte, so c = -1 yields -1 everywhere. Nested tables receive c through their own
	 * init methods, and the boolean flags become false whatever c is.
	 */
	public void Hero_init(byte c) {
		move_d = c;
		kind = c;
		curMapNo = c;
		prevMapNo = c;
		bleeding = c;
		weakness = c;
		infection = c;
		freezing = c;
		resistTime = c;
		resistKind = c;
		weaknessTime = c;
		infectTime = c;
		freezingTime = c;
		dir = c;
		level = c;
		stat_point = c;
		x = c;
		y = c;
		x0 = c;
		y0 = c;
		z = c;
		acc = c;
		tx = c;
		ty = c;
		action = c;
		term = c;
		frame = c;
		frame2 = c;
		maxframe = c;
		combo = c;
		next = c;
		angle = c;
		gold = c;
		expr = c;
		exprSum = c;
		hp = c;
		mp = c;

		str = c;
		dex = c;
		vit = c;
		intel = c;
		attack = c;
		defense = c;
		hit = c;
		fatal = c;
		maxDemageRate = c;
		prevMaxhp = c;
		prevMaxmp = c;

		maxhp = c;
		maxmp = c;
		maxexpr = c;
		skillKind = c;
		skill_point = c;

		// Skill slots and all 36 skill tables are reset through their own init methods with the
		// same c.
		for(int i=0;i<8;i++)
			skillSlot[i].EquipTable_init(c);
		for(int i=0;i<2;i++)
			for(int j=0;j<18;j++)
			skillTree[i][j].SkillTable_init(c);
		qItemCount = c;
		for (int i=0; i<20; i++)	{
			questInven[i] = c;
		}
		bagCount = c;
		// Unlike serialization, all seven inventories are reset here.
		for (int i=0; i<7; i++) {
			inven[i].Inventory_init(c);
			
		}
		for (int i=0; i<6; i++) {
			equipment[i].EquipTable_init(c);
		}
		wpHp = c;
		wpMp = c;
		wpAttack = c;
		wpDefense = c;
		questingCnt = c;
		for (int i=0; i<30; i++) {
			questingId[i] = c;
			questingTag[i] = c;
		}
		collectCount = c;
		for (int i=0; i<20; i++) {
			collectQuestId[i] = c;
			collectId[i] = c;
			collectCnt[i] = c;
		
			killQuestId[i] = c;
			killMobid[i] = c;
			killMobcnt[i] = c;
		}
		killCount = c;
		// Event and map flags are cleared to false, independent of c.
		for (int i=0; i<30; i++) {
			bEventEx[i] = false;
		}
		for (int i=0; i<8; i++) {
			bPassMap[i] = false;
		}
		magicAttack = c;
		gakSungItem = c;
		hardMode = c;
		bAutoEatItem = c;
		bGxgEvent = c;
		for (int i=0; i<8+4; i++) {
			skillCoolTime[i] = c;
		}
		// All three quest-state arrays get c across their full 150 entries.
		for(int i=0;i<150;i++)
		{
			questState1[i] = c; //150
			questState2[i] = c; //150
			questExcute[i] = c;
		}
		// The quest record and the 126 all-map flags are reset last; call order among these resets
		// does not matter, since no step reads another's field.
		nQuest.AboutQuest_init(c);
		for(int i=0;i<126;i++)bPassMap_all[i] = false;
	}
}
