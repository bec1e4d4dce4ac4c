/*
 * View contract through which a presenter delivers the fetched list of categories.
 */
package com.dalvitro.dalvitro.view.mvpview;

import com.garrivan.domain.entity.CategoryEntity;

import java.util.List;

public interface CategoryView extends MvpView {
    void categories(List<CategoryEntity> categoryEntities);
}
