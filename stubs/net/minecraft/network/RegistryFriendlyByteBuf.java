// Stand-in.
package net.minecraft.network;
import io.netty.buffer.*;
import net.minecraft.core.RegistryAccess;
public class RegistryFriendlyByteBuf extends WrappedByteBuf {
	private RegistryAccess registryAccess;
	public RegistryFriendlyByteBuf(ByteBuf source, RegistryAccess registryAccess) {
		super(source);
		this.registryAccess = registryAccess;
	}
	public RegistryAccess registryAccess() { return registryAccess; }
}
