/*
 * Routes in-game SMS purchases to a carrier billing provider held in smsinfo and applies the
 * rewards. The Application calls InitApplication first to choose and set up the provider. The
 * Activity then calls initSDK, which stores the Activity for the overloads without a Context and
 * loads the saved purchase flags. into_Message or into_MessageDialog starts a payment and records
 * its id in messageType. The provider's callback later calls sendSuccessLogic or
 * sendMessageCancel, which clear isInPaying, and a success grants the reward for that id and saves
 * it; all of this state is static and shared.
 */
package com.cl.sms;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.telephony.TelephonyManager;
import android.widget.Toast;

import com.cl.sms.cm.CMSms;
import com.elrezo.kupao.Game;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import javax.microedition.rms.RecordStore;

public class SmsSDK {
	/**
	 * Billing choices; the two combined values ask checkSIM to pick a single carrier type from the
	 * SIM's IMSI.
	 */
	public enum SMS_TYPE {
		TYPE_CM, // 移动
		TYPE_MM, // 移动MM
		TYPE_EG, // 电信
		TYPE_WO, // 联通
		TYPE_MM_EG_WO, // 自动检测: 移动用MM代码, 电信用EG代码, 联通用WO代码
		TYPE_CM_EG_WO, // 自动检测: 移动用CM代码, 电信用EG代码, 联通用WO代码
		TYPE_EG3W,
	}

	public static SMS_TYPE smsType = SMS_TYPE.TYPE_CM;
	/**
	 * Provider that every pay, lifecycle and menu call delegates to; it stays null until
	 * InitApplication runs, so that call must come before every other method here.
	 */
	private static SmsInfo smsinfo;
	private static final String STR_RMS = "mewSmsData";
	public static Activity smsActivity;

	/**
	 * Purchase ids: in sendSuccessLogic the even ids 0 to 6 add to Game.myGame.cur_money and the
	 * odd ids 1 to 7 add to baoshi; the same id indexes SMS_DESC and isHaveBuy.
	 */
	public static final int TYPE_BUY_JIN0 = 0;
	public static final int TYPE_BUY_JIN1 = 2;
	public static final int TYPE_BUY_JIN2 = 4;
	public static final int TYPE_BUY_JIN3 = 6;
	public static final int TYPE_BUY_bao0 = 1;
	public static final int TYPE_BUY_bao1 = 3;
	public static final int TYPE_BUY_bao2 = 5;
	public static final int TYPE_BUY_bao3 = 7;
	public static int baoshi;
	/**
	 * Confirmation text for into_MessageDialog, indexed by purchase id, so the dialog accepts only
	 * ids 0 to 9.
	 */
	private static final String[] SMS_DESC = { "开启后续关卡，送套装和道具，您仅需花费8元",
			"购买5个潜能点，您仅需花费2元", "购买20个潜能点，您仅需花费5元",
			"购买50个潜能点，您仅需花费10元", "购买2000金币，您仅需花费3元",
			"购买6000金币，您仅需花费6元", "购买20000金币，您仅需花费15元",
			"购买100个潜能点，30000金币，您仅需花费20元", "复活角色，继续战斗，送一个暴怒，您仅需花费4元",
			"购买3次暴怒，您仅需花费4元" };
	/**
	 * Id of the purchase in progress, set before the payment starts so the asynchronous result
	 * knows which reward to grant.
	 */
	private static int messageType = 0;

	public static void InitApplication(Context appcontext) {
		/* 判断sim卡运营商类型 —-移动或联通或电信 */
		if (smsType == SMS_TYPE.TYPE_MM_EG_WO
				|| smsType == SMS_TYPE.TYPE_CM_EG_WO) {
			checkSIM(appcontext.getApplicationContext());
		}

		smsType = SMS_TYPE.TYPE_CM;
		switch (smsType) {
		case TYPE_CM:
			smsinfo = new CMSms();
			break;
		case TYPE_EG:
		case TYPE_EG3W:

			break;
		case TYPE_MM:

			break;
		case TYPE_WO:

			break;
		default:
			Toast.makeText(appcontext.getApplicationContext(),
					"无法读取sim卡运营商信息", Toast.LENGTH_LONG).show();
			break;
		}
		smsinfo.InitApplication(appcontext);
	}

