/*
 * Fetches a paged, filtered list of trending products. Params.forTrending captures a filter map
 * and a skip offset, and fixes the page size at 26. buildUseCaseObservableCanEmitNull passes the
 * filter, skip and limit, in that order, to ProductRepository.trendingNow and returns the
 * BaseResponse-wrapped list.
 */
package com.garrivan.domain.interactor;

import com.garrivan.domain.entity.ProductEntity;
import com.garrivan.domain.executor.PostExecutionThread;
import com.garrivan.domain.executor.ThreadExecutor;
import com.garrivan.domain.module.BaseResponse;
import com.garrivan.domain.repository.ProductRepository;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

public class TrendingNowUseCase extends UseCase<List<ProductEntity>, TrendingNowUseCase.Params> {

  private final ProductRepository repository;

  @Inject TrendingNowUseCase(ProductRepository repository, ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread) {
    super(threadExecutor, postExecutionThread);

    this.repository = repository;
  }

  @Override Observable<BaseResponse<List<ProductEntity>>> buildUseCaseObservableCanEmitNull(Params params) {
    // The argument order here (filter, skip, limit) differs from the Params constructor order
    // (skip, limit, filter).
    return repository.trendingNow(params.filter,params.skip,params.limit);
  }

  @Override Observable<List<ProductEntity>> buildUseCaseObservable(Params params) {
    return null;
  }

  public static class Params {

    private int skip;
    private int limit;
    /**
     * This field holds the caller's map reference itself. Changes the caller makes to the map
     * before the request is built are therefore included in it.
     */
    private HashMap<String,String> filter;

    private Params(int skip,int limit,HashMap<String,String> filter) {
      this.skip = skip;
      this.limit = limit;
      this.filter = filter;
    }

    /**
     * Limit is always 26 whatever the caller wants; only the filter and skip vary. For example,
     * forTrending(filter, 52) leads to trendingNow(filter, 52, 26).
     */
    public static Params forTrending(HashMap<String,String> filter,int skip) {
      return new Params(skip,26,filter);
    }
  }
}
