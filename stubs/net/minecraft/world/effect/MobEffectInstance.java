// Stand-in: an active status effect.
package net.minecraft.world.effect;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.*;

public record MobEffectInstance(MobEffect effect, int duration, int amplifier, boolean ambient, boolean isVisible) {
    private static final StreamCodec<RegistryFriendlyByteBuf, MobEffect> EFFECT = ByteBufCodecs.registry(Registries.MOB_EFFECT);
    // Effect, amplifier, duration, ambient, particles, icon, no hidden effect.
    public static final StreamCodec<RegistryFriendlyByteBuf, MobEffectInstance> STREAM_CODEC = StreamCodec.of((buf, effect) -> {
        EFFECT.encode(buf, effect.effect);
        ByteBufCodecs.VAR_INT.encode(buf, effect.amplifier);
        ByteBufCodecs.VAR_INT.encode(buf, effect.duration);
        buf.writeBoolean(effect.ambient).writeBoolean(effect.isVisible).writeBoolean(effect.isVisible).writeBoolean(false);
    }, buf -> {
        MobEffect effect = EFFECT.decode(buf);
        int amplifier = ByteBufCodecs.VAR_INT.decode(buf), duration = ByteBufCodecs.VAR_INT.decode(buf);
        MobEffectInstance instance = new MobEffectInstance(effect, duration, amplifier, buf.readBoolean(), buf.readBoolean());
        buf.skipBytes(2);
        return instance;
    });
}
