/*
 * Builds ProductExclusivePresenter objects for Dagger from three providers. get() passes the
 * filter and exclusive-detail use cases to the constructor, then sets the like use case through
 * ProductExclusivePresenter_MembersInjector, so a presenter is complete only after both steps.
 * create() wraps the providers in a new factory, and newProductExclusivePresenter() runs the
 * constructor step alone.
 */
package com.dalvitro.dalvitro.view.presenter;

import com.garrivan.domain.interactor.ExclusiveDetailUseCase;
import com.garrivan.domain.interactor.FilterUseCase;
import com.garrivan.domain.interactor.LikeProductUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductExclusivePresenter_Factory implements Factory<ProductExclusivePresenter> {
  private final Provider<FilterUseCase> filterUseCaseProvider;

  /**
   * Supplies the ExclusiveDetailUseCase that is passed as the constructor's second argument.
   */
  private final Provider<ExclusiveDetailUseCase> categoryDetailUseCaseProvider;

  private final Provider<LikeProductUseCase> likeProductUseCaseProvider;

  public ProductExclusivePresenter_Factory(
      Provider<FilterUseCase> filterUseCaseProvider,
      Provider<ExclusiveDetailUseCase> categoryDetailUseCaseProvider,
      Provider<LikeProductUseCase> likeProductUseCaseProvider) {
    this.filterUseCaseProvider = filterUseCaseProvider;
    this.categoryDetailUseCaseProvider = categoryDetailUseCaseProvider;
    this.likeProductUseCaseProvider = likeProductUseCaseProvider;
  }

  @Override
  public ProductExclusivePresenter get() {
    // Each call builds a new presenter and takes one value from every provider. The like use case
    // is set only after construction, so the constructor cannot use it.
    ProductExclusivePresenter instance =
        new ProductExclusivePresenter(filterUseCaseProvider.get(), categoryDetailUseCaseProvider.get());
    ProductExclusivePresenter_MembersInjector.injectLikeProductUseCase(instance, likeProductUseCaseProvider.get());
    return instance;
  }

  public static Factory<ProductExclusivePresenter> create(
      Provider<FilterUseCase> filterUseCaseProvider,
      Provider<ExclusiveDetailUseCase> categoryDetailUseCaseProvider,
      Provider<LikeProductUseCase> likeProductUseCaseProvider) {
    return new ProductExclusivePresenter_Factory(
        filterUseCaseProvider, categoryDetailUseCaseProvider, likeProductUseCaseProvider);
  }

  /**
   * Runs only the constructor. The caller must still set the like use case, for example with
   * ProductExclusivePresenter_MembersInjector.injectLikeProductUseCase.
   */
  public static ProductExclusivePresenter newProductExclusivePresenter(
      FilterUseCase filterUseCase, ExclusiveDetailUseCase categoryDetailUseCase) {
    return new ProductExclusivePresenter(filterUseCase, categoryDetailUseCase);
  }
}
