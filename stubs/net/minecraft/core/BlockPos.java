// Stand-in for Minecraft's BlockPos: integer block coordinates.
package net.minecraft.core;

public class BlockPos {
	protected int x;
	protected int y;
	protected int z;
	public BlockPos(int x, int y, int z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}
	public static BlockPos containing(double x, double y, double z) { return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z)); }
	public int getX() { return x; }
	public int getY() { return y; }
	public int getZ() { return z; }
	/**
	 * Always copies, whereas Minecraft's BlockPos returns itself and only MutableBlockPos copies.
	 */
	public BlockPos immutable() { return new BlockPos(x, y, z); }
	public double distSqr(BlockPos other) {
		double dx = x - other.x, dy = y - other.y, dz = z - other.z;
		return dx * dx + dy * dy + dz * dz;
	}
	@Override
	public boolean equals(Object o) { return o instanceof BlockPos p && p.x == x && p.y == y && p.z == z; }
	@Override
	public int hashCode() { return (y + z * 31) * 31 + x; }
	public static class MutableBlockPos extends BlockPos {
		public MutableBlockPos() { super(0, 0, 0); }
		public MutableBlockPos set(int x, int y, int z) {
			this.x = x;
			this.y = y;
			this.z = z;
			return this;
		}
	}
}
