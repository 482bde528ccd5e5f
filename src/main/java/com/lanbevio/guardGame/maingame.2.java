package com.lanbevio.guardGame;
import android.graphics.Matrix;
import com.lanbevio.guard.Image;

/**
 * Holds the game's fixed tables (names, skills, maps, unlock costs, color changes, cash items) and
 * its preallocated object pools. Everything is built per instance in the constructor, since no
 * field here is static.
 */
class maingame {
    /**
     * Set once from the constructor argument.
     */
    MainCanvas pMC;
    short[][] StageTable = {
            {0,4935,240,370,1030},
            {0,102,280,540,102},
            {0,103,556,350,102},
            {0,104,712,1150,102},
            {0,105,272,332,102},
            {0,106,360,592,102},
            {0,107,360,592,102},
            {0,108,336,608,102},
            {0,109,624,320,102},
            {110,140,480,102},
    };

    /**
     * Mob entries use 0 or 1 as the first value and 200 to 307 as the third. Every one of the 72
     * slots is filled in the constructor.
     */
    NameDB[] MobName = new NameDB[72];//怪物名字信息
    NameDB[] NpcName = new NameDB[76];//NPC名字信息
    String[]  g_runeName={"魔血生命","魔力精华","强效生命","强效魔法","凝效水晶",
             "唤醒水晶","清醒水晶","坚毅水晶","魔力迅捷","迅影之风",
             "魔性灵动","自然觉醒","元素之灵","嗜血之魂"};
    String[] g_muneName={"斗志的","暗杀的","巨人的","圣灵的","圣力的","不屈的",
          "灵性的","屠戮的","石纹的"};
    /**
     * Row 0 holds the skills of g_heroName[0] (罗特) and row 1 those of g_heroName[1] (克里斯蒂), 36
     * each. g_imgSkill and g_imgSkillBuf are also sized 36. The constructor fills every slot, and
     * the third argument is 0 in all 72 entries.
     */
    SkillName[][] g_skillName=new SkillName[2][36];//技能定义信息
    /**
     * Row 0 is set entry by entry in the constructor. Row 1 is filled by a loop with zero values
     * and an empty label, so neither row has a null slot.
     */
    SkillRevise[][] g_skillRevise=new SkillRevise[2][36];
    SetItemEffect[] g_setItemEffect=new SetItemEffect[8];//装备效果描述文本
    /**
     * Only indices 0 to 125 are filled in the constructor, in ascending order of map id; 126 to
     * 149 stay null. The first constructor argument is the same number that appears in g_worldMap.
     */
    MapName[] g_mapName = new MapName[150];//各种地图名字信息
    /**
     * Six rows of five levels, each row rising (row 0 is 1, 6, 14, 22, 30). Rows share end points:
     * 35 closes row 1 and opens row 4, and 45 closes row 2 and opens row 5.
     */
    short[][] g_limitActSkill = {//行动力系对应的技能等级顺序
            {1, 6, 14, 22, 30},
            {5, 11, 19, 27, 35},
            {15, 21, 29, 37, 45},
            {25, 31, 39, 47, 55},
            {35, 41, 49, 57, 65},
            {45, 51, 59, 67, 75}
    };
    /**
     * The 28 levels here are exactly the distinct values of g_limitActSkill in ascending order. 35
     * and 45 each appear there twice but only once here. The costs rise strictly from 100 to
     * 80000. A level taken from g_limitActSkill therefore matches this array by value, not by
     * position.
     */
    SkillGold[] g_nessActSkill = new SkillGold[28];//精神系所需部署点和费用

    /**
     * Each row holds exactly one string, so the only valid second index is 0.
     */
    String[][] RuneArray={//符文属性文本信息
          { "增加一倍魔法类物品的持续时间"},
          { "全部属性增加15%"},
          { "对特殊攻击免疫"},
          { "将最高的属性增加30%"},
          { "将所受伤害的25%反弹给对方"},
          { "攻击时有20%的概率直接将敌人秒杀"},
          { "30%的概率随机发动一种特殊攻击"},
          { "发动精准攻击"},
          { "将暴击的概率恒定为50%"},
          { "所有技能的等级+2"},};

    //技能渲染坐标 x y
    short[][] Num_gap1 = {
            { 1, 19},
            { 4, 12},
            { 0, 19},
            { 1, 18},
            { 0, 20},
            { 1, 19},
            { 0, 20},
            { 2, 17},
            { 1, 19},
            { 1, 19},

    };
    /**
     * Num_gap1, Num_gap2 and Num_gap3 each hold ten {x, y} rows, and their rows line up by index.
     * In every row, Num_gap2 has the largest second value, and Num_gap3's is no larger than
     * Num_gap1's. Row 1 has the smallest second value in all three tables (12, 15 and 9). Keep the
     * three tables the same length.
     */
    short[][] Num_gap2 = {
            { 1, 27},
            { 7, 15},
            { 1, 26},
            { 1, 26},
            { 0, 28},
            { 1, 27},
            { 1, 27},
            { 2, 24},
            { 1, 26},
            { 1, 27},
    };
    short[][] Num_gap3 = {
            { 1, 17},
            { 5,  9},
            { 0, 17},
            { 0, 18},
            { 0, 18},
            { 0, 18},
            { 0, 18},
            { 2, 15},
            { 1, 17},
            { 1, 17},
    };

