/*
 * Holds a flat table of named int constants and nothing else: there are no methods, no mutable
 * state and no required call order, so other code only reads these values by name. Each field is
 * public static final with a literal initializer, which makes it a compile-time constant that
 * javac copies into every class that uses it. Editing a value here therefore reaches callers only
 * after they are recompiled. No initializer refers to another field, so the order of the
 * declarations carries no meaning.
 */
package com.cmcm.gl.ids;

/**
 * Declared final, so no subclass can add to or shadow these names. No constructor is written, so
 * Java supplies a public no-argument one, but an instance holds no fields of its own; the
 * constants are reached through the class name.
 */
public final class ResourceIds{
    /**
     * The digits after RES_ match this value written in hexadecimal. 0x01080000 is 17301504, and
     * adding 0x5B, which is 91, gives 17301595. Converting either the name or the number is enough
     * to check an entry.
     */
    public static final int RES_0108005B = 17301595;

    public static final int RES_0108005C = 17301596;

    public static final int RES_0108005D = 17301597;

    public static final int RES_0108005E = 17301598;

    public static final int RES_0108005F = 17301599;

    /**
     * The same relation holds with a three-digit tail. 0x433 is 4·256 + 3·16 + 3 = 1075, and
     * 17301504 + 1075 = 17302579. A value edited without renaming its field would still compile,
     * but the name and number would then disagree.
     */
    public static final int RES_01080433 = 17302579;

    public static final int RES_01080434 = 17302580;

    /**
     * This entry comes after the 0x434 entry although its tail, 0x60, is smaller, so the table is
     * not sorted. To find a value, scan the fields or convert the number to hex rather than
     * relying on position. 17301504 + 96 = 17301600.
     */
    public static final int RES_01080060 = 17301600;

    public static final int RES_01080061 = 17301601;

    public static final int RES_01080439 = 17302585;

    public static final int RES_0108043A = 17302586;

    public static final int RES_0108043E = 17302590;

    public static final int RES_01080445 = 17302597;

    public static final int RES_01080450 = 17302608;

    public static final int RES_01080457 = 17302615;

    public static final int RES_0108045A = 17302618;

    public static final int RES_0108045D = 17302621;

    public static final int RES_0108045F = 17302623;

    public static final int RES_01080460 = 17302624;

    public static final int RES_01080461 = 17302625;

    public static final int RES_01080469 = 17302633;

    public static final int RES_0108046A = 17302634;

    public static final int RES_01080472 = 17302642;

    public static final int RES_01080473 = 17302643;

    public static final int RES_01080474 = 17302644;

    public static final int RES_0108047A = 17302650;

    public static final int RES_01080046 = 17301574;

    /**
     * 0x552 is 1280 + 80 + 2 = 1362, giving 17302866. The tails in this run go 0x552, 0x553,
     * 0x555, 0x556 with no field for 0x554, so consecutive declarations need not hold consecutive
     * values.
     */
    public static final int RES_01080552 = 17302866;

    public static final int RES_01080553 = 17302867;

    public static final int RES_01080555 = 17302869;

    public static final int RES_01080556 = 17302870;

    public static final int RES_01080563 = 17302883;

    public static final int RES_01080564 = 17302884;

    public static final int RES_010800AF = 17301679;

    public static final int RES_010800B0 = 17301680;

    public static final int RES_010800B1 = 17301681;

    public static final int RES_01080067 = 17301607;

    public static final int RES_01080068 = 17301608;

    public static final int RES_01080069 = 17301609;

    public static final int RES_0108006A = 17301610;

    public static final int RES_0108006B = 17301611;

    public static final int RES_010800AC = 17301676;

    public static final int RES_010800AD = 17301677;

    public static final int RES_010800AE = 17301678;

    public static final int RES_0108006C = 17301612;

    public static final int RES_0108006D = 17301613;

    /**
     * 0x592 is 1280 + 144 + 2 = 1426, giving 17302930. It sits between the 0x6D and 0x6E entries,
     * another sign that the declarations are grouped in no numeric order.
     */
    public static final int RES_01080592 = 17302930;

    public static final int RES_0108006E = 17301614;

    public static final int RES_0108006F = 17301615;

    /**
     * 0x5CE is 1280 + 192 + 14 = 1486, and 17301504 + 1486 = 17302990.
     */
    public static final int RES_010805CE = 17302990;

