package com.lanbevio.guardGame;

import com.lanbevio.guard.Graphics;
import com.lanbevio.guard.Image;

class maingame {

	public  Image[] g_imgSkill;
	
	// NPC对话气泡
	SpeechBubble   g_bubble[];
	Npc            g_npc[];
	MySprite       g_sprBubble;
	Image[] g_imgInfo;
	// 当前提示
	Dialogue       g_tip;
	SkillName         [][]g_skillName;
	InfoKey g_info;
	
	TempSave       g_temp;
	PassiveEffect  g_pass;
	MainCanvas pMC;
	 // 技能详情窗口位置
    short          g_openX, g_openY;
    short g_openW, g_openH;
    short g_bOpen;
   short g_openStartX, g_openStartY;
  
    /**
     * Offsets subtracted from bubble positions in drawSpeechBubble.
     */
    int g_sx1, g_sy1;
	/**
	 * Draws the detail panel for slot j of skill tree i using the hero's own skillTree. k indexes
	 * g_temp.skillList and may be negative, in which case the level requirement is not checked.
	 */
	void drawSkillDetail(int sx, int sy, int i, int j, int k)
    {
				
        int x = sx;
        int y = sy;
        // 各技能每级的魔法消耗（职业 0），999 表示魔法值 100%
        short g_levelSkillUpMagic[][][]= {
            {
                {4,16,28,40,60},
                {8,15,30,45,70},
                {25,40,60,70,90},
                {50,70,90,110,130},
                {60,90,120,150,180},
                {100,140,180,220,260}               
            },
            {
                {5,15,30,45,60},
                {10,30,50,70,90},
                {20,50,80,110,140},
                {50,100,150,200,250},
                {70,110,150,190,230},
                {999,999,999,999,999} 	               
            }
        };
        // 各技能每级的魔法消耗（其他职业），998 表示魔法值 50%，999 表示魔法值 100%
        short g_levelSkillUpMp[][][]=
        {
            {
                {10,20,30,40,50},
                {40,80,140,180,250},
                {998,998,998,998,998},
                {160,200,250,300,400},
                {998,998,998,998,998},
                {400,500,600,800,1000}
            },
            {
                {10,30,60,120,180},
                {30,50,100,200,300},
                {998,998,998,998,998},
                {220,300,350,400,500},
                {350,400,500,600,700},
                {999,999,999,999,999}	               
            }
        };
        int width = 144;
        // Only state 22 gets the wider frame and background. Other states draw on whatever is
        // already behind the panel.
        if (pMC.g_gameState_save == 22)
        {
            width = 164;
            szutil.szDrawTransBlack ( x, y, width, 121, 6, szutil.g_grp.mainscreen);
            szutil.szDrawRect ( x, y, width, 121, 255, 255, 255, szutil.g_grp.mainscreen);
        }

        // Records where the panel sits and marks it open. The stored height is 116 while the frame
        // is drawn 121 tall, and (x+112, y+102) is kept as a separate point.
        g_bOpen = 1;
        g_openX = (short)(x+112);
        g_openY = (short)(y + 102);
        g_openStartX = (short)x;
        g_openStartY = (short)y;
        g_openW = (short)width;
        g_openH = (short)116;
        // 未学习的技能以灰暗效果显示
        int lessLevel = 0;
        String magic = "";
        if (pMC.g_hero.skillTree[i][j].master == 0)
        {             
          magic = "1级"; 
          lessLevel = 15;
        }
        else
        {
            // addSkill only affects slots where j % 3 == 1. These are the same slots that show a
            // magic cost, and their level text turns cyan when boosted.
            if ((g_pass.addSkill > 0) &&( (j % 3) ==1))
            {														
            magic = String.valueOf((pMC.g_hero.skillTree[i][j].master + g_pass.addSkill))+"级"; 
            }            
            else
            {                                         
              magic =  pMC.g_hero.skillTree[i][j].master+"级"; 
            }
        }
        // 等级已达到学习要求时正常显示
        if (k >= 0)
        {
        	
            // Reaching the required level clears the dimming even for an unlearned skill, so a
            // learnable skill is drawn normally. A negative k keeps an unlearned skill dim.
            if ((pMC.g_hero.level >=g_temp.skillList[k].limitLevel ))
            {
                lessLevel = 0;
            }
        }        
        
        szutil.szDrawImage( g_imgInfo[9], x+7, y+4, szutil.g_grp.mainscreen);
		
		// The icon sheet holds 18 icons per tree. This picks the row from g_info.cursor2, whereas
		// drawSkillDetail1 picks it from i.
		szutil.szBitBltEffect(x+9,   y+6,   g_imgSkill[g_info.cursor2*18+j], 0, 0, 20,20,lessLevel, szutil.g_grp.mainscreen);
        szutil.szSetColor(136, 136, 136);
        if(lessLevel ==0)
        {
            if ((g_pass.addSkill > 0) && ((j % 3) == 1))
            {									
            szutil.szSetColor(0, 255, 255);
            }
            else
            {
            	szutil.szSetColor(255, 255, 255);
            }
        }
        else
        {
            szutil.szSetColor(136, 136, 136);
        }    	
        
        szutil.szDrawString(magic, x+34, y+14, 1, szutil.g_grp.mainscreen);
        // Name colour only changes when not dimmed; otherwise the grey set for the level text
        // carries over.
        if(lessLevel == 0)
        {
            szutil.szSetColor(255, 255, 255);																						
        }
        // The id in the tree slot indexes the name table for the hero's kind, not j.
        short index=pMC.g_hero.skillTree[i][j].id;
		SkillName[] skillLevel=g_skillName[pMC.g_hero.kind];
        szutil.szDrawString(skillLevel[index].name,  x+64,  y+14, 1, szutil.g_grp.mainscreen);                
        if (lessLevel == 0)
        {
            szutil.szSetColor(255, 146, 0);
        }	
        else
        {
            szutil.szSetColor(136, 136, 136);																			
        }
		    
        String text=skillLevel[index].description;
        
        drawStringRange(text, x+7, y+31, 1,  125, 14,  szutil.g_grp.mainscreen);
        
        // 主动技能显示魔法消耗
        short changeMp;
        if ((j % 3) == 1)
        {							               
            if (pMC.g_hero.kind == 0)
            {
                if (pMC.g_hero.skillTree[i][j].master > 0)
                {
                    // The cost column is master - 1 + addSkill, capped at column 4 once master +
                    // addSkill passes 5. Example: kind 0, i 0, j 1, master 3, addSkill 1 gives
                    // column 3, so the cost is 40.
                    if ((pMC.g_hero.skillTree[i][j].master + g_pass.addSkill) > 5)
                    {
                        changeMp = g_levelSkillUpMagic[i][(int)(j / 3)][4];
                    }
                    else
                    {											
                        changeMp = g_levelSkillUpMagic[i][(int)(j / 3)][(int)(pMC.g_hero.skillTree[i][j].master - 1 + g_pass.addSkill)];
                    }										
                }
                else
                {
                    changeMp = g_levelSkillUpMagic[i][(int)(j / 3)][0];
                }
            }
            else
            {
                if (pMC.g_hero.skillTree[i][j].master > 0)
                {
                    if ((pMC.g_hero.skillTree[i][j].master + g_pass.addSkill)> 5)
                    {
                        changeMp = g_levelSkillUpMp[i][(int)(j / 3)][4];
                    }
                    else
                    {											
                        changeMp = g_levelSkillUpMp[i][(int)(j / 3)][(int)(pMC.g_hero.skillTree[i][j].master - 1 + g_pass.addSkill)];
                    }										
                }
                else
                {
                    changeMp = g_levelSkillUpMp[i][(int)(j / 3)][0];
                }
            }
            if (lessLevel == 0)
                szutil.szSetColor(0, 255, 255);
            else
                szutil.szSetColor(136, 136, 136);
            // 998 and 999 are markers in the tables, not costs. They are printed as a percentage
            // of magic instead of a number.
            if (changeMp == 998)
            {
                szutil.szDrawString( "魔法值50%", x+160,  y+59,4, szutil.g_grp.mainscreen);
            }
            else
            {
                if (changeMp == 999)
                {
                    szutil.szDrawString( "魔法值100%", x+160,  y+59, 4, szutil.g_grp.mainscreen);
                }
                else
                {
                    szutil.szDrawString( "魔法值" + (int)changeMp,  x+160,  y+59, 4, szutil.g_grp.mainscreen);
                }                    
            }
        }
        // 分隔线
        if (pMC.g_gameState_save == 22)
            szutil.szFillRect(x + 7, y + 72, width-10, 1, szutil.RGB565(136, 136, 136), szutil.g_grp.mainscreen);
        else
        szutil.szFillRect(x + 7, y + 72, 180, 1, szutil.RGB565(136, 136, 136), szutil.g_grp.mainscreen);
        if (lessLevel == 0)
            szutil.szSetColor(36, 109, 255);
        else
            szutil.szSetColor(136, 136, 136);																				
        szutil.szDrawString( "[当前]", x+7, y+76, 1, szutil.g_grp.mainscreen);
        // 当前等级的技能效果
        String effectMp;
        // An unlearned skill has master 0, so this is just start.
        if (pMC.g_hero.skillTree[i][j].master == 0)
            effectMp=getSkillEffectStr(skillLevel[index].start+pMC.g_hero.skillTree[i][j].master*skillLevel[index].revise, pMC.g_hero.skillTree[i][j].id);
        else
        {
            // The effect value is start + n * revise, where n is master - 1, plus addSkill for j %
            // 3 == 1 slots. Example: start 10, revise 5, master 2, addSkill 1 gives 10 + 2 * 5 =
            // 20. For kind 1 at slot (0,1) or (1,1), n is capped at 4.
            if ((pMC.g_hero.kind == 1) &&
                (((i == 0) && (j == 1) )
                || ((i == 1) && (j == 1))))
            {									
                if ((j % 3) == 1)
                {				
                    if ((pMC.g_hero.skillTree[i][j].master - 1 + g_pass.addSkill)> 4)
                        effectMp=getSkillEffectStr(skillLevel[index].start + skillLevel[index].revise * 4, pMC.g_hero.skillTree[i][j].id);

                    else
                    	effectMp=getSkillEffectStr(skillLevel[index].start + (pMC.g_hero.skillTree[i][j].master - 1 + g_pass.addSkill)* skillLevel[index].revise, pMC.g_hero.skillTree[i][j].id);

                }
                else
                {
                	effectMp=getSkillEffectStr(skillLevel[index].start + (pMC.g_hero.skillTree[i][j].master - 1)* skillLevel[index].revise, pMC.g_hero.skillTree[i][j].id);

                }
            }
            else
            {											
                if ((j % 3) == 1)
                    effectMp=getSkillEffectStr(skillLevel[index].start+ (pMC.g_hero.skillTree[i][j].master - 1 + g_pass.addSkill) * skillLevel[index].revise, pMC.g_hero.skillTree[i][j].id);
                else
                    effectMp=getSkillEffectStr(skillLevel[index].start+ (pMC.g_hero.skillTree[i][j].master - 1 )* skillLevel[index].revise, pMC.g_hero.skillTree[i][j].id);
            }
        }
        // There is no else here: a dimmed panel keeps the grey set before "[当前]".
        if (lessLevel == 0)
        	szutil.szSetColor(36, 109, 255);
            
        szutil.szDrawString( effectMp, x+40+15, y+76 , 1, szutil.g_grp.mainscreen);
        if (lessLevel == 0)
            szutil.szSetColor(230, 0, 0);
        else
        	szutil.szSetColor(136, 136, 136);
       
        // The next-level line is drawn only when checkSkillInvest allows it.
        if (checkSkillInvest(i, j))        
        {
            szutil.szDrawString( "[下一级]", x+7, y+90, 1, szutil.g_grp.mainscreen);
            // 下一级的技能效果
            String effectMpstr;
            // The next level uses n one higher than the current line: start + revise when
            // unlearned, otherwise master (plus addSkill for active slots) times revise. Once the
            // kind-1 cap applies, it shows the same capped value as the current line.
            if (pMC.g_hero.skillTree[i][j].master == 0)
            	effectMpstr=getSkillEffectStr(skillLevel[index].start+(pMC.g_hero.skillTree[i][j].master+1)* skillLevel[index].revise, pMC.g_hero.skillTree[i][j].id);
            else
            {
                if ((pMC.g_hero.kind == 1) &&
                    (((i == 0) && (j == 1) )
                    || ((i == 1) && (j == 1))))
                {									
                    if ((j % 3) == 1)
                    {				
                        if ((pMC.g_hero.skillTree[i][j].master - 1 + g_pass.addSkill)> 4)
                        	effectMpstr=getSkillEffectStr(skillLevel[index].start + skillLevel[index].revise * 4, pMC.g_hero.skillTree[i][j].id);
                        else
                        	effectMpstr=getSkillEffectStr(skillLevel[index].start + (pMC.g_hero.skillTree[i][j].master + g_pass.addSkill)* skillLevel[index].revise, pMC.g_hero.skillTree[i][j].id);
   
                    }
                    else
                    	effectMpstr=getSkillEffectStr(skillLevel[index].start + (pMC.g_hero.skillTree[i][j].master)* skillLevel[index].revise, pMC.g_hero.skillTree[i][j].id);
                        
                }
                else
                {											
                    if ((j % 3) == 1)
                    	effectMpstr=getSkillEffectStr(skillLevel[index].start +  (pMC.g_hero.skillTree[i][j].master + g_pass.addSkill) * skillLevel[index].revise, pMC.g_hero.skillTree[i][j].id);
                    else
                    	effectMpstr=getSkillEffectStr(skillLevel[index].start + (pMC.g_hero.skillTree[i][j].master ) * skillLevel[index].revise, pMC.g_hero.skillTree[i][j].id);
                }
            }
            
            if (lessLevel == 0)
            	szutil.szSetColor(200, 0, 0);
            else
            	szutil.szSetColor(136, 136, 136);
            szutil.szDrawString( effectMpstr, x+40+15, y+90, 1, szutil.g_grp.mainscreen);
        }

       
    }

