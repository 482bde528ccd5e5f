package com.lanbevio.guardGame;

/**
 * Draws one boss mob and any helper mobs it owns, choosing the sprite by its state; it reads and
 * writes shared state in szutil.g_maingame and returns nothing.
 */
class gblade_boos
{



	/**
	 * The mob index must leave room in g_mob for the helper blocks used by states 23 and 24. Every
	 * position on screen is the world position minus g_sx1/g_sy1. When regenTerm > 0, the Effect
	 * variant with argument 12 is used instead of the plain draw.
	 */
	void drawBossKiri(int mob)
	{	
		
			
		// The Inc draws store their return value back into the frame counter, so those states keep
		// animating. The plain draws never touch frame.
		switch (szutil.g_maingame.g_mob[mob].state)
		{
	

		    case 9:
		    	
		    	// The animation index comes from frame3 here, not from a fixed value.
		    	if( szutil.g_maingame.g_mob[mob].regenTerm > 0 )
		    		szutil.g_maingame.g_mob[mob].frame = szutil.szDrawSpriteIncEffect( szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[mob].id], szutil.g_maingame.g_mob[mob].x - szutil.g_maingame.g_sx1,szutil.g_maingame.g_mob[mob].y - szutil.g_maingame.g_sy1 , szutil.g_maingame.g_mob[mob].frame3, szutil.g_maingame.g_mob[mob].dir, szutil.g_maingame.g_mob[mob].frame, 12, szutil.g_grp.screen);
		        else
		        	szutil.g_maingame.g_mob[mob].frame = szutil.szDrawSpriteInc( szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[mob].id], szutil.g_maingame.g_mob[mob].x - szutil.g_maingame.g_sx1,szutil.g_maingame.g_mob[mob].y - szutil.g_maingame.g_sy1 , szutil.g_maingame.g_mob[mob].frame3, szutil.g_maingame.g_mob[mob].dir, szutil.g_maingame.g_mob[mob].frame, szutil.g_grp.screen);
		        break;
		        
