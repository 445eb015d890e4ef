// Stand-in.
package net.minecraft.world.level.block.entity;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.storage.loot.LootTable;
public class HopperBlockEntity extends BaseContainerBlockEntity implements net.minecraft.world.RandomizableContainer {
	private ResourceKey<LootTable> lootTable;
	public HopperBlockEntity() { super(5); }
	public ResourceKey<LootTable> getLootTable() { return lootTable; }
	public void setLootTable(ResourceKey<LootTable> lootTable) { this.lootTable = lootTable; }
}
