// Stand-in.
package net.minecraft.world.level.block.entity.trialspawner;
public class TrialSpawnerStateData {
	private long cooldownEndsAt;
}
