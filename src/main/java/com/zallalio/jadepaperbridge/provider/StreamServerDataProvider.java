/*
 * Turns a provider into a value plus its encoder: the default appendServerData calls streamData,
 * encodes a non-null result through the accessor, and stores it under the uid's string form.
 */
package com.zallalio.jadepaperbridge.provider;

import com.zallalio.jadepaperbridge.accessor.Accessor;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamEncoder;

import org.jspecify.annotations.Nullable;

/**
 * A provider whose value is encoded with its codec and stored under its uid.
 */
public interface StreamServerDataProvider<A extends Accessor, D> extends ServerDataProvider<A> {

	/**
	 * A null from streamData writes nothing, so the key is absent rather than empty.
	 */
	default void appendServerData(CompoundTag data, A accessor) {
		D value = streamData(accessor);
		if (value != null) {
			data.put(uid().toString(), accessor.encodeAsNbt(streamCodec(), value));
		}
	}

	@Nullable D streamData(A accessor);

	StreamEncoder<? super RegistryFriendlyByteBuf, D> streamCodec();
}
