package app.res2;

// Style resource ids, named after their hexadecimal value.
public final class StyleRes
{
    /**
     * 0x7f150006 is 2132082694; the other ids follow the same rule.
     */
    public static int style_7f150006 = 2132082694;
    public static int style_7f15028b = 2132083339;
    public static int style_7f150297 = 2132083351;
    public static int style_7f150298 = 2132083352;
}
