package com.lanbevio.guardGame;

import android.graphics.Matrix;
import com.lanbevio.guard.Image;

/**
 * This class holds the game's shared state as plain fields. Apart from g_test, every field starts
 * at its Java default: null for objects and arrays, 0 for numbers, and false for flags.
 */
class maingame
{
	Evnt []							g_event;
	Script []						g_script;

	int								g_nEvt;
	
	String 						g_heroName[];
	
	
	
	String							g_skillResName;
	public String					g_skilliconName;
	int								g_sx1;
	int								g_sy1;
	int								g_sx2;
	int								g_sy2;

	int								g_nCurEvent;
	int								g_nCurScript;
	int								g_nLink;
	
	long 							g_loadStartTime;
	long 							g_loadEndTime;	
	
	boolean 						g_bCapableSkip;
	
	boolean 						g_bCheat;

	  MGraphics 				mGraphics;

	  MainCanvas 				pMC;
	  
	  int 						g_DlgDir;
	  int 						g_PrevDlg;

	  boolean 					g_bDebugQuest;

	  boolean 					g_bDropBox;
	  
	  boolean					g_bSuper;

	  boolean 					g_bScriptEx;
	  
	  
	
	Matrix 				    	mXatrix;
	float 						scale;
	float                  		GuiBilling_scale;

	Matrix 						mXatrixL;
	Matrix 						mXatrixR;

	float 						scaleL;
	float 						scaleR; 
	
	
	
	int 						Shop_arrows;
	
	
	int 						Skill_movex;
	

	/**
	 * Only Img_Back, g_skilliconName and g_imgSkill are public. Every other field and the class
	 * itself can be reached only from inside com.lanbevio.guardGame.
	 */
	public Image 				Img_Back[]; 
	
	Image 			 			Img_Quest[];
	Image 						Img_gui[];
	
	Image 						Img_LightEffect;
	Image 						Img_GuiBilling;
	
	Image 						Img_leve[];
	Image 						Img_INFOMENU[];
	Image 						Img_InfoEquip[];
	Image 						Img_Equiparrows[];
	Image 						Img_InfoInven[];
	Image 						Img_InfoSkill[];
	Image 						Img_InfoQuest[];
	Image 						Img_InfoSystem[];
	Image 						Img_Billing[];
	
	/**
	 * As bytes these hold -128 to 127. A cast from a larger int wraps: 200 becomes -56.
	 */
	byte 						g_openArrow1;
	byte 						g_openArrow2;
	
	/**
	 * Each short[][] is an array of separate row arrays. Rows can have different lengths, and a
	 * row is null until it is assigned, so check a row as well as the outer array before indexing
	 * it.
	 */
	short 						Num_gap1[][];
	short 						Num_gap2[][];
	short 						Num_gap3[][];
	
	
	Image 						g_imgGold;
	Image 						g_imgSort;
	Image 						g_imgGoldBox;
	
	Image 						g_imgCoolNum;
	
	Image						g_imgL1;
	Image						g_imgL2;	
	Image 						g_imgPlus;
	Image 						g_imgBlueBall;
	
	
	Image 						g_imgLvNum;
	Image						tmpImg;
	/**
	 * Allocated with the object, so it is never null: 11 int slots, all starting at 0. Valid
	 * indexes are 0 to 10; index 11 throws ArrayIndexOutOfBoundsException.
	 */
	int 						g_test[] = new int[11];
	
	
	
	
	
	Image 						g_imgSkip;
	Image 						g_imgSkip1;
	
	
	
	Image 						g_imgClrPrev;
	
	
	int[]						Skill_round;
	int[]						Skill_angle;
	
	
	
		
	// Game State related 
    Game 						g_game;
	/**
	 * These are shorts, so they hold only -32768 to 32767. An int cast into one keeps the low 16
	 * bits, so 40000 becomes -25536 with no error. Do the arithmetic in int and check the range
	 * before storing.
	 */
	short 						g_openX; 		
	short 						g_openY; 		
	short 						g_openW; 		
	short 						g_openH; 		
	short 						g_openStartX; 	
	short 						g_openStartY; 	
	
	
	Count 						g_count;
	AniCount 					g_ani;
	GuiKey 						g_gi; 			// For in game GUI
	InfoKey 					g_info; 		// For game information set up 
	
	TempSave 					g_temp;
	PassiveEffect 				g_pass;
	SkillPassive 				g_passSkill;
	HeroForEvent 				g_dummy;
	
	
	int							g_pressTouch [];
	
	
	RoadTile 					g_openTile[]; 	// OPEN   리스트
	RoadTile 					g_closedTile[]; // CLOSED 리스트
	RoadInfo 					g_road; 			// 길찾기용
	
