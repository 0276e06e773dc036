/*
 * Declares constant int arrays of attribute ids, each built from framework android.R.attr
 * constants, literal numeric ids, or both. The class only holds data and nothing in it reads the
 * arrays. final fixes each array reference but not its contents, so any code can overwrite an
 * entry and every other reader sees the change.
 */
package unnamed;

/**
 * Final, with only static fields and no instance members.
 */
public final class AttributeIds {

    /**
     * 27 literal ids and no framework constants; eight of them, such as 2130772235, 2130772162 and
     * 2130772189, also appear in textLayoutAttrs as separate copies, so editing one array leaves
     * the other unchanged.
     */
    public static final int[] itemAttrs = new int[]{
            2130772235, 2130772092, 2130772094, 2130772269, 2130772270, 2130772214, 2130772243,
            2130772217, 2130772096, 2130772162, 2130772073, 2130772017, 2130772019, 2130772018, 2130772068, 2130772095,
            2130772194, 2130772100, 2130772193, 2130772104, 2130772093, 2130772066, 2130772063, 2130772064, 2130772065,
            2130772084, 2130772189};

    /**
     * One entry, the framework layout_gravity attribute.
     */
    public static final int[] backgroundAttrs = new int[]{android.R.attr.layout_gravity};
    /**
     * One entry, the framework minWidth attribute.
     */
    public static final int[] textColorAttrs = new int[]{android.R.attr.minWidth};
    /**
     * Zero-length, so it has no entries that could be overwritten.
     */
    public static final int[] emptyAttrs = new int[0];

    /**
     * Six literal ids; all but the last, 2130772049, also appear in itemAttrs.
     */
    public static final int[] toolbarAttrs = new int[]{
            2130772092, 2130772243, 2130772217, 2130772017, 2130772018, 2130772049};
    public static final int[] sliderAttrs = new int[]{2130772101, 2130772086};
    public static final int[] tabAttrs = new int[]{2130772001, 2130772002, 2130772003};
    /**
     * The framework layout attribute first, then five literal ids.
     */
    public static final int[] popupAttrs = new int[]{
            android.R.attr.layout, 2130772028, 2130772154, 2130772175, 2130772206, 2130772153};
    public static final int[] checkableAttrs = new int[]{android.R.attr.textAppearance, 2130772223};
    public static final int[] buttonAttrs = new int[]{2130772174, 2130772191, 2130772207};
    public static final int[] seekBarAttrs = new int[]{
            2130772046, 2130772044, 2130772045, 2130772047};
    /**
     * Eleven literal ids and no framework constants.
     */
    public static final int[] drawerAttrs = new int[]{
            2130772008, 2130772149, 2130772070, 2130772102, 2130772256, 2130772150, 2130772009,
            2130772186, 2130772187, 2130772185, 2130772184};
    public static final int[] spinnerAttrs = new int[]{android.R.attr.button, 2130772031, 2130772288};
    public static final int[] cardAttrs = new int[]{2130772289, 2130772087, 2130772014, 2130772015, 2130772099};
    public static final int[] ratingAttrs = new int[]{2130772267};
    public static final int[] switchAttrs = new int[]{
            2130772052, 2130772208, 2130772077, 2130772090, 2130772012, 2130772013, 2130772021,
            2130772233};
    /**
     * Five framework attributes (gravity, orientation, baselineAligned, baselineAlignedChildIndex,
     * weightSum) followed by four literal ids; 2130772073 also appears in itemAttrs.
     */
    public static final int[] textAppearanceAttrs = new int[]{
            android.R.attr.gravity, android.R.attr.orientation, android.R.attr.baselineAligned,
            android.R.attr.baselineAlignedChildIndex, android.R.attr.weightSum, 2130772073, 2130772173, 2130772291,
            2130772075};
    /**
     * Four framework layout parameters: layout_gravity, layout_width, layout_height and
     * layout_weight.
     */
    public static final int[] viewAttrs = new int[]{
            android.R.attr.layout_gravity, android.R.attr.layout_width, android.R.attr.layout_height,
            android.R.attr.layout_weight};
    /**
     * The two framework drop-down offsets, horizontal then vertical.
     */
    public static final int[] marginAttrs = new int[]{android.R.attr.dropDownHorizontalOffset,
            android.R.attr.dropDownVerticalOffset};

    public static final int[] progressAttrs = new int[]{
            2130772292, 2130772098, 2130772043};

    /**
     * Seventeen literal ids and no framework constants.
     */
    public static final int[] fontAttrs = new int[]{
            2130772164, 2130772036, 2130772037, 2130772038, 2130772039, 2130772040, 2130772161,
            2130772247, 2130772249, 2130772250, 2130772251, 2130772252, 2130772253, 2130772254, 2130772268, 2130772248,
            2130772010};

