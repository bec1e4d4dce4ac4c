/*
 * Collects up to ten recipient addresses plus a subject and a note, and sends them to the server
 * in one request. Each tap on the invite text appends a placeholder to listEmail, and setEmail
 * reveals that many address fields; at ten, the invite text is swapped for tv_none. On send,
 * getDataList reads all ten fields into listEmailAll, the non-empty entries are validated and
 * joined with commas, and the subject and note must both be non-empty before the request runs. The
 * subject and note are prefilled from session messages M1174 and M1175.
 */
package com.dalvitro.dalvitro.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvitro.dalvitro.R;
import com.dalvitro.dalvitro.utils.EmailUtils;
import com.dalvitro.dalvitro.utils.UIUitls;
import com.dalvitro.dalvitro.view.BaseApplication;
import com.dalvitro.data.net.Api.AppApi;
import com.dalvitro.data.net.ApiConnection;
import com.garrivan.domain.entity.MessageEntity;
import com.garrivan.domain.module.BaseResponse;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ShareViaEmailActivity extends BaseActivity {
    ImageButton ib_back;
    TextView tv_title;

    /**
     * Subject and note inputs, checked for emptiness on send and passed to the request as its
     * first two arguments.
     */
    EditText ed_1174,ed_1175;
    TextView tv_invite,tv_none,tv_send;
    /**
     * Only its size matters: every entry is an empty placeholder, and the count, from 3 to 10,
     * tells setEmail how many address fields to show.
     */
    public  List<String> listEmail=new ArrayList<>();
    /**
     * Rebuilt by getDataList on each send from all ten fields, hidden ones included.
     */
    public  List<String> listEmailAll=new ArrayList<>();
    EditText id_edit_01,id_edit_02,id_edit_03,id_edit_04,id_edit_05,id_edit_06,id_edit_07,id_edit_08,id_edit_09,id_edit_10;
    LinearLayout  linear_true;
    /**
     * Toggled by taps on linear_true; setOpen maps it to the checked or unchecked icon.
     */
    public  boolean  flagOpen=false;
    ImageView iv_open;

    @Override public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shareviaemail);
        initView();
        initOnclick();
    }

    public void  initView(){

        ib_back = (ImageButton) findViewById(R.id.ib_back);
        tv_title = (TextView) findViewById(R.id.tv_title);

        tv_invite=(TextView)findViewById(R.id.tv_invite);
        tv_send=(TextView)findViewById(R.id.tv_send);
        tv_none=(TextView)findViewById(R.id.tv_none);

        ed_1174=(EditText)findViewById(R.id.ed_1174);
        ed_1175=(EditText)findViewById(R.id.ed_1175);

        id_edit_01=(EditText)findViewById(R.id.id_edit_01);
        id_edit_02=(EditText)findViewById(R.id.id_edit_02);
        id_edit_03=(EditText)findViewById(R.id.id_edit_03);
        id_edit_04=(EditText)findViewById(R.id.id_edit_04);
        id_edit_05=(EditText)findViewById(R.id.id_edit_05);
        id_edit_06=(EditText)findViewById(R.id.id_edit_06);
        id_edit_07=(EditText)findViewById(R.id.id_edit_07);
        id_edit_08=(EditText)findViewById(R.id.id_edit_08);
        id_edit_09=(EditText)findViewById(R.id.id_edit_09);
        id_edit_10=(EditText)findViewById(R.id.id_edit_10);
        linear_true=(LinearLayout)findViewById(R.id.linear_true);
        iv_open=(ImageView)findViewById(R.id.iv_open);
        ib_back.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                finish();
            }
        });
        tv_title.setText(getResources().getString(R.string.share_via_email));
        // Draws the icon for the initial false state, which is unchecked.
        setOpen();
    }

    public void  initOnclick(){


        linear_true.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                flagOpen=!flagOpen;
                setOpen();
            }
        });
        // Starting state: the invite text is shown and the limit notice is hidden.
        tv_invite.setVisibility(View.VISIBLE);
        tv_none.setVisibility(View.GONE);
        tv_invite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // From size 9 a tap grows the list to 10 and shows the last field; the next tap
                // finds 10, adds nothing and swaps the invite text for the limit notice.
                if(listEmail.size()<10){//add an email
                    listEmail.add("");
                    setEmail(listEmail.size());
                }else{
                    tv_none.setVisibility(View.VISIBLE);
                    tv_invite.setVisibility(View.GONE);
                }
            }
        });


        MessageEntity message1= BaseApplication.mSession.allMessages.get("M1174");//subject
        MessageEntity message2= BaseApplication.mSession.allMessages.get("M1175");//note

        if(message1!=null&&message1.message!=null){
            ed_1174.setText(message1.message);
        }

        if(message2!=null&&message2.message!=null){
            ed_1175.setText(message2.message);
        }
        // Seeds the count at three, so the first invite tap makes it four and setEmail shows
        // fields 01 to 04.
        listEmail.add("");// By default, 3 first
        listEmail.add("");
        listEmail.add("");


        tv_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String  emailList="";
                // Fields are reread at send time, so edits made since the last tap are included.
                getDataList();
                for (int i=0;i<listEmailAll.size();i++){


                    // Empty fields are skipped; the first non-empty entry that fails
                    // EmailUtils.isEmail aborts the whole send with a toast, before any request is
                    // made.
                    if(!listEmailAll.get(i).equals("")){
                        if(EmailUtils.isEmail(listEmailAll.get(i))){
                            emailList=emailList+listEmailAll.get(i)+",";
                        }else{
                            UIUitls.showToast(UIUitls.getString(R.string.invalid_email_none));
                            return;
                        }
                    }


                }
                // Reached when every field was empty, since any invalid entry has already
                // returned.
                if(emailList.equals("")){
                    UIUitls.showToast(R.string.emaile_empty);
                    return;
                }
                if(ed_1174.getText().toString().equals("")){
                    UIUitls.showToast(R.string.subject_empty);
                    return;
                }
                if(ed_1175.getText().toString().equals("")){
                    UIUitls.showToast(R.string.note_empty);
                    return;
                }

                String  email=emailList.substring(0,emailList.length()-1);//去掉最后一个，

                // The indicator is shown only after all checks pass, so no early return above
                // leaves it showing; both callbacks hide it.
                showIndicator();
                ApiConnection.getInstance(ShareViaEmailActivity.this).createApi(AppApi.class).setEmailNone(ed_1174.getText().toString(),ed_1175.getText().toString(),email).enqueue(new Callback<BaseResponse>() {
                    @Override public void onResponse(final Call<BaseResponse> call, final Response<BaseResponse> response) {
                        hideIndicator();
                        // On success the screen shows a toast and closes. Otherwise, a non-null
                        // server result is shown as the message. A network failure hides the
                        // indicator and shows a failure toast.
                        if(response.isSuccessful()&&response.body()!=null&& response.body().success){
                            UIUitls.showToast("Success");
                            finish();
                        }else if(response.body()!=null&&response.body().result!=null){
                            UIUitls.showToast(response.body().result.toString());
                        }
                    }

                    @Override public void onFailure(final Call<BaseResponse> call, final Throwable t) {
                        hideIndicator();
                        UIUitls.showToast("Failed");
                    }
                });

            }
        });

    }



    /**
     * Chooses the check icon from flagOpen; it is called once at start and again after each
     * toggle.
     */
    public void  setOpen(){
        if(flagOpen){
            iv_open.setImageResource(R.drawable.ic_check);
        }else{
            iv_open.setImageResource(R.drawable.ic_uncheck_l);
        }
    }
    /**
     * Shows the first size fields and hides the rest, so size 5 shows fields 01 to 05 and hides 06
     * to 10. Sizes outside 3 to 10 match no case and leave visibility unchanged.
     */
    public void  setEmail(int  size){
        switch (size){
            case 3:
                id_edit_01.setVisibility(View.VISIBLE);
                id_edit_02.setVisibility(View.VISIBLE);
                id_edit_03.setVisibility(View.VISIBLE);
                id_edit_04.setVisibility(View.GONE);
                id_edit_05.setVisibility(View.GONE);
                id_edit_06.setVisibility(View.GONE);
                id_edit_07.setVisibility(View.GONE);
                id_edit_08.setVisibility(View.GONE);
                id_edit_09.setVisibility(View.GONE);
                id_edit_10.setVisibility(View.GONE);
                break;
            case 4:
                id_edit_01.setVisibility(View.VISIBLE);
                id_edit_02.setVisibility(View.VISIBLE);
                id_edit_03.setVisibility(View.VISIBLE);
                id_edit_04.setVisibility(View.VISIBLE);
                id_edit_05.setVisibility(View.GONE);
                id_edit_06.setVisibility(View.GONE);
                id_edit_07.setVisibility(View.GONE);
                id_edit_08.setVisibility(View.GONE);
                id_edit_09.setVisibility(View.GONE);
                id_edit_10.setVisibility(View.GONE);
                break;
            case 5:
                id_edit_01.setVisibility(View.VISIBLE);
                id_edit_02.setVisibility(View.VISIBLE);
                id_edit_03.setVisibility(View.VISIBLE);
                id_edit_04.setVisibility(View.VISIBLE);
                id_edit_05.setVisibility(View.VISIBLE);
                id_edit_06.setVisibility(View.GONE);
                id_edit_07.setVisibility(View.GONE);
                id_edit_08.setVisibility(View.GONE);
                id_edit_09.setVisibility(View.GONE);
                id_edit_10.setVisibility(View.GONE);
                break;
            case 6:
                id_edit_01.setVisibility(View.VISIBLE);
                id_edit_02.setVisibility(View.VISIBLE);
                id_edit_03.setVisibility(View.VISIBLE);
                id_edit_04.setVisibility(View.VISIBLE);
                id_edit_05.setVisibility(View.VISIBLE);
                id_edit_06.setVisibility(View.VISIBLE);
                id_edit_07.setVisibility(View.GONE);
                id_edit_08.setVisibility(View.GONE);
                id_edit_09.setVisibility(View.GONE);
                id_edit_10.setVisibility(View.GONE);
                break;
            case 7:
                id_edit_01.setVisibility(View.VISIBLE);
                id_edit_02.setVisibility(View.VISIBLE);
                id_edit_03.setVisibility(View.VISIBLE);
                id_edit_04.setVisibility(View.VISIBLE);
                id_edit_05.setVisibility(View.VISIBLE);
                id_edit_06.setVisibility(View.VISIBLE);
                id_edit_07.setVisibility(View.VISIBLE);
                id_edit_08.setVisibility(View.GONE);
                id_edit_09.setVisibility(View.GONE);
                id_edit_10.setVisibility(View.GONE);
                break;
            case 8:
                id_edit_01.setVisibility(View.VISIBLE);
                id_edit_02.setVisibility(View.VISIBLE);
                id_edit_03.setVisibility(View.VISIBLE);
                id_edit_04.setVisibility(View.VISIBLE);
                id_edit_05.setVisibility(View.VISIBLE);
                id_edit_06.setVisibility(View.VISIBLE);
                id_edit_07.setVisibility(View.VISIBLE);
                id_edit_08.setVisibility(View.VISIBLE);
                id_edit_09.setVisibility(View.GONE);
                id_edit_10.setVisibility(View.GONE);
                break;
            case 9:
                id_edit_01.setVisibility(View.VISIBLE);
                id_edit_02.setVisibility(View.VISIBLE);
                id_edit_03.setVisibility(View.VISIBLE);
                id_edit_04.setVisibility(View.VISIBLE);
                id_edit_05.setVisibility(View.VISIBLE);
                id_edit_06.setVisibility(View.VISIBLE);
                id_edit_07.setVisibility(View.VISIBLE);
                id_edit_08.setVisibility(View.VISIBLE);
                id_edit_09.setVisibility(View.VISIBLE);
                id_edit_10.setVisibility(View.GONE);
                break;
            case 10:
                id_edit_01.setVisibility(View.VISIBLE);
                id_edit_02.setVisibility(View.VISIBLE);
                id_edit_03.setVisibility(View.VISIBLE);
                id_edit_04.setVisibility(View.VISIBLE);
                id_edit_05.setVisibility(View.VISIBLE);
                id_edit_06.setVisibility(View.VISIBLE);
                id_edit_07.setVisibility(View.VISIBLE);
                id_edit_08.setVisibility(View.VISIBLE);
                id_edit_09.setVisibility(View.VISIBLE);
                id_edit_10.setVisibility(View.VISIBLE);
                break;
        }
    }
    /**
     * Clears listEmailAll, then appends the text of all ten fields in order, whether visible or
     * not, so the list always holds ten entries.
     */
    public void  getDataList(){
        listEmailAll.clear();
        listEmailAll.add(id_edit_01.getText().toString());
        listEmailAll.add(id_edit_02.getText().toString());
        listEmailAll.add(id_edit_03.getText().toString());
        listEmailAll.add(id_edit_04.getText().toString());
        listEmailAll.add(id_edit_05.getText().toString());
        listEmailAll.add(id_edit_06.getText().toString());
        listEmailAll.add(id_edit_07.getText().toString());
        listEmailAll.add(id_edit_08.getText().toString());
        listEmailAll.add(id_edit_09.getText().toString());
        listEmailAll.add(id_edit_10.getText().toString());
    }

}