	Npc 						g_npc[]; 			// NPC Manager   (퀘스트용)
	Mob 						g_mob[]; 		    // Mob Manager   (일반 몹)	
	SaveMob 					g_saveMob[];
	Storm 						g_Storm[];
	
	MapSprite 					g_mapSpr[];
	MapObj 						g_obj[];
	Link 						g_link[];
	
	Item 						g_item[];
	SetItem 					g_setItem[];
	DropItem 					g_dropItem[];
	DropItem 					g_dropBox[];
	HitEffect 					g_effect[];
	DemageAni 					g_demage[];
	SpeechBubble 				g_bubble[];
	
	Quest 						g_quest[];

	Dialogue 					g_dialog; 		// 대화용
	Dialogue 					g_questDial; 	// 퀘스트용
	Dialogue 					g_notice; 		// 퀘스트 알림용
	Dialogue 					g_tip; 			// 팁용
	Story 						g_ending; 		// 엔딩 이야기용
	
	// For Rendering
	MySprite 					g_sprGui; 		// GUI 
	MySprite 					g_sprShop; 		
	MySprite 					g_sprQuest; 	// Quest Icon
	MySprite 					g_sprDialog; 	// Dialog
    MySprite 					g_sprSkill;
    MySprite                    g_sprLevelup;
        
	MySprite					g_sprNoticeQ;
	MySprite					g_sprComaEffect;
	
	MySprite 					g_sprLutoCriff;
	MySprite 					g_sprPinksPeil;
	
	MySprite 					g_sprSkill0;
	MySprite 					g_sprSkill1;
	MySprite 					g_sprSkill2;
	MySprite 					g_sprSkill3;
	MySprite 					g_sprSkill4;
	MySprite 					g_sprSkill5;
	MySprite 					g_sprSkill6;
	MySprite 					g_sprSkill7;
	MySprite 					g_sprSkill8;
	MySprite 					g_sprSkill9;
	MySprite 					g_sprSkill10;
	MySprite 					g_sprSkill11;
	
	MySprite 					g_sprGameOver;
	MySprite 					g_sprDDong;
	MySprite 					g_sprCactus;
	MySprite 					g_sprEffect;
	
	MySprite 					g_sprInfoStatus;
	MySprite 					g_sprInfoEquip;
	MySprite 					g_sprInfoSkill;
	MySprite 					g_sprInfoQuest;
	MySprite 					g_sprInfoSystem;
	MySprite 					g_sprInfoSub;
	MySprite 					g_sprWorldMap;
	MySprite 					g_sprReturn;
	
	MySprite 					g_sprObj[]; 	// Obj(아이템, 동전 등등) sprite
	MySprite 					g_sprMob[]; 	// 몹 종류 수대로 할당한다.
	MySprite 					g_sprNpc[]; 	// Npc도 마찬가지
	
	MySprite 					g_sprWaveEffect;
	
	
	MySprite 					g_sprEmoticon; 	// 팝업 아이콘 sprite
	MySprite 					g_sprHitEffect; // 타격 이펙트 sprite
	MySprite 					g_sprRegen; 	// 리젠 이펙트
	MySprite 					g_sprLink; 	// 링크 이펙트sprite
	MySprite 					g_sprDebuf; 	// 디버프sprite
	
	MySprite 					g_sprEvent; 	// Effect, Hero(봉인), Props sprite 	
	MySprite 					g_sprBubble;
	
	MySprite 					g_sprDummy; 	// 이벤트시 독백용
	
	DrawDepth 					g_depth;
	
	Image 						g_imgObj[];
	Image 						g_imgGui[];
	Image 						g_imgInfo[];
	Image 						g_imgIcon[];
	Image 						g_imgWorldMap[];
	Image 						g_imgMyunIcon[];
	Image 						g_imgBubble[];
	
	/**
	 * Java bytes are signed, so a stored value above 127 reads back negative. Mask with 0xFF to
	 * get 0 to 255: 0xC8 reads as -56, and (b & 0xFF) gives 200.
	 */
	byte 						g_imgSkillBuf[];
	byte 						g_iconBuffer[];
	


	
	boolean						Equip_install;
	int 						Equip_count; 
	
	
	
	boolean 					Exist;
	boolean 					Exist1;
	boolean 					Billing_touch;
	boolean 					Billing_touch1;
	int 						Billing_count;
	
	int[]						round;
	int[]						round1;
	
	int[]						angle;
	
	
	
	
	
	int 						Info_MoveTY;      
	int 						Info_MoveBY;
	int 						Info_MoveLX;      
	int 						Info_MoveRX; 
	
