// Stand-in.
package net.minecraft.world.level.block.entity;
/**
 * Concrete here; Minecraft's class is abstract.
 */
public class AbstractFurnaceBlockEntity extends BaseContainerBlockEntity {
	private int cookingTimer, cookingTotalTime;
	public AbstractFurnaceBlockEntity() { super(3); }
}
