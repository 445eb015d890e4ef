/*
 * Writes and reads config values as one tag byte followed by the value, with small positive ints
 * packed into the tag byte itself. The single STREAM_CODEC pairs encode with decode, so both must
 * keep the same tag table.
 */
package com.zallalio.jadepaperbridge.network;

import io.netty.buffer.ByteBuf;

import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;

/**
 * Jade's codec for config values: a tag byte, then the value; a tag above 20 is the int itself.
 */
public final class PrimitiveCodec {

	public static final StreamCodec<ByteBuf, Object> STREAM_CODEC = StreamCodec.of(PrimitiveCodec::encode, PrimitiveCodec::decode);

	private PrimitiveCodec() {
	}

	private static void encode(ByteBuf buf, Object value) {
		if (value instanceof Boolean bool) {
			buf.writeByte(bool ? 1 : 0);
		} else if (value instanceof Integer number && number > 0 && number <= 107) {
			buf.writeByte(number + 20);
		} else if (value instanceof Integer number) {
			ByteBufCodecs.VAR_INT.encode(buf.writeByte(2), number);
		} else if (value instanceof Float number) {
			ByteBufCodecs.FLOAT.encode(buf.writeByte(3), number);
		} else {
			// Anything that is not a Boolean, Integer or Float is cast to String, so any other
			// type throws ClassCastException.
			ByteBufCodecs.STRING_UTF8.encode(buf.writeByte(4), (String) value);
		}
	}

	private static Object decode(ByteBuf buf) {
		byte tag = buf.readByte();
		return switch (tag) {
			case 0, 1 -> tag == 1;
			case 2 -> ByteBufCodecs.VAR_INT.decode(buf);
			case 3 -> ByteBufCodecs.FLOAT.decode(buf);
			case 4 -> ByteBufCodecs.STRING_UTF8.decode(buf);
			// Tags other than 0 to 4 decode as tag minus 20, which reverses the packed ints: 25
			// gives 5.
			default -> tag - 20;
		};
	}
}
