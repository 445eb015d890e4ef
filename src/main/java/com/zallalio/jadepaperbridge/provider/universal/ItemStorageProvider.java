/*
 * Collects the non-empty stacks of the accessor's target when it is a container, merges equal
 * items into single stacks, and writes up to 54 of them as one group under the item storage uid.
 * Two shared instances serve block accessors and entity accessors. A target that still has a loot
 * table gets only a Loot flag, and furnaces are left out.
 */
package com.zallalio.jadepaperbridge.provider.universal;

import com.zallalio.jadepaperbridge.JadeIds;
import com.zallalio.jadepaperbridge.accessor.Accessor;
import com.zallalio.jadepaperbridge.accessor.BlockAccessor;
import com.zallalio.jadepaperbridge.accessor.EntityAccessor;
import com.zallalio.jadepaperbridge.provider.ServerDataProvider;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamEncoder;
import net.minecraft.resources.Identifier;
import net.minecraft.world.Container;
import net.minecraft.world.RandomizableContainer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.AbstractFurnaceBlockEntity;

/**
 * The items of a container block or entity, merged into one group.
 */
public final class ItemStorageProvider<A extends Accessor> implements ServerDataProvider<A> {

	public static final ItemStorageProvider<BlockAccessor> BLOCK = new ItemStorageProvider<>();
	public static final ItemStorageProvider<EntityAccessor> ENTITY = new ItemStorageProvider<>();

	private static final int MAX_ITEMS = 54;

	/**
	 * Writes the default group id, a VarInt 1, the stack list with its count, and then two false
	 * flags, to be decoded in that order.
	 */
	private static final StreamEncoder<RegistryFriendlyByteBuf, List<ItemStack>> STREAM_CODEC = (buf, items) -> {
		Identifier.STREAM_CODEC.encode(buf, JadeIds.UNIVERSAL_ITEM_STORAGE_DEFAULT);
		ByteBufCodecs.VAR_INT.encode(buf, 1);
		ItemStack.OPTIONAL_STREAM_CODEC.apply(ByteBufCodecs.list()).encode(buf, items);
		buf.writeBoolean(false);
		buf.writeBoolean(false);
	};

	private ItemStorageProvider() {
	}

	public void appendServerData(CompoundTag data, A accessor) {
		Object target = accessor.target();
		// A target that still holds a loot table reports only Loot true, and its slots are never
		// read.
		if (target instanceof RandomizableContainer randomizable && randomizable.getLootTable() != null) {
			data.putBoolean("Loot", true);
			return;
		}
		// Furnace block entities are excluded here; their slots are sent by the furnace provider
		// instead.
		if (!(target instanceof Container container) || target instanceof AbstractFurnaceBlockEntity) {
			return;
		}
		List<ItemStack> items = new ArrayList<>();
		for (int slot = 0; slot < container.getContainerSize(); slot++) {
			ItemStack stack = container.getItem(slot);
			if (stack.isEmpty()) continue;
			// The first stack of each kind is copied before it is added, so grow changes the copy
			// and never the container's own stack. Slots holding 10 and 5 of the same item with
			// the same components become one stack of 15.
			items.stream().filter(merged -> ItemStack.isSameItemSameComponents(merged, stack)).findFirst()
					.ifPresentOrElse(merged -> merged.grow(stack.getCount()), () -> items.add(stack.copy()));
		}
		if (items.isEmpty()) {
			return;
		}
		// SortItems is read from the accessor's incoming server data. When it is set, larger
		// counts come first, and List.sort is stable, so ties keep their slot order.
		if (accessor.serverData().getBooleanOr("SortItems", false)) {
			items.sort((a, b) -> Integer.compare(b.getCount(), a.getCount()));
		}
		// Only the first 54 merged stacks are sent, so sorting decides which of them survive.
		data.put(uid().toString(), accessor.encodeAsNbt(STREAM_CODEC, items.subList(0, Math.min(MAX_ITEMS, items.size()))));
	}

	public Identifier uid() {
		return JadeIds.UNIVERSAL_ITEM_STORAGE;
	}
}
