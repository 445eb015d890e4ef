// Stand-in.
package net.minecraft.world.entity.ai.memory;
public class MemoryModuleType<U> {
	public static final MemoryModuleType<net.minecraft.util.Unit> SNIFF_COOLDOWN = new MemoryModuleType<>();
}
