/*
 * Writes objects to out in protobuf wire format. encode picks the wire form from the value's
 * runtime type. Strings, byte arrays and numbers are written directly, and collections repeat the
 * field. Maps and objects with an object encoder or the fallback encoder become length-delimited
 * nested messages. ValueEncoders write through the shared ProtobufValueContext. Nested messages
 * are encoded twice, first into a CountingOutputStream to learn their length and then for real, so
 * each ObjectEncoder must produce the same bytes on both passes. Every field descriptor needs a
 * ProtobufAnnotation, which supplies the tag and the integer encoding.
 */
package protobuf.encoder;

import encoderdefaults.ProtobufAnnotationInt;
import encoders.EncodingException;
import encoders.FieldBuilder;
import encoders.FieldDescriptor;
import encoders.ObjectEncoder;
import encoders.ObjectEncoderContext;
import encoders.ValueEncoder;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.util.Collection;
import java.util.Map;
import messages.EnumValue;

public final class ProtobufDataEncoder implements ObjectEncoderContext {

    public static final Charset UTF_8 = Charset.forName("UTF-8");

    /**
     * Not final because encodeNested swaps it for a counting stream during its measuring pass.
     */
    public OutputStream out;
    public final Map<Class<?>, ObjectEncoder> objectEncoders;
    public final Map<Class<?>, ValueEncoder> valueEncoders;
    public final ObjectEncoder fallbackEncoder;
    public final ProtobufValueContext context = new ProtobufValueContext(this);

    public ProtobufDataEncoder(
            OutputStream out,
            Map<Class<?>, ObjectEncoder> objectEncoders,
            Map<Class<?>, ValueEncoder> valueEncoders,
            ObjectEncoder fallbackEncoder) {
        this.out = out;
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallbackEncoder;
    }

    /**
     * keyTag and valueTag carry tags 1 and 2 with DEFAULT encoding; each map entry is handed to
     * mapEntryField to encode.
     */
    public static final FieldDescriptor keyTag;
    public static final FieldDescriptor valueTag;
    public static final ProtobufAnnotationInt mapEntryField;

    static {
        FieldBuilder fieldBuilder = new FieldBuilder("key");
        ProtobufAnnotationBuilder builder3 = new ProtobufAnnotationBuilder();
        builder3.tag = 1;
        fieldBuilder.withProperty(builder3.build());
        keyTag = fieldBuilder.build();
        FieldBuilder fieldBuilder2 = new FieldBuilder("value");
        ProtobufAnnotationBuilder builder2 = new ProtobufAnnotationBuilder();
        builder2.tag = 2;
        fieldBuilder2.withProperty(builder2.build());
        valueTag = fieldBuilder2.build();
        mapEntryField = new ProtobufAnnotationInt(1);
    }

    /**
     * A field without a Protobuf annotation fails with EncodingException. The annotation must be a
     * ProtobufAnnotation for the cast to succeed.
     */
    public static int tagOf(FieldDescriptor field) {
        Protobuf protobuf = (Protobuf) field.annotations.get(Protobuf.class);
        if (protobuf == null) {
            throw new EncodingException("Field has no @Protobuf config");
        } else {
            return ((ProtobufAnnotation) protobuf).tag;
        }
    }

    @Override
    public ObjectEncoderContext add(FieldDescriptor field, Object value) throws IOException {
        encode(field, value, true);
        return this;
    }

