/*
 * Serves the home banner list by forwarding each request to AppApi and returning its Observable
 * unchanged. The AppApi built in the constructor is the only state.
 */
package com.dalvitro.data.repository;

import android.content.Context;

import com.dalvitro.data.net.Api.AppApi;
import com.dalvitro.data.net.ApiConnection;
import com.garrivan.domain.entity.BannerEntity;
import com.garrivan.domain.module.BaseResponse;
import com.garrivan.domain.repository.BannerRepository;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

public class BannerDataRepository implements BannerRepository {

	private AppApi appApi;

	@Inject
	public BannerDataRepository(Context context) {
		// The AppApi is created once per repository instance, and every later banners() call
		// reuses it.
		this.appApi = ApiConnection.getInstance(context).createApi(AppApi.class);
	}

	@Override
	public Observable<BaseResponse<List<BannerEntity>>> banners() {
		return this.appApi.banner();
	}
}
