// Stand-in.
package net.minecraft.world.level.block.entity.trialspawner;
public class TrialSpawner {
	private TrialSpawnerStateData stateData = new TrialSpawnerStateData();
	public TrialSpawnerStateData getStateData() { return stateData; }
}
