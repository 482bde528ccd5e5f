/*
 * Gathers the game's shared constants as static fields of one class with no methods. They cover
 * table-size limits and id codes for actions, NPCs, mobs, quests, character states, items, skills,
 * events, network and payment steps, keys, drawing modes, transparency values and screen states.
 * Other classes read these fields directly, and apart from _CHEAT_ none of them holds changing
 * state. Every final field set from a constant expression is a compile-time constant, so the
 * compiler copies its value into each class that uses it, and changing one means recompiling those
 * classes as well. Ids in a group share only a Java type (byte or int) and are not separate types,
 * so a value from one group compiles wherever another group's value is expected.
 */
package com.lanbevio.guardGame;

/**
 * Only static fields are declared, so an instance would hold no state; every member is read
 * through the class name.
 */
public class _G {

	/****************
	 * - BASIC INFO -
	 ****************/
	public final static boolean _FREE_ = false;
	/**
	 * The only field that is not final, so it is not inlined into other classes, and any code may
	 * set it at run time; readers see whatever was last stored here, starting from false. Because
	 * _FREE_ is a final false constant, an if on it is a constant condition, and its body can be
	 * left out of the compiled class.
	 */
	public static boolean _CHEAT_ = false;

	/**
	 * Both ids are compile-time String constants, so each class that reads them keeps its own copy
	 * and picks up an edited value only after it is recompiled.
	 */
	public final static String GAME_ID = "YOUR_GAME_ID";
	public final static String SKT_MCID = "YOUR_SKT_MCID";

	/**
	 * Held as a String, not a number, so compareTo orders it by character: "106" sorts before "99"
	 * although 106 is greater than 99. Integer.parseInt gives a number for any numeric comparison.
	 */
	public final static String GAME_VER = "106";
	
	
	/******************
	 * - CHANGEABLE -
	 ******************/
	public final static int MAX_BUBBLE = 5;
	/**
	 * Both image limits are 24, but they are independent constants; changing one does not change
	 * the other.
	 */
	public final static int MAX_GUIIMG = 24;
	public final static int MAX_INFOIMG = 24;

	public final static int MAX_ITEMICON = 268;
	public final static int MAX_SOUND = 100;
	public final static int MAX_SPRITE_IMG = 1600;
	/**
	 * Like every limit here, a plain int copied into readers at compile time, so raising it takes
	 * effect only in classes rebuilt afterwards.
	 */
	public final static int MAX_STR = 64;

	public final static int MAX_MSG = 224;
	/**
	 * 150 is the same value as MAX_QUESTTOT below, but the two are separate constants.
	 */
	public final static int MAX_MAP = 150;
	
	public final static int MAX_NPC = 64;
	/**
	 * 76 equals the number of NPC_ ids declared below, 0 through NPC_WOMAN = 75, while MAX_NPC is
	 * 64; the two limits are set apart from each other.
	 */
	public final static int MAX_NPCSPR = 76;

	/**
	 * 256 equals the number of distinct byte values, -128 through 127, the type the MOB_ ids use.
	 */
	public final static int MAX_MOB = 256;
	/**
	 * 72 equals the count of ids 0 through MOB_BOSS_SILLION = 71; mob ids from 72 up to 85 lie
	 * above it.
	 */
	public final static int MAX_MOBSPR = 72;

	
	public final static int MAX_OBJIMG = 200;
	public final static int MAX_EVENT = 30;
	public final static int MAX_FIELDITEM = 20;
	public final static int MAX_GOLDBOX = 20;
	
	
	/**
	 * 500 times MAX_FREELEVEL is 5000, far inside int range, so products of these two limits
	 * cannot overflow.
	 */
	public final static int LEVELUP_EXPR = 500;
	public final static int MAX_FREELEVEL = 10;
	
	/**
	 * 24 equals the highest GITEM_ id, GITEM_CHEAT_4 = 24.
	 */
	public final static int MAX_GOLDITEM = 24;
	/**
	 * 12 equals the count of CITEM_ ids, 0 through CITEM_SLOTINC = 11.
	 */
	public final static int MAX_CASHITEM = 12;
	public final static int MAX_QUEST = 30;
	public final static int MAX_QUESTTOT = 150;
	public final static int MAX_STORY = 192;

	/**
	 * Hero ids run 0 to 3 without gaps, so an array of four entries has one slot per id.
	 */
	public final static byte HERO_LUTOCRIFF = 0;
	public final static byte HERO_PINKSPEIL = 1;
	public final static byte HERO_DUMMYLUTO = 2;
	public final static byte HERO_DUMMYPINKS = 3;

	/*************
	 * - FIXED -
	 *************/
	public final static int MAX_LIST = 256;

