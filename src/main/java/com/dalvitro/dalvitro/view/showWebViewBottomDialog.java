package com.dalvitro.dalvitro.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebView;

import com.dalvitro.dalvitro.R;

/**
 * Shows an HTML fragment in a WebView, in a dialog at the bottom of the screen.
 */
public class showWebViewBottomDialog {

    public void BottomDialog(Context mContext, String html) {
        final Dialog dialog = new Dialog(mContext, R.style.DialogTheme);
        View view = View.inflate(mContext, R.layout.dialog_simple_web_view, null);
        dialog.setContentView(view);
        WebView wb_message = view.findViewById(R.id.wb_message);
        // No base URL: relative links and images in the fragment do not resolve.
        wb_message.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);

        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.main_menu_animStyle);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.show();
        view.findViewById(R.id.iv_close).setOnClickListener(v -> dialog.dismiss());
    }
}