    public static final int RES_01080098 = 17301656;

    public static final int RES_010800A9 = 17301673;

    public static final int RES_01080099 = 17301657;

    public static final int RES_0108047D = 17302653;

    public static final int RES_01080483 = 17302659;

    public static final int RES_01080486 = 17302662;

    public static final int RES_01080487 = 17302663;

    public static final int RES_01080488 = 17302664;

    public static final int RES_01080489 = 17302665;

    public static final int RES_0108048B = 17302667;

    public static final int RES_01080062 = 17301602;

    public static final int RES_010804CB = 17302731;

    public static final int RES_010804CF = 17302735;

    public static final int RES_010804D1 = 17302737;

    public static final int RES_010804D2 = 17302738;

    public static final int RES_010804D4 = 17302740;

    public static final int RES_01080063 = 17301603;

    public static final int RES_01080064 = 17301604;

    public static final int RES_01080065 = 17301605;

    public static final int RES_010804EF = 17302767;

    public static final int RES_010804F0 = 17302768;

    /**
     * 0x75F is 1792 + 80 + 15 = 1887, giving 17303391. The next field, RES_01080760, is exactly
     * one higher at 17303392, because consecutive hex tails give consecutive ints.
     */
    public static final int RES_0108075F = 17303391;

    public static final int RES_01080760 = 17303392;

    public static final int RES_01080543 = 17302851;

    public static final int RES_01080066 = 17301606;

    public static final int RES_01080544 = 17302852;

    public static final int RES_0108054F = 17302863;

    public static final int RES_01080550 = 17302864;

    public static final int RES_01080551 = 17302865;

    public static final int RES_01080047 = 17301575;

    public static final int RES_01080079 = 17301625;

    /**
     * 0x652 is 1536 + 80 + 2 = 1618, giving 17303122. Here the 0x6xx entries are mixed in with low
     * tails such as 0x79 and 0x7A, so the numbers do not grow steadily down the file.
     */
    public static final int RES_01080652 = 17303122;

    public static final int RES_0108007A = 17301626;

    public static final int RES_010800AB = 17301675;

    public static final int RES_0108007B = 17301627;

    public static final int RES_01080653 = 17303123;

    public static final int RES_0108007C = 17301628;

    public static final int RES_01080655 = 17303125;

    public static final int RES_0108007D = 17301629;

    public static final int RES_0108007E = 17301630;

    public static final int RES_01080656 = 17303126;

    public static final int RES_01080657 = 17303127;

    public static final int RES_01080658 = 17303128;

    public static final int RES_01080666 = 17303142;

    public static final int RES_01080674 = 17303156;

    public static final int RES_01080675 = 17303157;

    public static final int RES_01080080 = 17301632;

    public static final int RES_01080676 = 17303158;

    public static final int RES_01080081 = 17301633;

    public static final int RES_01080082 = 17301634;

    public static final int RES_01080680 = 17303168;

    public static final int RES_01080083 = 17301635;

    @Deprecated
    public static final int RES_01080084 = 17301636;

    @Deprecated
    public static final int RES_01080085 = 17301637;

    @Deprecated
    public static final int RES_01080086 = 17301638;

    public static final int RES_01080087 = 17301639;

    public static final int RES_010800AA = 17301674;

    public static final int RES_010805D8 = 17303000;

    public static final int RES_010805E7 = 17303015;

    public static final int RES_010805F1 = 17303025;

    public static final int RES_010805FD = 17303037;

    public static final int RES_01080605 = 17303045;

    public static final int RES_01080606 = 17303046;

    public static final int RES_01080607 = 17303047;

    public static final int RES_01080608 = 17303048;

    public static final int RES_01080609 = 17303049;

    public static final int RES_0108060A = 17303050;

    public static final int RES_0108060B = 17303051;

    public static final int RES_0108060C = 17303052;

    public static final int RES_01080070 = 17301616;

    public static final int RES_01080071 = 17301617;

    /**
     * This field is declared before RES_01080072 even though its value is one greater: 0x73 = 115
     * gives 17301619 and 0x72 = 114 gives 17301618. Swapping the two declarations changes nothing,
     * because neither initializer reads another field.
     */
    public static final int RES_01080073 = 17301619;

    public static final int RES_01080072 = 17301618;

    public static final int RES_01080075 = 17301621;

    public static final int RES_01080074 = 17301620;

