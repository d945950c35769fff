// Stand-in for the AMap search SDK (com.amap.api.services), written for this project: its server can't be had, so searches run locally on a small Shaoxing place list.
package com.amap.api.services.core;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * The place list every search of this stand-in runs on (written for it, coordinates approximate), and
 * the distance they share. Not part of the SDK; public only because poisearch and geocoder use it.
 */
public final class Places {
    static final String PROVINCE = "浙江省", CITY = "绍兴市", CITY_CODE = "0575", CITY_AD_CODE = "330600";
    static final double EARTH_RADIUS = 6371000;
    private static final String YC = "越城区", KQ = "柯桥区", SY = "上虞区", ZJ = "诸暨市";
    private static final String RAIL = "交通设施服务;火车站;火车站", SIGHT = "风景名胜;风景名胜;国家级景点",
            PARK = "风景名胜;公园广场;公园";

    private record Place(String id, String title, String address, double lat, double lon, String type,
                         String district, String adCode, String township) {}

    private static final List<Place> PLACES = List.of(
            new Place("B0SX000001", "绍兴北站", "站前大道", 30.0640, 120.5850, RAIL, YC, "330602", "灵芝街道"),
            new Place("B0SX000002", "绍兴站", "车站路1号", 30.0195, 120.5815, RAIL, YC, "330602", "北海街道"),
            new Place("B0SX000003", "鲁迅故里", "鲁迅中路241号", 29.9975, 120.5885, SIGHT, YC, "330602", "塔山街道"),
            new Place("B0SX000004", "沈园", "鲁迅中路318号", 29.9955, 120.5935, SIGHT, YC, "330602", "塔山街道"),
            new Place("B0SX000005", "城市广场", "解放北路与胜利东路交叉口", 30.0040, 120.5820, "风景名胜;公园广场;城市广场", YC, "330602", "府山街道"),
            new Place("B0SX000006", "府山公园", "府山横街", 30.0030, 120.5745, PARK, YC, "330602", "府山街道"),
            new Place("B0SX000007", "大通学堂", "胜利西路563号", 30.0045, 120.5715, "风景名胜;风景名胜相关;旅游景点", YC, "330602", "府山街道"),
            new Place("B0SX000008", "绍兴博物馆", "偏门直街75号", 29.9965, 120.5770, "科教文化服务;博物馆;博物馆", YC, "330602", "府山街道"),
            new Place("B0SX000009", "绍兴文理学院", "环城西路508号", 30.0005, 120.5630, "科教文化服务;学校;高等院校", YC, "330602", "北海街道"),
            new Place("B0SX000010", "绍兴市人民医院", "中兴北路568号", 30.0135, 120.5905, "医疗保健服务;综合医院;三级甲等医院", YC, "330602", "北海街道"),
            new Place("B0SX000011", "绍兴银泰城", "中兴中路与人民东路交叉口", 30.0060, 120.5900, "购物服务;商场;购物中心", YC, "330602", "塔山街道"),
            new Place("B0SX000012", "镜湖国家城市湿地公园", "洋江西路", 30.0460, 120.5560, PARK, YC, "330602", "东浦街道"),
            new Place("B0SX000013", "东湖景区", "东湖路1号", 30.0040, 120.6430, SIGHT, YC, "330602", "东湖街道"),
            new Place("B0SX000014", "中国轻纺城", "金柯桥大道东市场", 30.0840, 120.4960, "购物服务;专业市场;专业市场", KQ, "330603", "柯桥街道"),
            new Place("B0SX000015", "柯岩风景区", "鉴湖路", 30.0510, 120.4880, SIGHT, KQ, "330603", "柯岩街道"),
            new Place("B0SX000016", "兰亭景区", "兰亭路", 29.9390, 120.5450, SIGHT, KQ, "330603", "兰亭街道"),
            new Place("B0SX000017", "上虞站", "站前路", 30.0290, 120.8790, RAIL, SY, "330604", "百官街道"),
            new Place("B0SX000018", "诸暨站", "浣东北路", 29.7150, 120.2440, RAIL, ZJ, "330681", "暨阳街道"));

    private Places() {}

    /** whether a search's city (name, city code or adcode) is Shaoxing; an empty city means any */
    public static boolean isCity(String city) {
        if (city == null || city.isBlank()) return true;
        String c = city.trim().toLowerCase(Locale.ROOT);
        return c.startsWith("绍兴") || c.equals(CITY_CODE) || c.equals(CITY_AD_CODE) || c.equals("shaoxing");
    }

    /** every place as a new item, in list order, distance unknown */
    public static ArrayList<PoiItem> all() {
        ArrayList<PoiItem> items = new ArrayList<>();
        for (Place p : PLACES) items.add(item(p, -1));
        return items;
    }

    /** the places within radius metres of centre, with their distance set; nearest first when sorted */
    public static ArrayList<PoiItem> within(LatLonPoint centre, double radius, boolean sorted) {
        ArrayList<PoiItem> items = new ArrayList<>();
        if (centre == null) return items;
        for (Place p : PLACES) {
            double d = distance(centre, new LatLonPoint(p.lat, p.lon));
            if (d <= radius) items.add(item(p, (int) Math.round(d)));
        }
        if (sorted) items.sort(Comparator.comparingInt(PoiItem::getDistance));
        return items;
    }

    /** the township (street) of an item from the list, empty for any other */
    public static String township(PoiItem item) {
        for (Place p : PLACES) if (item != null && p.id.equals(item.getPoiId())) return p.township;
        return "";
    }

    /** great-circle distance in metres (haversine) */
    public static double distance(LatLonPoint a, LatLonPoint b) {
        double dLat = Math.toRadians(b.getLatitude() - a.getLatitude()), dLon = Math.toRadians(b.getLongitude() - a.getLongitude());
        double h = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(a.getLatitude())) * Math.cos(Math.toRadians(b.getLatitude())) * Math.pow(Math.sin(dLon / 2), 2);
        return 2 * EARTH_RADIUS * Math.asin(Math.min(1, Math.sqrt(h)));
    }

    private static PoiItem item(Place p, int distance) {
        return new PoiItem(p.id, new LatLonPoint(p.lat, p.lon), p.title, p.address, p.type, PROVINCE, CITY, CITY_CODE,
                p.district, p.adCode, distance);
    }
}
