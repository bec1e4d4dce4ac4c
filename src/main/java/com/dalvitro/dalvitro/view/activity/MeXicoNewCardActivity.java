/*
 * Collects a new card's number, security code, holder name, expiry and installment plan, turns
 * them into a card token through the MercadoPago client, and sends that token to the app's pay
 * endpoint. Typing more than six digits triggers getPaymentMethods, which fetches installment
 * options for the first six digits and the order amount, fills the installment spinner and stores
 * the payment method id. The spinner listeners set in initData keep expirationMonth,
 * expirationYear and installments in step with what the user selects. The check button runs
 * getToken, which validates the fields, creates the token, then pays either an existing order
 * (when an orderId extra is present) or a new one. On success, enterConfirmPage opens the
 * confirmation screen and logs purchase analytics.
 */
package com.dalvitro.dalvitro.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dalvitro.dalvitro.R;
import com.dalvitro.dalvitro.mapper.BagDataMapper;
import com.dalvitro.dalvitro.utils.UIUitls;
import com.dalvitro.dalvitro.view.BaseApplication;
import com.dalvitro.data.net.AmazonEventName;
import com.dalvitro.data.net.Api.AppApi;
import com.dalvitro.data.net.ApiConnection;
import com.dalvitro.data.net.ChicMePage;
import com.garrivan.domain.entity.MeXiModule;
import com.garrivan.domain.entity.MexicoModule;
import com.garrivan.domain.module.BaseResponse;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.mercadopago.lite.core.MercadoPagoServices;
import com.mercadopago.lite.model.ApiException;
import com.mercadopago.lite.model.CardToken;
import com.mercadopago.lite.model.Cardholder;
import com.mercadopago.lite.model.Identification;
import com.mercadopago.lite.model.Issuer;
import com.mercadopago.lite.model.Token;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class MeXicoNewCardActivity extends BaseActivity {

    Button                     bt_normal_check;
    TextView                   tv_title;
    ImageView                  ib_back;
    EditText                   edit_cardnumber;

    ImageView img_view;
    EditText                   edit_security;
    EditText                   edit_cardhold;
    Spinner                    sp_month;
    Spinner                    sp_year;

    Spinner                    sp_installment;
    /**
     * The three adapters are kept in fields; installmentAdapter is rebuilt on each installment
     * lookup, and the error path refreshes it only if one already exists.
     */
    private ArrayAdapter       monthAdapter;
    private ArrayAdapter       installmentAdapter;
    private ArrayAdapter       yearAadapter;
    /**
     * Index-aligned with listInstallment: the spinner shows listInstallment.get(i) and the
     * selection listener reads installmentsAll.get(i), so both lists are always cleared and filled
     * together.
     */
    private List<MexicoModule.PayerCostsBean> installmentsAll = new ArrayList<>();
    /**
     * Two-digit month and four-digit year strings, written only by the spinner listeners; getToken
     * parses them with Integer.parseInt, so "03" becomes 3.
     */
    public  String             expirationMonth;
    public  String             expirationYear;

    /**
     * Order total from the "amount" intent extra; it must be a numeric string, because it is
     * parsed with Double.parseDouble both for the installment request and for analytics.
     */
    public String              amount;
    public List<String>        listMonth  = new ArrayList<String>();
    public List<String>        listYear  = new ArrayList<String>();
    public List<String>        listInstallment  = new ArrayList<String>();
    /**
     * Payment method id of the first entry in the last installment response, sent with the card
     * token when paying.
     */
    public  String             paymentsId;
    /**
     * Guard so that only one lookup fires while the number stays longer than six characters; it
     * resets once the text drops back to six or fewer.
     */
    boolean     flagCardNumber = false;

    MercadoPagoServices mMercadoPagoServices;
    /**
     * First six digits of the card number, captured in getPaymentMethods; it stays null until a
     * lookup has run.
     */
    String bin = null;
    /**
     * An empty string means no installment plan is chosen; getToken refuses to submit in that
     * state.
     */
    public String installments ="";
    private FirebaseAnalytics mFirebaseAnalytics;

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mexicoaddnewcard);
        init();
        // Read after init; nothing in init needs amount until the user types a card number.
        amount = getIntent().getStringExtra("amount");

        initData();
    }

    public void init(){
        bt_normal_check = (Button) findViewById(R.id.bt_normal_check);
        tv_title = (TextView) findViewById(R.id.tv_title);
        sp_month = (Spinner) findViewById(R.id.sp_month);
        sp_year = (Spinner) findViewById(R.id.sp_year);
        img_view = (ImageView) findViewById(R.id.img_view);
        sp_installment = (Spinner) findViewById(R.id.sp_installment);
        ib_back = (ImageView) findViewById(R.id.ib_back);
        edit_cardnumber = (EditText) findViewById(R.id.edit_cardnumber);
        edit_security = (EditText) findViewById(R.id.edit_security);
        edit_cardhold = (EditText) findViewById(R.id.edit_cardhold);
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(MeXicoNewCardActivity.this);

        // Builds zero-padded months so the spinner shows "01" through "12"; i = 3 becomes "03" and
        // i = 11 stays "11".
        for (int i = 1; i < 13; i++) {
            String mouth = "";
            if (i < 10) {
                mouth = "0" + i;
            } else {
                mouth = "" + i;
            }
            listMonth.add(mouth);

        }

        int year = Calendar.getInstance().get(Calendar.YEAR);
        // Offers the current year Y through Y+21, which gives 22 entries with Y first.
        for (int i = year; i <= year + 21; i++) {
            listYear.add("" + i);
        }


        // Card-token client keyed by the public key from the session config; getToken and
        // getIssuersId depend on it.
        mMercadoPagoServices = new MercadoPagoServices.Builder()
                .setContext(this)
                .setPublicKey(BaseApplication.mSession.appConfig.mexicoPublicKey).build();

        ib_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                    finish();

            }
        });

        tv_title.setText("Tarjetas de crédito y débito");
        monthAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, listMonth);
        monthAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sp_month.setAdapter(monthAdapter);

        yearAadapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, listYear);
        yearAadapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sp_year.setAdapter(yearAadapter);

        edit_cardnumber.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @Override public void afterTextChanged(Editable s) {
                // look up the payment methods once, as soon as the card BIN is typed
                if (s.toString().length() > 6 ) {

                    // With this flag, typing the seventh digit fires one lookup and the eighth
                    // does not. Deleting back to six digits and typing a seventh again fires a new
                    // lookup.
                    if (!flagCardNumber) {
                        flagCardNumber = true;
                       getPaymentMethods();
                    }
                } else {
                    flagCardNumber = false;
                }
            }
        });

        bt_normal_check.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                getToken();
            }
        });
    }
    public void initData(){


        // Spinners report their initial selection once laid out, so expirationMonth and
        // expirationYear hold the first entries even if the user never touches them.
        sp_month.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                expirationMonth = listMonth.get(position);
            }

            @Override public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        sp_year.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                expirationYear = listYear.get(position);

            }

            @Override public void onNothingSelected(AdapterView<?> parent) {

            }
        });

            // Copies the chosen plan's installment count into the string field used by getToken; a
            // position of 2 reads installmentsAll.get(2), so it depends on the two installment
            // lists staying aligned.
            sp_installment.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                        installments = installmentsAll.get(position).getInstallments()+"";
                }

                @Override public void onNothingSelected(AdapterView<?> parent) {

                }
            });
    }


    public void getPaymentMethods(){
        // With six or fewer digits, bin keeps its previous value. Only the afterTextChanged path
        // guarantees that more than six digits were typed.
        if(edit_cardnumber.getText().toString().length()>6){
            bin = edit_cardnumber.getText().toString().substring(0, 6);
        }

        // Cleared before the request so that a stale plan from a previous card number cannot be
        // submitted while the new options load.
        installments ="";
        AsyncHttpClient c = new AsyncHttpClient();
        showDialogProgressBar();

        // Queries installment options by public key, bin and amount. The amount is trimmed and
        // parsed, so " 150 " is sent as 150.0.
        c.get("https://api.mercadopago.com/v1/payment_methods/installments?public_key="+BaseApplication.mSession.appConfig.mexicoPublicKey+"&bin="+bin+"&amount="+Double.parseDouble(amount.trim()), new AsyncHttpResponseHandler() {
            @Override public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {

                try {

                    // The response is expected to be a JSON array of payment methods. Each one
                    // carries an id, a type, an issuer object with a thumbnail and a payer_costs
                    // array.
                    JSONArray json = new JSONArray(new String(responseBody));
                    Gson gson = new Gson();
                    List<MexicoModule> mixiModuleList  =  new ArrayList();

                    for (int i = 0;i<json.length();i++){
                        JSONObject jsonObject = json.getJSONObject(i);

                        MexicoModule mixiModule = new MexicoModule();
                        mixiModule.setPayment_method_id(jsonObject.getString("payment_method_id"));
                        mixiModule.setPayment_type_id(jsonObject.getString("payment_type_id"));
                        JSONArray costersArray = jsonObject.getJSONArray("payer_costs");
                        JSONObject issuserObject = jsonObject.getJSONObject("issuer");
                        // Every entry loads its issuer thumbnail into the same img_view, so later
                        // entries replace earlier ones.
                        Glide.with(MeXicoNewCardActivity.this).load(issuserObject.getString("thumbnail")).into(img_view);
                        List<MexicoModule.PayerCostsBean> payerCostsBeanList = new ArrayList<>();
                        for (int j = 0;j<costersArray.length();j++) {
                            MexicoModule.PayerCostsBean bean = new MexicoModule.PayerCostsBean();
                            JSONObject jsonObject1 = costersArray.getJSONObject(j);
                            bean.setInstallments(jsonObject1.getInt("installments"));
                            bean.setRecommended_message(jsonObject1.getString("recommended_message"));
                            payerCostsBeanList.add(bean);
                        }
                        mixiModule.setPayer_costs(payerCostsBeanList);
                        mixiModuleList.add(mixiModule);
                    }

                    // Only the first payment method in the response is used, both for paymentsId
                    // and for the installment options.
                    if (mixiModuleList.size() > 0) {
                        paymentsId = mixiModuleList.get(0).getPayment_method_id();
                    }
                    hidedialogProgressBar();

                    // Both lists are cleared together before refilling, to keep the index
                    // alignment that the installment listener relies on.
                    listInstallment.clear();
                    installmentsAll.clear();
                    if (mixiModuleList.size() > 0) {

                        installmentsAll.addAll(mixiModuleList.get(0).getPayer_costs());

                        for (int i = 0; i < installmentsAll.size(); i++) {
                            MexicoModule.PayerCostsBean payerCosts = installmentsAll.get(i);
                            listInstallment.add(payerCosts.getRecommended_message());
                        }
                    }

                    // Setting a new adapter resets the spinner, which then reports its first
                    // option through the selection listener and fills installments again.
                    installmentAdapter = new ArrayAdapter<String>(MeXicoNewCardActivity.this, android.R.layout.simple_spinner_item, listInstallment);
                    installmentAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    sp_installment.setAdapter(installmentAdapter);


                } catch (JSONException e) {
                    // A malformed response leaves no plan to pick. Both lists are emptied and any
                    // existing spinner is refreshed, so installments stays empty and getToken
                    // blocks payment.
                    e.printStackTrace();
                    hidedialogProgressBar();
                    listInstallment.clear();
                    installmentsAll.clear();
                    if (installmentAdapter != null) {
                        installmentAdapter.notifyDataSetChanged();
                    }
                    showSnackBar(e.getMessage());
                }
            }

            // On network failure, installments stays empty and flagCardNumber stays true, so
            // another lookup needs the number shortened to six digits or fewer and typed again.
            @Override public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                hidedialogProgressBar();
            }
        });
    }


    public void getIssuersId() {
        mMercadoPagoServices.getIssuers(paymentsId, bin, new com.mercadopago.lite.callbacks.Callback<List<Issuer>>() {
            @Override public void success(List<Issuer> issuers) {
                if (amount == null) {
                    return;

                }

                if (amount.equals("")) {

                }
            }

            @Override public void failure(ApiException apiException) {
                showSnackBar(apiException.getMessage());
                hidedialogProgressBar();
            }
        });
    }




    public void getToken() {
        // Checks run in order: card number, security code, holder name, then installment plan. The
        // first empty value shows its toast and stops.
        if(edit_cardnumber.getText().toString().equals("")){
            UIUitls.showToast(getResources().getString(R.string.toast_invalid_cardname));
            return;
        }

        if(edit_security.getText().toString().equals("")){
            UIUitls.showToast(getResources().getString(R.string.toast_invalid_security));
            return;
        }

        if(edit_cardhold.getText().toString().equals("")){
            UIUitls.showToast(getResources().getString(R.string.toast_invalid_holdname));
            return;
        }

        if(installments.toString().equals("")){
            UIUitls.showToast(getResources().getString(R.string.toast_invalid_Installments));
            return;
        }
        CardToken cardToken = new CardToken();
        cardToken.setCardNumber(edit_cardnumber.getText().toString());
        cardToken.setSecurityCode(edit_security.getText().toString());
        // expirationMonth and expirationYear are set by the spinner callbacks, not by this method.
        cardToken.setExpirationMonth(Integer.parseInt(expirationMonth));
        cardToken.setExpirationYear(Integer.parseInt(expirationYear));
        Cardholder cardholder = new Cardholder();
        // The holder gets an empty Identification object; only the name is filled from input.
        cardholder.setIdentification(new Identification());
        cardholder.setName(edit_cardhold.getText().toString());
        cardToken.setCardholder(cardholder);

        showIndicator();
        mMercadoPagoServices.createToken(cardToken, new com.mercadopago.lite.callbacks.Callback<Token>() {
            @Override public void success(Token token) {
                hideIndicator();
                // The token indicator is hidden and shown again to cover the second, server-side
                // payment call.
                showIndicator();
                // The orderId extra chooses the flow: pay an existing order with the logged-in
                // customer's email, or place a new payment with either the session email or the
                // "email" extra.
                if(getIntent().getStringExtra("orderId") != null){

                    ApiConnection.getInstance(MeXicoNewCardActivity.this)
                            .createApi(AppApi.class)
                            .payNoWV2Mexi(BaseApplication.mSession.customer.email,installments,paymentsId,token.getId(),getIntent().getStringExtra("orderId"))
                            .enqueue(new retrofit2.Callback<BaseResponse<MeXiModule>>() {
                                @Override public void onResponse(Call<BaseResponse<MeXiModule>> call, Response<BaseResponse<MeXiModule>> response) {
                                    hideIndicator();
                                    // A null or non-2xx response only hides the indicator. A body
                                    // whose success is false is ignored as well.
                                    if (response == null || !response.isSuccessful())
                                        return;
                                    if (response.body().success) {
                                        try {
                                            MeXiModule result = response.body().result;
                                            // A result with success false shows the server's
                                            // details text. A success result moves on to the
                                            // confirmation screen with its transaction id.
                                            if (!result.success) {
                                                UIUitls.showToast(result.details);
                                            } else {
                                                enterConfirmPage(result.transactionId);
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }

                                @Override public void onFailure(Call<BaseResponse<MeXiModule>> call, Throwable t) {
                                    hideIndicator();
                                }
                            });

                }else{
                    String email = "";
                    // Logged-in users pay with their account email. Guests must have received an
                    // "email" extra from the caller.
                    if (BaseApplication.mSession.hasLogin()) {
                        email = BaseApplication.mSession.customer.email;
                    } else {

                            email = getIntent().getStringExtra("email");

                    }

                    ApiConnection.getInstance(MeXicoNewCardActivity.this)
                            .createApi(AppApi.class)
                            .payNoWMexi(email,installments,paymentsId,token.getId())
                            .enqueue(new retrofit2.Callback<BaseResponse<MeXiModule>>() {
                                @Override public void onResponse(Call<BaseResponse<MeXiModule>> call, Response<BaseResponse<MeXiModule>> response) {
                                    hideIndicator();
                                    if (response == null || !response.isSuccessful())
                                        return;
                                    if (response.body().success) {
                                        try {
                                            MeXiModule result = response.body().result;
                                            if (!result.success) {
                                                UIUitls.showToast(result.details);
                                                // On a declined new payment, guests stay on this
                                                // screen after the toast. Logged-in users return
                                                // result code -100 with the created orderId and
                                                // transactionId so the caller can follow up.
                                                if (!BaseApplication.mSession.hasLogin()) {
                                                    return;
                                                }

                                                Intent intent = new Intent();
                                                intent.putExtra("orderId", result.orderId);
                                                intent.putExtra("transactionId", result.transactionId);
                                                setResult(-100, intent);
                                                finish();
                                            } else {
                                                enterConfirmPage(result.transactionId);
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }

                                @Override
                                public void onFailure(Call<BaseResponse<MeXiModule>> call, Throwable t) {
                                    hideIndicator();
                                    // The app's own ApiException carries a server message to show.
                                    // Any other error is reported as the network being
                                    // unavailable.
                                    if (t instanceof com.garrivan.domain.exception.ApiException) {
                                        UIUitls.showToast(((com.garrivan.domain.exception.ApiException) t).result);
                                    } else {
                                        UIUitls.showToast(getString(R.string.net_unavailable));
                                    }
                                }
                            });
                }
            }

            // Token creation errors, such as an invalid card, are shown in a snackbar, and no
            // payment call is made.
            @Override public void failure(ApiException apiException) {
                showSnackBar(apiException.getMessage());
                hideIndicator();
            }
        });
    }
    public void setLoggerPurchase(){


    }
        /**
         * Opens the confirmation screen, returns RESULT_OK and closes. Analytics are recorded
         * after finish, which only schedules teardown, so the intent and fields are still
         * readable.
         */
        private void enterConfirmPage(String transactionId) {
            Intent intent = new Intent(MeXicoNewCardActivity.this, OrderConfirmActivity.class);
            intent.putExtra("transactionId", transactionId);
            MeXicoNewCardActivity.this.startActivity(intent);
            setResult(RESULT_OK);
            finish();
            recordAmazonEventData(transactionId, getIntent().getStringExtra("payMethodId"));
        }



    /**
     * On a finger press, the soft keyboard is hidden when an EditText has focus and the touch
     * lands outside it. The event is then dispatched as usual so the touched view still receives
     * it.
     */
    @Override public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, event)) {

                InputMethodManager imm =
                        (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            return super.dispatchTouchEvent(event);
        }
        // 必不可少，否则所有的组件都不会有TouchEvent了
        if (getWindow().superDispatchTouchEvent(event)) {
            return true;
        }
        return onTouchEvent(event);
    }


    /**
     * Returns true only when v is an EditText and the touch lies outside its on-screen rectangle.
     * For example, left 40, top 200, width 300 and height 60 give right 340 and bottom 260. A
     * touch at (100, 230) returns false, (100, 300) returns true, and a touch exactly on an edge
     * also counts as outside because the comparisons are strict.
     */
    public boolean isShouldHideInput(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = { 0, 0 };
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            return !(event.getX() > left && event.getX() < right && event.getY() > top
                    && event.getY() < bottom);
        }
        return false;
    }


    /**
     * Logs the purchase to two analytics sinks. The value is amount multiplied by the "double"
     * extra, which defaults to 1, so amount "150" with 0.5 records 75.0 and with no extra records
     * 150.0.
     */
    public void recordAmazonEventData(String transactionId, String paymentType){
        // Every analytics step is inside this try, so a missing session field or a bad amount only
        // prints a stack trace and never blocks the confirmation flow.
        try {
            BaseApplication.recordAmazonEvent(BaseApplication.analytics.getEventClient().createEvent(AmazonEventName.PURCHASE)
                    .withAttribute("money", ((Double.parseDouble(amount) *getIntent().getDoubleExtra("double", 1)) + ""))
                    .withAttribute("unit", BaseApplication.mSession.customer.currency.value)
                    .withAttribute("type", paymentType)
                    .withAttribute("relatedId", transactionId)
                    .withAttribute("ip", BaseApplication.mSession.configInfo.ip)
                    .withAttribute("currentPage", ChicMePage.SHOPPINGCART));
            Bundle amplitudeData = new Bundle();
            amplitudeData.putString(FirebaseAnalytics.Param.CURRENCY, BaseApplication.mSession.customer.currency.value);
            amplitudeData.putDouble(FirebaseAnalytics.Param.VALUE, (Double.parseDouble(amount) *getIntent().getDoubleExtra("double", 1)));
            // Quantity comes from the shared bag selection count, sent as a string.
            amplitudeData.putString("quantity", BagDataMapper.selectProductCount+"");
            amplitudeData.putString(FirebaseAnalytics.Param.TRANSACTION_ID, transactionId);
            mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.ECOMMERCE_PURCHASE,amplitudeData);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Called outside the try, so it runs even when event recording fails.
        setLoggerPurchase();

    }
}
