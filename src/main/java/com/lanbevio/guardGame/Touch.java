/*
 * Draws an on-screen control layer (a direction pad with a knob, a select button, a skill-set
 * toggle and a rotating ring of skill buttons) and turns touches into key codes sent to
 * MainCanvas. DrawTouch recomputes the eight ring positions into round each frame, and TouchPress
 * hit-tests skills against those positions, so a draw must have run before skill presses can
 * match. TouchPress and TouchDrag send direction codes -1 to -4 and select code -5, and they keep
 * the held direction in touch_key. When select, a skill or the toggle is pressed while a direction
 * is held, a pointer flag makes TouchDrag skip re-sending that direction until another zone is
 * entered. TouchRelease clears the drawn state.
 */
package com.lanbevio.guardGame;

import android.graphics.Matrix;

import com.lanbevio.guard.GlobalClass;
import com.lanbevio.guard.Graphics;
import com.lanbevio.guard.Image;

public class Touch {

	/**
	 * Slot 0 is the pad and 1 the knob, 2 to 5 are shown for up, down, left and right, 6 is the
	 * select button, 7 a ring skill button and 9 the toggle button. 10 plus skillKind is the
	 * toggle icon, and slot 8 is replaced by a scaled select image on each select press.
	 */
	public Image[] touchimg = new Image[21];
	MainCanvas g_MainCanvas;
	Graphics graphics;
	int radius, origin_x, origin_y;
	int WIDTH, HEIGHT;
	/**
	 * These are x,y pairs for the eight ring buttons, filled by DrawTouch. In TouchPress, pair i
	 * and pair i+4 both trigger skill slot i.
	 */
	int[] round = new int[16];
	/**
	 * Base angles in degrees are 30 apart, and the last four are the first four plus 120.
	 * Subtracting a touch_count of 120 therefore moves them onto the first four's spots, e.g.
	 * 300-120 gives 180.
	 */
	int[] angle = { 180, 210, 240, 270, 300, 330, 360, 390 };
	/**
	 * touch_count is the ring's rotation in degrees, stepped by 10 and kept between 0 and 120 by
	 * DrawTouch. touch_key is the last direction code sent, and it starts at 0.
	 */
	int touch_count, touch_index = 1, touch_key;
	int itemID, pointerCount;
	double radian_index;
	Matrix mMatrix = new Matrix();
	float scale = 1.2f;

	public int Move_x, Move_y, touch_x, touch_y;
	public boolean touch_press, touch_UP, touch_DOWN, touch_LEFT, touch_RIGHT;
	boolean touch_SELECT;
	boolean pointerUP, pointerDOWN, pointerLEFT, pointerRIGHT, pointerSELECT;
	/**
	 * This stays -1 until a skill fires, then holds skillKind*4 plus the slot. For example, set 1
	 * with slot 2 gives 6.
	 */
	public int LightEffect = -1;

	public Touch(Graphics g, MainCanvas mc) {
		this.g_MainCanvas = mc;
		this.graphics = g;
		WIDTH = szutil.g_dw;
		HEIGHT = szutil.g_dh;

		for (int i = 0; i < touchimg.length; i++) {
			this.touchimg[i] = Image.createImage("touch/" + i + ".png");
		}
		// This is the centre used for the knob angle: 43 px from the left and 78 px above the
		// bottom. The knob is drawn radius px from it.
		origin_x = 53 - 10;
		origin_y = HEIGHT - 78;
		radius = 20;
	}

