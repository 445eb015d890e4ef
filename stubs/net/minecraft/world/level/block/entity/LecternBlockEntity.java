// Stand-in.
package net.minecraft.world.level.block.entity;
import net.minecraft.world.item.ItemStack;
public class LecternBlockEntity extends BlockEntity {
	private ItemStack book = ItemStack.EMPTY;
	public ItemStack getBook() { return book; }
}
