// Stand-in: a block type; property, value pairs make its default state.
package net.minecraft.world.level.block;

import java.util.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.loot.LootTable;

public class Block {
    private final BlockState defaultState;
    public Block(boolean hasBlockEntity, Object... defaults) {
        Map<net.minecraft.world.level.block.state.properties.Property<?>, Comparable<?>> values = new HashMap<>();
        for (int i = 0; i < defaults.length; i += 2) values.put((net.minecraft.world.level.block.state.properties.Property<?>) defaults[i], (Comparable<?>) defaults[i + 1]);
        defaultState = new BlockState(this, hasBlockEntity, values);
    }
    public BlockState defaultBlockState() { return defaultState; }
    public Optional<ResourceKey<LootTable>> getLootTable() {
        Identifier id = BuiltInRegistries.BLOCK.getKey(this);
        return Optional.of(ResourceKey.create(Registries.LOOT_TABLE, Identifier.fromNamespaceAndPath(id.namespace(), "blocks/" + id.path())));
    }
}
