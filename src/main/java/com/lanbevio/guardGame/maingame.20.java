package com.lanbevio.guardGame;

import android.graphics.Matrix;
import android.graphics.RectF;
import com.lanbevio.guard.GlobalClass;
import com.lanbevio.guard.Image;

/**
 * Holds the in-game HUD state. drawGUI runs once per frame and advances several per-frame
 * animations (ring rotation, billing press, light effect, map banner).
 */
class maingame
{
	MainCanvas pMC;
	
 	Game g_game;
	AniCount g_ani;
	GuiKey g_gi;
	InfoKey g_info;
	SkillPassive g_passSkill;
	
	/**
	 * Screen x,y pairs for the 8 skill slots on the ring, so the array needs 16 entries. round1
	 * holds the same points shifted 4 px right and down, used for empty-slot images.
	 */
	int [] round;
	int [] round1;
	
	/**
	 * Base angle in degrees for each of the 8 slots; touch_count is subtracted from it to rotate
	 * the ring.
	 */
	int [] angle;
	Mob [] g_mob;
	Npc [] g_npc;
	Item [] g_item;
	MapName [] g_mapName;
	MySprite g_sprGui;
	Image [] g_imgGui;//血量，法力
	Image [] g_imgIcon;
	public String g_skilliconName;
	public Image [] g_imgSkill;
	byte [] g_imgSkillBuf; 
	byte [] g_iconBuffer; 
	Image Img_LightEffect ;
	Image []Img_leve;//等级数字
	Image Img_GuiBilling ;//GUI 充值
	Image [] Img_gui;
	Image [] Img_Billing;
	float scale;
	float GuiBilling_scale;//mainGuiBilling 充值缩小程度
	
    /**
     * Ring rotation offset in degrees, kept between 0 and 120 in steps of 10.
     */
    int touch_count;
	
	/**
	 * GuiBilling_touch shows the shrunken button for one frame. GuiBilling_touch1 then opens the
	 * billing screen on the next frame.
	 */
	boolean GuiBilling_touch,GuiBilling_touch1;
	
	int Billing_count;//充值 
	
	Image g_imgPlus;
	Matrix mXatrix;
	