	// 绘制
	public void DrawTouch() {
		int adjX = 0;
		{
			int adjW = 0;
			if (GlobalClass.screen_320) {
				adjW = touchimg[9].getWidth();
				adjX = 5;
			}

			// The centre of the select button is also the ring's centre. On 320 screens it is
			// shifted 5 px right.
			int origin_X = (WIDTH - touchimg[6].getWidth() / 2 - 10) + adjX;
			int origin_Y = HEIGHT - touchimg[6].getHeight() / 2 - 10;
			// Points use touch_count before this frame's step below, so the drawn ring lags the
			// counter by one frame. For example, angle 180 at count 0 puts a point 90 px left of
			// the centre.
			for (int i = 0; i < 8; i++) {
				double radian = Math.toRadians(angle[i] - touch_count);
				int x = (int) (origin_X + 90 * Math.cos(radian));
				int y = (int) (origin_Y + 90 * Math.sin(radian));
				round[i * 2] = x;
				round[i * 2 + 1] = y;
			}

			// Direction of the move.
			graphics.drawImage(touchimg[0], 10 + Move_x, HEIGHT
					- touchimg[0].getHeight() - 10 + Move_y);
			// The knob is drawn only after a press or drag has landed on the pad.
			if (touch_press)
				graphics.drawImage(touchimg[1], touch_x, touch_y);
			if (touch_UP)
				graphics.drawImage(touchimg[2], touchimg[0].getWidth() / 2 + 10
						- touchimg[2].getWidth() / 2, HEIGHT
						- touchimg[0].getHeight() - 10 + Move_y);
			if (touch_DOWN)
				graphics.drawImage(touchimg[3], touchimg[0].getWidth() / 2 + 10
						- touchimg[2].getWidth() / 2, HEIGHT
						- touchimg[3].getHeight() - 10 + Move_y);
			if (touch_LEFT)
				graphics.drawImage(touchimg[4], 10 + Move_x, HEIGHT
						- touchimg[0].getHeight() / 2 - 10
						- touchimg[4].getHeight() / 2);
			if (touch_RIGHT)
				graphics.drawImage(touchimg[5], touchimg[0].getWidth() + 10
						- touchimg[5].getWidth() + Move_x, HEIGHT
						- touchimg[0].getHeight() / 2 - 10
						- touchimg[4].getHeight() / 2);

			// Select key.
			if (touch_SELECT) {
				// The scaled copy is centred on the same point as the normal button. Because
				// touch_SELECT is cleared right after, the enlarged image shows for one frame per
				// press.
				mMatrix.reset();
				mMatrix.postScale(scale, scale);

				// Each select press rebuilds slot 8 from slot 6 at 1.2 times size, replacing the
				// image loaded there.
				touchimg[8] = Image.createImage(touchimg[6],
						touchimg[6].getTrueWidth(),
						touchimg[6].getTrueHeight(), mMatrix);

				graphics.drawImage(touchimg[8], WIDTH - touchimg[6].getWidth()
						/ 2 - touchimg[8].getWidth() / 2 - 10, HEIGHT
						- touchimg[6].getHeight() / 2
						- touchimg[8].getHeight() / 2 - 10);
				touch_SELECT = false;
			} else {
				graphics.drawImage(touchimg[6], WIDTH - touchimg[6].getWidth()
						- 10, HEIGHT - touchimg[6].getHeight() - 10);
			}

			// On 320 screens the toggle moves left by its own width, which matches the hit test in
			// TouchPress.
			graphics.drawImage(touchimg[9], WIDTH / 2 + touchimg[9].getWidth()
					- adjW, HEIGHT - touchimg[9].getHeight() - 10);
			// The icon for the current skill set (slot 10 or 11) is centred on the toggle button.
			graphics.drawImage(touchimg[g_MainCanvas.g_hero.skillKind + 10],
					WIDTH
							/ 2
							+ touchimg[9].getWidth()
							+ touchimg[9].getWidth()
							/ 2
							- touchimg[g_MainCanvas.g_hero.skillKind + 10]
									.getWidth() / 2 - adjW, HEIGHT
							- touchimg[9].getHeight() / 2 - 10
							- touchimg[g_MainCanvas.g_hero.skillKind + 10]
									.getHeight() / 2);

			// Set 0 turns the ring back toward count 0 and always shows buttons 0 to 3, plus 4 to
			// 7 during the turn. Set 1 turns toward 120 and always shows 4 to 7, plus 0 to 3
			// during the turn. A toggle thus animates over 12 frames, and any other skillKind
			// draws no ring buttons.
			if (g_MainCanvas.g_hero.skillKind == 0) {
				if (touch_count > 0) {
					touch_count -= 10;
					graphics.drawImage(touchimg[7], round[8], round[9]);
					graphics.drawImage(touchimg[7], round[10], round[11]);
					graphics.drawImage(touchimg[7], round[12], round[13]);
					graphics.drawImage(touchimg[7], round[14], round[15]);
				}
				graphics.drawImage(touchimg[7], round[0], round[1]);
				graphics.drawImage(touchimg[7], round[2], round[3]);
				graphics.drawImage(touchimg[7], round[4], round[5]);
				graphics.drawImage(touchimg[7], round[6], round[7]);
			} else if (g_MainCanvas.g_hero.skillKind == 1) {
				if (touch_count < 120) {
					touch_count += 10;
					graphics.drawImage(touchimg[7], round[0], round[1]);
					graphics.drawImage(touchimg[7], round[2], round[3]);
					graphics.drawImage(touchimg[7], round[4], round[5]);
					graphics.drawImage(touchimg[7], round[6], round[7]);
				}
				graphics.drawImage(touchimg[7], round[8], round[9]);
				graphics.drawImage(touchimg[7], round[10], round[11]);
				graphics.drawImage(touchimg[7], round[12], round[13]);
				graphics.drawImage(touchimg[7], round[14], round[15]);
			}
		}
	}

