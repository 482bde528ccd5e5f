/*
 * Holds one path-search node, with its own and parent positions, three cost values and an id. Its
 * reset seeds all six from one value.
 */
package com.lanbevio.guardGame;

class RoadTile {

   int cur_pos;
   int par_pos;
   int varF,varG,varH;
   int id;
   
   
   public void RoadTile_init(int id) {
      
      cur_pos = (byte)id;
      par_pos = (byte)id;
      
      varF = (byte)id;
      varG = (byte)id;
      varH = (byte)id;
      this.id = (byte)id;
      
   }
}
