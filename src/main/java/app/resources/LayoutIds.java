/*
 * Holds layout resource identifiers under type byte 0x0d, in ascending order, each field's name
 * repeating its value in hex. They name layout entries, not view objects.
 */
package app.resources;

public final class LayoutIds {
	/**
	 * Worked check: 0x7f0d0038 = 2130706432 + 0x0d0000 (851968) + 0x38 (56) = 2131558456; the next
	 * three fields follow one apart.
	 */
	public static int layout_7f0d0038=2131558456;
	public static int layout_7f0d0039=2131558457;
	public static int layout_7f0d003a=2131558458;
	public static int layout_7f0d003b=2131558459;
	public static int layout_7f0d0044=2131558468;
	public static int layout_7f0d0045=2131558469;
	public static int layout_7f0d0046=2131558470;
	public static int layout_7f0d009c=2131558556;
	public static int layout_7f0d009d=2131558557;
	public static int layout_7f0d009e=2131558558;
	public static int layout_7f0d00a0=2131558560;
	public static int layout_7f0d00a1=2131558561;
	public static int layout_7f0d00a2=2131558562;
	public static int layout_7f0d00a3=2131558563;
	public static int layout_7f0d00ad=2131558573;
	public static int layout_7f0d00ae=2131558574;
	public static int layout_7f0d00af=2131558575;
	public static int layout_7f0d00b1=2131558577;
	public static int layout_7f0d00b3=2131558579;
	public static int layout_7f0d00b6=2131558582;
	public static int layout_7f0d00b7=2131558583;
	public static int layout_7f0d00b8=2131558584;
	public static int layout_7f0d00b9=2131558585;
	public static int layout_7f0d00bc=2131558588;
	public static int layout_7f0d00bd=2131558589;
	public static int layout_7f0d00c3=2131558595;
}
