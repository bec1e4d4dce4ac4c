/*
 * Shows the launch screen while three startup tasks run, and opens MainActivity only when all of
 * them have finished. The config request, handled by ConfigSubscriber, starts a countdown Handler
 * and checks the minimum supported version. The login request, handled by LogInCallBack, signs in
 * from cached credentials or a Facebook token. The countdown sets isTimes, the config path sets
 * isLoadingAppConfig, and login sets isLogin; each then calls startMain, which proceeds only when
 * all three are true, so whichever finishes last does the navigation. Alongside, the welcome
 * image, app config and device token are fetched, and results are cached through SPUtils.
 */
package com.dalvitro.dalvitro.view.activity

import android.content.ActivityNotFoundException
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.util.Log
import android.view.View
import android.view.WindowManager

import androidx.appcompat.app.AlertDialog

import com.bumptech.glide.Glide
import com.dalvitro.dalvitro.R
import com.dalvitro.dalvitro.modules.GcmNotification
import com.dalvitro.dalvitro.utils.DeepLinkUtils
import com.dalvitro.dalvitro.utils.NavigatorUtils
import com.dalvitro.dalvitro.utils.UIUitls
import com.dalvitro.dalvitro.view.BaseApplication
import com.dalvitro.data.net.AmazonEventName
import com.dalvitro.data.net.Api.AppApi
import com.dalvitro.data.net.ApiConnection
import com.dalvitro.data.net.ChicMePage
import com.dalvitro.data.net.HeadInterceptor
import com.dalvitro.data.serializer.JsonSerializerUtil
import com.dalvitro.data.utils.ACache
import com.dalvitro.data.utils.DesUtil
import com.dalvitro.data.utils.DesUtils
import com.dalvitro.data.utils.SPUtils
import com.garrivan.domain.entity.AppConfigEntity
import com.garrivan.domain.entity.ConfigInfoEntity
import com.garrivan.domain.entity.LoginInEntity
import com.garrivan.domain.entity.SucessEntity
import com.garrivan.domain.entity.WelcomeModule
import com.garrivan.domain.exception.ApiException
import com.garrivan.domain.interactor.BaseObserver
import com.garrivan.domain.module.BaseResponse
import com.garrivan.domain.utils.TextUtils
import com.facebook.AccessToken
import com.google.firebase.iid.FirebaseInstanceId

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

import kotlinx.android.synthetic.main.activity_splash.*

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Typed on ConfigInfoEntity, the same payload ConfigSubscriber receives.
 */
class SplashActivity : RxActivity<ConfigInfoEntity>() {

    private var bigDrawable: Bitmap? = null
    /**
     * True once config arrived with a supported version; reset to false when the version check
     * fails, which then blocks both startMain and the image click.
     */
    private var isLoadingAppConfig: Boolean = false
    /**
     * True once auto-login has finished, failed, or was skipped because no credentials exist.
     */
    private var isLogin: Boolean = false
    /**
     * Countdown seconds; decremented before each display, so the first shown value is 2 and
     * navigation happens when it reaches 0.
     */
    var recLen = 3
    var isTimes = false
    /**
     * Drives the countdown; pending messages are removed in onDestroy.
     */
    var handler: Handler? = null
    /**
     * App link URI from the launch intent, passed to DeepLinkUtils after MainActivity is started.
     */
    var appLinkData: Uri? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
        setContentView(R.layout.activity_splash)

