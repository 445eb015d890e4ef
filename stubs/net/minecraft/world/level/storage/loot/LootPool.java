// Stand-in.
package net.minecraft.world.level.storage.loot;
import java.util.List;
/**
 * Lacks rolls and functions.
 */
public record LootPool(List<net.minecraft.world.level.storage.loot.entries.LootPoolEntryContainer> entries, List<net.minecraft.world.level.storage.loot.predicates.LootItemCondition> conditions) {
}
