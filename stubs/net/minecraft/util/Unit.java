// Stand-in.
package net.minecraft.util;
import net.minecraft.network.codec.StreamCodec;
public enum Unit {
	INSTANCE;
	public static final StreamCodec<io.netty.buffer.ByteBuf, Unit> STREAM_CODEC = StreamCodec.of((buf, unit) -> { }, buf -> INSTANCE);
}
