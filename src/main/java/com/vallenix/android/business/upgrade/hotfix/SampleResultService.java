/*
 * Handles the result of a Tinker patch attempt. It forwards the result to FBTinkerManager's
 * listener, stops the patch service process and posts a success or failure report to the main
 * thread. After a successful patch it deletes the raw patch file and, if a restart is needed and
 * the manager is enabled, schedules this process to be killed so the patch takes effect. The kill
 * happens at once when the app is in the background; otherwise it waits for a screen-off or
 * app-background broadcast through TinkerUtils.RestartReceiver.
 */
package com.vallenix.android.business.upgrade.hotfix;

import android.os.Handler;
import android.os.Looper;

import com.blankj.utilcode.util.ThreadUtils;
import com.tencent.tinker.lib.service.DefaultTinkerResultService;
import com.tencent.tinker.lib.service.PatchResult;
import com.tencent.tinker.lib.util.TinkerLog;
import com.tencent.tinker.lib.util.TinkerServiceInternals;

import java.io.File;

public class SampleResultService extends DefaultTinkerResultService {
    public final void killAppQuietly() {
        TinkerLog.i("Tinker.SampleResultService", "app is background now, i can kill quietly");
        // Kills this process's own pid one second later on the UI thread, rather than during the
        // current call.
        ThreadUtils.runOnUiThreadDelayed(() -> android.os.Process.killProcess(android.os.Process.myPid()), 1000L);
    }

    @Override
    public void onPatchResult(final PatchResult result) {
        // The listener is notified before the null check, so it can receive a null result.
        FBTinkerManager.PatchListener patchListener = FBTinkerManager.patchListener;
        if (patchListener != null) {
            patchListener.onPatchResult(result);
        }

        if (result == null) {
            TinkerLog.e("Tinker.SampleResultService", "SampleResultService received null result!!!!");
            return;
        }
        TinkerLog.i("Tinker.SampleResultService", "SampleResultService receive result: %s", result.toString());

        // kill the patch service process first
        TinkerServiceInternals.killTinkerPatchServiceProcess(getApplicationContext());

        // Reporting is posted to the main looper, while the rest of this method continues on the
        // current thread.
        new Handler(Looper.getMainLooper())
                .post(() -> {
                    if (result.isSuccess) {
                        TinkerReporter.reportApplySuccess(result.toString());
                    } else {
                        TinkerReporter.reportApplyFailure(result.toString());
                    }
                });

        if (result.isSuccess) {
            deleteRawPatchFile(new File(result.rawPatchFilePath));



            // checkIfNeedKill comes from the Tinker base service. A false result is logged as the
            // patch version already being installed, so no restart is scheduled.
            if (checkIfNeedKill(result)) {
                // When the manager is disabled, no restart is scheduled even though the patch
                // succeeded.
                if (FBTinkerManager.getInstance().getEnabled()) {
                    if (TinkerUtils.isAppInBackground()) {
                        TinkerLog.i("Tinker.SampleResultService", "it is in background, just restart process");
                        killAppQuietly();
                    } else {
                        TinkerLog.i("Tinker.SampleResultService", "tinker wait screen to restart process");
                        // The receiver registers itself in its constructor, so the new object does
                        // not need to be kept.
                        new TinkerUtils.RestartReceiver(getApplicationContext(), () -> killAppQuietly());
                    }
                }
            } else {
                TinkerLog.i("Tinker.SampleResultService", "I have already install the newly patch version!");
            }
        }
    }
}
