/*
 * Declares sign-in by user name and password, and account creation from five strings. Both calls
 * resolve to the same BaseResponse of LoginInEntity, so callers can handle login and sign-up
 * results alike.
 */
package com.garrivan.domain.repository;

import com.garrivan.domain.entity.LoginInEntity;
import com.garrivan.domain.module.BaseResponse;

import io.reactivex.Observable;

public interface LoginInRepository {
    Observable<BaseResponse<LoginInEntity>> loginIn(String userName, String pwd);
    Observable<BaseResponse<LoginInEntity>> createAccount(String email, String password, String confirmPwd, String firstName, String lastName);
}
