package com.lanbevio.guardGame;

import android.graphics.Matrix;

import cn.cmgame.billing.api.GameInterface;
import com.lanbevio.guard.Font;
import com.lanbevio.guard.Graphics;
import com.lanbevio.guard.Image;
import com.lanbevio.guard.MainActivity;
import com.lanbevio.guard.MainGame;

/**
 * Central game object handed the engine's lifecycle callbacks. It also publishes itself in
 * g_MainCanvas so other classes can reach the live instance.
 */
public class MainCanvas implements MainGame {
    public static MainCanvas g_MainCanvas;
    public Touch touch;
    int g_gameState; // 全局游戏状态变量，回调方法使用
    MySprite g_sprSelectHero = new MySprite();
    Image Img_BG = new Image();
    Image[] Img_Slot = new Image[9];
    Image[] Img_help = new Image[23];
    MySprite g_sprTitle = new MySprite();
    boolean SelectSlot_delete1;
    boolean SelectSlot_delete2;
    boolean SelectSlot_delete3;
    boolean SelectSlot_touch1;
    boolean SelectSlot_touch2;
    boolean SelectSlot_touch3;
    boolean Music_touch;
    boolean Sound_touch;
    boolean Vib_touch;
    boolean Helmet_touch;
    boolean Menu_touch;
    boolean Help_left;
    boolean Help_right;
    boolean g_bPressed;
    boolean SelectHero_LEFT;
    int SelectHero_Movex;
    boolean SelectHero_RIGHT;

    public MainCanvas(Graphics grp) {
        // The static is set before any other setup, so anything the rest of the constructor calls
        // can already reach this instance through g_MainCanvas.
        g_MainCanvas = this;
        szutil.g_theApp = grp;

        // 画布初始化
        szutil.g_grp = new SzGraphic_T();
        Img_BG = szutil.szCreateImage("BG.png");

        _Sound._Sound_init();

        // Every one of the 1600 sprite resource slots gets a fresh SpriteRes, so no slot is ever
        // null after construction.
        for (int i = 0; i < 1600; i++)
            szutil.gSpriteRes[i] = new SpriteRes();

        // 游戏分辨率
        if (MainActivity.deviceWidth >= 800) {
            szutil.g_dw = 400;
            szutil.g_dh = 240;
        } else if (MainActivity.deviceWidth == 480) {
            szutil.g_dw = 400;
            szutil.g_dh = 240;
        } else if (MainActivity.deviceWidth == 320) {
            szutil.g_dw = 320;
            szutil.g_dh = 240;
        }

        szutil.g_grp.dw = szutil.g_dw;
        szutil.g_grp.dh = szutil.g_dh;
        // The half sizes are the centre point used by all the layout maths. For example, 400x240
        // gives hw 200 and hh 120.
        szutil.g_grp.hw = szutil.g_dw >> 1;
        szutil.g_grp.hh = szutil.g_dh >> 1;
        szutil.g_grp.mainscreen = grp;

        // This runs only after the logical size and mainscreen are stored on g_grp.
        szutil.szutil_init();
        GameInterface.initializeApp(Graphics.m_activity);
        initVar();
        startClet();

        szutil.g_Font = Font.getFont(1, 2, 3);

        touch = new Touch(grp, this);
        // The two back button images are written into szutil.g_maingame, so that object must
        // already be set when this constructor reaches here.
        szutil.g_maingame.Img_Back[0] = szutil.szCreateImage("back.png");
        szutil.g_maingame.Img_Back[1] = szutil.szCreateImage("back1.png");
    }

    @Override
    public int GetGameSpeed() {
        // 变速
        return g_option.speed;
    }

    /**
     * Only two states react to the back key. In state 25 it opens message 28, and in state 11 it
     * shows the billing SDK exit dialog. Every other state ignores the key.
     */
    @Override
    public void OnBack() {
        if (g_gameState == 25) {
            szutil.g_maingame.goMsg(28, true, false);

        } else if (g_gameState == 11) {
            GameInterface.exit(Graphics.m_activity, new GameInterface.GameExitCallback() {
                public void onConfirmExit() {
                    // Only a confirmed exit finishes the activity. Cancelling leaves the game
                    // running exactly as it was.
                    Graphics.m_activity.finish();
                }

                public void onCancelExit() {

                }
            });

        }

    }