    int 						Info_MovetY;      
	int 						Info_MovebY;
	int 						Info_MovelX;
	int 						Info_MoverX; 

	int 						Skillcount;           //스킬창 효과
	
	boolean 					Skilleffect;
	
	int 						Equip_arrows;                  //장비창UI의 있는지 없는지 확인
	int 						arrows;
	int 						touch_count;
	
	int 						aa; 
	
	boolean 					Skillshortcut;                   //퀵슬롯이 켜져있는지 확인
	boolean 					GuiBilling_touch;
	boolean 					GuiBilling_touch1;  
	
	int 						Info_MoveMX;
	int 						Info_MoveMY;
	
	int 						Info_MovemX;
	int 						Info_MovemY;
  
    boolean 					Skill;                             //키패드로부터 들어오는 스킬을 처리해준다
    boolean 					SkillMove_Touch;
  
	int 						WordMap_movex;
	int 						WordMap_movey;
	int 						WordMap_savex;
	int 						WordMap_savey;
	int 						WordMap_savex1;
	int 						WordMap_savey1;
	
	short 						g_worldMap[][];
	short 						g_worldMapLine[][];
	
	boolean 					Map_item;
	int 						wrody;
	int 						InfoInven_Y;
	boolean    					Equip_discard;
	
	
	boolean 					InfoInven_touch1;
	boolean 					InfoInven_touch2;              
	boolean 					InfoInven_touch3;
	                                               
	boolean 					InfoInven_neaten;                
	                                               
	int 						InfoInven_slideY;
	int 						InfoInven_slideY1;
	                                              
	int 						InfoInven_touchY;
	int 						InfoInven_saveY;
	boolean 					InfoInven_slide;
	                                               
	int 						InfoQuest_X;
	boolean 					InfoQuest_E;
	boolean 					InfoQuest_EF;
	boolean 					InfoQuest_delete;
	                                              
	int 						Help_count;
	
	
	
	boolean 					Help_moveY;   
	boolean						Help_moveX; 
	
	int 						help_saveY;
	int 						Help_saveY;
	int 						Help_savey;  
	 
	
	
	int 						SkillEffect;
	/**
	 * Both SkillEffect_X and SkillEffect_Y are int fields.
	 */
	int 						SkillEffect_X,SkillEffect_Y;
	
	boolean 					WordMap_touch;

	
	
	boolean 					SkillChoice_Touch ;
	int 						SkillChoice;       //스킬종류
	int 						SkillChoice_;
	
	int 						SkillChoice_subordinate;      //스킬의 부수
	boolean 					SkillChoice_Touch1;               //스킬효과창
	boolean 					SkillChoice_Touch3;         //부수창
	boolean  					System_touch;
	                        
	boolean 					Explain;                     //스킬해석이 있다
	
	NameDB 						[]MobName;
	NameDB 						[]NpcName;
	
	
	String 						g_runeName[];
	String 						g_muneName[];
	String 						RuneArray[][];
	
	/**
	 * This is a short, not a boolean, so it holds a count or code and is not a flag.
	 */
	short                      	g_bOpen;
	
	short 						StageTable[][];
	
	SkillName 					[][]g_skillName;   
	SkillRevise 				[][]g_skillRevise;
	SetItemEffect 				[]g_setItemEffect;
	MapName 					[]g_mapName;
	ChangeColorInfo 			[]g_colorMob;
	
	int 						Info_count;
	
	
	SkillGold 					[]g_nessActSkill;
	short 						[][]g_limitActSkill;
	
	
	Image 						wordmap;                // 지도 이미지
	
	boolean 					INFOMENU42;                        //장비인포메뉴창
	int 						INFOMENU42_count; 
	
	Image 						Img_InfoShop[]; 
	
	short 						g_equipKind[] ;                //장비의종류를 결정
	
	boolean 					InfoSystem_touch;     
	
	
	boolean         			Touch_Back;
	
	
	CashItem                   	g_cashItem[];            // 캐쉬 아이템 아이콘

	Payment 					g_payment;      // for billing
	
	
	
	public Image 				g_imgSkill[];
	int 						LearnSkill_moveX;
	int 						LearnSkill_moveY;
	int 						LearnSkill_saveY;
	
	boolean 					gframestop;  
	boolean         			Prologue_touch;
	
	
	boolean 					screen_320B;
	boolean 					screen_320E;
	
	Image 						g_imgFace[];
	
	boolean						LearnMove;
	int 						LearnSkill_SmoveY;
	int 						SkillMove_Y; 
	int 						SkillMove_Y1; 
}
