// Stand-in.
package net.minecraft.world.item;
public class Items {
	public static final Item SHEARS = net.minecraft.core.Registry.register(net.minecraft.core.registries.BuiltInRegistries.ITEM, net.minecraft.resources.Identifier.withDefaultNamespace("shears"), new Item());
}
