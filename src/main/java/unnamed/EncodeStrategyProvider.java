package unnamed;

import com.bumptech.glide.load.EncodeStrategy;

/**
 * Adds one method to hq that picks an EncodeStrategy per options.
 */
public interface EncodeStrategyProvider extends hq {
  /**
   * Returns the {@link EncodeStrategy} to use for the given options.
   */
  EncodeStrategy getEncodeStrategy(eU options);
}
