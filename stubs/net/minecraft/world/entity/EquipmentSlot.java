// Stand-in.
package net.minecraft.world.entity;
public enum EquipmentSlot {
	MAINHAND, HEAD, BODY;
	public static final EquipmentSlot[] VALUES = values();
	public boolean isArmor() { return this != MAINHAND; }
}
