/*
 * Checks that five bitsliced networks treat each of the 32 bit positions of CipherState's int
 * fields as a separate lane. FIELDS, built once by reflection, maps an int array onto the state's
 * instance int fields. run loads such an array, applies a network built on that state and reads
 * the fields back in the same order. The lane test compares each bit of one full run with a run on
 * that bit alone, spread across whole words.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.function.Function;

import org.junit.Test;

/** The five bitsliced networks, each a BlockTransform over a CipherState's int fields. */
public class BitslicedNetworksTest {
    /**
     * Holds instance int fields only, in the order getDeclaredFields gives; writing and reading
     * share this list, so index i names the same field both times.
     */
    private static final List<Field> FIELDS = new ArrayList<>();

    static {
        for (Field field : CipherState.class.getDeclaredFields()) {
            if (field.getType() == int.class && !Modifier.isStatic(field.getModifiers())) {
                field.setAccessible(true);
                FIELDS.add(field);
            }
        }
    }

    private static int[] run(Function<CipherState, BlockTransform> network, int[] input) throws Exception {
        CipherState state = new CipherState();
        for (int i = 0; i < input.length; i++) {
            FIELDS.get(i).setInt(state, input[i]);
        }
        // The network works on the state it was built on, so both transform arguments are passed
        // as null.
        network.apply(state).transform(null, null);
        int[] output = new int[input.length];
        for (int i = 0; i < output.length; i++) {
            output[i] = FIELDS.get(i).getInt(state);
        }
        return output;
    }

    private static int[] random(Random random) {
        int[] values = new int[FIELDS.size()];
        for (int i = 0; i < values.length; i++) {
            values[i] = random.nextInt();
        }
        return values;
    }

    @Test
    public void eachBitLaneRunsOnItsOwn() throws Exception {
        List<Function<CipherState, BlockTransform>> networks = List.of(StateMixer::new, BitslicedPermutation::new,
                BitslicedRoundFunction::new, BitslicedRound::new, StatePermutation::new);
        Random random = new Random(17);
        for (Function<CipherState, BlockTransform> network : networks) {
            String name = network.apply(new CipherState()).getClass().getSimpleName();
            int[] input = random(random);
            int[] output = run(network, input);
            for (int lane = 0; lane < 32; lane++) {
                int[] spread = new int[input.length];
                for (int i = 0; i < input.length; i++) {
                    // Spreads one lane over the whole word: with input[i] = 6, lane 1 gives -1
                    // (bit 1 is set) and lane 0 gives 0.
                    spread[i] = (input[i] >>> lane & 1) == 0 ? 0 : -1;
                }
                int[] alone = run(network, spread);
                for (int i = 0; i < output.length; i++) {
                    // If lanes are independent, the lone run carries that lane's output bit in all
                    // 32 positions, so it must be all ones or all zeros.
                    assertEquals(name + " lane " + lane + " " + FIELDS.get(i).getName(),
                            (output[i] >>> lane & 1) == 0 ? 0 : -1, alone[i]);
                }
            }
        }
    }

    @Test
    public void statePermutationLeavesItsComplementPairs() throws Exception {
        int[] input = random(new Random(5));
        CipherState state = new CipherState();
        for (int i = 0; i < input.length; i++) {
            FIELDS.get(i).setInt(state, input[i]);
        }
        new StatePermutation(state).transform(null, null);

        assertEquals(~state.w016, state.w128);
        assertEquals(~state.w025, state.w075);
        assertEquals(~state.w005, state.w013);
        assertEquals(~state.w017, state.w027);
        assertEquals(~state.w147, state.w096);
    }
}
