/*
 * Maps the NotificationRepository interface to NotificationDataRepository by returning the
 * injected data repository as is; no scope is declared, so Dagger calls it per request.
 */
package com.dalvitro.dalvitro.internal.dl.modules;

import com.dalvitro.data.repository.NotificationDataRepository;
import com.garrivan.domain.repository.NotificationRepository;

import dagger.Provides;

@dagger.Module
public class NotificationModule {


    /**
     * 提供通知数据仓库
     */
    @Provides
    NotificationRepository provideNotificationRepository(NotificationDataRepository notificationDataRepository) {
        return notificationDataRepository;
    }
}
