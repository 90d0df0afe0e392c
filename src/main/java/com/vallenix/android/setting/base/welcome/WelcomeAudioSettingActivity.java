/*
 * Drives the welcome-audio choice screen. It fetches the activity config, then its audio groups,
 * marks the saved audio as selected, and builds the adapter with itself as listener. On a tap,
 * null stops playback, a downloading audio shows a toast, a downloaded one plays, and any other
 * starts a download. selectedAudio and playingAudio are compared by reference and drive every
 * row's state, so each change is followed by refreshItem on the affected rows.
 */
package com.vallenix.android.setting.base.welcome;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.downloader.FileMeta;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.exception.ApiRspContentException;
import com.vallenix.android.retrofit.observer.BaseRspObserver;
import com.vallenix.android.router.annotation.Route;
import com.vallenix.android.setting.base.databinding.SettingWelcomeAudioConfigActivityBinding;
import com.vallenix.android.viewbinding.ViewBinding;

import io.reactivex.ObservableSource;

import java.util.List;

import unnamed.DownloadCallback;
import unnamed.FileDownloader;
import unnamed.ArrayUtils2;
import unnamed.Session;
import unnamed.WelcomeAudioApi;

@Route("/setting/welcomeAudio")
public class WelcomeAudioSettingActivity extends BaseActivity implements WelcomeAudioListener {

    @ViewBinding
    SettingWelcomeAudioConfigActivityBinding binding;

    public List<WelcomeAudioGroup> groups;
    public WelcomeAudioConfig config;
    public long savedAudioId;
    public WelcomeAudioAdapter adapter;

    public WelcomeAudioGroup.WelcomeAudio selectedAudio = null;
    public WelcomeAudioGroup.WelcomeAudio playingAudio = null;

    public final FileDownloader downloader = new FileDownloader();

    /**
     * savedAudioId becomes 0 when nothing is saved. The first audio with a matching id becomes
     * selectedAudio; without a match it stays null and the no-audio row shows as selected.
     */
    public final void findSavedAudio() {
        SavedAudioInfo lastInfo = WelcomeAudioManager.getSavedInfo();
        savedAudioId = lastInfo == null ? 0 : lastInfo.getAudioId();
        if (config == null || ArrayUtils2.isEmpty(groups)) {
            return;
        }

        for (WelcomeAudioGroup group : groups) {
            List<WelcomeAudioGroup.WelcomeAudio> list = group.getAudioList();
            if (ArrayUtils2.isEmpty(list)) {
                continue;
            }

            for (WelcomeAudioGroup.WelcomeAudio audio : list) {
                if (audio.getAudioId() == savedAudioId) {
                    // 找到上次保存的音频
                    selectedAudio = audio;
                    return;
                }
            }
        }
    }

    /**
     * Second step of the chain in onCreate. An activity id of 0 throws ApiRspContentException
     * instead of loading groups, and config is stored only after that check.
     */
    public final ObservableSource<BaseRsp<List<WelcomeAudioGroup>>> requestConfig(
            BaseRsp<WelcomeAudioConfig> rsp
    ) throws ApiRspContentException {
        WelcomeAudioConfig data = rsp.getDataWhenSuccess();
        if (data.getActivityId() == 0) {
            throw new ApiRspContentException(-1, "");
        }
        config = data;
        return WelcomeAudioApi.getInstance().getAudioGroups(data.getActivityId());
    }

    public final void onPlaybackCompleted(MediaPlayer mp) {
        stopPlayback();
    }

    public final void onBackClick(View view) {
        onBackPressed();
    }

    public final void refreshItem(WelcomeAudioGroup.WelcomeAudio audio) {
        if (adapter != null) {
            adapter.refreshAudio(audio);
        }
    }

    /**
     * Playback requires the audio to still be the selection, not already playing, and cached on
     * disk. The download callback relies on the first guard, so a finished download does not play
     * after the user picked another row.
     */
    public final void playAudio(WelcomeAudioGroup.WelcomeAudio audio) {
        if (audio != selectedAudio) {
            // 只播放当前选中的音频
            return;
        }

        if (audio == playingAudio) {
            // 正在播放中，无需再度播放
            return;
        }

        if (!WelcomeAudioManager.isAudioCached(audio.getAudioId())) {
            // 未下载的，不应该出现播放
            return;
        }

        // playingAudio is updated before both refreshes, so the old row rebinds as stopped and the
        // new one as playing.
        WelcomeAudioGroup.WelcomeAudio lastPlaying = playingAudio;
        playingAudio = audio;
        if (lastPlaying != null) {
            refreshItem(lastPlaying);
        }
        refreshItem(audio);
        WelcomeAudioManager.getInstance().play(audio.getAudioId(), this::onPlaybackCompleted);
    }

    public final void setupAudioList() {
        binding.back.setOnClickListener(this::onBackClick);
        if (config == null || ArrayUtils2.isEmpty(groups)) {
            binding.emptyTip.setVisibility(View.VISIBLE);
            binding.audioList.setVisibility(View.GONE);
        } else {
            binding.emptyTip.setVisibility(View.GONE);
            binding.audioList.setVisibility(View.VISIBLE);
            adapter = new WelcomeAudioAdapter(config, groups, this);
            binding.audioList.setAdapter(adapter);
            adapter.decorateRecyclerView(binding.audioList);
        }
    }

