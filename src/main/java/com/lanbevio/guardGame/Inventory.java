/*
 * Keeps a 24-slot item inventory as parallel arrays indexed by slot, so index i of every array
 * describes the same slot. Byte2Data and Data2Byte read and write the whole inventory to a byte
 * buffer in one fixed layout, and each returns the number of bytes used so a caller can place
 * further records after it; the two must change together. Inventory_copy duplicates another
 * inventory into this one, and Inventory_init resets every slot.
 */
package com.lanbevio.guardGame;

class Inventory {
   short count;
   boolean bOpen;
   /**
    * Every per-slot array has 24 entries, and the loops below use the literal 24, so resizing
    * means changing all of them together.
    */
   short[] grade = new short[24];
   short[] str = new short[24];
   short[] dex = new short[24];
   short[] sta = new short[24];
   short[] intel = new short[24];
   short[] id = new short[24];
   short[] cnt = new short[24];
   /**
    * Three rune entries per slot; rune, mune and sequence share the same [slot][k] index.
    */
   short[][] rune = new short[24][3];
   short[][] mune = new short[24][3];
   short[][] sequence = new short[24][3];
   short[] runeCount = new short[24];
   short[] socket = new short[24];
   boolean[] equiped = new boolean[24];
   boolean[] bConfirm = new boolean[24];
   String[] reName = new String[24];

   /**
    * Layout from offset: one bOpen byte, a 2-byte count, then 24 slot records of two flag bytes,
    * nine shorts, three triples of shorts and a length-prefixed name. With no names each slot
    * takes 2 + 18 + 18 + 2 = 40 bytes, so the call consumes 3 + 24 * 40 = 963 bytes and returns
    * 963.
    */
   public int Byte2Data(byte[] data, int offset) {
      int next = offset + 1;
      this.bOpen = szutil.szByteToBool(data[offset]);
      this.count = szutil.szByteToShort(data, next);
      int pos = next + 2;

      // pos runs on through every slot, and slot k starts only after slot k-1's variable-length
      // name, so once any name is present a slot's position can't be found by multiplying.
      for(int slot = 0; slot < 24; ++slot) {
         boolean[] flags = this.equiped;
         int n = pos + 1;
         flags[slot] = szutil.szByteToBool(data[pos]);
         flags = this.bConfirm;
         pos = n + 1;
         flags[slot] = szutil.szByteToBool(data[n]);
         this.grade[slot] = szutil.szByteToShort(data, pos);
         pos += 2;
         this.str[slot] = szutil.szByteToShort(data, pos);
         pos += 2;
         this.dex[slot] = szutil.szByteToShort(data, pos);
         pos += 2;
         this.sta[slot] = szutil.szByteToShort(data, pos);
         pos += 2;
         this.intel[slot] = szutil.szByteToShort(data, pos);
         pos += 2;
         this.id[slot] = szutil.szByteToShort(data, pos);
         pos += 2;
         this.cnt[slot] = szutil.szByteToShort(data, pos);
         pos += 2;
         this.runeCount[slot] = szutil.szByteToShort(data, pos);
         pos += 2;
         this.socket[slot] = szutil.szByteToShort(data, pos);
         pos += 2;

         // The three rune entries are interleaved per index: rune, mune and sequence for k = 0,
         // then the same for k = 1 and k = 2.
         for(n = 0; n < 3; ++n) {
            this.rune[slot][n] = szutil.szByteToShort(data, pos);
            pos += 2;
            this.mune[slot][n] = szutil.szByteToShort(data, pos);
            pos += 2;
            this.sequence[slot][n] = szutil.szByteToShort(data, pos);
            pos += 2;
         }

         // renamed item name: 2-byte length followed by UTF-8 bytes
         try {
            n = szutil.szByteToShort(data, pos);
            pos += 2;
            // A length of zero or less reads no name bytes and leaves reName[slot] as it was; it
            // is not set to null.
            if (n > 0) {
               byte[] nameBytes = new byte[n];
               System.arraycopy(data, pos, nameBytes, 0, n);
               this.reName[slot] = new String(nameBytes, "UTF-8");
               pos += n;
            }
         } catch (Exception e) {
            // A failure in this block, such as the buffer ending before the name bytes, is printed
            // and the loop goes on to the next slot; by then pos includes the 2 length bytes but
            // not the name.
            e.printStackTrace();
         }
      }

      // Bytes consumed from offset, for callers that go on reading after this record.
      return pos - offset;
   }

