/*
 * Helpers that turn bus line data into display text: a list of distinct line names, and an arrival
 * tip that borrows RouteUtils for its distance part.
 */
package app.solvetro;

import android.text.TextUtils;

import com.fenvolin.soltaria.model.LineInfo;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

/**
 * 公交路线工具类
 */
public final class BusLineUtils {

    public static final BusLineUtils INSTANCE = new BusLineUtils();

    /**
     * 获得公交路线可用的名称
     *
     * @param lineInfoList 公交线路列表
     */
    public static List<String> getLineNames(List<LineInfo> lineInfoList) {
        List<String> names = new ArrayList<>();
        for (LineInfo info : lineInfoList) {
            if (!TextUtils.isEmpty(info.getLineName())) {
                StringBuilder lineName = new StringBuilder();
                // Names lacking the "路" suffix get it appended before the duplicate check, so "12"
                // and "12路" both end up as one "12路" entry; order of first appearance is kept.
                if (!StringsKt.contains(info.getLineName(), "路", false)) {
                    lineName.append(info.getLineName());
                    lineName.append("路");
                    if (!names.contains(lineName.toString())) {
                        String str = lineName.toString();
                        names.add(str);
                    }
                } else {
                    if (!CollectionsKt.contains(names, info.getLineName())) {
                        names.add(info.getLineName());
                    }
                }
            }
        }
        return names;
    }

    /**
     * 到站提示文本
     */
    public static String formatStationTip(String from, Integer distanceMeters) {
        String tip = "";
        if (from != null && !StringsKt.isBlank(from)) {
            tip = "约" + from + "到站";
        }
        // Zero or null distance adds nothing; e.g. from "5分钟" and 350 give "约5分钟到站/350米".
        if (distanceMeters != null && distanceMeters.intValue() != 0) {
            tip += "/" + RouteUtils.INSTANCE.formatRoundedDistance(distanceMeters);
        }
        return tip;
    }
}
