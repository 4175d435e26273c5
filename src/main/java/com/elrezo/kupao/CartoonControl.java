/*
 * Tracks one placed playback of an action from the shared Ani.CGAnimations table, with its own
 * two-element sequence state that the Animation advances. paint draws only when the given layer
 * matches. It draws either at stored coordinates or at a passed point plus offsets, then advances
 * the sequence and decrements showTime each time the sequence returns to all zeros, returning true
 * when showTime hits zero. A negative showTime such as SHOW_FOREVER moves away from zero, so paint
 * does not report the end.
 */
package com.elrezo.kupao;

import javax.microedition.lcdui.Graphics;

public class CartoonControl {

	public static final byte SHOW_ONE_TIME = 1;
	public static final byte SHOW_FOREVER = -1;
	public static final boolean IS_CHANGELESS_XY = true;
	public static final boolean IS_CHANGE_XY = false;
	
	/**
	 * Element 0 is the frame index passed to drawFrameWithNoSuit; both elements at zero mark the
	 * start of a run.
	 */
	public short[] actionSquenceController = new short[2];
	
	short animationId = 0;
	short actionId = 0;
	int showX = -100;
	int showY = -100;
	public int layer = 100;
	int offsetX = 0;
	int offsetY = 0;
	boolean isGetXY;
	public int showTime;

	public CartoonControl(short animation, short action, int x, int y,
						  int offsetx, int offsety, boolean isgetxy,int showtime,int _layer) {
		animationId = animation;
		actionId = action;
		setAction();
		
		showX = x;
		showY = y;
		
		offsetX = offsetx;
		offsetY = offsety;
		isGetXY = isgetxy;
		showTime = showtime;
		layer = _layer;
	}

	public boolean paint(Graphics g, int x, int y,int _layer) {
		boolean isOver=false;
		if(layer==_layer)
		{
			try {
				Animation anim = Ani.CGAnimations[animationId];
				if (isGetXY) {
					anim.drawFrameWithNoSuit(g, actionId,
							actionSquenceController[0], showX, showY, false);
				} else {
					anim.drawFrameWithNoSuit(g, actionId,
							actionSquenceController[0], x + offsetX,
							y + offsetY, false);
				}
			} catch (Exception ex) {
				ex.printStackTrace();
			}
			updateAnimation();
			// Checked after the update, so a run counts when the controller wraps back to all
			// zeros.
			if(isActionOver()) {
				showTime--;
				if(showTime == 0) {
					isOver=true;
				}
			}
		}
		return isOver;
	}

	public void setAction() {
			setAnimationAction();
	}

	public final void setAnimationAction() {
		actionSquenceController[1] = 0;
		actionSquenceController[0] = 0;
	}

	public final boolean isActionOver() {
			return (actionSquenceController[0] == 0 && actionSquenceController[1] == 0);
	}

	public final void updateAnimation() {
		Animation anim = Ani.CGAnimations[animationId];
		anim.updateActionSquenceController(actionId,
				actionSquenceController);
	}

	/**
	 * Reuses this controller for another action and resets its sequence; the offsets and layer are
	 * kept.
	 */
	public final void updataCartoonControl(short animation, short action,
										   int x, int y, boolean isgetxy,int showtime) {
		this.animationId = animation;
		this.actionId = action;
		this.setAction();
		showX = x;
		showY = y;
		isGetXY = isgetxy;
		showTime = showtime;
	}

}
