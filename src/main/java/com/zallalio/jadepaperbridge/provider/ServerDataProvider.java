package com.zallalio.jadepaperbridge.provider;

import com.zallalio.jadepaperbridge.accessor.Accessor;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.Identifier;

/**
 * Appends server-side data for a target to the tag sent to the Jade client.
 */
public interface ServerDataProvider<A extends Accessor> {

	void appendServerData(CompoundTag data, A accessor);

	Identifier uid();
}
