/*
 * Stand-in for the J2ME-on-Android layer that the game is written on: MIDP's error for a record
 * store that does not exist.
 */
package javax.microedition.rms;

public class RecordStoreNotFoundException extends RecordStoreException {
	public RecordStoreNotFoundException(String message) {
		super(message);
	}
}
