/*
 * Keeps one boolean flag in the essay.common.pref store that says whether crop tips stay hidden;
 * it reads false until hideCropTips sets it true.
 */
package unnamed

/**
 * 裁切 帮助
 */
abstract class CropTipPreferences {
    companion object {
        private const val KEY_NAME = "essay.common.pref"
        private const val KEY_PREFIX_DONT_SHOW_CROP_TIPS = "dont.show.crop.tips"

        /**
         * 是否不再显示裁切提示
         */
        @JvmStatic
        fun isCropTipHidden(): Boolean {
            return PreferenceStore.getValue(KEY_NAME, KEY_PREFIX_DONT_SHOW_CROP_TIPS, false)
        }

        @JvmStatic
        fun hideCropTips() {
            PreferenceStore.putValue(KEY_NAME, KEY_PREFIX_DONT_SHOW_CROP_TIPS, true)
        }
    }
}
