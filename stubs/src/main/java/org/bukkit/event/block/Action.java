// Bukkit stand-in (stubs/): not Bukkit's code.
package org.bukkit.event.block;

public enum Action { LEFT_CLICK_AIR, RIGHT_CLICK_AIR, RIGHT_CLICK_BLOCK }
