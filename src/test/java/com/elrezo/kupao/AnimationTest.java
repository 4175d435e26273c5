/*
 * Checks Animation and CLEffect against the packed resource: how the sequence controller steps and
 * wraps, which collision boxes are shared arrays or copies, that reading matches when each bulk
 * read yields one byte, and that a one-image effect paints.
 */
package com.elrezo.kupao;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.DataInputStream;
import java.io.FilterInputStream;
import java.io.IOException;

import javax.microedition.lcdui.Image;

import org.junit.Test;

public class AnimationTest extends PhoneTest {
	/**
	 * asc holds the entry and the frame within it, and is changed in place.
	 */
	private static void update(Animation ani, int action, short[] asc, int times) {
		for (int i = 0; i < times; i++) {
			ani.updateActionSquenceController((short) action, asc);
		}
	}

	@Test
	public void sequenceController() {
		Ani.load();
		Animation ani = Ani.CGAnimations[0];
		// Action 0 has four entries of 3 frames, action 3 four of 2.
		short[] asc = new short[2];
		assertEquals(12, ani.getSquenceframeCount(0));
		// Three steps use up entry 0; the fourth lands on entry 1, frame 1, which is overall frame
		// 4 of 12.
		update(ani, 0, asc, 4);
		assertArrayEquals(new short[] {1, 1}, asc);
		assertEquals(4, ani.getSquenceframeIndex(0, asc));
		update(ani, 0, asc, 6);
		assertEquals(10, ani.getSquenceframeIndex(0, asc));
		assertFalse(ani.isOnLastSquenceframe(0, asc));
		update(ani, 0, asc, 1);
		assertTrue(ani.isOnLastSquenceframe(0, asc));
		update(ani, 0, asc, 1);
		assertArrayEquals(new short[] {0, 0}, asc);
		// Action 3 has 8 frames: seven steps reach the last one and the eighth wraps.
		update(ani, 3, asc, 7);
		assertArrayEquals(new short[] {3, 1}, asc);
		update(ani, 3, asc, 1);
		assertArrayEquals(new short[] {0, 0}, asc);
	}

	@Test
	public void boxes() {
		Ani.load();
		Animation ani = Ani.CGAnimations[0];
		short[] shared = ani.getBoxesInfo(Animation.BOX_COLLIDE, 0, 0);
		assertArrayEquals(new short[] {-30, -70, 30, 0}, shared);
		// The plain getter returns the stored array, shared here with action 3, frame 2, so only
		// the clone may be moved.
		assertSame(shared, ani.getBoxesInfo(Animation.BOX_COLLIDE, 3, 2));
		short[] copy = ani.getBoxesInfo_Clone(Animation.BOX_COLLIDE, 0, 1);
		assertNotSame(shared, copy);
		assertArrayEquals(shared, copy);
		// The type 1 enemy at 240, 300 gets a box moved by its position: -30 + 240 = 210, -70 +
		// 300 = 230.
		assertArrayEquals(new short[] {-25, -70, 25, 0},
				Ani.CGAnimations[12].getBoxesInfo_Clone(Animation.BOX_COLLIDE, 0, 0));
		// An enemy's box lies around its foot point.
		assertArrayEquals(new short[] {210, 230, 270, 300}, new Enemy(1, 240, 300, 0, 0).getCollisionBox());
	}

	@Test
	public void readsAStreamThatGivesOneByteAtATime() throws Exception {
		DataInputStream whole = Ani.getFileStream("res.bin");
		// A reader that expects one read to fill its buffer would drift here.
		DataInputStream trickle = new DataInputStream(new FilterInputStream(Ani.getFileStream("res.bin")) {
			@Override
			public int read(byte[] b, int off, int len) throws IOException {
				return super.read(b, off, Math.min(len, 1));
			}
		});
		// The header: animation and MLG counts, then an offset for each animation and one more.
		whole.skipBytes(2 + (whole.readShort() + 1) * 4);
		// Skips the MLG count (2 bytes) and count + 1 int offsets.
		trickle.skipBytes(2 + (trickle.readShort() + 1) * 4);
		Animation a = Animation.read(whole), b = Animation.read(trickle);
		assertArrayEquals(a.actionSequenceCounts, b.actionSequenceCounts);
		assertArrayEquals(a.getBoxesInfo_Clone(Animation.BOX_COLLIDE, 3, 1), b.getBoxesInfo_Clone(Animation.BOX_COLLIDE, 3, 1));
		// Equal remainders show both streams consumed the same length.
		assertEquals(whole.available(), trickle.available());
	}

	@Test
	public void anEffectOfOneImagePaints() {
		CLEffect effect = new CLEffect(Image.createImage(10, 10));
		effect.setActStart();
		effect.paintEffect(Image.createImage(20, 20).getGraphics(), 10, 10);
		assertTrue(effect.isShowAct);
	}
}
