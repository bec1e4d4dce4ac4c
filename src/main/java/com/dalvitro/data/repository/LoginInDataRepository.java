/*
 * Handles sign-in and account creation by forwarding credentials to AppApi. On login, the push
 * token stored under "fcmToken" in ACache is read and sent along with the email and password.
 * Because the Context is kept for later cache reads, the token is looked up on each login call,
 * not once at construction. Account creation sends only the user's details.
 */
package com.dalvitro.data.repository;

import android.content.Context;
import android.text.TextUtils;

import com.dalvitro.data.net.Api.AppApi;
import com.dalvitro.data.net.ApiConnection;
import com.dalvitro.data.utils.ACache;
import com.garrivan.domain.entity.LoginInEntity;
import com.garrivan.domain.module.BaseResponse;
import com.garrivan.domain.repository.LoginInRepository;

import io.reactivex.Observable;

import javax.inject.Inject;

public class LoginInDataRepository implements LoginInRepository
{

	private final AppApi appApi;
	/**
	 * Kept so that getFcmToken can open the ACache at call time.
	 */
	private final Context context;

	@Inject
	public LoginInDataRepository(Context context) {
		this.appApi =
				ApiConnection.getInstance(context).createApi(AppApi.class);
		this.context = context;
	}

	@Override
	public Observable<BaseResponse<LoginInEntity>> loginIn(String email, String password) {
		// The token is fetched afresh on every login, so a token saved after construction is still
		// used. The last argument is always an empty string.
		return appApi.login(getFcmToken(), email, password, "");
	}

	@Override
	public Observable<BaseResponse<LoginInEntity>> createAccount(String firstName,
	                                                             String lastName,
	                                                             String email,
	                                                             String password,
	                                                             String phone) {
		// Unlike login, no cached token is sent here, and the five fields go through unchanged.
		return appApi.createAccount(firstName, lastName, email, password, phone);
	}

	/**
	 * Reads the cached token and returns an empty string when TextUtils.isEmpty is true for it,
	 * which covers both null and "". This means login never receives null for the token.
	 */
	private String getFcmToken() {
		ACache mACache = ACache.get(context);
		String fcmToken = mACache.getAsString("fcmToken");
		if (TextUtils.isEmpty(fcmToken)) {
			return "";
		} else {
			return fcmToken;
		}
	}
}
