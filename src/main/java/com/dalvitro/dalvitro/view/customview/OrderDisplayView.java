/*
 * A row showing an HTML label and an HTML value whose links go to the deep-link handler. It also
 * has an optional icon whose click depends on the asker's type. If the type is "1", the click
 * passes the target to a share callback, or shows the target as a toast when no callback is set.
 * If the type is "3", it opens the target in WebActivity. A divider line can be shown or hidden by
 * the caller.
 */
package com.dalvitro.dalvitro.view.customview;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalvitro.dalvitro.R;
import com.dalvitro.dalvitro.utils.DeepLinkUtils;
import com.dalvitro.dalvitro.utils.TextViewLinkHandler;
import com.dalvitro.dalvitro.utils.UIUitls;
import com.dalvitro.dalvitro.view.activity.WebActivity;
import com.garrivan.domain.entity.DisplayEntity;

public class OrderDisplayView extends RelativeLayout {

    private TextView html_tv_label;
    private TextView html_tv_value;
    private ImageView iv_insurance;
    private View view_line;
    public OnSelectShareMethod onSelectShareMethodl;

    public interface OnSelectShareMethod{
        void onFacebookShare(String text);
    }

    public OrderDisplayView(Context context) {
        this(context, null, 0);
    }

    public OrderDisplayView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OrderDisplayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.view_order_display, this);
        html_tv_label = findViewById(R.id.html_tv_label);
        html_tv_value = findViewById(R.id.html_tv_value);
        iv_insurance = findViewById(com.geeko.joyshoetique.R.id.iv_insurance);
        view_line = findViewById(R.id.view_line);
    }

    /**
     * A color or size of 0 leaves the current value unchanged; the size goes to
     * TextView.setTextSize, which reads it as sp.
     */
    public void setLabelTextAppearance(int color, int size) {
        if (color != 0) {
            html_tv_label.setTextColor(color);
        }

        if (size != 0) {
            html_tv_label.setTextSize(size);
        }
    }

    public void setValueTextAppearance(int color, int size) {
        if (color != 0) {
            html_tv_value.setTextColor(color);
        }

        if (size != 0) {
            html_tv_value.setTextSize(size);
        }
    }

    public void setDisplayText(String label, String value, DisplayEntity.AskerEntity asker, Context context) {
        // An empty label or value leaves the TextView's earlier text in place, so a reused row can
        // keep stale text.
        if (!TextUtils.isEmpty(label)) {
            html_tv_label.setText(Html.fromHtml(label));
            html_tv_label.setMovementMethod(new TextViewLinkHandler() {
                @Override
                public void onLinkClick(String url) {
                    if (!TextUtils.isEmpty(url)) {
                        DeepLinkUtils.getInstance().deepLink(getContext(), url);
                    }
                }
            });
        }
        if (!TextUtils.isEmpty(value)) {
            html_tv_value.setText(Html.fromHtml(value));
            html_tv_value.setMovementMethod(new TextViewLinkHandler() {
                @Override
                public void onLinkClick(String url) {
                    if (!TextUtils.isEmpty(url)) {
                        DeepLinkUtils.getInstance().deepLink(getContext(), url);
                    }
                }
            });
        }
        // The icon is shown only when both the type and the target are non-empty; otherwise it is
        // hidden, and no click listener is set.
        if (asker != null && asker.type != null && asker.target != null && !asker.type.equals("") && !asker.target.equals("")) {
            iv_insurance.setVisibility(View.VISIBLE);
            iv_insurance.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Types other than "1" and "3" make the click do nothing. Type "3" starts
                    // WebActivity from the context passed in, with the label as its second
                    // argument, rather than from getContext().
                    if (asker.type.equals("1")) {
                        if (onSelectShareMethodl != null) {
                            onSelectShareMethodl.onFacebookShare(asker.target);
                        } else {
                            UIUitls.showToast(asker.target);
                        }
                    } else if (asker.type.equals("3")) {
                        context.startActivity(WebActivity.navigator(context, asker.target, label));
                    }
                }
            });
        } else {
            iv_insurance.setVisibility(View.GONE);
        }
    }

    public void setLineVisibility(int visibility) {
        view_line.setVisibility(visibility);
    }

    /**
     * The callback is read at click time, so setting it after setDisplayText still takes effect.
     */
    public void setOnSelectShareMethodListener(OnSelectShareMethod onSelectShareMethod){
        this.onSelectShareMethodl = onSelectShareMethod;
    }
}
