package com.lanbevio.guardGame;

import android.content.Intent;

import com.lanbevio.guard.BillingLanbevio;
import com.lanbevio.guard.Graphics;
import com.lanbevio.guard.Image;
import com.lanbevio.guard.MainActivity;
import com.lanbevio.guard.MainGame;

public class MainCanvas implements MainGame {

	InfoKey		g_menu=new InfoKey();
	Hero		g_hero=new Hero();
	DialogMsg	g_message=new DialogMsg();
	Option		g_option=new Option();
	
	int SelectHero_Movex;
	boolean SelectHero_RIGHT;
	int Selecthero_depth;
	int Selecthero_cursor;
	
	Image[] Img_SelectHero=new Image[14];
	Image[] Img_Slot=new Image[9];
	
	float Selecthero_scale=1f;
	
	boolean SelectSlot_delete1;
	boolean SelectSlot_delete2;
	boolean SelectSlot_delete3;
	boolean SelectSlot_touch1;
	boolean SelectSlot_touch2;
	boolean SelectSlot_touch3;

	SaveSlot[] g_saveslot=new SaveSlot[3];
	
	/**
	 * Builds the boss, hero and main game objects and the three save slots. These must exist
	 * before loadOption, initHero or loadHero run, since those reach szutil.g_maingame.
	 */
	void initVar(){
		szutil.g_gbBoos=new gblade_boos(this);
		szutil.g_HeeoLutc=new Hero_LutoCriff(this);
		
		szutil.g_maingame=new maingame(this);
		
		for ( int i=0; i < 3; i++ )
			g_saveslot[i] = new SaveSlot ();
	}
	
	/**
	 * Reads saved options. If there is no option file, it fills in defaults and writes them out at
	 * once, so the next start finds a file.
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
		
		// These two fields are reset after every load, so a saved value for them never takes
		// effect.
		g_option.temp3=0;
		g_option.bGraphic=0;
		
		// Volume is applied from whatever the options hold, whether they were just loaded or just
		// defaulted.
		_Sound.szSetVolume(g_option.sound);
		
	}
	
	/**
	 * Resets the hero to a new character of the current kind. Only kinds 0 and 1 get starting
	 * gear; any other kind starts with empty bags.
	 */
	void initHero(){
		//hero saveData init
		short[][] defID=new short[2][9*2];
		// Row 0 holds skill ids 0-17 and row 1 holds 18-35, one id per skill tree slot.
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
		  
		  // The prev* values below are set after this call. Hp and mp are filled only after it, so
		  // they take whatever maximums it leaves.
		  szutil.g_maingame.applyHeroAbility();
		  szutil.g_maingame.g_temp.prevVit=0;
		  szutil.g_maingame.g_temp.prevIntel=0;
		  szutil.g_maingame.g_temp.prevLevel=g_hero.level;
		  
		  // Map 1904 starts out marked as passed.
		  g_hero.bPassMap_all[szutil.g_maingame.getMapNameIndex(1904)]=true;
		  
		  g_hero.expr=0;
		  g_hero.hp=g_hero.maxhp;
		  g_hero.mp=g_hero.maxmp;
		  
		  // 스킬.
		  for( int i=0; i < 2; i++)
		    for( int j=0; j < 18; j++)
		    	g_hero.skillTree[i][j].SkillTable_init(0);
		  
		  for( int i=0; i < 18; i++) {
		    g_hero.skillTree[0][i].id = defID[0][i];
		    g_hero.skillTree[1][i].id = defID[1][i];
		    // Every three skills share one level limit row. For example, i = 7 gives row 7/3 = 2,
		    // and i = 17 gives row 5. So g_limitActSkill needs at least 6 rows.
		    g_hero.skillTree[0][i].limitLevel = szutil.g_maingame.g_limitActSkill[i/3][0];
		    g_hero.skillTree[1][i].limitLevel = szutil.g_maingame.g_limitActSkill[i/3][0];
		  }

		  // All seven bags are cleared, but only bag 0 is opened and counted.
		  for( int i=0; i < 7; i++) {
			  g_hero.inven[i].Inventory_init(0);
		  }
		  
		  g_hero.inven[0].bOpen=true;
		  g_hero.bagCount=1;
		  
		  //플레이어 장비 세트셋팅(초기화)
		  
		  //무기및 갑옷 종류 결정.
		  if( g_hero.kind == 0 ) {
		      // The four items land in bag 0 in this order. The invenid values 0-3 and the
		      // bConfirm/equiped indices below follow that order, so reordering these calls breaks
		      // the equipment links.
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
		      g_hero.equipment[2].bagpos=0;
		      g_hero.equipment[3].invenid=2;
		      g_hero.equipment[3].equiped=1;
		      g_hero.inven[0].equiped[2]= true;
		      
		      g_hero.equipment[5].id = 60;  // 발 
		      g_hero.equipment[2].bagpos=0;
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
			      g_hero.equipment[2].bagpos=0;
			      g_hero.equipment[3].invenid=2;
			      g_hero.equipment[3].equiped=1;
			      g_hero.inven[0].equiped[2]= true;

			      
			      g_hero.equipment[5].id = 60;  // 발 
			      g_hero.equipment[2].bagpos=0;
			      g_hero.equipment[5].invenid=3;
			      g_hero.equipment[5].equiped=1;
			      g_hero.inven[0].equiped[3]= true;
			  }
	} //InitHero		
	
