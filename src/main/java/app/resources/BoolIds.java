/*
 * Holds boolean resource IDs under type byte 0x06, not the booleans themselves; for example
 * 0x7f060064 is 2130706432 + 393216 + 100 = 2131099748.
 */
package app.resources;

public final class BoolIds {
	public static int bool_7f060064=2131099748;
	public static int bool_7f060080=2131099776;
	public static int bool_7f060084=2131099780;
	public static int bool_7f060085=2131099781;
	public static int bool_7f060086=2131099782;
	public static int bool_7f060087=2131099783;
	public static int bool_7f060307=2131100423;
	public static int bool_7f060420=2131100704;
	public static int bool_7f06043b=2131100731;
	public static int bool_7f06043c=2131100732;
	public static int bool_7f06043f=2131100735;
}
