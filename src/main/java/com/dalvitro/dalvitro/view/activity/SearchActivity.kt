/*
 * Runs the search screen. On creation it injects the presenter, shows hot search words from a
 * one-day cache or asks the presenter for them, and lists recently viewed products. Typed text is
 * debounced and sent to the presenter, which calls back searchResult to fill a suggestion panel of
 * words and products. Focusing the field swaps that panel for the stored search history. Both
 * panels come from ViewStubs inflated on first use and later only shown or hidden. Submitting a
 * word opens the result screen and logs analytics events.
 */
package com.dalvitro.dalvitro.view.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalvitro.dalvitro.R
import com.dalvitro.dalvitro.databinding.ItemSearchProductBinding
import com.dalvitro.dalvitro.databinding.ItemSearchWordBinding
import com.dalvitro.dalvitro.databinding.ViewSearchHistoryBinding
import com.dalvitro.dalvitro.databinding.ViewSearchResultBinding
import com.dalvitro.dalvitro.internal.dl.components.DaggerSearchActivityComponent
import com.dalvitro.dalvitro.internal.dl.modules.SearchModule
import com.dalvitro.dalvitro.mapper.UrlMapper
import com.dalvitro.dalvitro.utils.KeyBoardUtils
import com.dalvitro.dalvitro.utils.SearchHistoryUtil
import com.dalvitro.dalvitro.view.BaseApplication
import com.dalvitro.dalvitro.view.adapter.HotSearchAdapter
import com.dalvitro.dalvitro.view.adapter.RecentViewAdapter
import com.dalvitro.dalvitro.view.customview.HorizontalDecoration
import com.dalvitro.dalvitro.view.mvpview.SearchView
import com.dalvitro.dalvitro.view.presenter.SearchPresenter
import com.dalvitro.data.net.AmazonEventName
import com.dalvitro.data.net.ChicMePage
import com.dalvitro.data.utils.ACache
import com.garrivan.domain.entity.SearchResultResponseEntity
import com.garrivan.domain.utils.TextUtils
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxItemDecoration
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.google.firebase.analytics.FirebaseAnalytics
import com.jakewharton.rxbinding2.widget.RxTextView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import kotlinx.android.synthetic.main.activity_search.*
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * Implements the SearchView callbacks, so the presenter drives hotSearchResult and searchResult,
 * and the activity supplies itself as the MVP view.
 */
class SearchActivity : MvpActivity<SearchView, SearchPresenter>(), SearchView {

    /**
     * Set by initialInjector, which onCreate calls first. getPresenter returns this lateinit
     * field, so reading it before injection throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var searchPresenter: SearchPresenter

    /**
     * Null until the first search result inflates vs_search. A ViewStub can be inflated only once,
     * so later calls only toggle visibility on the kept binding.
     */
    private var resultBinding: ViewSearchResultBinding? = null
    /**
     * Null until showSearchHistory first inflates vs_history with a non-empty history. After that
     * it is reused in the same way as resultBinding.
     */
    private var searchHistoryBinding: ViewSearchHistoryBinding? = null

    private var mFirebaseAnalytics: FirebaseAnalytics? = null

