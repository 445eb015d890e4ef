// Stand-in: a loot table's pools.
package net.minecraft.world.level.storage.loot;

import java.util.List;

public class LootTable {
    private final List<LootPool> pools;
    public LootTable(List<LootPool> pools) { this.pools = pools; }
}
