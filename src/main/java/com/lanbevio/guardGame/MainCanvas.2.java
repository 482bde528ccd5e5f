package com.lanbevio.guardGame;
import com.lanbevio.guard.GlobalClass;
import com.lanbevio.guard.Image;
import com.lanbevio.guard.MainGame;

/**
 * Draws the in-game help screen. It holds the help images, the page text buffer and the arrow
 * highlight flags.
 */
public class MainCanvas implements MainGame
{
    /**
     * When set, image 6 replaces image 5 as the left arrow. Help_right swaps image 7 for image 8
     * on the right.
     */
    boolean Help_left;
    boolean Help_right;
    InfoKey g_menu = new InfoKey();
    /**
     * Sized 23. Fixed indices up to 21 are used, and the page indicator computes indices from
     * g_menu.cursor3, so pages must keep those indices below 23.
     */
    Image[] Img_help = new Image[23];
    /**
     * Holds up to 32 body lines for the current page. The draw loop always walks all 32 slots, so
     * each page's line count must stay within 32. Page 12 uses 29.
     */
    String[] strbuf = new String[32];

    /**
     * Redraws the whole help screen for the page in g_menu.cursor3 (0 to 14). Any other value
     * draws the frame and indicator with no text. The help parameter is not read.
     */
    void drawHelp(int help)
    {
        // Clear every slot on each call. Pages only write the indices they use, so without this,
        // lines from a longer page would still show under a shorter one.
        for (int i = 0; i <  strbuf.length; i++)
            strbuf[i] = null;
        int width = 0;
        int width_off1 = 0;
        int y_off2 = 0;
        // Adjustments for the 320 layout. The right arrow moves 3 px right, the text and the page
        // 0 image move 2 px right, and the back button rises 5 px.
        if(GlobalClass.screen_320)
        {
            width=3;
            width_off1 = 2;
            y_off2 = 5;
        }
        // Order matters. Background, then image 1, then the centred panel (image 2), so arrows and
        // text draw on top of the panel.
        szutil.szDrawImage(Img_help[0], 0, 0, szutil.g_grp.mainscreen);
        szutil.szDrawImage(Img_help[1], 5, 5, szutil.g_grp.mainscreen);
        szutil.szDrawImage(Img_help[2], szutil.g_dw/2-Img_help[2].getWidth()/2, szutil.g_dh/2-Img_help[2].getHeight()/2, szutil.g_grp.mainscreen);

        if(Help_left)
            szutil.szDrawImage(Img_help[6], 3, szutil.g_dh/2-Img_help[6].getHeight()/2, szutil.g_grp.mainscreen);
        else
            szutil.szDrawImage(Img_help[5], 3, szutil.g_dh/2-Img_help[5].getHeight()/2, szutil.g_grp.mainscreen);
        if(Help_right)
            szutil.szDrawImage(Img_help[8], szutil.g_dw - Img_help[8].getWidth() - 5+width, szutil.g_dh/2-Img_help[8].getHeight()/2, szutil.g_grp.mainscreen);
        else
            szutil.szDrawImage(Img_help[7], szutil.g_dw - Img_help[7].getWidth() - 5+width, szutil.g_dh/2-Img_help[7].getHeight()/2, szutil.g_grp.mainscreen);

        // Title colour for the page heading. The body text colour is set after the switch.
        szutil.szSetColor(255, 146, 0);
        switch(g_menu.cursor3)
        {
            case 0:
                // Page 0 has no text, only two images centred on the panel. Image 3 sits 32 px
                // left of centre, or 34 px on the 320 layout.
                szutil.szDrawImage(Img_help[3], szutil.g_dw/2-Img_help[3].getWidth()/2-32-width_off1, szutil.g_dh/2-Img_help[3].getHeight()/2, szutil.g_grp.mainscreen);
                szutil.szDrawImage(Img_help[4], szutil.g_dw/2-Img_help[4].getWidth()/2, szutil.g_dh/2-Img_help[4].getHeight()/2, szutil.g_grp.mainscreen);
                break;
            case 1:
                szutil.szDrawString("故事简介",  szutil.g_grp.hw, szutil.g_grp.hh-85, 2, szutil.g_grp.mainscreen);
                // Leading spaces indent the first line of a paragraph. The screen_320 block below
                // re-wraps the same text into shorter lines.
                strbuf[0] = "       宿命的轮回，血炼之魔百年一次降临世界。罗";
                strbuf[1] = "特和克里斯蒂作为故事的两个主人公，虽然是圣光";
                strbuf[2] = "十字军中最年轻的一代，却不得不去完成历史赋予";
                strbuf[3] = "他们拯救世界的使命。稚嫩的肩膀真的能够负担起";
                strbuf[4] = "这重责么……";
                // The 320 variant overwrites by index only. It must write at least as many lines
                // as the default set, or the default's trailing lines stay in the buffer.
                if(GlobalClass.screen_320)
                {
                    strbuf[0] = "       宿命的轮回，血炼之魔百年一次降临世界。";
                    strbuf[1] = "罗特和克里斯蒂作为故事的两个主人公，虽然";
                    strbuf[2] = "是圣光十字军中最年轻的一代，却不得不去完";
                    strbuf[3] = "成历史赋予他们拯救世界的使命。稚嫩的肩膀";
                    strbuf[4] = "真的能够负担起这重责么……";
                }
                break;
            case 2:
            {
                int y = szutil.g_grp.hh - 85;
                szutil.szDrawString("世界观",  szutil.g_grp.hw, y, 2, szutil.g_grp.mainscreen);
                int i = 0;
                strbuf[i++] = "       造物女神帕里诺创造了世界。但世界的发展却";
                strbuf[i++] = "远远超过了女神的想象。就好比一艘大船装的东西";
                strbuf[i++] = "越来越多，那么后果可想而知……于是女神创造了";
                strbuf[i++] = "她的儿子血炼之魔。由他来负责平衡这个世界。但";
                strbuf[i++] = "血炼魔的毁灭能力远远超出了想象，于是女神用尤";
                strbuf[i++] = "里安之剑将血炼魔封印在了天空之门。可世界始终";
                strbuf[i++] = "需要平衡。于是……每一百年，血炼魔将觉醒一次…";
                if(GlobalClass.screen_320)
                {
                    // Reset the index so the 320 lines overwrite from slot 0. This variant has 8
                    // lines against the default's 7, so nothing is left over.
                    i = 0;
                    strbuf[i++] = "       造物女神帕里诺创造了世界。但世界的发展";
                    strbuf[i++] = "却远远超过了女神的想象。就好比一艘大船装";
                    strbuf[i++] = "的东西越来越多，那么后果可想而知……于是女";
                    strbuf[i++] = "神创造了她的儿子血炼之魔。由他来负责平衡";
                    strbuf[i++] = "这个世界。但血炼魔的毁灭能力远远超出了想";
                    strbuf[i++] = "象，于是女神用尤里安之剑将血炼魔封印在了";
                    strbuf[i++] = "天空之门。可世界始终需要平衡。于是……每一";
                    strbuf[i++] = "百年，血炼魔将觉醒一次…";
                }
                break;
            }
            case 3:
                szutil.szDrawString("主要势力",  szutil.g_grp.hw, szutil.g_grp.hh-85, 2, szutil.g_grp.mainscreen);
                strbuf[0] = "       圣光十字军：";
                strbuf[1] = "信仰圣光，正义并且勇敢的守护者，基地坐落于海";
                strbuf[2] = "一顿乡村。职责是遵从圣光，驱除黑暗。";
                strbuf[3] = "       魔都：";
                strbuf[4] = "强大的黑暗势力。推崇血炼魔之邪恶力量。领导人";
                strbuf[5] = "极其神秘，从未现身。";
                strbuf[6] = "       爱伊伦王国:";
                strbuf[7] = "最强大繁华 的王国。那里的人们热爱生活，在国王";
                strbuf[8] = "的领导下，一次次勇敢的和邪恶力量对抗。";
                if(GlobalClass.screen_320)
                {
                    strbuf[0] = "       圣光十字军：";
                    strbuf[1] = "信仰圣光，正义并且勇敢的守护者，基地坐落";
                    strbuf[2] = "于海一顿乡村。职责是遵从圣光，驱除黑暗。";
                    strbuf[3] = "       魔都：";
                    strbuf[4] = "强大的黑暗势力。推崇血炼魔之邪恶力量。领";
                    strbuf[5] = "导人极其神秘，从未现身。";
                    strbuf[6] = "       爱伊伦王国:";
                    strbuf[7] = "最强大繁华 的王国。那里的人们热爱生活，在";
                    strbuf[8] = "国王的领导下，一次次勇敢的和邪恶力量对抗。";
                }
                break;
            case 4:
            {
                int i = 0;
                int y = szutil.g_grp.hh - 85;
                szutil.szDrawString("出场人物",  szutil.g_grp.hw, y, 2, szutil.g_grp.mainscreen);
                strbuf[i++] = "       罗特：年仅十七岁的勇敢少年，拥有不俗的剑";
                strbuf[i++] = "法。由于祖先都在血炼之年出生，所以自身拥有血";
                strbuf[i++] = "炼之气。自小向往加入圣光十字军，成为真正的勇";
                strbuf[i++] = "士。";
                strbuf[i++] = "       克里斯蒂: 圣光十字军领导人露西的独生女。";
                strbuf[i++] = "与罗特年纪相当，是个非常淘气的小家伙。虽然体";
                strbuf[i++] = "质不强，但会使用强大的魔法。";
                strbuf[i++] = "       露西：圣光十字军的领导者。实力强大，并且";
                strbuf[i++] = "有很强的个人号召力和魅力。";
                strbuf[i++] = "       巴勒：爱伊伦之王，勇猛果敢，当之无愧的";
                strbuf[i++] = "王中之王。";
                if(GlobalClass.screen_320)
                {
                    // Both variants of this page write exactly slots 0 to 10.
                    strbuf[0] = "       罗特：年仅十七岁的勇敢少年，拥有不俗的";
                    strbuf[1] = "剑法。由于祖先都在血炼之年出生，所以自身";
                    strbuf[2] = "拥有血炼之气。自小向往加入圣光十字军，成";
                    strbuf[3] = "为真正的勇士。";
                    strbuf[4] = "       克里斯蒂: 圣光十字军领导人露西的独生";
                    strbuf[5] = "女。与罗特年纪相当，是个非常淘气的小家伙。";
                    strbuf[6] = "虽然体质不强，但会使用强大的魔法。";
                    strbuf[7] = "       露西：圣光十字军的领导者。实力强大，";
                    strbuf[8] = "并且有很强的个人号召力和魅力。";
                    strbuf[9] = "       巴勒：爱伊伦之王，勇猛果敢，当之无愧";
                    strbuf[10] = "的王中之王。";
                }
                break;
            }
            case 5:
                szutil.szDrawString("人物成长",  szutil.g_grp.hw, szutil.g_grp.hh-85, 2, szutil.g_grp.mainscreen);
                strbuf[0] = "       人物每提升一个等级，会获得四个属性点和一";
                strbuf[1] = "个技能点。属性点用来提升人物基础属性值，技能";
                strbuf[2] = "点可以用来提升人物的技能。在技能训练师那里，";
                strbuf[3] = "可以花费金币学习技能。";
                if(GlobalClass.screen_320)
                {
                    strbuf[0] = "       人物每提升一个等级，会获得四个属性点和";
                    strbuf[1] = "一个技能点。属性点用来提升人物基础属性值";
                    strbuf[2] = "，技能点可以用来提升人物的技能。在技能训";
                    strbuf[3] = "练师那里，可以花费金币学习技能。";
                }
                break;
            case 6:
            {
                int i = 0;
                int y = szutil.g_grp.hh - 85;
                szutil.szDrawString("属性说明",  szutil.g_grp.hw, y, 2, szutil.g_grp.mainscreen);
                // Empty strings are deliberate blank lines that separate the groups, each taking
                // one 15 px row.
                strbuf[i++] = "<力量>";
                strbuf[i++] = "提升基础攻击力";
                strbuf[i++] = "提高攻击打出上限值的概率";
                strbuf[i++] = "";
                strbuf[i++] = "<敏捷>";
                strbuf[i++] = "增加命中率";
                strbuf[i++] = "提升暴击率";
                strbuf[i++] = "";
                strbuf[i++] = "<体力>";
                strbuf[i++] = "增加生命值上限";
                strbuf[i++] = "提高防御力";
                strbuf[i++] = "";
                strbuf[i++] = "<智力>";
                strbuf[i++] = "增加法术攻击力";
                strbuf[i++] = "提升魔法值上限";
                break;
            }
            case 7:
            {
                int i = 0;
                int y = szutil.g_grp.hh - 85;
                szutil.szDrawString("攻击特效",  szutil.g_grp.hw, y, 2, szutil.g_grp.mainscreen);
                strbuf[i++] = "一些攻击会附带攻击特效。";
                strbuf[i++] = "";
                strbuf[i++] = "<流血>";
                strbuf[i++] = "每秒流失3%的体力，持续12秒。";
                strbuf[i++] = "";
                strbuf[i++] = "<削弱>";
                strbuf[i++] = "昏迷8秒，防御力降为0。";
                strbuf[i++] = "";
                strbuf[i++] = "<感染>";
                strbuf[i++] = "每秒流失5%的魔法值，无法使用技能。";
                strbuf[i++] = "";
                strbuf[i++] = "<冻结>";
                strbuf[i++] = "攻击速度和移动速度降低50%，持续8秒。";
                break;
            }
            case 8:
            {
                int i = 0;
                szutil.szDrawString("技能特点",  szutil.g_grp.hw, szutil.g_grp.hh-85, 2, szutil.g_grp.mainscreen);
                strbuf[i++] = "<罗特>";
                strbuf[i++] = "战斗特性：具有强悍的战斗技巧，能够连续的对敌";
                strbuf[i++] = "人进行攻击。";
                strbuf[i++] = "敏锐特性：具有灵活的战斗技巧，使用高超的战斗";
                strbuf[i++] = "技能。掌握战斗的节奏以击败对手。";
                strbuf[i++] = "<克里斯蒂>";
                strbuf[i++] = "魔法特性：利用元素之力释放强大的魔法攻击敌人。";
                strbuf[i++] = "诅咒特性：利用黑暗法术进行诅咒或者召唤，彻底";
                strbuf[i++] = "的击败敌人。";
                if(GlobalClass.screen_320)
                {
                    strbuf[0] = "<罗特>";
                    strbuf[1] = "战斗特性：具有强悍的战斗技巧，能够连续的";
                    strbuf[2] = "对敌人进行攻击。";
                    strbuf[3] = "敏锐特性：具有灵活的战斗技巧，使用高超的";
                    strbuf[4] = "战斗技能。掌握战斗的节奏以击败对手。";
                    strbuf[5] = "<克里斯蒂>";
                    strbuf[6] = "魔法特性：利用元素之力释放魔法攻击敌人。";
                    strbuf[7] = "诅咒特性：利用黑暗法术进行诅咒或者召唤，";
                    strbuf[8] = "彻底的击败敌人。";
                }
                break;
            }
            case 9:
                szutil.szSetColor(255, 146, 0);
                szutil.szDrawString("分配天赋点",  szutil.g_grp.hw, szutil.g_grp.hh-85, 2, szutil.g_grp.mainscreen);
                strbuf[0] = "       支付给训练师一定的金币，就可以学习技能。";
                strbuf[1] = "通过升级可以获得天赋点，并可按照个人的喜好分";
                strbuf[2] = "配天赋点。分配的方式不同，会产生完全不同的效";
                strbuf[3] = "果和攻击方式。所以慎重考虑，然后按照自己的想";
                strbuf[4] = "法去战斗吧。";
                if(GlobalClass.screen_320)
                {
                    strbuf[0] = "       支付给训练师一定的金币，就可以学习技";
                    strbuf[1] = "能。通过升级可以获得天赋点，并可按照个人";
                    strbuf[2] = "的喜好分配天赋点。分配的方式不同，会产生";
                    strbuf[3] = "完全不同的效果和攻击方式。所以慎重考虑，";
                    strbuf[4] = "然后按照自己的想法去战斗吧。";
                }
                break;
            case 10:
                szutil.szSetColor(255, 146, 0);
                szutil.szDrawString("插槽",  szutil.g_grp.hw, szutil.g_grp.hh-85, 2, szutil.g_grp.mainscreen);
                strbuf[0] = "       在武器或者装备上会有插槽。插槽可以用来镶";
                strbuf[1] = "嵌神石或者魔石。镶嵌之后的装备会拥有附加的属";
                strbuf[2] = "性。每个装备会有零到三个插槽不等。在帽子上，";
                strbuf[3] = "如果按照相应的奥义组合镶嵌魔石，将会获得非常";
                strbuf[4] = "强大的力量。";
                if(GlobalClass.screen_320)
                {
                    strbuf[0] = "       在武器或者装备上会有插槽。插槽可以用来";
                    strbuf[1] = "镶嵌神石或者魔石。镶嵌之后的装备会拥有附";
                    strbuf[2] = "加的属性。每个装备会有零到三个插槽不等。";
                    strbuf[3] = "在帽子上，如果按照相应的奥义组合镶嵌魔石，";
                    strbuf[4] = "将会获得非常强大的力量。";
                }
                break;
            case 11:
            {
                int i = 0;
                szutil.szSetColor(255, 146, 0);
                szutil.szDrawString("魔石",  szutil.g_grp.hw, szutil.g_grp.hh-85, 2, szutil.g_grp.mainscreen);
                strbuf[i++] = "魔血生命: 每秒恢复生命值0.5%";
                strbuf[i++] = "魔力精华: 每秒恢复魔法值0.5%";
                strbuf[i++] = "强效生命: 体力药水恢复量增加20%";
                strbuf[i++] = "强效魔法: 魔力药水恢复量增加20%";
                strbuf[i++] = "凝效水晶: 流血抗性增加10%";
                strbuf[i++] = "唤醒水晶: 感染抗性增加10%";
                strbuf[i++] = "清醒水晶: 削弱抗性增加10%";
                strbuf[i++] = "坚毅水晶: 冻结抗性增加10%";
                strbuf[i++] = "魔力迅捷: 技能冷却减少5%";
                strbuf[i++] = "迅影之风: 移动速度增加25%";
                strbuf[i++] = "魔性灵动: 施法速度提高10%";
                strbuf[i++] = "自然觉醒: 攻击时，有1%的概率激活";
                strbuf[i++] = "冷却的技能";
                strbuf[i++] = "元素之灵: 攻击时，有1%的概率恢复";
                strbuf[i++] = "5%魔法值";
                strbuf[i++] = "嗜血之魂: 攻击时，有1%的概率恢复";
                strbuf[i++] = "5%生命值";
                break;
            }
            case 12:
                szutil.szSetColor(255, 146, 0);
                szutil.szDrawString("魔石组合",  szutil.g_grp.hw, szutil.g_grp.hh-85, 2, szutil.g_grp.mainscreen);
                // Longest page at 29 lines (slots 0 to 28). That is 435 px of text against a 150
                // px clip, so it needs up to 285 px of scroll to reach the last line.
                strbuf[0] = "炼金术师：";
                strbuf[1] = "强效魔法 + 唤醒水晶 + 凝效水晶";
                strbuf[2] = "";
                strbuf[3] = "哲人：";
                strbuf[4] = "魔血生命 + 强效魔法 + 清醒水晶";
                strbuf[5] = "";
                strbuf[6] = "大贤者：";
                strbuf[7] = "强效生命 + 魔力精华 + 魔血生命";
                strbuf[8] = "";
                strbuf[9] = "守护者：";
                strbuf[10] = "唤醒水晶 + 强效生命 + 魔力精华";
                strbuf[11] = "";
                strbuf[12] = "传承者：";
                strbuf[13] = "清醒水晶 + 凝效水晶 + 唤醒水晶";
                strbuf[14] = "";
                strbuf[15] = "圣光使者：";
                strbuf[16] = "元素之灵 + 坚毅水晶 + 魔力迅捷";
                strbuf[17] = "";
                strbuf[18] = "奥义师：";
                strbuf[19] = "魔力迅捷 + 嗜血之魂 + 自然觉醒";
                strbuf[20] = "";
                strbuf[21] = "先知：";
                strbuf[22] = "坚毅水晶 + 魔性灵动 + 自然觉醒";
                strbuf[23] = "";
                strbuf[24] = "死亡炼狱：";
                strbuf[25] = "自然觉醒 + 迅影之风 + 元素之灵";
                strbuf[26] = "";
                strbuf[27] = "圣光普照：";
                strbuf[28] = "嗜血之魂 + 自然觉醒 + 嗜血之魂";
                break;
            case 13:
                szutil.szSetColor(255, 146, 0);
                szutil.szDrawString("神石",  szutil.g_grp.hw, szutil.g_grp.hh-85, 2, szutil.g_grp.mainscreen);
                strbuf[0] = "斗志神石: 增加力量";
                strbuf[1] = "暗杀神石: 增加敏捷度";
                strbuf[2] = "巨人神石: 增加体力";
                strbuf[3] = "圣灵神石: 增加智力";
                strbuf[4] = "圣力神石: 增加攻击力";
                strbuf[5] = "不屈神石: 增加防御力";
                strbuf[6] = "灵性神石: 增加命中率";
                strbuf[7] = "屠戮神石: 增加暴击率";
                strbuf[8] = "石纹神石: 增加抵抗力";
                break;
            case 14:
                szutil.szSetColor(255, 146, 0);
                szutil.szDrawString("装备",  szutil.g_grp.hw, szutil.g_grp.hh-85, 2, szutil.g_grp.mainscreen);
                strbuf[0] = "普通装备：";
                strbuf[1] = "白色，除物品自身属性外，并无其他特性。";
                strbuf[2] = "稀有装备：";
                strbuf[3] = "蓝色，最多有两个附加属性，可打孔。";
                strbuf[4] = "史诗装备：";
                strbuf[5] = "黄色，最多有三个附加属性，可打孔。";
                strbuf[6] = "传奇装备：";
                strbuf[7] = "紫色，最多有四个附加属性，可打孔。";
                strbuf[8] = "神器套装：";
                strbuf[9] = "红色物品，有四个附加属性和插孔，具有神器";
                strbuf[10] = "级套装属性。";
                break;
        }
        // Text lines, clipped to the help panel and scrolled by the saved offsets
        int i = 0;
        // Body text colour, which overrides the orange set before the switch.
        szutil.szSetColor(255, 255, 255);
        // Clip to the panel width and a 150 px band starting 2 px above the first text line. That
        // band fits 10 lines of 15 px, and anything scrolled outside it is cut off.
        szutil.g_theApp.setClip(szutil.g_dw/2-Img_help[2].getWidth()/2, szutil.g_grp.hh-62, Img_help[2].getWidth(), 150);

        for (; i < strbuf.length; ++i) {
            // Line i is drawn at hh - 60 + i*15, minus both scroll offsets. For example, with hh =
            // 160 and no scroll, line 2 lands at 130. Scrolling subtracts from every line, moving
            // the text up.
            szutil.szDrawString(strbuf[i],  szutil.g_grp.hw-145+width_off1, (szutil.g_grp.hh-60+i*15-szutil.g_maingame.Help_saveY-szutil.g_maingame.Help_savey), 1, szutil.g_grp.mainscreen);
        }

        // Restore the full-screen clip. Without this, the page indicator and back button drawn
        // next would be cut to the panel.
        szutil.g_theApp.setClip(0, 0, szutil.g_dw, szutil.g_dh);

        if(GlobalClass.screen_320)
        {
            // Page indicator left of image 9. Below page 9 it is one image at index cursor3+11 (11
            // to 19). From page 9 on it is image 11 followed by image cursor3+1 (10 to 15). Both
            // end 3 px left of image 9.
            if(g_menu.cursor3<9){
                szutil.szDrawImage(Img_help[g_menu.cursor3+11],  szutil.g_dw/2-Img_help[9].getWidth()/2-Img_help[11].getWidth()-3, szutil.g_dh-20, szutil.g_grp.mainscreen);
            }else{
                // Shift image 11 further left by the width of the second image, so the pair stays
                // right-aligned against image 9.
                szutil.szDrawImage(Img_help[11],  szutil.g_dw/2-Img_help[9].getWidth()/2-Img_help[g_menu.cursor3+1].getWidth()-Img_help[11].getWidth()-3, szutil.g_dh-20, szutil.g_grp.mainscreen);
                szutil.szDrawImage(Img_help[g_menu.cursor3+1],  szutil.g_dw/2-Img_help[9].getWidth()/2-Img_help[11].getWidth()-3, szutil.g_dh-20, szutil.g_grp.mainscreen);
            }
            szutil.szDrawImage(Img_help[9], szutil.g_dw/2-Img_help[9].getWidth()/2, szutil.g_dh-20, szutil.g_grp.mainscreen);
            // The right side always shows images 11 and 15, starting 3 px right of image 9.
            szutil.szDrawImage(Img_help[11],  szutil.g_dw/2+Img_help[9].getWidth()/2+3, szutil.g_dh-20, szutil.g_grp.mainscreen);
            szutil.szDrawImage(Img_help[15],  szutil.g_dw/2+Img_help[9].getWidth()/2+Img_help[11].getWidth()+3, szutil.g_dh-20, szutil.g_grp.mainscreen);
        }
        else
        {
            // Same indicator as the 320 branch. Here it is placed 5 px below the panel instead of
            // 20 px above the screen bottom.
            if(g_menu.cursor3<9){
                szutil.szDrawImage(Img_help[g_menu.cursor3+11],  szutil.g_dw/2-Img_help[9].getWidth()/2-Img_help[11].getWidth()-3, szutil.g_dh/2+Img_help[2].getHeight()/2+5, szutil.g_grp.mainscreen);
            }else{
                szutil.szDrawImage(Img_help[11],  szutil.g_dw/2-Img_help[9].getWidth()/2-Img_help[g_menu.cursor3+1].getWidth()-Img_help[11].getWidth()-3, szutil.g_dh/2+Img_help[2].getHeight()/2+5, szutil.g_grp.mainscreen);
                szutil.szDrawImage(Img_help[g_menu.cursor3+1],  szutil.g_dw/2-Img_help[9].getWidth()/2-Img_help[11].getWidth()-3, szutil.g_dh/2+Img_help[2].getHeight()/2+5, szutil.g_grp.mainscreen);
            }
            szutil.szDrawImage(Img_help[9], szutil.g_dw/2-Img_help[9].getWidth()/2, szutil.g_dh/2+Img_help[2].getHeight()/2+5, szutil.g_grp.mainscreen);
            szutil.szDrawImage(Img_help[11],  szutil.g_dw/2+Img_help[9].getWidth()/2+3, szutil.g_dh/2+Img_help[2].getHeight()/2+5, szutil.g_grp.mainscreen);
            szutil.szDrawImage(Img_help[15],  szutil.g_dw/2+Img_help[9].getWidth()/2+Img_help[11].getWidth()+3, szutil.g_dh/2+Img_help[2].getHeight()/2+5, szutil.g_grp.mainscreen);
        }
        // Touch_Back picks image 21 over image 20 for the back button in the top-right corner, 10
        // px from the right edge.
        if(!szutil.g_maingame.Touch_Back)
            szutil.szDrawImage(Img_help[20], szutil.g_dw-Img_help[20].getWidth()-10, 10-y_off2, szutil.g_grp.mainscreen);
        else
            szutil.szDrawImage(Img_help[21], szutil.g_dw-Img_help[21].getWidth()-10 , 10-y_off2, szutil.g_grp.mainscreen);
    }
}
