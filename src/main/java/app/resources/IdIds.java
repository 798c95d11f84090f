/*
 * Holds view identifier resource IDs under type byte 0x0a, as public static int fields whose names
 * repeat their values in hex. The values are IDs only, and several runs of them are consecutive.
 * The fields are not final, so callers read them at run time rather than inlining them.
 */
package app.resources;

public final class IdIds {
	/**
	 * Worked check: 0x7f0a02a0 = 2130706432 + 0x0a0000 (655360) + 0x2a0 (672) = 2131362464.
	 */
	public static int id_7f0a02a0=2131362464;
	public static int id_7f0a02a1=2131362465;
	public static int id_7f0a02af=2131362479;
	public static int id_7f0a02b1=2131362481;
	public static int id_7f0a02b2=2131362482;
	public static int id_7f0a02b3=2131362483;
	public static int id_7f0a02b4=2131362484;
	public static int id_7f0a02b7=2131362487;
	public static int id_7f0a02b8=2131362488;
	public static int id_7f0a02b9=2131362489;
	public static int id_7f0a02ba=2131362490;
	public static int id_7f0a02bb=2131362491;
	public static int id_7f0a02bc=2131362492;
	public static int id_7f0a02bf=2131362495;
	public static int id_7f0a02c0=2131362496;
	public static int id_7f0a02c1=2131362497;
	public static int id_7f0a02c2=2131362498;
	public static int id_7f0a02c3=2131362499;
	public static int id_7f0a02c6=2131362502;
	public static int id_7f0a02c8=2131362504;
	public static int id_7f0a02c9=2131362505;
	public static int id_7f0a02cc=2131362508;
	public static int id_7f0a02dd=2131362525;
	public static int id_7f0a02de=2131362526;
	public static int id_7f0a02df=2131362527;
	public static int id_7f0a02e0=2131362528;
	/**
	 * The order breaks here: low entries 0x0cc to 0x294 alternate with high entries 0x2e1 to
	 * 0x4c2. From 0x295 the low run continues alone up to 0x29f, so neighboring lines need not
	 * hold neighboring IDs.
	 */
	public static int id_7f0a00cc=2131361996;
	public static int id_7f0a02e1=2131362529;
	public static int id_7f0a00dc=2131362012;
	public static int id_7f0a02e2=2131362530;
	public static int id_7f0a00df=2131362015;
	public static int id_7f0a0390=2131362704;
	public static int id_7f0a00f6=2131362038;
	public static int id_7f0a03b6=2131362742;
	public static int id_7f0a00ff=2131362047;
	public static int id_7f0a03e2=2131362786;
	public static int id_7f0a0124=2131362084;
	public static int id_7f0a03e3=2131362787;
	public static int id_7f0a0126=2131362086;
	public static int id_7f0a0476=2131362934;
	public static int id_7f0a0127=2131362087;
	public static int id_7f0a0477=2131362935;
	public static int id_7f0a01e3=2131362275;
	public static int id_7f0a047a=2131362938;
	public static int id_7f0a0202=2131362306;
	public static int id_7f0a047b=2131362939;
	public static int id_7f0a0231=2131362353;
	public static int id_7f0a047c=2131362940;
	public static int id_7f0a0290=2131362448;
	public static int id_7f0a047d=2131362941;
	public static int id_7f0a0291=2131362449;
	public static int id_7f0a047e=2131362942;
	public static int id_7f0a0292=2131362450;
	public static int id_7f0a047f=2131362943;
	public static int id_7f0a0293=2131362451;
	public static int id_7f0a0494=2131362964;
	public static int id_7f0a0294=2131362452;
	public static int id_7f0a04c2=2131363010;
	/**
	 * Entries 0x295 to 0x29c are consecutive (2131362453 to 2131362460); 0x29d has no field before
	 * 0x29e follows.
	 */
	public static int id_7f0a0295=2131362453;
	public static int id_7f0a0296=2131362454;
	public static int id_7f0a0297=2131362455;
	public static int id_7f0a0298=2131362456;
	public static int id_7f0a0299=2131362457;
	public static int id_7f0a029a=2131362458;
	public static int id_7f0a029b=2131362459;
	public static int id_7f0a029c=2131362460;
	public static int id_7f0a029e=2131362462;
	public static int id_7f0a029f=2131362463;
}
