// Bukkit stand-in (stubs/): not Bukkit's code.
package org.bukkit.command;

public class Command {}
