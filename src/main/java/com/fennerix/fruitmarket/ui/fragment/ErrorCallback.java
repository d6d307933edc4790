package com.fennerix.fruitmarket.ui.fragment;

import com.fennerix.fruitmarket.ui.BaseActivity;
import com.fennerix.fruitmarket.ui.NetworkErrorListener;

/**
 * Fragment requests report errors with the same toasts as the activities.
 */
class ErrorCallback extends NetworkErrorListener {

    ErrorCallback(BaseFragment fragment) {
        // The host activity must be a BaseActivity, or this cast fails.
        super((BaseActivity) fragment.getActivity());
    }
}
