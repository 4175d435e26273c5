/*
 * Stand-in for the J2ME-on-Android layer that the game is written on: MIDP's RecordStore. Each
 * store is one file in the app's private storage (the record count, then each record's length and
 * bytes), written again on every change, so it survives a restart. Record ids start at 1. The
 * setting rms.dir, when given, names the folder instead (the start keeps the stores there).
 */
package javax.microedition.rms;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import javax.microedition.midlet.MIDlet;

public class RecordStore {
	private final File file;
	private final ArrayList<byte[]> records = new ArrayList<byte[]>();

	private RecordStore(File file) {
		this.file = file;
	}

	private static File storeFile(String name) {
		String dir = System.getProperty("rms.dir");
		return new File(dir != null ? new File(dir) : MIDlet.context.getFilesDir(), name + ".rms");
	}

	/** The store, or null when it does not exist and createIfNecessary is false. */
	public static RecordStore openRecordStore(String name, boolean createIfNecessary) {
		RecordStore rs = new RecordStore(storeFile(name));
		try {
			if (rs.file.exists()) {
				DataInputStream in = new DataInputStream(new FileInputStream(rs.file));
				try {
					int count = in.readInt();
					for (int i = 0; i < count; i++) {
						byte[] data = new byte[in.readInt()];
						in.readFully(data);
						rs.records.add(data);
					}
				} finally {
					in.close();
				}
			} else if (createIfNecessary) {
				rs.save();
			} else {
				return null;
			}
		} catch (IOException e) {
			throw new IllegalStateException("record store " + name, e);
		}
		return rs;
	}

	public static void deleteRecordStore(String name) throws RecordStoreException {
		File f = storeFile(name);
		if (!f.exists()) {
			throw new RecordStoreNotFoundException(name);
		}
		if (!f.delete()) {
			throw new RecordStoreException("cannot delete " + name);
		}
	}

	/** Adds a record and returns its id. */
	public int addRecord(byte[] data, int offset, int numBytes) {
		records.add(copy(data, offset, numBytes));
		try {
			save();
		} catch (IOException e) {
			throw new IllegalStateException("record store " + file.getName(), e);
		}
		return records.size();
	}

	/** Replaces an existing record. */
	public void setRecord(int recordId, byte[] newData, int offset, int numBytes) throws RecordStoreException {
		checkId(recordId);
		records.set(recordId - 1, copy(newData, offset, numBytes));
		try {
			save();
		} catch (IOException e) {
			throw new RecordStoreException("cannot write " + file.getName() + ": " + e);
		}
	}

	/** A copy of the record's bytes, or null when the record is empty. */
	public byte[] getRecord(int recordId) throws RecordStoreException {
		checkId(recordId);
		byte[] data = records.get(recordId - 1);
		return data.length == 0 ? null : data.clone();
	}

	public int getNumRecords() {
		return records.size();
	}

	public void closeRecordStore() {
	}

	private void checkId(int recordId) throws RecordStoreException {
		if (recordId < 1 || recordId > records.size()) {
			throw new RecordStoreException("invalid record id " + recordId);
		}
	}

	private static byte[] copy(byte[] data, int offset, int numBytes) {
		byte[] b = new byte[numBytes];
		System.arraycopy(data, offset, b, 0, numBytes);
		return b;
	}

	private void save() throws IOException {
		DataOutputStream out = new DataOutputStream(new FileOutputStream(file));
		try {
			out.writeInt(records.size());
			for (byte[] data : records) {
				out.writeInt(data.length);
				out.write(data);
			}
		} finally {
			out.close();
		}
	}
}
