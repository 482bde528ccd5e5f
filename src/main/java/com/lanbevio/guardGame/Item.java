/*
 * Describes one item kind, holding its icon, use requirements, stat values, prices and text fields
 * as plain fields with no behaviour of its own.
 */
package com.lanbevio.guardGame;

class Item {
   short icon;
   short grade;
   short mail;
   short usejob;
   short uselevel;
   short str;
   short sta;
   short dex;
   short intel;
   short socket;
   short attack;
   short defense;
   short build;
   short useItem;
   short shopItem;
   short randOption;
   short setid;
   short id;
   short kind;
   short reSell;
   int buyPrice;
   int sellPrice;
   int gamble;
   String name;
   String description;
   String reName;
}
