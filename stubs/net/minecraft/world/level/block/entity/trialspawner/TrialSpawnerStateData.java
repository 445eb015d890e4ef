// Stand-in: a trial spawner's data.
package net.minecraft.world.level.block.entity.trialspawner;

public class TrialSpawnerStateData {
    private long cooldownEndsAt;
}
