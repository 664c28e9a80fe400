/*
 * Lets a ValueEncoder write exactly one value into the field that ProtobufDataEncoder is currently
 * encoding. Before each call the data encoder sets field and skipDefault and clears written.
 */
package protobuf.encoder;

import encoders.EncodingException;
import encoders.FieldDescriptor;
import encoders.ValueEncoderContext;
import java.io.IOException;

public final class ProtobufValueContext implements ValueEncoderContext {
    public final ProtobufDataEncoder encoder;

    /**
     * Set by the first add; a second add during the same encode call throws EncodingException.
     */
    public boolean written = false;

    public FieldDescriptor field;
    public boolean skipDefault = false;

    public ProtobufValueContext(ProtobufDataEncoder encoder) {
        this.encoder = encoder;
    }

    @Override
    public ValueEncoderContext add(String value) throws IOException {
        if (written) {
            throw new EncodingException(
                    "Cannot encode a second value in the ValueEncoderContext");
        }
        written = true;
        // Strings go through the CharSequence path of encode, so an empty string is dropped when
        // skipDefault is set.
        encoder.encode(field, value, skipDefault);
        return this;
    }

    @Override
    public ValueEncoderContext add(boolean value) throws IOException {
        if (written) {
            throw new EncodingException(
                    "Cannot encode a second value in the ValueEncoderContext");
        }
        written = true;
        // Booleans become 1 or 0 through encodeInt, which follows the field's IntEncoding.
        encoder.encodeInt(field, value ? 1 : 0, skipDefault);
        return this;
    }

}
