/*
 * An OutputStream that throws away every byte and only adds up in count how many were written.
 */
package protobuf.encoder;

import java.io.OutputStream;

public final class CountingOutputStream extends OutputStream {
    public long count = 0;

    @Override
    public void write(int b) {
        count++;
    }

    @Override
    public void write(byte[] b) {
        count += b.length;
    }

    @Override
    public void write(byte[] b, int off, int len) {
        // Out-of-range slices throw. For example, off 2 and len 5 on a 6-byte array fail because 7
        // exceeds 6.
        if ((off | len) < 0 || off > b.length || len < 0 || (off + len) > b.length || (off + len) < 0) {
            throw new IndexOutOfBoundsException();
        }
        count += len;
    }
}
