/*
 * Stand-in for the J2ME-on-Android layer that the game is written on: MIDP's general record store
 * error.
 */
package javax.microedition.rms;

public class RecordStoreException extends Exception {
	public RecordStoreException(String message) {
		super(message);
	}
}
