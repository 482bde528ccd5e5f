/*
 * A plain holder of frame counters, timers and values for events, shake, the eat display and the
 * quest list, with no methods. Every field starts at Java's default of zero, false or null until
 * other code sets it.
 */
package com.lanbevio.guardGame;

class AniCount
{
    int load;
    int prevFrame;
    short dashDelay;
    int heroFrame;
    int heroMaxFrame;
    int mapSprFrame;
    int endingCount;
    int dashStartX;
    int dashStartY;
    int notFrame;
    int questFrame;
    int levelupFrame;
    int levelupFrame2;
    int levelupMax;
    short delayState;
    short eventBlack;
    short eventBlur;
    int maxEffFrame;
    boolean bMakeScreen;
    String eventSnd;
    int eventTerm1;
    int eventTerm2;
    int eventFrame1;
    int eventFrame2;
    boolean bBeachEffet;
    int beach;
    short shake;
    short shakeValue;
    int shakeDist;
    short shakepos;
    /**
     * eventTerm and eventFrame have three entries each, apart from the separate eventTerm1/2 and
     * eventFrame1/2 fields.
     */
    int eventTerm[] = new int[3];
    int eventFrame[] = new int[3];
    short eatScrTerm;
    short eatScrKind;
    /**
     * eatName, eatTerm and eatId each have three slots, and eatName entries stay null until
     * assigned.
     */
    String eatName[] = new String[3];
    short eatCount;
    short eatTerm[] = new short[3];
    short eatId[] = new short[3];
    int key_term;
    String qListName;
    String qListSubject;
    short qListTerm;
    short qListComplete;
    short curLoading;
    boolean bKeyFast;
    short zoomState;
    short skillWarming;
    short tog_skill;
    short finger;

}
