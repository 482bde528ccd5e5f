/*
 * Holds a set of quest-related flags, ids, counters, map targets and per-slot NPC, guard, train
 * and soul values, and copies them to and from a flat byte array. AboutQuest_init fills every
 * short field and every array slot with one value and sets the three flags false. Byte2Data and
 * Data2Byte walk one fixed layout from a start offset. They advance a cursor by 1 for each flag
 * and 2 for each short, and each returns the 161 bytes used. The layout carries no length or
 * version, so both methods must keep the same field order for a saved record to read back
 * unchanged.
 */
package com.lanbevio.guardGame;

class AboutQuest
{ 
    boolean bOpenBox;
    boolean bClearGolem;
    boolean bClearSillion;
    short id;
    short npcid;
    short skillLevel;
    short skillQuest;
    short skillUseCnt;
    short runeId;
    short runeUse;
    short muneId;
    short muneUse;
    short scoutMap;
    short scoutMap2;
    short targetX;
    short targetY;
    short targetX2;
    short targetY2;
    short guardMap;
    short guardCount;
    short guardCount2;
    short talkNpcCount;
    short saveSoulCount;
    short saveSoulTarget;
    short trainCount;
    short trainTarget;
    short deadCount;
    /**
     * These lengths must match the loop bounds 4, 8, 12 and 15 used in all three methods, or those
     * loops throw ArrayIndexOutOfBoundsException.
     */
    short guardId[] = new short[4];
    short guardState[] = new short[4];
    short talkNpcId[] = new short[8];
    short talkNpcState[] = new short[8];
    short saveSoulid[] = new short[12];
    short trainId[] = new short[4];
    short deadNpcState[] = new short[15];

    /**
     * The three booleans are set false whatever b is, while every short field and array slot gets
     * b widened to short, so -1 stays -1.
     */
    public void AboutQuest_init(byte b)
    {
        id = b;
        npcid = b;
        skillLevel = b;
        skillQuest = b;
        skillUseCnt = b;
        runeId = b;
        runeUse = b;
        muneId = b;
        muneUse = b;
        scoutMap = b;
        scoutMap2 = b;
        targetX = b;
        targetY = b;
        targetX2 = b;
        targetY2 = b;
        guardMap = b;
        guardCount = b;
        guardCount2 = b;
        talkNpcCount = b;
        bOpenBox = false;
        saveSoulCount = b;
        saveSoulTarget = b;
        bClearGolem = false;
        bClearSillion = false;
        trainCount = b;
        trainTarget = b;
        deadCount = b;
        for(int i = 0; i < 4; i++)
        {
            guardId[i] = b;
            guardState[i] = b;
            trainId[i] = b;
        }

        for(int j = 0; j < 8; j++)
        {
            talkNpcId[j] = b;
            talkNpcState[j] = b;
        }

        for(int k = 0; k < 15; k++)
            deadNpcState[k] = b;

        for(int l = 0; l < 12; l++)
            saveSoulid[l] = b;

    }

    /**
     * Fills the fields from byte0 starting at offset i and returns the byte count, 161: 3 flag
     * bytes, 24 scalar shorts (48 bytes), then 12+16+12+15 array shorts (110 bytes); byte0 needs
     * at least 161 bytes from i.
     */
    public int Byte2Data(byte byte0[], int i)
    {
        int j = i;
        bOpenBox = szutil.szByteToBool(byte0[j++]);
        bClearGolem = szutil.szByteToBool(byte0[j++]);
        bClearSillion = szutil.szByteToBool(byte0[j++]);
        id = szutil.szByteToShort(byte0, j);
        j += 2;
        npcid = szutil.szByteToShort(byte0, j);
        j += 2;
        skillLevel = szutil.szByteToShort(byte0, j);
        j += 2;
        skillQuest = szutil.szByteToShort(byte0, j);
        j += 2;
        skillUseCnt = szutil.szByteToShort(byte0, j);
        j += 2;
        runeId = szutil.szByteToShort(byte0, j);
        j += 2;
        runeUse = szutil.szByteToShort(byte0, j);
        j += 2;
        muneId = szutil.szByteToShort(byte0, j);
        j += 2;
        muneUse = szutil.szByteToShort(byte0, j);
        j += 2;
        scoutMap = szutil.szByteToShort(byte0, j);
        j += 2;
        scoutMap2 = szutil.szByteToShort(byte0, j);
        j += 2;
        targetX = szutil.szByteToShort(byte0, j);
        j += 2;
        targetY = szutil.szByteToShort(byte0, j);
        j += 2;
        targetX2 = szutil.szByteToShort(byte0, j);
        j += 2;
        targetY2 = szutil.szByteToShort(byte0, j);
        j += 2;
        guardMap = szutil.szByteToShort(byte0, j);
        j += 2;
        guardCount = szutil.szByteToShort(byte0, j);
        j += 2;
        guardCount2 = szutil.szByteToShort(byte0, j);
        j += 2;
        talkNpcCount = szutil.szByteToShort(byte0, j);
        j += 2;
        saveSoulCount = szutil.szByteToShort(byte0, j);
        j += 2;
        saveSoulTarget = szutil.szByteToShort(byte0, j);
        j += 2;
        trainCount = szutil.szByteToShort(byte0, j);
        j += 2;
        trainTarget = szutil.szByteToShort(byte0, j);
        j += 2;
        deadCount = szutil.szByteToShort(byte0, j);
        j += 2;
        // guardId, guardState and trainId are interleaved per index, so each slot k takes 6 bytes,
        // and Data2Byte must write them in this same interleaved order.
        for(int k = 0; k < 4; k++)
        {
            guardId[k] = szutil.szByteToShort(byte0, j);
            j += 2;
            guardState[k] = szutil.szByteToShort(byte0, j);
            j += 2;
            trainId[k] = szutil.szByteToShort(byte0, j);
            j += 2;
        }

        // talkNpcId and talkNpcState alternate the same way, 4 bytes per slot, 32 bytes in all.
        for(int l = 0; l < 8; l++)
        {
            talkNpcId[l] = szutil.szByteToShort(byte0, j);
            j += 2;
            talkNpcState[l] = szutil.szByteToShort(byte0, j);
            j += 2;
        }

        for(int i1 = 0; i1 < 12; i1++)
        {
            saveSoulid[i1] = szutil.szByteToShort(byte0, j);
            j += 2;
        }

        // deadNpcState comes last here, after saveSoulid, though AboutQuest_init fills them the
        // other way round; only the order shared with Data2Byte sets the layout.
        for(int j1 = 0; j1 < 15; j1++)
        {
            deadNpcState[j1] = szutil.szByteToShort(byte0, j);
            j += 2;
        }

        // Returning the length lets a caller move to the next record, e.g. a record written at
        // offset 0 ends at 161.
        return j - i;
    }

