// Stand-in.
package net.minecraft.world.level.block.entity;
public class BrewingStandBlockEntity extends BaseContainerBlockEntity {
	private int brewTime, fuel;
	public BrewingStandBlockEntity() { super(5); }
}
