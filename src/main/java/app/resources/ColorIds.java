/*
 * Holds color resource identifiers under type byte 0x07, each a public static int whose name
 * repeats its value in hex. The numbers are IDs that name a color entry, not color values, so they
 * must be resolved through the resource lookup before use as a color. Read directly as an ARGB
 * int, any of them would give alpha 0x7f and meaningless color channels. The fields are not final,
 * so they are read at run time rather than folded into callers as constants.
 */
package app.resources;

public final class ColorIds {
	/**
	 * Worked check: 0x7f070477 = 2130706432 + 0x070000 (458752) + 0x477 (1143) = 2131166327.
	 */
	public static int color_7f070477=2131166327;
	public static int color_7f07062e=2131166766;
	public static int color_7f0704e9=2131166441;
	public static int color_7f07062f=2131166767;
	public static int color_7f070506=2131166470;
	public static int color_7f070630=2131166768;
	public static int color_7f070507=2131166471;
	public static int color_7f070631=2131166769;
	/**
	 * The run from 0x50d to 0x57b is in ascending order, after four leading pairs that alternate
	 * entries 0x477 to 0x507 with 0x62e to 0x631.
	 */
	public static int color_7f07050d=2131166477;
	public static int color_7f070551=2131166545;
	public static int color_7f070552=2131166546;
	public static int color_7f070553=2131166547;
	public static int color_7f070559=2131166553;
	public static int color_7f070561=2131166561;
	public static int color_7f070562=2131166562;
	public static int color_7f070563=2131166563;
	public static int color_7f070564=2131166564;
	public static int color_7f070565=2131166565;
	public static int color_7f070566=2131166566;
	public static int color_7f070567=2131166567;
	public static int color_7f070568=2131166568;
	public static int color_7f070569=2131166569;
	public static int color_7f07056a=2131166570;
	public static int color_7f07056e=2131166574;
	public static int color_7f07056f=2131166575;
	public static int color_7f070576=2131166582;
	public static int color_7f070577=2131166583;
	public static int color_7f070578=2131166584;
	public static int color_7f070579=2131166585;
	public static int color_7f07057b=2131166587;
	/**
	 * Two runs are interleaved from here on: entries 0x352 to 0x41c alternate with 0x57c to 0x621.
	 * Neighboring lines therefore do not hold neighboring IDs.
	 */
	public static int color_7f070352=2131166034;
	public static int color_7f07057c=2131166588;
	public static int color_7f070353=2131166035;
	public static int color_7f07057e=2131166590;
	public static int color_7f070358=2131166040;
	public static int color_7f070583=2131166595;
	public static int color_7f070359=2131166041;
	public static int color_7f070584=2131166596;
	public static int color_7f07035b=2131166043;
	public static int color_7f0705a4=2131166628;
	public static int color_7f07035c=2131166044;
	public static int color_7f0705a5=2131166629;
	public static int color_7f070360=2131166048;
	public static int color_7f0705a7=2131166631;
	public static int color_7f070364=2131166052;
	public static int color_7f0705ab=2131166635;
	public static int color_7f070365=2131166053;
	public static int color_7f0705ac=2131166636;
	public static int color_7f07036a=2131166058;
	public static int color_7f0705ad=2131166637;
	public static int color_7f070379=2131166073;
	public static int color_7f0705b9=2131166649;
	public static int color_7f07037a=2131166074;
	public static int color_7f0705ba=2131166650;
	public static int color_7f070380=2131166080;
	public static int color_7f0705bb=2131166651;
	public static int color_7f0703d6=2131166166;
	public static int color_7f0705bc=2131166652;
	public static int color_7f0703d7=2131166167;
	public static int color_7f0705bd=2131166653;
	public static int color_7f0703da=2131166170;
	public static int color_7f0705d3=2131166675;
	public static int color_7f0703db=2131166171;
	public static int color_7f0705d5=2131166677;
	public static int color_7f0703dc=2131166172;
	public static int color_7f0705e7=2131166695;
	public static int color_7f0703df=2131166175;
	public static int color_7f0705f2=2131166706;
	public static int color_7f0703e3=2131166179;
	public static int color_7f0705f3=2131166707;
	public static int color_7f0703e5=2131166181;
	public static int color_7f0705f4=2131166708;
	public static int color_7f0703f4=2131166196;
	public static int color_7f070606=2131166726;
	public static int color_7f070417=2131166231;
	public static int color_7f07060b=2131166731;
	public static int color_7f070419=2131166233;
	public static int color_7f070611=2131166737;
	public static int color_7f07041b=2131166235;
	public static int color_7f070614=2131166740;
	public static int color_7f07041c=2131166236;
	public static int color_7f070621=2131166753;
}
