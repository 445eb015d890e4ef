/*
 * Reports a cauldron's fluid by writing a hand-built payload under the fluid storage uid,
 * implementing appendServerData directly because the unit depends on the player. The method picks
 * the fluid and amounts from the block and its level, and View's encoder lays them out field by
 * field. Blocks other than the three cauldron kinds write nothing.
 */
package com.zallalio.jadepaperbridge.provider.universal;

import com.zallalio.jadepaperbridge.JadeIds;
import com.zallalio.jadepaperbridge.accessor.BlockAccessor;
import com.zallalio.jadepaperbridge.provider.ServerDataProvider;

import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamEncoder;
import net.minecraft.resources.Identifier;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.Fluids;

/**
 * The fluid in a cauldron, in the bucket unit of the client's platform.
 */
public final class FluidStorageProvider implements ServerDataProvider<BlockAccessor> {

	public static final FluidStorageProvider INSTANCE = new FluidStorageProvider();

	private record View(Fluid fluid, long amount, long capacity) {
		/**
		 * Writes in order the default group id, a VarInt 1, another VarInt 1, the fluid's registry
		 * id, the amount, an empty component patch, the capacity and two false flags. The reader
		 * decodes by position, so this order must not change.
		 */
		private static final StreamEncoder<RegistryFriendlyByteBuf, View> STREAM_CODEC = (buf, view) -> {
			Identifier.STREAM_CODEC.encode(buf, JadeIds.UNIVERSAL_FLUID_STORAGE_DEFAULT);
			ByteBufCodecs.VAR_INT.encode(buf, 1);
			ByteBufCodecs.VAR_INT.encode(buf, 1);
			ByteBufCodecs.registry(Registries.FLUID).encode(buf, view.fluid);
			ByteBufCodecs.LONG.encode(buf, view.amount);
			buf.writeByte(0).writeByte(0); // empty component patch
			ByteBufCodecs.LONG.encode(buf, view.capacity);
			buf.writeBoolean(false);
			buf.writeBoolean(false);
		};
	}

	private FluidStorageProvider() {
	}

	public void appendServerData(CompoundTag data, BlockAccessor accessor) {
		// A client whose brand is fabric gets 81000 units per bucket; any other brand, including a
		// null one, gets 1000.
		long bucket = "fabric".equals(accessor.player().getBukkitEntity().getClientBrandName()) ? 81000 : 1000;
		Block block = accessor.block();
		View view;
		if (block == Blocks.WATER_CAULDRON) {
			// The cauldron level counts thirds from 1 to 3. At level 2 with 1000 per bucket the
			// amount is 2000 / 3 = 666, rounded down by long division; multiplying before dividing
			// keeps the 81000 case exact at 54000.
			view = new View(Fluids.WATER, bucket * accessor.blockState().getValue(BlockStateProperties.LEVEL_CAULDRON) / 3, bucket);
		} else if (block == Blocks.LAVA_CAULDRON) {
			// A lava cauldron always reports one full bucket.
			view = new View(Fluids.LAVA, bucket, bucket);
		} else if (block == Blocks.CAULDRON) {
			// An empty cauldron reports the EMPTY fluid with amount 0 but still a full bucket of
			// capacity.
			view = new View(Fluids.EMPTY, 0, bucket);
		} else {
			return;
		}
		data.put(uid().toString(), accessor.encodeAsNbt(View.STREAM_CODEC, view));
	}

	public Identifier uid() {
		return JadeIds.UNIVERSAL_FLUID_STORAGE;
	}
}
