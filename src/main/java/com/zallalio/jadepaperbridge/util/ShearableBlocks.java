/*
 * Scans every block in the built-in registry, resolves its loot table through the given lookup,
 * and keeps each block whose table has a pool or an entry guarded by a lone tool condition that
 * shears satisfy. The pool, condition and entry lists are private, so they are read through
 * Reflect handles fixed at class load.
 */
package com.zallalio.jadepaperbridge.util;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.Holder;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.storage.loot.LootPool;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.entries.LootPoolEntryContainer;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.minecraft.world.level.storage.loot.predicates.MatchTool;

/**
 * Finds the blocks whose loot tables drop something only when mined with shears.
 */
public final class ShearableBlocks {

	private static final Field TABLE_POOLS = Reflect.field(LootTable.class, "pools");
	private static final Field POOL_CONDITIONS = Reflect.field(LootPool.class, "conditions");
	private static final Field POOL_ENTRIES = Reflect.field(LootPool.class, "entries");
	private static final Field ENTRY_CONDITIONS = Reflect.field(LootPoolEntryContainer.class, "conditions");

	private ShearableBlocks() {
	}

	public static List<Block> collect(HolderLookup.Provider lookup) {
		ItemStack shears = new ItemStack(Items.SHEARS);
		List<Block> blocks = new ArrayList<>();
		for (Block block : BuiltInRegistries.BLOCK) {
			// A block with no loot table key, or whose key the lookup does not hold, is skipped.
			LootTable table = block.getLootTable().flatMap(lookup::get).map(Holder::value).orElse(null);
			if (table != null && isShearable(table, shears)) {
				blocks.add(block);
			}
		}
		return blocks;
	}

	@SuppressWarnings("unchecked")
	private static boolean isShearable(LootTable table, ItemStack shears) {
		// A pool's own conditions are checked first, then each of its entries; the first match
		// returns true without looking further.
		for (LootPool pool : (List<LootPool>) Reflect.get(TABLE_POOLS, table)) {
			if (needsShears((List<LootItemCondition>) Reflect.get(POOL_CONDITIONS, pool), shears)) return true;
			for (LootPoolEntryContainer entry : (List<LootPoolEntryContainer>) Reflect.get(POOL_ENTRIES, pool)) {
				if (needsShears((List<LootItemCondition>) Reflect.get(ENTRY_CONDITIONS, entry), shears)) return true;
			}
		}
		return false;
	}

	private static boolean needsShears(List<LootItemCondition> conditions, ItemStack shears) {
		// Only a list of exactly one MatchTool counts, so a tool check paired with any other
		// condition, or a MatchTool with no predicate, does not qualify. The predicate is tested
		// against a plain stack of shears with no components.
		return conditions.size() == 1 && conditions.get(0) instanceof MatchTool matchTool
				&& matchTool.predicate().filter(predicate -> predicate.test(shears)).isPresent();
	}
}
