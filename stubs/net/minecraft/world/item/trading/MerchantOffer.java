// Stand-in.
package net.minecraft.world.item.trading;
public class MerchantOffer {
	private int uses;
	public int getUses() { return uses; }
}
