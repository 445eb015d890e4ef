// Stand-in: trial spawner states.
package net.minecraft.world.level.block.entity.trialspawner;

public enum TrialSpawnerState {
    INACTIVE, COOLDOWN
}
