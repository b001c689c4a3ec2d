// Part of the stand-in for the AMap search service (restsdk.amap.com, an outside server that can't
// be had; the served SDK com.amap.api:search 7.9.0 has its host built in): the places it answers
// from, a few in Wuhan and Changsha, and the matching and distance rules its searches share. The
// location client's stand-in names a fix's address from them too, as AMap's servers do.
package com.amap.api.services.core;

import java.util.ArrayList;
import java.util.List;

public final class SeededPlaces {
    private static final String[][] PLACES = {
            // id, name, address, province, city, district, adcode, latitude, longitude
            {"B001", "江汉路步行街", "中山大道江汉路", "湖北省", "武汉市", "江汉区", "420103", "30.5776", "114.2871"},
            {"B002", "江汉关大楼", "沿江大道95号", "湖北省", "武汉市", "江汉区", "420103", "30.5792", "114.2908"},
            {"B003", "吉庆街", "大智路吉庆街", "湖北省", "武汉市", "江岸区", "420102", "30.5840", "114.2930"},
            {"B004", "汉口火车站", "发展大道", "湖北省", "武汉市", "江汉区", "420103", "30.6186", "114.2559"},
            {"B005", "黄鹤楼", "蛇山西山坡特1号", "湖北省", "武汉市", "武昌区", "420106", "30.5453", "114.3029"},
            {"B006", "户部巷", "民主路户部巷", "湖北省", "武汉市", "武昌区", "420106", "30.5475", "114.2992"},
            {"B007", "湖北省博物馆", "东湖路160号", "湖北省", "武汉市", "武昌区", "420106", "30.5614", "114.3649"},
            {"B008", "光谷广场", "珞喻路光谷广场", "湖北省", "武汉市", "洪山区", "420111", "30.5071", "114.3987"},
            {"B009", "黄兴路步行街", "黄兴中路", "湖南省", "长沙市", "天心区", "430103", "28.1950", "112.9770"},
            {"B010", "橘子洲", "橘子洲头", "湖南省", "长沙市", "岳麓区", "430104", "28.1870", "112.9660"},
    };

    private SeededPlaces() {
    }

    /** The places whose name, address or district hold every word of the keyword, in the city if limited. */
    public static List<PoiItem> find(String keyword, String city, boolean cityLimit) {
        String[] words = keyword == null ? new String[0] : keyword.trim().split("\\s+");
        List<PoiItem> found = new ArrayList<>();
        for (String[] p : PLACES) {
            if (cityLimit && city != null && !city.isEmpty() && !p[4].equals(city) && !p[6].equals(city)) {
                continue;
            }
            boolean all = true;
            for (String word : words) {
                all &= (p[1] + p[2] + p[5]).contains(word);
            }
            if (all) {
                PoiItem item = new PoiItem(p[0], new LatLonPoint(Double.parseDouble(p[7]), Double.parseDouble(p[8])), p[1], p[2]);
                item.setProvinceName(p[3]);
                item.setCityName(p[4]);
                item.setAdName(p[5]);
                item.setAdCode(p[6]);
                found.add(item);
            }
        }
        return found;
    }

    /** Metres between two points on the earth. */
    public static int distance(LatLonPoint a, LatLonPoint b) {
        double lat1 = Math.toRadians(a.getLatitude());
        double lat2 = Math.toRadians(b.getLatitude());
        double h = Math.pow(Math.sin((lat2 - lat1) / 2), 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin(Math.toRadians(b.getLongitude() - a.getLongitude()) / 2), 2);
        return (int) Math.round(2 * 6371000 * Math.asin(Math.sqrt(h)));
    }

    /** The seeded place nearest to the point, with its distance. */
    public static PoiItem nearest(LatLonPoint point) {
        return around(find("", null, false), point, Integer.MAX_VALUE).get(0);
    }

    /** The places within the radius of the centre, nearest first, each with its distance. */
    public static List<PoiItem> around(List<PoiItem> places, LatLonPoint centre, int radius) {
        List<PoiItem> near = new ArrayList<>();
        for (PoiItem item : places) {
            item.setDistance(distance(centre, item.getLatLonPoint()));
            if (item.getDistance() <= radius) {
                near.add(item);
            }
        }
        near.sort((x, y) -> Integer.compare(x.getDistance(), y.getDistance()));
        return near;
    }
}
