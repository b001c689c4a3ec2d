/*
 * Pairs a PoiItem from the AMap search API with a checked flag that starts false and is changed
 * only through setChecked.
 */
package com.melrotix.hongma.entity;

import com.amap.api.services.core.PoiItem;

public class PoiItemCheck {
    private PoiItem poiItem;
    private boolean checked;

    public PoiItem getPoiItem() {
        return poiItem;
    }

    public void setPoiItem(PoiItem poiItem) {
        this.poiItem = poiItem;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
