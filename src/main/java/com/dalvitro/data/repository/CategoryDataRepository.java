/*
 * Fetches the full category list through AppApi and returns the Observable as is, with no mapping,
 * caching or threading added. The AppApi is built once from the injected Context.
 */
package com.dalvitro.data.repository;

import android.content.Context;

import com.dalvitro.data.net.Api.AppApi;
import com.dalvitro.data.net.ApiConnection;
import com.garrivan.domain.entity.CategoryEntity;
import com.garrivan.domain.module.BaseResponse;
import com.garrivan.domain.repository.CategoryRepository;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

public class CategoryDataRepository implements CategoryRepository {

    private final AppApi appApi;

    @Inject
    public CategoryDataRepository(Context context) {

        // The Context is used only to build the AppApi and is not kept afterwards.
        this.appApi = ApiConnection.getInstance(context).createApi(AppApi.class);
    }

    @Override
    public Observable<BaseResponse<List<CategoryEntity>>> allCategory() {
        // Passes straight through to the allCategory endpoint, so any error surfaces on the
        // returned Observable.
        return appApi.allCategory();
    }
}