	// action 종류
	public final static int ACT_DIAG = 0;
	/**
	 * Action ids run 0 through ACT_FOCS = 28 with no gaps or repeats, 29 values in all, so a
	 * 29-entry array indexed by them covers each one.
	 */
	public final static int ACT_QEST = 1;
	public final static int ACT_ITEM = 2;
	public final static int ACT_MESG = 3;
	public final static int ACT_DOOR = 4;
	public final static int ACT_ENMY = 5;
	public final static int ACT_GURD = 6;
	public final static int ACT_GOST = 7;
	public final static int ACT_REGN = 8;
	public final static int ACT_STON = 9;
	public final static int ACT_CLOS = 10;
	public final static int ACT_ALRE = 11;
	public final static int ACT_PRCT = 12;
	public final static int ACT_RETR = 13;
	public final static int ACT_HPMI = 14;
	public final static int ACT_OVER = 15;
	public final static int ACT_TEAM = 16;
	public final static int ACT_TRGT = 17;
	public final static int ACT_BOSS = 18;
	public final static int ACT_TURN = 19;
	public final static int ACT_SELT = 20;
	public final static int ACT_EXEC = 21;
	public final static int ACT_FADE = 22;
	public final static int ACT_RECT = 23;
	public final static int ACT_FIRE = 24;
	public final static int ACT_FOCM = 25;
	public final static int ACT_MOVE = 26;
	public final static int ACT_CRIS = 27;
	public final static int ACT_FOCS = 28;

	// npc 종류
	public final static byte NPC_LOSY = 0;
	/**
	 * NPC ids run 0 through 75 in declaration order with no gaps or repeats; as bytes, any new id
	 * above 127 would need a cast to compile.
	 */
	public final static byte NPC_PURIO = 1;
	public final static byte NPC_COOKER = 2;
	public final static byte NPC_MUFFLE = 3;
	public final static byte NPC_HUAN = 4;			
	public final static byte NPC_MARI = 5;
	public final static byte NPC_HIGHJOB = 6;
	public final static byte NPC_RID = 7;
	public final static byte NPC_RIZERO = 8;
	public final static byte NPC_JEJE = 9;
	public final static byte NPC_GODEUN = 10;
	public final static byte NPC_JACKS = 11;
	public final static byte NPC_HOGI = 12;
	public final static byte NPC_PON = 13;
	public final static byte NPC_HAND = 14;
	public final static byte NPC_SCOUT = 15;

	public final static byte NPC_HOMUN = 16;
	public final static byte NPC_RETURN = 17;
	public final static byte NPC_DEALER = 18;
	public final static byte NPC_RUSI = 19;
	public final static byte NPC_BELL = 20;
	public final static byte NPC_FISHER = 21;
	public final static byte NPC_CREZY = 22;
	public final static byte NPC_NORI = 23;
	public final static byte NPC_BLUEWING = 24;

	public final static byte NPC_ROSE = 25;
	public final static byte NPC_SUNSTAR = 26;
	public final static byte NPC_MOONSTAR = 27;
	public final static byte NPC_PELENESIN = 28;
	public final static byte NPC_BKDEALER = 29;
	public final static byte NPC_ZEROS = 30;
	public final static byte NPC_DTOURIST = 31;
	public final static byte NPC_SAM = 32;
	public final static byte NPC_PELENESAJE = 33;
	public final static byte NPC_THEDEAD = 34;
	
	public final static byte NPC_BARON = 35;
	public final static byte NPC_FORESTGRD = 36;
	public final static byte NPC_MOLMORTMEM = 37;
	public final static byte NPC_ARUNBAR = 38;
	public final static byte NPC_BAHRUNGUARD = 39;
	public final static byte NPC_ZILLI = 40;
	public final static byte NPC_SULBUN = 41;
	public final static byte NPC_DEXTER = 42;
	public final static byte NPC_ZYOWOO = 43;
	public final static byte NPC_MAILLI = 44;
	
	public final static byte NPC_BURTZ = 45;
	public final static byte NPC_ROHON = 46;
	public final static byte NPC_AULLONGUARD = 47;
	public final static byte NPC_AULLONBEST = 48;
	public final static byte NPC_JEKER = 49;
	public final static byte NPC_HURUN = 50;
	public final static byte NPC_AULLONBUM = 51;
	public final static byte NPC_ZIZIKS = 52;
	public final static byte NPC_ZAIRO = 53;
	public final static byte NPC_ZOOL = 54;

	public final static byte NPC_MOUL = 55;
	public final static byte NPC_EVAS = 56;
	public final static byte NPC_SIZLER = 57;
	public final static byte NPC_VIPS = 58;
	public final static byte NPC_ROLBAR = 59;
	public final static byte NPC_RYN = 60;
	public final static byte NPC_CHANG = 61;
	public final static byte NPC_WHO = 62;
	public final static byte NPC_HUNTERK = 63;
	public final static byte NPC_KISADAN = 64;

	public final static byte NPC_RITI = 65;
	public final static byte NPC_SCOUTKISA = 66;
	public final static byte NPC_BINUTE = 67;
	public final static byte NPC_BILLAF = 68;
	public final static byte NPC_DELLA = 69;

	public final static byte NPC_BENYA = 70;
	public final static byte NPC_QUARTERM = 71;
	public final static byte NPC_CUPERS = 72;
	public final static byte NPC_DEATHWAR = 73;
	public final static byte NPC_MAN = 74;

	public final static byte NPC_WOMAN = 75;

