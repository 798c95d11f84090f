/*
 * Holds six mutable int ids under 0x7f12, ascending from 0x0000 to 0x0008, with no field at
 * 0x0002, 0x0003 or 0x0006.
 */
package app.res;

public final class StyleIds {
    public static int style_a = 0x7f120000;
    public static int style_b = 0x7f120001;
    public static int style_c = 0x7f120004;
    public static int style_d = 0x7f120005;
    public static int style_e = 0x7f120007;
    public static int style_f = 0x7f120008;
}