    public static final int RES_01080076 = 17301622;

    public static final int RES_0108064D = 17303117;

    public static final int RES_01080077 = 17301623;

    public static final int RES_0108064E = 17303118;

    public static final int RES_0108064F = 17303119;

    public static final int RES_01080078 = 17301624;

    public static final int RES_0108007F = 17301631;

    public static final int RES_01080048 = 17301576;

    /**
     * 0x6E0 is 1536 + 224 = 1760, and 17301504 + 1760 = 17303264.
     */
    public static final int RES_010806E0 = 17303264;

    public static final int RES_010806E1 = 17303265;

    public static final int RES_010806E2 = 17303266;

    public static final int RES_010806EB = 17303275;

    public static final int RES_01080702 = 17303298;

    public static final int RES_01080703 = 17303299;

    public static final int RES_01080705 = 17303301;

    public static final int RES_01080708 = 17303304;

    public static final int RES_0108070B = 17303307;

    public static final int RES_01080095 = 17301653;

    public static final int RES_01080747 = 17303367;

    public static final int RES_010800A6 = 17301670;

    public static final int RES_01080096 = 17301654;

    public static final int RES_0108074B = 17303371;

    public static final int RES_0108074C = 17303372;

    public static final int RES_0108074D = 17303373;

    public static final int RES_0108074E = 17303374;

    public static final int RES_0108074F = 17303375;

    public static final int RES_01080750 = 17303376;

    public static final int RES_01080751 = 17303377;

    public static final int RES_01080757 = 17303383;

    public static final int RES_01080758 = 17303384;

    public static final int RES_01080097 = 17301655;

    public static final int RES_01080695 = 17303189;

    public static final int RES_01080696 = 17303190;

    public static final int RES_01080697 = 17303191;

    public static final int RES_01080698 = 17303192;

    public static final int RES_01080699 = 17303193;

    public static final int RES_01080088 = 17301640;

    public static final int RES_01080089 = 17301641;

    /**
     * This is the second deprecated pair: 0xA7 = 167 and 0xA8 = 168 give 17301671 and 17301672.
     * Both are compile-time constants, so another class can still use them as switch case labels,
     * with only a deprecation warning.
     */
    @Deprecated
    public static final int RES_010800A7 = 17301671;

    @Deprecated
    public static final int RES_010800A8 = 17301672;

    public static final int RES_0108008A = 17301642;

    public static final int RES_010806A0 = 17303200;

    public static final int RES_0108008B = 17301643;

    public static final int RES_0108008C = 17301644;

    public static final int RES_0108008D = 17301645;

    public static final int RES_0108008E = 17301646;

    public static final int RES_0108008F = 17301647;

    public static final int RES_010806C2 = 17303234;

    public static final int RES_01080090 = 17301648;

    public static final int RES_01080091 = 17301649;

    public static final int RES_01080092 = 17301650;

    /**
     * RES_01080094 comes before RES_01080093, like the 0x72/0x73 pair. 0x94 = 148 gives 17301652
     * and 0x93 = 147 gives 17301651.
     */
    public static final int RES_01080094 = 17301652;

    public static final int RES_01080093 = 17301651;

    public static final int RES_010806DA = 17303258;

    public static final int RES_010806DB = 17303259;

    public static final int RES_010806DC = 17303260;

    public static final int RES_010806DF = 17303263;

    /**
     * 0x3FC is 768 + 240 + 12 = 1020, giving 17302524. This field is followed by a run of
     * two-digit tails, so values jump by about a thousand between neighbouring declarations.
     */
    public static final int RES_010803FC = 17302524;

    public static final int RES_01080049 = 17301577;

    public static final int RES_0108004A = 17301578;

    public static final int RES_010803FD = 17302525;

    public static final int RES_0108004B = 17301579;

    public static final int RES_0108004C = 17301580;

    public static final int RES_0108004D = 17301581;

    public static final int RES_0108004E = 17301582;

    public static final int RES_0108004F = 17301583;

    public static final int RES_01080050 = 17301584;

    public static final int RES_01080051 = 17301585;

    public static final int RES_01080052 = 17301586;

    public static final int RES_01080053 = 17301587;

    public static final int RES_0108009C = 17301660;

    public static final int RES_0108009D = 17301661;

    public static final int RES_01080054 = 17301588;

    public static final int RES_01080055 = 17301589;

    public static final int RES_01080056 = 17301590;

