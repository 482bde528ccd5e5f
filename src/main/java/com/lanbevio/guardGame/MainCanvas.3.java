package com.lanbevio.guardGame;
import android.graphics.Matrix;

import cn.cmgame.billing.api.GameInterface;
import com.lanbevio.guard.GlobalClass;
import com.lanbevio.guard.Graphics;
import com.lanbevio.guard.Image;
import com.lanbevio.guard.MainGame;

public class MainCanvas implements MainGame{
	
	int g_gameState;
	InfoKey g_menu = new InfoKey();
	Image[] g_imgLoading = new Image[2];
	Option g_option = new Option();
	Image[] g_imgTitle = new Image[27];
	Image[] Img_MENU = new Image[19];
	Matrix mXatrix = new Matrix();
	float scale = 2f;
	int count = 0;
	int[]Menu_index=new int[6];
	int title_menu;
	boolean Menu_touch ;
	String[] strbuf1 = new String[11];
	Image[] Img_help = new Image[23];
	Image[] Img_OPTION = new Image[12];
	int Music_x;
	int Speed_x;
	

	void drawHelpCall( ) {
		
		if(GlobalClass.screen_320){
			
		}
		
		szutil.szDrawImage(Img_help[0],0,0,szutil.g_grp.mainscreen);
		szutil.szDrawImage(Img_help[22],5,5,szutil.g_grp.mainscreen);
		szutil.szDrawImage(Img_help[2],szutil.g_dw/2-Img_help[2].getWidth()/2,
				szutil.g_dh/2-Img_help[2].getHeight()/2,szutil.g_grp.mainscreen);
		// Image 11 is drawn on both sides of image 9, with a 3-px gap each, in a row 5 px below
		// image 2.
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
			// The lines are centred horizontally and placed 15 px apart, starting 80 px above the
			// screen centre.
			szutil.szDrawString(strbuf1[i],szutil.g_grp.hw,szutil.g_grp.hh-80+i*15,2,szutil.g_grp.mainscreen);
		}
		// Image 21 is shown while the back control is touched, and image 20 otherwise.
		if(!szutil.g_maingame.Touch_Back){
			szutil.szDrawImage(Img_help[20],szutil.g_dw - Img_help[20].getWidth() - 10,10,szutil.g_grp.mainscreen);
		}else{
			szutil.szDrawImage(Img_help[21],szutil.g_dw - Img_help[21].getWidth() - 10,10,szutil.g_grp.mainscreen);
		}
	}
	void drawLoading( int frame,boolean bFirst){
		
        szutil.szFillRect(0, 0, szutil.g_dw, szutil.g_dh, 0,szutil.g_grp.mainscreen);
        
	    szutil.szSetColor(80, 80, 80);
	    // The text is drawn first in grey, 1 px down and right, and then in white on top, which
	    // gives it a shadow.
	    szutil.szDrawString("请稍后", szutil.g_grp.hw+1, szutil.g_grp.hh-24+1, 2,szutil.g_grp.mainscreen);
	    szutil.szSetColor(255, 255, 255);
	    szutil.szDrawString("请稍后", szutil.g_grp.hw, szutil.g_grp.hh-24, 2,szutil.g_grp.mainscreen);
	    // The loading strip holds 20×20 cells. frame%4 picks one, so frame 5 reads from x = 20.
	    szutil.szBitBlt(szutil.g_grp.hw-10, szutil.g_grp.hh-10, g_imgLoading[1], 20*(frame%4), 0, 20, 20,szutil.g_grp.mainscreen);
	    
	    if(szutil.g_maingame.g_loadStartTime>0){
	    	szutil.g_maingame.drawTip();
	    }
	    // curLoading grows by one on every call.
	    szutil.g_maingame.g_ani.curLoading ++;
	}
	void drawLogo(){
		
		szutil.szFillRect(0, 0, szutil.g_dw, szutil.g_dh, 0x00ffff, szutil.g_grp.mainscreen);
	}
	void drawMainMenu(){
		// The first 21 frames play the intro. Frames 0–13 draw background 0, frames 0–9 step
		// through title images 6–15, and frames 10–13 move image 15 upward. Frames 14–17 show
		// full-screen images 1–4, and frames 18–20 show the menu background. title_menu stops
		// counting at 21.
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
		title_menu++;
		
	
		}
     else{
		     szutil.szDrawImage(Img_MENU[0],0,0,szutil.g_grp.mainscreen);
		     int margin1 = 0;//右侧边属
		     int margin2 = 0;//底部边属
		     int margin3 = 0;
		     int margin4 = 0;
		    // The margins stay 0 except on the 320 layout, so every button position below equals
		    // the base formula there.
		    if(GlobalClass.screen_320){
			   margin1 = 20;
			   margin2 = 4;
			   margin3 = 1;
			   margin4 = 2;
		      }
		    szutil.szDrawImage(Img_MENU[17],szutil.g_dw -Img_MENU[17].getWidth()-  5,szutil.g_dh -Img_MENU[17].getHeight()-  5,szutil.g_grp.mainscreen);
		    szutil.szDrawImage(Img_MENU[18],szutil.g_dw - Img_MENU[17].getWidth()-  5,szutil.g_dh -Img_MENU[17].getHeight()-3-2,szutil.g_grp.mainscreen);
		  	// A button is drawn in its normal state only while its Menu_index entry is 0.
		  	// Resetting all entries to 0 shows every button again.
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
		   // The pressed button is re-created every frame from its full-size source, starting at
		   // scale 2 and shrinking by 0.2 per frame until it is clamped to 1. Its action fires
		   // only when Menu_touch is set and count has reached 3, and count only grows once the
		   // scale has settled.
		   if(g_menu.cursor1==2){
			   mXatrix.reset();
				 mXatrix.postScale(scale,scale);
				//按当前比例缩放选中的按钮
				Img_MENU[12] = Image.createImage(Img_MENU[8], Img_MENU[8].getTrueWidth(), Img_MENU[8].getTrueHeight(), mXatrix);	
			    // Subtracting half the size gap keeps the enlarged button centred on the normal
			    // button's spot. For example, a 40-px button at scale 2 is 80 px wide, so it is
			    // drawn 20 px further left.
			    szutil.szDrawImage(Img_MENU[12], Img_MENU[8].getWidth() -  7-(Img_MENU[12].getWidth()/2-Img_MENU[8].getWidth()/2),szutil.g_dh -Img_MENU[8].getHeight()*3/2+1-(Img_MENU[12].getHeight()/2-Img_MENU[8].getHeight()/2)-margin2,szutil.g_grp.mainscreen);
				if(scale>1.0){
					scale = (float) (scale-0.2);
				} 
				else{
					scale = 1;
					if(Menu_touch && count >= 3){
							GameInterface.viewMoreGames(Graphics.m_activity);
							g_menu.cursor2 = 0;
							g_menu.depth = 0;
							for(int i=0;i<Menu_index.length;i++){
					    	  Menu_index[i]=0;
					      }
					      // A cursor1 of -1 matches none of the branches below, so no button stays
					      // highlighted.
					      g_menu.cursor1 = -1;
						  Menu_touch = false;
					}
					count++;
					
				}
		   }else if(g_menu.cursor1==1)
		   {
			   mXatrix.reset();
				 mXatrix.postScale(scale,scale);
				//按当前比例缩放选中的按钮
				Img_MENU[13] = Image.createImage(Img_MENU[7], Img_MENU[7].getTrueWidth(), Img_MENU[7].getTrueHeight(), mXatrix);	
				szutil.szDrawImage(Img_MENU[13],szutil.g_dw /4+22-(Img_MENU[13].getWidth()/2-Img_MENU[7].getWidth()/2),szutil.g_dh  -Img_MENU[2].getHeight()*2-5-(Img_MENU[13].getHeight()/2-Img_MENU[7].getHeight()/2)-margin2+margin4,szutil.g_grp.mainscreen);
				if(scale>1.0){
					scale = (float) (scale-0.2);
				}else{
					scale = 1;
					if(Menu_touch && count >= 3){

							 // Sound is stopped and the 12 option images are loaded before
							 // entering state 15.
							 _Sound.szStopSound();
							for(int i=0;i<Img_OPTION.length;i++)
							 Img_OPTION[i] = szutil.szCreateImage("OPTION/"+i+".png");
							// These place the volume knob for levels 0–4. With an Img_OPTION[7]
							// width of 20, levels 1–3 give 15, 25 and 35, and level 4 puts the
							// knob at the right end of the Img_OPTION[6] track. Any other value
							// leaves Music_x unchanged.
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
							 // Speed_x uses the same five positions as Music_x.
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
			   mXatrix.reset();
				 mXatrix.postScale(scale,scale);
				//按当前比例缩放选中的按钮
				Img_MENU[14] = Image.createImage(Img_MENU[6], Img_MENU[6].getTrueWidth(), Img_MENU[6].getTrueHeight(), mXatrix);	
				szutil.szDrawImage(Img_MENU[14],szutil.g_dw /2-Img_MENU[1].getWidth()/2+1-(Img_MENU[14].getWidth()/2-Img_MENU[6].getWidth()/2),szutil.g_dh  -Img_MENU[1].getHeight()*2-13-(Img_MENU[14].getHeight()/2-Img_MENU[6].getHeight()/2),szutil.g_grp.mainscreen);
				if(scale>1.0){
					scale = (float) (scale-0.2);
				}else{
					scale = 1;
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
			   mXatrix.reset();
				 mXatrix.postScale(scale,scale);
				//按当前比例缩放选中的按钮
				Img_MENU[15] = Image.createImage(Img_MENU[9], Img_MENU[9].getTrueWidth(), Img_MENU[9].getTrueHeight(), mXatrix);	
				szutil.szDrawImage(Img_MENU[15], szutil.g_dw /2+Img_MENU[1].getWidth()-1-margin1-(Img_MENU[15].getWidth()/2-Img_MENU[9].getWidth()/2),
					      szutil.g_dh  -Img_MENU[4].getHeight()*2-30-margin3-(Img_MENU[15].getHeight()/2-Img_MENU[9].getHeight()/2)+margin2,szutil.g_grp.mainscreen);
				if(scale>1.0){
					scale = (float) (scale-0.2);
				}else{
					scale = 1;
					if(Menu_touch && count >= 3){
							// The help images are loaded here, before state 14 uses them.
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
			   mXatrix.reset();
				 mXatrix.postScale(scale,scale);
				//按当前比例缩放选中的按钮
				Img_MENU[16] = Image.createImage(Img_MENU[10], Img_MENU[10].getTrueWidth(), Img_MENU[10].getTrueHeight(), mXatrix);	
				szutil.szDrawImage(Img_MENU[16],szutil.g_dw -Img_MENU[5].getWidth()*3/2- 8-(Img_MENU[16].getWidth()/2-Img_MENU[10].getWidth()/2)
						,szutil.g_dh -Img_MENU[5].getHeight()*3-10-(Img_MENU[16].getHeight()/2-Img_MENU[10].getHeight()/2)+margin2,szutil.g_grp.mainscreen);
				if(scale>1.0){
					scale = (float) (scale-0.2);
				}else{
					scale = 1;
				
					if(Menu_touch && count >= 3){
							// Menu_touch is cleared before the exit dialog opens, so later frames
							// cannot open it again.
							Menu_touch = false;
							 GameInterface.exit(Graphics.m_activity, new GameInterface.GameExitCallback() {
					             @Override
					             public void onCancelExit() {
					            	 // If the player cancels, all buttons show normally again and
					            	 // the state returns to the menu (11).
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
}
