// Stand-in: the unit value, sent as nothing.
package net.minecraft.util;

import io.netty.buffer.ByteBuf;
import net.minecraft.network.codec.StreamCodec;

public enum Unit {
    INSTANCE;
    public static final StreamCodec<ByteBuf, Unit> STREAM_CODEC = StreamCodec.of((buf, unit) -> { }, buf -> INSTANCE);
}
