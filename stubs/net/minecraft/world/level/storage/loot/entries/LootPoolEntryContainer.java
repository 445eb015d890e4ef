// Stand-in: a pool entry's conditions.
package net.minecraft.world.level.storage.loot.entries;

import java.util.List;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;

public class LootPoolEntryContainer {
    private final List<LootItemCondition> conditions;
    public LootPoolEntryContainer(List<LootItemCondition> conditions) { this.conditions = conditions; }
}
