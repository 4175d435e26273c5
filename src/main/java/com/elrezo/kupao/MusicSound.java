/*
 * Plays background music and sound effects and drives the vibrator, all through static state.
 * Music goes through MIDP Player objects: loadMusic creates one from a file name, the playMusic
 * overloads start it and record it in curMusic, and pauseMusic and stopMusic act on that record.
 * Effects go through one Android SoundPool. initSound must run first: it loads every SOUND_NAME
 * entry as a raw resource and keys the returned sound ids by array index, so the SOUND_*_INDEX
 * constants select effects. playSound keeps each effect's latest stream id so pauseSound can reach
 * it, and the isMusicOn and isSoundOn flags gate playback.
 */
package com.elrezo.kupao;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Vibrator;

import com.elrezo.baohumengbao.R;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

import javax.microedition.media.Manager;
import javax.microedition.media.Player;

/*
 * 声音播放管理类
 */
public class MusicSound
{
	/**
	 * Checked by both playMusic overloads before starting; turning it off does not stop a player
	 * that is already running.
	 */
	public static boolean isMusicOn = true;	// 背景音是否允许响
	/**
	 * Checked by playSound and pauseSound; with it off, pauseSound also returns early, so a
	 * looping effect keeps sounding.
	 */
	public static boolean isSoundOn = true; // 音效是否允许响
	/**
	 * Set by playMusic and cleared by stopMusic; pauseMusic pauses whatever player it holds.
	 */
	public static Player curMusic;	// 当前背景音乐

	/*
	 * 背景音序号
	 */
	public final static int MUSIC_COVERBG0_INDEX = 0;
	public final static int MUSIC_MENUBG_INDEX = 1;
	public final static int MUSIC_NIGHT_STREET_INDEX = 2;
	public final static int MUSIC_GRASSLAND_INDEX = 3;
	public final static int MUSIC_SNOWLAND_INDEX = 4;
	public final static int MUSIC_COVERBG1_INDEX = 5;

	/*
	 * 音效序号
	 */
	public final static int SOUND_CONFIRM_INDEX = 0;
	public final static int SOUND_TURN_BACK_INDEX = 1;
	public final static int SOUND_SHOW_BOX_INDEX = 2;
	public final static int SOUND_THUNDER_HURT_INDEX = 3;
	public final static int SOUND_VICTORY_INDEX = 4;
	public final static int SOUND_FAIL_INDEX = 5;
	public final static int SOUND_STAR_GET_INDEX = 6;
	public final static int SOUND_CLIP_HUNDER_INDEX = 7;
	public final static int SOUND_THUNDER_INDEX = 8;
	public final static int SOUND_BOOM_INDEX = 9;
	public final static int SOUND_FIRE_INDEX = 10;
	public final static int SOUND_TIMER_INDEX = 11;
	public final static int SOUND_KILL_RANDOM0_INDEX = 12;
	public final static int SOUND_KILL_RANDOM1_INDEX = 13;
	public final static int SOUND_KILL_RANDOM2_INDEX = 14;
	public final static int SOUND_RANDOM0_INDEX = 15;  // 有奸一声没喊
	public final static int SOUND_RANDOM1_INDEX = 16;  // 奸诈
	public final static int SOUND_WARNING_INDEX = 17;  // 警告
	public final static int SOUND_LIFE_REDUCE_INDEX = 18;
	public final static int SOUND_BUY_INDEX = 19;
	public final static int SOUND_GIRL_INDEX = 20;
	public final static int SOUND_GIRL_DIE_INDEX = 21;


