// Stand-in for the AMap search SDK (com.amap.api.services), written for this project: its server can't be had, so searches run locally on a small Shaoxing place list.
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.Places;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * Place search: places whose title or address holds the keyword (any case), of one of the query's
 * types ("|"-separated names such as 风景名胜, matched inside the place's type), in the query's city
 * (only Shaoxing has places) and, with a bound, within its radius. An empty keyword with no type and no
 * bound asks for nothing and finds nothing. Pages are numbered from 1; a page number below 1 is the
 * first page. The answer, code 1000 with an empty list for no match, arrives on the main thread.
 */
public class PoiSearch {
    static final int SUCCESS = 1000, DEFAULT_PAGE_SIZE = 20;
    private final Query query;
    private SearchBound bound;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) { this.query = query; }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) { this.listener = listener; }

    public void setBound(SearchBound bound) { this.bound = bound; }

    public void searchPOIAsyn() {
        // The search runs at once on the caller's thread and only the answer is posted, whereas
        // AMap's search runs off that thread.
        PoiResult result = search();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.onPoiSearched(result, SUCCESS);
        });
    }

    /** the search itself, run at once on the query and bound as they are now */
    PoiResult search() {
        String keyword = query.keyword == null ? "" : query.keyword.trim().toLowerCase(Locale.ROOT);
        String category = query.category == null ? "" : query.category.trim();
        ArrayList<PoiItem> found = new ArrayList<>();
        if ((!keyword.isEmpty() || !category.isEmpty() || bound != null) && Places.isCity(query.city)) {
            List<PoiItem> candidates = bound == null ? Places.all() : Places.within(bound.center, bound.radius, bound.distanceSort);
            for (PoiItem item : candidates) {
                if ((contains(item.getTitle(), keyword) || contains(item.getSnippet(), keyword)) && ofCategory(item, category)) found.add(item);
            }
            // without a distance order, places named by the keyword come before those only at such an address
            if (!keyword.isEmpty() && (bound == null || !bound.distanceSort)) {
                found.sort(Comparator.comparing((PoiItem item) -> !contains(item.getTitle(), keyword)));
            }
        }
        int size = query.pageSize > 0 ? query.pageSize : DEFAULT_PAGE_SIZE;
        long from = (long) (Math.max(query.pageNum, 1) - 1) * size;
        int start = (int) Math.min(from, found.size()), end = (int) Math.min(from + size, found.size());
        return new PoiResult(query, new ArrayList<>(found.subList(start, end)));
    }

    private static boolean contains(String text, String keyword) {
        return text != null && text.toLowerCase(Locale.ROOT).contains(keyword);
    }

    private static boolean ofCategory(PoiItem item, String category) {
        if (category.isEmpty()) return true;
        // Only type names match here, so a numeric AMap type code finds nothing, though the AMap
        // service accepts type codes.
        for (String type : category.split("\\|")) {
            if (!type.isBlank() && item.getTypeDes() != null && item.getTypeDes().contains(type.trim())) return true;
        }
        return false;
    }

    /** What to look for: keyword, types ("|"-separated) and city, with the page wanted. */
    public static class Query {
        private final String keyword, category, city;
        private int pageSize = DEFAULT_PAGE_SIZE, pageNum = 1;
        private String extensions = "base";

        public Query(String keyword, String category) { this(keyword, category, null); }

        public Query(String keyword, String category, String city) {
            this.keyword = keyword;
            this.category = category;
            this.city = city;
        }

        public int getPageSize() { return pageSize; }
        public void setPageSize(int pageSize) { this.pageSize = pageSize; }
        /** the page wanted, from 1 */
        public int getPageNum() { return pageNum; }
        public void setPageNum(int pageNum) { this.pageNum = pageNum; }
        /** "base" or "all"; every place here comes with all it has either way */
        public String getExtensions() { return extensions; }
        public void setExtensions(String extensions) { this.extensions = extensions; }
    }

    /** A circle to search in: centre and radius in metres, nearest first unless distanceSort is false. */
    public static class SearchBound {
        private final LatLonPoint center;
        private final int radius;
        private final boolean distanceSort;

        public SearchBound(LatLonPoint center, int radiusInMeters) { this(center, radiusInMeters, true); }

        public SearchBound(LatLonPoint center, int radiusInMeters, boolean distanceSort) {
            this.center = center;
            this.radius = radiusInMeters;
            this.distanceSort = distanceSort;
        }
    }

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }
}