   /**
    * Each entry's first value is a MobName index (entry 8 names index 10, 坚硬的克普). Entries are
    * grouped by the second value, 1 to 14 in ascending order with no 11. Every mob in a group has
    * the same second NameDB value in MobName; for example, indices 13 and 14 (both 4) form group
    * 4. The fourth value is the same within each group, and the third is 1 or 2. All 31 slots are
    * filled in the constructor.
    */
   ChangeColorInfo[] g_colorMob =new ChangeColorInfo[31];//变色效果
    /**
     * This table and g_worldMapLine below have the same shape, 14 rows of 23 columns, and are read
     * cell for cell. Every nonzero cell here holds a map id listed in g_mapName and sits over a
     * nonzero cell in g_worldMapLine. A 0 marks an empty cell in both tables. Every g_worldMapLine
     * value uses only the hex digits 0 and 1, so each cell is four one-bit flags at bits 0, 4, 8
     * and 12. The flags pair up between neighbours: bit 0 in a cell is matched by bit 4 in the
     * cell to its right, and bit 8 by bit 12 in the cell below. For example, row 0, column 11
     * holds 257 (0x101, bits 0 and 8). Its right neighbour 17 (0x11) has bit 4, and the cell
     * below, 4368 (0x1110), has bit 12. Moving or adding a map means editing both tables and
     * keeping these pairs intact.
     */
    short[][] g_worldMap ={//世界地图顺序
            { 0, 0, 0, 0, 0, 0, 0, 3068, 0, 0, 0, 3074, 3075, 3076, 3077, 3078, 3080, 0, 0, 0, 0, 0, 4934},
            { 1030, 1033, 2049, 2058, 2047, 2048, 0, 3069, 3070, 3071, 3072, 3073, 0, 0, 0, 0, 0, 4099, 4108, 4114, 0, 0, 4109},
            { 1038, 1034, 0, 2060, 2057, 2908, 0, 0, 0, 0, 3081, 3082, 0, 0, 0, 3089, 3090, 4107, 0, 4103, 0, 0, 4116},
            { 0, 1031, 0, 2059, 2933, 2062, 0, 3093, 3094, 3095, 3083, 3084, 3085, 3086, 3087, 3088, 0, 0, 0, 4111, 0, 4113, 4117},
            { 0, 1907, 0, 2055, 2046, 2054, 0, 3092, 0, 2053, 2056, 2061, 0, 0, 0, 0, 0, 0, 0, 4112, 0, 4115, 0},
            { 0, 1045, 0, 0, 0, 0, 1008, 1931, 0, 0, 0, 2051, 0, 0, 0, 1013, 1007, 4935, 0, 4101, 4098, 4110, 0},
            { 0, 1808, 0, 0, 0, 0, 1505, 1506, 0, 0, 0, 2050, 2063, 0, 0, 1507, 1509, 4100, 0, 0, 4911, 0, 0},
            { 0, 1043, 1035, 1040, 1004, 1500, 0, 1010, 0, 0, 0, 0, 2064, 0, 0, 1508, 1937, 4106, 0, 0, 4096, 0, 0},
            { 0, 0, 0, 0, 1501, 1502, 1905, 1014, 0, 0, 0, 0, 2910, 1015, 1022, 1018, 0, 4097, 4104, 4105, 4102, 0, 0},
            { 0, 0, 0, 0, 1503, 1504, 0, 1016, 0, 0, 0, 0, 0, 1017, 1019, 0, 0, 0, 0, 0, 0, 0, 0},
            { 0, 1904, 1901, 1002, 1005, 1021, 0, 1020, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0},
            { 0, 1903, 1902, 0, 0, 0, 0, 1906, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0},
            { 0, 0, 0, 1024, 1025, 1027, 1039, 1032, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0},
            { 0, 0, 1932, 1041, 1036, 1026, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0},
    };
    /*****************************************************************************************************

     WorldMapLine 当前位置的地图格子可能的走向
     line   0     1     2     3     4     5           6     7
     direc  0下   1左   2右   3上   3和0右侧   2左侧    左下   右上

     *****************************************************************************************************/
    short[][] g_worldMapLine ={
            { 0, 0, 0, 0, 0, 0, 0, 256, 0, 0, 0,257, 17, 17, 17, 17, 16, 0, 0, 0, 0, 0,256},
            { 257,273, 17,272,257,272, 0,4097, 17, 17,273,4368, 0, 0, 0, 0, 0,257, 17,272, 0, 0,4352},
            { 4096,4352, 0,4352,4352,4352, 0, 0, 0, 0,4352,4352, 0, 0, 0,257, 17,4112, 0,4352, 0, 0,4352},
            { 0,4352, 0,4352,4096,4352, 0,257, 17,273,4112,4097, 17, 17, 17,4112, 0, 0, 0,4352, 0,257,4112},
            { 0,4352, 0,4097, 17,4112, 0,4352, 0,4097, 17,272, 0, 0, 0, 0, 0, 0, 0,4352, 0,4352, 0},
            { 0,4352, 0, 0, 0, 0,257,4112, 0, 0, 0,4352, 0, 0, 0,257,272,256, 0,4097,273,4112, 0},
            { 0,4352, 0, 0, 0, 0,4097,272, 0, 0, 0,4097,272, 0, 0,4352,4352,4352, 0, 0,4352, 0, 0},
            { 0,4097, 17, 17,273,272, 0,4352, 0, 0, 0, 0,4352, 0, 0,4352,4096,4352, 0, 0,4352, 0, 0},
            { 0, 0, 0, 0,4352,4097, 17,4368, 0, 0, 0, 0,4097,272,257,4112, 0,4097, 17, 17,4112, 0, 0},
            { 0, 0, 0, 0,4097, 272, 0,4352, 0, 0, 0, 0, 0,4097,4112, 0, 0, 0, 0, 0, 0, 0, 0},
            { 0, 256, 257, 17, 17,4112, 0,4352, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0},
            { 0,4097,4112, 0, 0, 0, 0,4352, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0},
            { 0, 0, 0, 257, 17, 17, 17,4112, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0},
            { 0, 0, 1, 4113, 17, 16, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0},
    };

    CashItem[] g_cashItem = new CashItem[30];//付费道具信息
    Payment g_payment=new Payment();//付费中心
    //上衣、头盔、鞋、手套裤子、项链
    short[] g_equipKind = {2, 5, 1, 3, 0, 4};

    Game g_game = new Game();
    Count g_count = new Count();
    AniCount g_ani = new AniCount();
    GuiKey g_gi = new GuiKey();
    InfoKey g_info = new InfoKey();
    DemageAni[] g_demage = new DemageAni[64];//伤害数字
    TempSave g_temp = new TempSave();
    PassiveEffect g_pass = new PassiveEffect();
    SkillPassive g_passSkill = new SkillPassive();

    HeroForEvent g_dummy = new HeroForEvent();//复制出来的分身
    MapSprite[] g_mapSpr = new MapSprite[200];
    MapObj[] g_obj = new MapObj[3000];
    Link[] g_link = new Link[8];
    Mob[] g_mob = new Mob[256];
    Storm[] g_Storm = new Storm[10];//地面特效
    Npc[] g_npc = new Npc[64];
    SaveMob[] g_saveMob = new SaveMob[30];//精神系持久化的怪物
    Item[] g_item = new Item[250];
    SetItem[] g_setItem = new SetItem[32];
    DropItem[] g_dropItem = new DropItem[20];
    DropItem[] g_dropBox = new DropItem[20];
    HitEffect[] g_effect = new HitEffect[20];
    SpeechBubble[] g_bubble = new SpeechBubble[5];
    Quest[] g_quest = new Quest[150];

    /**
     * Fixed capacities of 100 open and 700 closed tiles, all created in the constructor. These
     * pools cannot hold more than that many tiles each.
     */
    RoadTile[] g_openTile = new RoadTile[100];//寻路用到
    RoadTile[] g_closedTile = new RoadTile[700];
    RoadInfo g_road = new RoadInfo();

    Evnt[] g_event = new Evnt[30];//常驻事件
    Script[] g_script = new Script[80];

    MySprite g_sprLutoCriff = new MySprite();
    MySprite g_sprPinksPeil = new MySprite();
    MySprite g_sprDummy = new MySprite();//复制出来的分身动画

    MySprite g_sprSkill0 = new MySprite();
    MySprite g_sprSkill1 = new MySprite();
    MySprite g_sprSkill2 = new MySprite();
    MySprite g_sprSkill3 = new MySprite();
    MySprite g_sprSkill4 = new MySprite();
    MySprite g_sprSkill5 = new MySprite();
    MySprite g_sprSkill6 = new MySprite();
    MySprite g_sprSkill7 = new MySprite();
    MySprite g_sprSkill8 = new MySprite();
    MySprite g_sprSkill9 = new MySprite();
    MySprite g_sprSkill10 = new MySprite();
    MySprite g_sprSkill11 = new MySprite();

    MySprite g_sprGameOver = new MySprite();
    MySprite g_sprDDong = new MySprite();
    /**
     * Sized to match MobName (72), just as g_sprNpc matches NpcName (76). The constructor fills
     * both with one MySprite per slot. Adding a name entry means raising the array sizes and the
     * fill loops together.
     */
    MySprite[] g_sprMob = new MySprite[72];
    MySprite[] g_sprNpc = new MySprite[76];
    MySprite g_sprCactus = new MySprite();
    MySprite g_sprEffect = new MySprite();
    MySprite g_sprWaveEffect = new MySprite();
    MySprite g_sprEvent = new MySprite();
    MySprite g_sprGui = new MySprite();
    MySprite g_sprInfoStatus = new MySprite();
    MySprite g_sprInfoEquip = new MySprite();
    MySprite g_sprInfoSkill = new MySprite();
    MySprite g_sprInfoQuest = new MySprite();
    MySprite g_sprInfoSystem = new MySprite();
    MySprite g_sprShop = new MySprite();
    MySprite g_sprQuest = new MySprite();//所有任务面板的背景
    MySprite g_sprDialog = new MySprite();
    MySprite g_sprSkill = new MySprite();
    MySprite g_sprInfoSub = new MySprite();//子界面背景
    MySprite g_sprWorldMap = new MySprite();

    MySprite g_sprReturn = new MySprite();//返回
    MySprite[] g_sprObj = new MySprite[20];

    MySprite g_sprHitEffect = new MySprite();
    MySprite g_sprEmoticon = new MySprite();
    MySprite g_sprLevelup = new MySprite();
    MySprite g_sprNoticeQ = new MySprite();
    MySprite g_sprComaEffect = new MySprite();//人死了后的特效--变灵魂
    MySprite g_sprRegen = new MySprite();//复活水晶激活特效
    MySprite g_sprLink = new MySprite();
    MySprite g_sprBubble = new MySprite();
    MySprite g_sprDebuf = new MySprite();

