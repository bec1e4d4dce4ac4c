/*
 * Loads feed data for one user. Params.forUser wraps a user id, and
 * buildUseCaseObservableCanEmitNull passes it to UserRepository.user, which returns a
 * BaseResponse-wrapped FeedsEntity stream. The thread executor and post-execution thread go to the
 * UseCase superclass.
 */
package com.garrivan.domain.interactor;

import com.garrivan.domain.entity.FeedsEntity;
import com.garrivan.domain.executor.PostExecutionThread;
import com.garrivan.domain.executor.ThreadExecutor;
import com.garrivan.domain.module.BaseResponse;
import com.garrivan.domain.repository.UserRepository;

import io.reactivex.Observable;

import javax.inject.Inject;

public class UnPaidUseCase extends UseCase<FeedsEntity, UnPaidUseCase.Params> {

  private final UserRepository userRepository;

  @Inject UnPaidUseCase(UserRepository userRepository, ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread) {
    super(threadExecutor, postExecutionThread);

    this.userRepository = userRepository;
  }

  @Override
  Observable<BaseResponse<FeedsEntity>> buildUseCaseObservableCanEmitNull(Params params) {
    // A null Params throws NullPointerException when its field is read. The id itself is forwarded
    // without any check.
    return userRepository.user(params.userId);
  }



  @Override Observable<FeedsEntity> buildUseCaseObservable(Params user) {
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
