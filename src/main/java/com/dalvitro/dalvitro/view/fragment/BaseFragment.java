package com.dalvitro.dalvitro.view.fragment;

import androidx.fragment.app.Fragment;

import com.dalvitro.dalvitro.internal.dl.HasComponent;

/**
 * Base for the app's fragments.
 */
public class BaseFragment extends Fragment {

    /**
     * The component of the hosting activity, which must implement HasComponent of that type.
     */
    @SuppressWarnings("unchecked")
    protected <C> C getComponent(Class<C> componentType) {
        return componentType.cast(((HasComponent<C>) getActivity()).getComponent());
    }
}
