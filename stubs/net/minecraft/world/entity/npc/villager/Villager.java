// Stand-in.
package net.minecraft.world.entity.npc.villager;
import java.util.*;
import net.minecraft.world.item.trading.MerchantOffer;
public class Villager extends net.minecraft.world.entity.AgeableMob {
	public int numberOfRestocksToday;
	private long lastRestockGameTime;
	private List<MerchantOffer> offers = new ArrayList<>();
	public List<MerchantOffer> getOffers() { return offers; }
}
