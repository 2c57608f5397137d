/*
 * Applies one fixed sequence of bitwise AND, OR, XOR and AND-NOT statements to the registers of a
 * shared CipherState, reached through the BlockTransform interface. A StateMixer keeps the
 * CipherState it was built with, and each transform call rewrites that object's registers in place
 * while leaving both byte arrays untouched. Only bitwise operators appear, so bit i of every
 * result depends only on bit i of the operands, with no carries or shifts between positions. Many
 * registers are overwritten several times as scratch slots, so the result depends on the exact
 * order of the statements.
 */
package unnamed;

/**
 * Implements BlockTransform while ignoring the block arrays. Its whole effect lands in the
 * CipherState registers, so a caller reads any result from that object after transform returns,
 * not from out.
 */
final class StateMixer implements BlockTransform {

    /**
     * This holds a reference, not a copy, and this class never reassigns it after construction.
     * Every call to transform reads and rewrites registers of this one object.
     */
    private CipherState state;

    /**
     * There is no null check here. A null state only shows up when transform first touches it, as a
     * NullPointerException thrown before any register has been written.
     */
    StateMixer(CipherState state) {
        // The CipherState can be shared: two mixers built from the same object rewrite one set of
        // registers, so a transform call on either changes what the next call on the other reads.
        this.state = state;
    }

