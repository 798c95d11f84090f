/*
 * Holds mutable int ids that share the upper half 0x7f08. The fields are not final, so they are
 * not compile-time constants: code that reads them gets the current value at run time and cannot
 * use them as switch case labels. Fields are ordered by name, but their values climb in five runs:
 * plain lowercase names, then capitals together with the ic_adjust_ names, then lowercase with
 * suffix 0, capitals with suffix 0, and lowercase with suffix 1.
 */
package app.res;

public final class DrawableIds {
    /**
     * drawable_A at 0x015f is one above drawable_z at 0x015e, so the capital run starts right
     * where the plain lowercase run stops.
     */
    public static int drawable_A = 0x7f08015f;
    public static int drawable_A0 = 0x7f080243;
    public static int drawable_B = 0x7f080162;
    public static int drawable_B0 = 0x7f080244;
    /**
     * ic_adjust_brightness at 0x0168 falls between drawable_B at 0x0162 and drawable_D at 0x0170.
     * Every other ic_adjust_ value also lies inside the capital run, which ends with
     * ic_adjust_white_balance at 0x01c8.
     */
    public static int ic_adjust_brightness = 0x7f080168;
    public static int drawable_C0 = 0x7f080245;
    public static int drawable_D = 0x7f080170;
    public static int drawable_D0 = 0x7f080246;
    public static int drawable_E = 0x7f080171;
    public static int drawable_E0 = 0x7f080247;
    public static int ic_adjust_contrast = 0x7f08017b;
    public static int drawable_F0 = 0x7f080248;
    public static int drawable_G = 0x7f08017f;
    public static int drawable_G0 = 0x7f080249;
    public static int drawable_H = 0x7f080181;
    public static int drawable_H0 = 0x7f08024a;
    public static int drawable_I = 0x7f08018a;
    public static int drawable_I0 = 0x7f08024b;
    public static int ic_adjust_hue = 0x7f080192;
    public static int drawable_J0 = 0x7f08024c;
    public static int drawable_K = 0x7f0801a2;
    public static int drawable_K0 = 0x7f08024d;
    public static int drawable_L = 0x7f0801a7;
    public static int drawable_L0 = 0x7f08024e;
    public static int drawable_M = 0x7f0801a8;
    public static int drawable_M0 = 0x7f08024f;
    /**
     * ic_adjust_saturation at 0x01b0, ic_adjust_sharpen at 0x01b5 and ic_adjust_vibrance at 0x01b6
     * all lie between drawable_M at 0x01a8 and drawable_Q at 0x01b7.
     */
    public static int ic_adjust_saturation = 0x7f0801b0;
    public static int drawable_N0 = 0x7f080250;
    public static int ic_adjust_sharpen = 0x7f0801b5;
    public static int drawable_O0 = 0x7f080251;
    public static int ic_adjust_vibrance = 0x7f0801b6;
    public static int drawable_P0 = 0x7f080252;
    public static int drawable_Q = 0x7f0801b7;
    /**
     * drawable_A0 through drawable_P0 hold consecutive values up to 0x0252. From drawable_Q0 at
     * 0x0255 the steps widen, for example from drawable_R0 at 0x0256 to drawable_S0 at 0x025f.
     */
    public static int drawable_Q0 = 0x7f080255;
    public static int drawable_R = 0x7f0801b8;
    public static int drawable_R0 = 0x7f080256;
    public static int drawable_S = 0x7f0801b9;
    public static int drawable_S0 = 0x7f08025f;
    public static int drawable_T = 0x7f0801ba;
    public static int drawable_T0 = 0x7f080260;
    public static int ic_adjust_highlight_shadow = 0x7f0801be;
    public static int drawable_U0 = 0x7f080263;
    public static int drawable_V = 0x7f0801c3;
    public static int drawable_V0 = 0x7f080265;
    /**
     * ic_adjust_exposure, ic_adjust_rgb, ic_adjust_vignette and ic_adjust_white_balance take the
     * four consecutive values 0x01c5 to 0x01c8, starting two above drawable_V at 0x01c3.
     */
    public static int ic_adjust_exposure = 0x7f0801c5;
    public static int drawable_W0 = 0x7f080266;
    public static int ic_adjust_rgb = 0x7f0801c6;
    public static int drawable_X0 = 0x7f080267;
    public static int ic_adjust_vignette = 0x7f0801c7;
    public static int drawable_Y0 = 0x7f080268;
    public static int ic_adjust_white_balance = 0x7f0801c8;
    public static int drawable_Z0 = 0x7f080269;
    /**
     * drawable_a at 0x0042 is the lowest value in the class. The plain lowercase run climbs
     * unevenly from here, and its first step, to drawable_b at 0x0099, is 87.
     */
    public static int drawable_a = 0x7f080042;
    /**
     * Lowercase names with suffix 0 hold 0x01cb through 0x0242, which sit between
     * ic_adjust_white_balance at 0x01c8 and capital A0 at 0x0243.
     */
    public static int drawable_a0 = 0x7f0801cb;
    /**
     * Suffix 1 exists only for a to f, at 0x026a to 0x0271, the highest values in the class. No
     * field holds 0x026d or 0x0270.
     */
    public static int drawable_a1 = 0x7f08026a;
    public static int drawable_b = 0x7f080099;
    public static int drawable_b0 = 0x7f0801cc;
    public static int drawable_b1 = 0x7f08026b;
    public static int drawable_c = 0x7f08009c;
    public static int drawable_c0 = 0x7f0801cd;
    public static int drawable_c1 = 0x7f08026c;
    public static int drawable_d = 0x7f08009d;
    public static int drawable_d0 = 0x7f0801ce;
    public static int drawable_d1 = 0x7f08026e;
    public static int drawable_e = 0x7f08009e;
    public static int drawable_e0 = 0x7f0801cf;
    public static int drawable_e1 = 0x7f08026f;
    public static int drawable_f = 0x7f08009f;
    public static int drawable_f0 = 0x7f0801d0;
    public static int drawable_f1 = 0x7f080271;
    public static int drawable_g = 0x7f0800ac;
    public static int drawable_g0 = 0x7f0801d1;
    public static int drawable_h = 0x7f0800b0;
    public static int drawable_h0 = 0x7f0801d2;
    public static int drawable_i = 0x7f0800b1;
    public static int drawable_i0 = 0x7f0801d3;
    public static int drawable_j = 0x7f0800bf;
    public static int drawable_j0 = 0x7f0801d4;
    public static int drawable_k = 0x7f0800c9;
    public static int drawable_k0 = 0x7f0801d5;
    public static int drawable_l = 0x7f0800ca;
    public static int drawable_l0 = 0x7f0801d6;
    public static int drawable_m = 0x7f0800e2;
    /**
     * drawable_a0 to drawable_l0 hold consecutive values, and so do drawable_m0 to drawable_q0, at
     * 0x01de to 0x01e2. No field holds 0x01d7 to 0x01dd.
     */
    public static int drawable_m0 = 0x7f0801de;
    public static int drawable_n = 0x7f0800e3;
    public static int drawable_n0 = 0x7f0801df;
    public static int drawable_o = 0x7f0800e4;
    public static int drawable_o0 = 0x7f0801e0;
    public static int drawable_p = 0x7f0800e5;
    public static int drawable_p0 = 0x7f0801e1;
    public static int drawable_q = 0x7f0800f1;
    public static int drawable_q0 = 0x7f0801e2;
    public static int drawable_r = 0x7f080145;
    /**
     * drawable_r0 at 0x0227 is 69 above drawable_q0 at 0x01e2, the widest step in the lowercase
     * suffix 0 run.
     */
    public static int drawable_r0 = 0x7f080227;
    public static int drawable_s = 0x7f080146;
    public static int drawable_s0 = 0x7f080230;
    public static int drawable_t = 0x7f080147;
    public static int drawable_t0 = 0x7f08023a;
    public static int drawable_u = 0x7f080148;
    public static int drawable_u0 = 0x7f08023b;
    public static int drawable_v = 0x7f080149;
    public static int drawable_v0 = 0x7f08023c;
    public static int drawable_w = 0x7f08014c;
    public static int drawable_w0 = 0x7f08023d;
    public static int drawable_x = 0x7f08014f;
    public static int drawable_x0 = 0x7f08023e;
    public static int drawable_y = 0x7f080151;
    public static int drawable_y0 = 0x7f080241;
    public static int drawable_z = 0x7f08015e;
    public static int drawable_z0 = 0x7f080242;
}
