/*
 * Declares three paged credit queries that share one signature and one result type, an ArrayList
 * of CreditEntity in a BaseResponse. They differ only in which method is called, so the kind of
 * record is chosen by the method and not by an argument.
 */
package com.garrivan.domain.repository;

import com.garrivan.domain.entity.CreditEntity;
import com.garrivan.domain.module.BaseResponse;

import io.reactivex.Observable;

import java.util.ArrayList;

public interface CreditHistoryRepository {
    Observable<BaseResponse<ArrayList<CreditEntity>>> getAllCredit(int pageIndex, int pageSize);
    Observable<BaseResponse<ArrayList<CreditEntity>>> getUsedCredit(int pageIndex, int pageSize);
    Observable<BaseResponse<ArrayList<CreditEntity>>> getReceivedCredit(int pageIndex, int pageSize);
}
