// Stand-in for Bukkit's Player, shown on the console.
package org.bukkit.entity;

import org.bukkit.command.CommandSender;
import org.bukkit.scoreboard.Scoreboard;

public class Player implements CommandSender {
	String name;
	public boolean op;
	public Player(String name) {
		this.name = name;
	}
	public String getName() {
		return name;
	}
	public boolean hasPermission(String permission) {
		// Any permission name gets the op flag, unlike Bukkit's per-node check.
		return op;
	}
	public void sendMessage(String message) {
		System.out.println("[" + name + "] " + message);
	}
	public void kickPlayer(String reason) {
		sendMessage("kicked: " + reason);
	}
	public void setScoreboard(Scoreboard sb) {
		sendMessage("sidebar: " + sb.objective.displayName);
		sb.objective.scores.entrySet().stream().sorted((a, b) -> b.getValue() - a.getValue()).forEach(e -> sendMessage(e.getKey() + " " + e.getValue()));
	}
}
