/*
 * Holds mutable int ids that share the upper half 0x7f0d, in three value runs: plain lowercase
 * names from 0x001d, plain capitals from 0x0060, and lowercase with suffix 0 from 0x00eb.
 * Descriptive names such as item_thumbnail or native_ad_view occupy some letter slots and carry
 * those slots' values.
 */
package app.res;

/**
 * Every ID here uses type byte 0x0d, the layout type: these are layout ids, not strings. Fields
 * are ordered by name, so file order does not match value order.
 */
public final class StringIds {
    /**
     * string_A at 0x0060 is one above string_z at 0x005f, so the capital run picks up where the
     * plain lowercase run ends.
     */
    public static int string_A = 0x7f0d0060;
    public static int string_B = 0x7f0d0062;
    public static int string_C = 0x7f0d0063;
    public static int string_D = 0x7f0d0065;
    public static int string_E = 0x7f0d0068;
    public static int string_F = 0x7f0d006b;
    public static int string_G = 0x7f0d006e;
    public static int string_H = 0x7f0d006f;
    public static int string_I = 0x7f0d0070;
    /**
     * item_wish_gif, item_thumbnail, item_adjust_tool and item_shape_gif take the J, L, O and R
     * slots at 0x0071, 0x0074, 0x0079 and 0x007c, all inside the capital run.
     */
    public static int item_wish_gif = 0x7f0d0071;
    public static int string_K = 0x7f0d0072;
    public static int item_thumbnail = 0x7f0d0074;
    public static int string_M = 0x7f0d0075;
    public static int string_N = 0x7f0d0078;
    public static int item_adjust_tool = 0x7f0d0079;
    public static int string_P = 0x7f0d007a;
    public static int string_Q = 0x7f0d007b;
    public static int item_shape_gif = 0x7f0d007c;
    public static int string_S = 0x7f0d007d;
    public static int string_T = 0x7f0d0081;
    public static int string_U = 0x7f0d0085;
    public static int string_V = 0x7f0d0087;
    /**
     * W at 0x008f, X at 0x0096, Y at 0x00a6 and native_ad_view at 0x00c8 are spaced further apart
     * than the earlier capitals.
     */
    public static int string_W = 0x7f0d008f;
    public static int string_X = 0x7f0d0096;
    public static int string_Y = 0x7f0d00a6;
    public static int native_ad_view = 0x7f0d00c8;
    /**
     * activity_adjust_image stands in the plain a slot at 0x001d and holds the lowest value in the
     * class.
     */
    public static int activity_adjust_image = 0x7f0d001d;
    /**
     * Suffix 0 names run only from a0 to p0, at 0x00eb to 0x0104, the highest values here.
     * item_filter_frame, item_color_card, fragment_intro_slide and fragment_intro_ad fill its c,
     * d, f and i slots.
     */
    public static int string_a0 = 0x7f0d00eb;
    public static int string_b = 0x7f0d001f;
    public static int string_b0 = 0x7f0d00ec;
    public static int string_c = 0x7f0d0022;
    public static int item_filter_frame = 0x7f0d00ed;
    public static int string_d = 0x7f0d0023;
    public static int item_color_card = 0x7f0d00f1;
    public static int string_e = 0x7f0d0026;
    public static int string_e0 = 0x7f0d00f2;
    public static int string_f = 0x7f0d0027;
    public static int fragment_intro_slide = 0x7f0d00f8;
    public static int string_g = 0x7f0d0028;
    public static int string_g0 = 0x7f0d00f9;
    public static int string_h = 0x7f0d0029;
    public static int string_h0 = 0x7f0d00fa;
    public static int string_i = 0x7f0d002a;
    public static int fragment_intro_ad = 0x7f0d00fb;
    public static int string_j = 0x7f0d002b;
    public static int string_j0 = 0x7f0d00fd;
    public static int string_k = 0x7f0d002f;
    public static int string_k0 = 0x7f0d00fe;
    public static int string_l = 0x7f0d0030;
    public static int string_l0 = 0x7f0d0100;
    public static int string_m = 0x7f0d0033;
    public static int string_m0 = 0x7f0d0101;
    public static int string_n = 0x7f0d0034;
    public static int string_n0 = 0x7f0d0102;
    public static int string_o = 0x7f0d0035;
    public static int string_o0 = 0x7f0d0103;
    public static int string_p = 0x7f0d0036;
    public static int string_p0 = 0x7f0d0104;
    /**
     * string_q at 0x0047 is 17 above string_p at 0x0036, the widest step in the plain lowercase
     * run.
     */
    public static int string_q = 0x7f0d0047;
    public static int string_r = 0x7f0d0049;
    public static int string_s = 0x7f0d004a;
    public static int string_t = 0x7f0d004b;
    public static int string_u = 0x7f0d004c;
    public static int string_v = 0x7f0d004e;
    public static int string_w = 0x7f0d0050;
    public static int string_x = 0x7f0d0051;
    public static int string_y = 0x7f0d0052;
    public static int string_z = 0x7f0d005f;
}