    /**
     * Neither in nor out is dereferenced, so null arrays or arrays of any length pass through
     * without error from this method. There is no branch or loop, so the same statements run in
     * the same order on each call. Registers are updated in place and many feed their own next
     * value, so each call starts from whatever the previous call left, and two calls differ from
     * one call repeated.
     */
    @Override
    public final void transform(byte[] in, byte[] out) {

        // Fixed boolean network over the shared state registers; the byte arrays are not read or written here.

        state.reg_aF = state.reg_aD ^ state.reg_aF;
        // reg_aF is a scratch slot here. After this line it holds reg_ci & ~(reg_aD ^ old reg_aF),
        // which is the bits of reg_ci where reg_aD and the old reg_aF agree. With four-bit values
        // ci=1100, aD=1010, aF=0110, the XOR is 1100, its complement is 0011, and the result is
        // 0000.
        state.reg_aF = state.reg_ci & ~state.reg_aF;
        state.reg_aF = state.reg_bK ^ state.reg_aF;
        // The three-step reg_aF value is XORed into reg_F, which keeps its previous contents.
        // Every statement down to the reg_cF pair below reads this new reg_F, so moving this line
        // would change all of them.
        state.reg_F = state.reg_aF ^ state.reg_F;
        state.reg_aF = state.reg_p | state.reg_F;
        // The old reg_bK was read once, in the reg_aF chain above, and is lost here. Any new use
        // of the incoming reg_bK has to be placed before this line.
        state.reg_bK = state.reg_al | state.reg_F;
        state.reg_aD = state.reg_F & state.reg_al;
        // reg_s waits here as reg_N & reg_F & reg_al until reg_ad is available. At that point it
        // is narrowed by reg_ad and mixed with reg_W.
        state.reg_s = state.reg_N & state.reg_aD;
        state.reg_bZ = state.reg_al ^ state.reg_F;
        // With reg_bZ = reg_al ^ reg_F, reg_bX becomes reg_bK ^ (reg_N & ~reg_bZ), where reg_bK
        // still holds reg_al | reg_F from the rewrite above. reg_bX is next read only after reg_ad
        // is folded.
        state.reg_bX = state.reg_N & ~state.reg_bZ;
        state.reg_bX = state.reg_bK ^ state.reg_bX;
        // These two lines leave reg_W = reg_bZ & ~reg_N, because x ^ (x & y) clears exactly the
        // bits of x that are also set in y. For bZ=1010 and N=0110, N & bZ is 0010 and W is 1000.
        state.reg_W = state.reg_N & state.reg_bZ;
        state.reg_W = state.reg_bZ ^ state.reg_W;
        state.reg_ce = state.reg_N & ~state.reg_bZ;
        state.reg_aR = state.reg_bZ ^ state.reg_N;
        // reg_ag keeps reg_N & ~reg_F untouched until reg_ad is known. It is then reduced with &
        // ~reg_ad, mixed with reg_bR and masked by reg_V.
        state.reg_ag = state.reg_N & ~state.reg_F;
        // reg_cw reads reg_bK as rebuilt above (reg_al | reg_F), so the reg_bK rewrite on the next
        // pair must stay after this one.
        state.reg_cw = state.reg_N & state.reg_F;
        state.reg_cw = state.reg_bK ^ state.reg_cw;
        // reg_aD still holds reg_F & reg_al at this point. Its rewrite to reg_F & reg_p comes on
        // the following pair, so these statements may not swap.
        state.reg_bK = state.reg_N & state.reg_F;
        state.reg_bK = state.reg_aD ^ state.reg_bK;
        state.reg_aD = state.reg_F & state.reg_p;
        // reg_cx = reg_al & ~reg_F, which makes reg_cz = reg_cx | reg_F equal to reg_al | reg_F:
        // the bits of reg_al that reg_cx dropped are exactly the ones reg_F adds back. For al=1010
        // and F=1100, cx is 0010 and cz is 1110.
        state.reg_cx = state.reg_al & ~state.reg_F;
        state.reg_cy = state.reg_N & ~state.reg_cx;
        state.reg_cz = state.reg_cx | state.reg_F;
        state.reg_cA = state.reg_N & state.reg_cz;
        state.reg_cA = state.reg_cx ^ state.reg_cA;
        // reg_bR absorbs reg_cz = reg_al | reg_F before reg_cz is narrowed by reg_N on the next
        // line. reg_bR is next read only after reg_ad is folded.
        state.reg_bR = state.reg_cz ^ state.reg_bR;
        state.reg_cz = state.reg_N & state.reg_cz;
        state.reg_cz = state.reg_bZ ^ state.reg_cz;
        // reg_cx is reused here. It now becomes reg_N & ~(reg_al & ~reg_F) and waits to be ORed
        // with reg_ad once that register is folded.
        state.reg_cx = state.reg_N & ~state.reg_cx;
        state.reg_bZ = state.reg_N & state.reg_F;
        state.reg_bZ = state.reg_al ^ state.reg_bZ;
        state.reg_cB = state.reg_N & ~state.reg_F;
        // reg_cC = reg_F & ~reg_al, so reg_cD = reg_F & ~reg_cC works out to reg_F & reg_al. For
        // F=1100 and al=1010, cC is 0100 and cD is 1000.
        state.reg_cC = state.reg_F & ~state.reg_al;
        state.reg_cD = state.reg_F & ~state.reg_cC;
        state.reg_cy = state.reg_cD ^ state.reg_cy;
        // reg_aH absorbs reg_F & reg_al here. It is masked as reg_V & ~reg_aH as soon as reg_V is
        // folded, and later mixed with reg_cx.
        state.reg_aH = state.reg_cD ^ state.reg_aH;
        state.reg_cD = state.reg_N & ~state.reg_cC;
        // The pair leaves reg_cD = reg_cC | reg_N. Where a bit of reg_cC is set, the AND-NOT term
        // is zero and the XOR keeps the 1; where it is clear, the XOR passes reg_N through.
        state.reg_cD = state.reg_cC ^ state.reg_cD;
        state.reg_cB = state.reg_cC ^ state.reg_cB;
        state.reg_cE = state.reg_N & ~state.reg_cC;
        state.reg_cE = state.reg_F ^ state.reg_cE;
        state.reg_cF = state.reg_cC ^ state.reg_N;
        // A second chain starts here that reads none of the values just derived from reg_F. It
        // takes the incoming reg_y, which stays unchanged until reg_y is itself folded much
        // further down.
        state.reg_bP = state.reg_y ^ state.reg_bP;
        state.reg_cG = state.reg_bP & state.reg_bT;
        state.reg_cG = state.reg_ak ^ state.reg_cG;
        // reg_O is read in its incoming form. reg_O is folded only after reg_E, so every use
        // before that fold sees the value the call started with.
        state.reg_cG = state.reg_O & ~state.reg_cG;
        state.reg_cG = state.reg_co ^ state.reg_cG;
        state.reg_bd = state.reg_cG ^ state.reg_bd;
        // reg_L gets reg_cG ^ reg_bd folded in and then stays fixed for the rest of the call. It
        // pairs with reg_h in the reg_cj, reg_bL, reg_aa, reg_bH and reg_aA set below.
        state.reg_L = state.reg_bd ^ state.reg_L;
        state.reg_bq = state.reg_bP ^ state.reg_bq;
        state.reg_bq = state.reg_O & ~state.reg_bq;
        state.reg_bq = state.reg_az ^ state.reg_bq;
        // This reads reg_G before its own fold further down, so reg_bq depends on the value reg_G
        // had when the call began.
        state.reg_bq = state.reg_bq & ~state.reg_G;
        state.reg_z = state.reg_bP ^ state.reg_z;
        state.reg_aZ = state.reg_z ^ state.reg_aZ;
        state.reg_bq = state.reg_aZ ^ state.reg_bq;
        state.reg_aL = state.reg_bq ^ state.reg_aL;
        // reg_a = reg_a & ~reg_bz uses reg_bz before its fold later in the method. This reg_a is
        // read by the reg_t chain and by reg_at before reg_a is replaced by derived values, so
        // those reads must stay ahead of that replacement.
        state.reg_a = state.reg_a & ~state.reg_bz;
        state.reg_cn = state.reg_a ^ state.reg_cn;
        state.reg_bf = state.reg_cn ^ state.reg_bf;
        state.reg_bf = state.reg_ax & ~state.reg_bf;
        state.reg_bf = state.reg_q ^ state.reg_bf;

        // reg_Q is folded here and again after the reg_aw chain. Every read of reg_Q between those
        // two points sees this value, and reads after the second fold see the newer one.
        state.reg_Q = state.reg_bf ^ state.reg_Q;

        state.reg_bf = state.reg_bW ^ state.reg_Q;
        // Each reg_X = reg_Q & reg_X or reg_Q & ~reg_X step in this run replaces an incoming
        // register with a reg_Q-gated copy, so the old value is gone once the step runs. For
        // example, reg_aC becomes the bits of reg_Q that the old reg_aC lacked.
        state.reg_aC = state.reg_Q & ~state.reg_aC;
        state.reg_bL = state.reg_Q & state.reg_bL;
        state.reg_bL = state.reg_bV ^ state.reg_bL;
        state.reg_bL = state.reg_A & ~state.reg_bL;
        // reg_n is read here in its incoming form. The next pair replaces it with reg_ah ^ (reg_Q
        // & reg_Y), which is consumed in the reg_bg chain; swapping the two would feed the new
        // reg_n into reg_bV.
        state.reg_bV = state.reg_Q & ~state.reg_I;
        state.reg_bV = state.reg_n ^ state.reg_bV;
        state.reg_bV = state.reg_A & state.reg_bV;
        state.reg_n = state.reg_Q & state.reg_Y;
        state.reg_n = state.reg_ah ^ state.reg_n;
        state.reg_bO = state.reg_Q & state.reg_bO;
        state.reg_bO = state.reg_A & state.reg_bO;
        state.reg_bO = state.reg_aC ^ state.reg_bO;
        // reg_bu is read in its incoming form here and in the other OR and AND-NOT steps with
        // reg_bu up to its fold. After that fold, the reg_aw, reg_bS, reg_am, reg_aq and reg_cs
        // steps read the new value.
        state.reg_bO = state.reg_bu | state.reg_bO;
        state.reg_aA = state.reg_Q & state.reg_aA;
        state.reg_aA = state.reg_bI ^ state.reg_aA;
        state.reg_B = state.reg_Q & state.reg_B;
        state.reg_B = state.reg_A & ~state.reg_B;
        state.reg_cj = state.reg_Q & ~state.reg_cj;
        state.reg_cj = state.reg_bW ^ state.reg_cj;
        state.reg_cj = state.reg_A & ~state.reg_cj;
        state.reg_cj = state.reg_aA ^ state.reg_cj;
        state.reg_cj = state.reg_bu | state.reg_cj;
        state.reg_aa = state.reg_Q & ~state.reg_aa;
        state.reg_aa = state.reg_bH ^ state.reg_aa;
        state.reg_bL = state.reg_aa ^ state.reg_bL;
        state.reg_cj = state.reg_bL ^ state.reg_cj;
        // reg_h absorbs the reg_cj chain and is not changed again in this call, so every later use
        // of reg_h sees this value.
        state.reg_h = state.reg_cj ^ state.reg_h;

        // reg_aD still holds reg_F & reg_p from the first block, so this line gives reg_h &
        // ~(reg_F & reg_p).
        state.reg_aD = state.reg_h & ~state.reg_aD;
        // reg_cj and reg_aa end up equal, because reg_aa = (reg_L | reg_h) & ~reg_L keeps only the
        // reg_h bits outside reg_L. With L=1100 and h=1010, both are 0010, reg_bH is 1000 and
        // reg_aA is 0100. Each copy is altered on its own path afterwards.
        state.reg_cj = state.reg_h & ~state.reg_L;
        state.reg_bL = state.reg_L | state.reg_h;
        state.reg_aa = state.reg_bL & ~state.reg_L;
        state.reg_bH = state.reg_h & state.reg_L;
        state.reg_aA = state.reg_L & ~state.reg_h;
        // reg_bg, reg_ck and reg_av follow the same shape: a reg_Q-gated copy of the old value, an
        // XOR with another incoming register, then a reg_A gate, before they reach reg_V or
        // reg_cf.
        state.reg_aB = state.reg_Q & state.reg_aB;
        state.reg_aB = state.reg_bc ^ state.reg_aB;
        state.reg_bV = state.reg_aB ^ state.reg_bV;
        state.reg_bV = state.reg_bu | state.reg_bV;
        state.reg_bg = state.reg_Q & ~state.reg_bg;
        state.reg_bg = state.reg_bm ^ state.reg_bg;
        state.reg_bg = state.reg_A & state.reg_bg;
        state.reg_bg = state.reg_n ^ state.reg_bg;
        state.reg_bV = state.reg_bg ^ state.reg_bV;
        // reg_V absorbs the reg_bV chain. reg_aH is masked by this reg_V at once, and reg_bK,
        // reg_ag, reg_cF, reg_cC, reg_cA and reg_cB are masked by it after reg_ad is folded.
        state.reg_V = state.reg_bV ^ state.reg_V;
        state.reg_aH = state.reg_V & ~state.reg_aH;
        state.reg_ck = state.reg_Q & state.reg_ck;
        state.reg_ck = state.reg_J ^ state.reg_ck;
        state.reg_ck = state.reg_A & state.reg_ck;
        state.reg_ck = state.reg_bf ^ state.reg_ck;
        state.reg_bM = state.reg_Q & ~state.reg_bM;
        state.reg_bM = state.reg_bo ^ state.reg_bM;
        state.reg_av = state.reg_Q & ~state.reg_av;
        state.reg_av = state.reg_ar ^ state.reg_av;
        state.reg_av = state.reg_A & ~state.reg_av;
        state.reg_av = state.reg_bM ^ state.reg_av;
        state.reg_av = state.reg_av & ~state.reg_bu;
        state.reg_av = state.reg_ck ^ state.reg_av;
        // reg_cf absorbs the reg_av chain, and reg_av is at once reused as reg_cf | reg_bE. reg_cf
        // is then read in many reg_bn-based steps further down.
        state.reg_cf = state.reg_av ^ state.reg_cf;
        state.reg_av = state.reg_cf | state.reg_bE;
        state.reg_d = state.reg_d & ~state.reg_Q;
        state.reg_d = state.reg_bI ^ state.reg_d;
        state.reg_B = state.reg_d ^ state.reg_B;
        state.reg_bO = state.reg_B ^ state.reg_bO;

        // reg_v absorbs reg_bO here. It is read once more, as reg_v & ~reg_D, after reg_D is
        // folded.
        state.reg_v = state.reg_bO ^ state.reg_v;

        // This reads reg_a as narrowed by reg_bz above, so reg_a must not be rewritten between
        // that step and this one.
        state.reg_t = state.reg_t & ~state.reg_a;
        state.reg_t = state.reg_bn & ~state.reg_t;
        state.reg_t = state.reg_bB ^ state.reg_t;

        state.reg_by = state.reg_t ^ state.reg_by;
        // reg_M becomes the main gate for the long run that follows. reg_M is folded a second time
        // after the reg_cr chain, so those reads see this value only.
        state.reg_M = state.reg_by ^ state.reg_M;

        // reg_t takes reg_by & ~reg_ac before reg_by is widened to reg_ac | reg_by on the next
        // pair. The order of these statements fixes which form each register keeps.
        state.reg_by = state.reg_M & ~state.reg_ao;
        state.reg_by = state.reg_R ^ state.reg_by;
        state.reg_t = state.reg_by & ~state.reg_ac;
        state.reg_by = state.reg_ac | state.reg_by;
        state.reg_bB = state.reg_cb ^ state.reg_M;
        state.reg_bO = state.reg_bB & ~state.reg_ac;
        state.reg_bh = state.reg_bB ^ state.reg_bh;
        state.reg_B = state.reg_bv ^ state.reg_M;
        state.reg_B = state.reg_B & ~state.reg_ac;
        state.reg_d = state.reg_M & state.reg_ci;
        state.reg_d = state.reg_R ^ state.reg_d;
        // reg_aK, reg_aM, reg_bU and reg_af each OR their own old value with reg_M before mixing
        // in another register, so their incoming values still count here.
        state.reg_aK = state.reg_aK | state.reg_M;
        state.reg_aK = state.reg_r ^ state.reg_aK;
        state.reg_bN = state.reg_M | state.reg_bN;
        state.reg_bN = state.reg_ba ^ state.reg_bN;
        state.reg_bN = state.reg_bC | state.reg_bN;
        state.reg_ba = state.reg_af ^ state.reg_M;
        state.reg_aW = state.reg_ba ^ state.reg_aW;
        state.reg_ba = state.reg_M & ~state.reg_ci;
        state.reg_ba = state.reg_cb ^ state.reg_ba;
        state.reg_aM = state.reg_aM | state.reg_M;
        state.reg_aM = state.reg_aS ^ state.reg_aM;
        state.reg_r = state.reg_aq | state.reg_M;
        state.reg_r = state.reg_bC | state.reg_r;
        // reg_bI = reg_M & reg_R is read once as reg_bI & ~reg_ac into reg_ck and again later in
        // the reg_af chain, so both reads see the same product before reg_bI is reused.
        state.reg_bI = state.reg_M & state.reg_R;
        state.reg_ck = state.reg_bI & ~state.reg_ac;
        state.reg_bM = state.reg_M & state.reg_E;
        state.reg_bM = state.reg_E ^ state.reg_bM;
        state.reg_bO = state.reg_bM ^ state.reg_bO;
        state.reg_bM = state.reg_M & ~state.reg_aN;
        state.reg_bM = state.reg_R ^ state.reg_bM;
        state.reg_t = state.reg_bM ^ state.reg_t;
        state.reg_t = state.reg_ay | state.reg_t;
        state.reg_bQ = state.reg_M & state.reg_bQ;
        state.reg_bQ = state.reg_bw ^ state.reg_bQ;
        // reg_bD is read in its incoming form here. It is reset much later to reg_M & ~reg_bD, so
        // the reg_bM chain sees the value the call started with.
        state.reg_bM = state.reg_bD & ~state.reg_M;
        state.reg_bM = state.reg_aO ^ state.reg_bM;
        state.reg_bM = state.reg_bM & ~state.reg_bC;
        state.reg_bM = state.reg_bj ^ state.reg_bM;
        state.reg_bM = state.reg_ae & ~state.reg_bM;
        state.reg_bM = state.reg_aW ^ state.reg_bM;
        // reg_bi absorbs the reg_bM chain and is not rewritten again. From here on it is used only
        // as a gate (&, & ~, |) in the reg_av, reg_ae, reg_cA, reg_cr, reg_bM, reg_aR and reg_bS
        // steps.
        state.reg_bi = state.reg_bM ^ state.reg_bi;
        state.reg_bM = state.reg_M & state.reg_E;
        state.reg_bM = state.reg_bM & ~state.reg_ac;
        state.reg_aW = state.reg_M & ~state.reg_E;
        state.reg_aW = state.reg_R ^ state.reg_aW;
        state.reg_aW = state.reg_aW & ~state.reg_ac;
        state.reg_aW = state.reg_ba ^ state.reg_aW;
        state.reg_aW = state.reg_aW & ~state.reg_ay;
        state.reg_aW = state.reg_d ^ state.reg_aW;
        // reg_aW is kept as reg_U | (...). It is only later XORed with reg_t before reg_j absorbs
        // it.
        state.reg_aW = state.reg_U | state.reg_aW;
        state.reg_d = state.reg_M & state.reg_bw;
        state.reg_r = state.reg_d ^ state.reg_r;
        state.reg_r = state.reg_ae & state.reg_r;
        state.reg_d = state.reg_M & ~state.reg_ci;
        state.reg_d = state.reg_bJ ^ state.reg_d;
        state.reg_ba = state.reg_ac | state.reg_d;
        state.reg_bM = state.reg_d ^ state.reg_bM;
        state.reg_bU = state.reg_bU | state.reg_M;
        state.reg_bU = state.reg_aJ ^ state.reg_bU;
        state.reg_bU = state.reg_bU & ~state.reg_bC;
        state.reg_bU = state.reg_aK ^ state.reg_bU;
        state.reg_aK = state.reg_M & state.reg_ci;
        state.reg_aK = state.reg_bJ ^ state.reg_aK;
        state.reg_B = state.reg_aK ^ state.reg_B;
        state.reg_B = state.reg_ay | state.reg_B;
        state.reg_B = state.reg_bO ^ state.reg_B;
        state.reg_B = state.reg_B | state.reg_U;
        state.reg_bO = state.reg_M & state.reg_cb;
        state.reg_bO = state.reg_bJ ^ state.reg_bO;
        state.reg_an = state.reg_M & state.reg_an;
        state.reg_an = state.reg_as ^ state.reg_an;
        state.reg_bN = state.reg_an ^ state.reg_bN;
        state.reg_an = state.reg_M & ~state.reg_bJ;
        state.reg_an = state.reg_cb ^ state.reg_an;
        state.reg_bS = state.reg_an ^ state.reg_bS;
        state.reg_ck = state.reg_an ^ state.reg_ck;
        state.reg_ck = state.reg_ck & ~state.reg_ay;
        state.reg_af = state.reg_af | state.reg_M;
        state.reg_af = state.reg_as ^ state.reg_af;
        state.reg_af = state.reg_bC | state.reg_af;
        state.reg_af = state.reg_aM ^ state.reg_af;
        state.reg_af = state.reg_ae & state.reg_af;
        state.reg_af = state.reg_bN ^ state.reg_af;
        state.reg_Z = state.reg_af ^ state.reg_Z;
        state.reg_af = state.reg_M & state.reg_E;
        state.reg_af = state.reg_aN ^ state.reg_af;
        // reg_af was just reset to reg_aN ^ (reg_M & reg_E). reg_aN here reads that new reg_af,
        // not the one folded into reg_Z.
        state.reg_aN = state.reg_ac & ~state.reg_af;
        state.reg_aN = state.reg_an ^ state.reg_aN;
        state.reg_aN = state.reg_aN & ~state.reg_ay;
        state.reg_aN = state.reg_bM ^ state.reg_aN;
        state.reg_aN = state.reg_U | state.reg_aN;
        state.reg_af = state.reg_ac | state.reg_af;
        state.reg_af = state.reg_bI ^ state.reg_af;
        state.reg_af = state.reg_ay | state.reg_af;
        state.reg_af = state.reg_bS ^ state.reg_af;
        state.reg_af = state.reg_af & ~state.reg_U;
        state.reg_bS = state.reg_M & ~state.reg_ao;
        state.reg_bS = state.reg_ac | state.reg_bS;
        state.reg_bS = state.reg_bO ^ state.reg_bS;
        state.reg_t = state.reg_bS ^ state.reg_t;
        state.reg_aW = state.reg_t ^ state.reg_aW;
        // reg_j absorbs reg_aW and stays fixed after this line. reg_bI and reg_bS both receive
        // reg_bE & ~reg_j and later diverge: reg_bS is rewritten, while reg_bI is mixed with
        // reg_bl.
        state.reg_j = state.reg_aW ^ state.reg_j;
        state.reg_aW = state.reg_j ^ state.reg_bE;
        state.reg_t = state.reg_aW & ~state.reg_al;
        state.reg_bS = state.reg_bE & ~state.reg_j;
        state.reg_bO = state.reg_bS & state.reg_al;
        state.reg_bI = state.reg_bE & ~state.reg_j;
        // The pair leaves reg_bM = reg_j & ~reg_bE. For j=1100 and bE=1010, bE & j is 1000 and the
        // XOR gives 0100.
        state.reg_bM = state.reg_bE & state.reg_j;
        state.reg_bM = state.reg_j ^ state.reg_bM;
        state.reg_t = state.reg_bM ^ state.reg_t;
        state.reg_t = state.reg_aL & ~state.reg_t;
        state.reg_bD = state.reg_M & ~state.reg_bD;
        state.reg_bD = state.reg_bw ^ state.reg_bD;
        state.reg_bD = state.reg_bC | state.reg_bD;
        state.reg_bD = state.reg_bQ ^ state.reg_bD;
        state.reg_bD = state.reg_ae & ~state.reg_bD;
        state.reg_bD = state.reg_bU ^ state.reg_bD;
        // reg_ad is the register that the first block's waiting values need. reg_bK, reg_cx,
        // reg_ag, reg_cy, reg_cF, reg_cC, reg_cB, reg_cE, reg_cw and reg_s, all set near the top,
        // are each combined with reg_ad below. Moving the first block after this point would
        // change them all.
        state.reg_ad = state.reg_bD ^ state.reg_ad;
        state.reg_bK = state.reg_bK & state.reg_ad;
        state.reg_bK = state.reg_bX ^ state.reg_bK;
        state.reg_bK = state.reg_V & ~state.reg_bK;
        state.reg_cx = state.reg_ad | state.reg_cx;
        state.reg_cx = state.reg_bX ^ state.reg_cx;
        state.reg_aH = state.reg_cx ^ state.reg_aH;
        state.reg_ag = state.reg_ag & ~state.reg_ad;
        state.reg_ag = state.reg_bR ^ state.reg_ag;
        state.reg_ag = state.reg_V & state.reg_ag;
        state.reg_cx = state.reg_cy & state.reg_ad;
        state.reg_cx = state.reg_ce ^ state.reg_cx;
        state.reg_bK = state.reg_cx ^ state.reg_bK;
        state.reg_bK = state.reg_aL & ~state.reg_bK;
        state.reg_bK = state.reg_aH ^ state.reg_bK;
        // reg_aI absorbs the reg_bK chain and is not rewritten afterwards. It serves only as an
        // AND or AND-NOT gate in the reg_bp, reg_bB, reg_aF, reg_cq, reg_cr, reg_g and reg_ag
        // steps after reg_y is folded.
        state.reg_aI = state.reg_bK ^ state.reg_aI;
        state.reg_bK = state.reg_ad & state.reg_bR;
        state.reg_bK = state.reg_al ^ state.reg_bK;
        state.reg_cF = state.reg_ad & ~state.reg_cF;
        state.reg_cF = state.reg_i ^ state.reg_cF;
        state.reg_cF = state.reg_V & ~state.reg_cF;
        state.reg_cC = state.reg_cC & state.reg_ad;
        state.reg_cC = state.reg_cA ^ state.reg_cC;
        state.reg_cC = state.reg_V & ~state.reg_cC;
        state.reg_cC = state.reg_bK ^ state.reg_cC;
        state.reg_bK = state.reg_cB & state.reg_ad;
        state.reg_bK = state.reg_cD ^ state.reg_bK;
        state.reg_bK = state.reg_V & state.reg_bK;
        state.reg_cD = state.reg_ad | state.reg_al;
        state.reg_cD = state.reg_aR ^ state.reg_cD;
        state.reg_cA = state.reg_ad & ~state.reg_aR;
        state.reg_cA = state.reg_bZ ^ state.reg_cA;
        state.reg_cA = state.reg_V & state.reg_cA;
        state.reg_cA = state.reg_cD ^ state.reg_cA;
        state.reg_cE = state.reg_cE & ~state.reg_ad;
        state.reg_cE = state.reg_bR ^ state.reg_cE;
        state.reg_cy = state.reg_ad & ~state.reg_cy;
        state.reg_cy = state.reg_al ^ state.reg_cy;
        state.reg_cF = state.reg_cy ^ state.reg_cF;
        state.reg_cF = state.reg_aL & ~state.reg_cF;
        state.reg_cF = state.reg_cA ^ state.reg_cF;
        // reg_ae still holds its incoming value here. It is replaced later by reg_ch & ~reg_cf, so
        // this XOR must come first.
        state.reg_cF = state.reg_cF ^ state.reg_ae;
        state.reg_cw = state.reg_ad & ~state.reg_cw;
        state.reg_cw = state.reg_aR ^ state.reg_cw;
        state.reg_ag = state.reg_cw ^ state.reg_ag;
        state.reg_s = state.reg_s & state.reg_ad;
        state.reg_s = state.reg_W ^ state.reg_s;
        state.reg_bK = state.reg_s ^ state.reg_bK;
        state.reg_bK = state.reg_aL & ~state.reg_bK;
        state.reg_bK = state.reg_cC ^ state.reg_bK;
        state.reg_k = state.reg_bK ^ state.reg_k;
        state.reg_cB = state.reg_cB & state.reg_ad;
        state.reg_cB = state.reg_cz ^ state.reg_cB;
        state.reg_cB = state.reg_V & ~state.reg_cB;
        state.reg_cB = state.reg_cE ^ state.reg_cB;
        state.reg_cB = state.reg_aL & state.reg_cB;
        state.reg_cB = state.reg_ag ^ state.reg_cB;
        // reg_bu takes its new value here. Every earlier OR or AND-NOT with reg_bu used the
        // incoming one.
        state.reg_bu = state.reg_cB ^ state.reg_bu;
        state.reg_aS = state.reg_M & ~state.reg_aS;
        state.reg_aS = state.reg_aq ^ state.reg_aS;
        state.reg_aS = state.reg_aS & ~state.reg_bC;
        state.reg_aq = state.reg_M & ~state.reg_E;
        state.reg_aq = state.reg_bJ ^ state.reg_aq;
        state.reg_aq = state.reg_aq & state.reg_ac;
        state.reg_aq = state.reg_bB ^ state.reg_aq;
        state.reg_bB = state.reg_M & ~state.reg_ci;
        state.reg_bB = state.reg_bv ^ state.reg_bB;
        state.reg_ba = state.reg_bB ^ state.reg_ba;
        state.reg_ck = state.reg_ba ^ state.reg_ck;
        state.reg_af = state.reg_ck ^ state.reg_af;
        // reg_bz is folded here, after the early reg_a & ~reg_bz step read its incoming value. The
        // reg_b, reg_au, reg_cm, reg_aw, reg_aP, reg_bp, reg_cr and reg_cp gates below read this
        // new one.
        state.reg_bz = state.reg_af ^ state.reg_bz;

        state.reg_bv = state.reg_M & state.reg_bv;
        state.reg_bv = state.reg_E ^ state.reg_bv;
        state.reg_bv = state.reg_ac | state.reg_bv;
        state.reg_bv = state.reg_d ^ state.reg_bv;
        state.reg_bv = state.reg_bv & ~state.reg_ay;
        state.reg_bv = state.reg_aq ^ state.reg_bv;
        state.reg_aN = state.reg_bv ^ state.reg_aN;
        // reg_br absorbs reg_aN. reg_aN and reg_bv are then immediately reused to hold reg_br |
        // reg_H and reg_bY & ~reg_br.
        state.reg_br = state.reg_aN ^ state.reg_br;
        state.reg_aN = state.reg_br | state.reg_H;
        state.reg_bv = state.reg_bY & ~state.reg_br;
        state.reg_ao = state.reg_M & ~state.reg_ao;
        state.reg_ao = state.reg_bx ^ state.reg_ao;
        state.reg_by = state.reg_ao ^ state.reg_by;
        state.reg_by = state.reg_ay | state.reg_by;
        state.reg_by = state.reg_bh ^ state.reg_by;
        state.reg_B = state.reg_by ^ state.reg_B;
        // reg_aj absorbs reg_B and is fixed from here on. Together with reg_h and reg_F, it
        // generates the many AND, OR and AND-NOT combinations that follow.
        state.reg_aj = state.reg_B ^ state.reg_aj;
        state.reg_B = state.reg_aj & ~state.reg_h;
        state.reg_by = state.reg_aj & state.reg_h;
        state.reg_by = state.reg_L ^ state.reg_by;
        state.reg_bh = state.reg_aj & state.reg_bH;
        state.reg_ao = state.reg_aj & state.reg_h;
        state.reg_ao = state.reg_bL ^ state.reg_ao;
        state.reg_bx = state.reg_F & ~state.reg_aj;
        state.reg_aq = state.reg_aj & ~state.reg_p;
        state.reg_d = state.reg_aj & state.reg_aA;
        state.reg_d = state.reg_bH ^ state.reg_d;
        state.reg_af = state.reg_aj & ~state.reg_h;
        state.reg_af = state.reg_bH ^ state.reg_af;
        state.reg_ck = state.reg_aj & ~state.reg_L;
        state.reg_ck = state.reg_bL ^ state.reg_ck;
        state.reg_ba = state.reg_aa ^ state.reg_aj;
        // reg_bB = reg_aj | reg_F makes reg_bJ = reg_bB & ~reg_F equal to reg_aj & ~reg_F. reg_cz
        // = reg_F & ~(reg_aj & reg_F) likewise equals reg_F & ~reg_aj. For aj=1010 and F=1100, bJ
        // is 0010 and cz is 0100.
        state.reg_bB = state.reg_aj | state.reg_F;
        state.reg_bJ = state.reg_bB & ~state.reg_F;
        state.reg_cB = state.reg_p | state.reg_bB;
        state.reg_ag = state.reg_bB & ~state.reg_p;
        state.reg_cE = state.reg_aj & state.reg_F;
        state.reg_cz = state.reg_F & ~state.reg_cE;
        state.reg_bK = state.reg_cz & ~state.reg_p;
        state.reg_cC = state.reg_p | state.reg_cz;
        state.reg_s = state.reg_bL ^ state.reg_aj;
        state.reg_W = state.reg_aj & state.reg_h;
        state.reg_cw = state.reg_aj ^ state.reg_F;
        state.reg_aR = state.reg_aj & ~state.reg_bH;
        state.reg_aR = state.reg_h ^ state.reg_aR;
        state.reg_aa = state.reg_aj & ~state.reg_aa;
        state.reg_aa = state.reg_L ^ state.reg_aa;
        state.reg_cA = state.reg_aj & state.reg_aA;
        state.reg_cA = state.reg_h ^ state.reg_cA;
        state.reg_cy = state.reg_aj & ~state.reg_F;
        state.reg_cy = state.reg_cy & ~state.reg_p;
        state.reg_bR = state.reg_aj & state.reg_cj;
        state.reg_bR = state.reg_bH ^ state.reg_bR;
        state.reg_cD = state.reg_aj & state.reg_h;
        state.reg_cD = state.reg_bH ^ state.reg_cD;
        state.reg_bH = state.reg_M & ~state.reg_E;
        state.reg_bH = state.reg_bj ^ state.reg_bH;
        state.reg_aS = state.reg_bH ^ state.reg_aS;
        state.reg_r = state.reg_aS ^ state.reg_r;
        // reg_D absorbs reg_r and stays fixed. It gates many steps, as & ~reg_D or | reg_D, up to
        // the reg_c and reg_e folds.
        state.reg_D = state.reg_r ^ state.reg_D;
        state.reg_r = state.reg_D & ~state.reg_h;
        state.reg_r = state.reg_by ^ state.reg_r;
        state.reg_cA = state.reg_cA & ~state.reg_D;
        state.reg_cA = state.reg_s ^ state.reg_cA;
        state.reg_s = state.reg_bh & ~state.reg_D;
        state.reg_s = state.reg_L ^ state.reg_s;
        state.reg_s = state.reg_s & ~state.reg_ab;
        state.reg_bR = state.reg_bR & ~state.reg_D;
        state.reg_bR = state.reg_W ^ state.reg_bR;
        state.reg_bL = state.reg_bL | state.reg_D;
        state.reg_bL = state.reg_ao ^ state.reg_bL;
        state.reg_bL = state.reg_bL & ~state.reg_ab;
        state.reg_ao = state.reg_cD & ~state.reg_D;
        state.reg_ao = state.reg_aA ^ state.reg_ao;
        state.reg_ao = state.reg_ao & ~state.reg_ab;
        state.reg_aA = state.reg_cj & ~state.reg_D;
        state.reg_aA = state.reg_cD ^ state.reg_aA;
        state.reg_aA = state.reg_aA & ~state.reg_ab;
        state.reg_aA = state.reg_bR ^ state.reg_aA;
        // reg_T only masks. Each of the reg_aA, reg_ao and reg_bL chains here is reduced to reg_T
        // & ~(...) before being combined.
        state.reg_aA = state.reg_T & ~state.reg_aA;
        state.reg_bR = state.reg_D & ~state.reg_h;
        state.reg_bR = state.reg_cj ^ state.reg_bR;
        state.reg_cj = state.reg_d & ~state.reg_D;
        state.reg_cj = state.reg_aa ^ state.reg_cj;
        state.reg_ao = state.reg_cj ^ state.reg_ao;
        state.reg_ao = state.reg_T & ~state.reg_ao;
        state.reg_cj = state.reg_v & ~state.reg_D;
        state.reg_aa = state.reg_D | state.reg_ba;
        state.reg_aa = state.reg_aa & ~state.reg_ab;
        state.reg_ck = state.reg_ck | state.reg_D;
        state.reg_ck = state.reg_af ^ state.reg_ck;
        state.reg_ck = state.reg_ab | state.reg_ck;
        state.reg_ck = state.reg_r ^ state.reg_ck;
        state.reg_aA = state.reg_ck ^ state.reg_aA;

        // reg_c absorbs the reg_aA chain, and reg_aA is at once reused for reg_D & reg_B. The fold
        // must read reg_aA before this reuse.
        state.reg_c = state.reg_aA ^ state.reg_c;
        state.reg_aA = state.reg_D & state.reg_B;
        state.reg_aA = state.reg_aA & ~state.reg_ab;
        state.reg_aA = state.reg_bR ^ state.reg_aA;
        state.reg_aA = state.reg_T & ~state.reg_aA;
        state.reg_bR = state.reg_aR & ~state.reg_D;
        state.reg_bR = state.reg_by ^ state.reg_bR;
        state.reg_aa = state.reg_bR ^ state.reg_aa;
        state.reg_ao = state.reg_aa ^ state.reg_ao;
        // reg_cd absorbs reg_ao. After reg_G's fold, it pairs with reg_G and reg_ay in the reg_cB,
        // reg_aD, reg_ag, reg_bB, reg_aF and reg_cr steps.
        state.reg_cd = state.reg_ao ^ state.reg_cd;
        state.reg_bh = state.reg_D & ~state.reg_bh;
        state.reg_bh = state.reg_aR ^ state.reg_bh;
        state.reg_s = state.reg_bh ^ state.reg_s;
        state.reg_ba = state.reg_D & ~state.reg_ba;
        state.reg_ba = state.reg_by ^ state.reg_ba;
        state.reg_bL = state.reg_ba ^ state.reg_bL;
        state.reg_bL = state.reg_T & ~state.reg_bL;
        state.reg_bL = state.reg_s ^ state.reg_bL;
        // reg_e absorbs reg_bL. After reg_Y is folded, reg_e and reg_Y together seed reg_aq,
        // reg_cC, reg_bJ, reg_cz, reg_cE, reg_cy and reg_ao.
        state.reg_e = state.reg_bL ^ state.reg_e;

        state.reg_B = state.reg_D & state.reg_B;
        state.reg_B = state.reg_d ^ state.reg_B;
        state.reg_B = state.reg_ab | state.reg_B;
        state.reg_B = state.reg_cA ^ state.reg_B;
        state.reg_aA = state.reg_B ^ state.reg_aA;
        // reg_w absorbs reg_aA, and the next statements take the two-input combinations of reg_cF
        // and reg_w. reg_d = (reg_cF & ~reg_w) | reg_w equals reg_aA, and reg_s = reg_w & ~(reg_w
        // & ~reg_cF) equals reg_ba = reg_w & reg_cF. For cF=1100 and w=1010: aA=1110, B=0110,
        // cA=0100, bL=0010, s=ba=1000.
        state.reg_w = state.reg_aA ^ state.reg_w;
        state.reg_aA = state.reg_cF | state.reg_w;
        state.reg_B = state.reg_cF ^ state.reg_w;
        state.reg_cA = state.reg_cF & ~state.reg_w;
        state.reg_d = state.reg_cA | state.reg_w;
        state.reg_bL = state.reg_w & ~state.reg_cF;
        state.reg_s = state.reg_w & ~state.reg_bL;
        state.reg_ba = state.reg_w & state.reg_cF;

        // reg_at reads reg_a as left by the reg_bz step near the top. reg_a is replaced a few
        // lines below, so this read has to stay ahead of that.
        state.reg_at = state.reg_a ^ state.reg_at;
        state.reg_bk = state.reg_at ^ state.reg_bk;
        state.reg_bk = state.reg_bn & ~state.reg_bk;
        state.reg_bk = state.reg_aQ ^ state.reg_bk;
        state.reg_aY = state.reg_bk ^ state.reg_aY;
        // reg_S absorbs reg_aY. With reg_bC and reg_bs, it drives the run of reg_K- and
        // reg_be-gated terms that end in the reg_x fold.
        state.reg_S = state.reg_aY ^ state.reg_S;
        state.reg_aY = state.reg_S & ~state.reg_bC;
        // reg_bk and reg_aY receive the same value, reg_S & ~reg_bC & ~reg_bs, and then diverge.
        // reg_aY is combined with reg_aQ and reg_ae, while reg_bk waits to be mixed with reg_aY's
        // later form.
        state.reg_bk = state.reg_aY & ~state.reg_bs;
        state.reg_aY = state.reg_aY & ~state.reg_bs;
        // With reg_aQ = reg_bC | reg_S, the pair leaves reg_at = reg_bs & ~reg_aQ, since (x | y) ^
        // y clears every bit of y. For bs=1010 and aQ=0110, at is 1000.
        state.reg_aQ = state.reg_bC | state.reg_S;
        state.reg_at = state.reg_bs | state.reg_aQ;
        state.reg_at = state.reg_aQ ^ state.reg_at;
        state.reg_aE = state.reg_at ^ state.reg_aE;
        state.reg_aE = state.reg_K | state.reg_aE;
        state.reg_at = state.reg_aQ & ~state.reg_bC;
        state.reg_at = state.reg_bs | state.reg_at;
        state.reg_aY = state.reg_aQ ^ state.reg_aY;
        state.reg_aY = state.reg_ae & ~state.reg_aY;
        state.reg_aY = state.reg_bC ^ state.reg_aY;

        // reg_cg accumulates here and is widened with reg_be. It collects reg_au only after reg_ca
        // and reg_au have been built, right before the reg_x fold.
        state.reg_cg = state.reg_aY ^ state.reg_cg;
        state.reg_cg = state.reg_be | state.reg_cg;
        state.reg_aY = state.reg_bC & ~state.reg_S;
        state.reg_aV = state.reg_aY ^ state.reg_aV;
        state.reg_aV = state.reg_ae & state.reg_aV;
        state.reg_aE = state.reg_aV ^ state.reg_aE;
        state.reg_aE = state.reg_aE & ~state.reg_be;
        state.reg_aV = state.reg_aY & ~state.reg_bs;
        state.reg_aV = state.reg_aV & ~state.reg_ae;
        state.reg_aV = state.reg_K | state.reg_aV;
        state.reg_aY = state.reg_aY & ~state.reg_bs;
        state.reg_aY = state.reg_aQ ^ state.reg_aY;
        state.reg_aX = state.reg_aY ^ state.reg_aX;
        state.reg_aX = state.reg_K | state.reg_aX;
        state.reg_aY = state.reg_S ^ state.reg_bC;
        state.reg_a = state.reg_bs | state.reg_aY;
        state.reg_a = state.reg_aQ ^ state.reg_a;
        state.reg_by = state.reg_ae & ~state.reg_a;
        state.reg_bk = state.reg_aY ^ state.reg_bk;
        state.reg_bk = state.reg_ae | state.reg_bk;
        state.reg_bh = state.reg_S & state.reg_bC;

        state.reg_au = state.reg_bh ^ state.reg_au;
        state.reg_au = state.reg_K | state.reg_au;
        state.reg_aR = state.reg_bh & ~state.reg_bs;
        state.reg_aR = state.reg_aQ ^ state.reg_aR;
        state.reg_aR = state.reg_K | state.reg_aR;
        // The pair leaves reg_ao = reg_bs & ~reg_bh, following the same (x | y) ^ y pattern,
        // before reg_ch absorbs it.
        state.reg_ao = state.reg_bs | state.reg_bh;
        state.reg_ao = state.reg_bh ^ state.reg_ao;
        state.reg_ch = state.reg_ao ^ state.reg_ch;
        state.reg_ch = state.reg_K | state.reg_ch;
        state.reg_ao = state.reg_bh & state.reg_ae;
        state.reg_aa = state.reg_bs | state.reg_bh;
        state.reg_aa = state.reg_aY ^ state.reg_aa;
        state.reg_ao = state.reg_aa ^ state.reg_ao;
        state.reg_aV = state.reg_ao ^ state.reg_aV;
        state.reg_ao = state.reg_bC & ~state.reg_bh;
        state.reg_aa = state.reg_bs | state.reg_ao;
        state.reg_aa = state.reg_ae & ~state.reg_aa;
        state.reg_bR = state.reg_bs | state.reg_ao;
        state.reg_bR = state.reg_aQ ^ state.reg_bR;
        state.reg_aa = state.reg_bR ^ state.reg_aa;
        state.reg_aR = state.reg_aa ^ state.reg_aR;
        state.reg_aR = state.reg_aR & ~state.reg_be;
        state.reg_at = state.reg_ao ^ state.reg_at;
        state.reg_ca = state.reg_at ^ state.reg_ca;
        state.reg_au = state.reg_ca ^ state.reg_au;
        state.reg_cg = state.reg_au ^ state.reg_cg;
        // reg_x absorbs reg_cg, and reg_cg is at once reused as reg_bJ ^ reg_x. reg_bJ still holds
        // reg_aj & ~reg_F here; it is overwritten only after the reg_cw chain.
        state.reg_x = state.reg_cg ^ state.reg_x;
        state.reg_cg = state.reg_bJ ^ state.reg_x;
        state.reg_au = state.reg_p | state.reg_cg;
        // The pair leaves reg_ca = reg_cg & ~reg_p before it is masked by reg_h.
        state.reg_ca = state.reg_cg & state.reg_p;
        state.reg_ca = state.reg_cg ^ state.reg_ca;
        state.reg_ca = state.reg_h & ~state.reg_ca;
        state.reg_cg = state.reg_x & ~state.reg_cE;
        state.reg_cg = state.reg_bB ^ state.reg_cg;
        state.reg_aq = state.reg_cg ^ state.reg_aq;
        state.reg_aq = state.reg_h & ~state.reg_aq;
        state.reg_ao = state.reg_x & state.reg_cw;
        state.reg_ao = state.reg_bB ^ state.reg_ao;
        state.reg_ao = state.reg_p | state.reg_ao;
        state.reg_aa = state.reg_x & ~state.reg_bB;
        state.reg_aa = state.reg_bx ^ state.reg_aa;
        state.reg_au = state.reg_aa ^ state.reg_au;
        state.reg_au = state.reg_h & ~state.reg_au;
        state.reg_aa = state.reg_x & state.reg_aj;
        state.reg_ao = state.reg_aa ^ state.reg_ao;
        state.reg_au = state.reg_ao ^ state.reg_au;
        state.reg_au = state.reg_N & state.reg_au;
        state.reg_ao = state.reg_x & ~state.reg_cE;
        state.reg_ao = state.reg_bx ^ state.reg_ao;
        state.reg_cy = state.reg_ao ^ state.reg_cy;
        state.reg_aq = state.reg_cy ^ state.reg_aq;
        state.reg_aq = state.reg_N & state.reg_aq;
        state.reg_cy = state.reg_x & state.reg_aj;
        state.reg_cy = state.reg_F ^ state.reg_cy;
        state.reg_bK = state.reg_cy ^ state.reg_bK;
        state.reg_bK = state.reg_h & state.reg_bK;
        state.reg_cy = state.reg_x & ~state.reg_bB;
        state.reg_cy = state.reg_bJ ^ state.reg_cy;
        state.reg_bK = state.reg_cy ^ state.reg_bK;
        state.reg_bK = state.reg_N & ~state.reg_bK;
        state.reg_cw = state.reg_x & ~state.reg_cw;
        state.reg_cw = state.reg_cE ^ state.reg_cw;
        state.reg_ag = state.reg_cw ^ state.reg_ag;
        state.reg_cw = state.reg_x & state.reg_bB;
        state.reg_cw = state.reg_cz ^ state.reg_cw;
        state.reg_cC = state.reg_cw ^ state.reg_cC;
        state.reg_cC = state.reg_h & state.reg_cC;
        state.reg_aF = state.reg_cw ^ state.reg_aF;
        state.reg_aD = state.reg_aF ^ state.reg_aD;
        state.reg_bK = state.reg_aD ^ state.reg_bK;
        state.reg_bK = state.reg_bK ^ state.reg_bs;
        // The pair leaves reg_aD = reg_aj & ~reg_x, which is then narrowed by reg_p and reg_h.
        state.reg_aD = state.reg_x & state.reg_aj;
        state.reg_aD = state.reg_aj ^ state.reg_aD;
        state.reg_aD = state.reg_aD & state.reg_p;
        state.reg_aD = state.reg_h & ~state.reg_aD;
        state.reg_aD = state.reg_ag ^ state.reg_aD;
        state.reg_ag = state.reg_x & ~state.reg_bB;
        state.reg_ag = state.reg_bB ^ state.reg_ag;
        state.reg_cB = state.reg_ag ^ state.reg_cB;
        state.reg_cB = state.reg_h & state.reg_cB;
        state.reg_cB = state.reg_N & ~state.reg_cB;
        state.reg_cB = state.reg_aD ^ state.reg_cB;
        // reg_G absorbs reg_cB. The early reg_bq & ~reg_G step read the incoming reg_G, and
        // everything from here on reads this one. reg_cB, reg_aD and reg_ag each get the same
        // reg_G & ~reg_cd and are later changed on separate paths.
        state.reg_G = state.reg_cB ^ state.reg_G;
        state.reg_cB = state.reg_G & ~state.reg_cd;
        state.reg_aD = state.reg_G & ~state.reg_cd;
        state.reg_ag = state.reg_G & ~state.reg_cd;
        // The pair leaves reg_bB = reg_cd & ~reg_G, while reg_aF keeps reg_cd | reg_G.
        state.reg_bB = state.reg_cd | state.reg_G;
        state.reg_bB = state.reg_G ^ state.reg_bB;
        state.reg_aF = state.reg_cd | state.reg_G;
        state.reg_cw = state.reg_x & ~state.reg_aj;

        state.reg_cw = state.reg_bJ ^ state.reg_cw;
        // reg_bJ's reg_aj & ~reg_F value was used for the last time on the line above, so reg_bJ
        // is free to hold reg_cw ^ reg_p.
        state.reg_bJ = state.reg_cw ^ state.reg_p;
        state.reg_cC = state.reg_bJ ^ state.reg_cC;
        state.reg_aq = state.reg_cC ^ state.reg_aq;

        // reg_Y absorbs reg_aq here; the early reg_Q & reg_Y step read the incoming reg_Y. Below,
        // reg_cE = reg_e & ~(reg_e & ~reg_Y) reduces to reg_e & reg_Y, and reg_ao = reg_e | (reg_Y
        // & ~reg_e) reduces to reg_e | reg_Y. For e=1100 and Y=1010: aq=1110, cC=1000, bJ=0110,
        // cz=0100, cE=1000, cy=0010, ao=1110.
        state.reg_Y = state.reg_aq ^ state.reg_Y;
        state.reg_aq = state.reg_e | state.reg_Y;
        state.reg_cC = state.reg_Y & state.reg_e;
        state.reg_bJ = state.reg_Y ^ state.reg_e;
        state.reg_cz = state.reg_e & ~state.reg_Y;
        state.reg_cE = state.reg_e & ~state.reg_cz;
        state.reg_cy = state.reg_Y & ~state.reg_e;
        state.reg_ao = state.reg_e | state.reg_cy;
        state.reg_cw = state.reg_p | state.reg_cw;
        state.reg_cw = state.reg_cg ^ state.reg_cw;
        state.reg_ca = state.reg_cw ^ state.reg_ca;
        state.reg_au = state.reg_ca ^ state.reg_au;
        // reg_ac absorbs reg_au here. Every earlier gate with reg_ac in the reg_M run used its
        // incoming value.
        state.reg_ac = state.reg_au ^ state.reg_ac;
        state.reg_at = state.reg_ae | state.reg_at;
        state.reg_at = state.reg_a ^ state.reg_at;
        state.reg_at = state.reg_at & ~state.reg_K;
        state.reg_bh = state.reg_ae | state.reg_bh;
        state.reg_ch = state.reg_bh ^ state.reg_ch;
        state.reg_ch = state.reg_be | state.reg_ch;
        state.reg_ch = state.reg_aV ^ state.reg_ch;
        // reg_bn absorbs reg_ch and becomes the main gate up to the reg_y fold. Registers such as
        // reg_cc, reg_g, reg_cq, reg_cs and reg_cp are each reset to a reg_bn-gated form of their
        // old value.
        state.reg_bn = state.reg_ch ^ state.reg_bn;
        state.reg_ch = state.reg_bn & ~state.reg_bE;
        state.reg_aV = state.reg_ch & ~state.reg_l;
        state.reg_aV = state.reg_bn ^ state.reg_aV;
        state.reg_bh = state.reg_cf | state.reg_aV;
        state.reg_bh = state.reg_bn ^ state.reg_bh;
        state.reg_bh = state.reg_P | state.reg_bh;
        state.reg_ae = state.reg_ch & ~state.reg_cf;
        // reg_ae and reg_a both get reg_ch & ~reg_cf and then follow separate paths. reg_a is
        // mixed with reg_aa and widened by reg_P.
        state.reg_a = state.reg_ch & ~state.reg_cf;
        state.reg_cc = state.reg_bn & ~state.reg_cc;
        state.reg_cc = state.reg_b ^ state.reg_cc;
        state.reg_b = state.reg_bz & state.reg_cc;
        state.reg_au = state.reg_bn | state.reg_ap;
        state.reg_au = state.reg_au & ~state.reg_bz;
        state.reg_au = state.reg_cc ^ state.reg_au;
        state.reg_cc = state.reg_bE & ~state.reg_bn;
        state.reg_ca = state.reg_cc & ~state.reg_l;
        state.reg_cw = state.reg_ca & ~state.reg_cf;
        state.reg_ca = state.reg_cf | state.reg_ca;
        state.reg_bA = state.reg_bn | state.reg_bA;
        state.reg_bA = state.reg_am ^ state.reg_bA;
        state.reg_b = state.reg_bA ^ state.reg_b;

        // reg_bA = reg_bE | reg_bn feeds four identical reg_bA & ~reg_l terms: reg_aa twice,
        // reg_bR and reg_r. Each copy is combined differently before use. reg_bx here is reg_cf &
        // ~reg_bA, by the (x | y) ^ y pattern.
        state.reg_bA = state.reg_bE | state.reg_bn;
        state.reg_cg = state.reg_l | state.reg_bA;
        state.reg_bx = state.reg_cf | state.reg_bA;
        state.reg_bx = state.reg_bA ^ state.reg_bx;
        state.reg_aa = state.reg_bA & ~state.reg_l;
        state.reg_aa = state.reg_bE ^ state.reg_aa;
        state.reg_a = state.reg_aa ^ state.reg_a;
        state.reg_a = state.reg_P | state.reg_a;
        state.reg_aa = state.reg_bA & ~state.reg_l;

        state.reg_bR = state.reg_bA & ~state.reg_l;
        state.reg_aQ = state.reg_bA & ~state.reg_bn;
        state.reg_ck = state.reg_l | state.reg_aQ;
        state.reg_ck = state.reg_ch ^ state.reg_ck;
        state.reg_r = state.reg_bA & ~state.reg_l;
        state.reg_r = state.reg_cf | state.reg_r;
        state.reg_cm = state.reg_bn & state.reg_cm;
        state.reg_cm = state.reg_bz & ~state.reg_cm;
        state.reg_af = state.reg_bE & state.reg_bn;
        state.reg_cD = state.reg_af & ~state.reg_l;
        state.reg_cD = state.reg_bn ^ state.reg_cD;
        state.reg_W = state.reg_cf | state.reg_cD;
        state.reg_cD = state.reg_cD & state.reg_cf;
        state.reg_cD = state.reg_bn ^ state.reg_cD;
        state.reg_cD = state.reg_P | state.reg_cD;
        state.reg_aS = state.reg_bn & ~state.reg_af;
        state.reg_bH = state.reg_l | state.reg_aS;
        state.reg_bH = state.reg_bA ^ state.reg_bH;
        state.reg_ca = state.reg_bH ^ state.reg_ca;
        state.reg_bh = state.reg_ca ^ state.reg_bh;
        state.reg_bR = state.reg_aS ^ state.reg_bR;
        state.reg_av = state.reg_bR ^ state.reg_av;
        state.reg_av = state.reg_av & ~state.reg_P;
        state.reg_av = state.reg_bx ^ state.reg_av;
        state.reg_av = state.reg_bi & ~state.reg_av;
        state.reg_cw = state.reg_af ^ state.reg_cw;
        state.reg_bx = state.reg_af & ~state.reg_l;
        state.reg_bx = state.reg_cc ^ state.reg_bx;
        state.reg_cc = state.reg_l | state.reg_bn;
        state.reg_cc = state.reg_bA ^ state.reg_cc;
        state.reg_cc = state.reg_cf & ~state.reg_cc;
        state.reg_cc = state.reg_bn ^ state.reg_cc;
        state.reg_cc = state.reg_cc & ~state.reg_P;
        state.reg_g = state.reg_g & ~state.reg_bn;
        state.reg_aw = state.reg_bn & state.reg_aw;
        state.reg_aw = state.reg_aU ^ state.reg_aw;
        state.reg_aw = state.reg_bz & state.reg_aw;
        state.reg_aw = state.reg_cu ^ state.reg_aw;
        state.reg_aw = state.reg_cf | state.reg_aw;
        state.reg_aw = state.reg_b ^ state.reg_aw;
        // reg_Q is folded a second time. reg_aw is reset from this new reg_Q and reg_cE, which now
        // holds reg_e & reg_Y, and reg_b is reset to reg_Q & ~reg_cy.
        state.reg_Q = state.reg_aw ^ state.reg_Q;
        state.reg_aw = state.reg_Q & ~state.reg_cE;
        state.reg_aw = state.reg_Y ^ state.reg_aw;
        state.reg_aw = state.reg_bu | state.reg_aw;
        state.reg_b = state.reg_Q & ~state.reg_cy;

        state.reg_cu = state.reg_bE ^ state.reg_bn;
        state.reg_aU = state.reg_cu & ~state.reg_l;
        state.reg_aU = state.reg_af ^ state.reg_aU;
        state.reg_W = state.reg_aU ^ state.reg_W;
        state.reg_cD = state.reg_W ^ state.reg_cD;
        state.reg_cg = state.reg_cu ^ state.reg_cg;
        state.reg_r = state.reg_cg ^ state.reg_r;
        state.reg_a = state.reg_r ^ state.reg_a;
        state.reg_av = state.reg_a ^ state.reg_av;
        // reg_o absorbs reg_av. It then gates the reg_cF, reg_w, reg_B, reg_cA, reg_d and reg_aA
        // combinations built after reg_w's fold.
        state.reg_o = state.reg_av ^ state.reg_o;
        // The pair leaves reg_av = reg_cF & ~reg_o. The later reg_W pair leaves reg_W = reg_cF |
        // reg_o, since (y & ~x) ^ x keeps every bit of x and adds y where x is clear. For o=1010
        // and cF=1100, av is 0100 and W is 1110.
        state.reg_av = state.reg_o & state.reg_cF;
        state.reg_av = state.reg_cF ^ state.reg_av;
        state.reg_a = state.reg_aA ^ state.reg_o;
        state.reg_r = state.reg_o & state.reg_cF;
        state.reg_r = state.reg_w ^ state.reg_r;
        state.reg_cg = state.reg_o & state.reg_bL;
        state.reg_W = state.reg_o & ~state.reg_cF;
        state.reg_W = state.reg_cF ^ state.reg_W;
        state.reg_aU = state.reg_o & state.reg_w;
        state.reg_aU = state.reg_bL ^ state.reg_aU;
        state.reg_af = state.reg_o & state.reg_cA;
        state.reg_af = state.reg_d ^ state.reg_af;
        state.reg_d = state.reg_o & state.reg_d;
        state.reg_d = state.reg_ba ^ state.reg_d;
        state.reg_bA = state.reg_o & ~state.reg_B;
        state.reg_bA = state.reg_bL ^ state.reg_bA;
        state.reg_bR = state.reg_o & ~state.reg_cF;
        state.reg_bR = state.reg_w ^ state.reg_bR;
        state.reg_aS = state.reg_o & ~state.reg_cF;
        state.reg_aS = state.reg_cA ^ state.reg_aS;
        state.reg_ca = state.reg_o & state.reg_B;
        state.reg_ca = state.reg_B ^ state.reg_ca;
        state.reg_bH = state.reg_o & ~state.reg_aA;
        state.reg_bH = state.reg_ba ^ state.reg_bH;
        state.reg_ba = state.reg_o & state.reg_cF;
        state.reg_ba = state.reg_cA ^ state.reg_ba;
        state.reg_cA = state.reg_cu & ~state.reg_l;
        state.reg_cA = state.reg_ch ^ state.reg_cA;
        state.reg_ae = state.reg_cA ^ state.reg_ae;
        state.reg_ae = state.reg_ae & ~state.reg_P;
        state.reg_ae = state.reg_bi & ~state.reg_ae;


        state.reg_cA = state.reg_cf | state.reg_cu;
        state.reg_cA = state.reg_aV ^ state.reg_cA;
        state.reg_cA = state.reg_cA & ~state.reg_P;
        state.reg_cA = state.reg_cw ^ state.reg_cA;
        state.reg_cA = state.reg_bi & state.reg_cA;
        state.reg_cA = state.reg_bh ^ state.reg_cA;
        // reg_bb absorbs the reg_cA chain. reg_aa is then rebuilt from its reg_bA & ~reg_l copy.
        state.reg_bb = state.reg_cA ^ state.reg_bb;
        state.reg_aa = state.reg_cu ^ state.reg_aa;
        state.reg_aa = state.reg_cf | state.reg_aa;
        state.reg_aa = state.reg_ck ^ state.reg_aa;
        state.reg_cc = state.reg_aa ^ state.reg_cc;
        state.reg_ae = state.reg_cc ^ state.reg_ae;
        // reg_K absorbs reg_ae. All earlier reg_K | ... and & ~reg_K steps in the reg_S run used
        // the incoming reg_K.
        state.reg_K = state.reg_ae ^ state.reg_K;
        state.reg_cq = state.reg_cq & ~state.reg_bn;
        state.reg_aP = state.reg_bn & state.reg_aP;
        state.reg_aP = state.reg_bz & state.reg_aP;
        state.reg_bp = state.reg_bn & ~state.reg_bp;
        state.reg_bp = state.reg_cv ^ state.reg_bp;
        state.reg_bp = state.reg_bz & state.reg_bp;
        state.reg_bp = state.reg_g ^ state.reg_bp;
        state.reg_bp = state.reg_cf | state.reg_bp;
        state.reg_cr = state.reg_bn & state.reg_cr;
        state.reg_cr = state.reg_aT ^ state.reg_cr;
        state.reg_cr = state.reg_bz & state.reg_cr;
        state.reg_cr = state.reg_cq ^ state.reg_cr;
        state.reg_cr = state.reg_cf | state.reg_cr;
        state.reg_cr = state.reg_au ^ state.reg_cr;
        // reg_M is folded a second time with the reg_cr chain. No statement after this reads
        // reg_M, so this fold only updates the state.
        state.reg_M = state.reg_cr ^ state.reg_M;
        state.reg_cr = state.reg_cf | state.reg_bn;
        state.reg_cr = state.reg_bx ^ state.reg_cr;
        state.reg_cr = state.reg_P | state.reg_cr;
        state.reg_cs = state.reg_bn & ~state.reg_cs;
        state.reg_cs = state.reg_ai ^ state.reg_cs;
        state.reg_ai = state.reg_l | state.reg_bn;
        state.reg_ai = state.reg_cf | state.reg_ai;
        state.reg_ai = state.reg_aQ ^ state.reg_ai;
        state.reg_cr = state.reg_ai ^ state.reg_cr;
        state.reg_cr = state.reg_bi & ~state.reg_cr;
        state.reg_cr = state.reg_cD ^ state.reg_cr;
        // reg_ay absorbs reg_cr. The pair then leaves reg_cr = reg_ay ^ (reg_cd | reg_G | reg_ay),
        // which is (reg_cd | reg_G) & ~reg_ay, while reg_cD keeps reg_cd | reg_G | reg_ay. For
        // G=1000, cd=0100 and ay=1010, cD is 1110 and cr is 0100.
        state.reg_ay = state.reg_cr ^ state.reg_ay;
        state.reg_cr = state.reg_G | state.reg_ay;
        state.reg_cD = state.reg_cd | state.reg_cr;
        state.reg_cr = state.reg_cd | state.reg_cr;
        state.reg_cr = state.reg_ay ^ state.reg_cr;
        state.reg_ai = state.reg_ay ^ state.reg_G;
        state.reg_aQ = state.reg_cd | state.reg_ai;
        state.reg_bx = state.reg_ai & ~state.reg_cd;
        state.reg_au = state.reg_ai ^ state.reg_cd;
        // reg_cq = reg_G & ~reg_ay makes reg_G & ~reg_cq equal to reg_G & reg_ay. That value is
        // then widened with reg_cd and XORed with reg_cq.
        state.reg_cq = state.reg_G & ~state.reg_ay;
        state.reg_aT = state.reg_G & ~state.reg_cq;
        state.reg_aT = state.reg_cd | state.reg_aT;
        state.reg_aT = state.reg_cq ^ state.reg_aT;
        state.reg_cB = state.reg_cq ^ state.reg_cB;
        state.reg_bx = state.reg_cq ^ state.reg_bx;
        state.reg_g = state.reg_ay & state.reg_G;
        state.reg_g = state.reg_g ^ state.reg_cd;
        state.reg_cv = state.reg_ay & ~state.reg_G;
        state.reg_ae = state.reg_G | state.reg_cv;
        state.reg_aQ = state.reg_ae ^ state.reg_aQ;
        state.reg_ae = state.reg_ae & ~state.reg_cd;
        state.reg_ae = state.reg_ay ^ state.reg_ae;
        state.reg_cc = state.reg_cd | state.reg_cv;

        state.reg_cc = state.reg_ai ^ state.reg_cc;
        state.reg_ai = state.reg_cv & ~state.reg_cd;
        state.reg_ag = state.reg_cv ^ state.reg_ag;
        state.reg_cp = state.reg_bn & ~state.reg_cp;
        state.reg_cp = state.reg_bY ^ state.reg_cp;
        state.reg_cp = state.reg_bz & ~state.reg_cp;
        state.reg_cp = state.reg_cs ^ state.reg_cp;
        state.reg_bp = state.reg_cp ^ state.reg_bp;
        // reg_y is folded here; the reg_bP step near the top read the incoming reg_y. The
        // statements after this mix the reg_G, reg_ay and reg_cd combinations with reg_y, and mask
        // many of them with reg_aI.
        state.reg_y = state.reg_bp ^ state.reg_y;

        state.reg_cr = state.reg_cr & ~state.reg_y;
        state.reg_cr = state.reg_au ^ state.reg_cr;
        state.reg_bp = state.reg_bB & state.reg_y;
        state.reg_bp = state.reg_aF ^ state.reg_bp;
        state.reg_bp = state.reg_aI & ~state.reg_bp;
        state.reg_ae = state.reg_y | state.reg_ae;
        state.reg_aD = state.reg_y & ~state.reg_aD;
        state.reg_aD = state.reg_aQ ^ state.reg_aD;
        state.reg_bB = state.reg_bB & state.reg_y;
        state.reg_bB = state.reg_cD ^ state.reg_bB;
        state.reg_bp = state.reg_bB ^ state.reg_bp;
        // The pair leaves reg_bB = reg_cq & reg_y, since x ^ (x & ~y) keeps the bits of x that are
        // also in y.
        state.reg_bB = state.reg_cq & ~state.reg_y;
        state.reg_bB = state.reg_cq ^ state.reg_bB;
        state.reg_bB = state.reg_aI & ~state.reg_bB;
        state.reg_bB = state.reg_aD ^ state.reg_bB;
        state.reg_cc = state.reg_y & ~state.reg_cc;
        state.reg_cc = state.reg_au ^ state.reg_cc;
        state.reg_aF = state.reg_y & ~state.reg_aF;
        state.reg_aF = state.reg_bx ^ state.reg_aF;
        state.reg_aF = state.reg_aI & ~state.reg_aF;
        state.reg_aF = state.reg_ae ^ state.reg_aF;
        state.reg_cq = state.reg_y & ~state.reg_cq;
        state.reg_cq = state.reg_ay ^ state.reg_cq;
        state.reg_cq = state.reg_aI & ~state.reg_cq;
        state.reg_cq = state.reg_cr ^ state.reg_cq;
        state.reg_aT = state.reg_aT ^ state.reg_y;
        state.reg_cr = state.reg_y & ~state.reg_g;
        state.reg_cr = state.reg_ay ^ state.reg_cr;
        state.reg_cr = state.reg_cr & state.reg_aI;
        state.reg_cr = state.reg_aT ^ state.reg_cr;
        state.reg_g = state.reg_y | state.reg_g;
        state.reg_g = state.reg_au ^ state.reg_g;
        state.reg_g = state.reg_aI & ~state.reg_g;
        state.reg_au = state.reg_G | state.reg_y;
        state.reg_ag = state.reg_ag & state.reg_y;
        state.reg_ag = state.reg_cB ^ state.reg_ag;
        state.reg_ag = state.reg_aI & ~state.reg_ag;
        state.reg_ag = state.reg_cc ^ state.reg_ag;
        state.reg_cc = state.reg_y & ~state.reg_G;
        state.reg_ai = state.reg_ai & state.reg_y;
        state.reg_ai = state.reg_G ^ state.reg_ai;
        state.reg_g = state.reg_ai ^ state.reg_g;
        state.reg_ai = state.reg_y & ~state.reg_G;
        state.reg_ct = state.reg_bn & state.reg_ct;
        state.reg_ct = state.reg_bG ^ state.reg_ct;
        state.reg_aP = state.reg_ct ^ state.reg_aP;
        state.reg_aP = state.reg_aP & ~state.reg_cf;
        state.reg_am = state.reg_bn & ~state.reg_am;
        state.reg_am = state.reg_cl ^ state.reg_am;
        state.reg_cm = state.reg_am ^ state.reg_cm;
        state.reg_aP = state.reg_cm ^ state.reg_aP;

        // reg_aP absorbs reg_S while reg_S still holds its value from the reg_aY fold. reg_S is
        // reused as a temporary soon after.
        state.reg_aP = state.reg_aP ^ state.reg_S;
        state.reg_bs = state.reg_S & ~state.reg_bs;
        state.reg_bs = state.reg_aY ^ state.reg_bs;
        state.reg_bk = state.reg_bs ^ state.reg_bk;
        state.reg_at = state.reg_bk ^ state.reg_at;
        state.reg_aR = state.reg_at ^ state.reg_aR;
        // reg_bl absorbs the reg_aR chain. With reg_j, reg_bE and reg_al, it supplies the terms
        // that reach reg_E, reg_O, reg_m and reg_A.
        state.reg_bl = state.reg_aR ^ state.reg_bl;
        state.reg_aR = state.reg_j & ~state.reg_bl;
        state.reg_at = state.reg_bE & state.reg_aR;
        state.reg_bk = state.reg_bl & state.reg_j;
        state.reg_aY = state.reg_bE & state.reg_bk;
        state.reg_aY = state.reg_aR ^ state.reg_aY;
        state.reg_aY = state.reg_al | state.reg_aY;
        state.reg_aR = state.reg_j | state.reg_bl;
        state.reg_aR = state.reg_bE & ~state.reg_aR;
        state.reg_aR = state.reg_aR & state.reg_al;
        state.reg_aR = state.reg_aW ^ state.reg_aR;
        state.reg_aW = state.reg_bl & ~state.reg_j;
        state.reg_S = state.reg_bE & state.reg_aW;
        state.reg_S = state.reg_aW ^ state.reg_S;
        state.reg_S = state.reg_S & state.reg_al;
        state.reg_at = state.reg_aW ^ state.reg_at;
        state.reg_cm = state.reg_al | state.reg_at;
        state.reg_at = state.reg_at & state.reg_al;
        state.reg_aW = state.reg_j | state.reg_aW;

        state.reg_am = state.reg_bE & state.reg_aW;
        state.reg_am = state.reg_bk ^ state.reg_am;
        state.reg_at = state.reg_am ^ state.reg_at;
        state.reg_aW = state.reg_aW ^ state.reg_bE;
        state.reg_aW = state.reg_al & state.reg_aW;
        state.reg_aW = state.reg_bM ^ state.reg_aW;
        state.reg_aW = state.reg_aL & ~state.reg_aW;
        state.reg_bM = state.reg_bl & ~state.reg_al;
        state.reg_bM = state.reg_bS ^ state.reg_bM;
        state.reg_bM = state.reg_aL & ~state.reg_bM;
        state.reg_bM = state.reg_at ^ state.reg_bM;
        state.reg_bM = state.reg_bM & ~state.reg_bi;
        state.reg_at = state.reg_bl ^ state.reg_j;
        state.reg_bO = state.reg_at ^ state.reg_bO;
        state.reg_bO = state.reg_aL & state.reg_bO;
        state.reg_bO = state.reg_aR ^ state.reg_bO;
        state.reg_aR = state.reg_bE & ~state.reg_at;
        state.reg_aR = state.reg_j ^ state.reg_aR;
        state.reg_bS = state.reg_al | state.reg_aR;
        state.reg_aR = state.reg_al | state.reg_aR;
        state.reg_am = state.reg_bE & ~state.reg_at;
        state.reg_am = state.reg_bl ^ state.reg_am;
        state.reg_aR = state.reg_am ^ state.reg_aR;
        state.reg_aR = state.reg_aL & ~state.reg_aR;
        state.reg_aR = state.reg_cm ^ state.reg_aR;
        state.reg_aR = state.reg_aR & ~state.reg_bi;
        state.reg_cm = state.reg_bE & ~state.reg_at;
        state.reg_cm = state.reg_al | state.reg_cm;
        state.reg_bk = state.reg_bE & ~state.reg_bl;
        state.reg_bk = state.reg_at ^ state.reg_bk;
        state.reg_bk = state.reg_bk ^ state.reg_al;
        state.reg_bI = state.reg_bl ^ state.reg_bI;
        state.reg_aY = state.reg_bI ^ state.reg_aY;
        state.reg_t = state.reg_aY ^ state.reg_t;
        state.reg_aR = state.reg_t ^ state.reg_aR;
        // reg_E absorbs the reg_aR chain. The reg_r & ~reg_E step that follows is the only read of
        // this new reg_E; all earlier reg_M & reg_E terms used the incoming value.
        state.reg_E = state.reg_aR ^ state.reg_E;

        state.reg_r = state.reg_r & ~state.reg_E;
        state.reg_aR = state.reg_aL & state.reg_bI;
        state.reg_aR = state.reg_bk ^ state.reg_aR;
        state.reg_bM = state.reg_aR ^ state.reg_bM;
        // reg_O absorbs reg_bM, and the following statements form reg_O, reg_y and reg_G
        // combinations. reg_cl = reg_y | (reg_O & ~reg_y) reduces to reg_y | reg_O, reg_bx = reg_y
        // & ~(reg_y & ~reg_O) to reg_y & reg_O, and reg_aQ = reg_O ^ (reg_O & ~reg_G) to reg_O &
        // reg_G.
        state.reg_O = state.reg_bM ^ state.reg_O;

        state.reg_bM = state.reg_O ^ state.reg_y;
        state.reg_aR = state.reg_G | state.reg_O;

        state.reg_aR = state.reg_bM ^ state.reg_aR;
        state.reg_bk = state.reg_O & ~state.reg_y;
        // reg_t and reg_aY both get reg_O & ~reg_y & ~reg_G. reg_aY is then XORed with reg_ae.
        state.reg_t = state.reg_bk & ~state.reg_G;
        state.reg_aY = state.reg_bk & ~state.reg_G;
        state.reg_cl = state.reg_y | state.reg_bk;
        state.reg_ct = state.reg_cl & ~state.reg_G;
        state.reg_bG = state.reg_cl & ~state.reg_G;
        state.reg_bG = state.reg_y ^ state.reg_bG;
        state.reg_ai = state.reg_bk ^ state.reg_ai;
        state.reg_cB = state.reg_bk & ~state.reg_G;
        state.reg_cB = state.reg_y ^ state.reg_cB;
        state.reg_aT = state.reg_O | state.reg_y;
        state.reg_au = state.reg_aT ^ state.reg_au;
        state.reg_aT = state.reg_O & ~state.reg_G;
        state.reg_ae = state.reg_y & ~state.reg_O;
        state.reg_aY = state.reg_ae ^ state.reg_aY;
        state.reg_bx = state.reg_y & ~state.reg_ae;
        state.reg_ct = state.reg_bx ^ state.reg_ct;
        state.reg_aD = state.reg_G | state.reg_bx;
        state.reg_aD = state.reg_ae ^ state.reg_aD;
        state.reg_cD = state.reg_ae & ~state.reg_G;
        state.reg_cD = state.reg_cl ^ state.reg_cD;
        state.reg_cl = state.reg_ae ^ state.reg_G;
        state.reg_aQ = state.reg_O & ~state.reg_G;
        state.reg_aQ = state.reg_O ^ state.reg_aQ;
        state.reg_cp = state.reg_O & state.reg_y;
        state.reg_cp = state.reg_cp & ~state.reg_G;
        state.reg_cp = state.reg_bx ^ state.reg_cp;
        state.reg_bS = state.reg_bI ^ state.reg_bS;
        state.reg_bS = state.reg_aL & state.reg_bS;
        state.reg_cm = state.reg_bI ^ state.reg_cm;
        state.reg_bS = state.reg_cm ^ state.reg_bS;
        state.reg_bS = state.reg_bS | state.reg_bi;
        state.reg_bS = state.reg_bO ^ state.reg_bS;
        // reg_m absorbs reg_bS. reg_bS is then rebuilt from reg_bE, reg_bl and reg_at for the
        // reg_aW and reg_A steps.
        state.reg_m = state.reg_bS ^ state.reg_m;
        state.reg_bS = state.reg_bE & state.reg_bl;
        state.reg_bS = state.reg_at ^ state.reg_bS;

        state.reg_at = state.reg_al & state.reg_bS;
        state.reg_at = state.reg_bI ^ state.reg_at;
        // reg_at here is reg_bI ^ (reg_al & reg_bS), using the reg_bS just rebuilt. The next pair
        // reuses reg_bS as reg_al & ~reg_bS, so reg_at must be taken first.
        state.reg_aW = state.reg_at ^ state.reg_aW;

        state.reg_bS = state.reg_al & ~state.reg_bS;
        state.reg_bS = state.reg_am ^ state.reg_bS;

        state.reg_bS = state.reg_aL & state.reg_bS;
        state.reg_bS = state.reg_S ^ state.reg_bS;

        state.reg_bS = state.reg_bi | state.reg_bS;
        state.reg_bS = state.reg_aW ^ state.reg_bS;

        // reg_A absorbs reg_bS; earlier reg_A gates read the incoming reg_A. The pair that follows
        // leaves reg_bS = reg_e & ~reg_A before it is masked by reg_Q.
        state.reg_A = state.reg_bS ^ state.reg_A;

        state.reg_bS = state.reg_A & state.reg_e;
        state.reg_bS = state.reg_e ^ state.reg_bS;
        state.reg_bS = state.reg_Q & ~state.reg_bS;

        // reg_S and reg_aW receive the same reg_Q & ~(reg_e ^ (reg_A & reg_cy)). reg_cy here still
        // holds reg_Y & ~reg_e.
        state.reg_aW = state.reg_A & state.reg_cy;
        state.reg_aW = state.reg_e ^ state.reg_aW;
        state.reg_S = state.reg_Q & ~state.reg_aW;
        state.reg_aW = state.reg_Q & ~state.reg_aW;

        state.reg_am = state.reg_e ^ state.reg_A;
        state.reg_am = state.reg_Q & ~state.reg_am;
        // The pair leaves reg_at = reg_bJ & ~reg_A. reg_bJ here holds reg_Y ^ reg_e from the reg_Y
        // set, not the earlier reg_aj-based value.
        state.reg_at = state.reg_A & state.reg_bJ;
        state.reg_at = state.reg_bJ ^ state.reg_at;
        state.reg_bI = state.reg_Q & ~state.reg_A;
        state.reg_bO = state.reg_A & state.reg_e;
        state.reg_bO = state.reg_cE ^ state.reg_bO;
        state.reg_bO = state.reg_Q & ~state.reg_bO;
        state.reg_cm = state.reg_A & ~state.reg_cy;
        state.reg_cm = state.reg_cz ^ state.reg_cm;
        state.reg_bI = state.reg_cm ^ state.reg_bI;
        state.reg_bS = state.reg_cm ^ state.reg_bS;
        state.reg_bS = state.reg_bS & ~state.reg_bu;
        state.reg_cm = state.reg_A & ~state.reg_e;
        state.reg_cm = state.reg_cz ^ state.reg_cm;
        state.reg_cm = state.reg_Q & state.reg_cm;
        // The pair leaves reg_bx = reg_cz & ~reg_A, with reg_cz still reg_e & ~reg_Y.
        state.reg_bx = state.reg_A & state.reg_cz;
        state.reg_bx = state.reg_cz ^ state.reg_bx;
        state.reg_cs = state.reg_A & ~state.reg_cz;
        state.reg_cs = state.reg_Y ^ state.reg_cs;
        state.reg_am = state.reg_cs ^ state.reg_am;
        state.reg_am = state.reg_am & ~state.reg_bu;
        // reg_aq still holds reg_e | reg_Y here, so it becomes reg_A & ~(reg_e | reg_Y) & ~reg_Q.
        // It is then widened by reg_bu and XORed with reg_bI before reg_bI is reused. For A=1111,
        // e=1100, Y=1010 and Q=0010, this gives 0001 before the reg_bu step.
        state.reg_aq = state.reg_A & ~state.reg_aq;
        state.reg_aq = state.reg_aq & ~state.reg_Q;
        state.reg_aq = state.reg_bu | state.reg_aq;
        state.reg_aq = state.reg_bI ^ state.reg_aq;
        // reg_bI was consumed by the reg_aq step just above, so it can be reset to reg_Q &
        // ~(reg_cE ^ (reg_A & reg_Y)).
        state.reg_bI = state.reg_A & state.reg_Y;
        state.reg_bI = state.reg_cE ^ state.reg_bI;
        state.reg_bI = state.reg_Q & ~state.reg_bI;
        state.reg_cs = state.reg_A & state.reg_e;
        state.reg_cs = state.reg_Q & ~state.reg_cs;
        state.reg_cs = state.reg_at ^ state.reg_cs;
        state.reg_cs = state.reg_cs & ~state.reg_bu;
        // The last statements end the method. reg_cv takes reg_e ^ (reg_A & ~reg_cz), and reg_b
        // absorbs it on top of reg_Q & ~reg_cy. reg_aw then absorbs reg_b on top of the
        // reg_bu-widened value set after reg_Q's second fold. Nothing is returned; these and all
        // other registers are simply left in the state.
        state.reg_cv = state.reg_A & ~state.reg_cz;
        state.reg_cv = state.reg_e ^ state.reg_cv;
        state.reg_b = state.reg_cv ^ state.reg_b;
        state.reg_aw = state.reg_b ^ state.reg_aw;

    }

}
