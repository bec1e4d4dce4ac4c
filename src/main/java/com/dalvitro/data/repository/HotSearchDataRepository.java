/*
 * Returns the hot search terms as a list of plain strings by forwarding to AppApi. The AppApi,
 * built once in the constructor, is the only state.
 */
package com.dalvitro.data.repository;

import android.content.Context;

import com.dalvitro.data.net.Api.AppApi;
import com.dalvitro.data.net.ApiConnection;
import com.garrivan.domain.module.BaseResponse;
import com.garrivan.domain.repository.HotSearchRepository;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

public class HotSearchDataRepository implements HotSearchRepository {

    private final AppApi appApi;

    @Inject
    public HotSearchDataRepository(Context context) {
        // Created once, so repeated hotSearch() calls share one AppApi.
        appApi = ApiConnection.getInstance(context).createApi(AppApi.class);
    }


    @Override
    public Observable<BaseResponse<List<String>>> hotSearch() {
        // No filtering or caching happens here, so every call goes to the endpoint again.
        return appApi.hotSearch();
    }
}
