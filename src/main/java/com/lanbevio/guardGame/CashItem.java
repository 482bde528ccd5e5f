/*
 * Stores the four constructor arguments exactly as given, with no checks and no methods.
 */
package com.lanbevio.guardGame;

class CashItem
{
    int contentsid;
    int price;
    int itemid;
    String pid;

    public CashItem(int contentsid, int price, int itemid, String pid)
    {
        this.contentsid = contentsid;
        this.price = price;
        this.itemid = itemid;
        this.pid = pid;
    }

}
