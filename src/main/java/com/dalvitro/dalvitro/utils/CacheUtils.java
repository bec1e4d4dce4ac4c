package com.dalvitro.dalvitro.utils;

import com.dalvitro.dalvitro.view.BaseApplication;
import com.dalvitro.data.utils.SPUtils;

/**
 * Flags kept across app starts.
 */
public class CacheUtils {

    private static final String FILE_PROMOTION = "promotion";
    private static final String KEY_NEED_SHOW = "needShow";

    /**
     * True until the home promotion dialog has been shown once.
     */
    public static boolean needShowPromotion() {
        return SPUtils.getBoolean(BaseApplication.getContext(), FILE_PROMOTION, KEY_NEED_SHOW, true);
    }

    public static void setPromotionStatus(boolean needShow) {
        SPUtils.saveBoolean(BaseApplication.getContext(), FILE_PROMOTION, KEY_NEED_SHOW, needShow);
    }
}