        loadBackgroundDrawable()
        appLinkData = intent.data
        initData()
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * init
     */
    private fun initData() {


        // The end year comes from the device clock at runtime.
        tv_year.text = "©2016-" + Calendar.getInstance().get(Calendar.YEAR) + " Acme Labs . Inc.All rights reserved."
        // Its success handler starts the countdown and the version check, so neither begins until
        // config arrives.
        execute(ConfigSubscriber(), applicationComponent.api().configInfo())

        // These requests start in parallel with the config request; of the three, only autoLogin
        // feeds the startMain gate.
        autoLogin()
        welcomeImgview()
        updateDeviceToken()

        SPUtils.saveBoolean(this, "Guidepager", "hasShow", true)
        // The appinstall flag makes the install event fire only on the first launch after install
        // or after app data is cleared; the flag is saved first, so an analytics failure is
        // printed but never retried.
        if (!SPUtils.getBoolean(this, "appinstall", "isFlag", false)) {
            SPUtils.saveBoolean(this, "appinstall", "isFlag", true)
            try {
                BaseApplication.recordAmazonEvent(BaseApplication.analytics.eventClient.createEvent(AmazonEventName.app_Install))
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
    }

    /***
     * 检查版本
     */
    private fun checkAppVersion(configInfoEntity: ConfigInfoEntity?) {
        // A missing minimum version means no restriction. Example: server minimum 120 with
        // versionCode 118 shows the blocking dialog, while a minimum of 118 passes, since only a
        // strictly greater minimum blocks.
        var androidAppMinV: Int? = null
        val androidMinV = configInfoEntity?.androidAppMinV
        if (androidMinV != null) {
            androidAppMinV = androidMinV.toInt()
        }

        val versionCode = packageManager.getPackageInfo(packageName, 0).versionCode

        // isTimes is still false here because the first countdown message is only queued, so this
        // call returns and navigation waits for the countdown.
        if (androidAppMinV == null) {
            startMain()
        } else if (androidAppMinV > versionCode) {
            // Clearing the flag keeps startMain and the image click from opening MainActivity
            // while the dialog is shown.
            isLoadingAppConfig = false
            AlertDialog.Builder(this).setTitle("Update Version")
                    .setMessage("The current version is not supported,\n Please update!")
                    .setCancelable(false)
                    .setPositiveButton("GO", object : DialogInterface.OnClickListener {
                        override fun onClick(di: DialogInterface, i: Int) {
                            // Tries the store app first and falls back to the web listing when no
                            // app handles market: URIs; the dialog is dismissed but the activity
                            // stays open.
                            val uri = Uri.parse(
                                    "market://details?id=" + getPackageName())
                            val intent = Intent(Intent.ACTION_VIEW, uri)
                            try {
                                startActivity(intent)
                            } catch (e: ActivityNotFoundException) {
                                startActivity(Intent(Intent.ACTION_VIEW,
                                        Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())))
                            }

                            di.dismiss()
                        }
                    })
                    .setNegativeButton("CANCEL") { di, i ->
                        di.dismiss()
                        // Cancel closes the splash and ends the launch.
                        finish()
                    }.show()
        } else {
            startMain()
        }
    }

    private fun fetchAppInfoFromLocal() {
        // Restores the AppConfigEntity JSON cached by fetchAppInfo into the session without
        // refreshing it; with nothing cached it falls back to the network request.
        val jsonString = SPUtils.getStringInfo(this, "configInfo", "appInfo")
        if (jsonString == "") {
            fetchAppInfo()
            return
        }
        val appConfig = JsonSerializerUtil().deserializeToObject(jsonString, AppConfigEntity::class.java)
        BaseApplication.mSession.appConfig = appConfig
    }

    private fun fetchAppInfo() {
        applicationComponent.api().appConfig().enqueue(object : Callback<BaseResponse<AppConfigEntity>> {
            override fun onResponse(call: Call<BaseResponse<AppConfigEntity>>?, response: Response<BaseResponse<AppConfigEntity>>?) {
                if (response == null) return
                if (response.isSuccessful) {
                    if (response.body()!!.success) {
                        val appConfigInfo = response.body()!!.result

                        // A successful response with a null result leaves both the session and the
                        // cache untouched.
                        appConfigInfo?.let {
                            BaseApplication.mSession.appConfig = appConfigInfo
                            val appConfigJson = JsonSerializerUtil().serialize(appConfigInfo, AppConfigEntity::class.java)
                            SPUtils.saveInfo(this@SplashActivity, "configInfo", "appInfo",appConfigJson)
                        }
                    }
                }

            }

            // Only a snackbar is shown; the session keeps whatever app config it had.
            override fun onFailure(call: Call<BaseResponse<AppConfigEntity>>?, t: Throwable?) {
                showSnackBar(getString(R.string.net_unavailable))
            }
        })
    }

    /**
     * On success it starts the countdown, shows any cached welcome image, stores config in the
     * session, refreshes app config, checks the version and logs the launch event, in that order.
     */
    inner class ConfigSubscriber : BaseObserver<ConfigInfoEntity>() {
        override fun onHandleSuccess(data: ConfigInfoEntity?) {
            // A null payload ends the launch, since the version check and the countdown both
            // depend on config.
            if (data == null) {
                UIUitls.showToast(getString(R.string.net_unavailable))
                finish()
                return
            }
            // Set before checkAppVersion, which may clear it again for an unsupported version.
            isLoadingAppConfig = true

            handler = Handler()

            // Each message with what == 1 decrements recLen and reschedules itself one second
            // later. Trace: the first tick turns 3 into 2, a second later 1, and after two seconds
            // 0, which hides the skip label, sets isTimes and calls startMain.
            handler = object : Handler() {
                override fun handleMessage(msg: Message) {
                    if (msg.what == 1) {
                        recLen--
                        tv_skip.visibility = View.VISIBLE
                        tv_skip.text = (resources.getString(R.string.skip) + "  " + recLen + "s")
                        if (recLen > 0) {
                            val message = handler!!.obtainMessage(1)
                            handler!!.sendMessageDelayed(message, 1000)
                        } else {
                            isTimes = true
                            tv_skip.visibility = View.GONE
                            startMain()
                        }
                    }
                    super.handleMessage(msg)
                }
            }
            // The first tick is sent without delay but is only queued, so it runs after the rest
            // of this method.
            val msgss = Message()
            msgss.what = 1  //消息(一个整型值)
            handler!!.sendMessage(msgss)

            // A welcome image cached on an earlier launch is shown at once; welcomeImgview
            // displays the fresh one only when nothing was cached.
            val welcome = SPUtils.getStringInfo(this@SplashActivity, "spwelcome", "appwelcome")
            if (welcome != "") {
                val welcomeModule = JsonSerializerUtil().deserializeToObject(welcome,WelcomeModule::class.java)
                //加载图片
                welcomeModule?.let { setImageUrl(welcomeModule) }
            }
            BaseApplication.mSession.configInfo = data
            // Every branch of this check ends in fetchAppInfo, so app config is fetched again on
            // each successful config load.
            val appConfigJson = SPUtils.getStringInfo(this@SplashActivity, "configInfo", "app-config-v")
            if(!TextUtils.isEmpty(appConfigJson)){
                if (appConfigJson.toFloat() < data.appConfigV.toFloat()){
                    fetchAppInfo()
                }else{
                    fetchAppInfo()
                }
            }else{
                fetchAppInfo()
            }
            checkAppVersion(data)

            // Analytics errors are printed and swallowed so that startup continues.
            try {
                val eventEntity = BaseApplication.analytics.eventClient
                        .createEvent(AmazonEventName.APP_LAUNCH)
                        .withAttribute("ip", data.ip)
                        .withAttribute("currentPage", ChicMePage.LOGIN_ROOT)
                BaseApplication.recordAmazonEvent(eventEntity)
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // Saved last, after the comparison above has read the previous value.
            SPUtils.saveInfo(this@SplashActivity, "configInfo", "app-config-v", data.appConfigV)
        }

        override fun onComplete() {
            super.onComplete()
        }

        /**
         * ApiException carries a server message shown in a snackbar; other errors get the generic
         * network toast. No flag is set, so the splash stays without navigating.
         */
        override fun onError(throwable: Throwable) {
            super.onError(throwable)
            if (throwable is ApiException) {
                showSnackBar(throwable.result)
            } else {
                UIUitls.showToast(getString(R.string.net_unavailable))
            }

        }
    }

    override fun onDestroy() {
        if (null != bigDrawable)
            if (!bigDrawable!!.isRecycled) {
                bigDrawable?.recycle()
                bigDrawable = null
            }
        // Removing queued countdown messages stops a later tick from calling startMain or touching
        // views after the activity is destroyed.
        handler?.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    fun welcomeImgview() {
        // The fresh image is displayed only when no image was cached; otherwise it is only cached
        // and appears on the next launch through ConfigSubscriber.
        applicationComponent.api().appSplashImg().enqueue(object : Callback<BaseResponse<WelcomeModule>> {
            override fun onFailure(call: Call<BaseResponse<WelcomeModule>>?, t: Throwable?) {
                UIUitls.showToast(getString(R.string.net_unavailable))
            }

            override fun onResponse(call: Call<BaseResponse<WelcomeModule>>?, response: Response<BaseResponse<WelcomeModule>>?) {

                if (response == null) return
                if (response.isSuccessful) {
                    if (response.body()!!.success) {
                        val welcomeModule = response.body()!!.result

                        if (SPUtils.getStringInfo(this@SplashActivity, "spwelcome", "appwelcome") == "" && null != welcomeModule) {
                            //加载图片
                            setImageUrl(welcomeModule)
                        }

                        // The cache is overwritten on every successful response, so the next
                        // launch uses the newest module.
                        val welcome = JsonSerializerUtil().serialize(welcomeModule,WelcomeModule::class.java)
                        SPUtils.saveInfo(this@SplashActivity, "spwelcome", "appwelcome", welcome)
                    }
                }
            }
        })
    }

    fun setImageUrl(welcomeModule: WelcomeModule) {
        try {
            // Glide loads the URL into iv_splash with center cropping; any exception here is
            // swallowed, leaving the default view.
            Glide.with(this).load(welcomeModule?.imageURL).centerCrop().into(iv_splash)
            iv_splash.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // A tap opens MainActivity only after the countdown has ended and config was
                    // accepted; unlike startMain it does not wait for login. Any FCM payload from
                    // the launch intent is forwarded.
                    if (isTimes && isLoadingAppConfig) {
                        val intent = Intent(this@SplashActivity, MainActivity::class.java)
                        val fcmMessage = this@SplashActivity.intent.getParcelableExtra<GcmNotification>("FcmMessage")
                        if (null != fcmMessage) {
                            intent.putExtra("FcmMessage", fcmMessage)
                        }
                        startActivity(intent)
                        finish()
                        // The image's deeplink is given to NavigatorUtils only after MainActivity
                        // has been started and the splash finished.
                        NavigatorUtils.navigate(welcomeModule?.deeplink, this@SplashActivity)
                    }

                }
            })


        } catch (ex: Exception) {


        }


    }

