// Stand-in for Minecraft's Random, on java.util.Random.
package net.minecraft;

public class class_5819 extends java.util.Random {
	public float method_43057() { return nextFloat(); }
	public int method_39332(int min, int max) { return min + nextInt(max - min + 1); }
}
