/*
 * Wraps the plugin's configuration and seeds it with defaults for the prefix, three chat radii and
 * the message template.
 */
package me.ODev.main;

import org.bukkit.configuration.file.FileConfiguration;

public class ConfigManager 
{
	
	private GloballyLocallyMade glm;


	public ConfigManager(GloballyLocallyMade glm) 
	{
		this.glm = glm;
	}


	public FileConfiguration getConfig()
	{
		return glm.getConfig();
	}
	
	
	public void setDefaults()
	{
		getConfig().addDefault("Prefix", "&4&l[PREFIX] ");
		
		getConfig().addDefault("Radius.Local", 15);
		getConfig().addDefault("Radius.Whisper", 2);
		getConfig().addDefault("Radius.Yell", 25);
		
		getConfig().addDefault("Format", "{PREFIX} {PLAYER} &b>>  &3{MESSAGE}");
		
		// copyDefaults puts missing keys into the live config so that saveConfig writes them out,
		// while keys already set are kept.
		getConfig().options().copyDefaults(true);
		
		glm.saveConfig();
	}
	
	
}