    /**
     * Null is always dropped. Collection elements and map entries pass skipDefault as false, so
     * each one is written even when it is empty or zero.
     */
    public void encode(FieldDescriptor field, Object value, boolean skipDefault) throws IOException {
        if (value == null) {
            return;
        }

        if (value instanceof CharSequence) {
            CharSequence charSequence = (CharSequence) value;
            if (skipDefault && charSequence.length() == 0) {
                return;
            }
            // The key is the tag shifted left by 3 with the wire type in the low bits; type 2 is
            // length-delimited, so tag 3 gives 26. The length is the UTF-8 byte count, so "é"
            // counts 2.
            writeVarint32((tagOf(field) << 3) | 2);
            byte[] bytes = charSequence.toString().getBytes(UTF_8);
            writeVarint32(bytes.length);
            out.write(bytes);
            return;
        } else if (value instanceof Collection) {
            // Each element is written as its own occurrence of the same field; an empty collection
            // writes nothing.
            for (Object element : (Collection<?>) value) {
                encode(field, element, false);
            }
            return;
        } else if (value instanceof Map) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                encodeNested(mapEntryField, field, entry, false);
            }
            return;
        } else if (value instanceof Double) {
            double doubleValue = (Double) value;
            if (skipDefault && doubleValue == 0) {
                return;
            }
            // Wire type 1 is a 64-bit value, written as the double's 8 bytes in little-endian
            // order.
            writeVarint32((tagOf(field) << 3) | 1);
            out.write(ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN).putDouble(doubleValue).array());
            return;
        } else if (value instanceof Float) {
            float floatValue = (Float) value;
            if (skipDefault && floatValue == 0) {
                return;
            }
            // Wire type 5 is a 32-bit value, written as the float's 4 bytes in little-endian
            // order.
            writeVarint32((tagOf(field) << 3) | 5);
            out.write(ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putFloat(floatValue).array());
            return;
        } else if (value instanceof Number) {
            // Integers, shorts, longs and other Numbers all go through encodeLong, so with FIXED
            // even an Integer takes 8 bytes under wire type 1.
            encodeLong(field, ((Number) value).longValue(), skipDefault);
            return;
        } else if (value instanceof Boolean) {
            encodeInt(field, ((Boolean) value) ? 1 : 0, skipDefault);
            return;
        } else if (value instanceof byte[]) {
            byte[] bytes = (byte[]) value;
            if (skipDefault && bytes.length == 0) {
                return;
            }
            writeVarint32((tagOf(field) << 3) | 2);
            writeVarint32(bytes.length);
            out.write(bytes);
            return;
        }
        // Lookups use the exact runtime class, so subclasses of a registered class do not match;
        // object encoders win over value encoders.
        ObjectEncoder objectEncoder = objectEncoders.get(value.getClass());
        if (objectEncoder != null) {
            encodeNested(objectEncoder, field, value, skipDefault);
            return;
        }
        ValueEncoder valueEncoder = valueEncoders.get(value.getClass());
        if (valueEncoder != null) {
            ProtobufValueContext ctx = context;
            ctx.written = false;
            ctx.field = field;
            ctx.skipDefault = skipDefault;
            valueEncoder.encode(value, ctx);
            return;
        }
        // Enums reaching this point are always written with skipDefault true, so a value or
        // ordinal of 0 is dropped, even inside a collection.
        if (value instanceof ProtocolEnum) {
            encodeInt(field, ((EnumValue) value).value, true);
        } else if (value instanceof Enum) {
            encodeInt(field, ((Enum) value).ordinal(), true);
        } else {
            encodeNested(fallbackEncoder, field, value, skipDefault);
        }
    }

    public void encodeInt(FieldDescriptor field, int value, boolean skipDefault) throws IOException {
        if (skipDefault && value == 0) {
            return;
        }

        int fieldTag = tagOf(field);
        switch (((ProtobufAnnotation) field.annotations.get(Protobuf.class)).intEncoding) {
            case DEFAULT:
                writeVarint32(fieldTag << 3);
                // DEFAULT uses wire type 0, and a negative int runs through the unsigned shift of
                // writeVarint32, taking 5 bytes.
                writeVarint32(value);
                break;

            case SIGNED:
                writeVarint32(fieldTag << 3);
                // ZigZag maps 0, -1, 1 and -2 to 0, 1, 2 and 3. For example, -1 gives (-2) ^ (-1)
                // = 1, so small negative values stay one byte long.
                writeVarint32((value << 1) ^ (value >> 31));
                break;

            case FIXED:
                // FIXED uses wire type 5 followed by 4 little-endian bytes.
                writeVarint32((fieldTag << 3) | 5);
                out.write(ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt(value).array());
                break;
        }
    }

    @Override
    public ObjectEncoderContext add(FieldDescriptor field, long value) throws IOException {
        encodeLong(field, value, true);
        return this;
    }

    /**
     * Uses the same scheme as encodeInt for 64-bit values: ZigZag shifts by 63, a negative DEFAULT
     * value takes 10 bytes, and FIXED writes 8 bytes under wire type 1.
     */
    public void encodeLong(FieldDescriptor field, long value, boolean skipDefault) throws IOException {
        if (skipDefault && value == 0) {
            return;
        }

        int fieldTag = tagOf(field);
        switch (((ProtobufAnnotation) field.annotations.get(Protobuf.class)).intEncoding) {
            case DEFAULT:
                writeVarint32(fieldTag << 3);
                writeVarint64(value);
                break;

            case SIGNED:
                writeVarint32(fieldTag << 3);
                writeVarint64((value << 1) ^ (value >> 63));
                break;

            case FIXED:
                writeVarint32((fieldTag << 3) | 1);
                out.write(ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN).putLong(value).array());
                break;
        }
    }

    /**
     * A length-delimited field needs its size before its content, so objectEncoder runs twice
     * against this same encoder.
     */
    public void encodeNested(ObjectEncoder objectEncoder, FieldDescriptor field, Object o, boolean skipDefault) throws IOException {
        long size;
        // First pass only measures the encoded length of the nested message
        try (CountingOutputStream countingOutputStream = new CountingOutputStream()) {
            OutputStream originalOutputStream = this.out;
            this.out = countingOutputStream;
            try {
                objectEncoder.encode(o, this);
            } finally {
                // Restoring out in finally returns writing to the real stream even if the
                // measuring pass throws.
                this.out = originalOutputStream;
            }
            size = countingOutputStream.count;
        }

        // With skipDefault set, a nested message that writes no bytes is omitted entirely.
        // Otherwise it is still written as a tag plus length 0.
        if (skipDefault && size == 0) {
            return;
        }
        writeVarint32((tagOf(field) << 3) | 2);
        writeVarint64(size);
        objectEncoder.encode(o, this);
    }

    /**
     * Emits 7 bits per byte, lowest bits first, with the high bit set when more bytes follow; 300
     * becomes 0xAC 0x02.
     */
    public void writeVarint32(int value) throws IOException {
        while (true) {
            if ((value & ~0x7f) == 0) {
                out.write(value & 0x7f);
                return;
            } else {
                out.write((value & 0x7f) | 0x80);
                value >>>= 7;
            }
        }
    }

    public void writeVarint64(long value) throws IOException {
        while (true) {
            if ((value & ~0x7fL) == 0) {
                out.write((int) value & 0x7f);
                return;
            } else {
                out.write(((int) value & 0x7f) | 0x80);
                value >>>= 7;
            }
        }
    }
}
