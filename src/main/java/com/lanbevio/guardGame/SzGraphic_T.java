/*
 * Groups display state: the size pairs dw,dh and hw,hh, bpp and zoom, plus several Graphics
 * contexts and an MGraphics in mapscreen.
 */
package com.lanbevio.guardGame;

import com.lanbevio.guard.Graphics;

class SzGraphic_T {

   int dw,dh;
   int hw,hh;
   int bpp;

   Graphics grpctx;
   int zoom;
   MGraphics mapscreen;
   Graphics widescreen;

   Graphics mainscreen;
   Graphics screenShot;
   Graphics screen;
}
