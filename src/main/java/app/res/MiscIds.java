/*
 * Holds one mutable int id, 0x7f100000, which is index zero under 0x7f10.
 */
package app.res;

public final class MiscIds {
    public static int misc_a = 0x7f100000;
}
