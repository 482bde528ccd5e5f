/*
 * Holds one equipment record and copies it to and from a byte array at a given offset. Both
 * directions use the same field order, so a record that is written reads back unchanged.
 */
package com.lanbevio.guardGame;

class EquipTable
{
    byte equiped;
    byte kind;
    short id;
    short invenid;
    short bagpos;

    /**
     * Reads two raw bytes and then three shorts, 8 bytes in all, and returns 8 so the caller can
     * step to the next record.
     */
    public int Byte2Data(byte byte0[], int i)
    {
        int j = i;
        equiped = byte0[j++];
        kind = byte0[j++];
        id = szutil.szByteToShort(byte0, j);
        j += 2;
        invenid = szutil.szByteToShort(byte0, j);
        j += 2;
        bagpos = szutil.szByteToShort(byte0, j);
        j += 2;
        return j - i;
    }

    public int Data2Byte(byte byte0[], int i)
    {
        int j = i;
        byte0[j++] = equiped;
        byte0[j++] = kind;
        szutil.szShortToBytes(byte0, j, id);
        j += 2;
        szutil.szShortToBytes(byte0, j, invenid);
        j += 2;
        szutil.szShortToBytes(byte0, j, bagpos);
        j += 2;
        return j - i;
    }

    /**
     * equiped and kind take the byte value as is, while the short fields get it sign-extended, so
     * -1 stays -1 in each.
     */
    public void EquipTable_init(int b)
    {
        id = (byte)b;
        invenid = (byte)b;
        bagpos = (byte)b;
        equiped = (byte)b;
        kind = (byte)b;
    }
}
