/*
 * Entry point that sets up the game, the SMS billing SDK and the sound flags, and routes exit
 * through GameInterface. The constructor publishes the instance in curMidlet, which other classes
 * use as the Android context. onCreate initialises SmsSDK, initialises GameInterface only for the
 * CM type, and copies GameInterface's sound setting into Game's music and sound flags. startApp
 * creates Game once and shows it. Both exit paths, destroyApp and a confirmed exit dialog, save
 * game data before calling System.exit.
 */
package com.elrezo.kupao;

import android.os.Bundle;
import android.view.KeyEvent;

import cn.cmgame.billing.api.GameInterface;

import com.cl.sms.SmsSDK;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

public class MyMIDlet extends MIDlet
{
	public static MyMIDlet curMidlet;
	public Game curGame;

	public MyMIDlet()
	{
		// Set first, because later static helpers such as MusicSound reach the app through this
		// field.
		curMidlet = this;
		initMIDlet(curMidlet, "com.elrezo.kupao");
		// 开机验证类库
		paopao.luolikuaipaoStand();

		/** 全局使用 语言选择 */
		Game.isEnglish = false;

		DebugCode.logic1();
		DebugCode.logic2();
		DebugCode.logic3();
	}

	@Override
	protected void startApp()
	{
		// Kept across startApp calls, so a resumed app shows the same Game instead of a new one.
		if (curGame == null)
		{
			curGame = new Game();
		}
		Display.getDisplay(curMidlet).setCurrent(curGame);

		// 开机程序运行类库
		paopao.luolikuaipaoSend();
	}

	@Override
	protected void destroyApp(boolean unconditional)
	{
		curGame.saveGameData();
		curGame = null;
		curMidlet = null;
		System.exit(0);

	}

	@Override
	protected void pauseApp()
	{
	}

	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		SmsSDK.initSDK(this);// 初始化
		// GameInterface is initialised only for TYPE_CM, but isMusicEnabled, moreGame and exitGame call
		// it regardless.
		if (SmsSDK.smsType == SmsSDK.SMS_TYPE.TYPE_CM)
		{
			GameInterface.initializeApp(this);
		}
		if (isMusicEnabled())
		{
			Game.isMusicOn = true;
			Game.isSoundOn = true;
		}else{
			Game.isMusicOn = false;
			Game.isSoundOn = false;
		}
		
		//开机验证类库
		paopao.luolikuaipaoSend();
	}

	/**
	 * 查询是否开启声音
	 * 
	 * @return 声音是否开启
	 */
	public static boolean isMusicEnabled()
	{
		if (GameInterface.isMusicEnabled())
		{
			System.out.println("music-------true");
			return true;
		} else
		{
			System.out.println("music-------false");
			return false;
		}
	}

	/**
	 * 更多游戏
	 */
	public static void moreGame()
	{
		GameInterface.viewMoreGames(context);
	}

	/**
	 * 游戏退出
	 */
	public static void exitGame()
	{
		GameInterface.exit(context, new GameInterface.GameExitCallback()
		{

			@Override
			public void onConfirmExit()
			{
				// 用户确认退出, 游戏可以执行结束操作
				// The process ends here, before destroyApp could save, so the game saves first.
				curMidlet.curGame.saveGameData();
				curMidlet.finish();
				System.exit(0);
			}

			@Override
			public void onCancelExit()
			{
				// 用户取消退出, 游戏继续
			}
		});
	}

	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		boolean consumed = false;
		if (keyCode == KeyEvent.KEYCODE_BACK)
		{
			// The game is paused before the exit dialog appears, and onCancelExit does nothing to
			// undo that.
			curMidlet.curGame.intoPause();
			exitGame();
			consumed = true;
		}
		return consumed;
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
	}

	@Override
	protected void onResume()
	{
		super.onResume();
	}
}
