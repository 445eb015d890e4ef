// Stand-in.
package net.minecraft.world.level.block.entity;
import net.minecraft.world.item.ItemStack;
public class JukeboxBlockEntity extends BlockEntity {
	private ItemStack item = ItemStack.EMPTY;
	public ItemStack getTheItem() { return item; }
	public void setTheItem(ItemStack item) { this.item = item; }
}
