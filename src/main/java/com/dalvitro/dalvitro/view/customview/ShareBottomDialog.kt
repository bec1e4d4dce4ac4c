/*
 * Shows a bottom sheet with Facebook and Instagram share buttons for one product, and hands the
 * prepared share data to a listener instead of sharing it directly. A caller builds the sheet with
 * shareProduct, which stores the product in the fragment arguments, and sets onShareSelect; the
 * button listeners installed in onViewCreated read that product back. The Facebook path encrypts
 * the product and customer identifiers into a URL-safe token with decUrl and puts it into a URL
 * pattern taken from the session. The Instagram path only derives an image URL from the product
 * id.
 */
package com.dalvitro.dalvitro.view.customview

import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import com.dalvitro.dalvitro.R
import com.dalvitro.dalvitro.mapper.UrlMapper
import com.dalvitro.dalvitro.view.BaseApplication
import com.dalvitro.data.utils.DesUtil
import com.garrivan.domain.entity.ProductEntity
import com.garrivan.domain.entity.ShareMessageEntity
import com.facebook.share.model.ShareLinkContent
import com.facebook.share.widget.ShareDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.text.MessageFormat

public class ShareBottomDialog : BottomSheetDialogFragment() {

    /**
     * Receives the finished share payloads; while it is null, taps on either button build nothing
     * visible to the user.
     */
    public var onShareSelect: OnSelectShareMethod? = null

    public companion object {

        /**
         * Keeps the product in the arguments under "product" so it survives fragment recreation;
         * both share paths cast it back and fail if it is absent.
         */
        fun shareProduct(productEntity: ProductEntity):ShareBottomDialog{
            val shareProductDialog = ShareBottomDialog()
            val argumentsBundle = Bundle()
            argumentsBundle.putSerializable("product", productEntity)
            shareProductDialog.arguments = argumentsBundle
            return shareProductDialog
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.view_share_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<ImageButton>(R.id.ib_facebook)
                .setOnClickListener(object : View.OnClickListener {
                    override fun onClick(clickedView: View?) {
                        facebookShare()
                    }
                })

        requireView().findViewById<ImageButton>(R.id.ib_instagram)
                .setOnClickListener(object : View.OnClickListener {
                    override fun onClick(clickedView: View?) {
                        instagramShare()
                    }
                })

    }


    private fun instagramShare(){
        // The cast has no null check, so a sheet created without the product argument throws here.
        val productEntity = arguments?.get("product") as ProductEntity
        onShareSelect?.onInstagramShare(UrlMapper.getMediumBitmapUrl(productEntity.id))
    }

    private fun facebookShare(){
        // "f" becomes the last '#'-separated field of the encrypted identifier.
        var twoBipsUrl = decUrl("f")
        var url: String = " "
        // The URL pattern comes from the session's share messages; without this entry no link
        // content is built and the listener is not called.
        var shareMessageEntity: ShareMessageEntity? =  BaseApplication.mSession.shareMessage["RE006"]
        shareMessageEntity?.let {
            // MessageFormat puts the token at {0} of the configured pattern, and the result is
            // appended to the base server URL.
            url = BaseApplication.mSession.appConfig.baseServerUrl+MessageFormat.format(it.shareUrl, twoBipsUrl)
        }
        // The Facebook SDK must also report that it can show link content before the listener
        // receives it.
        if (ShareDialog.canShow(ShareLinkContent::class.java) && null != shareMessageEntity) {
           var linkContent =  ShareLinkContent.Builder()
                    .setContentUrl(Uri.parse(url))
                    .build()
            onShareSelect?.onFacebookShare(linkContent)
        }
    }

    /**
     * Joins identifiers with '#': the product id, then the customer id when the session has a
     * customer with a non-empty id, then type, e.g. "p1#c9#f" or "p1#f". The DES output is made
     * URL-safe by turning '+' into '-' and '/' into '_' and dropping '=' padding. Returns an empty
     * string if encryption returns null or throws.
     */
    private fun decUrl(type: String): String {
        val productEntity = arguments?.getSerializable("product") as ProductEntity
        var replaceUrl: String = ""
        if (null != BaseApplication.mSession.customer && !TextUtils.isEmpty(BaseApplication.mSession.customer.id)) {
            var urlid = productEntity.id + "#" + BaseApplication.mSession.customer.id + "#" + type
            try {
                var desResult = DesUtil.encryptDES(urlid, "SHARE_DES_KEY_PLACEHOLDER")
                desResult?.let {
                    replaceUrl = desResult.replace("+", "-")
                            .replace("/", "_")
                            .replace("=", "")
                }
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        } else {
            var urlid = productEntity.id + "#" + type
            try {
                var desResult = DesUtil.encryptDES(urlid, "SHARE_DES_KEY_PLACEHOLDER")
                desResult?.let {
                    replaceUrl = desResult.replace("+", "-")
                            .replace("/", "_")
                            .replace("=", "")
                }
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }
        return replaceUrl
    }

    /**
     * Implemented by the host, which performs the actual share with the link content or image URL
     * that the sheet supplies.
     */
    interface OnSelectShareMethod {
        fun onFacebookShare(shareLink: ShareLinkContent)
        fun onInstagramShare(imageUrl:String)
    }

}