    fun startMain() {
        // Callers that arrive early return without effect. Example: login and config are done with
        // one second left, so the call from LogInCallBack returns and the final countdown tick
        // navigates.
        if (isTimes && isLoadingAppConfig && isLogin) {
            val intent = Intent(this, MainActivity::class.java)
            // An FCM notification that launched the app is forwarded to MainActivity.
            val fcmMessage = this@SplashActivity.intent.getParcelableExtra<GcmNotification>("FcmMessage")
            if (null != fcmMessage) {
                intent.putExtra("FcmMessage", fcmMessage)
            }

            startActivity(intent)
            // The app link is handled after MainActivity is started and before the splash
            // finishes.
            if (null != appLinkData) {
                Log.e("appLinkData:", appLinkData.toString())
                DeepLinkUtils.getInstance().deepLink(this@SplashActivity, appLinkData.toString())
            }
            finish()
        }

    }

    fun updateDeviceToken() {
        // Sends the current Firebase token when one exists; the response is ignored and failures
        // are only logged, so this never affects startup.
        if (FirebaseInstanceId.getInstance().token != null) {
            applicationComponent.api().UpdateDeviceToken(FirebaseInstanceId.getInstance().token).enqueue(object : Callback<BaseResponse<SucessEntity>> {
                override fun onFailure(call: Call<BaseResponse<SucessEntity>>, t: Throwable) {
                    Log.e("tag", call.toString())
                }

                override fun onResponse(call: Call<BaseResponse<SucessEntity>>, response: Response<BaseResponse<SucessEntity>>) {}
            })
        }
    }

