/*
 * Holds attribute resource identifiers as public static int fields, one per attribute. Other code
 * uses them wherever an attribute ID is expected. Each value follows the Android resource ID
 * layout: the top byte 0x7f is the package, the next byte 0x04 marks the attribute type, and the
 * low 16 bits are the entry index. The field name repeats the value in hex, so a name and its
 * number can be checked against each other. The fields are not final, so they are not compile-time
 * constants: Java will not inline them into callers or accept them as switch case labels.
 */
package app.resources;

public final class AttrIds {
	/**
	 * Worked check: 0x7f040205 is 0x7f000000 (2130706432) plus 0x040000 (262144) plus 0x205 (517),
	 * which gives 2130969093.
	 */
	public static int attr_7f040205=2130969093;
	public static int attr_7f040208=2130969096;
	public static int attr_7f040254=2130969172;
	public static int attr_7f0402c9=2130969289;
	public static int attr_7f0402ca=2130969290;
	public static int attr_7f040376=2130969462;
	public static int attr_7f04037b=2130969467;
	public static int attr_7f04037c=2130969468;
	public static int attr_7f040389=2130969481;
	public static int attr_7f04038a=2130969482;
	public static int attr_7f04038f=2130969487;
	public static int attr_7f040391=2130969489;
	public static int attr_7f04039e=2130969502;
	public static int attr_7f04039f=2130969503;
	public static int attr_7f0403a0=2130969504;
	public static int attr_7f0403a1=2130969505;
	public static int attr_7f0403c6=2130969542;
	public static int attr_7f0403c9=2130969545;
	public static int attr_7f0403ca=2130969546;
	public static int attr_7f0403cc=2130969548;
	public static int attr_7f0403cd=2130969549;
	public static int attr_7f0403ce=2130969550;
	public static int attr_7f0403cf=2130969551;
	public static int attr_7f0403d0=2130969552;
	public static int attr_7f0403d4=2130969556;
	public static int attr_7f0403d5=2130969557;
	/**
	 * Declaration order is not numeric order: this low entry 0x035 sits among the 0x3xx entries,
	 * and low and high entries alternate from here on. Code that needs the IDs sorted must sort
	 * them itself.
	 */
	public static int attr_7f040035=2130968629;
	public static int attr_7f0403d6=2130969558;
	public static int attr_7f040058=2130968664;
	public static int attr_7f0403d8=2130969560;
	public static int attr_7f040072=2130968690;
	public static int attr_7f0403d9=2130969561;
	public static int attr_7f040098=2130968728;
	public static int attr_7f0403db=2130969563;
	public static int attr_7f04009a=2130968730;
	public static int attr_7f0403e6=2130969574;
	public static int attr_7f04009b=2130968731;
	public static int attr_7f0403f9=2130969593;
	public static int attr_7f04009c=2130968732;
	public static int attr_7f040454=2130969684;
	public static int attr_7f04009d=2130968733;
	public static int attr_7f0404ed=2130969837;
	public static int attr_7f0400d6=2130968790;
	public static int attr_7f0404ee=2130969838;
	public static int attr_7f0400f4=2130968820;
	public static int attr_7f0404ef=2130969839;
	public static int attr_7f0400f8=2130968824;
	public static int attr_7f04050b=2130969867;
	public static int attr_7f04011d=2130968861;
	public static int attr_7f04050c=2130969868;
	public static int attr_7f04011e=2130968862;
	public static int attr_7f04050d=2130969869;
	public static int attr_7f040120=2130968864;
	public static int attr_7f04050e=2130969870;
	public static int attr_7f040122=2130968866;
	public static int attr_7f04050f=2130969871;
	public static int attr_7f040130=2130968880;
	public static int attr_7f040510=2130969872;
	public static int attr_7f040131=2130968881;
	public static int attr_7f040511=2130969873;
	public static int attr_7f040132=2130968882;
	public static int attr_7f040512=2130969874;
	public static int attr_7f040139=2130968889;
	public static int attr_7f040573=2130969971;
	public static int attr_7f040140=2130968896;
	public static int attr_7f040591=2130970001;
	public static int attr_7f040142=2130968898;
	public static int attr_7f04059c=2130970012;
	public static int attr_7f040150=2130968912;
	public static int attr_7f0405cd=2130970061;
	public static int attr_7f04015b=2130968923;
	public static int attr_7f0405eb=2130970091;
	/**
	 * Because the top byte is 0x7f, every value here stays below 2^31, so the ints are positive
	 * and compare correctly as signed numbers; a top byte of 0x80 or more would make them
	 * negative.
	 */
	public static int attr_7f040201=2130969089;
	public static int attr_7f040203=2130969091;
	public static int attr_7f040204=2130969092;
}
