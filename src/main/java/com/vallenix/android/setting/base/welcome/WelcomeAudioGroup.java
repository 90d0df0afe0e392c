package com.vallenix.android.setting.base.welcome;

import com.vallenix.android.common.data.BaseData;

import java.util.List;

/**
 * One subject's audios of a welcome-audio activity.
 */
public class WelcomeAudioGroup extends BaseData {
    private String groupName;
    private List<WelcomeAudio> audioList;

    public String getGroupName() {
        return groupName;
    }

    public List<WelcomeAudio> getAudioList() {
        return audioList;
    }

    /**
     * A teacher's greeting: the audio file's url and the teacher shown with it.
     */
    public static class WelcomeAudio extends BaseData {
        private long audioId;
        private String audioUrl;
        private String teacherName;
        private String teacherPicUrl;

        public long getAudioId() {
            return audioId;
        }

        public String getAudioUrl() {
            return audioUrl;
        }

        public String getTeacherName() {
            return teacherName;
        }

        public String getTeacherPicUrl() {
            return teacherPicUrl;
        }
    }
}
