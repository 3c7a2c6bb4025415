// Stand-in for the dedicated server's start: runs each mod's main entrypoints, registers commands, runs console lines.
package host;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.brigadier.CommandDispatcher;

import java.io.*;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.*;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2561;

public class Server {
	public static List<JsonObject> mods() throws IOException {
		List<JsonObject> mods = new ArrayList<>();
		for (URL url : Collections.list(ClassLoader.getSystemResources("fabric.mod.json")))
			mods.add(read(url.openStream()));
		return mods;
	}

	static JsonObject read(InputStream in) throws IOException {
		try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
			return JsonParser.parseReader(reader).getAsJsonObject();
		}
	}

	public static CommandDispatcher<class_2168> start() throws Exception {
		for (JsonObject mod : mods()) {
			InputStream lang = ClassLoader.getSystemResourceAsStream("assets/" + mod.get("id").getAsString() + "/lang/en_us.json");
			if (lang != null)
				read(lang).entrySet().forEach(e -> class_2561.LANG.put(e.getKey(), e.getValue().getAsString()));
			// Each main entrypoint must be a plain class name string, whereas Fabric Loader also
			// accepts object entries with an adapter and value.
			for (JsonElement main : mod.getAsJsonObject("entrypoints").getAsJsonArray("main"))
				((ModInitializer) Class.forName(main.getAsString()).getConstructor().newInstance()).onInitialize();
		}
		CommandDispatcher<class_2168> dispatcher = new CommandDispatcher<>();
		// Each listener gets null for the registry access, unlike the real server, which supplies
		// one.
		for (CommandRegistrationCallback callback : CommandRegistrationCallback.EVENT.listeners)
			callback.register(dispatcher, null, class_2170.class_5364.DEDICATED);
		return dispatcher;
	}

	public static void main(String[] args) throws Exception {
		CommandDispatcher<class_2168> dispatcher = start();
		class_2168 console = new class_2168(4, System.out::println);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null; )
			try {
				dispatcher.execute(line, console);
			} catch (IllegalArgumentException e) {
				System.out.println(e.getMessage());
			}
	}
}
