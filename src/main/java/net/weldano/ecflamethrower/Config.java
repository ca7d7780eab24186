/*
 * Holds the flamethrower settings read from the plugin's YAML config. load writes any registered
 * defaults into the file and saves it. It then caches five integers, which the getters return
 * unchanged.
 */
package net.weldano.ecflamethrower;

import org.bukkit.configuration.file.FileConfiguration;

public class Config {
    private int flameID;
    private int maxRange;
    private int ammoID;
    private int ammoPerSecond;
    private int directDamage;
    
    /**
     * Call this only after the defaults are added. copyDefaults followed by saveConfig writes any
     * missing keys to disk. getInt yields 0 for a key that has neither a value nor a default.
     */
    public void load(FlameThrower plugin) {
        FileConfiguration config = plugin.getConfig();
        config.options().copyDefaults(true);
        plugin.saveConfig();
        
        this.flameID = config.getInt("FlameThrower-ID");
        this.maxRange = config.getInt("Max-Range");
        this.ammoID = config.getInt("Ammo.Ammo-ID");
        this.ammoPerSecond = config.getInt("Ammo.Amount");
        this.directDamage = config.getInt("Direct-Damage-In-Half-Hearts");
    }
    
    public int getFlameID() {
        return this.flameID;
    }
    
    public int getRange() {
        return this.maxRange;
    }
    
    public int getAmmoID() {
        return this.ammoID;
    }
    
    public int getAmmoPerSecond() {
        return this.ammoPerSecond;
    }
    
    public int getDirectDamage() {
        return this.directDamage;
    }
}
