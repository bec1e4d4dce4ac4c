/*
 * Loads every notification type from the repository and builds one switch row per type below a
 * master switch, then sends each switch change back through the repository. Control runs from
 * onCreate through initData, where the loaded list reaches createSettingType through
 * NotificationTypeSubscriber. A row switch then calls openType and the master switch calls
 * setAllState. The two switches drive each other, so isAllAll and the order in which listeners are
 * attached keep changes made in code from starting requests the user never asked for.
 */
package com.dalvitro.dalvitro.view.activity

import android.os.Bundle
import android.view.LayoutInflater

import com.dalvitro.dalvitro.R
import com.dalvitro.dalvitro.databinding.ItemNotificationSettingBinding
import com.dalvitro.dalvitro.internal.dl.components.DaggerNotificationComponent
import com.dalvitro.dalvitro.internal.dl.modules.NotificationModule
import com.dalvitro.data.repository.NotificationDataRepository
import com.garrivan.domain.entity.NotificationTypeEntity
import com.garrivan.domain.exception.ApiException
import com.garrivan.domain.interactor.BaseObserver

import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_notification_setting.*

class NotificationSettingActivity : RxActivity<List<NotificationTypeEntity>>() {

    // Set by Dagger in initInjector, so it is ready only once that call has run.
    @Inject
    lateinit var repository: NotificationDataRepository

    private var isAllSetting = false
    // While true, setAllState returns at once, so openType can move the master switch without
    // switching every row.
    private var isAllAll = false
    // Turns true at the first closed type found during loading, which leaves the master switch
    // off.
    var flagOpne: Boolean = false

    // Row bindings in the order they were added. openType scans them to set the master switch, and
    // setAllState writes each of them.
    val list = ArrayList<ItemNotificationSettingBinding>()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate, so repository is already injected when initData uses it.
        initInjector()
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_notification_setting)

        ib_back.setOnClickListener { finish() }
        tv_title.text = getString(R.string.notifications)
        initData()

    }

    private var number = 0

    private fun initInjector() {
        DaggerNotificationComponent.builder()
                .applicationComponent(applicationComponent)
                .notificationModule(NotificationModule())
                .build()
                .inject(this)
    }

    private fun initData() {
        val observable = repository.allSettingType()
        execute(NotificationTypeSubscriber(), observable)
    }

    /**
     * 创建通知展示
     */
    private fun createSettingType(result: List<NotificationTypeEntity>?) {
        result ?: return
        val inflater = LayoutInflater.from(this)
        // Keeps the first child of ll_setting and removes every row after it before new rows are
        // added.
        ll_setting.removeViews(1, ll_setting.childCount - 1)
        result.forEach { item ->
            val binding = ItemNotificationSettingBinding.inflate(inflater, ll_setting, true)
            binding.type = item
            binding.executePendingBindings()
            // With types open, closed, open, the second one turns the master off and later types
            // cannot turn it back on.
            if (!flagOpne && !item.open) {
                sc_all.isChecked = false
                flagOpne = true
            }
            // The listener is attached after executePendingBindings, so the loaded state is shown
            // without calling openType.
            binding.scSetting.setOnCheckedChangeListener { _, isChecked -> openType(item, isChecked) }
            list.add(binding)
        }
        if (!flagOpne) {
            sc_all.isChecked = true
        }
        // Attached last, so the isChecked assignments above do not call setAllState.
        sc_all.setOnCheckedChangeListener { _, isChecked -> setAllState(isChecked) }
    }

    /**
     * 发送网络请求,设置
     */
    private fun openType(item: NotificationTypeEntity, isChecked: Boolean) {

        // Sets isAllAll before turning the master off, so setAllState skips it and the other rows
        // keep their state.
        if (!isChecked) {
            isAllAll = true
            sc_all.isChecked = isChecked
        }
        var flag = false
        // With three rows and one of them off, flag is true and the master goes off. With all
        // three on, the master goes on. When a row was just turned on, isAllAll is still false
        // here, so a change of the master runs setAllState.
        for (i in 0 until list.size) {
            val it = list[i]
            if (!it.scSetting.isChecked) {
                flag = true
            }
        }
        if (flag) {
            sc_all.isChecked = false
        } else {
            sc_all.isChecked = true
        }
        isAllAll = false
        // Sends 1 or 0 for this type only. Work runs on the thread executor and results come back
        // on the post-execution scheduler.
        repository.typeOpen(item.pushNotificationType, if (isChecked) 1 else 0)
                .subscribeOn(Schedulers.from(applicationComponent.threadExecutor()))
                .observeOn(applicationComponent.postExecutionThread().scheduler)
                .subscribeWith(TypeOpenSubscriber())
    }

    /**
     * 设置全部状态
     */
    private fun setAllState(isChecked: Boolean) {
        if (isAllAll) return
        // Each row whose state really changes fires its own listener, so openType also runs for
        // that row.
        list.forEach {
            it.scSetting.isChecked = isChecked
        }
        isAllSetting = true
        repository.allTypeOpen(if (isChecked) 1 else 0)
                .subscribeOn(Schedulers.from(applicationComponent.threadExecutor()))
                .observeOn(applicationComponent.postExecutionThread().scheduler)
                .subscribeWith(AllTypeOpenSubscriber())
    }

    inner class NotificationTypeSubscriber : BaseObserver<List<NotificationTypeEntity>>() {
        override fun onHandleSuccess(result: List<NotificationTypeEntity>?) {
            createSettingType(result)
        }
    }

    // Success needs no action. Network failures show net_unavailable and server errors show the
    // message from the exception.
    inner class TypeOpenSubscriber : BaseObserver<Any>() {
        override fun onHandleSuccess(result: Any?) {

        }

        override fun onNetWorkError(e: Throwable?) {
            super.onNetWorkError(e)
            showSnackBar(getString(R.string.net_unavailable))
        }

        override fun handleServerError(e: ApiException?) {
            super.handleServerError(e)
            showSnackBar(e?.result)
        }
    }

    inner class AllTypeOpenSubscriber : BaseObserver<Any>() {
        override fun onHandleSuccess(result: Any?) {

        }

        override fun onNetWorkError(e: Throwable?) {
            super.onNetWorkError(e)
            showSnackBar(getString(R.string.net_unavailable))
        }

        override fun handleServerError(e: ApiException?) {
            super.handleServerError(e)
            showSnackBar(e?.result)
        }
    }
}
