package unnamed;

/**
 * One fixed network over the registers of a CipherState. The block arguments are handed on by the
 * caller; the networks in this package work on the shared state alone.
 */
interface BlockTransform {
    void transform(byte[] in, byte[] out);
}
