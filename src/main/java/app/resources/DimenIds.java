/*
 * Holds dimension resource IDs under type byte 0x08, in ascending order, naming dimension entries
 * rather than sizes; 0x7f0800ef is 2130706432 + 524288 + 239 = 2131230959.
 */
package app.resources;

public final class DimenIds {
	public static int dimen_7f0800ef=2131230959;
	public static int dimen_7f080160=2131231072;
	public static int dimen_7f0801b1=2131231153;
	public static int dimen_7f0801dd=2131231197;
	public static int dimen_7f0801f4=2131231220;
	public static int dimen_7f0801f6=2131231222;
	public static int dimen_7f0801fe=2131231230;
	public static int dimen_7f0801ff=2131231231;
	public static int dimen_7f080200=2131231232;
	public static int dimen_7f080209=2131231241;
	public static int dimen_7f08020a=2131231242;
	public static int dimen_7f08020c=2131231244;
	public static int dimen_7f080212=2131231250;
	public static int dimen_7f080226=2131231270;
}
