/*
 * Holds view id resources as mutable static ints, ascending in the order listed, each equal in
 * decimal to the hexadecimal number in its name.
 */
package app.res2;

// View id resources, named after their hexadecimal value.
public final class IdRes
{
    /**
     * Worked value: 0x7f0a0047 is 0x7f0a0000 (2131361792) plus 0x47 (71), giving 2131361863; being
     * non-final, these ints are not compile-time constants and cannot be case labels in a switch.
     */
    public static int id_7f0a0047 = 2131361863;
    public static int id_7f0a0048 = 2131361864;
    public static int id_7f0a0049 = 2131361865;
    public static int id_7f0a004c = 2131361868;
    public static int id_7f0a004d = 2131361869;
    public static int id_7f0a004f = 2131361871;
    public static int id_7f0a0053 = 2131361875;
    public static int id_7f0a0055 = 2131361877;
    public static int id_7f0a0056 = 2131361878;
    public static int id_7f0a0076 = 2131361910;
    public static int id_7f0a00c6 = 2131361990;
    public static int id_7f0a00fb = 2131362043;
    public static int id_7f0a00fc = 2131362044;
    public static int id_7f0a0108 = 2131362056;
    public static int id_7f0a0109 = 2131362057;
    public static int id_7f0a011f = 2131362079;
    public static int id_7f0a015b = 2131362139;
    public static int id_7f0a01fb = 2131362299;
    public static int id_7f0a02a8 = 2131362472;
    public static int id_7f0a033c = 2131362620;
    public static int id_7f0a03a3 = 2131362723;
    public static int id_7f0a03a4 = 2131362724;
    /**
     * 0x7f0a03a3 to 0x7f0a03a5 are consecutive, but neighbours such as 0x7f0a03a6 have no field.
     */
    public static int id_7f0a03a5 = 2131362725;
    public static int id_7f0a03d1 = 2131362769;
    public static int id_7f0a03e8 = 2131362792;
    public static int id_7f0a03ed = 2131362797;
    public static int id_7f0a0415 = 2131362837;
    public static int id_7f0a046d = 2131362925;
    public static int id_7f0a046e = 2131362926;
    public static int id_7f0a0487 = 2131362951;
    public static int id_7f0a0488 = 2131362952;
    public static int id_7f0a048a = 2131362954;
    public static int id_7f0a0491 = 2131362961;
}
