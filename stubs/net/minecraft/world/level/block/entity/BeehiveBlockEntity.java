// Stand-in.
package net.minecraft.world.level.block.entity;
public class BeehiveBlockEntity extends BlockEntity {
	public int occupants;
	public int getOccupantCount() { return occupants; }
	public boolean isFull() { return occupants == 3; }
}
