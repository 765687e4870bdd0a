/*
 * Stand-in for a Play services internal (Play services are not here): a transform of one block.
 */
package com.google.android.gms.cipher;

interface BlockTransform {

    void process(byte[] in, byte[] out);
}
