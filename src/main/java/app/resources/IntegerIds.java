/*
 * Holds three integer resource IDs (type byte 0x0b); 0x7f0b0002 equals 2131427330.
 */
package app.resources;

public final class IntegerIds {
	public static int integer_7f0b0002=2131427330;
	public static int integer_7f0b002b=2131427371;
	public static int integer_7f0b0037=2131427383;
}
