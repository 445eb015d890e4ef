// Stand-in.
package net.minecraft.world.level.block.entity;
import net.minecraft.world.level.block.entity.trialspawner.*;
public class TrialSpawnerBlockEntity extends BlockEntity {
	public TrialSpawnerState state = TrialSpawnerState.INACTIVE;
	private TrialSpawner trialSpawner = new TrialSpawner();
	public TrialSpawner getTrialSpawner() { return trialSpawner; }
	/**
	 * Minecraft reads this from the block state instead.
	 */
	public TrialSpawnerState getState() { return state; }
}
