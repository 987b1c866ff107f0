// Stand-in for AMap search's PoiItem (com.amap.api.services.core; not served by any registry). Written
// from this project's callers: one place found by PoiSearch, with its name (title), address (snippet),
// phone number and distance from the search centre.
package com.amap.api.services.core;

public class PoiItem {

    private final String poiId;
    private final LatLonPoint point;
    private final String title;
    private final String snippet;
    private final String tel;
    private final int distance;

    /**
     * distance is in metres from the centre of the search, or -1 when the search had no centre.
     */
    public PoiItem(String poiId, LatLonPoint point, String title, String snippet, String tel, int distance) {
        this.poiId = poiId;
        this.point = point;
        this.title = title;
        this.snippet = snippet;
        this.tel = tel;
        this.distance = distance;
    }

    public String getTitle() {
        return title;
    }

    public String getSnippet() {
        return snippet;
    }

    public String getTel() {
        return tel;
    }

    public int getDistance() {
        return distance;
    }

    @Override
    public String toString() {
        return poiId + " " + title + " (" + point + ")";
    }
}
