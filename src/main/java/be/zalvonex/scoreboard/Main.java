/*
 * Gives each joining player a sidebar scoreboard built from thirteen configured text lines, and
 * offers an "sb reload" command. At startup, onEnable fills in missing config keys from the
 * bundled defaults, then registers this class as the join listener and as the executor for "sb".
 * On each join, setScoreboard reads Line0 to Line12 and puts the player's name wherever [Joueur]
 * appears. It turns & colour codes into real colours, then shows the result: Line12 is the title
 * and the other lines become scored entries. The reload command works only for a player holding
 * permission "sb.rl".
 */
package be.zalvonex.scoreboard;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.ScoreboardManager;

public class Main extends JavaPlugin implements Listener, CommandExecutor {
	/**
	 * Put in front of every console and chat message this class sends; it is empty, so messages
	 * show with no prefix.
	 */
	public static String pr = "";
	public void onEnable() {
		loadConfig();
		Bukkit.getConsoleSender().sendMessage(pr + "Merci d'utiliser mon Plugin !");
		Bukkit.getPluginManager().registerEvents(this, this);
		Bukkit.getPluginCommand("sb").setExecutor(this);
	}
	public void onLoad() {
		Bukkit.getConsoleSender().sendMessage(pr + "The plugin load !");
	}
	public void onDisable() {
		Bukkit.getConsoleSender().sendMessage(pr + "Merci d'avoir utilisé mon Plugin !");
	}

	public void setScoreboard(Player p) {
		String Line12 = getConfig().getString("Config.Scoreboard.Line12");
		String Line11 = getConfig().getString("Config.Scoreboard.Line11");
		String Line10 = getConfig().getString("Config.Scoreboard.Line10");
		String Line9 = getConfig().getString("Config.Scoreboard.Line9");
		String Line8 = getConfig().getString("Config.Scoreboard.Line8");
		String Line7 = getConfig().getString("Config.Scoreboard.Line7");
		String Line6 = getConfig().getString("Config.Scoreboard.Line6");
		String Line5 = getConfig().getString("Config.Scoreboard.Line5");
		String Line4 = getConfig().getString("Config.Scoreboard.Line4");
		String Line3 = getConfig().getString("Config.Scoreboard.Line3");
		String Line2 = getConfig().getString("Config.Scoreboard.Line2");
		String Line1 = getConfig().getString("Config.Scoreboard.Line1");
		String Line0 = getConfig().getString("Config.Scoreboard.Line0");
		// Replaces every occurrence of [Joueur], not just the first one.
		Line12 = Line12.replace("[Joueur]", p.getName());
		Line11 = Line11.replace("[Joueur]", p.getName());
		Line10 = Line10.replace("[Joueur]", p.getName());
		Line9 = Line9.replace("[Joueur]", p.getName());
		Line8 = Line8.replace("[Joueur]", p.getName());
		Line7 = Line7.replace("[Joueur]", p.getName());
		Line6 = Line6.replace("[Joueur]", p.getName());
		Line5 = Line5.replace("[Joueur]", p.getName());
		Line4 = Line4.replace("[Joueur]", p.getName());
		Line3 = Line3.replace("[Joueur]", p.getName());
		Line2 = Line2.replace("[Joueur]", p.getName());
		Line1 = Line1.replace("[Joueur]", p.getName());
		Line0 = Line0.replace("[Joueur]", p.getName());
		ScoreboardManager sm = Bukkit.getScoreboardManager();
		// Builds a new scoreboard on each call, so each player gets a board of their own, and a
		// later call replaces it instead of adding to it.
		Scoreboard sb = sm.getNewScoreboard();
		Objective o = sb.registerNewObjective("Scoreboard", "Plugin");
		o.setDisplaySlot(DisplaySlot.SIDEBAR);
		// Line12 is used only as the sidebar title, not as an entry.
		o.setDisplayName(ChatColor.translateAlternateColorCodes('&', Line12));
		// The sidebar sorts entries by score, highest first, so Line11 (score 11) is at the top
		// and Line0 (score 0) at the bottom; lines with the same text after translation share one
		// entry, which ends up with the lower score.
		o.getScore(ChatColor.translateAlternateColorCodes('&', Line11)).setScore(11);
		o.getScore(ChatColor.translateAlternateColorCodes('&', Line10)).setScore(10);
		o.getScore(ChatColor.translateAlternateColorCodes('&', Line9)).setScore(9);
		o.getScore(ChatColor.translateAlternateColorCodes('&', Line8)).setScore(8);
		o.getScore(ChatColor.translateAlternateColorCodes('&', Line7)).setScore(7);
		o.getScore(ChatColor.translateAlternateColorCodes('&', Line6)).setScore(6);
		o.getScore(ChatColor.translateAlternateColorCodes('&', Line5)).setScore(5);
		o.getScore(ChatColor.translateAlternateColorCodes('&', Line4)).setScore(4);
		o.getScore(ChatColor.translateAlternateColorCodes('&', Line3)).setScore(3);
		o.getScore(ChatColor.translateAlternateColorCodes('&', Line2)).setScore(2);
		o.getScore(ChatColor.translateAlternateColorCodes('&', Line1)).setScore(1);
		o.getScore(ChatColor.translateAlternateColorCodes('&', Line0)).setScore(0);
		p.setScoreboard(sb);
	}

	@EventHandler
	public void onJoin(PlayerJoinEvent e) {
		Player p = e.getPlayer();
		setScoreboard(p);
	}
	
	public void loadConfig() {
		// Copies default values into any keys missing from the file, and saveConfig writes them to
		// disk, so the file lists every line after the first start.
		getConfig().options().copyDefaults(true);
		saveConfig();
	}
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// A console sender becomes null and so drops into the error branch.
		final Player p = sender instanceof Player ? (Player) sender : null;
		if(p != null && p.hasPermission("sb.rl")) {
			if(label.equalsIgnoreCase("sb")) {
				if (args.length == 0) {
					p.sendMessage(pr +"§9§l/sb reload!");
					// Returning false makes Bukkit also show the command's usage text.
					return false;
				}
				if(args[0].equalsIgnoreCase("reload")) {
					this.reloadConfig();
					// The rejoin after this kick runs onJoin again, which is how the reloaded
					// lines reach this player; other online players keep their current board until
					// they rejoin.
					p.kickPlayer(pr+"§a§lThe configuration has been reloaded !");
				}
			}
		}else {
			// Shown to the console and to players without "sb.rl"; no loading was tried.
			sender.sendMessage(pr +"§c§lError loading configuration !");
		}
		return false;
	}
}
