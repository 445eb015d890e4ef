// Stand-in: a few item types.
package net.minecraft.world.item;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;

public final class Items {
    public static final Item SHEARS = register("shears"), BOOK = register("book"), COAL = register("coal"), DIAMOND = register("diamond");
    private static Item register(String name) { return Registry.register(BuiltInRegistries.ITEM, Identifier.withDefaultNamespace(name), new Item()); }
}
