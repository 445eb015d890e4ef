// Stand-in.
package net.minecraft.core;
public interface HolderLookup {
	interface Provider {
		<T> java.util.Optional<Holder.Reference<T>> get(net.minecraft.resources.ResourceKey<T> key);
	}
}
