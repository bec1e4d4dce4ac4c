/*
 * Shows the refer-a-friend screen. Its header and body texts come from cached session messages,
 * and a share link is fetched from the server twice: once for the copy action and its text view,
 * and once for the Facebook share. onCreate finds the views, wires the click handlers and then
 * creates the Facebook share dialog, so shareDialog exists before any handler that uses it can
 * run. The copy, Facebook and email actions each record a REGISTER_SHARE analytics event with type
 * 3, 1 or 2, and they add customerId when a user is logged in.
 */
package com.dalvitro.dalvitro.view.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.ClipboardManager;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amazonaws.mobileconnectors.amazonmobileanalytics.AnalyticsEvent;
import com.bumptech.glide.Glide;
import com.dalvitro.dalvitro.R;
import com.dalvitro.dalvitro.utils.UIUitls;
import com.dalvitro.dalvitro.view.BaseApplication;
import com.dalvitro.dalvitro.view.customview.SimpleMessageMeDialog;
import com.dalvitro.data.net.AmazonEventName;
import com.dalvitro.data.net.Api.AppApi;
import com.dalvitro.data.net.ApiConnection;
import com.garrivan.domain.entity.MessageEntity;
import com.garrivan.domain.module.BaseResponse;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ReferfriendActivity extends BaseActivity {



    ImageButton ib_back;
    TextView tv_title;
    ImageView img_head;
    TextView tv_body_all;

    TextView  tv_copy;
    TextView tv_body;
    public  LinearLayout linear_terms;

    private CallbackManager callbackManager;
    private ShareDialog shareDialog;
    private LinearLayout ll_facebook,ll_email;
    TextView tv_url;//url
    /**
     * Filled only by a successful getCopy response and empty until then; the copy handler does
     * nothing while it is empty.
     */
    public String  url="";//url
    /**
     * Used by shareLottery as both the content URL and the image URL; only a successful
     * getFaceBook response fills it, so before that the share uses the empty string.
     */
    public String  faceboolUrl="";//url
    @Override public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_referfriend);
        // Must run before initOnclck, because the listeners attach to the views that initView
        // looks up.
        initView();
        initOnclck();
        initFaceBookShare();
    }

    public void  initView(){
        ib_back = (ImageButton) findViewById(R.id.ib_back);
        tv_title = (TextView) findViewById(R.id.tv_title);
        ib_back.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                finish();
            }
        });

        tv_copy = (TextView) findViewById(R.id.tv_copy);
        img_head = (ImageView) findViewById(R.id.img_head);
        tv_body_all = (TextView) findViewById(R.id.tv_body_all);
        tv_body = (TextView) findViewById(R.id.tv_body);
        linear_terms = (LinearLayout) findViewById(R.id.linear_terms);
        ll_facebook = (LinearLayout) findViewById(R.id.ll_facebook);
        ll_email = (LinearLayout) findViewById(R.id.ll_email);
        tv_url = (TextView) findViewById(R.id.tv_url);
        tv_title.setText(R.string.refer_friend);



        // Messages are looked up by key in the session's cached map; a missing key gives null, and
        // that section keeps whatever the layout shows.
        MessageEntity message5 = BaseApplication.mSession.allMessages.get("M1171");//head
        MessageEntity message6 = BaseApplication.mSession.allMessages.get("M1173");//body
        // The header image and text are set together, and only when the message has both an image
        // URL and text; Html.fromHtml renders the message markup.
        if(message5!=null&&message5.imageUrl!=null&&message5.message!=null){
            Glide.with(this).load(message5.imageUrl).into(img_head);
            tv_body_all.setText(Html.fromHtml(message5.message));//1171
        }

        if(message6!=null&&message6.message!=null){
            tv_body.setText(Html.fromHtml(message6.message));//body 1173
        }

        // Both requests are asynchronous, so url and faceboolUrl stay empty until their responses
        // arrive.
        getCopy();
        getFaceBook();
    }


      /*initialization facebook*/
    private void  initFaceBookShare(){
          // shareDialog is kept for shareLottery; callbackManager is the channel through which the
          // dialog's results reach the callback below.
          shareDialog = new ShareDialog(this);
          callbackManager = CallbackManager.Factory.create();

          // Only a cancel is logged; success and error results are ignored.
          shareDialog.registerCallback(callbackManager, new FacebookCallback<Sharer.Result>() {
              @Override
              public void onSuccess(Sharer.Result result) {

              }

              @Override
              public void onCancel() {
                  Log.e("facebookShare","cancel");
              }

              @Override
              public void onError(FacebookException error) {

              }

          });
      }


    public void  initOnclck(){
        tv_copy.setOnClickListener(new View.OnClickListener() {//copy onclick
            @Override
            public void onClick(View view) {
                // Guards against copying before getCopy has succeeded, when url is still empty.
                if(!url.equals("")){
                    ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    cmb.setText(url);
                    UIUitls.showToast(R.string.content_copied);

                    // Analytics runs after the copy and the toast inside try/catch, so a failing
                    // event client only prints a stack trace and cannot interrupt the copy; type 3
                    // marks the copy action.
                    try {
                        AnalyticsEvent event = BaseApplication.analytics.getEventClient().createEvent(AmazonEventName.REGISTER_SHARE).withAttribute("type","3");
                        if(BaseApplication.mSession.hasLogin())
                            event.withAttribute("customerId", BaseApplication.mSession.customer.id );

                        BaseApplication.analytics.getEventClient().recordEvent( event );
                    } catch(Exception e){
                        e.printStackTrace();
                    }


                }
            }
        });

        linear_terms.setOnClickListener(new View.OnClickListener() {//terms  M1178
            @Override
            public void onClick(View view) {
                // The terms text is read at tap time, so if key M1178 has no message, the tap does
                // nothing.
                MessageEntity messageEntity=BaseApplication.mSession.allMessages.get("M1178");

                if(messageEntity!=null&&messageEntity.message!=null){
                    showInsuranceDialog(messageEntity.message);
                }

            }
        });
        ll_facebook.setOnClickListener(new View.OnClickListener() {//LayoutFaceBook
            @Override
            public void onClick(View view) {
                shareLottery();
            }
        });
        ll_email.setOnClickListener(new View.OnClickListener() {//email
            @Override
            public void onClick(View view) {
                // The email form is opened first, and the type 2 analytics event is recorded
                // afterwards; errors there are only printed.
                Intent intent=new Intent(ReferfriendActivity.this,ShareViaEmailActivity.class);
                startActivity(intent);

                try {
                    AnalyticsEvent event = BaseApplication.analytics.getEventClient().createEvent(AmazonEventName.REGISTER_SHARE).withAttribute("type","2");
                    if(BaseApplication.mSession.hasLogin())
                        event.withAttribute("customerId", BaseApplication.mSession.customer.id );

                    BaseApplication.analytics.getEventClient().recordEvent( event );
                } catch(Exception e){
                    e.printStackTrace();
                }
            }
        });
    }




    /**
     * Opens the Facebook share dialog with faceboolUrl as its link and image, then records the
     * type 1 analytics event, swallowing any analytics error.
     */
    private void shareLottery() {

        ShareLinkContent content = new ShareLinkContent.Builder()
                .setContentUrl(Uri.parse( faceboolUrl))
                .setImageUrl(Uri.parse(faceboolUrl)).build();
        shareDialog.show(content);

        try {
            AnalyticsEvent event = BaseApplication.analytics.getEventClient().createEvent(AmazonEventName.REGISTER_SHARE).withAttribute("type","1");
            if(BaseApplication.mSession.hasLogin())
                event.withAttribute("customerId", BaseApplication.mSession.customer.id );

            BaseApplication.analytics.getEventClient().recordEvent( event );
        } catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Shows the text in a dialog fragment tagged insuranceMsg; a null message shows nothing.
     */
    private void showInsuranceDialog(String message) {
        if(message!=null){
            SimpleMessageMeDialog.Companion.forMessage(message).show(getFragmentManager(),"insuranceMsg");
        }

    }


    /**
     * Requests share data with the argument "copy". On a successful body, the string form of
     * result is appended after key= (a result whose string is abc gives a link ending in key=abc),
     * stored in url and shown in tv_url. An unsuccessful response or a network failure changes
     * nothing.
     */
    public void  getCopy(){
        ApiConnection.getInstance(this).createApi(AppApi.class).getRefriendData("copy").enqueue(new Callback<BaseResponse>() {
            @Override public void onResponse(final Call<BaseResponse> call, final Response<BaseResponse> response) {
                if(response.isSuccessful()&&response.body()!=null && response.body().success){
                    Log.e("tag",response.toString());

                    url="https://www.shop.example/i/share/register?key="+response.body().result.toString();
                    tv_url.setText("https://www.shop.example/i/share/register?key="+response.body().result.toString());

                }
            }

            @Override public void onFailure(final Call<BaseResponse> call, final Throwable t) {

            }
        });
    }




    /**
     * Sends the same request as getCopy with the same argument but stores the built link only in
     * faceboolUrl; nothing is displayed, and failures leave the field empty.
     */
    public void  getFaceBook(){
        ApiConnection.getInstance(this).createApi(AppApi.class).getRefriendData("copy").enqueue(new Callback<BaseResponse>() {
            @Override public void onResponse(final Call<BaseResponse> call, final Response<BaseResponse> response) {
                if(response.isSuccessful()&&response.body()!=null && response.body().success){
                    faceboolUrl="https://www.shop.example/i/share/register?key="+response.body().result.toString();
                }
            }

            @Override public void onFailure(final Call<BaseResponse> call, final Throwable t) {

            }
        });
    }
}
