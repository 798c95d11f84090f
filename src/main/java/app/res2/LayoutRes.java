/*
 * Holds layout resource ids as mutable static ints, listed in ascending order, each equal in
 * decimal to its hexadecimal name; not every id in the range has a field.
 */
package app.res2;

// Layout resource ids, named after their hexadecimal value.
public final class LayoutRes
{
    /**
     * The lowest entry is 0x7f0d0000 itself, 2131558400; the last field, 0x7f0d00ff, adds 255,
     * giving 2131558655.
     */
    public static int layout_7f0d0000 = 2131558400;
    public static int layout_7f0d0002 = 2131558402;
    public static int layout_7f0d0003 = 2131558403;
    public static int layout_7f0d0005 = 2131558405;
    public static int layout_7f0d000b = 2131558411;
    public static int layout_7f0d000c = 2131558412;
    public static int layout_7f0d000d = 2131558413;
    public static int layout_7f0d000e = 2131558414;
    public static int layout_7f0d000f = 2131558415;
    public static int layout_7f0d0010 = 2131558416;
    public static int layout_7f0d0011 = 2131558417;
    public static int layout_7f0d0012 = 2131558418;
    public static int layout_7f0d0013 = 2131558419;
    public static int layout_7f0d0015 = 2131558421;
    public static int layout_7f0d0016 = 2131558422;
    public static int layout_7f0d0017 = 2131558423;
    public static int layout_7f0d001b = 2131558427;
    public static int layout_7f0d00ff = 2131558655;
}
