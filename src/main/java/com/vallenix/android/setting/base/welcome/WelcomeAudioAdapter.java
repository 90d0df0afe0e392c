/*
 * Turns a welcome-audio config and its audio groups into one flat list of rows and shows it in a
 * RecyclerView. Each row is an AudioUIData tagged with a type code, and that code picks the view
 * holder, the bind method, and the spacing or divider the decoration draws. Selection, download
 * and playback state are not stored here. Holders ask the WelcomeAudioListener on each bind, so a
 * change shows only after refreshAudio notifies the matching rows.
 */
package com.vallenix.android.setting.base.welcome;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SpanUtils;
import com.bumptech.glide.request.RequestOptions;
import com.vallenix.android.common.data.BaseData;
import com.vallenix.android.setting.base.databinding.SettingWelcomeAudioConfigAudioItemBinding;
import com.vallenix.android.setting.base.databinding.SettingWelcomeAudioConfigSelectNonItemBinding;
import com.vallenix.android.setting.base.databinding.SettingWelcomeAudioConfigSubjectHeaderBinding;
import com.vallenix.android.setting.base.databinding.SettingWelcomeAudioConfigSummaryHeaderBinding;

import java.util.ArrayList;
import java.util.List;

import unnamed.BindingViewHolder;
import unnamed.DateFormatter;
import unnamed.DensityUtils;
import unnamed.DimenIds;
import unnamed.DrawableIds2;

public class WelcomeAudioAdapter extends RecyclerView.Adapter {

    /**
     * Flattened rows built once in the constructor. RecyclerView positions index straight into
     * this list.
     */
    public final List<AudioUIData> items;
    /**
     * Handed to every audio and no-audio holder at bind time, both to read state and to receive
     * taps.
     */
    public final WelcomeAudioListener listener;

    /**
     * Row order is fixed: position 0 is the summary header, position 1 the no-audio row, then each
     * group's subject header followed by its audios. For example, groups of 2 and 3 audios give 2
     * + (1 + 2) + (1 + 3) = 9 rows.
     */
    public WelcomeAudioAdapter(WelcomeAudioConfig config, List<WelcomeAudioGroup> groups, WelcomeAudioListener listener) {
        List<AudioUIData> uiList = new ArrayList<>();
        uiList.add(AudioUIData.summaryHeader(config));
        uiList.add(AudioUIData.nonAudio());
        for (WelcomeAudioGroup group : groups) {
            uiList.add(AudioUIData.subjectHeader(group.getGroupName()));
            for (WelcomeAudioGroup.WelcomeAudio audio : group.getAudioList()) {
                uiList.add(AudioUIData.audioItem(audio));
            }
        }
        this.items = uiList;
        this.listener = listener;
    }

