// Stand-in: a chest.
package net.minecraft.world.level.block.entity;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.RandomizableContainer;
import net.minecraft.world.level.storage.loot.LootTable;

public class ChestBlockEntity extends BaseContainerBlockEntity implements RandomizableContainer {
    private ResourceKey<LootTable> lootTable;
    public ChestBlockEntity() { super(27); }
    public ResourceKey<LootTable> getLootTable() { return lootTable; }
    public void setLootTable(ResourceKey<LootTable> lootTable) { this.lootTable = lootTable; }
}
