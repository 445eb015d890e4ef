package com.zallalio.jadepaperbridge.network;

import io.netty.buffer.ByteBuf;

import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;

/**
 * Jade's codec for config values: a tag byte, then the value; a tag above 20 is the int itself.
 */
public final class PrimitiveCodec {

    private static final int SMALL_INT_OFFSET = 20;

    public static final StreamCodec<ByteBuf, Object> STREAM_CODEC = StreamCodec.of(PrimitiveCodec::encode, PrimitiveCodec::decode);

    private PrimitiveCodec() {
    }

    private static void encode(ByteBuf buf, Object value) {
        if (value instanceof Boolean bool) {
            buf.writeByte(bool ? 1 : 0);
        } else if (value instanceof Integer number) {
            if (number > 0 && number <= Byte.MAX_VALUE - SMALL_INT_OFFSET) {
                buf.writeByte(number + SMALL_INT_OFFSET);
            } else {
                buf.writeByte(2);
                ByteBufCodecs.VAR_INT.encode(buf, number);
            }
        } else if (value instanceof Float number) {
            buf.writeByte(3);
            ByteBufCodecs.FLOAT.encode(buf, number);
        } else if (value instanceof String string) {
            buf.writeByte(4);
            ByteBufCodecs.STRING_UTF8.encode(buf, string);
        } else {
            throw new IllegalArgumentException("Not a primitive: " + value);
        }
    }

    private static Object decode(ByteBuf buf) {
        byte tag = buf.readByte();
        return switch (tag) {
            case 0 -> false;
            case 1 -> true;
            case 2 -> ByteBufCodecs.VAR_INT.decode(buf);
            case 3 -> ByteBufCodecs.FLOAT.decode(buf);
            case 4 -> ByteBufCodecs.STRING_UTF8.decode(buf);
            default -> {
                if (tag > SMALL_INT_OFFSET) yield tag - SMALL_INT_OFFSET;
                throw new IllegalArgumentException("Unknown primitive tag: " + tag);
            }
        };
    }
}
