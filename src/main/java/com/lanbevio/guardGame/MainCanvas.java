/*
 * Runs the game's front end as one state machine. The integer g_gameState picks which draw routine
 * paint runs each frame and which handler gets key presses, touch presses, drags and releases. The
 * title, main menu, prologue, slot and hero selection, options and help screens are drawn and
 * handled here; in-game states are passed on to szutil.g_maingame. A transition assigns
 * g_gameState, loads the images the next screen needs and frees the previous screen's images
 * through releaseState, so each draw routine relies on the transition that entered its state.
 * Options and hero data are stored through FILE as byte arrays. The g_menu cursors and the szutil
 * globals are shared by the draw and handle methods.
 */
package com.lanbevio.guardGame;

import android.graphics.Matrix;
import cn.cmgame.billing.api.GameInterface;
import com.lanbevio.guard.Font;
import com.lanbevio.guard.Graphics;
import com.lanbevio.guard.Image;
import com.lanbevio.guard.MainActivity;
import com.lanbevio.guard.MainGame;
import com.lanbevio.guard.GlobalClass;
import android.content.Intent;
import com.lanbevio.guard.BillingLanbevio;


/**
 * Implements the MainGame callbacks. The constructor stores the instance in g_MainCanvas and sets
 * up the szutil globals that the rest of the game reads, so only one canvas is expected to be
 * active at a time.
 */
public class MainCanvas implements MainGame {
    /**
     * The constructor sets this to the instance being built, so it refers to the most recently
     * constructed canvas. Other code reaches the screens and shared fields through it.
     */
    public static MainCanvas g_MainCanvas;
    public Touch touch;
	/****** common *******/
	//게임의상태
    int g_gameState; // 全局游戏状态变量，回调方法使用
	//캐릭터선택화면스프라이트
    MySprite g_sprSelectHero = new MySprite();
    /**
     * Background tile created in the constructor and repeated across the screen by draw_BG.
     */
    Image Img_BG = new Image();
    /**
     * Slot screen images, loaded from SLOT/0.png to SLOT/8.png by goSelectSlot and freed by
     * releaseState(17). drawSelectSlot draws index 0 for every slot and 1 for empty slots. It
     * draws 2 or 3 as the selected slot's delete button, 5 and 8 around the selected slot, and 6
     * or 7 as the back button.
     */
    Image[] Img_Slot = new Image[9];
    /**
     * Sized 23. Fixed indices up to 21 are used, and the page indicator computes indices from
     * g_menu.cursor3, so pages must keep those indices below 23.
     */
	// help
    Image[] Img_help = new Image[23];
    /**
     * Loaded with sprite 53 every time goTitle runs.
     */
    MySprite g_sprTitle = new MySprite();
    /**
     * Delete flags, one per slot. handleTouchSelectSlot arms one on a second tap of the selected
     * slot's delete button. handleTouchReleasedSelectSlot consumes it on release and opens message
     * 21. While any is set, drawSelectSlot shows the pressed delete image.
     */
    boolean SelectSlot_delete1;
    boolean SelectSlot_delete2;
    boolean SelectSlot_delete3;
    /**
     * Card flags, one per slot. One is set when the already selected card is tapped. On release it
     * confirms the slot through handleSelectSlot(-5), and that release always clears all three.
     */
    boolean SelectSlot_touch1;
    boolean SelectSlot_touch2;
    boolean SelectSlot_touch3;
    /**
     * Records which option control the current touch began on. handleTouchConfig sets it on press
     * and handleTouchDragConfig reads it, so a drag keeps moving the same slider or toggle even if
     * the finger leaves its row. handleTouchReleaseConfig clears it.
     */
    boolean Music_touch;
    boolean Sound_touch;
    boolean Vib_touch;
    boolean Helmet_touch;
	// Main Menu
    boolean Menu_touch;
    /**
     * Pick the pressed or the idle image for the left and right page arrows that drawHelp draws.
     */
    boolean Help_left;
    boolean Help_right;
    /**
     * Cleared by handleKeyReleased on every key release and on every touch release.
     */
    boolean g_bPressed;
    boolean SelectHero_LEFT;
	/**
	 * 勇者选择
	 */
	//勇者信息
    int SelectHero_Movex;
    /**
     * Set when the confirm area of hero select is touched. drawSelectHero then shrinks the confirm
     * button from Selecthero_scale 2 in steps of 0.2. At scale 1 it clears this flag and opens
     * either the confirmation dialog or the billing activity.
     */
    boolean SelectHero_RIGHT;