    @Override
    public void OnPause() {
        // All sounds are stopped on pause, so resuming must restart any music that should keep
        // playing.
        _Sound.szStopSoundAll();

    }

    @Override
    public void OnResume() {
        // Nothing happens on resume unless the app marked itself paused. In state 25 the info menu
        // is reopened, and in state 11 the "title" sound is started again.
        if (szutil.g_theApp.m_GamePause) {
            if (g_gameState == 25) {
                szutil.g_maingame.goInfoMenu();
            } else if (g_gameState == 11) {
                _Sound.szPlaySound("title", true, 0);
            }
        }
    }

    @Override
    public void StopAllSound() {
    }

    @Override
    public void Update() {
    }

    @Override
    public void UpdateSound(int asynTimer) {

    }

    @Override
    public void Render() {
        // Rendering is fully delegated to paint on the app graphics. Update is empty, so this
        // class does not advance any state per frame.
        paint(szutil.g_theApp);
    }

    int g_fps;//帧频 Frames Per Second
    int g_cnt;//计数器 Counter
    long g_curtime, g_prevtime;
    int[] Menu_index = new int[6];
    int Option;

    short g_scrollUpDown;
    int title_count;
    int title_menu;

    int g_snd;
    long g_sndtime;
    int g_resLgGuide;

    int g_keyDelay;

    boolean g_bUseZiku = true;

    String g_errorMsg;

    int g_NowSpeed = 100;

    int g_tmpSpeed = 0;

    int g_prevState;

    long g_cnt2, g_nowtime;

    int g_gameState_save;

    long g_currentTime = 0;

    long g_NowTime = szutil.CurrentTime();

    int dTime = 0;

    Image g_imgArrow1, g_imgFree, g_imgDelete, g_imgAnykey, g_imgGrade;

    Hero g_hero = new Hero();

    TouchInfo g_touchinfo = new TouchInfo();

    InfoKey g_menu = new InfoKey();

    Image g_imgGIcon[] = new Image[257];

    DialogMsg g_message = new DialogMsg();

    short BaseAbility[][] = {{10, 11, 9, 5, 85, 8, 100, 12},
            {5, 8, 7, 15, 85, 10, 70, 80}};

    Image[] g_imgDeNum = new Image[5];
    Image[] g_imgSmNum = new Image[4];
    Image[] g_imgLoading = new Image[2];

    MySprite g_sprSelectSlot = new MySprite();

    int Speed_x, Music_x;

    Option g_option = new Option();

    SaveSlot[] g_saveslot = new SaveSlot[3];

    Image[] g_imgTitle = new Image[27];

    String g_sPrologue[] = {"天空之门封印，百年开启一次", "血炼之魔苏醒，黑暗笼罩大地",
            "亡灵天灾将踏出魔域世界……", "面对这惊世浩劫，圣光护佑着人类一次次顽强的战胜恶魔。",
            "就在这光明理所当然战胜黑暗的神话里，", "血炼之年悄无声息的再一次到来。", "在人类不易察觉的角落，",
            "那陈旧的圣光封印，出现了一丝退化的松动……"};

    int Selecthero_depth;

    Image[] Img_MENU = new Image[19];
    Matrix mXatrix = new Matrix();
    float scale = 2.0f;
    int count = 0;
    Image[] Img_SelectHero = new Image[12 + 2];
    Image Img_SelectHeroF = new Image();
    int Selecthero_cursor;
    float Selecthero_scale = 1.0f;
    float Prologue_scale = 1.0f;
    String[] strbuf1 = new String[10 + 1];
    String[] strbuf = new String[32];
    Image[] Img_OPTION = new Image[10 + 2];
    int g_zoom;

