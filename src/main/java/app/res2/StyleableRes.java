/*
 * Groups attribute ids into int arrays and pairs each array with index fields, so a value fetched
 * by position from an array can be picked out by a named offset instead of a literal number. An
 * index field holds the same number as its name suffix; those written without an initializer, such
 * as attrs_7f040062_29_index0, hold 0 by Java's default for static ints. Index fields exist only
 * for some positions of some arrays, and several arrays have none. The arrays and ints are mutable
 * statics, so any code can reassign them and every user shares the same array objects.
 */
package app.res2;

// Styleable attribute arrays are named after their first attribute id and their length;
// each index field gives a position inside the array named at its start.
public final class StyleableRes
{
    /**
     * As listed, the 29 ids rise from 2130968674, which is 0x7f040000 (2130968576) plus 0x62 (98)
     * and so matches the name, to 2130970057 at position 28.
     */
    public static int[] attrs_7f040062_29 = new int[] { 2130968674, 2130968681, 2130968682, 2130968938, 2130968939, 2130968940, 2130968941, 2130968942, 2130968943, 2130969018, 2130969055, 2130969056, 2130969090, 2130969233, 2130969241, 2130969249, 2130969250, 2130969254, 2130969275, 2130969302, 2130969433, 2130969587, 2130969657, 2130969676, 2130969677, 2130969886, 2130969890, 2130970043, 2130970057 };
    /**
     * Positions 4, 5, 6, 8, 11, 16, 18, 19, 21, 23 and 24 of this array have no index field, so
     * code reaching them needs a literal offset.
     */
    public static int attrs_7f040062_29_index0;
    public static int attrs_7f040062_29_index1 = 1;
    public static int attrs_7f040062_29_index2 = 2;
    public static int attrs_7f040062_29_index3 = 3;
    public static int attrs_7f040062_29_index7 = 7;
    public static int attrs_7f040062_29_index9 = 9;
    public static int attrs_7f040062_29_index10 = 10;
    public static int attrs_7f040062_29_index12 = 12;
    public static int attrs_7f040062_29_index13 = 13;
    public static int attrs_7f040062_29_index14 = 14;
    public static int attrs_7f040062_29_index15 = 15;
    public static int attrs_7f040062_29_index17 = 17;
    public static int attrs_7f040062_29_index20 = 20;
    public static int attrs_7f040062_29_index22 = 22;
    public static int attrs_7f040062_29_index25 = 25;
    public static int attrs_7f040062_29_index26 = 26;
    public static int attrs_7f040062_29_index27 = 27;
    /**
     * 28 is the last valid position; 29, the length in the name, would be out of bounds.
     */
    public static int attrs_7f040062_29_index28 = 28;

    /**
     * Single-id array; 16842931 is 0x01010000 (16842752) plus 0xb3 (179), matching the name, and
     * its index0 is 0 by default.
     */
    public static int[] attrs_010100b3_1 = { 16842931 };
    public static int attrs_010100b3_1_index0;

    public static int[] attrs_0101013f_1 = { 16843071 };
    public static int attrs_0101013f_1_index0;

    /**
     * A zero-length array that is a different object from emptyAttrs, so an identity comparison
     * between the two is false even though both have no elements.
     */
    public static int[] noAttrs = new int[0];

    /**
     * Shares its first two ids with attrs_7f040062_29 but not its later positions: index2 here
     * gives 2130968844, while position 2 of the 29-id array gives 2130968682, so index fields
     * cannot be swapped between arrays with the same leading id.
     */
    public static int[] attrs_7f040062_6 = { 2130968674, 2130968681, 2130968844, 2130969233, 2130969890, 2130970057 };
    /**
     * There is no index1 field, though position 1 exists.
     */
    public static int attrs_7f040062_6_index0;
    public static int attrs_7f040062_6_index2 = 2;
    public static int attrs_7f040062_6_index3 = 3;
    public static int attrs_7f040062_6_index4 = 4;
    public static int attrs_7f040062_6_index5 = 5;

    /**
     * No index fields are declared for this two-id array.
     */
    public static int[] attrs_7f040223_2 = { 2130969123, 2130969283 };

    /**
     * Starts with one id below 0x7f000000 and continues with seven ids of the form 0x7f04xxxx, in
     * rising order; each of the eight positions has an index field.
     */
    public static int[] attrs_010100f2_8 = { 16842994, 2130968756, 2130968759, 2130969422, 2130969423, 2130969582, 2130969800, 2130969831 };
    public static int attrs_010100f2_8_index0;
    public static int attrs_010100f2_8_index1 = 1;
    public static int attrs_010100f2_8_index2 = 2;
    public static int attrs_010100f2_8_index3 = 3;
    public static int attrs_010100f2_8_index4 = 4;
    public static int attrs_010100f2_8_index5 = 5;
    public static int attrs_010100f2_8_index6 = 6;
    public static int attrs_010100f2_8_index7 = 7;

