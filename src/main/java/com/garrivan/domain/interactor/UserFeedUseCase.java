/*
 * Loads feed data for one user by id. Params.forUser stores the id, and
 * buildUseCaseObservableCanEmitNull forwards it to UserRepository.user, which yields a
 * BaseResponse-wrapped FeedsEntity stream. The thread executor and post-execution thread are
 * handed to the UseCase superclass.
 */
package com.garrivan.domain.interactor;

import com.garrivan.domain.entity.FeedsEntity;
import com.garrivan.domain.executor.PostExecutionThread;
import com.garrivan.domain.executor.ThreadExecutor;
import com.garrivan.domain.module.BaseResponse;
import com.garrivan.domain.repository.UserRepository;

import io.reactivex.Observable;

import javax.inject.Inject;

public class UserFeedUseCase extends UseCase<FeedsEntity, UserFeedUseCase.Params> {


  private final UserRepository userRepository;


  @Inject UserFeedUseCase(UserRepository userRepository,
      ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
    super(threadExecutor, postExecutionThread);

    this.userRepository = userRepository;

  }

  @Override
  Observable<BaseResponse<FeedsEntity>> buildUseCaseObservableCanEmitNull(UserFeedUseCase.Params params) {
    // This reads params.userId directly, so a null Params throws NullPointerException here. The id
    // is passed on unchecked.
    return userRepository.user(params.userId);
  }



  @Override
  Observable<FeedsEntity> buildUseCaseObservable(Params params) {
    return null;
  }

  public static class Params {

    private String userId;

    /**
     * The constructor is private, so forUser is the only way to build Params.
     */
    private Params(String userId) {
      this.userId = userId;
    }

    public static Params forUser(String userId) {
      return new Params(userId);
    }
  }
}
