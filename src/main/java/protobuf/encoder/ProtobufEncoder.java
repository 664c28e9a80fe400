/*
 * Encodes one ProtoMessage into a byte stream. Each call makes a fresh ProtobufDataEncoder over
 * the given stream and the shared encoder maps, then hands the message to the encoder registered
 * for ProtoMessage.class.
 */
package protobuf.encoder;

import encoders.EncodingException;
import encoders.ObjectEncoder;
import encoders.ValueEncoder;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Map;
import messages.ProtoMessage;

public final class ProtobufEncoder {
    public final Map objectEncoders;
    public final Map valueEncoders;
    public final ObjectEncoder fallbackEncoder;

    public ProtobufEncoder(
            Map<Class<?>, ObjectEncoder> objectEncoders,
            Map<Class<?>, ValueEncoder> valueEncoders,
            ObjectEncoder fallbackEncoder) {
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallbackEncoder;
    }

    public void encode(ProtoMessage obj, ByteArrayOutputStream outputStream) throws IOException {
        ProtobufDataEncoder dataEncoder = new ProtobufDataEncoder(
                outputStream, objectEncoders, valueEncoders, fallbackEncoder);
        // The lookup uses ProtoMessage.class itself, not obj's runtime class. If no encoder is
        // registered, EncodingException is thrown before any byte is written.
        ObjectEncoder encoder = dataEncoder.objectEncoders.get(ProtoMessage.class);
        if (encoder == null) {
            throw new EncodingException("No encoder for " + String.valueOf(ProtoMessage.class));
        }
        encoder.encode(obj, dataEncoder);
    }
}
