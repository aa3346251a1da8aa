package com.solranex.globaldesign;

/**
 * Integer ids shared by the bindings. Change handlers match them against fieldId in onFieldChange,
 * and setVariable matches them against variableId. Values must stay unique: handlers test them in
 * if-else chains, so a duplicate would always take the first branch. As compile-time constants
 * they are inlined into callers, so changing a value means recompiling those callers.
 */
public class BindingIds {

    /**
     * 0 means the whole observed object changed. Every change handler tests for it first.
     */
    public static final int FIELD_ALL = 0;
    /**
     * CalendarBindingImpl maps this to dirty bit 0x2, which rereads the calendar's adapter.
     */
    public static final int FIELD_ADAPTER = 13;
    public static final int FIELD_14 = 14;
    public static final int FIELD_24 = 24;
    public static final int FIELD_108 = 108;
    public static final int FIELD_111 = 111;
    public static final int FIELD_114 = 114;
    public static final int FIELD_115 = 115;
    public static final int FIELD_123 = 123;
    public static final int FIELD_127 = 127;
    public static final int FIELD_131 = 131;
    public static final int FIELD_138 = 138;
    /**
     * On a month row this sets bit 0x8000, which rebinds only the callback shared by the cells.
     */
    public static final int FIELD_CALLBACK = 147;
    public static final int FIELD_155 = 155;
    public static final int FIELD_162 = 162;
    public static final int FIELD_164 = 164;
    public static final int FIELD_165 = 165;
    public static final int FIELD_168 = 168;
    public static final int FIELD_174 = 174;
    public static final int FIELD_184 = 184;
    public static final int FIELD_190 = 190;
    public static final int FIELD_194 = 194;
    public static final int FIELD_221 = 221;
    public static final int FIELD_240 = 240;
    public static final int FIELD_248 = 248;
    /**
     * The only variable id that both the calendar and month bindings accept in setVariable. It is
     * also sent through notifyPropertyChanged whenever that variable is set.
     */
    public static final int FIELD_VIEW_MODEL = 283;
    /**
     * 287-293 are consecutive, one per cell. onMonthChanged maps each to the dirty bit of its cell
     * model, e.g. 290 to 0x1.
     */
    public static final int FIELD_FIRST_CELL = 287;
    public static final int FIELD_SECOND_CELL = 288;
    public static final int FIELD_THIRD_CELL = 289;
    public static final int FIELD_FOURTH_CELL = 290;
    public static final int FIELD_FIFTH_CELL = 291;
    public static final int FIELD_SIXTH_CELL = 292;
    public static final int FIELD_SEVENTH_CELL = 293;
    public static final int FIELD_296 = 296;
    public static final int FIELD_324 = 324;
    public static final int FIELD_365 = 365;
    public static final int FIELD_378 = 378;
    public static final int FIELD_381 = 381;
    public static final int FIELD_382 = 382;
    public static final int FIELD_402 = 402;
    public static final int FIELD_403 = 403;
    public static final int FIELD_404 = 404;
    public static final int FIELD_405 = 405;
    public static final int FIELD_462 = 462;
    public static final int FIELD_478 = 478;
    public static final int FIELD_479 = 479;
    public static final int FIELD_520 = 520;
    public static final int FIELD_521 = 521;
    public static final int FIELD_523 = 523;
    public static final int FIELD_526 = 526;
    public static final int FIELD_531 = 531;
    public static final int FIELD_533 = 533;
    public static final int FIELD_534 = 534;
    public static final int FIELD_536 = 536;
    public static final int FIELD_537 = 537;
    public static final int FIELD_538 = 538;
    public static final int FIELD_539 = 539;
    public static final int FIELD_541 = 541;
    public static final int FIELD_542 = 542;
    public static final int FIELD_543 = 543;
    public static final int FIELD_544 = 544;
    public static final int FIELD_554 = 554;
    public static final int FIELD_555 = 555;
    public static final int FIELD_556 = 556;
    public static final int FIELD_557 = 557;
    public static final int FIELD_559 = 559;
    public static final int FIELD_566 = 566;
    public static final int FIELD_567 = 567;
    public static final int FIELD_592 = 592;
    public static final int FIELD_602 = 602;
    public static final int FIELD_604 = 604;
    public static final int FIELD_611 = 611;
    public static final int FIELD_613 = 613;
    public static final int FIELD_628 = 628;
    public static final int FIELD_638 = 638;
    public static final int FIELD_639 = 639;
    public static final int FIELD_668 = 668;
    public static final int FIELD_673 = 673;
    public static final int FIELD_674 = 674;
    public static final int FIELD_701 = 701;
    public static final int FIELD_715 = 715;
    public static final int FIELD_721 = 721;
    public static final int FIELD_774 = 774;
    public static final int FIELD_813 = 813;
    public static final int FIELD_835 = 835;
    public static final int FIELD_836 = 836;
    public static final int FIELD_839 = 839;
    public static final int FIELD_841 = 841;
    public static final int FIELD_880 = 880;
    public static final int FIELD_952 = 952;
    public static final int FIELD_963 = 963;
    public static final int FIELD_964 = 964;
    public static final int FIELD_1023 = 1023;
    public static final int FIELD_1043 = 1043;
    public static final int FIELD_1050 = 1050;
    public static final int FIELD_1093 = 1093;
    public static final int FIELD_1102 = 1102;
    public static final int FIELD_1140 = 1140;
    public static final int FIELD_1156 = 1156;
    public static final int FIELD_1162 = 1162;
    public static final int FIELD_1179 = 1179;
    public static final int FIELD_1182 = 1182;
    public static final int FIELD_1183 = 1183;
    public static final int FIELD_1213 = 1213;
    public static final int FIELD_1214 = 1214;
    public static final int FIELD_1234 = 1234;
    public static final int FIELD_1236 = 1236;
    public static final int FIELD_1237 = 1237;
    public static final int FIELD_1240 = 1240;
    public static final int FIELD_1241 = 1241;
    public static final int FIELD_1274 = 1274;
    public static final int FIELD_1283 = 1283;
    public static final int FIELD_1290 = 1290;
    public static final int FIELD_1352 = 1352;
    public static final int FIELD_1359 = 1359;
    public static final int FIELD_1360 = 1360;
    public static final int FIELD_1377 = 1377;
    public static final int FIELD_1392 = 1392;
    public static final int FIELD_1393 = 1393;
    public static final int FIELD_1394 = 1394;
    public static final int FIELD_1395 = 1395;
    public static final int FIELD_1396 = 1396;
    public static final int FIELD_1397 = 1397;
    public static final int FIELD_1398 = 1398;
    public static final int FIELD_1400 = 1400;
}