    public static int[] emptyAttrs = new int[0];

    /**
     * Position 0, 16843033, has no index field; index1 to index3 reach the three later ids.
     */
    public static int[] attrs_01010119_4 = { 16843033, 2130969854, 2130970039, 2130970041 };
    public static int attrs_01010119_4_index1 = 1;
    public static int attrs_01010119_4_index2 = 2;
    public static int attrs_01010119_4_index3 = 3;

    public static int[] attrs_01010142_4 = { 16843074, 2130970032, 2130970033, 2130970034 };
    public static int attrs_01010142_4_index0;
    public static int attrs_01010142_4_index1 = 1;
    public static int attrs_01010142_4_index2 = 2;
    public static int attrs_01010142_4_index3 = 3;

    /**
     * Three arrays begin with 16842804 (0x01010034); the length suffix, 7, 22 or 29, is what tells
     * them apart, and only this one has a field for every position.
     */
    public static int[] attrs_01010034_7 = { 16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667 };
    public static int attrs_01010034_7_index0;
    public static int attrs_01010034_7_index1 = 1;
    public static int attrs_01010034_7_index2 = 2;
    public static int attrs_01010034_7_index3 = 3;
    public static int attrs_01010034_7_index4 = 4;
    public static int attrs_01010034_7_index5 = 5;
    public static int attrs_01010034_7_index6 = 6;

    /**
     * No index0 field; positions 16, 17, 20 and 21 also lack one, and the ids there reappear at
     * positions 12 to 15 of attrs_01010095_16, which does name them, so the same id sits at
     * different offsets in the two arrays.
     */
    public static int[] attrs_01010034_22 = { 16842804, 2130968666, 2130968667, 2130968668, 2130968669, 2130968670, 2130969068, 2130969069, 2130969070, 2130969071, 2130969073, 2130969074, 2130969075, 2130969076, 2130969094, 2130969159, 2130969195, 2130969204, 2130969332, 2130969415, 2130969947, 2130970002 };
    public static int attrs_01010034_22_index1 = 1;
    public static int attrs_01010034_22_index2 = 2;
    public static int attrs_01010034_22_index3 = 3;
    public static int attrs_01010034_22_index4 = 4;
    public static int attrs_01010034_22_index5 = 5;
    public static int attrs_01010034_22_index6 = 6;
    public static int attrs_01010034_22_index7 = 7;
    public static int attrs_01010034_22_index8 = 8;
    public static int attrs_01010034_22_index9 = 9;
    public static int attrs_01010034_22_index10 = 10;
    public static int attrs_01010034_22_index11 = 11;
    public static int attrs_01010034_22_index12 = 12;
    public static int attrs_01010034_22_index13 = 13;
    public static int attrs_01010034_22_index14 = 14;
    public static int attrs_01010034_22_index15 = 15;
    public static int attrs_01010034_22_index18 = 18;
    public static int attrs_01010034_22_index19 = 19;