    public static final int RES_01080057 = 17301591;

    public static final int RES_01080058 = 17301592;

    public static final int RES_01080059 = 17301593;

    public static final int RES_0108005A = 17301594;

    public static final int RES_0108040F = 17302543;

    /**
     * From here the small tails, such as 0x37 = 55 giving 17301559, are mixed with 0x2xx and 0x3xx
     * tails in no visible order.
     */
    public static final int RES_01080037 = 17301559;

    public static final int RES_0108003B = 17301563;

    public static final int RES_01080023 = 17301539;

    /**
     * A tail of 0x01 gives 17301505, one more than the base 0x01080000.
     */
    public static final int RES_01080001 = 17301505;

    public static final int RES_0108036D = 17302381;

    public static final int RES_010802D7 = 17302231;

    public static final int RES_0108028B = 17302155;

    public static final int RES_010802D9 = 17302233;

    public static final int RES_01080372 = 17302386;

    public static final int RES_010803B4 = 17302452;

    public static final int RES_0108028C = 17302156;

    public static final int RES_0108002B = 17301547;

    public static final int RES_010802D2 = 17302226;

    public static final int RES_01080035 = 17301557;

    public static final int RES_010800E8 = 17301736;

    public static final int RES_01080018 = 17301528;

    public static final int RES_01080379 = 17302393;

    public static final int RES_01080016 = 17301526;

    /**
     * 0xA4 is 164, and 17301504 + 164 = 17301668.
     */
    public static final int RES_010800A4 = 17301668;

    public static final int RES_010802DE = 17302238;

    public static final int RES_0108003A = 17301562;

    public static final int RES_0108002C = 17301548;

    public static final int RES_010802DB = 17302235;

    public static final int RES_01080373 = 17302387;

    public static final int RES_01080029 = 17301545;

    public static final int RES_01080043 = 17301571;

    public static final int RES_01080030 = 17301552;

    public static final int RES_01080320 = 17302304;

    public static final int RES_010802DA = 17302234;

    public static final int RES_01080045 = 17301573;

    public static final int RES_01080044 = 17301572;

    public static final int RES_01080009 = 17301513;

    public static final int RES_010802EB = 17302251;

    public static final int RES_0108003C = 17301564;

    public static final int RES_0108000A = 17301514;

    public static final int RES_010802D1 = 17302225;

    public static final int RES_0108000D = 17301517;

    /**
     * 0x32A is 768 + 32 + 10 = 810, giving 17302314. That is one above the final field of the
     * class, RES_01080329, even though the two are declared far apart.
     */
    public static final int RES_0108032A = 17302314;

    public static final int RES_0108009A = 17301658;

    public static final int RES_0108002F = 17301551;

    public static final int RES_0108037B = 17302395;

    public static final int RES_01080014 = 17301524;

    /**
     * A tail of zero means the value is 0x01080000 itself, 17301504: the base that the worked
     * examples here add their hex tails to.
     */
    public static final int RES_01080000 = 17301504;

    public static final int RES_01080034 = 17301556;

    public static final int RES_0108027F = 17302143;

    public static final int RES_01080328 = 17302312;

    public static final int RES_01080031 = 17301553;

    public static final int RES_01080357 = 17302359;

    public static final int RES_0108000C = 17301516;

    public static final int RES_010803B1 = 17302449;

    public static final int RES_01080026 = 17301542;

    public static final int RES_0108001E = 17301534;

    public static final int RES_01080010 = 17301520;

    public static final int RES_01080327 = 17302311;

    public static final int RES_0108031B = 17302299;

    public static final int RES_01080285 = 17302149;

    public static final int RES_010802E3 = 17302243;

    public static final int RES_010802EC = 17302252;

    public static final int RES_0108001B = 17301531;

    public static final int RES_010802E2 = 17302242;

    public static final int RES_01080007 = 17301511;

    public static final int RES_01080377 = 17302391;

    public static final int RES_0108035F = 17302367;

    public static final int RES_01080012 = 17301522;

    public static final int RES_01080013 = 17301523;

    public static final int RES_01080025 = 17301541;

    public static final int RES_010802E1 = 17302241;

    public static final int RES_010802DD = 17302237;

    public static final int RES_0108003D = 17301565;

    public static final int RES_01080024 = 17301540;

    public static final int RES_010802D8 = 17302232;

