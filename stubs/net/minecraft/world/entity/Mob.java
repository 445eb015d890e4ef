// Stand-in: a mob.
package net.minecraft.world.entity;

import net.minecraft.world.item.ItemStack;

public class Mob extends LivingEntity {
    public ItemStack getBodyArmorItem() { return getItemBySlot(EquipmentSlot.BODY); }
}