    /**
     * Holds 127 ids, and every id in AttrRes is among them; index fields cover only positions 0,
     * 1, 86 and 116 to 126, the last eleven.
     */
    public static int[] attrs_01010057_127 = { 16842839, 16842926, 2130968580, 2130968581, 2130968582, 2130968583, 2130968584, 2130968585, 2130968586, 2130968587, 2130968588, 2130968589, 2130968590, 2130968591, 2130968592, 2130968594, 2130968595, 2130968596, 2130968597, 2130968598, 2130968599, 2130968600, 2130968601, 2130968602, 2130968603, 2130968604, 2130968605, 2130968606, 2130968607, 2130968608, 2130968609, 2130968610, 2130968611, 2130968612, 2130968618, 2130968627, 2130968628, 2130968629, 2130968630, 2130968664, 2130968727, 2130968748, 2130968749, 2130968750, 2130968751, 2130968752, 2130968761, 2130968762, 2130968790, 2130968801, 2130968857, 2130968858, 2130968859, 2130968861, 2130968862, 2130968863, 2130968864, 2130968889, 2130968891, 2130968922, 2130968953, 2130969046, 2130969051, 2130969052, 2130969058, 2130969063, 2130969081, 2130969082, 2130969086, 2130969087, 2130969089, 2130969249, 2130969268, 2130969418, 2130969419, 2130969420, 2130969421, 2130969424, 2130969425, 2130969426, 2130969427, 2130969428, 2130969429, 2130969430, 2130969431, 2130969432, 2130969618, 2130969619, 2130969620, 2130969656, 2130969658, 2130969684, 2130969686, 2130969687, 2130969688, 2130969743, 2130969748, 2130969750, 2130969751, 2130969842, 2130969843, 2130969903, 2130969970, 2130969972, 2130969973, 2130969974, 2130969976, 2130969977, 2130969978, 2130969979, 2130969990, 2130969991, 2130970060, 2130970061, 2130970063, 2130970064, 2130970109, 2130970125, 2130970126, 2130970127, 2130970128, 2130970129, 2130970130, 2130970131, 2130970132, 2130970133, 2130970134 };
    public static int attrs_01010057_127_index0;
    public static int attrs_01010057_127_index1 = 1;
    /**
     * index86 gives 2130969618; the next element, position 87, holds AttrRes.attr_7f040413
     * (2130969619) but has no index field.
     */
    public static int attrs_01010057_127_index86 = 86;
    public static int attrs_01010057_127_index116 = 116;
    public static int attrs_01010057_127_index117 = 117;
    public static int attrs_01010057_127_index118 = 118;
    public static int attrs_01010057_127_index119 = 119;
    public static int attrs_01010057_127_index120 = 120;
    public static int attrs_01010057_127_index121 = 121;
    public static int attrs_01010057_127_index122 = 122;
    public static int attrs_01010057_127_index123 = 123;
    public static int attrs_01010057_127_index124 = 124;
    public static int attrs_01010057_127_index125 = 125;
    public static int attrs_01010057_127_index126 = 126;

    /**
     * A one-id array whose id, 2130968634, is 0x7f040000 plus 0x3a (58), as its name states.
     */
    public static int[] attrs_7f04003a_1 = { 2130968634 };
    public static int attrs_7f04003a_1_index0;

    public static int[] attrs_01010108_4 = { 16843016, 2130968787, 2130968788, 2130968789 };
    public static int attrs_01010108_4_index0;
    public static int attrs_01010108_4_index1 = 1;
    public static int attrs_01010108_4_index2 = 2;
    public static int attrs_01010108_4_index3 = 3;

    public static int[] attrs_01010107_4 = { 16843015, 2130968753, 2130968763, 2130968764 };
    public static int attrs_01010107_4_index0;
    public static int attrs_01010107_4_index1 = 1;
    public static int attrs_01010107_4_index2 = 2;
    public static int attrs_01010107_4_index3 = 3;

    /**
     * Eight ids with no index fields; the first, 2130968659, is 0x7f040000 plus 0x53 (83),
     * matching the name.
     */
    public static int[] attrs_7f040053_8 = { 2130968659, 2130968660, 2130968702, 2130968856, 2130969072, 2130969211, 2130969841, 2130970013 };

    /**
     * Shares its first id, 16842927, with attrs_010100af_30, which has its own index fields for
     * it.
     */
    public static int[] attrs_010100af_9 = { 16842927, 16842948, 16843046, 16843047, 16843048, 2130969056, 2130969061, 2130969517, 2130969793 };
    public static int attrs_010100af_9_index0;
    public static int attrs_010100af_9_index1 = 1;
    public static int attrs_010100af_9_index2 = 2;
    public static int attrs_010100af_9_index3 = 3;
    public static int attrs_010100af_9_index4 = 4;
    public static int attrs_010100af_9_index5 = 5;
    public static int attrs_010100af_9_index6 = 6;
    public static int attrs_010100af_9_index7 = 7;
    public static int attrs_010100af_9_index8 = 8;

    /**
     * Shares its first id with the one-id attrs_010100b3_1; only that array has an index field, so
     * positions here have no named offsets.
     */
    public static int[] attrs_010100b3_4 = { 16842931, 16842996, 16842997, 16843137 };

    public static int[] attrs_010102ac_2 = { 16843436, 16843437 };
    public static int attrs_010102ac_2_index0;
    public static int attrs_010102ac_2_index1 = 1;

    /**
     * Five of these six ids, all but 16843232, reappear in attrs_01010002_23 at positions 1, 2, 4,
     * 5 and 6, so the two arrays' index fields give different positions for the same id.
     */
    public static int[] attrs_0101000e_6 = { 16842766, 16842960, 16843156, 16843230, 16843231, 16843232 };
    public static int attrs_0101000e_6_index0;
    public static int attrs_0101000e_6_index1 = 1;
    public static int attrs_0101000e_6_index2 = 2;
    public static int attrs_0101000e_6_index3 = 3;
    public static int attrs_0101000e_6_index4 = 4;
    public static int attrs_0101000e_6_index5 = 5;