    // 绘制设置界面
    void drawConfig(int index) {
        draw_BG();
        // The shown index is kept in Option so other code can tell which layout is on screen.
        Option = index;
        if (index == 0) {
            drawMainMenu();
            // The panel is built from a header at hh/2 minus half its height, middle pieces
            // stacked every Img_OPTION[1] height below the header's middle, and a footer after the
            // last middle piece. With hh 120, the header is centred on y 60.
            szutil.szDrawImage(
                    Img_OPTION[0],
                    szutil.g_grp.hw
                            - Img_OPTION[0].getWidth() / 2
                            - 3,
                    szutil.g_grp.hh / 2
                            - Img_OPTION[0]
                            .getHeight()
                            / 2,
                    szutil.g_grp.mainscreen);
            szutil.szDrawImage(
                    Img_OPTION[1],
                    szutil.g_grp.hw
                            - Img_OPTION[1]
                            .getWidth() / 2,
                    szutil.g_grp.hh
                            / 2
                            + Img_OPTION[0]
                            .getHeight()
                            / 2,
                    szutil.g_grp.mainscreen);
            szutil.szDrawImage(
                    Img_OPTION[1],
                    szutil.g_grp.hw
                            - Img_OPTION[1]
                            .getWidth() / 2,
                    szutil.g_grp.hh
                            / 2
                            + Img_OPTION[0]
                            .getHeight()
                            / 2
                            + Img_OPTION[1]
                            .getHeight(),
                    szutil.g_grp.mainscreen);
            szutil.szDrawImage(
                    Img_OPTION[1],
                    szutil.g_grp.hw
                            - Img_OPTION[1]
                            .getWidth() / 2,
                    szutil.g_grp.hh
                            / 2
                            + Img_OPTION[0]
                            .getHeight()
                            / 2
                            + Img_OPTION[1]
                            .getHeight()
                            * 2,
                    szutil.g_grp.mainscreen);
            szutil.szDrawImage(
                    Img_OPTION[2],
                    szutil.g_grp.hw
                            - Img_OPTION[2]
                            .getWidth() / 2,
                    szutil.g_grp.hh
                            / 2
                            + Img_OPTION[0]
                            .getHeight()
                            / 2
                            + Img_OPTION[1]
                            .getHeight()
                            * 3,
                    szutil.g_grp.mainscreen);
        } else {

            szutil.szDrawImage(
                    Img_OPTION[0],
                    szutil.g_grp.hw
                            - Img_OPTION[0].getWidth() / 2
                            - 3,
                    szutil.g_grp.hh / 2
                            - Img_OPTION[0]
                            .getHeight()
                            / 2,
                    szutil.g_grp.mainscreen);
            szutil.szDrawImage(
                    Img_OPTION[1],
                    szutil.g_grp.hw
                            - Img_OPTION[1]
                            .getWidth() / 2,
                    szutil.g_grp.hh
                            / 2
                            + Img_OPTION[0]
                            .getHeight()
                            / 2,
                    szutil.g_grp.mainscreen);
            szutil.szDrawImage(
                    Img_OPTION[1],
                    szutil.g_grp.hw
                            - Img_OPTION[1]
                            .getWidth() / 2,
                    szutil.g_grp.hh
                            / 2
                            + Img_OPTION[0]
                            .getHeight()
                            / 2
                            + Img_OPTION[1]
                            .getHeight(),
                    szutil.g_grp.mainscreen);
            szutil.szDrawImage(
                    Img_OPTION[1],
                    szutil.g_grp.hw
                            - Img_OPTION[1]
                            .getWidth() / 2,
                    szutil.g_grp.hh
                            / 2
                            + Img_OPTION[0]
                            .getHeight()
                            / 2
                            + Img_OPTION[1]
                            .getHeight()
                            * 2,
                    szutil.g_grp.mainscreen);
            szutil.szDrawImage(
                    Img_OPTION[1],
                    szutil.g_grp.hw
                            - Img_OPTION[1]
                            .getWidth() / 2,
                    szutil.g_grp.hh
                            / 2
                            + Img_OPTION[0]
                            .getHeight()
                            / 2
                            + Img_OPTION[1]
                            .getHeight()
                            * 3,
                    szutil.g_grp.mainscreen);
            szutil.szDrawImage(
                    Img_OPTION[2],
                    szutil.g_grp.hw
                            - Img_OPTION[2]
                            .getWidth() / 2,
                    szutil.g_grp.hh
                            / 2
                            + Img_OPTION[0]
                            .getHeight()
                            / 2
                            + Img_OPTION[1]
                            .getHeight()
                            * 4,
                    szutil.g_grp.mainscreen);
            szutil.szDrawImage(
                    Img_OPTION[9],
                    szutil.g_grp.hw / 2
                            + Img_OPTION[3]
                            .getWidth() / 2,
                    szutil.g_grp.hh
                            / 2
                            + Img_OPTION[0]
                            .getHeight()
                            + Img_OPTION[3]
                            .getHeight()
                            * 6,
                    szutil.g_grp.mainscreen);
            // Helmet row, six label heights below the first row. The knob moves by (toggle width /
            // 2 - 4) per unit of g_option.helmet; for example, a 40 px toggle with helmet 1 shifts
            // the knob 16 px right.
            szutil.szDrawImage(
                    Img_OPTION[8],
                    szutil.g_grp.hw + 10,
                    szutil.g_grp.hh
                            / 2
                            + Img_OPTION[0]
                            .getHeight()
                            - (Img_OPTION[7]
                            .getHeight()
                            / 2 - Img_OPTION[3]
                            .getHeight()
                            / 2)
                            + Img_OPTION[3].getHeight()
                            * 6 + 6,
                    szutil.g_grp.mainscreen);
            szutil.szDrawImage(
                    Img_OPTION[7],
                    szutil.g_grp.hw
                            + 6
                            + (Img_OPTION[8].getWidth() / 2 - 4)
                            * g_option.helmet,
                    szutil.g_grp.hh
                            / 2
                            + Img_OPTION[0]
                            .getHeight()
                            - (Img_OPTION[7]
                            .getHeight()
                            / 2 - Img_OPTION[3]
                            .getHeight()
                            / 2)
                            + Img_OPTION[3].getHeight()
                            * 6 + 1,
                    szutil.g_grp.mainscreen);
        }
        // Music row, row 0. The label sits at hw/2 plus half the label width, and the slider track
        // starts one label width left of centre.
        szutil.szDrawImage(Img_OPTION[3], szutil.g_grp.hw / 2
                + Img_OPTION[3].getWidth() / 2, szutil.g_grp.hh
                / 2 + Img_OPTION[0].getHeight(),
                szutil.g_grp.mainscreen);
        szutil.szDrawImage(Img_OPTION[6], szutil.g_grp.hw
                - Img_OPTION[3].getWidth(), szutil.g_grp.hh
                / 2
                + Img_OPTION[0].getHeight()
                + Img_OPTION[6].getHeight(),
                szutil.g_grp.mainscreen);
        // Knob top = row top - (knob height/2 - row height/2), which centres the knob on the row.
        // Music_x is the slider offset from the left end of the track.
        szutil.szDrawImage(
                Img_OPTION[7],
                szutil.g_grp.hw
                        - Img_OPTION[3].getWidth() - 2
                        + Music_x,
                szutil.g_grp.hh
                        / 2
                        + Img_OPTION[0]
                        .getHeight()
                        - (Img_OPTION[7]
                        .getHeight()
                        / 2 - Img_OPTION[3]
                        .getHeight()
                        / 2),
                szutil.g_grp.mainscreen);

        szutil.szDrawImage(
                Img_OPTION[4],
                szutil.g_grp.hw
                        / 2
                        + Img_OPTION[3].getWidth()
                        / 2,
                szutil.g_grp.hh
                        / 2
                        + Img_OPTION[0]
                        .getHeight()
                        + Img_OPTION[3].getHeight()
                        * 2,
                szutil.g_grp.mainscreen);
        szutil.szDrawImage(
                Img_OPTION[6],
                szutil.g_grp.hw
                        - Img_OPTION[3].getWidth(),
                szutil.g_grp.hh
                        / 2
                        + Img_OPTION[0]
                        .getHeight()
                        + Img_OPTION[6]
                        .getHeight()
                        + Img_OPTION[3]
                        .getHeight()
                        * 2,
                szutil.g_grp.mainscreen);
        // Speed row, two label heights below music, using the same knob centring with Speed_x as
        // the offset.
        szutil.szDrawImage(
                Img_OPTION[7],
                szutil.g_grp.hw
                        - Img_OPTION[3].getWidth() - 2
                        + Speed_x,
                szutil.g_grp.hh
                        / 2
                        + Img_OPTION[0]
                        .getHeight()
                        - (Img_OPTION[7]
                        .getHeight()
                        / 2 - Img_OPTION[3]
                        .getHeight()
                        / 2)
                        + Img_OPTION[3].getHeight()
                        * 2,
                szutil.g_grp.mainscreen);

        szutil.szDrawImage(
                Img_OPTION[5],
                szutil.g_grp.hw
                        / 2
                        + Img_OPTION[3]
                        .getWidth()
                        / 2,
                szutil.g_grp.hh
                        / 2
                        + Img_OPTION[0]
                        .getHeight()
                        + Img_OPTION[3].getHeight()
                        * 4,
                szutil.g_grp.mainscreen);
        // Vibration row, four label heights down. It uses the same toggle maths as the helmet row,
        // driven by g_option.vib.
        szutil.szDrawImage(
                Img_OPTION[8],
                szutil.g_grp.hw + 10,
                szutil.g_grp.hh
                        / 2
                        + Img_OPTION[0]
                        .getHeight()
                        - (Img_OPTION[7]
                        .getHeight()
                        / 2 - Img_OPTION[3]
                        .getHeight()
                        / 2)
                        + Img_OPTION[3].getHeight()
                        * 4 + 6,
                szutil.g_grp.mainscreen);
        szutil.szDrawImage(
                Img_OPTION[7],
                szutil.g_grp.hw
                        + 6
                        + (Img_OPTION[8].getWidth() / 2 - 4)
                        * g_option.vib,
                szutil.g_grp.hh
                        / 2
                        + Img_OPTION[0]
                        .getHeight()
                        - (Img_OPTION[7]
                        .getHeight()
                        / 2 - Img_OPTION[3]
                        .getHeight()
                        / 2)
                        + Img_OPTION[3].getHeight()
                        * 4 + 1,
                szutil.g_grp.mainscreen);

        // Img_OPTION[11] is drawn while Touch_Back is set and Img_OPTION[10] otherwise. Both are
        // right-aligned 6 px inside the header's right edge.
        if (!szutil.g_maingame.Touch_Back) {
            szutil.szDrawImage(
                    Img_OPTION[10],
                    szutil.g_grp.hw
                            + Img_OPTION[0]
                            .getWidth() / 2 - 6
                            - Img_OPTION[10].getWidth(),
                    szutil.g_grp.hh / 2
                            - Img_OPTION[0]
                            .getHeight()
                            / 2 + 4,
                    szutil.g_grp.mainscreen);
        } else {
            szutil.szDrawImage(
                    Img_OPTION[11],
                    szutil.g_grp.hw
                            + Img_OPTION[0]
                            .getWidth() / 2 - 6
                            - Img_OPTION[11].getWidth(),
                    szutil.g_grp.hh / 2
                            - Img_OPTION[0]
                            .getHeight()
                            / 2 + 4,
                    szutil.g_grp.mainscreen);
        }
    }


