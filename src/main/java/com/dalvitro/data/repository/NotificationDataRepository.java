/*
 * Connects the notification screens to AppApi. It reads the list of notification setting types,
 * switches every type or a single type on or off, and pages through promotion, order and other
 * alerts. Every method returns the endpoint's Observable directly, with no mapping, and all of
 * them share the one AppApi created in the constructor.
 */
package com.dalvitro.data.repository;

import android.content.Context;

import com.dalvitro.data.net.Api.AppApi;
import com.dalvitro.data.net.ApiConnection;
import com.garrivan.domain.entity.BaseAlertEntity;
import com.garrivan.domain.entity.NotificationTypeEntity;
import com.garrivan.domain.module.BaseResponse;
import com.garrivan.domain.repository.NotificationRepository;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

public class NotificationDataRepository implements NotificationRepository {
    private final AppApi appApi;

    @Inject
    public NotificationDataRepository(Context context) {
        // Built once, so the six methods below all use the same AppApi.
        this.appApi = ApiConnection.getInstance(context).createApi(AppApi.class);
    }

    @Override
    public Observable<BaseResponse<List<NotificationTypeEntity>>> allSettingType() {
        return appApi.allSettingType();
    }

    @Override
    public Observable<BaseResponse> allTypeOpen(int isOpen) {
        return appApi.allTypeOpen(isOpen);
    }

    @Override
    public Observable<BaseResponse> typeOpen(String settingType, int isOpen) {
        return appApi.settingTypeOpen(settingType, isOpen);
    }

    @Override
    public Observable<BaseResponse<List<BaseAlertEntity>>> promotionNotification(int page, int size) {
        return appApi.promotionNotification(page, size);
    }

    @Override
    public Observable<BaseResponse<List<BaseAlertEntity>>> orderNotification(int page, int size) {
        return appApi.orderNotification(page, size);
    }

    @Override
    public Observable<BaseResponse<List<BaseAlertEntity>>> otherNotification(int page, int size) {
        return appApi.otherNotification(page, size);
    }
}
