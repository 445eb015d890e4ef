// Stand-in: a pool's entries and conditions.
package net.minecraft.world.level.storage.loot;

import java.util.List;
import net.minecraft.world.level.storage.loot.entries.LootPoolEntryContainer;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;

public class LootPool {
    private final List<LootPoolEntryContainer> entries;
    private final List<LootItemCondition> conditions;
    public LootPool(List<LootPoolEntryContainer> entries, List<LootItemCondition> conditions) { this.entries = entries; this.conditions = conditions; }
}
