// Stand-in.
package net.minecraft.util;
public class Mth {
	public static double square(double value) { return value * value; }
	public static int clamp(int value, int min, int max) { return Math.min(Math.max(value, min), max); }
}
