// Stand-in: a status effect type.
package net.minecraft.world.effect;

public class MobEffect {
}