    private fun loadBackgroundDrawable() {


    }

    private fun autoLogin() {
        // Email and password are stored encrypted in ACache and decrypted here; both must be
        // non-empty for a credential login.
        val email = ACache.get(this).getAsString("email")
        val password = ACache.get(this).getAsString("password")
        val decryptEmail = DesUtil.decryptDES(email)
        val decryptPwd = DesUtil.decryptDES(password)
        if (!TextUtils.isEmpty(decryptEmail) && !TextUtils.isEmpty(decryptPwd)) {
            val api = ApiConnection.getNoRxjavaInstance(this).createApi(AppApi::class.java)
            // The request carries only the token built from the email and the current time.
            api.loginNoRxJavaV2(getXtoken(decryptEmail)).enqueue(LogInCallBack())
            return
        }

        // With no Facebook session there is nothing to log in with, so the login flag opens at
        // once without calling startMain.
        if (AccessToken.getCurrentAccessToken() == null) {
            isLogin = true
            return
        }

        val accesToken = AccessToken.getCurrentAccessToken().token
        val userId = AccessToken.getCurrentAccessToken().userId
        // A session lacking a token or user id is treated the same as no session.
        if (TextUtils.isEmpty(accesToken) || TextUtils.isEmpty(userId)) {
            isLogin = true
            return
        }
        val api = ApiConnection.getNoRxjavaInstance(this).createApi(AppApi::class.java)
        api.faceBookLoginNoRxJava(userId, accesToken).enqueue(LogInCallBack())
    }