    /**
     * Ids are compared with 0 standing for no audio, so choosing none when none was saved counts
     * as no change. Only a real change is saved, reported with the old and new ids, and returned
     * with RESULT_OK and the teacher name.
     */
    public final void saveSelection() {
        if (config == null || ArrayUtils2.isEmpty(groups)) {
            return;
        }

        long selectedId = selectedAudio == null ? 0 : selectedAudio.getAudioId();
        if (selectedId == savedAudioId) {
            // 关闭页面时，没有变更的，不触发相关埋点或操作
            return;
        }

        WelcomeAudioManager.saveSelection(config, selectedAudio);

        // 存储起来后，上报到服务端。上报不影响返回功能
        WelcomeAudioApi.getInstance().reportSelection(config.getActivityId(), savedAudioId, selectedId)
                .subscribe();

        Intent data = new Intent();
        // 把选中的名字返回到上一页，未选中时返回空串
        String audioName = selectedAudio != null ? selectedAudio.getTeacherName() : "";
        data.putExtra("result_audio_name", audioName);
        setResult(Activity.RESULT_OK, data);
    }

    public final void stopPlayback() {
        if (playingAudio != null) {
            // playingAudio is cleared before the refresh, so the rebound row reads as not playing.
            WelcomeAudioGroup.WelcomeAudio lastPlaying = playingAudio;
            playingAudio = null;
            refreshItem(lastPlaying);
        }
        WelcomeAudioManager.getInstance().stop();
    }

    @Override
    public boolean isPlaying(WelcomeAudioGroup.WelcomeAudio audio) {
        return audio == playingAudio;
    }

    /**
     * Download state is keyed by the audio URL together with the target file path.
     */
    @Override
    public boolean isDownloading(WelcomeAudioGroup.WelcomeAudio audio) {
        String url = audio.getAudioUrl();
        String fileName = WelcomeAudioManager.getAudioPath(audio.getAudioId());
        return downloader.isDownloading(url, fileName);
    }

    @Override
    public boolean isDownloaded(WelcomeAudioGroup.WelcomeAudio audio) {
        // A partly written file may already be non-empty, so a running download is ruled out
        // before the cache check.
        return !isDownloading(audio) && WelcomeAudioManager.isAudioCached(audio.getAudioId());
    }

    @Override
    public void onBackPressed() {
        // 上报和存储音频操作
        saveSelection();
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // A loading dialog covers the screen while the config and the groups load one after the
        // other. onAfterRequest then dismisses it and builds the list from whatever was stored.
        super.onCreate(savedInstanceState);
        // 这里加loading屏蔽住，等加载完后再展示页面
        dialogManager.showLoading(this, "");
        // 初始化请求列表数据
        WelcomeAudioApi.getInstance().getConfig()
                .flatMap(this::requestConfig)
                .subscribe(new BaseRspObserver<List<WelcomeAudioGroup>>() {
                    @Override
                    public void onData2(List<WelcomeAudioGroup> data) {
                        groups = data;
                    }

                    @Override
                    public void onAfterRequest() {
                        dialogManager.dismissLoadingDialog();
                        // 初始化完成，找到保存的数据
                        findSavedAudio();
                        // 渲染UI列表
                        setupAudioList();
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The shared player is stopped directly here; stopPlayback in onStop has already cleared
        // playingAudio.
        WelcomeAudioManager.getInstance().stop();
    }

    @Override
    public void onStop() {
        super.onStop();
        // 退出停止音频播放
        stopPlayback();
    }

    @Override
    public void onAudioSelected(WelcomeAudioGroup.WelcomeAudio audio) {
        // selectedAudio is set before the branches so playAudio's selection guard passes.
        // Afterwards the old and new rows are both refreshed, and a null on either side refreshes
        // the no-audio row.
        WelcomeAudioGroup.WelcomeAudio lastSelected = selectedAudio;
        selectedAudio = audio;

        if (audio == null) {
            stopPlayback();
        } else if (isDownloading(audio)) {
            // 提示用户正在下载
            ToastUtils.showShort("正在下载");
        } else if (isDownloaded(audio)) {
            // 直接播放
            playAudio(audio);
        } else {
            startDownload(audio);
        }
        refreshItem(lastSelected);
        refreshItem(audio);
    }

    @Override
    public boolean isSelected(WelcomeAudioGroup.WelcomeAudio audio) {
        return audio == selectedAudio;
    }

    public final void startDownload(WelcomeAudioGroup.WelcomeAudio audio) {
        String url = audio.getAudioUrl();
        long audioId = audio.getAudioId();
        String fileName = WelcomeAudioManager.getAudioPath(audioId);
        // The download writes to the same id-named path that isAudioCached and playAudio read.
        FileMeta meta = new FileMeta(url, String.valueOf(audioId),
                System.currentTimeMillis(), "");
        downloader.download(url, fileName, meta, new DownloadCallback() {
            @Override
            public void onSuccess() {
                // 先刷新界面，UI图标，再触发播放
                refreshItem(audio);
                playAudio(audio);
            }

            @Override
            public void onFailed(Session session) {
                ToastUtils.showShort(audio.getTeacherName() + "下载失败");
            }
        });
        // Refreshing once the download has started lets the row rebind with the downloading state.
        refreshItem(audio);
    }
}
