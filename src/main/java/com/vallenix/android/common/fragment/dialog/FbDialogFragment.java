/*
 * Base dialog fragment. In onCreate it builds a DialogFragmentDelegate through the overridable
 * createLifecycleHelper and then forwards the lifecycle callbacks to it. onCreateDialog gets the
 * dialog from the abstract createDialog, makes the window background transparent, binds views and
 * calls onDialogReady. Cancelling the dialog posts a DialogCloseEvent keyed by the component_hash
 * argument.
 */
package com.vallenix.android.common.fragment.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;

import com.vallenix.android.common.activity.FbActivity;

import unnamed.BroadcastConfig;
import unnamed.BroadcastHandler;
import unnamed.DialogCloseEvent;
import unnamed.DialogFragmentDelegate;

@Deprecated
public abstract class FbDialogFragment extends DialogFragment implements
		BroadcastHandler, BroadcastConfig.Provider {

	public DialogFragmentDelegate lifecycleHelper;

	public void postCloseEvent() {
		// getComponentHash reads the arguments, so the fragment needs an arguments Bundle before
		// this runs.
		lifecycleHelper.post(new DialogCloseEvent(getComponentHash(), getClass()));
	}

	public DialogFragmentDelegate createLifecycleHelper() {
		return new DialogFragmentDelegate(this);
	}

	@Override
	public BroadcastConfig getBroadcastConfig() {
		return new BroadcastConfig();
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		Dialog dialog = createDialog(savedInstanceState);
		// ColorDrawable(0) is fully transparent, so only the content layout's own background
		// shows.
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
		ButterKnife.bind(this, dialog);
		onDialogReady(dialog);
		return dialog;
	}

	public abstract Dialog createDialog(Bundle savedInstanceState);

	public void onDialogReady(Dialog dialog) {
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Runs after the dialog exists. Dialog.cancel (back key or outside touch) fires this
		// listener, but dismiss() does not, so the click handlers post their own events.
		getDialog().setOnCancelListener(new DialogInterface.OnCancelListener() {

			@Override
			public void onCancel(DialogInterface dialog) {
				postCloseEvent();
			}
		});
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (savedInstanceState != null) {
			getFbActivity().onFragmentPreCreated(this, savedInstanceState);
		}
		// The helper comes from an overridable factory, and its onCreate runs right after it is
		// built.
		lifecycleHelper = createLifecycleHelper();
		lifecycleHelper.onCreate(savedInstanceState);
		// The fragment is cancelable exactly when shouldRegister() is true, which it is by
		// default.
		setCancelable(shouldRegister());
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		lifecycleHelper.onDestroy();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The delegate gets first chance at the item; true means it was handled.
		if (!lifecycleHelper.onOptionsItemSelected(item)) {
			return super.onOptionsItemSelected(item);
		}
		return true;
	}

	public boolean shouldRegister() {
		return true;
	}

    public int getComponentHash() {
        // If the key is missing, getInt returns 0.
        return getArguments().getInt("component_hash");
    }

	public FbActivity getFbActivity() {
		return (FbActivity) getActivity();
	}

	@Override
	public void onBroadcast(Intent intent) {
	}

	@Override
	public void onPause() {
		super.onPause();
		lifecycleHelper.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		lifecycleHelper.onResume();
	}

	@Override
	public void onStart() {
		super.onStart();
		lifecycleHelper.onStart();
	}

	@Override
	public void onStop() {
		super.onStop();
		lifecycleHelper.onStop();
	}
}
