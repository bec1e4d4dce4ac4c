/*
 * Stores the search history as a JSON list of strings under the key "SearchHistory" in an ACache
 * rooted at the app's files directory. Saving reads the current list, puts the new term at the
 * front, deletes the stored entry and writes the whole list back.
 */
package com.dalvitro.dalvitro.utils;

import android.content.Context;
import android.text.TextUtils;

import com.dalvitro.data.serializer.JsonSerializerUtil;
import com.dalvitro.data.utils.ACache;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索记录存储
 */

public class SearchHistoryUtil {
    /**
     * 获取搜索记录
     * @param context
     * @return
     */
    public static List<String> getSearchHistory(Context context){
        // Any failure while reading or parsing is swallowed and treated like an empty store, so
        // callers must handle a null result.
        try {
            ACache aCache = ACache.get(context.getFilesDir());
            String historyJsonString = aCache.getAsString("SearchHistory");
            if (!TextUtils.isEmpty(historyJsonString)) {
                List<String> list = new JsonSerializerUtil().deserializeToList(historyJsonString, String.class);
                return list;
            }
        } catch (Exception ignored) {

        }
        return null;
    }

    /**
     * 保存搜索记录
     * @param context
     * @param history
     */
    public static void saveSearchHistory(Context context,String history){
        // history must be non-null. Trimming makes " shoes " and "shoes" the same entry.
        String newCundition = history.trim();
        List<String> list = getSearchHistory(context);
        if (list == null) {
            list = new ArrayList<>();
        }
        // A new term is inserted at index 0. An existing one is moved there, so saving "c" into
        // [a, b, c] gives [c, a, b] without a duplicate.
        if (!list.contains(newCundition)){
            list.add(0, newCundition);
        }else {
            int oldIndex = -1;
            for (int i = 0; i <list.size() ; i++) {
                if (newCundition.equals(list.get(i))){
                    oldIndex = i;
                }
            }
            if (oldIndex != -1) {
                list.remove(oldIndex);
                list.add(0, newCundition);
            }
        }
        // The old entry is removed before the new list is written under the same key.
        clearHistory(context);
        ACache aCache = ACache.get(context.getFilesDir());
        aCache.put("SearchHistory",new JsonSerializerUtil().serialize(list));
    }

    /**
     * 清空搜索历史
     * @param context
     */
    public static void clearHistory(Context context){
        ACache aCache = ACache.get(context.getFilesDir());
        aCache.remove("SearchHistory");
    }
}