    /**
     * The decoration looks up row types through this adapter's getItemViewType, so the
     * RecyclerView passed in must be the one this adapter is set on.
     */
    public void decorateRecyclerView(RecyclerView recyclerView) {
        // A zero change duration lets notifyItemChanged from refreshAudio rebind rows without a
        // change animation.
        if (recyclerView.getItemAnimator() != null) {
            recyclerView.getItemAnimator().setChangeDuration(0);
        }
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {

            public final Paint paint = new Paint();

            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int position = parent.getChildAdapterPosition(view);
                int viewType = getItemViewType(position);
                switch (viewType) {
                    case 1998:
                        // 学科标题
                        outRect.top = DensityUtils.dp2px(5);
                        break;
                    case 2000:
                        // 不选择音频
                        outRect.top = -DensityUtils.dp2px(30);
                        break;
                    default:
                        outRect.top = 0;
                        break;
                }
            }

            @Override
            public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
                super.onDraw(c, parent, state);

                paint.setColor(0xFFF2F2F5);

                final int childCount = parent.getChildCount();
                // The divider's left inset is the item padding minus 5 dp, and the right edge is
                // inset by the same amount from the parent's width.
                final int mLeft = parent.getResources().getDimensionPixelSize(DimenIds.welcome_audio_config_item_padding)
                        - DensityUtils.dp2px(5);
                for (int i = 0; i < childCount; i++) {
                    final View child = parent.getChildAt(i);

                    int position = parent.getChildAdapterPosition(child);
                    int viewType = getItemViewType(position);
                    // Dividers go only between two consecutive audio rows, so none is drawn above
                    // the first audio under a subject header. The position > 0 check keeps the
                    // previous-row lookup in range.
                    if (position > 0 && viewType == 1999 && getItemViewType(position - 1) == 1999) {
                        // 相邻两个音频项之间画分隔线
                        final int mTop = child.getTop() - DensityUtils.dp2px(0.5f);
                        final int mRight = parent.getWidth() - mLeft;
                        final int mBottom = child.getTop();
                        c.drawRect(mLeft, mTop, mRight, mBottom, paint);
                    }
                }
            }
        });
    }

    /**
     * Matches by reference, not by id, and notifies every matching row. The no-audio row holds a
     * null audio, so passing null refreshes it; headers also hold null but are excluded by the
     * type test.
     */
    public void refreshAudio(WelcomeAudioGroup.WelcomeAudio welcomeAudio) {
        for (int i = 0; i < items.size(); i++) {
            AudioUIData data = items.get(i);
            if ((AudioUIData.getType(data) == 1999 || AudioUIData.getType(data) == 2000)
                    && AudioUIData.getWelcomeAudio(data) == welcomeAudio) {
                notifyItemChanged(i);
            }
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return AudioUIData.getType(items.get(position));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AudioUIData data = items.get(position);
        if (holder instanceof SummaryHeaderViewHolder) {
            ((SummaryHeaderViewHolder) holder).bindSummary(AudioUIData.getConfig(data));
        } else if (holder instanceof SubjectHeaderViewHolder) {
            ((SubjectHeaderViewHolder) holder).bindSubject(AudioUIData.getSubjectName(data));
        } else if (holder instanceof NonAudioViewHolder) {
            ((NonAudioViewHolder) holder).bindNonAudio(listener);
        } else if (holder instanceof AudioItemViewHolder) {
            ((AudioItemViewHolder) holder).bindAudio(AudioUIData.getWelcomeAudio(data), listener);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any type other than 1997, 1998 or 2000 falls through to an audio item holder.
        if (viewType == 1997) {
            return new SummaryHeaderViewHolder(parent);
        } else if (viewType == 1998) {
            return new SubjectHeaderViewHolder(parent);
        } else if (viewType == 2000) {
            return new NonAudioViewHolder(parent);
        } else {
            return new AudioItemViewHolder(parent);
        }
    }

    /**
     * RecyclerView需要的列表数据
     */
    public static class AudioUIData extends BaseData {
        // Type:
        // 1997: 顶部文案
        // 1998: 学科标题
        // 1999: 音频
        // 2000: 不选择音频
        private final int type;
        /**
         * Each factory below sets only the field for its type and leaves the others null: config
         * for 1997, subjectName for 1998, welcomeAudio for 1999, and none for 2000.
         */
        private final WelcomeAudioConfig config;
        private final String subjectName;
        private final WelcomeAudioGroup.WelcomeAudio welcomeAudio;

        private AudioUIData(int type, WelcomeAudioConfig config, String subjectName, WelcomeAudioGroup.WelcomeAudio welcomeAudio) {
            this.type = type;
            this.config = config;
            this.subjectName = subjectName;
            this.welcomeAudio = welcomeAudio;
        }

        public static WelcomeAudioConfig getConfig(AudioUIData data) {
            return data.config;
        }

        public static AudioUIData audioItem(WelcomeAudioGroup.WelcomeAudio audio) {
            return new AudioUIData(1999, null, null, audio);
        }

        public static String getSubjectName(AudioUIData data) {
            return data.subjectName;
        }

        public static int getType(AudioUIData data) {
            return data.type;
        }

        public static AudioUIData subjectHeader(String subjectName) {
            return new AudioUIData(1998, null, subjectName, null);
        }

        public static AudioUIData summaryHeader(WelcomeAudioConfig config) {
            return new AudioUIData(1997, config, null, null);
        }

        public static AudioUIData nonAudio() {
            return new AudioUIData(2000, null, null, null);
        }

        public static WelcomeAudioGroup.WelcomeAudio getWelcomeAudio(AudioUIData data) {
            return data.welcomeAudio;
        }
    }

    public static class AudioItemViewHolder extends BindingViewHolder<SettingWelcomeAudioConfigAudioItemBinding, AudioUIData> {

        public AudioItemViewHolder(ViewGroup parent) {
            super(parent, SettingWelcomeAudioConfigAudioItemBinding.class);
        }

        /**
         * Spins the view around its own center (mode 1 is relative-to-self, pivot 0.5, 0.5) once
         * per 800 ms at a linear rate, without end, until clearAnimation runs on a later bind. The
         * post defers the start until the view is laid out.
         */
        public final void startLoadingAnimation(View view) {
            RotateAnimation rotateAnimation = new RotateAnimation(0f, 360f, 1, 0.5f, 1, 0.5f);
            rotateAnimation.setDuration(800L);
            rotateAnimation.setInterpolator(new LinearInterpolator());
            rotateAnimation.setRepeatCount(ValueAnimator.INFINITE);
            view.setAnimation(rotateAnimation);
            view.post(() -> view.startAnimation(rotateAnimation));
        }

        public void bindAudio(WelcomeAudioGroup.WelcomeAudio audio, WelcomeAudioListener listener) {
            // Glide loads the teacher picture with a circular crop and shows the default avatar
            // both while loading and on failure.
            com.bumptech.glide.Glide.with(binding.audioImg)
                    .load(audio.getTeacherPicUrl())
                    .apply(new RequestOptions().circleCrop()
                            .placeholder(DrawableIds2.user_avatar_default)
                            .error(DrawableIds2.user_avatar_default))
                    .into(binding.audioImg);
            binding.audioName.setText(audio.getTeacherName());

            // A selected row gets a selected checkbox and a bold name. Unselected rows return to
            // the default typeface, which matters for recycled views.
            boolean isSelected = listener.isSelected(audio);
            binding.checkbox.setSelected(isSelected);
            binding.audioName.setSelected(isSelected);
            binding.audioName.setTypeface(isSelected ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);

            // While downloading, the state icon spins. Otherwise its animation is cleared, so a
            // recycled view stops spinning.
            if (listener.isDownloading(audio)) {
                binding.downloadStateIcon.setImageResource(DrawableIds2.setting_welcome_audio_config_downloading);
                startLoadingAnimation(binding.downloadStateIcon);
            } else {
                binding.downloadStateIcon.setImageResource(DrawableIds2.setting_welcome_audio_config_downloaded);
                binding.downloadStateIcon.clearAnimation();
            }

            // Once downloaded, the state icon is hidden and the finished text is shown, so the
            // icon is visible only while the file is not yet cached.
            boolean isDownloaded = listener.isDownloaded(audio);
            binding.downloadStateIcon.setVisibility(isDownloaded ? View.GONE : View.VISIBLE);
            binding.downloadFinishText.setVisibility(isDownloaded ? View.VISIBLE : View.GONE);

            if (listener.isPlaying(audio)) {
                binding.audioPlayingSvga.setVisibility(View.VISIBLE);
                binding.audioPlayingSvga.post(binding.audioPlayingSvga::startAnimation);
            } else {
                // INVISIBLE rather than GONE keeps the indicator's space, so the row layout does
                // not shift when playback starts or stops.
                binding.audioPlayingSvga.setVisibility(View.INVISIBLE);
            }

            // The click listener is replaced on each bind, so a recycled holder reports the audio
            // it now shows.
            binding.getRoot().setOnClickListener(v -> listener.onAudioSelected(audio));
        }
    }

    public static class NonAudioViewHolder extends BindingViewHolder<SettingWelcomeAudioConfigSelectNonItemBinding, AudioUIData> {

        public NonAudioViewHolder(ViewGroup parent) {
            super(parent, SettingWelcomeAudioConfigSelectNonItemBinding.class);
        }

        /**
         * Null stands for the no-audio choice. The row is selected when the listener's selection
         * is null, and a tap reports null as the new selection.
         */
        public void bindNonAudio(WelcomeAudioListener listener) {
            boolean isSelected = listener.isSelected(null);
            binding.checkbox.setSelected(isSelected);
            binding.audioName.setSelected(isSelected);
            binding.getRoot().setOnClickListener(v -> listener.onAudioSelected(null));
        }
    }

    public static class SubjectHeaderViewHolder extends BindingViewHolder<SettingWelcomeAudioConfigSubjectHeaderBinding, AudioUIData> {

        public SubjectHeaderViewHolder(ViewGroup parent) {
            super(parent, SettingWelcomeAudioConfigSubjectHeaderBinding.class);
        }

        public void bindSubject(String subject) {
            binding.subjectTitle.setText(subject);
        }
    }

    public static class SummaryHeaderViewHolder extends BindingViewHolder<SettingWelcomeAudioConfigSummaryHeaderBinding, AudioUIData> {

        public SummaryHeaderViewHolder(ViewGroup parent) {
            super(parent, SettingWelcomeAudioConfigSummaryHeaderBinding.class);
        }

        public void bindSummary(WelcomeAudioConfig config) {
            // Start and end times are formatted as year.month.day and joined with a dash.
            // SpanUtils gives the label and the date range separate foreground colors.
            String dateString = DateFormatter.format(config.getStartTime(), "yyyy.MM.dd")
                    + " - " + DateFormatter.format(config.getEndTime(), "yyyy.MM.dd");
            CharSequence summary = new SpanUtils()
                    .append("活动周期：").setForegroundColor(0xFF586E8C)
                    .append(dateString).setForegroundColor(0xFFFF8700)
                    .create();
            binding.time.setText(summary);
        }
    }
}
