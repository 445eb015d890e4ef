// Stand-in.
package net.minecraft.world.entity;
public class Mob extends LivingEntity {
	public net.minecraft.world.item.ItemStack getBodyArmorItem() { return getItemBySlot(EquipmentSlot.BODY); }
}
