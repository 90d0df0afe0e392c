package com.vallenix.android.setting.base.welcome;

import com.vallenix.android.common.data.BaseData;

/**
 * The user's chosen welcome audio as saved locally; audio id 0 is the "no audio" choice.
 */
public class SavedAudioInfo extends BaseData {
    private long activityId;
    private long audioId;

    public static SavedAudioInfo of(WelcomeAudioConfig config, WelcomeAudioGroup.WelcomeAudio audio) {
        SavedAudioInfo info = new SavedAudioInfo();
        info.activityId = config.getActivityId();
        info.audioId = audio == null ? 0 : audio.getAudioId();
        return info;
    }

    public long getAudioId() {
        return audioId;
    }
}