	/**
	 * True from a started payment until the provider's callback resolves it; while true, no second
	 * payment can start.
	 */
	public static boolean isInPaying = false;

	public static void initSDK(Activity context) {
		smsActivity = context;
		smsinfo.initSDK(context);
		readRmsData();
	}

	/**
	 * One flag per purchase id, saved by saveRmsData and replaced by readRmsData with an array of
	 * the stored length, so id must stay below that length.
	 */
	public static boolean[] isHaveBuy = new boolean[20];

	public static boolean into_Message(Context context, int id,
			boolean isRepeated) {
		boolean isIntoPay = false;

		// A purchase already flagged in isHaveBuy is skipped unless it is repeatable.
		if (isRepeated || !isHaveBuy[id]) {
			if (!isInPaying) {
				// The provider returns false when it starts no billing, so isInPaying stays false
				// and messageType keeps its old value.
				if (smsinfo.pay(context, isRepeated, id)) {
					isInPaying = true;
					isIntoPay = true;
					messageType = id;
				}
			}
		}
		return isIntoPay;
	}

	public static boolean into_Message(int id, boolean isRepeated) {
		return into_Message(smsActivity, id, isRepeated);
	}

	/**
	 * Stops a second confirmation dialog from opening while one is showing.
	 */
	private static boolean isInDialog = false;

	public static boolean into_MessageDialog(final Context context, final int id,
			final boolean isRepeated) {
		boolean isIntoPay = false;
		if (isRepeated || !isHaveBuy[id]) {
			if (!isInPaying) {
				if (!isInDialog) {
					isInDialog = true;
					// Set before the dialog opens so that a "否" answer reaches sendMessageCancel
					// with this id.
					messageType = id;
					// The dialog cannot be cancelled, so only its two buttons close it, and each
					// of them clears isInDialog.
					new AlertDialog.Builder(context)
							.setMessage(SMS_DESC[id])
							.setCancelable(false)
							.setNegativeButton(
									"否",
									new DialogInterface.OnClickListener() {
										public void onClick(
												DialogInterface dialog,
												int which) {
											isInDialog = false;
											sendMessageCancel();
										}
									})
							.setPositiveButton(
									"是",
									new DialogInterface.OnClickListener() {
										public void onClick(
												DialogInterface dialog,
												int whichButton) {
											isInDialog = false;
											// Goes through into_Message, which checks isHaveBuy
											// and isInPaying again at the moment of confirmation.
											into_Message(context, id,
													isRepeated);
										}
									}).show();
				}
			}
		}
		return isIntoPay;
	}

	public static boolean into_MessageDialog(int id,
			boolean isRepeated) {
		return into_MessageDialog(smsActivity, id, isRepeated);
	}

	public static boolean isMusicEnabled() {
		return smsinfo.isMusicEnabled();
	}

	public static boolean isLogin() {
		return smsinfo.isLogin();
	}

	public static void moreGame(Context context) {
		smsinfo.moreGame(context);
	}

	public static void moreGame() {
		moreGame(smsActivity);
	}

	public static void exitGame(Context context) {
		smsinfo.exitGame(context);
	}

	public static void exitGame() {
		exitGame(smsActivity);
	}

	public static void onPause(Context context) {
		smsinfo.onPause(context);
	}

	public static void onResume(Context context) {
		smsinfo.onResume(context);
	}

	public static void onDestroy(Context context) {
		smsinfo.onDestroy(context);
	}

