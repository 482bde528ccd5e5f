package com.lanbevio.guardGame;

import com.lanbevio.guard.GlobalClass;
import com.lanbevio.guard.Image;

// Touch handlers for the quest, equipment, inventory, shop and skill info screens,
// along with the state fields those handlers read and write.
class maingame {
	MainCanvas pMC;

	MySprite g_sprInfoSub;
	boolean InfoInven_slide;
	int InfoInven_Y,InfoInven_slideY,InfoInven_saveY;
	int Skillcount, Skill_round[];
	int SkillEffect_X,SkillEffect_Y,SkillEffect;
	int SkillChoice;
	int SkillChoice_subordinate;
	int InfoQuest_X;
	int SkillMove_Y,SkillMove_Y1;
	int Equip_arrows;
	int g_nCurScript;
    boolean screen_320E;
    boolean InfoInven_touch1, InfoInven_touch2, InfoInven_touch3;
    boolean SkillChoice_Touch, SkillChoice_Touch1, SkillChoice_Touch3;
    boolean SkillMove_Touch;
    boolean Equip_install, Equip_discard;
    boolean Exist, Exist1;
    boolean InfoQuest_E, InfoQuest_EF, InfoQuest_delete;
	boolean Skilleffect;
	boolean InfoInven_neaten;
	boolean Skillshortcut;
	Image Img_INFOMENU[],Img_InfoEquip[],Img_InfoInven[],Img_InfoShop[];
	Image Img_InfoQuest[];
	InfoKey g_info;
	TempSave g_temp;
	Item g_item[];
	Quest g_quest[];
	Script g_script[];
	Image Img_InfoSkill[];
	void handleTouchQuest(int keyCode,int value)
	{
		if(g_info.depth==0)
			handleQuest(-5);
		else
		{
			Touch_PressedBack(keyCode, value);
			// While an item popup is open (both Exist flags set and the item count above 0), any
			// tap closes it. Otherwise taps select an item slot or the button.
			if(!(Exist1==true && Exist==true && g_quest[pMC.g_hero.nQuest.id].itemCnt[g_info.cursor1]>0))
			{
				for(int i=0;i<g_quest[pMC.g_hero.nQuest.id].itemCount;i++)
				{
					// Slots are 32 px wide with a 10 px gap, so slot i starts at hw-96+42*i. Slot
					// 2 starts at hw-12.
					if(szutil.szPtInTouch(keyCode,value,szutil.g_grp.hw-96+(i*(32+10)),szutil.g_grp.hh+38,32,32)==true)
					{
						g_info.cursor1=i;
						Exist=true;
						Exist1=true;
						g_info.bOpen=1;
					}
				}	
				if(szutil.szPtInTouch(keyCode,value,szutil.g_grp.hw-30,szutil.g_grp.dh-30,70,30)==true)
					handleQuest(-5);
			}
			else
			{
				Exist=false;
				g_info.bOpen=0;
			}
		}		
	
		
	}
	void handleTouchReleaseS_EVENT(int keyCode,int value)
	{
		if(g_script[g_nCurScript].command==11 && g_script[g_nCurScript].param1==6)
		{
			if(Skilleffect==true)
			{
				if(g_info.depth==0)
				{
					if(SkillChoice_Touch1==false && SkillChoice_Touch3==false)
						if(szutil.szPtInTouch(keyCode,value,szutil.g_dw-Img_InfoSkill[52].getWidth()-25,Img_INFOMENU[1].getHeight()+(32+Img_InfoSkill[6].getHeight()),Img_InfoSkill[52].getWidth(),Img_InfoSkill[52].getHeight())==true)
						{
							Skillcount=160;
							g_info.depth=1;
						}
					Skillshortcut=false;
				}
				else if(g_info.depth==1)
				{
					// In this script step only the first slot's hit box is tested.
					for(int i=0;i<1;i++)
						if(szutil.szPtInTouch(keyCode,value,Skill_round[i*2]-10,Skill_round[i*2+1]-10,pMC.touch.touchimg[7].getWidth()+10,pMC.touch.touchimg[7].getHeight()+10)==true)
						{
							SkillEffect=i;
							doInputSkillSlot(i,pMC.g_hero.skillTree[g_info.cursor2][SkillChoice*3+1].id,g_info.cursor2,g_info.cursor2,SkillChoice*3+1);
		    				g_info.frame1=12;
		    				Skilleffect=false;
		    				SkillEffect_X=0;
		    				SkillEffect_Y=0;
		    				break;
						}
				}
				// The drag state is cleared whether or not a slot was hit, so releasing outside
				// every slot cancels the drag.
				Skilleffect=false;
				SkillEffect_X=0;
				SkillEffect_Y=0;
			}

		}
	}
	void handleTouchReleaseS_INFOMENU(int keyCode,int value)
	{
	}
	void handleTouchReleaseS_InfoEquip(int keyCode,int value)
	{
		if(InfoInven_slide==true)
		{
			// The drag offset is folded into InfoInven_saveY only while InfoInven_Y is above 262,
			// and slideY is reset so the next drag starts from 0.
			if(InfoInven_Y>262)
			{
				InfoInven_saveY+=InfoInven_slideY;
				InfoInven_slideY=0;
			}
		}
		InfoInven_slide=false;
	    if(Equip_install==true && szutil.szPtInTouch(keyCode, value, szutil.g_dw-Img_InfoEquip[18].getWidth(),szutil.g_dh-Img_InfoEquip[23].getHeight(),Img_InfoEquip[23].getWidth(),Img_InfoEquip[23].getHeight())==true)
	    {
	    		// Equip_arrows must be 0 to 4 here, since Equip_arrows-2 has to stay within -2..2.
	    		// The early returns on this line and the next skip the resets at the end, so
	    		// Equip_install and Equip_discard stay set.
	    		if(Equip_arrows-2<=-3 || Equip_arrows -2>=3){return;}
	    		else if(GlobalClass.screen_320==true && screen_320E==false){return;}
	    		else if((g_info.depth==1 && g_info.cursor3<g_temp.eqSubCount) || (g_info.depth==0 && pMC.g_hero.equipment[g_info.cursor2].equiped!=0))
	    		{
	    			// If the slot already holds an item, that item's inventory flag is cleared
	    			// before the slot is overwritten, so two inventory entries never stay marked
	    			// for one slot.
	    			if(g_temp.equipment[g_info.cursor3].equiped==0)
	    			{
	    				if(pMC.g_hero.equipment[g_info.cursor2].equiped!=0)
	    				{
	    					short j=pMC.g_hero.equipment[g_info.cursor2].invenid;
	    					short k=pMC.g_hero.equipment[g_info.cursor2].bagpos;
	    			    	pMC.g_hero.inven[k].equiped[j]=false;
	    				}
	    				short j=g_temp.equipment[g_info.cursor3].invenid;
		    			short k=g_temp.equipment[g_info.cursor3].bagpos;
		    			pMC.g_hero.equipment[g_info.cursor2].id=g_temp.equipment[g_info.cursor3].id;
		    			pMC.g_hero.equipment[g_info.cursor2].invenid=j;
		    			pMC.g_hero.equipment[g_info.cursor2].bagpos=k;
		    			pMC.g_hero.equipment[g_info.cursor2].equiped=1;
		    			pMC.g_hero.inven[k].equiped[j]=true;
		    			// At most one candidate in g_temp stays marked as equipped: the one just
		    			// chosen.
		    			for(int i=0;i<g_temp.eqSubCount;i++)
		    			{
		    				if(g_temp.equipment[i].equiped==1)
		    					g_temp.equipment[i].equiped=0;
		    			}
		    			g_temp.equipment[g_info.cursor3].equiped=1;
		    			applyHeroAbility();
		    			g_info.frame1=12;
		    			g_info.depth=1;
	    			}
	    			else
	    			{
	    				// Tapping a candidate that is already equipped unequips it, and every
	    				// field of the slot is reset to 0.
	    				short j=g_temp.equipment[g_info.cursor3].invenid;
		    			short k=g_temp.equipment[g_info.cursor3].bagpos;
	    		    	pMC.g_hero.inven[k].equiped[j]=false;
	    		    	pMC.g_hero.equipment[g_info.cursor2].id=0;
	    		    	pMC.g_hero.equipment[g_info.cursor2].invenid=0;
	    		    	pMC.g_hero.equipment[g_info.cursor2].bagpos=0;
	    		    	pMC.g_hero.equipment[g_info.cursor2].equiped=0;
	    			    g_temp.equipment[g_info.cursor3].equiped=0;
		    			applyHeroAbility();
		    			g_info.frame1=12;
		    			g_info.depth=1;
	    			}
	    		}
	    }
	    else if(Equip_discard==true && szutil.szPtInTouch(keyCode, value, szutil.g_dw-Img_InfoEquip[23].getWidth(),szutil.g_dh-Img_InfoEquip[23].getHeight(),Img_InfoEquip[23].getWidth(),Img_InfoEquip[23].getHeight())==true)
	    {
	    		if(g_info.cursor3<g_temp.eqSubCount && (Equip_arrows-2>-3 && Equip_arrows -2<3))
	    		{
	    			// An equipped candidate cannot be discarded. Otherwise its bag position,
	    			// inventory index and a count of 1 are passed through g_message for message 3.
	    			if(g_temp.equipment[g_info.cursor3].equiped!=0)
	    			{
	    				goMsg(14,false,true);
	    			}
	    			else
	    			{
	    				pMC.g_message.temp1=g_temp.equipment[g_info.cursor3].bagpos;
	    		    	pMC.g_message.temp2=g_temp.equipment[g_info.cursor3].invenid;
	    		    	pMC.g_message.temp3=1;
			    		goMsg(3,true,true);
	    			}
	    		}
	    }	    
	    Equip_install=false;
	    Equip_discard=false;
	}
	void handleTouchReleaseS_InfoInven(int keyCode,int value)
	{
		// Releases are ignored while frame1 is positive. Actions below set it to 12, so further
		// taps do nothing until it is back to 0 or below.
		if(g_info.frame1<=0)
		{
	    	if(InfoInven_neaten==true) //정리하기
	    	{
	    		if(szutil.szPtInTouch(keyCode, value,Img_InfoInven[3].getWidth()+15-3-Img_InfoInven[6].getWidth(),Img_INFOMENU[1].getHeight()+(2+18)+Img_InfoInven[0].getHeight()+Img_InfoInven[3].getHeight()-4-Img_InfoInven[6].getHeight(),Img_InfoInven[6].getWidth(),Img_InfoInven[6].getHeight())==true)
	    			handleInfoInven(48);
	    	}
	    	InfoInven_neaten=false;
	    	if(g_info.depth==4 || g_info.depth==9 || g_info.depth==10 || g_info.depth==11 || g_info.depth==6)//사용했을 때
	    	{
	    		if(InfoInven_touch1==true)
	    		{
	    			if(szutil.szPtInTouch(keyCode, value,szutil.g_dw-Img_InfoInven[10].getWidth()+Img_InfoInven[15].getWidth()/2-Img_InfoInven[18].getWidth()/2,szutil.g_dh-Img_InfoInven[15].getHeight()/2-Img_InfoInven[18].getHeight()/2,Img_InfoInven[18].getWidth(),Img_InfoInven[18].getHeight()+20)==true)
	    				handleInfoInven(-5);
	    		}
	    	}
	    	if(InfoInven_touch1==true || InfoInven_touch2==true || InfoInven_touch3==true)
	    	{
	    		if(g_info.depth==1 || g_info.depth==2)
	    		{
	    			//정상적으로 사용할 때
	    			if(g_info.frame1==-1)
	    			{
	    				short g_nItem;
	    				// The touch flags are cleared before returning because this return skips
	    				// the resets further down.
	    				if(GlobalClass.screen_320==true && screen_320E==false){InfoInven_touch1=false;InfoInven_touch2=false;InfoInven_touch3=false;return;}
		    			if(g_info.view==1)
		    				g_nItem=pMC.g_hero.collectId[g_info.cursor5];
		    			else
		    				g_nItem=pMC.g_hero.inven[g_info.cursor2].id[g_info.cursor3];
		    			if(g_info.view==0)
		    			{
		    				if(pMC.g_hero.inven[g_info.cursor2].cnt[g_info.cursor3]!=0)
		    				{
			        			// Kind 9 items with id 185 or above get three buttons (cursor4
			        			// 0..2). All other items get two (cursor4 0..1).
			        			if(g_item[g_nItem].kind==9 && g_nItem>=185)
			        			{
			        				if(szutil.szPtInTouch(keyCode, value,szutil.g_dw-Img_InfoInven[10].getWidth()+Img_InfoInven[10].getWidth()/2-Img_InfoInven[20].getWidth()/2,szutil.g_dh-Img_InfoInven[15].getHeight()/2-Img_InfoInven[20].getHeight()/2,Img_InfoInven[20].getWidth(),Img_InfoInven[20].getHeight()+20)==true)
			        				{
			        					g_info.cursor4=0;
			        					handleInfoInven(-5);
			        				}
			        				else if(szutil.szPtInTouch(keyCode, value,szutil.g_dw-Img_InfoInven[10].getWidth()+Img_InfoInven[15].getWidth()/2-Img_InfoInven[18].getWidth()/2,szutil.g_dh-Img_InfoInven[15].getHeight()/2-Img_InfoInven[18].getHeight()/2,Img_InfoInven[18].getWidth(),Img_InfoInven[18].getHeight()+20)==true)
			        				{
			        					g_info.cursor4=1;
			        					handleInfoInven(-5);
			        				}
			        				else if(szutil.szPtInTouch(keyCode, value,szutil.g_dw-Img_InfoInven[15].getWidth()/2-Img_InfoInven[21].getWidth()/2,szutil.g_dh-Img_InfoInven[15].getHeight()/2-Img_InfoInven[21].getHeight()/2,Img_InfoInven[19].getWidth(),Img_InfoInven[19].getHeight()+20)==true)
			        				{
			        					g_info.cursor4=2;
			        					handleInfoInven(-5);
			        				}
			        			}
		    					else
		    					{
			        				if(szutil.szPtInTouch(keyCode, value,szutil.g_dw-Img_InfoInven[10].getWidth()+Img_InfoInven[15].getWidth()/2-Img_InfoInven[18].getWidth()/2,szutil.g_dh-Img_InfoInven[15].getHeight()/2-Img_InfoInven[18].getHeight()/2,Img_InfoInven[18].getWidth(),Img_InfoInven[18].getHeight()+20)==true)
			        				{
			        					g_info.cursor4=0;
			        					handleInfoInven(-5);
			        				}
			        				else if(szutil.szPtInTouch(keyCode, value,szutil.g_dw-Img_InfoInven[15].getWidth()/2-Img_InfoInven[21].getWidth()/2,szutil.g_dh-Img_InfoInven[15].getHeight()/2-Img_InfoInven[21].getHeight()/2,Img_InfoInven[19].getWidth(),Img_InfoInven[19].getHeight()+20)==true)
			        				{
			        					g_info.cursor4=1;
			        					handleInfoInven(-5);
			        				}
		    					}
		    				}
		    			}
		    			else
		    			{
		    				// Of the collection entries, only ids 218, 220 and 222 offer a button.
		    				if((pMC.g_hero.collectId[g_info.cursor5]==218 || pMC.g_hero.collectId[g_info.cursor5]==220 ||
		    						pMC.g_hero.collectId[g_info.cursor5]==222))	
		    				{
		    					if(szutil.szPtInTouch(keyCode, value,szutil.g_dw-Img_InfoInven[10].getWidth()+Img_InfoInven[10].getWidth()/2-Img_InfoInven[20].getWidth()/2,szutil.g_dh-Img_InfoInven[15].getHeight()/2-Img_InfoInven[20].getHeight()/2,Img_InfoInven[20].getWidth(),Img_InfoInven[20].getHeight()+20)==true)
		    					{
		    						g_info.cursor4=0;
				        			handleInfoInven(-5);
		    					}
		    				}
		    			}
	    			}
	    		}
	    	}
	    	InfoInven_touch1=false;
	    	InfoInven_touch2=false;
	    	InfoInven_touch3=false;
	    	if(InfoInven_slide==true)
	    	{
	    		if(InfoInven_Y>262)
	    		{
	    			InfoInven_saveY+=InfoInven_slideY;
	    			InfoInven_slideY=0;
	    		}
	    	}
	    	InfoInven_slide=false;
	        if(g_info.depth==7)//스킬 사용
	        {
	        	// Registering is allowed only after Skillcount has reached 0 or below and frame1
	        	// is exactly 0.
	        	if(Skillcount<=0 && g_info.frame1==0)
	        	{
	        		if(Skilleffect==true)
	        		{
	        			// Skill_round holds x,y pairs for 8 slots. Slot 3 uses entries 6 and 7.
	        			for(int i=0;i<8;i++)
	        				if(szutil.szPtInTouch(keyCode,value,Skill_round[i*2],Skill_round[i*2+1],pMC.touch.touchimg[7].getWidth(),pMC.touch.touchimg[7].getHeight())==true)
	        				{
	        					SkillEffect=i;
	        					if(g_info.view==0)
			        				doInputSkillSlot(i, pMC.g_hero.inven[g_info.cursor2].id[g_info.cursor3],2,(short)g_info.cursor2,(short)g_info.cursor3);
			        			else
			        				doInputSkillSlot(i, pMC.g_hero.collectId[g_info.cursor5],3,-1,(short)g_info.cursor5);
		        				g_info.frame1=12;
		        				Skilleffect=false;
		        				SkillEffect_X=0;
		        				SkillEffect_Y=0;
	        					break;
	        				}
	        		}
	        	}
	        	Skilleffect=false;
				SkillEffect_X=0;
				SkillEffect_Y=0;
	        }
		}
	    
	}
	void handleTouchReleaseS_InfoQuest(int keyCode,int value)
	{
		if(InfoQuest_EF==true)
			if(szutil.szPtInTouch(keyCode, value,szutil.g_dw-Img_InfoQuest[9].getWidth()/2-Img_InfoQuest[13].getWidth()/2,szutil.g_dh-Img_InfoQuest[13].getHeight(),Img_InfoQuest[13].getWidth(),Img_InfoQuest[13].getHeight())==true)
				InfoQuest_E=false;
		InfoQuest_EF=false;
		if(InfoInven_slide==true)
		{
			if(InfoInven_Y>262)
			{
				InfoInven_saveY+=InfoInven_slideY;
				InfoInven_slideY=0;
			}
		}
		InfoInven_slide=false;
		if(g_info.depth==1)
		{	    		
			if(InfoQuest_delete==true)
				if(szutil.szPtInTouch(keyCode, value,Img_InfoQuest[2].getWidth()/2+Img_InfoQuest[4].getWidth()/2-Img_InfoQuest[5].getWidth()-InfoQuest_X,szutil.g_grp.hh+6+(g_info.cursor2-1)*20,Img_InfoQuest[6].getWidth(),Img_InfoQuest[6].getHeight())==true)
				{
					g_info.view=1;
	    			g_info.cursor4=0;
					szutil.szLoadSprite(10,g_sprInfoSub);
				}
			InfoQuest_delete=false;   		
		}
	}
	void handleTouchReleaseS_InfoShop(int keyCode,int value)
	{
		// The shop screen reuses InfoQuest_E as its button-press flag.
		if(InfoQuest_E==true)
		{	    		
			if(szutil.szPtInTouch(keyCode, value,szutil.g_dw-Img_InfoShop[20].getWidth(),szutil.g_dh-Img_InfoShop[20].getHeight(),Img_InfoShop[20].getWidth(),Img_InfoShop[20].getHeight())==true)
				handleShop(-5);
		}
		InfoQuest_E=false;
		if(InfoInven_slide==true)
		{
			if(InfoInven_Y>262)
			{
				InfoInven_saveY+=InfoInven_slideY;
				InfoInven_slideY=0;
			}
		}
		InfoInven_slide=false;
	}
	void handleTouchReleaseS_InfoSkill(int keyCode,int value)
	{
		if(g_info.depth==0)
		{
			// Snap the skill list scroll to the nearest row
			if(SkillMove_Touch==true)
			{
				// Remainders 1..20 snap down and 21..42 snap up, while 0 or 43 and above leave the
				// scroll unchanged. With a row height of 43, Y=100 snaps to 86 and Y=120 snaps to
				// 129.
				if(SkillMove_Y%Img_InfoSkill[4].getHeight()<21 && SkillMove_Y%Img_InfoSkill[4].getHeight()>0)
				{
					SkillMove_Y-=SkillMove_Y%Img_InfoSkill[4].getHeight();
					SkillMove_Y1=SkillMove_Y-SkillMove_Y1/6;
				}
				else if(SkillMove_Y%Img_InfoSkill[4].getHeight()<43 && SkillMove_Y%Img_InfoSkill[4].getHeight()>=21)
				{
					SkillMove_Y+=Img_InfoSkill[4].getHeight()-SkillMove_Y%Img_InfoSkill[4].getHeight();
					SkillMove_Y1=SkillMove_Y-SkillMove_Y1/6;
				}
			}
			SkillMove_Touch=false;
			if(SkillChoice_Touch==true)
    		{

    			if(szutil.szPtInTouch(keyCode, value,Img_InfoSkill[3].getWidth()+(1+12)+Img_InfoSkill[6].getWidth()/2-10,
    											 Img_INFOMENU[1].getHeight()+13+13+Img_InfoSkill[6].getHeight()/2-Img_InfoSkill[7].getHeight()/2,
    											 Img_InfoSkill[7].getWidth(),Img_InfoSkill[7].getHeight()
    											)==true)
    			{
    				// Investing is checked in this order: the base skill at SkillChoice*3+1 must
    				// have master above 0, a skill point must remain, then checkSkillInvest must
    				// pass. Each failure shows a message and clears SkillChoice_Touch before
    				// returning.
    				if(pMC.g_hero.skillTree[g_info.cursor2][SkillChoice*3+1].master==0){goMsg(13,false,true);SkillChoice_Touch=false;return;}
    				if(pMC.g_hero.skill_point==0){goMsg(12,false,true);SkillChoice_Touch=false;return;}

    				if(checkSkillInvest(g_info.cursor2,SkillChoice_subordinate*2+SkillChoice*3)==false) {goMsg(40,false,true);SkillChoice_Touch=false;return;}
    				// The invested entry is SkillChoice_subordinate*2+SkillChoice*3. For
    				// SkillChoice 1 and subordinate 1 that is entry 5, while the base skill
    				// checked above is entry 4.
    				pMC.g_hero.skillTree[g_info.cursor2][SkillChoice_subordinate*2+SkillChoice*3].master++;
    				pMC.g_hero.skill_point--;
    			}
    			else if(szutil.szPtInTouch(keyCode, value,Img_InfoSkill[3].getWidth()+(1+12)+Img_InfoSkill[6].getWidth()/2-10+Img_InfoSkill[6].getWidth(),
													  Img_INFOMENU[1].getHeight()+13+13+Img_InfoSkill[6].getHeight()/2-Img_InfoSkill[7].getHeight()/2,
													  Img_InfoSkill[7].getWidth(),Img_InfoSkill[7].getHeight()
													)==true)
    			{
    				if(pMC.g_hero.skillTree[g_info.cursor2][SkillChoice*3+1].master==0){goMsg(13,false,true);SkillChoice_Touch=false;return;}
    				if(pMC.g_hero.skill_point==0){goMsg(12,false,true);SkillChoice_Touch=false;return;}

    				if(checkSkillInvest(g_info.cursor2,SkillChoice_subordinate*2+SkillChoice*3)==false) {goMsg(40,false,true);SkillChoice_Touch=false;return;}
    				pMC.g_hero.skillTree[g_info.cursor2][SkillChoice_subordinate*2+SkillChoice*3].master++;
    				pMC.g_hero.skill_point--;
    			}
    		}
    		SkillChoice_Touch=false;
    		if(SkillChoice_Touch1==false && SkillChoice_Touch3==false)
    			if(szutil.szPtInTouch(keyCode,value,szutil.g_dw-Img_InfoSkill[52].getWidth()-25,Img_INFOMENU[1].getHeight()+(32+Img_InfoSkill[6].getHeight()),Img_InfoSkill[52].getWidth(),Img_InfoSkill[52].getHeight())==true)
    			{
    				if(pMC.g_hero.skillTree[g_info.cursor2][SkillChoice*3+1].master==0){goMsg(11,false,true);Skillshortcut=false;return;}
    				// An unregistered skill opens registration (depth 1, Skillcount 160). A
    				// registered one is removed from its slot.
    				if(pMC.g_hero.skillTree[g_info.cursor2][SkillChoice*3+1].regist==0)
    				{
    					Skillcount=160;
    					g_info.depth=1;
    				}
    				else
    				{
    					// regist holds a 1-based slot number, so regist 3 frees skillSlot[2]. A
    					// regist of 0 means the skill is not registered.
    					short shortcut=(short)(pMC.g_hero.skillTree[g_info.cursor2][SkillChoice*3+1].regist-1);
    					pMC.g_hero.skillSlot[(shortcut)].equiped=0;
    					pMC.g_hero.skillTree[g_info.cursor2][SkillChoice*3+1].regist=0;
    					goMsg(10,false,true);
    				}
    			}
    		Skillshortcut=false;
		}
		else if(g_info.depth==1) //등록하기
		{
			if(Skillcount<=0 && g_info.frame1==0)
        	{
        		if(Skilleffect==true)
        		{
        			// Each hit box starts 10 px left of and above the slot image and is 10 px
        			// larger, so it reaches 10 px further left and up but no further right or
        			// down.
        			for(int i=0;i<8;i++)
        				if(szutil.szPtInTouch(keyCode,value,Skill_round[i*2]-10,Skill_round[i*2+1]-10,pMC.touch.touchimg[7].getWidth()+10,pMC.touch.touchimg[7].getHeight()+10)==true)
        				{
        					SkillEffect=i;
        					doInputSkillSlot(i,pMC.g_hero.skillTree[g_info.cursor2][SkillChoice*3+1].id,g_info.cursor2,g_info.cursor2,SkillChoice*3+1);
	        				g_info.frame1=12;
	        				Skilleffect=false;
	        				SkillEffect_X=0;
	        				SkillEffect_Y=0;
        					break;
        				}
        		}
        	}
			Skilleffect=false;
			SkillEffect_X=0;
			SkillEffect_Y=0;
		}
	}
}
