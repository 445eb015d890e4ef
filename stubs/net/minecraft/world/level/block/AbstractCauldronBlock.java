// Stand-in: a cauldron.
package net.minecraft.world.level.block;

public class AbstractCauldronBlock extends Block {
    public AbstractCauldronBlock(Object... defaults) { super(false, defaults); }
}
