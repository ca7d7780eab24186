// Bukkit stand-in (stubs/): not Bukkit's code.
package org.bukkit;

public enum Effect { BLAZE_SHOOT, SMOKE, MOBSPAWNER_FLAMES }
