/*
 * Hosts the shopping cart fragment in an empty container, builds the cart injection component and
 * routes payment redirects back into that fragment. onCreate adds the fragment only on a fresh
 * start, then builds the component; if the global settle flag is set, the user is logged in and
 * the launching URI carries a token, it clears the flag, opens SettleAccountActivity and finishes.
 * onNewIntent reads token and PayerID from the new URI and picks a fragment call by path, or
 * refreshes when there is no URI. Back presses ask the fragment for a leave message and, if one
 * exists, show a full-screen popup instead of closing.
 */
package com.dalvitro.dalvitro.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dalvitro.dalvitro.R;
import com.dalvitro.dalvitro.internal.dl.HasComponent;
import com.dalvitro.dalvitro.internal.dl.components.DaggerShoppingCartComponent;
import com.dalvitro.dalvitro.internal.dl.components.ShoppingCartComponent;
import com.dalvitro.dalvitro.internal.dl.modules.ShoppingCartActivityModule;
import com.dalvitro.dalvitro.view.BaseApplication;
import com.dalvitro.dalvitro.view.fragment.ShoppingCartFragment;

public class ShoppingCartActivity extends BaseActivity
        implements HasComponent<ShoppingCartComponent> {

    /**
     * Null until initializeInjector runs in onCreate; getComponent hands out this same instance.
     */
    private ShoppingCartComponent shoppingCartComponent;
    /**
     * Last "token" query parameter read from a launching or new intent URI; stays null when the
     * URI has none.
     */
    String token;
    /**
     * Set only when onCreate runs without saved state, so after a recreation it stays null and
     * every fragment call below is skipped by its null check.
     */
    private ShoppingCartFragment shoppingCartFragment;
    String payerId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before initializeActivity, because addFragment targets R.id.fragmentContainer
        // inside this layout.
        this.setContentView(R.layout.activity_empty);
        this.initializeActivity(savedInstanceState);
        this.initializeInjector();

        // All three gates must pass: e.g. flag true, logged in, URI "...?token=abc" gives token
        // "abc" and redirects, while a URI without a token leaves token null and the cart stays
        // open.
        if (BaseApplication.flagSettle) {
            if (BaseApplication.mSession.hasLogin()) {
                if (getIntent() != null && getIntent().getData() != null)
                    token = getIntent().getData().getQueryParameter("token");

                if (token != null) {
                    // Clearing the flag first stops a later launch carrying a token from
                    // redirecting again.
                    BaseApplication.flagSettle = false;
                    Intent intent = new Intent(ShoppingCartActivity.this, SettleAccountActivity.class);
                    intent.putExtra("message", "message");
                    startActivity(intent);
                    finish();
                }
            }
        }
    }

    private void initializeInjector() {
        this.shoppingCartComponent = DaggerShoppingCartComponent.builder()
                .applicationComponent(getApplicationComponent())
                .shoppingCartActivityModule(new ShoppingCartActivityModule(this))
                .build();
        this.shoppingCartComponent.inject(this);
    }

    private void initializeActivity(Bundle savedInstanceState) {
        // On restore the system re-creates the fragment added earlier, so adding it again would
        // stack a duplicate.
        if (savedInstanceState == null) {
            shoppingCartFragment = new ShoppingCartFragment();
            this.addFragment(R.id.fragmentContainer, shoppingCartFragment);
        }
    }

    @Override
    protected void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
        // Without setIntent, getIntent would keep returning the intent that first started the
        // activity.
        setIntent(intent);
        if (getIntent() != null && getIntent().getData() != null) {
            token = getIntent().getData().getQueryParameter("token");
            payerId = getIntent().getData().getQueryParameter("PayerID");

            // A URI with path "/pay_result?token=abc" fetches the payment result for "abc";
            // "/paypalLogin" goes to the other branch; any other path does nothing.
            if ("/pay_result".equals(getIntent().getData().getPath())) {
                if (BaseApplication.flagSettle)
                    BaseApplication.cleanActivity();

                if (!TextUtils.isEmpty(token) && shoppingCartFragment != null) {
                    shoppingCartFragment.orderId = null;
                    shoppingCartFragment.getPayPalResult(token);
                }
            } else if ("/paypalLogin".equals(getIntent().getData().getPath())) {
                // Both token and PayerID must be non-empty, e.g. "?token=abc" alone is ignored.
                if (!TextUtils.isEmpty(token) && !TextUtils.isEmpty(payerId) && shoppingCartFragment != null) {
                    shoppingCartFragment.getPayPalQtResult(token, payerId);
                }
            }
        } else {
            // An intent with no URI just reloads the cart.
            if (shoppingCartFragment != null) {
                shoppingCartFragment.refresh();
            }
        }
    }

    @Override
    public ShoppingCartComponent getComponent() {
        return shoppingCartComponent;
    }

    @Override
    public void onBackPressed() {
        // With no fragment there is nothing to ask, so back simply closes the activity.
        if (shoppingCartFragment == null) {
            finish();
        } else {
            // A null or empty message means no prompt and the normal back handling runs.
            String backMessage = shoppingCartFragment.shouldShowBackMessage();
            if (!TextUtils.isEmpty(backMessage)) {
                showCartBackDialog(backMessage);
            } else {
                super.onBackPressed();
            }
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    private void showCartBackDialog(String message) {
        // Only reached from onBackPressed with a non-empty message, so this branch closes
        // immediately if called otherwise.
        if (TextUtils.isEmpty(message)) {
            finish();
        } else {
            View inflate = LayoutInflater.from(ShoppingCartActivity.this).inflate(R.layout.dialog_exit_cart, null);
            // Fills the window and is focusable, so it takes input while shown.
            PopupWindow popupWindow = new PopupWindow(inflate,
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
            Button btCheckOut = (Button) inflate.findViewById(com.geeko.joyshoetique.R.id.bt_check_out);
            Button btSure = (Button) inflate.findViewById(R.id.bt_sure);

            final TextView tvLeaveCartTip = (TextView) inflate.findViewById(R.id.tv_leave_cart_tip);

            if (!TextUtils.isEmpty(message)) {
                // Html.fromHtml renders any markup in the message instead of showing the tags as
                // text.
                tvLeaveCartTip.setText(Html.fromHtml(message));
            }

            // Check out closes only the popup and applies the exit coupon; the activity stays
            // open.
            btCheckOut.setOnClickListener(view -> {
                popupWindow.dismiss();
                shoppingCartFragment.useExitCoupon();
            });
            // Confirming leaves the cart and closes the popup.
            btSure.setOnClickListener(view -> {
                finish();
                popupWindow.dismiss();
            });

            popupWindow.setTouchable(true);
            // Returning false consumes nothing, leaving touches to the popup's normal handling.
            popupWindow.setTouchInterceptor(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    return false;
                }
            });

            // Anchored below the fragment container.
            popupWindow.showAsDropDown(findViewById(R.id.fragmentContainer));
        }
    }
}
