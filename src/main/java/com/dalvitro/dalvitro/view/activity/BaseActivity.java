/*
 * Base activity that keeps the logged-in session across process recreation and provides shared UI
 * helpers. On save, the session object held in BaseApplication is written into the saved-state
 * bundle. On create or restore it is read back, and its user id and access token are pushed into
 * HeadInterceptor. It also injects itself through the application component. It offers a lazily
 * built progress dialog, an overlay indicator added to the content root, styled snackbars, a login
 * launcher, and slide transitions on every start and finish.
 */
package com.dalvitro.dalvitro.view.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.dalvitro.dalvitro.R;
import com.dalvitro.dalvitro.internal.dl.components.ApplicationComponent;
import com.dalvitro.dalvitro.internal.dl.modules.ActivityModule;
import com.dalvitro.dalvitro.view.BaseApplication;
import com.dalvitro.dalvitro.view.session.MSession;
import com.dalvitro.data.net.HeadInterceptor;
import com.google.android.material.snackbar.Snackbar;

public class BaseActivity extends AppCompatActivity {
    /**
     * Created on the first showDialogProgressBar call and reused afterward.
     */
    private ProgressDialog dialog;
    private ActivityModule activityModule;
    /**
     * Inflated once by showIndicator, then added to or removed from the content root.
     */
    private ViewDataBinding indicatorBinding;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A null bundle means a fresh start, so the session already held in BaseApplication is
        // kept; otherwise the saved one replaces it.
        if (savedInstanceState != null) {
            BaseApplication.mSession = (MSession) savedInstanceState.getSerializable("mSession");
            // The interceptor is updated only when a session with a customer is present.
            if (BaseApplication.mSession != null && BaseApplication.mSession.customer != null) {
                HeadInterceptor.setUserId(BaseApplication.mSession.customer.id);
                HeadInterceptor.setAccessToken(BaseApplication.mSession.getAccessToken());
            }
        }


        // Runs after super.onCreate and fills this activity's injected members from the
        // application component.
        getApplicationComponent().inject(this);
    }

    protected ApplicationComponent getApplicationComponent() {
        return ((BaseApplication) getApplication()).getApplicationComponent();
    }

    protected ActivityModule getActivityModule() {
        // Returns the stored module when one is set, otherwise a new ActivityModule built for this
        // activity.
        if (activityModule == null) {
            return new ActivityModule(this);
        }
        return activityModule;
    }


    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Repeats the restore done in onCreate, so both entry points leave the same session and
        // interceptor state.
        if (savedInstanceState != null) {
            BaseApplication.mSession = (MSession) savedInstanceState.getSerializable("mSession");
            if (BaseApplication.mSession != null && BaseApplication.mSession.customer != null) {
                HeadInterceptor.setUserId(BaseApplication.mSession.customer.id);
                HeadInterceptor.setAccessToken(BaseApplication.mSession.getAccessToken());
            }
        }
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        Log.e("SaveInstanceState", "yes");
        // Copies the token currently held by HeadInterceptor into the session before saving, so a
        // restored session carries the latest token. BaseApplication.mSession must not be null
        // here, since it is dereferenced directly.
        BaseApplication.mSession.setAccessToken(HeadInterceptor.getAccessToken());
        outState.putSerializable("mSession", BaseApplication.mSession);
        super.onSaveInstanceState(outState);
    }

    protected void addFragment(int containerViewId,
                               Fragment fragment) {
        FragmentTransaction fragmentTransaction = this.getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(containerViewId, fragment);
        // commit schedules the transaction to run later on the main thread rather than executing
        // it at once.
        fragmentTransaction.commit();
    }


    public void showDialogProgressBar() {
        if (dialog == null) {
            dialog = new ProgressDialog(this);
            dialog.setMessage("Loading");
        }
        dialog.show();
    }

    /**
     * Does nothing if the dialog was never created.
     */
    public void hidedialogProgressBar() {
        if (dialog == null) {
            return;
        } else {
            dialog.dismiss();
        }
    }

    public void showIndicator() {
        if (indicatorBinding == null) {
            indicatorBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.view_indicator, null, false);
        }
        // Removing first stops repeated calls from adding the same view twice. ViewGroup.addView
        // rejects a view that already has a parent.
        getRootView().removeView(indicatorBinding.getRoot());
        getRootView().addView(indicatorBinding.getRoot());
    }

    public void hideIndicator() {
        if (indicatorBinding != null) {
            getRootView().removeView(indicatorBinding.getRoot());
        }
    }


    public void showSnackBar(String message) {
        showSnackBar(message, null, null, null);
    }

    public void showSnackBar(String message, View container) {
        showSnackBar(message, null, null, container);
    }


    public void showSnackBar(String message, String actionMessage, View.OnClickListener listener, View container) {
        ViewGroup rootView = this.getRootView();

        Snackbar snackbar;
        // Anchors to the given container when there is one, otherwise to the content root.
        if (null != container) {
            snackbar = Snackbar.make(container, message, Snackbar.LENGTH_LONG);
        } else {
            snackbar = Snackbar.make(rootView, message, Snackbar.LENGTH_LONG);
        }
        View sbView = snackbar.getView();

        // The action button is added only when both its text and its listener are given.
        if (actionMessage != null && listener != null) {
            snackbar.setAction(actionMessage, listener);
        }
        // Recolours the snackbar's built-in message text view.
        TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
        textView.setTextColor(
                getResources().getColor(R.color.color_9C27B0));
        snackbar.show();

    }


    public void loginIn() {
        // Picks one of two login screens by comparing the app's package name with a fixed value.
        if (getPackageName().equals("com.geeko.ivrose")) {
            startActivity(new Intent(this, LoginActivity.class));
        } else {
            startActivity(new Intent(this, LoginBtfeelActivity.class));
        }
    }


    @Override
    public void startActivity(Intent intent) {
        // Every start made through this method uses the right-to-left slide pair.
        super.startActivity(intent);
        //左滑出+左滑入
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    @Override
    public void finish() {
        // Finishing plays the reverse slide.
        super.finish();
        //左滑出+右滑入
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    public ViewGroup getRootView() {
        // The android.R.id.content frame holds the layout set by setContentView.
        return (ViewGroup) findViewById(android.R.id.content);
    }
}
