/*
 * View contract for search. The result may be null, but the keyword it belongs to never is; the
 * hot-search list may also be null.
 */
package com.dalvitro.dalvitro.view.mvpview;

import com.garrivan.domain.entity.SearchResultResponseEntity;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface SearchView extends MvpView{

	void searchResult(@Nullable SearchResultResponseEntity result, @NotNull String keyWord);

	void hotSearchResult(@Nullable ArrayList<String> list);
}
