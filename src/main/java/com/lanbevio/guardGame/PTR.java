/*
 * Pairs a byte buffer with an int buffer id.
 */
package com.lanbevio.guardGame;

class PTR {
   byte[] m_pBuff;
   int m_BuffID;
}
