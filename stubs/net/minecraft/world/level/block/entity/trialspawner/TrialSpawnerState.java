// Stand-in.
package net.minecraft.world.level.block.entity.trialspawner;
public enum TrialSpawnerState {
	INACTIVE, COOLDOWN
}