   /**
    * Writes exactly the layout Byte2Data reads, field by field, so the buffer needs room for 963
    * bytes plus every name's UTF-8 length after offset.
    */
   public int Data2Byte(byte[] data, int offset) {
      int pos = offset + 1;
      data[offset] = szutil.szBoolToByte(this.bOpen);
      szutil.szShortToBytes(data, pos, this.count);
      pos += 2;

      for(int slot = 0; slot < 24; ++slot) {
         int n = pos + 1;
         data[pos] = szutil.szBoolToByte(this.equiped[slot]);
         pos = n + 1;
         data[n] = szutil.szBoolToByte(this.bConfirm[slot]);
         szutil.szShortToBytes(data, pos, this.grade[slot]);
         pos += 2;
         szutil.szShortToBytes(data, pos, this.str[slot]);
         pos += 2;
         szutil.szShortToBytes(data, pos, this.dex[slot]);
         pos += 2;
         szutil.szShortToBytes(data, pos, this.sta[slot]);
         pos += 2;
         szutil.szShortToBytes(data, pos, this.intel[slot]);
         pos += 2;
         szutil.szShortToBytes(data, pos, this.id[slot]);
         pos += 2;
         szutil.szShortToBytes(data, pos, this.cnt[slot]);
         pos += 2;
         szutil.szShortToBytes(data, pos, this.runeCount[slot]);
         pos += 2;
         szutil.szShortToBytes(data, pos, this.socket[slot]);
         pos += 2;

         for(n = 0; n < 3; ++n) {
            szutil.szShortToBytes(data, pos, this.rune[slot][n]);
            pos += 2;
            szutil.szShortToBytes(data, pos, this.mune[slot][n]);
            pos += 2;
            szutil.szShortToBytes(data, pos, this.sequence[slot][n]);
            pos += 2;
         }

         try {
            // Null and empty names are both written as length 0, so after a round trip Byte2Data
            // leaves that slot's reName unchanged rather than restoring an empty string.
            if (this.reName[slot] == null) {
               szutil.szShortToBytes(data, pos, (short)0);
               pos += 2;
            } else {
               // The short cast bounds the prefix: a name of 32768 to 65535 UTF-8 bytes turns
               // negative here and takes the length-0 branch.
               short length = (short)this.reName[slot].getBytes("UTF-8").length;
               if (length > 0) {
                  szutil.szShortToBytes(data, pos, length);
                  pos += 2;
                  System.arraycopy(this.reName[slot].getBytes("UTF-8"), 0, data, pos, length);
                  pos += length;
               } else {
                  szutil.szShortToBytes(data, pos, (short)0);
                  pos += 2;
               }
            }
         } catch (Exception e) {
            e.printStackTrace();
         }
      }

      // Bytes written, which equals what Byte2Data consumes for the same contents.
      return pos - offset;
   }

   /**
    * Copies element by element into this object's own arrays, so the two inventories share no
    * arrays afterwards; only the reName String references are shared.
    */
   public void Inventory_copy(Inventory other) {
      this.count = other.count;
      this.bOpen = other.bOpen;

      for(int i = 0; i < 24; ++i) {
         this.grade[i] = other.grade[i];
         this.str[i] = other.str[i];
         this.dex[i] = other.dex[i];
         this.sta[i] = other.sta[i];
         this.intel[i] = other.intel[i];
         this.id[i] = other.id[i];
         this.cnt[i] = other.cnt[i];

         for(int j = 0; j < 3; ++j) {
            this.rune[i][j] = other.rune[i][j];
            this.mune[i][j] = other.mune[i][j];
            this.sequence[i][j] = other.sequence[i][j];
         }

         this.runeCount[i] = other.runeCount[i];
         this.socket[i] = other.socket[i];
         this.equiped[i] = other.equiped[i];
         this.bConfirm[i] = other.bConfirm[i];
         this.reName[i] = other.reName[i];
      }

   }

   /**
    * Numeric fields get value narrowed to a byte, so Inventory_init(0) zeroes them all; flags are
    * cleared and names set to null, which Data2Byte writes as length 0.
    */
   public void Inventory_init(int value) {
      this.count = (short)((byte)value);
      this.bOpen = false;

      for(int i = 0; i < 24; ++i) {
         this.grade[i] = (short)((byte)value);
         this.str[i] = (short)((byte)value);
         this.dex[i] = (short)((byte)value);
         this.sta[i] = (short)((byte)value);
         this.intel[i] = (short)((byte)value);
         this.id[i] = (short)((byte)value);
         this.cnt[i] = (short)((byte)value);

         for(int j = 0; j < 3; ++j) {
            this.rune[i][j] = (short)((byte)value);
            this.mune[i][j] = (short)((byte)value);
            this.sequence[i][j] = (short)((byte)value);
         }

         this.runeCount[i] = (short)((byte)value);
         this.socket[i] = (short)((byte)value);
         this.equiped[i] = false;
         this.bConfirm[i] = false;
         this.reName[i] = null;
      }

   }
}
