/*
 * Holds string resource ids as mutable static ints, ascending as listed, with 0x7f140002 to
 * 0x7f140005 absent.
 */
package app.res2;

// String resource ids, named after their hexadecimal value.
public final class StringRes
{
    /**
     * Worked value: 0x7f140000 is 2132017152, so 0x7f140001 gives 2132017153.
     */
    public static int string_7f140001 = 2132017153;
    /**
     * From here to 0x7f140011 the ids are consecutive.
     */
    public static int string_7f140006 = 2132017158;
    public static int string_7f140007 = 2132017159;
    public static int string_7f140008 = 2132017160;
    public static int string_7f140009 = 2132017161;
    public static int string_7f14000a = 2132017162;
    public static int string_7f14000b = 2132017163;
    public static int string_7f14000c = 2132017164;
    public static int string_7f14000d = 2132017165;
    public static int string_7f14000e = 2132017166;
    public static int string_7f14000f = 2132017167;
    public static int string_7f140010 = 2132017168;
    public static int string_7f140011 = 2132017169;
}
