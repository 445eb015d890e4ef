// Stand-in.
package net.minecraft.world.item;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.*;
public class ItemStack {
	public static final ItemStack EMPTY = new ItemStack(null, 0);
	private static final StreamCodec<RegistryFriendlyByteBuf, Item> ITEM = ByteBufCodecs.registry(net.minecraft.core.registries.Registries.ITEM);
	public static final StreamCodec<RegistryFriendlyByteBuf, ItemStack> OPTIONAL_STREAM_CODEC = StreamCodec.of((buf, stack) -> {
		ByteBufCodecs.VAR_INT.encode(buf, stack.isEmpty() ? 0 : stack.count);
		if (stack.isEmpty()) return;
		ITEM.encode(buf, stack.item);
		// Writes the two zero VarInts of an empty component patch; decoding skips them.
		buf.writeShort(0);
	}, buf -> {
		int count = ByteBufCodecs.VAR_INT.decode(buf);
		ItemStack stack = count <= 0 ? EMPTY : new ItemStack(ITEM.decode(buf), count);
		buf.skipBytes(stack.isEmpty() ? 0 : 2);
		return stack;
	});
	private Item item;
	private int count;
	public ItemStack(Item item) { this(item, 1); }
	public ItemStack(Item item, int count) { this.item = item; this.count = count; }
	/**
	 * Only the item is compared; components are not modelled.
	 */
	public static boolean isSameItemSameComponents(ItemStack a, ItemStack b) { return a.item == b.item; }
	public Item getItem() { return item; }
	public int getCount() { return count; }
	public boolean isEmpty() { return item == null || count <= 0; }
	public void grow(int amount) { count += amount; }
	public ItemStack copy() { return new ItemStack(item, count); }
}
