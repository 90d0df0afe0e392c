/*
 * Table indexed by SVGAImageView.FillMode ordinal. Backward maps to 1, Forward to 2 and Clear to
 * 3, and any other mode stays 0, matching none of those numbers.
 */
package unnamed;

import com.opensource.svgaplayer.SVGAImageView;

public abstract class FillModeMap {
	public static final int[] $SwitchMap$com$opensource$svgaplayer$SVGAImageView$FillMode = new int[SVGAImageView.FillMode.values().length];

	static {
		$SwitchMap$com$opensource$svgaplayer$SVGAImageView$FillMode[SVGAImageView.FillMode.Backward.ordinal()] = 1;
		$SwitchMap$com$opensource$svgaplayer$SVGAImageView$FillMode[SVGAImageView.FillMode.Forward.ordinal()] = 2;
		$SwitchMap$com$opensource$svgaplayer$SVGAImageView$FillMode[SVGAImageView.FillMode.Clear.ordinal()] = 3;
	}
}