    /**
     * Holds the text-change subscription so onDestroy can dispose it.
     */
    private var textChangeDisposable: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so the presenter exists before the base activity's
        // setup and the view wiring below.
        initialInjector()
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_search)
        initData()
        initEvent()
    }

    private fun initData() {
        // getAsObject returns null when nothing is stored under the key. In that case the
        // presenter fetches the words and calls back hotSearchResult. Otherwise the cached list is
        // rendered directly, and hotSearchResult stores it again, which restarts its one-day
        // lifetime.
        val hotWord = ACache.get(context()).getAsObject("hot_search")
        if (hotWord == null) {
            searchPresenter.hotSearch()
        } else {
            hotSearchResult(hotWord as ArrayList<String>)
        }
        recentViewProduct()

    }

    private fun recentViewProduct() {
        // When no viewed list is cached, rcv_viewed is left without an adapter or layout manager.
        val viewed = ACache.get(context()).getAsObject("viewed_product")
        viewed?.let {
            val recentViewAdapter = RecentViewAdapter(viewed as List<String>)
            val spacing = resources.getDimension(R.dimen.x30).toInt()
            rcv_viewed.adapter = recentViewAdapter
            // The decoration is added on every call, so this method must run only once, as it does
            // from initData.
            rcv_viewed.addItemDecoration(HorizontalDecoration(spacing, 1))
            rcv_viewed.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        }
    }

    private fun initEvent() {
        tv_back.setOnClickListener {
            finish()
        }
        // skipInitialValue drops the emission made on subscribe. debounce waits for 800 ms of no
        // typing. skipWhile drops only the leading blank values, and later blanks pass through.
        // distinctUntilChanged suppresses only consecutive repeats of the same text.
        textChangeDisposable = RxTextView.textChanges(et_search)
                .skipInitialValue()
                .debounce(800, TimeUnit.MILLISECONDS)
                .skipWhile({ et_search.text.toString().trim().isEmpty() })
                .distinctUntilChanged { text -> text.toString() }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // Sends the current text of the field rather than the emitted value. After the
                    // debounce these are the same.
                    searchPresenter.searchValue(et_search.text.toString())
                }
        // Gaining focus replaces the suggestion panel with the search history.
        et_search.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                showSearchHistory()
            }
        }
        // Clearing drops focus before emptying the text, so the history does not reopen, and then
        // hides both panels.
        ib_clear.setOnClickListener(({
            et_search.clearFocus()
            et_search.setText("")
            KeyBoardUtils.closeKeybord(et_search, this)
            searchHistoryBinding?.root?.visibility = View.GONE
            resultBinding?.root?.visibility = View.GONE
        }))
        // Any editor action calls enterSearchResultPage, which ignores empty text. The listener
        // reports the event as handled only for IME_ACTION_SEARCH with non-empty text. For
        // example, "  shoes " is trimmed to "shoes".
        et_search.setOnEditorActionListener(({ v, actionId, event ->
            var text: String? = v?.text?.trim().toString()
            enterSearchResultPage(text)
            actionId == EditorInfo.IME_ACTION_SEARCH && !TextUtils.isEmpty(text)
        }))
        iv_search.setOnClickListener(({
            var text: String? = et_search?.text?.trim().toString()
            enterSearchResultPage(text)
        }))
    }


    private fun initialInjector() {
        DaggerSearchActivityComponent
                .builder()
                .applicationComponent(getApplicationComponent())
                .searchModule(SearchModule())
                .build()
                .inject(this)

    }

    /**
     * Lays the words out in wrapping rows, aligned to the start, with the divider drawable between
     * items. Only a non-empty list replaces the cache entry, so an empty response keeps earlier
     * cached words.
     */
    override fun hotSearchResult(result: ArrayList<String>?) {
        val flexboxLayoutManager = FlexboxLayoutManager(this, resources.getDimensionPixelSize(R.dimen.x10));
        rcv_tag.adapter = HotSearchAdapter(result as ArrayList<String>)
        flexboxLayoutManager.flexDirection = FlexDirection.ROW
        flexboxLayoutManager.justifyContent = JustifyContent.FLEX_START
        rcv_tag.layoutManager = flexboxLayoutManager
        var itemDecoration = FlexboxItemDecoration(this)
        itemDecoration.setDrawable(resources.getDrawable(R.drawable.flex_divider))
        rcv_tag.addItemDecoration(itemDecoration)
        if (!result.isEmpty()) {
            ACache.get(this@SearchActivity).remove("hot_search")
            // cached for one day (in seconds)
            ACache.get(this@SearchActivity).put("hot_search", result, 86400)
        }
    }

    /**
     * The suggestion panel is shown only when groupResult, its product result list and its words
     * are all present. Otherwise the panel is hidden and the method returns.
     */
    override fun searchResult(result: SearchResultResponseEntity?, values: String) {
        if (result != null && result.groupResult != null && result.groupResult.product?.result != null
                && result.groupResult.words != null) {
            if (result?.groupResult?.product?.result == null
                    && result?.groupResult?.words?.result == null) {
                resultBinding?.root?.visibility = View.GONE
                return
            }
        } else {
            resultBinding?.root?.visibility = View.GONE
            return
        }
        // The first result inflates the stub. Later results only make the kept panel visible
        // again.
        if (resultBinding == null) {
            resultBinding = DataBindingUtil.bind(vs_search.inflate())
        } else {
            resultBinding?.root?.visibility = View.VISIBLE
        }
        if (searchHistoryBinding != null) {
            searchHistoryBinding?.root?.visibility = View.GONE
        }
        // Old word rows are removed first so repeated searches do not pile up rows.
        resultBinding?.llWords?.removeAllViews()
        if (result?.groupResult?.words != null && result?.groupResult?.words?.result != null) {
            var words= result?.groupResult?.words?.result
            words!!.forEach { word ->
                var itemSearchWordBinding: ItemSearchWordBinding? = null
                // Passing true for attachToParent appends each row to llWords.
                itemSearchWordBinding = ItemSearchWordBinding.inflate(LayoutInflater.from(this), resultBinding?.llWords, true)
                itemSearchWordBinding.word = word
                itemSearchWordBinding.root.setOnClickListener { enterSearchResultPage(word) }
                itemSearchWordBinding.executePendingBindings()
            }
        }
        if (result?.groupResult?.product != null) {

            var product = result?.groupResult?.product
            if (product?.result != null) {
                resultBinding?.llProduct?.removeAllViews()
                // tvNum shows the product count, and tapping rlView opens the full results for the
                // query in values.
                resultBinding?.tvNum?.text = product?.count.toString()
                resultBinding?.rlView?.setOnClickListener { enterSearchResultPage(values) }
                product?.result!!.forEach { item ->
                    var itemSearchProductBinding: ItemSearchProductBinding? = null
                    itemSearchProductBinding = ItemSearchProductBinding.inflate(LayoutInflater.from(this), resultBinding?.llProduct, true)
                    itemSearchProductBinding.imageUrl = UrlMapper.getMediumBitmapUrl(item.id)
                    itemSearchProductBinding.name = item.name
                    val layoutParams: ViewGroup.LayoutParams = itemSearchProductBinding.root.findViewById<ImageView>(R.id.iv_product).layoutParams
                    val width: Int
                    val height: Int
                    // With a non-zero configured aspectRatio the height is derived from the width.
                    // For example, if x60 is 60 px and the ratio is 0.75, the image is 60 by 80
                    // px. With no config or a ratio of 0, the fixed x60 by x80 size is used, which
                    // also avoids dividing by zero.
                    if (BaseApplication.mSession.appConfig != null && BaseApplication.mSession.appConfig.aspectRatio != 0.toDouble()) {
                        width = resources.getDimension(R.dimen.x60).toInt()
                        height = (resources.getDimension(R.dimen.x60) / BaseApplication.mSession.appConfig.aspectRatio).toInt()
                    } else {
                        width = resources.getDimension(R.dimen.x60).toInt()
                        height = resources.getDimension(R.dimen.x80).toInt()
                    }
                    layoutParams.width = width
                    layoutParams.height = height
                    itemSearchProductBinding.root.findViewById<ImageView>(R.id.iv_product).layoutParams = layoutParams
                    itemSearchProductBinding.root.setOnClickListener { enterProductPage(item.id) }
                    itemSearchProductBinding.executePendingBindings()
                }
                // The query is saved to history only here, after a product result list was
                // received.
                SearchHistoryUtil.saveSearchHistory(this, values)
            }
        }
    }

    /**
     * When the history is null or empty, nothing is inflated, and an already inflated history
     * panel keeps its current visibility.
     */
    private fun showSearchHistory() {
        if (resultBinding != null) {
            resultBinding?.root?.visibility = View.GONE
        }
        val history = SearchHistoryUtil.getSearchHistory(this)
        if (history != null && !history.isEmpty()) {
            if (searchHistoryBinding == null) {
                searchHistoryBinding = DataBindingUtil.bind(vs_history.inflate())
            } else {
                searchHistoryBinding?.root?.visibility = View.VISIBLE
            }

            searchHistoryBinding?.llHistory?.removeAllViews()
            // Clearing erases the stored history and hides the panel. Rows already built stay
            // until the next rebuild.
            searchHistoryBinding?.llClear?.setOnClickListener {
                SearchHistoryUtil.clearHistory(this)
                searchHistoryBinding?.root?.visibility = View.GONE
            }
            history.forEach { word ->
                var itemSearchWordBinding: ItemSearchWordBinding? = null
                itemSearchWordBinding = ItemSearchWordBinding.inflate(LayoutInflater.from(this), searchHistoryBinding?.llHistory, true)
                itemSearchWordBinding.word = word
                itemSearchWordBinding.root.setOnClickListener { enterSearchResultPage(word) }
                itemSearchWordBinding.executePendingBindings()
            }
        }
    }

    /**
     * id!! throws a NullPointerException when the product has no id.
     */
    private fun enterProductPage(id: String?) {
        this.startActivity(ProductActivity.navigator(this, id!!, null, "search"))
    }

    /**
     * Navigation starts before logging, so a failure while logging cannot stop the result screen
     * from opening.
     */
    private fun enterSearchResultPage(word: String?) {
        if(TextUtils.isEmpty(word)){
            return
        }
        this.startActivity(SearchResultActivity.navigator(this, word!!))

        // The catch swallows any exception from session fields or either analytics client, so one
        // missing value skips the rest of the logging silently.
        try {
            var eventClient = BaseApplication.analytics.eventClient
            var event = eventClient.createEvent(AmazonEventName.SEARCH)
            event.withAttribute("customerId", BaseApplication.mSession.customer.id)
            event.withAttribute("ip", BaseApplication.mSession.configInfo.ip)
            event.withAttribute("currentPage", ChicMePage.SEARCH)
            event.withAttribute("search",word)
            BaseApplication.recordAmazonEvent(event)

            mFirebaseAnalytics = FirebaseAnalytics.getInstance(this)
            var params = Bundle()
            params.putString("customerId", BaseApplication.mSession.customer.id)
            params.putString("ip", BaseApplication.mSession.configInfo.ip)
            params.putString("currentPage", ChicMePage.SEARCH)
            params.putString("search",word)
            mFirebaseAnalytics!!.logEvent ("search", params)
        }catch (e : Exception){

        }
    }

    /**
     * The loading, retry and error callbacks are left empty, so this screen shows no loading or
     * error state.
     */
    override fun showLoading() {

    }

    override fun showRetry() {

    }

    override fun hideRetry() {

    }

    override fun hideLoading() {

    }

    override fun showError(message: String?) {

    }

    override fun getPresenter(): SearchPresenter {
        return searchPresenter
    }

    /**
     * Disposing before super.onDestroy stops a pending debounced emission from reaching the
     * presenter after the activity is destroyed.
     */
    override fun onDestroy() {
        textChangeDisposable?.dispose()
        super.onDestroy()
    }
}
