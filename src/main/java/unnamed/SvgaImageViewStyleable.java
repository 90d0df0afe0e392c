/*
 * Pairs an array of attribute identifiers with index constants. Each constant gives its
 * attribute's position within that array.
 */
package unnamed;

public abstract class SvgaImageViewStyleable {
   public static int SVGAImageView_antiAlias = 0;

   public static int SVGAImageView_autoPlay = 1;

   public static int SVGAImageView_clearsAfterDetached = 2;

   public static int SVGAImageView_clearsAfterStop = 3;

   public static int SVGAImageView_fillMode = 4;

   public static int SVGAImageView_loopCount = 5;

   public static int SVGAImageView_source = 6;

   /**
    * The index fields 0 through 6 point into this array by position, so reordering it breaks every
    * one of them.
    */
   public static int[] SVGAImageView = new int[]{
         2130968689,
         2130968699,
         2130968884,
         2130968885,
         2130969170,
         2130969488,
         2130969873
   };
}
