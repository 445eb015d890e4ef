// Stand-in.
package net.minecraft.world.phys;
import net.minecraft.core.*;
import net.minecraft.network.codec.*;
/**
 * Unlike the real class, it has no miss flag or getType.
 */
public record BlockHitResult(Vec3 getLocation, Direction getDirection, BlockPos getBlockPos, boolean isInside, boolean isWorldBorderHit) {
	public static final StreamCodec<io.netty.buffer.ByteBuf, BlockHitResult> STREAM_CODEC = StreamCodec.of((buf, hit) -> {
		BlockPos pos = hit.getBlockPos;
		buf.writeLong(pos.asLong());
		ByteBufCodecs.VAR_INT.encode(buf, hit.getDirection.ordinal());
		buf.writeFloat((float) (hit.getLocation.x() - pos.getX()));
		buf.writeFloat((float) (hit.getLocation.y() - pos.getY()));
		buf.writeFloat((float) (hit.getLocation.z() - pos.getZ()));
		buf.writeBoolean(hit.isInside).writeBoolean(hit.isWorldBorderHit);
	}, buf -> {
		BlockPos pos = BlockPos.of(buf.readLong());
		Direction direction = Direction.values()[ByteBufCodecs.VAR_INT.decode(buf)];
		Vec3 location = new Vec3(pos.getX() + buf.readFloat(), pos.getY() + buf.readFloat(), pos.getZ() + buf.readFloat());
		return new BlockHitResult(location, direction, pos, buf.readBoolean(), buf.readBoolean());
	});
}
