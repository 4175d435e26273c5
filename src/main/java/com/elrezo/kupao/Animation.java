/*
 * Loads one animation from a binary stream and draws its actions frame by frame, using packed
 * integer tables for modules, sprites, sequences and boxes. read fills every table in a fixed
 * stream order. A caller keeps a two-short controller {sequence index, tick}, draws with
 * drawAction or drawFrame and advances it with updateActionSquenceController. The static
 * ContractionMLG array from setMlgs is shared by all animations and must be set before drawing.
 * curMlgs is per-instance state: drawFrame with mapping info rewrites it, and drawFrameWithNoSuit
 * and getCurMLGs read whatever it last held.
 */
package com.elrezo.kupao;

import java.io.DataInputStream;

import javax.microedition.lcdui.Graphics;

public class Animation {
	public static final byte MOVE_BIT_OFFSETID = 0;
	public static final int MASK_OFFSETID = 65535;
	public static final byte MOVE_BIT_FRAMEID = 0;
	public static final int MASK_FRAMEID = 1023;
	public static final byte MOVE_BIT_DY = 0;
	public static final int MASK_DY = 511;
	public static final byte MOVE_BIT_DX = 9;
	public static final int MASK_DX = 511;
	public static final byte MOVE_BIT_MLGID = 16;
	public static final int MASK_MLGID = 65535;
	public static final byte MOVE_BIT_MODULEID = 18;
	public static final int MASK_MODULEID = 1023;
	public static final byte MOVE_BIT_FLIP = 28;
	public static final int MASK_FLIP = 7;
	public static final byte MOVE_BIT_FLAG = 15;
	public static final int MASK_FLAG = 1;
	public static final byte MOVE_BIT_DURATION = 10;
	public static final int MASK_DURATION = 31;
	public static final byte MINUS_TEST_DY = 8;
	public static final byte MINUS_TEST_DX = 8;
	/**
	 * One int per module: bits 16 and up give the MLG id, and the low 16 bits give the offset
	 * passed to drawModule.
	 */
	private int[] modules;
	private short[] mlgs;
	public short mlgCount;
	private short[][] moduleIDs;
	private short moduleCount;
	private byte[] frameBoxIndexs;
	private byte[] frameSpriteCounts;
	private short[] frameSpriteOffset;
	private short frameCount;
	public short[] actionSequenceOffset;
	public short actionCount;
	public byte[] actionSequenceCounts;
	private short[] defaultMLGInfo;
	/**
	 * One int per sprite: bits 0-8 hold dy, bits 9-17 hold dx (both 9-bit signed), bits 18-27 hold
	 * the module id and bits 28-30 hold the flip code.
	 */
	private int[] spritesDatas;
	private byte[] actionMechModelIndexs;
	private short sequenceCount;
	/**
	 * Two shorts per sequence entry. The first holds the frame id (bits 0-9) and the duration in
	 * ticks (bits 10-14). The second holds key-frame info split into four nibbles.
	 */
	public short[] sequenceDatas;
	private short[] colBoxs;
	private short[] attBoxs;
	private byte[] mechModels;
	private static ContractionMLG[] aniMLGs;
	private short spritesCount;
	private short mechCount;
	private short colBoxCount;
	private short attBoxCount;
	public static final byte BOX_COLLIDE = 1;
	public static final byte BOX_ATTACK = 2;
	public static final short ASC_SQUENCE_INDEX = 0;
	public static final short ASC_FRAME_DELAY = 1;
	private short[] attBox = new short[4];
	private short[] colBox = new short[4];
	
	private short[][] mappingInfo;
	/**
	 * Indexes into aniMLGs, one per base entry in mlgs. It starts equal to mlgs and is replaced by
	 * drawFrame when mapping info is given.
	 */
	private short[] curMlgs;


	public byte[] grabMechInfo(int actionID) {
		byte[] mechModel = this.mechModels;
		// Each mech model record is five bytes, and only its first four are returned, in a new
		// array.
		int offset = this.actionMechModelIndexs[actionID] * 5;
		byte[] objectV = new byte[4];
		System.arraycopy(mechModel, offset, objectV, 0, objectV.length);
		return objectV;
	}

	public static void setMlgs(ContractionMLG[] mlgs) {
		aniMLGs = mlgs;
	}

	public static ContractionMLG[] getMlgs() {
		return aniMLGs;
	}

	public void drawAction(Graphics g, int actionID, short[] asc, int x, int y, boolean flipX, short[] mlgInfo) {
		drawFrame(g, actionID, asc[0], x, y, flipX, mlgInfo);
	}

