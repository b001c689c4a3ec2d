// Stand-in for the AMap search service's POI search (an outside server that can't be had; the served
// SDK com.amap.api:search 7.9.0 has its host built in and stays for its result classes): only the
// members this app calls, answered from SeededPlaces on the main thread with the SDK's code 1000.
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.SeededPlaces;

import java.util.ArrayList;
import java.util.List;

public class PoiSearch {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Query query;
    private SearchBound bound;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    /** Keyword matches in the city (only there when limited), within the bound if one is set, one page. */
    public void searchPOIAsyn() {
        final Query asked = query;
        final SearchBound within = bound;
        List<PoiItem> found = SeededPlaces.find(asked.keyword, asked.city, asked.cityLimit);
        if (within != null) {
            found = SeededPlaces.around(found, within.center, within.radius);
        }
        int from = Math.min(found.size(), Math.max(asked.pageNum - 1, 0) * asked.pageSize);
        final ArrayList<PoiItem> page = new ArrayList<>(found.subList(from, Math.min(found.size(), from + asked.pageSize)));
        final int pages = (found.size() + asked.pageSize - 1) / asked.pageSize;
        main.post(() -> listener.onPoiSearched(PoiResult.createPagedResult(asked, within, new ArrayList<>(), new ArrayList<>(), asked.pageSize, pages, page), 1000));
    }

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int code);

        void onPoiItemSearched(PoiItem item, int code);
    }

    public static class Query {
        private final String keyword;
        private final String city;
        private boolean cityLimit;
        private int pageSize = 20;
        private int pageNum = 1;

        public Query(String keyword, String category, String city) {
            this.keyword = keyword;
            this.city = city;
        }

        public void setCityLimit(boolean cityLimit) {
            this.cityLimit = cityLimit;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        /** Pages count from 1; 0 asks for the first page too. */
        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }
    }

    public static class SearchBound {
        private final LatLonPoint center;
        private final int radius;

        public SearchBound(LatLonPoint center, int radius) {
            this(center, radius, true);
        }

        public SearchBound(LatLonPoint center, int radius, boolean distanceSort) {
            this.center = center;
            this.radius = radius;
        }
    }
}
