// Stand-in.
package net.minecraft.world.level.block;
public class AbstractCauldronBlock extends Block {
	public AbstractCauldronBlock() { super(false); }
}
