package com.amap.api.services.help;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.PlaceList;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for AMap's Inputtips (AMap's search server cannot be had here). The tips are the
 * places of the place list (PlaceList) whose name or address holds the keyword, or whose name
 * the keyword holds (as a full address does); with cityLimit only those of the query's city.
 * The answer comes on the main thread with code 1000.
 */
public class Inputtips {
    private final InputtipsQuery query;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private InputtipsListener listener;

    public Inputtips(Context context, InputtipsQuery query) {
        this.query = query;
    }

    public void setInputtipsListener(InputtipsListener listener) {
        this.listener = listener;
    }

    public void requestInputtipsAsyn() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                List<Tip> tips = new ArrayList<>();
                String keyword = query.keyword.trim();
                if (!keyword.isEmpty()) {
                    for (PlaceList.Place place : PlaceList.all()) {
                        boolean inCity = !query.cityLimit || query.city.isEmpty() || place.city.contains(query.city);
                        boolean matches = place.name.contains(keyword) || (place.street + place.number).contains(keyword)
                                || keyword.contains(place.name);
                        if (inCity && matches) {
                            tips.add(new Tip(place));
                        }
                    }
                }
                if (listener != null) {
                    listener.onGetInputtips(tips, 1000);
                }
            }
        });
    }

    public interface InputtipsListener {
        void onGetInputtips(List<Tip> list, int rCode);
    }
}
