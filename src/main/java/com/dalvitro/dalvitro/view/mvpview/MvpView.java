/*
 * Base view contract: it adds an Android Context to what LoadDataView offers, which the presenters
 * use to read string resources.
 */
package com.dalvitro.dalvitro.view.mvpview;

import android.content.Context;

import com.dalvitro.dalvitro.view.LoadDataView;

public interface MvpView extends LoadDataView{

    Context context();
}
