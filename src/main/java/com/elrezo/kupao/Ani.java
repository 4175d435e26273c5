/*
 * Loads selected animations and the image modules they use from a binary asset into shared static
 * arrays. The loader reads counts and offset tables, parses only the requested animations and
 * skips the rest, marks each module those animations need in a bitset, then reads only the marked
 * modules. Any exception is printed, and the module array is still handed to Animation.
 */
package com.elrezo.kupao;

import java.io.DataInputStream;

public class Ani {

	
	public static final byte ANI_COUNTER = 20;

	public static final byte MLG_COUNTER = 50;

	public static Animation[] CGAnimations = new Animation[ANI_COUNTER];
	
	public static ContractionMLG[] CGaniMlgs = new ContractionMLG[MLG_COUNTER];
	
	public static void load() {
		
		final int itemAnis[] = { 0, 1, 2,  3, 4, 5, 6 ,7,8,9,10,11,12,13,14 };
		
		
		loadAnimation("res.bin", itemAnis, CGAnimations, CGaniMlgs);
		
		
		
		
	}

	public static void sort(int[] a) {
		paopao.luolikuaipaoMove();
		for (int i = 1; i < a.length; i++) {
			for (int j = a.length - 1; j >= i; j--) {
				if (a[j] < a[j - 1]) {
					int temp = a[j - 1];
					a[j - 1] = a[j];
					a[j] = temp;
				}
			}
		}
	}
	public static final DataInputStream getFileStream(String aFileName)
	throws Exception {
		return MyMIDlet.getFileStreamFormAssets("bin/" + aFileName);
	}
	public static  Animation[] loadAnimation(String file, int[] aniLoadIDs,
			Animation[] anis, ContractionMLG[] mlgs) {

		try {
			DataInputStream dis = getFileStream(file);
			// Bitset with one long per 64 modules; for 50 modules that is 50 / 64 + 1 = 1 word.
			long[] flag = new long[mlgs.length / 64 + 1];

			short aniCount = dis .readShort();
			short mlgCount = dis.readShort();

			// Read Animations
			int[] offset = new int[aniCount + 1];
			int i;
			int j;
			for (j = 0; j < offset.length; j++) {
				offset[j] = dis.readInt();
			}
			// The loop below walks IDs upward and only matches aniLoadIDs[index], so unsorted IDs
			// would be missed and skipped.
			sort(aniLoadIDs);
			int index = 0;
			
			
			for (i = 0; i < anis.length; i++) {
			
				if (aniLoadIDs.length > 0 && i == aniLoadIDs[index]) {
					anis[i] = Animation.read(dis);
					index++;
				// Clamping keeps index in range once the last requested ID is consumed.
				if (index >= aniLoadIDs.length - 1)
						index = aniLoadIDs.length - 1;

				} else {
					// The offset table has aniCount + 1 entries, so each skip length is the next
					// offset minus this one.
					if (i < aniCount)
						dis.skip(offset[i + 1] - offset[i]);
				}
			}

			// Read MLG
			offset = new int[mlgCount + 1];

			for (i = 0; i < offset.length; i++) {
				offset[i] = dis.readInt();
			}

			for (i = 0; i < anis.length; i++) {
				if (anis[i] == null) {
					continue;

				}
				anis[i].getMLGFlag(flag);
			}

			for (i = 0; i < mlgs.length && i < offset.length - 1; i++) {
				// Module i maps to word i / 64, bit i % 64; module 70 is word 1, bit 6.
				if ((flag[i / 64] & (1L << i % 64)) != 0) {
					if (mlgs[i] == null) {
						mlgs[i] = ContractionMLG.read(dis);
						mlgs[i].getAllModuleImage(true);
					} else {
						dis.skip(offset[i + 1] - offset[i]);
					}
				} else {
					dis.skip(offset[i + 1] - offset[i]);
				}
			}
			dis.close();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		// This always passes CGaniMlgs, whichever array was given as mlgs.
		Animation.setMlgs(CGaniMlgs);
		return anis;
	}
}
