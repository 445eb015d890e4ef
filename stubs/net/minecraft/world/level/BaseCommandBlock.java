// Stand-in.
package net.minecraft.world.level;
public class BaseCommandBlock {
	private String command = "";
	public String getCommand() { return command; }
	public void setCommand(String command) { this.command = command; }
}
