// Stand-in: a chest minecart.
package net.minecraft.world.entity.vehicle.minecart;

import java.util.Arrays;
import net.minecraft.world.Container;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;

public class MinecartChest extends Entity implements Container {
    private final ItemStack[] items = new ItemStack[27];
    public int getContainerSize() { return items.length; }
    public ItemStack getItem(int slot) { return items[slot] == null ? ItemStack.EMPTY : items[slot]; }
    public void setItem(int slot, ItemStack stack) { items[slot] = stack; }
}