	    /**
	     * Same panel as drawSkillDetail, but the level comes from g_temp.skillList[k] instead of
	     * the hero's skillTree. Name, description and id still come from skillTree[i][j].
	     */
	    void drawSkillDetail1(int sx, int sy, int i, int j, int k)
    {
        int x = sx;
        int y = sy;
        // 各技能每级的魔法消耗（职业 0），999 表示魔法值 100%
        short g_levelSkillUpMagic[][][]= {
            {
                {4,16,28,40,60},
                {8,15,30,45,70},
                {25,40,60,70,90},
                {50,70,90,110,130},
                {60,90,120,150,180},
                {100,140,180,220,260}               
            },
            {
                {5,15,30,45,60},
                {10,30,50,70,90},
                {20,50,80,110,140},
                {50,100,150,200,250},
                {70,110,150,190,230},
                {999,999,999,999,999} 	               
            }
        };
        // 各技能每级的魔法消耗（其他职业），998 表示魔法值 50%，999 表示魔法值 100%
        short g_levelSkillUpMp[][][]=
        {
            {
                {10,20,30,40,50},
                {40,80,140,180,250},
                {998,998,998,998,998},
                {160,200,250,300,400},
                {998,998,998,998,998},
                {400,500,600,800,1000}
            },
            {
                {10,30,60,120,180},
                {30,50,100,200,300},
                {998,998,998,998,998},
                {220,300,350,400,500},
                {350,400,500,600,700},
                {999,999,999,999,999}	               
            }
        };
        int width = 144;
        if (pMC.g_gameState_save == 22)
        {
            width = 164;
            szutil.szDrawTransBlack ( x, y, width, 121, 6, szutil.g_grp.mainscreen);
            szutil.szDrawRect ( x, y, width, 121, 255, 255, 255, szutil.g_grp.mainscreen);
        }

        g_bOpen = 1;
        g_openX = (short)(x+112);
        g_openY = (short)(y + 102);
        g_openStartX = (short)x;
        g_openStartY = (short)y;
        g_openW = (short)width;
        g_openH = (short)116;
        // 未学习的技能以灰暗效果显示
        int lessLevel = 0;
        String magic = "";
        int level = 0;
        // This reads skillList[k] before the k >= 0 test further down, so k must be a valid index
        // whenever this method is called.
        if (g_temp.skillList[k].master > 0)
        {
            // The shown level is one above the stored master, and a master of 0 or less leaves
            // level at 0 (unlearned). Example: master 2 gives level 3, shown as "3级", with cost
            // index 2 + addSkill.
            level = g_temp.skillList[k].master + 1;
        }
        if (level == 0)
        {             
          magic = "1级"; 
          lessLevel = 15;
        }
        else
        {
            if ((g_pass.addSkill > 0) && ((j % 3) == 1))
            {														
		magic = String.valueOf((g_pass.addSkill + level))+"级"; 
            }            
            else
            {                   
              magic =  level+"级"; 
            }
        }
        // 等级已达到学习要求时正常显示
        if (k >= 0)
        {
            if ((pMC.g_hero.level >=g_temp.skillList[k].limitLevel ))
            {
                lessLevel = 0;
            }
        }
        
        szutil.szDrawImage( g_imgInfo[9], x+7, y+4, szutil.g_grp.mainscreen);
		szutil.szBitBltEffect(x+9,   y+6,   g_imgSkill[i*18+j], 0, 0, 20,20,lessLevel, szutil.g_grp.mainscreen);
        szutil.szSetColor(136, 136, 136);
        if(lessLevel ==0)
        {
            if ((g_pass.addSkill > 0) && ((j % 3) == 1))
            {									
            szutil.szSetColor(0, 255, 255);
            }
            else
            {
            	szutil.szSetColor(255, 255, 255);
            }
        }
        else
        {
            szutil.szSetColor(136, 136, 136);
        }    	
        
        szutil.szDrawString(magic, x+34, y+14, 1, szutil.g_grp.mainscreen);
        if(lessLevel == 0)
        {
            szutil.szSetColor(255, 255, 255);																						
        }
		short index=pMC.g_hero.skillTree[i][j].id;
		SkillName[] skillLevel=g_skillName[pMC.g_hero.kind];
        szutil.szDrawString(skillLevel[index].name,  x+64,  y+14, 1, szutil.g_grp.mainscreen);
                
        if (lessLevel == 0)
        {
            szutil.szSetColor(255, 146, 0);
        }	
        else
        {
            szutil.szSetColor(136, 136, 136);																			
        }
		    
        String text=skillLevel[index].description;
        drawStringRange(text, x+7, y+31, 1,  125, 14,  szutil.g_grp.mainscreen);
        
        // 主动技能显示魔法消耗
        short changeMp;
        if ((j % 3) == 1)
        {							               
            if (pMC.g_hero.kind == 0)
            {
                if (level > 0)
                {
                    if ((g_pass.addSkill + level) > 5)
                    {
                        changeMp = g_levelSkillUpMagic[i][(int)(j / 3)][4];
                    }
                    else
                    {											
                        changeMp = g_levelSkillUpMagic[i][(int)(j / 3)][(int)(level - 1 + g_pass.addSkill)];
                    }										
                }
                else
                {
                    changeMp = g_levelSkillUpMagic[i][(int)(j / 3)][0];
                }
            }
            else
            {
                if (level > 0)
                {
                    if ((g_pass.addSkill + level)> 5)
                    {
                        changeMp = g_levelSkillUpMp[i][(int)(j / 3)][4];
                    }
                    else
                    {											
                        changeMp = g_levelSkillUpMp[i][(int)(j / 3)][(int)(level - 1 + g_pass.addSkill)];
                    }										
                }
                else
                {
                    changeMp = g_levelSkillUpMp[i][(int)(j / 3)][0];
                }
            }
            if (lessLevel == 0)
                szutil.szSetColor(0, 255, 255);
            else
            	szutil.szSetColor(136, 136, 136);
            if (changeMp == 998)
            {
                szutil.szDrawString( "魔法值50%", x+160,  y+59,	4, szutil.g_grp.mainscreen);
            }
            else
            {
                if (changeMp == 999)
                {
                    szutil.szDrawString( "魔法值100%", x+160,  y+59, 4, szutil.g_grp.mainscreen);
                }
                else
                {
                    szutil.szDrawString( "魔法值" + (int)changeMp,  x+160,  y+59, 4, szutil.g_grp.mainscreen);
                }                    
            }
        }
        // 分隔线
        if (pMC.g_gameState_save == 22)
        	szutil.szFillRect(x + 7, y + 72, width-10, 1, szutil.RGB565(136, 136, 136), szutil.g_grp.mainscreen);
        else
        szutil.szFillRect(x + 7, y + 72, 180, 1, szutil.RGB565(136, 136, 136), szutil.g_grp.mainscreen);
        
        if (lessLevel == 0)
            szutil.szSetColor(36, 109, 255);
        else
            szutil.szSetColor(136, 136, 136);																				
        szutil.szDrawString( "[当前]", x+7, y+76, 1, szutil.g_grp.mainscreen);
        // 当前等级的技能效果
        String effectMp;
        if (level == 0)
            effectMp=getSkillEffectStr(skillLevel[index].start+skillLevel[index].revise*level,pMC.g_hero.skillTree[i][j].id);
        else
        {
            if ((pMC.g_hero.kind == 1) &&
                (((i == 0) && (j == 1) )
                || ((i == 1) && (j == 1))))
            {									
                if ((j % 3) == 1)
                {				
                    if ((level - 1 + g_pass.addSkill)> 4)
                	effectMp=getSkillEffectStr(skillLevel[index].start + skillLevel[index].revise * 4,pMC.g_hero.skillTree[i][j].id);
                    else
                	effectMp=getSkillEffectStr(skillLevel[index].start + (level - 1 + g_pass.addSkill)* skillLevel[index].revise,pMC.g_hero.skillTree[i][j].id);

                }
                else
                {
                	effectMp=getSkillEffectStr(skillLevel[index].start + (level - 1)* skillLevel[index].revise,pMC.g_hero.skillTree[i][j].id);

                }
            }
            else
            {											
                if ((j % 3) == 1)
                    effectMp=getSkillEffectStr(skillLevel[index].start+ (level - 1 + g_pass.addSkill) * skillLevel[index].revise,pMC.g_hero.skillTree[i][j].id);
                else
                	effectMp=getSkillEffectStr(skillLevel[index].start+ (level - 1 )* skillLevel[index].revise,pMC.g_hero.skillTree[i][j].id);
            }
        }
        if (lessLevel == 0)
        	szutil.szSetColor(36, 109, 255);
            
        szutil.szDrawString( effectMp, x+40+15, y+76 , 1, szutil.g_grp.mainscreen);
        if (lessLevel == 0)
            szutil.szSetColor(230, 0, 0);
        else
        	szutil.szSetColor(136, 136, 136);
       
        if (checkSkillInvest(i, j))        
        {
            szutil.szDrawString( "[下一级]", x+7, y+90, 1, szutil.g_grp.mainscreen);
            // 下一级的技能效果
            String effectMpstr;
            if (level == 0)
            	effectMpstr=getSkillEffectStr(skillLevel[index].start+(level + 1) * skillLevel[index].revise,pMC.g_hero.skillTree[i][j].id);
            else	
            {
                if ((pMC.g_hero.kind == 1) &&
                    (((i == 0) && (j == 1) )
                    || ((i == 1) && (j == 1))))
                {									
                    if ((j % 3) == 1)
                    {				
                        if ((level - 1 + g_pass.addSkill)> 4)
                        	effectMpstr=getSkillEffectStr(skillLevel[index].start + skillLevel[index].revise * 4,pMC.g_hero.skillTree[i][j].id);
                        else
                        	effectMpstr=getSkillEffectStr(skillLevel[index].start+(g_pass.addSkill + level)* skillLevel[index].revise,pMC.g_hero.skillTree[i][j].id);

                    }
                    else
                    {
                    	effectMpstr=getSkillEffectStr(skillLevel[index].start+skillLevel[index].revise * level,pMC.g_hero.skillTree[i][j].id);
                    }
                }
                else
                {											
                    if ((j % 3) == 1)
                    	effectMpstr=getSkillEffectStr(skillLevel[index].start+(g_pass.addSkill + level) * skillLevel[index].revise,pMC.g_hero.skillTree[i][j].id);
                    else
                    	effectMpstr=getSkillEffectStr(skillLevel[index].start+skillLevel[index].revise * level,pMC.g_hero.skillTree[i][j].id);
                }
            }
            
            if (lessLevel == 0)
            	szutil.szSetColor(200, 0, 0);
            else
            	szutil.szSetColor(136, 136, 136);
            szutil.szDrawString( effectMpstr, x+40+15, y+90, 1, szutil.g_grp.mainscreen);
        }

        
       
    }

