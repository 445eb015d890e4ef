// Stand-in.
package net.minecraft.world.level.block.entity;
import net.minecraft.world.level.BaseCommandBlock;
public class CommandBlockEntity extends BlockEntity {
	private BaseCommandBlock commandBlock = new BaseCommandBlock();
	public BaseCommandBlock getCommandBlock() { return commandBlock; }
}
