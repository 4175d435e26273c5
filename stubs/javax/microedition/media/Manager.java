/*
 * Stand-in for the J2ME-on-Android layer that the game is written on: MIDP's Manager, making
 * Players for the app's raw resources.
 */
package javax.microedition.media;

import android.content.Context;
import android.media.MediaPlayer;

import java.io.IOException;

public class Manager {
	/** A Player for the raw resource named like the file: "bgm001.ogg" plays R.raw.bgm001. */
	public static Player createPlayer(Context context, String name) throws IOException {
		int dot = name.lastIndexOf('.');
		String resName = dot < 0 ? name : name.substring(0, dot);
		int id = context.getResources().getIdentifier(resName, "raw", context.getPackageName());
		if (id == 0) {
			throw new IOException("no raw resource " + resName);
		}
		MediaPlayer mp = MediaPlayer.create(context, id);
		if (mp == null) {
			throw new IOException("cannot play " + name);
		}
		return new Player(mp);
	}
}