		    case 1:
		    	
		    
		        // This state always uses the effect draw with 12, whatever regenTerm holds.
		        szutil.szDrawSpriteEffect( szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[mob].id], szutil.g_maingame.g_mob[mob].x - szutil.g_maingame.g_sx1,szutil.g_maingame.g_mob[mob].y - szutil.g_maingame.g_sy1 , 0, szutil.g_maingame.g_mob[mob].dir, true, 12, szutil.g_grp.screen);
		        
		        break;
		        
		    
		    
		    case 23:
		    	
		    
		    	if( szutil.g_maingame.g_mob[mob].frame2 == 0 )
		    	{
		    		if( szutil.g_maingame.g_mob[mob].regenTerm > 0 )
		    			szutil.g_maingame.g_mob[mob].frame = szutil.szDrawSpriteIncEffect( szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[mob].id], szutil.g_maingame.g_mob[mob].x - szutil.g_maingame.g_sx1,szutil.g_maingame.g_mob[mob].y - szutil.g_maingame.g_sy1 , 11, szutil.g_maingame.g_mob[mob].dir, szutil.g_maingame.g_mob[mob].frame, 12, szutil.g_grp.screen);
				    else
				    	szutil.g_maingame.g_mob[mob].frame = szutil.szDrawSpriteInc( szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[mob].id], szutil.g_maingame.g_mob[mob].x - szutil.g_maingame.g_sx1,szutil.g_maingame.g_mob[mob].y - szutil.g_maingame.g_sy1 , 11, szutil.g_maingame.g_mob[mob].dir, szutil.g_maingame.g_mob[mob].frame, szutil.g_grp.screen);
		    		
		    		
		    	}
		    	else
		    	{
		    		if( szutil.g_maingame.g_mob[mob].regenTerm > 0 )
		    			szutil.szDrawSpriteEffect( szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[mob].id], szutil.g_maingame.g_mob[mob].x - szutil.g_maingame.g_sx1,szutil.g_maingame.g_mob[mob].y - szutil.g_maingame.g_sy1 , 0, szutil.g_maingame.g_mob[mob].dir, true, 12, szutil.g_grp.screen);
				    else
				    	szutil.szDrawSprite( szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[mob].id], szutil.g_maingame.g_mob[mob].x - szutil.g_maingame.g_sx1,szutil.g_maingame.g_mob[mob].y - szutil.g_maingame.g_sy1 , 0, szutil.g_maingame.g_mob[mob].dir, true, szutil.g_grp.screen);

		    		
		    		int i;
		            int nb;
		    		
		    		nb = 13;
		    		
		    		// Map 2933 draws more parts
		    		if( szutil.g_maingame.g_game.mapNo == 2933 )
		    		{
		    			nb = 25;
		    		}
		    		
		    		// Helper mobs start at mob*15+2. For mob 1 that is indices 17..29 with 13
		    		// parts, or 17..41 with 25. They use the boss's sprite sheet and their own td
		    		// animation.
		    		for( i=0;i<nb; i++)
		    		{
		    			// Parts in state 2 or lower are skipped, but the loop still walks the full
		    			// range.
		    			if( szutil.g_maingame.g_mob[(mob*15)+2+i].state > 2 )
		    			{
		    				szutil.g_maingame.g_mob[(mob*15)+2+i].frame = szutil.szDrawSpriteInc( szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[mob].id],  szutil.g_maingame.g_mob[(mob*15)+2+i].x - szutil.g_maingame.g_sx1,  szutil.g_maingame.g_mob[(mob*15)+2+i].y - szutil.g_maingame.g_sy1, szutil.g_maingame.g_mob[(mob*15)+2+i].td, szutil.g_maingame.g_mob[(mob*15)+2+i].dir, szutil.g_maingame.g_mob[(mob*15)+2+i].frame, szutil.g_grp.screen);
		    			}
		    		}
		    		
		    	}
		        
		        break;
		        
		    case 24:
		    	
		    
		    	if( szutil.g_maingame.g_mob[mob].frame2 == 0 )
		    	{
		    		if( szutil.g_maingame.g_mob[mob].regenTerm > 0)
		    			szutil.g_maingame.g_mob[mob].frame = szutil.szDrawSpriteIncEffect( szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[mob].id], szutil.g_maingame.g_mob[mob].x - szutil.g_maingame.g_sx1,szutil.g_maingame.g_mob[mob].y - szutil.g_maingame.g_sy1 , 8, szutil.g_maingame.g_mob[mob].dir, szutil.g_maingame.g_mob[mob].frame, 12, szutil.g_grp.screen);
		    		else
		    			szutil.g_maingame.g_mob[mob].frame = szutil.szDrawSpriteInc( szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[mob].id], szutil.g_maingame.g_mob[mob].x - szutil.g_maingame.g_sx1,szutil.g_maingame.g_mob[mob].y - szutil.g_maingame.g_sy1 , 8, szutil.g_maingame.g_mob[mob].dir, szutil.g_maingame.g_mob[mob].frame, szutil.g_grp.screen);
		    		
		    	}
		    	else if( szutil.g_maingame.g_mob[mob].frame2 == 1 )
		    	{
		    		
		    		int i;
		    		
		    		// Indices run downward from mob*10+59 to mob*10+50; for mob 1 that is 69 down
		    		// to 60. The lowest index is drawn last, so it lies on top. Animation 12 and
		    		// direction 4 are fixed, and the boss body itself is not drawn in this phase.
		    		for( i=0;i<10; i++)
		    		{
		    			szutil.g_maingame.g_mob[(mob*10)+49+10-i].frame = szutil.szDrawSpriteInc( szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[mob].id],  szutil.g_maingame.g_mob[(mob*10)+49+10-i].x - szutil.g_maingame.g_sx1,  szutil.g_maingame.g_mob[(mob*10)+49+10-i].y - szutil.g_maingame.g_sy1, 12, 4, szutil.g_maingame.g_mob[(mob*10)+49+10-i].frame, szutil.g_grp.screen);
		    		}
				    
		    		
		    		
		    	}
		    	else if( szutil.g_maingame.g_mob[mob].frame2 == 2 )
		    	{
		    		
		    	
		    		if( szutil.g_maingame.g_mob[mob].regenTerm > 0)
		    			szutil.g_maingame.g_mob[mob].frame = szutil.szDrawSpriteIncEffect( szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[mob].id], szutil.g_maingame.g_mob[mob].x - szutil.g_maingame.g_sx1,szutil.g_maingame.g_mob[mob].y - szutil.g_maingame.g_sy1 , 7, szutil.g_maingame.g_mob[mob].dir, szutil.g_maingame.g_mob[mob].frame, 12, szutil.g_grp.screen);
		    		else
		    			szutil.g_maingame.g_mob[mob].frame = szutil.szDrawSpriteInc( szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[mob].id], szutil.g_maingame.g_mob[mob].x - szutil.g_maingame.g_sx1,szutil.g_maingame.g_mob[mob].y - szutil.g_maingame.g_sy1 , 7, szutil.g_maingame.g_mob[mob].dir, szutil.g_maingame.g_mob[mob].frame, szutil.g_grp.screen);
		    		
		    	}
		    	
		        break;
		        
		    case 25:
		    	
		       
		    	if( szutil.g_maingame.g_mob[mob].regenTerm > 0 )
	    			szutil.szDrawSpriteEffect( szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[mob].id], szutil.g_maingame.g_mob[mob].x - szutil.g_maingame.g_sx1,szutil.g_maingame.g_mob[mob].y - szutil.g_maingame.g_sy1 , 0, szutil.g_maingame.g_mob[mob].dir, true, 12, szutil.g_grp.screen);
			    else
			    	szutil.szDrawSprite( szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[mob].id], szutil.g_maingame.g_mob[mob].x - szutil.g_maingame.g_sx1,szutil.g_maingame.g_mob[mob].y - szutil.g_maingame.g_sy1 , 0, szutil.g_maingame.g_mob[mob].dir, true, szutil.g_grp.screen);

		    	
		    	
		    	// While frame2 is 1 and frame3 is at most 15, the second sprite at tx/ty is held
		    	// on frame 1 without advancing.
		    	if( szutil.g_maingame.g_mob[mob].frame2 == 1 && szutil.g_maingame.g_mob[mob].frame3 <= 15 )
		    	{
			    	szutil.szDrawSpriteFrame( szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[mob].id], szutil.g_maingame.g_mob[mob].tx-szutil.g_maingame.g_sx1,szutil.g_maingame.g_mob[mob].ty-szutil.g_maingame.g_sy1 , 13, szutil.g_maingame.g_mob[mob].dir, 1, szutil.g_grp.screen);
		    	}
		    	else
		    	{		    		
		    		// Here frame2 doubles as the frame counter for the sprite at tx/ty. Its new
		    		// value decides which branch runs on the next call.
		    		szutil.g_maingame.g_mob[mob].frame2 = szutil.szDrawSpriteInc( szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[mob].id], szutil.g_maingame.g_mob[mob].tx-szutil.g_maingame.g_sx1,szutil.g_maingame.g_mob[mob].ty-szutil.g_maingame.g_sy1 , 13, szutil.g_maingame.g_mob[mob].dir, szutil.g_maingame.g_mob[mob].frame2, szutil.g_grp.screen);
		    	}
		        
		        break;
		        
		    case 26:
		    	
		    	if( szutil.g_maingame.g_mob[mob].regenTerm > 0 )
		    		szutil.g_maingame.g_mob[mob].frame = szutil.szDrawSpriteIncEffect( szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[mob].id], szutil.g_maingame.g_mob[mob].x - szutil.g_maingame.g_sx1,szutil.g_maingame.g_mob[mob].y - szutil.g_maingame.g_sy1 , 21, szutil.g_maingame.g_mob[mob].dir, szutil.g_maingame.g_mob[mob].frame, 12, szutil.g_grp.screen);
		        else
		        	szutil.g_maingame.g_mob[mob].frame = szutil.szDrawSpriteInc( szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[mob].id], szutil.g_maingame.g_mob[mob].x - szutil.g_maingame.g_sx1,szutil.g_maingame.g_mob[mob].y - szutil.g_maingame.g_sy1 , 21, szutil.g_maingame.g_mob[mob].dir, szutil.g_maingame.g_mob[mob].frame, szutil.g_grp.screen);
		        
		        
		        break;
		        
		    case 19:
		    	
		    	// The boss body overlay (effect 18) appears only from frame 4 of the regen
		    	// animation on. It is drawn first, so the regen sprite covers it.
		    	if( szutil.GET_FRAME(szutil.g_maingame.g_mob[mob].frame) >= 4 )
		    		szutil.szDrawSpriteEffect( szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[mob].id], szutil.g_maingame.g_mob[mob].x - szutil.g_maingame.g_sx1,szutil.g_maingame.g_mob[mob].y - szutil.g_maingame.g_sy1 , 0, 4, true, 18, szutil.g_grp.screen);
		    	
	    		// This uses g_sprRegen with direction 4 whatever the mob's dir is.
	    		szutil.g_maingame.g_mob[mob].frame = szutil.szDrawSpriteInc( szutil.g_maingame.g_sprRegen, szutil.g_maingame.g_mob[mob].x - szutil.g_maingame.g_sx1,szutil.g_maingame.g_mob[mob].y - szutil.g_maingame.g_sy1 , 0, 4, szutil.g_maingame.g_mob[mob].frame, szutil.g_grp.screen);
	    		
	    		break;
		    // Any other state draws the static pose 0 and never advances frame.
		    default:
		    	
		    	if( szutil.g_maingame.g_mob[mob].regenTerm > 0 )
		    		szutil.szDrawSpriteEffect( szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[mob].id], szutil.g_maingame.g_mob[mob].x - szutil.g_maingame.g_sx1,szutil.g_maingame.g_mob[mob].y - szutil.g_maingame.g_sy1 , 0, szutil.g_maingame.g_mob[mob].dir, true, 12, szutil.g_grp.screen);
				else
		    		szutil.szDrawSprite( szutil.g_maingame.g_sprMob[szutil.g_maingame.g_mob[mob].id], szutil.g_maingame.g_mob[mob].x - szutil.g_maingame.g_sx1,szutil.g_maingame.g_mob[mob].y - szutil.g_maingame.g_sy1 , 0, szutil.g_maingame.g_mob[mob].dir, true, szutil.g_grp.screen);

		        break;
				        
		    
		   }
		}
	
}
