/*
 * Holds three mutable int ids under 0x7f07, listed in ascending value order.
 */
package app.res;

public final class DimenIds {
    public static int dimen_a = 0x7f0700de;
    public static int dimen_b = 0x7f070313;
    public static int dimen_c = 0x7f070658;
}
