/*
 * Presenter for the search screen that runs two use cases, hot searches and keyword search. It
 * passes their results to the attached SearchView through inner observers and opens the product
 * page for a chosen result. Both use cases are injected fields and are disposed when the view
 * detaches.
 */
package com.dalvitro.dalvitro.view.presenter

import com.dalvitro.dalvitro.view.activity.ProductActivity
import com.dalvitro.dalvitro.view.activity.SearchActivity
import com.dalvitro.dalvitro.view.mvpview.SearchView
import com.garrivan.domain.entity.SearchResultResponseEntity
import com.garrivan.domain.interactor.BaseObserver
import com.garrivan.domain.interactor.HotSearchUseCase
import com.garrivan.domain.interactor.SearchUseCase
import javax.inject.Inject

class SearchPresenter @Inject constructor() : MvpBasePresenter<SearchView>() {

    fun enterProductPage(id: String) {
        // Requires the attached view to be a SearchActivity, because it is cast to one to build
        // and start the intent.
        val intent = ProductActivity.navigator(view as SearchActivity, id, null, "search")
        (view as SearchActivity).startActivity(intent)
    }

    override fun initialize() {

    }

    // 热搜
    @Inject
    lateinit var hotSearchUseCase: HotSearchUseCase
    fun hotSearch() {
        // Hot searches take no parameters, so null is passed as params.
        hotSearchUseCase.executeCanEmitNull(HotSearchSubscriber(), null)
    }
    inner class HotSearchSubscriber : BaseObserver<List<String>>() {
        override fun onHandleSuccess(result: List<String>?) {
            // A null result is shown as an empty list.
            view.hotSearchResult(ArrayList(result ?: emptyList()))
        }
    }

    // search
    @Inject
    lateinit var searchUseCase : SearchUseCase
    fun searchValue(values: String) {
        searchUseCase.executeCanEmitNull(SearchResultSubscriber(values), SearchUseCase.Params.searchValue(values))
    }
    /**
     * Keeps the query text so the view receives each result paired with the query that produced
     * it.
     */
    inner class SearchResultSubscriber(var values: String) : BaseObserver<SearchResultResponseEntity>() {
        override fun onHandleSuccess(result: SearchResultResponseEntity?) {
            view?.searchResult(result, values)
        }
    }

    /**
     * Both use cases are disposed on every detach, whatever the value of retainInstance.
     */
    override fun detachView(retainInstance: Boolean) {
        super.detachView(retainInstance)
        hotSearchUseCase.dispose()
        searchUseCase.dispose()
    }

}
