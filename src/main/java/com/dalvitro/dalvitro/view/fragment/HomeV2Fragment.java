/*
 * A fragment that adds nothing to RxFragment yet, since its view creation only defers to the
 * parent.
 */
package com.dalvitro.dalvitro.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class HomeV2Fragment extends RxFragment {



    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Returns whatever view RxFragment builds, which may be null as the annotation allows.
        return super.onCreateView(inflater, container, savedInstanceState);
    }
}
