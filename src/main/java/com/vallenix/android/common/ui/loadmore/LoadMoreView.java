/*
 * The list footer, a FbLinearLayout showing either a progress bar with loading text or only
 * load-more text. The static inflate builds it from a layout resource and then binds the two child
 * views. isLoading derives its answer from the progress bar's visibility instead of a separate
 * flag. ListViewWithLoadMore reads and writes its state through these two methods.
 */
package com.vallenix.android.common.ui.loadmore;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.vallenix.android.common.ui.container.FbLinearLayout;

import unnamed.LayoutIds;
import unnamed.StringResourceIds;
import unnamed.ViewIds2;

public class LoadMoreView extends FbLinearLayout {

    public ProgressBar progressBar;
    public TextView messageView;

    public static LoadMoreView inflate(LayoutInflater inflater) {
        // The cast requires the layout's root element to be a LoadMoreView; with a null parent,
        // the root's own layout parameters are not applied.
        LoadMoreView view = (LoadMoreView) inflater.inflate(LayoutIds.view_load_more_footer, null);
        // The constructors do not bind the children, so a footer built any other way needs
        // findViews before isLoading or setLoading, which use both fields.
        view.findViews();
        return view;
    }

    public LoadMoreView(Context context) {
        super(context);
    }

    public LoadMoreView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LoadMoreView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public final void findViews() {
        progressBar = (ProgressBar) findViewById(ViewIds2.loadmore_progress);
        messageView = (TextView) findViewById(ViewIds2.loadmore_message);
    }

    public boolean isLoading() {
        return progressBar.getVisibility() == View.VISIBLE;
    }

    public void setLoading(boolean loading) {
        if (loading) {
            progressBar.setVisibility(View.VISIBLE);
            messageView.setText(StringResourceIds.loading);
        } else {
            // GONE rather than INVISIBLE, so isLoading reports false and the bar takes no space.
            progressBar.setVisibility(View.GONE);
            messageView.setText(StringResourceIds.load_more);
        }
    }
}
