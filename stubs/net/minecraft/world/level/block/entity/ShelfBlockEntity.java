// Stand-in.
package net.minecraft.world.level.block.entity;
public class ShelfBlockEntity extends BaseContainerBlockEntity {
	public ShelfBlockEntity() { super(3); }
}