	/**
	 * Draws with the current curMlgs without remapping, then advances asc by one tick; the mlgInfo
	 * overload does not advance.
	 */
	public void drawAction(Graphics g, int actionID, short[] asc, int x, int y, boolean flipX) {
		drawFrameWithNoSuit(g, actionID, asc[0], x, y, flipX);
		updateActionSquenceController((short) actionID, asc);
	}

	public void drawFrame(Graphics g, int actionID, int actionSquenceIndex, int x, int y, boolean flipX, short[] mlgInfo) {
		short[] info;
		if (mlgInfo == null)
			info = this.defaultMLGInfo;
		else
			info = mlgInfo;
		for (int i = 0; i < this.mlgCount; i++) {
			// The high byte selects the source: 0 keeps the base id, and n picks
			// mappingInfo[i][n-1]. The low byte is passed to setMapping.
			int iIdx = (info[i] >> 8) & 0xFF;
			int pIdx = info[i] & 0xFF;
			this.curMlgs[i] = (iIdx == 0 ? this.mlgs[i] : this.mappingInfo[i][(iIdx - 1)]);
			aniMLGs[this.curMlgs[i]].setMapping(aniMLGs[this.mlgs[i]], pIdx);
		}

		drawFrameWithNoSuit(g, actionID, actionSquenceIndex, x, y, flipX);
	}

	public void drawFrame(Graphics g, int actionID, int actionSquenceIndex, int x, int y, boolean flipX) {
		drawFrame(g, actionID, actionSquenceIndex, x, y, flipX, this.defaultMLGInfo);
	}

	public void drawFrameWithNoSuit(Graphics g, int actionID, int actionSquenceIndex, int x, int y, boolean flipX) {
		// actionSequenceOffset counts shorts in sequenceDatas, so entry k of an action is at
		// offset + 2k.
		int frameID = this.sequenceDatas[(this.actionSequenceOffset[actionID] + (actionSquenceIndex << 1))] >> MOVE_BIT_FRAMEID & MASK_FRAMEID;
		for (int i = 0; i < this.frameSpriteCounts[frameID]; i++) {
			int spriteIndex = this.frameSpriteOffset[frameID] + i;
			int moduleID = this.spritesDatas[spriteIndex] >> MOVE_BIT_MODULEID & MASK_MODULEID;
			int deltaX = this.spritesDatas[spriteIndex] >> MOVE_BIT_DX & MASK_DX;
			int deltaY = this.spritesDatas[spriteIndex] >> MOVE_BIT_DY & MASK_DY;
			int flip = this.spritesDatas[spriteIndex] >> MOVE_BIT_FLIP & MASK_FLIP;
			// Sign-extends the 9-bit field: raw 0x1F0 (496) becomes 496 | -512 = -16.
			if ((deltaX & 0x100) != 0)
				deltaX |= -512;
			if ((deltaY & 0x100) != 0) {
				deltaY |= -512;
			}
			int MLGID = this.modules[moduleID] >> MOVE_BIT_MLGID & MASK_MLGID;
			int offsetID = this.modules[moduleID] >> MOVE_BIT_OFFSETID & MASK_OFFSETID;
			ContractionMLG mlg = getMLG(MLGID);
			// Mirroring swaps the flip codes in pairs (0/4, 2/5) and turns 1 into 6 and 3 into 7.
			// dx is then negated and shifted by the module's extent, so the sprite lands on the
			// other side of x. For codes 6 and 7, height is used instead of width.
			if (flipX) {
				if (flip == 0) {
					flip = 4;
				} else if (flip == 4) {
					flip = 0;
				} else if (flip == 2) {
					flip = 5;
				} else if (flip == 5) {
					flip = 2;
				} else if (flip == 1) {
					flip = 6;
				} else if (flip == 3) {
					flip = 7;
				}
				if ((flip == 6) || (flip == 7))
					deltaX = -deltaX - mlg.getModuleHeight(offsetID);
				else
					deltaX = -deltaX - mlg.getModuleWidth(offsetID);
			}
			mlg.drawModule(g, offsetID, x + deltaX, y + deltaY, dConfig.ANCHOR_LT, flip);
		}
	}

	private ContractionMLG getMLG(int MLGID) {
		int iIdx = 0;
		// Finds the slot whose base id matches and returns the instance currently mapped into it,
		// so remapping in drawFrame changes what is drawn.
		for (iIdx = 0; (iIdx < this.mlgCount) && (this.mlgs[iIdx] != MLGID); iIdx++) {
		}
		return aniMLGs[this.curMlgs[iIdx]];
	}