	// 조사 종류
	public final static byte Q_KILL = 0; 		// 지정된 수 만큼 몹을 잡는다
	/**
	 * Quest type ids run 0 through Q_USE = 9, contiguous.
	 */
	public final static byte Q_COLLECT = 1; 	// 특정 아이템을 수집한다
	public final static byte Q_DIAL = 2;
	public final static byte Q_SCOUT = 3; 		// 정찰한다
	public final static byte Q_DEFENSE = 4;
	public final static byte Q_SAFE = 5;
	public final static byte Q_CARE = 6;
	public final static byte Q_SKILL = 7;
	public final static byte Q_DELIVERY = 8; 	// 특정물건을 운반한다
	public final static byte Q_USE = 9; 		// 특정아이템을 사용한다

	public final static byte QS_NOLEVEL = 0; 		// 레벨이 안된다
	/**
	 * Quest state ids are contiguous from 0 to QS_COMPLETE = 5 and rise in the order declared.
	 */
	public final static byte QS_NOEXCUTE = 1;
	public final static byte QS_READY = 2; 		// 임무실행 가능하다
	public final static byte QS_ING = 3; 		// 임무중임
	public final static byte QS_SUCREADY = 4; 	// 임무완료 됨
	public final static byte QS_COMPLETE = 5;

	public final static int QST_DIAG = 0;
	/**
	 * Three contiguous int values, 0 to 2.
	 */
	public final static int QST_MISSION = 1;
	public final static int QST_PRIZE = 2;

	// 타일 기타 정보
	public final static int MAX_CLOSEDTILE = 700;
	/**
	 * Three separate tile limits; the 700, 100 and 80 are not derived from one another.
	 */
	public final static int MAX_OPENTILE = 100;
	public final static int MAX_LASTTILE = 80;

	// 현재위치 정보의 종류
	public final static byte INSIDE = 1;
	/**
	 * The three position values cover 0 to 2, but FRONT = 0 is declared last, so their order in
	 * the file is not their numeric order.
	 */
	public final static byte END = 2;
	public final static byte FRONT = 0;

	// 몹의 종류
	public final static byte MOB_WEAKRABBIT = 0;
	/**
	 * Mob ids do not follow declaration order: further down, MOB_LASTWOOD, MOB_MUTANTCIRERA,
	 * MOB_HUNGMETTI and MOB_STRDOKCIRERA give 34, 37, 36, 35, MOB_BLEEDSKULL = 47 comes before
	 * MOB_UNSAFEMAN = 46, ids 81 to 83 appear before 75 to 80, and no id is 84. A given id is
	 * therefore found by value, not by position.
	 */
	public final static byte MOB_RABBIT = 1;
	public final static byte MOB_METTI = 2;
	public final static byte MOB_ROUGHMETTI = 3;
	public final static byte MOB_WILDMETTI = 4;

	public final static byte MOB_STING = 5;
	public final static byte MOB_FASTSTING = 6;
	public final static byte MOB_FIELDHAFI = 7;
	public final static byte MOB_BLUEWING = 8;
	public final static byte MOB_WEAKCLAP = 9;
	public final static byte MOB_STRONGCLAP = 10;
	public final static byte MOB_YOUNGSEIREN = 11;
	public final static byte MOB_NORTHCLAP = 12;
	public final static byte MOB_NORTHHAFI = 13;
	public final static byte MOB_WILDHAFI = 14;

	public final static byte MOB_SEIREN = 15;
	public final static byte MOB_PAINSEIREN = 16;
	public final static byte MOB_CIRERA = 17;
	public final static byte MOB_DOKCIRERA = 18;
	public final static byte MOB_HUNDWOOD = 19;
	public final static byte MOB_THOUWOOD = 20;
	public final static byte MOB_RESKULL = 21;
	public final static byte MOB_LOSTSOUL = 22;
	public final static byte MOB_YURYUNG = 23;
	public final static byte MOB_MOLMORTSCOUT = 24;

	public final static byte MOB_UNDERSTING = 25;
	public final static byte MOB_UNDERCIRERA = 26;
	public final static byte MOB_MOLMORTWAR = 27;

	public final static byte MOB_TAMESTING = 28;
	public final static byte MOB_TRAINSTING = 29;
	public final static byte MOB_ONESWOOD = 30;

	public final static byte MOB_MANGRYUNG = 31;
	public final static byte MOB_SWAMPCIRERA = 32;
	public final static byte MOB_MANGJA = 33;

	public final static byte MOB_LASTWOOD = 34;
	public final static byte MOB_MUTANTCIRERA = 37;
	public final static byte MOB_HUNGMETTI = 36;

	public final static byte MOB_STRDOKCIRERA = 35;

	public final static byte MOB_HISTORYRABBIT = 38;
	public final static byte MOB_BOSSHAFI = 39;

	public final static byte MOB_FORGOTWAR = 40;
	public final static byte MOB_MOLMORTRUSH = 41;
	public final static byte MOB_AKRYUNG = 42;
	public final static byte MOB_DUNGURI = 43;
	public final static byte MOB_SPATOI = 44;

