// Stand-in.
package net.minecraft.world.effect;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.*;
public record MobEffectInstance(MobEffect effect, int duration, int amplifier, boolean isVisible) {
	private static final StreamCodec<RegistryFriendlyByteBuf, MobEffect> EFFECT = ByteBufCodecs.registry(net.minecraft.core.registries.Registries.MOB_EFFECT);
	public static final StreamCodec<RegistryFriendlyByteBuf, MobEffectInstance> STREAM_CODEC = StreamCodec.of((buf, effect) -> {
		EFFECT.encode(buf, effect.effect);
		ByteBufCodecs.VAR_INT.encode(buf, effect.amplifier);
		ByteBufCodecs.VAR_INT.encode(buf, effect.duration);
		// Writes ambient and hidden effect as false; real instances keep particle and icon flags
		// apart.
		buf.writeBoolean(false).writeBoolean(effect.isVisible).writeBoolean(effect.isVisible).writeBoolean(false);
	}, buf -> {
		MobEffect effect = EFFECT.decode(buf);
		int amplifier = ByteBufCodecs.VAR_INT.decode(buf), duration = ByteBufCodecs.VAR_INT.decode(buf);
		boolean visible = buf.skipBytes(1).readBoolean();
		buf.skipBytes(2);
		return new MobEffectInstance(effect, duration, amplifier, visible);
	});
}
