/*
 * A plain implementation of the Protobuf annotation interface that carries a field tag and an
 * IntEncoding, so field descriptors can hold a Protobuf config built in code.
 */
package protobuf.encoder;

import java.lang.annotation.Annotation;

public final class ProtobufAnnotation implements Protobuf {
    public final int tag;
    public final IntEncoding intEncoding;

    public ProtobufAnnotation(
            int tag,
            IntEncoding intEncoding) {
        this.tag = tag;
        this.intEncoding = intEncoding;
    }

    @Override
    public Class<? extends Annotation> annotationType() {
        return Protobuf.class;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Protobuf)) return false;
        ProtobufAnnotation other = (ProtobufAnnotation) o;
        return tag == other.tag
                && intEncoding.equals(other.intEncoding);
    }

    @Override
    public int hashCode() {
        // Both tag and intEncoding feed the hash, the same two fields that equals compares.
        return (0xde0d66 ^ tag) + (0x79ad669e ^ intEncoding.hashCode());
    }

    @Override
    public String toString() {
        return "@com.google.firebase.encoders.proto.Protobuf"
                + "(tag=" + tag
                + "intEncoding=" + intEncoding
                + ")";
    }
}
