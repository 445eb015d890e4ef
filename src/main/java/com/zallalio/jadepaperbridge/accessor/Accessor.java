package com.zallalio.jadepaperbridge.accessor;

import io.netty.buffer.Unpooled;

import net.minecraft.nbt.ByteArrayTag;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamEncoder;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;

import org.jspecify.annotations.Nullable;

/**
 * The object server data providers receive.
 */
public interface Accessor {

    /** The server level / player / NBT buffer this accessor was built from. */
    ServerLevel level();

    ServerPlayer player();

    CompoundTag serverData();

    /** Whether the client asked for the detailed tooltip. */
    boolean showDetails();

    /** The actual minecraft block entity / entity. */
    @Nullable Object target();

    /**
     * Encodes a value using the codec and wraps the raw bytes in a {@link ByteArrayTag},
     * so the client can decode it again with the same codec.
     */
    default <D> Tag encodeAsNbt(StreamEncoder<? super RegistryFriendlyByteBuf, D> codec, D data) {
        RegistryFriendlyByteBuf encodingBuffer = new RegistryFriendlyByteBuf(Unpooled.buffer(), this.level().registryAccess());
        try {
            codec.encode(encodingBuffer, data);
            byte[] bytes = new byte[encodingBuffer.readableBytes()];
            encodingBuffer.readBytes(bytes);
            return new ByteArrayTag(bytes);
        } finally {
            encodingBuffer.release();
        }
    }
}
