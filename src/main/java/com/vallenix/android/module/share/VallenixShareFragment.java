/*
 * Share dialog variant that lists channel 5 first and leaves out channel 3.
 */
package com.vallenix.android.module.share;

public class VallenixShareFragment extends ShareFragment {
    @Override
    public int[] getShareChannels() {
        return new int[] {5, 0, 1, 2, 4};
    }
}
