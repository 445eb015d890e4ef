// Stand-in.
package net.minecraft.core;
public class RegistryAccess {
	/**
	 * An unknown key gives null here, whereas the game throws.
	 */
	public <E> Registry<E> lookupOrThrow(net.minecraft.resources.ResourceKey<? extends Registry<? extends E>> key) { return (Registry<E>) Registry.ALL.get(key); }
}
