// Stand-in.
package net.minecraft.world.level.block;
import java.util.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.world.level.block.state.BlockState;
public class Block {
	private BlockState defaultState;
	public Block(boolean hasBlockEntity) { defaultState = new BlockState(this, hasBlockEntity, Map.of()); }
	public BlockState defaultBlockState() { return defaultState; }
	/**
	 * Always a key here; Minecraft gives none for some blocks, such as air.
	 */
	public Optional<ResourceKey<net.minecraft.world.level.storage.loot.LootTable>> getLootTable() {
		Identifier id = BuiltInRegistries.BLOCK.getKey(this);
		return Optional.of(ResourceKey.create(Registries.LOOT_TABLE, Identifier.fromNamespaceAndPath(id.namespace(), "blocks/" + id.path())));
	}
}
