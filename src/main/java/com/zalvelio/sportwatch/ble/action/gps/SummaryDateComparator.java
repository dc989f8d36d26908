/*
 * Orders summaries from earliest to latest date for FileGpsSummaryListAction.
 */
package com.zalvelio.sportwatch.ble.action.gps;

import com.zalvelio.sportwatch.ble.protocol.action.gps.entity.FileGpsSummaryHolder;

import java.util.Comparator;

class SummaryDateComparator implements Comparator<FileGpsSummaryHolder> {

	@Override
	public int compare(FileGpsSummaryHolder lhs, FileGpsSummaryHolder rhs) {
		if (lhs.getDate().before(rhs.getDate())) {
			return -1;
		} else if (lhs.getDate().after(rhs.getDate())) {
			return 1;
		} else {
			// Collections.sort is stable, so records with equal dates keep their arrival order.
			return 0; //同日期的不做排序
		}
	}
}
