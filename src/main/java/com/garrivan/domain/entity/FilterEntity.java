/*
 * Product-list filter state: filter items whose selections can be flattened, price bounds,
 * category and menu ids, and a sort expression. Each static string pairs a sort field with asc or
 * desc.
 */
package com.garrivan.domain.entity;

import java.util.ArrayList;
import java.util.List;

public class FilterEntity {
    public List<FilterItemEntity> filterItems;
    public String categoryId;

    public String productCategoryId;
    public String menuId;

    public String sorter;
    public String currency;//返回结果集货币单位
    public String endPrice;
    public String startPrice;

    public String parentSkus; //sku列表
    public boolean selectSorter;

    public PriceEntity maxPrice;

    public static String RECOMMENDATION_SORTER = "amour_sort_001 desc";

    public static String RECOMMENDATION_OVER_SEAS_SORTER = "over_seas_sort_001 desc";

    public static String NEW_ARRIVAL_SORTER = "pc_new_arrival_001 desc";

    public static String PRICE_LOW_TO_HIGH_SORTER = "sort_real_price asc";

    public static String PRICE_HIGH_TO_LOW_SORTER = "sort_real_price desc";

    public static String USA_SORTER = "pc_oversea_best_seller_001 desc";

    public static String BEST_SELLER_SORTER = "pc_best_seller_001 desc";

    public FilterEntity() {
        filterItems = new ArrayList<>();
    }

    @Override
    public String toString() {
        return "Filter{" +
                ", productCategoryId='" + productCategoryId + '\'' +
                ", filterItems=" + filterItems +
                '}';
    }

    /**
     * Flattens every item's selections into one new list. A null filterItems yields an empty list,
     * but each item's selections must be non-null, since addAll rejects null.
     */
    public List<FilterSelectionEntity> getAllSelection() {
        List<FilterSelectionEntity> selectionList = new ArrayList<>();
        List<FilterItemEntity> itemList = filterItems;
        if (itemList != null) {
            for (FilterItemEntity entity : itemList) {
                selectionList.addAll(entity.selections);
            }
        }
        return selectionList;
    }

    /**
     * Defaults to 100 when no maxPrice is set; otherwise parses amount as an int, so a value such
     * as "99.5" throws NumberFormatException.
     */
    public int getMaxPrice() {
        if (maxPrice == null) {
            return 100;
        }
        return Integer.parseInt(maxPrice.amount);
    }

    //判断筛选是否可用
    public boolean isAvalabile() {
        // True when a sorter is set, even with no selections; otherwise it needs at least one
        // selection across all items.
        return this.sorter != null || (this.getAllSelection() != null && this.getAllSelection().size() > 0);
    }

}