    public static final int RES_010802D4 = 17302228;

    public static final int RES_010802D5 = 17302229;

    public static final int RES_0108028E = 17302158;

    public static final int RES_01080008 = 17301512;

    public static final int RES_0108001A = 17301530;

    public static final int RES_0108009B = 17301659;

    public static final int RES_01080324 = 17302308;

    public static final int RES_0108003E = 17301566;

    public static final int RES_010802DF = 17302239;

    public static final int RES_01080335 = 17302325;

    public static final int RES_010802D6 = 17302230;

    /**
     * 0xB2 is 178, giving 17301682. Its tail follows 0xAF to 0xB1, which are declared near the top
     * of the class.
     */
    public static final int RES_010800B2 = 17301682;

    public static final int RES_01080317 = 17302295;

    public static final int RES_01080291 = 17302161;

    public static final int RES_01080374 = 17302388;

    public static final int RES_0108027E = 17302142;

    public static final int RES_0108001F = 17301535;

    public static final int RES_010802DC = 17302236;

    public static final int RES_01080002 = 17301506;

    public static final int RES_010800B3 = 17301683;

    public static final int RES_01080036 = 17301558;

    public static final int RES_01080360 = 17302368;

    public static final int RES_01080020 = 17301536;

    public static final int RES_01080004 = 17301508;

    public static final int RES_010803CA = 17302474;

    public static final int RES_01080021 = 17301537;

    public static final int RES_0108034D = 17302349;

    public static final int RES_01080284 = 17302148;

    public static final int RES_01080280 = 17302144;

    public static final int RES_0108002E = 17301550;

    public static final int RES_0108001C = 17301532;

    public static final int RES_01080041 = 17301569;

    public static final int RES_0108031E = 17302302;

    public static final int RES_0108001D = 17301533;

    public static final int RES_0108002D = 17301549;

    public static final int RES_0108000B = 17301515;

    /**
     * 0x3E9 is 768 + 224 + 9 = 1001, and 17301504 + 1001 = 17302505.
     */
    public static final int RES_010803E9 = 17302505;

    public static final int RES_0108031C = 17302300;

    public static final int RES_01080032 = 17301554;

    public static final int RES_01080042 = 17301570;

    public static final int RES_01080019 = 17301529;

    public static final int RES_01080028 = 17301544;

    public static final int RES_010800A5 = 17301669;

    public static final int RES_010803C9 = 17302473;

    public static final int RES_0108002A = 17301546;

    public static final int RES_010802D3 = 17302227;

    public static final int RES_0108000E = 17301518;

    public static final int RES_01080011 = 17301521;

    public static final int RES_01080356 = 17302358;

    public static final int RES_01080027 = 17301543;

    public static final int RES_010802EA = 17302250;

    public static final int RES_0108003F = 17301567;

    public static final int RES_01080040 = 17301568;

    public static final int RES_01080355 = 17302357;

    public static final int RES_01080022 = 17301538;

    public static final int RES_010803AB = 17302443;

    public static final int RES_01080375 = 17302389;

    public static final int RES_01080033 = 17301555;

    public static final int RES_010802E0 = 17302240;

    public static final int RES_01080005 = 17301509;

    public static final int RES_01080038 = 17301560;

    public static final int RES_01080283 = 17302147;

    public static final int RES_010803D3 = 17302483;

    public static final int RES_01080322 = 17302306;

    public static final int RES_01080003 = 17301507;

    public static final int RES_010803BA = 17302458;

    public static final int RES_0108027D = 17302141;

    public static final int RES_01080039 = 17301561;

    public static final int RES_01080006 = 17301510;

    public static final int RES_01080017 = 17301527;

    public static final int RES_0108031A = 17302298;

    public static final int RES_01080326 = 17302310;

    public static final int RES_0108000F = 17301519;

    public static final int RES_010803CD = 17302477;

    public static final int RES_010803C6 = 17302470;

    public static final int RES_01080015 = 17301525;

    public static final int RES_01080354 = 17302356;

    /**
     * 0x3F5 is 768 + 240 + 5 = 1013, giving 17302517.
     */
    public static final int RES_010803F5 = 17302517;

    /**
     * 0x329 is 768 + 32 + 9 = 809, giving 17302313. A new field that follows the pattern of the
     * entries checked above would pair its name's hex tail with its value in the same way.
     */
    public static final int RES_01080329 = 17302313;
}
