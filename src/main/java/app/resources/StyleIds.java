/*
 * Holds style resource identifiers under type byte 0x15; each field names a style entry by ID, and
 * its name repeats the value in hex.
 */
package app.resources;

public final class StyleIds {
	/**
	 * Worked check: 0x7f15048c = 2130706432 + 0x150000 (1376256) + 0x48c (1164) = 2132083852.
	 */
	public static int style_7f15048c=2132083852;
	public static int style_7f150498=2132083864;
	public static int style_7f15049e=2132083870;
	/**
	 * 0x49a comes after 0x49e, so even the first run is not strictly ascending.
	 */
	public static int style_7f15049a=2132083866;
	public static int style_7f15049f=2132083871;
	public static int style_7f1504a4=2132083876;
	public static int style_7f1504a5=2132083877;
	public static int style_7f1504a8=2132083880;
	public static int style_7f1504ac=2132083884;
	public static int style_7f1504ad=2132083885;
	public static int style_7f1504d0=2132083920;
	public static int style_7f1504d1=2132083921;
	public static int style_7f1504e6=2132083942;
	public static int style_7f1504e8=2132083944;
	public static int style_7f1504f0=2132083952;
	/**
	 * A second run begins here at 0x12e and climbs to 0x484, which is below the first run's start
	 * at 0x48c.
	 */
	public static int style_7f15012e=2132082990;
	public static int style_7f150178=2132083064;
	public static int style_7f1501e1=2132083169;
	public static int style_7f150210=2132083216;
	public static int style_7f150262=2132083298;
	public static int style_7f150263=2132083299;
	public static int style_7f150268=2132083304;
	public static int style_7f150269=2132083305;
	public static int style_7f15026a=2132083306;
	public static int style_7f15026c=2132083308;
	public static int style_7f150275=2132083317;
	public static int style_7f1502a6=2132083366;
	public static int style_7f150380=2132083584;
	public static int style_7f1503c1=2132083649;
	public static int style_7f1503c2=2132083650;
	public static int style_7f1503c3=2132083651;
	public static int style_7f1503c5=2132083653;
	public static int style_7f1503ca=2132083658;
	public static int style_7f1503cb=2132083659;
	public static int style_7f1503dc=2132083676;
	public static int style_7f15040c=2132083724;
	public static int style_7f150454=2132083796;
	public static int style_7f150456=2132083798;
	public static int style_7f150459=2132083801;
	public static int style_7f150483=2132083843;
	public static int style_7f150484=2132083844;
}