    DrawDepth g_depth = new DrawDepth();
    Image[] g_imgObj = new Image[200];
    Image[] g_imgGui = new Image[24];//场景使用
    Image[] g_imgInfo = new Image[24];//info用的大杂烩
    Image[] g_imgIcon = new Image[268];
    Image[] g_imgWorldMap = new Image[6];
    public Image[] g_imgSkill = new Image[36];
    Image[] g_imgMyunIcon = new Image[3];//任务图标
    Image[] g_imgBubble = new Image[2];
    Image[] g_imgFace = new Image[20];//头像

    /**
     * Same length as g_imgSkill (36), just as g_iconBuffer matches g_imgIcon (268).
     */
    byte[] g_imgSkillBuf = new byte[36];
    byte[] g_iconBuffer = new byte[268];

    /**
     * This order sets the first index of g_skillName and g_skillRevise: 0 is 罗特 and 1 is 克里斯蒂.
     */
    String[] g_heroName = {"罗特", "克里斯蒂"};

    int[] g_pressTouch = new int[15];

    Dialogue g_dialog = new Dialogue();
    Dialogue g_questDial = new Dialogue();
    Dialogue g_notice = new Dialogue();
    Dialogue g_tip = new Dialogue();
    Story g_ending = new Story();

    Image[] Img_Quest = new Image[3];//任务时空之地图
    Image wordmap = new Image();//任务地图
    Image[] Img_gui = new Image[10];//控制按钮
    int[] round = new int[16];//滚动换页的
    int[] round1 = new int[16];//捕捉的
    /**
     * Eight angles in degrees, 30 apart, from 180 to 390. 390 is past a full turn and gives the
     * same sine and cosine as 30.
     */
    int[] angle = {180, 210, 240, 270, 300, 330, 360, 390};
    Image Img_LightEffect = new Image();//充值前的图
    Image Img_GuiBilling = new Image();//充值后的图
    Matrix mXatrix = new Matrix();
    float scale = 1.0f;
    float GuiBilling_scale = 1.2f;
    Image[] Img_leve = new Image[11];
    Image[] Img_INFOMENU = new Image[56];//图形界面图片资源
    Image[] Img_InfoEquip = new Image[31];
    Image[] Img_Equiparrows = new Image[2];
    Matrix mXatrixL = new Matrix();
    Matrix mXatrixR = new Matrix();
    float scaleL = 1.0f;//左边缩小
    float scaleR = 1.0f;//右边放大
    Image[] Img_InfoInven = new Image[25];//背包图片
    Image[] Img_InfoSkill = new Image[60];//技能图片
    int[] Skill_round = new int[16];//技能的滚动换页
    /**
     * Eight angles in degrees from 180 to 360. They are 25 apart except for the 30-degree step
     * from 255 to 285, which keeps the set symmetric about 270: 255 and 285 are each 15 away, and
     * 180 and 360 are each 90 away.
     */
    int[] Skill_angle = {180, 205, 230, 255, 285, 310, 335, 360};
    Image[] Img_InfoShop = new Image[27];//商店图片
    Image[] Img_InfoQuest = new Image[17];//任务图片
    Image[] Img_InfoSystem = new Image[16];//系统图片
    int Shop_arrows = -1;//设置商店箭头切屏
    public Image[] Img_Back = new Image[2];//商店的教育点数的背景框图片
    Image[] Img_Billing = new Image[8];//付费系统图片


