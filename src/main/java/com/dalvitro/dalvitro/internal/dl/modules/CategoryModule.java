/*
 * Binds the CategoryRepository interface to CategoryDataRepository: Dagger builds the data
 * repository and this provider returns that same object under the domain type.
 */
package com.dalvitro.dalvitro.internal.dl.modules;

import com.dalvitro.data.repository.CategoryDataRepository;
import com.garrivan.domain.repository.CategoryRepository;

import dagger.Provides;

@dagger.Module
public class CategoryModule {

    public CategoryModule() {
    }


    @Provides
    public CategoryRepository provideCategoryRepository(
            CategoryDataRepository categoryDataRepository) {
        return categoryDataRepository;
    }
}
