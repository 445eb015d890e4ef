// Stand-in.
package net.minecraft.world.level.block.entity;
public class ChiseledBookShelfBlockEntity extends BaseContainerBlockEntity {
	public ChiseledBookShelfBlockEntity() { super(6); }
}
