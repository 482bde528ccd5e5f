/*
 * Plain record of one script step: who, position, a command and six short parameters.
 */
package com.lanbevio.guardGame;

class Script {

   short who;
   short pos;
   short command;
   short param1;
   short param2;
   short param3;
   short param4;
   short param5;
   short param6;
   
}
