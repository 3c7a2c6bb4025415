// Stand-in for Minecraft's TrackedData: a key with its starting value.
package net.minecraft;

public class class_2940<T> {
	final T initial;

	public class_2940(T initial) { this.initial = initial; }
}
