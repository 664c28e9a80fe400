package protobuf.encoder;

/**
 * Configuration to how integer and long values should be encoded; in fixed or variable length
 * encoding and whether to use ZigZag encoding where positive and negative values are interleaved.
 */
public enum IntEncoding {
    /** Use tag and Varint encoding. */
    DEFAULT,
    /** Use ZigZag encoding where positive and negative values are interleaved. */
    SIGNED,
    /** Encode integer types as 4 byte fixed-length values and 8 bytes for long types. */
    FIXED
}
