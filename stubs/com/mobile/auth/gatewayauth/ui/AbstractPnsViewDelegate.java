/*
 * Stand-in for the carrier one-tap login SDK (com.mobile.auth.gatewayauth, served by no registry):
 * the app's hook into the authorisation page it inflates from the app's layout.
 */
package com.mobile.auth.gatewayauth.ui;

import android.view.View;

public abstract class AbstractPnsViewDelegate {
    private View rootView;

    /** The SDK calls this with the page's inflated layout. */
    public void attach(View rootView) {
        this.rootView = rootView;
        onViewCreated(rootView);
    }

    public View getRootView() {
        return rootView;
    }

    public abstract void onViewCreated(View view);
}
