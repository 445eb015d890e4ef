// Stand-in.
package net.minecraft.core.registries;
import net.minecraft.core.Registry;
public class BuiltInRegistries {
	public static final Registry<net.minecraft.world.level.block.Block> BLOCK = new Registry<>(Registries.BLOCK);
	public static final Registry<net.minecraft.world.item.Item> ITEM = new Registry<>(Registries.ITEM);
	public static final Registry<net.minecraft.world.level.material.Fluid> FLUID = new Registry<>(Registries.FLUID);
	public static final Registry<net.minecraft.world.effect.MobEffect> MOB_EFFECT = new Registry<>(Registries.MOB_EFFECT);
}
