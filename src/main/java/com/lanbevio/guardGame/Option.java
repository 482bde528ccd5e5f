/*
 * Holds game options: ten short settings followed by three boolean flags. Option_Byte2Data and
 * Option_Data2Byte move them to and from a 23-byte record, ten 2-byte shorts then three 1-byte
 * flags, and they must list the fields in the same order. Option_init resets every field.
 */
package com.lanbevio.guardGame;

class Option {
   short sound;
   short minimap;
   short vib;
   short speed;
   short regist;
   short helmet;
   short bShowPad;
   short bOriginal;
   short bGraphic;
   short temp3;
   boolean bKtStart;
   boolean bFirstStart;
   boolean bEventItem;

   // always reads from the start of the buffer; the offset argument is not used
   public void Option_Byte2Data(byte[] data, int offset) {
      // Fields are read in declared order: sound at 0, minimap at 2 and so on up to temp3 at 18,
      // then the three flags at 20, 21 and 22.
      this.sound = szutil.szByteToShort(data, 0);
      int pos = 0 + 2;
      this.minimap = szutil.szByteToShort(data, pos);
      pos += 2;
      this.vib = szutil.szByteToShort(data, pos);
      pos += 2;
      this.speed = szutil.szByteToShort(data, pos);
      pos += 2;
      this.regist = szutil.szByteToShort(data, pos);
      pos += 2;
      this.helmet = szutil.szByteToShort(data, pos);
      pos += 2;
      this.bShowPad = szutil.szByteToShort(data, pos);
      pos += 2;
      this.bOriginal = szutil.szByteToShort(data, pos);
      pos += 2;
      this.bGraphic = szutil.szByteToShort(data, pos);
      pos += 2;
      this.temp3 = szutil.szByteToShort(data, pos);
      pos += 2;
      // Flags use the szByteToBool overload that takes the array and a position, one byte each.
      this.bKtStart = szutil.szByteToBool(data, pos);
      pos += 1;
      this.bFirstStart = szutil.szByteToBool(data, pos);
      pos += 1;
      this.bEventItem = szutil.szByteToBool(data, pos);
      // The final pos is 23, the record size, but it is not returned.
      pos += 1;
   }

   // always writes from the start of the buffer; the offset argument is not used
   public void Option_Data2Byte(byte[] data, int offset) {
      // Writes to the same positions the reader uses, so the buffer must hold at least 23 bytes.
      szutil.szShortToBytes(data, 0, this.sound);
      int pos = 0 + 2;
      szutil.szShortToBytes(data, pos, this.minimap);
      pos += 2;
      szutil.szShortToBytes(data, pos, this.vib);
      pos += 2;
      szutil.szShortToBytes(data, pos, this.speed);
      pos += 2;
      szutil.szShortToBytes(data, pos, this.regist);
      pos += 2;
      szutil.szShortToBytes(data, pos, this.helmet);
      pos += 2;
      szutil.szShortToBytes(data, pos, this.bShowPad);
      pos += 2;
      szutil.szShortToBytes(data, pos, this.bOriginal);
      pos += 2;
      szutil.szShortToBytes(data, pos, this.bGraphic);
      pos += 2;
      szutil.szShortToBytes(data, pos, this.temp3);
      pos += 2;
      szutil.szBoolToByte(data, pos, this.bKtStart);
      pos += 1;
      szutil.szBoolToByte(data, pos, this.bFirstStart);
      pos += 1;
      szutil.szBoolToByte(data, pos, this.bEventItem);
      pos += 1;
   }

   /**
    * Shorts get value narrowed to a byte; the three flags are cleared whatever value is.
    */
   public void Option_init(int value) {
      this.sound = (short)((byte)value);
      this.minimap = (short)((byte)value);
      this.vib = (short)((byte)value);
      this.speed = (short)((byte)value);
      this.regist = (short)((byte)value);
      this.helmet = (short)((byte)value);
      this.bShowPad = (short)((byte)value);
      this.bOriginal = (short)((byte)value);
      this.bGraphic = (short)((byte)value);
      this.temp3 = (short)((byte)value);
      this.bKtStart = false;
      this.bFirstStart = false;
      this.bEventItem = false;
   }
}
