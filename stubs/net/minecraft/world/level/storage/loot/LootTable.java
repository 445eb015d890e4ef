// Stand-in.
package net.minecraft.world.level.storage.loot;
/**
 * Holds only pools.
 */
public record LootTable(java.util.List<LootPool> pools) {
}
