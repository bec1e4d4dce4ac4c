/*
 * Declares the notification settings calls and three notification feeds. Settings are read as a
 * type list, or toggled for one type or for all types with an int open flag.
 */
package com.garrivan.domain.repository;

import com.garrivan.domain.entity.BaseAlertEntity;
import com.garrivan.domain.entity.NotificationTypeEntity;
import com.garrivan.domain.module.BaseResponse;

import io.reactivex.Observable;

import java.util.List;

public interface NotificationRepository {

    Observable<BaseResponse<List<NotificationTypeEntity>>> allSettingType();

    /**
     * Returns a raw BaseResponse, so the result is untyped and only code and success carry typed
     * meaning. allTypeOpen returns the same shape.
     */
    Observable<BaseResponse> typeOpen(String type, int open);

    Observable<BaseResponse> allTypeOpen(int open);

    /**
     * Order, promotion and other feeds share this paged signature, and each returns a
     * BaseAlertEntity list.
     */
    Observable<BaseResponse<List<BaseAlertEntity>>> orderNotification(int pageNum, int pageSize);

    Observable<BaseResponse<List<BaseAlertEntity>>> promotionNotification(int pageNum, int pageSize);

    Observable<BaseResponse<List<BaseAlertEntity>>> otherNotification(int pageNum, int pageSize);

}