    /**
     * Six framework attributes; all but checkableBehavior also appear in dialogAttrs.
     */
    public static final int[] listAttrs = new int[]{
            android.R.attr.enabled, android.R.attr.id, android.R.attr.visible, android.R.attr.menuCategory,
            android.R.attr.orderInCategory, android.R.attr.checkableBehavior};
    /**
     * Thirteen framework attributes, from icon through onClick, then four literal ids.
     */
    public static final int[] dialogAttrs = new int[]{
            android.R.attr.icon, android.R.attr.enabled, android.R.attr.id, android.R.attr.checked,
            android.R.attr.visible, android.R.attr.menuCategory, android.R.attr.orderInCategory, android.R.attr.title,
            android.R.attr.titleCondensed, android.R.attr.alphabeticShortcut, android.R.attr.numericShortcut,
            android.R.attr.checkable, android.R.attr.onClick, 2130772293, 2130771980, 2130771999, 2130771998};
    /**
     * Seven framework attributes followed by the single literal 2130772192.
     */
    public static final int[] imageAttrs = new int[]{
            android.R.attr.windowAnimationStyle, android.R.attr.itemTextAppearance, android.R.attr.horizontalDivider,
            android.R.attr.verticalDivider, android.R.attr.headerBackground, android.R.attr.itemBackground,
            android.R.attr.itemIconDisabledAlpha, 2130772192};
    public static final int[] labelAttrs = new int[]{android.R.attr.popupBackground, 2130772178};
    public static final int[] iconAttrs = new int[]{2130772212};

    /**
     * Four framework attributes (focusable, maxWidth, inputType, imeOptions) followed by thirteen
     * literal ids.
     */
    public static final int[] tableAttrs = new int[]{
            android.R.attr.focusable, android.R.attr.maxWidth, android.R.attr.inputType, android.R.attr.imeOptions,
            2130772105, 2130772097, 2130772196,
            2130772069, 2130772048, 2130772091, 2130772201, 2130772200, 2130772255, 2130772061, 2130772218, 2130772195,
            2130772213};
    public static final int[] dimensionAttrs = new int[]{2130772299, 2130772300, 2130772199};
    public static final int[] checkedTextAttrs = new int[]{
            android.R.attr.popupBackground, android.R.attr.prompt, android.R.attr.dropDownWidth, 2130772189};
    /**
     * The framework textOn, textOff and thumb attributes, then seven literal ids.
     */
    public static final int[] radioAttrs = new int[]{
            android.R.attr.textOn, android.R.attr.textOff, android.R.attr.thumb, 2130772246, 2130772234, 2130772222,
            2130772219,
            2130772220, 2130772211, 2130772205};
    public static final int[] editTextAttrs = new int[]{
            android.R.attr.textSize, android.R.attr.typeface, android.R.attr.textStyle, android.R.attr.textColor,
            2130772223};
    /**
     * The framework windowIsFloating and windowAnimationStyle attributes, then more than a hundred
     * literal ids that are not in ascending order.
     */
    public static final int[] themeAttrs = new int[]{
            android.R.attr.windowIsFloating, android.R.attr.windowAnimationStyle, 2130772257, 2130772266, 2130772258,
            2130772259, 2130772262,
            2130772261, 2130772263, 2130772260, 2130772264, 2130772265, 2130771974, 2130771973, 2130771975, 2130771996,
            2130771997, 2130771970, 2130771972, 2130771971, 2130771976, 2130771977, 2130772278, 2130771968, 2130771969,
            2130771981, 2130771982, 2130771994, 2130771984, 2130771983, 2130771993, 2130771985, 2130771987, 2130771986,
            2130771989, 2130771991, 2130771992, 2130771988, 2130771995, 2130771990, 2130772224, 2130772229, 2130772072,
            2130772071, 2130772152, 2130771979, 2130772080, 2130772209, 2130772094, 2130771978, 2130772027, 2130772023,
            2130772203, 2130772204, 2130772022, 2130772076, 2130772074, 2130772000, 2130772245, 2130772244, 2130772188,
            2130772190, 2130772082, 2130772081, 2130772228, 2130772227, 2130772231, 2130772202, 2130772156, 2130772158,
            2130772157, 2130772159, 2130772160, 2130772079, 2130772155, 2130772225, 2130772226, 2130772181, 2130772183,
            2130772182, 2130772151, 2130772058, 2130772059, 2130772053, 2130772057, 2130772055, 2130772056, 2130772054,
            2130772060, 2130772067, 2130772006, 2130772004, 2130772005, 2130772007, 2130772230, 2130772026, 2130772024,
            2130772025, 2130772016, 2130772029, 2130772030, 2130772041, 2130772042, 2130772083, 2130772197, 2130772198,
            2130772210, 2130772221};
    /**
     * Framework gravity and minHeight, then 23 literal ids, the first eight of which are shared
     * with itemAttrs.
     */
    public static final int[] textLayoutAttrs = new int[]{
            android.R.attr.gravity, android.R.attr.minHeight, 2130772235, 2130772214, 2130772162, 2130772066,
            2130772063,
            2130772064, 2130772065, 2130772189, 2130772241, 2130772215, 2130772240, 2130772238, 2130772237, 2130772239,
            2130772236, 2130772172, 2130772051, 2130772050, 2130772177, 2130772176, 2130772163, 2130772242, 2130772216};
    public static final int[] legendAttrs = new int[]{android.R.attr.theme, android.R.attr.focusable, 2130772180,
            2130772179, 2130772232};
    public static final int[] searchAttrs = new int[]{android.R.attr.background, 2130772020, 2130772307};
    /**
     * Three framework attributes: id, layout and inflatedId.
     */
    public static final int[] linesAttrs = new int[]{android.R.attr.id, android.R.attr.layout,
            android.R.attr.inflatedId};
    public static final int[] optionAttrs = new int[]{2130772011, 2130772085, 2130772089, 2130772088};
    /**
     * Eleven literal ids and no framework constants.
     */
    public static final int[] levelAttrs = new int[]{
            2130772033, 2130772035, 2130772034, 2130772032, 2130772171, 2130772168, 2130772165,
            2130772167, 2130772166, 2130772170, 2130772169};
}
