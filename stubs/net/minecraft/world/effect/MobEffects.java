// Stand-in: a few status effects.
package net.minecraft.world.effect;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;

public final class MobEffects {
    public static final MobEffect SPEED = register("speed"), INVISIBILITY = register("invisibility");
    private static MobEffect register(String name) { return Registry.register(BuiltInRegistries.MOB_EFFECT, Identifier.withDefaultNamespace(name), new MobEffect()); }
}
