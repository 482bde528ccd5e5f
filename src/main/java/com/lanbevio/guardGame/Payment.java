/*
 * Bundles the fields of one payment request and its reply. Its reset seeds every int field from
 * one byte-cast value, sets pid to null and passes both 20-byte arrays to szutil.Memset with id.
 */
package com.lanbevio.guardGame;

class Payment {

   int state;
   int sock;
   int command;
   int contentsid;
   int count;
   String pid;
   int giftid;
   int itemno;
   byte[] minno=new byte[20];
   byte[] recver=new byte[20];
   int ret,errno;
   int sendbuf_id, sendbuf_count, recvbuf_id, recvbuf_count;

   
   public void Payment_init(int id) {
      
      state = (byte)id;
      sock = (byte)id;
      command = (byte)id;
      contentsid = (byte)id;
      giftid = (byte)id;
      itemno = (byte)id;
      count = (byte)id;
      ret   = (byte)id;
      errno = (byte)id;
      sendbuf_id    = (byte)id;
      sendbuf_count = (byte)id;
      recvbuf_id    = (byte)id;
      recvbuf_count = (byte)id;
      
      pid = null;
      // The length 20 passed here matches the size both arrays are created with.
      szutil.Memset(minno, id, 20);
      szutil.Memset(recver, id, 20);


   }
}
