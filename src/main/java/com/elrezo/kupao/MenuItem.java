/*
 * Implements a touchable image button that has normal, selected and locked looks, plus static
 * helpers that drive arrays of buttons and one two-button prompt dialog. Press and release events
 * are hit-tested against a box centred on the current position. paint draws the item with an
 * optional vertical shake and press effect, and then advances a step-based motion. Releasing the
 * button with a callback set starts a reverse move, and the callback fires only when that move
 * finishes, so the caller must keep calling paint for it to arrive.
 */
package com.elrezo.kupao;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class MenuItem {
	private Image imgNormal;
	private Image imgSelected;
	private Image imgLock;
	private float selectZoom = 1.0f;
	/**
	 * Holds x, y, width and height of the normal image's region in its source. Only the width and
	 * height feed the hit box.
	 */
	private short[] rect = new short[4];
	private int posX, posY;
	private boolean isTouchOn = false;
	private boolean isSelected = false;
	private boolean isLock = false;
	private int moveVx, moveVy;
	/**
	 * moveStep is the step count of the current motion and is reused when it repeats. curMoveStep
	 * counts down to -1, and -1 means idle.
	 */
	private int moveStep = -1;
	private int curMoveStep = -1;
	/**
	 * bornX/bornY are the start of the current motion and endX/endY are its target.
	 */
	private int bornX, bornY;
	private int endX, endY;
	public static final int MOVE_TYOE_NUM = -1;
	public static final int MOVE_TYPE_REPEAT = 0;
	public static final int MOVE_TYPE_CIRCLE = 1;
	private int curMoveType = -1;
	private boolean isShake = false;
	/**
	 * Frames between flips of the shake direction; shackFrameTime counts down from it.
	 */
	private int SHACK_FRAME_DELAY = 1;
	private int shackFrameTime = SHACK_FRAME_DELAY;
	private int shakeSwing = 3;
	private boolean shakeUp = false;
	public boolean isHiding = false;

	private CLEffect pressEffect = null;
	
	private MenuCallBack menuCallBack = null;
	/**
	 * Armed by a release inside the item, so that the next finished motion runs the callback
	 * instead of a repeat or circle restart.
	 */
	private boolean isCallBackMoveAction = false;
	
	private MenuItem() { }

	public void setCallBack(MenuCallBack callback){
		this.menuCallBack = callback;
	}

	/**
	 * 
	 * @param NorImg
	 * @param select_imgScale
	 *            选中时的图片的缩放比例
	 * @return
	 */
	static MenuItem initWithImg(Image NorImg, float select_imgScale) {
DebugCode.logic3();
tiaotaio.luolikuaipaoMove();
		MenuItem item = new MenuItem();
		item.imgNormal = NorImg;
		// No zoom is set on this path, so selectZoom keeps its default of 1.0.
		item.rect = new short[] { 0, 0, (short) NorImg.getWidth(),
				(short) NorImg.getHeight() };
		item.imgSelected = NorImg;
		item.selectZoom = select_imgScale;
		item.imgLock = NorImg;
		return item;
	}
	

	static MenuItem initWithImg(Image NorImg, Image selectImg) {
		MenuItem item = new MenuItem();
		item.imgNormal = NorImg;
		item.rect = new short[] { 0, 0, (short) NorImg.getWidth(),
				(short) NorImg.getHeight() };
		item.imgSelected = selectImg;
		item.imgLock = selectImg;
		return item;
	}

	static MenuItem initWithImg(Image NorImg, Image selectImg, Image LockImg) {
tiaotaio.luolikuaipaoMove();
		MenuItem item = new MenuItem();
		item.imgNormal = NorImg;
		item.rect = new short[] { 0, 0, (short) NorImg.getWidth(),
				(short) NorImg.getHeight() };
		item.imgSelected = selectImg;
		item.imgLock = LockImg;
		return item;
	}

	/**
	 * Treats the image as a sheet whose left half is the normal look and right half the selected
	 * look. For example, a 120x40 sheet gives two 60x40 images.
	 */
	static MenuItem initWithImg(Image NorAndSelectImgs) {
		MenuItem item = initWithImg(NorAndSelectImgs, 0, 0,
				NorAndSelectImgs.getWidth() / 2, NorAndSelectImgs.getHeight(),
				NorAndSelectImgs, NorAndSelectImgs.getWidth() / 2, 0,
				NorAndSelectImgs.getWidth() / 2, NorAndSelectImgs.getHeight());
		return item;
	}

	/**
	 * 
	 * @param NorAndSelectImgs
	 * @param isRevertion
	 * @return
	 */
	static MenuItem initWithImg(Image NorAndSelectImgs, boolean isRevertion) {
		// true swaps the halves, so the right half becomes the normal look.
		if (isRevertion) {
			MenuItem item = initWithImg(NorAndSelectImgs,
					NorAndSelectImgs.getWidth() / 2, 0,
					NorAndSelectImgs.getWidth() / 2,
					NorAndSelectImgs.getHeight(), NorAndSelectImgs, 0, 0,
					NorAndSelectImgs.getWidth() / 2,
					NorAndSelectImgs.getHeight());
			return item;
		} else {
			return initWithImg(NorAndSelectImgs);
		}
	}

	static MenuItem initWithImg(Image NorImg, int normalImg_x, int normalImg_y,
			int normalImg_width, int normalImg_height, Image selectImg,
			int selectImg_x, int selectImg_y, int selectImg_width,
			int selectImg_height) {

		MenuItem item = new MenuItem();
		item.imgNormal = Image.createImage(NorImg, normalImg_x, normalImg_y,
				normalImg_width, normalImg_height, 0);
		// Stores the source offsets with the size, but only rect[2] and rect[3] are read later, as
		// the hit box size.
		item.rect = new short[] { (short) normalImg_x, (short) normalImg_y,
				(short) normalImg_width, (short) normalImg_height };
		item.imgSelected = Image.createImage(selectImg, selectImg_x,
				selectImg_y, selectImg_width, selectImg_height, 0);
		item.imgLock = item.imgSelected;

		return item;
	}

	/**
	 * The corners (x1, y1) and (x2, y2) are two opposite corners, in either order. The bounds are
	 * inclusive, so a point on the far edge still counts.
	 */
	private static final boolean isPointInRect(int px, int py, int x1, int y1,
			int x2, int y2) {
		int orgX = (x2 > x1) ? x1 : x2;
		int width = (x2 > x1) ? (x2 - x1) : (x1 - x2);

		if (px < orgX || px > orgX + width) {
			return false;
		}

		int orgY = (y2 > y1) ? y1 : y2;
		int height = (y2 > y1) ? (y2 - y1) : (y1 - y2);
		if (py < orgY || py > orgY + height) {
			return false;
		}
		return true;
	}

	private static boolean isPointInRect_XYWH(int x, int y, short[] rect) {
		int _px = rect[0];
		int _py = rect[1];
		int _qx = rect[0] + rect[2];
		int _qy = rect[1] + rect[3];
		return MenuItem.isPointInRect(x, y, _px, _py, _qx, _qy);
	}

	public short[] getPointRect() {
		// Centres the normal-image size on the position, matching paint's HCENTER|VCENTER anchor.
		// Size 40x20 at (100,50) gives {80,40,40,20}.
		short[] temprect = new short[] { (short) (posX - rect[2] / 2),
				(short) (posY - rect[3] / 2), rect[2], rect[3] };
		return temprect;
	}

	private void setIsTouch(boolean is_touch) {
		this.isTouchOn = is_touch;
	}

	public void setSelected(boolean isSelect) {
		this.isSelected = isSelect;
	}

	public boolean isSelected() {
		return isSelected;
	}

	public void setLock(boolean _islock) {
		this.isLock = _islock;
	}

	public boolean isLock() {
		return isLock;
	}

	public void setLockImg(Image lockImg, int sx, int sy, int sw, int sh) {
		imgLock = Image.createImage(lockImg, sx, sy, sw, sh, 0);
	}

	public void setLockImg(Image lockImg) {
		imgLock = lockImg;
	}

	/**
	 * Places the item with no motion. With curMoveStep at -1, moveLogic does nothing.
	 */
	public void setPosition(int x, int y) {
		this.bornX = x;
		this.bornY = y;

		this.posX = x;
		this.posY = y;
		this.endX = x;
		this.endY = y;
		this.curMoveType = MOVE_TYOE_NUM;
		this.moveStep = MOVE_TYOE_NUM;
		this.curMoveStep = MOVE_TYOE_NUM;
	}

	public void setPosition(int toX, int toY, int fromX, int fromY,
			int moveStep) {
		this.bornX = fromX;
		this.bornY = fromY;

		this.posX = fromX;
		this.posY = fromY;
		this.endX = toX;
		this.endY = toY;
		this.moveStep = moveStep;

		// Velocity is an integer division. From 0 to 10 in 3 steps gives 3 per step, and the last
		// step snaps to the target.
		this.curMoveStep = moveStep;

		this.moveVx = (this.endX - this.posX) / this.curMoveStep;
		this.moveVy = (this.endY - this.posY) / this.curMoveStep;
	}

	public void setPosition(int toX, int toY, int fromX, int fromY,
			int moveStep, int isMoveType) {
		this.setPosition(toX, toY, fromX, fromY, moveStep);
		this.setMoveType(isMoveType);
	}

	public void setMoveBack() {
		// With start and target swapped, this restarts the last motion in reverse, from its target
		// back to its start. An item that never moved (moveStep -1) takes one step in place, so a
		// release's callback still fires.
		this.setPosition(bornX, bornY, endX, endY, Math.max(moveStep, 1));
	}

	/**
	 * 0 回到起点重复移动 1 往返循环移动
	 * 
	 * @param ismovetype
	 */
	public void setMoveType(int ismovetype) {
		this.curMoveType = ismovetype;
	}

	/**
	 * 移动动画逻辑
	 */
	private void moveLogic() {
		// Runs while curMoveStep >= 0, which is moveStep+1 frames. With 0→100 in 4 steps at 25
		// each, x goes 25, 50, 75, 100, then 125, which is snapped back to 100.
		if (curMoveStep >= 0) {

			curMoveStep--;
			posX += moveVx;
			posY += moveVy;
			if (curMoveStep < 0) {
				posX = endX;
				posY = endY;
				
				// A release-armed callback ends the motion: the flag is cleared and neither
				// restart below runs.
				if(menuCallBack != null && isCallBackMoveAction){
					isCallBackMoveAction = false;
					menuCallBack.callBack();
				}else{
					
					switch (curMoveType) {
					// Repeat jumps back to the start and replays toward the same target.
					case MOVE_TYPE_REPEAT:
						setPosition(posX, posY, bornX, bornY, moveStep,
								MOVE_TYPE_REPEAT);
						break;
					case MOVE_TYPE_CIRCLE:
						// Circle swaps the ends, so the item ping-pongs between start and target.
						setPosition(bornX, bornY, posX, posY, moveStep,
								MOVE_TYPE_CIRCLE);
						break;
					default:
						break;
					}
				}
			}
		}
	}

	public void setShake(boolean isSHake, int swing, int delayFrames) {
		setShake(isSHake, swing);
		this.SHACK_FRAME_DELAY = delayFrames;
		this.shackFrameTime = SHACK_FRAME_DELAY;
	}

	public void setShake(boolean isSHake, int swing) {
		this.isShake = isSHake;
		this.shakeSwing = swing;
	}

	public void setShake(boolean isSHake) {
		this.isShake = isSHake;
	}

	/**
	 * Returns the vertical offset for this frame: ±shakeSwing while shaking, otherwise 0. The
	 * frame counter keeps running either way. With the default delay of 1 and a swing of 3, the
	 * offset alternates +3, -3 from frame to frame, starting with +3.
	 */
	public int shackLogic() {
		int shackY = 0;
		if (isShake) {
			if (shakeUp) {
				shackY = -shakeSwing;
			} else {
				shackY = shakeSwing;
			}
		}
		shackFrameTime--;
		if (shackFrameTime <= 0) {
			shackFrameTime = SHACK_FRAME_DELAY;
			shakeUp = !shakeUp;
		}
		return shackY;
	}

	public void setEffect(CLEffect obj) {
		this.pressEffect = obj;
	}

	public int getX() {
		return posX;
	}

	public int getY() {
		return posY;
	}

	public void setHide(boolean ishide) {
		this.isHiding = ishide;
	}

	/**
	 * Same centred hit box as the press and release handlers, but it ignores the hidden and locked
	 * states.
	 */
	public boolean isTouchIn(int gx, int gy) {
		return isPointInRect_XYWH(gx, gy, getPointRect());
	}

	/**
	 * 指针按下
	 * 
	 * @param x
	 * @param y
	 * @return 按下的地方是否在控件范围内
	 */
	public boolean pointPressed(int x, int y) {
		// Hidden or locked items swallow nothing, so the array helper moves on to the next item.
		if (isHiding) {
			return false;
		}
		if (this.isLock) {
			return false;
		}
		if (isPointInRect_XYWH(x, y, getPointRect())) {
			setIsTouch(true);
			if (this.pressEffect != null) {
				this.pressEffect.setActStart();
			}
			return true;
		}
		return false;
	}

	/**
	 * 指针松开
	 * 
	 * @param x
	 * @param y
	 * @return 松开的地方是否在控件范围内
	 */
	public boolean pointRelease(int x, int y) {
		boolean flag = false;
		if (isHiding) {
			return false;
		}
		// Only an item that took the press can report a release, and a release outside still
		// clears the touch.
		if (!this.isTouchOn) {
			return false;
		}

		if (isPointInRect_XYWH(x, y, getPointRect())) {
			flag = true;
			
			// Reverses the last motion and arms the callback. The callback runs later, from paint,
			// once that motion ends.
			if(menuCallBack!=null){
				isCallBackMoveAction = true;
				setMoveBack();
			}
		}
		setIsTouch(false);
		return flag;
	}

	private void logic() {
		moveLogic();
	}

	public void paint(Graphics g) {
		if (isHiding) {
			return;
		}
		// Called even when locked, so the shake phase keeps advancing on every paint.
		int shackY = shackLogic();
		if (isLock) {
			g.drawImage(imgLock, posX, posY + shackY, Graphics.HCENTER
					| Graphics.VCENTER);
		} else {

			// Touch inverts the look. A selected item shows its plain normal image while held, and
			// an unselected one shows its zoomed selected image while held.
			if (isSelected) {
				if (isTouchOn) {
					g.drawImage(imgNormal, posX, posY + shackY, Graphics.HCENTER
							| Graphics.VCENTER);
				} else {
					CLEffect.drawImage(g, imgSelected, 0, 0,
							imgSelected.getWidth(), imgSelected.getHeight(),
							posX, posY + shackY, Graphics.HCENTER | Graphics.VCENTER, 0,
							selectZoom, 0);
				}
			} else {
				if (isTouchOn) {
					CLEffect.drawImage(g, imgSelected, 0, 0,
							imgSelected.getWidth(), imgSelected.getHeight(),
							posX, posY + shackY, Graphics.HCENTER
							| Graphics.VCENTER, 0, selectZoom, 0);
				} else {
					g.drawImage(imgNormal, posX, posY + shackY, Graphics.HCENTER
							| Graphics.VCENTER);
				}
			}
		}
		// The effect is drawn over the button and then stepped. The motion advances last, so each
		// frame draws the position reached on the previous paint.
		if (this.pressEffect != null) {
			this.pressEffect.paintEffect(g, posX, posY + shackY);
			this.pressEffect.logic();
		}
		logic();
	}

	/**
	 * Overwrites the position before drawing. Any running motion then steps from this point
	 * instead of its own track.
	 */
	public void paint(Graphics g, int x, int y) {
		posX = x;
		posY = y;
		paint(g);
	}

	public void destory() {
		imgNormal = null;
		imgSelected = null;
		imgLock = null;
		rect = null;
		if (pressEffect != null) {
			pressEffect.destory();
			pressEffect = null;
		}
	}

	/**
	 * 将从from_index到to_index的索引的控件的选择状态改变，并返回选择的是哪一个，
	 * 若传递的index值不在此索引范围内，则不选，返回-1，
	 * 
	 * @param index
	 * @param array
	 * @param from_index
	 * @param to_index
	 * @return
	 */
	public static int setSingleIndex(int index, MenuItem[] array,
			int from_index, int to_index) {
		// An out-of-range index or bounds returns -1 and leaves every selection as it was. With
		// index 2 over 0..3, slot 2 is selected and slots 0, 1 and 3 are cleared.
		if (index < from_index || index > to_index || from_index < 0
				|| to_index >= array.length) {
			index = -1;
		} else {
			for (int i = from_index; i <= to_index; i++) {
				if (array[i] != null) {
					if (index == i) {
						array[i].setSelected(true);
					} else {
						array[i].setSelected(false);
					}
				}
			}
		}
		return index;
	}

	/**
	 * 获取单选索引值
	 * 
	 * @param arrays
	 * @param from_index
	 * @param to_index
	 * @return -1 就是没有选择或者传递参数有误，否则返回索引
	 */
	public static int getSingleIndex(MenuItem[] arrays, int from_index,
			int to_index) {
		// If from_index is greater than to_index the loop is skipped and -1 results.
		if (from_index < 0 || to_index >= arrays.length) {
			return -1;
		}
		// Returns the lowest selected index in the range, so a second selected item is not
		// reported.
		for (int i = from_index; i <= to_index; i++) {
			if (arrays[i] != null && arrays[i].isSelected()) {
				return i;
			}
		}
		return -1;
	}

	/**
	 * 
	 * @param arrays
	 * @param x
	 * @param y
	 * @return 索引值 -1为没有索引
	 */
	public static int pointPressed(MenuItem[] arrays, int x, int y) {
		// The first item in array order that accepts the press wins, and later items are not
		// tested.
		for (int i = 0; i < arrays.length; i++) {
			if (arrays[i] != null) {
				if (arrays[i].pointPressed(x, y)) {
					return i;
				}
			}
		}
		return -1;
	}

	/**
	 * 
	 * @param arrays
	 * @param x
	 * @param y
	 * @return 索引值 -1为没有索引
	 */
	public static int pointReleased(MenuItem[] arrays, int x, int y) {
		// Stops at the first item that reports a release inside itself.
		for (int i = 0; i < arrays.length; i++) {
			if (arrays[i] != null) {
				if (arrays[i].pointRelease(x, y)) {
					return i;
				}
			}
		}
		return -1;
	}

	public static void paint(Graphics g, MenuItem[] arrays) {
		for (int i = 0; i < arrays.length; i++) {
			if (arrays[i] != null) {
				arrays[i].paint(g);
			}
		}
	}

	/**
	 * Each slot is destroyed and then nulled, so the array can be refilled afterwards.
	 */
	public static void Release(MenuItem[] item) {
		for (int i = 0; i < item.length; i++) {
			if (item[i] != null) {
				item[i].destory();
				item[i] = null;
			}
		}
	}
	
	//提示
	public static String prompDetailStr = "";
	public static MenuItem[] promptMenuItems = new MenuItem[2];
	public static boolean isInPromptMenu = false;
	public static Image promptBg;
	/**
	 * The layout assumes the dialog is centred at (240,400), the point drawPromptMenu uses. A
	 * 300x200 background puts the yes button at (110,482) and the no button at (370,482).
	 */
	public static void initPromptMenu(final String str, String lbs, String rbs) {
		isInPromptMenu = true;
		prompDetailStr = str;
		promptBg = Tools.loadImage("promptbg");

		Image tpImg = Tools.loadImage("yesbt");
		promptMenuItems[0] = MenuItem.initWithImg(tpImg);
		tpImg = Tools.loadImage("nobt");
		promptMenuItems[1] = MenuItem.initWithImg(tpImg);

		promptMenuItems[0].setPosition(240 - promptBg.getWidth()
				/ 2 + 20, promptBg.getHeight() / 2 + 400 - 18);
		promptMenuItems[1].setPosition(promptBg.getWidth()
				/ 2 + 240 - 20, promptBg.getHeight() / 2 + 400 - 18);
		// A null or empty label removes that button and leaves a null slot. The array helpers skip
		// null slots, so the dialog runs with a single button.
		if (lbs == null || lbs.equals("")) {
			promptMenuItems[0].destory();
			promptMenuItems[0] = null;
		}
		if (rbs == null || rbs.equals("")) {
			promptMenuItems[1].destory();
			promptMenuItems[1] = null;
		}
	}

	/**
	 * Returns 0 for yes, 1 for no, or -1 when neither button took the press.
	 */
	public static int doPromptMenuPressed(int x, int y) {
		return MenuItem.pointPressed(MenuItem.promptMenuItems, x, y);
	}

	public static int doPromptMenuReleased(int x, int y) {
		int result = MenuItem.pointReleased(MenuItem.promptMenuItems, x, y);
		// Any accepted release closes the dialog, whichever button it was.
		if (result != -1) {
			MenuItem.isInPromptMenu = false;
		}
		return result;
	}

	public static void drawPromptMenu(Graphics g) {
		if (isInPromptMenu) {
			g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD,
					Font.SIZE_SMALL));
			g.drawImage(promptBg, 240, 400,
					Graphics.HCENTER | Graphics.VCENTER);
			// The text is anchored by its top edge, 20 pixels above the background's centre.
			g.drawString(prompDetailStr, 240, 380,Graphics.TOP | Graphics.HCENTER);
			MenuItem.paint(g, promptMenuItems);
		}
	}
}
