/*
 * Holds string resource identifiers under type byte 0x14, as public static int fields whose names
 * repeat their values in hex. A field yields an ID only, and the text comes from resolving it
 * through the resource lookup. Changing a number here points code at a different entry rather than
 * changing wording. The fields are not final, so callers read the current value at run time.
 */
package app.resources;

public final class StringIds {
	/**
	 * Worked check: 0x7f140124 = 2130706432 + 0x140000 (1310720) + 0x124 (292) = 2132017444.
	 */
	public static int string_7f140124=2132017444;
	public static int string_7f140125=2132017445;
	public static int string_7f140129=2132017449;
	public static int string_7f14012a=2132017450;
	public static int string_7f14012d=2132017453;
	public static int string_7f14012e=2132017454;
	public static int string_7f14012f=2132017455;
	public static int string_7f140130=2132017456;
	public static int string_7f140131=2132017457;
	public static int string_7f140132=2132017458;
	public static int string_7f140133=2132017459;
	public static int string_7f140134=2132017460;
	public static int string_7f140136=2132017462;
	public static int string_7f140137=2132017463;
	public static int string_7f140138=2132017464;
	public static int string_7f14013f=2132017471;
	public static int string_7f140143=2132017475;
	public static int string_7f140144=2132017476;
	public static int string_7f140145=2132017477;
	public static int string_7f140146=2132017478;
	public static int string_7f140147=2132017479;
	public static int string_7f140148=2132017480;
	public static int string_7f140149=2132017481;
	public static int string_7f14014a=2132017482;
	public static int string_7f14017d=2132017533;
	public static int string_7f1401a6=2132017574;
	/**
	 * The list wraps here: the entries above run from 0x124 to 0x1a6. From this line a second
	 * ascending run starts at 0x03c and ends at 0x123, just below where the first began.
	 */
	public static int string_7f14003c=2132017212;
	public static int string_7f14003d=2132017213;
	public static int string_7f14003e=2132017214;
	public static int string_7f14003f=2132017215;
	public static int string_7f14004c=2132017228;
	public static int string_7f14004d=2132017229;
	public static int string_7f14004e=2132017230;
	public static int string_7f14005b=2132017243;
	public static int string_7f140085=2132017285;
	public static int string_7f1400c4=2132017348;
	public static int string_7f1400e8=2132017384;
	public static int string_7f1400ea=2132017386;
	public static int string_7f1400fc=2132017404;
	public static int string_7f1400fd=2132017405;
	public static int string_7f1400fe=2132017406;
	public static int string_7f1400ff=2132017407;
	public static int string_7f140100=2132017408;
	public static int string_7f14010a=2132017418;
	public static int string_7f14010b=2132017419;
	public static int string_7f14010c=2132017420;
	public static int string_7f14010f=2132017423;
	public static int string_7f140117=2132017431;
	public static int string_7f140120=2132017440;
	public static int string_7f140121=2132017441;
	public static int string_7f140122=2132017442;
	public static int string_7f140123=2132017443;
}
