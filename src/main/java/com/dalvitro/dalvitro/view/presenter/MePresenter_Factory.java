/*
 * Creates MePresenter objects. get passes the product-list and UnpiadOderUseCase values to the
 * constructor, then sets the like and feed use cases through MePresenter_MembersInjector's static
 * setters. The split follows MePresenter, which takes two dependencies in its constructor and
 * receives two through @Inject fields. create wraps the four providers, and newMePresenter builds
 * an instance from the two constructor arguments only.
 */
package com.dalvitro.dalvitro.view.presenter;

import com.garrivan.domain.interactor.LikeProductUseCase;
import com.garrivan.domain.interactor.ProductListUseCase;
import com.garrivan.domain.interactor.UnpiadOderUseCase;
import com.garrivan.domain.interactor.UserFeedUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MePresenter_Factory implements Factory<MePresenter> {
  private final Provider<ProductListUseCase> productListUseCaseProvider;

  private final Provider<UnpiadOderUseCase> productFirstOderUseCaseProvider;

  private final Provider<LikeProductUseCase> likeProductUseCaseProvider;

  private final Provider<UserFeedUseCase> userFeedUseCaseProvider;

  public MePresenter_Factory(Provider<ProductListUseCase> productListUseCaseProvider,
      Provider<UnpiadOderUseCase> productFirstOderUseCaseProvider,
      Provider<LikeProductUseCase> likeProductUseCaseProvider,
      Provider<UserFeedUseCase> userFeedUseCaseProvider) {
    this.productListUseCaseProvider = productListUseCaseProvider;
    this.productFirstOderUseCaseProvider = productFirstOderUseCaseProvider;
    this.likeProductUseCaseProvider = likeProductUseCaseProvider;
    this.userFeedUseCaseProvider = userFeedUseCaseProvider;
  }

  @Override
  public MePresenter get() {
    // Every provider is asked afresh on each get, so whether presenters share a use case depends
    // on what each provider returns.
    MePresenter instance = new MePresenter(productListUseCaseProvider.get(), productFirstOderUseCaseProvider.get());
    MePresenter_MembersInjector.injectLikeProductUseCase(instance, likeProductUseCaseProvider.get());
    MePresenter_MembersInjector.injectUserFeedUseCase(instance, userFeedUseCaseProvider.get());
    return instance;
  }

  public static Factory<MePresenter> create(
      Provider<ProductListUseCase> productListUseCaseProvider,
      Provider<UnpiadOderUseCase> productFirstOderUseCaseProvider,
      Provider<LikeProductUseCase> likeProductUseCaseProvider,
      Provider<UserFeedUseCase> userFeedUseCaseProvider) {
    return new MePresenter_Factory(productListUseCaseProvider, productFirstOderUseCaseProvider, likeProductUseCaseProvider, userFeedUseCaseProvider);
  }

  /**
   * Leaves likeProductUseCase and userFeedUseCase unset; they must be injected before initialize,
   * saveProduct or detachView is called.
   */
  public static MePresenter newMePresenter(ProductListUseCase productListUseCase,
      UnpiadOderUseCase productFirstOderUseCase) {
    return new MePresenter(productListUseCase, productFirstOderUseCase);
  }
}
