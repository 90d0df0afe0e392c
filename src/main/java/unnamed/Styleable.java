/*
 * Copies the RuleView styleable array and the index of each of its attributes out of R into static
 * fields, so other code reads them through this class. The fields are not final, so each is set
 * once when the class is initialized and could be reassigned later.
 */
package unnamed;

/** Styleable arrays and attribute indices, read from R (they have no fixed numbers in the code). */
public final class Styleable {
    /**
     * Only the static fields are meant to be used; the private constructor stops instances from
     * being made.
     */
    private Styleable() {
    }

    /**
     * This array is passed when obtaining styled attributes, and each index field below picks one
     * entry of the resulting TypedArray.
     */
    public static int[] RuleView = R.styleable.RuleView;
    /**
     * Each index is a position within RuleView, so it is only valid against a TypedArray obtained
     * with that array.
     */
    public static int RuleView_bgColor = R.styleable.RuleView_bgColor;
    public static int RuleView_gradationColor = R.styleable.RuleView_gradationColor;
    /**
     * The gv_ attributes and the unprefixed ones belong to the same array. Use each name exactly
     * as R declares it.
     */
    public static int RuleView_gv_shortLineWidth = R.styleable.RuleView_gv_shortLineWidth;
    public static int RuleView_gv_shortGradationLen = R.styleable.RuleView_gv_shortGradationLen;
    public static int RuleView_gv_longLineWidth = R.styleable.RuleView_gv_longLineWidth;
    public static int RuleView_gv_longGradationLen = R.styleable.RuleView_gv_longGradationLen;
    public static int RuleView_gv_minValue = R.styleable.RuleView_gv_minValue;
    public static int RuleView_gv_maxValue = R.styleable.RuleView_gv_maxValue;
    public static int RuleView_gv_currentValue = R.styleable.RuleView_gv_currentValue;
    public static int RuleView_gv_gradationUnit = R.styleable.RuleView_gv_gradationUnit;
    public static int RuleView_gv_gradationGap = R.styleable.RuleView_gv_gradationGap;
    public static int RuleView_gv_numberPerCount = R.styleable.RuleView_gv_numberPerCount;
    public static int RuleView_textColor = R.styleable.RuleView_textColor;
    public static int RuleView_textSize = R.styleable.RuleView_textSize;
    public static int RuleView_gv_gradationNumberGap = R.styleable.RuleView_gv_gradationNumberGap;
    public static int RuleView_indicatorLineColor = R.styleable.RuleView_indicatorLineColor;
    public static int RuleView_indicatorLineWidth = R.styleable.RuleView_indicatorLineWidth;
    public static int RuleView_gv_indicatorLineLen = R.styleable.RuleView_gv_indicatorLineLen;
    public static int RuleView_indicatorTextSize = R.styleable.RuleView_indicatorTextSize;
    public static int RuleView_indicatorTextMarginTop = R.styleable.RuleView_indicatorTextMarginTop;
}
