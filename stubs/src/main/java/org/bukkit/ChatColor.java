// Bukkit stand-in (stubs/): not Bukkit's code.
package org.bukkit;

public enum ChatColor {
	RED('c'), GREEN('a'), GOLD('6'), BLUE('9');

	private final char code;

	ChatColor(char code) { this.code = code; }
	@Override public String toString() { return "\u00a7" + code; }
}
