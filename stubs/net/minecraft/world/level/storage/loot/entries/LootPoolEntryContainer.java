// Stand-in.
package net.minecraft.world.level.storage.loot.entries;
/**
 * Concrete; conditions only.
 */
public record LootPoolEntryContainer(java.util.List<net.minecraft.world.level.storage.loot.predicates.LootItemCondition> conditions) {
}
