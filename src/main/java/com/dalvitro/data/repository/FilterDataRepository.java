/*
 * Loads product filter options from AppApi, either in general or for one category, returning the
 * endpoint's Observable unchanged. The AppApi is created once from the injected Context and shared
 * by both methods.
 */
package com.dalvitro.data.repository;

import android.content.Context;

import com.dalvitro.data.net.Api.AppApi;
import com.dalvitro.data.net.ApiConnection;
import com.garrivan.domain.entity.FilterEntity;
import com.garrivan.domain.module.BaseResponse;
import com.garrivan.domain.repository.FilterRepository;

import io.reactivex.Observable;

import javax.inject.Inject;

public class FilterDataRepository implements FilterRepository {

	private final AppApi appApi;

	@Inject
	public FilterDataRepository(Context context) {
		// The AppApi is built once here, and both filter methods reuse it.
		this.appApi =
				ApiConnection.getInstance(context).createApi(AppApi.class);
	}

	@Override
	public Observable<BaseResponse<FilterEntity>> filter(String request) {
		return appApi.productFilter("APP0010");
	}

	@Override
	public Observable<BaseResponse<FilterEntity>> filterByCategoryId(String categoryId) {
		// The categoryId string goes to the endpoint as given, with no null or empty check here.
		return appApi.filterByCategoryId(categoryId);
	}
}
