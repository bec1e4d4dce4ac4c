/*
 * Title-less dialog offering a list of radio choices plus a free-text field, and reporting the
 * chosen text through ClickListenerInterface. Checking a choice stores its label in body; checking
 * the choice whose label matches the Others string stores the field's text instead, and confirm
 * re-reads that text. Confirm passes body to doConfirm and cancel calls doCancel; neither click
 * dismisses the dialog here, so the listener has to.
 */
package com.dalvitro.dalvitro.view.customview;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.dalvitro.dalvitro.R;

public class SelectDelectUserDialog extends Dialog{
    private TextView tv_confirm;
    private TextView tv_cancel;

    private ClickListenerInterface clickListenerInterface;
    private RadioGroup radio_list;
    /**
     * Holds an empty string until a choice is checked, so confirming with nothing checked reports
     * an empty string.
     */
    public String body ="";
    public EditText edit_other;
    public Context context;

    /*
     * 定义接口
     * */
    public interface ClickListenerInterface {
        /**
         * @param body 确认点击的内容
         */
         void doConfirm(String body);
        void doCancel();
    }

    public void setClickListener(ClickListenerInterface clickListenerInterface) {
        this.clickListenerInterface = clickListenerInterface;
    }


    public SelectDelectUserDialog(Context context) {
        super(context);
        this.context = context;
        // The title feature has to be requested before setContentView, or the window rejects the
        // request.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.view_dialog_radio_select);

        initView();
    }

    private void initView(){
        radio_list = (RadioGroup) findViewById(R.id.radio_list);
        tv_confirm = (TextView) findViewById(R.id.tv_confirm);
        tv_cancel = (TextView) findViewById(com.geeko.joyshoetique.R.id.tv_cancel);
        edit_other = (EditText) findViewById(R.id.edit_other);
        radio_list.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Every child of the group is cast to RadioButton, so the group may hold only
                // radio buttons as direct children; the loop stops at the first checked one.
                for(int index =0 ; index < radio_list.getChildCount(); index++) {
                    RadioButton rb = (RadioButton) radio_list.getChildAt(index);
                    if (rb.isChecked()) {
                        body = rb.getText().toString();
                        // Compares against the localized Others string, so the match follows the
                        // app's current language; the field's text is read at the moment of
                        // checking, before the user may have typed anything.
                        if(body.equals(context.getResources().getString(R.string.Others))){
                            body = edit_other.getText().toString();
                        }
                        break;
                    }
                }
            }
        });
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // text typed after choosing "Others" must be taken at confirm time
                View checked = radio_list.findViewById(radio_list.getCheckedRadioButtonId());
                if (checked instanceof RadioButton
                        && ((RadioButton) checked).getText().toString().equals(context.getResources().getString(R.string.Others))) {
                    body = edit_other.getText().toString();
                }
                // Without a listener, confirm does nothing.
                if(clickListenerInterface!=null)
                    clickListenerInterface.doConfirm(body);
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(clickListenerInterface!=null)
                    clickListenerInterface.doCancel();
            }
        });
    }
}
