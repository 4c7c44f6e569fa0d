// Stand-in for Bukkit's Scoreboard.
package org.bukkit.scoreboard;

public class Scoreboard {
	public Objective objective;
	/**
	 * Name and criteria are ignored.
	 */
	public Objective registerNewObjective(String name, String criteria) {
		return objective = new Objective();
	}
}
