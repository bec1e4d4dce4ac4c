/*
 * Implements UserRepository with one call: user(userId) returns the Observable from
 * appApi.userFeed unchanged, using an AppApi client the constructor obtains from the ApiConnection
 * instance for the given Context.
 */
package com.dalvitro.data.repository;

import android.content.Context;

import com.dalvitro.data.net.Api.AppApi;
import com.dalvitro.data.net.ApiConnection;
import com.garrivan.domain.entity.FeedsEntity;
import com.garrivan.domain.module.BaseResponse;
import com.garrivan.domain.repository.UserRepository;

import io.reactivex.Observable;

import javax.inject.Inject;

public class UserDataRepository implements UserRepository {
    AppApi appApi;

    @Inject
    public UserDataRepository(Context context) {
        this.appApi = ApiConnection.getInstance(context).createApi(AppApi.class);
    }

    @Override
    public Observable<BaseResponse<FeedsEntity>> user(String userId) {
        return appApi.userFeed(userId);
    }
}
