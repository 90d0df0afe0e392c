/*
 * Response observer for a Boolean result: on true it replays the saved audio id without a
 * completion listener, and on error it prints the throwable. Both public fields must be set first.
 */
package com.vallenix.android.setting.base.welcome;

import com.vallenix.android.retrofit.observer.BaseRspObserver;

class WelcomeAudioManager$1 extends BaseRspObserver<Boolean> {
    public SavedAudioInfo savedInfo;
    public WelcomeAudioManager manager;

    @Override
    public void handleError(int code, Throwable throwable) {
        throwable.printStackTrace();
    }

    @Override
    public void onData2(Boolean isDownloaded) {
        if (isDownloaded) {
            manager.play(savedInfo.getAudioId(), null);
        }
    }
}
