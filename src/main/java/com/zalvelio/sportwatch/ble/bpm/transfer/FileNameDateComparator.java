/*
 * Orders name holders by date, earliest first, for sorting the fetched file list; equal dates
 * compare as 0.
 */
package com.zalvelio.sportwatch.ble.bpm.transfer;

import com.zalvelio.sportwatch.ble.protocol.action.bpm.entity.FileBPMNameHolder;

import java.util.Comparator;

class FileNameDateComparator implements Comparator<FileBPMNameHolder>{

	@Override
	public int compare(FileBPMNameHolder o1, FileBPMNameHolder o2) {
		if (o1.getDate().before(o2.getDate())) {
			return -1;
		}
		if (o1.getDate().after(o2.getDate())) {
			return 1;
		}
		return 0;
	}

}
