/*
 * Drives a product list screen: each public method starts one use case with a matching inner
 * observer, and that observer forwards results, errors and loading state to the attached
 * ProductFilterView. Trending pages, like changes and filter lookups run independently of one
 * another. The like observer also writes the accepted like state into the shared session object.
 * Network errors show a localized message, and server errors show the text carried by the
 * ApiException. Detaching the view disposes all three use cases, so requests are expected to end
 * with the view.
 */
package com.dalvitro.dalvitro.view.presenter

import com.dalvitro.dalvitro.R
import com.dalvitro.dalvitro.view.BaseApplication
import com.dalvitro.dalvitro.view.mvpview.ProductFilterView
import com.garrivan.domain.entity.FilterEntity
import com.garrivan.domain.entity.ProductEntity
import com.garrivan.domain.exception.ApiException
import com.garrivan.domain.interactor.BaseObserver
import com.garrivan.domain.interactor.FilterUseCase
import com.garrivan.domain.interactor.LikeProductUseCase
import com.garrivan.domain.interactor.TrendingNowUseCase

import java.util.HashMap

import javax.inject.Inject

class TrendingNowPresenter @Inject constructor(): MvpBasePresenter<ProductFilterView>(){

    @Inject lateinit var trendingNowUseCase: TrendingNowUseCase
    @Inject internal lateinit var likeProductUseCase: LikeProductUseCase
    @Inject lateinit var filterUseCase: FilterUseCase

    override fun initialize() {

    }

    /**
     * Requests one page of trending products. skip and the filter map go into the use case params
     * unchanged, and isLoadMore travels with the observer so its callbacks know whether this is a
     * first load or a later page.
     */
    fun trendingProduct(filter: HashMap<String,String>,skip: Int,isLoadMore: Boolean){
        trendingNowUseCase.executeCanEmitNull(ProductSubscriber(isLoadMore), TrendingNowUseCase.Params.forTrending(filter,skip))
    }

    private inner class ProductSubscriber (

            private val isLoadMore:Boolean
    ): BaseObserver<List<ProductEntity>>(){

        /**
         * The full loader is shown only for a first load, so paging in more items leaves the
         * current list on screen.
         */
        override fun onStart() {
            super.onStart()
            if(!isLoadMore){
                getView()?.showLoading()
            }
        }

        override fun onHandleSuccess(result: List<ProductEntity>) {
            // isLoadMore is passed on so the view can tell an added page from a fresh list.
            view.products(result,isLoadMore)
        }

        override fun handleServerError(e: ApiException) {
            super.handleServerError(e)
            view.showError(e.result)
            view.hideLoading()
        }

        override fun onComplete() {
            super.onComplete()
            view.hideLoading()
        }

        override fun onNetWorkError(e: Throwable) {
            super.onNetWorkError(e)
            // The message text is read through the view's context, so it is null when no view is
            // attached.
            view.showError(getView()?.context()?.getString(R.string.net_unavailable))
            view.hideLoading()
        }
    }


    /**
     * like is the state to send, not a toggle worked out here. position is kept only so the row
     * can be redrawn if the request fails.
     */
    fun productLike(position:Int, id:String, like:Boolean){
        likeProductUseCase.executeCanEmitNull(LikeSubscriber(position, id,like), LikeProductUseCase.Params.forProduct(id,like))
    }

    private inner class LikeSubscriber(private val position:Int, private val id:String, private val like:Boolean): BaseObserver<Any>(){

        override fun onHandleSuccess(result: Any) {
            // The session records the like only after the server accepts it.
            BaseApplication.mSession.setLiked(id, like)
        }

        override fun handleServerError(e: ApiException) {
            super.handleServerError(e)
            // Both failure paths show the error and ask the view to redraw the row at position,
            // because the session was not updated.
            view?.showError(e.result)

            view?.refreshItem(position)
        }

        override fun onNetWorkError(e: Throwable) {
            super.onNetWorkError(e)

            view?.showError(getView()?.context()?.getString(R.string.net_unavailable))
            view?.refreshItem(position)
        }

        override fun onComplete() {
            super.onComplete()
            view?.likeProduct(like)
        }
    }




    fun filter(id:String){
        filterUseCase.executeCanEmitNull(FilterSubscriber(), FilterUseCase.Params.forIdFilter(id))

    }

    private inner class FilterSubscriber: BaseObserver<FilterEntity>(){
        override fun onHandleSuccess(result: FilterEntity) {
            view?.filter(result)
        }

        override fun handleServerError(e: ApiException) {
            super.handleServerError(e)
            view?.showError(e.result)
        }

        override fun onNetWorkError(e: Throwable) {
            super.onNetWorkError(e)
            view?.showError(getView()?.context()?.getString(R.string.net_unavailable))
        }
    }


    /**
     * Disposing the use cases after the base detach stops pending requests from calling back into
     * a view that is gone.
     */
    override fun detachView(retainInstance: Boolean) {
        super.detachView(retainInstance)
        filterUseCase.dispose()
        trendingNowUseCase.dispose()
        likeProductUseCase.dispose()
    }
}
