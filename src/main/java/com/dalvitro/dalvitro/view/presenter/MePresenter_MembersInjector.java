/*
 * Sets MePresenter's two @Inject fields, the like and feed use cases, on an existing instance; the
 * two constructor-supplied use cases are not touched. injectMembers takes one value from each
 * provider and passes it to the static setters, which MePresenter_Factory also calls directly.
 */
package com.dalvitro.dalvitro.view.presenter;

import com.garrivan.domain.interactor.LikeProductUseCase;
import com.garrivan.domain.interactor.UserFeedUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MePresenter_MembersInjector implements MembersInjector<MePresenter> {
  private final Provider<LikeProductUseCase> likeProductUseCaseProvider;

  private final Provider<UserFeedUseCase> userFeedUseCaseProvider;

  public MePresenter_MembersInjector(Provider<LikeProductUseCase> likeProductUseCaseProvider,
      Provider<UserFeedUseCase> userFeedUseCaseProvider) {
    this.likeProductUseCaseProvider = likeProductUseCaseProvider;
    this.userFeedUseCaseProvider = userFeedUseCaseProvider;
  }

  public static MembersInjector<MePresenter> create(
      Provider<LikeProductUseCase> likeProductUseCaseProvider,
      Provider<UserFeedUseCase> userFeedUseCaseProvider) {
    return new MePresenter_MembersInjector(likeProductUseCaseProvider, userFeedUseCaseProvider);
  }

  @Override
  public void injectMembers(MePresenter instance) {
    // Each call pulls new values from both providers.
    injectLikeProductUseCase(instance, likeProductUseCaseProvider.get());
    injectUserFeedUseCase(instance, userFeedUseCaseProvider.get());
  }

  /**
   * Writes the package-visible field directly and replaces any earlier value.
   */
  public static void injectLikeProductUseCase(MePresenter instance,
      LikeProductUseCase likeProductUseCase) {
    instance.likeProductUseCase = likeProductUseCase;
  }

  public static void injectUserFeedUseCase(MePresenter instance, UserFeedUseCase userFeedUseCase) {
    instance.userFeedUseCase = userFeedUseCase;
  }
}
