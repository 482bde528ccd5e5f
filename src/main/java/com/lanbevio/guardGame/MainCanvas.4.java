package com.lanbevio.guardGame;

import android.content.Intent;
import android.graphics.Matrix;

import com.lanbevio.guard.BillingLanbevio;
import com.lanbevio.guard.GlobalClass;
import com.lanbevio.guard.Graphics;
import com.lanbevio.guard.Image;
import com.lanbevio.guard.MainActivity;
import com.lanbevio.guard.MainGame;

public class MainCanvas implements MainGame
{
	
	int g_gameState;
	
	InfoKey g_menu = new InfoKey();
	
    String g_errorMsg;
    
    void drawPrologue(){
		// The brightness value traces a V over the 65 frames of a caption: term1 = 0 gives 32,
		// term1 = 32 gives 0, term1 = 64 gives 32 again (e.g. term1 = 10 gives 22, term1 = 50
		// gives 18).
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
			// Past the tenth caption the prologue ends: sound stops, the menu counters are reset
			// and state 41 takes over.
			_Sound.szStopSound();

			g_menu.InfoKey_init(0);
			g_gameState = 41;
		}

		// Each caption lasts while term1 counts 0..64; on the frame it reaches 64 it wraps to 0
		// and term2 moves to the next caption.
		if(!(g_menu.term1 < 64)) {
			g_menu.term1 = 0;
			g_menu.term2++;
		}
		else {
			g_menu.term1++;
			// Phase 0 draws no caption, so it is cut short: at term1 = 10 it jumps to 64 and the
			// first caption starts on the next frame.
			if(g_menu.term2 == 0) {
				if(g_menu.term1 == 10) {
					g_menu.term1 = 64;
				}
			}
		}

