/*
 * Orders summary entries by date, earliest first, and returns 0 when neither date is before the
 * other. FileStepSummaryAction uses it to sort its file list. Both holders need a non-null date,
 * because getDate() is dereferenced.
 */
package com.zalvelio.sportwatch.ble.filestep;

import com.zalvelio.sportwatch.ble.protocol.action.step.entity.FileStepSummaryHolder;

import java.util.Comparator;

class FileStepDateComparator implements Comparator<FileStepSummaryHolder> {
    FileStepDateComparator(FileStepSummaryAction action) {
    }

    @Override
    public int compare(final FileStepSummaryHolder fileStepSummaryHolder, final FileStepSummaryHolder fileStepSummaryHolder2) {
        if (fileStepSummaryHolder.getDate().before(fileStepSummaryHolder2.getDate())) {
            return -1;
        }
        if (fileStepSummaryHolder.getDate().after(fileStepSummaryHolder2.getDate())) {
            return 1;
        }
        return 0;
    }
}
