// Stand-in: an item stack, without components.
package net.minecraft.world.item;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.*;

public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(null, 0);
    private static final StreamCodec<RegistryFriendlyByteBuf, Item> ITEM = ByteBufCodecs.registry(Registries.ITEM);
    // Count, item, and an empty component patch (0 added, 0 removed).
    public static final StreamCodec<RegistryFriendlyByteBuf, ItemStack> OPTIONAL_STREAM_CODEC = StreamCodec.of((buf, stack) -> {
        ByteBufCodecs.VAR_INT.encode(buf, stack.isEmpty() ? 0 : stack.count);
        if (!stack.isEmpty()) ITEM.encode(buf, stack.item);
        if (!stack.isEmpty()) buf.writeByte(0).writeByte(0);
    }, buf -> {
        int count = ByteBufCodecs.VAR_INT.decode(buf);
        if (count <= 0) return EMPTY;
        ItemStack stack = new ItemStack(ITEM.decode(buf), count);
        if (buf.readShort() != 0) throw new IllegalArgumentException("Components are not supported");
        return stack;
    });
    private final Item item;
    private int count;
    public ItemStack(Item item) { this(item, 1); }
    public ItemStack(Item item, int count) { this.item = item; this.count = count; }
    public static boolean isSameItemSameComponents(ItemStack a, ItemStack b) { return a.item == b.item; }
    public Item getItem() { return item; }
    public int getCount() { return count; }
    public boolean isEmpty() { return item == null || count <= 0; }
    public void grow(int amount) { count += amount; }
    public ItemStack copy() { return new ItemStack(item, count); }
}
