/*
 * Updates a large set of integral words held in a shared CipherState each time process is called,
 * using one long straight-line sequence of AND, OR, XOR and AND-NOT steps. StateUpdater keeps only
 * a reference to the state it was built with, so each call starts from the values left by earlier
 * calls and by any other holder of that same object, and leaves its own results there. Inside
 * process many words are first read as carried-in values, then folded into themselves with XOR,
 * then reused as scratch temporaries, so the exact order of the assignments defines the result. No
 * shift, arithmetic or constant appears, so each bit position of every word is computed
 * independently of all the others and nothing can overflow.
 */
package com.google.android.gms.cipher;

/**
 * Holds no data of its own besides the state reference; process writes nothing to its out array,
 * so every result it produces must be read back from the CipherState object itself.
 */
final class StateUpdater implements BlockTransform {
	/**
	 * Shared by reference, not copied, so any other object holding the same CipherState sees each
	 * change process makes and process sees theirs on its next call; being final, it cannot be
	 * pointed at a different state after construction.
	 */
	final CipherState state;

	/**
	 * Stores the given state without checking it; a null state is accepted here, but the first
	 * process call then throws NullPointerException on its first field read.
	 */
	StateUpdater(CipherState state) {
		this.state = state;
	}
	
	/**
	 * Branch-free, so every call performs the same sequence of steps whatever values the state
	 * holds. Because each call starts from the words the previous call left, two calls apply the
	 * network to the output of the first, so the number and order of calls changes the final
	 * state. Neither array is dereferenced, so null arrays pass through this method without an
	 * exception.
	 */
	@Override
	public void process(byte[] in, byte[] out) {
		// Runs a fixed network of bitwise operations over the shared state words; the byte arrays are not read or written here.
		state.s1 = state.s2 & ~state.s3;
		state.s4 = state.s1 ^ state.s4;
		state.s1 = state.s5 | state.s3;
		state.s1 = state.s6 ^ state.s1;
		// s7 and the words derived from it over the next steps are built only from s2, s3 and s5,
		// which this method has not yet written, so they depend on the values carried in from the
		// previous call.
		state.s7 = state.s3 ^ state.s2;
		state.s8 = state.s7 ^ state.s5;
		state.s9 = state.s7 & ~state.s5;
		// s11 ends as s10 ^ (s10 & ~s5), which equals s10 & s5: a bit with s10 = 1 and s5 = 0
		// gives 1 ^ 1 = 0, and with s5 = 1 gives 1 ^ 0 = 1.
		state.s10 = state.s3 & state.s2;
		state.s11 = state.s10 & ~state.s5;
		state.s11 = state.s10 ^ state.s11;
		state.s12 = state.s5 | state.s10;
		state.s12 = state.s6 ^ state.s12;
		// Takes the same OR of s5 and s10 that s12 took before its XOR with s6; s13 keeps the raw
		// OR and is combined with s72 once s72 has been updated further down.
		state.s13 = state.s5 | state.s10;
		state.s14 = state.s2 & ~state.s10;
		state.s15 = state.s5 | state.s14;
		state.s15 = state.s6 ^ state.s15;
		// s16 and s17 both use s10 & ~s5, one folded with s3 and the other with s2; each is
		// recomputed into s16 and s17 separately, so changing one does not affect the other.
		state.s16 = state.s10 & ~state.s5;
		state.s16 = state.s3 ^ state.s16;
		state.s17 = state.s10 & ~state.s5;
		state.s17 = state.s2 ^ state.s17;
		// s18, s19 and s20 are read here before any write in this call, so they carry the previous
		// call's values; s19 itself is only replaced much later, and every read up to that point
		// sees the old value.
		state.s18 = state.s18 & ~state.s19;
		state.s18 = state.s20 ^ state.s18;
		// s21 starts from its own carried-in value and ends this group as s18 ^ (s23 & ~(s22 ^
		// (s19 | s21))), which is then folded into s24.
		state.s21 = state.s19 | state.s21;
		state.s21 = state.s22 ^ state.s21;
		state.s21 = state.s23 & ~state.s21;
		state.s21 = state.s18 ^ state.s21;
		// s24 is folded with XOR into its own previous value rather than overwritten; it is
		// updated a second time near the end of the method, and reads between the two updates see
		// this intermediate value.
		state.s24 = state.s21 ^ state.s24;
		// The next steps form a chain: s27, s28, s29 and s30 are each XORed with the word updated
		// just before them, so s30 ends as old s30 ^ old s29 ^ old s28 ^ old s27 ^ s21. For
		// example old bits 1, 1, 0, 0 with s21 = 1 give 1 ^ 1 ^ 0 ^ 0 ^ 1 = 1.
		state.s21 = state.s25 & state.s19;
		state.s21 = state.s26 ^ state.s21;
		state.s27 = state.s21 ^ state.s27;
		state.s28 = state.s27 ^ state.s28;
		state.s29 = state.s28 ^ state.s29;
		state.s30 = state.s29 ^ state.s30;
		// s29, s28 and s27 are overwritten right after feeding the chain, so their chained values
		// survive only long enough to reach s30. The temporaries set here are read again hundreds
		// of steps later, and no step in between writes s27, s28 or s29, so any new step inserted
		// between must leave them alone.
		state.s29 = state.s31 & ~state.s30;
		state.s28 = state.s30 | state.s31;
		state.s27 = state.s30 | state.s31;
		// (s30 | s31) ^ s31 equals s30 & ~s31: a bit with s30 = 1, s31 = 0 gives 1 ^ 0 = 1, while
		// s30 = 1, s31 = 1 gives 1 ^ 1 = 0.
		state.s27 = state.s31 ^ state.s27;
		state.s27 = state.s32 & ~state.s27;
		state.s27 = state.s27 & ~state.s33;
		// Uses s30 as just updated by the chain above, so it must stay after that chain.
		state.s34 = state.s30 | state.s34;
		// Same pattern as the s27 to s30 chain: s37 takes in s35 and s38 takes in the new s37,
		// after which s37 is immediately reused as s38 & s39 with the updated s38.
		state.s35 = state.s35 & ~state.s19;
		state.s35 = state.s36 ^ state.s35;
		state.s37 = state.s35 ^ state.s37;
		state.s38 = state.s37 ^ state.s38;
		state.s37 = state.s38 & state.s39;
		state.s40 = state.s37 ^ state.s40;
		state.s40 = state.s40 | state.s41;
		state.s40 = state.s38 ^ state.s40;
		// s37 ^ (s32 & s37) equals s37 & ~s32, so s35 holds the bits of s37 that s32 does not
		// have.
		state.s35 = state.s32 & state.s37;
		state.s35 = state.s37 ^ state.s35;
		state.s42 = state.s35 ^ state.s42;
		state.s42 = state.s30 | state.s42;
		// s36 and s21 receive the same value, s32 & ~s35, but then diverge: s21 is narrowed by s41
		// next, while s36 is only read again further down.
		state.s35 = state.s39 & ~state.s37;
		state.s36 = state.s32 & ~state.s35;
		state.s21 = state.s32 & ~state.s35;
		state.s21 = state.s41 & ~state.s21;
		state.s18 = state.s35 ^ state.s32;
		// s22 ends as s32 & s39 & ~s38; s20 then holds the bits of s41 not in that mask, and s20
		// is used again after more terms are folded in.
		state.s22 = state.s39 & ~state.s38;
		state.s22 = state.s32 & state.s22;
		state.s20 = state.s41 & ~state.s22;
		state.s43 = state.s38 ^ state.s43;
		state.s44 = state.s43 | state.s41;
		state.s44 = state.s30 | state.s44;
		state.s44 = state.s43 ^ state.s44;
		state.s44 = state.s45 | state.s44;
		state.s43 = state.s32 & state.s38;
		state.s46 = state.s43 & ~state.s41;
		// s48 takes in s38 & ~s39 with XOR, and s47 is reused for s30 | (s41 & s48) with the
		// updated s48.
		state.s47 = state.s38 & ~state.s39;
		state.s48 = state.s47 ^ state.s48;
		state.s47 = state.s41 & state.s48;
		state.s47 = state.s30 | state.s47;
		// s50 is folded with s38 | s39 and then consumed by the next update of s21, before s50 is
		// reused as s38 ^ s39 a few steps later.
		state.s49 = state.s38 | state.s39;
		state.s50 = state.s49 ^ state.s50;
		state.s21 = state.s50 ^ state.s21;
		state.s42 = state.s21 ^ state.s42;
		state.s20 = state.s49 ^ state.s20;
		state.s20 = state.s20 & ~state.s30;
		state.s21 = state.s41 & ~state.s38;
		state.s50 = state.s38 ^ state.s39;
		// The s51 group combines several earlier masks with AND, AND-NOT and OR before its result
		// is folded into s52; each step depends on s51 as left by the previous one, so none of
		// them can be reordered.
		state.s51 = state.s32 & state.s50;
		state.s51 = state.s35 ^ state.s51;
		state.s51 = state.s41 & ~state.s51;
		state.s51 = state.s43 ^ state.s51;
		state.s51 = state.s51 & ~state.s30;
		state.s51 = state.s46 ^ state.s51;
		state.s51 = state.s45 | state.s51;
		state.s51 = state.s42 ^ state.s51;
		state.s52 = state.s51 ^ state.s52;
		// Two XORs fold s50 and s41 into s53; since XOR is order-independent, s53 ends as old s53
		// ^ s50 ^ s41.
		state.s53 = state.s50 ^ state.s53;
		state.s53 = state.s53 ^ state.s41;
		// s36 is rebuilt three times in a row as a temporary; the first result goes into s34, the
		// second into s20 and the third into s47 through a longer chain, so each read must stay
		// between the matching writes.
		state.s36 = state.s50 ^ state.s36;
		state.s36 = state.s36 & ~state.s41;
		state.s36 = state.s18 ^ state.s36;
		state.s34 = state.s36 ^ state.s34;
		state.s36 = state.s41 & state.s50;
		state.s36 = state.s18 ^ state.s36;
		state.s20 = state.s36 ^ state.s20;
		state.s36 = state.s32 & state.s50;
		state.s36 = state.s37 ^ state.s36;
		state.s36 = state.s36 | state.s41;
		state.s36 = state.s48 ^ state.s36;
		state.s47 = state.s36 ^ state.s47;
		state.s47 = state.s47 & ~state.s45;
		state.s47 = state.s34 ^ state.s47;
		// s54 takes in the current s47 with XOR; s47 is then reused as a fresh temporary starting
		// from s32 & ~s50.
		state.s54 = state.s47 ^ state.s54;
		state.s47 = state.s32 & ~state.s50;
		state.s47 = state.s49 ^ state.s47;
		state.s47 = state.s47 | state.s41;
		state.s47 = state.s22 ^ state.s47;
		state.s47 = state.s47 & ~state.s30;
		state.s47 = state.s53 ^ state.s47;
		state.s44 = state.s47 ^ state.s44;
		// s55 and, a few steps later, s57 are each updated by XOR with a result built from the
		// s38, s39, s41 and s30 family; s57 then feeds s21 through s58 | s57.
		state.s55 = state.s44 ^ state.s55;
		state.s56 = state.s50 ^ state.s56;
		state.s21 = state.s56 ^ state.s21;
		state.s21 = state.s30 | state.s21;
		state.s21 = state.s40 ^ state.s21;
		state.s21 = state.s21 | state.s45;
		state.s21 = state.s20 ^ state.s21;
		state.s57 = state.s21 ^ state.s57;
		state.s21 = state.s58 | state.s57;
		// s59 and s62 begin from their carried-in values; s62 then acts as a mask in the following
		// steps, either kept with x & s62 or limited with s62 & ~x.
		state.s59 = state.s60 | state.s59;
		state.s59 = state.s61 ^ state.s59;
		state.s62 = state.s59 ^ state.s62;
		state.s63 = state.s63 & state.s62;
		state.s63 = state.s64 ^ state.s63;
		state.s65 = state.s62 & ~state.s65;
		state.s65 = state.s66 ^ state.s65;
		state.s65 = state.s65 & ~state.s67;
		state.s68 = state.s62 & ~state.s68;
		state.s68 = state.s69 ^ state.s68;
		state.s70 = state.s62 & ~state.s70;
		state.s70 = state.s71 ^ state.s70;
		state.s70 = state.s67 | state.s70;
		state.s70 = state.s63 ^ state.s70;
		// s72 takes in s70 with XOR, and from here to its second update near the end of the method
		// every read of s72 sees this intermediate value.
		state.s72 = state.s70 ^ state.s72;
		state.s70 = state.s72 | state.s6;
		state.s70 = state.s73 ^ state.s70;
		state.s70 = state.s24 & ~state.s70;
		// s8, last set to s7 ^ s5 near the top, is folded with the updated s72 here and used once
		// more when s11 is rebuilt.
		state.s8 = state.s8 ^ state.s72;
		state.s73 = state.s72 & ~state.s74;
		state.s73 = state.s11 ^ state.s73;
		state.s63 = state.s73 & state.s24;
		state.s63 = state.s73 ^ state.s63;
		state.s63 = state.s75 & ~state.s63;
		// s13 still holds s5 | s10 from near the top; s72 | s13 ^ s9, masked by s24, becomes part
		// of s13 before s13 is XORed again a few steps later.
		state.s13 = state.s72 | state.s13;
		state.s13 = state.s9 ^ state.s13;
		state.s13 = state.s24 & state.s13;
		state.s12 = state.s12 & ~state.s72;
		state.s12 = state.s76 ^ state.s12;
		state.s12 = state.s24 & ~state.s12;
		state.s1 = state.s72 & ~state.s1;
		state.s1 = state.s74 ^ state.s1;
		state.s12 = state.s1 ^ state.s12;
		state.s77 = state.s77 & ~state.s72;
		state.s77 = state.s5 ^ state.s77;
		state.s70 = state.s77 ^ state.s70;
		state.s70 = state.s75 & state.s70;
		state.s11 = state.s11 & ~state.s72;
		state.s11 = state.s10 ^ state.s11;
		state.s11 = state.s24 & ~state.s11;
		state.s11 = state.s8 ^ state.s11;
		state.s70 = state.s11 ^ state.s70;
		state.s26 = state.s70 ^ state.s26;
		// s70, s11, s77 and s1 all start from the same s78 | s26 and then diverge. s1 becomes s78
		// ^ (s26 | s78), which equals s26 & ~s78, and s8 holds the complementary s78 & ~s26.
		state.s70 = state.s78 | state.s26;
		state.s11 = state.s78 | state.s26;
		state.s8 = state.s78 & ~state.s26;
		state.s77 = state.s78 | state.s26;
		state.s1 = state.s26 | state.s78;
		state.s1 = state.s78 ^ state.s1;
		// s6 is read here for the first time as a write target; every earlier read of s6 saw the
		// carried-in value, and from here it holds s4 ^ (s72 | s6).
		state.s6 = state.s72 | state.s6;
		state.s6 = state.s4 ^ state.s6;
		state.s15 = state.s72 | state.s15;
		state.s15 = state.s74 ^ state.s15;
		state.s13 = state.s15 ^ state.s13;
		state.s15 = state.s79 & ~state.s72;
		state.s74 = state.s74 & ~state.s72;
		state.s74 = state.s16 ^ state.s74;
		// After the masking by ~s80, s16 becomes (s72 | s80) & ~s80, which equals s72 & ~s80; s4
		// and s76 both start from s79 & (s72 | s80) taken before that narrowing.
		state.s16 = state.s72 | state.s80;
		state.s4 = state.s79 & state.s16;
		state.s76 = state.s79 & state.s16;
		state.s16 = state.s16 & ~state.s80;
		state.s4 = state.s16 ^ state.s4;
		state.s4 = state.s2 & ~state.s4;
		state.s16 = state.s79 & ~state.s72;
		state.s73 = state.s79 & state.s72;
		state.s71 = state.s80 & ~state.s72;
		state.s76 = state.s71 ^ state.s76;
		state.s81 = state.s76 ^ state.s81;
		state.s81 = state.s82 & state.s81;
		state.s71 = state.s79 & state.s71;
		state.s71 = state.s80 ^ state.s71;
		state.s76 = state.s72 & state.s80;
		state.s73 = state.s76 ^ state.s73;
		state.s73 = state.s2 & ~state.s73;
		state.s73 = state.s71 ^ state.s73;
		state.s69 = state.s79 & state.s76;
		state.s69 = state.s2 & ~state.s69;
		state.s69 = state.s83 ^ state.s69;
		state.s81 = state.s69 ^ state.s81;
		// s69 is taken from s81 | s84 before s81 is narrowed to s84 & s81, so swapping these two
		// steps would change s69.
		state.s69 = state.s81 | state.s84;
		state.s81 = state.s84 & state.s81;
		state.s83 = state.s79 & ~state.s76;
		state.s83 = state.s2 & ~state.s83;
		state.s66 = state.s79 & ~state.s76;
		state.s66 = state.s72 ^ state.s66;
		state.s85 = state.s66 ^ state.s85;
		state.s85 = state.s82 & ~state.s85;
		state.s16 = state.s76 ^ state.s16;
		state.s66 = state.s2 & state.s16;
		state.s66 = state.s71 ^ state.s66;
		state.s66 = state.s82 & ~state.s66;
		state.s16 = state.s2 & state.s16;
		state.s76 = state.s80 & ~state.s76;
		state.s15 = state.s76 ^ state.s15;
		state.s16 = state.s15 ^ state.s16;
		state.s16 = state.s82 & ~state.s16;
		state.s16 = state.s73 ^ state.s16;
		state.s76 = state.s79 & ~state.s76;
		state.s76 = state.s72 ^ state.s76;
		state.s4 = state.s76 ^ state.s4;
		state.s85 = state.s4 ^ state.s85;
		// s4 gathers the s85, s16 and s62 terms; at this point s62 still holds its value from the
		// XOR with s59, since s62 is not rebuilt until much later.
		state.s4 = state.s85 | state.s84;
		state.s4 = state.s16 ^ state.s4;
		state.s4 = state.s4 ^ state.s62;
		state.s77 = state.s4 & ~state.s77;
		state.s85 = state.s84 & state.s85;
		state.s85 = state.s16 ^ state.s85;
		// s19 takes in s85 with XOR; all later reads of s19 see this updated value, while those
		// above this step saw the carried-in one.
		state.s19 = state.s85 ^ state.s19;
		state.s85 = state.s1 & ~state.s19;
		state.s83 = state.s76 ^ state.s83;
		state.s66 = state.s83 ^ state.s66;
		state.s81 = state.s66 ^ state.s81;
		state.s86 = state.s81 ^ state.s86;
		state.s69 = state.s66 ^ state.s69;
		state.s87 = state.s69 ^ state.s87;
		// (s87 & ~s54) ^ s54 equals s87 | s54, while s66 holds s87 & s54.
		state.s69 = state.s87 & ~state.s54;
		state.s69 = state.s54 ^ state.s69;
		state.s66 = state.s87 & state.s54;
		state.s7 = state.s72 | state.s7;
		state.s7 = state.s17 ^ state.s7;
		state.s7 = state.s24 & ~state.s7;
		state.s7 = state.s74 ^ state.s7;
		state.s63 = state.s7 ^ state.s63;
		state.s88 = state.s63 ^ state.s88;
		state.s89 = state.s72 | state.s89;
		state.s89 = state.s9 ^ state.s89;
		state.s89 = state.s24 & ~state.s89;
		state.s89 = state.s14 ^ state.s89;
		state.s89 = state.s75 & ~state.s89;
		state.s89 = state.s13 ^ state.s89;
		state.s90 = state.s89 ^ state.s90;
		// These steps derive masks from s90 and s91: s13 is s91 & ~(s90 & s91), which simplifies
		// to s91 & ~s90, so s13 and s63 are equal, as are s14 and s81 (s90 & ~s91). With s90 = 1
		// and s91 = 1, s13 is 1 & ~1 = 0.
		state.s89 = state.s90 & state.s91;
		state.s13 = state.s91 & ~state.s89;
		state.s14 = state.s90 & ~state.s91;
		state.s9 = state.s14 & ~state.s57;
		state.s63 = state.s91 & ~state.s90;
		state.s7 = state.s57 & state.s63;
		state.s74 = state.s90 ^ state.s91;
		state.s17 = state.s91 | state.s90;
		state.s81 = state.s17 & ~state.s91;
		state.s10 = state.s72 | state.s10;
		state.s10 = state.s92 ^ state.s10;
		state.s10 = state.s10 & state.s24;
		state.s10 = state.s6 ^ state.s10;
		state.s10 = state.s10 & state.s75;
		state.s10 = state.s12 ^ state.s10;
		state.s93 = state.s10 ^ state.s93;
		state.s94 = state.s62 & ~state.s94;
		state.s94 = state.s95 ^ state.s94;
		state.s94 = state.s67 | state.s94;
		state.s96 = state.s62 & state.s96;
		state.s96 = state.s97 ^ state.s96;
		state.s65 = state.s96 ^ state.s65;
		state.s98 = state.s65 ^ state.s98;
		// s65 is overwritten here with s98 ^ s99 rather than folded, so nothing from its earlier
		// value survives this step.
		state.s65 = state.s98 ^ state.s99;
		state.s96 = state.s65 & state.s100;
		state.s96 = state.s101 ^ state.s96;
		state.s102 = state.s96 ^ state.s102;
		// s96 starts as s98 & ~s75; s97 ends as (s96 ^ (s96 & ~s99)) & s100, which equals s96 &
		// s99 & s100.
		state.s96 = state.s98 & ~state.s75;
		state.s101 = state.s75 | state.s96;
		state.s101 = state.s101 & ~state.s99;
		state.s97 = state.s96 & ~state.s99;
		state.s97 = state.s96 ^ state.s97;
		state.s97 = state.s97 & state.s100;
		state.s95 = state.s96 ^ state.s99;
		state.s95 = state.s100 & state.s95;
		state.s96 = state.s99 | state.s96;
		state.s10 = state.s98 ^ state.s75;
		state.s103 = state.s10 ^ state.s103;
		// s12 is set to s98 & ~s99 twice: the first value is folded into s104, the second is
		// combined with s10 and s100 for s12's own later use.
		state.s12 = state.s98 & ~state.s99;
		state.s104 = state.s12 ^ state.s104;
		state.s104 = state.s104 & ~state.s105;
		state.s12 = state.s98 & ~state.s99;
		state.s12 = state.s10 ^ state.s12;
		state.s12 = state.s12 & state.s100;
		state.s12 = state.s101 ^ state.s12;
		state.s12 = state.s105 | state.s12;
		state.s101 = state.s98 | state.s75;
		state.s6 = state.s100 & ~state.s101;
		state.s6 = state.s65 ^ state.s6;
		state.s106 = state.s6 ^ state.s106;
		state.s101 = state.s99 | state.s101;
		state.s101 = state.s98 ^ state.s101;
		state.s6 = state.s75 & ~state.s98;
		state.s65 = state.s75 & ~state.s6;
		state.s65 = state.s99 | state.s65;
		state.s65 = state.s6 ^ state.s65;
		state.s65 = state.s100 & state.s65;
		state.s65 = state.s10 ^ state.s65;
		state.s107 = state.s65 ^ state.s107;
		state.s108 = state.s6 ^ state.s108;
		state.s108 = state.s108 & ~state.s105;
		state.s108 = state.s97 ^ state.s108;
		state.s108 = state.s24 & ~state.s108;
		state.s108 = state.s106 ^ state.s108;
		state.s109 = state.s108 ^ state.s109;
		// From s109 and s93: s108 is s109 & ~s93, s106 becomes s109 & ~s108, which equals s109 &
		// s93 (the same as s65), s76 ends as s93 | s109 like s92, and s16 is s93 ^ s109.
		state.s108 = state.s109 & ~state.s93;
		state.s106 = state.s109 & ~state.s108;
		state.s97 = state.s54 | state.s109;
		state.s65 = state.s109 & state.s93;
		state.s10 = state.s65 & state.s54;
		state.s92 = state.s93 | state.s109;
		state.s83 = state.s93 & ~state.s109;
		state.s76 = state.s83 | state.s109;
		state.s16 = state.s93 ^ state.s109;
		state.s73 = state.s54 | state.s16;
		state.s6 = state.s99 | state.s6;
		state.s95 = state.s6 ^ state.s95;
		state.s110 = state.s95 ^ state.s110;
		state.s110 = state.s24 & state.s110;
		state.s110 = state.s107 ^ state.s110;
		state.s23 = state.s110 ^ state.s23;
		state.s110 = state.s98 & state.s75;
		state.s96 = state.s110 ^ state.s96;
		state.s96 = state.s100 | state.s96;
		state.s96 = state.s111 ^ state.s96;
		state.s112 = state.s96 ^ state.s112;
		state.s112 = state.s112 & state.s24;
		state.s112 = state.s102 ^ state.s112;
		state.s113 = state.s112 ^ state.s113;
		// s107 is computed from s111 before s111 is narrowed by the same ~s57, so both end as s58
		// & ~s113 & ~s57; s95 keeps the un-narrowed s58 & ~s113.
		state.s112 = state.s113 | state.s58;
		state.s112 = state.s57 & ~state.s112;
		state.s102 = state.s113 | state.s57;
		state.s96 = state.s113 | state.s58;
		state.s111 = state.s58 & ~state.s113;
		state.s107 = state.s111 & ~state.s57;
		state.s111 = state.s111 & ~state.s57;
		state.s95 = state.s58 & ~state.s113;
		state.s110 = state.s110 & ~state.s99;
		state.s6 = state.s110 & state.s100;
		state.s6 = state.s103 ^ state.s6;
		state.s104 = state.s6 ^ state.s104;
		state.s104 = state.s24 & ~state.s104;
		state.s110 = state.s100 & ~state.s110;
		state.s110 = state.s101 ^ state.s110;
		state.s12 = state.s110 ^ state.s12;
		state.s104 = state.s12 ^ state.s104;
		state.s114 = state.s104 ^ state.s114;
		// s104 is reused here as s114 & ~s54 right after its previous value was folded into s114.
		state.s104 = state.s114 & ~state.s54;
		state.s115 = state.s62 & ~state.s115;
		state.s115 = state.s116 ^ state.s115;
		state.s94 = state.s115 ^ state.s94;
		// s117 takes in s94 with XOR and then becomes the main mask of the next group, combined
		// with s41, s119, s121, s122, s123 and s125; it is updated a second time further down.
		state.s117 = state.s94 ^ state.s117;
		state.s94 = state.s41 & ~state.s117;
		state.s94 = state.s118 ^ state.s94;
		state.s94 = state.s94 & ~state.s119;
		state.s120 = state.s117 | state.s120;
		state.s120 = state.s121 ^ state.s120;
		state.s120 = state.s120 ^ state.s119;
		state.s115 = state.s122 & ~state.s117;
		state.s115 = state.s123 ^ state.s115;
		state.s116 = state.s117 | state.s121;
		state.s116 = state.s41 ^ state.s116;
		state.s124 = state.s116 ^ state.s124;
		state.s116 = state.s125 & ~state.s117;
		state.s116 = state.s122 ^ state.s116;
		state.s116 = state.s116 & state.s119;
		// s12 and s110 start from the same s117 | s125; s12 is then folded with s121 and ORed with
		// s119, while s110 takes part in building s101.
		state.s12 = state.s117 | state.s125;
		state.s12 = state.s121 ^ state.s12;
		state.s12 = state.s119 | state.s12;
		state.s110 = state.s117 | state.s125;
		state.s101 = state.s123 ^ state.s117;
		state.s101 = state.s119 & ~state.s101;
		state.s101 = state.s110 ^ state.s101;
		state.s101 = state.s38 | state.s101;
		state.s110 = state.s41 & ~state.s117;
		state.s110 = state.s119 | state.s110;
		state.s6 = state.s118 & ~state.s117;
		state.s6 = state.s118 ^ state.s6;
		state.s126 = state.s6 ^ state.s126;
		state.s126 = state.s38 | state.s126;
		state.s94 = state.s6 ^ state.s94;
		state.s94 = state.s38 | state.s94;
		state.s116 = state.s6 ^ state.s116;
		state.s116 = state.s116 & ~state.s38;
		state.s116 = state.s117 ^ state.s116;
		state.s116 = state.s127 & ~state.s116;
		state.s128 = state.s6 ^ state.s128;
		// s6 is reused as s119 | s117 after its earlier value was folded into s126, s94, s116 and
		// s128, and its new value goes into s101.
		state.s6 = state.s119 | state.s117;
		state.s101 = state.s6 ^ state.s101;
		state.s101 = state.s127 & ~state.s101;
		state.s6 = state.s123 & ~state.s117;
		state.s6 = state.s125 ^ state.s6;
		state.s6 = state.s6 & state.s119;
		state.s6 = state.s125 ^ state.s6;
		state.s6 = state.s38 | state.s6;
		state.s103 = state.s117 | state.s121;
		state.s118 = state.s118 & ~state.s117;
		state.s118 = state.s122 ^ state.s118;
		state.s129 = state.s118 ^ state.s129;
		state.s129 = state.s129 & ~state.s38;
		state.s129 = state.s120 ^ state.s129;
		state.s120 = state.s130 & ~state.s117;
		state.s120 = state.s41 ^ state.s120;
		state.s120 = state.s120 & state.s119;
		state.s120 = state.s103 ^ state.s120;
		state.s126 = state.s120 ^ state.s126;
		// s123 is narrowed by ~s117 and folded with s121 here, after its carried-in value was used
		// above for s115, s101 and s6.
		state.s123 = state.s123 & ~state.s117;
		state.s123 = state.s121 ^ state.s123;
		state.s121 = state.s119 & ~state.s123;
		state.s121 = state.s115 ^ state.s121;
		state.s6 = state.s121 ^ state.s6;
		state.s101 = state.s6 ^ state.s101;
		state.s131 = state.s101 ^ state.s131;
		state.s110 = state.s123 ^ state.s110;
		state.s94 = state.s110 ^ state.s94;
		state.s116 = state.s94 ^ state.s116;
		state.s132 = state.s116 ^ state.s132;
		state.s133 = state.s117 | state.s133;
		state.s133 = state.s130 ^ state.s133;
		state.s12 = state.s133 ^ state.s12;
		state.s12 = state.s12 & ~state.s38;
		state.s12 = state.s128 ^ state.s12;
		state.s12 = state.s127 & ~state.s12;
		state.s12 = state.s126 ^ state.s12;
		// s134 takes in the s12 result; from here s134, s26, s78, s4, s109 and s54 are combined
		// into many masks, so these steps depend on s134 having been updated first.
		state.s134 = state.s12 ^ state.s134;
		state.s12 = state.s26 | state.s134;
		state.s70 = state.s12 ^ state.s70;
		state.s77 = state.s70 ^ state.s77;
		state.s77 = state.s109 & ~state.s77;
		state.s12 = state.s78 | state.s12;
		state.s12 = state.s4 | state.s12;
		state.s76 = state.s134 & state.s76;
		state.s76 = state.s109 ^ state.s76;
		state.s126 = state.s78 | state.s134;
		state.s128 = state.s134 & state.s83;
		// s130 is s26 ^ s134; s94 becomes s26 ^ (s130 & ~s78), s110 is s130 ^ s78 and s123 is s130
		// & ~s78.
		state.s130 = state.s26 ^ state.s134;
		state.s116 = state.s4 | state.s130;
		state.s94 = state.s130 & ~state.s78;
		state.s94 = state.s26 ^ state.s94;
		state.s110 = state.s130 ^ state.s78;
		state.s123 = state.s130 & ~state.s78;
		state.s101 = state.s134 & state.s109;
		state.s101 = state.s54 | state.s101;
		state.s101 = state.s76 ^ state.s101;
		// s76 is s26 & ~s134 and s6 then holds s26 & ~s134 & ~s78 & ~s4, since both AND-NOT steps
		// only clear bits.
		state.s76 = state.s26 & ~state.s134;
		state.s6 = state.s76 & ~state.s78;
		state.s6 = state.s6 & ~state.s4;
		state.s12 = state.s76 ^ state.s12;
		state.s12 = state.s109 & ~state.s12;
		state.s121 = state.s76 | state.s134;
		state.s115 = state.s121 ^ state.s78;
		state.s6 = state.s115 ^ state.s6;
		state.s76 = state.s76 & ~state.s4;
		state.s76 = state.s70 ^ state.s76;
		state.s76 = state.s109 & state.s76;
		state.s76 = state.s6 ^ state.s76;
		state.s6 = state.s134 & state.s26;
		state.s70 = state.s6 & ~state.s4;
		state.s70 = state.s94 ^ state.s70;
		state.s70 = state.s109 & ~state.s70;
		// s6 ^ (s6 & ~s78) equals s6 & s78, so s115 holds s134 & s26 & s78 at this point.
		state.s115 = state.s6 & ~state.s78;
		state.s115 = state.s6 ^ state.s115;
		state.s116 = state.s115 ^ state.s116;
		state.s116 = state.s109 & ~state.s116;
		state.s115 = state.s115 & ~state.s4;
		state.s115 = state.s126 ^ state.s115;
		state.s70 = state.s115 ^ state.s70;
		state.s6 = state.s4 | state.s6;
		state.s6 = state.s110 ^ state.s6;
		state.s12 = state.s6 ^ state.s12;
		state.s6 = state.s16 ^ state.s134;
		state.s110 = state.s134 & ~state.s83;
		state.s110 = state.s65 ^ state.s110;
		state.s115 = state.s134 & state.s65;
		state.s73 = state.s115 ^ state.s73;
		state.s115 = state.s134 & ~state.s78;
		state.s11 = state.s134 ^ state.s11;
		state.s126 = state.s4 & ~state.s11;
		state.s126 = state.s94 ^ state.s126;
		state.s116 = state.s126 ^ state.s116;
		state.s126 = state.s134 & ~state.s16;
		state.s126 = state.s16 ^ state.s126;
		state.s92 = state.s134 & ~state.s92;
		state.s92 = state.s83 ^ state.s92;
		// s120 is s134 & ~s94 with s94 = s134 & ~s26, which equals s134 & s26.
		state.s94 = state.s134 & ~state.s26;
		state.s120 = state.s134 & ~state.s94;
		state.s103 = state.s78 | state.s120;
		state.s103 = state.s130 ^ state.s103;
		state.s103 = state.s103 & ~state.s4;
		state.s103 = state.s11 ^ state.s103;
		state.s77 = state.s103 ^ state.s77;
		state.s123 = state.s120 ^ state.s123;
		state.s115 = state.s120 ^ state.s115;
		// s94 ^ (s94 & ~s78) equals s94 & s78, so s120 is reused to hold that value.
		state.s120 = state.s94 & ~state.s78;
		state.s120 = state.s94 ^ state.s120;
		state.s103 = state.s109 & ~state.s120;
		// (s78 | s94) ^ s94 equals s78 & ~s94: a bit with s78 = 1, s94 = 0 gives 1, and one with
		// s94 = 1 gives 0.
		state.s11 = state.s78 | state.s94;
		state.s11 = state.s94 ^ state.s11;
		state.s11 = state.s4 & ~state.s11;
		state.s11 = state.s130 ^ state.s11;
		state.s103 = state.s11 ^ state.s103;
		state.s11 = state.s4 | state.s94;
		state.s11 = state.s115 ^ state.s11;
		state.s11 = state.s109 & state.s11;
		state.s11 = state.s120 ^ state.s11;
		state.s94 = state.s78 | state.s94;
		state.s94 = state.s121 ^ state.s94;
		state.s94 = state.s4 | state.s94;
		state.s94 = state.s123 ^ state.s94;
		// s94 ends this group with s109 folded in by XOR, and is next read when s116 is rebuilt
		// for the s72 update.
		state.s94 = state.s94 ^ state.s109;
		state.s123 = state.s134 & ~state.s108;
		state.s123 = state.s106 ^ state.s123;
		state.s121 = state.s54 | state.s123;
		state.s121 = state.s92 ^ state.s121;
		state.s123 = state.s54 | state.s123;
		state.s123 = state.s108 ^ state.s123;
		state.s92 = state.s134 & ~state.s109;
		state.s92 = state.s83 ^ state.s92;
		state.s92 = state.s54 | state.s92;
		state.s92 = state.s110 ^ state.s92;
		state.s106 = state.s134 & ~state.s106;
		state.s106 = state.s16 ^ state.s106;
		state.s106 = state.s54 | state.s106;
		state.s106 = state.s128 ^ state.s106;
		// (s134 & ~s109) ^ s109 equals s134 | s109: a bit with s109 = 1 gives 1 whatever s134 is,
		// and with s109 = 0 gives s134.
		state.s128 = state.s134 & ~state.s109;
		state.s128 = state.s109 ^ state.s128;
		state.s16 = state.s128 & ~state.s54;
		state.s16 = state.s134 ^ state.s16;
		state.s128 = state.s54 | state.s128;
		state.s108 = state.s134 & state.s108;
		state.s108 = state.s109 ^ state.s108;
		state.s128 = state.s108 ^ state.s128;
		state.s110 = state.s54 | state.s108;
		state.s110 = state.s6 ^ state.s110;
		state.s83 = state.s134 & ~state.s109;
		state.s83 = state.s54 | state.s83;
		state.s83 = state.s126 ^ state.s83;
		state.s65 = state.s134 & state.s65;
		state.s65 = state.s93 ^ state.s65;
		state.s65 = state.s54 & state.s65;
		state.s65 = state.s6 ^ state.s65;
		// s135 and s136 are updated from s133, s38, s124, s127 and s129 before s136 is combined
		// with s58 and s113 into the masks below.
		state.s135 = state.s133 ^ state.s135;
		state.s135 = state.s38 | state.s135;
		state.s135 = state.s124 ^ state.s135;
		state.s135 = state.s135 & state.s127;
		state.s135 = state.s129 ^ state.s135;
		state.s136 = state.s135 ^ state.s136;
		// s135 is s136 & ~s58, s129 is s58 & ~s136, s6 is s136 ^ s58 and s120 is s136 & s58; s115
		// becomes s58 & ~s120, which equals s129's first value.
		state.s135 = state.s136 & ~state.s58;
		state.s129 = state.s58 & ~state.s136;
		// s124 ends as s129 ^ (s129 & ~s113), which equals s129 & s113, before ~s57 narrows it.
		state.s124 = state.s129 & ~state.s113;
		state.s124 = state.s129 ^ state.s124;
		state.s124 = state.s124 & ~state.s57;
		state.s129 = state.s129 & ~state.s113;
		state.s129 = state.s135 ^ state.s129;
		state.s133 = state.s129 & ~state.s57;
		state.s129 = state.s129 & ~state.s57;
		state.s6 = state.s136 ^ state.s58;
		state.s126 = state.s6 & ~state.s113;
		state.s120 = state.s136 & state.s58;
		state.s115 = state.s58 & ~state.s120;
		state.s102 = state.s115 ^ state.s102;
		state.s130 = state.s113 | state.s115;
		state.s130 = state.s135 ^ state.s130;
		state.s130 = state.s130 ^ state.s57;
		state.s96 = state.s115 ^ state.s96;
		state.s118 = state.s96 & ~state.s57;
		state.s129 = state.s96 ^ state.s129;
		state.s95 = state.s120 ^ state.s95;
		state.s107 = state.s95 ^ state.s107;
		state.s122 = state.s120 & ~state.s113;
		state.s122 = state.s122 & ~state.s57;
		state.s122 = state.s115 ^ state.s122;
		state.s115 = state.s113 | state.s120;
		state.s15 = state.s58 | state.s136;
		state.s71 = state.s15 & ~state.s113;
		// (s113 | s15) ^ s15 equals s113 & ~s15, so s64 holds that value XORed with s57.
		state.s64 = state.s113 | state.s15;
		state.s64 = state.s15 ^ state.s64;
		state.s64 = state.s64 ^ state.s57;
		state.s59 = state.s113 | state.s15;
		state.s59 = state.s135 ^ state.s59;
		state.s21 = state.s59 ^ state.s21;
		state.s59 = state.s15 & ~state.s113;
		state.s59 = state.s120 ^ state.s59;
		state.s59 = state.s59 & ~state.s57;
		state.s135 = state.s15 & ~state.s58;
		state.s133 = state.s135 ^ state.s133;
		state.s126 = state.s135 ^ state.s126;
		state.s111 = state.s126 ^ state.s111;
		state.s126 = state.s57 & ~state.s126;
		state.s126 = state.s96 ^ state.s126;
		state.s96 = state.s113 | state.s135;
		state.s96 = state.s120 ^ state.s96;
		state.s118 = state.s96 ^ state.s118;
		state.s71 = state.s135 ^ state.s71;
		state.s71 = state.s57 | state.s71;
		state.s71 = state.s95 ^ state.s71;
		state.s15 = state.s113 | state.s15;
		state.s15 = state.s6 ^ state.s15;
		state.s59 = state.s15 ^ state.s59;
		// s137 and s138 are read here before any write in this call, so they carry the previous
		// call's values, and s62 is rebuilt from them; s62's earlier value is not read after this
		// step.
		state.s62 = state.s137 & state.s62;
		state.s62 = state.s138 ^ state.s62;
		state.s67 = state.s62 | state.s67;
		state.s67 = state.s68 ^ state.s67;
		// s139 takes in s67 with XOR and, with s30, s31, s32 and s33, drives the next group; s139
		// is also folded into s76 further down.
		state.s139 = state.s67 ^ state.s139;
		// s67 is s31 & s139 and s68 becomes s31 & ~s67, which equals s31 & ~s139, before s30 and
		// s32 are applied.
		state.s67 = state.s31 & state.s139;
		state.s68 = state.s31 & ~state.s67;
		state.s68 = state.s30 | state.s68;
		state.s68 = state.s32 & state.s68;
		state.s28 = state.s67 ^ state.s28;
		state.s28 = state.s32 & ~state.s28;
		state.s27 = state.s28 ^ state.s27;
		state.s27 = state.s140 | state.s27;
		// s67 ^ (s67 & ~s30) equals s67 & s30, so s28 holds s31 & s139 & s30 before being split
		// into its s32 and ~s32 parts.
		state.s28 = state.s67 & ~state.s30;
		state.s28 = state.s67 ^ state.s28;
		state.s67 = state.s32 & state.s28;
		state.s28 = state.s32 & ~state.s28;
		// s62 is s139 ^ s31 here; s137 becomes (s30 | s62) ^ s62, which equals s30 & ~s62, and s15
		// becomes s62 ^ (s62 & ~s30), which equals s62 & s30.
		state.s62 = state.s139 ^ state.s31;
		state.s138 = state.s30 | state.s62;
		state.s137 = state.s30 | state.s62;
		state.s137 = state.s62 ^ state.s137;
		state.s137 = state.s32 & ~state.s137;
		state.s15 = state.s62 & ~state.s30;
		state.s15 = state.s62 ^ state.s15;
		state.s67 = state.s15 ^ state.s67;
		state.s68 = state.s15 ^ state.s68;
		state.s29 = state.s62 ^ state.s29;
		state.s137 = state.s29 ^ state.s137;
		state.s137 = state.s33 | state.s137;
		state.s137 = state.s68 ^ state.s137;
		state.s137 = state.s140 | state.s137;
		state.s68 = state.s32 & state.s29;
		state.s29 = state.s29 & ~state.s32;
		state.s62 = state.s30 | state.s62;
		state.s62 = state.s139 ^ state.s62;
		state.s15 = state.s139 & ~state.s31;
		state.s15 = state.s15 ^ state.s30;
		state.s29 = state.s15 ^ state.s29;
		state.s6 = state.s30 | state.s139;
		state.s6 = state.s32 & ~state.s6;
		state.s6 = state.s62 ^ state.s6;
		state.s6 = state.s6 & ~state.s33;
		state.s62 = state.s139 | state.s31;
		state.s95 = state.s32 & state.s62;
		state.s95 = state.s15 ^ state.s95;
		state.s6 = state.s95 ^ state.s6;
		state.s62 = state.s62 & ~state.s31;
		state.s68 = state.s62 ^ state.s68;
		state.s68 = state.s33 | state.s68;
		state.s68 = state.s67 ^ state.s68;
		state.s68 = state.s140 & state.s68;
		// s143 takes in s141 with XOR and is then used as a mask together with s88, s86 and s132
		// for the updates that follow.
		state.s141 = state.s139 | state.s141;
		state.s141 = state.s142 ^ state.s141;
		state.s143 = state.s141 ^ state.s143;
		state.s141 = state.s132 | state.s143;
		state.s111 = state.s143 & ~state.s111;
		state.s111 = state.s129 ^ state.s111;
		state.s102 = state.s143 & state.s102;
		state.s102 = state.s124 ^ state.s102;
		state.s102 = state.s102 | state.s86;
		state.s124 = state.s143 & ~state.s88;
		state.s129 = state.s88 | state.s124;
		state.s112 = state.s143 & ~state.s112;
		state.s112 = state.s118 ^ state.s112;
		state.s115 = state.s143 & ~state.s115;
		state.s115 = state.s133 ^ state.s115;
		state.s115 = state.s86 | state.s115;
		state.s133 = state.s88 | state.s143;
		state.s122 = state.s143 & state.s122;
		state.s122 = state.s130 ^ state.s122;
		state.s102 = state.s122 ^ state.s102;
		// s41 takes in s102 with XOR; every read of s41 above this step saw the carried-in value,
		// while the later reads see this new one.
		state.s41 = state.s102 ^ state.s41;
		state.s59 = state.s143 & ~state.s59;
		state.s59 = state.s126 ^ state.s59;
		state.s115 = state.s59 ^ state.s115;
		state.s115 = state.s115 ^ state.s31;
		state.s59 = state.s143 & state.s88;
		state.s126 = state.s88 & ~state.s143;
		state.s102 = state.s132 & ~state.s126;
		state.s122 = state.s88 & ~state.s126;
		state.s21 = state.s143 & state.s21;
		state.s21 = state.s64 ^ state.s21;
		state.s21 = state.s86 | state.s21;
		state.s21 = state.s112 ^ state.s21;
		// s105 is updated with XOR here, so its earlier reads used the carried-in value and the
		// reads further down see the new one.
		state.s105 = state.s21 ^ state.s105;
		state.s107 = state.s143 & state.s107;
		state.s107 = state.s71 ^ state.s107;
		state.s107 = state.s107 & ~state.s86;
		state.s107 = state.s111 ^ state.s107;
		// s80 is updated with XOR here, so its earlier reads used the carried-in value and the
		// masks built further down use the new one.
		state.s80 = state.s107 ^ state.s80;
		state.s107 = state.s143 ^ state.s88;
		state.s144 = state.s139 | state.s144;
		state.s144 = state.s145 ^ state.s144;
		state.s146 = state.s144 ^ state.s146;
		state.s144 = state.s139 & ~state.s30;
		state.s144 = state.s31 ^ state.s144;
		state.s28 = state.s144 ^ state.s28;
		state.s144 = state.s30 | state.s139;
		state.s144 = state.s139 ^ state.s144;
		state.s145 = state.s32 & ~state.s144;
		state.s145 = state.s138 ^ state.s145;
		state.s145 = state.s33 | state.s145;
		state.s147 = state.s139 | state.s147;
		state.s147 = state.s148 ^ state.s147;
		// s149 takes in s147 and then gates a series of terms that end in updates of s39, s127,
		// s100 and s82.
		state.s149 = state.s147 ^ state.s149;
		state.s101 = state.s149 & state.s101;
		state.s101 = state.s123 ^ state.s101;
		state.s101 = state.s87 & state.s101;
		state.s73 = state.s149 & state.s73;
		state.s73 = state.s106 ^ state.s73;
		state.s73 = state.s73 | state.s87;
		state.s108 = state.s149 & state.s108;
		state.s108 = state.s10 ^ state.s108;
		state.s108 = state.s87 | state.s108;
		state.s83 = state.s149 & state.s83;
		state.s83 = state.s121 ^ state.s83;
		state.s83 = state.s83 & ~state.s87;
		state.s128 = state.s149 & state.s128;
		state.s128 = state.s92 ^ state.s128;
		state.s108 = state.s128 ^ state.s108;
		// s39 takes in s108 with XOR; the s38 and s39 masks built near the end use this value.
		state.s39 = state.s108 ^ state.s39;
		state.s16 = state.s149 & ~state.s16;
		state.s16 = state.s110 ^ state.s16;
		state.s73 = state.s16 ^ state.s73;
		// After s127 is updated, s73 becomes s80 ^ (s80 & ~s127), which equals s80 & s127, while
		// s110 is s127 | s80, s108 is s80 ^ s127 and s128 is s80 & ~s127.
		state.s127 = state.s73 ^ state.s127;
		state.s73 = state.s80 & ~state.s127;
		state.s73 = state.s80 ^ state.s73;
		state.s110 = state.s127 | state.s80;
		state.s108 = state.s80 ^ state.s127;
		state.s128 = state.s80 & ~state.s127;
		state.s101 = state.s16 ^ state.s101;
		// s100 is updated here and s82 a few steps later, each by XOR with a result built from
		// s149.
		state.s100 = state.s101 ^ state.s100;
		state.s97 = state.s149 & state.s97;
		state.s97 = state.s65 ^ state.s97;
		state.s83 = state.s97 ^ state.s83;
		state.s82 = state.s83 ^ state.s82;
		state.s83 = state.s80 | state.s82;
		state.s97 = state.s80 & ~state.s82;
		// s152 is updated and combined with s19: s16 becomes s152 | (s19 & ~s152), which equals
		// s152 | s19, the same as s92, and s10 becomes s152 & ~s121, which equals s152 & s19.
		state.s150 = state.s150 & ~state.s139;
		state.s150 = state.s151 ^ state.s150;
		state.s152 = state.s150 ^ state.s152;
		state.s150 = state.s131 & state.s152;
		state.s151 = state.s19 ^ state.s152;
		state.s65 = state.s131 & state.s151;
		state.s101 = state.s19 & ~state.s152;
		state.s16 = state.s152 | state.s101;
		state.s92 = state.s19 | state.s152;
		state.s121 = state.s152 & ~state.s19;
		state.s10 = state.s152 & ~state.s121;
		state.s106 = state.s23 & ~state.s121;
		state.s123 = state.s139 & ~state.s30;
		state.s147 = state.s123 & ~state.s32;
		state.s147 = state.s33 | state.s147;
		state.s147 = state.s29 ^ state.s147;
		state.s27 = state.s147 ^ state.s27;
		// s153 takes in s27 and gates the next updates; s98 is updated a second time in this call,
		// so the reads that follow see the new value.
		state.s153 = state.s27 ^ state.s153;
		state.s11 = state.s153 & ~state.s11;
		state.s11 = state.s103 ^ state.s11;
		state.s98 = state.s11 ^ state.s98;
		state.s11 = state.s98 & ~state.s105;
		state.s103 = state.s100 | state.s98;
		state.s27 = state.s98 & state.s105;
		state.s76 = state.s153 & ~state.s76;
		state.s76 = state.s77 ^ state.s76;
		// s76 takes in the updated s139 with XOR before it is combined with s115 into s77.
		state.s76 = state.s76 ^ state.s139;
		state.s77 = state.s76 & state.s115;
		state.s116 = state.s153 & ~state.s116;
		state.s116 = state.s94 ^ state.s116;
		// Second update of s72 in this call; the steps after it that read s72 see this value.
		state.s72 = state.s116 ^ state.s72;
		state.s116 = state.s72 & ~state.s80;
		state.s94 = state.s80 | state.s72;
		state.s70 = state.s153 & state.s70;
		state.s70 = state.s12 ^ state.s70;
		// Second update of s117 in this call; s70 and s12 then combine it with s127.
		state.s117 = state.s70 ^ state.s117;
		state.s70 = state.s117 & ~state.s127;
		state.s12 = state.s127 | state.s117;
		state.s123 = state.s32 & state.s123;
		state.s123 = state.s144 ^ state.s123;
		state.s123 = state.s33 | state.s123;
		state.s123 = state.s28 ^ state.s123;
		state.s68 = state.s123 ^ state.s68;
		// s25 takes in s68 with XOR; its only earlier read, at the start of the s27 to s30 chain,
		// saw the carried-in value.
		state.s25 = state.s68 ^ state.s25;
		state.s68 = state.s25 & ~state.s92;
		state.s68 = state.s131 & state.s68;
		state.s28 = state.s25 & ~state.s152;
		state.s28 = state.s131 | state.s28;
		// s92 still holds s19 | s152 from the s152 group; XOR with the updated s25 turns it into
		// the base for s68.
		state.s92 = state.s92 ^ state.s25;
		state.s68 = state.s92 ^ state.s68;
		state.s144 = state.s25 & state.s19;
		state.s144 = state.s152 ^ state.s144;
		state.s144 = state.s131 & state.s144;
		state.s147 = state.s25 & ~state.s121;
		state.s147 = state.s101 ^ state.s147;
		state.s29 = state.s131 & state.s147;
		state.s29 = state.s10 ^ state.s29;
		state.s148 = state.s25 & state.s16;
		state.s148 = state.s19 ^ state.s148;
		state.s150 = state.s148 ^ state.s150;
		state.s150 = state.s23 & state.s150;
		// s148 starts as s78 | s25; s138 is s26 | s148, and s148 becomes (s26 | s148) ^ s25.
		state.s148 = state.s78 | state.s25;
		state.s138 = state.s26 | state.s148;
		state.s148 = state.s26 | state.s148;
		state.s148 = state.s25 ^ state.s148;
		state.s111 = state.s25 & ~state.s19;
		state.s111 = state.s151 ^ state.s111;
		state.s71 = state.s131 & state.s111;
		state.s111 = state.s111 & ~state.s131;
		state.s21 = state.s25 & ~state.s10;
		state.s21 = state.s152 ^ state.s21;
		state.s112 = state.s25 & state.s78;
		state.s64 = state.s112 & ~state.s19;
		state.s64 = state.s1 ^ state.s64;
		state.s64 = state.s64 & ~state.s52;
		state.s130 = state.s112 & ~state.s26;
		state.s118 = state.s112 ^ state.s26;
		state.s118 = state.s118 | state.s19;
		state.s118 = state.s112 ^ state.s118;
		state.s118 = state.s52 | state.s118;
		state.s142 = state.s25 & ~state.s121;
		state.s142 = state.s121 ^ state.s142;
		state.s142 = state.s142 & ~state.s131;
		state.s142 = state.s147 ^ state.s142;
		state.s106 = state.s142 ^ state.s106;
		state.s142 = state.s78 ^ state.s25;
		state.s138 = state.s142 ^ state.s138;
		state.s147 = state.s19 & state.s138;
		state.s147 = state.s52 | state.s147;
		state.s138 = state.s19 & ~state.s138;
		state.s67 = state.s26 | state.s142;
		state.s62 = state.s67 | state.s19;
		state.s62 = state.s148 ^ state.s62;
		state.s118 = state.s62 ^ state.s118;
		state.s118 = state.s146 & state.s118;
		state.s67 = state.s67 & ~state.s19;
		state.s62 = state.s25 & ~state.s78;
		state.s85 = state.s62 ^ state.s85;
		state.s85 = state.s85 & ~state.s52;
		// s62 is s25 & ~s78 here, so s25 & ~s62 gives s25 & s78 before s26 is ORed in.
		state.s148 = state.s62 ^ state.s26;
		state.s62 = state.s25 & ~state.s62;
		state.s62 = state.s26 | state.s62;
		state.s62 = state.s112 ^ state.s62;
		state.s62 = state.s19 & ~state.s62;
		state.s62 = state.s142 ^ state.s62;
		state.s95 = state.s25 & state.s121;
		state.s95 = state.s121 ^ state.s95;
		state.s95 = state.s131 & ~state.s95;
		state.s95 = state.s92 ^ state.s95;
		state.s150 = state.s95 ^ state.s150;
		state.s95 = state.s25 & ~state.s19;
		state.s95 = state.s152 ^ state.s95;
		state.s111 = state.s95 ^ state.s111;
		state.s111 = state.s23 & ~state.s111;
		state.s92 = state.s131 & ~state.s95;
		state.s92 = state.s21 ^ state.s92;
		state.s92 = state.s23 & state.s92;
		state.s21 = state.s25 & ~state.s151;
		state.s21 = state.s151 ^ state.s21;
		state.s65 = state.s21 ^ state.s65;
		state.s65 = state.s23 & ~state.s65;
		state.s65 = state.s29 ^ state.s65;
		state.s65 = state.s90 | state.s65;
		state.s21 = state.s131 & ~state.s21;
		state.s29 = state.s25 & ~state.s101;
		state.s29 = state.s151 ^ state.s29;
		state.s29 = state.s131 | state.s29;
		state.s29 = state.s95 ^ state.s29;
		state.s92 = state.s29 ^ state.s92;
		state.s65 = state.s92 ^ state.s65;
		// Second update of s24 in this call; s103 is then narrowed with the new s24.
		state.s24 = state.s65 ^ state.s24;
		state.s103 = state.s24 & state.s103;
		// s10 ends as (s131 & ~s65) ^ s65, which equals s131 | s65: a bit with s65 = 1 gives 1,
		// and with s65 = 0 gives s131.
		state.s65 = state.s25 & ~state.s19;
		state.s65 = state.s10 ^ state.s65;
		state.s10 = state.s131 & ~state.s65;
		state.s10 = state.s65 ^ state.s10;
		state.s65 = state.s25 & state.s152;
		state.s65 = state.s151 ^ state.s65;
		state.s151 = state.s131 & state.s65;
		state.s151 = state.s19 ^ state.s151;
		state.s151 = state.s23 & state.s151;
		state.s151 = state.s144 ^ state.s151;
		state.s151 = state.s90 | state.s151;
		state.s28 = state.s65 ^ state.s28;
		state.s111 = state.s28 ^ state.s111;
		state.s151 = state.s111 ^ state.s151;
		// s79 is updated here; s151 becomes s72 & ~s79 and s111 becomes s72 & ~s151, which equals
		// s72 & s79.
		state.s79 = state.s151 ^ state.s79;
		state.s151 = state.s72 & ~state.s79;
		state.s111 = state.s72 & ~state.s151;
		state.s94 = state.s151 ^ state.s94;
		state.s94 = state.s94 & ~state.s82;
		state.s94 = state.s79 ^ state.s94;
		state.s28 = state.s80 | state.s151;
		state.s28 = state.s72 ^ state.s28;
		state.s28 = state.s82 | state.s28;
		state.s65 = state.s80 | state.s151;
		state.s144 = state.s151 & ~state.s80;
		state.s92 = state.s79 & ~state.s72;
		state.s29 = state.s80 | state.s92;
		state.s95 = state.s80 | state.s92;
		state.s95 = state.s111 ^ state.s95;
		state.s111 = state.s72 | state.s92;
		state.s29 = state.s111 ^ state.s29;
		state.s29 = state.s82 | state.s29;
		state.s111 = state.s111 & ~state.s80;
		state.s111 = state.s79 ^ state.s111;
		state.s29 = state.s111 ^ state.s29;
		state.s92 = state.s92 & ~state.s80;
		state.s92 = state.s151 ^ state.s92;
		state.s97 = state.s92 ^ state.s97;
		state.s92 = state.s72 | state.s79;
		state.s116 = state.s92 ^ state.s116;
		state.s92 = state.s82 & ~state.s116;
		state.s92 = state.s79 ^ state.s92;
		state.s28 = state.s116 ^ state.s28;
		// s116 is reused as s79 ^ s80, ORed with s82 twice; one result goes into s151 with s144,
		// the other into s116 with s95.
		state.s116 = state.s79 ^ state.s80;
		state.s151 = state.s116 | state.s82;
		state.s151 = state.s144 ^ state.s151;
		state.s116 = state.s116 | state.s82;
		state.s116 = state.s95 ^ state.s116;
		state.s95 = state.s79 ^ state.s72;
		state.s65 = state.s95 ^ state.s65;
		state.s83 = state.s65 ^ state.s83;
		state.s65 = state.s25 & state.s16;
		state.s21 = state.s65 ^ state.s21;
		state.s21 = state.s23 & state.s21;
		state.s21 = state.s68 ^ state.s21;
		state.s21 = state.s21 & ~state.s90;
		state.s21 = state.s106 ^ state.s21;
		// Second update of s38 in this call. The masks that follow set the values these fields
		// keep when the method returns: s21 and s106 get s38 & ~s39, while s68, s65 and s111 all
		// get s38 & s39.
		state.s38 = state.s21 ^ state.s38;
		state.s21 = state.s38 & ~state.s39;
		state.s106 = state.s38 & ~state.s39;
		state.s68 = state.s38 & state.s39;
		state.s65 = state.s38 & state.s39;
		state.s95 = state.s38 & state.s41;
		state.s144 = state.s39 ^ state.s38;
		state.s144 = state.s41 & state.s144;
		state.s111 = state.s38 & state.s39;
		state.s16 = state.s25 & state.s16;
		state.s16 = state.s101 ^ state.s16;
		state.s71 = state.s16 ^ state.s71;
		state.s71 = state.s23 & ~state.s71;
		state.s71 = state.s10 ^ state.s71;
		state.s71 = state.s71 & ~state.s90;
		state.s71 = state.s150 ^ state.s71;
		// s154 takes in s71 with XOR, and s71 is then reused as s78 & ~s25; s150 becomes s71 |
		// s25, which equals s78 | s25.
		state.s154 = state.s71 ^ state.s154;
		state.s71 = state.s78 & ~state.s25;
		state.s150 = state.s71 | state.s25;
		state.s10 = state.s150 & ~state.s26;
		state.s10 = state.s78 ^ state.s10;
		state.s67 = state.s10 ^ state.s67;
		state.s147 = state.s67 ^ state.s147;
		state.s118 = state.s147 ^ state.s118;
		// s118 takes in s30 as left by the chain near the top; s147 and s16 then both hold s115 |
		// s118, and s67 and s101 both hold s118 & ~s115.
		state.s118 = state.s118 ^ state.s30;
		state.s147 = state.s115 | state.s118;
		state.s67 = state.s118 & ~state.s115;
		state.s16 = state.s115 | state.s118;
		state.s101 = state.s118 & ~state.s115;
		state.s138 = state.s10 ^ state.s138;
		state.s150 = state.s150 & ~state.s26;
		state.s150 = state.s150 & ~state.s19;
		state.s150 = state.s130 ^ state.s150;
		state.s150 = state.s146 & ~state.s150;
		state.s8 = state.s71 ^ state.s8;
		state.s8 = state.s8 | state.s19;
		state.s8 = state.s26 ^ state.s8;
		state.s8 = state.s52 | state.s8;
		state.s130 = state.s26 | state.s71;
		state.s130 = state.s78 ^ state.s130;
		state.s121 = state.s19 & state.s130;
		state.s121 = state.s148 ^ state.s121;
		state.s121 = state.s121 & ~state.s52;
		state.s121 = state.s62 ^ state.s121;
		state.s130 = state.s130 & ~state.s19;
		state.s130 = state.s142 ^ state.s130;
		state.s8 = state.s130 ^ state.s8;
		state.s130 = state.s71 & ~state.s26;
		// (s71 & ~s26) ^ s71 equals s71 & s26, so s130 holds s78 & ~s25 & s26 before s19 is
		// applied.
		state.s130 = state.s71 ^ state.s130;
		state.s130 = state.s19 & state.s130;
		state.s130 = state.s1 ^ state.s130;
		state.s64 = state.s130 ^ state.s64;
		state.s64 = state.s146 & ~state.s64;
		state.s64 = state.s121 ^ state.s64;
		// s99 takes in s64 with XOR; s64 and s130 then both become s99 & ~s100, s1 and s62 both
		// become s99 & s100, and s121 becomes s100 ^ s99.
		state.s99 = state.s64 ^ state.s99;
		state.s64 = state.s99 & ~state.s100;
		state.s121 = state.s100 ^ state.s99;
		state.s130 = state.s99 & ~state.s100;
		state.s1 = state.s99 & state.s100;
		state.s62 = state.s99 & state.s100;
		// Last step: s15 keeps s142 ^ (s26 | s71), with s71 still holding s78 & ~s25 from above.
		state.s15 = state.s26 | state.s71;
		state.s15 = state.s142 ^ state.s15;
	}
}
