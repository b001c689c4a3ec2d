/*
 * Wraps a QueueList.RecordsBean together with a boolean checked flag, so a selection state can
 * travel with a record without changing the record type.
 */
package com.melrotix.hongma.entity;

public class QueueListChecked {
    private boolean checked;
    private QueueList.RecordsBean recordBean;

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public QueueList.RecordsBean getRecordBean() {
        return recordBean;
    }

    public void setRecordBean(QueueList.RecordsBean recordBean) {
        this.recordBean = recordBean;
    }
}
