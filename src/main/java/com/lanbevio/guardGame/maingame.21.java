package com.lanbevio.guardGame;

import android.content.SharedPreferences;
import com.lanbevio.guard.MainActivity;

class maingame
{
    AniCount	g_ani;
    TempSave	g_temp;
    MySprite	g_sprGameOver;
    MainCanvas	pMC;

    // Game-over screen: draws the option menu, revives the hero once a revive item has been
    // bought, and returns to the main menu after the load countdown.
    void		drawGameOver()
    {
        String[]	g_gameOverOp =
                {
                        "使用复活卷",
                        "读取存档",
                        "返回到主菜单"
                };
        int			i;
        int			y0		= szutil.g_grp.hh - 58;
        pMC.draw_BG();
        if(pMC.g_menu.depth == 0)
        {
            // A value of 1 in billing slot 8 marks a bought revive; it refills hp and mp, then
            // clears the slot so one purchase revives only once.
            if(MainActivity.billing[8] == 1)
            {
                releaseScreenShot();
                g_ani.zoomState = 0;
                pMC.g_gameState = 25;
                pMC.g_hero.hp = pMC.g_hero.maxhp;
                pMC.g_hero.mp = pMC.g_hero.maxmp;
                pMC.g_hero.action = 3;
                g_temp.reCount = 45;
                MainActivity.billing[8] = 0;
                // Also writes the cleared slot under "guard_key8", so the used revive stays spent
                // after a restart.
                SharedPreferences.Editor editor = MainActivity.settings.edit();
                editor.putInt("guard_key8", 0);
                editor.commit();
            }
            szutil.szDrawSpriteFrame(g_sprGameOver, szutil.g_grp.hw, szutil.g_grp.hh, 0, 0, 0, szutil.g_grp.mainscreen);
            // Option backgrounds sit 26 px apart, each 3 px above its text row (hh-42 over hh-39).
            szutil.szDrawSpriteFrame(g_sprGameOver, szutil.g_grp.hw, szutil.g_grp.hh - 42, 0, 0, 3, szutil.g_grp.mainscreen);
            szutil.szDrawSpriteFrame(g_sprGameOver, szutil.g_grp.hw, szutil.g_grp.hh - 16, 0, 0, 3, szutil.g_grp.mainscreen);
            szutil.szDrawSpriteFrame(g_sprGameOver, szutil.g_grp.hw, szutil.g_grp.hh + 10, 0, 0, 3, szutil.g_grp.mainscreen);
            szutil.szSetColor(0x88, 0x88, 0x88);
            for(i = 0;i < g_gameOverOp.length;i++)
            {
                if(i == pMC.g_menu.cursor1)
                {
                    szutil.szSetColor(0xff, 0xff, 0xff);
                    szutil.szDrawSpriteFrame(g_sprGameOver, szutil.g_grp.hw, szutil.g_grp.hh, 0, 1, i + 1, szutil.g_grp.mainscreen);
                }
                else
                {
                    szutil.szSetColor(0x88, 0x88, 0x88);
                }
                // Rows fall at hh-39, hh-13 and hh+13.
                szutil.szDrawString(g_gameOverOp[i], szutil.g_grp.hw, szutil.g_grp.hh - 39 + i * 26, 2, szutil.g_grp.mainscreen);
            }
        }
        else if(pMC.g_menu.depth == 1)
        {
            // Leaves for the main menu only on the frame the countdown reaches zero.
            if(--g_ani.load == 0)
            {
                szutil.g_grp.zoom = 100;
                g_ani.zoomState = 0;
                releaseScreenShot();
                releaseStateInGame(25);
                pMC.goMainMenu();
            }
        }
    }
}