	public short[] getDefaultMLGInfo() {
		// Created lazily as all zeros, which keeps every base id. A copy is returned so callers
		// can edit their own info without changing the default.
		if (this.defaultMLGInfo == null) {
			this.defaultMLGInfo = new short[this.mlgCount];
		}
		short[] v = new short[this.mlgCount];
		System.arraycopy(this.defaultMLGInfo, 0, v, 0, this.mlgCount);
		return v;
	}

	public short[] getBoxesInfo(byte type, int actionID, int asc) {
		int frame = this.sequenceDatas[(this.actionSequenceOffset[actionID] + (asc << 1))] >> MOVE_BIT_FRAMEID & MASK_FRAMEID;
		switch (type) {
		case BOX_COLLIDE:
			// frameBoxIndexs has two unsigned bytes per frame, collide then attack, and each box
			// is four shorts. For example, index 2 gives offset 8, which copies colBoxs[8..11].
			int offset = (this.frameBoxIndexs[frame << 1] & 0xFF) << 2;
			System.arraycopy(this.colBoxs, offset, this.colBox, 0, 4);
			// The same instance array is overwritten on every call, so keep the result only until
			// the next call or use getBoxesInfo_Clone.
			return this.colBox;
		case BOX_ATTACK:
			offset = (this.frameBoxIndexs[(frame << 1) + 1] & 0xFF) << 2;
			System.arraycopy(this.attBoxs, offset, this.attBox, 0, 4);
			return this.attBox;
		}
		// Any type other than BOX_COLLIDE or BOX_ATTACK gives null.
		return null;
	}

	public short[] getBoxesInfo_Clone(byte type, int actionID, int asc) {
		short[] sb = getBoxesInfo(type, actionID, asc);
		short[] b = new short[4];
		System.arraycopy(sb, 0, b, 0, 4);
		return b;
	}

	public boolean isAttackFrame(int actionID, int actionSquenceIndex) {
		// Reads the second short of the entry; any nonzero value marks an attack frame.
		int keyFrameInfo = this.sequenceDatas[(this.actionSequenceOffset[actionID] + ((actionSquenceIndex << 1) + 1))];
		return keyFrameInfo != 0;
	}

	public int getAttackFrameHurtID(int actionID, int actionSquenceIndex) {
		int keyFrameInfo = this.sequenceDatas[(this.actionSequenceOffset[actionID] + ((actionSquenceIndex << 1) + 1))];
		// The next three getters extract the other nibbles of the same short: skip number (bits
		// 4-7), move distance (bits 8-11) and reserve (bits 12-15).
		return keyFrameInfo & 0xF;
	}

	public int getAttackFrameSkipNum(int actionID, int actionSquenceIndex) {
		int keyFrameInfo = this.sequenceDatas[(this.actionSequenceOffset[actionID] + ((actionSquenceIndex << 1) + 1))];
		return (keyFrameInfo & 0xF0) >> 4;
	}

	public int getAttackFrameMoveDistance(int actionID, int actionSquenceIndex) {
		int keyFrameInfo = this.sequenceDatas[(this.actionSequenceOffset[actionID] + ((actionSquenceIndex << 1) + 1))];
		return (keyFrameInfo & 0xF00) >> 8;
	}

	public int getAttackFrameReserve(int actionID, int actionSquenceIndex) {
		int keyFrameInfo = this.sequenceDatas[(this.actionSequenceOffset[actionID] + ((actionSquenceIndex << 1) + 1))];
		return (keyFrameInfo & 0xF000) >> 12;
	}

	/**
	 * Returns the total ticks of the action, the sum of every entry's duration. For example,
	 * durations 2 and 3 give 5.
	 */
	public int getSquenceframeCount(int actionID) {
		int count = 0;
		for (int i = 0; i < this.actionSequenceCounts[actionID]; i++) {
			count += (this.sequenceDatas[(this.actionSequenceOffset[actionID] + (i << 1))] >> MOVE_BIT_DURATION & MASK_DURATION);
		}
		return count;
	}

	/**
	 * Converts a controller to an absolute tick. With durations 2 and 3, asc {1,1} gives 2 + 1 =
	 * 3, and {1,2} gives 4, which isOnLastSquenceframe treats as last.
	 */
	public int getSquenceframeIndex(int actionID, short[] asc) {
		int count = 0;
		for (int i = 0; i < asc[0]; i++) {
			count += (this.sequenceDatas[(this.actionSequenceOffset[actionID] + (i << 1))] >> MOVE_BIT_DURATION & MASK_DURATION);
		}
		return count + asc[1];
	}

