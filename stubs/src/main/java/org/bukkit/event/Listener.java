// Bukkit stand-in (stubs/): not Bukkit's code.
package org.bukkit.event;

public interface Listener {}