	public final static byte MOB_BADSEIREN = 45;
	public final static byte MOB_BLEEDSKULL = 47;
	public final static byte MOB_UNSAFEMAN = 46;

	public final static byte MOB_YONGAM = 48;
	public final static byte MOB_KIAM = 49;
	public final static byte MOB_HELLSKULL = 50;
	public final static byte MOB_FIREMANG = 51;

	public final static byte MOB_MOLMORTKILL = 52;
	public final static byte MOB_GOIAM = 53;
	public final static byte MOB_HELLHAFI = 54;

	public final static byte MOB_JULDUNGURI = 55;
	public final static byte MOB_PAINDUNGURI = 56;
	public final static byte MOB_PERFECTMAN = 57;
	
	public final static byte MOB_JUDGEMAN = 58;
	public final static byte MOB_CRAZYMETTI = 59;
	public final static byte MOB_QUEENHAFI = 60;
	
	public final static byte MOB_NOPASTMAN = 61;
	public final static byte MOB_MOLMORTHEIR = 62;
	public final static byte MOB_FORGOTHERO = 63;
	public final static byte MOB_SILRIONHEART = 64;
	
	public final static byte MOB_BOSS_NAGA = 65;
	public final static byte MOB_BOSS_KIRI = 66;
	public final static byte MOB_BOSS_SIEGEGOLEM = 67;
	public final static byte MOB_BOSS_EBOLAN = 68;
	public final static byte MOB_BOSS_KIRU = 69;
	public final static byte MOB_BOSS_BEHOLDER = 70;
	public final static byte MOB_BOSS_SILLION = 71;

	public final static byte MOB_TORNADO = 72;
	public final static byte MOB_ICE = 73;	
	public final static byte MOB_BOOM_ROBOT = 74;	
	public final static byte MOB_MINI_BEHOLDER = 81;
	public final static byte MOB_POISON3 = 82;
	public final static byte MOB_MINI_LASER = 83;
	
	public final static byte MOB_MISSILE = 75;	
	public final static byte MOB_REPAIR_ROBOT = 76;	
	public final static byte MOB_POISON = 77;	
	public final static byte MOB_POISON2 = 78;	
	public final static byte MOB_SPEAR = 79;
	public final static byte MOB_DRAINGU = 80;	
	public final static byte MOB_CACTUS = 85;


	/**
	 * -1 lies outside every mob id in use (0 to 85). The same -1 is also P_HIDE and INFO_MENU, so
	 * only the group the reading code expects tells them apart.
	 */
	public final static byte MOB_NONE = -1;

	// 캐릭터의 상태
	public final static byte P_DEAD = 0;		// 죽음 
	/**
	 * State ids run 0 through P_GUARD_READY = 34 with no gaps, and P_HIDE below adds -1.
	 */
	public final static byte P_COMA = 1;
	public final static byte P_WAIT = 2;
	public final static byte P_STOP = 3;
	public final static byte P_MOVE = 4;
	public final static byte P_BACK = 5;

	/**
	 * P_DASH = 6 sits between P_BACK = 5 and P_ROADMOVE = 7, keeping the run contiguous.
	 */
	public final static byte P_DASH = 6;

	public final static byte P_ROADMOVE = 7;
	public final static byte P_ATTACK_MOVE = 8;
	public final static byte P_ATTACK = 9;
	public final static byte P_SKILL = 10;
	public final static byte P_DASH_ATTACK = 11;
	public final static byte P_CHARGE = 12;

	public final static byte P_MUSSR = 13;
	public final static byte P_MUSSANG = 14;
	public final static byte P_SHOCK1 = 15;	
	public final static byte P_SHOCK2 = 16;	
	public final static byte P_SHOCK3 = 17;	
	public final static byte P_SHOCK4 = 18;	
	public final static byte P_REGEN = 19;	
	public final static byte P_SHIFT = 20;
	public final static byte P_PATROL = 21;
	public final static byte P_ATTACK_BACK = 22;

	public final static byte P_SKILL1 = 23;
	/**
	 * The five skill states take consecutive values 23 to 27, so skill n maps to P_SKILL1 + n - 1;
	 * for n = 3 that gives 23 + 2 = 25, P_SKILL3.
	 */
	public final static byte P_SKILL2 = 24;
	public final static byte P_SKILL3 = 25;
	public final static byte P_SKILL4 = 26;
	public final static byte P_SKILL5 = 27;

	public final static byte P_ICE = 28;
	public final static byte P_AIR = 29;
	public final static byte P_DELETE = 30;

	public final static byte P_GUARD = 31;
	public final static byte P_SOUL = 32;
	
	public final static byte P_COMA2 = 33;
	/**
	 * 34 is the highest state value; a new state above 127 would no longer fit in a byte.
	 */
	public final static byte P_GUARD_READY = 34;

	/**
	 * The only negative state, shared as a number with MOB_NONE and INFO_MENU.
	 */
	public final static byte P_HIDE = -1;