	public boolean isOnLastSquenceframe(int actionID, short[] asc) {
		int count = getSquenceframeCount(actionID);
		int idx = getSquenceframeIndex(actionID, asc);
		return idx == count - 1;
	}

	public int getSquenceCount(int actionID) {
		return this.actionSequenceCounts[actionID];
	}

	public int getDelayCount(int actionID, int squIdx) {
		return this.sequenceDatas[(this.actionSequenceOffset[actionID] + (squIdx << 1))] >> MOVE_BIT_DURATION & MASK_DURATION;
	}

	public void updateActionSquenceController(short actionID, short[] c) {
		try {
			// Advances one tick and moves to the next entry once the tick reaches that entry's
			// duration, wrapping to entry 0 after the last. With durations 2 and 3, the sequence
			// is {0,0} {0,1} {1,0} {1,1} {1,2} {0,0}.
			c[1] += 1;
			if (c[1] >= (this.sequenceDatas[(this.actionSequenceOffset[actionID] + (c[0] << 1))] >> MOVE_BIT_DURATION & MASK_DURATION)) {
				c[1] = 0;
				c[0] += 1;
				if (c[0] >= this.actionSequenceCounts[actionID])
					c[0] = 0;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Reads the stream in this fixed order: MLG ids, module id lists, mapping lists (counts as
	 * signed bytes), modules, frame box indexes, sprite counts and offsets, sprites, actions,
	 * sequences, boxes, then mech models.
	 */
	public static Animation read(DataInputStream dis) throws Exception {
		Animation anim = new Animation();

		anim.mlgCount = dis.readShort();
		anim.mlgs = new short[anim.mlgCount];
		anim.curMlgs = new short[anim.mlgCount];
		anim.moduleIDs = new short[anim.mlgCount][];
		anim.mappingInfo = new short[anim.mlgCount][];
		int i;
		for (i = 0; i < anim.mlgCount; i++) {
			anim.mlgs[i] = dis.readShort();
			anim.curMlgs[i] = anim.mlgs[i];
		}
		for (i = 0; i < anim.mlgCount; i++) {
			int mc = dis.readShort();
			anim.moduleIDs[i] = new short[mc];
			for (int j = 0; j < mc; j++) {
				anim.moduleIDs[i][j] = dis.readShort();
			}
		}
		for (i = 0; i < anim.mlgCount; i++) {
			int mc = dis.readByte();
			anim.mappingInfo[i] = new short[mc];
			for (int j = 0; j < mc; j++) {
				anim.mappingInfo[i][j] = dis.readShort();
			}
		}

		anim.moduleCount = dis.readShort();
		anim.modules = new int[anim.moduleCount];
		for (i = 0; i < anim.moduleCount; i++) {
			anim.modules[i] = dis.readInt();
		}

		anim.frameCount = dis.readShort();

		anim.frameBoxIndexs = new byte[anim.frameCount << 1];
		dis.readFully(anim.frameBoxIndexs);
		anim.frameSpriteCounts = new byte[anim.frameCount];
		dis.readFully(anim.frameSpriteCounts);
		// Offset tables hold count + 1 entries, and the same holds for actionSequenceOffset.
		anim.frameSpriteOffset = new short[anim.frameCount + 1];
		for (i = 0; i < anim.frameSpriteOffset.length; i++) {
			anim.frameSpriteOffset[i] = dis.readShort();
		}
		anim.spritesCount = dis.readShort();
		anim.spritesDatas = new int[anim.spritesCount];
		for (i = 0; i < anim.spritesCount; i++) {
			anim.spritesDatas[i] = dis.readInt();
		}
		anim.actionCount = dis.readShort();
		anim.actionMechModelIndexs = new byte[anim.actionCount];
		dis.readFully(anim.actionMechModelIndexs);
		anim.actionSequenceCounts = new byte[anim.actionCount];
		dis.readFully(anim.actionSequenceCounts);

		anim.actionSequenceOffset = new short[anim.actionCount + 1];
		for (i = 0; i < anim.actionSequenceOffset.length; i++) {
			anim.actionSequenceOffset[i] = dis.readShort();
		}
		anim.sequenceCount = dis.readShort();
		anim.sequenceDatas = new short[anim.sequenceCount << 1];
		for (i = 0; i < anim.sequenceDatas.length; i++) {
			anim.sequenceDatas[i] = dis.readShort();
		}
		anim.colBoxCount = dis.readShort();
		anim.attBoxCount = dis.readShort();
		anim.colBoxs = new short[anim.colBoxCount << 2];
		anim.attBoxs = new short[anim.attBoxCount << 2];
		for (i = 0; i < anim.colBoxs.length; i++) {
			anim.colBoxs[i] = dis.readShort();
		}
		for (i = 0; i < anim.attBoxs.length; i++) {
			anim.attBoxs[i] = dis.readShort();
		}
		anim.mechCount = dis.readShort();
		anim.mechModels = new byte[anim.mechCount * 5];
		dis.readFully(anim.mechModels);

		// Creates the default mapping array so drawFrame without info has one to use.
		anim.getDefaultMLGInfo();
		return anim;
	}

	public void getMLGFlag(long[] flag) {
		for (int i = 0; i < this.mlgs.length; i++) {
			// Sets one bit per id that this animation uses, base or mapped. For example, id 70
			// sets bit 6 of flag[1]. The caller must size flag to cover the highest id.
			flag[(this.mlgs[i] / 64)] |= 1L << this.mlgs[i] % 64;
			for (int j = 0; j < this.mappingInfo[i].length; j++) {
				flag[(this.mappingInfo[i][j] / 64)] |= 1L << this.mappingInfo[i][j] % 64;
			}
		}
	}

	public void destroy() {
		// mlgs, mappingInfo, curMlgs and the offset tables are kept, so getMLGFlag and getCurMLGs
		// still work. Drawing and box queries then throw.
		this.modules = null;
		this.frameBoxIndexs = null;
		this.frameSpriteCounts = null;
		this.spritesDatas = null;
		this.actionMechModelIndexs = null;
		this.actionSequenceCounts = null;
		this.sequenceDatas = null;
		this.colBoxs = this.attBoxs = null;
		this.mechModels = null;
	}

	public ContractionMLG[] getCurMLGs() {
		// Resolves curMlgs through the shared array, so the result reflects the last remap made by
		// drawFrame.
		ContractionMLG[] mlg = new ContractionMLG[this.curMlgs.length];
		for (int i = 0; i < this.curMlgs.length; i++) {
			mlg[i] = getMlgs()[this.curMlgs[i]];
		}
		return mlg;
	}
	
	/**
	 * Draws a frame by its frame id directly, bypassing actions and sequences. Otherwise it
	 * decodes sprites and mirrors exactly like drawFrameWithNoSuit.
	 */
	public void drawFrame(Graphics g, int frameID, int x, int y, boolean flipX) {
		for (int i = 0; i < this.frameSpriteCounts[frameID]; i++) {
			int spriteIndex = this.frameSpriteOffset[frameID] + i;
			int moduleID = this.spritesDatas[spriteIndex] >> MOVE_BIT_MODULEID & MASK_MODULEID;
			int deltaX = this.spritesDatas[spriteIndex] >> MOVE_BIT_DX & MASK_DX;
			int deltaY = this.spritesDatas[spriteIndex] >> MOVE_BIT_DY & MASK_DY;
			int flip = this.spritesDatas[spriteIndex] >> MOVE_BIT_FLIP & MASK_FLIP;
			if ((deltaX & 0x100) != 0)
				deltaX |= -512;
			if ((deltaY & 0x100) != 0) {
				deltaY |= -512;
			}
			int MLGID = this.modules[moduleID] >> MOVE_BIT_MLGID & MASK_MLGID;
			int offsetID = this.modules[moduleID] >> MOVE_BIT_OFFSETID & MASK_OFFSETID;
			ContractionMLG mlg = getMLG(MLGID);
			if (flipX) {
				if (flip == 0) {
					flip = 4;
				} else if (flip == 4) {
					flip = 0;
				} else if (flip == 2) {
					flip = 5;
				} else if (flip == 5) {
					flip = 2;
				} else if (flip == 1) {
					flip = 6;
				} else if (flip == 3) {
					flip = 7;
				}
				if ((flip == 6) || (flip == 7))
					deltaX = -deltaX - mlg.getModuleHeight(offsetID);
				else
					deltaX = -deltaX - mlg.getModuleWidth(offsetID);
			}
			mlg.drawModule(g, offsetID, x + deltaX, y + deltaY, dConfig.ANCHOR_LT, flip);
		}
	}
}
