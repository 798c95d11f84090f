/*
 * Holds 41 attribute resource ids as mutable static ints, listed in ascending order, each equal in
 * decimal to the hexadecimal number in its name; for example 0x7f040006 is 0x7f040000 (2130968576)
 * plus 6, giving 2130968582. Every one of these ids is also an element of
 * StyleableRes.attrs_01010057_127, so a value changed here no longer matches its entry there
 * unless both are changed.
 */
package app.res2;

// Attribute resource ids, named after their hexadecimal value.
public final class AttrRes
{
    /**
     * The fields are not final, so they are not compile-time constants: they are read at run time
     * and cannot serve as switch case labels.
     */
    public static int attr_7f040006 = 2130968582;
    public static int attr_7f040007 = 2130968583;
    /**
     * 0x7f040008 has no field, so the ids here are not consecutive and the next id cannot be
     * reached by adding one.
     */
    public static int attr_7f040009 = 2130968585;
    public static int attr_7f04000b = 2130968587;
    public static int attr_7f04000c = 2130968588;
    public static int attr_7f04000d = 2130968589;
    public static int attr_7f04000e = 2130968590;
    public static int attr_7f040010 = 2130968592;
    public static int attr_7f04001c = 2130968604;
    public static int attr_7f040020 = 2130968608;
    public static int attr_7f040023 = 2130968611;
    public static int attr_7f040024 = 2130968612;
    public static int attr_7f040034 = 2130968628;
    public static int attr_7f040035 = 2130968629;
    public static int attr_7f040036 = 2130968630;
    public static int attr_7f040058 = 2130968664;
    public static int attr_7f0400b9 = 2130968761;
    public static int attr_7f0400d6 = 2130968790;
    public static int attr_7f0400e1 = 2130968801;
    public static int attr_7f040119 = 2130968857;
    public static int attr_7f04011b = 2130968859;
    public static int attr_7f04011d = 2130968861;
    public static int attr_7f04011e = 2130968862;
    public static int attr_7f04011f = 2130968863;
    public static int attr_7f040139 = 2130968889;
    public static int attr_7f04015a = 2130968922;
    public static int attr_7f0401dc = 2130969052;
    public static int attr_7f0401f9 = 2130969081;
    public static int attr_7f040201 = 2130969089;
    public static int attr_7f0402b4 = 2130969268;
    public static int attr_7f040350 = 2130969424;
    public static int attr_7f040351 = 2130969425;
    public static int attr_7f040413 = 2130969619;
    public static int attr_7f040454 = 2130969684;
    public static int attr_7f040456 = 2130969686;
    public static int attr_7f040494 = 2130969748;
    public static int attr_7f0404f3 = 2130969843;
    public static int attr_7f04052f = 2130969903;
    public static int attr_7f040587 = 2130969991;
    public static int attr_7f0405cc = 2130970060;
    public static int attr_7f0405cd = 2130970061;
}