	/**
	 * The MUSIC_*_INDEX constants are positions in this array.
	 */
	public static final String[] MUSIC_NAME =
	{
		"bgm001.ogg",// bgm001_MAIN MENU.ogg
		"bgm002.ogg",// bgm002_MAIN MENU 2.ogg
		"bgm003.ogg", // bgm003_LEVEL 1.ogg
		"bgm004.ogg", // bgm004_LEVEL 2.ogg
		"bgm005.ogg",
		"bgm006.ogg",
	};
	/**
	 * Position i matches the SOUND_*_INDEX constant with value i. initSound strips the extension
	 * and looks up the R.raw field of that name, so each entry needs a raw resource of the same
	 * name.
	 */
	public static final String[] SOUND_NAME =
	{
		"se001.ogg", // se001_宝物
		"se002.ogg", // se002_转身
		"se003.ogg", // se003_打开盒子
		"se004.ogg", // se004_雷
		"se005.ogg", // se005_成功
		"se006.ogg", // se006_失败
		"se007.ogg", // se007_得到星星
		"se008.ogg", // se008_闪电
		"se009.ogg", // se009_雷声
		"se010.ogg", // se010_爆炸
		"se011.ogg", // se011_燃烧
		"se012.ogg", // se012_滴答
		"se013.ogg", // se013_杀戮
		"se014.ogg", // se014_杀戮
		"se015.ogg", // se015_酷
		"se016.ogg", // se016_有奸一声没喊
		"se017.ogg", // se017_奸诈 
		"se018.ogg", // se018_警告
		"se019.ogg", // se019_血量减少
		"se020.ogg", // se020_购买
		"se021.ogg", // se021_女孩叫
		"se022.ogg", // se022_女孩死
	};

	private static SoundPool soundPool;
	/**
	 * Read from the STREAM_MUSIC volume once in initSound, then passed as both the left and right
	 * volume to every play call.
	 */
	private static int streamVolume;
	/**
	 * Maps a sound index to the SoundPool sound id returned by load; it is null until initSound
	 * runs.
	 */
	private static Map<Integer, Integer> soundMap;
	/** The stream id of each effect's latest play, by sound index: SoundPool pauses streams. */
	private static Map<Integer, Integer> streamMap = new HashMap<Integer, Integer>();

	/**
	 * 初始化所有音效及声音数据
	 */
	public static void initAllMusicSound()
	{
		initSound();
	}

	/**
	 * 加载指定的背景音乐
	 * 
	 * @param MusicName 背景音的文件名
	 * @return Player
	 */
	public static final Player loadMusic(String MusicName)
	{
		tiaotaio.luolikuaipaoMove();
		Player player = null;
		try
		{
			// Any exception is printed and null is returned, and both playMusic overloads accept a
			// null player without throwing.
			player = Manager.createPlayer(MyMIDlet.curMidlet, MusicName);
		} catch (Exception e)
		{
			e.printStackTrace();
		}
		return player;
	}

	/**
	 * 播放背景音
	 * 
	 * @param player 要播放的背景音
	 */
	public static final void playMusic(Player player)
	{
		tiaotaio.luolikuaipaoMove();
		if (!isMusicOn)
		{
			return;
		}

		if (player != null  )
		{
			player.start();
			// curMusic changes only when the player is actually started, unlike the looping
			// overload, which records it first.
			curMusic = player;
		}
	}

	/**
	 * 按指定循环次数播放背景音
	 * 
	 * @param player Player
	 * @param loop int 循环次数
	 */
	public static final void playMusic(Player player, int loop)
	{
		tiaotaio.luolikuaipaoMove();
		// Recorded before the checks, so pauseMusic and stopMusic can reach this player even when
		// music is off and it never started.
		curMusic = player;
		if (!isMusicOn)
		{
			return;
		}
		if (player == null)
		{
			System.out.println("playSound:player is null!");
			return;
		}
		// In the MIDP media API, a count of -1 loops forever and 1 plays once.
		player.setLoopCount(loop);
		player.start();
	}

	/**
	 * 暂停当前背景音的播放
	 */
	public static final void pauseMusic()
	{
		tiaotaio.luolikuaipaoMove();
		// curMusic is kept after pausing, so it still names this player.
		if (curMusic != null)
			curMusic.pause();
	}

	/**
	 * 停止指定的背景音播放
	 * 
	 * @param player Player 指定的音频源
	 */
	public static final void stopMusic(Player player)
	{
		if (player == null)
		{
			System.out.println("stopSound:player is null!");
			return;
		}
		try
		{
			player.stop();
			// Cleared only when stop() returns normally; if stop() throws, curMusic keeps its
			// value.
			curMusic = null;
		} catch (Exception ex)
		{
			ex.printStackTrace();
		}
	}

