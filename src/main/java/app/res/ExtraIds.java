/*
 * Holds one mutable int id, 0x7f130000, which is index zero under 0x7f13.
 */
package app.res;

public final class ExtraIds {
    public static int extra_a = 0x7f130000;
}
