/*
 * Screen that asks the server to send a login-protection verification email. initView finds the
 * views and shows the session's M1177 message as HTML along with the customer's email. initOnclick
 * then decides from that email whether the user must type an address, and wires the send button.
 * Sending calls senEmail through ApiConnection, keeps a progress indicator up until the reply, and
 * closes the screen on success.
 */
package com.dalvitro.dalvitro.view.activity;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvitro.dalvitro.R;
import com.dalvitro.dalvitro.utils.UIUitls;
import com.dalvitro.dalvitro.view.BaseApplication;
import com.dalvitro.data.net.Api.AppApi;
import com.dalvitro.data.net.ApiConnection;
import com.garrivan.domain.entity.MessageEntity;
import com.garrivan.domain.exception.ApiException;
import com.garrivan.domain.module.BaseResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginProtectionActivity extends BaseActivity {

    ImageButton ib_back;
    TextView tv_title;
    TextView tv_body;
    TextView tv_email;
    TextView tv_send;
    EditText id_edit_03;
    LinearLayout liner_email;

    /**
     * Set once in initOnclick and read on every send tap. True means the typed address is sent
     * instead of the session email.
     */
    boolean flagTure=false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView( R.layout.activity_login_protect );
        initView();
        // initView must run first, because initOnclick shows or hides liner_email, which initView
        // looks up.
        initOnclick();
    }

    public void initView(){
        ib_back = (ImageButton)findViewById(R.id.ib_back);
        tv_title = (TextView)findViewById(R.id.tv_title);
        tv_body = (TextView)findViewById(R.id.tv_body);
        tv_email = (TextView)findViewById(R.id.tv_email);
        tv_send = (TextView)findViewById(R.id.tv_send);
        id_edit_03 =(EditText) findViewById(R.id.id_edit_03);
        liner_email = (LinearLayout)findViewById(R.id.liner_email);
        ib_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tv_title.setText(R.string.login_protection);
        MessageEntity messageEntity = BaseApplication.mSession.allMessages.get("M1177");
        // When the message is absent or has no text, the body keeps its text from the layout.
        if(messageEntity != null && messageEntity.message != null){
            tv_body.setText(Html.fromHtml(messageEntity.message));
        }
        tv_email.setText(BaseApplication.mSession.customer.email);

    }

    public void initOnclick(){

        String email=BaseApplication.mSession.customer.email;
        // flagTure is true when the session email contains any of the four listed domain strings.
        // Only then is the email input row shown.
        if (!email.contains("store-a.example")&&!email.contains("store-b.example")&&!email.contains("store-c.example")&&!email.contains("store-d.example")){
            flagTure=false;
        }else{
            flagTure=true;
        }
        if (flagTure){
            liner_email.setVisibility(View.VISIBLE);
        }else{
            liner_email.setVisibility(View.GONE);
        }

        tv_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String email;
                if (flagTure){
                    email=id_edit_03.getText().toString();
                    // Only an exactly empty field is refused with a toast, and in that case no
                    // request is sent.
                    if (email.equals("")){
                        UIUitls.showToast("Please enter your email first！");
                        return;
                    }
                }else{
                  email=BaseApplication.mSession.customer.email;
                }
              showIndicator();
              ApiConnection.getInstance(LoginProtectionActivity.this).createApi(AppApi.class)
                      .senEmail(email).enqueue(new Callback<BaseResponse>() {
                  @Override
                  public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                      hideIndicator();
                      // Only an HTTP success whose body has the success flag set closes the
                      // screen. Any other outcome leaves it open; a refusal arrives in onFailure.
                      if(response.isSuccessful() && response.body()!=null && response.body().success){
                           UIUitls.showToast("A verification link has been sent");
                           finish();

                       }
                  }

                  @Override
                  public void onFailure(Call<BaseResponse> call, Throwable t) {
                      hideIndicator();
                      // An ApiException carries a server message in result, which is shown as is;
                      // any other failure shows the generic network-unavailable text.
                      showSnackBar(t instanceof ApiException ? ((ApiException) t).result : getString(R.string.net_unavailable));
                  }
              });
            }
        });
    }
}
