// Stand-in for Bukkit and a Minecraft server with its console.
package org.bukkit;

import java.io.File;
import java.util.*;

import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scoreboard.ScoreboardManager;
import org.yaml.snakeyaml.Yaml;

public class Bukkit {
	public static JavaPlugin plugin;
	static List<Listener> listeners;
	static Map<String, Command> commands;
	static Map<String, Player> players;
	public static CommandSender getConsoleSender() {
		return System.out::println;
	}
	public static PluginManager getPluginManager() {
		// The plugin argument is ignored and the listener is only appended, whereas Bukkit ties
		// handlers to their plugin.
		return (listener, plugin) -> listeners.add(listener);
	}
	public static Command getPluginCommand(String name) {
		return commands.get(name);
	}
	public static ScoreboardManager getScoreboardManager() {
		// A fresh manager comes on each call, unlike Bukkit, which returns one shared manager.
		return new ScoreboardManager();
	}
	public interface PluginManager {
		void registerEvents(Listener listener, JavaPlugin plugin);
	}
	public static void load(File plugins) throws Exception {
		Map<String, Object> yml = new Yaml().load(Bukkit.class.getResourceAsStream("/plugin.yml"));
		listeners = new ArrayList<>();
		commands = new HashMap<>();
		players = new HashMap<>();
		for (Object name : ((Map<?, ?>) yml.get("commands")).keySet()) commands.put((String) name, new Command());
		plugin = (JavaPlugin) Class.forName((String) yml.get("main")).getDeclaredConstructor().newInstance();
		plugin.dataFolder = new File(plugins, (String) yml.get("name"));
		plugin.onLoad();
		plugin.onEnable();
	}
	public static void run(String line) throws Exception {
		String[] words = line.split(" ");
		if (words[0].equals("op")) {
			player(words[1]).op = true;
		} else if (words[0].equals("join")) {
			PlayerJoinEvent event = new PlayerJoinEvent(player(words[1]));
			for (Listener listener : listeners) for (var method : listener.getClass().getMethods())
				if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) method.invoke(listener, event);
		} else {
			String label = words[1].substring(1);
			Command cmd = commands.get(label);
			// The executor's boolean result is ignored, whereas Bukkit sends the usage message
			// when it is false.
			cmd.executor.onCommand(words[0].equals("console") ? getConsoleSender() : player(words[0]), cmd, label, Arrays.copyOfRange(words, 2, words.length));
		}
	}
	static Player player(String name) {
		return players.computeIfAbsent(name, Player::new);
	}
	public static void main(String[] args) throws Exception {
		load(new File("plugins"));
		Scanner in = new Scanner(System.in);
		for (String line; in.hasNextLine() && !(line = in.nextLine()).equals("stop");) run(line);
		plugin.onDisable();
	}
}