	// 플레이어가 누를 수 있는 방향키
	public final static byte DIR_RIGHT = 0;
	/**
	 * Direction values step by two (0, 2, 4, 6) and leave 1, 3, 5 and 7 unnamed. DIR_LEFT is
	 * DIR_RIGHT + 4 and DIR_DOWN is DIR_UP + 4, so (d + 4) % 8 maps each name to its opposite, for
	 * example (2 + 4) % 8 = 6.
	 */
	public final static byte DIR_UP = 2;
	public final static byte DIR_LEFT = 4;
	public final static byte DIR_DOWN = 6;

	// 아이템의 종류
	public final static byte ITEM_HP30 = 0;
	/**
	 * Item ids run 0 through ITEM_HAVEMP = 17 with no gaps.
	 */
	public final static byte ITEM_HP60 = 1;
	public final static byte ITEM_HP80 = 2;
	public final static byte ITEM_HP100 = 3;
	public final static byte ITEM_MP100 = 4;
	public final static byte ITEM_ALL = 5;	
	public final static byte ITEM_EXP300 = 6;
	public final static byte ITEM_EXP600 = 7;
	public final static byte ITEM_EXP900 = 8;

	public final static byte ITEM_ATTACK = 9;
	public final static byte ITEM_DEFENSE = 10;
	public final static byte ITEM_SPEED = 11;
	public final static byte ITEM_JAR = 12;			//항아리 아이템
	public final static byte ITEM_BOX = 13;			//보물상자
	public final static byte ITEM_JAEGI = 14;

	public final static byte ITEM_GOLD = 15;		// 골드 아이템
	public final static byte ITEM_HAVEHP = 16;
	public final static byte ITEM_HAVEMP = 17;

	/////////////////
	// 골드 박스 아이템

	public final static byte GITEM_HP5 = 1;
	/**
	 * Gold box ids start at 1, so no GITEM_ id has the value 0.
	 */
	public final static byte GITEM_HP10 = 2;
	public final static byte GITEM_HP25 = 3;

	public final static byte GITEM_DEMEGE5 = 4;
	public final static byte GITEM_DEMEGE10 = 5;
	public final static byte GITEM_DEMEGE25 = 6;

	public final static byte GITEM_DEFENSE5 = 7;
	public final static byte GITEM_DEFENSE10 = 8;
	public final static byte GITEM_DEFENSE25 = 9;

	public final static byte GITEM_MUSSDG5 = 10;
	public final static byte GITEM_MUSSDG10 = 11;
	public final static byte GITEM_MUSSDG25 = 12;

	public final static byte GITEM_HPHIT = 13;
	public final static byte GITEM_SPEED = 14;

	/////////////////
	// 황금상자 전용 아이템
	public final static byte GITEM_GOLD = 17;
	/**
	 * 17 and 18 follow the gap at 15 and 16, which GITEM_DROP and GITEM_NSTOP fill further down.
	 */
	public final static byte GITEM_ALLUP25 = 18;

	public final static byte GITEM_ATTACK20 = 19;

	public final static byte GITEM_MUSSTIME = 20;

	/////////////////
	// 치트 전용 아이템
	public final static byte GITEM_CHEAT_1 = 21;
	/**
	 * The four cheat ids take 21 to 24, the top of the GITEM_ range.
	 */
	public final static byte GITEM_CHEAT_2 = 22;
	public final static byte GITEM_CHEAT_3 = 23;
	public final static byte GITEM_CHEAT_4 = 24;

	/**
	 * These two ids, 15 and 16, are declared after the cheat block but sit between GITEM_SPEED =
	 * 14 and GITEM_GOLD = 17; with them, GITEM_ ids cover 1 to 24 with no gaps or repeats.
	 */
	public final static byte GITEM_DROP = 15;
	public final static byte GITEM_NSTOP = 16;

	// 캐쉬 아이템 //
	public final static byte CITEM_REGOLDWP = 0;
	/**
	 * Cash item ids run 0 through 11, twelve values matching MAX_CASHITEM.
	 */
	public final static byte CITEM_WPALL = 1;
	public final static byte CITEM_WPRANDOM1 = 2;
	public final static byte CITEM_WPRANDOM2 = 3;

	public final static byte CITEM_INITHERO = 4;

	public final static byte CITEM_RESURR_20 = 5;
	public final static byte CITEM_RESURR_50 = 6;
	public final static byte CITEM_RESURR_100 = 7;

	public final static byte CITEM_REFILL_5 = 8;
	public final static byte CITEM_REFILL_15 = 9;
	public final static byte CITEM_REFILL_30 = 10;

	public final static byte CITEM_SLOTINC = 11;

	// event 종류
	public final static int EVT_BGM = 0;
	/**
	 * Event ids are ints running 0 through EVT_SKIP = 14 with no gaps.
	 */
	public final static int EVT_DIAG = 1;
	public final static int EVT_MOVE = 2;
	public final static int EVT_CAMERA = 3;
	public final static int EVT_LIGHT = 4;
	public final static int EVT_WIDE = 5;
	public final static int EVT_CALLMAP = 6;
	public final static int EVT_ZEN = 7;
	public final static int EVT_EMOTICON = 8;
	public final static int EVT_ACTION = 9;
	public final static int EVT_DELETE = 10;
	public final static int EVT_TUTORIAL = 11;
	public final static int EVT_QUEST = 12;
	public final static int EVT_SHAKE = 13;
	public final static int EVT_SKIP = 14;

