/*
 * Holds one color-change entry. The constructor narrows each int argument to short, so a value
 * above 32767 wraps, e.g. 40000 becomes -25536.
 */
package com.lanbevio.guardGame;

class ChangeColorInfo
{
    short id;
    short tableNo;
    short tablePos;   /**< tablePos <= left < tablePos + colorCount */
    short colorCount; /**< tablePos <= left < tablePos + colorCount */

    public ChangeColorInfo(int id, int tableNo, int tablePos, int colorCount)
    {
        this.id = (short)id;
        this.tableNo = (short)tableNo;
        this.tablePos = (short)tablePos;
        this.colorCount = (short)colorCount;
    }

}
