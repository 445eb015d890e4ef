// Stand-in: a brain; no AI runs, so it holds no memories.
package net.minecraft.world.entity.ai;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.memory.MemoryModuleType;

public class Brain<E extends LivingEntity> {
    public <U> long getTimeUntilExpiry(MemoryModuleType<U> type) { return 0; }
}
