// Stand-in for AMap search's PoiSearch (com.amap.api.services.poisearch; not served by any registry).
// Written from this project's callers: a search for places by keyword, category, city and a circle
// around a point, answered from the small table in LocalPlaceTable instead of AMap's servers and
// reported to the listener later on the calling thread's looper as the asynchronous search does.
package com.amap.api.services.poisearch;

import android.content.Context;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.LocalPlaceTable;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class PoiSearch {

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }

    /**
     * What to look for: a keyword (empty for any), a category such as "公司企业" (empty for any) and a
     * city (empty for the whole country); pages start at 0.
     */
    public static class Query {
        private final String query;
        private final String category;
        private final String city;
        private int pageSize = 20;
        private int pageNum = 0;

        public Query(String query, String category, String city) {
            this.query = query == null ? "" : query.trim();
            this.category = category == null ? "" : category.trim();
            this.city = city == null ? "" : city.trim();
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }
    }

    /**
     * A circle of radiusInMeters around center; with isDistanceSort the nearest places come first.
     */
    public static class SearchBound {
        private final LatLonPoint center;
        private final int radiusInMeters;
        private final boolean isDistanceSort;

        public SearchBound(LatLonPoint center, int radiusInMeters, boolean isDistanceSort) {
            this.center = center;
            this.radiusInMeters = radiusInMeters;
            this.isDistanceSort = isDistanceSort;
        }
    }

    private final Query query;
    private SearchBound bound;
    private OnPoiSearchListener listener;

    /**
     * The context is ignored here, while AMap's PoiSearch uses it to reach AMap's servers.
     */
    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    public void searchPOIAsyn() {
        final Query q = query;
        final SearchBound b = bound;
        List<LocalPlaceTable.Place> matches = new ArrayList<>();
        // Places are matched by plain substring tests against the local table, whereas AMap's
        // PoiSearch asks its servers.
        for (LocalPlaceTable.Place place : LocalPlaceTable.places()) {
            if (LocalPlaceTable.TYPE_CITY.equals(place.type)) {
                continue;
            }
            if (!q.query.isEmpty() && !place.name.contains(q.query) && !place.address.contains(q.query)) {
                continue;
            }
            if (!q.category.isEmpty() && !place.type.contains(q.category)) {
                continue;
            }
            if (!q.city.isEmpty() && !place.city.contains(q.city) && !q.city.contains(place.city)) {
                continue;
            }
            if (b != null && b.center != null && LocalPlaceTable.distance(b.center, place.point) > b.radiusInMeters) {
                continue;
            }
            matches.add(place);
        }
        if (b != null && b.center != null && b.isDistanceSort) {
            Collections.sort(matches, new Comparator<LocalPlaceTable.Place>() {
                @Override
                public int compare(LocalPlaceTable.Place x, LocalPlaceTable.Place y) {
                    return Double.compare(LocalPlaceTable.distance(b.center, x.point), LocalPlaceTable.distance(b.center, y.point));
                }
            });
        }
        final ArrayList<PoiItem> page = new ArrayList<>();
        int size = Math.max(1, q.pageSize);
        int start = Math.max(0, q.pageNum) * size;
        for (int i = start; i < matches.size() && i < start + size; i++) {
            LocalPlaceTable.Place place = matches.get(i);
            int distance = b != null && b.center != null ? (int) Math.round(LocalPlaceTable.distance(b.center, place.point)) : -1;
            // The table holds no phone numbers, so tel is empty as for a place without one.
            page.add(new PoiItem(place.id, place.point, place.name, place.address, "", distance));
        }
        final OnPoiSearchListener target = listener;
        LocalPlaceTable.deliver(new Runnable() {
            @Override
            public void run() {
                if (target != null) {
                    // The code is always 1000 here, even for an empty page, whereas AMap reports
                    // its own error codes on failure.
                    target.onPoiSearched(new PoiResult(page), LocalPlaceTable.CODE_SUCCESS);
                }
            }
        });
    }
}
