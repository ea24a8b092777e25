package org.bouncycastle.crypto.signers.xmss;

import b6.f_2;

class XMSSAddress {
    static final int LTREE_TYPE = 1;
    static final int HASH_TREE_TYPE = 2;
    private static final int OTS_HASH_TYPE = 0;
    /**
     * Bytes 16 to 31 mean different fields per address type, so offsets repeat: 16 holds the OTS
     * or L-tree index, 20 the chain or tree height, 24 the hash or tree index.
     */
    static final int LTREE_ADDRESS_OFFSET = 16;
    static final int OTS_ADDRESS_OFFSET = 16;
    static final int CHAIN_ADDRESS_OFFSET = 20;
    static final int HASH_ADDRESS_OFFSET = 24;
    static final int TREE_HEIGHT_OFFSET = 20;
    static final int TREE_INDEX_OFFSET = 24;
    static final int KEY_AND_MASK_OFFSET = 28;
    static final int TYPE_OFFSET = 12;

    public XMSSAddress() {
    }

    public static int otsAddressOf(byte[] address) {
        return f_2.e(address, OTS_ADDRESS_OFFSET);
    }

    // 32-byte address: layer (4 bytes), tree (8 bytes), type, then the OTS index.
    public static byte[] otsHashAddress(int layerAddress, long treeAddress, int otsAddress) {
        // A new array starts zeroed, so the chain, hash and key-and-mask fields begin at 0.
        byte[] address = new byte[32];
        f_2.K(layerAddress, address, 0);
        f_2.Z(treeAddress, address, 4);
        // Type 0 is the same value as OTS_HASH_TYPE.
        f_2.K(0, address, TYPE_OFFSET);
        f_2.K(otsAddress, address, OTS_ADDRESS_OFFSET);
        return address;
    }

    // Keeps the layer and tree part of the address and sets a new type; the rest is zeroed.
    public static byte[] subtreeAddressOf(byte[] address, int type) {
        byte[] subtreeAddress = new byte[32];
        System.arraycopy(address, 0, subtreeAddress, 0, TYPE_OFFSET);
        f_2.K(type, subtreeAddress, TYPE_OFFSET);
        return subtreeAddress;
    }
}