    /**
     * Writes the same 161-byte layout that Byte2Data reads, starting at i, and returns 161; byte0
     * must have room for all of it.
     */
    public int Data2Byte(byte byte0[], int i)
    {
        int j = i;
        // Each flag takes one byte through szBoolToByte, paired with szByteToBool on the read
        // side.
        byte0[j++] = szutil.szBoolToByte(bOpenBox);
        byte0[j++] = szutil.szBoolToByte(bClearGolem);
        byte0[j++] = szutil.szBoolToByte(bClearSillion);
        szutil.szShortToBytes(byte0, j, id);
        j += 2;
        szutil.szShortToBytes(byte0, j, npcid);
        j += 2;
        szutil.szShortToBytes(byte0, j, skillLevel);
        j += 2;
        szutil.szShortToBytes(byte0, j, skillQuest);
        j += 2;
        szutil.szShortToBytes(byte0, j, skillUseCnt);
        j += 2;
        szutil.szShortToBytes(byte0, j, runeId);
        j += 2;
        szutil.szShortToBytes(byte0, j, runeUse);
        j += 2;
        szutil.szShortToBytes(byte0, j, muneId);
        j += 2;
        szutil.szShortToBytes(byte0, j, muneUse);
        j += 2;
        szutil.szShortToBytes(byte0, j, scoutMap);
        j += 2;
        szutil.szShortToBytes(byte0, j, scoutMap2);
        j += 2;
        szutil.szShortToBytes(byte0, j, targetX);
        j += 2;
        szutil.szShortToBytes(byte0, j, targetY);
        j += 2;
        szutil.szShortToBytes(byte0, j, targetX2);
        j += 2;
        szutil.szShortToBytes(byte0, j, targetY2);
        j += 2;
        szutil.szShortToBytes(byte0, j, guardMap);
        j += 2;
        szutil.szShortToBytes(byte0, j, guardCount);
        j += 2;
        szutil.szShortToBytes(byte0, j, guardCount2);
        j += 2;
        szutil.szShortToBytes(byte0, j, talkNpcCount);
        j += 2;
        szutil.szShortToBytes(byte0, j, saveSoulCount);
        j += 2;
        szutil.szShortToBytes(byte0, j, saveSoulTarget);
        j += 2;
        szutil.szShortToBytes(byte0, j, trainCount);
        j += 2;
        szutil.szShortToBytes(byte0, j, trainTarget);
        j += 2;
        szutil.szShortToBytes(byte0, j, deadCount);
        j += 2;
        for(int k = 0; k < 4; k++)
        {
            szutil.szShortToBytes(byte0, j, guardId[k]);
            j += 2;
            szutil.szShortToBytes(byte0, j, guardState[k]);
            j += 2;
            szutil.szShortToBytes(byte0, j, trainId[k]);
            j += 2;
        }

        for(int l = 0; l < 8; l++)
        {
            szutil.szShortToBytes(byte0, j, talkNpcId[l]);
            j += 2;
            szutil.szShortToBytes(byte0, j, talkNpcState[l]);
            j += 2;
        }

        for(int i1 = 0; i1 < 12; i1++)
        {
            szutil.szShortToBytes(byte0, j, saveSoulid[i1]);
            j += 2;
        }

        for(int j1 = 0; j1 < 15; j1++)
        {
            szutil.szShortToBytes(byte0, j, deadNpcState[j1]);
            j += 2;
        }

        return j - i;
    }
}