	/**
	 * 初始化音效播放工具SoundPool
	 */
	public static void initSound()
	{
		tiaotaio.luolikuaipaoMove();
		// Up to one stream per effect name, 22 here, may sound at once. The last argument is the
		// converter quality value that SoundPool takes.
		soundPool = new SoundPool(SOUND_NAME.length, AudioManager.STREAM_MUSIC, 100);
		soundMap = new HashMap<Integer, Integer>();
		try
		{
			for (int noteIdx = 0; noteIdx < SOUND_NAME.length; noteIdx++)
			{
				String strName = SOUND_NAME[noteIdx];

				// For "se001.ogg" the last dot is at 5, which leaves "se001". A name with no dot,
				// or whose only dot is its first character, is used whole.
				int idx = strName.lastIndexOf(".");
				if (idx > 0)
				{
					strName = strName.substring(0, idx);
				}
				// 按去掉扩展名的文件名查找R.raw中的资源ID
				Field f = R.raw.class.getDeclaredField(strName);
				// The field is static, so getInt ignores the null instance and returns the
				// resource id.
				int nId = f.getInt(null);
				// load returns before decoding finishes, so an effect played right after initSound
				// may not sound yet.
				soundMap.put(noteIdx, soundPool.load(MyMIDlet.curMidlet, nId, 1));
			}
		} catch (SecurityException e)
		{
			e.printStackTrace();
		} catch (IllegalArgumentException e)
		{
			e.printStackTrace();
		} catch (NoSuchFieldException e)
		{
			e.printStackTrace();
		} catch (IllegalAccessException e)
		{
			e.printStackTrace();
		}
		AudioManager mgr = (AudioManager) MyMIDlet.curMidlet.getSystemService(Context.AUDIO_SERVICE);
		streamVolume = mgr.getStreamVolume(AudioManager.STREAM_MUSIC);
	}

	/**
	 * 播放一个音效
	 * 
	 * @param resId 音效序号
	 */
	public static void playSound(int resId)
	{
		tiaotaio.luolikuaipaoMove();
		if (!isSoundOn)
		{
			return;
		}
		// soundMap is null until initSound runs, so calling this earlier throws.
		Integer note = soundMap.get(resId);
		if (note != null)
		{
			// play returns 0 when it fails, and that value is stored all the same. Loop 0 plays
			// the effect once, at priority 1 and normal rate.
			streamMap.put(resId, soundPool.play(note, streamVolume, streamVolume, 1, 0, 1f));
		}
	}

	/**
	 * @param resId 音效序号
	 * @param uloop int 是循环播放，-1表示无限循环。
	 */
	public static void playSound(int resId, int uloop)
	{
		tiaotaio.luolikuaipaoMove();
		if (!isSoundOn)
		{
			return;
		}
		Integer note = soundMap.get(resId);
		if (note != null)
		{
			// A uloop of -1 repeats until paused or stopped, and n repeats n more times, so 2
			// plays it three times in all.
			streamMap.put(resId, soundPool.play(note, streamVolume, streamVolume, 1, uloop, 1f));
		}
	}

	/**
	 * @param resId 音效序号
	 */
	public static void pauseSound(int resId)
	{
		tiaotaio.luolikuaipaoMove();
		if (!isSoundOn)
		{
			return;
		}
		// SoundPool pauses by stream id, so this reads streamMap. Only the latest stream started
		// for resId is paused, and an index never played does nothing.
		Integer note = streamMap.get(resId);
		if (note != null)
		{
			soundPool.pause(note);
		}
	}

	/**
	 * 播放震动,需要在清单文件加如下语句： <uses-permission
	 * android:name="android.permission.VIBRATE"></uses-permission>
	 * 
	 * @param activity
	 * @param milliseconds 单位为毫秒
	 */
	public static void Vibrate(Activity activity, long milliseconds)
	{
		Vibrator vib = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
		vib.vibrate(milliseconds);
	}

	/**
	 * 播放震动
	 * 
	 * @param activity
	 * @param pattern
	 * @param isRepeat
	 */
	public static void Vibrate(Activity activity, long[] pattern, boolean isRepeat)
	{
		Vibrator vib = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
		// A repeat index of 1 restarts the pattern at its second element, and -1 plays it once.
		// With {0, 100, 200}, that means no delay, then 100 ms on and 200 ms off, repeated.
		vib.vibrate(pattern, isRepeat ? 1 : -1);
	}
}