	/**
	 * The file name comes from the selected slot, so slot 2 reads "hero2.sav". The read result is
	 * passed on unchecked. Per the comment below, the file is assumed to exist.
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
	 * Two buttons sit 79 px apart, each 63x40. The first tap moves the cursor; a second tap on the
	 * same button confirms through the same path as key -5.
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
	 * Same two-tap rule as the hard-mode choice, with shorter 63x19 buttons.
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
	 * A release acts only if the matching press armed a flag and the release is still inside the
	 * same area. Any other release clears every armed flag.
	 */
	void handleTouchReleasedSelectSlot( int x, int y ){
	    // The delete icon is checked before the slot body so that it wins where the two overlap.
	    // With slot width 100 and icon width 20, icons sit at x = 80, 200, 320 (spacing slot+20).
	    // The hit box is twice the icon size.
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
	    	
	      // Slot bodies use a different spacing (slot+30). With width 100 they sit at x = 10, 140,
	      // 270.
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
	 * Press handling for save slots. Delete reacts only on a non-empty slot (level > 0) that is
	 * already under the cursor. Its first tap records the slot in g_message.temp1, and a second
	 * tap arms the delete for release.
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

	        // The first tap on a slot moves the cursor; a tap on the current slot arms selection
	        // for release.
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
	 * Hero selection, chosen by depth. 0 is the hero choice, 1 is the confirm prompt, 2 is the
	 * purchase prompt.
	 */
	void handleTouchSelectHero( int x, int y ){
		int index =-1;
		
	    if( Selecthero_depth == 0 ) {
	        if( szutil.szPtInTouch( x, y, szutil.g_dw/2 -75, 
	        		szutil.g_dh/4 +Img_SelectHero[4].getHeight() +10,75,Img_SelectHero[6].getHeight()) ){
	        	index = 0;
		          // Switching heroes sets a slide offset of half the image width.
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
	  	      // Both preview animations restart whenever a hero area is hit, even the one already
	  	      // chosen.
	  	      g_menu.term1 = szutil.szInitAni( szutil.g_maingame.g_sprLutoCriff, 0, 4);
	  	      g_menu.term2 = szutil.szInitAni( szutil.g_maingame.g_sprPinksPeil, 0, 4);
	        }
		    // This check is not chained to the hero areas above, so one touch can both pick a hero
		    // and press this button.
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
	          // Confirming returns to depth 0 before the selection is passed on as key -5.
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
	           
	           // The counter is set before the billing screen is started.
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

}
