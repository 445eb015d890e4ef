// Stand-in: a brain without memories.
package net.minecraft.world.entity.ai;
public class Brain<E extends net.minecraft.world.entity.LivingEntity> {
	public <U> long getTimeUntilExpiry(net.minecraft.world.entity.ai.memory.MemoryModuleType<U> type) { return 0; }
}
