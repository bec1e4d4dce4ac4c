/*
 * Fetches the category list when initialize is called and hands it to the attached CategoryView.
 * The request runs with a CategorySubscriber that forwards a successful result to the view, and
 * detachView also disposes the use case.
 */
package com.dalvitro.dalvitro.view.presenter;

import com.dalvitro.dalvitro.view.mvpview.CategoryView;
import com.garrivan.domain.entity.CategoryEntity;
import com.garrivan.domain.interactor.BaseObserver;
import com.garrivan.domain.interactor.CategoryUseCase;

import java.util.List;

import javax.inject.Inject;

public class CategoryPresenter extends MvpBasePresenter<CategoryView> {

    private final CategoryUseCase categoryUseCase;

    @Inject
    public CategoryPresenter(CategoryUseCase categoryUseCase) {
        this.categoryUseCase = categoryUseCase;
    }

    @Override
    public void initialize() {
        // The category request takes no parameters, so null is passed in place of a Params object.
        categoryUseCase.executeCanEmitNull(new CategorySubscriber(), null);
    }

    @Override
    public void detachView(boolean retainInstance) {
        super.detachView(retainInstance);
        // Runs after super.detachView, so the category request is released together with the view.
        categoryUseCase.dispose();
    }

    private class CategorySubscriber extends BaseObserver<List<CategoryEntity>> {

        /**
         * Only success is overridden here; errors fall through to the BaseObserver handling, so
         * this presenter shows the view no error message.
         */
        @Override
        protected void onHandleSuccess(List<CategoryEntity> categoryEntities) {
            getView().categories(categoryEntities);
        }
    }
}