	/**
	 * This keeps the knob radius px from the origin, pointing at the finger. acos gives 0 to 180
	 * degrees, and the sign of y minus origin_y extends this to -180 to 180. A point equal to the
	 * origin makes distance zero and the angle NaN, so the int casts give touch_x and touch_y of
	 * 0.
	 */
	public void TouchDrag(int x, int y) {
		double radian;
		double distance = Math.sqrt((x - origin_x) * (x - origin_x)
				+ (y - origin_y) * (y - origin_y));
		radian = Math.acos((x - origin_x) / distance) * 180 / Math.PI;
		radian_index = (y >= origin_y) ? radian : -radian;
		radian = Math.toRadians(radian_index);

		// While select is held, the knob keeps its last position.
		if (!pointerSELECT) {
			touch_x = (int) (origin_x + Move_x + radius * Math.cos(radian));
			touch_y = (int) (origin_y + Move_y + radius * Math.sin(radian));
		}

		// UP
		if (x > touchimg[0].getWidth() / 3
				&& x < touchimg[0].getWidth() / 3 * 2 + 10
				&& y > HEIGHT / 2 - 20
				&& y < HEIGHT / 2 + touchimg[0].getHeight() / 3 + 10) {
			// Zones are tested up, right, down, left, and the first match wins. A set pointer flag
			// for the zone returns at once, which also skips the touch_press check at the end.
			if (pointerUP)
				return;
			// The old key is released only when the direction changes. handleKeyPressed is still
			// sent on every drag event inside the zone.
			if (touch_key != -1) {
				g_MainCanvas.handleKeyReleased(0);
				touch_key = -1;
			}
			g_MainCanvas.handleKeyPressed(-1);
			touch_UP = true;
			touch_DOWN = false;
			touch_LEFT = false;
			touch_RIGHT = false;
			// Move shifts the pad image 5 px toward the direction. Entering a zone clears all
			// pointer flags, so later drags in this zone send again.
			Move_y = -5;
			Move_x = 0;
			pointerUP = false;
			pointerDOWN = false;
			pointerLEFT = false;
			pointerRIGHT = false;
		}
		// RIGHT
		else if (x > touchimg[0].getWidth() / 3 * 2
				&& x < touchimg[0].getWidth() * 4 / 3 + 10
				&& y > HEIGHT / 2 + touchimg[0].getHeight() / 3
				&& y < HEIGHT / 2 + touchimg[0].getHeight() / 3 * 2 + 10) {
			if (pointerRIGHT)
				return;
			if (touch_key != -4) {
				g_MainCanvas.handleKeyReleased(0);
				touch_key = -4;
			}
			g_MainCanvas.handleKeyPressed(-4);
			touch_UP = false;
			touch_DOWN = false;
			touch_LEFT = false;
			touch_RIGHT = true;
			Move_x = 5;
			Move_y = 0;
			pointerUP = false;
			pointerDOWN = false;
			pointerLEFT = false;
			pointerRIGHT = false;
		}
		// DOWN
		else if (x > touchimg[0].getWidth() / 3 - 10
				&& x < touchimg[0].getWidth() / 3 * 2 + 10
				&& y > HEIGHT - touchimg[0].getHeight() / 3 - 10 && y < HEIGHT) {
			if (pointerDOWN)
				return;
			if (touch_key != -2) {
				g_MainCanvas.handleKeyReleased(0);
				touch_key = -2;
			}
			g_MainCanvas.handleKeyPressed(-2);
			touch_UP = false;
			touch_DOWN = true;
			touch_LEFT = false;
			touch_RIGHT = false;
			Move_y = 5;
			Move_x = 0;
			pointerUP = false;
			pointerDOWN = false;
			pointerLEFT = false;
			pointerRIGHT = false;
		}
		// LEFT
		else if (x > 0 && x < touchimg[0].getWidth() / 3
				&& y > HEIGHT / 2 + touchimg[0].getHeight() / 3
				&& y < HEIGHT / 2 + touchimg[0].getHeight() / 3 * 2 + 10) {
			if (pointerLEFT)
				return;
			if (touch_key != -3) {
				g_MainCanvas.handleKeyReleased(0);
				touch_key = -3;
			}
			g_MainCanvas.handleKeyPressed(-3);
			touch_UP = false;
			touch_DOWN = false;
			touch_LEFT = true;
			touch_RIGHT = false;
			Move_x = -5;
			Move_y = 0;
			pointerUP = false;
			pointerDOWN = false;
			pointerLEFT = false;
			pointerRIGHT = false;
		}

		// touch_press is only ever set here; TouchRelease clears it.
		if (x > 10 && x < touchimg[0].getWidth() + 10
				&& y > HEIGHT - touchimg[0].getHeight() - 10 && y < HEIGHT) {
			touch_press = true;
		}
	}

