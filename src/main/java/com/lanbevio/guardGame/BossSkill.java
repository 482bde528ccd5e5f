/*
 * Holds a rate and a count; BossSkill_init sets both to the argument cast to byte.
 */
package com.lanbevio.guardGame;

class BossSkill
{

    int rate;
    int count;

    public void BossSkill_init(int b)
    {
        rate = (byte)b;
        count = (byte)b;
    }

}