    /**
     * Each of the 23 positions has its own index field, 0 through 22.
     */
    public static int[] attrs_01010002_23 = { 16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234, 16843235, 16843236, 16843237, 16843375, 2130968593, 2130968613, 2130968615, 2130968638, 2130968937, 2130969261, 2130969262, 2130969596, 2130969790, 2130970066 };
    public static int attrs_01010002_23_index0;
    public static int attrs_01010002_23_index1 = 1;
    public static int attrs_01010002_23_index2 = 2;
    public static int attrs_01010002_23_index3 = 3;
    public static int attrs_01010002_23_index4 = 4;
    public static int attrs_01010002_23_index5 = 5;
    public static int attrs_01010002_23_index6 = 6;
    public static int attrs_01010002_23_index7 = 7;
    public static int attrs_01010002_23_index8 = 8;
    public static int attrs_01010002_23_index9 = 9;
    public static int attrs_01010002_23_index10 = 10;
    public static int attrs_01010002_23_index11 = 11;
    public static int attrs_01010002_23_index12 = 12;
    public static int attrs_01010002_23_index13 = 13;
    public static int attrs_01010002_23_index14 = 14;
    public static int attrs_01010002_23_index15 = 15;
    public static int attrs_01010002_23_index16 = 16;
    public static int attrs_01010002_23_index17 = 17;
    public static int attrs_01010002_23_index18 = 18;
    public static int attrs_01010002_23_index19 = 19;
    public static int attrs_01010002_23_index20 = 20;
    public static int attrs_01010002_23_index21 = 21;
    public static int attrs_01010002_23_index22 = 22;

    /**
     * Only positions 1, 5, 7 and 8 have index fields; 0, 2, 3, 4 and 6 do not.
     */
    public static int[] attrs_010100ae_9 = { 16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969673, 2130969880 };
    public static int attrs_010100ae_9_index1 = 1;
    public static int attrs_010100ae_9_index5 = 5;
    public static int attrs_010100ae_9_index7 = 7;
    public static int attrs_010100ae_9_index8 = 8;

    /**
     * Index fields cover positions 0 and 2 only.
     */
    public static int[] attrs_01010176_3 = { 16843126, 16843465, 2130969607 };
    public static int attrs_01010176_3_index0;
    public static int attrs_01010176_3_index2 = 2;

    public static int[] attrs_7f04050a_1 = { 2130969866 };

    /**
     * Both positions have index fields; 2130969609 is 0x7f040000 plus 0x409 (1033), matching the
     * name.
     */
    public static int[] attrs_7f040409_2 = { 2130969609, 2130969616 };
    public static int attrs_7f040409_2_index0;
    public static int attrs_7f040409_2_index1 = 1;

    public static int[] attrs_01010034_29 = { 16842804, 16842970, 16843039, 16843087, 16843088, 16843296, 16843364, 2130968642, 2130968643, 2130968665, 2130968673, 2130968683, 2130968837, 2130968927, 2130969031, 2130969214, 2130969232, 2130969240, 2130969263, 2130969335, 2130969681, 2130969682, 2130969740, 2130969741, 2130969742, 2130969885, 2130969894, 2130970101, 2130970115 };

    /**
     * Position 1, 16843126, is also position 0 of attrs_01010176_3.
     */
    public static int[] attrs_010100b2_5 = { 16842930, 16843126, 16843131, 16843362, 2130969657 };
    public static int attrs_010100b2_5_index0;
    public static int attrs_010100b2_5_index1 = 1;
    public static int attrs_010100b2_5_index2 = 2;
    public static int attrs_010100b2_5_index3 = 3;
    public static int attrs_010100b2_5_index4 = 4;

    /**
     * 16843074 at position 2 is also position 0 of attrs_01010142_4.
     */
    public static int[] attrs_01010124_14 = { 16843044, 16843045, 16843074, 2130969799, 2130969848, 2130969899, 2130969900, 2130969904, 2130970024, 2130970025, 2130970026, 2130970072, 2130970084, 2130970085 };
    public static int attrs_01010124_14_index0;
    public static int attrs_01010124_14_index1 = 1;
    public static int attrs_01010124_14_index2 = 2;
    public static int attrs_01010124_14_index3 = 3;
    public static int attrs_01010124_14_index4 = 4;
    public static int attrs_01010124_14_index5 = 5;
    public static int attrs_01010124_14_index6 = 6;
    public static int attrs_01010124_14_index7 = 7;
    public static int attrs_01010124_14_index8 = 8;
    public static int attrs_01010124_14_index9 = 9;
    public static int attrs_01010124_14_index10 = 10;
    public static int attrs_01010124_14_index11 = 11;
    public static int attrs_01010124_14_index12 = 12;
    public static int attrs_01010124_14_index13 = 13;