	/**
	 * Writes isHaveBuy into record 1 as an int count followed by one boolean per flag; with 20
	 * flags that is 4 + 20 = 24 bytes.
	 */
	private static void saveRmsData() {
		RecordStore rs = null;
		try {
			rs = RecordStore.openRecordStore(STR_RMS, false);
		} catch (Exception e) {
		}
		// A new store gets a one-byte placeholder so that record 1 exists for setRecord to
		// overwrite.
		if (rs == null) {
			rs = RecordStore.openRecordStore(STR_RMS, true);
			byte[] out = new byte[1];
			rs.addRecord(out, 0, 1);
		}

		try {
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(baos);
			try {
				dos.writeInt(isHaveBuy.length);
				for (int i = 0; i < isHaveBuy.length; i++) {
					dos.writeBoolean(isHaveBuy[i]);
				}
			} catch (Exception ex) {
			}
			dos.close();
			byte[] sav = baos.toByteArray();
			rs.setRecord(1, sav, 0, sav.length);
			rs.closeRecordStore();
			baos.close();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Reverses saveRmsData: it reads the count, sizes isHaveBuy to it and reads that many
	 * booleans, and any exception is only printed.
	 */
	private static void readRmsData() {
		RecordStore rs = RecordStore.openRecordStore(STR_RMS, false);
		try {
			if (rs != null) {
				byte[] load;
				if ((load = rs.getRecord(1)) != null) {
					DataInputStream dos = new DataInputStream(
							new ByteArrayInputStream(load));
					int len = dos.readInt();
					isHaveBuy = new boolean[len];
					for (int i = 0; i < isHaveBuy.length; i++) {
						isHaveBuy[i] = dos.readBoolean();
					}
					dos.close();
					rs.closeRecordStore();
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * 根据IMSI码判断sim卡运营商并设置smsType。
	 * 46000 46002 46007 为移动, 46001 46006 为联通, 46003 46005 为电信。
	 */
	private static void checkSIM(Context context) {
		// 用于获取手机的imsi码
		TelephonyManager telManager = (TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE);
		try {

			// 获取用户imsi码
			String imsi = telManager.getSubscriberId();
			// A null IMSI or an unlisted prefix leaves smsType at its auto-detect value.
			if (imsi != null) {
				// 移动
				if (imsi.startsWith("46000") || imsi.startsWith("46002")
						|| imsi.startsWith("46007")) {
					// A mobile SIM takes MM or CM according to which auto-detect type was
					// configured.
					switch (smsType) {
					case TYPE_MM_EG_WO:
						smsType = SMS_TYPE.TYPE_MM;
						break;
					case TYPE_CM_EG_WO:
					default:
						smsType = SMS_TYPE.TYPE_CM;
						break;
					}
				} else {
					// 联通
					if (imsi.startsWith("46001") || imsi.startsWith("46006")) {
						smsType = SMS_TYPE.TYPE_WO;
					}
					// 电信
					else if (imsi.startsWith("46003") || imsi.startsWith("46005")) {
						smsType = SMS_TYPE.TYPE_EG;
					} else if (imsi.equals("")) {
						// An empty IMSI is handled like a mobile SIM.
						switch (smsType) {
						case TYPE_MM_EG_WO:
							smsType = SMS_TYPE.TYPE_MM;
							break;
						case TYPE_CM_EG_WO:
						default:
							smsType = SMS_TYPE.TYPE_CM;
							break;
						}
					}
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Applies the reward for messageType; for example, id 2 adds 250 to cur_money. Ids 8 and 9
	 * grant nothing here but still save, and both the flags and Game.myGame's data are saved every
	 * time.
	 */
	public static void sendSuccessLogic() {
		isInPaying = false;
		switch (messageType) {
		case TYPE_BUY_JIN0:
			Game.myGame.cur_money += 10;
			break;
		case TYPE_BUY_JIN1:
			Game.myGame.cur_money += 250;
			break;
		case TYPE_BUY_JIN2:
			Game.myGame.cur_money += 800;
			break;
		case TYPE_BUY_JIN3:
			Game.myGame.cur_money += 1500;
			break;

		case TYPE_BUY_bao0:
			baoshi += 2;
			break;
		case TYPE_BUY_bao1:
			baoshi += 10;
			break;
		case TYPE_BUY_bao2:
			baoshi += 25;
			break;
		case TYPE_BUY_bao3:
			baoshi += 100;
			break;
		default:
			break;
		}
		saveRmsData();
		Game.myGame.saveGameData();
	}

	/**
	 * Only clears the paying state, because no id has any other cancel handling.
	 */
	public static void sendMessageCancel() {
		isInPaying = false;
		switch (messageType) {
		case TYPE_BUY_JIN0:
			break;

		case TYPE_BUY_bao0:
			break;

		default:
			break;
		}
	}

}
