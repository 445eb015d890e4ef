// Stand-in.
package net.minecraft.world;
public interface Nameable {
	net.minecraft.network.chat.Component getCustomName();
}
