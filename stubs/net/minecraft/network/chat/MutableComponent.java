// Stand-in for Minecraft's MutableComponent: a styled text whose translation comes from assets/<namespace>/lang/en_us.json.
package net.minecraft.network.chat;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.util.*;
import net.minecraft.ChatFormatting;

public class MutableComponent implements Component {
	private static final Map<String, Map<String, String>> LANGUAGES = new HashMap<>();
	private final String text;
	private final String key;
	private ChatFormatting style;
	MutableComponent(String text, String key) {
		this.text = text;
		this.key = key;
	}
	public MutableComponent withStyle(ChatFormatting style) {
		this.style = style;
		return this;
	}
	@Override
	public String getString() {
		if (key == null) return text;
		// The lang file comes from the key's second dot-separated part, so "item.foo.bar" reads
		// assets/foo only, where Minecraft merges every namespace's file.
		String[] parts = key.split("\\.");
		String namespace = parts.length > 1 ? parts[1] : "minecraft";
		return LANGUAGES.computeIfAbsent(namespace, MutableComponent::load).getOrDefault(key, key);
	}
	private static Map<String, String> load(String namespace) {
		try (InputStream in = MutableComponent.class.getResourceAsStream("/assets/" + namespace + "/lang/en_us.json")) {
			if (in == null) return Map.of();
			return new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), new TypeToken<Map<String, String>>() {}.getType());
		} catch (java.io.IOException e) { throw new java.io.UncheckedIOException(e); }
	}
	@Override
	public String toString() { return getString(); }
}
