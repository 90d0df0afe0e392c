/*
 * Rows read each audio's play, download and selection state through these methods and report taps.
 * The selection calls take null for the no-audio row.
 */
package com.vallenix.android.setting.base.welcome;

public interface WelcomeAudioListener {

    boolean isPlaying(WelcomeAudioGroup.WelcomeAudio audio);

    boolean isDownloading(WelcomeAudioGroup.WelcomeAudio audio);

    boolean isDownloaded(WelcomeAudioGroup.WelcomeAudio audio);

    void onAudioSelected(WelcomeAudioGroup.WelcomeAudio audio);

    boolean isSelected(WelcomeAudioGroup.WelcomeAudio audio);
}
