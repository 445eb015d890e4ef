// Stand-in: the loot tables that reload.
package net.minecraft.server;

import java.util.*;
import net.minecraft.core.HolderLookup;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.storage.loot.LootTable;

public class ReloadableServerRegistries {
    public static class Holder {
        public final Map<ResourceKey<LootTable>, LootTable> lootTables = new HashMap<>();
        public HolderLookup.Provider lookup() {
            return new HolderLookup.Provider() {
                @SuppressWarnings("unchecked")
                public <T> Optional<net.minecraft.core.Holder.Reference<T>> get(ResourceKey<T> key) {
                    return Optional.ofNullable((T) lootTables.get(key)).map(net.minecraft.core.Holder.Reference::new);
                }
            };
        }
    }
}
