// Stand-in: a kind of memory.
package net.minecraft.world.entity.ai.memory;

import net.minecraft.util.Unit;

public class MemoryModuleType<U> {
    public static final MemoryModuleType<Unit> SNIFF_COOLDOWN = new MemoryModuleType<>();
}
