/*
 * The place list that the stand-ins for AMap's place search (poisearch/PoiSearch) and input tips
 * (help/Inputtips) answer from, in place of AMap's servers. Not a class of the served SDK: ten
 * places around Lujiazui in Shanghai (the fix the README's start gives), a few farther off to be
 * found by name. Each: name, address, province, city, district, latitude, longitude.
 */
package com.amap.api.services;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public final class Places {

    private static final String[] LIST = {
            "东方明珠|世纪大道1号|上海市|上海市|浦东新区|31.23970|121.49980",
            "陆家嘴中心绿地|陆家嘴环路|上海市|上海市|浦东新区|31.23830|121.50300",
            "正大广场|陆家嘴西路168号|上海市|上海市|浦东新区|31.23680|121.49850",
            "滨江大道|滨江大道|上海市|上海市|浦东新区|31.24120|121.49650",
            "上海国际会议中心|滨江大道2727号|上海市|上海市|浦东新区|31.24250|121.49630",
            "上海中心大厦|银城中路501号|上海市|上海市|浦东新区|31.23350|121.50560",
            "外滩|中山东一路|上海市|上海市|黄浦区|31.24000|121.49040",
            "人民广场|人民大道|上海市|上海市|黄浦区|31.23230|121.47570",
            "世纪公园|锦绣路1001号|上海市|上海市|浦东新区|31.21560|121.55120",
            "上海虹桥站|申贵路1500号|上海市|上海市|闵行区|31.19420|121.32030",
    };

    private Places() {
    }

    /**
     * The places whose name or address holds the keyword (an empty one matches all), within
     * radius metres of the centre (radius 0: any distance), nearest first; with no centre in list
     * order. Each place is {name, address, province, city, district, latitude, longitude, metres}.
     */
    public static List<String[]> find(String keyword, double[] centre, int radius) {
        List<String[]> found = new ArrayList<>();
        for (String line : LIST) {
            String[] p = (line + "|0").split("\\|");
            if (keyword != null && !keyword.isEmpty() && !p[0].contains(keyword) && !p[1].contains(keyword)) {
                continue;
            }
            if (centre != null) {
                long metres = Math.round(distance(centre[0], centre[1], Double.parseDouble(p[5]), Double.parseDouble(p[6])));
                if (radius > 0 && metres > radius) {
                    continue;
                }
                p[7] = String.valueOf(metres);
            }
            found.add(p);
        }
        Collections.sort(found, Comparator.comparingLong(p -> Long.parseLong(p[7])));
        return found;
    }

    private static double distance(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 6371000 * 2 * Math.asin(Math.sqrt(a));
    }
}
