package com.dalvitro.dalvitro.view.activity;

import android.os.Bundle;
import android.text.TextUtils;

import com.dalvitro.dalvitro.R;
import com.dalvitro.dalvitro.internal.dl.HasComponent;
import com.dalvitro.dalvitro.internal.dl.components.DaggerShoppingCartComponent;
import com.dalvitro.dalvitro.internal.dl.components.ShoppingCartComponent;
import com.dalvitro.dalvitro.internal.dl.modules.ShoppingCartActivityModule;
import com.dalvitro.dalvitro.view.fragment.ShoppingCartFragment;

/**
 * Pays an unpaid order. The order id comes as extra "orderId" (or "collectionId" from a deep
 * link), with an optional "transactionId"; without one (the "message" forward of
 * ShoppingCartActivity) the last order settled here is shown again. A paid order returns
 * RESULT_OK.
 */
public class SettleAccountActivity extends BaseActivity implements HasComponent<ShoppingCartComponent> {

    private static String lastOrderId;
    private ShoppingCartComponent shoppingCartComponent;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_empty);
        shoppingCartComponent = DaggerShoppingCartComponent.builder()
                .applicationComponent(getApplicationComponent())
                .shoppingCartActivityModule(new ShoppingCartActivityModule(this))
                .build();

        String orderId = getIntent().getStringExtra("orderId");
        if (TextUtils.isEmpty(orderId)) {
            orderId = getIntent().getStringExtra("collectionId");
        }
        if (TextUtils.isEmpty(orderId)) {
            orderId = lastOrderId;
        }
        if (TextUtils.isEmpty(orderId)) {
            finish();
            return;
        }
        lastOrderId = orderId;
        if (savedInstanceState == null) {
            addFragment(R.id.fragmentContainer,
                    ShoppingCartFragment.forOrder(orderId, getIntent().getStringExtra("transactionId")));
        }
    }

    @Override
    public ShoppingCartComponent getComponent() {
        return shoppingCartComponent;
    }
}
