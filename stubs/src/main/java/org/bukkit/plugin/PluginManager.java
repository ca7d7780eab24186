// Bukkit stand-in (stubs/): not Bukkit's code.
// Also the host's part: loads and enables the plug-in from plugin.yml, hands it events and typed commands.
package org.bukkit.plugin;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class PluginManager {
	private final Map<String, JavaPlugin> plugins = new HashMap<String, JavaPlugin>();
	private final Map<String, JavaPlugin> commands = new HashMap<String, JavaPlugin>();
	private final List<Listener> listeners = new ArrayList<Listener>();

	public void registerEvents(Listener listener, JavaPlugin plugin) { listeners.add(listener); }
	public JavaPlugin getPlugin(String name) { return plugins.get(name); }

	public JavaPlugin loadPlugin(Server server, File pluginsFolder) throws Exception {
		Map<String, Object> description = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
		String name = (String) description.get("name");
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.init(name, server, new File(pluginsFolder, name));
		plugins.put(name, plugin);
		for (Object command : ((Map<?, ?>) description.get("commands")).keySet()) commands.put((String) command, plugin);
		plugin.onEnable();
		return plugin;
	}

	/**
	 * Handler exceptions propagate; Bukkit catches and logs them.
	 */
	public void callEvent(Object event) throws Exception {
		for (Listener listener : listeners) {
			for (Method m : listener.getClass().getMethods()) {
				if (m.isAnnotationPresent(EventHandler.class) && m.getParameterTypes()[0].isInstance(event)) m.invoke(listener, event);
			}
		}
	}

	public boolean dispatchCommand(CommandSender sender, String line) {
		String[] words = line.split(" ");
		JavaPlugin plugin = commands.get(words[0]);
		// Gives onCommand's result; Bukkit returns true whenever the command exists.
		return plugin != null && plugin.onCommand(sender, new Command(), words[0], Arrays.copyOfRange(words, 1, words.length));
	}
}
