/*
 * Holds two kinds of read-only lookup data as static fields: int index constants and int arrays of
 * attribute identifiers. A caller passes one of the arrays to name a set of attributes. It then
 * reads the result for one attribute by position, using an index constant as that position. No
 * methods run here, so nothing happens beyond class initialisation, and every reader shares the
 * same values for as long as the class stays loaded. Nothing in the names or values ties a given
 * index field to a given array, so each pairing must be checked against the array's length and
 * order.
 */
package app.resources;

/**
 * Styleable attribute arrays and the indices of attributes within them.
 */
public final class ResourceIds {
    /**
     * Every styleableIndex field is a compile-time constant, so javac copies its value into each
     * class that reads it. After changing a value here, all code that uses it must be recompiled,
     * or it keeps using the old number. Each value is a zero-based position and is only valid for
     * an array longer than the value. For example, 11 needs an array of at least 12 entries, such
     * as the 18-entry styleableAttrs4, and would fall outside the 9-entry styleableAttrs2.
     */
    public static final int styleableIndex1 = 11;
    /**
     * Values repeat freely, as here and on the next line, where both fields hold 1. An index is
     * relative to the array it is used with, so two fields with the same number select different
     * entries when applied to different arrays. Equal values are not duplicates to merge:
     * renumbering one field must not be copied to another just because the numbers match.
     */
    public static final int styleableIndex2 = 1;
    public static final int styleableIndex3 = 1;
    public static final int styleableIndex4 = 2;
    public static final int styleableIndex5 = 7;
    /**
     * Value 13 needs an array of at least 14 entries. Among the arrays below, styleableAttrs4
     * (18), styleableAttrs6 (42), styleableAttrs12 (17), styleableAttrs19 (21), styleableAttrs36
     * (16) and styleableAttrs38 (65) are long enough. Shorter ones, such as the 13-entry
     * styleableAttrs5, whose last position is 12, are not.
     */
    public static final int styleableIndex6 = 13;
    public static final int styleableIndex7 = 1;
    public static final int styleableIndex8 = 12;
    public static final int styleableIndex9 = 2;
    public static final int styleableIndex10 = 2;
    public static final int styleableIndex11 = 3;
    public static final int styleableIndex12 = 8;
    public static final int styleableIndex13 = 14;
    public static final int styleableIndex14 = 2;
    public static final int styleableIndex15 = 13;
    public static final int styleableIndex16 = 3;
    public static final int styleableIndex17 = 3;
    public static final int styleableIndex18 = 4;
    public static final int styleableIndex19 = 9;
    public static final int styleableIndex20 = 15;
    public static final int styleableIndex21 = 14;
    public static final int styleableIndex22 = 4;
    public static final int styleableIndex23 = 5;
    public static final int styleableIndex24 = 16;
    public static final int styleableIndex25 = 15;
    public static final int styleableIndex26 = 5;
    /**
     * Index 0 selects the first entry and is valid for any non-empty array. Every array below has
     * at least one entry. The one-element arrays styleableAttrs3, styleableAttrs13,
     * styleableAttrs18, styleableAttrs31, styleableAttrs32 and styleableAttrs37 accept only index
     * 0.
     */
    public static final int styleableIndex27 = 0;
    public static final int styleableIndex28 = 6;
    public static final int styleableIndex29 = 0;
    public static final int styleableIndex30 = 17;
    public static final int styleableIndex31 = 16;
    public static final int styleableIndex32 = 6;
    public static final int styleableIndex33 = 10;
    public static final int styleableIndex34 = 1;
    /**
     * The larger values climb by one every few fields (17, 18, 19 and on) while small values are
     * interleaved between them. Reading the sequence in order, this climb is how the long arrays
     * get their higher positions. A field's place in the list says nothing about which array it
     * belongs to.
     */
    public static final int styleableIndex35 = 18;
    public static final int styleableIndex36 = 0;
    public static final int styleableIndex37 = 11;
    public static final int styleableIndex38 = 2;
    public static final int styleableIndex39 = 19;
    public static final int styleableIndex40 = 3;
    public static final int styleableIndex41 = 0;
    public static final int styleableIndex42 = 1;
    public static final int styleableIndex43 = 3;
    public static final int styleableIndex44 = 20;
    public static final int styleableIndex45 = 1;
    public static final int styleableIndex46 = 2;
    public static final int styleableIndex47 = 0;
    public static final int styleableIndex48 = 4;
    public static final int styleableIndex49 = 21;
    public static final int styleableIndex50 = 0;
    public static final int styleableIndex51 = 3;
    public static final int styleableIndex52 = 1;
    public static final int styleableIndex53 = 5;
    public static final int styleableIndex54 = 22;
    public static final int styleableIndex55 = 1;
    public static final int styleableIndex56 = 0;
    public static final int styleableIndex57 = 4;
    public static final int styleableIndex58 = 6;
    public static final int styleableIndex59 = 23;
    public static final int styleableIndex60 = 2;
    public static final int styleableIndex61 = 1;
    public static final int styleableIndex62 = 5;
    public static final int styleableIndex63 = 0;
    public static final int styleableIndex64 = 9;
    public static final int styleableIndex65 = 24;
    public static final int styleableIndex66 = 3;
    public static final int styleableIndex67 = 2;
    public static final int styleableIndex68 = 6;
    public static final int styleableIndex69 = 1;
    public static final int styleableIndex70 = 10;
    public static final int styleableIndex71 = 25;
    public static final int styleableIndex72 = 4;
    public static final int styleableIndex73 = 7;
    public static final int styleableIndex74 = 26;
    public static final int styleableIndex75 = 5;
    public static final int styleableIndex76 = 0;
    public static final int styleableIndex77 = 8;
    public static final int styleableIndex78 = 0;
    public static final int styleableIndex79 = 0;
    public static final int styleableIndex80 = 27;
    public static final int styleableIndex81 = 6;
    public static final int styleableIndex82 = 2;
    public static final int styleableIndex83 = 9;
    public static final int styleableIndex84 = 1;
    public static final int styleableIndex85 = 1;
    public static final int styleableIndex86 = 28;
    public static final int styleableIndex87 = 7;
    public static final int styleableIndex88 = 3;
    public static final int styleableIndex89 = 10;
    public static final int styleableIndex90 = 2;
    public static final int styleableIndex91 = 29;
    public static final int styleableIndex92 = 8;
    public static final int styleableIndex93 = 4;
    /**
     * Value 11 fits the 12-entry styleableAttrs23 only as its last position, since positions run 0
     * to 11. Fields of this size must not be applied to the 11-entry styleableAttrs30 or
     * styleableAttrs34, whose last position is 10.
     */
    public static final int styleableIndex94 = 11;
    public static final int styleableIndex95 = 0;
    public static final int styleableIndex96 = 3;
    public static final int styleableIndex97 = 30;
    public static final int styleableIndex98 = 9;
    public static final int styleableIndex99 = 5;
    public static final int styleableIndex100 = 12;
    public static final int styleableIndex101 = 1;
    public static final int styleableIndex102 = 4;
    public static final int styleableIndex103 = 31;
    public static final int styleableIndex104 = 10;
    public static final int styleableIndex105 = 13;
    public static final int styleableIndex106 = 2;
    public static final int styleableIndex107 = 5;
    public static final int styleableIndex108 = 32;
    public static final int styleableIndex109 = 11;
    public static final int styleableIndex110 = 0;
    public static final int styleableIndex111 = 14;
    public static final int styleableIndex112 = 6;
    public static final int styleableIndex113 = 33;
    public static final int styleableIndex114 = 12;
    public static final int styleableIndex115 = 1;
    public static final int styleableIndex116 = 15;
    public static final int styleableIndex117 = 0;
    public static final int styleableIndex118 = 7;
    public static final int styleableIndex119 = 34;
    public static final int styleableIndex120 = 13;
    public static final int styleableIndex121 = 16;
    public static final int styleableIndex122 = 1;
    public static final int styleableIndex123 = 35;
    public static final int styleableIndex124 = 14;
    public static final int styleableIndex125 = 0;
    public static final int styleableIndex126 = 19;
    public static final int styleableIndex127 = 2;
    public static final int styleableIndex128 = 0;
    public static final int styleableIndex129 = 36;
    public static final int styleableIndex130 = 15;
    public static final int styleableIndex131 = 1;
    public static final int styleableIndex132 = 20;
    public static final int styleableIndex133 = 1;
    public static final int styleableIndex134 = 37;
    public static final int styleableIndex135 = 16;
    public static final int styleableIndex136 = 2;
    public static final int styleableIndex137 = 0;
    public static final int styleableIndex138 = 2;
    public static final int styleableIndex139 = 38;
    public static final int styleableIndex140 = 17;
    public static final int styleableIndex141 = 3;
    public static final int styleableIndex142 = 0;
    public static final int styleableIndex143 = 1;
    public static final int styleableIndex144 = 3;
    public static final int styleableIndex145 = 39;
    public static final int styleableIndex146 = 0;
    public static final int styleableIndex147 = 18;
    public static final int styleableIndex148 = 4;
    public static final int styleableIndex149 = 1;
    public static final int styleableIndex150 = 2;
    public static final int styleableIndex151 = 4;
    public static final int styleableIndex152 = 40;
    public static final int styleableIndex153 = 1;
    public static final int styleableIndex154 = 19;
    public static final int styleableIndex155 = 5;
    public static final int styleableIndex156 = 2;
    public static final int styleableIndex157 = 5;
    public static final int styleableIndex158 = 41;
    public static final int styleableIndex159 = 20;
    public static final int styleableIndex160 = 6;
    public static final int styleableIndex161 = 0;
    public static final int styleableIndex162 = 6;
    /**
     * From 42 upward the values exceed the last position (41) of the 42-entry styleableAttrs6. The
     * only array long enough for them is the 65-entry styleableAttrs38. Any field holding such a
     * value can only be used with that array.
     */
    public static final int styleableIndex163 = 42;
    public static final int styleableIndex164 = 1;
    public static final int styleableIndex165 = 21;
    public static final int styleableIndex166 = 7;
    public static final int styleableIndex167 = 1;
    public static final int styleableIndex168 = 1;
    public static final int styleableIndex169 = 7;
    public static final int styleableIndex170 = 43;
    public static final int styleableIndex171 = 2;
    public static final int styleableIndex172 = 22;
    public static final int styleableIndex173 = 8;
    public static final int styleableIndex174 = 2;
    public static final int styleableIndex175 = 2;
    public static final int styleableIndex176 = 8;
    public static final int styleableIndex177 = 44;
    public static final int styleableIndex178 = 3;
    public static final int styleableIndex179 = 23;
    public static final int styleableIndex180 = 9;
    public static final int styleableIndex181 = 3;
    public static final int styleableIndex182 = 3;
    public static final int styleableIndex183 = 9;
    public static final int styleableIndex184 = 45;
    public static final int styleableIndex185 = 4;
    public static final int styleableIndex186 = 24;
    public static final int styleableIndex187 = 10;
    public static final int styleableIndex188 = 4;
    public static final int styleableIndex189 = 4;
    public static final int styleableIndex190 = 10;
    public static final int styleableIndex191 = 46;
    public static final int styleableIndex192 = 5;
    public static final int styleableIndex193 = 25;
    public static final int styleableIndex194 = 11;
    public static final int styleableIndex195 = 6;
    public static final int styleableIndex196 = 5;
    public static final int styleableIndex197 = 12;
    public static final int styleableIndex198 = 47;
    public static final int styleableIndex199 = 6;
    public static final int styleableIndex200 = 26;
    public static final int styleableIndex201 = 12;
    public static final int styleableIndex202 = 7;
    public static final int styleableIndex203 = 6;
    public static final int styleableIndex204 = 14;
    public static final int styleableIndex205 = 48;
    public static final int styleableIndex206 = 7;
    public static final int styleableIndex207 = 27;
    public static final int styleableIndex208 = 15;
    public static final int styleableIndex209 = 8;
    public static final int styleableIndex210 = 7;
    public static final int styleableIndex211 = 49;
    public static final int styleableIndex212 = 8;
    public static final int styleableIndex213 = 28;
    public static final int styleableIndex214 = 16;
    public static final int styleableIndex215 = 9;
    public static final int styleableIndex216 = 8;
    public static final int styleableIndex217 = 0;
    public static final int styleableIndex218 = 50;
    public static final int styleableIndex219 = 29;
    public static final int styleableIndex220 = 9;
    public static final int styleableIndex221 = 51;
    public static final int styleableIndex222 = 0;
    public static final int styleableIndex223 = 30;
    public static final int styleableIndex224 = 0;
    public static final int styleableIndex225 = 0;
    public static final int styleableIndex226 = 10;
    public static final int styleableIndex227 = 0;
    public static final int styleableIndex228 = 52;
    public static final int styleableIndex229 = 31;
    public static final int styleableIndex230 = 1;
    public static final int styleableIndex231 = 1;
    public static final int styleableIndex232 = 53;
    public static final int styleableIndex233 = 0;
    public static final int styleableIndex234 = 32;
    public static final int styleableIndex235 = 0;
    public static final int styleableIndex236 = 2;
    public static final int styleableIndex237 = 0;
    public static final int styleableIndex238 = 2;
    public static final int styleableIndex239 = 54;
    public static final int styleableIndex240 = 1;
    public static final int styleableIndex241 = 33;
    public static final int styleableIndex242 = 1;
    public static final int styleableIndex243 = 3;
    public static final int styleableIndex244 = 3;
    /**
     * Values 55 and 56 appear in no field of this class, so the climbing sequence goes from 54
     * straight to 57. Positions 55 and 56 of styleableAttrs38 are therefore not reachable through
     * any constant here.
     */
    public static final int styleableIndex245 = 57;
    public static final int styleableIndex246 = 2;
    public static final int styleableIndex247 = 34;
    public static final int styleableIndex248 = 4;
    public static final int styleableIndex249 = 0;
    public static final int styleableIndex250 = 4;
    public static final int styleableIndex251 = 58;
    public static final int styleableIndex252 = 3;
    public static final int styleableIndex253 = 35;
    public static final int styleableIndex254 = 0;
    public static final int styleableIndex255 = 5;
    public static final int styleableIndex256 = 5;
    public static final int styleableIndex257 = 59;
    public static final int styleableIndex258 = 4;
    public static final int styleableIndex259 = 36;
    public static final int styleableIndex260 = 1;
    public static final int styleableIndex261 = 6;
    public static final int styleableIndex262 = 0;
    public static final int styleableIndex263 = 6;
    public static final int styleableIndex264 = 60;
    public static final int styleableIndex265 = 5;
    public static final int styleableIndex266 = 37;
    public static final int styleableIndex267 = 2;
    public static final int styleableIndex268 = 7;
    public static final int styleableIndex269 = 1;
    public static final int styleableIndex270 = 7;
    public static final int styleableIndex271 = 61;
    public static final int styleableIndex272 = 6;
    public static final int styleableIndex273 = 39;
    public static final int styleableIndex274 = 8;
    public static final int styleableIndex275 = 2;
    public static final int styleableIndex276 = 8;
    public static final int styleableIndex277 = 62;
    public static final int styleableIndex278 = 7;
    public static final int styleableIndex279 = 40;
    public static final int styleableIndex280 = 0;
    public static final int styleableIndex281 = 9;
    public static final int styleableIndex282 = 3;
    public static final int styleableIndex283 = 9;
    public static final int styleableIndex284 = 63;
    public static final int styleableIndex285 = 8;
    public static final int styleableIndex286 = 41;
    public static final int styleableIndex287 = 1;
    public static final int styleableIndex288 = 4;
    public static final int styleableIndex289 = 10;
    /**
     * 64 is the largest index in the class. It equals the last position of styleableAttrs38, whose
     * 65 entries occupy positions 0 to 64. Adding a larger index would require a longer array,
     * because it would fall outside every array currently declared.
     */
    public static final int styleableIndex290 = 64;
    public static final int styleableIndex291 = 9;
    public static final int styleableIndex292 = 0;
    public static final int styleableIndex293 = 5;
    public static final int styleableIndex294 = 11;
    public static final int styleableIndex295 = 10;
    public static final int styleableIndex296 = 0;
    public static final int styleableIndex297 = 0;
    public static final int styleableIndex298 = 1;
    public static final int styleableIndex299 = 6;
    public static final int styleableIndex300 = 12;
    /**
     * Last index constant. The arrays that follow are not compile-time constants. They are created
     * when the class is initialised, and readers fetch them at run time, so changes to their
     * contents reach callers without recompiling those callers. By contrast, changes to the index
     * constants above do require recompiling callers.
     */
    public static final int styleableIndex301 = 0;
    /**
     * In each array below, the values are in strictly ascending numeric order with no repeats.
     * Because the index constants are positions, inserting an entry shifts every later entry by
     * one, and any index used for those later entries must rise by one too. For example, inserting
     * a value between the two entries here moves 0x7f04027c from position 1 to position 2.
     */
    public static final int[] styleableAttrs1 = new int[]{0x7f04027b, 0x7f04027c};
    /**
     * The field is final but the array it refers to is not. Any holder of the reference can
     * overwrite an element, and every other reader then sees the changed value. Code using these
     * arrays must therefore treat them as read-only. This array has 9 entries, positions 0 to 8.
     */
    public static final int[] styleableAttrs2 = new int[]{0x01010139, 0x7f0401db, 0x7f0401fc, 0x7f0402c5, 0x7f04036f,
                                                          0x7f040371, 0x7f040431, 0x7f040434, 0x7f040436};
    /**
     * A single entry, so only index 0 reads it. Any other index constant applied to this array
     * falls outside it.
     */
    public static final int[] styleableAttrs3 = new int[]{0x7f04020a};
    /**
     * 18 entries, positions 0 to 17. Its last three identifiers, 0x7f040368 and 0x7f04036b at
     * positions 16 and 17, also appear in many other arrays here, at different positions each
     * time.
     */
    public static final int[] styleableAttrs4 = new int[]{0x0101011f, 0x01010440, 0x7f040053, 0x7f04005e, 0x7f04005f,
                                                          0x7f040060, 0x7f040061, 0x7f040062, 0x7f040064, 0x7f040065,
                                                          0x7f040066, 0x7f0401d0, 0x7f040307, 0x7f040309, 0x7f04030a,
                                                          0x7f04030d, 0x7f040368, 0x7f04036b};
    /**
     * 13 entries, positions 0 to 12. It shares its entries 0x7f040112, 0x7f040113, 0x7f040115,
     * 0x7f040116 and 0x7f040118 with styleableAttrs34, but at positions 8 to 12 here versus 0, 1,
     * 3, 4 and 6 there. An index from one array cannot be reused for the other.
     */
    public static final int[] styleableAttrs5 = new int[]{0x0101013f, 0x01010140, 0x7f040092, 0x7f040093, 0x7f040094,
                                                          0x7f040096, 0x7f040097, 0x7f040098, 0x7f040112, 0x7f040113,
                                                          0x7f040115, 0x7f040116, 0x7f040118};
    /**
     * 42 entries, positions 0 to 41, the second-longest array. It can take every index value up to
     * 41, but none of the values from 42 upward.
     */
    public static final int[] styleableAttrs6 = new int[]{0x01010034, 0x01010095, 0x01010098, 0x010100ab, 0x0101011f,
                                                          0x0101014f, 0x010101e5, 0x7f0400a9, 0x7f0400aa, 0x7f0400ad,
                                                          0x7f0400ae, 0x7f0400b0, 0x7f0400b1, 0x7f0400b2, 0x7f0400b4,
                                                          0x7f0400b5, 0x7f0400b6, 0x7f0400b7, 0x7f0400b8, 0x7f0400b9,
                                                          0x7f0400ba, 0x7f0400bf, 0x7f0400c0, 0x7f0400c1, 0x7f0400c3,
                                                          0x7f0400d2, 0x7f0400d3, 0x7f0400d4, 0x7f0400d5, 0x7f0400d6,
                                                          0x7f0400d7, 0x7f0400d8, 0x7f040183, 0x7f0401dc, 0x7f0401e8,
                                                          0x7f0401ed, 0x7f040352, 0x7f040368, 0x7f04036b, 0x7f040376,
                                                          0x7f0403f7, 0x7f040400};
    /**
     * 7 entries, positions 0 to 6. Its last two values, 0x7f04037d and 0x7f04037f, match
     * neighbouring entries of other arrays but sit at positions 5 and 6 here.
     */
    public static final int[] styleableAttrs7 = new int[]{0x7f0400a8, 0x7f0400bb, 0x7f0400bc, 0x7f0400bd, 0x7f040365,
                                                          0x7f04037d, 0x7f04037f};
    public static final int[] styleableAttrs8 = new int[]{0x7f0400ce, 0x7f0400d1};
    public static final int[] styleableAttrs9 = new int[]{0x7f0400cf, 0x7f0402af, 0x7f040366};
    /**
     * 6 entries, positions 0 to 5. So index values of 6 or more, which are common above, do not
     * fit this array.
     */
    public static final int[] styleableAttrs10 = new int[]{0x7f0400dc, 0x7f040175, 0x7f040199, 0x7f0401dc, 0x7f040376,
                                                           0x7f04037b};
    public static final int[] styleableAttrs11 = new int[]{0x7f04005c, 0x7f04005d};
    /**
     * 17 entries, positions 0 to 16. One identifier can sit at different positions in different
     * arrays. For example, 0x7f040368 is position 13 here but position 16 in styleableAttrs4. The
     * position used must therefore come from the array actually being read.
     */
    public static final int[] styleableAttrs12 = new int[]{0x0101000e, 0x7f040053, 0x7f040054, 0x7f04006a, 0x7f040175,
                                                           0x7f040183, 0x7f0401a1, 0x7f0401a2, 0x7f0401dc, 0x7f0401e6,
                                                           0x7f0402b9, 0x7f04033a, 0x7f040352, 0x7f040368, 0x7f04036b,
                                                           0x7f040376, 0x7f04044e};
    /**
     * Its single entry equals the first entry of styleableAttrs11, so the same identifier is read
     * at index 0 in both arrays.
     */
    public static final int[] styleableAttrs13 = new int[]{0x7f04005c};
    public static final int[] styleableAttrs14 = new int[]{0x7f040218, 0x7f040283};
    public static final int[] styleableAttrs15 = new int[]{0x01010109, 0x01010200, 0x7f0401cc};
    public static final int[] styleableAttrs16 = new int[]{0x7f0401fa, 0x7f0401fe};
    public static final int[] styleableAttrs17 = new int[]{0x7f04004c, 0x7f04004d, 0x7f04004e, 0x7f04004f};
    public static final int[] styleableAttrs18 = new int[]{0x01010220};
    /**
     * 21 entries, positions 0 to 20. Positions 0 to 5 hold the lower-valued identifiers, so
     * indices 0 to 5 cover those and the rest start at position 6.
     */
    public static final int[] styleableAttrs19 = new int[]{0x010100d4, 0x010101b7, 0x010101b8, 0x010101b9, 0x010101ba,
                                                           0x010101e5, 0x7f040053, 0x7f040054, 0x7f040122, 0x7f040175,
                                                           0x7f0401e7, 0x7f0401e9, 0x7f0401ea, 0x7f0401eb, 0x7f0401ee,
                                                           0x7f0401ef, 0x7f040352, 0x7f040368, 0x7f04036b, 0x7f0403a1,
                                                           0x7f0403a2};
    public static final int[] styleableAttrs20 = new int[]{0x7f0400a7, 0x7f040365, 0x7f04037f};
    /**
     * 10 entries, positions 0 to 9. Like styleableAttrs22, styleableAttrs33 and the 10-entry
     * arrays generally, it accepts only index values 0 through 9.
     */
    public static final int[] styleableAttrs21 = new int[]{0x0101020d, 0x7f04013f, 0x7f040140, 0x7f040141, 0x7f040142,
                                                           0x7f0402f7, 0x7f040344, 0x7f04046d, 0x7f04046e, 0x7f04046f};
    public static final int[] styleableAttrs22 = new int[]{0x010101b7, 0x010101b8, 0x010101b9, 0x010101ba, 0x7f040208,
                                                           0x7f040211, 0x7f040212, 0x7f040219, 0x7f04021a, 0x7f04021e};
    /**
     * 12 entries, positions 0 to 11. Its first four identifiers begin styleableAttrs19 as well,
     * but at positions 1 to 4 there, because that array starts with a lower value.
     */
    public static final int[] styleableAttrs23 = new int[]{0x010101e5, 0x7f040095, 0x7f0400a9, 0x7f0400ab, 0x7f0400ac,
                                                           0x7f0400ad, 0x7f040352, 0x7f040368, 0x7f04036b, 0x7f04039b,
                                                           0x7f0403a1, 0x7f0403a2};
    /**
     * styleableAttrs24 and styleableAttrs25 hold identical contents but are separate array
     * objects. Comparing them with == gives false while Arrays.equals gives true, and writing into
     * one leaves the other unchanged.
     */
    public static final int[] styleableAttrs24 = new int[]{0x7f040088, 0x7f04044f};
    public static final int[] styleableAttrs25 = new int[]{0x7f040088, 0x7f04044f};
    /**
     * Both entries of this two-element array also appear in styleableAttrs4, styleableAttrs12,
     * styleableAttrs19, styleableAttrs23 and others. There they sit at higher positions, so only
     * here do they map to indices 0 and 1.
     */
    public static final int[] styleableAttrs26 = new int[]{0x7f040368, 0x7f04036b};
    /**
     * styleableAttrs27 and styleableAttrs28 differ only at position 0. Positions 1 and 2 hold the
     * same identifiers in both, so indices 1 and 2 read the same attributes from either array.
     */
    public static final int[] styleableAttrs27 = new int[]{0x010104b6, 0x0101057f, 0x7f040282};
    public static final int[] styleableAttrs28 = new int[]{0x01010034, 0x0101057f, 0x7f040282};
    public static final int[] styleableAttrs29 = new int[]{0x7f0402f0, 0x7f0403a6, 0x7f04041a};
    /**
     * 11 entries, positions 0 to 10. Index value 11 falls just outside it.
     */
    public static final int[] styleableAttrs30 = new int[]{0x7f040053, 0x7f040175, 0x7f040207, 0x7f04020c, 0x7f04020d,
                                                           0x7f040210, 0x7f04021c, 0x7f04021d, 0x7f04021e, 0x7f040226,
                                                           0x7f0402bf};
    public static final int[] styleableAttrs31 = new int[]{0x7f0402af};
    public static final int[] styleableAttrs32 = new int[]{0x7f040063};
    /**
     * 10 entries, positions 0 to 9, all drawn from a narrow run of nearby identifiers that appears
     * only in this array.
     */
    public static final int[] styleableAttrs33 = new int[]{0x7f04011d, 0x7f04011e, 0x7f04011f, 0x7f040120, 0x7f040121,
                                                           0x7f040123, 0x7f040124, 0x7f040125, 0x7f040126, 0x7f040127};
    /**
     * 11 entries, positions 0 to 10. Positions 0 to 6 repeat identifiers found at positions 8 to
     * 12 of styleableAttrs5, plus 0x7f040114 and 0x7f040117.
     */
    public static final int[] styleableAttrs34 = new int[]{0x7f040112, 0x7f040113, 0x7f040114, 0x7f040115, 0x7f040116,
                                                           0x7f040117, 0x7f040118, 0x7f040368, 0x7f04036b, 0x7f0403a1,
                                                           0x7f0403a2};
    /**
     * 8 entries, positions 0 to 7.
     */
    public static final int[] styleableAttrs35 = new int[]{0x0101011f, 0x7f040025, 0x7f04003a, 0x7f040050, 0x7f040053,
                                                           0x7f040054, 0x7f040175, 0x7f0402b5};
    /**
     * 16 entries, positions 0 to 15. Twelve of them come first, before the four higher-valued
     * identifiers at positions 12 to 15.
     */
    public static final int[] styleableAttrs36 = new int[]{0x01010095, 0x01010096, 0x01010097, 0x01010098, 0x0101009a,
                                                           0x0101009b, 0x01010161, 0x01010162, 0x01010163, 0x01010164,
                                                           0x010103ac, 0x01010585, 0x7f0401c0, 0x7f0401c9, 0x7f0403d9,
                                                           0x7f0403fb};
    public static final int[] styleableAttrs37 = new int[]{0x7f0403f9};
    /**
     * 65 entries, positions 0 to 64, the longest array in the class. It is the only one that can
     * be read with the index values from 42 to 64.
     */
    public static final int[] styleableAttrs38 = new int[]{0x0101000e, 0x0101009a, 0x0101011f, 0x0101013f, 0x01010150,
                                                           0x7f040070, 0x7f040071, 0x7f040072, 0x7f040073, 0x7f040074,
                                                           0x7f040075, 0x7f040076, 0x7f040077, 0x7f040078, 0x7f040079,
                                                           0x7f04007a, 0x7f040128, 0x7f040129, 0x7f04012a, 0x7f04012b,
                                                           0x7f04012c, 0x7f04012d, 0x7f04017b, 0x7f04017c, 0x7f04017d,
                                                           0x7f04017e, 0x7f04017f, 0x7f040180, 0x7f040187, 0x7f040188,
                                                           0x7f040189, 0x7f04018a, 0x7f04018b, 0x7f04018c, 0x7f04018d,
                                                           0x7f040191, 0x7f0401d7, 0x7f0401d8, 0x7f0401d9, 0x7f0401da,
                                                           0x7f0401df, 0x7f0401e0, 0x7f0401e1, 0x7f0401e2, 0x7f040311,
                                                           0x7f040312, 0x7f040313, 0x7f040314, 0x7f040315, 0x7f04031f,
                                                           0x7f040320, 0x7f040321, 0x7f040336, 0x7f040337, 0x7f040338,
                                                           0x7f040368, 0x7f04036b, 0x7f040393, 0x7f040394, 0x7f040395,
                                                           0x7f040396, 0x7f040397, 0x7f0403aa, 0x7f0403ab, 0x7f0403ac};
    /**
     * Final array: 3 entries, positions 0 to 2, so only index values 0, 1 and 2 apply to it.
     */
    public static final int[] styleableAttrs39 = new int[]{0x01010034, 0x7f040181, 0x7f040182};
}
