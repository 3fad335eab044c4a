package MelnoVio;

import javax.microedition.rms.RecordStore;

/**
 * One value per record store, kept in its first record, so that it outlives a restart.
 */
public class rms_counter {

	/**
	 * What Set stored under name, or "" when nothing is stored.
	 */
	static String Get(String name) {
		String value = "";
		try {
			RecordStore rs = RecordStore.openRecordStore(name, true);
			if (rs.getNumRecords() > 0) {
				value = new String(rs.getRecord(1));
			}
			rs.closeRecordStore();
		} catch (Exception e) {
		}
		return value;
	}

	static void Set(String name, String value) {
		try {
			RecordStore rs = RecordStore.openRecordStore(name, true);
			byte[] data = value.getBytes();
			if (rs.getNumRecords() > 0) {
				rs.setRecord(1, data, 0, data.length);
			} else {
				rs.addRecord(data, 0, data.length);
			}
			rs.closeRecordStore();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