	/**
	 * Draws the whole HUD. The light-effect branch can return early, which skips the plus icons,
	 * map banner and pickup list for that frame.
	 */
	void drawGUI(){
		
		int hpLength;
		
		int li=0;
		int gx=0;
		int gx2=0;
    	// On 320-wide screens the billing button moves 20 px right and the skill ring 5 px right.
    	if (GlobalClass.screen_320) {
    		gx = 20;
    		gx2 = 5;
		}
		
		// Only hero kinds 0 and 1 have a portrait; any other kind draws none.
		if(pMC.g_hero.kind==0)
		{
			szutil.szDrawImage(Img_gui[0], 0, 0, szutil.g_grp.mainscreen);
		}else if(pMC.g_hero.kind==1){
			szutil.szDrawImage(Img_gui[1], 0, 0, szutil.g_grp.mainscreen);
		}
		szutil.szDrawImage(Img_gui[2], Img_gui[0].getWidth(), 0, szutil.g_grp.mainscreen);
		szutil.szDrawImage(Img_gui[2], Img_gui[0].getWidth(), Img_gui[2].getHeight()*2, szutil.g_grp.mainscreen);

		//绘制血量
		pMC.g_hero.maxhp = szutil.szMax(1, pMC.g_hero.maxhp);
		// Bars are 80 px at full value. For example, hp 150 of maxhp 200 gives 60 px. maxhp is
		// clamped to at least 1 on the line above, so this division cannot be by zero.
		hpLength = pMC.g_hero.hp*80/pMC.g_hero.maxhp;
		szutil.szBitBlt(Img_gui[0].getWidth()+2, 2, 
				g_imgGui[0], 0, 0, 
				hpLength, 5, szutil.g_grp.mainscreen);
		
		hpLength = pMC.g_hero.mp*80/pMC.g_hero.maxmp;
		szutil.szBitBlt(Img_gui[0].getWidth()+2, Img_gui[2].getHeight()*2+2, 
				g_imgGui[1], 0, 0, 
				hpLength, 5, szutil.g_grp.mainscreen);
		
		int lenTmp;
		
		
		// lenTmp is used as the drawn width of the max value, so the -1 entry and the current
		// value are placed to its left. The layout reads current, then the -1 entry, then max.
		lenTmp = getNumSorting(pMC.g_hero.maxhp,5,0);
		drawNum7(Img_gui[0].getWidth()+Img_gui[2].getWidth(),Img_gui[2].getHeight(),pMC.g_hero.maxhp ,0,0, szutil.g_grp.mainscreen);
		drawNum7(Img_gui[0].getWidth()+Img_gui[2].getWidth()-lenTmp,Img_gui[2].getHeight(),-1 ,0,0, szutil.g_grp.mainscreen);
		drawNum7(Img_gui[0].getWidth()+Img_gui[2].getWidth()-lenTmp-5,Img_gui[2].getHeight(),pMC.g_hero.hp ,0,0, szutil.g_grp.mainscreen);
		
		lenTmp = getNumSorting(pMC.g_hero.maxmp,5,0);
		drawNum7(Img_gui[0].getWidth()+Img_gui[2].getWidth(),Img_gui[2].getHeight()*3,pMC.g_hero.maxmp ,0,0, szutil.g_grp.mainscreen);
		drawNum7(Img_gui[0].getWidth()+Img_gui[2].getWidth()-lenTmp,Img_gui[2].getHeight()*3,-1 ,0,0, szutil.g_grp.mainscreen);
		drawNum7(Img_gui[0].getWidth()+Img_gui[2].getWidth()-lenTmp-5,Img_gui[2].getHeight()*3,pMC.g_hero.mp ,0,0, szutil.g_grp.mainscreen);
		
		szutil.szDrawImage(Img_gui[5], szutil.g_dw/2-Img_gui[4].getWidth()/2+1, szutil.g_dh-Img_gui[5].getHeight()-1, szutil.g_grp.mainscreen);
		szutil.szDrawImage(Img_gui[5], szutil.g_dw/2+2, szutil.g_dh-Img_gui[5].getHeight()-1, szutil.g_grp.mainscreen);

		//绘制Expr
		if(pMC.g_hero.expr>0){
			// Percentage 0..100. Each full 10% widens the clip by 21 px, each remaining 1% by 2
			// px, and 50% or more adds 10 px to cross into the second bar image. For example, 57%
			// gives 7*2 + 5*21 + 1*10 = 129 px and 100% gives 230 px.
			int expr = pMC.g_hero.expr*100/pMC.g_hero.maxexpr;
			int expr1 = expr%10;
			szutil.g_theApp.setClip(szutil.g_dw/2-Img_gui[4].getWidth()/2+1, szutil.g_dh-Img_gui[6].getHeight()-1,expr1*2 +(expr/10)*21+(expr/10)/5*10,Img_gui[6].getHeight());
			szutil.szDrawImage(Img_gui[6], szutil.g_dw/2-Img_gui[4].getWidth()/2+1, szutil.g_dh-Img_gui[6].getHeight()-1, szutil.g_grp.mainscreen);
			szutil.szDrawImage(Img_gui[6], szutil.g_dw/2+2, szutil.g_dh-Img_gui[6].getHeight()-1, szutil.g_grp.mainscreen);
			// Restore the full-screen clip; later drawing relies on it.
			szutil.g_theApp.setClip(0,0,szutil.g_dw, szutil.g_dh);
		}
		//绘制Expr方框

		szutil.szDrawImage(Img_gui[4], szutil.g_dw/2-Img_gui[4].getWidth()/2, szutil.g_dh-Img_gui[4].getHeight(), szutil.g_grp.mainscreen);
		
		//绘制充值
		
		if(GuiBilling_touch){
			// Pressed state: draw a copy of the button scaled by GuiBilling_scale, centred on the
			// normal button. A new image is created on every frame this runs.
			mXatrix.reset();
			mXatrix.postScale(GuiBilling_scale, GuiBilling_scale);
			Img_GuiBilling = Image.createImage(Img_gui[9], Img_gui[9].getTrueWidth(), Img_gui[9].getTrueHeight(), mXatrix);
			szutil.szDrawImage(Img_GuiBilling, szutil.g_dw/2-Img_gui[4].getWidth()/2+Img_gui[9].getWidth()-Img_GuiBilling.getWidth()/2+Img_gui[9].getWidth()/2+gx, szutil.g_dh-Img_gui[4].getHeight()-Img_gui[9].getHeight()+10-Img_GuiBilling.getHeight()/2+Img_gui[9].getHeight()/2, szutil.g_grp.mainscreen);
			GuiBilling_touch=false;
			GuiBilling_touch1=true;
		}else{
			szutil.szDrawImage(Img_gui[9], szutil.g_dw/2-Img_gui[4].getWidth()/2+Img_gui[9].getWidth()+gx, szutil.g_dh-Img_gui[4].getHeight()-Img_gui[9].getHeight()+10, szutil.g_grp.mainscreen);
			// Runs one frame after the press, so the pressed look is seen for a single frame
			// before state 76 takes over.
			if(GuiBilling_touch1){
				for(int i=0;i<Img_Billing.length;i++){
			    	Img_Billing[i] = szutil.szCreateImage("Billing/"+i+".png");
				}
			    pMC.g_gameState = 76;
			    Billing_count =2;
			    g_info.cursor2=0;
				GuiBilling_touch1=false;
			}
		}
	
		//绘制玩家等级
		szutil.szDrawImage(Img_leve[10], 2, Img_gui[0].getHeight()+2, szutil.g_grp.mainscreen);
		// Img_leve[0..9] are digits and Img_leve[10] is the prefix drawn first. Levels of 10 or
		// more are drawn as two digits.
		if(pMC.g_hero.level >= 10)
		{
			 szutil.szDrawImage(Img_leve[pMC.g_hero.level/10], Img_leve[10].getWidth()+7, Img_gui[0].getHeight()+3, szutil.g_grp.mainscreen);
			 szutil.szDrawImage(Img_leve[pMC.g_hero.level%10], Img_leve[0].getWidth()+Img_leve[10].getWidth()+7, Img_gui[0].getHeight()+3, szutil.g_grp.mainscreen);
		}
		else
			 szutil.szDrawImage(Img_leve[pMC.g_hero.level], Img_leve[10].getWidth()+7, Img_gui[0].getHeight()+3, szutil.g_grp.mainscreen);
		
		szutil.szDrawImage(Img_gui[7], szutil.g_grp.dw*3/4, 0, szutil.g_grp.mainscreen);
		szutil.szDrawImage(Img_gui[8], szutil.g_grp.dw*3/4-Img_gui[7].getWidth()-20, 0, szutil.g_grp.mainscreen);
		
		// 1 means an NPC target and 2 a mob target. The NPC target wins when both are set. Nothing
		// is drawn in game state 28.
		int myInden = -1;
		if(pMC.g_gameState != 28)	{
			 if(g_game.npcTarget>=0)
			 {
		    	myInden = 1;
		    	szutil.szDrawImage(Img_gui[3], szutil.g_grp.dw/2-Img_gui[3].getWidth()/2, 0, szutil.g_grp.mainscreen);
			 }
		     else if(g_game.mobTarget>=0)
		     {
		    	 myInden = 2;
		    	 szutil.szDrawImage(Img_gui[3], szutil.g_grp.dw/2-Img_gui[3].getWidth()/2, 0, szutil.g_grp.mainscreen);
		    	 drawNum7(szutil.g_grp.dw/2-Img_gui[3].getWidth()/2+12,17,g_mob[g_game.mobTarget].level ,1,0, szutil.g_grp.mainscreen);
		     }
		        
		    if (myInden == 1)
		    {
		    	int t = g_game.npcTarget;
		    	szutil.szSetColor(255, 255, 0);
		    	szutil.szDrawString(g_npc[t].name, szutil.g_grp.dw/2, 3, 2, szutil.g_grp.mainscreen);
		    	szutil.szBitBlt(szutil.g_grp.dw/2-Img_gui[3].getWidth()/2+15, 18, g_imgGui[1], 0, 0, 80, 5, szutil.g_grp.mainscreen);
		    }
		    else if (myInden == 2)
		    {
		    	int t = g_game.mobTarget;
		    	
		    	szutil.szSetColor(255, 255, 255);
		    	
		    	szutil.szDrawString(g_mob[t].name,   szutil.g_grp.dw/2, 3, 2, szutil.g_grp.mainscreen);
		    	// Divisor clamped to at least 1 so a mob with maxhp 0 does not divide by zero.
		    	hpLength = g_mob[t].hp*80/szutil.szMax(1, g_mob[t].maxhp);
		    	szutil.szBitBlt(szutil.g_grp.dw/2-Img_gui[3].getWidth()/2+15, 18, g_imgGui[0], 0, 0, hpLength, 5, szutil.g_grp.mainscreen);
		    	
		    	lenTmp = getNumSorting(g_mob[t].maxhp,5,0);
			    drawNum7(szutil.g_grp.dw/2+Img_gui[3].getWidth()/2,Img_gui[3].getHeight(),g_mob[t].maxhp ,0,0, szutil.g_grp.mainscreen);
			    drawNum7(szutil.g_grp.dw/2+Img_gui[3].getWidth()/2-lenTmp,Img_gui[3].getHeight(),-1 ,0,0, szutil.g_grp.mainscreen);
			    // Negative hp is shown as 0.
			    if (g_mob[t].hp> 0)
			    	drawNum7(szutil.g_grp.dw/2+Img_gui[3].getWidth()/2-lenTmp-5,Img_gui[3].getHeight(),g_mob[t].hp ,0,0, szutil.g_grp.mainscreen);
			    else
			    	drawNum7(szutil.g_grp.dw/2+Img_gui[3].getWidth()/2-lenTmp-5,Img_gui[3].getHeight(),0 ,0,0, szutil.g_grp.mainscreen);
		    }
		}
		
		

		// Ring centre near the bottom-right corner. The second pair is offset by 4 px for
		// empty-slot images.
		int adl = (szutil.g_dw-pMC.touch.touchimg[6].getWidth()/2-1+gx2);
		int ach= (szutil.g_dh-pMC.touch.touchimg[6].getHeight()/2-1);
		int adl1 = (szutil.g_dw-pMC.touch.touchimg[6].getWidth()/2+3+gx2);
		int ach1= (szutil.g_dh-pMC.touch.touchimg[6].getHeight()/2+3);
		
		// 8 skill slots on a circle of radius 90, rotated by touch_count
		for (int i=0; i<8; i++) {
			// For example, a slot at 180° with touch_count 120 is drawn at 60°. Positions are
			// recomputed every frame from the current rotation.
			double idrawx = Math.toRadians((double) (angle[i]-touch_count));
			li=(int) (adl+90*Math.cos(idrawx));
			int lj=(int) (ach+90*Math.sin(idrawx));
			round[i*2] = li;
			round[i*2+1] = lj;
			
			li=(int) (adl1+90*Math.cos(idrawx));
			lj=(int) (ach1+90*Math.sin(idrawx));
			round1[i*2] = li;
			round1[i*2+1] = lj;
		}
		// skillKind 0 rotates back to 0 and leaves slots 0-3 shown. Any other value rotates to 120
		// and shows slots 4-7. While rotating (12 frames of 10°), all 8 slots are drawn. The
		// active set is drawn last so it stays on top.
		if(pMC.g_hero.skillKind == 0){
			if(touch_count > 0)
			{
				touch_count -=10;
				for (int i=0; i<4; i++) {
					if(pMC.g_hero.skillSlot[i].equiped != 0){
					if(pMC.g_hero.skillSlot[i].kind<2)
					{
						int skillId = pMC.g_hero.skillSlot[i].id ;
						// Icons load on first use and stay cached. g_imgSkillBuf counts loads per
						// skill id.
						if(g_imgSkill[skillId] ==null)
						{
							g_imgSkill[skillId] = szutil.szLoadResIMG(g_skilliconName,skillId );
							g_imgSkillBuf[skillId]++;
						}
						szutil.szDrawImage(g_imgSkill[skillId], round[i*2], round[i*2+1], szutil.g_grp.mainscreen);
					}
					else 
					{
						// Slot kind 2 or higher holds an item. For ids below 197, its inventory
						// entry is re-marked as equipped on every frame it is drawn.
						if(pMC.g_hero.skillSlot[i].id < 197)
							pMC.g_hero.inven[pMC.g_hero.skillSlot[i].bagpos].equiped[pMC.g_hero.skillSlot[i].invenid] = true;
						short iconID = g_item[pMC.g_hero.skillSlot[i].id].icon ;
						if(g_imgIcon[iconID] ==null)
						{
							g_imgIcon[iconID] = szutil.szLoadResIMG("gicon.res", g_item[pMC.g_hero.skillSlot[i].id].icon);
							g_iconBuffer[iconID]++;
							
						}
						szutil.szDrawImage(g_imgIcon[iconID], round[i*2], round[i*2+1], szutil.g_grp.mainscreen);
					}
				}
				else 
				{
					// Empty slot i uses touchimg[13+i], so indexes 13..20 cover the 8 slots.
					szutil.szDrawImage(pMC.touch.touchimg[13+i], round1[i*2], round1[i*2+1], szutil.g_grp.mainscreen);
				}
					
					if(pMC.g_hero.skillSlot[i+4].equiped != 0){
					if(pMC.g_hero.skillSlot[i+4].kind<2)
					{
						int skillId = pMC.g_hero.skillSlot[i+4].id ;
						if(g_imgSkill[skillId] == null)
						{
							g_imgSkill[skillId] = szutil.szLoadResIMG(g_skilliconName,skillId );
							g_imgSkillBuf[skillId]++;
						}
						szutil.szDrawImage(g_imgSkill[skillId], round[(i+4)*2], round[(i+4)*2+1], szutil.g_grp.mainscreen);
					}
					else 
					{
						if(pMC.g_hero.skillSlot[i+4].id < 197)
							pMC.g_hero.inven[pMC.g_hero.skillSlot[i+4].bagpos].equiped[pMC.g_hero.skillSlot[i+4].invenid] = true;
						short iconID = g_item[pMC.g_hero.skillSlot[i+4].id].icon;
						if(g_imgIcon[iconID] == null)
						{
							g_imgIcon[iconID] = szutil.szLoadResIMG("gicon.res", szutil.g_maingame.g_item[pMC.g_hero.skillSlot[i+4].id].icon);
							g_iconBuffer[iconID]++;
						}
						szutil.szDrawImage(g_imgIcon[iconID], round[(i+4)*2], round[(i+4)*2+1], szutil.g_grp.mainscreen);
					}
				}
					else{
						szutil.szDrawImage(pMC.touch.touchimg[13+i+4], round1[(i+4)*2], round1[(i+4)*2+1], szutil.g_grp.mainscreen);
					}
				}
			}
			for (int i=0; i<4; i++) {
				if(pMC.g_hero.skillSlot[i].equiped != 0){
				if(pMC.g_hero.skillSlot[i].kind <2)
				{
					int skillId = pMC.g_hero.skillSlot[i].id;
					if(g_imgSkill[skillId] == null)
					{
						g_imgSkill[skillId] = szutil.szLoadResIMG(g_skilliconName,skillId );
						g_imgSkillBuf[skillId]++;						
					}
					szutil.szDrawImage(g_imgSkill[skillId], round[i*2], round[i*2+1], szutil.g_grp.mainscreen);
				}
				else 
				{
					if(pMC.g_hero.skillSlot[i].id < 197)
						pMC.g_hero.inven[pMC.g_hero.skillSlot[i].bagpos].equiped[pMC.g_hero.skillSlot[i].invenid] = true;
					int iconID = g_item[pMC.g_hero.skillSlot[i].id].icon ;
					if(g_imgIcon[iconID] ==null)
					{
						g_imgIcon[iconID] = szutil.szLoadResIMG("gicon.res", g_item[pMC.g_hero.skillSlot[i].id].icon);
						g_iconBuffer[iconID]++;
					}
					szutil.szDrawImage(g_imgIcon[iconID], round[i*2], round[i*2+1], szutil.g_grp.mainscreen);
				}
			}
				else
				{
					szutil.szDrawImage(pMC.touch.touchimg[13+i], round1[i*2], round1[i*2+1], szutil.g_grp.mainscreen);
				}
			}
		}
		else
		{
			
			if(touch_count < 120)
			{
				touch_count +=10;
				for (int i=0; i<4; i++) {
					if(pMC.g_hero.skillSlot[i+4].equiped != 0){
					if(pMC.g_hero.skillSlot[i+4].kind<2)
					{
						int skillId = pMC.g_hero.skillSlot[i+4].id ;
						if(g_imgSkill[skillId] == null)
						{
							g_imgSkill[skillId] = szutil.szLoadResIMG(g_skilliconName,skillId );
							g_imgSkillBuf[skillId]++;
						}
						szutil.szDrawImage(g_imgSkill[skillId], round[(i+4)*2], round[(i+4)*2+1], szutil.g_grp.mainscreen);
					}
					else 
					{
						if(pMC.g_hero.skillSlot[i+4].id < 197)
							pMC.g_hero.inven[pMC.g_hero.skillSlot[i+4].bagpos].equiped[pMC.g_hero.skillSlot[i+4].invenid] = true;
						short iconID = szutil.g_maingame.g_item[pMC.g_hero.skillSlot[i+4].id].icon ;
						if(g_imgIcon[iconID] ==null)
						{
							g_imgIcon[iconID] = szutil.szLoadResIMG("gicon.res", g_item[pMC.g_hero.skillSlot[i+4].id].icon);
							g_iconBuffer[iconID]++;
						}
						szutil.szDrawImage(g_imgIcon[iconID], round[(i+4)*2], round[(i+4)*2+1], szutil.g_grp.mainscreen);
					}
				}
					else{
						szutil.szDrawImage(pMC.touch.touchimg[13+i+4], round1[(i+4)*2], round1[(i+4)*2+1], szutil.g_grp.mainscreen);
					}
					if(pMC.g_hero.skillSlot[i].equiped != 0){
					if(pMC.g_hero.skillSlot[i].kind < 2)
					{
						int skillId = pMC.g_hero.skillSlot[i].id;
						if(g_imgSkill[skillId] == null)
						{
							g_imgSkill[skillId] = szutil.szLoadResIMG(g_skilliconName,skillId );
							g_imgSkillBuf[skillId]++;
						}
						szutil.szDrawImage(g_imgSkill[skillId], round[i*2], round[i*2+1], szutil.g_grp.mainscreen);
					}
					else 
					{
						if(pMC.g_hero.skillSlot[i].id < 197)
							pMC.g_hero.inven[pMC.g_hero.skillSlot[i].bagpos].equiped[pMC.g_hero.skillSlot[i].invenid] = true;
						int iconID = g_item[pMC.g_hero.skillSlot[i].id].icon ;
						if(g_imgIcon[iconID] ==null)
						{
							g_imgIcon[iconID] = szutil.szLoadResIMG("gicon.res", g_item[pMC.g_hero.skillSlot[i].id].icon);
							g_iconBuffer[iconID]++;
						}
						szutil.szDrawImage(g_imgIcon[iconID], round[i*2], round[i*2+1], szutil.g_grp.mainscreen);
					}
				}
					else
					{
						szutil.szDrawImage(pMC.touch.touchimg[13+i], round1[i*2], round1[i*2+1], szutil.g_grp.mainscreen);
					}
				}
		    }
			for (int i=0; i<4; i++) {
				if(pMC.g_hero.skillSlot[i+4].equiped != 0){
				if(pMC.g_hero.skillSlot[i+4].kind<2)
				{
					int skillId = pMC.g_hero.skillSlot[i+4].id;
					if(g_imgSkill[skillId] == null)
					{
						g_imgSkill[skillId] = szutil.szLoadResIMG(g_skilliconName,skillId );
						g_imgSkillBuf[skillId]++;
					}
					szutil.szDrawImage(g_imgSkill[skillId], round[(i+4)*2], round[(i+4)*2+1], szutil.g_grp.mainscreen);
				}
				else 
				{
					if(pMC.g_hero.skillSlot[i+4].id < 197)
						pMC.g_hero.inven[pMC.g_hero.skillSlot[i+4].bagpos].equiped[pMC.g_hero.skillSlot[i+4].invenid] = true;
					 short iconID = g_item[pMC.g_hero.skillSlot[i+4].id].icon;
					if(g_imgIcon[iconID] ==null)
					{
						g_imgIcon[iconID] = szutil.szLoadResIMG("gicon.res", szutil.g_maingame.g_item[pMC.g_hero.skillSlot[i+4].id].icon);
						g_iconBuffer[iconID]++;
					}
					szutil.szDrawImage(g_imgIcon[iconID], round[(i+4)*2], round[(i+4)*2+1], szutil.g_grp.mainscreen);
				}
			}
				else{
					szutil.szDrawImage(pMC.touch.touchimg[13+i+4], round1[(i+4)*2], round1[(i+4)*2+1], szutil.g_grp.mainscreen);
				}
			}
		}	
		
			// Cooldown overlay for each equipped slot whose coolTime is still above 0.
			for (int i=0; i<4; i++) {
				if(pMC.g_hero.skillSlot[i].equiped != 0){
				if(g_passSkill.coolTime[i]>0){
				
				RectF  f = new RectF();
				//设置rect参数 
				f.left = round[i*2]*GlobalClass.cs-20; 
				f.right = pMC.touch.touchimg[7].getTrueWidth() + round[i*2]*GlobalClass.cs-20; 
				f.top = round[i*2+1]*GlobalClass.cs-20; 
				f.bottom = pMC.touch.touchimg[7].getTrueHeight()+ round[i*2+1]*GlobalClass.cs-20; 
				
				szutil.g_theApp.setClip(round[i*2], round[i*2+1],20,20);
				szutil.g_theApp.setColor(120, 0, 0, 0);
				// The shaded pie shrinks as the cooldown runs down. The -90 starts it at 12
				// o'clock. For example, saveTime 100 and coolTime 25 give elapsed 270°, start 180
				// and sweep 90.
				szutil.g_theApp.drawArc(f, (float)(360.0/(double)g_passSkill.saveTime[i])*(g_passSkill.saveTime[i]-g_passSkill.coolTime[i])-90,
												360-(float)(360.0/(double)g_passSkill.saveTime[i])*(g_passSkill.saveTime[i]-g_passSkill.coolTime[i]), true);
				szutil.g_theApp.setClip(0,0, szutil.g_dw, szutil.g_dh);
				}
				}
				
				if(pMC.g_hero.skillSlot[i+4].equiped != 0){
				if(g_passSkill.coolTime[i+4]>0){
				RectF  f = new RectF();
				//设置rect参数 
				f.left = round[(i+4)*2]*GlobalClass.cs-20; 
				f.right = pMC.touch.touchimg[7].getTrueWidth() + round[(i+4)*2]*GlobalClass.cs-20; 
				f.top = round[(i+4)*2+1]*GlobalClass.cs-20; 
				f.bottom = pMC.touch.touchimg[7].getTrueHeight()+ round[(i+4)*2+1]*GlobalClass.cs-20; 
				
				szutil.g_theApp.setClip(round[(i+4)*2], round[(i+4)*2+1], 20,20);
				szutil.g_theApp.setColor(120, 0, 0, 0);
				szutil.g_theApp.drawArc(f, (float)(360.0/(double)g_passSkill.saveTime[i+4])*(g_passSkill.saveTime[i+4]-g_passSkill.coolTime[i+4])-90, 
												360-(float)(360.0/(double)g_passSkill.saveTime[i+4])*(g_passSkill.saveTime[i+4]-g_passSkill.coolTime[i+4]), true);
				
				szutil.g_theApp.setClip(0,0, szutil.g_dw, szutil.g_dh);
				
				}
				}
			}

			// LightEffect is a slot index, or -1 when no effect is active.
			if(pMC.touch.LightEffect > -1&& pMC.g_hero.skillSlot[pMC.touch.LightEffect].equiped != 0){
				
				mXatrix.reset();
				mXatrix.postScale(scale, scale);
				//程序从Image的静态方法createImage中创建新Image对象  
				Img_LightEffect = Image.createImage(pMC.touch.touchimg[12], pMC.touch.touchimg[12].getTrueWidth(), pMC.touch.touchimg[12].getTrueHeight(), mXatrix);
				
				szutil.szDrawImage(Img_LightEffect, round[pMC.touch.LightEffect*2]-14+pMC.touch.touchimg[12].getWidth()/2-Img_LightEffect.getWidth()/2, round[pMC.touch.LightEffect*2+1]-14+pMC.touch.touchimg[12].getHeight()/2-Img_LightEffect.getHeight()/2, szutil.g_grp.mainscreen);
				// scale drops 0.2 per frame from 1. Once it is at or below 0.4, the effect is
				// cleared and drawGUI returns early for this frame.
				scale = scale-0.2f;
				if(scale <= 0.4f)
				{
					pMC.touch.LightEffect = -1;
					scale = 1f;
					return;
				}
			}
			

				//		绘制加点
				if(pMC.g_hero.stat_point >0)
					szutil.szBitBlt(Img_gui[0].getWidth(), Img_gui[2].getHeight()*3, g_imgPlus, 0,0, 
								11, 11, szutil.g_grp.mainscreen);
				// The plus image holds two 11 px icons side by side: the left one is for stat
				// points, the right one for skill points.
				if(pMC.g_hero.skill_point > 0)
					szutil.szBitBlt(Img_gui[0].getWidth()+12, Img_gui[2].getHeight()*3, g_imgPlus, 11,0, 
								11, 11, szutil.g_grp.mainscreen);
		
		//绘制地图名字
				if(szutil.GET_FRAME(g_gi.strFrame) < g_gi.maxFrame)
				{
					// The banner sprite only advances in state 25; in other states its current
					// frame is held.
					if(pMC.g_gameState==25)
					{
						g_gi.strFrame = szutil.szDrawSpriteInc(g_sprGui, szutil.g_grp.hw, szutil.g_grp.hh*2/3+123, 7, 0, g_gi.strFrame, szutil.g_grp.mainscreen);
					}
					else
						szutil.szDrawSpriteFrame(g_sprGui, szutil.g_grp.hw, szutil.g_grp.hh*2/3+123, 7, 0, g_gi.strFrame, szutil.g_grp.mainscreen);
							
					int mapIndex = getMapNameIndex(g_game.mapNo);
					
					szutil.szSetColor(255, 255, 255);
					
					// The map name text is drawn only while the banner is on frame 3 in state 25.
					if(szutil.GET_FRAME(g_gi.strFrame) == 3&&pMC.g_gameState==25)
						szutil.szDrawString(g_mapName[mapIndex].name,  szutil.g_grp.hw, szutil.g_grp.hh*2/3, 2, szutil.g_grp.mainscreen);
					
				}
			
				int j;
			
				// Pickup lines stack upward 18 px apart from hh-5. Grades 0-4 each set a colour,
				// and any other grade keeps the previous one.
				for(j=0; j<g_ani.eatCount; j++)
				{
					if(g_ani.eatTerm[j] >0)
					{
						getStrLength(g_ani.eatName[j]);
						if(g_item[g_ani.eatId[j]].grade==0)
							szutil.szSetColor(255, 255, 255);
						else if(g_item[g_ani.eatId[j]].grade==1)
							szutil.szSetColor(10, 86, 245);
						else if(g_item[g_ani.eatId[j]].grade==2)
							szutil.szSetColor(255, 146, 0);
						else if(g_item[g_ani.eatId[j]].grade==3)
							szutil.szSetColor(140, 90, 240);
						else if(g_item[g_ani.eatId[j]].grade==4)
							szutil.szSetColor(255, 0, 0);
						szutil.szDrawString(g_ani.eatName[j], 2+2, szutil.g_grp.hh-5-j*18, 1, szutil.g_grp.mainscreen);
					}
				}
			
				// After the loop j equals eatCount, so this line sits above the last pickup line.
				if(g_ani.qListTerm >0)
				{
					if(g_ani.qListSubject == null)
					{
						szutil.szSetColor(255, 255, 255);
						szutil.szDrawString(g_ani.qListName, 2+2, szutil.g_grp.hh-15-j*18, 1, szutil.g_grp.mainscreen);
					}
					else
					{
						// Above 60 the name is shown; for the remaining 60 or fewer ticks the
						// subject replaces it.
						if(g_ani.qListTerm > 60)
						{
							szutil.szSetColor(255, 255, 255);
							szutil.szDrawString(g_ani.qListName, 2+2, szutil.g_grp.hh-15-j*18, 1, szutil.g_grp.mainscreen);
						}
						else
							szutil.szDrawString(g_ani.qListSubject, 2+2, szutil.g_grp.hh-15-j*18, 1, szutil.g_grp.mainscreen);
					}
				}
	

	}

}
