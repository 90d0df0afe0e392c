/*
 * Keeps welcome audio files on disk, one per audio id, and stores each user's chosen audio in a
 * preference file. It plays a stored file through one MediaPlayer that belongs to the shared
 * instance, is created on the first play and is reused afterwards.
 */
package com.vallenix.android.setting.base.welcome;

import android.media.AudioAttributes;
import android.media.MediaPlayer;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.Utils;

import java.io.File;
import java.io.IOException;

import unnamed.IdentityCodeProvider;
import unnamed.PreferenceStore;

public class WelcomeAudioManager {

    public static final String welcomeDir = Utils.getApp().getFilesDir() +
            "/setting/welcome";

    /**
     * Creates the directory if needed on every call, so paths built from it point into an existing
     * folder.
     */
    public static File getWelcomeDir() {
        File file = new File(welcomeDir);
        FileUtils.createOrExistsDir(file);
        return file;
    }

    /**
     * The file name is just the id: audio 42 maps to the welcome directory plus a separator plus
     * 42.
     */
    public static String getAudioPath(long audioId) {
        return getWelcomeDir() + File.separator + audioId;
    }

    public static WelcomeAudioManager getInstance() {
        return Holder.get();
    }

    public static SavedAudioInfo getSavedInfo() {
        return (SavedAudioInfo) PreferenceStore.getObject("com.vallenix.android.module.setting_base.sp",
                getAudioKey(), SavedAudioInfo.class);
    }

    public static boolean isAudioCached(long audioId) {
        // 文件存在且非空
        File file = new File(getAudioPath(audioId));
        // A zero-length file counts as not cached, so an empty leftover file does not pass as a
        // finished download.
        return FileUtils.isFileExists(file) && FileUtils.getLength(file) > 0;
    }

    public static String getLastPlayKey() {
        // 按用户ID区分
        return "wel_last_play_" + getUserId();
    }

    public static void saveSelection(WelcomeAudioConfig config,
                                     WelcomeAudioGroup.WelcomeAudio audio) {
        // Saving a new choice also resets this user's last-play value to 0 before storing the new
        // info.
        PreferenceStore.put("com.vallenix.android.module.setting_base.sp",
                getLastPlayKey(), 0L);
        PreferenceStore.put("com.vallenix.android.module.setting_base.sp",
                getAudioKey(), SavedAudioInfo.of(config, audio));
    }

    public static String getAudioKey() {
        // 按用户ID区分
        return "wel_audio_" + getUserId();
    }

    public static long getUserId() {
        return IdentityCodeProvider.getInstance().getUserId();
    }

    public MediaPlayer player;

    public void play(long audioId, MediaPlayer.OnCompletionListener completionListener) {
        if (player == null) {
            player = new MediaPlayer();
        }
        try {
            // 停止前先移除完成监听，避免停止时触发回调
            player.setOnCompletionListener(null);
            // stop ends by resetting the player to its idle state, which setDataSource needs
            // before a new file can be loaded.
            stop();

            // play需要的是文件地址
            player.setDataSource(getAudioPath(audioId));
            // 播放监听播放结束事件
            player.setOnCompletionListener(completionListener);

            AudioAttributes audioAttributes = new AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .build();
            player.setAudioAttributes(audioAttributes);

            // prepare loads synchronously on the calling thread. An IOException from here or from
            // setDataSource is only printed, and nothing plays.
            player.prepare();
            player.start();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void stop() {
        if (player == null) {
            return;
        }

        // stop throws IllegalStateException in states where stopping is invalid. That is
        // swallowed, so reset runs after every stop attempt.
        try {
            player.stop();
        } catch (Throwable t) {
            // ignore the ex.
        }
        player.reset();
    }

    public abstract static class Holder {
        public static final WelcomeAudioManager instance = new WelcomeAudioManager();

        public static WelcomeAudioManager get() {
            return instance;
        }
    }
}
