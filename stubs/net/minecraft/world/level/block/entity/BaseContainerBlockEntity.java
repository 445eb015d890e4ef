// Stand-in.
package net.minecraft.world.level.block.entity;
import net.minecraft.network.chat.Component;
import net.minecraft.world.*;
import net.minecraft.world.item.ItemStack;
public abstract class BaseContainerBlockEntity extends BlockEntity implements Container, Nameable {
	public Component name;
	private ItemStack[] items;
	protected BaseContainerBlockEntity(int size) { java.util.Arrays.fill(items = new ItemStack[size], ItemStack.EMPTY); }
	public int getContainerSize() { return items.length; }
	public ItemStack getItem(int slot) { return items[slot]; }
	public void setItem(int slot, ItemStack stack) { items[slot] = stack; }
	public Component getCustomName() { return name; }
}
