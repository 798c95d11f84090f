/*
 * Holds the single menu resource ID, 0x7f120006, which is 2131886086 in decimal.
 */
package app.resources;

public final class MenuIds {
	public static int menu_7f120006=2131886086;
}
