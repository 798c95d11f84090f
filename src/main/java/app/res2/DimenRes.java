/*
 * Holds dimension resource ids as mutable static ints in ascending order; 0x7f07029e, for example,
 * is 0x7f070000 (2131165184) plus 0x29e (670), giving 2131165854.
 */
package app.res2;

// Dimension resource ids, named after their hexadecimal value.
public final class DimenRes
{
    public static int dimen_7f07029e = 2131165854;
    public static int dimen_7f07029f = 2131165855;
    public static int dimen_7f0702ab = 2131165867;
    public static int dimen_7f0702ac = 2131165868;
    public static int dimen_7f0702cb = 2131165899;
    public static int dimen_7f0702cc = 2131165900;
    public static int dimen_7f0702d0 = 2131165904;
    public static int dimen_7f0702d1 = 2131165905;
    public static int dimen_7f0702d2 = 2131165906;
    /**
     * The ids jump here from 0x7f0702d2 to 0x7f07067a.
     */
    public static int dimen_7f07067a = 2131166842;
    public static int dimen_7f07067b = 2131166843;
    public static int dimen_7f07067d = 2131166845;
    public static int dimen_7f07067e = 2131166846;
}
