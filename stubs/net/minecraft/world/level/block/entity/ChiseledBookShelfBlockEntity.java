// Stand-in: a bookshelf, two rows of three.
package net.minecraft.world.level.block.entity;

public class ChiseledBookShelfBlockEntity extends BaseContainerBlockEntity {
    public ChiseledBookShelfBlockEntity() { super(6); }
}
