/*
 * Callbacks a game implements: pause and resume, per-frame Update and Render, back and menu, sound
 * control, pointer events and its speed.
 */
package com.lanbevio.guard;

public interface MainGame 
{
	public void OnPause();
	public void OnResume();
	public void Update();
	
	public void Render();
	
	public void OnBack();
	
	public void UpdateSound(int nSoundID);
	
	public void StopAllSound();
	
	public void pointerMove(int X, int Y);
	public void pointerPressed(int X, int Y);
	public void pointerReleased(int X, int Y);
	public void onMenu();
	
	public int GetGameSpeed();
}
