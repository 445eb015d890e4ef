// Stand-in: a villager.
package net.minecraft.world.entity.npc.villager;

import java.util.*;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.item.trading.MerchantOffer;

public class Villager extends AgeableMob {
    public int numberOfRestocksToday;
    private long lastRestockGameTime;
    private final List<MerchantOffer> offers = new ArrayList<>();
    public List<MerchantOffer> getOffers() { return offers; }
}
