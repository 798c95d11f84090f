/*
 * Holds two kinds of shared integer data and no behaviour: the indexN fields are zero-based
 * positions, and the styleableN fields are int arrays whose entries those positions select. No
 * method runs here; a caller reads an entry as array[index], so a result is correct only when an
 * index is used with the array it was counted against. The same value can sit at different
 * positions in different arrays. Every field is public, static and non-final, so each is one
 * shared value set when the class initializes and seen by every reader. Two arrays are empty, and
 * several repeat or overlap others.
 */
package app.resources;

/**
 * Styleable attribute arrays and the indexes of their attributes.
 */
public final class ResourceIds {
	/**
	 * Each index field is a zero-based offset, so an index of 3 picks the fourth entry of whatever
	 * array it is applied to. A read only succeeds when 0 <= index < array.length; otherwise Java
	 * throws ArrayIndexOutOfBoundsException. The values across all index fields run from 0 to 73.
	 * Nothing in this class ties an index to its array, so that pairing has to be kept by whoever
	 * uses it.
	 */
	public static int index1 = 3;
	public static int index2 = 17;
	public static int index3 = 1;
	public static int index4 = 7;
	public static int index5 = 2;
	/**
	 * A value of 33 needs an array with at least 34 entries. styleable1 has only 29 entries, so
	 * this offset cannot address it, while styleable30 with 42 entries can.
	 */
	public static int index6 = 33;
	public static int index7 = 4;
	/**
	 * Zero selects the first entry. It is the one offset that works for every non-empty array
	 * here, but it still throws on styleable4 and styleable14, which have length 0.
	 */
	public static int index8 = 0;
	public static int index9 = 18;
	/**
	 * Several index fields share the value 0 (index8, index10, index16, index19, ...). Equal
	 * offsets only mean equal positions, not equal entries, because each offset is read against
	 * its own array.
	 */
	public static int index10 = 0;
	public static int index11 = 8;
	public static int index12 = 34;
	public static int index13 = 5;
	public static int index14 = 1;
	public static int index15 = 19;
	public static int index16 = 0;
	public static int index17 = 1;
	public static int index18 = 9;
	public static int index19 = 0;
	public static int index20 = 0;
	/**
	 * An offset of 35 needs 36 entries. styleable102 has exactly 36, so 35 is its last valid
	 * position, and one step further would throw.
	 */
	public static int index21 = 35;
	public static int index22 = 6;
	public static int index23 = 2;
	public static int index24 = 20;
	public static int index25 = 1;
	public static int index26 = 2;
	public static int index27 = 1;
	public static int index28 = 0;
	public static int index29 = 36;
	public static int index30 = 7;
	public static int index31 = 21;
	public static int index32 = 2;
	public static int index33 = 3;
	public static int index34 = 0;
	public static int index35 = 2;
	public static int index36 = 1;
	public static int index37 = 37;
	public static int index38 = 8;
	public static int index39 = 0;
	public static int index40 = 22;
	public static int index41 = 3;
	public static int index42 = 4;
	public static int index43 = 1;
	public static int index44 = 3;
	public static int index45 = 2;
	public static int index46 = 38;
	public static int index47 = 9;
	public static int index48 = 1;
	public static int index49 = 23;
	public static int index50 = 4;
	public static int index51 = 5;
	public static int index52 = 2;
	public static int index53 = 4;
	public static int index54 = 0;
	public static int index55 = 3;
	/**
	 * An offset of 39 rules out any array of 39 entries or fewer, and most arrays below are that
	 * short. Before changing a value like this, check the length of the array it is used with.
	 */
	public static int index56 = 39;
	public static int index57 = 10;
	public static int index58 = 2;
	public static int index59 = 24;
	public static int index60 = 5;
	public static int index61 = 6;
	public static int index62 = 3;
	public static int index63 = 1;
	public static int index64 = 4;
	public static int index65 = 40;
	public static int index66 = 11;
	public static int index67 = 3;
	public static int index68 = 25;
	public static int index69 = 6;
	public static int index70 = 4;
	public static int index71 = 2;
	public static int index72 = 5;
	public static int index73 = 41;
	public static int index74 = 12;
	public static int index75 = 4;
	public static int index76 = 26;
	public static int index77 = 7;
	public static int index78 = 0;
	public static int index79 = 5;
	public static int index80 = 3;
	public static int index81 = 6;
	public static int index82 = 42;
	public static int index83 = 13;
	public static int index84 = 5;
	public static int index85 = 27;
	public static int index86 = 8;
	public static int index87 = 1;
	public static int index88 = 6;
	public static int index89 = 4;
	public static int index90 = 7;
	public static int index91 = 43;
	public static int index92 = 14;
	public static int index93 = 6;
	public static int index94 = 28;
	public static int index95 = 9;
	public static int index96 = 2;
	public static int index97 = 7;
	public static int index98 = 5;
	public static int index99 = 8;
	/**
	 * An offset of 44 reaches past styleable30, whose last position is 41. It fits only the arrays
	 * with more than 44 entries, such as styleable19 (127), styleable39 (124) and styleable67
	 * (76).
	 */
	public static int index100 = 44;
	public static int index101 = 15;
	public static int index102 = 7;
	public static int index103 = 29;
	public static int index104 = 10;
	public static int index105 = 3;
	public static int index106 = 11;
	public static int index107 = 6;
	public static int index108 = 9;
	public static int index109 = 45;
	public static int index110 = 16;
	public static int index111 = 8;
	public static int index112 = 30;
	public static int index113 = 11;
	public static int index114 = 4;
	public static int index115 = 12;
	public static int index116 = 7;
	public static int index117 = 10;
	public static int index118 = 46;
	public static int index119 = 17;
	public static int index120 = 9;
	public static int index121 = 31;
	public static int index122 = 12;
	public static int index123 = 5;
	public static int index124 = 8;
	public static int index125 = 12;
	/**
	 * A value of 47 follows the same bound: the target array needs length 48 or more. If entries
	 * are removed from the front or middle of that array, an offset like this can point at a
	 * different value or fall off the end.
	 */
	public static int index126 = 47;
	public static int index127 = 18;
	public static int index128 = 10;
	public static int index129 = 32;
	public static int index130 = 15;
	public static int index131 = 6;
	public static int index132 = 0;
	public static int index133 = 9;
	public static int index134 = 14;
	public static int index135 = 48;
	public static int index136 = 19;
	public static int index137 = 11;
	public static int index138 = 33;
	public static int index139 = 16;
	public static int index140 = 7;
	public static int index141 = 1;
	public static int index142 = 49;
	public static int index143 = 20;
	public static int index144 = 12;
	public static int index145 = 34;
	public static int index146 = 8;
	public static int index147 = 2;
	public static int index148 = 0;
	public static int index149 = 0;
	public static int index150 = 0;
	/**
	 * An offset of 50 selects the 51st entry. It fits only the long arrays here: styleable19,
	 * styleable39, styleable40, styleable42, styleable67 and styleable133.
	 */
	public static int index151 = 50;
	public static int index152 = 21;
	public static int index153 = 13;
	public static int index154 = 35;
	public static int index155 = 0;
	public static int index156 = 9;
	public static int index157 = 3;
	public static int index158 = 1;
	public static int index159 = 1;
	public static int index160 = 51;
	public static int index161 = 22;
	public static int index162 = 14;
	public static int index163 = 36;
	public static int index164 = 10;
	public static int index165 = 4;
	public static int index166 = 2;
	public static int index167 = 2;
	public static int index168 = 0;
	public static int index169 = 52;
	public static int index170 = 23;
	public static int index171 = 15;
	public static int index172 = 37;
	public static int index173 = 11;
	public static int index174 = 6;
	public static int index175 = 3;
	public static int index176 = 3;
	public static int index177 = 1;
	public static int index178 = 53;
	public static int index179 = 24;
	public static int index180 = 16;
	public static int index181 = 39;
	public static int index182 = 12;
	public static int index183 = 7;
	public static int index184 = 4;
	public static int index185 = 4;
	public static int index186 = 2;
	public static int index187 = 54;
	public static int index188 = 25;
	public static int index189 = 17;
	public static int index190 = 40;
	public static int index191 = 13;
	public static int index192 = 8;
	public static int index193 = 5;
	public static int index194 = 3;
	public static int index195 = 55;
	public static int index196 = 26;
	public static int index197 = 18;
	public static int index198 = 41;
	public static int index199 = 0;
	public static int index200 = 14;
	public static int index201 = 9;
	public static int index202 = 0;
	public static int index203 = 6;
	public static int index204 = 4;
	/**
	 * For 56 to be in range the array length must be at least 57. The same six long arrays
	 * qualify, and no shorter one does.
	 */
	public static int index205 = 56;
	public static int index206 = 19;
	public static int index207 = 1;
	public static int index208 = 15;
	public static int index209 = 10;
	public static int index210 = 1;
	public static int index211 = 9;
	public static int index212 = 5;
	public static int index213 = 57;
	public static int index214 = 1;
	public static int index215 = 20;
	public static int index216 = 2;
	public static int index217 = 16;
	public static int index218 = 2;
	public static int index219 = 10;
	public static int index220 = 6;
	public static int index221 = 58;
	public static int index222 = 2;
	public static int index223 = 21;
	public static int index224 = 0;
	public static int index225 = 19;
	public static int index226 = 3;
	public static int index227 = 7;
	public static int index228 = 59;
	public static int index229 = 3;
	public static int index230 = 23;
	public static int index231 = 1;
	public static int index232 = 20;
	public static int index233 = 4;
	public static int index234 = 2;
	public static int index235 = 8;
	public static int index236 = 60;
	public static int index237 = 4;
	public static int index238 = 2;
	public static int index239 = 21;
	public static int index240 = 0;
	public static int index241 = 5;
	public static int index242 = 3;
	public static int index243 = 9;
	public static int index244 = 61;
	public static int index245 = 5;
	public static int index246 = 1;
	public static int index247 = 6;
	public static int index248 = 4;
	public static int index249 = 10;
	/**
	 * An offset of 64 selects the 65th entry, which again restricts it to those six arrays.
	 */
	public static int index250 = 64;
	public static int index251 = 6;
	public static int index252 = 0;
	public static int index253 = 0;
	public static int index254 = 7;
	public static int index255 = 5;
	public static int index256 = 11;
	public static int index257 = 65;
	public static int index258 = 7;
	public static int index259 = 3;
	public static int index260 = 1;
	public static int index261 = 1;
	public static int index262 = 0;
	public static int index263 = 8;
	public static int index264 = 6;
	public static int index265 = 12;
	public static int index266 = 66;
	public static int index267 = 8;
	public static int index268 = 3;
	public static int index269 = 2;
	public static int index270 = 1;
	public static int index271 = 9;
	public static int index272 = 13;
	public static int index273 = 67;
	public static int index274 = 9;
	public static int index275 = 0;
	public static int index276 = 0;
	public static int index277 = 4;
	public static int index278 = 3;
	public static int index279 = 10;
	public static int index280 = 14;
	public static int index281 = 68;
	public static int index282 = 1;
	public static int index283 = 5;
	public static int index284 = 0;
	public static int index285 = 11;
	public static int index286 = 15;
	public static int index287 = 69;
	public static int index288 = 0;
	public static int index289 = 2;
	public static int index290 = 1;
	public static int index291 = 1;
	public static int index292 = 12;
	public static int index293 = 0;
	public static int index294 = 16;
	public static int index295 = 70;
	public static int index296 = 1;
	public static int index297 = 0;
	public static int index298 = 2;
	public static int index299 = 2;
	public static int index300 = 13;
	public static int index301 = 1;
	public static int index302 = 17;
	public static int index303 = 71;
	public static int index304 = 2;
	public static int index305 = 1;
	public static int index306 = 3;
	public static int index307 = 3;
	public static int index308 = 14;
	public static int index309 = 2;
	public static int index310 = 18;
	public static int index311 = 72;
	public static int index312 = 3;
	public static int index313 = 3;
	public static int index314 = 4;
	public static int index315 = 4;
	public static int index316 = 15;
	public static int index317 = 3;
	public static int index318 = 19;
	/**
	 * This is the largest offset in the class, so it needs at least 74 entries. Exactly six arrays
	 * are that long: styleable19 (127), styleable39 (124), styleable40 (115), styleable42 (123),
	 * styleable67 (76) and styleable133 (74). For styleable133, 73 is the final position.
	 */
	public static int index319 = 73;
	public static int index320 = 0;
	public static int index321 = 4;
	public static int index322 = 4;
	public static int index323 = 5;
	public static int index324 = 5;
	public static int index325 = 4;
	public static int index326 = 20;
	public static int index327 = 1;
	public static int index328 = 5;
	public static int index329 = 5;
	public static int index330 = 7;
	public static int index331 = 6;
	public static int index332 = 5;
	public static int index333 = 21;
	public static int index334 = 0;
	public static int index335 = 2;
	public static int index336 = 6;
	public static int index337 = 6;
	public static int index338 = 8;
	public static int index339 = 6;
	public static int index340 = 22;
	public static int index341 = 1;
	public static int index342 = 7;
	public static int index343 = 7;
	public static int index344 = 9;
	public static int index345 = 0;
	public static int index346 = 7;
	public static int index347 = 23;
	public static int index348 = 2;
	public static int index349 = 8;
	public static int index350 = 8;
	public static int index351 = 10;
	public static int index352 = 1;
	public static int index353 = 8;
	public static int index354 = 24;
	public static int index355 = 9;
	public static int index356 = 9;
	public static int index357 = 2;
	public static int index358 = 9;
	public static int index359 = 25;
	public static int index360 = 10;
	public static int index361 = 10;
	public static int index362 = 0;
	public static int index363 = 26;
	public static int index364 = 11;
	public static int index365 = 11;
	public static int index366 = 0;
	public static int index367 = 1;
	public static int index368 = 0;
	public static int index369 = 27;
	public static int index370 = 12;
	public static int index371 = 12;
	public static int index372 = 1;
	public static int index373 = 2;
	public static int index374 = 1;
	public static int index375 = 0;
	public static int index376 = 28;
	public static int index377 = 13;
	public static int index378 = 13;
	public static int index379 = 2;
	public static int index380 = 3;
	public static int index381 = 2;
	public static int index382 = 29;
	public static int index383 = 0;
	public static int index384 = 14;
	public static int index385 = 14;
	public static int index386 = 3;
	public static int index387 = 4;
	public static int index388 = 30;
	public static int index389 = 1;
	public static int index390 = 15;
	public static int index391 = 15;
	public static int index392 = 4;
	public static int index393 = 5;
	public static int index394 = 0;
	public static int index395 = 31;
	public static int index396 = 2;
	public static int index397 = 16;
	public static int index398 = 16;
	public static int index399 = 0;
	public static int index400 = 6;
	public static int index401 = 1;
	public static int index402 = 0;
	/**
	 * This is the last index field. A value of 32 needs 33 entries, so it cannot address
	 * styleable1 (29 entries) but can address styleable30 (42) or styleable102 (36).
	 */
	public static int index403 = 32;
	/**
	 * The array has 29 entries, so positions 0 to 28 are valid, and the values rise from first to
	 * last. The value 2130969090 sits at position 12 here. The same value sits at position 0 of
	 * styleable47 and position 1 of styleable48, which is why an offset counted for one array
	 * cannot be reused on another.
	 */
	public static int[] styleable1 = new int[] {
		2130968674,
		2130968681,
		2130968682,
		2130968938,
		2130968939,
		2130968940,
		2130968941,
		2130968942,
		2130968943,
		2130969018,
		2130969055,
		2130969056,
		2130969090,
		2130969233,
		2130969241,
		2130969249,
		2130969250,
		2130969254,
		2130969275,
		2130969302,
		2130969433,
		2130969587,
		2130969657,
		2130969676,
		2130969677,
		2130969886,
		2130969890,
		2130970043,
		2130970057
	};
	/**
	 * This array has a single entry, so only offset 0 is valid. The same value, 16842931, also
	 * opens styleable44, styleable69 and styleable102 at position 0.
	 */
	public static int[] styleable2 = new int[] {
		16842931
	};
	/**
	 * This array has one entry, 16843071, read at offset 0. The same value is at position 0 of
	 * styleable27 but at position 11 of styleable39.
	 */
	public static int[] styleable3 = new int[] {
		16843071
	};
	/**
	 * This array is empty with length 0. Any indexed read throws ArrayIndexOutOfBoundsException, a
	 * for-each loop over it runs zero times, and code that reads it must not assume even position
	 * 0 exists.
	 */
	public static int[] styleable4 = new int[] {
	};
	/**
	 * The array has six entries, positions 0 to 5. Its first two values match positions 0 and 1 of
	 * styleable1, after which the two lists diverge. For example, position 2 holds 2130968844 here
	 * but 2130968682 in styleable1.
	 */
	public static int[] styleable5 = new int[] {
		2130968674,
		2130968681,
		2130968844,
		2130969233,
		2130969890,
		2130970057
	};
	/**
	 * There are two entries, so offsets 0 and 1 are the only valid ones.
	 */
	public static int[] styleable6 = new int[] {
		2130969123,
		2130969283
	};
	/**
	 * Eight entries, positions 0 to 7. The first value is much smaller than the rest, and the
	 * sequence still rises from start to end.
	 */
	public static int[] styleable7 = new int[] {
		16842994,
		2130968756,
		2130968759,
		2130969422,
		2130969423,
		2130969582,
		2130969800,
		2130969831
	};
	/**
	 * Six entries. Its contents are identical, entry for entry, to styleable124, so any offset
	 * from 0 to 5 reads the same value from either array.
	 */
	public static int[] styleable8 = new int[] {
		16843036,
		16843156,
		16843157,
		16843158,
		16843532,
		16843533
	};
	/**
	 * Two entries. The value 16843161 is at position 1 here, at position 0 of styleable10, and is
	 * the only entry of styleable125.
	 */
	public static int[] styleable9 = new int[] {
		16842960,
		16843161
	};
	/**
	 * Four entries. Position 0 holds the value that styleable9 keeps at position 1.
	 */
	public static int[] styleable10 = new int[] {
		16843161,
		16843849,
		16843850,
		16843851
	};
	/**
	 * Nine entries, positions 0 to 8. 2130969090 appears again here, this time at position 3.
	 */
	public static int[] styleable11 = new int[] {
		16842964,
		16843919,
		16844096,
		2130969090,
		2130969124,
		2130969409,
		2130969410,
		2130969411,
		2130969876
	};
	public static int[] styleable12 = new int[] {
		2130969867,
		2130969868,
		2130969872,
		2130969873
	};
	/**
	 * Three consecutive values, so position p holds 2130969404 + p. For example, p = 2 gives
	 * 2130969406.
	 */
	public static int[] styleable13 = new int[] {
		2130969404,
		2130969405,
		2130969406
	};
	/**
	 * This array is empty, like styleable4. Its length is 0, and any index read on it throws.
	 */
	public static int[] styleable14 = new int[] {
	};
	public static int[] styleable15 = new int[] {
		16843033,
		2130969854,
		2130970039,
		2130970041
	};
	public static int[] styleable16 = new int[] {
		16843074,
		2130970032,
		2130970033,
		2130970034
	};
	/**
	 * Seven entries, positions 0 to 6.
	 */
	public static int[] styleable17 = new int[] {
		16842804,
		16843117,
		16843118,
		16843119,
		16843120,
		16843666,
		16843667
	};
	/**
	 * 22 entries, positions 0 to 21. The value at position 0 (16842804) also starts styleable17,
	 * styleable30, styleable87, styleable114, styleable115, styleable134 and styleable136, so
	 * offset 0 reads the same value from all of them.
	 */
	public static int[] styleable18 = new int[] {
		16842804,
		2130968666,
		2130968667,
		2130968668,
		2130968669,
		2130968670,
		2130969068,
		2130969069,
		2130969070,
		2130969071,
		2130969073,
		2130969074,
		2130969075,
		2130969076,
		2130969094,
		2130969159,
		2130969195,
		2130969204,
		2130969332,
		2130969415,
		2130969947,
		2130970002
	};
	/**
	 * At 127 entries, positions 0 to 126, this is the longest array in the class. It is one of
	 * only six arrays that can take the largest index value, 73.
	 */
	public static int[] styleable19 = new int[] {
		16842839,
		16842926,
		2130968580,
		2130968581,
		2130968582,
		2130968583,
		2130968584,
		2130968585,
		2130968586,
		2130968587,
		2130968588,
		2130968589,
		2130968590,
		2130968591,
		2130968592,
		2130968594,
		2130968595,
		2130968596,
		2130968597,
		2130968598,
		2130968599,
		2130968600,
		2130968601,
		2130968602,
		2130968603,
		2130968604,
		2130968605,
		2130968606,
		2130968607,
		2130968608,
		2130968609,
		2130968610,
		2130968611,
		2130968612,
		2130968618,
		2130968627,
		2130968628,
		2130968629,
		2130968630,
		2130968664,
		2130968727,
		2130968748,
		2130968749,
		2130968750,
		2130968751,
		2130968752,
		2130968761,
		2130968762,
		2130968790,
		2130968801,
		2130968857,
		2130968858,
		2130968859,
		2130968861,
		2130968862,
		2130968863,
		2130968864,
		2130968889,
		2130968891,
		2130968922,
		2130968953,
		2130969046,
		2130969051,
		2130969052,
		2130969058,
		2130969063,
		2130969081,
		2130969082,
		2130969086,
		2130969087,
		2130969089,
		2130969249,
		2130969268,
		2130969418,
		2130969419,
		2130969420,
		2130969421,
		2130969424,
		2130969425,
		2130969426,
		2130969427,
		2130969428,
		2130969429,
		2130969430,
		2130969431,
		2130969432,
		2130969618,
		2130969619,
		2130969620,
		2130969656,
		2130969658,
		2130969684,
		2130969686,
		2130969687,
		2130969688,
		2130969743,
		2130969748,
		2130969750,
		2130969751,
		2130969842,
		2130969843,
		2130969903,
		2130969970,
		2130969972,
		2130969973,
		2130969974,
		2130969976,
		2130969977,
		2130969978,
		2130969979,
		2130969990,
		2130969991,
		2130970060,
		2130970061,
		2130970063,
		2130970064,
		2130970109,
		2130970125,
		2130970126,
		2130970127,
		2130970128,
		2130970129,
		2130970130,
		2130970131,
		2130970132,
		2130970133,
		2130970134
	};
	/**
	 * 27 entries, positions 0 to 26.
	 */
	public static int[] styleable20 = new int[] {
		2130968662,
		2130968675,
		2130968685,
		2130968686,
		2130968687,
		2130968688,
		2130968689,
		2130968691,
		2130968692,
		2130968693,
		2130968694,
		2130968695,
		2130968696,
		2130968697,
		2130968698,
		2130968699,
		2130968700,
		2130968701,
		2130969251,
		2130969252,
		2130969331,
		2130969510,
		2130969514,
		2130969595,
		2130969597,
		2130970107,
		2130970108
	};
	public static int[] styleable21 = new int[] {
		16843065,
		2130969238,
		2130969276,
		2130969281,
		2130969526,
		2130969789,
		2130969792,
		2130970073,
		2130970076,
		2130970083
	};
	/**
	 * 17 entries. 2130969090 sits at position 2 here.
	 */
	public static int[] styleable22 = new int[] {
		2130968625,
		2130968683,
		2130969090,
		2130969142,
		2130969143,
		2130969144,
		2130969145,
		2130969146,
		2130969147,
		2130969148,
		2130969242,
		2130969519,
		2130969586,
		2130969610,
		2130969612,
		2130969613,
		2130969698
	};
	public static int[] styleable23 = new int[] {
		16843072,
		2130968928,
		2130969296,
		2130969755,
		2130969763
	};
	/**
	 * 24 entries, positions 0 to 23. The pair 2130969755, 2130969763 sits at positions 21 and 22.
	 * Positions 14 to 19 hold the same six values that styleable61 holds at 0 to 5, so the offsets
	 * for those values differ by 14 between the two arrays.
	 */
	public static int[] styleable24 = new int[] {
		16843039,
		16843040,
		16843840,
		2130968683,
		2130968710,
		2130968711,
		2130968712,
		2130968713,
		2130968714,
		2130968716,
		2130968717,
		2130968718,
		2130968719,
		2130969212,
		2130969456,
		2130969457,
		2130969458,
		2130969610,
		2130969612,
		2130969613,
		2130969617,
		2130969755,
		2130969763,
		2130969788
	};
	public static int[] styleable25 = new int[] {
		2130968634
	};
	public static int[] styleable26 = new int[] {
		2130969683,
		2130969786
	};
	/**
	 * 13 entries. The values from 2130968944 to 2130968950 at positions 8 to 12 skip 2130968946
	 * and 2130968949. As a result, 2130968947 is at position 10 here but at position 3 in
	 * styleable117.
	 */
	public static int[] styleable27 = new int[] {
		16843071,
		16843072,
		2130968765,
		2130968766,
		2130968767,
		2130968769,
		2130968770,
		2130968771,
		2130968944,
		2130968945,
		2130968947,
		2130968948,
		2130968950
	};
	/**
	 * Eleven consecutive values, so position p holds 2130968773 + p. The last position, 10, holds
	 * 2130968783.
	 */
	public static int[] styleable28 = new int[] {
		2130968773,
		2130968774,
		2130968775,
		2130968776,
		2130968777,
		2130968778,
		2130968779,
		2130968780,
		2130968781,
		2130968782,
		2130968783
	};
	public static int[] styleable29 = new int[] {
		16843016,
		2130968787,
		2130968788,
		2130968789
	};
	/**
	 * 42 entries, positions 0 to 41. It is long enough for the final index field's value of 32 but
	 * not for 42 or more.
	 */
	public static int[] styleable30 = new int[] {
		16842804,
		16842901,
		16842904,
		16842923,
		16843039,
		16843087,
		16843237,
		2130968793,
		2130968794,
		2130968798,
		2130968799,
		2130968802,
		2130968803,
		2130968804,
		2130968806,
		2130968807,
		2130968808,
		2130968809,
		2130968810,
		2130968811,
		2130968812,
		2130968817,
		2130968818,
		2130968819,
		2130968821,
		2130968837,
		2130968838,
		2130968839,
		2130968840,
		2130968841,
		2130968842,
		2130968843,
		2130969108,
		2130969239,
		2130969255,
		2130969260,
		2130969703,
		2130969755,
		2130969763,
		2130969796,
		2130969992,
		2130970007
	};
	/**
	 * Seven entries, positions 0 to 6.
	 */
	public static int[] styleable31 = new int[] {
		2130968792,
		2130968813,
		2130968814,
		2130968815,
		2130969752,
		2130969832,
		2130969834
	};
	public static int[] styleable32 = new int[] {
		2130969277,
		2130969279,
		2130969280
	};
	public static int[] styleable33 = new int[] {
		2130968833,
		2130968836
	};
	public static int[] styleable34 = new int[] {
		2130968834,
		2130969488,
		2130969753
	};
	/**
	 * 24 entries, positions 0 to 23.
	 */
	public static int[] styleable35 = new int[] {
		2130968848,
		2130968849,
		2130968850,
		2130968951,
		2130969126,
		2130969127,
		2130969128,
		2130969129,
		2130969130,
		2130969131,
		2130969132,
		2130969133,
		2130969141,
		2130969206,
		2130969513,
		2130969713,
		2130969715,
		2130969877,
		2130970043,
		2130970045,
		2130970046,
		2130970053,
		2130970056,
		2130970059
	};
	public static int[] styleable36 = new int[] {
		2130969342,
		2130969343
	};
	public static int[] styleable37 = new int[] {
		16843173,
		16843551,
		16844359,
		2130968635,
		2130969327
	};
	public static int[] styleable38 = new int[] {
		16843015,
		2130968753,
		2130968763,
		2130968764
	};
	/**
	 * 124 entries, positions 0 to 123. Values 16843551 and up begin at position 13, two places
	 * earlier than in styleable42, which inserts two extra values first.
	 */
	public static int[] styleable39 = new int[] {
		16842948,
		16842960,
		16842972,
		16842996,
		16842997,
		16842999,
		16843000,
		16843001,
		16843002,
		16843039,
		16843040,
		16843071,
		16843072,
		16843551,
		16843552,
		16843553,
		16843554,
		16843555,
		16843556,
		16843557,
		16843558,
		16843559,
		16843560,
		16843701,
		16843702,
		16843770,
		16843840,
		2130968641,
		2130968644,
		2130968705,
		2130968706,
		2130968707,
		2130968785,
		2130968933,
		2130968934,
		2130969067,
		2130969175,
		2130969176,
		2130969177,
		2130969178,
		2130969179,
		2130969180,
		2130969181,
		2130969182,
		2130969183,
		2130969184,
		2130969185,
		2130969186,
		2130969187,
		2130969189,
		2130969190,
		2130969191,
		2130969192,
		2130969193,
		2130969229,
		2130969344,
		2130969345,
		2130969346,
		2130969347,
		2130969348,
		2130969349,
		2130969350,
		2130969351,
		2130969352,
		2130969353,
		2130969354,
		2130969355,
		2130969356,
		2130969357,
		2130969358,
		2130969359,
		2130969360,
		2130969361,
		2130969362,
		2130969363,
		2130969364,
		2130969365,
		2130969366,
		2130969367,
		2130969368,
		2130969369,
		2130969370,
		2130969371,
		2130969372,
		2130969373,
		2130969374,
		2130969375,
		2130969376,
		2130969377,
		2130969378,
		2130969379,
		2130969380,
		2130969381,
		2130969382,
		2130969383,
		2130969384,
		2130969385,
		2130969386,
		2130969387,
		2130969388,
		2130969389,
		2130969391,
		2130969392,
		2130969393,
		2130969394,
		2130969395,
		2130969396,
		2130969397,
		2130969398,
		2130969399,
		2130969402,
		2130969407,
		2130969576,
		2130969577,
		2130969626,
		2130969640,
		2130969649,
		2130969678,
		2130969679,
		2130969680,
		2130970086,
		2130970088,
		2130970090,
		2130970114
	};
	/**
	 * 115 entries, positions 0 to 114. Like styleable39 it starts with 16842948, but its second
	 * entry already differs, so the two arrays do not share offsets beyond 0.
	 */
	public static int[] styleable40 = new int[] {
		16842948,
		16842965,
		16842966,
		16842967,
		16842968,
		16842969,
		16842972,
		16842996,
		16842997,
		16842998,
		16842999,
		16843000,
		16843001,
		16843002,
		16843039,
		16843040,
		16843071,
		16843072,
		16843699,
		16843700,
		16843701,
		16843702,
		16843840,
		16844091,
		16844092,
		2130968705,
		2130968706,
		2130968707,
		2130968785,
		2130968825,
		2130968826,
		2130968827,
		2130968828,
		2130968829,
		2130968930,
		2130968933,
		2130968934,
		2130969175,
		2130969176,
		2130969177,
		2130969178,
		2130969179,
		2130969180,
		2130969181,
		2130969182,
		2130969183,
		2130969184,
		2130969185,
		2130969186,
		2130969187,
		2130969189,
		2130969190,
		2130969191,
		2130969192,
		2130969193,
		2130969229,
		2130969336,
		2130969344,
		2130969345,
		2130969346,
		2130969347,
		2130969348,
		2130969349,
		2130969350,
		2130969351,
		2130969352,
		2130969353,
		2130969354,
		2130969355,
		2130969356,
		2130969357,
		2130969358,
		2130969359,
		2130969360,
		2130969361,
		2130969362,
		2130969363,
		2130969364,
		2130969365,
		2130969366,
		2130969367,
		2130969368,
		2130969369,
		2130969370,
		2130969371,
		2130969372,
		2130969373,
		2130969374,
		2130969375,
		2130969376,
		2130969377,
		2130969378,
		2130969379,
		2130969380,
		2130969381,
		2130969382,
		2130969383,
		2130969384,
		2130969385,
		2130969386,
		2130969387,
		2130969388,
		2130969389,
		2130969391,
		2130969392,
		2130969393,
		2130969394,
		2130969395,
		2130969396,
		2130969397,
		2130969398,
		2130969399,
		2130969402,
		2130969403,
		2130969407
	};
	public static int[] styleable41 = new int[] {
		2130968936,
		2130969645
	};
	/**
	 * 123 entries. The insertion of 16843189 and 16843190 at positions 13 and 14 shifts the shared
	 * values that follow by two relative to styleable39. For example, 16843551 is at 15 here and
	 * at 13 there.
	 */
	public static int[] styleable42 = new int[] {
		16842948,
		16842960,
		16842972,
		16842996,
		16842997,
		16842999,
		16843000,
		16843001,
		16843002,
		16843039,
		16843040,
		16843071,
		16843072,
		16843189,
		16843190,
		16843551,
		16843552,
		16843553,
		16843554,
		16843555,
		16843556,
		16843557,
		16843558,
		16843559,
		16843560,
		16843701,
		16843702,
		16843770,
		16843840,
		2130968641,
		2130968644,
		2130968705,
		2130968706,
		2130968707,
		2130968785,
		2130968929,
		2130968933,
		2130968934,
		2130969040,
		2130969067,
		2130969175,
		2130969176,
		2130969177,
		2130969178,
		2130969179,
		2130969180,
		2130969181,
		2130969182,
		2130969183,
		2130969184,
		2130969185,
		2130969186,
		2130969187,
		2130969189,
		2130969190,
		2130969191,
		2130969192,
		2130969193,
		2130969229,
		2130969344,
		2130969345,
		2130969346,
		2130969347,
		2130969348,
		2130969349,
		2130969350,
		2130969351,
		2130969352,
		2130969353,
		2130969354,
		2130969355,
		2130969356,
		2130969357,
		2130969358,
		2130969359,
		2130969360,
		2130969361,
		2130969363,
		2130969364,
		2130969365,
		2130969366,
		2130969367,
		2130969368,
		2130969369,
		2130969370,
		2130969371,
		2130969372,
		2130969373,
		2130969374,
		2130969375,
		2130969376,
		2130969377,
		2130969378,
		2130969379,
		2130969380,
		2130969381,
		2130969382,
		2130969383,
		2130969384,
		2130969386,
		2130969387,
		2130969388,
		2130969389,
		2130969391,
		2130969392,
		2130969393,
		2130969394,
		2130969395,
		2130969396,
		2130969397,
		2130969398,
		2130969399,
		2130969402,
		2130969407,
		2130969576,
		2130969577,
		2130969626,
		2130969640,
		2130969649,
		2130969680,
		2130969865,
		2130970088,
		2130970090
	};
	public static int[] styleable43 = new int[] {
		2130969326,
		2130969875
	};
	/**
	 * Seven entries. Position 0 holds the same value as styleable2's only entry.
	 */
	public static int[] styleable44 = new int[] {
		16842931,
		2130969339,
		2130969340,
		2130969341,
		2130969390,
		2130969400,
		2130969401
	};
	/**
	 * Eleven entries, positions 0 to 10.
	 */
	public static int[] styleable45 = new int[] {
		2130968661,
		2130969012,
		2130969013,
		2130969014,
		2130969015,
		2130969016,
		2130969017,
		2130969019,
		2130969020,
		2130969021,
		2130969521
	};
	public static int[] styleable46 = new int[] {
		2130968659,
		2130968660,
		2130968702,
		2130968856,
		2130969072,
		2130969211,
		2130969841,
		2130970013
	};
	/**
	 * A single entry, 2130969090, read at offset 0.
	 */
	public static int[] styleable47 = new int[] {
		2130969090
	};
	/**
	 * Seven entries. 2130969090 sits at position 1.
	 */
	public static int[] styleable48 = new int[] {
		2130968847,
		2130969090,
		2130969134,
		2130969135,
		2130969239,
		2130969796,
		2130969810
	};
	public static int[] styleable49 = new int[] {
		2130968708,
		2130968709
	};
	/**
	 * 17 entries, positions 0 to 16.
	 */
	public static int[] styleable50 = new int[] {
		16842766,
		2130968683,
		2130968684,
		2130968726,
		2130969090,
		2130969108,
		2130969149,
		2130969150,
		2130969239,
		2130969253,
		2130969512,
		2130969674,
		2130969703,
		2130969755,
		2130969763,
		2130969796,
		2130970100
	};
	/**
	 * A single entry, which is also position 0 of styleable49.
	 */
	public static int[] styleable51 = new int[] {
		2130968708
	};
	public static int[] styleable52 = new int[] {
		2130969313,
		2130969416
	};
	/**
	 * Seven consecutive values, so position p holds 2130969196 + p, up to 2130969202 at position
	 * 6.
	 */
	public static int[] styleable53 = new int[] {
		2130969196,
		2130969197,
		2130969198,
		2130969199,
		2130969200,
		2130969201,
		2130969202
	};
	/**
	 * Ten entries, positions 0 to 9.
	 */
	public static int[] styleable54 = new int[] {
		16844082,
		16844083,
		16844095,
		16844143,
		16844144,
		2130969194,
		2130969203,
		2130969204,
		2130969205,
		2130970095
	};
	public static int[] styleable55 = new int[] {
		16843017,
		16843264,
		2130969208
	};
	/**
	 * Three entries. The array styleable57 below drops the middle value, so 16842961 sits at
	 * position 2 here but at position 1 there.
	 */
	public static int[] styleable56 = new int[] {
		16842755,
		16842960,
		16842961
	};
	public static int[] styleable57 = new int[] {
		16842755,
		16842961
	};
	/**
	 * Twelve entries, positions 0 to 11.
	 */
	public static int[] styleable58 = new int[] {
		16843165,
		16843166,
		16843169,
		16843170,
		16843171,
		16843172,
		16843265,
		16843275,
		16844048,
		16844049,
		16844050,
		16844051
	};
	public static int[] styleable59 = new int[] {
		16843173,
		16844052
	};
	/**
	 * 14 entries, positions 0 to 13.
	 */
	public static int[] styleable60 = new int[] {
		2130968639,
		2130968720,
		2130968745,
		2130968952,
		2130969007,
		2130969269,
		2130969270,
		2130969271,
		2130969272,
		2130969608,
		2130969706,
		2130969707,
		2130969709,
		2130970116
	};
	/**
	 * Eight entries. Positions 0 to 5 repeat values found at positions 14 to 19 of styleable24.
	 */
	public static int[] styleable61 = new int[] {
		2130969456,
		2130969457,
		2130969458,
		2130969610,
		2130969612,
		2130969613,
		2130969615,
		2130969617
	};
	/**
	 * 19 entries, positions 0 to 18.
	 */
	public static int[] styleable62 = new int[] {
		16843551,
		16843552,
		16843553,
		16843554,
		16843555,
		16843556,
		16843557,
		16843558,
		16843559,
		16843560,
		16843770,
		16843840,
		2130969011,
		2130969210,
		2130969576,
		2130969578,
		2130970086,
		2130970088,
		2130970090
	};
	/**
	 * 21 entries. Positions 0 to 15 match styleable65 exactly, but position 16 differs: here it
	 * holds 2130970118, while styleable65 holds 2130970117.
	 */
	public static int[] styleable63 = new int[] {
		16843551,
		16843554,
		16843555,
		16843556,
		16843557,
		16843558,
		16843559,
		16843560,
		16843770,
		16843840,
		2130969011,
		2130969210,
		2130969576,
		2130969578,
		2130970088,
		2130970090,
		2130970118,
		2130970119,
		2130970120,
		2130970121,
		2130970122
	};
	/**
	 * Twelve entries, positions 0 to 11.
	 */
	public static int[] styleable64 = new int[] {
		2130969011,
		2130969067,
		2130969210,
		2130969324,
		2130969578,
		2130969626,
		2130969629,
		2130969630,
		2130969631,
		2130969632,
		2130969835,
		2130970088
	};
	/**
	 * 21 entries, sharing positions 0 to 15 with styleable63. From position 17 on, each value here
	 * equals the value styleable63 holds one position earlier.
	 */
	public static int[] styleable65 = new int[] {
		16843551,
		16843554,
		16843555,
		16843556,
		16843557,
		16843558,
		16843559,
		16843560,
		16843770,
		16843840,
		2130969011,
		2130969210,
		2130969576,
		2130969578,
		2130970088,
		2130970090,
		2130970117,
		2130970118,
		2130970119,
		2130970120,
		2130970121
	};
	/**
	 * 13 entries, positions 0 to 12.
	 */
	public static int[] styleable66 = new int[] {
		2130969210,
		2130969578,
		2130969579,
		2130969580,
		2130969598,
		2130969600,
		2130969601,
		2130970092,
		2130970093,
		2130970094,
		2130970111,
		2130970112,
		2130970113
	};
	/**
	 * 76 entries, positions 0 to 75. It is long enough for the largest index value, 73.
	 */
	public static int[] styleable67 = new int[] {
		16842948,
		16842996,
		16842997,
		16842999,
		16843000,
		16843001,
		16843002,
		16843701,
		16843702,
		2130968705,
		2130968706,
		2130968707,
		2130968785,
		2130968933,
		2130968934,
		2130969229,
		2130969344,
		2130969345,
		2130969346,
		2130969347,
		2130969348,
		2130969349,
		2130969350,
		2130969351,
		2130969352,
		2130969353,
		2130969354,
		2130969355,
		2130969356,
		2130969357,
		2130969358,
		2130969359,
		2130969360,
		2130969361,
		2130969362,
		2130969363,
		2130969364,
		2130969365,
		2130969366,
		2130969367,
		2130969368,
		2130969369,
		2130969370,
		2130969371,
		2130969372,
		2130969373,
		2130969374,
		2130969375,
		2130969376,
		2130969377,
		2130969379,
		2130969380,
		2130969381,
		2130969382,
		2130969383,
		2130969384,
		2130969385,
		2130969386,
		2130969387,
		2130969388,
		2130969389,
		2130969391,
		2130969392,
		2130969393,
		2130969394,
		2130969395,
		2130969396,
		2130969397,
		2130969398,
		2130969399,
		2130969402,
		2130969407,
		2130969511,
		2130969516,
		2130969525,
		2130969529
	};
	/**
	 * Nine entries. 16842948 is at position 1 here rather than at position 0 as in several other
	 * arrays.
	 */
	public static int[] styleable68 = new int[] {
		16842927,
		16842948,
		16843046,
		16843047,
		16843048,
		2130969056,
		2130969061,
		2130969517,
		2130969793
	};
	/**
	 * Four entries, opening with the same value as styleable2.
	 */
	public static int[] styleable69 = new int[] {
		16842931,
		16842996,
		16842997,
		16843137
	};
	public static int[] styleable70 = new int[] {
		2130969274,
		2130969278,
		2130970082
	};
	public static int[] styleable71 = new int[] {
		16843436,
		16843437
	};
	public static int[] styleable72 = new int[] {
		2130968676,
		2130968677,
		2130968678,
		2130968679,
		2130968683
	};
	public static int[] styleable73 = new int[] {
		2130969460,
		2130969461,
		2130969462,
		2130969463,
		2130969464,
		2130969465
	};
	public static int[] styleable74 = new int[] {
		16843296,
		16843916,
		2130969080,
		2130969827,
		2130969828,
		2130969829,
		2130969830
	};
	/**
	 * 22 entries, positions 0 to 21.
	 */
	public static int[] styleable75 = new int[] {
		16842964,
		16843191,
		16843192,
		16843193,
		16843194,
		16843237,
		2130968683,
		2130968684,
		2130968962,
		2130969090,
		2130969254,
		2130969256,
		2130969257,
		2130969258,
		2130969261,
		2130969262,
		2130969703,
		2130969755,
		2130969763,
		2130969878,
		2130969879,
		2130970058
	};
	public static int[] styleable76 = new int[] {
		16842766,
		2130968791,
		2130969752,
		2130969834
	};
	public static int[] styleable77 = new int[] {
		16843277,
		2130968683,
		2130969024,
		2130969025,
		2130969026,
		2130969027,
		2130969593,
		2130969685,
		2130970135,
		2130970136,
		2130970137
	};
	/**
	 * Ten entries, positions 0 to 9.
	 */
	public static int[] styleable78 = new int[] {
		16843191,
		16843192,
		16843193,
		16843194,
		2130969294,
		2130969306,
		2130969307,
		2130969314,
		2130969315,
		2130969320
	};
	/**
	 * 13 entries, positions 0 to 12.
	 */
	public static int[] styleable79 = new int[] {
		16843237,
		2130968768,
		2130968793,
		2130968795,
		2130968796,
		2130968797,
		2130968798,
		2130969703,
		2130969755,
		2130969763,
		2130969869,
		2130969878,
		2130969879
	};
	/**
	 * Eleven entries. 2130968763 is at position 5 here but at position 2 in styleable38, which
	 * lacks the values between.
	 */
	public static int[] styleable80 = new int[] {
		16843015,
		2130968753,
		2130968755,
		2130968757,
		2130968758,
		2130968763,
		2130968784,
		2130968800,
		2130969112,
		2130969119,
		2130970102
	};
	public static int[] styleable81 = new int[] {
		2130969870,
		2130969871
	};
	public static int[] styleable82 = new int[] {
		2130969057,
		2130969059,
		2130969060,
		2130969062,
		2130969333
	};
	/**
	 * Two entries. The second value is also the only entry of styleable128.
	 */
	public static int[] styleable83 = new int[] {
		2130968763,
		2130970102
	};
	/**
	 * Two entries. The same pair appears back to back inside many longer arrays, for example at
	 * positions 3 and 4 of styleable23.
	 */
	public static int[] styleable84 = new int[] {
		2130969755,
		2130969763
	};
	public static int[] styleable85 = new int[] {
		2130970017,
		2130970018,
		2130970019,
		2130970020,
		2130970077,
		2130970078,
		2130970079
	};
	/**
	 * Three entries. This array differs from styleable87 only at position 0, so offsets 1 and 2
	 * read the same values from both.
	 */
	public static int[] styleable86 = new int[] {
		16843958,
		16844159,
		2130969415
	};
	public static int[] styleable87 = new int[] {
		16842804,
		16844159,
		2130969415
	};
	public static int[] styleable88 = new int[] {
		2130968683,
		2130968835,
		2130969325
	};
	public static int[] styleable89 = new int[] {
		2130969434,
		2130969436,
		2130969586,
		2130969887,
		2130970044
	};
	/**
	 * Six entries, positions 0 to 5.
	 */
	public static int[] styleable90 = new int[] {
		16842766,
		16842960,
		16843156,
		16843230,
		16843231,
		16843232
	};
	/**
	 * 23 entries, positions 0 to 22.
	 */
	public static int[] styleable91 = new int[] {
		16842754,
		16842766,
		16842960,
		16843014,
		16843156,
		16843230,
		16843231,
		16843233,
		16843234,
		16843235,
		16843236,
		16843237,
		16843375,
		2130968593,
		2130968613,
		2130968615,
		2130968638,
		2130968937,
		2130969261,
		2130969262,
		2130969596,
		2130969790,
		2130970066
	};
	public static int[] styleable92 = new int[] {
		16842926,
		16843052,
		16843053,
		16843054,
		16843055,
		16843056,
		16843057,
		2130969673,
		2130969880
	};
	/**
	 * Six consecutive values, so position p holds 2130969530 + p.
	 */
	public static int[] styleable93 = new int[] {
		2130969530,
		2130969531,
		2130969532,
		2130969533,
		2130969534,
		2130969535
	};
	public static int[] styleable94 = new int[] {
		2130968641,
		2130968644,
		2130969067,
		2130969575,
		2130969577,
		2130969626,
		2130969678,
		2130969679,
		2130969680,
		2130970088
	};
	public static int[] styleable95 = new int[] {
		2130969599,
		2130969602
	};
	public static int[] styleable96 = new int[] {
		2130968651,
		2130969008,
		2130969336,
		2130969536,
		2130969576,
		2130969797
	};
	public static int[] styleable97 = new int[] {
		2130969028,
		2130969337
	};
	public static int[] styleable98 = new int[] {
		2130969944,
		2130969945,
		2130969946
	};
	public static int[] styleable99 = new int[] {
		16843093,
		16843097,
		16843173,
		2130969455,
		2130969755
	};
	/**
	 * 16 entries, positions 0 to 15.
	 */
	public static int[] styleable100 = new int[] {
		2130968616,
		2130968683,
		2130969090,
		2130969292,
		2130969293,
		2130969298,
		2130969299,
		2130969303,
		2130969304,
		2130969305,
		2130969317,
		2130969318,
		2130969319,
		2130969320,
		2130969330,
		2130969518
	};
	public static int[] styleable101 = new int[] {
		2130969232,
		2130969301,
		2130969520,
		2130969610,
		2130969615,
		2130969617,
		2130969755,
		2130969763
	};
	/**
	 * 36 entries, so positions 0 to 35 are valid.
	 */
	public static int[] styleable102 = new int[] {
		16842931,
		16842964,
		16842973,
		16843039,
		2130968729,
		2130969059,
		2130969060,
		2130969078,
		2130969090,
		2130969232,
		2130969293,
		2130969295,
		2130969297,
		2130969298,
		2130969299,
		2130969300,
		2130969305,
		2130969306,
		2130969307,
		2130969308,
		2130969309,
		2130969310,
		2130969311,
		2130969312,
		2130969316,
		2130969318,
		2130969320,
		2130969321,
		2130969518,
		2130969755,
		2130969763,
		2130969881,
		2130969882,
		2130969883,
		2130969884,
		2130970067
	};
	public static int[] styleable103 = new int[] {
		2130968832,
		2130969936
	};
	/**
	 * 19 entries, positions 0 to 18.
	 */
	public static int[] styleable104 = new int[] {
		2130968663,
		2130969064,
		2130969065,
		2130969066,
		2130969414,
		2130969507,
		2130969515,
		2130969581,
		2130969591,
		2130969604,
		2130969705,
		2130969849,
		2130969850,
		2130969851,
		2130969852,
		2130969853,
		2130970068,
		2130970069,
		2130970070
	};
	public static int[] styleable105 = new int[] {
		16843126,
		16843465,
		2130969607
	};
	public static int[] styleable106 = new int[] {
		2130969866
	};
	public static int[] styleable107 = new int[] {
		16842972,
		16843551,
		2130969378,
		2130969576,
		2130970114
	};
	public static int[] styleable108 = new int[] {
		2130969488
	};
	public static int[] styleable109 = new int[] {
		2130969527,
		2130970106
	};
	public static int[] styleable110 = new int[] {
		2130969609,
		2130969616
	};
	/**
	 * Twelve entries. Position 0 is 16842948, the same value as styleable142's only entry.
	 */
	public static int[] styleable111 = new int[] {
		16842948,
		16842987,
		16842993,
		2130969151,
		2130969152,
		2130969153,
		2130969154,
		2130969155,
		2130969338,
		2130969702,
		2130969840,
		2130969855
	};
	public static int[] styleable112 = new int[] {
		2130969286
	};
	public static int[] styleable113 = new int[] {
		2130968715
	};
	/**
	 * 13 entries, positions 0 to 12.
	 */
	public static int[] styleable114 = new int[] {
		16842804,
		16843087,
		16843088,
		2130968683,
		2130969029,
		2130969032,
		2130969090,
		2130969207,
		2130969240,
		2130969586,
		2130969878,
		2130969879,
		2130970042
	};
	/**
	 * 29 entries, positions 0 to 28. That is the same length as styleable1, but the contents
	 * differ.
	 */
	public static int[] styleable115 = new int[] {
		16842804,
		16842970,
		16843039,
		16843087,
		16843088,
		16843296,
		16843364,
		2130968642,
		2130968643,
		2130968665,
		2130968673,
		2130968683,
		2130968837,
		2130968927,
		2130969031,
		2130969214,
		2130969232,
		2130969240,
		2130969263,
		2130969335,
		2130969681,
		2130969682,
		2130969740,
		2130969741,
		2130969742,
		2130969885,
		2130969894,
		2130970101,
		2130970115
	};
	/**
	 * Ten entries. The values run consecutively for positions 0 to 4, then skip 2130968962. So
	 * position 5 holds 2130968963, and from there position p holds 2130968958 + p.
	 */
	public static int[] styleable116 = new int[] {
		2130968957,
		2130968958,
		2130968959,
		2130968960,
		2130968961,
		2130968963,
		2130968964,
		2130968965,
		2130968966,
		2130968967
	};
	/**
	 * Eleven entries. The first seven are consecutive from 2130968944, so position p holds
	 * 2130968944 + p for p from 0 to 6.
	 */
	public static int[] styleable117 = new int[] {
		2130968944,
		2130968945,
		2130968946,
		2130968947,
		2130968948,
		2130968949,
		2130968950,
		2130969755,
		2130969763,
		2130969878,
		2130969879
	};
	public static int[] styleable118 = new int[] {
		16843039,
		16843040,
		16843840,
		2130968683,
		2130968710,
		2130968956,
		2130969755,
		2130969763
	};
	/**
	 * 30 entries, positions 0 to 29.
	 */
	public static int[] styleable119 = new int[] {
		16842766,
		16842788,
		16843078,
		16843486,
		16843487,
		2130969230,
		2130969231,
		2130969328,
		2130969329,
		2130969528,
		2130970014,
		2130970015,
		2130970016,
		2130970021,
		2130970022,
		2130970023,
		2130970027,
		2130970028,
		2130970029,
		2130970030,
		2130970031,
		2130970035,
		2130970036,
		2130970037,
		2130970073,
		2130970074,
		2130970075,
		2130970080,
		2130970081,
		2130970082
	};
	public static int[] styleable120 = new int[] {
		2130969837,
		2130969838,
		2130969839
	};
	public static int[] styleable121 = new int[] {
		16843039,
		2130968614,
		2130968645,
		2130968680,
		2130968683,
		2130968684,
		2130969090,
		2130969508,
		2130969755,
		2130969763
	};
	public static int[] styleable122 = new int[] {
		16842930,
		16843126,
		16843131,
		16843362,
		2130969657
	};
	public static int[] styleable123 = new int[] {
		16842960,
		2130968935
	};
	/**
	 * Same six values in the same order as styleable8.
	 */
	public static int[] styleable124 = new int[] {
		16843036,
		16843156,
		16843157,
		16843158,
		16843532,
		16843533
	};
	/**
	 * A single entry, read at offset 0.
	 */
	public static int[] styleable125 = new int[] {
		16843161
	};
	public static int[] styleable126 = new int[] {
		2130969033
	};
	/**
	 * 14 entries, positions 0 to 13.
	 */
	public static int[] styleable127 = new int[] {
		16843044,
		16843045,
		16843074,
		2130969799,
		2130969848,
		2130969899,
		2130969900,
		2130969904,
		2130970024,
		2130970025,
		2130970026,
		2130970072,
		2130970084,
		2130970085
	};
	public static int[] styleable128 = new int[] {
		2130970102
	};
	public static int[] styleable129 = new int[] {
		16842754,
		16842994,
		16843087
	};
	/**
	 * 27 entries. Positions 0 to 21 hold 2130969907 + p. A skipped value then moves position 22 to
	 * 2130969930, and another skip puts 2130969933 at position 24.
	 */
	public static int[] styleable130 = new int[] {
		2130969907,
		2130969908,
		2130969909,
		2130969910,
		2130969911,
		2130969912,
		2130969913,
		2130969914,
		2130969915,
		2130969916,
		2130969917,
		2130969918,
		2130969919,
		2130969920,
		2130969921,
		2130969922,
		2130969923,
		2130969924,
		2130969925,
		2130969926,
		2130969927,
		2130969928,
		2130969930,
		2130969931,
		2130969933,
		2130969934,
		2130969935
	};
	/**
	 * 16 entries, positions 0 to 15.
	 */
	public static int[] styleable131 = new int[] {
		16842901,
		16842902,
		16842903,
		16842904,
		16842906,
		16842907,
		16843105,
		16843106,
		16843107,
		16843108,
		16843692,
		16844165,
		2130969195,
		2130969204,
		2130969947,
		2130970002
	};
	public static int[] styleable132 = new int[] {
		2130969997
	};
	/**
	 * 74 entries, so 73 is the last valid position. It is the shortest array that the largest
	 * index value can still address.
	 */
	public static int[] styleable133 = new int[] {
		16842766,
		16842906,
		16843039,
		16843071,
		16843088,
		16843095,
		16843098,
		2130968734,
		2130968735,
		2130968736,
		2130968737,
		2130968738,
		2130968739,
		2130968740,
		2130968741,
		2130968742,
		2130968743,
		2130968744,
		2130968969,
		2130968970,
		2130968971,
		2130968972,
		2130968973,
		2130968974,
		2130969009,
		2130969010,
		2130969098,
		2130969099,
		2130969100,
		2130969101,
		2130969102,
		2130969103,
		2130969104,
		2130969105,
		2130969113,
		2130969114,
		2130969115,
		2130969116,
		2130969117,
		2130969118,
		2130969120,
		2130969121,
		2130969125,
		2130969234,
		2130969235,
		2130969236,
		2130969237,
		2130969245,
		2130969246,
		2130969247,
		2130969248,
		2130969621,
		2130969622,
		2130969623,
		2130969624,
		2130969625,
		2130969642,
		2130969643,
		2130969644,
		2130969670,
		2130969671,
		2130969672,
		2130969755,
		2130969763,
		2130969858,
		2130969859,
		2130969860,
		2130969861,
		2130969862,
		2130969863,
		2130969864,
		2130969891,
		2130969892,
		2130969893
	};
	public static int[] styleable134 = new int[] {
		16842804,
		2130969106,
		2130969107
	};
	/**
	 * 30 entries, positions 0 to 29.
	 */
	public static int[] styleable135 = new int[] {
		16842927,
		16843072,
		2130968754,
		2130968845,
		2130968846,
		2130968938,
		2130968939,
		2130968940,
		2130968941,
		2130968942,
		2130968943,
		2130969433,
		2130969435,
		2130969509,
		2130969518,
		2130969584,
		2130969585,
		2130969657,
		2130969886,
		2130969888,
		2130969889,
		2130970043,
		2130970047,
		2130970048,
		2130970049,
		2130970050,
		2130970051,
		2130970052,
		2130970054,
		2130970055
	};
	public static int[] styleable136 = new int[] {
		16842804,
		16842904,
		16842965,
		16842998,
		16843071,
		16843072,
		16843087,
		2130968683,
		2130969795
	};
	/**
	 * Twelve entries, positions 0 to 11.
	 */
	public static int[] styleable137 = new int[] {
		16843552,
		16843553,
		16843554,
		16843555,
		16843556,
		16843557,
		16843558,
		16843559,
		16843560,
		16843770,
		16843840,
		2130970086
	};
	/**
	 * Eleven entries, positions 0 to 10.
	 */
	public static int[] styleable138 = new int[] {
		16842960,
		2130968671,
		2130968931,
		2130968932,
		2130969084,
		2130969337,
		2130969573,
		2130969626,
		2130969856,
		2130970087,
		2130970089
	};
	public static int[] styleable139 = new int[] {
		2130968935,
		2130969694,
		2130969695,
		2130969696,
		2130969697
	};
	public static int[] styleable140 = new int[] {
		16842752,
		16842970,
		2130969611,
		2130969614,
		2130970012
	};
	public static int[] styleable141 = new int[] {
		16842964,
		2130968683,
		2130968684
	};
	/**
	 * A single entry. The same value is at position 0 of styleable39, styleable40, styleable42,
	 * styleable67 and styleable111.
	 */
	public static int[] styleable142 = new int[] {
		16842948
	};
	/**
	 * Three entries, positions 0 to 2.
	 */
	public static int[] styleable143 = new int[] {
		16842960,
		16842994,
		16842995
	};
}
