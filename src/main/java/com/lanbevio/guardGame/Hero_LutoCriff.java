package com.lanbevio.guardGame;

public class Hero_LutoCriff {
	// hit start offsets
	int hitStart[][] = {
		{35, -20},
		{0, -45},
		{-35, -20},
		{0, 15}
	};
	
	int skillRand_x[] = new int[6];
	int skillRand_y[] = new int[6];
	
	Mob g_Skeleton[] = new Mob[4];
	
	// hit start offsets for the pink skill
	int hitStart_Pink[][] = {
		{28, -20},
		{0, -40},
		{-28, -20},
		{0, 10}
	};
	PinkSkill g_PinkSkill[] = new PinkSkill[30];
	
	MainCanvas	pMC;
	
	public Hero_LutoCriff(MainCanvas pMC)
	{
		this.pMC = pMC;
		// Loop bounds 4 and 30 repeat the array sizes; change both together or slots stay null or
		// overflow.
		for(int i = 0; i < 4; i++)
		{
			g_Skeleton[i] = new Mob();
		}
		for(int i = 0 ; i < 30 ; i++)
			g_PinkSkill[i] = new PinkSkill();
	}
}
