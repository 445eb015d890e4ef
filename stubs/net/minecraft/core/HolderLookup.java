// Stand-in: lookups of values by key.
package net.minecraft.core;

import java.util.Optional;
import net.minecraft.resources.ResourceKey;

public interface HolderLookup {
    interface Provider {
        <T> Optional<Holder.Reference<T>> get(ResourceKey<T> key);
    }
}
