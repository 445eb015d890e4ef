// Stand-in.
package net.minecraft.world.entity;
import java.util.*;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.item.ItemStack;
public class LivingEntity extends Entity {
	private List<MobEffectInstance> effects = new ArrayList<>();
	private Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
	private float absorption;
	/**
	 * Accepts adds here; Minecraft returns map values, which reject adds.
	 */
	public Collection<MobEffectInstance> getActiveEffects() { return effects; }
	public float getAbsorptionAmount() { return absorption; }
	public ItemStack getItemBySlot(EquipmentSlot slot) { return equipment.getOrDefault(slot, ItemStack.EMPTY); }
	public boolean hasItemInSlot(EquipmentSlot slot) { return !getItemBySlot(slot).isEmpty(); }
	public boolean isBaby() { return false; }
}
