/*
 * Stand-in for the J2ME-on-Android layer that the game is written on: MIDP's Player, playing
 * through an android.media.MediaPlayer.
 */
package javax.microedition.media;

import android.media.MediaPlayer;

import java.io.IOException;

public class Player {
	private final MediaPlayer mp;
	/** A stopped MediaPlayer must be prepared again before it starts. */
	private boolean stopped;

	Player(MediaPlayer mp) {
		this.mp = mp;
	}

	public void start() {
		if (stopped) {
			try {
				mp.prepare();
			} catch (IOException e) {
				throw new IllegalStateException(e);
			}
			stopped = false;
		}
		mp.start();
	}

	public void pause() {
		if (mp.isPlaying()) {
			mp.pause();
		}
	}

	public void stop() {
		mp.stop();
		stopped = true;
	}

	/** -1 plays for ever; any other count plays once. */
	public void setLoopCount(int count) {
		mp.setLooping(count == -1);
	}
}