    void drawConnecting(int cnt) {
        szutil.szFillRect(0, 0, szutil.g_dw, szutil.g_dh, 0, szutil.g_grp.mainscreen);
        // The text is drawn twice, gray first at +1,+1 and then white on top, which gives a
        // one-pixel drop shadow.
        szutil.szSetColor(80, 80, 80);
        szutil.szDrawString("请稍后", szutil.g_grp.hw + 1, szutil.g_grp.hh - 23, 0x02, szutil.g_grp.mainscreen);
        szutil.szSetColor(255, 255, 255);
        szutil.szDrawString("请稍后", szutil.g_grp.hw, szutil.g_grp.hh - 24, 0x02, szutil.g_grp.mainscreen);

        // The spinner strip holds four 20x20 frames, and each frame stays for 3 counts. For
        // example, cnt 7 gives 7/3 = 2, so the frame is cut from x 40.
        szutil.szBitBlt(szutil.g_grp.hw - 10, szutil.g_grp.hh - 10, g_imgLoading[1], (cnt / 3 % 4) * 20, 0, 20, 20, szutil.g_grp.mainscreen);

        // One step is counted per call. Starting from 0, the 11th call reaches 11 and starts play.
        szutil.g_maingame.g_ani.curLoading++;

        if (szutil.g_maingame.g_ani.curLoading == 11) {

            // 加载完毕后需要进入游戏
            goPlay();
            // The counter is reset after goPlay, so the next loading screen starts again from 0.
            szutil.g_maingame.g_ani.curLoading = 0;
        }
    }

}
