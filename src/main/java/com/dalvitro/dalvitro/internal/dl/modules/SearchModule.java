/*
 * Binds the two search domain interfaces, HotSearchRepository and SearchRepository, to their
 * data-layer classes for Dagger. Each provide method returns the injected data repository itself,
 * so domain code works on that same object through the interface type.
 */
package com.dalvitro.dalvitro.internal.dl.modules;

import com.dalvitro.data.repository.HotSearchDataRepository;
import com.dalvitro.data.repository.SearchDataRepository;
import com.garrivan.domain.repository.HotSearchRepository;
import com.garrivan.domain.repository.SearchRepository;

import dagger.Module;
import dagger.Provides;

@Module
public class SearchModule {


    /**
     * The argument is returned unchanged, with no wrapper or adapter.
     */
    @Provides
    HotSearchRepository provideHotSearchRepository(HotSearchDataRepository hotSearchDataRepository) {
        return hotSearchDataRepository;
    }

    @Provides
    SearchRepository provideSearchRepository(SearchDataRepository searchDataRepository) {
        return searchDataRepository;
    }
}