	/**
	 * This checks a new touch in priority order: select, the four skill slots, the toggle, then
	 * the direction zones. The first three mark the currently held direction's pointer flag.
	 */
	public void TouchPress(int x, int y) {
		// The hit box covers the last image-width of the screen, 10 px right of where the button
		// is drawn.
		if (x > WIDTH - touchimg[6].getWidth() && x < WIDTH
				&& y > HEIGHT - touchimg[6].getHeight() && y < HEIGHT) {
			// touch_SELECT makes the next DrawTouch show the enlarged button.
			touch_SELECT = true;
			if (touch_key == -1)
				pointerUP = true;
			else if (touch_key == -2)
				pointerDOWN = true;
			else if (touch_key == -3)
				pointerLEFT = true;
			else if (touch_key == -4)
				pointerRIGHT = true;
			pointerSELECT = true;
			g_MainCanvas.handleKeyPressed(-5);
			pointerCount = 0;
			return;
		}

		int adjSkillpos_x = 10;
		// Skill buttons only respond while the ring is not rotating.
		boolean canSkill = !((touch_count < 120 && touch_count > 0) || pointerSELECT);
		// Each slot's hit box is the image-7 rectangle whose top-left corner is ring point i or
		// i+4. A slot therefore responds at either position, whichever set is showing.
		if (canSkill
				&& ((x > round[0] && x < round[0] + touchimg[7].getWidth()
						&& y > round[1] && y < round[1]
						+ touchimg[7].getHeight()) || (x > round[8] && x < round[8]
						+ touchimg[7].getWidth()
						&& y > round[9] && y < round[9]
						+ touchimg[7].getHeight()))) {
			// Skills fire only when the current map's theme value is above 1; otherwise the press
			// does nothing.
			if (szutil.g_maingame.getMapThema(szutil.g_maingame.g_game.mapNo) > 1) {
				szutil.g_maingame
						.handlePlaySkill(0);
				// The light effect packs set and slot together: set 0 gives 0, and set 1 gives 4.
				LightEffect = g_MainCanvas.g_hero.skillKind
						* 4
						+ 0;
				if (touch_key == -1)
					pointerUP = true;
				else if (touch_key == -2)
					pointerDOWN = true;
				else if (touch_key == -3)
					pointerLEFT = true;
				else if (touch_key == -4)
					pointerRIGHT = true;
			}
		}
		else if (canSkill
				&& ((x > round[2] && x < round[2] + touchimg[7].getWidth()
						&& y > round[3] && y < round[3]
						+ touchimg[7].getHeight()) || (x > round[10] && x < round[10]
						+ touchimg[7].getWidth()
						&& y > round[11] && y < round[11]
						+ touchimg[7].getHeight()))) {
			if (szutil.g_maingame.getMapThema(szutil.g_maingame.g_game.mapNo) > 1) {
				szutil.g_maingame
						.handlePlaySkill(1);
				LightEffect = g_MainCanvas.g_hero.skillKind
						* 4
						+ 1;
				if (touch_key == -1)
					pointerUP = true;
				else if (touch_key == -2)
					pointerDOWN = true;
				else if (touch_key == -3)
					pointerLEFT = true;
				else if (touch_key == -4)
					pointerRIGHT = true;
			}
		} else if (canSkill
				&& ((x > round[4] && x < round[4] + touchimg[7].getWidth()
						&& y > round[5] && y < round[5]
						+ touchimg[7].getHeight()) || (x > round[12] && x < round[12]
						+ touchimg[7].getWidth()
						&& y > round[13] && y < round[13]
						+ touchimg[7].getHeight()))) {
			if (szutil.g_maingame.getMapThema(szutil.g_maingame.g_game.mapNo) > 1) {
				szutil.g_maingame
						.handlePlaySkill(2);
				LightEffect = g_MainCanvas.g_hero.skillKind
						* 4
						+ 2;
				if (touch_key == -1)
					pointerUP = true;
				else if (touch_key == -2)
					pointerDOWN = true;
				else if (touch_key == -3)
					pointerLEFT = true;
				else if (touch_key == -4)
					pointerRIGHT = true;
			}
		} else if (canSkill
				&& ((x > round[6] && x < round[6] + touchimg[7].getWidth()
						&& y > round[7] && y < round[7]
						+ touchimg[7].getHeight()) || (x > round[14] && x < round[14]
						+ touchimg[7].getWidth()
						&& y > round[15] && y < round[15]
						+ touchimg[7].getHeight()))) {
			if (szutil.g_maingame.getMapThema(szutil.g_maingame.g_game.mapNo) > 1) {
				szutil.g_maingame
						.handlePlaySkill(3);
				LightEffect = g_MainCanvas.g_hero.skillKind
						* 4
						+ 3;
				if (touch_key == -1)
					pointerUP = true;
				else if (touch_key == -2)
					pointerDOWN = true;
				else if (touch_key == -3)
					pointerLEFT = true;
				else if (touch_key == -4)
					pointerRIGHT = true;
			}
		} else {
			double radian;
			int adjX = 0;
			// On 320 screens the toggle hit box moves left by one button width, as it is drawn.
			if (GlobalClass.screen_320) {
				adjX = touchimg[9].getWidth();
			}

			// adjSkillpos_x is used as a vertical margin here, so the box reaches 10 px above the
			// button's top.
			if ((!pointerSELECT)
					&& x > WIDTH / 2 + touchimg[9].getWidth() - adjX
					&& x < WIDTH / 2 + touchimg[9].getWidth() * 2 - adjX
					&& y > HEIGHT - touchimg[9].getHeight() - adjSkillpos_x
					&& y < HEIGHT) {
				// This flips between 0 and 1, and any other value becomes 1. The flip makes
				// DrawTouch rotate the ring.
				g_MainCanvas.g_hero.skillKind = (short) ((g_MainCanvas.g_hero.skillKind == 1) ? 0
						: 1);
				if (touch_key == -1)
					pointerUP = true;
				else if (touch_key == -2)
					pointerDOWN = true;
				else if (touch_key == -3)
					pointerLEFT = true;
				else if (touch_key == -4)
					pointerRIGHT = true;
				return;
			}

			// This uses the same angle maths as TouchDrag, so the knob is placed before the zone
			// is known.
			double distance = Math.sqrt((x - origin_x) * (x - origin_x)
					+ (y - origin_y) * (y - origin_y));
			radian = Math.acos((x - origin_x) / distance) * 180 / Math.PI;
			radian_index = (y >= origin_y) ? radian : -radian;
			radian = Math.toRadians(radian_index);

			// UP
			if (x > touchimg[0].getWidth() / 3
					&& x < touchimg[0].getWidth() / 3 * 2 + 10
					&& y > HEIGHT / 2 - 10
					&& y < HEIGHT / 2 + touchimg[0].getHeight() / 3 + 10) {
				// Press zones are tested up, down, left, right. Unlike TouchDrag, no release is
				// sent, and touch_key is overwritten without comparison.
				touch_press = true;
				Move_y = -5;
				Move_x = 0;
				touch_x = (int) (origin_x + Move_x + radius * Math.cos(radian));
				touch_y = (int) (origin_y + Move_y + radius * Math.sin(radian));
				g_MainCanvas.handleKeyPressed(-1);
				touch_key = -1;
				touch_UP = true;
				pointerUP = false;
				pointerDOWN = false;
				pointerLEFT = false;
				pointerRIGHT = false;
			}
			// DOWN
			else if (x > touchimg[0].getWidth() / 3 - 10
					&& x < touchimg[0].getWidth() / 3 * 2 + 10
					&& y > HEIGHT - touchimg[0].getHeight() / 3 - 10
					&& y < HEIGHT) {
				touch_press = true;
				Move_y = 5;
				Move_x = 0;
				touch_x = (int) (origin_x + Move_x + radius * Math.cos(radian));
				touch_y = (int) (origin_y + Move_y + radius * Math.sin(radian));
				g_MainCanvas.handleKeyPressed(-2);
				touch_key = -2;
				touch_DOWN = true;
				pointerUP = false;
				pointerDOWN = false;
				pointerLEFT = false;
				pointerRIGHT = false;
			}
			// LEFT
			else if (x > 0
					&& x < touchimg[0].getWidth() / 3
					&& y > HEIGHT / 2 + touchimg[0].getHeight() / 3
					&& y < HEIGHT / 2 + touchimg[0].getHeight() / 3 * 2 + 10) {
				touch_press = true;
				Move_x = -5;
				Move_y = 0;
				touch_x = (int) (origin_x + Move_x + radius * Math.cos(radian));
				touch_y = (int) (origin_y + Move_y + radius * Math.sin(radian));
				g_MainCanvas.handleKeyPressed(-3);
				touch_key = -3;
				touch_LEFT = true;
				pointerUP = false;
				pointerDOWN = false;
				pointerLEFT = false;
				pointerRIGHT = false;
			}
			// RIGHT
			else if (x > touchimg[0].getWidth() / 3 * 2
					&& x < touchimg[0].getWidth() * 4 / 3
					&& y > HEIGHT / 2 + touchimg[0].getHeight() / 3
					&& y < HEIGHT / 2 + touchimg[0].getHeight() / 3 * 2 + 10) {
				touch_press = true;
				Move_x = 5;
				Move_y = 0;
				touch_x = (int) (origin_x + Move_x + radius * Math.cos(radian));
				touch_y = (int) (origin_y + Move_y + radius * Math.sin(radian));
				g_MainCanvas.handleKeyPressed(-4);
				touch_key = -4;
				touch_RIGHT = true;
				pointerUP = false;
				pointerDOWN = false;
				pointerLEFT = false;
				pointerRIGHT = false;
			}
		}
	}

	/**
	 * This resets the pad, the knob and the select drawing state. touch_key and the four direction
	 * pointer flags are left unchanged, and no key release goes to MainCanvas.
	 */
	public void TouchRelease(int x, int y) {
		touch_press = false;
		touch_UP = false;
		touch_DOWN = false;
		touch_LEFT = false;
		touch_RIGHT = false;
		touch_x = 0;
		touch_y = 0;
		touch_SELECT = false;
		Move_x = 0;
		Move_y = 0;

		if (pointerSELECT)
			pointerSELECT = false;
	}
}
