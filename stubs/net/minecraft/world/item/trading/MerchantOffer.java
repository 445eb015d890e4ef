// Stand-in: a trade and its uses.
package net.minecraft.world.item.trading;

public class MerchantOffer {
    private int uses;
    public int getUses() { return uses; }
    public void increaseUses() { uses++; }
}
