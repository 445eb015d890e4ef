// Stand-in.
package net.minecraft.world.entity.animal.sniffer;
import net.minecraft.world.entity.ai.Brain;
public class Sniffer extends net.minecraft.world.entity.animal.Animal {
	/**
	 * A new, memoryless brain on each call.
	 */
	public Brain<Sniffer> getBrain() { return new Brain<>(); }
}
