/*
 * Declares two option keys with defaults: the decode format set to DecodeFormat.DEFAULT, and
 * animation disabling set to false.
 */
package unnamed;

import com.bumptech.glide.load.DecodeFormat;

public abstract class GifOptions {
   public static final OptionKey decodeFormat = OptionKey.of("com.bumptech.glide.load.resource.gif.GifOptions.DecodeFormat", DecodeFormat.DEFAULT);
   public static final OptionKey disableAnimation = OptionKey.of("com.bumptech.glide.load.resource.gif.GifOptions.DisableAnimation", false);
}