	void drawSpeechBubble()
    {
        for (int i = 0; i < 5; i++)
        {		    
            // Only the 5 fixed slots are scanned; empty slots and NPCs with no chat1 draw nothing.
            if (g_bubble[i].bExist)
            {
                if (g_npc[g_bubble[i].id].chat1 != null)
                {
                    // 对话的行数决定气泡的帧
                    int row = getDialogLine(g_npc[g_bubble[i].id].chat1,150);
                    // Bubble coordinates are offset by g_sx1, g_sy1 before drawing. NPC id 37 is
                    // shifted a further 15 pixels left.
                    int coorX =  g_bubble[i].x1-g_sx1;
                    int coorY = g_bubble[i].y1-g_sy1 ; 
                    if (g_npc[g_bubble[i].id].id==37)
                        coorX =  g_bubble[i].x1-g_sx1-15 ;
                    szutil.szDrawSpriteFrame(g_sprBubble, coorX, coorY, row+1,  0, 0, szutil.g_grp.mainscreen);	
                    szutil.szSetColor(0, 0, 0);
                    // The text starts 14 pixels higher per extra line so it grows upward. Example:
                    // 3 lines start at coorY - 93.
                    drawStringRange(g_npc[g_bubble[i].id].chat1, coorX-58,  coorY-65-(row-1)*14, 1, 150, 14,  szutil.g_grp.mainscreen);
                }
            }
        }
    }
	// 按宽度 w 自动换行绘制文字，行距为 h
	void drawStringRange(String str, int x, int y, int align, int w, int h, Graphics g)
    {		
        int len = 0;
        // At most 9 lines fit. A longer text throws when storing the tenth, the catch below ends
        // the wrapping, and the lines already stored are still drawn.
        String []lines = new String[9];
        String text = str;
        // A null string draws nothing.
        if (str != null)
        {
            try
            {
                boolean val = true;
                int wid = 0;
                while (val)
                {
                    text = str;
                    // A string exactly w wide is kept whole, although a cut line is always
                    // narrower than w.
                    if (szutil.szGetStringWidth( str) <= w)
                    {
                        lines[len] = str;
                        len++;
                        break;
                    }
                    else
                    {
                        // Finds the first prefix whose width reaches w and cuts one character
                        // before it, so every wrapped line is narrower than w. If even the first
                        // character reaches w, an empty line is stored and str does not shrink, so
                        // the loop repeats until the array overflows.
                        for (int j = 1; j <= text.length(); j++)
                        {
                            wid =  szutil.szGetStringWidth( str.substring(0, j));
                            if (wid >= w)
                            {
                                lines[len] = str.substring(0, j - 1);
                                len++;
                                str = str.substring(j - 1, text.length());
                                break;
                            }
                        }
                    }
                }
            }
            catch (Exception e)
            {				
                e.printStackTrace();
            }

            for (int i = 0; i < len; i++)
            {
                // Line i is drawn at y + i * h.
                szutil.szDrawString( lines[i], x, i * h + y, align, g);
            }
        }
    }
	