		if(szutil.g_maingame.Prologue_touch == true){				// 跳过按钮点中
			mXatrix.reset();
			mXatrix.postScale(Prologue_scale, Prologue_scale);
			szutil.g_maingame.g_imgSkip1 = Image.createImage(szutil.g_maingame.g_imgSkip, szutil.g_maingame.g_imgSkip.getTrueWidth(),szutil.g_maingame.g_imgSkip.getTrueHeight(), mXatrix);
			// Subtracting half the size difference keeps the enlarged copy centred on the button's
			// resting spot, e.g. a 50 px image drawn at 60 px shifts 5 px left and up.
			szutil.szDrawImage(szutil.g_maingame.g_imgSkip1, szutil.g_dw - szutil.g_maingame.g_imgSkip.getWidth() - 5 - (szutil.g_maingame.g_imgSkip1.getWidth() - szutil.g_maingame.g_imgSkip.getWidth()) / 2, szutil.g_dh - szutil.g_maingame.g_imgSkip.getHeight()
					- 5 - (szutil.g_maingame.g_imgSkip1.getHeight() - szutil.g_maingame.g_imgSkip.getHeight()) / 2, szutil.g_grp.mainscreen);
			// The press shrinks the scale by 0.2 per frame; the skip only takes effect once it is
			// back at 1.0.
			if (Prologue_scale > 1.0)
			{
				Prologue_scale -= 0.2;
			}
			else
			{
				Prologue_scale = 1.0f;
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
	 * 勇者选择
	 */
	//勇者信息
	int SelectHero_Movex;
	boolean SelectHero_RIGHT;
	int Selecthero_depth;
	int Selecthero_cursor;
	Matrix mXatrix = new Matrix();
	float Selecthero_scale = 1.0f;
	float Prologue_scale = 1.0f;
	com.lanbevio.guard.Image Img_SelectHero[] = new com.lanbevio.guard.Image[14];
	com.lanbevio.guard.Image Img_SelectHeroF = new  com.lanbevio.guard.Image();
	void drawSelectHero() {
		// Both rows are identical, so either hero plays the same five-animation cycle.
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
		
	
		
		if(g_menu.cursor1 == 0){
			szutil.szDrawImage(Img_SelectHero[2] , 0 -SelectHero_Movex, OffsetY , szutil.g_grp.mainscreen);
			// A positive offset is cleared after drawing, so it shows for one frame at most.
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
		
		
		if(SelectHero_RIGHT==true){		
			mXatrix.reset();
			mXatrix.postScale(Selecthero_scale, Selecthero_scale);
			// The scaled copy is placed on the same centre as the unscaled button; the two half
			// heights of image 13 in the y formula cancel out.
			Img_SelectHeroF = Image.createImage(Img_SelectHero[13], Img_SelectHero[13].getTrueWidth(),Img_SelectHero[13].getTrueHeight(), mXatrix);
			szutil.szDrawImage(Img_SelectHeroF , (szutil.g_dw-Img_SelectHero[5].getWidth()/2-10)-Img_SelectHeroF.getWidth()/2, 
					szutil.g_dh/4+Img_SelectHero[4].getHeight()+10+Img_SelectHero[6].getHeight()/2-Img_SelectHero[13].getHeight()/2-Img_SelectHeroF.getHeight()/2+Img_SelectHero[13].getHeight()/2, szutil.g_grp.mainscreen);
			if (Selecthero_scale > 1.0)
			{
				Selecthero_scale -= 0.2;
			}
			else
			{
				// Once the press animation ends, the second hero while billing[1] is 0 opens the
				// billing screen instead of the confirmation box.
				Selecthero_scale = 1.0f;
				SelectHero_RIGHT=false;
				MainActivity.Sataus_count = 1;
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

		// term1 and term2 are reused here: each holds the end frame that szInitAni returned for
		// one hero's current animation.
		int HERO_Y = szutil.g_dh / 2;
		if(g_menu.cursor1 == 0){
			// When the animation reaches its end frame, depth steps to the next entry of FrameList
			// and wraps from 4 back to 0.
			if(szutil.GET_FRAME(g_menu.cursor2) == g_menu.term1) 
			{
				g_menu.depth++;
				if(g_menu.depth == 5) g_menu.depth = 0;
				g_menu.cursor2 = 0;
				g_menu.term1 = szutil.szInitAni(szutil.g_maingame.g_sprLutoCriff , FrameList[0][g_menu.depth] , 4);
			}

			if(g_menu.depth == 4){
				szutil.szDrawSpriteFrame(szutil.g_maingame.g_sprLutoCriff , szutil.g_dw-Img_SelectHero[5].getWidth()/2-5, HERO_Y , (byte)8 , 4 , szutil.GET_FRAME(g_menu.cursor2) , szutil.g_grp.mainscreen);
			}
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

		// Description lines sit 15 px apart below the panel top.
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
		
		// Depth 0 is the plain selection screen with the back button; depth 1 overlays the yes/no
		// confirmation.
		if(Selecthero_depth == 0){
			if(szutil.g_maingame.Touch_Back==false)
			szutil.szDrawImage(Img_SelectHero[11], szutil.g_dw-Img_SelectHero[11].getWidth()-5, 5, szutil.g_grp.mainscreen);
			else                
			szutil.szDrawImage(Img_SelectHero[12], szutil.g_dw-Img_SelectHero[12].getWidth()-5, 5, szutil.g_grp.mainscreen);
		}
		if(Selecthero_depth == 1){
			// The box is 178 x 116, offset by half its size so it is centred on the screen.
			szutil.szDrawTransBlack(szutil.g_grp.hw-89 , szutil.g_grp.hh-58 , 178 , 116 , 5, szutil.g_grp.mainscreen);
			szutil.szSetColor( 255, 255, 255);
			szutil.szDrawRect(szutil.g_grp.hw-89, szutil.g_grp.hh-58, 178, 116, 255, 255, 255, szutil.g_grp.mainscreen);

			szutil.szSetColor(255 , 255 , 255);
			szutil.szDrawString("确认选择" ,  szutil.g_grp.hw, szutil.g_grp.hh - 20 , 2 , szutil.g_grp.mainscreen);

			// The cursor sits at hw - 67 for "yes" (cursor 0) and at hw + 12 for "no" (cursor 1),
			// 79 px apart, in line with the labels at hw - 40 and hw + 40.
			szutil.szDrawSprite(szutil.g_maingame.g_sprInfoSub , szutil.g_grp.hw - 67 + Selecthero_cursor * 79, szutil.g_grp.hh + 17 , 0 , 0 , true, szutil.g_grp.mainscreen);
			szutil.szDrawString("是" ,  szutil.g_grp.hw - 40, szutil.g_grp.hh + 18 , 2 , szutil.g_grp.mainscreen);
			szutil.szDrawString("否" ,  szutil.g_grp.hw + 40, szutil.g_grp.hh + 18 , 2,szutil.g_grp.mainscreen);
			
		}

	}
	void drawSelectHard(){

		// The slot screen is drawn first so the message box overlays it.
		drawSelectSlot();
		szutil.g_maingame.drawMsgBox(0);
		szutil.szSetColor(255 , 255 , 255);
		
		String tmpStr = "装备，级别和投资的技能都";
		// The four text rows start at hh - 50 and sit 14 px apart: hh - 50, hh - 36, hh - 22, hh -
		// 8.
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
		
		
		
		// The cursor sprite is loaded on first use, when it has no animations yet.
		if(szutil.g_maingame.g_sprInfoSub.ani_count == 0) {
			szutil.szLoadSprite(10 , szutil.g_maingame.g_sprInfoSub);
		}
		
		szutil.szDrawSprite(szutil.g_maingame.g_sprInfoSub , szutil.g_grp.hw - 67 + g_menu.cursor2 * 79, 
				szutil.g_grp.hh + 36  , 
				0 , 
				0 , 
				true , szutil.g_grp.mainscreen);
		
		
		// The selected choice is drawn in white and the other in grey (136).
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



}
