/*
 * Base fragment whose view is built by ViewInflater; it always passes BaseFragment.class, even
 * when a subclass inherits createView unchanged.
 */
package com.vallenix.android.base.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.vallenix.android.common.fragment.FbFragment;

import unnamed.ViewInflater;

public class BaseFragment extends FbFragment {

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return ViewInflater.inflate(this, BaseFragment.class, inflater, container, false);
    }
}