	public final static byte DLG_MEET = 0;
	/**
	 * Dialogue ids run 0 through DLG_LEVELUP = 7, contiguous.
	 */
	public final static byte DLG_BOSS_MEET = 1;
	public final static byte DLG_KILL = 2;
	public final static byte DLG_BOSS_KILL = 3;
	public final static byte DLG_RETREAT = 4;
	public final static byte DLG_LOCK = 5;
	public final static byte DLG_PRAISE = 6;
	public final static byte DLG_LEVELUP = 7;


	// equipment
	public final static byte EQUIP_HELMET = 0;
	/**
	 * Six equipment slots, 0 to 5, contiguous, so a six-entry array holds one entry per slot.
	 */
	public final static byte EQUIP_ACCESSORY = 1;
	public final static byte EQUIP_ARMER = 2;
	public final static byte EQUIP_GLOVES = 3;
	public final static byte EQUIP_WEAPON = 4;
	public final static byte EQUIP_SHOES = 5;


	// info menu
	public final static byte INFO_MENU = -1;
	/**
	 * The two negative values sit below the page ids 0 to 5, so they can never equal a page.
	 */
	public final static byte INFO_LOAD = -2;
	/**
	 * INFO_STATUS to INFO_SYSTEM carry the same values, 0 to 5, as S_INFO_STATUS to S_INFO_SYSTEM,
	 * so a value of one group reads as the matching member of the other; renumbering one set alone
	 * breaks that match.
	 */
	public final static byte INFO_STATUS = 0;
	public final static byte INFO_EQUIP = 1;
	public final static byte INFO_INVEN = 2;
	public final static byte INFO_SKILL = 3;
	public final static byte INFO_QUEST = 4;
	public final static byte INFO_SYSTEM = 5;

	// 무술 기술
	public final static byte SKL_MABUBGU = 1;
	/**
	 * Skill ids come in pairs that share a value: each of 1 to 12 is given two names, for example
	 * SKL_MABUBGU and SKL_DOYAK are both 1. A switch cannot use both names of a pair as separate
	 * case labels, since duplicate labels do not compile.
	 */
	public final static byte SKL_POHYO = 2;	
	public final static byte SKL_BOHOMAK = 3;
	public final static byte SKL_CHUNG = 4;
	public final static byte SKL_MABUBJANG = 5;	
	/**
	 * SKL_TORNADO repeats the 5 of SKL_MABUBJANG, and each pair below likewise shares one value.
	 */
	public final static byte SKL_TORNADO = 5;
	public final static byte SKL_KALNAL = 6;
	public final static byte SKL_PAMYUL = 6;
	public final static byte SKL_AMHUEKGU = 7;	
	public final static byte SKL_JEUNGGANG = 7;
	public final static byte SKL_JUJOO = 8;
	public final static byte SKL_MYEONYEOK = 8;
	public final static byte SKL_MOHEOM = 10;
	public final static byte SKL_DOKANGAE = 10;
	public final static byte SKL_RICHI = 12;
	public final static byte SKL_KAKSUNG = 12;
	public final static byte SKL_HWALRYUK = 11;
	public final static byte SKL_JIOKMOON = 11;
	/**
	 * SKL_DOYAK to SKL_MUJABI reuse 1 to 4, taken above by SKL_MABUBGU, SKL_POHYO, SKL_CHUNG and
	 * SKL_BOHOMAK.
	 */
	public final static byte SKL_DOYAK = 1;		// 도약
	public final static byte SKL_JUNGYUK = 2;
	public final static byte SKL_JUNGRYUK = 4;
	public final static byte SKL_MUJABI = 3;
	public final static byte SKL_SICHE = 9;
	public final static byte SKL_GASI = 9;

	// 데미지 뜨는 종류
	public final static byte DEMAGE_HIT = 5;		// 일반
	/**
	 * Damage ids are 5 and 9 to 13, and 6, 7 and 8 have no name here.
	 */
	public final static byte DEMAGE_ICE = 9;		// 얼음
	public final static byte DEMAGE_ELEC = 10;		// 전기
	public final static byte DEMAGE_FIRE = 11;
	public final static byte DEMAGE_KILL = 12;
	public final static byte DEMAGE_STUN = 13;

	/****************
	 * - NETWORK -
	 ****************/
	public final static byte NET_DSP_CONNECT = 0;
	/**
	 * Network steps run 0 through NET_DSP_FINISH = 7, contiguous.
	 */
	public final static byte NET_DSP_INIT = 1;
	public final static byte NET_DSP_UPLOAD = 2;
	public final static byte NET_DSP_DOWNLOAD_LIST = 3;
	public final static byte NET_DSP_DOWNLOAD_NONE = 4;
	public final static byte NET_DSP_DOWNLOAD = 5;
	public final static byte NET_DSP_DELETE = 6;
	public final static byte NET_DSP_FINISH = 7;

