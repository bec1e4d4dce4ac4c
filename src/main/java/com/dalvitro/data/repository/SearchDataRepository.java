/*
 * Implements SearchRepository with a single call: the constructor obtains an AppApi from the
 * ApiConnection instance for the Context, and searchResult forwards the search word to
 * appApi.search and returns its Observable unchanged.
 */
package com.dalvitro.data.repository;

import android.content.Context;

import com.dalvitro.data.net.Api.AppApi;
import com.dalvitro.data.net.ApiConnection;
import com.garrivan.domain.entity.SearchResultResponseEntity;
import com.garrivan.domain.module.BaseResponse;
import com.garrivan.domain.repository.SearchRepository;

import io.reactivex.Observable;

import javax.inject.Inject;

public class SearchDataRepository implements SearchRepository {


    private final AppApi appApi;

    @Inject
    public SearchDataRepository(Context context) {
        this.appApi = ApiConnection.getInstance(context).createApi(AppApi.class);
    }

    @Override
    public Observable<BaseResponse<SearchResultResponseEntity>> searchResult(String word) {
        return appApi.search(word);
    }
}
