// Stand-in for the AMap search service's input tips (an outside server that can't be had; the served
// SDK com.amap.api:search 7.9.0 has its host built in and stays for InputtipsQuery and Tip): only
// the members this app calls, answered from SeededPlaces on the main thread with the SDK's code 1000.
package com.amap.api.services.help;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.SeededPlaces;

import java.util.ArrayList;
import java.util.List;

public final class Inputtips {
    private static final int MAX_TIPS = 10;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final InputtipsQuery query;
    private InputtipsListener listener;

    public Inputtips(Context context, InputtipsQuery query) {
        this.query = query;
    }

    public void setInputtipsListener(InputtipsListener listener) {
        this.listener = listener;
    }

    public void requestInputtipsAsyn() {
        final List<Tip> tips = new ArrayList<>();
        for (PoiItem item : SeededPlaces.find(query.getKeyword(), query.getCity(), query.getCityLimit())) {
            if (tips.size() == MAX_TIPS) {
                break;
            }
            Tip tip = new Tip();
            tip.setID(item.getPoiId());
            tip.setName(item.getTitle());
            tip.setDistrict(item.getProvinceName() + item.getCityName() + item.getAdName());
            tip.setAdcode(item.getAdCode());
            tip.setAddress(item.getSnippet());
            tip.setPostion(item.getLatLonPoint());
            tips.add(tip);
        }
        main.post(() -> listener.onGetInputtips(tips, 1000));
    }

    public interface InputtipsListener {
        void onGetInputtips(List<Tip> tips, int code);
    }
}