    /**
     * Fills the name, skill, set, map, unlock, color and cash tables with literal data, then
     * preallocates every object pool. The Image arrays are left with all slots null.
     */
    public maingame(MainCanvas _mainCanvas) {
        pMC=_mainCanvas;

        //set mob name
        MobName[0] = new NameDB( 0, 0, 200, "弱小的科勒");
        MobName[1] = new NameDB( 0, 0, 200, "科勒");
        MobName[2] = new NameDB( 0, 2, 202, "魔迪");
        MobName[3] = new NameDB( 0, 2, 202, "强化魔迪");
        MobName[4] = new NameDB( 0, 2, 202, "凶猛魔迪");
        MobName[5] = new NameDB( 0, 1, 205, "斯特毒虫");
        MobName[6] = new NameDB( 0, 1, 205, "敏捷的斯特毒虫");
        MobName[7] = new NameDB( 0, 4, 207, "野生哈普");
        MobName[8] = new NameDB( 0, 4, 207, "蓝翅");
        MobName[9] = new NameDB( 1, 3, 209, "弱小的克普");
        MobName[10] = new NameDB( 1, 3, 209, "坚硬的克普");
        MobName[11] = new NameDB( 0, 5, 215, "幼小赛伊琳");
        MobName[12] = new NameDB( 1, 3, 212, "北海克普");
        MobName[13] = new NameDB( 0, 4, 207, "北海哈普");
        MobName[14] = new NameDB( 0, 4, 207, "狂暴的北海哈普");
        MobName[15] = new NameDB( 0, 5, 215, "赛伊琳");
        MobName[16] = new NameDB( 0, 5, 215, "痛苦的赛伊琳");
        MobName[17] = new NameDB( 1, 6, 217, "克雷拉");
        MobName[18] = new NameDB( 1, 6, 217, "毒克雷拉");
        MobName[19] = new NameDB( 1, 7, 219, "生病的百年木");
        MobName[20] = new NameDB( 1, 7, 219, "千年木");
        MobName[21] = new NameDB( 1, 8, 221, "亡灵骸骨");
        MobName[22] = new NameDB( 1, 8, 221, "迷失的灵魂");
        MobName[23] = new NameDB( 1, 9, 223, "幽灵");
        MobName[24] = new NameDB( 1, 10, 224, "魔都侦察兵");
        MobName[25] = new NameDB( 0, 1, 205, "地下斯特毒虫");
        MobName[26] = new NameDB( 1, 6, 217, "地下克雷拉");
        MobName[27] = new NameDB( 1, 10, 224, "魔都战将");
        MobName[28] = new NameDB( 0, 1, 205, "高阶斯特毒虫");
        MobName[29] = new NameDB( 0, 1, 205, "受控的斯特毒虫");
        MobName[30] = new NameDB( 1, 7, 219, "万年木");
        MobName[31] = new NameDB( 1, 9, 223, "亡灵");
        MobName[32] = new NameDB( 1, 6, 217, "湿地克雷拉");
        MobName[33] = new NameDB( 1, 8, 221, "游荡的亡灵");
        MobName[34] = new NameDB( 1, 7, 219, "远古之木");
        MobName[35] = new NameDB( 1, 6, 217, "剧毒克雷拉");
        MobName[36] = new NameDB( 0, 2, 236, "饥饿的魔迪");
        MobName[37] = new NameDB( 1, 6, 217, "变异克雷拉");
        MobName[38] = new NameDB( 0, 0, 200, "远古科勒");
        MobName[39] = new NameDB( 0, 4, 239, "远古哈普");
        MobName[40] = new NameDB( 1, 8, 221, "远古战士");
        MobName[41] = new NameDB( 1, 10, 224, "魔都突击队");
        MobName[42] = new NameDB( 1, 9, 242, "恶灵");
        MobName[43] = new NameDB( 1, 12, 243, "憎恶");
        MobName[44] = new NameDB( 1, 8, 221, "赛普特");
        MobName[45] = new NameDB( 0, 5, 245, "邪恶赛伊琳");
        MobName[46] = new NameDB( 1, 13, 246, "血炼侍从");
        MobName[47] = new NameDB( 1, 8, 221, "血色亡灵");
        MobName[48] = new NameDB( 1, 11, 248, "龙岩石");
        MobName[49] = new NameDB( 1, 11, 248, "基岩石");
        MobName[50] = new NameDB( 1, 8, 221, "地狱亡灵战士");
        MobName[51] = new NameDB( 1, 9, 251, "火焰亡灵");
        MobName[52] = new NameDB( 1, 10, 252, "魔都暗杀者");
        MobName[53] = new NameDB( 1, 11, 248, "怪岩石");
        MobName[54] = new NameDB( 0, 4, 239, "地狱哈普");
        MobName[55] = new NameDB( 1, 12, 243, "绝望的石块");
        MobName[56] = new NameDB( 1, 12, 243, "痛苦的石块");
        MobName[57] = new NameDB( 1, 13, 246, "安定的血炼侍从");
        MobName[58] = new NameDB( 1, 13, 246, "高阶血炼侍从");
        MobName[59] = new NameDB( 0, 2, 236, "暴乱的魔迪");
        MobName[60] = new NameDB( 0, 4, 239, "哈普女王");
        MobName[61] = new NameDB( 1, 7, 219, "没有犯错的守护者");
        MobName[62] = new NameDB( 1, 10, 252, "魔都继承者");
        MobName[63] = new NameDB( 1, 8, 221, "远古战将");
        MobName[64] = new NameDB( 1, 11, 248, "血炼魔的心脏碎片");
        MobName[65] = new NameDB( 0, 14, 300, "纳格兰");
        MobName[66] = new NameDB( 0, 15, 301, "恶魔本拉");
        MobName[67] = new NameDB( 0, 16, 302, "新型兵器");
        MobName[68] = new NameDB( 0, 17, 303, "伊波兰");
        MobName[69] = new NameDB( 0, 15, 301, "克里.克鲁");
        MobName[70] = new NameDB( 0, 19, 305, "恶魔胡德");
        MobName[71] = new NameDB( 0, 18, 307, "");
        //set npc name
        NpcName[0] = new NameDB( 0, 0, 705, "露西");
        NpcName[1] = new NameDB( 0, 0, 714, "普里奥");
        NpcName[2] = new NameDB( 0, 0, 707, "库克");
        NpcName[3] = new NameDB( 0, 0, 707, "流浪汉莫普");
        NpcName[4] = new NameDB( 0, 0, 714, "路安");
        NpcName[5] = new NameDB( 0, 0, 706, "马力");
        NpcName[6] = new NameDB( 0, 0, 711, "职业训练师");
        NpcName[7] = new NameDB( 0, 0, 717, "里德");
        NpcName[8] = new NameDB( 0, 0, 714, "利鲁");
        NpcName[9] = new NameDB( 0, 0, 700, "佩佩");
        NpcName[10] = new NameDB( 0, 0, 703, "盖德");
        NpcName[11] = new NameDB( 0, 0, 719, "柴思");
        NpcName[12] = new NameDB( 0, 0, 701, "翰齐");
        NpcName[13] = new NameDB( 0, 0, 718, "林顿");
        NpcName[14] = new NameDB( 0, 0, 717, "快手怀德");
        NpcName[15] = new NameDB( 0, 0, 704, "侦察兵");
        NpcName[16] = new NameDB( 0, 0, 717, "戴蒙");
        NpcName[17] = new NameDB( 0, 0, 700, "传送师");
        NpcName[18] = new NameDB( 0, 0, 710, "商人");
        NpcName[19] = new NameDB( 0, 0, 702, "露丝");
        NpcName[20] = new NameDB( 0, 0, 701, "波特");
        NpcName[21] = new NameDB( 0, 0, 707, "渔夫");
        NpcName[22] = new NameDB( 0, 0, 717, "克雷泽");
        NpcName[23] = new NameDB( 0, 0, 706, "诺林");
        // The third value 207 also appears, with the same name, in MobName[8]. NpcName[34], [36]
        // and [37] likewise reuse 221, 219 and 224 from MobName. Every other NPC entry uses a
        // value from 700 to 719, and all NPC entries have 0 for the first two values.
        NpcName[24] = new NameDB( 0, 0, 207, "蓝翅");
        NpcName[25] = new NameDB( 0, 0, 706, "络丝");
        NpcName[26] = new NameDB( 0, 0, 707, "森斯塔");
        NpcName[27] = new NameDB( 0, 0, 717, "文斯塔");
        NpcName[28] = new NameDB( 0, 0, 700, "帕里诺神伺");
        NpcName[29] = new NameDB( 0, 0, 716, "暗商人");
        NpcName[30] = new NameDB( 0, 0, 717, "赛洛特");
        NpcName[31] = new NameDB( 0, 0, 715, "死去的旅者");
        NpcName[32] = new NameDB( 0, 0, 703, "贤者");
        NpcName[33] = new NameDB( 0, 0, 700, "帕里诺师弟");
        NpcName[34] = new NameDB( 0, 0, 221, "亡灵");
        NpcName[35] = new NameDB( 0, 0, 718, "巴伦大人");
        NpcName[36] = new NameDB( 0, 0, 219, "草丛");
        NpcName[37] = new NameDB( 0, 0, 224, "魔都俘虏");
        NpcName[38] = new NameDB( 0, 0, 709, "巴勒");
        NpcName[39] = new NameDB( 0, 0, 718, "巴赫论队长");
        NpcName[40] = new NameDB( 0, 0, 701, "乔力");
        NpcName[41] = new NameDB( 0, 0, 700, "西本");
        NpcName[42] = new NameDB( 0, 0, 718, "德斯特");
        NpcName[43] = new NameDB( 0, 0, 719, "吴乔");
        NpcName[44] = new NameDB( 0, 0, 702, "马璐");
        NpcName[45] = new NameDB( 0, 0, 707, "波茨");
        NpcName[46] = new NameDB( 0, 0, 703, "鲁混");
        NpcName[47] = new NameDB( 0, 0, 708, "警备兵");
        NpcName[48] = new NameDB( 0, 0, 708, "精锐兵");
        NpcName[49] = new NameDB( 0, 0, 717, "彩克");
        NpcName[50] = new NameDB( 0, 0, 717, "怀力");
        NpcName[51] = new NameDB( 0, 0, 700, "爱伊伦法官");
        NpcName[52] = new NameDB( 0, 0, 714, "吉斯");
        NpcName[53] = new NameDB( 0, 0, 701, "紫露");
        NpcName[54] = new NameDB( 0, 0, 701, "副官");
        NpcName[55] = new NameDB( 0, 0, 707, "大队长木武");
        NpcName[56] = new NameDB( 0, 0, 706, "爱巴斯");
        NpcName[57] = new NameDB( 0, 0, 717, "西泽乐");
        NpcName[58] = new NameDB( 0, 0, 714, "比斯");
        NpcName[59] = new NameDB( 0, 0, 708, "巴利");
        NpcName[60] = new NameDB( 0, 0, 706, "琳");
        NpcName[61] = new NameDB( 0, 0, 718, "骑士队长");
        NpcName[62] = new NameDB( 0, 0, 703, "副队长辉");
        NpcName[63] = new NameDB( 0, 0, 719, "猎人凯");
        NpcName[64] = new NameDB( 0, 0, 704, "骑士团队员");
        NpcName[65] = new NameDB( 0, 0, 700, "瑞奇");
        NpcName[66] = new NameDB( 0, 0, 704, "侦查骑士团");
        NpcName[67] = new NameDB( 0, 0, 714, "费特");
        NpcName[68] = new NameDB( 0, 0, 717, "比普");
        NpcName[69] = new NameDB( 0, 0, 706, "德拉");
        NpcName[70] = new NameDB( 0, 0, 718, "卞亚队长");
        NpcName[71] = new NameDB( 0, 0, 719, "补给官");
        NpcName[72] = new NameDB( 0, 0, 704, "库珀斯");
        NpcName[73] = new NameDB( 0, 0, 715, "逝去的战士");
        NpcName[74] = new NameDB( 0, 0, 701, "小男孩");
        NpcName[75] = new NameDB( 0, 0, 702, "小女孩");

        //罗特
        g_skillName[0][0] = new SkillName( 10, 10, 0, "概率", "晕眩", "增加跃动冲击使敌人晕眩的概率");
        g_skillName[0][1] = new SkillName( 30, 30, 0, "伤害", "跃动冲击", "跃起发动攻击，造成巨大伤害");
        g_skillName[0][2] = new SkillName( 20, 20, 0, "伤害", "破敌", "伤害增加");
        g_skillName[0][3] = new SkillName( 1, 1, 0, "持续时间", "兴奋", "持续时间增加");
        g_skillName[0][4] = new SkillName( 20, 10, 0, "暴击", "咆哮", "攻击敌人，在一段时间内暴击的概率提高");
        g_skillName[0][5] = new SkillName( 10, 10, 0, "概率", "疯狂", "增加咆哮的暴击概率");
        g_skillName[0][6] = new SkillName( 1, 1, 0, "流血时间", "流血", "增加流血的持续时间");
        g_skillName[0][7] = new SkillName( 50, 10, 0, "伤害", "邪恶", "加速攻击，触发流血效果，持续三秒。");
        g_skillName[0][8] = new SkillName( 10, 10, 0, "伤害", "受伤", "增加流血伤害");
        g_skillName[0][9] = new SkillName( 50, 50, 0, "概率", "波动", "暴击的概率");
        g_skillName[0][10] = new SkillName( -30, 10, 0, "伤害", "冲击波", "攻击附近的敌人，并使其昏迷一段时间");
        g_skillName[0][11] = new SkillName( 1, 1, 0, "昏迷时间", "震荡", "增加昏迷持续时间");
        g_skillName[0][12] = new SkillName( 10, 10, 0, "伤害", "突袭", "增加伤害值");
        g_skillName[0][13] = new SkillName( -50, 25, 0, "破坏", "回旋击", "旋转攻击周围的敌人");
        g_skillName[0][14] = new SkillName( 10, 10, 0, "暴击", "粉身碎骨", "提高致命一击概率");
        g_skillName[0][15] = new SkillName( 1, 1, 0, "持续时间", "余震", "增加持续时间");
        g_skillName[0][16] = new SkillName( 0, 10, 0, "伤害", "旋风刀刃", "召唤刀刃攻击周围敌人。");
        g_skillName[0][17] = new SkillName( 2, 1, 0, "范围", "强震", "增加范围");
        g_skillName[0][18] = new SkillName( 5, 5, 0, "力量", "巨人", "增加力量属性");
        g_skillName[0][19] = new SkillName( 5, 5, 0, "属性", "上涨", "在一段时间内，提高所有属性");
        g_skillName[0][20] = new SkillName( 10, 10, 0, "持续时间", "惯性", "延长属性提高的持续时间");
        g_skillName[0][21] = new SkillName( 5, 5, 0, "抵抗", "不屈", "增加对削弱，混乱的抵抗力");
        g_skillName[0][22] = new SkillName( 5, 5, 0, "抵抗", "免疫", "增加对流血，中毒的抵抗力");
        g_skillName[0][23] = new SkillName( 10, 10, 0, "持续时间", "适应", "增加免疫的持续时间");
        g_skillName[0][24] = new SkillName( 5, 5, 0, "中毒的概率", "毒刺", "攻击者有一定概率中毒");
        g_skillName[0][25] = new SkillName( -90, 10, 0, "伤害", "尖刺", "在一定时间内，将受到的部分伤害反射出去");
        g_skillName[0][26] = new SkillName( 10, 10, 0, "持续时间", "长刺", "增加尖刺的持续时间");
        g_skillName[0][27] = new SkillName( 10, 3, 0, "获取", "贪婪", "增加金币获取数量");
        g_skillName[0][28] = new SkillName( 10, 2, 0, "获取", "冒险家", "增加经验值的获取");
        g_skillName[0][29] = new SkillName( 10, 5, 0, "持续时间", "好奇心", "增加冒险家的持续时间");
        g_skillName[0][30] = new SkillName( 20, 10, 0, "持续时间", "冥想", "在一定时间内，每秒恢复魔法值1%");
        g_skillName[0][31] = new SkillName( 20, 10, 0, "持续时间", "活力", "在一定时间内，每秒恢复生命值1%");
        g_skillName[0][32] = new SkillName( 2, 1, 0, "恢复的量", "促进", "提高每秒的恢复量");
        g_skillName[0][33] = new SkillName( 2, 2, 0, "速度", "狂暴状态", "在狂暴状态下，增加一倍攻击速度和移动速度");
        g_skillName[0][34] = new SkillName( 20, 10, 0, "持续时间", "觉醒", "在一定时间内，激活敏锐系所有技能");
        g_skillName[0][35] = new SkillName( 0, 0, 0, "分身(开)", "复制", "召唤分身");
        //克里斯蒂
        g_skillName[1][0] = new SkillName( 10, 10, 0, "伤害", "凝缩", "增加魔法球的基础伤害值");
        g_skillName[1][1] = new SkillName( 1, 1, 0, "魔法球(数)", "魔法球", "将魔法球轰向敌人进行攻击");
        g_skillName[1][2] = new SkillName( 20, 20, 0, "伤害", "不稳定", "魔法球爆破时，对周围敌人造成飞溅伤害");
        g_skillName[1][3] = new SkillName( 2, 1, 0, "电击(数)", "漏电", "增加电击范围");
        g_skillName[1][4] = new SkillName( 10, 5, 0, "伤害", "电击", "向前方发出闪电，进行攻击");
        g_skillName[1][5] = new SkillName( 15, 5, 0, "距离", "导电", "增加电击的射程");
        g_skillName[1][6] = new SkillName( 10, 10, 0, "减少伤害", "保护", "减少保护外壳收到的伤害");
        g_skillName[1][7] = new SkillName( 60, 10, 0, "持续时间", "保护外壳", "受到伤害时，先消耗魔法值，然后消耗生命值");
        g_skillName[1][8] = new SkillName( 5, 5, 0, "反弹伤害", "反击", "被攻击时反弹部分所受伤害给对方");
        g_skillName[1][9] = new SkillName( 10, 10, 0, "暴击概率", "领域", "增加逆重力的暴击概率");
        g_skillName[1][10] = new SkillName( 100, 35, 0, "伤害", "逆重力", "将周围的敌人抛向天空，在其落地时造成伤害");
        g_skillName[1][11] = new SkillName( 3, 1, 0, "昏迷时间", "异常重力", "受到逆重力伤害的敌人，会进入昏迷状态");
        g_skillName[1][12] = new SkillName( 20, 20, 0, "减速", "缓慢", "降低进入到魔法结界内的怪兽移动速度");
        g_skillName[1][13] = new SkillName( 20, 10, 0, "持续时间", "魔法结界", "在魔法结界内，敌人移动速度降低50%");
        g_skillName[1][14] = new SkillName( 1, 1, 0, "恢复", "法力循环", "在魔法结界内，每秒恢复1%魔法值");
        g_skillName[1][15] = new SkillName( 5, 5, 0, "概率", "审判", "有一定概率重置毁灭的技能冷却");
        g_skillName[1][16] = new SkillName( 140, 20, 0, "伤害", "毁灭", "一道火柱从天而降，对敌人造成伤害");
        g_skillName[1][17] = new SkillName( 25, 25, 0, "概率", "末日", "随机的概率，每根火柱的伤害值增加一倍");
        g_skillName[1][18] = new SkillName( 20, 20, 0, "破坏", "痛苦", "增加黑暗之球的伤害值");
        g_skillName[1][19] = new SkillName( 1, 1, 0, "黑暗之球(数)", "黑暗之球", "向敌人发射黑暗之球进行攻击");
        g_skillName[1][20] = new SkillName( 20, 20, 0, "击退概率", "冲击", "被黑暗之球击中的敌人，有可能被击退");
        g_skillName[1][21] = new SkillName( 10, 5, 0, "榨取", "腐蚀", "榨取被诅咒敌人的体力，每秒1%");
        g_skillName[1][22] = new SkillName( 1, 1, 0, "对象(数)", "诅咒", "使敌人削弱，持续10秒");
        g_skillName[1][23] = new SkillName( 10, 5, 0, "榨取", "精神崩溃", "榨取被诅咒敌人的魔法值，每秒1%");
        g_skillName[1][24] = new SkillName( 10, 10, 0, "攻击力", "骨质增强", "增加亡灵战士的攻击力");
        g_skillName[1][25] = new SkillName( 60, 10, 0, "持续时间", "诱尸术", "劝化亡灵战士为自己战斗");
        g_skillName[1][26] = new SkillName( 1, 1, 0, "防御力增加", "契约", "增加亡灵战士的防御力");
        g_skillName[1][27] = new SkillName( 1, 1, 0, "雾(数)", "扩散", "增加毒雾的数量");
        g_skillName[1][28] = new SkillName( 25, 5, 0, "每秒伤害", "毒雾", "向周围散布毒雾，对敌人每秒造成一定伤害");
        g_skillName[1][29] = new SkillName( 1, 1, 0, "持续时间", "强化浓度", "增加毒雾的持续时间");
        g_skillName[1][30] = new SkillName( -1, -1, 0, "冷却", "预言", "减少地狱之门的冷却时间");
        g_skillName[1][31] = new SkillName( 80, 20, 0, "伤害", "地狱之门", "打开地狱之门，使敌人每秒受到一定伤害");
        g_skillName[1][32] = new SkillName( -10, -10, 0, "消耗", "贤能", "降低地狱之门的魔法消耗值");
        g_skillName[1][33] = new SkillName( 30, 20, 0, "恢复", "生命维持", "使用终极奥义时，恢复部分体力值");
        g_skillName[1][34] = new SkillName( 20, 10, 0, "持续时间", "终极奥义", "使用诅咒系，不会消耗掉魔法值");
        g_skillName[1][35] = new SkillName( -10, -10, 0, "冷却时间", "技能同化", "使用终极奥义后，降低其他所有技能的冷却时间");

        g_skillRevise[0][0] = new SkillRevise( 10, 10, "昏迷");
        g_skillRevise[0][1] = new SkillRevise( 30, 60, "伤害");
        g_skillRevise[0][2] = new SkillRevise( 20, 20, "伤害");
        g_skillRevise[0][3] = new SkillRevise( 10, 10, "伤害");
        g_skillRevise[0][4] = new SkillRevise( -50, 25, "伤害");
        g_skillRevise[0][5] = new SkillRevise( 10, 10, "暴击");
        g_skillRevise[0][6] = new SkillRevise( 3, 3, "流血");
        g_skillRevise[0][7] = new SkillRevise( 80, 20, "伤害");
        g_skillRevise[0][8] = new SkillRevise( 10, 10, "伤害");
        g_skillRevise[0][9] = new SkillRevise( 1, 1, "额外的");
        g_skillRevise[0][10] = new SkillRevise( 20, 20, "防御力");
        g_skillRevise[0][11] = new SkillRevise( 1, 1, "烙印");
        g_skillRevise[0][12] = new SkillRevise( 1, 1, "持续时间");
        g_skillRevise[0][13] = new SkillRevise( 20, 20, "暴击");
        g_skillRevise[0][14] = new SkillRevise( 20, 20, "恐怖");
        g_skillRevise[0][15] = new SkillRevise( 1, 1, "减少");
        g_skillRevise[0][16] = new SkillRevise( 5, 5, "适用体力");
        g_skillRevise[0][17] = new SkillRevise( 10, 10, "击退的概率");
        g_skillRevise[0][18] = new SkillRevise( 5, 5, "力量");
        g_skillRevise[0][19] = new SkillRevise( 5, 5, "属性");
        g_skillRevise[0][20] = new SkillRevise( 10, 10, "持续时间");
        g_skillRevise[0][21] = new SkillRevise( 5, 5, "抵抗");
        g_skillRevise[0][22] = new SkillRevise( 5, 5, "抵抗");
        g_skillRevise[0][23] = new SkillRevise( 10, 10, "持续时间");
        g_skillRevise[0][24] = new SkillRevise( 5, 5, "中毒的概率");
        g_skillRevise[0][25] = new SkillRevise( -90, 10, "受到的伤害");
        g_skillRevise[0][26] = new SkillRevise( 10, 10, "持续时间");
        g_skillRevise[0][27] = new SkillRevise( 4, 4, "获取");
        g_skillRevise[0][28] = new SkillRevise( 4, 4, "获取");
        g_skillRevise[0][29] = new SkillRevise( 20, 10, "持续时间");
        g_skillRevise[0][30] = new SkillRevise( 20, 10, "持续时间");
        g_skillRevise[0][31] = new SkillRevise( 20, 10, "持续时间");
        g_skillRevise[0][32] = new SkillRevise( 2, 1, "恢复量");
        g_skillRevise[0][33] = new SkillRevise( 2, 2, "速度");
        g_skillRevise[0][34] = new SkillRevise( 20, 10, "持续时间");
        g_skillRevise[0][35] = new SkillRevise( 0, 0, "分身(开)");
        // Gives every row-1 slot an object, so no g_skillRevise[1][i] is null after construction.
        // All 36 of these objects carry the same zero values.
        for (int i = 0; i < 36; i++) {
            g_skillRevise[1][i]=new SkillRevise( 0, 0, "");
        }
        //套装装备属性
        g_setItemEffect[0]=new SetItemEffect("攻击力+15%","防御力+15%","所有技能等级+1");
        g_setItemEffect[1]=new SetItemEffect("攻击力+15%","防御力+15%","所有技能等级+1");
        g_setItemEffect[2]=new SetItemEffect("所有抗性+20%","所有属性+15%","所有技能等级+1");
        g_setItemEffect[3]=new SetItemEffect("所有抗性+20%","所有属性+15%","所有技能等级+1");
        g_setItemEffect[4]=new SetItemEffect("反射15%受到的伤害","免疫特殊攻击","所有技能等级+1");
        g_setItemEffect[5]=new SetItemEffect("反射15%受到的伤害","免疫特殊攻击","所有技能等级+1");
        g_setItemEffect[6]=new SetItemEffect("恢复魔法消耗量30%的生命值","攻击时恢复3%生命值","所有技能等级+2");
        g_setItemEffect[7]=new SetItemEffect("恢复魔法消耗量30%的生命值","攻击时恢复3%魔法值","所有技能等级+2");
        //关卡名
        g_mapName[ 0]=new MapName(1002,2,"村庄前院");
        g_mapName[ 1]=new MapName(1004,2,"北部的三岔路口");
        g_mapName[ 2]=new MapName(1005,2,"海一顿南部1");
        g_mapName[ 3]=new MapName(1007,2,"远古遗迹1");
        g_mapName[ 4]=new MapName(1008,2,"海一顿北部2");
        g_mapName[ 5]=new MapName(1010,2,"北侧小路1");
        g_mapName[ 6]=new MapName(1013,2,"北部的发掘地2");
        g_mapName[ 7]=new MapName(1014,2,"平原东部的三岔口");
        g_mapName[ 8]=new MapName(1015,2,"被遗忘的平原1");
        g_mapName[ 9]=new MapName(1016,2,"南风坡1");
        g_mapName[10]=new MapName(1017,2,"被遗忘的平原2");
        g_mapName[11]=new MapName(1018,2,"南部的发掘地1");
        g_mapName[12]=new MapName(1019,2,"被遗忘的平原3");
        g_mapName[13]=new MapName(1020,2,"南风坡2");
        g_mapName[14]=new MapName(1021,2,"海一顿南部2");
        g_mapName[15]=new MapName(1022,2,"被遗忘的平原4");
        g_mapName[16]=new MapName(1024,3,"海岸的悬崖4");
        g_mapName[17]=new MapName(1025,3,"海岸的悬崖3");
        g_mapName[18]=new MapName(1026,3,"科斯塔海岸的尽头");
        g_mapName[19]=new MapName(1027,3,"海岸的悬崖2");
        g_mapName[20]=new MapName(1030,3,"冷风北海4");
        g_mapName[21]=new MapName(1031,3,"冷风北海1");
        g_mapName[22]=new MapName(1032,3,"通往科斯塔的路");
        g_mapName[23]=new MapName(1033,3,"冷风北海3");
        g_mapName[24]=new MapName(1034,3,"冷风北海2");
        g_mapName[25]=new MapName(1035,3,"北海海边1");
        g_mapName[26]=new MapName(1036,3,"科斯塔海岸内侧");
        g_mapName[27]=new MapName(1038,3,"北海的尽头");
        g_mapName[28]=new MapName(1039,3,"海岸的悬崖1");
        g_mapName[29]=new MapName(1040,3,"北海入口");
        g_mapName[30]=new MapName(1041,3,"科斯塔海岸");
        g_mapName[31]=new MapName(1043,3,"北海海边2");
        g_mapName[32]=new MapName(1045,3,"北海的野营地入口");
        g_mapName[33]=new MapName(1500,2,"野营地岔口");
        g_mapName[34]=new MapName(1501,2,"海一顿峡谷");
        g_mapName[35]=new MapName(1502,2,"野营地入口");
        g_mapName[36]=new MapName(1503,2,"平原的中央岔口");
        g_mapName[37]=new MapName(1504,2,"海一顿南部3");
        g_mapName[38]=new MapName(1505,2,"海一顿北部1");
        g_mapName[39]=new MapName(1506,2,"北侧小路2");
        g_mapName[40]=new MapName(1507,2,"北部发掘地1");
        g_mapName[41]=new MapName(1508,2,"南部发掘地2");
        g_mapName[42]=new MapName(1509,2,"远古遗迹2");
        g_mapName[43]=new MapName(1808,2,"北海海边3");
        g_mapName[44]=new MapName(1901,0,"村庄入口");
        g_mapName[45]=new MapName(1902,0,"广场东侧");
        g_mapName[46]=new MapName(1903,0,"广场西侧");
        g_mapName[47]=new MapName(1904,0,"圣光十字军");
        g_mapName[48]=new MapName(1905,0,"平原野营地");
        g_mapName[49]=new MapName(1906,0,"海岸哨所");
        g_mapName[50]=new MapName(1907,0,"北海野营地");
        g_mapName[51]=new MapName(1931,7,"大平原");
        g_mapName[52]=new MapName(1932,7,"诡异的海岸");
        g_mapName[53]=new MapName(1937,7,"远古遗迹禁地");
        g_mapName[54]=new MapName(2046,4,"奥义森林的南部");
        g_mapName[55]=new MapName(2047,4,"危险的森林岔口2");
        g_mapName[56]=new MapName(2048,4,"危险的森林岔口1");
        g_mapName[57]=new MapName(2049,4,"奥义森林入口");
        g_mapName[58]=new MapName(2050,4,"帕里诺的帐幕1");
        g_mapName[59]=new MapName(2051,4,"湿地1");
        g_mapName[60]=new MapName(2053,4,"雾气之路1");
        g_mapName[61]=new MapName(2054,4,"奥义森林的东南部");
        g_mapName[62]=new MapName(2055,4,"奥义森林的西南部");
        g_mapName[63]=new MapName(2056,4,"雾气之路2");
        g_mapName[64]=new MapName(2057,4,"阴影之林");
        g_mapName[65]=new MapName(2058,4,"旅者之路1");
        g_mapName[66]=new MapName(2059,4,"奥义森林的西部");
        g_mapName[67]=new MapName(2060,4,"旅者之路2");
        g_mapName[68]=new MapName(2061,4,"雾气之路3");
        g_mapName[69]=new MapName(2062,4,"奥义森林的东部");
        g_mapName[70]=new MapName(2063,4,"帕里诺的帐幕2");
        g_mapName[71]=new MapName(2064,4,"帕里诺的帐幕3");
        g_mapName[72]=new MapName(2908,0,"侦察队的驻地");
        g_mapName[73]=new MapName(2910,0,"骑士团的哨所");
        g_mapName[74]=new MapName(2933,7,"恶魔本拉的住所");
        g_mapName[75]=new MapName(3068,5,"开拓区域4");
        g_mapName[76]=new MapName(3069,5,"开拓区域3");
        g_mapName[77]=new MapName(3070,5,"开拓区域2");
        g_mapName[78]=new MapName(3071,5,"开拓区域1");
        g_mapName[79]=new MapName(3072,5,"爱伊伦中央道路3");
        g_mapName[80]=new MapName(3073,5,"危险的通道1");
        g_mapName[81]=new MapName(3074,5,"被遗弃的坑道1");
        g_mapName[82]=new MapName(3075,5,"被遗弃的坑道2");
        g_mapName[83]=new MapName(3076,5,"被遗弃的坑道3");
        g_mapName[84]=new MapName(3077,5,"被遗弃的坑道4");
        g_mapName[85]=new MapName(3078,5,"被遗弃的坑道5");
        g_mapName[86]=new MapName(3080,7,"废矿尽头");
        g_mapName[87]=new MapName(3081,5,"爱伊伦中央道路2");
        g_mapName[88]=new MapName(3082,5,"危险的通道2");
        g_mapName[89]=new MapName(3083,5,"爱伊伦中央道路1");
        g_mapName[90]=new MapName(3084,5,"危险的通道3");
        g_mapName[91]=new MapName(3085,5,"危险的通道4");
        g_mapName[92]=new MapName(3086,5,"危险的通道5");
        g_mapName[93]=new MapName(3087,5,"警戒区域1");
        g_mapName[94]=new MapName(3088,5,"警戒区域2");
        g_mapName[95]=new MapName(3089,5,"警戒区域3");
        g_mapName[96]=new MapName(3090,5,"警戒区域4");
        g_mapName[97]=new MapName(3092,1,"南侧警备区");
        g_mapName[98]=new MapName(3093,1,"爱伊伦广场");
        g_mapName[99]=new MapName(3094,1,"爱伊伦行政区");
        g_mapName[100]=new MapName(3095,1,"东侧警备区");
        g_mapName[101]=new MapName(4096,6,"混沌之路1");
        g_mapName[102]=new MapName(4097,6,"深渊1");
        g_mapName[103]=new MapName(4098,6,"炙热的广场");
        g_mapName[104]=new MapName(4099,6,"交战地区2");
        g_mapName[105]=new MapName(4100,6,"深渊3");
        g_mapName[106]=new MapName(4101,6,"龙岩窟4");
        g_mapName[107]=new MapName(4102,6,"混沌之路2");
        g_mapName[108]=new MapName(4103,6,"龙岩窟1");
        g_mapName[109]=new MapName(4104,6,"混沌之路4");
        g_mapName[110]=new MapName(4105,6,"混沌之路3");
        g_mapName[111]=new MapName(4106,6,"深渊2");
        g_mapName[112]=new MapName(4107,6,"交战地区1");
        g_mapName[113]=new MapName(4108,6,"交战地区3");
        g_mapName[114]=new MapName(4109,6,"地狱之路3");
        g_mapName[115]=new MapName(4110,6,"燃烧的马路1");
        g_mapName[116]=new MapName(4111,6,"龙岩窟2");
        g_mapName[117]=new MapName(4112,6,"龙岩窟3");
        g_mapName[118]=new MapName(4113,6,"燃烧的马路3");
        g_mapName[119]=new MapName(4114,6,"满是血迹的洞穴");
        g_mapName[120]=new MapName(4115,6,"燃烧的马路2");
        g_mapName[121]=new MapName(4116,6,"地狱之路2");
        g_mapName[122]=new MapName(4117,6,"地狱之路1");
        g_mapName[123]=new MapName(4911,1,"攻击队基地");
        g_mapName[124]=new MapName(4934,7,"炼狱");
        g_mapName[125]=new MapName(4935,6,"天空之门");

        /*
        精神系行动力技能解锁
        必须购入的部署点和其对应行动力的等级
        1,5,6,11,14,15,19,21,22,25,27,29,
        30,31,35,37,39,41,45,47,49,51,
        55,57,59,65,67,75
        以及每次需要部署点的数量
        100,300,400,800,1500,3000,5000,7000,8000,10000,
        15000,18000,20000,22000,25000,28000,30000,32000,35000,38000,
        40000,44000,50000,55000,60000,65000,70000,80000
         */
        g_nessActSkill[0] =new SkillGold( 1,100);
        g_nessActSkill[1] =new SkillGold( 5,300);
        g_nessActSkill[2] =new SkillGold( 6,400);
        g_nessActSkill[3] =new SkillGold(11,800);
        g_nessActSkill[4] =new SkillGold(14,1500);
        g_nessActSkill[5] =new SkillGold(15,3000);
        g_nessActSkill[6] =new SkillGold(19,5000);
        g_nessActSkill[7] =new SkillGold(21,7000);
        g_nessActSkill[8] =new SkillGold(22,8000);
        g_nessActSkill[9] =new SkillGold(25,10000);
        g_nessActSkill[10]=new SkillGold(27,15000);
        g_nessActSkill[11]=new SkillGold(29,18000);
        g_nessActSkill[12]=new SkillGold(30,20000);
        g_nessActSkill[13]=new SkillGold(31,22000);
        g_nessActSkill[14]=new SkillGold(35,25000);
        g_nessActSkill[15]=new SkillGold(37,28000);
        g_nessActSkill[16]=new SkillGold(39,30000);
        g_nessActSkill[17]=new SkillGold(41,32000);
        g_nessActSkill[18]=new SkillGold(45,35000);
        g_nessActSkill[19]=new SkillGold(47,38000);
        g_nessActSkill[20]=new SkillGold(49,40000);
        g_nessActSkill[21]=new SkillGold(51,44000);
        g_nessActSkill[22]=new SkillGold(55,50000);
        g_nessActSkill[23]=new SkillGold(57,55000);
        g_nessActSkill[24]=new SkillGold(59,60000);
        g_nessActSkill[25]=new SkillGold(65,65000);
        g_nessActSkill[26]=new SkillGold(67,70000);
        g_nessActSkill[27]=new SkillGold(75,80000);

        //specific change color mob info
        g_colorMob[0] =new ChangeColorInfo( 1,  1,  1, 17);
        g_colorMob[1] =new ChangeColorInfo(38,  1,  2, 17);
        g_colorMob[2] =new ChangeColorInfo( 4,  2,  1, 12);
        g_colorMob[3] =new ChangeColorInfo(25,  3,  1, 29);
        g_colorMob[4] =new ChangeColorInfo(28,  3,  1, 29);
        g_colorMob[5] =new ChangeColorInfo(29,  3,  2, 29);
        g_colorMob[6] =new ChangeColorInfo(13,  4,  1, 69);
        g_colorMob[7] =new ChangeColorInfo(14,  4,  1, 69);
        g_colorMob[8] =new ChangeColorInfo(10,  5,  1, 10);//--坚硬的克普
        g_colorMob[9] =new ChangeColorInfo(16,  6,  1, 59);
        g_colorMob[10]=new ChangeColorInfo(26,  7,  1, 17);
        g_colorMob[11]=new ChangeColorInfo(32,  7,  1, 17);
        g_colorMob[12]=new ChangeColorInfo(35,  7,  2, 17);
        g_colorMob[13]=new ChangeColorInfo(37,  7,  2, 17);
        g_colorMob[14]=new ChangeColorInfo(30,  8,  1, 63);
        g_colorMob[15]=new ChangeColorInfo(34,  8,  2, 63);
        g_colorMob[16]=new ChangeColorInfo(61,  8,  2, 63);
        g_colorMob[17]=new ChangeColorInfo(33,  9,  1, 17);
        g_colorMob[18]=new ChangeColorInfo(40,  9,  1, 17);
        g_colorMob[19]=new ChangeColorInfo(44,  9,  1, 17);
        g_colorMob[20]=new ChangeColorInfo(63,  9,  1, 17);
        g_colorMob[21]=new ChangeColorInfo(47,  9,  2, 17);
        g_colorMob[22]=new ChangeColorInfo(50,  9,  2, 17);
        g_colorMob[23]=new ChangeColorInfo(41, 10,  1,  15);
        g_colorMob[24]=new ChangeColorInfo(55, 12,  1, 16);
        g_colorMob[25]=new ChangeColorInfo(56, 12,  2, 16);
        g_colorMob[26]=new ChangeColorInfo(49, 13,  1, 37);
        g_colorMob[27]=new ChangeColorInfo(53, 13,  2, 37);
        g_colorMob[28]=new ChangeColorInfo(64, 13,  2, 37);
        g_colorMob[29]=new ChangeColorInfo(57, 14,  1, 21);
        g_colorMob[30]=new ChangeColorInfo(58, 14,  2, 21);

        //付费道具信息

        g_cashItem[0] =new CashItem(2642, 500,153,"");
        g_cashItem[1] =new CashItem(2643, 500,154,"");
        g_cashItem[2] =new CashItem(2644, 500,155,"");
        g_cashItem[3] =new CashItem(2645, 900,156,"");
        g_cashItem[4] =new CashItem(2646, 200,157,"");
        g_cashItem[5] =new CashItem(2647,2000,158,"");

        g_cashItem[6] =new CashItem(2648, 300,159,"");
        g_cashItem[7] =new CashItem(2649, 600,160,"");
        g_cashItem[8] =new CashItem(2650, 900,161,"");
        g_cashItem[9] =new CashItem(2651,3000,162,"");
        g_cashItem[10]=new CashItem(2652,5000,163,"");
        g_cashItem[11]=new CashItem(2653, 300,164,"");
        g_cashItem[12]=new CashItem(2654, 300,165,"");
        g_cashItem[13]=new CashItem(2655, 300,166,"");
        g_cashItem[14]=new CashItem(2656, 300,167,"");
        g_cashItem[15]=new CashItem(2657, 300,168,"");

        g_cashItem[16]=new CashItem(2658, 300,169,"");
        g_cashItem[17]=new CashItem(2732, 600,170,"");
        g_cashItem[18]=new CashItem(2659,1000,171,"");
        g_cashItem[19]=new CashItem(2660,3000,172,"");
        g_cashItem[20]=new CashItem(2661,5000,173,"");
        g_cashItem[21]=new CashItem(2662,1000,174,"");
        g_cashItem[22]=new CashItem(2663,7500,175,"");
        g_cashItem[23]=new CashItem(2664,15000,176,"");
        g_cashItem[24]=new CashItem(2665,30000,177,"");
        g_cashItem[25]=new CashItem(2666,1500,178,"");

        g_cashItem[26]=new CashItem(2667,4000,179,"");
        g_cashItem[27]=new CashItem(2668,7000,180,"");
        g_cashItem[28]=new CashItem(2669,10000,181,"");
        g_cashItem[29]=new CashItem(2670, 300,182,"");

        // Each loop below fills a pool up to a literal bound equal to the array's length, so no
        // slot of these arrays is null after construction. The bounds are not tied to the array
        // sizes. Shrinking an array without its loop throws ArrayIndexOutOfBoundsException here,
        // and growing one leaves the new slots null. Together these loops create 5,207 objects up
        // front, 3,000 of them MapObj.
        for (int i = 0; i < 250; i++) {
            g_item[i]=new Item();
        }

        for (int i = 0; i < 150; i++) {
            g_quest[i]=new Quest();
        }

        for (int i = 0; i < 30; i++) {
            g_event[i]=new Evnt();
        }

        for (int i = 0; i < 64; i++) {
            g_demage[i]=new DemageAni();
        }

        for (int i = 0; i < 200; i++) {
            g_mapSpr[i]=new MapSprite();
        }

        for (int i = 0; i < 3000; i++) {
            g_obj[i]=new MapObj();
        }

        for (int i = 0; i < 8; i++) {
            g_link[i]=new Link();
        }

        for (int i = 0; i < 256; i++) {
            g_mob[i]=new Mob();
        }

        for (int i = 0; i < 10; i++) {
            g_Storm[i]=new Storm();
        }

        for (int i = 0; i < 64; i++) {
            g_npc[i]=new Npc();
        }

        for (int i = 0; i < 30; i++) {
            g_saveMob[i]=new SaveMob();
        }

        for (int i = 0; i < 32; i++) {
            g_setItem[i]=new SetItem();
        }

        for (int i = 0; i < 20; i++) {
            g_dropItem[i]=new DropItem();
        }

        for (int i = 0; i < 20; i++) {
            g_dropBox[i]=new DropItem();
        }

        for (int i = 0; i < 20; i++) {
            g_effect[i]=new HitEffect();
        }

        for (int i = 0; i < 5; i++) {
            g_bubble[i]=new SpeechBubble();
        }

        for (int i = 0; i < 100; i++) {
            g_openTile[i]=new RoadTile();
        }

        for (int i = 0; i < 700; i++) {
            g_closedTile[i]=new RoadTile();
        }

        for (int i = 0; i < 80; i++) {
            g_script[i]=new Script();
        }


        for (int i = 0; i < 72; i++) {
            g_sprMob[i]=new MySprite();
        }

        for (int i = 0; i < 76; i++) {
            g_sprNpc[i]=new MySprite();
        }

        for (int i = 0; i < 20; i++) {
            g_sprObj[i]=new MySprite();
        }

    }

}
