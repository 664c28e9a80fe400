/*
 * Collects object encoders for protobuf encoding, keyed by class.
 */
package protobuf.encoder;

import config.EncoderConfig;
import encoderdefaults.ProtobufAnnotationInt;
import encoders.ObjectEncoder;
import java.util.HashMap;

public final class ProtobufEncoderRegistry implements EncoderConfig {
    public final HashMap encoders = new HashMap();
    public final HashMap valueEncoders = new HashMap();
    /**
     * Static fields are initialized before instance fields, so defaultField is already set when
     * this field copies it.
     */
    public final ProtobufAnnotationInt fallbackField = defaultField;

    public static final ProtobufAnnotationInt defaultField = new ProtobufAnnotationInt(
            2);

    public EncoderConfig register(Class objectClass, ObjectEncoder encoder) {
        encoders.put(objectClass, encoder);
        // Removing any value encoder for the same class keeps this call from leaving the class in
        // both maps.
        valueEncoders.remove(objectClass);
        return this;
    }
}
