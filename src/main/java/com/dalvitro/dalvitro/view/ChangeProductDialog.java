package com.dalvitro.dalvitro.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.widget.EditText;

import com.dalvitro.dalvitro.R;
import com.garrivan.domain.entity.BagVariantEntity;

/**
 * Lets the quantity of a bag item be typed in. Confirm writes the typed quantity into the entity
 * before passing it on; taps only call the listener and never dismiss the dialog.
 */
public class ChangeProductDialog extends Dialog {
    private final BagVariantEntity bagVariantEntity;
    private ClickListener clickListener;
    private EditText et_product_qty;

    public ChangeProductDialog(Context context, BagVariantEntity bagVariantEntity) {
        super(context);
        this.bagVariantEntity = bagVariantEntity;
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_change_product);
        et_product_qty = findViewById(R.id.et_product_qty);
        et_product_qty.setText(String.valueOf(bagVariantEntity.quantity));
        et_product_qty.setSelection(et_product_qty.getText().length());

        findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            if (clickListener == null) {
                return;
            }
            // Empty text or 0 is not a quantity: the dialog stays open with the text as typed.
            int quantity;
            try {
                quantity = Integer.parseInt(et_product_qty.getText().toString().trim());
            } catch (NumberFormatException e) {
                return;
            }
            if (quantity < 1) {
                return;
            }
            bagVariantEntity.quantity = quantity;
            clickListener.confirm(bagVariantEntity);
        });
        findViewById(R.id.tv_cancel).setOnClickListener(v -> {
            if (clickListener != null) {
                clickListener.cancel();
            }
        });
    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface ClickListener {
        void confirm(BagVariantEntity bagVariantEntity);

        void cancel();
    }
}