    /**
     * Positions 4 to 9 have no index field, while 0 to 3 and 10 to 15 do.
     */
    public static int[] attrs_01010095_16 = { 16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107, 16843108, 16843692, 16844165, 2130969195, 2130969204, 2130969947, 2130970002 };
    public static int attrs_01010095_16_index0;
    public static int attrs_01010095_16_index1 = 1;
    public static int attrs_01010095_16_index2 = 2;
    public static int attrs_01010095_16_index3 = 3;
    public static int attrs_01010095_16_index10 = 10;
    public static int attrs_01010095_16_index11 = 11;
    public static int attrs_01010095_16_index12 = 12;
    public static int attrs_01010095_16_index13 = 13;
    public static int attrs_01010095_16_index14 = 14;
    public static int attrs_01010095_16_index15 = 15;

    /**
     * Every position from 0 to 29 has an index field except 1.
     */
    public static int[] attrs_010100af_30 = { 16842927, 16843072, 2130968754, 2130968845, 2130968846, 2130968938, 2130968939, 2130968940, 2130968941, 2130968942, 2130968943, 2130969433, 2130969435, 2130969509, 2130969518, 2130969584, 2130969585, 2130969657, 2130969886, 2130969888, 2130969889, 2130970043, 2130970047, 2130970048, 2130970049, 2130970050, 2130970051, 2130970052, 2130970054, 2130970055 };
    public static int attrs_010100af_30_index0;
    public static int attrs_010100af_30_index2 = 2;
    public static int attrs_010100af_30_index3 = 3;
    public static int attrs_010100af_30_index4 = 4;
    public static int attrs_010100af_30_index5 = 5;
    public static int attrs_010100af_30_index6 = 6;
    public static int attrs_010100af_30_index7 = 7;
    public static int attrs_010100af_30_index8 = 8;
    public static int attrs_010100af_30_index9 = 9;
    public static int attrs_010100af_30_index10 = 10;
    public static int attrs_010100af_30_index11 = 11;
    public static int attrs_010100af_30_index12 = 12;
    public static int attrs_010100af_30_index13 = 13;
    public static int attrs_010100af_30_index14 = 14;
    public static int attrs_010100af_30_index15 = 15;
    public static int attrs_010100af_30_index16 = 16;
    public static int attrs_010100af_30_index17 = 17;
    public static int attrs_010100af_30_index18 = 18;
    public static int attrs_010100af_30_index19 = 19;
    public static int attrs_010100af_30_index20 = 20;
    public static int attrs_010100af_30_index21 = 21;
    public static int attrs_010100af_30_index22 = 22;
    public static int attrs_010100af_30_index23 = 23;
    public static int attrs_010100af_30_index24 = 24;
    public static int attrs_010100af_30_index25 = 25;
    public static int attrs_010100af_30_index26 = 26;
    public static int attrs_010100af_30_index27 = 27;
    public static int attrs_010100af_30_index28 = 28;
    public static int attrs_010100af_30_index29 = 29;

    /**
     * 16842752 is 0x01010000 itself; only the first and last positions, 0 and 4, have index
     * fields.
     */
    public static int[] attrs_01010000_5 = { 16842752, 16842970, 2130969611, 2130969614, 2130970012 };
    public static int attrs_01010000_5_index0;
    public static int attrs_01010000_5_index4 = 4;

    public static int[] attrs_010100d4_3 = { 16842964, 2130968683, 2130968684 };
    public static int attrs_010100d4_3_index0;
    public static int attrs_010100d4_3_index1 = 1;
    public static int attrs_010100d4_3_index2 = 2;

    /**
     * 16842994, at position 1 here, is also position 0 of attrs_010100f2_8, so the same id is read
     * at different offsets in the two arrays.
     */
    public static int[] attrs_010100d0_3 = { 16842960, 16842994, 16842995 };
    public static int attrs_010100d0_3_index0;
    public static int attrs_010100d0_3_index1 = 1;
    public static int attrs_010100d0_3_index2 = 2;
}
