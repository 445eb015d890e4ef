// Stand-in: a hopper.
package net.minecraft.world.level.block.entity;

public class HopperBlockEntity extends BaseContainerBlockEntity {
    public HopperBlockEntity() { super(5); }
}