    /**
     * Returns the cached FCM token, or an empty string when none is stored.
     */
    private fun getFcmToken(): String {
        return ACache.get(this).getAsString("fcmToken") ?: ""

    }

    /**
     * Shared by both login methods. On success and failure alike it sets isLogin and calls
     * startMain, so a failed login never holds the splash.
     */
    private inner class LogInCallBack : Callback<BaseResponse<LoginInEntity>> {
        override fun onResponse(call: Call<BaseResponse<LoginInEntity>>?, response: Response<BaseResponse<LoginInEntity>>?) {
            isLogin = true
            // On success the access token and user id go to HeadInterceptor, and the session gets
            // the token, customer and login state.
            if (null != response && response.isSuccessful && response.body()!!.success) {
                val loginInEntity = response.body()!!.result
                HeadInterceptor.setAccessToken(loginInEntity?.accessToken)
                HeadInterceptor.setUserId(loginInEntity?.customer?.id)
                BaseApplication.mSession.setAccessToken(loginInEntity?.accessToken)
                BaseApplication.mSession.customer = loginInEntity?.customer
                BaseApplication.mSession.setCurrentLoginState(true)
                // Both wish-list collections are cleared before refilling, so repeated logins add
                // no duplicates; product ids from every list are flattened into allWannalistIds.
                BaseApplication.mSession.allWannalistIds.clear()
                BaseApplication.mSession.allWannaLists.clear()
                if (loginInEntity?.wannaLists != null) {
                    BaseApplication.mSession.allWannaLists.addAll(loginInEntity?.wannaLists!!)
                    for (entity in loginInEntity?.wannaLists!!) {
                        if (entity.productIds != null) {
                            BaseApplication.mSession.allWannalistIds.addAll(entity.productIds)
                        }
                    }
                }
                try {
                    // Customer id and email go to the event service only below Android 8.0 (API
                    // 26) and only when both are present; any exception is swallowed.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                        if (null != loginInEntity!!.customer.id && null != loginInEntity.customer.email) {
                            BaseApplication.getCriteoEventService().setCustomerId(loginInEntity.customer.id)
                            BaseApplication.getCriteoEventService().setEmail(loginInEntity.customer.email)
                        }
                    }
                } catch (ex: Exception) {

                }

            }
            startMain()
        }

        override fun onFailure(call: Call<BaseResponse<LoginInEntity>>?, t: Throwable?) {
            isLogin = true
            startMain()
            Log.e("token1111", t.toString())
        }

    }

    private fun getXtoken(email: String): String {

        var xToken = ""
        try {
            xToken = DesUtils.encode("LOGIN_KEY_PLACEHOLDER", email + "#" + getNow() + "#365");

        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Newlines are removed from the encoded result so it fits a single request value; if
        // encoding throws, the empty string is returned.
        return xToken.replace("\n", "");
    }

    fun getNow(): String {

        // Both branches yield a 14-digit local time in yyyyMMddHHmmss order; for example 14:05:09
        // ends the string with 140509.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Log.e("token1111", SimpleDateFormat("yyyyMMddHHmmss").format(Date()))
            return SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(Date())
        } else {
            // Calendar formatting is used on builds below Android 7.0 (API 24).
            val calendar = Calendar.getInstance()
            // Same yyyyMMddHHmmss layout as above: month is 0-based, fields zero-padded
            return String.format(Locale.US, "%04d%02d%02d%02d%02d%02d",
                    calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH),
                    calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), calendar.get(Calendar.SECOND))
        }

    }
}
