package com.elrezo.kupao;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;
import javax.microedition.rms.RecordStoreNotFoundException;

public class Record
{
	/** RMS数据库部分 */
	public static final String DB_NAME_GAME = "popsms";

	/** 当前的关卡数 */
	public static int curLevelID;
	/**
	 * Number of record slots tracked in hasRecord.
	 */
	private static final byte NUM_RMS_RECORD = 2;

	/** 选中记录ID作为标识的记录项 */
	public static final byte RECORD_ID_0 = 1;
	/**
	 * RMS record ids start at 1, so hasRecord[0] is id 1 and hasRecord[1] is id 2.
	 */
	public static final byte RECORD_ID_1 = 2;

	/**
	 * 返回序列化后的字节流
	 * 
	 * @param dbName 数据库的名字;
	 * @param recordID 记录ID;
	 */
	private static byte[] getRMSBytes(String dbName, int recordID, ByteArrayOutputStream baos, DataOutputStream dos) throws Exception
	{
		if (dbName.equals(Record.DB_NAME_GAME))
		{
			// The record body is a single 4-byte int. parseRMSBytes must read it back in the same
			// order.
			dos.writeInt(curLevelID);
			return baos.toByteArray();
		}
		// Other store names produce no bytes.
		return null;
	}

	/**
	 * 将缓冲区解析为实际的数据
	 * 
	 * @param dbName 数据库的名字;
	 * @param recordID 记录的ID;
	 * @param dis 输入流
	 */
	private static boolean parseRMSBytes(String dbName, int recordID, DataInputStream dis) throws Exception
	{
		paopao.luolikuaipaoMove();
		if (dbName.equals(Record.DB_NAME_GAME))
		{
			curLevelID = dis.readInt();
		}
		return true;
	}

	/** 标识存储状态 */
	public static boolean[] hasRecord = new boolean[NUM_RMS_RECORD];

	/** 检查数据库中是否已有系统记录 */
	public static final boolean[] checkRMS()
	{
		paopao.luolikuaipaoMove();
		// Each flag follows checkRMS(name, id): a missing record, or the 1-byte placeholder that
		// saveRMSBytes adds, clears it.
		hasRecord[0] = checkRMS(DB_NAME_GAME, RECORD_ID_0);
		hasRecord[1] = checkRMS(DB_NAME_GAME, RECORD_ID_1);

		return hasRecord;
	}

	/**
	 * 根据存储库的名字删除库
	 * 
	 * @param dbName 库名字
	 */
	public static final void delectRMS(String dbName)
	{
		paopao.luolikuaipaoMove();
		try
		{
			RecordStore.deleteRecordStore(dbName);
		} catch (RecordStoreNotFoundException e)
		{
			e.printStackTrace();
		} catch (RecordStoreException e)
		{
			e.printStackTrace();
		}
	}

	// 是否有记录
	public static boolean haveRecord()
	{
		return checkRMS(DB_NAME_GAME, RECORD_ID_0);
	}

	/**
	 * 检测是否有记录
	 * 
	 * @return 是否有记录
	 */
	public static final boolean checkRMS(String recordStoreName, int recordID)
	{
		paopao.luolikuaipaoMove();
		byte[] b = readRMSBytes(recordStoreName, recordID);

		// The 1-byte placeholder that saveRMSBytes adds before a later id is not a record.
		return (b != null && b.length > 1);

	}

	/**
	 * 保存存储库的信息
	 * 
	 * @param recordStoreName 存储库的名字
	 */
	public static boolean saveToRMS(String recordStoreName, final int recordID)
	{
		paopao.luolikuaipaoMove();
		boolean result = false;
		ByteArrayOutputStream baos;
		DataOutputStream dos;

		try
		{
			baos = new ByteArrayOutputStream();
			dos = new DataOutputStream(baos);

			byte[] bytes = getRMSBytes(recordStoreName, recordID, baos, dos);

			result = saveRMSBytes(recordStoreName, recordID, bytes); // 保存完成
			baos.close();
		} catch (Exception e)
		{
			e.printStackTrace();
		}

		return result;
	}

	/**
	 * 存数据
	 * 
	 * @param recordStoreName 存储库的名字
	 * @param recordID 存储记录的ID
	 * @return 是否成功写入
	 */
	private static boolean saveRMSBytes(String recordStoreName, int recordID, byte[] bytes)
	{
		boolean result = false;
		try
		{
			RecordStore rs = RecordStore.openRecordStore(recordStoreName, true);

			// 如果存储记录库存在，则向库中写入bytes[]信息
			if (rs != null)
			{
				// setRecord needs an existing id, so 1-byte placeholders are added first. For
				// example, an empty store saved with id 2 gets ids 1 and 2, and then id 2 is
				// overwritten.
				while (rs.getNumRecords() < recordID)
				{
					rs.addRecord(new byte[1], 0, 1);
				}

				rs.setRecord(recordID, bytes, 0, bytes.length);
				rs.closeRecordStore();
				return true;
			}
		} catch (Exception e)
		{
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * 外部调用读数据
	 * 
	 * @param recordStoreName 存储库
	 * @param recordID ID
	 * @return boolean 是否成功读
	 */
	public static boolean readFromRMS(String recordStoreName, int recordID)
	{
		boolean result = false;
		DataInputStream dis;
		try
		{
			byte[] rBytes = readRMSBytes(recordStoreName, recordID);
			if (rBytes != null)
			{ /* 保护，防止rms错误的情况 */
				dis = new DataInputStream(new ByteArrayInputStream(rBytes));
				// Success is reported whenever the bytes were read and parsed without an
				// exception.
				result = parseRMSBytes(recordStoreName, recordID, dis);
				dis.close();
				result = true;
			}
		} catch (Exception e)
		{
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * 
	 * @param recordStoreName 存储库的名字
	 * @param recordID 存储库的中的记录ID
	 * @return bytes[] 返回读出来的byte[]
	 */
	private static byte[] readRMSBytes(String recordStoreName, int recordID)
	{
		byte[] bytes = null;
		try
		{
			// Opening with true creates the store if it is missing.
			RecordStore rs = RecordStore.openRecordStore(recordStoreName, true);

			if (rs != null)
			{
				// An id beyond the record count returns null instead of throwing.
				if (rs.getNumRecords() >= recordID)
				{
					bytes = rs.getRecord(recordID);
				}
				rs.closeRecordStore();

			}
		} catch (Exception e)
		{
			e.printStackTrace();
		}

		return bytes;
	}
}
