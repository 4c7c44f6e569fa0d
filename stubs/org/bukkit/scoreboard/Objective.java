// Stand-in for Bukkit's Objective.
package org.bukkit.scoreboard;

import java.util.*;

public class Objective {
	public String displayName;
	public Map<String, Integer> scores = new HashMap<>();
	/**
	 * The slot is ignored; Bukkit stores it.
	 */
	public void setDisplaySlot(DisplaySlot slot) {
	}
	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}
	public Score getScore(String entry) {
		return score -> scores.put(entry, score);
	}
	public interface Score {
		void setScore(int score);
	}
}
