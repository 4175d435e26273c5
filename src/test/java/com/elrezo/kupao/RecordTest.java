/*
 * Saves Record.curLevelID into the game store under two record ids and reads it back. It checks
 * how haveRecord and checkRMS see each record before and after the store is deleted.
 */
package com.elrezo.kupao;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class RecordTest extends PhoneTest {
	@Test
	public void keepsTheLevelIdInItsStore() {
		// hasRecord is static, so it is reset before haveRecord is first asked.
		Record.hasRecord = new boolean[2];
		assertFalse(Record.haveRecord());
		Record.curLevelID = 7;
		assertTrue(Record.saveToRMS(Record.DB_NAME_GAME, Record.RECORD_ID_1));
		// Record 1 was added as a placeholder before record 2, and is no record of its own.
		assertArrayEquals(new boolean[] {false, true}, Record.checkRMS());
		assertFalse(Record.haveRecord());
		assertTrue(Record.saveToRMS(Record.DB_NAME_GAME, Record.RECORD_ID_0));
		assertTrue(Record.haveRecord());
		Record.curLevelID = 0;
		assertTrue(Record.readFromRMS(Record.DB_NAME_GAME, Record.RECORD_ID_1));
		assertEquals(7, Record.curLevelID);
		// After deletion, neither reading nor haveRecord finds a record.
		Record.delectRMS(Record.DB_NAME_GAME);
		assertFalse(Record.readFromRMS(Record.DB_NAME_GAME, Record.RECORD_ID_1));
		assertFalse(Record.haveRecord());
	}
}
