/*
 * Plays a frame animation taken from an image array or from a horizontal strip cut into
 * equal-width frames, and can also slide its position toward a target, ease a zoom factor and add
 * a vertical shake. setActStart turns playback on. Each logic tick then advances movement, zoom
 * and the frame counter, and paintEffect draws the current frame with the shake offset. The
 * paintEffect overloads without coordinates draw at curPosX/curPosY and call logic themselves, so
 * those callers should not also call logic. Playback switches itself off after actCountNum full
 * loops unless that count is -1.
 */
package com.elrezo.kupao;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class CLEffect {

	private Image texture = null;
	/**
	 * Number of logic ticks each frame stays on screen; 1 moves to the next frame on every tick.
	 */
	private int FRAME_DELAY_TIME = 1;
	private Image modules[] = null;
	public int actIndex;
	private int frameDelayTime;
	private int actNum = 1;
	/**
	 * Full loops to play before isShowAct clears; -1 loops until stopped from outside.
	 */
	private int actCountNum = 1;
	/**
	 * Loop count already reported by isActionOver, so each loop is reported once.
	 */
	private int preActCount;
	private int curActCount = 0;
	private boolean curFlipX = false;
	private int curAnchor = Graphics.HCENTER | Graphics.VCENTER;
	private final boolean loadAllModuls = true;

	public boolean isShowAct = false;

	private int bornX, bornY, endX, endY;

	public int curPosX, curPosY;

	private int moveStep, curMoveStep;

	private int moveVx, moveVy;

	public float zoom;

	private float endZoom, zoomV;

	private int moveZoomStep;

	private float degrees, endDegrees, degreesV;

	private int moveDegreesStep;

	public static final int MOVE_TYPE_REPEAT = 0;

	public static final int MOVE_TYPE_CIRCLE = 1;

	public static final int MOVE_TYOE_NUM = -1;

	private int curMoveType = -1;

	private boolean isShake = false;

	private int SHACK_FRAME_DELAY = 1;

	private int shackFrameTime = 1;

	private int shakeSwing = 3;

	private boolean shakeUp = false;

	public CLEffect(Image img) {

		zoom = 1.0f;
		endZoom = 1.0f;
		degrees = 0;
		endDegrees = 0;

		texture = img;
		// The whole image is the one frame.
		setActNum(1);

	}

	public CLEffect(Image[] imgs) {

		zoom = 1.0f;
		endZoom = 1.0f;
		degrees = 0;
		endDegrees = 0;

		actNum = imgs.length;

		modules = imgs;

	}

	public CLEffect(Image img, int _actNum) {

		zoom = 1.0f;
		endZoom = 1.0f;
		degrees = 0;
		endDegrees = 0;

		texture = img;

		setActNum(_actNum);

	}

	public CLEffect() {

		zoom = 1.0f;
		endZoom = 1.0f;
		degrees = 0;
		endDegrees = 0;

	}

	/**
	 * Cuts the strip into num equal slices and then drops the strip reference. For example, a
	 * 120-pixel-wide strip with num 4 gives frames at x 0, 30, 60 and 90, each 30 wide. Integer
	 * division discards any leftover columns.
	 */
	private void setActNum(int num) {
		paopao.luolikuaipaoStand();

		actNum = num;

		modules = new Image[actNum];

		// split the strip texture into equal-width frames
		for (int i = 0; i < actNum; ++i) {

			modules[i] = Image.createImage(texture, texture.getWidth()
					/ actNum * i, 0, texture.getWidth() / actNum, texture
					.getHeight(), 10);

		}

		texture = null;

	}

	public void setframeDelay(int Count) {

		FRAME_DELAY_TIME = Count;

	}

	public void logic() {
		paopao.luolikuaipaoStand();

		if (!isShowAct)
			return;

		moveLogic();

		zoomLogic();

		++frameDelayTime;
		if (frameDelayTime < FRAME_DELAY_TIME)
			return;
		frameDelayTime = 0;

		// Wrapping past the last frame counts one finished loop. With actCountNum 2, playback
		// stops as the second loop wraps, and actIndex still returns to 0 below.
		if ((actIndex + 1) >= actNum) {

			++curActCount;

			if (curActCount >= actCountNum && actCountNum != -1) {

				isShowAct = false;

			}

		}

		actIndex = ((actIndex + 1) >= actNum) ? 0 : actIndex + 1;

	}

	public void paintEffect(Graphics g, int showX, int showY, boolean flipX,
			int anchor) {
		paopao.luolikuaipaoStand();

		if (!isShowAct)
			return;

		int shackY = shackLogic();

		// flipX selects transform 2 and otherwise 0 is passed through to drawRegion.
		int type = (flipX) ? 2 : 0;

		drawImage(g, modules[actIndex], 0, 0, modules[actIndex].getWidth(),
				modules[actIndex].getHeight(), showX, showY + shackY,
				anchor, type, zoom, degrees);

	}

	public static final void drawImage(Graphics g, Image image, int sX, int sY,
									   int width, int height, int showX, int showY, int anchor, int type,
									   float zoom, float degrees) {

		g.drawRegion(image, sX, sY, width, height, type, showX, showY, anchor,zoom, degrees);

	}

	public void paintEffect(Graphics g, int showX, int showY, boolean flipX) {
		paopao.luolikuaipaoStand();

		paintEffect(g, showX, showY, flipX, curAnchor);

	}

	public void paintEffect(Graphics g, int showX, int showY) {
		paopao.luolikuaipaoStand();

		paintEffect(g, showX, showY, curFlipX, curAnchor);

	}

	public void paintEffect(Graphics g, int showX, int showY, int anchor) {
		paopao.luolikuaipaoStand();

		paintEffect(g, showX, showY, curFlipX, anchor);

	}

	/**
	 * Draws at the tracked position and then advances one tick, so this overload alone drives the
	 * effect.
	 */
	public void paintEffect(Graphics g) {
		paopao.luolikuaipaoStand();

		if (!isShowAct)
			return;
		paintEffect(g, curPosX, curPosY);

		logic();

	}

	public void paintEffect(Graphics g, int anchor) {
		paopao.luolikuaipaoStand();

		if (!isShowAct)
			return;
		paintEffect(g, curPosX, curPosY, anchor);

		logic();

	}

	public void setActStart() {
		paopao.luolikuaipaoStand();

		isShowAct = true;
		frameDelayTime = actIndex = preActCount = curActCount = 0;

	}

	public void setActionCountNum(int count) {
		paopao.luolikuaipaoStand();

		actCountNum = count;

	}

	public int getActionCount() {
		paopao.luolikuaipaoStand();

		return curActCount;

	}

	public boolean isMoveEnd() {
		paopao.luolikuaipaoStand();

		return (curPosX == endX && curPosY == endY);

	}

	/**
	 * Returns true once per finished loop, and only when polled right after the wrap, with
	 * actIndex and frameDelayTime both 0. Recording the loop in preActCount makes later calls
	 * return false until the next loop.
	 */
	public boolean isActionOver() {
		paopao.luolikuaipaoStand();

		boolean isPlayOnce = false;

		if ((preActCount + 1) == curActCount && actIndex == 0
				&& frameDelayTime == 0) {
			preActCount = curActCount;
			isPlayOnce = true;
		}
		return isPlayOnce;

	}

	public void setXY(int x, int y) {
		paopao.luolikuaipaoStand();

		bornX = curPosX = endX = x;
		bornY = curPosY = endY = y;
		curMoveType = -1;
		moveStep = 0;
		curMoveStep = 0;

	}

	public void setXY(int endx, int endy, int bornx, int borny, int movestep) {
		paopao.luolikuaipaoStand();

		bornX = curPosX = bornx;
		bornY = curPosY = borny;
		endX = endx;
		endY = endy;
		moveStep = curMoveStep = movestep;

		// Velocity uses integer division. Moving from 0 to 10 in 3 steps gives 3 per step, so the
		// position goes 3, 6, and then moveLogic snaps it to 10 on the last step.
		moveVx = (endX - curPosX) / curMoveStep;
		moveVy = (endY - curPosY) / curMoveStep;

	}

	public void setXY(int endx, int endy, int bornx, int borny, int movestep,
			int ismovetype) {
		paopao.luolikuaipaoStand();

		setXY(endx, endy, bornx, borny, movestep);
		setMoveType(ismovetype);

	}

	public void setMoveType(int ismovetype) {
		paopao.luolikuaipaoStand();

		curMoveType = ismovetype;

	}

	public void setEndPos(int endx, int endy, int movestep) {
		paopao.luolikuaipaoStand();

		endX = endx;
		endY = endy;
		moveStep = curMoveStep = movestep;

		moveVx = (endX - curPosX) / curMoveStep;
		moveVy = (endY - curPosY) / curMoveStep;

	}

	/**
	 * On arrival, REPEAT restarts from the born point toward the same end, and CIRCLE swaps born
	 * and end so the effect goes back and forth. Any other type stops at the end.
	 */
	private void moveLogic() {
		paopao.luolikuaipaoStand();

		if (curMoveStep <= 0)
			return;
		--curMoveStep;

		curPosX += moveVx;
		curPosY += moveVy;

		if (curMoveStep <= 0) {

			curPosX = endX;
			curPosY = endY;

			switch (curMoveType) {
			case MOVE_TYPE_REPEAT:

				// Here curPosX equals endX, so the target is unchanged while the position jumps
				// back to bornX/bornY.
				setXY(curPosX, curPosY, bornX, bornY, moveStep,
						MOVE_TYPE_REPEAT);

				break;
			case MOVE_TYPE_CIRCLE:

				setXY(bornX, bornY, curPosX, curPosY, moveStep,
						MOVE_TYPE_CIRCLE);

				break;
			default:

				break;
			}

		}

	}

	public void setZoom(float startzoom, float endzoom, int step) {
		paopao.luolikuaipaoStand();

		zoom = startzoom;
		endZoom = endzoom;
		moveZoomStep = step;

		// The per-tick increment; the last step sets zoom to endZoom exactly, which removes float
		// rounding drift.
		zoomV = (endZoom - zoom) / moveZoomStep;

	}

	private void zoomLogic() {
		paopao.luolikuaipaoMove();

		if (moveZoomStep <= 0) {

			return;

		}

		--moveZoomStep;

		if (zoom != endZoom) {

			zoom += zoomV;

		}

		if (moveZoomStep <= 0) {

			zoom = endZoom;

		}

	}

	public void setDegrees(float startDegress, float endDegress, int step) {
		paopao.luolikuaipaoMove();

		degrees = startDegress;
		endDegrees = endDegress;
		moveDegreesStep = step;

		degreesV = (endDegrees - degrees) / moveDegreesStep;

	}

	/**
	 * Works like zoomLogic for rotation, but logic does not call it, so the caller must tick it.
	 */
	public void degreesLogic() {
		paopao.luolikuaipaoMove();

		if (moveDegreesStep <= 0) {

			return;

		}

		--moveDegreesStep;

		if (degrees != endDegrees) {

			degrees += degreesV;

		}

		if (moveDegreesStep <= 0) {

			degrees = endDegrees;

		}

	}

	public void setShake(boolean shake, int swing, int delay) {
		paopao.luolikuaipaoMove();

		setShake(shake, swing);
		SHACK_FRAME_DELAY = delay;

		shackFrameTime = delay;

	}

	public void setShake(boolean shake, int swing) {
		paopao.luolikuaipaoMove();

		setShake(shake);
		shakeSwing = swing;

	}

	public void setShake(boolean shake) {
		paopao.luolikuaipaoMove();

		isShake = shake;

	}

	/**
	 * Returns +shakeSwing or -shakeSwing and flips the sign every SHACK_FRAME_DELAY calls. With
	 * swing 3 and delay 2 the results run 3, 3, -3, -3, 3 and so on. It is called once per paint.
	 */
	public int shackLogic() {
		paopao.luolikuaipaoMove();

		int shackY = 0;

		if (isShake) {

			if (shakeUp) {

				shackY = -shakeSwing;

			} else {

				shackY = shakeSwing;

			}

		}

		// the shake phase keeps toggling even while shaking is off
		--shackFrameTime;

		if (shackFrameTime <= 0) {

			shackFrameTime = SHACK_FRAME_DELAY;
			shakeUp = !shakeUp;

		}

		return shackY;

	}

	public void destory() {
		paopao.luolikuaipaoMove();

		texture = null;
		modules = null;

	}

}