	public final static byte SZ_PAY_NONE = 0;
	/**
	 * Payment steps run 0 through SZ_PAY_DONE = 7. SZ_PAY_NONE, SZ_BUY and SZ_SUCCESS all equal 0,
	 * so the groups overlap in value.
	 */
	public final static byte SZ_PAY_CONNECT = 1;
	public final static byte SZ_PAY_INIT = 2;
	public final static byte SZ_PAY_CONRIRM = 3;
	public final static byte SZ_PAY_CHARGE = 4;
	public final static byte SZ_PAY_BUY = 5;
	public final static byte SZ_PAY_RECV = 6;
	public final static byte SZ_PAY_DONE = 7;


	public final static byte SZ_BUY = 0;
	/**
	 * Transaction kinds run 0 to 3.
	 */
	public final static byte SZ_GIFT_SEND = 1;
	public final static byte SZ_GIFT_RECV = 2;
	public final static byte SZ_GIFT_DEL = 3;

	/**
	 * Two result codes, with success as 0.
	 */
	public final static byte SZ_SUCCESS = 0;
	public final static byte SZ_FAIL = 1;



	/****************
	 * - TIMER -
	 ****************/

	public final static int FRAME_SEC = 15;

	/**
	 * Arrow, menu, select and clear keys use the negatives -1 to -7, each used once, so they never
	 * collide with the positive character codes below.
	 */
	public final static int KEY_UP = -1;
	public final static int KEY_DOWN = -2;
	public final static int KEY_LEFT = -3;
	public final static int KEY_RIGHT = -4;
	/**
	 * 35 is the character code of '#'.
	 */
	public final static int KEY_POUND = 35;
	public final static int KEY_MENU = -6;

	/**
	 * -7 and -5 complete the run of negative codes with KEY_MENU = -6.
	 */
	public final static int KEY_CLEAR = -7;
	public final static int KEY_SELECT = -5;
	/**
	 * KEY_0 to KEY_9 are 48 to 57, the character codes of '0' to '9', so key - KEY_0 gives the
	 * digit; for KEY_5, 53 - 48 = 5.
	 */
	public final static int KEY_0 = 48;
	public final static int KEY_1 = 49;
	public final static int KEY_2 = 50;
	public final static int KEY_3 = 51;
	public final static int KEY_4 = 52;
	public final static int KEY_5 = 53;
	public final static int KEY_6 = 54;
	public final static int KEY_7 = 55;
	public final static int KEY_8 = 56;
	public final static int KEY_9 = 57;
	/**
	 * 42 is the character code of '*'.
	 */
	public final static int KEY_ASTERISK = 42;


	// game mode
	public final static byte STORY_MODE = 0;
	/**
	 * Game modes run 0 to 2.
	 */
	public final static byte FREE_MODE  = 1; 
	public final static byte HACO_MODE  = 2; 



	/****************
	 * - IMAGE DRAW MODE -
	 ****************/
	public final static int FLIP_NONE = 0;
	/**
	 * FLIP_LRUD = 3 equals FLIP_LR | FLIP_UD (1 | 2), so it combines both flips in one value.
	 */
	public final static int FLIP_LR = 1;
	public final static int FLIP_UD = 2;
	public final static int FLIP_LRUD = 3;
	public final static int ROTATE_0 = 0;
	/**
	 * Each rotation value times 90 gives its angle in degrees, for example ROTATE_270 = 3 and 3 *
	 * 90 = 270.
	 */
	public final static int ROTATE_90 = 1;
	public final static int ROTATE_180 = 2;
	public final static int ROTATE_270 = 3;
	public final static byte DRAW_NOTHING = 0;
	/**
	 * Draw modes run 0 through DRAW_ALPHA = 7, contiguous.
	 */
	public final static byte DRAW_RED = 1;
	public final static byte DRAW_GREEN = 2;
	public final static byte DRAW_BLUE = 3;
	public final static byte DRAW_GRAY = 4;
	public final static byte DRAW_WHITE = 5;
	public final static byte DRAW_BLACK = 6;
	public final static byte DRAW_ALPHA = 7;

	/****************
	 * - DISPLAY MODE -
	 ****************/
	public final static int DISPLAY_VERTICAL = 0;
	/**
	 * Two display modes, 0 and 1.
	 */
	public final static int DISPLAY_HORIZONTAL = 1;


	/****************
	 * - TRANSPARENCY -
	 ****************/

	public final static int TRANS_COLOR = 0x0000fff7 & 0x0000ffff;

	/**
	 * Holds 0xfff7 in both 16-bit halves and equals LOWER_TRANS | UPPER_TRANS. TRANS_COLOR above
	 * masks 0xfff7 with 0xffff, which leaves it at 0xfff7, or 65527.
	 */
	public final static int TRANS_COLOR32 = 0xfff7fff7;

	/**
	 * Each 16-bit half is 0xf81f or 0x07c0. The two share no bits and together cover every bit
	 * except 0x0020.
	 */
	public final static int ALPHAMASK1 = 0xf81f07c0;

