// Stand-in.
package net.minecraft.server;
import java.util.*;
import net.minecraft.core.HolderLookup;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.storage.loot.LootTable;
public class ReloadableServerRegistries {
	public static class Holder implements HolderLookup.Provider {
		public final Map<ResourceKey<LootTable>, LootTable> lootTables = new HashMap<>();
		public HolderLookup.Provider lookup() { return this; }
		/**
		 * Only loot tables are found; any other key gives empty.
		 */
		public <T> Optional<net.minecraft.core.Holder.Reference<T>> get(ResourceKey<T> key) { return Optional.ofNullable((T) lootTables.get(key)).map(net.minecraft.core.Holder.Reference::new); }
	}
}
