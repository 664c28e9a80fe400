/*
 * Builds a ProtobufAnnotation from a settable tag, which defaults to 0, and the fixed DEFAULT
 * encoding.
 */
package protobuf.encoder;

public final class ProtobufAnnotationBuilder {
    public int tag;
    public final IntEncoding intEncoding = IntEncoding.DEFAULT;

    public final ProtobufAnnotation build() {
        return new ProtobufAnnotation(tag, intEncoding);
    }
}