    /**
     * Order matters here. szutil.g_grp must exist before the resolution is copied into it. initVar
     * must create szutil.g_maingame before startClet, because goTitle uses it. Touch and the back
     * images are created last because they need the game objects that initVar made.
     */
    public MainCanvas(Graphics grp) {
        g_MainCanvas = this;
        szutil.g_theApp = grp;

        // 画布初始化
        szutil.g_grp = new SzGraphic_T();
        Img_BG = szutil.szCreateImage("BG.png");

        _Sound._Sound_init();

        // Preallocates 1600 sprite resource entries so later sprite loads can fill them by index.
        for (int i = 0; i < 1600; i++)
            szutil.gSpriteRes[i] = new SpriteRes();

        // 游戏分辨率
        if (MainActivity.deviceWidth >= 800) {
            // Picks the logical resolution. Any width of 800 or more gives 400x240, and so does a
            // width of exactly 480. Exactly 320 gives 320x240. Any other width leaves szutil.g_dw
            // and g_dh unchanged.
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
        // Half sizes, computed with a shift. For 400x240 this gives a centre of 200,120, which
        // every draw routine uses through hw and hh.
        szutil.g_grp.hw = szutil.g_dw >> 1;
        szutil.g_grp.hh = szutil.g_dh >> 1;
        szutil.g_grp.mainscreen = grp;

        szutil.szutil_init();
        // Initialises GameInterface with the activity before the main menu can call its exit or
        // viewMoreGames methods.
        GameInterface.initializeApp(Graphics.m_activity);
        initVar();
        // startClet loads the options, sets the volume and enters the title, so g_gameState is 10
        // when the constructor returns.
        startClet();

        // Font that paint sets on the main screen at the start of every frame.
        szutil.g_Font = Font.getFont(1, 2, 3);

        // Touch receives presses, drags and releases in play (state 25), and during an event (28)
        // when the current script command is 11.
        touch = new Touch(grp, this);
        szutil.g_maingame.Img_Back[0] = szutil.szCreateImage("back.png");
        szutil.g_maingame.Img_Back[1] = szutil.szCreateImage("back1.png");
    }

    /**
     * Returns the option speed index. The key handlers wrap it within 0 to 5, and touch release
     * snaps it to 0 to 4.
     */
    @Override
    public int GetGameSpeed() {
        // 变速
        return g_option.speed;
    }

    /**
     * Back key. In play (25) it opens message 28 through goMsg. On the main menu (11) it shows the
     * GameInterface exit dialog, and confirming that dialog finishes the activity. Every other
     * state ignores the key.
     */
    @Override
    public void OnBack() {
        if (g_gameState == 25) {
            szutil.g_maingame.goMsg(28, true, false);

        } else if (g_gameState == 11) {
            GameInterface.exit(Graphics.m_activity, new GameInterface.GameExitCallback() {
                public void onConfirmExit() {
                    Graphics.m_activity.finish();
                }

                public void onCancelExit() {

                }
            });

        }

    }

    @Override
    public void OnPause() {
        _Sound.szStopSoundAll();

    }

    /**
     * Acts only when the app reports m_GamePause. Play returns to the info menu, and the main menu
     * restarts the looping title music that OnPause stopped.
     */
    @Override
    public void OnResume() {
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

    /**
     * Draws one frame to szutil.g_theApp, which is the Graphics passed to the constructor.
     */
    @Override
    public void Render() {
        paint(szutil.g_theApp);
    }

    /**
     * Number of frames counted in the last window of just over 1000 ms. paint updates it.
     */
    int g_fps;//帧频 Frames Per Second
    int g_cnt;//计数器 Counter
    /**
     * g_curtime adds up the milliseconds between paints for the fps window. g_prevtime is the time
     * of the previous paint, and play time is advanced by the same difference.
     */
    long g_curtime, g_prevtime;
    /**
     * One flag per main-menu button, indexed like cursor1 from 0 to 4. A 0 draws the idle image. A
     * 1 hides it while the zoomed pressed image is drawn instead. Entry 5 is only ever reset.
     */
    int[] Menu_index = new int[6];
    /**
     * The index last passed to drawConfig. A value of 1 adds the helmet row to drawing and to
     * touch handling. In handleConfig(-7), 0 restarts the title music and any other value resets
     * g_maingame.g_info.depth.
     */
    int Option;

    short g_scrollUpDown;
    /**
     * Title animation counter. It runs from 0 to 40 and then wraps, and it picks both the overlay
     * image and the blink phase of the any-key prompt.
     */
    int title_count;
    /**
     * Main-menu intro step. While it is below 21, drawMainMenu plays the intro and counts up, then
     * the value stays at 21. Touch presses need at least 8 and touch releases need at least 21.
     */
    int title_menu;

    int g_snd;
    /**
     * drawTitle compares this with g_nowtime; a gap of more than 500 ms replays the title music.
     */
    long g_sndtime;
    int g_resLgGuide;

    int g_keyDelay;

    boolean g_bUseZiku = true;

    String g_errorMsg;

    int g_NowSpeed = 100;

    /**
     * Extra frame delay computed by paint from g_maingame.g_ani.delayState. It is 120 for delay
     * state 1, a value derived from the first mob's term for delay state 2 in play, and 0
     * otherwise.
     */
    int g_tmpSpeed = 0;

    /**
     * The state stored by saveState, returned by prevState.
     */
    int g_prevState;

    /**
     * g_cnt2 counts frames; when it passes 65000 or goes negative, it and g_cnt reset to 0.
     * g_nowtime is sampled at the start of each paint and again after drawing.
     */
    long g_cnt2, g_nowtime;

    int g_gameState_save;

    long g_currentTime = 0;

    long g_NowTime = szutil.CurrentTime();

    int dTime = 0;

    Image g_imgArrow1, g_imgFree, g_imgDelete, g_imgAnykey, g_imgGrade;

	//영웅정보
    Hero g_hero = new Hero();

    /**
     * Coordinates of the latest touch press.
     */
    TouchInfo g_touchinfo = new TouchInfo();

	//메뉴정보
    InfoKey g_menu = new InfoKey();

    Image g_imgGIcon[] = new Image[257];

    /**
     * temp1 carries the slot index for the delete message. type and cursor choose and track the
     * buttons that handleTouchMsg hit-tests.
     */
    DialogMsg g_message = new DialogMsg();

    short BaseAbility[][] = {{10, 11, 9, 5, 85, 8, 100, 12},
            {5, 8, 7, 15, 85, 10, 70, 80}};

    Image[] g_imgDeNum = new Image[5];
    Image[] g_imgSmNum = new Image[4];
    Image[] g_imgLoading = new Image[2];

	//세이브선택화면스프라이트
    MySprite g_sprSelectSlot = new MySprite();

    /**
     * Knob offsets, in pixels from the start of the music and speed sliders. Drags set them
     * freely. Release snaps them to one of five stops, and the stop also sets g_option.sound or
     * g_option.speed.
     */
    int Speed_x, Music_x;

    /**
     * Persisted settings. saveOption writes them as 23 bytes and loadOption decodes them.
     */
    Option g_option = new Option();

	/**
	 * Three slots, matching the 0 to 2 wrap of cursor1.
	 */
	//세이브슬롯
    SaveSlot[] g_saveslot = new SaveSlot[3];

    /**
     * Title images TITLE/0.png to TITLE/26.png. goTitle loads all of them and goMainMenu fills
     * only the missing ones. releaseState(11) and goPlay free them.
     */
    Image[] g_imgTitle = new Image[27];

    String g_sPrologue[] = {"天空之门封印，百年开启一次", "血炼之魔苏醒，黑暗笼罩大地",
            "亡灵天灾将踏出魔域世界……", "面对这惊世浩劫，圣光护佑着人类一次次顽强的战胜恶魔。",
            "就在这光明理所当然战胜黑暗的神话里，", "血炼之年悄无声息的再一次到来。", "在人类不易察觉的角落，",
            "那陈旧的圣光封印，出现了一丝退化的松动……"};

	// Select Hero
    int Selecthero_depth;

    /**
     * Menu images. Entries 0 to 12 come from MENU/0.png to MENU/12.png, and 17 and 18 are second
     * copies of MENU/11.png and MENU/12.png. Entries 12 to 16 are overwritten each frame with the
     * zoomed copy of the pressed button.
     */
    Image[] Img_MENU = new Image[19];
    Matrix mMatrix = new Matrix();
    /**
     * Zoom of the pressed main-menu button. A press sets it to 2, and drawMainMenu lowers it by
     * 0.2 per frame until it reaches 1.
     */
    float scale = 2.0f;
    /**
     * Frames spent at rest after the zoom. An action needs at least 3, and count starts at 0, so
     * it fires on the fourth frame at rest.
     */
    int count = 0;
    /**
     * Hero select images SelectHero/0.png to 13.png. Index 0 is also the slot screen background,
     * so goSelectSlot loads it and releaseState(17) frees it together with the slot images.
     */
    Image[] Img_SelectHero = new Image[12 + 2];
    Image Img_SelectHeroF = new Image();
    /**
     * Button cursor of the hero select dialogs: 0 is the left button and 1 the right one.
     * Selecthero_depth is 0 while choosing, 1 for the confirmation and 2 for the dialog whose left
     * button starts the billing activity.
     */
    int Selecthero_cursor;
    float Selecthero_scale = 1.0f;
    float Prologue_scale = 1.0f;
    /**
     * Lines of drawHelpCall, refilled on every frame and drawn 15 px apart.
     */
    String[] strbuf1 = new String[10 + 1];
    /**
     * Lines of the current help page. drawHelp clears all 32 each frame, so a shorter page shows
     * no text left over from a longer one.
     */
    String[] strbuf = new String[32];
	// Option
    Image[] Img_OPTION = new Image[10 + 2];
    int g_zoom;

    // 绘制设置界面
    void drawConfig(int index) {
        // Lays out the option panel as stacked pieces: header image 0, middle pieces image 1 and
        // footer image 2. Index 0 draws three middle pieces and index 1 draws four plus the helmet
        // toggle. Both then draw the music slider, the speed slider, the vibration toggle and the
        // back button.
        draw_BG();
        // Records the index so the touch and key handlers know whether the helmet row exists.
        Option = index;
        if (index == 0) {
            // Draws the main menu behind the panel. drawMainMenu keeps running its counters and
            // button logic every frame while options are open.
            drawMainMenu();
            // The header is centred horizontally, moved 3 px left and centred vertically on hh/2.
            // With hh 120 and a 40 px header it starts at y 40.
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
            // Middle pieces stack below the header starting at hh/2 plus half the header height,
            // each one image-1 height lower. The footer image 2 follows the last middle piece.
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
            // Helmet row, drawn six label heights below the first row; it appears only for index
            // 1.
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
            // The knob x moves by half the track width minus 4 when helmet is 1. Helmet 0 puts the
            // knob at the left of the track and 1 puts it near the right.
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
        // The rows below use the height of Img_OPTION[3] as spacing: music at row 0, speed at row
        // 2, vibration at row 4 and helmet at row 6.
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
        // The music knob sits at the slider start minus 2 plus Music_x. It is raised by half the
        // difference between knob and label heights, so it is centred on the label row.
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
        // Speed knob, placed by the same rule as the music knob but two rows lower and offset by
        // Speed_x.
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
        // Vibration knob, placed like the helmet knob with g_option.vib as 0 or 1.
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

        // Touch_Back picks the pressed back image 11 over the idle image 10.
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


    /**
     * Loading screen of state 41. Each call draws a shadowed message and one spinner frame, then
     * increments curLoading. The eleventh call runs goPlay, so the message is on screen for ten
     * frames before the blocking load starts.
     */
    void drawConnecting(int cnt) {
        szutil.szFillRect(0, 0, szutil.g_dw, szutil.g_dh, 0, szutil.g_grp.mainscreen);
        szutil.szSetColor(80, 80, 80);
        szutil.szDrawString("请稍后", szutil.g_grp.hw + 1, szutil.g_grp.hh - 23, 0x02, szutil.g_grp.mainscreen);
        szutil.szSetColor(255, 255, 255);
        szutil.szDrawString("请稍后", szutil.g_grp.hw, szutil.g_grp.hh - 24, 0x02, szutil.g_grp.mainscreen);

        // The spinner sheet has four 20 px frames, and each is held for three counts. For example,
        // cnt 7 gives 7/3 = 2, so the source x is 40.
        szutil.szBitBlt(szutil.g_grp.hw - 10, szutil.g_grp.hh - 10, g_imgLoading[1], (cnt / 3 % 4) * 20, 0, 20, 20, szutil.g_grp.mainscreen);

        szutil.g_maingame.g_ani.curLoading++;

        if (szutil.g_maingame.g_ani.curLoading == 11) {

            // 加载完毕后需要进入游戏
            goPlay();
            // goPlay also increments curLoading through drawLoading, so it is set back to 0 after
            // the load.
            szutil.g_maingame.g_ani.curLoading = 0;
        }
    }


    /**
     * Help page renderer. The page number is g_menu.cursor3, from 0 to 14. Each case sets a title
     * and fills strbuf, with shorter lines when GlobalClass.screen_320 is set. The lines are then
     * drawn clipped to the panel and the page indicator is drawn below.
     */
    void drawHelp(int help)
    {
        // Clearing every entry matters because pages fill different numbers of lines into the
        // shared buffer.
        for (int i = 0; i <  strbuf.length; i++)
            strbuf[i] = null;
        int width = 0;
        int width_off1 = 0;
        int y_off2 = 0;
        // On 320-wide screens the right arrow moves 3 px right, the text 2 px right and the first
        // page's art 2 px left. The back button moves up 5 px.
        if(GlobalClass.screen_320)
        {
            width=3;
            width_off1 = 2;
            y_off2 = 5;
        }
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

        szutil.szSetColor(255, 146, 0);
        switch(g_menu.cursor3)
        {
            // Page 0 is pictures only, so strbuf stays empty.
            case 0:
                szutil.szDrawImage(Img_help[3], szutil.g_dw/2-Img_help[3].getWidth()/2-32-width_off1, szutil.g_dh/2-Img_help[3].getHeight()/2, szutil.g_grp.mainscreen);
                szutil.szDrawImage(Img_help[4], szutil.g_dw/2-Img_help[4].getWidth()/2, szutil.g_dh/2-Img_help[4].getHeight()/2, szutil.g_grp.mainscreen);
                break;
            case 1:
                szutil.szDrawString("故事简介",  szutil.g_grp.hw, szutil.g_grp.hh-85, 2, szutil.g_grp.mainscreen);
                // The leading spaces indent the first line of a paragraph; later lines continue
                // the same paragraph without them.
                strbuf[0] = "       宿命的轮回，血炼之魔百年一次降临世界。罗";
                strbuf[1] = "特和克里斯蒂作为故事的两个主人公，虽然是圣光";
                strbuf[2] = "十字军中最年轻的一代，却不得不去完成历史赋予";
                strbuf[3] = "他们拯救世界的使命。稚嫩的肩膀真的能够负担起";
                strbuf[4] = "这重责么……";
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
        szutil.szSetColor(255, 255, 255);
        szutil.g_theApp.setClip(szutil.g_dw/2-Img_help[2].getWidth()/2, szutil.g_grp.hh-62, Img_help[2].getWidth(), 150);

        for (; i < strbuf.length; ++i) {
            szutil.szDrawString(strbuf[i],  szutil.g_grp.hw-145+width_off1, (szutil.g_grp.hh-60+i*15-szutil.g_maingame.Help_saveY-szutil.g_maingame.Help_savey), 1, szutil.g_grp.mainscreen);
        }

        szutil.g_theApp.setClip(0, 0, szutil.g_dw, szutil.g_dh);

        // Page indicator. Pages below 9 use the single image at cursor3+11. From page 9 on, image
        // 11 is drawn followed by image cursor3+1 (page 12 uses 11 and 13). Image 9 sits in the
        // middle, and images 11 and 15 always follow it. On 320 screens the row is at dh-20;
        // otherwise it sits 5 px below the panel.
        if(GlobalClass.screen_320)
        {
            if(g_menu.cursor3<9){
                szutil.szDrawImage(Img_help[g_menu.cursor3+11],  szutil.g_dw/2-Img_help[9].getWidth()/2-Img_help[11].getWidth()-3, szutil.g_dh-20, szutil.g_grp.mainscreen);
            }else{
                szutil.szDrawImage(Img_help[11],  szutil.g_dw/2-Img_help[9].getWidth()/2-Img_help[g_menu.cursor3+1].getWidth()-Img_help[11].getWidth()-3, szutil.g_dh-20, szutil.g_grp.mainscreen);
                szutil.szDrawImage(Img_help[g_menu.cursor3+1],  szutil.g_dw/2-Img_help[9].getWidth()/2-Img_help[11].getWidth()-3, szutil.g_dh-20, szutil.g_grp.mainscreen);
            }
            szutil.szDrawImage(Img_help[9], szutil.g_dw/2-Img_help[9].getWidth()/2, szutil.g_dh-20, szutil.g_grp.mainscreen);
            szutil.szDrawImage(Img_help[11],  szutil.g_dw/2+Img_help[9].getWidth()/2+3, szutil.g_dh-20, szutil.g_grp.mainscreen);
            szutil.szDrawImage(Img_help[15],  szutil.g_dw/2+Img_help[9].getWidth()/2+Img_help[11].getWidth()+3, szutil.g_dh-20, szutil.g_grp.mainscreen);
        }
        else
        {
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
        // The back button uses pressed image 21 while Touch_Back is set, otherwise 20.
        if(!szutil.g_maingame.Touch_Back)
            szutil.szDrawImage(Img_help[20], szutil.g_dw-Img_help[20].getWidth()-10, 10-y_off2, szutil.g_grp.mainscreen);
        else
            szutil.szDrawImage(Img_help[21], szutil.g_dw-Img_help[21].getWidth()-10 , 10-y_off2, szutil.g_grp.mainscreen);
    }

	

	/**
	 * Fixed info page of state 57. It draws the panel, title image 22, three indicator images,
	 * fixed text lines centred 15 px apart from hh-80, and the back button.
	 */
	void drawHelpCall( ) {
		
		if(GlobalClass.screen_320){
			
		}
		
		szutil.szDrawImage(Img_help[0],0,0,szutil.g_grp.mainscreen);
		szutil.szDrawImage(Img_help[22],5,5,szutil.g_grp.mainscreen);
		szutil.szDrawImage(Img_help[2],szutil.g_dw/2-Img_help[2].getWidth()/2,
				szutil.g_dh/2-Img_help[2].getHeight()/2,szutil.g_grp.mainscreen);
		szutil.szDrawImage(Img_help[11],szutil.g_dw/2-Img_help[9].getWidth()/2-Img_help[11].getWidth()-3,
				szutil.g_dh/2+Img_help[2].getHeight()/2+5,szutil.g_grp.mainscreen);
		szutil.szDrawImage(Img_help[9],szutil.g_dw/2-Img_help[9].getWidth()/2,
				szutil.g_dh/2+Img_help[2].getHeight()/2+5,szutil.g_grp.mainscreen);
		szutil.szDrawImage(Img_help[11],szutil.g_dw/2+Img_help[9].getWidth()/2+3,
				szutil.g_dh/2+Img_help[2].getHeight()/2+5,szutil.g_grp.mainscreen);
		strbuf1[0] = "开发商:示例工作室";
		strbuf1[1] = "客服电话:0000-00000000-000";
		strbuf1[2] = "示例工作室为";
		strbuf1[3] = "<守护者之刃>游戏的软件著作权人。";
		strbuf1[4] = "示例工作室在";
		strbuf1[5] = "中国大陆从事本游戏的商业运营,";
		strbuf1[6] = "示例工作室同";
		strbuf1[7] = "时负责处理本游戏运营的相关客户";
		strbuf1[8] = "服务及技术支持。";
		szutil.szSetColor(255, 255, 255);
		for (int i=0;i<strbuf1.length;i++){
			szutil.szDrawString(strbuf1[i],szutil.g_grp.hw,szutil.g_grp.hh-80+i*15,2,szutil.g_grp.mainscreen);
		}
		if(!szutil.g_maingame.Touch_Back){
			szutil.szDrawImage(Img_help[20],szutil.g_dw - Img_help[20].getWidth() - 10,10,szutil.g_grp.mainscreen);
		}else{
			szutil.szDrawImage(Img_help[21],szutil.g_dw - Img_help[21].getWidth() - 10,10,szutil.g_grp.mainscreen);
		}
	}
	/**
	 * Loading frame drawn between goPlay's steps. The message matches drawConnecting, but the
	 * spinner advances one frame per call, since frame%4 times 20 picks the source x. A tip is
	 * drawn once g_loadStartTime is positive, and curLoading is incremented.
	 */
	void drawLoading( int frame,boolean bFirst){
		
        szutil.szFillRect(0, 0, szutil.g_dw, szutil.g_dh, 0,szutil.g_grp.mainscreen);
        
	    szutil.szSetColor(80, 80, 80);
	    szutil.szDrawString("请稍后", szutil.g_grp.hw+1, szutil.g_grp.hh-24+1, 2,szutil.g_grp.mainscreen);
	    szutil.szSetColor(255, 255, 255);
	    szutil.szDrawString("请稍后", szutil.g_grp.hw, szutil.g_grp.hh-24, 2,szutil.g_grp.mainscreen);
	    szutil.szBitBlt(szutil.g_grp.hw-10, szutil.g_grp.hh-10, g_imgLoading[1], 20*(frame%4), 0, 20, 20,szutil.g_grp.mainscreen);
	    
	    if(szutil.g_maingame.g_loadStartTime>0){
	    	szutil.g_maingame.drawTip();
	    }
	    szutil.g_maingame.g_ani.curLoading ++;
	}
	void drawLogo(){
		
		szutil.szFillRect(0, 0, szutil.g_dw, szutil.g_dh, 0x00ffff, szutil.g_grp.mainscreen);
	}
	/**
	 * Main menu. While title_menu is below 21 it plays the intro, one step per frame. After that
	 * it draws the five buttons, plus a zoomed pressed image for the button in cursor1. That
	 * button's action runs once the zoom has settled and Menu_touch is set.
	 */
	void drawMainMenu(){
		// Intro steps, all over title image 0. Step 0 draws overlay 6 at dh/2. Steps 1 to 9 draw
		// overlays 7 to 15 at dh/2-10. Steps 10 to 13 draw overlay 15 rising up to dh/2-130. Steps
		// 14 to 17 show full-screen title images 1 to 4, and steps 18 to 20 show the menu
		// background.
		if(title_menu<21){
			if(title_menu<14)
			   szutil.szDrawImage(g_imgTitle[0],0,0,szutil.g_grp.mainscreen);
			if(title_menu<1)
				szutil.szDrawImage(g_imgTitle[6],szutil.g_dw/2-g_imgTitle[6].getWidth()/2,szutil.g_dh/2,szutil.g_grp.mainscreen);
			else if(title_menu<2)
				szutil.szDrawImage(g_imgTitle[7],szutil.g_dw/2-g_imgTitle[7].getWidth()/2,szutil.g_dh/2-10,szutil.g_grp.mainscreen);
			else if(title_menu<3)
				szutil.szDrawImage(g_imgTitle[8],szutil.g_dw/2-g_imgTitle[8].getWidth()/2,szutil.g_dh/2-10,szutil.g_grp.mainscreen);
			else if(title_menu<4)
				szutil.szDrawImage(g_imgTitle[9],szutil.g_dw/2-g_imgTitle[9].getWidth()/2,szutil.g_dh/2-10,szutil.g_grp.mainscreen);
			else if(title_menu<5)
				szutil.szDrawImage(g_imgTitle[10],szutil.g_dw/2-g_imgTitle[10].getWidth()/2,szutil.g_dh/2-10,szutil.g_grp.mainscreen);
			else if(title_menu<6)
				szutil.szDrawImage(g_imgTitle[11],szutil.g_dw/2-g_imgTitle[11].getWidth()/2,szutil.g_dh/2-10,szutil.g_grp.mainscreen);
			else if(title_menu<7)
				szutil.szDrawImage(g_imgTitle[12],szutil.g_dw/2-g_imgTitle[12].getWidth()/2,szutil.g_dh/2-10,szutil.g_grp.mainscreen);
			else if(title_menu<8)
				szutil.szDrawImage(g_imgTitle[13],szutil.g_dw/2-g_imgTitle[13].getWidth()/2,szutil.g_dh/2-10,szutil.g_grp.mainscreen);
			else if(title_menu<9)
				szutil.szDrawImage(g_imgTitle[14],szutil.g_dw/2-g_imgTitle[14].getWidth()/2,szutil.g_dh/2-10,szutil.g_grp.mainscreen);
			else if(title_menu<10)
				szutil.szDrawImage(g_imgTitle[15],szutil.g_dw/2-g_imgTitle[15].getWidth()/2,szutil.g_dh/2-10,szutil.g_grp.mainscreen);
			else if(title_menu<11)
				szutil.szDrawImage(g_imgTitle[15],szutil.g_dw/2-g_imgTitle[15].getWidth()/2,szutil.g_dh/2-10-g_imgTitle[15].getHeight(),szutil.g_grp.mainscreen);
			else if(title_menu<12)
				szutil.szDrawImage(g_imgTitle[15],szutil.g_dw/2-g_imgTitle[15].getWidth()/2,szutil.g_dh/2-50,szutil.g_grp.mainscreen);
			else if(title_menu<13)
				szutil.szDrawImage(g_imgTitle[15],szutil.g_dw/2-g_imgTitle[15].getWidth()/2,szutil.g_dh/2-90,szutil.g_grp.mainscreen);
			else if(title_menu<14)
				szutil.szDrawImage(g_imgTitle[15],szutil.g_dw/2-g_imgTitle[15].getWidth()/2,szutil.g_dh/2-130,szutil.g_grp.mainscreen);
			else if(title_menu<15)
				szutil.szDrawImage(g_imgTitle[1],0,0,szutil.g_grp.mainscreen);
			else if(title_menu<16)
				 szutil.szDrawImage(g_imgTitle[2],0,0,szutil.g_grp.mainscreen);
			else if(title_menu<17)
			     szutil.szDrawImage(g_imgTitle[3],0,0,szutil.g_grp.mainscreen);
			else if(title_menu<18)
			     szutil.szDrawImage(g_imgTitle[4],0,0,szutil.g_grp.mainscreen);
			else if(title_menu<21)
			     szutil.szDrawImage(Img_MENU[0],0,0,szutil.g_grp.mainscreen);
		// Incremented only inside the intro branch, so it stops at 21 and the button branch runs
		// from then on.
		title_menu++;
		
	
		}
     else{
		     szutil.szDrawImage(Img_MENU[0],0,0,szutil.g_grp.mainscreen);
		     int margin1 = 0;//右侧边属
		     int margin2 = 0;//底部边属
		     int margin3 = 0;
		     int margin4 = 0;
		    // The 320-wide layout shifts two buttons. handleTouchMainmenu uses 20 and 4 for the
		    // matching hit box of button 3.
		    if(GlobalClass.screen_320){
			   margin1 = 20;
			   margin2 = 4;
			   margin3 = 1;
			   margin4 = 2;
		      }
		    // Images 17 and 18 form the corner button; a tap on it in handleTouchMainmenu opens
		    // the help-call page.
		    szutil.szDrawImage(Img_MENU[17],szutil.g_dw -Img_MENU[17].getWidth()-  5,szutil.g_dh -Img_MENU[17].getHeight()-  5,szutil.g_grp.mainscreen);
		    szutil.szDrawImage(Img_MENU[18],szutil.g_dw - Img_MENU[17].getWidth()-  5,szutil.g_dh -Img_MENU[17].getHeight()-3-2,szutil.g_grp.mainscreen);
		  	// Each idle button is hidden while its Menu_index entry is 1. Images by cursor1, idle
		  	// then pressed: 0 uses 1 and 6, 1 uses 2 and 7, 2 uses 3 and 8, 3 uses 4 and 9, 4 uses
		  	// 5 and 10.
		  	if(Menu_index[2]==0)
		    szutil.szDrawImage(Img_MENU[3], Img_MENU[3].getWidth() -  7,szutil.g_dh -Img_MENU[3].getHeight()*3/2+1-margin2,szutil.g_grp.mainscreen);
		   
		   if(Menu_index[1]==0)
            szutil.szDrawImage(Img_MENU[2],szutil.g_dw /4+22,szutil.g_dh  -Img_MENU[2].getHeight()*2-5-margin2+margin4,szutil.g_grp.mainscreen);
          if(Menu_index[0]==0)
            szutil.szDrawImage(Img_MENU[1],szutil.g_dw /2-Img_MENU[1].getWidth()/2+1,szutil.g_dh  -Img_MENU[1].getHeight()*2-13,szutil.g_grp.mainscreen);
           if(Menu_index[3]==0)
	        szutil.szDrawImage(Img_MENU[4],szutil.g_dw /2+Img_MENU[1].getWidth()-1-margin1,
	      	szutil.g_dh  -Img_MENU[4].getHeight()*2-30+margin2-margin3,szutil.g_grp.mainscreen);
	   
		   if(Menu_index[4]==0)
		   
		    szutil.szDrawImage(Img_MENU[5],szutil.g_dw -Img_MENU[5].getWidth()*3/2- 8,szutil.g_dh -Img_MENU[5].getHeight()*3-10+margin2,szutil.g_grp.mainscreen);
		   // The pressed-button animation, repeated for each cursor1 value. Each frame the pressed
		   // image is rebuilt at the current scale and moved back by half its growth so it stays
		   // centred. Scale falls 2.0, 1.8 and so on until it is no longer above 1, then it is
		   // pinned at 1 and count starts rising.
		   if(g_menu.cursor1==2){
			   mMatrix.reset();
				 mMatrix.postScale(scale,scale);
				//按当前比例缩放选中的按钮
				Img_MENU[12] = Image.createImage(Img_MENU[8], Img_MENU[8].getTrueWidth(), Img_MENU[8].getTrueHeight(), mMatrix);	
			    szutil.szDrawImage(Img_MENU[12], Img_MENU[8].getWidth() -  7-(Img_MENU[12].getWidth()/2-Img_MENU[8].getWidth()/2),szutil.g_dh -Img_MENU[8].getHeight()*3/2+1-(Img_MENU[12].getHeight()/2-Img_MENU[8].getHeight()/2)-margin2,szutil.g_grp.mainscreen);
				if(scale>1.0){
					scale = (float) (scale-0.2);
				} 
				else{
					scale = 1;
					// More-games button. After the GameInterface call the menu goes back to idle:
					// cursor1 is -1 and all indices are cleared.
					if(Menu_touch && count >= 3){
							GameInterface.viewMoreGames(Graphics.m_activity);
							g_menu.cursor2 = 0;
							g_menu.depth = 0;
							for(int i=0;i<Menu_index.length;i++){
					    	  Menu_index[i]=0;
					      }
					      g_menu.cursor1 = -1;
						  Menu_touch = false;
					}
					count++;
					
				}
		   }else if(g_menu.cursor1==1)
		   {
			   mMatrix.reset();
				 mMatrix.postScale(scale,scale);
				//按当前比例缩放选中的按钮
				Img_MENU[13] = Image.createImage(Img_MENU[7], Img_MENU[7].getTrueWidth(), Img_MENU[7].getTrueHeight(), mMatrix);	
				szutil.szDrawImage(Img_MENU[13],szutil.g_dw /4+22-(Img_MENU[13].getWidth()/2-Img_MENU[7].getWidth()/2),szutil.g_dh  -Img_MENU[2].getHeight()*2-5-(Img_MENU[13].getHeight()/2-Img_MENU[7].getHeight()/2)-margin2+margin4,szutil.g_grp.mainscreen);
				if(scale>1.0){
					scale = (float) (scale-0.2);
				}else{
					scale = 1;
					// Options button. It stops the title music, loads the option images and
					// converts the stored sound and speed (0 to 4) into the knob offsets that
					// release snapping uses. With a 20 px knob, sound 2 gives Music_x 25. cursor1
					// stays 1, so the zoomed button keeps drawing behind the panel until
					// handleConfig(-7) resets it.
					if(Menu_touch && count >= 3){

							 _Sound.szStopSound();
							for(int i=0;i<Img_OPTION.length;i++)
							 Img_OPTION[i] = szutil.szCreateImage("OPTION/"+i+".png");
							if(g_option.sound==0){
								 Music_x = 0;
							 }else if(g_option.sound==1){
								 Music_x = Img_OPTION[7].getWidth()/2+5;
							 }else if(g_option.sound==2){
								 Music_x = Img_OPTION[7].getWidth()+5;
							 }else if(g_option.sound==3){
								 Music_x = Img_OPTION[7].getWidth()*3/2+5;
							 }else if(g_option.sound==4){
								 Music_x = Img_OPTION[6].getWidth() - Img_OPTION[7].getWidth()+9;
							 }
							 if(g_option.speed==0){
								 Speed_x = 0;
							 }else if(g_option.speed==1){
								 Speed_x = Img_OPTION[7].getWidth()/2+5;
							 }else if(g_option.speed==2){
								 Speed_x = Img_OPTION[7].getWidth()+5;
							 }else if(g_option.speed==3){
								 Speed_x = Img_OPTION[7].getWidth()*3/2+5;
							 }else if(g_option.speed==4){
								 Speed_x = Img_OPTION[6].getWidth() - Img_OPTION[7].getWidth()+9;
							 }
							g_menu.cursor2 = 0;
							g_menu.depth = 0;
							g_gameState = 15;
						  Menu_touch = false;
					}
					count++;
					
				}
		   }else if(g_menu.cursor1==0)
		   {
			   mMatrix.reset();
				 mMatrix.postScale(scale,scale);
				//按当前比例缩放选中的按钮
				Img_MENU[14] = Image.createImage(Img_MENU[6], Img_MENU[6].getTrueWidth(), Img_MENU[6].getTrueHeight(), mMatrix);	
				szutil.szDrawImage(Img_MENU[14],szutil.g_dw /2-Img_MENU[1].getWidth()/2+1-(Img_MENU[14].getWidth()/2-Img_MENU[6].getWidth()/2),szutil.g_dh  -Img_MENU[1].getHeight()*2-13-(Img_MENU[14].getHeight()/2-Img_MENU[6].getHeight()/2),szutil.g_grp.mainscreen);
				if(scale>1.0){
					scale = (float) (scale-0.2);
				}else{
					scale = 1;
					// Start button. Slot select is entered first, then releaseState(11) frees the
					// menu and title images; nothing later in this frame draws them.
					if(Menu_touch && count >= 3){
							g_menu.InfoKey_init(0);
							goSelectSlot(true);
							Menu_touch = false;
							_Sound.szStopSound();
							releaseState(11);
					}
					count++;
					
				}
		   }else if(g_menu.cursor1==3)
		   {
			   mMatrix.reset();
				 mMatrix.postScale(scale,scale);
				//按当前比例缩放选中的按钮
				Img_MENU[15] = Image.createImage(Img_MENU[9], Img_MENU[9].getTrueWidth(), Img_MENU[9].getTrueHeight(), mMatrix);	
				szutil.szDrawImage(Img_MENU[15], szutil.g_dw /2+Img_MENU[1].getWidth()-1-margin1-(Img_MENU[15].getWidth()/2-Img_MENU[9].getWidth()/2),
					      szutil.g_dh  -Img_MENU[4].getHeight()*2-30-margin3-(Img_MENU[15].getHeight()/2-Img_MENU[9].getHeight()/2)+margin2,szutil.g_grp.mainscreen);
				if(scale>1.0){
					scale = (float) (scale-0.2);
				}else{
					scale = 1;
					// Help button. The help images are loaded here because drawHelp reads Img_help
					// from its first frame.
					if(Menu_touch && count >= 3){
							for(int i=0;i<Img_help.length;i++)
					          Img_help[i] = szutil.szCreateImage("help/"+i+".png");
					         
							g_menu.cursor2 = 0;
							g_menu.depth = 0;
							g_gameState = 14;
						  Menu_touch = false;
					}
					count++;
					
				}
		   }else if(g_menu.cursor1==4)
		   {
			   mMatrix.reset();
				 mMatrix.postScale(scale,scale);
				//按当前比例缩放选中的按钮
				Img_MENU[16] = Image.createImage(Img_MENU[10], Img_MENU[10].getTrueWidth(), Img_MENU[10].getTrueHeight(), mMatrix);	
				szutil.szDrawImage(Img_MENU[16],szutil.g_dw -Img_MENU[5].getWidth()*3/2- 8-(Img_MENU[16].getWidth()/2-Img_MENU[10].getWidth()/2)
						,szutil.g_dh -Img_MENU[5].getHeight()*3-10-(Img_MENU[16].getHeight()/2-Img_MENU[10].getHeight()/2)+margin2,szutil.g_grp.mainscreen);
				if(scale>1.0){
					scale = (float) (scale-0.2);
				}else{
					scale = 1;
				
					// Exit button. Menu_touch is cleared before the dialog, so the dialog opens
					// once. Cancel returns to the idle main menu.
					if(Menu_touch && count >= 3){
							Menu_touch = false;
							 GameInterface.exit(Graphics.m_activity, new GameInterface.GameExitCallback() {
					             @Override
					             public void onCancelExit() {
					            	 for(int i=0;i<Menu_index.length;i++){
					            	  Menu_index[i]=0;
					                }
					               g_menu.cursor1 = -1;
					             g_gameState=11;
					             }
							    @Override
							
					             public void onConfirmExit() {
					            	 Graphics.m_activity.finish();
					             }
					         });
					}
					count++;
					
				}
		   }
	   }
	}

    
    /**
     * Prologue. term2 picks the line (1 to 10) and term1 counts 0 to 64 within it. alpha runs from
     * 32 down to 0 at term1 32 and back up to 32. Step 0 is a short lead-in, and step 11 stops the
     * music and moves to state 41.
     */
    void drawPrologue(){
		szutil.szFillRect(0 , 0 , szutil.g_dw , szutil.g_dh ,0x0000, szutil.g_grp.mainscreen);
		final int alpha = g_menu.term1 < 32 ? 32 - g_menu.term1 : g_menu.term1 - 32;

		int y = szutil.g_grp.hh - 60;
		if(g_menu.term2 == 1) {
			szutil.szDrawStringAlpha("天空之门封印，百年开启一次" , szutil.g_grp.hw , y , 2 , alpha , szutil.g_grp.mainscreen);
		}
		else if(g_menu.term2 == 2) {
			szutil.szDrawStringAlpha("血炼之魔苏醒，黑暗笼罩大地" , szutil.g_grp.hw , y , 2 , alpha , szutil.g_grp.mainscreen);
		}
		else if(g_menu.term2 == 3) {
			szutil.szDrawStringAlpha("亡灵天灾踏出魔域" , szutil.g_grp.hw , y , 2 , alpha , szutil.g_grp.mainscreen);
		}
		else if(g_menu.term2 == 4) {
			szutil.szDrawStringAlpha("面对这惊世浩劫" , szutil.g_grp.hw , y , 2 , alpha , szutil.g_grp.mainscreen);
		}
		else if(g_menu.term2 == 5) {
			szutil.szDrawStringAlpha("圣光护佑着人类一次次顽强的战胜了恶魔" , szutil.g_grp.hw , y , 2 , alpha , szutil.g_grp.mainscreen);
		}
		else if(g_menu.term2 == 6) {
			szutil.szDrawStringAlpha("就在这光明理所当然战胜黑暗的神话里" , szutil.g_grp.hw , y , 2 , alpha , szutil.g_grp.mainscreen);
		}
		else if(g_menu.term2 == 7) {
			szutil.szDrawStringAlpha("血炼之年悄无声息的再一次到来" , szutil.g_grp.hw , y , 2 , alpha , szutil.g_grp.mainscreen);
		}
		else if(g_menu.term2 == 8) {
			szutil.szDrawStringAlpha("在人类不易察觉的角落" , szutil.g_grp.hw , y , 2 , alpha , szutil.g_grp.mainscreen);
		}
		else if(g_menu.term2 == 9) {
			szutil.szDrawStringAlpha("那陈旧的圣光封印" , szutil.g_grp.hw , y , 2 , alpha , szutil.g_grp.mainscreen);
		}
		else if(g_menu.term2 == 10) {
			szutil.szDrawStringAlpha("出现了一丝退化的松动" , szutil.g_grp.hw , y , 2 , alpha , szutil.g_grp.mainscreen);
		}
		else if(g_menu.term2 == 11) {
			_Sound.szStopSound();

			g_menu.InfoKey_init(0);
			g_gameState = 41;
		}

		// At 64 the next line starts, so each line lasts 65 frames. In step 0, term1 jumps to 64
		// once it reaches 10, which shortens the lead-in to eleven frames.
		if(!(g_menu.term1 < 64)) {
			g_menu.term1 = 0;
			g_menu.term2++;
		}
		else {
			g_menu.term1++;
			if(g_menu.term2 == 0) {
				if(g_menu.term1 == 10) {
					g_menu.term1 = 64;
				}
			}
		}

		// Skip button. It shrinks from Prologue_scale in steps of 0.2, then takes the same path as
		// the '#' key and releases the scaled copy.
		if(szutil.g_maingame.Prologue_touch == true){				// 跳过按钮点中
			mMatrix.reset();
			mMatrix.postScale(Prologue_scale, Prologue_scale);
			szutil.g_maingame.g_imgSkip1 = Image.createImage(szutil.g_maingame.g_imgSkip, szutil.g_maingame.g_imgSkip.getTrueWidth(),szutil.g_maingame.g_imgSkip.getTrueHeight(), mMatrix);
			szutil.szDrawImage(szutil.g_maingame.g_imgSkip1, szutil.g_dw - szutil.g_maingame.g_imgSkip.getWidth() - 5 - (szutil.g_maingame.g_imgSkip1.getWidth() - szutil.g_maingame.g_imgSkip.getWidth()) / 2, szutil.g_dh - szutil.g_maingame.g_imgSkip.getHeight()
					- 5 - (szutil.g_maingame.g_imgSkip1.getHeight() - szutil.g_maingame.g_imgSkip.getHeight()) / 2, szutil.g_grp.mainscreen);
			if (Prologue_scale > 1.0)
			{
				Prologue_scale -= 0.2;
			}
			else
			{
				Prologue_scale = 1.0f;
				// 35 is the character code of '#', the only key handlePrologue acts on.
				handlePrologue(35);
				szutil.g_maingame.Prologue_touch = false;
				if (szutil.g_maingame.g_imgSkip1 != null)
				{
					szutil.g_maingame.g_imgSkip1.Release();
				}
			}
		}
		else 
		{
			szutil.szDrawImage(szutil.g_maingame.g_imgSkip, szutil.g_dw - szutil.g_maingame.g_imgSkip.getWidth() - 5, szutil.g_dh - szutil.g_maingame.g_imgSkip.getHeight() - 5, szutil.g_grp.mainscreen);
		}
    }

    void drawRegist() {
    }

    /**
     * Error screen: a red fill with g_errorMsg centred in yellow.
     */
    void drawResErr() {
		szutil.szFillRect(0 , 0 , szutil.g_dw , szutil.g_dh , szutil.RGB565(255 , 0 , 0), szutil.g_grp.mainscreen);
		szutil.szSetColor(255 , 255 , 0);
		szutil.szDrawString(g_errorMsg , szutil.g_grp.hw , szutil.g_grp.hh , 2 , szutil.g_grp.mainscreen);
    }
    void drawReboot(){
		
    }

	void drawSelectFree(int isFree) {
	}
	/**
	 * Hero select. It draws the portrait, the description panel and an animated sprite of the hero
	 * in cursor1 (0 or 1). It also draws the confirm button with its press animation, and the
	 * yes/no dialog when Selecthero_depth is 1.
	 */
	void drawSelectHero() {
		// Animation ids for each hero, stepped through by g_menu.depth from 0 to 4.
		final int[][] FrameList = {
		                {  0 , 2 , 3 , 4 , 11    } , 	// 罗特的动画顺序
		                {  0 , 2 , 3 , 4 , 11    } , 	// 克里斯蒂的动画顺序
		};
		int OffsetX = 0;
		int OffsetX2 = 0;
		int OffsetY = 0;
		if(GlobalClass.screen_320){
			OffsetX = 3;
			OffsetX2 = 2;
			OffsetY=30;
		}
		
		szutil.szDrawImage(Img_SelectHero[0] , 0 , 0 , szutil.g_grp.mainscreen);
		szutil.szDrawImage(Img_SelectHero[1] , szutil.g_dw/2-Img_SelectHero[1].getWidth()/2 , 0 , szutil.g_grp.mainscreen);
		
	
		
		// The portrait is drawn shifted left by SelectHero_Movex, which is then reset to 0. A hero
		// switch sets it to half the portrait width, so the pull shows for exactly one frame.
		if(g_menu.cursor1 == 0){
			szutil.szDrawImage(Img_SelectHero[2] , 0 -SelectHero_Movex, OffsetY , szutil.g_grp.mainscreen);
			if(SelectHero_Movex > 0){
				SelectHero_Movex = 0;
			}
		}else{
			szutil.szDrawImage(Img_SelectHero[3] , 0 -SelectHero_Movex, OffsetY , szutil.g_grp.mainscreen);
			if(SelectHero_Movex > 0){
				SelectHero_Movex = 0;
			}
		}
		
	
		szutil.szDrawImage(Img_SelectHero[4] , szutil.g_dw/2-Img_SelectHero[4].getWidth()/2, (szutil.g_dh/4), szutil.g_grp.mainscreen);
		
		
		// Confirm press. After the zoom, MainActivity.Sataus_count is set to 1 and billing[1] is
		// read. For hero 1 with billing[1] at 0, the billing activity starts instead of the
		// confirmation dialog.
		if(SelectHero_RIGHT==true){		
			mMatrix.reset();
			mMatrix.postScale(Selecthero_scale, Selecthero_scale);
			Img_SelectHeroF = Image.createImage(Img_SelectHero[13], Img_SelectHero[13].getTrueWidth(),Img_SelectHero[13].getTrueHeight(), mMatrix);
			szutil.szDrawImage(Img_SelectHeroF , (szutil.g_dw-Img_SelectHero[5].getWidth()/2-10)-Img_SelectHeroF.getWidth()/2, 
					szutil.g_dh/4+Img_SelectHero[4].getHeight()+10+Img_SelectHero[6].getHeight()/2-Img_SelectHero[13].getHeight()/2-Img_SelectHeroF.getHeight()/2+Img_SelectHero[13].getHeight()/2, szutil.g_grp.mainscreen);
			if (Selecthero_scale > 1.0)
			{
				Selecthero_scale -= 0.2;
			}
			else
			{
				Selecthero_scale = 1.0f;
				SelectHero_RIGHT=false;
				MainActivity.Sataus_count = 1;
				// Hero 0 always reaches the confirmation dialog, whatever billing[1] holds.
				if(MainActivity.billing[MainActivity.Sataus_count]==0&&g_menu.cursor1==1){			
					Selecthero_cursor = 0;
					Intent intent=new Intent(Graphics.m_activity,BillingLanbevio.class);
					Graphics.m_activity.startActivity(intent);
				}
				else {
					Selecthero_depth = 1;		
					Selecthero_cursor = 0;		
				}
				
			}
		}
		else {
			szutil.szDrawImage(Img_SelectHero[13] , (szutil.g_dw-Img_SelectHero[5].getWidth()/2-10)-Img_SelectHero[13].getWidth()/2, 
			szutil.g_dh/4+Img_SelectHero[4].getHeight()+10+Img_SelectHero[6].getHeight()/2-Img_SelectHero[13].getHeight()/2, szutil.g_grp.mainscreen);
		}
		
		szutil.szDrawImage(Img_SelectHero[5] , (szutil.g_dw-Img_SelectHero[5].getWidth()-10), (szutil.g_dh/2-Img_SelectHero[5].getHeight()/2), szutil.g_grp.mainscreen);
		
		
		
		
		szutil.szDrawImage(Img_SelectHero[6] , 
				szutil.g_dw/2-Img_SelectHero[6].getWidth()/2, 
				szutil.g_dh/4+Img_SelectHero[4].getHeight()+10, szutil.g_grp.mainscreen);

		

		if(g_menu.cursor1 == 0){
			szutil.szDrawImage(Img_SelectHero[9] , 
					szutil.g_dw/2-Img_SelectHero[9].getWidth()/2, 
					szutil.g_dh/4-Img_SelectHero[9].getHeight()-10, szutil.g_grp.mainscreen);
			
			szutil.szDrawImage(Img_SelectHero[7] , 
					szutil.g_dw/2-Img_SelectHero[7].getWidth()-16+OffsetX,  
					szutil.g_dh/4+Img_SelectHero[4].getHeight()+10+Img_SelectHero[6].getHeight()/2-Img_SelectHero[7].getHeight()/2, szutil.g_grp.mainscreen);
			
		
			
		}else{
			szutil.szDrawImage(Img_SelectHero[10] , 
					szutil.g_dw/2-Img_SelectHero[10].getWidth()/2, 
					szutil.g_dh/4-Img_SelectHero[10].getHeight()-10, szutil.g_grp.mainscreen);
			
			szutil.szDrawImage(Img_SelectHero[8] , 
					szutil.g_dw/2+3-OffsetX2,  
					szutil.g_dh/4+Img_SelectHero[4].getHeight()+10+Img_SelectHero[6].getHeight()/2-Img_SelectHero[8].getHeight()/2, szutil.g_grp.mainscreen);
			
			
		}

		// term1 or term2 holds the frame count of the current animation, as returned by szInitAni.
		// When the frame counter reaches it, depth advances modulo 5 and the next id from
		// FrameList starts at frame 0.
		int HERO_Y = szutil.g_dh / 2;
		if(g_menu.cursor1 == 0){
			if(szutil.GET_FRAME(g_menu.cursor2) == g_menu.term1) 
			{
				g_menu.depth++;
				if(g_menu.depth == 5) g_menu.depth = 0;
				g_menu.cursor2 = 0;
				g_menu.term1 = szutil.szInitAni(szutil.g_maingame.g_sprLutoCriff , FrameList[0][g_menu.depth] , 4);
			}

			if(g_menu.depth == 4){
				// At depth 4 an extra sprite frame is drawn with szDrawSpriteFrame, passing 8 and
				// the current frame.
				szutil.szDrawSpriteFrame(szutil.g_maingame.g_sprLutoCriff , szutil.g_dw-Img_SelectHero[5].getWidth()/2-5, HERO_Y , (byte)8 , 4 , szutil.GET_FRAME(g_menu.cursor2) , szutil.g_grp.mainscreen);
			}
			// szDrawSpriteInc returns the advanced frame counter, which is stored back in cursor2.
			g_menu.cursor2 = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprLutoCriff ,szutil.g_dw-Img_SelectHero[5].getWidth()/2-5, HERO_Y , FrameList[0][g_menu.depth] , 4 , g_menu.cursor2 , szutil.g_grp.mainscreen);
			szutil.szSetColor(255 , 255  , 255);
			szutil.szDrawString("罗特" , (szutil.g_dw-Img_SelectHero[5].getWidth()/2)-10, HERO_Y+20 , 2, szutil.g_grp.mainscreen);
		}else{
			if(szutil.GET_FRAME(g_menu.cursor2) == g_menu.term2) 
			{
				g_menu.depth++;
				if(g_menu.depth == 5) g_menu.depth = 0;
				g_menu.cursor2 = 0;
				g_menu.term2 = szutil.szInitAni(szutil.g_maingame.g_sprPinksPeil , FrameList[1][g_menu.depth] , 4);
			}
			
			
			g_menu.cursor2 = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprPinksPeil , szutil.g_dw-Img_SelectHero[5].getWidth()/2-10, HERO_Y , FrameList[0][g_menu.depth] , 4 , g_menu.cursor2 , szutil.g_grp.mainscreen);
			szutil.szSetColor(255 , 255 , 255);
			szutil.szDrawString("克里斯蒂" , szutil.g_dw-Img_SelectHero[5].getWidth()/2-10, HERO_Y+20 , 2, szutil.g_grp.mainscreen);
			
		}

		// Description text inside image 4, 15 px per line, 5 px in from the image's top-left
		// corner.
		int tmpy = szutil.g_dh/4+5;
		int tmpx = szutil.g_dw/2 -   Img_SelectHero[4].getWidth()/2+5;
		if(g_menu.cursor1 == 0){
			szutil.szDrawString("$7  " +  "拥有精湛的战斗技巧，", tmpx, tmpy, 1, szutil.g_grp.mainscreen);
			szutil.szDrawString("善于使用大剑近身攻击。", tmpx, tmpy+15, 1, szutil.g_grp.mainscreen);
			szutil.szDrawString("同样会御用剑气，对敌", tmpx, tmpy+30, 1, szutil.g_grp.mainscreen);
			szutil.szDrawString("人造成法术伤害。", tmpx, tmpy+45, 1, szutil.g_grp.mainscreen);
			szutil.szDrawString("", tmpx, tmpy+60, 1, szutil.g_grp.mainscreen);
			szutil.szDrawString("", tmpx, tmpy+75, 1, szutil.g_grp.mainscreen);
			szutil.szDrawString("", tmpx, tmpy+90, 1, szutil.g_grp.mainscreen);
			szutil.szDrawString("", tmpx, tmpy+105, 1, szutil.g_grp.mainscreen);
			
		}else{
			szutil.szDrawString("$7  " +  "善于操控魔法元素，", tmpx, tmpy, 1, szutil.g_grp.mainscreen);
			szutil.szDrawString("施放出强大的魔法。法", tmpx, tmpy+15, 1, szutil.g_grp.mainscreen);
			szutil.szDrawString("术攻击具有强大的破坏", tmpx, tmpy+30, 1, szutil.g_grp.mainscreen);
			szutil.szDrawString("性，以及远距离攻击优", tmpx, tmpy+45, 1, szutil.g_grp.mainscreen);
			szutil.szDrawString("势。虽然精于法术，但", tmpx, tmpy+60, 1, szutil.g_grp.mainscreen);
			szutil.szDrawString("自身体质并不强壮。", tmpx, tmpy+75, 1, szutil.g_grp.mainscreen);
			szutil.szDrawString("", tmpx, tmpy+90, 1, szutil.g_grp.mainscreen);
			szutil.szDrawString("", tmpx, tmpy+105, 1, szutil.g_grp.mainscreen);
			
		}
		
		if(Selecthero_depth == 0){
			if(szutil.g_maingame.Touch_Back==false)
			szutil.szDrawImage(Img_SelectHero[11], szutil.g_dw-Img_SelectHero[11].getWidth()-5, 5, szutil.g_grp.mainscreen);
			else                
			szutil.szDrawImage(Img_SelectHero[12], szutil.g_dw-Img_SelectHero[12].getWidth()-5, 5, szutil.g_grp.mainscreen);
		}
		// Confirmation box of 178x116 centred on the screen. The highlight sprite sits at hw-67
		// plus 79 per cursor step, so cursor 1 puts it at hw+12.
		if(Selecthero_depth == 1){
			szutil.szDrawTransBlack(szutil.g_grp.hw-89 , szutil.g_grp.hh-58 , 178 , 116 , 5, szutil.g_grp.mainscreen);
			szutil.szSetColor( 255, 255, 255);
			szutil.szDrawRect(szutil.g_grp.hw-89, szutil.g_grp.hh-58, 178, 116, 255, 255, 255, szutil.g_grp.mainscreen);

			szutil.szSetColor(255 , 255 , 255);
			szutil.szDrawString("确认选择" ,  szutil.g_grp.hw, szutil.g_grp.hh - 20 , 2 , szutil.g_grp.mainscreen);

			szutil.szDrawSprite(szutil.g_maingame.g_sprInfoSub , szutil.g_grp.hw - 67 + Selecthero_cursor * 79, szutil.g_grp.hh + 17 , 0 , 0 , true, szutil.g_grp.mainscreen);
			szutil.szDrawString("是" ,  szutil.g_grp.hw - 40, szutil.g_grp.hh + 18 , 2 , szutil.g_grp.mainscreen);
			szutil.szDrawString("否" ,  szutil.g_grp.hw + 40, szutil.g_grp.hh + 18 , 2,szutil.g_grp.mainscreen);
			
		}

	}
	void drawSelectHard(){

		drawSelectSlot();
		szutil.g_maingame.drawMsgBox(0);
		szutil.szSetColor(255 , 255 , 255);
		
		String tmpStr = "装备，级别和投资的技能都";
		int strHigh = 14;
		szutil.szDrawString(tmpStr,  szutil.g_grp.hw, szutil.g_grp.hh - 50 , 2 , szutil.g_grp.mainscreen);
		tmpStr = "将继承下来，并可以重新开";
		szutil.szDrawString(tmpStr,  
				szutil.g_grp.hw, 
				szutil.g_grp.hh - 50 + strHigh, 2 , szutil.g_grp.mainscreen);
		
		tmpStr = "始，怪兽的级别也会上升很";
		szutil.szDrawString(tmpStr,  
				szutil.g_grp.hw, 
				szutil.g_grp.hh - 50 + strHigh*2, 2 , szutil.g_grp.mainscreen);
		
		tmpStr = "多。确定进行吗？";
		szutil.szDrawString(tmpStr,  
				szutil.g_grp.hw, 
				szutil.g_grp.hh - 50 + strHigh*3, 2 , szutil.g_grp.mainscreen);
		
		
		
		// g_sprInfoSub is loaded on the first frame that finds its ani_count at 0.
		if(szutil.g_maingame.g_sprInfoSub.ani_count == 0) {
			szutil.szLoadSprite(10 , szutil.g_maingame.g_sprInfoSub);
		}
		
		szutil.szDrawSprite(szutil.g_maingame.g_sprInfoSub , szutil.g_grp.hw - 67 + g_menu.cursor2 * 79, 
				szutil.g_grp.hh + 36  , 
				0 , 
				0 , 
				true , szutil.g_grp.mainscreen);
		
		
		// The text of the chosen button is white and the other one is grey.
		if(g_menu.cursor2 == 0){
			szutil.szSetColor(255 , 255 , 255);
			tmpStr = "是" ;
		}else{
			szutil.szSetColor(136 , 136 , 136);
			tmpStr = "是" ;
		}
		szutil.szDrawString(tmpStr ,  szutil.g_grp.hw - 40, szutil.g_grp.hh + 39-2 , 2 , szutil.g_grp.mainscreen);
		
		
		if(g_menu.cursor2 == 1){
			szutil.szSetColor(255 , 255 , 255);
			tmpStr = "否" ;
		}else{
			szutil.szSetColor(136 , 136 , 136);
			tmpStr = "否" ;
		}
		szutil.szDrawString(tmpStr ,  szutil.g_grp.hw + 40, szutil.g_grp.hh + 39 - 2 , 2 , szutil.g_grp.mainscreen);
		
	}


	/**
	 * Slot screen. The three cards sit at x = card width/2 + (card width + 20)*i - 35, so with 100
	 * px cards slot 1 starts at 135. Occupied slots (level above 0) show the hero, level and map
	 * name, and the selected one animates and has a delete button. Empty slots show image 1.
	 */
	void drawSelectSlot() {
		szutil.szDrawImage(this.Img_SelectHero[0], 0, 0, szutil.g_grp.mainscreen);
		int y_sub = 0;
		int y_sub2 = 0;
		int y_sub3 = 0;
		int y_sub4 = 0;
		// 320-wide screens raise the delete button, level and map name, and move the hero 0 sprite
		// left.
		if (GlobalClass.screen_320) {
			y_sub2 = 15;
			y_sub = 5;
			y_sub3 = 10;
			y_sub4 = 20;
		}
		for (int i = 0; i < 3; i++) {
			szutil.szDrawImage(this.Img_Slot[0], (this.Img_Slot[0].getWidth() / 2) + ((this.Img_Slot[0].getWidth() + 20) * i) - 35, (szutil.g_dh / 2) - (this.Img_Slot[0].getHeight() / 2), szutil.g_grp.mainscreen);
			if (i == this.g_menu.cursor1) {
				szutil.szDrawImage(this.Img_Slot[5], (this.Img_Slot[0].getWidth() - (this.Img_Slot[5].getWidth() / 2)) + ((this.Img_Slot[0].getWidth() + 20) * i) - 35, (szutil.g_dh / 2) - (this.Img_Slot[5].getHeight() / 2), szutil.g_grp.mainscreen);
				if (this.SelectSlot_touch1 || this.SelectSlot_touch2 || this.SelectSlot_touch3) {
					szutil.szDrawImage(this.Img_Slot[8], (this.Img_Slot[0].getWidth() - (this.Img_Slot[8].getWidth() / 2)) + ((this.Img_Slot[0].getWidth() + 20) * i) - 35, (szutil.g_dh / 2) - (this.Img_Slot[8].getHeight() / 2), szutil.g_grp.mainscreen);
				}
			}
			// A slot counts as occupied only when its level is above 0; the same test gates delete
			// and loading elsewhere.
			if (this.g_saveslot[i].level > 0) {
				if (i == this.g_menu.cursor1) {
					if (this.SelectSlot_delete1 || this.SelectSlot_delete2 || this.SelectSlot_delete3) {
						szutil.szDrawImage(this.Img_Slot[3], (this.Img_Slot[0].getWidth() + this.Img_Slot[3].getWidth()) + ((this.Img_Slot[0].getWidth() + 20) * i) - 35, ((szutil.g_dh / 2) - (this.Img_Slot[0].getHeight() / 2)) + 20 - y_sub, szutil.g_grp.mainscreen);
					} else {
						szutil.szDrawImage(this.Img_Slot[2], (this.Img_Slot[0].getWidth() + this.Img_Slot[2].getWidth()) + ((this.Img_Slot[0].getWidth() + 20) * i) - 35, ((szutil.g_dh / 2) - (this.Img_Slot[0].getHeight() / 2)) + 20 - y_sub, szutil.g_grp.mainscreen);
					}
				}
				szutil.szSetColor(0, 0, 0);
				// The level number followed by a fixed suffix.
				String sLevel = new StringBuilder(String.valueOf(this.g_saveslot[i].level)).append(" \u7ea7").toString();
				if (this.g_saveslot[i].kind == 0) {
					// Only the selected slot animates, and it advances its own frame in
					// g_temp.hero_frame. The other slots draw frame 0 as a shadow.
					if (i == this.g_menu.cursor1) {
						szutil.g_maingame.g_temp.hero_frame[i] = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprLutoCriff, ((this.Img_Slot[0].getWidth() / 2) + 50) + ((this.Img_Slot[0].getWidth() + 20) * i) - 35 - y_sub2, ((szutil.g_dh / 2) - (this.Img_Slot[0].getHeight() / 2)) + 70, 0, 4, szutil.g_maingame.g_temp.hero_frame[i], szutil.g_grp.mainscreen);
					} else
						szutil.szDrawSpriteShadow(szutil.g_maingame.g_sprLutoCriff, ((this.Img_Slot[0].getWidth() / 2) + 50) + ((this.Img_Slot[0].getWidth() + 20) * i) - 35 - y_sub2, ((szutil.g_dh / 2) - (this.Img_Slot[0].getHeight() / 2)) + 70, 0, 4, 0, szutil.g_grp.mainscreen);
					szutil.szDrawString("\u7f57\u7279", this.Img_Slot[0].getWidth() + ((this.Img_Slot[0].getWidth() + 20) * i) - 35, szutil.g_dh / 2, 2, szutil.g_grp.mainscreen);
				} else if (this.g_saveslot[i].kind == 1) {
					if (i == this.g_menu.cursor1) {
						szutil.g_maingame.g_temp.hero_frame[i] = szutil.szDrawSpriteInc(szutil.g_maingame.g_sprPinksPeil, ((this.Img_Slot[0].getWidth() / 2) + 45) + ((this.Img_Slot[0].getWidth() + 25) * i) - 35, ((szutil.g_dh / 2) - (this.Img_Slot[0].getHeight() / 2)) + 70, 0, 4, szutil.g_maingame.g_temp.hero_frame[i], szutil.g_grp.mainscreen);
					} else
						szutil.szDrawSpriteShadow(szutil.g_maingame.g_sprPinksPeil, ((this.Img_Slot[0].getWidth() / 2) + 45) + ((this.Img_Slot[0].getWidth() + 25) * i) - 35, ((szutil.g_dh / 2) - (this.Img_Slot[0].getHeight() / 2)) + 70, 0, 4, 0, szutil.g_grp.mainscreen);
					szutil.szDrawString("\u514b\u91cc\u65af\u8482", this.Img_Slot[0].getWidth() + ((this.Img_Slot[0].getWidth() + 20) * i) - 35, szutil.g_dh / 2, 2, szutil.g_grp.mainscreen);
				}
				szutil.szSetColor(255, 146, 0);
				szutil.szDrawString(sLevel, this.Img_Slot[0].getWidth() + ((this.Img_Slot[0].getWidth() + 20) * i) - 35, (szutil.g_dh / 2) + 30 - y_sub3, 2, szutil.g_grp.mainscreen);
				szutil.szSetColor(10, 86, 245);
				// Map names wider than 65 px go through drawStringRange in a 90x14 area. Shorter
				// names are drawn plainly, 5 px lower.
				if (szutil.g_theApp.stringWidth(szutil.g_maingame.g_mapName[szutil.g_maingame.getMapNameIndex(this.g_saveslot[i].curMapNo)].name) > 65)
					szutil.g_maingame.drawStringRange(szutil.g_maingame.g_mapName[szutil.g_maingame.getMapNameIndex(this.g_saveslot[i].curMapNo)].name, this.Img_Slot[0].getWidth() + ((this.Img_Slot[0].getWidth() + 20) * i) - 35, (szutil.g_dh / 2) + 55 - y_sub4, 2, 90, 14, szutil.g_grp.mainscreen);
				else {
					szutil.szDrawString(szutil.g_maingame.g_mapName[szutil.g_maingame.getMapNameIndex(this.g_saveslot[i].curMapNo)].name, this.Img_Slot[0].getWidth() + ((this.Img_Slot[0].getWidth() + 20) * i) - 35, (szutil.g_dh / 2) + 60 - y_sub4, 2, szutil.g_grp.mainscreen);
				}
			} else {
				szutil.szDrawImage(this.Img_Slot[1], (this.Img_Slot[0].getWidth() - (this.Img_Slot[1].getWidth() / 2)) + ((this.Img_Slot[0].getWidth() + 20) * i) - 35, (szutil.g_dh / 2) - (this.Img_Slot[1].getHeight() / 2), szutil.g_grp.mainscreen);
			}
		}
		if (!szutil.g_maingame.Touch_Back)
			szutil.szDrawImage(this.Img_Slot[6], szutil.g_dw - this.Img_Slot[6].getWidth() - 5, 5, szutil.g_grp.mainscreen);
		else
			szutil.szDrawImage(this.Img_Slot[7], szutil.g_dw - this.Img_Slot[7].getWidth() - 5, 5, szutil.g_grp.mainscreen);
	}

	void drawStartNotice() {
	}

	/**
	 * Title screen. Overlay images 16 to 26 step every two values of title_count. The any-key
	 * prompt shows for counts 0 to 10 and 21 to 30, so it blinks over a 41-frame cycle.
	 */
	void drawTitle() {

		szutil.szDrawImage(this.g_imgTitle[0], 0, 0, szutil.g_grp.mainscreen);

		szutil.szDrawImage(this.g_imgTitle[5], szutil.g_dw / 2 - this.g_imgTitle[5].getWidth() / 2, szutil.g_dh / 2, szutil.g_grp.mainscreen);
		if (this.title_count <= 2) {
			szutil.szDrawImage(this.g_imgTitle[16], szutil.g_dw / 2 - this.g_imgTitle[5].getWidth() / 2 + 4, szutil.g_dh / 2 + this.g_imgTitle[5].getHeight() / 2 - this.g_imgTitle[16].getHeight() / 2 + 6, szutil.g_grp.mainscreen);
		} else if (this.title_count <= 4)
			szutil.szDrawImage(this.g_imgTitle[17], szutil.g_dw / 2 - this.g_imgTitle[5].getWidth() / 2 + this.g_imgTitle[16].getWidth() + 4, szutil.g_dh / 2 + this.g_imgTitle[5].getHeight() / 2 - this.g_imgTitle[17].getHeight() / 2 + 6, szutil.g_grp.mainscreen);
		else if (this.title_count <= 6)
			szutil.szDrawImage(this.g_imgTitle[18], szutil.g_dw / 2 - this.g_imgTitle[5].getWidth() / 2 + this.g_imgTitle[16].getWidth() + this.g_imgTitle[17].getWidth() + 4, szutil.g_dh / 2 + this.g_imgTitle[5].getHeight() / 2 - this.g_imgTitle[18].getHeight() / 2 + 6, szutil.g_grp.mainscreen);
		else if (this.title_count <= 8)
			szutil.szDrawImage(this.g_imgTitle[19], szutil.g_dw / 2 - this.g_imgTitle[5].getWidth() / 2 + this.g_imgTitle[16].getWidth() + this.g_imgTitle[17].getWidth() + this.g_imgTitle[18].getWidth() + 4, szutil.g_dh / 2 + this.g_imgTitle[5].getHeight() / 2 - this.g_imgTitle[19].getHeight() / 2 + 5, szutil.g_grp.mainscreen);
		else if (this.title_count <= 10)
			szutil.szDrawImage(this.g_imgTitle[20], szutil.g_dw / 2 - this.g_imgTitle[5].getWidth() / 2 + this.g_imgTitle[16].getWidth() + this.g_imgTitle[17].getWidth() + this.g_imgTitle[18].getWidth() + this.g_imgTitle[19].getWidth() + 4, szutil.g_dh / 2 + this.g_imgTitle[5].getHeight() / 2 - this.g_imgTitle[20].getHeight() / 2, szutil.g_grp.mainscreen);
		else if (this.title_count <= 12)
			szutil.szDrawImage(this.g_imgTitle[21], szutil.g_dw / 2 - this.g_imgTitle[5].getWidth() / 2 + this.g_imgTitle[16].getWidth() + this.g_imgTitle[17].getWidth() + this.g_imgTitle[18].getWidth() + this.g_imgTitle[19].getWidth() + this.g_imgTitle[20].getWidth() + 4, szutil.g_dh / 2 + this.g_imgTitle[5].getHeight() / 2 - this.g_imgTitle[21].getHeight() / 2, szutil.g_grp.mainscreen);
		else if (this.title_count <= 14)
			szutil.szDrawImage(this.g_imgTitle[22], szutil.g_dw / 2 + 5, szutil.g_dh / 2 - this.g_imgTitle[22].getHeight() / 2 + 12, szutil.g_grp.mainscreen);
		else if (this.title_count <= 16)
			szutil.szDrawImage(this.g_imgTitle[23], szutil.g_dw / 2 + 19, szutil.g_dh / 2 - this.g_imgTitle[23].getHeight() / 2 + 10, szutil.g_grp.mainscreen);
		else if (this.title_count <= 18)
			szutil.szDrawImage(this.g_imgTitle[24], szutil.g_dw / 2 + 25, szutil.g_dh / 2 - this.g_imgTitle[24].getHeight() / 2 - 1, szutil.g_grp.mainscreen);
		else if (this.title_count <= 20)
			szutil.szDrawImage(this.g_imgTitle[25], szutil.g_dw / 2 + 45, szutil.g_dh / 2 - this.g_imgTitle[25].getHeight() / 2 + 1, szutil.g_grp.mainscreen);
		else if (this.title_count <= 22)
			szutil.szDrawImage(this.g_imgTitle[26], szutil.g_dw / 2 + 73, szutil.g_dh / 2 - this.g_imgTitle[26].getHeight() / 2 + 16, szutil.g_grp.mainscreen);

		// blinking "press any key" prompt
		if (this.title_count <= 10) {
			szutil.szDrawImage(this.g_imgAnykey, szutil.g_grp.dw / 2 - this.g_imgAnykey.getWidth() / 2, szutil.g_dh - 40, szutil.g_grp.mainscreen);
		}
		if (this.title_count > 20 && this.title_count <= 30)
			szutil.szDrawImage(this.g_imgAnykey, szutil.g_grp.dw / 2 - this.g_imgAnykey.getWidth() / 2, szutil.g_dh - 40, szutil.g_grp.mainscreen);
		this.title_count += 1;
		// Values run from 0 to 40 inclusive.
		if (this.title_count > 40)
			this.title_count = 0;
		// Replays the title music when g_nowtime and g_sndtime are more than 500 ms apart, and
		// only while still in state 10.
		if ((szutil.szAbs((int)(this.g_nowtime - this.g_sndtime)) > 500L) && (this.g_gameState == 10)) {
			_Sound.szPlaySound("title", true, 3);
		}
	}

	/**
	 * Draws only whole tiles. The column count is dw divided by the tile width, so a 400 px screen
	 * with 64 px tiles gets 6 columns covering 384 px; rows work the same way.
	 */
	public void draw_BG() {

		for (int nind_w = 0; nind_w < szutil.g_dw / this.Img_BG.getWidth(); nind_w++)
			for (int nind_h = 0; nind_h < szutil.g_dh / this.Img_BG.getHeight(); nind_h++)
				szutil.szDrawImage(this.Img_BG, this.Img_BG.getWidth() * nind_w, this.Img_BG.getHeight() * nind_h, szutil.g_grp.mainscreen);
	}

	/**
	 * Enters the main menu. It frees the prompt, loads title images only where missing, reloads
	 * the menu images and resets the hero with Hero_init(0). It loads the shared system and
	 * loading images if absent, sets state 11 and restarts the intro with title_menu 0.
	 */
	void goMainMenu() {

		if (this.g_imgAnykey != null) {
			this.g_imgAnykey.Release();
			this.g_imgAnykey = null;
		}
		for (int i = 0; i < this.g_imgTitle.length; i++) {
			if (this.g_imgTitle[i] == null) {
				this.g_imgTitle[i] = szutil.szCreateImage("TITLE/" + i + ".png");
			}
		}
		// Length minus 6 gives files 0 to 12. Entries 13 to 16 are left empty for the zoom copies,
		// and 17 and 18 are filled just below.
		for (int i = 0; i < this.Img_MENU.length - 6; i++) {
			this.Img_MENU[i] = szutil.szCreateImage("MENU/" + i + ".png");
		}
		this.Img_MENU[17] = szutil.szCreateImage("MENU/11.png");
		this.Img_MENU[18] = szutil.szCreateImage("MENU/12.png");
		this.g_hero.Hero_init((byte)0);

		if (this.g_imgArrow1 == null)
			this.g_imgArrow1 = szutil.szCreateImage("arrow1.png");
		// Each shared image is loaded only when it is still null, so re-entering the menu does not
		// reload them.
		if (szutil.g_maingame.g_imgClrPrev == null)
			szutil.g_maingame.g_imgClrPrev = szutil.szLoadResIMG("system.res", 1);
		if (this.g_imgDelete == null)
			this.g_imgDelete = szutil.szLoadResIMG("system.res", 4);
		if (szutil.g_maingame.g_imgSkip == null)
			szutil.g_maingame.g_imgSkip = szutil.szLoadResIMG("system.res", 0);
		if (szutil.g_maingame.g_imgSort == null)
			szutil.g_maingame.g_imgSort = szutil.szLoadResIMG("system.res", 5);
		if (this.g_imgLoading[0] == null)
			this.g_imgLoading[0] = szutil.szLoadResIMG("ui.res", 0);
		if (this.g_imgLoading[1] == null)
			this.g_imgLoading[1] = szutil.szLoadResIMG("ui.res", 1);
		this.g_menu.cursor1 = 0;
		this.g_menu.cursor2 = 0;
		this.g_menu.frame1 = 0;
		// The cheat flag is cleared on each return to the menu; handleSelectSlot sets it again
		// from the billing flags when an occupied slot is chosen.
		_G._CHEAT_ = false;
		this.g_gameState = 11;
		for (int i = 0; i < this.Menu_index.length; i++) {
			this.Menu_index[i] = 0;
		}
		this.title_menu = 0;
		// -1 means no button is active. handleTouchMainmenu accepts presses only in that state.
		this.g_menu.cursor1 = -1;
		_Sound.szPlaySound("title", true, 0);

		szutil.g_maingame.loadDataFile();
	}

	/**
	 * Blocking load, run once by drawConnecting. For an occupied slot it loads the hero and its
	 * quest and event state. It then builds the stage, map, sprites and GUI, sets state 25 and
	 * applies the hero's abilities. The drawLoading calls between steps paint progress frames.
	 */
	void goPlay() {
		szutil.g_maingame.g_ani.curLoading = 0;
		szutil.szFillRect(0, 0, szutil.g_dw, szutil.g_dh, 0, szutil.g_grp.mainscreen);
		drawLoading(szutil.g_maingame.g_ani.curLoading, true);
		// An empty slot keeps the hero that initHero built in hero select; only saved slots are
		// read from file. g_game.selectedSlot must already be set by the slot handlers.
		if (this.g_saveslot[szutil.g_maingame.g_game.selectedSlot].level > 0) {
			drawLoading(szutil.g_maingame.g_ani.curLoading, true);
			loadHero();
			szutil.g_maingame.loadQuestState();
			szutil.g_maingame.loadEventState();
		}
		for (int i = 0; i < this.g_imgTitle.length; i++) {
			if (this.g_imgTitle[i] != null) {
				this.g_imgTitle[i].Release();
				this.g_imgTitle[i] = null;
			}
		}
		szutil.g_maingame.initStage();
		szutil.szLoadSprite(0, szutil.g_maingame.g_sprGui);
		drawLoading(szutil.g_maingame.g_ani.curLoading, true);
		szutil.g_maingame.loadMap();
		drawLoading(szutil.g_maingame.g_ani.curLoading, true);
		// All 72 mob and 76 npc sprites are reset, 268 entries of the icon buffer are cleared and
		// the four skeletons are set to -1, all before the map sprites load.
		for (int i = 0; i < 72; i++) {
			szutil.g_maingame.g_sprMob[i].Sprite_init(0);
		}
		for (int i = 0; i < 76; i++) {
			szutil.g_maingame.g_sprNpc[i].Sprite_init(0);
		}
		szutil.Memset(szutil.g_maingame.g_iconBuffer, 0, 268);
		for (int i = 0; i < 4; i++) {
			szutil.g_HeeoLutc.g_Skeleton[i].Mob_init(-1);
		}
		// bLoadEvent picks the event variant of the map sprite loader.
		if (!szutil.g_maingame.g_game.bLoadEvent) {
			System.out.println("1111111111111111111111111111111");
			szutil.g_maingame.loadMapSprite();
		} else {
			szutil.g_maingame.loadMapSpriteEvent();
		}
		drawLoading(szutil.g_maingame.g_ani.curLoading, true);
		szutil.g_maingame.loadGui();
		szutil.g_maingame.loadGameImage();
		// The state becomes 25 before updateQuestState and applyHeroAbility run.
		this.g_gameState = 25;
		szutil.g_maingame.updateQuestState();
		drawLoading(szutil.g_maingame.g_ani.curLoading, true);
		szutil.g_maingame.applyHeroAbility();
	}

	/**
	 * Enters slot select. It reads the save info, then for each occupied slot resets its frame and
	 * loads the hero sprite (110 for kind 0, 140 for kind 1), but only while that sprite's
	 * ani_count is 0. It then loads the slot images and the background, sets state 17 and selects
	 * slot 0.
	 */
	void goSelectSlot(boolean first) {
		szutil.g_maingame.loadSaveInfo();
		for (int i = 0; i < 3; i++) {
			if (this.g_saveslot[i].level > 0) {
				szutil.g_maingame.g_temp.hero_frame[i] = 0;
				if (this.g_saveslot[i].kind == 0) {
					if (szutil.g_maingame.g_sprLutoCriff.ani_count == 0) {
						szutil.szLoadSprite(110, szutil.g_maingame.g_sprLutoCriff);
					}
				} else if ((this.g_saveslot[i].kind == 1) && (szutil.g_maingame.g_sprPinksPeil.ani_count == 0)) {
					szutil.szLoadSprite(140, szutil.g_maingame.g_sprPinksPeil);
				}
			}
		}
		for (int i = 0; i < this.Img_Slot.length; i++) {
			this.Img_Slot[i] = szutil.szCreateImage("SLOT/" + i + ".png");
		}
		this.Img_SelectHero[0] = szutil.szCreateImage("SelectHero/0.png");

		this.g_gameState = 17;
		this.g_menu.cursor1 = 0;
	}

	/**
	 * Enters the title. It frees g_sprInfoSub, reloads every title image, loads sprite 53 and the
	 * prompt, sets state 10 and starts the looping title music.
	 */
	void goTitle() {
		this.g_menu.depth = 0;
		this.g_menu.cursor1 = 0;
		szutil.szReleaseSprite(szutil.g_maingame.g_sprInfoSub);
		for (int i = 0; i < this.g_imgTitle.length; i++) {
			this.g_imgTitle[i] = szutil.szCreateImage("TITLE/" + i + ".png");
		}
		szutil.szLoadSprite(53, this.g_sprTitle);
		this.g_imgAnykey = szutil.szCreateImage("anykey.png");
		this.g_gameState = 10;
		_Sound.szPlaySound("title", true, 0);
	}


	/****** config *******/
	void handleConfig(int keyCode, int gameAction) {
		// Option keys come in code pairs. 50/-1 and 56/-2 move cursor2, 52/-3 lowers and 54/-4
		// raises the row's value, 53/-5 raises like 54 except on row 3, and -7 leaves. gameAction
		// 0 allows rows 0 to 2 and 1 allows 0 to 3. Depth 1 means a game-data dialog is open, so
		// its keys go to handleGameData.
		if (g_menu.depth == 1)
			handleGameData(keyCode);
		else {
			switch (keyCode) {
			case 50:
			case -1:
				if (g_menu.depth == 0) {
					// Below 0 the cursor wraps to the last row: 2 from the main menu (gameAction
					// 0), 3 otherwise.
					if (--g_menu.cursor2 < 0) {
						if (gameAction == 0)
							g_menu.cursor2 = 2;
						else
							g_menu.cursor2 = 3;
					}
				}
				break;
			case 56:
			case -2:
				if (g_menu.depth == 0) {
					if (gameAction == 0) {
						if (++g_menu.cursor2 > 2)
							g_menu.cursor2 = 0;
					} else if (++g_menu.cursor2 > 3)
						g_menu.cursor2 = 0;
				}
				break;
			case -3:
			case 52:
				if (g_menu.depth == 0) {
					if (g_menu.cursor2 == 0) {
						// Sound wraps over 0 to 5 in both directions. The new volume is applied
						// and a cursor sound is played so the level can be heard at once.
						if (--g_option.sound < 0)
							g_option.sound = 5;
						_Sound.szSetVolume(g_option.sound);
						_Sound.szPlaySound("cursor", false, 0);
					} else if (g_menu.cursor2 == 1) {
						if (--g_option.speed < 0)
							g_option.speed = 5;
					} else if (g_menu.cursor2 == 2) {
						// Toggle. Turning vibration on vibrates for 100 so the change can be felt.
						g_option.vib = (short) (g_option.vib != 0 ? 0 : 1);
						if (g_option.vib != 0)
							_Sound.szVibrate(100);
					} else if (g_menu.cursor2 == 3) {
						g_option.minimap = (short) (g_option.minimap != 0 ? 0
								: 1);
					} else if (g_menu.cursor2 == 4 && gameAction == 1) {
						g_option.helmet = (short) (g_option.helmet != 0 ? 0 : 1);
						// reload the hero costume so the helmet change shows
						if (g_hero.equipment[0].equiped != 0) {
							// This runs only while equipment slot 0 is worn. Kind 0 reloads sprite
							// 110 and kind 1 sprite 140, then loadHeroCostume reapplies the
							// costume on the fresh sprite.
							if (g_hero.kind == 0) {
								szutil.szReleaseSprite(szutil.g_maingame.g_sprLutoCriff);
								szutil.szLoadSprite(110,
										szutil.g_maingame.g_sprLutoCriff);
								szutil.g_maingame
										.loadHeroCostume(szutil.g_maingame.g_sprLutoCriff);
							} else {
								szutil.szReleaseSprite(szutil.g_maingame.g_sprPinksPeil);
								szutil.szLoadSprite(140,
										szutil.g_maingame.g_sprPinksPeil);
								szutil.g_maingame
										.loadHeroCostume(szutil.g_maingame.g_sprPinksPeil);
							}
						}
					}
					// Every change is written to storage at once.
					saveOption();
				}

				break;
			case -4:
			case 54:
				if (g_menu.depth == 0) {
					if (g_menu.cursor2 == 0) {
						if (++g_option.sound > 5)
							g_option.sound = 0;
						_Sound.szSetVolume(g_option.sound);
						_Sound.szPlaySound("cursor", false, 0);
					} else if (g_menu.cursor2 == 1) {
						if (++g_option.speed > 5)
							g_option.speed = 0;
					} else if (g_menu.cursor2 == 2) {
						g_option.vib = (short) (g_option.vib != 0 ? 0 : 1);
						if (g_option.vib != 0)
							_Sound.szVibrate(100);
					} else if (g_menu.cursor2 == 3) {
						g_option.minimap = (short) (g_option.minimap != 0 ? 0
								: 1);
					} else if (g_menu.cursor2 == 4 && gameAction == 1) {
						g_option.helmet = (short) (g_option.helmet != 0 ? 0 : 1);
					}
					saveOption();
				}
				break;
			case 53:
			case -5:
				if (g_menu.depth == 0) {
					if (g_menu.cursor2 == 0) {
						if (++g_option.sound > 5)
							g_option.sound = 0;
						_Sound.szSetVolume(g_option.sound);
						_Sound.szPlaySound("cursor", false, 0);
					} else if (g_menu.cursor2 == 1) {
						if (++g_option.speed > 5)
							g_option.speed = 0;
					} else if (g_menu.cursor2 == 2) {
						g_option.vib = (short) (g_option.vib != 0 ? 0 : 1);
						if (g_option.vib != 0)
							_Sound.szVibrate(100);
					} else if (g_menu.cursor2 == 3) {
						// Row 3 with gameAction 0 opens the game-data dialog at state 46 on its
						// first row. Otherwise it flips the helmet.
						if (gameAction == 0) {
							g_menu.cursor3 = 0;
							g_gameState = 46;
						} else
							g_option.helmet = (short) (g_option.helmet != 0 ? 0
									: 1);
					}
					saveOption();
				}
				break;
			case -7:
				if (g_menu.depth == 0) {
					// From the main menu, the option images are freed and the menu returns to
					// idle. With gameAction 1 the state is left as it is.
					if (gameAction == 0) {
						releaseState(15);
						g_gameState = 11;
						for (int i = 0; i < Menu_index.length; i++)
							Menu_index[i] = 0;
						g_menu.cursor1 = -1;
					}
				}
				saveOption();
				// The title music was stopped when options opened, so it restarts here for Option
				// 0.
				if (Option == 0) {
					_Sound.szPlaySound("title", true, 0);
				} else {
					szutil.g_maingame.g_info.depth = 0;
				}
				break;
			}
		}
	}

	/**
	 * Game-data dialog chain. 46 is a two-row menu, and 47 and 48 are yes/no steps where cursor3 0
	 * moves forward and 1 steps back; 48 forward goes to 49, which reloads the save info. Row 1 of
	 * 46 goes to 51. 50 runs removeSave, and 59 leads to 53 or back to 46.
	 */
	void handleGameData(int keyCode) {
		switch (keyCode) {
		case 50:
		case -1:
			if (g_gameState == 46) {
				if (--g_menu.cursor3 < 0)
					g_menu.cursor3 = 1;
			}
			break;
		case 56:
		case -2:
			if (g_gameState == 46) {
				if (++g_menu.cursor3 > 1)
					g_menu.cursor3 = 0;
			}
			break;
		case -4:
		case 54:
			if (g_gameState == 47 || g_gameState == 48
					|| g_gameState == 59) {
				// Both directions flip cursor3 between 0 and 1.
				g_menu.cursor3 = g_menu.cursor3 != 0 ? 0 : 1;
			}
			break;
		case -3:
		case 52:
			if (g_gameState == 47 || g_gameState == 48
					|| g_gameState == 59) {
				g_menu.cursor3 = g_menu.cursor3 != 0 ? 0 : 1;
			}
			break;
		case -5:
		case 53:
			if (g_gameState == 46) {
				if (g_menu.cursor3 == 0) {
					g_gameState = 47;
					// Each forward step puts the cursor on 1, so the next screen opens on the
					// backward choice.
					g_menu.cursor3 = 1;
				} else {
					g_gameState = 51;
				}
			} else if (g_gameState == 47) {
				if (g_menu.cursor3 == 0) {
					g_gameState = 48;
					g_menu.cursor3 = 1;
				} else {
					g_gameState = 46;
					g_menu.cursor3 = 0;
				}
			} else if (g_gameState == 48) {
				if (g_menu.cursor3 == 0) {
					g_gameState = 49;
					szutil.g_maingame.loadSaveInfo();
					szutil.g_maingame.g_ani.curLoading = 0;
				} else {
					g_gameState = 47;
					g_menu.cursor3 = 1;
				}
			} else if (g_gameState == 50) {
				removeSave(true);
			} else if (g_gameState == 59) {
				if (g_menu.cursor3 == 0) {
					g_gameState = 53;
				} else {
					g_gameState = 46;
				}
			} else if (g_gameState == 54) {
				// 처음시작으로 이동.. 타이틀이나 프롤로그로..
				if (prevState(true) == 9) {
					// Restart when the saved previous state is 9. The info sprites are freed, then
					// registration (40) opens if g_option.regist is 0, or the title otherwise.
					// bFirstStart is saved as true. Any other previous state returns to 46 and
					// reloads the options.
					szutil.szReleaseSprite(szutil.g_maingame.g_sprInfoSystem);
					szutil.szReleaseSprite(szutil.g_maingame.g_sprInfoSub);
					if (g_option.regist == 0) {
						g_menu.cursor1 = 0;
						g_gameState = 40;
					} else {
						g_menu.scroll = 0;
						goTitle();
					}
					g_option.bFirstStart = true;
					saveOption();
				} else {
					g_gameState = 46;
					loadOption();
				}
			} else if (g_gameState == 54) {
				g_gameState = 46;
			} else if (g_gameState == 55) {
				g_gameState = 46;
			}
			break;
		case -7:
			// Back from the first dialog returns to the options screen (15).
			if (g_gameState == 46) {
				g_gameState = 15;

			}
			break;
		}
	}

	/****** help *******/

	void handleHelp(int keyCode, int gameAction) {
		// Help keys. At depth 0, cursor2 toggles between 0 and 1. At depth 1, cursor4 scrolls
		// within a per-page limit. Left and right change the page in cursor3, wrapping at 3 when
		// cursor2 is 0 and at 10 when it is 1, and they reset the scroll.
		switch (keyCode) {
		case 50:
		case -1:
			if (g_menu.depth == 0) {
				if (--g_menu.cursor2 < 0)
					g_menu.cursor2 = 1;
			} else if (g_menu.depth == 1) {
				if ((g_menu.cursor2 <= 1) && (g_menu.cursor4 > 0))
					g_menu.cursor4--;
			}
			break;
		case 56:
		case -2:
			if (g_menu.depth == 0) {
				if (++g_menu.cursor2 > 1)
					g_menu.cursor2 = 0;
			} else if (g_menu.depth == 1) {
				// Scroll limits per page. For example, with cursor2 1 on page 8, cursor4 may reach
				// 22; pages not listed do not scroll.
				if (g_menu.cursor2 == 0) {
					if (g_menu.cursor3 == 1 && g_menu.cursor4 < 3)
						g_menu.cursor4++;
					if (g_menu.cursor3 == 2 && g_menu.cursor4 < 2) {
						g_menu.cursor4++;
					}
					if (g_menu.cursor3 == 3 && g_menu.cursor4 < 6)
						g_menu.cursor4++;
				} else if (g_menu.cursor2 == 1) {
					if (g_menu.cursor3 == 2 && g_menu.cursor4 < 8)
						g_menu.cursor4++;
					if (g_menu.cursor3 == 3 && g_menu.cursor4 < 8)
						g_menu.cursor4++;
					if (g_menu.cursor3 == 4 && g_menu.cursor4 < 7)
						g_menu.cursor4++;
					if (g_menu.cursor3 == 5 && g_menu.cursor4 < 1)
						g_menu.cursor4++;
					if (g_menu.cursor3 == 7 && g_menu.cursor4 < 10)
						g_menu.cursor4++;
					if (g_menu.cursor3 == 8 && g_menu.cursor4 < 22)
						g_menu.cursor4++;
					if (g_menu.cursor3 == 9 && g_menu.cursor4 < 2)
						g_menu.cursor4++;
					if (g_menu.cursor3 == 10 && g_menu.cursor4 < 4)
						g_menu.cursor4++;
				}
			}
			break;
		case -3:
		case 52:
			if (g_menu.depth <= 1) {
				--g_menu.cursor3;
				g_menu.cursor4 = 0;
				if (g_menu.cursor2 == 0 && g_menu.cursor3 < 0)
					g_menu.cursor3 = 3;
				else if (g_menu.cursor2 == 1 && g_menu.cursor3 < 0)
					g_menu.cursor3 = 10;
			}
			break;
		case -4:
		case 54:
			if (g_menu.depth <= 1) {
				++g_menu.cursor3;
				g_menu.cursor4 = 0;
				if (g_menu.cursor2 == 0 && g_menu.cursor3 > 3)
					g_menu.cursor3 = 0;
				else if (g_menu.cursor2 == 1 && g_menu.cursor3 > 10)
					g_menu.cursor3 = 0;
			}
			break;
		case -5:
		case 53:
			if (g_menu.depth == 0) {
				if (g_menu.cursor2 == 0 || g_menu.cursor2 == 1
						|| g_menu.cursor2 == 2)
					g_menu.depth = 1;
			} else if (g_menu.depth == 1) {
				if (g_menu.cursor2 == 3 || g_menu.cursor2 == 4)
					g_menu.depth = 0;
			}
			break;
		case -7:
			// Depth 0 with gameAction 0, or any depth with gameAction 1, returns to the idle main
			// menu. Otherwise the help images are freed and reloaded and help resets to depth 0 on
			// its first page.
			if ((g_menu.depth == 0 && gameAction == 0) || gameAction == 1) {
				g_menu.cursor3 = 0;
				releaseState(14);
				g_gameState = 11;
				for (int i = 0; i < Menu_index.length; i++)
					Menu_index[i] = 0;
				g_menu.cursor1 = -1;
			} else {
				releaseState(14);
				for (int i = 0; i < Img_help.length; i++)
					Img_help[i] = szutil.szCreateImage("help/" + i + ".png");
				g_menu.depth = 0;
				g_menu.cursor3 = 0;
				g_menu.cursor4 = 0;
			}
			break;
		}
	}

	/**
	 * Help-call keys. Left and right flip cursor2 at depth 1. -7 frees the state being left and
	 * returns to the idle main menu.
	 */
	void handleHelpCall(int keyCode) {
		switch (keyCode) {
		case 52:
		case -3:
			if (g_menu.depth == 1)
				g_menu.cursor2 = g_menu.cursor2 != 0 ? 0 : 1;
			break;
		case 54:
		case -4:
			if (g_menu.depth == 1)
				g_menu.cursor2 = g_menu.cursor2 != 0 ? 0 : 1;

			break;
		case -7:
			releaseState(g_gameState);
			g_gameState = 11;
			for (int i = 0; i < Menu_index.length; i++)
				Menu_index[i] = 0;
			g_menu.cursor1 = -1;
			break;
		}
	}

	/**
	 * Select returns to the state stored by saveState.
	 */
	void handleLgGuide(int keyCode) {
		switch (keyCode) {
		case 53:
		case -5:
			g_gameState = prevState(true);
			break;
		}
	}

	void handleSelectFree(int keyCode) {

	}

	/***** regist ******/
	void handleRegist(int keyCode) {
		// Registration. Left and right flip cursor1 at either depth. At depth 0, select with
		// cursor1 0 goes to depth 1 and with 1 goes to the title. At depth 1, select saves the
		// current state and moves to 41, whose loading screen then calls goPlay.
		switch (keyCode) {
		case 52:
		case -3:
			if (g_menu.depth == 0) {
				g_menu.cursor1 = g_menu.cursor1 != 0 ? 0 : 1;
			} else {
				g_menu.cursor1 = g_menu.cursor1 != 0 ? 0 : 1;
			}
			break;
		case 54:
		case -4:
			if (g_menu.depth == 0) {
				g_menu.cursor1 = g_menu.cursor1 != 0 ? 0 : 1;
			} else {
				g_menu.cursor1 = g_menu.cursor1 != 0 ? 0 : 1;
			}
			break;
		case 53:
		case -5:
			if (g_menu.depth == 0) {
				if (g_menu.cursor1 == 0) {
					g_menu.depth = 1;
				} else {
					goTitle();
				}
			} else {
				saveState(g_gameState);
				g_gameState = 41;

			}
			break;
		}
	}

	/**** prologue *****/
	void handlePrologue(int keyCode) {
		// Only '#' acts here. It resets the menu cursors, stops the prologue music and moves to
		// state 41, which shows the loading screen and then calls goPlay.
		switch (keyCode) {
		case '#':
			g_menu.InfoKey_init(0);
			_Sound.szStopSound();
			g_gameState = 41;
			break;
		}
	}

	/****** title *******/
	void handleMainMenu(int keyCode) {
		// Key navigation wraps cursor1 over the five buttons 0 to 4. On select, 0 stops the music,
		// frees the menu images and opens slot select. 1 loads the info sprites, info images 11 to
		// 14 and screenshot 13, then opens options (15). 2 opens help (14), 3 opens the help-call
		// page (57), and 4 does nothing.
		switch (keyCode) {
		case 52:
		case -3:
			if (--g_menu.cursor1 < 0)
				g_menu.cursor1 = 4;
			break;
		case 54:
		case -4:
			if (++g_menu.cursor1 > 4)
				g_menu.cursor1 = 0;
			break;
		case 53:
		case -5:
			if (g_menu.cursor1 == 0) {
				_Sound.szStopSound();
				releaseState(11);
				goSelectSlot(true);
			} else if (g_menu.cursor1 == 1) { // 환경설정
				szutil.szLoadSprite(8, szutil.g_maingame.g_sprInfoSystem);
				szutil.szLoadSprite(10,szutil.g_maingame.g_sprInfoSub);
				szutil.g_maingame.g_imgInfo[11] = szutil.szLoadResIMG("info.res",
						11);
				szutil.g_maingame.g_imgInfo[12] = szutil.szLoadResIMG("info.res",
						12);
				szutil.g_maingame.g_imgInfo[13] = szutil.szLoadResIMG("info.res",
						13);
				szutil.g_maingame.g_imgInfo[14] = szutil.szLoadResIMG("info.res",
						14);
				szutil.g_maingame.makeScreenShot(szutil.g_grp.mainscreen, 13);
				g_menu.cursor2 = 0;
				g_menu.depth = 0;
				g_gameState = 15;
			} else if (g_menu.cursor1 == 2) { // 도움말
				szutil.szLoadSprite(8, szutil.g_maingame.g_sprInfoSystem);
				szutil.szLoadSprite(10,
						szutil.g_maingame.g_sprInfoSub);
				szutil.g_maingame.makeScreenShot(szutil.g_grp.mainscreen, 13);
				g_menu.cursor2 = 0;
				g_menu.depth = 0;
				g_gameState = 14;
			} else if (g_menu.cursor1 == 3) {
				szutil.szLoadSprite(10,
						szutil.g_maingame.g_sprInfoSub);
				g_gameState = 57;
				szutil.g_maingame.makeScreenShot(szutil.g_grp.mainscreen, 13);
				g_menu.cursor2 = 0;
				g_menu.depth = 0;
			} else if (g_menu.cursor1 == 4) {
			}
			break;
		}
	}

	/**
	 * Central key router. Input is dropped in the blocking states, while a payment is running, and
	 * while g_ani.key_term is positive; paint counts key_term down one per frame. Everything else
	 * is dispatched by g_gameState.
	 */
	void handleKeyPressed(int keyCode) {

		// input is ignored while loading, transitions or payment are in progress
		if ((g_gameState == 37)
				|| (g_gameState == 49)
				|| (g_gameState == 51)
				|| (g_gameState == 53)
				|| szutil.g_maingame.g_payment.state != 0
				|| (g_gameState == 61)
				|| (g_gameState == 63) || (g_gameState == 38)
				|| (g_gameState == 41))
			return;

		// This is set before the key_term check, so a select press restarts the finger counter
		// even when the key itself is ignored.
		if (keyCode == -5)
			szutil.g_maingame.g_ani.finger = 4;
		if (szutil.g_maingame.g_ani.key_term > 0)
			return;
		switch (g_gameState) {
		case 0:
			szutil.g_maingame.handleInfoStatus(keyCode);
			break;
		case 1:
			szutil.g_maingame.handleInfoEquip(keyCode);
			break;
		case 2:
			szutil.g_maingame.handleInfoInven(keyCode);
			break;
		case 3:
			szutil.g_maingame.handleInfoSkill(keyCode);
			break;
		case 4:
			szutil.g_maingame.handleInfoQuest(keyCode);
			break;
		case 5:
			szutil.g_maingame.handleInfoSystem(keyCode);
			break;
		case 6:
			// States 6 and 7 advance on any key; 7 also resets the scroll.
			g_gameState = 7;
			break;
		case 7:
			g_gameState = 8;
			g_menu.scroll = 0;
			break;
		case 10:
			if (keyCode == -5)
				goMainMenu();
			break;
		case 11:
			handleMainMenu(keyCode);
			break;
		case 12:
			handlePrologue(keyCode);
			break;
		case 14:
			handleHelp(keyCode, 0);
			break;
		case 15:
			handleConfig(keyCode, 0);
			break;
		case 16:
			handleSelectHero(keyCode);
			break;
		case 17:
			handleSelectSlot(keyCode);
			break;
		case 22:
			szutil.g_maingame.handleLearnSkill(keyCode);
			break;
		case 23:
			szutil.g_maingame.handleShop(keyCode);
			break;
		case 25:
			szutil.g_maingame.handlePlay(keyCode);
			break;
		case 26:
			szutil.g_maingame.handleMsg(keyCode);
			break;
		case 27:
			szutil.g_maingame.handleWorldMap(keyCode);
			break;
		case 28:
			szutil.g_maingame.handleEvent(keyCode);
			break;
		case 30:
			szutil.g_maingame.handleQuest(keyCode);
			break;
		case 32:
			szutil.g_maingame.handleInfoMenu(keyCode);
			break;
		case 33:
			szutil.g_maingame.handleGameOver(keyCode);
			break;
		case 40:
			handleRegist(keyCode);
			break;
		case 46:
		case 47:
		case 48:
		case 49:
		case 50:
		case 51:
		case 52:
		case 53:
		case 54:
		case 55:
		case 59:
			handleGameData(keyCode);
			break;
		case 57:
			handleHelpCall(keyCode);
			break;
		case 58:
			g_option.bKtStart = true;
			saveOption();
			break;
		case 65:
		case 66:
			handleSelectFree(keyCode);
			break;
		case 71:
			szutil.g_maingame.handleReturnVillage(keyCode);
			break;
		case 72:
			szutil.g_maingame.handleEnding(keyCode);
			break;
		case 74:
			// A key is accepted only once scroll has reached 60.
			if (g_menu.scroll >= 60) {
				g_gameState = 8;
				g_menu.scroll = 0;
			}
			break;
		case 75:
			handleSelectHard(keyCode);
			break;
		default:
			break;
		}
	}

	/**
	 * Clears held-key state. In play or an event, a hero in action 4 returns to action 3. Skill
	 * movement stops, and the scroll and fast-key flags are cleared. It runs for every key release
	 * and after every touch release, whatever the key code.
	 */
	void handleKeyReleased(int keyCode) {
		g_bPressed = false;

		if ((g_gameState == 25 || g_gameState == 28)
				&& g_hero.action == 4) {
			g_hero.action = 3;
		}
		if (szutil.g_maingame.g_temp.skillMove > 0) {
			szutil.g_maingame.g_temp.skillMove = 0;
		}
		g_scrollUpDown = 0;
		szutil.g_maingame.g_ani.bKeyFast = false;
	}


	/***************<< Key Event Handler >>*******************************/	
	void handleSelectHard(int key)
	{
		// Hard-mode restart, confirmed with cursor2 0. It loads the slot's hero and clears quest,
		// event and map progress. It places the hero at map 1904's start for its kind, sets
		// hardMode 3, saves and goes to state 41 to load. Any other choice returns to slot select.
		switch(key)
		{
		case -5:
		case 53:
			if(g_menu.cursor2==0) {
				loadHero();

				// Loops over g_count.quest entries. Event flags are reset only for indices below
				// 30.
				for(int i=0;i<szutil.g_maingame.g_count.quest;i++) {
					g_hero.questExcute[i] = 0;
					g_hero.questState1[i] = 0;
					g_hero.questState2[i] = 0;

					szutil.g_maingame.g_quest[i].execute = 0;
					szutil.g_maingame.g_quest[i].state = 0;
					szutil.g_maingame.g_quest[i].state2 = 0;
					if(i<30) {
						g_hero.bEventEx[i] = false;
						szutil.g_maingame.g_event[i].execute = 0;
					}

					// 아이템 초기화
					szutil.g_maingame.g_quest[i].itemCount = 2;
					// Every quest's item list is reset to two entries, ids 188 and 192, one of
					// each, with the remaining two cleared.
					szutil.g_maingame.g_quest[i].itemid[0] = 188;
					szutil.g_maingame.g_quest[i].itemid[1] = 192;
					szutil.g_maingame.g_quest[i].itemid[2] = 0;
					szutil.g_maingame.g_quest[i].itemid[3] = 0;
					szutil.g_maingame.g_quest[i].itemCnt[0] = 1;
					szutil.g_maingame.g_quest[i].itemCnt[1] = 1;
					szutil.g_maingame.g_quest[i].itemCnt[2] = 0;
					szutil.g_maingame.g_quest[i].itemCnt[3] = 0;
				}

				// Kind 0 starts with event 0 at 334,251 and kind 1 with event 2 at 257,278. tx and
				// ty are set to match x and y.
				if(g_hero.kind == 0) {
					g_hero.bEventEx[0] = true;
					szutil.g_maingame.g_event[0].execute = 1;
					szutil.g_maingame.g_game.mapNo = 1904;
					g_hero.curMapNo = 1904;
					g_hero.x = 334;
					g_hero.y = 251;
					g_hero.tx = 334;
					g_hero.ty = 251;                       
				} else {
					g_hero.bEventEx[2] = true;
					szutil.g_maingame.g_event[2].execute = 1;
					szutil.g_maingame.g_game.mapNo = 1904;
					g_hero.curMapNo = 1904;	
					g_hero.x = 257;
					g_hero.y = 278;
					g_hero.tx = 257;
					g_hero.ty = 278;   
				}

				// Slot select asks for this confirmation only when hardMode is 1 or 2, so
				// afterwards the slot loads directly.
				g_hero.hardMode = 3;

				g_hero.questingId[0] = -1;
				g_hero.questingCnt = 1;
				g_hero.collectCount = 0;
				g_hero.killCount = 0;
				g_hero.qItemCount = 0;
				g_hero.resistTime = 0;

				for(int i =0;i<30;i++) {
					g_hero.questingId[i] = 0;
					g_hero.questingTag[i] = 0;
				}
				// The loop above zeroes all 30 entries, so entry 0 is set to -1 again.
				g_hero.questingId[0] = -1;

				for(int i =0;i<20;i++) {
					g_hero.collectId[i] = 0;
					g_hero.collectCnt[i] = 0;
					g_hero.collectQuestId[i] = 0;
					g_hero.killQuestId[i] = 0;
					g_hero.killMobid[i] = 0;
					g_hero.killMobcnt[i] = 0;
					g_hero.questInven[i] = 0;
					if(i<12) {
						g_hero.skillCoolTime[i] = 0;
					}
				}

				for(int i=0;i<8;i++) {
					// Skill slots holding kind-3 skills are emptied; the others keep their skills.
					if(g_hero.skillSlot[i].equiped != 0 && g_hero.skillSlot[i].kind == 3 ) {
						g_hero.skillSlot[i].equiped = 0;
						g_hero.skillSlot[i].bagpos = 0;
						g_hero.skillSlot[i].invenid = 0;
						g_hero.skillSlot[i].id = 0;
					}
					g_hero.bPassMap[i] = false;
				}
				for(int i=0;i<126;i++) {
					g_hero.bPassMap_all[i] = false;
				}


				// 퀘스트 진행 정보 초기화
				g_hero.nQuest.bClearGolem = false;
				g_hero.nQuest.bClearSillion = false;
				g_hero.nQuest.bOpenBox = false;

				g_hero.nQuest.deadCount = 0;
				for(int i=0;i<15;i++)g_hero.nQuest.deadNpcState[i] = 0;

				g_hero.nQuest.guardCount = 0;	
				g_hero.nQuest.guardCount2 = 0;
				for(int i =0;i<4;i++) {
					g_hero.nQuest.guardId[i] = 0;
					g_hero.nQuest.guardState[i] = 0;
				}
				g_hero.nQuest.guardMap = 0;

				g_hero.nQuest.id = 0;
				g_hero.nQuest.muneId = 0;
				g_hero.nQuest.muneUse = 0;
				g_hero.nQuest.npcid = 0;
				g_hero.nQuest.runeUse = 0;
				g_hero.nQuest.saveSoulCount = 0;
				for(int i=0;i<12;i++) {
					g_hero.nQuest.saveSoulid[i] = 0;
				}
				g_hero.nQuest.saveSoulTarget = 0;
				g_hero.nQuest.scoutMap = 0;
				g_hero.nQuest.scoutMap2 = 0;
				g_hero.nQuest.skillLevel = 0;
				g_hero.nQuest.skillQuest = 0;
				g_hero.nQuest.skillUseCnt = 0;
				g_hero.nQuest.talkNpcCount = 0;
				for(int i=0;i<8;i++) {
					g_hero.nQuest.talkNpcId[i] = 0;
					g_hero.nQuest.talkNpcState[i] = 0;
				}
				g_hero.nQuest.targetX = 0;
				g_hero.nQuest.targetX2 = 0;
				g_hero.nQuest.targetY = 0;
				g_hero.nQuest.targetY2 = 0;
				g_hero.nQuest.trainCount = 0;
				for(int i=0;i<4;i++) {
					g_hero.nQuest.trainId[i] = 0;
				}
				g_hero.nQuest.trainTarget = 0;

				szutil.g_maingame.initQuestState();
				// The hero is saved before the slot screen is released, so the file holds the
				// reset hero. The g_sprInfoSub loaded for the dialog is freed as well.
				saveHero();
				releaseState(17);
				szutil.szReleaseSprite(szutil.g_maingame.g_sprInfoSub);
				g_gameState = 41;
				break;
			}

			g_gameState = 17;
			break;
		case -4:
		case -3:
		case 52:
		case 54:	
			g_menu.cursor2 = g_menu.cursor2 == 0?1:0;
			break;		
		default:
			break;
		}		
	}


	/**
	 * Hero select keys. Select creates the chosen hero and starts the prologue. Left and right
	 * switch heroes and restart both animations at frame 0. -7 frees the hero sprites and images
	 * and returns to slot select.
	 */
	void handleSelectHero(int key)
	{
		/******************** 캐릭터를 선택하는 화면의 키를 처리한다 **************************/		
		switch(key)
		{
		case -5:
		case 53:
			// kind must be set before initHero, which picks the starting gear by kind.
			g_hero.kind = (short)g_menu.cursor1;
			initHero();			
			szutil.g_maingame.initQuestState();

			// Called with state 16 here, which frees both hero sprites, the select sprite and the
			// hero select images.
			releaseState(g_gameState);
			g_menu.InfoKey_init(0);
			g_gameState = 12;

			_Sound.szPlaySound("prologue", true, 0);

			szutil.szReleaseSprite(szutil.g_maingame.g_sprInfoSub);
			break;

		case -4:
		case -3:
		case 52:
		case 54:	
			g_menu.cursor1 = g_menu.cursor1==0?1:0;
			g_menu.cursor2 = 0;
			g_menu.depth = 0;
			
			g_menu.term1 = szutil.szInitAni(szutil.g_maingame.g_sprLutoCriff,0,4);
			g_menu.term2 = szutil.szInitAni(szutil.g_maingame.g_sprPinksPeil,0,4);
			break;		
		case -7:
			szutil.szReleaseSprite(szutil.g_maingame.g_sprLutoCriff);
			szutil.szReleaseSprite(szutil.g_maingame.g_sprPinksPeil);

			szutil.szReleaseSprite(g_sprSelectHero);

			for(int i=0; i<Img_SelectHero.length;i++)
			{
				if(Img_SelectHero[i]!=null)
				{
					Img_SelectHero[i].Release();
					Img_SelectHero[i] = null;
				}
			}

			g_menu.InfoKey_init(0);
			goSelectSlot(false);
			break;

		default: break;
		}
		
	}


	/**
	 * Slot keys. 50/-1 and 56/-2 wrap cursor1 over 0 to 2. 42 asks to delete an occupied slot
	 * (message 21, with the slot in temp1) or shows message 22 for an empty one. Select starts
	 * hero select or loading, and -7 returns to the main menu.
	 */
	void handleSelectSlot(int key)
	{
		/********************** 메모리 슬롯을 선택한다 **********************************/	
		switch (key) {			
		case 50: 
		case -1: 
			if(--g_menu.cursor1 < 0) g_menu.cursor1 = 2;
			break;

		case 56: 
		case -2: 
			if(++g_menu.cursor1 > 2) g_menu.cursor1 = 0;
			break;

		case 42:

			if(g_saveslot[g_menu.cursor1].level > 0)			
			{
				g_message.temp1 = g_menu.cursor1;
				szutil.g_maingame.goMsg(21,true,true);
			}
			else szutil.g_maingame.goMsg(22,false,true);									
			break;			

		case -5:
		case 53:
			szutil.g_maingame.g_ani.curLoading = 0;

			// Empty slot: prepare hero select. This loads any missing images and both hero
			// sprites, records the slot in g_game and MainActivity, and sets state 16. The break
			// leaves the case, so the billing check below applies only to occupied slots.
			if(g_saveslot[g_menu.cursor1].level == 0)
			{
				// 캐릭터 선택 화면 이미지 로드
				for(int i=0; i<Img_SelectHero.length;i++)
				{
					if(Img_SelectHero[i]==null)
					{
						Img_SelectHero[i] = szutil.szCreateImage("SelectHero/"+i+".png");
					}						
				}	

				szutil.szReleaseSprite(g_sprSelectSlot);

				szutil.g_maingame.g_game.selectedSlot = (short)g_menu.cursor1;
				MainActivity.selectedSlot = (int) g_menu.cursor1;				
				szutil.szLoadSprite(10, szutil.g_maingame.g_sprInfoSub);

				// The portrait starts pulled left by half its width for the first frame.
				SelectHero_Movex = Img_SelectHero[2].getWidth()/2;
				g_gameState = 16;

				g_menu.cursor1 = g_menu.cursor2 = g_menu.cursor3 = 0;

				if(szutil.g_maingame.g_sprLutoCriff.ani_count==0)
					szutil.szLoadSprite(110, szutil.g_maingame.g_sprLutoCriff);
				if(szutil.g_maingame.g_sprPinksPeil.ani_count==0)
					szutil.szLoadSprite(140, szutil.g_maingame.g_sprPinksPeil);
				if(g_sprSelectHero.ani_count==0)
					szutil.szLoadSprite(17,g_sprSelectHero);


				g_menu.term1 = szutil.szInitAni(szutil.g_maingame.g_sprLutoCriff,0,4);
				g_menu.term2 = szutil.szInitAni(szutil.g_maingame.g_sprPinksPeil,0,4);
				break;
			}
			else 
			{	
				// Slots with hardMode 1 or 2 ask for the hard-mode restart first (state 75, cursor
				// on the first button). Other slots free the slot screen and load at once through
				// state 41.
				if( (g_saveslot[g_menu.cursor1].hardMode==1 || g_saveslot[g_menu.cursor1].hardMode==2)) {
					szutil.g_maingame.g_game.selectedSlot = (short)g_menu.cursor1;
					MainActivity.selectedSlot = (int) g_menu.cursor1;
					g_gameState = 75;
					g_menu.cursor2 = 0;
				} else {
					releaseState(g_gameState);
					szutil.g_maingame.g_game.selectedSlot = (short)g_menu.cursor1;
					MainActivity.selectedSlot = (int) g_menu.cursor1;
					g_gameState = 41;
				}
			}

			// The billing flags for slots 0 to 2 are at indices 3 to 5.
			if(MainActivity.billing[g_menu.cursor1+3] == 1)	// 유료구매 정보 세팅 
			{
				_G._CHEAT_ = true;
			}
			else
			{
				_G._CHEAT_ = false;
			}
	
			break;

		case -7:
			releaseState(g_gameState);
			goMainMenu();
			break;
		}
	}
	
	
	
	/**
	 * Press on the options screen: decides which control the touch belongs to. The helmet row
	 * exists only when Option is 1. The two sliders set Music_touch or Sound_touch, and the second
	 * slider drives Speed_x. A toggle turns on when the touch is at least one knob width in from
	 * the track start, and off when it is within the track width minus one knob width from that
	 * start.
	 */
	void handleTouchConfig(int tx, int ty, int idx)
	{
		if(Option==1)
		{
			//헬멧						
			if(szutil.szPtInTouch(tx, ty, szutil.g_grp.hw+9, szutil.g_grp.hh/2 + Img_OPTION[0].getHeight() - (Img_OPTION[7].getHeight()/2-Img_OPTION[3].getHeight()/2) + Img_OPTION[3].getHeight()*6+5, Img_OPTION[8].getWidth(), Img_OPTION[7].getHeight()))
			{
				Helmet_touch = true;
				Vib_touch = false;
				Music_touch = false;
				Sound_touch = false;

				if(tx >= szutil.g_grp.hw+9+Img_OPTION[7].getWidth() && g_option.helmet==0)
				{
					g_option.helmet = 1;
				}
				if(tx <= szutil.g_grp.hw+9+Img_OPTION[8].getWidth()-Img_OPTION[7].getWidth() && g_option.helmet==1)
				{
					g_option.helmet = 0;												
				}
			}
		}


		//Music Touch
		if(szutil.szPtInTouch(tx, ty,szutil.g_grp.hw-Img_OPTION[3].getWidth()-2, szutil.g_grp.hh/2 + Img_OPTION[0].getHeight() - (Img_OPTION[7].getHeight()/2-Img_OPTION[3].getHeight()/2), Img_OPTION[6].getWidth(), Img_OPTION[7].getHeight()))
		{
			Music_touch = true;
			Sound_touch = false;
			Vib_touch = false;
		}
		
		//Sound Touch
		else if(szutil.szPtInTouch(tx, ty,szutil.g_grp.hw-Img_OPTION[3].getWidth()-2, szutil.g_grp.hh/2 + Img_OPTION[0].getHeight() - (Img_OPTION[7].getHeight()/2-Img_OPTION[3].getHeight()/2) + Img_OPTION[3].getHeight()*2, Img_OPTION[6].getWidth(), Img_OPTION[7].getHeight()))
		{
			System.out.println("ssssssssssssssssssssssssss");
			Sound_touch = true;
			Music_touch = false;
			Vib_touch = false;
		}		
		//진동 Touch		
		else if(szutil.szPtInTouch(tx, ty,szutil.g_grp.hw+9, szutil.g_grp.hh/2 + Img_OPTION[0].getHeight() - (Img_OPTION[7].getHeight()/2-Img_OPTION[3].getHeight()/2) + Img_OPTION[3].getHeight()*4+5, Img_OPTION[8].getWidth(), Img_OPTION[7].getHeight()))
		{
			Vib_touch = true;
			Music_touch = false;
			Sound_touch = false;

			if(tx >= szutil.g_grp.hw+9+Img_OPTION[7].getWidth() && g_option.vib==0)
			{
				g_option.vib = 1;
				_Sound.szVibrate(100);
			}
			if(tx <= szutil.g_grp.hw+9+Img_OPTION[8].getWidth()-Img_OPTION[7].getWidth() && g_option.vib==1)
			{
				g_option.vib = 0;												
			}
		}

		// The back hit box is three times the back image in each direction. It starts two image
		// widths left of the button and one header height above hh/2.
		if(szutil.szPtInTouch(tx, ty,szutil.g_grp.hw+Img_OPTION[0].getWidth()/2 -3 - Img_OPTION[10].getWidth()*2, szutil.g_grp.hh/2- Img_OPTION[0].getHeight(), Img_OPTION[10].getWidth()*3, Img_OPTION[10].getHeight()*3))
			szutil.g_maingame.Touch_Back = true;
	}
	
	/**
	 * Routes drags by state. During an event (28), the play controls also get the drag when the
	 * current script command is 11.
	 */
	public void handleTouchDrag(int holding_X,int holding_Y){

		switch(g_gameState)
		{
		
		case 25:
			touch.TouchDrag(holding_X, holding_Y);
			break;
		case 28 :
			szutil.g_maingame.TouchDrag_Event(holding_X, holding_Y);
			if(szutil.g_maingame.g_script[szutil.g_maingame.g_nCurScript].command ==11){
				touch.TouchDrag(holding_X, holding_Y);	
			}
			break;
		
		case 1 : {
			szutil.g_maingame.TouchDrag_InfoEquip(holding_X, holding_Y);
		} break;
		
		case 2 : {
			szutil.g_maingame.TouchDrag_InfoInven(holding_X, holding_Y);
		} break;
		
		case 3 : {
			szutil.g_maingame.TouchDrag_InfoSkill(holding_X, holding_Y);
		} break;
		
		case 4 : {
			szutil.g_maingame.TouchDrag_InfoQuest(holding_X, holding_Y);
		} break;
		
		case 5 : {
			szutil.g_maingame.TouchDrag_InfoSystem(holding_X, holding_Y);
		} break;
		
		case 22 :	//스킬 습득 메뉴
			szutil.g_maingame.TouchDrag_LearnSkill(holding_X, holding_Y);
			break;

		case 23 :	//상점 메뉴
			szutil.g_maingame.TouchDrag_InfoShop(holding_X, holding_Y);
			break;

		case 27: {
			szutil.g_maingame.TouchDrag_WORLDMAP(holding_X, holding_Y);
		} break;
		
		case 15: {
			handleTouchDragConfig(holding_X, holding_Y);		//옵션의 터치 모드 처리
		} break;
		
		case 14: {			
			szutil.g_maingame.handleTouchDragHelp(holding_X, holding_Y);						
		} break;
		
	
		default :
			break;		
		
		}
	}
	
	/**
	 * Drag on the options screen moves the control chosen on press. For a slider inside its range,
	 * the offset is tx minus the start minus half a knob. Left of the range it is 0, and right of
	 * it it is the track width minus the knob plus 9. With start S and a 20 px knob, tx = S+40
	 * gives 30.
	 */
	void handleTouchDragConfig(int tx, int ty)
	{
		if(Option==1)
		{
			//Helmet Touch	// 헬멧			
			if(Helmet_touch){						

				if(tx >= szutil.g_grp.hw+9+Img_OPTION[7].getWidth() )
				{
					g_option.helmet = 1;
				}
				if(tx <= szutil.g_grp.hw+9+Img_OPTION[8].getWidth()-Img_OPTION[7].getWidth())
				{
					g_option.helmet = 0;
				}										
			}
		}

		//Music Touch
		if(Music_touch){	
			if(tx >= szutil.g_grp.hw-Img_OPTION[3].getWidth()-2+Img_OPTION[7].getWidth()/2 && tx <= szutil.g_grp.hw-Img_OPTION[3].getWidth()-2+Img_OPTION[6].getWidth()-Img_OPTION[7].getWidth()/4){
				Music_x = tx-(szutil.g_grp.hw-Img_OPTION[3].getWidth()-2+Img_OPTION[7].getWidth()/2);
			}
			else if(tx < szutil.g_grp.hw-Img_OPTION[3].getWidth()-2+Img_OPTION[7].getWidth()/2){
				Music_x = 0;
			}
			else if(tx > szutil.g_grp.hw-Img_OPTION[3].getWidth()-2+Img_OPTION[6].getWidth()-Img_OPTION[7].getWidth()/4)
			{											
				Music_x = (Img_OPTION[6].getWidth()-Img_OPTION[7].getWidth())+9;
			}	
		}
		

		//Sound Touch
		else if(Sound_touch){
			if(tx >= szutil.g_grp.hw-Img_OPTION[3].getWidth()-2+Img_OPTION[7].getWidth()/2 && tx <= szutil.g_grp.hw-Img_OPTION[3].getWidth()-2+Img_OPTION[6].getWidth()-Img_OPTION[7].getWidth()/4){
				Speed_x = tx-(szutil.g_grp.hw-Img_OPTION[3].getWidth()-2+Img_OPTION[7].getWidth()/2);
			}
			else if(tx < szutil.g_grp.hw-Img_OPTION[3].getWidth()-2+Img_OPTION[7].getWidth()/2){
				Speed_x = 0;
			}
			else if(tx > szutil.g_grp.hw-Img_OPTION[3].getWidth()-2+Img_OPTION[6].getWidth()-Img_OPTION[7].getWidth()/4)
			{											
				Speed_x = (Img_OPTION[6].getWidth()-Img_OPTION[7].getWidth())+9;
			}	
		}

		//Vib Touch
		else if(Vib_touch){

			// Vibration also vibrates for every drag event past the right threshold.
			if(tx >= szutil.g_grp.hw+9+Img_OPTION[7].getWidth() )
			{
				g_option.vib = 1;
				_Sound.szVibrate(100);
			}
			if(tx <= szutil.g_grp.hw+9+Img_OPTION[8].getWidth()-Img_OPTION[7].getWidth())
			{
				g_option.vib = 0;
			}										
		}										

	}
	
	/**
	 * Touch on the game-data dialogs, turned into handleGameData calls. On 46, the OK button
	 * confirms, a tap selects one of the two rows, a second tap on the same row confirms, and the
	 * bottom-right 45x23 corner acts as back. 47, 48 and 59 have two buttons with the same
	 * select-then-confirm taps. 50 and 54 have one OK button.
	 */
	void handleTouchGameData(int tx, int ty)
	{								
		int idx = -1;

		if(g_gameState==46)
		{
			int btnY = szutil.g_grp.hh+54;
			if(szutil.szPtInTouch(tx, ty, szutil.g_grp.hw-29, btnY-2, 63, 19))
				handleGameData(-5);
			else if(szutil.szPtInTouch(tx, ty, szutil.g_grp.hw-97, szutil.g_grp.hh-46, 195, 20))
				idx = 0;
			else if(szutil.szPtInTouch(tx, ty, szutil.g_grp.hw-97, szutil.g_grp.hh-20, 195, 20))
				idx = 1;
			else if(szutil.szPtInTouch(tx, ty, szutil.g_dw-45, szutil.g_dh-23, 45, 23))
				handleGameData(-7);

			if(idx>=0) 
			{
				if(g_menu.cursor3 == idx)
				{
					handleGameData(-5);
				} 
				else g_menu.cursor3 = idx;
			}
		}

		else if(g_gameState==47 || g_gameState==48 || g_gameState==59)
		{
			int btnY = szutil.g_grp.hh+54;
			if(szutil.szPtInTouch(tx, ty, szutil.g_grp.hw-71, btnY-2, 63, 19))
				idx = 0;
			else if(szutil.szPtInTouch(tx, ty, szutil.g_grp.hw+8, btnY-2, 63, 19))
				idx = 1;

			if(idx>=0) 
			{
				if(g_menu.cursor3 == idx)
				{
					handleGameData(-5);
				} 
				else g_menu.cursor3 = idx;
			}
		}

		else if(g_gameState==50 || g_gameState==54)
		{
			int btnY = szutil.g_grp.hh+54;
			if(szutil.szPtInTouch(tx, ty, szutil.g_grp.hw-29, btnY-2, 63, 19))
			{
				handleGameData(-5);
			}
		}

	}


	void handleTouchReleasedSelectHero(int touch_x, int touch_y) {

	}

	/**
	 * Registration buttons. cy2+10+keyy+4 comes to hh+45, so with hh 120 the 64x19 buttons sit at
	 * y 165, at hw-69 and hw+10. A tap on the selected button confirms and a tap on the other
	 * selects it. At depth 1 with view 0, a 100x20 button at hh+48 sets view to 1.
	 */
	void handleTouchRegist(int touch_x, int touch_y) {
		int cx2 = szutil.g_grp.hw;
		int cy2 = szutil.g_grp.hh - 68;
		int keyy = 99;

		if (g_menu.depth == 0 || (g_menu.depth == 1 && g_menu.view == 1)) { // OK,
			// Cancel버튼
			int code = -1;

			if (szutil.szPtInTouch(touch_x, touch_y, cx2 - 69, cy2 + 10 + keyy + 4,
					64, 19)) {
				code = 0; // Y
			} else if (szutil.szPtInTouch(touch_x, touch_y, cx2 - 69 + 79, cy2
					+ 10 + keyy + 4, 64, 19)) {
				code = 1; // N
			}

			if (code != -1) {
				if (g_menu.cursor1 == code) {
					handleRegist(-5);
				} else {
					g_menu.cursor1 = code;
				}
			}

		} else if (g_menu.depth == 1 && g_menu.view == 0) {

			if (szutil.szPtInTouch(touch_x, touch_y, cx2 - 50, cy2 + 10
					+ keyy + 7, 100, 20)) {
				g_menu.view = 1;
			}

		}
	}

	/**
	 * Message touch. Yes/no messages use two 61x40 boxes at hh+26, at hw-69 and hw+10, tapped once
	 * to select and again to confirm. Single-button messages confirm on a 60x22 box at hw-29.
	 */
	void handleTouchMsg(int touch_x, int touch_y) {
		int code = -1;
		int h = szutil.g_grp.hh;
		int hw = szutil.g_grp.hw;

		if (g_message.type) { // yes or no

			if (szutil.szPtInTouch(touch_x, touch_y, hw - 69, h + 26, 61, 40)) {
				code = 0;
			} else if (szutil.szPtInTouch(touch_x, touch_y, hw - 69 + 79, h
					+ 26, 61, 40)) {
				code = 1;
			}

			if (code != -1) {
				if (code == g_message.cursor) {
					szutil.g_maingame.handleMsg(-5);
				} else {
					g_message.cursor = (short) code;
				}
			}
		} else {
			// ok
			if (szutil.szPtInTouch(touch_x, touch_y, hw - 29, h + 26, 60, 22)) {
				szutil.g_maingame.handleMsg(-5);
			}
		}
	}

	/**
	 * Press on the main menu starts a button. It is accepted only while no button is active
	 * (cursor1 -1) and after intro step 8. The hit boxes mirror the draw positions. A hit sets
	 * cursor1, restarts the zoom at 2 with count 0 and hides the idle image.
	 */
	void handleTouchMainmenu(int touch_x, int touch_y) {
		int adjust_x = 0;
		int adjust_y = 0;
		if (g_menu.cursor1 != -1) {
			return;
		}
		if (title_menu < 8) {
			return;
		}
		if (GlobalClass.screen_320) {
			adjust_x = 20;
			adjust_y = 4;
		}
		if (szutil.szPtInTouch(touch_x, touch_y, (Img_MENU[1].getWidth() - 6),
				(szutil.g_dh - Img_MENU[1].getHeight() * 3 / 2),
				Img_MENU[1].getWidth(),
				Img_MENU[1].getHeight())) {
			g_menu.cursor1 = 2;
			scale = 2;
			count = 0;
			Menu_index[2] = 1;
		} else if (szutil.szPtInTouch(touch_x, touch_y,
				(szutil.g_dw / 4 + 22), (szutil.g_dh
						- Img_MENU[2].getHeight() * 2 - 4),
				Img_MENU[1].getWidth(),
				Img_MENU[1].getHeight())) {
			g_menu.cursor1 = 1;
			scale = 2;
			count = 0;
			Menu_index[1] = 1;
		} else if (szutil
				.szPtInTouch(touch_x, touch_y, (szutil.g_dw / 2
						- Img_MENU[1].getWidth() / 2 + 1),
						(szutil.g_dh - Img_MENU[1].getHeight() * 2 - 10),
						Img_MENU[1].getWidth(), Img_MENU[1].getHeight())) {
			g_menu.cursor1 = 0;
			scale = 2;
			count = 0;
			Menu_index[0] = 1;
		} else if (szutil.szPtInTouch(touch_x, touch_y,
				(szutil.g_dw / 2 + Img_MENU[1].getWidth() - 1 - adjust_x),
				(szutil.g_dh - Img_MENU[4].getHeight() * 2 - 30 + adjust_y),
				Img_MENU[4].getWidth(), Img_MENU[1].getHeight())) {
			g_menu.cursor1 = 3;
			scale = 2;
			count = 0;
			Menu_index[3] = 1;
		} else if (szutil
				.szPtInTouch(touch_x, touch_y, (szutil.g_dw
						- Img_MENU[5].getWidth() * 3 / 2 - 8),
						(szutil.g_dh - Img_MENU[5].getHeight() * 3 - 10),
						Img_MENU[1].getWidth(), Img_MENU[1].getHeight())) {
			g_menu.cursor1 = 4;
			scale = 2;
			count = 0;
			Menu_index[4] = 1;
		} else if (szutil.szPtInTouch(touch_x, touch_y,
				(szutil.g_dw - Img_MENU[17].getWidth() - 10),
				(szutil.g_dh - Img_MENU[17].getHeight() - 10),
				(Img_MENU[17].getWidth() + 10),
				(Img_MENU[17].getHeight() + 10))) {
			// 도움말 이미지 로드
			for (int i = 0; i < Img_help.length; i++) {
				Img_help[i] = szutil.szCreateImage("help/" + i + ".png");
			}

			g_gameState = 57;

			g_menu.cursor2 = 0;
			g_menu.depth = 0;
		}
	}

	/**
	 * Release on the main menu after the intro. Any of the five button areas sets Menu_touch, and
	 * drawMainMenu then runs the action of the button chosen on press. A release anywhere else
	 * cancels the press.
	 */
	void handleTouchReleaseMainmenu(int touch_x, int touch_y) {
		int adjust_x = 0;
		int adjust_y = 0;
		if (title_menu < 21)
			return;

		if (GlobalClass.screen_320) {
			adjust_x = 20;
			adjust_y = 4;
		}
		if (szutil.szPtInTouch(touch_x, touch_y, (Img_MENU[1].getWidth() - 6),
				(szutil.g_dh - Img_MENU[1].getHeight() * 3 / 2),
				Img_MENU[1].getWidth(), Img_MENU[1].getHeight())) {
			Menu_touch = true;
		} else if (szutil.szPtInTouch(touch_x, touch_y,
				(szutil.g_dw / 4 + 22), (szutil.g_dh
						- Img_MENU[2].getHeight() * 2 - 4),
				Img_MENU[1].getWidth(), Img_MENU[1].getHeight())) {
			Menu_touch = true;
		} else if (szutil
				.szPtInTouch(touch_x, touch_y, (szutil.g_dw / 2
						- Img_MENU[1].getWidth() / 2 + 1), (szutil.g_dh
						- Img_MENU[1].getHeight() * 2 - 10), Img_MENU[1]
						.getWidth(), Img_MENU[1].getHeight())) {
			Menu_touch = true;
		} else if (szutil.szPtInTouch(touch_x, touch_y,
				(szutil.g_dw / 2 + Img_MENU[1].getWidth() - 1 - adjust_x),
				(szutil.g_dh - Img_MENU[4].getHeight() * 2 - 30 + adjust_y),
				Img_MENU[4].getWidth(), Img_MENU[1].getHeight())) {
			Menu_touch = true;
		} else if (szutil
				.szPtInTouch(touch_x, touch_y, (szutil.g_dw
						- Img_MENU[5].getWidth() * 3 / 2 - 8),
						(szutil.g_dh - Img_MENU[5].getHeight() * 3 - 10),
						Img_MENU[1].getWidth(), Img_MENU[1].getHeight())) {
			Menu_touch = true;
		} else {
			for (int i = 0; i < Menu_index.length; i++) {
				Menu_index[i] = 0;
			}
			g_menu.cursor1 = -1;
		}
	}

	/**
	 * Release on the options screen snaps the slider to stops half a knob wide. With a 20 px knob,
	 * Music_x 0 to 10 gives sound 0 at 0, 11 to 20 sound 1 at 15, 21 to 30 sound 2 at 25, 31 to 40
	 * sound 3 at 35, and 41 to 50 sound 4 at the track end. Larger offsets match no band and keep
	 * the old values. The values reach storage only when handleConfig(-7) runs saveOption.
	 */
	void handleTouchReleaseConfig(int touch_x, int touch_y) {
		if (Option == 1) {
			if (Helmet_touch) {
				Helmet_touch = false;
			}

		}
		if (Music_touch) {
			Music_touch = false;
			if ((Music_x >= 0) && (Music_x <= Img_OPTION[7].getWidth() / 2)) {
				g_option.sound = 0;
				Music_x = 0;
			} else if ((Music_x > Img_OPTION[7].getWidth() / 2)
					&& (Music_x <= Img_OPTION[7].getWidth())) {
				g_option.sound = 1;
				Music_x = Img_OPTION[7].getWidth() / 2 + 5;
			} else if ((Music_x > Img_OPTION[7].getWidth())
					&& (Music_x <= Img_OPTION[7].getWidth() * 3 / 2)) {
				g_option.sound = 2;
				Music_x = Img_OPTION[7].getWidth() + 5;
			} else if ((Music_x > Img_OPTION[7].getWidth() * 3 / 2)
					&& (Music_x <= Img_OPTION[7].getWidth() * 2)) {
				g_option.sound = 3;
				Music_x = Img_OPTION[7].getWidth() * 3 / 2 + 5;
			} else if ((Music_x > Img_OPTION[7].getWidth() * 2)
					&& (Music_x <= Img_OPTION[7].getWidth() * 5 / 2)) {
				g_option.sound = 4;
				Music_x = Img_OPTION[6].getWidth() - Img_OPTION[7].getWidth()
						+ 9;
			}
			// The volume is applied on release, whatever band matched. Speed needs no such call
			// because GetGameSpeed and paint read g_option.speed directly.
			_Sound.szSetVolume(g_option.sound);

		} else if (Sound_touch) {
			if ((Speed_x >= 0) && (Speed_x <= Img_OPTION[7].getWidth() / 2)) {
				g_option.speed = 0;
				Speed_x = 0;
			} else if ((Speed_x > Img_OPTION[7].getWidth() / 2)
					&& (Speed_x <= Img_OPTION[7].getWidth())) {
				g_option.speed = 1;
				Speed_x = Img_OPTION[7].getWidth() / 2 + 5;
			} else if ((Speed_x > Img_OPTION[7].getWidth())
					&& (Speed_x <= Img_OPTION[7].getWidth() * 3 / 2)) {
				g_option.speed = 2;
				Speed_x = Img_OPTION[7].getWidth() + 5;
			} else if ((Speed_x > Img_OPTION[7].getWidth() * 3 / 2)
					&& (Speed_x <= Img_OPTION[7].getWidth() * 2)) {
				g_option.speed = 3;
				Speed_x = Img_OPTION[7].getWidth() * 3 / 2 + 5;
			} else if ((Speed_x > Img_OPTION[7].getWidth() * 2)
					&& (Speed_x <= Img_OPTION[7].getWidth() * 5 / 2)) {
				g_option.speed = 4;
				Speed_x = Img_OPTION[6].getWidth() - Img_OPTION[7].getWidth()
						+ 9;
			}
			Sound_touch = false;

		} else if (Vib_touch) {
			Vib_touch = false;
		}

		// Back fires only when the press began on the back button and the release is also inside
		// it. Touch_Back is always cleared afterwards.
		if (szutil.g_maingame.Touch_Back) {
			if (szutil.szPtInTouch(
					touch_x,
					touch_y,
					(szutil.g_grp.hw + Img_OPTION[0].getWidth() / 2 - 3 - Img_OPTION[10]
							.getWidth() * 2),
					(szutil.g_grp.hh / 2 - Img_OPTION[0].getHeight()),
					(Img_OPTION[10].getWidth() * 3),
					Img_OPTION[10].getHeight() * 3)) {
				handleConfig(-7, Option);
			}
		}
		szutil.g_maingame.Touch_Back = false;
	}

	/**
	 * Release router. Most info screens also check their back button, and hero select does so only
	 * at depth 0.
	 */
	void handleTouchReleased(int touch_x, int touch_y) {
		switch (g_gameState) {
		case 0: {
			szutil.g_maingame.handleTouchReleaseS_InfoStatus(touch_x,
					touch_y);
			szutil.g_maingame.TouchReleaseS_Back(touch_x, touch_y);
			break;
		}
		case 1: {
			szutil.g_maingame
					.handleTouchReleaseS_InfoEquip(touch_x, touch_y);
			szutil.g_maingame.TouchReleaseS_Back(touch_x, touch_y);
			break;
		}
		case 2: {
			szutil.g_maingame.handleTouchReleaseS_InfoInven(touch_x, touch_y);
			szutil.g_maingame.TouchReleaseS_Back(touch_x, touch_y);
			break;
		}
		case 3: {
			szutil.g_maingame
					.handleTouchReleaseS_InfoSkill(touch_x, touch_y);
			szutil.g_maingame.TouchReleaseS_Back(touch_x, touch_y);
			break;
		}
		case 4: {
			szutil.g_maingame
					.handleTouchReleaseS_InfoQuest(touch_x, touch_y);
			szutil.g_maingame.TouchReleaseS_Back(touch_x, touch_y);
			break;
		}
		case 5: {
			szutil.g_maingame.handleTouchReleaseS_InfoSystem(touch_x,
					touch_y);
			szutil.g_maingame.TouchReleaseS_Back(touch_x, touch_y);
			break;
		}
		case 11: {
			handleTouchReleaseMainmenu(touch_x, touch_y);
			break;
		}
		case 14:
			szutil.g_maingame.handleReleaseSHelp(touch_x, touch_y);
			szutil.g_maingame.TouchReleaseS_Back(touch_x, touch_y);
			break;
		case 15: {
			handleTouchReleaseConfig(touch_x, touch_y);
			break;
		}
		case 16: {
			handleTouchReleasedSelectHero(touch_x, touch_y);
			if (Selecthero_depth == 0) {
				szutil.g_maingame.TouchReleaseS_Back(touch_x, touch_y);
			}
			break;
		}
		case 17: {
			handleTouchReleasedSelectSlot(touch_x, touch_y);
			szutil.g_maingame.TouchReleaseS_Back(touch_x, touch_y);
			break;
		}
		case 22:
			szutil.g_maingame
					.handleTouchReleaseS_LearnSkill(touch_x, touch_y);
			szutil.g_maingame.TouchReleaseS_Back(touch_x, touch_y);
			break;
		case 23:
			szutil.g_maingame.handleTouchReleaseS_InfoShop(touch_x, touch_y);
			szutil.g_maingame.TouchReleaseS_Back(touch_x, touch_y);
			break;
		case 25: {
			touch.TouchRelease(touch_x, touch_y);
			break;
		}
		case 27:
			szutil.g_maingame.TouchReleaseS_WORLDMAP(touch_x, touch_y);
			szutil.g_maingame.TouchReleaseS_Back(touch_x, touch_y);
			break;
		case 28: {
			szutil.g_maingame.handleTouchReleaseS_EVENT(touch_x, touch_y);

			if (szutil.g_maingame.g_script[szutil.g_maingame.g_nCurScript].command == 11) {
				touch.TouchRelease(touch_x, touch_y);
			}
			break;
		}
		case 30: {
			szutil.g_maingame.TouchReleaseS_Back(touch_x, touch_y);
			break;
		}
		case 32: {
			szutil.g_maingame
					.handleTouchReleaseS_INFOMENU(touch_x, touch_y);
			szutil.g_maingame.TouchReleaseS_Back(touch_x, touch_y);
			break;
		}
		case 57:
			szutil.g_maingame.TouchReleaseS_Back(touch_x, touch_y);
			break;
		case 71:
			szutil.g_maingame.TouchReleaseS_Back(touch_x, touch_y);
			break;
		case 76: {
			szutil.g_maingame.handleTouchReleasedBilling(touch_x, touch_y);
			break;
		}
		}

		// Every touch release ends as a key release, so no held-key state survives the finger
		// lifting.
		handleKeyReleased(-5);
	}

	/**
	 * Press router. It records the touch and then dispatches, unless the state is a blocking one
	 * or a payment is running. State 41 is not in this list, but no case handles it, so touches
	 * there do nothing. Several states turn any tap into a select key press.
	 */
	void handleTouchPressed(int touch_x, int touch_y) {
		g_touchinfo.touch_x = touch_x;
		g_touchinfo.touch_y = touch_y;

		// Set to 3 on every press, even in blocked states.
		szutil.g_maingame.g_pressTouch[0] = 3;

		// 일부 상태와 결제 진행 중에는 터치를 처리하지 않음
		if ((g_gameState != 37) && (g_gameState != 49)
				&& (g_gameState != 51) && (g_gameState != 53)
				&& (szutil.g_maingame.g_payment.state == 0)
				&& (g_gameState != 61)
				&& (g_gameState != 63)
				&& (g_gameState != 38)) {

			switch (g_gameState) {
			case 0: {
				szutil.g_maingame.handleTouchInfoStatus(touch_x, touch_y);
				break;
			}
			case 1: {
				szutil.g_maingame.handleTouchInfoEquip(touch_x, touch_y);
				break;
			}
			case 2: {
				szutil.g_maingame.handleTouchInfoInven(touch_x, touch_y);
				break;
			}
			case 3: {
				szutil.g_maingame.handleTouchInfoSkill(touch_x, touch_y);
				break;
			}
			case 4: {
				szutil.g_maingame.handleTouchInfoQuest(touch_x, touch_y);
				break;
			}
			case 5: {
				szutil.g_maingame.handleTouchInfoSystem(touch_x, touch_y);
				break;
			}
			case 6:
			case 7: {
				handleKeyPressed(-5);
				break;
			}
			case 10: {
				handleKeyPressed(-5);
				break;
			}
			case 11: {
				handleTouchMainmenu(touch_x, touch_y);
				break;
			}
			case 12: {
				szutil.g_maingame.handleTouchPrologue(touch_x, touch_y);
				break;
			}
			case 14:
				szutil.g_maingame.handleTouchHelp(touch_x, touch_y);
				szutil.g_maingame.Touch_PressedBack(touch_x, touch_y);
				break;
			case 15: {
				handleTouchConfig(touch_x, touch_y, 0);
				break;
			}
			case 16: {
				handleTouchSelectHero(touch_x, touch_y);
				if (Selecthero_depth == 0) {
					szutil.g_maingame.Touch_PressedBack(touch_x, touch_y);
				}
				break;
			}
			case 17: {
				handleTouchSelectSlot(touch_x, touch_y);
				szutil.g_maingame.Touch_PressedBack(touch_x, touch_y);
				break;
			}
			case 22:
				szutil.g_maingame.handleTouchLearnSkill(touch_x, touch_y);
				szutil.g_maingame.Touch_PressedBack(touch_x, touch_y);
				break;
			case 23: {
				szutil.g_maingame.handleTouchShop(touch_x, touch_y);
				szutil.g_maingame.Touch_PressedBack(touch_x, touch_y);
				break;
			}
			case 25: {
				szutil.g_maingame.handleTouchPlay(touch_x, touch_y);
				touch.TouchPress(touch_x, touch_y);
				break;
			}
			case 26: {
				handleTouchMsg(touch_x, touch_y);
				break;
			}
			case 27: {
				szutil.g_maingame.handleTouchWorldMap(touch_x, touch_y);
				szutil.g_maingame.Touch_PressedBack(touch_x, touch_y);
				break;
			}
			case 28: {
				szutil.g_maingame.handleTouchEvent(touch_x, touch_y);
				if (szutil.g_maingame.g_script[szutil.g_maingame.g_nCurScript].command == 11) {
					touch.TouchPress(touch_x, touch_y);
				}
				break;
			}
			case 30:
				szutil.g_maingame.handleTouchQuest(touch_x, touch_y);
				break;
			case 32: {
				szutil.g_maingame.handleTouchInfoMenu(touch_x, touch_y);
				szutil.g_maingame.Touch_PressedBack(touch_x, touch_y);
				break;
			}
			case 33: {
				szutil.g_maingame.handleTouchGameOver(touch_x, touch_y);
				break;
			}
			case 40: {
				handleTouchRegist(touch_x, touch_y);
				break;
			}
			case 46:
			case 47:
			case 48:
			case 49:
			case 50:
			case 51:
			case 52:
			case 53:
			case 54:
			case 55:
			case 59: {
				handleTouchGameData(touch_x, touch_y);
				break;
			}
			case 57:
				szutil.g_maingame.handleTouchHelpCall(touch_x, touch_y);
				szutil.g_maingame.Touch_PressedBack(touch_x, touch_y);
				break;
			case 58: {
				handleKeyPressed(-5);
				break;
			}
			case 65:
			case 66: {
				handleTouchSelectFree(touch_x, touch_y);
				break;
			}
			case 71: {
				szutil.g_maingame.handleTouchReturnVillage(touch_x, touch_y);
				break;
			}
			case 72: {
				szutil.g_maingame.handleTouchEnding(touch_x, touch_y);
				break;
			}
			case 74: {
				if (g_menu.scroll >= 60) {
					if (szutil.szPtInTouch(touch_x, touch_y,
							(szutil.g_grp.hw - 20), (szutil.g_grp.hh + 29), 40, 20)) {
						handleKeyPressed(-5);
					}
				}
				break;
			}
			case 75: {
				handleTouchSelectHard(touch_x, touch_y);
				break;
			}
			case 76: {
				szutil.g_maingame.handleTouchBilling(touch_x, touch_y);

				break;
			}
			}
		}
	}

	
	/**
	 * Creates the shared game objects in szutil and the three save slots. It must run before
	 * anything reads szutil.g_maingame or g_saveslot.
	 */
	void initVar(){
		szutil.g_gbBoos=new gblade_boos(this);
		szutil.g_HeeoLutc=new Hero_LutoCriff(this);
		
		szutil.g_maingame=new maingame(this);
		
		for ( int i=0; i < 3; i++ )
			g_saveslot[i] = new SaveSlot ();
	}
	
	/**
	 * Reads the option file. When it is absent, defaults are stored and written back. temp3 and
	 * bGraphic are forced to 0 after every load, then the volume is applied.
	 */
	void loadOption(){
		byte[] store =FILE.FileRead("gblade_option");
		if(store==null){
			//기본셋팅을 다해야한다.
			g_option.Option_init(0);
			g_option.sound=3;
			g_option.minimap=0;
			g_option.vib=1;
			g_option.speed=3;
			g_option.regist=0;
			g_option.helmet=1;
			g_option.bOriginal=0;
			g_option.bShowPad=0;	
			g_option.bKtStart=false;
			g_option.bFirstStart=false;	
			g_option.bGraphic=0;
			saveOption();
			
		}else{
			g_option.Option_Byte2Data(store, store.length);	
		}
		
		g_option.temp3=0;
		g_option.bGraphic=0;
		
		_Sound.szSetVolume(g_option.sound);
		
	}
	
	/**
	 * Builds a fresh hero for the kind already in g_hero.kind. The hero starts at level 1 with
	 * zero base stats, cleared cooldowns and the start map marked as passed. It gets two skill
	 * trees and one open bag holding the starting gear, which is worn in equipment slots 4, 2, 3
	 * and 5.
	 */
	void initHero(){
		//hero saveData init
		short[][] defID=new short[2][9*2];
		defID[0]=new short[]{0,1,2,3,4,5,6,7,8,9,10,11,12,13,14,15,16,17};
		defID[1]=new short[]{18,19,20,21,22,23,24,25,26,27,28,29,30,31,32,33,34,35};
		//플레이어 데이터를 초기화 한다.
		g_hero.level=1;
		g_hero.maxexpr=120;
		  
		  g_hero.questingId[0] = -1;
		  g_hero.questingCnt=1;
		  g_hero.gakSungItem=0;
		  
		  g_hero.str=0;	//초기화
		  g_hero.dex=0;
		  g_hero.vit=0;
		  g_hero.intel=0;

		  szutil.Memset(g_hero.skillCoolTime, 0, 12);	// 스킬시전시 대기 타임
		  
		  // Runs before hp and mp are copied from maxhp and maxmp below.
		  szutil.g_maingame.applyHeroAbility();
		  szutil.g_maingame.g_temp.prevVit=0;
		  szutil.g_maingame.g_temp.prevIntel=0;
		  szutil.g_maingame.g_temp.prevLevel=g_hero.level;
		  
		  g_hero.bPassMap_all[szutil.g_maingame.getMapNameIndex(1904)]=true;
		  
		  g_hero.expr=0;
		  g_hero.hp=g_hero.maxhp;
		  g_hero.mp=g_hero.maxmp;
		  
		  // 스킬.
		  for( int i=0; i < 2; i++)
		    for( int j=0; j < 18; j++)
		    	g_hero.skillTree[i][j].SkillTable_init(0);
		  
		  // Tree 0 gets ids 0 to 17 and tree 1 gets ids 18 to 35. limitLevel comes from row i/3,
		  // so skills come in groups of three that share a limit; for example, skills 3 to 5 use
		  // row 1.
		  for( int i=0; i < 18; i++) {
		    g_hero.skillTree[0][i].id = defID[0][i];
		    g_hero.skillTree[1][i].id = defID[1][i];
		    g_hero.skillTree[0][i].limitLevel = szutil.g_maingame.g_limitActSkill[i/3][0];
		    g_hero.skillTree[1][i].limitLevel = szutil.g_maingame.g_limitActSkill[i/3][0];
		  }

		  for( int i=0; i < 7; i++) {
			  g_hero.inven[i].Inventory_init(0);
		  }
		  
		  g_hero.inven[0].bOpen=true;
		  g_hero.bagCount=1;
		  
		  //플레이어 장비 세트셋팅(초기화)
		  
		  //무기및 갑옷 종류 결정.
		  if( g_hero.kind == 0 ) {
		      // Bag 0 positions 0 to 3 receive four items that match the invenid values 0 to 3
		      // given to the equipment slots below. Kind 1 differs only in the weapon and head
		      // ids.
		      szutil.g_maingame.doInputInventory(0, 1);
		      szutil.g_maingame.doInputInventory(20, 1);
		      szutil.g_maingame.doInputInventory(50, 1);
		      szutil.g_maingame.doInputInventory(60, 1);

		      g_hero.inven[0].bConfirm[0] = true;
		      g_hero.inven[0].grade[0] = 0;
		      g_hero.inven[0].bConfirm[1] = true;
		      g_hero.inven[0].grade[1] = 0;
		      g_hero.inven[0].bConfirm[2] = true;
		      g_hero.inven[0].grade[2] = 0;
		      g_hero.inven[0].bConfirm[3] = true;
		      g_hero.inven[0].grade[3] = 0;
		      
		      g_hero.equipment[4].id = 0;	// 무기  
		      g_hero.equipment[4].invenid=0;
		      g_hero.equipment[4].bagpos=0;
		      g_hero.equipment[4].equiped=1;	// 장착	
		      g_hero.inven[0].equiped[0]= true;
		      
		      g_hero.equipment[2].id = 20;	// 머리
		      g_hero.equipment[2].bagpos=0;
		      g_hero.equipment[2].invenid=1;	      
		      g_hero.equipment[2].equiped=1;	      
		      g_hero.inven[0].equiped[1]= true;
		      
		      g_hero.equipment[3].id = 50;  // 몸
		      g_hero.equipment[3].bagpos=0;
		      g_hero.equipment[3].invenid=2;
		      g_hero.equipment[3].equiped=1;
		      g_hero.inven[0].equiped[2]= true;
		      
		      g_hero.equipment[5].id = 60;  // 발 
		      g_hero.equipment[5].bagpos=0;
		      g_hero.equipment[5].invenid=3;
		      g_hero.equipment[5].equiped=1;	      
		      g_hero.inven[0].equiped[3]= true;
		  }
		  else if( g_hero.kind == 1 ) {
			      szutil.g_maingame.doInputInventory(1, 1);
			      szutil.g_maingame.doInputInventory(21, 1);
			      szutil.g_maingame.doInputInventory(50, 1);
			      szutil.g_maingame.doInputInventory(60, 1);

			      g_hero.inven[0].bConfirm[0] = true;
			      g_hero.inven[0].grade[0] = 0;
			      g_hero.inven[0].bConfirm[1] = true;
			      g_hero.inven[0].grade[1] = 0;
			      g_hero.inven[0].bConfirm[2] = true;
			      g_hero.inven[0].grade[2] = 0;
			      g_hero.inven[0].bConfirm[3] = true;
			      g_hero.inven[0].grade[3] = 0;
			      
			      g_hero.equipment[4].id = 1;	// 무기  
			      g_hero.equipment[4].bagpos=0;
			      g_hero.equipment[4].invenid=0;
			      g_hero.equipment[4].equiped=1;	// 장착	      
			      g_hero.inven[0].equiped[0]= true;
			      
			      g_hero.equipment[2].id = 21;	// 머리
			      g_hero.equipment[2].bagpos=0;
			      g_hero.equipment[2].invenid=1;	      
			      g_hero.equipment[2].equiped=1;	     
			      g_hero.inven[0].equiped[1]= true; 
			      
			      g_hero.equipment[3].id = 50;  // 몸
			      g_hero.equipment[3].bagpos=0;
			      g_hero.equipment[3].invenid=2;
			      g_hero.equipment[3].equiped=1;
			      g_hero.inven[0].equiped[2]= true;

			      
			      g_hero.equipment[5].id = 60;  // 발 
			      g_hero.equipment[5].bagpos=0;
			      g_hero.equipment[5].invenid=3;
			      g_hero.equipment[5].equiped=1;
			      g_hero.inven[0].equiped[3]= true;
			  }
	} //InitHero		
	
	/**
	 * Reads hero<slot>.sav into g_hero; slot 2 gives hero2.sav. It then stores vit, intel and
	 * level as g_temp's previous values.
	 */
	void loadHero(){
		//파일이 없을수는 없다.
		byte[] store = FILE.FileRead("hero"+(int)szutil.g_maingame.g_game.selectedSlot+".sav");
		g_hero.Byte2Data(store, 0);
		
		//어기서 초기화하는것 주의대상이다. 만일 별도로 초기화하게 되면 그때를 조심하자!

		szutil.g_maingame.g_temp.prevVit=g_hero.vit;
		szutil.g_maingame.g_temp.prevIntel=g_hero.intel;
		szutil.g_maingame.g_temp.prevLevel=g_hero.level;
	}
	
	boolean isExist(String fname){
		return FILE.FileExist(fname);
	}
	

	protected void keyPressed(int i) {
		handleKeyPressed( i );
	}
	protected void keyReleased(int i) {
		handleKeyReleased( i );
	}

	

	/**
	 * Hard-mode dialog touch. Two 63x40 boxes at hh+34 sit 79 px apart, like the drawn highlight.
	 * The first tap selects and a tap on the selected box confirms through handleKeyPressed(-5),
	 * so the usual key blocking applies.
	 */
	void handleTouchSelectHard( int x, int y ){
		int index = -1;
		if( szutil.szPtInTouch( x, y, szutil.g_grp.hw -69, szutil.g_grp.hh+34, /*x,y*/63, 40) ) {
			index = 0;
		}

		else if( szutil.szPtInTouch( x, y, szutil.g_grp.hw -69 + 79, szutil.g_grp.hh+34, /*x,y*/63, 40) ) {
			index = 1;
		}

		if( index != -1 ) {
			if( index == g_menu.cursor2 ) {
				handleKeyPressed( -5 );
			}
			else
				g_menu.cursor2 = index;
		}

	}

	/**
	 * Same select-then-confirm taps as the hard-mode dialog, but with 63x19 boxes at hh+52
	 * starting from hw-65.
	 */
	void handleTouchSelectFree( int x, int y ){
		int index = -1;

		if( szutil.szPtInTouch( x, y, szutil.g_grp.hw -65, szutil.g_grp.hh+52, /*x,y*/63, 19) ) {
			index = 0;
		}

		else if( szutil.szPtInTouch( x, y, szutil.g_grp.hw -65 + 79, szutil.g_grp.hh+52, /*x,y*/63, 19) ) {
			index = 1;
		}

		if( index != -1 ) {
			if( g_menu.cursor2 == index ) {
				handleKeyPressed( -5 );
			}
			else
				g_menu.cursor2 = index;
		}

	}

	/**
	 * Release on slot select. An armed delete flag opens message 21 when the release is on that
	 * slot's delete box and the slot is occupied and selected. Otherwise all delete flags clear,
	 * and an armed card flag confirms the slot through handleSelectSlot(-5) when the release is
	 * inside that card's box.
	 */
	void handleTouchReleasedSelectSlot( int x, int y ){
	    if( SelectSlot_delete1 && g_saveslot[0].level > 0 && g_menu.cursor1 == 0 &&
	    		szutil.szPtInTouch( x, y, 
	    		  Img_Slot[0].getWidth() + Img_Slot[2].getWidth() - 40,szutil.g_dh/2 -Img_Slot[0].getHeight()/2 +10, 
	    		  Img_Slot[2].getWidth() *2,Img_Slot[2].getHeight()*  2  ) ) {
	    	  SelectSlot_delete1=false;
	    	  szutil.g_maingame.goMsg( 21, true, true );
	    }
	    else if( SelectSlot_delete2 && g_saveslot[1].level > 0 && g_menu.cursor1 == 1 &&
	    		szutil.szPtInTouch( x, y,
	    		  Img_Slot[0].getWidth() +Img_Slot[2].getWidth() +	(Img_Slot[0].getWidth()+20 ) -40,
		    	  szutil.g_dh/2 -Img_Slot[0].getHeight()/2 +10, 
	    		  Img_Slot[2].getWidth() *2,Img_Slot[2].getHeight()*  2 ) ) {
	    	  SelectSlot_delete2=false;
	          szutil.g_maingame.goMsg( 21, true, true );
	    }
	    else if( SelectSlot_delete3 && g_saveslot[2].level > 0 && g_menu.cursor1 == 2 &&
	    		szutil.szPtInTouch( x, y, 
	    		  Img_Slot[0].getWidth() +Img_Slot[2].getWidth() + (Img_Slot[0].getWidth()+20 )*2 -40,
		    	  szutil.g_dh/2 -Img_Slot[0].getHeight()/2 +10, 
	    		  Img_Slot[2].getWidth() *2,Img_Slot[2].getHeight()*  2) ) {
	    	  SelectSlot_delete3=false;
	          szutil.g_maingame.goMsg( 21, true, true );
	    }
	    else{
	    	SelectSlot_delete1=false;
	    	SelectSlot_delete2=false;
	    	SelectSlot_delete3=false;
	    	
	      if( SelectSlot_touch1 &&
	         szutil.szPtInTouch( x, y,
	        		 Img_Slot[0].getWidth()/2 -40,szutil.g_dh/2 -Img_Slot[0].getHeight()/2,
	        		  	Img_Slot[0].getWidth(), Img_Slot[0].getHeight()) ) {
	        handleSelectSlot( -5 ); 
	      }
	      else if( SelectSlot_touch2 &&
	          szutil.szPtInTouch( x, y,
	        		  Img_Slot[0].getWidth()/2+( Img_Slot[0].getWidth()+30 ) -40,szutil.g_dh/2 -Img_Slot[0].getHeight()/2, 
		        		  	Img_Slot[0].getWidth(), Img_Slot[0].getHeight() )   ) {
	    	  handleSelectSlot( -5 ); 
	      }
	      else if( SelectSlot_touch3 &&
	          szutil.szPtInTouch( x, y,
	        		  Img_Slot[0].getWidth()/2+( Img_Slot[0].getWidth()+30 )*2 -40,szutil.g_dh/2 -Img_Slot[0].getHeight()/2,
		        		  	Img_Slot[0].getWidth(), Img_Slot[0].getHeight()) ) {
	    	  handleSelectSlot( -5 ); 
	      }
	      
	      SelectSlot_touch1=false;
	      SelectSlot_touch2=false;
	      SelectSlot_touch3=false;
	    }
	}
	
	/**
	 * Press on slot select. Delete boxes are tested first: the first tap stores the slot in
	 * g_message.temp1, and a tap when temp1 already holds it arms the delete flag. A card tap
	 * selects an unselected slot or arms the card flag of the selected one. The release handler
	 * finishes both.
	 */
	void handleTouchSelectSlot( int x, int y ){
	      if( g_saveslot[0].level> 0 && g_menu.cursor1 == 0 &&
	    		  szutil.szPtInTouch( x, y, 
	    				  Img_Slot[0].getWidth() +Img_Slot[2].getWidth() - 40,
	    				  szutil.g_dh/2 -Img_Slot[0].getHeight()/2 +10, 
	    				  Img_Slot[2].getWidth() *2,	Img_Slot[2].getHeight()*  2 ) ) {

	        if( g_message.temp1 == g_menu.cursor1 )
	          SelectSlot_delete1 = true;

	        else
	          g_message.temp1 = g_menu.cursor1;
	      }
	      else if( g_saveslot[1].level>0 && g_menu.cursor1 == 1 &&
	         szutil.szPtInTouch( x, y,
	        		 Img_Slot[0].getWidth() +Img_Slot[2].getWidth() +	(Img_Slot[0].getWidth()+20 ) -40,
				    	  szutil.g_dh/2 -Img_Slot[0].getHeight()/2 +10, 
			    		  Img_Slot[2].getWidth() *2,Img_Slot[2].getHeight()*  2 ) ) {

	        if( g_message.temp1 == g_menu.cursor1 )
	          SelectSlot_delete2 = true;
	        else
	          g_message.temp1 = g_menu.cursor1;
	      }
	      else if( g_saveslot[2].level>0 && g_menu.cursor1 == 2 && 
	          szutil.szPtInTouch( x, y, 
	        		  Img_Slot[0].getWidth() +Img_Slot[2].getWidth() + (Img_Slot[0].getWidth()+20 )*2 -40,
		    	  szutil.g_dh/2 -Img_Slot[0].getHeight()/2 +10, 
	    		  Img_Slot[2].getWidth() *2,Img_Slot[2].getHeight()*  2 ) ) {

	        if( g_message.temp1 == g_menu.cursor1 )
	          SelectSlot_delete3 = true;
	        else
	          g_message.temp1 = g_menu.cursor1;
	      }
	      else if( szutil.szPtInTouch( x, y, 
	    		  	  Img_Slot[0].getWidth()/2 -40,szutil.g_dh/2 -Img_Slot[0].getHeight()/2,
	        		  	Img_Slot[0].getWidth(), Img_Slot[0].getHeight()) ) {

	        if( g_menu.cursor1 == 0 )
	          SelectSlot_touch1 = true;
	        else
	          g_menu.cursor1 = 0;

	      }
	      else if( szutil.szPtInTouch( x, y,
	    		  	 Img_Slot[0].getWidth()/2+(Img_Slot[0].getWidth()+30) -40 , szutil.g_dh/2 -Img_Slot[0].getHeight()/2,
	        		  	Img_Slot[0].getWidth(), Img_Slot[0].getHeight()) ) { 

	        if( g_menu.cursor1 == 1 )
	          SelectSlot_touch2 = true;
	        else
	          g_menu.cursor1 = 1;
	      }
	      else if( szutil.szPtInTouch( x, y,
	    		  	Img_Slot[0].getWidth()/2+(Img_Slot[0].getWidth()+30)*2 -40 ,szutil.g_dh/2 -Img_Slot[0].getHeight()/2,
	    		  	Img_Slot[0].getWidth(), Img_Slot[0].getHeight() ) ) {

	        if( g_menu.cursor1 == 2 )
	          SelectSlot_touch3 = true;
	        else
	          g_menu.cursor1 = 2;
	      }
	}

	/**
	 * Press on hero select. At depth 0, the two 75 px halves under the portrait pick hero 0 or 1,
	 * pulling the portrait when switching, and restart the animations. The confirm area starts the
	 * button zoom that drawSelectHero completes. At depths 1 and 2 the first tap picks a button
	 * and the second confirms. Depth 1 yes runs handleSelectHero(-5), depth 2 yes starts the
	 * billing activity, and no closes the dialog.
	 */
	void handleTouchSelectHero( int x, int y ){
		int index =-1;
		
	    if( Selecthero_depth == 0 ) {
	        if( szutil.szPtInTouch( x, y, szutil.g_dw/2 -75, 
	        		szutil.g_dh/4 +Img_SelectHero[4].getHeight() +10,75,Img_SelectHero[6].getHeight()) ){
	        	index = 0;
		          if( g_menu.cursor1 == 1 )
			            SelectHero_Movex = Img_SelectHero[2].getWidth()/2;
	        }

	        else if( szutil.szPtInTouch( x, y, szutil.g_dw/2 , 
	        		szutil.g_dh/4 +Img_SelectHero[4].getHeight() +10,75,Img_SelectHero[6].getHeight()) ){
	        	index = 1;
		          if( g_menu.cursor1 == 0 )
			            SelectHero_Movex = Img_SelectHero[3].getWidth()/2;
	        }
	        
	        if( index > -1 ) {
	            g_menu.cursor1 = index;
	  	      g_menu.cursor2 = 0;
	  	      g_menu.depth = 0;
	  	      g_menu.term1 = szutil.szInitAni( szutil.g_maingame.g_sprLutoCriff, 0, 4);
	  	      g_menu.term2 = szutil.szInitAni( szutil.g_maingame.g_sprPinksPeil, 0, 4);
	        }
		    if( szutil.szPtInTouch( x, y, 
		    		szutil.g_dw/2 + Img_SelectHero[6].getWidth()/2 ,
		    		szutil.g_dh/4 + Img_SelectHero[4].getHeight() +10 ,
		    		Img_SelectHero[5].getWidth(),Img_SelectHero[6].getHeight() + 20 ) ) {
	    		
		        Selecthero_scale= 2;
				        SelectHero_RIGHT=true;
			          }
	    }
	    else if( Selecthero_depth == 1 ) {
	    	
	        if( szutil.szPtInTouch( x, y,szutil.g_grp.hw -80,szutil.g_grp.hh ,60,60) ) {
	          if( Selecthero_cursor == 0 ) {
	            Selecthero_depth = 0;
	            handleSelectHero(-5);
	          }
	          else Selecthero_cursor = 0;
	        }

	        else if( szutil.szPtInTouch( x, y,szutil.g_grp.hw +20 ,szutil.g_grp.hh ,60,60) ) {
	         if( Selecthero_cursor == 1 ) 
	           Selecthero_depth = 0;

	         else Selecthero_cursor = 1;
	        }
	   }
	   else if( Selecthero_depth == 2) {
	       if( szutil.szPtInTouch( x, y,szutil.g_grp.hw -69,szutil.g_grp.hh +13 ,63,40) ) {
	         if( Selecthero_cursor == 0 ) {
	           Selecthero_depth = 0;
	           
	           MainActivity.Sataus_count = 1;
	           Intent intent = new Intent( Graphics.m_activity, BillingLanbevio.class);
	           Graphics.m_activity.startActivity(intent);
	         }
	         else Selecthero_cursor = 0;
	       }

	       else if( szutil.szPtInTouch( x, y,szutil.g_grp.hw -69 +79 ,szutil.g_grp.hh +13 ,63,40) ) {
	         if( Selecthero_cursor == 1 ) 
	           Selecthero_depth = 0;
	         else Selecthero_cursor = 1;
	       }
	   }
	}
	
	
	public void hideNotify() {

	}

	@Override
	public void onMenu() {

	}


	/**
	 * Per-frame entry point. It draws the current state, overlays payment and notices, and counts
	 * down the key and finger timers. It also updates fps, the frame delay and play time. An
	 * exception is printed and ends the frame, and the next call carries on.
	 */
	public void paint(Graphics g) {

		// frame delay per speed option
		int[] speedTable = { 150, 130, 110, 90, 70, 50 };
		try {

			szutil.g_grp.mainscreen.setFont(szutil.g_Font);

			// Sampled before drawing; drawTitle compares it with g_sndtime.
			g_nowtime = szutil.CurrentTime();
			// States drawn in this class: 8 and 9 start-up, 10 title, 11 main menu, 12 prologue,
			// 14 help, 15 options, 16 hero select, 17 slot select, 41 loading, 57 help call and 75
			// hard-mode confirmation. States 0 to 5, 22, 23, 25 to 33 and 70 to 76 draw through
			// g_maingame. A state without a case draws nothing here.
			switch (g_gameState) {
			case 0:
				szutil.g_maingame.drawInfoStatus();
				szutil.g_maingame.drawBack();
				break;

			case 1:
				szutil.g_maingame.drawInfoEquip();
				szutil.g_maingame.drawBack();
				break;

			case 2:
				szutil.g_maingame.drawInfoInven();
				szutil.g_maingame.drawBack();
				break;

			case 3:
				szutil.g_maingame.drawInfoSkill();
				szutil.g_maingame.drawBack();
				break;

			case 4:
				szutil.g_maingame.drawInfoQuest();
				szutil.g_maingame.drawBack();
				break;

			case 5:
				szutil.g_maingame.drawInfoSystem();
				if (szutil.g_maingame.g_info.depth != 3
						&& szutil.g_maingame.g_info.depth != 2)
					szutil.g_maingame.drawBack();

				break;

			case 8:
				// term1 marks that the logo sound has started, so it plays once.
				if (g_menu.term1 == 0) {
					_Sound.szPlaySound("logo", false, 0);
					g_menu.term1 = 1;
				}
				drawLogo();
				// Pre-increment, so the logo shows for 61 frames before state 9.
				if (++g_menu.scroll > 60) {
					_Sound.szStopSound();
					g_gameState = 9;
					g_menu.scroll = 0;
					g_menu.term1 = 0;
				}

				break;

			case 9:
				// Waits 51 more frames, then shows registration if g_option.regist is 0, or the
				// title otherwise.
				if (++g_menu.scroll > 50) {

					// not registered yet: show the registration screen
					if (g_option.regist == 0) {
						g_menu.cursor1 = 0;
						g_gameState = 40;

					} else {
						g_menu.scroll = 0;
						goTitle();
					}

				}

				break;

			case 10:
				drawTitle();
				break;

			case 11:
				drawMainMenu();
				break;

			case 12:
				drawPrologue();
				break;

			case 14:
				drawHelp(0);
				break;

			case 15:
				drawConfig(0);
				break;

			case 16:
				drawSelectHero();
				break;

			case 17:
				drawSelectSlot();
				break;

			case 22:
				szutil.g_maingame.PlayLearnSkill();
				szutil.g_maingame.drawBack();
				break;

			case 23:
				szutil.g_maingame.drawShop();
				szutil.g_maingame.drawBack();
				break;

			case 25:

				szutil.g_maingame.doPlay();
				break;

			case 26:
				szutil.g_maingame.drawMsg();
				break;

			case 27:
				szutil.g_maingame.drawWorldMap();
				szutil.g_maingame.drawBack();
				break;

			case 28:
				szutil.g_maingame.doEvent();
				break;

			case 30:
				szutil.g_maingame.PlayQuest();
				break;

			case 31:
				szutil.g_maingame.doLoad();
				break;

			case 32:
				szutil.g_maingame.drawInfoMenu();
				szutil.g_maingame.drawBack();
				break;

			case 33:
				szutil.g_maingame.drawGameOver();
				break;

			case 40:
				drawRegist();
				break;

			case 41:
				// Black box behind the loading text.
				szutil.szFillRect(szutil.g_grp.hw - 89, szutil.g_grp.hh - 68,
						178, 136, 0, szutil.g_grp.mainscreen);
				drawConnecting(szutil.g_maingame.g_ani.curLoading);
				break;

			case 57:
				drawHelpCall();
				break;
			case 58:
				drawReboot();
				break;

			case 65:
				drawSelectFree(0);
				break;

			case 66:
				drawSelectFree(1);
				break;

			case 69:
				drawResErr();
				break;
			case 70:
				szutil.g_maingame.doLastLoad();
				break;

			case 71:
				szutil.g_maingame.drawReturnVillage();
				break;

			case 72:
				szutil.g_maingame.drawEnding();
				break;
			case 75:
				drawSelectHard();
				break;

			case 76:
				szutil.g_maingame.drawBilling();
				break;

			default:
				break;
			}

			// A running payment draws the loading screen over any state, and payment state 7
			// finishes it through doPayDone.
			if (szutil.g_maingame.g_payment.state != 0) {
				drawConnecting(szutil.g_maingame.g_ani.curLoading);
				if (szutil.g_maingame.g_payment.state == 7)
					szutil.g_maingame.doPayDone();

			}

			// One frame less of key blocking; handleKeyPressed ignores keys while this is
			// positive.
			if (szutil.g_maingame.g_ani.key_term > 0) {
				szutil.g_maingame.g_ani.key_term--;
			}
			// Notices show for term frames, except in states 28 and 31. The id is cleared when
			// term reaches 0.
			if (szutil.g_maingame.g_notice.term > 0 && g_gameState != 28
					&& g_gameState != 31) {
				szutil.g_maingame.drawNotice();
				szutil.g_maingame.g_notice.term--;

				if (szutil.g_maingame.g_notice.term == 0)
					szutil.g_maingame.g_notice.id = 0;
			}

			int cnt = (int) (szutil.CurrentTime() - g_nowtime);
			// The key handlers keep g_option.speed within 0 to 5, matching the six table entries.
			int time = speedTable[g_option.speed];

			// Delay state 2 in play gives 150 - (5 - term)*15, so term 3 gives 120 and term 5
			// gives 150. Delay state 1 gives 120, and anything else 0.
			if (szutil.g_maingame.g_ani.delayState == 2 && g_gameState == 25) {
				g_tmpSpeed = 150 - (5 - szutil.g_maingame.g_mob[0].term) * 15;
			} else if (szutil.g_maingame.g_ani.delayState == 1) {
				g_tmpSpeed = 120;
			} else {
				g_tmpSpeed = 0;
			}

			g_nowtime = szutil.CurrentTime();
			// The second sample includes drawing time, so the fps window and play time count whole
			// frames.
			g_curtime += g_nowtime - g_prevtime;

			// Once more than 1000 ms have built up, the frames counted become g_fps and the window
			// restarts.
			if (g_curtime > 1000) {
				g_fps = g_cnt;
				g_cnt = 0;
				g_curtime = 0;
			} else
				g_cnt++;

			g_cnt2++;
			if (g_cnt2 > 65000 || g_cnt2 < 0) {
				g_cnt = 0;
				g_cnt2 = 0;
			}

			// gametime and secTime advance only in play, so time spent in menus and info screens
			// is not counted.
			if (g_gameState == 25) {

				szutil.g_maingame.g_game.gametime += (int) (g_nowtime - g_prevtime);
				szutil.g_maingame.g_game.secTime += (int) (g_nowtime - g_prevtime);
			}
			g_prevtime = g_nowtime;

			if (szutil.g_maingame.g_ani.finger > 0)
				szutil.g_maingame.g_ani.finger--;

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Pointer Dragged Event.
	 * 
	 * @param x
	 *            pointer position X
	 * @param y
	 *            pointer position Y
	 */
	public void pointerMove(int x, int y) {
		handleTouchDrag(x, y);
	}

	/**
	 * Pointer Pressed Event.
	 * 
	 * @param x
	 *            pointer position X
	 * @param y
	 *            pointer position Y
	 */
	public void pointerPressed(int x, int y) {
		handleTouchPressed(x, y);
	}

	/**
	 * Pointer Released Event.
	 * 
	 * @param x
	 *            pointer position X
	 * @param y
	 *            pointer position Y
	 */
	public void pointerReleased(int x, int y) {
		handleTouchReleased(x, y);
	}

	/**
	 * Returns the state stored by saveState; the argument has no effect.
	 */
	int prevState(boolean bDirect) {
		return g_prevState;
	}

	void releaseMenuSprite() {

	}

	/**
	 * Frees the resources of the state being left. 11 frees menu and title images, and 14 frees
	 * info sprites, the screenshot and help images. 15 frees option images, 16 hero sprites and
	 * hero select images, and 17 slot images and the shared background. 57 is like 14 without
	 * g_sprInfoSystem, and 65 frees info sprites and the screenshot. Help images are released but
	 * kept in the array, and the help paths reload them before drawing again.
	 */
	void releaseState(int state) {
		switch (state) {

		case 11:
			for (int i = 0; i < Img_MENU.length; i++) {
				if (Img_MENU[i] != null) {
					Img_MENU[i].Release();
					Img_MENU[i] = null;
				}
			}
			for (int i = 0; i < g_imgTitle.length; i++) {
				if (g_imgTitle[i] != null) {
					g_imgTitle[i].Release();
					g_imgTitle[i] = null;
				}
			}

			break;

		case 14:

			szutil.szReleaseSprite(szutil.g_maingame.g_sprInfoSystem);
			szutil.szReleaseSprite(szutil.g_maingame.g_sprInfoSub);
			szutil.g_maingame.releaseScreenShot();

			for (int i = 0; i < this.Img_help.length; i++) {
				this.Img_help[i].Release();
			}

			break;

		case 15:
			for (int i = 0; i < Img_OPTION.length; i++) {
				if (Img_OPTION[i] != null) {
					Img_OPTION[i].Release();
					Img_OPTION[i] = null;
				}
			}
			break;
		case 16:

			szutil.szReleaseSprite(szutil.g_maingame.g_sprLutoCriff);
			szutil.szReleaseSprite(szutil.g_maingame.g_sprPinksPeil);
			szutil.szReleaseSprite(g_sprSelectHero);

			szutil.g_maingame.releaseScreenShot();
			for (int i = 0; i < Img_SelectHero.length; i++) {
				if (Img_SelectHero[i] != null) {
					Img_SelectHero[i].Release();
					Img_SelectHero[i] = null;
				}
			}

			break;

		case 17:
			for (int i = 0; i < Img_Slot.length; i++) {
				if (Img_Slot[i] != null) {
					Img_Slot[i].Release();
					Img_Slot[i] = null;
				}
			}

			// Image 0 of the hero select set is the slot screen background, so it is freed
			// together with the slot images.
			if (Img_SelectHero[0] != null) {
				Img_SelectHero[0].Release();
				Img_SelectHero[0] = null;
			}

			break;
		case 57:

			szutil.szReleaseSprite(szutil.g_maingame.g_sprInfoSub);
			szutil.g_maingame.releaseScreenShot();

			for (int i = 0; i < this.Img_help.length; i++) {
				this.Img_help[i].Release();
			}

			break;

		case 65:

			szutil.szReleaseSprite(szutil.g_maingame.g_sprInfoSystem);
			szutil.szReleaseSprite(szutil.g_maingame.g_sprInfoSub);
			szutil.g_maingame.releaseScreenShot();
			break;

		default:
			break;
		}
	}

	/**
	 * Frees every front-end image group and sprite that releaseState handles, setting each array
	 * entry to null except those in Img_help.
	 */
	void releaseStateALL() {
		for (int i = 0; i < Img_MENU.length; i++) {
			if (Img_MENU[i] != null) {
				Img_MENU[i].Release();
				Img_MENU[i] = null;
			}
		}
		for (int i = 0; i < g_imgTitle.length; i++) {
			if (g_imgTitle[i] != null) {
				g_imgTitle[i].Release();
				g_imgTitle[i] = null;
			}
		}
		for (int i = 0; i < Img_Slot.length; i++) {
			if (Img_Slot[i] != null) {
				Img_Slot[i].Release();
				Img_Slot[i] = null;
			}
		}
		if (Img_SelectHero[0] != null) {
			Img_SelectHero[0].Release();
			Img_SelectHero[0] = null;
		}

		szutil.szReleaseSprite(szutil.g_maingame.g_sprLutoCriff);
		szutil.szReleaseSprite(szutil.g_maingame.g_sprPinksPeil);
		szutil.szReleaseSprite(g_sprSelectHero);

		szutil.g_maingame.releaseScreenShot();
		for (int i = 0; i < Img_SelectHero.length; i++) {
			if (Img_SelectHero[i] != null) {
				Img_SelectHero[i].Release();
				Img_SelectHero[i] = null;
			}
		}
		for (int i = 0; i < Img_OPTION.length; i++) {
			if (Img_OPTION[i] != null) {
				Img_OPTION[i].Release();
				Img_OPTION[i] = null;
			}
		}

		szutil.szReleaseSprite(szutil.g_maingame.g_sprInfoSystem);
		szutil.szReleaseSprite(szutil.g_maingame.g_sprInfoSub);
		szutil.g_maingame.releaseScreenShot();
		szutil.szReleaseSprite(szutil.g_maingame.g_sprInfoSystem);
		szutil.szReleaseSprite(szutil.g_maingame.g_sprInfoSub);
		szutil.g_maingame.releaseScreenShot();

		for (int i = 0; i < this.Img_help.length; i++) {
			if (this.Img_help[i] != null)
				this.Img_help[i].Release();
		}
	}

	/**
	 * Deletes the three slot files and the option file where they exist.
	 */
	void removeSave(boolean bEvent) {

		if (isExist("hero0.sav"))
			FILE.RemoveFile("hero0.sav");

		if (isExist("hero1.sav"))
			FILE.RemoveFile("hero1.sav");

		if (isExist("hero2.sav"))
			FILE.RemoveFile("hero2.sav");

		if (isExist("gblade_option.cfg"))
			FILE.RemoveFile("gblade_option.cfg");
	}

	public void run() {
	}

	/**
	 * Stores the hero in its slot file. tx and ty take the current position first. The hero is
	 * encoded into a 10240-byte buffer and only the returned size is written. The first save also
	 * sets bEventItem and writes the options once.
	 */
	void saveHero() {
		byte[] data = new byte[10240];
		int size;

		g_hero.tx = g_hero.x;
		g_hero.ty = g_hero.y;

		size = g_hero.Data2Byte(data, 0);
		FILE.FileWrite("hero" + (int) szutil.g_maingame.g_game.selectedSlot
				+ ".sav", data, size);

		if (g_option.bEventItem == false) {
			g_option.bEventItem = true;

			saveOption();
		}
	}

	/**
	 * Options are encoded into 23 bytes and written under the same name loadOption reads.
	 */
	void saveOption() {
		byte[] data = new byte[23];

		g_option.Option_Data2Byte(data, data.length);
		FILE.FileWrite("gblade_option", data);
	}

	/**
	 * Records the state for prevState.
	 */
	void saveState(int state) {
		System.out.println("state========================" + state);
		g_prevState = state;
	}

	public void showNotify() {
	}

	/**
	 * Start-up. It loads options and sprites and syncs sound with GameInterface.isMusicEnabled:
	 * off forces volume 0, and on with a stored 0 restores 3, saving either change. It then enters
	 * the title. goTitle replaces the 8 set first with 10, so the title is the first screen
	 * painted.
	 */
	void startClet() {
		loadOption();
		szutil.szInitSprite();

		if (GameInterface.isMusicEnabled() == false) {
			g_option.sound = 0;
			_Sound.szSetVolume(g_option.sound);
			saveOption();
		} else if (g_option.sound == 0) {
			g_option.sound = 3;
			_Sound.szSetVolume(g_option.sound);
			saveOption();
		}

		g_gameState = 8;

		goTitle();
		g_imgLoading[0] = szutil.szLoadResIMG("ui.res", 0);
		g_imgLoading[1] = szutil.szLoadResIMG("ui.res", 1);
		// g_menu.temp and term1 start at 0 for the first screen.
		g_menu.temp = 0;
		g_menu.term1 = 0;

	}
}
