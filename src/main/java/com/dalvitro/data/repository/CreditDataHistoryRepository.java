/*
 * Retrieves a user's credit history as pages of CreditEntity, split into all, received and used
 * entries. Each method forwards its page and size arguments unchanged to a matching AppApi
 * endpoint and returns that Observable directly. The single AppApi is created in the constructor.
 */
package com.dalvitro.data.repository;

import android.content.Context;

import com.dalvitro.data.net.Api.AppApi;
import com.dalvitro.data.net.ApiConnection;
import com.garrivan.domain.entity.CreditEntity;
import com.garrivan.domain.module.BaseResponse;
import com.garrivan.domain.repository.CreditHistoryRepository;

import io.reactivex.Observable;

import java.util.ArrayList;

import javax.inject.Inject;

public class CreditDataHistoryRepository implements CreditHistoryRepository {

    private final AppApi appApi;
    @Inject
    public CreditDataHistoryRepository(Context context) {
        appApi = ApiConnection.getInstance(context).createApi(AppApi.class);
    }


    @Override
    public Observable<BaseResponse<ArrayList<CreditEntity>>> getAllCredit(int page, int size) {
        // page and size are passed through without checks, so any range rules are decided by the
        // endpoint.
        return appApi.getAllCredit(page, size);
    }

    @Override
    public Observable<BaseResponse<ArrayList<CreditEntity>>> getReceivedCredit(int page, int size) {
        // Maps the received view onto the getReceviedCredit endpoint, called under that exact
        // name.
        return appApi.getReceviedCredit(page, size);
    }

    @Override
    public Observable<BaseResponse<ArrayList<CreditEntity>>> getUsedCredit(int page, int size) {
        // Same paging contract as the other two methods, limited to credit that has been spent.
        return appApi.getUsedCredit(page, size);
    }
}
