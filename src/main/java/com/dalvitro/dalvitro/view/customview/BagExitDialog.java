/*
 * Shows a titleless dialog that fills the screen, with a tip message rendered from HTML and two
 * buttons whose labels can be replaced per instance. onCreate inflates the layout, then init fills
 * in any non-empty texts and initEvents wires the buttons to the ClickListener. The shown code
 * never dismisses the dialog, so the listener decides what happens after a tap.
 */
package com.dalvitro.dalvitro.view.customview;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.dalvitro.dalvitro.R;

public class BagExitDialog extends Dialog {
    private Button bt_check_out, bt_sure;
    private ClickListener clickListener;
    private String tipMsg;
    private String cancel;
    private String confirm;
    private TextView tv_leave_cart_tip;

    /**
     * Leaves the tip and both labels null, so the layout's own texts are shown.
     */
    public BagExitDialog(Context context) {
        super(context);

    }

    public BagExitDialog(Context context, int themeResId, String tipMsg) {
        super(context, themeResId);
        this.tipMsg = tipMsg;
    }

    public BagExitDialog(Context context, String tipMsg) {
        super(context);
        this.tipMsg = tipMsg;
    }

    public BagExitDialog(Context context, int themeResId, String tipMsg, String cancel, String confirm) {
        super(context, themeResId);
        this.tipMsg = tipMsg;
        this.cancel = cancel;
        this.confirm = confirm;
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title feature has to be requested before setContentView, because Android rejects
        // feature requests once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_exit_cart);

        init();
        initEvents();
        // Set after the content so the window stretches to the full screen instead of wrapping the
        // layout.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    private void init() {
        bt_check_out = findViewById(R.id.bt_check_out);
        bt_sure = findViewById(R.id.bt_sure);
        tv_leave_cart_tip = (TextView) findViewById(R.id.tv_leave_cart_tip);
        if (!TextUtils.isEmpty(tipMsg)) {
            tv_leave_cart_tip.setText(Html.fromHtml(tipMsg));
        }

        // The cancel text goes on bt_sure and the confirm text on bt_check_out, matching the
        // listener calls in initEvents; all-caps is turned off so custom labels show exactly as
        // passed.
        if (!TextUtils.isEmpty(cancel)) {
            bt_sure.setText(cancel);
            bt_sure.setAllCaps(false);
        }
        if (!TextUtils.isEmpty(confirm)) {
            bt_check_out.setText(confirm);
            bt_check_out.setAllCaps(false);
        }
    }

    private void initEvents() {
        bt_check_out.setOnClickListener(v -> {
            // The listener field is read at tap time, so setClickListener works whether it is
            // called before or after the dialog is shown; with no listener a tap does nothing.
            if (clickListener != null) {
                clickListener.onConfirmClick();
            }
        });
        bt_sure.setOnClickListener(v -> {
            if (clickListener != null) {
                clickListener.onCancelClick();
            }
        });
    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface ClickListener {
        void onConfirmClick();

        void onCancelClick();
    }

}
