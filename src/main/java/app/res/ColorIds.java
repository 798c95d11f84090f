/*
 * Holds thirteen mutable int ids under 0x7f06, listed in ascending value order from 0x002c to
 * 0x046e.
 */
package app.res;

public final class ColorIds {
    public static int color_a = 0x7f06002c;
    public static int color_b = 0x7f060049;
    public static int color_c = 0x7f06004e;
    public static int color_d = 0x7f060062;
    public static int color_e = 0x7f06008e;
    public static int color_f = 0x7f06008f;
    public static int color_g = 0x7f0600a0;
    public static int color_h = 0x7f0600a7;
    public static int color_i = 0x7f060440;
    public static int color_j = 0x7f06044e;
    public static int color_k = 0x7f06045b;
    /**
     * Sits between color_k at 0x045b and color_m at 0x046e, so like its neighbours it is placed in
     * value order.
     */
    public static int filter_selected_border = 0x7f060469;
    public static int color_m = 0x7f06046e;
}
