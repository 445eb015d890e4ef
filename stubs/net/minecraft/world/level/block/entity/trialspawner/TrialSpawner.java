// Stand-in: a trial spawner's logic.
package net.minecraft.world.level.block.entity.trialspawner;

public class TrialSpawner {
    private final TrialSpawnerStateData stateData = new TrialSpawnerStateData();
    public TrialSpawnerStateData getStateData() { return stateData; }
}
