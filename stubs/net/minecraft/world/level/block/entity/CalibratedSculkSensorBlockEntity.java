// Stand-in: a calibrated sculk sensor.
package net.minecraft.world.level.block.entity;

public class CalibratedSculkSensorBlockEntity extends BlockEntity {
}
