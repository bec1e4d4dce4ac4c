/*
 * Shows the user's saved payment cards in one list built from two endpoints, and removes a card
 * after a yes/no confirmation. getCards clears the shared quickPayInfoList and fills it from
 * cardRecord. Whatever the outcome, it then calls getMexicoCards, which appends cardMexiGoRecord
 * results and closes the progress dialog. The inner adapter reads quickPayInfoList on every call,
 * so each change is followed by notifyDataSetChanged. A card's pay method picks the removal
 * endpoint. Afterward, removeMexico reruns the full two-step load, while removeQuickpay takes the
 * returned list and appends the second endpoint again.
 */
package com.dalvitro.dalvitro.view.activity;

import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.bumptech.glide.Glide;
import com.dalvitro.dalvitro.R;
import com.dalvitro.data.net.Api.AppApi;
import com.dalvitro.data.net.ApiConnection;
import com.garrivan.domain.entity.QuickPayInfo;
import com.garrivan.domain.module.BaseResponse;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyCreditCardsActivity extends BaseActivity {
    /**
     * Has no list of its own and reads the outer quickPayInfoList field on every call.
     */
    CreditCardAdapter creditCardAdapter = null;
    ListView lv_cards;
    TextView tv_title;
    ImageView ib_back;
    /**
     * Can be replaced as a whole in removeQuickpay. This still works because the adapter reads the
     * field afresh each time instead of keeping a reference.
     */
    private List<QuickPayInfo> quickPayInfoList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mycredit_cards);
        init();
        initData();
    }

    public void init() {
        tv_title = findViewById(R.id.tv_title);
        ib_back = findViewById(R.id.ib_back);
        lv_cards = findViewById(R.id.lv_cards);
        tv_title.setText(getResources().getString(R.string.credits_cards));
        ib_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    public void initData() {
        creditCardAdapter = new CreditCardAdapter();
        lv_cards.setAdapter(creditCardAdapter);
        getCards();
    }

    public void getCards() {
        // Opened here and closed only when the chained getMexicoCards call finishes, or early on
        // this call's failure path.
        showDialogProgressBar();
        ApiConnection.getInstance(this).createApi(AppApi.class).cardRecord().enqueue(new Callback<BaseResponse<ArrayList<QuickPayInfo>>>() {
            @Override
            public void onResponse(Call<BaseResponse<ArrayList<QuickPayInfo>>> call, Response<BaseResponse<ArrayList<QuickPayInfo>>> response) {
                // Cleared before the success check, so old entries are dropped even when this
                // endpoint fails, and the second endpoint refills the list.
                quickPayInfoList.clear();
                if (response.isSuccessful() && response.body().success) {
                    if (response.body().result != null && !response.body().result.isEmpty()) {
                        quickPayInfoList.addAll(response.body().result);
                        creditCardAdapter.notifyDataSetChanged();
                        // Chaining keeps the order fixed: cardRecord entries first, then
                        // cardMexiGoRecord entries appended after them.
                        getMexicoCards();
                    } else {
                        getMexicoCards();
                    }
                } else {
                    getMexicoCards();
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<ArrayList<QuickPayInfo>>> call, Throwable t) {
                // Closes the dialog, then still queries the second endpoint so those cards can
                // appear.
                hidedialogProgressBar();
                getMexicoCards();
            }
        });

    }

    /**
     * Only appends to quickPayInfoList and never clears it, so a full reload must clear the list
     * first, as getCards does.
     */
    public void getMexicoCards() {
        ApiConnection.getInstance(this).createApi(AppApi.class).cardMexiGoRecord().enqueue(new Callback<BaseResponse<ArrayList<QuickPayInfo>>>() {
            @Override
            public void onResponse(Call<BaseResponse<ArrayList<QuickPayInfo>>> call, Response<BaseResponse<ArrayList<QuickPayInfo>>> response) {
                // Closes the dialog on any HTTP response, successful or not.
                hidedialogProgressBar();
                if (response.isSuccessful() && response.body().success) {
                    if (response.body().result != null && !response.body().result.isEmpty()) {
                        if (response.body().result != null)
                            quickPayInfoList.addAll(response.body().result);
                    }
                    // Notifies even when the result is empty, so a list cleared earlier in
                    // getCards is redrawn empty.
                    creditCardAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<ArrayList<QuickPayInfo>>> call, Throwable t) {
                hidedialogProgressBar();
            }
        });

    }

    /// 删除
    public void removeMexico(final String id) {
        // Choosing no dismisses the dialog with no request. Choosing yes calls removeCardId and,
        // on HTTP success, reloads everything through getCards.
        new AlertDialog.Builder(this)
                .setMessage("Are your sure to Remove the card number?")
                .setPositiveButton(getString(R.string.yes), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        showDialogProgressBar();
                        ApiConnection.getInstance(MyCreditCardsActivity.this).createApi(AppApi.class).removeCardId(id).enqueue(new Callback<BaseResponse>() {
                            @Override
                            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                                // Only the HTTP status is checked here, not the body's success
                                // flag. getCards then reopens the dialog and closes it at the end
                                // of its chain.
                                if (response.isSuccessful()) {
                                    getCards();
                                } else {
                                    hidedialogProgressBar();
                                }
                            }

                            @Override
                            public void onFailure(Call<BaseResponse> call, Throwable t) {
                                hidedialogProgressBar();
                            }
                        });
                    }
                })
                .setNegativeButton(getString(R.string.no), null)
                .show();
    }

    public void removeQuickpay(final String id) {
        new AlertDialog.Builder(this)
                .setMessage("Are your sure to Remove the card number?")
                .setPositiveButton(getString(R.string.yes), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        showDialogProgressBar();
                        // The removeCard response carries the remaining cards, so no separate
                        // reload of this endpoint is needed.
                        ApiConnection.getInstance(MyCreditCardsActivity.this).createApi(AppApi.class).removeCard(id).enqueue(new Callback<BaseResponse<ArrayList<QuickPayInfo>>>() {
                            @Override
                            public void onResponse(Call<BaseResponse<ArrayList<QuickPayInfo>>> call, Response<BaseResponse<ArrayList<QuickPayInfo>>> response) {
                                if (response == null) return;
                                if (response.isSuccessful() && response.body().success) {
                                    // Replaces the list with the server's copy, and a null result
                                    // becomes an empty list so the adapter's size() calls keep
                                    // working.
                                    quickPayInfoList = response.body().result;
                                    if (quickPayInfoList == null) {
                                        quickPayInfoList = new ArrayList<>();
                                    }
                                    creditCardAdapter.notifyDataSetChanged();
                                    // Appends the other endpoint's cards to the fresh list and
                                    // closes the dialog when it finishes.
                                    getMexicoCards();
                                } else {
                                    hidedialogProgressBar();
                                }
                            }

                            @Override
                            public void onFailure(Call<BaseResponse<ArrayList<QuickPayInfo>>> call, Throwable t) {
                                hidedialogProgressBar();
                            }
                        });
                    }
                })
                .setNegativeButton(getString(R.string.no), null)
                .show();

    }

    class CreditCardAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return quickPayInfoList.size();
        }

        @Override
        public Object getItem(int position) {
            return quickPayInfoList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Uses the row position as the id, so ids are not stable across reloads.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View inView = convertView;
            HoldView holdView = null;
            // View-holder pattern: a new row is inflated only when there is no recycled view, and
            // the holder is kept in the view's tag.
            if (null == inView) {
                holdView = new HoldView();
                inView = LayoutInflater.from(MyCreditCardsActivity.this).inflate(R.layout.item_creditcards, null);
                holdView.linear_delect = inView.findViewById(R.id.linear_delect);
                holdView.profile_image = inView.findViewById(R.id.profile_image);
                holdView.tv_title = inView.findViewById(R.id.tv_title);
                holdView.relative_back = inView.findViewById(R.id.relative_back);
                holdView.tv_number = inView.findViewById(R.id.tv_number);
                inView.setTag(holdView);
            } else {
                holdView = (HoldView) inView.getTag();
            }

            final QuickPayInfo quickPayInfo = quickPayInfoList.get(position);
            // With a style set, the card's own colors, name and image are used, and the name
            // "other" hides the title. Without a style, default colors, background and image are
            // used and the title is hidden. Color.parseColor needs strings such as "#RRGGBB" and
            // throws IllegalArgumentException otherwise.
            if (quickPayInfo.style != null) {
                if (quickPayInfo.style.getName().equals("other")) {
                    holdView.tv_title.setVisibility(View.GONE);
                } else {
                    holdView.tv_title.setVisibility(View.VISIBLE);
                }
                holdView.tv_number.setTextColor(Color.parseColor(quickPayInfo.style.getFontColor()));
                holdView.tv_title.setTextColor(Color.parseColor(quickPayInfo.style.getFontColor()));
                holdView.tv_title.setText(quickPayInfo.style.getName());
                holdView.relative_back.setBackgroundColor(Color.parseColor(quickPayInfo.style.getColor()));
                // If the style image fails to load, Glide shows the bundled card image instead.
                Glide.with(MyCreditCardsActivity.this).load(quickPayInfo.style.getImageURL()).error(R.drawable.img_crediscard).into(holdView.profile_image);
            } else {
                holdView.tv_number.setTextColor(getResources().getColor(R.color.color_333333));
                holdView.tv_title.setTextColor(getResources().getColor(R.color.color_333333));
                holdView.relative_back.setBackgroundResource(R.drawable.bg_item_creditcards);
                holdView.tv_title.setVisibility(View.GONE);
                Glide.with(MyCreditCardsActivity.this).load(R.drawable.img_crediscard).into(holdView.profile_image);
            }
            holdView.tv_number.setText(quickPayInfo.quickpayRecord.cardNumber);
            holdView.linear_delect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Pay method "19" cards are removed through a separate endpoint
                    if (quickPayInfo.quickpayRecord.payMethod.equals("19")) {
                        // For these cards the record's quickpayId is sent, while every other card
                        // sends the record's id to removeCard.
                        removeMexico(quickPayInfo.quickpayRecord.quickpayId);
                    } else {
                        removeQuickpay(quickPayInfo.quickpayRecord.id);
                    }

                }
            });
            return inView;
        }

        /**
         * Caches the row's child views so findViewById runs once per inflated row.
         */
        class HoldView {
            TextView tv_number, tv_title;
            CircleImageView profile_image;
            RelativeLayout relative_back;
            LinearLayout linear_delect;
        }
    }
}
