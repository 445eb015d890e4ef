// Stand-in.
package net.minecraft.world.level.block.entity;
public class ComparatorBlockEntity extends BlockEntity {
	private int output;
	public int getOutputSignal() { return output; }
	public void setOutputSignal(int output) { this.output = output; }
}
