/*
 * Shows download.pdf from the external storage root by loading a bundled index.html asset with the
 * file path appended as its query string, so the page itself must read and render that file. The
 * "open" action passes the same path to UIUitls.shareFile. The path is built separately in both
 * places, so the two copies must change together.
 */
package com.dalvitro.dalvitro.view.activity

import android.os.Bundle
import android.os.Environment
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.ImageButton
import android.widget.TextView

import com.dalvitro.dalvitro.R
import com.dalvitro.dalvitro.utils.UIUitls

import java.io.File

class PdfLoadingActivity : BaseActivity(){
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pdf)
        findViewById<ImageButton>(R.id.ib_back).setOnClickListener {
            finish()
        }
        initWebView()

        findViewById<TextView>(R.id.tv_right).text = "open"
        findViewById<TextView>(R.id.tv_right).setOnClickListener {
            UIUitls.shareFile(this@PdfLoadingActivity,Environment.getExternalStorageDirectory().path + "/download.pdf")
        }

    }
    private fun initWebView(){
        val file = File(Environment.getExternalStorageDirectory().path + "/download.pdf")
        val webSettings: WebSettings = findViewById<WebView>(R.id.webView).settings
        // 设置WebView属性，能够执行Javascript脚本
        webSettings.javaScriptEnabled = true
        // 设置允许访问文件数据
        webSettings.allowFileAccess = true
        // The asset page may read other file URLs such as the PDF, while universal access from
        // file URLs stays off.
        webSettings.allowFileAccessFromFileURLs = true
        webSettings.allowUniversalAccessFromFileURLs = false
        findViewById<WebView>(R.id.webView).loadUrl("file:///android_asset/index.html?$file")
    }
}
