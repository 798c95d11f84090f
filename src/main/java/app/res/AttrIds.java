/*
 * Holds four mutable int ids under 0x7f01, spaced two apart from 0x0032 to 0x0038.
 */
package app.res;

public final class AttrIds {
    public static int attr_a = 0x7f010032;
    public static int attr_b = 0x7f010034;
    public static int attr_c = 0x7f010036;
    public static int attr_d = 0x7f010038;
}
