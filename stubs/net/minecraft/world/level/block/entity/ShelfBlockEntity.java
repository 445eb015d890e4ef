// Stand-in: a shelf, one row of three.
package net.minecraft.world.level.block.entity;

public class ShelfBlockEntity extends BaseContainerBlockEntity {
    public ShelfBlockEntity() { super(3); }
}
