// Stand-in for the app's server (see Backend): stores near a point, a store's detail page and its
// promotions (activities).
package backend;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Seeded from near.json: stores with their coordinates, and their promotions. */
class NearApi {

    private final JsonObject seed = Backend.seed("near.json");
    private final List<JsonObject> stores = Backend.list(seed, "stores");
    private final List<JsonObject> promotions = Backend.list(seed, "promotions");

    NearApi(Backend backend) {
        backend.on("GET", "store/nearby", this::nearby);
        backend.on("GET", "store/info/{sellerId}", this::info);
        backend.on("GET", "store/promotions/{sellerId}", this::promotions);
    }

    /** The stores within the radius of (latitude, longitude), nearest first, one page. */
    private Object nearby(Backend.Call call) {
        double latitude;
        double longitude;
        try {
            latitude = Double.parseDouble(call.query("latitude"));
            longitude = Double.parseDouble(call.query("longitude"));
        } catch (RuntimeException e) {
            return Backend.fail(400, "缺少位置");
        }
        int radius = seed.get("radiusMetres").getAsInt();
        List<Map<String, Object>> near = new ArrayList<>();
        for (JsonObject store : stores) {
            int distance = distance(latitude, longitude, store.get("latitude").getAsDouble(), store.get("longitude").getAsDouble());
            if (distance <= radius) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("sellerId", store.get("sellerId").getAsInt());
                row.put("sellerName", store.get("sellerName").getAsString());
                row.put("sellerLogo", store.get("sellerLogo").getAsString());
                row.put("address", store.get("address").getAsString());
                row.put("distance", distance);
                near.add(row);
            }
        }
        near.sort(Comparator.comparingInt(row -> (Integer) row.get("distance")));
        return Backend.page(near, call);
    }

    private JsonObject store(String sellerId) {
        for (JsonObject store : stores) {
            if (store.get("sellerId").getAsString().equals(sellerId)) {
                return store;
            }
        }
        throw new Backend.Failure(404, "商铺不存在");
    }

    private Object info(Backend.Call call) {
        return store(call.path("sellerId"));
    }

    /** The store's promotions, newest first; each carries the store's name and logo. */
    private Object promotions(Backend.Call call) {
        JsonObject store = store(call.path("sellerId"));
        List<JsonObject> records = new ArrayList<>();
        for (JsonObject promotion : promotions) {
            if (promotion.get("sellerId").getAsString().equals(store.get("sellerId").getAsString())) {
                JsonObject record = promotion.deepCopy();
                record.add("sellerName", store.get("sellerName"));
                record.add("sellerLogo", store.get("sellerLogo"));
                records.add(record);
            }
        }
        records.sort(Comparator.comparing((JsonObject r) -> r.get("createTime").getAsString()).reversed());
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("records", records);
        return data;
    }

    /** Metres between two points on the earth. */
    static int distance(double lat1, double lon1, double lat2, double lon2) {
        double p1 = Math.toRadians(lat1);
        double p2 = Math.toRadians(lat2);
        double h = Math.pow(Math.sin((p2 - p1) / 2), 2)
                + Math.cos(p1) * Math.cos(p2) * Math.pow(Math.sin(Math.toRadians(lon2 - lon1) / 2), 2);
        return (int) Math.round(2 * 6371000 * Math.asin(Math.sqrt(h)));
    }
}
