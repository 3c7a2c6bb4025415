// Stand-in for Minecraft's ServerCommandSource: a permission level and where its messages go.
package net.minecraft;

import java.util.function.Consumer;
import java.util.function.Supplier;

public class class_2168 {
	private final int level;
	private final Consumer<String> output;

	public class_2168(int level, Consumer<String> output) { this.level = level; this.output = output; }

	public boolean method_9259(int level) { return this.level >= level; }
	/**
	 * broadcastToOps is ignored; Minecraft also tells operators.
	 */
	public void method_9226(Supplier<class_2561> feedback, boolean broadcastToOps) { output.accept(feedback.get().getString()); }
	public void method_9213(class_2561 message) { output.accept(message.getString()); }
}