	/**
	 * The halves of ALPHAMASK1 swapped, so each half of one mask lines up with the other mask's
	 * complement part.
	 */
	public final static int ALPHAMASK2 = 0x07c0f81f;

	/**
	 * Equals TRANS_COLOR, 0xfff7, in the low 16 bits.
	 */
	public final static int LOWER_TRANS = 0xFFF7;
	/**
	 * The shift moves 0xFFF7 into the sign bit, giving the int 0xFFF70000, which is -589824. Bit
	 * tests with & behave as expected, but < and > see a negative number. Getting 0xFFF7 back
	 * needs >>> 16, since >> 16 extends the sign.
	 */
	public final static int UPPER_TRANS = 0xFFF7 << 16;


	/****************
	 * - SCREEN STATE -
	 ****************/
	public final static byte S_INFO_STATUS = 0;
	/**
	 * Screen states run 0 through S_Billing = 76 with no gaps or repeats. The first six share
	 * their values with INFO_STATUS to INFO_SYSTEM.
	 */
	public final static byte S_INFO_EQUIP = 1;
	public final static byte S_INFO_INVEN = 2;
	public final static byte S_INFO_SKILL = 3;
	public final static byte S_INFO_QUEST = 4;
	public final static byte S_INFO_SYSTEM = 5;
	public final static byte S_NOTICE = 6;
	public final static byte S_NOTICE2 = 7;
	/**
	 * The extra spaces are formatting only; the value continues the run at 8.
	 */
	public final static byte S_LOGO 			=  8;
	public final static byte S_GRADE = 9;
	public final static byte S_TITLE = 10;
	public final static byte S_MAINMENU = 11;
	public final static byte S_PROLOGUE = 12;
	public final static byte S_SELECT_SAVE = 13;
	public final static byte S_HELP = 14;
	public final static byte S_CONFIG = 15;
	public final static byte S_SELECT_HERO = 16;
	public final static byte S_SELECT_SLOT = 17;
	public final static byte S_OBJECTIVE = 18;
	public final static byte S_HEROINFO = 19;
	public final static byte S_ARMORY = 20;
	public final static byte S_COMBINE = 21;
	public final static byte S_LEARN_SKILL = 22;
	public final static byte S_SHOP = 23;
	public final static byte S_NETWORKSHOP = 24;
	public final static byte S_PLAY = 25;
	public final static byte S_MSG = 26;
	public final static byte S_WORLDMAP = 27;
	public final static byte S_EVENT = 28;
	public final static byte S_TUTORIAL = 29;
	public final static byte S_QUEST = 30;
	public final static byte S_LOAD = 31;
	public final static byte S_INFOMENU = 32;
	public final static byte S_GAMEOVER = 33;
	public final static byte S_GAMERESULT = 34;
	public final static byte S_GAMEBONUS = 35;
	public final static byte S_REQ_RESTART = 36;
	public final static byte S_REQBUY = 37;
	public final static byte S_REQGIFT_SEND = 38;
	public final static byte S_BUY_CASH = 39;
	public final static byte S_REGIST = 40;
	/**
	 * Continues the sequence at 41 like every other screen id.
	 */
	public final static byte S_Pegasus_Logo   	= 41;
	public final static byte S_FEE = 42;
	public final static byte S_SELECT_RANK = 43;
	public final static byte S_RANK = 44;
	public final static byte S_REQRANK = 45;
	public final static byte S_UPLOAD_MENU = 46;
	public final static byte S_UPLOAD_STEP1 = 47;
	public final static byte S_UPLOAD_STEP2 = 48;
	public final static byte S_UPLOAD_REQ = 49;
	public final static byte S_UPLOAD_DONE = 50;
	public final static byte S_DOWNLOAD_REQ1 = 51;
	public final static byte S_DOWNLOAD_MENU = 52;
	public final static byte S_DOWNLOAD_REQ2 = 53;
	public final static byte S_DOWNLOAD_DONE = 54;
	public final static byte S_DSP_ERR = 55;
	public final static byte S_COMPANY = 56;
	public final static byte S_HELPCALL = 57;
	public final static byte S_REBOOT = 58;
	public final static byte S_DOWNLOAD_STEP1 = 59;
	public final static byte S_GIFT_RECV = 60;
	public final static byte S_REQGIFT_RECV = 61;
	public final static byte S_GIFT_DEL = 62;
	public final static byte S_REQGIFT_DEL = 63;
	public final static byte S_SELECT_RANKDIFF = 64;
	public final static byte S_SELECT_FREE = 65;
	public final static byte S_SELECT_FREE2 = 66;
	public final static byte S_SELECT_BONUS = 67;
	public final static byte S_SELECT_SMS = 68;
	public final static byte S_RES_ERR = 69;
	public final static byte S_LASTLOAD = 70;
	public final static byte S_RETURN_VILLAGE = 71;
	public final static byte S_ENDING = 72;
	public final static byte S_LGGUIDE = 73;
	public final static byte S_NOTICE3 = 74;
	public final static byte S_SELECT_HARD = 75;
	/**
	 * 76 is the highest screen id, and a byte still holds new ids up to 127.
	 */
	public final static byte S_Billing   		= 76;


}