	void drawTip()
    {
        // 标题（错开一像素绘制两次以加粗）
        szutil.szSetColor(255, 255, 0);
        szutil.szDrawString("提示", szutil.g_grp.hw, szutil.g_grp.hh - 133,  2, szutil.g_grp.mainscreen);
        szutil.szDrawString("提示", szutil.g_grp.hw+1, szutil.g_grp.hh - 133,  2, szutil.g_grp.mainscreen);
        szutil.szFillRect(0, szutil.g_grp.hh - 120, szutil.g_dw, 1, szutil.RGB565(64, 64, 64), szutil.g_grp.mainscreen);
        // The lower rule moves 18 pixels per line while lines step 16. Example: nCount 3 puts the
        // rule at hh - 65 and the last line at hh - 82.
        szutil.szFillRect(0, szutil.g_grp.hh - 119 + g_tip.nCount * 18, szutil.g_dw, 1, szutil.RGB565(64, 64, 64), szutil.g_grp.mainscreen);
        szutil.szSetColor(255, 255, 255);
        // nCount must not exceed the length of g_tip.dialog.
        for (int i = 0; i < g_tip.nCount; i++)
        {
            szutil.szDrawString( g_tip.dialog[i], 9, szutil.g_grp.hh - 114 + i * 16  , 1, szutil.g_grp.mainscreen);
        }
    }
}
