// Part of the stand-in for the game server.
package org.bukkit.plugin;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** What plugin.yml says of a plugin. */
public class PluginDescriptionFile {
	private final Map<String, Object> yml;

	public PluginDescriptionFile(Map<String, Object> yml) {
		this.yml = yml;
	}

	public Object get(String key) {
		return yml.get(key);
	}

	public String getName() {
		// Missing name reads "null"; Bukkit rejects such files.
		return String.valueOf(yml.get("name"));
	}

	public String getVersion() {
		return String.valueOf(yml.get("version"));
	}

	/** From author, then authors. */
	public List<String> getAuthors() {
		List<String> authors = new ArrayList<String>();
		if (yml.get("author") != null) authors.add(yml.get("author").toString());
		if (yml.get("authors") instanceof List) {
			for (Object author : (List<?>) yml.get("authors")) authors.add(author.toString());
		}
		return authors;
	}
}
