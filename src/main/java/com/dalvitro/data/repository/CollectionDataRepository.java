/*
 * Exposes the collections endpoint of AppApi to the domain layer, returning its Observable
 * untouched. The AppApi is created once in the constructor from the injected Context.
 */
package com.dalvitro.data.repository;

import android.content.Context;

import com.dalvitro.data.net.Api.AppApi;
import com.dalvitro.data.net.ApiConnection;
import com.garrivan.domain.entity.CollectionEntity;
import com.garrivan.domain.module.BaseResponse;
import com.garrivan.domain.repository.CollectionRepository;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

public class CollectionDataRepository implements CollectionRepository{

    private AppApi appApi;

    @Inject
    public CollectionDataRepository(Context context) {
        // The Context is only needed here to reach ApiConnection, and this class keeps no
        // reference to it.
        this.appApi = ApiConnection.getInstance(context).createApi(AppApi.class);
    }

    @Override
    public Observable<BaseResponse<List<CollectionEntity>>> collections() {
        // No transformation is applied, so callers receive the raw BaseResponse wrapping the
        // collection list.
        return appApi.collections();
    }
}
