/*
 * Holds mutable int ids that share the upper half 0x7f0a and are laid out by name: each letter has
 * a plain form and forms with suffixes 0 to 7. Their values climb in eighteen runs: plain
 * lowercase, then plain capitals, then for each suffix from 0 to 7 the lowercase letters followed
 * by the capitals. This puts id_a at 0x0005 lowest and id_T7 at 0x04f6 highest. Descriptive names
 * such as ad_body or thumb_badge take some letter slots and carry that slot's value. The fields
 * are not final, so they are not compile-time constants: code that reads them sees the current
 * value at run time and cannot use them as switch case labels.
 */
package app.res;

public final class IdIds {
    /**
     * id_A at 0x0090 opens the plain capital run, 9 above id_z at 0x0087. A through F hold
     * consecutive values up to 0x0095.
     */
    public static int id_A = 0x7f0a0090;
    /**
     * id_A0 at 0x0119 is one above id_z0 at 0x0118, so the capital 0 run starts right where the
     * lowercase 0 run ends.
     */
    public static int id_A0 = 0x7f0a0119;
    /**
     * id_A1 at 0x01b6 is one above id_z1 at 0x01b5. A1 to C1 hold consecutive values, then id_D1
     * jumps to 0x01be.
     */
    public static int id_A1 = 0x7f0a01b6;
    /**
     * slide_image holds the A slot of the capital 2 run. id_B2 to id_D2 and then filter_thumb
     * follow it at 0x0229 to 0x022c.
     */
    public static int slide_image = 0x7f0a0228;
    /**
     * intro_ad_view and slide_ad_container take the A3 and B3 slots at 0x02d2 and 0x02d3, the two
     * lowest values of the capital 3 run.
     */
    public static int intro_ad_view = 0x7f0a02d2;
    /**
     * id_A4 at 0x0347 is one above id_z4 at 0x0346, which itself sits 14 above id_y4 at 0x0338.
     */
    public static int id_A4 = 0x7f0a0347;
    /**
     * id_A5 at 0x0402 is one above id_z5 at 0x0401, yet id_B5 is 10 higher at 0x040c. From id_J5
     * at 0x042a to id_Z5 at 0x043a, all 17 values are consecutive.
     */
    public static int id_A5 = 0x7f0a0402;
    /**
     * id_A6 at 0x0455 is one above id_z6 at 0x0454. Between id_A6 and id_T6 at 0x0469 only 0x0463
     * has no field, and after that id_U6 jumps to 0x0472.
     */
    public static int id_A6 = 0x7f0a0455;
    /**
     * The capital 7 run holds only A to T. After id_P7 at 0x04dc its steps widen, to id_Q7 at
     * 0x04e6 and then id_R7 at 0x04f2.
     */
    public static int id_A7 = 0x7f0a04c1;
    public static int id_B = 0x7f0a0091;
    public static int id_B0 = 0x7f0a011a;
    public static int id_B1 = 0x7f0a01b7;
    public static int id_B2 = 0x7f0a0229;
    public static int slide_ad_container = 0x7f0a02d3;
    public static int id_B4 = 0x7f0a0348;
    public static int id_B5 = 0x7f0a040c;
    public static int id_B6 = 0x7f0a0456;
    public static int id_B7 = 0x7f0a04c7;
    public static int id_C = 0x7f0a0092;
    public static int id_C0 = 0x7f0a011b;
    public static int id_C1 = 0x7f0a01b8;
    public static int id_C2 = 0x7f0a022a;
    public static int id_C3 = 0x7f0a02d4;
    public static int id_C4 = 0x7f0a034a;
    public static int id_C5 = 0x7f0a040d;
    public static int id_C6 = 0x7f0a0457;
    public static int id_C7 = 0x7f0a04c8;
    public static int id_D = 0x7f0a0093;
    /**
     * id_D0 jumps to 0x0121 from id_C0 at 0x011b, and id_E0 jumps again to 0x0129. From id_E0 to
     * id_N0 the values are consecutive up to 0x0132.
     */
    public static int id_D0 = 0x7f0a0121;
    public static int id_D1 = 0x7f0a01be;
    public static int id_D2 = 0x7f0a022b;
    public static int id_D3 = 0x7f0a02d6;
    public static int id_D4 = 0x7f0a034b;
    public static int id_D5 = 0x7f0a0411;
    public static int id_D6 = 0x7f0a0458;
    public static int id_D7 = 0x7f0a04c9;
    public static int id_E = 0x7f0a0094;
    public static int id_E0 = 0x7f0a0129;
    public static int id_E1 = 0x7f0a01bf;
    public static int filter_thumb = 0x7f0a022c;
    public static int id_E3 = 0x7f0a02d8;
    public static int id_E4 = 0x7f0a034d;
    public static int id_E5 = 0x7f0a0412;
    public static int id_E6 = 0x7f0a0459;
    public static int id_E7 = 0x7f0a04cc;
    public static int id_F = 0x7f0a0095;
    public static int id_F0 = 0x7f0a012a;
    public static int id_F1 = 0x7f0a01c0;
    public static int id_F2 = 0x7f0a022d;
    public static int id_F3 = 0x7f0a02da;
    public static int id_F4 = 0x7f0a0355;
    public static int id_F5 = 0x7f0a0413;
    public static int id_F6 = 0x7f0a045a;
    public static int id_F7 = 0x7f0a04cd;
    public static int id_G = 0x7f0a0098;
    public static int id_G0 = 0x7f0a012b;
    public static int id_G1 = 0x7f0a01c1;
    public static int id_G2 = 0x7f0a022e;
    public static int id_G3 = 0x7f0a02db;
    public static int id_G4 = 0x7f0a0358;
    public static int id_G5 = 0x7f0a0414;
    public static int id_G6 = 0x7f0a045b;
    public static int id_G7 = 0x7f0a04d2;
    public static int id_H = 0x7f0a009e;
    public static int id_H0 = 0x7f0a012c;
    public static int id_H1 = 0x7f0a01cb;
    public static int id_H2 = 0x7f0a0233;
    public static int id_H3 = 0x7f0a02dc;
    public static int id_H4 = 0x7f0a035c;
    public static int id_H5 = 0x7f0a0419;
    public static int id_H6 = 0x7f0a045c;
    public static int id_H7 = 0x7f0a04d3;
    public static int id_I = 0x7f0a009f;
    public static int id_I0 = 0x7f0a012d;
    public static int id_I1 = 0x7f0a01ce;
    public static int id_I2 = 0x7f0a0234;
    public static int id_I3 = 0x7f0a02e4;
    public static int id_I4 = 0x7f0a035d;
    public static int id_I5 = 0x7f0a041a;
    public static int id_I6 = 0x7f0a045d;
    public static int id_I7 = 0x7f0a04d4;
    public static int id_J = 0x7f0a00a0;
    public static int id_J0 = 0x7f0a012e;
    public static int id_J1 = 0x7f0a01d2;
    public static int id_J2 = 0x7f0a0235;
    public static int id_J3 = 0x7f0a02e5;
    public static int id_J4 = 0x7f0a0360;
    public static int id_J5 = 0x7f0a042a;
    public static int id_J6 = 0x7f0a045e;
    public static int id_J7 = 0x7f0a04d5;
    public static int id_K = 0x7f0a00a1;
    public static int id_K0 = 0x7f0a012f;
    public static int id_K1 = 0x7f0a01d3;
    public static int id_K2 = 0x7f0a0236;
    public static int id_K3 = 0x7f0a02e6;
    public static int id_K4 = 0x7f0a0361;
    public static int id_K5 = 0x7f0a042b;
    public static int id_K6 = 0x7f0a045f;
    public static int id_K7 = 0x7f0a04d6;
    public static int id_L = 0x7f0a00a2;
    public static int id_L0 = 0x7f0a0130;
    public static int id_L1 = 0x7f0a01d4;
    public static int id_L2 = 0x7f0a0237;
    public static int id_L3 = 0x7f0a02e7;
    public static int id_L4 = 0x7f0a0364;
    public static int id_L5 = 0x7f0a042c;
    public static int id_L6 = 0x7f0a0460;
    public static int id_L7 = 0x7f0a04d7;
    public static int id_M = 0x7f0a00a7;
    public static int id_M0 = 0x7f0a0131;
    public static int id_M1 = 0x7f0a01d5;
    public static int id_M2 = 0x7f0a0238;
    public static int id_M3 = 0x7f0a02e8;
    public static int id_M4 = 0x7f0a036d;
    public static int id_M5 = 0x7f0a042d;
    public static int id_M6 = 0x7f0a0461;
    public static int id_M7 = 0x7f0a04d8;
    /**
     * id_N at 0x00b6 is 15 above id_M at 0x00a7. In the plain capital run only id_Z, 18 above id_Y
     * at 0x00cf, is a wider step.
     */
    public static int id_N = 0x7f0a00b6;
    public static int id_N0 = 0x7f0a0132;
    public static int id_N1 = 0x7f0a01db;
    /**
     * adjust_back, adjust_compare, adjust_confirm, id_Q2, adjust_gpu_image, id_S2, category_image
     * and id_U2 hold the eight consecutive values 0x023f to 0x0246.
     */
    public static int adjust_back = 0x7f0a023f;
    public static int id_N3 = 0x7f0a02ec;
    public static int id_N4 = 0x7f0a036f;
    public static int id_N5 = 0x7f0a042e;
    public static int id_N6 = 0x7f0a0462;
    public static int id_N7 = 0x7f0a04d9;
    public static int id_O = 0x7f0a00b8;
    public static int id_O0 = 0x7f0a0134;
    public static int id_O1 = 0x7f0a01dc;
    public static int adjust_compare = 0x7f0a0240;
    public static int id_O3 = 0x7f0a02ed;
    public static int id_O4 = 0x7f0a0370;
    public static int id_O5 = 0x7f0a042f;
    public static int id_O6 = 0x7f0a0464;
    public static int id_O7 = 0x7f0a04da;
    /**
     * slide_card holds the plain capital P slot at 0x00ba, between id_O at 0x00b8 and id_Q at
     * 0x00bb.
     */
    public static int slide_card = 0x7f0a00ba;
    public static int id_P0 = 0x7f0a0135;
    /**
     * thumb_preview at 0x01dd and thumb_image at 0x01df sit in the P1 and R1 slots, with id_Q1 at
     * 0x01de between them.
     */
    public static int thumb_preview = 0x7f0a01dd;
    public static int adjust_confirm = 0x7f0a0241;
    /**
     * id_P3 at 0x02fe is 17 above id_O3 at 0x02ed, and id_T3 at 0x0316 is 21 above id_S3 at
     * 0x0301.
     */
    public static int id_P3 = 0x7f0a02fe;
    public static int id_P4 = 0x7f0a0371;
    public static int id_P5 = 0x7f0a0430;
    public static int id_P6 = 0x7f0a0465;
    public static int id_P7 = 0x7f0a04dc;
    public static int id_Q = 0x7f0a00bb;
    public static int id_Q0 = 0x7f0a0136;
    public static int id_Q1 = 0x7f0a01de;
    public static int id_Q2 = 0x7f0a0242;
    public static int id_Q3 = 0x7f0a02ff;
    public static int id_Q4 = 0x7f0a0373;
    public static int id_Q5 = 0x7f0a0431;
    public static int id_Q6 = 0x7f0a0466;
    public static int id_Q7 = 0x7f0a04e6;
    public static int id_R = 0x7f0a00bd;
    public static int id_R0 = 0x7f0a0137;
    public static int thumb_image = 0x7f0a01df;
    public static int adjust_gpu_image = 0x7f0a0243;
    public static int id_R3 = 0x7f0a0300;
    public static int id_R4 = 0x7f0a0374;
    public static int id_R5 = 0x7f0a0432;
    public static int id_R6 = 0x7f0a0467;
    public static int id_R7 = 0x7f0a04f2;
    public static int id_S = 0x7f0a00be;
    public static int id_S0 = 0x7f0a0138;
    public static int id_S1 = 0x7f0a01e2;
    public static int id_S2 = 0x7f0a0244;
    public static int id_S3 = 0x7f0a0301;
    public static int id_S4 = 0x7f0a0375;
    public static int id_S5 = 0x7f0a0433;
    public static int id_S6 = 0x7f0a0468;
    public static int id_S7 = 0x7f0a04f5;
    public static int id_T = 0x7f0a00c0;
    public static int id_T0 = 0x7f0a0139;
    /**
     * gif_shape_image takes the T1 slot at 0x01e7, 5 above id_S1 at 0x01e2 and one below id_U1 at
     * 0x01e8.
     */
    public static int gif_shape_image = 0x7f0a01e7;
    public static int category_image = 0x7f0a0245;
    public static int id_T3 = 0x7f0a0316;
    public static int id_T4 = 0x7f0a037f;
    public static int id_T5 = 0x7f0a0434;
    public static int id_T6 = 0x7f0a0469;
    public static int id_T7 = 0x7f0a04f6;
    public static int id_U = 0x7f0a00c1;
    public static int id_U0 = 0x7f0a013a;
    public static int id_U1 = 0x7f0a01e8;
    public static int id_U2 = 0x7f0a0246;
    public static int id_U3 = 0x7f0a0317;
    public static int id_U4 = 0x7f0a0382;
    public static int id_U5 = 0x7f0a0435;
    public static int id_U6 = 0x7f0a0472;
    public static int id_V = 0x7f0a00c2;
    public static int id_V0 = 0x7f0a013b;
    public static int id_V1 = 0x7f0a01f0;
    /**
     * thumb_badge at 0x0248 is two above id_U2 at 0x0246, so no field holds 0x0247. id_X2 then
     * jumps 9 past id_W2 to 0x0252.
     */
    public static int thumb_badge = 0x7f0a0248;
    public static int id_V3 = 0x7f0a031b;
    public static int id_V4 = 0x7f0a0383;
    public static int id_V5 = 0x7f0a0436;
    public static int id_V6 = 0x7f0a0473;
    public static int id_W = 0x7f0a00c3;
    public static int id_W0 = 0x7f0a013c;
    public static int id_W1 = 0x7f0a01f1;
    public static int id_W2 = 0x7f0a0249;
    public static int id_W3 = 0x7f0a031c;
    /**
     * category_background holds the W4 slot at 0x0384, one above id_V4 at 0x0383 and two below
     * id_X4 at 0x0386.
     */
    public static int category_background = 0x7f0a0384;
    public static int id_W5 = 0x7f0a0437;
    public static int id_W6 = 0x7f0a0474;
    public static int id_X = 0x7f0a00c9;
    public static int id_X0 = 0x7f0a013d;
    public static int id_X1 = 0x7f0a01f2;
    public static int id_X2 = 0x7f0a0252;
    public static int id_X3 = 0x7f0a031d;
    public static int id_X4 = 0x7f0a0386;
    public static int id_X5 = 0x7f0a0438;
    public static int id_X6 = 0x7f0a0475;
    public static int id_Y = 0x7f0a00cf;
    public static int id_Y0 = 0x7f0a013f;
    public static int id_Y1 = 0x7f0a01f3;
    public static int id_Y2 = 0x7f0a0253;
    public static int id_Y3 = 0x7f0a031e;
    public static int id_Y4 = 0x7f0a0389;
    public static int id_Y5 = 0x7f0a0439;
    public static int id_Y6 = 0x7f0a0479;
    public static int id_Z = 0x7f0a00e1;
    public static int id_Z0 = 0x7f0a0140;
    public static int id_Z1 = 0x7f0a01f4;
    public static int id_Z2 = 0x7f0a0254;
    public static int id_Z3 = 0x7f0a031f;
    public static int id_Z4 = 0x7f0a038b;
    public static int id_Z5 = 0x7f0a043a;
    public static int id_Z6 = 0x7f0a0481;
    /**
     * id_a at 0x0005 starts the plain lowercase run. a, b and c hold consecutive values, while the
     * step from id_f at 0x0019 to id_g at 0x0057 is 62.
     */
    public static int id_a = 0x7f0a0005;
    /**
     * id_a0 at 0x00e6 is 5 above id_Z at 0x00e1. c0 to h0 hold the consecutive values 0x00eb to
     * 0x00f0.
     */
    public static int id_a0 = 0x7f0a00e6;
    /**
     * thumb_selected holds the a1 slot at 0x0148, 8 above id_Z0 at 0x0140. From here on, each run
     * starts exactly one above the end of the run before it.
     */
    public static int thumb_selected = 0x7f0a0148;
    /**
     * Lowercase suffix 2 runs 0x01f5 to 0x0227, ending one below slide_image at 0x0228.
     */
    public static int id_a2 = 0x7f0a01f5;
    /**
     * Lowercase suffix 3 runs 0x0255 to 0x02d1, ending one below intro_ad_view at 0x02d2.
     */
    public static int id_a3 = 0x7f0a0255;
    /**
     * id_a4 at 0x0320 is one above id_Z3 at 0x031f, and a4 through y4 hold 25 consecutive values
     * up to 0x0338.
     */
    public static int id_a4 = 0x7f0a0320;
    /**
     * id_a5 at 0x038c is one above id_Z4 at 0x038b. adjust_list takes the b5 slot 6 higher, at
     * 0x0392, and from there b5 through i5 are consecutive up to 0x0399.
     */
    public static int id_a5 = 0x7f0a038c;
    /**
     * The lowercase 6 run, from id_a6 at 0x043b to id_z6 at 0x0454, is the only run whose 26
     * letters all hold consecutive values.
     */
    public static int id_a6 = 0x7f0a043b;
    /**
     * id_a7 at 0x0482 is one above id_Z6 at 0x0481. Later, g7 through r7 cover the consecutive
     * values 0x04a1 to 0x04ac.
     */
    public static int id_a7 = 0x7f0a0482;
    public static int id_b = 0x7f0a0006;
    public static int id_b0 = 0x7f0a00e9;
    public static int id_b1 = 0x7f0a0149;
    public static int id_b2 = 0x7f0a01f6;
    public static int id_b3 = 0x7f0a0256;
    public static int id_b4 = 0x7f0a0321;
    public static int adjust_list = 0x7f0a0392;
    public static int id_b6 = 0x7f0a043c;
    public static int id_b7 = 0x7f0a0485;
    public static int id_c = 0x7f0a0007;
    public static int id_c0 = 0x7f0a00eb;
    public static int id_c1 = 0x7f0a014f;
    public static int id_c2 = 0x7f0a01f8;
    public static int id_c3 = 0x7f0a0257;
    public static int id_c4 = 0x7f0a0322;
    public static int id_c5 = 0x7f0a0393;
    public static int id_c6 = 0x7f0a043d;
    public static int id_c7 = 0x7f0a0486;
    public static int id_d = 0x7f0a000d;
    public static int id_d0 = 0x7f0a00ec;
    public static int id_d1 = 0x7f0a015a;
    public static int id_d2 = 0x7f0a01ff;
    public static int id_d3 = 0x7f0a0258;
    public static int id_d4 = 0x7f0a0323;
    public static int id_d5 = 0x7f0a0394;
    public static int id_d6 = 0x7f0a043e;
    public static int id_d7 = 0x7f0a048e;
    public static int id_e = 0x7f0a000e;
    public static int id_e0 = 0x7f0a00ed;
    public static int id_e1 = 0x7f0a0169;
    public static int id_e2 = 0x7f0a0202;
    public static int id_e3 = 0x7f0a0259;
    public static int id_e4 = 0x7f0a0324;
    public static int id_e5 = 0x7f0a0395;
    public static int id_e6 = 0x7f0a043f;
    public static int id_e7 = 0x7f0a048f;
    public static int id_f = 0x7f0a0019;
    public static int id_f0 = 0x7f0a00ee;
    public static int id_f1 = 0x7f0a016a;
    public static int id_f2 = 0x7f0a0208;
    public static int id_f3 = 0x7f0a025b;
    public static int id_f4 = 0x7f0a0325;
    public static int id_f5 = 0x7f0a0396;
    public static int id_f6 = 0x7f0a0440;
    public static int id_f7 = 0x7f0a0493;
    public static int id_g = 0x7f0a0057;
    public static int id_g0 = 0x7f0a00ef;
    public static int id_g1 = 0x7f0a016b;
    public static int id_g2 = 0x7f0a0209;
    public static int id_g3 = 0x7f0a0262;
    public static int id_g4 = 0x7f0a0326;
    public static int id_g5 = 0x7f0a0397;
    public static int id_g6 = 0x7f0a0441;
    public static int id_g7 = 0x7f0a04a1;
    public static int id_h = 0x7f0a0058;
    public static int id_h0 = 0x7f0a00f0;
    public static int id_h1 = 0x7f0a016c;
    public static int id_h2 = 0x7f0a020a;
    public static int id_h3 = 0x7f0a0264;
    public static int id_h4 = 0x7f0a0327;
    public static int id_h5 = 0x7f0a0398;
    public static int id_h6 = 0x7f0a0442;
    public static int id_h7 = 0x7f0a04a2;
    public static int id_i = 0x7f0a0059;
    public static int id_i0 = 0x7f0a00f4;
    public static int id_i1 = 0x7f0a016d;
    public static int id_i2 = 0x7f0a020c;
    public static int id_i3 = 0x7f0a026c;
    public static int id_i4 = 0x7f0a0328;
    public static int id_i5 = 0x7f0a0399;
    public static int id_i6 = 0x7f0a0443;
    public static int id_i7 = 0x7f0a04a3;
    /**
     * ad_app_icon, ad_body, ad_call_to_action, ad_headline, ad_media and ad_stars fill the plain j
     * to o slots, from 0x005f to 0x0067. No field holds 0x0060, 0x0064 or 0x0066.
     */
    public static int ad_app_icon = 0x7f0a005f;
    public static int id_j0 = 0x7f0a00f9;
    public static int id_j1 = 0x7f0a016e;
    public static int id_j2 = 0x7f0a020d;
    public static int id_j3 = 0x7f0a026f;
    public static int id_j4 = 0x7f0a0329;
    public static int id_j5 = 0x7f0a039d;
    public static int id_j6 = 0x7f0a0444;
    public static int id_j7 = 0x7f0a04a4;
    public static int ad_body = 0x7f0a0061;
    public static int id_k0 = 0x7f0a00fa;
    public static int id_k1 = 0x7f0a016f;
    public static int id_k2 = 0x7f0a020e;
    public static int id_k3 = 0x7f0a0270;
    public static int id_k4 = 0x7f0a032a;
    public static int id_k5 = 0x7f0a039e;
    public static int id_k6 = 0x7f0a0445;
    public static int id_k7 = 0x7f0a04a5;
    public static int ad_call_to_action = 0x7f0a0062;
    public static int id_l0 = 0x7f0a0101;
    public static int id_l1 = 0x7f0a0170;
    public static int id_l2 = 0x7f0a020f;
    public static int id_l3 = 0x7f0a0271;
    public static int id_l4 = 0x7f0a032b;
    public static int id_l5 = 0x7f0a039f;
    public static int id_l6 = 0x7f0a0446;
    public static int id_l7 = 0x7f0a04a6;
    public static int ad_headline = 0x7f0a0063;
    public static int id_m0 = 0x7f0a0104;
    public static int id_m1 = 0x7f0a0171;
    public static int id_m2 = 0x7f0a0210;
    public static int id_m3 = 0x7f0a0272;
    public static int id_m4 = 0x7f0a032c;
    /**
     * id_m5 at 0x03c6 is 39 above id_l5 at 0x039f, the widest step in the lowercase 5 run before
     * id_u5.
     */
    public static int id_m5 = 0x7f0a03c6;
    public static int id_m6 = 0x7f0a0447;
    public static int id_m7 = 0x7f0a04a7;
    public static int ad_media = 0x7f0a0065;
    public static int id_n0 = 0x7f0a0105;
    public static int id_n1 = 0x7f0a0172;
    public static int id_n2 = 0x7f0a0211;
    public static int id_n3 = 0x7f0a0276;
    public static int id_n4 = 0x7f0a032d;
    public static int id_n5 = 0x7f0a03c7;
    public static int id_n6 = 0x7f0a0448;
    public static int id_n7 = 0x7f0a04a8;
    public static int ad_stars = 0x7f0a0067;
    public static int id_o0 = 0x7f0a0106;
    public static int id_o1 = 0x7f0a0173;
    public static int id_o2 = 0x7f0a0212;
    public static int id_o3 = 0x7f0a0277;
    public static int id_o4 = 0x7f0a032e;
    public static int id_o5 = 0x7f0a03c8;
    public static int id_o6 = 0x7f0a0449;
    public static int id_o7 = 0x7f0a04a9;
    public static int id_p = 0x7f0a006a;
    public static int id_p0 = 0x7f0a010b;
    public static int id_p1 = 0x7f0a0175;
    public static int id_p2 = 0x7f0a0213;
    public static int id_p3 = 0x7f0a027a;
    public static int id_p4 = 0x7f0a032f;
    public static int id_p5 = 0x7f0a03c9;
    public static int id_p6 = 0x7f0a044a;
    public static int id_p7 = 0x7f0a04aa;
    public static int id_q = 0x7f0a006b;
    /**
     * gif_card holds the q0 slot at 0x010c, one above id_p0 at 0x010b and three below id_r0 at
     * 0x010f.
     */
    public static int gif_card = 0x7f0a010c;
    public static int id_q1 = 0x7f0a0176;
    public static int id_q2 = 0x7f0a0214;
    public static int id_q3 = 0x7f0a027b;
    public static int id_q4 = 0x7f0a0330;
    public static int id_q5 = 0x7f0a03ca;
    public static int id_q6 = 0x7f0a044b;
    public static int id_q7 = 0x7f0a04ab;
    public static int id_r = 0x7f0a006c;
    public static int id_r0 = 0x7f0a010f;
    /**
     * id_r1 at 0x01aa is 52 above id_q1 at 0x0176, the largest step in the lowercase 1 run.
     */
    public static int id_r1 = 0x7f0a01aa;
    public static int id_r2 = 0x7f0a0215;
    public static int id_r3 = 0x7f0a0281;
    public static int id_r4 = 0x7f0a0331;
    public static int id_r5 = 0x7f0a03cc;
    public static int id_r6 = 0x7f0a044c;
    public static int id_r7 = 0x7f0a04ac;
    public static int id_s = 0x7f0a006d;
    public static int id_s0 = 0x7f0a0110;
    public static int id_s1 = 0x7f0a01ab;
    /**
     * adjust_panel_container takes the s2 slot at 0x0219, 4 above id_r2 at 0x0215 and one below
     * id_t2 at 0x021a.
     */
    public static int adjust_panel_container = 0x7f0a0219;
    public static int id_s3 = 0x7f0a0283;
    public static int id_s4 = 0x7f0a0332;
    /**
     * slide_shimmer holds the s5 slot at 0x03cf, three above id_r5 at 0x03cc and one below id_t5
     * at 0x03d0.
     */
    public static int slide_shimmer = 0x7f0a03cf;
    public static int id_s6 = 0x7f0a044d;
    /**
     * category_name, slide_loading_text and filter_label take the s7, v7 and y7 slots at 0x04ae,
     * 0x04b2 and 0x04b6, all inside the lowercase 7 run.
     */
    public static int category_name = 0x7f0a04ae;
    public static int id_t = 0x7f0a006f;
    public static int id_t0 = 0x7f0a0112;
    public static int id_t1 = 0x7f0a01ac;
    public static int id_t2 = 0x7f0a021a;
    public static int id_t3 = 0x7f0a0284;
    public static int id_t4 = 0x7f0a0333;
    public static int id_t5 = 0x7f0a03d0;
    public static int id_t6 = 0x7f0a044e;
    public static int id_t7 = 0x7f0a04b0;
    public static int id_u = 0x7f0a0071;
    public static int id_u0 = 0x7f0a0113;
    public static int id_u1 = 0x7f0a01af;
    public static int id_u2 = 0x7f0a0222;
    public static int id_u3 = 0x7f0a0286;
    public static int id_u4 = 0x7f0a0334;
    public static int id_u5 = 0x7f0a03e1;
    public static int id_u6 = 0x7f0a044f;
    public static int id_u7 = 0x7f0a04b1;
    public static int id_v = 0x7f0a0074;
    public static int id_v0 = 0x7f0a0114;
    public static int id_v1 = 0x7f0a01b0;
    public static int id_v2 = 0x7f0a0223;
    public static int id_v3 = 0x7f0a0287;
    public static int id_v4 = 0x7f0a0335;
    public static int id_v5 = 0x7f0a03fd;
    public static int id_v6 = 0x7f0a0450;
    public static int slide_loading_text = 0x7f0a04b2;
    public static int id_w = 0x7f0a0075;
    public static int id_w0 = 0x7f0a0115;
    public static int id_w1 = 0x7f0a01b1;
    public static int id_w2 = 0x7f0a0224;
    /**
     * category_card holds the w3 slot at 0x028a, three above id_v3 at 0x0287.
     */
    public static int category_card = 0x7f0a028a;
    public static int id_w4 = 0x7f0a0336;
    public static int id_w5 = 0x7f0a03fe;
    public static int id_w6 = 0x7f0a0451;
    public static int id_w7 = 0x7f0a04b4;
    public static int id_x = 0x7f0a0077;
    public static int id_x0 = 0x7f0a0116;
    public static int id_x1 = 0x7f0a01b2;
    public static int id_x2 = 0x7f0a0225;
    /**
     * x3 is 0x02cf after category_card at 0x028a, a gap of 69 indices.
     */
    public static int id_x3 = 0x7f0a02cf;
    public static int id_x4 = 0x7f0a0337;
    public static int id_x5 = 0x7f0a03ff;
    public static int id_x6 = 0x7f0a0452;
    public static int id_x7 = 0x7f0a04b5;
    /**
     * slide_loading takes the plain y slot at 0x0080, 9 above id_x at 0x0077 and 7 below id_z at
     * 0x0087.
     */
    public static int slide_loading = 0x7f0a0080;
    public static int id_y0 = 0x7f0a0117;
    public static int id_y1 = 0x7f0a01b4;
    /**
     * gif_image takes the y2 slot at 0x0226, with id_x2 at 0x0225 just below it and id_z2 at
     * 0x0227 just above.
     */
    public static int gif_image = 0x7f0a0226;
    public static int id_y3 = 0x7f0a02d0;
    public static int id_y4 = 0x7f0a0338;
    public static int id_y5 = 0x7f0a0400;
    public static int id_y6 = 0x7f0a0453;
    public static int filter_label = 0x7f0a04b6;
    public static int id_z = 0x7f0a0087;
    public static int id_z0 = 0x7f0a0118;
    public static int id_z1 = 0x7f0a01b5;
    public static int id_z2 = 0x7f0a0227;
    public static int id_z3 = 0x7f0a02d1;
    public static int id_z4 = 0x7f0a0346;
    public static int id_z5 = 0x7f0a0401;
    public static int id_z6 = 0x7f0a0454;
    /**
     * id_z7 at 0x04c0 is 10 above filter_label at 0x04b6 and ends the lowercase 7 run. id_A7
     * follows at 0x04c1.
     */
    public static int id_z7 = 0x7f0a04c0;
}
